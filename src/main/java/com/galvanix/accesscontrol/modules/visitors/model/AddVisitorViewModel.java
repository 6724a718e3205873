/*
 * Gathers the fields of a new prospective visitor from form input, saved visitor records and
 * scanned ID barcodes, echoing most changes back to the screen through LiveData. The constructor
 * loads the identifier-type, gender and visitor-type choices from the local Realm and the
 * repository. Gender and identifier type are kept as lookup codes, not display names.
 * onRequestSubmit then takes one of two paths, set by the details toggle: a full parameter map
 * with optional base64 photos, or a short call with only name, contact and email. The result
 * arrives as a Boolean on the submit stream, and failures can also emit on the exception stream.
 */
package com.galvanix.accesscontrol.modules.visitors.model;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorTypeContract;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;

import java.util.HashMap;
import java.util.UUID;

public class AddVisitorViewModel extends ViewModel {
    private static final String TAG = AddVisitorViewModel.class.getSimpleName();

    private Realm mRealm;

    /**
     * Display names for the pickers, loaded once in the constructor; the selected name is later
     * mapped to a code through the lookup repository.
     */
    public String[] mPersonIdentifierTypes, mGenders;
    public VisitorTypeContract[] mVisitorTypes;

    private MutableLiveData<Event<Boolean>> onToggleVisitorDetails;
    /**
     * Chooses the submit path: true sends the full parameter map, false sends only name, contact
     * and email.
     */
    public Boolean mVisitorDetailsToggleActive;

    private MutableLiveData<Uri> mOnVisitorImageSelected;
    private MutableLiveData<Event<Uri>> mOnVisitorFacialImageSelected;

    private MutableLiveData<String> onVisitorNameChange;
    private MutableLiveData<String> onVisitorContactChange;
    private MutableLiveData<String> onVisitorIdentifierChange;
    private MutableLiveData<String> onIdentifierTypeChange;
    private MutableLiveData<String> onGenderChange;
    private MutableLiveData<String> mOnGenderChange;
    /**
     * Holds the lookup code for the gender chosen, not the display name, and is sent as the Gender
     * parameter.
     */
    private String mGender;
    private MutableLiveData<String> mOnVisitorCompanyChange;
    private MutableLiveData<Event<Boolean>> mOnSubmit;
    private MutableLiveData<Event<Throwable>> mOnException;

    /**
     * -1 means no type was chosen; in that case the VisitorTypeID parameter is left out of the
     * detailed submission.
     */
    private int mVisitorType = -1;
    public String mVisitorGUID;
    private String mVisitorName;
    private String mVisitorContact;
    private String mVisitorEmail;
    private String mVisitorIdentifier;
    /**
     * Holds the identifier-type lookup code, compared case-insensitively in onIdentifierTypeChange
     * to suppress repeat emissions.
     */
    private String mIdentifierType;

    private String mVisitorCompany;

    /**
     * File paths are kept as they are and only read and encoded to base64 at submit time, so the
     * file must still exist when the user submits.
     */
    public String mVisitorImagePath;
    public String mDisclaimer;
    public String mVisitorFacialImagePath;

    private CompositeDisposable mDisposable;

    public AddVisitorViewModel() {
        mRealm = Realm.getDefaultInstance();

        mPersonIdentifierTypes = LookupItemRepository.LookupPersonIdentifierTypes(mRealm);
        mGenders = LookupItemRepository.LookupGenders(mRealm);
        mVisitorTypes = VisitorsRepository.getVisitorTypes();

        onToggleVisitorDetails = new MutableLiveData<>();
        mVisitorDetailsToggleActive = false;

        mOnVisitorImageSelected = new MutableLiveData<>();

        onVisitorNameChange = new MutableLiveData<>();
        onVisitorContactChange = new MutableLiveData<>();
        onVisitorIdentifierChange = new MutableLiveData<>();
        onIdentifierTypeChange = new MutableLiveData<>();
        mOnVisitorCompanyChange = new MutableLiveData<>();
        mOnGenderChange = new MutableLiveData<>();
        mOnSubmit = new MutableLiveData<>();
        mOnException = new MutableLiveData<>();

        mOnVisitorFacialImageSelected = new MutableLiveData<>();
        onGenderChange = new MutableLiveData<>();

        // Seeds the company as "Private", so the Company parameter and its observers have a value
        // even if the user never edits it.
        onVisitorCompanyChange("Private");

        mDisposable = new CompositeDisposable();
    }

