/*
 * Screen for checking the ExID licence and SADL barcode decoding. onCreate wires the buttons,
 * shows the current licence state and, if the device has a hardware scanner, registers this
 * activity as its barcode listener. Licence results arrive through setExIdStatus, which posts UI
 * changes to the main thread. A scanned barcode travels from onBarcodeEvent through barcodeHandler
 * into BarcodeProcessGeneric, which decodes it, shows the name and ID, rebuilds the scanner and
 * starts the next scan, so scanning repeats until decoding is unavailable. The fields sadl,
 * hwScanner and _exIdLicense are shared by all these paths.
 */
package com.galvanix.openitemsdk.helpers.exid;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.MemoryHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.sadl.EXIDSADLCard;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;

import za.co.dorretix.exidlicense.ExIdLicense;
import za.co.dorretix.exidlicense.SADLCardInfo;

public class TestExIDActivity extends AppCompatActivity implements ScannerEventListener.BarcodeScannedListener {

    protected String TAG;
    protected Activity _activity = this;
    Button btnExid, btnExIDScan, btnBack, btnScanTest;
    /**
     * Stays null when there is no hardware scanner. It is set back to null whenever the shared
     * scan instance is reset.
     */
    ScannerBase hwScanner = null;
    /**
     * Created lazily by the first test scan or barcode. After that it is reused, and it stays null
     * if getInstance throws.
     */
    SADLHelper sadl = null;
    TextView tvExID, tvScanID, tvScanName;
    /**
     * Last licence handed to setExIdStatus. onCreate reuses it instead of asking the ExIdLicense
     * singleton again.
     */
    private ExIdLicense _exIdLicense;
    /**
     * Counts every call to BarcodeProcessGeneric, including calls that fail to decode. It is never
     * reset, so the number shown keeps growing for the life of the activity.
     */
    long scanCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        TAG = TestExIDActivity.class.getSimpleName();

