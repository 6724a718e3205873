// Stand-in for Huawei HMS Core (not served here): HMF task failure callback.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
