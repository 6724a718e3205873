/*
 * Runs the generic access-transaction screen, and every step writes onto the shared
 * OpenItemData.getInstance().currentWorkItem and then calls setDataChanged. onCreate inflates the
 * layout, wires the keyboard-wedge field, the contact picker and the printer observers, and then
 * runs enrolment, identity-image verification and, on exit, the entry lookup. Each scan passes
 * through BarcodeProcessGeneric, which tries tag, vehicle, identity and asset serial in that
 * order. Choosing a resident may start voice clearance; its result in onActivityResult sends the
 * PIN request, whose outcome only sets a flag on the work item. Committing prints the slip once,
 * then defers to the base class. The static nested listeners and runnables hold the activity and
 * call back into it.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemActionButton;
import com.galvanix.openitemsdk.controls.OpenItemActionDialog;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.models.PrinterViewModel;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.galvanix.openitemsdk.utils.printer.Printable;
import com.garbezo.openitemcore.ui.InfoBanner;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

import java.io.File;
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

    /**
     * Request code for the voice clearance screen. onActivityResult also matches child screens by
     * their WorkItemSystemTypeID in the same request-code space.
     */
    protected static final int REQUEST_VOICE_CLEARANCE = 14210;

    /**
     * Banner shown while a print runs. onCreate guards it for null only when setting its colour.
     */
    protected InfoBanner mPrintProgress;
    /**
     * Set in onCreate to the same object as the inherited mPrinterModel; the retry and print-again
     * listeners print through this field.
     */
    protected PrinterViewModel mPrinter;
    protected ImageView ivIdentity;
    protected TextView tvIdentity;
    /**
     * Input for a keyboard-wedge reader. It replaces tvIdentity only when the work item asks for
     * it, and KeyboardWedgeWatcher reads it.
     */
    protected EditText tvIdentityKeyboardWedge;
    /**
     * The layout's contact picker, found by the ContactContract id; it is null when the layout has
     * no such view, and then no listener is attached.
     */
    protected OpenItemSelectionControl input_contact;

    /**
     * getIdentifier returns 0 for a name with no layout resource, so an empty name, a missing work
     * item or an unknown name all fall back to activity_access_transaction. On an exception the
     * error is logged and an alert is shown, and no layout is set.
     */
    @Override
    protected void customSetContentView() {
        try {
            // The layout is the one the server names in contentLayout, else the generic one.
            String contentLayout = OpenItemData.getInstance().currentWorkItem == null ? "" : getContentLayout();
            // Example: contentLayout "" gives 0, so the generic layout is used; a name that
            // matches a layout resource gives its id.
            int layout = StringHelper.isNullOrEmpty(contentLayout) ? 0 : getResources().getIdentifier(contentLayout, "layout", getPackageName());
            setContentView(layout != 0 ? layout : R.layout.activity_access_transaction);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(this, "Error", "An error in onCreate. setContentView");
        }
    }

    /**
     * TAG is set before customSetContentView so its error log carries it. All setup after
     * super.onCreate runs in one try, so the first exception skips every later step, is recorded
     * to Crashlytics, and leaves the screen with whatever was wired up to that point.
     */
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
            // Null when the chosen layout has no wedge field; then neither identity view is
            // changed.
            if (tvIdentityKeyboardWedge != null) {
                // In wedge mode the plain identity text is hidden, the field is shown with the
                // watcher attached, and it takes focus so the reader's keystrokes land in it.
                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldShowKeyboardWedgeIdentity()) {
                    if (tvIdentity != null) tvIdentity.setVisibility(View.GONE);
                    tvIdentityKeyboardWedge.setVisibility(View.VISIBLE);
                    tvIdentityKeyboardWedge.addTextChangedListener(new KeyboardWedgeWatcher(this));
                    tvIdentityKeyboardWedge.requestFocus();
                } else {
                    tvIdentityKeyboardWedge.setVisibility(View.GONE);
                }
            }

            input_contact = findViewById(R.id.ContactContract);
            if (input_contact != null) {
                // Keeps the activity's own value-changed handling and adds the resident flow on
                // top of it; photo taps and valid-clicks are ignored.
                input_contact.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                    @Override
                    public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl control) {
                        selectContact(control);
                    }

                    @Override
                    public void onOpenItemInputControlValueChanged(OpenItemInputControl control, Object newValue, boolean actual) {
                        AccessTransactionActivity.this.onOpenItemInputControlValueChanged(control, newValue, actual);
                        // instanceof is false for null, so clearing the picker does not start
                        // contactSelected.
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

            // Created before observePrinter, because the print and failure observers show and
            // dismiss this banner.
            mPrintProgress = InfoBanner.make(this, findViewById(R.id.lContainer), "Printing");
            if (mPrintProgress != null) mPrintProgress.setBannerColor(R.color.colorGreyLight);
            mPrinter = mPrinterModel;
            observePrinter();

            // Subclass controls are added after the base views are found but before enrolment and
            // the identity image load, which may use them.
            afterAttachAdditionalControls();

            // Enrolment, verification and the entry lookup all need a current work item; without
            // one only the views are set up.
            if (OpenItemData.getInstance().currentWorkItem != null) {
                performFingerprintEnrolment();
                performFacialEnrolment();
                // A stored base64 identity image is shown at once. When the work item asks for
                // facial verification, the face is checked against that same image, and a failure
                // goes to onFacialVerificationFailure.
                if (!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.ImageIdentity)) {
                    loadImage(ivIdentity, OpenItemData.getInstance().currentWorkItem.ImageIdentity);
                    if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
                        performFacialVerification(OpenItemData.getInstance().currentWorkItem.ImageIdentity).subscribe(new ImageIdentityVerificationObserver(this));
                    }
                }
                // Runs only on exit work items, using the PIN, vehicle, person and tag known when
                // the screen opens.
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
        // isHandled skips an event already consumed, since LiveData delivers its last value again
        // to a new observer. A ChainwayC75 slip is sent to the built-in printer, an EpsonTM20lll
        // only shows the progress banner, and any other device does neither. Every unhandled event
        // then shows the slip body with a Print again choice.
        mPrinterModel.onPrint().observe(this, evt -> {
            if (evt != null && !evt.isHandled()) {
                final Printable printable = evt.getEvent();
                switch (printable.getDevice()) {
                    case ChainwayC75:
                        runOnUiThread(new BuiltInPrinterRunnable(this, printable));
                        break;
                    case EpsonTM20lll:
                        runOnUiThread(new ShowPrintProgressRunnable(this));
                        break;
                    default:
                        break;
                }
                DialogHelper.showConfirmDialog(this, "Printing", printable.getPrint().getBody(), "Print again", "Dismiss", new PrintAgainListener(this, printable));
            }
        });
        // A failed print dismisses the banner and records the throwable. The retry dialog appears
        // only when both the printable and the throwable are present; otherwise the failure passes
        // silently after the dismiss.
        mPrinterModel.onPrintException().observe(this, evt -> {
            if (evt != null && !evt.isHandled()) {
                mPrintProgress.dismiss();
                Pair<Printable, Throwable> data = evt.getEvent();
                if (data.second != null && data.first != null) {
                    final Printable printable = data.first;
                    Crashlytics.getInstance().recordException(data.second);
                    DialogHelper.showConfirmDialog(this, "Print Request Failed", data.second.getMessage(), "Print again", "Dismiss", new PrintFailedRetryListener(this, printable));
                }
            }
        });
    }

    /**
     * Prints the visitor slip (PIN, date, visitor and vehicle) once per work item.
     */
    protected void printTicket() {
        // No slip is printed without a work item, when the work item does not print tickets, or
        // while isPrinting is set.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem == null || !workItem.shouldPrintTicket() || workItem.isPrinting) {
            return;
        }
        // Set before printing so later commit calls, such as those made as each child screen
        // returns, print no second slip; only PrintAgainListener clears it.
        workItem.isPrinting = true;
        // Null parts print as empty lines. Example: PIN "4821" with no visitor or vehicle gives
        // "PIN:4821\n<date>\n\n\n".
        String body = "PIN:" + (workItem.PIN == null ? "" : workItem.PIN)
                + "\n" + DateHelper.getDefaultDateTimeFormatted(new Date())
                + "\n" + (workItem.visitorName == null ? "" : workItem.visitorName)
                + "\n" + (workItem.vehicleRegNo == null ? "" : workItem.vehicleRegNo) + "\n";
        // The slip body is also logged as a scan item under the case id.
        workItem.addScanItem("Printing", workItem._caseID, body, 0, 0);
        // The barcode encodes the case id, and the header is the upper-cased principal id followed
        // by a blank line. A footer appears only when the work item type has a Description,
        // preceded by a newline.
        mPrinterModel.print(new Print(this)
                .addBarcode(workItem._caseID)
                .addHeader(OpenItemData.getInstance().getPrincipalID().toUpperCase() + "\n\n")
                .addBody(body)
                .addFooter(StringHelper.isNullOrEmpty(workItem.workItemListItem.Description) ? "" : "\n" + workItem.workItemListItem.Description)
                .addLogo(workItem.workItemListItem.getPrintableLogo()));
    }

    /**
     * The slip is printed before the base commit runs, and a cancelled work item prints nothing.
     */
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
        // Only an existing hardware scanner is reset and dropped. initHardwareScanner runs in
        // every case, so a missing scanner is simply initialised.
        if (ScanHelper.isHardwareScanner() && hwScanner != null) {
            ScanHelper.resetScanInstance();
            hwScanner = null;
        }
        initHardwareScanner();
    }

    /**
     * The base class sees every scan first. After that, the first match wins: a known checkpoint
     * tag, then a licence-disc vehicle, then a person ID, then the asset serial; anything left
     * raises the not-recognized dialog.
     */
    @Override
    protected void BarcodeProcessGeneric(byte[] rawBytes, String barcodeData) {
        super.BarcodeProcessGeneric(rawBytes, barcodeData);
        try {
            WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
            // Empty scans and scans with no work item stop after the base handling.
            if (workItem == null || StringHelper.isNullOrEmpty(barcodeData)) {
                return;
            }
            // A scan counts as a tag only if the checkpoint exists in Realm, so other barcodes
            // fall through to the next check.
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
                // A non-null return marks the barcode as a person ID and ends the chain; the
                // chosen credential is applied through the callback.
                CredentialBase credential = ScanHelper.getPersonFromBarcode(this, rawBytes, barcodeData, found -> {
                    if (found != null) credentialSelected(found);
                });
                if (credential != null) {
                    return;
                }
            }
            // When asset serials are enabled, every barcode not matched above becomes the serial,
            // so the dialog below never appears.
            if (workItem.workItemListItem.shouldShowAssetSerialNumber()) {
                assetSerialScanned(barcodeData);
                return;
            }
            // The dialog is posted to the UI thread, whatever thread delivered the scan.
            runOnUiThread(new BarcodeNotRecognizedRunnable(this, barcodeData));
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * A scanned ID or licence becomes the visitor of this transaction; its photo is shown and, when
     * the work item asks for it, verified against the visitor's face.
     */
    protected void credentialSelected(CredentialBase credential) {
        // Assumes a current work item; the credential replaces any earlier one.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        workItem.Credential = credential;
        // The visitor name printed on the slip comes from here, with outer spaces trimmed.
        workItem.visitorName = credential.getFullName().trim();
        setDataChanged();
        if (tvIdentity != null) {
            tvIdentity.setText(credential._display());
        }
        if (ivIdentity != null && credential.getImage() != null) {
            // The credential's photo bytes are decoded to a bitmap. CredentialPhotoListener
            // enables zoom and, if asked, runs facial verification.
            Glide.with(this).load(credential.getImage()).asBitmap().listener(new CredentialPhotoListener(this)).into(ivIdentity);
        }
    }

    /** A scanned licence disc is the vehicle of this transaction. */
    @Override
    protected void vehicleSelected(VehicleContract vehicle) {
        // Assumes a current work item; the registration number stored here is printed on the slip
        // and sent in the entry lookup.
        OpenItemData.getInstance().currentWorkItem.currentVehicleContract = vehicle;
        OpenItemData.getInstance().currentWorkItem.vehicleRegNo = vehicle.realmGet$VehicleRegNo();
        setDataChanged();
    }

    /**
     * A user found by the keyboard-wedge key is the person of this transaction; the user's photo
     * is loaded from the server.
     */
    protected void userSelected(UserContract user) {
        // Assumes a current work item. The photo loads from its URL; UserPhotoListener falls back
        // to ImageIdentity or a placeholder when the load fails.
        OpenItemData.getInstance().currentWorkItem.User = user;
        setDataChanged();
        if (tvIdentity != null) {
            tvIdentity.setText(user._display());
        }
        if (ivIdentity != null && !StringHelper.isNullOrEmpty(user.getPhotoUrl())) {
            Glide.with(this).load(user.getPhotoUrl()).asBitmap().listener(new UserPhotoListener(this)).into(ivIdentity);
        }
    }

    /**
     * The loaded identity photo can be tapped to see it full screen.
     */
    protected void personIdentityImageLoaded(Drawable drawable) {
        // Each loaded photo replaces the earlier click listener, so a tap always zooms the latest
        // image.
        if (ivIdentity != null) {
            ivIdentity.setOnClickListener(v -> DialogHelper.showZoomableImageDialog(null, drawable, this));
        }
    }

    /**
     * Shows a base64 image, such as the work item's ImageIdentity, in the view.
     */
    private void loadImage(ImageView imageView, String base64) {
        if (imageView == null) return;
        // Android's Base64.decode throws IllegalArgumentException on malformed input.
        byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
        // Glide is bound to the view's context, and ImageIdentityListener shows a placeholder if
        // decoding fails.
        Glide.with(imageView.getContext()).load(decoded).asBitmap().listener(new ImageIdentityListener(this)).into(imageView);
    }

    //endregion

    //region Tags, assets and the entry record

    /**
     * A scanned checkpoint tag is kept on the work item when it is a known checkpoint. Returns
     * whether the barcode was a tag.
     */
    protected boolean tagScanned(String barcodeData) {
        // Assumes a current work item.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        CheckPointContract tag = RealmHelper.findCheckPointByBarcode(this, barcodeData);
        if (tag == null) {
            return false;
        }
        workItem.TagId = tag;
        // The tag's display text is logged with the raw barcode as a scan item.
        workItem.addScanItem("TagScanned", barcodeData, workItem.TagId._display(), 0, 0);
        setDataChanged();
        return true;
    }

    /**
     * The raw barcode is stored as the serial, with InputType "Scan"; assetInfo must already exist
     * on the work item.
     */
    protected void assetSerialScanned(String assetSerial) {
        OpenItemData.getInstance().currentWorkItem.assetInfo.AssetSerial = assetSerial;
        OpenItemData.getInstance().currentWorkItem.assetInfo.InputType = "Scan";
        setDataChanged();
    }

    /**
     * On exit the entry of the same visitor or vehicle is looked up.
     */
    protected boolean shouldDoLastSecurityCheckEntranceLookup() {
        // Assumes a current work item; true only for exit work item types.
        return OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit();
    }

    protected void doLastSecurityCheckEntranceLookup() {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        // With no tag scanned, an empty barcode is sent.
        String tag = workItem.TagId == null ? "" : workItem.TagId.realmGet$Barcode();
        // The answer arrives later through onGetLastSecurityCheckEntrance.
        api.getGetLastSecurityCheckEntrance(workItem.PIN, workItem.vehicleRegNo, workItem.getPersonIdentifier(), tag, this);
    }

    @Override
    public void onGetLastSecurityCheckEntrance(boolean success, String message, SecurityCheckContract securityCheckContract) {
        // A failure or an empty answer is ignored. The work item is checked again because it may
        // have changed while the request was running.
        if (success && securityCheckContract != null && OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.setEntranceSecurityCheck(securityCheckContract);
        }
    }

    //endregion

    //region Resident and voice clearance

    @Override
    protected void contactSelected(Intent intent) {
        // The selection screen returns the chosen contact under PROPERTY_SELECTED; with no
        // selection the extra is null and nothing changes.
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
        // Assumes a current work item. The resident's number is copied onto the work item so it
        // does not depend on the contact object later.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        workItem.Resident = contact;
        workItem.residentContactNumber = contact.realmGet$ContactNumber();
        setDataChanged();
        if (workItem.workItemListItem.shouldShowVoiceClearance()) {
            // The request state is set to pending before the clearance screen starts. Its OK
            // result comes back to onActivityResult under REQUEST_VOICE_CLEARANCE.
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
        // Nothing is sent without a case or a visitor cellphone number, and in that case the SMS
        // flag is left as it was.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem.caseContract == null || StringHelper.isNullOrEmpty(workItem.visitorNumber)) {
            return;
        }
        // Builds base URL + /Cases/UpdateCellphoneAndSendMessage/ + case id, with the cellphone
        // passed as an encoded query value.
        String url = MessageFormat.format("{0}/Cases/UpdateCellphoneAndSendMessage/{1}?cellphone={2}",
                OpenItemData.getInstance().getBaseUrl(), workItem.caseContract.realmGet$CaseID(), StringHelper.UTF8URLEncode(workItem.visitorNumber));
        // The outcome only changes sendVoiceClearancePINSMS, in VoiceClearancePINObserver.
        HttpClientHelper.volleyGET(url).subscribeWith(new VoiceClearancePINObserver(this));
    }

    //endregion

    /**
     * Extras a child work item screen needs from this transaction.
     */
    @Override
    protected void addChildExtras(WorkItemListItem childItem, Intent intent) {
        // Assumes a current work item.
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        // The constant comes first in the comparison, so a null WorkItemType matches nothing.
        if ("AssignAssistant".equalsIgnoreCase(childItem.WorkItemType)) {
            // The driver may not be scanned again as a passenger.
            intent.putExtra(ScanPersonsActivity.EXTRAS_INVALID_PERSONS, workItem.getPersonIdentifier());
            intent.putExtra(ScanPersonsActivity.EXTRAS_SHOULD_PRINT, workItem.workItemListItem.shouldPrint());
        }
        // A child with its own content layout name gets it passed on, for that screen's layout
        // lookup.
        if (!StringHelper.isNullOrEmpty(childItem.contentLayout())) {
            intent.putExtra(EXTRAS_CONTENTLAYOUT, childItem.contentLayout());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only an OK result from the clearance screen sends the PIN; a cancelled or failed
            // clearance sends nothing.
            if (requestCode == REQUEST_VOICE_CLEARANCE && resultCode == Activity.RESULT_OK) {
                sendVoiceClearancePIN();
            }
            // A child returning OK under its own system type id is done; the commit moves on to
            // the next child or sends the transaction.
            if (currentChild != null && currentChild.WorkItemSystemTypeID == requestCode && resultCode == Activity.RESULT_OK) {
                // The child is marked done before validation. If validation fails it stays done
                // and the commit waits for the next attempt.
                currentChild.hasBeenProcessed = true;
                // commitWorkItem may reach printTicket again; isPrinting keeps that to one slip.
                if (validate()) {
                    commitWorkItem();
                }
            }
            // The scanner was powered off for the screen that returned.
            reinitHardwareScanner();
        } catch (Exception ex) {
            // Any error here is reported through ExceptionHelper instead of escaping the result
            // callback.
            ExceptionHelper.handleException(getContext(), "Error in onActivityResult", ex);
        }
    }

    static class ReinitHardwareScannerRunnable implements Runnable {
        final AccessTransactionActivity activity;

        ReinitHardwareScannerRunnable(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        public void run() {
            this.activity.reinitHardwareScanner();
        }
    }

    /**
     * Retries a failed print with the same Print object and updates the printed time; isPrinting
     * is left as it was.
     */
    static class PrintFailedRetryListener implements DialogHelper.yesNoDialogListener {
        final AccessTransactionActivity activity;
        final Printable printable;

        PrintFailedRetryListener(AccessTransactionActivity activity, Printable printable) {
            this.activity = activity;
            this.printable = printable;
        }

        public void yesButtonClicked() {
            this.activity.mPrintProgress.show();
            this.activity.mPrinter.print(this.printable.getPrint());
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
            }

        }

        /**
         * Nothing to do: the failure observer has already dismissed the banner.
         */
        public void noButtonClicked() {
        }
    }

    /**
     * Sends the raw print to the printer built into the hardware scanner; hwScanner must be
     * initialised.
     */
    static class BuiltInPrinterRunnable implements Runnable {
        final AccessTransactionActivity activity;
        final Printable printable;

        BuiltInPrinterRunnable(AccessTransactionActivity activity, Printable printable) {
            this.activity = activity;
            this.printable = printable;
        }

        public void run() {
            this.activity.hwScanner.printToPrinter(this.printable.getPrint().getRawPrint());
        }
    }

    /**
     * For printers driven through the model, only the progress banner is shown.
     */
    static class ShowPrintProgressRunnable implements Runnable {
        final AccessTransactionActivity activity;

        ShowPrintProgressRunnable(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        public void run() {
            this.activity.mPrintProgress.show();
        }
    }

    static class PrintAgainListener implements DialogHelper.yesNoDialogListener {
        final AccessTransactionActivity activity;
        final Printable printable;

        PrintAgainListener(AccessTransactionActivity activity, Printable printable) {
            this.activity = activity;
            this.printable = printable;
        }

        /**
         * Reprints the same Print object rather than building a new slip, so the PIN and time are
         * the ones first printed; only the printed timestamp is updated.
         */
        public void yesButtonClicked() {
            // Clears isPrinting on the current work item, if one is set.
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.isPrinting = false;
            }
            this.activity.mPrintProgress.show();
            this.activity.mPrinter.print(this.printable.getPrint());
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.setTicketPrintedDateTime(new Date());
            }

        }

        /**
         * Declining a reprint hides the progress banner.
         */
        public void noButtonClicked() {
            this.activity.mPrintProgress.dismiss();
        }
    }

    /**
     * Reads the wedge field. Each change is logged, and a user lookup starts once a newline
     * arrives.
     */
    static class KeyboardWedgeWatcher implements TextWatcher {
        final AccessTransactionActivity activity;

        KeyboardWedgeWatcher(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * Runs on every edit, so each keystroke adds a KeyboardWedgeScan scan item containing the
         * text so far.
         */
        public void afterTextChanged(Editable s) {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("KeyboardWedgeScan", "" + s.toString(), "Scan", 0, 0);
            }

            Log.d("AccessTransaction", s.toString() + "XX");
            // A lookup starts only when the text holds a newline and the activity is still live.
            // Example: "AB12\n" looks up "AB12", since every newline is stripped.
            if (this.activity.tvIdentityKeyboardWedge != null && !UIHelper.isFinishingOrNull(this.activity) && s.toString().contains("\n")) {
                // The field is disabled so further input cannot start a second lookup while this
                // one runs.
                this.activity.tvIdentityKeyboardWedge.setEnabled(false);
                String userKey = s.toString().replace("\n", "");
                // The key is matched against user guid, user name or person identifier.
                RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(this.activity, userKey, (user) -> {
                    if (user != null) {
                        Log.d("KeyboardWedge", "User: " + user._display());
                        this.activity.userSelected(user);
                        // On a match the field is swapped back for the plain identity text, so it
                        // stays disabled.
                        if (this.activity.tvIdentity != null && this.activity.tvIdentityKeyboardWedge != null) {
                            this.activity.tvIdentity.setVisibility(View.VISIBLE);
                            this.activity.tvIdentityKeyboardWedge.setVisibility(View.GONE);
                        }
                    } else {
                        Log.d("KeyboardWedge", "User Not Found");
                        // The not-found dialog is posted to the UI thread, because the lookup
                        // callback may arrive on another thread.
                        this.activity.runOnUiThread(new UserNotFoundDialogRunnable(this, userKey));
                    }

                });
            }

        }

        /**
         * Shows the unmatched key and, on Ok, makes the wedge field ready for another read.
         */
        static class UserNotFoundDialogRunnable implements Runnable {
            final KeyboardWedgeWatcher parent;
            final String serial;

            UserNotFoundDialogRunnable(KeyboardWedgeWatcher parent, String serial) {
                this.parent = parent;
                this.serial = serial;
            }

            public void run() {
                (new OpenItemActionDialog.Builder(this.parent.activity)).setTitle("User Not Found").setMessage("User Not Found: " + this.serial).setPrimaryAction(new OpenItemActionButton("Ok", (dialog, v) -> {
                    // Clearing the text fires afterTextChanged with an empty value. That logs a
                    // scan item but, with no newline, starts no lookup.
                    this.parent.activity.tvIdentityKeyboardWedge.setEnabled(true);
                    this.parent.activity.tvIdentityKeyboardWedge.setText("");
                    this.parent.activity.tvIdentityKeyboardWedge.requestFocus();
                    dialog.dismiss();
                })).create().show();
            }
        }
    }

    /**
     * The PIN request's outcome: any failure asks for the SMS to be sent instead by setting
     * sendVoiceClearancePINSMS on the current work item.
     */
    static class VoiceClearancePINObserver extends DisposableSingleObserver<HttpResponseResult> {
        final AccessTransactionActivity activity;

        VoiceClearancePINObserver(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        /**
         * The flag is only ever set here, never cleared. A result with no error, a JSON body and a
         * return code other than 500 leaves it as it was.
         */
        public void onSuccess(HttpResponseResult baseResult) {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
                if (baseResult == null || baseResult.Error != null || baseResult.JSONObjectResult == null) {
                    workItem.sendVoiceClearancePINSMS = true;
                } else if (baseResult.getReturnCode() == 500) {
                    workItem.sendVoiceClearancePINSMS = true;
                }
            }

        }

        /**
         * A thrown error sets the SMS flag, like a failed result in onSuccess.
         */
        public void onError(Throwable e) {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
                workItem.sendVoiceClearancePINSMS = true;
            }

        }
    }

    /**
     * A failed verification of the stored identity image goes to onFacialVerificationFailure;
     * success does nothing.
     */
    static class ImageIdentityVerificationObserver extends DisposableCompletableObserver {
        final AccessTransactionActivity activity;

        ImageIdentityVerificationObserver(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        public void onError(Throwable e) {
            this.activity.onFacialVerificationFailure(e);
        }

        public void onComplete() {
        }
    }

    static class IdentityImageBytesListener implements RequestListener<byte[], Bitmap> {
        final AccessTransactionActivity activity;

        IdentityImageBytesListener(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        public boolean onException(Exception e, byte[] model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        public boolean onResourceReady(Bitmap resource, byte[] model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            this.activity.personIdentityImageLoaded(new GlideBitmapDrawable(this.activity.getResources(), resource));
            return false;
        }
    }

    static class BarcodeNotRecognizedRunnable implements Runnable {
        final AccessTransactionActivity activity;
        final String barcodeDataString;

        BarcodeNotRecognizedRunnable(AccessTransactionActivity activity, String barcodeDataString) {
            this.activity = activity;
            this.barcodeDataString = barcodeDataString;
        }

        public void run() {
            DialogHelper.showAlertDialog(this.activity, "Barcode Not Recognized", this.barcodeDataString);
        }
    }

    static class DuplicateIdentityImageBytesListener implements RequestListener<byte[], Bitmap> {
        final AccessTransactionActivity activity;

        DuplicateIdentityImageBytesListener(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        public boolean onException(Exception e, byte[] model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        public boolean onResourceReady(Bitmap resource, byte[] model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            this.activity.personIdentityImageLoaded(new GlideBitmapDrawable(this.activity.getResources(), resource));
            return false;
        }
    }

    /**
     * Loads a user's photo from its URL. On success it enables zoom and may verify the face; on
     * failure it falls back to the stored identity image or a placeholder.
     */
    static class UserPhotoListener implements RequestListener<String, Bitmap> {
        final AccessTransactionActivity activity;

        UserPhotoListener(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        /**
         * Returning false lets Glide go on with its own failure handling after the fallback is
         * applied.
         */
        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
            // currentWorkItem is checked for null before its ImageIdentity is read.
            if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.ImageIdentity)) {
                this.activity.loadImage(this.activity.ivIdentity, OpenItemData.getInstance().currentWorkItem.ImageIdentity);
            } else {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("ImageIdentityException", "Failed to load Photo Url", "LoadImage", 0, 0);
                }

                // With neither photo available, a failure scan item is logged and the
                // missing-portrait placeholder is shown.
                this.activity.ivIdentity.setImageDrawable(ResourcesCompat.getDrawable(this.activity.getResources(), com.galvanix.openitemsdk.R.drawable.missing_profile_portrait, null));
            }

            return false;
        }

        /**
         * Returning false lets Glide still put the bitmap into the view.
         */
        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            this.activity.personIdentityImageLoaded(new BitmapDrawable(this.activity.getResources(), resource));
            if (OpenItemData.getInstance().currentWorkItem != null) {
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
                    // When the work item asks for it, the face is verified against this downloaded
                    // bitmap.
                    this.activity.performFacialVerification(resource).subscribe(new FacialVerificationObserver(this));
                }
            }

            return false;
        }

        /**
         * Reports a failed verification of the user photo; completion needs no action.
         */
        static class FacialVerificationObserver extends DisposableCompletableObserver {
            final UserPhotoListener parent;

            FacialVerificationObserver(UserPhotoListener parent) {
                this.parent = parent;
            }

            public void onError(Throwable e) {
                this.parent.activity.onFacialVerificationFailure(e);
            }

            public void onComplete() {
            }
        }
    }

    /**
     * Handles the credential photo's bitmap. Zoom is always enabled, and facial verification needs
     * the bitmap saved to a file first.
     */
    static class CredentialPhotoListener implements RequestListener<byte[], Bitmap> {
        final AccessTransactionActivity activity;

        CredentialPhotoListener(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        public boolean onException(Exception e, byte[] model, Target<Bitmap> target, boolean isFirstResource) {
            return false;
        }

        public boolean onResourceReady(Bitmap resource, byte[] model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            this.activity.personIdentityImageLoaded(new GlideBitmapDrawable(this.activity.getResources(), resource));
            if (OpenItemData.getInstance() != null && OpenItemData.getInstance().currentWorkItem != null) {
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
                    // Verification here takes a file path, so the bitmap is first written out by
                    // PhotoHelper.
                    File imagePath = PhotoHelper.savePhotoToGalleryForFacialVerification(this.activity, resource);
                    this.activity.performFacialVerification(imagePath).subscribe(new FacialVerificationObserver(this));
                }
            }

            return false;
        }

        /**
         * Reports a failed verification of the credential photo; completion needs no action.
         */
        static class FacialVerificationObserver extends DisposableCompletableObserver {
            final CredentialPhotoListener parent;

            FacialVerificationObserver(CredentialPhotoListener parent) {
                this.parent = parent;
            }

            public void onError(Throwable e) {
                this.parent.activity.onFacialVerificationFailure(e);
            }

            public void onComplete() {
            }
        }
    }

    static class DuplicateUserPhotoListener implements RequestListener<String, Bitmap> {
        final AccessTransactionActivity activity;

        DuplicateUserPhotoListener(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
            // currentWorkItem is checked for null before it is read.
            if (OpenItemData.getInstance().currentWorkItem != null && !StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.ImageIdentity)) {
                this.activity.loadImage(this.activity.ivIdentity, OpenItemData.getInstance().currentWorkItem.ImageIdentity);
            } else {
                if (OpenItemData.getInstance().currentWorkItem != null) {
                    OpenItemData.getInstance().currentWorkItem.addScanItem("ImageIdentityException", "Failed to load Photo Url", "LoadImage", 0, 0);
                }

                this.activity.ivIdentity.setImageDrawable(ResourcesCompat.getDrawable(this.activity.getResources(), com.galvanix.openitemsdk.R.drawable.missing_profile_portrait, null));
            }

            return false;
        }

        public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            this.activity.personIdentityImageLoaded(new BitmapDrawable(this.activity.getResources(), resource));
            if (OpenItemData.getInstance().currentWorkItem != null) {
                if (OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPerformFacialVerification()) {
                    this.activity.performFacialVerification(resource).subscribe(new FacialVerificationObserver(this));
                }
            }

            return false;
        }

        static class FacialVerificationObserver extends DisposableCompletableObserver {
            final DuplicateUserPhotoListener parent;

            FacialVerificationObserver(DuplicateUserPhotoListener parent) {
                this.parent = parent;
            }

            public void onError(Throwable e) {
                this.parent.activity.onFacialVerificationFailure(e);
            }

            public void onComplete() {
            }
        }
    }

    /**
     * Handles the decoded base64 ImageIdentity: zoom on success, a logged scan item and a
     * placeholder on failure.
     */
    static class ImageIdentityListener implements RequestListener<byte[], Bitmap> {
        final AccessTransactionActivity activity;

        ImageIdentityListener(AccessTransactionActivity activity) {
            this.activity = activity;
        }

        /**
         * A failure here does not try the user photo URL; it only logs the failure and shows the
         * missing-portrait image.
         */
        public boolean onException(Exception e, byte[] model, Target<Bitmap> target, boolean isFirstResource) {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("ImageIdentityException", "Failed to load ImageIdentity", "LoadImage", 0, 0);
            }

            this.activity.ivIdentity.setImageDrawable(ResourcesCompat.getDrawable(this.activity.getResources(), com.galvanix.openitemsdk.R.drawable.missing_profile_portrait, null));
            return false;
        }

        /**
         * Returning false lets Glide still put the bitmap into the view.
         */
        public boolean onResourceReady(Bitmap resource, byte[] model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            this.activity.personIdentityImageLoaded(new GlideBitmapDrawable(this.activity.getResources(), resource));
            return false;
        }
    }
}

