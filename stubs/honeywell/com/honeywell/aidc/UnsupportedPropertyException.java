// Stand-in for the Honeywell Data Collection SDK (com.honeywell.aidc, not served here).
package com.honeywell.aidc;

public class UnsupportedPropertyException extends Exception {
    public UnsupportedPropertyException(String message) {
        super(message);
    }
}
