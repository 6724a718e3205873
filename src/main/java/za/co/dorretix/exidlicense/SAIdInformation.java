/*
 * Holds the fields of a decoded ID record, read from native code once in the constructor and
 * exposed through getters. FixStringField null-checks and trims every text field. The two dates
 * are trimmed first and then parsed by FixDateField using one shared "dd MMM yyyy" English
 * formatter. Missing or placeholder dates become a fixed fallback date, and a date stays null only
 * when its text cannot be parsed.
 */
package za.co.dorretix.exidlicense;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SAIdInformation {
    /**
     * One formatter is shared by every FixDateField call. The English locale lets month
     * abbreviations such as FEB parse whatever the device locale is.
     */
    static private SimpleDateFormat firearmDateFormatter = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

    private String _IdNumber = "";
    private String _LastName = "";
    private String _FirstNames = "";
    private String _Gender = "";
    private String _CountryOfResidence = "";
    private Date _DateOfBirth;
    private String _CountryOIssue = "";
    private String _ResidentStatus = "";
    private Date _IssueDate;
    private String _Control1 = "";
    private String _DocumentNumber = "";


    public SAIdInformation() {
        _IdNumber = FixStringField(cppSAIdIdNumber());
        _LastName = FixStringField(cppSAIdLastName());
        _FirstNames = FixStringField(cppSAIdFirstNames());
        _Gender = FixStringField(cppSAIdGender());
        _CountryOfResidence = FixStringField(cppSAIdCountryOfResidence());
        // FixStringField runs first, so a null native result reaches FixDateField as an empty
        // string and takes the fallback path.
        _DateOfBirth = FixDateField(FixStringField(cppSAIdDateOfBirth()));
        _CountryOIssue = FixStringField(cppSAIdCountryOIssue());
        _ResidentStatus = FixStringField(cppSAIdResidentStatus());
        _IssueDate = FixDateField(FixStringField(cppSAIdIssueDate()));
        _Control1 = FixStringField(cppSAIdControl1());
        _DocumentNumber = FixStringField(cppSAIdDocumentNumber());
    }

    public String getIdNumber() {
        return _IdNumber;
    }

    public String getLastName() {
        return _LastName;
    }

    public String getFirstNames() {
        return _FirstNames;
    }

    public String getGender() {
        return _Gender;
    }

    public String getCountryOfResidence() {
        return _CountryOfResidence;
    }

    public Date getDateOfBirth() {
        return _DateOfBirth;
    }

    public String getCountryOIssue() {
        return _CountryOIssue;
    }

    public String getResidentStatus() {
        return _ResidentStatus;
    }

    public Date getIssueDate() {
        return _IssueDate;
    }

    public String getControl1() {
        return _Control1;
    }

    public String getDocumentNumber() {
        return _DocumentNumber;
    }


    /**
     * A null, empty, "-" or "INVALID" value (any case) is replaced by the fallback before parsing,
     * so such dates come back as that day, not null. Parsing is lenient by default and stops after
     * the year, so a day of 31 FEB rolls into March and any trailing text is ignored.
     */
    public static Date FixDateField(String dateString) {
        if (TextUtils.isEmpty(dateString) || "-".equalsIgnoreCase(dateString) || "INVALID".equalsIgnoreCase(dateString))
            dateString = "01 JAN 1901";
        try {
            // The pattern expects a form such as "09 FEB 1953". Month names are matched by the
            // formatter's English locale.
            return firearmDateFormatter.parse(dateString);
        } catch (ParseException ex) {
            return null;
        }
    }

    /**
     * A whitespace-only value also becomes the empty string once trimmed.
     */
    private static String FixStringField(String field) {
        if ((field == null) || TextUtils.isEmpty(field))
            return "";
        return field.trim();
    }

    private native String cppSAIdIdNumber();
    private native String cppSAIdLastName();
    private native String cppSAIdFirstNames();
    private native String cppSAIdGender();
    private native String cppSAIdCountryOfResidence();
    private native String cppSAIdDateOfBirth();
    private native String cppSAIdCountryOIssue();
    private native String cppSAIdResidentStatus();
    private native String cppSAIdIssueDate();
    private native String cppSAIdControl1();
    private native String cppSAIdDocumentNumber();
}
