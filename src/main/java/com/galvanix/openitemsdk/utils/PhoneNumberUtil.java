/*
 * Formats phone numbers by country code and passes validation to StringHelper.
 */
package com.galvanix.openitemsdk.utils;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class PhoneNumberUtil {
    public static final String ZA_COUNTRY_CODE = "27";

    public static String getLocaleBasedPhoneNumber(String countryCode, String number) {

        // Example: with "27", "821234567" becomes "0821234567" and a leading 0 that is already
        // there is kept. Any other code is simply prefixed, so "44" and "7700" give "447700".
        // countryCode must not be null.
        if (countryCode.equals(ZA_COUNTRY_CODE))
        {
            if (number.startsWith("0"))
                return number;
            else
                return "0" + number;
        }

        return countryCode+number;
    }

    public static boolean validatePhoneNumber(String phoneNo) {
        return StringHelper.validateMobileNumber(phoneNo);
    }
}
