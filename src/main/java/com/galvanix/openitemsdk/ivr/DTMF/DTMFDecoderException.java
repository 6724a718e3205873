/*
 * Checked exception for DTMF decoding setup, with an optional message; DTMFProcessor passes it to
 * its error listener.
 */
package com.galvanix.openitemsdk.ivr.DTMF;

public class DTMFDecoderException extends Exception {
    private static final long serialVersionUID = -7544305062429767902L;

    public DTMFDecoderException() {
        super();
    }

    public DTMFDecoderException(String message) {
        super(message);
    }

}
