/*
 * Holds one license-validation result, stores it in isLicenseValid and publishes it through
 * LiveData so observers can react.
 */
package com.garbezo.rosetta.license;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LicenseViewModel extends ViewModel {

    public String clientConfigKey = "";
    private MutableLiveData<Boolean> onValidateLicense = new MutableLiveData<>();
    public Boolean isLicenseValid = false;

    public LiveData<Boolean> onValidateLicense() {
        return onValidateLicense;
    }

    /**
     * LiveData.setValue must be called on the main thread; the plain field keeps the latest value
     * for direct reads.
     */
    public void onValidateLicense(Boolean isLicenseValid) {
        this.isLicenseValid = isLicenseValid;
        this.onValidateLicense.setValue(isLicenseValid);
    }

}
