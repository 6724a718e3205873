/*
 * Turns checkpoint records received as JSON into Realm-stored objects, and answers questions about
 * a checkpoint's kind, image, relay and serial number. Parse starts from the constructor's
 * defaults, copies each present JSON key through the public setters, and then sets Active from the
 * checkpoint type. Every public getter and setter goes through a realmGet$ or realmSet$ accessor
 * that reads or writes the matching public field. Type checks compare CheckpointType against the
 * string arrays declared here. The default image depends on Direction and on the pedestrian check,
 * so CheckpointType and Direction must be set before setImage is called.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;

/**
 * One instance holds one checkpoint, keyed by CheckpointID; it also carries live Bluetooth state
 * (LastSeen, RSSI) next to the values copied from JSON.
 */
public class AccessContracts extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface {

    // JSON Object Fields
    public static final String JSON_FIELD_CHECKPOINT_ID = "CheckpointID";
    /**
     * These are the JSON key names Parse reads; some of them differ from the column names, for
     * example BTSignalThreshold is stored in SignalThreshold.
     */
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

    /**
     * When this key is missing, Parse stores -100, which isAutoTriggerable treats as "not
     * auto-triggerable".
     */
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
     * isBLEBasedCheckpoint looks up this list with an exact, case-sensitive match, so each entry
     * must match the server's spelling and case exactly.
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

    /**
     * isPedestrainCheckpoint compares against these entries ignoring case; any type not listed
     * here counts as a vehicle when the default image is chosen.
     */
    public static final String[] PEDESTRIAN_CHECKPOINT = new String[]{
            CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN_BT,
            CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN,
            CHECKPOINT_TYPE_GC_GATE_PEDESTRAIN_BT
    };

    /**
     * isOnlineCheckpoint compares against these same two constants directly rather than through
     * this array, so changing one means changing the other.
     */
    public static final String[] ONLINE_CHECKPOINT_TYPES =
            {
                    CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN
                    , CHECKPOINT_TYPE_GATEMAGICGATE
            };
    public enum CheckPointType {
        Pedestrian,
        Vehicle,
        realmGet$Barcode()
    }

    // Database Field Names
    public static final String FIELD_CHECKPOINT_NAME = "CheckpointName";
    /**
     * Each string here equals the name of a column field declared below, for example
     * FIELD_IS_ACTIVE is "Active" and FIELD_AUTO_SIGNAL_THRESHOLD is "AutoTriggerThreshold".
     */
    public static final String FIELD_CHECKPOINT_TYPE = "CheckpointType";
    public static final String FIELD_BARCODE = "Barcode";
    public static final String FIELD_SIGNAL_THRESHOLD = "SignalThreshold";
    public static final String FIELD_DESCRIPTION = "Description";
    public static final String FIELD_LATITUDE = "Latitude";
    public static final String FIELD_LONGITUDE = "Longitude";
    public static final String FIELD_VISIBLE = "Visible";
    public static final String FIELD_IS_ACTIVE = "Active";
    public static final String FIELD_AUTO_SIGNAL_THRESHOLD = "AutoTriggerThreshold";

    // Database Columns
    @PrimaryKey
    public String CheckpointID;

    public String CheckpointName;
    public String ShortName;
    public String CheckpointType;
    /**
     * Holds the checkpoint's MAC address; it is written and read only through setMacAddress and
     * getMacAddress.
     */
    public String Address;

    public String BarcodeHash;
    public boolean Visible;
    /**
     * Filled from the JSON key BTSignalThreshold, or 0 when that key is absent.
     */
    public int SignalThreshold;
    public String Description;
    public String Image;
    /**
     * Expected in the form "serial.relay"; getSerialNo and getRelay split it on the dot.
     */
    public String Barcode;

    /**
     * setImage compares this value with "Enter" and "Exit", ignoring case, to pick the default
     * image.
     */
    public String Direction;
    public double Longitude;
    public double Latitude;

