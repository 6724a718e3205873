/*
 * Collects a prospective visitor's details on a form, validates them, and posts them to a booking
 * service that registers the visitor. The name and phone number can be filled in from a picked
 * contact, and a photo can be picked from the gallery; the photo's file path is kept in imagePath
 * and later sent as Base64 JPEG in the request body. Typing in the mobile field or changing the
 * country re-runs ensurePhoneNumber, which keeps isValidNumber current. donePressed marks fields
 * with errors and, only when isFormValid holds, builds the full number and calls
 * addProspectiveVisitor. The server's reply decides whether a success dialog finishes the activity
 * with RESULT_OK or an error dialog keeps the form open.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.hbb20.CountryCodePicker;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.lib.BookingHelper;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.squareup.picasso.Picasso;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * ButterKnife injects the views and strings in onCreate, so no annotated field below may be used
 * before that bind call.
 */
public class ProspectiveVisitorActivity extends AppCompatActivity {
    @BindView(R.id.nameOfVisitor)
    EditText nameOfVisitor;

    @BindView(R.id.mobileNumber)
    EditText mobileNumber;

    @BindView(R.id.gender)
    MaterialSpinner gender;

    @BindView(R.id.ccp)
    CountryCodePicker countryCodePicker;

    @BindView(R.id.personIdentifier)
    EditText personIdentifier;

    @BindView(R.id.personIdentifierType)
    MaterialSpinner personIdentifierType;

    @BindView(R.id.companyName)
    EditText companyName;

    @BindView(R.id.done)
    Button doneButton;

    @BindView(R.id.cancel)
    Button cancelButton;

    @BindView(R.id.btn_load_from_address_book)
    Button loadFromAddresBookButton;

    @BindView(R.id.btn_gallery)
    Button galleryButton;

    /**
     * The form counts as complete only once this view holds a drawable, and in this class that
     * happens only when Picasso loads a picked gallery photo into it.
     */
    @BindView(R.id.img_visitor)
    ImageView visitorImage;

    @BindString(R.string.ProspectiveVisitor_Success_Title)
    String successTitle;

    @BindString(R.string.ProspectiveVisitor_Success_Message)
    String successMsg;

    @BindString(R.string.Network_Result_Error_Title)
    String errorTitle;

    @BindString(R.string.Network_Result_Error_Message)
    String errorMsg;

    /**
     * Kept from the bind call so that onDestroy can release the injected view references.
     */
    private Unbinder unbinder;
    /**
     * Request code sent with the storage permission prompt raised from selectPicture.
     */
    private static final int REQUEST_CODE_READ_EXTERNAL_STORAGE = 100;
    private static final String TAG = ProspectiveVisitorActivity.class.getSimpleName();

    @BindView(R.id.loading)
    View loading;

    /**
     * Alias for the activity, usable inside anonymous listener classes, where this would name the
     * listener instead.
     */
    private ProspectiveVisitorActivity self = this;

    /**
     * Request code for the gallery chooser. It must stay distinct from
     * BookingHelper.PICK_CONTACT_REQUEST so that onActivityResult can tell the two replies apart.
     */
    public static final int PICK_PHOTO_GALLERY = 3;

    /**
     * Set only in donePressed, as the selected country code followed by the typed digits with
     * their leading zeros removed.
     */
    String fullPhoneNumber = "";
    /**
     * Cached result of ensurePhoneNumber. It starts false, so a form whose number was never typed
     * or picked fails validation.
     */
    boolean isValidNumber = false;
    /**
     * File path resolved from the picked photo. An empty value means addProspectiveVisitor sends
     * no PhotoData field.
     */
    String imagePath = "";

    /**
     * Rejects an inserted chunk as a whole if any of its characters is not a digit. For example,
     * pasting "12a4" inserts nothing, because returning "" replaces the entire source range.
     * Deletions have start equal to end, so the loop is skipped and they pass.
     */
    private InputFilter numberFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // As per the rules for phone number clean the input
            for (int i = start; i < end; i++) {
                // Check if the Character is allowed or not by removing all other characters
                if (source != null && !Character.isDigit(source.charAt(i))) {
                    // If not allowed return "" empty string
                    return "";
                }
            }
            // Returning null tells the framework to keep the inserted text unchanged.
            return null;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The whole setup is wrapped so that any failure is logged to Crashlytics and passed to
        // ExceptionHelper rather than ending the activity abruptly.
        try {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.prospective_visitor_activity);

