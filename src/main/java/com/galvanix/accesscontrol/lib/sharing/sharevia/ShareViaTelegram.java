/*
 * Sends the EXTRA_RESULT text to the package in cTELEGRAM with ACTION_SEND, started from the
 * application context. Installation is checked twice, once in register and again in onShare. A
 * missing package returns InvalidApplicationException.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.InvalidApplicationException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaTelegram implements IShareVia{
    public final String cTELEGRAM = "org.telegram.messenger";

    @Override
    public boolean register() {
        return AccessControlApplication.isAppInstalled(cTELEGRAM);
    }


    @Override
    public Throwable onShare(Context context, Bundle extras) {

        // Checking again at share time covers the package being removed after register ran.
        if(AccessControlApplication.isAppInstalled(cTELEGRAM)) {
            String message = extras.getString(EXTRA_RESULT);
            // A null or empty text is not rejected here; it skips the quote stripping and goes
            // into EXTRA_TEXT unchanged.
            if (!StringHelper.isNullOrEmpty(message))
                message = message.replace("\"", "");

            try {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                // NEW_TASK is required because the application context, not an Activity, starts
                // this intent.
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.setType("text/plain");
                sendIntent.setPackage(cTELEGRAM);
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                AccessControlApplication.getAppContext().startActivity(sendIntent);
            } catch (Exception e) {
                // Launch failures are logged, recorded and returned to the caller.
                Crashlytics.getInstance().log("Telegram Sharing: " + e.toString());
                Crashlytics.getInstance().recordException(e);
                return e;
            }
        }
        else
            return new InvalidApplicationException("Telegram Not Installed");

        return null;
    }

    @Override
    public int getIcon() {
        return R.drawable.telegram_plane;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetTelegramText;
    }

    @Override
    public String toString() {
        return "Telegram";
    }
}
