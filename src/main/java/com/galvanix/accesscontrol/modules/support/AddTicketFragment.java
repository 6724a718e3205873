/*
 * Lets the user file a support ticket by choosing a query type from a dropdown, typing a
 * description and optionally attaching an image from a camera app or the gallery.
 * AddTicketViewModel holds the ticket fields and the attachment. The fragment copies text and
 * dropdown picks into it, and observes three attachment streams to show a preview. Submit taps are
 * debounced, then checked by isValid before ticketCreate is observed. On success the returned
 * OperationIdentity goes to ticketInsert and the fragment navigates back. The attachment row only
 * appears once read-storage permission is granted, and the chooser's result comes back through
 * onActivityResult under the same request code it was started with.
 */
package com.galvanix.accesscontrol.modules.support;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding4.view.RxView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.support.model.AddTicketViewModel;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.utils.FileHelper;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONObject;

public class AddTicketFragment extends ModuleFragment {
    public static final String TAG = "AddTicketFragment";
    /**
     * Rebuilt on every attachment click as a file Uri under the app's external files directory,
     * named by FileHelper.getFilename().
     */
    private Uri outputFileUri;
    private Unbinder unbinder;
    /**
     * Opened in onCreate and closed in onStop.
     */
    private Realm mRealm;
    /**
     * Shown while a ticket is being created. It is dismissed in the submit observer's finally
     * block, or in onResume if it is still showing there.
     */
    private ProgressDialog dialog;
    private AddTicketViewModel mViewModel;

    /**
     * Passed with the permission request. onRequestPermissionsResult does not compare it, so any
     * permission result reaching this fragment is treated the same way.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Both permissions are requested together. The result handler only reveals the attachment row
     * when every entry in the result array is granted.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Shown only while READ_EXTERNAL_STORAGE is granted; tapping it opens the image source
     * chooser.
     */
    @BindView(R.id.lAddAttachment)
    ConstraintLayout lAddAttachment;
    /**
     * Takes the attachment row's place while the permission is missing.
     */
    @BindView(R.id.lPermissions)
    LinearLayout lPermissions;
    /**
     * Invoke the image gallery using an implicit intent.
     */
    @OnClick(R.id.lAddAttachment)
    public void onAddAttachmentClick() {
        // getActivity() is dereferenced below for the files directory and the package manager, so
        // nothing runs once the activity is gone or finishing.
        if (!UIHelper.isFinishingOrNull(getActivity())) {
            // Determine a Uri for the camera image.
            File root = new File(getActivity().getApplicationContext().getExternalFilesDir(null).getAbsolutePath());

            String fname = FileHelper.getFilename();
            File sdImageMainDirectory = new File(root, fname);
            this.outputFileUri = Uri.fromFile(sdImageMainDirectory);

            // Camera.
            final List<Intent> cameraIntents = new ArrayList<Intent>();
            // Each installed activity that handles ACTION_IMAGE_CAPTURE gets its own copy of this
            // intent, pinned to that component. For example, two camera apps give two separate
            // chooser entries instead of one nested picker.
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            final PackageManager packageManager = getActivity().getPackageManager();
            final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
            for(ResolveInfo res : listCam) {
                final String packageName = res.activityInfo.packageName;
                final Intent intent = new Intent(captureIntent);
                intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                intent.setPackage(packageName);
                cameraIntents.add(intent);
            }

            // Filesystem.
            final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The gallery pick is the chooser's main intent; the camera intents are added next to
            // it as extra entries.
            galleryIntent.setType("image/*");

            // Chooser of filesystem options.
            final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");

            // Add the camera options.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

            // Its result arrives in onActivityResult, which only acts when the request code equals
            // this same literal, so the two must stay in step.
            startActivityForResult(chooserIntent, 20231);
        }
    }

    /**
     * Wraps the query-type dropdown; taps on it or its end icon only close the keyboard.
     */
    @BindView(R.id.itQueryType)
    TextInputLayout itQueryType;
    @BindView(R.id.query_type_spinner)
    AutoCompleteTextView sQueryTypes;
    @BindView(R.id.etDescription)
    EditText etDescription;
    @BindView(R.id.btn_action)
    Button btnSubmit;

    @BindView(R.id.ivAddAttachment)
    ImageView ivAddAttachment;
    @BindView(R.id.ivAttachment)
    ImageView ivAttachment;

