/*
 * Holds one visitor entry with contact, vehicle, photo-reference and schedule data. It also
 * carries a selection flag, a masked identifier for display, and a space-free search key that
 * includes the contact number.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;

import java.util.Date;

public class VisitorArrayItem
{
    public String VisitorGuid;
    public String VisitorName;
    public String PersonIdentifier;
    public String Gender;
    public String NPRPhotoGuid;
    public String NPRFacialTemplatePhotoGuid;
    public String FacialTemplatePhotoGuid;
    public String ContactNumber;
    public String VehicleMake;
    public String VehicleRegNo;
    public Date CreationDate;
    public boolean isSelected;
    public String Status;

    /**
     * Null until assigned; isRepeating reads it directly and requires it to be set.
     */
    public VisitorSchedule VisitorSchedule = null;

    public boolean isRepeating()
    {
        // The non-short-circuit OR reads all seven day flags and is true when any day is set. For
        // example, only Friday set gives true, and no days set gives false.
        boolean repeating = VisitorSchedule.Monday |
                VisitorSchedule.Tuesday |
                VisitorSchedule.Wednesday |
                VisitorSchedule.Thursday |
                VisitorSchedule.Friday |
                VisitorSchedule.Saturday |
                VisitorSchedule.Sunday;

        return repeating;
    }

    public String getPersonIdentifierWithPossibleMask()
    {
        AppData appData = AppData.getInstance();

        return appData.getMaskedPersonIdentifier(PersonIdentifier);
    }

    public String toSearchString()
    {
        String visitorName = VisitorName == null ? "" : VisitorName;
        String contactNumber = ContactNumber == null ? "" : ContactNumber;
        String personIdentifier = PersonIdentifier == null ? "" : PersonIdentifier;

        // Strips spaces from each part and joins them in name, contact number, identifier order,
        // with null parts counting as empty. For example, "Jo Bo", null and "9 1" give "JoBo91".
        return (visitorName.replace(" ", "") +
                contactNumber.replace(" ", "") +
                personIdentifier.replace(" ", ""));
    }
}
