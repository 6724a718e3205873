/*
 * Signals a scan request refused because the previous scan was too recent.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.exceptions;

public class BleScanThrottleException extends Exception {

    @Override
    public String getMessage() {
        return "Ble Scan Debounce";
    }
}
