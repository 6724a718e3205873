package com.galvanix.openitemsdk.helpers;

import android.text.Editable;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;
import com.galvanix.openitemsdk.helpers.communication.TagInfo;
import com.galvanix.openitemsdk.helpers.communication.WeighbridgeContract;

import org.simpleframework.xml.core.Persister;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.HashMap;
import java.util.regex.Pattern;

import io.realm.Sort;

/**
 * String parsing and formatting rules shared by the SDK and the app: null-safe tests, phone number
 * and PIN formats, and the parsers for scanned codes (SA ID numbers and smart ID cards, licence disc
 * strings, passports, XML access-event and weighbridge barcodes).
 */
public final class StringHelper {

    private static final String TAG = "StringHelper";
    private static final String ZA_COUNTRY_CODE = "27";
    /** Number of digits a PIN is padded to. */
    private static final int PIN_LENGTH = 5;

    private StringHelper() {
    }

    /** Only null and "" count as empty; whitespace does not. */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Editable value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrWhitespace(String value) {
        return value == null || value.trim().isEmpty();
    }

    /** "Other" in any case, as picked from a lookup list, counts like an empty value. */
    public static boolean isOther(String value) {
        // Surrounding spaces are ignored, so " OTHER " also counts.
        return value != null && "other".equalsIgnoreCase(value.trim());
    }

    public static boolean isNullOrEmptyOrOther(String value) {
        return isNullOrEmpty(value) || isOther(value);
    }

    public static boolean StringsAreEqualIgnoringCaseAndNull(String a, String b) {
        // null and "" count as equal to each other; null never equals non-empty text.
        if (isNullOrEmpty(a) && isNullOrEmpty(b)) {
            return true;
        }
        return a != null && a.equalsIgnoreCase(b);
    }

    /** Compares ignoring case; a null sorts before any text, and two nulls are equal. */
    public static int compareIgnoreCaseNullsFirst(String a, String b) {
        if (a == null || b == null)
            return (a == null) ? ((b == null) ? 0 : -1) : 1;
        return a.compareToIgnoreCase(b);
    }

    public static boolean ContainsIgnoreCase(String value, String part) {
        return value != null && part != null && value.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    public static boolean startWithIgnoreCase(String value, String prefix) {
        // A prefix longer than the value gives false rather than throwing.
        return value != null && prefix != null && value.regionMatches(true, 0, prefix, 0, prefix.length());
    }

    /** True when b, stripped of everything but letters and digits, occurs in a stripped the same way. */
    public static boolean SafeContainsIgnoreCaseAndWhiteSpaceNonAplhaNumerics(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        String cleanA = removeNonAlphaNumericCharacters(a).toLowerCase(Locale.ROOT);
        String cleanB = removeNonAlphaNumericCharacters(b).toLowerCase(Locale.ROOT);
        // When b has no letters or digits (e.g. "--"), the result is false, not a match on
        // everything.
        return !cleanB.isEmpty() && cleanA.contains(cleanB);
    }

    /**
     * Compares codes read from a card with expected ones: case, white space, control characters
     * and accents are ignored. Null never matches.
     */
    public static boolean isEqualsIgnoreCaseAndWhiteSpaceAndEncoding(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return normaliseCode(a).equalsIgnoreCase(normaliseCode(b));
    }

    private static String normaliseCode(String value) {
        // NFKD splits "é" into "e" plus a combining mark, which \p{M} then removes. \p{C} removes
        // control and format characters.
        String s = java.text.Normalizer.normalize(value, java.text.Normalizer.Form.NFKD);
        return s.replaceAll("\\p{M}", "").replaceAll("[\\s\\p{C}]", "");
    }

    public static String removeSpaces(String value) {
        return value == null ? "" : value.replaceAll("\\s", "");
    }

    public static String replaceDigits(String value, String replacement) {
        return value == null ? "" : value.replaceAll("\\d", replacement);
    }

    public static String removeNonAlphaNumericCharacters(String value) {
        return value == null ? "" : value.replaceAll("[^A-Za-z0-9]", "");
    }

    public static String toDigitsOnly(String value) {
        return value == null ? "" : value.replaceAll("\\D", "");
    }

    /** Registration plates are typed upper case, letters and digits with single spaces or dashes. */
    public static String toNumberePlate(String value) {
        if (value == null) {
            return "";
        }
        // Other characters are only removed; runs of spaces or dashes stay. "ca 123-456 gp!" gives
        // "CA 123-456 GP".
        return value.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9 \\-]", "");
    }