            // The bind has to follow setContentView, because the bound ids only exist once the
            // layout has been inflated.
            unbinder = ButterKnife.bind(self);
            Logger.d(TAG, "onCreate");

            if (countryCodePicker != null) {
                // Get the Default Country
                String defaultCountryCode = getResources().getString(R.string.DefaultDialCode);
                // The DialCode resource is used as a country name code, and it sets both the
                // picker's default and its current selection.
                countryCodePicker.setDefaultCountryUsingNameCode(defaultCountryCode);
                countryCodePicker.setCountryForNameCode(defaultCountryCode);
            }
            // Switching country re-runs the validity check, although ensurePhoneNumber looks only
            // at the typed digits.
            countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                @Override
                public void onCountrySelected() {
                    ensurePhoneNumber();
                }
            });
            doneButton.setOnClickListener((v) -> donePressed());
            cancelButton.setOnClickListener((v) -> cancelPressed());
            loadFromAddresBookButton.setOnClickListener((v) -> loadFromAddresBookPressed());
            galleryButton.setOnClickListener((v) -> selectPicture());

            // Filters run in array order: numberFilter drops input containing non-digits first,
            // then the length filter caps the field at 11 characters.
            InputFilter filter = new InputFilter.LengthFilter(11);
            mobileNumber.setFilters(new InputFilter[]{numberFilter, filter});
            mobileNumber.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, including the setText calls made after a contact
                    // pick, so isValidNumber always reflects the field's current text.
                    ensurePhoneNumber();
                }
            });
            // Identifiers are upper-cased as they are typed.
            personIdentifier.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
            // When focus leaves the identifier field, the keyboard is hidden and the gender
            // spinner is opened, moving the user straight to the next choice.
            personIdentifier.setOnFocusChangeListener((view, hasFocus) -> {
                if (view == null) {
                    return;
                }
                if (!hasFocus) {
                    UIHelper.hideKeyboard(self, view);
                    gender.requestFocus();
                    gender.performClick();
                }
            });

            // Marks the app as in the foreground in the shared OpenItemData state.
            OpenItemData.getInstance().setIsInBackground(false);

            //Populate Persona Identifier Types
            String[] personIdentifierTypes = RealmHelper.findLookupItemNamesByGroupName("PersonIdentifierTypes");
            ArrayAdapter adapterPersonIdentifierTypes = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item,
                    personIdentifierTypes);
            adapterPersonIdentifierTypes.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            personIdentifierType.setAdapter(adapterPersonIdentifierTypes);
            //Populate Genders
            String[] genders = RealmHelper.findLookupItemNamesByGroupName("Genders");
            ArrayAdapter adapterGenders = new ArrayAdapter(this,
                    android.R.layout.simple_spinner_item,
                    genders);
            adapterGenders.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            gender.setAdapter(adapterGenders);

        } catch (Exception ex) {
            // The log line tags which screen failed before the exception itself is recorded.
            Crashlytics.getInstance().log("[ProspectiveVisitorActivity] onCreate issue.");
            Crashlytics.getInstance().recordException(ex);
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * Validates only the local digits in the field; the country code is not part of the checked
     * string.
     */
    private void ensurePhoneNumber() {
        isValidNumber = StringHelper.validateMobileNumber(mobileNumber.getText().toString());
    }

    /**
     * Lets the picker detect the country from a full contact number, then leaves only the local
     * part in the field. Empty input, or input shorter than 2 characters, leaves everything as it
     * was. An exception from the picker is printed and ignored, so the field keeps the digits
     * already set.
     */
    private void tryPickCountryCode(final String phoneNumber) {
        if (phoneNumber != null) {
            Log.d(TAG, "Phone Number: " + phoneNumber);
            if (TextUtils.isEmpty(phoneNumber)) {
                return;
            }
            if (phoneNumber.length() < 2) {
                return;
            }
            try {
                countryCodePicker.setFullNumber(phoneNumber);
                // Non-digits such as '+', spaces and dashes are removed before the country code is
                // stripped. For example, "+27 82 123 4567" becomes "27821234567", and then
                // "821234567" when 27 is selected.
                String fphoneNumber = cleanPhoneNumber(phoneNumber.replaceAll("\\D", ""));
                mobileNumber.setText(fphoneNumber);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Returns "" for null, empty or one-character input. Otherwise it removes the selected country
     * code once, and only when the number starts with it: with code "27", "27821234567" becomes
     * "821234567", while "0821234567" is returned unchanged.
     */
    private String cleanPhoneNumber(final String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            return "";
        }
        if (phoneNumber.length() < 2) {
            return "";
        }
        String fullPhoneNumber = phoneNumber;
        if (!StringHelper.isNullOrEmpty(countryCodePicker.getSelectedCountryCode())) {
            String countryCode = countryCodePicker.getSelectedCountryCode();
            if (fullPhoneNumber.startsWith(countryCode)) {
                fullPhoneNumber = fullPhoneNumber.substring(countryCode.length());
            }
        }
        return fullPhoneNumber;
    }

    /**
     * RESULT_OK tells the calling screen that the server accepted the visitor.
     */
    private void finishWithSuccess() {
        Logger.d(TAG, "finishWithSuccess");
        setResult(RESULT_OK);
        finish();
    }

    private void finishWithCancel() {
        Logger.d(TAG, "finishWithCancel");
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Without READ_CONTACTS, an indefinite snackbar is shown, and only tapping OK requests the
     * permission. This path does not open the picker, so the user presses the button again once
     * access is granted.
     */
    private void loadFromAddresBookPressed() {
        Logger.d(TAG, "Load from Address Book pressed.");
        // Check if reading the contacts was allowed for the App
        if (ActivityCompat.checkSelfPermission(self, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) { // Request runtime Permission again
            Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.access_contacts), Snackbar.LENGTH_INDEFINITE)
                    .setAction("OK", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //Prompt the user once explanation has been shown
                            ActivityCompat.requestPermissions(self, new String[]{Manifest.permission.READ_CONTACTS}, MainActivity.REQUEST_CODE_PERMISSION_READ_CONTACTS);
                        }
                    }).show();
        } else {
            showContactPicker();
        }
    }

    /**
     * Limiting the picker to phone-type entries means the returned row carries the NUMBER column
     * read in onActivityResult.
     */
    public void showContactPicker() {
        final Intent intent = new Intent(Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, BookingHelper.PICK_CONTACT_REQUEST);
    }

    /**
     * Routes each reply by its request code; any throwable raised while handling it goes to
     * ExceptionHelper.
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(reqCode, resultCode, data);
            switch (reqCode) {
                case (BookingHelper.PICK_CONTACT_REQUEST): {
                    if (resultCode == RESULT_OK) {
                        Uri contactData = data.getData();
                        Cursor c;
                        // The query runs through the application context and is skipped when the
                        // helper reports that context as finishing or null.
                        if (!UIHelper.isFinishingOrNull(AccessControlApplication.getAppContext())) {
                            c = AccessControlApplication.getAppContext().getContentResolver().query(contactData, null, null, null, null);
                            if (c.moveToFirst()) {
                                // The name and number are stored on the shared AppData singleton,
                                // so they remain available after this screen closes.
                                AppData.getInstance().selectedPersonName = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                AppData.getInstance().setSelectedPhoneNumber(c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                // A contact without a number brings up an alert and leaves the
                                // form untouched.
                                if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                                    DialogHelper.showAlertDialog(self, getString(R.string.no_phone_numbers_valid), getString(R.string.not_valid_contact));
                                } else {
                                    nameOfVisitor.setText(AppData.getInstance().selectedPersonName);
                                    DialogHelper.showLongToast(self, "selectedPhoneNumber: " + AppData.getInstance().getSelectedPhoneNumber());
                                    // Only the digits are set first; tryPickCountryCode may then
                                    // replace them with the number minus its country code.
                                    mobileNumber.setText(AppData.getInstance().getSelectedPhoneNumber().replaceAll("\\D", ""));
                                    tryPickCountryCode(AppData.getInstance().getSelectedPhoneNumber());
                                }
                            }
                            // The cursor is closed once the row has been read, whether or not a
                            // row was found.
                            c.close();
                        }
                    }
                    break;
                }
                case (PICK_PHOTO_GALLERY): {
                    Log.d(TAG, "On Photo Picked...: " + data + " ");
                    // On success, the path is resolved for the later upload, and the image is
                    // displayed. Displaying it is what satisfies the image check in isFormValid.
                    if (resultCode == RESULT_OK) {
                        if (data != null && data.getData() != null) {
                            Log.d(TAG, "Photo Picked: " + data.getData());
                            Uri uri = data.getData();
                            Context context = getApplicationContext();
                            imagePath = getPath(context, uri);
                            Log.d(TAG, "Image Path: " + imagePath);
                            Picasso.get()
                                    .load(data.getData())
                                    .noPlaceholder()
                                    .centerCrop()
                                    .fit()
                                    .into((ImageView) findViewById(R.id.img_visitor));
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        } catch (Throwable ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * Reads the MediaStore DATA column for the URI. It returns "" when there is no cursor, no row
     * or no such column, so callers test for emptiness rather than for null.
     */
    public static String getPath(Context context, Uri uri) {
        String result = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int column_index = cursor.getColumnIndex(proj[0]);
                if (column_index >= 0) {
                    result = cursor.getString(column_index);
                }
            }
            cursor.close();
        }
        if (result == null) {
            result = "";
        }
        return result;
    }


    /**
     * First sets or clears an error on each field. If the form is invalid, it then alerts the
     * first failing check, in this order: name, ID type, identifier, number, gender, image. Any
     * other gap, such as an empty company name, gets the generic complete-details message.
     */
    private void donePressed() {
        try {
            OpenItemData.getInstance().setIsInBackground(false);
            Logger.d(TAG, "Done pressed.");
            // Validation
            if (TextUtils.isEmpty(nameOfVisitor.getText())) {
                nameOfVisitor.setError(getResources().getString(R.string.speciy_valid) + getResources().getString(R.string.ProspectiveVisitor_Name));
            } else {
                nameOfVisitor.setError(null);
            }

            if (personIdentifierType.getSelectedItem() == null) {
                personIdentifierType.setError(getResources().getString(R.string.speciy_valid) + getResources().getString(R.string.Visitor_ID_Type));
            } else {
                personIdentifierType.setError(null);
            }

            // The identifier is validated against the code of the selected type; with no type
            // selected, the code stays "".
            String personIdentifierTypeCode = "";
            if (personIdentifierType.getSelectedItem() != null) {
                personIdentifierTypeCode = RealmHelper.findLookupItemCodeByGroupNameAndName("PersonIdentifierTypes", personIdentifierType.getSelectedItem().toString());
            }

            if (StringHelper.isValidPersonIdentifier(personIdentifier.getText().toString(), personIdentifierTypeCode)) {
                personIdentifier.setError(null);
            } else {
                personIdentifier.setError(getResources().getString(R.string.speciy_valid) + StringHelper.safelyGetHint(personIdentifier, getResources().getString(R.string.ProspectiveVisitor_PersonIdentifier)));
            }

            if (gender.getSelectedItem() == null) {
                gender.setError(getResources().getString(R.string.speciy_valid) + getResources().getString(R.string.Visitor_Gender));
            } else {
                gender.setError(null);
            }

            // The setError calls above guarantee that getError is non-null in the branches that
            // read it.
            if (!isFormValid()) {
                if (TextUtils.isEmpty(nameOfVisitor.getText())) {
                    DialogHelper.showAlertDialog(self, getResources().getString(R.string.validation_string), nameOfVisitor.getError().toString());
                } else if (personIdentifierType.getSelectedItem() == null) {
                    DialogHelper.showAlertDialog(self, getResources().getString(R.string.validation_string), personIdentifierType.getError().toString());
                } else if (!StringHelper.isValidPersonIdentifier(personIdentifier.getText().toString(), RealmHelper.findLookupItemCodeByGroupNameAndName("PersonIdentifierTypes", personIdentifierType.getSelectedItem().toString()))) {
                    DialogHelper.showAlertDialog(self, getResources().getString(R.string.validation_string), personIdentifier.getError().toString());
                } else if (!isValidNumber) {
                    DialogHelper.showAlertDialog(self, getResources().getString(R.string.validation_string), getResources().getString(R.string.speciy_valid) + StringHelper.safelyGetHint(mobileNumber, getResources().getString(R.string.ProspectiveVisitor_MobileNumber)));
                } else if (gender.getSelectedItem() == null) {
                    DialogHelper.showAlertDialog(self, getResources().getString(R.string.validation_string), gender.getError().toString());
                } else if (visitorImage.getDrawable() == null) {
                    DialogHelper.showAlertDialog(self, getResources().getString(R.string.validation_string), getResources().getString(R.string.select_image));
                } else {
                    DialogHelper.showAlertDialog(self, getResources().getString(R.string.validation_string), getResources().getString(R.string.complete_visitor_details));
                }
            } else {
                // For example, with country code "27" and typed "0821234567", trimming the leading
                // '0' gives the full number "27821234567".
                fullPhoneNumber = countryCodePicker.getSelectedCountryCode() + StringHelper.trimStartChar(mobileNumber.getText().toString(), '0');
                addProspectiveVisitor(nameOfVisitor.getText().toString(), fullPhoneNumber, personIdentifierType.getSelectedItem().toString(), personIdentifier.getText().toString(), gender.getSelectedItem().toString(), companyName.getText().toString());
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log("[ProspectiveVisitor] Error Processing the Prospective Visitor.");
            ExceptionHelper.handleException(self, ex);
        }
    }

    private void cancelPressed() {
        try {
            Logger.d(TAG, "Cancel pressed.");
            // Any failure while finishing is handed to ExceptionHelper.
            finishWithCancel();
        } catch (Exception ex) {
            ExceptionHelper.handleException(self, ex);
        }
    }

    /**
     * When the storage permission is missing, it is requested and the method returns, so the user
     * taps again after granting it. The chooser wraps the gallery intent.
     */
    private void selectPicture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CODE_READ_EXTERNAL_STORAGE);
            return;
        }
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), PICK_PHOTO_GALLERY);
    }

    /**
     * Decodes the file, scales it so that its longer side becomes 800 pixels, compresses it to
     * JPEG at quality 100 and encodes it with Base64.DEFAULT, which inserts line breaks. If the
     * file cannot be decoded, it returns null.
     */
    private String convertToBase64(String imagePath) {
        Bitmap bm = BitmapFactory.decodeFile(imagePath);
        Log.d(TAG, "BitMap Factory: " + bm);
        if (bm != null) {
            Bitmap resized = scaleDown(bm, 800, true);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            resized.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] byteArrayImage = baos.toByteArray();
            String encodedImage = Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
            return encodedImage;
        }
        return null;
    }

    /**
     * The ratio comes from the tighter side, so the aspect ratio is kept. For example, 4000×3000
     * gives min(0.2, 0.2667) = 0.2, so the result is 800×600. Smaller images are enlarged: 400×300
     * gives a ratio of 2, also 800×600.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The unbinder is null if onCreate failed before the bind, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Every listed condition must hold. Company name and a non-empty mobile field are required
     * here, although donePressed marks no field error for them.
     */
    private boolean isFormValid() {
        return !TextUtils.isEmpty(nameOfVisitor.getText().toString()) &&
                !TextUtils.isEmpty(mobileNumber.getText().toString()) &&
                personIdentifierType.getSelectedItem() != null &&
                StringHelper.isValidPersonIdentifier(personIdentifier.getText().toString(), RealmHelper.findLookupItemCodeByGroupNameAndName("PersonIdentifierTypes", personIdentifierType.getSelectedItem().toString())) &&
                !TextUtils.isEmpty(companyName.getText().toString()) && isValidNumber &&
                gender.getSelectedItem() != null &&
                visitorImage.getDrawable() != null;
    }


    /**
     * Converts the gender and ID type names to lookup codes and sends every field as a URL query
     * parameter. The photo goes in the form body, and the loading view stays up until the callback
     * runs.
     */
    private void addProspectiveVisitor(String name, String mobileNumber, String personIdentifierTypeName, String personIdentifier, String genderName, String companyName) {
        Logger.d(TAG, "addProspectiveVisitor: name=" + name + "; mobileNumber=" + mobileNumber + "; personIdentifier=" + personIdentifier + "; companyName=" + companyName);
        String genderCode = RealmHelper.findLookupItemCodeByGroupNameAndName("Genders", genderName);
        String personIdentifierTypeCode = RealmHelper.findLookupItemCodeByGroupNameAndName("PersonIdentifierTypes", personIdentifierTypeName);
        showLoading();
        // The MessageFormat placeholders {0} to {8} match the argument order below. Only {0} (the
        // base URL) and {7} (the member number) are inserted without URL encoding.
        String serviceAPIMethod = "{0}Contacts/AddProspectiveVisitor?VisitorName={1}&VisitorNumber={2}&PersonIdentifier={3}&PersonIdentifierType={4}&Gender={5}&Company={6}&ContactNumber={7}&PhotoGuid={8}";
        // Each call gets a fresh random UUID as the PhotoGuid.
        String pUrlFormatted = MessageFormat.format(serviceAPIMethod,
                AppData.getInstance().getBaseUrl(), StringHelper.UTF8URLEncode(name), StringHelper.UTF8URLEncode(mobileNumber), StringHelper.UTF8URLEncode(personIdentifier), StringHelper.UTF8URLEncode(personIdentifierTypeCode), StringHelper.UTF8URLEncode(genderCode), StringHelper.UTF8URLEncode(companyName), AppData.getInstance().getMemberNumber(), StringHelper.UTF8URLEncode(UUID.randomUUID().toString()));
        // Shared default parameters are appended after formatting, so they are not part of the
        // template.
        pUrlFormatted = APIHelper.appendDefaultParameters(pUrlFormatted);
        Map<String, String> bodyData = new HashMap<>();
        if (!StringHelper.isNullOrEmpty(imagePath)) {
            bodyData.put("PhotoData", convertToBase64(imagePath));
        }
        // hideLoading runs first, so the loading view is removed whatever the outcome.
        HttpClientHelper.volleyPOSTFormData(pUrlFormatted, bodyData, (HttpResponseResult result) -> {
            try {
                hideLoading();
                // A null result gets a fixed save-error dialog; a result carrying an Error is
                // handed to ExceptionHelper.
                if (result == null || result.Error != null) {
                    if (result == null) {
                        DialogHelper.showAlertDialog(self, errorTitle, getResources().getString(R.string.error_save_prospective_visitor));
                    } else {
                        if (result.Error != null) {
                            ExceptionHelper.handleException(self, result.Error);
                        }
                    }
                } else {
                    // Get Return Code
                    int returnCode = (result.JSONObjectResult != null ? result.JSONObjectResult.optInt("ReturnCode", -1) : -1);
                    if (returnCode == 200) {
                        String resultMessage = successMsg;
                        if (result.JSONObjectResult != null) {
                            // A server-supplied Message replaces the default success text.
                            resultMessage = result.JSONObjectResult.optString("Message", successMsg);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(self);
                        builder.setTitle(successTitle);
                        builder.setMessage(resultMessage);
                        // The dialog cannot be dismissed by back or outside taps; both of its
                        // buttons finish with success.
                        builder.setCancelable(false);
                        builder.setPositiveButton(getResources().getString(R.string.ok_string), (dialog, which) -> finishWithSuccess());
                        String finalResultMessage = resultMessage;
                        // Share sends the result message as plain text through a chooser and then
                        // finishes this activity.
                        builder.setNeutralButton(getString(R.string.share), (dialog, which) -> {
                            Intent sendIntent = new Intent();
                            sendIntent.setAction(Intent.ACTION_SEND);
                            sendIntent.putExtra(Intent.EXTRA_TEXT, finalResultMessage);
                            sendIntent.setType("text/plain");
                            startActivity(Intent.createChooser(sendIntent, getString(R.string.share)));
                            finishWithSuccess();
                        });
                        builder.show();
                    } else {
                        // Any return code other than 200 shows the server's Message when present,
                        // and otherwise the default error text.
                        String resultMessage = errorMsg;
                        if (result.JSONObjectResult != null) {
                            resultMessage = result.JSONObjectResult.optString("Message", errorMsg);
                        }
                        DialogHelper.showAlertDialog(self, errorTitle, resultMessage);
                    }
                }
            } catch (Exception ex) {
                ExceptionHelper.handleException(self, ex);
            }
        });
    }

    /**
     * Covers the form while the request is in flight.
     */
    protected void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        // Also marks the app as back in the foreground in the shared state.
        OpenItemData.getInstance().setIsInBackground(false);
        loading.setVisibility(View.GONE);
    }
}
