/*
 * Runs a booking form for deliveries, collections and other visit purposes, and submits it to a
 * booking repository. onCreate binds the views, fills both dates with today and wires listeners.
 * It then shows either a type-of-service field or a purpose-of-visit field, chosen from an intent
 * extra or from the stored purposes. Picking a purpose changes which rows are visible, the date
 * label and the company suggestions. When the purpose's action ends in ".pdf", Done stays disabled
 * until the terms checkbox is ticked. donePressed builds the request from whichever rows are
 * visible and shows a result dialog; onDestroy disposes the pending request.
 */
package com.galvanix.accesscontrol.modules.booking.channels.deliveries;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ResidenceManager;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.PhotoHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class DeliveriesAndCollectionsActivity extends AppCompatActivity {

    /**
     * Default texts for the result dialogs in donePressed, used when the response carries no
     * "Message" value.
     */
    @BindString(R.string.Network_Result_Error_Message)    String errorMsg;
    @BindString(R.string.Network_Result_Error_Title)      String errorTitle;
    @BindString(R.string.DeliveriesCollections_Success_Message)    String successMsg;
    @BindString(R.string.DeliveriesCollections_Success_Title)    String successTitle;

    @BindView(R.id.container)               LinearLayout        container;
    @BindView(R.id.tvTitle)                 TextView            header;
    @BindView(R.id.etTypeOfService)         EditText            typeOfService;
    @BindView(R.id.etPurposeOfVisit)        EditText            purposeOfVisit;
    @BindView(R.id.etCompanyName)           AutoCompleteTextView    companyName;
    @BindView(R.id.etResidences)            AutoCompleteTextView    etResidences;
    /**
     * The visibility of these wrapper layouts is state that other methods read: isFormValid and
     * donePressed check which rows are VISIBLE to decide what is required and what is sent.
     */
    @BindView(R.id.lTypeOfService)          LinearLayout        lTypeOfVisit;
    @BindView(R.id.lCompanyName)            LinearLayout        lCompanyName;
    @BindView(R.id.lPersonName)             LinearLayout        lPersonName;
    @BindView(R.id.tvPersonName)            TextView            tvPersonName;
    @BindView(R.id.lVisitPurposes)          LinearLayout        lPurposeOfVisit;
    @BindView(R.id.lblStartDate)            TextView            lblStartDate;
    @BindView(R.id.etPersonName)            EditText            personName;
    @BindView(R.id.etReferenceNumber)       EditText            referenceNumber;
    /**
     * For both date fields the view tag holds the selected Date and the text is only for display.
     * Pickers, validation logging and submission read the tag.
     */
    @BindView(R.id.etScheduleStartDate)     EditText            startDate;
    @BindView(R.id.etScheduleEndDate)       EditText            endDate;
    @BindView(R.id.lEndDate)                LinearLayout        lEndDate;
    @BindView(R.id.etDescription)           EditText            etDescription;
    @BindView(R.id.lTermsConditions)        LinearLayout        lTermsConditions;
    @BindView(R.id.btnDisclaimer)           Button              btnDisclaimer;
    @BindView(R.id.cbTermsConditionsAccept) CheckBox            cbTermsConditionsAccept;
    @BindView(R.id.lResidences)             LinearLayout        lResidences;
    @BindView(R.id.loading)                 View                loading;

    @BindView(R.id.btnDone)                 Button              doneButton;
    @BindView(R.id.btnBack)                 Button              cancelButton;

    /**
     * The image shown in ivPhoto is captured from its drawing cache and sent with the booking in
     * donePressed.
     */
    @BindView(R.id.lPhoto)                  LinearLayout        lServicecPhoto;
    @BindView(R.id.ivPhoto)                 ImageView           ivPhoto;
    @BindView(R.id.ivPhotoPlaceholder)      ImageView           ivPhotoPlaceholder;

    /**
     * A non-empty value opens the form with that purpose fixed and the purpose field disabled.
     */
    public static final String EXTRA_PURPOSE_OF_VISIT_CODE = "EXTRA_PURPOSE_OF_VISIT_CODE";

    /**
     * Holds the booking request subscription so that onDestroy can cancel it.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    private static final String TAG = DeliveriesAndCollectionsActivity.class.getSimpleName();

    /**
     * The options are matched by their label text, so a changed label must be changed in the
     * matching branch too. "Take Photo" starts the cropper with an oval, fixed-ratio crop, and its
     * result returns under CROP_IMAGE_ACTIVITY_REQUEST_CODE. "Choose from Gallery" uses request
     * code 3, and onActivityResult checks for that same code.
     */
    @OnClick(R.id.ivDoneImg)
    public void OnSelectImage(View view){
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Photo");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (options[which].equals("Take Photo")) {
                    CropImage.activity().setCropShape(CropImageView.CropShape.OVAL).setFixAspectRatio(true).start(DeliveriesAndCollectionsActivity.this);
                } else if (options[which].equals("Choose from Gallery")) {
                    // The gallery opens only when storage read permission is already granted.
                    // Otherwise this tap ends after the permission prompt.
                    if (requestImagePermissions(DeliveriesAndCollectionsActivity.this))
                        PhotoHelper.requestImage(DeliveriesAndCollectionsActivity.this, 3);
                } else if (options[which].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Every setup step runs inside this try. An exception goes to ExceptionHelper and leaves
        // the later steps undone.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.deliveries_collections_activity);

            // Must run before the bind* calls below, because they use the injected views.
            ButterKnife.bind(this);

            bindFields();
            // Gives both date tags a Date before any picker opens, since showDatePicker passes the
            // tag to Calendar.setTime.
            bindDefaults();
            bindListeners();

            // With no input type no keyboard appears, so the dates change only through the picker
            // click listeners.
            startDate.setInputType(InputType.TYPE_NULL);
            endDate.setInputType(InputType.TYPE_NULL);

            // getStringExtra returns null when the extra is absent, so visitPurposeCode can be
            // null here.
            String visitPurposeCode = "";
            //When a purpose of visit code is passed in, we want to show the purposeOfVisit field
            if (getIntent() != null)
                visitPurposeCode = getIntent().getStringExtra(EXTRA_PURPOSE_OF_VISIT_CODE);

            // With a code, the purpose field replaces type-of-service. If the lookup finds
            // nothing, the field stays empty and enabled, and the user can still pick from the
            // dialog.
            if (!StringHelper.isNullOrEmpty(visitPurposeCode)) {
                lTypeOfVisit.setVisibility(View.GONE);
                lPurposeOfVisit.setVisibility(View.VISIBLE);

                //Then lookup the value of the passed in visitPurpose code...
                LookupItemContract visitPurpose = LookupItemRepository.LookUpPurposeOfVisitByCode(visitPurposeCode);
                if (visitPurpose != null) {
                    String _visitPurposeName = visitPurpose.realmGet$Name();

                    header.setText(_visitPurposeName);
                    purposeOfVisit.setText(_visitPurposeName);
                    purposeOfVisit.setEnabled(false);

                    // Applies the row layout for this code directly. The terms gating lives only
                    // in the dialog callback of selectPurposeOfVisit(), so it is not run on this
                    // path.
                    selectPurposeOfVisit(visitPurposeCode);

                }
            } else {
                // Without a code, the purpose field replaces type-of-service only when at least
                // one purpose is stored. An empty array keeps type-of-service as the field in use.
                String[] purposeOfVisits = LookupItemRepository.LookUpPurposeOfVisit();
                if (purposeOfVisits.length != 0) {
                    lTypeOfVisit.setVisibility(View.GONE);
                    lPurposeOfVisit.setVisibility(View.VISIBLE);
                }
            }

            //Bind residences
            if (lResidences != null && ResidenceManager.hasLinkedResidences()) {
                lResidences.setVisibility(View.VISIBLE);
                etResidences.setInputType(InputType.TYPE_NULL);
                etResidences.setAdapter(ResidenceManager.getAdapter(this));

                //Capture the selected residence
                etResidences.setOnItemClickListener((parent, view, position, id) ->{
                    // The picked row is a CustomerContract, and its customer ID is written to
                    // AppData.
                    CustomerContract customerContract = (CustomerContract) parent.getAdapter().getItem(position);

                    String[] residenceIds = new String[1];

                    residenceIds[0] = customerContract.realmGet$CustomerID();
                    AppData.getInstance().setCustomerIDOnly(residenceIds[0]);
                });

                //Default the residence that is active or the primary residence
                if (ResidenceManager.getActiveResidence() != null) {
                    etResidences.setText(ResidenceManager.getActiveResidence().toString(), false);
                } else {
                    etResidences.setText(ResidenceManager.getPrimaryResidence().toString(), false);
                }
            } else
                lResidences.setVisibility(View.GONE);

        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Loads every "Companies" lookup name as suggestions for companyName. If none are found, no
     * adapter is set. filterCompanies may later replace this adapter with a filtered list. Focus
     * goes to the container so that no edit field starts focused.
     */
    void bindFields() {
        header.setText(getString(R.string.DeliveriesCollections_Title));

        container.requestFocus();

        try {

            String[] response = RealmHelper.findLookupItemNamesByGroupName("Companies");

            if (response.length > 0) {
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, response);
                companyName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                companyName.setAdapter(adapter);
            }
        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Only the purpose and type dialogs, the date pickers and the two buttons react to taps. Their
     * callbacks are where field values and row visibility change.
     */
    void bindListeners() {

        typeOfService.setOnClickListener(view -> selectTypeOfService());

        startDate.setOnClickListener(view -> selectStartDate());

        endDate.setOnClickListener(view -> selectEndDate());

        doneButton.setOnClickListener(v -> donePressed());

        cancelButton.setOnClickListener(v -> cancelPressed());

        purposeOfVisit.setOnClickListener(view -> selectPurposeOfVisit());
    }

    /**
     * Returns true when the activity is null or finishing, or when READ_EXTERNAL_STORAGE is
     * granted. Otherwise it prompts for the permission with request code 100 and returns false.
     */
    private boolean requestImagePermissions(Activity activity) {

        if (activity == null || activity.isFinishing()) return true;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, 100);
            return false;
        } else {
            return true;
        }
    }

    /**
     * showDatePicker ignores any call within 2000 ms of the last picker it opened; a zero
     * timestamp means none has opened yet. Example: a picker opened at t=10000 ms blocks a second
     * tap at t=11500 but not one at t=12100.
     */
    private static final long DEBOUNCE = 2000;
    private long mTimestamp = 0;
    /**
     * Both dates start at the same current moment, so end is never before start at launch.
     */
    void bindDefaults() {
        Date now = new Date();

        setStartDate(now);
        setEndDate(now);
    }

    /**
     * Offers three fixed labels. The chosen text goes into typeOfService, and focus moves to the
     * company field.
     */
    void selectTypeOfService() {
        try {

            final String[] typesOfService = new String[]{ "Delivery", "Collection", "Service"};
            ArrayList<DialogHelper.ListDialogItem> typesOfServiceDialogItems = new ArrayList<>();
            for (String service : typesOfService)
                typesOfServiceDialogItems.add(new StringListDialogItem(service));

            DialogHelper.showListDialog(getString(R.string.DeliveriesCollections_TypeOfService), typesOfServiceDialogItems, android.R.layout.simple_list_item_1, this, (dialog, position, item) -> {
                typeOfService.setText(item);
                companyName.requestFocus();
            });

        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Codes are compared ignoring case, and a null or empty code changes nothing. GoodsRemoval and
     * ShowHouse clear and hide the company row and show the person row. The branch for any other
     * code restores the default rows. Taxi changes only the date label, the end row and the
     * company list, so the company, person and photo rows stay as the last selection left them.
     */
    void selectPurposeOfVisit(String purposeCode) {

        if(!StringHelper.isNullOrEmpty(purposeCode)) {

            if("GoodsRemoval".equalsIgnoreCase(purposeCode)){

                companyName.setText("");
                lblStartDate.setText("Date");
                lCompanyName.setVisibility(View.GONE);
                lPersonName.setVisibility(View.VISIBLE);
                lServicecPhoto.setVisibility(View.VISIBLE);
                // A hidden end row still passes validation, because bindDefaults or the start
                // picker has already filled its text and tag.
                lEndDate.setVisibility(View.GONE);
            }

            else if("Taxi".equalsIgnoreCase(purposeCode)){

                lblStartDate.setText("Date");
                lEndDate.setVisibility(View.GONE);
                filterCompanies(purposeCode);
            }
            else if("ShowHouse".equalsIgnoreCase(purposeCode)){

                companyName.setText("");
                lCompanyName.setVisibility(View.GONE);
                lPersonName.setVisibility(View.VISIBLE);
                tvPersonName.setText("Name of Client");
                lblStartDate.setText("Date");
                // The string concatenation turns the AppData company value into text for the
                // reference field.
                referenceNumber.setText("" + AppData.getInstance().getCompany());
                lEndDate.setVisibility(View.GONE);
            }
            else{

                lblStartDate.setText(getResources().getString(R.string.StartDate));
                personName.setText("");
                lPersonName.setVisibility(View.GONE);
                lCompanyName.setVisibility(View.VISIBLE);
                lServicecPhoto.setVisibility(View.GONE);
                lEndDate.setVisibility(View.VISIBLE);

                // Narrows the company suggestions to those matching this purpose code.
                filterCompanies(purposeCode);
            }
        }
    }

    /**
     * Lists stored purpose names. The callback receives the chosen name, finds its lookup row and
     * from it sets the terms gating and the row layout.
     */
    void selectPurposeOfVisit() {
        try {

            String visitPurposes[] = LookupItemRepository.LookUpPurposeOfVisit();

            ArrayList<DialogHelper.ListDialogItem> visitPurposeDialogItems = new ArrayList<>();
            for (String purpose : visitPurposes)
                visitPurposeDialogItems.add(new StringListDialogItem(purpose));

            DialogHelper.showListDialog(getString(R.string.Visitor_Purpose), visitPurposeDialogItems, android.R.layout.simple_list_item_1, this, (dialog, position, item) -> {

                purposeOfVisit.setText(item);
                companyName.requestFocus();

                // The Realm instance is opened per selection and closed at the end of this
                // callback. Its action is copied to a string for the disclaimer click listener,
                // which runs after that close.
                final Realm realm = Realm.getDefaultInstance();

                // Matches on the display name, taking the first row with exactly that Name.
                final LookupItemContract visitPurpose = realm.where(LookupItemContract.class).equalTo("Name", item).findFirst();

                // The terms row and the disabled Done button apply only when the action is a
                // non-empty string ending in ".pdf".
                if (visitPurpose != null && !StringHelper.isNullOrEmpty(visitPurpose.realmGet$Action()) && visitPurpose.realmGet$Action().endsWith(".pdf")) {

                    lTermsConditions.setVisibility(View.VISIBLE);
                    doneButton.setEnabled(false);
                    doneButton.setBackgroundTintList(getResources().getColorStateList(R.color.disabled_btn));

                    // Values are read out of the Realm object now, because the click listener runs
                    // after realm.close.
                    btnDisclaimer.setText(visitPurpose.realmGet$Name() + " Ts & Cs");
                    final String purposeAction = visitPurpose.realmGet$Action();

                    // The filename is the part after the last "=" if the action has one, otherwise
                    // after the last "/". Example: "a/b/Terms%20A.pdf" splits on "/" to
                    // "Terms%20A.pdf", which decodes to "Terms A.pdf". "get?file=Terms+A.pdf"
                    // gives "Terms+A.pdf", which ends as "Terms A.pdf".
                    btnDisclaimer.setOnClickListener(view -> {
                        String[] url;
                        String filename;
                        if (purposeAction.contains("="))
                            url = purposeAction.split("=");
                        else
                            url = purposeAction.split("/");


                        filename = url[url.length - 1];

                        try {
                            filename = URLDecoder.decode(filename, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // If decoding fails, the raw segment is kept as the filename.
                            Log.e(TAG, "Could not decode file URL.", e);
                        }
                        filename = filename.replace("+", " ");
                        // let's check if storage permission is there
                        if (PermissionHelper.isPermissionGrantedAndRequest(this, this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                            DownloadHelper.downloadFileFromURL(this, purposeAction, filename);
                    });

                    // Ticking the box restores the gradient and clears the tint; unticking
                    // re-applies the disabled tint. A new listener replaces the old one on each
                    // PDF selection.
                    cbTermsConditionsAccept.setOnCheckedChangeListener((compoundButton, b) -> {
                        if (b) {
                            doneButton.setEnabled(true);
                            doneButton.setBackground(getResources().getDrawable(R.drawable.button_primary_gradient));
                            doneButton.setBackgroundTintList(null);

                        } else {
                            doneButton.setEnabled(false);
                            doneButton.setBackgroundTintList(getResources().getColorStateList(R.color.disabled_btn));
                        }
                    });
                } else {
                    // A purpose without a PDF undoes any gating left by an earlier PDF purpose.
                    lTermsConditions.setVisibility(View.GONE);
                    doneButton.setEnabled(true);
                    doneButton.setBackground(getResources().getDrawable(R.drawable.button_primary_gradient));
                    doneButton.setBackgroundTintList(null);
                }

                // The row layout is applied by code after the gating, using the lookup row's Code
                // rather than the displayed name.
                if(visitPurpose != null)
                    selectPurposeOfVisit(visitPurpose.realmGet$Code());

                // Closed last. Everything used after the callback was copied into final strings
                // above.
                realm.close();

            });

        } catch (Exception e) {
            ExceptionHelper.handleException(this, e);
        }
    }


    /**
     * Replaces the suggestions only when the filtered lookup is non-empty. An empty result keeps
     * whatever adapter was set before.
     */
    public void filterCompanies(String purposeCode){

        String[] response = RealmHelper.findLookupItemNamesByGroupName("Companies", purposeCode);

        Log.d(TAG, purposeCode + " Companies: " +  response.length);

        if (response.length > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, response);
            companyName.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            companyName.setAdapter(adapter);
        }


    }

    /**
     * The start date may be at most 30 days after today. If the end date is now before the new
     * start, it moves up to the start. Example: end 5 May and new start 9 May gives end 9 May.
     */
    void selectStartDate() {
        showDatePicker((Date) startDate.getTag(), 30, (view, year, month, day) -> {
            // The picker's month is zero-based, matching GregorianCalendar. The time is local
            // midnight.
            GregorianCalendar calendar = new GregorianCalendar(year, month, day);
            Date selected = calendar.getTime();
            setStartDate(selected);

            if (endDate.getTag() != null && ((Date) endDate.getTag()).before(selected))
                setEndDate(selected);
        });
    }

    /**
     * The text uses the default locale's date format, and the tag keeps the Date itself for later
     * reads.
     */
    void setStartDate(Date date) {
        Log.d(TAG, "Start Date: " + DateHelper.getDateOnlyFormatted(date));
        startDate.setText(DateFormat.getDateInstance().format(date));
        startDate.setTag(date);
    }

    /**
     * Passing -1 turns off the upper limit. If the start is after the new end, the start moves
     * back to the end.
     */
    void selectEndDate() {
        showDatePicker((Date) endDate.getTag(), -1, (view, year, month, day) -> {
            GregorianCalendar calendar = new GregorianCalendar(year, month, day);
            Date selected = calendar.getTime();
            setEndDate(selected);

            if (startDate.getTag() != null && ((Date) startDate.getTag()).after(selected))
                setStartDate(selected);
        });
    }

    void setEndDate(Date date) {
        endDate.setText(DateFormat.getDateInstance().format(date));
        endDate.setTag(date);
    }

    /**
     * Opens a picker on defaultDate. The chosen date is rejected if it is before today, or, when
     * daysAfterDefault is zero or more, if it is later than today plus that many days. A rejection
     * shows an alert whose OK reopens the picker with the same arguments. A date that passes goes
     * to dateSetListener.
     */
    void showDatePicker(Date defaultDate, int daysAfterDefault, DatePickerDialog.OnDateSetListener dateSetListener) {

        if (mTimestamp != 0 && System.currentTimeMillis() - mTimestamp < DEBOUNCE) {
            Log.d(TAG, "Debounced");
            return;
        }

        mTimestamp = System.currentTimeMillis();

        final Calendar c = Calendar.getInstance();
        // defaultDate comes from a field's tag, which bindDefaults filled at startup.
        c.setTime(defaultDate);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, monthOfYear, dayOfMonth) -> {

            Calendar today = Calendar.getInstance();
            Calendar currentDate = Calendar.getInstance();
            currentDate.setTime(today.getTime());
            currentDate.set(Calendar.YEAR, year1);
            currentDate.set(Calendar.MONTH, monthOfYear);
            currentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // A picked date is rejected when it sorts before today. currentDate and today share
            // the same time of day, so picking today passes.
            if(currentDate.compareTo(today) < 0){

                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.future_date_message))
                        .setPositiveButton(getString(R.string.ok), (dialog, which) -> showDatePicker(defaultDate, daysAfterDefault, dateSetListener)).show();
                return;
            }

            String noSame = getResources().getString(R.string.specify_date_message);

            // A negative value skips this check, which is how the end picker has no limit.
            if (daysAfterDefault >= 0) {
                Calendar maxDate = Calendar.getInstance();
                maxDate.setTime(today.getTime());
                // Example: with today 1 March and daysAfterDefault 30, maxDate is 31 March
                // at the current time of day, so 31 March can still pass and 1 April is
                // rejected.
                maxDate.add(Calendar.DAY_OF_MONTH, daysAfterDefault);

                if (currentDate.compareTo(maxDate) > 0) {

                    // The count is inserted between the two message resources with %s. Example: 30
                    // gives "<first> 30 <second>".
                    new AlertDialog.Builder(this)
                            .setMessage(String.format(Locale.ENGLISH,getResources().getString(R.string.specify_date_message) + " %s " + getResources().getString(R.string.specify_date_message_days),daysAfterDefault))
                            .setPositiveButton(getString(R.string.ok), (dialog, which) -> showDatePicker(defaultDate, daysAfterDefault, dateSetListener)).show();

                    return;
                }
            }

            // The listener gets the picker's raw values, with a zero-based month.
            dateSetListener.onDateSet(view, year1, monthOfYear, dayOfMonth);

        }, year, month, day);

        datePickerDialog.show();
    }

    /**
     * Checks only one of the type and purpose fields: purpose is checked when type-of-service is
     * hidden. Company and person are each required only while their row is visible. The dates need
     * only non-empty text, which the defaults already give.
     */
    private boolean isFormValid() {
        Log.d(TAG, "Validating");

        boolean typeValid = true;
        if (lTypeOfVisit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(typeOfService.getText().toString())) {
            Log.d(TAG, "typeOfVisit");
            typeValid = false;
        } else if (lPurposeOfVisit.getVisibility() == View.VISIBLE && TextUtils.isEmpty(purposeOfVisit.getText().toString())) {
            Log.d(TAG, "PurposeOfVisit");
            typeValid = false;
        }

        Log.d(TAG, "TypeValid: " + typeValid);

        boolean companyValid = true;

        if(
            (lCompanyName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(companyName.getText().toString())) ||
            (lPersonName.getVisibility() == View.VISIBLE && TextUtils.isEmpty(personName.getText().toString()))
        )
            companyValid = false;

        Log.d(TAG, "CompanyValid: " + companyValid);
        return
                typeValid &&
                companyValid &&
                !TextUtils.isEmpty(startDate.getText().toString()) &&
                !TextUtils.isEmpty(endDate.getText().toString());
    }

    /**
     * Stops with a toast if validation fails. Otherwise it sends the booking and reports the
     * outcome in a dialog.
     */
    private void donePressed()
    {
        if (!isFormValid()) {
            Toast.makeText(this, getResources().getString(R.string.details_toast_message), Toast.LENGTH_SHORT).show();
            return;
        }

        String details = "";
        String videoReason = "";
        // When the typed name matches a stored purpose, its code is sent as both details and
        // videoReason; otherwise the raw text is sent. With type-of-service, videoReason stays "".
        if (lPurposeOfVisit.getVisibility() == View.VISIBLE)
        {
            //Then lookup the code of the entered purpose of visit...
            LookupItemContract purposeOfVisitContract = LookupItemRepository.LookUpPurposeOfVisit(purposeOfVisit.getText().toString());
            if (purposeOfVisitContract != null) {
                videoReason = purposeOfVisitContract.realmGet$Code();
                details = purposeOfVisitContract.realmGet$Code();
            } else {
                details = purposeOfVisit.getText().toString();
                videoReason = purposeOfVisit.getText().toString();
            }

        } else {
            details = typeOfService.getText().toString();
        }

        // Example: "Delivery" with the description "boxes" gives "Delivery boxes". An empty
        // description leaves a trailing space.
        details = details + " " + etDescription.getText().toString();

        String company;
        // The person name takes the company slot whenever the company row is hidden.
        if(lCompanyName.getVisibility() == View.VISIBLE)
            company = companyName.getText().toString();
        else
            company = personName.getText().toString();

        // Encodes whatever ivPhoto currently draws, resized to 400 by 400, whether or not a photo
        // was chosen.
        ivPhoto.setDrawingCacheEnabled(true);
        Bitmap rotatedBitmap = PhotoHelper.resize(ivPhoto.getDrawingCache(), 400, 400);
        String threat = PhotoHelper.bitmapToBase64(rotatedBitmap);

        Log.d(TAG, "Start Date: " + DateHelper.getDateOnlyFormatted((Date) startDate.getTag()) + " End Date: " + DateHelper.getDateOnlyFormatted((Date) endDate.getTag()));

        // The dates are read from the tags and the customer ID from the active residence. The
        // spinner shows on subscribe and hides in doFinally for both outcomes. Adding the request
        // to mDisposable lets onDestroy cancel it.
        mDisposable.add(DeliveriesCollectionsRepository.BookDeliveryOrCollection(AppData.getInstance().getMemberNumber(), details, videoReason, company, referenceNumber.getText().toString(), (Date) startDate.getTag(), (Date) endDate.getTag(), threat, ResidenceManager.getActiveResidence().realmGet$CustomerID())
                .doOnSubscribe(disposable -> loading.setVisibility(View.VISIBLE)) // Show loading spinner here...
                .doFinally(() -> loading.setVisibility(View.GONE))
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult httpResponse) {
                        try {

                            if (httpResponse != null && httpResponse.Error == null) { // There's no HTTP exception
                                // A missing JSON body or a missing ReturnCode gives -1, which
                                // takes the error branch.
                                int httpReturnCode = httpResponse.JSONObjectResult == null ? -1 : httpResponse.JSONObjectResult.optInt("ReturnCode", -1); // Check for return code...

                                if (httpReturnCode == HttpURLConnection.HTTP_OK) {
                                    String _successMsg = successMsg;
                                    if (httpResponse.JSONObjectResult != null)
                                        _successMsg = httpResponse.JSONObjectResult.optString("Message", successMsg);

                                    // A final copy, so that the share lambda can capture the
                                    // message.
                                    String message = _successMsg;
                                    new AlertDialog.Builder(DeliveriesAndCollectionsActivity.this)
                                            .setTitle(successTitle)
                                            .setMessage(_successMsg)
                                            .setCancelable(false)
                                            .setPositiveButton("OK", (dialog, which) -> finishWithSuccess())
                                            .setNeutralButton(getString(R.string.share), (dialog, which) -> {
                                                // Opens a text share chooser with the success
                                                // message, then finishes with RESULT_OK.
                                                Intent sendIntent = new Intent();
                                                sendIntent.setAction(Intent.ACTION_SEND);
                                                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                                                sendIntent.setType("text/plain");
                                                sendIntent = Intent.createChooser(sendIntent, getString(R.string.share));
                                                startActivity(sendIntent);
                                                finishWithSuccess();
                                            })
                                            .show();
                                } else {
                                    String _errorMsg = errorMsg;
                                    // The server's "Message" is shown when present, otherwise the
                                    // default error text.
                                    String message = httpResponse.JSONObjectResult != null ? httpResponse.JSONObjectResult.optString("Message", errorMsg) : _errorMsg;
                                    DialogHelper.showAlertDialog(DeliveriesAndCollectionsActivity.this, errorTitle, message);
                                }
                            } else if (httpResponse == null) {
                                // A null response gets a generic request-error dialog, and a
                                // non-null Error goes to ExceptionHelper.
                                DialogHelper.showAlertDialog(DeliveriesAndCollectionsActivity.this, errorTitle, getResources().getString(R.string.service_request_error_message));

                            } else if (httpResponse.Error != null) {
                                ExceptionHelper.handleException(DeliveriesAndCollectionsActivity.this, httpResponse.Error);
                            }
                        } catch (Exception e) {
                            ExceptionHelper.handleException(DeliveriesAndCollectionsActivity.this, e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed Single, such as a thrown request error, goes to the same
                        // handler as in-response errors.
                        ExceptionHelper.handleException(DeliveriesAndCollectionsActivity.this, e);
                    }
                }));
    }

    private void cancelPressed()
    {
        finishWithCancel();
    }

    /**
     * RESULT_OK is reached only from the success dialog's buttons.
     */
    private void finishWithSuccess()
    {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Sets RESULT_CANCELED for the back button.
     */
    private void finishWithCancel()
    {
        setResult(RESULT_CANCELED);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Code 3 is the gallery request from OnSelectImage. The path is only resolved for logging,
        // and the preview is loaded from the Uri.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK) {

            Log.d(TAG, "Photo Picked: " + data.getData());

            final Uri selectedImageUri = data.getData();
            String imgPath = PhotoHelper.getImagePath(DeliveriesAndCollectionsActivity.this, selectedImageUri);

            Log.d(TAG, "Image Path: " + imgPath);

            //Setting the preview image to the gallery images
            ivPhotoPlaceholder.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            Glide.with(this).load(selectedImageUri).into(ivPhoto);

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropper result arrives here from the "Take Photo" choice. On success, the
            // placeholder is swapped for the cropped image.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK && result != null && result.getUri() != null) {
                final Uri resultUri = result.getUri();
                String imgPath = resultUri.getPath();

                //Setting the preview image to the captured Image
                ivPhotoPlaceholder.setVisibility(View.GONE);
                ivPhoto.setVisibility(View.VISIBLE);
                Glide.with(this).load(resultUri).into(ivPhoto);

            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // On a crop error, the error is logged and recorded in Crashlytics.
                Exception error = result.getError();
                Log.e(TAG, error.toString());
                Crashlytics.getInstance().recordException(error);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels any booking still in flight, so that its callbacks do not act on a destroyed
        // screen. The field is set to null after disposal.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }


    private void referenceNumberTextChanged() {

    }


    /**
     * Adapts a plain string to DialogHelper's list item, using the same text as title and as the
     * value passed to the selection callbacks.
     */
    class StringListDialogItem implements DialogHelper.ListDialogItem {
        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getItem() {
            return item;
        }

        String title;
        String item;

        StringListDialogItem(String  listItem) {
            title = listItem;
            item = listItem;
        }

    }
}
