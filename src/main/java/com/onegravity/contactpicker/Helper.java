/*
 * Null-safe emptiness check: true for null or zero-length character sequences.
 */
package com.onegravity.contactpicker;

public class Helper {

    public static boolean isNullOrEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }
}
