package com.galvanix.openitemsdk.controls;

/**
 * Has no arguments, so the listener must already hold whatever scanner state it needs.
 */
public interface OnSoftScanButton {

    /**
     * Notifies when the user clicks the soft scan button.
     */
    void onClick();
}
