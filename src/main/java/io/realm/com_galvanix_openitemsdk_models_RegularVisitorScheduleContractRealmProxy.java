/*
 * Backs RegularVisitorScheduleContract objects stored in a Realm database. Each proxy instance
 * wraps one table row and turns every field read or write into a read or write on that row, using
 * column keys from the nested column-info class. The static methods move data between rows and
 * JSON objects, JSON streams, unmanaged instances (copy, copyOrUpdate, update) and iterators of
 * objects (insert, insertOrUpdate). createDetachedCopy turns a row back into a plain object. Every
 * proxy is built in the same order: fill BaseRealm.objectContext, construct so
 * realm$injectObjectContext can read it, then clear it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends the model class so a managed object can be passed anywhere the model type is expected.
 * It also implements the proxy interface whose realmGet$ and realmSet$ accessors the static
 * helpers call through casts. The getters and setters here read and write the wrapped row rather
 * than inherited fields.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy extends com.galvanix.openitemsdk.models.RegularVisitorScheduleContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface {

    /**
     * Holds the column key of each persisted field, looked up by name in the schema of the opened
     * Realm rather than fixed in code, so the accessors do not depend on column positions. A proxy
     * gets its instance from the object context. A new field needs a key here, a line in both copy
     * paths and a property in createExpectedObjectSchemaInfo, or its key is never set.
     */
    static final class RegularVisitorScheduleContractColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column. Every row lookup in createOrUpdateUsingJsonObject,
         * copyOrUpdate, insert and insertOrUpdate searches this column, and the key setter refuses
         * changes once the object exists.
         */
        long VisitorScheduleGuidColKey;
        /**
         * Nullable string column; the setters route null to setNull and other values to setString.
         */
        long VisitorNameColKey;
        /**
         * Start and end of the schedule are separate nullable date columns. Nothing in this class
         * relates one to the other.
         */
        long StartDateColKey;
        long EndDateColKey;
        /**
         * Repeat and AfterHours are required booleans in the schema, so they never hold null and
         * the JSON importers throw when given null for them.
         */
        long RepeatColKey;
        long AfterHoursColKey;
        /**
         * Seven per-day required boolean flags, one column each, in the order the schema declares
         * them.
         */
        long MondayColKey;
        long TuesdayColKey;
        long WednesdayColKey;
        long ThursdayColKey;
        long FridayColKey;
        long SaturdayColKey;
        long SundayColKey;
        /**
         * Per-day nullable string columns that sit beside the seven day flags. No code here checks
         * a code against its flag.
         */
        long MondayTimeCodeColKey;
        long TuesdayTimeCodeColKey;
        long WednesdayTimeCodeColKey;
        long ThursdayTimeCodeColKey;
        long FridayTimeCodeColKey;
        long SaturdayTimeCodeColKey;
        long SundayTimeCodeColKey;
        /**
         * Comments and PIN are nullable strings stored exactly as given.
         */
        long CommentsColKey;
        long PINColKey;
        /**
         * Biometric and isAdvancedSchedule are required booleans like the day flags.
         */
        long BiometricColKey;
        long isAdvancedScheduleColKey;
        /**
         * Vehicle details are nullable strings.
         */
        long VehicleMakeColKey;
        long VehicleRegNoColKey;
        /**
         * Approved is the only nullable boolean column, which is why its accessors use
         * java.lang.Boolean and check isNull.
         */
        long ApprovedColKey;
        /**
         * Amenities and Purposes are string-list columns. They are accessed through OsList and
         * getValueList, not through scalar setters.
         */
        long AmenitiesColKey;
        long PurposesColKey;

        /**
         * Reads all 29 keys from the schema entry named RegularVisitorScheduleContract. The 29
         * passed to the superclass matches the 29 addColumnDetails calls below, so adding a column
         * means raising both. Each call passes the same string twice because the field names and
         * the stored column names are identical for this class.
         */
        RegularVisitorScheduleContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(29);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RegularVisitorScheduleContract");
            this.VisitorScheduleGuidColKey = addColumnDetails("VisitorScheduleGuid", "VisitorScheduleGuid", objectSchemaInfo);
            this.VisitorNameColKey = addColumnDetails("VisitorName", "VisitorName", objectSchemaInfo);
            this.StartDateColKey = addColumnDetails("StartDate", "StartDate", objectSchemaInfo);
            this.EndDateColKey = addColumnDetails("EndDate", "EndDate", objectSchemaInfo);
            this.RepeatColKey = addColumnDetails("Repeat", "Repeat", objectSchemaInfo);
            this.AfterHoursColKey = addColumnDetails("AfterHours", "AfterHours", objectSchemaInfo);
            this.MondayColKey = addColumnDetails("Monday", "Monday", objectSchemaInfo);
            this.TuesdayColKey = addColumnDetails("Tuesday", "Tuesday", objectSchemaInfo);
            this.WednesdayColKey = addColumnDetails("Wednesday", "Wednesday", objectSchemaInfo);
            this.ThursdayColKey = addColumnDetails("Thursday", "Thursday", objectSchemaInfo);
            this.FridayColKey = addColumnDetails("Friday", "Friday", objectSchemaInfo);
            this.SaturdayColKey = addColumnDetails("Saturday", "Saturday", objectSchemaInfo);
            this.SundayColKey = addColumnDetails("Sunday", "Sunday", objectSchemaInfo);
            this.MondayTimeCodeColKey = addColumnDetails("MondayTimeCode", "MondayTimeCode", objectSchemaInfo);
            this.TuesdayTimeCodeColKey = addColumnDetails("TuesdayTimeCode", "TuesdayTimeCode", objectSchemaInfo);
            this.WednesdayTimeCodeColKey = addColumnDetails("WednesdayTimeCode", "WednesdayTimeCode", objectSchemaInfo);
            this.ThursdayTimeCodeColKey = addColumnDetails("ThursdayTimeCode", "ThursdayTimeCode", objectSchemaInfo);
            this.FridayTimeCodeColKey = addColumnDetails("FridayTimeCode", "FridayTimeCode", objectSchemaInfo);
            this.SaturdayTimeCodeColKey = addColumnDetails("SaturdayTimeCode", "SaturdayTimeCode", objectSchemaInfo);
            this.SundayTimeCodeColKey = addColumnDetails("SundayTimeCode", "SundayTimeCode", objectSchemaInfo);
            this.CommentsColKey = addColumnDetails("Comments", "Comments", objectSchemaInfo);
            this.PINColKey = addColumnDetails("PIN", "PIN", objectSchemaInfo);
            this.BiometricColKey = addColumnDetails("Biometric", "Biometric", objectSchemaInfo);
            this.isAdvancedScheduleColKey = addColumnDetails("isAdvancedSchedule", "isAdvancedSchedule", objectSchemaInfo);
            this.VehicleMakeColKey = addColumnDetails("VehicleMake", "VehicleMake", objectSchemaInfo);
            this.VehicleRegNoColKey = addColumnDetails("VehicleRegNo", "VehicleRegNo", objectSchemaInfo);
            this.ApprovedColKey = addColumnDetails("Approved", "Approved", objectSchemaInfo);
            this.AmenitiesColKey = addColumnDetails("Amenities", "Amenities", objectSchemaInfo);
            this.PurposesColKey = addColumnDetails("Purposes", "Purposes", objectSchemaInfo);
        }

        /**
         * Duplicates another column info with the requested mutability. The superclass constructor
         * handles its own state, and copy(src, this) then transfers the 29 keys; without that call
         * every key field would keep Java's default value.
         */
        RegularVisitorScheduleContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets code that only knows ColumnInfo obtain a duplicate of this subclass without naming
         * it.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RegularVisitorScheduleContractColumnInfo(this, mutable);
        }

        /**
         * Copies every key from src to dst. The casts mean both arguments must be of this class.
         * Any key left out here would not follow along when column info is copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RegularVisitorScheduleContractColumnInfo src = (RegularVisitorScheduleContractColumnInfo) rawSrc;
            final RegularVisitorScheduleContractColumnInfo dst = (RegularVisitorScheduleContractColumnInfo) rawDst;
            dst.VisitorScheduleGuidColKey = src.VisitorScheduleGuidColKey;
            dst.VisitorNameColKey = src.VisitorNameColKey;
            dst.StartDateColKey = src.StartDateColKey;
            dst.EndDateColKey = src.EndDateColKey;
            dst.RepeatColKey = src.RepeatColKey;
            dst.AfterHoursColKey = src.AfterHoursColKey;
            dst.MondayColKey = src.MondayColKey;
            dst.TuesdayColKey = src.TuesdayColKey;
            dst.WednesdayColKey = src.WednesdayColKey;
            dst.ThursdayColKey = src.ThursdayColKey;
            dst.FridayColKey = src.FridayColKey;
            dst.SaturdayColKey = src.SaturdayColKey;
            dst.SundayColKey = src.SundayColKey;
            dst.MondayTimeCodeColKey = src.MondayTimeCodeColKey;
            dst.TuesdayTimeCodeColKey = src.TuesdayTimeCodeColKey;
            dst.WednesdayTimeCodeColKey = src.WednesdayTimeCodeColKey;
            dst.ThursdayTimeCodeColKey = src.ThursdayTimeCodeColKey;
            dst.FridayTimeCodeColKey = src.FridayTimeCodeColKey;
            dst.SaturdayTimeCodeColKey = src.SaturdayTimeCodeColKey;
            dst.SundayTimeCodeColKey = src.SundayTimeCodeColKey;
            dst.CommentsColKey = src.CommentsColKey;
            dst.PINColKey = src.PINColKey;
            dst.BiometricColKey = src.BiometricColKey;
            dst.isAdvancedScheduleColKey = src.isAdvancedScheduleColKey;
            dst.VehicleMakeColKey = src.VehicleMakeColKey;
            dst.VehicleRegNoColKey = src.VehicleRegNoColKey;
            dst.ApprovedColKey = src.ApprovedColKey;
            dst.AmenitiesColKey = src.AmenitiesColKey;
            dst.PurposesColKey = src.PurposesColKey;
        }
    }

    /**
     * Built once when the class loads, and getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy, taken from the object context by realm$injectObjectContext. They
     * are null until that method runs, so every accessor depends on injection having happened.
     */
    private RegularVisitorScheduleContractColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row. It also carries the under-construction flag, the
     * default-value switch and the excluded field names that every setter consults.
     */
    private ProxyState<com.galvanix.openitemsdk.models.RegularVisitorScheduleContract> proxyState;
    /**
     * Cached RealmList over the Amenities column. It is created on the first realmGet$Amenities
     * call so later calls return the same instance.
     */
    private RealmList<java.lang.String> AmenitiesRealmList;
    /**
     * Cached RealmList over the Purposes column, filled lazily the same way as AmenitiesRealmList.
     */
    private RealmList<java.lang.String> PurposesRealmList;

    /**
     * proxyState has no initializer, so it is non-null here only if realm$injectObjectContext
     * already ran during construction. That is why each caller fills BaseRealm.objectContext
     * before invoking this constructor. Marking construction finished moves the setters from their
     * default-value path to direct row writes, and from then on the primary-key setter throws.
     */
    com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the default-value switch and the excluded fields from
     * BaseRealm.objectContext into this proxy. The early return makes any call after the first a
     * no-op, so state set once for an instance is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // The context must have been set by the caller immediately before construction, as
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject all do, and cleared
        // right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold column info of this class; every caller shown
        // passes the info for RegularVisitorScheduleContract.
        this.columnInfo = (RegularVisitorScheduleContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvanix.openitemsdk.models.RegularVisitorScheduleContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When this is false, setters called while the object is under construction return without
        // writing, so an existing row keeps its stored values. Every caller shown passes false
        // except the path through createObjectInternal, whose setting is decided elsewhere.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // List field names that the list setters skip during construction.
        // createOrUpdateUsingJsonObject fills this with the list keys present in its JSON so those
        // lists are set only once, at the end.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the row each time; checkIfValid runs first so an unusable Realm
     * is reported before any row access.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$VisitorScheduleGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorScheduleGuidColKey);
    }

    /**
     * The key can never change after creation because rows are found by it. While under
     * construction this method does nothing, because the key value is already supplied when the
     * row is created (createObjectInternal, createRowWithPrimaryKey or the builder). After
     * construction it calls checkIfValid before throwing, so an unusable Realm is reported in
     * preference to the key error.
     */
    @Override
    public void realmSet$VisitorScheduleGuid(java.lang.String value) {
        // Primary Key
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'VisitorScheduleGuid' cannot be changed after object was created.");
        }
    }

    /**
     * Nullable string column, read directly from the row on every call with no caching.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$VisitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorNameColKey);
    }

    /**
     * Has two write paths. While under construction it writes through the table, but only if
     * default values are accepted, and the final true argument marks the write as a default. After
     * construction it validates the Realm and writes to the row. In both paths a null value goes
     * to setNull because setString is only given non-null values here.
     */
    @Override
    public void realmSet$VisitorName(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The table-level setters take the object key explicitly because, during construction,
            // the write goes through the table rather than the row object.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VisitorNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Validity is checked only on the normal path; the construction path relies on the caller
        // having just set up the realm and row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitorNameColKey, value);
        }
    }

    /**
     * isNull is checked first, so an unset date comes back as null and getDate is only called on a
     * cell that holds a value.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$StartDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.StartDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.StartDateColKey);
    }

    /**
     * Follows the same construction and default-value rules as the string setters. A Date is
     * stored with setDate and null with setNull, matching the nullable date column declared in the
     * schema.
     */
    @Override
    public void realmSet$StartDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.StartDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.StartDateColKey, value);
        }
    }

    /**
     * Reads the end date with the same null handling as StartDate; the two dates are read and
     * written independently.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$EndDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.EndDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.EndDateColKey);
    }

    /**
     * Writes the end date under the same rules as realmSet$StartDate, with null clearing the cell.
     */
    @Override
    public void realmSet$EndDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EndDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.EndDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EndDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.EndDateColKey, value);
        }
    }

    /**
     * Required boolean column, so it is read with getBoolean and no null check.
     */
    @Override
    public boolean realmGet$Repeat() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.RepeatColKey);
    }

    /**
     * The argument is a primitive, so there is no null branch. The JSON importers throw before
     * calling this when the JSON holds null for Repeat.
     */
    @Override
    public void realmSet$Repeat(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.RepeatColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.RepeatColKey, value);
    }

    /**
     * Required boolean column, read without a null check like Repeat.
     */
    @Override
    public boolean realmGet$AfterHours() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.AfterHoursColKey);
    }

    /**
     * Writes AfterHours under the same rules as realmSet$Repeat: a default write during
     * construction only when accepted, otherwise a checked row write.
     */
    @Override
    public void realmSet$AfterHours(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.AfterHoursColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.AfterHoursColKey, value);
    }

    /**
     * The seven day flags are read the same way, one column per day, so finding which days apply
     * takes seven reads.
     */
    @Override
    public boolean realmGet$Monday() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.MondayColKey);
    }

    /**
     * Sets the Monday flag. A JSON null for this field throws in the importers before reaching
     * here.
     */
    @Override
    public void realmSet$Monday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.MondayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.MondayColKey, value);
    }

    /**
     * Reads the Tuesday flag, with the same rules as the Monday flag.
     */
    @Override
    public boolean realmGet$Tuesday() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.TuesdayColKey);
    }

    /**
     * Sets the Tuesday flag through the same two write paths as the other required booleans.
     */
    @Override
    public void realmSet$Tuesday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.TuesdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.TuesdayColKey, value);
    }

    /**
     * Reads the Wednesday flag from its own column.
     */
    @Override
    public boolean realmGet$Wednesday() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.WednesdayColKey);
    }

    /**
     * Sets the Wednesday flag; during construction it writes only when default values are
     * accepted.
     */
    @Override
    public void realmSet$Wednesday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.WednesdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.WednesdayColKey, value);
    }

    /**
     * Reads the Thursday flag from its own column.
     */
    @Override
    public boolean realmGet$Thursday() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ThursdayColKey);
    }

    /**
     * Sets the Thursday flag; after construction it validates the Realm first.
     */
    @Override
    public void realmSet$Thursday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ThursdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ThursdayColKey, value);
    }

    /**
     * Reads the Friday flag from its own column.
     */
    @Override
    public boolean realmGet$Friday() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.FridayColKey);
    }

    /**
     * Sets the Friday flag using the same pattern as the other day flags.
     */
    @Override
    public void realmSet$Friday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.FridayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.FridayColKey, value);
    }

    /**
     * Reads the Saturday flag from its own column.
     */
    @Override
    public boolean realmGet$Saturday() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.SaturdayColKey);
    }

    /**
     * Sets the Saturday flag using the same pattern as the other day flags.
     */
    @Override
    public void realmSet$Saturday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.SaturdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.SaturdayColKey, value);
    }

    /**
     * Reads the Sunday flag, the last of the seven.
     */
    @Override
    public boolean realmGet$Sunday() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.SundayColKey);
    }

    /**
     * Sets the Sunday flag using the same pattern as the other day flags.
     */
    @Override
    public void realmSet$Sunday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.SundayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.SundayColKey, value);
    }

    /**
     * Nullable per-day string read straight from the row. It is stored independently of the Monday
     * flag.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$MondayTimeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MondayTimeCodeColKey);
    }

    /**
     * Writes the Monday code. Null clears the cell through setNull, while any other string,
     * including an empty one, is stored as given.
     */
    @Override
    public void realmSet$MondayTimeCode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MondayTimeCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.MondayTimeCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MondayTimeCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MondayTimeCodeColKey, value);
        }
    }

    /**
     * Reads the Tuesday code, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$TuesdayTimeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TuesdayTimeCodeColKey);
    }

    /**
     * Writes the Tuesday code, with the same null routing and construction rules as the Monday
     * code.
     */
    @Override
    public void realmSet$TuesdayTimeCode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TuesdayTimeCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TuesdayTimeCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TuesdayTimeCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TuesdayTimeCodeColKey, value);
        }
    }

    /**
     * Reads the Wednesday code, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$WednesdayTimeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WednesdayTimeCodeColKey);
    }

    /**
     * Writes the Wednesday code; during construction it writes nothing unless default values are
     * accepted.
     */
    @Override
    public void realmSet$WednesdayTimeCode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WednesdayTimeCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.WednesdayTimeCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WednesdayTimeCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.WednesdayTimeCodeColKey, value);
        }
    }

    /**
     * Reads the Thursday code, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$ThursdayTimeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ThursdayTimeCodeColKey);
    }

    /**
     * Writes the Thursday code with the same two paths as the other per-day codes.
     */
    @Override
    public void realmSet$ThursdayTimeCode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ThursdayTimeCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ThursdayTimeCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ThursdayTimeCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ThursdayTimeCodeColKey, value);
        }
    }

    /**
     * Reads the Friday code, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$FridayTimeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FridayTimeCodeColKey);
    }

    /**
     * Writes the Friday code with the same two paths as the other per-day codes.
     */
    @Override
    public void realmSet$FridayTimeCode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FridayTimeCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.FridayTimeCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FridayTimeCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.FridayTimeCodeColKey, value);
        }
    }

    /**
     * Reads the Saturday code, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$SaturdayTimeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SaturdayTimeCodeColKey);
    }

    /**
     * Writes the Saturday code with the same two paths as the other per-day codes.
     */
    @Override
    public void realmSet$SaturdayTimeCode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SaturdayTimeCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SaturdayTimeCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SaturdayTimeCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SaturdayTimeCodeColKey, value);
        }
    }

    /**
     * Reads the Sunday code, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$SundayTimeCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SundayTimeCodeColKey);
    }

    /**
     * Writes the Sunday code with the same two paths as the other per-day codes.
     */
    @Override
    public void realmSet$SundayTimeCode(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SundayTimeCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SundayTimeCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SundayTimeCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SundayTimeCodeColKey, value);
        }
    }

    /**
     * Nullable free-text column, returned exactly as stored.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$Comments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CommentsColKey);
    }

    /**
     * Writes Comments. Null clears the cell, and any other value is stored without change.
     */
    @Override
    public void realmSet$Comments(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CommentsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CommentsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CommentsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CommentsColKey, value);
        }
    }

    /**
     * Nullable string column, read and returned as stored with no transformation.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$PIN() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PINColKey);
    }

    /**
     * Writes PIN as a plain string with the usual null and construction handling; nothing here
     * formats or checks the value.
     */
    @Override
    public void realmSet$PIN(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PINColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PINColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PINColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PINColKey, value);
        }
    }

    /**
     * Required boolean column, read without a null check.
     */
    @Override
    public boolean realmGet$Biometric() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.BiometricColKey);
    }

    /**
     * Writes Biometric under the same rules as the other required booleans.
     */
    @Override
    public void realmSet$Biometric(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.BiometricColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.BiometricColKey, value);
    }

    /**
     * Required boolean column, read without a null check.
     */
    @Override
    public boolean realmGet$isAdvancedSchedule() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isAdvancedScheduleColKey);
    }

    /**
     * Writes isAdvancedSchedule under the same rules as the other required booleans.
     */
    @Override
    public void realmSet$isAdvancedSchedule(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isAdvancedScheduleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isAdvancedScheduleColKey, value);
    }

    /**
     * Nullable string column, read directly from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$VehicleMake() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleMakeColKey);
    }

    /**
     * Writes VehicleMake; null goes to setNull.
     */
    @Override
    public void realmSet$VehicleMake(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VehicleMakeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VehicleMakeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleMakeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VehicleMakeColKey, value);
        }
    }

    /**
     * Nullable string column, read directly from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$VehicleRegNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleRegNoColKey);
    }

    /**
     * Writes VehicleRegNo; null goes to setNull.
     */
    @Override
    public void realmSet$VehicleRegNo(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VehicleRegNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VehicleRegNoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleRegNoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VehicleRegNoColKey, value);
        }
    }

    /**
     * The only boolean that can be absent. isNull is checked first so a missing value returns
     * null; otherwise the primitive from getBoolean is boxed.
     */
    @Override
    @SuppressWarnings("cast")
    public java.lang.Boolean realmGet$Approved() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ApprovedColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.ApprovedColKey);
    }

    /**
     * Accepts null, which clears the cell. A non-null Boolean is unboxed into setBoolean on both
     * the construction and the normal path.
     */
    @Override
    public void realmSet$Approved(java.lang.Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ApprovedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.ApprovedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ApprovedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.ApprovedColKey, value);
        }
    }

    /**
     * Builds a RealmList over the row's string list once and then returns the cached instance.
     * Validity is still checked on every call, including calls that hit the cache.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<java.lang.String> realmGet$Amenities() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (AmenitiesRealmList != null) {
            return AmenitiesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.AmenitiesColKey, RealmFieldType.STRING_LIST);
            AmenitiesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return AmenitiesRealmList;
        }
    }

    /**
     * Replaces the whole stored list: it clears the native list, then appends each element in
     * order and keeps null elements as null entries. During construction it also returns for
     * fields named in excludeFields, so the JSON importer can fill the list later. A null argument
     * leaves the list empty; for example, null on ["a","b"] gives [].
     */
    @Override
    public void realmSet$Amenities(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Unlike the scalar setters, the list setters also honour the excluded-field names
            // from the object context.
            if (proxyState.getExcludeFields$realm().contains("Amenities")) {
                return;
            }
        }

        // Both paths reach this point: after construction, and during construction when defaults
        // are accepted and the field is not excluded.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.AmenitiesColKey, RealmFieldType.STRING_LIST);
        // Clearing first makes the call a replacement rather than an append; for example, ["x"]
        // set on a stored ["a","b"] yields ["x"].
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Lazily wraps the Purposes string list and caches it in the same way as the Amenities getter.
     */
    @Override
    @SuppressWarnings("cast")
    public RealmList<java.lang.String> realmGet$Purposes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (PurposesRealmList != null) {
            return PurposesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.PurposesColKey, RealmFieldType.STRING_LIST);
            PurposesRealmList = new RealmList<java.lang.String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return PurposesRealmList;
        }
    }

    /**
     * Replaces the stored Purposes list in the same way as realmSet$Amenities, including the
     * excludeFields check during construction and an empty result for null.
     */
    @Override
    public void realmSet$Purposes(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("Purposes")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.PurposesColKey, RealmFieldType.STRING_LIST);
        // The stored list is emptied before copying, so the result holds exactly the elements of
        // value.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (java.lang.String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    /**
     * Declares the columns this class expects, in the same order and with the same names as the
     * column-info constructor. The flags after each type mark, in turn, primary key, indexing and
     * whether a value is required. VisitorScheduleGuid is the only primary key, nothing is
     * indexed, and only the required booleans must hold a value.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 29 matches the number of property declarations that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RegularVisitorScheduleContract", false, 29, 0);
        // Primary-key column. It is not marked required, which is why the lookups elsewhere search
        // for null keys too.
        builder.addPersistedProperty("VisitorScheduleGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("VisitorName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StartDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("EndDate", RealmFieldType.DATE, false, false, false);
        // Required booleans, from here through Sunday, and Biometric and isAdvancedSchedule
        // further down. These are the fields whose JSON null causes an IllegalArgumentException.
        builder.addPersistedProperty("Repeat", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("AfterHours", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Monday", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Tuesday", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Wednesday", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Thursday", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Friday", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Saturday", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Sunday", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("MondayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("TuesdayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("WednesdayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ThursdayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FridayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SaturdayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SundayTimeCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Comments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PIN", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Biometric", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isAdvancedSchedule", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("VehicleMake", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VehicleRegNo", RealmFieldType.STRING, false, false, false);
        // Approved is a boolean but not required, unlike the other booleans.
        builder.addPersistedProperty("Approved", RealmFieldType.BOOLEAN, false, false, false);
        // The two list properties are string lists whose flag leaves elements optional, which
        // matches the accessors that store null entries with addNull.
        builder.addPersistedValueListProperty("Amenities", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("Purposes", RealmFieldType.STRING_LIST, false);
        // Called once, through the static field initializer above.
        return builder.build();
    }

    /**
     * Returns the single instance built when the class loaded.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info from a live schema. The keys depend on that schema, so a new instance is
     * built per call rather than cached here.
     */
    public static RegularVisitorScheduleContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RegularVisitorScheduleContractColumnInfo(schemaInfo);
    }

    /**
     * The same class name string used for the schema entry, the column lookup and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "RegularVisitorScheduleContract";
    }

    /**
     * Exposes the same class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RegularVisitorScheduleContract";
    }

    /**
     * Creates or updates one managed object from a JSONObject. It first finds or creates the row,
     * then copies each scalar key present in the JSON through the proxy setters, and sets the two
     * lists last. Keys missing from the JSON leave the field unchanged: the stored value when
     * updating, the default when creating. A JSON null on a required boolean throws after the
     * fields before it have already been written.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.models.RegularVisitorScheduleContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 2, because at most the two list fields are ever excluded.
        final List<String> excludeFields = new ArrayList<String>(2);
        com.galvanix.openitemsdk.models.RegularVisitorScheduleContract obj = null;
        // In update mode, an existing row with the same key is reused instead of creating a new
        // one.
        if (update) {
            Table table = realm.getTable(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
            RegularVisitorScheduleContractColumnInfo columnInfo = (RegularVisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
            long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a JSON without
            // VisitorScheduleGuid searches for a row whose key is null.
            if (json.isNull("VisitorScheduleGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("VisitorScheduleGuid"));
            }
            // On a match, the proxy is built over the existing row with default values refused, so
            // construction leaves stored fields alone. The finally block clears the context even
            // if construction throws.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row matched. List keys present in the JSON are
        // excluded from construction-time defaults because they are filled at the end.
        if (obj == null) {
            if (json.has("Amenities")) {
                excludeFields.add("Amenities");
            }
            if (json.has("Purposes")) {
                excludeFields.add("Purposes");
            }
            // Creating requires the key to be present, and a present JSON null creates a row with
            // a null key. For example, {} with update true and no null-key row gets past the
            // lookup empty and throws here.
            if (json.has("VisitorScheduleGuid")) {
                if (json.isNull("VisitorScheduleGuid")) {
                    obj = (io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class, json.getString("VisitorScheduleGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorScheduleGuid'.");
            }
        }

        // From here obj is a fully constructed proxy, so each setter below validates the Realm and
        // writes straight to the row.
        final com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) obj;
        // String fields: a JSON null clears the column and any other value is read with getString.
        if (json.has("VisitorName")) {
            if (json.isNull("VisitorName")) {
                objProxy.realmSet$VisitorName(null);
            } else {
                objProxy.realmSet$VisitorName((java.lang.String) json.getString("VisitorName"));
            }
        }
        // A date accepts a string, parsed by JsonUtils.stringToDate, or a number taken as
        // milliseconds since the epoch; for example, 86400000 stores one day after the epoch.
        if (json.has("StartDate")) {
            if (json.isNull("StartDate")) {
                objProxy.realmSet$StartDate(null);
            } else {
                Object timestamp = json.get("StartDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$StartDate(new Date(json.getLong("StartDate")));
                }
            }
        }
        // EndDate is parsed exactly like StartDate; no ordering between the two is checked.
        if (json.has("EndDate")) {
            if (json.isNull("EndDate")) {
                objProxy.realmSet$EndDate(null);
            } else {
                Object timestamp = json.get("EndDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$EndDate(new Date(json.getLong("EndDate")));
                }
            }
        }
        // Required booleans: a JSON null throws instead of storing false, and getBoolean reads any
        // other value.
        if (json.has("Repeat")) {
            if (json.isNull("Repeat")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Repeat' to null.");
            } else {
                objProxy.realmSet$Repeat((boolean) json.getBoolean("Repeat"));
            }
        }
        if (json.has("AfterHours")) {
            if (json.isNull("AfterHours")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'AfterHours' to null.");
            } else {
                objProxy.realmSet$AfterHours((boolean) json.getBoolean("AfterHours"));
            }
        }
        if (json.has("Monday")) {
            if (json.isNull("Monday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Monday' to null.");
            } else {
                objProxy.realmSet$Monday((boolean) json.getBoolean("Monday"));
            }
        }
        if (json.has("Tuesday")) {
            if (json.isNull("Tuesday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Tuesday' to null.");
            } else {
                objProxy.realmSet$Tuesday((boolean) json.getBoolean("Tuesday"));
            }
        }
        if (json.has("Wednesday")) {
            if (json.isNull("Wednesday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Wednesday' to null.");
            } else {
                objProxy.realmSet$Wednesday((boolean) json.getBoolean("Wednesday"));
            }
        }
        if (json.has("Thursday")) {
            if (json.isNull("Thursday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Thursday' to null.");
            } else {
                objProxy.realmSet$Thursday((boolean) json.getBoolean("Thursday"));
            }
        }
        if (json.has("Friday")) {
            if (json.isNull("Friday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Friday' to null.");
            } else {
                objProxy.realmSet$Friday((boolean) json.getBoolean("Friday"));
            }
        }
        if (json.has("Saturday")) {
            if (json.isNull("Saturday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Saturday' to null.");
            } else {
                objProxy.realmSet$Saturday((boolean) json.getBoolean("Saturday"));
            }
        }
        if (json.has("Sunday")) {
            if (json.isNull("Sunday")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Sunday' to null.");
            } else {
                objProxy.realmSet$Sunday((boolean) json.getBoolean("Sunday"));
            }
        }
        // Per-day codes, like the other strings, accept null.
        if (json.has("MondayTimeCode")) {
            if (json.isNull("MondayTimeCode")) {
                objProxy.realmSet$MondayTimeCode(null);
            } else {
                objProxy.realmSet$MondayTimeCode((java.lang.String) json.getString("MondayTimeCode"));
            }
        }
        if (json.has("TuesdayTimeCode")) {
            if (json.isNull("TuesdayTimeCode")) {
                objProxy.realmSet$TuesdayTimeCode(null);
            } else {
                objProxy.realmSet$TuesdayTimeCode((java.lang.String) json.getString("TuesdayTimeCode"));
            }
        }
        if (json.has("WednesdayTimeCode")) {
            if (json.isNull("WednesdayTimeCode")) {
                objProxy.realmSet$WednesdayTimeCode(null);
            } else {
                objProxy.realmSet$WednesdayTimeCode((java.lang.String) json.getString("WednesdayTimeCode"));
            }
        }
        if (json.has("ThursdayTimeCode")) {
            if (json.isNull("ThursdayTimeCode")) {
                objProxy.realmSet$ThursdayTimeCode(null);
            } else {
                objProxy.realmSet$ThursdayTimeCode((java.lang.String) json.getString("ThursdayTimeCode"));
            }
        }
        if (json.has("FridayTimeCode")) {
            if (json.isNull("FridayTimeCode")) {
                objProxy.realmSet$FridayTimeCode(null);
            } else {
                objProxy.realmSet$FridayTimeCode((java.lang.String) json.getString("FridayTimeCode"));
            }
        }
        if (json.has("SaturdayTimeCode")) {
            if (json.isNull("SaturdayTimeCode")) {
                objProxy.realmSet$SaturdayTimeCode(null);
            } else {
                objProxy.realmSet$SaturdayTimeCode((java.lang.String) json.getString("SaturdayTimeCode"));
            }
        }
        if (json.has("SundayTimeCode")) {
            if (json.isNull("SundayTimeCode")) {
                objProxy.realmSet$SundayTimeCode(null);
            } else {
                objProxy.realmSet$SundayTimeCode((java.lang.String) json.getString("SundayTimeCode"));
            }
        }
        if (json.has("Comments")) {
            if (json.isNull("Comments")) {
                objProxy.realmSet$Comments(null);
            } else {
                objProxy.realmSet$Comments((java.lang.String) json.getString("Comments"));
            }
        }
        if (json.has("PIN")) {
            if (json.isNull("PIN")) {
                objProxy.realmSet$PIN(null);
            } else {
                objProxy.realmSet$PIN((java.lang.String) json.getString("PIN"));
            }
        }
        // Biometric and isAdvancedSchedule are required, so null is rejected the same way as for
        // the day flags.
        if (json.has("Biometric")) {
            if (json.isNull("Biometric")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Biometric' to null.");
            } else {
                objProxy.realmSet$Biometric((boolean) json.getBoolean("Biometric"));
            }
        }
        if (json.has("isAdvancedSchedule")) {
            if (json.isNull("isAdvancedSchedule")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isAdvancedSchedule' to null.");
            } else {
                objProxy.realmSet$isAdvancedSchedule((boolean) json.getBoolean("isAdvancedSchedule"));
            }
        }
        if (json.has("VehicleMake")) {
            if (json.isNull("VehicleMake")) {
                objProxy.realmSet$VehicleMake(null);
            } else {
                objProxy.realmSet$VehicleMake((java.lang.String) json.getString("VehicleMake"));
            }
        }
        if (json.has("VehicleRegNo")) {
            if (json.isNull("VehicleRegNo")) {
                objProxy.realmSet$VehicleRegNo(null);
            } else {
                objProxy.realmSet$VehicleRegNo((java.lang.String) json.getString("VehicleRegNo"));
            }
        }
        // Approved is nullable, so a JSON null clears it instead of throwing.
        if (json.has("Approved")) {
            if (json.isNull("Approved")) {
                objProxy.realmSet$Approved(null);
            } else {
                objProxy.realmSet$Approved((boolean) json.getBoolean("Approved"));
            }
        }
        // The lists are filled last through ProxyUtils, using the managed RealmList from each
        // getter; that is why construction skipped them through excludeFields.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$Amenities(), json, "Amenities");
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$Purposes(), json, "Purposes");
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged RegularVisitorScheduleContract,
     * then stores it with realm.copyToRealm. Unlike the JSONObject path it has no update mode, and
     * names that match no field are skipped. Values are assigned in the order they appear, so a
     * repeated name leaves its last value.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.models.RegularVisitorScheduleContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // This is a plain model instance, not a proxy, so the realmSet$ calls below set its own
        // fields and setting the primary key does not throw.
        final com.galvanix.openitemsdk.models.RegularVisitorScheduleContract obj = new com.galvanix.openitemsdk.models.RegularVisitorScheduleContract();
        final com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) obj;
        reader.beginObject();
        // Set whenever the key name appears, even with a null value; only a missing name triggers
        // the error after the loop.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VisitorScheduleGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorScheduleGuid((java.lang.String) reader.nextString());
                } else {
                    // skipValue consumes the null token so the reader is positioned on the next
                    // name before the setter runs.
                    reader.skipValue();
                    objProxy.realmSet$VisitorScheduleGuid(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("VisitorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorName((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorName(null);
                }
            } else if (name.equals("StartDate")) {
                // Dates accept three token kinds: null clears, a number is taken as milliseconds,
                // and anything else is read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StartDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Negative numbers are read but ignored, so the date stays unset; for example,
                    // -1 skips the field while 0 stores the epoch.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$StartDate(new Date(timestamp));
                    }
                } else {
                    // A string token is handed to JsonUtils.stringToDate, and whatever that
                    // returns is stored.
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // The same negative-number rule as StartDate: only values of zero or more set
                    // EndDate.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$EndDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Repeat")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, although the exception ends the
                    // whole read.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Repeat' to null.");
                } else {
                    objProxy.realmSet$Repeat((boolean) reader.nextBoolean());
                }
            } else if (name.equals("AfterHours")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'AfterHours' to null.");
                } else {
                    objProxy.realmSet$AfterHours((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Monday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Monday' to null.");
                } else {
                    objProxy.realmSet$Monday((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Tuesday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Tuesday' to null.");
                } else {
                    objProxy.realmSet$Tuesday((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Wednesday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Wednesday' to null.");
                } else {
                    objProxy.realmSet$Wednesday((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Thursday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Thursday' to null.");
                } else {
                    objProxy.realmSet$Thursday((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Friday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Friday' to null.");
                } else {
                    objProxy.realmSet$Friday((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Saturday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Saturday' to null.");
                } else {
                    objProxy.realmSet$Saturday((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Sunday")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Sunday' to null.");
                } else {
                    objProxy.realmSet$Sunday((boolean) reader.nextBoolean());
                }
            } else if (name.equals("MondayTimeCode")) {
                // Nullable strings: null is skipped over and stored as null, and any other token
                // is read with nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MondayTimeCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MondayTimeCode(null);
                }
            } else if (name.equals("TuesdayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TuesdayTimeCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TuesdayTimeCode(null);
                }
            } else if (name.equals("WednesdayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$WednesdayTimeCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$WednesdayTimeCode(null);
                }
            } else if (name.equals("ThursdayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ThursdayTimeCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ThursdayTimeCode(null);
                }
            } else if (name.equals("FridayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FridayTimeCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FridayTimeCode(null);
                }
            } else if (name.equals("SaturdayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SaturdayTimeCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SaturdayTimeCode(null);
                }
            } else if (name.equals("SundayTimeCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SundayTimeCode((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SundayTimeCode(null);
                }
            } else if (name.equals("Comments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Comments((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Comments(null);
                }
            } else if (name.equals("PIN")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PIN((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PIN(null);
                }
            } else if (name.equals("Biometric")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Biometric' to null.");
                } else {
                    objProxy.realmSet$Biometric((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isAdvancedSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isAdvancedSchedule' to null.");
                } else {
                    objProxy.realmSet$isAdvancedSchedule((boolean) reader.nextBoolean());
                }
            } else if (name.equals("VehicleMake")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleMake((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleMake(null);
                }
            } else if (name.equals("VehicleRegNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleRegNo((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleRegNo(null);
                }
            } else if (name.equals("Approved")) {
                // Unlike the required booleans, Approved takes null and stores it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Approved((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Approved(null);
                }
            } else if (name.equals("Amenities")) {
                // ProxyUtils reads the array from the stream into a RealmList that replaces the
                // field on the plain object.
                objProxy.realmSet$Amenities(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else if (name.equals("Purposes")) {
                objProxy.realmSet$Purposes(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else {
                // Unknown names are skipped along with their whole value, whether nested or not.
                reader.skipValue();
            }
        }
        // endObject must follow the loop so the closing brace is consumed before the key check.
        reader.endObject();
        // Checked only after the closing brace, so the whole object has been read before this
        // fails.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorScheduleGuid'.");
        }
        // The managed result of copyToRealm is returned; the plain obj built above is not the
        // object handed back.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: it sets the context, constructs so
     * realm$injectObjectContext reads the context, then clears it. Default values are refused, so
     * no setter called during construction changes the stored row.
     */
    static com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An empty excluded-field list is enough because no setter writes during this construction
        // anyway.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy();
        // Clearing right after construction keeps this row's context from being picked up by a
        // later proxy.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the one given. An object already managed by a Realm at the same
     * path comes back as is, and one from another thread is rejected. Otherwise the object is
     * copied, or, when update is true and a row with the same key exists, written into that row.
     * The cache maps each source object to its result so a source is handled at most once per
     * operation.
     */
    public static com.galvanix.openitemsdk.models.RegularVisitorScheduleContract copyOrUpdate(Realm realm, RegularVisitorScheduleContractColumnInfo columnInfo, com.galvanix.openitemsdk.models.RegularVisitorScheduleContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and always go on to be copied or used to update a row,
        // even when they come from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread is checked before the path, so an object from another thread is
                // rejected even when it belongs to this same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object is already stored here, so no copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already seen in this operation returns its earlier result.
        RealmObjectProxy existingRealmObjectProxy = cache.get(object);
        if (existingRealmObjectProxy != null) {
            return (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) existingRealmObjectProxy;
        }
        com.galvanix.openitemsdk.models.RegularVisitorScheduleContract realmObject = null;
        boolean canUpdate = update;
        // Only when updating: find the row whose key equals the source's key, treating a null key
        // as a value to search for.
        if (canUpdate) {
            Table table = realm.getTable(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
            long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row has that key, so the object falls back to a fresh copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is cached before update runs, so this source maps to the existing
                    // row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update writes every field into the found row, and copy creates a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject. An OsObjectBuilder collects the values
     * against column keys and creates the row in one step, and the row is then wrapped with
     * newProxyInstance and cached. A cached source returns early, so a source that appears twice
     * produces one row.
     */
    public static com.galvanix.openitemsdk.models.RegularVisitorScheduleContract copy(Realm realm, RegularVisitorScheduleContractColumnInfo columnInfo, com.galvanix.openitemsdk.models.RegularVisitorScheduleContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        // The import flags go to the builder unchanged; this method does not read them itself.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VisitorScheduleGuidColKey, unmanagedSource.realmGet$VisitorScheduleGuid());
        builder.addString(columnInfo.VisitorNameColKey, unmanagedSource.realmGet$VisitorName());
        builder.addDate(columnInfo.StartDateColKey, unmanagedSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, unmanagedSource.realmGet$EndDate());
        builder.addBoolean(columnInfo.RepeatColKey, unmanagedSource.realmGet$Repeat());
        builder.addBoolean(columnInfo.AfterHoursColKey, unmanagedSource.realmGet$AfterHours());
        builder.addBoolean(columnInfo.MondayColKey, unmanagedSource.realmGet$Monday());
        builder.addBoolean(columnInfo.TuesdayColKey, unmanagedSource.realmGet$Tuesday());
        builder.addBoolean(columnInfo.WednesdayColKey, unmanagedSource.realmGet$Wednesday());
        builder.addBoolean(columnInfo.ThursdayColKey, unmanagedSource.realmGet$Thursday());
        builder.addBoolean(columnInfo.FridayColKey, unmanagedSource.realmGet$Friday());
        builder.addBoolean(columnInfo.SaturdayColKey, unmanagedSource.realmGet$Saturday());
        builder.addBoolean(columnInfo.SundayColKey, unmanagedSource.realmGet$Sunday());
        builder.addString(columnInfo.MondayTimeCodeColKey, unmanagedSource.realmGet$MondayTimeCode());
        builder.addString(columnInfo.TuesdayTimeCodeColKey, unmanagedSource.realmGet$TuesdayTimeCode());
        builder.addString(columnInfo.WednesdayTimeCodeColKey, unmanagedSource.realmGet$WednesdayTimeCode());
        builder.addString(columnInfo.ThursdayTimeCodeColKey, unmanagedSource.realmGet$ThursdayTimeCode());
        builder.addString(columnInfo.FridayTimeCodeColKey, unmanagedSource.realmGet$FridayTimeCode());
        builder.addString(columnInfo.SaturdayTimeCodeColKey, unmanagedSource.realmGet$SaturdayTimeCode());
        builder.addString(columnInfo.SundayTimeCodeColKey, unmanagedSource.realmGet$SundayTimeCode());
        builder.addString(columnInfo.CommentsColKey, unmanagedSource.realmGet$Comments());
        builder.addString(columnInfo.PINColKey, unmanagedSource.realmGet$PIN());
        builder.addBoolean(columnInfo.BiometricColKey, unmanagedSource.realmGet$Biometric());
        builder.addBoolean(columnInfo.isAdvancedScheduleColKey, unmanagedSource.realmGet$isAdvancedSchedule());
        builder.addString(columnInfo.VehicleMakeColKey, unmanagedSource.realmGet$VehicleMake());
        builder.addString(columnInfo.VehicleRegNoColKey, unmanagedSource.realmGet$VehicleRegNo());
        builder.addBoolean(columnInfo.ApprovedColKey, unmanagedSource.realmGet$Approved());
        // The lists go through the same builder, so the row is created with them already set
        // rather than filled in afterwards.
        builder.addStringList(columnInfo.AmenitiesColKey, unmanagedSource.realmGet$Amenities());
        builder.addStringList(columnInfo.PurposesColKey, unmanagedSource.realmGet$Purposes());

        // Create the underlying object and cache it
        com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached after creation so that repeated sources in the same operation resolve to this
        // row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the table without building a proxy and returns the row's
     * object key. A key that already exists fails through throwDuplicatePrimaryKeyException. Only
     * non-null values are written, so null fields keep whatever the freshly created row holds.
     */
    public static long insert(Realm realm, com.galvanix.openitemsdk.models.RegularVisitorScheduleContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An object managed by a Realm at this path is not written again; its existing key is
            // returned. Frozen objects are written like unmanaged ones.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        // The native table pointer is read once and reused by all the static Table.native calls
        // below.
        long tableNativePtr = table.getNativePtr();
        RegularVisitorScheduleContractColumnInfo columnInfo = (RegularVisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
        // A null key is looked up like any other value.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new key creates the row with the key set at creation; an existing key throws, so
        // insert never overwrites a row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is mapped to its row key so later lookups in the same operation can find it.
        cache.put(object, rowIndex);
        java.lang.String realmGet$VisitorName = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VisitorName();
        // Null values are skipped rather than written, because the row was just created.
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            // Dates are stored through their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        }
        // Required booleans are always written, since the getter yields a plain boolean.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Repeat(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$AfterHours(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Monday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Tuesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Wednesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Thursday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Friday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Saturday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Sunday(), false);
        java.lang.String realmGet$MondayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$MondayTimeCode();
        if (realmGet$MondayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, realmGet$MondayTimeCode, false);
        }
        java.lang.String realmGet$TuesdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$TuesdayTimeCode();
        if (realmGet$TuesdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, realmGet$TuesdayTimeCode, false);
        }
        java.lang.String realmGet$WednesdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$WednesdayTimeCode();
        if (realmGet$WednesdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, realmGet$WednesdayTimeCode, false);
        }
        java.lang.String realmGet$ThursdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$ThursdayTimeCode();
        if (realmGet$ThursdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, realmGet$ThursdayTimeCode, false);
        }
        java.lang.String realmGet$FridayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$FridayTimeCode();
        if (realmGet$FridayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, realmGet$FridayTimeCode, false);
        }
        java.lang.String realmGet$SaturdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$SaturdayTimeCode();
        if (realmGet$SaturdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, realmGet$SaturdayTimeCode, false);
        }
        java.lang.String realmGet$SundayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$SundayTimeCode();
        if (realmGet$SundayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, realmGet$SundayTimeCode, false);
        }
        java.lang.String realmGet$Comments = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        }
        java.lang.String realmGet$PIN = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$PIN();
        if (realmGet$PIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowIndex, realmGet$PIN, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.BiometricColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Biometric(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAdvancedScheduleColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$isAdvancedSchedule(), false);
        java.lang.String realmGet$VehicleMake = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VehicleMake();
        if (realmGet$VehicleMake != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, realmGet$VehicleMake, false);
        }
        java.lang.String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        }
        // Approved is written only when non-null, like the nullable strings and dates.
        java.lang.Boolean realmGet$Approved = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Approved();
        if (realmGet$Approved != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
        }
        
        // A null list leaves the new row's list alone. Otherwise elements are appended in order,
        // with null elements kept as null entries.
        RealmList<java.lang.String> realmGet$Amenities = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Amenities();
        if (realmGet$Amenities != null) {
            // The OsList is opened on the row just created, so the elements go into that row's
            // Amenities column.
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AmenitiesColKey);
            for (java.lang.String stringListItem : realmGet$Amenities) {
                if (stringListItem == null) {
                    osList.addNull();
                } else {
                    osList.addString(stringListItem);
                }
            }
        }
        
        // Purposes is appended in the same way as Amenities.
        RealmList<java.lang.String> realmGet$Purposes = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Purposes();
        if (realmGet$Purposes != null) {
            OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PurposesColKey);
            for (java.lang.String stringListItem : realmGet$Purposes) {
                if (stringListItem == null) {
                    osList.addNull();
                } else {
                    osList.addString(stringListItem);
                }
            }
        }
        // Despite its name, rowIndex holds the object key returned by the lookup or by
        // createRowWithPrimaryKey.
        return rowIndex;
    }

    /**
     * Applies the single-object insert logic to each object of the iterator, reading the table,
     * its pointer, the column info and the key column once for the whole batch. Objects already in
     * the cache are skipped, so the same object appearing twice is written once and not reported
     * as a duplicate.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        long tableNativePtr = table.getNativePtr();
        RegularVisitorScheduleContractColumnInfo columnInfo = (RegularVisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        com.galvanix.openitemsdk.models.RegularVisitorScheduleContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) objects.next();
            // The cache check comes first, so a repeated object costs no lookup at all.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this file is only recorded, not rewritten.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A key already in the table throws, including a key written earlier in this
                    // batch by a different object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the fields are written, matching the single-object insert.
                cache.put(object, rowIndex);
                java.lang.String realmGet$VisitorName = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VisitorName();
                // As in the single insert, null fields are left as the new row holds them.
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                }
                java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$StartDate();
                if (realmGet$StartDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
                }
                java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$EndDate();
                if (realmGet$EndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Repeat(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$AfterHours(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Monday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Tuesday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Wednesday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Thursday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Friday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Saturday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Sunday(), false);
                java.lang.String realmGet$MondayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$MondayTimeCode();
                if (realmGet$MondayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, realmGet$MondayTimeCode, false);
                }
                java.lang.String realmGet$TuesdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$TuesdayTimeCode();
                if (realmGet$TuesdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, realmGet$TuesdayTimeCode, false);
                }
                java.lang.String realmGet$WednesdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$WednesdayTimeCode();
                if (realmGet$WednesdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, realmGet$WednesdayTimeCode, false);
                }
                java.lang.String realmGet$ThursdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$ThursdayTimeCode();
                if (realmGet$ThursdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, realmGet$ThursdayTimeCode, false);
                }
                java.lang.String realmGet$FridayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$FridayTimeCode();
                if (realmGet$FridayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, realmGet$FridayTimeCode, false);
                }
                java.lang.String realmGet$SaturdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$SaturdayTimeCode();
                if (realmGet$SaturdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, realmGet$SaturdayTimeCode, false);
                }
                java.lang.String realmGet$SundayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$SundayTimeCode();
                if (realmGet$SundayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, realmGet$SundayTimeCode, false);
                }
                java.lang.String realmGet$Comments = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Comments();
                if (realmGet$Comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                }
                java.lang.String realmGet$PIN = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$PIN();
                if (realmGet$PIN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowIndex, realmGet$PIN, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.BiometricColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Biometric(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAdvancedScheduleColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$isAdvancedSchedule(), false);
                java.lang.String realmGet$VehicleMake = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VehicleMake();
                if (realmGet$VehicleMake != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, realmGet$VehicleMake, false);
                }
                java.lang.String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VehicleRegNo();
                if (realmGet$VehicleRegNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
                }
                java.lang.Boolean realmGet$Approved = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Approved();
                if (realmGet$Approved != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
                }
                
                RealmList<java.lang.String> realmGet$Amenities = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Amenities();
                // A null list leaves the new row's list alone; otherwise elements are appended.
                if (realmGet$Amenities != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AmenitiesColKey);
                    for (java.lang.String stringListItem : realmGet$Amenities) {
                        if (stringListItem == null) {
                            osList.addNull();
                        } else {
                            osList.addString(stringListItem);
                        }
                    }
                }
                
                RealmList<java.lang.String> realmGet$Purposes = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Purposes();
                if (realmGet$Purposes != null) {
                    OsList osList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PurposesColKey);
                    for (java.lang.String stringListItem : realmGet$Purposes) {
                        if (stringListItem == null) {
                            osList.addNull();
                        } else {
                            osList.addString(stringListItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Works like insert, but a matching key updates that row instead of throwing, and every column
     * is written, nulls included, so the row ends up equal to the object. For example, a stored
     * row with Comments "late" and an object with Comments null ends with Comments null here,
     * where insert would have thrown on the duplicate key.
     */
    public static long insertOrUpdate(Realm realm, com.galvanix.openitemsdk.models.RegularVisitorScheduleContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A managed object from this same file is returned unchanged, with no field written.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        long tableNativePtr = table.getNativePtr();
        RegularVisitorScheduleContractColumnInfo columnInfo = (RegularVisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a row that is found is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        java.lang.String realmGet$VisitorName = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        } else {
            // Writing null explicitly clears any value left from an earlier write to this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
        }
        // Required booleans are overwritten unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Repeat(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$AfterHours(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Monday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Tuesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Wednesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Thursday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Friday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Saturday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Sunday(), false);
        java.lang.String realmGet$MondayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$MondayTimeCode();
        if (realmGet$MondayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, realmGet$MondayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, false);
        }
        java.lang.String realmGet$TuesdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$TuesdayTimeCode();
        if (realmGet$TuesdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, realmGet$TuesdayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, false);
        }
        java.lang.String realmGet$WednesdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$WednesdayTimeCode();
        if (realmGet$WednesdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, realmGet$WednesdayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, false);
        }
        java.lang.String realmGet$ThursdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$ThursdayTimeCode();
        if (realmGet$ThursdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, realmGet$ThursdayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, false);
        }
        java.lang.String realmGet$FridayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$FridayTimeCode();
        if (realmGet$FridayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, realmGet$FridayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, false);
        }
        java.lang.String realmGet$SaturdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$SaturdayTimeCode();
        if (realmGet$SaturdayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, realmGet$SaturdayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, false);
        }
        java.lang.String realmGet$SundayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$SundayTimeCode();
        if (realmGet$SundayTimeCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, realmGet$SundayTimeCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, false);
        }
        java.lang.String realmGet$Comments = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
        }
        java.lang.String realmGet$PIN = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$PIN();
        if (realmGet$PIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowIndex, realmGet$PIN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PINColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.BiometricColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Biometric(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isAdvancedScheduleColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$isAdvancedSchedule(), false);
        java.lang.String realmGet$VehicleMake = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VehicleMake();
        if (realmGet$VehicleMake != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, realmGet$VehicleMake, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, false);
        }
        java.lang.String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
        }
        java.lang.Boolean realmGet$Approved = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Approved();
        if (realmGet$Approved != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
        } else {
            // A null Approved clears the stored value instead of leaving it.
            Table.nativeSetNull(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, false);
        }
        
        // The list is emptied before copying, so the stored list ends equal to the object's, and a
        // null list leaves it empty. For example, a stored ["a"] with an object holding ["b",
        // null] gives ["b", null].
        OsList realmGet$Amenities = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AmenitiesColKey);
        realmGet$Amenities.removeAll();
        RealmList<java.lang.String> realmListAmenities = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) object).realmGet$Amenities();
        if (realmListAmenities != null) {
            for (java.lang.String stringListItem : realmListAmenities) {
                if (stringListItem == null) {
                    realmGet$Amenities.addNull();
                } else {
                    realmGet$Amenities.addString(stringListItem);
                }
            }
        }
        
        // Purposes is replaced in the same way as Amenities.
        OsList realmGet$Purposes = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PurposesColKey);
        realmGet$Purposes.removeAll();
        RealmList<java.lang.String> realmListPurposes = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) object).realmGet$Purposes();
        if (realmListPurposes != null) {
            for (java.lang.String stringListItem : realmListPurposes) {
                if (stringListItem == null) {
                    realmGet$Purposes.addNull();
                } else {
                    realmGet$Purposes.addString(stringListItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Applies insertOrUpdate to each object of the iterator, with the table and column data read
     * once. Cached objects are skipped, and managed objects from this file are only recorded.
     * Every other object creates or overwrites the row with its key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        long tableNativePtr = table.getNativePtr();
        RegularVisitorScheduleContractColumnInfo columnInfo = (RegularVisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        com.galvanix.openitemsdk.models.RegularVisitorScheduleContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) objects.next();
            // An object seen earlier in this batch is not written a second time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // An existing key is updated rather than rejected, so two different objects with
                // the same key leave the later one's values in the row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                java.lang.String realmGet$VisitorName = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                } else {
                    // Nulls are written explicitly, as in the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
                }
                java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$StartDate();
                if (realmGet$StartDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
                }
                java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$EndDate();
                if (realmGet$EndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Repeat(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$AfterHours(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Monday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Tuesday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Wednesday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Thursday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Friday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Saturday(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Sunday(), false);
                java.lang.String realmGet$MondayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$MondayTimeCode();
                if (realmGet$MondayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, realmGet$MondayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MondayTimeCodeColKey, rowIndex, false);
                }
                java.lang.String realmGet$TuesdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$TuesdayTimeCode();
                if (realmGet$TuesdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, realmGet$TuesdayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TuesdayTimeCodeColKey, rowIndex, false);
                }
                java.lang.String realmGet$WednesdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$WednesdayTimeCode();
                if (realmGet$WednesdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, realmGet$WednesdayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WednesdayTimeCodeColKey, rowIndex, false);
                }
                java.lang.String realmGet$ThursdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$ThursdayTimeCode();
                if (realmGet$ThursdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, realmGet$ThursdayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ThursdayTimeCodeColKey, rowIndex, false);
                }
                java.lang.String realmGet$FridayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$FridayTimeCode();
                if (realmGet$FridayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, realmGet$FridayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FridayTimeCodeColKey, rowIndex, false);
                }
                java.lang.String realmGet$SaturdayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$SaturdayTimeCode();
                if (realmGet$SaturdayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, realmGet$SaturdayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SaturdayTimeCodeColKey, rowIndex, false);
                }
                java.lang.String realmGet$SundayTimeCode = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$SundayTimeCode();
                if (realmGet$SundayTimeCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, realmGet$SundayTimeCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SundayTimeCodeColKey, rowIndex, false);
                }
                java.lang.String realmGet$Comments = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Comments();
                if (realmGet$Comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
                }
                java.lang.String realmGet$PIN = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$PIN();
                if (realmGet$PIN != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowIndex, realmGet$PIN, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PINColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.BiometricColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Biometric(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isAdvancedScheduleColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$isAdvancedSchedule(), false);
                java.lang.String realmGet$VehicleMake = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VehicleMake();
                if (realmGet$VehicleMake != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, realmGet$VehicleMake, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, false);
                }
                java.lang.String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$VehicleRegNo();
                if (realmGet$VehicleRegNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
                }
                java.lang.Boolean realmGet$Approved = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface)object).realmGet$Approved();
                if (realmGet$Approved != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, realmGet$Approved, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ApprovedColKey, rowIndex, false);
                }
                
                // Each object's lists are cleared and refilled so they match the object exactly.
                OsList osListAmenities = new OsList(table.getUncheckedRow(rowIndex), columnInfo.AmenitiesColKey);
                osListAmenities.removeAll();
                // This local has the same name as the instance field but is a separate variable
                // holding the object's list.
                RealmList<java.lang.String> AmenitiesRealmList = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) object).realmGet$Amenities();
                if (AmenitiesRealmList != null) {
                    for (java.lang.String stringListItem : AmenitiesRealmList) {
                        if (stringListItem == null) {
                            osListAmenities.addNull();
                        } else {
                            osListAmenities.addString(stringListItem);
                        }
                    }
                }
                
                OsList osListPurposes = new OsList(table.getUncheckedRow(rowIndex), columnInfo.PurposesColKey);
                osListPurposes.removeAll();
                RealmList<java.lang.String> PurposesRealmList = ((com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) object).realmGet$Purposes();
                if (PurposesRealmList != null) {
                    for (java.lang.String stringListItem : PurposesRealmList) {
                        if (stringListItem == null) {
                            osListPurposes.addNull();
                        } else {
                            osListPurposes.addString(stringListItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object by reading every field through its getters into
     * a fresh model instance. The depth values decide reuse: an object already copied at the same
     * or a shallower depth is returned as is, while one first copied deeper is filled again.
     * Beyond maxDepth, or for a null input, it returns null.
     */
    public static com.galvanix.openitemsdk.models.RegularVisitorScheduleContract createDetachedCopy(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null ) {
            return null;
        }

        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.galvanix.openitemsdk.models.RegularVisitorScheduleContract unmanagedObject;
        // For example, an object copied first at depth 2 and met again at depth 1 has minDepth
        // lowered to 1 and the same instance refilled; met again at depth 3, the cached copy is
        // returned unchanged.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) cachedObject.object;
            } else {
                unmanagedObject = (com.galvanix.openitemsdk.models.RegularVisitorScheduleContract) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new com.galvanix.openitemsdk.models.RegularVisitorScheduleContract();
            // The new copy is cached before its fields are filled, with the depth at which it was
            // first reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) realmObject;
        // The plain model's own setters are used, so setting the primary key here is allowed.
        unmanagedCopy.realmSet$VisitorScheduleGuid(realmSource.realmGet$VisitorScheduleGuid());
        unmanagedCopy.realmSet$VisitorName(realmSource.realmGet$VisitorName());
        unmanagedCopy.realmSet$StartDate(realmSource.realmGet$StartDate());
        unmanagedCopy.realmSet$EndDate(realmSource.realmGet$EndDate());
        unmanagedCopy.realmSet$Repeat(realmSource.realmGet$Repeat());
        unmanagedCopy.realmSet$AfterHours(realmSource.realmGet$AfterHours());
        unmanagedCopy.realmSet$Monday(realmSource.realmGet$Monday());
        unmanagedCopy.realmSet$Tuesday(realmSource.realmGet$Tuesday());
        unmanagedCopy.realmSet$Wednesday(realmSource.realmGet$Wednesday());
        unmanagedCopy.realmSet$Thursday(realmSource.realmGet$Thursday());
        unmanagedCopy.realmSet$Friday(realmSource.realmGet$Friday());
        unmanagedCopy.realmSet$Saturday(realmSource.realmGet$Saturday());
        unmanagedCopy.realmSet$Sunday(realmSource.realmGet$Sunday());
        unmanagedCopy.realmSet$MondayTimeCode(realmSource.realmGet$MondayTimeCode());
        unmanagedCopy.realmSet$TuesdayTimeCode(realmSource.realmGet$TuesdayTimeCode());
        unmanagedCopy.realmSet$WednesdayTimeCode(realmSource.realmGet$WednesdayTimeCode());
        unmanagedCopy.realmSet$ThursdayTimeCode(realmSource.realmGet$ThursdayTimeCode());
        unmanagedCopy.realmSet$FridayTimeCode(realmSource.realmGet$FridayTimeCode());
        unmanagedCopy.realmSet$SaturdayTimeCode(realmSource.realmGet$SaturdayTimeCode());
        unmanagedCopy.realmSet$SundayTimeCode(realmSource.realmGet$SundayTimeCode());
        unmanagedCopy.realmSet$Comments(realmSource.realmGet$Comments());
        unmanagedCopy.realmSet$PIN(realmSource.realmGet$PIN());
        unmanagedCopy.realmSet$Biometric(realmSource.realmGet$Biometric());
        unmanagedCopy.realmSet$isAdvancedSchedule(realmSource.realmGet$isAdvancedSchedule());
        unmanagedCopy.realmSet$VehicleMake(realmSource.realmGet$VehicleMake());
        unmanagedCopy.realmSet$VehicleRegNo(realmSource.realmGet$VehicleRegNo());
        unmanagedCopy.realmSet$Approved(realmSource.realmGet$Approved());

        // Deep copy of Amenities
        unmanagedCopy.realmSet$Amenities(new RealmList<java.lang.String>());
        // A new unmanaged RealmList receives the stored strings, so the copy does not share the
        // managed list.
        unmanagedCopy.realmGet$Amenities().addAll(realmSource.realmGet$Amenities());

        // Deep copy of Purposes
        unmanagedCopy.realmSet$Purposes(new RealmList<java.lang.String>());
        // Purposes is copied into its own new list in the same way as Amenities.
        unmanagedCopy.realmGet$Purposes().addAll(realmSource.realmGet$Purposes());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject, including the key and both lists, into the existing row of
     * realmObject, then returns realmObject. copyOrUpdate calls this only after finding a row
     * whose key equals newObject's key, so the key written matches the one stored.
     */
    static com.galvanix.openitemsdk.models.RegularVisitorScheduleContract update(Realm realm, RegularVisitorScheduleContractColumnInfo columnInfo, com.galvanix.openitemsdk.models.RegularVisitorScheduleContract realmObject, com.galvanix.openitemsdk.models.RegularVisitorScheduleContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.models.RegularVisitorScheduleContract.class);
        // A builder is used instead of the per-field setters, so all values are applied to the row
        // in one call.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.VisitorScheduleGuidColKey, realmObjectSource.realmGet$VisitorScheduleGuid());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addDate(columnInfo.StartDateColKey, realmObjectSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, realmObjectSource.realmGet$EndDate());
        builder.addBoolean(columnInfo.RepeatColKey, realmObjectSource.realmGet$Repeat());
        builder.addBoolean(columnInfo.AfterHoursColKey, realmObjectSource.realmGet$AfterHours());
        builder.addBoolean(columnInfo.MondayColKey, realmObjectSource.realmGet$Monday());
        builder.addBoolean(columnInfo.TuesdayColKey, realmObjectSource.realmGet$Tuesday());
        builder.addBoolean(columnInfo.WednesdayColKey, realmObjectSource.realmGet$Wednesday());
        builder.addBoolean(columnInfo.ThursdayColKey, realmObjectSource.realmGet$Thursday());
        builder.addBoolean(columnInfo.FridayColKey, realmObjectSource.realmGet$Friday());
        builder.addBoolean(columnInfo.SaturdayColKey, realmObjectSource.realmGet$Saturday());
        builder.addBoolean(columnInfo.SundayColKey, realmObjectSource.realmGet$Sunday());
        builder.addString(columnInfo.MondayTimeCodeColKey, realmObjectSource.realmGet$MondayTimeCode());
        builder.addString(columnInfo.TuesdayTimeCodeColKey, realmObjectSource.realmGet$TuesdayTimeCode());
        builder.addString(columnInfo.WednesdayTimeCodeColKey, realmObjectSource.realmGet$WednesdayTimeCode());
        builder.addString(columnInfo.ThursdayTimeCodeColKey, realmObjectSource.realmGet$ThursdayTimeCode());
        builder.addString(columnInfo.FridayTimeCodeColKey, realmObjectSource.realmGet$FridayTimeCode());
        builder.addString(columnInfo.SaturdayTimeCodeColKey, realmObjectSource.realmGet$SaturdayTimeCode());
        builder.addString(columnInfo.SundayTimeCodeColKey, realmObjectSource.realmGet$SundayTimeCode());
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.PINColKey, realmObjectSource.realmGet$PIN());
        builder.addBoolean(columnInfo.BiometricColKey, realmObjectSource.realmGet$Biometric());
        builder.addBoolean(columnInfo.isAdvancedScheduleColKey, realmObjectSource.realmGet$isAdvancedSchedule());
        builder.addString(columnInfo.VehicleMakeColKey, realmObjectSource.realmGet$VehicleMake());
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addBoolean(columnInfo.ApprovedColKey, realmObjectSource.realmGet$Approved());
        builder.addStringList(columnInfo.AmenitiesColKey, realmObjectSource.realmGet$Amenities());
        builder.addStringList(columnInfo.PurposesColKey, realmObjectSource.realmGet$Purposes());

        // Nothing is written to the row until this call.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an object that is no longer valid instead of reading fields,
     * since each getter checks validity. Otherwise it lists every field as {name:value} pairs;
     * nulls print as "null" and lists print only their size, for example
     * {Amenities:RealmList<String>[2]}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RegularVisitorScheduleContract = proxy[");
        stringBuilder.append("{VisitorScheduleGuid:");
        // Nullable fields are tested before appending so that a null prints as the text "null".
        stringBuilder.append(realmGet$VisitorScheduleGuid() != null ? realmGet$VisitorScheduleGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorName:");
        stringBuilder.append(realmGet$VisitorName() != null ? realmGet$VisitorName() : "null");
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
        stringBuilder.append("{Repeat:");
        stringBuilder.append(realmGet$Repeat());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AfterHours:");
        stringBuilder.append(realmGet$AfterHours());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Monday:");
        stringBuilder.append(realmGet$Monday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Tuesday:");
        stringBuilder.append(realmGet$Tuesday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Wednesday:");
        stringBuilder.append(realmGet$Wednesday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Thursday:");
        stringBuilder.append(realmGet$Thursday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Friday:");
        stringBuilder.append(realmGet$Friday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Saturday:");
        stringBuilder.append(realmGet$Saturday());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sunday:");
        stringBuilder.append(realmGet$Sunday());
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
        stringBuilder.append("{Comments:");
        stringBuilder.append(realmGet$Comments() != null ? realmGet$Comments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PIN:");
        stringBuilder.append(realmGet$PIN() != null ? realmGet$PIN() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Biometric:");
        stringBuilder.append(realmGet$Biometric());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isAdvancedSchedule:");
        stringBuilder.append(realmGet$isAdvancedSchedule());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VehicleMake:");
        stringBuilder.append(realmGet$VehicleMake() != null ? realmGet$VehicleMake() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VehicleRegNo:");
        stringBuilder.append(realmGet$VehicleRegNo() != null ? realmGet$VehicleRegNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Approved:");
        stringBuilder.append(realmGet$Approved() != null ? realmGet$Approved() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Amenities:");
        // Only the list size is shown, not its elements.
        stringBuilder.append("RealmList<String>[").append(realmGet$Amenities().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Purposes:");
        stringBuilder.append("RealmList<String>[").append(realmGet$Purposes().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this proxy's Realm and row. It is null only when no
     * object context was ever injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the file path, table name and object key with the usual 17 and 31 scheme, so
     * proxies for the same row hash alike regardless of field values. The 64-bit key is folded by
     * XORing its upper half into the lower half before truncation: key 5 gives 5, and key
     * 4294967297 (2^32 + 1) gives 0.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }
}
