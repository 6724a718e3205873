/*
 * Decodes scanned ID bytes in native code and, when the native call reports success, returns a new
 * SAIdInformation that reads the decoded fields back.
 */
package za.co.dorretix.exidlicense;

import android.util.Base64;

public class SAId {

    static private String Sample1 = "UEhVVEl8Sk9IQU5OQSBMT0JJU0F8RnxSU0F8NTMwMjA5MDc5MDA4NXwwOSBGRUIgMTk1M3xSU0F8\n" +
            "Q0lUSVpFTnwyMCBNQVIgMjAxNHwxMTg5N3wwMDAzMzAzNDV8MTIzNDU2Nzg5MDEyMzQ1Njc4OTAx\n" +
            "MjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEyMzQ1Njc4\n" +
            "OTAxMjM0NTY3ODkwMTIzNDU2Nzg5MDEy";


    static public SAIdInformation Decode(byte[] encodedIdData) {
        if (encodedIdData == null)
            return null;
        // The native decode runs before the SAIdInformation constructor, which takes no input and
        // fills itself from native calls. A null input or a nonzero result code yields null
        // instead of a record.
        int result = cppDecodeSAId(encodedIdData);
        if (result != 0) /* Error case */
            return null;
        return new SAIdInformation();
    }

    static public byte[] Sample1_Bytes() {
        return Base64.decode(Sample1, Base64.DEFAULT);
    }


    //-==0==- CPP Methods
    private static native int cppDecodeSAId(byte scannedStringBytes[]);
}