    public boolean Active;
    /**
     * StartDate and EndDate are converted from JSON strings by DateHelper.parseJSONDate inside
     * their setters.
     */
    public Date StartDate;
    public Date EndDate;

    /**
     * The seven day time codes are stored exactly as received, with no parsing or checking.
     */
    public String MondayTimeCode;
    public String TuesdayTimeCode;
    public String WednesdayTimeCode;
    public String ThursdayTimeCode;
    public String FridayTimeCode;
    public String SaturdayTimeCode;
    public String SundayTimeCode;

    public boolean Strict;
    public String ExtraData;

    /**
     * Goes through setLastSeen, which turns a negative timestamp into 0.
     */
    public long LastSeen;
    public int RSSI;

    /**
     * The constructor does not set this, so a new instance keeps the Java default 0; since 0 >
     * -100, isAutoTriggerable is true until Parse or a setter changes it.
     */
    public int AutoTriggerThreshold;

    // Constructor
    public AccessContracts() {
        // Gives most String columns a non-null empty value. ExtraData is not set here and stays
        // null, and Active stays false.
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
        // Direction must be set before setImage. With Direction "" neither the "Enter" nor the
        // "Exit" branch matches, so the constructor always stores the image "enter_barcode".
        this.setDirection("");
        this.setImage("");
        // Writes the Address column through its setter.
        this.setMacAddress("");
        this.setLatitude(0);
        this.setLongitude(0);
        this.setRssi(0);
    }

    // Parses a checkpoint JSONObject and returns an instance of this object, or null on error
    public static AccessContracts Parse(JSONObject jsonObject) {
        // Any exception in this block, including a JSON value of the wrong type, makes the whole
        // parse return null rather than a partly filled object.
        try {
            AccessContracts dbObject = new AccessContracts();
            // A missing key falls back to ""; the key is only checked for presence before
            // getString is called.
            dbObject.setCheckpointID(jsonObject.has(JSON_FIELD_CHECKPOINT_ID) ? jsonObject.getString(JSON_FIELD_CHECKPOINT_ID) : "");
            dbObject.setCheckpointName(jsonObject.has(JSON_FIELD_CHECKPOINT_NAME) ? jsonObject.getString(JSON_FIELD_CHECKPOINT_NAME) : "");
            // CheckpointType is set before Image and Active, because setImage and
            // isOnlineCheckpoint both read it.
            dbObject.setCheckpointType(jsonObject.has(JSON_FIELD_CHECKPOINT_TYPE) ? jsonObject.getString(JSON_FIELD_CHECKPOINT_TYPE) : "");
            dbObject.setBarcode(jsonObject.has(JSON_FIELD_BARCODE) ? jsonObject.getString(JSON_FIELD_BARCODE) : "");
            dbObject.setShortName(jsonObject.has(JSON_FIELD_SHORTNAME) ? jsonObject.getString(JSON_FIELD_SHORTNAME) : "");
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

            // If the key is absent or JSON null, longitude keeps the constructor's 0. If the
            // value's text form is empty, it is also set to 0. Otherwise getDouble is used, and a
            // non-numeric string throws, which ends the parse with null.
            if (jsonObject.has(JSON_FIELD_LONGITUDE) && !jsonObject.isNull(JSON_FIELD_LONGITUDE)) {
                if(!StringHelper.isNullOrEmpty("" + jsonObject.get(JSON_FIELD_LONGITUDE))) {
                    dbObject.setLongitude(jsonObject.getDouble(JSON_FIELD_LONGITUDE));
                }
                else{
                    dbObject.setLongitude(0);
                }
            }
            // Latitude follows the same rules as longitude just above.
            if (jsonObject.has(JSON_FIELD_LATITUDE) && !jsonObject.isNull(JSON_FIELD_LATITUDE)) {
                if(!StringHelper.isNullOrEmpty("" + jsonObject.get(JSON_FIELD_LATITUDE))) {
                    dbObject.setLatitude(jsonObject.getDouble(JSON_FIELD_LATITUDE));
                }
                else{
                    dbObject.setLatitude(0);
                }
            }

            // getBoolean throws on a value it cannot read as a boolean, which makes Parse return
            // null.
            dbObject.setVisible(jsonObject.has(JSON_FIELD_VISIBLE) ? jsonObject.getBoolean(JSON_FIELD_VISIBLE) : false);

            dbObject.setSignalThreshold(jsonObject.has(JSON_FIELD_SIGNAL_THRESHHOLD) ? jsonObject.getInt(JSON_FIELD_SIGNAL_THRESHHOLD) : 0);
            dbObject.setStrict(jsonObject.has(JSON_FIELD_STRICT) ? jsonObject.getBoolean(JSON_FIELD_STRICT) : false);

            // Direction is set before Image so that the default image can see it. For example,
            // Direction "Exit" with type "GateMagicPedestrianBT" and no Image key gives
            // "exit_pedestrian".
            dbObject.setDirection(jsonObject.has(JSON_FIELD_DIRECTION) ? jsonObject.getString(JSON_FIELD_DIRECTION) : "");

            dbObject.setImage(jsonObject.has(JSON_FIELD_IMAGE) ? jsonObject.getString(JSON_FIELD_IMAGE) : "");

            // Uses -100 as the "no auto trigger" marker. A JSON value of -80 makes
            // isAutoTriggerable true, while -100 or lower makes it false.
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
            // The error is recorded and null is returned, so every caller of Parse must check for
            // null.
            Crashlytics.getInstance().recordException(TAG, "[Parse] JSON Exception: " + ex.getMessage(), ex);
            return null;
        }
    }
    /**
     * Setting Direction does not recompute an image already stored; setImage has to be called
     * again for that.
     */
    public void setDirection(String direction) {
        realmSet$Direction(direction);
    }
    public void setCheckpointID(String checkpointID) {
        realmSet$CheckpointID(checkpointID);
    }

