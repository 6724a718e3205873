package com.galvanix.openitemsdk.workitemlist;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

/**
 * Forwards a facial verification error to the activity. Completion is ignored.
 */
class AccessTransactionActivity$53$1 extends DisposableCompletableObserver {
   final AccessTransactionActivity$53 parent;

   AccessTransactionActivity$53$1(AccessTransactionActivity$53 parent) {
      this.parent = parent;
   }

   public void onError(Throwable e) {
      this.parent.activity.onFacialVerificationFailure(e);
   }

   public void onComplete() {
   }
}
