/*
 * Chooses the gate-opening screen: the BLE activity for a BLE gate checkpoint, otherwise the
 * standard one, including for a null work item.
 */
package com.galvanix.openitemsdk.modules.gate;

import com.galvanix.openitemsdk.modules.ble.AccessOpenBLEGateActivity;
import com.galvanix.openitemsdk.workitemlist.AccessOpenGateActivity;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

public class GateProvider {
    public static Class provide(WorkItem mWorkItem) {
         return mWorkItem != null && mWorkItem.isBLEGateCheckpoint() ? AccessOpenBLEGateActivity.class : AccessOpenGateActivity.class;
    }
}
