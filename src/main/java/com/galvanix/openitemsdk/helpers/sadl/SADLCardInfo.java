/*
 * Common view of a decoded SADL card, implemented by EXIDSADLCard and RosettaSADLCard. Callers
 * read holder details, dates, vehicle licence entries, permit and facial image the same way
 * whichever decoder produced the card.
 */
package com.galvanix.openitemsdk.helpers.sadl;

import java.util.Date;

public interface SADLCardInfo {
    public String LastName();

    public String Initials();

    public String SADCCountry();

    public String IssuedPlace();

    public String LicenceNo();

    public String IDNo();

    public String IDType();

    public String Gender();

    public String Restrictions();

    public String LicenceIssueNo();

    public Date BirthDate();

    public Date ValidDateFrom();

    public Date ValidDateTo();

    public String LicenceType();

    public String LicenceState();

    public String Endorsement();

    public SADLVehicleLicenses[] vehicleLicenses();

    public SADLPermit Permit();

    /**
     * May be null; RosettaSADLCard always returns null.
     */
    public byte[] FacialImage();
}
