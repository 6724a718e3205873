/*
 * Reports whether a string is null or has zero length.
 */
package com.garbezo.rosetta.lib.utils;

public class StringHelper {


    public static boolean isNullOrEmpty(String value) {
        return value == null || "".equalsIgnoreCase(value);
    }
}
