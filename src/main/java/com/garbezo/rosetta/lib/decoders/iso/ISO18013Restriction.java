/*
 * Value holder for one licence restriction, filled by ISOByteStreamReader.readFieldAsRestrictions
 * with a vehicle category, issue and expiry dates, and code, sign and value text, and rendered for
 * display by toString.
 */
package com.garbezo.rosetta.lib.decoders.iso;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ISO18013Restriction {

    private String mCategory;
    private Date mIssueDate;
    private Date mExpiryDate;
    private String mCode;
    private String mSign;
    private String mValue;

    public ISO18013Restriction() {

    }

    public void setVehicleCategory(String category) {
        this.mCategory = category;
    }

    public void setIssueDate(Date date) {
        this.mIssueDate = date;
    }

    public void setExpiryDate(Date date) {
        this.mExpiryDate = date;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public void setSign(String sign) {
        this.mSign = sign;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public String getVehicleCategory() {
        return this.mCategory;
    }

    public Date getIssueDate() {
        return this.mIssueDate;
    }

    public Date getExpiryDate() {
        return this.mExpiryDate;
    }

    public String getCode() {
        return this.mCode;
    }

    public String getValue() {
        return this.mValue;
    }

    public String getSign() {
        return this.mSign;
    }

    /**
     * Builds six lines of text; a null date prints as empty, while any other null field prints as
     * "null" through string concatenation.
     */
    @Override
    public String toString() {

        // Dates print as year/month/day, for example 2021/03/15; a new SimpleDateFormat is created
        // on each call, so no formatter is shared between threads.
        String issueDateStr = getIssueDate() != null ? new SimpleDateFormat("yyyy/MM/dd").format(getIssueDate()) : "";
        String expiryDate = getExpiryDate() != null ? new SimpleDateFormat("yyyy/MM/dd").format(getExpiryDate()) : "";

        return "Category: " + getVehicleCategory() + "\n"
                + "Issue Date: " + issueDateStr + "\n"
                + "Expiry Date: " + expiryDate + "\n"
                + "Code: " + getCode() + "\n"
                + "Sign: " + getSign() + "\n"
                + "Value: " + getValue();
    }
}
