/*
 * Carries the disclaimer, manual link and contacts from a ticket list reply.
 */
package com.galvanix.accesscontrol.modules.support.model;

import java.util.List;

public class RequestTicketResponse {

    public String mDisclaimer;
    public String mUserManualURL;
    public List<SupportContact> mContacts;

}
