/*
 * Helpers for the NFC access-point exchange: parsing a comma-separated access-point list, pulling
 * the key part out of a checkpoint barcode, converting between bytes and uppercase hex, AES-GCM
 * encryption, and framing hex data as an authentication APDU. Hex strings are the common form:
 * NFCAccessPointReader builds its payload in hex, decodes it, encrypts it here and re-encodes the
 * result before framing.
 */
package com.galvanix.openitemsdk.modules.nfc;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AccessPointHelper {

    private static final String TAG = "NFCHelper";
    /**
     * Four-byte command header that BuildAuthenticationApdu puts in front of the length byte and
     * data.
     */
    private static final String AUTHENTICATE_APDU_HEADER = "00860000";
    /**
     * Keys of the result maps passed to NFCAccessPointReader's listener.
     */
    public static final String PARAM_RESULT = "result";
    public static final String PARAM_MESSAGE = "message";
    public static final String PARAM_REASON = "reason";
    public static final String PARAM_ACCESS_POINT_ID = "pid";
    public static final String PARAM_KEY = "key";
    public static final String PARAM_TID = "tid";


    public static HashMap<String, NFCAccessPoint> getAccessPoints(String accessPointString){
        // Keys the list by access-point ID, so with duplicate IDs the later entry replaces the
        // earlier one. A null or empty input gives an empty map.
        HashMap<String, NFCAccessPoint> accessPoints = new HashMap<>();
        ArrayList<NFCAccessPoint> accessPointsList = getAccessPointsAsArraylist(accessPointString);
        if (accessPointsList != null) {
            for (NFCAccessPoint item : accessPointsList) {
                if (item != null) accessPoints.put(item.getAccessPointID(), item);
            }
        }
        return accessPoints;
    }

    /**
     * Each comma-separated entry is pipe-separated, and its third field is "id-key". For "Gate
     * A|x|0A0B-1122" the name is "Gate A", the ID "0A0B" and the key "1122". An entry with fewer
     * than three fields or no dash throws ArrayIndexOutOfBoundsException.
     */
    public static ArrayList<NFCAccessPoint> getAccessPointsAsArraylist(String accessPointString){
        ArrayList<NFCAccessPoint> accessPoints = new ArrayList<>();
        if (!StringHelper.isNullOrEmpty(accessPointString)){
            String[] accessPointsArray = accessPointString.split(",");

            for (String item : accessPointsArray){
                String[] accessPointDetailArray = item.split("\\|");
                String[] accessPointKeyArray = accessPointDetailArray[2].split("-");

                String accessPointName = accessPointDetailArray[0]; // reader name, the first item
                String accessPointID = accessPointKeyArray[0];
                String accessPointKey = accessPointKeyArray[1];

                NFCAccessPoint accessPoint = new NFCAccessPoint(accessPointName, accessPointID, accessPointKey);
                accessPoints.add(accessPoint);

            }
        }
        return accessPoints;
    }

    /**
     * Returns the text after the dash only for a barcode of exactly 43 characters that splits into
     * two parts, and an empty string otherwise. A null barcode throws.
     */
    public static String getAccessPointKeyFromBarcode(String barcode){
        if (barcode.length() == 43){
            String[] barcodeArray = barcode.split("-");
            if (barcodeArray.length == 2) return barcodeArray[1];
            else return "";
        }
        else return "";
    }

    public static String ByteArrayToHexString(byte[] input)
    {
        final char[] HexArray = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
        char[] Output = new char[2 * input.length];
        for (int i = 0; i < input.length; i++)
        {
            // Masking with 0xFF stops negative bytes from giving a negative index. For example
            // 0xAF gives 175, whose high nibble 10 maps to 'A' and low nibble 15 to 'F'.
            int v = input[i] & 0xFF;
            Output[2 * i] = HexArray[v >>> 4];
            Output[2 * i + 1] = HexArray[v & 0x0F];
        }
        return new String(Output);
    }

    public static byte[] HexStringToByteArray(String input){
        int len = input.length();
        // Expects an even-length hex string, because an odd length throws
        // StringIndexOutOfBoundsException on the last pair. For example "1F" gives (1 << 4) + 15 =
        // 31.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(input.charAt(i), 16) << 4)
                    + Character.digit(input.charAt(i+1), 16));
        }
        return data;
    }

    public static byte[] Encypt(String key, byte[] message) throws Exception {

        // The hex key must decode to a valid AES key length of 16, 24 or 32 bytes, or init throws.
        SecretKeySpec keySpec = new SecretKeySpec(HexStringToByteArray(key), "AES");
        SecureRandom secureRandom = new SecureRandom();
        // Each call uses a fresh random 12-byte IV with a 128-bit tag, and GCM appends that
        // 16-byte tag to the ciphertext.
        byte[] iv = new byte[12];
        secureRandom.nextBytes(iv);

        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new GCMParameterSpec(16 * 8, iv));
        byte[] cipherMessage = cipher.doFinal(message);

        //IV | CT | TAG := ByteBuffer(IV.LENGTH | IV | CT | TAG)
        ByteBuffer byteBuffer = ByteBuffer.allocate(4 + iv.length + cipherMessage.length);
        // The output is the IV length as a 4-byte big-endian int, then the IV, then ciphertext and
        // tag. A 6-byte message gives 4 + 12 + 6 + 16 = 38 bytes.
        byteBuffer.putInt(iv.length);
        byteBuffer.put(iv);
        byteBuffer.put(cipherMessage);

        return byteBuffer.array();
    }

    public static byte[] BuildAuthenticationApdu(String message){
        // The length byte is the byte count of the hex data, e.g. 76 hex characters give "26".
        return HexStringToByteArray(AUTHENTICATE_APDU_HEADER + String.format("%02X", (message.length() / 2)) + message);
    }
}
