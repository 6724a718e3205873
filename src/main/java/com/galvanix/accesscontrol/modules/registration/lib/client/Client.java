/*
 * Holds one client's name, config key and mobile app Android store link as mutable strings with
 * matching getters and setters. JSONClient fills it from a JSONObject.
 */
package com.galvanix.accesscontrol.modules.registration.lib.client;

public class Client {
    private String mClientName;
    private String mClientConfigKey;
    private String mMobileAppAndroidStoreLink;

    /**
     * Each argument goes through its setter, which stores it unchanged, so null or empty strings
     * are kept as given.
     */
    public Client(String clientName, String clientConfigKey, String mobileAppAndroidStoreLink) {
        setClientName(clientName);
        setClientConfigKey(clientConfigKey);
        setMobileAppAndroidStoreLink(mobileAppAndroidStoreLink);
    }

    public void setClientName(String clientName) {
        mClientName = clientName;
    }

    public void setClientConfigKey(String clientConfigKey) {
        mClientConfigKey = clientConfigKey;
    }

    public void setMobileAppAndroidStoreLink(String mobileAppAndroidStoreLink) {
        mMobileAppAndroidStoreLink = mobileAppAndroidStoreLink;
    }

    public String getClientName() {
        return mClientName;
    }

    public String getClientConfigKey() {
        return mClientConfigKey;
    }

    public String getMobileAppAndroidStoreLink() {
        return mMobileAppAndroidStoreLink;
    }
}
