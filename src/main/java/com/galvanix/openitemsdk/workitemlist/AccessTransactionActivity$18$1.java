package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;

/**
 * Runs on the UI thread to show the "User Not Found" dialog for the scanned key.
 */
class AccessTransactionActivity$18$1 implements Runnable {
   final AccessTransactionActivity$18 parent;
   final String serial;

   AccessTransactionActivity$18$1(AccessTransactionActivity$18 parent, String serial) {
      this.parent = parent;
      this.serial = serial;
   }

   public void run() {
      (new OpenItemActionDialog.Builder(this.parent.activity)).setTitle("User Not Found").setMessage("User Not Found: " + this.serial).setPrimaryAction(new OpenItemActionButton("Ok", (dialog, v) -> {
         // Re-enables and clears the wedge field so the next scan starts from empty input.
         this.parent.activity.tvIdentityKeyboardWedge.setEnabled(true);
         this.parent.activity.tvIdentityKeyboardWedge.setText("");
         this.parent.activity.tvIdentityKeyboardWedge.requestFocus();
         dialog.dismiss();
      })).create().show();
   }
}
