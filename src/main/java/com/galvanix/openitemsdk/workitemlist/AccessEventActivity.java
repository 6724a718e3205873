/*
 * Runs the access-check screen. A person is identified from a scanned barcode, a scanned data tag
 * or a pick from a list, and is matched to an access event, a stored user or a bare credential.
 * Lookups go through RealmHelper callbacks and are scoped by the selected customer when residence
 * mode is on. The outcome is shown in tv_event_message with a colour and a sound, and is written
 * into the shared OpenItemData current work item under the "valid" and "validationMessage" keys.
 * When a fingerprint scanner is present, a match must succeed before the selection is replayed and
 * can be committed. When commitWorkItemAsync is on, scanning a different person first commits the
 * current one.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvanix.openitemsdk.GenericSelectionActivity;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemNumericLookup;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerEventType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintScannerEventListener;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.fingerprints.IFingerprintScanner;
import com.galvanix.openitemsdk.helpers.fingerprints.ScanFingerprintTask;
import com.galvanix.openitemsdk.helpers.fingerprints.ScanFingerprintTaskAction;
import com.galvanix.openitemsdk.helpers.fingerprints.ScannerHelper;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.helpers.tags.DataTag;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The activity is the scan task's listener, so fingerprint results come back to
 * onFingerprintScanned, which replays the selection that was waiting on the match.
 */
public class AccessEventActivity extends ScanbaseActivity implements FingerprintScannerEventListener.FingerprintScannedListener {
    /**
     * Customer filter for event searches, and the value an event's CustomerID must equal (ignoring
     * case) in residence mode. It starts empty, and searchUser sets it back to "" before reading
     * it again from the customer picker.
     */
    protected String customerID = "";
    protected OpenItemSelectionControl input_user, input_customerid;
    protected OpenItemNumericLookup input_numberofguests;
    protected ImageView fp_image, imgFacialResult;
    protected View fp_container;
    protected TextView tv_event_message, tv_event_status;
    MediaPlayer mp;
    /**
     * Becomes true only when onFingerprintScanned reports a validated or matched finger. Each new
     * selection sets it back to false, so one person's match never carries over to the next. While
     * it is false and a scanner is detected, validate() blocks the commit.
     */
    protected boolean isFingerValid;

    /**
     * Static, so every instance of this activity shares one match task. Each new match kills the
     * previous one first, and onStop kills it too, so at most one match runs from here at a time.
     */
    private static ScanFingerprintTask sfpTask;
    /**
     * Selection waiting for a fingerprint result. lastAec and the two lastUserContract fields are
     * set in turn and the other side is cleared, so onFingerprintScanned replays exactly one of
     * them.
     */
    private AccessEventContract lastAec;
    private UserContract lastUserContract;
    private String lastUserContractSearchString;
    private boolean lastFoundLocal;
    /**
     * Opened in onCreate and closed in onDestroy. It is passed to the customer and
     * security-visitor loaders, so it must stay open for the whole life of the screen.
     */
    private Realm realm;
    private AccessEventActivity self;

    {
        // The instance initializer sets self before any constructor body runs, so the anonymous
        // listeners below can use self in place of AccessEventActivity.this.
        self = this;
    }

