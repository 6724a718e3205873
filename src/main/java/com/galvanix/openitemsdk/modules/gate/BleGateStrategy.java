/*
 * Opens a gate through Bluetooth by launching the BLE gate activity for result, with extras built
 * from the checkpoint and the current work item. doOpen derives the device serial number and relay
 * from the checkpoint barcode, the direction type and gate name from the current work item's gate
 * checkpoint, and a 12-digit timestamp. Success finishes the calling activity with RESULT_OK. On
 * failure, a BLE-only checkpoint gets a Retry/Cancel dialog, and any other checkpoint is handed a
 * LocalGateStrategy.
 */
package com.galvanix.openitemsdk.modules.gate;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.modules.ble.AccessOpenBLEGateActivity;
import com.galvanix.openitemsdk.modules.ble.GateController;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BleGateStrategy implements GateStrategy{
    private static final String TAG = BleGateStrategy.class.getSimpleName();
    private WorkItem mWorkItem;

    public BleGateStrategy(WorkItem workItem) {
        // Only creates the trigger-info list when the work item has none; an existing list is left
        // untouched.
        if(workItem != null && workItem.bleLocalTriggerInfo == null) {
            mWorkItem = workItem;
            mWorkItem.bleLocalTriggerInfo = new ArrayList<>();
        }
    }

    @Override
    public boolean doOpen(Activity c, CheckPointContract checkpoint) throws Exception {
        boolean result = false;
        if(checkpoint != null) {
            Log.d(TAG, "Device Name: " + checkpoint.realmGet$ShortName() + " Serial/Relay: " + checkpoint.realmGet$Barcode());
            // A checkpoint without a short name fails straight away, before any barcode parsing or
            // launch.
            if(StringHelper.isNullOrEmpty(checkpoint.realmGet$ShortName())) throw new Exception("BLEStrategy: NullDeviceNameException");
            else {
                // The gate name comes from the current work item's gate checkpoint, not from the
                // checkpoint passed in, so that work item must be set.
                String mGate = OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$ShortName();
                String mDeviceName = getDeviceSerialNo(checkpoint);
                String mDeviceRelay = getRelay(checkpoint);
                Date currentTime = new Date();
                int gateType = getCheckpointType(checkpoint);
                String deviceKey = getCheckpointKey(checkpoint);

                Intent intent = new Intent(c, AccessOpenBLEGateActivity.class);
                intent.putExtra("DeviceKey", deviceKey);
                intent.putExtra("Gate", mGate);
                intent.putExtra("ContactGUID", OpenItemData.getInstance().getContactGUID());
                intent.putExtra("Relay", mDeviceRelay);
                intent.putExtra("DeviceSerialNo", mDeviceName);
                intent.putExtra("GateType", gateType);
                intent.putExtra("Timestamp", new SimpleDateFormat("yyMMddHHmmss").format(currentTime));
                intent.putExtra("MessageType", GateController.MESSAGE_TYPE_LOCAL);
                // true here means the activity was launched; whether the gate opened is only known
                // when the result for REQUEST_CODE_BLE_TRIGGER arrives.
                c.startActivityForResult(intent, AccessOpenBLEGateActivity.REQUEST_CODE_BLE_TRIGGER);
                result = true;
            }
        }
        return result;
    }

    private String getCheckpointKey(CheckPointContract checkpoint) {
        return checkpoint.realmGet$BarcodeHash();
    }

    private int getCheckpointType(CheckPointContract checkpoint) {
        String direction = OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$Direction();
        // Case-insensitive: "Enter" or "ENTER" gives 1; any other direction, including null, gives
        // 2.
        return "Enter".equalsIgnoreCase(direction) ? 1 : 2;
    }

    private String getDeviceSerialNo(CheckPointContract checkpoint) {
        // Barcode "1234.5" gives serial "1234". A null barcode throws here, and the exception goes
        // out through doOpen.
        return checkpoint.realmGet$Barcode().split("\\.")[0];
    }

    private String getRelay(CheckPointContract checkpoint){
        // Barcode "1234.5" gives relay "05". A barcode without a dot has no second part, so this
        // throws and doOpen fails.
        return  "0"+checkpoint.realmGet$Barcode().split("\\.")[1];
    }

    @Override
    public void onSuccess(Activity activity) {
        if(activity != null) {
            // Finishes with RESULT_OK so the screen that launched this one sees the gate as
            // opened.
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    @Override
    public GateStrategy onFailure(Activity activity, CheckPointContract checkPointContract) {
        // checkPointContract must be non-null. A checkpoint that is not BLE-only falls back to a
        // local strategy and no dialog is shown.
        if(checkPointContract.isBLEOnlyCheckpoint()) {
            if(activity != null && !activity.isFinishing()) {
                // The activity must be a FragmentActivity, or the cast throws.
                new OpenItemActionDialog.Builder((FragmentActivity)activity)
                        .setTitle("Gate Trigger Failed")
                        .setMessage("Exception Triggering Gate")
                        .setPrimaryAction(new OpenItemActionButton("Retry", (dialog, which) -> {
                            // The dialog is dismissed only if doOpen does not throw; on failure it
                            // stays open, and the error is logged and recorded.
                            try {
                                doOpen(activity, checkPointContract);
                                dialog.dismiss();
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                                Crashlytics.getInstance().recordException(e);
                            }
                        }))
                        .setSecondaryAction(new OpenItemActionButton("Cancel", (dialog, which) -> {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                            // Cancel finishes the activity with RESULT_CANCELED, so the caller can
                            // tell it apart from a success.
                            activity.setResult(Activity.RESULT_CANCELED, new Intent());
                            activity.finish();
                        }))
                        .setDrawable(activity.getResources().getDrawable(R.drawable.bluetooth))
                        .hideDimiss()
                        .create()
                        .show();
            }
        } else return new LocalGateStrategy();
        return null;
    }
}