    /**
     * Runs from the debounced submit stream. Each valid submit calls ticketCreate again and
     * registers a new observer, with the fragment as lifecycle owner.
     */
    public void onSubmitClick() {
        if(isValid()) {
            dialog = new ProgressDialog(getActivity());
            dialog.setTitle("Creating Ticket");
            dialog.setMessage("Please wait...");
            dialog.show();

            // The finally block dismisses the dialog on every path: success, failure, null
            // response or exception. The null check is there because onResume may already have
            // cleared the field.
            mViewModel.ticketCreate().observe(this, response -> {
                try {
                    if(response != null) {
                        try {
                            if (response.didSucceed()) {
                                if (response.getResult() != null && response.getResult() != null &&
                                        response.getResult().JSONObjectResult != null) {
                                    JSONObject mObject = response.getResult().JSONObjectResult;
                                    // When the result has no OperationIdentity, only the dialog
                                    // closes, and the user stays on the form with no message.
                                    if (mObject.has("OperationIdentity")) {
                                        String operationID = mObject.getString("OperationIdentity");
                                        // The ticket is stored locally under the server's
                                        // operation id before leaving the screen.
                                        mViewModel.ticketInsert(operationID);
                                        navigateBack();
                                    }
                                }
                            } else {
                                // The snackbar is anchored to the activity's R.id.main view, so
                                // that view must exist in the hosting layout.
                                Utils.showSnackbar(getActivity(), getActivity().findViewById(R.id.main), "Failed to create ticket. Please retry.", Snackbar.LENGTH_LONG);
                                Crashlytics.getInstance().recordException(response.getError());
                            }
                        } catch (Exception e) {
                            // Catches errors such as a JSONException from getString and reports
                            // them in a snackbar instead of letting the observer throw.
                            Log.e(TAG, e.toString());
                            Crashlytics.getInstance().recordException(e);
                            Utils.showSnackbar(getActivity(), getActivity().findViewById(R.id.main), "Error while attempting to create ticket. Please Retry.", Snackbar.LENGTH_LONG);
                        }
                    }
                } finally {
                    if(dialog != null)
                        dialog.dismiss();
                }
            });
        } else
            tvInvalidForm.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btnBack)
    public void onBack() {
        navigateBack();
    }

