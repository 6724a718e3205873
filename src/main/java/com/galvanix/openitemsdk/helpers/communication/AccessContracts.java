package com.galvanix.openitemsdk.helpers.communication;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;

public class AccessContracts extends RealmObject {

    // JSON Object Fields
    public static final String JSON_FIELD_CHECKPOINT_ID = "CheckpointID";
    public static final String JSON_FIELD_CHECKPOINT_NAME = "CheckpointName";
    public static final String JSON_FIELD_CHECKPOINT_TYPE = "CheckpointType";
    public static final String JSON_FIELD_BARCODE = "Barcode";
    public static final String JSON_FIELD_SHORTNAME = "ShortName";
    public static final String JSON_FIELD_LATITUDE = "Latitude";
    public static final String JSON_FIELD_LONGITUDE = "Longitude";
    public static final String JSON_FIELD_VISIBLE = "Visible";
    public static final String JSON_FIELD_SIGNAL_THRESHHOLD = "BTSignalThreshold";
    public static final String JSON_FIELD_STRICT = "BTStrict";
    public static final String JSON_FIELD_IMAGE = "Image";
    public static final String JSON_FIELD_DIRECTION = "Direction";

    public static final String JSON_FIELD_AUTO_SIGNAL_THRESHOLD = "BTSignalTriggerThreshold";

    private static final String TAG = AccessContracts.class.getSimpleName();
    public static final String CHECKPOINT_TYPE_GATEMAGIC_BT = "GateMagicBT";
    public static final String CHECKPOINT_TYPE_GATEMAGIC_BT_INTERNAL = "GateMagicBTInternal";
    public static final String CHECKPOINT_TYPE_GATEMAGIC_BT_ONLY = "GateMagicBTOnly";
    public static final String CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN_BT = "GateMagicPedestrianBT";
    public static final String CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN = "GateMagicPedestrian";
    public static final String CHECKPOINT_TYPE_GATEMAGICGATE = "GateMagicGate";
    public static final String CHECKPOINT_TYPE_GC_GATE_BT = "gc_GateBT";
    public static final String CHECKPOINT_TYPE_GATEMAGIC_PreEnterBT = "GateMagic_PreEnterBT";
    public static final String CHECKPOINT_TYPE_GC_GATE_PEDESTRAIN_BT = "gc_Gate_PedestrianBT";
    public static final String CHECKPOINT_TYPE_GC_GATE_PRE_ENTER_BT = "gc_Gate_PreEnterBT";
    /**
     * Membership is checked with case-sensitive contains() in isBLEBasedCheckpoint, so entries
     * must match the server spelling exactly.
     */
    public static final String[] BT_CHECKPOINT_TYPES =
            {
                    CHECKPOINT_TYPE_GATEMAGIC_BT
                    , CHECKPOINT_TYPE_GATEMAGIC_BT_INTERNAL
                    , CHECKPOINT_TYPE_GATEMAGIC_BT_ONLY
                    , CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN_BT
                    , CHECKPOINT_TYPE_GC_GATE_BT
                    , CHECKPOINT_TYPE_GC_GATE_PEDESTRAIN_BT
                    , CHECKPOINT_TYPE_GC_GATE_PRE_ENTER_BT
                    , CHECKPOINT_TYPE_GATEMAGIC_PreEnterBT
            };

    public static final String[] PEDESTRIAN_CHECKPOINT = new String[]{
            CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN_BT,
            CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN,
            CHECKPOINT_TYPE_GC_GATE_PEDESTRAIN_BT
    };

    /**
     * isOnlineCheckpoint tests these two types with its own literals rather than this array, so
     * changing this list alone does not change what counts as online.
     */
    public static final String[] ONLINE_CHECKPOINT_TYPES =
            {
                    CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN
                    , CHECKPOINT_TYPE_GATEMAGICGATE
            };
    public enum CheckPointType {
        Pedestrian,
        Vehicle,
        Barcode
    }

