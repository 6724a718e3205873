package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.utils.printer.Printable;

import java.util.Date;

/**
 * Print prompt listener that also clears isPrinting on yes and dismisses the progress dialog on
 * no.
 */
class AccessTransactionActivity$16 implements DialogHelper.yesNoDialogListener {
   final AccessTransactionActivity activity;
   final Printable printable;

   AccessTransactionActivity$16(AccessTransactionActivity activity, Printable printable) {
      this.activity = activity;
      this.printable = printable;
   }

   public void yesButtonClicked() {
      // Clears isPrinting on the current work item, if one is set.
      if (OpenItemData.getInstance().currentWorkItem != null) {
         OpenItemData.getInstance().currentWorkItem.isPrinting = false;
      }
      this.activity.mPrintProgress.show();
      this.activity.mPrinter.print(this.printable.getPrint());
      if (OpenItemData.getInstance().currentWorkItem != null) {
         OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
      }

   }

   public void noButtonClicked() {
      this.activity.mPrintProgress.dismiss();
   }
}
