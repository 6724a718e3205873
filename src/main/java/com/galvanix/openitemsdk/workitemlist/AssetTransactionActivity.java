/*
 * Captures or edits one asset record for the current work item. It picks a layout by its
 * content-layout name and binds whichever input controls that layout contains. It then fills them
 * from an asset passed in the intent, found by a scanned barcode or found by an RFID tag. The
 * field assetContract is the state shared by scanning, assignAsset and commitWorkItem. On commit,
 * values from the bound controls are copied back onto that asset, which is either returned to the
 * caller in selection mode or stored in the work item's additional data and written to Realm. The
 * Realm instance is opened in onCreate, reopened in onStart if it was closed, and closed in
 * onDestroy.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemDateInput;
import com.galvanix.openitemsdk.controls.OpenItemDecimalInput;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemLookupItemControl;
import com.galvanix.openitemsdk.controls.OpenItemRadioButton;
import com.galvanix.openitemsdk.controls.OpenItemScanAssetControl;
import com.galvanix.openitemsdk.controls.OpenItemScanControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AssetContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.util.Date;
import java.util.UUID;

/**
 * Every input field may stay null, because each layout variant contains only some of the controls.
 * For that reason every method checks a control for null before reading or filling it.
 */
public class AssetTransactionActivity extends ScanbaseActivity {
    /**
     * Intent extra key for a barcode that was scanned before this screen opened. onCreate feeds it
     * through BarcodeProcessGeneric as if it had just been scanned, but only when the asset scan
     * control exists.
     */
    public static String EXTRA_PROPERTY_ASSETBARCODE = "EXTRA_PROPERTY_ASSETBARCODE";
    public static String EXTRA_PROPERTY_CUSTOMERID = "EXTRA_PROPERTY_CUSTOMERID";
    public static String EXTRA_PROPERTY_USERGUID = "EXTRA_PROPERTY_USERGUID";

    /**
     * Default Realm instance owned by this activity; it is used for asset lookups and for the
     * final write in commitWorkItem.
     */
    protected Realm realm;
    protected OpenItemScanAssetControl input_scanAssetControl;
    protected OpenItemLookupItemControl input_assetCondition;
    protected OpenItemRadioButton input_assetConditionRadio;
    protected OpenItemRadioButton input_assetServiceCode;
    protected OpenItemSelectionControl input_customerid;
    protected OpenItemLookupItemControl input_assetMajorCategory;
    protected OpenItemLookupItemControl input_assetMinorCategory;
    protected OpenItemInputControl input_serialNumber;
    protected OpenItemInputControl input_RFID;
    protected OpenItemInputControl input_description;
    protected OpenItemInputControl input_assetname;
    protected OpenItemInputControl input_contactnumber;
    protected OpenItemSelectionControl input_contact;
    protected OpenItemSelectionControl input_user;
    protected OpenItemDateInput input_purchaseDate;
    protected OpenItemDecimalInput input_purchasePrice;

    /**
     * The asset being edited. assignAsset sets it, or scanning an unknown code in add-asset mode
     * creates it. While it is null, commitWorkItem skips all asset handling.
     */
    AssetContract assetContract;

    @Override
    public void onStart() {
        // onCreate may already have opened the instance. It is replaced only when it is missing or
        // closed, so an instance already held is not opened a second time.
        super.onStart();
        if (this.realm == null || this.realm.isClosed())
            this.realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy; the isClosed check stops a second close when the instance
        // was already closed elsewhere.
        if (this.realm != null && !this.realm.isClosed())
            this.realm.close();
        super.onDestroy();
    }