    /**
     * Builds the names in the same order as mVisitorTypes, so index i of the returned array
     * matches mVisitorTypes[i]; returns null when no types were loaded.
     */
    public String[] getVisitorTypes() {
        if(mVisitorTypes != null) {
            String[] visitorTypes = new String[mVisitorTypes.length];

            for (int i = 0; i < mVisitorTypes.length; i++) {
                VisitorTypeContract visitorType = mVisitorTypes[i];

                visitorTypes[i] = visitorType.realmGet$VisitorTypeName();
            }

            return visitorTypes;
        }

        return null;
    }

    public LiveData<Event<Boolean>> onVisitorDetailsToggle() {
        return onToggleVisitorDetails;
    }

    public void toggleVisitorDetails(boolean toggle) {
        mVisitorDetailsToggleActive = toggle;

        onToggleVisitorDetails.setValue(new Event<>(mVisitorDetailsToggleActive));
    }

    /**
     * A null or empty name is ignored and the previous name kept; setVisitorName, by contrast,
     * accepts any value.
     */
    public void onVisitorNameChange(String name) {
        if(!StringHelper.isNullOrEmpty(name)) {
            mVisitorName = name;

            onVisitorNameChange.setValue(name);
        }
    }

    /**
     * Matches the name case-insensitively, so "contractor" selects a type named "Contractor"; an
     * unmatched name keeps the previous ID, several matches keep the last, and an empty name
     * resets to -1.
     */
    public void onVisitorTypeChange(String visitorTypeName) {
        if(!StringHelper.isNullOrEmpty(visitorTypeName)) {
            for (int i = 0; i < mVisitorTypes.length; i++) {
                VisitorTypeContract visitorType = mVisitorTypes[i];
                if(visitorTypeName.equalsIgnoreCase(visitorType.realmGet$VisitorTypeName())) {
                    mVisitorType = visitorType.realmGet$VisitorTypeID();
                }
            }
        } else {
            mVisitorType = -1;
        }
    }

    public void onVisitorContactChange(String contactNumber) {
        if(!StringHelper.isNullOrEmpty(contactNumber)) {
            mVisitorContact = contactNumber;

            onVisitorContactChange.setValue(contactNumber);
        }
    }

    /**
     * Email has no LiveData echo and is only sent on the short submit path.
     */
    public void onVisitorEmailChange(String email) {
        if(!StringHelper.isNullOrEmpty(email)) {
            mVisitorEmail = email;
        }
    }

    /**
     * Unlike name and contact, any value, including null or empty, replaces the identifier and is
     * emitted.
     */
    public void onVisitorIdentifierChange(String identifier) {
        mVisitorIdentifier = identifier;

        onVisitorIdentifierChange.setValue(identifier);
    }

    /**
     * The Uri goes to observers for preview while the path is kept for encoding at submit.
     */
    public void onVisitorIdentifierImageSelected(String imagePath, Uri imageUri) {
        mOnVisitorImageSelected.setValue(imageUri);

        mVisitorImagePath = imagePath;
    }

    public void onVisitorFacialImageSelected(String imagePath, Uri imageUri) {
        mVisitorFacialImagePath = imagePath;

        mOnVisitorFacialImageSelected.setValue(new Event<>(imageUri));
    }

    public void setVisitorName(String visitorName) {
        mVisitorName = visitorName;

        onVisitorNameChange.setValue(mVisitorName);
    }

    public void setVisitorContact(String visitorContact) {
        mVisitorContact = visitorContact;

        onVisitorContactChange.setValue(mVisitorContact);
    }

    public LiveData<String> onVisitorNameChange() {
        return onVisitorNameChange;
    }

    public LiveData<String> onVisitorContactChange() {
        return onVisitorContactChange;
    }

    public LiveData<Uri> onVisitorIdentifierImageSelected() {
        return mOnVisitorImageSelected;
    }

    public LiveData<Event<Uri>> onVisitorFacialImageSelected() {
        return mOnVisitorFacialImageSelected;
    }

