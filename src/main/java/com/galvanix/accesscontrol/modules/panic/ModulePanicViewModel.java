/*
 * Decides which emergency call options the panic module offers, reading the configured numbers
 * from the shared AppData singleton on every call. The number getters return an empty string
 * rather than null when nothing is configured, so each supports check reduces to an emptiness test
 * on a getter's result. isPanicOnly combines the medical and roadside checks.
 */
package com.galvanix.accesscontrol.modules.panic;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class ModulePanicViewModel extends ViewModel {

    private static final String TAG = "ModulePanicViewModel";

    public ModulePanicViewModel() {}

    /**
     * Medical is checked more strictly than the other two: a "-" placeholder in any case and any
     * one-character value also count as unsupported, e.g. "-" gives false, "5" gives false and
     * "112" gives true.
     */
    public boolean supportsMedicalAssistance() {
        Log.d(TAG, "Medical Assistance: " + this.getMedicalAssistanceNumber());
        String ma = this.getMedicalAssistanceNumber();
        // The getter never returns null, so by the length check ma holds at least one character.
        if("-".equalsIgnoreCase(ma) || StringHelper.isNullOrEmpty(ma)) return false;
        if(ma.length() < 2) return false;
        return true;
    }

    public boolean supportsRoadsideAssistance() {
        if(StringHelper.isNullOrEmpty(this.getRoadAssistanceNumber())) {
            return false;
        }

        return true;
    }

    public boolean supportsPanicAssistance() {
        if(StringHelper.isNullOrEmpty(this.getPanicAssistanceNumber())) {
            return false;
        }

        return true;
    }

    public String getMedicalAssistanceNumber() {
        return (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSMedicalNumber()) ?
                AppData.getInstance().getMobileAppSOSMedicalNumber() : "");
    }

    public String getRoadAssistanceNumber() {
        return (!StringHelper.isNullOrEmpty(AppData.getInstance().getMobileAppSOSRoadsideNumber()) ?
                AppData.getInstance().getMobileAppSOSRoadsideNumber() : "");
    }

    /**
     * If no principal panic number is set, the client config key, matched case-insensitively,
     * selects a fixed number. One key maps to an empty string, which makes supportsPanicAssistance
     * return false for that client, and every other key gets the last default.
     */
    public String getPanicAssistanceNumber() {
        return (!TextUtils.isEmpty(AppData.getInstance().getPrincipalPanicNr())
                ?
                AppData.getInstance().getPrincipalPanicNr()
                :
                "cw70".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())
                        ?
                        "0100000001"
                        :
                        "UANDS911295".equalsIgnoreCase(AppData.getInstance().getClientConfigKey())
                                ?
                                ""
                                :
                                "0100000002"
        );
    }

    /**
     * Ignores the panic number, so this is true even when supportsPanicAssistance is false.
     */
    public boolean isPanicOnly() {
        return !supportsMedicalAssistance() && !supportsRoadsideAssistance();
    }
}
