package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.utils.printer.Printable;

/**
 * Runnable that sends the raw print bytes through the hardware scanner's built-in printer.
 */
class AccessTransactionActivity$14 implements Runnable {
   final AccessTransactionActivity activity;
   final Printable printable;

   AccessTransactionActivity$14(AccessTransactionActivity activity, Printable printable) {
      this.activity = activity;
      this.printable = printable;
   }

   public void run() {
      this.activity.hwScanner.printToPrinter(this.printable.getPrint().getRawPrint());
   }
}
