/*
 * Reads a decoded ID number and document number from static native calls once at construction and
 * returns them trimmed, with null mapped to the empty string.
 */
package za.co.dorretix.exidlicense;

import android.text.TextUtils;

public class SwaziIdInfo {

    private String _swaziId = "";
    private String _documentNumber = "";

    public SwaziIdInfo() {
        _swaziId = FixStringField(cppSwaziId());
        _documentNumber = FixStringField(cppDocumentNumber());
    }


    private static String FixStringField(String field) {
        if ((field == null) || TextUtils.isEmpty(field))
            return "";
        return field.trim();
    }

    public String getIdNumber() {
        return _swaziId;
    }

    public String getDocumentNumber() {
        return _documentNumber;
    }



    //-==0==- CPP Methods
    private static native String cppSwaziId();
    /**
     * These natives are static, unlike the instance natives the other record classes call.
     */
    private static native String cppDocumentNumber();


}
