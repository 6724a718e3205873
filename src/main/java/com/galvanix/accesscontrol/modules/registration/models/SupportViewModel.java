/*
 * Holds the support form's fields as LiveData so the screen can observe and edit them. It also
 * validates the form, keeps a list of extra email addresses and looks up estates for autocomplete.
 * filterEstates asks SupportRepository for matches, turns each well-formed JSON entry into an
 * EstateSupportContract, and publishes the list through the LiveData returned by
 * onAutoCompleteEstates(). Lookups are held in a CompositeDisposable, which onCleared disposes
 * after dropping the message and subject holders.
 */
package com.galvanix.accesscontrol.modules.registration.models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.registration.repository.SupportRepository;
import com.galvanix.accesscontrol.modules.registration.utils.EstateSupportContract;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SupportViewModel extends ViewModel {

    private static final String TAG = "SupportViewModel";
    /**
     * Public and not final, so it starts at 2000 but any code can reassign this shared value.
     */
    public static int REQUEST_CODE_SUPPORT_EMAIL = 2000;

    private MutableLiveData<String> mMessage;
    private MutableLiveData<String> mSubject;
    private MutableLiveData<String> mCellphone;
    private MutableLiveData<String> mUnitStand;
    private MutableLiveData<String> mEstateComplex;
    private MutableLiveData<Boolean> mIncludeLogs;
    /**
     * Holds the latest estate matches. It is written only by the private overload and read through
     * onAutoCompleteEstates().
     */
    private MutableLiveData<List<EstateSupportContract>> mFilteredEstates;

    private CompositeDisposable mDisposable;
    /**
     * Each setAdditionalEmail call replaces this list rather than appending to it.
     */
    private ArrayList<String> mAdditionalEmails;

    /**
     * Every LiveData starts with a null value. The unit/stand and estate/complex getters turn that
     * null into an empty string; the other getters return it as is.
     */
    public SupportViewModel() {

        mMessage = new MutableLiveData<>();
        mSubject = new MutableLiveData<>();
        mCellphone = new MutableLiveData<>();
        mUnitStand = new MutableLiveData<>();
        mEstateComplex = new MutableLiveData<>();
        mIncludeLogs = new MutableLiveData<>();
        mDisposable = new CompositeDisposable();
        mFilteredEstates = new MutableLiveData<>();
        mAdditionalEmails = new ArrayList<>();
    }

    /**
     * The public no-argument overload exposes the list read-only, and the private overload that
     * takes a list is its only writer.
     */
    public LiveData<List<EstateSupportContract>> onAutoCompleteEstates() {
        return mFilteredEstates;
    }

    private void onAutoCompleteEstates(List<EstateSupportContract> search) {
        // setValue must run on the main thread, so the estate result has to be delivered there.
        mFilteredEstates.setValue(search);
    }

    public void setMessage(String message) {
        mMessage.setValue(message);
    }

    public void setSubject(String subject) {
        mSubject.setValue(subject);
    }

    public void setCellphone(String cellphone) {
        mCellphone.setValue(cellphone);
    }

    public void setUnitStand(String unitStand) {
        mUnitStand.setValue(unitStand);
    }

    public void setEstateComplex(String estateComplex) {
        mEstateComplex.setValue(estateComplex);
    }

    /**
     * A new result list is built on each call. Each lookup's subscription is added to mDisposable,
     * so it is disposed along with the ViewModel.
     */
    public void filterEstates(String query) {
        List<EstateSupportContract> supportedEstates = new ArrayList<>();

        mDisposable.add(SupportRepository.filterEstate(query)
                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult result) {

                        try {
                            // A null result or a missing array still falls through to publish the
                            // empty list, which clears the suggestions.
                            if(result != null && result.JSONArrayResult != null) {
                                JSONArray array = result.JSONArrayResult;

                                for (int i = 0; i < array.length(); i++) {
                                    // Each entry needs all five keys with the right types; a
                                    // missing or mistyped one throws inside this try and only that
                                    // entry is dropped. For example, three entries where the
                                    // second lacks registrationEmail publish two.
                                    try {
                                        JSONObject estate = array.getJSONObject(i);
                                        supportedEstates.add(
                                                new EstateSupportContract(
                                                        estate.getInt("clientID")
                                                        , estate.getString("clientCode")
                                                        , estate.getString("clientConfigKey")
                                                        , estate.getString("clientName")
                                                        , estate.getString("registrationEmail")
                                                )
                                        );
                                    }
                                    catch (Exception ex) {
                                        // skip malformed entries
                                    }
                                }
                            }

                            onAutoCompleteEstates(supportedEstates);
                        }
                        catch (Exception ex) {
                            Crashlytics.getInstance().recordException(ex);
                        }
                    }

                    // On failure nothing is published, so observers keep the previous list.
                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    public void setIncludeLogs(Boolean include) {
        mIncludeLogs.setValue(include);
    }

    public LiveData<Boolean> getIncludeLogs() {
        return mIncludeLogs;
    }

    public LiveData<String> getEstateComplexObservable() {
        return mEstateComplex;
    }

    public LiveData<String> getUnitStandObservable() {
        return mUnitStand;
    }

    public LiveData<String> getCellphoneObservable() {
        return mCellphone;
    }

    public LiveData<String> getSubjectObservable() {
        return mSubject;
    }

    public LiveData<String> getMessageObservable() {
        return mMessage;
    }

    /**
     * Returns the raw value, which is null until setMessage is called.
     */
    public String getMessage() {
        return mMessage.getValue();
    }

    public String getSubject() {
        return mSubject.getValue();
    }

    public String getCellphone() {
        return mCellphone.getValue();
    }

    /**
     * Maps null and empty alike to an empty string, so callers can use the result without a null
     * check.
     */
    public String getUnitStand() {
        if (StringHelper.isNullOrEmpty(mUnitStand.getValue())) {
            return "";
        }
        return mUnitStand.getValue();
    }

    public String getEstateComplex() {
        if (StringHelper.isNullOrEmpty(mEstateComplex.getValue())) {
            return "";
        }
        return mEstateComplex.getValue();
    }

    /**
     * Only the message and subject holders are dropped. Pending estate lookups are disposed so
     * their results are not delivered.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        mMessage = null;
        mSubject = null;

        if (mDisposable != null && mDisposable.isDisposed() == false) {
            mDisposable.dispose();
        }
    }

    /**
     * Returns null when every check passes, otherwise a single message. Each failing check
     * overwrites the one before it, so the last failure wins: with message and cellphone both
     * empty, the result is "Contact Number is a required field.".
     */
    public String isValidForm() {
        String errorMessage = null;
        if (StringHelper.isNullOrEmpty(mMessage.getValue())) {
            errorMessage = "Message is a required field.";
        }

        if (StringHelper.isNullOrEmpty(mEstateComplex.getValue())) {
            errorMessage = "Estate/Complex is a Required Field.";
        }

        if (StringHelper.isNullOrEmpty(mCellphone.getValue())) {
            errorMessage = "Contact Number is a required field.";
        } else {
            // The format is checked only when a number is present, so an empty number never
            // reaches validatePhoneNumber.
            if (PhoneNumberUtil.validatePhoneNumber(mCellphone.getValue()) == false) {
                errorMessage = "Invalid Contact Number.";
            }
        }
        return errorMessage;
    }

    // for an additional email that the user has entered
    public void setAdditionalEmail(String email) {
        // Replaces the whole list on each call, so calling with "a" and then "b" leaves only "b".
        this.mAdditionalEmails = new ArrayList<>();
        this.mAdditionalEmails.add(email);
    }

    // for a list of emails the user has entered
    public void setAdditionalEmail(String[] emails) {
        // A null array throws NullPointerException in the loop after the list has already been
        // replaced; null elements are kept as they are.
        this.mAdditionalEmails = new ArrayList<>();
        for (String s : emails) {
            this.mAdditionalEmails.add(s);
        }
    }

    /**
     * Returns the internal list itself, so changes made by the caller show up here.
     */
    public ArrayList<String> getAdditionalEmails() {
        return this.mAdditionalEmails;
    }

}
