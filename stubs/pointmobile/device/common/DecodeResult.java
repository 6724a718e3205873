// Stand-in for the Point Mobile scanner SDK (device.common / device.sdk, not served here): the last
// decoded barcode, filled by ScanManager.aDecodeGetResult.
package device.common;

import java.nio.charset.StandardCharsets;

public class DecodeResult {
    public byte[] decodeValue;
    public int decodeLength;

    public DecodeResult recycle() {
        decodeValue = null;
        decodeLength = 0;
        return this;
    }

    @Override
    public String toString() {
        return decodeValue == null ? "" : new String(decodeValue, 0, decodeLength, StandardCharsets.ISO_8859_1);
    }
}
