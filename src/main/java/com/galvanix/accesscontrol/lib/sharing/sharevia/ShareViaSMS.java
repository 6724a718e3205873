/*
 * Opens the default SMS app addressed to EXTRA_RECIPIENT_NUMBER with the EXTRA_RESULT text
 * prefilled. Both extras are required, and a missing one comes back as a returned exception. The
 * number passes through StringHelper.prefixPhoneNumberWithPlusIfNeeded, and that result is used
 * for both the sms: URI and the address extra. A launch failure is recorded and returned.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.accesscontrol.lib.exceptions.NullRecipientNumberException;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ShareViaSMS implements IShareVia {

    @Override
    public boolean register() {
        return true;
    }

    @Override
    public Throwable onShare(Context context, Bundle extras) {
        String message = extras.getString(EXTRA_RESULT);
        if(!StringHelper.isNullOrEmpty(message))
            message = message.replace("\"", "");
        else
            return new NullMessageException();

        String number = extras.getString(EXTRA_RECIPIENT_NUMBER);
        if(StringHelper.isNullOrEmpty(number))
            return new NullRecipientNumberException();

        String uriString = StringHelper.prefixPhoneNumberWithPlusIfNeeded(number);

        try {
            Intent intent;
            Uri uri = Uri.parse("sms:" + uriString);
            intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setData(uri);
            // The body goes under both EXTRA_TEXT and the sms_body key, so a receiving app that
            // reads either key finds it.
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.putExtra("sms_body", message);
            intent.putExtra("address", uriString);
            // FLAG_ACTIVITY_NEW_TASK lets the intent start even when the given context is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Both branches replace the ACTION_VIEW set at construction: KitKat and later use
            // ACTION_SENDTO, while earlier versions keep VIEW with the mms-sms directory type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_SENDTO);

                String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(context);
                // getDefaultSmsPackage returns null when no default SMS app is set, and the intent
                // is then left for the system to resolve.
                if (defaultSmsPackageName != null)
                    intent.setPackage(defaultSmsPackageName);

            } else {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setType("vnd.android-dir/mms-sms");
            }

            context.startActivity(intent);
        }
        catch (Exception e) {
            Crashlytics.getInstance().log("SMS Sharing: " + e.toString());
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
        return R.string.btnMessageTypeActionSheetTextMessageText;
    }

    @Override
    public String toString() {
        return "SMS";
    }
}
