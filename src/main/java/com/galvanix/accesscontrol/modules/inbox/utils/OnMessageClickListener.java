package com.galvanix.accesscontrol.modules.inbox.utils;

import android.view.View;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

public interface OnMessageClickListener {
    /**
     * Called when a message row is tapped to open it.
     */
    void OnClick(View view, InboxMessage message);
}
