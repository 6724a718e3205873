/*
 * Implements the gate strategy with an OnlineGateStrategy built from the work item and kept in a
 * field. doOpen always returns false, onFailure always returns null, and onSuccess does nothing,
 * so a caller gets neither an opened gate nor a fallback strategy from it.
 */
package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;

import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

public class ImproGateStrategy implements GateStrategy {
    private static final String TAG = ImproGateStrategy.class.getSimpleName();
    private GateStrategy mStrategy;

    public ImproGateStrategy(WorkItem workItem) {
        mStrategy = new OnlineGateStrategy(workItem);
    }

    @Override
    public boolean doOpen(Activity activity, CheckPointContract checkPointContract) throws Exception {
        return false;
    }

    @Override
    public GateStrategy onFailure(Activity activity, CheckPointContract checkPointContract) {
        return null;
    }

    @Override
    public void onSuccess(Activity activity) {
    }
}
