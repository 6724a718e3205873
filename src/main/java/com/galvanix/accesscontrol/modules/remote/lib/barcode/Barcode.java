/*
 * Classifies a scanned string as an access-point code or an auth code. If the scan is an https
 * link, it first takes the value of its Barcode query parameter. Parse returns an immutable
 * Barcode holding the type and the text to use, and throws on empty or unrecognised input. The
 * Unknown enum value is never produced by Parse.
 */
package com.galvanix.accesscontrol.modules.remote.lib.barcode;

import android.util.Base64;

import com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode.NullBarcodeException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.barcode.UnknownBarcodeException;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.nio.charset.StandardCharsets;

public class Barcode {

    public enum BarcodeType {
        AccessPoint,
        Auth,
        Unknown,
    }

    /**
     * For AccessPoint this is the decoded or raw dotted text. For Auth it stays the still-encoded
     * scan.
     */
    private String mBarcode;
    private BarcodeType mType;

    private Barcode(BarcodeType type, String barcode) {
        mType = type;
        mBarcode = barcode;
    }

    /**
     * The checks run in a fixed order: unwrap the URL, try Base64, then fall back to the raw text.
     * An input that is Base64 but decodes to neither form still reaches the raw dot check.
     */
    public static Barcode Parse(String scan) throws UnknownBarcodeException, NullBarcodeException {

        if (StringHelper.isNullOrEmpty(scan))
            throw new NullBarcodeException();


        // The scheme and parameter-name checks ignore case. The scan is replaced only when the
        // helper yields a non-empty Barcode value; otherwise the whole URL is parsed as is.
        if (scan.toLowerCase().startsWith("https://")) {
            if (scan.toLowerCase().contains("barcode=")) {
                if (!StringHelper.isNullOrEmpty(StringHelper.getURLQueryParameter(scan, "Barcode"))) {
                    scan = StringHelper.getURLQueryParameter(scan, "Barcode");
                }
            }
        }

        if (StringHelper.isValidBase64(scan)) {
            // Flag 0 is Base64.DEFAULT. The bytes are read as US-ASCII, so non-ASCII bytes do not
            // keep their meaning.
            byte[] decodedAsBytes = Base64.decode(scan, 0);
            String decodedString = new String(decodedAsBytes, StandardCharsets.US_ASCII);

            // An auth code keeps the original encoded scan. For example, text that decodes to
            // "OpenItemAuth_x" yields Auth with the Base64 string, not "OpenItemAuth_x".
            if (decodedString.startsWith("OpenItemAuth_"))
                return new Barcode(BarcodeType.Auth, scan);

            // Unlike the auth case, an access point stores the decoded text.
            if (decodedString.contains("."))
                return new Barcode(BarcodeType.AccessPoint, decodedString);
        }

        // A plain dotted string that is not valid Base64 is treated as an access point verbatim.
        if (scan.contains(".")) {
            return new Barcode(BarcodeType.AccessPoint, scan);
        }

        // Reached when nothing matched. The message carries the possibly URL-unwrapped scan.
        throw new UnknownBarcodeException(scan);
    }

    /**
     * Only rejects null or empty input with NullBarcodeException. Any other input returns without
     * a result.
     */
    public static void ParseSAeID(String barcode) throws UnknownBarcodeException, NullBarcodeException {

        if (StringHelper.isNullOrEmpty(barcode))
            throw new NullBarcodeException();
    }

    public String getBarcode() {
        return mBarcode;
    }

    public BarcodeType getType() {
        return mType;
    }
}
