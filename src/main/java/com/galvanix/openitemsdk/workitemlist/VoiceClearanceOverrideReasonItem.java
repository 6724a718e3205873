/*
 * Wraps a lookup item as a list-dialog row: the title is the item's display text and the item
 * value is its id, so a chosen row maps back to the lookup item's id.
 */
package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;

class VoiceClearanceOverrideReasonItem implements DialogHelper.ListDialogItem {
    final VoiceClearanceActivity activity;
    final IDisplayItem lookupItemContract;

    VoiceClearanceOverrideReasonItem(VoiceClearanceActivity voiceClearanceActivity, IDisplayItem iDisplayItem) {
        this.activity = voiceClearanceActivity;
        this.lookupItemContract = iDisplayItem;
    }

    public String getTitle() {
        return this.lookupItemContract._display();
    }

    public String getItem() {
        return this.lookupItemContract._id();
    }
}
