/*
 * Collects a prospective visitor's details on one screen, checks them and asks AddVisitorViewModel
 * to submit them. Field edits flow into the view model through the text-change and drop-down
 * handlers, and the view model's LiveData streams flow back into the widgets; most of the text
 * observers write only when the value differs, so the two directions stop after one round trip. A
 * details-toggle event from the view model rebuilds the UIForm validators for either a
 * full-details mode or a short name-and-contact mode, and submission runs those validators before
 * onValidate and the view model request. Photos, contacts, facial templates and scanned barcodes
 * come back through onActivityResult, keyed by request code, and are handed to the view model,
 * which republishes them to the observers. Observers are registered in onCreate but touch views
 * bound in onCreateView; LiveData delivers to a lifecycle owner only once it is started, which is
 * after the view exists.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hbb20.CountryCodePicker;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.remote.lib.barcode.BarcodeScanner;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.modules.visitors.model.AddVisitorViewModel;
import com.galvanix.accesscontrol.modules.visitors.utils.UIForm;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.io.File;

public class AddVisitorFragment extends ModuleFragment {
    public static final String TAG = AddVisitorFragment.class.getSimpleName();
    private static final int REQUEST_CODE_PERMISSION = 10002;
    private View mView;
    private Unbinder mUnbinder;
    /**
     * Set only by the one-argument constructor; when it is null or empty, onCreate falls back to
     * the GUID the view model already holds.
     */
    private String mVisitorGUID = null;

    private AddVisitorViewModel mViewModel;

    /**
     * Replaced with a new instance on each unhandled details-toggle event, so validators from the
     * previous mode are not carried over; onSubmitRequest validates whatever instance is current.
     */
    private UIForm mForm;

    @BindView(R.id.anchor)
    CoordinatorLayout lAnchor;

    @BindView(R.id.etVisitorName)
    EditText etVisitorName;
    @BindView(R.id.etVisitorCompany)
    EditText etVisitorCompany;
    @BindView(R.id.etVisitorEmail)
    EditText etVisitorEmail;
    @BindView(R.id.etVisitorIdentifier)
    EditText etVisitorIdentifier;
    @BindView(R.id.dVisitorIdentityType)
    AutoCompleteTextView dVisitorIdentityType;
    @BindView(R.id.itVisitorIdentityType)
    TextInputLayout itVisitorIdentityType;
    @BindView(R.id.itVisitorType)
    TextInputLayout itVisitorType;
    @BindView(R.id.dVisitorType)
    AutoCompleteTextView dVisitorType;
    @BindView(R.id.etVisitorContact)
    EditText etVisitorContact;
    @BindView(R.id.dVisitorGender)
    AutoCompleteTextView dVisitorGender;
    @BindView(R.id.itVisitorGender)
    TextInputLayout itVisitorGender;
    @BindView(R.id.btnSubmitRequest)
    Button btnSubmitRequest;
    @BindView(R.id.swVisitor)
    ConstraintLayout swVisitor;
    @BindView(R.id.chkVisitorDetails)
    Switch chkVisitorDetails;
    @BindView(R.id.ccp)
    CountryCodePicker cPicker;
    @BindView(R.id.tvVisitorDetailsRequest)
    TextView tvVisitorDetailsRequest;
    @BindView(R.id.ivVisitorFacialEnrollmentPlaceholder)
    ImageView ivVisitorFacialEnrollmentPlaceholder;
    @BindView(R.id.ivVisitorFacialEnrollmentPhoto)
    ImageView ivVisitorFacialEnrollmentPhoto;
    @BindView(R.id.ivVisitorIdentificationPhoto)
    ImageView ivVisitorIdentificationPhoto;
    @BindView(R.id.tvVisitorIdentificationPhotoPlaceholder)
    ImageView tvVisitorIdentificationPhotoPlaceholder;

    @BindView(R.id.ivScanBarcode)
    ImageView ivScanBarcode;

    /**
     * Shown just before the view model submit call and dismissed by the onSubmit observer,
     * whichever way the submission ends.
     */
    private com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog mSubmissionDialog;
    /**
     * Shown while a gallery photo is turned into a facial template in onActivityResult, and
     * dismissed in both the success and the error callback of that work.
     */
    private ProgressDialog mFacialEnrollmentProgress;

    /**
     * The three adapters back the identity type, gender and visitor type drop-downs and are built
     * in onCreateView from arrays on the view model.
     */
    private ArrayAdapter<String> mPersonIdentifierTypesAdapter;
    private ArrayAdapter<String> mGendersAdapter;
    private ArrayAdapter<String> mVisitorTypesAdapter;

    @BindView(R.id.lVisitorDetails)
    LinearLayout lVisitorDetails;
    @BindView(R.id.lVisitorIdentificationPhoto)
    LinearLayout lVisitorIdentificationPhoto;
    @BindView(R.id.lVisitorFacialEnrollment)
    LinearLayout lVisitorFacialEnrollment;
    @BindView(R.id.lVisitorType)
    LinearLayout lVisitorType;

    @OnClick(R.id.btnBack)
    public void onBack(View v) {
        this.navigateBack();
    }

    /**
     * If the storage permission is missing, the request goes out with code 100 and the picker is
     * opened later from onRequestPermissionsResult instead of here.
     */
    @OnClick(R.id.ivVisitorIdentificationPhoto)
    public void OnSelectImage(View v) {
        if (requestImagePermissions(getActivity())) {
            requestImage();
        }
    }

    /**
     * Same two-step pattern as the photo picker: the picker opens here only when READ_CONTACTS is
     * already granted, otherwise after the grant arrives under the contacts request code.
     */
    @OnClick(R.id.ivMobileContactBook)
    public void onContactBook(View v) {
        if (requestContactPermissions(getActivity())) {
            requestContactPicker();
        }
    }

    /**
     * Two checks run in order: the mode-specific validators held by mForm, then the
     * contact-or-email rule in onValidate. Only when both pass is the progress dialog shown and
     * the request sent, and the dialog is closed again by the onSubmit observer.
     */
    @OnClick(R.id.btnSubmitRequest)
    public void onSubmitRequest(View v) {
        Boolean submit = mForm.validate();
        Log.d(TAG, "Submitting: " + submit);
        if (submit) {
            if (onValidate()) {
                if (mViewModel != null) {
                    if (mSubmissionDialog != null) {
                        mSubmissionDialog.show();
                    }
                    Log.d(TAG, "On Submit Request");
                    mViewModel.onRequestSubmit();
                }
            }
        }
    }

    /**
     * Each text handler pushes the typed value into the view model; the matching observer in
     * onCreate echoes it back but skips setText when the text is already equal, which ends the
     * round trip.
     */
    @OnTextChanged(R.id.etVisitorIdentifier)
    public void onVisitorIdentifierChanged(CharSequence e) {
        if (mViewModel != null) {
            mViewModel.onVisitorIdentifierChange(e.toString());
        }
    }

    @OnTextChanged(R.id.etVisitorName)
    public void onVisitorNameChanged(CharSequence e) {
        mViewModel.onVisitorNameChange(e.toString());
    }

    @OnTextChanged(R.id.etVisitorContact)
    public void onVisitorContactChanged(CharSequence e) {
        mViewModel.onVisitorContactChange(e.toString());
    }

    @OnTextChanged(R.id.etVisitorCompany)
    public void onVisitorCompanyChanged(CharSequence e) {
        if (mViewModel != null) {
            mViewModel.onVisitorCompanyChange(e.toString());
        }
    }

    @OnTextChanged(R.id.etVisitorEmail)
    public void onVisitorEmailChanged(CharSequence e) {
        if (mViewModel != null) {
            mViewModel.onVisitorEmailChange(e.toString());
        }
    }

    /**
     * The drop-downs have TYPE_NULL input, so tapping them only opens the list; closing the
     * keyboard here keeps it from covering that list when it was open for a previous text field.
     */
    @OnClick({R.id.dVisitorIdentityType, R.id.dVisitorGender, R.id.dVisitorType})
    public void onVisitorIdentityType() {
        closeKeyboard();
    }

    /**
     * This constructor leaves mVisitorGUID null, so onCreate uses the GUID stored in the view
     * model, which is the path taken when the framework re-creates the fragment.
     */
    public AddVisitorFragment() { }

    public AddVisitorFragment(String guid) {
        mVisitorGUID = guid;
    }

    /**
     * Shows a photo-quality guidance dialog first; its Continue button opens a three-item chooser.
     * "Take Photo" starts camera enrollment through the SDK, or asks for the camera permission
     * first. "Choose from Gallery" starts a pick whose result the SDK turns into a template under
     * AppData.RESULT_CODE_IMAGE_SELECTION.
     */
    @OnClick({R.id.ivVisitorFacialEnrollmentPhoto})
    public void onFacialEnrollment() {
        Log.d(TAG, "OnClick");
        new ActionDialog.Builder(getActivity())
                .setTitle("Profile Picture Upload")
                .setMessage("Please ensure that the picture uploaded is high in quality. Consider the above when capturing the photo.")
                .setDrawable(R.drawable.profile_directions)
                .useAlternateDrawableLayout(true)
                .setPrimaryAction(new ActionDialogButton("Continue", (fragment, view) -> {
                    fragment.dismiss();
                    CharSequence [] items = { "Take Photo", "Choose from Gallery", "Cancel" };
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Facial Enrollment");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            // The branch is chosen by comparing item labels, so these strings must
                            // stay identical to the ones in the items array.
                            if (items[item].equals("Take Photo")) {
                                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                    // The SDK starts its capture screen from this fragment; its
                                    // result returns to onActivityResult under
                                    // RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT.
                                    OpenItemFacialEnrollmentSDK.Enroll(AddVisitorFragment.this);
                                } else {
                                    requestPermissionFacialEnrolLauncher.launch(Manifest.permission.CAMERA);
                                }
                            }else if (items[item].equals("Choose from Gallery")){
                                Intent pickPhoto = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                startActivityForResult(pickPhoto, AppData.RESULT_CODE_IMAGE_SELECTION);
                            }else if(items[item].equals("Cancel")){
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.show();
                }))
                .create()
                .show();
    }

    /**
     * Registered as a field initializer because the Activity Result API accepts registration only
     * early in the fragment lifecycle; registering it later from a click handler would be
     * rejected. A grant continues straight into enrollment.
     */
    ActivityResultLauncher<String> requestPermissionFacialEnrolLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
        isGranted -> {
            if (isGranted) {
                OpenItemFacialEnrollmentSDK.Enroll(AddVisitorFragment.this);
            } else {
                // On denial the app cannot ask again from here, so the dialog offers the device's
                // app settings screen where the camera permission can be turned on by hand.
                new ActionDialog.Builder(getActivity())
                        .setTitle("Permission Required")
                        .setMessage("The Camera Permission needs to be Granted for the Facial Enrollment to work. Please grant the permissions in the App Settings.")
                        .setDrawable(R.drawable.camera_color)
                        .setPrimaryAction(new ActionDialogButton("Settings", (fragment, view) -> {
                            SettingsHelper.showDeviceAppSettings(getActivity());
                            fragment.dismiss();
                        }))
                        .setSecondaryAction(new ActionDialogButton("Cancel", (fragment, view) -> {
                            fragment.dismiss();
                        }))
                        .create()
                        .show();
            }
        });

    /**
     * hideSoftInputFromWindow needs a view to read a window token from; when nothing has focus, a
     * new unattached View stands in so the call still has an argument.
     */
    private void closeKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view == null) {
            view = new View(getActivity());
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its LiveData state outlive configuration
        // changes while the observers below are registered again for each new fragment instance.
        mViewModel = ViewModelProviders.of(this).get(AddVisitorViewModel.class);

        mViewModel.onVisitorDetailsToggle().observe(this, e -> {
            // Event wrapper with a handled flag: the form is rebuilt once per toggle, not again
            // when the observer is re-attached and the last value is redelivered.
            if (!e.isHandled()) {

                mForm = new UIForm();

                // True selects full-details mode: the details section shows, the button reads
                // "Submit" and every field below gets a validator; each validator returns an error
                // message, or null when the field passes.
                if (e.getEvent()) {

                    lVisitorDetails.setVisibility(View.VISIBLE);
                    tvVisitorDetailsRequest.setVisibility(View.GONE);
                    btnSubmitRequest.setText("Submit");

                    mForm.append(etVisitorName, view1 -> {
                        if (view1 != null) {
                            String name = ((EditText)view1).getText().toString();
                            if (StringHelper.isNullOrEmpty(name)) {
                                Log.d(TAG, "Visitor Name is Mandatory");
                                return "Visitor Name is Mandatory";
                            }
                        }
                        return null;
                    }).append(etVisitorIdentifier, view1 -> {
                        // Empty input reports that the field is mandatory; otherwise the value is
                        // checked against the chosen identity type, for example type "South
                        // African ID Number" with a bad value gives "Invalid South African ID
                        // Number".
                        String error = null;
                        if (view1 != null) {
                            if (dVisitorIdentityType != null) {
                                String value = ((EditText)view1).getText().toString();
                                String type = dVisitorIdentityType.getText().toString();
                                if (StringHelper.isNullOrEmpty(value)) {
                                    error = "Visitor Identifier is Mandatory";
                                }else {
                                    if (!StringHelper.isValidPersonIdentifier(value, type)) {
                                        error = "Invalid " + type;
                                    }
                                }
                                Log.d(TAG, error + "");
                            }
                        }
                        return error;
                    }).append(dVisitorGender, view1 -> {
                        String error = null;
                        if (dVisitorGender != null) {
                            String gender = dVisitorGender.getText().toString();
                            // "Unspecified" is the placeholder text put into the drop-down in
                            // onCreateView, so leaving it unchanged counts as no gender chosen.
                            if ("Unspecified".equals(gender)) {
                                error = "Gender is a Mandatory Field";
                            }
                            Log.d(TAG, error + "");
                        }else {
                            error = "Failed to Validate Visitor Gender";
                            Log.d(TAG, error);
                        }
                        return error;
                    }).append(etVisitorContact, view1 -> {
                        String number = ((EditText)view1).getText().toString();
                        if (!PhoneNumberUtil.validatePhoneNumber(number)) {
                            Log.d(TAG, "Invalid Number");
                            return "Invalid Number";
                        }
                        return null;
                    });

                    // Uses the same flag and SDK-level condition as onCreateView's layout choice,
                    // so the photo being required is the one whose section is visible; the two
                    // checks need to stay in sync.
                    if (AppData.getInstance().getMobileAppFacialEnrol() && BuildHelper.getSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
                        mForm.append(ivVisitorFacialEnrollmentPhoto, view1 -> {
                            if (view1 != null) {
                                // The image path is read when validation runs, not when the
                                // validator is added, so a photo chosen after the form was built
                                // still satisfies it.
                                if (StringHelper.isNullOrEmpty(mViewModel.mVisitorFacialImagePath)) {
                                    Log.d(TAG, "Facial Photo Required");
                                    return "Please select a Photo for visitor Facial Enrollment";
                                }
                            }
                            return null;
                        });
                    }else {
                        mForm.append(ivVisitorIdentificationPhoto, view1 -> {
                            if (view1 != null) {
                                if (StringHelper.isNullOrEmpty(mViewModel.mVisitorImagePath)) {
                                    Log.d(TAG, "Identification Photo Required");
                                    return "Please select a Photo of your Identification Document";
                                }
                            }
                            return null;
                        });
                    }

                    // The visitor type is required only when the view model has types;
                    // onCreateView shows the type row under a similar non-empty check on
                    // getVisitorTypes().
                    if (mViewModel.mVisitorTypes != null && mViewModel.mVisitorTypes.length > 0) {
                        mForm.append(dVisitorType, view1 -> {
                            String type = ((AutoCompleteTextView)view1).getText().toString();
                            // Compared ignoring case against the same "Unspecified" placeholder
                            // that onCreateView puts into this drop-down.
                            if ("Unspecified".equalsIgnoreCase(type)) {
                                Log.d(TAG, "Visitor Type is a Mandatory Field");
                                return "Visitor Type is a Mandatory Field";
                            }
                            return null;
                        });
                    }

                }else {

                    // Short mode hides the details section and relabels the button "Request
                    // Details"; only the name is checked here, while the contact validator passes
                    // every value.
                    lVisitorDetails.setVisibility(View.GONE);
                    tvVisitorDetailsRequest.setVisibility(View.VISIBLE);
                    btnSubmitRequest.setText("Request Details");
                    mForm.append(etVisitorName, view1 -> {

                        if (view1 != null) {
                            String name = ((EditText)view1).getText().toString();
                            if (StringHelper.isNullOrEmpty(name)) {
                                Log.d(TAG, "Visitor Name is Mandatory");
                                return "Visitor Name is Mandatory";
                            }
                        }

                        return null;
                    }).append(etVisitorContact, view -> {
                        return null;
                    });
                }
            }
        });

        mViewModel.onVisitorNameChange().observe(this, e -> {
            if (etVisitorName != null) {
                // Only differing text is written back, because setText fires onVisitorNameChanged,
                // which would otherwise push the same value to the view model again.
                if (!e.equals(etVisitorName.getText().toString())) {
                    etVisitorName.setText(e);
                }
            }
        });
        mViewModel.onVisitorContactChange().observe(this, e -> {
            Log.d(TAG, "Visitor Contact Change: " + e);
            if (!e.equals(etVisitorContact.getText().toString())) {
                etVisitorContact.setText(e);
            }
        });
        // Swaps the placeholder for the real image view and lets Glide load the selected
        // identification photo into it.
        mViewModel.onVisitorIdentifierImageSelected().observe(this, e -> {
            if (ivVisitorIdentificationPhoto != null) {
                if (getContext() != null) {
                    tvVisitorIdentificationPhotoPlaceholder.setVisibility(View.GONE);
                    ivVisitorIdentificationPhoto.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(e)
                            .into(ivVisitorIdentificationPhoto);
                }
            }
        });
        // Runs once per facial image event; a path that does not exist as a file leaves the
        // placeholder in place.
        mViewModel.onVisitorFacialImageSelected().observe(this, arg-> {
            if (arg != null && !arg.isHandled()) {
                Uri uri = arg.getEvent();
                if (uri != null) {
                    File file = new File(uri.getPath());
                    Log.d(TAG, "Load Visitor Facial Template: " + uri.getPath());
                    if (file.exists()) {
                        if (ivVisitorFacialEnrollmentPlaceholder != null) {
                            ivVisitorFacialEnrollmentPlaceholder.setVisibility(View.GONE);
                        }
                        if (ivVisitorFacialEnrollmentPhoto != null) {
                            ivVisitorFacialEnrollmentPhoto.setVisibility(View.VISIBLE);
                        }
                        Log.d(TAG, "Loaded File: " + uri.getPath());
                        // Memory and disk caching are both switched off, so each load reads the
                        // file as it is now even when the same path was shown before.
                        Glide.with(getContext())
                                .load(file)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(ivVisitorFacialEnrollmentPhoto);
                    }
                }
            }
        });
        mViewModel.onVisitorIdentifierChange().observe(this, e -> {
            if (etVisitorIdentifier != null && !etVisitorIdentifier.getText().toString().equals(e)) {
                etVisitorIdentifier.setText(e);
            }
        });

        // The dialog is dismissed for both outcomes; only a successful submission leaves the
        // screen, and on failure the entered values stay in the form.
        mViewModel.onSubmit().observe(this, e -> {
            if (!e.isHandled()) {
                if (mSubmissionDialog != null) {
                    mSubmissionDialog.dismiss();
                }
                boolean submitted = e.getEvent();
                if (submitted) {
                    navigateBack();
                }
            }
        });

        // Created once per fragment instance with the title and message for adding a prospective
        // visitor.
        mSubmissionDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(getActivity());
        if (mSubmissionDialog != null) {
            mSubmissionDialog.setTitle(getResources().getString(R.string.add_prospective_visitor));
            mSubmissionDialog.setMessage(getResources().getString(R.string.add_prospective_visitor_message));
        }

        mViewModel.onVisitorCompanyChange().observe(this, e -> {
            if (etVisitorCompany != null && !etVisitorCompany.getText().toString().equals(e)) {
                etVisitorCompany.setText(e);
            }
        });
        // The scan icon is offered only for "South African ID Number". setText with filter false
        // sets the text without triggering the drop-down's filtering.
        mViewModel.onIdentifierTypeChange().observe(this, e -> {
            Log.d(TAG, "Identifier Type: " + e);
            if (dVisitorIdentityType != null) {
                if ("South African ID Number".equalsIgnoreCase(e)) {
                    ivScanBarcode.setVisibility(View.VISIBLE);
                }else {
                    ivScanBarcode.setVisibility(View.GONE);
                }
                dVisitorIdentityType.setText(e, false);
                // Reset the Identifier when the Identifier Type changes
                mViewModel.onVisitorIdentifierChange("");
            }
        });

        mViewModel.onGenderChange().observe(this, e  -> {
            dVisitorGender.setText(e,false);
        });

        // Errors published by the view model are shown in a long snackbar anchored to the
        // coordinator layout.
        mViewModel.onException().observe(this, e -> {
            if (!e.isHandled()) {
                Throwable t = e.getEvent();
                Utils.showSnackbar(getActivity(), lAnchor, t.getMessage(), Snackbar.LENGTH_LONG);
            }
        });

        // The GUID from the constructor wins; without one, the view model's own stored GUID is
        // passed back to setVisitor.
        if (!StringHelper.isNullOrEmpty(mVisitorGUID)) {
            mViewModel.setVisitor(mVisitorGUID);
        }else {
            mViewModel.setVisitor(mViewModel.mVisitorGUID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.fragment_add_visitor, container, false);
        // Binding must come before any of the @BindView fields below are touched, and before the
        // observers from onCreate start delivering.
        mUnbinder = ButterKnife.bind(this, mView);

        if (getContext() != null) {

           if (mViewModel != null) {
               // TYPE_NULL turns the three AutoCompleteTextViews into pick-only drop-downs with no
               // keyboard text entry.
               dVisitorGender.setInputType(InputType.TYPE_NULL);
               dVisitorType.setInputType(InputType.TYPE_NULL);
               dVisitorIdentityType.setInputType(InputType.TYPE_NULL);

               itVisitorIdentityType.setEndIconOnClickListener(view1 -> {
                   closeKeyboard();
               });

               itVisitorGender.setEndIconOnClickListener(view1 -> {
                   closeKeyboard();
               });

               itVisitorType.setEndIconOnClickListener(view1 -> {
                   closeKeyboard();
               });

               mPersonIdentifierTypesAdapter = new ArrayAdapter<>(getContext(), R.layout.list_item, mViewModel.mPersonIdentifierTypes);
               dVisitorIdentityType.setAdapter(mPersonIdentifierTypesAdapter);
               // The chosen item is routed through the view model, not set directly; the
               // onIdentifierTypeChange observer then updates the text, the scan icon and the
               // identifier.
               dVisitorIdentityType.setOnItemClickListener((adapterView, itemView, itemPosition, itemId) -> {
                   if (mViewModel != null) {
                       String value = (String)adapterView.getItemAtPosition(itemPosition);
                       Log.d(TAG, "On Item Selected: " + value);
                       if (!StringHelper.isNullOrEmpty(value)) {
                           mViewModel.onIdentifierTypeChange(value);
                       }
                   }
               });
               // Sets the starting type through the same path as a user choice, so the scan icon
               // becomes visible and the identifier is cleared.
               mViewModel.onIdentifierTypeChange("South African ID Number");

               mGendersAdapter = new ArrayAdapter<>(getContext(), R.layout.list_item, mViewModel.mGenders);
               dVisitorGender.setAdapter(mGendersAdapter);
               // Starts on the placeholder that the gender validator rejects, forcing an explicit
               // choice in full-details mode.
               dVisitorGender.setText("Unspecified", false);
               dVisitorGender.setOnItemClickListener((adapterView, itemView, itemPosition, itemId) -> {
                   if (mViewModel != null) {
                        String value = (String)adapterView.getItemAtPosition(itemPosition);
                        mViewModel.onGenderChange(value);
                   }
               });

               // With no visitor types the whole row is hidden and no adapter is set; in that case
               // onCreate also adds no type validator, as long as the view model's mVisitorTypes
               // list is empty too.
               String[] types = mViewModel.getVisitorTypes();
               if (mViewModel != null && types != null && types.length != 0) {
                   lVisitorType.setVisibility(View.VISIBLE);
                   mVisitorTypesAdapter = new ArrayAdapter<>(getContext(), R.layout.list_item, types);
                   dVisitorType.setAdapter(mVisitorTypesAdapter);
                   dVisitorType.setText("Unspecified", false);
                   dVisitorType.setOnItemClickListener((adapterView, itemView, itemPosition, itemId) -> {
                       if (mViewModel != null) {
                           String value = (String)adapterView.getItemAtPosition(itemPosition);
                           mViewModel.onVisitorTypeChange(value);
                       }
                   });
               }else {
                   lVisitorType.setVisibility(View.GONE);
               }

               // The listener is attached before setChecked(true), so if the switch is not already
               // on, that change reaches toggleVisitorDetails and emits the event that builds the
               // full-details form.
               chkVisitorDetails.setOnCheckedChangeListener((compoundButton, checked) -> {
                   if (mViewModel != null) {
                       mViewModel.toggleVisitorDetails(checked);
                   }
               });

               chkVisitorDetails.setChecked(true);
               // When details are mandatory the switch is hidden after being turned on, so the
               // user cannot drop to short mode.
               if (AppData.getInstance().getMobileAppProspectiveVisitorDetailRequired()) {
                   swVisitor.setVisibility(View.GONE);
               } else {
                   swVisitor.setVisibility(View.VISIBLE);
               }

               // Shows either the facial enrollment section or the identification photo section,
               // never both, under the same condition used when the photo validator is chosen in
               // onCreate.
               if (AppData.getInstance().getMobileAppFacialEnrol() && BuildHelper.getSDKVersion() >= Build.VERSION_CODES.LOLLIPOP) {
                   if (lVisitorIdentificationPhoto != null) {
                       lVisitorIdentificationPhoto.setVisibility(View.GONE);
                   }
                   if (lVisitorFacialEnrollment != null) {
                       lVisitorFacialEnrollment.setVisibility(View.VISIBLE);
                   }
               } else {
                   if (lVisitorIdentificationPhoto != null) {
                       lVisitorIdentificationPhoto.setVisibility(View.VISIBLE);
                   }
                   if (lVisitorFacialEnrollment != null) {
                       lVisitorFacialEnrollment.setVisibility(View.GONE);
                   }
               }

               mFacialEnrollmentProgress = new ProgressDialog(getContext());
               mFacialEnrollmentProgress.setTitle("Facial Enrollment");
               mFacialEnrollmentProgress.setMessage("Creating Facial Template");

           }
        }

        return mView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All result handling runs inside one try block; any exception is sent to the crash log
        // and the result is dropped, not rethrown.
        try {
            ContentResolver cr = AccessControlApplication.getAppContext().getContentResolver();
            switch (requestCode) {
                // Request code 1 comes from requestContactPicker; the picked row supplies a
                // display name and phone number.
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        Cursor cursor = cr.query(data.getData(), null, null, null, null);
                        if (cursor.moveToFirst()) {
                            String personName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // The pick is stored on the AppData singleton first and read back from
                            // it; an empty number gives a snackbar instead of filling the form.
                            AppData.getInstance().selectedPersonName = personName;
                            AppData.getInstance().setSelectedPhoneNumber(phoneNumber);

                            if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                                Utils.showSnackbar(getContext(), lAnchor, this.getString(R.string.no_phone_numbers_valid), Snackbar.LENGTH_LONG);
                            } else {
                                mViewModel.setVisitorName(AppData.getInstance().selectedPersonName);
                                mViewModel.setVisitorContact(AppData.getInstance().getSelectedPhoneNumber());
                            }
                        }
                        cursor.close();
                    }
                    break;
                // Request code 3 comes from requestImage; the content URI is resolved to a file
                // path and both go to the view model as the identification photo.
                case 3:
                    Log.d(TAG, "On Photo Picked...: " + data + " ");
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        if (data.getData() != null) {
                            Log.d(TAG, "Photo Picked: " + data.getData());
                            Uri imageURI = data.getData();
                            String imagePath = PhotoHelper.getImagePath(getContext(),imageURI);
                            Log.d(TAG, "Image Path: " + imagePath);
                            if (mViewModel != null) {
                                mViewModel.onVisitorIdentifierImageSelected(imagePath, imageURI);
                            }
                        }
                    }
                    break;
                // Result of camera enrollment started by the SDK; it is used only when facial
                // enrollment is still enabled, and the image URI's path becomes the stored facial
                // image path.
                case OpenItemFacialEnrollmentSDK.RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT:

                    if (data != null && resultCode == Activity.RESULT_OK) {
                        if (AppData.getInstance().getMobileAppFacialEnrol()) {
                            OpenItemFacialEnrollmentSDK.ActivityResult result = OpenItemFacialEnrollmentSDK.getActivityResult(data);
                            if (result != null) {
                                if (result.getImageURI() != null) {
                                    Log.d(TAG, "Image URL: " + result.getImageURI().getPath());
                                    Uri imageUri = result.getImageURI();
                                    String imagePath = imageUri.getPath();
                                    Log.d(TAG, "Image Path: " + imagePath);
                                    if (mViewModel != null) {
                                        mViewModel.onVisitorFacialImageSelected(imagePath, imageUri);
                                    }
                                }
                            }
                        }
                    }

                    break;
                // Gallery photo chosen for facial enrollment: the SDK builds the template
                // asynchronously from the picked URI while the progress dialog is shown.
                case AppData.RESULT_CODE_IMAGE_SELECTION:

                    if (data != null && resultCode == Activity.RESULT_OK) {
                        if (AppData.getInstance().getMobileAppFacialEnrol()) {
                            mFacialEnrollmentProgress.show();

                            Uri imageURI = data.getData();
                            if (imageURI != null) {
                                Log.d(TAG, "Image URL: " + imageURI.getPath());
                                OpenItemFacialEnrollmentSDK.Enroll(getContext(), imageURI).subscribeWith(new DisposableSingleObserver<FacialEnrollmentResult>() {
                                    @Override
                                    public void onSuccess(@NonNull FacialEnrollmentResult result) {
                                        mFacialEnrollmentProgress.dismiss();
                                        // An enrollment that completes but carries an error is
                                        // shown to the user as a long toast; a failure of the
                                        // async call itself is only logged.
                                        if (result.getError() == null) {
                                            if (result.getUri() != null) {
                                                Uri imageUri = result.getUri();
                                                String imagePath = result.getUri().getPath();
                                                if (mViewModel != null) {
                                                    mViewModel.onVisitorFacialImageSelected(imagePath, imageUri);
                                                }
                                            }
                                        }else {
                                            Log.d(TAG, "Facial Enrollment Exception: " + result.getError().getMessage());
                                            Toast.makeText(getContext(), result.getError().getMessage() + "", Toast.LENGTH_LONG).show();
                                        }
                                    }

                                    @Override
                                    public void onError(@NonNull Throwable e) {
                                        Log.d(TAG, "Exception: " + e.toString());
                                        mFacialEnrollmentProgress.dismiss();
                                    }
                                });
                            }
                        }
                    }

                    break;
                // Any other request code is offered to IntentIntegrator, which returns null for
                // codes it did not issue; a parsed result passes its contents and barcode image
                // path to the view model.
                default:
                    if (resultCode == Activity.RESULT_OK) {
                        Log.d(TAG, "[BarcodeRemote] Barcode Received...");
                        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                        if (result != null) {
                            if (mViewModel != null) {
                                mViewModel.onBarcodeScanned(getContext(),result.getContents(), result.getBarcodeImagePath());
                            }
                        }
                    }
                    break;
            }
        }catch (Exception ex) {
            Crashlytics.getInstance().log("[AddVisitorFragment][onActivityResult] Exception Processing Results");
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Returns true when storage read access is granted and also when the activity is null or
     * finishing; otherwise it starts a request under code 100, which onRequestPermissionsResult
     * matches, and returns false.
     */
    private boolean requestImagePermissions(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            int permission = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

            if (permission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 100);
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true only when READ_CONTACTS is already granted; otherwise it starts a request under
     * Utils.REQUEST_CODE_PERMISSION_READ_CONTACTS and returns false.
     */
    private boolean requestContactPermissions(Activity activity) {
        int status = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS);
        int PERMISSION_REQUEST_CODE = Utils.REQUEST_CODE_PERMISSION_READ_CONTACTS;

        if (status != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[] {
                    Manifest.permission.READ_CONTACTS
            }, PERMISSION_REQUEST_CODE);
        }else {
            return true;
        }

        return false;
    }

    /**
     * The chooser is started with request code 3, the case in onActivityResult that treats the
     * result as the identification photo.
     */
    private void requestImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        Intent chooserIntent = Intent.createChooser(intent, "Select Picture");
        startActivityForResult(chooserIntent, 3);
    }

    /**
     * Restricting the pick to the phone content type makes the returned row carry the Phone.NUMBER
     * column that onActivityResult reads under request code 1.
     */
    private void requestContactPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, 1);
    }

    /**
     * Resumes the action that was waiting on a grant: code 100 reopens the image picker and the
     * contacts code reopens the contact picker; an empty or denied result does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestImage();
                }
                break;
            case Utils.REQUEST_CODE_PERMISSION_READ_CONTACTS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestContactPicker();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Cross-field rule for when mVisitorDetailsToggleActive is false: contact and email may not
     * both be empty. In that case the error is set on both fields so either one can satisfy it.
     */
    public Boolean onValidate() {
        if (!mViewModel.mVisitorDetailsToggleActive) {
            if (StringHelper.isNullOrEmpty(etVisitorContact.getText().toString()) && StringHelper.isNullOrEmpty(etVisitorEmail.getText().toString())) {
                etVisitorContact.setError("Either Email or Contact is Mandatory");
                etVisitorEmail.setError("Either Email or Contact is Mandatory");
                return false;
            }
        }
        return true;
    }

    @OnClick(R.id.ivScanBarcode)
    public void onScanBarcode(){
        // Scanning needs the camera; without it a permission request or a settings dialog is
        // shown, and the user taps the icon again once it is granted.
        if(hasPermissions()) {
            scanBarcode();
        }else {
            Log.d(TAG, "Request Permissions");
            requestPermissions();
        }
    }

    /**
     * Exceptions from starting the scanner are logged to the crash log instead of propagating out
     * of the click handler.
     */
    private void scanBarcode(){
        try {
            BarcodeScanner.Scan(this);
        }catch (Exception ex) {
            Crashlytics.getInstance().log("Exception Thrown Attempting to Scan SAeID");
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * A detached fragment has no activity, which counts here as not having the permission.
     */
    private boolean hasPermissions() {
        boolean success = getActivity() != null;
        if (success) {
            success = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        }
        return success;
    }

    /**
     * If the camera is not granted and was asked for before, a false rationale answer means the
     * system will not show the prompt again, so the user is sent to app settings. Otherwise the
     * request is recorded in AppData and made under Utils.REQUEST_CODE_PERMISSION_CAMERA, which
     * onRequestPermissionsResult passes to its default branch.
     */
    private void requestPermissions() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && AppData.getInstance().hasRequestedPermission(Manifest.permission.CAMERA)) {
            if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                new ActionDialog.Builder(getActivity())
                        .setTitle("Permissions")
                        .setMessage("Camera Permission are Required to Use this Feature. Please check your settings.")
                        .setPrimaryAction(new ActionDialogButton("Settings", (fragment, view) -> {
                            SettingsHelper.showDeviceAppSettings(getActivity());
                            fragment.dismiss();
                        }))
                        .setSecondaryAction(new ActionDialogButton("Cancel", (fragment, view) -> {
                            fragment.dismiss();
                        }))
                        .create()
                        .show();
            } else {
                AppData.getInstance().permissionRequested(Manifest.permission.CAMERA);
                this.requestPermissions(new String[] { Manifest.permission.CAMERA }, Utils.REQUEST_CODE_PERMISSION_CAMERA);
            }
        } else {
            AppData.getInstance().permissionRequested(Manifest.permission.CAMERA);
            this.requestPermissions(new String[] { Manifest.permission.CAMERA }, Utils.REQUEST_CODE_PERMISSION_CAMERA);
        }
    }

}
