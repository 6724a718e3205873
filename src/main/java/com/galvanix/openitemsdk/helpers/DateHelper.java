/*
 * Formats and parses the dates the SDK writes to file names, preferences and the server, and does
 * the local-day and time-zone arithmetic its queries use. Each formatter getter returns a new
 * SimpleDateFormat, and the private format step turns a null date into an empty string.
 * parseJSONDate reads the server's "/Date(ms)/" form and several plain date-time patterns, while
 * serializeDate writes only the first form. getDateUTC and getDateLocal shift a date by the
 * default zone's raw offset in opposite directions, and the day helpers work in the default
 * Calendar.
 */
package com.galvanix.openitemsdk.helpers;

import android.util.Log;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Date formats of the SDK and its server, and the day arithmetic the queries use. A new formatter
 * is made per call, since SimpleDateFormat is not thread-safe.
 */
public final class DateHelper {

    private static final String TAG = "DateHelper";
    /**
     * Matches "/Date(1500000000000)/" and also "Date(-86400000+0200)" without slashes. Group 1
     * holds the signed milliseconds; group 2 is the optional offset, which parseJSONDate never
     * reads.
     */
    private static final Pattern JSON_DATE = Pattern.compile("/?Date\\((-?\\d+)([+-]\\d{4})?\\)/?");
    /**
     * These patterns are tried in this order. Longer forms come first, so of the two 16-character
     * patterns the one with 'T' is tried before the one with a space.
     */
    private static final String[] SERVER_FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm",
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private DateHelper() {
    }

    // ---- formatters -----------------------------------------------------------------------------

    public static SimpleDateFormat getDateTimeFileNameFormatter() {
        // Fourteen digits, year first with no separators, so file names sort in time order.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
    }

