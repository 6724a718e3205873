package com.galvanix.accesscontrol.modules.registration.utils;

/**
 * An estate offered in the support form, with the address its registration queries go to.
 */
public class EstateSupportContract {

    public int clientID;
    public String clientCode;
    public String clientConfigKey;
    public String clientName;
    public String registrationEmail;

    /**
     * Values are stored as given, with no checks; a null clientName makes toString return null.
     */
    public EstateSupportContract(int clientID, String clientCode, String clientConfigKey, String clientName, String registrationEmail) {
        this.clientID = clientID;
        this.clientCode = clientCode;
        this.clientConfigKey = clientConfigKey;
        this.clientName = clientName;
        this.registrationEmail = registrationEmail;
    }

    /**
     * The estate's name, as shown in the suggestions and the estate field.
     */
    @Override
    public String toString() {
        return clientName;
    }
}
