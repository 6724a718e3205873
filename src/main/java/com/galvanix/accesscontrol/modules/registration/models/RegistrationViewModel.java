/*
 * Backs the registration screens by holding the entered phone number and country settings. It
 * forwards OTP, client-list and client-detail requests to the auth and client repositories it
 * creates itself. Country code and prefix fall back to the "za" and "27" constants when unset or
 * empty, and the phone number getter formats through PhoneNumberUtil using the effective prefix.
 * requestOTP first wipes the default Realm and only then calls the auth repository, and nothing
 * runs until the returned Single is subscribed. onCleared resets the entered values and disposes
 * the CompositeDisposable.
 */
package com.galvanix.accesscontrol.modules.registration.models;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.client.OTPRequest;
import com.galvanix.accesscontrol.modules.registration.repository.AuthRepository;
import com.galvanix.accesscontrol.modules.registration.repository.ClientRepository;
import com.galvanix.accesscontrol.modules.registration.repository.IAuthRepository;
import com.galvanix.accesscontrol.modules.registration.repository.IClientRepository;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.accesscontrol.utils.PhoneNumberUtil;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.realm.Realm;

import java.util.List;

public class RegistrationViewModel extends ViewModel {

    private static final String TAG = "RegistrationViewModel";
    /**
     * Used by the getters whenever the stored code or prefix is null or empty.
     */
    private static final String DEFAULT_COUNTRY_CODE = "za";
    private static final String DEFAULT_COUNTRY_PREFIX = "27";

    /**
     * These start empty, so the getters report the defaults until a caller sets real values.
     */
    private String countryCode = "";
    private String countryPrefix = "";
    /**
     * Raw number as entered; getPhonenumber formats it on each read.
     */
    private String phonenumber;

    private IAuthRepository mAuthRepository;
    private IClientRepository mClientRepository;

    private CompositeDisposable mDisposable;
    private MutableLiveData<Event<String>> mOnRequestClient;
    private MutableLiveData<Event<String>> mOnEnrollOTP;



    /**
     * Creates the concrete repositories directly, so auth calls always go to AuthRepository and
     * client calls to ClientRepository.
     */
    public RegistrationViewModel() {
        mDisposable = new CompositeDisposable();

        mAuthRepository = new AuthRepository();
        mClientRepository = new ClientRepository();
    }

    public void setPhonenumber(String number) {
        this.phonenumber = number;
    }

    public void setCountryCode(String code) {
        this.countryCode = code;
    }

    public String getPhonenumber() {
        // Null or empty input returns an empty string at once, so PhoneNumberUtil is only called
        // with a non-empty number.
        if (phonenumber == null || phonenumber.equals("")) {
            return "";
        }

        // Uses the effective prefix, so when no prefix is set "27" is passed together with the raw
        // number.
        return PhoneNumberUtil.getLocaleBasedPhoneNumber(getCountryPrefix(), this.phonenumber);
    }

    public void setCountryPrefix(String prefix) {
        this.countryPrefix = prefix;
    }

    public String getCountryPrefix() {
        if (countryPrefix == null || countryPrefix.equals("")) {
            // set the default as south africa if not provided.
            return DEFAULT_COUNTRY_PREFIX;
        }

        return this.countryPrefix;
    }

    /**
     * Same fallback as the prefix: a null or empty code gives "za".
     */
    public String getCountryCode() {
        if (countryCode == null || countryCode.equals("")) {
            return DEFAULT_COUNTRY_CODE;
        }

        return this.countryCode;
    }

    /**
     * Returns the constant even after a different code has been set.
     */
    public String getDefaultCountryCode() {
        return DEFAULT_COUNTRY_CODE;
    }

    /**
     * Nothing runs until the Single is subscribed. Then the wipe and the repository call run in
     * sequence, and the repository's Single becomes the result.
     */
    public Single<OTPRequest> requestOTP(Context context, String country, ClientDetails details) {

        // clear all locally stored data before requesting a new OTP
        return Single.create(emitter -> {
            // The Realm instance is opened and closed inside this one block, so it is used on a
            // single thread as Realm requires.
            Realm realm = Realm.getDefaultInstance();
            // A failed wipe is recorded and logged but not rethrown, so the OTP request still goes
            // ahead with whatever data remained.
            try {
                realm.executeTransaction(r -> {
                    r.deleteAll();
                });
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
                Log.e(TAG, ex.toString());
            }
            // Closed after the try, so the instance is released whether or not deleteAll failed.
            realm.close();

            // The emitted true is only a trigger: flatMap ignores it and switches to the
            // repository's OTP Single.
            emitter.onSuccess(true);
            Log.d("Registration", "Request OTP");
        }).flatMap(success -> {
            return mAuthRepository.requestOTP(context, country, details);
        });
    }

    /**
     * Delegates to the client repository; the list and any error come from that Single unchanged.
     */
    public Single<List<Client>> requestClients(Context context, String clientConfigKey) {
        return mClientRepository.getClients(context, clientConfigKey);
    }

    public void requestClientContract(String clientName, String clientLink) {

    }

    /**
     * Delegates to the client repository, passing both arguments through in the same order.
     */
    public Single<ClientDetails> requestClientDetails(Context context, String clientLogoLink, String clientConfigKey) {
        return mClientRepository.getClientDetails(context, clientLogoLink, clientConfigKey);

    }

    /**
     * Resets the entered values to empty strings, which makes the getters fall back to the
     * defaults. It also disposes the container if it is not already disposed.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

        countryCode = "";
        phonenumber = "";
        countryPrefix = "";

        if (mDisposable != null && mDisposable.isDisposed() == false) {
            mDisposable.dispose();
        }
    }
}
