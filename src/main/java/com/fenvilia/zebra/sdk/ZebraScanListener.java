/*
 * Callback that receives each decoded barcode both as raw bytes and as text.
 */
package com.fenvilia.zebra.sdk;

public interface ZebraScanListener {
    interface BarcodeScannedListener {
        void onBarcodeData(byte[] rawData, String stringData);
    }
}