    // Database Field Names
    public static final String FIELD_CHECKPOINT_NAME = "CheckpointName";
    public static final String FIELD_CHECKPOINT_TYPE = "CheckpointType";
    public static final String FIELD_BARCODE = "Barcode";
    public static final String FIELD_SIGNAL_THRESHOLD = "SignalThreshold";
    public static final String FIELD_DESCRIPTION = "Description";
    public static final String FIELD_LATITUDE = "Latitude";
    public static final String FIELD_LONGITUDE = "Longitude";
    public static final String FIELD_VISIBLE = "Visible";
    public static final String FIELD_IS_ACTIVE = "Active";
    /**
     * These are Realm column names. SignalThreshold and AutoTriggerThreshold differ from their
     * JSON keys (BTSignalThreshold and BTSignalTriggerThreshold), so the two sets of constants are
     * not interchangeable.
     */
    public static final String FIELD_AUTO_SIGNAL_THRESHOLD = "AutoTriggerThreshold";

    // Database Columns
    @PrimaryKey
    public String CheckpointID;

    public String CheckpointName;
    public String ShortName;
    public String CheckpointType;
    public String Address;

    public String BarcodeHash;
    public boolean Visible;
    public int SignalThreshold;
    public String Description;
    public String Image;
    public String Barcode;

    public String Direction;
    public double Longitude;
    public double Latitude;

    public boolean Active;
    public Date StartDate;
    public Date EndDate;

    public String MondayTimeCode;
    public String TuesdayTimeCode;
    public String WednesdayTimeCode;
    public String ThursdayTimeCode;
    public String FridayTimeCode;
    public String SaturdayTimeCode;
    public String SundayTimeCode;

    public boolean Strict;
    public String ExtraData;

    public long LastSeen;
    public int RSSI;

    public int AutoTriggerThreshold;

    // Constructor
    public AccessContracts() {
        this.setCheckpointID("");
        this.setCheckpointName("");
        this.setBarcode("");
        this.setCheckpointType("");

        this.setShortName("");

        this.setBarcodeHash("");
        this.setStartDate("");
        this.setEndDate("");

        this.setMondayTimeCode("");
        this.setTuesdayTimeCode("");
        this.setWednesdayTimeCode("");
        this.setThursdayTimeCode("");
        this.setFridayTimeCode("");
        this.setSaturdayTimeCode("");
        this.setSundayTimeCode("");

        this.setVisible(false);
        this.setSignalThreshold(0);
        this.setStrict(false);
        this.setDescription("");
        this.setDirection("");
        // Runs after setDirection("") above, so a fresh object always starts with Image
        // "enter_barcode" rather than an empty string.
        this.setImage("");
        this.setMacAddress("");
        this.setLatitude(0);
        this.setLongitude(0);
        this.setRssi(0);
    }

