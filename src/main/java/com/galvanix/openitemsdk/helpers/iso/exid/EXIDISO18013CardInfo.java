/*
 * Wraps one licence from the ExID decoder and answers each ISO18013CardInfo getter by delegating
 * to it, renaming fields where the two disagree, so callers read the results of both decoders
 * through one type.
 */
package com.galvanix.openitemsdk.helpers.iso.exid;

import com.galvanix.openitemsdk.helpers.iso.ISO18013CardInfo;

import za.co.dorretix.exidlicense.ISO18013;

import java.util.Date;

/**
 * Adapts the ExId decoder's ISO 18013 licence to the SDK's ISO18013CardInfo.
 */
public class EXIDISO18013CardInfo implements ISO18013CardInfo {
    /**
     * Held as given to the constructor; every getter reads it, so a null here fails at the first
     * getter call.
     */
    private ISO18013 license;

    public EXIDISO18013CardInfo(ISO18013 license) {
        this.license = license;
    }

    @Override
    public String getFirstName() {
        return license.getFirstName();
    }

    @Override
    public String getSurname() {
        return license.getLastName();
    }

    @Override
    public String getDocumentNo() {
        return license.getDocumentNumber();
    }

    @Override
    public String getGender() {
        return license.getGender();
    }

    @Override
    public String getState() {
        return license.getState();
    }

    @Override
    public Date getDOB() {
        return license.getDateOfBirth();
    }

    /**
     * Issue and expiry dates map to the start and end of the licence's validity period.
     */
    @Override
    public Date getIssueDate() {
        return license.getValidFrom();
    }

    @Override
    public Date getExpiryDate() {
        return license.getValidTo();
    }
}
