/*
 * Wraps the three vehicle endpoints as POST form-data requests, each returning an RxJava Single of
 * the HTTP result: add a vehicle from a scanned barcode and photo, list the vehicles tied to the
 * device's contact, and remove one by barcode. The methods are static and share no state.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.Map;

public class VehicleRepository {
    private final static String TAG = "VehicleRepository";

    public static Single<HttpResponseResult> RequestAddRegisteredVehicle(String barcode, String photoBody) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("Barcode", barcode);
        // The photo goes up as a form field beside the barcode; the fragment supplies it as a
        // Base64 string.
        parameters.put("PhotoData", photoBody);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/AddVehicle"), parameters);
    }

    public static Single<HttpResponseResult> RequestRegisteredVehicleList() {
        // No form fields are sent; the endpoint is POSTed with an empty map.
        Map<String, String> map = new HashMap<>();

        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), map);
    }

    public static Single<HttpResponseResult> RequestRemoveRegisteredVehicle(String barcode) {
        Map<String, String> map = new HashMap<>();
        map.put("Barcode", barcode);

        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/RemoveVehicle"), map);
    }
}
