package com.garbezo.rosetta.lib.utils;

/**
 * Byte and hex conversions used by the decoders. Hex is upper case with no separators, which the
 * readers rely on (the ISO reader splits on "3B", the SADL hex reader treats 'A' as no data).
 */
public class DataConverter {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String bytesToHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            out[i * 2] = HEX[v >>> 4];
            out[i * 2 + 1] = HEX[v & 0x0F];
        }
        return new String(out);
    }

    public static byte[] hexStringToByteArray(String hex) {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ((Character.digit(hex.charAt(i * 2), 16) << 4) + Character.digit(hex.charAt(i * 2 + 1), 16));
        }
        return data;
    }

    public static int unsignedByte(byte b) {
        return b & 0xFF;
    }

    /**
     * Little endian: bytes[offset] is the low byte.
     */
    public static int toInt16(byte[] bytes, int offset) {
        return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
    }
}
