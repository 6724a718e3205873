/*
 * Holds a client's name, report URL, registration email and config key as mutable strings.
 * JSONClientDetails creates it from a JSONObject using only the first three.
 */
package com.galvanix.accesscontrol.modules.registration.lib.client;

public class ClientDetails {
    private String mClientName;
    private String mReportURL;
    private String mRegistrationEmail;
    private String mClientConfigKey;

    /**
     * The config key is not a constructor argument, so getClientConfigKey returns null until
     * setClientConfigKey has been called.
     */
    public ClientDetails(String clientName, String reportURL, String registrationEmail) {
        setClientName(clientName);
        setReportURL(reportURL);
        setRegistrationEmail(registrationEmail);
    }

    public void setClientName(String clientName) {
        mClientName = clientName;
    }

    public void setReportURL(String reportURL) {
        mReportURL = reportURL;
    }

    public void setRegistrationEmail(String registrationEmail) {
        mRegistrationEmail = registrationEmail;
    }

    public void setClientConfigKey(String clientConfigKey) {
        mClientConfigKey = clientConfigKey;
    }

    public String getClientName() {
        return mClientName;
    }

    public String getReportURL() {
        return mReportURL;
    }

    public String getRegistrationEmail() {
        return mRegistrationEmail;
    }


    public String getClientConfigKey() {
        return mClientConfigKey;
    }

}
