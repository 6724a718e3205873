/*
 * Asks the server for a one-time password for a phone number. It POSTs form data to
 * Contacts/RequestOTP under the SDK's base URL, with the device's ANDROID_ID sent as DeviceToken.
 * On success the Single emits an OTPRequest that pairs the number with the estate name taken from
 * the given details. On failure it ends with an EnrollmentException.
 */
package com.galvanix.accesscontrol.modules.registration.repository;

import android.content.Context;
import android.provider.Settings;

import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.client.OTPRequest;
import com.galvanix.accesscontrol.modules.registration.lib.exception.EnrollmentException;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Single;

/**
 * Requests the registration OTP from the estate's server (the base URL is the estate's).
 */
public class AuthRepository implements IAuthRepository {

    @Override
    public Single<OTPRequest> requestOTP(Context context, String phoneNumber, ClientDetails details) {
        Map<String, String> params = new HashMap<>();
        params.put("ContactNumber", phoneNumber);
        // ANDROID_ID comes from Settings.Secure and identifies this device to the server.
        params.put("DeviceToken", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        return HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString("Contacts/RequestOTP"), params)
                .map(result -> {
                    // The server's Message field is preferred over the transport error's text. A
                    // reply body containing a non-null Message gives that text; with no body, or
                    // no Message, the error's own message is used.
                    if (result.Error != null)
                        throw new EnrollmentException(result.JSONObjectResult != null && JSONHelper.hasStringNotNull(result.JSONObjectResult, "Message")
                                ? JSONHelper.getString(result.JSONObjectResult, "Message") : result.Error.getMessage());
                    // On success nothing from the response body is kept. details must not be null
                    // here, since its client name goes into the result.
                    return new OTPRequest(phoneNumber, details.getClientName());
                });
    }
}
