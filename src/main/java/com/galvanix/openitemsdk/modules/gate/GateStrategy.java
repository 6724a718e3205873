package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;

import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;

/**
 * doOpen starts an attempt; onFailure may give a fallback strategy to try next, or null to stop.
 */
public interface GateStrategy {
    /** Returns true if successfully executed */
    public boolean doOpen(Activity activity, CheckPointContract checkPointContract) throws Exception;

    /** If possible return a local strategy */
    public GateStrategy onFailure(Activity activity, CheckPointContract checkPointContract);

    /**
     * Called once the gate has opened.
     */
    public void onSuccess(Activity activity);
}
