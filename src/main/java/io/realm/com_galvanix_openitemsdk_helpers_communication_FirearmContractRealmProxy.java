/*
 * Lets a FirearmContract object read and write one stored row of the 31-column "FirearmContract"
 * Realm table instead of holding its own values. FirearmContractColumnInfo maps each property name
 * to a column key, and every realmGet$/realmSet$ accessor works on the row in proxyState through
 * those keys. Static helpers bring data in from a JSONObject, a streaming JsonReader or another
 * FirearmContract (copy, copyOrUpdate, update, insert, insertOrUpdate), and createDetachedCopy
 * copies it back out into an unmanaged object. Each new proxy is built only after the object
 * context has been filled with the realm, row and column info, and that context is cleared right
 * after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.FirearmContract;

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
 * Realm proxy for FirearmContract, backed by a row of the FirearmContract table.
 */
public class com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy extends FirearmContract
        implements RealmObjectProxy,
                   com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface {

    /**
     * Maps each of the 31 properties to the column key the accessors and static helpers pass to
     * Row, Table and OsObjectBuilder. Keys are looked up by name in the open schema, so code here
     * never relies on column order. Adding or removing a property means changing the field list,
     * the schema constructor, copy(ColumnInfo, ColumnInfo) and createExpectedObjectSchemaInfo
     * together. If one is left out, a key stays at its default and reads or writes hit the wrong
     * column.
     */
    static final class FirearmContractColumnInfo extends ColumnInfo {
        /**
         * One column key per persisted property, each named after the property plus "ColKey". Each
         * is filled once by addColumnDetails and later copied between instances, never computed.
         */
        long FirearmGuidColKey;
        long FirearmTypeIDColKey;
        long SerialNumberColKey;
        long DescriptionColKey;
        long RFIDColKey;
        long BarcodeColKey;
        long FirearmTypeNameColKey;
        long MakeColKey;
        long ModelColKey;
        long LicenseNumberColKey;
        long LicenseIssueDateColKey;
        long LicenseExpiryDateColKey;
        long PurchaseDateColKey;
        long PurchasePriceColKey;
        long CustomerIDColKey;
        long CustomerNameColKey;
        long PrincipalIDColKey;
        long PhotoGuidColKey;
        long LocationColKey;
        long TypeColKey;
        long DisplayNameColKey;
        long PhotoBase64ColKey;
        long ConditionColKey;
        long CaliberColKey;
        long BackOfLicenseNumberColKey;
        long UserDisplayNameColKey;
        long LastEditDateColKey;
        long CreationDateColKey;
        long LastFirearmStatusIDColKey;
        long ActiveColKey;
        long PrivateFirearmColKey;

        /**
         * Resolves every key from the schema of an open Realm. Every addColumnDetails call here is
         * paired with a field assignment, so each key field is set exactly once.
         */
        FirearmContractColumnInfo(OsSchemaInfo schemaInfo) {
            // 31 is the number of addColumnDetails calls below and matches the count of key fields
            // and of persisted properties in the expected schema.
            super(31);
            // The lookup is by the internal class name "FirearmContract", the same name that
            // getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME return.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FirearmContract");
            // The Java field name and the internal column name are passed as the same string for
            // every property. The key returned for that name is what all FirearmGuid reads,
            // primary key searches and builder calls use later.
            this.FirearmGuidColKey = addColumnDetails("FirearmGuid", "FirearmGuid", objectSchemaInfo);
            this.FirearmTypeIDColKey = addColumnDetails("FirearmTypeID", "FirearmTypeID", objectSchemaInfo);
            this.SerialNumberColKey = addColumnDetails("SerialNumber", "SerialNumber", objectSchemaInfo);
            this.DescriptionColKey = addColumnDetails("Description", "Description", objectSchemaInfo);
            this.RFIDColKey = addColumnDetails("RFID", "RFID", objectSchemaInfo);
            this.BarcodeColKey = addColumnDetails("Barcode", "Barcode", objectSchemaInfo);
            this.FirearmTypeNameColKey = addColumnDetails("FirearmTypeName", "FirearmTypeName", objectSchemaInfo);
            this.MakeColKey = addColumnDetails("Make", "Make", objectSchemaInfo);
            this.ModelColKey = addColumnDetails("Model", "Model", objectSchemaInfo);
            this.LicenseNumberColKey = addColumnDetails("LicenseNumber", "LicenseNumber", objectSchemaInfo);
            this.LicenseIssueDateColKey = addColumnDetails("LicenseIssueDate", "LicenseIssueDate", objectSchemaInfo);
            this.LicenseExpiryDateColKey = addColumnDetails("LicenseExpiryDate", "LicenseExpiryDate", objectSchemaInfo);
            this.PurchaseDateColKey = addColumnDetails("PurchaseDate", "PurchaseDate", objectSchemaInfo);
            this.PurchasePriceColKey = addColumnDetails("PurchasePrice", "PurchasePrice", objectSchemaInfo);
            this.CustomerIDColKey = addColumnDetails("CustomerID", "CustomerID", objectSchemaInfo);
            this.CustomerNameColKey = addColumnDetails("CustomerName", "CustomerName", objectSchemaInfo);
            this.PrincipalIDColKey = addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.PhotoGuidColKey = addColumnDetails("PhotoGuid", "PhotoGuid", objectSchemaInfo);
            this.LocationColKey = addColumnDetails("Location", "Location", objectSchemaInfo);
            this.TypeColKey = addColumnDetails("Type", "Type", objectSchemaInfo);
            this.DisplayNameColKey = addColumnDetails("DisplayName", "DisplayName", objectSchemaInfo);
            this.PhotoBase64ColKey = addColumnDetails("PhotoBase64", "PhotoBase64", objectSchemaInfo);
            this.ConditionColKey = addColumnDetails("Condition", "Condition", objectSchemaInfo);
            this.CaliberColKey = addColumnDetails("Caliber", "Caliber", objectSchemaInfo);
            this.BackOfLicenseNumberColKey = addColumnDetails("BackOfLicenseNumber", "BackOfLicenseNumber", objectSchemaInfo);
            this.UserDisplayNameColKey = addColumnDetails("UserDisplayName", "UserDisplayName", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.LastFirearmStatusIDColKey = addColumnDetails("LastFirearmStatusID", "LastFirearmStatusID", objectSchemaInfo);
            this.ActiveColKey = addColumnDetails("Active", "Active", objectSchemaInfo);
            this.PrivateFirearmColKey = addColumnDetails("PrivateFirearm", "PrivateFirearm", objectSchemaInfo);
        }

        /**
         * Builds a copy of an existing column info. The superclass constructor receives the
         * mutable flag, and copy(src, this) then transfers the 31 keys that the superclass does
         * not know about.
         */
        FirearmContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the superclass ask for a same-typed copy without knowing this subclass, by sending
         * both the source and the mutable flag to the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FirearmContractColumnInfo(this, mutable);
        }

        /**
         * Copies every key from one instance to another. Both arguments are cast to
         * FirearmContractColumnInfo, so passing column info of another model throws
         * ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FirearmContractColumnInfo src = (FirearmContractColumnInfo) rawSrc;
            final FirearmContractColumnInfo dst = (FirearmContractColumnInfo) rawDst;
            // The key assignments must list every key field: any field missing here keeps its old
            // value in dst after a schema refresh and so would point at a stale column.
            dst.FirearmGuidColKey = src.FirearmGuidColKey;
            dst.FirearmTypeIDColKey = src.FirearmTypeIDColKey;
            dst.SerialNumberColKey = src.SerialNumberColKey;
            dst.DescriptionColKey = src.DescriptionColKey;
            dst.RFIDColKey = src.RFIDColKey;
            dst.BarcodeColKey = src.BarcodeColKey;
            dst.FirearmTypeNameColKey = src.FirearmTypeNameColKey;
            dst.MakeColKey = src.MakeColKey;
            dst.ModelColKey = src.ModelColKey;
            dst.LicenseNumberColKey = src.LicenseNumberColKey;
            dst.LicenseIssueDateColKey = src.LicenseIssueDateColKey;
            dst.LicenseExpiryDateColKey = src.LicenseExpiryDateColKey;
            dst.PurchaseDateColKey = src.PurchaseDateColKey;
            dst.PurchasePriceColKey = src.PurchasePriceColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.CustomerNameColKey = src.CustomerNameColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.PhotoGuidColKey = src.PhotoGuidColKey;
            dst.LocationColKey = src.LocationColKey;
            dst.TypeColKey = src.TypeColKey;
            dst.DisplayNameColKey = src.DisplayNameColKey;
            dst.PhotoBase64ColKey = src.PhotoBase64ColKey;
            dst.ConditionColKey = src.ConditionColKey;
            dst.CaliberColKey = src.CaliberColKey;
            dst.BackOfLicenseNumberColKey = src.BackOfLicenseNumberColKey;
            dst.UserDisplayNameColKey = src.UserDisplayNameColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.LastFirearmStatusIDColKey = src.LastFirearmStatusIDColKey;
            dst.ActiveColKey = src.ActiveColKey;
            dst.PrivateFirearmColKey = src.PrivateFirearmColKey;
        }
    }

    /**
     * Built once when the class loads. The schema code compares it with the stored table, and it
     * is never rebuilt at runtime.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Resolved column keys for this proxy's table, taken from the object context in
     * realm$injectObjectContext. All accessors read their keys here.
     */
    private FirearmContractColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the default-value flag and the construction state. It stays null
     * until realm$injectObjectContext runs, and every accessor dereferences it.
     */
    private ProxyState<FirearmContract> proxyState;

    /**
     * Package-private: proxies are built only by the static helpers in this class after they set
     * the object context. The body relies on proxyState already having been set through
     * realm$injectObjectContext. Once construction is marked finished, setters stop taking the
     * default-value path and write to the row directly.
     */
    com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Attaches this proxy to the realm and row that the creating code placed in the object context
     * just before construction. Repeated calls are harmless because the early return keeps the
     * first state.
     */
    @Override
    public void realm$injectObjectContext() {
        // A non-null proxyState means the context was already injected. Returning here stops a
        // second call from replacing the row binding with whatever the context holds at that
        // moment.
        if (this.proxyState != null) {
            return;
        }

        // The context must hold the realm, row and column info for this object. newProxyInstance,
        // copyOrUpdate and createOrUpdateUsingJsonObject set it before calling the constructor and
        // clear it afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FirearmContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<FirearmContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Stored so that setters called while the object is still under construction can tell
        // whether default values from field initializers should reach the row. When the flag is
        // false, those writes are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Every proxy built in this class sets the context with an empty exclude list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row. The realm is checked on every read, so a read
     * after the realm is closed fails at checkIfValid instead of touching the row.
     */
    public String realmGet$FirearmGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.FirearmGuidColKey);
    }

    /**
     * The primary key can only be set while the row is created. During construction the call does
     * nothing because the key was already stored when the row was made with it. After construction
     * any call, even with the same value, throws RealmException.
     */
    public void realmSet$FirearmGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // Primary key field cannot be changed after the object is created, skip check for initialization
        } else {
            // The validity check runs before the exception, so a call on a closed or invalid realm
            // reports that problem rather than the primary key rule.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'FirearmGuid' cannot be changed after object was created.");
        }
    }

    /**
     * The column holds a long, and the cast keeps only the low 32 bits. For example, a stored
     * 4294967301 (2^32 + 5) reads back as 5.
     */
    public int realmGet$FirearmTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.FirearmTypeIDColKey);
    }

    /**
     * Every non-key setter follows one pattern. While the object is under construction, the write
     * goes through the Table with a trailing true that marks it as a default value, and it is
     * skipped entirely when default values are not accepted. After construction, the realm is
     * checked and the Row setter is used.
     */
    public void realmSet$FirearmTypeID(int value) {
        if (proxyState.isUnderConstruction()) {
            // Skipping here keeps field initializers of FirearmContract from overwriting a row
            // that already has data, for example the row found by primary key in
            // createOrUpdateUsingJsonObject.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The Table-level setter takes the row's object key explicitly because it is called
            // during construction. The int value widens to long.
            row.getTable().setLong(columnInfo.FirearmTypeIDColKey, row.getObjectKey(), value, true);
        } else {
            // After construction, writes go through the row bound to this proxy. The validity
            // check makes writes on a closed realm fail at this point.
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.FirearmTypeIDColKey, value);
        }
    }

    /**
     * SerialNumber is nullable in the schema, so a null from the row is a normal value for
     * callers.
     */
    public String realmGet$SerialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SerialNumberColKey);
    }

    /**
     * Writes SerialNumber, mapping Java null to a null column. Both branches follow the same
     * construction and default-value rules as realmSet$FirearmTypeID.
     */
    public void realmSet$SerialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Strings need a separate null branch because setString is only called with a real
            // value. A null from JSON or another object becomes setNull here.
            if (value == null) {
                row.getTable().setNull(columnInfo.SerialNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SerialNumberColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.SerialNumberColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.SerialNumberColKey, value);
            }
        }
    }

    /**
     * Description is nullable. The value comes straight from the row with no conversion.
     */
    public String realmGet$Description() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DescriptionColKey);
    }

    /**
     * Writes Description, with null stored as a null column. This is the setter that the JSON and
     * copy paths call for the "Description" key.
     */
    public void realmSet$Description(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DescriptionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DescriptionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.DescriptionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.DescriptionColKey, value);
            }
        }
    }

    /**
     * RFID is stored as a nullable string.
     */
    public String realmGet$RFID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.RFIDColKey);
    }

    /**
     * Writes RFID. Only the null case is special-cased, and no check is made on the string's
     * contents.
     */
    public void realmSet$RFID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.RFIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.RFIDColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.RFIDColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.RFIDColKey, value);
            }
        }
    }

    /**
     * Barcode is stored as a nullable string.
     */
    public String realmGet$Barcode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BarcodeColKey);
    }

    /**
     * Writes Barcode, storing null through setNull and any other value through setString.
     */
    public void realmSet$Barcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BarcodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.BarcodeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.BarcodeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.BarcodeColKey, value);
            }
        }
    }

    /**
     * FirearmTypeName is a nullable string column stored separately from the FirearmTypeID
     * integer. Nothing here keeps the two consistent.
     */
    public String realmGet$FirearmTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.FirearmTypeNameColKey);
    }

    /**
     * Writes FirearmTypeName. Nothing ties it to FirearmTypeID, so changing one leaves the other
     * as it was.
     */
    public void realmSet$FirearmTypeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FirearmTypeNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.FirearmTypeNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.FirearmTypeNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.FirearmTypeNameColKey, value);
            }
        }
    }

    /**
     * Make is stored as a nullable string.
     */
    public String realmGet$Make() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.MakeColKey);
    }

    /**
     * Writes Make, using the same null handling as the other string setters.
     */
    public void realmSet$Make(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MakeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.MakeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.MakeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.MakeColKey, value);
            }
        }
    }

    /**
     * Model is stored as a nullable string.
     */
    public String realmGet$Model() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ModelColKey);
    }

    /**
     * Writes Model. A null value clears the column, and any other value replaces it.
     */
    public void realmSet$Model(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ModelColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ModelColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ModelColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ModelColKey, value);
            }
        }
    }

    /**
     * LicenseNumber is stored as a nullable string column and is independent of
     * BackOfLicenseNumber.
     */
    public String realmGet$LicenseNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LicenseNumberColKey);
    }

    /**
     * Writes LicenseNumber, with null stored as a null column.
     */
    public void realmSet$LicenseNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LicenseNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LicenseNumberColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.LicenseNumberColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.LicenseNumberColKey, value);
            }
        }
    }

    /**
     * Date columns need an explicit isNull test because getDate is only asked for a value when the
     * column holds one. An empty column is returned to the caller as Java null.
     */
    public Date realmGet$LicenseIssueDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LicenseIssueDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.LicenseIssueDateColKey);
    }

    /**
     * Writes LicenseIssueDate. A null Date clears the column, and any other Date is stored through
     * setDate.
     */
    public void realmSet$LicenseIssueDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LicenseIssueDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.LicenseIssueDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.LicenseIssueDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.LicenseIssueDateColKey, value);
            }
        }
    }

    /**
     * LicenseExpiryDate uses the same null test as the other date getters, so an empty column
     * reads as null.
     */
    public Date realmGet$LicenseExpiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LicenseExpiryDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.LicenseExpiryDateColKey);
    }

    /**
     * Writes LicenseExpiryDate. Nothing here compares it with LicenseIssueDate.
     */
    public void realmSet$LicenseExpiryDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LicenseExpiryDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.LicenseExpiryDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.LicenseExpiryDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.LicenseExpiryDateColKey, value);
            }
        }
    }

    /**
     * PurchaseDate reads as null when the column is empty and as a Date otherwise.
     */
    public Date realmGet$PurchaseDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PurchaseDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.PurchaseDateColKey);
    }

    /**
     * Writes PurchaseDate, storing a null Date as a null column.
     */
    public void realmSet$PurchaseDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PurchaseDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.PurchaseDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.PurchaseDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.PurchaseDateColKey, value);
            }
        }
    }

    /**
     * PurchasePrice is a boxed Double so that an empty column can be returned as null. Without the
     * isNull test, the primitive getDouble result would be boxed instead.
     */
    public Double realmGet$PurchasePrice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PurchasePriceColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDouble(columnInfo.PurchasePriceColKey);
    }

    /**
     * Writes PurchasePrice. The Double is unboxed for setDouble only in the non-null branch, so a
     * null value never unboxes.
     */
    public void realmSet$PurchasePrice(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PurchasePriceColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.PurchasePriceColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.PurchasePriceColKey);
            } else {
                proxyState.getRow$realm().setDouble(columnInfo.PurchasePriceColKey, value);
            }
        }
    }

    /**
     * CustomerID is stored as a nullable string.
     */
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    /**
     * Writes CustomerID, storing null as a null column.
     */
    public void realmSet$CustomerID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CustomerIDColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.CustomerIDColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.CustomerIDColKey, value);
            }
        }
    }

    /**
     * CustomerName is stored as a nullable string.
     */
    public String realmGet$CustomerName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CustomerNameColKey);
    }

    /**
     * Writes CustomerName. It is independent of CustomerID.
     */
    public void realmSet$CustomerName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CustomerNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CustomerNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.CustomerNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.CustomerNameColKey, value);
            }
        }
    }

    /**
     * PrincipalID is stored as a nullable string.
     */
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    /**
     * Writes PrincipalID, using the same null branch as the other string setters.
     */
    public void realmSet$PrincipalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PrincipalIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PrincipalIDColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.PrincipalIDColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.PrincipalIDColKey, value);
            }
        }
    }

    /**
     * PhotoGuid is stored as a nullable string separate from PhotoBase64.
     */
    public String realmGet$PhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PhotoGuidColKey);
    }

    /**
     * Writes PhotoGuid. Setting it has no effect on the PhotoBase64 column.
     */
    public void realmSet$PhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PhotoGuidColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.PhotoGuidColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.PhotoGuidColKey, value);
            }
        }
    }

    /**
     * Location is stored as a nullable string.
     */
    public String realmGet$Location() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.LocationColKey);
    }

    /**
     * Writes Location, storing null as a null column.
     */
    public void realmSet$Location(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LocationColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.LocationColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.LocationColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.LocationColKey, value);
            }
        }
    }

    /**
     * Type is stored as a nullable string.
     */
    public String realmGet$Type() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.TypeColKey);
    }

    /**
     * Writes Type. A null value clears the column.
     */
    public void realmSet$Type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TypeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.TypeColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.TypeColKey, value);
            }
        }
    }

    /**
     * DisplayName is stored as a nullable string column separate from UserDisplayName.
     */
    public String realmGet$DisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DisplayNameColKey);
    }

    /**
     * Writes DisplayName, with null stored through setNull.
     */
    public void realmSet$DisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DisplayNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DisplayNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.DisplayNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.DisplayNameColKey, value);
            }
        }
    }

    /**
     * PhotoBase64 is returned as a plain string. Nothing in this class decodes or checks its
     * contents.
     */
    public String realmGet$PhotoBase64() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PhotoBase64ColKey);
    }

    /**
     * Writes PhotoBase64. The whole string is passed to setString unchanged, whatever its length.
     */
    public void realmSet$PhotoBase64(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoBase64ColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PhotoBase64ColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.PhotoBase64ColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.PhotoBase64ColKey, value);
            }
        }
    }

    /**
     * Condition is stored as a nullable string.
     */
    public String realmGet$Condition() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ConditionColKey);
    }

    /**
     * Writes Condition, storing null as a null column.
     */
    public void realmSet$Condition(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ConditionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ConditionColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.ConditionColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.ConditionColKey, value);
            }
        }
    }

    /**
     * Caliber is stored as a nullable string.
     */
    public String realmGet$Caliber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.CaliberColKey);
    }

    /**
     * Writes Caliber, using the shared null branch of the string setters.
     */
    public void realmSet$Caliber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CaliberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CaliberColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.CaliberColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.CaliberColKey, value);
            }
        }
    }

    /**
     * BackOfLicenseNumber is stored as a nullable string column of its own.
     */
    public String realmGet$BackOfLicenseNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.BackOfLicenseNumberColKey);
    }

    /**
     * Writes BackOfLicenseNumber, storing null as a null column.
     */
    public void realmSet$BackOfLicenseNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BackOfLicenseNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.BackOfLicenseNumberColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.BackOfLicenseNumberColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.BackOfLicenseNumberColKey, value);
            }
        }
    }

    /**
     * UserDisplayName is stored as a nullable string.
     */
    public String realmGet$UserDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.UserDisplayNameColKey);
    }

    /**
     * Writes UserDisplayName. It is independent of DisplayName.
     */
    public void realmSet$UserDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserDisplayNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.UserDisplayNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.UserDisplayNameColKey);
            } else {
                proxyState.getRow$realm().setString(columnInfo.UserDisplayNameColKey, value);
            }
        }
    }

    /**
     * LastEditDate reads as null when the column is empty.
     */
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Writes LastEditDate. Nothing here updates it automatically when other setters run.
     */
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastEditDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.LastEditDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, value);
            }
        }
    }

    /**
     * CreationDate reads as null when the column is empty.
     */
    public Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    /**
     * Writes CreationDate. Unlike the primary key, it can be changed after construction.
     */
    public void realmSet$CreationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreationDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.CreationDateColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.CreationDateColKey);
            } else {
                proxyState.getRow$realm().setDate(columnInfo.CreationDateColKey, value);
            }
        }
    }

    /**
     * A boxed Integer so that an empty column reads as null. A non-null value is narrowed from
     * long like FirearmTypeID, so 2^32 + 7 reads as 7.
     */
    public Integer realmGet$LastFirearmStatusID() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastFirearmStatusIDColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.LastFirearmStatusIDColKey);
    }

    /**
     * Writes LastFirearmStatusID. The (long) cast unboxes the Integer, which is only reached in
     * the non-null branches.
     */
    public void realmSet$LastFirearmStatusID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.LastFirearmStatusIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.LastFirearmStatusIDColKey, row.getObjectKey(), (long) value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.LastFirearmStatusIDColKey);
            } else {
                proxyState.getRow$realm().setLong(columnInfo.LastFirearmStatusIDColKey, (long) value);
            }
        }
    }

    /**
     * Active is a required boolean, so there is no null test and the row always yields true or
     * false.
     */
    public boolean realmGet$Active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ActiveColKey);
    }

    /**
     * Writes Active. The primitive parameter means null can never reach this setter, and the JSON
     * paths reject a null before calling it.
     */
    public void realmSet$Active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.ActiveColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.ActiveColKey, value);
        }
    }

    /**
     * PrivateFirearm is a required boolean read directly from the row.
     */
    public boolean realmGet$PrivateFirearm() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.PrivateFirearmColKey);
    }

    /**
     * Writes PrivateFirearm under the same construction and default-value rules as the other
     * setters.
     */
    public void realmSet$PrivateFirearm(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.PrivateFirearmColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.PrivateFirearmColKey, value);
        }
    }

    /**
     * Describes the schema this class expects: one nullable string primary key, three required
     * columns (FirearmTypeID, Active, PrivateFirearm) and 27 nullable ones. The REQUIRED flags
     * here decide which JSON nulls are rejected and which getters need an isNull test. The
     * property list must stay in step with FirearmContractColumnInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The false, 31 and 0 arguments are passed as the builder expects. 31 equals the number of
        // addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("FirearmContract", false, 31, 0);
        // FirearmGuid is the primary key but is not REQUIRED, which is why every lookup in this
        // class has a findFirstNull branch for a null key.
        builder.addPersistedProperty("FirearmGuid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // REQUIRED here matches the primitive int accessor. A JSON null for this key throws
        // instead of being stored.
        builder.addPersistedProperty("FirearmTypeID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("SerialNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("RFID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Barcode", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("FirearmTypeName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Make", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Model", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("LicenseNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The DATE columns are all nullable, matching the Date accessors that return null for an
        // empty column.
        builder.addPersistedProperty("LicenseIssueDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("LicenseExpiryDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PurchaseDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PurchasePrice", RealmFieldType.DOUBLE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CustomerID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CustomerName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PrincipalID", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PhotoGuid", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Location", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Type", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("DisplayName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("PhotoBase64", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Condition", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Caliber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("BackOfLicenseNumber", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("UserDisplayName", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("CreationDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // INTEGER without REQUIRED is what lets LastFirearmStatusID be a boxed Integer that can be
        // null. FirearmTypeID differs only in its REQUIRED flag.
        builder.addPersistedProperty("LastFirearmStatusID", RealmFieldType.INTEGER, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // The two boolean columns are REQUIRED, matching their primitive accessors and the null
        // checks in both JSON readers.
        builder.addPersistedProperty("Active", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("PrivateFirearm", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the one instance built when the class loaded. It is shared, not rebuilt per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Factory used with an open schema. Each call resolves fresh column keys through the
     * FirearmContractColumnInfo(OsSchemaInfo) constructor.
     */
    public static FirearmContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FirearmContractColumnInfo(schemaInfo);
    }

    /**
     * Gives the same internal name used in the schema builder and in the column info lookup.
     */
    public static String getSimpleClassName() {
        return "FirearmContract";
    }

    /**
     * Holds the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "FirearmContract";
    }

    /**
     * Writes a JSONObject into the realm. With update true, an existing row whose primary key
     * matches is reused. Otherwise a new row is created with the key from the JSON. Each property
     * key present in the JSON is then applied through the proxy setters. Keys that are absent
     * leave the column as it is, and unknown keys are ignored.
     */
    @SuppressWarnings("cast")
    public static FirearmContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The empty exclude list is passed to createObjectInternal, so every field goes through
        // the default-value handling when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        FirearmContract obj = null;
        // Only the update path searches for an existing row. With update false, the method always
        // creates a new row, and an existing key surfaces as whatever createObjectInternal does
        // with a duplicate.
        if (update) {
            Table table = realm.getTable(FirearmContract.class);
            FirearmContractColumnInfo columnInfo = (FirearmContractColumnInfo) realm.getSchema().getColumnInfo(FirearmContract.class);
            long pkColumnKey = columnInfo.FirearmGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing. With update true and no
            // "FirearmGuid" key, the search therefore looks for a row whose key is null, and a
            // match is updated without the missing-key exception below.
            if (json.isNull("FirearmGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("FirearmGuid"));
            }
            // Table.NO_MATCH means no row carries this key. obj then stays null and the create
            // branch below runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with acceptDefaultValue false, so field initializers
                    // running during construction cannot overwrite the stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(FirearmContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy();
                } finally {
                    // Clearing in finally keeps the context empty even if construction throws, so
                    // the next proxy built in this scope cannot pick up this row by mistake.
                    objectContext.clear();
                }
            }
        }
        // Reached for every insert, and for an update whose key was not found.
        if (obj == null) {
            // A new row cannot be created without the primary key, so a JSON object without
            // "FirearmGuid" fails here before any row exists.
            if (!json.has("FirearmGuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FirearmGuid'.");
            }
            // A JSON null key creates a row whose primary key is null, which the nullable key
            // column allows.
            if (json.isNull("FirearmGuid")) {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy) realm.createObjectInternal(FirearmContract.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy) realm.createObjectInternal(FirearmContract.class, json.getString("FirearmGuid"), true, excludeFields);
            }
        }
        // The same setter calls work whether obj is a freshly created or a found proxy. At this
        // point both have finished construction, so every write goes straight to the row.
        final com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) obj;
        // FirearmGuid is not applied again here. The key is already stored, and its setter would
        // throw on a constructed proxy.
        if (json.has("FirearmTypeID")) {
            if (json.isNull("FirearmTypeID")) {
                // Required columns reject a JSON null with IllegalArgumentException. Fields set
                // before this point stay written.
                throw new IllegalArgumentException("Trying to set non-nullable field 'FirearmTypeID' to null.");
            } else {
                // getInt converts the JSON value to int. A value it cannot convert raises
                // JSONException, which this method declares.
                objProxy.realmSet$FirearmTypeID((int) json.getInt("FirearmTypeID"));
            }
        }
        // Nullable string keys map JSON null to a null column and any other value to getString's
        // result.
        if (json.has("SerialNumber")) {
            if (json.isNull("SerialNumber")) {
                objProxy.realmSet$SerialNumber(null);
            } else {
                objProxy.realmSet$SerialNumber((String) json.getString("SerialNumber"));
            }
        }
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                objProxy.realmSet$Description(null);
            } else {
                objProxy.realmSet$Description((String) json.getString("Description"));
            }
        }
        if (json.has("RFID")) {
            if (json.isNull("RFID")) {
                objProxy.realmSet$RFID(null);
            } else {
                objProxy.realmSet$RFID((String) json.getString("RFID"));
            }
        }
        if (json.has("Barcode")) {
            if (json.isNull("Barcode")) {
                objProxy.realmSet$Barcode(null);
            } else {
                objProxy.realmSet$Barcode((String) json.getString("Barcode"));
            }
        }
        if (json.has("FirearmTypeName")) {
            if (json.isNull("FirearmTypeName")) {
                objProxy.realmSet$FirearmTypeName(null);
            } else {
                objProxy.realmSet$FirearmTypeName((String) json.getString("FirearmTypeName"));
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
        if (json.has("LicenseNumber")) {
            if (json.isNull("LicenseNumber")) {
                objProxy.realmSet$LicenseNumber(null);
            } else {
                objProxy.realmSet$LicenseNumber((String) json.getString("LicenseNumber"));
            }
        }
        // Date keys accept either a string or a number. A string goes through
        // JsonUtils.stringToDate, and anything else is read as milliseconds since the epoch.
        if (json.has("LicenseIssueDate")) {
            if (json.isNull("LicenseIssueDate")) {
                objProxy.realmSet$LicenseIssueDate(null);
            } else {
                // The raw value is fetched first so that its Java type, not the key name, picks
                // the conversion.
                Object timestamp = json.get("LicenseIssueDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LicenseIssueDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A numeric timestamp is taken as epoch milliseconds. For example, 86400000
                    // becomes the Date one day after 1970-01-01T00:00:00Z.
                    objProxy.realmSet$LicenseIssueDate(new Date(json.getLong("LicenseIssueDate")));
                }
            }
        }
        if (json.has("LicenseExpiryDate")) {
            if (json.isNull("LicenseExpiryDate")) {
                objProxy.realmSet$LicenseExpiryDate(null);
            } else {
                Object timestamp = json.get("LicenseExpiryDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LicenseExpiryDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LicenseExpiryDate(new Date(json.getLong("LicenseExpiryDate")));
                }
            }
        }
        if (json.has("PurchaseDate")) {
            if (json.isNull("PurchaseDate")) {
                objProxy.realmSet$PurchaseDate(null);
            } else {
                Object timestamp = json.get("PurchaseDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$PurchaseDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$PurchaseDate(new Date(json.getLong("PurchaseDate")));
                }
            }
        }
        // PurchasePrice is read with getDouble, so an integer such as 12 is stored as 12.0.
        if (json.has("PurchasePrice")) {
            if (json.isNull("PurchasePrice")) {
                objProxy.realmSet$PurchasePrice(null);
            } else {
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
        if (json.has("CustomerName")) {
            if (json.isNull("CustomerName")) {
                objProxy.realmSet$CustomerName(null);
            } else {
                objProxy.realmSet$CustomerName((String) json.getString("CustomerName"));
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
        if (json.has("Caliber")) {
            if (json.isNull("Caliber")) {
                objProxy.realmSet$Caliber(null);
            } else {
                objProxy.realmSet$Caliber((String) json.getString("Caliber"));
            }
        }
        if (json.has("BackOfLicenseNumber")) {
            if (json.isNull("BackOfLicenseNumber")) {
                objProxy.realmSet$BackOfLicenseNumber(null);
            } else {
                objProxy.realmSet$BackOfLicenseNumber((String) json.getString("BackOfLicenseNumber"));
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
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("CreationDate")) {
            if (json.isNull("CreationDate")) {
                objProxy.realmSet$CreationDate(null);
            } else {
                Object timestamp = json.get("CreationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$CreationDate(new Date(json.getLong("CreationDate")));
                }
            }
        }
        // Unlike FirearmTypeID, a JSON null is allowed here and clears the column through the
        // boxed setter.
        if (json.has("LastFirearmStatusID")) {
            if (json.isNull("LastFirearmStatusID")) {
                objProxy.realmSet$LastFirearmStatusID(null);
            } else {
                objProxy.realmSet$LastFirearmStatusID((int) json.getInt("LastFirearmStatusID"));
            }
        }
        // Active is required, so a JSON null is rejected. If the key is absent, the column keeps
        // its current value.
        if (json.has("Active")) {
            if (json.isNull("Active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
            } else {
                objProxy.realmSet$Active((boolean) json.getBoolean("Active"));
            }
        }
        // PrivateFirearm follows the same rule as Active: a JSON null throws, and an absent key
        // leaves the column as it is.
        if (json.has("PrivateFirearm")) {
            if (json.isNull("PrivateFirearm")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'PrivateFirearm' to null.");
            } else {
                objProxy.realmSet$PrivateFirearm((boolean) json.getBoolean("PrivateFirearm"));
            }
        }
        // Returns the managed proxy, either the row that was found or the new one, after all
        // present keys have been applied.
        return obj;
    }

    /**
     * Streams one JSON object into a new unmanaged FirearmContract, then copies it into the realm
     * with copyToRealm. This path never updates an existing row. The key "FirearmGuid" must
     * appear, though its value may be null. Names that are not properties are skipped, and a
     * repeated name overwrites the earlier value.
     */
    @SuppressWarnings("cast")
    public static FirearmContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // The object is unmanaged while the stream is read, so the setter calls below, including
        // the one for the primary key, only fill its fields. Nothing reaches the realm until
        // copyToRealm.
        final FirearmContract obj = new FirearmContract();
        final io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface objProxy = (io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. Each loop pass consumes exactly
        // one name and its value.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // A matched name must always consume its value, through a next* call or skipValue.
            // Otherwise the next nextName call would read a value instead of a name.
            if (name.equals("FirearmGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FirearmGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    // On the unmanaged object, setting the primary key to null is allowed. The
                    // null key then goes to copyToRealm.
                    objProxy.realmSet$FirearmGuid((String) null);
                }
                // Recorded even when the value is null, since only the absence of the key is an
                // error.
                jsonHasPrimaryKey = true;
            } else if (name.equals("FirearmTypeID")) {
                // skipValue comes before the throw so the reader has moved past the null. The
                // exception still ends the import, and no row is written because copyToRealm is
                // never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FirearmTypeID' to null.");
                } else {
                    objProxy.realmSet$FirearmTypeID((int) reader.nextInt());
                }
            } else if (name.equals("SerialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SerialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SerialNumber((String) null);
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Description((String) null);
                }
            } else if (name.equals("RFID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RFID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RFID((String) null);
                }
            } else if (name.equals("Barcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Barcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Barcode((String) null);
                }
            } else if (name.equals("FirearmTypeName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FirearmTypeName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FirearmTypeName((String) null);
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
            } else if (name.equals("LicenseNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LicenseNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LicenseNumber((String) null);
                }
            } else if (name.equals("LicenseIssueDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LicenseIssueDate((Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LicenseIssueDate(new Date(timestamp));
                    }
                } else {
                    // Any other token is read as a string and parsed with JsonUtils.stringToDate.
                    objProxy.realmSet$LicenseIssueDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("LicenseExpiryDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LicenseExpiryDate((Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LicenseExpiryDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LicenseExpiryDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PurchaseDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PurchaseDate((Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$PurchaseDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$PurchaseDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PurchasePrice")) {
                // nextDouble also accepts JSON integers, so 12 is stored as 12.0.
                if (reader.peek() != JsonToken.NULL) {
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
            } else if (name.equals("CustomerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerName((String) null);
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
            } else if (name.equals("Caliber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Caliber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Caliber((String) null);
                }
            } else if (name.equals("BackOfLicenseNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$BackOfLicenseNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$BackOfLicenseNumber((String) null);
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
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("CreationDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate((Date) null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("LastFirearmStatusID")) {
                // nextInt reads the number as int. A JSON null instead clears the field through
                // the boxed setter.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LastFirearmStatusID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LastFirearmStatusID((Integer) null);
                }
            } else if (name.equals("Active")) {
                // Required booleans reject null the same way FirearmTypeID does: the value is
                // skipped first, then the exception ends the import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
                } else {
                    objProxy.realmSet$Active((boolean) reader.nextBoolean());
                }
            } else if (name.equals("PrivateFirearm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'PrivateFirearm' to null.");
                } else {
                    objProxy.realmSet$PrivateFirearm((boolean) reader.nextBoolean());
                }
            } else {
                // Names that are not properties of this model are consumed and ignored, so extra
                // keys in the payload do not break the import.
                reader.skipValue();
            }
        }
        // Closes the object so the reader stands right after it, which lets a caller read further
        // values from the same stream.
        reader.endObject();
        // The key check comes after the whole object is read, so a missing key fails even when
        // every other field was valid.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'FirearmGuid'.");
        }
        // copyToRealm creates the managed row from the filled unmanaged object and returns the
        // managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context carries the realm's current column info
     * and acceptDefaultValue false, so construction does not change the row.
     */
    static com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(FirearmContract.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy();
        // The context is cleared right after construction so a later proxy built on the same
        // context does not reuse this row. There is no try/finally here, unlike the JSON and
        // copyOrUpdate paths.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the managed version of object. A live proxy already in this realm is returned as is,
     * and an object already handled in this pass comes from the cache. Otherwise, with update true
     * and a matching primary key, the row is overwritten through update. In every other case a new
     * row is made by copy.
     */
    public static FirearmContract copyOrUpdate(Realm realm, FirearmContractColumnInfo columnInfo, FirearmContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this fast path and are always copied, even when they come from the
        // same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A live proxy owned by a realm on another thread is rejected before its data is
                // read.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives in this realm, so it is
                // returned unchanged with no copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The context is fetched before the cache check because the update branch below needs it
        // to build a proxy for the found row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to proxies already produced in the same operation, so an
        // object reached twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (FirearmContract) cachedRealmObject;
        }

        FirearmContract realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row has the key,
        // which sends that case to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(FirearmContract.class);
            long pkColumnKey = columnInfo.FirearmGuidColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmGuid();
            // A null key is searched with findFirstNull because the primary key column is
            // nullable.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Binds the found row with acceptDefaultValue false so construction leaves its
                    // stored values alone before update overwrites them.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy();
                    // The source is cached before update runs, so a later reference to the same
                    // object in this pass returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this key exists, so the object is copied as a new row even though an
                // update was requested.
                canUpdate = false;
            }
        }

        // update writes every column of the source into the found row, while copy creates a new
        // row. Both return a managed proxy.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all 31 values of newObject and returns a proxy for it. The cache
     * is checked first and filled afterwards, so repeated calls with the same source in one
     * operation produce a single row.
     */
    public static FirearmContract copy(Realm realm, FirearmContractColumnInfo columnInfo, FirearmContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (FirearmContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) newObject;

        Table table = realm.getTable(FirearmContract.class);
        // The builder collects every value and writes them when createNewObject runs. The flags
        // from the caller are passed to it.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.FirearmGuidColKey, realmObjectSource.realmGet$FirearmGuid());
        // FirearmTypeID comes from a primitive int getter, so it is always a real number. Nullable
        // columns instead pass whatever the getters return, null included.
        builder.addInteger(columnInfo.FirearmTypeIDColKey, realmObjectSource.realmGet$FirearmTypeID());
        builder.addString(columnInfo.SerialNumberColKey, realmObjectSource.realmGet$SerialNumber());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.RFIDColKey, realmObjectSource.realmGet$RFID());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.FirearmTypeNameColKey, realmObjectSource.realmGet$FirearmTypeName());
        builder.addString(columnInfo.MakeColKey, realmObjectSource.realmGet$Make());
        builder.addString(columnInfo.ModelColKey, realmObjectSource.realmGet$Model());
        builder.addString(columnInfo.LicenseNumberColKey, realmObjectSource.realmGet$LicenseNumber());
        // Dates are handed over as Date objects, and null ones go in as null like the other
        // nullable columns.
        builder.addDate(columnInfo.LicenseIssueDateColKey, realmObjectSource.realmGet$LicenseIssueDate());
        builder.addDate(columnInfo.LicenseExpiryDateColKey, realmObjectSource.realmGet$LicenseExpiryDate());
        builder.addDate(columnInfo.PurchaseDateColKey, realmObjectSource.realmGet$PurchaseDate());
        builder.addDouble(columnInfo.PurchasePriceColKey, realmObjectSource.realmGet$PurchasePrice());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addString(columnInfo.LocationColKey, realmObjectSource.realmGet$Location());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.PhotoBase64ColKey, realmObjectSource.realmGet$PhotoBase64());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());
        builder.addString(columnInfo.CaliberColKey, realmObjectSource.realmGet$Caliber());
        builder.addString(columnInfo.BackOfLicenseNumberColKey, realmObjectSource.realmGet$BackOfLicenseNumber());
        builder.addString(columnInfo.UserDisplayNameColKey, realmObjectSource.realmGet$UserDisplayName());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        // The boxed LastFirearmStatusID goes in as is, so a null source value becomes a null
        // column.
        builder.addInteger(columnInfo.LastFirearmStatusIDColKey, realmObjectSource.realmGet$LastFirearmStatusID());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addBoolean(columnInfo.PrivateFirearmColKey, realmObjectSource.realmGet$PrivateFirearm());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The new row is wrapped with the realm's current column info through the same helper used
        // for any existing row.
        io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching the source against its copy lets copyOrUpdate and copy return this proxy if the
        // same object appears again.
        cache.put(newObject, realmObjectCopy);

        // The caller gets the managed proxy, not newObject. The source object stays unmanaged.
        return realmObjectCopy;
    }

    /**
     * Writes one object as a new row through the native table calls and returns its object key. A
     * live proxy from the same realm file returns its own key and writes nothing. An existing row
     * with the same primary key makes the call throw. Only non-null values are written into the
     * new row.
     */
    public static long insert(Realm realm, FirearmContract object, Map<RealmModel,Long> cache) {
        // Frozen proxies skip this check and are inserted like unmanaged objects. For other
        // proxies only the file path is compared, not the thread.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm proxyRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                if (proxyRealm.getPath().equals(realm.getPath())) {
                    return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(FirearmContract.class);
        // The native pointer is taken once so every field write below can go through the static
        // Table.nativeSet* calls.
        long tableNativePtr = table.getNativePtr();
        FirearmContractColumnInfo columnInfo = (FirearmContractColumnInfo) realm.getSchema().getColumnInfo(FirearmContract.class);
        long pkColumnKey = columnInfo.FirearmGuidColKey;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmGuid();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched with nativeFindFirstNull, since the primary key column accepts
        // null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The new row is created with its primary key already set, so the primary key setter
            // is never involved on this path.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A key that is already present makes insert throw instead of overwriting.
            // insertOrUpdate is the variant that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded before the fields are written, so callers can match this object to
        // its row.
        cache.put(object, rowIndex);
        // The required integer is always written, and int widens to long. The trailing false is
        // passed to every native set in this method.
        Table.nativeSetLong(tableNativePtr, columnInfo.FirearmTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmTypeID(), false);
        String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$SerialNumber();
        // Null values are skipped rather than written as null, which leaves whatever the freshly
        // created row holds. insertOrUpdate writes explicit nulls instead because its row may
        // already hold old values.
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        }
        String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
        }
        String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        }
        String realmGet$FirearmTypeName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmTypeName();
        if (realmGet$FirearmTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirearmTypeNameColKey, rowIndex, realmGet$FirearmTypeName, false);
        }
        String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Make();
        if (realmGet$Make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
        }
        String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Model();
        if (realmGet$Model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
        }
        String realmGet$LicenseNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseNumber();
        if (realmGet$LicenseNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LicenseNumberColKey, rowIndex, realmGet$LicenseNumber, false);
        }
        Date realmGet$LicenseIssueDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseIssueDate();
        if (realmGet$LicenseIssueDate != null) {
            // Dates are stored as epoch milliseconds from getTime. For example, new Date(1000) is
            // stored as 1000.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LicenseIssueDateColKey, rowIndex, realmGet$LicenseIssueDate.getTime(), false);
        }
        Date realmGet$LicenseExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseExpiryDate();
        if (realmGet$LicenseExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LicenseExpiryDateColKey, rowIndex, realmGet$LicenseExpiryDate.getTime(), false);
        }
        Date realmGet$PurchaseDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PurchaseDate();
        if (realmGet$PurchaseDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
        }
        Double realmGet$PurchasePrice = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PurchasePrice();
        // The boxed Double unboxes only inside this non-null branch.
        if (realmGet$PurchasePrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        }
        String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
        }
        String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        }
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        }
        String realmGet$PhotoBase64 = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PhotoBase64();
        if (realmGet$PhotoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, realmGet$PhotoBase64, false);
        }
        String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        }
        String realmGet$Caliber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Caliber();
        if (realmGet$Caliber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CaliberColKey, rowIndex, realmGet$Caliber, false);
        }
        String realmGet$BackOfLicenseNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$BackOfLicenseNumber();
        if (realmGet$BackOfLicenseNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BackOfLicenseNumberColKey, rowIndex, realmGet$BackOfLicenseNumber, false);
        }
        String realmGet$UserDisplayName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$UserDisplayName();
        if (realmGet$UserDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        Integer realmGet$LastFirearmStatusID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LastFirearmStatusID();
        if (realmGet$LastFirearmStatusID != null) {
            // The Integer unboxes and widens to long only after the null check.
            Table.nativeSetLong(tableNativePtr, columnInfo.LastFirearmStatusIDColKey, rowIndex, realmGet$LastFirearmStatusID, false);
        }
        // Both required booleans are written without a null check since their getters return
        // primitives.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Active(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.PrivateFirearmColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PrivateFirearm(), false);
        // The object key, held in rowIndex, is returned so callers can refer to the row that was
        // just created.
        return rowIndex;
    }

    /**
     * Inserts each object from the iterator as a new row, with the same rules as single insert.
     * The table, native pointer, column info and primary key column are looked up once before the
     * loop. Objects already in the cache are skipped, so one object given twice is inserted only
     * once. A duplicate primary key throws part-way, and rows created before that point stay
     * written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FirearmContract.class);
        long tableNativePtr = table.getNativePtr();
        FirearmContractColumnInfo columnInfo = (FirearmContractColumnInfo) realm.getSchema().getColumnInfo(FirearmContract.class);
        long pkColumnKey = columnInfo.FirearmGuidColKey;
        FirearmContract object = null;
        // Every element is cast to FirearmContract, so the iterator must carry only this model.
        while (objects.hasNext()) {
            object = (FirearmContract) objects.next();
            // A cache hit means this object was already written in this operation and is passed
            // over.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        BaseRealm proxyRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                        // A live proxy from the same file only has its existing key recorded.
                        // continue then skips the lookup and field writes for it.
                        if (proxyRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                // Starts the primary key search, split on a null key as in single insert.
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Same duplicate rule as single insert: a key that already exists stops the
                    // whole loop with an exception.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Caching before the field writes means a later duplicate of this object in the
                // iterator is skipped by the containsKey test.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.FirearmTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmTypeID(), false);
                String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$SerialNumber();
                if (realmGet$SerialNumber != null) {
                    // As in single insert, null values are skipped because the row has just been
                    // created.
                    Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
                }
                String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
                }
                String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$RFID();
                if (realmGet$RFID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
                }
                String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Barcode();
                if (realmGet$Barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
                }
                String realmGet$FirearmTypeName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmTypeName();
                if (realmGet$FirearmTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirearmTypeNameColKey, rowIndex, realmGet$FirearmTypeName, false);
                }
                String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Make();
                if (realmGet$Make != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
                }
                String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Model();
                if (realmGet$Model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
                }
                String realmGet$LicenseNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseNumber();
                if (realmGet$LicenseNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LicenseNumberColKey, rowIndex, realmGet$LicenseNumber, false);
                }
                Date realmGet$LicenseIssueDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseIssueDate();
                if (realmGet$LicenseIssueDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LicenseIssueDateColKey, rowIndex, realmGet$LicenseIssueDate.getTime(), false);
                }
                Date realmGet$LicenseExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseExpiryDate();
                if (realmGet$LicenseExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LicenseExpiryDateColKey, rowIndex, realmGet$LicenseExpiryDate.getTime(), false);
                }
                Date realmGet$PurchaseDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PurchaseDate();
                if (realmGet$PurchaseDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
                }
                Double realmGet$PurchasePrice = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PurchasePrice();
                if (realmGet$PurchasePrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
                }
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                }
                String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CustomerName();
                if (realmGet$CustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
                }
                String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PrincipalID();
                if (realmGet$PrincipalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                }
                String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PhotoGuid();
                if (realmGet$PhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
                }
                String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Location();
                if (realmGet$Location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
                }
                String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Type();
                if (realmGet$Type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
                }
                String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$DisplayName();
                if (realmGet$DisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
                }
                String realmGet$PhotoBase64 = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PhotoBase64();
                if (realmGet$PhotoBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, realmGet$PhotoBase64, false);
                }
                String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Condition();
                if (realmGet$Condition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
                }
                String realmGet$Caliber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Caliber();
                if (realmGet$Caliber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CaliberColKey, rowIndex, realmGet$Caliber, false);
                }
                String realmGet$BackOfLicenseNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$BackOfLicenseNumber();
                if (realmGet$BackOfLicenseNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BackOfLicenseNumberColKey, rowIndex, realmGet$BackOfLicenseNumber, false);
                }
                String realmGet$UserDisplayName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$UserDisplayName();
                if (realmGet$UserDisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
                Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                }
                Integer realmGet$LastFirearmStatusID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LastFirearmStatusID();
                if (realmGet$LastFirearmStatusID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.LastFirearmStatusIDColKey, rowIndex, realmGet$LastFirearmStatusID, false);
                }
                // The two required booleans are always written for each inserted object.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Active(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.PrivateFirearmColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PrivateFirearm(), false);
            }
        }
    }

    /**
     * Like insert, except that a row with the same primary key is reused and overwritten instead
     * of causing an exception. Every column is written, and null values are stored as null, so the
     * row ends up matching the object exactly.
     */
    public static long insertOrUpdate(Realm realm, FirearmContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm proxyRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A live proxy from the same file returns its key with nothing written.
                if (proxyRealm.getPath().equals(realm.getPath())) {
                    return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(FirearmContract.class);
        long tableNativePtr = table.getNativePtr();
        FirearmContractColumnInfo columnInfo = (FirearmContractColumnInfo) realm.getSchema().getColumnInfo(FirearmContract.class);
        long pkColumnKey = columnInfo.FirearmGuidColKey;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmGuid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A new row is created only when the key is not found. An existing row is reused as is,
        // with no duplicate exception.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Records which row this object ended up in, whether found or new.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.FirearmTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmTypeID(), false);
        String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        } else {
            // The explicit null clears a value left from before. For example, a row whose
            // SerialNumber was "A1" ends up null when the object's SerialNumber is null, where
            // insert would have skipped the write.
            Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
        }
        String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RFIDColKey, rowIndex, false);
        }
        String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
        }
        String realmGet$FirearmTypeName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmTypeName();
        if (realmGet$FirearmTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FirearmTypeNameColKey, rowIndex, realmGet$FirearmTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FirearmTypeNameColKey, rowIndex, false);
        }
        String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Make();
        if (realmGet$Make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MakeColKey, rowIndex, false);
        }
        String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Model();
        if (realmGet$Model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ModelColKey, rowIndex, false);
        }
        String realmGet$LicenseNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseNumber();
        if (realmGet$LicenseNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LicenseNumberColKey, rowIndex, realmGet$LicenseNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LicenseNumberColKey, rowIndex, false);
        }
        Date realmGet$LicenseIssueDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseIssueDate();
        if (realmGet$LicenseIssueDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LicenseIssueDateColKey, rowIndex, realmGet$LicenseIssueDate.getTime(), false);
        } else {
            // A null date clears the stored timestamp on a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.LicenseIssueDateColKey, rowIndex, false);
        }
        Date realmGet$LicenseExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseExpiryDate();
        if (realmGet$LicenseExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LicenseExpiryDateColKey, rowIndex, realmGet$LicenseExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LicenseExpiryDateColKey, rowIndex, false);
        }
        Date realmGet$PurchaseDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PurchaseDate();
        if (realmGet$PurchaseDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, false);
        }
        Double realmGet$PurchasePrice = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PurchasePrice();
        if (realmGet$PurchasePrice != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
        } else {
            // A null price clears the stored double rather than keeping the old amount.
            Table.nativeSetNull(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
        }
        String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Location();
        if (realmGet$Location != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LocationColKey, rowIndex, false);
        }
        String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Type();
        if (realmGet$Type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
        }
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
        }
        String realmGet$PhotoBase64 = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PhotoBase64();
        if (realmGet$PhotoBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, realmGet$PhotoBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, false);
        }
        String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Condition();
        if (realmGet$Condition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
        }
        String realmGet$Caliber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Caliber();
        if (realmGet$Caliber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CaliberColKey, rowIndex, realmGet$Caliber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CaliberColKey, rowIndex, false);
        }
        String realmGet$BackOfLicenseNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$BackOfLicenseNumber();
        if (realmGet$BackOfLicenseNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BackOfLicenseNumberColKey, rowIndex, realmGet$BackOfLicenseNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BackOfLicenseNumberColKey, rowIndex, false);
        }
        String realmGet$UserDisplayName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$UserDisplayName();
        if (realmGet$UserDisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        Integer realmGet$LastFirearmStatusID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LastFirearmStatusID();
        if (realmGet$LastFirearmStatusID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.LastFirearmStatusIDColKey, rowIndex, realmGet$LastFirearmStatusID, false);
        } else {
            // A null status clears the stored number, so the row does not keep a status from an
            // earlier write.
            Table.nativeSetNull(tableNativePtr, columnInfo.LastFirearmStatusIDColKey, rowIndex, false);
        }
        // The required booleans are overwritten in every case because they cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Active(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.PrivateFirearmColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PrivateFirearm(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Each object not yet in the cache is written to its matching
     * row, or to a new one, with explicit nulls. The table data is looked up once before the loop,
     * and the same-file proxy shortcut applies per element.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(FirearmContract.class);
        long tableNativePtr = table.getNativePtr();
        FirearmContractColumnInfo columnInfo = (FirearmContractColumnInfo) realm.getSchema().getColumnInfo(FirearmContract.class);
        long pkColumnKey = columnInfo.FirearmGuidColKey;
        FirearmContract object = null;
        while (objects.hasNext()) {
            object = (FirearmContract) objects.next();
            // The cache test lets one object appear several times in the iterator but be written
            // only once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                        BaseRealm proxyRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                        // A proxy already stored in this file only has its key recorded and is
                        // skipped.
                        if (proxyRealm.getPath().equals(realm.getPath())) {
                            cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                            continue;
                        }
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                // Matching keys reuse the row, so two different objects with the same FirearmGuid
                // both write into one row, and the later one's values win.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.FirearmTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmTypeID(), false);
                String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$SerialNumber();
                if (realmGet$SerialNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
                } else {
                    // The null is written explicitly, as in single insertOrUpdate, so values from
                    // an earlier write do not survive.
                    Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, false);
                }
                String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
                }
                String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$RFID();
                if (realmGet$RFID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.RFIDColKey, rowIndex, false);
                }
                String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Barcode();
                if (realmGet$Barcode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
                }
                String realmGet$FirearmTypeName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$FirearmTypeName();
                if (realmGet$FirearmTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FirearmTypeNameColKey, rowIndex, realmGet$FirearmTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FirearmTypeNameColKey, rowIndex, false);
                }
                String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Make();
                if (realmGet$Make != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MakeColKey, rowIndex, false);
                }
                String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Model();
                if (realmGet$Model != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ModelColKey, rowIndex, false);
                }
                String realmGet$LicenseNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseNumber();
                if (realmGet$LicenseNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LicenseNumberColKey, rowIndex, realmGet$LicenseNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LicenseNumberColKey, rowIndex, false);
                }
                Date realmGet$LicenseIssueDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseIssueDate();
                if (realmGet$LicenseIssueDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LicenseIssueDateColKey, rowIndex, realmGet$LicenseIssueDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LicenseIssueDateColKey, rowIndex, false);
                }
                Date realmGet$LicenseExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LicenseExpiryDate();
                if (realmGet$LicenseExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LicenseExpiryDateColKey, rowIndex, realmGet$LicenseExpiryDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LicenseExpiryDateColKey, rowIndex, false);
                }
                Date realmGet$PurchaseDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PurchaseDate();
                if (realmGet$PurchaseDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, realmGet$PurchaseDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PurchaseDateColKey, rowIndex, false);
                }
                Double realmGet$PurchasePrice = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PurchasePrice();
                if (realmGet$PurchasePrice != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, realmGet$PurchasePrice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PurchasePriceColKey, rowIndex, false);
                }
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
                }
                String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CustomerName();
                if (realmGet$CustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
                }
                String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PrincipalID();
                if (realmGet$PrincipalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
                }
                String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PhotoGuid();
                if (realmGet$PhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
                }
                String realmGet$Location = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Location();
                if (realmGet$Location != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.LocationColKey, rowIndex, realmGet$Location, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LocationColKey, rowIndex, false);
                }
                String realmGet$Type = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Type();
                if (realmGet$Type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TypeColKey, rowIndex, realmGet$Type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TypeColKey, rowIndex, false);
                }
                String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$DisplayName();
                if (realmGet$DisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
                }
                String realmGet$PhotoBase64 = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PhotoBase64();
                if (realmGet$PhotoBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, realmGet$PhotoBase64, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoBase64ColKey, rowIndex, false);
                }
                String realmGet$Condition = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Condition();
                if (realmGet$Condition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ConditionColKey, rowIndex, realmGet$Condition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ConditionColKey, rowIndex, false);
                }
                String realmGet$Caliber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Caliber();
                if (realmGet$Caliber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CaliberColKey, rowIndex, realmGet$Caliber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CaliberColKey, rowIndex, false);
                }
                String realmGet$BackOfLicenseNumber = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$BackOfLicenseNumber();
                if (realmGet$BackOfLicenseNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.BackOfLicenseNumberColKey, rowIndex, realmGet$BackOfLicenseNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BackOfLicenseNumberColKey, rowIndex, false);
                }
                String realmGet$UserDisplayName = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$UserDisplayName();
                if (realmGet$UserDisplayName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, realmGet$UserDisplayName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UserDisplayNameColKey, rowIndex, false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
                }
                Integer realmGet$LastFirearmStatusID = ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$LastFirearmStatusID();
                if (realmGet$LastFirearmStatusID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.LastFirearmStatusIDColKey, rowIndex, realmGet$LastFirearmStatusID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastFirearmStatusIDColKey, rowIndex, false);
                }
                // The required booleans are written for each object handled in the loop.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$Active(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.PrivateFirearmColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) object).realmGet$PrivateFirearm(), false);
            }
        }
    }

    /**
     * Copies a managed object into an unmanaged FirearmContract. The cache, shared with the
     * caller, records the depth at which each source was copied. This model has no link fields, so
     * the depth only decides whether a cached copy is returned or refilled.
     */
    public static FirearmContract createDetachedCopy(FirearmContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null when the requested depth is exceeded or there is nothing to copy. For
        // example, currentDepth 2 with maxDepth 1 gives null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is keyed by the managed source, so every path that reaches the same row shares
        // one unmanaged object.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        FirearmContract unmanagedObject;
        if (cachedObject == null) {
            // First visit: a new unmanaged object is made and cached with the current depth before
            // any field is copied.
            unmanagedObject = new FirearmContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // If the cached copy was made at this depth or a shallower one, it is returned
            // unchanged. For example, a copy cached at depth 1 is reused when reached again at
            // depth 2.
            if (currentDepth >= cachedObject.minDepth) {
                return (FirearmContract) cachedObject.object;
            }
            // A shallower visit reuses the cached object and lowers its recorded depth. For
            // example, a copy first made at depth 3 and now reached at depth 1 is refilled and
            // recorded as depth 1.
            unmanagedObject = (FirearmContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) realmObject;
        // The primary key can be set here because the target is unmanaged. The proxy's own key
        // setter would throw on a constructed object.
        unmanagedCopy.realmSet$FirearmGuid(realmSource.realmGet$FirearmGuid());
        unmanagedCopy.realmSet$FirearmTypeID(realmSource.realmGet$FirearmTypeID());
        unmanagedCopy.realmSet$SerialNumber(realmSource.realmGet$SerialNumber());
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());
        unmanagedCopy.realmSet$RFID(realmSource.realmGet$RFID());
        unmanagedCopy.realmSet$Barcode(realmSource.realmGet$Barcode());
        unmanagedCopy.realmSet$FirearmTypeName(realmSource.realmGet$FirearmTypeName());
        unmanagedCopy.realmSet$Make(realmSource.realmGet$Make());
        unmanagedCopy.realmSet$Model(realmSource.realmGet$Model());
        unmanagedCopy.realmSet$LicenseNumber(realmSource.realmGet$LicenseNumber());
        unmanagedCopy.realmSet$LicenseIssueDate(realmSource.realmGet$LicenseIssueDate());
        unmanagedCopy.realmSet$LicenseExpiryDate(realmSource.realmGet$LicenseExpiryDate());
        unmanagedCopy.realmSet$PurchaseDate(realmSource.realmGet$PurchaseDate());
        // Values are passed through the getters and setters unchanged, so a null PurchasePrice
        // stays null in the copy.
        unmanagedCopy.realmSet$PurchasePrice(realmSource.realmGet$PurchasePrice());
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());
        unmanagedCopy.realmSet$CustomerName(realmSource.realmGet$CustomerName());
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());
        unmanagedCopy.realmSet$PhotoGuid(realmSource.realmGet$PhotoGuid());
        unmanagedCopy.realmSet$Location(realmSource.realmGet$Location());
        unmanagedCopy.realmSet$Type(realmSource.realmGet$Type());
        unmanagedCopy.realmSet$DisplayName(realmSource.realmGet$DisplayName());
        unmanagedCopy.realmSet$PhotoBase64(realmSource.realmGet$PhotoBase64());
        unmanagedCopy.realmSet$Condition(realmSource.realmGet$Condition());
        unmanagedCopy.realmSet$Caliber(realmSource.realmGet$Caliber());
        unmanagedCopy.realmSet$BackOfLicenseNumber(realmSource.realmGet$BackOfLicenseNumber());
        unmanagedCopy.realmSet$UserDisplayName(realmSource.realmGet$UserDisplayName());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        unmanagedCopy.realmSet$LastFirearmStatusID(realmSource.realmGet$LastFirearmStatusID());
        unmanagedCopy.realmSet$Active(realmSource.realmGet$Active());
        unmanagedCopy.realmSet$PrivateFirearm(realmSource.realmGet$PrivateFirearm());

        // The returned object is independent of the realm. Changing it later does not touch the
        // row.
        return unmanagedObject;
    }

    /**
     * Overwrites the managed row behind realmObject with every value from newObject, including the
     * primary key, and returns realmObject. copyOrUpdate calls it only after finding a row with
     * the same key.
     */
    static FirearmContract update(Realm realm, FirearmContractColumnInfo columnInfo, FirearmContract realmObject, FirearmContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface) newObject;
        Table table = realm.getTable(FirearmContract.class);
        // The builder gathers all 31 values and writes them in one step through
        // updateExistingTopLevelObject.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // The primary key is added like any other value, with the same string that was used to
        // find this row.
        builder.addString(columnInfo.FirearmGuidColKey, realmObjectSource.realmGet$FirearmGuid());
        builder.addInteger(columnInfo.FirearmTypeIDColKey, realmObjectSource.realmGet$FirearmTypeID());
        builder.addString(columnInfo.SerialNumberColKey, realmObjectSource.realmGet$SerialNumber());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.RFIDColKey, realmObjectSource.realmGet$RFID());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.FirearmTypeNameColKey, realmObjectSource.realmGet$FirearmTypeName());
        builder.addString(columnInfo.MakeColKey, realmObjectSource.realmGet$Make());
        builder.addString(columnInfo.ModelColKey, realmObjectSource.realmGet$Model());
        builder.addString(columnInfo.LicenseNumberColKey, realmObjectSource.realmGet$LicenseNumber());
        builder.addDate(columnInfo.LicenseIssueDateColKey, realmObjectSource.realmGet$LicenseIssueDate());
        builder.addDate(columnInfo.LicenseExpiryDateColKey, realmObjectSource.realmGet$LicenseExpiryDate());
        builder.addDate(columnInfo.PurchaseDateColKey, realmObjectSource.realmGet$PurchaseDate());
        builder.addDouble(columnInfo.PurchasePriceColKey, realmObjectSource.realmGet$PurchasePrice());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addString(columnInfo.LocationColKey, realmObjectSource.realmGet$Location());
        builder.addString(columnInfo.TypeColKey, realmObjectSource.realmGet$Type());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.PhotoBase64ColKey, realmObjectSource.realmGet$PhotoBase64());
        builder.addString(columnInfo.ConditionColKey, realmObjectSource.realmGet$Condition());
        builder.addString(columnInfo.CaliberColKey, realmObjectSource.realmGet$Caliber());
        builder.addString(columnInfo.BackOfLicenseNumberColKey, realmObjectSource.realmGet$BackOfLicenseNumber());
        builder.addString(columnInfo.UserDisplayNameColKey, realmObjectSource.realmGet$UserDisplayName());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addInteger(columnInfo.LastFirearmStatusIDColKey, realmObjectSource.realmGet$LastFirearmStatusID());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addBoolean(columnInfo.PrivateFirearmColKey, realmObjectSource.realmGet$PrivateFirearm());
        // Writes the collected values into the row that has this builder's primary key.
        builder.updateExistingTopLevelObject();
        // The managed target is returned. newObject stays as it was and is not turned into a
        // proxy.
        return realmObject;
    }

    /**
     * Builds a readable dump of all 31 fields in schema order, or a fixed marker for an object
     * that is no longer valid.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checking validity first keeps the getters from running on a deleted object or a closed
        // realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Result shape: FirearmContract =
        // proxy[{FirearmGuid:abc},{FirearmTypeID:3},...,{PrivateFirearm:false}], with each field
        // in braces and separated by commas.
        StringBuilder stringBuilder = new StringBuilder("FirearmContract = proxy[");
        stringBuilder.append("{FirearmGuid:");
        // Nullable fields print the literal text "null" when empty. Their getter runs twice, once
        // for the test and once for the value.
        stringBuilder.append(realmGet$FirearmGuid() != null ? realmGet$FirearmGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FirearmTypeID:");
        // Primitive fields are appended directly because they cannot be null.
        stringBuilder.append(realmGet$FirearmTypeID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SerialNumber:");
        stringBuilder.append(realmGet$SerialNumber() != null ? realmGet$SerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Description:");
        stringBuilder.append(realmGet$Description() != null ? realmGet$Description() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RFID:");
        stringBuilder.append(realmGet$RFID() != null ? realmGet$RFID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Barcode:");
        stringBuilder.append(realmGet$Barcode() != null ? realmGet$Barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FirearmTypeName:");
        stringBuilder.append(realmGet$FirearmTypeName() != null ? realmGet$FirearmTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Make:");
        stringBuilder.append(realmGet$Make() != null ? realmGet$Make() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Model:");
        stringBuilder.append(realmGet$Model() != null ? realmGet$Model() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LicenseNumber:");
        stringBuilder.append(realmGet$LicenseNumber() != null ? realmGet$LicenseNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LicenseIssueDate:");
        stringBuilder.append(realmGet$LicenseIssueDate() != null ? realmGet$LicenseIssueDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LicenseExpiryDate:");
        stringBuilder.append(realmGet$LicenseExpiryDate() != null ? realmGet$LicenseExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PurchaseDate:");
        stringBuilder.append(realmGet$PurchaseDate() != null ? realmGet$PurchaseDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PurchasePrice:");
        stringBuilder.append(realmGet$PurchasePrice() != null ? realmGet$PurchasePrice() : "null");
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
        stringBuilder.append("{PrincipalID:");
        stringBuilder.append(realmGet$PrincipalID() != null ? realmGet$PrincipalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoGuid:");
        stringBuilder.append(realmGet$PhotoGuid() != null ? realmGet$PhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Location:");
        stringBuilder.append(realmGet$Location() != null ? realmGet$Location() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Type:");
        stringBuilder.append(realmGet$Type() != null ? realmGet$Type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisplayName:");
        stringBuilder.append(realmGet$DisplayName() != null ? realmGet$DisplayName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoBase64:");
        stringBuilder.append(realmGet$PhotoBase64() != null ? realmGet$PhotoBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Condition:");
        stringBuilder.append(realmGet$Condition() != null ? realmGet$Condition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Caliber:");
        stringBuilder.append(realmGet$Caliber() != null ? realmGet$Caliber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{BackOfLicenseNumber:");
        stringBuilder.append(realmGet$BackOfLicenseNumber() != null ? realmGet$BackOfLicenseNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserDisplayName:");
        stringBuilder.append(realmGet$UserDisplayName() != null ? realmGet$UserDisplayName() : "null");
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
        stringBuilder.append("{LastFirearmStatusID:");
        stringBuilder.append(realmGet$LastFirearmStatusID() != null ? realmGet$LastFirearmStatusID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Active:");
        stringBuilder.append(realmGet$Active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrivateFirearm:");
        stringBuilder.append(realmGet$PrivateFirearm());
        stringBuilder.append("}");
        // The closing bracket ends the list. No comma follows the last field.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so the static helpers can read another proxy's realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm file path, table name and object key, the same identity equals compares.
     * For example, with path hash p and table hash t, object key 7 gives ((17*31 + p)*31 + t)*31 +
     * 7 in 32-bit arithmetic.
     */
    @Override
    public int hashCode() {
        // Reading the path and row means the proxy must have its state. The hash does not include
        // version or frozen state, so objects that equals accepts also get equal hashes.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XOR of its halves. For example, 4294967297 (2^32 +
        // 1) XOR 1 gives 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same class, realm file, frozen state, realm
     * version, table and object key. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact runtime class must match, so a plain FirearmContract with the same values is
        // never equal to a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy aFirearmContract = (com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aFirearmContract.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Proxies from different realm files are different objects even when their object keys
        // match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row are treated as different.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies from different versions of the same realm are unequal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFirearmContract.proxyState.getRow$realm().getTable().getName();
        // The table name is compared as well, since object keys are only unique within one table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the object key picks the row. Matching keys within the same file, version and
        // table mean the same stored object.
        if (proxyState.getRow$realm().getObjectKey() != aFirearmContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