    /**
     * A non-empty GUID is stored and then sent as VisitorGuid even if no saved visitor is found. A
     * found visitor fills contact, name and identifier through the change methods, so empty saved
     * names or contacts leave current values, and it turns on the detailed mode. An empty GUID
     * only turns the detailed mode off and keeps any GUID set earlier.
     */
    public void setVisitor(String visitorGUID) {
        if(!StringHelper.isNullOrEmpty(visitorGUID)) {
            mVisitorGUID = visitorGUID;

            try {
                RegularVisitorContract regularVisitor = VisitorsRepository.QueryVisitor(mRealm, visitorGUID);
                if(regularVisitor != null) {
                    onVisitorContactChange(regularVisitor.realmGet$ContactNumber());
                    onVisitorNameChange(regularVisitor.realmGet$VisitorName());
                    onVisitorIdentifierChange(regularVisitor.realmGet$PersonIdentifier());
                    toggleVisitorDetails(true);
                }
            } catch(Exception e) {
                Crashlytics.getInstance().recordException(e);
            }
        } else {
            toggleVisitorDetails(false);
        }
    }

    /**
     * Fields never set go into the detailed map as null values. The member's number from AppData
     * is sent as ContactNumber, while the visitor's own contact goes under VisitorNumber.
     */
    public void onRequestSubmit() {
        if(mVisitorDetailsToggleActive) {
            HashMap<String, String> params = new HashMap<>();
            if(!StringHelper.isNullOrEmpty(mVisitorGUID)) {
                params.put("VisitorGuid", mVisitorGUID);
            }
            if(mVisitorType != -1) {
                params.put("VisitorTypeID", mVisitorType + "");
            }
            params.put("VisitorName", mVisitorName);
            params.put("VisitorNumber", mVisitorContact);
            params.put("PersonIdentifier", mVisitorIdentifier);
            params.put("PersonIdentifierType", mIdentifierType);
            params.put("Gender", mGender);
            params.put("Company", mVisitorCompany);
            params.put("ContactNumber", AppData.getInstance().getMemberNumber());

            if (!StringHelper.isNullOrEmpty(mVisitorImagePath)) {
                params.put("PhotoData", ImageHelper.convertToBase64(mVisitorImagePath));
                // Each attached photo gets a fresh random, URL-encoded GUID on every submit, so
                // resubmitting sends new photo identifiers.
                params.put("PhotoGuid", StringHelper.UTF8URLEncode(UUID.randomUUID().toString()));
                Log.d(TAG, "Photo Data attached");
            }

            if(!StringHelper.isNullOrEmpty(mVisitorFacialImagePath)) {
                params.put("FacialTemplatePhotoData", ImageHelper.convertToBase64(mVisitorFacialImagePath));
                params.put("FacialTemplatePhotoGuid", StringHelper.UTF8URLEncode(UUID.randomUUID().toString()));
                Log.d(TAG, "Facial Photo Data attached");
            }

            mDisposable.add(VisitorsRepository.AddProspectiveVisitor(params)
                    .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                        @Override
                        public void onSuccess(HttpResponseResult httpResponseResult) {
                            // With no error and a JSON body, a ReturnCode of 500 fails with the
                            // server message and any other code succeeds. A body missing
                            // ReturnCode throws inside the try and fails without an exception
                            // event. No body at all also fails without one.
                            if (httpResponseResult.Error == null) {
                                if (httpResponseResult.JSONObjectResult != null) {
                                    try {
                                        // A ReturnCode of 500 carries a server-side failure message
                                        int returnCode = httpResponseResult.JSONObjectResult.getInt("ReturnCode");
                                        if (returnCode == 500) {
                                            mOnSubmit.setValue(new Event<>(false));
                                            String exceptionMessage = httpResponseResult.JSONObjectResult.getString("Message");
                                            Crashlytics.getInstance().recordException(new Exception(exceptionMessage));
                                            mOnException.setValue(new Event<>(new Exception("Exception: " + exceptionMessage)));
                                        } else {
                                            mOnSubmit.setValue(new Event<>(true));
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.getInstance().recordException(e);
                                        mOnSubmit.setValue(new Event<>(false));
                                    }
                                } else {
                                    mOnSubmit.setValue(new Event<>(false));
                                }
                            } else {
                                mOnException.setValue(new Event<>(new Exception("Failed to Add New Prospective Visitor. Please try again")));
                                mOnSubmit.setValue(new Event<>(false));
                                Crashlytics.getInstance().recordException(httpResponseResult.Error);
                                Log.e(TAG, httpResponseResult.Error.toString());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mOnException.setValue(new Event<>(new Exception("Failed to Add New Prospective Visitor. Please try again")));
                            mOnSubmit.setValue(new Event<>(false));
                            Crashlytics.getInstance().recordException(e);
                            Log.e(TAG, e.toString());
                        }
                    }));
        } else {
            // The short path checks only the Error field and ignores any response body.
            mDisposable.add(VisitorsRepository.AddProspectiveVisitor(mVisitorName, mVisitorContact, mVisitorEmail)
                    .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                        @Override
                        public void onSuccess(HttpResponseResult httpResponseResult) {
                            if (httpResponseResult.Error == null) {
                                mOnSubmit.setValue(new Event<>(true));
                            } else {
                                mOnException.setValue(new Event<>(new Exception("Failed to Add New Prospective Visitor. Please try again")));
                                mOnSubmit.setValue(new Event<>(false));
                                Crashlytics.getInstance().recordException(httpResponseResult.Error);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            mOnException.setValue(new Event<>(new Exception("Failed to Add New Prospective Visitor. Please try again")));
                            mOnSubmit.setValue(new Event<>(false));
                            Crashlytics.getInstance().recordException(e);
                        }
                    }));
        }
    }

    public LiveData<Event<Boolean>> onSubmit() {
        return mOnSubmit;
    }

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }

    public LiveData<String> onVisitorIdentifierChange() {
        return onVisitorIdentifierChange;
    }

    /**
     * Observers receive the lookup code from the "Genders" group, not the display name passed in.
     */
    public void onGenderChange(String gender) {
        mGender = LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, "Genders", gender);

        Log.d(TAG, "Gender Changed: " + gender);

        onGenderChange.setValue(mGender);
    }

    public LiveData<String> onGenderChange() {
        return onGenderChange;
    }

    /**
     * Emits the display name only when the resolved code differs from the current one, ignoring
     * case, or none is set yet; choosing the same type twice emits once.
     */
    public void onIdentifierTypeChange(String type) {
        String identifierTypeCode = LookupItemRepository.FindLookupItemCodeByGroupNameAndName(mRealm, "PersonIdentifierTypes", type);

        if(StringHelper.isNullOrEmpty(mIdentifierType)) {
            Log.d(TAG, "IdentifierTypeCode: " + identifierTypeCode);
            mIdentifierType = identifierTypeCode;
            onIdentifierTypeChange.setValue(type);
        }
        else if(!mIdentifierType.equalsIgnoreCase(identifierTypeCode)) {
            Log.d(TAG, "IdentifierTypeCode: " + identifierTypeCode);
            mIdentifierType = identifierTypeCode;
            onIdentifierTypeChange.setValue(type);
        }
    }

    public LiveData<String> onVisitorCompanyChange() {
        return mOnVisitorCompanyChange;
    }

    public void onVisitorCompanyChange(String company) {
        mVisitorCompany = company;

        mOnVisitorCompanyChange.setValue(mVisitorCompany);
    }

    public LiveData<String> onIdentifierTypeChange() {
        return onIdentifierTypeChange;
    }

    /**
     * Parses the scanned text into a credential and fills name, identifier and gender through the
     * same change methods the form uses. A null credential emits an exception asking for a rescan.
     */
    public void onBarcodeScanned(Context context, String scannedCode, String scannedDate) {
        CredentialBase credentialBase = StringHelper.GetCredential(scannedCode);

        if(credentialBase != null) {
            String fullName = "";
            if(!StringHelper.isNullOrEmpty(credentialBase.FullName)) {
                fullName = credentialBase.FullName;
            } else {
                // Used only when FullName is empty, joining first names and last name with one
                // space.
                fullName = credentialBase.FirstNames + " " + credentialBase.LastName;
            }
            if(!StringHelper.isNullOrEmpty(fullName)) {
                onVisitorNameChange(fullName);
            }
            onVisitorIdentifierChange(credentialBase.PersonIdentificationNumber);
            String gender = "Unknown";
            // Only Male and Female are mapped; any other value is looked up as "Unknown" in the
            // Genders group.
            switch(credentialBase.Gender_2) {
                case Male:
                    gender = "Male";
                    break;
                case Female:
                    gender = "Female";
                    break;
            }
            onGenderChange(gender);
        } else {
            mOnException.setValue(new Event<>(new Exception("Invalid SAeID. Please Rescan")));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Closes the Realm opened in the constructor and disposes pending submissions so their
        // callbacks do not emit after the ViewModel is cleared.
        if(mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
            mRealm = null;
        }
        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }
}
