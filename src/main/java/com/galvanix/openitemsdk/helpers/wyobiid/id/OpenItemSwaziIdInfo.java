/*
 * Holds a Swazi ID's document and ID numbers and can build one from raw barcode bytes. Parse turns
 * the bytes into hex text, removes every "00" sequence, converts the text back to bytes and reads
 * them as ASCII. It returns null for null input, for text that does not end with the fixed prefix
 * string, or for fewer than 300 remaining bytes. Otherwise, characters 0 to 7 become the document
 * number and 8 to 20 the ID number.
 */
package com.galvanix.openitemsdk.helpers.wyobiid.id;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.BinUtils;

import java.nio.charset.StandardCharsets;

public class OpenItemSwaziIdInfo implements SwaziIdInfo {
    private String docNumber;
    private String idNumber;

    private static final String TAG = "OpenItemSwaziIdInfo";

    @Override
    public String getIdNumber() {
        return idNumber;
    }

    @Override
    public String getDocumentNumber() {
        return docNumber;
    }

    public void setIdentificationNo(String identificationNo){
        this.idNumber = identificationNo;
    }

    public void setDocumentNumber(String documentNumber){
        this.docNumber = documentNumber;
    }

    public static OpenItemSwaziIdInfo Parse(byte[] barcodeRaw){
        if(barcodeRaw == null)
            return null;

        // Strip "00" sequences from the hex form before converting back to bytes
        byte[] newArray = BinUtils.hexStringToByteArray(BinUtils.byteArrayToHexString(barcodeRaw).replaceAll("00", ""));
        // US-ASCII maps one byte to one character, so the substring offsets below count bytes
        // directly.
        String outp = new String(newArray, StandardCharsets.US_ASCII);

        Log.d(TAG, "Data length: " + newArray.length);

        String prefix = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzABCDEFGHIJKL";

        // endsWith checks the end of the decoded text, so the marker must be the final 64
        // characters.
        if(!outp.endsWith(prefix)){
            Log.d(TAG, "Invalid Prefix");
            return null;
        }

        // The length is measured on the stripped array, so bytes removed above do not count toward
        // the 300 minimum.
        if(newArray.length < 300){
            Log.d(TAG, "Invalid Length");
            return null;
        }

        OpenItemSwaziIdInfo object = new OpenItemSwaziIdInfo();

        // Once the 300-byte minimum has passed, both substrings, which end at index 21, are within
        // range.
        String strDocumentNo = outp.substring(0, 8);
        String strIdentificationNo = outp.substring(8, 21);
        object.setDocumentNumber(strDocumentNo);
        object.setIdentificationNo(strIdentificationNo);

        return object;
    }
}
