/*
 * Shows the Bluetooth LE remotes in a list backed by a Realm query, and runs the scan that finds
 * them. onCreate wires the activity-scoped parent view model and this fragment's own view model
 * through LiveData observers, starts a five-second timer that calls DisableRemotes, and asks for a
 * first scan. Each discovered remote can auto-trigger its matching contracts and is then passed to
 * EnableRemote. A trigger goes through onAuthenticate(Remote), then onAuthenticated, then the view
 * model's onTrigger, which stops scanning before the parent triggers. The shared `scan` disposable
 * marks a running scan: it is non-null and not disposed only while a scan is live.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.bluetooth.BluetoothManager;
import com.garbezo.openitemcore.lib.coms.bluetooth.exceptions.BluetoothDisabledException;
import com.galvanix.accesscontrol.lib.permissions.exceptions.BluetoothPermissionException;
import com.galvanix.accesscontrol.lib.permissions.exceptions.LocationPermissionException;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.remote.adapters.RemotesAdapter;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteController;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleScanException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.ScanThrottleException;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.BleRepository;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.AutoTriggerState;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.BleRemoteViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.BleRemoteViewModelFactory;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.RemoteBleRepository;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.AuthHelper;
import com.galvanix.openitemsdk.helpers.auth.managers.IAuthStrategy;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.auth.AuthManager;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.polidea.rxandroidble2.RxBleClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.realm.Realm;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class BleRemoteFragment extends Fragment {
    public static final String TAG = "BleRemote";

    // Bluetooth Views
    @BindView(R.id.lThrottled)  LinearLayout lThrottled;

    /**
     * Shown in place of the list when Bluetooth, location services or location permission is
     * missing; disable() rewrites tvReason and btnEnable to match the reason.
     */
    @BindView(R.id.lDisabled)   LinearLayout lDisabled;
    @BindView(R.id.tvReason)    TextView tvReason;
    @BindView(R.id.btnEnable)   Button btnEnable;
    /**
     * Collects the subscriptions created by the hide-remotes timer. dispose() disposes it and
     * onResume replaces it, because RxJava disposes anything added to an already disposed
     * CompositeDisposable at once.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Created once in onCreate and cancelled and nulled in onDestroy; its task runs on the Timer's
     * own background thread.
     */
    private Timer hideRemotesTimer;
    /**
     * Held around each contract's auto-trigger check in the scan pipeline, so the check and the
     * onAuthenticate call for one contract do not interleave with another.
     */
    private final ReentrantLock mAutoTriggerLock = new ReentrantLock();
    // Bluetooth Subscriber
    Disposable mBluetoothState;
    /**
     * The running scan subscription. scan() returns early while it is non-null and not disposed,
     * and it is reset to null by doFinally and by disable().
     */
    Disposable scan;
    // Custom Modules
    private RemotesViewModel mParentViewModel;
    private BleRemoteViewModel mViewModel;
    private View mView;
    private FirebaseAnalytics mFirebaseAnalytics;
    @BindView(R.id.rvBleRemotes)
    RecyclerView rvBleRemotes;
    // Adapter
    private RemotesAdapter mBleRemoteAdapter;
    /**
     * Opened in onCreate and reopened in onResume if closed. It feeds QueryRemotes and
     * copyFromRealm, so both need it open.
     */
    private Realm mRealm;
    private ActionDialog mRemoteConfirmationDialog;

    //region Lifecycle
    public BleRemoteFragment() {
        // Required empty public constructor
    }

    /**
     * Releases everything opened in onCreate/onResume. The Realm is nulled so onResume can tell it
     * must open a new one. The scan is disposed and discovery stopped here as well.
     */
    private void dispose() {
        if (scan != null && !scan.isDisposed()) {
            scan.dispose();
            scan = null;
            RemoteController.stopDiscovery();
        }

        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }

        // Once disposed the composite cannot be reused, which is why onResume creates a new one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        if (mBluetoothState != null && !mBluetoothState.isDisposed()) {
            mBluetoothState.dispose();
        }
    }

    //region View Binding
    @OnClick(R.id.btnRetry)
    public void onRetry() {
        // Safe to tap during a scan: scan() ignores the call while the current subscription is
        // live.
        scan();
    }
    //endregion

    private void refresh() {
        Log.d("BleScan", "Refresh...");
        scan();
    }

    /**
     * Synchronized so the retry button, refresh, trigger-complete and onScan callers cannot start
     * two subscriptions at the same time. Every caller relies on the early return below as the
     * single-scan rule.
     */
    private synchronized void scan() {

        // If Scan is already running.
        if (scan != null && !scan.isDisposed()) {
            return;
        }

        // Make sure Context is Good.
        if (getContext() == null) {
            return;
        }

        Log.d("BleScan", "Starting Scan: " + System.currentTimeMillis());

        // The throttle banner is hidden and the list shown whenever a new scan starts. The null
        // check covers calls made before ButterKnife has bound the views.
        if (lThrottled != null) {
            lThrottled.setVisibility(View.GONE);
            rvBleRemotes.setVisibility(View.VISIBLE);
        }

        // Discover emits one discovered remote at a time; the pipeline below turns each one into a
        // Completable and ends when discovery ends.
        scan = RemoteController.Discover(getContext(), BluetoothManager.getInstance())
                .subscribeOn(AndroidSchedulers.mainThread())
                .retryWhen(errors -> {
                    return errors.map(error -> {
                        Log.d("BleScan", "Exception: " + error.toString());
                        if (error instanceof LocationPermissionException) {
                            Log.d("BleRemote", "LocationPermissionException");
                        } else if (error instanceof BluetoothPermissionException) {
                            Log.d("BleRemote", "BluetoothPermissionException");
                        } else if (error instanceof BluetoothDisabledException) {
                            Log.d("BleRemote", "BluetoothDisabledException");
                        } else if (error instanceof ScanThrottleException) {
                            // Before the weight is returned, each error type is routed to logging,
                            // the throttle banner or the parent view model's exception handler.
                            lThrottled.setVisibility(View.VISIBLE);
                            rvBleRemotes.setVisibility(View.GONE);
                        } else {
                            mParentViewModel.onException(new BleScanException());
                        }
                        // Return Various Errors.
                        return (error instanceof com.polidea.rxandroidble2.exceptions.BleScanException
                                && ((com.polidea.rxandroidble2.exceptions.BleScanException) error).getReason() == 2147483646) ? 1 : 2;
                    }).scan((a, b) -> a + b).takeWhile(b -> b <= 1).flatMapSingle(x -> {
                        return Single.timer(30, TimeUnit.SECONDS);
                    });
                })
                .flatMapCompletable(remote -> {

                    // Auto Trigger Push
                    if (AppData.getInstance().getAutoTriggerSwitch() && AutoTriggerState.isAutoTriggerEnabled()) {
                        // A device name can map to several contracts, and each one is checked for
                        // auto-trigger on its own.
                        for (AccessContracts contracts : mViewModel.getRemote(remote.getBleDevice().getName())) {
                            try {
                                mAutoTriggerLock.lock();
                                Log.d("BleAutoTrigger", "Checkpoint: " + contracts.getCheckpointName() + " Auto Trigger Threshold: " + contracts.getAutoTriggerThreshold() + " Signal Strength: " + remote.getRssi());
                                // The switch and enabled state are checked again inside the lock
                                // for each contract, so a cooldown or disable set meanwhile stops
                                // later contracts. For example, with a threshold of -70, an RSSI
                                // of -65 passes (-65 >= -70) but an RSSI of -80 does not.
                                if (contracts != null && contracts.isActive() && contracts.isAutoTriggerable() && remote.getRssi() >= contracts.getAutoTriggerThreshold() && !AutoTriggerState.isOnCooldown() && AppData.getInstance().getAutoTriggerSwitch() && AutoTriggerState.isAutoTriggerEnabled()) {
                                    Log.d("BleAutoTrigger", "AutoTriggering Remote: " + contracts.getBarcode() + " Cooldown: " + (AppData.getInstance().getRemoteAutoTriggerCooldown() / 1000L));
                                    LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "BleRemoteAutoTrigger", "Remote - " + contracts.realmGet$Barcode() + " Attempting Auto Trigger");
                                    // The true flag marks this as an auto trigger, while a button
                                    // press passes false.
                                    mViewModel.onAuthenticate(contracts, remote.getRssi(), true);
                                }
                            } finally {
                                mAutoTriggerLock.unlock();
                            }
                        }
                    }

                    // Continue Display.
                    return mViewModel.EnableRemote(remote.getBleDevice().getName(), remote.getBleDevice().getMacAddress(), remote.getRssi());
                })
                .doFinally(() -> {
                    Log.d("BleScan", "QUEUE: Scan Teardown...");

                    if (scan != null && !scan.isDisposed()) {
                        scan.dispose();
                        scan = null;

                        RemoteController.stopDiscovery();
                        Log.d("BleScan", "COMPLETE: Scan Teardown Complete.");
                    }
                })
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Log.d("BleScan", "Refreshed");


                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("BleScan", "Exception: " + e.toString() + " Class: " + e.getClass());
                        if (e instanceof LocationPermissionException) {
                            Log.d("BleRemote", "LocationPermissionException");
                        } else if (e instanceof BluetoothPermissionException) {
                            Log.d("BleRemote", "BluetoothPermissionException");
                        } else if (e instanceof BluetoothDisabledException) {
                            Log.d("BleRemote", "BluetoothDisabledException");
                        } else if (e instanceof ScanThrottleException) {
                            lThrottled.setVisibility(View.VISIBLE);
                        } else {
                            mParentViewModel.onException(new BleScanException());
                        }
                    }
                });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Databinding
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        mRealm = Realm.getDefaultInstance();



        // View Model
        mParentViewModel = ViewModelProviders.of(getActivity()).get(RemotesViewModel.class);
        mViewModel = new ViewModelProvider(this, new BleRemoteViewModelFactory(new RemoteBleRepository(new BleRepository()))).get(BleRemoteViewModel.class);

        // Init Bluetooth
        BluetoothManager.init(getContext());

        // Fires immediately and then every 5000 ms until onDestroy cancels it. Each run adds its
        // DisableRemotes subscription to `disposable`.
        if (hideRemotesTimer == null) {
            hideRemotesTimer = new Timer();
            hideRemotesTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    if (mViewModel != null) {
                        Log.d("DisableRemotes", "Disabling Remotes: " + System.currentTimeMillis());
                        disposable.add(mViewModel.DisableRemotes().subscribe(() -> Log.d("DisableRemotes", "Remotes Disabled: " + System.currentTimeMillis())));
                    }
                }
            }, 0, 5000);
        }

        // The onTrigger observer below stops the scan before triggering, so the scan restarts here
        // once the parent reports the trigger as finished.
        mParentViewModel.onTriggerComplete().observe(this, event -> {
            if (event != null && !event.isHandled()) {
                Log.d("OnTriggerComplete", "");
                RemoteTriggerResult result = event.getEvent();
                scan();
            }
        });

        // Hides the remotes named by the event, then reloads the list with an empty filter. It is
        // skipped until onCreateView has built the adapter.
        mParentViewModel.onHide().observe(this, event -> {
            // Ensure all Arguments are present.
            if (event == null || mBleRemoteAdapter == null) {
                return;
            }

            mViewModel.HideRemotes(event);
            getActivity().runOnUiThread(() -> {
                mBleRemoteAdapter.updateData(mViewModel.QueryRemotes(mRealm, ""));
                mBleRemoteAdapter.notifyDataSetChanged();
            });

        });

        // The event is used directly as the QueryRemotes filter text.
        mParentViewModel.onFilter().observe(this, event -> {

            if (mViewModel == null || mBleRemoteAdapter == null) {
                return;
            }

            getActivity().runOnUiThread(() -> {
                mBleRemoteAdapter.updateData(mViewModel.QueryRemotes(mRealm, event));
            });

        });

        // Handle Refresh Trigger
        mParentViewModel.onRefresh().observe(this, refresh -> {
            if (refresh != null && !refresh.isHandled()) {
                refresh();
            }
        });

        // Handle On Exception
        mViewModel.onException().observe(this, error -> {
            Log.d("BleRemote", "On Exception");
            if (error == null) {
                return;
            }

            if (!error.isHandled()) {
                Throwable exception = error.getEvent();
                Log.d("BleRemote", "Event Handled: " + error.isHandled());

                Utils.showSnackbar(getActivity(), getActivity().findViewById(R.id.root), exception.getMessage(), Utils.Exception);
            }
        });

        // Handle On Authenticate
        mViewModel.onAuthenticate().observe(this, auth -> {
            if (auth == null) {
                return;
            }

            if (!auth.isHandled()) {
                Remote remote = auth.getEvent();
                if (remote != null) {
                    onAuthenticate(remote);
                }
            }
        });

        // Handle On Trigger
        mViewModel.onTrigger().observe(this, trigger -> {
            if (trigger == null) {
                return;
            }

            if (!trigger.isHandled()) {
                Remote remote = trigger.getEvent();
                if (mParentViewModel != null) {
                    if (scan != null && !scan.isDisposed()) {
                        scan.dispose();
                    }

                    RemoteController.stopDiscovery();

                    mParentViewModel.doTrigger(remote);
                }
            }
        });

        mViewModel.onScan().observe(this, trigger -> {
            if (trigger != null && !trigger.isHandled()) {
                scan();
            }
        });

        // Begin a Directed Scan.
        if (getContext() != null && mViewModel != null) {
            mViewModel.onScan(true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_remote_ble, container, false);
        ButterKnife.bind(this, mView);


        if (getActivity() != null && !getActivity().isFinishing()) {
            mBleRemoteAdapter = new RemotesAdapter(mViewModel.QueryRemotes(mRealm, ""));

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

            // Configure RecyclerView
            rvBleRemotes.setLayoutManager(layoutManager);
            rvBleRemotes.setNestedScrollingEnabled(true);
            rvBleRemotes.setAdapter(mBleRemoteAdapter);
            rvBleRemotes.setItemAnimator(null);
            // Clicks are debounced per listener. For example, a click at 10,000 ms is accepted,
            // one at 10,600 ms is ignored (600 < 1000), and one at 11,200 ms is accepted.
            // mLastClick is updated before the null and active checks, so a click on an inactive
            // remote still starts the window.
            mBleRemoteAdapter.addOnClickListener(new RemotesAdapter.RemotesOnClickListener() {

                private static final long DEBOUNCE_IN_MILLI = 1000L;
                private long mLastClick = -1;

                @Override
                public void onClick(View v, AccessContracts remote) {


                    long currentClick = new Date().getTime();
                    Log.d("RemotesClick", "Remote Button Clicked: " + remote.getCheckpointName());

                    if (mLastClick == -1 || currentClick - mLastClick >= DEBOUNCE_IN_MILLI) {
                        mLastClick = new Date().getTime();
                        if (remote != null && mViewModel != null) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }

                            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "BleRemoteButton", "Remote Ble Button: " + remote.realmGet$Barcode() + " Pressed.");

                            // Only active contracts go on to authentication; a click on an
                            // inactive one is only logged.
                            if (remote.isActive()) {

                                getActivity().runOnUiThread(() -> {

                                    try {
                                        if (mRealm != null && !mRealm.isClosed()) {
                                            // copyFromRealm returns an unmanaged copy, so the view
                                            // model can hold the contract apart from this Realm
                                            // instance. It needs an open Realm, hence the check.
                                            AccessContracts contract = mRealm.copyFromRealm(remote);
                                            Log.d("RemotesClick", "Authenticate: " + remote.getCheckpointName());
                                            mViewModel.onAuthenticate(contract, contract.getRSSI(), false);
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.getInstance().recordException(e);
                                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteTrigger", "Exception On Remote Button Click: " + e.toString());
                                    }
                                });

                            }
                        }
                    }
                }
            });
        }

        // If Bluetooth is off the user is asked to turn it on, and the answer arrives in
        // onActivityResult under REQUEST_BLUETOOTH_ENABLE.
        BluetoothManager.init(getActivity());

        if (!BluetoothManager.getInstance().isEnabled()) {
            BluetoothManager.getInstance().requestBluetoothEnable(this);
        }

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("BleRemote", "Resume");

        // Restores what dispose() may have released, before the Bluetooth state is applied.
        if (mRealm == null || mRealm.isClosed()) {
            mRealm = Realm.getDefaultInstance();
        }

        if (disposable == null || disposable.isDisposed()) {
            disposable = new CompositeDisposable();
        }

        // Re-enable Auto Trigger
        if (!AutoTriggerState.isAutoTriggerEnabled()) {
            AutoTriggerState.reset();
        }

        // Applies the current Bluetooth state once. On READY it only shows the list, while a READY
        // from the state stream below also requests a scan through reenable().
        switch (BluetoothManager.getInstance().getState()) {
            case BLUETOOTH_NOT_ENABLED:
                disable(RxBleClient.State.BLUETOOTH_NOT_ENABLED);
                break;
            case LOCATION_SERVICES_NOT_ENABLED:
                disable(RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED);
                break;
            case LOCATION_PERMISSION_NOT_GRANTED:
                disable(RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED);
                break;
            case READY:
                enable();
                break;
        }

        // If Bluetooth Listener is Available.
        if (mBluetoothState == null || mBluetoothState.isDisposed()) {
            mBluetoothState = BluetoothManager.getInstance().observeStateChanges().subscribe(state -> {
                switch (state) {
                    case BLUETOOTH_NOT_ENABLED:
                        disable(RxBleClient.State.BLUETOOTH_NOT_ENABLED);
                        break;
                    case LOCATION_SERVICES_NOT_ENABLED:
                        disable(RxBleClient.State.LOCATION_SERVICES_NOT_ENABLED);
                        break;
                    case LOCATION_PERMISSION_NOT_GRANTED:
                        disable(RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED);
                        break;
                    case READY:
                        reenable();
                        break;
                }
            });
        }
    }
    //endregion

    //regionLifecycle
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dispose RxJava Objects.
        dispose();

        // Shutdown Hide Remotes Timer.
        if (hideRemotesTimer != null) {
            hideRemotesTimer.cancel();
            hideRemotesTimer.purge();
            hideRemotesTimer = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    //endregion

    //regionActivity Results

    /**
     * Result Result for Various Requests
     * 1000        Reenable Bluetooth
     * 252         Authenticate User
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case BluetoothManager.REQUEST_BLUETOOTH_ENABLE:
                // On success this only switches the list back into view; it does not start a scan
                // itself.
                if (resultCode == Activity.RESULT_OK) {
                    enable();
                }
                break;
            case IAuthStrategy.REQUEST_CODE_AUTH_KEYGUARD:
                // The keyguard result is routed to one of the two onAuthenticated overloads:
                // success to the boolean form, anything else to the Exception form.
                if (mViewModel != null) {
                    if (resultCode == Activity.RESULT_OK) {
                        onAuthenticated(true);
                    } else {
                        onAuthenticated(new Exception("UserAuthenticationException"));
                    }
                }
                break;
        }

    }

    /**
     * On success the scan is stopped before the view model continues with the trigger. Both the
     * view model and AuthManager are told a success; a failure is told to the view model.
     */
    private void onAuthenticated(boolean isAuthenticated) {
        Log.d("BleAutoTrigger", "[Ble Remotes] Authenticated.");

        // Logic
        if (isAuthenticated) {
            // Log Successful Authentication
            LogHelper.log(AppData.getInstance().getMemberNumber(), 200, "RemoteAuthentication", "Successful Authentication.");

            // Dispose BLE Scan
            try {
                if (scan != null && !scan.isDisposed()) {
                    Log.d("BleScan", "Stopping Scan: " + System.currentTimeMillis());
                    scan.dispose();
                }
            } catch (Exception e) {

            }

            // Fire Auth Complete in Remote View Model
            mViewModel.onAuthenticated(isAuthenticated);
            AuthManager.getInstance().onAuthenticationComplete(isAuthenticated);

        } else {
            mViewModel.onAuthenticated(isAuthenticated);
            // The parent receives a failure carrying a message here, whereas
            // onAuthenticated(Exception) calls the no-argument form.
            mParentViewModel.onAuthenticationFailure(new Exception("Unable to Authenticate User"));

        }
    }

    /**
     * Logs the failure with code 500, tells the view model false and AuthManager the error, then
     * tells the parent if it exists.
     */
    private void onAuthenticated(Exception e) {
        Log.d("BleAutoTrigger", "[Ble Remotes] Unauthenticated");
        // Log Failed Authentication
        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "RemoteAuthentication", "Failed Authentication: " + e.toString());
        // Fire Auth Complete in Remote View Model
        mViewModel.onAuthenticated(false);
        AuthManager.getInstance().onAuthenticationError(e);

        // Fire Auth Failed to Main Activity
        if (mParentViewModel != null) {
            mParentViewModel.onAuthenticationFailure();
        }
    }
    //endregion

    //regionPermissions
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the first grant result is checked; for example, grantResults of [GRANTED, DENIED]
        // still calls enable().
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.d("BleRemote", "On Permission Results");
        // Reenable Bluetooth
        if (requestCode == BluetoothManager.REQUEST_LOCATION_PERMISSION
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enable();
        }
    }
    //endregion

    //regionObservables
    private void reenable() {

        // Skipped when the fragment has no context or onCreate returned before creating the view
        // model. Otherwise it requests a scan and shows the list.
        if (getContext() != null && mViewModel != null) {
            mViewModel.onScan(true);
            enable();
        }
    }

    private void disable(RxBleClient.State reason) {

        Log.d("BleRemote", "Disable Ble Remotes: " + reason);
        // Runs on the UI thread because the state stream can call it from another thread. It stops
        // discovery and nulls `scan` so a later scan() is allowed to start.
        getActivity().runOnUiThread(() -> {
            Log.d("BleScan", "Stop Scan");
            if (scan != null) {
                RemoteController.stopDiscovery();

                try {
                    scan.dispose();
                    scan = null;
                } catch (Exception e) {

                }
            }

            // Each reason sets its own message and button action. The location-services case opens
            // a dialog that leads to the system location settings.
            switch (reason) {
                case BLUETOOTH_NOT_ENABLED:
                    btnEnable.setText("Enable Bluetooth");
                    tvReason.setText("Bluetooth is Required to use Bluetooth Remotes.\n Please Enable Bluetooth.");
                    btnEnable.setOnClickListener(view -> {
                        BluetoothManager.getInstance().requestBluetoothEnable(this);
                    });
                    break;
                case LOCATION_SERVICES_NOT_ENABLED:
                    btnEnable.setText("Enable Location Services");
                    tvReason.setText("Location is Required to use Bluetooth Remotes.\n Please Enable Location.");
                    btnEnable.setOnClickListener(view -> {
                        new ActionDialog.Builder(getActivity())
                                .setTitle("Location Services")
                                .setMessage("Location Services Disabled. Please enable location services")
                                .setPrimaryAction(new ActionDialogButton("Enable Services", (bottomSheet, view1) -> {
                                    Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    getContext().startActivity(viewIntent);
                                    bottomSheet.dismiss();
                                }))
                                .setDrawable(R.drawable.ic_location)
                                .setSecondaryAction(new ActionDialogButton("Decline", (bottomSheet, view1) -> {
                                    bottomSheet.dismiss();
                                }))
                                .create()
                                .show();
                    });
                    break;
                case LOCATION_PERMISSION_NOT_GRANTED:
                    btnEnable.setText("Enable Location Permissions");
                    tvReason.setText("Location is Required to use Bluetooth Remotes\n even when the app is closed.\n Please Enable Background Location Permissions.");
                    btnEnable.setOnClickListener(view -> {
                        BluetoothManager.getInstance().requestLocationPermission(this);
                    });
                    break;
            }

            // Whatever the reason, the list is hidden and the disabled panel shown.
            rvBleRemotes.setVisibility(View.GONE);
            lDisabled.setVisibility(View.VISIBLE);
        });
    }

    private void enable() {
        Log.d("BleRemote", "Bluetooth Ready");
        getActivity().runOnUiThread(() -> {
            // The views are bound only after onCreateView, so an early state callback just logs
            // and skips the visibility change.
            if (rvBleRemotes != null) {
                rvBleRemotes.setVisibility(View.VISIBLE);
                lDisabled.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Auto-trigger is turned off before authenticating, so no new auto trigger starts meanwhile;
     * onResume turns it back on. The passcode-mandatory setting is only logged: the branch below
     * depends only on remote.isAuthenticationRequired().
     */
    private void onAuthenticate(Remote remote) {
        try {
            // Perform Regular Auth
            Log.d("BleRemote", "Passcode Required: " + (AppData.getInstance().getRemoteScanPasscodeMandatory() || remote.isAuthenticationRequired()));
            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "RemoteAuthentication", "Remote: " + remote.getRemoteTypeIdentifier() + " Preforming Authentication: Passcode Required - " + AppData.getInstance().getRemoteScanPasscodeMandatory() + " Remote Authentication Required: " + remote.isAuthenticationRequired());

            // Disable Auto Trigger
            AutoTriggerState.disableAutoTrigger();

            // Check SDK for Auth.
            if (remote.isAuthenticationRequired()) {

                //  Authenticate User.
                AuthHelper.launchAuthenticationProcess(this, new AuthHelper.AuthenticationCallbacks() {
                    @Override
                    public void onAuthenticationComplete(boolean isAuthenticated) {
                        BleRemoteFragment.this.onAuthenticated(isAuthenticated);
                    }

                    @Override
                    public void onAuthenticationError(Exception exception) {
                        BleRemoteFragment.this.onAuthenticated(exception);
                    }
                });
            } else {
                onAuthenticated(true);
            }


        } catch (Exception e) {
            // Any exception during this step is reported to the parent and aborts the view model's
            // pending trigger, but only when the parent view model exists.
            if (mParentViewModel != null) {
                mParentViewModel.onException(new Exception("Unable to Authenticate User"));

                mViewModel.abort();
            }

        }
    }
    //endregion
}
