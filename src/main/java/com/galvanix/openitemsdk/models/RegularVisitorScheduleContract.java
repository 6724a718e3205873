/*
 * Stores one visitor's recurring schedule as a Realm record: the date range, the visit days,
 * vehicle details, and lists of amenities and purposes. The visit days are kept either as weekday
 * on/off flags or, when isAdvancedSchedule is set, as per-day time codes. The public setters write
 * through the realmSet$ accessors, which assign the public fields directly. equals compares two
 * schedules by calendar day and by whichever field set matches this object's mode. toMap flattens
 * a schedule into a key/value map whose key set depends on the same mode flag.
 */
package com.galvanix.openitemsdk.models;

import android.text.TextUtils;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the generated Realm proxy interface: each realmGet$/realmSet$ pair below reads or
 * writes the matching public field directly, and the class's own methods go through these
 * accessors rather than the fields.
 */
public class RegularVisitorScheduleContract extends RealmObject
        implements com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface {
    /**
     * Log tag used by toMap when it writes each map entry to the debug log.
     */
    public static final String TAG = RegularVisitorScheduleContract.class.getSimpleName();

    /**
     * Both lists start empty rather than null. setAmenities and setPurposes leave a list untouched
     * on null or empty input, so in that case toMap joins these empty lists into an empty string.
     */
    public RegularVisitorScheduleContract() {
        this.realmSet$Amenities(new RealmList<String>());
        this.realmSet$Purposes(new RealmList<String>());
    }

    /**
     * Chains to the no-arg constructor first, so the two lists are initialised before the primary
     * key is set.
     */
    public RegularVisitorScheduleContract(String visitorScheduleGuid) {
        this();
        setVisitorScheduleGuid(visitorScheduleGuid);
    }

    /**
     * Primary key of the Realm record, set only through the constructor or setVisitorScheduleGuid.
     */
    @PrimaryKey
    public String VisitorScheduleGuid;
    public String VisitorName;
    public Date StartDate;
    public Date EndDate;
    /**
     * Neither equals nor toMap reads this field; the "Repeat" entry in toMap is derived from the
     * seven weekday flags instead.
     */
    public boolean Repeat;
    public boolean AfterHours;
    /**
     * The weekday flags are compared by equals and sent by toMap only when isAdvancedSchedule is
     * false, although toMap still derives "Repeat" from them in both modes.
     */
    public boolean Monday;
    public boolean Tuesday;
    public boolean Wednesday;
    public boolean Thursday;
    public boolean Friday;
    public boolean Saturday;
    public boolean Sunday;
    public String Comments;
    public String PIN;
    public String VehicleMake;
    public String VehicleRegNo;
    /**
     * Boxed Boolean, so unlike the primitive flags it can be null as well as true or false.
     */
    public Boolean Approved;
    /**
     * Amenities and Purposes are sent by toMap as comma-joined strings.
     */
    public RealmList<String> Amenities;
    public RealmList<String> Purposes;

    //Add Advanced Scheduling
    public String MondayTimeCode;
    /**
     * Each per-day time code is compared case-sensitively in equals (two nulls count as equal) and
     * sent under a "<Day>_TimeCode" key, both only in advanced mode.
     */
    public String TuesdayTimeCode;
    public String WednesdayTimeCode;
    public String ThursdayTimeCode;
    public String FridayTimeCode;
    public String SaturdayTimeCode;
    public String SundayTimeCode;
    /**
     * Only read in advanced mode, where equals compares it and toMap sends it.
     */
    public boolean Biometric;
    /**
     * Chooses the field set for equals and toMap: time codes plus Biometric when true, or weekday
     * flags plus AfterHours (and vehicle fields in equals) when false.
     */
    public boolean isAdvancedSchedule;

    public void setVisitorScheduleGuid(String visitorScheduleGuid) {
        this.realmSet$VisitorScheduleGuid(visitorScheduleGuid);
    }

    public void setVisitorName(String visitorName) {
        this.realmSet$VisitorName(visitorName);
    }

    public void setStartDate(Date startDate) {
        this.realmSet$StartDate(startDate);
    }

    public void setEndDate(Date endDate) {
        this.realmSet$EndDate(endDate);
    }

    public void setRepeat(boolean repeat) {
        this.realmSet$Repeat(repeat);
    }

    public void setAfterHours(boolean afterHours) {
        this.realmSet$AfterHours(afterHours);
    }

    public void setMonday(boolean monday) {
        this.realmSet$Monday(monday);
    }

    public void setTuesday(boolean tuesday) {
        this.realmSet$Tuesday(tuesday);
    }

    public void setWednesday(boolean wednesday) {
        this.realmSet$Wednesday(wednesday);
    }

    public void setThursday(boolean thursday) {
        this.realmSet$Thursday(thursday);
    }

    public void setFriday(boolean friday) {
        this.realmSet$Friday(friday);
    }

    public void setSaturday(boolean saturday) {
        this.realmSet$Saturday(saturday);
    }

    public void setSunday(boolean sunday) {
        this.realmSet$Sunday(sunday);
    }

    public void setComments(String comments) {
        this.realmSet$Comments(comments);
    }

    public void setPIN(String PIN) {
        this.realmSet$PIN(PIN);
    }

    public void setVehicleMake(String vehicleMake) {
        this.realmSet$VehicleMake(vehicleMake);
    }

    public void setVehicleRegNo(String vehicleRegNo) {
        this.realmSet$VehicleRegNo(vehicleRegNo);
    }

    public void setApproved(Boolean approved) {
        this.realmSet$Approved(approved);
    }

    /**
     * Null or empty input is ignored and the existing list is kept, so this cannot clear the
     * amenities. Otherwise the stored list is replaced by a new RealmList filled with the given
     * elements, e.g. ["Gym","Pool"] replaces any earlier entries.
     */
    public void setAmenities(List<String> amenities) {
        if (amenities != null && amenities.size() > 0) {
            this.realmSet$Amenities(new RealmList<String>());
            this.realmGet$Amenities().addAll(amenities);
        }
    }

    /**
     * Same rule as setAmenities: null or empty input keeps the current purposes, and any other
     * input replaces them with a new RealmList holding the given elements.
     */
    public void setPurposes(List<String> purposes) {
        if (purposes != null && purposes.size() > 0) {
            this.realmSet$Purposes(new RealmList<String>());
            this.realmGet$Purposes().addAll(purposes);
        }
    }

    public void setMondayTimeCode(String mondayTimeCode) {
        this.realmSet$MondayTimeCode(mondayTimeCode);
    }

    public void setTuesdayTimeCode(String tuesdayTimeCode) {
        this.realmSet$TuesdayTimeCode(tuesdayTimeCode);
    }

    public void setWednesdayTimeCode(String wednesdayTimeCode) {
        this.realmSet$WednesdayTimeCode(wednesdayTimeCode);

    }

    public void setThursdayTimeCode(String thursdayTimeCode) {
        this.realmSet$ThursdayTimeCode(thursdayTimeCode);

    }

    public void setFridayTimeCode(String fridayTimeCode) {
        this.realmSet$FridayTimeCode(fridayTimeCode);
    }

    public void setSaturdayTimeCode(String saturdayTimeCode) {
        this.realmSet$SaturdayTimeCode(saturdayTimeCode);
    }

    public void setSundayTimeCode(String sundayTimeCode) {
        this.realmSet$SundayTimeCode(sundayTimeCode);

    }

    public void setBiometric(boolean biometric) {
        this.realmSet$Biometric(biometric);
    }

    public void setIsAdvancedSchedule(boolean isAdvancedSchedule) {
        this.realmSet$isAdvancedSchedule(isAdvancedSchedule);
    }

    /**
     * This overload takes a RegularVisitorScheduleContract parameter, so it does not override
     * Object.equals, and collections that call equals(Object) never reach it. The mode is taken
     * only from this object; the argument's isAdvancedSchedule is not compared. Name, comments,
     * PIN, Approved and the two lists play no part in the comparison.
     */
    public boolean equals(RegularVisitorScheduleContract schedule) {
        if (schedule == null)
            return false;

        // Start and end each only need the same calendar day. For example, a start of 09:00 and
        // one of 17:30 on the same date still set StartDateIsSame to 1.
        int StartDateIsSame = 0;
        int EndDateIsSame = 0;

        // isSameDay returns false when either date is null, so an unset date never matches.
        if(isSameDay(this.realmGet$StartDate(), schedule.realmGet$StartDate()))
            StartDateIsSame = 1;

        if(isSameDay(this.realmGet$EndDate(), schedule.realmGet$EndDate()))
            EndDateIsSame = 1;

        // Advanced mode: dates, the seven time codes and Biometric must all match, while weekday
        // flags, AfterHours and vehicle details are ignored.
        if (this.realmGet$isAdvancedSchedule()) {
            return StartDateIsSame == 1 && EndDateIsSame == 1 &&
                    TextUtils.equals(this.realmGet$MondayTimeCode(), schedule.realmGet$MondayTimeCode()) &&
                    TextUtils.equals(this.realmGet$TuesdayTimeCode(), schedule.realmGet$TuesdayTimeCode()) &&
                    TextUtils.equals(this.realmGet$WednesdayTimeCode(), schedule.realmGet$WednesdayTimeCode()) &&
                    TextUtils.equals(this.realmGet$ThursdayTimeCode(), schedule.realmGet$ThursdayTimeCode()) &&
                    TextUtils.equals(this.realmGet$FridayTimeCode(), schedule.realmGet$FridayTimeCode()) &&
                    TextUtils.equals(this.realmGet$SaturdayTimeCode(), schedule.realmGet$SaturdayTimeCode()) &&
                    TextUtils.equals(this.realmGet$SundayTimeCode(), schedule.realmGet$SundayTimeCode()) &&
                    (this.realmGet$Biometric() == schedule.realmGet$Biometric());
        }

        // Simple mode: dates, all seven weekday flags and AfterHours must match, and the vehicle
        // make and registration are compared through StringHelper.
        return StartDateIsSame == 1 && EndDateIsSame == 1 &&
                (this.realmGet$Monday() == schedule.realmGet$Monday()) &&
                (this.realmGet$Tuesday() == schedule.realmGet$Tuesday()) &&
                (this.realmGet$Wednesday() == schedule.realmGet$Wednesday()) &&
                (this.realmGet$Thursday() == schedule.realmGet$Thursday()) &&
                (this.realmGet$Friday() == schedule.realmGet$Friday()) &&
                (this.realmGet$Saturday() == schedule.realmGet$Saturday()) &&
                (this.realmGet$Sunday() == schedule.realmGet$Sunday()) &&
                (this.realmGet$AfterHours() == schedule.realmGet$AfterHours()) &&
                (StringHelper.StringsAreEqualIgnoringCaseAndNull(this.realmGet$VehicleMake(), schedule.realmGet$VehicleMake())) &&
                (StringHelper.StringsAreEqualIgnoringCaseAndNull(this.realmGet$VehicleRegNo(), schedule.realmGet$VehicleRegNo()));
    }

    /**
     * Check if two dates are the same day of the same month of the same year
     * @param date1 - Date 1
     * @param date2 - Date 2
     * @return Date 1 and Date 2 are on the same day of the same month of the same year
     */
    private static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null)
            return false;
        // Calendar.getInstance uses the device's default time zone and locale, so "same day" is
        // judged in local time. Two instants an hour apart around local midnight therefore fall on
        // different days.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        // All three fields must match. Day 5 of month 3 in two different years fails on year, and
        // day 5 in two different months fails on month.
        boolean year = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean month = calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        boolean day = calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);

        return day && month && year;
    }

    /**
     * Builds a fresh map on every call. VisitorName, Comments, PIN and Approved are never
     * included, and the weekday or time-code keys present depend on isAdvancedSchedule.
     */
    public HashMap<String, Object> toMap()
    {
        HashMap<String, Object> scheduleMap = new HashMap<String, Object>();
        scheduleMap.put("VisitorScheduleGuid", this.realmGet$VisitorScheduleGuid());
        // "Repeat" is the OR of the seven weekday flags, not the stored Repeat field. If only
        // Friday is true it is true, and if all seven are false it is false. This holds in
        // advanced mode too, where the flags themselves are not sent.
        scheduleMap.put("Repeat", this.realmGet$Monday() | this.realmGet$Tuesday() | this.realmGet$Wednesday()
                | this.realmGet$Thursday() | this.realmGet$Friday() | this.realmGet$Saturday() | this.realmGet$Sunday());

        // Advanced schedules send Biometric and seven "<Day>_TimeCode" entries. Simple schedules
        // instead send AfterHours and seven plain weekday booleans, so the two key sets never
        // appear together.
        if(this.realmGet$isAdvancedSchedule()) {
            scheduleMap.put("Biometric",this.realmGet$Biometric());
            scheduleMap.put("Monday_TimeCode", this.realmGet$MondayTimeCode());
            scheduleMap.put("Tuesday_TimeCode", this.realmGet$TuesdayTimeCode());
            scheduleMap.put("Wednesday_TimeCode", this.realmGet$WednesdayTimeCode());
            scheduleMap.put("Thursday_TimeCode", this.realmGet$ThursdayTimeCode());
            scheduleMap.put("Friday_TimeCode", this.realmGet$FridayTimeCode());
            scheduleMap.put("Saturday_TimeCode", this.realmGet$SaturdayTimeCode());
            scheduleMap.put("Sunday_TimeCode", this.realmGet$SundayTimeCode());
        } else {
            scheduleMap.put("AfterHours", this.realmGet$AfterHours());
            scheduleMap.put("Monday", this.realmGet$Monday());
            scheduleMap.put("Tuesday", this.realmGet$Tuesday());
            scheduleMap.put("Wednesday", this.realmGet$Wednesday());
            scheduleMap.put("Thursday", this.realmGet$Thursday());
            scheduleMap.put("Friday", this.realmGet$Friday());
            scheduleMap.put("Saturday", this.realmGet$Saturday());
            scheduleMap.put("Sunday", this.realmGet$Sunday());
        }

        // The dates go in as Date objects, and may be null if never set.
        scheduleMap.put("StartDate", this.realmGet$StartDate());
        scheduleMap.put("EndDate", this.realmGet$EndDate());
        // Purposes go out under the key "PurposeOfVisit". Each list is joined with commas and no
        // spaces, e.g. ["Delivery","Maintenance"] becomes "Delivery,Maintenance", and an empty
        // list becomes "".
        scheduleMap.put("PurposeOfVisit", TextUtils.join(",", this.realmGet$Purposes()));
        scheduleMap.put("Amenities", TextUtils.join(",", this.realmGet$Amenities()));
        scheduleMap.put("VehicleMake", this.realmGet$VehicleMake());
        scheduleMap.put("VehicleRegNo", this.realmGet$VehicleRegNo());

        // Writes every key and value, in HashMap iteration order, to the debug log before
        // returning.
        for (String key : scheduleMap.keySet()) {
            Log.d(TAG, "Key: "+key +" Value: "+scheduleMap.get(key));
        }

        return scheduleMap;
    }



    /**
     * Realm getters: each returns its public field unchanged, with no defaulting or null handling.
     */
    @Override
    public String realmGet$VisitorScheduleGuid() {
        return this.VisitorScheduleGuid;
    }

    @Override
    public String realmGet$VisitorName() {
        return this.VisitorName;
    }

    @Override
    public Date realmGet$StartDate() {
        return this.StartDate;
    }

    @Override
    public Date realmGet$EndDate() {
        return this.EndDate;
    }

    @Override
    public boolean realmGet$Repeat() {
        return this.Repeat;
    }

    @Override
    public boolean realmGet$AfterHours() {
        return this.AfterHours;
    }

    @Override
    public boolean realmGet$Monday() {
        return this.Monday;
    }

    @Override
    public boolean realmGet$Tuesday() {
        return this.Tuesday;
    }

    @Override
    public boolean realmGet$Wednesday() {
        return this.Wednesday;
    }

    @Override
    public boolean realmGet$Thursday() {
        return this.Thursday;
    }

    @Override
    public boolean realmGet$Friday() {
        return this.Friday;
    }

    @Override
    public boolean realmGet$Saturday() {
        return this.Saturday;
    }

    @Override
    public boolean realmGet$Sunday() {
        return this.Sunday;
    }

    @Override
    public String realmGet$Comments() {
        return this.Comments;
    }

    @Override
    public String realmGet$PIN() {
        return this.PIN;
    }

    @Override
    public String realmGet$VehicleMake() {
        return this.VehicleMake;
    }

    @Override
    public String realmGet$VehicleRegNo() {
        return this.VehicleRegNo;
    }

    @Override
    public Boolean realmGet$Approved() {
        return this.Approved;
    }

    @Override
    public RealmList<String> realmGet$Amenities() {
        return this.Amenities;
    }

    @Override
    public RealmList<String> realmGet$Purposes() {
        return this.Purposes;
    }

    @Override
    public String realmGet$MondayTimeCode() {
        return this.MondayTimeCode;
    }

    @Override
    public String realmGet$TuesdayTimeCode() {
        return this.TuesdayTimeCode;
    }

    @Override
    public String realmGet$WednesdayTimeCode() {
        return this.WednesdayTimeCode;
    }

    @Override
    public String realmGet$ThursdayTimeCode() {
        return this.ThursdayTimeCode;
    }

    @Override
    public String realmGet$FridayTimeCode() {
        return this.FridayTimeCode;
    }

    @Override
    public String realmGet$SaturdayTimeCode() {
        return this.SaturdayTimeCode;
    }

    @Override
    public String realmGet$SundayTimeCode() {
        return this.SundayTimeCode;
    }

    @Override
    public boolean realmGet$Biometric() {
        return this.Biometric;
    }

    @Override
    public boolean realmGet$isAdvancedSchedule() {
        return this.isAdvancedSchedule;
    }

    /**
     * Realm setters: each assigns its public field unchanged, and the public setX methods above
     * delegate here.
     */
    @Override
    public void realmSet$VisitorScheduleGuid(String VisitorScheduleGuid) {
        this.VisitorScheduleGuid = VisitorScheduleGuid;
    }

    @Override
    public void realmSet$VisitorName(String VisitorName) {
        this.VisitorName = VisitorName;
    }

    @Override
    public void realmSet$StartDate(Date StartDate) {
        this.StartDate = StartDate;
    }

    @Override
    public void realmSet$EndDate(Date EndDate) {
        this.EndDate = EndDate;
    }

    @Override
    public void realmSet$Repeat(boolean Repeat) {
        this.Repeat = Repeat;
    }

    @Override
    public void realmSet$AfterHours(boolean AfterHours) {
        this.AfterHours = AfterHours;
    }

    @Override
    public void realmSet$Monday(boolean Monday) {
        this.Monday = Monday;
    }

    @Override
    public void realmSet$Tuesday(boolean Tuesday) {
        this.Tuesday = Tuesday;
    }

    @Override
    public void realmSet$Wednesday(boolean Wednesday) {
        this.Wednesday = Wednesday;
    }

    @Override
    public void realmSet$Thursday(boolean Thursday) {
        this.Thursday = Thursday;
    }

    @Override
    public void realmSet$Friday(boolean Friday) {
        this.Friday = Friday;
    }

    @Override
    public void realmSet$Saturday(boolean Saturday) {
        this.Saturday = Saturday;
    }

    @Override
    public void realmSet$Sunday(boolean Sunday) {
        this.Sunday = Sunday;
    }

    @Override
    public void realmSet$Comments(String Comments) {
        this.Comments = Comments;
    }

    @Override
    public void realmSet$PIN(String PIN) {
        this.PIN = PIN;
    }

    @Override
    public void realmSet$VehicleMake(String VehicleMake) {
        this.VehicleMake = VehicleMake;
    }

    @Override
    public void realmSet$VehicleRegNo(String VehicleRegNo) {
        this.VehicleRegNo = VehicleRegNo;
    }

    @Override
    public void realmSet$Approved(Boolean Approved) {
        this.Approved = Approved;
    }

    /**
     * Stores the list reference as given. This differs from setAmenities, which skips null or
     * empty input and otherwise builds a new list.
     */
    @Override
    public void realmSet$Amenities(RealmList<String> Amenities) {
        this.Amenities = Amenities;
    }

    @Override
    public void realmSet$Purposes(RealmList<String> Purposes) {
        this.Purposes = Purposes;
    }

    @Override
    public void realmSet$MondayTimeCode(String MondayTimeCode) {
        this.MondayTimeCode = MondayTimeCode;
    }

    @Override
    public void realmSet$TuesdayTimeCode(String TuesdayTimeCode) {
        this.TuesdayTimeCode = TuesdayTimeCode;
    }

    @Override
    public void realmSet$WednesdayTimeCode(String WednesdayTimeCode) {
        this.WednesdayTimeCode = WednesdayTimeCode;
    }

    @Override
    public void realmSet$ThursdayTimeCode(String ThursdayTimeCode) {
        this.ThursdayTimeCode = ThursdayTimeCode;
    }

    @Override
    public void realmSet$FridayTimeCode(String FridayTimeCode) {
        this.FridayTimeCode = FridayTimeCode;
    }

    @Override
    public void realmSet$SaturdayTimeCode(String SaturdayTimeCode) {
        this.SaturdayTimeCode = SaturdayTimeCode;
    }

    @Override
    public void realmSet$SundayTimeCode(String SundayTimeCode) {
        this.SundayTimeCode = SundayTimeCode;
    }

    @Override
    public void realmSet$Biometric(boolean Biometric) {
        this.Biometric = Biometric;
    }

    @Override
    public void realmSet$isAdvancedSchedule(boolean isAdvancedSchedule) {
        this.isAdvancedSchedule = isAdvancedSchedule;
    }
}
