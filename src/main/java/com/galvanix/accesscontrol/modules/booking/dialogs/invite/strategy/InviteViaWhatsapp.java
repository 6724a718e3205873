/*
 * Sends an invitation through WhatsApp by opening a WhatsApp send link for the contact's preferred
 * number, with the invite URL as the text. The number passes through
 * StringHelper.fixMobileNumberCountryCode before it goes into the link. The intent is pinned to
 * the WhatsApp package so that no other app handles it. isSupported and invite use the same
 * installed-app check. When WhatsApp is missing or the launch fails, invite only logs and returns
 * without telling the caller.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class InviteViaWhatsapp implements InviteViaStrategy {
    private static final String TAG = "InviteViaWhatsapp";

    @Override
    public void invite(Context context, Contact contact, String url) {
        if (AccessControlApplication.isAppInstalled("com.whatsapp")) {
            String number = contact.getPreferredContactNumber();
            number = StringHelper.fixMobileNumberCountryCode(number);

            String message = url;

            Uri uri = Uri.parse("https://api.whatsapp.com/send").buildUpon().
                    appendQueryParameter("phone", number).
                    appendQueryParameter("text", message).
                    build();

            try {
                PackageManager pm = context.getPackageManager();
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // sends control to the first catch before any intent is built.
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);

                Intent whatsappIntent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because startActivity may be given a non-Activity context
                // here.
                whatsappIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                whatsappIntent.setData(uri);
                whatsappIntent.setPackage("com.whatsapp");
                context.startActivity(whatsappIntent);
            } catch (PackageManager.NameNotFoundException e) {
                Log.d(TAG, "Whatsapp Unavailable on Device");
                e.printStackTrace();
            } catch (Exception e) {
                Log.d(TAG, "Exception: " + e.toString());
            }
        } else {
            Log.d(TAG, "Whatsapp Unavailable on Device");
        }
    }

    @Override
    public boolean isSupported() {
        AppData.getInstance();
        return AccessControlApplication.isAppInstalled("com.whatsapp");
    }

    @Override
    public String getLabel() {
        return "Whatsapp";
    }
}
