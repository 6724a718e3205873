/*
 * Backs license management with a Volley call for activation and LicenseHelper for local checks.
 * activate sends serial, client code and secret as JSON and exposes the extracted license text as
 * a Single. isValid turns any exception into false, and getLicensePath passes straight through.
 */
package com.garbezo.rosetta.lib.license.repository;

import android.content.Context;
import android.util.Log;

import com.garbezo.rosetta.lib.license.api.LicenseRequest;
import com.garbezo.rosetta.lib.license.lib.LicenseHelper;
import com.garbezo.rosetta.lib.network.VolleyRequestQueue;

import io.reactivex.rxjava3.core.Single;

import java.util.HashMap;

public class LicenseRepository implements ILicenseRepository {

    private final static String TAG = "LicenseRepository";

    public LicenseRepository() {
    }

    @Override
    public Single<String> activate(Context context, String serial, String clientCode, String secret) {
        HashMap<String, String> params = new HashMap<>();
        params.put("serial", serial);
        params.put("clientCode", clientCode);
        params.put("secret", secret);

        // The request is built and queued only when the Single is subscribed, so each subscription
        // issues a new network request; the listener and error listener complete the emitter.
        return Single.create(emitter -> {

            LicenseRequest mLicenseRequest = new LicenseRequest("https://sadl.license-service.example/SADLService.svc/rest/IssueLicenseFile", params,
                    emitter::onSuccess, emitter::onError);

            VolleyRequestQueue.getInstance(context).getRequestQueue().add(mLicenseRequest);
        });
    }

    @Override
    public boolean isValid(Context context, String clientCode) {
        try {
            return LicenseHelper.isLicenseValid(context, clientCode);
        } catch (Exception e) {
            Log.d(TAG, "" + e.toString());
            return false;
        }
    }

    @Override
    public String getLicensePath(Context context, String clientCode) {
        return LicenseHelper.getLicensePath(context, clientCode);
    }
}
