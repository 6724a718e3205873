/*
 * Binds the SupportTicket model to a Realm table. Each proxy instance wraps one row, and its
 * realmGet$/realmSet$ accessors read and write eleven columns through keys resolved once into
 * SupportTicketColumnInfo. The static methods build the expected schema, import from a JSONObject
 * or a streaming JsonReader, copy unmanaged objects in with copyOrUpdate, copy and update, write
 * rows in bulk with insert and insertOrUpdate, and detach rows back into plain objects. A proxy is
 * built only while BaseRealm.objectContext holds a realm, row and column info, which
 * realm$injectObjectContext copies into proxyState. ticketGUID is the primary key, so every path
 * that creates a row first looks that key up.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.SupportTicket;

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
public class com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy extends SupportTicket
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface {

    /**
     * Holds one native column key per persisted field, found by property name in the schema, so
     * accessors can address a cell without a name lookup. super(11) sizes the base for the eleven
     * columns registered below. A new field needs a key here, a line in the copy method and a
     * property in createExpectedObjectSchemaInfo.
     */
    static final class SupportTicketColumnInfo extends ColumnInfo {
        long ticketGUIDColKey;
        long queryTypeColKey;
        long descriptionColKey;
        long creationDateColKey;
        long contactNameColKey;
        long customerIDColKey;
        long isSyncedColKey;
        long stateColKey;
        long stateColorColKey;
        long photoGUIDColKey;
        long replyColKey;

        /**
         * Looks up each key in the "SupportTicket" object schema. The Java name and the stored
         * property name are passed as the same string for every column.
         */
        SupportTicketColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("SupportTicket");
            this.ticketGUIDColKey = addColumnDetails("ticketGUID", "ticketGUID", objectSchemaInfo);
            this.queryTypeColKey = addColumnDetails("queryType", "queryType", objectSchemaInfo);
            this.descriptionColKey = addColumnDetails("description", "description", objectSchemaInfo);
            this.creationDateColKey = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.contactNameColKey = addColumnDetails("contactName", "contactName", objectSchemaInfo);
            this.customerIDColKey = addColumnDetails("customerID", "customerID", objectSchemaInfo);
            this.isSyncedColKey = addColumnDetails("isSynced", "isSynced", objectSchemaInfo);
            this.stateColKey = addColumnDetails("state", "state", objectSchemaInfo);
            this.stateColorColKey = addColumnDetails("stateColor", "stateColor", objectSchemaInfo);
            this.photoGUIDColKey = addColumnDetails("photoGUID", "photoGUID", objectSchemaInfo);
            this.replyColKey = addColumnDetails("reply", "reply", objectSchemaInfo);
        }

        /**
         * Backs copy(boolean). The base constructor takes over the mutable flag and its own state
         * from src, and copy(src, this) then fills in the eleven keys.
         */
        SupportTicketColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SupportTicketColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SupportTicketColumnInfo src = (SupportTicketColumnInfo) rawSrc;
            final SupportTicketColumnInfo dst = (SupportTicketColumnInfo) rawDst;
            dst.ticketGUIDColKey = src.ticketGUIDColKey;
            dst.queryTypeColKey = src.queryTypeColKey;
            dst.descriptionColKey = src.descriptionColKey;
            dst.creationDateColKey = src.creationDateColKey;
            dst.contactNameColKey = src.contactNameColKey;
            dst.customerIDColKey = src.customerIDColKey;
            dst.isSyncedColKey = src.isSyncedColKey;
            dst.stateColKey = src.stateColKey;
            dst.stateColorColKey = src.stateColorColKey;
            dst.photoGUIDColKey = src.photoGUIDColKey;
            dst.replyColKey = src.replyColKey;
        }
    }

    /**
     * Built once when the class loads and shared by all callers; getExpectedObjectSchemaInfo hands
     * out this same instance rather than rebuilding it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled by realm$injectObjectContext from the object context. Every accessor reads its column
     * keys from here.
     */
    private SupportTicketColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It stays null until realm$injectObjectContext runs,
     * and that method returns early on any later call, so the first realm and row stay in place.
     */
    private ProxyState<SupportTicket> proxyState;

    /**
     * Every construction site in this class sets BaseRealm.objectContext before calling this
     * constructor, and realm$injectObjectContext reads that context into proxyState. Marking
     * construction finished switches every setter from the default-value path to the direct
     * row-write path.
     */
    com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection run only once. A repeated call keeps the realm, row and column info from
        // the first call.
        if (this.proxyState != null) {
            return;
        }

        // Reads the context that the creating method filled in just before constructing the proxy.
        // Those values are only good until that method calls clear(), so they are copied into
        // fields here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SupportTicketColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<SupportTicket>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies whether values set during construction should be stored as field defaults, and
        // which fields to exclude. Each setter tests the default flag while isUnderConstruction is
        // true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$ticketGUID() {
        // Every getter calls checkIfValid before touching the row, so reading through a closed or
        // otherwise unusable realm fails here instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ticketGUIDColKey);
    }

    public void realmSet$ticketGUID(String value) {
        // The primary key is written when the row is created, so this setter never stores a value.
        // During construction it returns whether or not defaults are accepted, and after
        // construction it always throws.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            // An existing row's key cannot be changed in place; a ticket with another ticketGUID
            // has to be created as a new object.
            throw new io.realm.exceptions.RealmException("Primary key field 'ticketGUID' cannot be changed after object was created.");
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$queryType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.queryTypeColKey);
    }

    public void realmSet$queryType(String value) {
        // Has two write paths. While the proxy is under construction, a value counts as a field
        // default: it is stored only if the context accepted defaults, and it goes through the
        // Table with the final true marking it as a default. After construction it is written
        // straight to the row.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // A null argument clears this nullable string column rather than storing an empty
            // string.
            if (value == null) {
                row.getTable().setNull(columnInfo.queryTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.queryTypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // After construction, a null or a string goes straight to the row cell once the
                // realm has passed checkIfValid.
                proxyState.getRow$realm().setNull(columnInfo.queryTypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.queryTypeColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descriptionColKey);
    }

    public void realmSet$description(String value) {
        // Follows the same under-construction and finished paths as queryType, aimed at the
        // description column.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.descriptionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descriptionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descriptionColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The date column is nullable, so a null cell is caught first and the method returns null
        // without calling getDate.
        if (proxyState.getRow$realm().isNull(columnInfo.creationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.creationDateColKey);
    }

    public void realmSet$creationDate(Date value) {
        // Dates follow the same default and direct split as the strings. A null argument clears
        // the cell, and any other value is stored with setDate.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.creationDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.creationDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.creationDateColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$contactName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contactNameColKey);
    }

    public void realmSet$contactName(String value) {
        // Writes contactName by the same rules: ignored during construction unless defaults are
        // accepted, null clears the cell, and anything else is stored as a string.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contactNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contactNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contactNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.contactNameColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$customerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customerIDColKey);
    }

    public void realmSet$customerID(String value) {
        // customerID is an ordinary nullable string column. A null argument empties the cell in
        // either phase.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customerIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.customerIDColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.customerIDColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.customerIDColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public boolean realmGet$isSynced() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isSyncedColKey);
    }

    public void realmSet$isSynced(boolean value) {
        // There is no null branch because the primitive argument cannot be null and the schema
        // marks the column REQUIRED. Only the default/direct split remains.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isSyncedColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isSyncedColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$state() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColKey);
    }

    public void realmSet$state(String value) {
        // state uses the common string-setter pattern. The true flag in the construction branch
        // marks the write as a default; the direct branch uses the row setters.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.stateColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.stateColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$stateColor() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.stateColorColKey);
    }

    public void realmSet$stateColor(String value) {
        // stateColor is stored as a plain nullable string like state; nothing here checks its
        // format.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.stateColorColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.stateColorColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.stateColorColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.stateColorColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$photoGUID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.photoGUIDColKey);
    }

    public void realmSet$photoGUID(String value) {
        // photoGUID is a plain string column, not the primary key, so unlike ticketGUID it can be
        // changed after creation.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.photoGUIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.photoGUIDColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.photoGUIDColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.photoGUIDColKey, value);
            }
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$reply() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.replyColKey);
    }

    public void realmSet$reply(String value) {
        // reply follows the same two-phase write as the other optional strings; a null clears it.
        if (proxyState.isUnderConstruction()) {
            // default value of the field.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.replyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.replyColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.replyColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.replyColKey, value);
            }
        }
    }

    /**
     * Declares the schema this class expects for table "SupportTicket", reserving room for 11
     * persisted and 0 computed properties. Only ticketGUID is the primary key, no column is
     * indexed, and only isSynced is required, so every string and the date accept null. The names
     * and count must stay in step with SupportTicketColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("SupportTicket", false, 11, 0);
        builder.addPersistedProperty("ticketGUID", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("queryType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("creationDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("contactName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("customerID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("isSynced", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("state", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("stateColor", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("photoGUID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("reply", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, not a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against a concrete schema, as opposed to the expected-schema
     * description above.
     */
    public static SupportTicketColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SupportTicketColumnInfo(schemaInfo);
    }

    /**
     * The internal table name, the same literal used by the schema builder and ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "SupportTicket";
    }

    /**
     * Exposes the table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "SupportTicket";
    }

    /**
     * Maps a JSONObject onto a managed SupportTicket. With update set, it first looks for a row
     * whose key equals the JSON ticketGUID and wraps it in a proxy. Otherwise, or when nothing
     * matches, it creates a row with that key and throws if the key is absent. Each other field
     * present in the JSON is then written; missing keys leave a column as it is, and JSON null
     * clears it, except for isSynced, which throws.
     */
    @SuppressWarnings("cast")
    public static SupportTicket createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a new row is created from JSON.
        final List<String> excludeFields = Collections.<String> emptyList();
        SupportTicket obj = null;
        if (update) {
            Table table = realm.getTable(SupportTicket.class);
            SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(SupportTicket.class);
            long pkColumnKey = columnInfo.ticketGUIDColKey;
            long objKey = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so in update mode a JSON
            // object without ticketGUID searches for the row whose key is null.
            if (json.isNull("ticketGUID")) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, json.getString("ticketGUID"));
            }
            // Only a match builds a proxy. On NO_MATCH obj stays null and the creation branch
            // below runs.
            if (objKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is filled only for the constructor call and cleared in finally, so a
                // failing constructor cannot leave this row in the context for the next caller.
                try {
                    // Wraps the found row with defaults not accepted and no excluded fields, so
                    // this proxy just reads and writes the existing row.
                    objectContext.set(realm, table.getUncheckedRow(objKey), realm.getSchema().getColumnInfo(SupportTicket.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Here has() rather than isNull() decides. An explicit "ticketGUID": null creates a row
        // with a null key, while a missing key falls to the exception.
        if (obj == null) {
            if (json.has("ticketGUID")) {
                if (json.isNull("ticketGUID")) {
                    // The key value is handed to createObjectInternal so the row is created
                    // already holding it, and true lets default values be stored.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy) realm.createObjectInternal(SupportTicket.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy) realm.createObjectInternal(SupportTicket.class, json.getString("ticketGUID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketGUID'.");
            }
        }

        // Field writes go through the interface, so the same code serves the proxy from either
        // branch above.
        final com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) obj;
        if (json.has("queryType")) {
            if (json.isNull("queryType")) {
                objProxy.realmSet$queryType(null);
            } else {
                objProxy.realmSet$queryType((String) json.getString("queryType"));
            }
        }
        if (json.has("description")) {
            if (json.isNull("description")) {
                objProxy.realmSet$description(null);
            } else {
                objProxy.realmSet$description((String) json.getString("description"));
            }
        }
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                objProxy.realmSet$creationDate(null);
            } else {
                // creationDate may be a string, parsed by JsonUtils.stringToDate, or a number
                // taken as milliseconds since the epoch; for example 0 becomes the epoch instant
                // and 86400000 one day later.
                Object timestamp = json.get("creationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$creationDate(new Date(json.getLong("creationDate")));
                }
            }
        }
        if (json.has("contactName")) {
            if (json.isNull("contactName")) {
                objProxy.realmSet$contactName(null);
            } else {
                objProxy.realmSet$contactName((String) json.getString("contactName"));
            }
        }
        if (json.has("customerID")) {
            if (json.isNull("customerID")) {
                objProxy.realmSet$customerID(null);
            } else {
                objProxy.realmSet$customerID((String) json.getString("customerID"));
            }
        }
        // isSynced has no null form. A JSON null stops the import with an exception after the
        // fields before it have already been written.
        if (json.has("isSynced")) {
            if (json.isNull("isSynced")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
            } else {
                objProxy.realmSet$isSynced((boolean) json.getBoolean("isSynced"));
            }
        }
        if (json.has("state")) {
            if (json.isNull("state")) {
                objProxy.realmSet$state(null);
            } else {
                objProxy.realmSet$state((String) json.getString("state"));
            }
        }
        if (json.has("stateColor")) {
            if (json.isNull("stateColor")) {
                objProxy.realmSet$stateColor(null);
            } else {
                objProxy.realmSet$stateColor((String) json.getString("stateColor"));
            }
        }
        if (json.has("photoGUID")) {
            if (json.isNull("photoGUID")) {
                objProxy.realmSet$photoGUID(null);
            } else {
                objProxy.realmSet$photoGUID((String) json.getString("photoGUID"));
            }
        }
        if (json.has("reply")) {
            if (json.isNull("reply")) {
                objProxy.realmSet$reply(null);
            } else {
                objProxy.realmSet$reply((String) json.getString("reply"));
            }
        }
        // Returns the managed proxy itself, the same object whose fields were just set.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a new unmanaged SupportTicket, then copies it
     * into the realm. Keys may come in any order, unknown keys are skipped, and a repeated key
     * overwrites the earlier value. Only after endObject does it check that ticketGUID appeared at
     * all.
     */
    @SuppressWarnings("cast")
    public static SupportTicket createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final SupportTicket obj = new SupportTicket();
        final com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) obj;
        // Records that the key appeared, not its value, so "ticketGUID": null still passes the
        // check at the end.
        boolean hasTicketGUID = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ticketGUID")) {
                // peek chooses between reading a string and consuming a null token. The null must
                // still be skipped so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ticketGUID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ticketGUID(null);
                }
                hasTicketGUID = true;
            } else if (name.equals("queryType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$queryType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$queryType(null);
                }
            } else if (name.equals("description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$description(null);
                }
            } else if (name.equals("creationDate")) {
                // Handles three shapes in order: a null token clears the field, a number is read
                // as epoch milliseconds, and anything else is read as a date string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored. A value such as -5 is consumed but
                    // leaves creationDate as it was.
                    if (timestamp > -1) {
                        objProxy.realmSet$creationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$creationDate((java.util.Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("contactName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$contactName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$contactName(null);
                }
            } else if (name.equals("customerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customerID(null);
                }
            } else if (name.equals("isSynced")) {
                // The null token is consumed, then the import fails because the column is
                // required.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isSynced' to null.");
                } else {
                    objProxy.realmSet$isSynced((boolean) reader.nextBoolean());
                }
            } else if (name.equals("state")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$state((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$state(null);
                }
            } else if (name.equals("stateColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stateColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$stateColor(null);
                }
            } else if (name.equals("photoGUID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$photoGUID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$photoGUID(null);
                }
            } else if (name.equals("reply")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reply((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reply(null);
                }
            } else {
                // An unknown key is skipped together with its whole value, including any nested
                // object or array.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so ticketGUID may come anywhere among the
        // keys.
        if (!hasTicketGUID) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ticketGUID'.");
        }
        // copyToRealm writes the unmanaged object as a new row and returns the managed copy, which
        // is what the caller gets instead of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. It fills the object context with the realm, the row and
     * this realm's column info, constructs the proxy, then clears the context. copy uses it after
     * OsObjectBuilder has created a row.
     */
    static com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(SupportTicket.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed SupportTicket for object. A live proxy of this same realm file comes back
     * unchanged, a proxy owned by another thread's realm throws, and an object already in cache
     * returns its mapped copy. With update set and a row matching ticketGUID, that row is
     * overwritten through update; otherwise copy inserts a new row.
     */
    public static SupportTicket copyOrUpdate(Realm realm, SupportTicketColumnInfo columnInfo, SupportTicket object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and go on to the cache and copy steps below like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = ((ProxyState) proxy.realmGet$proxyState()).getRealm$realm();
            if (otherRealm != null) {
                // The thread check comes before the path check, so an object from another thread
                // throws even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same realm file, so the object is already stored there
                // and needs no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed copy for one copy operation, so an
        // object reached twice is copied once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (SupportTicket) cachedRealmObject;
        }

        SupportTicket realmObject = null;
        // canUpdate starts as update and drops to false when no row holds the key, which turns an
        // update request into a plain insert.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(SupportTicket.class);
            long pkColumnKey = columnInfo.ticketGUIDColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
            long objKey = Table.NO_MATCH;
            // A null key is searched with findFirstNull, because a null cannot be passed as a
            // search string.
            if (value == null) {
                objKey = table.findFirstNull(pkColumnKey);
            } else {
                objKey = table.findFirstString(pkColumnKey, value);
            }
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy();
                    // The proxy is cached before update runs, so later references to the same
                    // source in this operation resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update needs the existing proxy in realmObject, while copy creates a new row from
        // scratch.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Inserts a new row from an unmanaged object. All eleven values, key included, are added to an
     * OsObjectBuilder built with the caller's flags, createNewObject writes the row, and
     * newProxyInstance wraps it. A source already in cache returns its earlier copy.
     */
    public static SupportTicket copy(Realm realm, SupportTicketColumnInfo columnInfo, SupportTicket newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (SupportTicket) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) newObject;

        Table table = realm.getTable(SupportTicket.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ticketGUIDColKey, realmObjectSource.realmGet$ticketGUID());
        builder.addString(columnInfo.queryTypeColKey, realmObjectSource.realmGet$queryType());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addDate(columnInfo.creationDateColKey, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.contactNameColKey, realmObjectSource.realmGet$contactName());
        builder.addString(columnInfo.customerIDColKey, realmObjectSource.realmGet$customerID());
        builder.addBoolean(columnInfo.isSyncedColKey, realmObjectSource.realmGet$isSynced());
        builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.stateColorColKey, realmObjectSource.realmGet$stateColor());
        builder.addString(columnInfo.photoGUIDColKey, realmObjectSource.realmGet$photoGUID());
        builder.addString(columnInfo.replyColKey, realmObjectSource.realmGet$reply());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The builder returns a bare Row; newProxyInstance turns it into a proxy bound to this
        // realm.
        io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the source-to-copy pair lets later references to newObject within the same
        // operation reuse this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object through static native table calls without creating a proxy, and returns the
     * row key. A proxy already in this realm returns its own key. Otherwise ticketGUID is searched
     * and a match throws the duplicate-key exception, so insert never overwrites a row. Null
     * fields are skipped rather than written, so the new row keeps its initial cell values.
     */
    public static long insert(Realm realm, SupportTicket object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SupportTicket.class);
        // Each native call below takes this pointer together with a column key and the row key.
        long tableNativePtr = table.getNativePtr();
        SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(SupportTicket.class);
        long pkColumnKey = columnInfo.ticketGUIDColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row already holding its key, so the key column
            // is not written again below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A row with this key already exists, and insert refuses to change it.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the object's row key in the caller's cache before the other fields are written.
        cache.put(object, rowIndex);

        String realmGet$queryType = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$queryType();
        if (realmGet$queryType != null) {
            // The final false marks this as a normal value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, realmGet$queryType, false);
        }

        String realmGet$description = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        }

        Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
        }

        String realmGet$contactName = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactName();
        if (realmGet$contactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
        }

        String realmGet$customerID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerID();
        if (realmGet$customerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIDColKey, rowIndex, realmGet$customerID, false);
        }
        // isSynced is always written, since a primitive boolean has no null to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$isSynced(), false);

        String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
        }

        String realmGet$stateColor = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateColor();
        if (realmGet$stateColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColorColKey, rowIndex, realmGet$stateColor, false);
        }

        String realmGet$photoGUID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$photoGUID();
        if (realmGet$photoGUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, realmGet$photoGUID, false);
        }

        String realmGet$reply = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$reply();
        if (realmGet$reply != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyColKey, rowIndex, realmGet$reply, false);
        }
        // Returns the key of the row just created, which is also the value stored in cache.
        return rowIndex;
    }

    /**
     * Runs the single-insert steps for each object, but looks up the table, pointer and column
     * info once for the whole iterator. A duplicate ticketGUID throws partway through the loop,
     * after earlier objects have already been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SupportTicket.class);
        long tableNativePtr = table.getNativePtr();
        SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(SupportTicket.class);
        long pkColumnKey = columnInfo.ticketGUIDColKey;
        SupportTicket object = null;
        while (objects.hasNext()) {
            // Each element is cast to SupportTicket, so an element of another model type throws
            // ClassCastException.
            object = (SupportTicket) objects.next();
            // Skips objects already in cache, so an object listed twice in the iterator is
            // inserted once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                // A live proxy of this same realm file is only recorded with its existing key; no
                // row is written.
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // The duplicate check runs per object, so two unmanaged objects with equal
                // ticketGUID in one batch make the second one throw.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$queryType = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$queryType();
            if (realmGet$queryType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, realmGet$queryType, false);
            }

            String realmGet$description = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            }

            Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
            }

            String realmGet$contactName = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactName();
            if (realmGet$contactName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
            }

            String realmGet$customerID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerID();
            if (realmGet$customerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerIDColKey, rowIndex, realmGet$customerID, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$isSynced(), false);

            String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
            }

            String realmGet$stateColor = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateColor();
            if (realmGet$stateColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColorColKey, rowIndex, realmGet$stateColor, false);
            }

            String realmGet$photoGUID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$photoGUID();
            if (realmGet$photoGUID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, realmGet$photoGUID, false);
            }

            String realmGet$reply = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$reply();
            if (realmGet$reply != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyColKey, rowIndex, realmGet$reply, false);
            }
        }
    }

    /**
     * Works like insert, but a row that already has the same ticketGUID is reused instead of
     * rejected. Every column is written, with nulls stored through nativeSetNull, so the old
     * values are fully replaced. For example, an object with only ticketGUID and isSynced set
     * clears queryType and the other strings on the matching row.
     */
    public static long insertOrUpdate(Realm realm, SupportTicket object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(SupportTicket.class);
        long tableNativePtr = table.getNativePtr();
        SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(SupportTicket.class);
        long pkColumnKey = columnInfo.ticketGUIDColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // There is no duplicate check here: a found row is kept and overwritten below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        String realmGet$queryType = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$queryType();
        if (realmGet$queryType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, realmGet$queryType, false);
        } else {
            // Writing null explicitly is what sets this apart from insert, which leaves unset
            // columns alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, false);
        }

        String realmGet$description = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$description();
        if (realmGet$description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
        }

        Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
        } else {
            // A null date is stored as a null timestamp, not as epoch zero.
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, rowIndex, false);
        }

        String realmGet$contactName = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactName();
        if (realmGet$contactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contactNameColKey, rowIndex, false);
        }

        String realmGet$customerID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerID();
        if (realmGet$customerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customerIDColKey, rowIndex, realmGet$customerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customerIDColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$isSynced(), false);

        String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$state();
        if (realmGet$state != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, rowIndex, false);
        }

        String realmGet$stateColor = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateColor();
        if (realmGet$stateColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateColorColKey, rowIndex, realmGet$stateColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateColorColKey, rowIndex, false);
        }

        String realmGet$photoGUID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$photoGUID();
        if (realmGet$photoGUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, realmGet$photoGUID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, false);
        }

        String realmGet$reply = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$reply();
        if (realmGet$reply != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.replyColKey, rowIndex, realmGet$reply, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.replyColKey, rowIndex, false);
        }
        // Returns the key of the reused or new row, matching the entry just put in cache.
        return rowIndex;
    }

    /**
     * The iterator form of insertOrUpdate, with the table lookups done once before the loop. Each
     * object either reuses the row that holds its ticketGUID or gets a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(SupportTicket.class);
        long tableNativePtr = table.getNativePtr();
        SupportTicketColumnInfo columnInfo = (SupportTicketColumnInfo) realm.getSchema().getColumnInfo(SupportTicket.class);
        long pkColumnKey = columnInfo.ticketGUIDColKey;
        SupportTicket object = null;
        while (objects.hasNext()) {
            object = (SupportTicket) objects.next();
            // Objects already in cache are passed over, so a repeated element is written only once
            // per call.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objectProxy = (RealmObjectProxy)object;
                // A live proxy of this realm file already is its row, so only its key is recorded.
                if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$ticketGUID();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Two objects in one batch with equal ticketGUID land on the same row, and the later
            // one's values win.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);

            String realmGet$queryType = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$queryType();
            if (realmGet$queryType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, realmGet$queryType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.queryTypeColKey, rowIndex, false);
            }

            String realmGet$description = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$description();
            if (realmGet$description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.descriptionColKey, rowIndex, realmGet$description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.descriptionColKey, rowIndex, false);
            }

            Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$creationDate();
            if (realmGet$creationDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowIndex, realmGet$creationDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, rowIndex, false);
            }

            String realmGet$contactName = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$contactName();
            if (realmGet$contactName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.contactNameColKey, rowIndex, realmGet$contactName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.contactNameColKey, rowIndex, false);
            }

            String realmGet$customerID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$customerID();
            if (realmGet$customerID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.customerIDColKey, rowIndex, realmGet$customerID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.customerIDColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isSyncedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$isSynced(), false);

            String realmGet$state = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$state();
            if (realmGet$state != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColKey, rowIndex, realmGet$state, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateColKey, rowIndex, false);
            }

            String realmGet$stateColor = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$stateColor();
            if (realmGet$stateColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.stateColorColKey, rowIndex, realmGet$stateColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.stateColorColKey, rowIndex, false);
            }

            String realmGet$photoGUID = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$photoGUID();
            if (realmGet$photoGUID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, realmGet$photoGUID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.photoGUIDColKey, rowIndex, false);
            }

            String realmGet$reply = ((com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) object).realmGet$reply();
            if (realmGet$reply != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.replyColKey, rowIndex, realmGet$reply, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.replyColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged SupportTicket holding realmObject's values. It returns null for null
     * input or when currentDepth exceeds maxDepth. The cache, shared across one detach operation,
     * records each source with the depth at which it was copied. A source seen again at the same
     * or a deeper level returns its cached copy, while one seen at a shallower level refills that
     * same copy and lowers the recorded depth.
     */
    public static SupportTicket createDetachedCopy(SupportTicket realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, currentDepth 1 with maxDepth 0 returns null, while 0 with 0 copies the
        // object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        SupportTicket unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new SupportTicket();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (SupportTicket)cachedObject.object;
            }
            unmanagedObject = (SupportTicket)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) realmObject;
        // unmanagedObject is a plain SupportTicket, so this call does not go through the proxy
        // setter that rejects key changes.
        unmanagedCopy.realmSet$ticketGUID(realmSource.realmGet$ticketGUID());
        unmanagedCopy.realmSet$queryType(realmSource.realmGet$queryType());
        unmanagedCopy.realmSet$description(realmSource.realmGet$description());
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$contactName(realmSource.realmGet$contactName());
        unmanagedCopy.realmSet$customerID(realmSource.realmGet$customerID());
        unmanagedCopy.realmSet$isSynced(realmSource.realmGet$isSynced());
        unmanagedCopy.realmSet$state(realmSource.realmGet$state());
        unmanagedCopy.realmSet$stateColor(realmSource.realmGet$stateColor());
        unmanagedCopy.realmSet$photoGUID(realmSource.realmGet$photoGUID());
        unmanagedCopy.realmSet$reply(realmSource.realmGet$reply());

        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value of newObject. All eleven values go
     * into an OsObjectBuilder built with the caller's flags, and updateExistingTopLevelObject
     * applies them. The key written is the same one copyOrUpdate used to find the row. It returns
     * the same managed realmObject that was passed in.
     */
    static SupportTicket update(Realm realm, SupportTicketColumnInfo columnInfo, SupportTicket realmObject, SupportTicket newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxyInterface) newObject;
        Table table = realm.getTable(SupportTicket.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.ticketGUIDColKey, realmObjectSource.realmGet$ticketGUID());
        builder.addString(columnInfo.queryTypeColKey, realmObjectSource.realmGet$queryType());
        builder.addString(columnInfo.descriptionColKey, realmObjectSource.realmGet$description());
        builder.addDate(columnInfo.creationDateColKey, realmObjectSource.realmGet$creationDate());
        builder.addString(columnInfo.contactNameColKey, realmObjectSource.realmGet$contactName());
        builder.addString(columnInfo.customerIDColKey, realmObjectSource.realmGet$customerID());
        builder.addBoolean(columnInfo.isSyncedColKey, realmObjectSource.realmGet$isSynced());
        builder.addString(columnInfo.stateColKey, realmObjectSource.realmGet$state());
        builder.addString(columnInfo.stateColorColKey, realmObjectSource.realmGet$stateColor());
        builder.addString(columnInfo.photoGUIDColKey, realmObjectSource.realmGet$photoGUID());
        builder.addString(columnInfo.replyColKey, realmObjectSource.realmGet$reply());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid instead of reading its row.
     * Otherwise it lists every field as {name:value}, writing "null" for null strings and dates,
     * e.g. SupportTicket = proxy[{ticketGUID:null},{queryType:null},...].
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("SupportTicket = proxy[");
        stringBuilder.append("{ticketGUID:");
        // Each getter is called twice here, once for the null test and once for the value; both
        // calls go through checkIfValid.
        stringBuilder.append(realmGet$ticketGUID() != null ? realmGet$ticketGUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{queryType:");
        stringBuilder.append(realmGet$queryType() != null ? realmGet$queryType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(realmGet$description() != null ? realmGet$description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contactName:");
        stringBuilder.append(realmGet$contactName() != null ? realmGet$contactName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customerID:");
        stringBuilder.append(realmGet$customerID() != null ? realmGet$customerID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isSynced:");
        // isSynced is appended as true or false, since it cannot be null.
        stringBuilder.append(realmGet$isSynced());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(realmGet$state() != null ? realmGet$state() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateColor:");
        stringBuilder.append(realmGet$stateColor() != null ? realmGet$stateColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{photoGUID:");
        stringBuilder.append(realmGet$photoGUID() != null ? realmGet$photoGUID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reply:");
        stringBuilder.append(realmGet$reply() != null ? realmGet$reply() : "null");
        stringBuilder.append("}");
        // Only the outer bracket closes the list; each field was closed with its own brace above.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the row's identity, not its content: realm path, table name and row key, combined
     * with the usual 17/31 scheme. Proxies that are equal under equals share all three inputs and
     * so hash alike, and editing fields does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row key is folded to an int by XORing its high and low 32 bits; for example key
        // 5 stays 5, and key 4294967296 (2^32) becomes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same realm
     * file, at the same frozen state and realm version. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a plain SupportTicket never equals a proxy, even with identical
        // fields.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy aSupportTicket = (io.realm.com_galvanix_openitemsdk_helpers_communication_SupportTicketRealmProxy)o;

        BaseRealm otherRealm = ((ProxyState) aSupportTicket.realmGet$proxyState()).getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // The null-safe path comparison treats two null paths as equal.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // A frozen snapshot and a live object, or two snapshots at different versions, count as
        // different even when they point at the same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSupportTicket.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // The row key comparison comes last, after the cheaper realm and table checks have passed.
        if (proxyState.getRow$realm().getObjectKey() != aSupportTicket.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
