package com.galvanix.openitemsdk.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.util.Log;

/**
 * Intents that call or dial a number.
 */
public final class CallHelper {

    private static final String TAG = "CallHelper";

    private CallHelper() {
    }

    /**
     * ACTION_CALL places the call at once and needs the CALL_PHONE permission.
     */
    public static Intent intentForPhoneNumber(String phoneNumber) {
        return new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneNumber, null));
    }

    /** Opens the dialer with the number; needs no call permission. */
    public static Intent intentDialForPhoneNumber(String phoneNumber) {
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
    }

    /**
     * A call through a VoIP (SIP) phone account when the device has one, otherwise through the
     * SIM as the default account places it.
     */
    public static Intent intentForVoipWithSimFallback(Activity activity, String phoneNumber) {
        Intent intent = intentForPhoneNumber(phoneNumber);
        // Reading phone accounts needs a phone-state permission; without it the SecurityException
        // is caught and the intent keeps no account.
        try {
            TelecomManager telecom = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
            if (telecom != null) {
                for (PhoneAccountHandle handle : telecom.getCallCapablePhoneAccounts()) {
                    PhoneAccount account = telecom.getPhoneAccount(handle);
                    // The first SIP-capable account wins.
                    if (account != null && account.supportsUriScheme(PhoneAccount.SCHEME_SIP)) {
                        intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
                        break;
                    }
                }
            }
        } catch (SecurityException ex) {
            Log.w(TAG, "Phone accounts not readable; calling through the default account: " + ex.getMessage());
        }
        return intent;
    }
}
