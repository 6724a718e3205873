/*
 * Captures a refuel record and stores it as a RefuelContract on the current work item held by the
 * OpenItemData singleton. The record covers driver, vehicle, customer or transporter, odometer and
 * meter readings, litres, consumption standard and order number. onCreate picks one of several
 * layouts and binds whichever controls that layout contains, then prefills the pre-meter reading
 * and customer from the last committed refuel. Barcode scans and selection results resolve a
 * person or a vehicle, and choosing a vehicle fills its registration and consumption standard and
 * fetches its previous odometer through the API. commitWorkItem copies every control into the
 * contract and may stop to ask for a capacity or odometer reason. It then starts the first
 * unprocessed child work item for a result, and onActivityResult marks that child processed,
 * resuming the commit after a driver signature until super.commitWorkItem finishes.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDecimalInput;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemNumericInput;
import com.galvanix.openitemsdk.controls.OpenItemPhotoControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.controls.OpenItemScanInputControl;
import com.galvanix.openitemsdk.controls.OpenItemScanPersonControl;
import com.galvanix.openitemsdk.controls.OpenItemScanVehicleControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.PhotoContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.RefuelContract;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;

/**
 * Passes itself as the input, photo and scan listener to the person, vehicle and order-number
 * controls, so their events arrive at the overrides here or in ScanbaseActivity.
 */
public class RefuelActivity extends ScanbaseActivity  {

    /**
     * Created in onCreate and refilled on each commitWorkItem call, so the reason fields and
     * signature stay set between calls and a reason dialog is only asked until a reason has been
     * given.
     */
    protected RefuelContract refuelContract;

    /**
     * The child work item that commitWorkItem last started; onActivityResult compares its
     * WorkItemSystemTypeID with the request code to mark it processed.
     */
    protected WorkItemListItem currentChild;
    /**
     * Registration whose previous odometer was last requested; it starts empty, so the first
     * vehicle with a non-empty registration triggers a lookup.
     */
    protected String lastVehicleLookup = "";

    /**
     * Any of these can stay null when the chosen layout lacks the view; onCreate and
     * commitWorkItem check for null before using them.
     */
    protected OpenItemNumericInput input_previous_odometerreading;
    protected OpenItemInputControl input_odometerreading;
    protected OpenItemDecimalInput input_PreMeterReading;
    protected OpenItemDecimalInput input_PostMeterReading;
    protected OpenItemDecimalInput input_NetMeterReading;
    protected OpenItemInputControl input_Litres;
    protected OpenItemRadioButton input_consumption_standard;
    protected OpenItemInputControl input_OrderNumber;

    /**
     * Bound only when still null, and each set up with its own listener in onCreate.
     */
    protected OpenItemSelectionControl input_user;
    protected OpenItemScanPersonControl input_person;
    protected OpenItemScanVehicleControl input_vehicle;
    protected OpenItemSelectionControl input_customerid;
    protected OpenItemSelectionControl input_transporterid;


    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        // Set first so every log call below uses this tag.
        TAG = "RefuelActivity";
        // Built before the layout and super.onCreate so the refuelling guid is present from the
        // start; without a current work item the guid stays unset.
        refuelContract = new RefuelContract();
        if (OpenItemData.getInstance().currentWorkItem != null) {
            refuelContract.RefuelingGuid = OpenItemData.getInstance().currentWorkItem.workItemGuid;
        }
        // The layout must be in place before the findViewById calls further down.
        customSetContentView();

