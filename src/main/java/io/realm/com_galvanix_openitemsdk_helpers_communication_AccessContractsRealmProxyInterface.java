/*
 * Exposes one getter and one setter for each stored field of the access-contract model, named
 * realmGet$ or realmSet$ followed by the exact field name. Realm's proxy class for the model
 * implements this interface, so reads and writes of a field go through these methods to the stored
 * object rather than to a plain Java field. Each getter and its setter share one field name and
 * one type. Every accessor name must match a field of the model exactly, including its case, or
 * the proxy cannot implement it.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface {
    /**
     * The primitive boolean, int, long and double fields, such as Active, cannot hold null. The
     * String and Date fields, such as Address or EndDate, can.
     */
    public boolean realmGet$Active();
    public String realmGet$Address();
    public int realmGet$AutoTriggerThreshold();
    public String realmGet$Barcode();
    public String realmGet$BarcodeHash();
    /**
     * CheckpointID is a String here, but the checkpoint contract declares its CheckpointID as an
     * int. Copying the value between the two models needs an explicit conversion.
     */
    public String realmGet$CheckpointID();
    public String realmGet$CheckpointName();
    public String realmGet$CheckpointType();
    public String realmGet$Description();
    public String realmGet$Direction();
    public Date realmGet$EndDate();
    public String realmGet$ExtraData();
    public String realmGet$FridayTimeCode();
    public String realmGet$Image();
    public long realmGet$LastSeen();
    public double realmGet$Latitude();
    public double realmGet$Longitude();
    public String realmGet$MondayTimeCode();
    public int realmGet$RSSI();
    public String realmGet$SaturdayTimeCode();
    public String realmGet$ShortName();
    public int realmGet$SignalThreshold();
    public Date realmGet$StartDate();
    public boolean realmGet$Strict();
    public String realmGet$SundayTimeCode();
    public String realmGet$ThursdayTimeCode();
    public String realmGet$TuesdayTimeCode();
    public boolean realmGet$Visible();
    public String realmGet$WednesdayTimeCode();
    /**
     * Setters follow the same alphabetical order as the getters above. Each one takes exactly the
     * type that its matching getter returns.
     */
    public void realmSet$Active(boolean value);
    public void realmSet$Address(String value);
    public void realmSet$AutoTriggerThreshold(int value);
    public void realmSet$Barcode(String value);
    public void realmSet$BarcodeHash(String value);
    public void realmSet$CheckpointID(String value);
    public void realmSet$CheckpointName(String value);
    public void realmSet$CheckpointType(String value);
    public void realmSet$Description(String value);
    public void realmSet$Direction(String value);
    public void realmSet$EndDate(Date value);
    public void realmSet$ExtraData(String value);
    public void realmSet$FridayTimeCode(String value);
    public void realmSet$Image(String value);
    public void realmSet$LastSeen(long value);
    public void realmSet$Latitude(double value);
    public void realmSet$Longitude(double value);
    public void realmSet$MondayTimeCode(String value);
    public void realmSet$RSSI(int value);
    public void realmSet$SaturdayTimeCode(String value);
    public void realmSet$ShortName(String value);
    public void realmSet$SignalThreshold(int value);
    public void realmSet$StartDate(Date value);
    public void realmSet$Strict(boolean value);
    public void realmSet$SundayTimeCode(String value);
    public void realmSet$ThursdayTimeCode(String value);
    public void realmSet$TuesdayTimeCode(String value);
    public void realmSet$Visible(boolean value);
    public void realmSet$WednesdayTimeCode(String value);
}
