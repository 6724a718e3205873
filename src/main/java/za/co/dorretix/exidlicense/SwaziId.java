package za.co.dorretix.exidlicense;

/**
 * Entry point for decoding a Swazi ID barcode. As with SAId, the decoded fields stay in native
 * state and a new SwaziIdInfo reads them out.
 */
public class SwaziId {

    /**
     * Returns null for null input or any nonzero native result.
     */
    public static SwaziIdInfo Decode(byte[] barcode) {
        if (barcode == null)
            return null;
        // Only status 0 builds a SwaziIdInfo, which reads the fields this call left in native
        // state.
        return (cppDecodeSwaziId(barcode) == 0) ? new SwaziIdInfo() : null;
    }

    //-==0==- CPP Methods
    private static native int cppDecodeSwaziId(byte[] barcode);
}
