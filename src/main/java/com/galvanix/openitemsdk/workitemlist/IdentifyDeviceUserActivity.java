package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.OpenItemInputControl;
import com.galvanix.openitemsdk.controls.OpenItemSelectionControl;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_sdk.OpenItemFacialSDK;

import io.reactivex.rxjava3.observers.DisposableCompletableObserver;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * IdentifyDeviceUserActivity is responsible for identifying and validating a user before continuing a workflow.
 * It extends {@link ScanbaseActivity} to provide barcode scanning and facial verification capabilities,
 * and includes features such as searching for users by ID or barcode, validating allowed user types,
 * and displaying feedback based on facial recognition results.
 *
 * <p>This activity can be launched with optional extras that restrict which user types are allowed,
 * along with a custom validation message if needed. Upon successful identification, the user data
 * can be attached to the current {@link OpenItemData} work item.
 *
 * <p><strong>Inputs:</strong> Barcode, facial image (via camera)
 * <p><strong>Outputs:</strong> Matched {@link UserContract} or validation failure
 */
public class IdentifyDeviceUserActivity extends ScanbaseActivity{

    /** Extra key for passing in allowed user types (comma-separated). */
    public static final String EXTRA_ALLOWED_USER_TYPES = "EXTRA_ALLOWED_USER_TYPES";
    /** Extra key for passing in a custom validation message. */
    public static final String EXTRA_ALLOWED_USER_TYPES_VALIDATION_MSG = "EXTRA_ALLOWED_USER_TYPES_VALIDATION_MSG";

    /** Internal storage for allowed user types received via Intent. */
    protected String allowedUserTypes;
    /** Internal storage for validation message received via Intent. */
    protected String allowedUserTypesValidationMsg;

    /**
     * User selection input control (scan/tap).
     */
    protected OpenItemSelectionControl input_user;
    /**
     * Internal reference to the current activity instance.
     */
    private IdentifyDeviceUserActivity self = this;
    /**
     * ImageView for showing facial verification result.
     */
    protected ImageView imgFacialResult;

