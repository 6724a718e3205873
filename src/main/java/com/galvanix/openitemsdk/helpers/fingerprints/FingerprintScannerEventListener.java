package com.galvanix.openitemsdk.helpers.fingerprints;

/**
 * Holder of the listener a fingerprint reader reports to.
 */
public class FingerprintScannerEventListener {

    /**
     * Implemented by FingerprintEnrollActivity and by ScanFingerprintTask, which passes calls on
     * to its own listener.
     */
    public interface FingerprintScannedListener {
        void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template);

        void onFingerprintMessage(String message);
    }
}
