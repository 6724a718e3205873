/*
 * Adapts the ExID library's card object to this SDK's SADLCardInfo interface. Scalar getters pass
 * straight through to the wrapped card on every call. Vehicle licences and the permit are copied
 * into the SDK's own value classes, so callers don't handle library types. getExidCard gives
 * access to the wrapped object when library-specific data is needed.
 */
package com.galvanix.openitemsdk.helpers.sadl;

import java.util.Date;

public class EXIDSADLCard implements SADLCardInfo {
    /**
     * Assigned only in the constructor; every getter reads it, so results reflect the library
     * object's current state.
     */
    private za.co.dorretix.exidlicense.SADLCardInfo license;

    /**
     * A null argument is stored as is, and any later getter then throws NullPointerException.
     */
    public EXIDSADLCard(za.co.dorretix.exidlicense.SADLCardInfo license) {
        this.license = license;
    }

    @Override
    public String LastName() {
        return license.LastName();
    }

    @Override
    public String Initials() {
        return license.Initials();
    }

    @Override
    public String SADCCountry() {
        return license.SADCCountry();
    }

    @Override
    public String IssuedPlace() {
        return license.IssuedPlace();
    }

    @Override
    public String LicenceNo() {
        return license.LicenceNo();
    }

    @Override
    public String IDNo() {
        return license.IDNo();
    }

    @Override
    public String IDType() {
        return license.IDType();
    }

    @Override
    public String Gender() {
        return license.Gender();
    }

    @Override
    public String Restrictions() {
        return license.Restrictions();
    }

    @Override
    public String LicenceIssueNo() {
        return license.LicenceIssueNo();
    }

    @Override
    public Date BirthDate() {
        return license.BirthDate();
    }

    @Override
    public Date ValidDateFrom() {
        return license.ValidDateFrom();
    }

    @Override
    public Date ValidDateTo() {
        return license.ValidDateTo();
    }

    @Override
    public String LicenceType() {
        return license.LicenceType();
    }

    @Override
    public String LicenceState() {
        return license.LicenceState();
    }

    @Override
    public String Endorsement() {
        return license.Endorsement();
    }

    @Override
    public SADLVehicleLicenses[] vehicleLicenses() {
        // A fresh array of the same length is built on each call. For example, two library entries
        // give two new SADLVehicleLicenses objects. An empty library array gives an empty result,
        // and the Date references are shared, not cloned.
        za.co.dorretix.exidlicense.SADLCardInfo.SADLVehicleLicenses[] vehicleLicenses = license.vehicleLicenses();
        {
            SADLVehicleLicenses[] newLicenses = new SADLVehicleLicenses[vehicleLicenses.length];
            for(int i = 0; i < vehicleLicenses.length; i++)
            {
                // Inside the loop, license names the library entry and shadows the field of the
                // same name.
                za.co.dorretix.exidlicense.SADLCardInfo.SADLVehicleLicenses license = vehicleLicenses[i];
                newLicenses[i] = new SADLVehicleLicenses();
                newLicenses[i].Code = license.Code;
                newLicenses[i].FirstIssueDate = license.FirstIssueDate;
                newLicenses[i].Restriction = license.Restriction;
            }
            return newLicenses;
        }
    }

    @Override
    public SADLPermit Permit() {
        // The library permit must be non-null here; a new SADLPermit is built on each call with
        // its categories and expiry date.
        za.co.dorretix.exidlicense.SADLCardInfo.SADLPermit exidLicense = license.Permit();
        SADLPermit sadlPermit = new SADLPermit();
        sadlPermit.Categories = exidLicense.Categories;
        sadlPermit.ExpiryDate = exidLicense.ExpiryDate;
        return sadlPermit;
    }

    @Override
    public byte[] FacialImage() {
        return license.FacialImage();
    }

    /**
     * Returns the wrapped library object itself, not a copy.
     */
    public za.co.dorretix.exidlicense.SADLCardInfo getExidCard() { return license; }
}
