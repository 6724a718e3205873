/*
 * Maps the PrincipalContract model onto a Realm table, and each proxy reads and writes its fifteen
 * properties directly on a native row through the column keys held in PrincipalContractColumnInfo.
 * Static helpers bring data in from JSON objects, JSON streams and unmanaged instances, either as
 * new rows or as updates matched on the string primary key PrincipalID, and createDetachedCopy
 * copies rows back out into plain objects. Each proxy built here is constructed between
 * BaseRealm.objectContext.set and clear, because realm$injectObjectContext takes its realm, row
 * and column info from that thread-local context.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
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
 * Managed form of PrincipalContract. It subclasses the model so it can stand wherever a
 * PrincipalContract is expected, and it overrides every realmGet$/realmSet$ accessor so that
 * values live in the database row held by proxyState instead of in Java fields.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy extends com.galvanix.openitemsdk.helpers.communication.PrincipalContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface {

    /**
     * Caches the native column key for each of the fifteen persisted properties so accessors can
     * address cells by key without a name lookup on every read or write. Instances are obtained
     * from the realm schema, or built by createColumnInfo, and are shared by all proxies of this
     * class in that realm.
     */
    static final class PrincipalContractColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. copyOrUpdate, createOrUpdateUsingJsonObject, insert and
         * insertOrUpdate all search this column to decide between creating a row and reusing one.
         */
        long PrincipalIDColKey;
        long PrincipalNameColKey;
        long ContactNameColKey;
        long AddressColKey;
        long LatitudeColKey;
        long LongitudeColKey;
        long ColorColKey;
        long EmailColKey;
        long VatNumberColKey;
        long RegistrationNumberColKey;
        long WebsiteColKey;
        long PrincipalTelNoColKey;
        long RegionIDColKey;
        long VersionNumberColKey;
        long ClientIDColKey;

        /**
         * Resolves every key against the live schema entry named "PrincipalContract". super(15)
         * sizes the base bookkeeping for fifteen columns, which must stay equal to the number of
         * addColumnDetails calls and to the property count in createExpectedObjectSchemaInfo. Each
         * call pairs the Java field name with the stored column name; here the two are identical.
         */
        PrincipalContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PrincipalContract");
            this.PrincipalIDColKey = addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.PrincipalNameColKey = addColumnDetails("PrincipalName", "PrincipalName", objectSchemaInfo);
            this.ContactNameColKey = addColumnDetails("ContactName", "ContactName", objectSchemaInfo);
            this.AddressColKey = addColumnDetails("Address", "Address", objectSchemaInfo);
            this.LatitudeColKey = addColumnDetails("Latitude", "Latitude", objectSchemaInfo);
            this.LongitudeColKey = addColumnDetails("Longitude", "Longitude", objectSchemaInfo);
            this.ColorColKey = addColumnDetails("Color", "Color", objectSchemaInfo);
            this.EmailColKey = addColumnDetails("Email", "Email", objectSchemaInfo);
            this.VatNumberColKey = addColumnDetails("VatNumber", "VatNumber", objectSchemaInfo);
            this.RegistrationNumberColKey = addColumnDetails("RegistrationNumber", "RegistrationNumber", objectSchemaInfo);
            this.WebsiteColKey = addColumnDetails("Website", "Website", objectSchemaInfo);
            this.PrincipalTelNoColKey = addColumnDetails("PrincipalTelNo", "PrincipalTelNo", objectSchemaInfo);
            this.RegionIDColKey = addColumnDetails("RegionID", "RegionID", objectSchemaInfo);
            this.VersionNumberColKey = addColumnDetails("VersionNumber", "VersionNumber", objectSchemaInfo);
            this.ClientIDColKey = addColumnDetails("ClientID", "ClientID", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state and the
         * mutability flag, then copy(src, this) transfers the fifteen keys. The base call must
         * come first, as Java requires.
         */
        PrincipalContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a duplicate of this column info, either mutable or not, by delegating to
            // the copy constructor above.
            return new PrincipalContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts assume the arguments are instances of this class, so passing column info
            // that belongs to another model class fails with ClassCastException before any key is
            // copied.
            final PrincipalContractColumnInfo src = (PrincipalContractColumnInfo) rawSrc;
            final PrincipalContractColumnInfo dst = (PrincipalContractColumnInfo) rawDst;
            // Keys are copied field by field. A property added to the model needs a matching line
            // here, or copies would keep a stale key of 0 for that column.
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.PrincipalNameColKey = src.PrincipalNameColKey;
            dst.ContactNameColKey = src.ContactNameColKey;
            dst.AddressColKey = src.AddressColKey;
            dst.LatitudeColKey = src.LatitudeColKey;
            dst.LongitudeColKey = src.LongitudeColKey;
            dst.ColorColKey = src.ColorColKey;
            dst.EmailColKey = src.EmailColKey;
            dst.VatNumberColKey = src.VatNumberColKey;
            dst.RegistrationNumberColKey = src.RegistrationNumberColKey;
            dst.WebsiteColKey = src.WebsiteColKey;
            dst.PrincipalTelNoColKey = src.PrincipalTelNoColKey;
            dst.RegionIDColKey = src.RegionIDColKey;
            dst.VersionNumberColKey = src.VersionNumberColKey;
            dst.ClientIDColKey = src.ClientIDColKey;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo, so schema validation compares against the same object each
     * time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Filled by realm$injectObjectContext from the thread-local context. Each accessor uses it to
     * turn a property into a column key, so the proxy cannot be used before injection has
     * happened.
     */
    private PrincipalContractColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the acceptDefaultValue flag and the construction flag. A null
     * value marks a proxy whose context has not been injected yet, which realm$injectObjectContext
     * tests.
     */
    private ProxyState<com.galvanix.openitemsdk.helpers.communication.PrincipalContract> proxyState;

    /**
     * Ends the construction phase. From then on the realmSet$ methods no longer take their
     * under-construction branch and instead write through the row after a validity check.
     */
    com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection idempotent: a second call keeps the first realm and row instead of
        // rebinding the proxy to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so the caller must have set it on this same thread just
        // before constructing the proxy, as newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject do.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (PrincipalContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.galvanix.openitemsdk.helpers.communication.PrincipalContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every creator in this document passes false for this flag. That makes the setters
        // discard values assigned while the model's own constructor runs, so those field defaults
        // never overwrite the contents of an existing row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PrincipalID() {
        // Checks that the owning Realm can still be used before the row is touched. A read after
        // the realm is closed therefore fails here instead of reaching the native row.
        proxyState.getRealm$realm().checkIfValid();
        // The column is nullable, so getString yields null for an empty cell. The cast only
        // narrows the declared type and converts nothing.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        // While the object is being built, the primary key is already fixed by the row itself, so
        // any value assigned by a field initialiser is dropped silently.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key cannot be modified after the Realm object is created.
        proxyState.getRealm$realm().checkIfValid();
        // After construction any assignment is rejected, null included. To move an object to
        // another key, delete it and create a new row with that key.
        throw new RealmException("Primary key field 'PrincipalID' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PrincipalName() {
        // Same read pattern as every string getter in this class: a validity check on the realm,
        // then a direct cell read by column key, returning null for a null cell.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalNameColKey);
    }

    @Override
    public void realmSet$PrincipalName(String value) {
        // During construction a value is written only when the context allowed default values. The
        // table-level setters receive the object key and pass true as their last argument, which
        // marks the write as a default value rather than a user change.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as every creator here sets it, the value is ignored
            // and whatever the row already holds is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PrincipalNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PrincipalNameColKey, row.getObjectKey(), value, true);
            return;
        }

        // Normal path after construction: the realm is checked, then the row is written in place.
        // Writing outside a write transaction is left for the row layer to report.
        proxyState.getRealm$realm().checkIfValid();
        // The column is declared nullable, so a null argument clears the cell instead of storing
        // an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PrincipalNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PrincipalNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$ContactName() {
        // ContactName is read straight from the row. Nothing is cached on the proxy, so the getter
        // returns the value committed in the row version this realm currently sees.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNameColKey);
    }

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

        // A write reaches the database row at once. No Java field is updated, so another proxy of
        // the same row in the same realm sees the new value on its next read.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ContactNameColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Address() {
        // Address is nullable in the schema, so null is a normal result here and does not mean the
        // read failed.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AddressColKey);
    }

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

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Latitude() {
        // Latitude is stored as a string column, so the text is returned exactly as it was
        // written. No numeric parsing or rounding happens at this layer.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LatitudeColKey);
    }

    @Override
    public void realmSet$Latitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LatitudeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LatitudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LatitudeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LatitudeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Longitude() {
        // Longitude uses the same string column handling as Latitude, with a null result when no
        // value was ever set.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LongitudeColKey);
    }

    @Override
    public void realmSet$Longitude(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LongitudeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.LongitudeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LongitudeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.LongitudeColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Color() {
        // Color is returned as stored text. The format of the value is not checked anywhere in
        // this class.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ColorColKey);
    }

    @Override
    public void realmSet$Color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ColorColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ColorColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ColorColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ColorColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Email() {
        // Email is returned as stored. No validation of its content happens on read or write.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.EmailColKey);
    }

    @Override
    public void realmSet$Email(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EmailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.EmailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EmailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.EmailColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$VatNumber() {
        // VatNumber is kept as text, so leading zeros and separators written by callers are
        // preserved.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VatNumberColKey);
    }

    @Override
    public void realmSet$VatNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VatNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VatNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VatNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VatNumberColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$RegistrationNumber() {
        // RegistrationNumber is read by its cached column key, so the key must be current for the
        // realm that owns this proxy.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RegistrationNumberColKey);
    }

    @Override
    public void realmSet$RegistrationNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RegistrationNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.RegistrationNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RegistrationNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RegistrationNumberColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$Website() {
        // Website is returned as stored text, or null when unset.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.WebsiteColKey);
    }

    @Override
    public void realmSet$Website(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.WebsiteColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.WebsiteColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.WebsiteColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.WebsiteColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$PrincipalTelNo() {
        // PrincipalTelNo is kept as a string column, so formatting such as spaces or a leading
        // plus sign is returned unchanged.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalTelNoColKey);
    }

    @Override
    public void realmSet$PrincipalTelNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PrincipalTelNoColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PrincipalTelNoColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PrincipalTelNoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PrincipalTelNoColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$RegionID() {
        // RegionID is a plain string column here. It is not the primary key and is not linked to
        // another table by this class.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RegionIDColKey);
    }

    @Override
    public void realmSet$RegionID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RegionIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.RegionIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RegionIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RegionIDColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public String realmGet$VersionNumber() {
        // VersionNumber is stored as text, so comparing two values orders them as strings unless a
        // caller parses them first.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VersionNumberColKey);
    }

    @Override
    public void realmSet$VersionNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VersionNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VersionNumberColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VersionNumberColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VersionNumberColKey, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$ClientID() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit integer and the getter narrows it to int, which keeps only the
        // low 32 bits. A stored 4294967297 comes back as 1, while values within the int range are
        // returned unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.ClientIDColKey);
    }

    @Override
    public void realmSet$ClientID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the int is widened to long and written as a default value
            // through the table, just as the string setters do.
            row.getTable().setLong(columnInfo.ClientIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the value is written to the row with setLong, widening int to long,
        // so the later narrowing in realmGet$ClientID returns it intact.
        proxyState.getRow$realm().setLong(columnInfo.ClientIDColKey, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The 15 here matches the number of addPersistedProperty calls below and the super(15) in
        // PrincipalContractColumnInfo. All three must change together when a property is added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("PrincipalContract", false, 15, 0);
        // PrincipalID is the only property whose first flag is true, which marks it as the primary
        // key column that the lookup paths search.
        builder.addPersistedProperty("PrincipalID", RealmFieldType.STRING, true, false, false);
        // Every string property besides PrincipalID passes false for all three flags, so none of
        // them is a key, and each can hold null, as the setters' null branches expect.
        builder.addPersistedProperty("PrincipalName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Latitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Longitude", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Color", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VatNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RegistrationNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Website", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PrincipalTelNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RegionID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VersionNumber", RealmFieldType.STRING, false, false, false);
        // ClientID is the only property with the last flag true. It is an INTEGER column that
        // cannot hold null, which matches the primitive int field and the rejection of JSON nulls.
        builder.addPersistedProperty("ClientID", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Exposes the schema description built at class initialisation, so the realm can compare it
     * with the schema stored on disk.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info from a live schema. It must be called after the schema contains the
     * "PrincipalContract" class, or the key lookups inside the constructor have nothing to
     * resolve.
     */
    public static PrincipalContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new PrincipalContractColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, which is the same text as
     * ClassNameHelper.INTERNAL_CLASS_NAME and the name used to build the schema.
     */
    public static String getSimpleClassName() {
        return "PrincipalContract";
    }

    /**
     * Holds the internal name as a compile-time constant for code that needs it without calling a
     * method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "PrincipalContract";
    }

    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.PrincipalContract createOrUpdateUsingJsonObject(Realm realm,
                                                                                                                   JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded when a row is created from JSON, so every property can receive its
        // initial value.
        final List<String> excludeFields = Collections.<String> emptyList();
        io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy obj = null;
        // In update mode the existing row is looked up first by primary key. Only when none is
        // found does the code below create a new one.
        if (update) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
            PrincipalContractColumnInfo columnInfo = (PrincipalContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
            long pkColumnKey = columnInfo.PrincipalIDColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so an object without
            // PrincipalID looks up the row whose key is null. If such a row exists it is updated,
            // and the missing-key error further down is not raised.
            if (json.isNull("PrincipalID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getString coerces a non-string key value to text, so {"PrincipalID": 12} looks
                // for the key "12".
                rowIndex = table.findFirstString(pkColumnKey, json.getString("PrincipalID"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is set just long enough to construct a proxy bound to the found row,
                // with acceptDefaultValue false so that constructor defaults leave the row alone.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy();
                } finally {
                    // Clearing in finally keeps a failed construction from leaving this row in the
                    // thread's context, where it could be picked up by the next proxy built on
                    // this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new row is created with the given key,
        // or with a null key when the JSON value is null.
        if (obj == null) {
            if (json.has("PrincipalID")) {
                if (json.isNull("PrincipalID")) {
                    // The true argument lets defaults from the model's constructor be written into
                    // the new row, unlike the update path, which keeps existing values.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy) realm.createObjectInternal(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class, json.getString("PrincipalID"), true, excludeFields);
                }
            } else {
                // Creation without a key value is refused. In update mode this line is reached
                // only when no null-key row exists, because of the isNull behaviour above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'PrincipalID'.");
            }
        }

        // Every write below goes through the proxy's setters, so each one passes the validity
        // check and writes straight into the row.
        final com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) obj;
        // A property is changed only if its key is present. A key that is absent leaves the
        // current value, so a partial JSON object updates just the fields it names.
        if (json.has("PrincipalName")) {
            if (json.isNull("PrincipalName")) {
                // An explicit JSON null clears the cell, which differs from omitting the key.
                objProxy.realmSet$PrincipalName(null);
            } else {
                objProxy.realmSet$PrincipalName((String) json.getString("PrincipalName"));
            }
        }
        if (json.has("ContactName")) {
            if (json.isNull("ContactName")) {
                objProxy.realmSet$ContactName(null);
            } else {
                objProxy.realmSet$ContactName((String) json.getString("ContactName"));
            }
        }
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                objProxy.realmSet$Address(null);
            } else {
                objProxy.realmSet$Address((String) json.getString("Address"));
            }
        }
        if (json.has("Latitude")) {
            if (json.isNull("Latitude")) {
                objProxy.realmSet$Latitude(null);
            } else {
                // JSONObject.getString coerces numbers, so {"Latitude": -26.2} stores the text
                // "-26.2".
                objProxy.realmSet$Latitude((String) json.getString("Latitude"));
            }
        }
        if (json.has("Longitude")) {
            if (json.isNull("Longitude")) {
                objProxy.realmSet$Longitude(null);
            } else {
                objProxy.realmSet$Longitude((String) json.getString("Longitude"));
            }
        }
        if (json.has("Color")) {
            if (json.isNull("Color")) {
                objProxy.realmSet$Color(null);
            } else {
                objProxy.realmSet$Color((String) json.getString("Color"));
            }
        }
        if (json.has("Email")) {
            if (json.isNull("Email")) {
                objProxy.realmSet$Email(null);
            } else {
                objProxy.realmSet$Email((String) json.getString("Email"));
            }
        }
        if (json.has("VatNumber")) {
            if (json.isNull("VatNumber")) {
                objProxy.realmSet$VatNumber(null);
            } else {
                objProxy.realmSet$VatNumber((String) json.getString("VatNumber"));
            }
        }
        if (json.has("RegistrationNumber")) {
            if (json.isNull("RegistrationNumber")) {
                objProxy.realmSet$RegistrationNumber(null);
            } else {
                objProxy.realmSet$RegistrationNumber((String) json.getString("RegistrationNumber"));
            }
        }
        if (json.has("Website")) {
            if (json.isNull("Website")) {
                objProxy.realmSet$Website(null);
            } else {
                objProxy.realmSet$Website((String) json.getString("Website"));
            }
        }
        if (json.has("PrincipalTelNo")) {
            if (json.isNull("PrincipalTelNo")) {
                objProxy.realmSet$PrincipalTelNo(null);
            } else {
                objProxy.realmSet$PrincipalTelNo((String) json.getString("PrincipalTelNo"));
            }
        }
        if (json.has("RegionID")) {
            if (json.isNull("RegionID")) {
                objProxy.realmSet$RegionID(null);
            } else {
                objProxy.realmSet$RegionID((String) json.getString("RegionID"));
            }
        }
        if (json.has("VersionNumber")) {
            if (json.isNull("VersionNumber")) {
                objProxy.realmSet$VersionNumber(null);
            } else {
                objProxy.realmSet$VersionNumber((String) json.getString("VersionNumber"));
            }
        }
        // ClientID is also skipped when absent, so a new row keeps the value the model constructor
        // gave it and an updated row keeps its stored number.
        if (json.has("ClientID")) {
            if (json.isNull("ClientID")) {
                // Thrown only after the earlier fields have already been written to the row, so
                // the caller's transaction holds partial changes unless it is cancelled.
                throw new IllegalArgumentException("Trying to set non-nullable field 'ClientID' to null.");
            } else {
                // getInt converts numeric strings, so "42" is stored as 42. A value that cannot be
                // read as a number raises JSONException.
                objProxy.realmSet$ClientID((int) json.getInt("ClientID"));
            }
        }
        // The returned object is the managed proxy, not an unmanaged copy.
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.galvanix.openitemsdk.helpers.communication.PrincipalContract createUsingJsonStream(Realm realm,
                                                                                                            JsonReader reader)
        throws IOException {
        // Records whether the stream named PrincipalID at all. An explicit null counts as present,
        // so it reaches copyToRealm with a null key.
        boolean jsonHasPrimaryKey = false;
        // The fields are collected on a plain unmanaged object first, and the managed copy is made
        // only after the whole JSON object has been read.
        final com.galvanix.openitemsdk.helpers.communication.PrincipalContract obj = new com.galvanix.openitemsdk.helpers.communication.PrincipalContract();
        final com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) obj;
        reader.beginObject();
        // Reads name and value pairs in stream order. Because the key check runs after the loop,
        // PrincipalID may appear anywhere in the object.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("PrincipalID")) {
                // Peeking first is needed because nextString would fail on a JSON null. skipValue
                // consumes the null token so the reader moves on to the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID(null);
                }
                // Set in both branches, because a null key is still a supplied key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("PrincipalName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalName(null);
                }
            } else if (name.equals("ContactName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactName(null);
                }
            } else if (name.equals("Address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address(null);
                }
            } else if (name.equals("Latitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Latitude((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Latitude(null);
                }
            } else if (name.equals("Longitude")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Longitude((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Longitude(null);
                }
            } else if (name.equals("Color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Color(null);
                }
            } else if (name.equals("Email")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Email((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Email(null);
                }
            } else if (name.equals("VatNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VatNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VatNumber(null);
                }
            } else if (name.equals("RegistrationNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RegistrationNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RegistrationNumber(null);
                }
            } else if (name.equals("Website")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Website((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Website(null);
                }
            } else if (name.equals("PrincipalTelNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalTelNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalTelNo(null);
                }
            } else if (name.equals("RegionID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RegionID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RegionID(null);
                }
            } else if (name.equals("VersionNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VersionNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VersionNumber(null);
                }
            } else if (name.equals("ClientID")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt fails with NumberFormatException if the token cannot be read as an
                    // int, which aborts the whole import.
                    objProxy.realmSet$ClientID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null is consumed first, then rejected, since the required ClientID
                    // column cannot hold null.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ClientID' to null.");
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON fields do not break parsing.
                reader.skipValue();
            }
        }
        // Closing the object leaves the reader positioned after it, so a caller walking a JSON
        // array can keep reading.
        reader.endObject();
        // A stream with no PrincipalID name is rejected before anything is written to the realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'PrincipalID'.");
        }
        // Nothing is stored until this call, which copies the unmanaged object into the realm and
        // returns the managed result.
        return realm.copyToRealm(obj);
    }

    static com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Binds the thread-local context to the given row, with default values refused and no
        // excluded fields, so the constructor below picks them up.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class), false, Collections.<String> emptyList());
        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy();
        // The context is cleared right after construction so a later proxy on this thread cannot
        // inherit this row.
        objectContext.clear();
        return obj;
    }

    public static com.galvanix.openitemsdk.helpers.communication.PrincipalContract copyOrUpdate(Realm realm,
                                                                                                   PrincipalContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.PrincipalContract object,
                                                                                                   boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object needs special handling, while a frozen one is treated like an
        // unmanaged value and copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Mixing objects across threads is refused before any lookup or write happens.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a realm at the same path is returned as is. One
                // from another path falls through and is copied by value.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object already handled in this operation to its managed
        // result, so the same instance reached twice maps to one row instead of creating two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) cachedRealmObject;
        }

        com.galvanix.openitemsdk.helpers.communication.PrincipalContract realmObject = null;
        // Update mode is kept only when a row with the same primary key exists. Otherwise the
        // method falls back to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
            long pkColumnKey = columnInfo.PrincipalIDColKey;
            // The key is read through the interface, so the source can be an unmanaged object or a
            // proxy from another realm.
            String value = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalID();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            // With no matching row, canUpdate turns false and copy inserts a new row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy();
                    // The managed target is cached before update runs, so any later reference to
                    // the same source in this operation resolves to this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Overwrites the matched row when one exists, or creates a new one otherwise. Either way
        // the result is a managed PrincipalContract.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    public static com.galvanix.openitemsdk.helpers.communication.PrincipalContract copy(Realm realm,
                                                                                           PrincipalContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.PrincipalContract newObject,
                                                                                           boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Returns the managed object already made for this source during the current operation
        // instead of inserting it a second time.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        // The builder collects every column value, then creates the row in one step. The flags
        // decide how it treats the values it is given.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.PrincipalNameColKey, realmObjectSource.realmGet$PrincipalName());
        builder.addString(columnInfo.ContactNameColKey, realmObjectSource.realmGet$ContactName());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addString(columnInfo.LatitudeColKey, realmObjectSource.realmGet$Latitude());
        builder.addString(columnInfo.LongitudeColKey, realmObjectSource.realmGet$Longitude());
        builder.addString(columnInfo.ColorColKey, realmObjectSource.realmGet$Color());
        builder.addString(columnInfo.EmailColKey, realmObjectSource.realmGet$Email());
        builder.addString(columnInfo.VatNumberColKey, realmObjectSource.realmGet$VatNumber());
        builder.addString(columnInfo.RegistrationNumberColKey, realmObjectSource.realmGet$RegistrationNumber());
        builder.addString(columnInfo.WebsiteColKey, realmObjectSource.realmGet$Website());
        builder.addString(columnInfo.PrincipalTelNoColKey, realmObjectSource.realmGet$PrincipalTelNo());
        builder.addString(columnInfo.RegionIDColKey, realmObjectSource.realmGet$RegionID());
        builder.addString(columnInfo.VersionNumberColKey, realmObjectSource.realmGet$VersionNumber());
        // ClientID is added as an integer widened from int, so the stored value equals the source
        // field exactly.
        builder.addInteger(columnInfo.ClientIDColKey, realmObjectSource.realmGet$ClientID());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the newly created row in a proxy through the thread-local context, with defaults
        // refused so the constructor does not overwrite the copied values.
        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the result lets later references to the same source within this operation reuse
        // this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    public static long insert(Realm realm, com.galvanix.openitemsdk.helpers.communication.PrincipalContract object, Map<RealmModel, Long> cache) {
        // A non-frozen object already managed by this realm's path is not written again, and its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        // The native table pointer is taken once so the per-field writes below call the table
        // directly without creating proxies.
        long tableNativePtr = table.getNativePtr();
        PrincipalContractColumnInfo columnInfo = (PrincipalContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        long pkColumnKey = columnInfo.PrincipalIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalID();
        long rowIndex = Table.NO_MATCH;
        // A null primary key is looked up among null keys, so at most one object with a null
        // PrincipalID can be inserted.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // insert never updates: a matching key raises the duplicate-key exception. Inserting two
        // distinct objects both keyed "P1" writes the first and fails on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The new key is cached before the fields are written, so later objects in the same
        // operation that point at this source resolve to this row.
        cache.put(object, rowIndex);
        String realmGet$PrincipalName = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalName();
        // Null strings are skipped, not written, which leaves the freshly created cell as it was.
        // insertOrUpdate writes those nulls explicitly instead.
        if (realmGet$PrincipalName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalNameColKey, rowIndex, realmGet$PrincipalName, false);
        }
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$ContactName();
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
        }
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        }
        String realmGet$Latitude = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Latitude();
        if (realmGet$Latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, realmGet$Latitude, false);
        }
        String realmGet$Longitude = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Longitude();
        if (realmGet$Longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, realmGet$Longitude, false);
        }
        String realmGet$Color = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorColKey, rowIndex, realmGet$Color, false);
        }
        String realmGet$Email = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Email();
        if (realmGet$Email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailColKey, rowIndex, realmGet$Email, false);
        }
        String realmGet$VatNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$VatNumber();
        if (realmGet$VatNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VatNumberColKey, rowIndex, realmGet$VatNumber, false);
        }
        String realmGet$RegistrationNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$RegistrationNumber();
        if (realmGet$RegistrationNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RegistrationNumberColKey, rowIndex, realmGet$RegistrationNumber, false);
        }
        String realmGet$Website = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Website();
        if (realmGet$Website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WebsiteColKey, rowIndex, realmGet$Website, false);
        }
        String realmGet$PrincipalTelNo = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalTelNo();
        if (realmGet$PrincipalTelNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalTelNoColKey, rowIndex, realmGet$PrincipalTelNo, false);
        }
        String realmGet$RegionID = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$RegionID();
        if (realmGet$RegionID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RegionIDColKey, rowIndex, realmGet$RegionID, false);
        }
        String realmGet$VersionNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$VersionNumber();
        if (realmGet$VersionNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VersionNumberColKey, rowIndex, realmGet$VersionNumber, false);
        }
        // ClientID is a primitive and cannot be null, so it is written without a check.
        Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$ClientID(), false);
        // The value returned is the object key of the new row, which callers can use to find it
        // again.
        return rowIndex;
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
                              Map<RealmModel, Long> cache) {
        // The table, pointer and column info are fetched once for the whole batch, not once per
        // object.
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        long tableNativePtr = table.getNativePtr();
        PrincipalContractColumnInfo columnInfo = (PrincipalContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        long pkColumnKey = columnInfo.PrincipalIDColKey;
        com.galvanix.openitemsdk.helpers.communication.PrincipalContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) objects.next();
            // An instance already in the cache is skipped, so the same object appearing twice in
            // the iterator is inserted once rather than failing as a duplicate key.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects already managed by this realm are only recorded with their
                        // existing key. No fields are written for them.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A duplicate key stops the batch at this object. Objects handled before it
                    // have already been written in the caller's transaction.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the field writes, the same as in the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$PrincipalName = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalName();
                if (realmGet$PrincipalName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalNameColKey, rowIndex, realmGet$PrincipalName, false);
                }
                String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$ContactName();
                if (realmGet$ContactName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
                }
                String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
                }
                String realmGet$Latitude = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Latitude();
                if (realmGet$Latitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, realmGet$Latitude, false);
                }
                String realmGet$Longitude = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Longitude();
                if (realmGet$Longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, realmGet$Longitude, false);
                }
                String realmGet$Color = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Color();
                if (realmGet$Color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ColorColKey, rowIndex, realmGet$Color, false);
                }
                String realmGet$Email = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Email();
                if (realmGet$Email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EmailColKey, rowIndex, realmGet$Email, false);
                }
                String realmGet$VatNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$VatNumber();
                if (realmGet$VatNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VatNumberColKey, rowIndex, realmGet$VatNumber, false);
                }
                String realmGet$RegistrationNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$RegistrationNumber();
                if (realmGet$RegistrationNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RegistrationNumberColKey, rowIndex, realmGet$RegistrationNumber, false);
                }
                String realmGet$Website = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Website();
                if (realmGet$Website != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WebsiteColKey, rowIndex, realmGet$Website, false);
                }
                String realmGet$PrincipalTelNo = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalTelNo();
                if (realmGet$PrincipalTelNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalTelNoColKey, rowIndex, realmGet$PrincipalTelNo, false);
                }
                String realmGet$RegionID = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$RegionID();
                if (realmGet$RegionID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RegionIDColKey, rowIndex, realmGet$RegionID, false);
                }
                String realmGet$VersionNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$VersionNumber();
                if (realmGet$VersionNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VersionNumberColKey, rowIndex, realmGet$VersionNumber, false);
                }
                // Each object's ClientID is written last and unconditionally, completing the row
                // for that object.
                Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$ClientID(), false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, com.galvanix.openitemsdk.helpers.communication.PrincipalContract object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            // As in insert, an object already managed by this realm is returned by key and left
            // untouched.
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        long tableNativePtr = table.getNativePtr();
        PrincipalContractColumnInfo columnInfo = (PrincipalContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        long pkColumnKey = columnInfo.PrincipalIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // Unlike insert, an existing row with the same key is reused and overwritten instead of
        // raising a duplicate-key error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$PrincipalName = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalName();
        if (realmGet$PrincipalName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalNameColKey, rowIndex, realmGet$PrincipalName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalNameColKey, rowIndex, false);
        }
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$ContactName();
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, false);
        }
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
        }
        String realmGet$Latitude = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Latitude();
        if (realmGet$Latitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, realmGet$Latitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, false);
        }
        String realmGet$Longitude = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Longitude();
        if (realmGet$Longitude != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, realmGet$Longitude, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, false);
        }
        String realmGet$Color = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorColKey, rowIndex, realmGet$Color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ColorColKey, rowIndex, false);
        }
        String realmGet$Email = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Email();
        if (realmGet$Email != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailColKey, rowIndex, realmGet$Email, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EmailColKey, rowIndex, false);
        }
        String realmGet$VatNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$VatNumber();
        if (realmGet$VatNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VatNumberColKey, rowIndex, realmGet$VatNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VatNumberColKey, rowIndex, false);
        }
        String realmGet$RegistrationNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$RegistrationNumber();
        if (realmGet$RegistrationNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RegistrationNumberColKey, rowIndex, realmGet$RegistrationNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RegistrationNumberColKey, rowIndex, false);
        }
        String realmGet$Website = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Website();
        if (realmGet$Website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.WebsiteColKey, rowIndex, realmGet$Website, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.WebsiteColKey, rowIndex, false);
        }
        String realmGet$PrincipalTelNo = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalTelNo();
        if (realmGet$PrincipalTelNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalTelNoColKey, rowIndex, realmGet$PrincipalTelNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalTelNoColKey, rowIndex, false);
        }
        String realmGet$RegionID = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$RegionID();
        if (realmGet$RegionID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RegionIDColKey, rowIndex, realmGet$RegionID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RegionIDColKey, rowIndex, false);
        }
        String realmGet$VersionNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$VersionNumber();
        if (realmGet$VersionNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VersionNumberColKey, rowIndex, realmGet$VersionNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VersionNumberColKey, rowIndex, false);
        }
        // ClientID is overwritten unconditionally, so an existing row takes the source's value
        // even when that value is 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$ClientID(), false);
        // Returns the key of the row that was created or overwritten.
        return rowIndex;
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
                                      Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        long tableNativePtr = table.getNativePtr();
        PrincipalContractColumnInfo columnInfo = (PrincipalContractColumnInfo) realm.getSchema().getColumnInfo(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        long pkColumnKey = columnInfo.PrincipalIDColKey;
        com.galvanix.openitemsdk.helpers.communication.PrincipalContract object = null;
        while (objects.hasNext()) {
            object = (com.galvanix.openitemsdk.helpers.communication.PrincipalContract) objects.next();
            // The cache check skips repeated instances. Two different instances that share a
            // PrincipalID both pass it, however, and the later one's values overwrite the earlier
            // one's in the same row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objProxy = (RealmObjectProxy) object;
                    if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Managed objects from this realm are only recorded and are not written
                        // again.
                        cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    // A row is created only for keys not yet present. Otherwise the existing row
                    // is overwritten in place.
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$PrincipalName = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalName();
                if (realmGet$PrincipalName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalNameColKey, rowIndex, realmGet$PrincipalName, false);
                } else {
                    // Explicit nulls here make each update complete rather than partial, the same
                    // as in the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalNameColKey, rowIndex, false);
                }
                String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$ContactName();
                if (realmGet$ContactName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, false);
                }
                String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
                }
                String realmGet$Latitude = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Latitude();
                if (realmGet$Latitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, realmGet$Latitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LatitudeColKey, rowIndex, false);
                }
                String realmGet$Longitude = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Longitude();
                if (realmGet$Longitude != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, realmGet$Longitude, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LongitudeColKey, rowIndex, false);
                }
                String realmGet$Color = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Color();
                if (realmGet$Color != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ColorColKey, rowIndex, realmGet$Color, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ColorColKey, rowIndex, false);
                }
                String realmGet$Email = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Email();
                if (realmGet$Email != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EmailColKey, rowIndex, realmGet$Email, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EmailColKey, rowIndex, false);
                }
                String realmGet$VatNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$VatNumber();
                if (realmGet$VatNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VatNumberColKey, rowIndex, realmGet$VatNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VatNumberColKey, rowIndex, false);
                }
                String realmGet$RegistrationNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$RegistrationNumber();
                if (realmGet$RegistrationNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RegistrationNumberColKey, rowIndex, realmGet$RegistrationNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RegistrationNumberColKey, rowIndex, false);
                }
                String realmGet$Website = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$Website();
                if (realmGet$Website != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.WebsiteColKey, rowIndex, realmGet$Website, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.WebsiteColKey, rowIndex, false);
                }
                String realmGet$PrincipalTelNo = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$PrincipalTelNo();
                if (realmGet$PrincipalTelNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalTelNoColKey, rowIndex, realmGet$PrincipalTelNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalTelNoColKey, rowIndex, false);
                }
                String realmGet$RegionID = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$RegionID();
                if (realmGet$RegionID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RegionIDColKey, rowIndex, realmGet$RegionID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RegionIDColKey, rowIndex, false);
                }
                String realmGet$VersionNumber = ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$VersionNumber();
                if (realmGet$VersionNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VersionNumberColKey, rowIndex, realmGet$VersionNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VersionNumberColKey, rowIndex, false);
                }
                // Writes ClientID for every object that reaches this point, without a null check.
                Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) object).realmGet$ClientID(), false);
            }
        }
    }

    public static com.galvanix.openitemsdk.helpers.communication.PrincipalContract createDetachedCopy(com.galvanix.openitemsdk.helpers.communication.PrincipalContract realmObject,
                                                                                                         int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Copying stops beyond maxDepth, and a null source yields null, so callers of this method
        // must accept a null result.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source object and remembers the shallowest depth at
        // which a copy was made.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.galvanix.openitemsdk.helpers.communication.PrincipalContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.galvanix.openitemsdk.helpers.communication.PrincipalContract();
            // A first visit creates an empty unmanaged object and records the current depth before
            // the fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy already made at this depth or a shallower one is returned unchanged, for
                // example one cached at depth 1 and met again at depth 2.
                return (com.galvanix.openitemsdk.helpers.communication.PrincipalContract)cachedObject.object;
            }
            // Reached only at a shallower depth, for example cached at 2 and now met at 0. The
            // same instance is filled again and minDepth drops to 0, so deeper visits reuse it.
            unmanagedObject = (com.galvanix.openitemsdk.helpers.communication.PrincipalContract)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) realmObject;
        // Each value is read through the managed getters, so the source must still be valid here.
        // The primary key is copied along with the other fields.
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());
        unmanagedCopy.realmSet$PrincipalName(realmSource.realmGet$PrincipalName());
        unmanagedCopy.realmSet$ContactName(realmSource.realmGet$ContactName());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$Latitude(realmSource.realmGet$Latitude());
        unmanagedCopy.realmSet$Longitude(realmSource.realmGet$Longitude());
        unmanagedCopy.realmSet$Color(realmSource.realmGet$Color());
        unmanagedCopy.realmSet$Email(realmSource.realmGet$Email());
        unmanagedCopy.realmSet$VatNumber(realmSource.realmGet$VatNumber());
        unmanagedCopy.realmSet$RegistrationNumber(realmSource.realmGet$RegistrationNumber());
        unmanagedCopy.realmSet$Website(realmSource.realmGet$Website());
        unmanagedCopy.realmSet$PrincipalTelNo(realmSource.realmGet$PrincipalTelNo());
        unmanagedCopy.realmSet$RegionID(realmSource.realmGet$RegionID());
        unmanagedCopy.realmSet$VersionNumber(realmSource.realmGet$VersionNumber());
        // ClientID is read as the narrowed int from the row and set on the copy.
        unmanagedCopy.realmSet$ClientID(realmSource.realmGet$ClientID());

        // The result is detached from the realm, so later changes to it do not reach the database
        // until it is copied back in.
        return unmanagedObject;
    }

    static com.galvanix.openitemsdk.helpers.communication.PrincipalContract update(Realm realm,
                                                                                      PrincipalContractColumnInfo columnInfo, com.galvanix.openitemsdk.helpers.communication.PrincipalContract realmObject,
                                                                                      com.galvanix.openitemsdk.helpers.communication.PrincipalContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxyInterface) newObject;
        Table table = realm.getTable(com.galvanix.openitemsdk.helpers.communication.PrincipalContract.class);
        // Reuses the builder path of copy, but targets the existing row found by copyOrUpdate
        // instead of creating a new one.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key is passed along with the rest, using the same value that located the row
        // in copyOrUpdate.
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        // All fifteen source values are passed, nulls included, so the update replaces every
        // column instead of merging only the fields that are set.
        builder.addString(columnInfo.PrincipalNameColKey, realmObjectSource.realmGet$PrincipalName());
        builder.addString(columnInfo.ContactNameColKey, realmObjectSource.realmGet$ContactName());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addString(columnInfo.LatitudeColKey, realmObjectSource.realmGet$Latitude());
        builder.addString(columnInfo.LongitudeColKey, realmObjectSource.realmGet$Longitude());
        builder.addString(columnInfo.ColorColKey, realmObjectSource.realmGet$Color());
        builder.addString(columnInfo.EmailColKey, realmObjectSource.realmGet$Email());
        builder.addString(columnInfo.VatNumberColKey, realmObjectSource.realmGet$VatNumber());
        builder.addString(columnInfo.RegistrationNumberColKey, realmObjectSource.realmGet$RegistrationNumber());
        builder.addString(columnInfo.WebsiteColKey, realmObjectSource.realmGet$Website());
        builder.addString(columnInfo.PrincipalTelNoColKey, realmObjectSource.realmGet$PrincipalTelNo());
        builder.addString(columnInfo.RegionIDColKey, realmObjectSource.realmGet$RegionID());
        builder.addString(columnInfo.VersionNumberColKey, realmObjectSource.realmGet$VersionNumber());
        builder.addInteger(columnInfo.ClientIDColKey, realmObjectSource.realmGet$ClientID());

        // Applies the collected values to the existing row in one step, following the import flags
        // given to the builder.
        builder.updateExistingTopLevelObject();
        // Returns the managed proxy created in copyOrUpdate, which now reads the values just
        // written.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object returns a fixed text instead of calling getters whose validity checks
        // would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as PrincipalContract =
        // proxy[{PrincipalID:P1},{PrincipalName:null},...,{ClientID:7}], with null strings shown
        // as the word null.
        StringBuilder stringBuilder = new StringBuilder("PrincipalContract = proxy[");
        stringBuilder.append("{PrincipalID:");
        stringBuilder.append(realmGet$PrincipalID() != null ? realmGet$PrincipalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrincipalName:");
        stringBuilder.append(realmGet$PrincipalName() != null ? realmGet$PrincipalName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactName:");
        stringBuilder.append(realmGet$ContactName() != null ? realmGet$ContactName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Address:");
        stringBuilder.append(realmGet$Address() != null ? realmGet$Address() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Latitude:");
        stringBuilder.append(realmGet$Latitude() != null ? realmGet$Latitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Longitude:");
        stringBuilder.append(realmGet$Longitude() != null ? realmGet$Longitude() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Color:");
        stringBuilder.append(realmGet$Color() != null ? realmGet$Color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Email:");
        stringBuilder.append(realmGet$Email() != null ? realmGet$Email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VatNumber:");
        stringBuilder.append(realmGet$VatNumber() != null ? realmGet$VatNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RegistrationNumber:");
        stringBuilder.append(realmGet$RegistrationNumber() != null ? realmGet$RegistrationNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Website:");
        stringBuilder.append(realmGet$Website() != null ? realmGet$Website() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrincipalTelNo:");
        stringBuilder.append(realmGet$PrincipalTelNo() != null ? realmGet$PrincipalTelNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RegionID:");
        stringBuilder.append(realmGet$RegionID() != null ? realmGet$RegionID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VersionNumber:");
        stringBuilder.append(realmGet$VersionNumber() != null ? realmGet$VersionNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ClientID:");
        // ClientID is appended directly because the primitive cannot be null.
        stringBuilder.append(realmGet$ClientID());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Gives framework code access to the realm and row this proxy is bound to. The value is
        // null only before injection.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the realm path, the table name and the object key, so two proxies
        // of the same row in realms at the same path hash alike, whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Uses the usual 17/31 scheme, so changing the order of the three parts changes every
        // hash.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by xor with its upper half. Key 5 gives 5, and key
        // 4294967296 gives 4294967297, which narrows to 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class is compared, so an unmanaged PrincipalContract never equals a proxy even
        // when every field value matches.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy aPrincipalContract = (com_galvanix_openitemsdk_helpers_communication_PrincipalContractRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aPrincipalContract.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from realms at different paths are never equal, even for identical keys.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live proxy of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row seen at two different realm versions is not equal either. This is stricter
        // than hashCode, which ignores the version, and equal objects still hash alike.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aPrincipalContract.proxyState.getRow$realm().getTable().getName();
        // Table names are compared with null handled on both sides, the same way as the realm
        // paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test is the row's object key, so equality means the same row in the same
        // table, path, frozen state and version.
        if (proxyState.getRow$realm().getObjectKey() != aPrincipalContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
