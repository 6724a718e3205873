/*
 * Declares get and set methods for each stored field of the schedule model that the
 * regular-visitor proxy interface links to through VisitorSchedule. Its fields include a start and
 * end Date, repeat and after-hours flags, and a flag plus a time-code string for each weekday.
 * They also hold free text, a PIN, vehicle details, an approval state and two string lists. All
 * getters come first, then the setters in the same field order with matching types.
 */
package io.realm;

/**
 * Accessor pair for each persisted field of the regular-visitor schedule model.
 */
public interface com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface {
    public java.lang.String realmGet$VisitorScheduleGuid();
    public java.lang.String realmGet$VisitorName();
    /**
     * The start and end are separate Date fields, and either one may be null because Date is a
     * reference type.
     */
    public java.util.Date realmGet$StartDate();
    public java.util.Date realmGet$EndDate();
    public boolean realmGet$Repeat();
    public boolean realmGet$AfterHours();
    /**
     * There are seven primitive day flags, Monday through Sunday. Each pairs by name with a String
     * time code below, and that code is a reference type that may be null whatever its flag says.
     */
    public boolean realmGet$Monday();
    public boolean realmGet$Tuesday();
    public boolean realmGet$Wednesday();
    public boolean realmGet$Thursday();
    public boolean realmGet$Friday();
    public boolean realmGet$Saturday();
    public boolean realmGet$Sunday();
    public java.lang.String realmGet$MondayTimeCode();
    public java.lang.String realmGet$TuesdayTimeCode();
    public java.lang.String realmGet$WednesdayTimeCode();
    public java.lang.String realmGet$ThursdayTimeCode();
    public java.lang.String realmGet$FridayTimeCode();
    public java.lang.String realmGet$SaturdayTimeCode();
    public java.lang.String realmGet$SundayTimeCode();
    public java.lang.String realmGet$Comments();
    public java.lang.String realmGet$PIN();
    public boolean realmGet$Biometric();
    public boolean realmGet$isAdvancedSchedule();
    public java.lang.String realmGet$VehicleMake();
    public java.lang.String realmGet$VehicleRegNo();
    /**
     * Approved is a boxed Boolean, unlike every other flag here, so it can hold null besides true
     * and false. Unboxing a null into a boolean throws NullPointerException.
     */
    public java.lang.Boolean realmGet$Approved();
    /**
     * Amenities and Purposes are collections of String held in RealmList, Realm's list type for
     * model fields, rather than single values.
     */
    public RealmList<java.lang.String> realmGet$Amenities();
    public RealmList<java.lang.String> realmGet$Purposes();
    /**
     * The setters mirror the getters above one for one, the boxed Boolean and the two RealmList
     * fields included.
     */
    public void realmSet$VisitorScheduleGuid(java.lang.String value);
    public void realmSet$VisitorName(java.lang.String value);
    public void realmSet$StartDate(java.util.Date value);
    public void realmSet$EndDate(java.util.Date value);
    public void realmSet$Repeat(boolean value);
    public void realmSet$AfterHours(boolean value);
    public void realmSet$Monday(boolean value);
    public void realmSet$Tuesday(boolean value);
    public void realmSet$Wednesday(boolean value);
    public void realmSet$Thursday(boolean value);
    public void realmSet$Friday(boolean value);
    public void realmSet$Saturday(boolean value);
    public void realmSet$Sunday(boolean value);
    public void realmSet$MondayTimeCode(java.lang.String value);
    public void realmSet$TuesdayTimeCode(java.lang.String value);
    public void realmSet$WednesdayTimeCode(java.lang.String value);
    public void realmSet$ThursdayTimeCode(java.lang.String value);
    public void realmSet$FridayTimeCode(java.lang.String value);
    public void realmSet$SaturdayTimeCode(java.lang.String value);
    public void realmSet$SundayTimeCode(java.lang.String value);
    public void realmSet$Comments(java.lang.String value);
    public void realmSet$PIN(java.lang.String value);
    public void realmSet$Biometric(boolean value);
    public void realmSet$isAdvancedSchedule(boolean value);
    public void realmSet$VehicleMake(java.lang.String value);
    public void realmSet$VehicleRegNo(java.lang.String value);
    public void realmSet$Approved(java.lang.Boolean value);
    /**
     * A list field is set by passing a whole RealmList in one call.
     */
    public void realmSet$Amenities(RealmList<java.lang.String> value);
    public void realmSet$Purposes(RealmList<java.lang.String> value);
}
