/*
 * Offers the EXTRA_RESULT text to any app that accepts plain text, through a system chooser titled
 * by R.string.notify_visitor; no recipient is read.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaOther implements IShareVia {

    @Override
    public boolean register() {
        return true;
    }

    @Override
    public Throwable onShare(Context context, Bundle extras) {
        String message = extras.getString(EXTRA_RESULT);
        // Only the text is required, and unlike the SMS and e-mail senders its double quotes are
        // left in place.
        if(StringHelper.isNullOrEmpty(message))
            return new NullMessageException();

        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.setType("text/plain");
            context.startActivity(Intent.createChooser(sendIntent, context.getString(R.string.notify_visitor)));
        }
        catch (Exception e) {
            // A launch failure is logged and recorded through Crashlytics but then swallowed, so
            // the method returns null whether or not the chooser opened.
            Crashlytics.getInstance().log("Other Sharing: " + e.toString());
            Crashlytics.getInstance().recordException(e);
        }
        return null;
    }

    @Override
    public int getIcon() {
        return R.drawable.share;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetSharingText;
    }

    @Override
    public String toString() {
        return "Sharing";
    }
}
