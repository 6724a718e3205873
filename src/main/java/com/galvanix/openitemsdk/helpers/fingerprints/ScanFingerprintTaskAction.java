package com.galvanix.openitemsdk.helpers.fingerprints;

/**
 * What a ScanFingerprintTask asks of the reader.
 */
public enum ScanFingerprintTaskAction {
    /**
     * ScanFingerprintTask.execute() starts a scan only for MATCH.
     */
    MATCH,
}
