// Stand-in for the Chainway soft-decoder callback (com.custom, part of the Chainway DeviceAPI, not
// served here): one decode result, or a length below 1 when nothing was decoded.
package com.custom;

public interface BarcodeScanCallback {
    void onScanComplete(int symbology, int length, byte[] data);
}
