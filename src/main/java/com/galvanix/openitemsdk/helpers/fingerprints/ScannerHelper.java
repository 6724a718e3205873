package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;

import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;

/**
 * Picks the fingerprint reader of this device for a work item's fingerprint setting: none when
 * the setting is NONE or the device has no reader, the FIPS reader on a Chainway C66 and the
 * clip-on reader on other Chainway devices.
 */
public class ScannerHelper {

    public static IFingerprintScanner detectScanner(Activity activity, ScannerBase.FingerprintType fingerprintType) {
        // null means "no reader", so callers must check before use.
        if (fingerprintType == null || fingerprintType == ScannerBase.FingerprintType.NONE)
            return null;
        if (!BuildHelper.isChainway())
            return null;
        // Tested before falling back to the clip-on reader, since a C66 also passes isChainway().
        if (BuildHelper.isChainwayC66())
            return new ChainwayFIPSScanner();
        return new ChainwayCliponScanner();
    }
}
