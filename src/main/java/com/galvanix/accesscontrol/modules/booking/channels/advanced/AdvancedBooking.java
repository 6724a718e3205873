/*
 * Holds one advanced booking's visitor details, booking type, delivery method, start and end times
 * and head-count limits as public fields. toString renders them one per line for logging.
 */
package com.galvanix.accesscontrol.modules.booking.channels.advanced;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AdvancedBooking {

    public String VisitorName;

    public String BookingType;

    public String VisitorType;

    public Date BookingDateTime;

    public Date BookingEndDateTime;

    public String VisitorEmail;

    public String VisitorPhoneNumber;

    public String DeliveryMethod;

    public Integer maxNumberOfMinors;
    public Integer maxNumberOfPeople;

    @Override
    public String toString() {
        // Only the date part is printed, as yyyyMMdd; times are dropped.
        SimpleDateFormat format_date = new SimpleDateFormat("yyyyMMdd");
        StringBuilder sb = new StringBuilder();

        sb.append("VisitorName: " + VisitorName + "\n");
        sb.append("VisitorPhoneNumber: " + VisitorPhoneNumber + "\n");
        sb.append("VisitorType: " + VisitorType + "\n");
        sb.append("BookingType: " + BookingType + "\n");

        // A null date makes format throw; the exception is caught so that line is simply omitted,
        // while other null fields print as "null".
        try { sb.append("BookingDateTime: " + format_date.format(BookingDateTime) + "\n"); } catch(Exception ex) { }
        try { sb.append("BookingEndDateTime: " + format_date.format(BookingEndDateTime) + "\n"); } catch(Exception ex) { }

        // maxNumberOfMinors and maxNumberOfPeople are not printed.
        sb.append("DeliveryMethod: " + DeliveryMethod + "\n");
        sb.append("VisitorEmail: " + VisitorEmail + "\n");

        return sb.toString();
    }

}
