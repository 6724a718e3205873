/*
 * Binds the CustomerContactContract model to a Realm table. A proxy subclass reads and writes each
 * of the twelve fields directly through a Row, using column keys kept in a per-schema ColumnInfo.
 * Static helpers build the expected schema, create objects from JSON, copy or update unmanaged
 * objects into a Realm, bulk-insert rows through native table calls, and make detached copies. A
 * proxy works only after realm$injectObjectContext has picked up the realm, row and column info
 * that a caller placed in BaseRealm.objectContext before construction; every helper here clears
 * that context afterwards. CustomerContactID is the integer primary key and ClientID the other
 * required column; all remaining columns accept null.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

/**
 * Proxy subclass of the model. Every realmGet$ and realmSet$ override goes to the Row held in
 * proxyState instead of to Java fields, so each call reads from or writes to the database.
 * Equality and hashing follow the row's identity rather than the field contents.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy extends com.galvanix.openitemsdk.helpers.communication.CustomerContactContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface {

    /**
     * Holds the column key of each persisted field for one schema. The keys are resolved once from
     * the schema by column name, then shared by the proxies and static helpers, which pass them to
     * Row and Table calls.
     */
    static final class CustomerContactContractColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field holds the opaque key of the column with the matching name, read
         * from the table described by the schema passed to the first constructor; a long default
         * of 0 remains until a constructor assigns it.
         */
        long CustomerContactIDColKey;
        long CustomerIDColKey;
        long CustomerNameColKey;
        long CustomerAddressColKey;
        long ContactGuidColKey;
        long ContactNameColKey;
        long PrincipalIDColKey;
        long CustomersContactGuidColKey;
        long ClientIDColKey;
        long LastEditDateColKey;
        long CreationDateColKey;
        long SequenceColKey;

        CustomerContactContractColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity 12 matches the twelve addColumnDetails calls below. Adding a persisted
            // field means raising this number and adding a key field, a line here, a line in copy
            // and a property in createExpectedObjectSchemaInfo.
            super(12);
            // The lookup name must match the class name the expected schema is built with in
            // createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomerContactContract");
            // addColumnDetails takes the Java field name and the internal column name, which are
            // the same for every field here, and returns the column key that is stored in the
            // field.
            this.CustomerContactIDColKey = addColumnDetails("CustomerContactID", "CustomerContactID", objectSchemaInfo);
            this.CustomerIDColKey = addColumnDetails("CustomerID", "CustomerID", objectSchemaInfo);
            this.CustomerNameColKey = addColumnDetails("CustomerName", "CustomerName", objectSchemaInfo);
            this.CustomerAddressColKey = addColumnDetails("CustomerAddress", "CustomerAddress", objectSchemaInfo);
            this.ContactGuidColKey = addColumnDetails("ContactGuid", "ContactGuid", objectSchemaInfo);
            this.ContactNameColKey = addColumnDetails("ContactName", "ContactName", objectSchemaInfo);
            this.PrincipalIDColKey = addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.CustomersContactGuidColKey = addColumnDetails("CustomersContactGuid", "CustomersContactGuid", objectSchemaInfo);
            this.ClientIDColKey = addColumnDetails("ClientID", "ClientID", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.SequenceColKey = addColumnDetails("Sequence", "Sequence", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class records the mutable flag, then copy fills in every
         * column key from src, so the new instance resolves exactly the same columns.
         */
        CustomerContactContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CustomerContactContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomerContactContractColumnInfo src = (CustomerContactContractColumnInfo) rawSrc;
            final CustomerContactContractColumnInfo dst = (CustomerContactContractColumnInfo) rawDst;
            dst.CustomerContactIDColKey = src.CustomerContactIDColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.CustomerNameColKey = src.CustomerNameColKey;
            dst.CustomerAddressColKey = src.CustomerAddressColKey;
            dst.ContactGuidColKey = src.ContactGuidColKey;
            dst.ContactNameColKey = src.ContactNameColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.CustomersContactGuidColKey = src.CustomersContactGuidColKey;
            dst.ClientIDColKey = src.ClientIDColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.SequenceColKey = src.SequenceColKey;
        }
    }

    /**
     * Built once when the class is initialised; getExpectedObjectSchemaInfo hands out this same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so a proxy that was never injected fails with a NullPointerException on first use.
     */
    private CustomerContactContractColumnInfo columnInfo;
    private ProxyState<com.galvanix.openitemsdk.helpers.communication.CustomerContactContract> proxyState;

    /**
     * Package-private. Inside this class, proxies are constructed by newProxyInstance,
     * copyOrUpdate and createOrUpdateUsingJsonObject, each right after it has filled
     * BaseRealm.objectContext.
     */
    com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy() {
        // proxyState must already be non-null here; within this class it is assigned only by
        // realm$injectObjectContext. Marking construction as finished ends the phase in which the
        // setters take their under-construction branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guard so that a second call cannot move an injected proxy onto a different row; only the
        // first injection takes effect.
        if (this.proxyState != null) {
            return;
        }

        // The context object carries whatever the caller set just before constructing the proxy:
        // realm, row, column info, the default-value flag and the excluded fields.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context holds this class's column info; every helper in this class
        // sets it from CustomerContactContract's schema entry.
        this.columnInfo = (CustomerContactContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvanix.openitemsdk.helpers.communication.CustomerContactContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made while the object is still under
        // construction are written to the row or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$CustomerContactID() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer that is narrowed to int, so a stored 4294967301 (2^32
        // + 5) would read back as 5.
        return (int) proxyState.getRow$realm().getLong(columnInfo.CustomerContactIDColKey);
    }

    @Override
    public void realmSet$CustomerContactID(int value) {
        // During construction the assignment is dropped, so the row keeps the primary key it was
        // created with.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Once construction is over, any change is rejected, even when value equals the current
        // key, because no comparison is made.
        throw new RealmException("Primary key field 'CustomerContactID' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    @Override
    public void realmSet$CustomerID(String value) {
        // While the proxy is under construction, writes go through the Table with the
        // default-value flag set, and only if the context allowed defaults; otherwise the call is
        // ignored and the row keeps what it was created with.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // Table-level setNull and setString take the row's object key, and the trailing
                // true marks the write as a default value rather than an ordinary change.
                row$realm.getTable().setNull(columnInfo.CustomerIDColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.CustomerIDColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        // After construction the write goes straight to the Row; Realm accepts such writes only
        // inside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        // null clears the column instead of storing a string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomerIDColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerNameColKey);
    }

    @Override
    public void realmSet$CustomerName(String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, as newProxyInstance and the update path of
            // createOrUpdateUsingJsonObject arrange, an assignment made during construction never
            // reaches the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CustomerNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.CustomerNameColKey, row$realm.getObjectKey(), value, true);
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

    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerAddressColKey);
    }

    @Override
    public void realmSet$CustomerAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // Branching on null is needed because the Table has separate calls for clearing a cell
            // and for storing a string.
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CustomerAddressColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.CustomerAddressColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerAddressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomerAddressColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactGuidColKey);
    }

    @Override
    public void realmSet$ContactGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ContactGuidColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.ContactGuidColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ContactGuidColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNameColKey);
    }

    @Override
    public void realmSet$ContactName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ContactNameColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.ContactNameColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ContactNameColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PrincipalIDColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.PrincipalIDColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PrincipalIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PrincipalIDColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomersContactGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomersContactGuidColKey);
    }

    @Override
    public void realmSet$CustomersContactGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CustomersContactGuidColKey, row$realm.getObjectKey(), true);
            } else {
                row$realm.getTable().setString(columnInfo.CustomersContactGuidColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomersContactGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomersContactGuidColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$ClientID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ClientIDColKey);
    }

    @Override
    public void realmSet$ClientID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            // The int widens to long for the Table call; the trailing true again marks a
            // default-value write.
            row$realm.getTable().setLong(columnInfo.ClientIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ClientIDColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check must come first so that an empty cell becomes null instead of being read
        // as a timestamp.
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.LastEditDateColKey, row$realm.getObjectKey(), true);
            } else {
                // The Date is written as given; the under-construction branch still marks it as a
                // default value.
                row$realm.getTable().setDate(columnInfo.LastEditDateColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        // As with LastEditDate, an empty cell is reported as null before getDate is called.
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    @Override
    public void realmSet$CreationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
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
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreationDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.CreationDateColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$Sequence() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.SequenceColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.SequenceColKey);
    }

    @Override
    public void realmSet$Sequence(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                // default value is used
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.SequenceColKey, row$realm.getObjectKey(), true);
            } else {
                // Reached only when value is non-null, so the unboxing for setLong is safe from
                // NullPointerException.
                row$realm.getTable().setLong(columnInfo.SequenceColKey, row$realm.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SequenceColKey);
        } else {
            // Outside construction the unboxed value goes to the Row; a null took the setNull
            // branch above.
            proxyState.getRow$realm().setLong(columnInfo.SequenceColKey, value);
        }
    }

    /**
     * Describes the table this class expects: the class name, room for 12 persisted and 0 computed
     * properties, and each column's type and flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CustomerContactContract", false, 12, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("CustomerContactID", RealmFieldType.INTEGER, true, false, true);
        // These string columns are neither primary key, indexed nor required, which is why their
        // setters accept null.
        builder.addPersistedProperty("CustomerID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CustomerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CustomerAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PrincipalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CustomersContactGuid", RealmFieldType.STRING, false, false, false);
        // ClientID is required (last flag true), which matches the primitive int accessors and the
        // null rejection in both JSON readers.
        builder.addPersistedProperty("ClientID", RealmFieldType.INTEGER, false, false, true);
        // Dates are optional, so the getters check for null before calling getDate.
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("CreationDate", RealmFieldType.DATE, false, false, false);
        // Sequence is an optional INTEGER, which is why its accessors use Integer rather than int.
        builder.addPersistedProperty("Sequence", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the given schema; each call builds a new ColumnInfo.
     */
    public static CustomerContactContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerContactContractColumnInfo(schemaInfo);
    }

    /**
     * Creates or updates one managed object from a JSONObject. With update true, a row whose
     * CustomerContactID equals the JSON key is reused; otherwise, or when no row matches, a new
     * object is created with that key. Only keys present in the JSON are written, so absent fields
     * keep their current or default values. The calls create and write rows, so they need an open
     * write transaction.
     */
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContactContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded when the new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.galvanix.openitemsdk.helpers.communication.CustomerContactContract obj = null;
        if (update) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
            long pkColumnKey = ((CustomerContactContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class)).CustomerContactIDColKey;
            // A JSON null key leaves rowIndex at NO_MATCH, so control falls through to creation
            // below.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("CustomerContactID")) {
                // Looks the key up by its long value: for {"CustomerContactID": 42} this finds the
                // first row whose key is 42.
                rowIndex = table.findFirstLong(pkColumnKey, json.getLong("CustomerContactID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is cleared in finally, so a failure while constructing the proxy
                // cannot leave this row attached for the next construction.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false for acceptDefaultValue: any setter call made during construction is
                    // ignored, leaving the existing row as it is.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when not updating or when no row matched; the JSON must then name the primary
        // key.
        if (obj == null) {
            if (json.has("CustomerContactID")) {
                if (json.isNull("CustomerContactID")) {
                    // A JSON null key is handed to createObjectInternal as a null primary key.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class, null, true, excludeFields);
                } else {
                    // true for acceptDefaultValue, so assignments made while the new object is
                    // built are written to its row. The key is fixed at creation, which is why it
                    // is not set again below.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class, json.getInt("CustomerContactID"), true, excludeFields);
                }
            } else {
                // Without the key field nothing can be created, so the call fails before any row
                // is made.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CustomerContactID'.");
            }
        }
        // From here every write goes through the proxy setters, so each change is applied to the
        // row at once.
        final com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) obj;
        // Pattern for each optional field: a missing key leaves the value alone, a JSON null
        // clears it, any other value is converted and set.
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
        if (json.has("CustomerAddress")) {
            if (json.isNull("CustomerAddress")) {
                objProxy.realmSet$CustomerAddress(null);
            } else {
                objProxy.realmSet$CustomerAddress((String) json.getString("CustomerAddress"));
            }
        }
        if (json.has("ContactGuid")) {
            if (json.isNull("ContactGuid")) {
                objProxy.realmSet$ContactGuid(null);
            } else {
                objProxy.realmSet$ContactGuid((String) json.getString("ContactGuid"));
            }
        }
        if (json.has("ContactName")) {
            if (json.isNull("ContactName")) {
                objProxy.realmSet$ContactName(null);
            } else {
                objProxy.realmSet$ContactName((String) json.getString("ContactName"));
            }
        }
        if (json.has("PrincipalID")) {
            if (json.isNull("PrincipalID")) {
                objProxy.realmSet$PrincipalID(null);
            } else {
                objProxy.realmSet$PrincipalID((String) json.getString("PrincipalID"));
            }
        }
        if (json.has("CustomersContactGuid")) {
            if (json.isNull("CustomersContactGuid")) {
                objProxy.realmSet$CustomersContactGuid(null);
            } else {
                objProxy.realmSet$CustomersContactGuid((String) json.getString("CustomersContactGuid"));
            }
        }
        // ClientID rejects JSON null because its column is required; an absent key still leaves
        // the current value in place.
        if (json.has("ClientID")) {
            if (json.isNull("ClientID")) {
                // Throwing here leaves the object created above, and any fields already written,
                // in place within the current transaction.
                throw new IllegalArgumentException("Trying to set non-nullable field 'ClientID' to null.");
            } else {
                objProxy.realmSet$ClientID((int) json.getInt("ClientID"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // Dates accept either a string parsed by JsonUtils.stringToDate or a number of
                // milliseconds since the epoch; 86400000 becomes one day after the epoch.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value is read with getLong, so a negative number gives a date
                    // before the epoch.
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                // Same two accepted forms as LastEditDate: a string for JsonUtils.stringToDate or
                // epoch milliseconds.
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        // Sequence is optional, so unlike ClientID a JSON null is stored as null.
        if (json.has("Sequence")) {
            if (json.isNull("Sequence")) {
                objProxy.realmSet$Sequence(null);
            } else {
                objProxy.realmSet$Sequence((int) json.getInt("Sequence"));
            }
        }
        // Returns the managed proxy, either the one over the reused row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain unmanaged model, then copies it into the
     * Realm with copyToRealm. Nothing touches the database until that last call, so a failure
     * part-way through leaves the database unchanged by this method. The primary key may appear
     * anywhere among the fields but must appear.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContactContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set when the key field is seen and checked only after the whole object has been read,
        // since fields may arrive in any order.
        boolean jsonHasPrimaryKey = false;
        // Created with new, so the realmSet$ calls below go to the model class itself rather than
        // to a proxy, and setting the key is allowed.
        final com.galvanix.openitemsdk.helpers.communication.CustomerContactContract obj = new com.galvanix.openitemsdk.helpers.communication.CustomerContactContract();
        final com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) obj;
        reader.beginObject();
        // If a name occurs twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("CustomerContactID")) {
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token before the exception is thrown, leaving
                    // the reader inside the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CustomerContactID' to null.");
                } else {
                    // JsonReader.nextInt throws for a number with a fraction or outside int range.
                    objProxy.realmSet$CustomerContactID((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("CustomerID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID(null);
                } else {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                }
            } else if (name.equals("CustomerName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CustomerName(null);
                } else {
                    objProxy.realmSet$CustomerName((String) reader.nextString());
                }
            } else if (name.equals("CustomerAddress")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CustomerAddress(null);
                } else {
                    objProxy.realmSet$CustomerAddress((String) reader.nextString());
                }
            } else if (name.equals("ContactGuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ContactGuid(null);
                } else {
                    objProxy.realmSet$ContactGuid((String) reader.nextString());
                }
            } else if (name.equals("ContactName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ContactName(null);
                } else {
                    objProxy.realmSet$ContactName((String) reader.nextString());
                }
            } else if (name.equals("PrincipalID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID(null);
                } else {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                }
            } else if (name.equals("CustomersContactGuid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CustomersContactGuid(null);
                } else {
                    objProxy.realmSet$CustomersContactGuid((String) reader.nextString());
                }
            } else if (name.equals("ClientID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ClientID' to null.");
                } else {
                    // As in the JSONObject path, a number is required for ClientID; JSON null is
                    // an error.
                    objProxy.realmSet$ClientID((int) reader.nextInt());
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
                    objProxy.realmSet$LastEditDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("CreationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$CreationDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Sequence")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$Sequence(null);
                } else {
                    // Sequence takes an int, and a JSON null is stored as null because the column
                    // is optional.
                    objProxy.realmSet$Sequence((int) reader.nextInt());
                }
            } else {
                // Unknown names are consumed whole, including nested objects or arrays, so the
                // reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so a missing key is reported only once the full object has been
        // consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CustomerContactID'.");
        }
        // Returns the managed copy made by copyToRealm, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. Defaults are refused, so constructing the proxy cannot
     * overwrite the row.
     */
    static com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy();
        // The context is cleared straight after construction, so the next proxy does not pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for object: the same instance if it already lives in this Realm,
     * the proxy already made for it in this operation if cached, otherwise either an update of the
     * row with the same primary key (when update is true and such a row exists) or a new copy.
     */
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContactContract copyOrUpdate(Realm realm, CustomerContactContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.CustomerContactContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are always copied into, or used to update, a row
        // here.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live proxy owned by another thread is rejected rather than read across
                // threads.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A proxy from the same file path is already managed here, so it is returned
                // unchanged.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the proxies made for them during this call chain, so a
        // source reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) cachedRealmObject;
        }

        com.galvanix.openitemsdk.helpers.communication.CustomerContactContract realmObject = null;
        boolean canUpdate = update;
        // The lookup runs only when updating; canUpdate drops to false when no row has this key,
        // and the object is copied instead.
        if (canUpdate) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
            long pkColumnKey = columnInfo.CustomerContactIDColKey;
            // Reads the key through the interface, which works for both unmanaged models and
            // proxies.
            long rowIndex = table.findFirstLong(pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy();
                    // Cached before update runs, so a later reference to the same source reuses
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update writes every field into the existing row, while copy creates a new row; with
        // update true but no match, copy still receives update as true.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row holding all twelve field values of newObject and returns a proxy for it;
     * a cache hit returns the earlier proxy instead.
     */
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContactContract copy(Realm realm, CustomerContactContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.CustomerContactContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) newObject;

        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        // OsObjectBuilder collects every value first and creates the row in one step, so the row
        // appears with its primary key and fields already filled. The import flags are forwarded
        // to the builder.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Getters that return null for the optional strings, dates and Sequence hand that null to
        // the builder unchanged.
        builder.addInteger(columnInfo.CustomerContactIDColKey, realmObjectSource.realmGet$CustomerContactID());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.CustomerAddressColKey, realmObjectSource.realmGet$CustomerAddress());
        builder.addString(columnInfo.ContactGuidColKey, realmObjectSource.realmGet$ContactGuid());
        builder.addString(columnInfo.ContactNameColKey, realmObjectSource.realmGet$ContactName());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.CustomersContactGuidColKey, realmObjectSource.realmGet$CustomersContactGuid());
        builder.addInteger(columnInfo.ClientIDColKey, realmObjectSource.realmGet$ClientID());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance refuses defaults, so the values just written stay as built.
        io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached under the source object, so repeated references in the same operation reuse this
        // proxy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object through native table calls without creating a proxy and returns the new
     * row's key. A managed object from the same Realm is not inserted again; its existing key is
     * returned. An existing row with the same primary key makes the call throw.
     */
    public static long insert(Realm realm, com.galvanix.openitemsdk.helpers.communication.CustomerContactContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Unlike copyOrUpdate, this shortcut compares only the Realm path, not the owning
            // thread.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        // The native pointer lets each column be written directly, with no Row object per field.
        long tableNativePtr = table.getNativePtr();
        CustomerContactContractColumnInfo columnInfo = (CustomerContactContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        long pkColumnKey = columnInfo.CustomerContactIDColKey;
        long rowIndex = Table.NO_MATCH;
        // The int key is boxed into an Integer, so this non-null test always passes and the lookup
        // always runs.
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set; every write below
            // targets the key it returns.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID());
        } else {
            // A row with this key already exists; insert never overwrites, so this throws instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row key for this source object in the caller's cache before the fields are
        // written.
        cache.put(object, rowIndex);
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerID();
        // Null strings are skipped, leaving the new row's column at its initial value;
        // insertOrUpdate writes null explicitly instead.
        if (realmGet$CustomerID != null) {
            // The final false marks this as an ordinary write rather than a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        }
        String realmGet$CustomerAddress = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerAddress();
        if (realmGet$CustomerAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, realmGet$CustomerAddress, false);
        }
        String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (realmGet$ContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, realmGet$ContactGuid, false);
        }
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ContactName();
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        }
        String realmGet$CustomersContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomersContactGuid();
        if (realmGet$CustomersContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomersContactGuidColKey, rowIndex, realmGet$CustomersContactGuid, false);
        }
        // ClientID is required and primitive, so it is written without a null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ClientID(), false);
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // Dates are stored from getTime(), that is, milliseconds since the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        Integer realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$Sequence();
        // Only a non-null Sequence is written; null leaves the fresh row's column as created.
        if (realmGet$Sequence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence, false);
        }
        // Returns the key of the row just created.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the column info and native pointer are looked up once, then each object
     * from the iterator is inserted as in the single form.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        long tableNativePtr = table.getNativePtr();
        CustomerContactContractColumnInfo columnInfo = (CustomerContactContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        long pkColumnKey = columnInfo.CustomerContactIDColKey;
        com.galvanix.openitemsdk.helpers.communication.CustomerContactContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) objects.next();
            // Objects already present in cache are skipped entirely, so the same object appearing
            // twice in the iterator is inserted once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A managed object of this Realm is only recorded with its existing key;
                        // continue skips writing it.
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID());
                } else {
                    // As in the single insert, a key that already exists stops the loop with an
                    // exception; rows inserted earlier in the loop remain.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                }
                String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerName();
                if (realmGet$CustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
                }
                String realmGet$CustomerAddress = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerAddress();
                if (realmGet$CustomerAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, realmGet$CustomerAddress, false);
                }
                String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ContactGuid();
                if (realmGet$ContactGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, realmGet$ContactGuid, false);
                }
                String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ContactName();
                if (realmGet$ContactName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
                }
                String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$PrincipalID();
                if (realmGet$PrincipalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                }
                String realmGet$CustomersContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomersContactGuid();
                if (realmGet$CustomersContactGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomersContactGuidColKey, rowIndex, realmGet$CustomersContactGuid, false);
                }
                // ClientID is written for every inserted object, since it has no null state.
                Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ClientID(), false);
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
                Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                }
                Integer realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$Sequence();
                if (realmGet$Sequence != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence, false);
                }
            }
        }
    }

    /**
     * Inserts or overwrites one object by primary key through native calls and returns its row
     * key. Unlike insert, an existing row is reused instead of raising a duplicate-key error, and
     * every nullable column is written, null included, so the row ends up matching the object
     * field for field.
     */
    public static long insertOrUpdate(Realm realm, com.galvanix.openitemsdk.helpers.communication.CustomerContactContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        long tableNativePtr = table.getNativePtr();
        CustomerContactContractColumnInfo columnInfo = (CustomerContactContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        long pkColumnKey = columnInfo.CustomerContactIDColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID());
        }
        // Only a missing key creates a row; a match reuses that row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID());
        }
        cache.put(object, rowIndex);
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        } else {
            // Writing null explicitly clears old data: a row whose CustomerID was "A" ends with
            // null when the object's CustomerID is null.
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
        }
        String realmGet$CustomerAddress = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerAddress();
        if (realmGet$CustomerAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, realmGet$CustomerAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, false);
        }
        String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (realmGet$ContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, realmGet$ContactGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, false);
        }
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ContactName();
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
        }
        String realmGet$CustomersContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomersContactGuid();
        if (realmGet$CustomersContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomersContactGuidColKey, rowIndex, realmGet$CustomersContactGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomersContactGuidColKey, rowIndex, false);
        }
        // The required ClientID is overwritten unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ClientID(), false);
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            // A null date clears the stored timestamp instead of keeping the old one.
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        Integer realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$Sequence();
        if (realmGet$Sequence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence, false);
        } else {
            // A null Sequence likewise clears the stored number.
            Table.nativeSetNull(tableNativePtr, columnInfo.SequenceColKey, rowIndex, false);
        }
        // Returns the key of the created or reused row.
        return rowIndex;
    }

    /**
     * Iterator form of insertOrUpdate sharing one table and column-info lookup; objects already in
     * cache, or already managed by this Realm, are not written again.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        long tableNativePtr = table.getNativePtr();
        CustomerContactContractColumnInfo columnInfo = (CustomerContactContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        long pkColumnKey = columnInfo.CustomerContactIDColKey;
        com.galvanix.openitemsdk.helpers.communication.CustomerContactContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                    if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A key already present means the row is reused and overwritten, never
                    // rejected.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerContactID());
                }
                // Recorded before the field writes, matching the single-object form.
                cache.put(object, rowIndex);
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
                }
                String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerName();
                if (realmGet$CustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
                }
                String realmGet$CustomerAddress = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomerAddress();
                if (realmGet$CustomerAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, realmGet$CustomerAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, false);
                }
                String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ContactGuid();
                if (realmGet$ContactGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, realmGet$ContactGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, false);
                }
                String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ContactName();
                if (realmGet$ContactName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, false);
                }
                String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$PrincipalID();
                if (realmGet$PrincipalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
                }
                String realmGet$CustomersContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CustomersContactGuid();
                if (realmGet$CustomersContactGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomersContactGuidColKey, rowIndex, realmGet$CustomersContactGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomersContactGuidColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$ClientID(), false);
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
                }
                Integer realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) object).realmGet$Sequence();
                if (realmGet$Sequence != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SequenceColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object, field by field. The caller sets the depth
     * limits: with currentDepth 0 and maxDepth 0 a copy is made, while currentDepth 1 returns
     * null. cache maps each source to its copy and the shallowest depth at which it was copied.
     */
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContactContract createDetachedCopy(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvanix.openitemsdk.helpers.communication.CustomerContactContract standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) cachedObject.object;
            }
            // Seen before only at a deeper level; the same copy is refilled and its recorded depth
            // lowered to the current one.
            standaloneObject = (com.galvanix.openitemsdk.helpers.communication.CustomerContactContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            standaloneObject = new com.galvanix.openitemsdk.helpers.communication.CustomerContactContract();
            // Cached before the fields are filled, so any later request for the same source during
            // this copy finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface standaloneObjectProxy = (com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) standaloneObject;
        com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface realmObjectProxy = (com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) realmObject;
        // standaloneObject is a plain model instance, so this key assignment uses the model's
        // setter, not the proxy's, which rejects key changes after construction.
        standaloneObjectProxy.realmSet$CustomerContactID(realmObjectProxy.realmGet$CustomerContactID());
        standaloneObjectProxy.realmSet$CustomerID(realmObjectProxy.realmGet$CustomerID());
        standaloneObjectProxy.realmSet$CustomerName(realmObjectProxy.realmGet$CustomerName());
        standaloneObjectProxy.realmSet$CustomerAddress(realmObjectProxy.realmGet$CustomerAddress());
        standaloneObjectProxy.realmSet$ContactGuid(realmObjectProxy.realmGet$ContactGuid());
        standaloneObjectProxy.realmSet$ContactName(realmObjectProxy.realmGet$ContactName());
        standaloneObjectProxy.realmSet$PrincipalID(realmObjectProxy.realmGet$PrincipalID());
        standaloneObjectProxy.realmSet$CustomersContactGuid(realmObjectProxy.realmGet$CustomersContactGuid());
        // Every field is copied over, nullable ones including their nulls.
        standaloneObjectProxy.realmSet$ClientID(realmObjectProxy.realmGet$ClientID());
        standaloneObjectProxy.realmSet$LastEditDate(realmObjectProxy.realmGet$LastEditDate());
        standaloneObjectProxy.realmSet$CreationDate(realmObjectProxy.realmGet$CreationDate());
        standaloneObjectProxy.realmSet$Sequence(realmObjectProxy.realmGet$Sequence());
        return standaloneObject;
    }

    /**
     * Overwrites the columns of the row behind realmObject with newObject's values and returns
     * realmObject itself. The builder is filled with all twelve values, primary key included, and
     * updateExistingTopLevelObject applies them to the existing object.
     */
    static com.galvanix.openitemsdk.helpers.communication.CustomerContactContract update(Realm realm, CustomerContactContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.CustomerContactContract realmObject, com.galvanix.openitemsdk.helpers.communication.CustomerContactContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContactContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.CustomerContactIDColKey, realmObjectSource.realmGet$CustomerContactID());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.CustomerAddressColKey, realmObjectSource.realmGet$CustomerAddress());
        builder.addString(columnInfo.ContactGuidColKey, realmObjectSource.realmGet$ContactGuid());
        builder.addString(columnInfo.ContactNameColKey, realmObjectSource.realmGet$ContactName());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.CustomersContactGuidColKey, realmObjectSource.realmGet$CustomersContactGuid());
        builder.addInteger(columnInfo.ClientIDColKey, realmObjectSource.realmGet$ClientID());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid proxy, such as one whose row was deleted or whose Realm was closed, yields
        // fixed text instead of letting the getters throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like CustomerContactContract =
        // proxy[{CustomerContactID:7},{CustomerID:null},...,{Sequence:3}]. Nullable fields are
        // read twice, once for the null test and once to append.
        StringBuilder stringBuilder = new StringBuilder("CustomerContactContract = proxy[");
        stringBuilder.append("{CustomerContactID:");
        stringBuilder.append(realmGet$CustomerContactID());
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
        stringBuilder.append("{CustomerAddress:");
        stringBuilder.append(realmGet$CustomerAddress() != null ? realmGet$CustomerAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactGuid:");
        stringBuilder.append(realmGet$ContactGuid() != null ? realmGet$ContactGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactName:");
        stringBuilder.append(realmGet$ContactName() != null ? realmGet$ContactName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrincipalID:");
        stringBuilder.append(realmGet$PrincipalID() != null ? realmGet$PrincipalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomersContactGuid:");
        stringBuilder.append(realmGet$CustomersContactGuid() != null ? realmGet$CustomersContactGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ClientID:");
        // ClientID is primitive, so it is appended directly with no null text.
        stringBuilder.append(realmGet$ClientID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CreationDate:");
        stringBuilder.append(realmGet$CreationDate() != null ? realmGet$CreationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sequence:");
        stringBuilder.append(realmGet$Sequence() != null ? realmGet$Sequence() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the state the static helpers read to find this object's Realm and row.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from identity, not field values: Realm path, table name and object
        // key. Changing a field does not change the hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Realm version and frozen state are left out here; equals checks them, but objects equal
        // under equals still share path, table and key, so they hash alike.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its high and low halves: a key of 5
        // contributes 5, a key of 2^32 contributes 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal only for the same row seen through the same Realm file, at the
        // same version, with the same frozen state.
        if (this == o) return true;
        // getClass comparison means a plain unmanaged model never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy aCustomerContactContract = (com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCustomerContactContract.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen snapshot and a live proxy of the same row are therefore not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different version IDs, such as two frozen snapshots taken before and after a write, also
        // compare as unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCustomerContactContract.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Same table and object key means the same row; field contents are never compared.
        if (proxyState.getRow$realm().getObjectKey() != aCustomerContactContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Same literal as the schema name used by ColumnInfo and createExpectedObjectSchemaInfo; the
     * three must stay identical.
     */
    public static String getSimpleClassName() {
        return "CustomerContactContract";
    }

    public static final class ClassNameHelper {
        /**
         * Internal table class name, again the same string as the schema lookup in
         * CustomerContactContractColumnInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "CustomerContactContract";
    }
}
