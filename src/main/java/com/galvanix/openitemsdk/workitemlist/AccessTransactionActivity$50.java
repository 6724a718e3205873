package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.helpers.DialogHelper;

/**
 * Posted to the UI thread to alert on barcode data that could not be recognised.
 */
class AccessTransactionActivity$50 implements Runnable {
   final AccessTransactionActivity activity;
   final String barcodeDataString;

   AccessTransactionActivity$50(AccessTransactionActivity activity, String barcodeDataString) {
      this.activity = activity;
      this.barcodeDataString = barcodeDataString;
   }

   public void run() {
      DialogHelper.showAlertDialog(this.activity, "Barcode Not Recognized", this.barcodeDataString);
   }
}
