/*
 * Adapts the Rosetta decoder's card object to SADLCardInfo, mostly by passing getters through.
 * Gender is translated from a code into text. Vehicle licences and the permit are copied into the
 * SDK's value classes. FacialImage yields no image for cards from this decoder.
 */
package com.galvanix.openitemsdk.helpers.sadl;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;

public class RosettaSADLCard implements SADLCardInfo {
    /**
     * Set once in the constructor and read by each getter on every call.
     */
    private com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo mLicense;

    public RosettaSADLCard(com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo license) {
        mLicense = license;
    }

    @Override
    public String LastName() {
        return mLicense.LastName();
    }

    @Override
    public String Initials() {
        return mLicense.Initials();
    }

    @Override
    public String SADCCountry() {
        return mLicense.SADCCountry();
    }

    @Override
    public String IssuedPlace() {
        return mLicense.IssuedPlace();
    }

    @Override
    public String LicenceNo() {
        return mLicense.LicenceNo();
    }

    @Override
    public String IDNo() {
        return mLicense.IDNo();
    }

    @Override
    public String IDType() {
        return mLicense.IDType();
    }

    @Override
    public String Gender() {
        // An empty or null gender gives "". A code of "01", in any case, gives "Male". Any other
        // non-empty value, such as "02", gives "Female". The wrapped getter can be called up to
        // twice.
        return !StringHelper.isNullOrEmpty(mLicense.Gender())
                ? ("01".equalsIgnoreCase(mLicense.Gender())  ? "Male" : "Female")
                : "";
    }

    @Override
    public String Restrictions() {
        return mLicense.Restrictions();
    }

    @Override
    public String LicenceIssueNo() {
        return mLicense.LicenceIssueNo();
    }

    @Override
    public Date BirthDate() {
        return mLicense.BirthDate();
    }

    @Override
    public Date ValidDateFrom() {
        return mLicense.ValidDateFrom();
    }

    @Override
    public Date ValidDateTo() {
        return mLicense.ValidDateTo();
    }

    @Override
    public String LicenceType() {
        return mLicense.LicenceType();
    }

    @Override
    public String LicenceState() {
        return mLicense.LicenceState();
    }

    @Override
    public String Endorsement() {
        return mLicense.Endorsement();
    }

    @Override
    public SADLVehicleLicenses[] vehicleLicenses() {
        // These debug logs use the tag "ScanHelper" and trace each call, including the entry
        // count.
        Log.d("ScanHelper", "Get Vehicle Licenses");

        com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo.SADLVehicleLicense[] vehicleLicenses = mLicense.vehicleLicenses();

        Log.d("ScanHelper", "---");

        // The output has the same length as the decoder's array, so an empty input gives an empty
        // result and logs a count of 0.
        SADLVehicleLicenses[] newLicenses = new SADLVehicleLicenses[vehicleLicenses.length];
        Log.d("ScanHelper", "Vehicle Licenses: " + newLicenses.length);
        for (int i = 0; i < vehicleLicenses.length; i++) {
            // Each decoder SADLVehicleLicense becomes a new SDK SADLVehicleLicenses, with its
            // code, first issue date and restriction copied over.
            com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo.SADLVehicleLicense license = vehicleLicenses[i];
            newLicenses[i] = new SADLVehicleLicenses();
            newLicenses[i].Code = license.Code;
            newLicenses[i].FirstIssueDate = license.FirstIssueDate;
            newLicenses[i].Restriction = license.Restriction;
        }

        return newLicenses;
    }

    @Override
    public SADLPermit Permit() {
        // Despite its name, exidLicense holds the Rosetta permit; it must be non-null for the
        // field copies below.
        com.garbezo.rosetta.lib.decoders.sadl.SADLCardInfo.SADLPermit exidLicense = mLicense.Permit();
        SADLPermit sadlPermit = new SADLPermit();
        sadlPermit.Categories = exidLicense.Categories;
        sadlPermit.ExpiryDate = exidLicense.ExpiryDate;
        return sadlPermit;
    }

    @Override
    public byte[] FacialImage() {
        // Always null, so callers must handle a missing facial image for Rosetta-decoded cards.
        return null;
    }
}
