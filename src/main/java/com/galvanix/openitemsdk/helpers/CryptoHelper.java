package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

/**
 * The key the local Realm databases are encrypted with: 64 random bytes made on first use and kept
 * in the app's private preferences, so the same key opens the files on every start.
 */
public final class CryptoHelper {

    private static final String PREFERENCES = "CryptoHelper";
    private static final String REALM_KEY = "realmEncryptionKey";
    private static final int REALM_KEY_LENGTH = 64;

    private CryptoHelper() {
    }

    /** Makes sure the key exists before any database is opened. */
    public static void init(Context context) {
        getRealmEncryptionKey(context);
    }

    /**
     * Synchronized so two first callers cannot each create and store a different key.
     */
    public static synchronized byte[] getRealmEncryptionKey(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(REALM_KEY, null);
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        // Realm encryption takes a key of exactly 64 bytes.
        byte[] key = new byte[REALM_KEY_LENGTH];
        new SecureRandom().nextBytes(key);
        // commit writes synchronously, so the key is stored before any database is encrypted with
        // it. A lost key would leave the files unreadable.
        preferences.edit().putString(REALM_KEY, Base64.encodeToString(key, Base64.NO_WRAP)).commit();
        return key;
    }
}
