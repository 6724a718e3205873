/*
 * Collects the people (passengers or visitors) for the current work item as a vertical list of
 * OpenItemScanPersonControl rows, fills those rows from barcode or tag scans, and commits them as
 * SecurityCheckVisitorContract records to Realm and to the work item. A scan enters through
 * BarcodeProcessGeneric or onTagScanned and reaches onCredentialOrPersonIdSelected, which sends a
 * known user to userSelected and any other credential to credentialSelected. Each of those fills
 * the first free row on the main thread and then restarts fingerprint matching against the
 * templates gathered in fingers. The enforce* checks hold back further person scans while a filled
 * row still lacks its tag or facial template. updateLimitWarnings recolours rows against the
 * access event's soft and hard caps, starting from the visitors already stored for the same
 * accessEventGuid. The Realm instance opened in onCreate or onStart is closed in onDestroy, and
 * any running fingerprint task is killed on stop, finish and destroy.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.controls.OpenItemScanPersonControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.IPhotoDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerEventType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintScannerEventListener;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplateArray;
import com.galvanix.openitemsdk.helpers.fingerprints.ScanFingerprintTask;
import com.galvanix.openitemsdk.helpers.fingerprints.ScanFingerprintTaskAction;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.galvanix.openitemsdk.utils.printer.Printable;
import com.garbezo.openitemcore.ui.InfoBanner;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Acts as the scan-control listener for its own person rows and as the fingerprint listener for
 * ScanFingerprintTask results; mViewModel, mPrinterModel, hwScanner, api and isButtonsDisabled are
 * inherited rather than declared here.
 */
public class ScanPersonsActivity extends ScanbaseActivity implements OpenItemScanControl.OpenItemScanControlListener, FingerprintScannerEventListener.FingerprintScannedListener {

    /**
     * Defaults of 100 are replaced in onCreate by the access event's soft and hard caps when an
     * access event contract exists; updateLimitWarnings compares row positions and counts against
     * them.
     */
    private int softLimit = 100;
    private int hardLimit = 100;
    /**
     * Number of distinct visitors already stored for the access event, read once in onCreate; it
     * is the starting offset for every limit calculation.
     */
    private long alreadyCaptured =0;
    /**
     * Recomputed on each updateLimitWarnings call as alreadyCaptured plus the rows that hold a
     * display item, leaving out rows whose visitor was already stored.
     */
    private long capturedSoFar =0;
    /**
     * Identifiers that credentialSelected found already stored for this access event; rows whose
     * visitor contract carries one of them are skipped in the limit count so they are not counted
     * twice. Entries can repeat because nothing checks for them before adding.
     */
    private ArrayList<String> personIdentifiersAlreadyCaptured = new ArrayList<>();

    /**
     * Intent extra keys; onCreate reads the initial row count (int), a single invalid person entry
     * (string) and the print flag (boolean).
     */
    public static final String EXTRAS_PROPERTY_NUMBER_OF_PERSONS = "EXTRAS_PROPERTY_NUMBER_OF_PERSONS";
    public static final String EXTRAS_INVALID_PERSONS = "EXTRAS_INVALID_PERSONS";
    public static final String EXTRAS_INVALID_PERSONS_MESSAGE = "EXTRAS_INVALID_PERSONS_MESSAGE";
    public static final String EXTRAS_SHOULD_PRINT = "EXTRAS_SHOULD_PRINT";
    protected LinearLayout lin_persons_repeater;
    /**
     * Starts at 5 when no count extra is given and is kept equal to the number of rows as rows are
     * added or removed; done compares it with validPersons.
     */
    public int numberOfPersons = 5;
    /**
     * Set by done: equal to numberOfPersons when every row validates, otherwise the count of valid
     * rows before the first invalid one.
     */
    private int validPersons = 0;
    protected ImageButton btnCancel;
    protected Button btnDone;
    protected Button btnAddPassenger;
    protected TextView tvPersonCount;
    protected TextView tvAlreadyInAttendance;


    /**
     * Stays empty when access events are off or no contract exists; it keys the Realm queries and
     * converted contracts, and an empty value suppresses the guest-limit dialog.
     */
    String accessEventGuid ="";
    /**
     * Gathers templates from every selected user and credential; it is only cleared in onCreate,
     * so each startFingerprintTask matches against all persons selected so far.
     */
    protected FingerprintTemplateArray fingers = new FingerprintTemplateArray();

    /**
     * Rows in the same order as their views in lin_persons_repeater; first-free-row assignment,
     * tag assignment and limit colouring all follow this order.
     */
    protected ArrayList<OpenItemScanPersonControl> arrayOfScanPersons = new ArrayList<>();
    /**
     * Receives the EXTRAS_INVALID_PERSONS value when the intent carries it.
     */
    protected ArrayList<String> invalidPersons = new ArrayList<>();
    protected String invalidPersonsMessage = "Driver may not be scanned as a Passenger.";

    /**
     * Banner shown while a ticket prints and dismissed when the print dialog is answered or the
     * print fails.
     */
    InfoBanner mPrintProgress;

    /**
     * Per-activity Realm instance used for the write transactions in
     * addSecurityCheckVisitorContract and commitWorkItem; opened in onCreate or onStart and closed
     * in onDestroy.
     */
    protected Realm realm;

    /**
     * Refers to the activity from callbacks, where it is passed as the context for dialogs and
     * exception handling.
     */
    private ScanPersonsActivity self = this;

    @Override
    protected boolean validate() {
        boolean isValid = super.validate();
        if (isValid) {
            for (OpenItemScanPersonControl ct : arrayOfScanPersons) {
                if (!ct.isValid()) {
                    isValid = false;
                    break;
                }
            }
        }
        return isValid;
    }

    @Override
    public void onBackPressed() {
        if (shouldHideBackButton()) {
            Log.d(TAG, "Validate on Back Pressed");
            if (validate()) {
                done();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TAG is set first so every log line from setup uses this screen's tag.
        TAG = "ScanPersonsActivity";

        Log.d(TAG, "Scan PersonsActivity");
        try {
            // Opened only when no instance is held yet; onStart takes a new instance again if this
            // one has been closed.
            if (realm == null) {
                realm = Realm.getDefaultInstance();
            }
            // The guid is only taken when access events are enabled and a contract exists;
            // otherwise accessEventGuid keeps its empty value.
            if (OpenItemData.getInstance().hasAccessEvents() && OpenItemData.getInstance().getAccessEventContract() != null) {
                accessEventGuid = OpenItemData.getInstance().getAccessEventContract().realmGet$AccessEventGuid();
            }
            // A failed setContentView is reported in a dialog but setup continues, which is why
            // each view looked up below is null-checked before use.
            try {
                setContentView(R.layout.activity_scan_persons);
            } catch (Exception e) {
                Log.e(TAG, "onCreate", e);
                DialogHelper.showAlertDialog(this._activity, "Error", "An error in onCreate. setContentView");
            }

            super.onCreate(savedInstanceState);

            Intent i = getIntent();
            // The default of 1 cannot apply because hasExtra is checked first; with no extra the
            // field keeps 5, so five rows are created below.
            if ((i != null && i.hasExtra(EXTRAS_PROPERTY_NUMBER_OF_PERSONS))) {
                numberOfPersons = i.getIntExtra(EXTRAS_PROPERTY_NUMBER_OF_PERSONS, 1);
            }

            tvPersonCount = findViewById(R.id.tv_person_count);

            btnDone = (Button) findViewById(R.id.button_done);
            if (btnDone != null) {
                // Done validates and submits, or offers to submit with fewer passengers; see done.
                btnDone.setOnClickListener(v -> ScanPersonsActivity.this.done());
            }

            btnCancel = (ImageButton) findViewById(R.id.button_cancel_img);
            if (btnCancel != null) {
                // The flag is raised before cancelWorkItem runs, so a second tap shows "Please
                // wait" instead of cancelling twice, until enableButtonsAfterCooldown(1000) is
                // reached.
                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isButtonsDisabled) {
                            Toast.makeText(_activity.getApplicationContext(), "Please wait", Toast.LENGTH_SHORT).show();
                        } else {
                            isButtonsDisabled = true;
                            ScanPersonsActivity.this.cancelWorkItem();

                            enableButtonsAfterCooldown(1000);
                        }

                    }
                });
                // Hidden together with the back-button rule, so onBackPressed becomes the exit
                // path that validates and submits.
                if (shouldHideBackButton()) {
                    btnCancel.setVisibility(View.GONE);
                }
            }

