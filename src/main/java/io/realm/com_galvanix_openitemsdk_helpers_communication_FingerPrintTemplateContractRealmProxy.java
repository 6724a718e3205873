/*
 * Binds the FingerPrintTemplateContract model to a Realm table of six nullable columns, keyed by
 * the string column FingerPrintTemplateGuid, so that a managed instance reads and writes its row
 * directly. Each instance keeps a ProxyState (its Realm and Row) and a
 * FingerPrintTemplateContractColumnInfo of column keys, and every realmGet$/realmSet$ accessor
 * goes through them. realm$injectObjectContext takes both from the thread's object context, so
 * each place that builds a proxy sets that context just before `new` and clears it afterwards. The
 * static methods bring data in from a JSONObject, a JsonReader stream or an unmanaged object
 * (copy, copyOrUpdate, update, insert, insertOrUpdate), and createDetachedCopy copies data back
 * out. The write paths look up an existing row by primary key before they create one.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.FingerPrintTemplateContract;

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

public class com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy extends FingerPrintTemplateContract
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface {

    /**
     * Holds the column key of each of the six persisted properties. The keys are resolved by name
     * against a live schema, so accessors address columns by key and never look up a name on each
     * access.
     */
    static final class FingerPrintTemplateContractColumnInfo extends ColumnInfo {
        long FingerPrintTemplateGuidColKey;
        long FingerPrintTemplateDataColKey;
        long FingerTemplateTypeColKey;
        long FingerTypeColKey;
        long PersonColKey;
        long LastEditDateColKey;

        FingerPrintTemplateContractColumnInfo(OsSchemaInfo schemaInfo) {
            // Six is the number of columns this info tracks, and it matches the six
            // addColumnDetails calls below.
            super(6);
            // The schema is looked up by this class name, so it has to be the same string used in
            // createExpectedObjectSchemaInfo, getSimpleClassName and INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FingerPrintTemplateContract");
            // Each call passes the same string as the Java field name and as the stored column
            // name, and it returns the key the accessors use for that column.
            this.FingerPrintTemplateGuidColKey = addColumnDetails("FingerPrintTemplateGuid", "FingerPrintTemplateGuid", objectSchemaInfo);
            this.FingerPrintTemplateDataColKey = addColumnDetails("FingerPrintTemplateData", "FingerPrintTemplateData", objectSchemaInfo);
            this.FingerTemplateTypeColKey = addColumnDetails("FingerTemplateType", "FingerTemplateType", objectSchemaInfo);
            this.FingerTypeColKey = addColumnDetails("FingerType", "FingerType", objectSchemaInfo);
            this.PersonColKey = addColumnDetails("Person", "Person", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
        }

        /**
         * Copy constructor reached from copy(boolean). The base class receives the mutability
         * flag, and copy(src, this) then transfers the six keys by value.
         */
        FingerPrintTemplateContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FingerPrintTemplateContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FingerPrintTemplateContractColumnInfo src = (FingerPrintTemplateContractColumnInfo) rawSrc;
            final FingerPrintTemplateContractColumnInfo dst = (FingerPrintTemplateContractColumnInfo) rawDst;
            dst.FingerPrintTemplateGuidColKey = src.FingerPrintTemplateGuidColKey;
            dst.FingerPrintTemplateDataColKey = src.FingerPrintTemplateDataColKey;
            dst.FingerTemplateTypeColKey = src.FingerTemplateTypeColKey;
            dst.FingerTypeColKey = src.FingerTypeColKey;
            dst.PersonColKey = src.PersonColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy is bound to. They are set together with proxyState in
     * realm$injectObjectContext.
     */
    private FingerPrintTemplateContractColumnInfo columnInfo;
    /**
     * Links this object to its Realm and row. It stays null until realm$injectObjectContext runs,
     * and that method checks it to tell whether it has already run.
     */
    private ProxyState<FingerPrintTemplateContract> proxyState;

    /**
     * proxyState has to be non-null by this point. realm$injectObjectContext fills it from the
     * thread's object context, which newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject set just before `new`. Marking construction finished moves
     * every setter off the default-value path and onto normal row writes.
     */
    com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call leaves the existing binding untouched, so the context is read only once
        // per proxy.
        if (this.proxyState != null) {
            return;
        }
        // The per-thread context holds the Realm, row, column info, default-value flag and
        // excluded fields that the creating code placed there. They are copied into this object
        // here, which lets the creator clear the context right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (FingerPrintTemplateContractColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<FingerPrintTemplateContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$FingerPrintTemplateGuid() {
        // The owning Realm is validated before the row is touched, so a stale or closed Realm is
        // reported before any read takes place.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FingerPrintTemplateGuidColKey);
    }

    /**
     * Unlike the other setters, this one never writes. The primary key is fixed when the row is
     * created.
     */
    @Override
    public void realmSet$FingerPrintTemplateGuid(String value) {
        // A call during construction returns with no effect, whatever the value. After
        // construction every call throws, even when the value equals the current key.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key field 'FingerPrintTemplateGuid' cannot be changed after object was created.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'FingerPrintTemplateGuid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$FingerPrintTemplateData() {
        // Reads are always preceded by a validity check on the owning Realm, as in every getter
        // here.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FingerPrintTemplateDataColKey);
    }

    @Override
    public void realmSet$FingerPrintTemplateData(String value) {
        // During construction a value is written only when the creating context accepted default
        // values. Otherwise the call is dropped, and the row keeps what it was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The construction-time write goes through the Table with the row's object key, and
            // its last argument true marks the value as a default.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FingerPrintTemplateDataColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FingerPrintTemplateDataColKey, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm is checked first. Null then clears the column, and any
        // other string is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FingerPrintTemplateDataColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FingerPrintTemplateDataColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$FingerTemplateType() {
        // Same read path as the other string getters, on the FingerTemplateType column.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FingerTemplateTypeColKey);
    }

    @Override
    public void realmSet$FingerTemplateType(String value) {
        // Follows the same construction and default-value rules as
        // realmSet$FingerPrintTemplateData, applied to the FingerTemplateType column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FingerTemplateTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FingerTemplateTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        // A normal write after construction: validity check, then either setNull or setString on
        // the live row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FingerTemplateTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FingerTemplateTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$FingerType() {
        // Reads the FingerType column after the same validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FingerTypeColKey);
    }

    @Override
    public void realmSet$FingerType(String value) {
        // Follows the same construction and default-value rules as the other string setters,
        // applied to the FingerType column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FingerTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.FingerTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FingerTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.FingerTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Person() {
        // Reads the Person column after the same validity check.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonColKey);
    }

    @Override
    public void realmSet$Person(String value) {
        // Follows the same construction and default-value rules as the other string setters,
        // applied to the Person column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PersonColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PersonColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        // A null column returns null before getDate is reached, so the caller sees null rather
        // than a Date.
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        // Follows the same construction rules as the string setters, but the value is stored
        // through setDate on the LastEditDate column.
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 6 matches the six properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FingerPrintTemplateContract", false, 6, 0);
        // arguments: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("FingerPrintTemplateGuid", RealmFieldType.STRING, true, false, false);
        // Only FingerPrintTemplateGuid is the primary key. No column is indexed or required, so
        // every column, including the key, accepts null. For example, a row created with only a
        // key keeps the other five columns null.
        builder.addPersistedProperty("FingerPrintTemplateData", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FingerTemplateType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FingerType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Person", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single schema description built at class load. No new builder is created per
     * call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new key set read from the given schema, so column keys come from that
     * schema and not from expectedObjectSchemaInfo.
     */
    public static FingerPrintTemplateContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FingerPrintTemplateContractColumnInfo(schemaInfo);
    }

    /**
     * Returns the same name the schema and ColumnInfo use to find this class's table.
     */
    public static String getSimpleClassName() {
        return "FingerPrintTemplateContract";
    }

    /**
     * The class name as stored in the schema. It must stay equal to getSimpleClassName and to the
     * name given to the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FingerPrintTemplateContract";
    }

    /**
     * Produces a managed object from a JSONObject. With update true, a row whose key equals the
     * JSON's FingerPrintTemplateGuid is reused; otherwise a new row is created with that key. Only
     * the keys present in the JSON are written, so absent keys leave the reused or newly created
     * row's values as they were.
     */
    @SuppressWarnings("cast")
    public static FingerPrintTemplateContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclusion list means no field is skipped when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        FingerPrintTemplateContract obj = null;
        if (update) {
            Table table = realm.getTable(FingerPrintTemplateContract.class);
            FingerPrintTemplateContractColumnInfo columnInfo = (FingerPrintTemplateContractColumnInfo) realm.getSchema().getColumnInfo(FingerPrintTemplateContract.class);
            long pkColumnKey = columnInfo.FingerPrintTemplateGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // In org.json, isNull is also true when the key is missing entirely. So in update mode
            // a JSON object without FingerPrintTemplateGuid searches for the row whose key is
            // null.
            if (json.isNull("FingerPrintTemplateGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("FingerPrintTemplateGuid"));
            }
            // On a match, the proxy is built over the found row with defaults disabled. The
            // finally block clears the thread context even if construction throws, so a later
            // proxy cannot pick up this row.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FingerPrintTemplateContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // This point is reached when update is false or no row matched. A key must then be
            // present, though its value may be JSON null.
            if (!json.has("FingerPrintTemplateGuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FingerPrintTemplateGuid'.");
            }
            if (json.isNull("FingerPrintTemplateGuid")) {
                // The true flag lets setters that run while the proxy is under construction be
                // written as defaults. A JSON null key creates the row keyed by null.
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy) realm.createObjectInternal(FingerPrintTemplateContract.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy) realm.createObjectInternal(FingerPrintTemplateContract.class, json.getString("FingerPrintTemplateGuid"), true, excludeFields);
            }
        }

        // Both paths share the field handling from here on. Setters called on the managed object
        // write straight to its row.
        final com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) obj;
        // has() tests presence and isNull() detects an explicit null. So {"FingerType":null}
        // clears that column, while leaving FingerType out keeps its stored value.
        if (json.has("FingerPrintTemplateData")) {
            if (json.isNull("FingerPrintTemplateData")) {
                objProxy.realmSet$FingerPrintTemplateData(null);
            } else {
                objProxy.realmSet$FingerPrintTemplateData((String) json.getString("FingerPrintTemplateData"));
            }
        }
        // FingerTemplateType follows the same present/null/value handling.
        if (json.has("FingerTemplateType")) {
            if (json.isNull("FingerTemplateType")) {
                objProxy.realmSet$FingerTemplateType(null);
            } else {
                objProxy.realmSet$FingerTemplateType((String) json.getString("FingerTemplateType"));
            }
        }
        if (json.has("FingerType")) {
            if (json.isNull("FingerType")) {
                objProxy.realmSet$FingerType(null);
            } else {
                objProxy.realmSet$FingerType((String) json.getString("FingerType"));
            }
        }
        // Person follows the same present/null/value handling.
        if (json.has("Person")) {
            if (json.isNull("Person")) {
                objProxy.realmSet$Person(null);
            } else {
                objProxy.realmSet$Person((String) json.getString("Person"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number
                // read through getLong as epoch milliseconds. For example, 1000 becomes one second
                // after the epoch.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged object from one streamed JSON object and copies it in only after the
     * whole object has been read. Unknown names are skipped, and a missing primary key raises
     * IllegalArgumentException once the object's end has been consumed.
     */
    @SuppressWarnings("cast")
    public static FingerPrintTemplateContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // This is a plain model instance, not a proxy. Setters here act on the object itself, and
        // nothing touches the Realm until copyToRealm at the end.
        final FingerPrintTemplateContract obj = new FingerPrintTemplateContract();
        final com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("FingerPrintTemplateGuid")) {
                // peek runs before the read so that a null token is consumed with skipValue and
                // stored as null, instead of being passed to nextString.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FingerPrintTemplateGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FingerPrintTemplateGuid(null);
                }
                // Set even when the key is null, because a null key is an accepted value. Only a
                // key that is absent altogether fails below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("FingerPrintTemplateData")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FingerPrintTemplateData((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FingerPrintTemplateData(null);
                }
            } else if (name.equals("FingerTemplateType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FingerTemplateType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FingerTemplateType(null);
                }
            } else if (name.equals("FingerType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FingerType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FingerType(null);
                }
            } else if (name.equals("Person")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Person((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Person(null);
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed by JsonUtils.stringToDate.
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown fields are consumed so the reader moves on to the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so this object is read to its end before the method
        // fails.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FingerPrintTemplateGuid'.");
        }
        // The unmanaged object is copied into the Realm, and the managed copy is returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy in three steps: set the thread context with defaults off,
     * construct, then clear the context.
     */
    static com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FingerPrintTemplateContract.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed counterpart of object. Managed, non-frozen objects from the same Realm
     * file come back as they are, and objects from a Realm on another thread are rejected.
     * Otherwise the cache short-circuits repeats. With update true, a row with the same key is
     * reused and overwritten through update; with no match, or with update false, copy creates a
     * new row.
     */
    public static FingerPrintTemplateContract copyOrUpdate(Realm realm, FingerPrintTemplateContractColumnInfo columnInfo, FingerPrintTemplateContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so an object from the same file
                // held by another thread's Realm instance is still refused.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means the object already lives here, so no copy
                // is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed proxies, so a source met twice in one
        // operation maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FingerPrintTemplateContract) cachedRealmObject;
        }

        FingerPrintTemplateContract realmObject = null;
        if (update) {
            Table table = realm.getTable(FingerPrintTemplateContract.class);
            long pkColumnKey = columnInfo.FingerPrintTemplateGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // The key is read through the interface, so this works for both plain and proxy
            // sources.
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerPrintTemplateGuid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, primaryKeyValue);
            }
            // No existing row, so update is switched off and the call falls through to copy, which
            // creates the row.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy();
                    // The proxy is cached before update runs, so any later lookup of the same
                    // source in this operation reuses it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites all six columns of the matched row, while copy builds a new row from
        // the same six values.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all six values through OsObjectBuilder and wraps it in a proxy.
     * The cache check makes repeated calls for the same source return one object.
     */
    public static FingerPrintTemplateContract copy(Realm realm, FingerPrintTemplateContractColumnInfo columnInfo, FingerPrintTemplateContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FingerPrintTemplateContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) newObject;

        Table table = realm.getTable(FingerPrintTemplateContract.class);
        // The import flags are passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.FingerPrintTemplateGuidColKey, realmObjectSource.realmGet$FingerPrintTemplateGuid());
        builder.addString(columnInfo.FingerPrintTemplateDataColKey, realmObjectSource.realmGet$FingerPrintTemplateData());
        builder.addString(columnInfo.FingerTemplateTypeColKey, realmObjectSource.realmGet$FingerTemplateType());
        builder.addString(columnInfo.FingerTypeColKey, realmObjectSource.realmGet$FingerType());
        builder.addString(columnInfo.PersonColKey, realmObjectSource.realmGet$Person());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());

        // Create the underlying object and cache its managed proxy.
        Row tmpRow = builder.createNewObject();
        // The proxy is built over the row createNewObject just made.
        com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy realmObjectCopy = newProxyInstance(realm, tmpRow);
        // The proxy is cached under the source object, so later lookups in the same operation
        // return this copy and do not create another row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Insert an object which is not managed by Realm yet. This method must be called from within a write transaction.
     *
     * @param realm   an open Realm instance where the object will be inserted.
     * @param object  a RealmObject which is not managed by Realm already.
     * @param cache   cache that maps the object to the object key of the newly created row.
     * @return the object key of the newly created row. Throws if a row with the same primary key already exists.
     */
    public static long insert(Realm realm, FingerPrintTemplateContract object, Map<RealmModel, Long> cache) {
        // An object already managed by this same Realm file is not inserted again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy)  object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FingerPrintTemplateContract.class);
        // The native table pointer lets the steps below call the static native methods on the
        // table directly.
        long tableNativePtr = table.getNativePtr();
        FingerPrintTemplateContractColumnInfo columnInfo = (FingerPrintTemplateContractColumnInfo) realm.getSchema().getColumnInfo(FingerPrintTemplateContract.class);
        long pkColumnKey = columnInfo.FingerPrintTemplateGuidColKey;
        long rowIndex = Table.NO_MATCH;
        com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object;
        String primaryKeyValue = objProxy.realmGet$FingerPrintTemplateGuid();
        // A null key is looked up as the row whose key column is null. Because a found row makes
        // insert throw, a second insert with a null key fails.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with the same key makes insert throw instead of overwriting it.
            // insertOrUpdate is the variant that overwrites.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source is mapped to its new object key before its fields are written.
        cache.put(object, rowIndex);
        String realmGet$FingerPrintTemplateData = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerPrintTemplateData();
        // A null value is not written, because the row was just created. Only non-null strings and
        // dates are set.
        if (realmGet$FingerPrintTemplateData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateDataColKey, rowIndex, realmGet$FingerPrintTemplateData, false);
        }
        String realmGet$FingerTemplateType = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerTemplateType();
        if (realmGet$FingerTemplateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerTemplateTypeColKey, rowIndex, realmGet$FingerTemplateType, false);
        }
        String realmGet$FingerType = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerType();
        if (realmGet$FingerType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerTypeColKey, rowIndex, realmGet$FingerType, false);
        }
        String realmGet$Person = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$Person();
        if (realmGet$Person != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonColKey, rowIndex, realmGet$Person, false);
        }

        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // Dates are stored as their millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        return rowIndex;
    }

    /**
     * Insert multiple RealmObjects to Realm. This method must be called from within a write transaction.
     *
     * @param realm               the Realm instance to add to.
     * @param collection         the objects to be inserted.
     * @param cache               cache that maps the object to the object key of the newly created row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> collection, Map<RealmModel, Long> cache) {
        // The table, its pointer and the column keys are fetched once for the whole batch.
        Table table = realm.getTable(FingerPrintTemplateContract.class);
        long tableNativePtr = table.getNativePtr();
        FingerPrintTemplateContractColumnInfo columnInfo = (FingerPrintTemplateContractColumnInfo) realm.getSchema().getColumnInfo(FingerPrintTemplateContract.class);
        long pkColumnKey = columnInfo.FingerPrintTemplateGuidColKey;
        FingerPrintTemplateContract object = null;
        while (collection.hasNext()) {
            object = (FingerPrintTemplateContract) collection.next();
            // Objects already in the cache were handled earlier in this batch or by the caller and
            // are skipped, so an object repeated in the iterator is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)  object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of the same file is recorded under its own key and not
                        // copied.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object;
                String primaryKeyValue = objProxy.realmGet$FingerPrintTemplateGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Same duplicate rule as the single-object insert: a key already present in
                    // the table stops the batch with an exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$FingerPrintTemplateData = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerPrintTemplateData();
                if (realmGet$FingerPrintTemplateData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateDataColKey, rowIndex, realmGet$FingerPrintTemplateData, false);
                }
                String realmGet$FingerTemplateType = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerTemplateType();
                if (realmGet$FingerTemplateType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerTemplateTypeColKey, rowIndex, realmGet$FingerTemplateType, false);
                }
                String realmGet$FingerType = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerType();
                if (realmGet$FingerType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerTypeColKey, rowIndex, realmGet$FingerType, false);
                }
                String realmGet$Person = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$Person();
                if (realmGet$Person != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonColKey, rowIndex, realmGet$Person, false);
                }

                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
            }
        }
    }

    /**
     * Insert or Update a RealmObject to Realm. The object is updated if a row with the same primary key already exists
     * and created if it doesn't. This method must be called from within a write transaction.
     *
     * @param realm          an open Realm instance where the object will be inserted.
     * @param object         a RealmObject which is not managed by Realm already.
     * @param cache          cache that maps the object to the object key of its row.
     * @return the object key of the inserted or updated row.
     */
    public static long insertOrUpdate(Realm realm, FingerPrintTemplateContract object, Map<RealmModel, Long> cache) {
        // Same early return as insert for objects already managed by this Realm file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FingerPrintTemplateContract.class);
        long tableNativePtr = table.getNativePtr();
        FingerPrintTemplateContractColumnInfo columnInfo = (FingerPrintTemplateContractColumnInfo) realm.getSchema().getColumnInfo(FingerPrintTemplateContract.class);
        long pkColumnKey = columnInfo.FingerPrintTemplateGuidColKey;
        long rowIndex = Table.NO_MATCH;
        com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object;
        String primaryKeyValue = objProxy.realmGet$FingerPrintTemplateGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike insert, a found row is reused and its columns are overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$FingerPrintTemplateData = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerPrintTemplateData();
        // Every field is written, null or not, because a reused row may hold older values. For
        // example, a row whose Person is "x" has Person cleared when the object's Person is null.
        if (realmGet$FingerPrintTemplateData != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateDataColKey, rowIndex, realmGet$FingerPrintTemplateData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FingerPrintTemplateDataColKey, rowIndex, false);
        }
        String realmGet$FingerTemplateType = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerTemplateType();
        if (realmGet$FingerTemplateType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerTemplateTypeColKey, rowIndex, realmGet$FingerTemplateType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FingerTemplateTypeColKey, rowIndex, false);
        }
        String realmGet$FingerType = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerType();
        if (realmGet$FingerType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerTypeColKey, rowIndex, realmGet$FingerType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FingerTypeColKey, rowIndex, false);
        }
        String realmGet$Person = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$Person();
        if (realmGet$Person != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonColKey, rowIndex, realmGet$Person, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonColKey, rowIndex, false);
        }
        // LastEditDate is likewise set or cleared; a non-null date is stored as getTime
        // milliseconds.
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Insert or update multiple RealmObjects to Realm. This method must be called from within a write transaction.
     *
     * @param realm            the Realm instance to update to.
     * @param collection       the objects to be inserted or updated.
     * @param cache            cache that maps the object to the object key of its row.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> collection, Map<RealmModel, Long> cache) {
        // Batch form of insertOrUpdate. It repeats the single-object steps for each element but
        // shares one table lookup.
        Table table = realm.getTable(FingerPrintTemplateContract.class);
        long tableNativePtr = table.getNativePtr();
        FingerPrintTemplateContractColumnInfo columnInfo = (FingerPrintTemplateContractColumnInfo) realm.getSchema().getColumnInfo(FingerPrintTemplateContract.class);
        long pkColumnKey = columnInfo.FingerPrintTemplateGuidColKey;
        FingerPrintTemplateContract object = null;
        while (collection.hasNext()) {
            object = (FingerPrintTemplateContract) collection.next();
            // Cached objects are skipped, so each distinct source is written once per batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy)  object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object;
                String primaryKeyValue = objProxy.realmGet$FingerPrintTemplateGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // A missing key creates a row and a found key reuses one. Duplicates never throw
                // here.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$FingerPrintTemplateData = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerPrintTemplateData();
                if (realmGet$FingerPrintTemplateData != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateDataColKey, rowIndex, realmGet$FingerPrintTemplateData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FingerPrintTemplateDataColKey, rowIndex, false);
                }
                String realmGet$FingerTemplateType = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerTemplateType();
                if (realmGet$FingerTemplateType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerTemplateTypeColKey, rowIndex, realmGet$FingerTemplateType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FingerTemplateTypeColKey, rowIndex, false);
                }
                String realmGet$FingerType = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$FingerType();
                if (realmGet$FingerType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerTypeColKey, rowIndex, realmGet$FingerType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FingerTypeColKey, rowIndex, false);
                }
                String realmGet$Person = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$Person();
                if (realmGet$Person != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonColKey, rowIndex, realmGet$Person, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonColKey, rowIndex, false);
                }
                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged FingerPrintTemplateContract, up to maxDepth
     * levels. The cache keeps one unmanaged copy per source, together with the smallest depth at
     * which that source was met.
     */
    public static FingerPrintTemplateContract createDetachedCopy(FingerPrintTemplateContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or on null input, the result is null. For example, currentDepth 2 with
        // maxDepth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FingerPrintTemplateContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new FingerPrintTemplateContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or a shallower one, so the cached copy is returned
                // unchanged. For example, a copy cached at minDepth 1 and met again at depth 3 is
                // returned unchanged.
                return (FingerPrintTemplateContract) cachedObject.object;
            }
            // Met at a shallower depth than before, so the same unmanaged instance is refilled and
            // its minDepth lowered, for example from 3 to 1.
            unmanagedObject = (FingerPrintTemplateContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface unmanagedObjectProxy = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) realmObject;

        // unmanagedObject is a plain FingerPrintTemplateContract, so this call does not go through
        // this proxy's setter, which refuses key changes.
        unmanagedObjectProxy.realmSet$FingerPrintTemplateGuid(realmSource.realmGet$FingerPrintTemplateGuid());
        unmanagedObjectProxy.realmSet$FingerPrintTemplateData(realmSource.realmGet$FingerPrintTemplateData());
        unmanagedObjectProxy.realmSet$FingerTemplateType(realmSource.realmGet$FingerTemplateType());
        unmanagedObjectProxy.realmSet$FingerType(realmSource.realmGet$FingerType());
        unmanagedObjectProxy.realmSet$Person(realmSource.realmGet$Person());
        unmanagedObjectProxy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of realmObject's row with newObject's values through
     * OsObjectBuilder, then returns realmObject itself. The key column is included and carries the
     * value copyOrUpdate matched on.
     */
    static FingerPrintTemplateContract update(Realm realm, FingerPrintTemplateContractColumnInfo columnInfo, FingerPrintTemplateContract realmObject, FingerPrintTemplateContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface) newObject;
        Table table = realm.getTable(FingerPrintTemplateContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.FingerPrintTemplateGuidColKey, realmObjectSource.realmGet$FingerPrintTemplateGuid());
        builder.addString(columnInfo.FingerPrintTemplateDataColKey, realmObjectSource.realmGet$FingerPrintTemplateData());
        builder.addString(columnInfo.FingerTemplateTypeColKey, realmObjectSource.realmGet$FingerTemplateType());
        builder.addString(columnInfo.FingerTypeColKey, realmObjectSource.realmGet$FingerType());
        builder.addString(columnInfo.PersonColKey, realmObjectSource.realmGet$Person());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());

        // The six values take effect only here. The addString and addDate calls above only stage
        // them in the builder.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object prints a fixed marker, and no column is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form FingerPrintTemplateContract =
        // proxy[{FingerPrintTemplateGuid:abc},...,{LastEditDate:...}], with null columns shown as
        // the text null.
        StringBuilder stringBuilder = new StringBuilder("FingerPrintTemplateContract = proxy[");
        stringBuilder.append("{FingerPrintTemplateGuid:");
        stringBuilder.append(realmGet$FingerPrintTemplateGuid() != null ? realmGet$FingerPrintTemplateGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FingerPrintTemplateData:");
        stringBuilder.append(realmGet$FingerPrintTemplateData() != null ? realmGet$FingerPrintTemplateData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FingerTemplateType:");
        stringBuilder.append(realmGet$FingerTemplateType() != null ? realmGet$FingerTemplateType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FingerType:");
        stringBuilder.append(realmGet$FingerType() != null ? realmGet$FingerType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Person:");
        stringBuilder.append(realmGet$Person() != null ? realmGet$Person() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the binding the static helpers use to tell whether an object is managed, and by
        // which Realm.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Identity rests on the Realm file path, the table name and the object key, not on field
        // values, so two proxies over the same row hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. Key 5 gives 5, while key 4294967297 (2^32+1) gives
        // 4294967296, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy aFingerPrintTemplateContract = (com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFingerPrintTemplateContract.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two proxies for one row read at different Realm versions are not equal, even when their
        // data matches.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFingerPrintTemplateContract.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With every other part matching, the object key decides, so distinct rows of one table
        // are never equal.
        if (proxyState.getRow$realm().getObjectKey() != aFingerPrintTemplateContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
