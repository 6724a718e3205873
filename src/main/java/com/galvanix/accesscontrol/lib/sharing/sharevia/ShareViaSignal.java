/*
 * Hands the EXTRA_RESULT text to the package named by cSignal through ACTION_SEND. register offers
 * this sender only when AccessControlApplication reports that package as installed.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaSignal implements IShareVia {
    private final static String cSignal = "org.thoughtcrime.securesms";

    @Override
    public boolean register() {
        return AccessControlApplication.isAppInstalled(cSignal);
    }


    @Override
    public Throwable onShare(Context context, Bundle extras) {
        String message = extras.getString(EXTRA_RESULT);
        // The text is not required: a null or empty value skips the quote stripping and is passed
        // on unchanged.
        if(!StringHelper.isNullOrEmpty(message))
            message = message.replace("\"", "");

        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            sendIntent.setType("text/plain");
            sendIntent.setPackage(cSignal);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            // The activity starts from the application context rather than the given one, which is
            // why FLAG_ACTIVITY_NEW_TASK is set above.
            AccessControlApplication.getAppContext().startActivity(sendIntent);
        }
        catch (Exception e) {
            // Any launch failure, for example when no activity in that package accepts the send,
            // is logged, recorded and returned.
            Crashlytics.getInstance().log("Signal Sharing: " + e.toString());
            Crashlytics.getInstance().recordException(e);
            return e;
        }

        return null;
    }

    @Override
    public int getIcon() {
        return R.drawable.comment_alt_regular;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetSignalMessageText;
    }

    @Override
    public String toString() {
        return "Signal";
    }
}
