// Stand-in for the Honeywell Data Collection SDK (com.honeywell.aidc, not served here).
package com.honeywell.aidc;

public class ScannerUnavailableException extends Exception {
    public ScannerUnavailableException(String message) {
        super(message);
    }
}