    @Override
    public boolean isLocationRequired() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TAG is set first, because the catch blocks below log with it.
        TAG = "AccessEventActivity";
        // The Realm instance is opened before anything else so that the customer loader below has
        // it. Its matching close is in onDestroy.
        realm = Realm.getDefaultInstance();
        // Layout, base setup and the SADLHelper instance are each wrapped on their own. A failure
        // in one step shows an alert naming that step, and the other steps still run.
        try {
            setContentView(R.layout.activity_access_event);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }
        try {
            // The returned instance is not kept. The call is made only so the helper is created
            // against the main activity.
            SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in SADLHelper.getInstance(this, null).");
        }
        // With no current work item or list item, nothing below is wired. The layout stays on
        // screen with no listeners.
        if (OpenItemData.getInstance().currentWorkItem == null || OpenItemData.getInstance().currentWorkItem.workItemListItem == null) {
            return;
        }
        // Later steps put entries into additionalData without a null check, so the map has to
        // exist before any listener fires.
        if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
            OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();
        }

        tv_event_message = (TextView) findViewById(R.id.tv_event_message);
        tv_event_status = (TextView) findViewById(R.id.tv_event_status);
        input_user = (OpenItemSelectionControl) findViewById((R.id.user));
        input_numberofguests = (OpenItemNumericLookup) findViewById((R.id.numberofguests));
        fp_container = findViewById(R.id.fp_container);
        // The fingerprint area stays hidden until a match is started or a match result is shown.
        if (fp_container != null) {
            fp_container.setVisibility(View.GONE);
        }
        fp_image = (ImageView) findViewById(R.id.fp_image);
        // The customer picker is found only while the field is still null. It is wired and loaded
        // only in residence mode, and is hidden otherwise.
        if (input_customerid == null) {
            input_customerid = (OpenItemSelectionControl) findViewById((R.id.CustomerID));
            if (input_customerid != null) {
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence()) {
                    // Loads the customer cache with this list item's URL filter so the picker and
                    // findCustomerByID can find customers. The success callback does nothing.
                    RealmHelper.loadCustomers(realm, this, OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(), new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {

                        }
                    });
                    // Choosing a customer reveals the user picker, which starts hidden in
                    // residence mode, and validates it again. The id is stored both in the shared
                    // previousCustomerID and in customerID, so the choice survives a reset and
                    // later opens of the screen.
                    input_customerid.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                        @Override
                        public void onOpenItemInputControlValueChanged(OpenItemInputControl input, Object value, boolean isValid) {
                            if (input_user != null && input_customerid != null && input_customerid.selectedItem != null) {
                                input_user.setVisibility(View.VISIBLE);
                                input_user.isValid();
                            }
                            if (input_customerid != null && input_customerid.selectedItem != null) {
                                OpenItemData.getInstance().previousCustomerID = input_customerid.selectedItem._id();
                                self.customerID = OpenItemData.getInstance().previousCustomerID;
                            }
                        }

                        @Override
                        public void onOpenItemInputControlValidClick(OpenItemInputControl source, View view) {
                        }

                        @Override
                        public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl source) {
                            // After the selection screen is opened, the user picker is revealed at
                            // once if a customer is already selected. A new choice arrives later
                            // through onOpenItemInputControlValueChanged.
                            selectCustomer(input_customerid);
                            if (input_user != null && input_customerid != null && input_customerid.selectedItem != null) {
                                input_user.setVisibility(View.VISIBLE);
                                input_user.isValid();
                            }
                        }

                        @Override
                        public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl source) {
                            source.displayPhotoFullScreen(self);
                        }
                    });
                    input_customerid.tvValue.setHint(OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer());
                    // A configured defaultCustomerId overrides the customer remembered from the
                    // last commit. Whichever id is left is looked up asynchronously and
                    // preselected when it is found.
                    if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.defaultCustomerId())) {
                        OpenItemData.getInstance().previousCustomerID = OpenItemData.getInstance().currentWorkItem.workItemListItem.defaultCustomerId();
                    }
                    if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().previousCustomerID)) {
                        RealmHelper.findCustomerByID(this, OpenItemData.getInstance().previousCustomerID, OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(), new RealmHelper.CustomerExactSearchListener() {
                            @Override
                            public void onSearchExactResult(CustomerContract c) {
                                if (c != null) {
                                    // The found customer is stored under the picker's own name, as
                                    // the work item's Customer, and its id under
                                    // "previousCustomerID", before customerID is set to it.
                                    OpenItemData.getInstance().currentWorkItem.additionalData.put(input_customerid.name, c);
                                    input_customerid.setDisplayItem(c);
                                    OpenItemData.getInstance().currentWorkItem.Customer = c;
                                    setCustomerID(OpenItemData.getInstance().previousCustomerID);
                                    OpenItemData.getInstance().currentWorkItem.additionalData.put("previousCustomerID", OpenItemData.getInstance().previousCustomerID);
                                }
                            }
                        });
                    }
                } else {
                    input_customerid.setVisibility(View.GONE);
                }
            }
        }
        // The guest count is only used when the list item shows passenger numbers, and is hidden
        // otherwise.
        if (input_numberofguests != null) {
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowNumberOfPassengers()) {
                input_numberofguests.setOpenItemInputControlListener(new OpenItemInputControl.OpenItemInputControlListener() {
                    @Override
                    public void onOpenItemInputControlValueChanged(OpenItemInputControl source, Object value, boolean isValid) {
                        try {
                            // Every change marks the form dirty. Only a valid value, on an active
                            // screen that passes validate() (which includes the fingerprint
                            // check), is stored, and only when it differs from the stored count.
                            setDataChanged();
                            if (isValid && activityActive && self.validate()) {
                                if (OpenItemData.getInstance().currentWorkItem.numberOfPassengers != ((Integer) value).intValue()) {
                                    OpenItemData.getInstance().currentWorkItem.numberOfPassengers = (Integer) value;
                                    // A commit happens only for counts above zero. For example,
                                    // going from 0 to 2 stores 2 and commits, while going from 2
                                    // to 0 stores 0 without committing. Any exception here, such
                                    // as a failed Integer cast, is ignored.
                                    if (OpenItemData.getInstance().currentWorkItem.numberOfPassengers > 0) {
                                        commitWorkItem();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                        }

                    }

                    @Override
                    public void onOpenItemInputControlValidClick(OpenItemInputControl source, View view) {
                    }
                });
            } else {
                input_numberofguests.setVisibility(View.GONE);
            }
        }
        if (input_user != null) {
            input_user.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                @Override
                public void onOpenItemInputControlValueChanged(OpenItemInputControl source, Object value, boolean isValid) {
                    // Only access-event values start processing here. The fingerprint flag is
                    // cleared first, so the newly picked person needs their own match.
                    if (value instanceof AccessEventContract) {
                        isFingerValid = false;
                        accessEventSelected((AccessEventContract) value, true);
                    }
                }

                @Override
                public void onOpenItemInputControlValidClick(OpenItemInputControl source, View view) {
                }

                @Override
                public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl source) {
                    // With a hardware scanner the list opens straight away. Otherwise the user
                    // chooses between a camera scan and the list in a three-button dialog.
                    if (ScanHelper.isHardwareScanner()) {
                        selectAccessEvent(input_user);
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setTitle("Select Event").setMessage("").setIcon(android.R.drawable.ic_dialog_alert).create();
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Scan with camera", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Each button dismisses the dialog only if it is still showing,
                                // before doing its action.
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                // The camera scan is tagged with the generic barcode request code
                                // before it is launched.
                                lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                                scanWithCamera();
                            }
                        });
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Select User from list", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                                selectAccessEvent(input_user);
                            }
                        });
                        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (alertDialog.isShowing()) {
                                    alertDialog.dismiss();
                                }
                            }
                        });
                        alertDialog.show();
                    }
                }

                @Override
                public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl source) {
                    source.displayPhotoFullScreen(self);
                }
            });
            // In residence mode, with no customer chosen yet, the user picker stays hidden. The
            // customer listener reveals it.
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence()) {
                if (input_customerid != null && input_customerid.selectedItem == null) {
                    input_user.setVisibility(View.GONE);
                    input_user.isValid();
                }
            }
            input_user.isValid();
        }
        imgFacialResult = (ImageView) findViewById((R.id.imgVerifyResult));
        if (imgFacialResult != null) {
            // The facial result image is shown only when the list item asks for facial
            // verification, because only then does onFacialResultWithFacialPath fill it.
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
                imgFacialResult.setVisibility(View.VISIBLE);
            } else {
                imgFacialResult.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reachability monitoring and the countdown start once the window is attached, after the
        // base class has handled the attach.
        startMonitoringReachability();
        startCountdownTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm opened in onCreate, after the base teardown has run.
        realm.close();
    }

    private void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    /**
     * Returns the screen to a blank state for the next person. The message is cleared and turned
     * grey, the remembered customer is shown again in residence mode, and the user selection is
     * cleared.
     */
    @Override
    protected void resetActivity() {
        super.resetActivity();
        tv_event_message.setText("");
        tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.darkgrey));
        // The customer is looked up again by the id stored at commit time, so after a
        // commit-and-reset the same customer stays selected.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().previousCustomerID)) {
            RealmHelper.findCustomerByID(this, OpenItemData.getInstance().previousCustomerID, OpenItemData.getInstance().currentWorkItem.workItemListItem.customerDataCacheUrlFilter(), new RealmHelper.CustomerExactSearchListener() {
                @Override
                public void onSearchExactResult(CustomerContract c) {
                    if (c != null) {
                        input_customerid.setDisplayItem(c);
                        OpenItemData.getInstance().currentWorkItem.Customer = c;
                    }
                }
            });
        }
        if (input_user != null) {
            input_user.clearSelection();
        }
    }

    @Override
    protected void BarcodeProcessGeneric(final byte[] BarcodeRaw, String Barcode) {
        super.BarcodeProcessGeneric(BarcodeRaw, Barcode);
        try {
            setDataChanged();
            // In residence mode a scan is refused until a customer is chosen, because event
            // searches and the customer-match check need customerID.
            if (input_customerid != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && input_customerid.selectedItem == null) {
                DialogHelper.showAlertDialog(_activity, "Validation", "Please select a " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer());
                return;
            }
            if (input_user != null) {
                // A barcode that already encodes an access event skips every lookup and is shown
                // as a local find.
                final AccessEventContract aec = StringHelper.GetAccessEventContractFromBarcode(Barcode);
                if (aec == null)
                {
                    // When isWits() is true and the barcode starts with W and is longer than seven
                    // characters, for example an eight-character W value, it is converted with
                    // getWitsICAMNOFromStudentNumber before searching.
                    if (OpenItemData.getInstance().isWits()
                            && !(StringHelper.isNullOrEmpty(Barcode))
                            &&  Barcode.startsWith("W")
                            && (Pattern.compile("W(\\d*)").matcher((Barcode)).find())
                            && Barcode.length() > 7)
                    {
                        Barcode = StringHelper.getWitsICAMNOFromStudentNumber(Barcode);
                    }
                    // Barcode may have been reassigned above, so a final copy is made for use
                    // inside the anonymous listeners.
                    final String _tmpBarcode = Barcode;
                    RealmHelper.findAccessEventsByUserGuidorUserNameorPersonIdentifierWithCallBack(self, Barcode, customerID, new RealmHelper.AccessEventsSearchListener() {
                        @Override
                        public void onSearchResult(final ArrayList<AccessEventContract> list, final boolean fromRealmDB) {
                            // We need to check the person
                            final com.galvanix.openitemsdk.helpers.CredentialBase credentialBase = ScanHelper.getPersonFromBarcode(self, BarcodeRaw, _tmpBarcode, new ScanHelper.CredentialListener() {
                                @Override
                                public void onUserSearchResult(final com.galvanix.openitemsdk.helpers.CredentialBase c) {
                                    if (list == null || list.isEmpty()) {
                                        if (c != null) {
                                            OpenItemData.getInstance().currentWorkItem.Credential = c;
                                        }
                                        String searchValue = _tmpBarcode;
                                        if (c != null && !StringHelper.isNullOrEmpty(c._id())) {
                                            searchValue = c._id();
                                        }
                                        final String _tmpSearchValue = searchValue;
                                        self.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                searchUser(c, _tmpSearchValue);
                                            }
                                        });
                                    }
                                }
                            });
                            // A credential with an id replaces the barcode as the search value and
                            // becomes the work item's Credential, so the fingerprint checks use
                            // its templates.
                            String searchValue = _tmpBarcode;
                            if (credentialBase != null && !StringHelper.isNullOrEmpty(credentialBase._id())) {
                                searchValue = credentialBase._id();
                                OpenItemData.getInstance().currentWorkItem.Credential = credentialBase;
                            }

                            // When there are several events, the first one is used. The user with
                            // the same identifier is looked up so that user's stored fingerprint
                            // templates can be added to the credential's list before matching.
                            if (list != null && !list.isEmpty()) {
                                final AccessEventContract aec = list.get(0);
                                RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(self, _tmpBarcode, new RealmHelper.UserSearchListener() {
                                    @Override
                                    public void onUserSearchResult(UserContract userContract) {
                                        if (OpenItemData.getInstance().currentWorkItem != null
                                                && OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                                            if (credentialBase != null
                                                    && userContract != null
                                                    && userContract.hasFingerprints()) {
                                                // The templates are merged only when the credential
                                                // already has a Fingerprints list. With a null list,
                                                // the user's templates are not added.
                                                if (credentialBase.Fingerprints != null) { //we have two collections to join.
                                                    credentialBase.Fingerprints.addAll(userContract.getFingerTemplates());
                                                }
                                            }
                                            isFingerValid = false;
                                        }
                                        accessEventSelected(aec, false);
                                    }
                                });
                            } else {
                                searchUser(credentialBase, searchValue);
                            }
                        }

                        @Override
                        public void onSearchExactResult(AccessEventContract aec) {
                            isFingerValid = false;
                            accessEventSelected(aec, true);
                        }
                    });
                }
                else {
                    isFingerValid = false;
                    accessEventSelected(aec, true);
                }
            }
        }
        catch (Exception ex) {
            // Any failure in this scan path is logged and reported in an alert with the exception
            // message.
            ExceptionHelper.handleException(getContext(), ex);
            DialogHelper.showAlertDialog(getContext(), "Error", ex.getMessage());
        }
    }

    @Override
    protected void onFacialResultWithFacialPath(int requestCode, int resultCode, Intent data, String facialImagePath) {
        super.onFacialResultWithFacialPath(requestCode, resultCode, data, facialImagePath);
        if (imgFacialResult != null) {
            Glide.with(imgFacialResult.getContext()).load(facialImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(imgFacialResult);
        }
    }

    @Override
    protected void addtionalExtraForAccessEvent(Intent intent, OpenItemSelectionControl input_user) {
        // In residence mode with a valid customer, the selection screen's query gets
        // "&CustomerID=" followed by the URL-encoded customer id, so only that customer's events
        // are listed.
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && input_customerid != null && input_customerid.isValid()) {
            intent.putExtra(GenericSelectionActivity.PROPERTY_KEY_FILTER, "&CustomerID=" + StringHelper.UTF8URLEncode(input_customerid.getValue()._id()));
        }
    }

    /**
     * Looks up a person when no event was found directly. If access events are validated, events
     * are searched first. When none are found, a stored user is searched; with a credential
     * present the credential is shown, filled in from the user, and otherwise the user is shown.
     * Without event validation, only the user search runs.
     */
    protected void searchUser(final com.galvanix.openitemsdk.helpers.CredentialBase credentialBase, final String searchString) {
        try {
            // Runs only when scanning user names is allowed and the search string has 6 to 650
            // characters. For example "12345" is ignored and "123456" is searched. Shorter, empty
            // or longer strings do nothing.
            if (OpenItemData.getInstance().currentWorkItem.workItemListItem.allowScanningUserNames() && !(StringHelper.isNullOrEmpty(searchString) || searchString.length() <= 5 || searchString.length() > 650)) {
                // The customer filter is read again from the picker, and is "" when nothing is
                // selected.
                customerID = "";
                if (input_user != null && input_customerid != null && input_customerid.selectedItem != null) {
                    customerID = input_customerid.selectedItem._id();
                }
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.validateForAccessEvents()) {
                    RealmHelper.findAccessEventsByUserGuidorUserNameorPersonIdentifierWithCallBack(this, searchString, customerID, new RealmHelper.AccessEventsSearchListener() {
                        @Override
                        public void onSearchResult(ArrayList<AccessEventContract> list, boolean fromRealmDB) {
                            if (list != null && !list.isEmpty()) {
                                final AccessEventContract aec = list.get(0);
                                // The first event wins. The user with the same identifier supplies
                                // extra fingerprint templates for the credential, and the
                                // fingerprint flag is cleared so the match is asked for again.
                                RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(self, searchString, new RealmHelper.UserSearchListener() {
                                    @Override
                                    public void onUserSearchResult(UserContract userContract) {
                                        if (OpenItemData.getInstance().currentWorkItem != null
                                                && OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                                            if (credentialBase != null
                                                    && userContract != null
                                                    && userContract.hasFingerprints()) {
                                                if (credentialBase.Fingerprints != null) { //we have two collections to join.
                                                    credentialBase.Fingerprints.addAll(userContract.getFingerTemplates());
                                                }
                                            }
                                            isFingerValid = false;
                                        }
                                        accessEventSelected(aec, false);

                                    }
                                });
                            } else {
                                RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(self, searchString, new RealmHelper.UserSearchListener() {
                                    @Override
                                    public void onUserSearchResult(UserContract userContract) {
                                        // With a credential present, it takes priority over the
                                        // stored user. The user only adds fingerprints and fills
                                        // UserName and UserGroups when the credential has no user
                                        // name.
                                        if (credentialBase != null) {
                                            if (userContract != null) {
                                                if (OpenItemData.getInstance().currentWorkItem != null
                                                        && OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                                                    if (credentialBase != null
                                                            && userContract.hasFingerprints()) {
                                                        if (credentialBase.Fingerprints != null) { //we have two collections to join.
                                                            credentialBase.Fingerprints.addAll(userContract.getFingerTemplates());
                                                        }
                                                    }
                                                }
                                                if (StringHelper.isNullOrEmpty(credentialBase.UserName)) {
                                                    credentialBase.UserName = userContract.realmGet$UserName();
                                                    credentialBase.UserGroups = userContract.realmGet$UserGroups();
                                                }
                                            }
                                            credentialSelected(credentialBase, searchString);
                                        } else {
                                            // With no credential, the user result is passed on,
                                            // including null, which userContractSelected shows as
                                            // "Not Found".
                                            userContractSelected(userContract, searchString);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onSearchExactResult(AccessEventContract aec) {
                            isFingerValid = false;
                            accessEventSelected(aec, false);
                        }
                    });
                } else {
                    RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(this, searchString, new RealmHelper.UserSearchListener() {
                        @Override
                        public void onUserSearchResult(UserContract userContract) {
                            // When neither a user nor a credential is found, nothing is shown.
                            if (userContract == null) {
                                if (credentialBase != null) {
                                    OpenItemData.getInstance().currentWorkItem.Credential = credentialBase;
                                    credentialSelected(credentialBase, searchString);
                                }
                            } else {
                                if (OpenItemData.getInstance().currentWorkItem != null
                                        && OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                                    if (credentialBase != null
                                            && userContract != null
                                            && userContract.hasFingerprints()) {
                                        if (credentialBase.Fingerprints != null) { //we have two collections to join.
                                            credentialBase.Fingerprints.addAll(userContract.getFingerTemplates());
                                        }
                                    }
                                }
                                // The Credential is set to this method's credential argument,
                                // which can be null, before the user is shown.
                                OpenItemData.getInstance().currentWorkItem.Credential = credentialBase;
                                userContractSelected(userContract, searchString);
                            }
                        }
                    });
                }
            }

        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
            DialogHelper.showAlertDialog(this, "Error in searchUser", ex.getMessage());
        }
    }

    /**
     * Returns true and shows an alert when the list item locks the person identity and a person is
     * already selected in input_user. Otherwise it returns false without any alert.
     */
    protected boolean isPersonIdentityLockedWithAlert() {
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.lockPersonIdentity()
                && input_user.isValid()) {
            String message  = "The " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNamePersonIdentity()
                    + " has already been captured. Please complete the transaction or cancel start again.";
            DialogHelper.showAlertDialog(_activity, OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNamePersonIdentity() + " Locked", message);
            return true;
        }
        return false;
    }

    /**
     * Shows a credential that has no matching event. If a different person is already selected and
     * commits are asynchronous, the current work item is committed first. On success the screen is
     * reset and this method runs again with the credential's id. On failure an alert is shown and
     * the new credential is dropped.
     */
    protected void credentialSelected(final com.galvanix.openitemsdk.helpers.CredentialBase credentialBase, final String searchString) {
        if (credentialBase != null
                && input_user.isValid()
                && OpenItemData.getInstance().currentWorkItem.workItemListItem.commitWorkItemAsync()
                && !credentialBase._id().equalsIgnoreCase(input_user.selectedItem._id())) {
            commitWorkItem(new APIHelper.SendWorkItemListener() {
                @Override
                public void workItemSent(boolean returnValue, JSONObject jsonObject) throws Exception {
                    if (returnValue) {
                        resetActivity();
                        credentialSelected(credentialBase, credentialBase._id());
                    } else {
                        DialogHelper.showAlertDialog(_activity, "Error", "Data could not be submitted.");
                    }
                }
            });
        } else {
            if (credentialBase != null) {
                // The credential is displayed in the user picker, and facial verification starts
                // only after that display has finished.
                input_user.setDisplayItem(credentialBase, new CallbackListener.CallbackSuccess() {
                    @Override
                    public void onSuccess() {
                        performFacialVerification();
                    }
                });
                OpenItemData.getInstance().currentWorkItem.visitorName = StringHelper.parseVisitorName(credentialBase._displaySelect());
                if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
                    OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();
                }
                OpenItemData.getInstance().currentWorkItem.additionalData.put("user", credentialBase);
                setDataChanged();
                // The status line shows the credential's document type. The message is a warning:
                // the person is known but has no event. For example, PersonIdentificationNumber
                // "123" with UserName "jdoe" gives "Event Not Found\r\nPersonIdenifier:
                // 123\r\nUserName: jdoe\r\n".
                tv_event_status.setText("CredentialType: " + credentialBase.DocumentType);
                tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.warning));
                String message = "Event Not Found\r\n";

                if (!StringHelper.isNullOrEmpty(credentialBase.PersonIdentificationNumber)) {
                    message = "Event Not Found\r\n" + "PersonIdenifier: " + credentialBase.PersonIdentificationNumber + "\r\n";
                }
                if (!StringHelper.isNullOrEmpty(credentialBase.UserName)) {
                    message += "UserName: " + credentialBase.UserName + "\r\n";
                }
                if (!StringHelper.isNullOrEmpty(credentialBase.UserGroups)) {
                    message += "UserGroups: " + credentialBase.UserGroups + "\r\n";
                }
                if (!StringHelper.isNullOrEmpty(credentialBase.SerialNumber)) {
                    message += "CardNumber: " + credentialBase.SerialNumber + "\r\n";
                }
                tv_event_message.setText(message);
                // The result is stored as "warning" with the shown text, so the committed work
                // item carries the same outcome the operator saw.
                OpenItemData.getInstance().currentWorkItem.additionalData.put("valid", "warning");
                OpenItemData.getInstance().currentWorkItem.additionalData.put("validationMessage", tv_event_message.getText());
                playWarning();

                // With auto-commit on, the commit runs 3000 ms later on the Timer's background
                // thread. Cancelling the timer after the one-shot task ends its thread. Failures
                // are sent to the crash log rather than shown.
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.autoCommit()) {
                    final Timer timer = new Timer();
                    try {
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                try {
                                    commitWorkItem();
                                    timer.cancel();
                                } catch (Exception ex) {
                                    Crashlytics.getInstance().log(Log.ERROR, TAG, "credentialSelected autoCommit: " + ex.getMessage());
                                    Crashlytics.getInstance().recordException(ex);

                                }
                            }
                        }, 3000);
                    } catch (Exception ex) {
                        Crashlytics.getInstance().log(Log.ERROR, TAG, "credentialSelected autoCommit: " + " " + ex.getMessage());
                        Crashlytics.getInstance().recordException(ex);
                    }

                }


            } else {
                // A null credential only clears the status line.
                tv_event_status.setText("");
            }
        }
    }

    /**
     * Shows a stored user that has no matching event. It uses the same commit-first switch as
     * credentialSelected. A blocked event for the user name takes over the display. When a scanner
     * is present and the credential has templates, the result waits for a fingerprint match.
     * Otherwise the user is marked as without an event, expired, or valid.
     */
    protected void userContractSelected(final UserContract user, final String lastUserContractSearchString) {
        if (user != null && input_user.isValid() && OpenItemData.getInstance().currentWorkItem.workItemListItem.commitWorkItemAsync() && !user._id().equalsIgnoreCase(input_user.selectedItem._id())) {
            commitWorkItem(new APIHelper.SendWorkItemListener() {
                @Override
                public void workItemSent(boolean returnValue, JSONObject jsonObject) throws Exception {
                    if (returnValue) {
                        resetActivity();
                        userContractSelected(user, user._id());
                    } else {
                        DialogHelper.showAlertDialog(_activity, "Error", "Data could not be submitted.");
                    }
                }
            });
        } else {
            if (user != null) {
                input_user.setDisplayItem(user);
                OpenItemData.getInstance().currentWorkItem.visitorName = user._displaySelect();
                OpenItemData.getInstance().currentWorkItem.visitorNumber = user.realmGet$ContactTel();
                if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
                    OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();
                }
                Realm.getDefaultInstance();
                OpenItemData.getInstance().currentWorkItem.additionalData.put("user", user);
                setDataChanged();
                // A blocked event recorded for this user name wins over the user view. The event
                // path shows it as blocked and returns early.
                AccessEventContract blockedCheckResult = doBlockedAccessEventCheck(user);
                if (blockedCheckResult != null) {
                    accessEventSelected(blockedCheckResult, false);
                    return;
                }
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                    IFingerprintScanner fpScanner = ScannerHelper.detectScanner(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType());
                    if (fpScanner != null) {
                        final com.galvanix.openitemsdk.helpers.CredentialBase c = OpenItemData.getInstance().currentWorkItem.Credential;
                        // A match is needed only when a scanner is detected and the work item's
                        // credential has at least one template. A credential with an empty or null
                        // template list skips the match.
                        boolean hasFingerPrint = (fpScanner != null && c != null && c.Fingerprints != null && c.Fingerprints.size() > 0);
                        if (hasFingerPrint && !isFingerValid) {
                            try {
                                // Each stored template is wrapped with the id "0_" plus its index,
                                // for example "0_0" and "0_1", an unknown finger and a fixed
                                // template type. The capacity of 2 is only a starting size.
                                ArrayList<FingerprintTemplate> templates = new ArrayList<>(2);
                                int i = 0;
                                for (byte[] b : c.Fingerprints) {
                                    templates.add(new FingerprintTemplate("0_" + i, b, FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_PkCompV2));
                                    i += 1;
                                }
                                // Any running match is killed before the new one starts, so a
                                // stale match cannot report for the previous person.
                                if (AccessEventActivity.sfpTask != null) {
                                    AccessEventActivity.sfpTask.Kill();
                                    AccessEventActivity.sfpTask = null;
                                }
                                AccessEventActivity.sfpTask = new ScanFingerprintTask(fpScanner, AccessEventActivity.this, ScanFingerprintTaskAction.MATCH, templates.toArray(new FingerprintTemplate[0]), AccessEventActivity.this, FingerTemplateType.CLIPON_UNKNOWN);
                                sfpTask.execute();
                                fp_container.setVisibility(View.VISIBLE);
                                fp_image.setImageResource(R.drawable.fingerprint_black);
                                // The user and search string are remembered, and the pending event
                                // is cleared, so onFingerprintScanned replays this user. The
                                // method then returns before any result colour is shown.
                                lastUserContract = user;
                                this.lastUserContractSearchString = lastUserContractSearchString;
                                lastAec = null;
                                playWarning();
                                return;
                            } catch (Exception ex) {
                                ExceptionHelper.handleException(getContext(), "Error in User Selected - FP Scan", ex);
                            }
                        } else if (!isFingerValid) {
                            fp_container.setVisibility(View.GONE);
                        } else if (isFingerValid) {
                            fp_image.setImageResource(R.drawable.fingerprint);
                            fp_container.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // A user found while events are validated is a warning, because no event matched.
                // Without event validation, the expiry decides: an expired user is a warning, and
                // any other user is a success with the expiry date.
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.validateForAccessEvents()) {
                    String message = "Event Not Found\r\n";
                    if (!StringHelper.isNullOrEmpty(user.realmGet$PersonIdentifier())) {
                        message = "Event Not Found\r\n" + "PersonIdenifier: " + user.realmGet$PersonIdentifier() + "\r\n";
                    }
                    if (!StringHelper.isNullOrEmpty(user.realmGet$UserName())) {
                        message += "UserName: " + user.realmGet$UserName() + "\r\n";
                    }
                    if (!StringHelper.isNullOrEmpty(user.realmGet$UserGroups())) {
                        message += "UserGroups: " + user.realmGet$UserGroups() + "\r\n";
                    }
                    tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.warning));
                    tv_event_message.setText(message);
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("valid", "warning");
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("validationMessage", tv_event_message.getText());
                } else if (user.isExpired()) {
                    playExpired();
                    tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.warning));
                    String message = "Expired : " + user.getExpiryDateString() + "\nIdentity : " + lastUserContractSearchString + "\r\n";
                    if (!StringHelper.isNullOrEmpty(user.realmGet$UserGroups())) {
                        message += "UserGroups: " + user.realmGet$UserGroups() + "\r\n";
                    }
                    tv_event_message.setText(message);
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("valid", "warning");
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("validationMessage", tv_event_message.getText());
                } else {
                    playValidBeep();
                    tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.success));
                    String message = "Valid Until : " + user.getExpiryDateString() + "\nIdentity : " + lastUserContractSearchString + "\r\n";
                    if (!StringHelper.isNullOrEmpty(user.realmGet$UserGroups())) {
                        message += "UserGroups: " + user.realmGet$UserGroups() + "\r\n";
                    }
                    tv_event_message.setText(message);
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("valid", "success");
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("validationMessage", tv_event_message.getText());
                }
            }
            // A null user shows "Not Found :" and the search string in the important colour, and
            // stores the search string. No "valid" key is written in this case.
            if (user == null) {
                tv_event_message.setBackgroundColor(_activity.getResources().getColor(R.color.important));
                tv_event_message.setText("Not Found :" + lastUserContractSearchString);
                OpenItemData.getInstance().currentWorkItem.additionalData.put("validationMessage", tv_event_message.getText());
                OpenItemData.getInstance().currentWorkItem.additionalData.put("searchString", lastUserContractSearchString);
            }
        }
    }

    @Override
    protected void performFacialVerification() {
        if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
            performFacialVerification(input_user.savePhotoToGallery(this.getContext())).subscribe(new DisposableCompletableObserver() {
                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {
                    onFacialVerificationFailure(e);
                }
            });
        }
    }

    /**
     * Shows an access event and judges it. The checks run in this order: blocked or undesired
     * first, then the customer match, then the fingerprint match, then the time window. The result
     * colour, message, sound and "valid" value are written, and an auto-commit is tried. The
     * commit-first switch at the top matches credentialSelected.
     */
    protected void accessEventSelected(final AccessEventContract aec, final boolean fromRealmDB) {
        try {
            if (aec != null && input_user.isValid() && OpenItemData.getInstance().currentWorkItem.workItemListItem.commitWorkItemAsync() && !aec._id().equalsIgnoreCase(input_user.selectedItem._id())) {
                commitWorkItem(new APIHelper.SendWorkItemListener() {
                    @Override
                    public void workItemSent(boolean returnValue, JSONObject jsonObject) throws Exception {
                        if (returnValue) {
                            resetActivity();
                            accessEventSelected(aec, fromRealmDB);
                        } else {
                            DialogHelper.showAlertDialog(_activity, "Error", "Data could not be submitted.");
                        }
                    }
                });
            } else {
                if (aec != null) {
                    // Security-check visitors for this event are loaded into the screen's Realm,
                    // with no completion callback.
                    RealmHelper.loadSecurityCheckVisitors(realm, this, aec.realmGet$AccessEventGuid(), null);
                    // A guest allowance of zero or more caps the guest input. For example, 3 sets
                    // the maximum to 3 and the hint to "Between 0 and 3". A negative allowance
                    // leaves the limit unchanged.
                    if (aec.realmGet$NumberOfGuests() >= 0) {
                        input_numberofguests.setMaxValue(aec.realmGet$NumberOfGuests());
                        input_numberofguests.setValueHint("Between 0 and " + aec.realmGet$NumberOfGuests());
                    }
                    input_user.setDisplayItem(aec, new CallbackListener.CallbackSuccess() {
                        @Override
                        public void onSuccess() {
                            performFacialVerification();
                        }
                    });
                    OpenItemData.getInstance().currentWorkItem.visitorName = aec._displaySelect();
                    OpenItemData.getInstance().currentWorkItem.visitorNumber = aec.realmGet$ContactTel();
                    if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
                        OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();
                    }
                    Realm.getDefaultInstance();
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("user", aec);
                    // "user_foundLocal" records whether the event came from the local database.
                    // The same flag drives the status line below.
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("user_foundLocal", fromRealmDB);
                    setDataChanged();

                    Date now = new Date();
                    // In residence mode the customer's start and end times apply. Otherwise the
                    // principal's times apply.
                    Date start = OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() ? aec.realmGet$CustomerStartTime() : aec.realmGet$PrincipalStartTime();
                    Date end = OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() ? aec.realmGet$CustomerEndTime() : aec.realmGet$PrincipalEndTime();
                    Date eventTime = aec.realmGet$EventTime();
                    // When the event times are not local, start, end and eventTime are converted
                    // through DateHelper.getDateUTC.
                    if (!aec.getIsLocalDate()) {
                        start = DateHelper.getDateUTC(start);
                        if (end != null) {
                            end = DateHelper.getDateUTC(end);
                        }
                        if (eventTime != null) {
                            eventTime = DateHelper.getDateUTC(eventTime);
                        }
                    }

                    // Each time is formatted as yyyy-MM-dd HH:mm, or left empty when missing. The
                    // customer label and the event's CustomerID are added at the end.
                    String message = String.format(" StudentNo : %s\n\rEvent : %s\n\rEventTime : %s\n\rMay Enter At : %s\n\r%s : %s\n\r",
                            aec.realmGet$UserName(), aec.realmGet$EventName(), (eventTime == null) ? "" : (DateFormat.format("yyyy-MM-dd HH:mm", eventTime)), (start == null) ? "" : (DateFormat.format("yyyy-MM-dd HH:mm", start)),
                            OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer(),
                            (aec.realmGet$CustomerID() != null) ? aec.realmGet$CustomerID() : "");
                    if (!StringHelper.isNullOrEmpty(aec.realmGet$UserGroups())) {
                        message += "UserGroups: " + aec.realmGet$UserGroups() + "\r\n";
                    }
                    // Blocked and undesired events stop processing here, before the customer,
                    // fingerprint and time checks and before any auto-commit. Blocked plays the
                    // blocked sound and the alarm and uses the important colour. Undesired uses
                    // the warning colour. The event's comments are placed in front of the message.
                    if (aec.realmGet$Blocked() || aec.realmGet$Undesired()) {
                        String comment = "";
                        if (aec.realmGet$Blocked()) {
                            playBlocked();
                            playAlarm();
                            comment = message + "BLOCKED!\n";
                        } else {
                            comment = message + "WARNING\n";

                        }
                        comment = aec.realmGet$Comments() + "\n" + comment;
                        tv_event_message.setBackgroundColor(getResources().getColor(aec.realmGet$Blocked() ? R.color.important : R.color.warning));
                        tv_event_message.setText(comment);
                        OpenItemData.getInstance().currentWorkItem.isVisitorBlocked = aec.realmGet$Blocked();
                        OpenItemData.getInstance().currentWorkItem.additionalData.put("valid", aec.realmGet$Blocked() ? "blocked" : "undesired");
                        OpenItemData.getInstance().currentWorkItem.additionalData.put("validationMessage", comment);
                        return;
                    }
                    boolean isValid = true;
                    // The customer check applies only in residence mode and only when the event
                    // names a customer. A case-insensitive mismatch with customerID marks the
                    // event invalid and puts the mismatch in front of the message.
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && !StringHelper.isNullOrEmpty(aec.realmGet$CustomerID())) {
                        if (!aec.realmGet$CustomerID().equalsIgnoreCase(customerID)) {
                            isValid = false;
                            message = " " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer() + " Does not match.\n" + message;
                        }
                    }
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                        IFingerprintScanner fpScanner = ScannerHelper.detectScanner(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType());
                        if (fpScanner != null) {
                            final com.galvanix.openitemsdk.helpers.CredentialBase c = OpenItemData.getInstance().currentWorkItem.Credential;
                            boolean hasFingerPrint = (fpScanner != null && c != null && c.Fingerprints != null && c.Fingerprints.size() > 0);
                            // A fingerprint match is started only for an event that has passed
                            // every check so far. While the match is pending the event shows as
                            // invalid, and the match result replays it with isFingerValid set.
                            if (hasFingerPrint && isValid && !isFingerValid) {
                                ArrayList<FingerprintTemplate> templates = new ArrayList<>(2);
                                int i = 0;
                                for (byte[] b : c.Fingerprints) {
                                    templates.add(new FingerprintTemplate("0_" + i, b, FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_PkCompV2));
                                    i += 1;
                                }
                                if (AccessEventActivity.sfpTask != null) {
                                    AccessEventActivity.sfpTask.Kill();
                                    AccessEventActivity.sfpTask = null;
                                }
                                AccessEventActivity.sfpTask = new ScanFingerprintTask(fpScanner, AccessEventActivity.this, ScanFingerprintTaskAction.MATCH, templates.toArray(new FingerprintTemplate[0]), AccessEventActivity.this, FingerTemplateType.CLIPON_UNKNOWN);
                                sfpTask.execute();
                                fp_container.setVisibility(View.VISIBLE);
                                fp_image.setImageResource(R.drawable.fingerprint_black);
                                lastAec = aec;
                                lastFoundLocal = fromRealmDB;
                                lastUserContract = null;
                                lastUserContractSearchString = null;
                                // Not valid until the fingerprint match comes back
                                isValid = false;
                            } else if (!isFingerValid) {
                                fp_container.setVisibility(View.GONE);
                            } else if (isFingerValid) {
                                fp_image.setImageResource(R.drawable.fingerprint);
                                fp_container.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // The event must be strictly after its start and strictly before its end. For
                    // example, with a window of 08:00 to 10:00, 07:59 is "To early", 10:00 is "To
                    // late", and 09:00 passes. A missing start or end skips that bound.
                    if (isValid && start != null) {
                        isValid = now.after(start);
                        if (!isValid) {
                            String startmessage = "To early " + aec.realmGet$EventName() + " starts at " + DateHelper.getDefaultDateTimeFormatted(start) + "\n";
                            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(startmessage);
                        }
                    }
                    if (isValid && end != null) {
                        isValid = now.before(end);
                        if (!isValid) {
                            String startmessage = "To late " + aec.realmGet$EventName() + " expired at " + DateHelper.getDefaultDateTimeFormatted(end) + "\n";
                            OpenItemData.getInstance().currentWorkItem.appendValidationMessage(startmessage);
                        }
                    }
                    // A valid event shows the success colour and any other shows info. The message
                    // is appended to the work item's validation text, and the status line says
                    // whether the event came from the local database or online.
                    tv_event_message.setBackgroundColor(getResources().getColor(isValid ? R.color.success : R.color.info));
                    tv_event_message.setText(message);
                    OpenItemData.getInstance().currentWorkItem.additionalData.put("valid", isValid ? "success" : "info");
                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage(message);
                    tv_event_status.setText(fromRealmDB ? "Event Found in Local Database / Offline" : "Event Found Online");
                    if (isValid) {
                        playValidBeep();
                    } else {
                        playWarning();
                    }
                    // Auto-commit is tried for valid and invalid events alike. Only the blocked
                    // and undesired path returns before it.
                    doAutoCommit();
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), "Error in Event Selected", ex);
        }
    }

    /**
     * Returns a blocked event recorded for the user's name, but only when access events exist in
     * the shared data. Otherwise it returns null.
     */
    protected AccessEventContract doBlockedAccessEventCheck(final UserContract u) {
        if (OpenItemData.getInstance().hasAccessEvents()) {
            AccessEventContract eic = RealmHelper.findBlockedAccessEvent(u.realmGet$UserName());
            if (eic != null) {
                return eic;
            }
        }
        return null;
    }

    @Override
    public void onFingerprintScanned(final FingerEventType FingerEventResult, FingerprintTemplate fp) {
        try {
            if ((FingerEventResult == FingerEventType.FINGER_VALIDATED) || (FingerEventResult == FingerEventType.FINGER_MATCHED)) {
                isFingerValid = true;
                if (lastAec != null) {
                    accessEventSelected(lastAec, lastFoundLocal);
                    lastAec = null;
                } else if (lastUserContract != null) {
                    userContractSelected(lastUserContract, lastUserContractSearchString);
                    lastUserContract = null;
                }
            } else if (FingerEventResult == FingerEventType.INVALID_FINGER) {
                fp_image.setImageResource(R.drawable.fingerprint);
                fp_container.setVisibility(View.VISIBLE);
                fp_image.setImageResource(R.drawable.fingerprint_red);
                isFingerValid = false;
                playBlocked();
            } else if (FingerEventResult == FingerEventType.FINGER_PROCESSING) {
                fp_container.setVisibility(View.VISIBLE);
                fp_image.setImageResource(R.drawable.fingerprint_black);
                playWarning();
            } else if (FingerEventResult == FingerEventType.NO_FINGER) {
                fp_image.setImageResource(R.drawable.fingerprint_black);
                playWarning();
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this.getContext(), "Error in onFingerprintScanned", ex);
        }
    }

    @Override
    public void onFingerprintMessage(String message) {
    }

    /**
     * Records the failure in the shared data and in the work item's validation text. The user
     * selection is always cleared, and the whole work item is cancelled too when the list item is
     * set to cancel on facial rejection.
     */
    @Override
    protected void onFacialVerificationFailure(Throwable ex) {
        super.onFacialVerificationFailure(ex);
        if (OpenItemData.getInstance() != null) {
            OpenItemData.getInstance().addException("FacialVerificationFailure");
            OpenItemData.getInstance().currentWorkItem.appendValidationMessage("Facial Verification Failure");
        }
        if (OpenItemData.getInstance() != null && OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldCancelOnFacialRejection()) {
            input_user.clearSelection();
            cancelWorkItem(false);
        } else {
            input_user.clearSelection();
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // A child work item that returns OK is marked as processed, and the work item is
            // committed if the form passes validation.
            if (currentChild != null && currentChild.WorkItemSystemTypeID == requestCode && resultCode == Activity.RESULT_OK) {
                currentChild.hasBeenProcessed = true;
                if (this.validate()) {
                    commitWorkItem();
                }
            }
            // Request code 2002 is handled as the facial verification result. The view model is
            // told false when the result is OK, and true otherwise, and only the non-OK case also
            // runs the failure handling.
            if (requestCode == 2002) {
                Log.d("FacialVerification", "On Result");
                OpenItemFacialSDK.ActivityResult activityResult = new OpenItemFacialSDK.ActivityResult(data);
                onFacialVerificationResult(activityResult);
                if (resultCode == Activity.RESULT_OK) {
                    mViewModel.onFacialVerification(false);
                } else {
                    mViewModel.onFacialVerification(true);
                    onFacialVerificationFailure(new Exception("FacialVerififcationFailure"));
                }
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), "Error in onActivityResult", ex);
        }
    }

    @Override
    protected boolean validate() {
        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
            IFingerprintScanner fpScanner = ScannerHelper.detectScanner(this, OpenItemData.getInstance().currentWorkItem.workItemListItem.scanFingerprintType());
            if (fpScanner != null && !isFingerValid) {
                DialogHelper.showAlertDialog(_activity, "Validation", "Fingerprint Match is Required");
                playRequired();
                return false;
            }
        }
        return super.validate();
    }

    @Override
    protected void commitWorkItem() {
        if (input_customerid != null && input_customerid.selectedItem != null) {
            OpenItemData.getInstance().previousCustomerID = input_customerid.selectedItem._id();
        }
        super.commitWorkItem();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mp != null) {
            try {
                mp.stop();
            } catch (Exception ex) {
                ExceptionHelper.handleException(getContext(), ex);
            }
        }
        if (AccessEventActivity.sfpTask != null)
            AccessEventActivity.sfpTask.Kill();
    }

    @Override
    public void onTagScanned(final DataTag dataTag) {
        super.onTagScanned(dataTag);
        Crashlytics.getInstance().log(Log.DEBUG, TAG, "onTagScanned: " + dataTag.toString() );
        try {
            setDataChanged();
            if (input_customerid != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowResidence() && input_customerid.selectedItem == null) {
                DialogHelper.showAlertDialog(_activity, "Validation", "Please select a " + OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameCustomer());
                return;
            }
            if (input_user != null) {
                RealmHelper.findAccessEventsByUserGuidorUserNameorPersonIdentifierWithCallBack(self, dataTag._id(), customerID, new RealmHelper.AccessEventsSearchListener() {
                    @Override
                    public void onSearchResult(ArrayList<AccessEventContract> list, boolean fromRealmDB) {
                        // When several events are found, the first one is used. The blocked check
                        // by the user's name can replace it, and the event's own local or online
                        // flag is passed on.
                        if (list != null && !list.isEmpty()) {
                            final AccessEventContract aec = list.get(0);
                            RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(self, dataTag._id(), new RealmHelper.UserSearchListener() {
                                @Override
                                public void onUserSearchResult(UserContract userContract) {
                                    try {
                                        isFingerValid = false;
                                        if (userContract != null) {
                                            if (OpenItemData.getInstance().currentWorkItem != null
                                                    && OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                                                if (dataTag != null
                                                        && ((CredentialBase) dataTag).Fingerprints != null
                                                        && userContract.hasFingerprints()) {
                                                    ((CredentialBase) dataTag).Fingerprints.addAll(userContract.getFingerTemplates());
                                                }
                                            }
                                            if (dataTag != null && !StringHelper.isNullOrEmpty(((CredentialBase)dataTag)._id())) {
                                                OpenItemData.getInstance().currentWorkItem.Credential = (CredentialBase) dataTag;
                                            }
                                            AccessEventContract blockedCheckResult = doBlockedAccessEventCheck(userContract);
                                            if (blockedCheckResult != null) {
                                                accessEventSelected(blockedCheckResult, false);
                                                return;
                                            }
                                        }
                                        accessEventSelected(aec, fromRealmDB);
                                    } catch (Exception ex) {
                                        ExceptionHelper.handleException(_activity.getContext(), ex);
                                        DialogHelper.showAlertDialog(_activity, "User Search Error", ex.getMessage());
                                    }

                                }
                            });
                            // The fingerprint flag is cleared here too, right after the user
                            // lookup starts, as well as inside its callback.
                            isFingerValid = false;
                        } else {
                            // With no events found, the tag's id becomes the search value and the
                            // tag becomes the Credential, and searchUser continues the lookup.
                            String searchValue = dataTag._id();
                            if ((CredentialBase) dataTag != null && !StringHelper.isNullOrEmpty(((CredentialBase) dataTag)._id())) {
                                searchValue = ((CredentialBase) dataTag)._id();
                                OpenItemData.getInstance().currentWorkItem.Credential = (CredentialBase) dataTag;
                            }
                            searchUser((CredentialBase) dataTag, searchValue);
                        }
                    }

                    @Override
                    public void onSearchExactResult(AccessEventContract aec) {
                        isFingerValid = false;
                        RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(self, dataTag._id(), new RealmHelper.UserSearchListener() {
                            @Override
                            public void onUserSearchResult(UserContract userContract) {
                                try {
                                    isFingerValid = false;
                                    if (userContract != null) {
                                        if (OpenItemData.getInstance().currentWorkItem != null
                                                && OpenItemData.getInstance().currentWorkItem.workItemListItem.validateFingerprint()) {
                                            if (dataTag != null
                                                    && ((CredentialBase) dataTag).Fingerprints != null
                                                    && userContract.hasFingerprints()) {
                                                ((CredentialBase) dataTag).Fingerprints.addAll(userContract.getFingerTemplates());
                                            }
                                        }
                                        if (dataTag != null && !StringHelper.isNullOrEmpty(((CredentialBase)dataTag)._id())) {
                                            OpenItemData.getInstance().currentWorkItem.Credential = (CredentialBase) dataTag;
                                        }
                                        AccessEventContract blockedCheckResult = doBlockedAccessEventCheck(userContract);
                                        if (blockedCheckResult != null) {
                                            accessEventSelected(blockedCheckResult, true);
                                            return;
                                        }
                                    }
                                    accessEventSelected(aec, true);
                                } catch (Exception ex) {
                                    ExceptionHelper.handleException(_activity.getContext(), ex);
                                    DialogHelper.showAlertDialog(_activity, "User Search Error", ex.getMessage());
                                }
                            }
                        });
                    }
                });
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), ex);
            DialogHelper.showAlertDialog(getContext(), "Error", ex.getMessage());
        }
    }
}
