/*
 * Provides a strategy whose doOpen always returns false, whose onFailure returns null, and whose
 * onSuccess does nothing; BleGateStrategy returns it for checkpoints that are not BLE-only.
 */
package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;

import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;

public class LocalGateStrategy implements GateStrategy{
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