    public static SimpleDateFormat getDateTimeMillisecondFormatter() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    public static SimpleDateFormat getDateTimeFormatter() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    }

    public static SimpleDateFormat getISODateOnlyFormatter() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    public static SimpleDateFormat getTimeOnlyFormatter() {
        return new SimpleDateFormat("HH:mm", Locale.US);
    }

    public static SimpleDateFormat getTimeOnlySecondsFormatter() {
        return new SimpleDateFormat("HH:mm:ss", Locale.US);
    }

    public static String getDateTimeFileNameFormatted() {
        return getDateTimeFileNameFormatted(new Date());
    }

    public static String getDateTimeFileNameFormatted(Date date) {
        return format(getDateTimeFileNameFormatter(), date);
    }

    public static String getDateTimeMillisecondFormatted() {
        return getDateTimeMillisecondFormatted(new Date());
    }

    public static String getDateTimeMillisecondFormatted(Date date) {
        return format(getDateTimeMillisecondFormatter(), date);
    }

    public static String getDefaultDateTimeFormatted(Date date) {
        return format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US), date);
    }

    public static String getDefaultDateTimeFormatted(long millis) {
        return getDefaultDateTimeFormatted(new Date(millis));
    }

    /** As shown to people, e.g. "05 Jan 2024". */
    public static String getDateOnlyFormatted(Date date) {
        // Unlike the other formatters, this one uses the device locale, so the month abbreviation
        // follows the device language.
        return format(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()), date);
    }

    public static String getISODateOnlyFormatted(Date date) {
        return format(getISODateOnlyFormatter(), date);
    }

    /** The date-time form the case (PIN) service takes. */
    public static String getCaseFormattedDate(Date date) {
        return format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US), date);
    }

    public static String getDatePreferenceAsString(Date date) {
        return getISODateOnlyFormatted(date);
    }

    /** The date kept by getDatePreferenceAsString, or null when none is kept. */
    public static Date getDatePreference(String value) {
        // Empty text and unparsable text both give null, so a caller cannot tell a missing
        // preference from a bad one.
        if (StringHelper.isNullOrEmpty(value)) {
            return null;
        }
        try {
            return getISODateOnlyFormatter().parse(value);
        } catch (Exception ex) {
            return null;
        }
    }

    private static String format(SimpleDateFormat format, Date date) {
        // A null date gives "" for every public formatting method that goes through here.
        return date == null ? "" : format.format(date);
    }

    // ---- JSON -----------------------------------------------------------------------------------

    /** The server's JSON date form "/Date(ms)/", which DateDeserializer reads back. */
    public static String serializeDate(Date date) {
        // The date must not be null; unlike the formatting methods, null is not turned into "".
        return "/Date(" + date.getTime() + ")/";
    }

    /**
     * Reads the server's dates: "/Date(1500000000000)/" (an offset suffix is ignored, as in
     * DateDeserializer) or "yyyy-MM-ddTHH:mm:ss[.SSS]", "yyyy-MM-dd HH:mm[:ss]", "yyyy-MM-dd" in
     * local time. Null for an empty or unreadable value.
     */
    public static Date parseJSONDate(String value) {
        if (StringHelper.isNullOrWhitespace(value)) {
            return null;
        }
        String v = value.trim();
        Matcher m = JSON_DATE.matcher(v);
        if (m.matches()) {
            // The milliseconds are taken as given and any offset suffix is dropped, so
            // "/Date(0+0200)/" gives the epoch instant itself.
            return new Date(Long.parseLong(m.group(1)));
        }
        for (String pattern : SERVER_FORMATS) {
            // Only patterns with the same length as the input, once the quotes are removed, are
            // tried. A 16-character value is tried against "yyyy-MM-ddTHH:mm" and then "yyyy-MM-dd
            // HH:mm"; a space in place of the T fails the first and matches the second.
            if (pattern.replace("'", "").length() != v.length()) {
                continue;
            }
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
                // Strict parsing rejects values such as month 13 instead of rolling them over, and
                // the loop moves on to the next pattern.
                sdf.setLenient(false);
                return sdf.parse(v);
            } catch (Exception ignored) {
            }
        }
        Log.e(TAG, "parseJSONDate: unreadable date " + v);
        return null;
    }

    // ---- zones and days -------------------------------------------------------------------------

    /** Local wall time to UTC, by the zone's raw offset as WorkItem.CreationDateUTC is made. */
    public static Date getDateUTC(Date date) {
        if (date == null) {
            return null;
        }
        // The raw offset leaves out daylight saving, so in a zone at UTC+2, 10:00 local becomes
        // 08:00 all year round.
        return new Date(date.getTime() - TimeZone.getDefault().getRawOffset());
    }

    /** The inverse of getDateUTC: the local wall time held as a UTC value, as the server's dates are. */
    public static Date getDateLocal(Date date) {
        if (date == null) {
            return null;
        }
        return new Date(date.getTime() + TimeZone.getDefault().getRawOffset());
    }

    /** True when dateUTC is later than now (UTC) moved by the given seconds. */
    public static boolean IsDateUTCAfterSeconds(Date dateUTC, int seconds) {
        if (dateUTC == null) {
            return false;
        }
        // The 1000L makes the multiplication long, so large second counts cannot overflow int.
        // With seconds 60, the result is true only when dateUTC is more than one minute past the
        // current UTC time; a negative value moves the limit into the past.
        Date limit = new Date(getDateUTC(new Date()).getTime() + seconds * 1000L);
        return dateUTC.after(limit);
    }

    public static Date getTodayDate() {
        return setTimeToMidnight(new Date());
    }

    public static Date setTimeToMidnight(Date date) {
        // Calendar.getInstance uses the default zone, so midnight here is local midnight.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date setTimeToJustBeforeMidnight(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        // Milliseconds are set to 0, giving 23:59:59.000, so a time such as 23:59:59.500 on the
        // same day falls after this bound.
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static Date addDay(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Adding to DAY_OF_MONTH rolls over into the next month and year, and a negative count
        // goes back in time.
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    public static Date addHour(Date date, int hours) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.HOUR_OF_DAY, hours);
        return cal.getTime();
    }

    public static boolean isSameDay(Date a, Date b) {
        if (a == null || b == null) {
            return false;
        }
        // Compares the local calendar day: 00:05 and 23:50 of the same local date are the same
        // day.
        return setTimeToMidnight(a).equals(setTimeToMidnight(b));
    }

    public static Date getDateFromDatePicker(DatePicker datePicker) {
        Calendar cal = Calendar.getInstance();
        // Clearing first zeroes the time fields, so the result is local midnight. DatePicker
        // months are zero-based, like Calendar's, so no adjustment is needed.
        cal.clear();
        cal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return cal.getTime();
    }
}
