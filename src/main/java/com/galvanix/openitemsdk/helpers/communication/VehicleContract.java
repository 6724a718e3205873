package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.HashMap;

/**
 * Vehicle record stored in Realm by VehicleGuid and shown in pick lists through IDisplayItem;
 * DisplayName is derived, so ensureVehicleContract must run after fields change.
 */
public class VehicleContract extends RealmObject implements IDisplayItem{

    @PrimaryKey
    public String VehicleGuid;
    public Date LastEditDate;
    public String VehicleRegNo;
    public String VehicleDescription;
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

    public String ValidUntil;
    public Date ValidUntilDate;
    public Boolean Valid;

    /**
     * Not persisted by Realm, so it is null on any instance read back from the database.
     */
    @Ignore
    public VisitorScheduleContract VisitorSchedule;

    public VehicleContract() {

    }

    /**
     * Any exception while filling fields is printed and swallowed, leaving a partly filled object
     * rather than failing the caller.
     */
    public VehicleContract(HashMap<String, String> entryValuesMap) {
        try {
            JSONHelper.updateFromStringMap(this, entryValuesMap);
            // A "RegNo" key fills VehicleRegNo only when the mapped fields left it null or empty,
            // so an explicit value wins.
            if (entryValuesMap.containsKey("RegNo") && StringHelper.isNullOrEmpty(VehicleRegNo)) {
                VehicleRegNo = entryValuesMap.get("RegNo");
            }
            ensureVehicleContract();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Valid stays unchanged (possibly null) when ValidUntil is empty; DisplayName is always
     * overwritten with the full multi-line text.
     */
    public void ensureVehicleContract() {
        if (!StringHelper.isNullOrEmpty(ValidUntil)) {
            ValidUntilDate = StringHelper.parseDate(ValidUntil);
            Valid = StringHelper.isLicenseDateValid(ValidUntilDate, 0);
        }
        DisplayName = _displayFull();
    }

    /**
     * Falls back to the raw ValidUntil string when it could not be turned into a date, and to ""
     * when there is none.
     */
    public String getValidUntilFormattedDate() {
        if (ValidUntilDate != null) {
            return DateHelper.getDateOnlyFormatted(ValidUntilDate);
        } else if (ValidUntil == null) {
            return "";
        } else {
            return ValidUntil;
        }
    }

    /**
     * A null Valid means no expiry was known and maps to grey rather than warning.
     */
    public int getValidColor() {
        if (Valid == null) {
            return R.color.defaultgrey;
        }
        if (Valid) {
            return R.color.success;
        } else {
            return R.color.warning;
        }
    }

    public Boolean isLicenseValid() {
        return Valid;
    }

    public Boolean isTrailer() {
        // Null-safe check; unboxing a null VehicleTypeID without the null test would throw.
        return VehicleTypeID != null && VehicleTypeID == 50;
    }

    public Boolean isFleet() {
        // Barcode equal to the registration (case-sensitive here) does not count as a fleet
        // number.
        return !StringHelper.isNullOrEmpty(Barcode) && !Barcode.equals(VehicleRegNo);
    }

    /**
     * Uses VIN when no registration is set; may return null if both are empty.
     */
    @Override
    public String _id() {
        if (StringHelper.isNullOrEmpty(VehicleRegNo)) {
            return VIN;
        }
        return VehicleRegNo;
    }

    @Override
    public String _displaySelect() {
        // A DisplayName that is just the registration is replaced by the fuller text.
        if (!StringHelper.isNullOrEmpty(DisplayName) && !DisplayName.equalsIgnoreCase(VehicleRegNo)) {
            return DisplayName;
        }
        return _displayFull();
    }

    @Override
    public String _display() {
        if (StringHelper.isNullOrEmpty(DisplayName)) {
            return _id();
        }
        return DisplayName;
    }

    /**
     * Each present part ends with CRLF, e.g. "ABC123\r\nToyota\r\n"; returns "" when all are
     * empty.
     */
    public String _displayFull() {
        String displayInformation = "";
        if (!StringHelper.isNullOrEmpty(VehicleRegNo)) {
            displayInformation = VehicleRegNo + "\r\n";
        }

        // Case-insensitive here, unlike isFleet, so "abc1" and "ABC1" are shown once.
        if (!StringHelper.isNullOrEmpty(Barcode) && !Barcode.equalsIgnoreCase(VehicleRegNo)) {
            displayInformation = displayInformation + Barcode + "\r\n";
        }

        if (!StringHelper.isNullOrEmpty(Make)) {
            displayInformation = displayInformation + Make + "\r\n";
        }
        if (!StringHelper.isNullOrEmpty(Model)) {
            displayInformation = displayInformation + Model + "\r\n";
        }
        if (!StringHelper.isNullOrEmpty(Color)) {
            displayInformation = displayInformation + Color + "\r\n";
        }
        return displayInformation;
    }

    @Override
    public void _set_display(String value) {
        DisplayName = value;
    }

    @Override
    public int compareTo(IDisplayItem compareTo) {
        // _displaySelect never returns null here, so the fallback is only reached through the
        // other item.
        if (_displaySelect() != null && compareTo._displaySelect() != null) {
            return _displaySelect().compareToIgnoreCase(compareTo._displaySelect());
        }
        return _display().compareToIgnoreCase(compareTo._display());
    }
}
