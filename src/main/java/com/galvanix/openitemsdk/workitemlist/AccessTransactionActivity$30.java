package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Result of the voice-clearance request. Any failure marks the work item to send the PIN by SMS.
 */
class AccessTransactionActivity$30 extends DisposableSingleObserver<HttpResponseResult> {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$30(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public void onSuccess(HttpResponseResult baseResult) {
      if (OpenItemData.getInstance().currentWorkItem != null) {
         WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
         // A null result, an error, or a missing JSON body each count as failure.
         if (baseResult == null || baseResult.Error != null || baseResult.JSONObjectResult == null) {
            workItem.sendVoiceClearancePINSMS = true;
         } else if (baseResult.getReturnCode() == 500) {
            workItem.sendVoiceClearancePINSMS = true;
         }
      }

   }

   /**
    * A thrown error sets the SMS flag, like a failed result in onSuccess.
    */
   public void onError(Throwable e) {
      if (OpenItemData.getInstance().currentWorkItem != null) {
         WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
         workItem.sendVoiceClearancePINSMS = true;
      }

   }
}