    /**
     * Lifecycle method that initializes the layout, controls, and facial verification.
     *
     * @param savedInstanceState Android saved state bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // TAG is set before anything else so that the error logs below carry this activity's name.
        TAG = "IdentifyDeviceUserActivity";

        try {
            // The layout is set before super.onCreate, presumably so the base class finds its
            // views in it; each step is caught on its own so that one failure does not stop the
            // rest.
            setContentView(R.layout.activity_identify_device_user_largeicon);
        } catch(Exception e){
            Log.e(TAG,"onCreate",e);
            DialogHelper.showAlertDialog(_activity, "Error","An error in onCreate. setContentView");
        }
        try{
            super.onCreate(savedInstanceState);

        }catch(Exception e){
            Log.e(TAG,"onCreate",e);
            DialogHelper.showAlertDialog(_activity, "Error","An error in super.onCreate.");
        }
        try {
            SADLHelper.getInstance(OpenItemSDK.getMainActivity(), null);
        } catch(Exception e){
            Log.e(TAG,"onCreate",e);
            DialogHelper.showAlertDialog(_activity, "Error","An error in SADLHelper.getInstance(this, null).");
        }

        // The control is only looked up and wired once; if a subclass has already assigned
        // input_user, its listener is left alone.
        if (input_user == null) {

            input_user = (OpenItemSelectionControl) findViewById(R.id.user);

            if (input_user != null) {

                input_user.setOpenItemSelectionControlListener(new OpenItemSelectionControl.OpenItemSelectionControlListener() {
                    @Override
                    public void onOpenItemInputControlValueChanged(OpenItemInputControl openItemInputControl, Object s, boolean isFacial) {
                    }

                    @Override
                    public void onOpenItemInputControlValidClick(OpenItemInputControl openItemInputControl, View view) {

                    }

                    @Override
                    public void onOpenItemSelectionControlPhotoTap(OpenItemSelectionControl openItemSelectionControl) {

                    }

                    @Override
                    public void onOpenItemSelectionControlSelectClicked(OpenItemSelectionControl openItemSelectionControl) {
                        if (!ScanHelper.isHardwareScanner()) {
                            // Camera scanning is only started when there is no hardware scanner;
                            // 15002 marks the result as coming from this user field.
                            lastScanRequestCode = OpenItemSDK.REQUEST_CODE_BARCODE_GENERIC;
                            scanWithCamera();
                        }
                    }
                });
            }
        }

        if(OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem!= null && OpenItemData.getInstance().currentWorkItem.workItemListItem.isEnter()){
            playEnter();
        }
        else if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem!= null && OpenItemData.getInstance().currentWorkItem.workItemListItem.isExit()){
            playExit();
        }

        try {
            //Intent extras take precedence over the work item settings
            allowedUserTypes = getIntent().getStringExtra(EXTRA_ALLOWED_USER_TYPES);
            if (StringHelper.isNullOrEmpty(allowedUserTypes) && OpenItemData.getInstance().currentWorkItem != null)
                allowedUserTypes = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypes();

            allowedUserTypesValidationMsg = getIntent().getStringExtra(EXTRA_ALLOWED_USER_TYPES_VALIDATION_MSG);
            if (StringHelper.isNullOrEmpty(allowedUserTypesValidationMsg) && OpenItemData.getInstance().currentWorkItem != null)
                allowedUserTypesValidationMsg = OpenItemData.getInstance().currentWorkItem.workItemListItem.allowedUserTypesValidationMessage();
        }catch(Exception e){
            Crashlytics.getInstance().recordException(e);
        }


        imgFacialResult = (ImageView) findViewById(R.id.imgVerifyResult);
        // The result image is only shown or hidden when there is a current work item; otherwise
        // the visibility from the layout stays as it is.
        if(imgFacialResult!= null &&  OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.workItemListItem != null){
            if(OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification()){
                imgFacialResult.setVisibility(View.VISIBLE);
            }else{
                imgFacialResult.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Validates if the given user matches the allowed user types.
     *
     * @param user Identified user object.
     * @param allowedUserTypes List of allowed user types (comma-separated).
     * @param validationMessage Optional custom message if validation fails.
     * @return true if valid; false if not.
     */
    protected boolean validateUserType(UserContract user,String allowedUserTypes, String validationMessage){
        boolean isValid=true;
        if (!StringHelper.isNullOrEmpty(allowedUserTypes) && user != null) {

            // A trailing comma is added so that each type is matched as "ID,". For example "1,12"
            // becomes "1,12,", and type 2 is checked as "2,". A leading comma is also added and
            // spaces are removed, so type 2 is checked as ",2," and does not match "12,".
            allowedUserTypes=(!allowedUserTypes.endsWith(",") ? allowedUserTypes + "," : allowedUserTypes);
            if(!("," + allowedUserTypes.replace(" ", "")).contains("," + user.realmGet$UserTypeID()+",")) {
                // The default message is the title with "Signature" removed. A custom message may
                // contain {DisplayName}, which is replaced with the user's name.
                String validationMsg = StringHelper.isNullOrEmpty(validationMessage) ? tvWorkItemTitle.getText().toString().replace("Signature","") + " not authorised to complete this transaction" : validationMessage;

                validationMsg = validationMsg.replace("{DisplayName}",user.realmGet$DisplayName());

                DialogHelper.showAlertDialog(self,"Warning", validationMsg);
                // This call assumes a current work item exists; here it is only reached from
                // searchUser, which has already checked for one.
                OpenItemData.getInstance().currentWorkItem.appendValidationMessage(validationMsg);

                isValid=false;
                playInValid();
            }
        }
        return isValid;
    }

    /**
     * This method is called when a barcode is scanned.
     * It retrieves the user from the barcode and searches for the user in the realm database.
     * If the user is found, it displays the user in the input control.
     * If the user is not found, it displays a message.
     * @param barcodeData
     */
    @Override
    protected void BarcodeProcessGeneric(byte[] result, String barcodeData) {
        super.BarcodeProcessGeneric(result,barcodeData);
        try {
            if (input_user != null )
            {
                ScanHelper.getPersonFromBarcode(this, result, barcodeData, new ScanHelper.CredentialListener() {

                    @Override
                    public void onUserSearchResult(CredentialBase credential) {
                        //If the barcode is not a credential i.e. asl or idcard then credential will be null
                        //When this is the case we should treat the barcode as a string and search for it
                        String searchString=barcodeData;

                        // The PersonIdentificationNumber is preferred, then UserName; if the scan
                        // is not a credential, the raw barcode text is searched instead.
                        if(credential!= null && !StringHelper.isNullOrEmpty(credential.PersonIdentificationNumber)){
                            searchString=credential.PersonIdentificationNumber;
                        }
                        else if(credential!= null && !StringHelper.isNullOrEmpty(credential.UserName)){
                            searchString=credential.UserName;
                        }

                        String finalSearchString = searchString;
                        // The listener may run off the main thread, so the search and the UI
                        // updates that follow are posted to the UI thread.
                        self.runOnUiThread(() -> searchUser(credential,finalSearchString));

                    }
                });
            }
        } catch(Exception e) {
            ExceptionHelper.handleException(getContext(),e);
            DialogHelper.showAlertDialog(getContext(), "Error", e.getMessage());
        }
    }