    public boolean isAddAsset() {
        // True only when a current work item with a list item exists and its WorkItemType equals
        // "Asset", ignoring case. For example "asset" passes and "Firearm" does not. Scanning uses
        // this to decide whether an unknown code creates a new asset or reports "not found".
        return OpenItemData.getInstance().currentWorkItem != null &&
                OpenItemData.getInstance().currentWorkItem.workItemListItem != null &&
                "Asset".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemType);
    }

    @Override
    protected void customSetContentView() {
        // Maps the name from getContentLayout to a layout resource. An empty name and any unlisted
        // name both fall back to activity_asset_transaction. A failure is shown in an alert dialog
        // instead of ending the activity.
        try {
            switch (getContentLayout()) {
                case "activity_asset_transaction":
                    setContentView(R.layout.activity_asset_transaction);
                    break;

                case "activity_ammunition_stock":
                    setContentView(R.layout.activity_ammunition_stock);
                    break;

                case "activity_asset_user":
                    setContentView(R.layout.activity_asset_user);
                    break;

                case "activity_asset_user_doh":
                    setContentView(R.layout.activity_asset_user_doh);
                    break;

                case "activity_asset_generic_owner":
                    setContentView(R.layout.activity_asset_generic_owner);
                    break;

                case "activity_asset_luggage_transaction":
                    setContentView(R.layout.activity_asset_luggage_transaction);
                    break;

                case "activity_firearm_training":
                    setContentView(R.layout.activity_firearm_training);
                    break;
                case "activity_firearm":
                    setContentView(R.layout.activity_firearm);
                    break;
                case "activity_firearm_issue":
                    setContentView(R.layout.activity_firearm_issue);
                    break;
                case "activity_firearm_return":
                    setContentView(R.layout.activity_firearm_return);
                    break;
                case "activity_firearm_inspection":
                    setContentView(R.layout.activity_firearm_inspection);
                    break;
                case "activity_firearm_add_check":
                    setContentView(R.layout.activity_firearm_add_check);
                    break;
                case "activity_firearm_trauma":
                    setContentView(R.layout.activity_firearm_trauma);
                    break;
                case "activity_asset_customer_major":
                    setContentView(R.layout.activity_asset_customer_major);
                    break;
                case "activity_asset_condition":
                    setContentView(R.layout.activity_asset_condition);
                    break;

                case "":
                default:
                    setContentView(R.layout.activity_asset_transaction);
                    break;
            }
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(this, "Error", "An error in onCreate. setContentView");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // TAG is set first so that every later log line from this activity carries this class
            // name.
            TAG = "AssetTransactionActivity";

            // onCreate runs before onStart, so the Realm instance is needed here for the lookups
            // below. onStart keeps it, and onDestroy closes it.
            if (this.realm == null)
                this.realm = Realm.getDefaultInstance();

            // The layout must be set before the findViewById calls below, because they only find
            // controls in the layout that is set.
            customSetContentView();

            // super.onCreate and the SADLHelper call each have their own try block. A failure in
            // either shows a dialog, but onCreate still goes on to bind the controls.
            try {
                super.onCreate(savedInstanceState);
            } catch (Exception ex) {
                Log.e(TAG, "onCreate", ex);
                DialogHelper.showAlertDialog(this, "Error", "An error in super.onCreate.");
            }

            try {
                SADLHelper.getInstance(this, null);
            } catch (Exception ex) {
                Log.e(TAG, "onCreate", ex);
                DialogHelper.showAlertDialog(this, "Error", "An error in SADLHelper.getInstance(this, null).");
            }

            // Get the Camera Control
            if (this.input_scanAssetControl == null) {
                // Each control lookup below runs only while its field is still null, so a control
                // that is already bound keeps the listener it was given.
                this.input_scanAssetControl = findViewById(R.id.scan_asset);

                if (this.input_scanAssetControl != null) {
                    this.input_scanAssetControl.setOpenItemScanControlListener(this);
                }
            }

            // Condition
            if (this.input_assetCondition == null)
                this.input_assetCondition = findViewById(R.id.AssetCondition);

            // Condition Radio Button
            if (this.input_assetConditionRadio == null)
                this.input_assetConditionRadio = findViewById(R.id.AssetConditionRadio);

            // Service Code Radio Button
            if (this.input_assetServiceCode == null)
                this.input_assetServiceCode = findViewById(R.id.AssetServiceCodeRadio);

            // Asset Category
            if (this.input_assetMajorCategory == null)
                this.input_assetMajorCategory = findViewById(R.id.AssetMajorCategory);

            if (this.input_assetMinorCategory == null) {
                this.input_assetMinorCategory = findViewById(R.id.AssetMinorCategory);

                if (this.input_assetMinorCategory != null) {
                    // Hides the minor category when the work item's list item says not to show it.
                    // This line assumes currentWorkItem and its list item are non-null. The field
                    // stays bound, so assignAsset can still fill it and commitWorkItem can still
                    // copy its selection.
                    if (!OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowAssetMinorCategory())
                        this.input_assetMinorCategory.setVisibility(View.GONE);
                }
            }

            // RFID
            if (this.input_RFID == null)
                this.input_RFID = findViewById(R.id.RFID);

            // Serial number
            if (this.input_serialNumber == null)
                this.input_serialNumber = findViewById(R.id.serialnumber);

            // Asset description
            if (this.input_description == null)
                this.input_description = findViewById(R.id.description);

            // Asset name
            if (this.input_assetname == null)
                this.input_assetname = findViewById(R.id.AssetName);

            // Asset Contact Number
            if (this.input_contactnumber == null)
                this.input_contactnumber = findViewById(R.id.ContactNumber);

            // Purchase Date
            if (this.input_purchaseDate == null) {
                this.input_purchaseDate = findViewById(R.id.purchase_date);
                if (this.input_purchaseDate != null)
                    this.input_purchaseDate.setMaxDate(new Date());
            }

            // Purchase Price
            if (this.input_purchasePrice == null)
                this.input_purchasePrice = findViewById(R.id.purchase_price);

            // User
            if (this.input_user == null) {
                this.input_user = findViewById(R.id.user);

                if (this.input_user != null) {
                    this.input_user.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                        @Override
                        public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemInputControl) {
                            selectRealmUser(input_user);
                        }

                        @Override
                        public void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View v) {

                        }

                        @Override
                        public void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object newValue, boolean hasFocus) {
                        }

                        @Override
                        public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemInputControl) {

                        }
                    });
                }
            }

            // Customer ID Selection Contract
            if (this.input_customerid == null) {
                this.input_customerid = findViewById(R.id.CustomerID);

                if (this.input_customerid != null) {

                    // A customer id kept from an earlier transaction is looked up with the work
                    // item's customer cache filter. When it is found, the customer is stored in
                    // additionalData under the control's name, shown in the control, and the id is
                    // recorded under "previousCustomerID".
                    if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().previousCustomerID)) {
                        RealmHelper.findCustomerByID(this, OpenItemData.getInstance().previousCustomerID,
                                OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(),
                                new RealmHelper.CustomerExactSearchListener() {
                                    @Override
                                    public void onSearchExactResult(CustomerContract customerContract) {
                                        if (customerContract != null) {
                                            OpenItemData.getInstance().currentWorkItem.additionalData.put(input_customerid.name, customerContract);
                                            input_customerid.setDisplayItem(customerContract);
                                            OpenItemData.getInstance().currentWorkItem.additionalData.put("previousCustomerID", OpenItemData.getInstance().previousCustomerID);
                                        }
                                    }
                                });
                    }

                    // set listener
                    input_customerid.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                        @Override
                        public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemInputControl) {
                            selectCustomer(input_customerid);
                        }

                        @Override
                        public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemSelectionControl) {

                        }

                        @Override
                        public void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View v) {

                        }

                        @Override
                        public void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object newValue, boolean hasFocus) {

                        }
                    });
                }
            }

            // Contact Selection Contract
            if (this.input_contact == null) {
                this.input_contact = findViewById(R.id.ContactContract);

                if (this.input_contact != null) {
                    this.input_contact.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                        @Override
                        public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemInputControl) {
                            selectContact(input_contact);
                        }

                        @Override
                        public void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object newValue, boolean hasFocus) {
                            // Only ContactContract values are forwarded. A null or any other value
                            // is ignored, so clearing the control leaves the contact number and
                            // asset name fields as they were.
                            if (newValue != null && (newValue instanceof ContactContract)) {
                                contactSelected((ContactContract) newValue);
                            }
                        }

                        @Override
                        public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemInputControl) {

                        }

                        @Override
                        public void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View v) {

                        }
                    });
                }
            }

            // See if we have any extra information on the calling intent
            if (origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                AssetContract assetContract = (AssetContract) origin.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);

                if (assetContract != null)
                    assignAsset(assetContract);
            }

            // Assign scanned asset barcode to the control
            if (this.input_scanAssetControl != null) {
                if (origin.hasExtra(EXTRA_PROPERTY_ASSETBARCODE)) {
                    String scannedAssetBarcode = origin.getStringExtra(EXTRA_PROPERTY_ASSETBARCODE);
                    // The raw bytes are passed as null, so only the string value of the barcode is
                    // available to the processing that follows.
                    BarcodeProcessGeneric(null, scannedAssetBarcode);
                }
            }

            // In selection mode this skips loading the asset list; see the method below.
            loadAssetsFromLastEditDate();

            // Hardware scanner listeners are attached last, after all controls are bound, so tag
            // results that reach processAssetByRFID find the fields they fill.
            attachHwScannerListeners();
        } catch (Exception ex) {
            // Any failure is logged and recorded; the activity stays open with whichever controls
            // were bound before the failure.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AssetTransactionActivity.Create :" + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Loads the asset list from the latest edit date
     */
    protected void loadAssetsFromLastEditDate() {
        // origin is refreshed from the launching intent first. Without selection mode, RealmHelper
        // is asked to load assets with an empty string argument and a completion callback that
        // does nothing.
        origin = getIntent();
        if (!origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED))
            RealmHelper.loadAssetsFromLastEditDate(realm, this, "", () -> {
            });
    }

    @Override
    protected void contactSelected(Intent data) {

        // Reads the ContactContract that the selection screen returned under PROPERTY_SELECTED and
        // passes it to the overload below; if none came back, nothing changes.
        ContactContract contactContract = (ContactContract) data.getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED);

        if (contactContract != null) {
            contactSelected(contactContract);
        }
    }

    /**
     * Shared by the selection result above and by the contact control's value-change listener. It
     * sets the work item's Resident, copies the contact's number into the contact number field and
     * the contact's name into the asset name field, and hides the keyboard.
     */
    protected void contactSelected(ContactContract contactContract) {

        if (contactContract != null) {
            OpenItemData.getInstance().currentWorkItem.Resident = contactContract;

            if (this.input_contactnumber != null)
                this.input_contactnumber.setValue(contactContract.realmGet$ContactNumber());

            if (this.input_assetname != null)
                this.input_assetname.setValue(contactContract.realmGet$ContactName());

            hideKeyboard();
        }
    }

    @Override
    protected void attachHwScannerListeners() {
        super.attachHwScannerListeners();
        if (hwScanner != null) {
            // Takes three callbacks: the list of scanned tags, a scan failure (logged only), and
            // an overheat event passed to handleUHFOverheated. Every tag is logged but only the
            // first is processed. For example, if three tags are read at once, three EPC lines are
            // logged and only the first tag goes to processAssetByRFID.
            hwScanner.setScannerTagEventListeners(tags -> {
                Crashlytics.getInstance().log(Log.DEBUG, TAG, "Tags scanned: count = " + tags.size());
                Stream.of(tags).forEach(tag -> {
                    Crashlytics.getInstance().log(Log.DEBUG,TAG, "Tags scanned: EPC = " + tag);
                });
                if (tags.size() > 0) {
                    String tag = Stream.of(tags).findFirst().orElse("");
                    processAssetByRFID(tag);
                }
            }, () -> {
                Crashlytics.getInstance().log(Log.DEBUG,TAG, "Tag scan failed.");
            }, this::handleUHFOverheated);
        }
    }

    @Override
    public void onTagScanned(DataTag tagData) {
        // The single-tag path. It passes the tag's hex id to the same processAssetByRFID, so both
        // scanner paths fill the form in the same way.
        super.onTagScanned(tagData);
        if (tagData != null) {
            processAssetByRFID(tagData.getTagIdHex());
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawBarcode, String barcodeValue) {

        // The base handling runs first. A virtual-gate barcode is then stored as the checkpoint
        // and commits the work item at once, with no asset lookup.
        super.BarcodeProcessGeneric(rawBarcode, barcodeValue);

        try {
            if (ScanHelper.isVirtualGate(barcodeValue)) {
                OpenItemData.getInstance().currentWorkItem.checkpointBarcode = barcodeValue;
                commitWorkItem();
                return;
            }

            if (this.input_scanAssetControl != null) {
                // The barcode is first checked for a person. When a person is identified, a dialog
                // shows who it is and no asset lookup happens.
                ScanHelper.getPersonFromBarcode(this, rawBarcode, barcodeValue, (openItemBaseResponse) -> {
                    if (openItemBaseResponse == null || StringHelper.isNullOrEmpty(openItemBaseResponse.PersonIdentificationNumber)) {
                        // Only barcodes of 3 to 100 characters are treated as assets. For example,
                        // "AB" (2 characters) is ignored, while a 12-character code goes to
                        // processAssetByBarcode and marks the work item as changed.
                        if (!StringHelper.isNullOrEmpty(barcodeValue) && barcodeValue.length() >= 3 && barcodeValue.length() <= 100) {
                            processAssetByBarcode(barcodeValue);
                            OpenItemData.getInstance().currentWorkItem.setDataChanged();
                        }
                    } else {
                        DialogHelper.showAlertDialog(this, "Person Identified", openItemBaseResponse._display());
                    }
                });
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AssetTransactionActivity.BarcodeProcessGeneric :" + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    private void processAssetByBarcode(String barcodeValue) {
        if (this.input_scanAssetControl != null) {
            // The same lookup that matches barcodes also matches user GUIDs.
            RealmHelper.findAssetByBarcodeOrUserGuidWithCallback(realm, this, barcodeValue, (assetContract) -> {
                if (assetContract == null) {
                    // Do we have a newly added asset?
                    if (this.assetContract == null) {
                        if (isAddAsset()) {
                            this.assetContract = new AssetContract();
                            // The new asset gets a random GUID, and the barcode serves as both its
                            // Barcode and its DisplayName until the user edits it.
                            this.assetContract.realmSet$AssetGuid(UUID.randomUUID().toString());
                            this.assetContract.realmSet$Barcode(barcodeValue);
                            this.assetContract.realmSet$DisplayName(barcodeValue);
                            this.input_scanAssetControl.setDisplayItem(this.assetContract);
                        } else {
                            DialogHelper.showAlertDialog(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAsset() + " not Found", barcodeValue);
                        }
                    }
                } else {
                    // Do we have the new input?
                    if (this.input_serialNumber != null) {
                        this.input_serialNumber.setValue(barcodeValue);
                    } else {
                        assignAsset(assetContract);
                    }
                }
            });
        }
    }

    private void processAssetByRFID(String scannedRFID) {
        // Find the asset
        try {
            // Play the scan sound
            if (hwScanner != null) {
                // The beep plays before the lookup, so the user hears it whether or not the tag
                // matches an asset.
                hwScanner.playScanBeep();
            }
            RealmHelper.findAssetByBarcodeOrUserGuidWithCallback(realm, this, scannedRFID, (assetContract) -> {
                if (assetContract == null) {
                    // In add-asset mode an unknown tag creates an asset with the tag as both
                    // Barcode and RFID, but only when no asset is held yet. If one is held, it
                    // keeps its own RFID while the RFID field shows the new tag.
                    if (isAddAsset()) {
                        if (this.assetContract == null) {
                            this.assetContract = new AssetContract();
                            this.assetContract.realmSet$AssetGuid(UUID.randomUUID().toString());
                            this.assetContract.realmSet$Barcode(scannedRFID);
                            this.assetContract.realmSet$RFID(scannedRFID);
                        }
                        if (this.input_RFID != null) {
                            this.input_RFID.setValue(scannedRFID);
                        }
                        if (this.input_scanAssetControl != null) {
                            this.input_scanAssetControl.setDisplayItem(this.assetContract);
                        }
                    } else {
                        // Outside add-asset mode an unknown tag only shows a toast. The held asset
                        // and the form are left unchanged.
                        Toast.makeText(getContext(), OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameAsset() + " not found. RFID : " + scannedRFID,
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Keep the scanned RFID on the asset if it has none yet
                    if (StringHelper.isNullOrEmpty(assetContract.realmGet$RFID()))
                        assetContract.realmSet$RFID(scannedRFID);
                    // A known asset gets the scanned tag as its RFID only when it has none. It is
                    // then assigned, which also writes that RFID into the RFID field.
                    assignAsset(assetContract);
                }
            });
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AssetTransactionActivity.processAssetByRFID :" + ex.getMessage());
            // Failures are logged and handed to ExceptionHelper with this activity's context.
            ExceptionHelper.handleException(getContext(), ex);
        }
    }

    /**
     * Makes the given asset the current one and fills every bound control from it; a null asset
     * changes nothing. The scan control is filled, and its required flag cleared, only when it
     * shows nothing yet. Text fields from serial number onward are set even when the asset's value
     * is empty.
     */
    private void assignAsset(AssetContract assetContract) {
        if (assetContract != null) {
            this.assetContract = assetContract;

            if (this.input_scanAssetControl != null) {
                if (this.input_scanAssetControl.getDisplayItem() == null) {
                    this.input_scanAssetControl.required = false;
                    this.input_scanAssetControl.setDisplayItem(assetContract);
                }
            }

            // The stored Condition string serves as both the lookup item's id and its display
            // text. The same value also fills the condition radio below, so a layout with both
            // controls shows it twice.
            if (this.input_assetCondition != null && !StringHelper.isNullOrEmpty(assetContract.realmGet$Condition())) {
                this.input_assetCondition.setDisplayItem(assetContract.realmGet$Condition(), assetContract.realmGet$Condition());
            }

            if (this.input_assetConditionRadio != null && !StringHelper.isNullOrEmpty(assetContract.realmGet$Condition())) {
                this.input_assetConditionRadio.setValue(assetContract.realmGet$Condition());
            }

            if (this.input_assetServiceCode != null && !StringHelper.isNullOrEmpty(assetContract.realmGet$ServiceCode())) {
                this.input_assetServiceCode.setValue(assetContract.realmGet$ServiceCode());
            }

            if (this.input_assetMajorCategory != null && !StringHelper.isNullOrEmpty(assetContract.realmGet$MajorCategory())) {
                this.input_assetMajorCategory.setDisplayItem(assetContract.realmGet$MajorCategory(), assetContract.realmGet$MajorCategory());
            }

            if (this.input_assetMinorCategory != null && !StringHelper.isNullOrEmpty(assetContract.realmGet$MinorCategory())) {
                this.input_assetMinorCategory.setDisplayItem(assetContract.realmGet$MinorCategory(), assetContract.realmGet$MinorCategory());
            }

            if (this.input_customerid != null && !StringHelper.isNullOrEmpty(assetContract.realmGet$CustomerID())) {
                // Customer and contact are resolved from the ids stored on the asset, each with an
                // empty filter. A control is filled only when its lookup finds a match.
                RealmHelper.findCustomerByID(this, assetContract.realmGet$CustomerID(), "", (customerContract) -> {
                    if (customerContract != null) {
                        this.input_customerid.setDisplayItem(customerContract);
                    }
                });
            }

            if (this.input_contact != null && !StringHelper.isNullOrEmpty(assetContract.realmGet$ContactNumber())) {
                RealmHelper.findContactByContactNumber(this, assetContract.realmGet$ContactNumber(), "", (contactByContactNumber) -> {
                    if (contactByContactNumber != null) {
                        this.input_contact.setDisplayItem(contactByContactNumber);
                    }
                });
            }

            if (this.input_user != null && !StringHelper.isNullOrEmpty(assetContract.realmGet$UserGuid())) {
                // Shows the user via getUserUserContractBasic, once the asset's UserGuid is known
                // to be non-empty.
                this.input_user.setDisplayItem(assetContract.getUserUserContractBasic());
            }

            if (this.input_serialNumber != null)
                this.input_serialNumber.setValue(assetContract.realmGet$SerialNumber());

            if (this.input_RFID != null)
                this.input_RFID.setValue(assetContract.realmGet$RFID());

            if (this.input_description != null)
                this.input_description.setValue(assetContract.realmGet$AssetDescription());

            if (this.input_assetname != null)
                this.input_assetname.setValue(assetContract.realmGet$AssetName());

            if (this.input_contactnumber != null)
                this.input_contactnumber.setValue(assetContract.realmGet$ContactNumber());

            if (this.input_purchaseDate != null)
                this.input_purchaseDate.setDisplayItem(assetContract.realmGet$PurchaseDate());

            if (this.input_purchasePrice != null)
                this.input_purchasePrice.setValue(assetContract.realmGet$PurchasePrice().toString());
        }
    }

    /**
     * Stamps the held asset's PhotoGuid with the work item GUID. If no asset is held when the
     * photo is taken, nothing is stamped here; commitWorkItem still sets it later when the scan
     * control reports a photo.
     */
    public void onOpenItemScanControlPhotoTaken(OpenItemScanControl openItemScanControl) {
        if (assetContract != null)
            assetContract.realmSet$PhotoGuid(OpenItemData.getInstance().currentWorkItem.workItemGuid.toString());
    }

    @Override
    protected void commitWorkItem() {
        if (input_scanAssetControl != null &&
                assetContract != null &&
                !OpenItemData.getInstance().currentWorkItem.cancelled) {
            // Besides the GUID stamp, the photo itself is stored on the asset as a Base64 string
            // taken from the scan control.
            if (this.input_scanAssetControl != null && this.input_scanAssetControl.getPhotoTaken()) {
                assetContract.realmSet$PhotoGuid(OpenItemData.getInstance().currentWorkItem.workItemGuid.toString());
                assetContract.realmSet$PhotoBase64(this.input_scanAssetControl.getPhotoBase64Image());
            }
            if (input_assetCondition != null &&
                    input_assetCondition.selectedLookupItem != null) {
                // Lookup controls store the selected item's _id, not its display text.
                assetContract.realmSet$Condition(input_assetCondition.selectedLookupItem._id());
            }

            // Condition Radio
            if (input_assetConditionRadio != null &&
                    input_assetConditionRadio.getValue() != null) {
                // This runs after the condition lookup above. When both controls hold a value, the
                // radio's value is the one kept; for example lookup "Good" with radio "Damaged"
                // stores "Damaged".
                assetContract.realmSet$Condition(input_assetConditionRadio.getValue().toString());
            }

            // Service Code Radio
            if (input_assetServiceCode != null &&
                    input_assetServiceCode.getValue() != null) {
                assetContract.realmSet$ServiceCode(input_assetServiceCode.getValue().toString());
            }

            // Customer ID
            if (input_customerid != null &&
                    input_customerid.getValue() != null) {
                assetContract.realmSet$CustomerID(input_customerid.getValue()._id());
            }

            if (input_assetMajorCategory != null &&
                    input_assetMajorCategory.selectedLookupItem != null) {
                assetContract.realmSet$MajorCategory(input_assetMajorCategory.selectedLookupItem._id());
            }

            if (input_assetMinorCategory != null &&
                    input_assetMinorCategory.selectedLookupItem != null) {
                assetContract.realmSet$MinorCategory(input_assetMinorCategory.selectedLookupItem._id());
            }

            // The serial number is taken from the control's visible label text instead of from
            // getValue.
            if (input_serialNumber != null && !TextUtils.isEmpty(input_serialNumber.tvValueLabel.getText()))
                assetContract.realmSet$SerialNumber(input_serialNumber.tvValueLabel.getText().toString());

            // Input Control
            if (input_description != null && input_description.getValue() != null && !TextUtils.isEmpty(input_description.getValue().toString()))
                assetContract.realmSet$AssetDescription(input_description.getValue().toString());

            // Input Control
            if (input_assetname != null && input_assetname.getValue() != null && !TextUtils.isEmpty(input_assetname.getValue().toString()))
                assetContract.realmSet$AssetName(input_assetname.getValue().toString());

            // Input Control
            if (input_contactnumber != null && input_contactnumber.getValue() != null && !TextUtils.isEmpty(input_contactnumber.getValue().toString()))
                assetContract.realmSet$ContactNumber(input_contactnumber.getValue().toString());

            // Date Control
            if (input_purchaseDate != null)
                assetContract.realmSet$PurchaseDate(input_purchaseDate.selectedDate);

            // Decimal Input Control
            if (input_purchasePrice != null)
                assetContract.realmSet$PurchasePrice((Double) input_purchasePrice.getValue());

            if (input_user != null && input_user.getValue() != null)
                assetContract.realmSet$UserGuid(input_user.getValue()._id());

            // Are we a selection mode?
            if (origin.hasExtra(GenericSelectionActivity.PROPERTY_SELECTED)) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra(GenericSelectionActivity.PROPERTY_SELECTED, assetContract);
                setResult(RESULT_OK, returnIntent);
                finish();
                return;
            }

            // Assign the asset contract to the work item in datasets
            OpenItemData.getInstance().currentWorkItem.additionalData.put("asset", assetContract);

            // Save the asset in Realm
            this.realm.beginTransaction();
            // Realm writes must happen inside a transaction. copyToRealmOrUpdate inserts a new
            // asset, or overwrites the stored asset that has the same primary key.
            this.realm.copyToRealmOrUpdate(assetContract);
            this.realm.commitTransaction();
        }

        // The base commit runs on every path except selection mode, including when there was no
        // asset or the work item was cancelled.
        super.commitWorkItem();
    }
}
