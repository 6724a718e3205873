/*
 * Sends a delivery or collection booking as one form POST to the Cases/CreatePIN endpoint and
 * returns the pending reply as an RxJava Single. Each argument maps to one named form field, and
 * the dates go through the case date format.
 */
package com.galvanix.accesscontrol.modules.booking.channels.deliveries;

import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

/**
 * Books a delivery, collection or other purpose of visit as a PIN case (Cases/CreatePIN); the
 * reply carries ReturnCode and Message.
 */
public class DeliveriesCollectionsRepository {

    public static Single<HttpResponseResult> BookDeliveryOrCollection(String member, String details, String reason, String company,
                                                                      String reference, Date start, Date end, String photoBase64, String customerId) {
        Map<String, String> params = new HashMap<>();
        // The member number goes through fixMobileNumber before sending.
        params.put("membershipNumber", StringHelper.fixMobileNumber(member));
        // Uses the reason when present, else the trimmed details, always prefixed. Reason "Parcel"
        // gives "pre-book-Parcel", and an empty reason with details " Courier " gives
        // "pre-book-Courier". details must not be null when reason is empty, and comments still
        // gets the untrimmed text.
        params.put("symptom", "pre-book-" + (StringHelper.isNullOrEmpty(reason) ? details.trim() : reason));
        params.put("comments", details);
        params.put("CompanyName", company);
        params.put("ReferenceNumber", reference);
        params.put("Date", DateHelper.getCaseFormattedDate(start));
        params.put("EndDate", DateHelper.getCaseFormattedDate(end));
        params.put("Photo", photoBase64);
        params.put("CustomerID", customerId);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Cases/CreatePIN"), params);
    }
}
