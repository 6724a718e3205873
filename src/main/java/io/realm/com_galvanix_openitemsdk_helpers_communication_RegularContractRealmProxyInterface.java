/*
 * Declares paired Realm accessors for a regular visitor's stored booking. It covers identity, the
 * customer and contact being visited, the date range with per-weekday flags, entry limits,
 * approval state and vehicle details. A Realm proxy implements each realmGet$ and realmSet$ so
 * that access goes to the stored object. Most flags and counts use boxed types, so callers must
 * allow for null.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface {
    public String realmGet$VisitorScheduleGuid();
    public void realmSet$VisitorScheduleGuid(String VisitorScheduleGuid);
    /**
     * PIN is a String, so a value such as 0042 keeps its leading zeros, which an int field would
     * drop.
     */
    public String realmGet$PIN();
    public void realmSet$PIN(String PIN);
    public String realmGet$VisitorGuid();
    public void realmSet$VisitorGuid(String VisitorGuid);
    public String realmGet$FacialTemplatePhotoGuid();
    public void realmSet$FacialTemplatePhotoGuid(String FacialTemplatePhotoGuid);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date CreationDate);
    /**
     * StartDate and EndDate are separate nullable Dates; nothing here checks that StartDate falls
     * before EndDate.
     */
    public Date realmGet$StartDate();
    public void realmSet$StartDate(Date StartDate);
    public Date realmGet$EndDate();
    public void realmSet$EndDate(Date EndDate);
    /**
     * The seven weekday flags are boxed Boolean, unlike the primitive boolean flags of the
     * schedule contract. A test such as if (realmGet$Monday()) therefore throws
     * NullPointerException when the flag is null.
     */
    public Boolean realmGet$Monday();
    public void realmSet$Monday(Boolean Monday);
    public Boolean realmGet$Tuesday();
    public void realmSet$Tuesday(Boolean Tuesday);
    public Boolean realmGet$Wednesday();
    public void realmSet$Wednesday(Boolean Wednesday);
    public Boolean realmGet$Thursday();
    public void realmSet$Thursday(Boolean Thursday);
    public Boolean realmGet$Friday();
    public void realmSet$Friday(Boolean Friday);
    public Boolean realmGet$Saturday();
    public void realmSet$Saturday(Boolean Saturday);
    public Boolean realmGet$Sunday();
    public void realmSet$Sunday(Boolean Sunday);
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String CustomerID);
    public Boolean realmGet$AfterHours();
    public void realmSet$AfterHours(Boolean AfterHours);
    public Boolean realmGet$Repeat();
    public void realmSet$Repeat(Boolean Repeat);
    public String realmGet$VisitorName();
    public void realmSet$VisitorName(String VisitorName);
    public String realmGet$CustomerName();
    public void realmSet$CustomerName(String CustomerName);
    public String realmGet$Gender();
    public void realmSet$Gender(String Gender);
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String PersonIdentifier);
    public String realmGet$ContactNumber();
    public void realmSet$ContactNumber(String ContactNumber);
    public String realmGet$CustomerDisplayName();
    public void realmSet$CustomerDisplayName(String CustomerDisplayName);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date LastEditDate);
    public String realmGet$ContactName();
    public void realmSet$ContactName(String ContactName);
    public String realmGet$ResidentContactNumber();
    public void realmSet$ResidentContactNumber(String ResidentContactNumber);
    public String realmGet$VisitorTypeID();
    public void realmSet$VisitorTypeID(String VisitorTypeID);
    /**
     * MaxEntriesPerDay is a nullable Integer here, while the schedule contract holds it as a
     * primitive int that reads 0 when unset.
     */
    public Integer realmGet$MaxEntriesPerDay();
    public void realmSet$MaxEntriesPerDay(Integer MaxEntriesPerDay);
    /**
     * Approved is a boxed Boolean, so it has three states: true, false and null.
     */
    public Boolean realmGet$Approved();
    public void realmSet$Approved(Boolean Approved);
    public String realmGet$VisitorTypeName();
    public void realmSet$VisitorTypeName(String VisitorTypeName);
    public String realmGet$ContactGuid();
    public void realmSet$ContactGuid(String ContactGuid);
    public String realmGet$VehicleRegNo();
    public void realmSet$VehicleRegNo(String VehicleRegNo);
    public String realmGet$VehicleMake();
    public void realmSet$VehicleMake(String VehicleMake);
    public String realmGet$Status();
    public void realmSet$Status(String Status);
    public String realmGet$Amenities();
    public void realmSet$Amenities(String Amenities);
    /**
     * TotalDays is a String, so any day-count arithmetic needs a parse first.
     */
    public String realmGet$TotalDays();
    public void realmSet$TotalDays(String TotalDays);
    /**
     * DateRejected and DateApproved are Strings, while CreationDate, StartDate, EndDate and
     * LastEditDate are Date values. Sorting these two as text does not follow the date order
     * unless their format happens to make it so.
     */
    public String realmGet$DateRejected();
    public void realmSet$DateRejected(String DateRejected);
    public String realmGet$DateApproved();
    public void realmSet$DateApproved(String DateApproved);
}
