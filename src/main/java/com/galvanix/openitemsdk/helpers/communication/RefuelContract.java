/*
 * Carries one vehicle refuelling record as plain public fields, such as meter readings, odometer
 * values, location and signature data. Its one method chooses which quantity counts as the litres
 * dispensed.
 */
package com.galvanix.openitemsdk.helpers.communication;

import java.util.UUID;

public class RefuelContract
{
    public UUID RefuelingGuid;
    public String DriverUserName;
    public String CustomerID;
    public String DriverPersonIdentifier;
    public String SignatureBy;
    public String SignatureData;
    public String ValidationReason;
    public float LocationAccuracy;
    public String FuelVendorCode;
    public double Latitude;
    public double Longitude;
    /**
     * Litres and Amount are boxed, so they can be null when not supplied, unlike the primitive
     * meter readings, which default to 0.
     */
    public Float Litres;
    public Float Amount;
    public  double PreMeterReading;
    public  double PostMeterReading;
    public  double NetMeterReading;
    public String VehicleCode;
    public String VehicleRegNo;
    public int ConsumptionStandardID;
    public String ConsumptionStandardName;
    public int PreviousOdometerReading;
    public String MeterReadingValidationReason;
    public int OdometerReading;
    public String OrderNumber;
    public String RouteNumber;

    /**
     * A positive net meter reading wins; otherwise a positive Litres is used; otherwise the result
     * is 0. For example, a net reading of 40.25 returns 40.25 whatever Litres holds, while a net
     * reading of 0 with Litres 45.5 returns 45.5. The null check on Litres has to come before the
     * comparison, because unboxing a null Float throws NullPointerException.
     */
    public double getNetLitres()
    {
        if(this.NetMeterReading > 0)
            return this.NetMeterReading;
        else if(Litres != null && Litres > 0)
            return Litres;
        else
            return 0;
    }
}
