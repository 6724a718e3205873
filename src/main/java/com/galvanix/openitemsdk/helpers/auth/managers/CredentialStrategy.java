/*
 * Confirms the user through the system keyguard screen: canAuthenticate maps the lock screen's
 * secure state to AUTH_SUCCESS or AUTH_NONE_ENROLLED, and authenticate starts the
 * confirm-credential activity. The biometric and fingerprint strategies fall back to it when their
 * own path is not available.
 */
package com.galvanix.openitemsdk.helpers.auth.managers;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

public class CredentialStrategy implements IAuthStrategy {
    public CredentialStrategy(){
    }
    @Override
    public void authenticate(final Fragment ctx, final AuthHelper.AuthenticationCallbacks listener) {

        if(!UIHelper.isFinishingOrNull(ctx.getActivity())) {
            KeyguardManager keyguardManager = (KeyguardManager) ctx.getActivity().getSystemService(Context.KEYGUARD_SERVICE);
            if (keyguardManager != null) {
                // The outcome returns to the fragment's onActivityResult under
                // REQUEST_CODE_AUTH_KEYGUARD; this method never calls the listener itself.
                ctx.startActivityForResult(
                        keyguardManager.createConfirmDeviceCredentialIntent(ctx.getString(R.string.keyguard_auth_title),
                                ctx.getString(R.string.keyguard_auth_message)),
                        REQUEST_CODE_AUTH_KEYGUARD);
            }
        }
    }

    @Override
    public int canAuthenticate(final Fragment ctx) {

        int check = AUTH_UNAVAILABLE;
        
        // When UIHelper.isFinishingOrNull reports true, or no KeyguardManager is returned, the
        // result stays AUTH_UNAVAILABLE.
        if(!UIHelper.isFinishingOrNull(ctx.getActivity())) {
            KeyguardManager keyguardManager = (KeyguardManager) ctx.getActivity().getSystemService(Context.KEYGUARD_SERVICE);

            if (keyguardManager != null) {
                if (keyguardManager.isKeyguardSecure()) {
                    check = AUTH_SUCCESS;
                } else {
                    check = AUTH_NONE_ENROLLED;
                }
            }
        }
        return check;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void enroll(Fragment ctx) {
        // The Ok button opens system security settings so a PIN, pattern or password can be set.
        DialogHelper.showAlertDialog(ctx.getContext(),new DialogHelper.DialogButton("Ok", (dialog, which) -> {
                    ctx.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                }), "Device Insecure", "Please set a PIN on your device.");
    }
}
