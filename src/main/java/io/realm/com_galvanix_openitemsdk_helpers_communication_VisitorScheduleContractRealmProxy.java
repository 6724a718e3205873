/*
 * Binds the VisitorScheduleContract model to a Realm table of 26 columns. A column-key cache
 * resolves each property name to a column once, and the proxy's accessors then read and write the
 * current row through those keys. Static helpers cover each way data enters the table: JSON
 * objects, JSON streams, copying or updating from another object, and bulk insert or
 * insertOrUpdate calls that write straight to the native table. Lookups by the nullable string
 * primary key VisitorScheduleGuid decide whether a row is reused, updated or created. Proxies take
 * their Realm, row and column keys from a thread-local object context, which callers fill just
 * before construction and clear right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;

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
 * Managed view of one VisitorScheduleContract row. It extends the model so it can stand in for it,
 * and overrides every field accessor so reads and writes go to the row held in proxyState instead
 * of to Java fields. Its static methods create, copy, insert and detach objects of this type, and
 * build the schema description and column keys the accessors rely on.
 */
public class com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy extends VisitorScheduleContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface {

    /**
     * Caches the table's column key for each of the 26 persisted properties, so accessors pass a
     * long key instead of resolving a name on every call. The 26 given to super matches the number
     * of keys registered in the constructor below.
     */
    static final class VisitorScheduleContractColumnInfo extends ColumnInfo {
        /**
         * One column key per persisted property. Each is assigned from the schema in the
         * constructor and copied field by field in copy(src, dst). A new property needs a field
         * here, a registration in the constructor and a line in copy.
         */
        long VisitorScheduleGuidColKey;
        long CustomerIDColKey;
        long CustomerNameColKey;
        long CustomerDisplayNameColKey;
        long VisitorNameColKey;
        long StartDateColKey;
        long EndDateColKey;
        long RepeatColKey;
        long AfterHoursColKey;
        long MondayColKey;
        long TuesdayColKey;
        long WednesdayColKey;
        long ThursdayColKey;
        long FridayColKey;
        long SaturdayColKey;
        long SundayColKey;
        long MaxEntriesPerDayColKey;
        long IsValidColKey;
        long ValidationMessageColKey;
        long FacialTemplatePhotoGuidColKey;
        long VehicleRegNoColKey;
        long ReferenceNumberColKey;
        long PINColKey;
        long PersonIdentifierColKey;
        long PurposeOfVisitColKey;
        long BiometricColKey;

        /**
         * Reads every key from the schema entry for this class. Each addColumnDetails call takes
         * the Java field name and the internal column name, which are the same here, and returns
         * the key stored in the matching field.
         */
        VisitorScheduleContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            // The lookup name is the same string used by createExpectedObjectSchemaInfo and
            // getSimpleClassName, which ties these keys to that table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VisitorScheduleContract");
            this.VisitorScheduleGuidColKey = addColumnDetails("VisitorScheduleGuid", "VisitorScheduleGuid", objectSchemaInfo);
            this.CustomerIDColKey = addColumnDetails("CustomerID", "CustomerID", objectSchemaInfo);
            this.CustomerNameColKey = addColumnDetails("CustomerName", "CustomerName", objectSchemaInfo);
            this.CustomerDisplayNameColKey = addColumnDetails("CustomerDisplayName", "CustomerDisplayName", objectSchemaInfo);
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
            this.IsValidColKey = addColumnDetails("IsValid", "IsValid", objectSchemaInfo);
            this.ValidationMessageColKey = addColumnDetails("ValidationMessage", "ValidationMessage", objectSchemaInfo);
            this.FacialTemplatePhotoGuidColKey = addColumnDetails("FacialTemplatePhotoGuid", "FacialTemplatePhotoGuid", objectSchemaInfo);
            this.VehicleRegNoColKey = addColumnDetails("VehicleRegNo", "VehicleRegNo", objectSchemaInfo);
            this.ReferenceNumberColKey = addColumnDetails("ReferenceNumber", "ReferenceNumber", objectSchemaInfo);
            this.PINColKey = addColumnDetails("PIN", "PIN", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.PurposeOfVisitColKey = addColumnDetails("PurposeOfVisit", "PurposeOfVisit", objectSchemaInfo);
            this.BiometricColKey = addColumnDetails("Biometric", "Biometric", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class copies its own state with the
         * requested mutability, and then copy(src, this) fills the 26 key fields declared here.
         */
        VisitorScheduleContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new key set through the copy constructor, handing the mutability flag to the
         * base class.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VisitorScheduleContractColumnInfo(this, mutable);
        }

        /**
         * Copies every key field from src to dst. Both arguments are cast without checks, so a
         * ColumnInfo of another model class passed here raises ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VisitorScheduleContractColumnInfo src = (VisitorScheduleContractColumnInfo) rawSrc;
            final VisitorScheduleContractColumnInfo dst = (VisitorScheduleContractColumnInfo) rawDst;
            dst.VisitorScheduleGuidColKey = src.VisitorScheduleGuidColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.CustomerNameColKey = src.CustomerNameColKey;
            dst.CustomerDisplayNameColKey = src.CustomerDisplayNameColKey;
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
            dst.IsValidColKey = src.IsValidColKey;
            dst.ValidationMessageColKey = src.ValidationMessageColKey;
            dst.FacialTemplatePhotoGuidColKey = src.FacialTemplatePhotoGuidColKey;
            dst.VehicleRegNoColKey = src.VehicleRegNoColKey;
            dst.ReferenceNumberColKey = src.ReferenceNumberColKey;
            dst.PINColKey = src.PINColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.PurposeOfVisitColKey = src.PurposeOfVisitColKey;
            dst.BiometricColKey = src.BiometricColKey;
        }
    }

    /**
     * Built once when the class is loaded and shared by all callers of
     * getExpectedObjectSchemaInfo, so the description is not rebuilt per call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this row's table, taken from the thread-local context in
     * realm$injectObjectContext. Null until then.
     */
    private VisitorScheduleContractColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags for this proxy. It is null until
     * realm$injectObjectContext runs, and every accessor, toString, hashCode and equals
     * dereferences it.
     */
    private ProxyState<VisitorScheduleContract> proxyState;

    /**
     * proxyState must already be set when this body runs. Each path in this file that calls new
     * first fills the thread-local object context that realm$injectObjectContext reads. Marking
     * construction finished switches every setter from its default-value branch to normal row
     * writes.
     */
    com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column keys, default-value flag and excluded field list out of the
     * thread-local context into a fresh ProxyState. A second call returns at once, so the first
     * context wins and the proxy is not rebound to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context belongs to the current thread. This is why callers set it right before
        // construction and clear it right after; reading it at another time would return whatever
        // that thread last stored.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this model's key set. Every caller in this file
        // passes the key set obtained for VisitorScheduleContract.
        this.columnInfo = (VisitorScheduleContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VisitorScheduleContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Getters here share one pattern. They call checkIfValid on the owning Realm first, which
     * stops reads through a closed Realm or from the wrong thread, and then read from the current
     * row by cached column key. An empty string cell comes back as null.
     */
    @Override
    public String realmGet$VisitorScheduleGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VisitorScheduleGuidColKey);
    }

