package com.galvanix.openitemsdk.workitemlist;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;

/**
 * Watches the keyboard-wedge field. Every change is logged to the work item, and a lookup runs
 * only once a newline arrives.
 */
class AccessTransactionActivity$18 implements TextWatcher {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$18(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   public void afterTextChanged(Editable s) {
      if (OpenItemData.getInstance().currentWorkItem != null) {
         OpenItemData.getInstance().currentWorkItem.addScanItem("KeyboardWedgeScan", "" + s.toString(), "Scan", 0, 0);
      }

      Log.d("AccessTransaction", s.toString() + "XX");
      // A wedge scanner ends its input with a newline. Until one appears the text may be partial.
      if (this.activity.tvIdentityKeyboardWedge != null && !UIHelper.isFinishingOrNull(this.activity) && s.toString().contains("\n")) {
         // Disabled while the lookup runs so further keystrokes cannot start a second lookup.
         this.activity.tvIdentityKeyboardWedge.setEnabled(false);
         // Removes every newline, so "ABC\n" looks up "ABC".
         String userKey = s.toString().replace("\n", "");
         RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(this.activity, userKey, (user) -> {
            if (user != null) {
               Log.d("KeyboardWedge", "User: " + user._display());
               this.activity.userSelected(user);
               if (this.activity.tvIdentity != null && this.activity.tvIdentityKeyboardWedge != null) {
                  this.activity.tvIdentity.setVisibility(0);
                  this.activity.tvIdentityKeyboardWedge.setVisibility(8);
               }
            } else {
               Log.d("KeyboardWedge", "User Not Found");
               // The callback thread is not shown, so the dialog is posted to the UI thread.
               this.activity.runOnUiThread(new AccessTransactionActivity$18$1(this, userKey));
            }

         });
      }

   }
}
