/*
 * Shows a signature screen whose layout is picked from the current work item's content layout, or
 * from the EXTRAS_CONTENTLAYOUT intent extra when that is empty. The operator is identified either
 * by a preset device-user or employee contract or by a scanned barcode. A scan flows from
 * BarcodeProcessGeneric through ScanHelper's credential lookup to searchUser, which resolves the
 * user, stores it in the work item's additionalData and then either starts the competency check or
 * schedules a commit. validate() combines the base validation, the allowed-user-type check and the
 * competency check, whose asynchronous server answer is cached in firearmCompetencyOperationResult
 * so that a later call can read it.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.controls.OpenItemSignatureControl;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Fields such as _activity, api, origin, TAG, tvWorkItemTitle and lastScanRequestCode are not
 * declared here and come from ScanbaseActivity.
 */
public class SignatureActivity extends ScanbaseActivity {
    /**
     * Intent extra whose string pre-fills the signature-by control in attachOpenItemControls; the
     * work item description or the driver label, when present, overwrite it afterwards.
     */
    public static final String EXTRAS_SIGNATUREBY_VALUE = "EXTRAS_SIGNATUREBY_VALUE";
    /**
     * Explicit reference to the activity, used inside anonymous listeners and lambdas where this
     * would mean the inner object.
     */
    private SignatureActivity self = this;
    /**
     * Protected, and onCreate only looks it up when it is still null, so a subclass may assign it
     * first.
     */
    protected OpenItemSelectionControl input_user;
    private OpenItemSignatureControl input_signatureData;
    private OpenItemInputControl input_signatureBy;

    /**
     * Status banner: a grey prompt at start, the important colour for a rejected user or a failed
     * check, and the success or warning colour from the competency result.
     */
    protected TextView tv_event_status;

    /**
     * Last competency answer from the server; null means no answer yet, and
     * validateFirearmCompetency only sends a request while it is null.
     */
    protected APIHelper.OperationResult firearmCompetencyOperationResult = null;