    public void setCheckpointName(String checkpointName) {
        realmSet$CheckpointName(checkpointName);
    }

    public void setCheckpointType(String checkpointType) {
        realmSet$CheckpointType(checkpointType);
    }

    public void setBarcode(String barcode) {
        realmSet$Barcode(barcode);
    }

    public void setShortName(String shortName) {
        realmSet$ShortName(shortName);
    }

    public void setBarcodeHash(String barcodeHash) {
        realmSet$BarcodeHash(barcodeHash);
    }

    public void setExtraData(String extraData) {
        realmSet$ExtraData(extraData);
    }

    public void setAutoTriggerThreshold(int value) {
        realmSet$AutoTriggerThreshold(value);
    }

    public void setLatitude(double latitude) {
        realmSet$Latitude(latitude);
    }

    public void setLongitude(double longitude) {
        realmSet$Longitude(longitude);
    }

    /**
     * The check is strict. A threshold of -99 counts as triggerable, and exactly -100 does not.
     */
    public boolean isAutoTriggerable(){
        return realmGet$AutoTriggerThreshold() > -100;
    }

    public int getAutoTriggerThreshold(){ return realmGet$AutoTriggerThreshold(); }

    /**
     * The string is passed to DateHelper.parseJSONDate and the resulting Date is stored.
     */
    public void setStartDate(String startDate) {
        realmSet$StartDate(DateHelper.parseJSONDate(startDate));
    }

