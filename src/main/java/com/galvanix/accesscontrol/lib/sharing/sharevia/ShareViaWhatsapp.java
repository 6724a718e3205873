/*
 * Opens a chat in the package cWHATSSAP_APP_ID with the number from EXTRA_RECIPIENT_NUMBER and the
 * EXTRA_RESULT text prefilled. It first builds a send link that carries phone and text query
 * parameters and views it with an intent pinned to that package. If that fails, it falls back to a
 * plain ACTION_SEND of the text alone. Missing text, a missing number or an absent package each
 * return their own exception, and a failed fallback returns its exception. Anything else thrown is
 * recorded while the method returns null.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.InvalidApplicationException;
import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.accesscontrol.lib.exceptions.NullRecipientNumberException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaWhatsapp implements IShareVia {
    public static final String cWHATSSAP_APP_ID = "com.whatsapp";

    @Override
    public boolean register() {
        return AccessControlApplication.isAppInstalled(cWHATSSAP_APP_ID);
    }


    @Override
    public Throwable onShare(Context context, Bundle extras) {

        try {
            if (AccessControlApplication.isAppInstalled(cWHATSSAP_APP_ID)) {

                // Checking if message is valid
                String message = "";
                // The extra is read twice: a null or empty value returns NullMessageException, and
                // otherwise every double quote is stripped.
                if (!StringHelper.isNullOrEmpty(extras.getString(EXTRA_RESULT)))
                    message = extras.getString(EXTRA_RESULT).replace("\"", "");
                else
                    return new NullMessageException();


                // Checking if number is valid
                String result = "";
                if (!StringHelper.isNullOrEmpty(extras.getString(EXTRA_RECIPIENT_NUMBER))) {
                    String phoneNumber = extras.getString(EXTRA_RECIPIENT_NUMBER);
                    // The number passes through StringHelper.fixMobileNumberCountryCode, and that
                    // result fills the phone parameter.
                    result = StringHelper.fixMobileNumberCountryCode(phoneNumber);
                }
                else
                    return new NullRecipientNumberException();


                try {
                    // appendQueryParameter percent-encodes each value, so a message Door at 5
                    // appears in the link as text=Door%20at%205.
                    Uri uri = Uri.parse("https://api.whatsapp.com/send").buildUpon().
                            appendQueryParameter("phone", result).
                            appendQueryParameter("text", message).
                            build();

                    // getPackageInfo throws NameNotFoundException when the package is absent,
                    // which sends control to the fallback before any activity is started.
                    context.getPackageManager().getPackageInfo(cWHATSSAP_APP_ID, 1);

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(uri);
                    intent.setPackage(cWHATSSAP_APP_ID);
                    context.startActivity(intent);

                } catch (Exception e) {
                    Crashlytics.getInstance().log("Whatsapp Sharing: " + e.toString());
                    Crashlytics.getInstance().recordException(e);
                    // The fallback carries only the text and drops the recipient number; it starts
                    // from the application context, so NEW_TASK is set.
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                        sendIntent.setType("text/plain");
                        sendIntent.setPackage(cWHATSSAP_APP_ID);
                        AccessControlApplication.getAppContext().startActivity(sendIntent);
                    }
                    catch (Exception ex) {
                        Crashlytics.getInstance().log("Whatsapp Sharing: " + ex.toString());
                        Crashlytics.getInstance().recordException(ex);
                        return ex;
                    }
                }
            }
            else
                return new InvalidApplicationException("Whatsapp Not Installed");

        }
        catch (Exception e) {
            // Exceptions raised outside the inner attempt, such as from the number helper or a
            // null extras bundle, are recorded without a log line, and the method returns null as
            // it does on success.
            Crashlytics.getInstance().recordException(e);
        }

        return null;
    }

    @Override
    public int getIcon() {
        return R.drawable.whatsapp_brands;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetWhatsAppText;
    }

    @Override
    public String toString() {
        return "Whatsapp";
    }
}
