/*
 * Mutable value holder for one vehicle licence entry on a card, with its code, first issue date
 * and restriction.
 */
package com.galvanix.openitemsdk.helpers.sadl;

import java.util.Date;

public class SADLVehicleLicenses {
    public String Code;
    public Date FirstIssueDate;
    public String Restriction;
}
