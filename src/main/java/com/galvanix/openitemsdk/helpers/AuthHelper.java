package com.galvanix.openitemsdk.helpers;

import androidx.fragment.app.Fragment;

import com.galvanix.openitemsdk.helpers.auth.AuthManager;

/**
 * Device-user authentication (biometric or screen lock) through AuthManager, and the SHA-256
 * hashing used for the request tokens.
 */
public final class AuthHelper {

    private AuthHelper() {
    }

    /** The outcome of one authentication prompt. */
    public interface AuthenticationCallbacks {
        void onAuthenticationComplete(boolean result);

        void onAuthenticationError(Exception e);
    }

    /**
     * Callers hex the digest with bin2hex to build the request tokens.
     */
    public static byte[] getHash(String data) {
        return AuthManager.getHash(data);
    }

    /** Upper-case hex of the bytes; "" for null. */
    public static String bin2hex(byte[] data) {
        return data == null ? "" : BinUtils.byteArrayToHexString(data);
    }

    /**
     * Check this before launchAuthenticationProcess, so the prompt is only offered when it can
     * work.
     */
    public static boolean isUserAuthenticationAvailable(Fragment fragment) {
        return AuthManager.getInstance().canAuthenticate(fragment);
    }

    /**
     * The outcome arrives later through the callbacks, not as a return value.
     */
    public static void launchAuthenticationProcess(Fragment fragment, AuthenticationCallbacks callbacks) {
        AuthManager.getInstance().authenticate(fragment, callbacks);
    }
}
