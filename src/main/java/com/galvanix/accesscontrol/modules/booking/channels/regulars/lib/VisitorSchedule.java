/*
 * Plain data holder for one regular visitor's schedule: identity, PIN, vehicle, date range,
 * per-day flags with their time codes, and purpose and amenity lists. isScheduleEqual compares
 * only a subset of the fields, and toString builds a short log line.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars.lib;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * A regular visitor's access schedule as the server sends it (Contacts/FavoriteVisitors).
 */
public class VisitorSchedule {

    public String VisitorScheduleGuid;
    public String VisitorName;
    public String PIN;
    public String Comments;
    public String VehicleMake;
    public String VehicleRegNo;
    public Date StartDate;
    public Date EndDate;
    public boolean Repeat;
    public boolean AfterHours;
    public boolean Monday;
    public boolean Tuesday;
    public boolean Wednesday;
    public boolean Thursday;
    public boolean Friday;
    public boolean Saturday;
    public boolean Sunday;
    public boolean biometric;
    public boolean isAdvancedSchedule;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean Approved;
    public String MondayTimeCode;
    public String TuesdayTimeCode;
    public String WednesdayTimeCode;
    public String ThursdayTimeCode;
    public String FridayTimeCode;
    public String SaturdayTimeCode;
    public String SundayTimeCode;
    public ArrayList<String> Purposes;
    public ArrayList<String> Amenities;

    /**
     * True when the editable parts match: dates, days, after hours, purposes, amenities and
     * vehicle.
     */
    public boolean isScheduleEqual(VisitorSchedule other) {
        // Leaves out the guid, name, PIN, comments, Repeat, biometric, isAdvancedSchedule,
        // Approved and every time code, so schedules that differ only in those count as equal.
        // Lists compare element by element in order, and null equals only null.
        return other != null
                && Objects.equals(StartDate, other.StartDate) && Objects.equals(EndDate, other.EndDate)
                && Monday == other.Monday && Tuesday == other.Tuesday && Wednesday == other.Wednesday
                && Thursday == other.Thursday && Friday == other.Friday && Saturday == other.Saturday
                && Sunday == other.Sunday && AfterHours == other.AfterHours
                && Objects.equals(Purposes, other.Purposes) && Objects.equals(Amenities, other.Amenities)
                && Objects.equals(VehicleMake, other.VehicleMake) && Objects.equals(VehicleRegNo, other.VehicleRegNo);
    }

    @Override
    public String toString() {
        // Days print as single letters in Monday-to-Sunday order, so Tuesday and Thursday both
        // show as T, and Saturday and Sunday both show as S. A Monday, Thursday and Sunday
        // schedule prints "days MTS".
        return "VisitorSchedule{" + VisitorScheduleGuid + ", " + VisitorName + ", " + StartDate + " - " + EndDate
                + ", days " + (Monday ? "M" : "") + (Tuesday ? "T" : "") + (Wednesday ? "W" : "") + (Thursday ? "T" : "")
                + (Friday ? "F" : "") + (Saturday ? "S" : "") + (Sunday ? "S" : "") + ", afterHours " + AfterHours
                + ", purposes " + Purposes + ", amenities " + Amenities + "}";
    }
}
