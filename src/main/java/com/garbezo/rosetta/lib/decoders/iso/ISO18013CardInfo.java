/*
 * Plain holder for the fields read from an ISO 18013 licence block: ISO18013Parser fills it
 * through the setters, and callers read it back through the getters. Dates and the restriction
 * list are stored as given, and gender is kept as a numeric code that getGender turns into text.
 */
package com.garbezo.rosetta.lib.decoders.iso;

import java.util.Date;
import java.util.List;

public class ISO18013CardInfo {

    private String mSurname;
    private String mInitials;
    private Date mIssuedDate;
    private Date mExpiryDate;
    private String mLicenseNo;
    private String mCountryOfIssue;
    private List<ISO18013Restriction> mRestrictions;
    private String mIssuingAuthority;
    /**
     * Numeric gender code; it stays 0 until setGender succeeds, and getGender reports 0 as "Not
     * Known".
     */
    private int mGender;
    private Date mDOB;

    public ISO18013CardInfo() {

    }

    @Override
    public String toString() {


        return "";
    }

    public void setInitials(String mInitials) {
        this.mInitials = mInitials;
    }

    public void setSurname(String mLastName) {
        this.mSurname = mLastName;
    }

    public void setDateIssued(Date mDateIssued) {
        this.mIssuedDate = mDateIssued;
    }

    public void setExpiryDate(Date mExpiryDate) {
        this.mExpiryDate = mExpiryDate;
    }

    /**
     * Integer.parseInt throws NumberFormatException on empty or non-numeric text before the
     * assignment, so the previous code stays in place; ISO18013Parser catches it.
     */
    public void setGender(String gender) {
        this.mGender = Integer.parseInt(gender);
    }

    public void setCountryOfIssue(String mCountryOfIssue) {
        this.mCountryOfIssue = mCountryOfIssue;
    }

    public void setIssuingAuthority(String mIssueAuthority) {
        this.mIssuingAuthority = mIssueAuthority;
    }

    public void setLicenseNo(String mLicNo) {
        this.mLicenseNo = mLicNo;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getRestrictions.
     */
    public void setRestrictions(List<ISO18013Restriction> mRestrictions) {
        this.mRestrictions = mRestrictions;
    }

    public String getSurname() {
        return this.mSurname;
    }

    public String getInitials() {
        return this.mInitials;
    }

    public void setDOB(Date mDOB) {
        this.mDOB = mDOB;
    }

    public Date getDOB() {
        return this.mDOB;
    }

    public Date getDateIssued() {
        return this.mIssuedDate;
    }

    public Date getExpiryDate() {
        return this.mExpiryDate;
    }

    public String getLicenseNo() {
        return this.mLicenseNo;
    }

    public String getCountryOfIssue() {
        return this.mCountryOfIssue;
    }

    public String getIssueAuthority() {
        return this.mIssuingAuthority;
    }

    public List<ISO18013Restriction> getRestrictions() {
        return this.mRestrictions;
    }

    /**
     * Maps the code to text: 1 gives "Male", 2 "Female", 9 "N/A", and any other value, such as 0
     * or 3, gives "Not Known".
     */
    public String getGender() {

        switch (mGender) {
            case 1:
                return "Male";
            case 2:
                return "Female";
            case 9:
                return "N/A";
            default:
                return "Not Known";
        }

    }
}
