package com.galvanix.accesscontrol.lib.ui.dialog.model;

import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

/**
 * One choice of a look-up list dialog: the look-up item and whether it is the chosen one.
 */
public class LookupItem {

    private final LookupItemContract mItemContract;
    /**
     * Written by the adapter. After itemSelected, at most one item of the adapter is true.
     */
    public boolean mSelected;

    public LookupItem(LookupItemContract itemContract) {
        mItemContract = itemContract;
    }

    public LookupItemContract getItemContract() {
        return mItemContract;
    }

    @Override
    public String toString() {
        // The adapter shows this text in each row, since ArrayAdapter displays toString().
        return mItemContract._display();
    }
}
