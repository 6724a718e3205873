/*
 * Holds the fields of one decoded document, read from native code after a successful native
 * decode. Decode passes the raw bytes to cppDecodeISO18013 and builds an instance only when the
 * result is 1. The constructor then calls each native getter in turn, so the native side must
 * already hold the decoded data when it runs. Date strings come back as text and makeDate turns
 * them into Date values. A fixed number of vehicle categories are fetched by index.
 */
package za.co.dorretix.exidlicense;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ISO18013 {

    /**
     * One vehicle category entry. The native side creates it and fills its string fields,
     * including the private _issue and _expiry texts, which the constructor then parses into issue
     * and expiry.
     */
    public class vehicleCategory {
        public String category;
        public String code;
        public String value;
        public String sign;
        public Date issue;
        public Date expiry;

        private String _issue;
        private String _expiry;
    }

    /**
     * Number of categories the constructor asks for, with indices 0 up to this value minus one. It
     * is read on each construction, so a change affects only instances built afterwards.
     */
    public static int NO_VEHICLE_CODES = 10;

    private String surname = "";
    private String firstnames = "";
    private String fullname = "";
    private String type = "";
    private String state = "";
    private String authority = "";
    private String gender = "";
    private String number = "";
    private String placeOfBirth = "";
    private String address = "";
    private String registerNumber = "";
    private String issuer = "";

    private Date dob;
    private Date valid;
    private Date expiry;

    private vehicleCategory[] vehicleCategories = null;

    private SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd");

    /**
     * Parses with the yyyy/MM/dd pattern. An empty value or a lone "-" becomes 1901/1/1, so
     * callers get a placeholder date rather than null; text that does not parse still yields null.
     */
    private Date makeDate(String s) {
        if (TextUtils.isEmpty(s) || "-".equalsIgnoreCase(s)) {
            s = "1901/1/1";
        }

        try {
            return dateFormatter.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    public ISO18013(){
                surname = cppSurname();
                firstnames = cppFirstnames();
                fullname = cppFullname();
                type = cppType();
                dob = makeDate(cppDob());
                valid = makeDate(cppValid());
                expiry = makeDate(cppExpiry());
                state = cppState();
                authority = cppAuthority();
                gender = cppSex();
                number = cppNumber();
                placeOfBirth = cppPlaceOfBirth();
                address = cppAddress();
                registerNumber = cppRegisterNumber();
                issuer = cppIssuer();
                vehicleCategories = new vehicleCategory[NO_VEHICLE_CODES];
                for(int i=0;i<NO_VEHICLE_CODES;i++){
                    // the native side expects the class name in JNI form
                    vehicleCategories[i] = cppGetVehicleCategory(i, "za/co/dorretix/exidlicense/ISO18013$vehicleCategory");
                    // The native side hands back only the raw date texts, so each category's dates
                    // follow the same placeholder rules as the document dates.
                    vehicleCategories[i].issue = makeDate(vehicleCategories[i]._issue);
                    vehicleCategories[i].expiry = makeDate(vehicleCategories[i]._expiry);
                }
    }

    public String getLastName(){ return surname; }
    public String getFirstName(){ return firstnames; }
    public String getFullName(){ return fullname; }
    public String getDocumentType(){ return type; }
    public String getState(){ return state; }
    public String getAuthority(){ return authority; }
    public String getGender(){ return gender; }
    public String getDocumentNumber(){ return number; }
    public String getPlaceOfBirth(){ return placeOfBirth; }
    public String getAddress(){ return address; }
    public String getRegisterNumber(){ return registerNumber; }
    public String getIssuer(){ return issuer; }

    public Date getDateOfBirth(){ return dob; }
    /**
     * expiry backs the valid-to date and valid backs the valid-from date.
     */
    public Date getValidTo(){ return expiry; }
    public Date getValidFrom(){ return valid; }

    public vehicleCategory[] getVehicleCategories(){ return vehicleCategories; }

    /** public interface **/
    public static ISO18013 Decode(byte[] ba){
        // Any result other than 1, such as 0, returns null without creating an instance, so no
        // native getter is called.
        return (cppDecodeISO18013(ba) == 1) ? new ISO18013(): null;
    }

    private native static int cppDecodeISO18013(byte[] buf);
    private native String cppSurname();
    private native String cppFirstnames();
    private native String cppFullname();
    private native String cppType();
    private native String cppDob();
    private native String cppValid();
    private native String cppExpiry();
    private native String cppState();
    private native String cppAuthority();
    private native String cppSex();
    private native String cppNumber();
    private native String cppPlaceOfBirth();
    private native String cppAddress();
    private native String cppRegisterNumber();
    private native String cppIssuer();

    private native vehicleCategory cppGetVehicleCategory(int j, String s);
}
