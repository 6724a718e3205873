package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.models.PrinterViewModel;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.galvanix.openitemsdk.utils.printer.Printable;
import com.garbezo.openitemcore.ui.InfoBanner;

import java.text.MessageFormat;
import java.util.Date;

/**
 * The generic access transaction wizard, the screen for every work item type that has no screen
 * of its own: a visitor or vehicle entering or leaving. The identity comes from a scanned ID or
 * licence, a keyboard-wedge user key or a tag; the resident may be cleared by a voice call; a
 * slip is printed; on exit the entry record is looked up. The form controls of the work item's
 * layout and the submit itself are ScanbaseActivity's.
 */
public class AccessTransactionActivity extends ScanbaseActivity implements APIHelper.GetLastSecurityCheckEntranceListener {

    protected static final int REQUEST_VOICE_CLEARANCE = 14210;

    protected InfoBanner mPrintProgress;
    protected PrinterViewModel mPrinter;
    protected ImageView ivIdentity;
    protected TextView tvIdentity;
    protected EditText tvIdentityKeyboardWedge;
    protected OpenItemSelectionControl input_contact;

    @Override
    protected void customSetContentView() {
        try {
            // The layout is the one the server names in contentLayout, else the generic one.
            String contentLayout = OpenItemData.getInstance().currentWorkItem == null ? "" : getContentLayout();
            int layout = StringHelper.isNullOrEmpty(contentLayout) ? 0 : getResources().getIdentifier(contentLayout, "layout", getPackageName());
            setContentView(layout != 0 ? layout : R.layout.activity_access_transaction);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(this, "Error", "An error in onCreate. setContentView");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = "AccessTransaction";
        // The layout is inflated before super.onCreate, so the base class finds its views.
        customSetContentView();
        super.onCreate(savedInstanceState);
        try {
            ivIdentity = findViewById(R.id.iv_identity);
            tvIdentity = findViewById(R.id.tv_identity);
            tvIdentityKeyboardWedge = findViewById(R.id.et_identity_keyboard_wedge);
            if (tvIdentityKeyboardWedge != null) {
                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowKeyboardWedgeIdentity()) {
                    if (tvIdentity != null) tvIdentity.setVisibility(View.GONE);
                    tvIdentityKeyboardWedge.setVisibility(View.VISIBLE);
                    tvIdentityKeyboardWedge.addTextChangedListener(new AccessTransactionActivity$18(this));
                    tvIdentityKeyboardWedge.requestFocus();
                } else {
                    tvIdentityKeyboardWedge.setVisibility(View.GONE);
                }
            }

            input_contact = findViewById(R.id.ContactContract);
            if (input_contact != null) {
                input_contact.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                    @Override
                    public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control) {
                        selectContact(control);
                    }

                    @Override
                    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object newValue, boolean actual) {
                        AccessTransactionActivity.this.onOpenItemInputControlValueChanged(control, newValue, actual);
                        if (newValue instanceof ContactContract) {
                            contactSelected((ContactContract) newValue);
                        }
                    }

                    @Override
                    public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl control) {
                    }

