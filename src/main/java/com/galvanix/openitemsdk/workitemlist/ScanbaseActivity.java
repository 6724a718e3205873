/*
 * Runs one work item screen. It reads the title and description from the current work item held by
 * the OpenItemData singleton and sets up the hardware scanner, the Done and Back buttons and the
 * controls inside lin_repeater. Values reported by those controls are stored in the work item's
 * additionalData, and APIHelper.sendWorkItem submits or cancels the item. Photo, OCR, camera
 * barcode, facial enrollment and selection screens are started with startActivityForResult, and
 * onActivityResult routes each result by request code, either to the last photo control or to the
 * control whose id comes back in the intent. Two flags coordinate submission:
 * commitWorkItemExecuting lets only one send run at a time, and isButtonsDisabled debounces Done
 * and Back for one second. Before anything is sent, commitWorkItem asks executeChildWorkItems to
 * launch any pending child screen.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.microblink.activity.Pdf417ScanActivity;
import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.recognizers.RecognitionResults;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417RecognizerSettings;
import com.microblink.recognizers.blinkbarcode.pdf417.Pdf417ScanResult;
import com.microblink.recognizers.blinkbarcode.zxing.ZXingRecognizerSettings;
import com.microblink.recognizers.blinkbarcode.zxing.ZXingScanResult;
import com.microblink.recognizers.settings.RecognitionSettings;
import com.microblink.recognizers.settings.RecognizerSettings;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.IAsyncActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemNumericInput;
import com.galvanix.openitemsdk.controls.OpenItemNumericLookup;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.controls.OpenItemScanAssetControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.controls.OpenItemScanInputControl;
import com.galvanix.openitemsdk.controls.OpenItemScanPersonControl;
import com.galvanix.openitemsdk.controls.OpenItemScanVehicleControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.MemoryHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.EnumOCRTypes;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.ScannerHelper;
import com.galvanix.openitemsdk.helpers.layout.AutoResizeTextView;
import com.galvanix.openitemsdk.helpers.ocr.OCRCaptureActivity;
import com.galvanix.openitemsdk.helpers.onBackPressedListener;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBaseEventArgs;
import com.galvanix.openitemsdk.helpers.scanners.ScannerEventListener;
import com.galvanix.openitemsdk.helpers.scanners.ScannerZebra;
import com.galvanix.openitemsdk.helpers.scanners.TemperatureEventListener;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.helpers.tags.TagScannerEventListener;
import com.galvanix.openitemsdk.models.PrinterViewModel;
import com.galvanix.openitemsdk.models.WorkItemViewModel;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements the hardware scanner's barcode, tag and temperature listeners and the listeners of
 * the custom controls, so the scanner and each attached control report back to this one activity.
 * Several methods are empty here and act as hooks for subclasses: addChildExtras, syncronizeViews,
 * vehicleSelected(VehicleContract), attachHwScannerListeners and addtionalExtraForAccessEvent.
 * getShouldCommitChanges returns true here, and subclasses can change that as well.
 */
public class ScanbaseActivity extends WorkItemActivityBase implements ScannerEventListener.BarcodeScannedListener, OpenItemLookupItemControl.OpenItemLookupItemControlListener, OpenItemScanControl.OpenItemScanControlListener, OpenItemPhotoControl.OpenItemPhotoControlListener, IAsyncActivity, TagScannerEventListener.TagScannedListener, TemperatureEventListener.TemperatureListener {

    /**
     * Boolean extra read by shouldHideBackButton. When it is true, the back button is hidden and a
     * back press shows a "cannot be cancelled" alert instead of cancelling the work item.
     */
    public static final String EXTRAS_HIDE_BACK_BUTTON = "EXTRAS_HIDE_BACK_BUTTON";
    /**
     * executeChildWorkItems sets this extra on every child screen it starts. The value/photo
     * callbacks only check whether the extra is present, not its value, and a screen that has it
     * returns before writing anything into additionalData.
     */
    public static final String EXTRAS_IS_DIALOG = "EXTRAS_IS_DIALOG";
    public static final String EXTRAS_CONTENTLAYOUT = "EXTRAS_CONTENTLAYOUT";
    /**
     * Holds the manual identity capture dialog so that its Save and Cancel handlers can dismiss
     * it. Each call to showManualIdentityCaptureDialog replaces it with a new dialog.
     */
    public Dialog fullScreenImageDialog;
    /**
     * Activity-scoped view model obtained through ViewModelProvider in onCreate. The photo caption
     * flow calls requestAdhocPin on it.
     */
    protected WorkItemViewModel mViewModel;
    /**
     * Created directly through the AndroidViewModelFactory rather than through a
     * ViewModelProvider, so it is a new instance on each onCreate and is not kept in this
     * activity's ViewModelStore.
     */
    protected PrinterViewModel mPrinterModel;
    //Property to hold controls like Inputcontrol, lookup
    protected ArrayList<View> openitemControls;
    /**
     * Screen-dim wake lock that scanWithCamera acquires with no timeout. onActivityResult releases
     * it on the next result if it is still held.
     */
    protected PowerManager.WakeLock wl;
    /**
     * True between onStart and onStop.
     */
    protected boolean activityActive = false;
    /**
     * Success and failure callbacks registered through startActivity(Intent, success, failure).
     * Passing null for either one keeps the callback already stored.
     */
    protected CallbackActivityListener.ActivityCallbackSuccess successCallback;
    protected CallbackActivityListener.ActivityCallbackFailure failureCallback;
    /**
     * Returned by getLogTag and used as the tag for every log line written by this class.
     */
    protected String TAG = "ScanbaseActivity";
    /**
     * Request code of the last scan started by startScannerWithRequestCode; it starts at -1.
     * scanWithCamera launches the camera with this code, and onActivityResult treats a result
     * carrying it as a camera barcode scan.
     */
    protected int lastScanRequestCode = -1;
    /**
     * The photo control that started the latest photo, OCR capture or facial enrollment.
     * onActivityResult passes the image, captions and facial template to it.
     */
    protected OpenItemPhotoControl lastTakePhotoOpenItemControl;
    /**
     * The title and description views are looked up in onCreate and stay null when the layout
     * lacks them. A null tvWorkItemTitle also stops initHardwareScanner and skips hiding the
     * keyboard.
     */
    protected AutoResizeTextView tvWorkItemTitle = null;
    protected AutoResizeTextView tvWorkItemDescription = null;
    protected LinearLayout layout_tvWorkItemDescription = null;
    protected ImageView imgWorkItemTitleIcon = null;
    /**
     * Searched by onBackPressed for a fragment tagged "Supervisor" before the normal back handling
     * runs.
     */
    FragmentManager framgemtManager = null;
    /**
     * Container whose direct children attachOpenItemControls wires to this activity.
     */
    LinearLayout lin_repeater = null;
    protected Button btnDone;
    protected Button btnBack;
    /**
     * Debounce flag. submit and the back handlers set it; the timer thread started by
     * enableButtonsAfterCooldown clears it. While it is set, Done and Back only show a "Please
     * wait" toast.
     */
    protected boolean isButtonsDisabled = false;
    /**
     * Progress dialog configured in onCreate and shown just before the ad hoc PIN request in the
     * photo caption flow.
     */
    protected ProgressDialog mGenerateAdhocPinProgress;
    /**
     * cancel() reads and resets this flag. When it is set, the cancelled result intent carries
     * "cancelWorkItemAndDiscardProgress" = true.
     */
    protected boolean cancelWorkItemAndDiscardProgress = false;
    /**
     * The intent captured in onCreate. Its EXTRAS_TITLE and EXTRAS_IS_DIALOG extras are read later
     * by the title setup and the value callbacks.
     */
    protected Intent origin;
    /**
     * Each cooldown creates a new Timer with its own background thread, and this field refers to
     * the newest one.
     */
    private Timer buttonsDebounceTimer = null;
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the activity, which is the main thread. onBarcodeEvent posts every hardware scan
     * here, so BarcodeProcessGeneric and any UI work it does run on that thread.
     */
    protected Handler barcodeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if(bundle == null)
                return;

