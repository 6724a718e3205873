/*
 * Authenticates with an AndroidX BiometricPrompt when a strong or weak biometric is usable, and
 * otherwise hands off to a CredentialStrategy that opens the keyguard confirm-credential screen.
 * canAuthenticate returns AUTH_SUCCESS if a biometric or a secure lock screen exists,
 * AUTH_NONE_ENROLLED if the lock screen is not secure, and AUTH_UNAVAILABLE otherwise. AuthManager
 * picks this strategy on API level Q and calls canAuthenticate before calling authenticate or
 * enroll.
 */
package com.galvanix.openitemsdk.helpers.auth.managers;

import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.app.KeyguardManager;
import android.content.Context;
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
 * The type Biometric credential strategy.
 */
public class BiometricCredentialStrategy  implements IAuthStrategy {

    private static final String TAG = "BiometricCredential";
    /**
     * Fallback used by authenticate when no biometric is usable; it is created once in the
     * constructor and reused on every call.
     */
    private CredentialStrategy credentialStrategy;

    public BiometricCredentialStrategy(){
        credentialStrategy = new CredentialStrategy();
    }
    /**
     * Authenticate with a biometric prompt, falling back to the device credential.
     *
     * @param ctx      the ctx
     * @param listener the listener
     */
    @Override
    public void authenticate(final Fragment ctx, final AuthHelper.AuthenticationCallbacks listener) {

        // All three checks must pass before any prompt is built; otherwise the method returns
        // without showing anything and without calling the listener.
        if((ctx.getContext()!= null) && (ctx.getActivity() != null) && !UIHelper.isFinishingOrNull(ctx.getActivity())) {

            BiometricManager bioMetricManager = BiometricManager.from(ctx.getContext());


            // Checks biometrics alone, without DEVICE_CREDENTIAL, so a device with only a PIN
            // takes the else branch to the keyguard screen instead of this prompt.
            if (bioMetricManager.canAuthenticate(BIOMETRIC_STRONG | BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {

                // Setup the callback code

                BiometricPrompt.AuthenticationCallback biometricAuthCallback = new BiometricPrompt.AuthenticationCallback() {
                    @Override // Method is called when any error occurs during biometric authentication
                    public void onAuthenticationError(int errCode, @NonNull CharSequence errString) {
                        Log.d("RemoteAuth", "[BiometricCredentialStrategy] Error Code: " + errCode);
                        super.onAuthenticationError(errCode, errString);
                        // The code and text are wrapped in one Exception whose message reads
                        // "error code: <code> exception: <text>", which is what the listener
                        // receives.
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

                        // Reports false for a single rejected biometric while the prompt itself
                        // stays open, so the listener may hear false before a later true or error.
                        listener.onAuthenticationComplete(false);
                    }
                };

                // Setup the prompt

                BiometricPrompt authPrompt = new BiometricPrompt(ctx, ContextCompat.getMainExecutor(ctx.getActivity()), biometricAuthCallback);
                // Allowing DEVICE_CREDENTIAL alongside both biometric classes lets the user switch
                // to a PIN, pattern or password inside the prompt; no negative button is set,
                // because BiometricPrompt rejects one when device credential is allowed.
                BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                        .setTitle("Authenticate")
                        .setSubtitle("Please Authenticate")
                        .setAllowedAuthenticators(BIOMETRIC_STRONG | BIOMETRIC_WEAK | DEVICE_CREDENTIAL)
                        .build();

                authPrompt.authenticate(promptInfo);
            }
            else {
                // The keyguard screen's outcome comes back to the fragment as an activity result
                // under REQUEST_CODE_AUTH_KEYGUARD, not through this listener.
                credentialStrategy.authenticate(ctx, listener);
            }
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

        if(ctx.getContext() != null) {
            BiometricManager bioMetricManager = BiometricManager.from(ctx.getContext());

            if (bioMetricManager.canAuthenticate(BIOMETRIC_STRONG | BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
                check = AUTH_SUCCESS;
            } else if (!UIHelper.isFinishingOrNull(ctx.getActivity())) {
                KeyguardManager keyguardManager = (KeyguardManager) ctx.getActivity().getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguardManager != null) {
                    // A secure lock screen alone is enough for AUTH_SUCCESS: with no biometric but
                    // a PIN set the result is AUTH_SUCCESS, and with no PIN it is
                    // AUTH_NONE_ENROLLED.
                    if (keyguardManager.isKeyguardSecure()) {
                        check = AUTH_SUCCESS;
                    } else {
                        check = AUTH_NONE_ENROLLED;
                    }
                }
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
        DialogHelper.showAlertDialog(ctx.getContext(),new DialogHelper.DialogButton("Ok", (dialog, which) -> {
                    ctx.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                }), 
                "Device Insecure", "Please set a PIN on your device.");
    }
}