            btnAddPassenger = (Button) findViewById(R.id.btn_add_passenger);
            if (btnAddPassenger != null) {
                // Adds a row first and then increments the count and the label, keeping
                // numberOfPersons equal to the number of rows.
                btnAddPassenger.setOnClickListener(view -> {
                    addScanPersonControl();
                    numberOfPersons++;
                    updatePersons();
                });
            }

            // Only one invalid person can arrive this way, as a single string extra.
            if (i != null && i.hasExtra(EXTRAS_INVALID_PERSONS)) {
                invalidPersons.add(i.getStringExtra(EXTRAS_INVALID_PERSONS));
            }

            tvAlreadyInAttendance = findViewById(R.id.tv_already_captured_count);
            if(tvAlreadyInAttendance !=null){
                // With access events on, tapping the count shows the distinct visitor summary for
                // this access event, using the label text as the dialog title; otherwise the label
                // is hidden.
                if(OpenItemData.getInstance().hasAccessEvents()){
                    tvAlreadyInAttendance.setOnClickListener(view->{

                        DialogHelper.showAlertDialog(self,tvAlreadyInAttendance.getText().toString(),RealmHelper.getDistinctVisitorSummaryMessageForAccessEventGuid(accessEventGuid));
                    });
                }
                else{
                    tvAlreadyInAttendance.setVisibility(View.GONE);
                }

            }
            lin_persons_repeater = (LinearLayout) findViewById(R.id.lin_persons_repeater);

            if (lin_persons_repeater != null) {
                // One row per expected person, e.g. an extra of 3 gives three rows and no extra
                // gives five; nothing is added when the repeater view is missing.
                for (int j = 0; j < numberOfPersons; j++) {
                    addScanPersonControl();
                }
            }
            try {
                // Initialises SADLHelper with the main activity; a failure is reported in a dialog
                // and setup carries on.
                SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
            } catch (Exception e) {
                Log.e(TAG, "onCreate", e);
                DialogHelper.showAlertDialog(this._activity, "Error", "An error in SADLHelper.getInstance(this, null).");
            }
            // The rows already exist at this point, so updateLimitWarnings colours them on the
            // first pass; without an access event contract the attendance label is hidden and the
            // default caps of 100 stay.
            if (OpenItemData.getInstance().hasAccessEvents()) {
                AccessEventContract aec = OpenItemData.getInstance().getAccessEventContract();
                if (aec == null) {
                    if(tvAlreadyInAttendance !=null) {
                        tvAlreadyInAttendance.setVisibility(View.GONE);
                    }
                } else {
                    softLimit = aec.getSoftcap();
                    hardLimit = aec.getHardcap();
                    alreadyCaptured = RealmHelper.getDistinctVisitorCountForAccessEventGuid(aec.realmGet$AccessEventGuid());
                    updateLimitWarnings();
                }
            }
            // Templates start empty for this screen and are added as persons are selected.
            fingers.clear();

            // Banner anchored to the lContainer view and shown while printing.
            mPrintProgress = InfoBanner.make(this, findViewById(R.id.lContainer), "Printing");
            if (mPrintProgress != null) mPrintProgress.setBannerColor(R.color.colorGreyLight);

            // The print flag is only passed on when both the intent extra and the view model
            // exist; it decides whether PIN tickets are printed below.
            if (i != null && mViewModel != null && i.hasExtra(EXTRAS_SHOULD_PRINT)) {
                mViewModel.setShouldPrint(i.getBooleanExtra(EXTRAS_SHOULD_PRINT, false));
            }

            // Print events are acted on only while isHandled() is false; the printable's device
            // decides how the raw print is sent before the confirm dialog is shown.
            mPrinterModel.onPrint().observe(this, evt -> {
                if (evt != null) {
                    if (!evt.isHandled()) {
                        final Printable printable = evt.getEvent();

                        // The first device case sends the raw print straight through hwScanner;
                        // the second only shows the progress banner and falls into default; other
                        // devices do nothing here. Every case reaches the dialog below.
                        switch (printable.getDevice()) {
                            case ChainwayC75: {
                                if (hwScanner != null) hwScanner.printToPrinter(printable.getPrint().getRawPrint());
                                break;
                            }
                            case EpsonTM20lll: {
                                mPrintProgress.show();
                            }
                            default:
                                break;
                        }

                        // "Print again" hides the banner, sends the same Print through
                        // mPrinterModel and stamps the ticket printed time on the current work
                        // item; "Dismiss" only hides the banner.
                        DialogHelper.showConfirmDialog(this, "Printing", printable.getPrint().getBody(), "Print again", "Dismiss", new DialogHelper.yesNoDialogListener() {
                            @Override
                            public void yesButtonClicked() {
                                mPrintProgress.dismiss();
                                DialogHelper.showShortToast(ScanPersonsActivity.this, "Printing...");
                                mPrinterModel.print(printable.getPrint());

                                if (OpenItemData.getInstance().currentWorkItem != null) {
                                    OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
                                }
                            }

                            @Override
                            public void noButtonClicked() {
                                mPrintProgress.dismiss();
                            }
                        });
                    }
                }
            });
            // Print failures always hide the banner; a retry dialog appears only when the event
            // carries both the error and the printable, and the error is recorded before the
            // dialog opens.
            mPrinterModel.onPrintException().observe(this, evt -> {
                if (evt != null) {
                    if (!evt.isHandled()) {

                        mPrintProgress.dismiss();

                        Pair<Printable, Throwable> data = evt.getEvent();
                        if (data.second != null) {
                            final Printable printable = data.first;
                            if (printable != null) {
                                Crashlytics.getInstance().recordException(data.second);
                                // Retry re-sends the same Print and stamps the printed time;
                                // unlike the print dialog it has no banner to dismiss.
                                DialogHelper.showConfirmDialog(this, "Print Request Failed", data.second.getMessage(), "Print again", "Dismiss", new DialogHelper.yesNoDialogListener() {
                                    @Override
                                    public void yesButtonClicked() {
                                        DialogHelper.showShortToast(ScanPersonsActivity.this, "Printing...");
                                        mPrinterModel.print(printable.getPrint());
                                        if (OpenItemData.getInstance().currentWorkItem != null) {
                                            OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
                                        }
                                    }

                                    @Override
                                    public void noButtonClicked() {
                                        // do nothing
                                    }
                                });
                            }
                        }
                    }
                }
            });

