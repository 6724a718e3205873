package com.galvanix.openitemsdk.workitemlist;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

/**
 * Only a facial verification error is acted on. Completion needs no action.
 */
class AccessTransactionActivity$38 extends DisposableCompletableObserver {
   final AccessTransactionActivity activity;

   AccessTransactionActivity$38(AccessTransactionActivity activity) {
      this.activity = activity;
   }

   public void onError(Throwable e) {
      this.activity.onFacialVerificationFailure(e);
   }

   public void onComplete() {
   }
}
