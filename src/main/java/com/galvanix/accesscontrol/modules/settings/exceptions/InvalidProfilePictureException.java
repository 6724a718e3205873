/*
 * Checked exception carrying a reason; getMessage prefixes it with the class name, e.g. "too
 * large" gives "InvalidProfilePictureException: too large".
 */
package com.galvanix.accesscontrol.modules.settings.exceptions;

public class InvalidProfilePictureException extends Exception {
    private String mReason;

    public InvalidProfilePictureException(String reason) {
        super();

        mReason = reason;
    }

    @Override
    public String getMessage() {
        return "InvalidProfilePictureException: " + mReason;
    }

}
