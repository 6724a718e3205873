package com.galvanix.openitemsdk.workitemlist;

/**
 * Runnable that reinitialises the activity's hardware scanner, for posting to a handler or the UI
 * thread.
 */
class AccessTransactionActivity$12 implements Runnable {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$12(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public void run() {
      this.activity.reinitHardwareScanner();
   }
}
