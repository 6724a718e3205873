/*
 * Screen that shows the Rosetta license state, lets the user activate it, and test-decodes
 * barcodes. onCreate binds the views and wires the verify and hardware-scan buttons. When
 * BuildHelper reports Garbezo ID support, it initialises Rosetta with the client config key and
 * device identifier and shows the state Rosetta reports through _setState; otherwise it shows
 * NOT_SUPPORTED. _setState switches containers, indicator text and colours, and in INACTIVE wires
 * the activate button to an asynchronous activation that re-reads the state when it completes.
 * Hardware scans reach onBarcodeEvent, are packed into a Message for barcodeHandler, and end in
 * BarcodeProcessGeneric, which decodes the bytes and fills the license card.
 */
package com.galvanix.openitemsdk.helpers.wyobiid.id;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.snackbar.Snackbar;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo;
import com.garbezo.rosetta.lib.exceptions.InitializationException;
import com.garbezo.rosetta.lib.license.LicenseManager;
import com.garbezo.rosetta.lib.utils.DataConverter;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.text.SimpleDateFormat;

/**
 * Implements the barcode listener so that the hardware scanner created in initHardwareScanner can
 * call back into onBarcodeEvent.
 */
public class LicenseActivity extends AppCompatActivity implements ScannerEventListener.BarcodeScannedListener {

    /*
     * Object for storing License
     */
    LicenseManager mLicenseManager;

    /*
     * Indicator Controls
     */
    TextView tvActiveIndicator;

    /*
     * Container Controls
     */
    ProgressDialog mDownloadFile;
    ConstraintLayout lEnabledContainer;
    LinearLayout lDisabledContainer;

    /*
     * Disabled controls & Actions
     */
    TextView tvDisabledDetails;
    Button btnActivate;
    Button btnVerify;

    /*
     * Enabled controls & Actions
     */
    LinearLayout lLicenseInactive;
    LinearLayout lLicenseActive;
    CardView lLicense;

    /*
     * Hardware Controls
     */
    ImageButton btnScan;
    ImageView ivBorder;

