/*
 * Wraps one licence decoded by the Rosetta library and answers each ISO18013CardInfo getter from
 * it, so the rest of the SDK reads Rosetta and ExID results through the same interface.
 */
package com.galvanix.openitemsdk.helpers.iso.wyobiid;

import com.galvanix.openitemsdk.helpers.iso.ISO18013CardInfo;

import java.util.Date;

/**
 * Adapts Rosetta's ISO 18013 licence to the SDK's ISO18013CardInfo. Rosetta reads initials, not
 * first names, and the issuing country stands for the state.
 */
public class GarbezoIDISO18013CardInfo implements ISO18013CardInfo {
    /**
     * Fully qualified because its simple name clashes with the SDK interface this class
     * implements.
     */
    private com.garbezo.rosetta.lib.decoders.iso.ISO18013CardInfo license;

    /**
     * The constructor only stores the object; every getter reads it, so a null argument fails only
     * at the first getter call.
     */
    public GarbezoIDISO18013CardInfo(com.garbezo.rosetta.lib.decoders.iso.ISO18013CardInfo license) {
        this.license = license;
    }

    @Override
    public String getFirstName() {
        return license.getInitials();
    }

    @Override
    public String getSurname() {
        return license.getSurname();
    }

    @Override
    public String getDocumentNo() {
        // The licence number serves as the document number callers see.
        return license.getLicenseNo();
    }

    @Override
    public String getGender() {
        return license.getGender();
    }

    @Override
    public String getState() {
        return license.getCountryOfIssue();
    }

    @Override
    public Date getDOB() {
        return license.getDOB();
    }

    @Override
    public Date getIssueDate() {
        return license.getDateIssued();
    }

    @Override
    public Date getExpiryDate() {
        return license.getExpiryDate();
    }
}
