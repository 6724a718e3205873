package com.galvanix.openitemsdk.workitemlist;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

/**
 * Forwards a facial verification error to the activity. Completion is ignored.
 */
class AccessTransactionActivity$54$1 extends DisposableCompletableObserver {
   final AccessTransactionActivity$54 parent;

   AccessTransactionActivity$54$1(AccessTransactionActivity$54 parent) {
      this.parent = parent;
   }

   public void onError(Throwable e) {
      this.parent.activity.onFacialVerificationFailure(e);
   }

   public void onComplete() {
   }
}
