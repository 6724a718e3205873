/*
 * Exposes a parsed DriversLicense through card-style accessors, most of which read straight
 * through to the license and its Person on every call. Restrictions are flattened into one
 * comma-separated string, while vehicleLicenses and Permit build their objects once from the
 * license and cache them for later calls.
 */
package com.garbezo.rosetta.lib.decoders.sadl;

import com.garbezo.rosetta.lib.decoders.sadl.model.DriversLicense;

import java.util.Date;

public class SADLCardInfo {

    private DriversLicense license;

    private String mSADCCountry = "";

    private String mLastName = "";
    private String mInitials = "";
    private String mIssuedPlace = "";
    private String mLicenceNo = "";
    private String mIDNo = "";
    private String mIDType = "";
    private String mGender = "";
    private String mRestrictions = "";
    private String mLicenseIssueNo = "";
    private String mLicenseType = "";
    private String mLicenseState = "";
    private String mEndorsement = "";

    private Date mBirthDate = null;
    private Date mValidDateFrom = null;
    private Date mValidDateTo = null;

    private SADLVehicleLicense[] mVehicleLicenses = null;

    private SADLPermit mPermit = null;

    /**
     * Inner (non-static) class, so each instance keeps a reference to its SADLCardInfo; it holds
     * one vehicle class code with the issue date and restriction at the same index.
     */
    public class SADLVehicleLicense {

        public String Code;
        public Date FirstIssueDate;
        public String Restriction;

    }

    public class SADLPermit {

        public Date ExpiryDate;
        public String Categories;
    }

    public SADLCardInfo(DriversLicense license) {

        this.license = license;
    }

    public String LastName() {

        return license.getPerson().getSurname();
    }

    public String Initials() {

        return license.getPerson().getInitials();
    }

    public String SADCCountry() {

        return license.getCountryOfIssueDrivers();
    }

    /**
     * Reads the same licence country as SADCCountry.
     */
    public String IssuedPlace() {

        return license.getCountryOfIssueDrivers();
    }

    public String LicenceNo() {

        return license.getLicenseNumber();
    }

    public String IDNo() {

        return license.getPerson().getID();
    }

    public String IDType() {

        return license.getPerson().getIDNumberType();
    }

    public String Gender() {

        return license.getPerson().getGender();
    }

    /**
     * Joins entries with commas and no spaces: {"A", "B"} gives "A,B", one entry gives "A", and an
     * empty array gives "".
     */
    public String Restrictions() {

        String[] restrictions = license.getRestrictions();

        String ret = "";
        int index = 0;

        for(String r : restrictions) {

            if(index == 0) {
                ret += r;
            }
            else {
                ret += "," + r;
            }

            index++;
        }

        return ret;
    }

    public String LicenceIssueNo() {

        return license.getIssueNumber();
    }

    public String LicenceType() { return "Drivers"; }

    public Date BirthDate() {
        return license.getPerson().getDOB();
    }

    public Date ValidDateFrom() { return license.getDateValidFrom(); }

    public Date ValidDateTo() {
        return license.getDateValidTo();
    }

    /**
     * Built on the first call and cached, so later calls return the same array object. The array
     * has one entry per vehicle class code; issue dates and restrictions are matched by index, and
     * an entry with no counterpart at that index keeps null.
     */
    public SADLVehicleLicense[] vehicleLicenses() {

        if(mVehicleLicenses == null) {

            String[] codes = license.getVehicleClasses();

            mVehicleLicenses = new SADLVehicleLicense[codes.length];

            Date[] licenseIssuesDates = license.getLicenseIssuesDates();
            String[] restrictions = license.getRestrictions();

            for(int l = 0; l < codes.length; l++) {

                mVehicleLicenses[l] = new SADLVehicleLicense();

                // With 4 codes but 2 dates, entries 2 and 3 get no FirstIssueDate.
                if(l < licenseIssuesDates.length) {
                    mVehicleLicenses[l].FirstIssueDate = licenseIssuesDates[l];
                }

                if(l < codes.length) {
                    mVehicleLicenses[l].Code = codes[l];
                }

                if(l < restrictions.length) {
                    mVehicleLicenses[l].Restriction = restrictions[l];
                }
            }
        }

        return mVehicleLicenses;
    }

    /**
     * Created once from the license's permit code and expiry date, then reused on every later
     * call; the returned object is shared, so changes to it persist.
     */
    public SADLPermit Permit() {

        if(mPermit == null) {

            mPermit = new SADLPermit();

            // Categories for the professional driving permit
            mPermit.Categories = license.getProfessionalDriversPermitCode();
            mPermit.ExpiryDate = license.getProfessionalDriversPermitExpiryDate();
        }

        return mPermit;
    }


    public String LicenceState() {

        return "";
    }

    public String Endorsement() {

        return  "";
    }
}
