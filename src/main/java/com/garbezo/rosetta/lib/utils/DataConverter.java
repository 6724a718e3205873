package com.garbezo.rosetta.lib.utils;

import com.galvanix.openitemsdk.modules.nfc.AccessPointHelper;

/**
 * Byte and hex conversions used by the decoders; the hex pair is the SDK's AccessPointHelper's. Hex is
 * upper case with no separators, which the readers rely on (the ISO reader splits on "3B", the SADL hex reader treats 'A' as no data).
 */
public class DataConverter {

    /**
     * Upper case, no separators; the readers depend on both, e.g. splitting on "3B".
     */
    public static String bytesToHex(byte[] bytes) {
        return AccessPointHelper.ByteArrayToHexString(bytes);
    }

    public static byte[] hexStringToByteArray(String hex) {
        return AccessPointHelper.HexStringToByteArray(hex);
    }

    public static int unsignedByte(byte b) {
        // Masks off sign extension, so (byte) 0xFF gives 255 rather than -1.
        return b & 0xFF;
    }

    /**
     * Little endian: bytes[offset] is the low byte.
     */
    public static int toInt16(byte[] bytes, int offset) {
        // Reads offset and offset + 1. {0x34, 0x12} gives 0x1234 = 4660; the result is always 0 to
        // 65535.
        return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
    }
}
