package com.galvanix.openitemsdk.workitemlist;

/**
 * Runnable that shows the print progress dialog, for posting to the UI thread.
 */
class AccessTransactionActivity$15 implements Runnable {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$15(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.mPrintProgress.show();
   }
}