    public static boolean isNumeric(String value) {
        return !isNullOrEmpty(value) && value.matches("\\d+");
    }

    public static boolean isRegExMatch(String regex, String value) {
        if (isNullOrEmpty(regex)) {
            return true;
        }
        // An empty regex accepts anything, even null. Otherwise the whole value must match.
        return value != null && Pattern.compile(regex).matcher(value).matches();
    }

    public static boolean isIpAddress(String value) {
        if (isNullOrEmpty(value)) {
            return false;
        }
        // The -1 keeps trailing empty parts, so "1.2.3." fails. Leading zeros such as "010" pass.
        String[] parts = value.trim().split("\\.", -1);
        if (parts.length != 4) {
            return false;
        }
        for (String part : parts) {
            if (!part.matches("\\d{1,3}") || Integer.parseInt(part) > 255) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidBase64(String value) {
        // The trimmed length must be a multiple of 4, with '=' padding only at the end: "QQ=="
        // passes, "QQ=" does not.
        if (isNullOrEmpty(value) || value.trim().length() % 4 != 0 || !value.trim().matches("[A-Za-z0-9+/]+={0,2}")) {
            return false;
        }
        try {
            Base64.decode(value, Base64.DEFAULT);
            return true;
        } catch (IllegalArgumentException ex) {
            return false;
        }
    }

    /** Left-pads with zeros to the given length; a longer value is returned as it is. */
    public static String padLeftZeros(String value, int length) {
        StringBuilder sb = new StringBuilder(value == null ? "" : value);
        while (sb.length() < length) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    public static String padLeftZerosPIN(int pin) {
        return padLeftZeros(String.valueOf(pin), PIN_LENGTH);
    }

    /** The PIN as a number; 0 or less when it is not a PIN. */
    public static int parsePIN(String pin) {
        String digits = pin == null ? "" : pin.trim();
        // At most 9 digits, so Integer.parseInt cannot overflow (2147483647 has 10 digits). "0"
        // parses as 0.
        if (!isNumeric(digits) || digits.length() > 9) {
            return -1;
        }
        return Integer.parseInt(digits);
    }

    public static String trimStartChar(String value, char c) {
        if (value == null) {
            return "";
        }
        int i = 0;
        while (i < value.length() && value.charAt(i) == c) {
            i++;
        }
        return value.substring(i);
    }

    public static String getLast3Characters(String value) {
        if (value == null) {
            return "";
        }
        return value.length() <= 3 ? value : value.substring(value.length() - 3);
    }

    /** Replaces the characters from start (inclusive) to end (exclusive) with maskChar. */
    public static String maskString(String value, int start, int end, char maskChar) {
        if (isNullOrEmpty(value)) {
            return "";
        }
        // Out-of-range bounds are clamped: ("12345", -2, 10, '*') gives "*****".
        start = Math.max(0, start);
        end = Math.min(value.length(), end);
        if (start >= end) {
            return value;
        }
        StringBuilder sb = new StringBuilder(value);
        for (int i = start; i < end; i++) {
            sb.setCharAt(i, maskChar);
        }
        return sb.toString();
    }

    /**
     * Masks a telephone number with a mask such as "0000000#####": each '#' hides the digit at the
     * same position, counted from the start. No mask leaves the number as it is.
     */
    public static String maskTelephoneNumber(String mask, String number) {
        if (isNullOrEmpty(number) || isNullOrEmpty(mask)) {
            return number == null ? "" : number;
        }
        StringBuilder sb = new StringBuilder(number);
        // A number longer than the mask keeps its tail: mask "0000000###" on "0821234567" gives
        // "0821234###".
        for (int i = 0; i < sb.length() && i < mask.length(); i++) {
            if (mask.charAt(i) == '#') {
                sb.setCharAt(i, '#');
            }
        }
        return sb.toString();
    }

    public static String[] concatenateTwoArrays(String[] a, String[] b) {
        String[] result = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, result, a.length, b.length);
        return result;
    }

    public static List<String> split(String value, String separator) {
        if (value == null) {
            return null;
        }
        // The separator is literal, not a regex. String.split drops trailing empty parts: "a,b,,"
        // gives [a, b].
        return new ArrayList<>(Arrays.asList(value.split(Pattern.quote(separator))));
    }

    public static String UTF8URLEncode(String value) {
        try {
            // URLEncoder is form encoding, so "a b" gives "a+b". On failure the input comes back
            // as it is, null included.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception ex) {
            return value;
        }
    }

    public static String UTF8URLDecode(String value) {
        try {
            // Decoding also turns '+' into a space.
            return URLDecoder.decode(value == null ? "" : value, "UTF-8");
        } catch (Exception ex) {
            return value;
        }
    }

    /** "a=1&b=2" (a leading '&' or '?' allowed) to an ordered map of decoded names and values. */
    public static Map<String, String> splitQuery(String query) {
        Map<String, String> result = new LinkedHashMap<>();
        if (isNullOrEmpty(query)) {
            return result;
        }
        // A name without '=' gets "". For a repeated name, the last value wins but the name keeps
        // its first position.
        for (String pair : query.replaceFirst("^[?&]+", "").split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int idx = pair.indexOf('=');
            String key = UTF8URLDecode(idx < 0 ? pair : pair.substring(0, idx));
            String value = idx < 0 ? "" : UTF8URLDecode(pair.substring(idx + 1));
            result.put(key, value);
        }
        return result;
    }

    public static String getURLQueryParameter(String url, String name) {
        if (isNullOrEmpty(url) || isNullOrEmpty(name) || url.indexOf('?') < 0) {
            return null;
        }
        // Anything after '#' is dropped. The name is compared ignoring case, and the first match
        // is returned.
        String query = url.substring(url.indexOf('?') + 1);
        if (query.indexOf('#') >= 0) {
            query = query.substring(0, query.indexOf('#'));
        }
        for (Map.Entry<String, String> entry : splitQuery(query).entrySet()) {
            if (entry.getKey().equalsIgnoreCase(name)) {
                return entry.getValue();
            }
        }
        return null;
    }

    /**
     * Sort keys as "Field" or "Field DESC", several joined by ',' or '&' ("Field=DESC" also reads).
     * Null when there is none (the selection screens pass the text "null" then).
     */
    public static Map<String, Sort> parseSortKey(String sortKey) {
        if (isNullOrWhitespace(sortKey) || "null".equalsIgnoreCase(sortKey.trim())) {
            return null;
        }
        Map<String, Sort> result = new LinkedHashMap<>();
        for (String item : sortKey.split("[,&]")) {
            // "Name DESC", "Name=descending" and "Name desc" all sort descending; anything else
            // sorts ascending. A repeated field takes the last direction.
            String[] parts = item.trim().split("[\\s=]+");
            if (parts.length == 0 || parts[0].isEmpty()) {
                continue;
            }
            boolean desc = parts.length > 1 && parts[1].toUpperCase(Locale.ROOT).startsWith("DESC");
            result.put(parts[0], desc ? Sort.DESCENDING : Sort.ASCENDING);
        }
        return result;
    }

    public static String getMapValueWithKeyNotNullOrEmpty(Map<String, String> map, String key, String defaultValue) {
        if (map != null && !isNullOrEmpty(map.get(key))) {
            return map.get(key);
        }
        return defaultValue;
    }

    /** The view's hint, or the given text when it has none. */
    public static String safelyGetHint(TextView view, String defaultValue) {
        if (view != null && view.getHint() != null && view.getHint().length() > 0) {
            return view.getHint().toString();
        }
        return defaultValue;
    }

    /** "https://host/cache/dir/my%20file.pdf" less the cache URL prefix, decoded: "dir/my file.pdf". */
    public static String StripURLCacheAndDecodeFilename(String cacheUrl, String url) {
        if (url == null) {
            return "";
        }
        String name = url;
        if (cacheUrl != null && name.startsWith(cacheUrl)) {
            // The prefix test is case-sensitive.
            name = name.substring(cacheUrl.length());
        }
        if (name.indexOf('?') >= 0) {
            name = name.substring(0, name.indexOf('?'));
        }
        return UTF8URLDecode(name);
    }

    // ---- phone numbers (South African by default) -------------------------------------------

    /** A mobile number: 10 digits starting with 0, or 11 starting with the country code 27. */
    public static boolean validateMobileNumber(String number) {
        String digits = toDigitsOnly(number);
        // The characters are checked on the text as typed; the length rules below use only its
        // digits.
        if (number == null || !number.trim().matches("\\+?[\\d\\s\\-()]+")) {
            return false;
        }
        // "082 123 4567" has 10 digits and passes. "+27 82 123 4567" has 11 digits starting with
        // 27 and passes.
        if (digits.startsWith("0")) {
            return digits.length() == 10;
        }
        if (digits.startsWith(ZA_COUNTRY_CODE)) {
            return digits.length() == 11;
        }
        // Other numbers count as international when they have 10 to 15 digits.
        return digits.length() >= 10 && digits.length() <= 15;
    }

    /** Digits only, a local "0..." number given the country code: "082 123 4567" gives "27821234567". */
    public static String fixMobileNumberCountryCode(String number) {
        String digits = toDigitsOnly(number);
        // The "00" test must come before the "0" test. "0044 20 1234 5678" gives "442012345678".
        if (digits.startsWith("00")) {
            return digits.substring(2);
        }
        if (digits.startsWith("0")) {
            return ZA_COUNTRY_CODE + digits.substring(1);
        }
        return digits;
    }

    /** Digits only, in the local form: "+27 82 123 4567" gives "0821234567". */
    public static String fixMobileNumber(String number) {
        String digits = toDigitsOnly(number);
        // Only 11-digit numbers starting with 27 are changed; all others come back as bare digits.
        if (digits.startsWith(ZA_COUNTRY_CODE) && digits.length() == 11) {
            return "0" + digits.substring(2);
        }
        return digits;
    }

    public static String fixZANumberToNoCountryCode(String number) {
        if (number == null) {
            return "";
        }
        String digits = toDigitsOnly(number);
        if (digits.startsWith(ZA_COUNTRY_CODE) && digits.length() == 11) {
            return "0" + digits.substring(2);
        }
        // Unlike fixMobileNumber, an unchanged number is returned as given, with its spaces and
        // signs.
        return number;
    }

    public static String prefixPhoneNumberWithPlusIfNeeded(String number) {
        if (isNullOrEmpty(number)) {
            return "";
        }
        String trimmed = number.trim();
        if (trimmed.startsWith("+")) {
            return trimmed;
        }
        // "082 123 4567" gives "+27821234567".
        return "+" + fixMobileNumberCountryCode(trimmed);
    }

    /** Same number in local or international form ("0821234567" and "+27 82 123 4567"). */
    public static boolean equalsMobileNumbers(String a, String b) {
        String da = fixMobileNumberCountryCode(a);
        String db = fixMobileNumberCountryCode(b);
        // Two empty or null numbers are not equal.
        return !da.isEmpty() && da.equals(db);
    }

    // ---- identity numbers and scanned credentials ----------------------------------------------

    /** South African ID number: 13 digits, a real birth date and a valid Luhn check digit. */
    public static boolean isValidSAID(String id) {
        if (id == null || !id.matches("\\d{13}") || getSAIDDateOfBirth(id) == null) {
            return false;
        }
        int sum = 0;
        // Luhn check, counting from the right: i = 0 is the check digit, every second digit is
        // doubled, and 9 is taken off results above 9 (7 becomes 14, then 5).
        for (int i = 0; i < 13; i++) {
            int d = id.charAt(12 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static Date getSAIDDateOfBirth(String id) {
        int yy = Integer.parseInt(id.substring(0, 2));
        int mm = Integer.parseInt(id.substring(2, 4));
        int dd = Integer.parseInt(id.substring(4, 6));
        // A two-digit year whose 20yy form would lie after the current year is read as 19yy.
        int year = 2000 + yy > Calendar.getInstance().get(Calendar.YEAR) ? 1900 + yy : 2000 + yy;
        GregorianCalendar cal = new GregorianCalendar();
        // Non-lenient, so month 13 or 30 February throws in getTime. The date then comes back null
        // and the ID is invalid.
        cal.setLenient(false);
        cal.clear();
        cal.set(year, mm - 1, dd);
        try {
            return cal.getTime();
        } catch (IllegalArgumentException ex) {
            return null;
        }
    }

    /** An SA ID type ("ID", "SA ID", "RSA ID", "ZAID", "South African ID Number", ...) must hold a valid SA ID; others any value. */
    public static boolean isValidPersonIdentifier(String value, String type) {
        if (isNullOrWhitespace(value)) {
            return false;
        }
        // Non-alphanumerics are stripped and the result is upper-cased: "SA ID" gives "SAID",
        // "South African ID Number" gives "SOUTHAFRICANIDNUMBER".
        String t = type == null ? "" : removeNonAlphaNumericCharacters(type).toUpperCase(Locale.ROOT);
        if (t.equals("ID") || t.equals("SAID") || t.equals("RSAID") || t.equals("ZAID") || t.startsWith("IDNUM") || t.startsWith("SAIDNUM") || t.startsWith("SOUTHAFRICANID")) {
            return isValidSAID(value.trim());
        }
        return true;
    }

    /**
     * A credential from a scanned identity code: a bare SA ID number (green ID book) or the smart ID
     * card's PDF417 text "SURNAME|NAMES|SEX|NATIONALITY|ID NUMBER|DD MMM YYYY|COUNTRY OF BIRTH|...".
     * Null for anything else.
     */
    public static CredentialBase GetCredential(String raw) {
        if (isNullOrEmpty(raw)) {
            return null;
        }
        String text = raw.trim();
        try {
            if (isValidSAID(text)) {
                CredentialBase cred = credentialFromSAID(text);
                cred.DocumentType = "ZAID";
                // Lines are joined with CRLF; parseVisitorName reads the first line.
                cred.DisplayName = cred.PersonIdentificationNumber + "\r\n" + cred.Gender_2;
                return cred;
            }
            String[] parts = text.split("\\|", -1);
            // Field 4 (from 0) holds the ID number, and at least six fields are needed because
            // field 5 is read.
            if (parts.length >= 6 && isValidSAID(parts[4].trim())) {
                CredentialBase cred = credentialFromSAID(parts[4].trim());
                cred.LastName = parts[0].trim();
                cred.FirstNames = parts[1].trim();
                cred.Initials = initialsOf(cred.FirstNames);
                cred.FullName = cred.FirstNames + " " + cred.LastName;
                if (parts[2].trim().length() > 0) {
                    // An empty sex field keeps the gender taken from the ID number. Text starting
                    // with "M" gives Male; any other text gives Female.
                    cred.Gender_2 = parts[2].trim().toUpperCase(Locale.ROOT).startsWith("M") ? Gender.Male : Gender.Female;
                }
                cred.CountryOIssue = parts[3].trim();
                try {
                    cred.DateOfBirth = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(parts[5].trim());
                } catch (Exception ignored) {
                    // the date from the ID number stays
                }
                // Field 8, when present, gives ValidFrom; an unreadable date leaves it unset.
                if (parts.length > 8) {
                    try {
                        cred.ValidFrom = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).parse(parts[8].trim());
                    } catch (Exception ignored) {
                    }
                }
                cred.DocumentType = "ZASID";
                cred.DisplayName = cred.FullName + "\r\n" + cred.PersonIdentificationNumber + "\r\n" + cred.Gender_2;
                return cred;
            }
        } catch (Exception ex) {
            // Any other failure is logged and yields null.
            Log.e(TAG, "GetCredential", ex);
        }
        return null;
    }

    private static CredentialBase credentialFromSAID(String id) {
        CredentialBase cred = new CredentialBase();
        cred.PersonIdentificationNumber = id;
        cred.DocumentNumber = id;
        cred.DateOfBirth = getSAIDDateOfBirth(id);
        // ID digits 7 to 10 are read: 5000 to 9999 means Male, 0000 to 4999 Female.
        cred.Gender_2 = Integer.parseInt(id.substring(6, 10)) >= 5000 ? Gender.Male : Gender.Female;
        cred.CountryOIssue = "ZAF";
        return cred;
    }

    private static String initialsOf(String names) {
        StringBuilder sb = new StringBuilder();
        for (String n : names.trim().split("\\s+")) {
            if (!n.isEmpty()) sb.append(Character.toUpperCase(n.charAt(0)));
        }
        return sb.toString();
    }

    /** A typed or scanned passport number that matches the work item's regular expression. */
    public static CredentialBase getPassportCredential(String raw, String passportRegEx) {
        // The whole trimmed value must match. The stored number is upper-cased.
        if (isNullOrEmpty(raw) || isNullOrEmpty(passportRegEx) || !isRegExMatch(passportRegEx, raw.trim())) {
            return null;
        }
        CredentialBase cred = new CredentialBase();
        cred.PersonIdentificationNumber = raw.trim().toUpperCase(Locale.ROOT);
        cred.DocumentNumber = cred.PersonIdentificationNumber;
        cred.DocumentType = "Passport";
        cred.DisplayName = cred.PersonIdentificationNumber + "\r\nPassport";
        return cred;
    }

    /** The first line of a display text is the name. */
    public static String parseVisitorName(String display) {
        if (display == null) {
            return "";
        }
        // Splits on LF or CRLF, so both line endings work.
        return display.split("\\r?\\n")[0].trim();
    }

    /**
     * Splits the "%"-separated text of a South African vehicle licence disc ("%MVL1CC..%..%...")
     * into DocumentType "ZAVL", LicenceNo, RegNo, VehicleRegisterNo, VehicleDescription, Make, Model,
     * Color, VIN, EngineNo and ValidUntil. Null when the text is not such a string.
     */
    public static HashMap<String, String> SplitLicenseString(String raw) {
        if (isNullOrEmpty(raw) || !raw.startsWith("%")) {
            return null;
        }
        String[] f = raw.split("%", -1);
        // The leading '%' makes f[0] empty. Index 14 is read, so at least 15 fields are needed.
        // Fields 2 to 4 are not used.
        if (f.length < 15 || !f[1].toUpperCase(Locale.ROOT).startsWith("MVL")) {
            return null;
        }
        HashMap<String, String> result = new HashMap<>();
        result.put("DocumentType", "ZAVL");
        result.put("LicenceNo", f[5].trim());
        result.put("RegNo", f[6].trim());
        result.put("VehicleRegisterNo", f[7].trim());
        result.put("VehicleDescription", f[8].trim());
        result.put("Make", f[9].trim());
        result.put("Model", f[10].trim());
        result.put("Color", f[11].trim());
        result.put("VIN", f[12].trim());
        result.put("EngineNo", f[13].trim());
        result.put("ValidUntil", f[14].trim());
        return result;
    }

    /** The licence dates: "yyyy-MM-dd" as on the disc, or "yyyy/MM/dd", "dd/MM/yyyy"; null if none fits. */
    public static Date parseDate(String value) {
        if (isNullOrWhitespace(value)) {
            return null;
        }
        String v = value.trim();
        // The first format that parses wins. Non-lenient parsing rejects month 13 instead of
        // rolling it over.
        String[] formats = {"yyyy-MM-dd", "yyyy/MM/dd", "dd/MM/yyyy", "dd-MM-yyyy"};
        for (String format : formats) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
                sdf.setLenient(false);
                return sdf.parse(v);
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /** The licence is valid through its expiry day, plus the given days of grace. */
    public static Boolean isLicenseDateValid(Date validUntil, int graceDays) {
        if (validUntil == null) {
            return false;
        }
        Calendar end = Calendar.getInstance();
        end.setTime(validUntil);
        // The end is midnight starting the day after expiry plus grace: with 2 days of grace, an
        // expiry on day D stays valid until day D+3 begins, local time.
        end.add(Calendar.DAY_OF_MONTH, graceDays + 1);
        end.set(Calendar.HOUR_OF_DAY, 0);
        end.set(Calendar.MINUTE, 0);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);
        return new Date().before(end.getTime());
    }

    /** Wits student card "W1234567" to the ICAM number the access system knows: the digits. */
    public static String getWitsICAMNOFromStudentNumber(String barcode) {
        if (barcode == null) {
            return null;
        }
        java.util.regex.Matcher m = Pattern.compile("W(\\d+)").matcher(barcode);
        // The first upper-case "W" followed by digits wins. A barcode with no such part comes back
        // unchanged.
        return m.find() ? m.group(1) : barcode;
    }

    // ---- XML barcodes (Simple XML, the form the app writes them in) ----------------------------

    public static boolean isWeighbridgeContractBarcode(String barcode) {
        return barcode != null && barcode.trim().startsWith("<") && ContainsIgnoreCase(barcode, "weighbridgeContract");
    }

    public static WeighbridgeContract getWeighbridgeContractFromBarcode(String barcode) {
        return readXml(WeighbridgeContract.class, barcode);
    }

    public static AccessEventContract GetAccessEventContractFromBarcode(String barcode) {
        if (barcode == null || !barcode.trim().startsWith("<")) {
            return null;
        }
        return readXml(AccessEventContract.class, barcode);
    }

    /** The tag attributes of a lookup item's description, e.g. &lt;TagInfo Title="..." Compulsory="true"/&gt;. */
    public static TagInfo getTagInfo(String description) {
        if (isNullOrWhitespace(description) || !description.trim().startsWith("<")) {
            return null;
        }
        return readXml(TagInfo.class, description);
    }

    private static <T> T readXml(Class<T> type, String xml) {
        try {
            // Non-strict reading (false) skips elements and attributes the class does not declare.
            return new Persister().read(type, xml.trim(), false);
        } catch (Exception ex) {
            // Malformed or foreign XML only logs at debug level and gives null.
            Log.d(TAG, "Not a " + type.getSimpleName() + " XML: " + ex.getMessage());
            return null;
        }
    }
}
