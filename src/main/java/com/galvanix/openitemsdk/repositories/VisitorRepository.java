/*
 * Sends visitor-related requests and reads visitor data. RequestAdhocPin posts form fields to the
 * CreatePIN endpoint, and getPin pulls the pin code out of the response text. VisitorLookup checks
 * the local Realm first and falls back to the GetVisitor endpoint only when no local record
 * matches. It then parses the JSON reply into a VisitorRealmContract. Both network paths return
 * RxJava Singles, so nothing is sent until they are subscribed.
 */
package com.galvanix.openitemsdk.repositories;

import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.realm.Realm;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class VisitorRepository {
    private static final String TAG = "VisitorRepository";


    public static Single<HttpResponseResult> RequestAdhocPin(String comment, String targetMembershipNumber,
                                                                       String personIdentifier, String deviceUsername) {
        final String url= APIHelper.getBaseUrlWithPathString("Cases/CreatePIN");

        Log.i("AppData", "getPINMessageFromServer: " + url);
        // cellphone and abid are sent empty and symptom is always "Adhoc". CustomerID is added
        // only when personIdentifier is neither null nor empty.
        Map<String, String> data = new HashMap<>();
        data.put("membershipNumber", targetMembershipNumber);
        data.put("cellphone", "");
        data.put("symptom", "Adhoc");
        data.put("comments", comment);
        data.put("abid", "");
        data.put("deviceusername", deviceUsername);

        if(!StringHelper.isNullOrEmpty(personIdentifier)) {
            data.put("CustomerID", personIdentifier);
        }

        return HttpClientHelper.volleyPOSTFormDataWithObservable(url, data);
    }



    /**
     * Strips all double quotes, then keeps the text after the last hyphen. For example,
     * "\"AB-12-3456\"" gives "3456". With no hyphen, lastIndexOf returns -1, so the whole string
     * is kept.
     */
    public static String getPin(String pin) {
        pin = pin.replace("\"", "");
        String pinCode = pin.substring(pin.lastIndexOf("-") + 1);

        return pinCode;
    }



    /**
     * A local hit returns at once without a network call. Remote results are parsed and returned
     * but not written to Realm here.
     */
    public static Single<VisitorRealmContract> VisitorLookup(String VisitorID) {
        Realm realm = Realm.getDefaultInstance();

        VisitorRealmContract visitor = realm.where(VisitorRealmContract.class)
                .equalTo("PersonIdentifier", VisitorID)
                .findFirst();

        if( visitor != null ) {
            visitor = realm.copyFromRealm(visitor);
            // The Realm is closed before the local copy is returned.
            realm.close();
            return Single.just(visitor);
        }

        realm.close();

        String url = null;

        try {
            // Spaces are removed before URL-encoding, so "AB 12" is requested as "AB12".
            url = String.format("%s/API/GetVisitor/%s",
                    OpenItemData.getInstance().getBaseUrl(),
                    URLEncoder.encode(VisitorID.replace(" ", ""), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException", e);
        }

        // Posts an empty form body to the URL with default parameters appended. flatMap turns a
        // non-null result.Error into a failed Single; otherwise it parses JSONObjectResult.
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.appendDefaultParameters(url), new HashMap<>())
                .flatMap(new Function<HttpResponseResult, SingleSource<VisitorRealmContract>>() {
                    @Override
                    public SingleSource<VisitorRealmContract> apply(HttpResponseResult result) throws Exception {
                        if(result.Error == null)
                            return Single.just(VisitorRealmContract.parseJSON(result.JSONObjectResult));

                        return Single.error(result.Error);
                    }
                });
    }


    public enum VisitorType {
        Passenger
    }

}