    /**
     * This method is called to search for a user in the realm database.
     * If the user is found, it displays the user in the input control.
     * If the user is not found, it displays a message.
     * @param credential
     */
    protected void searchUser(CredentialBase credential, String searchString){

        // Search strings shorter than 4 or longer than 650 characters are ignored silently, with
        // no dialog.
        if(!StringHelper.isNullOrEmpty(searchString) && searchString.length() >= 4 && searchString.length() <= 650) {
            RealmHelper.findUserByUserGuidorUserNameorPersonIdentifierWithCallBack(this, searchString, new RealmHelper.UserSearchListener() {
                @Override
                public void onUserSearchResult(UserContract user) {

                    if(OpenItemData.getInstance().currentWorkItem!= null && OpenItemData.getInstance().currentWorkItem.workItemListItem!= null) {
                        if (user == null) {

                            DialogHelper.showAlertDialog(self, "User not found : " + searchString);
                        }else if(validateUserType(user,allowedUserTypes,allowedUserTypesValidationMsg)) {
                            //Display the user in the input control
                            input_user.setDisplayItem(user, new CallbackListener.CallbackSuccess() {
                                @Override
                                public void onSuccess() {
                                    onUserSelected(true);
                                }
                            }, new CallbackListener.CallbackFailure() {
                                @Override
                                public void onFailure() {
                                    onUserSelected(false);
                                }
                            });
                            //Store the selected user against the input's name
                            if (OpenItemData.getInstance().currentWorkItem != null && input_user != null) {
                                if (OpenItemData.getInstance().currentWorkItem.additionalData == null) {
                                    OpenItemData.getInstance().currentWorkItem.additionalData = new HashMap<String, Object>();
                                }
                                // The user is stored under the control's name, so it can later be
                                // read back from additionalData by that name.
                                OpenItemData.getInstance().currentWorkItem.additionalData.put(input_user.name, user);
                                OpenItemData.getInstance().currentWorkItem.setDataChanged(); //Ensure we've seen a change to the data.
                                playValidBeep();
                            }
                        }


                    } else if (OpenItemData.getInstance().getIsRegistered()){
                        // A missing work item is only reported once the app is registered;
                        // otherwise the result is dropped quietly.
                        Crashlytics.getInstance().recordException(new Exception("NullWorkItemException"));
                    }

                }
            });
        }
    }

