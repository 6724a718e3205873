/*
 * Bridges a yes/no dialog to the fragment: a yes answer calls rejectProgress on the given
 * WorkItemListFragment, while a no answer does nothing.
 */
package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.helpers.DialogHelper;

class RejectProgressDialogListener implements DialogHelper.yesNoDialogListener
{
    final WorkItemListFragment context;

    RejectProgressDialogListener(WorkItemListFragment context)
    {
        this.context = context;
    }
    @Override
    public void yesButtonClicked()
    {
        context.rejectProgress();
    }
    @Override
    public void noButtonClicked()
    {

    }


}
