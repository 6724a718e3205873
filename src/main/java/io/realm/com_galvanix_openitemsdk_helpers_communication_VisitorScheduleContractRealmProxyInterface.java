/*
 * Declares paired Realm accessors for a stored visitor schedule. It holds the schedule id and PIN,
 * a date range with weekday flags, the customer and visitor, biometric data, the entry limit, the
 * visit's reference, purpose and vehicle, and a validity result with its message. A Realm proxy
 * implements each realmGet$ and realmSet$ so access goes to the stored object.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface {
    public String realmGet$VisitorScheduleGuid();
    public void realmSet$VisitorScheduleGuid(String VisitorScheduleGuid);
    public String realmGet$PIN();
    public void realmSet$PIN(String PIN);
    public Date realmGet$StartDate();
    public void realmSet$StartDate(Date StartDate);
    public Date realmGet$EndDate();
    public void realmSet$EndDate(Date EndDate);
    /**
     * The weekday flags are primitive booleans, so each reads false when unset and can be tested
     * without a null check, unlike the boxed flags of the regular contract.
     */
    public boolean realmGet$Monday();
    public void realmSet$Monday(boolean Monday);
    public boolean realmGet$Tuesday();
    public void realmSet$Tuesday(boolean Tuesday);
    public boolean realmGet$Wednesday();
    public void realmSet$Wednesday(boolean Wednesday);
    public boolean realmGet$Thursday();
    public void realmSet$Thursday(boolean Thursday);
    public boolean realmGet$Friday();
    public void realmSet$Friday(boolean Friday);
    public boolean realmGet$Saturday();
    public void realmSet$Saturday(boolean Saturday);
    public boolean realmGet$Sunday();
    public void realmSet$Sunday(boolean Sunday);
    public String realmGet$CustomerID();
    public void realmSet$CustomerID(String CustomerID);
    public String realmGet$CustomerName();
    public void realmSet$CustomerName(String CustomerName);
    public boolean realmGet$AfterHours();
    public void realmSet$AfterHours(boolean AfterHours);
    public boolean realmGet$Repeat();
    public void realmSet$Repeat(boolean Repeat);
    public String realmGet$VisitorName();
    public void realmSet$VisitorName(String VisitorName);
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String PersonIdentifier);
    public String realmGet$CustomerDisplayName();
    public void realmSet$CustomerDisplayName(String CustomerDisplayName);
    /**
     * Biometric is a boxed Boolean, unlike the other flags here, so it alone among them can be
     * null.
     */
    public Boolean realmGet$Biometric();
    public void realmSet$Biometric(Boolean Biometric);
    public String realmGet$FacialTemplatePhotoGuid();
    public void realmSet$FacialTemplatePhotoGuid(String FacialTemplatePhotoGuid);
    /**
     * MaxEntriesPerDay is a primitive int, so a schedule whose limit was never set reads 0.
     */
    public int realmGet$MaxEntriesPerDay();
    public void realmSet$MaxEntriesPerDay(int MaxEntriesPerDay);
    public String realmGet$ReferenceNumber();
    public void realmSet$ReferenceNumber(String ReferenceNumber);
    public String realmGet$PurposeOfVisit();
    public void realmSet$PurposeOfVisit(String PurposeOfVisit);
    public String realmGet$VehicleRegNo();
    public void realmSet$VehicleRegNo(String VehicleRegNo);
    /**
     * IsValid and ValidationMessage are stored side by side, but each has its own setter, so
     * changing one leaves the other as stored.
     */
    public boolean realmGet$IsValid();
    public void realmSet$IsValid(boolean IsValid);
    public String realmGet$ValidationMessage();
    public void realmSet$ValidationMessage(String ValidationMessage);
}
