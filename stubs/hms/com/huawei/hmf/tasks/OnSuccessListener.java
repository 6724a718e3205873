// Stand-in for Huawei HMS Core (not served here): HMF task success callback.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
