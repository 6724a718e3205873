package com.galvanix.openitemsdk.helpers;

import android.util.Patterns;

import java.util.Locale;

/**
 * E-mail addresses as the user types them.
 */
public final class EmailHelper {

    private EmailHelper() {
    }

    /** Without white space, lower case. */
    public static String sanitizeEmail(String email) {
        // Removes inner white space too, and Locale.ROOT keeps the lower-casing independent of the
        // device language.
        return email == null ? "" : email.replaceAll("\\s", "").toLowerCase(Locale.ROOT);
    }

    public static boolean validateEmail(String email) {
        // The text is not trimmed here, so a trailing space fails.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