    public void setImage(String image) {
        // A null or empty image means a default name is chosen. Any non-empty value is stored
        // unchanged.
        if(StringHelper.isNullOrEmpty(image)){
            // For example, Direction "enter" with type "GateMagicGate" is not a pedestrian type,
            // so the image becomes "enter_vehicle".
            if("Enter".equalsIgnoreCase(this.getDirection())) {
                if (this.getType() == CheckPointType.Pedestrian)
                    realmSet$Image("enter_pedestrian");
                else
                    realmSet$Image("enter_vehicle");
            } else if("Exit".equalsIgnoreCase(this.getDirection())){
                if (this.getType() == CheckPointType.Pedestrian)
                    realmSet$Image("exit_pedestrian");
                else
                    realmSet$Image("exit_vehicle");
            } else{
                // Any Direction other than Enter or Exit, including "" and null, gives
                // "enter_barcode".
                realmSet$Image("enter_barcode");
            }
        }
        else{
            realmSet$Image(image);
        }
    }

    public String getDirection() {
        return realmGet$Direction();
    }


    /**
     * Compares ignoring case, so "gatemagicpedestrian" also matches. A null CheckpointType never
     * matches, so the result is false.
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
     * Only two outcomes come from here: a pedestrian type gives Pedestrian, and anything else,
     * including an empty type, gives Vehicle. setImage is its only caller.
     */
    private CheckPointType getType() {
        return isPedestrainCheckpoint() ? CheckPointType.Pedestrian : CheckPointType.Vehicle;
    }

    public void setEndDate(String endDate) {
        realmSet$EndDate(DateHelper.parseJSONDate(endDate));
    }

    public void setMondayTimeCode(String mondayTimeCode) {
        realmSet$MondayTimeCode(mondayTimeCode);
    }

    public void setTuesdayTimeCode(String tuesdayTimeCode) {
        realmSet$TuesdayTimeCode(tuesdayTimeCode);
    }

    public void setWednesdayTimeCode(String wednesdayTimeCode) {
        realmSet$WednesdayTimeCode(wednesdayTimeCode);
    }

    public void setThursdayTimeCode(String thursdayTimeCode) {
        realmSet$ThursdayTimeCode(thursdayTimeCode);
    }

    public void setFridayTimeCode(String fridayTimeCode) {
        realmSet$FridayTimeCode(fridayTimeCode);
    }

    public void setSaturdayTimeCode(String saturdayTimeCode) {
        realmSet$SaturdayTimeCode(saturdayTimeCode);
    }

    public void setSundayTimeCode(String sundayTimeCode) {
        realmSet$SundayTimeCode(sundayTimeCode);
    }

    public void setActive(boolean active) {
        realmSet$Active(active);
    }

    public void setVisible(boolean visible) {
        realmSet$Visible(visible);
    }

    public void setSignalThreshold(int signalThreshold) {
        realmSet$SignalThreshold(signalThreshold);
    }

    public void setStrict(boolean strict) {
        realmSet$Strict(strict);
    }

    public void setDescription(String description) {
        realmSet$Description(description);
    }

    public String getDescription() {
        return realmGet$Description();
    }

    /**
     * Returns the raw CheckpointType string received from the server, the same value
     * getCheckpointType returns.
     */
    public String getRemoteType() {
        return realmGet$CheckpointType();
    }

    /**
     * The MAC address is kept in the Address column.
     */
    public void setMacAddress(String macAddress){
        realmSet$Address(macAddress);
    }

    public String getMacAddress(){
        return realmGet$Address();
    }


    public boolean isActive() {return realmGet$Active();}

    /**
     * Checks this object's own stored type using the static lookup below.
     */
    public boolean isBLECheckPoint() {
        return isBLEBasedCheckpoint(realmGet$CheckpointType());
    }

    /**
     * Logs every call. A null or empty type gives false; otherwise the type must equal a
     * BT_CHECKPOINT_TYPES entry exactly, including case.
     */
    public static boolean isBLEBasedCheckpoint(String checkpointType){
        Log.d(TAG, "CheckpointType: " + checkpointType);
        return !StringHelper.isNullOrEmpty(checkpointType) && Arrays.asList(BT_CHECKPOINT_TYPES).contains(checkpointType);
    }