    /*
     * Constants
     */
    private static final int Exception = 1;
    /**
     * Success and Exception are the snackbarType codes read by showSnackbar's switch: 2 gives a
     * green bar, 1 a red bar, and any other value keeps the default background.
     */
    private static final int Success = 2;
    private static final String TAG = "LicenseActivity";
    /**
     * Hex text that the verify button converts to bytes and passes to Rosetta.decode; if that
     * decode returns without an exception, verification counts as successful.
     */
    public static final String TESTDLLicense = "019B09450000322E33703E4A61A9BF536939E2FA99257554830CBA3CD9CC9B17E7E20DB0B458574A627264C143F7CD084761689DA1493492397C0F28463733665373065ADDEB3A1E7E25A5AEDDD4FE7A03C085B3777C4E0B2F67A68A18312DD9F539ED90C145BE312BBFE9F971894CBB107FC89844AF1586A2AA995AD1AC49B284256F87CB68174DD78841699A9B5DF4B78F59C4EE7A454296C942FDD741D421BF27EB9D2E37943CA6B3E86EF9F770EB6ABD91F510BADF648F03E9EC44AAA99877346BAF78918F9CF9A82D7A2744EB4396EDA8761490E904F4053217F7534BC5ABCDEC6F0B242CEF4FA1843861215754878BC3E9453719E7285566C7C21604456BD0EC00924D3039A78233E01D0C58D5F77BA0D9D4DB98D78E0F4B73EA9E2781D32C6B297032E9C31731A6E21F550BA4C467B311D13B5B32F9E23876E3C2CA3AFB289C826BDB64BD9DE4E730A1A367EDE28C16B87D498E1E1F9C59DBF166EC968E73554A1666BA92E128CA4FAFE72531067F0380E818F59323E58E6731EBD1021586F3F781127FF5A44E72AE70E1395501B4D085E938A3CA745C73ADAFDE2A27675F0E4A5C4078BA2D08B2A51F7EE08C07DEE69BE6FB1E0332C33E3D112748CBDDD278EB465956AAD37F9D486982125963DE343F8BE98BBD1C7BC40080ED11931B56B4CB821B7FFA3D4E40BD3DD84C6B541A6A7660ED159FB7E4FD62E3F881C7AF626E33346A161F16EC9AE1B751485F449C701AB5CFB7B0864AF3868C60C1C413DFED174577E646E0417743C2549E56CC2E493E113B6220E74A916BCA9721391EFCD91795D855770754A42EAC18DE76CCCEE3C965609F27BCA2F2230B50E3603A54E38A7C9BDDA05CA75B420949DA5EAE4F34F54BCFC9AD6D2C8EE58412B05991134B2A5FB3622FBACC5E287330738B9D9F185FBB566B4E4A36F388A91EFA6200C799044C08C806902AF95F5487F6FADD6576B06B3E08531D02D4CD67CB81611D84B468612A35B39E483C8BC548A47B";
    /*
     * OpenItem Scanner Controls
     */
    ScannerBase hwScanner = null;
    /**
     * Tracks the activation subscription that the INACTIVE branch of _setState adds.
     */
    private CompositeDisposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbezo_license);
        // Created before any _setState call further down, because the INACTIVE branch installs a
        // click handler that adds to this container.
        disposable = new CompositeDisposable();

        // An exception anywhere in setup is only logged, so a failure part way leaves the later
        // listeners and state rendering unapplied and the layout in its default state.
        try{
        /*
         * Indicator Views
         */
        tvActiveIndicator = findViewById(R.id.tvActiveIndicator);

        /*
         * Container Views
         */
        lEnabledContainer = findViewById(R.id.lEnabledContainer);
        lDisabledContainer = findViewById(R.id.lDisabledContainer);

        /*
         * Disabled Views
         */
        tvDisabledDetails = findViewById(R.id.tvDisabledDetails);
        btnActivate = findViewById(R.id.btnActivateLicense);
        btnVerify = findViewById(R.id.btnVerify);

        /*
         * Enabled Views
         */
        lLicenseInactive = findViewById(R.id.lLicenseInactive);
        lLicenseActive = findViewById(R.id.lLicenseActive);
        lLicense = findViewById(R.id.lLicense);

        /*
         * Hardware Views
         */
        btnScan = findViewById(R.id.btnHardwareScan);
        ivBorder = findViewById(R.id.ivBorder);

        // Does nothing until a hardware scanner has been created, which only happens when Garbezo ID
        // is supported and the device has one.
        btnScan.setOnClickListener(view -> {
            if (hwScanner != null) {
                Log.d(TAG, "Attempting to Scan via Hardware");
                hwScanner.scanBarcode();
            }
        });

        btnVerify.setOnClickListener(view -> {
            try{
                byte[] hexBytes1 = DataConverter.hexStringToByteArray(TESTDLLicense);
                // blockingGet waits for the decode to finish before the snackbar and state change,
                // so a decode failure surfaces here as an exception rather than through a
                // callback.
                Rosetta.getInstance().decode(hexBytes1).blockingGet();
                showSnackbar(this, findViewById(R.id.lLicenseActivity), "Verification Successful", Success);
                // Passing VERIFIED directly tints the border and shows the scan button without
                // asking Rosetta for its stored state.
                this._setState(Rosetta.State.VERIFIED);
            }catch (InitializationException | RuntimeException ex){
                Log.d(TAG, "Verification Exception: " +ex.toString());
                showSnackbar(this, findViewById(R.id.lLicenseActivity), "Verification Exception", Exception);
            }
        });
        /*
         * General
         */
        mDownloadFile = new ProgressDialog(this);
        // Shown by doOnSubscribe and dismissed by doFinally around the activation call in
        // _setState.
        mDownloadFile.setTitle(R.string.license_activation);

        /*
         * Initialize Rosetta
         */
        if(BuildHelper.isGarbezoIDSupported()) {
            // Rosetta is initialised before getState below. The same client config key is later
            // passed to getState and activate, and the device identifier is passed to activate.
            Rosetta.init(this, OpenItemData.getInstance().getClientConfigKey(), BuildHelper.getDeviceIdentifer());
            mLicenseManager = LicenseManager.getInstance();
            // The initial screen reflects whatever state Rosetta reports for this client config
            // key, such as ACTIVE, INACTIVE or DISABLED.
            this._setState(Rosetta.getState(this, OpenItemData.getInstance().getClientConfigKey()));

            if (ScanHelper.isHardwareScanner()) {
                ScanHelper.BeepResource = R.raw.scanner_beep;
                ScanHelper.BeepFailedResource = R.raw.serror;
                initHardwareScanner();
            }
        }
        else {
            // Rosetta is never initialised on this path, so hwScanner stays null and the verify
            // and activate actions cannot reach a set-up Rosetta instance.
            this._setState(Rosetta.State.NOT_SUPPORTED);
        }
    }catch (Exception ex){
            Log.d(TAG, "Initlization Exception: "+ ex.toString());
                    }
}

    /**
     * Releases the shared ScanHelper instance and clears hwScanner only when a scanner is
     * currently held, so that initHardwareScanner's null check builds a fresh scanner instead of
     * keeping the old one.
     */
    protected void reinitHardwareScanner() {
        if (ScanHelper.isHardwareScanner() && hwScanner != null) {
            ScanHelper.resetScanInstance();
            hwScanner = null;
        }

        initHardwareScanner();
    }

    /*
     * Hardware Scanner Methods
     */
    private void initHardwareScanner() {
        // Creates a scanner only when none is held, passing this activity as context and listeners
        // with RFID and NFC set to NONE; the listener is registered again on any non-null scanner,
        // so repeated calls keep the existing scanner and re-attach this activity.
        if (ScanHelper.isHardwareScanner()) {
            ScanHelper.BeepResource = R.raw.scanner_beep;
            ScanHelper.BeepFailedResource = R.raw.serror;

            if (hwScanner == null) {
                hwScanner = ScanHelper.getHardwareScanner(this, this, this, true, ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE, null, false);
            }

            if (hwScanner != null) {
                hwScanner.setBarcodeScannedListener(this);
            }
        }
    }

    /**
     * Static, so the context is passed in explicitly. Nothing happens when the view or context is
     * null, and an exception while styling or showing the bar is recorded through Crashlytics
     * instead of being thrown to the caller.
     */
    private static void showSnackbar(Context context, View view, String message, int snackbarType) {
        if (view != null && context != null) {
            try {
                Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);

                switch (snackbarType) {
                    case Exception:
                        snackbar.getView().setBackgroundColor(Color.parseColor("#8d0000"));
                        break;

                    case Success:
                        snackbar.getView().setBackgroundColor(Color.parseColor("#589f22"));
                        break;
                }

                ((TextView) (snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text))).setTextColor(context.getResources().getColor(R.color.white));
                Log.d(TAG, "Show Snackbar");
                snackbar.show();
            } catch (Exception ex) {
                Crashlytics.getInstance().log("Attempting to show Snackbar");
                Crashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Hides btnScan first, and only VERIFIED and ACTIVE make it visible again, so INACTIVE,
     * NOT_SUPPORTED and DISABLED leave scanning unavailable. VERIFIED only recolours the indicator
     * and border and leaves the active and inactive panels as they were.
     */
    final void _setState(Rosetta.State state) {
        btnScan.setVisibility(View.GONE);
        switch (state) {
            case VERIFIED:
                tvActiveIndicator.setText("Verified");
                tvActiveIndicator.setTextColor(Color.parseColor("#589f22"));
                Drawable drawable = ivBorder.getDrawable();
                // SRC_IN keeps the drawable's shape and replaces its colour with the opaque green,
                // which matches the indicator text colour.
                drawable.setColorFilter(Color.parseColor("#ff589f22"), PorterDuff.Mode.SRC_IN);
                ivBorder.setImageDrawable(drawable);
                btnScan.setVisibility(View.VISIBLE);
                break;

            case ACTIVE:
                Log.d(TAG, "License Active");
                tvActiveIndicator.setText("Active");
                tvActiveIndicator.setTextColor(Color.parseColor("#589f22"));
                // ACTIVE shows the active panel but leaves the license card's visibility
                // unchanged, so a card filled by an earlier scan stays on screen.
                lLicenseActive.setVisibility(View.VISIBLE);
                lLicenseInactive.setVisibility(View.GONE);
                btnScan.setVisibility(View.VISIBLE);
                break;

            case INACTIVE:
                Log.d(TAG, "License Inactive");
                tvActiveIndicator.setText("In Active");
                tvActiveIndicator.setTextColor(Color.parseColor("#8d0000"));
                lLicenseActive.setVisibility(View.GONE);
                lLicenseInactive.setVisibility(View.VISIBLE);
                lLicense.setVisibility(View.GONE);
                // The listener is installed each time INACTIVE is rendered, and each install
                // replaces the previous one, so the button has at most one handler.
                btnActivate.setOnClickListener(view -> {
                    try {
                        // activate returns a Single. The progress dialog appears on subscribe and
                        // doFinally dismisses it after success or error, and the returned observer
                        // is kept in disposable.
                        disposable.add(Rosetta.getInstance()
                                .activate(this, BuildHelper.getDeviceIdentifer(), OpenItemData.getInstance().getClientConfigKey(), OpenItemData.getInstance().getGarbezoIDLicenseKey())
                                .doOnSubscribe(disposable -> mDownloadFile.show())
                                .doFinally(() -> mDownloadFile.dismiss()).subscribeWith(new DisposableSingleObserver<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean result) {
                                        try {
                                            // Both branches re-read the state from Rosetta, so the
                                            // screen shows whatever activation left behind; a
                                            // false result is only logged as well.
                                            if (result) {
                                                _setState(Rosetta.getState(LicenseActivity.this, OpenItemData.getInstance().getClientConfigKey()));
                                            }
                                            else {
                                                _setState(Rosetta.getState(LicenseActivity.this, OpenItemData.getInstance().getClientConfigKey()));
                                                Log.d(TAG, "Failed to License");
                                            }
                                        }
                                        catch (Exception e){
                                            Log.e(TAG, "Exception: " + e.toString());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Activation errors are ignored
                                    }
                                }));
                    } catch (InitializationException ex) {
                        Log.d(TAG, "Exception: " +ex.toString());
                    }
                });
                break;

            case NOT_SUPPORTED:
                Log.d(TAG, "Not Supported");
                // NOT_SUPPORTED and DISABLED both swap to the disabled container and differ only
                // in the detail text.
                lEnabledContainer.setVisibility(View.GONE);
                lDisabledContainer.setVisibility(View.VISIBLE);
                tvDisabledDetails.setText("Garbezo ID is not supported on this device. Please contact support.");
                break;

            case DISABLED:
                Log.d(TAG, "Disabled");
                lEnabledContainer.setVisibility(View.GONE);
                lDisabledContainer.setVisibility(View.VISIBLE);
                tvDisabledDetails.setText("Garbezo ID is disabled on device please contact support.");
                break;
        }
    }

    /*
     * Decode a scanned barcode with Rosetta and show the license details
     */
    protected void BarcodeProcessGeneric(byte[] raw, String rawStr) {
        try {
            // The decode result is cast to SADLCardInfo. Any other decoded type, or any decode
            // failure, goes to the catch, where it is only logged, and no view has been changed by
            // that point.
            SADLCardInfo sed = (SADLCardInfo)Rosetta.getInstance().decode(raw).blockingGet();

            TextView name = (TextView)findViewById(R.id.tvName);
            TextView licenseNumber = (TextView)findViewById(R.id.tvLicneseNumber);
            TextView birth = (TextView)findViewById(R.id.tvBirth);
            // The card is made visible before its fields are filled, so an exception while filling
            // them leaves the card showing and partly updated.
            lLicense.setVisibility(View.VISIBLE);
            name.setText(sed.Initials() + " " + sed.LastName());
            licenseNumber.setText("License Number: " + sed.LicenceNo());
            // Two-digit day and month and a four-digit year, separated by slashes, with the day
            // first.
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            birth.setText("Birth: " + df.format(sed.BirthDate()));
            showSnackbar(this, findViewById(R.id.lLicenseActivity), "Decoded: " + sed.Initials(), Success);
            // After a successful decode, VERIFIED recolours the indicator and border; the card
            // filled above stays visible.
            this._setState(Rosetta.State.VERIFIED);
        } catch (Exception ex) {
            Log.d(TAG, ex.toString());
        }
    }

    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs args) {
        Bundle bundle = new Bundle();
        // Keys RAW and STR must match what barcodeHandler reads back.
        bundle.putByteArray("RAW", args.BarcodeRaw);
        bundle.putString("STR", args.BarcodeData);
        Message msg = new Message();
        msg.setData(bundle);
        // Decoding is handed to barcodeHandler instead of running inside the scanner callback, so
        // BarcodeProcessGeneric runs on the handler's thread.
        barcodeHandler.sendMessage(msg);
    }

    /**
     * Handle messages from Scan Services
     */
    protected Handler barcodeHandler = new Handler() {
        // Built with the no-argument constructor during field initialisation, so the handler is
        // tied to the Looper of the thread that constructs the activity.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle data = msg.getData();

            if (data == null)
                return;

            byte[] raw = data.getByteArray("RAW");
            String rawStr = data.getString("STR");
            // rawStr is forwarded alongside the bytes, but BarcodeProcessGeneric decodes from raw.
            BarcodeProcessGeneric(raw, rawStr);
        }
    };
}
