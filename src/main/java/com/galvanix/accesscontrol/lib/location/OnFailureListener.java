/*
 * Receives the exception when a location Task fails.
 */
package com.galvanix.accesscontrol.lib.location;

public interface OnFailureListener {
    void onFailure(Exception e);
}
