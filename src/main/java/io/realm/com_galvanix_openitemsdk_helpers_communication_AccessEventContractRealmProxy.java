/*
 * Maps AccessEventContract objects onto a database table of 24 columns keyed by the string
 * AccessEventGuid, and acts as the managed form of those objects: its accessors read and write one
 * row instead of Java fields. The nested column-info class resolves one column key per field from
 * the schema. Each getter, and each setter once construction is over, validates the realm and then
 * addresses the bound row through those keys. Static helpers bring data in from a JSONObject, a
 * JsonReader stream or unmanaged instances, either creating rows or overwriting the row whose
 * primary key matches, and createDetachedCopy copies values back out into an unmanaged object. A
 * proxy learns its realm, row and column keys from a shared object context that callers fill with
 * objectContext.set just before new and clear right after, so that order must be kept.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.AccessEventContract;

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
 * Managed subclass of AccessEventContract. It implements the realmGet$/realmSet$ accessors against
 * the bound row, and exposes its ProxyState through RealmObjectProxy so the framework can reach
 * the realm and row behind any instance of it.
 */
public class com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy extends AccessEventContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface {

    /**
     * Holds one column key per persisted field, so accessors never look up a column by name at run
     * time. Instances are built from the live schema or copied from another instance, with the
     * copy made mutable or not as asked.
     */
    static final class AccessEventContractColumnInfo extends ColumnInfo {
        /**
         * Each ColKey field here holds the key for the column of the same name. It is a plain long
         * passed straight to Row, Table and the static native setters whenever that column is read
         * or written.
         */
        long AccessEventGuidColKey;
        long UserGuidColKey;
        long DisplayNameColKey;
        long UserNameColKey;
        long DisplayNameWithUserNameColKey;
        long PersonIdentifierColKey;
        long UserTypeIDColKey;
        long UserGroupsColKey;
        long ContactTelColKey;
        long PrincipalIDColKey;
        long PrincipalStartTimeColKey;
        long PrincipalEndTimeColKey;
        long CustomerIDColKey;
        long CustomerStartTimeColKey;
        long CustomerEndTimeColKey;
        long EventNameColKey;
        long EventTimeColKey;
        long BlockedColKey;
        long UndesiredColKey;
        long CommentsColKey;
        long NumberOfGuestsColKey;
        long LastEditDateColKey;
        long SerialNumberColKey;
        long isLocalDateColKey;

        /**
         * Resolves all 24 keys from the object schema named AccessEventContract. The schema must
         * contain that class, since every key below comes from its info.
         */
        AccessEventContractColumnInfo(OsSchemaInfo schemaInfo) {
            // The 24 is the number of columns registered below. Adding or removing a persisted
            // field means changing it together with the count passed to the builder in
            // createExpectedObjectSchemaInfo.
            super(24);
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("AccessEventContract");
            // addColumnDetails receives the Java field name, the internal column name and the
            // schema info; the two names are the same string for every column here. The returned
            // key is kept so later reads and writes skip a name lookup.
            this.AccessEventGuidColKey = this.addColumnDetails("AccessEventGuid", "AccessEventGuid", info);
            this.UserGuidColKey = this.addColumnDetails("UserGuid", "UserGuid", info);
            this.DisplayNameColKey = this.addColumnDetails("DisplayName", "DisplayName", info);
            this.UserNameColKey = this.addColumnDetails("UserName", "UserName", info);
            this.DisplayNameWithUserNameColKey = this.addColumnDetails("DisplayNameWithUserName", "DisplayNameWithUserName", info);
            this.PersonIdentifierColKey = this.addColumnDetails("PersonIdentifier", "PersonIdentifier", info);
            this.UserTypeIDColKey = this.addColumnDetails("UserTypeID", "UserTypeID", info);
            this.UserGroupsColKey = this.addColumnDetails("UserGroups", "UserGroups", info);
            this.ContactTelColKey = this.addColumnDetails("ContactTel", "ContactTel", info);
            this.PrincipalIDColKey = this.addColumnDetails("PrincipalID", "PrincipalID", info);
            this.PrincipalStartTimeColKey = this.addColumnDetails("PrincipalStartTime", "PrincipalStartTime", info);
            this.PrincipalEndTimeColKey = this.addColumnDetails("PrincipalEndTime", "PrincipalEndTime", info);
            this.CustomerIDColKey = this.addColumnDetails("CustomerID", "CustomerID", info);
            this.CustomerStartTimeColKey = this.addColumnDetails("CustomerStartTime", "CustomerStartTime", info);
            this.CustomerEndTimeColKey = this.addColumnDetails("CustomerEndTime", "CustomerEndTime", info);
            this.EventNameColKey = this.addColumnDetails("EventName", "EventName", info);
            this.EventTimeColKey = this.addColumnDetails("EventTime", "EventTime", info);
            this.BlockedColKey = this.addColumnDetails("Blocked", "Blocked", info);
            this.UndesiredColKey = this.addColumnDetails("Undesired", "Undesired", info);
            this.CommentsColKey = this.addColumnDetails("Comments", "Comments", info);
            this.NumberOfGuestsColKey = this.addColumnDetails("NumberOfGuests", "NumberOfGuests", info);
            this.LastEditDateColKey = this.addColumnDetails("LastEditDate", "LastEditDate", info);
            this.SerialNumberColKey = this.addColumnDetails("SerialNumber", "SerialNumber", info);
            this.isLocalDateColKey = this.addColumnDetails("isLocalDate", "isLocalDate", info);
        }

