package com.galvanix.openitemsdk.helpers;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;

/*
Open ID document as a map: description, document_type, full_name, and
base64 encoded username (also stored as phone), email_address and person_identifier.
*/
public class OpenID
{
    private static final String TAG = "OpenID";
    Map<String,Object> mID;
    public final static String OPENID_DESCRIPTION = "OpenID";
    public final static String OPENID_DOCUMENT_TYPE = "OIID";

    /**
     * description, document_type and full_name are always present, full_name even when null; the
     * other fields are added only when non-empty.
     */
    public OpenID(String fullName, String username, String emailAddress, String personIdentifier)
    {
            mID = new HashMap<>();
            mID.put("description", OPENID_DESCRIPTION);
            mID.put("document_type", OPENID_DOCUMENT_TYPE);

            mID.put("full_name", fullName);

        try
        {
            // Do not put keys with null values
            if (!StringHelper.isNullOrEmpty(username))
            {
                // getBytes uses the platform default charset; NO_WRAP keeps the Base64 on one line
                // without newlines.
                String nameB64 = Base64.encodeToString(username.getBytes(), Base64.NO_WRAP);
                mID.put("username", nameB64);
                // The same encoded username is stored under both username and phone.
                mID.put("phone", nameB64);
            }
            if (!StringHelper.isNullOrEmpty(emailAddress))
            {
                String emailB64 = Base64.encodeToString(emailAddress.getBytes(), Base64.NO_WRAP);
                mID.put("email_address", emailB64);
            }
            if (!StringHelper.isNullOrEmpty(personIdentifier))
            {
                String identifierB64 = Base64.encodeToString(personIdentifier.getBytes(), Base64.NO_WRAP);
                mID.put("person_identifier", identifierB64);
            }
        }
        catch(Exception e)
        {
            // This constructor should not throw any exceptions
        }
    }

    public String toJSON()
    {
        // Serialised with HTML escaping off, so Base64 padding "=" is written as is.
        return JSONHelper.toJSONString(mID, false);
    }
}
