/*
 * Maps the LookupItemContract model onto a Realm table of eleven nullable columns keyed by the
 * string LookupItemID, and sends every field read and write through a ProxyState that holds the
 * owning Realm and the backing Row. The nested column-info class resolves each property name to a
 * column key once per schema, and the accessors and bulk helpers pass those keys to Row and Table
 * calls. Static helpers bring data into the table from JSON objects, JSON streams, OsObjectBuilder
 * copies and direct native inserts, each looking up the primary key first. A proxy must be
 * constructed while BaseRealm.objectContext holds a Realm, a row and column info for the current
 * thread, so the factories here set that context just before construction and clear it afterwards.
 * createDetachedCopy goes the other way and fills plain unmanaged instances.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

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
 * Subclass of LookupItemContract whose accessor overrides read and write the database row rather
 * than Java fields, so any instance of it is a managed view onto one stored object.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy extends LookupItemContract
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface {

    /**
     * Column keys for the eleven persisted properties, resolved against a particular schema; the
     * getters, setters and insert helpers all index the row through these keys, so a property
     * added to the model needs a field here, a line in the schema constructor and a line in copy.
     */
    static final class LookupItemContractColumnInfo extends ColumnInfo {
        /**
         * Each of these eleven fields holds the native column key for the property of the same
         * name, as returned by addColumnDetails for the current schema.
         */
        long LookupItemIDColKey;
        long CodeColKey;
        long NameColKey;
        long DescriptionColKey;
        long GroupNameColKey;
        long SequenceColKey;
        long ActiveColKey;
        long LastEditDateColKey;
        long CategoryColKey;
        long ActionColKey;
        long TypeColKey;

        /**
         * Looks up the "LookupItemContract" object schema and records one key per property; both
         * the internal and the Java property names passed are the same string, so no property is
         * renamed between the model and the table.
         */
        LookupItemContractColumnInfo(OsSchemaInfo schemaInfo) {
            // Eleven matches the number of addColumnDetails calls below and the persisted-property
            // capacity given to the schema builder in createExpectedObjectSchemaInfo.
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LookupItemContract");
            this.LookupItemIDColKey = this.addColumnDetails("LookupItemID", "LookupItemID", objectSchemaInfo);
            this.CodeColKey = this.addColumnDetails("Code", "Code", objectSchemaInfo);
            this.NameColKey = this.addColumnDetails("Name", "Name", objectSchemaInfo);
            this.DescriptionColKey = this.addColumnDetails("Description", "Description", objectSchemaInfo);
            this.GroupNameColKey = this.addColumnDetails("GroupName", "GroupName", objectSchemaInfo);
            this.SequenceColKey = this.addColumnDetails("Sequence", "Sequence", objectSchemaInfo);
            this.ActiveColKey = this.addColumnDetails("Active", "Active", objectSchemaInfo);
            this.LastEditDateColKey = this.addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CategoryColKey = this.addColumnDetails("Category", "Category", objectSchemaInfo);
            this.ActionColKey = this.addColumnDetails("Action", "Action", objectSchemaInfo);
            this.TypeColKey = this.addColumnDetails("Type", "Type", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the mutable flag goes to the ColumnInfo base,
         * and copy(src, this) then fills the eleven keys from the source.
         */
        LookupItemContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new LookupItemContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final LookupItemContractColumnInfo src = (LookupItemContractColumnInfo) rawSrc;
            final LookupItemContractColumnInfo dst = (LookupItemContractColumnInfo) rawDst;
            dst.LookupItemIDColKey = src.LookupItemIDColKey;
            dst.CodeColKey = src.CodeColKey;
            dst.NameColKey = src.NameColKey;
            dst.DescriptionColKey = src.DescriptionColKey;
            dst.GroupNameColKey = src.GroupNameColKey;
            dst.SequenceColKey = src.SequenceColKey;
            dst.ActiveColKey = src.ActiveColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CategoryColKey = src.CategoryColKey;
            dst.ActionColKey = src.ActionColKey;
            dst.TypeColKey = src.TypeColKey;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo; it describes the columns this proxy expects the table to have.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info is cast to this class's type, so the context must have been
        // set with the column info for LookupItemContract, as every factory in this class does.
        this.columnInfo = (LookupItemContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<LookupItemContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two flags decide how setters behave while the object is still being constructed:
        // acceptDefaultValue controls whether values assigned by the model's own constructor reach
        // the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Column keys for the schema this proxy was created under, taken from the object context at
     * injection time.
     */
    private LookupItemContractColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction state; it stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<LookupItemContract> proxyState;

    /**
     * proxyState must already be non-null when this body runs, filled by realm$injectObjectContext
     * from the thread's object context; marking construction finished switches the setters from
     * their construction-time branch to normal row writes.
     */
    com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$LookupItemID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LookupItemIDColKey);
    }

    @Override
    public void realmSet$LookupItemID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes before the throw, so an invalid Realm is reported in preference
        // to the primary-key error.
        proxyState.getRealm$realm().checkIfValid();
        // Primary Key
        throw new io.realm.exceptions.RealmException("Primary key field 'LookupItemID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Code() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CodeColKey);
    }

    @Override
    public void realmSet$Code(String value) {
        if (proxyState.isUnderConstruction()) {
            // createOrUpdateUsingJsonObject with an existing row and newProxyInstance both set
            // acceptDefaultValue to false, so field initialisers in the model cannot overwrite
            // data already in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CodeColKey, row.getObjectKey(), value, true);
            return;
        }
        // Writes after construction always check the Realm first, then go straight to the backing
        // Row, so the change is visible to every other proxy of the same row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CodeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NameColKey);
    }

    @Override
    public void realmSet$Name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.NameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.NameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DescriptionColKey);
    }

    @Override
    public void realmSet$Description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DescriptionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DescriptionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$GroupName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GroupNameColKey);
    }

    @Override
    public void realmSet$GroupName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.GroupNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.GroupNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.GroupNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.GroupNameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$Sequence() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.SequenceColKey) ) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.SequenceColKey);
    }

    @Override
    public void realmSet$Sequence(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SequenceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.SequenceColKey, row.getObjectKey(), value.intValue(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SequenceColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.SequenceColKey, value.intValue());
    }

    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$Active() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ActiveColKey) ) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ActiveColKey);
    }

    @Override
    public void realmSet$Active(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ActiveColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.ActiveColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ActiveColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.ActiveColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey) ) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Category() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CategoryColKey);
    }

    @Override
    public void realmSet$Category(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CategoryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CategoryColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CategoryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CategoryColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Action() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ActionColKey);
    }

    @Override
    public void realmSet$Action(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ActionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ActionColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ActionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ActionColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TypeColKey);
    }

    @Override
    public void realmSet$Type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.TypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TypeColKey, value);
    }

    /**
     * Describes the table this proxy expects: the class name, room for eleven persisted and zero
     * computed properties, then one entry per property in the same order as the column-info
     * fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("LookupItemContract", false, 11, 0);
        // LookupItemID is the primary key but not required, so a null key is a valid value; that
        // is why every lookup in this class has a separate findFirstNull path for a null key.
        builder.addPersistedProperty("LookupItemID", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Every other property is optional and unindexed, so each of them may hold null and no
        // lookups other than by primary key are sped up.
        builder.addPersistedProperty("Code", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("GroupName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Sequence is stored as INTEGER, which the accessors expose as a nullable Integer; Active
        // is BOOLEAN and LastEditDate is DATE, both nullable as well.
        builder.addPersistedProperty("Sequence", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Active", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Category", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Action", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single schema description built at class initialisation rather than building a
     * new one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against the given schema; the result depends on that schema, so it is
     * built per schema rather than cached statically.
     */
    public static LookupItemContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new LookupItemContractColumnInfo(schemaInfo);
    }

    /**
     * Returns the same class name used in the schema builder and ClassNameHelper; the three must
     * stay identical for the column lookups to find the table.
     */
    public static String getSimpleClassName() {
        return "LookupItemContract";
    }

    /**
     * Exposes the table's class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "LookupItemContract";
    }

    /**
     * With update true, the primary key from the JSON is looked up and a matching row is wrapped
     * in a proxy; otherwise, or when nothing matches, a new object is created with that key. Each
     * remaining property is then set only if its key is present: an explicit JSON null clears it,
     * and an absent key leaves the column as it was, which on update keeps the stored value.
     */
    @SuppressWarnings("cast")
    public static LookupItemContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclude list means no field is held back from default-value handling when a new
        // object is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        LookupItemContract obj;
        if (update) {
            final Table table = realm.getTable(LookupItemContract.class);
            final LookupItemContractColumnInfo columnInfo = (LookupItemContractColumnInfo) realm.getSchema().getColumnInfo(LookupItemContract.class);
            long pkColumnKey = columnInfo.LookupItemIDColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so with update set and no
            // LookupItemID in the JSON, a stored row with a null key is found and updated here and
            // the missing-key exception below is never reached.
            if (json.isNull("LookupItemID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("LookupItemID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The thread-local context is filled just long enough for the proxy constructor to
                // pick up the row; clearing it in finally keeps a failed construction from leaving
                // a stale row for the next proxy built on this thread.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so values assigned by the model's constructor
                    // are dropped and the existing row keeps its data until the JSON fields are
                    // applied.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(LookupItemContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            } else {
                obj = null;
            }
        } else {
            obj = null;
        }
        if (obj == null) {
            // Reached when no existing row was used; has() is false only for a missing key, so an
            // explicit "LookupItemID": null passes and creates an object whose key is null.
            if (!json.has("LookupItemID")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'LookupItemID'.");
            }
            if (json.isNull("LookupItemID")) {
                // createObjectInternal is passed true for accepting default values, so field
                // initialisers in the model are written to the new row before the JSON values
                // below overwrite them.
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy) realm.createObjectInternal(LookupItemContract.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy) realm.createObjectInternal(LookupItemContract.class, json.getString("LookupItemID"), true, excludeFields);
            }
        }

        // Casting to the accessor interface makes the setters below dispatch to this proxy's
        // overrides, which write straight into the row.
        final com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) obj;
        if (json.has("Code")) {
            if (json.isNull("Code")) {
                objProxy.realmSet$Code(null);
            } else {
                objProxy.realmSet$Code((String) json.getString("Code"));
            }
        }
        if (json.has("Name")) {
            if (json.isNull("Name")) {
                objProxy.realmSet$Name(null);
            } else {
                objProxy.realmSet$Name((String) json.getString("Name"));
            }
        }
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                objProxy.realmSet$Description(null);
            } else {
                objProxy.realmSet$Description((String) json.getString("Description"));
            }
        }
        if (json.has("GroupName")) {
            if (json.isNull("GroupName")) {
                objProxy.realmSet$GroupName(null);
            } else {
                objProxy.realmSet$GroupName((String) json.getString("GroupName"));
            }
        }
        if (json.has("Sequence")) {
            if (json.isNull("Sequence")) {
                objProxy.realmSet$Sequence(null);
            } else {
                // getInt converts numbers and numeric strings and truncates fractions, so a JSON
                // 3.9 is stored as 3; a non-numeric value raises JSONException and leaves earlier
                // fields already written.
                objProxy.realmSet$Sequence((int) json.getInt("Sequence"));
            }
        }
        if (json.has("Active")) {
            if (json.isNull("Active")) {
                objProxy.realmSet$Active(null);
            } else {
                // getBoolean accepts JSON booleans and the strings "true" and "false" in any case;
                // anything else raises JSONException.
                objProxy.realmSet$Active((boolean) json.getBoolean("Active"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // A string value is parsed by JsonUtils.stringToDate; any other value is read with
                // getLong as milliseconds since the epoch, so 86400000 becomes one day after
                // 1970-01-01T00:00Z.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("Category")) {
            if (json.isNull("Category")) {
                objProxy.realmSet$Category(null);
            } else {
                objProxy.realmSet$Category((String) json.getString("Category"));
            }
        }
        if (json.has("Action")) {
            if (json.isNull("Action")) {
                objProxy.realmSet$Action(null);
            } else {
                objProxy.realmSet$Action((String) json.getString("Action"));
            }
        }
        if (json.has("Type")) {
            if (json.isNull("Type")) {
                objProxy.realmSet$Type(null);
            } else {
                objProxy.realmSet$Type((String) json.getString("Type"));
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static LookupItemContract createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // This plain model instance is not managed, so the setters called on it assign ordinary
        // fields; the primary-key setter therefore accepts a value here instead of throwing as the
        // proxy's does.
        final LookupItemContract obj = new LookupItemContract();
        final com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) obj;
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("LookupItemID")) {
                // The token is peeked first because nextString fails on a JSON null; a null is
                // consumed with skipValue so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LookupItemID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LookupItemID(null);
                }
                // The flag is set even when the key was null, so a null primary key counts as
                // present and passes the check after the loop.
                foundPrimaryKey = true;
            } else if (name.equals("Code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Code(null);
                }
            } else if (name.equals("Name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Name(null);
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Description(null);
                }
            } else if (name.equals("GroupName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$GroupName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$GroupName(null);
                }
            } else if (name.equals("Sequence")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for a value that is not an integer or
                    // does not fit an int, so 3.5 or 3000000000 aborts the parse.
                    objProxy.realmSet$Sequence((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Sequence(null);
                }
            } else if (name.equals("Active")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Active((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Active(null);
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
                    // Any other token is read with nextString and parsed by
                    // JsonUtils.stringToDate; a boolean here makes nextString throw.
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Category")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Category((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Category(null);
                }
            } else if (name.equals("Action")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Action((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Action(null);
                }
            } else if (name.equals("Type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Type(null);
                }
            } else {
                // skipValue consumes the whole value, including nested objects or arrays, so
                // unknown properties cannot desynchronise the reader.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing key is reported after the whole object has
        // been read from the stream.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'LookupItemID'.");
        }
        // copyToRealm makes a plain copy rather than an update, so the unmanaged object itself
        // stays unmanaged and the returned object is the stored copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing and
     * clearing it; acceptDefaultValue is false so the model's initialisers leave the row
     * untouched.
     */
    static com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(LookupItemContract.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed LookupItemContract for object: a live managed object already in this Realm
     * file is returned as is, a cache hit returns the copy made earlier in the same operation, and
     * otherwise the primary key decides between updating the matching row and creating a new one.
     */
    public static LookupItemContract copyOrUpdate(Realm realm, LookupItemContractColumnInfo columnInfo, LookupItemContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this block, so even a frozen object from this same Realm file is
        // copied or used to update a row rather than returned unchanged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            // A live object owned by a Realm on another thread is rejected instead of being read
            // across threads.
            if (otherRealm != null && otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same file path means the object is already stored in this Realm, so no copy is made.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies created for them in this operation, so a
        // source reached twice yields one stored object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (LookupItemContract) cachedRealmObject;
        }

        LookupItemContract realmObject = null;
        // Starts as the caller's update flag and is turned off when no row carries the key, so an
        // update request for a new key falls through to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(LookupItemContract.class);
            long pkColumnKey = columnInfo.LookupItemIDColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$LookupItemID();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull because the primary-key column is
            // nullable.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // acceptDefaultValue is false so the proxy for the matched row does not
                    // overwrite its data with the model's initialisers.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy();
                    // The proxy is cached before update runs, so later references to the same
                    // source object resolve to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        if (canUpdate) {
            // Overwrites the matched row with every value from object and returns the proxy
            // created above.
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all eleven values of newObject and returns a proxy for it; a cache
     * hit returns the copy already made in this operation instead of creating a second row.
     */
    public static LookupItemContract copy(Realm realm, LookupItemContractColumnInfo columnInfo, LookupItemContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (LookupItemContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) newObject;

        Table table = realm.getTable(LookupItemContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.LookupItemIDColKey, realmObjectSource.realmGet$LookupItemID());
        // Each add call takes a possibly null value, so null properties become empty cells in the
        // new row.
        builder.addString(columnInfo.CodeColKey, realmObjectSource.realmGet$Code());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.GroupNameColKey, realmObjectSource.realmGet$GroupName());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addString(columnInfo.CategoryColKey, realmObjectSource.realmGet$Category());
        builder.addString(columnInfo.ActionColKey, realmObjectSource.realmGet$Action());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped with acceptDefaultValue false, so the model's initialisers do not
        // overwrite the values just stored.
        io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching by the source object lets copyOrUpdate and copy return this proxy if the same
        // source is reached again.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row and returns its object key; an object that is a live managed
     * member of this Realm file returns its own key and nothing is written, while an existing row
     * with the same key is passed to throwDuplicatePrimaryKeyException instead of being reused.
     */
    public static long insert(Realm realm, LookupItemContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LookupItemContract.class);
        // The native pointer is read once and reused for every direct native call below, instead
        // of going through the Table wrapper for each column.
        long tableNativePtr = table.getNativePtr();
        LookupItemContractColumnInfo columnInfo = (LookupItemContractColumnInfo) realm.getSchema().getColumnInfo(LookupItemContract.class);
        long pkColumnKey = columnInfo.LookupItemIDColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$LookupItemID();
        // A null key is searched with nativeFindFirstNull, so at most one row with a null key can
        // be inserted before later inserts count as duplicates.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its primary key already set; the remaining columns are
            // filled afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new row key is recorded before the fields are written, so callers reading the cache
        // see the row even though it is still being filled.
        cache.put(object, rowIndex);
        String realmGet$Code = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Code();
        // Null values are skipped rather than written, leaving those columns as
        // createRowWithPrimaryKey left them; insertOrUpdate differs by writing nulls explicitly.
        if (realmGet$Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CodeColKey, rowIndex, realmGet$Code, false);
        }
        String realmGet$Name = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        }
        String realmGet$GroupName = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$GroupName();
        if (realmGet$GroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GroupNameColKey, rowIndex, realmGet$GroupName, false);
        }
        Number realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Sequence();
        if (realmGet$Sequence != null) {
            // The Integer is widened with longValue to match the long storage of the column.
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence.longValue(), false);
        }
        Boolean realmGet$Active = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Active();
        if (realmGet$Active != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, realmGet$Active, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // The Date is stored by its getTime value, the milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        String realmGet$Category = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Category();
        if (realmGet$Category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CategoryColKey, rowIndex, realmGet$Category, false);
        }
        String realmGet$Action = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Action();
        if (realmGet$Action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ActionColKey, rowIndex, realmGet$Action, false);
        }
        String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: table, column info and native pointer are looked up once, then each
     * object gets the same key lookup, duplicate check and non-null writes. Two distinct unmanaged
     * objects with the same key in one batch make the second hit the row created for the first and
     * fail as a duplicate.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LookupItemContract.class);
        long tableNativePtr = table.getNativePtr();
        LookupItemContractColumnInfo columnInfo = (LookupItemContractColumnInfo) realm.getSchema().getColumnInfo(LookupItemContract.class);
        long pkColumnKey = columnInfo.LookupItemIDColKey;
        LookupItemContract object = null;
        while (objects.hasNext()) {
            object = (LookupItemContract) objects.next();
            // An object already in the cache has been written earlier in this operation and is
            // skipped, so repeating one instance in the iterator writes it once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object already stored in this Realm is recorded with its existing key
                    // and nothing is written.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$LookupItemID();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Recorded before the field writes, as in the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$Code = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Code();
            if (realmGet$Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CodeColKey, rowIndex, realmGet$Code, false);
            }
            String realmGet$Name = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
            }
            String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
            }
            String realmGet$GroupName = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$GroupName();
            if (realmGet$GroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.GroupNameColKey, rowIndex, realmGet$GroupName, false);
            }
            Number realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Sequence();
            if (realmGet$Sequence != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence.longValue(), false);
            }
            Boolean realmGet$Active = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Active();
            if (realmGet$Active != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, realmGet$Active, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            }
            String realmGet$Category = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Category();
            if (realmGet$Category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CategoryColKey, rowIndex, realmGet$Category, false);
            }
            String realmGet$Action = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Action();
            if (realmGet$Action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ActionColKey, rowIndex, realmGet$Action, false);
            }
            String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused instead of raising an error,
     * and every column is written: a null property clears the stored value, so a row with Name "A"
     * ends with a null Name when the source's Name is null.
     */
    public static long insertOrUpdate(Realm realm, LookupItemContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(LookupItemContract.class);
        long tableNativePtr = table.getNativePtr();
        LookupItemContractColumnInfo columnInfo = (LookupItemContractColumnInfo) realm.getSchema().getColumnInfo(LookupItemContract.class);
        long pkColumnKey = columnInfo.LookupItemIDColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$LookupItemID();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; a match simply becomes the target of the writes below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Code = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Code();
        if (realmGet$Code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CodeColKey, rowIndex, realmGet$Code, false);
        } else {
            // Explicit null write so stale values from an existing row do not survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.CodeColKey, rowIndex, false);
        }
        String realmGet$Name = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Name();
        if (realmGet$Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
        }
        String realmGet$GroupName = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$GroupName();
        if (realmGet$GroupName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GroupNameColKey, rowIndex, realmGet$GroupName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GroupNameColKey, rowIndex, false);
        }
        Number realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Sequence();
        if (realmGet$Sequence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SequenceColKey, rowIndex, false);
        }
        Boolean realmGet$Active = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Active();
        if (realmGet$Active != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, realmGet$Active, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ActiveColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        String realmGet$Category = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Category();
        if (realmGet$Category != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CategoryColKey, rowIndex, realmGet$Category, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CategoryColKey, rowIndex, false);
        }
        String realmGet$Action = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Action();
        if (realmGet$Action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ActionColKey, rowIndex, realmGet$Action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ActionColKey, rowIndex, false);
        }
        String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the lookups hoisted out of the loop; two distinct objects
     * with the same key in one batch both resolve to one row, and the later object's values are
     * the ones left in it.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(LookupItemContract.class);
        long tableNativePtr = table.getNativePtr();
        LookupItemContractColumnInfo columnInfo = (LookupItemContractColumnInfo) realm.getSchema().getColumnInfo(LookupItemContract.class);
        long pkColumnKey = columnInfo.LookupItemIDColKey;
        LookupItemContract object = null;
        while (objects.hasNext()) {
            object = (LookupItemContract) objects.next();
            // Objects already cached in this operation are skipped, so an instance repeated in the
            // iterator is written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live object already stored in this Realm contributes its existing key and
                    // no writes.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$LookupItemID();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                // Only a missing key creates a row; otherwise the existing row is overwritten
                // column by column below.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$Code = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Code();
            if (realmGet$Code != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CodeColKey, rowIndex, realmGet$Code, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CodeColKey, rowIndex, false);
            }
            String realmGet$Name = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Name();
            if (realmGet$Name != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.NameColKey, rowIndex, realmGet$Name, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.NameColKey, rowIndex, false);
            }
            String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Description();
            if (realmGet$Description != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
            }
            String realmGet$GroupName = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$GroupName();
            if (realmGet$GroupName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.GroupNameColKey, rowIndex, realmGet$GroupName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.GroupNameColKey, rowIndex, false);
            }
            Number realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Sequence();
            if (realmGet$Sequence != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SequenceColKey, rowIndex, false);
            }
            Boolean realmGet$Active = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Active();
            if (realmGet$Active != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, realmGet$Active, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ActiveColKey, rowIndex, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
            }
            String realmGet$Category = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Category();
            if (realmGet$Category != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CategoryColKey, rowIndex, realmGet$Category, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CategoryColKey, rowIndex, false);
            }
            String realmGet$Action = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Action();
            if (realmGet$Action != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ActionColKey, rowIndex, realmGet$Action, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ActionColKey, rowIndex, false);
            }
            String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) object).realmGet$Type();
            if (realmGet$Type != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
            }
        }
    }

    /**
     * Copies a managed object into a plain LookupItemContract; objects deeper than maxDepth, or a
     * null argument, yield null. For example, with maxDepth 0 the object at depth 0 is copied,
     * while a call at depth 1 returns null.
     */
    public static LookupItemContract createDetachedCopy(LookupItemContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers the shallowest depth at which each source was copied, so one managed
        // object maps to one unmanaged copy within a single detach operation.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        LookupItemContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new LookupItemContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An object seen before at the same or a shallower depth is returned as is: first
                // seen at depth 3 and now at depth 1, it is refilled and minDepth becomes 1; a
                // later visit at depth 2 returns the cached copy.
                return (LookupItemContract) cachedObject.object;
            }
            unmanagedObject = (LookupItemContract) cachedObject.object;
            // Lowering minDepth records the shallower visit so later visits at that depth or
            // deeper reuse the copy.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) realmObject;
        // The target is a plain model instance, not a proxy, so setting the primary key here
        // assigns a field instead of throwing; each value is read through the source's getters and
        // so comes from the current row.
        unmanagedCopy.realmSet$LookupItemID(realmSource.realmGet$LookupItemID());
        unmanagedCopy.realmSet$Code(realmSource.realmGet$Code());
        unmanagedCopy.realmSet$Name(realmSource.realmGet$Name());
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());
        unmanagedCopy.realmSet$GroupName(realmSource.realmGet$GroupName());
        unmanagedCopy.realmSet$Sequence(realmSource.realmGet$Sequence());
        unmanagedCopy.realmSet$Active(realmSource.realmGet$Active());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$Category(realmSource.realmGet$Category());
        unmanagedCopy.realmSet$Action(realmSource.realmGet$Action());
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());

        return unmanagedObject;
    }

    /**
     * Sends all eleven values from newObject, primary key included, through an OsObjectBuilder and
     * applies them as an update of an existing top-level object, which copyOrUpdate has already
     * located by that key; the returned object is the managed proxy passed in, now holding the new
     * values.
     */
    static LookupItemContract update(Realm realm, LookupItemContractColumnInfo columnInfo, LookupItemContract realmObject, LookupItemContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface) newObject;
        Table table = realm.getTable(LookupItemContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.LookupItemIDColKey, realmObjectSource.realmGet$LookupItemID());
        builder.addString(columnInfo.CodeColKey, realmObjectSource.realmGet$Code());
        builder.addString(columnInfo.NameColKey, realmObjectSource.realmGet$Name());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.GroupNameColKey, realmObjectSource.realmGet$GroupName());
        // addInteger, addBoolean and addDate accept null, so a null source property clears the
        // stored cell on update.
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addString(columnInfo.CategoryColKey, realmObjectSource.realmGet$Category());
        builder.addString(columnInfo.ActionColKey, realmObjectSource.realmGet$Action());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());

        // Applies all collected values in one call rather than through eleven separate setters.
        builder.updateExistingTopLevelObject();
        return realmObject;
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

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its halves: key 5 contributes 5, and key
        // 4294967296 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so an unmanaged LookupItemContract never equals a proxy
        // even if its fields match the row.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy aLookupItemContract = (com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aLookupItemContract.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies from different Realm files are never equal; the null-safe comparison also covers
        // a path of null on either side.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen and a live view of the same row are unequal, as are views at different Realm
        // versions, although their hash codes agree because the version is not hashed.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aLookupItemContract.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // With the same file, frozen state, version and table, the object key alone decides
        // equality; the field values are not compared.
        if (proxyState.getRow$realm().getObjectKey() != aLookupItemContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