        /**
         * Copy constructor behind copy(boolean). super(src, mutable) handles the base class's
         * share of the state, and copy(src, this) then transfers the 24 keys, so the new instance
         * addresses exactly the same columns as src.
         */
        AccessEventContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance with the requested mutability, built through the copy constructor
         * above, so the keys always travel with the copy.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AccessEventContractColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this class, so this may only be called with
         * AccessEventContractColumnInfo instances. Every key field must be assigned here, or the
         * destination would lack the key for any field left out.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AccessEventContractColumnInfo src = (AccessEventContractColumnInfo) rawSrc;
            final AccessEventContractColumnInfo dst = (AccessEventContractColumnInfo) rawDst;
            dst.AccessEventGuidColKey = src.AccessEventGuidColKey;
            dst.UserGuidColKey = src.UserGuidColKey;
            dst.DisplayNameColKey = src.DisplayNameColKey;
            dst.UserNameColKey = src.UserNameColKey;
            dst.DisplayNameWithUserNameColKey = src.DisplayNameWithUserNameColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.UserTypeIDColKey = src.UserTypeIDColKey;
            dst.UserGroupsColKey = src.UserGroupsColKey;
            dst.ContactTelColKey = src.ContactTelColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.PrincipalStartTimeColKey = src.PrincipalStartTimeColKey;
            dst.PrincipalEndTimeColKey = src.PrincipalEndTimeColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.CustomerStartTimeColKey = src.CustomerStartTimeColKey;
            dst.CustomerEndTimeColKey = src.CustomerEndTimeColKey;
            dst.EventNameColKey = src.EventNameColKey;
            dst.EventTimeColKey = src.EventTimeColKey;
            dst.BlockedColKey = src.BlockedColKey;
            dst.UndesiredColKey = src.UndesiredColKey;
            dst.CommentsColKey = src.CommentsColKey;
            dst.NumberOfGuestsColKey = src.NumberOfGuestsColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.SerialNumberColKey = src.SerialNumberColKey;
            dst.isLocalDateColKey = src.isLocalDateColKey;
        }
    }

    /**
     * Built once when the class loads and then shared; nothing in this file rebuilds it.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The table name is AccessEventContract and the builder is sized with the counts 24 and 0.
        // The 24 matches the persisted properties added below, one for each key field of the
        // column-info class.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccessEventContract", false, 24, 0);
        // The three flags after the type are primary key, indexed and required, in that order.
        // AccessEventGuid is the only primary key, which is why every lookup in the static helpers
        // searches its column.
        builder.addPersistedProperty("AccessEventGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("UserGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("DisplayName", RealmFieldType.STRING, false, false, false);
        // UserName carries the indexed flag, as do PersonIdentifier, PrincipalStartTime and
        // PrincipalEndTime. Indexing concerns queries on these columns and changes nothing in the
        // accessors of this class.
        builder.addPersistedProperty("UserName", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("DisplayNameWithUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, false, true, false);
        // Required is set for exactly five columns, the primitive ones: UserTypeID, Blocked,
        // Undesired, NumberOfGuests and isLocalDate. The JSON importers throw on null for these
        // same five, and their setters have no null branch.
        builder.addPersistedProperty("UserTypeID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("UserGroups", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactTel", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PrincipalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PrincipalStartTime", RealmFieldType.DATE, false, true, false);
        builder.addPersistedProperty("PrincipalEndTime", RealmFieldType.DATE, false, true, false);
        builder.addPersistedProperty("CustomerID", RealmFieldType.STRING, false, false, false);
        // CustomerStartTime, unlike the two Principal dates above, is not indexed. Every date
        // column is nullable, so each date getter checks for null before reading.
        builder.addPersistedProperty("CustomerStartTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("CustomerEndTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("EventName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("EventTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Blocked", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Undesired", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Comments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NumberOfGuests", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("SerialNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isLocalDate", RealmFieldType.BOOLEAN, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single shared instance created at class load, not a fresh one on each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. It stays null until that method has run.
     */
    private AccessEventContractColumnInfo columnInfo;
    /**
     * Links this proxy to its realm and row and records whether construction is still in progress.
     * Every accessor goes through it, so it must be set before any getter or setter is called.
     */
    private ProxyState<AccessEventContract> proxyState;

    /**
     * The constructor depends on proxyState having been set already by realm$injectObjectContext;
     * without that, this line would throw a NullPointerException. Once construction is marked
     * finished, setters stop making default-value writes and switch to ordinary validated writes.
     */
    com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, accept-default flag and excluded fields out of the
     * object context that the creating caller filled. It is the only place the two instance fields
     * are assigned.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context was already injected. Returning here keeps a
        // second call from rebinding the proxy to whatever the context happens to hold at that
        // moment.
        if (this.proxyState != null) {
            return;
        }
        // The creators in this file set this context right before new and clear it right after.
        // The values read here are therefore present only while the proxy is being constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds because every caller in this file passes the column info registered for
        // AccessEventContract.
        this.columnInfo = (AccessEventContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AccessEventContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every caller in this file that binds a proxy to an existing row passes false here. That
        // makes setter calls during construction no-ops instead of overwriting stored columns.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. It is the one string column whose setter
     * refuses changes after the object exists.
     */
    @SuppressWarnings("cast")
    @Override
    public String realmGet$AccessEventGuid() {
        // Validates the owning realm, for example that it is still open, before the row is
        // touched, so a problem with the realm surfaces before any row access.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AccessEventGuidColKey);
    }

    /**
     * The primary key is fixed when the row is created. During construction any assignment is
     * ignored, and after construction every call throws.
     */
    @Override
    public void realmSet$AccessEventGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // the primary key is already set when the row is created
            return;
        }
        // The realm is validated before throwing, so on an invalid realm that error is reported
        // instead of the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'AccessEventGuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$UserGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UserGuidColKey);
    }

    /**
     * Pattern shared by every nullable string setter below. During construction the value goes to
     * the Table as a default-value write, if the creator allowed it; otherwise it is written
     * through the Row after validation. Null maps to setNull because the column is nullable.
     */
    @Override
    public void realmSet$UserGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks this as a default-value write. The post-construction path
                // below uses Row methods, which take no such flag.
                row.getTable().setNull(columnInfo.UserGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UserGuidColKey, row.getObjectKey(), value, true);
            return;
        }
        // Past construction, the realm is checked first, so an invalid realm is reported before
        // anything is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UserGuidColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$DisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DisplayNameColKey);
    }

    /**
     * DisplayName follows the same two-path pattern as realmSet$UserGuid, with only the target
     * column key changed.
     */
    @Override
    public void realmSet$DisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DisplayNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DisplayNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DisplayNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DisplayNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$UserName() {
        proxyState.getRealm$realm().checkIfValid();
        // UserName is indexed in the schema, yet reading it looks exactly like reading an
        // unindexed string column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UserNameColKey);
    }

    @Override
    public void realmSet$UserName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UserNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UserNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$DisplayNameWithUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DisplayNameWithUserNameColKey);
    }

    @Override
    public void realmSet$DisplayNameWithUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DisplayNameWithUserNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.DisplayNameWithUserNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DisplayNameWithUserNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.DisplayNameWithUserNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    /**
     * PersonIdentifier is another indexed string. Its setter still stores null through setNull,
     * since the column is not required.
     */
    @Override
    public void realmSet$PersonIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonIdentifierColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PersonIdentifierColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PersonIdentifierColKey, value);
    }

    /**
     * The value is stored as a 64-bit integer and narrowed with an int cast, so a stored value
     * outside int range wraps: 4294967297 (2^32 + 1) would come back as 1.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$UserTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.UserTypeIDColKey);
    }

    /**
     * Takes a primitive int, so there is no null branch. Widening it to long for storage loses
     * nothing.
     */
    @Override
    public void realmSet$UserTypeID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // As with the string setters, the construction path writes through the Table with the
            // default-value flag set to true.
            row.getTable().setLong(columnInfo.UserTypeIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.UserTypeIDColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$UserGroups() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UserGroupsColKey);
    }

    @Override
    public void realmSet$UserGroups(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserGroupsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UserGroupsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserGroupsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UserGroupsColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ContactTel() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactTelColKey);
    }

    @Override
    public void realmSet$ContactTel(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContactTelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ContactTelColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactTelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContactTelColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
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
     * Date columns are nullable, so a null cell returns null here before getDate is ever reached.
     */
    @SuppressWarnings("cast")
    @Override
    public Date realmGet$PrincipalStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PrincipalStartTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.PrincipalStartTimeColKey);
    }

    /**
     * Same two-path pattern as the string setters, using setDate for a non-null value and setNull
     * for null.
     */
    @Override
    public void realmSet$PrincipalStartTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PrincipalStartTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.PrincipalStartTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PrincipalStartTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.PrincipalStartTimeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$PrincipalEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PrincipalEndTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.PrincipalEndTimeColKey);
    }

    @Override
    public void realmSet$PrincipalEndTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PrincipalEndTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.PrincipalEndTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PrincipalEndTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.PrincipalEndTimeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    @Override
    public void realmSet$CustomerID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CustomerIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CustomerIDColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$CustomerStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CustomerStartTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CustomerStartTimeColKey);
    }

    @Override
    public void realmSet$CustomerStartTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerStartTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.CustomerStartTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerStartTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.CustomerStartTimeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$CustomerEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CustomerEndTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CustomerEndTimeColKey);
    }

    @Override
    public void realmSet$CustomerEndTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerEndTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.CustomerEndTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerEndTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.CustomerEndTimeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$EventName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EventNameColKey);
    }

    @Override
    public void realmSet$EventName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EventNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.EventNameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EventNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.EventNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$EventTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.EventTimeColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.EventTimeColKey);
    }

    /**
     * EventTime is a nullable date, so passing null clears it both during and after construction.
     */
    @Override
    public void realmSet$EventTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EventTimeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.EventTimeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EventTimeColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.EventTimeColKey, value);
    }

    /**
     * Blocked is a required boolean column, so the value is read without a null check.
     */
    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$Blocked() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.BlockedColKey);
    }

    /**
     * Boolean setter with no null branch. The construction path writes through the Table with the
     * default flag, like the integer setters.
     */
    @Override
    public void realmSet$Blocked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.BlockedColKey, row.getObjectKey(), value, true);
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
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.UndesiredColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.UndesiredColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Comments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CommentsColKey);
    }

    @Override
    public void realmSet$Comments(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CommentsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.CommentsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CommentsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.CommentsColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$NumberOfGuests() {
        proxyState.getRealm$realm().checkIfValid();
        // NumberOfGuests is narrowed from long to int the same way as UserTypeID, so a stored
        // value beyond int range wraps.
        return (int) proxyState.getRow$realm().getLong(columnInfo.NumberOfGuestsColKey);
    }

    @Override
    public void realmSet$NumberOfGuests(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.NumberOfGuestsColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.NumberOfGuestsColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$SerialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SerialNumberColKey);
    }

    @Override
    public void realmSet$SerialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SerialNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.SerialNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SerialNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SerialNumberColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public boolean realmGet$isLocalDate() {
        proxyState.getRealm$realm().checkIfValid();
        // isLocalDate is the third required boolean, read the same way as Blocked and Undesired.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isLocalDateColKey);
    }

    @Override
    public void realmSet$isLocalDate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isLocalDateColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isLocalDateColKey, value);
    }

    /**
     * Creates column info from the given schema. The keys it resolves are the ones the accessors
     * and static helpers use to address columns.
     */
    public static AccessEventContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AccessEventContractColumnInfo(schemaInfo);
    }

    /**
     * The same name appears in the schema builder and in ClassNameHelper, so renaming the table
     * means changing all three together.
     */
    public static String getSimpleClassName() {
        return "AccessEventContract";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AccessEventContract";
    }

    /**
     * Creates or updates one managed AccessEventContract from a JSONObject. Only the keys of the
     * 24 fields are ever read; any other key in json is never looked at.
     */
    @SuppressWarnings("cast")
    public static AccessEventContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty list: the newly created object excludes no fields.
        final List<String> excludeFields = Collections.<String> emptyList();
        AccessEventContract obj = null;
        // With update set, the row whose primary key equals the JSON value is reused. Otherwise,
        // or when no row matches, a new row is created below.
        if (update) {
            Table table = realm.getTable(AccessEventContract.class);
            final AccessEventContractColumnInfo columnInfo = (AccessEventContractColumnInfo) realm.getSchema().getColumnInfo(AccessEventContract.class);
            long pkColumnKey = columnInfo.AccessEventGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key. So with
            // update set and no AccessEventGuid key, this searches for a row whose key is null. If
            // one exists, it is updated and the missing-key check below never runs.
            if (json.isNull("AccessEventGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("AccessEventGuid"));
            }
            // A match binds a new proxy to that row through the object context. Default values are
            // refused, so construction does not overwrite the stored columns.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AccessEventContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy();
                } finally {
                    // Clearing in finally keeps the context from carrying this row into the next
                    // proxy construction, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        // obj is still null when update was false or no row matched, so a new object must be
        // created.
        if (obj == null) {
            // has and isNull are separate checks here. A missing key throws, while an explicit
            // null creates an object with a null primary key.
            if (!json.has("AccessEventGuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AccessEventGuid'.");
            }
            if (json.isNull("AccessEventGuid")) {
                // The true argument lets the new object accept default values during construction,
                // the opposite of the update path above.
                obj = realm.createObjectInternal(AccessEventContract.class, null, true, excludeFields);
            } else {
                obj = realm.createObjectInternal(AccessEventContract.class, json.getString("AccessEventGuid"), true, excludeFields);
            }
        }

        // Each field is written only when its key is present, so absent keys leave the new
        // object's defaults or the matched row's stored values untouched. For example,
        // {"AccessEventGuid":"a","Comments":null} with update clears Comments on row a and changes
        // nothing else.
        if (json.has("UserGuid")) {
            if (json.isNull("UserGuid")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$UserGuid(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$UserGuid((String) json.getString("UserGuid"));
            }
        }
        if (json.has("DisplayName")) {
            if (json.isNull("DisplayName")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$DisplayName(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$DisplayName((String) json.getString("DisplayName"));
            }
        }
        if (json.has("UserName")) {
            if (json.isNull("UserName")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$UserName(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$UserName((String) json.getString("UserName"));
            }
        }
        if (json.has("DisplayNameWithUserName")) {
            if (json.isNull("DisplayNameWithUserName")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$DisplayNameWithUserName(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$DisplayNameWithUserName((String) json.getString("DisplayNameWithUserName"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PersonIdentifier(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        // UserTypeID is required, so an explicit null throws. By then, the fields handled before
        // it have already been written to obj.
        if (json.has("UserTypeID")) {
            if (json.isNull("UserTypeID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'UserTypeID' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$UserTypeID((int) json.getInt("UserTypeID"));
            }
        }
        if (json.has("UserGroups")) {
            if (json.isNull("UserGroups")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$UserGroups(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$UserGroups((String) json.getString("UserGroups"));
            }
        }
        if (json.has("ContactTel")) {
            if (json.isNull("ContactTel")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$ContactTel(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$ContactTel((String) json.getString("ContactTel"));
            }
        }
        if (json.has("PrincipalID")) {
            if (json.isNull("PrincipalID")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PrincipalID(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PrincipalID((String) json.getString("PrincipalID"));
            }
        }
        // Date values accept two JSON forms, told apart in the else branch below; an explicit null
        // clears the date.
        if (json.has("PrincipalStartTime")) {
            if (json.isNull("PrincipalStartTime")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PrincipalStartTime(null);
            } else {
                // A string is parsed by JsonUtils.stringToDate. Anything else is read with getLong
                // as milliseconds since the epoch, so 86400000 gives one day after the epoch, and
                // a negative number is kept as a moment before it.
                Object timestamp = json.get("PrincipalStartTime");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PrincipalStartTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PrincipalStartTime(new Date(json.getLong("PrincipalStartTime")));
                }
            }
        }
        if (json.has("PrincipalEndTime")) {
            if (json.isNull("PrincipalEndTime")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PrincipalEndTime(null);
            } else {
                Object timestamp = json.get("PrincipalEndTime");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PrincipalEndTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$PrincipalEndTime(new Date(json.getLong("PrincipalEndTime")));
                }
            }
        }
        if (json.has("CustomerID")) {
            if (json.isNull("CustomerID")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$CustomerID(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$CustomerID((String) json.getString("CustomerID"));
            }
        }
        // CustomerStartTime and the other dates below repeat this string-or-number handling, each
        // under its own key.
        if (json.has("CustomerStartTime")) {
            if (json.isNull("CustomerStartTime")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$CustomerStartTime(null);
            } else {
                Object timestamp = json.get("CustomerStartTime");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$CustomerStartTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$CustomerStartTime(new Date(json.getLong("CustomerStartTime")));
                }
            }
        }
        if (json.has("CustomerEndTime")) {
            if (json.isNull("CustomerEndTime")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$CustomerEndTime(null);
            } else {
                Object timestamp = json.get("CustomerEndTime");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$CustomerEndTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$CustomerEndTime(new Date(json.getLong("CustomerEndTime")));
                }
            }
        }
        if (json.has("EventName")) {
            if (json.isNull("EventName")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$EventName(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$EventName((String) json.getString("EventName"));
            }
        }
        if (json.has("EventTime")) {
            if (json.isNull("EventTime")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$EventTime(null);
            } else {
                Object timestamp = json.get("EventTime");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$EventTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$EventTime(new Date(json.getLong("EventTime")));
                }
            }
        }
        // getBoolean accepts a JSON boolean and, through org.json's coercion, the strings "true"
        // or "false". Null throws because the column is required.
        if (json.has("Blocked")) {
            if (json.isNull("Blocked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Blocked' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$Blocked((boolean) json.getBoolean("Blocked"));
            }
        }
        if (json.has("Undesired")) {
            if (json.isNull("Undesired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Undesired' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$Undesired((boolean) json.getBoolean("Undesired"));
            }
        }
        if (json.has("Comments")) {
            if (json.isNull("Comments")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$Comments(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$Comments((String) json.getString("Comments"));
            }
        }
        // getInt converts through org.json, so a fractional number is truncated (2.9 becomes 2)
        // and a numeric string is parsed. Null is rejected because the column is required.
        if (json.has("NumberOfGuests")) {
            if (json.isNull("NumberOfGuests")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'NumberOfGuests' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$NumberOfGuests((int) json.getInt("NumberOfGuests"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$LastEditDate(null);
            } else {
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("SerialNumber")) {
            if (json.isNull("SerialNumber")) {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$SerialNumber(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$SerialNumber((String) json.getString("SerialNumber"));
            }
        }
        // isLocalDate is the last field read, so a null here throws after every other present key
        // has already been applied to obj.
        if (json.has("isLocalDate")) {
            if (json.isNull("isLocalDate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalDate' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj).realmSet$isLocalDate((boolean) json.getBoolean("isLocalDate"));
            }
        }
        // Returns the managed proxy, whether it was bound to the matched row or created above.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged AccessEventContract and then copies it into the
     * realm. Unlike the JSONObject variant, it has no update mode.
     */
    @SuppressWarnings("cast")
    public static AccessEventContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values are gathered in a plain instance first, and the database is written only by
        // copyToRealm at the end. A throw midway therefore leaves nothing written by this method.
        final AccessEventContract obj = new AccessEventContract();
        final com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) obj;
        // Tracks whether the key appeared at all, since a null value still counts as present.
        boolean hasPrimaryKey = false;
        reader.beginObject();
        // Keys may come in any order and may repeat; a repeated key simply overwrites the value
        // read earlier.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("AccessEventGuid")) {
                // Peeking lets a JSON null be consumed with skipValue and stored as null, instead
                // of handing a null token to nextString, which does not accept one.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AccessEventGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AccessEventGuid(null);
                }
                // Set for null values too, so {"AccessEventGuid":null} passes the final check and
                // yields an object with a null key.
                hasPrimaryKey = true;
            } else if (name.equals("UserGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UserGuid(null);
                }
            } else if (name.equals("DisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DisplayName(null);
                }
            } else if (name.equals("UserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UserName(null);
                }
            } else if (name.equals("DisplayNameWithUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DisplayNameWithUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DisplayNameWithUserName(null);
                }
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                }
            } else if (name.equals("UserTypeID")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws when the number is not exactly an int, so 2.5
                    // fails here, while the JSONObject path would truncate it to 2.
                    objProxy.realmSet$UserTypeID((int) reader.nextInt());
                } else {
                    // The null token is consumed before throwing, which leaves the reader
                    // positioned past the value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'UserTypeID' to null.");
                }
            } else if (name.equals("UserGroups")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserGroups((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UserGroups(null);
                }
            } else if (name.equals("ContactTel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactTel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactTel(null);
                }
            } else if (name.equals("PrincipalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID(null);
                }
            } else if (name.equals("PrincipalStartTime")) {
                // Dates have three cases: null, a number read as epoch milliseconds, or any other
                // token read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalStartTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored. A negative number such as -1000 is
                    // consumed and ignored, leaving the field as it was, whereas the JSONObject
                    // path would store it.
                    if (timestamp > -1) {
                        objProxy.realmSet$PrincipalStartTime(new Date(timestamp));
                    }
                } else {
                    // Strings go to JsonUtils.stringToDate. Other tokens, such as a boolean, make
                    // nextString throw.
                    objProxy.realmSet$PrincipalStartTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PrincipalEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalEndTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$PrincipalEndTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$PrincipalEndTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("CustomerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID(null);
                }
            } else if (name.equals("CustomerStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CustomerStartTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$CustomerStartTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$CustomerStartTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("CustomerEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CustomerEndTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$CustomerEndTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$CustomerEndTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EventName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$EventName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$EventName(null);
                }
            } else if (name.equals("EventTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EventTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$EventTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EventTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Blocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean accepts only a JSON boolean token, so a quoted "true" fails
                    // here, though the JSONObject path would accept it.
                    objProxy.realmSet$Blocked((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Blocked' to null.");
                }
            } else if (name.equals("Undesired")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Undesired((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Undesired' to null.");
                }
            } else if (name.equals("Comments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Comments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Comments(null);
                }
            } else if (name.equals("NumberOfGuests")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Same exact-int rule as UserTypeID: a value too large for an int, or
                    // fractional, makes nextInt throw instead of wrapping.
                    objProxy.realmSet$NumberOfGuests((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'NumberOfGuests' to null.");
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
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("SerialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SerialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SerialNumber(null);
                }
            } else if (name.equals("isLocalDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isLocalDate((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isLocalDate' to null.");
                }
            } else {
                // Unknown keys are skipped, including any nested object or array, so extra fields
                // in the payload are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the caller's reader is left just after this object.
        reader.endObject();
        // The key check needs the whole object, since the key may appear anywhere in it; without
        // the key, the object is never copied.
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AccessEventGuid'.");
        }
        // copyToRealm turns the unmanaged instance into a managed row and returns the managed
        // object.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The context is filled and cleared around new so the
     * constructor can pick up the realm, row and column info.
     */
    static com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // false refuses default values, so constructing the proxy cannot change the row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AccessEventContract.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy();
        // Cleared after construction so no later proxy inherits this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed copy of object. If update is set and a row with the same primary key
     * exists, that row is overwritten; otherwise a new row is created. cache maps source objects
     * to their managed copies within one operation.
     */
    public static AccessEventContract copyOrUpdate(Realm realm, AccessEventContractColumnInfo columnInfo, AccessEventContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Non-frozen proxies that already belong to a realm get special handling here. Frozen
        // objects skip it and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects from a realm on another thread are rejected outright.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path needs no copy and is
                // returned as is.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched now but is filled only if a matching row is found below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // An object already copied earlier in the same operation returns that copy, so one source
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccessEventContract) cachedRealmObject;
        }
        AccessEventContract realmObject = null;
        if (update) {
            Table table = realm.getTable(AccessEventContract.class);
            long pkColumnKey = columnInfo.AccessEventGuidColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) object).realmGet$AccessEventGuid();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull; any other key with findFirstString on
            // the primary-key column.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No row has this key, so update is turned off and the object is copied into a new
                // row instead.
                update = false;
            } else {
                try {
                    // Binds a proxy to the matched row with default values refused. The proxy is
                    // cached before update runs, so later references to the same source reuse it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failed construction cannot leave the matched row in
                    // the context.
                    objectContext.clear();
                }
            }
        }
        // update is still true only if a matching row was found, and then every field of that row
        // is overwritten from object. Otherwise copy creates a fresh row.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every field of newObject and returns its proxy. The cache is
     * consulted first, so the same source object is copied only once.
     */
    public static AccessEventContract copy(Realm realm, AccessEventContractColumnInfo columnInfo, AccessEventContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccessEventContract) cachedRealmObject;
        }
        final com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) newObject;
        Table table = realm.getTable(AccessEventContract.class);
        // The flags go to the builder and govern how it writes the values collected below.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.AccessEventGuidColKey, unmanagedSource.realmGet$AccessEventGuid());
        builder.addString(columnInfo.UserGuidColKey, unmanagedSource.realmGet$UserGuid());
        builder.addString(columnInfo.DisplayNameColKey, unmanagedSource.realmGet$DisplayName());
        builder.addString(columnInfo.UserNameColKey, unmanagedSource.realmGet$UserName());
        builder.addString(columnInfo.DisplayNameWithUserNameColKey, unmanagedSource.realmGet$DisplayNameWithUserName());
        builder.addString(columnInfo.PersonIdentifierColKey, unmanagedSource.realmGet$PersonIdentifier());
        // The int goes in through addInteger, the same integer column the getter reads back with
        // getLong.
        builder.addInteger(columnInfo.UserTypeIDColKey, unmanagedSource.realmGet$UserTypeID());
        builder.addString(columnInfo.UserGroupsColKey, unmanagedSource.realmGet$UserGroups());
        builder.addString(columnInfo.ContactTelColKey, unmanagedSource.realmGet$ContactTel());
        builder.addString(columnInfo.PrincipalIDColKey, unmanagedSource.realmGet$PrincipalID());
        builder.addDate(columnInfo.PrincipalStartTimeColKey, unmanagedSource.realmGet$PrincipalStartTime());
        builder.addDate(columnInfo.PrincipalEndTimeColKey, unmanagedSource.realmGet$PrincipalEndTime());
        builder.addString(columnInfo.CustomerIDColKey, unmanagedSource.realmGet$CustomerID());
        builder.addDate(columnInfo.CustomerStartTimeColKey, unmanagedSource.realmGet$CustomerStartTime());
        builder.addDate(columnInfo.CustomerEndTimeColKey, unmanagedSource.realmGet$CustomerEndTime());
        builder.addString(columnInfo.EventNameColKey, unmanagedSource.realmGet$EventName());
        builder.addDate(columnInfo.EventTimeColKey, unmanagedSource.realmGet$EventTime());
        builder.addBoolean(columnInfo.BlockedColKey, unmanagedSource.realmGet$Blocked());
        builder.addBoolean(columnInfo.UndesiredColKey, unmanagedSource.realmGet$Undesired());
        builder.addString(columnInfo.CommentsColKey, unmanagedSource.realmGet$Comments());
        builder.addInteger(columnInfo.NumberOfGuestsColKey, unmanagedSource.realmGet$NumberOfGuests());
        builder.addDate(columnInfo.LastEditDateColKey, unmanagedSource.realmGet$LastEditDate());
        builder.addString(columnInfo.SerialNumberColKey, unmanagedSource.realmGet$SerialNumber());
        builder.addBoolean(columnInfo.isLocalDateColKey, unmanagedSource.realmGet$isLocalDate());

        // createNewObject creates the row, primary key included, from the collected values;
        // newProxyInstance then binds a proxy to it.
        com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object, so repeated references within the operation map to this
        // one copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts object as a new row without creating a proxy and returns the row's object key. An
     * existing row with the same primary key raises the duplicate-key exception instead of being
     * updated.
     */
    public static long insert(Realm realm, AccessEventContract object, Map<RealmModel,Long> cache) {
        // An object already managed by a realm at this path is not inserted again; its existing
        // key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AccessEventContract.class);
        // The native table pointer is taken once and passed to every static native setter below.
        long iD = table.getNativePtr();
        AccessEventContractColumnInfo columnInfo = (AccessEventContractColumnInfo) realm.getSchema().getColumnInfo(AccessEventContract.class);
        long pkColumnKey = columnInfo.AccessEventGuidColKey;
        String value = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$AccessEventGuid();
        long rowIndex = Table.NO_MATCH;
        // A null key is looked up with nativeFindFirstNull; any other key with
        // nativeFindFirstString.
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(iD, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(iD, pkColumnKey, value);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with its key already set. Despite its name,
            // rowIndex is the value the setters below and the cache use to address that row.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        } else {
            // A match means the key is taken, so this throws the duplicate primary key exception
            // before any field is written.
            Table.throwDuplicatePrimaryKeyException(value);
        }
        // Recorded before the fields are written, keyed by the source object.
        cache.put(object, rowIndex);
        // Null strings and dates are skipped rather than written, so those columns keep whatever
        // the freshly created row holds.
        String realmGet$UserGuid = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserGuid();
        if (realmGet$UserGuid != null) {
            Table.nativeSetString(iD, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
        }
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(iD, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        }
        String realmGet$UserName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserName();
        if (realmGet$UserName != null) {
            Table.nativeSetString(iD, columnInfo.UserNameColKey, rowIndex, realmGet$UserName, false);
        }
        String realmGet$DisplayNameWithUserName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$DisplayNameWithUserName();
        if (realmGet$DisplayNameWithUserName != null) {
            Table.nativeSetString(iD, columnInfo.DisplayNameWithUserNameColKey, rowIndex, realmGet$DisplayNameWithUserName, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(iD, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        // Primitive fields are written unconditionally. The trailing false marks each write as not
        // being a default value.
        Table.nativeSetLong(iD, columnInfo.UserTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserTypeID(), false);
        String realmGet$UserGroups = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserGroups();
        if (realmGet$UserGroups != null) {
            Table.nativeSetString(iD, columnInfo.UserGroupsColKey, rowIndex, realmGet$UserGroups, false);
        }
        String realmGet$ContactTel = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$ContactTel();
        if (realmGet$ContactTel != null) {
            Table.nativeSetString(iD, columnInfo.ContactTelColKey, rowIndex, realmGet$ContactTel, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(iD, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        }
        java.util.Date realmGet$PrincipalStartTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalStartTime();
        if (realmGet$PrincipalStartTime != null) {
            // Dates are stored as epoch milliseconds taken from getTime.
            Table.nativeSetTimestamp(iD, columnInfo.PrincipalStartTimeColKey, rowIndex, realmGet$PrincipalStartTime.getTime(), false);
        }
        java.util.Date realmGet$PrincipalEndTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalEndTime();
        if (realmGet$PrincipalEndTime != null) {
            Table.nativeSetTimestamp(iD, columnInfo.PrincipalEndTimeColKey, rowIndex, realmGet$PrincipalEndTime.getTime(), false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(iD, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        }
        java.util.Date realmGet$CustomerStartTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerStartTime();
        if (realmGet$CustomerStartTime != null) {
            Table.nativeSetTimestamp(iD, columnInfo.CustomerStartTimeColKey, rowIndex, realmGet$CustomerStartTime.getTime(), false);
        }
        java.util.Date realmGet$CustomerEndTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerEndTime();
        if (realmGet$CustomerEndTime != null) {
            Table.nativeSetTimestamp(iD, columnInfo.CustomerEndTimeColKey, rowIndex, realmGet$CustomerEndTime.getTime(), false);
        }
        String realmGet$EventName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$EventName();
        if (realmGet$EventName != null) {
            Table.nativeSetString(iD, columnInfo.EventNameColKey, rowIndex, realmGet$EventName, false);
        }
        java.util.Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$EventTime();
        if (realmGet$EventTime != null) {
            Table.nativeSetTimestamp(iD, columnInfo.EventTimeColKey, rowIndex, realmGet$EventTime.getTime(), false);
        }
        // Blocked and Undesired are required booleans, written directly with no null test.
        Table.nativeSetBoolean(iD, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Blocked(), false);
        Table.nativeSetBoolean(iD, columnInfo.UndesiredColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Undesired(), false);
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(iD, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        }
        Table.nativeSetLong(iD, columnInfo.NumberOfGuestsColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$NumberOfGuests(), false);
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(iD, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(iD, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        }
        Table.nativeSetBoolean(iD, columnInfo.isLocalDateColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$isLocalDate(), false);
        // Returns the new row's key, the same value stored in the cache.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Column info and the native table pointer are resolved once and reused
     * for every object the iterator yields.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AccessEventContract.class);
        long iD = table.getNativePtr();
        AccessEventContractColumnInfo columnInfo = (AccessEventContractColumnInfo) realm.getSchema().getColumnInfo(AccessEventContract.class);
        long pkColumnKey = columnInfo.AccessEventGuidColKey;
        AccessEventContract object = null;
        while (objects.hasNext()) {
            object = (AccessEventContract) objects.next();
            // Objects already in the cache were handled earlier in this operation, so the same
            // object listed twice is inserted once. Two distinct objects with the same key still
            // trip the duplicate check.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                 && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                 && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Already managed here, so only its key is recorded.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    String value = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$AccessEventGuid();
                    long rowIndex = Table.NO_MATCH;
                    if (value == null) {
                        rowIndex = Table.nativeFindFirstNull(iD, pkColumnKey);
                    } else {
                        rowIndex = Table.nativeFindFirstString(iD, pkColumnKey, value);
                    }
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
                    } else {
                        // As in the single insert, an existing key aborts with the duplicate-key
                        // exception. Rows inserted for earlier objects are not undone by this
                        // method.
                        Table.throwDuplicatePrimaryKeyException(value);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$UserGuid = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserGuid();
                    if (realmGet$UserGuid != null) {
                        Table.nativeSetString(iD, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
                    }
                    String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$DisplayName();
                    if (realmGet$DisplayName != null) {
                        Table.nativeSetString(iD, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
                    }
                    String realmGet$UserName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserName();
                    if (realmGet$UserName != null) {
                        Table.nativeSetString(iD, columnInfo.UserNameColKey, rowIndex, realmGet$UserName, false);
                    }
                    String realmGet$DisplayNameWithUserName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$DisplayNameWithUserName();
                    if (realmGet$DisplayNameWithUserName != null) {
                        Table.nativeSetString(iD, columnInfo.DisplayNameWithUserNameColKey, rowIndex, realmGet$DisplayNameWithUserName, false);
                    }
                    String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PersonIdentifier();
                    if (realmGet$PersonIdentifier != null) {
                        Table.nativeSetString(iD, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                    }
                    Table.nativeSetLong(iD, columnInfo.UserTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserTypeID(), false);
                    String realmGet$UserGroups = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserGroups();
                    if (realmGet$UserGroups != null) {
                        Table.nativeSetString(iD, columnInfo.UserGroupsColKey, rowIndex, realmGet$UserGroups, false);
                    }
                    String realmGet$ContactTel = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$ContactTel();
                    if (realmGet$ContactTel != null) {
                        Table.nativeSetString(iD, columnInfo.ContactTelColKey, rowIndex, realmGet$ContactTel, false);
                    }
                    String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalID();
                    if (realmGet$PrincipalID != null) {
                        Table.nativeSetString(iD, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                    }
                    java.util.Date realmGet$PrincipalStartTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalStartTime();
                    if (realmGet$PrincipalStartTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.PrincipalStartTimeColKey, rowIndex, realmGet$PrincipalStartTime.getTime(), false);
                    }
                    java.util.Date realmGet$PrincipalEndTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalEndTime();
                    if (realmGet$PrincipalEndTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.PrincipalEndTimeColKey, rowIndex, realmGet$PrincipalEndTime.getTime(), false);
                    }
                    String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerID();
                    if (realmGet$CustomerID != null) {
                        Table.nativeSetString(iD, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                    }
                    java.util.Date realmGet$CustomerStartTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerStartTime();
                    if (realmGet$CustomerStartTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.CustomerStartTimeColKey, rowIndex, realmGet$CustomerStartTime.getTime(), false);
                    }
                    java.util.Date realmGet$CustomerEndTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerEndTime();
                    if (realmGet$CustomerEndTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.CustomerEndTimeColKey, rowIndex, realmGet$CustomerEndTime.getTime(), false);
                    }
                    String realmGet$EventName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$EventName();
                    if (realmGet$EventName != null) {
                        Table.nativeSetString(iD, columnInfo.EventNameColKey, rowIndex, realmGet$EventName, false);
                    }
                    java.util.Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$EventTime();
                    if (realmGet$EventTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.EventTimeColKey, rowIndex, realmGet$EventTime.getTime(), false);
                    }
                    Table.nativeSetBoolean(iD, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Blocked(), false);
                    Table.nativeSetBoolean(iD, columnInfo.UndesiredColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Undesired(), false);
                    String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Comments();
                    if (realmGet$Comments != null) {
                        Table.nativeSetString(iD, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                    }
                    Table.nativeSetLong(iD, columnInfo.NumberOfGuestsColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$NumberOfGuests(), false);
                    java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$LastEditDate();
                    if (realmGet$LastEditDate != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                    }
                    String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$SerialNumber();
                    if (realmGet$SerialNumber != null) {
                        Table.nativeSetString(iD, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
                    }
                    Table.nativeSetBoolean(iD, columnInfo.isLocalDateColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$isLocalDate(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused and overwritten instead of raising an
     * error. Every nullable column is set, including to null.
     */
    public static long insertOrUpdate(Realm realm, AccessEventContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(AccessEventContract.class);
        long iD = table.getNativePtr();
        AccessEventContractColumnInfo columnInfo = (AccessEventContractColumnInfo) realm.getSchema().getColumnInfo(AccessEventContract.class);
        long pkColumnKey = columnInfo.AccessEventGuidColKey;
        String value = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$AccessEventGuid();
        long rowIndex = Table.NO_MATCH;
        if (value == null) {
            rowIndex = Table.nativeFindFirstNull(iD, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(iD, pkColumnKey, value);
        }
        // Only a missing key creates a row; otherwise the found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
        }
        // Cached before the fields are written, as in insert.
        cache.put(object, rowIndex);
        String realmGet$UserGuid = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserGuid();
        if (realmGet$UserGuid != null) {
            Table.nativeSetString(iD, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
        } else {
            // Unlike insert, a null source value explicitly nulls the column, so an existing row's
            // old value is cleared. A stored UserGuid becomes null when the source's UserGuid is
            // null.
            Table.nativeSetNull(iD, columnInfo.UserGuidColKey, rowIndex, false);
        }
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(iD, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.DisplayNameColKey, rowIndex, false);
        }
        String realmGet$UserName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserName();
        if (realmGet$UserName != null) {
            Table.nativeSetString(iD, columnInfo.UserNameColKey, rowIndex, realmGet$UserName, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.UserNameColKey, rowIndex, false);
        }
        String realmGet$DisplayNameWithUserName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$DisplayNameWithUserName();
        if (realmGet$DisplayNameWithUserName != null) {
            Table.nativeSetString(iD, columnInfo.DisplayNameWithUserNameColKey, rowIndex, realmGet$DisplayNameWithUserName, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.DisplayNameWithUserNameColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(iD, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        // Primitives are overwritten exactly as in insert.
        Table.nativeSetLong(iD, columnInfo.UserTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserTypeID(), false);
        String realmGet$UserGroups = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserGroups();
        if (realmGet$UserGroups != null) {
            Table.nativeSetString(iD, columnInfo.UserGroupsColKey, rowIndex, realmGet$UserGroups, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.UserGroupsColKey, rowIndex, false);
        }
        String realmGet$ContactTel = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$ContactTel();
        if (realmGet$ContactTel != null) {
            Table.nativeSetString(iD, columnInfo.ContactTelColKey, rowIndex, realmGet$ContactTel, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.ContactTelColKey, rowIndex, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(iD, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.PrincipalIDColKey, rowIndex, false);
        }
        java.util.Date realmGet$PrincipalStartTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalStartTime();
        if (realmGet$PrincipalStartTime != null) {
            Table.nativeSetTimestamp(iD, columnInfo.PrincipalStartTimeColKey, rowIndex, realmGet$PrincipalStartTime.getTime(), false);
        } else {
            Table.nativeSetNull(iD, columnInfo.PrincipalStartTimeColKey, rowIndex, false);
        }
        java.util.Date realmGet$PrincipalEndTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalEndTime();
        if (realmGet$PrincipalEndTime != null) {
            Table.nativeSetTimestamp(iD, columnInfo.PrincipalEndTimeColKey, rowIndex, realmGet$PrincipalEndTime.getTime(), false);
        } else {
            Table.nativeSetNull(iD, columnInfo.PrincipalEndTimeColKey, rowIndex, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(iD, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.CustomerIDColKey, rowIndex, false);
        }
        java.util.Date realmGet$CustomerStartTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerStartTime();
        if (realmGet$CustomerStartTime != null) {
            Table.nativeSetTimestamp(iD, columnInfo.CustomerStartTimeColKey, rowIndex, realmGet$CustomerStartTime.getTime(), false);
        } else {
            Table.nativeSetNull(iD, columnInfo.CustomerStartTimeColKey, rowIndex, false);
        }
        java.util.Date realmGet$CustomerEndTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerEndTime();
        if (realmGet$CustomerEndTime != null) {
            Table.nativeSetTimestamp(iD, columnInfo.CustomerEndTimeColKey, rowIndex, realmGet$CustomerEndTime.getTime(), false);
        } else {
            Table.nativeSetNull(iD, columnInfo.CustomerEndTimeColKey, rowIndex, false);
        }
        String realmGet$EventName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$EventName();
        if (realmGet$EventName != null) {
            Table.nativeSetString(iD, columnInfo.EventNameColKey, rowIndex, realmGet$EventName, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.EventNameColKey, rowIndex, false);
        }
        java.util.Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$EventTime();
        if (realmGet$EventTime != null) {
            Table.nativeSetTimestamp(iD, columnInfo.EventTimeColKey, rowIndex, realmGet$EventTime.getTime(), false);
        } else {
            Table.nativeSetNull(iD, columnInfo.EventTimeColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(iD, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Blocked(), false);
        Table.nativeSetBoolean(iD, columnInfo.UndesiredColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Undesired(), false);
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(iD, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        } else {
            // Comments is cleared the same way, so a stored "late" becomes null when the source
            // holds null.
            Table.nativeSetNull(iD, columnInfo.CommentsColKey, rowIndex, false);
        }
        Table.nativeSetLong(iD, columnInfo.NumberOfGuestsColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$NumberOfGuests(), false);
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(iD, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(iD, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(iD, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        } else {
            Table.nativeSetNull(iD, columnInfo.SerialNumberColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(iD, columnInfo.isLocalDateColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$isLocalDate(), false);
        // Returns the key of the row that was created or reused.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: one column-info and pointer lookup, then for each object the same
     * create-or-overwrite logic as the single form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AccessEventContract.class);
        long iD = table.getNativePtr();
        AccessEventContractColumnInfo columnInfo = (AccessEventContractColumnInfo) realm.getSchema().getColumnInfo(AccessEventContract.class);
        long pkColumnKey = columnInfo.AccessEventGuidColKey;
        AccessEventContract object = null;
        while (objects.hasNext()) {
            object = (AccessEventContract) objects.next();
            // Cache hits are skipped, so an object repeated in the iterator is written once. Two
            // distinct objects sharing a key both write to one row, and the later one's values
            // win.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                 && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                 && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                } else {
                    String value = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$AccessEventGuid();
                    long rowIndex = Table.NO_MATCH;
                    if (value == null) {
                        rowIndex = Table.nativeFindFirstNull(iD, pkColumnKey);
                    } else {
                        rowIndex = Table.nativeFindFirstString(iD, pkColumnKey, value);
                    }
                    // There is no duplicate check here; a found row is simply overwritten.
                    if (rowIndex == Table.NO_MATCH) {
                        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, value);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$UserGuid = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserGuid();
                    if (realmGet$UserGuid != null) {
                        Table.nativeSetString(iD, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
                    } else {
                        // Null clears the column here too, matching the single-object form.
                        Table.nativeSetNull(iD, columnInfo.UserGuidColKey, rowIndex, false);
                    }
                    String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$DisplayName();
                    if (realmGet$DisplayName != null) {
                        Table.nativeSetString(iD, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.DisplayNameColKey, rowIndex, false);
                    }
                    String realmGet$UserName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserName();
                    if (realmGet$UserName != null) {
                        Table.nativeSetString(iD, columnInfo.UserNameColKey, rowIndex, realmGet$UserName, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.UserNameColKey, rowIndex, false);
                    }
                    String realmGet$DisplayNameWithUserName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$DisplayNameWithUserName();
                    if (realmGet$DisplayNameWithUserName != null) {
                        Table.nativeSetString(iD, columnInfo.DisplayNameWithUserNameColKey, rowIndex, realmGet$DisplayNameWithUserName, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.DisplayNameWithUserNameColKey, rowIndex, false);
                    }
                    String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PersonIdentifier();
                    if (realmGet$PersonIdentifier != null) {
                        Table.nativeSetString(iD, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.PersonIdentifierColKey, rowIndex, false);
                    }
                    Table.nativeSetLong(iD, columnInfo.UserTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserTypeID(), false);
                    String realmGet$UserGroups = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$UserGroups();
                    if (realmGet$UserGroups != null) {
                        Table.nativeSetString(iD, columnInfo.UserGroupsColKey, rowIndex, realmGet$UserGroups, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.UserGroupsColKey, rowIndex, false);
                    }
                    String realmGet$ContactTel = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$ContactTel();
                    if (realmGet$ContactTel != null) {
                        Table.nativeSetString(iD, columnInfo.ContactTelColKey, rowIndex, realmGet$ContactTel, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.ContactTelColKey, rowIndex, false);
                    }
                    String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalID();
                    if (realmGet$PrincipalID != null) {
                        Table.nativeSetString(iD, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.PrincipalIDColKey, rowIndex, false);
                    }
                    java.util.Date realmGet$PrincipalStartTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalStartTime();
                    if (realmGet$PrincipalStartTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.PrincipalStartTimeColKey, rowIndex, realmGet$PrincipalStartTime.getTime(), false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.PrincipalStartTimeColKey, rowIndex, false);
                    }
                    java.util.Date realmGet$PrincipalEndTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$PrincipalEndTime();
                    if (realmGet$PrincipalEndTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.PrincipalEndTimeColKey, rowIndex, realmGet$PrincipalEndTime.getTime(), false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.PrincipalEndTimeColKey, rowIndex, false);
                    }
                    String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerID();
                    if (realmGet$CustomerID != null) {
                        Table.nativeSetString(iD, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.CustomerIDColKey, rowIndex, false);
                    }
                    java.util.Date realmGet$CustomerStartTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerStartTime();
                    if (realmGet$CustomerStartTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.CustomerStartTimeColKey, rowIndex, realmGet$CustomerStartTime.getTime(), false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.CustomerStartTimeColKey, rowIndex, false);
                    }
                    java.util.Date realmGet$CustomerEndTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$CustomerEndTime();
                    if (realmGet$CustomerEndTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.CustomerEndTimeColKey, rowIndex, realmGet$CustomerEndTime.getTime(), false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.CustomerEndTimeColKey, rowIndex, false);
                    }
                    String realmGet$EventName = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$EventName();
                    if (realmGet$EventName != null) {
                        Table.nativeSetString(iD, columnInfo.EventNameColKey, rowIndex, realmGet$EventName, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.EventNameColKey, rowIndex, false);
                    }
                    java.util.Date realmGet$EventTime = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$EventTime();
                    if (realmGet$EventTime != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.EventTimeColKey, rowIndex, realmGet$EventTime.getTime(), false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.EventTimeColKey, rowIndex, false);
                    }
                    Table.nativeSetBoolean(iD, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Blocked(), false);
                    Table.nativeSetBoolean(iD, columnInfo.UndesiredColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Undesired(), false);
                    String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$Comments();
                    if (realmGet$Comments != null) {
                        Table.nativeSetString(iD, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.CommentsColKey, rowIndex, false);
                    }
                    Table.nativeSetLong(iD, columnInfo.NumberOfGuestsColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$NumberOfGuests(), false);
                    java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$LastEditDate();
                    if (realmGet$LastEditDate != null) {
                        Table.nativeSetTimestamp(iD, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.LastEditDateColKey, rowIndex, false);
                    }
                    String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$SerialNumber();
                    if (realmGet$SerialNumber != null) {
                        Table.nativeSetString(iD, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
                    } else {
                        Table.nativeSetNull(iD, columnInfo.SerialNumberColKey, rowIndex, false);
                    }
                    Table.nativeSetBoolean(iD, columnInfo.isLocalDateColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface)object).realmGet$isLocalDate(), false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a new unmanaged AccessEventContract. It honours a depth limit
     * and a cache shared across one detach operation, and returns null past maxDepth or for a null
     * input.
     */
    public static AccessEventContract createDetachedCopy(AccessEventContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at depth 0 copies and a call at depth 1 returns null. This class
        // holds no link fields, so the limit only matters at the top call.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers each source together with the smallest depth it was copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccessEventContract unmanagedObject;
        if (cachedObject == null) {
            // First visit: a fresh instance is cached at the current depth before its fields are
            // filled.
            unmanagedObject = new AccessEventContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Already copied at this depth or a shallower one, so the cached copy is returned as
            // is.
            if (currentDepth >= cachedObject.minDepth) {
                return (AccessEventContract)cachedObject.object;
            }
            unmanagedObject = (AccessEventContract)cachedObject.object;
            // Reached at a shallower depth than before, say cached at 2 and now at 1. The same
            // instance is refilled, and its recorded depth drops to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) realmObject;
        // Every field, primary key included, is copied from the source into the unmanaged
        // instance.
        unmanagedCopy.realmSet$AccessEventGuid(realmSource.realmGet$AccessEventGuid());
        unmanagedCopy.realmSet$UserGuid(realmSource.realmGet$UserGuid());
        unmanagedCopy.realmSet$DisplayName(realmSource.realmGet$DisplayName());
        unmanagedCopy.realmSet$UserName(realmSource.realmGet$UserName());
        unmanagedCopy.realmSet$DisplayNameWithUserName(realmSource.realmGet$DisplayNameWithUserName());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$UserTypeID(realmSource.realmGet$UserTypeID());
        unmanagedCopy.realmSet$UserGroups(realmSource.realmGet$UserGroups());
        unmanagedCopy.realmSet$ContactTel(realmSource.realmGet$ContactTel());
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());
        unmanagedCopy.realmSet$PrincipalStartTime(realmSource.realmGet$PrincipalStartTime());
        unmanagedCopy.realmSet$PrincipalEndTime(realmSource.realmGet$PrincipalEndTime());
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());
        unmanagedCopy.realmSet$CustomerStartTime(realmSource.realmGet$CustomerStartTime());
        unmanagedCopy.realmSet$CustomerEndTime(realmSource.realmGet$CustomerEndTime());
        unmanagedCopy.realmSet$EventName(realmSource.realmGet$EventName());
        unmanagedCopy.realmSet$EventTime(realmSource.realmGet$EventTime());
        unmanagedCopy.realmSet$Blocked(realmSource.realmGet$Blocked());
        unmanagedCopy.realmSet$Undesired(realmSource.realmGet$Undesired());
        unmanagedCopy.realmSet$Comments(realmSource.realmGet$Comments());
        unmanagedCopy.realmSet$NumberOfGuests(realmSource.realmGet$NumberOfGuests());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$SerialNumber(realmSource.realmGet$SerialNumber());
        unmanagedCopy.realmSet$isLocalDate(realmSource.realmGet$isLocalDate());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the managed realmObject with newObject's values through one
     * builder, then returns realmObject itself.
     */
    static AccessEventContract update(Realm realm, AccessEventContractColumnInfo columnInfo, AccessEventContract realmObject, AccessEventContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxyInterface) newObject;
        Table table = realm.getTable(AccessEventContract.class);
        // The flags are passed to the builder, which applies them when writing.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is added too. The row was matched by this same value in copyOrUpdate.
        builder.addString(columnInfo.AccessEventGuidColKey, realmObjectSource.realmGet$AccessEventGuid());
        builder.addString(columnInfo.UserGuidColKey, realmObjectSource.realmGet$UserGuid());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.UserNameColKey, realmObjectSource.realmGet$UserName());
        builder.addString(columnInfo.DisplayNameWithUserNameColKey, realmObjectSource.realmGet$DisplayNameWithUserName());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addInteger(columnInfo.UserTypeIDColKey, realmObjectSource.realmGet$UserTypeID());
        builder.addString(columnInfo.UserGroupsColKey, realmObjectSource.realmGet$UserGroups());
        builder.addString(columnInfo.ContactTelColKey, realmObjectSource.realmGet$ContactTel());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addDate(columnInfo.PrincipalStartTimeColKey, realmObjectSource.realmGet$PrincipalStartTime());
        builder.addDate(columnInfo.PrincipalEndTimeColKey, realmObjectSource.realmGet$PrincipalEndTime());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addDate(columnInfo.CustomerStartTimeColKey, realmObjectSource.realmGet$CustomerStartTime());
        builder.addDate(columnInfo.CustomerEndTimeColKey, realmObjectSource.realmGet$CustomerEndTime());
        builder.addString(columnInfo.EventNameColKey, realmObjectSource.realmGet$EventName());
        builder.addDate(columnInfo.EventTimeColKey, realmObjectSource.realmGet$EventTime());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addBoolean(columnInfo.UndesiredColKey, realmObjectSource.realmGet$Undesired());
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addInteger(columnInfo.NumberOfGuestsColKey, realmObjectSource.realmGet$NumberOfGuests());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addString(columnInfo.SerialNumberColKey, realmObjectSource.realmGet$SerialNumber());
        builder.addBoolean(columnInfo.isLocalDateColKey, realmObjectSource.realmGet$isLocalDate());
        // Applies the collected values as an update to the existing object in this table rather
        // than creating one.
        builder.updateExistingTopLevelObject();
        // Returns the caller's proxy, which now reads the new values.
        return realmObject;
    }

    /**
     * Builds a text form of all 24 fields for a valid proxy.
     */
    @SuppressWarnings("ArrayToString")
    @Override
    public String toString() {
        // A deleted object, or one from a closed realm, prints as "Invalid object" instead of
        // failing inside the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like AccessEventContract =
        // proxy[{AccessEventGuid:a},{UserGuid:null},...,{isLocalDate:false}], with fields in
        // schema order.
        StringBuilder stringBuilder = new StringBuilder("AccessEventContract = proxy[");
        stringBuilder.append("{AccessEventGuid:");
        // Each nullable getter is called twice, once for the test and once for the value, so each
        // call reads the row again.
        stringBuilder.append(realmGet$AccessEventGuid() != null ? realmGet$AccessEventGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserGuid:");
        stringBuilder.append(realmGet$UserGuid() != null ? realmGet$UserGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisplayName:");
        stringBuilder.append(realmGet$DisplayName() != null ? realmGet$DisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserName:");
        stringBuilder.append(realmGet$UserName() != null ? realmGet$UserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisplayNameWithUserName:");
        stringBuilder.append(realmGet$DisplayNameWithUserName() != null ? realmGet$DisplayNameWithUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifier:");
        stringBuilder.append(realmGet$PersonIdentifier() != null ? realmGet$PersonIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserTypeID:");
        // Primitives are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$UserTypeID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserGroups:");
        stringBuilder.append(realmGet$UserGroups() != null ? realmGet$UserGroups() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactTel:");
        stringBuilder.append(realmGet$ContactTel() != null ? realmGet$ContactTel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrincipalID:");
        stringBuilder.append(realmGet$PrincipalID() != null ? realmGet$PrincipalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrincipalStartTime:");
        // Dates print through Date.toString, which uses the default time zone.
        stringBuilder.append(realmGet$PrincipalStartTime() != null ? realmGet$PrincipalStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrincipalEndTime:");
        stringBuilder.append(realmGet$PrincipalEndTime() != null ? realmGet$PrincipalEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerID:");
        stringBuilder.append(realmGet$CustomerID() != null ? realmGet$CustomerID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerStartTime:");
        stringBuilder.append(realmGet$CustomerStartTime() != null ? realmGet$CustomerStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerEndTime:");
        stringBuilder.append(realmGet$CustomerEndTime() != null ? realmGet$CustomerEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EventName:");
        stringBuilder.append(realmGet$EventName() != null ? realmGet$EventName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EventTime:");
        stringBuilder.append(realmGet$EventTime() != null ? realmGet$EventTime() : "null");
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
        stringBuilder.append("{Comments:");
        stringBuilder.append(realmGet$Comments() != null ? realmGet$Comments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NumberOfGuests:");
        stringBuilder.append(realmGet$NumberOfGuests());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SerialNumber:");
        stringBuilder.append(realmGet$SerialNumber() != null ? realmGet$SerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalDate:");
        stringBuilder.append(realmGet$isLocalDate());
        stringBuilder.append("}");
        // The closing bracket ends the list; no comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the framework this proxy's state so it can reach the realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity (realm path, table name and object key) rather than field values. The hash
     * therefore stays the same while fields change, and agrees with equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // The usual 17 and 31 scheme: each part is folded in as result = 31 * result + part.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves: key 4294967298 (2^32 + 2) gives 2
        // XOR 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they address the same row of the same table in the same realm
     * file, with the same frozen state and at the same version.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so an unmanaged AccessEventContract never equals a proxy,
        // even with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy aAccessEventContract = (com_galvanix_openitemsdk_helpers_communication_AccessEventContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aAccessEventContract.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Different realm files never compare equal. The null checks keep a null path from
        // throwing.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        // A frozen object and a live object for the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Versions must match too, so two views of one row taken at different versions are not
        // equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) { return false; }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAccessEventContract.proxyState.getRow$realm().getTable().getName();
        // Table names are compared next, and then the object keys decide.
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        return proxyState.getRow$realm().getObjectKey() == aAccessEventContract.proxyState.getRow$realm().getObjectKey();
    }
}