        // Each step is wrapped separately, so a failed layout inflation still lets super.onCreate
        // run. The user sees an alert instead of a crash.
        try {
            setContentView(R.layout.activity_test_exid);
        } catch (Exception ex) {
            android.util.Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }

        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            android.util.Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }


        tvExID = findViewById(R.id.tv_exid);
        tvScanID = findViewById(R.id.tv_scan_id);
        tvScanName = findViewById(R.id.tv_scan_name);
        btnExid = findViewById(R.id.button_exid);
        btnExIDScan = findViewById(R.id.button_exid_test);
        btnScanTest = findViewById(R.id.button_scan_test);

        btnBack = findViewById(R.id.button_back);
        if (btnBack != null) {
            btnBack.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        // Before leaving, the shared scan instance is reset and the reference
                        // dropped, so the next screen does not receive this activity's scanner.
                        if (ScanHelper.isHardwareScanner())
                            if (hwScanner != null) {
                                ScanHelper.resetScanInstance();
                                hwScanner = null;
                            }
                        onBackPressed();
                    }
                }
            );
        }

        try {
            btnExIDScan.setOnClickListener(view -> {
                // Taps are ignored while the button is hidden. setExidSuccess makes it visible
                // only once the licence is confirmed.
                if (btnExIDScan.getVisibility() != View.VISIBLE) {
                    return;
                }

                tvScanID.setVisibility(View.VISIBLE);
                tvScanName.setVisibility(View.VISIBLE);

                if (sadl == null) {
                    try {
                        // The callback passes any licence the helper reports to setExIdStatus, so
                        // the status text follows later licence changes.
                        sadl = SADLHelper.getInstance(OpenItemSDK.getMainActivity(), license -> setExIdStatus(license));
                    } catch (Exception ex) {
                        Crashlytics.getInstance().log(Log.ERROR, "ScanHelper", "SADLHelper.decodeOSODLOffline error: " + ex.getMessage());
                        Crashlytics.getInstance().recordException(ex);
                        DialogHelper.showLongToast(this._activity, "SADLHelper.decodeOSODLOffline error: " + ex.getMessage());
                    }
                }

                if (sadl != null && sadl.isActive())    {
                    // This decodes sample barcode bytes supplied by ExIdLicense instead of a real
                    // scan, so decoding can be checked without scanner hardware.
                    byte[] bytes = ExIdLicense.getInstance().testSadlBarcodeBytes();
                    EXIDSADLCard exidSadlCard = (EXIDSADLCard) sadl.decodeBarcode(bytes);
                    // A missing card object, or a decode that returns no card info, both end up on
                    // the "is null" branch below.
                    SADLCardInfo sc = exidSadlCard == null ? null : exidSadlCard.getExidCard();
                    if (sc == null)    {
                        tvScanName.setText("SADLCardInfo is null");
                        tvScanID.setText(String.format("SADLCardInfo is null"));
                    }
                    else    {
                        tvScanName.setText("Name: " + sc.Initials() + " " + sc.LastName());
                        tvScanID.setText(String.format("ID: %s", sc.IDNo()));
                    }
                } else {
                    DialogHelper.showLongToast(this._activity, "EXID is not Active");
                }
            });

            // The acquire button works only when the offline ExID setting is on. Otherwise it is
            // relabelled and disabled, so a licence cannot be requested from here.
            if (OpenItemData.getInstance().getMobileAppOfflineExID())   {
                btnExid.setOnClickListener(
                        new View.OnClickListener() {
                            public void onClick(View v) {
                                if (btnExid.getVisibility() != View.VISIBLE) {
                                    return;
                                }
                                sadlLicenseAcquire();
                            }
                    }
                );
            } else {
                btnExid.setText("MobileAppOfflineExID disabled");
                btnExid.setEnabled(false);
            }

            // Chooses the initial status: an inactive helper shows the unsuccessful state. If the
            // helper is active, the cached licence is used, or the singleton when nothing is
            // cached yet.
            if (!SADLHelper.getInstance(_activity, license -> setExIdStatus(license)).isActive())    {
                setExidUnsuccessful();
            }
            else if (_exIdLicense == null) {
                setExIdStatus(ExIdLicense.getInstance());
            } else {
                setExIdStatus(_exIdLicense);
            }

            // The beep resources must be set before the scanner is built, so success and failure
            // scans play these sounds.
            if (ScanHelper.isHardwareScanner()) {
                ScanHelper.BeepResource = R.raw.scanner_beep;
                ScanHelper.BeepFailedResource = R.raw.serror;
                initHardwareScanner();
            }

            btnScanTest.setOnClickListener(vScanTest -> {
                try {
                    // Only a hardware scanner can start a scan from this button. Devices without
                    // one get an alert instead.
                    if (ScanHelper.isHardwareScanner())
                        hwScanner.scanBarcode();
                    else
                        DialogHelper.showAlertDialog(_activity, "Not isHardwareScanner()");

                } catch (Exception ex) {
                    ExceptionHelper.handleException(_activity, ex);
                }
            });
        } catch (Exception  ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper error: " + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Resets the shared scan instance and builds a fresh one, registering this activity as
     * listener again. BarcodeProcessGeneric calls it after every decoded barcode, before starting
     * the next scan.
     */
    protected void reinitHardwareScanner()  {
        if (ScanHelper.isHardwareScanner())
            if (hwScanner != null) {
                ScanHelper.resetScanInstance();
                hwScanner = null;
            }

        initHardwareScanner();
    }

    /**
     * Initialize a hardware scanner if enabled.
     */
    private void initHardwareScanner() {
        if (ScanHelper.isHardwareScanner()) {
            ScanHelper.BeepResource = R.raw.scanner_beep;
            ScanHelper.BeepFailedResource = R.raw.serror;

            // An existing scanner is kept. A new one is requested only when the reference is null,
            // for example after a reset.
            if (hwScanner == null)
                hwScanner = ScanHelper.getHardwareScanner(this, _activity,
                        _activity, true, ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE, null, false);

            // The listener is set only when a scanner was actually returned. Without it,
            // onBarcodeEvent is never called.
            if (hwScanner != null)  {
                hwScanner.setBarcodeScannedListener(this);
            }
        }
    }

    /**
     * Set the ExID result to show unsuccessful.
     *
     * @return void
     */
    private void setExidUnsuccessful() {
        // Posted to the UI thread because licence callbacks may run elsewhere. Showing the acquire
        // button gives the user a way to fetch a licence.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvExID.setText("ExID not setup");
                tvExID.setTextColor(Color.RED);
                btnExid.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sets the Exid Status.
     * */
    private void setExIdStatus(ExIdLicense license) {

        // A null licence falls back to the ExIdLicense singleton. Only a non-null, authenticated
        // licence reaches the success view; every other case shows the unsuccessful state.
        if (license == null) {
            _exIdLicense = ExIdLicense.getInstance();
        } else {
            _exIdLicense = license;
        }

        if (_exIdLicense == null) {
            setExidUnsuccessful();
        } else if (_exIdLicense.IsAuthenticated()) {
            setExidSuccess(_exIdLicense.Version(), _exIdLicense.LicenseExpiry());
        } else {
            setExidUnsuccessful();
        }
    }


    /*
     * The method updates the UI with the ExId success message.
     * @param versionString is the ExId sdks version
     * @param expiryString is the date at which the licence expires.
     * @return void
     * */
    private void setExidSuccess(String versionString, String expiryString) {

        _activity.runOnUiThread(() -> {

            try {

                // An empty or null expiry is shown as "None". For example, version "2.1" with
                // expiry "" gives "ExID active\n SDK Version: 2.1\nExpiry:None".
                String message = "ExID active\n"
                        + " SDK Version: " + versionString
                        + "\nExpiry:" + ((StringHelper.isNullOrEmpty(expiryString)) ? "None" : expiryString);

                // The acquire button is hidden once active, and both scan buttons are revealed.
                // Their click handlers check this visibility before doing anything.
                btnExid.setVisibility(View.GONE);

                tvExID.setText(message);
                tvExID.setTextColor(getResources().getColor(R.color.success));

                btnExIDScan.setVisibility(View.VISIBLE);
                btnScanTest.setVisibility(View.VISIBLE);

            } catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "SADLHelper error: " + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);
            }
        });
    }

    /**
     * The method opens a popup prompting user to enter password to acquire ExId Licence. If correct password entered,
     * the SADLHelper is instantiated and the ExId licence is acquired.
     *
     * @return void
     */
    private void sadlLicenseAcquire() {
        final Activity activity = this._activity;

        final EditText et = new EditText(activity);

        // The null callback means this helper reports no licence changes. Only the
        // ForceLicenseAcquire callback below updates the screen.
        SADLHelper sadlHelper = SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);

        if (sadlHelper == null)
        {
            DialogHelper.showAlertDialog(activity, "Could not get ExId Instance: MobileAppOfflineExID: " + OpenItemData.getInstance().getMobileAppOfflineExID());
            return;
        }

        if (sadlHelper.isActive()) {
            // When already active, no password is asked. The success view is shown with fixed text
            // in place of a version and expiry.
            setExidSuccess("Acquire But Active", "Acquire But Active");
        } else {
            new AlertDialog.Builder(activity)
                    .setTitle("Enter Password")
                    .setMessage("Please enter the password required to download a License.")
                    .setView(et)
                    .setPositiveButton("OK", (dialog, whichButton) -> {
                        String password = et.getText().toString();

                        // An empty entry, or one that does not match the expected text (compared
                        // ignoring case), closes the dialog without doing anything.
                        if (!password.isEmpty()){
                            if ("PASSWORD_PLACEHOLDER".equalsIgnoreCase(password)) {
                                SADLHelper.getInstance(activity, null).ForceLicenseAcquire(license -> {
                                    // Only an authenticated licence changes the screen. A failed
                                    // acquisition leaves the current status as it is.
                                    if (license.IsAuthenticated()) {
                                        setExidSuccess(license.Version(), license.LicenseExpiry());
                                    }
                                });
                            }
                        }
                    })
                    .setNegativeButton("Cancel", (dialog, whichButton) -> {
                        // Canceled.
                    })
                    .show();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity,
     * normally the main thread. Scanner events posted here can therefore update views.
     */
    protected Handler barcodeHandler = new Handler() {
        @Override
        public void handleMessage(Message barcodeMessage) {
            super.handleMessage(barcodeMessage);
            final Bundle barcodeData = barcodeMessage.getData();

            if (barcodeData == null) {
                return;
            }
            // The keys "RAW" and "STR" must match the ones onBarcodeEvent puts in the bundle, or
            // both values arrive as null.
            byte[] barcodeBytes = barcodeData.getByteArray("RAW");
            String barcodeString = barcodeData.getString("STR");

            BarcodeProcessGeneric(barcodeBytes, barcodeString);
        }
    };

    protected void BarcodeProcessGeneric(byte[] bytes, String barcodeString)
    {
        try {
            // The counter is incremented before decoding, so a failed or unreadable scan still
            // advances the count.
            scanCounter++;

            tvScanID.setVisibility(View.VISIBLE);
            tvScanName.setVisibility(View.VISIBLE);

            if (sadl == null) {
                try {
                    sadl = SADLHelper.getInstance(OpenItemSDK.getMainActivity(), license -> setExIdStatus(license));
                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, "ScanHelper", "SADLHelper.decodeOSODLOffline error: " + ex.getMessage());
                    Crashlytics.getInstance().recordException(ex);
                    DialogHelper.showLongToast(this._activity, "SADLHelper.decodeOSODLOffline error: " + ex.getMessage());
                }
            }

            // The decoding and display steps mirror the test button, except that the bytes come
            // from the real scan and the scan count and memory usage are added to the text.
            if (sadl != null && sadl.isActive())    {
                SADLCardInfo sc;
                EXIDSADLCard exidSadlCard = (EXIDSADLCard) sadl.decodeBarcode(bytes);
                sc = exidSadlCard == null ? null : exidSadlCard.getExidCard();

                if (sc == null) {
                    tvScanName.setText("SADLCardInfo is null");
                    tvScanID.setText(String.format("SADLCardInfo is null"));
                }
                else    {
                    tvScanName.setText("Name: " + sc.Initials() + " " + sc.LastName() + "\n" +
                        "Scan Count: " + scanCounter);
                    tvScanID.setText(String.format("ID: %s", sc.IDNo()) + MemoryHelper.getMemoryUsageString());
                }
            } else {
                DialogHelper.showLongToast(this._activity, "EXID is not Active");
                // Returning here skips the re-arm below, so continuous scanning stops while ExID
                // is inactive.
                return;
            }

            DialogHelper.showShortToast(_activity, tvScanName.getText().toString());

            // The scanner is rebuilt and a new scan is triggered after each processed barcode.
            // This is what keeps the scan, decode and rescan loop going.
            if (hwScanner != null) {
                reinitHardwareScanner();
                hwScanner.scanBarcode();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(_activity, ex);
        }
    }

    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs e) {
           // Copies the raw bytes and decoded text into a Message so the work moves onto the
           // handler's thread instead of running on the scanner's callback thread.
           Bundle nBundleBarcode = new Bundle();

            nBundleBarcode.putByteArray("RAW", e.BarcodeRaw);
            nBundleBarcode.putString("STR", e.BarcodeData);
            Message msgScanTest = new Message();
            msgScanTest.setData(nBundleBarcode);
            barcodeHandler.sendMessage(msgScanTest);
    }
}