    // Parses a checkpoint JSONObject and returns an instance of this object, or null on error
    public static AccessContracts Parse(JSONObject jsonObject) {
        try {
            AccessContracts dbObject = new AccessContracts();
            dbObject.setCheckpointID(jsonObject.has(JSON_FIELD_CHECKPOINT_ID) ? jsonObject.getString(JSON_FIELD_CHECKPOINT_ID) : "");
            dbObject.setCheckpointName(jsonObject.has(JSON_FIELD_CHECKPOINT_NAME) ? jsonObject.getString(JSON_FIELD_CHECKPOINT_NAME) : "");
            dbObject.setCheckpointType(jsonObject.has(JSON_FIELD_CHECKPOINT_TYPE) ? jsonObject.getString(JSON_FIELD_CHECKPOINT_TYPE) : "");
            dbObject.setBarcode(jsonObject.has(JSON_FIELD_BARCODE) ? jsonObject.getString(JSON_FIELD_BARCODE) : "");
            dbObject.setShortName(jsonObject.has(JSON_FIELD_SHORTNAME) ? jsonObject.getString(JSON_FIELD_SHORTNAME) : "");
            // Unlike the fields above, these keys are inline literals and have no JSON_FIELD
            // constants.
            dbObject.setBarcodeHash(jsonObject.has("BarcodeHash") ? jsonObject.getString("BarcodeHash") : "");
            dbObject.setStartDate(jsonObject.has("StartDate") ? jsonObject.getString("StartDate") : "");
            dbObject.setEndDate(jsonObject.has("EndDate") ? jsonObject.getString("EndDate") : "");
            dbObject.setMondayTimeCode(jsonObject.has("MondayTimeCode") ? jsonObject.getString("MondayTimeCode") : "");
            dbObject.setTuesdayTimeCode(jsonObject.has("TuesdayTimeCode") ? jsonObject.getString("TuesdayTimeCode") : "");
            dbObject.setWednesdayTimeCode(jsonObject.has("WednesdayTimeCode") ? jsonObject.getString("WednesdayTimeCode") : "");
            dbObject.setThursdayTimeCode(jsonObject.has("ThursdayTimeCode") ? jsonObject.getString("ThursdayTimeCode") : "");
            dbObject.setFridayTimeCode(jsonObject.has("FridayTimeCode") ? jsonObject.getString("FridayTimeCode") : "");
            dbObject.setSaturdayTimeCode(jsonObject.has("SaturdayTimeCode") ? jsonObject.getString("SaturdayTimeCode") : "");
            dbObject.setSundayTimeCode(jsonObject.has("SundayTimeCode") ? jsonObject.getString("SundayTimeCode") : "");

            // has() is true even for a JSON null, and get() then returns JSONObject.NULL, not Java
            // null. Concatenating to a string lets empty values fall back to 0. If neither
            // coordinate key is present, the constructor's 0 stays.
            if (jsonObject.has(JSON_FIELD_LONGITUDE) && (jsonObject.get(JSON_FIELD_LONGITUDE) != null)) {
                // A non-empty value that is not numeric makes getDouble throw, so the whole Parse
                // returns null.
                if(!StringHelper.isNullOrEmpty("" + jsonObject.get(JSON_FIELD_LONGITUDE))) {
                    dbObject.setLongitude(jsonObject.getDouble(JSON_FIELD_LONGITUDE));
                }
                else{
                    dbObject.setLongitude(0);
                }
            }
            if (jsonObject.has(JSON_FIELD_LATITUDE) && (jsonObject.get(JSON_FIELD_LATITUDE) != null)) {
                if(!StringHelper.isNullOrEmpty("" + jsonObject.get(JSON_FIELD_LATITUDE))) {
                    dbObject.setLatitude(jsonObject.getDouble(JSON_FIELD_LATITUDE));
                }
                else{
                    dbObject.setLatitude(0);
                }
            }

            // getBoolean also accepts the strings "true" and "false". Other values throw, which
            // makes Parse return null.
            dbObject.setVisible(jsonObject.has(JSON_FIELD_VISIBLE) ? jsonObject.getBoolean(JSON_FIELD_VISIBLE) : false);

            dbObject.setSignalThreshold(jsonObject.has(JSON_FIELD_SIGNAL_THRESHHOLD) ? jsonObject.getInt(JSON_FIELD_SIGNAL_THRESHHOLD) : 0);
            dbObject.setStrict(jsonObject.has(JSON_FIELD_STRICT) ? jsonObject.getBoolean(JSON_FIELD_STRICT) : false);

            dbObject.setDirection(jsonObject.has(JSON_FIELD_DIRECTION) ? jsonObject.getString(JSON_FIELD_DIRECTION) : "");

            // setImage falls back on Direction and CheckpointType to pick a default image, so
            // Direction (line 203) and CheckpointType (line 167) must be set before this call.
            // Moving it earlier would always yield "enter_barcode" for an empty Image.
            dbObject.setImage(jsonObject.has(JSON_FIELD_IMAGE) ? jsonObject.getString(JSON_FIELD_IMAGE) : "");

            // A missing value defaults to -100, which isAutoTriggerable treats as "not
            // auto-triggerable". Setting it explicitly here matters because the constructor leaves
            // the int at 0, which would count as triggerable.
            dbObject.setAutoTriggerThreshold(jsonObject.has(JSON_FIELD_AUTO_SIGNAL_THRESHOLD) ? jsonObject.getInt(JSON_FIELD_AUTO_SIGNAL_THRESHOLD) : -100);

            // Online checkpoints are always set as active
            if(dbObject.isOnlineCheckpoint()){
                dbObject.setActive(true);
            }
            else {
                dbObject.setActive(false);
            }
            return dbObject;
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[Parse] JSON Exception: " + ex.getMessage(), ex);
            return null;
        }
    }
    public void setDirection(String direction) {
        this.Direction = direction;
    }
    public void setCheckpointID(String checkpointID) {
        this.CheckpointID = checkpointID;
    }

