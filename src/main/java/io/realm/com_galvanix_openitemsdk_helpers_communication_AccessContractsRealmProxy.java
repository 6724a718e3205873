/*
 * Binds the AccessContracts model to a Realm table row, so each getter and setter reads or writes
 * a column of that row instead of a Java field. A nested ColumnInfo maps the 29 persisted
 * properties to column keys, and every accessor and every static helper takes its keys from it.
 * The static helpers bring data in from a JSONObject, a JsonReader stream or a plain
 * AccessContracts object. They either build a row through OsObjectBuilder or write columns
 * directly through the native table pointer, and all of them find existing rows by the
 * CheckpointID primary key. A proxy gets its realm, row and column keys from the thread-local
 * BaseRealm.objectContext, which must be set before construction and cleared after it, and
 * createDetachedCopy turns a managed object back into a plain one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy extends AccessContracts
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface {

    /**
     * Holds the column key of each of the 29 persisted properties, looked up once from the schema;
     * accessors and static helpers pass these keys to Row or Table, so columns are addressed by
     * key rather than by name on every read and write.
     */
    static final class AccessContractsColumnInfo extends ColumnInfo {
        /**
         * Key of the CheckpointID column, the primary key; the JSON import, copyOrUpdate, insert
         * and insertOrUpdate all search this column for an existing row before deciding whether to
         * create one.
         */
        long CheckpointIDColKey;
        long CheckpointNameColKey;
        long CheckpointTypeColKey;
        long BarcodeColKey;
        long ShortNameColKey;
        long BarcodeHashColKey;
        long StartDateColKey;
        long EndDateColKey;
        long MondayTimeCodeColKey;
        long TuesdayTimeCodeColKey;
        long WednesdayTimeCodeColKey;
        long ThursdayTimeCodeColKey;
        long FridayTimeCodeColKey;
        long SaturdayTimeCodeColKey;
        long SundayTimeCodeColKey;
        long ImageColKey;
        long LatitudeColKey;
        long LongitudeColKey;
        long VisibleColKey;
        long DescriptionColKey;
        long DirectionColKey;
        long ExtraDataColKey;
        long LastSeenColKey;
        long AddressColKey;
        long RSSIColKey;
        long StrictColKey;
        long SignalThresholdColKey;
        long AutoTriggerThresholdColKey;
        long ActiveColKey;

        /**
         * Resolves every key by name from the "AccessContracts" entry of the schema info. Each
         * addColumnDetails call passes the same string twice, as the Java field name and as the
         * column name, because the two coincide for every property here, and the key it records is
         * stored in the matching field.
         */
        AccessContractsColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 29 equals the number of addColumnDetails calls below and the number of
            // properties declared in createExpectedObjectSchemaInfo; a new column has to be added
            // in all three places and in copy as well.
            super(29);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AccessContracts");
            this.CheckpointIDColKey = this.addColumnDetails("CheckpointID", "CheckpointID", objectSchemaInfo);
            this.CheckpointNameColKey = this.addColumnDetails("CheckpointName", "CheckpointName", objectSchemaInfo);
            this.CheckpointTypeColKey = this.addColumnDetails("CheckpointType", "CheckpointType", objectSchemaInfo);
            this.BarcodeColKey = this.addColumnDetails("Barcode", "Barcode", objectSchemaInfo);
            this.ShortNameColKey = this.addColumnDetails("ShortName", "ShortName", objectSchemaInfo);
            this.BarcodeHashColKey = this.addColumnDetails("BarcodeHash", "BarcodeHash", objectSchemaInfo);
            this.StartDateColKey = this.addColumnDetails("StartDate", "StartDate", objectSchemaInfo);
            this.EndDateColKey = this.addColumnDetails("EndDate", "EndDate", objectSchemaInfo);
            this.MondayTimeCodeColKey = this.addColumnDetails("MondayTimeCode", "MondayTimeCode", objectSchemaInfo);
            this.TuesdayTimeCodeColKey = this.addColumnDetails("TuesdayTimeCode", "TuesdayTimeCode", objectSchemaInfo);
            this.WednesdayTimeCodeColKey = this.addColumnDetails("WednesdayTimeCode", "WednesdayTimeCode", objectSchemaInfo);
            this.ThursdayTimeCodeColKey = this.addColumnDetails("ThursdayTimeCode", "ThursdayTimeCode", objectSchemaInfo);
            this.FridayTimeCodeColKey = this.addColumnDetails("FridayTimeCode", "FridayTimeCode", objectSchemaInfo);
            this.SaturdayTimeCodeColKey = this.addColumnDetails("SaturdayTimeCode", "SaturdayTimeCode", objectSchemaInfo);
            this.SundayTimeCodeColKey = this.addColumnDetails("SundayTimeCode", "SundayTimeCode", objectSchemaInfo);
            this.ImageColKey = this.addColumnDetails("Image", "Image", objectSchemaInfo);
            this.LatitudeColKey = this.addColumnDetails("Latitude", "Latitude", objectSchemaInfo);
            this.LongitudeColKey = this.addColumnDetails("Longitude", "Longitude", objectSchemaInfo);
            this.VisibleColKey = this.addColumnDetails("Visible", "Visible", objectSchemaInfo);
            this.DescriptionColKey = this.addColumnDetails("Description", "Description", objectSchemaInfo);
            this.DirectionColKey = this.addColumnDetails("Direction", "Direction", objectSchemaInfo);
            this.ExtraDataColKey = this.addColumnDetails("ExtraData", "ExtraData", objectSchemaInfo);
            this.LastSeenColKey = this.addColumnDetails("LastSeen", "LastSeen", objectSchemaInfo);
            this.AddressColKey = this.addColumnDetails("Address", "Address", objectSchemaInfo);
            this.RSSIColKey = this.addColumnDetails("RSSI", "RSSI", objectSchemaInfo);
            this.StrictColKey = this.addColumnDetails("Strict", "Strict", objectSchemaInfo);
            this.SignalThresholdColKey = this.addColumnDetails("SignalThreshold", "SignalThreshold", objectSchemaInfo);
            this.AutoTriggerThresholdColKey = this.addColumnDetails("AutoTriggerThreshold", "AutoTriggerThreshold", objectSchemaInfo);
            this.ActiveColKey = this.addColumnDetails("Active", "Active", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class receives the source and the
         * mutable flag, then copy(src, this) transfers all 29 keys, so the new instance addresses
         * exactly the same columns as the source.
         */
        AccessContractsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AccessContractsColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            AccessContractsColumnInfo src = (AccessContractsColumnInfo) rawSrc;
            AccessContractsColumnInfo dst = (AccessContractsColumnInfo) rawDst;
            dst.CheckpointIDColKey = src.CheckpointIDColKey;
            dst.CheckpointNameColKey = src.CheckpointNameColKey;
            dst.CheckpointTypeColKey = src.CheckpointTypeColKey;
            dst.BarcodeColKey = src.BarcodeColKey;
            dst.ShortNameColKey = src.ShortNameColKey;
            dst.BarcodeHashColKey = src.BarcodeHashColKey;
            dst.StartDateColKey = src.StartDateColKey;
            dst.EndDateColKey = src.EndDateColKey;
            dst.MondayTimeCodeColKey = src.MondayTimeCodeColKey;
            dst.TuesdayTimeCodeColKey = src.TuesdayTimeCodeColKey;
            dst.WednesdayTimeCodeColKey = src.WednesdayTimeCodeColKey;
            dst.ThursdayTimeCodeColKey = src.ThursdayTimeCodeColKey;
            dst.FridayTimeCodeColKey = src.FridayTimeCodeColKey;
            dst.SaturdayTimeCodeColKey = src.SaturdayTimeCodeColKey;
            dst.SundayTimeCodeColKey = src.SundayTimeCodeColKey;
            dst.ImageColKey = src.ImageColKey;
            dst.LatitudeColKey = src.LatitudeColKey;
            dst.LongitudeColKey = src.LongitudeColKey;
            dst.VisibleColKey = src.VisibleColKey;
            dst.DescriptionColKey = src.DescriptionColKey;
            dst.DirectionColKey = src.DirectionColKey;
            dst.ExtraDataColKey = src.ExtraDataColKey;
            dst.LastSeenColKey = src.LastSeenColKey;
            dst.AddressColKey = src.AddressColKey;
            dst.RSSIColKey = src.RSSIColKey;
            dst.StrictColKey = src.StrictColKey;
            dst.SignalThresholdColKey = src.SignalThresholdColKey;
            dst.AutoTriggerThresholdColKey = src.AutoTriggerThresholdColKey;
            dst.ActiveColKey = src.ActiveColKey;
        }
    }

    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo, so every caller shares one description of the expected table
     * layout.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the realm, row and column keys from the first; only the first call
        // after allocation initialises the state.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the realm and row read here are exactly those set with
        // objectContext.set on the constructing thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast succeeds only when the context carries this model's column info, which every
        // objectContext.set call in this class supplies.
        this.columnInfo = (AccessContractsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AccessContracts>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Stored so that each setter, while construction is still running, can decide whether a
        // write made during construction reaches the row or is dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Column keys shared by all getters and setters; assigned once, by realm$injectObjectContext.
     */
    private AccessContractsColumnInfo columnInfo;
    /**
     * Realm, row and construction flags of this proxy; exposed through realmGet$proxyState so the
     * static helpers can reach the row of any managed object.
     */
    private ProxyState<AccessContracts> proxyState;

    /**
     * Package-private, so proxies are created only from the io.realm package. Each creation site
     * sets objectContext first, and this body marks construction finished, which switches every
     * later setter call to the direct row write.
     */
    com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public String realmGet$CheckpointID() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.CheckpointIDColKey);
    }

    @Override
    public void realmSet$CheckpointID(String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();

            throw new RealmException("Primary key field 'CheckpointID' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$CheckpointName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.CheckpointNameColKey);
    }

    @Override
    public void realmSet$CheckpointName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // Every objectContext.set call in this class passes false for acceptDefaultValue, so
            // on those paths any setter call made during construction returns here without
            // touching the row.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        // The row serves only for its table and object key: the Table.setString and setNull calls
        // with a final true mark the value as a default rather than an ordinary change.
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.CheckpointNameColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.CheckpointNameColKey, row.getObjectKey(), value, true);
        }
        // Returns so that the ordinary write below does not run a second time for the same value.
        return;
    }
        // Past construction, a closed Realm or one used from another thread stops the write here,
        // before the row is touched.
        this.proxyState.getRealm$realm().checkIfValid();
        // Null goes through setNull, the path that leaves an empty cell in this nullable column;
        // any other string replaces the old value.
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.CheckpointNameColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.CheckpointNameColKey, value);
        }
    }

    @Override
    public String realmGet$CheckpointType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.CheckpointTypeColKey);
    }

    @Override
    public void realmSet$CheckpointType(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.CheckpointTypeColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.CheckpointTypeColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.CheckpointTypeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.CheckpointTypeColKey, value);
        }
    }

    @Override
    public String realmGet$Barcode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.BarcodeColKey);
    }

    @Override
    public void realmSet$Barcode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.BarcodeColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.BarcodeColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.BarcodeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.BarcodeColKey, value);
        }
    }

    @Override
    public String realmGet$ShortName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.ShortNameColKey);
    }

    @Override
    public void realmSet$ShortName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.ShortNameColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.ShortNameColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ShortNameColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.ShortNameColKey, value);
        }
    }

    @Override
    public String realmGet$BarcodeHash() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.BarcodeHashColKey);
    }

    @Override
    public void realmSet$BarcodeHash(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.BarcodeHashColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.BarcodeHashColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.BarcodeHashColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.BarcodeHashColKey, value);
        }
    }

    @Override
    public Date realmGet$StartDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.StartDateColKey)) {
            return null;
        }
        // The cast only restates the declared type of getDate's result.
        return (java.util.Date) this.proxyState.getRow$realm().getDate(this.columnInfo.StartDateColKey);
    }

    @Override
    public void realmSet$StartDate(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        // During construction a date goes through Table.setDate or setNull with the default flag,
        // exactly as strings do in the string setters.
        if (value == null) {
            row.getTable().setNull(this.columnInfo.StartDateColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setDate(this.columnInfo.StartDateColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.StartDateColKey);
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.StartDateColKey, value);
        }
    }

    @Override
    public Date realmGet$EndDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.EndDateColKey)) {
            return null;
        }
        return (java.util.Date) this.proxyState.getRow$realm().getDate(this.columnInfo.EndDateColKey);
    }

    @Override
    public void realmSet$EndDate(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.EndDateColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setDate(this.columnInfo.EndDateColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.EndDateColKey);
        } else {
            this.proxyState.getRow$realm().setDate(this.columnInfo.EndDateColKey, value);
        }
    }

    @Override
    public String realmGet$MondayTimeCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.MondayTimeCodeColKey);
    }

    @Override
    public void realmSet$MondayTimeCode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.MondayTimeCodeColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.MondayTimeCodeColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.MondayTimeCodeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.MondayTimeCodeColKey, value);
        }
    }

    @Override
    public String realmGet$TuesdayTimeCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.TuesdayTimeCodeColKey);
    }

    @Override
    public void realmSet$TuesdayTimeCode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.TuesdayTimeCodeColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.TuesdayTimeCodeColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.TuesdayTimeCodeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.TuesdayTimeCodeColKey, value);
        }
    }

    @Override
    public String realmGet$WednesdayTimeCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.WednesdayTimeCodeColKey);
    }

    @Override
    public void realmSet$WednesdayTimeCode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.WednesdayTimeCodeColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.WednesdayTimeCodeColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.WednesdayTimeCodeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.WednesdayTimeCodeColKey, value);
        }
    }

    @Override
    public String realmGet$ThursdayTimeCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.ThursdayTimeCodeColKey);
    }

    @Override
    public void realmSet$ThursdayTimeCode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.ThursdayTimeCodeColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.ThursdayTimeCodeColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ThursdayTimeCodeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.ThursdayTimeCodeColKey, value);
        }
    }

    @Override
    public String realmGet$FridayTimeCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.FridayTimeCodeColKey);
    }

    @Override
    public void realmSet$FridayTimeCode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.FridayTimeCodeColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.FridayTimeCodeColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.FridayTimeCodeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.FridayTimeCodeColKey, value);
        }
    }

    @Override
    public String realmGet$SaturdayTimeCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.SaturdayTimeCodeColKey);
    }

    @Override
    public void realmSet$SaturdayTimeCode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.SaturdayTimeCodeColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.SaturdayTimeCodeColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.SaturdayTimeCodeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.SaturdayTimeCodeColKey, value);
        }
    }

    @Override
    public String realmGet$SundayTimeCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.SundayTimeCodeColKey);
    }

    @Override
    public void realmSet$SundayTimeCode(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.SundayTimeCodeColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.SundayTimeCodeColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.SundayTimeCodeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.SundayTimeCodeColKey, value);
        }
    }

    @Override
    public String realmGet$Image() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.ImageColKey);
    }

    @Override
    public void realmSet$Image(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.ImageColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.ImageColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ImageColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.ImageColKey, value);
        }
    }

    @Override
    public double realmGet$Latitude() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (double) this.proxyState.getRow$realm().getDouble(this.columnInfo.LatitudeColKey);
    }

    @Override
    public void realmSet$Latitude(double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        // The double goes straight to Table.setDouble with the default flag; there is no value
        // that would clear the cell.
        row.getTable().setDouble(this.columnInfo.LatitudeColKey, row.getObjectKey(), value, true);
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(this.columnInfo.LatitudeColKey, (double) value);
    }

    @Override
    public double realmGet$Longitude() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (double) this.proxyState.getRow$realm().getDouble(this.columnInfo.LongitudeColKey);
    }

    @Override
    public void realmSet$Longitude(double value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setDouble(this.columnInfo.LongitudeColKey, row.getObjectKey(), value, true);
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setDouble(this.columnInfo.LongitudeColKey, (double) value);
    }

    @Override
    public boolean realmGet$Visible() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.VisibleColKey);
    }

    @Override
    public void realmSet$Visible(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setBoolean(this.columnInfo.VisibleColKey, row.getObjectKey(), value, true);
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.VisibleColKey, (boolean) value);
    }

    @Override
    public String realmGet$Description() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.DescriptionColKey);
    }

    @Override
    public void realmSet$Description(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.DescriptionColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.DescriptionColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.DescriptionColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.DescriptionColKey, value);
        }
    }

    @Override
    public String realmGet$Direction() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.DirectionColKey);
    }

    @Override
    public void realmSet$Direction(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.DirectionColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.DirectionColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.DirectionColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.DirectionColKey, value);
        }
    }

    @Override
    public String realmGet$ExtraData() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.ExtraDataColKey);
    }

    @Override
    public void realmSet$ExtraData(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.ExtraDataColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.ExtraDataColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ExtraDataColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.ExtraDataColKey, value);
        }
    }

    @Override
    public long realmGet$LastSeen() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (long) this.proxyState.getRow$realm().getLong(this.columnInfo.LastSeenColKey);
    }

    @Override
    public void realmSet$LastSeen(long value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setLong(this.columnInfo.LastSeenColKey, row.getObjectKey(), value, true);
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.LastSeenColKey, (long) value);
    }

    @Override
    public String realmGet$Address() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.AddressColKey);
    }

    @Override
    public void realmSet$Address(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        if (value == null) {
            row.getTable().setNull(this.columnInfo.AddressColKey, row.getObjectKey(), true);
        } else {
            row.getTable().setString(this.columnInfo.AddressColKey, row.getObjectKey(), value, true);
        }
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.AddressColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.AddressColKey, value);
        }
    }

    @Override
    public int realmGet$RSSI() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) (long) this.proxyState.getRow$realm().getLong(this.columnInfo.RSSIColKey);
    }

    @Override
    public void realmSet$RSSI(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setLong(this.columnInfo.RSSIColKey, row.getObjectKey(), value, true);
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.RSSIColKey, (long) value);
    }

    @Override
    public boolean realmGet$Strict() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.StrictColKey);
    }

    @Override
    public void realmSet$Strict(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setBoolean(this.columnInfo.StrictColKey, row.getObjectKey(), value, true);
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.StrictColKey, (boolean) value);
    }

    @Override
    public int realmGet$SignalThreshold() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) (long) this.proxyState.getRow$realm().getLong(this.columnInfo.SignalThresholdColKey);
    }

    @Override
    public void realmSet$SignalThreshold(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setLong(this.columnInfo.SignalThresholdColKey, row.getObjectKey(), value, true);
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.SignalThresholdColKey, (long) value);
    }

    @Override
    public int realmGet$AutoTriggerThreshold() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) (long) this.proxyState.getRow$realm().getLong(this.columnInfo.AutoTriggerThresholdColKey);
    }

    @Override
    public void realmSet$AutoTriggerThreshold(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setLong(this.columnInfo.AutoTriggerThresholdColKey, row.getObjectKey(), value, true);
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.AutoTriggerThresholdColKey, (long) value);
    }

    @Override
    public boolean realmGet$Active() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (boolean) this.proxyState.getRow$realm().getBoolean(this.columnInfo.ActiveColKey);
    }

    @Override
    public void realmSet$Active(boolean value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
        }
        final io.realm.internal.Row row = this.proxyState.getRow$realm();
        row.getTable().setBoolean(this.columnInfo.ActiveColKey, row.getObjectKey(), value, true);
        return;
    }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(this.columnInfo.ActiveColKey, (boolean) value);
    }

    /**
     * Describes the table layout this proxy expects: 29 persisted properties and no computed ones,
     * in the same order as the column info. Only CheckpointID is the primary key and no column is
     * indexed. Exactly the primitive-typed properties are required, which is why the JSON
     * importers reject null for them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The name must match the getObjectSchemaInfo lookup in the column info constructor and
        // the value of getSimpleClassName.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccessContracts", false, 29, 0);
        // Arguments after the type: primary key, indexed, required
        builder.addPersistedProperty("CheckpointID", RealmFieldType.STRING, true, false, false);
        // Strings other than the key are optional (required false), which is why their setters
        // accept null.
        builder.addPersistedProperty("CheckpointName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CheckpointType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Barcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ShortName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("BarcodeHash", RealmFieldType.STRING, false, false, false);
        // Date columns are optional too, so the Date getters return null for an empty cell.
        builder.addPersistedProperty("StartDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("EndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("MondayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TuesdayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WednesdayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ThursdayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FridayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SaturdayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SundayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Image", RealmFieldType.STRING, false, false, false);
        // Required DOUBLE: the row always holds a number here, matching the primitive double
        // accessors.
        builder.addPersistedProperty("Latitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("Longitude", RealmFieldType.DOUBLE, false, false, true);
        builder.addPersistedProperty("Visible", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Direction", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ExtraData", RealmFieldType.STRING, false, false, false);
        // Required INTEGER holding the long LastSeen; RSSI and the two thresholds share the
        // INTEGER type even though their accessors use int.
        builder.addPersistedProperty("LastSeen", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RSSI", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Strict", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("SignalThreshold", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("AutoTriggerThreshold", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Active", RealmFieldType.BOOLEAN, false, false, true);
        // The built info is what expectedObjectSchemaInfo holds for the lifetime of the class.
        return builder.build();
    }

    /**
     * Returns the instance built at class initialisation; callers receive the same object every
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads column keys from the given schema info through the constructor above, so the keys
     * match that particular schema.
     */
    public static AccessContractsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccessContractsColumnInfo(schemaInfo);
    }

    /**
     * Returns the model's table name as the schema knows it, the same string used by the builder
     * and the column lookups.
     */
    public static String getSimpleClassName() {
        return "AccessContracts";
    }

    /**
     * Exposes the same internal name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AccessContracts";
    }

    /**
     * Writes one JSON object into the table and returns the managed proxy. With update true, a row
     * whose CheckpointID equals the JSON key is reused; otherwise a new row is created with that
     * key, which must then be present. Every other property present in the JSON is set through the
     * proxy's setters, absent keys are left untouched, and a JSON null on a primitive property
     * throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static AccessContracts createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Passed to createObjectInternal; the empty list means no field is excluded when the new
        // row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(AccessContracts.class);
            AccessContractsColumnInfo columnInfo = (AccessContractsColumnInfo) realm.getSchema().getColumnInfo(AccessContracts.class);
            long pkColumnKey = columnInfo.CheckpointIDColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so with update true a JSON
            // object without CheckpointID matches the null-keyed row if one exists, just as an
            // explicit null does.
            if (json.isNull("CheckpointID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // Android's getString converts a non-string value to text, so a numeric key 42 is
                // searched as the string "42".
                rowIndex = table.findFirstString(pkColumnKey, json.getString("CheckpointID"));
            }
            // The proxy is built over the found row with acceptDefaultValue false, so setter calls
            // made while it is being constructed leave the stored values alone.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AccessContracts.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread's context for the next proxy created on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row carried the key; the JSON must then contain
        // CheckpointID.
        if (obj == null) {
            if (json.has("CheckpointID")) {
                if (json.isNull("CheckpointID")) {
                    // An explicit JSON null creates a row whose primary key is null.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy) realm.createObjectInternal(AccessContracts.class, null, true, excludeFields);
                } else {
                    // The key is handed over at creation because realmSet$CheckpointID refuses any
                    // change once the proxy exists.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy) realm.createObjectInternal(AccessContracts.class, json.getString("CheckpointID"), true, excludeFields);
                }
            } else {
                // Without a key no row can be created, so the import fails before any field is
                // written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CheckpointID'.");
            }
        }
        // Every field write below goes through the proxy interface, so once construction is over
        // each write passes the validity check and goes straight to the row.
        final com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) obj;
        // Each block follows one pattern: a missing key leaves the column as it is, an explicit
        // null writes null, and any other value is read with the matching JSONObject getter.
        if (json.has("CheckpointName")) {
            if (json.isNull("CheckpointName")) {
                objProxy.realmSet$CheckpointName(null);
            } else {
                objProxy.realmSet$CheckpointName((String) json.getString("CheckpointName"));
            }
        }
        if (json.has("CheckpointType")) {
            if (json.isNull("CheckpointType")) {
                objProxy.realmSet$CheckpointType(null);
            } else {
                objProxy.realmSet$CheckpointType((String) json.getString("CheckpointType"));
            }
        }
        if (json.has("Barcode")) {
            if (json.isNull("Barcode")) {
                objProxy.realmSet$Barcode(null);
            } else {
                objProxy.realmSet$Barcode((String) json.getString("Barcode"));
            }
        }
        if (json.has("ShortName")) {
            if (json.isNull("ShortName")) {
                objProxy.realmSet$ShortName(null);
            } else {
                objProxy.realmSet$ShortName((String) json.getString("ShortName"));
            }
        }
        if (json.has("BarcodeHash")) {
            if (json.isNull("BarcodeHash")) {
                objProxy.realmSet$BarcodeHash(null);
            } else {
                objProxy.realmSet$BarcodeHash((String) json.getString("BarcodeHash"));
            }
        }
        if (json.has("StartDate")) {
            if (json.isNull("StartDate")) {
                objProxy.realmSet$StartDate(null);
            } else {
                // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number
                // taken as milliseconds since the epoch; for example, 1000 becomes one second
                // after the epoch.
                Object timestamp = json.get("StartDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Strings never reach this branch because of the instanceof test above, so
                    // only numeric values are read with getLong here.
                    objProxy.realmSet$StartDate(new Date(json.getLong("StartDate")));
                }
            }
        }
        if (json.has("EndDate")) {
            if (json.isNull("EndDate")) {
                objProxy.realmSet$EndDate(null);
            } else {
                // EndDate accepts the same two forms as StartDate, string or millisecond number.
                Object timestamp = json.get("EndDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$EndDate(new Date(json.getLong("EndDate")));
                }
            }
        }
        if (json.has("MondayTimeCode")) {
            if (json.isNull("MondayTimeCode")) {
                objProxy.realmSet$MondayTimeCode(null);
            } else {
                objProxy.realmSet$MondayTimeCode((String) json.getString("MondayTimeCode"));
            }
        }
        if (json.has("TuesdayTimeCode")) {
            if (json.isNull("TuesdayTimeCode")) {
                objProxy.realmSet$TuesdayTimeCode(null);
            } else {
                objProxy.realmSet$TuesdayTimeCode((String) json.getString("TuesdayTimeCode"));
            }
        }
        if (json.has("WednesdayTimeCode")) {
            if (json.isNull("WednesdayTimeCode")) {
                objProxy.realmSet$WednesdayTimeCode(null);
            } else {
                objProxy.realmSet$WednesdayTimeCode((String) json.getString("WednesdayTimeCode"));
            }
        }
        if (json.has("ThursdayTimeCode")) {
            if (json.isNull("ThursdayTimeCode")) {
                objProxy.realmSet$ThursdayTimeCode(null);
            } else {
                objProxy.realmSet$ThursdayTimeCode((String) json.getString("ThursdayTimeCode"));
            }
        }
        if (json.has("FridayTimeCode")) {
            if (json.isNull("FridayTimeCode")) {
                objProxy.realmSet$FridayTimeCode(null);
            } else {
                objProxy.realmSet$FridayTimeCode((String) json.getString("FridayTimeCode"));
            }
        }
        if (json.has("SaturdayTimeCode")) {
            if (json.isNull("SaturdayTimeCode")) {
                objProxy.realmSet$SaturdayTimeCode(null);
            } else {
                objProxy.realmSet$SaturdayTimeCode((String) json.getString("SaturdayTimeCode"));
            }
        }
        if (json.has("SundayTimeCode")) {
            if (json.isNull("SundayTimeCode")) {
                objProxy.realmSet$SundayTimeCode(null);
            } else {
                objProxy.realmSet$SundayTimeCode((String) json.getString("SundayTimeCode"));
            }
        }
        if (json.has("Image")) {
            if (json.isNull("Image")) {
                objProxy.realmSet$Image(null);
            } else {
                objProxy.realmSet$Image((String) json.getString("Image"));
            }
        }
        if (json.has("Latitude")) {
            if (json.isNull("Latitude")) {
                // Latitude is required, so an explicit null aborts the import; the properties
                // already written above stay written on the row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'Latitude' to null.");
            } else {
                // Android's getDouble coerces numeric strings, so "12.5" and 12.5 both store 12.5.
                objProxy.realmSet$Latitude((double) json.getDouble("Latitude"));
            }
        }
        if (json.has("Longitude")) {
            if (json.isNull("Longitude")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Longitude' to null.");
            } else {
                objProxy.realmSet$Longitude((double) json.getDouble("Longitude"));
            }
        }
        if (json.has("Visible")) {
            if (json.isNull("Visible")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Visible' to null.");
            } else {
                objProxy.realmSet$Visible((boolean) json.getBoolean("Visible"));
            }
        }
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                objProxy.realmSet$Description(null);
            } else {
                objProxy.realmSet$Description((String) json.getString("Description"));
            }
        }
        if (json.has("Direction")) {
            if (json.isNull("Direction")) {
                objProxy.realmSet$Direction(null);
            } else {
                objProxy.realmSet$Direction((String) json.getString("Direction"));
            }
        }
        if (json.has("ExtraData")) {
            if (json.isNull("ExtraData")) {
                objProxy.realmSet$ExtraData(null);
            } else {
                objProxy.realmSet$ExtraData((String) json.getString("ExtraData"));
            }
        }
        if (json.has("LastSeen")) {
            if (json.isNull("LastSeen")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'LastSeen' to null.");
            } else {
                // getLong takes the long value of a JSON number, so a fractional 12.9 is stored as
                // 12.
                objProxy.realmSet$LastSeen((long) json.getLong("LastSeen"));
            }
        }
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                objProxy.realmSet$Address(null);
            } else {
                objProxy.realmSet$Address((String) json.getString("Address"));
            }
        }
        if (json.has("RSSI")) {
            if (json.isNull("RSSI")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RSSI' to null.");
            } else {
                // getInt narrows the same way, so an RSSI of -70.6 stores -70.
                objProxy.realmSet$RSSI((int) json.getInt("RSSI"));
            }
        }
        if (json.has("Strict")) {
            if (json.isNull("Strict")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Strict' to null.");
            } else {
                // Android's getBoolean also accepts the strings "true" and "false" in any case;
                // other values throw JSONException.
                objProxy.realmSet$Strict((boolean) json.getBoolean("Strict"));
            }
        }
        if (json.has("SignalThreshold")) {
            if (json.isNull("SignalThreshold")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SignalThreshold' to null.");
            } else {
                objProxy.realmSet$SignalThreshold((int) json.getInt("SignalThreshold"));
            }
        }
        if (json.has("AutoTriggerThreshold")) {
            if (json.isNull("AutoTriggerThreshold")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AutoTriggerThreshold' to null.");
            } else {
                objProxy.realmSet$AutoTriggerThreshold((int) json.getInt("AutoTriggerThreshold"));
            }
        }
        if (json.has("Active")) {
            if (json.isNull("Active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
            } else {
                objProxy.realmSet$Active((boolean) json.getBoolean("Active"));
            }
        }
        // Returns the managed proxy, not a detached copy, so it stays tied to this Realm and its
        // thread.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged AccessContracts and then copies
     * it into the Realm in a single step. Values go through the plain object's setters, so nothing
     * touches the table until copyToRealm at the end. Unknown names are skipped, a null on a
     * primitive throws, and the object must name CheckpointID.
     */
    @SuppressWarnings("cast")
    public static AccessContracts createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set as soon as the CheckpointID name is seen, even when its value is null, so a null key
        // still satisfies the check at the end.
        boolean jsonHasPrimaryKey = false;
        final AccessContracts obj = new AccessContracts();
        // The object's class is AccessContracts itself, so the setters called below are the plain
        // model's, not this proxy's key-guarding ones.
        final com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("CheckpointID")) {
                // peek tests for NULL without consuming it; nextString cannot read a null token,
                // so a null is consumed with skipValue instead.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CheckpointID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CheckpointID(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("CheckpointName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CheckpointName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CheckpointName(null);
                }
            } else if (name.equals("CheckpointType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CheckpointType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CheckpointType(null);
                }
            } else if (name.equals("Barcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Barcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Barcode(null);
                }
            } else if (name.equals("ShortName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ShortName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ShortName(null);
                }
            } else if (name.equals("BarcodeHash")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BarcodeHash((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BarcodeHash(null);
                }
            } else if (name.equals("StartDate")) {
                // Dates accept three token kinds: NULL clears the field, NUMBER is taken as
                // milliseconds since the epoch, and anything else is read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StartDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps greater than -1 are stored: 0 and 1500 become Dates, while
                    // -1 or -5 are consumed and the field keeps whatever the new object already
                    // held.
                    if (timestamp > -1L) {
                        objProxy.realmSet$StartDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString, so a boolean or a nested object
                    // here makes the reader throw rather than being skipped.
                    objProxy.realmSet$StartDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        objProxy.realmSet$EndDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EndDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("MondayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MondayTimeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MondayTimeCode(null);
                }
            } else if (name.equals("TuesdayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TuesdayTimeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TuesdayTimeCode(null);
                }
            } else if (name.equals("WednesdayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WednesdayTimeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WednesdayTimeCode(null);
                }
            } else if (name.equals("ThursdayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ThursdayTimeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ThursdayTimeCode(null);
                }
            } else if (name.equals("FridayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FridayTimeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FridayTimeCode(null);
                }
            } else if (name.equals("SaturdayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SaturdayTimeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SaturdayTimeCode(null);
                }
            } else if (name.equals("SundayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SundayTimeCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SundayTimeCode(null);
                }
            } else if (name.equals("Image")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Image((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Image(null);
                }
            } else if (name.equals("Latitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Latitude((double) reader.nextDouble());
                } else {
                    // The null is consumed before the throw, but the exception ends the read with
                    // the reader still inside the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Latitude' to null.");
                }
            } else if (name.equals("Longitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Longitude((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Longitude' to null.");
                }
            } else if (name.equals("Visible")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Visible((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Visible' to null.");
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Description(null);
                }
            } else if (name.equals("Direction")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Direction((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Direction(null);
                }
            } else if (name.equals("ExtraData")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ExtraData((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ExtraData(null);
                }
            } else if (name.equals("LastSeen")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong accepts a number or a numeric string and throws
                    // NumberFormatException for a value that is not an exact long, such as 1.5.
                    objProxy.realmSet$LastSeen((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'LastSeen' to null.");
                }
            } else if (name.equals("Address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address(null);
                }
            } else if (name.equals("RSSI")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt rejects values outside int range, so an RSSI of 3000000000 throws
                    // instead of wrapping.
                    objProxy.realmSet$RSSI((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RSSI' to null.");
                }
            } else if (name.equals("Strict")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Strict((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Strict' to null.");
                }
            } else if (name.equals("SignalThreshold")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SignalThreshold((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SignalThreshold' to null.");
                }
            } else if (name.equals("AutoTriggerThreshold")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AutoTriggerThreshold((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AutoTriggerThreshold' to null.");
                }
            } else if (name.equals("Active")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Active((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
                }
            } else {
                // Names this model does not know are skipped whole, nested objects and arrays
                // included, so extra JSON properties do not stop the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the key may appear anywhere among the
        // properties.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CheckpointID'.");
        }
        // copyToRealm persists the unmanaged object and returns the managed proxy; the local obj
        // itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread-local context carries realm, row and column
     * info into realm$injectObjectContext during construction, with acceptDefaultValue false so
     * construction-time setter calls leave the row as it is. The context is cleared right after,
     * so no later construction on this thread picks up this row.
     */
    static com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(AccessContracts.class), false, Collections.<String> emptyList());
        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed AccessContracts for the given object. An unfrozen object already managed
     * by a Realm at the same path is returned as is, and one from another thread is refused.
     * Otherwise the cache is consulted; with update true, the row holding the same CheckpointID is
     * overwritten through update, and if there is none, or update is false, copy creates a new
     * row.
     */
    public static AccessContracts copyOrUpdate(Realm realm, AccessContractsColumnInfo columnInfo, AccessContracts object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip these managed-object checks and go through the cache and copy or
        // update steps below like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A proxy with no realm falls through to the copy logic, just like a plain object.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Tested before the path comparison, so even a proxy from the same file on another
                // thread throws.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already in this Realm, so no copy
                // is made and the cache is not touched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies within one copy operation, so the
        // same source met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccessContracts) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(AccessContracts.class);
            long pkColumnKey = columnInfo.CheckpointIDColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$CheckpointID();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no row holding this key, the flag is turned off so the final line takes the
            // copy path and creates the row.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    // The proxy for the found row goes into the cache before update runs, so a
                    // second reference to the same source resolves to it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy creates a new one. The update flag passed on to
        // copy is always false here.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every property of newObject and returns a proxy for it.
     * OsObjectBuilder collects all 29 values, the key included, and createNewObject writes the row
     * in one step; the import flags are passed to the builder unchanged.
     */
    public static AccessContracts copy(Realm realm, AccessContractsColumnInfo columnInfo, AccessContracts newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier copy, so no second row
        // with the same key is attempted.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccessContracts) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) newObject;

        Table table = realm.getTable(AccessContracts.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.CheckpointIDColKey, realmObjectSource.realmGet$CheckpointID());
        builder.addString(columnInfo.CheckpointNameColKey, realmObjectSource.realmGet$CheckpointName());
        builder.addString(columnInfo.CheckpointTypeColKey, realmObjectSource.realmGet$CheckpointType());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.ShortNameColKey, realmObjectSource.realmGet$ShortName());
        builder.addString(columnInfo.BarcodeHashColKey, realmObjectSource.realmGet$BarcodeHash());
        builder.addDate(columnInfo.StartDateColKey, realmObjectSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, realmObjectSource.realmGet$EndDate());
        builder.addString(columnInfo.MondayTimeCodeColKey, realmObjectSource.realmGet$MondayTimeCode());
        builder.addString(columnInfo.TuesdayTimeCodeColKey, realmObjectSource.realmGet$TuesdayTimeCode());
        builder.addString(columnInfo.WednesdayTimeCodeColKey, realmObjectSource.realmGet$WednesdayTimeCode());
        builder.addString(columnInfo.ThursdayTimeCodeColKey, realmObjectSource.realmGet$ThursdayTimeCode());
        builder.addString(columnInfo.FridayTimeCodeColKey, realmObjectSource.realmGet$FridayTimeCode());
        builder.addString(columnInfo.SaturdayTimeCodeColKey, realmObjectSource.realmGet$SaturdayTimeCode());
        builder.addString(columnInfo.SundayTimeCodeColKey, realmObjectSource.realmGet$SundayTimeCode());
        builder.addString(columnInfo.ImageColKey, realmObjectSource.realmGet$Image());
        // Primitive properties are added directly, since their getters cannot return null.
        builder.addDouble(columnInfo.LatitudeColKey, realmObjectSource.realmGet$Latitude());
        builder.addDouble(columnInfo.LongitudeColKey, realmObjectSource.realmGet$Longitude());
        builder.addBoolean(columnInfo.VisibleColKey, realmObjectSource.realmGet$Visible());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.DirectionColKey, realmObjectSource.realmGet$Direction());
        builder.addString(columnInfo.ExtraDataColKey, realmObjectSource.realmGet$ExtraData());
        builder.addInteger(columnInfo.LastSeenColKey, realmObjectSource.realmGet$LastSeen());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addInteger(columnInfo.RSSIColKey, realmObjectSource.realmGet$RSSI());
        builder.addBoolean(columnInfo.StrictColKey, realmObjectSource.realmGet$Strict());
        builder.addInteger(columnInfo.SignalThresholdColKey, realmObjectSource.realmGet$SignalThreshold());
        builder.addInteger(columnInfo.AutoTriggerThresholdColKey, realmObjectSource.realmGet$AutoTriggerThreshold());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());

        // newProxyInstance wraps the row just created, through the thread-local context, so the
        // proxy sees this realm and this row.
        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded under the source object, so later references to the same source in this
        // operation reuse this row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object's fields into the table through native calls and returns the row's object
     * key, without creating a proxy. A proxy already managed by a Realm at the same path returns
     * its own key. Otherwise a new row is created for the CheckpointID, and an existing row with
     * that key makes the call throw.
     */
    public static long insert(Realm realm, AccessContracts object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An unfrozen proxy on the same Realm file is already stored, so its object key is
            // returned and the cache is left untouched.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AccessContracts.class);
        // The native pointer lets the static Table.native calls write columns directly without Row
        // objects; it is read once and reused for every column of this object.
        long tableNativePtr = table.getNativePtr();
        AccessContractsColumnInfo columnInfo = (AccessContractsColumnInfo) realm.getSchema().getColumnInfo(AccessContracts.class);
        long pkColumnKey = columnInfo.CheckpointIDColKey;
        long rowIndex = Table.NO_MATCH;
        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface accessContractsRealmProxyInterface = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object;
        String primaryKeyValue = accessContractsRealmProxyInterface.realmGet$CheckpointID();
        // A null key is searched with findFirstNull, so a second null-keyed object counts as a
        // duplicate, just like a repeated string.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey adds the row with its key in one call and returns the row
            // key that every later column write uses.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same key is an error for insert; the call throws, so the
            // column writes below never run for that row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the column writes, mapping the object to its new row.
        cache.put(object, rowIndex);
        String realmGet$CheckpointName = accessContractsRealmProxyInterface.realmGet$CheckpointName();
        // Null strings are skipped instead of written; the row was created just above, so those
        // columns keep the value they were created with.
        if (realmGet$CheckpointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, realmGet$CheckpointName, false);
        }
        String realmGet$CheckpointType = accessContractsRealmProxyInterface.realmGet$CheckpointType();
        if (realmGet$CheckpointType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, realmGet$CheckpointType, false);
        }
        String realmGet$Barcode = accessContractsRealmProxyInterface.realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        }
        String realmGet$ShortName = accessContractsRealmProxyInterface.realmGet$ShortName();
        if (realmGet$ShortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, realmGet$ShortName, false);
        }
        String realmGet$BarcodeHash = accessContractsRealmProxyInterface.realmGet$BarcodeHash();
        if (realmGet$BarcodeHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, realmGet$BarcodeHash, false);
        }
        java.util.Date realmGet$StartDate = accessContractsRealmProxyInterface.realmGet$StartDate();
        if (realmGet$StartDate != null) {
            // Dates are stored as Date.getTime(), milliseconds since the epoch, so a Date of 1000
            // ms stores 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        }
        java.util.Date realmGet$EndDate = accessContractsRealmProxyInterface.realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        }
        String realmGet$MondayTimeCode = accessContractsRealmProxyInterface.realmGet$MondayTimeCode();
        if (realmGet$MondayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, realmGet$MondayTimeCode, false);
        }
        String realmGet$TuesdayTimeCode = accessContractsRealmProxyInterface.realmGet$TuesdayTimeCode();
        if (realmGet$TuesdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, realmGet$TuesdayTimeCode, false);
        }
        String realmGet$WednesdayTimeCode = accessContractsRealmProxyInterface.realmGet$WednesdayTimeCode();
        if (realmGet$WednesdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, realmGet$WednesdayTimeCode, false);
        }
        String realmGet$ThursdayTimeCode = accessContractsRealmProxyInterface.realmGet$ThursdayTimeCode();
        if (realmGet$ThursdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, realmGet$ThursdayTimeCode, false);
        }
        String realmGet$FridayTimeCode = accessContractsRealmProxyInterface.realmGet$FridayTimeCode();
        if (realmGet$FridayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, realmGet$FridayTimeCode, false);
        }
        String realmGet$SaturdayTimeCode = accessContractsRealmProxyInterface.realmGet$SaturdayTimeCode();
        if (realmGet$SaturdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, realmGet$SaturdayTimeCode, false);
        }
        String realmGet$SundayTimeCode = accessContractsRealmProxyInterface.realmGet$SundayTimeCode();
        if (realmGet$SundayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, realmGet$SundayTimeCode, false);
        }
        String realmGet$Image = accessContractsRealmProxyInterface.realmGet$Image();
        if (realmGet$Image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageColKey, rowIndex, realmGet$Image, false);
        }
        // Primitive columns are written unconditionally because their getters cannot return null;
        // the final false marks each write as an ordinary value, not a default.
        Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Longitude(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.VisibleColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Visible(), false);
        String realmGet$Description = accessContractsRealmProxyInterface.realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        }
        String realmGet$Direction = accessContractsRealmProxyInterface.realmGet$Direction();
        if (realmGet$Direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DirectionColKey, rowIndex, realmGet$Direction, false);
        }
        String realmGet$ExtraData = accessContractsRealmProxyInterface.realmGet$ExtraData();
        if (realmGet$ExtraData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExtraDataColKey, rowIndex, realmGet$ExtraData, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.LastSeenColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$LastSeen(), false);
        String realmGet$Address = accessContractsRealmProxyInterface.realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.RSSIColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$RSSI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.StrictColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Strict(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SignalThresholdColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$SignalThreshold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.AutoTriggerThresholdColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$AutoTriggerThreshold(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Active(), false);
        return rowIndex;
    }

    /**
     * Follows the same per-object steps as the single insert, with the table, native pointer and
     * column info looked up once for the whole iterator. Objects already in the cache are skipped,
     * so an object appearing twice is written once; a duplicate key from two distinct objects
     * still throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AccessContracts.class);
        long tableNativePtr = table.getNativePtr();
        AccessContractsColumnInfo columnInfo = (AccessContractsColumnInfo) realm.getSchema().getColumnInfo(AccessContracts.class);
        long pkColumnKey = columnInfo.CheckpointIDColKey;
        AccessContracts object = null;
        while (objects.hasNext()) {
            object = (AccessContracts) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object on the same Realm file is only recorded with its
                        // existing key, so the cache finds it later; its fields are not rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$CheckpointID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // The new row's key replaces NO_MATCH and is used for every column write of
                    // this object.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$CheckpointName = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$CheckpointName();
                if (realmGet$CheckpointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, realmGet$CheckpointName, false);
                }
                String realmGet$CheckpointType = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$CheckpointType();
                if (realmGet$CheckpointType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, realmGet$CheckpointType, false);
                }
                String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Barcode();
                if (realmGet$Barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
                }
                String realmGet$ShortName = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$ShortName();
                if (realmGet$ShortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, realmGet$ShortName, false);
                }
                String realmGet$BarcodeHash = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$BarcodeHash();
                if (realmGet$BarcodeHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, realmGet$BarcodeHash, false);
                }
                java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$StartDate();
                if (realmGet$StartDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
                }
                java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$EndDate();
                if (realmGet$EndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
                }
                String realmGet$MondayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$MondayTimeCode();
                if (realmGet$MondayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, realmGet$MondayTimeCode, false);
                }
                String realmGet$TuesdayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$TuesdayTimeCode();
                if (realmGet$TuesdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, realmGet$TuesdayTimeCode, false);
                }
                String realmGet$WednesdayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$WednesdayTimeCode();
                if (realmGet$WednesdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, realmGet$WednesdayTimeCode, false);
                }
                String realmGet$ThursdayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$ThursdayTimeCode();
                if (realmGet$ThursdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, realmGet$ThursdayTimeCode, false);
                }
                String realmGet$FridayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$FridayTimeCode();
                if (realmGet$FridayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, realmGet$FridayTimeCode, false);
                }
                String realmGet$SaturdayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$SaturdayTimeCode();
                if (realmGet$SaturdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, realmGet$SaturdayTimeCode, false);
                }
                String realmGet$SundayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$SundayTimeCode();
                if (realmGet$SundayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, realmGet$SundayTimeCode, false);
                }
                String realmGet$Image = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Image();
                if (realmGet$Image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ImageColKey, rowIndex, realmGet$Image, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Latitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Longitude(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.VisibleColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Visible(), false);
                String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
                }
                String realmGet$Direction = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Direction();
                if (realmGet$Direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DirectionColKey, rowIndex, realmGet$Direction, false);
                }
                String realmGet$ExtraData = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$ExtraData();
                if (realmGet$ExtraData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExtraDataColKey, rowIndex, realmGet$ExtraData, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.LastSeenColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$LastSeen(), false);
                String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RSSIColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$RSSI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.StrictColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Strict(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.SignalThresholdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$SignalThreshold(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.AutoTriggerThresholdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$AutoTriggerThreshold(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Active(), false);
            }
        }
    }

    /**
     * Works like insert, but a row with the same CheckpointID is reused instead of refused. Every
     * column is then overwritten from the object, nulls included, so the row ends up equal to the
     * object rather than merged with its old values.
     */
    public static long insertOrUpdate(Realm realm, AccessContracts object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AccessContracts.class);
        long tableNativePtr = table.getNativePtr();
        AccessContractsColumnInfo columnInfo = (AccessContractsColumnInfo) realm.getSchema().getColumnInfo(AccessContracts.class);
        long pkColumnKey = columnInfo.CheckpointIDColKey;
        long rowIndex = Table.NO_MATCH;
        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface accessContractsRealmProxyInterface = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object;
        String primaryKeyValue = accessContractsRealmProxyInterface.realmGet$CheckpointID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a found row keeps its object key, which the cache then
        // records.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$CheckpointName = accessContractsRealmProxyInterface.realmGet$CheckpointName();
        if (realmGet$CheckpointName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, realmGet$CheckpointName, false);
        } else {
            // Null is written explicitly here, unlike in insert, because a reused row may still
            // hold an older string in this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, false);
        }
        String realmGet$CheckpointType = accessContractsRealmProxyInterface.realmGet$CheckpointType();
        if (realmGet$CheckpointType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, realmGet$CheckpointType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, false);
        }
        String realmGet$Barcode = accessContractsRealmProxyInterface.realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
        }
        String realmGet$ShortName = accessContractsRealmProxyInterface.realmGet$ShortName();
        if (realmGet$ShortName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, realmGet$ShortName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, false);
        }
        String realmGet$BarcodeHash = accessContractsRealmProxyInterface.realmGet$BarcodeHash();
        if (realmGet$BarcodeHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, realmGet$BarcodeHash, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, false);
        }
        java.util.Date realmGet$StartDate = accessContractsRealmProxyInterface.realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        } else {
            // Dates follow suit: a null StartDate clears a date left by an earlier write.
            Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$EndDate = accessContractsRealmProxyInterface.realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
        }
        String realmGet$MondayTimeCode = accessContractsRealmProxyInterface.realmGet$MondayTimeCode();
        if (realmGet$MondayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, realmGet$MondayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, false);
        }
        String realmGet$TuesdayTimeCode = accessContractsRealmProxyInterface.realmGet$TuesdayTimeCode();
        if (realmGet$TuesdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, realmGet$TuesdayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, false);
        }
        String realmGet$WednesdayTimeCode = accessContractsRealmProxyInterface.realmGet$WednesdayTimeCode();
        if (realmGet$WednesdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, realmGet$WednesdayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, false);
        }
        String realmGet$ThursdayTimeCode = accessContractsRealmProxyInterface.realmGet$ThursdayTimeCode();
        if (realmGet$ThursdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, realmGet$ThursdayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, false);
        }
        String realmGet$FridayTimeCode = accessContractsRealmProxyInterface.realmGet$FridayTimeCode();
        if (realmGet$FridayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, realmGet$FridayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, false);
        }
        String realmGet$SaturdayTimeCode = accessContractsRealmProxyInterface.realmGet$SaturdayTimeCode();
        if (realmGet$SaturdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, realmGet$SaturdayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, false);
        }
        String realmGet$SundayTimeCode = accessContractsRealmProxyInterface.realmGet$SundayTimeCode();
        if (realmGet$SundayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, realmGet$SundayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, false);
        }
        String realmGet$Image = accessContractsRealmProxyInterface.realmGet$Image();
        if (realmGet$Image != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageColKey, rowIndex, realmGet$Image, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ImageColKey, rowIndex, false);
        }
        // Primitives always overwrite the old value, as in insert.
        Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Latitude(), false);
        Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Longitude(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.VisibleColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Visible(), false);
        String realmGet$Description = accessContractsRealmProxyInterface.realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
        }
        String realmGet$Direction = accessContractsRealmProxyInterface.realmGet$Direction();
        if (realmGet$Direction != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DirectionColKey, rowIndex, realmGet$Direction, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DirectionColKey, rowIndex, false);
        }
        String realmGet$ExtraData = accessContractsRealmProxyInterface.realmGet$ExtraData();
        if (realmGet$ExtraData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExtraDataColKey, rowIndex, realmGet$ExtraData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExtraDataColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.LastSeenColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$LastSeen(), false);
        String realmGet$Address = accessContractsRealmProxyInterface.realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.RSSIColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$RSSI(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.StrictColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Strict(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.SignalThresholdColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$SignalThreshold(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.AutoTriggerThresholdColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$AutoTriggerThreshold(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, accessContractsRealmProxyInterface.realmGet$Active(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the table and column keys are looked up once, then each object
     * not yet in the cache goes through the same find-or-create step and full overwrite as in the
     * single call. Two distinct objects with the same key both write to one row, so the later
     * object's values remain.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AccessContracts.class);
        long tableNativePtr = table.getNativePtr();
        AccessContractsColumnInfo columnInfo = (AccessContractsColumnInfo) realm.getSchema().getColumnInfo(AccessContracts.class);
        long pkColumnKey = columnInfo.CheckpointIDColKey;
        AccessContracts object = null;
        while (objects.hasNext()) {
            object = (AccessContracts) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object on the same file is recorded with its own key and not
                        // rewritten.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$CheckpointID();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A row is created only when no row holds the key; otherwise the found row is
                    // overwritten below.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$CheckpointName = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$CheckpointName();
                if (realmGet$CheckpointName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, realmGet$CheckpointName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, false);
                }
                String realmGet$CheckpointType = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$CheckpointType();
                if (realmGet$CheckpointType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, realmGet$CheckpointType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, false);
                }
                String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Barcode();
                if (realmGet$Barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
                }
                String realmGet$ShortName = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$ShortName();
                if (realmGet$ShortName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, realmGet$ShortName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, false);
                }
                String realmGet$BarcodeHash = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$BarcodeHash();
                if (realmGet$BarcodeHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, realmGet$BarcodeHash, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, false);
                }
                java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$StartDate();
                if (realmGet$StartDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
                }
                java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$EndDate();
                if (realmGet$EndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
                }
                String realmGet$MondayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$MondayTimeCode();
                if (realmGet$MondayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, realmGet$MondayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, false);
                }
                String realmGet$TuesdayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$TuesdayTimeCode();
                if (realmGet$TuesdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, realmGet$TuesdayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, false);
                }
                String realmGet$WednesdayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$WednesdayTimeCode();
                if (realmGet$WednesdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, realmGet$WednesdayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, false);
                }
                String realmGet$ThursdayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$ThursdayTimeCode();
                if (realmGet$ThursdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, realmGet$ThursdayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, false);
                }
                String realmGet$FridayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$FridayTimeCode();
                if (realmGet$FridayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, realmGet$FridayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, false);
                }
                String realmGet$SaturdayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$SaturdayTimeCode();
                if (realmGet$SaturdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, realmGet$SaturdayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, false);
                }
                String realmGet$SundayTimeCode = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$SundayTimeCode();
                if (realmGet$SundayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, realmGet$SundayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, false);
                }
                String realmGet$Image = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Image();
                if (realmGet$Image != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ImageColKey, rowIndex, realmGet$Image, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ImageColKey, rowIndex, false);
                }
                Table.nativeSetDouble(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Latitude(), false);
                Table.nativeSetDouble(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Longitude(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.VisibleColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Visible(), false);
                String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
                }
                String realmGet$Direction = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Direction();
                if (realmGet$Direction != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DirectionColKey, rowIndex, realmGet$Direction, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DirectionColKey, rowIndex, false);
                }
                String realmGet$ExtraData = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$ExtraData();
                if (realmGet$ExtraData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExtraDataColKey, rowIndex, realmGet$ExtraData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExtraDataColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.LastSeenColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$LastSeen(), false);
                String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.RSSIColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$RSSI(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.StrictColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Strict(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.SignalThresholdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$SignalThreshold(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.AutoTriggerThresholdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$AutoTriggerThreshold(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) object).realmGet$Active(), false);
            }
        }
    }

    /**
     * Builds an unmanaged AccessContracts holding the managed object's values, within depth
     * limits. It returns null when currentDepth exceeds maxDepth or the object is null; for
     * example, with maxDepth 0 only an object at depth 0 is copied. The cache keeps one copy per
     * source, so repeated references share it.
     */
    public static AccessContracts createDetachedCopy(AccessContracts realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccessContracts unmanagedObject;
        // On the first visit, the new copy is cached with its depth before any field is copied.
        if (cachedObject == null) {
            unmanagedObject = new AccessContracts();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already made at the same or a shallower depth is returned unchanged:
                // cached at depth 1 and met again at depth 1 or 2, it is reused.
                return (AccessContracts) cachedObject.object;
            }
            unmanagedObject = (AccessContracts) cachedObject.object;
            // Met at a shallower depth than before, for example depth 0 after depth 2, the cached
            // copy is refilled and its minDepth lowered, so later visits at depth 0 or deeper
            // reuse it.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) realmObject;
        // Setting the key works on the unmanaged copy because its class is the plain model, whose
        // setter is not this proxy's guarded override.
        unmanagedCopy.realmSet$CheckpointID(realmSource.realmGet$CheckpointID());
        unmanagedCopy.realmSet$CheckpointName(realmSource.realmGet$CheckpointName());
        unmanagedCopy.realmSet$CheckpointType(realmSource.realmGet$CheckpointType());
        unmanagedCopy.realmSet$Barcode(realmSource.realmGet$Barcode());
        unmanagedCopy.realmSet$ShortName(realmSource.realmGet$ShortName());
        unmanagedCopy.realmSet$BarcodeHash(realmSource.realmGet$BarcodeHash());
        unmanagedCopy.realmSet$StartDate(realmSource.realmGet$StartDate());
        unmanagedCopy.realmSet$EndDate(realmSource.realmGet$EndDate());
        unmanagedCopy.realmSet$MondayTimeCode(realmSource.realmGet$MondayTimeCode());
        unmanagedCopy.realmSet$TuesdayTimeCode(realmSource.realmGet$TuesdayTimeCode());
        unmanagedCopy.realmSet$WednesdayTimeCode(realmSource.realmGet$WednesdayTimeCode());
        unmanagedCopy.realmSet$ThursdayTimeCode(realmSource.realmGet$ThursdayTimeCode());
        unmanagedCopy.realmSet$FridayTimeCode(realmSource.realmGet$FridayTimeCode());
        unmanagedCopy.realmSet$SaturdayTimeCode(realmSource.realmGet$SaturdayTimeCode());
        unmanagedCopy.realmSet$SundayTimeCode(realmSource.realmGet$SundayTimeCode());
        unmanagedCopy.realmSet$Image(realmSource.realmGet$Image());
        // Each getter on the managed source reads the row, so every read depends on the source's
        // Realm being valid on this thread.
        unmanagedCopy.realmSet$Latitude(realmSource.realmGet$Latitude());
        unmanagedCopy.realmSet$Longitude(realmSource.realmGet$Longitude());
        unmanagedCopy.realmSet$Visible(realmSource.realmGet$Visible());
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());
        unmanagedCopy.realmSet$Direction(realmSource.realmGet$Direction());
        unmanagedCopy.realmSet$ExtraData(realmSource.realmGet$ExtraData());
        unmanagedCopy.realmSet$LastSeen(realmSource.realmGet$LastSeen());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$RSSI(realmSource.realmGet$RSSI());
        unmanagedCopy.realmSet$Strict(realmSource.realmGet$Strict());
        unmanagedCopy.realmSet$SignalThreshold(realmSource.realmGet$SignalThreshold());
        unmanagedCopy.realmSet$AutoTriggerThreshold(realmSource.realmGet$AutoTriggerThreshold());
        unmanagedCopy.realmSet$Active(realmSource.realmGet$Active());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every property of newObject. OsObjectBuilder
     * collects all 29 values, including the unchanged key, and updateExistingTopLevelObject writes
     * them onto the existing row with that key. Returns realmObject itself, which now shows the
     * new values.
     */
    static AccessContracts update(Realm realm, AccessContractsColumnInfo columnInfo, AccessContracts realmObject, AccessContracts newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxyInterface) newObject;
        Table table = realm.getTable(AccessContracts.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is added as well; it equals the target row's key, since copyOrUpdate found that
        // row by it.
        builder.addString(columnInfo.CheckpointIDColKey, realmObjectSource.realmGet$CheckpointID());
        builder.addString(columnInfo.CheckpointNameColKey, realmObjectSource.realmGet$CheckpointName());
        builder.addString(columnInfo.CheckpointTypeColKey, realmObjectSource.realmGet$CheckpointType());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.ShortNameColKey, realmObjectSource.realmGet$ShortName());
        builder.addString(columnInfo.BarcodeHashColKey, realmObjectSource.realmGet$BarcodeHash());
        builder.addDate(columnInfo.StartDateColKey, realmObjectSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, realmObjectSource.realmGet$EndDate());
        builder.addString(columnInfo.MondayTimeCodeColKey, realmObjectSource.realmGet$MondayTimeCode());
        builder.addString(columnInfo.TuesdayTimeCodeColKey, realmObjectSource.realmGet$TuesdayTimeCode());
        builder.addString(columnInfo.WednesdayTimeCodeColKey, realmObjectSource.realmGet$WednesdayTimeCode());
        builder.addString(columnInfo.ThursdayTimeCodeColKey, realmObjectSource.realmGet$ThursdayTimeCode());
        builder.addString(columnInfo.FridayTimeCodeColKey, realmObjectSource.realmGet$FridayTimeCode());
        builder.addString(columnInfo.SaturdayTimeCodeColKey, realmObjectSource.realmGet$SaturdayTimeCode());
        builder.addString(columnInfo.SundayTimeCodeColKey, realmObjectSource.realmGet$SundayTimeCode());
        builder.addString(columnInfo.ImageColKey, realmObjectSource.realmGet$Image());
        builder.addDouble(columnInfo.LatitudeColKey, realmObjectSource.realmGet$Latitude());
        builder.addDouble(columnInfo.LongitudeColKey, realmObjectSource.realmGet$Longitude());
        builder.addBoolean(columnInfo.VisibleColKey, realmObjectSource.realmGet$Visible());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.DirectionColKey, realmObjectSource.realmGet$Direction());
        builder.addString(columnInfo.ExtraDataColKey, realmObjectSource.realmGet$ExtraData());
        builder.addInteger(columnInfo.LastSeenColKey, realmObjectSource.realmGet$LastSeen());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addInteger(columnInfo.RSSIColKey, realmObjectSource.realmGet$RSSI());
        builder.addBoolean(columnInfo.StrictColKey, realmObjectSource.realmGet$Strict());
        builder.addInteger(columnInfo.SignalThresholdColKey, realmObjectSource.realmGet$SignalThreshold());
        builder.addInteger(columnInfo.AutoTriggerThresholdColKey, realmObjectSource.realmGet$AutoTriggerThreshold());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());

        // The builder applies all collected values in one call; nothing is written before this
        // line.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, such as one whose row was deleted or whose Realm was closed, returns
        // fixed text instead of letting the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AccessContracts = proxy[");
        stringBuilder.append("{CheckpointID:");
        stringBuilder.append(realmGet$CheckpointID() != null ? realmGet$CheckpointID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CheckpointName:");
        stringBuilder.append(realmGet$CheckpointName() != null ? realmGet$CheckpointName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CheckpointType:");
        stringBuilder.append(realmGet$CheckpointType() != null ? realmGet$CheckpointType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Barcode:");
        stringBuilder.append(realmGet$Barcode() != null ? realmGet$Barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ShortName:");
        stringBuilder.append(realmGet$ShortName() != null ? realmGet$ShortName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BarcodeHash:");
        stringBuilder.append(realmGet$BarcodeHash() != null ? realmGet$BarcodeHash() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDate:");
        stringBuilder.append(realmGet$StartDate() != null ? realmGet$StartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EndDate:");
        stringBuilder.append(realmGet$EndDate() != null ? realmGet$EndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MondayTimeCode:");
        stringBuilder.append(realmGet$MondayTimeCode() != null ? realmGet$MondayTimeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TuesdayTimeCode:");
        stringBuilder.append(realmGet$TuesdayTimeCode() != null ? realmGet$TuesdayTimeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{WednesdayTimeCode:");
        stringBuilder.append(realmGet$WednesdayTimeCode() != null ? realmGet$WednesdayTimeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ThursdayTimeCode:");
        stringBuilder.append(realmGet$ThursdayTimeCode() != null ? realmGet$ThursdayTimeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FridayTimeCode:");
        stringBuilder.append(realmGet$FridayTimeCode() != null ? realmGet$FridayTimeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SaturdayTimeCode:");
        stringBuilder.append(realmGet$SaturdayTimeCode() != null ? realmGet$SaturdayTimeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SundayTimeCode:");
        stringBuilder.append(realmGet$SundayTimeCode() != null ? realmGet$SundayTimeCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Image:");
        stringBuilder.append(realmGet$Image() != null ? realmGet$Image() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Latitude:");
        // Primitive values are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$Latitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Longitude:");
        stringBuilder.append(realmGet$Longitude());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Visible:");
        stringBuilder.append(realmGet$Visible());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(realmGet$Description() != null ? realmGet$Description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Direction:");
        stringBuilder.append(realmGet$Direction() != null ? realmGet$Direction() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExtraData:");
        stringBuilder.append(realmGet$ExtraData() != null ? realmGet$ExtraData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastSeen:");
        stringBuilder.append(realmGet$LastSeen());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Address:");
        stringBuilder.append(realmGet$Address() != null ? realmGet$Address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RSSI:");
        stringBuilder.append(realmGet$RSSI());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Strict:");
        stringBuilder.append(realmGet$Strict());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SignalThreshold:");
        stringBuilder.append(realmGet$SignalThreshold());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AutoTriggerThreshold:");
        stringBuilder.append(realmGet$AutoTriggerThreshold());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Active:");
        stringBuilder.append(realmGet$Active());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 per part: with a null path and table name, 17 becomes
        // 527 after the path, 16337 after the table name, and then 506447 plus the folded key.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, and key
        // 0x100000002 gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain AccessContracts never equals a proxy, even when it
        // holds identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy otherAccessContracts = (com_galvanix_openitemsdk_helpers_communication_AccessContractsRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherAccessContracts.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Comparing version IDs keeps snapshots apart: the same row read before and after a
        // committed change is not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherAccessContracts.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the object key; by this point both rows are known to come from the
        // same table in the same file and version.
        if (proxyState.getRow$realm().getObjectKey() != otherAccessContracts.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
