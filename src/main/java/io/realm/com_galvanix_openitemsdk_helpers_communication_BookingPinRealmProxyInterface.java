/*
 * Holds the accessor pairs through which Realm's proxy for the booking-pin model reads and writes
 * each stored field. The fields are Dates, Strings and one boolean, and each setter takes its
 * getter's type.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface {
    public Date realmGet$BookingDateTime();
    public Date realmGet$BookingEndDateTime();
    public String realmGet$BookingPin();
    public Date realmGet$BookingStartDateTime();
    public String realmGet$CaseID();
    public String realmGet$Message();
    public String realmGet$StatusCode();
    public String realmGet$Symptom();
    public String realmGet$VisitorName();
    public String realmGet$VisitorPhoneNumber();
    /**
     * isMarkedForDelete is a primitive boolean, so it always reads as true or false, never null.
     * It is ordered last because it is the only name in lowercase.
     */
    public boolean realmGet$isMarkedForDelete();
    public void realmSet$BookingDateTime(Date value);
    public void realmSet$BookingEndDateTime(Date value);
    public void realmSet$BookingPin(String value);
    public void realmSet$BookingStartDateTime(Date value);
    public void realmSet$CaseID(String value);
    public void realmSet$Message(String value);
    public void realmSet$StatusCode(String value);
    public void realmSet$Symptom(String value);
    public void realmSet$VisitorName(String value);
    public void realmSet$VisitorPhoneNumber(String value);
    public void realmSet$isMarkedForDelete(boolean value);
}
