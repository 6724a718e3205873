/*
 * Collects the fields of one licence from static native getters and normalises them into trimmed
 * strings and parsed dates. The constructor reads every field once. Strings pass through
 * FixStringField, dates through FixDateField and gender through FixGender, while the combined
 * validity text goes through setFromToDates, which splits it into two dates. All dates share one
 * static dd/MM/yyyy formatter, and missing or placeholder values become an empty string or the
 * 01/01/1901 date.
 */
package za.co.dorretix.exidlicense;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MozambiqueDlInfo {
    /**
     * Day first, then month, then year, so 05/03/2021 is 5 March 2021.
     */
    private static SimpleDateFormat mozambiqueDateFormatter = new SimpleDateFormat("dd/MM/yyyy");

    private String _fullName = "";
    private String _idNumber = "";
    private Date _dob;
    private String _licenceNumber = "";
    private String _unknown1 = "";
    private Date _validFrom;
    private Date _validTo;
    private String _licenceCode = "";
    private String _vehicleRestrictions = "";
    private String _firstIssue = "";
    private String _driverRestrictions = "";
    private String _gender = "";
    private String _issueNumber = "";
    private String _pDPCategories = "";
    private Date _pDPExpiry;

    public String getFullName(){ return _fullName; }
    public String getIdNumber(){ return _idNumber; }
    public Date getDob(){ return _dob; }
    public String getLicenceNumber(){ return _licenceNumber; }
    public String getUnknown1(){ return _unknown1; }
    public Date getValidFrom(){ return _validFrom; }
    public Date getValidTo(){ return _validTo; }
    public String getLicenceCode(){ return _licenceCode; }
    public String getVehicleRestrictions(){ return _vehicleRestrictions; }
    public String getFirstIssue(){ return _firstIssue; }
    public String getDriverRestrictions(){ return _driverRestrictions; }
    public String getGender(){ return _gender; }
    public String getIssueNumber(){ return _issueNumber; }
    public String getPDPCategories(){ return _pDPCategories; }
    public Date getPDPExpiry(){ return _pDPExpiry; }

    public MozambiqueDlInfo(){
        _fullName = FixStringField(cppFullName());
        _idNumber = FixStringField(cppIdNumber());
        _dob = FixDateField(cppDob());
        _licenceNumber = FixStringField(cppLicenceNumber());
        _unknown1 = FixStringField(cppunknown1());
        setFromToDates(cppValidFromTo());
        _licenceCode = FixStringField(cppLicenceCode());
        _vehicleRestrictions = FixStringField(cppVehicleRestrictions());
        _firstIssue = FixStringField(cppFirstIssue());
        _driverRestrictions = FixStringField(cppDriverRestrictions());
        _gender = FixGender(cppGender());
        _issueNumber= FixStringField(cppIssueNumber());
        _pDPCategories = FixStringField(cppPDPCategories());
        _pDPExpiry = FixDateField(cppPDPExpiry());
    }

    /**
     * Expects one string holding both dates separated by a hyphen. For example, "01/02/2020 -
     * 01/02/2025" splits into "01/02/2020 " and " 01/02/2025", and the halves are passed to
     * FixDateField untrimmed.
     */
    private void setFromToDates(String from_to){
        from_to = FixStringField(from_to);

        if (from_to == null || TextUtils.isEmpty(from_to)) from_to = "01/01/1901 - 01/01/1901";
        String[] sAr = from_to.split("-");

        // Text that does not split into exactly two parts sets both dates to the 01/01/1901
        // placeholder. A single date such as "01/02/2020" gives one part and lands here.
        if (sAr.length != 2) { sAr = new String[]{"01/01/1901", "01/01/1901"}; }

        _validFrom = FixDateField(sAr[0]);
        _validTo = FixDateField(sAr[1]);
    }

    /**
     * Empty text, a lone "-" or "INVALID" in any letter case maps to the 01/01/1901 placeholder.
     * Other text the formatter cannot parse gives null.
     */
    private Date FixDateField(String date_field){
        String s = date_field;

        if (TextUtils.isEmpty(s) || "-".equalsIgnoreCase(s) ||
                "INVALID".equalsIgnoreCase(s)) {
            s = "01/01/1901";
        }

        try {
            return mozambiqueDateFormatter.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    private String FixGender(String field){
        String s = FixStringField(field);

        if (s == null || TextUtils.isEmpty(s)) return "";

        // Maps the two Portuguese gender words, in any case, to English. Any other non-empty value
        // is kept as read, trimmed.
        if(s.equalsIgnoreCase("MASCULINO")) {
           s = "Male";
        } else if(s.equalsIgnoreCase("FEMININO")){
            s = "Female";
        }

        return  s.trim();
    }

    /**
     * Null or empty input gives an empty string, so the string getters of this class never return
     * null.
     */
    private String FixStringField(String field){
        if(field == null || TextUtils.isEmpty(field)) return "";
        return field.trim();
    }

    private native static String cppFullName();
    private native static String cppIdNumber();
    private native static String cppDob();
    private native static String cppLicenceNumber();
    private native static String cppunknown1();
    private native static String cppValidFromTo();
    private native static String cppLicenceCode();
    private native static String cppVehicleRestrictions();
    private native static String cppFirstIssue();
    private native static String cppDriverRestrictions();
    private native static String cppGender();
    private native static String cppIssueNumber();
    private native static String cppPDPCategories();
    private native static String cppPDPExpiry();
}
