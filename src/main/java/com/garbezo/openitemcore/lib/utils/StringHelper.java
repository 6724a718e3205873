package com.garbezo.openitemcore.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class StringHelper {

    /** Determine if string is null or empty */
    public static boolean isNullOrEmpty(String str) {
        // Only the empty string counts; whitespace does not.
        return (str == null || "".equalsIgnoreCase(str));
    }


    /** DateTime.Parse */
    public static Date parseDateTime(String  txtDateTime) throws ParseException {
        // "2020/01/02T10:30:00" becomes "2020-01-02 10:30:00". Seconds are ignored because parse
        // reads only a prefix.
        txtDateTime = txtDateTime.replace("/", "-"); // Support '/' seperator
        // Every "T" is replaced, not only the date-time separator.
        txtDateTime = txtDateTime.replace("T", " "); // Support DateTimeFormat
        txtDateTime = txtDateTime.trim(); // May have double space (i.e. date  time)
        // A new formatter per call, since SimpleDateFormat is not thread-safe. It uses the default
        // timezone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(txtDateTime);
    }

    /** Capitalize String **/
    public static String capitalize(String str)
    {
        // Null gives an empty string, never null.
        if(str == null || str.length() == 0) return "";
        if(Character.isUpperCase(str.charAt(0))) return str;
        else return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }
}
