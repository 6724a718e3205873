/*
 * Plain data holder for one booking row: case id, date, visitor name and phone, pin and status
 * code.
 */
package com.galvanix.accesscontrol.modules.booking.lib;

import java.util.Date;

public class BookingArrayItem
{
    public String CaseID;
    public Date BookingDateTime;
    public String VisitorName;
    public String VisitorPhoneNumber;
    public String BookingPin;
    public String StatusCode;
}
