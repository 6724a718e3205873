// Stand-in for the Intermec AIDC SDK (com.intermec.aidc, not served here).
package com.intermec.aidc;

public class VirtualWedgeException extends Exception {
    public VirtualWedgeException(String message) {
        super(message);
    }
}
