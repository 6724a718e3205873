/*
 * Holds one vehicle record as a Realm object and turns its fields into the labels, validity state
 * and sort order used when vehicles are listed or picked. The map constructor fills the fields,
 * falls back to the "RegNo" entry for the registration, then calls ensureVehicleContract. That
 * method parses ValidUntil into ValidUntilDate and Valid and stores the multi-line _displayFull
 * text in DisplayName. The display, colour and comparison methods read those derived fields, so
 * they reflect ValidUntil only after ensureVehicleContract has run. The class logic reads and
 * writes state through the realmGet$/realmSet$ accessors at the end of the class.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.HashMap;

public class VehicleContract extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface, IDisplayItem{

    /**
     * Realm primary key, so each stored vehicle needs a distinct VehicleGuid.
     */
    @PrimaryKey
    public String VehicleGuid;
    public Date LastEditDate;
    public String VehicleRegNo;
    public String VehicleDescription;
    /**
     * Set by ensureVehicleContract to the _displayFull text, so after construction it normally
     * holds a multi-line string rather than a short name; _set_display can overwrite it.
     */
    public String DisplayName;
    public String Make;
    public String Model;
    public String Color;
    public Double Capacity;
    public String PrincipalID;
    public String Barcode;
    public String TransporterID;
    public String TransporterName;
    public String RFID;
    public String RFID1;
    public String RFID2;
    public String SIM;
    public String ConsumptionStandardID;
    public boolean Active;
    public boolean Blocked;
    public int OdometerReading;
    public String Comments;
    public String MinClassCode;
    public String TempVehicleRegNo;
    public Double LoadCapacity;
    public String VIN;
    public int ClientID;
    public Integer VehicleTypeID;

    /**
     * Raw expiry text from the source; ValidUntilDate and Valid are derived from it only when
     * ensureVehicleContract runs and the text is non-empty.
     */
    public String ValidUntil;
    public Date ValidUntilDate;
    /**
     * Null means ValidUntil was never evaluated, which getValidColor maps to grey and
     * isLicenseValid returns as it is.
     */
    public Boolean Valid;

    @Ignore
    public VisitorScheduleContract VisitorSchedule;

    public VehicleContract() {

    }

    /**
     * Builds a vehicle from string key/value pairs. Any exception from the helpers is printed and
     * swallowed, so the object can come back partly filled and without DisplayName set.
     */
    public VehicleContract(HashMap<String, String> entryValuesMap) {
        try {
            JSONHelper.updateFromStringMap(this, entryValuesMap);
            // Fallback for sources that send the registration under "RegNo": it is used only when
            // the copy step left VehicleRegNo null or empty, so a filled VehicleRegNo wins.
            if (entryValuesMap.containsKey("RegNo") && StringHelper.isNullOrEmpty(realmGet$VehicleRegNo())) {
                realmSet$VehicleRegNo(entryValuesMap.get("RegNo"));
            }
            ensureVehicleContract();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Recomputes the derived fields; call it again after changing ValidUntil, registration,
     * barcode, make, model or colour. With an empty ValidUntil the previous ValidUntilDate and
     * Valid are left as they were.
     */
    public void ensureVehicleContract() {
        if (!StringHelper.isNullOrEmpty(realmGet$ValidUntil())) {
            realmSet$ValidUntilDate(StringHelper.parseDate(realmGet$ValidUntil()));
            // Must follow the parse above, since the validity check reads the freshly stored
            // ValidUntilDate; the 0 is passed unchanged to StringHelper.isLicenseDateValid.
            realmSet$Valid(StringHelper.isLicenseDateValid(realmGet$ValidUntilDate(), 0));
        }
        realmSet$DisplayName(_displayFull());
    }

    /**
     * Prefers the parsed date, formatted without time. If no date was parsed, the raw ValidUntil
     * text is shown, and an absent value gives an empty string.
     */
    public String getValidUntilFormattedDate() {
        if (realmGet$ValidUntilDate() != null) {
            return DateHelper.getDateOnlyFormatted(realmGet$ValidUntilDate());
        } else if (realmGet$ValidUntil() == null) {
            return "";
        } else {
            return realmGet$ValidUntil();
        }
    }

    /**
     * Returns an Android color resource id, not a colour value: grey when Valid is null, success
     * when true, warning when false.
     */
    public int getValidColor() {
        if (realmGet$Valid() == null) {
            return R.color.defaultgrey;
        }
        if (realmGet$Valid()) {
            return R.color.success;
        } else {
            return R.color.warning;
        }
    }

    public Boolean isLicenseValid() {
        return realmGet$Valid();
    }

    public Boolean isTrailer() {
        // The null check comes first because comparing the Integer with 50 unboxes it, which would
        // throw on null.
        return realmGet$VehicleTypeID() != null && realmGet$VehicleTypeID() == 50;
    }

    public Boolean isFleet() {
        // Uses a case-sensitive comparison, whereas _displayFull compares case-insensitively. A
        // barcode "abc1" with registration "ABC1" counts as fleet here, yet _displayFull shows no
        // separate barcode line.
        return !StringHelper.isNullOrEmpty(realmGet$Barcode()) && !realmGet$Barcode().equals(realmGet$VehicleRegNo());
    }

    @Override
    public String _id() {
        // Identity falls back to the VIN when there is no registration; the result is null if both
        // are missing.
        if (StringHelper.isNullOrEmpty(realmGet$VehicleRegNo())) {
            return realmGet$VIN();
        }
        return realmGet$VehicleRegNo();
    }

    @Override
    public String _displaySelect() {
        // A DisplayName equal to the registration (ignoring case) adds nothing, so the fuller
        // multi-line text is returned instead.
        if (!StringHelper.isNullOrEmpty(realmGet$DisplayName()) && !realmGet$DisplayName().equalsIgnoreCase(realmGet$VehicleRegNo())) {
            return realmGet$DisplayName();
        }
        return _displayFull();
    }

    @Override
    public String _display() {
        if (StringHelper.isNullOrEmpty(realmGet$DisplayName())) {
            return _id();
        }
        return realmGet$DisplayName();
    }

    /**
     * Each present part is followed by CRLF, including the last. Example: registration "ABC123",
     * barcode "abc123" and make "Ford" give "ABC123\r\nFord\r\n", with the barcode dropped as a
     * case-insensitive match. With nothing set the result is "".
     */
    public String _displayFull() {
        String displayInformation = "";
        if (!StringHelper.isNullOrEmpty(realmGet$VehicleRegNo())) {
            displayInformation = realmGet$VehicleRegNo() + "\r\n";
        }

        if (!StringHelper.isNullOrEmpty(realmGet$Barcode()) && !realmGet$Barcode().equalsIgnoreCase(realmGet$VehicleRegNo())) {
            displayInformation = displayInformation + realmGet$Barcode() + "\r\n";
        }

        if (!StringHelper.isNullOrEmpty(realmGet$Make())) {
            displayInformation = displayInformation + realmGet$Make() + "\r\n";
        }
        if (!StringHelper.isNullOrEmpty(realmGet$Model())) {
            displayInformation = displayInformation + realmGet$Model() + "\r\n";
        }
        if (!StringHelper.isNullOrEmpty(realmGet$Color())) {
            displayInformation = displayInformation + realmGet$Color() + "\r\n";
        }
        return displayInformation;
    }

    @Override
    public void _set_display(String value) {
        realmSet$DisplayName(value);
    }

    @Override
    public int compareTo(IDisplayItem compareTo) {
        // For this class _displaySelect never returns null, so the test only guards the other
        // item; if that is null, both sides fall back to _display ordering.
        if (_displaySelect() != null && compareTo._displaySelect() != null) {
            return _displaySelect().compareToIgnoreCase(compareTo._displaySelect());
        }
        return _display().compareToIgnoreCase(compareTo._display());
    }

    //region Realm accessors
    public String realmGet$VehicleRegNo() {
        return VehicleRegNo;
    }

    public void realmSet$VehicleRegNo(String value) {
        VehicleRegNo = value;
    }

    public String realmGet$VehicleGuid() {
        return VehicleGuid;
    }

    public void realmSet$VehicleGuid(String value) {
        VehicleGuid = value;
    }

    public String realmGet$VehicleDescription() {
        return VehicleDescription;
    }

    public void realmSet$VehicleDescription(String value) {
        VehicleDescription = value;
    }

    public boolean realmGet$Active() {
        return Active;
    }

    public void realmSet$Active(boolean value) {
        Active = value;
    }

    public String realmGet$Barcode() {
        return Barcode;
    }

    public void realmSet$Barcode(String value) {
        Barcode = value;
    }

    public boolean realmGet$Blocked() {
        return Blocked;
    }

    public void realmSet$Blocked(boolean value) {
        Blocked = value;
    }

    public Double realmGet$Capacity() {
        return Capacity;
    }

    public void realmSet$Capacity(Double value) {
        Capacity = value;
    }

    public String realmGet$Color() {
        return Color;
    }

    public void realmSet$Color(String value) {
        Color = value;
    }

    public int realmGet$ClientID() {
        return ClientID;
    }

    public void realmSet$ClientID(int value) {
        ClientID = value;
    }

    public String realmGet$Comments() {
        return Comments;
    }

    public void realmSet$Comments(String value) {
        Comments = value;
    }

    public String realmGet$DisplayName() {
        return DisplayName;
    }

    public void realmSet$DisplayName(String value) {
        DisplayName = value;
    }

    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    public void realmSet$LastEditDate(Date value) {
        LastEditDate = value;
    }

    public Double realmGet$LoadCapacity() {
        return LoadCapacity;
    }

    public void realmSet$LoadCapacity(Double value) {
        LoadCapacity = value;
    }

    public String realmGet$Make() {
        return Make;
    }

    public void realmSet$Make(String value) {
        Make = value;
    }

    public String realmGet$MinClassCode() {
        return MinClassCode;
    }

    public void realmSet$MinClassCode(String value) {
        MinClassCode = value;
    }

    public String realmGet$Model() {
        return Model;
    }

    public void realmSet$Model(String value) {
        Model = value;
    }

    public int realmGet$OdometerReading() {
        return OdometerReading;
    }

    public void realmSet$OdometerReading(int value) {
        OdometerReading = value;
    }

    public String realmGet$RFID() {
        return RFID;
    }

    public void realmSet$RFID(String value) {
        RFID = value;
    }

    public String realmGet$RFID1() {
        return RFID1;
    }

    public void realmSet$RFID1(String value) {
        RFID1 = value;
    }

    public String realmGet$RFID2() {
        return RFID2;
    }

    public void realmSet$RFID2(String value) {
        RFID2 = value;
    }

    public String realmGet$SIM() {
        return SIM;
    }

    public void realmSet$SIM(String value) {
        SIM = value;
    }

    public String realmGet$VIN() {
        return VIN;
    }

    public void realmSet$VIN(String value) {
        VIN = value;
    }

    public Date realmGet$ValidUntilDate() {
        return ValidUntilDate;
    }

    public void realmSet$ValidUntilDate(Date value) {
        ValidUntilDate = value;
    }

    public String realmGet$ValidUntil() {
        return ValidUntil;
    }

    public void realmSet$ValidUntil(String value) {
        ValidUntil = value;
    }

    public Boolean realmGet$Valid() {
        return Valid;
    }

    public void realmSet$Valid(Boolean value) {
        Valid = value;
    }

    public String realmGet$ConsumptionStandardID() {
        return ConsumptionStandardID;
    }

    public void realmSet$ConsumptionStandardID(String value) {
        ConsumptionStandardID = value;
    }

    public String realmGet$TransporterID() {
        return TransporterID;
    }

    public void realmSet$TransporterID(String value) {
        TransporterID = value;
    }

    public String realmGet$TransporterName() {
        return TransporterName;
    }

    public void realmSet$TransporterName(String value) {
        TransporterName = value;
    }

    public String realmGet$PrincipalID() {
        return PrincipalID;
    }

    public void realmSet$PrincipalID(String value) {
        PrincipalID = value;
    }

    public Integer realmGet$VehicleTypeID() {
        return VehicleTypeID;
    }

    public void realmSet$VehicleTypeID(Integer value) {
        VehicleTypeID = value;
    }

    public String realmGet$TempVehicleRegNo() {
        return TempVehicleRegNo;
    }

    public void realmSet$TempVehicleRegNo(String value) {
        TempVehicleRegNo = value;
    }
    //endregion
}
