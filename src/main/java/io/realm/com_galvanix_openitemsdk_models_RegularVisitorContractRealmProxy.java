/*
 * Backs RegularVisitorContract objects with rows of the Realm table named
 * "RegularVisitorContract". Each proxy instance holds a ProxyState (realm plus row) and a
 * RegularVisitorContractColumnInfo, and the field accessors use its column keys to read or write
 * one cell each. Static helpers move data the other way: they turn a JSONObject, a JsonReader
 * stream, an unmanaged object or an iterator of objects into rows, and turn a managed row back
 * into a detached copy. The one VisitorSchedule link is handed to the matching static methods of
 * the RegularVisitorScheduleContract proxy. Those methods receive the same cache map, so shared or
 * cyclic objects map to one row. Proxies are built only after BaseRealm.objectContext has been
 * set, and that context is cleared right after construction.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.models.RegularVisitorContract;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;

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
 * Extends the model class so a proxy can be returned wherever a RegularVisitorContract is
 * expected. The realmGet$/realmSet$ overrides send field access to the row held in proxyState
 * instead of Java fields. RealmObjectProxy exposes that state to realm code through
 * realmGet$proxyState.
 */
public class com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy
    extends RegularVisitorContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface {

    /**
     * Caches the native column key of each persisted property of the table, so accessors pass a
     * long instead of looking up a column name on every call. Copies made through copy(boolean)
     * let the realm hand out mutable or immutable snapshots of the same key set.
     */
    static final class RegularVisitorContractColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field holds the key that addColumnDetails returned for the property of the
         * same name. The accessors, builders and native setters below pass these keys to Row,
         * Table and OsObjectBuilder, so a wrong key would read or write a different column.
         */
        long VisitorGuidColKey;
        long PersonIdentifierColKey;
        long VisitorNameColKey;
        long CreationDateColKey;
        long GenderColKey;
        long ContactNumberColKey;
        long VehicleMakeColKey;
        long VehicleRegNoColKey;
        long FacialTemplatePhotoGuidColKey;
        long NPRFacialTemplatePhotoGuidColKey;
        long NPRPhotoGuidColKey;
        long BlockedColKey;
        long UndesiredColKey;
        long isRegularColKey;
        long StatusColKey;
        long _maskPersonIdentifierAfterDigitsColKey;
        /**
         * Key of the link column that points at a RegularVisitorScheduleContract row. It is used
         * with the link calls (isNullLink, getLink, setLink, nullifyLink) rather than the value
         * setters used for the other columns.
         */
        long VisitorScheduleColKey;

        /**
         * Builds the key set from the live schema: each addColumnDetails call finds the named
         * property in the "RegularVisitorContract" object schema and records its key. The table
         * name here therefore has to match getSimpleClassName and the schema built by
         * createExpectedObjectSchemaInfo.
         */
        RegularVisitorContractColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 is the number of columns registered below: sixteen value columns plus the
            // VisitorSchedule link. Adding or removing a persisted property means changing this
            // count together with the fields and the copy method.
            super(17);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RegularVisitorContract");
            this.VisitorGuidColKey = addColumnDetails("VisitorGuid", "VisitorGuid", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.VisitorNameColKey = addColumnDetails("VisitorName", "VisitorName", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.GenderColKey = addColumnDetails("Gender", "Gender", objectSchemaInfo);
            this.ContactNumberColKey = addColumnDetails("ContactNumber", "ContactNumber", objectSchemaInfo);
            this.VehicleMakeColKey = addColumnDetails("VehicleMake", "VehicleMake", objectSchemaInfo);
            this.VehicleRegNoColKey = addColumnDetails("VehicleRegNo", "VehicleRegNo", objectSchemaInfo);
            this.FacialTemplatePhotoGuidColKey = addColumnDetails("FacialTemplatePhotoGuid", "FacialTemplatePhotoGuid", objectSchemaInfo);
            this.NPRFacialTemplatePhotoGuidColKey = addColumnDetails("NPRFacialTemplatePhotoGuid", "NPRFacialTemplatePhotoGuid", objectSchemaInfo);
            this.NPRPhotoGuidColKey = addColumnDetails("NPRPhotoGuid", "NPRPhotoGuid", objectSchemaInfo);
            this.BlockedColKey = addColumnDetails("Blocked", "Blocked", objectSchemaInfo);
            this.UndesiredColKey = addColumnDetails("Undesired", "Undesired", objectSchemaInfo);
            this.isRegularColKey = addColumnDetails("isRegular", "isRegular", objectSchemaInfo);
            this.StatusColKey = addColumnDetails("Status", "Status", objectSchemaInfo);
            this._maskPersonIdentifierAfterDigitsColKey = addColumnDetails("_maskPersonIdentifierAfterDigits", "_maskPersonIdentifierAfterDigits", objectSchemaInfo);
            this.VisitorScheduleColKey = addColumnDetails("VisitorSchedule", "VisitorSchedule", objectSchemaInfo);
        }

        /**
         * Snapshot constructor used by copy(boolean). The base class copies its shared state with
         * the requested mutability, then copy(src, this) carries over the seventeen keys held in
         * this subclass's own fields.
         */
        RegularVisitorContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new ColumnInfo of this exact subclass, so callers that cast the result back to
         * RegularVisitorContractColumnInfo, as the static helpers here do, keep working on the
         * copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RegularVisitorContractColumnInfo(this, mutable);
        }

        /**
         * Copies the keys field by field from src to dst. A key left out of this list would keep
         * whatever value dst held before the call.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast without a check, so this method must receive instances of
            // this ColumnInfo subclass only; any other ColumnInfo type makes the cast throw
            // ClassCastException.
            final RegularVisitorContractColumnInfo src = (RegularVisitorContractColumnInfo) rawSrc;
            final RegularVisitorContractColumnInfo dst = (RegularVisitorContractColumnInfo) rawDst;
            dst.VisitorGuidColKey = src.VisitorGuidColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.VisitorNameColKey = src.VisitorNameColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.GenderColKey = src.GenderColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.VehicleMakeColKey = src.VehicleMakeColKey;
            dst.VehicleRegNoColKey = src.VehicleRegNoColKey;
            dst.FacialTemplatePhotoGuidColKey = src.FacialTemplatePhotoGuidColKey;
            dst.NPRFacialTemplatePhotoGuidColKey = src.NPRFacialTemplatePhotoGuidColKey;
            dst.NPRPhotoGuidColKey = src.NPRPhotoGuidColKey;
            dst.BlockedColKey = src.BlockedColKey;
            dst.UndesiredColKey = src.UndesiredColKey;
            dst.isRegularColKey = src.isRegularColKey;
            dst.StatusColKey = src.StatusColKey;
            dst._maskPersonIdentifierAfterDigitsColKey = src._maskPersonIdentifierAfterDigitsColKey;
            dst.VisitorScheduleColKey = src.VisitorScheduleColKey;
        }
    }

    /**
     * Built once when the class is initialized and returned unchanged by
     * getExpectedObjectSchemaInfo, so the schema description is not rebuilt on each request.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. The field stays null until that method runs.
     */
    private RegularVisitorContractColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the excluded field names for this
     * proxy. It stays null until realm$injectObjectContext fills it, and that method uses the null
     * test so its setup runs once.
     */
    private ProxyState<RegularVisitorContract> proxyState;

    /**
     * Package-private; newProxyInstance, createOrUpdateUsingJsonObject and copyOrUpdate set
     * BaseRealm.objectContext before calling it. The body dereferences proxyState, so
     * realm$injectObjectContext must already have run by the time this body starts.
     * setConstructionFinished then moves the setters from their default-value path to their normal
     * write path.
     */
    com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the object context into this proxy: the column info, the realm, the row, whether
     * values written during construction count as defaults to store, and which fields to skip.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early on a second call, so the state set on the first call, including the row,
        // is not replaced by whatever the context holds later.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context filled by objectContext.set in newProxyInstance and the other creation
        // paths. The column info is cast to this subclass, so the context must have been set for
        // the RegularVisitorContract class.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (RegularVisitorContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RegularVisitorContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Getters share one pattern: checkIfValid on the realm first, then a read of the cell named by
     * the column key from the proxy's row. VisitorGuid is the primary key but is declared nullable
     * in the schema, so this getter can return null.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$VisitorGuid() {
        // checkIfValid runs before the row is touched, so an invalid realm surfaces as an
        // exception from this check rather than from the row read.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorGuidColKey);
    }

    /**
     * The primary key cannot be written through the proxy. During construction the call is
     * dropped, so a default assigned by the model's constructor does not reach the key column,
     * which was filled when the row was created. After construction, any call throws
     * RealmException.
     */
    @Override
    public void realmSet$VisitorGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // The throw comes after checkIfValid, so on an invalid realm the caller sees that check's
        // exception instead of this one.
        throw new RealmException("Primary key field 'VisitorGuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    /**
     * Nullable string setter with two paths. A call that arrives before construction finishes is
     * dropped unless the context accepts defaults; if it does, the value is written through the
     * table with the default flag set. After construction, the realm is checked and the row cell
     * is set or nulled directly.
     */
    @Override
    public void realmSet$PersonIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // The final true argument marks the write as a default value. This is what
                // separates the table call from the plain Row setters used after construction.
                row$realm.getTable().setNull(columnInfo.PersonIdentifierColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.PersonIdentifierColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // A null value goes to setNull because setString is given only non-null strings here. The
        // column is declared nullable, so storing null is allowed.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PersonIdentifierColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$VisitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorNameColKey);
    }

    /**
     * Uses the same construction, default and null handling as the PersonIdentifier setter; only
     * the column key differs.
     */
    @Override
    public void realmSet$VisitorName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VisitorNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.VisitorNameColKey, row$realm.getObjectKey(), value, true);
            }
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
     * Tests the cell for null first and returns null in that case, so getDate is called only on a
     * cell that holds a timestamp.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    /**
     * Dates follow the same default-flag and null rules as the string setters, using setDate for
     * non-null values.
     */
    @Override
    public void realmSet$CreationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CreationDateColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setDate(columnInfo.CreationDateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        // After construction the realm is checked first; then a null Date clears the cell and any
        // other Date is written with setDate.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreationDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.CreationDateColKey, value);
    }

    /**
     * String getters return whatever the row holds, null included, because these columns are
     * nullable in the schema.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$Gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GenderColKey);
    }

    @Override
    public void realmSet$Gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.GenderColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.GenderColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GenderColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.GenderColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNumberColKey);
    }

    @Override
    public void realmSet$ContactNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ContactNumberColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.ContactNumberColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContactNumberColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$VehicleMake() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleMakeColKey);
    }

    @Override
    public void realmSet$VehicleMake(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VehicleMakeColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.VehicleMakeColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleMakeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VehicleMakeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$VehicleRegNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleRegNoColKey);
    }

    @Override
    public void realmSet$VehicleRegNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VehicleRegNoColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.VehicleRegNoColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleRegNoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VehicleRegNoColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$FacialTemplatePhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FacialTemplatePhotoGuidColKey);
    }

    @Override
    public void realmSet$FacialTemplatePhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.FacialTemplatePhotoGuidColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.FacialTemplatePhotoGuidColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FacialTemplatePhotoGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FacialTemplatePhotoGuidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$NPRFacialTemplatePhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NPRFacialTemplatePhotoGuidColKey);
    }

    @Override
    public void realmSet$NPRFacialTemplatePhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.NPRFacialTemplatePhotoGuidColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.NPRFacialTemplatePhotoGuidColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NPRFacialTemplatePhotoGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NPRFacialTemplatePhotoGuidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$NPRPhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NPRPhotoGuidColKey);
    }

    @Override
    public void realmSet$NPRPhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.NPRPhotoGuidColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.NPRPhotoGuidColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NPRPhotoGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NPRPhotoGuidColKey, value);
    }

    /**
     * Blocked is declared required in the schema, so the getter reads a primitive boolean without
     * a null test.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$Blocked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.BlockedColKey);
    }

    /**
     * A primitive boolean cannot be null, so this setter has no null branch. Otherwise it follows
     * the construction and default pattern of the string setters.
     */
    @Override
    public void realmSet$Blocked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.BlockedColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.BlockedColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$Undesired() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.UndesiredColKey);
    }

    @Override
    public void realmSet$Undesired(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.UndesiredColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.UndesiredColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isRegular() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isRegularColKey);
    }

    @Override
    public void realmSet$isRegular(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.isRegularColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isRegularColKey, value);
    }

    /**
     * Status is read like the other nullable strings; no check on its content is made here.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$Status() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusColKey);
    }

    @Override
    public void realmSet$Status(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.StatusColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.StatusColKey, row$realm.getObjectKey(), value, true);
            }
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
     * The integer column is read as a long and narrowed with an int cast, which keeps the low 32
     * bits. Values written through the int setter below fit in that range, so for them the round
     * trip is exact: 4 is stored as 4L and read back as 4.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$_maskPersonIdentifierAfterDigits() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo._maskPersonIdentifierAfterDigitsColKey);
    }

    /**
     * The int widens to long for setLong, so any int value, negatives included, is stored
     * unchanged.
     */
    @Override
    public void realmSet$_maskPersonIdentifierAfterDigits(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo._maskPersonIdentifierAfterDigitsColKey, row$realm.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo._maskPersonIdentifierAfterDigitsColKey, value);
    }

    /**
     * Returns null when the link cell is empty. Otherwise it reads the linked object key and asks
     * the realm for a RegularVisitorScheduleContract on that row, passing false and an empty
     * excluded-field list, as newProxyInstance does for its context.
     */
    @SuppressWarnings("cast")
    @Override
    public RegularVisitorScheduleContract realmGet$VisitorSchedule() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.VisitorScheduleColKey)) {
            return null;
        }
        return (RegularVisitorScheduleContract) proxyState.getRealm$realm().get(RegularVisitorScheduleContract.class, proxyState.getRow$realm().getLink(columnInfo.VisitorScheduleColKey), false, Collections.<String>emptyList());
    }

    /**
     * Linking follows the same construction split as the value setters, with two extra steps on
     * the construction path. A field named in the context's exclude list is skipped. An unmanaged
     * value is first copied into this realm, so there is a row key to link to.
     */
    @Override
    public void realmSet$VisitorSchedule(RegularVisitorScheduleContract value) {
        // The realm is cast to Realm before any check, so this setter expects the proxy to belong
        // to a Realm. The cast result is used only by copyToRealm below.
        Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts "VisitorSchedule" in this list when the JSON
            // carries that key. A default link set by the constructor is then not written only to
            // be replaced by the JSON value.
            if (proxyState.getExcludeFields$realm().contains("VisitorSchedule")) {
                return;
            }
            // Only objects that are not yet managed are copied; a managed value is linked as it
            // is, after checkValidObject.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealm(value);
            }

            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.nullifyLink(columnInfo.VisitorScheduleColKey);
            } else {
                // checkValidObject checks the value against this proxy's realm before the value's
                // row key is read for the link.
                proxyState.checkValidObject(value);

                row$realm.getTable().setLink(columnInfo.VisitorScheduleColKey, row$realm.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
            return;
        }

        // Outside construction an unmanaged value is not copied. It goes straight to
        // checkValidObject, so the value is expected to be managed already.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.VisitorScheduleColKey);
            return;
        }

        proxyState.checkValidObject(value);

        // setLink stores the linked row's object key, read from the value's own proxy state. The
        // cast to RealmObjectProxy relies on the value having passed the check above.
        proxyState.getRow$realm().setLink(columnInfo.VisitorScheduleColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    /**
     * Describes the table this proxy expects: its name, 17 persisted properties and no computed
     * ones, each with its type and flags. The flags mark VisitorGuid as primary key. The three
     * booleans and the int are marked required, and these are the columns whose JSON readers below
     * reject null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RegularVisitorContract", false, 17, 0);
        builder.addPersistedProperty("VisitorGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VisitorName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CreationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Gender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VehicleMake", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VehicleRegNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FacialTemplatePhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NPRFacialTemplatePhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NPRPhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Blocked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Undesired", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isRegular", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Status", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("_maskPersonIdentifierAfterDigits", RealmFieldType.INTEGER, false, false, true);
        // The link property names its target class, so the schema must also contain
        // RegularVisitorScheduleContract. A link column takes no required flag here.
        builder.addPersistedLinkProperty("VisitorSchedule", RealmFieldType.OBJECT, "RegularVisitorScheduleContract");
        return builder.build();
    }

    /**
     * Returns the one instance built at class initialization; callers receive the same object on
     * each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the realm's schema to build a fresh key set. The result is what the static
     * helpers later fetch with getColumnInfo(RegularVisitorContract.class) and cast to this type.
     */
    public static RegularVisitorContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RegularVisitorContractColumnInfo(schemaInfo);
    }

    /**
     * Returns the table name used in the ColumnInfo constructor and the expected schema; these
     * uses must stay identical for the lookups to find the table.
     */
    public static String getSimpleClassName() {
        return "RegularVisitorContract";
    }

    /**
     * Holds the same internal table name as a constant, for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "RegularVisitorContract";
    }

    /**
     * Writes one JSON object into the realm. With update true, it first looks for a row whose
     * VisitorGuid matches and wraps that row in a proxy. If none is found, or update is false, it
     * creates a row with that key. It then copies each key present in the JSON through the proxy's
     * setters, so keys missing from the JSON leave stored values as they were. A nested
     * VisitorSchedule object goes to the schedule proxy's method with the same update flag.
     */
    public static RegularVisitorContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 matches the one link field that can be excluded. The list is handed to
        // createObjectInternal, so construction skips that field's default.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(RegularVisitorContract.class);
            RegularVisitorContractColumnInfo columnInfo = (RegularVisitorContractColumnInfo) realm.getSchema().getColumnInfo(RegularVisitorContract.class);
            long pkColumnKey = columnInfo.VisitorGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. Without a
            // VisitorGuid key, the lookup therefore searches for the row whose primary key is
            // null.
            if (json.isNull("VisitorGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("VisitorGuid"));
            }
            // NO_MATCH means no row has this key. obj then stays null and the creation branch
            // below runs, as it also does when update is false.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set with defaults refused and no excluded fields, so setters
                    // called during construction leave the existing row untouched. The finally
                    // clause clears the context even when construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(RegularVisitorContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Creation path: createObjectInternal receives the key value (or null), accepts defaults,
        // takes the exclude list, and returns a proxy of this class for the new row.
        if (obj == null) {
            // json.has is true even for an explicit null, so the link is excluded from defaults
            // whenever the key appears. The JSON value, null or object, is applied further down.
            if (json.has("VisitorSchedule")) {
                excludeFields.add("VisitorSchedule");
            }
            // Here the key must be present: has is false for a missing key, which leads to the
            // IllegalArgumentException, while an explicit null creates a row with a null primary
            // key. With update true and a null-keyed row already stored, a missing key does not
            // reach this check, because the lookup above already found that row.
            if (json.has("VisitorGuid")) {
                if (json.isNull("VisitorGuid")) {
                    obj = (io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy) realm.createObjectInternal(RegularVisitorContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy) realm.createObjectInternal(RegularVisitorContract.class, json.getString("VisitorGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorGuid'.");
            }
        }

        // Both paths share this sequence of interface setters. Construction has finished, so they
        // write through the normal managed path.
        final com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) obj;
        // Each field block follows the same rule: an absent key changes nothing, an explicit null
        // nulls the column, and any other value is read as the column's type. For example,
        // {"VisitorName": null} clears the name, while omitting VisitorName keeps the stored name
        // on an update.
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        if (json.has("VisitorName")) {
            if (json.isNull("VisitorName")) {
                objProxy.realmSet$VisitorName(null);
            } else {
                objProxy.realmSet$VisitorName((String) json.getString("VisitorName"));
            }
        }
        // Dates accept two JSON forms. A string is parsed by JsonUtils.stringToDate; any other
        // value is read with getLong as milliseconds since the epoch, so 1000 becomes one second
        // after the epoch.
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                Object timestamp = json.get("CreationDate");
                // instanceof String picks the parse path; every other non-null value goes to
                // getLong.
                if (timestamp instanceof String) {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        if (json.has("Gender")) {
            if (json.isNull("Gender")) {
                objProxy.realmSet$Gender(null);
            } else {
                objProxy.realmSet$Gender((String) json.getString("Gender"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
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
        if (json.has("FacialTemplatePhotoGuid")) {
            if (json.isNull("FacialTemplatePhotoGuid")) {
                objProxy.realmSet$FacialTemplatePhotoGuid(null);
            } else {
                objProxy.realmSet$FacialTemplatePhotoGuid((String) json.getString("FacialTemplatePhotoGuid"));
            }
        }
        if (json.has("NPRFacialTemplatePhotoGuid")) {
            if (json.isNull("NPRFacialTemplatePhotoGuid")) {
                objProxy.realmSet$NPRFacialTemplatePhotoGuid(null);
            } else {
                objProxy.realmSet$NPRFacialTemplatePhotoGuid((String) json.getString("NPRFacialTemplatePhotoGuid"));
            }
        }
        if (json.has("NPRPhotoGuid")) {
            if (json.isNull("NPRPhotoGuid")) {
                objProxy.realmSet$NPRPhotoGuid(null);
            } else {
                objProxy.realmSet$NPRPhotoGuid((String) json.getString("NPRPhotoGuid"));
            }
        }
        // The required booleans and the int reject an explicit null with IllegalArgumentException.
        // By that point the row already exists and the earlier fields in this method have been
        // written.
        if (json.has("Blocked")) {
            if (json.isNull("Blocked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Blocked' to null.");
            } else {
                // A value that getBoolean cannot read as a boolean makes it throw JSONException,
                // which this method declares.
                objProxy.realmSet$Blocked((boolean) json.getBoolean("Blocked"));
            }
        }
        if (json.has("Undesired")) {
            if (json.isNull("Undesired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Undesired' to null.");
            } else {
                objProxy.realmSet$Undesired((boolean) json.getBoolean("Undesired"));
            }
        }
        if (json.has("isRegular")) {
            if (json.isNull("isRegular")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRegular' to null.");
            } else {
                objProxy.realmSet$isRegular((boolean) json.getBoolean("isRegular"));
            }
        }
        if (json.has("Status")) {
            if (json.isNull("Status")) {
                objProxy.realmSet$Status(null);
            } else {
                objProxy.realmSet$Status((String) json.getString("Status"));
            }
        }
        if (json.has("_maskPersonIdentifierAfterDigits")) {
            if (json.isNull("_maskPersonIdentifierAfterDigits")) {
                throw new IllegalArgumentException("Trying to set non-nullable field '_maskPersonIdentifierAfterDigits' to null.");
            } else {
                objProxy.realmSet$_maskPersonIdentifierAfterDigits((int) json.getInt("_maskPersonIdentifierAfterDigits"));
            }
        }
        // A nested object is written first through the schedule proxy's method, which returns the
        // stored schedule, and the link is then set to it. An explicit null removes the link.
        if (json.has("VisitorSchedule")) {
            if (json.isNull("VisitorSchedule")) {
                objProxy.realmSet$VisitorSchedule(null);
            } else {
                RegularVisitorScheduleContract VisitorScheduleObj = com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("VisitorSchedule"), update);
                objProxy.realmSet$VisitorSchedule(VisitorScheduleObj);
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged RegularVisitorContract, setting fields in the
     * order their names appear. It then copies the object into the realm in one call at the end.
     * Unlike the JSONObject path there is no update mode, and VisitorGuid must appear among the
     * names.
     */
    public static RegularVisitorContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The object is unmanaged, so the setters below do not touch a realm row. Nothing is
        // written to the realm until copyToRealm.
        final RegularVisitorContract obj = new RegularVisitorContract();
        final com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the primary key name was seen, even with a null value, because the check
        // runs only after the whole object has been read.
        boolean hasVisitorGuid = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VisitorGuid")) {
                // skipValue consumes the null token so the reader moves on. Without it, the next
                // nextName call would meet a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VisitorGuid(null);
                } else {
                    objProxy.realmSet$VisitorGuid((String) reader.nextString());
                }
                hasVisitorGuid = true;
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                } else {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                }
            } else if (name.equals("VisitorName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VisitorName(null);
                } else {
                    objProxy.realmSet$VisitorName((String) reader.nextString());
                }
            } else if (name.equals("CreationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A negative number is consumed but leaves CreationDate unset: -1 or -5000 are
                    // skipped, while 0 becomes the epoch itself.
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Gender(null);
                } else {
                    objProxy.realmSet$Gender((String) reader.nextString());
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber(null);
                } else {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                }
            } else if (name.equals("VehicleMake")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VehicleMake(null);
                } else {
                    objProxy.realmSet$VehicleMake((String) reader.nextString());
                }
            } else if (name.equals("VehicleRegNo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VehicleRegNo(null);
                } else {
                    objProxy.realmSet$VehicleRegNo((String) reader.nextString());
                }
            } else if (name.equals("FacialTemplatePhotoGuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$FacialTemplatePhotoGuid(null);
                } else {
                    objProxy.realmSet$FacialTemplatePhotoGuid((String) reader.nextString());
                }
            } else if (name.equals("NPRFacialTemplatePhotoGuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$NPRFacialTemplatePhotoGuid(null);
                } else {
                    objProxy.realmSet$NPRFacialTemplatePhotoGuid((String) reader.nextString());
                }
            } else if (name.equals("NPRPhotoGuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$NPRPhotoGuid(null);
                } else {
                    objProxy.realmSet$NPRPhotoGuid((String) reader.nextString());
                }
            } else if (name.equals("Blocked")) {
                // The null token is skipped before the throw, as for the other required fields.
                // Nothing here catches the exception, so it ends the whole read.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Blocked' to null.");
                } else {
                    objProxy.realmSet$Blocked((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Undesired")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Undesired' to null.");
                } else {
                    objProxy.realmSet$Undesired((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isRegular")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRegular' to null.");
                } else {
                    objProxy.realmSet$isRegular((boolean) reader.nextBoolean());
                }
            } else if (name.equals("Status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Status(null);
                } else {
                    objProxy.realmSet$Status((String) reader.nextString());
                }
            } else if (name.equals("_maskPersonIdentifierAfterDigits")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field '_maskPersonIdentifierAfterDigits' to null.");
                } else {
                    objProxy.realmSet$_maskPersonIdentifierAfterDigits((int) reader.nextInt());
                }
            } else if (name.equals("VisitorSchedule")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$VisitorSchedule(null);
                } else {
                    // The loop expects the nested call to consume the whole schedule object,
                    // including its closing brace, before the next name is read here.
                    RegularVisitorScheduleContract VisitorScheduleObj = com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$VisitorSchedule(VisitorScheduleObj);
                }
            } else {
                // Names not listed above are skipped along with their values, so extra JSON keys
                // cause no error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so the error is raised only once the whole object has
        // been consumed.
        if (!hasVisitorGuid) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorGuid'.");
        }
        // copyToRealm creates the managed row from the unmanaged object, including the
        // VisitorSchedule link. Its return value, not obj, is what callers receive.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy in three steps: set the object context, run the
     * constructor, which picks the context up in realm$injectObjectContext, and clear the context
     * again.
     */
    static com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RegularVisitorContract.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy();
        // Clearing after construction keeps this context from being read by a later proxy that did
        // not set its own.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object itself when it is already a live proxy of this realm file. Returns a
     * cached copy when one exists. Otherwise it updates the row that has the same VisitorGuid or
     * creates a new row, depending on update and on whether such a row is found.
     */
    public static RegularVisitorContract copyOrUpdate(Realm realm, RegularVisitorContractColumnInfo columnInfo, RegularVisitorContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this test and fall through to the copy or update path below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // The thread test comes before the path test, so an object of the same file opened
                // on another thread is rejected instead of being returned unchanged.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed where it belongs, so it
                // is returned as is and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to proxies made earlier in this copy operation. A hit returns
        // that proxy, so an object reached twice, for example through a link cycle, is not written
        // twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (RegularVisitorContract) cachedRealmObject;
        }

        io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy realmObject = null;
        boolean updateExisting = update;
        // update true starts a primary key lookup. updateExisting drops to false when no row
        // matches, so the call falls back to copy while still passing update on to nested links.
        if (update) {
            Table table = realm.getTable(RegularVisitorContract.class);
            long pkColumnKey = columnInfo.VisitorGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // The source's VisitorGuid is read through the interface, so this works for unmanaged
            // objects as well as for frozen proxies or proxies of other realms.
            Object primaryKeyValue = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorGuid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                updateExisting = false;
            } else {
                try {
                    // The existing row is wrapped with defaults refused. The proxy is cached
                    // before update runs, so a link back to this object during the update finds it
                    // in the cache.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Chooses between overwriting the found row and inserting a new one. copy receives the
        // original update flag, so the schedule link can still update its own row.
        return (updateExisting) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from newObject. The value columns, primary key included, are collected in
     * an OsObjectBuilder and written by createNewObject, so the row is created with its key set.
     * The result is wrapped through newProxyInstance and cached, and only then is the
     * VisitorSchedule link resolved and set through the proxy setter.
     */
    public static RegularVisitorContract copy(Realm realm, RegularVisitorContractColumnInfo columnInfo, RegularVisitorContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (RegularVisitorContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) newObject;

        Table table = realm.getTable(RegularVisitorContract.class);
        // flags pass to the builder unchanged; they are the import flags the caller chose for this
        // copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VisitorGuidColKey, unmanagedSource.realmGet$VisitorGuid());
        builder.addString(columnInfo.PersonIdentifierColKey, unmanagedSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.VisitorNameColKey, unmanagedSource.realmGet$VisitorName());
        builder.addDate(columnInfo.CreationDateColKey, unmanagedSource.realmGet$CreationDate());
        builder.addString(columnInfo.GenderColKey, unmanagedSource.realmGet$Gender());
        builder.addString(columnInfo.ContactNumberColKey, unmanagedSource.realmGet$ContactNumber());
        builder.addString(columnInfo.VehicleMakeColKey, unmanagedSource.realmGet$VehicleMake());
        builder.addString(columnInfo.VehicleRegNoColKey, unmanagedSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, unmanagedSource.realmGet$FacialTemplatePhotoGuid());
        builder.addString(columnInfo.NPRFacialTemplatePhotoGuidColKey, unmanagedSource.realmGet$NPRFacialTemplatePhotoGuid());
        builder.addString(columnInfo.NPRPhotoGuidColKey, unmanagedSource.realmGet$NPRPhotoGuid());
        builder.addBoolean(columnInfo.BlockedColKey, unmanagedSource.realmGet$Blocked());
        builder.addBoolean(columnInfo.UndesiredColKey, unmanagedSource.realmGet$Undesired());
        builder.addBoolean(columnInfo.isRegularColKey, unmanagedSource.realmGet$isRegular());
        builder.addString(columnInfo.StatusColKey, unmanagedSource.realmGet$Status());
        // The int is added as an integer column, matching the INTEGER type in the expected schema.
        builder.addInteger(columnInfo._maskPersonIdentifierAfterDigitsColKey, unmanagedSource.realmGet$_maskPersonIdentifierAfterDigits());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance sets the object context with defaults refused, so the new proxy's
        // constructor cannot overwrite the values the builder just wrote.
        io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RegularVisitorScheduleContract VisitorScheduleObj = unmanagedSource.realmGet$VisitorSchedule();
        // realmSet$VisitorSchedule is called after construction has finished, so it takes the
        // managed path: null clears the link, and a value must already be managed, which the cache
        // or copyOrUpdate provides.
        if (VisitorScheduleObj == null) {
            realmObjectCopy.realmSet$VisitorSchedule(null);
        } else {
            // A cached entry is the managed copy of a schedule already written in this operation,
            // so two visitors sharing one schedule object end up linked to the same row.
            RegularVisitorScheduleContract cachedVisitorSchedule = (RegularVisitorScheduleContract) cache.get(VisitorScheduleObj);
            if (cachedVisitorSchedule != null) {
                realmObjectCopy.realmSet$VisitorSchedule(cachedVisitorSchedule);
            } else {
                // Recurses into the schedule proxy with the same cache and flags. Its column info
                // is fetched from the schema and cast to that proxy's ColumnInfo type.
                realmObjectCopy.realmSet$VisitorSchedule(com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.RegularVisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(RegularVisitorScheduleContract.class), VisitorScheduleObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object with native table calls on the raw table pointer, without building
     * proxies. A managed, non-frozen object of the same file returns its own key at once.
     * Otherwise a new row is created from the primary key and filled in; finding an existing row
     * with that key leads to throwDuplicatePrimaryKeyException instead. Returns the key of the row
     * written, which is also stored in cache.
     */
    public static long insert(Realm realm, RegularVisitorContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RegularVisitorContract.class);
        long tableNativePtr = table.getNativePtr();
        RegularVisitorContractColumnInfo columnInfo = (RegularVisitorContractColumnInfo) realm.getSchema().getColumnInfo(RegularVisitorContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        // The key is read through the interface, so unmanaged model objects and proxies of other
        // realms can both be sources.
        Object primaryKeyValue = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorGuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A null key is looked up with nativeFindFirstNull, so a second object with a null
        // VisitorGuid counts as a duplicate, like any repeated string.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is followed, so a schedule that leads back to this object finds
        // this key instead of inserting the object again.
        cache.put(object, rowIndex);

        // Add all non-"object reference" fields
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        // Null strings and dates are skipped rather than nulled, since the row was created just
        // above and this method has not written these columns.
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        String realmGet$Gender = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        }
        String realmGet$VehicleMake = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VehicleMake();
        if (realmGet$VehicleMake != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, realmGet$VehicleMake, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        }
        String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
        }
        String realmGet$NPRFacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$NPRFacialTemplatePhotoGuid();
        if (realmGet$NPRFacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRFacialTemplatePhotoGuidColKey, rowIndex, realmGet$NPRFacialTemplatePhotoGuid, false);
        }
        String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
        if (realmGet$NPRPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
        }
        // The booleans and the int have no null case and are written unconditionally.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Blocked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Undesired(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegularColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$isRegular(), false);
        String realmGet$Status = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        }
        // The int widens to long for nativeSetLong.
        Table.nativeSetLong(tableNativePtr, columnInfo._maskPersonIdentifierAfterDigitsColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$_maskPersonIdentifierAfterDigits(), false);

        // Add all references that reference other Realm Objects, either directly or through a list
        RegularVisitorScheduleContract VisitorScheduleObj = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorSchedule();
        // A schedule already in cache reuses its key; otherwise the schedule proxy's insert writes
        // it and returns the key to link. A null schedule leaves the new row's link unset.
        if (VisitorScheduleObj != null) {
            Long cachevisitorSchedule = cache.get(VisitorScheduleObj);
            if (cachevisitorSchedule == null) {
                cachevisitorSchedule = com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insert(realm, VisitorScheduleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.VisitorScheduleColKey, rowIndex, cachevisitorSchedule, false);
        }
        return rowIndex;
    }

    /**
     * Repeats the single-object insert for each object, but looks up the table, pointer and column
     * info once for the whole iterator. Objects already in cache are skipped, so an object that
     * appears twice, or was already written through a link, is inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RegularVisitorContract.class);
        long tableNativePtr = table.getNativePtr();
        RegularVisitorContractColumnInfo columnInfo = (RegularVisitorContractColumnInfo) realm.getSchema().getColumnInfo(RegularVisitorContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        RegularVisitorContract object = null;
        while (objects.hasNext()) {
            object = (RegularVisitorContract) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy of this file is not rewritten. Its existing key is cached
                        // so later links to it resolve, and the loop moves on.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Key lookup and row creation match the single-object insert.
                Object primaryKeyValue = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // If this throws, objects earlier in the iterator have already been written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached right after the row exists and before the link below is followed.
                cache.put(object, rowIndex);
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                }
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                }
                java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                }
                String realmGet$Gender = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Gender();
                if (realmGet$Gender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                }
                String realmGet$VehicleMake = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VehicleMake();
                if (realmGet$VehicleMake != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, realmGet$VehicleMake, false);
                }
                String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VehicleRegNo();
                if (realmGet$VehicleRegNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
                }
                String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
                if (realmGet$FacialTemplatePhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
                }
                String realmGet$NPRFacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$NPRFacialTemplatePhotoGuid();
                if (realmGet$NPRFacialTemplatePhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRFacialTemplatePhotoGuidColKey, rowIndex, realmGet$NPRFacialTemplatePhotoGuid, false);
                }
                String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
                if (realmGet$NPRPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Blocked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Undesired(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegularColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$isRegular(), false);
                String realmGet$Status = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo._maskPersonIdentifierAfterDigitsColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$_maskPersonIdentifierAfterDigits(), false);

                RegularVisitorScheduleContract VisitorScheduleObj = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorSchedule();
                if (VisitorScheduleObj != null) {
                    Long cachevisitorSchedule = cache.get(VisitorScheduleObj);
                    if (cachevisitorSchedule == null) {
                        cachevisitorSchedule = com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insert(realm, VisitorScheduleObj, cache);
                    }
                    // The link is set through table.setLink here; it takes the column key, the row
                    // key and the target key, as the native call in the single-object method does.
                    table.setLink(columnInfo.VisitorScheduleColKey, rowIndex, cachevisitorSchedule, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a row with the same VisitorGuid is overwritten instead of raising
     * an error. Every column is written, with nulls stored as nulls and the link cleared when
     * absent, so the row ends up holding exactly the object's values.
     */
    public static long insertOrUpdate(Realm realm, RegularVisitorContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RegularVisitorContract.class);
        long tableNativePtr = table.getNativePtr();
        RegularVisitorContractColumnInfo columnInfo = (RegularVisitorContractColumnInfo) realm.getSchema().getColumnInfo(RegularVisitorContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorGuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // No duplicate check: an existing row is reused. Inserting two objects with VisitorGuid
        // "a" leaves one row holding the second object's values.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        // Add all non-"object reference" fields
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            // The explicit null is needed on this path because the row may be an existing one that
            // still holds an old PersonIdentifier.
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
        }
        java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        String realmGet$Gender = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GenderColKey, rowIndex, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
        }
        String realmGet$VehicleMake = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VehicleMake();
        if (realmGet$VehicleMake != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, realmGet$VehicleMake, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
        }
        String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, false);
        }
        String realmGet$NPRFacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$NPRFacialTemplatePhotoGuid();
        if (realmGet$NPRFacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRFacialTemplatePhotoGuidColKey, rowIndex, realmGet$NPRFacialTemplatePhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NPRFacialTemplatePhotoGuidColKey, rowIndex, false);
        }
        String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
        if (realmGet$NPRPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, false);
        }
        // Written unconditionally, on new and existing rows alike.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Blocked(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Undesired(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegularColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$isRegular(), false);
        String realmGet$Status = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Status();
        if (realmGet$Status != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo._maskPersonIdentifierAfterDigitsColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$_maskPersonIdentifierAfterDigits(), false);

        RegularVisitorScheduleContract VisitorScheduleObj = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorSchedule();
        if (VisitorScheduleObj != null) {
            Long cachevisitorSchedule = cache.get(VisitorScheduleObj);
            if (cachevisitorSchedule == null) {
                // Nested schedules go through the schedule proxy's insertOrUpdate, so they also
                // replace rows with matching keys.
                cachevisitorSchedule = com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insertOrUpdate(realm, VisitorScheduleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.VisitorScheduleColKey, rowIndex, cachevisitorSchedule, false);
        } else {
            // Clears the link of an existing row when the object has no schedule, so an earlier
            // link is not left behind.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.VisitorScheduleColKey, rowIndex);
        }
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate: the same writes per object, with table and column lookups
     * done once and cache used to skip objects already handled.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(RegularVisitorContract.class);
        long tableNativePtr = table.getNativePtr();
        RegularVisitorContractColumnInfo columnInfo = (RegularVisitorContractColumnInfo) realm.getSchema().getColumnInfo(RegularVisitorContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        RegularVisitorContract object = null;
        while (objects.hasNext()) {
            object = (RegularVisitorContract) objects.next();
            // The containsKey test also covers objects written earlier in this batch through a
            // link from another object.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                Object primaryKeyValue = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorGuid();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // Cached before the link below, so cyclic references resolve to this row's key.
                cache.put(object, rowIndex);
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
                }
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
                }
                java.util.Date realmGet$CreationDate = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
                }
                String realmGet$Gender = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Gender();
                if (realmGet$Gender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GenderColKey, rowIndex, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
                }
                String realmGet$VehicleMake = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VehicleMake();
                if (realmGet$VehicleMake != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, realmGet$VehicleMake, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VehicleMakeColKey, rowIndex, false);
                }
                String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VehicleRegNo();
                if (realmGet$VehicleRegNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
                }
                String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
                if (realmGet$FacialTemplatePhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, false);
                }
                String realmGet$NPRFacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$NPRFacialTemplatePhotoGuid();
                if (realmGet$NPRFacialTemplatePhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRFacialTemplatePhotoGuidColKey, rowIndex, realmGet$NPRFacialTemplatePhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NPRFacialTemplatePhotoGuidColKey, rowIndex, false);
                }
                String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
                if (realmGet$NPRPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Blocked(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Undesired(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isRegularColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$isRegular(), false);
                String realmGet$Status = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$Status();
                if (realmGet$Status != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusColKey, rowIndex, realmGet$Status, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo._maskPersonIdentifierAfterDigitsColKey, rowIndex, ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$_maskPersonIdentifierAfterDigits(), false);

                RegularVisitorScheduleContract VisitorScheduleObj = ((com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) object).realmGet$VisitorSchedule();
                if (VisitorScheduleObj != null) {
                    Long cachevisitorSchedule = cache.get(VisitorScheduleObj);
                    if (cachevisitorSchedule == null) {
                        cachevisitorSchedule = com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.insertOrUpdate(realm, VisitorScheduleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.VisitorScheduleColKey, rowIndex, cachevisitorSchedule, false);
                } else {
                    // Nulls the link for objects without a schedule, as the single-object form
                    // does.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.VisitorScheduleColKey, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object: each field is read through the proxy and
     * written to a new RegularVisitorContract, then the schedule link is followed one level
     * deeper. cache is shared with the schedule proxy's method and maps each managed object to its
     * copy and the smallest depth at which it was seen.
     */
    public static RegularVisitorContract createDetachedCopy(RegularVisitorContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A depth past maxDepth or a null source yields null. With maxDepth 0, for example, the
        // visitor is copied, but its schedule call runs at depth 1 and returns null, so the copy's
        // VisitorSchedule is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RegularVisitorContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RegularVisitorContract();
            // The new object is cached before its fields are set, so a link cycle back to this
            // object returns this same copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one. That copy already reaches at
                // least as far down, so it is returned unchanged.
                return (RegularVisitorContract)cachedObject.object;
            }
            unmanagedObject = (RegularVisitorContract)cachedObject.object;
            // Seen before only at a deeper level, so its fields are copied again from this
            // shallower depth and links below it can go further before maxDepth stops them. For
            // example, with maxDepth 2, an object first reached at depth 2 got a null schedule;
            // reached again at depth 1, its schedule is copied at depth 2.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) realmObject;
        // Fields are read from the managed proxy and written through the unmanaged object's
        // accessors. The primary key setter called here is therefore the model's, not the proxy
        // setter that throws.
        unmanagedCopy.realmSet$VisitorGuid(realmSource.realmGet$VisitorGuid());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$VisitorName(realmSource.realmGet$VisitorName());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        unmanagedCopy.realmSet$Gender(realmSource.realmGet$Gender());
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());
        unmanagedCopy.realmSet$VehicleMake(realmSource.realmGet$VehicleMake());
        unmanagedCopy.realmSet$VehicleRegNo(realmSource.realmGet$VehicleRegNo());
        unmanagedCopy.realmSet$FacialTemplatePhotoGuid(realmSource.realmGet$FacialTemplatePhotoGuid());
        unmanagedCopy.realmSet$NPRFacialTemplatePhotoGuid(realmSource.realmGet$NPRFacialTemplatePhotoGuid());
        unmanagedCopy.realmSet$NPRPhotoGuid(realmSource.realmGet$NPRPhotoGuid());
        unmanagedCopy.realmSet$Blocked(realmSource.realmGet$Blocked());
        unmanagedCopy.realmSet$Undesired(realmSource.realmGet$Undesired());
        unmanagedCopy.realmSet$isRegular(realmSource.realmGet$isRegular());
        unmanagedCopy.realmSet$Status(realmSource.realmGet$Status());
        unmanagedCopy.realmSet$_maskPersonIdentifierAfterDigits(realmSource.realmGet$_maskPersonIdentifierAfterDigits());

        // Deep copy of visitorSchedule
        unmanagedCopy.realmSet$VisitorSchedule(com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.createDetachedCopy(realmSource.realmGet$VisitorSchedule(), currentDepth + 1, maxDepth, cache));

        // Returns the unmanaged instance itself. On a re-copy from a shallower depth, this is the
        // object already handed out earlier, now with its fields refreshed.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing object behind realmObject with values from newObject. Every column,
     * the VisitorGuid key and the schedule link included, goes into an OsObjectBuilder, and
     * updateExistingTopLevelObject applies them as an update. Returns realmObject, whose proxy
     * then reads the new values.
     */
    static RegularVisitorContract update(Realm realm, RegularVisitorContractColumnInfo columnInfo, RegularVisitorContract realmObject, RegularVisitorContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface) newObject;
        Table table = realm.getTable(RegularVisitorContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        // Nulls from the source are added too, so a null field in newObject clears the stored
        // value instead of keeping it.
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addString(columnInfo.GenderColKey, realmObjectSource.realmGet$Gender());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.VehicleMakeColKey, realmObjectSource.realmGet$VehicleMake());
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, realmObjectSource.realmGet$FacialTemplatePhotoGuid());
        builder.addString(columnInfo.NPRFacialTemplatePhotoGuidColKey, realmObjectSource.realmGet$NPRFacialTemplatePhotoGuid());
        builder.addString(columnInfo.NPRPhotoGuidColKey, realmObjectSource.realmGet$NPRPhotoGuid());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addBoolean(columnInfo.UndesiredColKey, realmObjectSource.realmGet$Undesired());
        builder.addBoolean(columnInfo.isRegularColKey, realmObjectSource.realmGet$isRegular());
        builder.addString(columnInfo.StatusColKey, realmObjectSource.realmGet$Status());
        builder.addInteger(columnInfo._maskPersonIdentifierAfterDigitsColKey, realmObjectSource.realmGet$_maskPersonIdentifierAfterDigits());

        // Add all object references into the Builder
        RegularVisitorScheduleContract visitorScheduleObj = realmObjectSource.realmGet$VisitorSchedule();
        // Unlike copy, this method sets the link through the builder: addNull clears it and
        // addObject points it at a managed schedule.
        if (visitorScheduleObj == null) {
            builder.addNull(columnInfo.VisitorScheduleColKey);
        } else {
            RegularVisitorScheduleContract cachevisitorSchedule = (RegularVisitorScheduleContract) cache.get(visitorScheduleObj);
            if (cachevisitorSchedule != null) {
                builder.addObject(columnInfo.VisitorScheduleColKey, cachevisitorSchedule);
            }
            else {
                // An uncached schedule goes through the schedule proxy's copyOrUpdate with update
                // forced to true, so a schedule with an existing key is updated in place.
                builder.addObject(columnInfo.VisitorScheduleColKey, com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.copyOrUpdate(realm, (com_galvanix_openitemsdk_models_RegularVisitorScheduleContractRealmProxy.RegularVisitorScheduleContractColumnInfo) realm.getSchema().getColumnInfo(RegularVisitorScheduleContract.class), visitorScheduleObj, true, cache, flags));
            }
        }

        // Nothing is written to the row until this call; the values collected above are applied
        // here.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists each field as {name:value}, using "null" for null references. The schedule is shown
     * only by its class name, so printing does not walk into the linked object.
     */
    @Override
    public String toString() {
        // Checked first because the getters below call checkIfValid. An invalid object gives
        // "Invalid object" instead of an exception.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RegularVisitorContract = proxy[");
        stringBuilder.append("{VisitorGuid:");
        stringBuilder.append(realmGet$VisitorGuid() != null ? realmGet$VisitorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifier:");
        stringBuilder.append(realmGet$PersonIdentifier() != null ? realmGet$PersonIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorName:");
        stringBuilder.append(realmGet$VisitorName() != null ? realmGet$VisitorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreationDate:");
        stringBuilder.append(realmGet$CreationDate() != null ? realmGet$CreationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Gender:");
        stringBuilder.append(realmGet$Gender() != null ? realmGet$Gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactNumber:");
        stringBuilder.append(realmGet$ContactNumber() != null ? realmGet$ContactNumber() : "null");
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
        stringBuilder.append("{FacialTemplatePhotoGuid:");
        stringBuilder.append(realmGet$FacialTemplatePhotoGuid() != null ? realmGet$FacialTemplatePhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NPRFacialTemplatePhotoGuid:");
        stringBuilder.append(realmGet$NPRFacialTemplatePhotoGuid() != null ? realmGet$NPRFacialTemplatePhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NPRPhotoGuid:");
        stringBuilder.append(realmGet$NPRPhotoGuid() != null ? realmGet$NPRPhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Blocked:");
        stringBuilder.append(realmGet$Blocked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Undesired:");
        stringBuilder.append(realmGet$Undesired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRegular:");
        stringBuilder.append(realmGet$isRegular());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Status:");
        stringBuilder.append(realmGet$Status() != null ? realmGet$Status() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{_maskPersonIdentifierAfterDigits:");
        stringBuilder.append(realmGet$_maskPersonIdentifierAfterDigits());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorSchedule:");
        stringBuilder.append(realmGet$VisitorSchedule() != null ? "RegularVisitorScheduleContract" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hands the proxy's state to code that works through RealmObjectProxy, such as the copy and
     * insert methods here when they read the row key of a linked object.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes where the object lives, not its field values: the realm file path, the table name and
     * the row key. Two proxies of the same row in the same file get the same hash, which keeps
     * hashCode consistent with equals, since equals compares those three values and more.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Combines the parts with multiplier 31, starting from 17; a null path or table name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half. Key 5 gives
        // 5 ^ 0 = 5; key 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which the int cast turns into 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row key of the same table in the same
     * realm file, with the same frozen state and the same version. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a proxy never equals an unmanaged
        // RegularVisitorContract, even one with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy aRegularVisitorContract = (com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRegularVisitorContract.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as the same file.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match too, so the same row read at two different versions is not equal.
        // hashCode leaves the version out, which still keeps equal objects hashing alike.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRegularVisitorContract.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The object keys decide last; the same key in a different table or file was already ruled
        // out by the earlier tests.
        if (proxyState.getRow$realm().getObjectKey() != aRegularVisitorContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
