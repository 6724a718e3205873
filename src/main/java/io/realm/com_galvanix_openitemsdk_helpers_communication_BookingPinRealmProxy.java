/*
 * Maps a BookingPin onto one row of a Realm table, with its values kept in that row and not in
 * Java fields. Each realmGet$/realmSet$ accessor reads or writes one of eleven columns through the
 * ProxyState. That ProxyState's realm and row come from a per-thread object context, which
 * realm$injectObjectContext reads. BookingPinColumnInfo resolves every column key from the schema,
 * and all accessors and static helpers address columns only through those keys. Static helpers
 * bring data in from a JSON object or stream, from other objects via copyOrUpdate/copy/update, or
 * by writing straight to the native table via insert/insertOrUpdate; createDetachedCopy takes data
 * back out. CaseID is the primary key everywhere: it finds existing rows and cannot change once a
 * row exists.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.BookingPin;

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
 * Subclasses BookingPin, so a managed row can be handed out wherever a BookingPin is expected.
 * Every accessor it declares goes to the row bound in proxyState. It also implements
 * RealmObjectProxy, which lets the static helpers below recognise objects already managed by a
 * Realm and reuse their rows.
 */
public class com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy extends BookingPin
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface {

    /**
     * Holds one native column key per persisted property of the "BookingPin" object schema. The
     * accessors and the static insert helpers pass these keys to Row and Table calls, so they must
     * come from the same schema as the table being written.
     */
    static final class BookingPinColumnInfo extends ColumnInfo {
        /**
         * Column keys, one per property. The first constructor fills each one from the schema, and
         * copy transfers each one between instances.
         */
        long CaseIDColKey;
        long VisitorNameColKey;
        long BookingDateTimeColKey;
        long BookingStartDateTimeColKey;
        long BookingEndDateTimeColKey;
        long VisitorPhoneNumberColKey;
        long BookingPinColKey;
        long StatusCodeColKey;
        long MessageColKey;
        long SymptomColKey;
        long isMarkedForDeleteColKey;

        BookingPinColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity passed up matches the eleven addColumnDetails calls below. Adding a
            // property means raising it and also adding matching lines here, in copy and in
            // createExpectedObjectSchemaInfo.
            super(11);
            // The lookup name must match the table name used in createExpectedObjectSchemaInfo and
            // ClassNameHelper.INTERNAL_CLASS_NAME, or the column lookups below have no schema to
            // read from.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BookingPin");
            // addColumnDetails takes the Java field name and the stored column name, which are
            // identical for every property here. It registers the pair and returns the key the
            // accessors then use.
            this.CaseIDColKey = this.addColumnDetails("CaseID", "CaseID", objectSchemaInfo);
            this.VisitorNameColKey = this.addColumnDetails("VisitorName", "VisitorName", objectSchemaInfo);
            this.BookingDateTimeColKey = this.addColumnDetails("BookingDateTime", "BookingDateTime", objectSchemaInfo);
            this.BookingStartDateTimeColKey = this.addColumnDetails("BookingStartDateTime", "BookingStartDateTime", objectSchemaInfo);
            this.BookingEndDateTimeColKey = this.addColumnDetails("BookingEndDateTime", "BookingEndDateTime", objectSchemaInfo);
            this.VisitorPhoneNumberColKey = this.addColumnDetails("VisitorPhoneNumber", "VisitorPhoneNumber", objectSchemaInfo);
            this.BookingPinColKey = this.addColumnDetails("BookingPin", "BookingPin", objectSchemaInfo);
            this.StatusCodeColKey = this.addColumnDetails("StatusCode", "StatusCode", objectSchemaInfo);
            this.MessageColKey = this.addColumnDetails("Message", "Message", objectSchemaInfo);
            this.SymptomColKey = this.addColumnDetails("Symptom", "Symptom", objectSchemaInfo);
            this.isMarkedForDeleteColKey = this.addColumnDetails("isMarkedForDelete", "isMarkedForDelete", objectSchemaInfo);
        }

        /**
         * Builds a copy with the requested mutability. The base class copies its own state, then
         * copy(src, this) moves the eleven keys that only this subclass knows about.
         */
        BookingPinColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BookingPinColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            BookingPinColumnInfo src = (BookingPinColumnInfo)rawSrc;
            BookingPinColumnInfo dst = (BookingPinColumnInfo)rawDst;
            dst.CaseIDColKey = src.CaseIDColKey;
            dst.VisitorNameColKey = src.VisitorNameColKey;
            dst.BookingDateTimeColKey = src.BookingDateTimeColKey;
            dst.BookingStartDateTimeColKey = src.BookingStartDateTimeColKey;
            dst.BookingEndDateTimeColKey = src.BookingEndDateTimeColKey;
            dst.VisitorPhoneNumberColKey = src.VisitorPhoneNumberColKey;
            dst.BookingPinColKey = src.BookingPinColKey;
            dst.StatusCodeColKey = src.StatusCodeColKey;
            dst.MessageColKey = src.MessageColKey;
            dst.SymptomColKey = src.SymptomColKey;
            dst.isMarkedForDeleteColKey = src.isMarkedForDeleteColKey;
        }
    }

    /**
     * The table layout this proxy expects. It is built once, when the class initialises, and the
     * same instance is returned by getExpectedObjectSchemaInfo on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Set by realm$injectObjectContext and null before that. Each accessor dereferences it, so an
     * accessor called before injection throws NullPointerException.
     */
    private BookingPinColumnInfo columnInfo;
    /**
     * Binds this object to its Realm and row, and carries the acceptDefaultValue flag, the
     * excluded-field list and whether construction has finished. The setters use that last flag to
     * tell default values apart from real writes.
     */
    private ProxyState<BookingPin> proxyState;

    /**
     * Package-private. Callers set the thread's object context just before calling new, and
     * realm$injectObjectContext turns that context into proxyState. The setConstructionFinished
     * call needs proxyState to be non-null already, or it throws NullPointerException. Until that
     * call, every setter takes its under-construction branch.
     */
    com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Once proxyState exists, later calls return at once, so injecting twice keeps the first
        // binding instead of rebinding to whatever context is current.
        if (this.proxyState != null) {
            return;
        } else {
            // The context is per thread, so objects being built at the same time on other threads
            // cannot read each other's row or column info.
            final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
            columnInfo = (BookingPinColumnInfo) context.getColumnInfo();
            proxyState = new ProxyState<BookingPin>(this);
            proxyState.setRealm$realm(context.getRealm());
            proxyState.setRow$realm(context.getRow());
            proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(context.getExcludeFields());
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$CaseID() {
        // checkIfValid rejects access through a closed Realm before the native row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CaseIDColKey);
    }

    /**
     * CaseID can never be changed through a managed proxy. During construction the value is
     * dropped, because the row was already created with its key. Any call afterwards throws
     * RealmException, even one passing the current value.
     */
    public void realmSet$CaseID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        // The validity check runs before the throw, so a closed Realm reports that problem rather
        // than the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key redefinition is not allowed in Realms
        throw new RealmException("Primary key field 'CaseID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$VisitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorNameColKey);
    }

    /**
     * All nullable setters in this proxy follow this two-mode pattern: a default-value write
     * during construction, then a normal row write once the proxy is finished.
     */
    public void realmSet$VisitorName(String value) {
        // Before setConstructionFinished, a write counts as a default value. It is dropped unless
        // the object context set acceptDefaultValue, as the createObjectInternal(..., true, ...)
        // call in the JSON path does. The existing-row lookups pass false, so values already
        // stored are not overwritten by initial values.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A default write goes through the Table with the row's object key, and the trailing
            // true marks it as a default. No validity check is made on this branch.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorNameColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.VisitorNameColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        // Normal path once construction is finished: check the Realm, then write through the row.
        proxyState.getRealm$realm().checkIfValid();
        // The column is not REQUIRED, so null is stored as a real NULL through setNull rather than
        // being rejected.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VisitorNameColKey, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$BookingDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.BookingDateTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.BookingDateTimeColKey);
    }

    /**
     * Same two-mode pattern as realmSet$VisitorName, using setDate for non-null values; null
     * stores NULL.
     */
    public void realmSet$BookingDateTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BookingDateTimeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setDate(columnInfo.BookingDateTimeColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BookingDateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.BookingDateTimeColKey, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$BookingStartDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.BookingStartDateTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.BookingStartDateTimeColKey);
    }

    /**
     * Same two-mode pattern, using setDate on the start column.
     */
    public void realmSet$BookingStartDateTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BookingStartDateTimeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setDate(columnInfo.BookingStartDateTimeColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BookingStartDateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.BookingStartDateTimeColKey, value);
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$BookingEndDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.BookingEndDateTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.BookingEndDateTimeColKey);
    }

    /**
     * Same two-mode pattern, using setDate on the end column.
     */
    public void realmSet$BookingEndDateTime(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BookingEndDateTimeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setDate(columnInfo.BookingEndDateTimeColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BookingEndDateTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.BookingEndDateTimeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VisitorPhoneNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorPhoneNumberColKey);
    }

    /**
     * Same two-mode string pattern as realmSet$VisitorName.
     */
    public void realmSet$VisitorPhoneNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorPhoneNumberColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.VisitorPhoneNumberColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorPhoneNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VisitorPhoneNumberColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$BookingPin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BookingPinColKey);
    }

    /**
     * Same two-mode string pattern as realmSet$VisitorName.
     */
    public void realmSet$BookingPin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BookingPinColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.BookingPinColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BookingPinColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BookingPinColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$StatusCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusCodeColKey);
    }

    /**
     * Same two-mode string pattern as realmSet$VisitorName.
     */
    public void realmSet$StatusCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusCodeColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.StatusCodeColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.StatusCodeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Message() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MessageColKey);
    }

    /**
     * Same two-mode string pattern as realmSet$VisitorName.
     */
    public void realmSet$Message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MessageColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.MessageColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MessageColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MessageColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Symptom() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SymptomColKey);
    }

    /**
     * Same two-mode string pattern as realmSet$VisitorName.
     */
    public void realmSet$Symptom(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SymptomColKey, row.getObjectKey(), true);
                return;
            } else {
                row.getTable().setString(columnInfo.SymptomColKey, row.getObjectKey(), value, true);
                return;
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SymptomColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SymptomColKey, value);
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isMarkedForDelete() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMarkedForDeleteColKey);
    }

    /**
     * The primitive parameter cannot be null, so both modes write the value straight through with
     * no null branch.
     */
    public void realmSet$isMarkedForDelete(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMarkedForDeleteColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMarkedForDeleteColKey, value);
    }

    /**
     * Declares the table as the library should store it: an object schema named "BookingPin", not
     * embedded, with room for eleven persisted properties and none computed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BookingPin", false, 11, 0);
        // CaseID is the primary key but not REQUIRED, so null is a legal key. This is why every
        // lookup below has a findFirstNull branch. Only one row at a time can hold the null key.
        builder.addPersistedProperty("CaseID", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Every date column is optional; the accessors turn a NULL cell into a Java null.
        builder.addPersistedProperty("BookingDateTime", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("BookingStartDateTime", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("BookingEndDateTime", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorPhoneNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("BookingPin", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("StatusCode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Message", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Symptom", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The only REQUIRED column. Both JSON readers therefore reject an explicit null for it
        // with IllegalArgumentException.
        builder.addPersistedProperty("isMarkedForDelete", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialisation; no new schema is built per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the given schema. The result is what the accessors and
     * static helpers receive as columnInfo.
     */
    public static BookingPinColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BookingPinColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "BookingPin";
    }

    /**
     * The stored table name for this model. It must equal the name used in the schema builder and
     * in BookingPinColumnInfo.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BookingPin";
    }

    /**
     * Writes one JSON object into the Realm and returns the managed object. With update true, a
     * row whose CaseID matches is reused. Otherwise, or when no row matches, a new row is created
     * with that key. Only keys present in the JSON change fields; absent keys leave the row as it
     * was.
     */
    public static BookingPin createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // No fields are excluded from default-value handling on the create path.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(BookingPin.class);
            // The primary-key column key comes from the Realm's current schema, not from a cached
            // instance.
            final long pkColumnKey = ((BookingPinColumnInfo) realm.getSchema().getColumnInfo(BookingPin.class)).CaseIDColKey;
            long rowKey = Table.NO_MATCH;
            // JSONObject.isNull also returns true when the key is absent. So with update true, a
            // JSON object without CaseID searches for, and can reuse, the row whose key is null.
            if (json.isNull("CaseID")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, json.getString("CaseID"));
            }
            // A match is wrapped in a proxy built under the thread context. acceptDefaultValue
            // false stops the model's initial values from overwriting the stored row while the
            // proxy is constructed.
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(BookingPin.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy();
                } finally {
                    // The context is cleared in finally, so a failure during construction does not
                    // leave this row bound for the next object built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row needs CaseID to be present in
        // the JSON; an explicit null creates the row with the null key.
        if (obj == null) {
            if (json.has("CaseID")) {
                if (json.isNull("CaseID")) {
                    // The true argument accepts default values, so initial values set while the
                    // proxy is built are stored in the new row before the JSON fields below are
                    // applied.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy) realm.createObjectInternal(BookingPin.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy) realm.createObjectInternal(BookingPin.class, json.getString("CaseID"), true, excludeFields);
                }
            } else {
                // Missing primary key: nothing has been written yet when this is thrown.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CaseID'.");
            }
        }

        // From here, all writes go through the proxy's setters. Construction has finished, so each
        // one is a normal, validated row write.
        final com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) obj;
        // Per-field rule: an absent key leaves the field alone, and an explicit JSON null writes
        // NULL.
        if (json.has("VisitorName")) {
            if (json.isNull("VisitorName")) {
                objProxy.realmSet$VisitorName(null);
            } else {
                objProxy.realmSet$VisitorName((String)json.getString("VisitorName"));
            }
        }
        if (json.has("BookingDateTime")) {
            if (json.isNull("BookingDateTime")) {
                objProxy.realmSet$BookingDateTime(null);
            } else {
                // A date may arrive as a string or as a number. A string goes to
                // JsonUtils.stringToDate. Anything else is read with getLong as milliseconds since
                // the epoch, so 1500 becomes a Date 1.5 seconds after 1970-01-01T00:00:00Z.
                Object timestamp = json.get("BookingDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$BookingDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // getLong throws JSONException for a value it cannot convert to a number, such
                    // as a boolean, leaving the fields before this one already written.
                    objProxy.realmSet$BookingDateTime(new Date(json.getLong("BookingDateTime")));
                }
            }
        }
        if (json.has("BookingStartDateTime")) {
            if (json.isNull("BookingStartDateTime")) {
                objProxy.realmSet$BookingStartDateTime(null);
            } else {
                // Same string-or-milliseconds handling as BookingDateTime.
                Object timestamp = json.get("BookingStartDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$BookingStartDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$BookingStartDateTime(new Date(json.getLong("BookingStartDateTime")));
                }
            }
        }
        if (json.has("BookingEndDateTime")) {
            if (json.isNull("BookingEndDateTime")) {
                objProxy.realmSet$BookingEndDateTime(null);
            } else {
                // Same string-or-milliseconds handling as BookingDateTime.
                Object timestamp = json.get("BookingEndDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$BookingEndDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$BookingEndDateTime(new Date(json.getLong("BookingEndDateTime")));
                }
            }
        }
        if (json.has("VisitorPhoneNumber")) {
            if (json.isNull("VisitorPhoneNumber")) {
                objProxy.realmSet$VisitorPhoneNumber(null);
            } else {
                objProxy.realmSet$VisitorPhoneNumber((String)json.getString("VisitorPhoneNumber"));
            }
        }
        if (json.has("BookingPin")) {
            if (json.isNull("BookingPin")) {
                objProxy.realmSet$BookingPin(null);
            } else {
                objProxy.realmSet$BookingPin((String)json.getString("BookingPin"));
            }
        }
        if (json.has("StatusCode")) {
            if (json.isNull("StatusCode")) {
                objProxy.realmSet$StatusCode(null);
            } else {
                objProxy.realmSet$StatusCode((String)json.getString("StatusCode"));
            }
        }
        if (json.has("Message")) {
            if (json.isNull("Message")) {
                objProxy.realmSet$Message(null);
            } else {
                objProxy.realmSet$Message((String)json.getString("Message"));
            }
        }
        if (json.has("Symptom")) {
            if (json.isNull("Symptom")) {
                objProxy.realmSet$Symptom(null);
            } else {
                objProxy.realmSet$Symptom((String)json.getString("Symptom"));
            }
        }
        // isMarkedForDelete is REQUIRED, so only a non-null boolean is accepted.
        if (json.has("isMarkedForDelete")) {
            if (json.isNull("isMarkedForDelete")) {
                // Thrown after every earlier field has already been written to the row, so the
                // partial changes remain in the open write transaction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMarkedForDelete' to null.");
            } else {
                // getBoolean accepts a JSON boolean or the strings "true"/"false"; other values
                // raise JSONException.
                objProxy.realmSet$isMarkedForDelete((boolean)json.getBoolean("isMarkedForDelete"));
            }
        }
        // The returned object is the managed proxy, either the matched row or the newly created
        // one.
        return obj;
    }

    @SuppressWarnings("cast")
    public static BookingPin createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // The setters called below on this plain model object store into its own fields; nothing
        // touches the Realm until copyToRealm.
        BookingPin obj = new BookingPin();
        final com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks whether a CaseID name was seen at all; the check waits until the whole object has
        // been read.
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("CaseID")) {
                // A null token must still be consumed with skipValue, or the reader would stay on
                // it and the next nextName call would fail.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CaseID((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CaseID(null);
                }
                // An explicit null CaseID still counts as present, so the object is copied with
                // the null key.
                hasPrimaryKey = true;
            } else if (name.equals("VisitorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorName((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorName(null);
                }
            } else if (name.equals("BookingDateTime")) {
                // Dates accept three token kinds: null, a number of milliseconds, or a string
                // parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$BookingDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only values of 0 or more are stored. For example, -1000 is read and then
                    // ignored, leaving the field at the unmanaged object's initial value; 0 gives
                    // the epoch itself.
                    if (timestamp > -1) {
                        objProxy.realmSet$BookingDateTime(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString, which throws IllegalStateException
                    // for a token such as a boolean.
                    objProxy.realmSet$BookingDateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("BookingStartDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$BookingStartDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as BookingDateTime: negative millisecond values are consumed but
                    // not stored.
                    if (timestamp > -1) {
                        objProxy.realmSet$BookingStartDateTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$BookingStartDateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("BookingEndDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$BookingEndDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as BookingDateTime: negative millisecond values are consumed but
                    // not stored.
                    if (timestamp > -1) {
                        objProxy.realmSet$BookingEndDateTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$BookingEndDateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("VisitorPhoneNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorPhoneNumber((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorPhoneNumber(null);
                }
            } else if (name.equals("BookingPin")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BookingPin((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BookingPin(null);
                }
            } else if (name.equals("StatusCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StatusCode((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StatusCode(null);
                }
            } else if (name.equals("Message")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Message((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Message(null);
                }
            } else if (name.equals("Symptom")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Symptom((String)reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Symptom(null);
                }
            } else if (name.equals("isMarkedForDelete")) {
                // The null token is consumed before throwing, but reading stops here, and the
                // unmanaged object is discarded without reaching the Realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMarkedForDelete' to null.");
                } else {
                    // nextBoolean throws IllegalStateException unless the token is a JSON boolean.
                    objProxy.realmSet$isMarkedForDelete((boolean)reader.nextBoolean());
                }
            } else {
                // Names not in the schema are skipped whole, including nested objects or arrays,
                // so extra JSON properties are tolerated.
                reader.skipValue();
            }
        }
        // The object is fully consumed before the primary-key check, which keeps the reader
        // positioned after it even when the method then throws.
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CaseID'.");
        }
        // copyToRealm creates the managed row from the filled unmanaged object and returns its
        // managed counterpart.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The thread context must be set before new, because
     * realm$injectObjectContext reads it during construction.
     */
    static com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false keeps the row's stored values from being overwritten by initial
        // values while the proxy is constructed.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BookingPin.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy();
        // Clears the context so the next object built on this thread cannot pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Brings an object into this Realm and returns its managed counterpart. An object already
     * managed by this Realm file is returned unchanged. With update true and an existing row
     * holding the same CaseID, that row is overwritten through update. Otherwise a new row is made
     * through copy.
     */
    public static BookingPin copyOrUpdate(Realm realm, BookingPinColumnInfo columnInfo, BookingPin object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object owned by a Realm on another thread is rejected before anything is
                // read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object is already in this Realm, so no
                // copy is made. A managed object from a different file falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to results within one operation, so an object met twice
        // yields the same managed object instead of a second copy.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (BookingPin) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(BookingPin.class);
            final long pkColumnKey = columnInfo.CaseIDColKey;
            long rowKey = Table.NO_MATCH;
            // The key is read through the interface, so the source can be a plain BookingPin or a
            // proxy from another Realm.
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) object).realmGet$CaseID();
            // A null key is looked up with findFirstNull, since the nullable primary-key column
            // can hold one null row.
            if (primaryKeyValue == null) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, (String)primaryKeyValue);
            }
            if (rowKey != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy();
                    // The source is cached before update runs, so a repeat of the same source
                    // during this operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so the object is copied as new. The update flag is still
                // passed on to copy.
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
     * Creates a new row holding every field of newObject and returns its proxy. The cache check
     * first means a source object already copied in this operation is not inserted twice.
     */
    public static BookingPin copy(Realm realm, BookingPinColumnInfo columnInfo, BookingPin newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (BookingPin) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) newObject;

        Table table = realm.getTable(BookingPin.class);
        // Values are collected in the builder against this table's column keys, and the
        // ImportFlags are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key goes in with the other values, so the row is created holding CaseID at
        // once.
        builder.addString(columnInfo.CaseIDColKey, unmanagedSource.realmGet$CaseID());
        builder.addString(columnInfo.VisitorNameColKey, unmanagedSource.realmGet$VisitorName());
        builder.addDate(columnInfo.BookingDateTimeColKey, unmanagedSource.realmGet$BookingDateTime());
        builder.addDate(columnInfo.BookingStartDateTimeColKey, unmanagedSource.realmGet$BookingStartDateTime());
        builder.addDate(columnInfo.BookingEndDateTimeColKey, unmanagedSource.realmGet$BookingEndDateTime());
        builder.addString(columnInfo.VisitorPhoneNumberColKey, unmanagedSource.realmGet$VisitorPhoneNumber());
        builder.addString(columnInfo.BookingPinColKey, unmanagedSource.realmGet$BookingPin());
        builder.addString(columnInfo.StatusCodeColKey, unmanagedSource.realmGet$StatusCode());
        builder.addString(columnInfo.MessageColKey, unmanagedSource.realmGet$Message());
        builder.addString(columnInfo.SymptomColKey, unmanagedSource.realmGet$Symptom());
        builder.addBoolean(columnInfo.isMarkedForDeleteColKey, unmanagedSource.realmGet$isMarkedForDelete());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped through newProxyInstance, which handles the object-context
        // set-up.
        io.realm.com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table and returns its row key. It insists on a new
     * primary key: an existing row with the same CaseID is reported as a duplicate rather than
     * updated. Unlike copy, no proxy is created for the result.
     */
    public static long insert(Realm realm, BookingPin object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // An object already managed by this Realm file just returns its own object key; none
            // of its fields are rewritten.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BookingPin.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys are taken from the Realm's current schema on every call.
        BookingPinColumnInfo columnInfo = (BookingPinColumnInfo) realm.getSchema().getColumnInfo(BookingPin.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) object).realmGet$CaseID();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // The row is created with its primary key set. If the key already exists,
        // throwDuplicatePrimaryKeyException raises the duplicate-key error, and no field below is
        // written.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is recorded with its row key before the fields are written.
        cache.put(object, rowKey);
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$VisitorName();
        // Null values are skipped, so the fresh row keeps its initial empty value in that column
        // instead of having NULL written. The false argument marks each write as a real value, not
        // a default.
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowKey, realmGet$VisitorName, false);
        }
        java.util.Date realmGet$BookingDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingDateTime();
        if (realmGet$BookingDateTime != null) {
            // Dates are stored from getTime milliseconds; for example, new Date(1000) is written
            // as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingDateTimeColKey, rowKey, realmGet$BookingDateTime.getTime(), false);
        }
        java.util.Date realmGet$BookingStartDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingStartDateTime();
        if (realmGet$BookingStartDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingStartDateTimeColKey, rowKey, realmGet$BookingStartDateTime.getTime(), false);
        }
        java.util.Date realmGet$BookingEndDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingEndDateTime();
        if (realmGet$BookingEndDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingEndDateTimeColKey, rowKey, realmGet$BookingEndDateTime.getTime(), false);
        }
        String realmGet$VisitorPhoneNumber = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$VisitorPhoneNumber();
        if (realmGet$VisitorPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorPhoneNumberColKey, rowKey, realmGet$VisitorPhoneNumber, false);
        }
        String realmGet$BookingPin = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingPin();
        if (realmGet$BookingPin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BookingPinColKey, rowKey, realmGet$BookingPin, false);
        }
        String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$StatusCode();
        if (realmGet$StatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, rowKey, realmGet$StatusCode, false);
        }
        String realmGet$Message = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$Message();
        if (realmGet$Message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, rowKey, realmGet$Message, false);
        }
        String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$Symptom();
        if (realmGet$Symptom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, rowKey, realmGet$Symptom, false);
        }
        // The REQUIRED boolean is always written, since it cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedForDeleteColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$isMarkedForDelete(), false);
        return rowKey;
    }

    /**
     * Batch form of insert: column info and the native table pointer are fetched once and reused
     * for every object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BookingPin.class);
        long tableNativePtr = table.getNativePtr();
        BookingPinColumnInfo columnInfo = (BookingPinColumnInfo) realm.getSchema().getColumnInfo(BookingPin.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        BookingPin object = null;
        while (objects.hasNext()) {
            object = (BookingPin) objects.next();
            // Objects already in the cache are skipped, so the same instance appearing twice in
            // the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object from this Realm file is recorded with its own key and
                        // gets no writes.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) object).realmGet$CaseID();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Two different objects in one batch with the same CaseID also fail here: the
                    // first one's row exists by the time the second is looked up.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowKey, realmGet$VisitorName, false);
                }
                java.util.Date realmGet$BookingDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingDateTime();
                if (realmGet$BookingDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingDateTimeColKey, rowKey, realmGet$BookingDateTime.getTime(), false);
                }
                java.util.Date realmGet$BookingStartDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingStartDateTime();
                if (realmGet$BookingStartDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingStartDateTimeColKey, rowKey, realmGet$BookingStartDateTime.getTime(), false);
                }
                java.util.Date realmGet$BookingEndDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingEndDateTime();
                if (realmGet$BookingEndDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingEndDateTimeColKey, rowKey, realmGet$BookingEndDateTime.getTime(), false);
                }
                String realmGet$VisitorPhoneNumber = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$VisitorPhoneNumber();
                if (realmGet$VisitorPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorPhoneNumberColKey, rowKey, realmGet$VisitorPhoneNumber, false);
                }
                String realmGet$BookingPin = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingPin();
                if (realmGet$BookingPin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BookingPinColKey, rowKey, realmGet$BookingPin, false);
                }
                String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$StatusCode();
                if (realmGet$StatusCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, rowKey, realmGet$StatusCode, false);
                }
                String realmGet$Message = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$Message();
                if (realmGet$Message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, rowKey, realmGet$Message, false);
                }
                String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$Symptom();
                if (realmGet$Symptom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, rowKey, realmGet$Symptom, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedForDeleteColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$isMarkedForDelete(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same CaseID is reused and overwritten instead of
     * reported. Every field is written, including nulls.
     */
    public static long insertOrUpdate(Realm realm, BookingPin object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BookingPin.class);
        long tableNativePtr = table.getNativePtr();
        BookingPinColumnInfo columnInfo = (BookingPinColumnInfo) realm.getSchema().getColumnInfo(BookingPin.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) object).realmGet$CaseID();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // There is no duplicate error here: a found row key is kept and its fields are overwritten
        // below.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowKey, realmGet$VisitorName, false);
        } else {
            // A null in the object clears the stored value. For example, a row holding VisitorName
            // "A" updated from an object whose VisitorName is null ends with NULL.
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowKey, false);
        }
        java.util.Date realmGet$BookingDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingDateTime();
        if (realmGet$BookingDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingDateTimeColKey, rowKey, realmGet$BookingDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BookingDateTimeColKey, rowKey, false);
        }
        java.util.Date realmGet$BookingStartDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingStartDateTime();
        if (realmGet$BookingStartDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingStartDateTimeColKey, rowKey, realmGet$BookingStartDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BookingStartDateTimeColKey, rowKey, false);
        }
        java.util.Date realmGet$BookingEndDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingEndDateTime();
        if (realmGet$BookingEndDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingEndDateTimeColKey, rowKey, realmGet$BookingEndDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BookingEndDateTimeColKey, rowKey, false);
        }
        String realmGet$VisitorPhoneNumber = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$VisitorPhoneNumber();
        if (realmGet$VisitorPhoneNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorPhoneNumberColKey, rowKey, realmGet$VisitorPhoneNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorPhoneNumberColKey, rowKey, false);
        }
        String realmGet$BookingPin = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingPin();
        if (realmGet$BookingPin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BookingPinColKey, rowKey, realmGet$BookingPin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BookingPinColKey, rowKey, false);
        }
        String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$StatusCode();
        if (realmGet$StatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, rowKey, realmGet$StatusCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusCodeColKey, rowKey, false);
        }
        String realmGet$Message = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$Message();
        if (realmGet$Message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, rowKey, realmGet$Message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MessageColKey, rowKey, false);
        }
        String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$Symptom();
        if (realmGet$Symptom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, rowKey, realmGet$Symptom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SymptomColKey, rowKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedForDeleteColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$isMarkedForDelete(), false);
        return rowKey;
    }

    /**
     * Batch form of insertOrUpdate. When two objects in the iterator share a CaseID, the later
     * one's values end up in the shared row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(BookingPin.class);
        long tableNativePtr = table.getNativePtr();
        BookingPinColumnInfo columnInfo = (BookingPinColumnInfo) realm.getSchema().getColumnInfo(BookingPin.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        BookingPin object = null;
        while (objects.hasNext()) {
            object = (BookingPin) objects.next();
            // Skips instances already processed in this call or recorded earlier in the cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) object).realmGet$CaseID();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowKey);
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowKey, realmGet$VisitorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowKey, false);
                }
                java.util.Date realmGet$BookingDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingDateTime();
                if (realmGet$BookingDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingDateTimeColKey, rowKey, realmGet$BookingDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BookingDateTimeColKey, rowKey, false);
                }
                java.util.Date realmGet$BookingStartDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingStartDateTime();
                if (realmGet$BookingStartDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingStartDateTimeColKey, rowKey, realmGet$BookingStartDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BookingStartDateTimeColKey, rowKey, false);
                }
                java.util.Date realmGet$BookingEndDateTime = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingEndDateTime();
                if (realmGet$BookingEndDateTime != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.BookingEndDateTimeColKey, rowKey, realmGet$BookingEndDateTime.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BookingEndDateTimeColKey, rowKey, false);
                }
                String realmGet$VisitorPhoneNumber = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$VisitorPhoneNumber();
                if (realmGet$VisitorPhoneNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorPhoneNumberColKey, rowKey, realmGet$VisitorPhoneNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorPhoneNumberColKey, rowKey, false);
                }
                String realmGet$BookingPin = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$BookingPin();
                if (realmGet$BookingPin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BookingPinColKey, rowKey, realmGet$BookingPin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BookingPinColKey, rowKey, false);
                }
                String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$StatusCode();
                if (realmGet$StatusCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, rowKey, realmGet$StatusCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusCodeColKey, rowKey, false);
                }
                String realmGet$Message = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$Message();
                if (realmGet$Message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MessageColKey, rowKey, realmGet$Message, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MessageColKey, rowKey, false);
                }
                String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$Symptom();
                if (realmGet$Symptom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, rowKey, realmGet$Symptom, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SymptomColKey, rowKey, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedForDeleteColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface)object).realmGet$isMarkedForDelete(), false);
            }
        }
    }

    /**
     * Builds an unmanaged BookingPin holding the same values as realmObject. It returns null when
     * realmObject is null or currentDepth exceeds maxDepth; for example, maxDepth 0 copies at
     * depth 0 and returns null at depth 1. The cache maps each source to its copy together with
     * the smallest depth at which it was reached.
     */
    public static BookingPin createDetachedCopy(BookingPin realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        BookingPin unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BookingPin();
            // The new copy is cached before its fields are filled, so a second visit to the same
            // source finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A source already copied at the same depth or shallower is returned as is. For
            // example, one cached at depth 1 and reached again at depth 2 is reused.
            if (currentDepth >= cachedObject.minDepth) {
                return (BookingPin) cachedObject.object;
            }
            unmanagedObject = (BookingPin) cachedObject.object;
            // Reached at a shallower depth than before: the cached copy is refilled, and its
            // recorded depth is lowered to this one.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) realmObject;
        // The setters here act on the plain model object, so each value read from the managed
        // source is stored in its own fields.
        unmanagedCopy.realmSet$CaseID(realmSource.realmGet$CaseID());
        unmanagedCopy.realmSet$VisitorName(realmSource.realmGet$VisitorName());
        unmanagedCopy.realmSet$BookingDateTime(realmSource.realmGet$BookingDateTime());
        unmanagedCopy.realmSet$BookingStartDateTime(realmSource.realmGet$BookingStartDateTime());
        unmanagedCopy.realmSet$BookingEndDateTime(realmSource.realmGet$BookingEndDateTime());
        unmanagedCopy.realmSet$VisitorPhoneNumber(realmSource.realmGet$VisitorPhoneNumber());
        unmanagedCopy.realmSet$BookingPin(realmSource.realmGet$BookingPin());
        unmanagedCopy.realmSet$StatusCode(realmSource.realmGet$StatusCode());
        unmanagedCopy.realmSet$Message(realmSource.realmGet$Message());
        unmanagedCopy.realmSet$Symptom(realmSource.realmGet$Symptom());
        unmanagedCopy.realmSet$isMarkedForDelete(realmSource.realmGet$isMarkedForDelete());
        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed object realmObject with every value from newObject, and
     * returns realmObject itself. copyOrUpdate calls this only after finding a row whose CaseID
     * equals newObject's.
     */
    static BookingPin update(Realm realm, BookingPinColumnInfo columnInfo, BookingPin realmObject, BookingPin newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxyInterface) newObject;
        Table table = realm.getTable(BookingPin.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // CaseID is included with the other values. It equals the matched row's key, because the
        // lookup used that value.
        builder.addString(columnInfo.CaseIDColKey, realmObjectSource.realmGet$CaseID());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addDate(columnInfo.BookingDateTimeColKey, realmObjectSource.realmGet$BookingDateTime());
        builder.addDate(columnInfo.BookingStartDateTimeColKey, realmObjectSource.realmGet$BookingStartDateTime());
        builder.addDate(columnInfo.BookingEndDateTimeColKey, realmObjectSource.realmGet$BookingEndDateTime());
        builder.addString(columnInfo.VisitorPhoneNumberColKey, realmObjectSource.realmGet$VisitorPhoneNumber());
        builder.addString(columnInfo.BookingPinColKey, realmObjectSource.realmGet$BookingPin());
        builder.addString(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
        builder.addString(columnInfo.MessageColKey, realmObjectSource.realmGet$Message());
        builder.addString(columnInfo.SymptomColKey, realmObjectSource.realmGet$Symptom());
        builder.addBoolean(columnInfo.isMarkedForDeleteColKey, realmObjectSource.realmGet$isMarkedForDelete());
        // Writes the collected values into the existing object with this primary key instead of
        // creating a new row.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A closed Realm or deleted row yields a fixed text instead of an exception from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BookingPin = proxy[");
        stringBuilder.append("{CaseID:");
        // Each getter is called twice, once for the null test and once for the value, and a NULL
        // is shown as the word null.
        stringBuilder.append(realmGet$CaseID() != null ? realmGet$CaseID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorName:");
        stringBuilder.append(realmGet$VisitorName() != null ? realmGet$VisitorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BookingDateTime:");
        stringBuilder.append(realmGet$BookingDateTime() != null ? realmGet$BookingDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BookingStartDateTime:");
        stringBuilder.append(realmGet$BookingStartDateTime() != null ? realmGet$BookingStartDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BookingEndDateTime:");
        stringBuilder.append(realmGet$BookingEndDateTime() != null ? realmGet$BookingEndDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorPhoneNumber:");
        stringBuilder.append(realmGet$VisitorPhoneNumber() != null ? realmGet$VisitorPhoneNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BookingPin:");
        stringBuilder.append(realmGet$BookingPin() != null ? realmGet$BookingPin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StatusCode:");
        stringBuilder.append(realmGet$StatusCode() != null ? realmGet$StatusCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Message:");
        stringBuilder.append(realmGet$Message() != null ? realmGet$Message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Symptom:");
        stringBuilder.append(realmGet$Symptom() != null ? realmGet$Symptom() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMarkedForDelete:");
        stringBuilder.append(realmGet$isMarkedForDelete());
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
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves; a key of 5 contributes 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another instance of exactly this proxy class can be equal; a plain BookingPin never
        // is.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy aBookingPin = (com_galvanix_openitemsdk_helpers_communication_BookingPinRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBookingPin.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies seen through different versions of the Realm are not equal, even for the same
        // row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBookingPin.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Within one table and version, the object key alone identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aBookingPin.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
