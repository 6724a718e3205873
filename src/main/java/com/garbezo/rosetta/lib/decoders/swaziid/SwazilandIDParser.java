/*
 * Checks a raw card payload decoded as US-ASCII and, if it passes, slices two fixed fields into a
 * SwaziIdInfo. Parse returns null for null input, for a payload that does not end with the fixed
 * letter string, for one shorter than 300 bytes, or for one whose character at index 21 is not X
 * or x. Otherwise characters 0-7 become the document number and 8-20 the identification number.
 */
package com.garbezo.rosetta.lib.decoders.swaziid;

import android.util.Log;

import java.nio.charset.StandardCharsets;

public class SwazilandIDParser {

    private static final String TAG = "SwazilandIDParser";

    /**
     * Parse Swaziland ID
     * */
    public static SwaziIdInfo Parse(byte[] DataBytes){
        SwaziIdInfo swaziIdInfo = null;
        if(DataBytes == null) return null;

        String swazilandIDCardData = new String(DataBytes,
                StandardCharsets.US_ASCII);

        Log.d(TAG, "Data length: " + DataBytes.length);

        String prefix = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzABCDEFGHIJKL";

        boolean isValidIDData = swazilandIDCardData.endsWith(prefix);

        if(!isValidIDData) {
            Log.d(TAG, "Invalid Prefix");
            return null;
        }

        // Passing this check also guarantees that index 21 and the range 0-20 exist before charAt
        // and substring run.
        if(DataBytes.length < 300){
            Log.d(TAG, "Invalid Length");
            return null;
        }

        boolean isvalidIdentificationDelimeter = "X".equalsIgnoreCase(
                swazilandIDCardData.charAt(21) + "");

        if(!isvalidIdentificationDelimeter) {
            Log.d(TAG, "Invalid Identification Delimeter");
            return null;
        }

        swaziIdInfo = new SwaziIdInfo();

        String documentNumber_string = swazilandIDCardData.substring(0,8);
        String identification_string = swazilandIDCardData.substring(8,21);

        swaziIdInfo.setDocumentNumber(documentNumber_string);
        swaziIdInfo.setIdentificationNo(identification_string);

        return swaziIdInfo;
    }
}