            // Handles the PIN cases returned for requestAdhocPin calls made in
            // onCredentialOrPersonIdSelected and in the retry dialog; nothing is printed or stored
            // when the list or the current work item is null.
            mViewModel.onGeneratePin().observe(this, evt -> {
                if (evt != null) {
                    if (!evt.isHandled()) {
                        Log.d(TAG, "Passenger: Generate Pin");
                        mGenerateAdhocPinProgress.dismiss();
                        mPrintProgress.show();
                        List<CaseContract> content = evt.getEvent();

                        if (content != null) {
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                // Each returned case is printed only when shouldPrint is true, but
                                // is added to the work item either way.
                                for (CaseContract contract : content) {
                                    Log.d(TAG, "Print Ticket: " + mViewModel.shouldPrint());
                                    if (mViewModel.shouldPrint()) {
                                        Log.d(TAG, "Print Ticket");
                                        String footer = "";
                                        // Header is the upper-cased principal ID and a blank line,
                                        // followed by the customer name when the work item has a
                                        // case contract.
                                        String header = OpenItemData.getInstance().getPrincipalID().toUpperCase() + "\n\n";
                                        if (OpenItemData.getInstance().currentWorkItem.caseContract != null) {
                                            header += OpenItemData.getInstance().currentWorkItem.caseContract._CustomerName();
                                        }
                                        Log.d(TAG, "" + contract.getPIN());
                                        // Spaces in the comments become line breaks, e.g. PIN 1234
                                        // with comments "Red Car" gives "PIN:1234", the date,
                                        // "Red" and "Car" on separate lines.
                                        String body = "PIN:" + contract.getPIN()
                                                + "\n"
                                                + DateHelper.getDefaultDateTimeFormatted(new Date())
                                                + "\n"
                                                + contract.realmGet$Comments().replaceAll(" ", "\n")
                                                + "\n";

                                        // The description is broken after every period and comma,
                                        // e.g. "Park here. Exit left, slowly" gives "Park here.",
                                        // " Exit left," and " slowly" on separate lines after a
                                        // leading newline.
                                        if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.Description)) {
                                            footer = "\n" + OpenItemData.getInstance().currentWorkItem.workItemListItem.Description
                                                    .replaceAll("\\.", ".\n")
                                                    .replaceAll(",", ",\n");
                                        }

                                        playPrinting();

                                        // The ticket body is logged as a scan item against the
                                        // work item's case ID before the print is sent.
                                        OpenItemData.getInstance().currentWorkItem.addScanItem("Printing",
                                                OpenItemData.getInstance().getCurrentWorkItemOrEmpty()._caseID,
                                                body,
                                                0,
                                                0);

                                        // The ticket carries the case ID as a barcode plus header,
                                        // body, footer and the list item's printable logo; the
                                        // observers registered above handle the printer model's
                                        // print and print-exception events.
                                        Print print = new Print(this)
                                                .addBarcode(OpenItemData.getInstance().getCurrentWorkItemOrEmpty()._caseID)
                                                .addHeader(header)
                                                .addBody(body)
                                                .addFooter(footer)
                                                .addLogo(OpenItemData.getInstance().getCurrentWorkItemOrEmpty().workItemListItem.getPrintableLogo());

                                        mPrinterModel.print(print);
                                    }
                                    OpenItemData.getInstance().currentWorkItem.addCaseContract(contract);
                                }
                            }
                        }
                    }
                }
            });
            // The failure map carries "recipientName" and "error"; Retry repeats requestAdhocPin
            // for the same recipient using the current work item's case contract at the time of
            // the tap, and the error is recorded after the dialog opens.
            mViewModel.onGeneratePinException().observe(this, evt -> {
                if (evt != null) {
                    if (!evt.isHandled()) {
                        final Map<String, Object> details = evt.getEvent();
                        DialogHelper.showConfirmDialog(this, "Pin Request Failed", "There was an exception Generating a Pin for the Passenger", "Retry", "Dismiss", new DialogHelper.yesNoDialogListener() {
                            @Override
                            public void yesButtonClicked() {
                                mViewModel.requestAdhocPin((String) details.get("recipientName"), OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$MembershipNumber(), OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CustomerID(), OpenItemData.getInstance().getDeviceUserId());
                            }

                            @Override
                            public void noButtonClicked() {
                                // do nothing
                            }
                        });
                        Crashlytics.getInstance().recordException((Throwable) details.get("error"));
                    }
                }
            });

            // Shows the initial row count once all rows exist.
            updatePersons();
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * Shows "Please wait" while buttons are disabled. A fully valid form submits straight away;
     * otherwise the user may submit anyway or go back to complete the rows.
     */
    private void done() {
        if (isButtonsDisabled) {
            DialogHelper.showShortToast(this, "Please wait");
        } else {
            if (validate()) {
                validPersons = numberOfPersons;
                submit();
            } else {
                String details="";
                validPersons=0;
                // Counts valid rows only up to the first invalid one: rows valid, valid, invalid,
                // valid give validPersons 2 with numberOfPersons 4.
                for (OpenItemScanPersonControl ct : arrayOfScanPersons) {
                    if (!ct.isValid()) {
                        ct.getValidationMessage();
                        break;
                    }
                    validPersons++;
                }
                details=" Valid Persons: "+validPersons+" Expected Persons: "+numberOfPersons;

                // Title comes from the inherited work item title view; the primary button's label
                // shows the counted value, e.g. "Change Passengers to: 2".
                OpenItemActionDialog actionDialog = new OpenItemActionDialog.Builder(ScanPersonsActivity.this).setTitle(tvWorkItemTitle.getText().toString())
                        .setMessage("Additional Details Required. \n"+details +" \nChange Number of Passengers?")
                        .setDrawable(R.drawable.people)
                        .setPrimaryAction(new OpenItemActionButton("Change Passengers to: "+validPersons, (dialog, actionButtonView) ->{
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                // Records the expected and the counted passenger numbers on the
                                // work item before submitting; the rows and numberOfPersons
                                // themselves are not changed.
                                OpenItemData.getInstance().currentWorkItem.addScanItem(
                                        "Passenger",
                                        "",
                                        "Passenger Details Required",
                                        numberOfPersons,
                                        validPersons);
                            }

                            // Submits even though validate failed; the secondary action only
                            // closes the dialog so the user can keep editing.
                            submit();
                            dialog.dismiss();
                        }))
                        .setSecondaryAction(new OpenItemActionButton("Complete Remaining Details", (dialog, actionButtonView) -> {

                            dialog.dismiss();
                                }))
                        .create();
                actionDialog.show();
            }
        }
    }

    /**
     * Plays the "printing" sound before each PIN ticket; protected so subclasses can replace it.
     */
    protected void playPrinting() {
        playSound("printing");
    }

    /**
     * The count is turned into a String first because TextView.setText with an int treats it as a
     * string resource ID.
     */
    private void updatePersons() {
        if (tvPersonCount != null) {
            String strNumberPersons = numberOfPersons + "";
            tvPersonCount.setText(strNumberPersons);
        }
    }

    /**
     * Builds one person row that shows a photo, is required and needs a photo caption; photo,
     * identity, tag and facial rules come from the current work item's list item when one exists.
     * This activity listens to the row's photo and scan events.
     */
    protected void addScanPersonControl() {

        if (lin_persons_repeater != null && arrayOfScanPersons != null) {
            OpenItemScanPersonControl osc;
            osc = new OpenItemScanPersonControl(lin_persons_repeater.getContext(), null);
            osc.showPhoto=true;
            osc.required = true;
            osc.requirePhotoCaption = true;

            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null) {
                osc.photoRequired = OpenItemData.getInstance().currentWorkItem.workItemListItem.passengerPhotosRequired();
                osc.requirePersonIdentity = OpenItemData.getInstance().currentWorkItem.workItemListItem.passengerPersonIdentifierRequired();
            }

            osc.setOpenItemPhotoControlListener(this);
            osc.setOpenItemScanControlListener(this);
            osc.setBackgroundType(OpenItemInputControl.BackgroundType.NORMAL);

            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null)
                osc.setTagRequired(OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags());


            // Facial verification replaces photo capture only on exit items configured for
            // passenger facial verification.
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                    OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialVerification() &&
                    OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()) {
                osc.setFacialVerificationRequired(true);
                osc.disablePhotoCapture();

            }

            // View and list are appended together so list order matches screen order.
            lin_persons_repeater.addView(osc);
            arrayOfScanPersons.add(osc);
        }
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }


    @Override
    public void onStart() {
        try {
            super.onStart();

            // The Realm instance from onCreate is kept; a new one is taken only once it is closed.
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }

            // Only the colours and counts are recomputed; alreadyCaptured itself is not re-read
            // from Realm here.
            updateLimitWarnings();
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        abortFingerPrint();
    }


    /**
     * The base class handles the scan first. With tag assignment on, a barcode whose checkpoint is
     * flagged as a tag becomes a DataTag and returns before any person lookup.
     */
    protected void BarcodeProcessGeneric(byte[] data, String scannerdata) {
        try {
            super.BarcodeProcessGeneric(data,scannerdata);

            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags()) {
                CheckPointContract cp = RealmHelper.findCheckPointByBarcode(this, scannerdata);
                if (cp != null && cp.isTag()) {
                    DataTag tag = new DataTag(scannerdata);
                    onTagScanned(tag);
                    return;
                }
            }

            // Other barcodes are resolved to a CredentialBase and passed on with the raw scan
            // text; a null credential there leads to the raw-text user lookup.
            ScanHelper.getPersonFromBarcode(this, data,scannerdata,  (credentialBase)->{
                onCredentialOrPersonIdSelected(scannerdata, credentialBase);//PERSON SCANNED AND GOT CREDENTIAL BASE
            });
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * Returns true when tag assignment is on and some row holds a person without a tag barcode; a
     * photo-type person only counts once it has an image or photo URL. E.g. a tagged user row plus
     * an untagged credential row gives true. currentWorkItem and its list item must be non-null.
     */
    public boolean enforceTagAssignmentSequence() {
        boolean result = false;
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags()) {
            for (OpenItemScanPersonControl ct : arrayOfScanPersons) {
                IDisplayItem display = ct.getDisplayItem();
                if (display instanceof IPhotoDisplayItem) {
                    Log.d(TAG, "Photo Display Item - has Image " + ((IPhotoDisplayItem) display).getPhotoUrl());
                } else {
                    Log.d(TAG, "Not Photo Display Item");
                }

                if (ct.getDisplayItem() != null && ct.getDisplayItem() instanceof IPhotoDisplayItem && (((IPhotoDisplayItem) ct.getDisplayItem()).hasImage() || !StringHelper.isNullOrEmpty(((IPhotoDisplayItem) ct.getDisplayItem()).getPhotoUrl())) && StringHelper.isNullOrEmpty(ct.getTagBarcode()))
                    result = true;
                else if (ct.getDisplayItem() != null && !(ct.getDisplayItem() instanceof IPhotoDisplayItem) && StringHelper.isNullOrEmpty(ct.getTagBarcode()))
                    result = true;
            }
        }

        return result;
    }

    /**
     * Same rule as the tag check, but looking for a missing facial template and only when
     * passenger facial enrollment is configured; currentWorkItem and its list item must be
     * non-null.
     */
    public boolean enforceFacialEnrollmentSequence() {
        boolean result = false;
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialEnrollment()) {
            for (OpenItemScanPersonControl ct : arrayOfScanPersons) {
                IDisplayItem display = ct.getDisplayItem();
                if (ct.getDisplayItem() != null && ct.getDisplayItem() instanceof IPhotoDisplayItem && (((IPhotoDisplayItem) ct.getDisplayItem()).hasImage() || !StringHelper.isNullOrEmpty(((IPhotoDisplayItem) ct.getDisplayItem()).getPhotoUrl())) && StringHelper.isNullOrEmpty(ct.getFacialTemplate()))
                    result = true;
                else if (ct.getDisplayItem() != null && !(ct.getDisplayItem() instanceof IPhotoDisplayItem) && StringHelper.isNullOrEmpty(ct.getFacialTemplate()))
                    result = true;
            }
        }

        return result;
    }

    /**
     * For person rows a pending tag or facial gate shows the "assign a tag" toast for either gate;
     * otherwise facial enrollment runs when configured, else an identity photo is taken. Other
     * controls go to the base class.
     */
    public void onOpenItemControlPhotoButtonClicked(OpenItemPhotoControl anOpenItemPhotoControl) {
        try {
            if (anOpenItemPhotoControl instanceof OpenItemScanPersonControl) {
                if (enforceSequence()) {
                    DialogHelper.showShortToast(this, "Please first assign a tag.");
                } else if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformPassengerFacialEnrollment()) {
                    Log.d(TAG, "Preform Facial Enrollment");
                    preformFacialEnroll(OpenItemFacialEnrollmentSDK.RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT, anOpenItemPhotoControl);
                } else {
                    takePhoto(OpenItemSDK.REQUEST_CODE_TAKE_PHOTO_IDENTITY, anOpenItemPhotoControl);
                }
            } else {
                super.onOpenItemControlPhotoButtonClicked(anOpenItemPhotoControl);
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }

    }

    /**
     * The facial check runs only when the tag check returns false, because of the short-circuit.
     */
    public boolean enforceSequence() {
        return enforceTagAssignmentSequence() || enforceFacialEnrollmentSequence();
    }

    /**
     * Each gate stops the scan with its own message. Then, when PIN per passenger is required, a
     * PIN request is sent for the credential's full name; its answer arrives later through the
     * onGeneratePin observer and the scan carries on here regardless.
     */
    protected void onCredentialOrPersonIdSelected(String scannerdata, CredentialBase credentialBase) {
        if (enforceTagAssignmentSequence()) {
            DialogHelper.showShortToast(this, "Please first assign a tag.");
            return;
        }
        if (enforceFacialEnrollmentSequence()) {
            DialogHelper.showShortToast(this, "Please perform facial enrollment.");
            return;
        }
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.isPinPerPassengerRequired() && credentialBase != null && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.caseContract != null) {
            Log.d(TAG, "Require Pin Per Passenger");
            String passengerName = credentialBase.getFullName();
            mGenerateAdhocPinProgress.show();
            mViewModel.requestAdhocPin(passengerName, OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$MembershipNumber(), OpenItemData.getInstance().currentWorkItem.caseContract.realmGet$CustomerID(), OpenItemData.getInstance().getDeviceUserId());
        }

        try {
            // A credential with an identifier is first looked up as a user: a match goes to
            // userSelected, no match to credentialSelected.
            if (credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber)) {
                // Only with a visitor register, stored templates and fingerprint verification on
                // are the stored visitor's templates copied onto the credential; a failure there
                // is handled so the user lookup still runs.
                if (OpenItemData.getInstance().hasVisitorRegister() && OpenItemData.getInstance().hasFingerPrintTemplates() && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFingerprintVerification()) {
                    VisitorRealmContract visitorRealmContract = RealmHelper.findVisitorByPersonIdentifier(_activity, credentialBase.PersonIdentificationNumber,null);
                    if(visitorRealmContract!=null){
                        visitorRealmContract.toVisitorContract();
                        try {
                            credentialBase.addFingerPrintTemplates(visitorRealmContract.getFingerTemplatesBytes());
                        } catch (Exception ex) {
                            ExceptionHelper.handleException(_activity, ex);
                        }
                    }
                }
                //PERSON SCANNED AND GOT CREDENTIAL BASE
                RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(self, credentialBase.PersonIdentificationNumber, usercallback -> {
                    if (usercallback != null) {
                        userSelected(usercallback, credentialBase.PersonIdentificationNumber);
                    } else
                        credentialSelected(credentialBase);
                });
            } else if (credentialBase == null && OpenItemData.getInstance().currentWorkItem.workItemListItem.allowScanningUserNames() && !StringHelper.isNullOrEmpty(scannerdata) && scannerdata.length() > 5 && scannerdata.length() <= 650) {
                // no credential, look the raw scan up as a user
                RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(self, scannerdata, usercallback -> {
                    userSelected(usercallback, scannerdata);
                });
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * A null user is ignored. Candidate rows are those with no item, an empty id, or this user's
     * id; if the user already sits in a valid row the method returns before adding templates or
     * starting a match.
     */
    protected void userSelected(UserContract usecallback, String scannerdata) {
        if (usecallback == null) {
            return;
        }
        //Person scanned and user exists
        for (OpenItemScanPersonControl ct : arrayOfScanPersons) {
            if (ct == null) continue;
            IDisplayItem id = ct.getDisplayItem();
            if (ct.getDisplayItem() == null
                    || StringHelper.isNullOrEmpty(ct.getDisplayItem()._id())
                    || (!StringHelper.isNullOrEmpty(ct.getDisplayItem()._id()) && StringHelper.StringsAreEqualIgnoringCaseAndNull(ct.getDisplayItem()._id(), usecallback._id()))) {
                if (ct.getDisplayItem() != null && StringHelper.StringsAreEqualIgnoringCaseAndNull(ct.getDisplayItem()._id(), usecallback._id()) && ct.isValid()) {
                    return;
                }
                // The first invalid candidate row takes the user; fingerprints become required
                // only when the work item validates fingerprints and the user has any.
                if (!ct.isValid()) {//UNIQUE OPEN ITEM CONTROL CHECK
                    if(OpenItemData.getInstance().currentWorkItem!=null){
                        ct.setFingerprintRequired(OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint() && usecallback!=null && usecallback.hasFingerprints());//SET FINGERPRINTREQUIRED
                    }
                    new Handler(Looper.getMainLooper()).post(() -> {//needs to run on screen thread as it is a control assignment
                        // A blocked user is shown through the blocked access event contract
                        // instead of the user, and the limit colours are refreshed after either
                        // assignment.
                        AccessEventContract blockedAccessEventContract = RealmHelper.findBlockedAccessEvent(usecallback._id());
                        if (blockedAccessEventContract == null) {
                            ct.setDisplayItem(usecallback);
                            updateLimitWarnings();
                        } else {
                            //User is blocked
                            handleBlockedAccessEventContract(blockedAccessEventContract);
                            ct.setDisplayItem(blockedAccessEventContract);
                            updateLimitWarnings();
                        }
                    });
                    break;
                }
            }
        }
        // Templates are added even when no row took the user, with ids "<userId>_<n>": a user
        // "u42" with three templates gives "u42_0", "u42_1", "u42_2", which onFingerprintScanned
        // maps back to the row.
        int count = 0;
        for (byte[] bytes : usecallback.getFingerTemplates()) {
            FingerprintTemplate templateGot = new FingerprintTemplate(usecallback._id() + "_" + count++, bytes, FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_PkCompV2);
            fingers.add(templateGot);
        }
        startFingerprintTask();
    }

    /**
     * Runs only when the work item validates fingerprints; any previous task is killed first so
     * only one match runs, then a MATCH task over every gathered template starts if templates and
     * hwScanner exist. Errors are handled silently.
     */
    protected void startFingerprintTask() {
        try {
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                abortFingerPrint();
                if (fingers != null && !fingers.isEmpty()) {
                    if (hwScanner != null) {
                        sfpTask = new ScanFingerprintTask(hwScanner.fingerprintScanner, this, ScanFingerprintTaskAction.MATCH, fingers.toFingerPrintTemplateArray(), this, FingerTemplateType.Morpho_PkCompV2);
                        sfpTask.execute();
                    }
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(getContext(), ex);
        }
    }

    /**
     * Only an explicit Blocked of TRUE counts; null or false returns false and changes nothing. A
     * block plays the sounds, marks the work item and stores the contract, "valid"="blocked" and a
     * message in additionalData, which is created on first use.
     */
    protected boolean handleBlockedVisitorContract(VisitorContract visitorContract) {

        if(visitorContract.Blocked!=null && visitorContract.Blocked){
            //Credentialed person has a blocked flag.
            playBlocked();
            playAlarm();
            if(OpenItemData.getInstance().currentWorkItem.additionalData==null){
                OpenItemData.getInstance().currentWorkItem.additionalData=new HashMap<>();
            }
            OpenItemData.getInstance().currentWorkItem.isVisitorBlocked=true;

            OpenItemData.getInstance().currentWorkItem.additionalData.put("blockedVisitorContract",visitorContract);
            OpenItemData.getInstance().currentWorkItem.additionalData.put("valid","blocked");
            // E.g. comments "Trespass" give "BLOCKED!\nTrespass\n".
            String validationMessage="BLOCKED!\n"
                    + visitorContract.Comments+"\n";
            OpenItemData.getInstance().currentWorkItem.additionalData.put("validationMessage",validationMessage);
            return true;
        }
        return false;
    }

    /**
     * Needs a credential with an identifier. Rows are walked in order: the first empty, invalid
     * row takes the credential, and a row already showing the same identifier raises "Already
     * Scanned"; either ends the walk.
     */
    protected void credentialSelected(CredentialBase credentialBase) {

        try {
            if (credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber)) {
                boolean done = false;
                for (OpenItemScanPersonControl ct : arrayOfScanPersons) {
                    if (ct.getDisplayItem() == null && !ct.isValid()) {

                        // A visitor already stored for this access event is still assigned, but
                        // its identifier is remembered so updateLimitWarnings does not count it
                        // again, and the user is alerted.
                        AccessEventContract blockedAccessEventContract = RealmHelper.findBlockedAccessEvent(credentialBase.PersonIdentificationNumber);
                        SecurityCheckVisitorContract visitorContractAlreadyCaptured = RealmHelper.findSecurityCheckVisitorContract(accessEventGuid, credentialBase.PersonIdentificationNumber);

                        if (visitorContractAlreadyCaptured != null) {
                            personIdentifiersAlreadyCaptured.add(visitorContractAlreadyCaptured.realmGet$PersonIdentifier());

                            playAlreadyInAttendance();
                            DialogHelper.showAlertDialog(self,"Visitor Already In Attendance",credentialBase._displaySelect());
                        }

                        // Fingerprints are required only when the work item validates them and the
                        // credential carries at least one.
                        if(OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint() && credentialBase!=null && credentialBase.Fingerprints!=null && credentialBase.Fingerprints.size()>0){
                            ct.setFingerprintRequired(true);//ONLY IF CREDENTIALBASE HAS FINGERPRINTS
                        }
                        else {
                            ct.setFingerprintRequired(false);//SET FINGERPRINTREQUIRED
                        }

                        // The credential's own template, when it has one, joins the templates
                        // matched by the next task.
                        FingerprintTemplate vt = credentialBase.toFingerprintTemplate();
                        if(vt!=null){
                            fingers.add(vt);
                        }
                        AccessEventContract finalAccessEventContract = blockedAccessEventContract;
                        // An unblocked credential is shown and then looked up as a visitor: a
                        // visitor with a name or facial image is checked for a block, attached to
                        // the row and stored; otherwise the credential itself is stored. A blocked
                        // credential is only shown through its access event.
                        new Handler(Looper.getMainLooper()).post(() -> {//needs to run on screen thread as it is a control assignment
                            if (finalAccessEventContract == null) {
                                //No AccessEvent we have a normal attendee
                                ct.setDisplayItem(credentialBase);
                                updateLimitWarnings();

                                api.getVisitor(credentialBase.PersonIdentificationNumber, (success,message,visitorContract) -> {
                                    try {
                                        if (success && visitorContract != null && (
                                                !StringHelper.isNullOrEmpty(visitorContract.VisitorName)
                                                        || !StringHelper.isNullOrEmpty(visitorContract.FacialImage)
                                        )) {

                                            handleBlockedVisitorContract(visitorContract);
                                            ct.setVisitorContract(visitorContract);

                                            String FacialTemplate= visitorContract.ContactNumber;


                                            addVisitorContract(visitorContract);



                                        } else {
                                            addCredentialBase(credentialBase);
                                        }
                                    } catch (Exception ex) {
                                        ExceptionHelper.handleException(self, "Error in GotVisitor", ex);
                                    }
                                });

                            } else {
                                //We have blocked attendee
                                handleBlockedAccessEventContract(finalAccessEventContract);
                                ct.setDisplayItem(finalAccessEventContract);
                                updateLimitWarnings();
                            }
                        });
                        done = true;
                        break;
                    } 
                    else {
                        // Duplicate detection compares the identifier with the row item's id,
                        // ignoring case.
                        if (ct != null &&
                                ct.getDisplayItem() != null &&
                                credentialBase != null &&
                                !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber) &&
                                StringHelper.StringsAreEqualIgnoringCaseAndNull(credentialBase.PersonIdentificationNumber, ct.getDisplayItem()._id())) {

                            DialogHelper.showAlertDialog(self, "Already Scanned", credentialBase._displaySelect());
                            done = true;
                            break;
                        }
                    }
                }
                // When no row took the credential and extra passengers are allowed, a row is added
                // and the method calls itself, so the new empty row receives it.
                if (!done) {
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem.allowAddingExtraPassengers()) {
                        numberOfPersons++;
                        addScanPersonControl();
                        credentialSelected(credentialBase);
                    }
                }
                // Runs on every path with an identifier, duplicates included; after an auto-grow
                // the inner call starts a task and this outer call restarts it.
                startFingerprintTask();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    APIHelper apiHelper;

    /**
     * Creates the APIHelper on the first call only, bound to this activity and the content view.
     */
    protected void createAdocPinIfNeeded(IDisplayItem selectedUser) {
        if (apiHelper == null)
            apiHelper = new APIHelper(this, _contentView);


    }


    /**
     * Prints only with a hardware scanner, an adhoc case ID and a printer ScanHelper accepts. The
     * text holds the upper-cased principal ID, the PIN, the date, the words of uniquefober one per
     * line and the description split after periods and commas.
     */
    protected void printTicket(String uniquefober) {
        if (hwScanner != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.adhocCaseId)) {
            if (ScanHelper.canPrint()) {
                DialogHelper.showShortToast(this, "Printing Ticket");
                String ticketText = OpenItemData.getInstance().getPrincipalID().toUpperCase()
                        + "\n\n                      "
                        + "PIN:" + OpenItemData.getInstance().currentWorkItem.PIN
                        + "\n"
                        + DateHelper.getDefaultDateTimeFormatted(new Date())
                        + "\n"
                        + uniquefober.replaceAll(" ", "\n")
                        + "\n\n";
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.Description)) {
                    ticketText += "\n" + OpenItemData.getInstance().currentWorkItem.workItemListItem.Description
                            .replaceAll("\\.", ".\n")
                            .replaceAll(",", ",\n");
                }
                // The ticket text is logged against the adhoc case ID, printed through hwScanner,
                // and can be reprinted from the dialog; a reprint adds no scan item.
                OpenItemData.getInstance().currentWorkItem.addScanItem("Printing",
                        OpenItemData.getInstance().currentWorkItem.adhocCaseId,
                        ticketText,
                        0,
                        0);
                hwScanner.printToPrinter(ticketText);

                String fPrintString = ticketText;
                DialogHelper.showConfirmDialog(this, "Printing", ticketText, "Print again", "Dismiss", new DialogHelper.yesNoDialogListener() {
                    @Override
                    public void yesButtonClicked() {
                        DialogHelper.showShortToast(ScanPersonsActivity.this, "Printing...");
                        hwScanner.printToPrinter(fPrintString);
                    }

                    @Override
                    public void noButtonClicked() {
                        // do nothing
                    }
                });


            }
        }
    }


    /**
     * Every row's scan button starts the scanner with the same drivers request code.
     */
    public void onOpenItemScanControlScanClicked(OpenItemScanControl anOpenItemControl) {
        startScannerWithRequestCode(OpenItemSDK.REQUEST_CODE_SCAN_DRIVERS);
    }

    /**
     * The parent view is cast to TextView for the tag info alert, so it must be one.
     */
    public void onOpenItemInputControlValidClick(OpenItemInputControl anOpenItemInputControl, View parent) {
        showTagInfoAlert((TextView) parent);
    }


    /**
     * Stored only with access events on; the converted contract's guid is replaced by the current
     * access event contract's guid when one exists.
     */
    protected void addCredentialBase(CredentialBase credentialBase) {
        if (OpenItemData.getInstance().hasAccessEvents()) {
            if (credentialBase != null) {
                SecurityCheckVisitorContract contract = credentialBase.toSecurityCheckVisitorContract(accessEventGuid);
                AccessEventContract aec = OpenItemData.getInstance().getAccessEventContract();
                if (aec != null) {
                    contract.realmSet$AccessEventGuid(aec.realmGet$AccessEventGuid());
                }
                addSecurityCheckVisitorContract(contract);
            }
        }
    }


    /**
     * Same storage path as addCredentialBase, starting from a visitor contract instead of a
     * credential.
     */
    protected void addVisitorContract(VisitorContract visitorContract) {
        if (OpenItemData.getInstance().hasAccessEvents()) {
            if (visitorContract != null) {
                SecurityCheckVisitorContract contract = visitorContract.toSecurityCheckVisitorContract(accessEventGuid);
                AccessEventContract aec = OpenItemData.getInstance().getAccessEventContract();
                if (aec != null) {
                    contract.realmSet$AccessEventGuid(aec.realmGet$AccessEventGuid());
                }
                addSecurityCheckVisitorContract(contract);
            }
        }
    }

    /**
     * Upserts one contract in its own write transaction and then shows the updated distinct guest
     * count for this access event.
     */
    protected void addSecurityCheckVisitorContract(SecurityCheckVisitorContract contract) {
        try {
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(contract);
            realm.commitTransaction();
            DialogHelper.showShortToast(this,"Guest Count : "+RealmHelper.getDistinctVisitorCountForAccessEventGuid(accessEventGuid));
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * Builds one contract per row that shows a non-empty display text; empty rows are skipped, so
     * 5 rows with 3 filled give numberOfPassengers 3.
     */
    @Override
    protected void commitWorkItem() {
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                ArrayList<SecurityCheckVisitorContract> contracts = new ArrayList<>();
                for (OpenItemScanPersonControl ct : arrayOfScanPersons) {
                    VisitorContract visitorContract =ct.getVisitorContract();
                    SecurityCheckVisitorContract contract = new SecurityCheckVisitorContract();
                    // A row with an attached visitor contract starts from its converted contract,
                    // so fields already set there, such as a tag barcode, are kept.
                    if(visitorContract !=null){
                        contract = visitorContract.toSecurityCheckVisitorContract(accessEventGuid);
                    }


                    // Identifier and document type follow the display item type: OIUSER,
                    // OIACCESSEVENT with blocked and undesired flags copied, the credential's own
                    // type, or OIVISITOR.
                    if (ct.getDisplayItem() != null && !StringHelper.isNullOrEmpty(ct.getDisplayItem()._display())) {
                        if (ct.getDisplayItem() instanceof UserContract) {
                            contract.realmSet$PersonIdentifier(((UserContract) ct.getDisplayItem()).realmGet$PersonIdentifier());
                            contract.realmSet$DocumentType("OIUSER");
                        } else if (ct.getDisplayItem() instanceof AccessEventContract) {
                            contract.realmSet$PersonIdentifier(((AccessEventContract) ct.getDisplayItem()).realmGet$PersonIdentifier());
                            contract.realmSet$Blocked(((AccessEventContract) ct.getDisplayItem()).realmGet$Blocked());
                            contract.realmSet$Undesired(((AccessEventContract) ct.getDisplayItem()).realmGet$Undesired());
                            contract.realmSet$DocumentType("OIACCESSEVENT");
                        } else if (ct.getDisplayItem() instanceof CredentialBase) {
                            contract.realmSet$PersonIdentifier(((CredentialBase) ct.getDisplayItem()).PersonIdentificationNumber);
                            contract.realmSet$DocumentType(((CredentialBase) ct.getDisplayItem()).DocumentType);
                        } else if (ct.getDisplayItem() instanceof VisitorContract) {
                            contract.realmSet$PersonIdentifier(((VisitorContract) ct.getDisplayItem()).PersonIdentifier);
                            contract.realmSet$DocumentType("OIVISITOR");
                        }
                        // An empty identifier is replaced with a random UUID before the name,
                        // photo and tag are filled in.
                        if (StringHelper.isNullOrEmpty(contract.realmGet$PersonIdentifier())) {
                            contract.realmSet$PersonIdentifier(UUID.randomUUID().toString());
                        }
                        contract.realmSet$VisitorName(ct.getDisplayItem()._displaySelect());
                        // The photo is stored only when the row actually took one; otherwise any
                        // converted facial image is cleared.
                        if(ct.getPhotoTaken()){
                            contract.realmSet$FacialImage(ct.getPhotoBase64Image());
                        }
                        else{
                            contract.realmSet$FacialImage(null);
                        }
                        if(StringHelper.isNullOrEmpty(contract.realmGet$TagBarcode())){
                            contract.realmSet$TagBarcode(ct.getTagBarcode());
                        }
                        contracts.add(contract);

                        // Each row is upserted in its own transaction as it is built.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(contract);
                        realm.commitTransaction();
                    }
                }

                stopPlayingSound();
                // Passengers and their count are set on the work item before the base commit runs.
                OpenItemData.getInstance().currentWorkItem.passengers = contracts;

                OpenItemData.getInstance().currentWorkItem.numberOfPassengers = contracts.size();
                super.commitWorkItem();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * Refreshes the label, recolours rows and plays a limit sound. Rows whose visitor was already
     * stored are left out, and each remaining row, filled or empty, is coloured by its position
     * plus alreadyCaptured.
     */
    private void updateLimitWarnings() {
        try {
            if(tvAlreadyInAttendance !=null){
                tvAlreadyInAttendance.setText("Already in attendance: " + alreadyCaptured);
            }
            capturedSoFar = alreadyCaptured;
            Stream.of(arrayOfScanPersons)
                    .filterNot(personControl -> personControl.getVisitorContract() != null &&
                            personIdentifiersAlreadyCaptured.contains(personControl.getVisitorContract().PersonIdentifier))
                    .forEachIndexed((index, personControl) -> {

                        // E.g. soft 10, hard 12, alreadyCaptured 9: index 0 gives 9 (normal), 1
                        // and 2 give 10 and 11 (warning), 3 gives 12 (error).
                        long result = index+ alreadyCaptured;
                        if (result < softLimit) {
                            personControl.setBackgroundType(OpenItemInputControl.BackgroundType.NORMAL);
                        } else if (result < hardLimit) {
                            personControl.setBackgroundType(OpenItemInputControl.BackgroundType.WARNING);
                        } else {
                            personControl.setBackgroundType(OpenItemInputControl.BackgroundType.ERROR);
                        }


                        if (personControl.getDisplayItem() != null) {
                            capturedSoFar ++;
                        }
                    });

            // Uses the count rather than positions: alreadyCaptured 9 with 3 filled rows gives 12,
            // above soft 10 and within hard 12, so only the warning plays; 13 plays the limit
            // sound and, when a guid exists, shows the summary.
            if (capturedSoFar > softLimit) {
                if (capturedSoFar <= hardLimit) {
                    playSound("warning");
                } else {
                    playSound("maximum_limit_exceeded");
                    if (TextUtils.isEmpty(accessEventGuid)) {
                    } else {
                        DialogHelper.showAlertDialog(this,"Guest Limit Exceeded",RealmHelper.getDistinctVisitorSummaryMessageForAccessEventGuid(accessEventGuid));

                    }
                }
            }

        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * After the base handling, only a row without a display item offers removal, and only after a
     * Yes; No does nothing.
     */
    public void onOpenItemScanControlDescriptionClicked(com.galvanix.openitemsdk.controls.OpenItemScanControl anOpenItemScanControl) {
        super.onOpenItemScanControlDescriptionClicked(anOpenItemScanControl);
        if(anOpenItemScanControl==null) return;

        if (anOpenItemScanControl.getDisplayItem() == null) {
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("Remove Person?");
            alertDialog.setCancelable(false);
            alertDialog.setMessage("Are you sure you want to remove this person?");

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", (dialogInterface, which) -> removeScanControl(anOpenItemScanControl));
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", (dialogInterface, which) -> {

            });
            alertDialog.show();
        }
    }

    /**
     * Non-person controls are logged and ignored. The view is removed first, and the count and
     * limit colours change only when the row was in the list.
     */
    private void removeScanControl(OpenItemScanControl openitemScanControl) {
        if(openitemScanControl==null) return;
        OpenItemScanPersonControl scanControl;
        try {
            scanControl = (OpenItemScanPersonControl) openitemScanControl;

        } catch (ClassCastException exc) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not remove person: " + exc.getMessage());
            return;
        }

        try {
            lin_persons_repeater.removeView(scanControl);
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Could not remove view: " + ex.getMessage());
        }

        if (arrayOfScanPersons.contains(scanControl)) {
            arrayOfScanPersons.remove(scanControl);
            numberOfPersons--;
            updateLimitWarnings();
        }
    }


    /////////////////////////////////////////////
    //
    //
    //  TAG HANDLERS
    //
    //
    /////////////////////////////////////////////////
    public void onTagScanned(DataTag tag) {
        super.onTagScanned(tag);
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.assignTags()) {
            final String nfcHw = tag.getTagIdHex();

            OpenItemScanPersonControl openItemScanPersonControl;
            openItemScanPersonControl = Stream.of(arrayOfScanPersons)
                    .filter(s -> TextUtils.isEmpty(s.getTagBarcode()))
                    .findFirst()
                    .orElse(null);

            if (openItemScanPersonControl == null) {
                playErrorBeep();
                DialogHelper.showImporantSnackbar(getWeakContext(), getWeakContentView(), "All tags already assigned.");
                return;
            }

            boolean isTagAlreadyExisting = Stream.of(arrayOfScanPersons)
                    .anyMatch(s -> StringHelper.StringsAreEqualIgnoringCaseAndNull(nfcHw, s.getTagBarcode()));

            if (isTagAlreadyExisting) {
                playErrorBeep();
                DialogHelper.showImporantSnackbar(getWeakContext(), getWeakContentView(), "Tag already assigned.");
                return;
            }

            if (openItemScanPersonControl.getDisplayItem() == null) {
                playErrorBeep();
                DialogHelper.showImporantSnackbar(getWeakContext(), getWeakContentView(), "Please Scan Person first. Tag: " + nfcHw);
                return;
            }

            // The tag is assigned, confirmed with the person's display text, and the work item is
            // marked changed.
            openItemScanPersonControl.setTagBarcode(nfcHw);
            DialogHelper.showSuccessSnackbar(getWeakContext(), getWeakContentView(), "Tag: " + nfcHw + "\n" + openItemScanPersonControl.getDisplayItem()._display());
            OpenItemData.getInstance().currentWorkItem.setDataChanged();

        } else {
            try {
                // Without tag assignment the tag is treated as a credential, its identification
                // number standing in for the scan text.
                onCredentialOrPersonIdSelected(tag.PersonIdentificationNumber, tag);
            } catch (Exception ex) {
                ExceptionHelper.handleException(self, ex);
            }
        }
    }

    @Override
    public boolean getShouldCommitChanges() {
        return false;
    }

    /**
     * True after a validated or matched finger, false after an invalid, processing or no-finger
     * event.
     */
    private boolean isFingerValid;

    /**
     * Maps a matched template back to rows through its id: "u42_1" gives "u42", "a_b_3" gives
     * "a_b", and an id without an underscore is used whole.
     */
    public void onFingerprintScanned(FingerEventType eventType, final FingerprintTemplate template) {
        try {
            if (eventType == FingerEventType.FINGER_VALIDATED || eventType == FingerEventType.FINGER_MATCHED) {
                isFingerValid = true;
                String personID = template.getID();
                // template ids are "<personId>_<index>"
                if (personID.contains("_")) {
                    personID = personID.substring(0, personID.lastIndexOf('_'));
                }

                for (OpenItemScanPersonControl ct : arrayOfScanPersons) {
                    if (ct.getDisplayItem() != null) {
                        if (StringHelper.StringsAreEqualIgnoringCaseAndNull(ct.getDisplayItem()._id(), personID)) {
                            // Each row holding that person takes the status; acceptance plays the
                            // valid beep and re-runs the row's validation, rejection plays the
                            // invalid sound.
                            if (ct.setFingerprintStatus(eventType)) {
                                playValidBeep();
                                ct.isValid();

                            } else {
                                playInValid();
                            }
                        }
                    }
                }
            } else if (eventType == FingerEventType.INVALID_FINGER) {
                // Other events only update isFingerValid and play a sound: invalid for a bad
                // finger, warning while processing or with no finger.
                isFingerValid = false;
                playInValid();
            } else if (eventType == FingerEventType.FINGER_PROCESSING) {
                isFingerValid = false;
                playWarning();
            } else if (eventType == FingerEventType.NO_FINGER) {

                isFingerValid = false;
                playWarning();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), "Error in onFingerprintScanned", ex);
        }
    }

    /**
     * At most one match task is held; startFingerprintTask replaces it and abortFingerPrint clears
     * it.
     */
    private ScanFingerprintTask sfpTask;

    /**
     * Kills and clears the task; later calls do nothing until a new task is started.
     */
    protected void abortFingerPrint() {
        if (sfpTask != null) {
            sfpTask.Kill();
            sfpTask = null;
        }
    }

    @Override
    public void onFingerprintMessage(String s) {

    }

    @Override
    public void finish() {
        super.finish();
        abortFingerPrint();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        abortFingerPrint();
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl anOpenItemInputControl, Object newVal, boolean isReading) {
    }
}
