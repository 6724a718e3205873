package com.galvanix.openitemsdk;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CallHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.TelephonyHelper;
import com.galvanix.openitemsdk.ivr.DeviceAdminDemo;
import com.galvanix.openitemsdk.ivr.TService;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class MonitoredCallActivity extends AppCompatActivity {

    private static final String TAG = "MonitoredCallActivity";

    private Activity _activity = this;
    private boolean mAwaitingCallResult = false;

    ////////////////////////////////////////
	/*            Activity                */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void onResume() {
        super.onResume();
        if (mAwaitingCallResult) {
            // Only the final outcomes end the wait; initiated, active or error states keep the
            // flag set so a later resume checks again.
            if (OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED ||
                    OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_GRANTED_BY_OVERRIDE ||
                    OpenItemData.getInstance().getSupervisorRequestState() == REQUEST_STATE_DENIED) {
                // Cleared before the callback so a resume triggered from inside onCallCompleted
                // does not report the same call twice.
                mAwaitingCallResult = false;
                onCallCompleted(OpenItemData.getInstance().getSupervisorResidentNumber(), OpenItemData.getInstance().getSupervisorRecordingPath());
            }
        }
        // Runs on every resume, whether or not a call result was delivered.
        refreshView();
    }

    ////////////////////////////////////////
    // Background Call Monitoring         //
    ////////////////////////////////////////
    // All remote supervisor calls may be monitored in the background by the following values.
    public static final int REQUEST_STATE_INVALID = -1;
    /**
     * Codes are spaced apart rather than sequential; compare them for equality only, not by order,
     * since granted-by-override (300) sits numerically between granted (200) and denied (999).
     */
    public static final int REQUEST_STATE_PENDING = 1;
    public static final int REQUEST_STATE_INITIATED = 10;
    public static final int REQUEST_STATE_ACTIVE = 100;
    public static final int REQUEST_STATE_GRANTED = 200;
    public static final int REQUEST_STATE_DENIED = 999;
    public static final int REQUEST_STATE_GRANTED_BY_OVERRIDE = 300;
    public static final int REQUEST_STATE_ERROR = 500;

    private ComponentName mAdminName;
    private DevicePolicyManager mDPM;

    public void refreshView() {
        // override me
    }

    public void onCallCompleted(String telephoneNumber, String recordingFilePath) {
        // override me
    }

    /**
     * Returns true when the caller must stop and wait. That covers both a pending admin prompt and
     * a failure of the policy manager lookup, because the flag stays false in the catch block.
     */
    public boolean administratorAccessRequired() {
        // Check to see if we have device administrator permissions.
        boolean hasDeviceAdministratorPermissions = false;
        try {
            mDPM = (DevicePolicyManager) _activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
            mAdminName = new ComponentName(_activity, DeviceAdminDemo.class);
            if (!mDPM.isAdminActive(mAdminName)) {
                hasDeviceAdministratorPermissions = false;

                Crashlytics.getInstance().log(Log.DEBUG, "MonitoredCallActivity", "Requesting device administrator permissions.");
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mAdminName);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        getResources().getString(R.string.device_admin_explanation));
                // Request code 12 is shared with startIVRService; onActivityResult cannot tell the
                // two requests apart.
                int operation = 12; // so you know what activity it came from.
                // The prompt is asynchronous, so this method returns before the user answers; the
                // caller has to try again after the grant.
                startActivityForResult(intent, operation);

                // Let us know this step had to be performed first.
                Exception devAdminUpgradeRequired = new Exception("A supervisor call is about to be placed by we did not yet have device admin permissions.");
                Crashlytics.getInstance().recordException(devAdminUpgradeRequired);
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, "MonitoredCallActivity", "We have device administrator permissions.");
                hasDeviceAdministratorPermissions = true;
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, "MonitoredCallActivity", "Could not run Device Policy Manager.");
            Crashlytics.getInstance().recordException(e);
            Log.e("MonitoredCallActivity", "Could not run Device Policy Manager.", e);
        }
        return !hasDeviceAdministratorPermissions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared call state so a later screen does not see this activity's finished
        // call as its own result.
        OpenItemData.getInstance().setSupervisorRequestState(-1); // -1 means uninitialized
        OpenItemData.getInstance().setSupervisorRecordingPath("");
        OpenItemData.getInstance().setSupervisorResidentNumber("");
    }

    ///////////////////////////////////
	/*         Call Supervisor        */
    public void startMonitoredCall(String phoneNumber) {

        // Check to see if we have device administrator permissions.
        if(administratorAccessRequired()) {
            return;
        }

        // Watch for the call result when control returns in onResume().
        mAwaitingCallResult = true;

        /////////////////////////////////////////////
        // Setup up the call to the ticket tag supervisor
        // First handle the case that this device does not support calling
        if (!TelephonyHelper.isCallingSupported()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
            builder.setTitle("Phone Calls Not Supported");
            builder.setMessage("Unfortunately this feature requires your device to be able to place phone calls.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // do nothing
                }
            });
            builder.show();
            return;
        }

        // Started before the call intent so the background service is already running when the
        // call connects.
        startIVRService();

        // Set the voice call audio stream to maximum volume.
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), AudioManager.FLAG_SHOW_UI);
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, "MonitoredCallActivity", "Could not set voice call audio stream volume to maximum.");
            Crashlytics.getInstance().recordException(e);
            Log.e("MonitoredCallActivity", "Could not set voice call audio stream volume to maximum.", e);
        }

        // Now we can try to place the call
        Intent intent = CallHelper.intentForVoipWithSimFallback(this, phoneNumber);

        // place the call
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            try {
                startActivity(intent);
            } catch (Exception e) {
                Logger.e(TAG, "Call intent phoneNumber=" + phoneNumber, e, true);
            }
        } else {
            mAwaitingCallResult = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 13);
            return;
        }


        /////////////////////////////////////////////
        // We have placed the call set our state to initiated so that we know to watch for it
        OpenItemData.getInstance().setSupervisorRequestState(REQUEST_STATE_INITIATED);

        refreshView();
    }

    /**
     * Duplicates the admin check in administratorAccessRequired; when admin is missing it prompts
     * again and never starts the service.
     */
    public void startIVRService() {
        // Check to see if we have device administrator permissions.
        try {
            mDPM = (DevicePolicyManager) _activity.getSystemService(Context.DEVICE_POLICY_SERVICE);
            mAdminName = new ComponentName(_activity, DeviceAdminDemo.class);
            if (!mDPM.isAdminActive(mAdminName)) {

                Crashlytics.getInstance().log(Log.DEBUG, "MonitoredCallActivity", "Requesting device administrator permissions.");
                Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
                intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mAdminName);
                intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        getResources().getString(R.string.device_admin_explanation));
                int operation = 12; // so you know what activity it came from.
                startActivityForResult(intent, operation);

                // Let us know this step had to be performed first.
                Exception devAdminUpgradeRequired = new Exception("A supervisor call is about to be placed by we did not yet have device admin permissions.");
                Crashlytics.getInstance().recordException(devAdminUpgradeRequired);
            } else {
                Crashlytics.getInstance().log(Log.DEBUG, "MonitoredCallActivity", "We have device administrator permissions.");

                // Start the IVR service if it isn't already running.
                if (!isMyServiceRunning(TService.class)) {
                    Intent intent = new Intent(_activity, TService.class);
                    _activity.startService(intent);
                }
            }
        } catch (Exception e) {
            Crashlytics.getInstance().log(Log.ERROR, "MonitoredCallActivity", "Could not run Device Policy Manager.");
            Crashlytics.getInstance().recordException(e);
            Log.e("MonitoredCallActivity", "Could not run Device Policy Manager.", e);
        }
    }

    /**
     * See if this service is running
     *
     * @param serviceClass The class to test
     * @return true if running, false otherwise
     */
    public boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) _activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches on the fully qualified class name only, so a service of the same class in any
        // process counts as running.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

}
