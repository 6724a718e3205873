package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.utils.printer.Printable;

import java.util.Date;

/**
 * Yes/no listener for the print prompt. Yes shows progress, prints and stamps the work item; no
 * does nothing.
 */
class AccessTransactionActivity$13 implements DialogHelper.yesNoDialogListener {
   final AccessTransactionActivity activity;
   final Printable printable;

   AccessTransactionActivity$13(AccessTransactionActivity activity, Printable printable) {
      this.activity = activity;
      this.printable = printable;
   }

   public void yesButtonClicked() {
      this.activity.mPrintProgress.show();
      this.activity.mPrinter.print(this.printable.getPrint());
      // The work item may be gone by the time the user answers, so the timestamp is only set when
      // one exists.
      if (OpenItemData.getInstance().currentWorkItem != null) {
         OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
      }

   }

   public void noButtonClicked() {
   }
}
