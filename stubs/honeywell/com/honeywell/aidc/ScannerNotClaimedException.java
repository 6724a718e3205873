// Stand-in for the Honeywell Data Collection SDK (com.honeywell.aidc, not served here).
package com.honeywell.aidc;

public class ScannerNotClaimedException extends Exception {
    public ScannerNotClaimedException(String message) {
        super(message);
    }
}