    /**
     * Copies the full text into the view model on every change, so isValid reads the latest
     * description from mTicket.
     */
    @OnTextChanged(value = R.id.etDescription, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onQueryDescriptionChanged(CharSequence text) {
        mViewModel.setQueryDescription(text.toString());
    }

    @BindView(R.id.tvInvalidForm)
    TextView tvInvalidForm;

    /**
     * Creates the view model here, before onCreateView, because the dropdown adapter there needs
     * getTicketTypes(). Each attachment stream, whether Base64 text, file path or Uri, swaps the
     * placeholder icon for a Glide preview.
     */
    @Override
    public void onCreate(
            @Nullable
                    Bundle savedInstanceState) {
        super.onCreate(
                savedInstanceState);

        mRealm = Realm.getDefaultInstance();
        mViewModel = ViewModelProviders.of(this).get(AddTicketViewModel.class);

        // The value is Base64 text, decoded to bytes by PhotoHelper before Glide loads it.
        mViewModel.getAttachment().observe(this, dataURL -> {
            if(getActivity() != null && !getActivity().isFinishing()) {
                ivAddAttachment.setVisibility(View.GONE);
                ivAttachment.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(PhotoHelper.base64Decode(dataURL)).into(ivAttachment);
            }
        });

        mViewModel.getAttachmentAsPath().observe(this, dataURL -> {
            if(getActivity() != null && !getActivity().isFinishing()) {
                ivAddAttachment.setVisibility(View.GONE);
                ivAttachment.setVisibility(View.VISIBLE);
                Log.d(TAG, "Load Image");
                Glide.with(getContext()).load(dataURL).into(ivAttachment);
            }
        });

        mViewModel.getAttachmentAsUri().observe(this, uri -> {
            if(getActivity() != null && !getActivity().isFinishing()) {
                ivAddAttachment.setVisibility(View.GONE);
                ivAttachment.setVisibility(View.VISIBLE);
                Log.d(TAG, "Load Image");
                Glide.with(getContext()).load(uri).into(ivAttachment);
            }
        });
    }

    /**
     * Hides the soft keyboard. When nothing has focus, a throwaway View is made so there is still
     * an object to ask for a window token.
     */
    private void closeKeyboard(Activity ac) {
        if(ac != null && !ac.isFinishing()) {
            InputMethodManager imm = (InputMethodManager) ac.getSystemService(Context.INPUT_METHOD_SERVICE);
            View view = ac.getCurrentFocus();
            if (view == null) {
                view = new View(ac);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Closes a dialog left showing when the fragment resumes, and nulls the field so the submit
     * observer's finally block skips it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(mRealm != null)
            mRealm.close();
    }

    /**
     * Inflates the layout, binds views through ButterKnife (keeping the Unbinder), sets up the
     * query-type dropdown and the debounced submit, then checks storage permission.
     */
    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable
                    Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.support_add_ticket, container, false);
        if(v != null) {
            unbinder = ButterKnife.bind(this, v);

            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                    getContext(),
                    R.layout.spinner_dropdown_item,  mViewModel.getTicketTypes());

            // TYPE_NULL blocks typing, so the field works only as a picker of adapter items.
            sQueryTypes.setInputType(InputType.TYPE_NULL);
            // Passing false sets the placeholder text without filtering the adapter, so every
            // ticket type is still listed.
            sQueryTypes.setText(getString(R.string.ticket_query_type), false);
            itQueryType.setEndIconOnClickListener(view -> closeKeyboard(getActivity()));
            itQueryType.setOnClickListener(view -> closeKeyboard(getActivity()));
            sQueryTypes.setAdapter(spinnerArrayAdapter);
            // The chosen adapter string is stored as the query type; the placeholder text is never
            // stored, so isValid still fails until a real item is picked.
            sQueryTypes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(mViewModel != null && parent.getAdapter() != null) {
                        Log.d(TAG, (String) parent.getAdapter().getItem(position));
                        mViewModel.setQueryType((String) parent.getAdapter().getItem(position));
                    }
                }
            });

            // Submit fires only after 300 ms without another tap, so a double tap yields one
            // submit, 300 ms after the second tap. debounce emits on RxJava's computation
            // scheduler, so results are moved back to the main thread before any UI is touched.
            RxView.clicks(btnSubmit).debounce(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<Unit>() {
                        @Override
                        public void onNext(Unit unit) {
                            onSubmitClick();
                        }

                        @Override
                        public void onError(Throwable e) {
                            //Ignore
                        }

                        @Override
                        public void onComplete() {
                            //Ignore
                        }
                    });

            // Runs after binding, because it toggles the bound permission and attachment views.
            verifyStoragePermissions(getActivity());
        }
        return v;
    }

    /**
     * Checks if the app has permission to read from device storage
     * <p/>
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity Activity to get permissions from
     */
    public void verifyStoragePermissions(Activity activity) {
        // Check if we have read permission
        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);

        // Only the read permission is checked, but both entries in PERMISSIONS_STORAGE are
        // requested.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            lAddAttachment.setVisibility(View.GONE);
            lPermissions.setVisibility(View.VISIBLE);
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            lPermissions.setVisibility(View.GONE);
            lAddAttachment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reveals the attachment row only when every result is granted. For example, [GRANTED, DENIED]
     * leaves lPermissions showing. An empty array, which a cancelled request produces, changes
     * nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults != null && grantResults.length > 0) {
            // If request is cancelled, the result arrays are empty.
            boolean allGranted = true;
            for(int result : grantResults) {
                if(result != PackageManager.PERMISSION_GRANTED)
                    allGranted = false;
            }

            if(allGranted) {
                lPermissions.setVisibility(View.GONE);
                lAddAttachment.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retrieve selected image.

        Log.d(TAG, "On Activity Result");
        // The activity must still be alive because SettingsHelper.getPath is given it.
        if(requestCode == 20231
                && getActivity() != null && !getActivity().isFinishing()){
            Log.d(TAG, "Result: " + resultCode);
            if(resultCode == Activity.RESULT_OK) {
                boolean isCamera = true;
                if(data != null) {
                    final String action = data.getAction();
                    if(action != null)
                        isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }

                // A gallery pick returns a content Uri, which SettingsHelper.getPath resolves to a
                // file path. When the path is null or empty, nothing is attached.
                Uri selectedImageUri = data == null ? null : data.getData();
                if(selectedImageUri != null) {
                    Log.d(TAG, "Uri: " + selectedImageUri);
                    String path = SettingsHelper.getPath(getActivity(), selectedImageUri);
                    Log.d(TAG, "Image Path: " + path);

                    if(!StringHelper.isNullOrEmpty(path)) {
                        try {
                            // The Uri is added first. A failed Base64 conversion of the file is
                            // only logged, so the Uri attachment stays.
                            mViewModel.addAttachmentUri(selectedImageUri);

                            try{
                                mViewModel.setAttachment(ImageHelper.convertToBase64(path));
                            } catch (Exception e) {
                                Log.d(TAG, "Exception: " + e.toString());
                            }
                        } catch (Exception e) {
                            Crashlytics.getInstance().recordException(e);
                        }
                    }
                } else if(data != null && data.getExtras() != null && data.getExtras().get("data") != null &&
                        data.getExtras().get("data") instanceof Bitmap) {
                    Bitmap extra = (Bitmap) data.getExtras().get("data");
                    if(extra != null) {
                        mViewModel.addAttachment(PhotoHelper.bitmapToBase64(extra));
                    }
                }
            }
        }
    }

    /**
     * Checks both fields without stopping early, so when both are empty each shows "Required" and
     * the result is false. The values come from mViewModel.mTicket, filled by the text watcher and
     * the dropdown listener.
     */
    public boolean isValid() {
        boolean valid = true;
        if(StringHelper.isNullOrEmpty(mViewModel.mTicket.getQueryType())) {
            sQueryTypes.setError("Required");
            valid = false;
        }

        if(StringHelper.isNullOrEmpty(mViewModel.mTicket.getDescription())) {
            etDescription.setError("Required");
            valid = false;
        }
        return valid;
    }
}
