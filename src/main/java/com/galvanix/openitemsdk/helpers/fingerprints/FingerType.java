package com.galvanix.openitemsdk.helpers.fingerprints;

/**
 * Which finger a template holds (as morpho.morphoKit.api.FingerPosition); the readers here do not
 * tell fingers apart.
 */
public enum FingerType {
    /**
     * The only constant; ScanFingerprintTask gives it to every template it loads.
     */
    UNKNOWN_FINGER,
}
