/*
 * Shows a list of three scan options and turns a tap into an action chosen by comparing the tapped
 * label with string resources: a dialog for a typed registration, a PDF417 barcode scanner
 * activity, or a photo capture. The typed and barcode paths both end in startScanResultActivity,
 * while the scanner and the camera report back through onActivityResult, matched by request code.
 * The wake lock wl is shared between startScanner, which acquires it, and onActivityResult, which
 * releases it. On each start the fragment also asks for a location and stores it on the
 * application.
 */
package com.galvanix.accesscontrol.modules.scan;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.microblink.activity.Pdf417ScanActivity;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.location.LocationResult;
import com.galvanix.openitemsdk.scan.ScanAdapter;
import com.galvanix.openitemsdk.scan.ScanResultActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ScanFragment extends androidx.fragment.app.Fragment {
    /**
     * Request code sent by startScanner and checked in onActivityResult; the photo path uses 6442
     * the same way.
     */
    public static final int REQUEST_CODE_SCAN_VEHICLE = 9001;
    private static final String TAG = "Scan";
    /**
     * Cached in onCreateView and then used as the context for dialogs, intents, the gesture
     * detector and system services.
     */
    FragmentActivity _activity;
    private View _view;
    /**
     * The same instance starts the photo capture and later supplies the captured image's Uri in
     * onActivityResult, so it must not be replaced between the two.
     */
    private PhotoHelper photoHelper;
    private ArrayList<String> mScanners;
    private RecyclerView mScannerRecycler;
    private RecyclerView.LayoutManager mLayoutManager;

    private ScanAdapter mAdapter;
    private ProgressBar loading;
    /**
     * Acquired in startScanner without a timeout, so it stays held until onActivityResult releases
     * it.
     */
    PowerManager.WakeLock wl;

    public com.galvanix.openitemsdk.controls.SwipeRefreshLayout swipeContainer;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container == null) {
            // No parent
            _view = super.onCreateView(inflater, container, savedInstanceState);
        } else {
            // We're running in a container of some kind
            _view = (LinearLayout) inflater.inflate(R.layout.scan, container, false);
        }

        _activity = getActivity();

        photoHelper = new PhotoHelper(_activity, ScanFragment.this);

        try {
            // Keeps the screen on while this view is shown; a failure is only recorded and view
            // setup continues.
            _view.setKeepScreenOn(true);
        } catch (Exception e) {
            com.galvanix.openitemsdk.utils.Crashlytics.getInstance().recordException(e);
        }

        AccessControlApplication app = (AccessControlApplication) _activity.getApplication();

        // Register the location manager if not set yet
        if (AppData.getInstance().getLocationManager() == null)
            AppData.getInstance().setLocationManager((LocationManager) ((Context) getActivity()).getSystemService(Context.LOCATION_SERVICE));

        loading = _view.findViewById(R.id.progress_loading);

        mScannerRecycler = _view.findViewById(R.id.recycler);
        // Adapter changes cannot change the RecyclerView's own size, which lets it skip requesting
        // a full layout for them.
        mScannerRecycler.setHasFixedSize(true);

        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(_activity);
        mScannerRecycler.setLayoutManager(mLayoutManager);

        swipeContainer = _view.findViewById(R.id.swipe_refresh_container);

        swipeContainer.setColorSchemeColors(
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.lightblue),
                getResources().getColor(R.color.white),
                getResources().getColor(R.color.lightblue));

        swipeContainer.setOnRefreshListener(new androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Nothing to reload, stop the refresh indicator right away
                swipeContainer.setRefreshing(false);
            }
        });

        // Disables swipe refresh layout when the recycler view has not reached the top
        mScannerRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) checks the upward direction: at the top it is false and
                // refresh is enabled, and one pixel lower it is true and refresh is disabled, so a
                // downward drag scrolls the list instead.
                swipeContainer.setEnabled(!(recyclerView.canScrollVertically(-1)));
            }
        });

        // These three labels make up the whole menu; the tap handler maps a row back to its action
        // by label text, not by position.
        mScanners = new ArrayList<>();
        mScanners.add(getString(R.string.scan_vehicle_drivers_license));
        mScanners.add(getString(R.string.enter_vehicle_registration));
        mScanners.add(getString(R.string.take_photo));

        mAdapter = new ScanAdapter(mScanners);

        mScannerRecycler.setAdapter(mAdapter);

        mScannerRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Used only as a tap filter: onSingleTapUp returns true, so onTouchEvent reports true
            // on the finger-up of a single tap.
            GestureDetector mGestureDetector = new GestureDetector(_activity,
                    new GestureDetector.SimpleOnGestureListener() {

                        @Override
                        public void onLongPress(MotionEvent e) {
                            // Find the item view that was long pressed
                            View childView = mScannerRecycler.findChildViewUnder(e.getX(), e.getY());
                            // Get the position in our RecyclerView
                            int adapterPosition = mScannerRecycler.getChildAdapterPosition(childView);
                            // Make sure we have found a view
                            if (childView != null) {
                                // Long presses only log the row position and trigger no action.
                                com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.DEBUG, TAG, "Long press at position: " + String.valueOf(adapterPosition));
                            }
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent motionEvent) {
                            return true;
                        }
                    });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
                // Returns false and lets the RecyclerView handle the event normally unless the
                // event lands on a row and completes a single tap, so touch-downs, moves and long
                // presses pass through.
                boolean result = false;

                // Find the item view that was touched
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Get the position in our RecyclerView
                int adapterPosition = recyclerView.getChildAdapterPosition(childView);

                // Make sure we have found a view
                if (childView != null && mGestureDetector.onTouchEvent(e)) {
                    result = true;
                } else {
                    return result;
                }

                com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.DEBUG, TAG, "Single tap at position: " + String.valueOf(adapterPosition));

                try {
                    // The label is read from the adapter's list at the tapped position; an index
                    // error or any failure in the branches below is logged, and the tap is still
                    // consumed.
                    String scanner = mAdapter.scanners.get(adapterPosition);

                    com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.DEBUG, TAG, "Opening scanner: " + scanner);

                    // The label texts pick the action, so they must stay distinct: the
                    // scan_vehicle_drivers_license text asks for a typed registration (the entry
                    // dialog) and the enter_vehicle_registration text names the licence scan.
                    if (scanner.equalsIgnoreCase(getString(R.string.scan_vehicle_drivers_license))) {
                        // The dialog returns its text through the positive button; cancelling
                        // starts nothing.
                        AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                        builder.setTitle(getString(R.string.enter_vehicel_registration));

// Set up the input
                        final EditText input = new EditText(_activity);
// Specify the type of input expected; plain text
                        input.setInputType(InputType.TYPE_CLASS_TEXT);
                        builder.setView(input);

// Set up the buttons
                        builder.setPositiveButton(getString(R.string.ok_string), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String vehicleReg = input.getText().toString();

                                // Blank input is ignored and the dialog just closes; other text is
                                // sent as the registration, with an empty barcode and no raw
                                // bytes.
                                if (!vehicleReg.isEmpty()) {
                                    startScanResultActivity(vehicleReg, "", null);
                                }
                            }
                        });
                        builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                        builder.show();
                    } else if (scanner.equalsIgnoreCase(getString(R.string.enter_vehicle_registration))) {
                        startScanner();
                    } else if (scanner.equalsIgnoreCase(getString(R.string.take_photo))) {
                        String photoFile = new SimpleDateFormat("yyyyMMdd_HH_mm_ss").format(new Date()) + ".jpg";
                        // 6442 is the request code that onActivityResult checks for this capture;
                        // there the photo is compressed, Base64-encoded and logged.
                        photoHelper.takePhoto(photoFile, 6442);
                    }
                } catch (Exception ex) {
                    Log.e("Scan", "Error opening scanner.", ex);
                }

                return true;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean b) {
            }
        });

        return _view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged and stored as a custom crash key on each resume, so crash reports name this
        // screen as the current tab.
        String CLASS_NAME = "ScanFragment";
        com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + CLASS_NAME);
        com.galvanix.openitemsdk.utils.Crashlytics.getInstance().setCustomKey("CurrentSelectedTab", CLASS_NAME);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new location request is made on every start; each delivered location replaces the one
        // stored on the application and is logged with its accuracy.
        new LocationResult().getLocation(new LocationResult.LocationResultDelegate() {
            @Override
            public void gotLocation(Location location) {
                // Set location for application
                AccessControlApplication.setLocation(location);
                com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.DEBUG, TAG, "Received location update > lat: " + location.getLatitude() + " lon:" + location.getLongitude() + " accuracy: " + location.getAccuracy());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // Runs for every result, whatever the request code, so the lock is released as soon as
            // any result comes back; the isHeld check skips a lock that was never acquired or is
            // already released, and any failure is only logged.
            if (wl != null && wl.isHeld())
                wl.release();
        } catch (Exception e) {
            Log.e(TAG, "Error releasing Wakelock", e);
        }

        if (requestCode == REQUEST_CODE_SCAN_VEHICLE) {
            // A cancelled or empty scan does nothing more.
            if (resultCode == Activity.RESULT_OK && data != null) {
                data.getExtras();
                RecognitionResults results = data.getParcelableExtra("EXTRAS_RECOGNITION_RESULTS");
                BaseRecognitionResult[] dataArray = results.getRecognitionResults();

                // Each PDF417 result starts its own ScanResultActivity, so two codes in one scan
                // open two screens; results of other types are skipped.
                for (BaseRecognitionResult baseResult : dataArray) {

                    if (baseResult instanceof Pdf417ScanResult) {
                        Pdf417ScanResult result = (Pdf417ScanResult) baseResult;
                        String barcode = result.getStringData();
                        result.isUncertain();
                        byte[] barcodeRawBytes = result.getRawData().getAllData();

                        com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.DEBUG, TAG, "Vehicle Scan results: " + barcode);

                        // The reverse of the typed path: an empty registration, plus the decoded
                        // text and the raw bytes of the code.
                        startScanResultActivity("", barcode, barcodeRawBytes);
                    }
                }

            }
        }

        if (requestCode == 6442 && resultCode == Activity.RESULT_OK) {
            // The Uri comes from the same photoHelper that started the capture; notifying the
            // content resolver tells observers of that Uri that its content has changed.
            final Uri uri = photoHelper.getImageUri();

            _activity.getContentResolver().notifyChange(uri, null);
            com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + uri.getPath());

            photoHelper.compressImageFromFile(uri, 250, 250, 80, new PhotoHelper.CompressImageListener() {
                @Override
                public void onCompressed(final Uri uri, final File file) throws Exception {
                    AccessControlApplication.getAppContext().getContentResolver().notifyChange(uri, null);
                    // Base64.DEFAULT output includes line breaks, and the string is only logged
                    // here. The file is read into the string before the task given "photos" is
                    // started, so the encoding does not depend on that task.
                    String encodedImage = Base64.encodeToString(PhotoHelper.readFileToBytes(file), Base64.DEFAULT);
                    new OpenItemSDK.DeleteFilesTask().execute("photos");
                    com.galvanix.openitemsdk.utils.Crashlytics.getInstance().log(Log.DEBUG, TAG, "Encoded image: " + encodedImage);
                }
            });
        }

    }

    /**
     * Builds the recognizer configuration for startScanner, holding one PDF417 recognizer and no
     * others, which matches onActivityResult handling only Pdf417ScanResult entries.
     */
    private RecognizerSettings[] setupSettingsArray() {
        Pdf417RecognizerSettings sett = new Pdf417RecognizerSettings();
        // set whether the scanner should be looking just for regular PDF417 codes, inverse codes (white on black), or both
        sett.setInverseScanning(false);
        // set whether the engine should extract data in cases when the scanning conditions are far from ideal
        sett.setUncertainScanning(true);
        // set whether the scanner should still try to recognize the code if parts of quiet zone (white zone around code)
        // are missing
        sett.setNullQuietZoneAllowed(true);
        return new RecognizerSettings[]{sett};
    }

    /**
     * Each caller fills one of the registration and the barcode and passes an empty string for the
     * other; the raw bytes are null on the typed path.
     */
    private void startScanResultActivity(String regNo, String barcode, byte[] barcodeBytesRaw) {
        Intent intent1 = new Intent(_activity, ScanResultActivity.class);
        intent1.putExtra("SCAN_RESULT_EXTRA_REGNO", regNo);
        intent1.putExtra("SCAN_RESULT_EXTRA_BARCODE", barcode);
        intent1.putExtra("SCAN_RESULT_EXTRA_BARCODE_RAW", barcodeBytesRaw);

        startActivityForResult(intent1, OpenItemData.INTENT_SCAN_RESULT_ACTIVITY);
    }

    private void startScanner() {
        Intent intent = new Intent(_activity, Pdf417ScanActivity.class);
        // The scanner's licence key comes from AppData, and the scanner is set to show no dialog
        // after a scan.
        intent.putExtra("EXTRAS_LICENSE_KEY", com.galvanix.accesscontrol.config.AppData.getInstance().getPDF417APIKey());
        RecognitionSettings settings = new RecognitionSettings();
        settings.setRecognizerSettingsArray(setupSettingsArray());
        intent.putExtra("EXTRAS_RECOGNITION_SETTINGS", settings);
        intent.putExtra("EXTRAS_SHOW_DIALOG_AFTER_SCAN", false);
        PowerManager pm = (PowerManager) _activity.getSystemService(Context.POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, possibly dimmed, while the scanner runs; it is
        // acquired before the activity starts and released in onActivityResult, and each call
        // replaces wl with a new lock.
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "scanner");
        wl.acquire();
        startActivityForResult(intent, REQUEST_CODE_SCAN_VEHICLE);
    }

}
