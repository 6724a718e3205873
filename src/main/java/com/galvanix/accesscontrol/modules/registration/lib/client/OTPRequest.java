/*
 * Pairs a phone number with a client name for an OTP request, as two mutable strings.
 */
package com.galvanix.accesscontrol.modules.registration.lib.client;

public class OTPRequest {
    private String mClientName;
    private String mPhoneNumber;

    /**
     * Takes the phone number first and the client name second. Both are Strings, so swapping them
     * is not caught by the compiler.
     */
    public OTPRequest(String phoneNumber, String clientName) {
        setClientName(clientName);
        setPhoneNumber(phoneNumber);
    }

    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumber = phoneNumber;
    }

    public void setClientName(String clientName) {
        mClientName = clientName;
    }

    public String getClientName() {
        return mClientName;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }
}
