/*
 * Formats a mobile number by country code and delegates number checks to StringHelper.
 */
package com.galvanix.accesscontrol.utils;

import com.galvanix.openitemsdk.helpers.StringHelper;

public class PhoneNumberUtil {

    public static final String ZA_COUNTRY_CODE = "27";

    public static String getLocaleBasedPhoneNumber(String countryCode, String mobileNumber) {
        // countryCode must not be null. For code 27 a leading 0 is added when missing, so 123
        // becomes 0123; other codes are put in front without a plus, so 44 and 7700 give 447700.
        if (countryCode.equals(ZA_COUNTRY_CODE)) {
            if (mobileNumber.startsWith("0")) {
                return mobileNumber;
            }

            mobileNumber = "0" + mobileNumber;
            return mobileNumber;
        }
        return countryCode + mobileNumber;
    }

    public static boolean validatePhoneNumber(String mobileNumber) {
        return StringHelper.validateMobileNumber(mobileNumber);
    }



}
