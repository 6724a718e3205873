package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;

/**
 * A fingerprint reader (ChainwayCliponScanner, ChainwayFIPSScanner): it keeps a set of templates,
 * scans, matches or verifies a finger, enrols a new one, and reports to its listener.
 */
public interface IFingerprintScanner {
    void initAPI(Activity context);

    /**
     * Returns false when the reader cannot be started. ScanFingerprintTask then reports
     * "Fingerprint reader not available".
     */
    boolean initScanner(Activity context) throws Exception;

    void stopScanner() throws Exception;

    boolean getAPIInitialized();

    boolean getScannerInitialized();

    void setFingerEventListener(FingerprintScannerEventListener.FingerprintScannedListener listener);

    void scanFingerprint();

    void addFingerprint(FingerprintTemplate template) throws Exception;

    void removeFingerprint(String ID);

    void clearFingerprints();

    FingerprintTemplate getFingerprint(String ID);

    void enrollFingerprint(String userID, FingerTemplateType templateType);

    /**
     * The indexes are positions in the order templates were added after clearFingerprints(), as
     * ScanFingerprintTask builds them.
     */
    void scanMatchFingerprint(int[] templateFingerIndexes) throws Exception;

    void scanAuthFingerprint(int[] templateFingerIndexes, FingerprintTemplate toMatch) throws Exception;
}
