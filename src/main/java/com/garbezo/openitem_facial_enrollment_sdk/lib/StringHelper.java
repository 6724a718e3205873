/*
 * Static string helpers that test for null or empty text and parse date-time text to minute
 * precision.
 */
package com.garbezo.openitem_facial_enrollment_sdk.lib;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringHelper {

    public static boolean isNullOrEmpty( String _str ){
        if( _str == null || "".equalsIgnoreCase(_str) ){
            return true;
        }
        return false;
    }

    public static Date parseDateTime(String _value)  throws ParseException {
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Every slash becomes a dash and every T a space, so slash dates and T-separated values
        // both fit the pattern; DateFormat.parse ignores any trailing seconds.
        String dateStr = _value.replace('/', '-').replace('T', ' ').trim();
        return format.parse( dateStr );
    }
}
