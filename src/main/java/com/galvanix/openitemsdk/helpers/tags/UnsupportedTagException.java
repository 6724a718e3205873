/*
 * Checked exception signalling that a tag's data fits no known layout; UJTag throws it when both
 * of its parsers fail.
 */
package com.galvanix.openitemsdk.helpers.tags;

public class UnsupportedTagException extends Exception {

    public UnsupportedTagException() {
    }

    public UnsupportedTagException(String message) {
        super(message);
    }

    public UnsupportedTagException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public UnsupportedTagException(final Throwable cause) {
        super(cause);
    }


}
