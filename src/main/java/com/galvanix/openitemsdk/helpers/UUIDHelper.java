/*
 * Parses a UUID string, returning null for null or empty input instead of parsing it.
 */
package com.galvanix.openitemsdk.helpers;

import java.util.UUID;

public class UUIDHelper {
    public static UUID fromString(String value) {
        if(StringHelper.isNullOrEmpty(value)) {
            return null;
        } else {
            return UUID.fromString(value);
        }
    }
}
