// Stand-in for the Intermec AIDC SDK (com.intermec.aidc, not served here).
package com.intermec.aidc;

public class BarcodeReaderException extends Exception {
    public BarcodeReaderException(String message) {
        super(message);
    }
}
