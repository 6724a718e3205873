package com.galvanix.accesscontrol.modules.inbox.utils;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

public interface OnInboxMessageSelectListener {
    /**
     * Called when a message is long-pressed into the selection.
     */
    void OnItemSelect(InboxMessage message, int position);

    void onItemDeselect(InboxMessage message, int position);
}
