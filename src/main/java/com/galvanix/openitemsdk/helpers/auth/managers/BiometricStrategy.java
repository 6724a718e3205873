/*
 * Authenticates through an AndroidX BiometricPrompt that accepts a strong or weak biometric or the
 * device credential, with no fallback path. canAuthenticate asks BiometricManager about the same
 * three authenticators and maps the answer to AUTH_SUCCESS, AUTH_NONE_ENROLLED or
 * AUTH_UNAVAILABLE, and enroll offers to open security settings. AuthManager uses this strategy
 * above API level Q and calls canAuthenticate before calling authenticate or enroll.
 */
package com.galvanix.openitemsdk.helpers.auth.managers;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

/**
 * The type Biometric strategy.
 */
public class BiometricStrategy  implements IAuthStrategy {

    /**
     * Authenticate with a biometric prompt that also allows the device credential.
     *
     * @param ctx      the ctx
     * @param listener the listener
     */
    @Override
    public void authenticate(final Fragment ctx, final AuthHelper.AuthenticationCallbacks listener) {

        // With no activity, or one that is finishing, the method returns silently: no prompt is
        // shown and the listener is never called.
        if(ctx.getActivity() != null && !UIHelper.isFinishingOrNull(ctx.getActivity())) {

            // Setup the callback code

            BiometricPrompt.AuthenticationCallback biometricAuthCallback = new BiometricPrompt.AuthenticationCallback() {
                @Override // Method is called when any error occurs during biometric authentication
                public void onAuthenticationError(int errCode, @NonNull CharSequence errString) {
                    super.onAuthenticationError(errCode, errString);
                    Log.d("RemoteAuth", "[BiometricStrategy] Error Code: " + errCode);
                    // The listener gets one Exception whose message is "error code: <code>
                    // exception: <text>".
                    listener.onAuthenticationError(new Exception("error code: " + errCode +" exception: " +errString.toString()));
                }

                @Override // Method is called when the biometric is validated successfully
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    listener.onAuthenticationComplete(true);
                }

                @Override // Method is called when the biometric is not validated successfully
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    // Fires for each rejected biometric while the prompt remains open, so false
                    // can come before a later success or error from the same prompt.
                    listener.onAuthenticationComplete(false);
                }
            };

            // Setup the prompt

            BiometricPrompt authPrompt = new BiometricPrompt(ctx, ContextCompat.getMainExecutor(ctx.getActivity()), biometricAuthCallback);
            // Including DEVICE_CREDENTIAL lets the user switch to a PIN, pattern or password
            // within the prompt; no negative button is set, since BiometricPrompt rejects one when
            // device credential is allowed.
            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Biometric login for my app")
                    .setSubtitle("Log in using your biometric credential")
                    .setAllowedAuthenticators(BIOMETRIC_STRONG | BIOMETRIC_WEAK | DEVICE_CREDENTIAL)
                    .build();

            // Callbacks arrive on the main executor given to the prompt, so the listener's code
            // runs on the main thread.
            authPrompt.authenticate(promptInfo);

        }
    }

    /**
     * Can authenticate.
     *
     * @param ctx the ctx
     * @return the int
     */
    @Override
    public int canAuthenticate(final Fragment ctx) {
        int check = AUTH_UNAVAILABLE;

        // Without a context the result stays AUTH_UNAVAILABLE.
        if(ctx.getContext() != null) {
            BiometricManager bioMetricManager = BiometricManager.from(ctx.getContext());

            // Because DEVICE_CREDENTIAL is part of the query, a phone with only a PIN and no
            // enrolled biometric still gets BIOMETRIC_SUCCESS and so AUTH_SUCCESS.
            switch (bioMetricManager.canAuthenticate(BIOMETRIC_STRONG | BIOMETRIC_WEAK | DEVICE_CREDENTIAL)) {
                case BiometricManager.BIOMETRIC_SUCCESS:
                    check = AUTH_SUCCESS;
                    break;

                // Returned when nothing usable is enrolled, which leads AuthManager to call
                // enroll.
                case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                    check = AUTH_NONE_ENROLLED;
                    break;

                case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                // Missing, unavailable or unsupported hardware and any unlisted code all leave
                // check at AUTH_UNAVAILABLE.
                default:
                    break;
            }
        }

        return check;
    }

    /**
     * Enroll.
     *
     * @param ctx the ctx
     */
    @SuppressWarnings("deprecation")
    @Override
    public void enroll(Fragment ctx) {
        // The Ok button opens system security settings; what the user does there is not observed
        // here.
        DialogHelper.showAlertDialog(ctx.getContext(),new DialogHelper.DialogButton("Ok", (dialog, which) -> {
                    ctx.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                }), 
                "Device Insecure", "Please set a PIN on your device.");
    }
}
