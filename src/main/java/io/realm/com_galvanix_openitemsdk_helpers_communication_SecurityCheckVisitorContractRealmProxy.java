/*
 * Maps the SecurityCheckVisitorContract model onto a Realm table of sixteen columns, keyed by the
 * nullable string SecurityChecksVisitorUniqueKey. The nested column-info class looks up each
 * field's column key in the schema, and each proxy instance reads and writes its one row through
 * those keys after checking the Realm is still usable. Static methods bring data in from JSON
 * objects, JSON streams, unmanaged objects (copyOrUpdate picks update or copy by a primary-key
 * lookup) and raw inserts that write straight to the native table. A thread-local object context
 * has to be set just before a proxy is constructed and cleared right after, and each shown
 * creation path does so around its call to new. createDetachedCopy goes the other way and fills a
 * plain unmanaged object from a managed one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;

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

@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy extends SecurityCheckVisitorContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface {

    /**
     * Holds the column key of every persisted field, resolved once from the live schema so
     * accessors can address cells by key instead of by name. Copies share no state: the copy
     * constructor and copy(src, dst) move all sixteen keys across.
     */
    static final class SecurityCheckVisitorContractColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field stores the column key returned by addColumnDetails for one property,
         * and copy(src, dst) must list every one of them. A field that is added here but left out
         * of that method would stay 0 in copies.
         */
        long SecurityChecksVisitorUniqueKeyColKey;
        long SecurityCheckIDColKey;
        long AccessEventGuidColKey;
        long CreationDateColKey;
        long EventTimeColKey;
        long EventNameColKey;
        long VisitorGuidColKey;
        long VisitorNameColKey;
        long PersonIdentifierColKey;
        long ContactNumberColKey;
        long DocumentTypeColKey;
        long FacialImageColKey;
        long TagBarcodeColKey;
        long UndesiredColKey;
        long BlockedColKey;
        long DisplayNameColKey;

        /**
         * Reads the object schema named SecurityCheckVisitorContract from the live schema and
         * records a column key for each of the sixteen properties. The second argument to each
         * addColumnDetails call repeats the Java field name, because the field names and the
         * stored column names are the same here.
         */
        SecurityCheckVisitorContractColumnInfo(OsSchemaInfo schemaInfo) {
            // The 16 passed to the base class equals the number of addColumnDetails calls below.
            // It also matches the persisted property count given to the schema builder in
            // createExpectedObjectSchemaInfo.
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SecurityCheckVisitorContract");
            this.SecurityChecksVisitorUniqueKeyColKey = addColumnDetails("SecurityChecksVisitorUniqueKey", "SecurityChecksVisitorUniqueKey", objectSchemaInfo);
            this.SecurityCheckIDColKey = addColumnDetails("SecurityCheckID", "SecurityCheckID", objectSchemaInfo);
            this.AccessEventGuidColKey = addColumnDetails("AccessEventGuid", "AccessEventGuid", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.EventTimeColKey = addColumnDetails("EventTime", "EventTime", objectSchemaInfo);
            this.EventNameColKey = addColumnDetails("EventName", "EventName", objectSchemaInfo);
            this.VisitorGuidColKey = addColumnDetails("VisitorGuid", "VisitorGuid", objectSchemaInfo);
            this.VisitorNameColKey = addColumnDetails("VisitorName", "VisitorName", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.ContactNumberColKey = addColumnDetails("ContactNumber", "ContactNumber", objectSchemaInfo);
            this.DocumentTypeColKey = addColumnDetails("DocumentType", "DocumentType", objectSchemaInfo);
            this.FacialImageColKey = addColumnDetails("FacialImage", "FacialImage", objectSchemaInfo);
            this.TagBarcodeColKey = addColumnDetails("TagBarcode", "TagBarcode", objectSchemaInfo);
            this.UndesiredColKey = addColumnDetails("Undesired", "Undesired", objectSchemaInfo);
            this.BlockedColKey = addColumnDetails("Blocked", "Blocked", objectSchemaInfo);
            this.DisplayNameColKey = addColumnDetails("DisplayName", "DisplayName", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, and
         * copy(src, this) then takes over every column key so the new instance addresses the same
         * columns as src.
         */
        SecurityCheckVisitorContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance carrying the same column keys, created with the requested
         * mutability. It lets callers keep their own snapshot of the keys independent of the
         * source object.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SecurityCheckVisitorContractColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this nested type, so passing a ColumnInfo of another model
         * class fails with a ClassCastException. All sixteen keys are assigned one by one, and
         * none is derived from another.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SecurityCheckVisitorContractColumnInfo src = (SecurityCheckVisitorContractColumnInfo) rawSrc;
            final SecurityCheckVisitorContractColumnInfo dst = (SecurityCheckVisitorContractColumnInfo) rawDst;
            dst.SecurityChecksVisitorUniqueKeyColKey = src.SecurityChecksVisitorUniqueKeyColKey;
            dst.SecurityCheckIDColKey = src.SecurityCheckIDColKey;
            dst.AccessEventGuidColKey = src.AccessEventGuidColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.EventTimeColKey = src.EventTimeColKey;
            dst.EventNameColKey = src.EventNameColKey;
            dst.VisitorGuidColKey = src.VisitorGuidColKey;
            dst.VisitorNameColKey = src.VisitorNameColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.DocumentTypeColKey = src.DocumentTypeColKey;
            dst.FacialImageColKey = src.FacialImageColKey;
            dst.TagBarcodeColKey = src.TagBarcodeColKey;
            dst.UndesiredColKey = src.UndesiredColKey;
            dst.BlockedColKey = src.BlockedColKey;
            dst.DisplayNameColKey = src.DisplayNameColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo. It
     * describes the table layout this proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Cast from the object context in realm$injectObjectContext. Every accessor indexes cells
     * through it, so it must never be null once construction is finished.
     */
    private SecurityCheckVisitorContractColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. That method uses it as a flag meaning
     * "already injected" so that a second call does nothing.
     */
    private ProxyState<SecurityCheckVisitorContract> proxyState;

    /**
     * proxyState is dereferenced here, so realm$injectObjectContext must already have run and read
     * a primed BaseRealm.objectContext. The creation paths shown in this file call
     * objectContext.set just before new and clear it just after. Marking construction as finished
     * switches every setter from the default-value branch to the normal write branch.
     */
    com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value policy and excluded fields from the
     * thread's object context into this proxy. The early return makes repeat calls harmless and
     * keeps the first binding in place.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it has to be set on the same thread that constructs the
        // proxy. A context left uncleared would bind the next proxy built on that thread to the
        // wrong row.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SecurityCheckVisitorContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SecurityCheckVisitorContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the proxy is still under
        // construction reach the row. The shown wrapping paths pass false, so an existing row is
        // not overwritten during construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key cell. The string comes back directly, null included, because the
     * schema marks this key as not required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$SecurityChecksVisitorUniqueKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SecurityChecksVisitorUniqueKeyColKey);
    }

    /**
     * The key can only be ignored or refused here, never written. This file writes it when the row
     * is created, through createObjectInternal, OsObjectBuilder.addString or
     * OsObject.createRowWithPrimaryKey, so code that needs a different key must create a new
     * object instead.
     */
    @Override
    public void realmSet$SecurityChecksVisitorUniqueKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'SecurityChecksVisitorUniqueKey' cannot be changed after object was created.");
    }

    /**
     * Same shape as the other string getters: check validity, then read the cell by its column
     * key, with no separate null test.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$SecurityCheckID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SecurityCheckIDColKey);
    }

    /**
     * Pattern shared by every non-key setter below. While the proxy is under construction, the
     * write happens only if the context accepts default values, and it goes through the table with
     * a trailing true flag that marks it as a default write. After construction, the write goes
     * through the row once checkIfValid has passed.
     */
    @Override
    public void realmSet$SecurityCheckID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched once so the table and object key used for the default write come
            // from the same row.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null and non-null values need different calls because the column is typed
                // STRING. The trailing true here and on the setString call below marks the write
                // as a default value.
                row.getTable().setNull(columnInfo.SecurityCheckIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SecurityCheckIDColKey, row.getObjectKey(), value, true);
            }
            // Returning here keeps the default-value write from also running the normal write path
            // below during construction.
            return;
        }

        // checkIfValid runs before any write, so a closed Realm, or one used from another thread,
        // fails here before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SecurityCheckIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SecurityCheckIDColKey, value);
        }
    }

    /**
     * AccessEventGuid is the only column other than the key declared INDEXED in the schema.
     * Reading it works like any other string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AccessEventGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AccessEventGuidColKey);
    }

    /**
     * Setter for the indexed string column. Writes follow the same construction and validity rules
     * as realmSet$SecurityCheckID.
     */
    @Override
    public void realmSet$AccessEventGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AccessEventGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AccessEventGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AccessEventGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AccessEventGuidColKey, value);
        }
    }

    /**
     * Date cells can be null in this schema, so isNull is tested first and null is returned rather
     * than reading the cell with getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    /**
     * Date setter. A null value clears the cell and any other value is stored with setDate, in
     * both the construction branch and the normal branch.
     */
    @Override
    public void realmSet$CreationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreationDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.CreationDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreationDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.CreationDateColKey, value);
        }
    }

    /**
     * Same null-first read as CreationDate, applied to the EventTime column.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$EventTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.EventTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.EventTimeColKey);
    }

    /**
     * EventTime setter, with the same two branches as the other setters.
     */
    @Override
    public void realmSet$EventTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EventTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.EventTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EventTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.EventTimeColKey, value);
        }
    }

    /**
     * Plain string read with no index on the column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$EventName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EventNameColKey);
    }

    /**
     * EventName setter. Construction-time writes are skipped entirely when the context does not
     * accept default values.
     */
    @Override
    public void realmSet$EventName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EventNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.EventNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EventNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EventNameColKey, value);
        }
    }

    /**
     * VisitorGuid is stored as a plain, unindexed string. Nothing in this file checks that it is
     * well formed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorGuidColKey);
    }

    /**
     * VisitorGuid setter, with the usual null and non-null split.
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
            } else {
                row.getTable().setString(columnInfo.VisitorGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitorGuidColKey, value);
        }
    }

    /**
     * Reads VisitorName as stored, null included.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VisitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorNameColKey);
    }

    /**
     * VisitorName setter, following the shared setter pattern.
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
     * Reads PersonIdentifier as stored, null included.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    /**
     * PersonIdentifier setter, following the shared setter pattern.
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
     * Reads ContactNumber as stored; it is kept as text, not as a number.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNumberColKey);
    }

    /**
     * ContactNumber setter, following the shared setter pattern.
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
            } else {
                row.getTable().setString(columnInfo.ContactNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ContactNumberColKey, value);
        }
    }

    /**
     * Reads DocumentType as stored, null included.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DocumentType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DocumentTypeColKey);
    }

    /**
     * DocumentType setter, following the shared setter pattern.
     */
    @Override
    public void realmSet$DocumentType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DocumentTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DocumentTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DocumentTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DocumentTypeColKey, value);
        }
    }

    /**
     * FacialImage is held as a STRING column, so any image content has to arrive already encoded
     * as text.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$FacialImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FacialImageColKey);
    }

    /**
     * FacialImage setter, following the shared setter pattern.
     */
    @Override
    public void realmSet$FacialImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FacialImageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.FacialImageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FacialImageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.FacialImageColKey, value);
        }
    }

    /**
     * Reads TagBarcode as stored, null included.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$TagBarcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TagBarcodeColKey);
    }

    /**
     * TagBarcode setter, following the shared setter pattern.
     */
    @Override
    public void realmSet$TagBarcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TagBarcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TagBarcodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TagBarcodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TagBarcodeColKey, value);
        }
    }

    /**
     * The isNull test comes first because getBoolean yields a primitive that cannot express null.
     * Only a non-null cell is boxed into the returned Boolean.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Undesired() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.UndesiredColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.UndesiredColKey);
    }

    /**
     * The null test must come before setBoolean: calling it with a null Boolean would unbox null
     * and throw a NullPointerException.
     */
    @Override
    public void realmSet$Undesired(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UndesiredColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.UndesiredColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UndesiredColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.UndesiredColKey, value);
        }
    }

    /**
     * Blocked uses the same null-aware boxing as Undesired. A never-set cell therefore reads as
     * null, not as false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Blocked() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.BlockedColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.BlockedColKey);
    }

    /**
     * Blocked setter. Null clears the cell and true or false is unboxed and stored.
     */
    @Override
    public void realmSet$Blocked(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BlockedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.BlockedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BlockedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.BlockedColKey, value);
        }
    }

    /**
     * Reads DisplayName as stored, null included. It is the last of the sixteen columns.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DisplayNameColKey);
    }

    /**
     * DisplayName setter, following the shared setter pattern.
     */
    @Override
    public void realmSet$DisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DisplayNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DisplayNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DisplayNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DisplayNameColKey, value);
        }
    }

    /**
     * Describes the table this class expects, with 16 persisted property slots and 0 computed
     * ones. The name, type and flags of each property must agree with the keys looked up in the
     * column-info constructor and with the accessors above.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SecurityCheckVisitorContract", false, 16, 0);
        // The primary key is a STRING marked not required, so null is an allowed key value. That
        // is why each key lookup in this file has its own findFirstNull branch.
        builder.addPersistedProperty("SecurityChecksVisitorUniqueKey", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("SecurityCheckID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The only non-key property added with the INDEXED flag.
        builder.addPersistedProperty("AccessEventGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, Property.INDEXED, !Property.REQUIRED);
        // DATE properties that are not required, which is what allows the null checks in the date
        // getters and setters.
        builder.addPersistedProperty("CreationDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("EventTime", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("EventName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ContactNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("DocumentType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("FacialImage", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("TagBarcode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // BOOLEAN properties marked not required, which is why the accessors use Boolean rather
        // than boolean.
        builder.addPersistedProperty("Undesired", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Blocked", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("DisplayName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema description built once at class load. It is not rebuilt for each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key map for the given schema. Keys belong to that schema, so it has to
     * be called again for another schema.
     */
    public static SecurityCheckVisitorContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SecurityCheckVisitorContractColumnInfo(schemaInfo);
    }

    /**
     * The table name used for this model, the same string given to the schema builder and the
     * column-info lookup.
     */
    public static String getSimpleClassName() {
        return "SecurityCheckVisitorContract";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SecurityCheckVisitorContract";
    }

    /**
     * With update set, first looks for a row whose key equals the JSON key and wraps it if found.
     * Otherwise it creates a row with that key, throwing if the JSON has no key field. It then
     * applies only the fields present in the JSON; for example,
     * {"SecurityChecksVisitorUniqueKey":"k","Blocked":null} leaves every other column of an
     * existing row untouched and sets Blocked to null.
     */
    @SuppressWarnings("cast")
    public static SecurityCheckVisitorContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // No fields are excluded, so createObjectInternal receives an empty list.
        final List<String> excludeFields = Collections.<String> emptyList();
        SecurityCheckVisitorContract obj = null;
        // With update false the lookup is skipped, so a key already in use goes to
        // createObjectInternal.
        if (update) {
            Table table = realm.getTable(SecurityCheckVisitorContract.class);
            SecurityCheckVisitorContractColumnInfo columnInfo = (SecurityCheckVisitorContractColumnInfo) realm.getSchema().getColumnInfo(SecurityCheckVisitorContract.class);
            long pkColumnKey = columnInfo.SecurityChecksVisitorUniqueKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key is matched with findFirstNull, since the key column allows null. Any
            // other value is read as a string and matched exactly.
            if (json.isNull("SecurityChecksVisitorUniqueKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("SecurityChecksVisitorUniqueKey"));
            }
            // The matched row is wrapped with acceptDefaultValue false, so values applied while
            // the proxy is built do not overwrite what the row already holds.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(SecurityCheckVisitorContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy();
                } finally {
                    // Clearing in finally keeps the thread-local context from leaking into the
                    // next proxy built on this thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The key must be present in the JSON,
        // though it may be null.
        if (obj == null) {
            if (json.has("SecurityChecksVisitorUniqueKey")) {
                if (json.isNull("SecurityChecksVisitorUniqueKey")) {
                    // The key is passed to createObjectInternal, which sets it as the row is
                    // created, because realmSet$ for the key refuses changes after construction.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy) realm.createObjectInternal(SecurityCheckVisitorContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy) realm.createObjectInternal(SecurityCheckVisitorContract.class, json.getString("SecurityChecksVisitorUniqueKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'SecurityChecksVisitorUniqueKey'.");
            }
        }
        // Each field below is applied through the proxy interface, so every write goes to the
        // managed row through the setters above.
        final com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) obj;
        // has and isNull are tested separately: a missing key leaves the column as it is, while an
        // explicit JSON null stores null.
        if (json.has("SecurityCheckID")) {
            if (json.isNull("SecurityCheckID")) {
                objProxy.realmSet$SecurityCheckID(null);
            } else {
                objProxy.realmSet$SecurityCheckID((String) json.getString("SecurityCheckID"));
            }
        }
        if (json.has("AccessEventGuid")) {
            if (json.isNull("AccessEventGuid")) {
                objProxy.realmSet$AccessEventGuid(null);
            } else {
                objProxy.realmSet$AccessEventGuid((String) json.getString("AccessEventGuid"));
            }
        }
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                // Dates are accepted either as strings or as numbers. The runtime type of the JSON
                // value decides which form is parsed.
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    // A string timestamp is turned into a Date by JsonUtils.stringToDate.
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A non-string value is read with getLong and taken as milliseconds since the
                    // epoch; for example 1000 becomes one second after 1970-01-01T00:00:00Z.
                    objProxy.realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        if (json.has("EventTime")) {
            if (json.isNull("EventTime")) {
                objProxy.realmSet$EventTime(null);
            } else {
                // EventTime uses the same string-or-number dispatch as CreationDate.
                Object timestamp = json.get("EventTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$EventTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$EventTime(new Date(json.getLong("EventTime")));
                }
            }
        }
        if (json.has("EventName")) {
            if (json.isNull("EventName")) {
                objProxy.realmSet$EventName(null);
            } else {
                objProxy.realmSet$EventName((String) json.getString("EventName"));
            }
        }
        if (json.has("VisitorGuid")) {
            if (json.isNull("VisitorGuid")) {
                objProxy.realmSet$VisitorGuid(null);
            } else {
                objProxy.realmSet$VisitorGuid((String) json.getString("VisitorGuid"));
            }
        }
        if (json.has("VisitorName")) {
            if (json.isNull("VisitorName")) {
                objProxy.realmSet$VisitorName(null);
            } else {
                objProxy.realmSet$VisitorName((String) json.getString("VisitorName"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
            }
        }
        if (json.has("DocumentType")) {
            if (json.isNull("DocumentType")) {
                objProxy.realmSet$DocumentType(null);
            } else {
                objProxy.realmSet$DocumentType((String) json.getString("DocumentType"));
            }
        }
        if (json.has("FacialImage")) {
            if (json.isNull("FacialImage")) {
                objProxy.realmSet$FacialImage(null);
            } else {
                objProxy.realmSet$FacialImage((String) json.getString("FacialImage"));
            }
        }
        if (json.has("TagBarcode")) {
            if (json.isNull("TagBarcode")) {
                objProxy.realmSet$TagBarcode(null);
            } else {
                objProxy.realmSet$TagBarcode((String) json.getString("TagBarcode"));
            }
        }
        // getBoolean reads the value, the cast makes it a primitive boolean, and it is boxed again
        // for the Boolean setter.
        if (json.has("Undesired")) {
            if (json.isNull("Undesired")) {
                objProxy.realmSet$Undesired(null);
            } else {
                objProxy.realmSet$Undesired((boolean) json.getBoolean("Undesired"));
            }
        }
        if (json.has("Blocked")) {
            if (json.isNull("Blocked")) {
                objProxy.realmSet$Blocked(null);
            } else {
                objProxy.realmSet$Blocked((boolean) json.getBoolean("Blocked"));
            }
        }
        if (json.has("DisplayName")) {
            if (json.isNull("DisplayName")) {
                objProxy.realmSet$DisplayName(null);
            } else {
                objProxy.realmSet$DisplayName((String) json.getString("DisplayName"));
            }
        }
        // The returned object is the managed proxy, either the wrapped existing row or the newly
        // created one.
        return obj;
    }

    /**
     * Builds an unmanaged object from the stream, then copies it into the Realm with copyToRealm,
     * so this path never updates an existing row. The key field must appear somewhere in the
     * object, even as null, or an IllegalArgumentException is thrown after the whole object has
     * been read.
     */
    @SuppressWarnings("cast")
    public static SecurityCheckVisitorContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain instance, not a proxy. Setter calls on it write nothing to the Realm until
        // copyToRealm at the end.
        final SecurityCheckVisitorContract obj = new SecurityCheckVisitorContract();
        final com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) obj;
        reader.beginObject();
        // Names are matched one at a time, so the order of keys in the stream does not matter.
        while (reader.hasNext()) {
            String name = reader.nextName();
            // The key setter is called on the unmanaged object, so the managed key rule does not
            // apply yet. The flag is set even when the value is null.
            if (name.equals("SecurityChecksVisitorUniqueKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SecurityChecksVisitorUniqueKey((String) reader.nextString());
                } else {
                    // skipValue consumes the JSON null so the reader moves on to the next name.
                    reader.skipValue();
                    objProxy.realmSet$SecurityChecksVisitorUniqueKey(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("SecurityCheckID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SecurityCheckID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SecurityCheckID(null);
                }
            } else if (name.equals("AccessEventGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AccessEventGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AccessEventGuid(null);
                }
            } else if (name.equals("CreationDate")) {
                // peek is checked against NULL, then NUMBER, and any other token is read as a
                // string date.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only timestamps greater than -1 are stored. For example 0 becomes the epoch,
                    // while -5 leaves CreationDate unset on the object.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    // Neither null nor a number, so the token is read with nextString and parsed
                    // by JsonUtils.stringToDate.
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EventTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EventTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // EventTime follows the same rule: a negative number is read from the stream
                    // and then dropped.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1L) {
                        objProxy.realmSet$EventTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EventTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EventName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$EventName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$EventName(null);
                }
            } else if (name.equals("VisitorGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorGuid(null);
                }
            } else if (name.equals("VisitorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorName(null);
                }
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber(null);
                }
            } else if (name.equals("DocumentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DocumentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DocumentType(null);
                }
            } else if (name.equals("FacialImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FacialImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FacialImage(null);
                }
            } else if (name.equals("TagBarcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TagBarcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TagBarcode(null);
                }
            } else if (name.equals("Undesired")) {
                // nextBoolean requires a JSON true or false token at this position.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Undesired((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Undesired(null);
                }
            } else if (name.equals("Blocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Blocked((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Blocked(null);
                }
            } else if (name.equals("DisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DisplayName(null);
                }
            } else {
                // Unknown names have their values skipped, so extra fields in the stream are
                // ignored rather than rejected.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been read from the stream before
        // the missing-key error is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'SecurityChecksVisitorUniqueKey'.");
        }
        // The unmanaged object goes to copyToRealm, and the managed result it returns is what
        // callers receive.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy without writing to it. The context set just before new
     * is what realm$injectObjectContext reads.
     */
    static com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Wrap the existing row without applying default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue is false, so values applied during construction are dropped and the
        // row keeps its contents.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SecurityCheckVisitorContract.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy();
        // The context is cleared straight after construction so no later proxy on this thread
        // picks up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the input itself when it is already managed by a Realm at the same path on the same
     * thread. Otherwise it returns a cached result, updates the row found by primary key when
     * update is set, or else copies into a new row.
     */
    public static SecurityCheckVisitorContract copyOrUpdate(Realm realm, SecurityCheckVisitorContractColumnInfo columnInfo, SecurityCheckVisitorContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged objects skip this shortcut and go on to be copied or
        // updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An object managed on another thread is refused rather than read across threads.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path and same thread means the object already lives in this Realm, so it is
            // returned as is.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results, so an object met twice in one
        // operation produces one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SecurityCheckVisitorContract) cachedRealmObject;
        }

        io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy realmObject = null;
        // canUpdate starts as the caller's update flag and becomes false when no row has the
        // source's key.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SecurityCheckVisitorContract.class);
            long pkColumnKey = columnInfo.SecurityChecksVisitorUniqueKeyColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$SecurityChecksVisitorUniqueKey();
            long rowIndex = Table.NO_MATCH;
            // A null source key is looked up with findFirstNull, matching the nullable key column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // The found row is wrapped and cached before update runs, so a later lookup of the
            // same source object gets this proxy.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No matching row, so the object is copied instead. With update true and key "k"
                // absent, for example, a new row "k" is created.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Returns the cached proxy if there is one. Otherwise it gathers all sixteen values from the
     * source into an OsObjectBuilder, creates the row in one step, wraps it with newProxyInstance
     * and caches the result under the source object.
     */
    public static SecurityCheckVisitorContract copy(Realm realm, SecurityCheckVisitorContractColumnInfo columnInfo, SecurityCheckVisitorContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SecurityCheckVisitorContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) newObject;

        Table table = realm.getTable(SecurityCheckVisitorContract.class);
        // The import flags are passed to the builder unchanged, so the builder decides how they
        // affect the write.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is supplied together with the other values when the row is created, since it
        // cannot be changed afterwards.
        builder.addString(columnInfo.SecurityChecksVisitorUniqueKeyColKey, realmObjectSource.realmGet$SecurityChecksVisitorUniqueKey());
        builder.addString(columnInfo.SecurityCheckIDColKey, realmObjectSource.realmGet$SecurityCheckID());
        builder.addString(columnInfo.AccessEventGuidColKey, realmObjectSource.realmGet$AccessEventGuid());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.EventTimeColKey, realmObjectSource.realmGet$EventTime());
        builder.addString(columnInfo.EventNameColKey, realmObjectSource.realmGet$EventName());
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.DocumentTypeColKey, realmObjectSource.realmGet$DocumentType());
        builder.addString(columnInfo.FacialImageColKey, realmObjectSource.realmGet$FacialImage());
        builder.addString(columnInfo.TagBarcodeColKey, realmObjectSource.realmGet$TagBarcode());
        builder.addBoolean(columnInfo.UndesiredColKey, realmObjectSource.realmGet$Undesired());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());

        // createNewObject produces the row, and newProxyInstance wraps it without reapplying
        // default values.
        io.realm.com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object so that copying the same source again in this operation
        // returns this proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without creating a proxy and returns the row's
     * object key. An object already managed by this Realm only has its key returned, and a key
     * that is already in use is refused instead of overwriting the existing row.
     */
    public static long insert(Realm realm, SecurityCheckVisitorContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SecurityCheckVisitorContract.class);
        // The native pointer is read once and reused for every cell write below.
        long tableNativePtr = table.getNativePtr();
        SecurityCheckVisitorContractColumnInfo columnInfo = (SecurityCheckVisitorContractColumnInfo) realm.getSchema().getColumnInfo(SecurityCheckVisitorContract.class);
        long pkColumnKey = columnInfo.SecurityChecksVisitorUniqueKeyColKey;
        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        // Held as Object so that findFirstString and createRowWithPrimaryKey can take the same
        // value.
        Object primaryKeyValue = realmObjectSource.realmGet$SecurityChecksVisitorUniqueKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A new row is created with the key already set; a match goes through
        // Table.throwDuplicatePrimaryKeyException instead.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is recorded in the cache before any fields are written.
        cache.put(object, rowIndex);
        // Only non-null values are written on this insert-only path, so a null field leaves the
        // new row's cell as it was created. The trailing false on each native setter marks the
        // write as not a default value.
        String realmGet$SecurityCheckID = realmObjectSource.realmGet$SecurityCheckID();
        if (realmGet$SecurityCheckID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SecurityCheckIDColKey, rowIndex, realmGet$SecurityCheckID, false);
        }
        String realmGet$AccessEventGuid = realmObjectSource.realmGet$AccessEventGuid();
        if (realmGet$AccessEventGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AccessEventGuidColKey, rowIndex, realmGet$AccessEventGuid, false);
        }
        Date realmGet$CreationDate = realmObjectSource.realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Dates are stored through getTime as milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        Date realmGet$EventTime = realmObjectSource.realmGet$EventTime();
        if (realmGet$EventTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EventTimeColKey, rowIndex, realmGet$EventTime.getTime(), false);
        }
        String realmGet$EventName = realmObjectSource.realmGet$EventName();
        if (realmGet$EventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EventNameColKey, rowIndex, realmGet$EventName, false);
        }
        String realmGet$VisitorGuid = realmObjectSource.realmGet$VisitorGuid();
        if (realmGet$VisitorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorGuidColKey, rowIndex, realmGet$VisitorGuid, false);
        }
        String realmGet$VisitorName = realmObjectSource.realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        }
        String realmGet$PersonIdentifier = realmObjectSource.realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        String realmGet$ContactNumber = realmObjectSource.realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        }
        String realmGet$DocumentType = realmObjectSource.realmGet$DocumentType();
        if (realmGet$DocumentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
        }
        String realmGet$FacialImage = realmObjectSource.realmGet$FacialImage();
        if (realmGet$FacialImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
        }
        String realmGet$TagBarcode = realmObjectSource.realmGet$TagBarcode();
        if (realmGet$TagBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TagBarcodeColKey, rowIndex, realmGet$TagBarcode, false);
        }
        Boolean realmGet$Undesired = realmObjectSource.realmGet$Undesired();
        if (realmGet$Undesired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
        }
        Boolean realmGet$Blocked = realmObjectSource.realmGet$Blocked();
        if (realmGet$Blocked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
        }
        String realmGet$DisplayName = realmObjectSource.realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. Column info and the native pointer are looked up once for the whole
     * iterator, and each object is handled as in the single-object insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SecurityCheckVisitorContract.class);
        long tableNativePtr = table.getNativePtr();
        SecurityCheckVisitorContractColumnInfo columnInfo = (SecurityCheckVisitorContractColumnInfo) realm.getSchema().getColumnInfo(SecurityCheckVisitorContract.class);
        long pkColumnKey = columnInfo.SecurityChecksVisitorUniqueKeyColKey;
        SecurityCheckVisitorContract object = null;
        while (objects.hasNext()) {
            object = (SecurityCheckVisitorContract) objects.next();
            // An object already in the cache is skipped, so one instance listed twice is written
            // once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already managed by this Realm only has its object key
                        // recorded, and the loop moves on without writing.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$SecurityChecksVisitorUniqueKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // A key already used in the table goes through throwDuplicatePrimaryKeyException,
                // just as in the single-object insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$SecurityCheckID = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$SecurityCheckID();
                if (realmGet$SecurityCheckID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SecurityCheckIDColKey, rowIndex, realmGet$SecurityCheckID, false);
                }
                String realmGet$AccessEventGuid = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$AccessEventGuid();
                if (realmGet$AccessEventGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AccessEventGuidColKey, rowIndex, realmGet$AccessEventGuid, false);
                }
                Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                }
                Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$EventTime();
                if (realmGet$EventTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.EventTimeColKey, rowIndex, realmGet$EventTime.getTime(), false);
                }
                String realmGet$EventName = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$EventName();
                if (realmGet$EventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EventNameColKey, rowIndex, realmGet$EventName, false);
                }
                String realmGet$VisitorGuid = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$VisitorGuid();
                if (realmGet$VisitorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorGuidColKey, rowIndex, realmGet$VisitorGuid, false);
                }
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                }
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                }
                String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$DocumentType();
                if (realmGet$DocumentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
                }
                String realmGet$FacialImage = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$FacialImage();
                if (realmGet$FacialImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
                }
                String realmGet$TagBarcode = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$TagBarcode();
                if (realmGet$TagBarcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TagBarcodeColKey, rowIndex, realmGet$TagBarcode, false);
                }
                Boolean realmGet$Undesired = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$Undesired();
                if (realmGet$Undesired != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
                }
                Boolean realmGet$Blocked = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$Blocked();
                if (realmGet$Blocked != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
                }
                String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$DisplayName();
                if (realmGet$DisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
                }
            }
        }
    }

    /**
     * Like insert, but a matching key reuses the existing row instead of being refused. Every
     * column is then rewritten, so null fields in the source clear the stored values; for example
     * a stored VisitorName becomes null when the source's is null.
     */
    public static long insertOrUpdate(Realm realm, SecurityCheckVisitorContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SecurityCheckVisitorContract.class);
        long tableNativePtr = table.getNativePtr();
        SecurityCheckVisitorContractColumnInfo columnInfo = (SecurityCheckVisitorContractColumnInfo) realm.getSchema().getColumnInfo(SecurityCheckVisitorContract.class);
        long pkColumnKey = columnInfo.SecurityChecksVisitorUniqueKeyColKey;
        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = realmObjectSource.realmGet$SecurityChecksVisitorUniqueKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Missing keys get a new row, and found keys keep theirs, so there is no duplicate error
        // on this path.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$SecurityCheckID = realmObjectSource.realmGet$SecurityCheckID();
        if (realmGet$SecurityCheckID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SecurityCheckIDColKey, rowIndex, realmGet$SecurityCheckID, false);
        } else {
            // setNull here is what lets an update clear a value that insert would have left alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.SecurityCheckIDColKey, rowIndex, false);
        }
        String realmGet$AccessEventGuid = realmObjectSource.realmGet$AccessEventGuid();
        if (realmGet$AccessEventGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AccessEventGuidColKey, rowIndex, realmGet$AccessEventGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AccessEventGuidColKey, rowIndex, false);
        }
        Date realmGet$CreationDate = realmObjectSource.realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            // Non-null dates are stored as getTime milliseconds, and null dates are cleared below.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        Date realmGet$EventTime = realmObjectSource.realmGet$EventTime();
        if (realmGet$EventTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EventTimeColKey, rowIndex, realmGet$EventTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EventTimeColKey, rowIndex, false);
        }
        String realmGet$EventName = realmObjectSource.realmGet$EventName();
        if (realmGet$EventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EventNameColKey, rowIndex, realmGet$EventName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EventNameColKey, rowIndex, false);
        }
        String realmGet$VisitorGuid = realmObjectSource.realmGet$VisitorGuid();
        if (realmGet$VisitorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorGuidColKey, rowIndex, realmGet$VisitorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorGuidColKey, rowIndex, false);
        }
        String realmGet$VisitorName = realmObjectSource.realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifier = realmObjectSource.realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        String realmGet$ContactNumber = realmObjectSource.realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
        }
        String realmGet$DocumentType = realmObjectSource.realmGet$DocumentType();
        if (realmGet$DocumentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, false);
        }
        String realmGet$FacialImage = realmObjectSource.realmGet$FacialImage();
        if (realmGet$FacialImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, false);
        }
        String realmGet$TagBarcode = realmObjectSource.realmGet$TagBarcode();
        if (realmGet$TagBarcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TagBarcodeColKey, rowIndex, realmGet$TagBarcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TagBarcodeColKey, rowIndex, false);
        }
        Boolean realmGet$Undesired = realmObjectSource.realmGet$Undesired();
        if (realmGet$Undesired != null) {
            // Boolean values are unboxed only after the null test, so a null source value clears
            // the cell instead of throwing.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, false);
        }
        Boolean realmGet$Blocked = realmObjectSource.realmGet$Blocked();
        if (realmGet$Blocked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlockedColKey, rowIndex, false);
        }
        String realmGet$DisplayName = realmObjectSource.realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skip and same-Realm shortcut as the batch
     * insert. Existing rows are rewritten in full.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SecurityCheckVisitorContract.class);
        long tableNativePtr = table.getNativePtr();
        SecurityCheckVisitorContractColumnInfo columnInfo = (SecurityCheckVisitorContractColumnInfo) realm.getSchema().getColumnInfo(SecurityCheckVisitorContract.class);
        long pkColumnKey = columnInfo.SecurityChecksVisitorUniqueKeyColKey;
        SecurityCheckVisitorContract object = null;
        while (objects.hasNext()) {
            object = (SecurityCheckVisitorContract) objects.next();
            // The cache check makes a repeated instance in the iterator a no-op after its first
            // write.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$SecurityChecksVisitorUniqueKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // A row is created only when the key is absent; otherwise the found row is
                // overwritten field by field.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$SecurityCheckID = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$SecurityCheckID();
                if (realmGet$SecurityCheckID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SecurityCheckIDColKey, rowIndex, realmGet$SecurityCheckID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SecurityCheckIDColKey, rowIndex, false);
                }
                String realmGet$AccessEventGuid = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$AccessEventGuid();
                if (realmGet$AccessEventGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AccessEventGuidColKey, rowIndex, realmGet$AccessEventGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AccessEventGuidColKey, rowIndex, false);
                }
                Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
                }
                Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$EventTime();
                if (realmGet$EventTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.EventTimeColKey, rowIndex, realmGet$EventTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EventTimeColKey, rowIndex, false);
                }
                String realmGet$EventName = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$EventName();
                if (realmGet$EventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EventNameColKey, rowIndex, realmGet$EventName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EventNameColKey, rowIndex, false);
                }
                String realmGet$VisitorGuid = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$VisitorGuid();
                if (realmGet$VisitorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorGuidColKey, rowIndex, realmGet$VisitorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorGuidColKey, rowIndex, false);
                }
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
                }
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
                }
                String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$DocumentType();
                if (realmGet$DocumentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, false);
                }
                String realmGet$FacialImage = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$FacialImage();
                if (realmGet$FacialImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, false);
                }
                String realmGet$TagBarcode = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$TagBarcode();
                if (realmGet$TagBarcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TagBarcodeColKey, rowIndex, realmGet$TagBarcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TagBarcodeColKey, rowIndex, false);
                }
                Boolean realmGet$Undesired = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$Undesired();
                if (realmGet$Undesired != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, false);
                }
                Boolean realmGet$Blocked = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$Blocked();
                if (realmGet$Blocked != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BlockedColKey, rowIndex, false);
                }
                String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) object).realmGet$DisplayName();
                if (realmGet$DisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, limited by depth and shared through the cache.
     * It returns null when the object is null or currentDepth is past maxDepth; for example with
     * maxDepth 0, depth 0 is copied and depth 1 yields null.
     */
    public static SecurityCheckVisitorContract createDetachedCopy(SecurityCheckVisitorContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SecurityCheckVisitorContract unmanagedObject;
        if (cachedObject == null) {
            // New copies are cached under the managed object along with the depth they were made
            // at.
            unmanagedObject = new SecurityCheckVisitorContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SecurityCheckVisitorContract) cachedObject.object;
            }
            // Reached when the object was cached at a deeper level. The same instance is refilled
            // and minDepth lowered; for example cached at 2 and met at 1, it is refilled and
            // minDepth becomes 1, while meeting it at 3 returns it unchanged.
            unmanagedObject = (SecurityCheckVisitorContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) realmObject;
        // The copy's setters are called on a plain object, so the key setter's managed restriction
        // does not apply.
        unmanagedCopy.realmSet$SecurityChecksVisitorUniqueKey(realmSource.realmGet$SecurityChecksVisitorUniqueKey());
        unmanagedCopy.realmSet$SecurityCheckID(realmSource.realmGet$SecurityCheckID());
        unmanagedCopy.realmSet$AccessEventGuid(realmSource.realmGet$AccessEventGuid());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        unmanagedCopy.realmSet$EventTime(realmSource.realmGet$EventTime());
        unmanagedCopy.realmSet$EventName(realmSource.realmGet$EventName());
        unmanagedCopy.realmSet$VisitorGuid(realmSource.realmGet$VisitorGuid());
        unmanagedCopy.realmSet$VisitorName(realmSource.realmGet$VisitorName());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());
        unmanagedCopy.realmSet$DocumentType(realmSource.realmGet$DocumentType());
        unmanagedCopy.realmSet$FacialImage(realmSource.realmGet$FacialImage());
        unmanagedCopy.realmSet$TagBarcode(realmSource.realmGet$TagBarcode());
        unmanagedCopy.realmSet$Undesired(realmSource.realmGet$Undesired());
        unmanagedCopy.realmSet$Blocked(realmSource.realmGet$Blocked());
        unmanagedCopy.realmSet$DisplayName(realmSource.realmGet$DisplayName());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the existing row behind realmObject in one builder
     * update and returns realmObject itself. copyOrUpdate calls it only after finding the row with
     * the same key.
     */
    static SecurityCheckVisitorContract update(Realm realm, SecurityCheckVisitorContractColumnInfo columnInfo, SecurityCheckVisitorContract realmObject, SecurityCheckVisitorContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface) newObject;
        Table table = realm.getTable(SecurityCheckVisitorContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is included in the builder, and it equals the key of the row that was found, so
        // the update does not move the object to another key.
        builder.addString(columnInfo.SecurityChecksVisitorUniqueKeyColKey, realmObjectSource.realmGet$SecurityChecksVisitorUniqueKey());
        builder.addString(columnInfo.SecurityCheckIDColKey, realmObjectSource.realmGet$SecurityCheckID());
        builder.addString(columnInfo.AccessEventGuidColKey, realmObjectSource.realmGet$AccessEventGuid());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addDate(columnInfo.EventTimeColKey, realmObjectSource.realmGet$EventTime());
        builder.addString(columnInfo.EventNameColKey, realmObjectSource.realmGet$EventName());
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.DocumentTypeColKey, realmObjectSource.realmGet$DocumentType());
        builder.addString(columnInfo.FacialImageColKey, realmObjectSource.realmGet$FacialImage());
        builder.addString(columnInfo.TagBarcodeColKey, realmObjectSource.realmGet$TagBarcode());
        builder.addBoolean(columnInfo.UndesiredColKey, realmObjectSource.realmGet$Undesired());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        // updateExistingTopLevelObject applies all sixteen collected values to the existing row,
        // including nulls.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Lists every field in schema order as {name:value} pairs wrapped in
     * "SecurityCheckVisitorContract = proxy[...]", printing "null" for empty cells.
     */
    @Override
    public String toString() {
        // Checked first so that an invalid object returns a fixed text instead of making the
        // getters below fail their validity checks.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SecurityCheckVisitorContract = proxy[");
        stringBuilder.append("{SecurityChecksVisitorUniqueKey:");
        // Each getter is called twice here, once for the null test and once for the value.
        stringBuilder.append(realmGet$SecurityChecksVisitorUniqueKey() != null ? realmGet$SecurityChecksVisitorUniqueKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SecurityCheckID:");
        stringBuilder.append(realmGet$SecurityCheckID() != null ? realmGet$SecurityCheckID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AccessEventGuid:");
        stringBuilder.append(realmGet$AccessEventGuid() != null ? realmGet$AccessEventGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreationDate:");
        stringBuilder.append(realmGet$CreationDate() != null ? realmGet$CreationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EventTime:");
        stringBuilder.append(realmGet$EventTime() != null ? realmGet$EventTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EventName:");
        stringBuilder.append(realmGet$EventName() != null ? realmGet$EventName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorGuid:");
        stringBuilder.append(realmGet$VisitorGuid() != null ? realmGet$VisitorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorName:");
        stringBuilder.append(realmGet$VisitorName() != null ? realmGet$VisitorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifier:");
        stringBuilder.append(realmGet$PersonIdentifier() != null ? realmGet$PersonIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactNumber:");
        stringBuilder.append(realmGet$ContactNumber() != null ? realmGet$ContactNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DocumentType:");
        stringBuilder.append(realmGet$DocumentType() != null ? realmGet$DocumentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FacialImage:");
        stringBuilder.append(realmGet$FacialImage() != null ? realmGet$FacialImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TagBarcode:");
        stringBuilder.append(realmGet$TagBarcode() != null ? realmGet$TagBarcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Undesired:");
        stringBuilder.append(realmGet$Undesired() != null ? realmGet$Undesired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Blocked:");
        stringBuilder.append(realmGet$Blocked() != null ? realmGet$Blocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisplayName:");
        stringBuilder.append(realmGet$DisplayName() != null ? realmGet$DisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so static helpers can reach another proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and row object key with the usual 17 and 31 factors. No
     * field values are hashed, so editing a field leaves the hash unchanged.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, and key 4294967296 (2^32) gives 1
        // because its high word 1 is XORed into the low word.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of this exact class and share the Realm path, frozen
     * state, Realm version, table name and row object key. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy aSecurityCheckVisitorContract = (com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSecurityCheckVisitorContract.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live proxy of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from Realm instances at different version IDs compare unequal even when they
        // point at the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSecurityCheckVisitorContract.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The last test compares row object keys, so two proxies wrapping one row in the same
        // Realm state are equal.
        return proxyState.getRow$realm().getObjectKey() == aSecurityCheckVisitorContract.proxyState.getRow$realm().getObjectKey();
    }

}
