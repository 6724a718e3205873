package za.co.dorretix.exidlicense;

import android.text.TextUtils;

import java.util.Date;

/**
 * Field clean-up shared by the firearm licence and competency records.
 */
public class SAFirearm {

    /**
     * Null and empty become "", everything else is trimmed.
     */
    static String FixStringField(String field) {
        // Whitespace-only input is not empty, so "  " reaches trim() and comes back as "".
        if ((field == null) || TextUtils.isEmpty(field))
            return "";
        return field.trim();
    }

    /**
     * Same "dd MMM yyyy" rule as the ID card dates.
     */
    static Date FixDateField(String dateString) {
        // A change to the ID card date rule changes firearm dates too.
        return SAIdInformation.FixDateField(dateString);
    }
}
