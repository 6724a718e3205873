package com.galvanix.openitemsdk.helpers;

import com.galvanix.openitemsdk.modules.nfc.AccessPointHelper;

import java.nio.charset.StandardCharsets;

/**
 * Hex conversions for tag, card and fingerprint data; the byte/hex pair is AccessPointHelper's.
 */
public final class BinUtils {

    private BinUtils() {
    }

    public static byte[] hexStringToByteArray(String hex) {
        return AccessPointHelper.HexStringToByteArray(hex);
    }

    /** Upper-case hex, two digits per byte. */
    public static String byteArrayToHexString(byte[] data) {
        return AccessPointHelper.ByteArrayToHexString(data);
    }

    /** A tag ID in hex as its decimal number, e.g. "04A1" gives 1185. */
    public static long hexToDecimal(String hex) {
        return Long.parseLong(hex.trim(), 16);
    }

    /** The bytes the hex text stands for, read as UTF-8. */
    public static String hexToUTF8(String hex) {
        return new String(hexStringToByteArray(hex), StandardCharsets.UTF_8);
    }
}