    public void setCheckpointName(String checkpointName) {
        this.CheckpointName = checkpointName;
    }

    public void setCheckpointType(String checkpointType) {
        this.CheckpointType = checkpointType;
    }

    public void setBarcode(String barcode) {
        this.Barcode = barcode;
    }

    public void setShortName(String shortName) {
        this.ShortName = shortName;
    }

    public void setBarcodeHash(String barcodeHash) {
        this.BarcodeHash = barcodeHash;
    }

    public void setExtraData(String extraData) {
        this.ExtraData = extraData;
    }

    public void setAutoTriggerThreshold(int value) {
        this.AutoTriggerThreshold = value;
    }

    public void setLatitude(double latitude) {
        this.Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.Longitude = longitude;
    }

    /**
     * Strictly greater than -100, so -100 (the Parse default) and anything lower disable
     * auto-triggering. For example, -99 or -70 enable it.
     */
    public boolean isAutoTriggerable(){
        return AutoTriggerThreshold > -100;
    }

    public int getAutoTriggerThreshold(){ return AutoTriggerThreshold; }

    /**
     * The string is converted through DateHelper.parseJSONDate. Parse passes "" when StartDate is
     * absent.
     */
    public void setStartDate(String startDate) {
        this.StartDate = DateHelper.parseJSONDate(startDate);
    }

    /**
     * An empty or null image is replaced with a default name chosen from Direction and pedestrian
     * type. "Enter" or "Exit", compared ignoring case, select enter_/exit_ plus pedestrian or
     * vehicle. Any other direction, including empty, gives "enter_barcode".
     */
    public void setImage(String image) {
        if(StringHelper.isNullOrEmpty(image)){
            if("Enter".equalsIgnoreCase(this.getDirection())) {
                if (this.getType() == CheckPointType.Pedestrian)
                    this.Image = "enter_pedestrian";
                else
                    this.Image = "enter_vehicle";
            } else if("Exit".equalsIgnoreCase(this.getDirection())){
                if (this.getType() == CheckPointType.Pedestrian)
                    this.Image = "exit_pedestrian";
                else
                    this.Image = "exit_vehicle";
            } else{
                this.Image = "enter_barcode";
            }
        }
        else{
            this.Image = image;
        }
    }

    public String getDirection() {
        return this.Direction;
    }


