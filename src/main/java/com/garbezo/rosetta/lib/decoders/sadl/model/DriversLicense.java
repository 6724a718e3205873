/*
 * Holds the fields decoded from a driver's licence: a Person, the licence number, vehicle classes
 * and restrictions, validity dates, permit details, issue dates and an image string. Instances
 * come only from the nested Builder, which fills one object through the same setters and hands it
 * back from build(). The public setters still let any holder change fields afterwards. Every
 * getter returns the stored reference itself, so arrays and Dates are shared with the caller, and
 * any field never set stays null.
 */
package com.garbezo.rosetta.lib.decoders.sadl.model;

import java.util.Date;

public class DriversLicense {
    /** Person details - Surname, First name, D.O.B, Gender etc. */
    private Person mPerson;

    /** License No. */
    private String mlicenseNumber;

    /**
     * Restriction codes for vehicles, held apart from mVehicleClasses; nothing here ties the two
     * arrays' lengths or order together.
     */
    private String[] mVehicleRestrictions;

    /**
     * Vehicle class codes kept as plain strings rather than VehicleClass objects.
     */
    private String[] mVehicleClasses;

    /** General Restrictions */
    private String[] mRestrictions;

    /** Three Letter ISO country of drivers license */
    private String mCountryOfIssueDrivers;

    /** Issuance number of the drivers cards. */
    private String mIssueNumber;

    /** Date Licence is Valid from */
    private Date mDateValidFrom;

    /** Date Licence is Valid to */
    private Date mDateValidTo;

    /** Drivers Card Image */
    private String mImage;

    /**
     * Expiry date of the professional driving permit; null when never set.
     */
    private Date mProfessionalDriversPermitExpiryDate;

    /**
     * Permit code, filled through the Builder's setProfressionalDriversPermitCode.
     */
    private String mProfessionalDriversPermitCode;

    /**
     * The dates that the vehicle codes were added to the drivers
     * card, one date per vehicle code.
     */
    private Date[] mLicenseIssueDates;

    /**
     * Private, so code outside this class must obtain instances through Builder.
     */
    private DriversLicense(){}

    public void setPerson(Person person) {
        this.mPerson = person;
    }
    public void setLicenseNumber(String licenseNumber) {
        this.mlicenseNumber = licenseNumber;
    }
    public void setVehicleRestrictions(String[] vehicleRestrictions) {
        this.mVehicleRestrictions = vehicleRestrictions;
    }
    public void setVehicleClasses(String[] vehicleClasses) {
        this.mVehicleClasses = vehicleClasses;
    }
    public void setRestrictions(String[] restrictions) {
        this.mRestrictions = restrictions;
    }
    public void setCountryOfIssueDrivers(String countryOfIssueDrivers) {
        this.mCountryOfIssueDrivers = countryOfIssueDrivers;
    }

    public void setIssueNumber(String issueNumber) {
        this.mIssueNumber = issueNumber;
    }
    public void setDateValidFrom(Date dateValidFrom) {
        this.mDateValidFrom = dateValidFrom;
    }
    public void setDateValidTo(Date dateValidTo) {
        this.mDateValidTo = dateValidTo;
    }

    public void setProfessionalDriversPermitExpiryDate(Date professionalDriversPermitExpiryDate) {
        this.mProfessionalDriversPermitExpiryDate = professionalDriversPermitExpiryDate;
    }
    public void setProfessionalDriversPermitCode(String professionalDriversPermitCode) {
        this.mProfessionalDriversPermitCode = professionalDriversPermitCode;
    }
    public void setLicenseIssueDates(Date[] licenseIssueDates) {
        this.mLicenseIssueDates = licenseIssueDates;
    }

    public Person getPerson() { return mPerson; }
    public String getLicenseNumber() {
        return mlicenseNumber;
    }
    public String[] getVehicleClasses() { return mVehicleClasses; }
    public String[] getVehicleRestrictions() { return mVehicleRestrictions; }
    public String[] getRestrictions() {
        return mRestrictions;
    }
    public String getCountryOfIssueDrivers() {
        return mCountryOfIssueDrivers;
    }
    public String getIssueNumber() {
        return mIssueNumber;
    }
    public Date getDateValidFrom() {
        return mDateValidFrom;
    }
    public Date getDateValidTo() {
        return mDateValidTo;
    }
    public Date getProfessionalDriversPermitExpiryDate() {
        return mProfessionalDriversPermitExpiryDate;
    }
    public String getProfessionalDriversPermitCode() {
        return mProfessionalDriversPermitCode;
    }
    /**
     * Returns the array given to setLicenseIssueDates as is. The field's doc expects one date per
     * vehicle code, but nothing here checks it against mVehicleClasses.
     */
    public Date[] getLicenseIssuesDates() {
        return mLicenseIssueDates;
    }

    /**
     * Stores the image string unchanged; this class does no encoding or decoding of it.
     */
    public void setImage(String mImage) {
        this.mImage = mImage;
    }
    public String getImage(){
         return mImage;
    }

    /**
     * Each method forwards to the matching DriversLicense setter and returns this Builder for
     * chaining, e.g. new Builder().setLicenseNumber(n).setPerson(p).build().
     */
    public static class Builder{
        /**
         * The one license this Builder fills, created along with the Builder rather than per
         * build() call.
         */
        private DriversLicense mLicense = new DriversLicense();

        public Builder setPerson(Person person) {
            mLicense.setPerson(person);
            return this;
        }
        public Builder setLicenseNumber(String licenseNumber) {
            mLicense.setLicenseNumber(licenseNumber);
            return this;
        }
        public Builder setVehicleRestrictions(String[] vehicleRestrictions) {
            mLicense.setVehicleRestrictions(vehicleRestrictions);
            return this;
        }
        public Builder setVehicleClasses(String[] vehicleClasses) {
            mLicense.setVehicleClasses(vehicleClasses);
            return this;
        }
        public Builder setRestrictions(String[] restrictions) {
            mLicense.setRestrictions(restrictions);
            return this;
        }
        public Builder setCountryOfIssueDrivers(String countryOfIssueDrivers) {
            mLicense.setCountryOfIssueDrivers(countryOfIssueDrivers);
            return this;
        }
        public Builder setIssueNumber(String issueNumber) {
            mLicense.setIssueNumber(issueNumber);
            return this;
        }
        public Builder setDateValidFrom(Date dateValidFrom) {
            mLicense.setDateValidFrom(dateValidFrom);
            return this;
        }
        public Builder setDateValidTo(Date dateValidTo) {
            mLicense.setDateValidTo(dateValidTo);
            return this;
        }
        public Builder setProfessionalDriversPermitExpiryDate(Date professionalDriversPermitExpiryDate) {
            mLicense.setProfessionalDriversPermitExpiryDate(professionalDriversPermitExpiryDate);
            return this;
        }
        public Builder setProfressionalDriversPermitCode(String professionalDriversPermitCode) {
            mLicense.setProfessionalDriversPermitCode(professionalDriversPermitCode);
            return this;
        }
        public Builder setLicenseIssueDates(Date[] licenseIssueDates) {
            mLicense.setLicenseIssueDates(licenseIssueDates);
            return this;
        }

        /**
         * Returns the same object on every call, with no copy or checks. A setter called on this
         * Builder after build() therefore also changes the license already handed out.
         */
        public DriversLicense build(){
            return mLicense;
        }
    }
}
