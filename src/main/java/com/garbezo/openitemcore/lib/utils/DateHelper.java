/*
 * Converts a JSON date string to a Date. It reads "/Date(ms)/" text as epoch milliseconds and
 * passes any other text to StringHelper.parseDateTime.
 */
package com.garbezo.openitemcore.lib.utils;

import java.util.Date;

public class DateHelper {

    /** JSON Date Representation Parser */
    public static Date parseJSONDate(String jsonDate) throws Exception {
        // Null or empty input yields the current time instead of an error.
        if(StringHelper.isNullOrEmpty(jsonDate)) { return new Date(); }
        if(jsonDate.contains("(")) {
            // "/Date(ms)/"
            jsonDate = jsonDate.substring(jsonDate.indexOf("(")+1, jsonDate.indexOf(")"));
            // For example, "/Date(1000)/" gives 1000 ms after the epoch.
            long ms = Long.valueOf(jsonDate);
            return new Date(ms);
        }
        // Assumed DateTimeFormat
        return StringHelper.parseDateTime(jsonDate);
    }
}