    public boolean isBLEOnlyCheckpoint(){
        // Unlike isBLEBasedCheckpoint, this match ignores case, and only "GateMagicBTOnly" is
        // accepted.
        return CHECKPOINT_TYPE_GATEMAGIC_BT_ONLY.equalsIgnoreCase(realmGet$CheckpointType());
    }

    public String getShortName() {
        return realmGet$ShortName();
    }

    /**
     * Splits Barcode on a literal dot. For example, "A1B2.3" gives ["A1B2", "3"], so the relay is
     * 3. Any other number of parts, or an empty barcode, gives -1. A non-numeric second part makes
     * Integer.parseInt throw NumberFormatException.
     */
    public int getRelay() {
        Log.d(TAG, "Relay: " + realmGet$Barcode());
        String[] array = !StringHelper.isNullOrEmpty(realmGet$Barcode()) ? realmGet$Barcode().split("\\.") : null;
        if (array != null && array.length == 2) {
            return Integer.parseInt(array[1]);
        }
        return -1;
    }
    public String getSerialNo() {
        // Uses the same split as getRelay. For example, "A1B2.3" gives "A1B2", while "A1B2" or
        // "A.B.C" gives "".
        String[] array = !StringHelper.isNullOrEmpty(realmGet$Barcode()) ? realmGet$Barcode().split("\\.") : null;
        if (array != null && array.length == 2) {
            return array[0];
        }
        return "";
    }
    public double getLatitude() {
        return realmGet$Latitude();
    }
    public double getLongitude() {
        return realmGet$Longitude();
    }
    public String getExtraData() {
        return realmGet$ExtraData();
    }
    public String getBarcodeHash() {
        return realmGet$BarcodeHash();
    }
    public String getCheckpointName() {
        return realmGet$CheckpointName();
    }
    public String getBarcode() {
        return realmGet$Barcode();
    }
    public String getCheckpointType() {
        return realmGet$CheckpointType();
    }

    public boolean isOnlineCheckpoint() {
        // Parse uses this to decide Active. The comparison ignores case and matches the two
        // entries of ONLINE_CHECKPOINT_TYPES.
        return CHECKPOINT_TYPE_GATEMAGICGATE.equalsIgnoreCase(this.getCheckpointType())
                || CHECKPOINT_TYPE_GATEMAGICPEDESTRAIN.equalsIgnoreCase(this.getCheckpointType());
    }

    public String getImage() {
        return realmGet$Image();
    }
    public int getSignalThreshold() {
        return realmGet$SignalThreshold();
    }
    public boolean getStrict() {
        return realmGet$Strict();
    }
    public void setLastSeen(long timestamp) {
        // A negative timestamp such as -5 is stored as 0, so LastSeen is never negative when
        // written through this method.
        realmSet$LastSeen(timestamp < 0 ? 0 : timestamp);
    }
    public long getLastSeen() {
        return realmGet$LastSeen();
    }
    public void setRssi(int rssi) {
        // The value is stored with no range check.
        realmSet$RSSI(rssi);
    }
    public int getRSSI() {
        return realmGet$RSSI();
    }

    //region Realm accessors
    public boolean realmGet$Active() {
        // Each realmGet$ and realmSet$ method below only reads or writes its same-named public
        // field, with no conversion. The public setters above call these methods instead of
        // assigning the fields themselves.
        return Active;
    }

    public void realmSet$Active(boolean value) {
        Active = value;
    }

    public String realmGet$Address() {
        return Address;
    }

    public void realmSet$Address(String value) {
        Address = value;
    }

    public int realmGet$AutoTriggerThreshold() {
        return AutoTriggerThreshold;
    }

    public void realmSet$AutoTriggerThreshold(int value) {
        AutoTriggerThreshold = value;
    }

    public String realmGet$Barcode() {
        return Barcode;
    }

    public void realmSet$Barcode(String value) {
        Barcode = value;
    }

    public String realmGet$BarcodeHash() {
        return BarcodeHash;
    }

    public void realmSet$BarcodeHash(String value) {
        BarcodeHash = value;
    }

