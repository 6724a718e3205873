/*
 * Hook for a back press that returns a boolean result to its caller.
 */
package com.galvanix.accesscontrol.utils;

public interface OnBackPressedHandler {
    boolean onBackPressed();
}
