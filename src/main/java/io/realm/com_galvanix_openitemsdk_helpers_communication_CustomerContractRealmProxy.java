/*
 * Maps the CustomerContract model onto one Realm table row, so reads and writes of its fields go
 * to the database row instead of to Java fields. A nested column-info type resolves the fourteen
 * column keys once per schema, and each accessor addresses its column through those keys. Static
 * helpers bring outside data into the table: JSON objects and streams, plain instances through
 * copy, copyOrUpdate and update, and bulk insert paths that write through native table calls.
 * createDetachedCopy goes the other way and produces a plain object. CustomerID is the primary
 * key, so the insert paths and the update modes look a row up by it before deciding to reuse,
 * reject or create one. Callers fill the object context before a proxy is constructed, and
 * realm$injectObjectContext copies the binding from that context into proxyState.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.CustomerContract;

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
 * A managed CustomerContract whose realmGet$ and realmSet$ overrides bypass the inherited fields
 * and read or write the bound row through proxyState. In this file, instances are made by
 * newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject, and each of them sets the
 * object context before calling the package-private constructor.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy extends com.galvanix.openitemsdk.helpers.communication.CustomerContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface {

    /**
     * Holds the native column key of each persisted field, looked up by name in the schema once,
     * so accessors can address columns by key instead of resolving names on every call.
     */
    static final class CustomerContractColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field is a key resolved by addColumnDetails for one schema; a proxy must use
         * the column info that belongs to its own Realm, since keys from another schema may point
         * at other columns.
         */
        long CustomerIDColKey;
        long CustomerDisplayNameColKey;
        long AddressColKey;
        long CustomerNameColKey;
        long ContactNumberColKey;
        long ContactNameColKey;
        long PrincipalIDColKey;
        long LocationColKey;
        long PhotoGuidColKey;
        long LastEditDateColKey;
        long CustomerTypeIDColKey;
        long MaxNumberOfPeopleColKey;
        long MaxNumberOfMinorsColKey;
        long _displaySelectColKey;

        /**
         * Resolves all fourteen keys from the "CustomerContract" object schema; the Java name and
         * the stored column name are passed identically for every property, so no field is stored
         * under a different name.
         */
        CustomerContractColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity 14 matches the number of addColumnDetails calls below and the persisted
            // properties declared in createExpectedObjectSchemaInfo; adding a field means changing
            // all three places together.
            super(14);
            // The lookup uses the same internal class name as ClassNameHelper.INTERNAL_CLASS_NAME
            // and getSimpleClassName; if these diverge, the schema lookup would target a different
            // class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CustomerContract");
            this.CustomerIDColKey = addColumnDetails("CustomerID", "CustomerID", objectSchemaInfo);
            this.CustomerDisplayNameColKey = addColumnDetails("CustomerDisplayName", "CustomerDisplayName", objectSchemaInfo);
            this.AddressColKey = addColumnDetails("Address", "Address", objectSchemaInfo);
            this.CustomerNameColKey = addColumnDetails("CustomerName", "CustomerName", objectSchemaInfo);
            this.ContactNumberColKey = addColumnDetails("ContactNumber", "ContactNumber", objectSchemaInfo);
            this.ContactNameColKey = addColumnDetails("ContactName", "ContactName", objectSchemaInfo);
            this.PrincipalIDColKey = addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.LocationColKey = addColumnDetails("Location", "Location", objectSchemaInfo);
            this.PhotoGuidColKey = addColumnDetails("PhotoGuid", "PhotoGuid", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CustomerTypeIDColKey = addColumnDetails("CustomerTypeID", "CustomerTypeID", objectSchemaInfo);
            this.MaxNumberOfPeopleColKey = addColumnDetails("MaxNumberOfPeople", "MaxNumberOfPeople", objectSchemaInfo);
            this.MaxNumberOfMinorsColKey = addColumnDetails("MaxNumberOfMinors", "MaxNumberOfMinors", objectSchemaInfo);
            this._displaySelectColKey = addColumnDetails("_displaySelect", "_displaySelect", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the base class takes the mutable flag, and the
         * overridden copy(src, dst) then transfers the per-field keys.
         */
        CustomerContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would carry the base state but none of the
            // fourteen typed keys.
            copy(src, this);
        }

        /**
         * Returning the subclass keeps the typed key fields available, which matters because
         * realm$injectObjectContext and the static helpers cast column info back to
         * CustomerContractColumnInfo.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CustomerContractColumnInfo(this, mutable);
        }

        /**
         * Copies every key field one by one; a newly added persisted field must be copied here
         * too, or copies would lack its key. Passing column info of another model fails the casts
         * with ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CustomerContractColumnInfo src = (CustomerContractColumnInfo) rawSrc;
            final CustomerContractColumnInfo dst = (CustomerContractColumnInfo) rawDst;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.CustomerDisplayNameColKey = src.CustomerDisplayNameColKey;
            dst.AddressColKey = src.AddressColKey;
            dst.CustomerNameColKey = src.CustomerNameColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.ContactNameColKey = src.ContactNameColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.LocationColKey = src.LocationColKey;
            dst.PhotoGuidColKey = src.PhotoGuidColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CustomerTypeIDColKey = src.CustomerTypeIDColKey;
            dst.MaxNumberOfPeopleColKey = src.MaxNumberOfPeopleColKey;
            dst.MaxNumberOfMinorsColKey = src.MaxNumberOfMinorsColKey;
            dst._displaySelectColKey = src._displaySelectColKey;
        }
    }

    /**
     * Built once when the class is initialised and handed out by getExpectedObjectSchemaInfo as
     * the table shape this proxy requires.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys of the Realm this proxy is bound to, taken from the object context in
     * realm$injectObjectContext and used by every accessor.
     */
    private CustomerContractColumnInfo columnInfo;
    /**
     * Binds the proxy to its Realm, its row, the default-value flag and the excluded fields; it
     * stays null until realm$injectObjectContext runs.
     */
    private ProxyState<com.galvanix.openitemsdk.helpers.communication.CustomerContract> proxyState;

    /**
     * Package-private so that binding stays within io.realm; proxyState has to be set by
     * realm$injectObjectContext before this body runs, otherwise the call below dereferences null.
     */
    com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy() {
        // Ends the construction phase: setter calls made before this point take the
        // under-construction branches in the setters, and later calls write through to the row
        // with validity checks.
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when proxyState is already set, so a second call never replaces the first
     * binding. Otherwise it reads the Realm, row, column info, default-value flag and excluded
     * fields from the object context, which the caller must have filled with set(...) beforehand.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context's column info was created for this model, which holds for
        // the callers here because they pass the column info looked up for CustomerContract.
        this.columnInfo = (CustomerContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvanix.openitemsdk.helpers.communication.CustomerContract>(this);
        // The four setters copy the whole binding into proxyState, so the proxy no longer depends
        // on the context once the caller clears it.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from the bound row; checkIfValid first rejects access when the Realm
     * is closed or used from a thread it does not belong to.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    /**
     * The primary key cannot change once the row exists: during construction the call is ignored
     * because the key was supplied when the row was created, and after construction it always
     * throws.
     */
    @Override
    public void realmSet$CustomerID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        } else {
            // The validity check runs before the exception, so a closed or wrong-thread Realm is
            // reported as such instead of as a key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'CustomerID' cannot be changed after object was created.");
        }
    }

    /**
     * Same read pattern as every string getter here: validity check, then a read from the bound
     * row by column key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerDisplayNameColKey);
    }

    /**
     * Setters in this class share one scheme: during construction they write only when the context
     * accepted default values, going through the table with the default flag set; after
     * construction they write to the row directly, and null becomes setNull.
     */
    @Override
    public void realmSet$CustomerDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            // Proxies bound to an existing row are created with acceptDefaultValue false, so
            // values set during construction cannot overwrite stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is addressed through its table and object key here because only the table
            // call takes the trailing flag that marks the write as a default value.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerDisplayNameColKey, row.getObjectKey(), true);
                return;
            }
            // Non-null strings during construction are stored with the default flag set to true.
            row.getTable().setString(columnInfo.CustomerDisplayNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Writes after construction must pass the validity check; Realm itself also rejects writes
        // made outside a write transaction.
        proxyState.getRealm$realm().checkIfValid();
        // Null goes to setNull because setString is only handed non-null values here; the schema
        // marks this column as not required, so null is allowed.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerDisplayNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CustomerDisplayNameColKey, value);
    }

    /**
     * Address is an optional string column read from the bound row after the validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AddressColKey);
    }

    /**
     * Same two-phase scheme as CustomerDisplayName; because the schema allows null, null clears
     * the column in both phases instead of failing.
     */
    @Override
    public void realmSet$Address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AddressColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AddressColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AddressColKey, value);
    }

    /**
     * Reads CustomerName; throws from checkIfValid once the owning Realm is closed.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerNameColKey);
    }

    /**
     * During construction nothing is written unless the context accepted default values; outside
     * construction a null clears CustomerName.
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
     * ContactNumber is stored as a string column, so any formatting the caller supplies is kept as
     * given.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNumberColKey);
    }

    /**
     * Two-phase write of ContactNumber; a non-null value replaces the stored string and null
     * clears it.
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
     * Reads ContactName from the row bound in proxyState.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNameColKey);
    }

    /**
     * Same scheme as the other optional string setters; the row is reached through proxyState in
     * both phases.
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
     * PrincipalID is an ordinary optional string column, not a key; only CustomerID is declared as
     * primary key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    /**
     * Unlike the primary key setter, this one may change the value at any time after construction.
     */
    @Override
    public void realmSet$PrincipalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PrincipalIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PrincipalIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PrincipalIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PrincipalIDColKey, value);
    }

    /**
     * Reads Location as a string from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocationColKey);
    }

    /**
     * Two-phase write of Location; null clears the column.
     */
    @Override
    public void realmSet$Location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LocationColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LocationColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LocationColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LocationColKey, value);
    }

    /**
     * Reads PhotoGuid as a plain string; the column holds whatever string was stored.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoGuidColKey);
    }

    /**
     * Two-phase write of PhotoGuid, following the same scheme as the other string setters.
     */
    @Override
    public void realmSet$PhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PhotoGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PhotoGuidColKey, value);
    }

    /**
     * Unlike the string getters, this getter tests isNull first and returns null, so getDate is
     * only called when the column holds a value.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Dates go through setDate in both phases; null clears the column, which the schema allows
     * because LastEditDate is not required.
     */
    @Override
    public void realmSet$LastEditDate(Date value) {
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
     * Reads CustomerTypeID as a string; it is an ordinary optional column with no link to another
     * table.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerTypeIDColKey);
    }

    /**
     * Two-phase write of CustomerTypeID; null clears the column.
     */
    @Override
    public void realmSet$CustomerTypeID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerTypeIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CustomerTypeIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerTypeIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CustomerTypeIDColKey, value);
    }

    /**
     * The column holds a 64-bit integer and the cast keeps only the low 32 bits, so a stored
     * 2147483648 would read back as -2147483648; values written through the int setters fit and
     * round-trip unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$MaxNumberOfPeople() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.MaxNumberOfPeopleColKey);
    }

    /**
     * The int is widened to long for setLong; there is no null branch because the primitive cannot
     * be null and the schema marks the column as required.
     */
    @Override
    public void realmSet$MaxNumberOfPeople(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.MaxNumberOfPeopleColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.MaxNumberOfPeopleColKey, value);
    }

    /**
     * Same narrowing read as MaxNumberOfPeople, applied to the MaxNumberOfMinors column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$MaxNumberOfMinors() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.MaxNumberOfMinorsColKey);
    }

    /**
     * Same scheme as MaxNumberOfPeople; the two counts are stored independently and nothing here
     * checks one against the other.
     */
    @Override
    public void realmSet$MaxNumberOfMinors(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.MaxNumberOfMinorsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.MaxNumberOfMinorsColKey, value);
    }

    /**
     * Reads _displaySelect as a string from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$_displaySelect() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo._displaySelectColKey);
    }

    /**
     * _displaySelect is persisted like the other optional strings, so values written here are
     * stored and copied by every import and copy path.
     */
    @Override
    public void realmSet$_displaySelect(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo._displaySelectColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo._displaySelectColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo._displaySelectColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo._displaySelectColKey, value);
    }

    /**
     * Declares the table shape this proxy requires: fourteen persisted properties, with CustomerID
     * as a nullable primary key, two required integer columns and every other column optional.
     * None of the properties is marked indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 14 matches the number of properties added below and the capacity used in
        // CustomerContractColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CustomerContract", false, 14, 0);
        // arguments: primary key, indexed, required
        builder.addPersistedProperty("CustomerID", RealmFieldType.STRING, true, false, false);
        // Every string column apart from the key passes required false, which is why the setters
        // and JSON importers accept null for them.
        builder.addPersistedProperty("CustomerDisplayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CustomerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PrincipalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PhotoGuid", RealmFieldType.STRING, false, false, false);
        // LastEditDate is an optional DATE column; the importers accept null, a string parsed by
        // JsonUtils, or a number of milliseconds.
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("CustomerTypeID", RealmFieldType.STRING, false, false, false);
        // The two INTEGER columns are required, which is why both JSON importers throw
        // IllegalArgumentException on a null value for them.
        builder.addPersistedProperty("MaxNumberOfPeople", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("MaxNumberOfMinors", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("_displaySelect", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once during class initialisation; each call yields the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates new column info for the given schema; the keys are only meaningful for that schema.
     */
    public static CustomerContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CustomerContractColumnInfo(schemaInfo);
    }

    /**
     * The returned name must stay equal to the class name used by the schema builder and the
     * column info lookup.
     */
    public static String getSimpleClassName() {
        return "CustomerContract";
    }

    /**
     * Same name as getSimpleClassName, available as a constant for code that needs it at compile
     * time.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CustomerContract";
    }

    /**
     * Imports one JSON object. With update true it first looks for a row whose CustomerID matches
     * and binds a proxy to it; if none is found, or update is false, it creates a row with the key
     * from JSON. Each field present in the JSON is then set, absent fields keep their current or
     * default value, and explicit nulls clear optional fields. It writes to the Realm, so it must
     * run inside a write transaction.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Nothing is excluded from default values when a new object is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.galvanix.openitemsdk.helpers.communication.CustomerContract obj = null;
        if (update) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
            CustomerContractColumnInfo columnInfo = (CustomerContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
            long pkColumnKey = columnInfo.CustomerIDColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so JSON
            // without CustomerID looks for the row whose key is null.
            if (json.isNull("CustomerID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("CustomerID"));
            }
            // A match binds a new proxy to the found row with acceptDefaultValue false, so the
            // proxy's construction cannot overwrite stored columns.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy();
                } finally {
                    // Runs even if construction throws, so the row binding does not leak into the
                    // next proxy construction.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; unlike the lookup above, a missing key
        // is rejected here, while an explicit null key creates a row whose primary key is null.
        if (obj == null) {
            if (json.has("CustomerID")) {
                if (json.isNull("CustomerID")) {
                    // The true argument lets default values be written while the new object is
                    // constructed.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class, json.getString("CustomerID"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CustomerID'.");
            }
        }
        // The setters below run after construction has finished, so each one writes straight to
        // the row.
        final com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) obj;
        // Each optional field follows the same three-way rule: key absent leaves the column
        // untouched, null clears it, and any other value is read with getString.
        if (json.has("CustomerDisplayName")) {
            if (json.isNull("CustomerDisplayName")) {
                objProxy.realmSet$CustomerDisplayName(null);
            } else {
                objProxy.realmSet$CustomerDisplayName((String) json.getString("CustomerDisplayName"));
            }
        }
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                objProxy.realmSet$Address(null);
            } else {
                objProxy.realmSet$Address((String) json.getString("Address"));
            }
        }
        if (json.has("CustomerName")) {
            if (json.isNull("CustomerName")) {
                objProxy.realmSet$CustomerName(null);
            } else {
                objProxy.realmSet$CustomerName((String) json.getString("CustomerName"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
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
        if (json.has("Location")) {
            if (json.isNull("Location")) {
                objProxy.realmSet$Location(null);
            } else {
                objProxy.realmSet$Location((String) json.getString("Location"));
            }
        }
        if (json.has("PhotoGuid")) {
            if (json.isNull("PhotoGuid")) {
                objProxy.realmSet$PhotoGuid(null);
            } else {
                objProxy.realmSet$PhotoGuid((String) json.getString("PhotoGuid"));
            }
        }
        // A number such as 1000 becomes new Date(1000), one second after the epoch, while a string
        // is parsed.
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // json.get returns the raw value, so its type decides the branch: a String goes to
                // JsonUtils.stringToDate, and anything else is read as a long of milliseconds with
                // getLong.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("CustomerTypeID")) {
            if (json.isNull("CustomerTypeID")) {
                objProxy.realmSet$CustomerTypeID(null);
            } else {
                objProxy.realmSet$CustomerTypeID((String) json.getString("CustomerTypeID"));
            }
        }
        // An absent key leaves the column as it is, and an explicit null throws because the column
        // is required; earlier fields have already been written when it throws.
        if (json.has("MaxNumberOfPeople")) {
            if (json.isNull("MaxNumberOfPeople")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MaxNumberOfPeople' to null.");
            } else {
                // getInt converts the value and throws JSONException when it cannot be read as a
                // number.
                objProxy.realmSet$MaxNumberOfPeople((int) json.getInt("MaxNumberOfPeople"));
            }
        }
        if (json.has("MaxNumberOfMinors")) {
            if (json.isNull("MaxNumberOfMinors")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'MaxNumberOfMinors' to null.");
            } else {
                objProxy.realmSet$MaxNumberOfMinors((int) json.getInt("MaxNumberOfMinors"));
            }
        }
        if (json.has("_displaySelect")) {
            if (json.isNull("_displaySelect")) {
                objProxy.realmSet$_displaySelect(null);
            } else {
                objProxy.realmSet$_displaySelect((String) json.getString("_displaySelect"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into a new plain CustomerContract and then copies it into the Realm
     * with copyToRealm. Unlike the JSONObject variant it never looks up an existing row, and
     * copyToRealm does not update existing rows.
     */
    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks only whether CustomerID appeared; an explicit null still counts as present.
        boolean jsonHasPrimaryKey = false;
        // The setters below act on a plain object, so values are held in memory until copyToRealm
        // creates the row.
        final com.galvanix.openitemsdk.helpers.communication.CustomerContract obj = new com.galvanix.openitemsdk.helpers.communication.CustomerContract();
        final com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject and endObject
        // bracket the loop over its names.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("CustomerID")) {
                // peek chooses between reading a string and consuming a null token; skipValue is
                // needed so the reader moves past the null before the next name is read.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID(null);
                }
                // Set after both branches, so a JSON null key passes the check below and leads to
                // a row with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("CustomerDisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerDisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerDisplayName(null);
                }
            } else if (name.equals("Address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address(null);
                }
            } else if (name.equals("CustomerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerName(null);
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber(null);
                }
            } else if (name.equals("ContactName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactName(null);
                }
            } else if (name.equals("PrincipalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID(null);
                }
            } else if (name.equals("Location")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Location(null);
                }
            } else if (name.equals("PhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGuid(null);
                }
            } else if (name.equals("LastEditDate")) {
                // Three token kinds are handled: null clears the date, a number is taken as
                // milliseconds, and any other token is read as a string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric timestamps are milliseconds; only values above -1 are applied, so 0
                    // becomes the epoch while -1 or -5 leave the field at the object's initial
                    // value.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read with nextString and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("CustomerTypeID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerTypeID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerTypeID(null);
                }
            } else if (name.equals("MaxNumberOfPeople")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader stands after the
                    // value, but the import still ends with IllegalArgumentException.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MaxNumberOfPeople' to null.");
                } else {
                    // nextInt parses the number token and makes JsonReader throw for a value that
                    // does not fit an int.
                    objProxy.realmSet$MaxNumberOfPeople((int) reader.nextInt());
                }
            } else if (name.equals("MaxNumberOfMinors")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'MaxNumberOfMinors' to null.");
                } else {
                    objProxy.realmSet$MaxNumberOfMinors((int) reader.nextInt());
                }
            } else if (name.equals("_displaySelect")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$_displaySelect((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$_displaySelect(null);
                }
            } else {
                // Unknown names are skipped together with their values, nested objects and arrays
                // included, so extra JSON fields do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs after the whole object is consumed, so a missing CustomerID is
        // reported only once the reader has passed the object's end.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CustomerID'.");
        }
        // Returns the managed copy, not obj; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row using the column info this Realm holds for the model.
     */
    static com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the proxy created over an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy();
        // Clears the context straight after construction so the binding does not carry over to
        // later constructions.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed CustomerContract for the given object. An unfrozen proxy from a Realm with
     * the same path is returned as is, one bound to another thread is rejected, and objects
     * already handled in this operation come from the cache. When update is true and a row with
     * the same CustomerID exists, that row is overwritten through update; in every other case copy
     * creates a new row.
     */
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContract copyOrUpdate(Realm realm, CustomerContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.CustomerContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this shortcut and are copied like plain objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before any write, so a rejected object leaves the Realm
                // unchanged.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this Realm, so it is
                // returned without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies made earlier in the same operation, so an
        // object reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.CustomerContract) cachedRealmObject;
        }

        io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
            long pkColumnKey = columnInfo.CustomerIDColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerID();
            // A null key is a valid primary key value here and is looked up with findFirstNull.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // No matching row turns the update into a plain copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // acceptDefaultValue false keeps the proxy's construction from writing over
                    // the found row before update fills it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy();
                    // Cached before update runs, so a repeat of the same source during this
                    // operation reuses this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row in place, while copy inserts a new row.
        return canUpdate ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all fourteen getters of newObject through OsObjectBuilder, then binds
     * a proxy to that row. A source already present in the cache returns its earlier proxy without
     * another write.
     */
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContract copy(Realm realm, CustomerContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.CustomerContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.CustomerContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        // The ImportFlag set from the caller is passed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The key is added like any other column; the builder receives the full set of values
        // before createNewObject is called.
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.CustomerDisplayNameColKey, realmObjectSource.realmGet$CustomerDisplayName());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.ContactNameColKey, realmObjectSource.realmGet$ContactName());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.LocationColKey, realmObjectSource.realmGet$Location());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addString(columnInfo.CustomerTypeIDColKey, realmObjectSource.realmGet$CustomerTypeID());
        builder.addInteger(columnInfo.MaxNumberOfPeopleColKey, realmObjectSource.realmGet$MaxNumberOfPeople());
        builder.addInteger(columnInfo.MaxNumberOfMinorsColKey, realmObjectSource.realmGet$MaxNumberOfMinors());
        builder.addString(columnInfo._displaySelectColKey, realmObjectSource.realmGet$_displaySelect());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // newProxyInstance binds with acceptDefaultValue false, so the values just written are not
        // replaced during construction.
        io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy realmObject = newProxyInstance(realm, row);
        // Cached against the source, so later references to the same source in this operation
        // resolve to this row.
        cache.put(newObject, realmObject);
        return realmObject;
    }

    /**
     * Inserts one object through native table calls without creating a proxy and returns its
     * object key. The lookup by CustomerID runs first; only a missing key leads to a new row
     * holding just the key, while a found key is passed to throwDuplicatePrimaryKeyException.
     * Optional columns are then written only when non-null, and both int columns are always
     * written.
     */
    public static long insert(Realm realm, com.galvanix.openitemsdk.helpers.communication.CustomerContract object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null
                    && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // An object already managed by this Realm is not inserted again; its existing
                // object key is returned.
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        // The native pointer is read once and reused for every set call below.
        long tableNativePtr = table.getNativePtr();
        CustomerContractColumnInfo columnInfo = (CustomerContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        long pkColumnKey = columnInfo.CustomerIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerID();
        long rowIndex = Table.NO_MATCH;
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
        // Records object to row key in the cache; the bulk insert uses it to skip objects already
        // handled.
        cache.put(object, rowIndex);
        String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
        // A null field is skipped rather than written, so the optional column keeps the new row's
        // initial state.
        if (realmGet$CustomerDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, realmGet$CustomerDisplayName, false);
        }
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        }
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$ContactName();
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        }
        String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // Dates are stored as milliseconds from getTime, so new Date(1000) is stored as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        String realmGet$CustomerTypeID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerTypeID();
        if (realmGet$CustomerTypeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerTypeIDColKey, rowIndex, realmGet$CustomerTypeID, false);
        }
        // The int columns have no null case; each value is widened to long, and the trailing false
        // on the native set calls marks a normal write, not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.MaxNumberOfPeopleColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$MaxNumberOfPeople(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MaxNumberOfMinorsColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$MaxNumberOfMinors(), false);
        String realmGet$_displaySelect = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$_displaySelect();
        if (realmGet$_displaySelect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._displaySelectColKey, rowIndex, realmGet$_displaySelect, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table pointer and column info are fetched once for the whole
     * iterator, and each element then goes through the same steps as the single-object insert.
     * Elements are cast to CustomerContract, so the iterator must yield only this model.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        long tableNativePtr = table.getNativePtr();
        CustomerContractColumnInfo columnInfo = (CustomerContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        long pkColumnKey = columnInfo.CustomerIDColKey;
        com.galvanix.openitemsdk.helpers.communication.CustomerContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.CustomerContract) objects.next();
            // Objects already in the cache were handled earlier in this batch or by another call
            // sharing the cache, so they are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null
                        && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Managed objects of this Realm are recorded with their existing key and not
                    // written again.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerID();
            long rowIndex = Table.NO_MATCH;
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
            // The cache entry is made before the field writes, matching the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
            if (realmGet$CustomerDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, realmGet$CustomerDisplayName, false);
            }
            String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
            }
            String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerName();
            if (realmGet$CustomerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
            }
            String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$ContactNumber();
            if (realmGet$ContactNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
            }
            String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$ContactName();
            if (realmGet$ContactName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
            }
            String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
            }
            String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$Location();
            if (realmGet$Location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
            }
            String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$PhotoGuid();
            if (realmGet$PhotoGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            }
            String realmGet$CustomerTypeID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerTypeID();
            if (realmGet$CustomerTypeID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerTypeIDColKey, rowIndex, realmGet$CustomerTypeID, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxNumberOfPeopleColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$MaxNumberOfPeople(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxNumberOfMinorsColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$MaxNumberOfMinors(), false);
            String realmGet$_displaySelect = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$_displaySelect();
            if (realmGet$_displaySelect != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._displaySelectColKey, rowIndex, realmGet$_displaySelect, false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same CustomerID is reused instead of rejected, so
     * every optional column is written, null included, to clear values left over from that row.
     * Returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, com.galvanix.openitemsdk.helpers.communication.CustomerContract object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null
                    && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        long tableNativePtr = table.getNativePtr();
        CustomerContractColumnInfo columnInfo = (CustomerContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        long pkColumnKey = columnInfo.CustomerIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Only a missing key creates a row; otherwise every write below lands on the found row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
        if (realmGet$CustomerDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, realmGet$CustomerDisplayName, false);
        } else {
            // setNull is needed here, unlike insert, because the found row may still hold an older
            // value for this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, false);
        }
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
        }
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$ContactName();
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
        }
        String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocationColKey, rowIndex, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        String realmGet$CustomerTypeID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerTypeID();
        if (realmGet$CustomerTypeID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerTypeIDColKey, rowIndex, realmGet$CustomerTypeID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerTypeIDColKey, rowIndex, false);
        }
        // The int columns are overwritten unconditionally, whether the row is new or already
        // existed.
        Table.nativeSetLong(tableNativePtr, columnInfo.MaxNumberOfPeopleColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$MaxNumberOfPeople(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.MaxNumberOfMinorsColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$MaxNumberOfMinors(), false);
        String realmGet$_displaySelect = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$_displaySelect();
        if (realmGet$_displaySelect != null) {
            Table.nativeSetString(tableNativePtr, columnInfo._displaySelectColKey, rowIndex, realmGet$_displaySelect, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo._displaySelectColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table pointer and column info fetched once. Elements
     * are cast to CustomerContract, and each one that is not cached or managed by this Realm is
     * looked up, created if needed and then fully overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        long tableNativePtr = table.getNativePtr();
        CustomerContractColumnInfo columnInfo = (CustomerContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        long pkColumnKey = columnInfo.CustomerIDColKey;
        com.galvanix.openitemsdk.helpers.communication.CustomerContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.CustomerContract) objects.next();
            // Only the same instance counts as a repeat here; two distinct objects with equal keys
            // are both processed.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                final RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null
                        && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerID();
            long rowIndex = Table.NO_MATCH;
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // If two elements both carry CustomerID "A", the first creates the row and the second
            // finds it and overwrites every column, so the later element's values win.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$CustomerDisplayName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerDisplayName();
            if (realmGet$CustomerDisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, realmGet$CustomerDisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerDisplayNameColKey, rowIndex, false);
            }
            String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$Address();
            if (realmGet$Address != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
            }
            String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerName();
            if (realmGet$CustomerName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
            }
            String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$ContactNumber();
            if (realmGet$ContactNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
            }
            String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$ContactName();
            if (realmGet$ContactName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, false);
            }
            String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
            }
            String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$Location();
            if (realmGet$Location != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LocationColKey, rowIndex, false);
            }
            String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$PhotoGuid();
            if (realmGet$PhotoGuid != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
            }
            String realmGet$CustomerTypeID = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$CustomerTypeID();
            if (realmGet$CustomerTypeID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CustomerTypeIDColKey, rowIndex, realmGet$CustomerTypeID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CustomerTypeIDColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxNumberOfPeopleColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$MaxNumberOfPeople(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.MaxNumberOfMinorsColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$MaxNumberOfMinors(), false);
            String realmGet$_displaySelect = ((com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) object).realmGet$_displaySelect();
            if (realmGet$_displaySelect != null) {
                Table.nativeSetString(tableNativePtr, columnInfo._displaySelectColKey, rowIndex, realmGet$_displaySelect, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo._displaySelectColKey, rowIndex, false);
            }
        }
    }

    /**
     * Produces an unmanaged copy of a managed object down to maxDepth. The cache maps each source
     * to its copy together with the smallest depth at which it was reached, so an object seen
     * several times yields one copy.
     */
    public static com.galvanix.openitemsdk.helpers.communication.CustomerContract createDetachedCopy(com.galvanix.openitemsdk.helpers.communication.CustomerContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null for a null source or beyond the depth limit, for example currentDepth 3
        // with maxDepth 2.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.galvanix.openitemsdk.helpers.communication.CustomerContract unmanagedObject;
        // A first visit creates the plain object and caches it with the current depth before the
        // fields are copied.
        if (cachedObject == null) {
            unmanagedObject = new com.galvanix.openitemsdk.helpers.communication.CustomerContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused unchanged, for example when
            // it was cached at depth 1 and is reached again at depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.galvanix.openitemsdk.helpers.communication.CustomerContract) cachedObject.object;
            }
            unmanagedObject = (com.galvanix.openitemsdk.helpers.communication.CustomerContract) cachedObject.object;
            // Reached at a shallower depth than before, for example cached at 2 and now at 1: the
            // same copy is refilled and minDepth becomes 1, so later visits at depth 1 or deeper
            // reuse it.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) realmObject;
        // The key is set on a plain CustomerContract, so the proxy's rule that rejects key changes
        // after construction does not apply here.
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());
        unmanagedCopy.realmSet$CustomerDisplayName(realmSource.realmGet$CustomerDisplayName());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$CustomerName(realmSource.realmGet$CustomerName());
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());
        unmanagedCopy.realmSet$ContactName(realmSource.realmGet$ContactName());
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());
        unmanagedCopy.realmSet$Location(realmSource.realmGet$Location());
        unmanagedCopy.realmSet$PhotoGuid(realmSource.realmGet$PhotoGuid());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$CustomerTypeID(realmSource.realmGet$CustomerTypeID());
        unmanagedCopy.realmSet$MaxNumberOfPeople(realmSource.realmGet$MaxNumberOfPeople());
        unmanagedCopy.realmSet$MaxNumberOfMinors(realmSource.realmGet$MaxNumberOfMinors());
        unmanagedCopy.realmSet$_displaySelect(realmSource.realmGet$_displaySelect());

        // The returned object is independent of the Realm and can be read after the Realm closes.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with all fourteen values from newObject, including CustomerID.
     * realmObject is not handed to the builder, so the row is located through the key value, which
     * copyOrUpdate guarantees by finding realmObject's row with that same key.
     */
    static com.galvanix.openitemsdk.helpers.communication.CustomerContract update(Realm realm, CustomerContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.CustomerContract realmObject, com.galvanix.openitemsdk.helpers.communication.CustomerContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.CustomerContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.CustomerDisplayNameColKey, realmObjectSource.realmGet$CustomerDisplayName());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.ContactNameColKey, realmObjectSource.realmGet$ContactName());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.LocationColKey, realmObjectSource.realmGet$Location());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addString(columnInfo.CustomerTypeIDColKey, realmObjectSource.realmGet$CustomerTypeID());
        builder.addInteger(columnInfo.MaxNumberOfPeopleColKey, realmObjectSource.realmGet$MaxNumberOfPeople());
        builder.addInteger(columnInfo.MaxNumberOfMinorsColKey, realmObjectSource.realmGet$MaxNumberOfMinors());
        builder.addString(columnInfo._displaySelectColKey, realmObjectSource.realmGet$_displaySelect());
        // Writes the collected values onto the existing row identified by the key rather than
        // inserting a new one.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that was passed in; because it is bound to the updated row, its
        // getters now return the new values.
        return realmObject;
    }

    /**
     * Exposes the binding so static helpers can check another proxy's Realm path and row, as
     * copyOrUpdate and the insert paths do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the Realm path, table name and object key, the same identity fields equals compares,
     * so equal proxies hash alike; version and frozen state are left out, which still keeps equal
     * objects hashing equally.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17 and 31 multipliers combine the three parts in order, so swapping path and
        // table name changes the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves: key 5 gives 5, and key
        // 4294967297 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they refer to the same object key in the same table of the
     * same Realm file, at the same frozen state and database version; field values are not
     * compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass, so a plain CustomerContract with identical field values is never equal to
        // a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy aCustomerContract = (com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCustomerContract.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different versions count as different objects even for the same row, for example two
        // frozen snapshots taken at different versions.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCustomerContract.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The object key is the row's identity within its table, so it is compared once Realm and
        // table are known to match.
        if (proxyState.getRow$realm().getObjectKey() != aCustomerContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
