/*
 * Maps RegularContract objects onto rows of the "RegularContract" table. The realmGet$/realmSet$
 * accessors read and write the row that proxyState points at, using the column keys held in a
 * RegularContractColumnInfo. Static helpers bring data in from a JSONObject, a streaming
 * JsonReader, unmanaged objects (copy, copyOrUpdate, update) or direct native writes (insert,
 * insertOrUpdate), and createDetachedCopy turns a row back into a plain object. Each place here
 * that constructs a proxy first fills the thread's BaseRealm.objectContext with realm, row and
 * column info, and clears it afterwards; realm$injectObjectContext reads that context.
 * VisitorScheduleGuid is the primary key: every lookup for an existing row matches on it, and it
 * cannot be changed once the object exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.RegularContract;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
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

/**
 * Extends RegularContract so a managed object can be handed out wherever the model type is
 * expected. The overridden realmGet$/realmSet$ accessors go to the stored row instead of holding
 * values in the object, and RealmObjectProxy gives library code access to that row through
 * realmGet$proxyState.
 */
public class com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy extends RegularContract
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface {

    /**
     * Holds one column key per persisted property, resolved by name from the runtime schema. Every
     * accessor passes one of these keys to a Row or Table call, so a key that falls out of step
     * with the schema would read or write the wrong column.
     */
    static final class RegularContractColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; besides its own accessor, it is used by
         * createOrUpdateUsingJsonObject, copyOrUpdate, insert and insertOrUpdate to search for an
         * existing row with the same key.
         */
        long VisitorScheduleGuidColKey;
        long CustomerIDColKey;
        long VisitorNameColKey;
        /**
         * Key of a DATE column; StartDate, EndDate, CreationDate and LastEditDate are the only
         * four date-typed columns in this table.
         */
        long StartDateColKey;
        long EndDateColKey;
        long RepeatColKey;
        /**
         * Key of a BOOLEAN column; Repeat, AfterHours, Approved and the seven weekday flags are
         * the only boolean columns.
         */
        long AfterHoursColKey;
        long MondayColKey;
        long TuesdayColKey;
        long WednesdayColKey;
        long ThursdayColKey;
        long FridayColKey;
        long SaturdayColKey;
        long SundayColKey;
        /**
         * Key of the only INTEGER column; it is read and written as a long and narrowed to int by
         * its getter.
         */
        long MaxEntriesPerDayColKey;
        long GenderColKey;
        long VehicleMakeColKey;
        long VehicleRegNoColKey;
        long VisitorTypeNameColKey;
        long VisitorTypeIDColKey;
        long CustomerNameColKey;
        long CustomerDisplayNameColKey;
        long ContactNameColKey;
        long ResidentContactNumberColKey;
        long ContactNumberColKey;
        long AmenitiesColKey;
        long StatusColKey;
        long ContactGuidColKey;
        long FacialTemplatePhotoGuidColKey;
        long PersonIdentifierColKey;
        long VisitorGuidColKey;
        long CreationDateColKey;
        long PINColKey;
        long LastEditDateColKey;
        long ApprovedColKey;
        /**
         * Key of a STRING column, not a DATE column, as the schema below declares; the same holds
         * for DateRejected and TotalDays.
         */
        long DateApprovedColKey;
        long DateRejectedColKey;
        long TotalDaysColKey;

        /**
         * Resolves every key from the schema entry named "RegularContract". super(38) passes the
         * base class the number of columns added below, so adding or removing a property means
         * changing this count, the field list, this constructor and copy together.
         */
        RegularContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(38);
            // Looks the class up by its internal name, the same text used by
            // createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RegularContract");
            // Each call gets the Java field name and the internal column name; the two are
            // identical for every column here, so stored column names equal the field names
            // exactly, including case.
            this.VisitorScheduleGuidColKey = addColumnDetails("VisitorScheduleGuid", "VisitorScheduleGuid", objectSchemaInfo);
            this.CustomerIDColKey = addColumnDetails("CustomerID", "CustomerID", objectSchemaInfo);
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
            this.MaxEntriesPerDayColKey = addColumnDetails("MaxEntriesPerDay", "MaxEntriesPerDay", objectSchemaInfo);
            this.GenderColKey = addColumnDetails("Gender", "Gender", objectSchemaInfo);
            this.VehicleMakeColKey = addColumnDetails("VehicleMake", "VehicleMake", objectSchemaInfo);
            this.VehicleRegNoColKey = addColumnDetails("VehicleRegNo", "VehicleRegNo", objectSchemaInfo);
            this.VisitorTypeNameColKey = addColumnDetails("VisitorTypeName", "VisitorTypeName", objectSchemaInfo);
            this.VisitorTypeIDColKey = addColumnDetails("VisitorTypeID", "VisitorTypeID", objectSchemaInfo);
            this.CustomerNameColKey = addColumnDetails("CustomerName", "CustomerName", objectSchemaInfo);
            this.CustomerDisplayNameColKey = addColumnDetails("CustomerDisplayName", "CustomerDisplayName", objectSchemaInfo);
            this.ContactNameColKey = addColumnDetails("ContactName", "ContactName", objectSchemaInfo);
            this.ResidentContactNumberColKey = addColumnDetails("ResidentContactNumber", "ResidentContactNumber", objectSchemaInfo);
            this.ContactNumberColKey = addColumnDetails("ContactNumber", "ContactNumber", objectSchemaInfo);
            this.AmenitiesColKey = addColumnDetails("Amenities", "Amenities", objectSchemaInfo);
            this.StatusColKey = addColumnDetails("Status", "Status", objectSchemaInfo);
            this.ContactGuidColKey = addColumnDetails("ContactGuid", "ContactGuid", objectSchemaInfo);
            this.FacialTemplatePhotoGuidColKey = addColumnDetails("FacialTemplatePhotoGuid", "FacialTemplatePhotoGuid", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.VisitorGuidColKey = addColumnDetails("VisitorGuid", "VisitorGuid", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.PINColKey = addColumnDetails("PIN", "PIN", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.ApprovedColKey = addColumnDetails("Approved", "Approved", objectSchemaInfo);
            this.DateApprovedColKey = addColumnDetails("DateApproved", "DateApproved", objectSchemaInfo);
            this.DateRejectedColKey = addColumnDetails("DateRejected", "DateRejected", objectSchemaInfo);
            this.TotalDaysColKey = addColumnDetails("TotalDays", "TotalDays", objectSchemaInfo);
        }

        /**
         * Builds a copy of src with the requested mutability. The base constructor cannot know
         * this subclass's key fields, so copy(src, this) is what moves them over; without it every
         * key would stay 0.
         */
        RegularContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets code that only holds a ColumnInfo get a copy of the right subclass, with all 38
         * keys carried over through the constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RegularContractColumnInfo(this, mutable);
        }

        /**
         * Copies all 38 keys field by field. Both arguments must really be
         * RegularContractColumnInfo or the casts throw ClassCastException; a newly added key field
         * that is missed here stays 0 in every copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final RegularContractColumnInfo src = (RegularContractColumnInfo) rawSrc;
            final RegularContractColumnInfo dst = (RegularContractColumnInfo) rawDst;
            dst.VisitorScheduleGuidColKey = src.VisitorScheduleGuidColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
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
            dst.MaxEntriesPerDayColKey = src.MaxEntriesPerDayColKey;
            dst.GenderColKey = src.GenderColKey;
            dst.VehicleMakeColKey = src.VehicleMakeColKey;
            dst.VehicleRegNoColKey = src.VehicleRegNoColKey;
            dst.VisitorTypeNameColKey = src.VisitorTypeNameColKey;
            dst.VisitorTypeIDColKey = src.VisitorTypeIDColKey;
            dst.CustomerNameColKey = src.CustomerNameColKey;
            dst.CustomerDisplayNameColKey = src.CustomerDisplayNameColKey;
            dst.ContactNameColKey = src.ContactNameColKey;
            dst.ResidentContactNumberColKey = src.ResidentContactNumberColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.AmenitiesColKey = src.AmenitiesColKey;
            dst.StatusColKey = src.StatusColKey;
            dst.ContactGuidColKey = src.ContactGuidColKey;
            dst.FacialTemplatePhotoGuidColKey = src.FacialTemplatePhotoGuidColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.VisitorGuidColKey = src.VisitorGuidColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.PINColKey = src.PINColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.ApprovedColKey = src.ApprovedColKey;
            dst.DateApprovedColKey = src.DateApprovedColKey;
            dst.DateRejectedColKey = src.DateRejectedColKey;
            dst.TotalDaysColKey = src.TotalDaysColKey;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo; it describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the realm this proxy belongs to; set by realm$injectObjectContext and read
     * by every accessor, so an accessor used before injection fails on a null reference.
     */
    private RegularContractColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and the accessors, hashCode, equals and the constructor all dereference it.
     */
    private ProxyState<RegularContract> proxyState;

    /**
     * setConstructionFinished needs proxyState to be set already, so realm$injectObjectContext
     * must have run with a filled object context before this point. Until this call
     * isUnderConstruction() is true, and the setters take their construction branch instead of
     * writing through the Row.
     */
    com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the accept-default-value flag and the excluded field list
     * from the thread's current object context into a new ProxyState. It returns at once if
     * proxyState is already set, so a second call cannot move an existing proxy onto another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread and must have been filled by the caller for this very
        // construction, as newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject do
        // just before calling new.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast relies on callers putting this class's column info into the context; each
        // caller here passes getColumnInfo(RegularContract.class) or a RegularContractColumnInfo.
        this.columnInfo = (RegularContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RegularContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm with checkIfValid before reading, then returns the primary-key string
     * straight from the row. A null key is stored as a column null and comes back as null, so no
     * separate isNull test is needed for strings.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitorScheduleGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorScheduleGuidColKey);
    }

    /**
     * The primary key can only be supplied when the row is created. During construction any value
     * is ignored, whatever the accept-default-value flag; on a finished object the call always
     * throws RealmException, even when the new value equals the current one.
     */
    @Override
    public void realmSet$VisitorScheduleGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Validity is checked first, so a closed or invalid realm reports that problem instead of
        // the key-change error.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'VisitorScheduleGuid' cannot be changed after object was created.");
    }

    /**
     * Reads a nullable string column; unlike the Date, Boolean and Integer getters, no isNull
     * check is needed because getString can hand back null itself.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    /**
     * Two write paths. While the proxy is under construction, a value is written only when the
     * context accepted default values, and it goes through the Table with the row's object key and
     * a final true flag. Once constructed, the realm is checked and the value goes through the
     * Row. Null is written as a column null on both paths, never as an empty string.
     */
    @Override
    public void realmSet$CustomerID(String value) {
        if (proxyState.isUnderConstruction()) {
            // When the context did not accept default values, any value assigned during
            // construction is dropped and the column keeps whatever the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction path skips checkIfValid and writes through the table directly,
            // addressing the row by its object key.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CustomerIDColKey, row.getObjectKey(), value, true);
            return;
        }

        // On a finished object every write begins with the realm check, so a closed realm fails
        // here before the column is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CustomerIDColKey, value);
    }

    /**
     * Nullable string read; an unset name comes back as null, not as an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorNameColKey);
    }

    /**
     * Same two-path write as realmSet$CustomerID; an empty string is stored as an empty string,
     * and only null becomes a column null.
     */
    @Override
    public void realmSet$VisitorName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VisitorNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VisitorNameColKey, value);
    }

    /**
     * Tests isNull before getDate so a missing date comes back as null rather than a Date built
     * from an absent value.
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
     * Same two-path write as the string setters but through setDate; the Date passed in is stored
     * as the column's timestamp.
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
                return;
            }
            row.getTable().setDate(columnInfo.StartDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.StartDateColKey, value);
    }

    /**
     * Nullable date read with the same isNull guard as StartDate.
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
     * No check ties EndDate to StartDate; an end that comes before the start is stored exactly as
     * given.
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
                return;
            }
            row.getTable().setDate(columnInfo.EndDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EndDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.EndDateColKey, value);
    }

    /**
     * The column is a nullable BOOLEAN. isNull is tested first because getBoolean returns a
     * primitive that cannot express null; the cast result is then boxed into the Boolean return
     * value.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Repeat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.RepeatColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.RepeatColKey);
    }

    /**
     * The null branch comes before setBoolean, so a null Boolean is never unboxed and cannot raise
     * a NullPointerException; true, false and null are three distinct stored states.
     */
    @Override
    public void realmSet$Repeat(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RepeatColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.RepeatColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RepeatColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.RepeatColKey, value);
    }

    /**
     * Three-state read: true, false, or null when the column holds no value.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$AfterHours() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.AfterHoursColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.AfterHoursColKey);
    }

    /**
     * Follows the Repeat setter: null clears the column, true or false is stored as given.
     */
    @Override
    public void realmSet$AfterHours(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AfterHoursColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.AfterHoursColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AfterHoursColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.AfterHoursColKey, value);
    }

    /**
     * The seven weekday flags, Monday through Sunday, each have their own nullable BOOLEAN column
     * and identical three-state logic; nothing keeps them consistent with Repeat or with each
     * other.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Monday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.MondayColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.MondayColKey);
    }

    /**
     * A weekday left null stays null; it is not stored as false, so readers must treat null
     * separately.
     */
    @Override
    public void realmSet$Monday(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MondayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.MondayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MondayColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.MondayColKey, value);
    }

    /**
     * Three-state read of the Tuesday column with the usual isNull guard.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Tuesday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.TuesdayColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.TuesdayColKey);
    }

    /**
     * Same write rules as the other weekday setters: null is a column null, construction writes
     * depend on the accept-default-value flag.
     */
    @Override
    public void realmSet$Tuesday(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TuesdayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.TuesdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TuesdayColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.TuesdayColKey, value);
    }

    /**
     * Three-state read of the Wednesday column.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Wednesday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.WednesdayColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.WednesdayColKey);
    }

    /**
     * Writes the Wednesday flag; the value is unboxed only after the null branch.
     */
    @Override
    public void realmSet$Wednesday(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WednesdayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.WednesdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WednesdayColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.WednesdayColKey, value);
    }

    /**
     * Three-state read of the Thursday column.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Thursday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ThursdayColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ThursdayColKey);
    }

    /**
     * Writes the Thursday flag with the same construction and finished-object paths as the other
     * boolean setters.
     */
    @Override
    public void realmSet$Thursday(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ThursdayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.ThursdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ThursdayColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.ThursdayColKey, value);
    }

    /**
     * Three-state read of the Friday column.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Friday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.FridayColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.FridayColKey);
    }

    /**
     * Writes the Friday flag; a null argument clears the column.
     */
    @Override
    public void realmSet$Friday(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FridayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.FridayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FridayColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.FridayColKey, value);
    }

    /**
     * Three-state read of the Saturday column.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Saturday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.SaturdayColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.SaturdayColKey);
    }

    /**
     * Writes the Saturday flag; on a finished object the realm is checked first.
     */
    @Override
    public void realmSet$Saturday(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SaturdayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.SaturdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SaturdayColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.SaturdayColKey, value);
    }

    /**
     * Three-state read of the Sunday column.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Sunday() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.SundayColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.SundayColKey);
    }

    /**
     * Writes the Sunday flag, last of the seven weekday columns.
     */
    @Override
    public void realmSet$Sunday(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SundayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.SundayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SundayColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.SundayColKey, value);
    }

    /**
     * Reads the INTEGER column as a long and narrows it to int. Values written through this
     * class's setter always fit, but a stored long beyond int range would wrap; 4294967297 becomes
     * 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$MaxEntriesPerDay() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.MaxEntriesPerDayColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.MaxEntriesPerDayColKey);
    }

    /**
     * The Integer is widened to long only after the null branch. No range or sign check is made,
     * so 0 or a negative limit is stored as given.
     */
    @Override
    public void realmSet$MaxEntriesPerDay(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MaxEntriesPerDayColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.MaxEntriesPerDayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MaxEntriesPerDayColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.MaxEntriesPerDayColKey, value);
    }

    /**
     * Nullable string read with no further interpretation of the stored text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GenderColKey);
    }

    /**
     * Stores any string as given, without checking it against a fixed set of values.
     */
    @Override
    public void realmSet$Gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.GenderColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.GenderColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GenderColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.GenderColKey, value);
    }

    /**
     * Nullable string read of the VehicleMake column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VehicleMake() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleMakeColKey);
    }

    /**
     * Same two-path string write; null clears the column.
     */
    @Override
    public void realmSet$VehicleMake(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VehicleMakeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VehicleMakeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleMakeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VehicleMakeColKey, value);
    }

    /**
     * Nullable string read; the text is returned exactly as stored, spacing and case included.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VehicleRegNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleRegNoColKey);
    }

    /**
     * Stores the registration text unchanged; there is no normalising of case or spaces before the
     * write.
     */
    @Override
    public void realmSet$VehicleRegNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VehicleRegNoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VehicleRegNoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleRegNoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VehicleRegNoColKey, value);
    }

    /**
     * Nullable string read of the VisitorTypeName column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitorTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorTypeNameColKey);
    }

    /**
     * Writes the type name as text; nothing checks that it matches VisitorTypeID.
     */
    @Override
    public void realmSet$VisitorTypeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorTypeNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VisitorTypeNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorTypeNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VisitorTypeNameColKey, value);
    }

    /**
     * The ID is kept as a string column, so numeric-looking IDs keep leading zeros, e.g. "007"
     * stays "007".
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitorTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorTypeIDColKey);
    }

    /**
     * Stores the ID text unchanged through the usual two-path write.
     */
    @Override
    public void realmSet$VisitorTypeID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorTypeIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VisitorTypeIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorTypeIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VisitorTypeIDColKey, value);
    }

    /**
     * Nullable string read of the CustomerName column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerNameColKey);
    }

    /**
     * Writes the customer name; independent of CustomerID and CustomerDisplayName, which are
     * stored in their own columns.
     */
    @Override
    public void realmSet$CustomerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CustomerNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CustomerNameColKey, value);
    }

    /**
     * Nullable string read of the CustomerDisplayName column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerDisplayNameColKey);
    }

    /**
     * Same two-path write as the other string setters.
     */
    @Override
    public void realmSet$CustomerDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerDisplayNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CustomerDisplayNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerDisplayNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CustomerDisplayNameColKey, value);
    }

    /**
     * Nullable string read of the ContactName column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNameColKey);
    }

    /**
     * Writes the contact name; null clears the column.
     */
    @Override
    public void realmSet$ContactName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContactNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ContactNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContactNameColKey, value);
    }

    /**
     * Phone numbers are stored as strings, so a leading plus sign or zeros are kept as supplied.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ResidentContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ResidentContactNumberColKey);
    }

    /**
     * Writes the number text unchanged.
     */
    @Override
    public void realmSet$ResidentContactNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ResidentContactNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ResidentContactNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ResidentContactNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ResidentContactNumberColKey, value);
    }

    /**
     * Nullable string read of the ContactNumber column, separate from ResidentContactNumber.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNumberColKey);
    }

    /**
     * Writes the number text unchanged through the usual two-path write.
     */
    @Override
    public void realmSet$ContactNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContactNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ContactNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContactNumberColKey, value);
    }

    /**
     * A single string column; any list it holds is kept as one piece of text and not split here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Amenities() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AmenitiesColKey);
    }

    /**
     * Stores the whole text as given.
     */
    @Override
    public void realmSet$Amenities(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AmenitiesColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AmenitiesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AmenitiesColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AmenitiesColKey, value);
    }

    /**
     * Nullable string read of the Status column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusColKey);
    }

    /**
     * Writes any status text; there is no check against a fixed set of states, and no link to
     * Approved.
     */
    @Override
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.StatusColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StatusColKey, value);
    }

    /**
     * Nullable string read of the ContactGuid column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactGuidColKey);
    }

    /**
     * Stores the identifier as plain text; its format is not validated.
     */
    @Override
    public void realmSet$ContactGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContactGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ContactGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContactGuidColKey, value);
    }

    /**
     * Nullable string read of the FacialTemplatePhotoGuid column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$FacialTemplatePhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FacialTemplatePhotoGuidColKey);
    }

    /**
     * Stores the identifier text unchanged.
     */
    @Override
    public void realmSet$FacialTemplatePhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FacialTemplatePhotoGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FacialTemplatePhotoGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FacialTemplatePhotoGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FacialTemplatePhotoGuidColKey, value);
    }

    /**
     * Nullable string read of the PersonIdentifier column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    /**
     * Writes the identifier text through the usual two-path write.
     */
    @Override
    public void realmSet$PersonIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonIdentifierColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PersonIdentifierColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PersonIdentifierColKey, value);
    }

    /**
     * An ordinary nullable string column, not the primary key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorGuidColKey);
    }

    /**
     * Unlike VisitorScheduleGuid, this identifier can be changed freely after creation.
     */
    @Override
    public void realmSet$VisitorGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VisitorGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VisitorGuidColKey, value);
    }

    /**
     * Nullable date read with the isNull guard.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    /**
     * Writes the creation date; nothing fills it in automatically, so it stays null unless a
     * caller sets it.
     */
    @Override
    public void realmSet$CreationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreationDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.CreationDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreationDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.CreationDateColKey, value);
    }

    /**
     * Kept as a nullable string, so leading zeros survive, e.g. "0042" reads back as "0042".
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PIN() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PINColKey);
    }

    /**
     * Stores the text exactly as given; no length or digit check is made.
     */
    @Override
    public void realmSet$PIN(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PINColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PINColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PINColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PINColKey, value);
    }

    /**
     * Nullable date read with the isNull guard.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Writes the last-edit date; other setters do not update it on their own.
     */
    @Override
    public void realmSet$LastEditDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastEditDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.LastEditDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, value);
    }

    /**
     * Three-state read: true, false, or null when approval was never recorded.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Approved() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ApprovedColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ApprovedColKey);
    }

    /**
     * Same boolean write rules as Repeat; null clears the column.
     */
    @Override
    public void realmSet$Approved(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ApprovedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.ApprovedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ApprovedColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.ApprovedColKey, value);
    }

    /**
     * Returns text from a STRING column; no date parsing happens on read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DateApproved() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DateApprovedColKey);
    }

    /**
     * Stores the text as given; it is not converted to or checked as a date.
     */
    @Override
    public void realmSet$DateApproved(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DateApprovedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DateApprovedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DateApprovedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DateApprovedColKey, value);
    }

    /**
     * Text read of the DateRejected STRING column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DateRejected() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DateRejectedColKey);
    }

    /**
     * Stores the text as given; nothing relates it to DateApproved or Approved.
     */
    @Override
    public void realmSet$DateRejected(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DateRejectedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DateRejectedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DateRejectedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DateRejectedColKey, value);
    }

    /**
     * Text read; the count is not parsed into a number.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$TotalDays() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TotalDaysColKey);
    }

    /**
     * Stores the text as given; the last of the 38 column setters.
     */
    @Override
    public void realmSet$TotalDays(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TotalDaysColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TotalDaysColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TotalDaysColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TotalDaysColKey, value);
    }

    /**
     * Declares the 38 persisted columns in the same order as the column info. Only
     * VisitorScheduleGuid is marked PRIMARY_KEY, no column is INDEXED and no column is REQUIRED,
     * so every column, the primary key included, accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The counts 38 and 0 give the number of persisted and computed properties; 38 must match
        // the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RegularContract", false, 38, 0);
        // The STRING primary key is nullable, which is why every lookup in this class has a
        // findFirstNull branch for a null key.
        builder.addPersistedProperty("VisitorScheduleGuid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CustomerID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // DATE column; values reach it from Dates, JSON strings through JsonUtils.stringToDate, or
        // JSON numbers taken as epoch milliseconds.
        builder.addPersistedProperty("StartDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("EndDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // BOOLEAN columns store true, false or null; the getters return null for the last.
        builder.addPersistedProperty("Repeat", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("AfterHours", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Monday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Tuesday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Wednesday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Thursday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Friday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Saturday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Sunday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The only INTEGER column; the Java side uses Integer while the stored value is a long.
        builder.addPersistedProperty("MaxEntriesPerDay", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Gender", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VehicleMake", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VehicleRegNo", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorTypeName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorTypeID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CustomerName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CustomerDisplayName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ContactName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ResidentContactNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ContactNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Amenities", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Status", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ContactGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("FacialTemplatePhotoGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // CreationDate and LastEditDate are DATE columns like StartDate and EndDate.
        builder.addPersistedProperty("CreationDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PIN", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Approved", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // DateApproved, DateRejected and TotalDays are STRING columns, so they keep text exactly
        // as supplied.
        builder.addPersistedProperty("DateApproved", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("DateRejected", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("TotalDays", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Built once; the result is cached in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation instead of building a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given runtime schema, which must contain a
     * "RegularContract" class.
     */
    public static RegularContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RegularContractColumnInfo(schemaInfo);
    }

    /**
     * The table's internal name, identical to the Java simple class name.
     */
    public static String getSimpleClassName() {
        return "RegularContract";
    }

    /**
     * Constant form of the same internal class name.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RegularContract";
    }

    /**
     * Turns one JSONObject into a managed RegularContract. With update true it first looks for a
     * row with the same primary key and reuses it; otherwise, or when nothing matches, it creates
     * a row with that key. Each other field is written only when its key is present: an explicit
     * JSON null clears it, while an absent key leaves the stored value alone, which matters when
     * an existing row is updated.
     */
    @SuppressWarnings("cast")
    public static RegularContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No field is excluded when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(RegularContract.class);
            final long pkColumnKey = ((RegularContractColumnInfo) realm.getSchema().getColumnInfo(RegularContract.class)).VisitorScheduleGuidColKey;
            long rowKey = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so with update true and no
            // VisitorScheduleGuid at all the search is for a row whose key is null; if none
            // exists, the has() check below throws.
            if (json.isNull("VisitorScheduleGuid")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                // getString converts non-string JSON values to text, so a numeric key 12 is
                // searched for as "12".
                rowKey = table.findFirstString(pkColumnKey, json.getString("VisitorScheduleGuid"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Fills the thread's context with the found row so the proxy built on the next
                    // line is bound to it.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(RegularContract.class), false, Collections.<String> emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction does not leave this row in the
                    // thread's context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("VisitorScheduleGuid")) {
                if (json.isNull("VisitorScheduleGuid")) {
                    // A JSON null key creates a row whose primary key is null, which the nullable
                    // key column allows.
                    obj = (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy) realm.createObjectInternal(RegularContract.class, null, true, excludeFields);
                } else {
                    obj = (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy) realm.createObjectInternal(RegularContract.class, json.getString("VisitorScheduleGuid"), true, excludeFields);
                }
            } else {
                // The primary key is required whenever a new row must be created, even when update
                // was requested.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorScheduleGuid'.");
            }
        }

        // From here on every write goes through the proxy's setters on a finished object; an
        // exception partway through leaves the row created or partly updated, and undoing that is
        // left to the enclosing transaction.
        final com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) obj;
        // Present-and-null clears the column, present-with-value sets it, and absent skips it; the
        // same three-way rule is used for every field below.
        if (json.has("CustomerID")) {
            if (json.isNull("CustomerID")) {
                objProxy.realmSet$CustomerID(null);
            } else {
                objProxy.realmSet$CustomerID((String) json.getString("CustomerID"));
            }
        }
        if (json.has("VisitorName")) {
            if (json.isNull("VisitorName")) {
                objProxy.realmSet$VisitorName(null);
            } else {
                objProxy.realmSet$VisitorName((String) json.getString("VisitorName"));
            }
        }
        // Dates accept two forms: a JSON string is parsed by JsonUtils.stringToDate, and any other
        // value is read with getLong as epoch milliseconds, e.g. 86400000 becomes one day after
        // the epoch.
        if (json.has("StartDate")) {
            if (json.isNull("StartDate")) {
                objProxy.realmSet$StartDate(null);
            } else {
                // The raw value is fetched first only to decide between the string and the numeric
                // form.
                Object timestamp = json.get("StartDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$StartDate(new Date(json.getLong("StartDate")));
                }
            }
        }
        // EndDate uses the same string-or-number handling as StartDate.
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
        if (json.has("Repeat")) {
            if (json.isNull("Repeat")) {
                objProxy.realmSet$Repeat(null);
            } else {
                // org.json's getBoolean also accepts the strings "true" and "false" in any case;
                // any other value throws JSONException.
                objProxy.realmSet$Repeat((boolean) json.getBoolean("Repeat"));
            }
        }
        if (json.has("AfterHours")) {
            if (json.isNull("AfterHours")) {
                objProxy.realmSet$AfterHours(null);
            } else {
                objProxy.realmSet$AfterHours((boolean) json.getBoolean("AfterHours"));
            }
        }
        // Each weekday flag follows the same rule: JSON null clears it, a boolean sets it, and an
        // absent key leaves it as stored.
        if (json.has("Monday")) {
            if (json.isNull("Monday")) {
                objProxy.realmSet$Monday(null);
            } else {
                objProxy.realmSet$Monday((boolean) json.getBoolean("Monday"));
            }
        }
        if (json.has("Tuesday")) {
            if (json.isNull("Tuesday")) {
                objProxy.realmSet$Tuesday(null);
            } else {
                objProxy.realmSet$Tuesday((boolean) json.getBoolean("Tuesday"));
            }
        }
        if (json.has("Wednesday")) {
            if (json.isNull("Wednesday")) {
                objProxy.realmSet$Wednesday(null);
            } else {
                objProxy.realmSet$Wednesday((boolean) json.getBoolean("Wednesday"));
            }
        }
        if (json.has("Thursday")) {
            if (json.isNull("Thursday")) {
                objProxy.realmSet$Thursday(null);
            } else {
                objProxy.realmSet$Thursday((boolean) json.getBoolean("Thursday"));
            }
        }
        if (json.has("Friday")) {
            if (json.isNull("Friday")) {
                objProxy.realmSet$Friday(null);
            } else {
                objProxy.realmSet$Friday((boolean) json.getBoolean("Friday"));
            }
        }
        if (json.has("Saturday")) {
            if (json.isNull("Saturday")) {
                objProxy.realmSet$Saturday(null);
            } else {
                objProxy.realmSet$Saturday((boolean) json.getBoolean("Saturday"));
            }
        }
        if (json.has("Sunday")) {
            if (json.isNull("Sunday")) {
                objProxy.realmSet$Sunday(null);
            } else {
                objProxy.realmSet$Sunday((boolean) json.getBoolean("Sunday"));
            }
        }
        if (json.has("MaxEntriesPerDay")) {
            if (json.isNull("MaxEntriesPerDay")) {
                objProxy.realmSet$MaxEntriesPerDay(null);
            } else {
                // getInt takes the int value of a JSON number, so 3.7 is stored as 3; a value that
                // is not a number or numeric string throws JSONException.
                objProxy.realmSet$MaxEntriesPerDay((int) json.getInt("MaxEntriesPerDay"));
            }
        }
        if (json.has("Gender")) {
            if (json.isNull("Gender")) {
                objProxy.realmSet$Gender(null);
            } else {
                // getString turns non-string values into text, so a JSON number here is stored as
                // its string form.
                objProxy.realmSet$Gender((String) json.getString("Gender"));
            }
        }
        if (json.has("VehicleMake")) {
            if (json.isNull("VehicleMake")) {
                objProxy.realmSet$VehicleMake(null);
            } else {
                objProxy.realmSet$VehicleMake((String) json.getString("VehicleMake"));
            }
        }
        if (json.has("VehicleRegNo")) {
            if (json.isNull("VehicleRegNo")) {
                objProxy.realmSet$VehicleRegNo(null);
            } else {
                objProxy.realmSet$VehicleRegNo((String) json.getString("VehicleRegNo"));
            }
        }
        if (json.has("VisitorTypeName")) {
            if (json.isNull("VisitorTypeName")) {
                objProxy.realmSet$VisitorTypeName(null);
            } else {
                objProxy.realmSet$VisitorTypeName((String) json.getString("VisitorTypeName"));
            }
        }
        // The ID is stored as text even if the JSON holds a number; 42 becomes "42".
        if (json.has("VisitorTypeID")) {
            if (json.isNull("VisitorTypeID")) {
                objProxy.realmSet$VisitorTypeID(null);
            } else {
                objProxy.realmSet$VisitorTypeID((String) json.getString("VisitorTypeID"));
            }
        }
        if (json.has("CustomerName")) {
            if (json.isNull("CustomerName")) {
                objProxy.realmSet$CustomerName(null);
            } else {
                objProxy.realmSet$CustomerName((String) json.getString("CustomerName"));
            }
        }
        if (json.has("CustomerDisplayName")) {
            if (json.isNull("CustomerDisplayName")) {
                objProxy.realmSet$CustomerDisplayName(null);
            } else {
                objProxy.realmSet$CustomerDisplayName((String) json.getString("CustomerDisplayName"));
            }
        }
        if (json.has("ContactName")) {
            if (json.isNull("ContactName")) {
                objProxy.realmSet$ContactName(null);
            } else {
                objProxy.realmSet$ContactName((String) json.getString("ContactName"));
            }
        }
        if (json.has("ResidentContactNumber")) {
            if (json.isNull("ResidentContactNumber")) {
                objProxy.realmSet$ResidentContactNumber(null);
            } else {
                objProxy.realmSet$ResidentContactNumber((String) json.getString("ResidentContactNumber"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
            }
        }
        if (json.has("Amenities")) {
            if (json.isNull("Amenities")) {
                objProxy.realmSet$Amenities(null);
            } else {
                objProxy.realmSet$Amenities((String) json.getString("Amenities"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        if (json.has("ContactGuid")) {
            if (json.isNull("ContactGuid")) {
                objProxy.realmSet$ContactGuid(null);
            } else {
                objProxy.realmSet$ContactGuid((String) json.getString("ContactGuid"));
            }
        }
        if (json.has("FacialTemplatePhotoGuid")) {
            if (json.isNull("FacialTemplatePhotoGuid")) {
                objProxy.realmSet$FacialTemplatePhotoGuid(null);
            } else {
                objProxy.realmSet$FacialTemplatePhotoGuid((String) json.getString("FacialTemplatePhotoGuid"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        if (json.has("VisitorGuid")) {
            if (json.isNull("VisitorGuid")) {
                objProxy.realmSet$VisitorGuid(null);
            } else {
                objProxy.realmSet$VisitorGuid((String) json.getString("VisitorGuid"));
            }
        }
        // Same string-or-number date handling as StartDate.
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        // A numeric PIN in the JSON is stored as its text, so the digits are kept but a leading
        // zero present only in the source text of a number cannot be recovered.
        if (json.has("PIN")) {
            if (json.isNull("PIN")) {
                objProxy.realmSet$PIN(null);
            } else {
                objProxy.realmSet$PIN((String) json.getString("PIN"));
            }
        }
        // Same string-or-number date handling as StartDate.
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        // Same boolean coercion as the other flags.
        if (json.has("Approved")) {
            if (json.isNull("Approved")) {
                objProxy.realmSet$Approved(null);
            } else {
                objProxy.realmSet$Approved((boolean) json.getBoolean("Approved"));
            }
        }
        // Copied as text; unlike the DATE columns there is no parsing for this field.
        if (json.has("DateApproved")) {
            if (json.isNull("DateApproved")) {
                objProxy.realmSet$DateApproved(null);
            } else {
                objProxy.realmSet$DateApproved((String) json.getString("DateApproved"));
            }
        }
        if (json.has("DateRejected")) {
            if (json.isNull("DateRejected")) {
                objProxy.realmSet$DateRejected(null);
            } else {
                objProxy.realmSet$DateRejected((String) json.getString("DateRejected"));
            }
        }
        // TotalDays is stored as text even when the JSON holds a number.
        if (json.has("TotalDays")) {
            if (json.isNull("TotalDays")) {
                objProxy.realmSet$TotalDays(null);
            } else {
                objProxy.realmSet$TotalDays((String) json.getString("TotalDays"));
            }
        }
        // Returns either the reused existing row or the newly created one, as a proxy.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged RegularContract, then hands it to
     * copyToRealm. Unlike the JSONObject path it does no lookup of an existing row. Fields may
     * come in any order, unknown names are skipped, and the primary key must appear somewhere in
     * the object.
     */
    @SuppressWarnings("cast")
    public static RegularContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set whenever the key name appears, even with a null value, so an explicit null key
        // passes the final check while a missing key throws.
        boolean jsonHasPrimaryKey = false;
        // The setters below are called on this plain instance, so nothing is written to the realm
        // until copyToRealm at the end.
        final RegularContract obj = new RegularContract();
        final com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VisitorScheduleGuid")) {
                // peek decides between reading a value and consuming a JSON null with skipValue;
                // the null must be consumed or the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorScheduleGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorScheduleGuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("CustomerID")) {
                // nextString also accepts number tokens and returns their text, so a numeric
                // CustomerID is stored as a string.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID(null);
                }
            } else if (name.equals("VisitorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorName(null);
                }
            } else if (name.equals("StartDate")) {
                // Dates come as null, a number or a string; each token type is handled in turn.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StartDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric dates are epoch milliseconds. Only values above -1 are applied, so
                    // -1 or anything lower leaves StartDate as the new object already had it,
                    // while 0 becomes the epoch itself.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$StartDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString and parsed by
                    // JsonUtils.stringToDate; a boolean or nested value here makes nextString
                    // throw.
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as StartDate: -1 and below are read but not applied.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$EndDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Repeat")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean requires a real boolean token; a quoted "true" throws instead of
                    // being coerced, unlike the JSONObject path.
                    objProxy.realmSet$Repeat((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Repeat(null);
                }
            } else if (name.equals("AfterHours")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AfterHours((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AfterHours(null);
                }
            } else if (name.equals("Monday")) {
                // The weekday flags follow the same pattern: null clears, a boolean token sets.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Monday((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Monday(null);
                }
            } else if (name.equals("Tuesday")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Tuesday((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Tuesday(null);
                }
            } else if (name.equals("Wednesday")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Wednesday((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Wednesday(null);
                }
            } else if (name.equals("Thursday")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Thursday((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Thursday(null);
                }
            } else if (name.equals("Friday")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Friday((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Friday(null);
                }
            } else if (name.equals("Saturday")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Saturday((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Saturday(null);
                }
            } else if (name.equals("Sunday")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Sunday((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Sunday(null);
                }
            } else if (name.equals("MaxEntriesPerDay")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws if the number cannot be represented exactly as an int, for
                    // example 2.5 or a value beyond Integer.MAX_VALUE.
                    objProxy.realmSet$MaxEntriesPerDay((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MaxEntriesPerDay(null);
                }
            } else if (name.equals("Gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Gender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Gender(null);
                }
            } else if (name.equals("VehicleMake")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleMake((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleMake(null);
                }
            } else if (name.equals("VehicleRegNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleRegNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleRegNo(null);
                }
            } else if (name.equals("VisitorTypeName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorTypeName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorTypeName(null);
                }
            } else if (name.equals("VisitorTypeID")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Stored as text; a numeric token is read as its string form.
                    objProxy.realmSet$VisitorTypeID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorTypeID(null);
                }
            } else if (name.equals("CustomerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerName(null);
                }
            } else if (name.equals("CustomerDisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerDisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerDisplayName(null);
                }
            } else if (name.equals("ContactName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactName(null);
                }
            } else if (name.equals("ResidentContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ResidentContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ResidentContactNumber(null);
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber(null);
                }
            } else if (name.equals("Amenities")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Amenities((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Amenities(null);
                }
            } else if (name.equals("Status")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Status((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                }
            } else if (name.equals("ContactGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactGuid(null);
                }
            } else if (name.equals("FacialTemplatePhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FacialTemplatePhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FacialTemplatePhotoGuid(null);
                }
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                }
            } else if (name.equals("VisitorGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorGuid(null);
                }
            } else if (name.equals("CreationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as StartDate: -1 and below are read but not applied.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PIN")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString returns a number token's text, so a numeric PIN is kept as digits
                    // in a string.
                    objProxy.realmSet$PIN((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PIN(null);
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule as StartDate: -1 and below are read but not applied.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Approved")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Approved((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Approved(null);
                }
            } else if (name.equals("DateApproved")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Copied as text; no date parsing for this field.
                    objProxy.realmSet$DateApproved((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DateApproved(null);
                }
            } else if (name.equals("DateRejected")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DateRejected((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DateRejected(null);
                }
            } else if (name.equals("TotalDays")) {
                if (reader.peek() != JsonToken.NULL) {
                    // TotalDays is stored as text; a number token becomes its string form.
                    objProxy.realmSet$TotalDays((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TotalDays(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested content
                // included, so extra fields in the input do not fail the read.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left just after this object, ready for a
        // following element.
        reader.endObject();
        // Checked only after the whole object is read, because the key may appear at any position.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorScheduleGuid'.");
        }
        // copyToRealm turns the filled unmanaged object into a managed one and returns that
        // managed object.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: fills the thread's object context with the realm, row
     * and this class's column info, constructs the proxy, then clears the context again.
     */
    static com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RegularContract.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed RegularContract for object. Managed, unfrozen objects from the same file
     * come back unchanged, and those from a realm on another thread are rejected. The cache maps
     * source objects to proxies made earlier in the same operation. With update true and an
     * existing row holding the same primary key, that row is overwritten through update();
     * otherwise copy() creates a new row.
     */
    public static RegularContract copyOrUpdate(Realm realm, RegularContractColumnInfo columnInfo, RegularContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this test and are treated like unmanaged ones, so their values are
        // copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Live managed objects are tied to their thread; a copy across threads is refused
                // before any lookup.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file means the object is already managed by this realm, so
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // A source already handled in this operation returns its earlier proxy instead of being
        // copied again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RegularContract) cachedRealmObject;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy realmObject = null;
        // canUpdate starts as update and drops to false when no row has this key, which sends the
        // object to copy() instead.
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(RegularContract.class);
            final long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
            long rowKey = Table.NO_MATCH;
            // Read through the interface so both unmanaged and managed sources yield their key.
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
            if (primaryKeyValue == null) {
                // A null key is looked up as a null cell, since the key column is nullable.
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy();
                    // Cached before update() runs so that the source maps to this proxy for the
                    // rest of the operation.
                    cache.put(object, realmObject);
                } finally {
                    // Cleared in finally so the context never outlives this one construction.
                    objectContext.clear();
                }
            }
        }

        // Example: update true with key "A" already in the table goes to update(); update true
        // with "A" absent, or update false, goes to copy().
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject, primary key included, through one
     * OsObjectBuilder, then wraps the row in a proxy and records it in the cache. This method does
     * no key lookup of its own before creating the row.
     */
    public static RegularContract copy(Realm realm, RegularContractColumnInfo columnInfo, RegularContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already copied in this operation returns its earlier proxy, so the same object
        // never becomes two rows.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RegularContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) newObject;

        Table table = realm.getTable(RegularContract.class);
        // flags are passed to the builder unchanged; whatever they change happens inside
        // OsObjectBuilder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Values, nulls included, are staged with no checks here; the key column comes first, then
        // the other 37 columns.
        builder.addString(columnInfo.VisitorScheduleGuidColKey, unmanagedSource.realmGet$VisitorScheduleGuid());
        builder.addString(columnInfo.CustomerIDColKey, unmanagedSource.realmGet$CustomerID());
        builder.addString(columnInfo.VisitorNameColKey, unmanagedSource.realmGet$VisitorName());
        builder.addDate(columnInfo.StartDateColKey, unmanagedSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, unmanagedSource.realmGet$EndDate());
        // Boolean, Integer and Date values are passed as wrapper objects, so nulls reach the
        // builder without being unboxed.
        builder.addBoolean(columnInfo.RepeatColKey, unmanagedSource.realmGet$Repeat());
        builder.addBoolean(columnInfo.AfterHoursColKey, unmanagedSource.realmGet$AfterHours());
        builder.addBoolean(columnInfo.MondayColKey, unmanagedSource.realmGet$Monday());
        builder.addBoolean(columnInfo.TuesdayColKey, unmanagedSource.realmGet$Tuesday());
        builder.addBoolean(columnInfo.WednesdayColKey, unmanagedSource.realmGet$Wednesday());
        builder.addBoolean(columnInfo.ThursdayColKey, unmanagedSource.realmGet$Thursday());
        builder.addBoolean(columnInfo.FridayColKey, unmanagedSource.realmGet$Friday());
        builder.addBoolean(columnInfo.SaturdayColKey, unmanagedSource.realmGet$Saturday());
        builder.addBoolean(columnInfo.SundayColKey, unmanagedSource.realmGet$Sunday());
        builder.addInteger(columnInfo.MaxEntriesPerDayColKey, unmanagedSource.realmGet$MaxEntriesPerDay());
        builder.addString(columnInfo.GenderColKey, unmanagedSource.realmGet$Gender());
        builder.addString(columnInfo.VehicleMakeColKey, unmanagedSource.realmGet$VehicleMake());
        builder.addString(columnInfo.VehicleRegNoColKey, unmanagedSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.VisitorTypeNameColKey, unmanagedSource.realmGet$VisitorTypeName());
        builder.addString(columnInfo.VisitorTypeIDColKey, unmanagedSource.realmGet$VisitorTypeID());
        builder.addString(columnInfo.CustomerNameColKey, unmanagedSource.realmGet$CustomerName());
        builder.addString(columnInfo.CustomerDisplayNameColKey, unmanagedSource.realmGet$CustomerDisplayName());
        builder.addString(columnInfo.ContactNameColKey, unmanagedSource.realmGet$ContactName());
        builder.addString(columnInfo.ResidentContactNumberColKey, unmanagedSource.realmGet$ResidentContactNumber());
        builder.addString(columnInfo.ContactNumberColKey, unmanagedSource.realmGet$ContactNumber());
        builder.addString(columnInfo.AmenitiesColKey, unmanagedSource.realmGet$Amenities());
        builder.addString(columnInfo.StatusColKey, unmanagedSource.realmGet$Status());
        builder.addString(columnInfo.ContactGuidColKey, unmanagedSource.realmGet$ContactGuid());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, unmanagedSource.realmGet$FacialTemplatePhotoGuid());
        builder.addString(columnInfo.PersonIdentifierColKey, unmanagedSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.VisitorGuidColKey, unmanagedSource.realmGet$VisitorGuid());
        builder.addDate(columnInfo.CreationDateColKey, unmanagedSource.realmGet$CreationDate());
        builder.addString(columnInfo.PINColKey, unmanagedSource.realmGet$PIN());
        builder.addDate(columnInfo.LastEditDateColKey, unmanagedSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.ApprovedColKey, unmanagedSource.realmGet$Approved());
        builder.addString(columnInfo.DateApprovedColKey, unmanagedSource.realmGet$DateApproved());
        builder.addString(columnInfo.DateRejectedColKey, unmanagedSource.realmGet$DateRejected());
        builder.addString(columnInfo.TotalDaysColKey, unmanagedSource.realmGet$TotalDays());

        // All values are staged first and the row is made by this one call.
        Row row = builder.createNewObject();
        // The proxy is bound to the new row through newProxyInstance and its object context.
        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy managedCopy = newProxyInstance(realm, row);
        // Cached after creation so later references to the same source in this operation reuse
        // managedCopy.
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object straight into the table through native calls, without creating a proxy, and
     * returns the row key. A managed, unfrozen object already in this file is not written again;
     * its existing key is returned. If a row with the same primary key exists,
     * throwDuplicatePrimaryKeyException is called instead of creating a second one.
     */
    public static long insert(Realm realm, RegularContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the existing row key and writes nothing.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RegularContract.class);
        // The native table pointer is fetched once and reused by every native setter below.
        long tableNativePtr = table.getNativePtr();
        RegularContractColumnInfo columnInfo = (RegularContractColumnInfo) realm.getSchema().getColumnInfo(RegularContract.class);
        // Column keys come from the realm's own schema, not from a caller, so they always match
        // this file.
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
        // A null key is searched for as a null cell, matching the nullable key column.
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            // The row is created with its primary key already set, then the other columns are
            // filled in.
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with this key is an error for insert; insertOrUpdate reuses that row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the source's row key; the iterator form of insert checks this map to skip
        // objects it has already written.
        cache.put(object, rowKey);
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$CustomerID();
        // Only non-null values are written; a null field is simply not set on the freshly created
        // row.
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowKey, realmGet$CustomerID, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowKey, realmGet$VisitorName, false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            // Dates are written from getTime(), milliseconds since the epoch; new Date(1500) is
            // written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowKey, realmGet$StartDate.getTime(), false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowKey, realmGet$EndDate.getTime(), false);
        }
        Boolean realmGet$Repeat = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Repeat();
        if (realmGet$Repeat != null) {
            // The Boolean is unboxed only after the null test, so a null flag never reaches the
            // native call.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowKey, realmGet$Repeat, false);
        }
        Boolean realmGet$AfterHours = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$AfterHours();
        if (realmGet$AfterHours != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowKey, realmGet$AfterHours, false);
        }
        Boolean realmGet$Monday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Monday();
        if (realmGet$Monday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowKey, realmGet$Monday, false);
        }
        Boolean realmGet$Tuesday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Tuesday();
        if (realmGet$Tuesday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowKey, realmGet$Tuesday, false);
        }
        Boolean realmGet$Wednesday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Wednesday();
        if (realmGet$Wednesday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowKey, realmGet$Wednesday, false);
        }
        Boolean realmGet$Thursday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Thursday();
        if (realmGet$Thursday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowKey, realmGet$Thursday, false);
        }
        Boolean realmGet$Friday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Friday();
        if (realmGet$Friday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowKey, realmGet$Friday, false);
        }
        Boolean realmGet$Saturday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Saturday();
        if (realmGet$Saturday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowKey, realmGet$Saturday, false);
        }
        Boolean realmGet$Sunday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Sunday();
        if (realmGet$Sunday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowKey, realmGet$Sunday, false);
        }
        Integer realmGet$MaxEntriesPerDay = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$MaxEntriesPerDay();
        if (realmGet$MaxEntriesPerDay != null) {
            // The Integer is unboxed and widened to long for the native call; no range check is
            // made.
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxEntriesPerDayColKey, rowKey, realmGet$MaxEntriesPerDay, false);
        }
        String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowKey, realmGet$Gender, false);
        }
        String realmGet$VehicleMake = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VehicleMake();
        if (realmGet$VehicleMake != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowKey, realmGet$VehicleMake, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowKey, realmGet$VehicleRegNo, false);
        }
        String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowKey, realmGet$VisitorTypeName, false);
        }
        String realmGet$VisitorTypeID = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorTypeID();
        if (realmGet$VisitorTypeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowKey, realmGet$VisitorTypeID, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowKey, realmGet$CustomerName, false);
        }
        String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
        if (realmGet$CustomerDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowKey, realmGet$CustomerDisplayName, false);
        }
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$ContactName();
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowKey, realmGet$ContactName, false);
        }
        String realmGet$ResidentContactNumber = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$ResidentContactNumber();
        if (realmGet$ResidentContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ResidentContactNumberColKey, rowKey, realmGet$ResidentContactNumber, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowKey, realmGet$ContactNumber, false);
        }
        String realmGet$Amenities = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Amenities();
        if (realmGet$Amenities != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AmenitiesColKey, rowKey, realmGet$Amenities, false);
        }
        String realmGet$Status = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowKey, realmGet$Status, false);
        }
        String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (realmGet$ContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowKey, realmGet$ContactGuid, false);
        }
        String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowKey, realmGet$FacialTemplatePhotoGuid, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowKey, realmGet$PersonIdentifier, false);
        }
        String realmGet$VisitorGuid = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorGuid();
        if (realmGet$VisitorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorGuidColKey, rowKey, realmGet$VisitorGuid, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Same millisecond conversion as StartDate.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowKey, realmGet$CreationDate.getTime(), false);
        }
        String realmGet$PIN = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$PIN();
        if (realmGet$PIN != null) {
            // The PIN text is written as it is held on the object.
            Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowKey, realmGet$PIN, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // Same millisecond conversion as StartDate.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowKey, realmGet$LastEditDate.getTime(), false);
        }
        Boolean realmGet$Approved = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Approved();
        if (realmGet$Approved != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ApprovedColKey, rowKey, realmGet$Approved, false);
        }
        String realmGet$DateApproved = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$DateApproved();
        if (realmGet$DateApproved != null) {
            // Written as text into the STRING column; no date conversion.
            Table.nativeSetString(tableNativePtr, columnInfo.DateApprovedColKey, rowKey, realmGet$DateApproved, false);
        }
        String realmGet$DateRejected = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$DateRejected();
        if (realmGet$DateRejected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateRejectedColKey, rowKey, realmGet$DateRejected, false);
        }
        String realmGet$TotalDays = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$TotalDays();
        if (realmGet$TotalDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TotalDaysColKey, rowKey, realmGet$TotalDays, false);
        }
        // Returns the key of the newly created row.
        return rowKey;
    }

    /**
     * Inserts each object from the iterator in turn. An object already in the cache, such as one
     * listed twice, is skipped, so its second appearance does not trip the duplicate-key check
     * against its own row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            // Each element is cast to RegularContract, so an iterator holding another model type
            // throws ClassCastException.
            RegularContract object = (RegularContract) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is reused and overwritten instead
     * of raising an error. Every non-key column is written, nulls included, so a field left null
     * on object clears the stored value.
     */
    public static long insertOrUpdate(Realm realm, RegularContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Returns the existing row key and writes nothing, as insert does.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RegularContract.class);
        long tableNativePtr = table.getNativePtr();
        RegularContractColumnInfo columnInfo = (RegularContractColumnInfo) realm.getSchema().getColumnInfo(RegularContract.class);
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing key creates a row; otherwise rowKey already points at the row to
        // overwrite.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Recorded so the iterator form can skip this object if it appears again.
        cache.put(object, rowKey);
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$CustomerID();
        // Each field is either written or explicitly set to null, so nothing from the row's
        // earlier contents survives an update.
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowKey, realmGet$CustomerID, false);
        } else {
            // nativeSetNull clears the column; insert has no such branch because its row is always
            // new.
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowKey, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowKey, realmGet$VisitorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowKey, false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            // Dates are written as epoch milliseconds, exactly as in insert.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowKey, realmGet$StartDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowKey, false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowKey, realmGet$EndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowKey, false);
        }
        Boolean realmGet$Repeat = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Repeat();
        if (realmGet$Repeat != null) {
            // Boolean flags are unboxed only on the non-null branch, otherwise cleared.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowKey, realmGet$Repeat, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RepeatColKey, rowKey, false);
        }
        Boolean realmGet$AfterHours = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$AfterHours();
        if (realmGet$AfterHours != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowKey, realmGet$AfterHours, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AfterHoursColKey, rowKey, false);
        }
        Boolean realmGet$Monday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Monday();
        if (realmGet$Monday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowKey, realmGet$Monday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MondayColKey, rowKey, false);
        }
        Boolean realmGet$Tuesday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Tuesday();
        if (realmGet$Tuesday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowKey, realmGet$Tuesday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TuesdayColKey, rowKey, false);
        }
        Boolean realmGet$Wednesday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Wednesday();
        if (realmGet$Wednesday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowKey, realmGet$Wednesday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WednesdayColKey, rowKey, false);
        }
        Boolean realmGet$Thursday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Thursday();
        if (realmGet$Thursday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowKey, realmGet$Thursday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ThursdayColKey, rowKey, false);
        }
        Boolean realmGet$Friday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Friday();
        if (realmGet$Friday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowKey, realmGet$Friday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FridayColKey, rowKey, false);
        }
        Boolean realmGet$Saturday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Saturday();
        if (realmGet$Saturday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowKey, realmGet$Saturday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SaturdayColKey, rowKey, false);
        }
        Boolean realmGet$Sunday = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Sunday();
        if (realmGet$Sunday != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowKey, realmGet$Sunday, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SundayColKey, rowKey, false);
        }
        Integer realmGet$MaxEntriesPerDay = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$MaxEntriesPerDay();
        if (realmGet$MaxEntriesPerDay != null) {
            // The Integer is widened to long; a null count clears the column.
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxEntriesPerDayColKey, rowKey, realmGet$MaxEntriesPerDay, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MaxEntriesPerDayColKey, rowKey, false);
        }
        String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowKey, realmGet$Gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GenderColKey, rowKey, false);
        }
        String realmGet$VehicleMake = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VehicleMake();
        if (realmGet$VehicleMake != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowKey, realmGet$VehicleMake, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleMakeColKey, rowKey, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowKey, realmGet$VehicleRegNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowKey, false);
        }
        String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowKey, realmGet$VisitorTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowKey, false);
        }
        String realmGet$VisitorTypeID = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorTypeID();
        if (realmGet$VisitorTypeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowKey, realmGet$VisitorTypeID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowKey, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowKey, realmGet$CustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowKey, false);
        }
        String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
        if (realmGet$CustomerDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowKey, realmGet$CustomerDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowKey, false);
        }
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$ContactName();
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowKey, realmGet$ContactName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNameColKey, rowKey, false);
        }
        String realmGet$ResidentContactNumber = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$ResidentContactNumber();
        if (realmGet$ResidentContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ResidentContactNumberColKey, rowKey, realmGet$ResidentContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ResidentContactNumberColKey, rowKey, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowKey, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowKey, false);
        }
        String realmGet$Amenities = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Amenities();
        if (realmGet$Amenities != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AmenitiesColKey, rowKey, realmGet$Amenities, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AmenitiesColKey, rowKey, false);
        }
        String realmGet$Status = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowKey, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowKey, false);
        }
        String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (realmGet$ContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowKey, realmGet$ContactGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactGuidColKey, rowKey, false);
        }
        String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowKey, realmGet$FacialTemplatePhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowKey, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowKey, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowKey, false);
        }
        String realmGet$VisitorGuid = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$VisitorGuid();
        if (realmGet$VisitorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorGuidColKey, rowKey, realmGet$VisitorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorGuidColKey, rowKey, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Same millisecond conversion as StartDate; null clears the stored date.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowKey, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowKey, false);
        }
        String realmGet$PIN = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$PIN();
        if (realmGet$PIN != null) {
            // PIN is written as text, or cleared when null.
            Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowKey, realmGet$PIN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PINColKey, rowKey, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // LastEditDate is written as given; this method does not stamp it with the current
            // time.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowKey, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowKey, false);
        }
        Boolean realmGet$Approved = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$Approved();
        if (realmGet$Approved != null) {
            // Approved is cleared when null rather than left as it was.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ApprovedColKey, rowKey, realmGet$Approved, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ApprovedColKey, rowKey, false);
        }
        String realmGet$DateApproved = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$DateApproved();
        if (realmGet$DateApproved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateApprovedColKey, rowKey, realmGet$DateApproved, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DateApprovedColKey, rowKey, false);
        }
        String realmGet$DateRejected = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$DateRejected();
        if (realmGet$DateRejected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DateRejectedColKey, rowKey, realmGet$DateRejected, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DateRejectedColKey, rowKey, false);
        }
        String realmGet$TotalDays = ((com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) object).realmGet$TotalDays();
        if (realmGet$TotalDays != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TotalDaysColKey, rowKey, realmGet$TotalDays, false);
        } else {
            // TotalDays is the last of the 37 non-key columns written.
            Table.nativeSetNull(tableNativePtr, columnInfo.TotalDaysColKey, rowKey, false);
        }
        // Returns the key of the row that was created or overwritten.
        return rowKey;
    }

    /**
     * Same cache-based skipping as the insert iterator, so an object repeated in the iterator is
     * written only once per call.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            RegularContract object = (RegularContract) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Builds an unmanaged RegularContract holding the values of realmObject. The cache keeps one
     * copy per source along with the smallest depth it was reached at, so revisiting a source at a
     * shallower depth refills the same instance instead of making another. This class has no link
     * columns, so depth only drives the cache bookkeeping.
     */
    public static RegularContract createDetachedCopy(RegularContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null source, the result is null; e.g. maxDepth 0 with
        // currentDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RegularContract unmanagedObject;
        // A first visit creates the plain object and records it with the current depth as
        // minDepth.
        if (cachedObject == null) {
            unmanagedObject = new RegularContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at depth 1 is returned as is when reached again at depth 1 or 2; reached
            // again at depth 0 it is filled once more and its minDepth becomes 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (RegularContract) cachedObject.object;
            }
            unmanagedObject = (RegularContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The copy is filled through the interface setters, and the source is read through its
        // getters, which check realm validity first.
        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) realmObject;
        // Every field is copied, primary key included, so the detached copy carries the same key
        // as its row.
        unmanagedCopy.realmSet$VisitorScheduleGuid(realmSource.realmGet$VisitorScheduleGuid());
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());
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
        unmanagedCopy.realmSet$MaxEntriesPerDay(realmSource.realmGet$MaxEntriesPerDay());
        unmanagedCopy.realmSet$Gender(realmSource.realmGet$Gender());
        unmanagedCopy.realmSet$VehicleMake(realmSource.realmGet$VehicleMake());
        unmanagedCopy.realmSet$VehicleRegNo(realmSource.realmGet$VehicleRegNo());
        unmanagedCopy.realmSet$VisitorTypeName(realmSource.realmGet$VisitorTypeName());
        unmanagedCopy.realmSet$VisitorTypeID(realmSource.realmGet$VisitorTypeID());
        unmanagedCopy.realmSet$CustomerName(realmSource.realmGet$CustomerName());
        unmanagedCopy.realmSet$CustomerDisplayName(realmSource.realmGet$CustomerDisplayName());
        unmanagedCopy.realmSet$ContactName(realmSource.realmGet$ContactName());
        unmanagedCopy.realmSet$ResidentContactNumber(realmSource.realmGet$ResidentContactNumber());
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());
        unmanagedCopy.realmSet$Amenities(realmSource.realmGet$Amenities());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());
        unmanagedCopy.realmSet$ContactGuid(realmSource.realmGet$ContactGuid());
        unmanagedCopy.realmSet$FacialTemplatePhotoGuid(realmSource.realmGet$FacialTemplatePhotoGuid());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$VisitorGuid(realmSource.realmGet$VisitorGuid());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        unmanagedCopy.realmSet$PIN(realmSource.realmGet$PIN());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$Approved(realmSource.realmGet$Approved());
        unmanagedCopy.realmSet$DateApproved(realmSource.realmGet$DateApproved());
        unmanagedCopy.realmSet$DateRejected(realmSource.realmGet$DateRejected());
        unmanagedCopy.realmSet$TotalDays(realmSource.realmGet$TotalDays());
        // Returns the same instance that is stored in the cache.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row with every field of newObject, nulls included, and returns
     * realmObject. realmObject itself is not given to the builder; the primary key value staged
     * first is what ties the staged values to an existing row.
     */
    static RegularContract update(Realm realm, RegularContractColumnInfo columnInfo, RegularContract realmObject, RegularContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxyInterface) newObject;
        Table table = realm.getTable(RegularContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is staged along with all 37 other values.
        builder.addString(columnInfo.VisitorScheduleGuidColKey, realmObjectSource.realmGet$VisitorScheduleGuid());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        // Null Dates, Booleans and Integers are staged as nulls too, so an update can clear stored
        // values.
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
        builder.addInteger(columnInfo.MaxEntriesPerDayColKey, realmObjectSource.realmGet$MaxEntriesPerDay());
        builder.addString(columnInfo.GenderColKey, realmObjectSource.realmGet$Gender());
        builder.addString(columnInfo.VehicleMakeColKey, realmObjectSource.realmGet$VehicleMake());
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.VisitorTypeNameColKey, realmObjectSource.realmGet$VisitorTypeName());
        builder.addString(columnInfo.VisitorTypeIDColKey, realmObjectSource.realmGet$VisitorTypeID());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.CustomerDisplayNameColKey, realmObjectSource.realmGet$CustomerDisplayName());
        builder.addString(columnInfo.ContactNameColKey, realmObjectSource.realmGet$ContactName());
        builder.addString(columnInfo.ResidentContactNumberColKey, realmObjectSource.realmGet$ResidentContactNumber());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.AmenitiesColKey, realmObjectSource.realmGet$Amenities());
        builder.addString(columnInfo.StatusColKey, realmObjectSource.realmGet$Status());
        builder.addString(columnInfo.ContactGuidColKey, realmObjectSource.realmGet$ContactGuid());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, realmObjectSource.realmGet$FacialTemplatePhotoGuid());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addString(columnInfo.PINColKey, realmObjectSource.realmGet$PIN());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.ApprovedColKey, realmObjectSource.realmGet$Approved());
        builder.addString(columnInfo.DateApprovedColKey, realmObjectSource.realmGet$DateApproved());
        builder.addString(columnInfo.DateRejectedColKey, realmObjectSource.realmGet$DateRejected());
        builder.addString(columnInfo.TotalDaysColKey, realmObjectSource.realmGet$TotalDays());
        // All 38 staged values are applied to the existing row by this one call.
        builder.updateExistingTopLevelObject();
        // realmObject is the proxy created in copyOrUpdate for the matching row, so it already
        // reflects the written values.
        return realmObject;
    }

    /**
     * Produces "RegularContract = proxy[" followed by {Name:value} pairs joined by commas and a
     * closing bracket, e.g. {VisitorScheduleGuid:A},{CustomerID:null},... Nulls print as the text
     * null and Dates use Date.toString.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first so a deleted or detached object prints a fixed text instead of reading its
        // row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RegularContract = proxy[");
        stringBuilder.append("{VisitorScheduleGuid:");
        // Each getter is called twice, once for the null test and once for the value.
        stringBuilder.append(realmGet$VisitorScheduleGuid() != null ? realmGet$VisitorScheduleGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerID:");
        stringBuilder.append(realmGet$CustomerID() != null ? realmGet$CustomerID() : "null");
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
        stringBuilder.append(realmGet$Repeat() != null ? realmGet$Repeat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AfterHours:");
        stringBuilder.append(realmGet$AfterHours() != null ? realmGet$AfterHours() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Monday:");
        stringBuilder.append(realmGet$Monday() != null ? realmGet$Monday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Tuesday:");
        stringBuilder.append(realmGet$Tuesday() != null ? realmGet$Tuesday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Wednesday:");
        stringBuilder.append(realmGet$Wednesday() != null ? realmGet$Wednesday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Thursday:");
        stringBuilder.append(realmGet$Thursday() != null ? realmGet$Thursday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Friday:");
        stringBuilder.append(realmGet$Friday() != null ? realmGet$Friday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Saturday:");
        stringBuilder.append(realmGet$Saturday() != null ? realmGet$Saturday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sunday:");
        stringBuilder.append(realmGet$Sunday() != null ? realmGet$Sunday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MaxEntriesPerDay:");
        stringBuilder.append(realmGet$MaxEntriesPerDay() != null ? realmGet$MaxEntriesPerDay() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Gender:");
        stringBuilder.append(realmGet$Gender() != null ? realmGet$Gender() : "null");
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
        stringBuilder.append("{VisitorTypeName:");
        stringBuilder.append(realmGet$VisitorTypeName() != null ? realmGet$VisitorTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorTypeID:");
        stringBuilder.append(realmGet$VisitorTypeID() != null ? realmGet$VisitorTypeID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerName:");
        stringBuilder.append(realmGet$CustomerName() != null ? realmGet$CustomerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerDisplayName:");
        stringBuilder.append(realmGet$CustomerDisplayName() != null ? realmGet$CustomerDisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactName:");
        stringBuilder.append(realmGet$ContactName() != null ? realmGet$ContactName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ResidentContactNumber:");
        stringBuilder.append(realmGet$ResidentContactNumber() != null ? realmGet$ResidentContactNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactNumber:");
        stringBuilder.append(realmGet$ContactNumber() != null ? realmGet$ContactNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Amenities:");
        stringBuilder.append(realmGet$Amenities() != null ? realmGet$Amenities() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Status:");
        stringBuilder.append(realmGet$Status() != null ? realmGet$Status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactGuid:");
        stringBuilder.append(realmGet$ContactGuid() != null ? realmGet$ContactGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FacialTemplatePhotoGuid:");
        stringBuilder.append(realmGet$FacialTemplatePhotoGuid() != null ? realmGet$FacialTemplatePhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifier:");
        stringBuilder.append(realmGet$PersonIdentifier() != null ? realmGet$PersonIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorGuid:");
        stringBuilder.append(realmGet$VisitorGuid() != null ? realmGet$VisitorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreationDate:");
        stringBuilder.append(realmGet$CreationDate() != null ? realmGet$CreationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PIN:");
        stringBuilder.append(realmGet$PIN() != null ? realmGet$PIN() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Approved:");
        stringBuilder.append(realmGet$Approved() != null ? realmGet$Approved() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DateApproved:");
        stringBuilder.append(realmGet$DateApproved() != null ? realmGet$DateApproved() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DateRejected:");
        stringBuilder.append(realmGet$DateRejected() != null ? realmGet$DateRejected() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TotalDays:");
        stringBuilder.append(realmGet$TotalDays() != null ? realmGet$TotalDays() : "null");
        stringBuilder.append("}");
        // The last pair has no trailing comma; the bracket closes the list.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code such as copyOrUpdate, insert and insertOrUpdate access to this proxy's
     * realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: realm path, table name and object key. With a null path, a
     * null table name and objKey 5: 17*31 = 527, 527*31 = 16337, plus 5 gives 16342. Changing
     * field values never changes the hash, and proxies that are equal always share all three
     * inputs.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xoring its halves; for 4294967297 both halves are
        // 1, so this term is 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only with the same class, realm path, frozen state, realm version,
     * table name and object key; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() equality means a plain RegularContract is never equal to a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy other = (com_galvanix_openitemsdk_helpers_communication_RegularContractRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // A null path on one side matches only a null path on the other.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different versions of the same realm, for example two frozen snapshots
        // taken at different times, are not equal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        // A null table name on one side matches only a null on the other.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With realm and table matching, the object key decides; two proxies for the same row
        // compare equal.
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
