/*
 * Authenticates with a fingerprint through the Goldfinger library inside a custom dialog. It falls
 * back to the keyguard confirm-credential screen via CredentialStrategy when there is no
 * fingerprint hardware or enrolled fingerprint, or after three errors. canAuthenticate only asks
 * whether the device is secured by a PIN, pattern or password, so fingerprint presence does not
 * affect it. AuthManager picks this strategy from API level M up to, but not including, Q.
 */
package com.galvanix.openitemsdk.helpers.auth.managers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.infinum.goldfinger.Goldfinger;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;

/**
 * The type Fingerprint strategy.
 */
public class FingerprintStrategy  implements IAuthStrategy {
    /**
     * The Override fingerprint.
     */
    boolean overrideFingerprint = false;

    /**
     * Instantiates a new Fingerprint strategy.
     */
    public FingerprintStrategy() {
    }

    /**
     * Authenticate with Goldfinger fingerprint.
     *
     * @param ctx      the ctx
     * @param listener the listener
     */
    @Override
    public void authenticate(final Fragment ctx, final AuthHelper.AuthenticationCallbacks listener) {
        final Goldfinger goldfinger = new Goldfinger.Builder(ctx.getContext()).build();
        final CredentialStrategy credentialStrategy = new CredentialStrategy();

        if (goldfinger.hasFingerprintHardware() && goldfinger.hasEnrolledFingerprint()) {
            // If the activity is null or finishing, nothing is shown and the listener is not
            // called, even though the hardware checks passed.
            if(ctx.getActivity() != null && !ctx.getActivity().isFinishing()) {

                View view = ctx.getLayoutInflater().inflate(R.layout.dialog_fingerprint_auth, null);
                final ImageView iv = view.findViewById(R.id.icon);
                final TextView tv = view.findViewById(R.id.text);

                // setCancelable(false) blocks back-press and outside-tap dismissal, so the Cancel
                // button is the only way out for the user; its dialog.cancel() runs the cancel
                // listener, which stops Goldfinger and reports false.
                final Dialog authDialog = new AlertDialog.Builder(ctx.getContext())
                        .setTitle(ctx.getString(R.string.dialog_fingerprint_title))
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.cancel())
                        .setCancelable(false)
                        .setOnCancelListener((d) -> {
                            goldfinger.cancel();
                            if (listener != null) {
                                listener.onAuthenticationComplete(false);
                            }
                        })
                        .setView(view)
                        .create();

                // A one-element array, so the anonymous callback can increment a counter captured
                // from this method; it starts at zero on each authenticate call.
                final int[] numAttempts = {0};

                goldfinger.authenticate(new Goldfinger.Callback() {
                    @Override
                    public void onSuccess(@NonNull String value) {
                        goldfinger.cancel();
                        // The value Goldfinger passes on success is stored as the mobile app
                        // passcode before the listener runs, so listener code already sees it.
                        OpenItemData.getInstance().setMobileAppPasscode(value);
                        if (listener != null) {
                            listener.onAuthenticationComplete(true);
                        }
                        // dismiss, unlike cancel, does not trigger the cancel listener, so the
                        // listener is not also told false.
                        authDialog.dismiss();
                    }

                    @Override
                    public void onError(@NonNull co.infinum.goldfinger.Error error) {
                        numAttempts[0]++;
                        // Fall back to the device credential after three failed attempts
                        if (numAttempts[0] == 3) {
                            // Fires only when the count equals exactly 3: errors one and two just
                            // flash the dialog red, and the third closes it and opens the keyguard
                            // screen instead.
                            authDialog.dismiss();
                            goldfinger.cancel();
                            try {
                                credentialStrategy.authenticate(ctx, listener);
                            } catch (Exception e) {
                                // If starting the keyguard screen throws, the user sees an error
                                // dialog and the listener is not notified.
                                DialogHelper.showFinalizerErrorDialog(ctx, R.string.dialog_auth_error_title, R.string.dialog_auth_error_message);
                            }
                        }
                        // Runs on every error, including the third, so the red tint and the failed
                        // text are applied even after the dialog has been dismissed.
                        iv.setColorFilter(Color.RED);
                        tv.setText(ctx.getString(R.string.dialog_fingerprint_failed));
                        // Restores the idle icon and text after 1000 ms, through a Handler bound
                        // to the looper of the thread that delivers the error.
                        new Handler().postDelayed(() -> {
                            iv.setColorFilter(null);
                            tv.setText(ctx.getString(R.string.dialog_fingerprint_idle));
                        }, 1000);
                    }
                });

                authDialog.show();
            }
        } else {
            // Without fingerprint hardware or an enrolled fingerprint, the keyguard screen is used
            // directly and no dialog is shown.
            credentialStrategy.authenticate(ctx, listener);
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
        KeyguardManager keyguardManager = (KeyguardManager) ctx.getContext().getSystemService(Context.KEYGUARD_SERVICE);

        if (keyguardManager != null) {
            // isDeviceSecure covers a PIN, pattern or password lock; no secure lock gives
            // AUTH_NONE_ENROLLED, and a missing KeyguardManager gives AUTH_UNAVAILABLE.
            if (keyguardManager.isDeviceSecure()) {
                return AUTH_SUCCESS;
            } else {
                return AUTH_NONE_ENROLLED;
            }
        }
        return AUTH_UNAVAILABLE;
    }

    /**
     * Enroll.
     *
     * @param ctx the ctx
     */
    @SuppressWarnings("deprecation")
    @Override
    public void enroll(Fragment ctx) {
        // The Ok button opens system security settings; nothing is reported back when the user
        // returns.
        DialogHelper.showAlertDialog(ctx.getContext(),new DialogHelper.DialogButton("Ok", (dialog, which) -> {
                    ctx.startActivity(new Intent(Settings.ACTION_SECURITY_SETTINGS));
                }), 
                "Device Insecure", "Please set a PIN on your device.");
    }
}