    /**
     * Called on user selection. Can trigger facial verification if required.
     *
     * @param success True if user was selected successfully.
     */
    protected void onUserSelected(boolean success){

        // The facial recognition icon is shown only when the user was selected successfully and
        // facial verification is required.
        if(OpenItemData.getInstance().currentWorkItem!= null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem!= null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification()
                && success && imgWorkItemTitleIcon != null){

            Glide.with(imgWorkItemTitleIcon.getContext())
                    .load(R.drawable.facial_recognition)
                    .into(imgWorkItemTitleIcon);
        }


        //Check if the user should be facially verified before committing
        if(OpenItemData.getInstance().currentWorkItem!= null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem!= null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification() && !success){

            // If selection fails while facial verification is required, this is treated as an
            // enrolment failure and the work item is not committed.
            onFacialVerificationFailure(new Exception("InvalidFacialEnrollment"));
        }
        else if(OpenItemData.getInstance().currentWorkItem!= null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem!= null
                && OpenItemData.getInstance().currentWorkItem.workItemListItem.shouldPreformDeviceUserFacialVerification()  && success){

            // Verification uses the photo saved from the control. If no file comes back, nothing
            // happens: there is no commit and no failure message.
            File photoFile = input_user.savePhotoToGallery(getContext());
            if(photoFile!= null){
                performUserFacialVerification(photoFile).subscribe(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        onFacialVerificationFailure(e);
                    }
                });
            }
        }else{
              // Commits right away when facial verification is not required, regardless of
              // success.
              self.runOnUiThread(()-> {commitWorkItem();});

        }
    }

    /**
     * By default the camera facing is the front camera
     * Use this method to switch to the back camera
     * @return camera facing
     */
    @Override
    protected int performFacialVerificationWith_CAMERA_FACING(){
        return Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Called when the activity receives a result from another activity.
     * Specifically handles facial verification result if applicable.
     *
     * @param requestCode Request ID.
     * @param resultCode Result status.
     * @param data Returned data Intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "On Result");
        // Check which request we're responding to
        if (requestCode == 2002) {
            Log.d(TAG, " Preforming Facial Verification");
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                onFacialVerificationResult(new OpenItemFacialSDK.ActivityResult(data));
            }else{
                onFacialVerificationResult(null);
            }
            Log.d(TAG, "Facial Result: " + OpenItemData.getInstance().currentWorkItem.facialResult + " " + (OpenItemData.getInstance().currentWorkItem.facialResult != null ? OpenItemData.getInstance().currentWorkItem.facialResult.ResultCode : ""));

            // A missing result or any result code other than 5013 is treated as a failure
            if (OpenItemData.getInstance().currentWorkItem.facialResult == null || OpenItemData.getInstance().currentWorkItem.facialResult.ResultCode != ScanHelper.RESULT_MATCH_SUCCEEDED) {
                Log.d(TAG,"Facial Verification Failure");
                input_user.clearSelection();
                Toast.makeText(getContext(), "Facial Verification Failed", Toast.LENGTH_LONG).show();

            }else{
                Log.d(TAG,"Facial Verification Successful");
                Timer timer = new Timer();
                //Running on a timer so the image can be shown before moving on
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        commitWorkItem();

                    }
                }, 1000);
            }
        }
    }


    /**
     * Display a toast on facial failure.
     *
     * @param e Exception thrown.
     */
    @Override
    protected void onFacialVerificationFailure(Throwable e){
        super.onFacialVerificationFailure(e);
        input_user.clearSelection();
        Toast.makeText(getContext(), "Facial Image Not Enrolled For User", Toast.LENGTH_LONG).show();
    }

    /**
     * Commits the result and returns to previous activity.
     */
    @Override
    protected void commitWorkItem() {
        Intent intent = new Intent();
        // With no current work item, no result is set and the previous activity sees the default
        // result.
        if(OpenItemData.getInstance().currentWorkItem != null) {
            setResult(OpenItemData.getInstance().currentWorkItem.cancelled ? RESULT_CANCELED : RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Called after facial result has returned and path of image is available.
     * Loads image into ImageView and delays commit.
     *
     * @param requestCode Request ID.
     * @param resultCode Result code.
     * @param intent Returned Intent.
     * @param path Path to image.
     */
    @Override
    protected void onFacialResultWithFacialPath(int requestCode, int resultCode, Intent intent, String path)
    {
        super.onFacialResultWithFacialPath(requestCode, resultCode, intent,path);
        if(imgWorkItemTitleIcon != null) {
            //Load this so we see something on screen
            Glide.with(imgWorkItemTitleIcon.getContext())
                    .load(path)
                    .into(imgWorkItemTitleIcon);
        }

        // The timer cancels itself after the commit so that its background thread ends. If the
        // commit throws, cancel is skipped and the error is only recorded.
        Timer timer = new Timer();
        try{
            //Running on a timer so the image can be seen before the users moves on
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                    commitWorkItem();
                    timer.cancel();
                    }catch(Exception e){
                        Crashlytics.getInstance().log(Log.ERROR,TAG,"onFacialResultWithFacialPath run identify user error: " + e.getMessage());
                        Crashlytics.getInstance().recordException(e);

                    }
                }
            }, 1000);
        }catch(Exception e){
            Crashlytics.getInstance().log(Log.ERROR,TAG,"onFacialResultWithFacialPath identify user error: " + e.getMessage());
            Crashlytics.getInstance().recordException(e);
        }
    }

}
