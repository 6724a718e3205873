// Stand-in for Realm Java's io.realm.internal.android.JsonUtils (in-memory Realm of stubs/realm): reads the
// dates of JSON imports: "/Date(ms[+-hhmm])/", plain milliseconds, or ISO-8601.
package io.realm.internal.android;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Tries, in order, /Date(ms)/ with its offset ignored, plain millisecond digits, then a
 * SimpleDateFormat pattern built to fit the text, read as UTC when it has no zone.
 */
public class JsonUtils {
    private static final Pattern JSON_DATE = Pattern.compile("/Date\\((-?\\d+)([+-]\\d{4})?\\)/");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");

    public static Date stringToDate(String date) {
        if (date == null || date.length() == 0) {
            return null;
        }
        Matcher matcher = JSON_DATE.matcher(date);
        if (matcher.find()) {
            return new Date(Long.parseLong(matcher.group(1)));
        }
        if (NUMBER.matcher(date).matches()) {
            return new Date(Long.parseLong(date));
        }
        String text = date.replaceAll("Z$", "+0000").replaceAll("([+-]\\d\\d):(\\d\\d)$", "$1$2");
        boolean zoned = text.matches(".*[+-]\\d{4}$");
        boolean millis = text.matches(".*T\\d\\d:\\d\\d:\\d\\d\\.\\d+.*");
        if (millis) {
            text = text.replaceAll("(\\.\\d{3})\\d*", "$1");
        }
        String pattern = "yyyy-MM-dd'T'HH:mm:ss" + (millis ? ".SSS" : "") + (zoned ? "Z" : "");
        SimpleDateFormat format = new SimpleDateFormat(text.contains("T") ? pattern : "yyyy-MM-dd", Locale.ROOT);
        if (!zoned) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        try {
            return format.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Unparseable date: " + date, e);
        }
    }
}
