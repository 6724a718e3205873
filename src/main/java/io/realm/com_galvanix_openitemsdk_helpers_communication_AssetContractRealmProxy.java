/*
 * Maps the AssetContract model onto a Realm table of 26 nullable columns keyed by the string
 * primary key AssetGuid, and moves objects between unmanaged, managed and JSON forms. A managed
 * instance is a proxy bound through proxyState to one row, and every realmGet$/realmSet$ override
 * reads or writes that row through the column keys held in AssetContractColumnInfo. Each proxy
 * this class constructs is made by filling the thread-local BaseRealm.objectContext, constructing,
 * and clearing it, so realm$injectObjectContext can pick the row up. The static entry points find
 * rows by the AssetGuid value, treating null as a key of its own, and share caller-supplied
 * identity maps so an object met twice is handled once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.AssetContract;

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
 * Extends the model so a proxy can stand wherever an AssetContract is expected; every accessor
 * override below goes to the bound row, so the model's own fields are not used for storage on a
 * proxy.
 */
public class com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy extends AssetContract implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface {

    /**
     * Holds the key of each persisted column for the table as found in one opened Realm file. Keys
     * come from a lookup by property name, not by position, so they are only valid for the schema
     * they were resolved against.
     */
    static final class AssetContractColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column; every lookup in the import, copyOrUpdate, insert and
         * insertOrUpdate paths searches this column.
         */
        long AssetGuidColKey;
        long AssetNameColKey;
        long AssetDescriptionColKey;
        long ContactNumberColKey;
        long RFIDColKey;
        long SerialNumberColKey;
        long BarcodeColKey;
        long MakeColKey;
        long ModelColKey;
        /**
         * First of the two date columns, written as milliseconds by the insert paths and read back
         * only after a null check.
         */
        long PurchaseDateColKey;
        /**
         * The only numeric column; its getter must check isNull because the row returns a
         * primitive double.
         */
        long PurchasePriceColKey;
        long CustomerIDColKey;
        long PrincipalIDColKey;
        long PhotoGuidColKey;
        long UserGuidColKey;
        long VehicleGuidColKey;
        long LocationColKey;
        long TypeColKey;
        long DisplayNameColKey;
        /**
         * String column for the photo text; it is stored and printed as given, with no length
         * check in this class.
         */
        long PhotoBase64ColKey;
        long ConditionColKey;
        long ServiceCodeColKey;
        long MajorCategoryColKey;
        long MinorCategoryColKey;
        long UserDisplayNameColKey;
        /**
         * Second date column, handled exactly like PurchaseDate in every path.
         */
        long LastEditDateColKey;

