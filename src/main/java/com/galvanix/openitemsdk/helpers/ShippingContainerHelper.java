package com.galvanix.openitemsdk.helpers;

import java.util.Locale;

/**
 * ISO 6346 shipping container numbers: owner code, category, serial number and check digit, e.g.
 * "CSQU 305438 3".
 */
public final class ShippingContainerHelper {

    private ShippingContainerHelper() {
    }

    /** True for a well-formed number whose check digit is right; spaces and dashes are ignored. */
    public static boolean check(String containerNumber) {
        if (containerNumber == null) {
            return false;
        }
        String number = containerNumber.toUpperCase(Locale.ROOT).replaceAll("[\\s\\-]", "");
        // Owner code, category U, J or Z, six-digit serial, then the check digit.
        if (!number.matches("[A-Z]{3}[UJZ]\\d{7}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 10; i++) {
            // Position i weighs 2^i. For CSQU305438 the sum is 6185, and 6185 % 11 = 3, the check
            // digit.
            sum += charValue(number.charAt(i)) << i;
        }
        // A remainder of 10 counts as check digit 0.
        return sum % 11 % 10 == number.charAt(10) - '0';
    }

    /** Digits count as themselves; letters from A = 10 upwards, skipping the multiples of 11. */
    private static int charValue(char c) {
        if (Character.isDigit(c)) {
            return c - '0';
        }
        int value = 10 + (c - 'A');
        // A = 10, B = 12 (11 skipped), K = 21, L = 23, U = 32: one is added for each ten passed.
        return value + (value - 1) / 10;
    }
}
