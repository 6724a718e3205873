package com.galvanix.accesscontrol.modules.registration.repository;

import android.content.Context;

import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.lib.client.OTPRequest;

import io.reactivex.Single;

/**
 * Completes with an OTPRequest, or fails with the server's message when the request fails.
 */
public interface IAuthRepository {
    /**
     * Asks the estate's server to send an OTP by SMS to the phone number.
     */
    Single<OTPRequest> requestOTP(Context context, String phoneNumber, ClientDetails details);
}
