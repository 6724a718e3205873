/*
 * Contract for one text sender: register reports availability, onShare launches the send and
 * returns a failure as a Throwable or null, and getIcon and getLabel supply resource ids.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.os.Bundle;

public interface IShareVia {

    String EXTRA_RECIPIENT_CONTACT = "EXTRA_RECIPIENT_CONTACT";
    String EXTRA_RECIPIENT_NUMBER = "EXTRA_RECIPIENT_NUMBER";
    String EXTRA_SUBJECT = "EXTRA_RECIPIENT_SUBJECT";
    String EXTRA_RESULT = "EXTRA_RESULT";

    boolean register();
    Throwable onShare(Context context, Bundle extras);
    int getIcon();
    int getLabel();
}