    public String realmGet$CheckpointID() {
        return CheckpointID;
    }

    public void realmSet$CheckpointID(String value) {
        CheckpointID = value;
    }

    public String realmGet$CheckpointName() {
        return CheckpointName;
    }

    public void realmSet$CheckpointName(String value) {
        CheckpointName = value;
    }

    public String realmGet$CheckpointType() {
        return CheckpointType;
    }

    public void realmSet$CheckpointType(String value) {
        CheckpointType = value;
    }

    public String realmGet$Description() {
        return Description;
    }

    public void realmSet$Description(String value) {
        Description = value;
    }

    public String realmGet$Direction() {
        return Direction;
    }

    public void realmSet$Direction(String value) {
        Direction = value;
    }

    public Date realmGet$EndDate() {
        return EndDate;
    }

    public void realmSet$EndDate(Date value) {
        EndDate = value;
    }

    public String realmGet$ExtraData() {
        return ExtraData;
    }

    public void realmSet$ExtraData(String value) {
        ExtraData = value;
    }

    public String realmGet$FridayTimeCode() {
        return FridayTimeCode;
    }

    public void realmSet$FridayTimeCode(String value) {
        FridayTimeCode = value;
    }

    public String realmGet$Image() {
        return Image;
    }

    public void realmSet$Image(String value) {
        Image = value;
    }

    public long realmGet$LastSeen() {
        return LastSeen;
    }

    public void realmSet$LastSeen(long value) {
        // Unlike setLastSeen, this accessor stores a negative value as it is.
        LastSeen = value;
    }

    public double realmGet$Latitude() {
        return Latitude;
    }

    public void realmSet$Latitude(double value) {
        Latitude = value;
    }

    public double realmGet$Longitude() {
        return Longitude;
    }

    public void realmSet$Longitude(double value) {
        Longitude = value;
    }

    public String realmGet$MondayTimeCode() {
        return MondayTimeCode;
    }

    public void realmSet$MondayTimeCode(String value) {
        MondayTimeCode = value;
    }

    public int realmGet$RSSI() {
        return RSSI;
    }

    public void realmSet$RSSI(int value) {
        RSSI = value;
    }

    public String realmGet$SaturdayTimeCode() {
        return SaturdayTimeCode;
    }

    public void realmSet$SaturdayTimeCode(String value) {
        SaturdayTimeCode = value;
    }

    public String realmGet$ShortName() {
        return ShortName;
    }

    public void realmSet$ShortName(String value) {
        ShortName = value;
    }

    public int realmGet$SignalThreshold() {
        return SignalThreshold;
    }

    public void realmSet$SignalThreshold(int value) {
        SignalThreshold = value;
    }

    public Date realmGet$StartDate() {
        return StartDate;
    }

    public void realmSet$StartDate(Date value) {
        StartDate = value;
    }

    public boolean realmGet$Strict() {
        return Strict;
    }

    public void realmSet$Strict(boolean value) {
        Strict = value;
    }

    public String realmGet$SundayTimeCode() {
        return SundayTimeCode;
    }

    public void realmSet$SundayTimeCode(String value) {
        SundayTimeCode = value;
    }

    public String realmGet$ThursdayTimeCode() {
        return ThursdayTimeCode;
    }

    public void realmSet$ThursdayTimeCode(String value) {
        ThursdayTimeCode = value;
    }

    public String realmGet$TuesdayTimeCode() {
        return TuesdayTimeCode;
    }

    public void realmSet$TuesdayTimeCode(String value) {
        TuesdayTimeCode = value;
    }

    public boolean realmGet$Visible() {
        return Visible;
    }

    public void realmSet$Visible(boolean value) {
        Visible = value;
    }

    public String realmGet$WednesdayTimeCode() {
        return WednesdayTimeCode;
    }

    public void realmSet$WednesdayTimeCode(String value) {
        WednesdayTimeCode = value;
    }
    //endregion
}
