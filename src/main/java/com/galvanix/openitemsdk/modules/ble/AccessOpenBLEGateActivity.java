/*
 * Drives one Bluetooth gate trigger for the current work item. onCreate reads the gate checkpoint
 * from OpenItemData, builds a BLERequest and calls doScan, which scans, connects to the matching
 * device, writes a token and waits for the gate's reply. Every outcome ends in onSuccess or
 * onFailure. onFailure records the trigger info, lets the view model retry automatically, and
 * after that either shows a Retry/Cancel dialog for BLE-only checkpoints or opens
 * AccessOpenGateActivity for a manual open, whose result onActivityResult passes on as this
 * activity's own. Subscriptions live in onScan and onTrigger, which stopScan, dispose and
 * onDestroy release.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelProviders;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.workitemlist.AccessOpenGateActivity;
import com.polidea.rxandroidble2.scan.ScanResult;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class AccessOpenBLEGateActivity extends AppCompatActivity {
    /**
     * Limit on automatic retries, used twice. onFailure asks the view model to retry only while
     * its retries field is below this value, and the onRetry observer only rescans for counts up
     * to this value.
     */
    private static final int AUTOMATIC_RETRIES = 1;
    /**
     * Scan window for the timer in doScan. A scan still running after 2000 ms is stopped, and
     * gate-not-found is reported if no matching device was seen in that time.
     */
    private static final int TIMEOUT_SCAN_IN_MILLISECONDS = 2000;
    private static final String TAG = "BLETrigger";
    BLETriggerViewModel mViewModel;
    public static final String BLE_GATE = "Relay";
    public static final String BLE_CONTACT_GUID = "ContactGUID";
    public static final String BLE_GATE_IDENTIFIER = "Gate";
    public static final String BLE_GATE_TYPE = "GateType";
    public static final String BLE_EXTRA_DATA = "ExtraData";
    public static final String BLE_DEVICE_SERIAL_NO = "DeviceSerialNo";
    public static final String BLE_MESSAGE_TYPE = "MessageType";
    public static final String BLE_DEVICE_KEY = "DeviceKey";
    public static final String BLE_TIMESTAMP = "Timestamp";
    /**
     * Gate direction codes returned by getCheckpointType: a checkpoint direction of "Enter" maps
     * to 1, and any other direction maps to 2.
     */
    public static final int GATE_TYPE_IN = 1;
    public static final int GATE_TYPE_OUT = 2;
    public static final int MESSAGE_TYPE_LOCAL = 1;
    public static final int MESSAGE_TYPE_ACCESS_RECORD = 2;
    public static final int MESSAGE_TYPE_TEMP_PIN = 3;

    public static final String BLE_RESPONSE = "BLE_RESPONSE";

    public static final int REQUEST_CODE_BLE_TRIGGER = 20002;

    private TextView tvRetry;
    private ProgressBar pbTrigger;

    /**
     * Holds the connection and trigger subscriptions. dispose swaps in a fresh container after
     * disposing this one, because a disposed CompositeDisposable at once disposes anything added
     * to it later.
     */
    CompositeDisposable onTrigger = new CompositeDisposable();
    /**
     * The current scan subscription, replaced on each doScan. The timeout task compares against
     * it, so a timer left from an earlier scan does nothing.
     */
    Disposable onScan;

    private AppCompatButton button_abort;
    /**
     * Records the abort on the current work item, then opens the manual open-gate screen. The
     * result comes back to onActivityResult under REQUEST_CODE_OPEN_GATE, which this activity passes
     * on to its own caller.
     */
    protected void abort()
    {
        // record a trigger info entry describing the abort
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo == null) {
            OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo = new ArrayList<>();
        }
        if (OpenItemData.getInstance().currentWorkItem != null) {
            BLELocalTriggerInfo info = new BLELocalTriggerInfo();
            info.result = "button_abort";
            OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo.add(info);

            // The scan item names the checkpoint's short name, or "no-checkpoint" when the work
            // item has no gate checkpoint.
            OpenItemData.getInstance().currentWorkItem.addScanItem("AccessOpenBLEGate", (OpenItemData.getInstance().currentWorkItem.gateCheckPoint == null) ? "no-checkpoint" :
                OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$ShortName(), "button_abort", 0, 0);
        }

        Intent intent = new Intent(this, AccessOpenGateActivity.class);
        // REQUEST_CODE_OPEN_GATE must match the check in onActivityResult, or the manual result is never forwarded
        // and this screen stays open.
        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_OPEN_GATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is passed to ExceptionHelper, and the screen then falls back
        // to abort, which opens the manual open-gate screen.
        try {
            super.onCreate(savedInstanceState);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            setContentView(R.layout.activity_ble_trigger);
            // BluetoohManager must be initialized here, before the getInstance calls in the
            // observers below.
            BluetoohManager.init(this);
            mViewModel = ViewModelProviders.of(this).get(BLETriggerViewModel.class);
            pbTrigger = findViewById(R.id.pbSpinner);
            tvRetry = findViewById(R.id.tvRetry);
            button_abort = findViewById(R.id.button_abort);
            if (button_abort != null) {
                button_abort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        abort();
                    }
                });
            }
            // A scan failure from BluetoohManager is recorded, stored on the view model and sent
            // down the same failure path as a failed scan. Events already marked handled are
            // skipped.
            BluetoohManager.getInstance().onScanFailure().observe(this, event -> {
                if (event != null && !event.isHandled()) {
                    Throwable error = event.getEvent();
                    Crashlytics.getInstance().log("Attempting to Perform BLE Trigger");
                    Crashlytics.getInstance().recordException(error);
                    if (mViewModel != null) {
                        mViewModel.setResult(error);
                        onFailure(BLEException.BLE_REASON_FAILED_BLE_SCAN);
                    }
                }
            });

            // react to Bluetooth state changes that need user action
            BluetoohManager.getInstance().onStateNotifier().observe(this, state -> {
                // The spinner is hidden on every state change. Each listed state then waits on the
                // user; any state not listed only hides the spinner.
                pbTrigger.setVisibility(View.GONE);

                switch (state) {
                    case BLUETOOTH_PERMISSION_REQUIRED:
                        Log.d(TAG, "Bluetooth Permission Required");
                        BluetoohManager.getInstance().requestBluetoothPermission(this);
                        break;
                    case LOCATION_PERMISSION_REQUIRED:
                        Log.d(TAG, "Location Permission Required");
                        BluetoohManager.getInstance().requestLocationPermission(this);
                        break;
                    case BLUETOOTH_DISABLED:
                        Log.d(TAG, "Bluetooth Disabled");
                        BluetoohManager.getInstance().requestBluetoothEnable(this);
                        break;
                }
            });

            // Each retry event rescans with the key and request saved on the view model and
            // updates the retry label. Counts above AUTOMATIC_RETRIES are ignored, which leaves
            // the dialog or the manual screen to onFailure.
            mViewModel.onRetry().observe(this, event -> {
                if (event != null && !event.isHandled()) {
                    int retries = event.getEvent();
                    if (retries <= AUTOMATIC_RETRIES) {
                        Log.d(TAG, String.format("Retry Attempt: %s ...", retries));
                        doScan(mViewModel.getKey(), mViewModel.getRequest());
                        runOnUiThread(() -> tvRetry.setText(String.format("Retry Attempt: %s ...", retries)));
                    }
                }
            });

            // A scan starts only when there is a work item with a gate checkpoint whose short name
            // is not empty, and Bluetooth permissions are granted.
            if (OpenItemData.getInstance().currentWorkItem != null &&
                    OpenItemData.getInstance().currentWorkItem.gateCheckPoint != null &&
                    !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$ShortName()) &&
                    BluetoohManager.getInstance().hasBluetoothPermissions(this)) {

                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo == null) {
                    OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo = new ArrayList<>();
                }
                CheckPointContract checkpoint = OpenItemData.getInstance().currentWorkItem.gateCheckPoint;
                Log.d(TAG, "Device Name: " + checkpoint.realmGet$ShortName() + " Serial/Relay: " + checkpoint.realmGet$Barcode());

                String deviceName = OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$ShortName();
                // The barcode holds serial and relay as "serial.relay": for "A1234.2" the serial
                // is "A1234" and the relay is 2.
                String deviceSerial = getDeviceSerialNo(checkpoint);
                int relay = getRelay(checkpoint);
                // Twelve digits in the pattern yyMMddHHmmss, in the device's default time zone.
                String timestamp = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
                getCheckpointType(checkpoint);
                String deviceKey = getCheckpointKey(checkpoint);
                String contactGUID = OpenItemData.getInstance().getContactGUID();
                // The key is the checkpoint's barcode hash. It is stored on the view model so that
                // retries can reuse it together with getRequest.
                mViewModel.setKey(deviceKey);
                Log.d(TAG, "contactGUID: " + contactGUID);
                BLERequest request = new BLERequest(deviceName, relay, timestamp, deviceSerial, contactGUID, 1, "0000000000000000");
                doScan(mViewModel.getKey(), request);
            }
            else if (!BluetoohManager.getInstance().hasBluetoothPermissions(this))
            {
                // Without Bluetooth permission the only action is Continue, which closes this
                // screen with RESULT_CANCELED.
                new OpenItemActionDialog.Builder(this)
                        .setTitle("Bluetooth Permission Exception")
                        .setMessage("Bluetooth Permission Not Enabled. Please Activate Bluetooth Permission.")
                        .setPrimaryAction(new OpenItemActionButton("Continue", (dialogFragment, view) -> {
                            dialogFragment.dismiss();
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        }))
                        .create()
                        .show();
            }
            else {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("Open Gate BLE Exception", "", "NullWorkItemException", 0, 0);
                }
                else if (OpenItemData.getInstance().currentWorkItem.gateCheckPoint != null &&
                        StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$ShortName())) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("Open Gate BLE Exception","" + OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$Barcode(), "NullShortNameException", 0, 0);
                }
                // In any other case the screen closes with RESULT_CANCELED and no scan is made.
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        }
        catch (Exception e) {
            ExceptionHelper.handleException(this, e);

            // After a setup exception the manual open path is offered instead of leaving an empty
            // screen.
            abort();

        }
    }

    /**
     * The barcode hash becomes the key from which doScan derives the request token.
     */
    private String getCheckpointKey(CheckPointContract checkpoint) {
        return checkpoint.realmGet$BarcodeHash();
    }

    /**
     * Reads the direction from the current work item's checkpoint, not from the parameter. "Enter"
     * in any letter case gives GATE_TYPE_IN; any other value, null included, gives GATE_TYPE_OUT.
     */
    private int getCheckpointType(CheckPointContract checkpoint) {
        if ("Enter".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.gateCheckPoint.realmGet$Direction())) {
            return GATE_TYPE_IN;
        } else {
            return GATE_TYPE_OUT;
        }
    }

    /**
     * Returns the text before the first dot, or the whole barcode when it has no dot: "A1234.2"
     * gives "A1234", and "A1234" gives "A1234".
     */
    private String getDeviceSerialNo(CheckPointContract checkpoint) {
        return checkpoint.realmGet$Barcode().split("\\.")[0];
    }

    /**
     * Returns the number after the first dot. It returns 0 when the checkpoint or barcode is
     * missing or the barcode has no dot. For example, "A1234.2.5" gives 2, and a non-numeric
     * second part throws NumberFormatException.
     */
    private int getRelay(CheckPointContract checkpoint) {
        if (checkpoint == null || StringHelper.isNullOrEmpty(checkpoint.realmGet$Barcode())) {
            return 0;
        }
        else {
            String[] parts = checkpoint.realmGet$Barcode().split("\\.");

            if (parts.length <= 1) {
                return 0;
            }

            return Integer.parseInt(parts[1]);
        }
    }

    /**
     * Acts only on a live scan subscription, so when both the match handler and the timeout call
     * it, the scan is stopped and logged only once.
     */
    private void stopScan(String gate) {
        if (onScan != null && !onScan.isDisposed()) {
            onScan.dispose();
            BluetoohManager.getInstance().stop();
            log(gate, "Stop Scanning", "");
        }
    }

    /**
     * Disposes all connection and trigger subscriptions, then starts a new container that a later
     * doScan can add to.
     */
    public void dispose() {
        if (onTrigger != null && !onTrigger.isDisposed()) {
            onTrigger.dispose();
        }
        onTrigger = new CompositeDisposable();
        Log.d(TAG, "Dispose Connection...");
    }

    private void doScan(String key, BLERequest request) {
        // Returns without scanning when there is no manager or the request has no gate.
        if (BluetoohManager.getInstance() == null || StringHelper.isNullOrEmpty(request.getGate())) {
            return;
        }

        try {

            // The request is saved on the view model first, so that retries and the Retry dialog
            // can repeat it through getRequest.
            mViewModel.doScan(request);

            // getRequestToken can throw XteaEncryptionException. The catch below reports that as a
            // gate configuration failure.
            final String requestToken = request.getRequestToken(key);
            Observable<ScanResult> observable = BluetoohManager.getInstance().scan(this, "0000ffe0-0000-1000-8000-00805f9b34fb");
            Log.d(TAG, "[BLE] Preform Scan");
            log(request.getGate(), "Scanning", "Scanning for Gate...");
            if (observable != null) {
                // Scan results are checked one by one. The first result for the requested gate
                // stops the scan and opens a connection.
                onScan = observable
                        .subscribe((scanResult -> {
                            if (scanResult == null || scanResult.getBleDevice() == null) {
                                return;
                            }
                            // continue only for the requested gate
                            if (!GateController.isBleGate(request.getGate(), scanResult)) {
                                return;
                            }
                            Log.d(TAG, "[BLE] Gate Discovered");
                            // The scan is disposed before connecting, so later results cannot
                            // start a second connection.
                            stopScan(request.getGate());
                            log(request.getGate(), "Gate Found", "Signal Strength: " + scanResult.getRssi());
                            // isBLEGate tells the timeout task that the gate was found, so the
                            // task does not report gate-not-found.
                            mViewModel.isBLEGate = true;
                            mViewModel.setRSSI(scanResult.getRssi());
                            Log.d(TAG, "[BLE] Stop Scanning");

                            // establishConnection(false) asks RxAndroidBle for a direct
                            // connection, without auto-connect.
                            onTrigger.add(scanResult.getBleDevice().establishConnection(false)
                                    .subscribe((connection -> {
                                        log(request.getGate(), "Connected", "Signal Strength: " + scanResult.getRssi());
                                        GateController controller = new GateController(connection);
                                        // Each item from onTrigger is itself an observable of
                                        // reply bytes. doOnNext first writes the token, and
                                        // flatMap then subscribes to the replies.
                                        onTrigger.add(
                                                controller
                                                        .onTrigger()
                                                        .doOnNext(observablebyte -> {
                                                            if (mViewModel != null) {
                                                                mViewModel.setToken(requestToken);
                                                            }

                                                            // The token is written as bytes in the platform
                                                            // default charset.
                                                            Single<byte[]> observableTrigger = controller.triggerGate(requestToken.getBytes());
                                                            if (observableTrigger != null) {
                                                                Log.d(TAG, "[BLE] Trigger Gate");
                                                                onTrigger.add(observableTrigger
                                                                        .subscribe((bytes, throwable) -> {
                                                                            if (bytes != null) {
                                                                                Log.d(TAG, new String(bytes, StandardCharsets.UTF_8));
                                                                            }
                                                                            // A failed write closes the connection before
                                                                            // reporting the failure, so no reply is awaited.
                                                                            if (throwable != null) {
                                                                                mViewModel.setResult(new BLEException(BLEException.BLE_REASON_FAILED_TRIGGER_EXCEPTION));
                                                                                dispose();
                                                                                onFailure(BLEException.BLE_REASON_FAILED_TRIGGER_EXCEPTION);

                                                                                Log.d(TAG, "[BLE] Error Triggering Gate");
                                                                                log(request.getGate(), "Trigger Gate Failed", "Signal Strength: " + scanResult.getRssi());
                                                                            }
                                                                            else {
                                                                                log(request.getGate(), "Trigger Request Sent to Gate", "Signal Strength: " + scanResult.getRssi());
                                                                            }

                                                                            Log.d(TAG, "[BLE] Value Written");
                                                                        }));
                                                            }
                                                        }).flatMap(observable1 -> observable1)
                                                        .subscribe(
                                                                bytes -> {
                                                                    // The reply is decoded as UTF-8 and passed to the
                                                                    // view model, whose trigger info then supplies the
                                                                    // result text and code. Code 0 means success; any
                                                                    // other code goes to onFailure.
                                                                    String response = new String(bytes, StandardCharsets.UTF_8);
                                                                    if (mViewModel != null) {
                                                                        mViewModel.setResponse(response);
                                                                        log(request.getGate(), "Trigger Result: " + mViewModel.getTrigger().getResult(), "Signal Strength: " + scanResult.getRssi());
                                                                        // The connection is closed before success or failure
                                                                        // is handled, so a retry starts from a new
                                                                        // connection.
                                                                        dispose();

                                                                        if (mViewModel.getTrigger().getResultCode() == 0) {
                                                                            onSuccess(mViewModel.getTrigger());
                                                                        }
                                                                        else {
                                                                            onFailure(mViewModel.getTrigger().getResultCode());
                                                                        }
                                                                    }
                                                                },
                                                                throwable -> {
                                                                    // An error on the reply stream is reported as a
                                                                    // trigger failure, although the view model records
                                                                    // it as a connection failure.
                                                                    log(request.getGate(), "Failed to Subscribe to Response Characteristic", "Signal Strength: " + scanResult.getRssi() + " " + throwable.toString());
                                                                    Log.d(TAG, "[BLE] Error Subscribing to Characteristic");
                                                                    Log.d(TAG, throwable.toString());
                                                                    mViewModel.setResult(new BLEException(BLEException.BLE_REASON_FAILED_CONNECTION));
                                                                    dispose();
                                                                    onFailure(BLEException.BLE_REASON_FAILED_TRIGGER_EXCEPTION);
                                                                }));
                                    }), throwable -> {
                                        // A failed connection is stored as a connection failure
                                        // and sent to onFailure as a BLE exception.
                                        log(request.getGate(), "Failed to Connected to Gate", "Signal Strength: " + scanResult.getRssi() + " " + throwable.getMessage());
                                        Log.d(TAG, throwable.toString());
                                        mViewModel.setResult(new BLEException(BLEException.BLE_REASON_FAILED_CONNECTION));
                                        dispose();
                                        onFailure(BLEException.BLE_REASON_FAILED_BLE_EXCEPTION);
                                    }));
                        }), throwable -> {
                            // Scan stream errors go straight to onFailure without disposing
                            // onTrigger, because no connection exists yet.
                            Log.d(TAG, "Scan Exception: " + throwable.getMessage());
                            onFailure(BLEException.BLE_REASON_FAILED_BLE_SCAN);
                        });

                // The timer captures this scan's subscription. If a retry has since replaced
                // onScan, the check below fails and the old timer does nothing.
                final Disposable scan = onScan;
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling ends the Timer's thread after this single run.
                        timer.cancel();
                        if (scan == onScan && onScan != null && !onScan.isDisposed()) {
                            stopScan(request.getGate());
                            Log.d(TAG, "Stop Scanning");
                            if (!mViewModel.isBLEGate) {
                                onFailure(BLEException.BLE_REASON_FAILED_GATE_NOT_FOUND);
                            }
                        }
                    }
                }, TIMEOUT_SCAN_IN_MILLISECONDS);
            }
        } catch (XteaEncryptionException e) {
            Log.e(TAG, e.toString());
            Crashlytics.getInstance().recordException(e);

            // A token that cannot be built is treated as a gate configuration failure, which still
            // passes through onFailure's retry logic.
            onFailure(BLEException.BLE_REASON_FAILED_GATE_CONFIGURATION_EXCEPTION);
        }
    }

    /**
     * Appends a scan item named after the action, with a "[BLE] gate: message" note. It does
     * nothing when there is no current work item.
     */
    private void log(String gate, String action, String message) {
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.addScanItem(action, "[BLE] " + gate + ": " + message, "", 0, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Records the view model's trigger info with the given code, then either retries
     * automatically, shows a Retry/Cancel dialog for BLE-only checkpoints, or opens the manual
     * open-gate screen. With no current work item it only records an exception, and the screen
     * stays open.
     */
    private void onFailure(int result) {
        BLELocalTriggerInfo trigger = mViewModel.getTrigger();
        trigger.setResultCode(result);

        if (OpenItemData.getInstance().currentWorkItem != null) {
            if (OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo == null) {
                OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo = new ArrayList<>();
            }
            OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo.add(trigger);
            Log.d(TAG, "On Failure: " + trigger.getResult() + " " + trigger.getResultCode());

            if (mViewModel.retries < AUTOMATIC_RETRIES) {
                mViewModel.retry();
            }
            else if (OpenItemData.getInstance().currentWorkItem.gateCheckPoint != null &&
                    OpenItemData.getInstance().currentWorkItem.gateCheckPoint.isBLEOnlyCheckpoint()) {
                new OpenItemActionDialog.Builder(this)
                        .setTitle("Gate Trigger Failed")
                        .setMessage("Exception Triggering Gate")
                        .setPrimaryAction(new OpenItemActionButton("Retry", (dialogFragment, view) -> {
                            try {
                                // Retry rescans with the saved key and request. If doScan throws,
                                // the exception is logged and the dialog stays open.
                                doScan(mViewModel.getKey(), mViewModel.getRequest());
                                dialogFragment.dismiss();
                            }
                            catch (Exception e) {
                                Log.e(TAG, e.toString());
                                Crashlytics.getInstance().recordException(e);
                            }
                        }))
                        .setSecondaryAction(new OpenItemActionButton("Cancel", (dialogFragment, view) -> {
                            try {
                                dialogFragment.dismiss();
                            } catch (Exception e) {

                            }

                            // Cancel closes this screen with RESULT_CANCELED and skips the manual
                            // open path.
                            setResult(RESULT_CANCELED, new Intent());
                            finish();
                        }))
                        .setDrawable(getResources().getDrawable(R.drawable.bluetooth))
                        .hideDimiss()
                        .create()
                        .show();
            } else {
                // open manually
                Intent intent = new Intent(this, AccessOpenGateActivity.class);
                startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_OPEN_GATE);
            }
        }
        else {
            Crashlytics.getInstance().recordException(new Exception("[AccessOpenBleGate][onFailure] NullWorkItemException"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the manual open-gate result is handled. RESULT_OK is passed on as OK, anything else
        // as cancelled, and this screen closes in both cases.
        if (requestCode == OpenItemSDK.REQUEST_CODE_OPEN_GATE) {
            // Open Gate was used to open Gate
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
            else {
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        }
    }

    private void onSuccess(BLELocalTriggerInfo trigger) {
        // Adds the successful trigger info to the work item and returns RESULT_OK to the caller.
        OpenItemData.getInstance().currentWorkItem.bleLocalTriggerInfo.add(trigger);
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the connection and trigger subscriptions. The scan subscription is released by
        // stopScan on a match or a timeout.
        if (onTrigger != null && !onTrigger.isDisposed()) {
            onTrigger.dispose();
        }
    }
}
