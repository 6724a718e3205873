/*
 * Declares paired Realm accessors for a stored vehicle. It covers registration, identifiers and
 * RFID tags, descriptive data, capacities, odometer reading, validity, transporter and principal
 * links, and type. A Realm proxy implements each realmGet$ and realmSet$ so access goes to the
 * stored object. Primitive and boxed types are mixed, so some fields can be null and others
 * cannot.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface {
    public String realmGet$VehicleRegNo();
    public void realmSet$VehicleRegNo(String VehicleRegNo);
    public String realmGet$VehicleGuid();
    public void realmSet$VehicleGuid(String VehicleGuid);
    public String realmGet$VehicleDescription();
    public void realmSet$VehicleDescription(String VehicleDescription);
    /**
     * Active is a primitive boolean, as is Blocked below, so neither can be null and each reads
     * false when unset, unlike the boxed Valid.
     */
    public boolean realmGet$Active();
    public void realmSet$Active(boolean Active);
    public String realmGet$Barcode();
    public void realmSet$Barcode(String Barcode);
    public boolean realmGet$Blocked();
    public void realmSet$Blocked(boolean Blocked);
    /**
     * Capacity is a boxed Double, as is LoadCapacity, so either may be null and must be checked
     * before unboxing into a double.
     */
    public Double realmGet$Capacity();
    public void realmSet$Capacity(Double Capacity);
    public String realmGet$Color();
    public void realmSet$Color(String Color);
    /**
     * ClientID is a primitive int and reads 0 when unset.
     */
    public int realmGet$ClientID();
    public void realmSet$ClientID(int ClientID);
    public String realmGet$Comments();
    public void realmSet$Comments(String Comments);
    public String realmGet$DisplayName();
    public void realmSet$DisplayName(String DisplayName);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date LastEditDate);
    public Double realmGet$LoadCapacity();
    public void realmSet$LoadCapacity(Double LoadCapacity);
    public String realmGet$Make();
    public void realmSet$Make(String Make);
    public String realmGet$MinClassCode();
    public void realmSet$MinClassCode(String MinClassCode);
    public String realmGet$Model();
    public void realmSet$Model(String Model);
    /**
     * OdometerReading is a primitive int, so it holds whole numbers only, reads 0 when unset, and
     * cannot go above 2147483647.
     */
    public int realmGet$OdometerReading();
    public void realmSet$OdometerReading(int OdometerReading);
    /**
     * RFID, RFID1 and RFID2 are three separate String fields; setting one leaves the other two as
     * stored.
     */
    public String realmGet$RFID();
    public void realmSet$RFID(String RFID);
    public String realmGet$RFID1();
    public void realmSet$RFID1(String RFID1);
    public String realmGet$RFID2();
    public void realmSet$RFID2(String RFID2);
    public String realmGet$SIM();
    public void realmSet$SIM(String SIM);
    public String realmGet$VIN();
    public void realmSet$VIN(String VIN);
    /**
     * ValidUntilDate is a Date, while ValidUntil below is a String; each has its own setter, so
     * writing one does not update the other.
     */
    public Date realmGet$ValidUntilDate();
    public void realmSet$ValidUntilDate(Date ValidUntilDate);
    public String realmGet$ValidUntil();
    public void realmSet$ValidUntil(String ValidUntil);
    /**
     * Valid is a boxed Boolean, so it can be null as well as true or false.
     */
    public Boolean realmGet$Valid();
    public void realmSet$Valid(Boolean Valid);
    public String realmGet$ConsumptionStandardID();
    public void realmSet$ConsumptionStandardID(String ConsumptionStandardID);
    public String realmGet$TransporterID();
    public void realmSet$TransporterID(String TransporterID);
    public String realmGet$TransporterName();
    public void realmSet$TransporterName(String TransporterName);
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String PrincipalID);
    /**
     * VehicleTypeID is a boxed Integer, so it may read back as null.
     */
    public Integer realmGet$VehicleTypeID();
    public void realmSet$VehicleTypeID(Integer VehicleTypeID);
    /**
     * TempVehicleRegNo is a separate String from VehicleRegNo, and setting one leaves the other as
     * stored.
     */
    public String realmGet$TempVehicleRegNo();
    public void realmSet$TempVehicleRegNo(String TempVehicleRegNo);
}