                    @Override
                    public void onOpenItemInputControlValidClick(OpenItemInputControl control, View v) {
                    }
                });
            }

            mPrintProgress = InfoBanner.make(this, findViewById(R.id.lContainer), "Printing");
            if (mPrintProgress != null) mPrintProgress.setBannerColor(R.color.colorGreyLight);
            mPrinter = mPrinterModel;
            observePrinter();

            afterAttachAdditionalControls();

            if (OpenItemData.getInstance().currentWorkItem != null) {
                performFingerprintEnrolment();
                performFacialEnrolment();
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.ImageIdentity)) {
                    loadImage(ivIdentity, OpenItemData.getInstance().currentWorkItem.ImageIdentity);
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
                        performFacialVerification(OpenItemData.getInstance().currentWorkItem.ImageIdentity).subscribe(new AccessTransactionActivity$38(this));
                    }
                }
                if (shouldDoLastSecurityCheckEntranceLookup()) {
                    doLastSecurityCheckEntranceLookup();
                }
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error AccessTransactionActivity.Create :" + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Hook for screens that add controls of their own after the base controls are attached.
     */
    protected void afterAttachAdditionalControls() {
    }

    //region Printing

    private void observePrinter() {
        mPrinterModel.onPrint().observe(this, evt -> {
            if (evt != null && !evt.isHandled()) {
                final Printable printable = evt.getEvent();
                switch (printable.getDevice()) {
                    case ChainwayC75:
                        runOnUiThread(new AccessTransactionActivity$14(this, printable));
                        break;
                    case EpsonTM20lll:
                        runOnUiThread(new AccessTransactionActivity$15(this));
                        break;
                    default:
                        break;
                }
                DialogHelper.showConfirmDialog(this, "Printing", printable.getPrint().getBody(), "Print again", "Dismiss", new AccessTransactionActivity$16(this, printable));
            }
        });
        mPrinterModel.onPrintException().observe(this, evt -> {
            if (evt != null && !evt.isHandled()) {
                mPrintProgress.dismiss();
                Pair<Printable, Throwable> data = evt.getEvent();
                if (data.second != null && data.first != null) {
                    final Printable printable = data.first;
                    Crashlytics.getInstance().recordException(data.second);
                    DialogHelper.showConfirmDialog(this, "Print Request Failed", data.second.getMessage(), "Print again", "Dismiss", new AccessTransactionActivity$13(this, printable));
                }
            }
        });
    }

    /**
     * Prints the visitor slip (PIN, date, visitor and vehicle) once per work item.
     */
    protected void printTicket() {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem == null || !workItem.shouldPrintTicket() || workItem.isPrinting) {
            return;
        }
        workItem.isPrinting = true;
        String body = "PIN:" + (workItem.PIN == null ? "" : workItem.PIN)
                + "\n" + DateHelper.getDefaultDateTimeFormatted(new Date())
                + "\n" + (workItem.visitorName == null ? "" : workItem.visitorName)
                + "\n" + (workItem.vehicleRegNo == null ? "" : workItem.vehicleRegNo) + "\n";
        workItem.addScanItem("Printing", workItem._caseID, body, 0, 0);
        mPrinterModel.print(new Print(this)
                .addBarcode(workItem._caseID)
                .addHeader(OpenItemData.getInstance().getPrincipalID().toUpperCase() + "\n\n")
                .addBody(body)
                .addFooter(StringHelper.isNullOrEmpty(workItem.workItemListItem.Description) ? "" : "\n" + workItem.workItemListItem.Description)
                .addLogo(workItem.workItemListItem.getPrintableLogo()));
    }

    @Override
    protected void commitWorkItem() {
        if (OpenItemData.getInstance().currentWorkItem != null && !OpenItemData.getInstance().currentWorkItem.cancelled) {
            printTicket();
        }
        super.commitWorkItem();
    }

    //endregion

    //region Identity

    protected void reinitHardwareScanner() {
        if (ScanHelper.isHardwareScanner() && hwScanner != null) {
            ScanHelper.resetScanInstance();
            hwScanner = null;
        }
        initHardwareScanner();
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawBytes, String barcodeData) {
        super.BarcodeProcessGeneric(rawBytes, barcodeData);
        try {
            WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
            if (workItem == null || StringHelper.isNullOrEmpty(barcodeData)) {
                return;
            }
            if (workItem.workItemListItem.shouldShowTag() && tagScanned(barcodeData)) {
                return;
            }
            if (workItem.workItemListItem.shouldShowVehicleCapture()) {
                VehicleContract vehicle = ScanHelper.getVehicleFromBarcode(this, rawBytes, barcodeData);
                if (vehicle != null) {
                    vehicleSelected(vehicle);
                    return;
                }
            }
            if (workItem.workItemListItem.shouldShowIdentityCapture()) {
                CredentialBase credential = ScanHelper.getPersonFromBarcode(this, rawBytes, barcodeData, found -> {
                    if (found != null) credentialSelected(found);
                });
                if (credential != null) {
                    return;
                }
            }
            if (workItem.workItemListItem.shouldShowAssetSerialNumber()) {
                assetSerialScanned(barcodeData);
                return;
            }
            runOnUiThread(new AccessTransactionActivity$50(this, barcodeData));
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * A scanned ID or licence becomes the visitor of this transaction; its photo is shown and, when
     * the work item asks for it, verified against the visitor's face.
     */
    protected void credentialSelected(CredentialBase credential) {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        workItem.Credential = credential;
        workItem.visitorName = credential.getFullName().trim();
        setDataChanged();
        if (tvIdentity != null) {
            tvIdentity.setText(credential._display());
        }
        if (ivIdentity != null && credential.getImage() != null) {
            Glide.with(this).load(credential.getImage()).asBitmap().listener(new AccessTransactionActivity$53(this)).into(ivIdentity);
        }
    }

    /** A scanned licence disc is the vehicle of this transaction. */
    @Override
    protected void vehicleSelected(VehicleContract vehicle) {
        OpenItemData.getInstance().currentWorkItem.currentVehicleContract = vehicle;
        OpenItemData.getInstance().currentWorkItem.vehicleRegNo = vehicle.realmGet$VehicleRegNo();
        setDataChanged();
    }

    /**
     * A user found by the keyboard-wedge key is the person of this transaction; the user's photo
     * is loaded from the server.
     */
    protected void userSelected(UserContract user) {
        OpenItemData.getInstance().currentWorkItem.User = user;
        setDataChanged();
        if (tvIdentity != null) {
            tvIdentity.setText(user._display());
        }
        if (ivIdentity != null && !StringHelper.isNullOrEmpty(user.getPhotoUrl())) {
            Glide.with(this).load(user.getPhotoUrl()).asBitmap().listener(new AccessTransactionActivity$52(this)).into(ivIdentity);
        }
    }

    /**
     * The loaded identity photo can be tapped to see it full screen.
     */
    protected void personIdentityImageLoaded(Drawable drawable) {
        if (ivIdentity != null) {
            ivIdentity.setOnClickListener(v -> DialogHelper.showZoomableImageDialog(null, drawable, this));
        }
    }

    /**
     * Shows a base64 image, such as the work item's ImageIdentity, in the view.
     */
    private void loadImage(ImageView imageView, String base64) {
        if (imageView == null) return;
        byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
        Glide.with(imageView.getContext()).load(decoded).asBitmap().listener(new AccessTransactionActivity$55(this)).into(imageView);
    }

    static void access$2700(AccessTransactionActivity activity, ImageView imageView, String base64) {
        activity.loadImage(imageView, base64);
    }

    //endregion

    //region Tags, assets and the entry record

    /**
     * A scanned checkpoint tag is kept on the work item when it is a known checkpoint. Returns
     * whether the barcode was a tag.
     */
    protected boolean tagScanned(String barcodeData) {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        CheckPointContract tag = RealmHelper.findCheckPointByBarcode(this, barcodeData);
        if (tag == null) {
            return false;
        }
        workItem.TagId = tag;
        workItem.addScanItem("TagScanned", barcodeData, workItem.TagId._display(), 0, 0);
        setDataChanged();
        return true;
    }

    protected void assetSerialScanned(String assetSerial) {
        OpenItemData.getInstance().currentWorkItem.assetInfo.AssetSerial = assetSerial;
        OpenItemData.getInstance().currentWorkItem.assetInfo.InputType = "Scan";
        setDataChanged();
    }

    /**
     * On exit the entry of the same visitor or vehicle is looked up.
     */
    protected boolean shouldDoLastSecurityCheckEntranceLookup() {
        return OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit();
    }

    protected void doLastSecurityCheckEntranceLookup() {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        String tag = workItem.TagId == null ? "" : workItem.TagId.realmGet$Barcode();
        api.getGetLastSecurityCheckEntrance(workItem.PIN, workItem.vehicleRegNo, workItem.getPersonIdentifier(), tag, this);
    }

    @Override
    public void onGetLastSecurityCheckEntrance(boolean success, String message, SecurityCheckContract securityCheckContract) {
        if (success && securityCheckContract != null && OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.setEntranceSecurityCheck(securityCheckContract);
        }
    }

    //endregion

    //region Resident and voice clearance

    @Override
    protected void contactSelected(Intent intent) {
        ContactContract contact = (ContactContract) intent.getSerializableExtra(com.galvanix.openitemsdk.GenericSelectionActivity.PROPERTY_SELECTED);
        if (contact != null) {
            contactSelected(contact);
        }
    }

    /**
     * The chosen contact is the resident visited; when the work item asks for voice clearance the
     * resident is called for it.
     */
    protected void contactSelected(ContactContract contact) {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        workItem.Resident = contact;
        workItem.residentContactNumber = contact.realmGet$ContactNumber();
        setDataChanged();
        if (workItem.workItemListItem.shouldShowVoiceClearance()) {
            OpenItemData.getInstance().setSupervisorRequestState(VoiceClearanceActivity.REQUEST_STATE_PENDING);
            Intent intent = new Intent(this, VoiceClearanceActivity.class);
            intent.putExtra("CONTACT_CONTRACT_ID", contact.realmGet$ContactGuid());
            startActivityForResult(intent, REQUEST_VOICE_CLEARANCE);
        }
    }

    /**
     * After a granted clearance the server texts the PIN to the visitor; if it cannot, the gate
     * request asks for the SMS instead.
     */
    protected void sendVoiceClearancePIN() {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem.caseContract == null || StringHelper.isNullOrEmpty(workItem.visitorNumber)) {
            return;
        }
        String url = MessageFormat.format("{0}/Cases/UpdateCellphoneAndSendMessage/{1}?cellphone={2}",
                OpenItemData.getInstance().getBaseUrl(), workItem.caseContract.realmGet$CaseID(), StringHelper.UTF8URLEncode(workItem.visitorNumber));
        HttpClientHelper.volleyGET(url).subscribeWith(new AccessTransactionActivity$30(this));
    }

    //endregion

    /**
     * Extras a child work item screen needs from this transaction.
     */
    @Override
    protected void addChildExtras(WorkItemListItem childItem, Intent intent) {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if ("AssignAssistant".equalsIgnoreCase(childItem.WorkItemType)) {
            // The driver may not be scanned again as a passenger.
            intent.putExtra(ScanPersonsActivity.EXTRAS_INVALID_PERSONS, workItem.getPersonIdentifier());
            intent.putExtra(ScanPersonsActivity.EXTRAS_SHOULD_PRINT, workItem.workItemListItem.shouldPrint());
        }
        if (!StringHelper.isNullOrEmpty(childItem.contentLayout())) {
            intent.putExtra(EXTRAS_CONTENTLAYOUT, childItem.contentLayout());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == REQUEST_VOICE_CLEARANCE && resultCode == Activity.RESULT_OK) {
                sendVoiceClearancePIN();
            }
            // A child returning OK under its own system type id is done; the commit moves on to
            // the next child or sends the transaction.
            if (currentChild != null && currentChild.WorkItemSystemTypeID == requestCode && resultCode == Activity.RESULT_OK) {
                currentChild.hasBeenProcessed = true;
                if (validate()) {
                    commitWorkItem();
                }
            }
            // The scanner was powered off for the screen that returned.
            reinitHardwareScanner();
        } catch (Exception ex) {
            ExceptionHelper.handleException(getContext(), "Error in onActivityResult", ex);
        }
    }
}

