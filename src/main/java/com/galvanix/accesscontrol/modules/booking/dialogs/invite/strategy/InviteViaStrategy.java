/*
 * Contract for one invite channel: a display label, a check that the channel works on this device,
 * and an action that sends a message to a contact.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy;

import android.content.Context;

import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;

public interface InviteViaStrategy  {

    void invite(Context context, Contact contact, String message);

    boolean isSupported();

    String getLabel();
}