        /**
         * Resolves all 26 keys from the schema of an opened Realm. The 26 passed to super sizes
         * the base for the properties registered below, so adding a property means adding it here,
         * in copy, in the expected schema and in every read and write path.
         */
        AssetContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            // Asks for the internal class name, the same string that getSimpleClassName and
            // ClassNameHelper return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AssetContract");
            // Each call passes the Java field name and the name stored in the file, which are
            // identical for every property here, and returns that column's key.
            this.AssetGuidColKey = this.addColumnDetails("AssetGuid", "AssetGuid", objectSchemaInfo);
            this.AssetNameColKey = this.addColumnDetails("AssetName", "AssetName", objectSchemaInfo);
            this.AssetDescriptionColKey = this.addColumnDetails("AssetDescription", "AssetDescription", objectSchemaInfo);
            this.ContactNumberColKey = this.addColumnDetails("ContactNumber", "ContactNumber", objectSchemaInfo);
            this.RFIDColKey = this.addColumnDetails("RFID", "RFID", objectSchemaInfo);
            this.SerialNumberColKey = this.addColumnDetails("SerialNumber", "SerialNumber", objectSchemaInfo);
            this.BarcodeColKey = this.addColumnDetails("Barcode", "Barcode", objectSchemaInfo);
            this.MakeColKey = this.addColumnDetails("Make", "Make", objectSchemaInfo);
            this.ModelColKey = this.addColumnDetails("Model", "Model", objectSchemaInfo);
            this.PurchaseDateColKey = this.addColumnDetails("PurchaseDate", "PurchaseDate", objectSchemaInfo);
            this.PurchasePriceColKey = this.addColumnDetails("PurchasePrice", "PurchasePrice", objectSchemaInfo);
            this.CustomerIDColKey = this.addColumnDetails("CustomerID", "CustomerID", objectSchemaInfo);
            this.PrincipalIDColKey = this.addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.PhotoGuidColKey = this.addColumnDetails("PhotoGuid", "PhotoGuid", objectSchemaInfo);
            this.UserGuidColKey = this.addColumnDetails("UserGuid", "UserGuid", objectSchemaInfo);
            this.VehicleGuidColKey = this.addColumnDetails("VehicleGuid", "VehicleGuid", objectSchemaInfo);
            this.LocationColKey = this.addColumnDetails("Location", "Location", objectSchemaInfo);
            this.TypeColKey = this.addColumnDetails("Type", "Type", objectSchemaInfo);
            this.DisplayNameColKey = this.addColumnDetails("DisplayName", "DisplayName", objectSchemaInfo);
            this.PhotoBase64ColKey = this.addColumnDetails("PhotoBase64", "PhotoBase64", objectSchemaInfo);
            this.ConditionColKey = this.addColumnDetails("Condition", "Condition", objectSchemaInfo);
            this.ServiceCodeColKey = this.addColumnDetails("ServiceCode", "ServiceCode", objectSchemaInfo);
            this.MajorCategoryColKey = this.addColumnDetails("MajorCategory", "MajorCategory", objectSchemaInfo);
            this.MinorCategoryColKey = this.addColumnDetails("MinorCategory", "MinorCategory", objectSchemaInfo);
            this.UserDisplayNameColKey = this.addColumnDetails("UserDisplayName", "UserDisplayName", objectSchemaInfo);
            this.LastEditDateColKey = this.addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): super copies the base state with the requested
         * mutability, then copy(src, this) transfers the 26 keys this subclass adds.
         */
        AssetContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same keys, with the mutability the caller asks for.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AssetContractColumnInfo(this, mutable);
        }

        /**
         * Transfers every key from src to dst. Both casts throw ClassCastException if either
         * argument is another table's ColumnInfo, so this must only be paired with its own type; a
         * property left out of this list would keep dst's previous key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            AssetContractColumnInfo src = (AssetContractColumnInfo) rawSrc;
            AssetContractColumnInfo dst = (AssetContractColumnInfo) rawDst;
            dst.AssetGuidColKey = src.AssetGuidColKey;
            dst.AssetNameColKey = src.AssetNameColKey;
            dst.AssetDescriptionColKey = src.AssetDescriptionColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.RFIDColKey = src.RFIDColKey;
            dst.SerialNumberColKey = src.SerialNumberColKey;
            dst.BarcodeColKey = src.BarcodeColKey;
            dst.MakeColKey = src.MakeColKey;
            dst.ModelColKey = src.ModelColKey;
            dst.PurchaseDateColKey = src.PurchaseDateColKey;
            dst.PurchasePriceColKey = src.PurchasePriceColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.PhotoGuidColKey = src.PhotoGuidColKey;
            dst.UserGuidColKey = src.UserGuidColKey;
            dst.VehicleGuidColKey = src.VehicleGuidColKey;
            dst.LocationColKey = src.LocationColKey;
            dst.TypeColKey = src.TypeColKey;
            dst.DisplayNameColKey = src.DisplayNameColKey;
            dst.PhotoBase64ColKey = src.PhotoBase64ColKey;
            dst.ConditionColKey = src.ConditionColKey;
            dst.ServiceCodeColKey = src.ServiceCodeColKey;
            dst.MajorCategoryColKey = src.MajorCategoryColKey;
            dst.MinorCategoryColKey = src.MinorCategoryColKey;
            dst.UserDisplayNameColKey = src.UserDisplayNameColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Binds a freshly constructed proxy to the Realm, row and column keys that a caller staged in
     * the thread-local objectContext. The early return keeps a proxy that is already bound from
     * being rebound to whatever the context holds at a later call.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the proxy must be constructed on the thread that set it,
        // between its set and clear calls.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AssetContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<AssetContract>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made before construction finishes reach
        // the row; every proxy built in this class passes false, so such calls are dropped for
        // existing rows.
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Column keys for this proxy's table, taken from the context at injection; every accessor
     * indexes the row with them.
     */
    private AssetContractColumnInfo columnInfo;
    /**
     * Row binding for this instance; null until realm$injectObjectContext runs, and every
     * accessor, hashCode and equals assume it is set.
     */
    private ProxyState<AssetContract> proxyState;

    /**
     * The body needs proxyState to be non-null already, so realm$injectObjectContext has to run
     * earlier in construction. Marking construction finished is what moves every setter from its
     * default-value branch to plain row writes.
     */
    com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * checkIfValid throws if the Realm is closed or used from another thread; the key is read from
     * the row on each call, never kept in a field.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AssetGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AssetGuidColKey);
    }

    /**
     * The primary key is fixed once a row exists. During construction the call is ignored, since
     * the row was created with its key already; afterwards it always throws, even when value
     * equals the stored key, so the only way to change a key is a new object.
     */
    @Override
    public void realmSet$AssetGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they have been set.
        proxyState.getRealm$realm().checkIfValid();
        // Validity is checked first, so a closed Realm reports that problem rather than the
        // primary key one.
        throw new RealmException("Primary key field 'AssetGuid' cannot be changed after object was created.");
    }

    /**
     * Returns null for a null column without an isNull test, since getString can hand back a null
     * reference; copy, update, the insert paths and toString all read the name through this.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AssetName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AssetNameColKey);
    }

    /**
     * Two paths. While the proxy is under construction the write is made only if the context
     * accepted default values, and it goes through the Table with a trailing true that marks it a
     * default. Once built, it is a plain row write, which needs a valid Realm and an open write
     * transaction. null clears the column in both paths, since the schema marks it nullable.
     */
    @Override
    public void realmSet$AssetName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is bound but the object is not finished, so the write goes through its table
            // with the row's object key instead of the Row setter.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AssetNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AssetNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AssetNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AssetNameColKey, value);
    }

    /**
     * Read by createDetachedCopy to fill the unmanaged copy, one getter call per field, each with
     * its own validity check.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$AssetDescription() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AssetDescriptionColKey);
    }

    /**
     * Same two-path rule as realmSet$AssetName. createOrUpdateUsingJsonObject calls it only when
     * the key is present in the JSON, so an absent key leaves the stored description untouched.
     */
    @Override
    public void realmSet$AssetDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AssetDescriptionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.AssetDescriptionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AssetDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.AssetDescriptionColKey, value);
    }

    /**
     * Stored as text, so leading zeros or a plus sign in the value survive a round trip unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNumberColKey);
    }

    /**
     * When reached from createOrUpdateUsingJsonObject the value comes from Android's getString,
     * which turns a JSON number such as 5551234 into the text "5551234" before it arrives here.
     */
    @Override
    public void realmSet$ContactNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Plain string read; an empty string and null are distinct values in this column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$RFID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RFIDColKey);
    }

    /**
     * In the stream reader a JSON null is first consumed with skipValue and only then passed here
     * as null, keeping the reader in step with the fields.
     */
    @Override
    public void realmSet$RFID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RFIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.RFIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RFIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RFIDColKey, value);
    }

    /**
     * Nullable string read like the other text columns; nothing in this class looks rows up by
     * this value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$SerialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SerialNumberColKey);
    }

    /**
     * Writes the value exactly as given; no trimming or case change is applied on either path.
     */
    @Override
    public void realmSet$SerialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Read twice per call by toString when non-null, once for the test and once to append.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Barcode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BarcodeColKey);
    }

    /**
     * A managed write outside a write transaction fails inside the Row setter rather than here;
     * this method adds only the validity check.
     */
    @Override
    public void realmSet$Barcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BarcodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.BarcodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BarcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BarcodeColKey, value);
    }

    /**
     * Nullable text, read directly from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Make() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MakeColKey);
    }

    /**
     * Like the other string setters: the construction branch is a no-op unless the context accepts
     * defaults, which is never the case for proxies built by newProxyInstance or copyOrUpdate.
     */
    @Override
    public void realmSet$Make(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MakeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MakeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MakeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MakeColKey, value);
    }

    /**
     * Nullable text; copy and update pass this value to OsObjectBuilder.addString unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Model() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ModelColKey);
    }

    /**
     * null is written with setNull rather than setString, so the column reads back as null, not as
     * an empty string.
     */
    @Override
    public void realmSet$Model(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ModelColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ModelColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ModelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ModelColKey, value);
    }

    /**
     * isNull is checked first so a null column comes back as null; otherwise the stored instant is
     * returned as a Date.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$PurchaseDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PurchaseDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.PurchaseDateColKey);
    }

    /**
     * Both paths test for null before calling setDate, so setDate only ever receives a real Date;
     * the construction branch again marks its write as a default.
     */
    @Override
    public void realmSet$PurchaseDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PurchaseDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.PurchaseDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PurchaseDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.PurchaseDateColKey, value);
    }

    /**
     * getDouble returns a primitive, which cannot express null, so the isNull check decides first;
     * the cast then boxes the primitive into the Double the interface returns.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$PurchasePrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PurchasePriceColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.PurchasePriceColKey);
    }

    /**
     * value is unboxed for setDouble only after the null test, so null never reaches the unboxing.
     * Any double, NaN included, is stored as given.
     */
    @Override
    public void realmSet$PurchasePrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PurchasePriceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.PurchasePriceColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PurchasePriceColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.PurchasePriceColKey, value);
    }

    /**
     * Nullable text; only AssetGuid is searched by the code here, this column is only read and
     * written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    /**
     * Reached with a converted value from both JSON importers and directly from callers working on
     * a managed object.
     */
    @Override
    public void realmSet$CustomerID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Plain string read from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    /**
     * Shares the rule of every non-key setter: skipped or marked as default during construction, a
     * checked row write afterwards.
     */
    @Override
    public void realmSet$PrincipalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Nullable text, read without caching.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoGuidColKey);
    }

    /**
     * The Table-level call in the construction branch passes the row's object key so the write
     * lands on the row being built.
     */
    @Override
    public void realmSet$PhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Nullable text read from the row on every call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$UserGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UserGuidColKey);
    }

    /**
     * A null value clears the column; the insert paths differ, since insert leaves null fields
     * unwritten while insertOrUpdate writes the null.
     */
    @Override
    public void realmSet$UserGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UserGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UserGuidColKey, value);
    }

    /**
     * Plain string read, validated against the Realm first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VehicleGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleGuidColKey);
    }

    /**
     * Same two-path rule; after construction the write goes to the live row at once.
     */
    @Override
    public void realmSet$VehicleGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VehicleGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.VehicleGuidColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleGuidColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VehicleGuidColKey, value);
    }

    /**
     * Nullable text; toString prints it between braces, or the word null when absent.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Location() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.LocationColKey);
    }

    /**
     * The JSON importers call this only when the key is present, passing null for a JSON null.
     */
    @Override
    public void realmSet$Location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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
     * Nullable text read from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TypeColKey);
    }

    /**
     * A string setter like the others; there is no list of allowed values in this class, so any
     * text is stored.
     */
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
     * Nullable text; createDetachedCopy copies it into the unmanaged object through this getter.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$DisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DisplayNameColKey);
    }

    /**
     * Writes the value or clears the column; during construction with defaults refused nothing is
     * written.
     */
    @Override
    public void realmSet$DisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Returns the whole stored string, so a large value is copied into a Java String on every
     * call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoBase64ColKey);
    }

    /**
     * The value is stored as a STRING column; this class does not decode or check its content.
     */
    @Override
    public void realmSet$PhotoBase64(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoBase64ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.PhotoBase64ColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoBase64ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.PhotoBase64ColKey, value);
    }

    /**
     * Nullable text read from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Condition() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ConditionColKey);
    }

    /**
     * Any string, or null to clear, is accepted; validation of content is left to callers.
     */
    @Override
    public void realmSet$Condition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ConditionColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ConditionColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ConditionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ConditionColKey, value);
    }

    /**
     * Plain string read, checked against the Realm's validity first.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ServiceCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ServiceCodeColKey);
    }

    /**
     * Same two-path write as the other text columns.
     */
    @Override
    public void realmSet$ServiceCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ServiceCodeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.ServiceCodeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ServiceCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ServiceCodeColKey, value);
    }

    /**
     * Nullable text read from the bound row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$MajorCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MajorCategoryColKey);
    }

    /**
     * Written as given; the stream importer uses nextString, which also returns the text of a
     * number token.
     */
    @Override
    public void realmSet$MajorCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MajorCategoryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MajorCategoryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MajorCategoryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MajorCategoryColKey, value);
    }

    /**
     * Nullable text, read on demand from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$MinorCategory() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MinorCategoryColKey);
    }

    /**
     * Same rule as realmSet$MajorCategory: skipped or marked default during construction, a
     * checked row write afterwards.
     */
    @Override
    public void realmSet$MinorCategory(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MinorCategoryColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.MinorCategoryColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MinorCategoryColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MinorCategoryColKey, value);
    }

    /**
     * Nullable text read from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$UserDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.UserDisplayNameColKey);
    }

    /**
     * Last of the string setters; null clears the column.
     */
    @Override
    public void realmSet$UserDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserDisplayNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.UserDisplayNameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserDisplayNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.UserDisplayNameColKey, value);
    }

    /**
     * Same null-first read as PurchaseDate; a null column yields null, not a Date.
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
     * Null-tested before setDate in both paths; from JSON this receives either a parsed string or
     * a Date built from milliseconds.
     */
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

    /**
     * Describes the table this class expects: 26 persisted properties and no computed ones. The
     * three booleans after each type are, in order, primary key, indexed and required; AssetGuid
     * is the only primary key, and no property is indexed or required, so every column including
     * the key accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AssetContract", false, 26, 0);
        // Because the key is not required, one row may carry a null key, which is why every lookup
        // below has a separate null branch.
        builder.addPersistedProperty("AssetGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("AssetName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("AssetDescription", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("RFID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SerialNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Barcode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Make", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Model", RealmFieldType.STRING, false, false, false);
        // Besides the two DATE columns and the one DOUBLE, every column is STRING, and the
        // accessor and builder calls for each column must use the matching type.
        builder.addPersistedProperty("PurchaseDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("PurchasePrice", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("CustomerID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PrincipalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("UserGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VehicleGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Location", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("DisplayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PhotoBase64", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Condition", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ServiceCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MajorCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MinorCategory", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("UserDisplayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load, never a new one.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column keys against a concrete opened schema; the result is tied to that file,
     * unlike the fixed expected schema.
     */
    public static AssetContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AssetContractColumnInfo(schemaInfo);
    }

    /**
     * Name of the model class as used for the table; it matches the name in the schema builder and
     * the column lookup.
     */
    public static String getSimpleClassName() {
        return "AssetContract";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AssetContract";
    }

    /**
     * Imports one JSONObject. With update true it first searches for a row whose AssetGuid equals
     * the JSON value and, if found, binds a proxy to it; otherwise it creates a row with that key.
     * Then each other property present in the JSON is written through the proxy setters, so absent
     * keys keep their stored or default values. Writes go to the Realm at once and need an open
     * write transaction.
     */
    public static AssetContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from default-value handling for the row this method may create.
        final List<String> excludeFields = Collections.<String> emptyList();
        AssetContract obj = null;
        if (update) {
            Table table = realm.getTable(AssetContract.class);
            AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(AssetContract.class);
            long pkColumnKey = columnInfo.AssetGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // Android's JSONObject.isNull is true both for an explicit null and for a missing key,
            // so in either case this searches for the row whose key is null.
            if (json.isNull("AssetGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("AssetGuid"));
            }
            // Table.NO_MATCH means no row carries this key; obj then stays null so the creation
            // branch runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue false keeps the existing row's data intact while the
                    // proxy is built; only the JSON values applied below change it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(AssetContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy();
                } finally {
                    // clear runs in finally so a failed construction does not leave this row
                    // staged for the next proxy made on the thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Unlike the lookup above, this branch
        // tells a missing key from a null one: a missing key is an error, an explicit null creates
        // the null-keyed row.
        if (obj == null) {
            if (json.has("AssetGuid")) {
                if (json.isNull("AssetGuid")) {
                    // The true argument lets the model's initial values land in the new row as
                    // defaults before the JSON values below overwrite them.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy) realm.createObjectInternal(AssetContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy) realm.createObjectInternal(AssetContract.class, json.getString("AssetGuid"), true, excludeFields);
                }
            } else {
                // Raised before any row is created, so a keyless object leaves the Realm
                // unchanged.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AssetGuid'.");
            }
        }
        // Cast to the accessor interface so the same setters serve whichever branch produced obj.
        final com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) obj;
        // Each property follows one pattern: skip if the key is absent, set null for JSON null,
        // otherwise convert and set. Android's getString turns a number or boolean into its text.
        if (json.has("AssetName")) {
            if (json.isNull("AssetName")) {
                objProxy.realmSet$AssetName(null);
            } else {
                objProxy.realmSet$AssetName((String) json.getString("AssetName"));
            }
        }
        if (json.has("AssetDescription")) {
            if (json.isNull("AssetDescription")) {
                objProxy.realmSet$AssetDescription(null);
            } else {
                objProxy.realmSet$AssetDescription((String) json.getString("AssetDescription"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
            }
        }
        if (json.has("RFID")) {
            if (json.isNull("RFID")) {
                objProxy.realmSet$RFID(null);
            } else {
                objProxy.realmSet$RFID((String) json.getString("RFID"));
            }
        }
        if (json.has("SerialNumber")) {
            if (json.isNull("SerialNumber")) {
                objProxy.realmSet$SerialNumber(null);
            } else {
                objProxy.realmSet$SerialNumber((String) json.getString("SerialNumber"));
            }
        }
        if (json.has("Barcode")) {
            if (json.isNull("Barcode")) {
                objProxy.realmSet$Barcode(null);
            } else {
                objProxy.realmSet$Barcode((String) json.getString("Barcode"));
            }
        }
        if (json.has("Make")) {
            if (json.isNull("Make")) {
                objProxy.realmSet$Make(null);
            } else {
                objProxy.realmSet$Make((String) json.getString("Make"));
            }
        }
        if (json.has("Model")) {
            if (json.isNull("Model")) {
                objProxy.realmSet$Model(null);
            } else {
                objProxy.realmSet$Model((String) json.getString("Model"));
            }
        }
        if (json.has("PurchaseDate")) {
            if (json.isNull("PurchaseDate")) {
                objProxy.realmSet$PurchaseDate(null);
            } else {
                // The date may be a string, handed to JsonUtils.stringToDate, or a number read as
                // milliseconds since the epoch; for example 86400000 becomes one day after the
                // epoch.
                Object timestamp = json.get("PurchaseDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$PurchaseDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // getLong re-reads the key rather than reusing timestamp, and throws
                    // JSONException if the value cannot be read as a long, such as a boolean.
                    objProxy.realmSet$PurchaseDate(new Date(json.getLong("PurchaseDate")));
                }
            }
        }
        if (json.has("PurchasePrice")) {
            if (json.isNull("PurchasePrice")) {
                objProxy.realmSet$PurchasePrice(null);
            } else {
                // getDouble accepts a JSON number or a numeric string; anything else throws
                // JSONException, leaving the properties applied before it already written.
                objProxy.realmSet$PurchasePrice((double) json.getDouble("PurchasePrice"));
            }
        }
        if (json.has("CustomerID")) {
            if (json.isNull("CustomerID")) {
                objProxy.realmSet$CustomerID(null);
            } else {
                objProxy.realmSet$CustomerID((String) json.getString("CustomerID"));
            }
        }
        if (json.has("PrincipalID")) {
            if (json.isNull("PrincipalID")) {
                objProxy.realmSet$PrincipalID(null);
            } else {
                objProxy.realmSet$PrincipalID((String) json.getString("PrincipalID"));
            }
        }
        if (json.has("PhotoGuid")) {
            if (json.isNull("PhotoGuid")) {
                objProxy.realmSet$PhotoGuid(null);
            } else {
                objProxy.realmSet$PhotoGuid((String) json.getString("PhotoGuid"));
            }
        }
        if (json.has("UserGuid")) {
            if (json.isNull("UserGuid")) {
                objProxy.realmSet$UserGuid(null);
            } else {
                objProxy.realmSet$UserGuid((String) json.getString("UserGuid"));
            }
        }
        if (json.has("VehicleGuid")) {
            if (json.isNull("VehicleGuid")) {
                objProxy.realmSet$VehicleGuid(null);
            } else {
                objProxy.realmSet$VehicleGuid((String) json.getString("VehicleGuid"));
            }
        }
        if (json.has("Location")) {
            if (json.isNull("Location")) {
                objProxy.realmSet$Location(null);
            } else {
                objProxy.realmSet$Location((String) json.getString("Location"));
            }
        }
        if (json.has("Type")) {
            if (json.isNull("Type")) {
                objProxy.realmSet$Type(null);
            } else {
                objProxy.realmSet$Type((String) json.getString("Type"));
            }
        }
        if (json.has("DisplayName")) {
            if (json.isNull("DisplayName")) {
                objProxy.realmSet$DisplayName(null);
            } else {
                objProxy.realmSet$DisplayName((String) json.getString("DisplayName"));
            }
        }
        if (json.has("PhotoBase64")) {
            if (json.isNull("PhotoBase64")) {
                objProxy.realmSet$PhotoBase64(null);
            } else {
                objProxy.realmSet$PhotoBase64((String) json.getString("PhotoBase64"));
            }
        }
        if (json.has("Condition")) {
            if (json.isNull("Condition")) {
                objProxy.realmSet$Condition(null);
            } else {
                objProxy.realmSet$Condition((String) json.getString("Condition"));
            }
        }
        if (json.has("ServiceCode")) {
            if (json.isNull("ServiceCode")) {
                objProxy.realmSet$ServiceCode(null);
            } else {
                objProxy.realmSet$ServiceCode((String) json.getString("ServiceCode"));
            }
        }
        if (json.has("MajorCategory")) {
            if (json.isNull("MajorCategory")) {
                objProxy.realmSet$MajorCategory(null);
            } else {
                objProxy.realmSet$MajorCategory((String) json.getString("MajorCategory"));
            }
        }
        if (json.has("MinorCategory")) {
            if (json.isNull("MinorCategory")) {
                objProxy.realmSet$MinorCategory(null);
            } else {
                objProxy.realmSet$MinorCategory((String) json.getString("MinorCategory"));
            }
        }
        if (json.has("UserDisplayName")) {
            if (json.isNull("UserDisplayName")) {
                objProxy.realmSet$UserDisplayName(null);
            } else {
                objProxy.realmSet$UserDisplayName((String) json.getString("UserDisplayName"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // Same two forms as PurchaseDate: a string for JsonUtils.stringToDate, or a number
                // of milliseconds.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        // Returns the managed proxy itself, not a detached copy of the JSON data.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged AssetContract and then hands it to copyToRealm, so
     * this path always goes through a copy into the Realm and never through the update branch used
     * by createOrUpdateUsingJsonObject.
     */
    @SuppressWarnings("cast")
    public static AssetContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance: its setters are the model's own, so the proxy rules, such as the
        // primary key lock and the write transaction, do not apply while reading.
        AssetContract obj = new AssetContract();
        final com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) obj;
        // Set as soon as the AssetGuid name is seen, even with a null value, because null is a
        // valid key here.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("AssetGuid")) {
                // peek inspects the next token without consuming it, so a null can be skipped and
                // a string read from the same reader position.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AssetGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AssetGuid((String) null);
                }
                // Recorded after the value is consumed, whichever branch ran.
                jsonHasPrimaryKey = true;
            } else if (name.equals("AssetName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AssetName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AssetName((String) null);
                }
            } else if (name.equals("AssetDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$AssetDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$AssetDescription((String) null);
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber((String) null);
                }
            } else if (name.equals("RFID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RFID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RFID((String) null);
                }
            } else if (name.equals("SerialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SerialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SerialNumber((String) null);
                }
            } else if (name.equals("Barcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Barcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Barcode((String) null);
                }
            } else if (name.equals("Make")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Make((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Make((String) null);
                }
            } else if (name.equals("Model")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Model((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Model((String) null);
                }
            } else if (name.equals("PurchaseDate")) {
                // Three token forms are accepted: null, a number of milliseconds, or a string for
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PurchaseDate((Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps from 0 upward are applied; a negative number is consumed and
                    // ignored, leaving the field at the model's value. For example 0 sets the
                    // epoch itself, while -1000 sets nothing.
                    if (timestamp > -1) {
                        objProxy.realmSet$PurchaseDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$PurchaseDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PurchasePrice")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Android's nextDouble also parses a string token holding a number, and throws
                    // NumberFormatException for other text.
                    objProxy.realmSet$PurchasePrice((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PurchasePrice((Double) null);
                }
            } else if (name.equals("CustomerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID((String) null);
                }
            } else if (name.equals("PrincipalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID((String) null);
                }
            } else if (name.equals("PhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGuid((String) null);
                }
            } else if (name.equals("UserGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UserGuid((String) null);
                }
            } else if (name.equals("VehicleGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleGuid((String) null);
                }
            } else if (name.equals("Location")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Location((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Location((String) null);
                }
            } else if (name.equals("Type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Type((String) null);
                }
            } else if (name.equals("DisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DisplayName((String) null);
                }
            } else if (name.equals("PhotoBase64")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoBase64((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoBase64((String) null);
                }
            } else if (name.equals("Condition")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Condition((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Condition((String) null);
                }
            } else if (name.equals("ServiceCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ServiceCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ServiceCode((String) null);
                }
            } else if (name.equals("MajorCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MajorCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MajorCategory((String) null);
                }
            } else if (name.equals("MinorCategory")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MinorCategory((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MinorCategory((String) null);
                }
            } else if (name.equals("UserDisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserDisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UserDisplayName((String) null);
                }
            } else if (name.equals("LastEditDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate((Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule as PurchaseDate: a negative number of milliseconds is read and
                    // dropped.
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else {
                // Unknown names are skipped along with their whole value, nested objects included,
                // so extra fields in the input are tolerated.
                reader.skipValue();
            }
        }
        // The object's closing brace is consumed before the key check, so on failure the reader
        // already sits past this object.
        reader.endObject();
        // Checked after reading so that the position of AssetGuid among the fields does not
        // matter.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'AssetGuid'.");
        }
        // The unmanaged object is left behind; the caller gets the managed result of copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by staging realm, row and column keys in the
     * thread-local context, constructing, and clearing. acceptDefaultValue false keeps setter
     * calls made during construction out of the row.
     */
    static com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(AssetContract.class), false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy();
        // Cleared right away so the next construction on this thread does not pick up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any AssetContract into one managed by realm. An object already managed by the same
     * file is returned as it is, a cached result is reused, and otherwise the primary key decides
     * between updating the matching row and creating a new one; update false always creates.
     */
    public static AssetContract copyOrUpdate(Realm realm, AssetContractColumnInfo columnInfo, AssetContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm realm$realm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Managed objects belong to their Realm's thread, so one from another thread is
                // refused here rather than read.
                if (realm$realm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path: the object already lives here, so nothing is
                // copied.
                if (realm$realm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already made during this operation, so a source
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AssetContract) cachedRealmObject;
        }

        AssetContract realmObject = null;
        // Starts as the caller's choice and drops to false when no row holds the key, turning the
        // call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(AssetContract.class);
            long pkColumnKey = columnInfo.AssetGuidColKey;
            // The key is read through the accessor interface, which works for plain models and for
            // proxies of another file alike.
            String value = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy();
                    // Cached before update runs, so a later reference to the same source resolves
                    // to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the matched row; copy creates a row, passing update on unchanged.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding all 26 values of newObject through one OsObjectBuilder and wraps
     * it in a proxy. The key is written like any other column, so a clash with an existing row
     * surfaces from createNewObject rather than here.
     */
    public static AssetContract copy(Realm realm, AssetContractColumnInfo columnInfo, AssetContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AssetContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) newObject;

        Table table = realm.getTable(AssetContract.class);
        // The builder collects values by column key and writes them together when the object is
        // created; flags are passed through to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is added first with the same addString call the other text columns use.
        builder.addString(columnInfo.AssetGuidColKey, realmObjectSource.realmGet$AssetGuid());
        builder.addString(columnInfo.AssetNameColKey, realmObjectSource.realmGet$AssetName());
        builder.addString(columnInfo.AssetDescriptionColKey, realmObjectSource.realmGet$AssetDescription());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.RFIDColKey, realmObjectSource.realmGet$RFID());
        builder.addString(columnInfo.SerialNumberColKey, realmObjectSource.realmGet$SerialNumber());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.MakeColKey, realmObjectSource.realmGet$Make());
        builder.addString(columnInfo.ModelColKey, realmObjectSource.realmGet$Model());
        // Dates and the Double go through their typed builder methods; a null there leaves that
        // column null.
        builder.addDate(columnInfo.PurchaseDateColKey, realmObjectSource.realmGet$PurchaseDate());
        builder.addDouble(columnInfo.PurchasePriceColKey, realmObjectSource.realmGet$PurchasePrice());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addString(columnInfo.UserGuidColKey, realmObjectSource.realmGet$UserGuid());
        builder.addString(columnInfo.VehicleGuidColKey, realmObjectSource.realmGet$VehicleGuid());
        builder.addString(columnInfo.LocationColKey, realmObjectSource.realmGet$Location());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.PhotoBase64ColKey, realmObjectSource.realmGet$PhotoBase64());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());
        builder.addString(columnInfo.ServiceCodeColKey, realmObjectSource.realmGet$ServiceCode());
        builder.addString(columnInfo.MajorCategoryColKey, realmObjectSource.realmGet$MajorCategory());
        builder.addString(columnInfo.MinorCategoryColKey, realmObjectSource.realmGet$MinorCategory());
        builder.addString(columnInfo.UserDisplayNameColKey, realmObjectSource.realmGet$UserDisplayName());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());

        // createNewObject returns the new row, and newProxyInstance binds a proxy to it.
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Recorded so further references to newObject in the same operation reuse this row.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Adds one object without building a proxy and returns the row's object key, held in a
     * variable named rowIndex. A managed object of the same file is not copied; its own key is
     * returned. An existing row with the same AssetGuid makes it raise a duplicate-key error, so
     * insert never overwrites.
     */
    public static long insert(Realm realm, AssetContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // The path test alone decides; a managed object from another file falls through and is
            // copied field by field.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AssetContract.class);
        // The raw native pointer lets the code below call the static Table.native* setters
        // directly, without a Row or proxy.
        long tableNativePtr = table.getNativePtr();
        AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(AssetContract.class);
        long pkColumnKey = columnInfo.AssetGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
        // A null key is searched for with its own call.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row holds the key, so one is created carrying it; the other columns are filled
            // next.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A row with this key already exists; this reports it as a duplicate primary key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source object to object key for the caller; this single-object form does not
        // read the cache first.
        cache.put(object, rowIndex);
        String realmGet$AssetName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetName();
        // Null values are skipped, since the row was just created. The trailing false marks the
        // write as a real value, not a default.
        if (realmGet$AssetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, realmGet$AssetName, false);
        }
        String realmGet$AssetDescription = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetDescription();
        if (realmGet$AssetDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, realmGet$AssetDescription, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        }
        String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
        }
        String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        }
        String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        }
        String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Make();
        if (realmGet$Make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
        }
        String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Model();
        if (realmGet$Model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
        }
        Date realmGet$PurchaseDate = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PurchaseDate();
        if (realmGet$PurchaseDate != null) {
            // Dates are written as getTime() milliseconds; a Date 1500 ms after the epoch is
            // stored as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
        }
        Double realmGet$PurchasePrice = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PurchasePrice();
        if (realmGet$PurchasePrice != null) {
            // The Double unboxes here, after the null test.
            Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        }
        String realmGet$UserGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$UserGuid();
        if (realmGet$UserGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
        }
        String realmGet$VehicleGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$VehicleGuid();
        if (realmGet$VehicleGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, realmGet$VehicleGuid, false);
        }
        String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
        }
        String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        }
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        }
        String realmGet$PhotoBase64 = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PhotoBase64();
        if (realmGet$PhotoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, realmGet$PhotoBase64, false);
        }
        String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        }
        String realmGet$ServiceCode = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$ServiceCode();
        if (realmGet$ServiceCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, realmGet$ServiceCode, false);
        }
        String realmGet$MajorCategory = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$MajorCategory();
        if (realmGet$MajorCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, realmGet$MajorCategory, false);
        }
        String realmGet$MinorCategory = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$MinorCategory();
        if (realmGet$MinorCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, realmGet$MinorCategory, false);
        }
        String realmGet$UserDisplayName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$UserDisplayName();
        if (realmGet$UserDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        // The value is the object key of the new row, usable by the caller to find it again.
        return rowIndex;
    }

    /**
     * Bulk form of insert for one table. The table, native pointer and column keys are fetched
     * once before the loop. Objects already in the cache are skipped, managed objects of this file
     * are only recorded with their key, and each remaining object follows the single insert,
     * duplicate-key rule included.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AssetContract.class);
        long tableNativePtr = table.getNativePtr();
        AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(AssetContract.class);
        long pkColumnKey = columnInfo.AssetGuidColKey;
        AssetContract object = null;
        while (objects.hasNext()) {
            object = (AssetContract) objects.next();
            // An object already in the cache was handled earlier in this call or by the caller and
            // is not written again.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Recorded without any write, since the object is already stored in this
                        // file.
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Raised per object, so objects inserted earlier in the loop stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, matching the single-object form.
                cache.put(object, rowIndex);
                String realmGet$AssetName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetName();
                // As in insert, nulls are left unwritten on the new row.
                if (realmGet$AssetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, realmGet$AssetName, false);
                }
                String realmGet$AssetDescription = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetDescription();
                if (realmGet$AssetDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, realmGet$AssetDescription, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                }
                String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$RFID();
                if (realmGet$RFID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
                }
                String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$SerialNumber();
                if (realmGet$SerialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
                }
                String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Barcode();
                if (realmGet$Barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
                }
                String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Make();
                if (realmGet$Make != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
                }
                String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Model();
                if (realmGet$Model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
                }
                Date realmGet$PurchaseDate = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PurchaseDate();
                if (realmGet$PurchaseDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
                }
                Double realmGet$PurchasePrice = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PurchasePrice();
                if (realmGet$PurchasePrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
                }
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                }
                String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PrincipalID();
                if (realmGet$PrincipalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                }
                String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PhotoGuid();
                if (realmGet$PhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
                }
                String realmGet$UserGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$UserGuid();
                if (realmGet$UserGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
                }
                String realmGet$VehicleGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$VehicleGuid();
                if (realmGet$VehicleGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, realmGet$VehicleGuid, false);
                }
                String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Location();
                if (realmGet$Location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
                }
                String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Type();
                if (realmGet$Type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
                }
                String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$DisplayName();
                if (realmGet$DisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
                }
                String realmGet$PhotoBase64 = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PhotoBase64();
                if (realmGet$PhotoBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, realmGet$PhotoBase64, false);
                }
                String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Condition();
                if (realmGet$Condition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
                }
                String realmGet$ServiceCode = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$ServiceCode();
                if (realmGet$ServiceCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, realmGet$ServiceCode, false);
                }
                String realmGet$MajorCategory = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$MajorCategory();
                if (realmGet$MajorCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, realmGet$MajorCategory, false);
                }
                String realmGet$MinorCategory = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$MinorCategory();
                if (realmGet$MinorCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, realmGet$MinorCategory, false);
                }
                String realmGet$UserDisplayName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$UserDisplayName();
                if (realmGet$UserDisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with a matching AssetGuid is reused rather than refused, and every
     * column is written, nulls included. After the call the row mirrors the object exactly; for
     * example a null Barcode clears a barcode stored earlier.
     */
    public static long insertOrUpdate(Realm realm, AssetContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AssetContract.class);
        long tableNativePtr = table.getNativePtr();
        AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(AssetContract.class);
        long pkColumnKey = columnInfo.AssetGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // Creates the row only when no key matches; otherwise rowIndex already names the row to
        // overwrite.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$AssetName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetName();
        if (realmGet$AssetName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, realmGet$AssetName, false);
        } else {
            // Explicit null write: unlike insert, the row may be an old one whose value must be
            // cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, false);
        }
        String realmGet$AssetDescription = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetDescription();
        if (realmGet$AssetDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, realmGet$AssetDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
        }
        String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RFIDColKey, rowIndex, false);
        }
        String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, false);
        }
        String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
        }
        String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Make();
        if (realmGet$Make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MakeColKey, rowIndex, false);
        }
        String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Model();
        if (realmGet$Model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ModelColKey, rowIndex, false);
        }
        Date realmGet$PurchaseDate = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PurchaseDate();
        if (realmGet$PurchaseDate != null) {
            // Same millisecond conversion as insert.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, false);
        }
        Double realmGet$PurchasePrice = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PurchasePrice();
        if (realmGet$PurchasePrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
        } else {
            // Clears a stored price when the object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
        }
        String realmGet$UserGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$UserGuid();
        if (realmGet$UserGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, false);
        }
        String realmGet$VehicleGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$VehicleGuid();
        if (realmGet$VehicleGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, realmGet$VehicleGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, false);
        }
        String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocationColKey, rowIndex, false);
        }
        String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
        }
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
        }
        String realmGet$PhotoBase64 = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PhotoBase64();
        if (realmGet$PhotoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, realmGet$PhotoBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, false);
        }
        String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
        }
        String realmGet$ServiceCode = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$ServiceCode();
        if (realmGet$ServiceCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, realmGet$ServiceCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, false);
        }
        String realmGet$MajorCategory = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$MajorCategory();
        if (realmGet$MajorCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, realmGet$MajorCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, false);
        }
        String realmGet$MinorCategory = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$MinorCategory();
        if (realmGet$MinorCategory != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, realmGet$MinorCategory, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, false);
        }
        String realmGet$UserDisplayName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$UserDisplayName();
        if (realmGet$UserDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        // Returns the key of the row written, whether newly created or reused.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Setup happens once, cached and same-file managed objects are
     * skipped as in the bulk insert, and each remaining object either reuses the row with its key
     * or gets a new one before all 26 columns are written.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(AssetContract.class);
        long tableNativePtr = table.getNativePtr();
        AssetContractColumnInfo columnInfo = (AssetContractColumnInfo) realm.getSchema().getColumnInfo(AssetContract.class);
        long pkColumnKey = columnInfo.AssetGuidColKey;
        AssetContract object = null;
        while (objects.hasNext()) {
            object = (AssetContract) objects.next();
            // The cache test stops an object that appears twice in the iterator from being written
            // twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                // No duplicate check here: a matching row is simply overwritten.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$AssetName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetName();
                if (realmGet$AssetName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, realmGet$AssetName, false);
                } else {
                    // Nulls are written so stale values in a reused row are cleared.
                    Table.nativeSetNull(tableNativePtr, columnInfo.AssetNameColKey, rowIndex, false);
                }
                String realmGet$AssetDescription = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$AssetDescription();
                if (realmGet$AssetDescription != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, realmGet$AssetDescription, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AssetDescriptionColKey, rowIndex, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
                }
                String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$RFID();
                if (realmGet$RFID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RFIDColKey, rowIndex, false);
                }
                String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$SerialNumber();
                if (realmGet$SerialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, false);
                }
                String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Barcode();
                if (realmGet$Barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
                }
                String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Make();
                if (realmGet$Make != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MakeColKey, rowIndex, false);
                }
                String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Model();
                if (realmGet$Model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ModelColKey, rowIndex, false);
                }
                Date realmGet$PurchaseDate = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PurchaseDate();
                if (realmGet$PurchaseDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, false);
                }
                Double realmGet$PurchasePrice = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PurchasePrice();
                if (realmGet$PurchasePrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, false);
                }
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
                }
                String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PrincipalID();
                if (realmGet$PrincipalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
                }
                String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PhotoGuid();
                if (realmGet$PhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
                }
                String realmGet$UserGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$UserGuid();
                if (realmGet$UserGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, realmGet$UserGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UserGuidColKey, rowIndex, false);
                }
                String realmGet$VehicleGuid = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$VehicleGuid();
                if (realmGet$VehicleGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, realmGet$VehicleGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VehicleGuidColKey, rowIndex, false);
                }
                String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Location();
                if (realmGet$Location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LocationColKey, rowIndex, false);
                }
                String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Type();
                if (realmGet$Type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
                }
                String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$DisplayName();
                if (realmGet$DisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
                }
                String realmGet$PhotoBase64 = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$PhotoBase64();
                if (realmGet$PhotoBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, realmGet$PhotoBase64, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, false);
                }
                String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$Condition();
                if (realmGet$Condition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
                }
                String realmGet$ServiceCode = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$ServiceCode();
                if (realmGet$ServiceCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, realmGet$ServiceCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ServiceCodeColKey, rowIndex, false);
                }
                String realmGet$MajorCategory = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$MajorCategory();
                if (realmGet$MajorCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, realmGet$MajorCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MajorCategoryColKey, rowIndex, false);
                }
                String realmGet$MinorCategory = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$MinorCategory();
                if (realmGet$MinorCategory != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, realmGet$MinorCategory, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MinorCategoryColKey, rowIndex, false);
                }
                String realmGet$UserDisplayName = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$UserDisplayName();
                if (realmGet$UserDisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed object by reading each field through the proxy getters.
     * maxDepth bounds how deep below the starting object copying goes; this model has no links, so
     * depth matters only through the shared cache. Returns null when the depth is exceeded or the
     * input is null.
     */
    public static AssetContract createDetachedCopy(AssetContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example with maxDepth 0, a call at depth 0 copies and a call at depth 1 returns
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AssetContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AssetContract();
            // The depth is stored with the copy so a later meeting at a shallower depth can be
            // recognised.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AssetContract)cachedObject.object;
            }
            // For example an object first copied at depth 2 and met again at depth 2 or 3 returns
            // that copy unchanged; met at depth 1 it is refilled and its recorded depth lowered to
            // 1.
            unmanagedObject = (AssetContract)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // unmanagedObject is a plain AssetContract, so these setters are the model's own; setting
        // AssetGuid here stores the value instead of throwing as the proxy's setter does.
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) realmObject;
        // Each getter on realmSource checks that its Realm is valid, so copying fails if the Realm
        // closes midway.
        unmanagedCopy.realmSet$AssetGuid(realmSource.realmGet$AssetGuid());
        unmanagedCopy.realmSet$AssetName(realmSource.realmGet$AssetName());
        unmanagedCopy.realmSet$AssetDescription(realmSource.realmGet$AssetDescription());
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());
        unmanagedCopy.realmSet$RFID(realmSource.realmGet$RFID());
        unmanagedCopy.realmSet$SerialNumber(realmSource.realmGet$SerialNumber());
        unmanagedCopy.realmSet$Barcode(realmSource.realmGet$Barcode());
        unmanagedCopy.realmSet$Make(realmSource.realmGet$Make());
        unmanagedCopy.realmSet$Model(realmSource.realmGet$Model());
        unmanagedCopy.realmSet$PurchaseDate(realmSource.realmGet$PurchaseDate());
        unmanagedCopy.realmSet$PurchasePrice(realmSource.realmGet$PurchasePrice());
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());
        unmanagedCopy.realmSet$PhotoGuid(realmSource.realmGet$PhotoGuid());
        unmanagedCopy.realmSet$UserGuid(realmSource.realmGet$UserGuid());
        unmanagedCopy.realmSet$VehicleGuid(realmSource.realmGet$VehicleGuid());
        unmanagedCopy.realmSet$Location(realmSource.realmGet$Location());
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());
        unmanagedCopy.realmSet$DisplayName(realmSource.realmGet$DisplayName());
        unmanagedCopy.realmSet$PhotoBase64(realmSource.realmGet$PhotoBase64());
        unmanagedCopy.realmSet$Condition(realmSource.realmGet$Condition());
        unmanagedCopy.realmSet$ServiceCode(realmSource.realmGet$ServiceCode());
        unmanagedCopy.realmSet$MajorCategory(realmSource.realmGet$MajorCategory());
        unmanagedCopy.realmSet$MinorCategory(realmSource.realmGet$MinorCategory());
        unmanagedCopy.realmSet$UserDisplayName(realmSource.realmGet$UserDisplayName());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        // The returned object is detached from the Realm; later row changes do not reach it.
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with all 26 values of newObject, nulls included, and
     * returns realmObject. The values are gathered in an OsObjectBuilder and applied by
     * updateExistingTopLevelObject to the existing object instead of creating one; realmObject is
     * the proxy copyOrUpdate bound to the row with the matching key.
     */
    static AssetContract update(Realm realm, AssetContractColumnInfo columnInfo, AssetContract realmObject, AssetContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface) newObject;
        Table table = realm.getTable(AssetContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is gathered too; it equals the matched row's key, since copyOrUpdate found the
        // row by that very value.
        builder.addString(columnInfo.AssetGuidColKey, realmObjectSource.realmGet$AssetGuid());
        builder.addString(columnInfo.AssetNameColKey, realmObjectSource.realmGet$AssetName());
        builder.addString(columnInfo.AssetDescriptionColKey, realmObjectSource.realmGet$AssetDescription());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.RFIDColKey, realmObjectSource.realmGet$RFID());
        builder.addString(columnInfo.SerialNumberColKey, realmObjectSource.realmGet$SerialNumber());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.MakeColKey, realmObjectSource.realmGet$Make());
        builder.addString(columnInfo.ModelColKey, realmObjectSource.realmGet$Model());
        builder.addDate(columnInfo.PurchaseDateColKey, realmObjectSource.realmGet$PurchaseDate());
        builder.addDouble(columnInfo.PurchasePriceColKey, realmObjectSource.realmGet$PurchasePrice());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addString(columnInfo.UserGuidColKey, realmObjectSource.realmGet$UserGuid());
        builder.addString(columnInfo.VehicleGuidColKey, realmObjectSource.realmGet$VehicleGuid());
        builder.addString(columnInfo.LocationColKey, realmObjectSource.realmGet$Location());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.PhotoBase64ColKey, realmObjectSource.realmGet$PhotoBase64());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());
        builder.addString(columnInfo.ServiceCodeColKey, realmObjectSource.realmGet$ServiceCode());
        builder.addString(columnInfo.MajorCategoryColKey, realmObjectSource.realmGet$MajorCategory());
        builder.addString(columnInfo.MinorCategoryColKey, realmObjectSource.realmGet$MinorCategory());
        builder.addString(columnInfo.UserDisplayNameColKey, realmObjectSource.realmGet$UserDisplayName());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        // Applies the gathered values; without this call the builder's values are never written.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Builds one line listing every field as {Name:value}, with null shown as the word null, for
     * example AssetContract = proxy[{AssetGuid:a1},{AssetName:null},...]. Each non-null field is
     * read twice from the row.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted row or closed Realm gives this fixed text instead of an exception from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("AssetContract = proxy[");
        {
            stringBuilder.append("{AssetGuid:");
            stringBuilder.append(realmGet$AssetGuid() != null ? realmGet$AssetGuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{AssetName:");
            stringBuilder.append(realmGet$AssetName() != null ? realmGet$AssetName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{AssetDescription:");
            stringBuilder.append(realmGet$AssetDescription() != null ? realmGet$AssetDescription() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{ContactNumber:");
            stringBuilder.append(realmGet$ContactNumber() != null ? realmGet$ContactNumber() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{RFID:");
            stringBuilder.append(realmGet$RFID() != null ? realmGet$RFID() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{SerialNumber:");
            stringBuilder.append(realmGet$SerialNumber() != null ? realmGet$SerialNumber() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{Barcode:");
            stringBuilder.append(realmGet$Barcode() != null ? realmGet$Barcode() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{Make:");
            stringBuilder.append(realmGet$Make() != null ? realmGet$Make() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{Model:");
            stringBuilder.append(realmGet$Model() != null ? realmGet$Model() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{PurchaseDate:");
            // Dates are appended through Date.toString, so the text depends on the default time
            // zone.
            stringBuilder.append(realmGet$PurchaseDate() != null ? realmGet$PurchaseDate() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{PurchasePrice:");
            // PurchasePrice is appended through Double's text form, for example 12.5.
            stringBuilder.append(realmGet$PurchasePrice() != null ? realmGet$PurchasePrice() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{CustomerID:");
            stringBuilder.append(realmGet$CustomerID() != null ? realmGet$CustomerID() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{PrincipalID:");
            stringBuilder.append(realmGet$PrincipalID() != null ? realmGet$PrincipalID() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{PhotoGuid:");
            stringBuilder.append(realmGet$PhotoGuid() != null ? realmGet$PhotoGuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{UserGuid:");
            stringBuilder.append(realmGet$UserGuid() != null ? realmGet$UserGuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{VehicleGuid:");
            stringBuilder.append(realmGet$VehicleGuid() != null ? realmGet$VehicleGuid() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{Location:");
            stringBuilder.append(realmGet$Location() != null ? realmGet$Location() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{Type:");
            stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{DisplayName:");
            stringBuilder.append(realmGet$DisplayName() != null ? realmGet$DisplayName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{PhotoBase64:");
            // The photo text is appended in full, however long it is.
            stringBuilder.append(realmGet$PhotoBase64() != null ? realmGet$PhotoBase64() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{Condition:");
            stringBuilder.append(realmGet$Condition() != null ? realmGet$Condition() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{ServiceCode:");
            stringBuilder.append(realmGet$ServiceCode() != null ? realmGet$ServiceCode() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{MajorCategory:");
            stringBuilder.append(realmGet$MajorCategory() != null ? realmGet$MajorCategory() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{MinorCategory:");
            stringBuilder.append(realmGet$MinorCategory() != null ? realmGet$MinorCategory() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{UserDisplayName:");
            stringBuilder.append(realmGet$UserDisplayName() != null ? realmGet$UserDisplayName() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append(",");
        {
            stringBuilder.append("{LastEditDate:");
            stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
            stringBuilder.append("}");
        }
        // Closes the bracket opened by the prefix; fields are separated by commas with no spaces.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives framework code access to this proxy's row binding.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes row identity, not field values: the file path, the table name and the object key,
     * mixed with the usual multiply-by-31 steps from 17. Two proxies for one row hash alike, and
     * the hash stays the same when fields change.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, while key 4294967297, with high word 1
        // and low word 1, gives 1 XOR 1 in the low word and so 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another proxy of this exact class pointing at the same object key in the same
     * table of the same file, with the same frozen state and version. Field values are never
     * compared.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        // The getClass test rules out plain AssetContract instances, so a proxy never equals an
        // unmanaged object holding the same data.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy otherProxy = (com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = otherProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen proxy and a live one for the same row are unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Frozen proxies taken at different versions of the file are unequal even when they point
        // at one row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = otherProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With file, state, version and table matching, the object key alone decides.
        if (proxyState.getRow$realm().getObjectKey() != otherProxy.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
