/*
 * Holds a vehicle license disk record as public mutable fields with no logic or validation; every
 * field starts null until a caller assigns it.
 */
package com.galvanix.openitemsdk.helpers.communication;

import java.util.Date;

/**
 * Model to load a License Disk JSON Object
 */

public class LicenseDiskContract {

    public String WorkItemGuid;
    public String RegNo;
    public String Colour;
    public String DocControlNum;
    public String DocumentSubType;
    public String EngineNum;
    public String Make;
    public String Model;
    public String Registernumber;
    public String VehicleDescription;
    public String VehicleIdentificationNumber;
    public Date CreationDate;
    public Date ValidUntil;
    public String LicenseDiskData;
}