    /**
     * True only for the two competency layouts, compared case-insensitively, with the same
     * intent-extra fallback that onCreate uses.
     */
    protected boolean isFirearmCompetency(){
        String contentLayout = OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout();
        if(StringHelper.isNullOrEmpty(contentLayout) && getIntent() != null && getIntent().hasExtra("EXTRAS_CONTENTLAYOUT")){
            contentLayout = getIntent().getStringExtra("EXTRAS_CONTENTLAYOUT");
        }
        if("activity_signature_with_employee_firearm_competency".equalsIgnoreCase(contentLayout)
                || "activity_signature_with_deviceuser_trauma_counselors".equalsIgnoreCase(contentLayout)){
            return true;
        }
        return  false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set first so that every error logged below carries this tag.
        TAG = "SignatureActivity";

        try{
            String contentLayout = OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout();

            Intent intent = getIntent();
            if(StringHelper.isNullOrEmpty(contentLayout) && intent != null){
                if(intent.hasExtra("EXTRAS_CONTENTLAYOUT")){
                    contentLayout = intent.getStringExtra("EXTRAS_CONTENTLAYOUT");
                }
            }

            // A null contentLayout makes the switch throw a NullPointerException, which the catch
            // below logs and reports in a dialog, leaving no layout set; any other unknown name
            // falls through to the asset sign-off layout.
            switch (contentLayout){
                case "activity_signature_with_deviceuser":
                    setContentView(R.layout.activity_signature_with_deviceuser);
                    break;
                case "activity_signature_with_employee":
                    setContentView(R.layout.activity_signature_with_employee);
                    break;
                case "activity_signature_with_employee_firearm_competency":
                    setContentView(R.layout.activity_signature_with_employee_firearm_competency);
                    break;
                case "activity_signature_with_deviceuser_trauma_counselors":
                    setContentView(R.layout.activity_signature_with_deviceuser_trauma_counselors);
                    break;
                case "activity_signature_with_deviceuser_only":
                    setContentView(R.layout.activity_signature_with_deviceuser_only);
                    break;
                case "activity_signature_with_employee_only":
                    setContentView(R.layout.activity_signature_with_employee_only);
                    break;
                default:
                    setContentView(R.layout.activity_signoff_asset);
            }
        }catch (Exception ex){
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error","An error in onCreate. setContentView");
        }

        try{
            // Called only after setContentView, so the chosen layout is already in place while the
            // base class runs.
            super.onCreate(savedInstanceState);
        }catch (Exception ex){
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error","An error in super.onCreate.");
        }

        // Not every layout has these controls, so the lookups may return null, and each later use
        // checks for it.
        input_signatureBy = (OpenItemInputControl)findViewById(R.id.signatureby);
        input_signatureData = (OpenItemSignatureControl)findViewById(R.id.signature);
        if(input_signatureData != null) {
            input_signatureData.setOpenItemInputControlListener(this);
        }

        // Example: a title of "Driver Signature" becomes "Driver " after the replace, so the
        // banner reads "Please identify Driver ".
        tv_event_status = (TextView)findViewById(R.id.tv_event_status);
        if(tv_event_status != null){
            tv_event_status.setText("Please identify " + tvWorkItemTitle.getText().toString().replace("Signature",""));
            tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.darkgrey));
        }

        if(input_user == null) {
            input_user = (OpenItemSelectionControl) findViewById(R.id.user);
            if (input_user != null) {

                // The hint is replaced only when a non-empty display name is configured; the
                // default is the empty string.
                String displayNameUser = OpenItemData.getInstance().currentWorkItem.workItemListItem.displayNameUserWithDefault("");
                if (!(StringHelper.isNullOrEmpty(displayNameUser))) {
                    input_user.setValueHint(displayNameUser);
                }

                // Value changes and valid clicks go to the superclass handlers, photo taps are
                // ignored, and the select button starts a barcode scan.
                input_user.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                    @Override
                    public void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object Value, boolean Valid) {
                        SignatureActivity.super.onOpenItemInputControlValueChanged(openItemInputControl, Value, Valid);
                    }

                    @Override
                    public void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View view) {
                        SignatureActivity.super.onOpenItemInputControlValidClick(openItemInputControl, view);
                    }

                    @Override
                    public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemSelectionControl) {
                    }

                    @Override
                    public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemSelectionControl) {
                        // With a hardware scanner, the select button first offers the camera as a
                        // fallback and Cancel just closes the dialog; without one, the camera
                        // opens at once.
                        if(ScanHelper.isHardwareScanner()){
                            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(_activity);
                            alertDialog.setTitle(getString(R.string.hardware_scanner));
                            alertDialog.setMessage(getString((R.string.hardware_scan_button)));
                            alertDialog.setPositiveButton(getString(R.string.scan_with_camera), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Failures while dismissing are swallowed so that the camera
                                    // scan still starts.
                                    try{
                                        dialog.dismiss();
                                    }catch (Exception ex){
                                    }
                                    // The request code is set before scanWithCamera so that the
                                    // scan result is tagged as a generic barcode.
                                    lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                                    scanWithCamera();
                                }
                            });

                            alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try{
                                        dialog.dismiss();
                                    }catch (Exception ex){
                                    }
                                }
                            });
                            alertDialog.show();
                        } else {
                            lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                            scanWithCamera();
                        }
                    }
                });

                // The control's name decides which preset contract fills it. When a contract
                // exists, it is shown and marked as changed, and the competency validation runs at
                // once, which may already send the server check.
                if ("deviceuser".equalsIgnoreCase(input_user.name)) {
                    UserContract du = OpenItemData.getInstance().getDeviceUserContract();
                    if (du != null) {
                        input_user.setDisplayItem(du);
                        setDataChanged();
                        validateFirearmCompetency();
                    }
                } else if ("employee".equalsIgnoreCase(input_user.name)) {
                    UserContract du = OpenItemData.getInstance().getEmployeeUserContract();
                    if (du != null) {
                        input_user.setDisplayItem(du);
                        setDataChanged();
                        validateFirearmCompetency();
                    }
                }
            }
        }
    }

    @Override
    protected void BarcodeProcessGeneric(byte[] rawBytes, String BarcodeData) {
        // The base processing runs first; the person lookup happens only when the layout has a
        // user control.
        super.BarcodeProcessGeneric(rawBytes, BarcodeData);
        try{
            if(input_user != null){
                final String barcode = BarcodeData;
                // The callback may bring a null credential. The id falls back to the raw barcode
                // text when there is no credential or its _id is empty, so a credential with an
                // empty _id still searches by the scanned text.
                ScanHelper.getPersonFromBarcode(this, rawBytes, BarcodeData, new ScanHelper.CredentialListener() {
                    @Override
                    public void onUserSearchResult(CredentialBase credentialBase) {
                        String credentialBaseId = barcode;
                        if(credentialBase != null){
                            if(!(StringHelper.isNullOrEmpty(credentialBase._id()))){
                                credentialBaseId = credentialBase._id();
                            }
                        }
                        final String finalCredentialBaseId = credentialBaseId;
                        // searchUser updates views and dialogs, so it is posted to the UI thread
                        // whatever thread the credential callback arrives on.
                        self.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                searchUser(credentialBase, finalCredentialBaseId);
                            }
                        });
                    }
                });
            }
        } catch (Exception ex){
            ExceptionHelper.handleException(getContext(), ex);
            DialogHelper.showAlertDialog(this, "Error", ex.getMessage());
        }
    }

    /**
     * Empty ids and ids shorter than 4 or longer than 650 characters are dropped without any
     * message. Otherwise the user is looked up by guid, user name or person identifier.
     */
    protected void searchUser(CredentialBase credentialBase, String credentialBaseId ){
        if(!(StringHelper.isNullOrEmpty(credentialBaseId))){
            if(credentialBaseId.length() >= 4 && credentialBaseId.length() <=650){
                RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(this, credentialBaseId, new RealmHelper.UserSearchListener() {
                    @Override
                    public void onUserSearchResult(UserContract userContract) {
                        if(userContract == null){
                            // The control's hint serves as the noun in the message, followed by
                            // the id that was searched.
                            DialogHelper.showAlertDialog(self, "Not Found",  input_user.tvValue.getHint() + " not found :\n\r" + credentialBaseId);
                        } else {
                            input_user.setDisplayItem(userContract);
                            // additionalData is created on first use, and the user is stored under
                            // the control's name, replacing any earlier entry.
                            if(OpenItemData.getInstance().currentWorkItem.additionalData == null)
                                OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<>();
                            OpenItemData.getInstance().currentWorkItem.additionalData.put(input_user.name,userContract);
                            OpenItemData.getInstance().currentWorkItem.setDataChanged();

                            try{
                                // On competency layouts the cached answer is cleared so that the
                                // new user gets a fresh server check. On other layouts a passing
                                // validate() schedules a commit 2000 ms later.
                                if(self.isFirearmCompetency()) {
                                    if (firearmCompetencyOperationResult != null) {
                                        firearmCompetencyOperationResult = null;
                                    }
                                    validateFirearmCompetency();
                                } else {
                                    if (validate()) {
                                        // commit the work item after 2 seconds
                                        final Timer t = new Timer();
                                        // The task runs once on the Timer's own thread, not the UI
                                        // thread; cancel then ends that thread after
                                        // commitWorkItem returns.
                                        t.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                try {
                                                    commitWorkItem();
                                                    t.cancel();
                                                } catch (Exception ex) {
                                                    Crashlytics.getInstance().log(Log.ERROR, TAG, "run identify user error: " + ex.getMessage());
                                                    Crashlytics.getInstance().recordException(ex);
                                                }
                                            }
                                        }, 2000);
                                    }
                                }

                            } catch (Exception ex){
                                // Errors during validation or scheduling are only logged to
                                // Crashlytics; the user stays selected.
                                Crashlytics.getInstance().log(Log.ERROR, TAG, "identify user error: " + ex.getMessage());
                                Crashlytics.getInstance().recordException(ex);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void attachOpenItemControls(LinearLayout openItemControlsLayout) {
        try {
            super.attachOpenItemControls(openItemControlsLayout);

            // Falls back to this activity's own intent when the base class left origin null.
            if (origin == null) {
                origin = this.getIntent();
            }

            if(input_signatureBy == null) {
                input_signatureBy = (OpenItemInputControl) findViewById(R.id.signatureby);
            }

            if (origin != null && origin.hasExtra(EXTRAS_SIGNATUREBY_VALUE) && input_signatureBy != null) {
                input_signatureBy.setValue(origin.getStringExtra(EXTRAS_SIGNATUREBY_VALUE));
            }

            if(input_signatureBy != null && OpenItemData.getInstance().currentWorkItem != null
                    && OpenItemData.getInstance().currentWorkItem.workItemListItem != null ){

                    if(!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemDescription)){
                        input_signatureBy.setValue(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemDescription);
                    }

                    // A null WorkItemType throws here, and the catch below shows the generic
                    // dialog.
                    if(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemType.equalsIgnoreCase("DriverSignature")) {
                        String driverPersonIdentifierName = OpenItemData.getInstance().getDriverPersonIdentifierName();
                        if ((StringHelper.isNullOrEmpty(driverPersonIdentifierName))) {
                            driverPersonIdentifierName = "Driver";
                        }
                        input_signatureBy.setValue(driverPersonIdentifierName);
                    }
            }
        } catch (Exception ex){
            DialogHelper.showAlertDialog(_activity, "Error","An error in attachOpenItemControls");
        }
    }

    @Override
    protected boolean validate() {
        boolean valid = super.validate();
        if(valid){
            valid = validateUserType();
        }
        valid = validateFirearmCompetency() && valid;
        return valid;
    }

    /**
     * Passes when no allowed types are configured, when no user is chosen, or when the value is
     * not a UserContract. On failure it shows the message, records it on the work item and plays
     * the invalid sound.
     */
    protected boolean validateUserType(){
        boolean valid = true;
        if(!(StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes()))
                && this.input_user.getValue() != null){
            if(this.input_user.getValue() instanceof UserContract) {
                UserContract user = (UserContract)this.input_user.getValue();
                // A comma is put in front of the list and around the user's type id, so each
                // allowed id must be followed by a comma in the stored list: ",3,7," contains
                // ",7," and admits type 7, while "3,7" becomes ",3,7" and does not.
                if (!(("," + OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes()).contains("," + user.realmGet$UserTypeID() + ","))) {
                    String validationMessage = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypesValidationMessage();
                    if (StringHelper.isNullOrEmpty(validationMessage)) {
                        validationMessage = tvWorkItemTitle.getText().toString().replace("Signature","") + " not authorised to complete this transaction";
                    }
                    // A {DisplayName} placeholder in the configured or default message is filled
                    // with the user's display name.
                    validationMessage = validationMessage.replace("{DisplayName}", user.realmGet$DisplayName());

                    // The message goes to the banner, coloured as important, when the layout has
                    // one; otherwise it is shown in a warning dialog.
                    if (tv_event_status != null) {
                        tv_event_status.setText(validationMessage);
                        tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.important));
                    } else {
                        DialogHelper.showAlertDialog(self, "Warning", validationMessage);
                    }

                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage(validationMessage);
                    playInValid();

                    valid = false;

                }
            }
        }
        return  valid;
    }

    /**
     * First repeats the allowed-user-type check, then on competency layouts requires a selected
     * user and consults the server. The server part is asynchronous, so the first call returns
     * false and a later call reads the cached answer.
     */
    protected boolean validateFirearmCompetency(){
        boolean valid = true;
        if(!(StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes()))
                && this.input_user.getValue() != null){
            if(this.input_user.getValue() instanceof UserContract) {
                UserContract user = (UserContract)this.input_user.getValue();
                if (!(("," + OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes()).contains("," + user.realmGet$UserTypeID() + ","))) {
                    String validationMessage = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypesValidationMessage();
                    if (StringHelper.isNullOrEmpty(validationMessage)) {
                        validationMessage = tvWorkItemTitle.getText().toString().replace("Signature","") + " not authorised to complete this transaction";
                    }
                    validationMessage = validationMessage.replace("{DisplayName}", user.realmGet$DisplayName());

                    if (tv_event_status != null) {
                        tv_event_status.setText(validationMessage);
                        tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.important));
                    } else {
                        DialogHelper.showAlertDialog(self, "Warning", validationMessage);
                    }

                    OpenItemData.getInstance().currentWorkItem.appendValidationMessage(validationMessage);
                    playInValid();

                    valid = false;

                }
            }
        }

        // The competency part applies only to the two competency layouts; on other layouts only
        // the user-type result is returned.
        if(isFirearmCompetency()) { // validate firearm competency
            if (this.input_user.getValue() == null) {
                // no user selected yet: ask for one, as other missing fields do
                DialogHelper.showAlertDialog(_activity, "Validation", this.input_user.getValidationMessage());
                playRequired();
                valid = false;
            } else if (tv_event_status != null && valid) {
                if (firearmCompetencyOperationResult == null
                        && valid) {
                    // In the trauma-counselor layout without a device user id, the selected user's
                    // id is used in its place.
                    String DeviceID = OpenItemData.getInstance().getDeviceUserId();
                    if(StringHelper.isNullOrEmpty(DeviceID)
                            && "activity_signature_with_deviceuser_trauma_counselors".equalsIgnoreCase(OpenItemData.getInstance().currentWorkItem.workItemListItem.contentLayout())){
                        DeviceID = this.input_user.getValue()._id(); // employee
                    }

                    String VehicleID = OpenItemData.getInstance().getFirearmId();
                    // The callback caches a non-null result and colours the banner by ReturnCode.
                    // A null result leaves the cache empty, so the next validate sends the request
                    // again.
                    api.checkFirearmCompetency(OpenItemData.getInstance().currentWorkItem.workItemListItem.WorkItemSystemTypeID, this.input_user.getValue()._id(), DeviceID,  VehicleID, "", self.getContext(), (success, id, result)  -> {
                        if(result != null) {
                            firearmCompetencyOperationResult = result;
                            tv_event_status.setText(result.Message);
                            // 200 gives the valid beep and the success colour; 800 is treated as a
                            // warning, with a dialog and the message added to the work item; any
                            // other code fails, with the invalid sound, a validation dialog and
                            // the message added.
                            if (firearmCompetencyOperationResult.ReturnCode == 200) { // success
                                playValidBeep();
                                tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.success));
                            } else if(firearmCompetencyOperationResult.ReturnCode == 800) { // warning
                                playWarning();
                                tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.warning));
                                DialogHelper.showAlertDialog(self, "Warning", result.Message);
                                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(result.Message);
                            }else { // error
                                playInValid();
                                tv_event_status.setBackgroundColor(_activity.getResources().getColor(R.color.important));
                                DialogHelper.showAlertDialog(self, "Validation", result.Message);
                                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(result.Message);
                            }
                        }
                    });
                    // not valid until the competency check has returned
                    valid = false;
                } else {
                    // Reached only with a cached answer: 200 and 800 both pass, every other code
                    // fails, so a warning does not block the commit.
                    if (firearmCompetencyOperationResult.ReturnCode == 200) { // success
                        valid = true;
                    } else if(firearmCompetencyOperationResult.ReturnCode == 800) { // warning
                        valid = true;
                    }else { // error
                        valid = false;
                    }
                }
            }
        }
        return valid;
    }

    @Override
    protected void commitWorkItem() {
        try {
            if (origin != null && origin.hasExtra("EXTRAS_IS_DIALOG")) {
                if (validate()) {

                    Intent resultData = new Intent();
                    if(input_signatureBy != null) {
                        // A null signature-by value throws here, and the catch below logs it, so
                        // no result is returned.
                        resultData.putExtra(input_signatureBy.name, input_signatureBy.getValue().toString());
                    }

                    if(input_user != null && input_user.getValue() != null) {
                        resultData.putExtra(input_user.name,input_user.getValue()._id());
                    }

                    if(input_signatureData != null) {
                        resultData.putExtra(input_signatureData.name, input_signatureData.getSignatureAsBase64String());
                    }

                    // The caller receives RESULT_OK only on this path; every other outcome leaves
                    // the activity running.
                    setResult(Activity.RESULT_OK, resultData);
                    finish();
                }
            } else {
                super.commitWorkItem();
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Signature error: " + ex.getMessage());
            Crashlytics.getInstance().recordException(ex);
        }
    }
}
