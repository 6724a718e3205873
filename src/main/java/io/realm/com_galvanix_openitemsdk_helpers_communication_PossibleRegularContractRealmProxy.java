/*
 * Backs the PossibleRegularContract model with a Realm table of eight nullable string columns
 * whose primary key is VisitorGuid. A proxy instance holds no field values of its own: its getters
 * and setters read and write a Row through column keys cached in
 * PossibleRegularContractColumnInfo. They work only after realm$injectObjectContext has copied
 * realm, row and column info from the thread-local BaseRealm.objectContext, which callers set just
 * before constructing a proxy and clear just after. Static methods bring data in from JSON
 * objects, JSON streams or plain instances and take it back out as detached copies, and every
 * import path looks rows up by VisitorGuid first.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.PossibleRegularContract;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses the model so a managed object can be used wherever PossibleRegularContract is
 * expected, while every field access goes to the database row; the interface supplies the
 * realmGet$/realmSet$ accessors that the static import and export methods call on both proxies and
 * plain instances.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy extends PossibleRegularContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface {

    /**
     * Caches the native column key of each of the eight columns so accessors never look a column
     * up by name. Keys are resolved once against a live schema, and a separate copy is made rather
     * than shared when a mutable or immutable variant is needed.
     */
    static final class PossibleRegularContractColumnInfo extends ColumnInfo {
        /**
         * One key per persisted property; each is the column argument to every Row and Table read
         * or write of that property in this class.
         */
        long VisitorGuidColKey;
        long PersonIdentifierColKey;
        long PersonIdentifierTypeColKey;
        long VisitorNameColKey;
        long ContactNumberColKey;
        long GenderColKey;
        long CompanyColKey;
        long VisitorTypeNameColKey;

        PossibleRegularContractColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 8 matches the eight properties registered below; a new persisted
            // property needs a new key field here plus matching entries in copy(ColumnInfo,
            // ColumnInfo) and createExpectedObjectSchemaInfo.
            super(8);
            // The lookup name must equal the internal class name used by
            // createExpectedObjectSchemaInfo and ClassNameHelper, otherwise the column keys cannot
            // be resolved.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PossibleRegularContract");
            // The first argument is the Java field name and the second the column name in the
            // schema; both are identical here, so renaming either side must keep them paired.
            this.VisitorGuidColKey = addColumnDetails("VisitorGuid", "VisitorGuid", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.PersonIdentifierTypeColKey = addColumnDetails("PersonIdentifierType", "PersonIdentifierType", objectSchemaInfo);
            this.VisitorNameColKey = addColumnDetails("VisitorName", "VisitorName", objectSchemaInfo);
            this.ContactNumberColKey = addColumnDetails("ContactNumber", "ContactNumber", objectSchemaInfo);
            this.GenderColKey = addColumnDetails("Gender", "Gender", objectSchemaInfo);
            this.CompanyColKey = addColumnDetails("Company", "Company", objectSchemaInfo);
            this.VisitorTypeNameColKey = addColumnDetails("VisitorTypeName", "VisitorTypeName", objectSchemaInfo);
        }

        /**
         * Duplicates an existing column info, letting the base class record whether the copy may
         * change, then copies every column key field across.
         */
        PossibleRegularContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Lets the base class obtain a copy of the right subtype without knowing its fields.
            return new PossibleRegularContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be PossibleRegularContractColumnInfo instances or the casts
            // throw ClassCastException; any key field left out of this list would keep its old
            // value in the destination.
            final PossibleRegularContractColumnInfo src = (PossibleRegularContractColumnInfo) rawSrc;
            final PossibleRegularContractColumnInfo dst = (PossibleRegularContractColumnInfo) rawDst;
            dst.VisitorGuidColKey = src.VisitorGuidColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.PersonIdentifierTypeColKey = src.PersonIdentifierTypeColKey;
            dst.VisitorNameColKey = src.VisitorNameColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.GenderColKey = src.GenderColKey;
            dst.CompanyColKey = src.CompanyColKey;
            dst.VisitorTypeNameColKey = src.VisitorTypeNameColKey;
        }
    }

    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so the
     * expected schema is not rebuilt per lookup.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the row this proxy wraps; assigned only in realm$injectObjectContext and
     * read by every accessor.
     */
    private PossibleRegularContractColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this object; stays null until
     * realm$injectObjectContext runs, and the accessors, hashCode and equals all dereference it.
     */
    private ProxyState<PossibleRegularContract> proxyState;

    com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy() {
        // Dereferences proxyState, so realm$injectObjectContext must already have filled it from
        // the thread-local context; every call site in this class sets that context just before
        // using new. Marking construction finished moves the setters from their under-construction
        // branch to the normal write path.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call leaves the existing realm and row bindings
        // untouched.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context that the caller filled with objectContext.set immediately
        // before constructing this proxy, which is why set, construction and clear must all happen
        // on the same thread around the constructor call.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PossibleRegularContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PossibleRegularContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The default-value flag and excluded field list serve the under-construction branch of
        // the setters; a false flag makes those setters drop every value written during
        // construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$VisitorGuid() {
        // Validates the owning realm before touching the row, so a read on an unusable instance
        // fails in checkIfValid rather than in the row access; a null cell comes back as null
        // because the column is nullable.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorGuidColKey);
    }

    public void realmSet$VisitorGuid(String value) {
        // Construction-time writes to the key are dropped because the row already exists with its
        // key value by the time the proxy is built.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field must be used at the object initialization because it is part of the primary key.
            return;
        }

        // The primary key cannot be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        // Once construction is finished this setter always throws, even when the new value equals
        // the stored key; a different key means creating a new object instead.
        throw new RealmException("Primary key field 'VisitorGuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    public void realmSet$PersonIdentifier(String value) {
        // During construction the proxy is already bound to an existing row, so values only reach
        // it when the creating call asked for default values to be accepted; otherwise they are
        // silently ignored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes through the Table rather than the Row; the trailing true marks the write
                // as a default value.
                row.getTable().setNull(columnInfo.PersonIdentifierColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PersonIdentifierColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // After construction every write first checks that the realm is usable; null clears the
        // cell and any other string, including an empty one, is stored as given.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PersonIdentifierColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$PersonIdentifierType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierTypeColKey);
    }

    public void realmSet$PersonIdentifierType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonIdentifierTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PersonIdentifierTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PersonIdentifierTypeColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$VisitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorNameColKey);
    }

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

    @SuppressWarnings("cast")
    public String realmGet$ContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNumberColKey);
    }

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

    @SuppressWarnings("cast")
    public String realmGet$Gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GenderColKey);
    }

    public void realmSet$Gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.GenderColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.GenderColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GenderColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.GenderColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$Company() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CompanyColKey);
    }

    public void realmSet$Company(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CompanyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CompanyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CompanyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CompanyColKey, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$VisitorTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorTypeNameColKey);
    }

    public void realmSet$VisitorTypeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VisitorTypeNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VisitorTypeNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VisitorTypeNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VisitorTypeNameColKey, value);
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Names the table, passes false for the second flag and sizes the builder for eight
        // persisted and zero computed properties, matching the calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PossibleRegularContract", false, 8, 0);
        // VisitorGuid is the primary key yet not required, so null is a legal key value; the
        // import paths handle it with findFirstNull instead of findFirstString.
        builder.addPersistedProperty("VisitorGuid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The seven other properties are plain, unindexed, nullable strings, so any of them may be
        // stored as null.
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PersonIdentifierType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("ContactNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Gender", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Company", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("VisitorTypeName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load rather than building a new schema per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static PossibleRegularContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call resolves the column keys afresh against the given schema.
        return new PossibleRegularContractColumnInfo(schemaInfo);
    }

    /**
     * Returns the same internal name used for the table and schema lookup.
     */
    public static String getSimpleClassName() {
        return "PossibleRegularContract";
    }

    public static final class ClassNameHelper {
        /**
         * Keeps the internal table name as a compile-time constant; it must stay equal to the name
         * used in the schema and column info.
         */
        public static final String INTERNAL_CLASS_NAME = "PossibleRegularContract";
    }

    /**
     * Builds or updates a managed object from a JSONObject. With update true it first looks for a
     * row with matching VisitorGuid; because JSONObject.isNull is also true for an absent key, a
     * missing VisitorGuid then looks for the null-keyed row. Without a match it requires the key
     * to be present and creates a new object. Only properties present in the JSON are written, so
     * absent ones keep their stored or construction values. Example:
     * {"VisitorGuid":"a","Gender":null} against an existing row "a" only clears Gender.
     */
    @SuppressWarnings("cast")
    public static PossibleRegularContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means construction considers every field.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(PossibleRegularContract.class);
            PossibleRegularContractColumnInfo columnInfo = (PossibleRegularContractColumnInfo) realm.getSchema().getColumnInfo(PossibleRegularContract.class);
            long pkColumnKey = columnInfo.VisitorGuidColKey;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("VisitorGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("VisitorGuid"));
            }
            // A found row is wrapped in a proxy built with acceptDefaultValue false, so
            // construction cannot overwrite stored values before the JSON fields are applied.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(PossibleRegularContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy();
                } finally {
                    // Clearing in finally keeps this row binding from leaking into the next proxy
                    // constructed on the same thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Creation needs an explicit key: unlike the lookup above, an absent VisitorGuid is an
            // error here, while an explicit JSON null is accepted as a null key.
            if (!json.has("VisitorGuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorGuid'.");
            }
            if (json.isNull("VisitorGuid")) {
                // The key goes in as a separate argument because the key setter ignores
                // construction-time writes and throws afterwards.
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy) realm.createObjectInternal(PossibleRegularContract.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy) realm.createObjectInternal(PossibleRegularContract.class, json.getString("VisitorGuid"), true, excludeFields);
            }
        }

        // The object is fully constructed by now, so the setters below take the normal write path
        // on the row.
        final com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) obj;
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                // getString coerces non-string JSON values to text, so {"PersonIdentifier":42}
                // stores "42".
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        if (json.has("PersonIdentifierType")) {
            if (json.isNull("PersonIdentifierType")) {
                objProxy.realmSet$PersonIdentifierType(null);
            } else {
                objProxy.realmSet$PersonIdentifierType((String) json.getString("PersonIdentifierType"));
            }
        }
        if (json.has("VisitorName")) {
            if (json.isNull("VisitorName")) {
                objProxy.realmSet$VisitorName(null);
            } else {
                objProxy.realmSet$VisitorName((String) json.getString("VisitorName"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
            }
        }
        if (json.has("Gender")) {
            if (json.isNull("Gender")) {
                objProxy.realmSet$Gender(null);
            } else {
                objProxy.realmSet$Gender((String) json.getString("Gender"));
            }
        }
        if (json.has("Company")) {
            if (json.isNull("Company")) {
                objProxy.realmSet$Company(null);
            } else {
                objProxy.realmSet$Company((String) json.getString("Company"));
            }
        }
        if (json.has("VisitorTypeName")) {
            if (json.isNull("VisitorTypeName")) {
                objProxy.realmSet$VisitorTypeName(null);
            } else {
                objProxy.realmSet$VisitorTypeName((String) json.getString("VisitorTypeName"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain instance and then copies it into the
     * realm. Names not listed are skipped, a repeated name overwrites the earlier value, and the
     * key check runs only after the whole object has been consumed, so a missing VisitorGuid
     * throws with the reader already past the object.
     */
    @SuppressWarnings("cast")
    public static PossibleRegularContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The plain instance is not bound to any realm; its values reach the database only through
        // copyToRealm at the end.
        final PossibleRegularContract obj = new PossibleRegularContract();
        final com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) obj;
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VisitorGuid")) {
                // Peeking first matters because nextString cannot consume a JSON null, so null
                // tokens are skipped explicitly and mapped to a null value.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorGuid(null);
                }
                // Set for an explicit null too, so {"VisitorGuid":null} passes the check and
                // yields a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                }
            } else if (name.equals("PersonIdentifierType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifierType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifierType(null);
                }
            } else if (name.equals("VisitorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorName(null);
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber(null);
                }
            } else if (name.equals("Gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Gender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Gender(null);
                }
            } else if (name.equals("Company")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Company((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Company(null);
                }
            } else if (name.equals("VisitorTypeName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorTypeName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorTypeName(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorGuid'.");
        }
        // copyToRealm brings the finished instance in and returns the managed version.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread-local context only around the
     * constructor call, then clearing it so later constructions on this thread start from an empty
     * context.
     */
    static com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(PossibleRegularContract.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object holding the data of object. A live managed object from another
     * thread is rejected; one already in a realm with the same path is returned unchanged, while
     * one from a realm at a different path is copied. Frozen and plain objects skip that check.
     * The cache makes repeated requests for the same source within one operation return the same
     * result.
     */
    public static PossibleRegularContract copyOrUpdate(Realm realm, PossibleRegularContractColumnInfo columnInfo, PossibleRegularContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread is checked before path, so a same-path object from another thread is
                // rejected rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Source objects already handled in this operation return their earlier result instead of
        // being copied a second time.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (PossibleRegularContract) cachedRealmObject;
        }

        io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy realmObject = null;
        if (update) {
            Table table = realm.getTable(PossibleRegularContract.class);
            long pkColumnKey = columnInfo.VisitorGuidColKey;
            // Read through the interface so both proxies and plain instances give their key.
            String value = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorGuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No row with this key turns the update into a plain copy, which then creates the row.
            if (rowIndex == Table.NO_MATCH) {
                update = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy();
                    // Caching before the update lets a later encounter of the same source object
                    // reuse this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites every column of the matched row from object; copy inserts a new row.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from the values of newObject and returns a proxy over it. The cache is
     * checked again because callers may reach this method directly. OsObjectBuilder collects all
     * eight values, key included, and createNewObject writes them in one step.
     */
    public static PossibleRegularContract copy(Realm realm, PossibleRegularContractColumnInfo columnInfo, PossibleRegularContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (PossibleRegularContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) newObject;

        Table table = realm.getTable(PossibleRegularContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PersonIdentifierTypeColKey, realmObjectSource.realmGet$PersonIdentifierType());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.GenderColKey, realmObjectSource.realmGet$Gender());
        builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
        builder.addString(columnInfo.VisitorTypeNameColKey, realmObjectSource.realmGet$VisitorTypeName());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        io.realm.com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded under the source object so later references to it in the same operation map to
        // this copy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Inserts one object without building a proxy and returns the key of its row. An object
     * already managed by a realm with the same path is not inserted again; its own row key is
     * returned. Otherwise an existing row with the same VisitorGuid leads to
     * throwDuplicatePrimaryKeyException, and a missing one is created with the key. Only non-null
     * fields are written afterwards, so null fields stay as the new row holds them.
     */
    public static long insert(Realm realm, PossibleRegularContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PossibleRegularContract.class);
        // The raw table pointer is what the static native find and set calls below take.
        long tableNativePtr = table.getNativePtr();
        PossibleRegularContractColumnInfo columnInfo = (PossibleRegularContractColumnInfo) realm.getSchema().getColumnInfo(PossibleRegularContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        String value = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorGuid();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey returns the key of the new row, which every nativeSetString
            // below takes as its row argument despite the variable's name.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        } else {
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Records the object-to-row mapping in the caller's cache before the field writes.
        cache.put(object, rowIndex);
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            // The trailing false marks these as ordinary writes, not default values.
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        String realmGet$PersonIdentifierType = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$PersonIdentifierType();
        if (realmGet$PersonIdentifierType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        }
        String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
        }
        String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
        }
        String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
        }
        return rowIndex;
    }

    /**
     * Batch version of insert: table, pointer and column keys are fetched once for the whole
     * iterator. An instance already in the cache is skipped, so the same instance listed twice is
     * written once, whereas two distinct instances with the same VisitorGuid make the second one
     * throw the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PossibleRegularContract.class);
        long tableNativePtr = table.getNativePtr();
        PossibleRegularContractColumnInfo columnInfo = (PossibleRegularContractColumnInfo) realm.getSchema().getColumnInfo(PossibleRegularContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        PossibleRegularContract object = null;
        while (objects.hasNext()) {
            object = (PossibleRegularContract) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects already stored in a realm with the same path are only recorded
                        // in the cache with their current row key.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String value = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorGuid();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
                } else {
                    Table.throwDuplicatePrimaryKeyException(value);
                }
                cache.put(object, rowIndex);
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                }
                String realmGet$PersonIdentifierType = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$PersonIdentifierType();
                if (realmGet$PersonIdentifierType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
                }
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                }
                String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$Gender();
                if (realmGet$Gender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
                }
                String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$Company();
                if (realmGet$Company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
                }
                String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorTypeName();
                if (realmGet$VisitorTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
                }
            }
        }
    }

    /**
     * Upserts one object: a row found by VisitorGuid is reused instead of raising a duplicate
     * error, and every non-key column is written, with null values explicitly cleared. Example: a
     * stored row "a" with Gender "F" and an object with key "a" and Gender null ends with Gender
     * null, whereas insert would throw for the same key.
     */
    public static long insertOrUpdate(Realm realm, PossibleRegularContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PossibleRegularContract.class);
        long tableNativePtr = table.getNativePtr();
        PossibleRegularContractColumnInfo columnInfo = (PossibleRegularContractColumnInfo) realm.getSchema().getColumnInfo(PossibleRegularContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        String value = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorGuid();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; the key column of a found row is not rewritten.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        cache.put(object, rowIndex);
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            // Writing null explicitly makes the stored row mirror the object even when an earlier
            // value existed.
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifierType = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$PersonIdentifierType();
        if (realmGet$PersonIdentifierType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
        }
        String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GenderColKey, rowIndex, false);
        }
        String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, rowIndex, false);
        }
        String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert sharing one table lookup: like the batch insert it skips instances already in
     * the cache, and like the single insertOrUpdate it overwrites every column of a matched row,
     * so among distinct instances with the same key the last one wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(PossibleRegularContract.class);
        long tableNativePtr = table.getNativePtr();
        PossibleRegularContractColumnInfo columnInfo = (PossibleRegularContractColumnInfo) realm.getSchema().getColumnInfo(PossibleRegularContract.class);
        long pkColumnKey = columnInfo.VisitorGuidColKey;
        PossibleRegularContract object = null;
        while (objects.hasNext()) {
            object = (PossibleRegularContract) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String value = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorGuid();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, value);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
                }
                cache.put(object, rowIndex);
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
                }
                String realmGet$PersonIdentifierType = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$PersonIdentifierType();
                if (realmGet$PersonIdentifierType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, false);
                }
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
                }
                String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$Gender();
                if (realmGet$Gender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GenderColKey, rowIndex, false);
                }
                String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$Company();
                if (realmGet$Company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, rowIndex, false);
                }
                String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) object).realmGet$VisitorTypeName();
                if (realmGet$VisitorTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new plain instance, stopping at maxDepth; null input or a
     * depth beyond the limit yields null. The cache, keyed by source, holds each copy with the
     * shallowest depth it was reached at. Example: cached at minDepth 3 and met again at depth 1,
     * the same plain instance is refilled and minDepth becomes 1; met again at depth 4 it is
     * returned as is.
     */
    public static PossibleRegularContract createDetachedCopy(PossibleRegularContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        PossibleRegularContract unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (PossibleRegularContract)cachedObject.object;
            } else {
                unmanagedObject = (PossibleRegularContract)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new PossibleRegularContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) realmObject;
        // All eight columns are plain strings, so copying needs no recursion and depth only
        // matters for the checks above; these setters run on a plain PossibleRegularContract, not
        // on the proxy's throwing key setter.
        unmanagedCopy.realmSet$VisitorGuid(realmSource.realmGet$VisitorGuid());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$PersonIdentifierType(realmSource.realmGet$PersonIdentifierType());
        unmanagedCopy.realmSet$VisitorName(realmSource.realmGet$VisitorName());
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());
        unmanagedCopy.realmSet$Gender(realmSource.realmGet$Gender());
        unmanagedCopy.realmSet$Company(realmSource.realmGet$Company());
        unmanagedCopy.realmSet$VisitorTypeName(realmSource.realmGet$VisitorTypeName());
        return unmanagedObject;
    }

    /**
     * Overwrites the stored object behind realmObject with every value of newObject, key included,
     * and returns realmObject itself. updateExistingTopLevelObject writes the collected values
     * onto the existing object; the ImportFlag set is handed to the builder and shapes how it
     * writes.
     */
    static PossibleRegularContract update(Realm realm, PossibleRegularContractColumnInfo columnInfo, PossibleRegularContract realmObject, PossibleRegularContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface) newObject;
        Table table = realm.getTable(PossibleRegularContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PersonIdentifierTypeColKey, realmObjectSource.realmGet$PersonIdentifierType());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.GenderColKey, realmObjectSource.realmGet$Gender());
        builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
        builder.addString(columnInfo.VisitorTypeNameColKey, realmObjectSource.realmGet$VisitorTypeName());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object, for example one deleted or from a closed realm, reports a fixed text
        // instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like PossibleRegularContract =
        // proxy[{VisitorGuid:a},{PersonIdentifier:null},...,{VisitorTypeName:x}], with the word
        // null for null cells; each getter runs twice per field, once for the test and once for
        // the value.
        StringBuilder stringBuilder = new StringBuilder("PossibleRegularContract = proxy[");
        stringBuilder.append("{VisitorGuid:");
        stringBuilder.append(realmGet$VisitorGuid() != null ? realmGet$VisitorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifier:");
        stringBuilder.append(realmGet$PersonIdentifier() != null ? realmGet$PersonIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifierType:");
        stringBuilder.append(realmGet$PersonIdentifierType() != null ? realmGet$PersonIdentifierType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorName:");
        stringBuilder.append(realmGet$VisitorName() != null ? realmGet$VisitorName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactNumber:");
        stringBuilder.append(realmGet$ContactNumber() != null ? realmGet$ContactNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Gender:");
        stringBuilder.append(realmGet$Gender() != null ? realmGet$Gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Company:");
        stringBuilder.append(realmGet$Company() != null ? realmGet$Company() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorTypeName:");
        stringBuilder.append(realmGet$VisitorTypeName() != null ? realmGet$VisitorTypeName() : "null");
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
        // Hashes the realm path, table name and row key, the identity of the stored object rather
        // than its field values, so changing a field does not change the hash; frozen state and
        // version are left out, which keeps equal objects hashing alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts from 17 and multiplies by 31 per part, so the order of path, table and key
        // affects the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves: key 5 adds 5, and key 4294967296
        // adds 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal; a plain PossibleRegularContract never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy aPossibleRegularContract = (com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxy)o;

        // Equality means the same stored object seen at the same moment: realm path, frozen state,
        // shared-realm version, table name and row key must all match, so proxies for one row read
        // at different versions compare unequal.
        BaseRealm otherRealm = aPossibleRegularContract.proxyState.getRealm$realm();

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are kept apart, even with equal paths.
        if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
        // Check SharedRealm
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPossibleRegularContract.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same table and same row key mean the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aPossibleRegularContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
