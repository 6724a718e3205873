/*
 * Follows the ShareViaWhatsapp flow for the package in cWHATSSAP_BUSINESS_APP_ID. After checking
 * the install, the text and the number, it views a send link with phone and text query parameters
 * through an intent pinned to that package. On any failure it falls back to a plain ACTION_SEND of
 * the text alone. Unlike ShareViaWhatsapp there is no outer catch, so an exception raised outside
 * the two attempts propagates to the caller. A failed fallback is returned without being logged.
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

public class ShareViaWhatsappBusiness implements IShareVia{
    public final String cWHATSSAP_BUSINESS_APP_ID = "com.whatsapp.w4b";

    @Override
    public boolean register() {
        return AccessControlApplication.isAppInstalled(cWHATSSAP_BUSINESS_APP_ID);
    }


    @Override
    public Throwable onShare(Context context, Bundle extras) {

        if(AccessControlApplication.isAppInstalled(cWHATSSAP_BUSINESS_APP_ID)) {

            // Checking if message is valid
            String message = "";

            // The text is checked before the number, so a call with both extras missing returns
            // NullMessageException.
            message = extras.getString(EXTRA_RESULT);
            if (StringHelper.isNullOrEmpty(message))
                return new NullMessageException();
            message = message.replace("\"", "");


            String result = "";
            String phoneNumber = extras.getString(EXTRA_RECIPIENT_NUMBER);

            if (StringHelper.isNullOrEmpty(phoneNumber)) {
                return new NullRecipientNumberException();
            }

            // fixMobileNumberCountryCode runs outside the try below, so any exception it throws is
            // not caught in this method.
            result = StringHelper.fixMobileNumberCountryCode(phoneNumber);

            try {
                // With the message Door at 5 and a helper result R, the link ends in
                // ?phone=R&text=Door%20at%205, since appendQueryParameter percent-encodes both
                // values.
                Uri uri = Uri.parse("https://api.whatsapp.com/send").buildUpon().
                        appendQueryParameter("phone", result).
                        appendQueryParameter("text", message).
                        build();

                // A NameNotFoundException here means the package disappeared after the install
                // check, and it jumps to the fallback.
                context.getPackageManager().getPackageInfo(cWHATSSAP_BUSINESS_APP_ID, 1);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // The package is set, so the link opens in WhatsApp Business; if it cannot handle
                // the link, the resulting exception jumps to the fallback.
                intent.setPackage(cWHATSSAP_BUSINESS_APP_ID);
                intent.setData(uri);

                context.startActivity(intent);

            } catch (Exception e) {
                Crashlytics.getInstance().log("Whatsapp Business Sharing: " + e.toString());
                Crashlytics.getInstance().recordException(e);
                try {
                    // The fallback drops the recipient and carries only the text; it starts from
                    // the application context, hence NEW_TASK.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                    sendIntent.setType("text/plain");
                    sendIntent.setPackage(cWHATSSAP_BUSINESS_APP_ID);
                    AccessControlApplication.getAppContext().startActivity(sendIntent);
                }
                catch (Exception ex) {
                    // Only the fallback's own exception is returned; the first failure was already
                    // recorded above.
                    return ex;
                }
            }
        }
        else
            return new InvalidApplicationException("Whatsapp Business Not Installed");

        return null;
    }

    @Override
    public int getIcon() {
        return R.drawable.whatsapp_brands;
    }

    @Override
    public int getLabel() {
        return R.string.btnMessageTypeActionSheetWhatsAppBusinessText;
    }

    @Override
    public String toString() {
        return "Whatsapp Business";
    }
}
