/*
 * Receives the result when a location Task succeeds.
 */
package com.galvanix.accesscontrol.lib.location;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