    /**
     * Case-insensitive match of CheckpointType against PEDESTRIAN_CHECKPOINT. A null type gives
     * false, because equalsIgnoreCase(null) returns false.
     */
    public boolean isPedestrainCheckpoint(){
        for (String checkpointType : PEDESTRIAN_CHECKPOINT) {
            if (checkpointType.equalsIgnoreCase(getRemoteType())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Only Pedestrian or Vehicle is ever returned, never Barcode. The barcode image is chosen by
     * direction in setImage instead.
     */
    private CheckPointType getType() {
        return isPedestrainCheckpoint() ? CheckPointType.Pedestrian : CheckPointType.Vehicle;
    }

    public void setEndDate(String endDate) {
        this.EndDate = DateHelper.parseJSONDate(endDate);
    }

    public void setMondayTimeCode(String mondayTimeCode) {
        this.MondayTimeCode = mondayTimeCode;
    }

    public void setTuesdayTimeCode(String tuesdayTimeCode) {
        this.TuesdayTimeCode = tuesdayTimeCode;
    }

    public void setWednesdayTimeCode(String wednesdayTimeCode) {
        this.WednesdayTimeCode = wednesdayTimeCode;
    }

    public void setThursdayTimeCode(String thursdayTimeCode) {
        this.ThursdayTimeCode = thursdayTimeCode;
    }

    public void setFridayTimeCode(String fridayTimeCode) {
        this.FridayTimeCode = fridayTimeCode;
    }

    public void setSaturdayTimeCode(String saturdayTimeCode) {
        this.SaturdayTimeCode = saturdayTimeCode;
    }

    public void setSundayTimeCode(String sundayTimeCode) {
        this.SundayTimeCode = sundayTimeCode;
    }

    public void setActive(boolean active) {
        this.Active = active;
    }

    public void setVisible(boolean visible) {
        this.Visible = visible;
    }

    public void setSignalThreshold(int signalThreshold) {
        this.SignalThreshold = signalThreshold;
    }

    public void setStrict(boolean strict) {
        this.Strict = strict;
    }

    public void setDescription(String description) {
        this.Description = description;
    }

    public String getDescription() {
        return Description;
    }

    /**
     * Returns the same raw CheckpointType as getCheckpointType.
     */
    public String getRemoteType() {
        return this.CheckpointType;
    }

    /**
     * The MAC address is stored in the Address column.
     */
    public void setMacAddress(String macAddress){
        this.Address = macAddress;
    }

    public String getMacAddress(){
        return Address;
    }


    public boolean isActive() {return Active;}

    public boolean isBLECheckPoint() {
        return isBLEBasedCheckpoint(CheckpointType);
    }

    /**
     * Exact, case-sensitive match against BT_CHECKPOINT_TYPES, unlike isOnlineCheckpoint and
     * isBLEOnlyCheckpoint, which ignore case. "gatemagicbt" is therefore not BLE here. Null or
     * empty gives false.
     */
    public static boolean isBLEBasedCheckpoint(String checkpointType){
        Log.d(TAG, "CheckpointType: " + checkpointType);
        return !StringHelper.isNullOrEmpty(checkpointType) && Arrays.asList(BT_CHECKPOINT_TYPES).contains(checkpointType);
    }

    /**
     * Matches GateMagicBTOnly ignoring case. A null type gives false.
     */
    public boolean isBLEOnlyCheckpoint(){
        return CHECKPOINT_TYPE_GATEMAGIC_BT_ONLY.equalsIgnoreCase(CheckpointType);
    }

    public String getShortName() {
        return ShortName;
    }

    /**
     * Barcode is expected as "serial.relay". With exactly two dot-separated parts, the second is
     * the relay, for example "A1B2.3" gives 3. Any other shape gives -1. A non-numeric second part
     * makes parseInt throw NumberFormatException.
     */
    public int getRelay() {
        Log.d(TAG, "Relay: " + Barcode);
        String[] array = !StringHelper.isNullOrEmpty(Barcode) ? Barcode.split("\\.") : null;
        if (array != null && array.length == 2) {
            return Integer.parseInt(array[1]);
        }
        return -1;
    }
    /**
     * Uses the same "serial.relay" split as getRelay. "A1B2.3" gives "A1B2", while a barcode with
     * no dot or with two dots gives "".
     */
    public String getSerialNo() {
        String[] array = !StringHelper.isNullOrEmpty(Barcode) ? Barcode.split("\\.") : null;
        if (array != null && array.length == 2) {
            return array[0];
        }
        return "";
    }
    public double getLatitude() {
        return Latitude;
    }
    public double getLongitude() {
        return Longitude;
    }
    public String getExtraData() {
        return ExtraData;
    }
    public String getBarcodeHash() {
        return BarcodeHash;
    }
    public String getCheckpointName() {
        return CheckpointName;
    }
    public String getBarcode() {
        return Barcode;
    }
    public String getCheckpointType() {
        return CheckpointType;
    }

    public boolean isOnlineCheckpoint() {
        return CHECKPOINT_TYPE_GATEMAGICGATE.equalsIgnoreCase(this.getCheckpointType())
                || CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN.equalsIgnoreCase(this.getCheckpointType());
    }

    public String getImage() {
        return Image;
    }
    public int getSignalThreshold() {
        return SignalThreshold;
    }
    public boolean getStrict() {
        return Strict;
    }
    /**
     * Negative timestamps are clamped to 0.
     */
    public void setLastSeen(long timestamp) {
        this.LastSeen = timestamp < 0 ? 0 : timestamp;
    }
    public long getLastSeen() {
        return LastSeen;
    }
    public void setRssi(int rssi) {
        this.RSSI = rssi;
    }
    public int getRSSI() {
        return RSSI;
    }
}
