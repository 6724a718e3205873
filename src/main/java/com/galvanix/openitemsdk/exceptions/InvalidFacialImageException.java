package com.galvanix.openitemsdk.exceptions;

/**
 * There is no usable face photo to verify.
 */
public class InvalidFacialImageException extends Exception {

    public InvalidFacialImageException() {
        // The message is fixed; callers cannot pass their own text.
        super("Invalid facial image");
    }
}