    /**
     * The primary key cannot change on a managed object. While the proxy is under construction the
     * call is ignored, which keeps the key the row was created with. Afterwards, any value,
     * including the one already stored, ends in RealmException, once checkIfValid has had its
     * chance to throw for an unusable Realm.
     */
    @Override
    public void realmSet$VisitorScheduleGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'VisitorScheduleGuid' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable CustomerID text of this row, or null if the cell is empty.
     */
    @Override
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    /**
     * Setters share a two-phase pattern. During construction, the value is written only when the
     * context allowed default values; it goes through the Table with a trailing true flag that
     * marks it as a default, and otherwise it is dropped. After construction, the Realm is checked
     * and the value goes to the row, with null turned into setNull because CustomerID is a
     * nullable column.
     */
    @Override
    public void realmSet$CustomerID(String value) {
        if (proxyState.isUnderConstruction()) {
            // If defaults are not accepted, construction-time values are discarded and the row
            // stays as found. newProxyInstance and the lookup wraps in this file pass false for
            // this flag.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null value must go through setNull; setString only takes non-null text.
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CustomerIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // The object is finished and attached to a Realm from here on. Realm refuses writes
        // outside a write transaction, so callers of this setter must hold one.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomerIDColKey, value);
        }
    }

    /**
     * Reads the nullable CustomerName column after the validity check.
     */
    @Override
    public String realmGet$CustomerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CustomerNameColKey);
    }

    /**
     * Same two-phase write as realmSet$CustomerID, aimed at the nullable CustomerName column.
     */
    @Override
    public void realmSet$CustomerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CustomerNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomerNameColKey, value);
        }
    }

    /**
     * Reads the nullable CustomerDisplayName column. It is stored apart from CustomerName, and the
     * two may differ or either may be null.
     */
    @Override
    public String realmGet$CustomerDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CustomerDisplayNameColKey);
    }

    /**
     * Nullable string setter for CustomerDisplayName. A null clears the cell, both during
     * construction (when defaults are accepted) and afterwards.
     */
    @Override
    public void realmSet$CustomerDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerDisplayNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CustomerDisplayNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerDisplayNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomerDisplayNameColKey, value);
        }
    }

    /**
     * Reads the nullable VisitorName column after checkIfValid.
     */
    @Override
    public String realmGet$VisitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VisitorNameColKey);
    }

    /**
     * Two-phase nullable string write for VisitorName, following the same default-value rule as
     * the other string setters.
     */
    @Override
    public void realmSet$VisitorName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VisitorNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitorNameColKey, value);
        }
    }

    /**
     * Date columns are checked with isNull first and return null for an empty cell, so only stored
     * timestamps reach getDate.
     */
    @Override
    public java.util.Date realmGet$StartDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.StartDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.StartDateColKey);
    }

    /**
     * Nullable date column. A null clears the cell, and any other Date is stored through setDate,
     * with the same default-value rule during construction.
     */
    @Override
    public void realmSet$StartDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads EndDate the same way as StartDate: null for an empty cell, otherwise the stored Date.
     */
    @Override
    public java.util.Date realmGet$EndDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.EndDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.EndDateColKey);
    }

    /**
     * Nullable date setter for EndDate. Nothing here compares it with StartDate.
     */
    @Override
    public void realmSet$EndDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Repeat is a required boolean column, so the primitive read has no null case to handle.
     */
    @Override
    public boolean realmGet$Repeat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.RepeatColKey);
    }

    /**
     * Primitive setter. No null branch is needed, and during construction the value is recorded as
     * a default only when the context accepts defaults.
     */
    @Override
    public void realmSet$Repeat(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.RepeatColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.RepeatColKey, value);
    }

    /**
     * Reads the required AfterHours flag.
     */
    @Override
    public boolean realmGet$AfterHours() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.AfterHoursColKey);
    }

    /**
     * Writes the required AfterHours flag. A primitive cannot be null, so only the construction
     * branch differs from a plain write.
     */
    @Override
    public void realmSet$AfterHours(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.AfterHoursColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.AfterHoursColKey, value);
    }

    /**
     * First of seven required boolean day columns, Monday through Sunday, each with its own column
     * key. Reads return the stored flag.
     */
    @Override
    public boolean realmGet$Monday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.MondayColKey);
    }

    /**
     * Writes the Monday flag. The day setters differ only in the column key they target.
     */
    @Override
    public void realmSet$Monday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.MondayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.MondayColKey, value);
    }

    /**
     * Reads the required Tuesday flag.
     */
    @Override
    public boolean realmGet$Tuesday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.TuesdayColKey);
    }

    /**
     * Writes the Tuesday flag under the same construction rule as the other primitive setters.
     */
    @Override
    public void realmSet$Tuesday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.TuesdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.TuesdayColKey, value);
    }

    /**
     * Reads the required Wednesday flag.
     */
    @Override
    public boolean realmGet$Wednesday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.WednesdayColKey);
    }

    /**
     * Writes the Wednesday flag.
     */
    @Override
    public void realmSet$Wednesday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.WednesdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.WednesdayColKey, value);
    }

    /**
     * Reads the required Thursday flag.
     */
    @Override
    public boolean realmGet$Thursday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.ThursdayColKey);
    }

    /**
     * Writes the Thursday flag.
     */
    @Override
    public void realmSet$Thursday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ThursdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ThursdayColKey, value);
    }

    /**
     * Reads the required Friday flag.
     */
    @Override
    public boolean realmGet$Friday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.FridayColKey);
    }

    /**
     * Writes the Friday flag.
     */
    @Override
    public void realmSet$Friday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.FridayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.FridayColKey, value);
    }

    /**
     * Reads the required Saturday flag.
     */
    @Override
    public boolean realmGet$Saturday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.SaturdayColKey);
    }

    /**
     * Writes the Saturday flag.
     */
    @Override
    public void realmSet$Saturday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.SaturdayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.SaturdayColKey, value);
    }

    /**
     * Reads the required Sunday flag, the last of the seven day columns.
     */
    @Override
    public boolean realmGet$Sunday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.SundayColKey);
    }

    /**
     * Writes the Sunday flag.
     */
    @Override
    public void realmSet$Sunday(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.SundayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.SundayColKey, value);
    }

    /**
     * The column stores a 64-bit integer, which is narrowed to int on read. A stored 4294967297
     * (2^32 + 1) would come back as 1, because the cast keeps only the low 32 bits. Values written
     * through this proxy's setter start as int, so they come back unchanged.
     */
    @Override
    public int realmGet$MaxEntriesPerDay() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.MaxEntriesPerDayColKey);
    }

    /**
     * The int widens to long for setLong, so every int value, negative ones included, is stored
     * exactly.
     */
    @Override
    public void realmSet$MaxEntriesPerDay(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.MaxEntriesPerDayColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.MaxEntriesPerDayColKey, value);
    }

    /**
     * IsValid is a model column read like any other required boolean. It is unrelated to
     * RealmObject.isValid, which toString uses to decide whether the row can be read at all.
     */
    @Override
    public boolean realmGet$IsValid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.IsValidColKey);
    }

    /**
     * Writes the IsValid column value. This has no effect on whether the proxy itself is usable.
     */
    @Override
    public void realmSet$IsValid(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.IsValidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.IsValidColKey, value);
    }

    /**
     * Reads the nullable ValidationMessage text.
     */
    @Override
    public String realmGet$ValidationMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ValidationMessageColKey);
    }

    /**
     * Nullable string setter for ValidationMessage, following the shared two-phase pattern.
     */
    @Override
    public void realmSet$ValidationMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ValidationMessageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ValidationMessageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ValidationMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ValidationMessageColKey, value);
        }
    }

    /**
     * Reads the nullable FacialTemplatePhotoGuid string. It is stored as plain text with no format
     * check.
     */
    @Override
    public String realmGet$FacialTemplatePhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.FacialTemplatePhotoGuidColKey);
    }

    /**
     * Nullable string setter for FacialTemplatePhotoGuid. Unlike VisitorScheduleGuid, this column
     * is not a key and can be changed at any time.
     */
    @Override
    public void realmSet$FacialTemplatePhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FacialTemplatePhotoGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.FacialTemplatePhotoGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FacialTemplatePhotoGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.FacialTemplatePhotoGuidColKey, value);
        }
    }

    /**
     * Reads the nullable VehicleRegNo string.
     */
    @Override
    public String realmGet$VehicleRegNo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.VehicleRegNoColKey);
    }

    /**
     * Nullable string setter for VehicleRegNo.
     */
    @Override
    public void realmSet$VehicleRegNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads the nullable ReferenceNumber string. Although the name says number, the column holds
     * text.
     */
    @Override
    public String realmGet$ReferenceNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ReferenceNumberColKey);
    }

    /**
     * Nullable string setter for ReferenceNumber. Any text is accepted, including non-digits.
     */
    @Override
    public void realmSet$ReferenceNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReferenceNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ReferenceNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReferenceNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ReferenceNumberColKey, value);
        }
    }

    /**
     * Reads the nullable PIN column, stored as a string.
     */
    @Override
    public String realmGet$PIN() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PINColKey);
    }

    /**
     * Nullable string setter for PIN. Its value is stored as given and also appears in toString
     * output.
     */
    @Override
    public void realmSet$PIN(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Reads the nullable PersonIdentifier string.
     */
    @Override
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    /**
     * Nullable string setter for PersonIdentifier.
     */
    @Override
    public void realmSet$PersonIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonIdentifierColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PersonIdentifierColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PersonIdentifierColKey, value);
        }
    }

    /**
     * Reads the nullable PurposeOfVisit string.
     */
    @Override
    public String realmGet$PurposeOfVisit() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PurposeOfVisitColKey);
    }

    /**
     * Nullable string setter for PurposeOfVisit.
     */
    @Override
    public void realmSet$PurposeOfVisit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PurposeOfVisitColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PurposeOfVisitColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PurposeOfVisitColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PurposeOfVisitColKey, value);
        }
    }

    /**
     * The only boxed Boolean column. isNull is checked first so an empty cell yields null instead
     * of false, which gives three states: true, false and unset.
     */
    @Override
    public Boolean realmGet$Biometric() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.BiometricColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.BiometricColKey);
    }

    /**
     * A null maps to setNull, and a non-null Boolean is unboxed into setBoolean. This differs from
     * the primitive day flags, which have no null state.
     */
    @Override
    public void realmSet$Biometric(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BiometricColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.BiometricColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BiometricColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.BiometricColKey, value);
        }
    }

    /**
     * Describes the columns the model expects: 26 persisted properties and no computed ones.
     * VisitorScheduleGuid is the primary key and, being not required, may be null. The day flags,
     * Repeat, AfterHours, IsValid and MaxEntriesPerDay are required, while the strings, both dates
     * and Biometric are nullable. These flags decide which JSON nulls the import methods reject.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VisitorScheduleContract", false, 26, 0);
        // A non-required string primary key allows at most one row with a null key. This is why
        // every lookup by key below has a findFirstNull branch.
        builder.addPersistedProperty("VisitorScheduleGuid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CustomerID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CustomerName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CustomerDisplayName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("StartDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("EndDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // From here to IsValid, REQUIRED marks columns that cannot hold null, matching the
        // primitive types of their accessors.
        builder.addPersistedProperty("Repeat", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("AfterHours", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Monday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Tuesday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Wednesday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Thursday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Friday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Saturday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Sunday", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        // INTEGER columns hold 64-bit values even though the accessor exposes int.
        builder.addPersistedProperty("MaxEntriesPerDay", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("IsValid", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("ValidationMessage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("FacialTemplatePhotoGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VehicleRegNo", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ReferenceNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PIN", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PurposeOfVisit", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Biometric is the only boolean column left not required, matching its Boolean accessor.
        builder.addPersistedProperty("Biometric", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the description built at class load, the same instance on every call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh key set by reading keys from the given schema. Each call resolves all 26
     * columns again.
     */
    public static VisitorScheduleContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VisitorScheduleContractColumnInfo(schemaInfo);
    }

    /**
     * Name of this class in the schema, the same string used to look up its table and column keys.
     */
    public static String getSimpleClassName() {
        return "VisitorScheduleContract";
    }

    /**
     * Holds the internal class name as a constant, equal to what getSimpleClassName returns.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VisitorScheduleContract";
    }

    /**
     * Creates or updates a managed object from a JSONObject. With update set, the primary key in
     * the JSON selects an existing row, which is wrapped in a proxy. Otherwise, or when no row
     * matches, a new object is created with that key. Fields are then set only for keys present in
     * the JSON, so absent keys keep their stored or default values. The setters write to the row,
     * so this must run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static VisitorScheduleContract createOrUpdateUsingJsonObject(Realm realm,
                                                                       JSONObject json,
                                                                       boolean update)
        throws JSONException {
        // Nothing is excluded when a new object is created from this JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        VisitorScheduleContract obj = null;
        // Update path: look for the row whose key equals the JSON key. JSONObject.isNull is also
        // true when the key is missing, so with update set and no VisitorScheduleGuid key, the row
        // with a null key is looked up. If that row exists, it is reused and the missing-key
        // exception below is not reached.
        if (update) {
            Table table = realm.getTable(VisitorScheduleContract.class);
            VisitorScheduleContractColumnInfo columnInfo = (VisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(VisitorScheduleContract.class);
            long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("VisitorScheduleGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("VisitorScheduleGuid"));
            }
            // Table.NO_MATCH means no row carries the key. obj then stays null and the create
            // branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                // Wraps the found row: set the thread-local context, construct the proxy that
                // reads it, and clear the context in finally, so a failing constructor does not
                // leave a stale row for the next object built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag tells the setters to ignore values during construction,
                    // leaving the stored row as it is.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VisitorScheduleContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row was wrapped, so one is created. The key must be present in the JSON but
        // may be null, and it is handed to createObjectInternal together with the empty exclusion
        // list.
        if (obj == null) {
            if (json.has("VisitorScheduleGuid")) {
                if (json.isNull("VisitorScheduleGuid")) {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy) realm.createObjectInternal(VisitorScheduleContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy) realm.createObjectInternal(VisitorScheduleContract.class, json.getString("VisitorScheduleGuid"), true, excludeFields);
                }
            } else {
                // A JSON object without the key at all is rejected here, before any column is
                // written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorScheduleGuid'.");
            }
        }
        // From here, each present key is copied through the proxy setters, so the same null and
        // type rules as direct assignment apply. The primary key was fixed at creation and is not
        // set again.
        final com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) obj;
        // Nullable string columns: a JSON null clears the column, and any other value is read with
        // getString.
        if (json.has("CustomerID")) {
            if (json.isNull("CustomerID")) {
                objProxy.realmSet$CustomerID(null);
            } else {
                objProxy.realmSet$CustomerID((String) json.getString("CustomerID"));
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
        if (json.has("VisitorName")) {
            if (json.isNull("VisitorName")) {
                objProxy.realmSet$VisitorName(null);
            } else {
                objProxy.realmSet$VisitorName((String) json.getString("VisitorName"));
            }
        }
        // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number taken as
        // milliseconds since the epoch. For example, 86400000 becomes a Date exactly one day after
        // the epoch.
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
        // EndDate accepts the same string-or-number forms as StartDate.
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
        // Required boolean columns reject JSON null with IllegalArgumentException. Earlier fields
        // of this object have already been written by then, so a failure here leaves a partly
        // filled row unless the caller's transaction is cancelled.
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
        // getInt narrows a JSON number to int, so a fractional value such as 2.7 reaches the
        // setter as 2.
        if (json.has("MaxEntriesPerDay")) {
            if (json.isNull("MaxEntriesPerDay")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MaxEntriesPerDay' to null.");
            } else {
                objProxy.realmSet$MaxEntriesPerDay((int) json.getInt("MaxEntriesPerDay"));
            }
        }
        if (json.has("IsValid")) {
            if (json.isNull("IsValid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'IsValid' to null.");
            } else {
                objProxy.realmSet$IsValid((boolean) json.getBoolean("IsValid"));
            }
        }
        if (json.has("ValidationMessage")) {
            if (json.isNull("ValidationMessage")) {
                objProxy.realmSet$ValidationMessage(null);
            } else {
                objProxy.realmSet$ValidationMessage((String) json.getString("ValidationMessage"));
            }
        }
        if (json.has("FacialTemplatePhotoGuid")) {
            if (json.isNull("FacialTemplatePhotoGuid")) {
                objProxy.realmSet$FacialTemplatePhotoGuid(null);
            } else {
                objProxy.realmSet$FacialTemplatePhotoGuid((String) json.getString("FacialTemplatePhotoGuid"));
            }
        }
        if (json.has("VehicleRegNo")) {
            if (json.isNull("VehicleRegNo")) {
                objProxy.realmSet$VehicleRegNo(null);
            } else {
                objProxy.realmSet$VehicleRegNo((String) json.getString("VehicleRegNo"));
            }
        }
        if (json.has("ReferenceNumber")) {
            if (json.isNull("ReferenceNumber")) {
                objProxy.realmSet$ReferenceNumber(null);
            } else {
                objProxy.realmSet$ReferenceNumber((String) json.getString("ReferenceNumber"));
            }
        }
        if (json.has("PIN")) {
            if (json.isNull("PIN")) {
                objProxy.realmSet$PIN(null);
            } else {
                objProxy.realmSet$PIN((String) json.getString("PIN"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        if (json.has("PurposeOfVisit")) {
            if (json.isNull("PurposeOfVisit")) {
                objProxy.realmSet$PurposeOfVisit(null);
            } else {
                objProxy.realmSet$PurposeOfVisit((String) json.getString("PurposeOfVisit"));
            }
        }
        // Biometric, unlike the other boolean keys, accepts JSON null and stores it as an empty
        // cell.
        if (json.has("Biometric")) {
            if (json.isNull("Biometric")) {
                objProxy.realmSet$Biometric(null);
            } else {
                objProxy.realmSet$Biometric((Boolean) json.getBoolean("Biometric"));
            }
        }
        // Returns the proxy over either the existing row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain VisitorScheduleContract, then copies it
     * into the Realm with copyToRealm. Field order in the stream does not matter, and names not
     * listed are skipped. The only database write in this method is that final copy, so a stream
     * that fails midway adds no row.
     */
    @SuppressWarnings("cast")
    public static VisitorScheduleContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy. Values gathered on it reach the database only
        // through copyToRealm at the end.
        VisitorScheduleContract obj = new VisitorScheduleContract();
        final com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the key name appeared at all, even with a null value. The check runs
        // only after the whole object has been read.
        boolean hasVisitorScheduleGuid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VisitorScheduleGuid")) {
                // A null token must be consumed with skipValue before moving on; otherwise the
                // next nextName call would find the null still pending.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorScheduleGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorScheduleGuid(null);
                }
                hasVisitorScheduleGuid = true;
            } else if (name.equals("CustomerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID(null);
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
            } else if (name.equals("VisitorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorName(null);
                }
            } else if (name.equals("StartDate")) {
                // Three date forms are accepted: null clears the field, a number is milliseconds
                // since the epoch, and anything else is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StartDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps above -1 are stored. For -1 or -5000, the number is consumed
                    // but the field keeps whatever it held, so numeric dates before the epoch
                    // leave the field as it was.
                    if (timestamp > -1) {
                        objProxy.realmSet$StartDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same numeric rule as StartDate: values of -1 or less are read and then
                    // dropped.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$EndDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Repeat")) {
                // Required fields: the null token is consumed first so the reader moves past it,
                // and then IllegalArgumentException ends the whole parse without any row being
                // written.
                if (reader.peek() == JsonToken.NULL) {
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
            } else if (name.equals("MaxEntriesPerDay")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MaxEntriesPerDay' to null.");
                } else {
                    // nextInt fails with NumberFormatException if the literal cannot be
                    // represented exactly as an int, for example 2.5 or 3000000000.
                    objProxy.realmSet$MaxEntriesPerDay((int) reader.nextInt());
                }
            } else if (name.equals("IsValid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'IsValid' to null.");
                } else {
                    objProxy.realmSet$IsValid((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ValidationMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ValidationMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ValidationMessage(null);
                }
            } else if (name.equals("FacialTemplatePhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FacialTemplatePhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FacialTemplatePhotoGuid(null);
                }
            } else if (name.equals("VehicleRegNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleRegNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleRegNo(null);
                }
            } else if (name.equals("ReferenceNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ReferenceNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ReferenceNumber(null);
                }
            } else if (name.equals("PIN")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PIN((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PIN(null);
                }
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                }
            } else if (name.equals("PurposeOfVisit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PurposeOfVisit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PurposeOfVisit(null);
                }
            } else if (name.equals("Biometric")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean is boxed into Boolean here because Biometric is the nullable
                    // boolean column.
                    objProxy.realmSet$Biometric((Boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Biometric(null);
                }
            } else {
                // Unknown names are skipped whole, including nested objects or arrays, so extra
                // JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace. The key check comes after it, so the reader is
        // already past this object even when the key was missing.
        reader.endObject();
        if (!hasVisitorScheduleGuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorScheduleGuid'.");
        }
        // copyToRealm turns the gathered plain object into a managed row and returns the managed
        // instance, which is what callers get back.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row of otherRealm in a new proxy by loading the thread-local context
     * first, with default-value writes off and nothing excluded. The context is cleared once the
     * proxy exists, so later proxies built on this thread start from an empty context.
     */
    static com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy newProxyInstance(BaseRealm otherRealm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(otherRealm, row, otherRealm.getSchema().getColumnInfo(VisitorScheduleContract.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. A live managed object from a Realm on another
     * thread is refused, and one already in this Realm file is returned as it is. Objects seen
     * earlier in the same operation come from the cache. Otherwise, with update set and a row
     * matching the primary key, the row is wrapped, cached and overwritten by update; in every
     * other case, copy creates a new row.
     */
    public static VisitorScheduleContract copyOrUpdate(Realm realm, VisitorScheduleContractColumnInfo columnInfo, VisitorScheduleContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object from this same file goes on to
        // be copied or used for an update.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // threadId is compared before the path, so an object from the same file but
                // another thread is refused instead of returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives here; returning it avoids
                // writing a second row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed results of the current operation, so a
        // source reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VisitorScheduleContract) cachedRealmObject;
        }

        VisitorScheduleContract realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VisitorScheduleContract.class);
            long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
            long rowIndex = Table.NO_MATCH;
            // The key read from the source may be null, matching the nullable primary key column,
            // so null is searched with findFirstNull.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            // No row has this key, so the method falls back to copy, which inserts a new row. The
            // caller's update flag is still what copy receives.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The passed-in columnInfo is used for the wrap, so the proxy reads with the
                    // same keys the update will write with.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy();
                    // The result is cached before update runs, so any later reference to the same
                    // source in this operation maps to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update writes every field of the source onto the wrapped row; copy builds a new row from
        // the same field list.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject, including the primary key, through an
     * OsObjectBuilder, and returns a proxy over it. A cached result for newObject is returned
     * instead when present. Existing rows are not looked up here; that is done by copyOrUpdate
     * before it chooses this path.
     */
    public static VisitorScheduleContract copy(Realm realm, VisitorScheduleContractColumnInfo columnInfo, VisitorScheduleContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VisitorScheduleContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) newObject;
        Table table = realm.getTable(VisitorScheduleContract.class);
        // flags are handed unchanged to the builder, which applies them when the row is written.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VisitorScheduleGuidColKey, realmObjectSource.realmGet$VisitorScheduleGuid());
        // Values are read through the source's getters, so a managed source is read from its own
        // row and an unmanaged one from its fields.
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.CustomerDisplayNameColKey, realmObjectSource.realmGet$CustomerDisplayName());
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
        // MaxEntriesPerDay is added as an integer; the int from the getter widens to the column's
        // 64-bit value.
        builder.addInteger(columnInfo.MaxEntriesPerDayColKey, realmObjectSource.realmGet$MaxEntriesPerDay());
        builder.addBoolean(columnInfo.IsValidColKey, realmObjectSource.realmGet$IsValid());
        builder.addString(columnInfo.ValidationMessageColKey, realmObjectSource.realmGet$ValidationMessage());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, realmObjectSource.realmGet$FacialTemplatePhotoGuid());
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.ReferenceNumberColKey, realmObjectSource.realmGet$ReferenceNumber());
        builder.addString(columnInfo.PINColKey, realmObjectSource.realmGet$PIN());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PurposeOfVisitColKey, realmObjectSource.realmGet$PurposeOfVisit());
        builder.addBoolean(columnInfo.BiometricColKey, realmObjectSource.realmGet$Biometric());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row in a proxy of this Realm and records it in the cache under the source
        // object, so repeated references in the same operation return this proxy.
        com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object straight into the native table without creating a proxy, and returns the
     * object key of its row. A live managed object from this Realm file is not written again; its
     * existing key is returned. Otherwise the primary key must be new.
     */
    public static long insert(Realm realm, VisitorScheduleContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VisitorScheduleContract.class);
        // The native pointer is fetched once and used for every Table.native call below, instead
        // of going through the Table object for each column.
        long tableNativePtr = table.getNativePtr();
        VisitorScheduleContractColumnInfo columnInfo = (VisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(VisitorScheduleContract.class);
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        long rowIndex = Table.NO_MATCH;
        // The key is read through the interface getter, which serves both plain objects and
        // proxies from other files.
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A fresh row is created with the key already set; the primary key is not written again
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A row with this key already exists. The clashing key goes to
            // Table.throwDuplicatePrimaryKeyException, because insert does not reuse existing
            // rows, unlike insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache records the object's row key before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerID();
        // Nullable fields are written only when non-null, so a null leaves the column as the new
        // row was created. The trailing false marks a regular write, not a default.
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        }
        String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
        if (realmGet$CustomerDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, realmGet$CustomerDisplayName, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            // Dates are stored by their millisecond value from getTime; for example, a Date 1500
            // ms after the epoch is stored as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        }
        // Required primitives are always written, so the new row receives false or 0 whenever the
        // object holds those values.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Repeat(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$AfterHours(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Monday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Tuesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Wednesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Thursday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Friday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Saturday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Sunday(), false);
        // The int getter result widens to long for nativeSetLong, so it is stored exactly.
        Table.nativeSetLong(tableNativePtr, columnInfo.MaxEntriesPerDayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$MaxEntriesPerDay(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsValidColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$IsValid(), false);
        String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$ValidationMessage();
        if (realmGet$ValidationMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, realmGet$ValidationMessage, false);
        }
        String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        }
        String realmGet$ReferenceNumber = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$ReferenceNumber();
        if (realmGet$ReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReferenceNumberColKey, rowIndex, realmGet$ReferenceNumber, false);
        }
        String realmGet$PIN = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PIN();
        if (realmGet$PIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowIndex, realmGet$PIN, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
        if (realmGet$PurposeOfVisit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, realmGet$PurposeOfVisit, false);
        }
        // Biometric is boxed, so it follows the nullable pattern: only a non-null value is unboxed
        // and written.
        Boolean realmGet$Biometric = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Biometric();
        if (realmGet$Biometric != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BiometricColKey, rowIndex, realmGet$Biometric, false);
        }
        // The returned key identifies the new row in this table.
        return rowIndex;
    }

    /**
     * Bulk form of insert, with the table, pointer and key set looked up once for all objects. An
     * object already in the cache is skipped, and a live managed object of this file is recorded
     * under its own key. Every other object becomes a new row, and a duplicate key fails as in the
     * single-object insert. An empty iterator writes nothing.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VisitorScheduleContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorScheduleContractColumnInfo columnInfo = (VisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(VisitorScheduleContract.class);
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        VisitorScheduleContract object = null;
        while (objects.hasNext()) {
            object = (VisitorScheduleContract) objects.next();
            // Objects seen earlier in this call, or already in the caller's cache, are not
            // inserted twice, so a repeated reference in the iterator yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this file are not copied; only their existing row key is
                    // recorded in the cache.
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // New key: a row is created with it. An existing key goes to the duplicate-key
                // exception, which ends the loop with earlier objects already written.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before the fields are written, as in the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerID();
            // Per-column writes mirror the single-object insert: nullable values only when
            // non-null, required ones always.
            if (realmGet$CustomerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
            }
            String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerName();
            if (realmGet$CustomerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
            }
            String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
            if (realmGet$CustomerDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, realmGet$CustomerDisplayName, false);
            }
            String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorName();
            if (realmGet$VisitorName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
            }
            java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$StartDate();
            if (realmGet$StartDate != null) {
                // The timestamp is the Date's milliseconds since the epoch, passed as a regular
                // write.
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
            }
            java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Repeat(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$AfterHours(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Monday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Tuesday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Wednesday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Thursday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Friday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Saturday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Sunday(), false);
            // The int from the getter widens to the 64-bit column.
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxEntriesPerDayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$MaxEntriesPerDay(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsValidColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$IsValid(), false);
            String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$ValidationMessage();
            if (realmGet$ValidationMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, realmGet$ValidationMessage, false);
            }
            String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
            if (realmGet$FacialTemplatePhotoGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
            }
            String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VehicleRegNo();
            if (realmGet$VehicleRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
            }
            String realmGet$ReferenceNumber = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$ReferenceNumber();
            if (realmGet$ReferenceNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ReferenceNumberColKey, rowIndex, realmGet$ReferenceNumber, false);
            }
            String realmGet$PIN = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PIN();
            if (realmGet$PIN != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowIndex, realmGet$PIN, false);
            }
            String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PersonIdentifier();
            if (realmGet$PersonIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
            }
            String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
            if (realmGet$PurposeOfVisit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, realmGet$PurposeOfVisit, false);
            }
            Boolean realmGet$Biometric = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Biometric();
            // The nullable Boolean is written only when set; an unset Biometric leaves the new
            // row's cell as created.
            if (realmGet$Biometric != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.BiometricColKey, rowIndex, realmGet$Biometric, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same primary key is reused and overwritten instead
     * of raising an exception. Every column is written, nulls included, so the row ends up
     * matching the object: a stored CustomerID of C1 becomes null when the object's CustomerID is
     * null.
     */
    public static long insertOrUpdate(Realm realm, VisitorScheduleContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A live managed object of this file is already its own row, so its key is returned
            // and nothing is written.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VisitorScheduleContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorScheduleContractColumnInfo columnInfo = (VisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(VisitorScheduleContract.class);
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing key creates a row; a match keeps rowIndex pointing at the existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        } else {
            // Unlike insert, a null clears the cell explicitly, because the row may already hold
            // an older value.
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
        }
        String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
        if (realmGet$CustomerDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, realmGet$CustomerDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        } else {
            // A null date clears any earlier StartDate on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
        }
        // Required columns are overwritten unconditionally, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Repeat(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$AfterHours(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Monday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Tuesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Wednesday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Thursday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Friday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Saturday(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Sunday(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MaxEntriesPerDayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$MaxEntriesPerDay(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.IsValidColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$IsValid(), false);
        String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$ValidationMessage();
        if (realmGet$ValidationMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, realmGet$ValidationMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, false);
        }
        String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
        }
        String realmGet$ReferenceNumber = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$ReferenceNumber();
        if (realmGet$ReferenceNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReferenceNumberColKey, rowIndex, realmGet$ReferenceNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReferenceNumberColKey, rowIndex, false);
        }
        String realmGet$PIN = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PIN();
        if (realmGet$PIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowIndex, realmGet$PIN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PINColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
        if (realmGet$PurposeOfVisit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, realmGet$PurposeOfVisit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, false);
        }
        Boolean realmGet$Biometric = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Biometric();
        if (realmGet$Biometric != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BiometricColKey, rowIndex, realmGet$Biometric, false);
        } else {
            // A null Biometric clears any earlier value, returning the cell to the unset state.
            Table.nativeSetNull(tableNativePtr, columnInfo.BiometricColKey, rowIndex, false);
        }
        // Returns the key of the updated or newly created row.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate, with the same skip rules as the bulk insert: cached objects are skipped
     * and live managed objects of this file are only recorded. Each remaining object updates the
     * row with its key or creates one, and then every column is written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VisitorScheduleContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorScheduleContractColumnInfo columnInfo = (VisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(VisitorScheduleContract.class);
        long pkColumnKey = columnInfo.VisitorScheduleGuidColKey;
        VisitorScheduleContract object = null;
        while (objects.hasNext()) {
            object = (VisitorScheduleContract) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorScheduleGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
            }
            // There is no duplicate-key branch. An existing row is overwritten with this object's
            // values, so when two objects in one iterator share a key, the second one's values
            // remain.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerID();
            if (realmGet$CustomerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
            } else {
                // Null values clear the column, so the row matches the current object rather than
                // an earlier one with the same key.
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
            }
            String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerName();
            if (realmGet$CustomerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
            }
            String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
            if (realmGet$CustomerDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, realmGet$CustomerDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, false);
            }
            String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VisitorName();
            if (realmGet$VisitorName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
            }
            java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$StartDate();
            if (realmGet$StartDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
            }
            java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
            }
            // Required flags are always written, replacing whatever an earlier object with this
            // key stored.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.RepeatColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Repeat(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.AfterHoursColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$AfterHours(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.MondayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Monday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.TuesdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Tuesday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.WednesdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Wednesday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ThursdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Thursday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.FridayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Friday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SaturdayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Saturday(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.SundayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Sunday(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxEntriesPerDayColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$MaxEntriesPerDay(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.IsValidColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$IsValid(), false);
            String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$ValidationMessage();
            if (realmGet$ValidationMessage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, realmGet$ValidationMessage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, false);
            }
            String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
            if (realmGet$FacialTemplatePhotoGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, false);
            }
            String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$VehicleRegNo();
            if (realmGet$VehicleRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
            }
            String realmGet$ReferenceNumber = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$ReferenceNumber();
            if (realmGet$ReferenceNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ReferenceNumberColKey, rowIndex, realmGet$ReferenceNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ReferenceNumberColKey, rowIndex, false);
            }
            String realmGet$PIN = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PIN();
            if (realmGet$PIN != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PINColKey, rowIndex, realmGet$PIN, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PINColKey, rowIndex, false);
            }
            String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PersonIdentifier();
            if (realmGet$PersonIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
            }
            String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
            if (realmGet$PurposeOfVisit != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, realmGet$PurposeOfVisit, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, false);
            }
            Boolean realmGet$Biometric = ((com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) object).realmGet$Biometric();
            if (realmGet$Biometric != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.BiometricColKey, rowIndex, realmGet$Biometric, false);
            } else {
                // Clears Biometric when the object holds null, keeping the three-state column in
                // step with the object.
                Table.nativeSetNull(tableNativePtr, columnInfo.BiometricColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object that holds plain field values instead of a row.
     * It returns null for a null input or when currentDepth exceeds maxDepth, for example
     * currentDepth 1 with maxDepth 0. The cache, keyed by the managed object, keeps one copy per
     * source and records the shallowest depth it was seen at.
     */
    public static VisitorScheduleContract createDetachedCopy(VisitorScheduleContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VisitorScheduleContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VisitorScheduleContract();
            // New copies are cached before their fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy made at the same or a shallower depth is already complete for this depth,
                // so it is reused as it is.
                return (VisitorScheduleContract)cachedObject.object;
            }
            // The source was seen before only at a deeper level, so the same instance is refilled
            // below and its minDepth lowered, for example from 2 to 1.
            unmanagedObject = (VisitorScheduleContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) realmObject;
        // All 26 values are read from the managed row and set on the plain object. This type has
        // no links, so depth only affects the early return and the cache.
        unmanagedCopy.realmSet$VisitorScheduleGuid(realmSource.realmGet$VisitorScheduleGuid());
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());
        unmanagedCopy.realmSet$CustomerName(realmSource.realmGet$CustomerName());
        unmanagedCopy.realmSet$CustomerDisplayName(realmSource.realmGet$CustomerDisplayName());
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
        unmanagedCopy.realmSet$IsValid(realmSource.realmGet$IsValid());
        unmanagedCopy.realmSet$ValidationMessage(realmSource.realmGet$ValidationMessage());
        unmanagedCopy.realmSet$FacialTemplatePhotoGuid(realmSource.realmGet$FacialTemplatePhotoGuid());
        unmanagedCopy.realmSet$VehicleRegNo(realmSource.realmGet$VehicleRegNo());
        unmanagedCopy.realmSet$ReferenceNumber(realmSource.realmGet$ReferenceNumber());
        unmanagedCopy.realmSet$PIN(realmSource.realmGet$PIN());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$PurposeOfVisit(realmSource.realmGet$PurposeOfVisit());
        unmanagedCopy.realmSet$Biometric(realmSource.realmGet$Biometric());

        // The returned object is the instance stored in the cache, so a later call for the same
        // source at an equal or deeper depth returns this same object.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row with every field of newObject and returns realmObject, the proxy
     * over that row, so callers keep a handle to the row instead of the source.
     */
    static VisitorScheduleContract update(Realm realm, VisitorScheduleContractColumnInfo columnInfo, VisitorScheduleContract realmObject, VisitorScheduleContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxyInterface) newObject;
        Table table = realm.getTable(VisitorScheduleContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The same 26 fields as in copy are added in the same order, with the primary key first.
        builder.addString(columnInfo.VisitorScheduleGuidColKey, realmObjectSource.realmGet$VisitorScheduleGuid());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.CustomerDisplayNameColKey, realmObjectSource.realmGet$CustomerDisplayName());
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
        builder.addInteger(columnInfo.MaxEntriesPerDayColKey, realmObjectSource.realmGet$MaxEntriesPerDay());
        builder.addBoolean(columnInfo.IsValidColKey, realmObjectSource.realmGet$IsValid());
        builder.addString(columnInfo.ValidationMessageColKey, realmObjectSource.realmGet$ValidationMessage());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, realmObjectSource.realmGet$FacialTemplatePhotoGuid());
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.ReferenceNumberColKey, realmObjectSource.realmGet$ReferenceNumber());
        builder.addString(columnInfo.PINColKey, realmObjectSource.realmGet$PIN());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PurposeOfVisitColKey, realmObjectSource.realmGet$PurposeOfVisit());
        builder.addBoolean(columnInfo.BiometricColKey, realmObjectSource.realmGet$Biometric());
        // Instead of creating a row, the collected values are written onto the existing object,
        // using the caller's flags.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field as {Name:value} in schema order inside VisitorScheduleContract =
     * proxy[...], for example VisitorScheduleContract =
     * proxy[{VisitorScheduleGuid:abc},{CustomerID:null},...,{Biometric:true}]. A null value prints
     * as the word null. A deleted row or closed Realm yields Invalid object instead of a read from
     * the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VisitorScheduleContract = proxy[");
        stringBuilder.append("{VisitorScheduleGuid:");
        // Each nullable getter runs twice, once for the test and once for the value, and each run
        // checks the Realm again.
        stringBuilder.append(realmGet$VisitorScheduleGuid() != null ? realmGet$VisitorScheduleGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerID:");
        stringBuilder.append(realmGet$CustomerID() != null ? realmGet$CustomerID() : "null");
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
        // Primitive columns are appended directly, as true, false or a number, since they have no
        // null state.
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
        stringBuilder.append("{MaxEntriesPerDay:");
        stringBuilder.append(realmGet$MaxEntriesPerDay());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{IsValid:");
        stringBuilder.append(realmGet$IsValid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ValidationMessage:");
        stringBuilder.append(realmGet$ValidationMessage() != null ? realmGet$ValidationMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FacialTemplatePhotoGuid:");
        stringBuilder.append(realmGet$FacialTemplatePhotoGuid() != null ? realmGet$FacialTemplatePhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VehicleRegNo:");
        stringBuilder.append(realmGet$VehicleRegNo() != null ? realmGet$VehicleRegNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ReferenceNumber:");
        stringBuilder.append(realmGet$ReferenceNumber() != null ? realmGet$ReferenceNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PIN:");
        stringBuilder.append(realmGet$PIN() != null ? realmGet$PIN() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifier:");
        stringBuilder.append(realmGet$PersonIdentifier() != null ? realmGet$PersonIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PurposeOfVisit:");
        stringBuilder.append(realmGet$PurposeOfVisit() != null ? realmGet$PurposeOfVisit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Biometric:");
        // Biometric prints null, true or false, matching its three states.
        stringBuilder.append(realmGet$Biometric() != null ? realmGet$Biometric() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state behind this proxy: its Realm, row and construction flags. It is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash built from the Realm file path, the table name and the row's object key, combined as 31
     * * result + part starting from 17. The long key is folded into an int by XOR with its upper
     * half: key 5 gives 5, and key 4294967296 gives 1. Equal proxies share all three parts, so
     * they hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Shifting right by 32 and XOR-ing mixes the upper half of the key into the lower half, so
        // keys that differ only above bit 31 still usually hash apart.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they view the same row: same class, same file path, same
     * frozen state, same Realm version, same table and same object key. Two proxies of one row
     * read at different versions therefore compare unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared, so a plain VisitorScheduleContract does not equal a proxy even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy aVisitorScheduleContract = (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorScheduleContractRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aVisitorScheduleContract.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-aware: two null paths count as equal, and one null path against
        // a non-null one does not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The version check tells apart snapshots of one file, such as a frozen object taken at an
        // earlier version and a live one.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVisitorScheduleContract.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Object keys are compared last; within one table and version, equal keys mean the same
        // row.
        if (proxyState.getRow$realm().getObjectKey() != aVisitorScheduleContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