            // "RAW" and "STR" are the keys written by onBarcodeEvent. If a message lacks them,
            // both values are null; BarcodeProcessGeneric then adds no scan item but still marks
            // the data changed.
            byte[] raw = bundle.getByteArray("RAW");
            String data = bundle.getString("STR");
            BarcodeProcessGeneric(raw, data);
        }
    };

    /**
     * Static, so it is shared by every instance of this screen. While an overheat alert waits for
     * OK, further overheat reports are ignored, including reports from another screen.
     */
    protected static boolean isUHFOverheated;
    /**
     * The child work item launched most recently by executeChildWorkItems. The next pass skips it
     * so the same child is not started twice in a row, even before it is marked as processed.
     */
    protected WorkItemListItem currentChild;

    /**
     * Fixed request code with which startActivity(Intent, success, failure) launches its target
     * activity.
     */
    @Override
    protected int getActivityCallbackRequestCode() {
        return 22223;
    }


    @Override
    protected String getLogTag() {
        return this.TAG;
    }

    /**
     * Builds a new weak reference to the content root on each call. api.sendWorkItem receives it,
     * so a pending request does not keep the view hierarchy alive after the screen closes.
     */
    @Override
    public WeakReference<View> getWeakContentView() {
        return new WeakReference<View>(_activity.findViewById(android.R.id.content));
    }


    @Override
    public WeakReference<Context> getWeakContext() {
        return new WeakReference<Context>(_activity);
    }

    // Re-enables the buttons once the cooldown has passed; a negative cooldown enables them at once
    protected void enableButtonsAfterCooldown(long millisecondsCoolDown) {
        // For example, submit and the back handlers call this with 1000, which keeps the flag set
        // for one second. Passing -1 clears it immediately on the calling thread.
        if (millisecondsCoolDown < 0) {
            isButtonsDisabled = false;

        } else {

            // The flag is cleared later on the Timer's background thread, not on the UI thread.
            buttonsDebounceTimer = new Timer();
            try {
                buttonsDebounceTimer.schedule(

                        new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    // After the single scheduled task has run, the timer is
                                    // cancelled so its thread ends.
                                    isButtonsDisabled = false;
                                    buttonsDebounceTimer.cancel();
                                } catch (Exception e) {
                                    Crashlytics.getInstance().log(Log.ERROR, TAG, "run enableBackAfterCooldown error: " + e.getMessage());
                                    Crashlytics.getInstance().recordException(e);
                                }
                            }
                        },
                        millisecondsCoolDown);

            } catch (Exception ex) {

                Crashlytics.getInstance().log(Log.ERROR, TAG, "enableBackAfterCooldown error: " + ex.getMessage());
                Crashlytics.getInstance().recordException(ex);

            }
        }
    }

    /**
     * Assumes currentWorkItem and its workItemListItem are both set; otherwise this throws a
     * NullPointerException.
     */
    protected String getContentLayout() {
        return OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout();
    }

    /**
     * An exception anywhere in this setup is only recorded. A failure partway through therefore
     * leaves the later fields, such as api, btnDone and openitemControls, null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Kept in origin because the title override and the EXTRAS_IS_DIALOG checks read it
            // after creation.
            origin = getIntent();

            _contentView = findViewById(android.R.id.content);

            // ViewModelProvider(this) scopes the view model to this activity, so it survives
            // configuration changes.
            mViewModel = new ViewModelProvider(this).get(WorkItemViewModel.class);
            mPrinterModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(PrinterViewModel.class);
            mGenerateAdhocPinProgress = new ProgressDialog(this);

            mGenerateAdhocPinProgress.setTitle("Requesting Pin");
            mGenerateAdhocPinProgress.setMessage("Pin Request in Process...");

            //Work Item Title
            tvWorkItemTitle = (AutoResizeTextView) findViewById(R.id.tvWorkItemTitle);
            if (tvWorkItemTitle != null && OpenItemData.getInstance().currentWorkItem != null) {
                String Name = OpenItemData.getInstance().currentWorkItem.workItemListItem.Name;
                // Child screens started by executeChildWorkItems pass the child's name as
                // EXTRAS_TITLE, and it replaces the current work item's name in the title.
                if (origin != null && origin.hasExtra("EXTRAS_TITLE")) {
                    Name = origin.getStringExtra("EXTRAS_TITLE");
                }
                tvWorkItemTitle.setText(Name);

                //Work Item Title Icon
                imgWorkItemTitleIcon = (ImageView) findViewById(R.id.imgWorkItemTitle);
                if (imgWorkItemTitleIcon != null) {
                    UIHelper.loadImage(imgWorkItemTitleIcon, OpenItemData.getInstance().currentWorkItem.workItemListItem);
                }
            }

            //Description of the worklistitem
            tvWorkItemDescription = (AutoResizeTextView) findViewById(R.id.tvWorkItemDescription);
            layout_tvWorkItemDescription = (LinearLayout) findViewById(R.id.layout_tvWorkItemDescription);
            // The description strip is only handled when both views exist and a current work item
            // is set.
            if (layout_tvWorkItemDescription != null && tvWorkItemDescription != null && OpenItemData.getInstance().currentWorkItem != null) {

                String Description = OpenItemData.getInstance().currentWorkItem.workItemListItem.Description;
                // An empty description hides the whole strip rather than showing a blank line.
                if (StringHelper.isNullOrEmpty(Description)) {
                    layout_tvWorkItemDescription.setVisibility(View.GONE);
                } else {
                    tvWorkItemDescription.setText(Description);
                    layout_tvWorkItemDescription.setVisibility(View.VISIBLE);
                    // Tapping the strip hides it and shows the full text in an alert. Nothing in
                    // this class makes the strip visible again afterwards.
                    layout_tvWorkItemDescription.setOnClickListener(view -> {
                        layout_tvWorkItemDescription.setVisibility(View.GONE);
                        DialogHelper.showAlertDialog(getContext(), Description);

                    });
                }
            }

            // Called here and again in onResume. The hwScanner null check inside keeps a single
            // instance, but listeners and onResume are applied again on each call.
            initHardwareScanner();

            //Initiate API
            api = new APIHelper(this, findViewById(android.R.id.content));

            // Kept in a field for onBackPressed, which removes the "Supervisor" fragment through
            // it.
            framgemtManager = getSupportFragmentManager();

            btnDone = (Button) findViewById(R.id.button_done);
            if (btnDone != null) {
                // Done runs validate first; submit is reached only when every attached input
                // control is valid.
                btnDone.setOnClickListener(view -> {

                    // While the buttons are disabled after a submit or cancel, no other action may start
                    if (isButtonsDisabled) {
                        DialogHelper.showShortToast(this, "Please wait");
                    } else {
                        if (validate()) {
                            submit();
                        }
                    }

                });

            }
            btnBack = (Button) findViewById(R.id.button_cancel);
            if (btnBack != null) {
                // Uses the same debounce as onBackPressed: one cancel attempt, then a one-second
                // cooldown.
                btnBack.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        if (isButtonsDisabled) {
                            Toast toast = Toast.makeText(_activity.getApplicationContext(), "Please wait", Toast.LENGTH_SHORT);
                            toast.show();
                        } else {
                            isButtonsDisabled = true;
                            cancelWorkItem();
                            enableButtonsAfterCooldown(1000);
                        }
                    }
                });
                // Hidden when either the work item setting or the EXTRAS_HIDE_BACK_BUTTON extra
                // asks for it.
                if (shouldHideBackButton()) {
                    btnBack.setVisibility(View.GONE);
                }

            }
            lin_repeater = (LinearLayout) findViewById(R.id.lin_repeater);
            // Wires the controls only when the layout has the repeater container; otherwise
            // openitemControls stays null and validate returns true.
            if (lin_repeater != null) {
                attachOpenItemControls(lin_repeater);
            }

            //Hide the soft keyboard on activity start
            if (tvWorkItemTitle != null) {
                // Uses the title view's window token, which is why this step is skipped when the
                // layout has no title view.
                InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(tvWorkItemTitle.getWindowToken(), 0);
            }

            // SOFT_INPUT_STATE_HIDDEN keeps the keyboard closed when the window first gains focus,
            // in addition to the explicit hide above.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(ex);
        }
    }

    protected void customSetContentView() {
    }

    /**
     * The work item setting is checked first; the intent extra is checked only when the setting is
     * false. A true result hides the back button in onCreate and makes onBackPressed show an alert
     * instead of cancelling.
     */
    protected boolean shouldHideBackButton() {
        boolean bShouldHide = false;
        Intent intent = getIntent();
        if (OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldHideBackButton()) {
            bShouldHide = true;
        } else if (intent != null && intent.hasExtra(EXTRAS_HIDE_BACK_BUTTON) &&
                intent.getBooleanExtra(EXTRAS_HIDE_BACK_BUTTON, false)) {
            bShouldHide = true;
        }
        return bShouldHide;

    }


    /**
     * Does nothing on devices without a hardware scanner, or while tvWorkItemTitle is null.
     * Without a current work item, the scanner is created with barcode scanning on and no RFID,
     * NFC or temperature support, and with the fingerprint scanner detected for type NONE. With a
     * work item, each of these capabilities comes from the work item's settings.
     */
    protected void initHardwareScanner() {
        //===Hardware Scanners
        if (ScanHelper.isHardwareScanner()) {
            if (tvWorkItemTitle != null) {
                // The beep sounds are static fields on ScanHelper, so setting them here affects
                // every screen that uses the helper.
                ScanHelper.BeepResource = R.raw.scanner_beep;
                ScanHelper.BeepFailedResource = R.raw.serror;

                if (hwScanner == null) {

                    // No work item yet, so the default capabilities are used.
                    if (OpenItemData.getInstance().currentWorkItem == null) {

                        IFingerprintScanner fingerprintScanner = ScannerHelper.detectScanner(this, ScannerBase.FingerprintType.NONE);
                        hwScanner = ScanHelper.getHardwareScanner(this, _activity, getApplicationContext(), true,
                                ScannerBase.RFIDType.NONE, ScannerBase.NfcType.NONE, fingerprintScanner, false);

                    } else {

                        // Fingerprint detection uses the fingerprint type configured on the work
                        // item before the scanner is built.
                        IFingerprintScanner fingerprintScanner = ScannerHelper.detectScanner(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType());

                        hwScanner = ScanHelper.getHardwareScanner(this, _activity, getApplicationContext(),
                                OpenItemData.getInstance().currentWorkItem.workItemListItem.scanBarcodeEnabled(),
                                OpenItemData.getInstance().currentWorkItem.workItemListItem.scanRFIDType(),
                                OpenItemData.getInstance().currentWorkItem.workItemListItem.scanNfcType(),
                                fingerprintScanner, OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldDoTemperatureScan());

                    }

                }
                // Runs for an existing scanner as well as a new one, so the listeners point at
                // this activity again after it resumes.
                if (hwScanner != null) {
                    hwScanner.setBarcodeScannedListener(this);
                    hwScanner.setTagScannedListener(this);
                    hwScanner.setTemperatureListener(this);
                    hwScanner.onResume(getApplicationContext());
                }

            }
        }

    }

    /**
     * Starts a fresh WorkItem while keeping the same list item definition, and clears the commit
     * guard so the next submit can run. Requires currentWorkItem to be non-null, because its
     * workItemListItem is read before the item is replaced.
     */
    protected void resetActivity() {
        commitWorkItemExecuting = false;
        WorkItemListItem wil = OpenItemData.getInstance().currentWorkItem.workItemListItem;
        OpenItemData.getInstance().setCurrentWorkItem(new WorkItem(), getContext());
        // A new empty map, so no values from the previous run carry over into the next item.
        OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<String, Object>();
        OpenItemData.getInstance().currentWorkItem.workItemListItem = wil;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Forwarded so the scanner can read data that arrives through a new intent to this already
        // running activity.
        super.onNewIntent(intent);
        if (hwScanner != null) {
            hwScanner.onNewIntent(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the scanner when an earlier reset set hwScanner to null, and reattaches
        // listeners to an existing scanner.
        initHardwareScanner();

        if (tvWorkItemTitle != null) {
            InputMethodManager imm = (InputMethodManager) _activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(tvWorkItemTitle.getWindowToken(), 0);
        }

    }

    @Override
    protected void onPause() {
        // The scanner is paused before super.onPause so it stops delivering events while the
        // screen is in the background.
        if (hwScanner != null) {
            hwScanner.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        activityActive = true;
    }

    @Override
    protected void onStop() {
        Crashlytics.getInstance().log(Log.INFO, TAG, "onStop");
        // activityActive is cleared only after the scanner has been stopped.
        if (hwScanner != null) {
            hwScanner.onStop();
        }
        activityActive = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        Crashlytics.getInstance().log(Log.INFO, TAG, "onDestroy");

        try {
            // Powers off the scanner and then destroys it. A failure here is only logged, so
            // super.onDestroy still runs.
            if (ScanHelper.isHardwareScanner() && hwScanner != null) {
                hwScanner.powerOff();
                hwScanner.onDestroy();
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "hwScanner.powerOff onDestroy: " + ex.getMessage());
        }

        super.onDestroy();
    }

    @Override
    protected boolean validate() {
        if (openitemControls != null) {
            for (View v : openitemControls) {
                if (v instanceof OpenItemNumericInput) {
                    OpenItemNumericInput numInput = (OpenItemNumericInput) v;
                    if (!numInput.isValid()) {
                        DialogHelper.showAlertDialog(_activity, "Validation", numInput.getValidationMessage());
                        playRequired();
                        return false;
                    }
                } else if (v instanceof OpenItemScanInputControl) {
                    OpenItemScanInputControl scanInput = (OpenItemScanInputControl) v;
                    if (!scanInput.isValid()) {
                        DialogHelper.showAlertDialog(_activity, "Validation", scanInput.getValidationMessage());
                        playRequired();
                        return false;
                    }
                } else if (v instanceof OpenItemNumericLookup) {
                    OpenItemNumericLookup numericLookupInput = (OpenItemNumericLookup) v;
                    if (!numericLookupInput.isValid()) {
                        DialogHelper.showAlertDialog(_activity, "Validation", numericLookupInput.getValidationMessage());
                        playRequired();
                        return false;
                    }
                } else if (v instanceof OpenItemRadioButton) {
                    OpenItemRadioButton radioInput = (OpenItemRadioButton) v;
                    if (!radioInput.isValid()) {
                        DialogHelper.showAlertDialog(_activity, "Validation", radioInput.getValidationMessage());
                        playRequired();
                        return false;
                    }
                } else if (v instanceof OpenItemInputControl) {

                    OpenItemInputControl openItemInputControl = (OpenItemInputControl) v;
                    if (!openItemInputControl.isValid()) {
                        DialogHelper.showAlertDialog(_activity, "Validation", openItemInputControl.getValidationMessage());
                        playRequired();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Powers off the hardware scanner and remembers the control before starting enrollment.
     * onActivityResult recognises the result by
     * OpenItemFacialEnrollmentSDK.RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT and hands the image to
     * that control. Exceptions are caught without any message.
     */
    protected void preformFacialEnroll(final int requestCode, final OpenItemPhotoControl openItemPhotoControl) {
        try {
            powerOffHardwareScanner();
            lastTakePhotoOpenItemControl = openItemPhotoControl;
            if (photoHelper == null) {
                photoHelper = new PhotoHelper(this, null);
            }
            OpenItemFacialEnrollmentSDK.Enroll(this);
        } catch (Exception ex) {
        }
    }

    /**
     * Has three paths. On a hardware-scanner device with a scan code (drivers, vehicle or asset),
     * it shows the existing photo with a Retake option, or, if there is no valid photo yet, offers
     * a camera barcode scan. Otherwise, an OCR request code opens OCRCaptureActivity, and any
     * other code takes a plain photo through photoHelper. In those last two cases the result
     * returns to onActivityResult under the same request code.
     */
    protected void takePhoto(final int requestCode, final OpenItemPhotoControl openItemPhotoControl) {
        try {
            // The hardware scanner is powered off before any camera use so it does not compete for
            // the device while the camera runs.
            powerOffHardwareScanner();

            if (ScanHelper.isHardwareScanner() && this.hwScanner != null && (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_DRIVERS || requestCode == OpenItemSDK.REQUEST_CODE_SCAN_VEHICLE || requestCode == OpenItemSDK.REQUEST_CODE_SCAN_ASSET)) {
                if (openItemPhotoControl.isValid()) {
                    ImageView imageview = new ImageView(this);
                    openItemPhotoControl.copyPhoto(imageview);
                    imageview.setAdjustViewBounds(true);
                    imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Photo");
                    builder.setView(imageview);
                    builder.setCancelable(false).setPositiveButton("Retake", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception ex) {
                                    }
                                    // Retake maps each scan code to its take-photo code. For
                                    // example, REQUEST_CODE_SCAN_ASSET becomes
                                    // REQUEST_CODE_TAKE_PHOTO_ASSET, which is not one of the three
                                    // scan codes, so the recursive call skips this dialog and
                                    // takes the photo.
                                    if (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_ASSET) {
                                        takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_ASSET, openItemPhotoControl);
                                    } else if (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_DRIVERS)
                                        takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, openItemPhotoControl);
                                    else if (requestCode == OpenItemSDK.REQUEST_CODE_SCAN_VEHICLE)
                                        takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_VEHICLE, openItemPhotoControl);
                                }
                            }
                    ).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            }
                    );

                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    // With no valid photo, this shows the same hardware-scanner prompt as
                    // startScannerWithRequestCode, with the camera scan as the fallback.
                    AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                    builder.setTitle("Hardware Scanner");
                    builder.setMessage("Please use the hardware SCAN button to scan barcodes.");
                    builder.setPositiveButton("Scan with Camera", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception ex) {
                                    }

                                    scanWithCamera();

                                }
                            }
                    );

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    try {
                                        dialog.dismiss();
                                    } catch (Exception ex) {
                                    }
                                }
                            }
                    );
                    builder.show();
                }
            } else {
                // Remembered before the launch so the result handler knows which control receives
                // the image.
                lastTakePhotoOpenItemControl = openItemPhotoControl;
                if (photoHelper == null) {
                    photoHelper = new PhotoHelper(this, null);
                }

                if (EnumOCRTypes.valueOf(requestCode).hasValue()) {
                    Intent intent = new Intent(_activity, OCRCaptureActivity.class);

                    intent.putExtra("AutoFocus", true);
                    intent.putExtra("UseFlash", false);
                    intent.putExtra("RequestType", requestCode);

                    // Vehicle OCR is launched without MatchText. Other OCR types pass the
                    // control's current value as MatchText.
                    if (requestCode != EnumOCRTypes.OCR_VEHICLE.getIntValue()) {
                        intent.putExtra("MatchText", openItemPhotoControl.getValueAsString());
                    }

                    startActivityForResult(intent, requestCode);

                } else {

                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "takePhoto");
                    // The file name is a timestamp accurate to the second plus ".jpg". photoHelper
                    // keeps the resulting image URI, which onActivityResult reads back.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
                    String currentDateandTime = sdf.format(new Date());
                    String uniqueFileName = currentDateandTime + ".jpg";
                    photoHelper.takePhoto(uniqueFileName, requestCode);
                }

            }
        } catch (Exception e) {
            ExceptionHelper.handleException(getContext(), e);
        }
    }

    /*
    Cancels the work item and flags the result so that the caller discards its progress.
     */
    protected void cancelWorkItemAndDiscardProgress() {
        // Set before cancelWorkItem so that cancel() adds the discard extra. If the cancel ends
        // without calling cancel(), for example because no data changed, the flag stays set for a
        // later cancel.
        cancelWorkItemAndDiscardProgress = true;
        cancelWorkItem();
    }

    /*
    Submits the work item without validation when the work item allows a bypass.
     */
    protected void overrideValidationAndKeepProgress() {
        // Does nothing when there is no work item or the work item does not allow a bypass.
        // Otherwise, validate is skipped and the bypass is recorded on the work item before
        // submitting.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.allowValidationBypass()) {
            OpenItemData.getInstance().currentWorkItem.isValidationBypassed = true;
            submit();
        }
    }

    protected void submit() {

        // Buttons stay disabled until the cooldown ends
        isButtonsDisabled = true;
        if (OpenItemData.getInstance().currentWorkItem != null) {
            // Cleared because a previous cancel may have set it, and executeChildWorkItems
            // launches no children for a cancelled item.
            OpenItemData.getInstance().currentWorkItem.cancelled = false;
        }
        commitWorkItem();
        enableButtonsAfterCooldown(1000);
        // For work items with an RFID type, the scanner instance is dropped after each submit so
        // the next initHardwareScanner call creates a new one.
        resetUHFScannerIfNecessary();
    }

    protected void cancelWorkItem() {
        // The no-argument form always asks for confirmation when the item has changed data.
        cancelWorkItem(true);
    }

    /**
     * Last step of a confirmed cancel. It marks the item cancelled, sends it if it has changes,
     * returns RESULT_CANCELED (with the discard extra when requested), finishes the screen and
     * shows a toast.
     */
    private void cancel() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission cancelled.");
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.cancelled = true;
        }
        commitCancelledWorkItem();
        Intent returnIntent = new Intent();
        // The discard flag is used once and then cleared, so a later cancel returns a plain
        // RESULT_CANCELED.
        if (cancelWorkItemAndDiscardProgress) {
            cancelWorkItemAndDiscardProgress = false;
            returnIntent.putExtra("cancelWorkItemAndDiscardProgress", true);
        }
        setResult(RESULT_CANCELED, returnIntent);

        finish();
        Toast.makeText(OpenItemSDK.getContext(), "Submission cancelled.", Toast.LENGTH_LONG).show();
    }

    protected void cancelWorkItem(boolean showConfirmation) {
        // Scanners are reset before any dialog appears, so Zebra and RFID scanners are released
        // even if the user then answers No.
        resetScannerIfNecessary();

        if (isButtonsDisabled) {
            Toast toast = Toast.makeText(_activity.getApplicationContext(), "Please wait", Toast.LENGTH_SHORT);
            toast.show();
        }

        //Cancel WorkItem
        if (OpenItemData.getInstance().isThirdParty()) {
            returnScanResultCancelled();
        }
        // With changed data, the user confirms (or, without confirmation, cancel() runs directly).
        // With unchanged data, the item is only marked cancelled and passed to commitWorkItem,
        // which then finishes with RESULT_OK because getDataChanged is false, unless a commit is
        // already running.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.getDataChanged()) {
            if (showConfirmation) {
                final AlertDialog confirmationDialog = new AlertDialog.Builder(this).create();
                String title;
                String message;
                // The title text is used in the question. For a title "X", the dialog reads
                // "Cancel X?" and "Are you sure you want to cancel X?".
                if (tvWorkItemTitle != null && !TextUtils.isEmpty(tvWorkItemTitle.getText())) {
                    title = "Cancel " + tvWorkItemTitle.getText() + "?";
                    message = "Are you sure you want to cancel " + tvWorkItemTitle.getText() + "?";
                } else {

                    title = "Cancel " + "Transaction ?";
                    message = "Are you sure you want to cancel " + "the current transaction?";

                }
                confirmationDialog.setTitle(title);
                confirmationDialog.setMessage(message);
                // Yes runs the full cancel, which finishes the screen; No only closes the dialog
                // and leaves the work item as it was.
                confirmationDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", (dialog, which) -> {
                    cancel();
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                        }
                    }
                });
                confirmationDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", (dialog, which) -> {
                    if (dialog != null) {
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                        }
                    }
                });
                confirmationDialog.show();
            } else {
                cancel();
            }
        } else if (
                OpenItemData.getInstance().currentWorkItem !=
                        null) {
            OpenItemData.getInstance().currentWorkItem.cancelled = true;
            commitWorkItem();
        }
    }

    //Sends the cancelled work item when it holds changed data
    private void commitCancelledWorkItem() {
        if (OpenItemData.getInstance().currentWorkItem == null ) {
            return;
        }

        // Returns without sending when a subclass opts out through getShouldCommitChanges or when
        // no data changed, so an untouched cancelled item is not sent.
        if (OpenItemData.getInstance().currentWorkItem != null && (!getShouldCommitChanges() || !OpenItemData.getInstance().currentWorkItem.getDataChanged())) {
            return;
        }

        OpenItemData.getInstance().currentWorkItem.cancelled = true;

        // The same member number is passed for both arguments. The response is only logged,
        // because cancel() has already asked the activity to finish by the time it arrives.
        api.sendWorkItem(getWeakContentView(), OpenItemData.getInstance().getMemberNumber(), OpenItemData.getInstance().getMemberNumber(),
                new APIHelper.SendWorkItemListener() {

                    @Override
                    public void workItemSent(boolean success, JSONObject jsonResult) throws Exception {
                        String returnCode = JSONHelper.getString(jsonResult, "ReturnCode");
                        String operationStatus = JSONHelper.getString(jsonResult, "OperationStatus");
                        // Success means the ReturnCode string equals "200", ignoring case. Any
                        // other code, or a missing ReturnCode, is logged as a failure.
                        if (!TextUtils.isEmpty(returnCode) && returnCode.equalsIgnoreCase("200")) {
                            Log.d(TAG, "Work Item Sent operation status = " + operationStatus);
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission of cancelled work item succeeded.");
                        } else {
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission of cancelled work item failed.");
                        }

                    }
                });

    }

    /**
     * Third-party mode returns an empty RESULT_OK intent instead of sending the item to the
     * server.
     */
    private void returnScanResult() {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * The cancelled counterpart, used by cancelWorkItem in third-party mode.
     */
    private void returnScanResultCancelled() {
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }

    /**
     * Launches at most one child per call and returns false when it does, which tells
     * commitWorkItem to stop and wait. It returns true when nothing remains to launch, or when the
     * parent is cancelled, unchanged or has no list item. A child is skipped when it is already
     * processed, is the child launched last time, is an AssignAssistant with zero passengers, or
     * is a HotSwapLogin.
     */
    protected boolean executeChildWorkItems() {
        WorkItem wi = OpenItemData.getInstance().currentWorkItem;
        if (wi != null && !wi.cancelled && wi.dataChanged && wi.workItemListItem != null) {
            for (WorkItemListItem wil : wi.workItemListItem.getChildren()) {
                if (!wil.hasBeenProcessed && currentChild != wil) {

                    if (!"AssignAssistant".equalsIgnoreCase(wil.WorkItemType) || wi.numberOfPassengers != 0) {
                        if (!"HotSwapLogin".equalsIgnoreCase(wil.WorkItemType)) {

                            currentChild = wil;
                            Class activityClass = wil.activityToCreate();
                            Intent intent = new Intent(_activity, activityClass);
                            intent.putExtra("EXTRAS_WorkItemSystemTypeID", wil.WorkItemSystemTypeID);
                            intent.putExtra("EXTRAS_TITLE", wil.Name);
                            intent.putExtra(EXTRAS_IS_DIALOG, true);

                            // The passenger count is passed only when it is positive. With 3
                            // passengers the extra is 3. With -1 the child still starts, because
                            // only zero skips it, but without the extra.
                            if ("AssignAssistant".equalsIgnoreCase(wil.WorkItemType)) {
                                if (wi.numberOfPassengers > 0) {
                                    intent.putExtra("EXTRAS_PROPERTY_NUMBER_OF_PERSONS", wi.numberOfPassengers);
                                }
                            }

                            addChildExtras(wil, intent);

                            // The child's WorkItemSystemTypeID doubles as the request code for its
                            // result.
                            startActivityForResult(intent, wil.WorkItemSystemTypeID);
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Hook for the extras a child work item screen needs from its parent.
     */
    protected void addChildExtras(WorkItemListItem childItem, Intent intent) {
    }

    @Override
    protected void commitWorkItem() {
        // A null listener selects the built-in response handling in the overload below.
        commitWorkItem(null);
    }

    /**
     * commitWorkItemExecuting ensures a single send runs at a time. The paths that keep the screen
     * open clear it again: limit exceeded, warning, an error with a message, a child launched, or
     * an exception. The success paths finish the screen instead. Steps run in this order: record
     * free memory, handle third-party mode, finish when there is nothing to commit, copy the
     * additionalDataFlag, launch pending children, then show progress and send.
     */
    protected void commitWorkItem(final APIHelper.SendWorkItemListener sendWorkItemListener) {

        Crashlytics.getInstance().log(Log.INFO, TAG, "commitWorkItem");
        try {
            if (!commitWorkItemExecuting) {
                commitWorkItemExecuting = true;

                if (OpenItemData.getInstance().currentWorkItem != null) {
                    // Records the memory usage string on the work item at commit time.
                    OpenItemData.getInstance().currentWorkItem.freeMemoryEndInfo = MemoryHelper.getMemoryUsageString();
                }

                if (OpenItemData.getInstance().isThirdParty()) {
                    returnScanResult();
                    return;
                }

                //Submit onto Open Item
                if (OpenItemData.getInstance().currentWorkItem != null && (!getShouldCommitChanges() || !OpenItemData.getInstance().currentWorkItem.getDataChanged())) {
                    // Nothing to send, because a subclass opted out or no control changed data, so
                    // the screen closes with RESULT_OK.
                    setResult(RESULT_OK, new Intent());
                    stopPlayingSound();

                    finish();
                    return;
                } else {
                    // Copies the list item's additionalDataFlag into the values sent, but only
                    // when additionalData exists and the flag is not empty.
                    if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.additionalData != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.additionalDataFlag())) {
                        OpenItemData.getInstance().currentWorkItem.additionalData.put("additionalDataFlag",
                                OpenItemData.getInstance().currentWorkItem.workItemListItem.additionalDataFlag());
                    }

                    // When a child screen was launched, executeChildWorkItems returns false and
                    // the else branch below clears the guard, so the next commit after the child
                    // returns can run again.
                    if (executeChildWorkItems() && OpenItemData.getInstance().currentWorkItem != null) {

                        // In async mode only a toast appears. Otherwise a progress dialog appears,
                        // and cancelling it calls cancelWorkItem.
                        boolean AsynchronousCommit = OpenItemData.getInstance().currentWorkItem.workItemListItem.commitWorkItemAsync();
                        if (AsynchronousCommit) {
                            Toast.makeText(_activity.getApplicationContext(), "Submitting...", Toast.LENGTH_LONG).show();
                        }
                        else {
                            DialogHelper.showProgressDialog(this, "Submitting...", this::cancelWorkItem);

                        }

                        // Called just before the send; it is empty in this class.
                        syncronizeViews();
                        if (sendWorkItemListener == null) {
                            api.sendWorkItem(getWeakContentView(), OpenItemData.getInstance().getMemberNumber(), OpenItemData.getInstance().getMemberNumber(),
                                    (success, jsonResult) -> {
                                        // A response that arrives after the screen was
                                        // cancelled or finished is ignored.
                                        if (isFinishing()) return;

                                        // In async mode, a successful send with no JSON body
                                        // closes the screen immediately with RESULT_OK and skips
                                        // the return-code checks below.
                                        if (AsynchronousCommit && success && jsonResult == null) {
                                            setResult(RESULT_OK, new Intent());
                                            stopPlayingSound();

                                            finish();
                                            return;

                                        } else {
                                            String returnCode = JSONHelper.getString(jsonResult, "ReturnCode");
                                            String operationStatus = JSONHelper.getString(jsonResult, "OperationStatus");
                                            String message = JSONHelper.getString(jsonResult, "Message");

                                            //Successful Submission
                                            if (!TextUtils.isEmpty(returnCode) && returnCode.equalsIgnoreCase("200")) {

                                                Log.d(TAG, "Work Item Sent operation status = " + operationStatus);

                                                DialogHelper.hideProgressDialog();
                                                stopPlayingSound();

                                                // finish() only schedules closing the screen, so the
                                                // child work item update and the toast below still
                                                // run.
                                                finishIntent();

                                                OpenItemData.getInstance().updateCurrentWorkItemInChildWorkItems();

                                                Toast.makeText(OpenItemSDK.getContext(), "Submission successful.", Toast.LENGTH_LONG).show();

                                            }
                                            //Max Count Exceeded
                                            else if (!TextUtils.isEmpty(returnCode) && returnCode.equalsIgnoreCase("704")) {
                                                // Limit exceeded: the guard is cleared, the sound
                                                // plays, the server message is appended to the
                                                // validation messages, and additionalData gets
                                                // "valid" = "invalid". Pressing OK then closes the
                                                // screen with RESULT_OK.
                                                commitWorkItemExecuting = false;
                                                DialogHelper.hideProgressDialog();
                                                playMaximumLimitExceeded();
                                                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
                                                if (OpenItemData.getInstance().currentWorkItem.additionalData != null) {
                                                    OpenItemData.getInstance().currentWorkItem.additionalData.put("valid", "invalid");
                                                }

                                                AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                                                builder.setTitle("Limit Exceeded");
                                                builder.setMessage(message);
                                                builder.setPositiveButton("OK", (dialog, which) -> {
                                                    finishIntent();
                                                });
                                                builder.show();

                                            }
                                            //One of the warnings
                                            else if (!TextUtils.isEmpty(returnCode) && (returnCode.equalsIgnoreCase("800") || returnCode.equalsIgnoreCase("704"))) {

                                                // Warning path: like the limit case, but with no
                                                // sound and no "valid" entry. OK closes the screen
                                                // with RESULT_OK.
                                                DialogHelper.hideProgressDialog();
                                                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
                                                AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                                                builder.setTitle("Warning");
                                                builder.setMessage(message);

                                                builder.setPositiveButton("OK", (dialog, which) -> {
                                                    finishIntent();
                                                });
                                                builder.show();
                                                commitWorkItemExecuting = false;
                                            } else  {
                                                // For any other code, a successful call that carries
                                                // a message shows an Error alert, keeps the screen
                                                // open and clears the guard so the user can submit
                                                // again. A failed call, or one with no message,
                                                // closes the screen with RESULT_OK.
                                                DialogHelper.hideProgressDialog();
                                                if (success && !StringHelper.isNullOrEmpty(message)){
                                                AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                                                builder.setTitle("Error");
                                                builder.setMessage(message);

                                                builder.setPositiveButton("OK", (dialog, which) -> {
                                                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Submission failed.");
                                                });
                                                builder.show();
                                                commitWorkItemExecuting = false;
                                                } else {
                                                    stopPlayingSound();
                                                    finishIntent();
                                                }
                                            }
                                        }
                                    });
                        } else {
                            // With a caller-supplied listener the guard is not cleared here; that
                            // listener decides how the screen continues.
                            api.sendWorkItem(getWeakContentView(), OpenItemData.getInstance().getMemberNumber(), OpenItemData.getInstance().getMemberNumber(), sendWorkItemListener);
                        }

                    } else {
                        commitWorkItemExecuting = false;
                        DialogHelper.hideProgressDialog();
                    }
                }
            }
        } catch (Exception ex) {
            // Clearing the guard after an exception lets the user try to submit again.
            commitWorkItemExecuting = false;
            ExceptionHelper.handleException(this, ex);
        }

    }

    protected void finishIntent() {
        // Scanners are reset before finishing so a Zebra or RFID instance is not left attached to
        // a closing screen.
        resetScannerIfNecessary();
        setResult(RESULT_OK, new Intent());
        finish();

    }

    //=====================BARCODE READER METHODS
    //launches a camera and uses as a barcode reader
    protected void scanWithCamera() {

        // Releases the hardware scanner before the camera scanner activity starts.
        powerOffHardwareScanner();

        Intent intent = new Intent(_activity, Pdf417ScanActivity.class);
        intent.putExtra("EXTRAS_LICENSE_KEY", OpenItemData.getInstance().getPDF417APIKey());

        // setup array with DIFFERENT recognizers (that can be used one without another)
        RecognitionSettings settings = new RecognitionSettings();
        RecognizerSettings[] settingsArray = setupSettingsArray();
        settings.setRecognizerSettingsArray(settingsArray);

        intent.putExtra("EXTRAS_RECOGNITION_SETTINGS", settings);

        // tell the object in what kind of environment it is used
        intent.putExtra("EXTRAS_OPTIMIZE_CAMERA_FOR_NEAR_SCANNING", true);

        // set beep resource
        intent.putExtra("EXTRAS_BEEP_RESOURCE", R.raw.scanner_beep);

        // no info dialog after scan
        intent.putExtra("EXTRAS_SHOW_DIALOG_AFTER_SCAN", false);

        // Keeps the screen on during the camera scan. The lock has no timeout and is released in
        // onActivityResult when the next result arrives.
        PowerManager pm = (PowerManager) _activity.getSystemService(Context.POWER_SERVICE);
        wl = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "scanner");
        wl.acquire();

        // Launched with lastScanRequestCode, which is what lets onActivityResult's standard scan
        // branch match the result.
        startActivityForResult(intent, lastScanRequestCode);
    }

    // starts the PDF417 scanner activity, or asks first when a hardware scanner is present
    protected void startScannerWithRequestCode(int requestCode) {
        // Stored before the prompt, because the camera launch may happen later from the dialog
        // button and uses this field.
        lastScanRequestCode = requestCode;

        if (ScanHelper.isHardwareScanner()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
            builder.setTitle("Hardware Scanner");
            builder.setMessage("Please use the hardware SCAN button to scan barcodes.");
            builder.setPositiveButton("Scan with Camera", (dialog, id) -> {
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                        }

                        scanWithCamera();

                    }
            );

            builder.setNegativeButton("Cancel", (dialog, id) -> {
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {
                        }
                    }
            );
            builder.show();
        } else {

            scanWithCamera();
        }
    }

    protected void showTagInfoAlert(TextView textView) {
        // Delegates to UIHelper with this activity and the tapped text view.
        UIHelper.showTagInfoAlert(_activity, textView);

    }


    private RecognizerSettings[] setupSettingsArray() {
        // first, we create settings for recognizer we want to use
        Pdf417RecognizerSettings pdf417Settings = new Pdf417RecognizerSettings();

        // set various settings
        pdf417Settings.setInverseScanning(false);
        // Lenient PDF417 options: uncertain results and codes without a quiet zone are accepted,
        // while inverse scanning stays off.
        pdf417Settings.setUncertainScanning(true);
        pdf417Settings.setNullQuietZoneAllowed(true);

        // The ZXing recognizer covers QR, Aztec, Code 39, Code 128, EAN-8, EAN-13 and Data Matrix.
        // Both recognizers run in the same session, and onActivityResult takes the first non-empty
        // text in array order, PDF417 first.
        ZXingRecognizerSettings zxingSettings = new ZXingRecognizerSettings();
        zxingSettings.setInverseScanning(false);
        zxingSettings.setScanQRCode(true);
        zxingSettings.setScanAztecCode(true);
        zxingSettings.setScanCode39(true);
        zxingSettings.setScanCode128(true);
        zxingSettings.setScanEAN8Code(true);
        zxingSettings.setScanEAN13Code(true);
        zxingSettings.setScanDataMatrixCode(true);

        // create settings array
        return new RecognizerSettings[]{pdf417Settings, zxingSettings};
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Handle the key down event here
        if (ScanHelper.onKeyDown(keyCode, event)) {
            // Keys that ScanHelper handles are consumed here and do not reach the default activity
            // handling.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The key-up counterpart to onKeyDown, with the same consume-or-pass-on rule.
        if (ScanHelper.onKeyUp(keyCode, event)) {
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    protected void resetScannerIfNecessary() {
        // A Zebra scanner is torn down so that a fresh instance is created next time
        if (hwScanner != null & hwScanner instanceof ScannerZebra) {
            hwScanner.onDestroy();
            ScanHelper.resetScanInstance();
            hwScanner = null;
        }

        // RFID work items also drop the scanner instance, whatever the scanner type.
        resetUHFScannerIfNecessary();

    }

    protected void handleUHFOverheated() {
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tag scanner critical error. Resetting.");
        // Returns early when an overheat alert is already waiting for OK.
        if (ScanbaseActivity.isUHFOverheated) {
            return;
        }
        ScanbaseActivity.isUHFOverheated = true;

        try {
            DialogHelper.showAlertDialog(getWeakContext(), "Scanner Overheated", "The scanner will reload after pressing OK", (dialog, which) -> {
                try {
                    // Recovery order after OK: drop the instance (for RFID work items), build a
                    // new scanner and attach this activity's listeners, call the subclass hook,
                    // and then allow new overheat alerts.
                    resetUHFScannerIfNecessary();
                    initHardwareScanner();
                    attachHwScannerListeners();
                    isUHFOverheated = false;
                } catch (Exception ex) {
                    Crashlytics.getInstance().log(Log.ERROR, TAG, "Exception reseting UHF after overheat warning.");
                }
            });
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Exception showing UHF overheat warning.");
        }
    }

    protected void resetUHFScannerIfNecessary() {
        // Only applies to work items whose RFID type is not NONE. Setting hwScanner to null makes
        // the next initHardwareScanner call create a new instance.
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.scanRFIDType() != ScannerBase.RFIDType.NONE) {
            ScanHelper.resetScanInstance();
            hwScanner = null;
        }
    }

    //====================Exposed Events
    @Override
    public void onBarcodeEvent(ScannerBaseEventArgs baseEventArgs) {
        // The event is not processed here. It is copied into a Bundle and posted to
        // barcodeHandler, so processing runs on that handler's thread whichever thread delivered
        // the event.
        Bundle data = new Bundle();
        data.putByteArray("RAW", baseEventArgs.BarcodeRaw);
        data.putString("STR", baseEventArgs.BarcodeData);
        Message msg = new Message();
        msg.setData(data);
        barcodeHandler.sendMessage(msg);
    }

    /**
     * Base handling that subclasses can override. It logs the scan as a scan item and marks the
     * data changed, so a plain scan is enough to make commitWorkItem send the item.
     */
    protected void BarcodeProcessGeneric(byte[] raw, String data) {
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {

                //Very large barcodes are not logged as scan items
                if (!StringHelper.isNullOrEmpty(data) && data.length() < 720)
                    OpenItemData.getInstance().currentWorkItem.addScanItem("BarcodeProcessGeneric", data, "", 0, 0);
                // Data is marked changed even when the text is empty or too long to log. For
                // example, a 720-character barcode changes the item without adding a scan item,
                // while one of 719 characters is logged.
                OpenItemData.getInstance().currentWorkItem.setDataChanged();

            }
        } catch (Exception ex) {
            Log.e(TAG, "BarcodeProcessGeneric", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error occurred processing barcode.");
        }
    }

    @Override
    protected void onFacialEnrollmentResult(int id, int resultCode, OpenItemFacialEnrollmentSDK.ActivityResult activityResult) {
        if (activityResult == null) {
            playInValid();
            return;

        } else {
            FacialResult facialResult = OpenItemData.getInstance().createFacialResultFromCurrentWorkItem();

            facialResult.RequestCode = id;
            facialResult.ResultCode = ScanHelper.RESULT_ENROL_SUCCEEDED;

            if (activityResult.getImageURI() != null) {
                Log.d("FacialEnrollment", "Facial Enrollment Image Path: " + activityResult.getImageURI().getPath());

                facialResult.FacialBase64 = JSONHelper.fileWithPathToBase64(activityResult.getImageURI().getPath());
                Log.d("FacialEnrollment", "Facial Image Base64 attached");

            }
            OpenItemData.getInstance().currentWorkItem.facialResult = facialResult;
            setDataChanged();


        }
    }

    /**
     * A full-screen dialog that cannot be dismissed by back or outside taps, so only Save or
     * Cancel closes it. Save passes the typed text, even when it is empty. An exception is logged
     * and the dialog may not appear.
     */
    private void showManualIdentityCaptureDialog(String imageData, ManualCaptureDialogListener listener) {
        try {
            fullScreenImageDialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
            fullScreenImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fullScreenImageDialog.setCancelable(false);
            fullScreenImageDialog.setContentView(R.layout.full_screen_image_edittext);


            Button btnSave = (Button) fullScreenImageDialog.findViewById(R.id.btnIvSave);

            Button btnCancel = (Button) fullScreenImageDialog.findViewById(R.id.btnIvRetry);

            ImageView imageView = (ImageView) fullScreenImageDialog.findViewById(R.id.iv_preview_image_anpr);

            EditText txtManualCaptureIdentifier = (EditText) fullScreenImageDialog.findViewById(R.id.txt_plate_registration);
            txtManualCaptureIdentifier.setHint("Manually Capture Identifier");

            // Decoded with the same Base64.DEFAULT flags used to encode the image in
            // onActivityResult.
            byte[] decodedString = Base64.decode(imageData, Base64.DEFAULT);

            // Glide is skipped for a finishing activity; the dialog still opens, just without the
            // image.
            if (!UIHelper.isFinishingOrNull(this)) {
                Glide.with(this).load(decodedString).asBitmap().into(imageView);
            }

            btnSave.setOnClickListener(view -> {
                String manualCaptureResult = txtManualCaptureIdentifier.getText().toString();
                listener.onResult(manualCaptureResult);
                fullScreenImageDialog.dismiss();
            });

            btnCancel.setText("Cancel");
            btnCancel.setOnClickListener(view -> {
                listener.onCancel();
                fullScreenImageDialog.dismiss();
            });

            fullScreenImageDialog.show();


        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[ShowManualIdentifierCaptureDialog] Glide Error: " + ex.getMessage(), ex);
        }
    }


    //====================Activity Result Handler
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        try {
            // Released for any request code, because the camera scan is the only place this class
            // takes the lock.
            if (wl != null && wl.isHeld()) {
                wl.release();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error releasing Wakelock", e);
        }
        try {
            if (requestCode == ScanHelper.REQUEST_SCAN) {
                // REQUEST_SCAN results go to onFacialResult.
                onFacialResult(requestCode, resultCode, intent);
            }

            // Result of the facial enrollment: the photo is handed to the last photo control
            if (requestCode == OpenItemFacialEnrollmentSDK.RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT) {
                OpenItemFacialEnrollmentSDK.ActivityResult activityResult = OpenItemFacialEnrollmentSDK.getActivityResult(intent);
                if (activityResult != null) {
                    // Requires the result to carry an image URI, which is read as a file path.
                    File image = new File(activityResult.getImageURI().getPath());
                    byte[] imageData = PhotoHelper.readFileToBytes(image);
                    String encodedImageBase64 = Base64.encodeToString(imageData, Base64.DEFAULT);
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "[onActivityResult][OpenItemFacialEnrollmentSDK] Encoded image length: " + encodedImageBase64.length());
                    // The control receives the file's raw bytes, not the 250x250 compressed copy
                    // used for ordinary photos.
                    if (lastTakePhotoOpenItemControl != null) {
                        lastTakePhotoOpenItemControl.photoTaken(imageData);

                        IDisplayItem displayItem = lastTakePhotoOpenItemControl.getDisplayItem();
                        if (displayItem instanceof PhotoContract) {
                            PhotoContract photoCaptionDisplayItem = (PhotoContract) displayItem;
                            // Sets the default caption "Facial Enrollment" only when the control's
                            // caption is empty.
                            if (photoCaptionDisplayItem != null && StringHelper.isNullOrEmpty(photoCaptionDisplayItem.PhotoText)) {
                                photoCaptionDisplayItem.PhotoText = "Facial Enrollment";
                            }
                        }
                    }

                    if (lastTakePhotoOpenItemControl instanceof OpenItemScanPersonControl) {
                        // We should set the general facial template for the final submission of the transaction
                        final OpenItemScanPersonControl personControl = (OpenItemScanPersonControl) lastTakePhotoOpenItemControl;
                        // The Base64 template is stored on the person control whether or not an
                        // identity is known yet.
                        personControl.setFacialTemplate(encodedImageBase64);

                        // If the person identity does not exist yet then ask for it
                        if (!StringHelper.isNullOrEmpty(personControl.getValueAsString())) {
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Template Captured", "", personControl.getValueAsString(), 0, 0);
                            }
                        } else {
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Template Captured", "", "Perform Manual Identity Capture", 0, 0);
                            }
                            // Marks the control as needing an identity before the manual capture
                            // dialog opens.
                            personControl.requirePersonIdentity = true;

                            // Using the displayed image, the identity is captured manually
                            showManualIdentityCaptureDialog(encodedImageBase64, new ManualCaptureDialogListener() {
                                @Override
                                public void onResult(String manualCaptureIdentifier) {
                                    if (OpenItemData.getInstance().currentWorkItem != null) {
                                        OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Template Identity Captured", "", manualCaptureIdentifier, 0, 0);
                                    }
                                    // The typed identifier, even an empty one, becomes the
                                    // control's value.
                                    personControl.setValue(manualCaptureIdentifier);
                                }

                                @Override
                                public void onCancel() {
                                    if (OpenItemData.getInstance().currentWorkItem != null) {
                                        OpenItemData.getInstance().currentWorkItem.addScanItem("Facial Template Identity Captured", "", "Cancelled", 0, 0);
                                    }
                                    // Cancelling clears the control's photo by passing null.
                                    personControl.photoTaken(null);
                                }
                            });
                        }
                    }

                    // Runs after the control updates, attaching a FacialResult to the work item
                    // for the same image.
                    onFacialEnrollmentResult(requestCode, resultCode, activityResult);
                }
            }

            //resultCode for LookupItems
            if (requestCode == OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM) {
                // Lookup results return here, so none of the later checks see them.
                selectLookupItemCompleted(requestCode, resultCode, intent);
                return;
            }

            //resultCode for selection lists
            if (requestCode == 15011 ||
                    requestCode == OpenItemSDK.REQUEST_CODE_SELECT_CUSTOMER ||
                    requestCode == 15012 ||
                    requestCode == 14208 ||
                    requestCode == OpenItemSDK.REQUEST_CODE_SELECT_TRANSPORTER) {
                selectItemCompleted(requestCode, resultCode, intent);
                return;
            }

            if (requestCode == 15014) {
                // There is no return after this branch, so the photo and scan checks below still
                // run for this code.
                vehicleSelected(intent);
            }

            // Photo results (15000, 15001, 15004) and OCR results share this path. The image is
            // compressed to 250x250 at quality 80 before it is stored. OCR results supply their
            // own URI in the intent, while plain photos use the URI that photoHelper took.
            if (requestCode == OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY ||
                    requestCode == OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_VEHICLE ||
                    requestCode == OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_ASSET ||
                    EnumOCRTypes.valueOf(requestCode).hasValue()) {
                //Get the Photo Result
                if (resultCode == RESULT_OK && photoHelper != null) {
                    Uri uri = null;
                    if (EnumOCRTypes.valueOf(requestCode).hasValue()) {
                        // OCR results supply their own image URI as a string extra.
                        uri = Uri.parse(intent.getStringExtra("OCR_URI_STRING"));
                    } else {
                        uri = photoHelper.getImageUri();
                    }
                    _activity.getContentResolver().notifyChange(uri, null);
                    Crashlytics.getInstance().log(Log.DEBUG, TAG, "Got photo: " + uri.getPath());
                    final int width = 250;
                    final int height = 250;
                    final int quality = 80;

                    final Intent finalIntent = intent;
                    // Compression finishes later in the callback, while setDataChanged below runs
                    // immediately, before the control has its new image.
                    photoHelper.compressImageFromFile(uri, width, height, quality, new PhotoHelper.CompressImageListener() {
                        @Override
                        public void onCompressed(Uri uri, File compressedFile) throws Exception {
                            OpenItemSDK.getContext().getContentResolver().notifyChange(uri, null);
                            byte[] imageData = PhotoHelper.readFileToBytes(compressedFile);
                            String encodedImage = Base64.encodeToString(imageData, Base64.DEFAULT);
                            Crashlytics.getInstance().log(Log.DEBUG, TAG, "Encoded image: " + encodedImage);
                            //Update the controls if and necessary
                            if (lastTakePhotoOpenItemControl != null) {
                                lastTakePhotoOpenItemControl.photoTaken(imageData);
                            }

                            // For OCR codes, the recognised text becomes the caption and the
                            // recognition time, a long, is narrowed to int.
                            if (EnumOCRTypes.valueOf(requestCode).hasValue()) {
                                IDisplayItem displayItem = lastTakePhotoOpenItemControl.getDisplayItem();
                                if (displayItem instanceof PhotoContract) {
                                    PhotoContract photoCaptionDisplayItem = (PhotoContract) displayItem;
                                    if (finalIntent.hasExtra("OCR_TEXT_STRING") && photoCaptionDisplayItem != null) {
                                        photoCaptionDisplayItem.PhotoText = finalIntent.getStringExtra("OCR_TEXT_STRING");
                                    }
                                    if (finalIntent.hasExtra("OCR_RECOGNITION_TIME") && photoCaptionDisplayItem != null) {
                                        photoCaptionDisplayItem.RecognitionTime = (int) finalIntent.getLongExtra("OCR_RECOGNITION_TIME", 0);
                                    }
                                }
                            }

                            // If the control needs a caption, the compressed image is shown with a
                            // "Name of Person" prompt. The entered caption becomes both the photo
                            // text and the control's value.
                            if (lastTakePhotoOpenItemControl.requirePhotoCaption) {
                                DialogHelper.showPhotoCaptionDialog(_activity, encodedImage, "", "Name of Person", new DialogHelper.NumberEnteredListener() {
                                    @Override
                                    public void numberEntered(String photoCaption) {
                                        IDisplayItem displayItem = lastTakePhotoOpenItemControl.getDisplayItem();
                                        if (displayItem != null && displayItem instanceof PhotoContract) {
                                            PhotoContract photoCaptionDisplayItem = (PhotoContract) lastTakePhotoOpenItemControl.getDisplayItem();
                                            photoCaptionDisplayItem.PhotoText = photoCaption;
                                            lastTakePhotoOpenItemControl.setValue(photoCaption);
                                        }

                                        Log.d("Print", "We need to Generate Information for the User");

                                        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.isPinPerPassengerRequired() && OpenItemData.getInstance().currentWorkItem != null) {
                                            if (OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                                               // If a PIN per passenger is required and a case
                                               // contract exists, a PIN is requested for the
                                               // caption name, using the case's membership number
                                               // and customer ID and the device user ID.
                                               mGenerateAdhocPinProgress.show();
                                               mViewModel.requestAdhocPin(photoCaption, OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$MembershipNumber(), OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CustomerID(), OpenItemData.getInstance().getDeviceUserId());
                                            }
                                        }
                                    }

                                    @Override
                                    public void cancel() {
                                    }
                                });
                            }
                        }
                    });
                    // Marks the work item changed as soon as a photo result arrives.
                    if (OpenItemData.getInstance().currentWorkItem != null) {
                        OpenItemData.getInstance().currentWorkItem.setDataChanged();
                    }
                }
            } //Standard Scan Events
            else if (lastScanRequestCode == requestCode && resultCode == RESULT_OK && intent != null) {

                intent.getExtras();
                // The extras key matches the one Pdf417ScanActivity uses to return its recognition
                // results.
                RecognitionResults results = intent.getParcelableExtra("EXTRAS_RECOGNITION_RESULTS");

                // get array of recognition results
                BaseRecognitionResult[] dataArray = results.getRecognitionResults();

                String barcodeString = "";
                byte[] barcodeRaw = null;

                // The first non-empty text wins. For example, with an empty PDF417 result followed
                // by a ZXing result "ABC", "ABC" is used. If every result is empty, the last one
                // examined is passed on.
                for (BaseRecognitionResult baseResult : dataArray) {
                    if (baseResult instanceof Pdf417ScanResult) {
                        Pdf417ScanResult result = (Pdf417ScanResult) baseResult;
                        barcodeRaw = result.getRawData().getAllData();
                        barcodeString = result.getStringData();
                        if (!TextUtils.isEmpty(barcodeString)) {
                            break;
                        }
                    } else if (baseResult instanceof ZXingScanResult) {
                        ZXingScanResult result = (ZXingScanResult) baseResult;
                        barcodeString = result.getStringData();
                        barcodeRaw = result.getRawData().getAllData();
                        if (!TextUtils.isEmpty(barcodeString)) {
                            break;
                        }
                    }
                }

                // Camera results go through the same BarcodeProcessGeneric path as hardware scans.
                BarcodeProcessGeneric(barcodeRaw, barcodeString);
            }

        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    public void onBackPressed() {
        //Obtain the FragmentManager to check if a fragment is in the stack
        if (framgemtManager != null) {

            // The "Supervisor" fragment gets the first chance to handle back. IgnoreBack keeps
            // everything as it is, both Execute values remove the fragment here, and any other
            // value falls through to the normal handling. A fragment that does not implement the
            // listener is simply removed.
            Fragment fragment = framgemtManager.findFragmentByTag("Supervisor");
            if (fragment != null && fragment.isVisible()) {

                if (fragment instanceof onBackPressedListener) {
                    //Pass it back to the fragment and leave it up to the fragment to decide whether to go back or not
                    switch (((onBackPressedListener) fragment).onBackPressedEvent()) {
                        case IgnoreBack:
                            return;

                        case ExecuteBackWithPrompt:
                        case ExecuteBackWithoutPrompt:
                            framgemtManager.beginTransaction().remove(fragment).commit();
                            return;

                        default:
                            break;
                    }
                } else {
                    framgemtManager.beginTransaction().remove(fragment).commit();
                    return;
                }
            }
        }

        // super.onBackPressed is not called, so back closes the screen only through the cancel
        // paths, with the same one-second debounce as the Back button.
        if (shouldHideBackButton()) {
            if (tvWorkItemTitle != null) {
                DialogHelper.showAlertDialog(this, tvWorkItemTitle.getText().toString(), tvWorkItemTitle.getText().toString() + " cannot be cancelled.");
            } else {
                DialogHelper.showAlertDialog(this, "Back Pressed", "Transaction cannot be cancelled.");
            }
        } else {
            if (isButtonsDisabled) {
                Toast toast = Toast.makeText(_activity.getApplicationContext(), "Please wait", Toast.LENGTH_SHORT);
                toast.show();
            } else {
                isButtonsDisabled = true;
                cancelWorkItem();
                enableButtonsAfterCooldown(1000);
            }
        }
    }

    //====================Controls

    //Process all the bind to view
    protected void attachOpenItemControls(LinearLayout layout) {
        // Runs once: it is skipped when the list already holds controls. Only direct children of
        // the layout are inspected. Every matching type gets its listener, but only
        // OpenItemInputControl instances join openitemControls, which validate and the name lookup
        // in selectLookupItemCompleted search.
        if (openitemControls == null || openitemControls.isEmpty()) {
            int childCount = layout.getChildCount();
            openitemControls = new ArrayList<View>();
            for (int i = 0; i < childCount; i++) {
                View childView = layout.getChildAt(i);

                if (childView instanceof OpenItemLookupItemControl) {
                    OpenItemLookupItemControl openItemLookupItemControl = (OpenItemLookupItemControl) childView;
                    openItemLookupItemControl.setOpenItemLookupItemControlListener(this);
                }

                if (childView instanceof OpenItemScanControl) {
                    OpenItemScanControl openItemScanControl = (OpenItemScanControl) childView;
                    openItemScanControl.setOpenItemScanControlListener(this);
                }

                if (childView instanceof OpenItemPhotoControl) {
                    OpenItemPhotoControl openItemPhotoControl = (OpenItemPhotoControl) childView;
                    openItemPhotoControl.setOpenItemPhotoControlListener(this);
                }
                if (childView instanceof OpenItemInputControl) {
                    OpenItemInputControl openItemInputControl = (OpenItemInputControl) childView;
                    openItemInputControl.setOpenItemInputControlListener(this);
                    openitemControls.add(openItemInputControl);
                }

            }
        }
    }

    /*
    Passes a selection result on to the control whose id came back in the intent
    */
    private void selectItemCompleted(int requestCode, int resultCode, Intent intent) {
        // A missing PROPERTY_CONTROL_ID defaults to -1, and then nothing happens. The view with
        // that id is cast to OpenItemInputControl and then passed to the selection or scan
        // control's own handler.
        if (intent != null && intent.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            int controlId = intent.getIntExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, -1);
            if (controlId >= 0) {
                OpenItemInputControl control = (OpenItemInputControl) findViewById(controlId);
                if (control instanceof OpenItemSelectionControl) {
                    OpenItemSelectionControl openItemSelectionControl = (OpenItemSelectionControl) findViewById(controlId);
                    if (openItemSelectionControl != null) {

                        openItemSelectionControl.selectItemCompleted(requestCode, resultCode, intent);
                    }
                } else if (control instanceof OpenItemScanControl) {
                    OpenItemScanControl openItemScanControl = (OpenItemScanControl) findViewById(controlId);
                    if (openItemScanControl != null) {

                        openItemScanControl.selectItemCompleted(requestCode, resultCode, intent);
                    }
                }
            }
        }
    }

    protected void selectLookupItemCompleted(int requestCode, int resultCode, Intent intent) {
        if (intent != null && intent.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
            LookupItemContract object = (LookupItemContract) intent.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
            // The control is found by id first. Without an id, it falls back to the first control
            // in openitemControls whose name matches PROPERTY_CONTROL_NAME, ignoring case.
            int controlId = intent.getIntExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, -1);
            if (controlId >= 0) {
                OpenItemLookupItemControl openItemLookupItemControl = (OpenItemLookupItemControl) findViewById(controlId);
                if (openItemLookupItemControl != null) {
                    openItemLookupItemControl.selectLookupItemCompleted(requestCode, resultCode, intent);
                }
            } else {
                String controlName = intent.getStringExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME);
                if (openitemControls != null && !StringHelper.isNullOrEmpty(controlName)) {
                    OpenItemLookupItemControl control = (OpenItemLookupItemControl) Stream.of(openitemControls).filter(f ->
                            f instanceof OpenItemInputControl && controlName.equalsIgnoreCase(((OpenItemInputControl) f).name)).findFirst().orElse(null);

                    if (control != null) {
                        control.selectLookupItemCompleted(requestCode, resultCode, intent);
                    }

                }
            }
        }
    }

    @Override
    public void onOpenItemLookupItemControlSelectClicked(OpenItemLookupItemControl openItemLookupItemControl) {
        // Passes both the control's id and its name, so selectLookupItemCompleted can find the
        // control either way.
        Intent intent = new Intent(openItemLookupItemControl.getContext(), LookupItemRealmSelectionActivity.class);
        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, LookupItemContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + openItemLookupItemControl.valueLabel);
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_GROUPNAME, openItemLookupItemControl.groupName);
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, openItemLookupItemControl.getId());
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_NAME, openItemLookupItemControl.name);

        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SELECT_LOOKUP_ITEM);
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object selectedValue, boolean preserveCase) {
        try {

            if (OpenItemData.getInstance().currentWorkItem == null) {
                return;
            }


            if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
                OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<String, Object>();
            }

            if (origin != null && origin.hasExtra(ScanbaseActivity.EXTRAS_IS_DIALOG)) {
                return;
            }

            String key = openItemInputControl.name;

            if (openItemInputControl instanceof OpenItemLookupItemControl) {
                OpenItemData.getInstance().currentWorkItem.additionalData.put(openItemInputControl.name + "_name", openItemInputControl.tvValue.getText().toString());
            }


            OpenItemData.getInstance().currentWorkItem.additionalData.put(key, selectedValue);

            OpenItemData.getInstance().currentWorkItem.setDataChanged();
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AccessTransactionActivity.onOpenItemInputControlValueChanged :" + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    @Override
    public void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View Sender) {

        // With no validation text, the tag info alert is shown for the tapped view, which must be
        // a TextView. Otherwise, the validation text is shown under the control's label.
        if (StringHelper.isNullOrEmpty(openItemInputControl.validation)) {
            showTagInfoAlert((TextView) Sender);
        } else {
            DialogHelper.showAlertDialog(openItemInputControl.getContext(), openItemInputControl.valueLabel, openItemInputControl.validation);
        }
    }

    @Override
    public void onOpenItemScanControlScanClicked(OpenItemScanControl openItemScanControl) {
        try {

            //Open Scanner
            if (openItemScanControl instanceof OpenItemScanPersonControl) {
                startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_SCAN_DRIVERS);
            } else if (openItemScanControl instanceof OpenItemScanVehicleControl) {

                if (ScanHelper.isHardwareScanner() && OpenItemData.getInstance().hasVehicleRegister()) {
                    selectVehicle(openItemScanControl);
                } else {
                    startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_SCAN_VEHICLE);
                }

            } else if (openItemScanControl instanceof OpenItemScanAssetControl) {
                startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_SCAN_ASSET);
            } else if (openItemScanControl instanceof OpenItemScanControl) {

                if (ScanHelper.isHardwareScanner() && openItemScanControl.getPhotoTaken()) {
                    DialogHelper.showZoomableImageDialog(openItemScanControl.photoUrl, openItemScanControl.getCurrentPhotoDrawable(), _activity);
                } else {
                    startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC);
                }
            } else if (openItemScanControl instanceof OpenItemPhotoControl) {

                if (ScanHelper.isHardwareScanner() && openItemScanControl.getPhotoTaken()) {
                    DialogHelper.showZoomableImageDialog(openItemScanControl.photoUrl, openItemScanControl.getCurrentPhotoDrawable(), _activity);
                } else {
                    startScannerWithRequestCode(15004);
                }

            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    @Override
    public void onOpenItemScanControlDescriptionClicked(OpenItemScanControl openItemScanControl) {
    }

    @Override
    public void onOpenItemControlPhotoTaken(OpenItemPhotoControl OpenItemPhotoControl) {
        try {

            if (OpenItemData.getInstance().currentWorkItem == null) {
                return;
            }

            if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
                OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<String, Object>();
            }

            if (origin != null && origin.hasExtra(ScanbaseActivity.EXTRAS_IS_DIALOG)) {
                return;
            }

            String key = OpenItemPhotoControl.name;

            if (OpenItemPhotoControl instanceof OpenItemScanInputControl) {
                OpenItemData.getInstance().currentWorkItem.additionalData.put((OpenItemPhotoControl.name.replace("PhotoContract", "")), OpenItemPhotoControl.tvValue.getText().toString());
                if (!key.contains("PhotoContract")) key += "PhotoContract";
            }

            PhotoContract photoContract = new PhotoContract();
            IDisplayItem displayItem = OpenItemPhotoControl.getDisplayItem();
            // Reusing the control's own PhotoContract keeps any OCR recognition time set earlier.
            // PhotoText, however, is overwritten below with the control's current text.
            if (displayItem != null && displayItem instanceof PhotoContract) {
                photoContract = (PhotoContract) displayItem;
            }
            // Both GUIDs take the work item's GUID, and both dates take the same timestamp.
            photoContract.PhotoGuid = photoContract.WorkItemGuid = OpenItemData.getInstance().currentWorkItem.workItemGuid.toString();
            photoContract.PhotoData = OpenItemPhotoControl.getPhotoBase64Image();
            photoContract.CreationDate = photoContract.DateLogged = new Date();
            photoContract.PhotoText = OpenItemPhotoControl.tvValue.getText().toString();

            OpenItemData.getInstance().currentWorkItem.additionalData.put(key, photoContract);
            OpenItemData.getInstance().currentWorkItem.setDataChanged();
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AccessTransactionActivity.onOpenItemInputControlValueChanged :" + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);

        }
    }

    @Override
    public void onOpenItemControlTap(OpenItemPhotoControl OpenItemPhotoControl) {
    }

    @Override
    public void onOpenItemControlPhotoButtonClicked(OpenItemPhotoControl OpenItemPhotoControl) {
        try {
            //Open Scanner
            if (OpenItemPhotoControl instanceof OpenItemScanPersonControl) {
                takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, OpenItemPhotoControl);
            }
            else if (OpenItemPhotoControl instanceof OpenItemScanVehicleControl) {
                if (OpenItemPhotoControl.showPhotoOCR.hasValue() && OpenItemPhotoControl.showPhotoOCR == EnumOCRTypes.OCR_VEHICLE) {
                    takePhoto(EnumOCRTypes.OCR_VEHICLE.getIntValue(), OpenItemPhotoControl);
                } else {
                    takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_VEHICLE, OpenItemPhotoControl);
                }
            } else if (OpenItemPhotoControl instanceof OpenItemScanAssetControl) {
                takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_ASSET, OpenItemPhotoControl);
            } else if (OpenItemPhotoControl instanceof OpenItemPhotoControl) {
                if (OpenItemPhotoControl.showPhotoOCR.hasValue()) {
                    if (OpenItemPhotoControl.showPhotoOCR.hasValue()) {

                        //Ensure that all of the fields all correct
                        if (StringHelper.isNullOrEmpty(OpenItemPhotoControl.getValue().toString())) {
                            // The hint is preferred over the label. For example, an empty hint and
                            // the label "Container No" give "Please specify the Container No
                            // first."
                            String message = StringHelper.isNullOrEmpty(OpenItemPhotoControl.valueHint) ? OpenItemPhotoControl.valueLabel : OpenItemPhotoControl.valueHint;
                            DialogHelper.showAlertDialog(this, "Validation Error", "Please specify the " + message + " first.");
                        } else {
                            takePhoto(OpenItemPhotoControl.showPhotoOCR.getIntValue(), OpenItemPhotoControl);
                        }
                    }
                } else {
                    takePhoto(15004, OpenItemPhotoControl);
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    //====================Helper to Select people
    protected void selectRealmUser(OpenItemSelectionControl Sender) {
        // Uses request code 15011 and the control's id, so selectItemCompleted routes the chosen
        // user back to this control. Requires currentWorkItem for the title.
        Intent intent = new Intent(Sender.getContext(), UserRealmSelectionActivity.class);
        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, UserContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameUser());
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");

        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, Sender.getId());

        startActivityForResult(intent, 15011);

    }

    /**
     * Empty hook that is called just before the access event list starts, letting subclasses add
     * extras.
     */
    protected void addtionalExtraForAccessEvent(Intent intent, OpenItemSelectionControl Sender) {
    }


    protected void selectAccessEvent(OpenItemSelectionControl Sender) {
        // Shares request code 15011 with selectRealmUser, so both results go through
        // selectItemCompleted.
        Intent intent = new Intent(Sender.getContext(), AccessEventSelectionActivity.class);
        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, AccessEventContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select User");
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, Sender.getId());

        addtionalExtraForAccessEvent(intent, Sender);

        startActivityForResult(intent, 15011);

    }


    protected void selectVehicle(OpenItemInputControl Sender) {
        // Accepts any input control. Its id and request code 15012 bring the chosen vehicle back
        // through selectItemCompleted.
        Intent intent = new Intent(Sender.getContext(), VehicleRealmSelectionActivity.class);
        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, VehicleContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select Vehicle");

        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, Sender.getId());


        startActivityForResult(intent, 15012);
    }


    protected void selectCustomer(OpenItemSelectionControl Sender) {
        // Besides the URL filter from the work item, a "&PrincipalID=<id>" filter is added only
        // when a principal ID is set and the work item validates by principal.
        Intent intent = new Intent(Sender.getContext(), CustomerRealmSelectionActivity.class);
        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, CustomerContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer());
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, Sender.getId());

        intent.putExtra(GenericSelectionActivity.PROPERTY_URL_FILTER, OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter());

        Log.d(TAG, "Principal: " + OpenItemData.getInstance().getPrincipalID());
        if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getPrincipalID())
                && OpenItemData.getInstance().currentWorkItem != null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldValidateByPrincipal()) {
            intent.putExtra(GenericSelectionActivity.PROPERTY_FILTER, "&" + "PrincipalID" + "=" + OpenItemData.getInstance().getPrincipalID());
        }


        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SELECT_CUSTOMER);
    }


    protected void selectTransporter(OpenItemSelectionControl Sender) {
        Intent intent = new Intent(Sender.getContext(), TransporterRealmSelectionActivity.class);
        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, TransporterContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameTransporter());

        // The transporter list uses "00000" as its other key instead of "(Other)".
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "00000");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, Sender.getId());


        startActivityForResult(intent, OpenItemSDK.REQUEST_CODE_SELECT_TRANSPORTER);
    }

    protected void selectContact(OpenItemSelectionControl Sender) {
        // Uses request code 14208, which onActivityResult sends to selectItemCompleted.
        Intent intent = new Intent(Sender.getContext(), ContactRealmSelectionActivity.class);
        intent.putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, ContactContract.class.getName());
        intent.putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameContact());
        intent.putExtra(GenericSelectionActivity.PROPERTY_OTHER_KEY, "(Other)");
        intent.putExtra(GenericSelectionActivity.PROPERTY_CONTROL_ID, Sender.getId());

        //Open the contact selection in resident mode
        intent.putExtra("isResidentMode", true);

        startActivityForResult(intent, 14208);
    }

    protected void contactSelected(Intent intent) {
        // Requires currentWorkItem to be non-null whenever a contact comes back; a null contact
        // leaves Resident unchanged.
        ContactContract contact = (ContactContract) intent.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
        if (contact != null) {
            OpenItemData.getInstance().currentWorkItem.Resident = contact;
        }
    }

    protected void vehicleSelected(VehicleContract selectedItem) {
    }

    /**
     * Returns true only when a VehicleContract came back and was passed to the hook. Any exception
     * hides the loading indicator, is reported, and the method returns false.
     */
    protected boolean vehicleSelected(Intent intent) {
        try {
            if (intent.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                VehicleContract vehicle = (VehicleContract) intent.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);

                if (vehicle != null) {
                    vehicleSelected(vehicle);
                    return true;
                }

            }
        } catch (Exception ex) {
            Log.e(TAG, "vehicleSelected", ex);
            hideLoading();
            ExceptionHelper.handleException(_activity, ex);

        }
        return false;
    }

    protected void syncronizeViews() {
    }

    @Override
    public void startActivity(Intent intent, CallbackActivityListener.ActivityCallbackSuccess activityCallbackSuccess, CallbackActivityListener.ActivityCallbackFailure activityCallbackFailure) {
        // A null callback keeps the previously stored one, so a later launch can reuse it.
        if (activityCallbackSuccess != null) {
            successCallback = activityCallbackSuccess;
        }
        if (activityCallbackFailure != null) {
            failureCallback = activityCallbackFailure;
        }

        startActivityForResult(intent, getActivityCallbackRequestCode());

    }

    /**
     * Stops a second getVehicle call while one is pending; the callback clears it whether or not
     * the lookup succeeded.
     */
    private boolean checkVehicleBlockedBusy = false;
    /**
     * The contract from the last lookup, even a null one. A non-null contract lets
     * checkVehicleBlocked skip lookups for the same registration.
     */
    protected VehicleContract checkVehicleBlockedVehicleContract = null;

    protected void checkVehicleBlocked() {

        // A lookup runs only for a non-empty registration that differs, ignoring case, from the
        // last contract. For example, if "ABC123" was last checked, "abc123" triggers no new
        // lookup. Requires currentWorkItem to be non-null.
        if (!TextUtils.isEmpty(OpenItemData.getInstance().currentWorkItem.vehicleRegNo) && (checkVehicleBlockedVehicleContract == null || !checkVehicleBlockedVehicleContract.realmGet$VehicleRegNo().equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.vehicleRegNo))) {
            if (!checkVehicleBlockedBusy) {
                checkVehicleBlockedBusy = true;
                api.getVehicle(OpenItemData.getInstance().currentWorkItem.vehicleRegNo, new APIHelper.GetVehicleListener() {
                    @Override
                    public void onGetVehicle(boolean success, String Message, final VehicleContract vehicleContract) {
                        checkVehicleBlockedBusy = false;
                        WorkItem wi = OpenItemData.getInstance().currentWorkItem;
                        checkVehicleBlockedVehicleContract = vehicleContract;
                        if (success && vehicleContract != null) {
                            // A blocked vehicle plays the blocked sound, flags the work item, adds
                            // a validation message and shows an alert. The transporter is still
                            // updated afterwards.
                            if (vehicleContract.realmGet$Blocked()) {
                                playBlocked();
                                wi.isVehicleBlocked = true;
                                AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
                                builder.setTitle("Blocked");
                                builder.setMessage("This Vehicle is NOT allowed to enter. By Order Management");
                                wi.appendValidationMessage("This Vehicle is NOT allowed to enter. By Order Management");


                                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                                try {
                                                    dialog.dismiss();
                                                } catch (Exception ex) {
                                                }

                                            }
                                        }
                                );
                                builder.show();
                            }

                            handleTransporterForVehicleContract(vehicleContract);
                        }
                    }
                });
            }
        }
    }

    protected void handleTransporterForVehicleContract(VehicleContract vehicleContract) {
        // Replaces the work item's transporter only when the vehicle has a transporter ID, a name
        // that is neither empty nor "other", and an ID different from the current one, ignoring
        // case. Requires currentWorkItem.transporter to be non-null.
        if (OpenItemData.getInstance().currentWorkItem != null && vehicleContract != null
                && !StringHelper.isNullOrEmpty(vehicleContract.realmGet$TransporterID())
                && !StringHelper.isNullOrEmptyOrOther(vehicleContract.realmGet$TransporterName())
                && !vehicleContract.realmGet$TransporterID().equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.transporter.realmGet$TransporterID())) {
            TransporterContract transporterContract = new TransporterContract();
            transporterContract.realmSet$TransporterID(vehicleContract.realmGet$TransporterID());
            transporterContract.realmSet$TransporterName(vehicleContract.realmGet$TransporterName());
            OpenItemData.getInstance().currentWorkItem.transporter = transporterContract;
            setDataChanged();
        }

    }


    /**
     * Subclasses can return false so that both commitWorkItem and commitCancelledWorkItem close
     * the screen without sending anything.
     */
    public boolean getShouldCommitChanges() {
        return true;
    }

    protected ScanbaseActivity getScanbaseActivity() {
        return this;
    }

    /**
     * Empty hook called after a scanner reset following an overheat.
     */
    protected void attachHwScannerListeners() {
    }

    public void onIdentifierManualCapture(Uri uri) {
    }


    @Override
    public void onTagScanned(final DataTag tag) {
    }

    @Override
    public void onTemperature(float temperature) {
        Logger.d(TAG, "onTemperature:" + temperature);
    }


    /**
     * The manual identity dialog reports through this interface: onResult receives the typed text,
     * which may be empty, and onCancel is called for the Cancel button. onActivityResult
     * implements it for the facial enrollment flow.
     */
    private interface ManualCaptureDialogListener {
        void onResult(String manualCaptureIdentifier);

        void onCancel();
    }
}