        // A failure here is shown as a dialog but does not stop the rest of the setup.
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }
        try {
            // The returned instance is not kept; the call runs for its effect, using the SDK's
            // main activity rather than this one.
            SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
        }
        catch (Exception ex) {
            Log.e(TAG, "SADLHelper onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in SADLHelper.getInstance(this, null).");
        }
        try {
            // Skipped when the field is already assigned, so a value set earlier is kept.
            if (input_customerid == null) {
                input_customerid = findViewById(R.id.CustomerID);
                if (input_customerid != null) {
                    // Label and hint both take the customer display name configured on the work
                    // item type.
                    input_customerid.valueLabel = input_customerid.valueHint = OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer();
                    // Only the select click does anything, opening the customer picker; the other
                    // callbacks are empty.
                    input_customerid.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                        @Override
                        public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control) {
                            selectCustomer(input_customerid);
                        }

                        @Override
                        public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean userInteraction) {

                        }

                        @Override
                        public void onOpenItemInputControlValidClick(OpenItemInputControl control, View icon) {

                        }

                        @Override
                        public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control) {

                        }
                    });
                }
            }
            if (input_transporterid == null) {
                input_transporterid = findViewById(R.id.TransporterID);
                if (input_transporterid != null) {
                    input_transporterid.valueLabel = input_transporterid.valueHint = OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameTransporter();
                    // The transporter control is shown and wired only when the work item type asks
                    // for it; otherwise it is hidden and gets no listener.
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowTransporter()) {
                        input_transporterid.setVisibility(View.VISIBLE);
                        input_transporterid.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                            @Override
                            public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control) {
                                selectTransporter(input_transporterid);
                            }

                            @Override
                            public void onOpenItemInputControlValidClick(OpenItemInputControl control, View icon) {

                            }

                            @Override
                            public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean userInteracted) {
                                // A chosen transporter is written straight onto the current work
                                // item, where handleTransporterForVehicleContract reads it back.
                                if (value != null && value instanceof TransporterContract) {
                                    OpenItemData.getInstance().currentWorkItem.transporter = (TransporterContract) value;
                                }
                            }

                            @Override
                            public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control) {

                            }
                        });
                    } else {
                        input_transporterid.setVisibility(View.GONE);
                    }
                }
            }
            // Driver picked from users stored in Realm through selectRealmUser.
            if (input_user == null) {
                input_user = findViewById(R.id.user);
                if (input_user != null) {
                    input_user.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                        @Override
                        public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control) {
                            selectRealmUser(input_user);
                        }

                        @Override
                        public void onOpenItemInputControlValidClick(OpenItemInputControl control, View icon) {

                        }

                        @Override
                        public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object value, boolean userInteraction) {

                        }

                        @Override
                        public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control) {

                        }
                    });
                }
            }
            if (input_person == null) {
                input_person = findViewById(R.id.scan_person);
                if (input_person != null) {
                    // Scan and photo events from the person control go to this activity, which
                    // resolves them in BarcodeProcessGeneric and searchUser.
                    input_person.setOpenItemPhotoControlListener(this);
                    input_person.setOpenItemScanControlListener(this);
                }
            }
            if (input_vehicle == null) {
                input_vehicle = findViewById(R.id.vehicle);
                if (input_vehicle != null) {
                    // The input listener lets a vehicle change reach
                    // onOpenItemInputControlValueChanged, which calls vehicleSelected.
                    input_vehicle.setOpenItemInputControlListener(this);
                    input_vehicle.setOpenItemPhotoControlListener(this);
                    input_vehicle.setOpenItemScanControlListener(this);
                }
            }
            // Bound on every create without a null guard; any of these can be null for layouts
            // that lack them.
            input_previous_odometerreading = findViewById(R.id.previous_odometerreading);
            input_odometerreading = findViewById(R.id.odometerreading);
            input_PreMeterReading = findViewById(R.id.PreMeterReading);
            input_PostMeterReading = findViewById(R.id.PostMeterReading);
            input_NetMeterReading = findViewById(R.id.NetMeterReading);
            input_Litres = findViewById(R.id.Litres);
            input_consumption_standard = findViewById(R.id.consumption_standard);
            input_OrderNumber = findViewById(R.id.OrderNumber);
            // The order-number view can be a plain, photo or scan control depending on layout, so
            // listeners are attached by its runtime type.
            if (input_OrderNumber != null) {
                if (input_OrderNumber instanceof OpenItemPhotoControl) {
                    ((OpenItemPhotoControl) input_OrderNumber).setOpenItemPhotoControlListener(this);
                }
                if (input_OrderNumber instanceof OpenItemScanInputControl) {
                    ((OpenItemScanInputControl) input_OrderNumber).setOpenItemScanControlListener(this);
                }
            }
            // Net reading is computed and the previous odometer is fetched, so neither is typed by
            // the user.
            if (input_NetMeterReading != null) {
                input_NetMeterReading.setEnabled(false);
            }
            if (input_previous_odometerreading != null) {
                input_previous_odometerreading.setEnabled(false);
            }
            // previousRefuelContract is set by the last commitWorkItem in this process; its
            // post-meter reading becomes the new pre-meter reading, so a last post of 1520.5
            // prefills 1520.5.
            if (OpenItemData.getInstance().previousRefuelContract != null) {
                if (input_PreMeterReading != null) {
                    input_PreMeterReading.setValue("" + OpenItemData.getInstance().previousRefuelContract.PostMeterReading);
                }
                if (input_customerid != null) {
                    // The customer is looked up by the previous CustomerID and shown only when a
                    // match comes back.
                    RealmHelper.findCustomerByID(this, OpenItemData.getInstance().previousRefuelContract.CustomerID, "", new RealmHelper.CustomerExactSearchListener() {
                        @Override
                        public void onSearchExactResult(CustomerContract customerContract) {
                            if (customerContract != null) {
                                input_customerid.setDisplayItem(customerContract);
                            }
                        }
                    });
                }
            }

        }
        catch (Exception ex) {
            // Any failure while binding controls is passed to ExceptionHelper, and binding stops
            // at that point.
            ExceptionHelper.handleException(this, ex);
        }
    }

    // Picks the layout by the configured content layout name
    @Override
    protected void customSetContentView() {
        try {
            // Names other than the three listed fall through to the default activity_refuel
            // layout.
            switch (getContentLayout()) {
                case "activity_refuel_litres": {
                    setContentView(R.layout.activity_refuel_litres);
                    break;
                }
                case "activity_refuel_metered": {
                    setContentView(R.layout.activity_refuel_metered);
                    break;
                }
                case "activity_refuel_litres_ocr": {
                    setContentView(R.layout.activity_refuel_litres_ocr);
                    break;
                }
                default:
                    setContentView(R.layout.activity_refuel);
                    break;
            }
        }
        catch (Exception ex) {
            // A layout failure is logged and shown as a dialog, and onCreate then carries on.
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }
    }

    @Override
    public void onOpenItemInputControlValueChanged(OpenItemInputControl inputControl, Object value, boolean userInteracted) {
        // Superclass handling runs first, then the refuel-specific reactions below.
        super.onOpenItemInputControlValueChanged(inputControl, value, userInteracted);

        // A change to either meter recalculates the net reading.
        if (inputControl == input_PreMeterReading || inputControl == input_PostMeterReading) {
            calculateNetReading();
        }
        // Only a VehicleContract counts as a chosen vehicle here; other display items such as a
        // photo result do not call vehicleSelected.
        if (inputControl == input_vehicle && input_vehicle.getDisplayItem() instanceof VehicleContract) {
            vehicleSelected((VehicleContract) input_vehicle.getDisplayItem());
        }
    }

    /**
     * Net usage is post minus pre, read from each control's valueAsDouble, for example pre 1520.5
     * and post 1580.0 give 59.5; a lower post reading gives a negative net.
     */
    protected void calculateNetReading() {
        try {
            if (input_PreMeterReading != null && input_PostMeterReading != null) {
                double preMeterReading = input_PreMeterReading.valueAsDouble;
                double postMeterReading = input_PostMeterReading.valueAsDouble;
                double netUsage = postMeterReading - preMeterReading;

                if (input_NetMeterReading != null) {
                    Log.d(TAG, "" + Double.toString(netUsage));
                    // afterTextChanged is called directly so the net control runs its text-change
                    // handling for a value set in code.
                    input_NetMeterReading.setValue(Double.toString(netUsage));
                    input_NetMeterReading.afterTextChanged(null);
                }
            }
        }
        catch (Exception ex) {
            // Errors are only logged, leaving the net control as it was.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error in RefuelActivity calculateNetReading error: " + ex.getMessage());
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] barcodeRaw, final String barcodeString) {
        // The superclass processes the scan first; the person and vehicle lookups below both run
        // on the same scan when both controls exist.
        super.BarcodeProcessGeneric(barcodeRaw, barcodeString);
        try {
            // The person lookup runs when either the user or the person control exists, and
            // searchUser is posted to the UI thread because it updates controls.
            if (input_user != null || input_person != null) {
                ScanHelper.getPersonFromBarcode(this, barcodeRaw, barcodeString, new ScanHelper.CredentialListener() {
                    @Override
                    public void onUserSearchResult(final CredentialBase credentialBase) {
                        // The credential's identification number is preferred as the search text,
                        // falling back to the raw barcode string.
                        final String searchString = credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber) ? credentialBase.PersonIdentificationNumber : barcodeString;
                        self.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                searchUser(credentialBase, searchString);
                            }
                        });
                    }
                });
            }
            if (input_vehicle != null) {
                // Scans of 81 to 699 bytes are treated as licence data; a 120-byte scan starting
                // with "%" is split into fields, while exactly 80 bytes or 700 and more match
                // neither branch.
                if (barcodeRaw.length > 80 && barcodeRaw.length < 700) {
                    HashMap<String, String> data = null;

                    // Only strings starting with "%" are parsed; other mid-length scans leave data
                    // null and nothing is looked up.
                    if (barcodeString.startsWith("%")) {
                        data = StringHelper.SplitLicenseString(barcodeString);
                    }
                    // A parsed licence without a RegNo field is ignored.
                    if (data != null && !TextUtils.isEmpty(data.get("RegNo"))) {
                        final HashMap<String, String> vehicleData = data;
                        RealmHelper.findVehicleByVehicleRegOrBarcodeOrVIN(data.get("RegNo"), new RealmHelper.VehicleExactSearchListener() {
                            @Override
                            public void onSearchExactResult(VehicleContract vehicle) {
                                // When no stored vehicle matches, a VehicleContract is built with
                                // the registration as guid, display name and reg, and the parsed
                                // licence fields are kept on the work item.
                                if (vehicle == null) {
                                    vehicle = new VehicleContract();
                                    vehicle.realmSet$VehicleGuid(vehicleData.get("RegNo"));
                                    vehicle.realmSet$DisplayName(vehicleData.get("RegNo"));
                                    vehicle.realmSet$VehicleRegNo(vehicleData.get("RegNo"));
                                    OpenItemData.getInstance().currentWorkItem.vehicleData = vehicleData;
                                }
                                input_vehicle.setDisplayItem(vehicle);
                                vehicleSelected(vehicle);
                            }
                        });
                    }
                }
                if (barcodeRaw.length < 80) {
                    // Probably normal barcode
                    RealmHelper.findVehicleByVehicleRegOrBarcodeOrVIN(barcodeString, new RealmHelper.VehicleExactSearchListener() {
                        @Override
                        public void onSearchExactResult(VehicleContract vehicle) {
                            if (vehicle != null) {
                                input_vehicle.setDisplayItem(vehicle);
                                vehicleSelected(vehicle);
                            }
                        }
                    });
                }
            }
        }
        catch (Exception ex) {
            // Scan errors are reported and also shown to the user as a dialog.
            ExceptionHelper.handleException(getContext(), ex);
            DialogHelper.showAlertDialog(getContext(), "Error", ex.getMessage());
        }
    }

    /**
     * Does nothing without a credential carrying an identification number; otherwise it looks up a
     * matching user, fills the person control and stores the credential on the work item.
     */
    protected void searchUser(final CredentialBase credentialBase, String searchString) {
        try {
            if (credentialBase == null || StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber)) {
                return;
            }
            if (input_user != null) {
                // The lookup answers through its callback, which shows the matched user or, when
                // none matches, the scanned credential itself.
                RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(self, searchString, new RealmHelper.UserSearchListener() {
                    @Override
                    public void onUserSearchResult(UserContract userContract) {
                        if (userContract == null) {
                            if (input_user != null) {
                                input_user.setDisplayItem(credentialBase);
                            }
                        } else {
                            if (input_user != null) {
                                input_user.setDisplayItem(userContract);
                            }
                        }
                    }
                });
            }
            if (input_person != null) {
                // The person control always shows the raw credential, not the looked-up user.
                input_person.setDisplayItem(credentialBase);
            }
            try {
                // The credential image is compressed and stored as Base64 text on the work item; a
                // failure here is only logged so the driver stays selected.
                OpenItemData.getInstance().currentWorkItem.Credential = credentialBase;
                if (credentialBase.getImage() != null) {
                    byte[] photoAsBytes = PhotoHelper.compressImage(credentialBase.getImage(), 100);
                    OpenItemData.getInstance().currentWorkItem.ImageIdentity = Base64.encodeToString(photoAsBytes, Base64.DEFAULT);
                }
            }
            catch (Exception ex) {
                Crashlytics.getInstance().log(Log.ERROR, TAG, "Credential image: " + ex.getMessage());
            }
        }
        catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
            DialogHelper.showAlertDialog(getContext(), "Error", ex.getMessage());
        }
    }

    @Override
    protected boolean vehicleSelected(Intent data) {
        try {
            if (data != null && data.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                // The selected extra is expected to be a VehicleContract.
                VehicleContract selectedVehicle = (VehicleContract) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);
                if (selectedVehicle != null) {
                    vehicleSelected(selectedVehicle);
                    return true;
                }
                // Allow for non detected input
                if (data.hasExtra("OCR_TEXT_STRING")) {
                    String ocrText = data.getStringExtra("OCR_TEXT_STRING");
                    if (!StringHelper.isNullOrEmpty(ocrText)) {
                        // With a null listener the lookup's return value is used directly as a
                        // synchronous result.
                        VehicleContract vehicle = RealmHelper.findVehicleByVehicleRegOrBarcodeOrVIN(ocrText, null);
                        if (vehicle != null) {
                            vehicleSelected(vehicle);
                            return true;
                        } else {
                            // Unmatched OCR text is kept as the control's plain value, and the
                            // method still returns false.
                            input_vehicle.setValue(ocrText);
                        }
                    }
                }
            }
        }
        catch (Exception ex) {
            Log.e(TAG, "vehicleSelected", ex);
            hideLoading();
            ExceptionHelper.handleException(_activity, ex);
        }

        return false;
    }

    @Override
    protected void vehicleSelected(VehicleContract vehicle) {
        if (vehicle != null && OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.vehicleRegNo = vehicle.realmGet$VehicleRegNo();
        }
        // The display item is only replaced when it is a different object.
        if (input_vehicle.getDisplayItem() != vehicle) {
            input_vehicle.setDisplayItem(vehicle);
        }
        // Consumption standard IDs 1 and 2 map to radio positions 0 and 1, so "2" selects index 1;
        // other IDs leave the radio unchanged, and a non-numeric ID throws NumberFormatException.
        if (vehicle.realmGet$ConsumptionStandardID() != null && Integer.parseInt(vehicle.realmGet$ConsumptionStandardID()) > 0 && Integer.parseInt(vehicle.realmGet$ConsumptionStandardID()) <= 2) {
            input_consumption_standard.selectRadioByIndex(Integer.parseInt(vehicle.realmGet$ConsumptionStandardID()) - 1);
        }
        // The previous odometer is fetched once per registration, and is cleared when the
        // registration changes.
        if (input_previous_odometerreading != null) {
            if (lastVehicleLookup != null && !lastVehicleLookup.equalsIgnoreCase(vehicle.realmGet$VehicleRegNo())) {
                lastVehicleLookup = vehicle.realmGet$VehicleRegNo();
                // Cleared before the asynchronous API call so the previous vehicle's reading does
                // not remain while waiting or after a failed lookup.
                input_previous_odometerreading.setValue("");
                api.getVehicle(vehicle.realmGet$VehicleRegNo(), new APIHelper.GetVehicleListener() {
                    @Override
                    public void onGetVehicle(boolean success, String message, VehicleContract vehicle) {
                        if (success && vehicle != null) {
                            input_previous_odometerreading.setValue("" + vehicle.realmGet$OdometerReading());
                        }
                    }
                });
            }
        }
        checkVehicleBlocked();
    }

    @Override
    protected void handleTransporterForVehicleContract(VehicleContract vehicle) {
        // After the superclass handling, an empty transporter control is filled from the
        // transporter already on the work item.
        super.handleTransporterForVehicleContract(vehicle);
        if (input_transporterid != null && input_transporterid.getValue() == null && OpenItemData.getInstance().currentWorkItem.transporter != null) {
            input_transporterid.setDisplayItem(OpenItemData.getInstance().currentWorkItem.transporter);
            OpenItemData.getInstance().currentWorkItem.transporter = OpenItemData.getInstance().currentWorkItem.transporter;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child counts as processed only when the request code equals its type ID and the result
        // is OK.
        super.onActivityResult(requestCode, resultCode, data);

        if (currentChild != null && currentChild.WorkItemSystemTypeID == requestCode && resultCode == Activity.RESULT_OK) {
            currentChild.hasBeenProcessed = true;
        }
        if (requestCode == WorkItemListItem.WorkItemSystemTypeID_DriverSignature && resultCode == Activity.RESULT_OK) {
            // A driver-signature result stores the signer and data and resumes commitWorkItem,
            // which moves on to the next unprocessed child or finishes.
            if (data.hasExtra("SignatureBy") && data.hasExtra("SignatureData")) {
                refuelContract.SignatureBy = data.getStringExtra("SignatureBy");
                refuelContract.SignatureData = data.getStringExtra("SignatureData");
                commitWorkItem();
            }
        }
    }

    @Override
    protected void commitWorkItem() {
        try {
            // A cancelled work item skips building the contract and goes straight to
            // super.commitWorkItem.
            if (!OpenItemData.getInstance().currentWorkItem.cancelled) {
                if (refuelContract == null) {
                    refuelContract = new RefuelContract();
                }

                if (input_previous_odometerreading != null && input_previous_odometerreading.hasValue()) {
                    // The previous odometer value is cast straight to int.
                    refuelContract.PreviousOdometerReading = (int) input_previous_odometerreading.getValue();
                }
                if (input_odometerreading != null && input_odometerreading.hasValue()) {
                    Object reading = input_odometerreading.getValue();
                    // An Integer value is used as is; anything else is parsed from its text, so
                    // "123456" gives 123456, and non-numeric text throws into the outer catch,
                    // which stops the commit.
                    if (reading instanceof Integer) {
                        refuelContract.OdometerReading = (int) reading;
                    } else {
                        refuelContract.OdometerReading = Integer.parseInt(input_odometerreading.getValueAsString());
                    }
                }
                if (input_PreMeterReading != null && input_PreMeterReading.hasValue()) {
                    refuelContract.PreMeterReading = (double) input_PreMeterReading.getValue();
                }
                if (input_PostMeterReading != null && input_PostMeterReading.hasValue()) {
                    refuelContract.PostMeterReading = (double) input_PostMeterReading.getValue();
                }
                if (input_NetMeterReading != null && input_NetMeterReading.hasValue()) {
                    refuelContract.NetMeterReading = (double) input_NetMeterReading.getValue();
                }
                if (input_Litres != null && input_Litres.hasValue()) {
                    // A doubled decimal point is collapsed first, so "45..5" becomes 45.5, stored
                    // as a float.
                    Double reading = Double.parseDouble(input_Litres.getValueAsString().replace("..", "."));
                    refuelContract.Litres = reading.floatValue();
                }
                if (input_consumption_standard != null && input_consumption_standard.getValue() != null) {
                    // The name is taken from the radio's current value.
                    refuelContract.ConsumptionStandardName = input_consumption_standard.getValue().toString();
                    // A tapped radio holds its button id (position + 100), while vehicleSelected may
                    // leave the position; IDs 1 and 2 are positions 0 and 1.
                    refuelContract.ConsumptionStandardID = input_consumption_standard.selectedRadioIndex % 100 + 1;
                }
                // A user is taken from the user control; when the person control also holds an
                // item, it runs second and overrides these two fields.
                if (input_user != null && input_user.selectedItem != null) {
                    if (input_user.selectedItem instanceof UserContract) {
                        UserContract user = (UserContract) input_user.selectedItem;
                        refuelContract.DriverUserName = user.realmGet$UserName();
                        refuelContract.DriverPersonIdentifier = user.realmGet$PersonIdentifier();
                    } else if (input_user.selectedItem instanceof CredentialBase) {
                        CredentialBase user = (CredentialBase) input_user.selectedItem;
                        refuelContract.DriverUserName = user.PersonIdentificationNumber;
                        refuelContract.DriverPersonIdentifier = user.PersonIdentificationNumber;
                    }
                }
                if (input_person != null && input_person.getDisplayItem() != null) {
                    if (input_person.getDisplayItem() instanceof UserContract) {
                        UserContract user = (UserContract) input_person.getValue();
                        refuelContract.DriverUserName = user.realmGet$UserName();
                        refuelContract.DriverPersonIdentifier = user.realmGet$PersonIdentifier();
                    } else if (input_person.getDisplayItem() instanceof CredentialBase) {
                        CredentialBase user = (CredentialBase) input_person.getDisplayItem();
                        refuelContract.DriverUserName = user.PersonIdentificationNumber;
                        refuelContract.DriverPersonIdentifier = user.PersonIdentificationNumber;
                    }
                }

                // A VehicleContract supplies barcode and registration, while a PhotoContract
                // supplies its photo text for both.
                VehicleContract selectedVehicle = null;
                if (input_vehicle != null && input_vehicle.getDisplayItem() != null) {
                    IDisplayItem item = input_vehicle.getDisplayItem();
                    if (item instanceof VehicleContract) {
                        selectedVehicle = (VehicleContract) input_vehicle.getDisplayItem();
                        refuelContract.VehicleCode = selectedVehicle.realmGet$Barcode();
                        refuelContract.VehicleRegNo = selectedVehicle.realmGet$VehicleRegNo();
                    } else if (item instanceof PhotoContract) {
                        PhotoContract vehicle = (PhotoContract) item;
                        refuelContract.VehicleCode = vehicle.PhotoText;
                        refuelContract.VehicleRegNo = vehicle.PhotoText;

                    }
                }
                if (input_customerid != null && input_customerid.selectedItem != null) {
                    // The customer selection is cast to CustomerContract.
                    CustomerContract customer = (CustomerContract) input_customerid.selectedItem;
                    refuelContract.CustomerID = customer.realmGet$CustomerID();
                }
                if (input_OrderNumber != null) {
                    refuelContract.OrderNumber = input_OrderNumber.getValue().toString();
                }

                // Without a location fix the coordinate and accuracy fields stay as they were.
                Location loc = OpenItemSDK.getLocationFromSelf();
                if (loc != null) {
                    refuelContract.Latitude = loc.getLatitude();
                    refuelContract.Longitude = loc.getLongitude();
                    refuelContract.LocationAccuracy = loc.getAccuracy();
                }
                // Stored before the checks below, so even a commit interrupted by a reason dialog
                // prefills the next refuel screen.
                OpenItemData.getInstance().currentWorkItem.additionalData.put("refuelContract", refuelContract);
                OpenItemData.getInstance().previousRefuelContract = refuelContract;

                // Ask for a reason when the net litres exceed the vehicle capacity
                if (selectedVehicle != null && selectedVehicle.realmGet$Capacity() != null && selectedVehicle.realmGet$Capacity() > 0 &&
                        refuelContract.getNetLitres() > selectedVehicle.realmGet$Capacity() && StringHelper.isNullOrEmpty(refuelContract.MeterReadingValidationReason)) {
                    final VehicleContract selectedVehicleForThreshold = selectedVehicle;

                    final EditText input = new EditText(RefuelActivity.this);
                    new AlertDialog.Builder(RefuelActivity.this)
                            .setTitle("Capacity Exceeded")
                            .setMessage("The max capacity for vehicle is " + selectedVehicleForThreshold.realmGet$Capacity() + "\u2113" + ".\nPlease provide a reason why the Capacity has been exceeded by " + ((int) (refuelContract.getNetLitres() - (selectedVehicleForThreshold.realmGet$Capacity()))) + "\u2113")
                            .setView(input) // Set the view with the EditText
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // OK only records the reason; the next commitWorkItem call
                                    // passes this check because the reason is no longer empty.
                                    RefuelActivity.this.refuelContract.MeterReadingValidationReason = input.getText().toString();

                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    // Cancel leaves the reason empty, so the same dialog appears on the next
                    // commit.
                    return;
                }
                // Ask for a reason when the odometer reading went backwards
                if (selectedVehicle != null &&  selectedVehicle.realmGet$Capacity() != null && refuelContract.OdometerReading < refuelContract.PreviousOdometerReading && refuelContract.PreviousOdometerReading > 0 && StringHelper.isNullOrEmpty(refuelContract.ValidationReason)) {
                    double currentCapacity = refuelContract.getNetLitres();
                    double maxCapacity = selectedVehicle.realmGet$Capacity();

                    final EditText input = new EditText(RefuelActivity.this);
                    new AlertDialog.Builder(RefuelActivity.this)
                            .setTitle("Odometer Reading Exception")
                            .setMessage("The Odometer Reading " + refuelContract.OdometerReading + " specified is less than previous Odometer Reading " + refuelContract.PreviousOdometerReading + ". Please specify why.")
                            .setView(input) // Set the view with the EditText
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // As with the capacity reason, OK stores the reason, and the
                                    // commit must be started again to continue.
                                    RefuelActivity.this.refuelContract.ValidationReason = input.getText().toString();

                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            })
                            .show();
                    return;
                }

                // Now let's launch any extra workitems
                for (WorkItemListItem child : OpenItemData.getInstance().currentWorkItem.workItemListItem.getChildren()) {
                    if (!child.hasBeenProcessed && !"HotSwapLogin".equalsIgnoreCase(child.WorkItemType)) {
                        currentChild = child;
                        Class activityClass = child.activityToCreate();
                        Intent intent = new Intent(_activity, activityClass);
                        intent.putExtra("EXTRAS_WorkItemSystemTypeID", child.WorkItemSystemTypeID);
                        intent.putExtra("EXTRAS_TITLE", child.Name);
                        intent.putExtra("EXTRAS_IS_DIALOG", true);
                        // For a driver signature the signer text is the user's select display, or
                        // its plain display when empty, with line breaks joined, so "Name\nID"
                        // becomes "Name, ID".
                        if (child.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_DriverSignature && input_user != null && input_user.selectedItem != null) {
                            String signatureBy = input_user.selectedItem._displaySelect();
                            if (StringHelper.isNullOrEmpty(signatureBy)) {
                                signatureBy = input_user.selectedItem._display();
                            }
                            signatureBy = signatureBy.replace("\n", ", ");
                            intent.putExtra("EXTRAS_SIGNATUREBY_VALUE", signatureBy);
                        }
                        startActivityForResult(intent, child.WorkItemSystemTypeID);
                        return;
                    }
                }
            }
            // Reached for a cancelled work item or once every child is processed or skipped.
            super.commitWorkItem();
        }
        catch (Exception ex) {
            // Any failure during the commit is handed to ExceptionHelper, and the work item is not
            // committed.
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Set when the object is built, so the inner callbacks can use it for runOnUiThread and the
     * user lookup.
     */
    private RefuelActivity self = this;

    @Override
    public boolean isLocationRequired() {
        return true;
    }
}
