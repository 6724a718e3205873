/*
 * Declares a single no-argument callback, onDelete, for implementers to act on.
 */
package com.galvanix.accesscontrol.modules.inbox.lib;

public interface OnMessageDeleted {
    public void onDelete();
}
