// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): its hex and number helpers.
// Hex text is upper case without separators; multi-byte numbers are big-endian.
package com.rscja.utility;

public class StringUtility {
    public static final String TAG = "DeviceAPI_";
    public static boolean DEBUG = false;

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    public static String bytes2HexString(byte[] b) {
        return b == null ? "" : bytes2HexString(b, 0, b.length);
    }

    public static String bytes2HexString(byte[] b, int length) {
        return bytes2HexString(b, 0, length);
    }

    public static String bytes2HexString(byte[] b, int offset, int length) {
        if (b == null) return "";
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = offset; i < offset + length && i < b.length; i++) {
            sb.append(HEX[(b[i] >> 4) & 0xF]).append(HEX[b[i] & 0xF]);
        }
        return sb.toString();
    }

    public static String bytes2HexString2(byte[] b, int length) {
        return bytes2HexString(b, 0, length);
    }

    public static String chars2HexString(char[] c, int length) {
        if (c == null) return "";
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length && i < c.length; i++) {
            sb.append(HEX[(c[i] >> 4) & 0xF]).append(HEX[c[i] & 0xF]);
        }
        return sb.toString();
    }

    public static boolean isHexNumberRex(String s) {
        return s != null && s.matches("[0-9a-fA-F]+");
    }

    public static boolean isDecimal(String s) {
        return s != null && s.matches("[0-9]+");
    }

    public static byte[] hexString2Bytes(String s) {
        if (s == null) return new byte[0];
        String hex = s.replace(" ", "");
        if (hex.length() % 2 != 0) hex = "0" + hex;
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    public static byte[] hexStringToBytes(String s) {
        return hexString2Bytes(s);
    }

    public static char[] hexString2Chars(String s) {
        if (s == null) return null;
        String hex = s.replace(" ", "");
        if (!isHexNumberRex(hex) || hex.length() % 2 != 0) return null;
        char[] c = new char[hex.length() / 2];
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return c;
    }

    public static int bytesToInt(byte[] b) {
        return (int) byteArrayTolong(b);
    }

    public static long byteArrayTolong(byte[] b) {
        long value = 0;
        for (byte x : b) value = (value << 8) | (x & 0xFF);
        return value;
    }

    public static byte BitToByte(String bits) {
        return (byte) Integer.parseInt(bits, 2);
    }
}
