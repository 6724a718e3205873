/*
 * Maps the ContactContract model onto a Realm table of 17 columns keyed by the string ContactGuid,
 * and converts between plain ContactContract objects, JSON input and managed rows. A managed proxy
 * holds a ProxyState (realm and row) and a ContactContractColumnInfo of column keys, both taken
 * from the thread-local BaseRealm.objectContext by realm$injectObjectContext. Once construction is
 * over, the realmGet$/realmSet$ accessors check the realm and then read or write that row through
 * those keys. The static entry points find an existing row by ContactGuid, then bind a proxy to
 * it, create a row, or raise a duplicate-key error. Any code that constructs a proxy must first
 * fill objectContext and clear it afterwards, as newProxyInstance and the lookup branches here do.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.ContactContract;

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
 * Implements the ContactContract proxy-interface accessors against the bound Realm row rather than
 * Java fields, and adds static helpers for creating, copying, inserting and detaching
 * ContactContract objects in a Realm.
 */
public class com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy extends ContactContract implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface {

    /**
     * Holds one column key per persisted field, resolved by name from the schema of the opened
     * Realm. The accessors and bulk writers never use a fixed column position, only these keys, so
     * they keep working whatever order the file stores its columns in.
     */
    static final class ContactContractColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field is the native key of the column with the same name; it is set by
         * the schema constructor or copied by copy(ColumnInfo, ColumnInfo), and a new persisted
         * field needs a field here, a line in both constructors' paths and a line in copy.
         */
        long ContactGuidColKey;
        long ContactNameColKey;
        long ContactNumberColKey;
        long CustomerNameColKey;
        long EmailAddressColKey;
        long CustomerAddressColKey;
        long CustomerIDColKey;
        long CustomerTypeIdColKey;
        long ContactTypeIDColKey;
        long CustomerPhotoGuidColKey;
        long LastEditDateColKey;
        long ExpiryDateColKey;
        long SequenceColKey;
        long PersonIdentifierColKey;
        long PhotoGuidColKey;
        long NPRPhotoGuidColKey;
        long ImageBase64ColKey;

        ContactContractColumnInfo(OsSchemaInfo schemaInfo) {
            // The 17 sizes the base column map for the 17 addColumnDetails calls below and matches
            // the 17 persisted properties in createExpectedObjectSchemaInfo; adding a field means
            // changing all three places together.
            super(17);
            // The schema is looked up under the internal name ContactContract, the same name that
            // ClassNameHelper.INTERNAL_CLASS_NAME and getSimpleClassName give.
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("ContactContract");
            // addColumnDetails takes the Java field name, the column name in the file and the
            // schema info, and returns the column key; here the two names are identical for every
            // field.
            this.ContactGuidColKey = this.addColumnDetails("ContactGuid", "ContactGuid", info);
            this.ContactNameColKey = this.addColumnDetails("ContactName", "ContactName", info);
            this.ContactNumberColKey = this.addColumnDetails("ContactNumber", "ContactNumber", info);
            this.CustomerNameColKey = this.addColumnDetails("CustomerName", "CustomerName", info);
            this.EmailAddressColKey = this.addColumnDetails("EmailAddress", "EmailAddress", info);
            this.CustomerAddressColKey = this.addColumnDetails("CustomerAddress", "CustomerAddress", info);
            this.CustomerIDColKey = this.addColumnDetails("CustomerID", "CustomerID", info);
            this.CustomerTypeIdColKey = this.addColumnDetails("CustomerTypeId", "CustomerTypeId", info);
            this.ContactTypeIDColKey = this.addColumnDetails("ContactTypeID", "ContactTypeID", info);
            this.CustomerPhotoGuidColKey = this.addColumnDetails("CustomerPhotoGuid", "CustomerPhotoGuid", info);
            this.LastEditDateColKey = this.addColumnDetails("LastEditDate", "LastEditDate", info);
            this.ExpiryDateColKey = this.addColumnDetails("ExpiryDate", "ExpiryDate", info);
            this.SequenceColKey = this.addColumnDetails("Sequence", "Sequence", info);
            this.PersonIdentifierColKey = this.addColumnDetails("PersonIdentifier", "PersonIdentifier", info);
            this.PhotoGuidColKey = this.addColumnDetails("PhotoGuid", "PhotoGuid", info);
            this.NPRPhotoGuidColKey = this.addColumnDetails("NPRPhotoGuid", "NPRPhotoGuid", info);
            this.ImageBase64ColKey = this.addColumnDetails("ImageBase64", "ImageBase64", info);
        }

        /**
         * Copy constructor used by copy(boolean): the base records mutability, then copy(src,
         * this) transfers every key, so the new instance starts with the same keys as src.
         */
        ContactContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            this.copy(src, this);
        }

        /**
         * Returns a separate ContactContractColumnInfo with the same keys, so a caller can keep a
         * snapshot that later key changes on this instance do not reach.
         */
        protected final ColumnInfo copy(boolean mutable) {
            return new ContactContractColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be ContactContractColumnInfo or the casts throw ClassCastException.
         * A key field left out of this list would keep its Java default in copies while the
         * original holds the real key.
         */
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ContactContractColumnInfo src = (ContactContractColumnInfo)rawSrc;
            ContactContractColumnInfo dst = (ContactContractColumnInfo)rawDst;
            dst.ContactGuidColKey = src.ContactGuidColKey;
            dst.ContactNameColKey = src.ContactNameColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.CustomerNameColKey = src.CustomerNameColKey;
            dst.EmailAddressColKey = src.EmailAddressColKey;
            dst.CustomerAddressColKey = src.CustomerAddressColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.CustomerTypeIdColKey = src.CustomerTypeIdColKey;
            dst.ContactTypeIDColKey = src.ContactTypeIDColKey;
            dst.CustomerPhotoGuidColKey = src.CustomerPhotoGuidColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.ExpiryDateColKey = src.ExpiryDateColKey;
            dst.SequenceColKey = src.SequenceColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.PhotoGuidColKey = src.PhotoGuidColKey;
            dst.NPRPhotoGuidColKey = src.NPRPhotoGuidColKey;
            dst.ImageBase64ColKey = src.ImageBase64ColKey;
        }
    }

    public static final class ClassNameHelper {
        /**
         * Internal Realm class name of ContactContract, the same string used for the schema lookup
         * in ContactContractColumnInfo and for the builder in createExpectedObjectSchemaInfo.
         */
        public static final String INTERNAL_CLASS_NAME = "ContactContract";
    }

    /**
     * Realm, row and construction state of this proxy; null until realm$injectObjectContext runs,
     * and that method uses the null check so the binding is set only once.
     */
    private ProxyState<ContactContract> proxyState;
    /**
     * Column keys for this proxy's table, taken from the object context; the accessors only read
     * them.
     */
    private ContactContractColumnInfo columnInfo;

    /**
     * Only code that has filled BaseRealm.objectContext builds a proxy in this class
     * (newProxyInstance, copyOrUpdate, createOrUpdateUsingJsonObject). proxyState must already be
     * set by realm$injectObjectContext when this line runs, since it is dereferenced here. Marking
     * construction finished moves every setter from the construction path to the checked write
     * path.
     */
    com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and column info the caller placed in objectContext. The
     * early return makes later calls no-ops, so an existing binding is never replaced.
     */
    public void realm$injectObjectContext() {
        if(this.proxyState != null) {
            return;
        }
        // objectContext is per thread, so the values read here are the ones the same thread set
        // just before constructing the proxy.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ContactContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setter calls made during construction reach the row;
        // every construction site in this class passes false, so values assigned while
        // ContactContract is being built do not overwrite the stored row.
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Excluded field names travel with the proxy state; each caller in this class passes an
        // empty list.
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid makes the call fail when the Realm is closed or used from the wrong thread,
     * before any native row access happens.
     */
    public String realmGet$ContactGuid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.ContactGuidColKey);
    }

    /**
     * The primary key is fixed once the row exists. During construction the call is ignored,
     * because the key is given when the row is created; afterwards any value, even the current
     * one, raises RealmException.
     */
    public void realmSet$ContactGuid(String value) {
        if (this.proxyState.isUnderConstruction()) {
            return;
        }
        // The validity check runs first, so on a closed Realm the caller sees that error rather
        // than the primary-key error.
        this.proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'ContactGuid' cannot be changed after object was created.");
    }

    /**
     * A null cell returns null, and an empty string comes back as an empty string, so callers can
     * tell an unset name from a blank one.
     */
    public String realmGet$ContactName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.ContactNameColKey);
    }

    /**
     * Pattern for the nullable fields below: under construction the write happens only when
     * acceptDefaultValue is set, goes through the Table with the row's object key, and the
     * trailing true marks it as a default-value write; after construction the Realm is checked and
     * the value is written on the Row. A null value becomes a null cell.
     */
    public void realmSet$ContactName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            // Returning here keeps initial values of the ContactContract fields from overwriting
            // data already in the row when a proxy is attached to an existing object.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is bound but construction is not finished, so the write is made on the Table
            // by object key rather than on the Row accessor.
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.ContactNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.ContactNameColKey, row.getObjectKey(), value, true);
            return;
        }
        // Writes after construction go straight to the row, so they fall under Realm's rule that
        // changes happen inside a write transaction.
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ContactNameColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.ContactNameColKey, value);
    }

    /**
     * Same read path as ContactName, against the ContactNumber column.
     */
    public String realmGet$ContactNumber() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.ContactNumberColKey);
    }

    /**
     * Same construction and null rules as realmSet$ContactName, applied to ContactNumber; the
     * createOrUpdateUsingJsonObject and createUsingJsonStream readers reach this column only
     * through this setter.
     */
    public void realmSet$ContactNumber(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.ContactNumberColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.ContactNumberColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ContactNumberColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.ContactNumberColKey, value);
    }

    /**
     * CustomerName is an optional string column, so a null return means the cell holds no value.
     */
    public String realmGet$CustomerName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.CustomerNameColKey);
    }

    /**
     * Same construction and null rules as realmSet$ContactName, applied to the CustomerName
     * column.
     */
    public void realmSet$CustomerName(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.CustomerNameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.CustomerNameColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.CustomerNameColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.CustomerNameColKey, value);
    }

    /**
     * EmailAddress is stored and returned as is; no format is checked in this class.
     */
    public String realmGet$EmailAddress() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.EmailAddressColKey);
    }

    /**
     * Writes EmailAddress with the shared nullable-string rules; any string, including an empty
     * one, is accepted.
     */
    public void realmSet$EmailAddress(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.EmailAddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.EmailAddressColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.EmailAddressColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.EmailAddressColKey, value);
    }

    /**
     * CustomerAddress is an optional string column read without any conversion.
     */
    public String realmGet$CustomerAddress() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.CustomerAddressColKey);
    }

    /**
     * Shared nullable-string rules for CustomerAddress: null clears the cell, anything else is
     * stored unchanged.
     */
    public void realmSet$CustomerAddress(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.CustomerAddressColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.CustomerAddressColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.CustomerAddressColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.CustomerAddressColKey, value);
    }

    /**
     * CustomerID is a string column here, not a number, so IDs keep leading zeros and any other
     * characters.
     */
    public String realmGet$CustomerID() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.CustomerIDColKey);
    }

    /**
     * Shared nullable-string rules applied to CustomerID.
     */
    public void realmSet$CustomerID(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.CustomerIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.CustomerIDColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.CustomerIDColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.CustomerIDColKey, value);
    }

    /**
     * CustomerTypeId is a required integer column, so no null check is needed; the stored 64-bit
     * value is narrowed to int, keeping its low 32 bits, so a stored 4294967297 would read back as
     * 1.
     */
    public int realmGet$CustomerTypeId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int)this.proxyState.getRow$realm().getLong(this.columnInfo.CustomerTypeIdColKey);
    }

    /**
     * Takes a primitive int, so there is no null branch; the value is widened to long for the
     * 64-bit integer column on both the construction and normal paths.
     */
    public void realmSet$CustomerTypeId(int value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.CustomerTypeIdColKey, row.getObjectKey(), (long)value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(this.columnInfo.CustomerTypeIdColKey, (long)value);
    }

    /**
     * Nullable integer: isNull is checked first because getLong alone cannot express absence. A
     * null cell returns null, anything else is narrowed to int.
     */
    public Integer realmGet$ContactTypeID() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.ContactTypeIDColKey)) {
            return null;
        }
        return ((int)this.proxyState.getRow$realm().getLong(this.columnInfo.ContactTypeIDColKey));
    }

    /**
     * The (long) cast unboxes the Integer only after the null branch has returned, so a null value
     * never reaches the unboxing.
     */
    public void realmSet$ContactTypeID(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.ContactTypeIDColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(this.columnInfo.ContactTypeIDColKey, row.getObjectKey(), (long)value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ContactTypeIDColKey);
            return;
        }
        this.proxyState.getRow$realm().setLong(this.columnInfo.ContactTypeIDColKey, (long)value);
    }

    /**
     * CustomerPhotoGuid is an optional string column returned without conversion.
     */
    public String realmGet$CustomerPhotoGuid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.CustomerPhotoGuidColKey);
    }

    /**
     * Shared nullable-string rules applied to CustomerPhotoGuid.
     */
    public void realmSet$CustomerPhotoGuid(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.CustomerPhotoGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.CustomerPhotoGuidColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.CustomerPhotoGuidColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.CustomerPhotoGuidColKey, value);
    }

    /**
     * isNull is checked before getDate so that an unset timestamp comes back as null rather than
     * as a Date.
     */
    public Date realmGet$LastEditDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.LastEditDateColKey)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.LastEditDateColKey);
    }

    /**
     * Null clears the timestamp cell; any other Date is stored through setDate on the construction
     * or normal path.
     */
    public void realmSet$LastEditDate(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.LastEditDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(this.columnInfo.LastEditDateColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.LastEditDateColKey);
            return;
        }
        this.proxyState.getRow$realm().setDate(this.columnInfo.LastEditDateColKey, value);
    }

    /**
     * Same null-first read as LastEditDate, on the ExpiryDate column.
     */
    public Date realmGet$ExpiryDate() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.ExpiryDateColKey)) {
            return null;
        }
        return this.proxyState.getRow$realm().getDate(this.columnInfo.ExpiryDateColKey);
    }

    /**
     * Same rules as realmSet$LastEditDate: null clears ExpiryDate, any other Date is stored.
     */
    public void realmSet$ExpiryDate(Date value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.ExpiryDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(this.columnInfo.ExpiryDateColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ExpiryDateColKey);
            return;
        }
        this.proxyState.getRow$realm().setDate(this.columnInfo.ExpiryDateColKey, value);
    }

    /**
     * Same nullable-integer read as ContactTypeID: a null cell gives null, other values are
     * narrowed from long to int.
     */
    public Integer realmGet$Sequence() {
        this.proxyState.getRealm$realm().checkIfValid();
        if (this.proxyState.getRow$realm().isNull(this.columnInfo.SequenceColKey)) {
            return null;
        }
        return ((int)this.proxyState.getRow$realm().getLong(this.columnInfo.SequenceColKey));
    }

    /**
     * Null clears Sequence; otherwise the Integer is unboxed only after that check and widened to
     * long.
     */
    public void realmSet$Sequence(Integer value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.SequenceColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(this.columnInfo.SequenceColKey, row.getObjectKey(), (long)value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.SequenceColKey);
            return;
        }
        this.proxyState.getRow$realm().setLong(this.columnInfo.SequenceColKey, (long)value);
    }

    /**
     * PersonIdentifier is an optional string column read without conversion.
     */
    public String realmGet$PersonIdentifier() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.PersonIdentifierColKey);
    }

    /**
     * Shared nullable-string rules applied to PersonIdentifier.
     */
    public void realmSet$PersonIdentifier(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.PersonIdentifierColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.PersonIdentifierColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.PersonIdentifierColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.PersonIdentifierColKey, value);
    }

    /**
     * PhotoGuid is an optional string column, separate from CustomerPhotoGuid and NPRPhotoGuid.
     */
    public String realmGet$PhotoGuid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.PhotoGuidColKey);
    }

    /**
     * Shared nullable-string rules applied to PhotoGuid.
     */
    public void realmSet$PhotoGuid(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.PhotoGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.PhotoGuidColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.PhotoGuidColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.PhotoGuidColKey, value);
    }

    /**
     * NPRPhotoGuid is an optional string column read without conversion.
     */
    public String realmGet$NPRPhotoGuid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.NPRPhotoGuidColKey);
    }

    /**
     * Shared nullable-string rules applied to NPRPhotoGuid.
     */
    public void realmSet$NPRPhotoGuid(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.NPRPhotoGuidColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.NPRPhotoGuidColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.NPRPhotoGuidColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.NPRPhotoGuidColKey, value);
    }

    /**
     * Returns the whole stored ImageBase64 string; nothing is decoded or trimmed here.
     */
    public String realmGet$ImageBase64() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.ImageBase64ColKey);
    }

    /**
     * Stores the given ImageBase64 string as is, with the shared nullable-string rules; the whole
     * string goes into the column in one write.
     */
    public void realmSet$ImageBase64(String value) {
        if (this.proxyState.isUnderConstruction()) {
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.ImageBase64ColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.ImageBase64ColKey, row.getObjectKey(), value, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ImageBase64ColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.ImageBase64ColKey, value);
    }

    /**
     * Returns the schema built once when the class is initialised; every call gets the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds new column keys from the schema of an opened Realm; the keys depend on that file, so
     * they are built per schema rather than held in a static field.
     */
    public static ContactContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ContactContractColumnInfo(schemaInfo);
    }

    /**
     * Built once during class initialisation and shared by all callers of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments are the class name, false for a non-embedded class, 17 persisted properties
        // and 0 computed ones; the 17 must match the addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ContactContract", false, 17, 0);
        // The three flags after the type are primary key, indexed and required: ContactGuid is the
        // string primary key and, not being required, may be null.
        builder.addPersistedProperty("ContactGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("ContactName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CustomerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("EmailAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CustomerAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CustomerID", RealmFieldType.STRING, false, false, false);
        // CustomerTypeId is the only property marked required, which is why its accessors use a
        // primitive int and why both JSON readers reject a null for it.
        builder.addPersistedProperty("CustomerTypeId", RealmFieldType.INTEGER, false, false, true);
        // ContactTypeID and Sequence are optional integers, matching their Integer accessors that
        // return null for an empty cell.
        builder.addPersistedProperty("ContactTypeID", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("CustomerPhotoGuid", RealmFieldType.STRING, false, false, false);
        // Both date properties are optional, so their getters check isNull and their setters
        // accept null.
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("ExpiryDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Sequence", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NPRPhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ImageBase64", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the same internal name as ClassNameHelper.INTERNAL_CLASS_NAME.
     */
    public static String getSimpleClassName() {
        return "ContactContract";
    }

    /**
     * Creates or updates a managed ContactContract from a JSONObject. With update true it first
     * tries to bind to the row whose ContactGuid matches; otherwise it creates a row with the key
     * from the JSON, then copies each present field through the proxy setters. A key missing from
     * the JSON leaves that column as it is, while an explicit JSON null writes null. It writes to
     * realm, so it runs inside a write transaction.
     */
    public static ContactContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // No field is excluded when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(ContactContract.class);
            long pkColumnKey = ((ContactContractColumnInfo) realm.getSchema().getColumnInfo(ContactContract.class)).ContactGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so with
            // update set, JSON without ContactGuid looks up the row whose key is null and updates
            // it if there is one.
            if (json.isNull("ContactGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("ContactGuid"));
            }
            // NO_MATCH means no row has this key; obj stays null and the creation branch below
            // runs instead.
            if (rowIndex != Table.NO_MATCH) {
                // The proxy constructor reads realm, row and column info from this context, so
                // they are set just before new and cleared in finally, even when construction
                // throws, and a later construction on this thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(ContactContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no existing row matched the key.
        if (obj == null) {
            // has() is used here, so unlike the lookup above a missing key is an error, while an
            // explicit null creates a row with a null primary key.
            if (json.has("ContactGuid")) {
                if (json.isNull("ContactGuid")) {
                    // The key goes in at creation time because realmSet$ContactGuid refuses
                    // changes once the object exists.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy) realm.createObjectInternal(ContactContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy) realm.createObjectInternal(ContactContract.class, json.getString("ContactGuid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ContactGuid'.");
            }
        }
        // Setters are called through the proxy interface, so each write goes to the managed row of
        // obj.
        final com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) obj;
        // Each field follows the same three cases: key absent leaves the column unchanged, null
        // sets the column to null, and any other value is read with getString and written.
        if (json.has("ContactName")) {
            if (json.isNull("ContactName")) {
                objProxy.realmSet$ContactName(null);
            } else {
                objProxy.realmSet$ContactName((String) json.getString("ContactName"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
            }
        }
        if (json.has("CustomerName")) {
            if (json.isNull("CustomerName")) {
                objProxy.realmSet$CustomerName(null);
            } else {
                objProxy.realmSet$CustomerName((String) json.getString("CustomerName"));
            }
        }
        if (json.has("EmailAddress")) {
            if (json.isNull("EmailAddress")) {
                objProxy.realmSet$EmailAddress(null);
            } else {
                objProxy.realmSet$EmailAddress((String) json.getString("EmailAddress"));
            }
        }
        if (json.has("CustomerAddress")) {
            if (json.isNull("CustomerAddress")) {
                objProxy.realmSet$CustomerAddress(null);
            } else {
                objProxy.realmSet$CustomerAddress((String) json.getString("CustomerAddress"));
            }
        }
        if (json.has("CustomerID")) {
            if (json.isNull("CustomerID")) {
                objProxy.realmSet$CustomerID(null);
            } else {
                objProxy.realmSet$CustomerID((String) json.getString("CustomerID"));
            }
        }
        // CustomerTypeId is required, so an explicit null stops the import with
        // IllegalArgumentException; fields already set above remain written in the open
        // transaction unless the caller cancels it.
        if (json.has("CustomerTypeId")) {
            if (json.isNull("CustomerTypeId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CustomerTypeId' to null.");
            } else {
                // getInt converts the JSON value to int, and a value that cannot be read as a
                // number raises JSONException.
                objProxy.realmSet$CustomerTypeId((int) json.getInt("CustomerTypeId"));
            }
        }
        if (json.has("ContactTypeID")) {
            if (json.isNull("ContactTypeID")) {
                objProxy.realmSet$ContactTypeID(null);
            } else {
                // ContactTypeID accepts null, unlike CustomerTypeId, because its column is
                // optional.
                objProxy.realmSet$ContactTypeID((int) json.getInt("ContactTypeID"));
            }
        }
        if (json.has("CustomerPhotoGuid")) {
            if (json.isNull("CustomerPhotoGuid")) {
                objProxy.realmSet$CustomerPhotoGuid(null);
            } else {
                objProxy.realmSet$CustomerPhotoGuid((String) json.getString("CustomerPhotoGuid"));
            }
        }
        // A timestamp may arrive as a string, parsed by JsonUtils.stringToDate, or as a number
        // taken as milliseconds since the epoch; for example 1500 becomes new Date(1500), 1.5
        // seconds after the epoch.
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // get returns the raw JSON value, so the branch can choose the parser by its Java
                // type.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        // ExpiryDate follows the same string-or-number rule as LastEditDate.
        if (json.has("ExpiryDate")) {
            if (json.isNull("ExpiryDate")) {
                objProxy.realmSet$ExpiryDate(null);
            } else {
                Object timestamp = json.get("ExpiryDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$ExpiryDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$ExpiryDate(new Date(json.getLong("ExpiryDate")));
                }
            }
        }
        if (json.has("Sequence")) {
            if (json.isNull("Sequence")) {
                objProxy.realmSet$Sequence(null);
            } else {
                // Sequence is narrowed by getInt, so a number outside the int range cannot be
                // stored through this path.
                objProxy.realmSet$Sequence((int) json.getInt("Sequence"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        if (json.has("PhotoGuid")) {
            if (json.isNull("PhotoGuid")) {
                objProxy.realmSet$PhotoGuid(null);
            } else {
                objProxy.realmSet$PhotoGuid((String) json.getString("PhotoGuid"));
            }
        }
        if (json.has("NPRPhotoGuid")) {
            if (json.isNull("NPRPhotoGuid")) {
                objProxy.realmSet$NPRPhotoGuid(null);
            } else {
                objProxy.realmSet$NPRPhotoGuid((String) json.getString("NPRPhotoGuid"));
            }
        }
        if (json.has("ImageBase64")) {
            if (json.isNull("ImageBase64")) {
                objProxy.realmSet$ImageBase64(null);
            } else {
                objProxy.realmSet$ImageBase64((String) json.getString("ImageBase64"));
            }
        }
        // The result is the managed proxy bound to the created or matched row, not a copy of the
        // JSON data.
        return obj;
    }

    @SuppressWarnings("cast")
    public static ContactContract createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // obj is a plain object, so the setters below only fill its fields; nothing touches the
        // Realm until copyToRealm.
        final ContactContract obj = new ContactContract();
        final com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) obj;
        // Tracks whether ContactGuid appeared at all; a present null counts as present, while an
        // absent key fails once the object has been read.
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ContactGuid")) {
                // peek chooses between reading a value and skipping a JSON null; skipValue is
                // needed so the reader moves past the null token before the next name is read.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactGuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("ContactName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactName(null);
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber(null);
                }
            } else if (name.equals("CustomerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerName(null);
                }
            } else if (name.equals("EmailAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$EmailAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$EmailAddress(null);
                }
            } else if (name.equals("CustomerAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerAddress(null);
                }
            } else if (name.equals("CustomerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID(null);
                }
            } else if (name.equals("CustomerTypeId")) {
                // For the required CustomerTypeId a null is consumed and then rejected; the
                // exception leaves the reader inside the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CustomerTypeId' to null.");
                } else {
                    // nextInt fails if the token is not a number that fits an int.
                    objProxy.realmSet$CustomerTypeId((int) reader.nextInt());
                }
            } else if (name.equals("ContactTypeID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactTypeID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactTypeID(null);
                }
            } else if (name.equals("CustomerPhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerPhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerPhotoGuid(null);
                }
            } else if (name.equals("LastEditDate")) {
                // Date tokens come in three forms: null clears the field, a NUMBER is epoch
                // milliseconds, and anything else is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are stored; -1 or any lower number is read and
                    // dropped, leaving the field as it was. For example 0 becomes the epoch
                    // itself, while -5 is ignored.
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("ExpiryDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ExpiryDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same non-negative rule as LastEditDate: a numeric ExpiryDate below 0 is
                    // consumed and not set.
                    if (timestamp > -1) {
                        objProxy.realmSet$ExpiryDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$ExpiryDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Sequence")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Sequence((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Sequence(null);
                }
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                }
            } else if (name.equals("PhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGuid(null);
                }
            } else if (name.equals("NPRPhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$NPRPhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$NPRPhotoGuid(null);
                }
            } else if (name.equals("ImageBase64")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ImageBase64((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ImageBase64(null);
                }
            } else {
                // Unknown names are skipped together with their value, so extra JSON fields do not
                // stop the import.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace; the primary-key check runs only after the whole
        // object has been read.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ContactGuid'.");
        }
        // copyToRealm runs in the caller's write transaction and returns the managed object, which
        // is what the caller receives instead of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy: objectContext is filled, the constructor picks it up
     * through realm$injectObjectContext, and the context is cleared. acceptDefaultValue is false,
     * so values set while ContactContract is built do not reach the row.
     */
    static com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        final List<String> excludeFields = Collections.<String> emptyList();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(ContactContract.class), false, excludeFields);
        final io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed ContactContract for object: the same object if it is already live in a
     * Realm with this path, a proxy from the cache if this operation has already handled it, the
     * existing row updated in place when update is set and ContactGuid matches, or otherwise a new
     * row from copy.
     */
    public static ContactContract copyOrUpdate(Realm realm, ContactContractColumnInfo columnInfo, ContactContract object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies do not take this shortcut; they go through the lookup and copy path like
        // unmanaged objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Threads are compared before paths, so an object from another thread is rejected
                // even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file and same thread: the object is already managed here and is returned
                // without copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        boolean canUpdate = update;
        // The cache maps source objects to proxies already made in this operation, so an object
        // reached twice ends up as one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ContactContract) cachedRealmObject;
        }
        ContactContract realmObject = null;
        // With update false no lookup happens, and copy always builds a new row from the object.
        if (canUpdate) {
            Table table = realm.getTable(ContactContract.class);
            long pkColumnKey = columnInfo.ContactGuidColKey;
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactGuid();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            // No row with this key turns the update into a plain copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy is bound to the matched row and put in the cache under the source
                    // object before update writes the new values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from every field of newObject through OsObjectBuilder, wraps it with
     * newProxyInstance and caches it; if the cache already holds a proxy for newObject, that one
     * is returned.
     */
    public static ContactContract copy(Realm realm, ContactContractColumnInfo columnInfo, ContactContract newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ContactContract) cachedRealmObject;
        }

        final com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) newObject;
        Table table = realm.getTable(ContactContract.class);
        // The builder gathers all values first and creates the row in one call, so ContactGuid is
        // set from the start and never goes through the guarded setter.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.ContactGuidColKey, realmObjectSource.realmGet$ContactGuid());
        builder.addString(columnInfo.ContactNameColKey, realmObjectSource.realmGet$ContactName());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.EmailAddressColKey, realmObjectSource.realmGet$EmailAddress());
        builder.addString(columnInfo.CustomerAddressColKey, realmObjectSource.realmGet$CustomerAddress());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        // The primitive CustomerTypeId is boxed for addInteger, while the nullable Integer fields
        // beside it may pass null.
        builder.addInteger(columnInfo.CustomerTypeIdColKey, realmObjectSource.realmGet$CustomerTypeId());
        builder.addInteger(columnInfo.ContactTypeIDColKey, realmObjectSource.realmGet$ContactTypeID());
        builder.addString(columnInfo.CustomerPhotoGuidColKey, realmObjectSource.realmGet$CustomerPhotoGuid());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.ExpiryDateColKey, realmObjectSource.realmGet$ExpiryDate());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addString(columnInfo.NPRPhotoGuidColKey, realmObjectSource.realmGet$NPRPhotoGuid());
        builder.addString(columnInfo.ImageBase64ColKey, realmObjectSource.realmGet$ImageBase64());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is built after the row exists so that it binds to the new object key.
        io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Caching by the source object lets later references to newObject in the same operation
        // reuse realmObjectCopy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds object as a new row without building a proxy and returns its object key; an object
     * already managed by a Realm with this path returns its own key unchanged. A row that already
     * has the same ContactGuid, including a null key already held by a row, makes
     * throwDuplicatePrimaryKeyException raise an error.
     */
    public static long insert(Realm realm, ContactContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ContactContract.class);
        // The native table pointer lets each column be written with a static Table call rather
        // than through a Row object.
        long tableNativePtr = table.getNativePtr();
        ContactContractColumnInfo columnInfo = (ContactContractColumnInfo) realm.getSchema().getColumnInfo(ContactContract.class);
        long pkColumnKey = columnInfo.ContactGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey makes the row with ContactGuid already set and returns its
            // key; from here on rowIndex holds that object key.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records source-to-key in the caller's cache, which the iterator overload checks to skip
        // objects it has already handled.
        cache.put(object, rowIndex);
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactName();
        // Nulls are skipped because the row was just created and its nullable columns start empty;
        // the trailing false makes each write a normal, non-default write.
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        }
        String realmGet$EmailAddress = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$EmailAddress();
        if (realmGet$EmailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, realmGet$EmailAddress, false);
        }
        String realmGet$CustomerAddress = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerAddress();
        if (realmGet$CustomerAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, realmGet$CustomerAddress, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        }
        // CustomerTypeId is primitive and required, so its current int value is written with no
        // null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.CustomerTypeIdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerTypeId(), false);
        Integer realmGet$ContactTypeID = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactTypeID();
        if (realmGet$ContactTypeID != null) {
            // longValue widens the Integer for the 64-bit integer column.
            Table.nativeSetLong(tableNativePtr, columnInfo.ContactTypeIDColKey, rowIndex, realmGet$ContactTypeID.longValue(), false);
        }
        String realmGet$CustomerPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerPhotoGuid();
        if (realmGet$CustomerPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerPhotoGuidColKey, rowIndex, realmGet$CustomerPhotoGuid, false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // Dates are stored by getTime, the milliseconds since the epoch; for example new
            // Date(1500) is written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        Date realmGet$ExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ExpiryDate();
        if (realmGet$ExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ExpiryDateColKey, rowIndex, realmGet$ExpiryDate.getTime(), false);
        }
        Integer realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$Sequence();
        if (realmGet$Sequence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence.longValue(), false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        }
        String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
        if (realmGet$NPRPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
        }
        String realmGet$ImageBase64 = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ImageBase64();
        if (realmGet$ImageBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, realmGet$ImageBase64, false);
        }
        // The returned value is the object key of the new row.
        return rowIndex;
    }

    /**
     * Bulk form of insert: each object not yet in the cache is handled as in the single-object
     * insert, with one table pointer and one column info shared across the loop. An object already
     * in the cache is skipped, so a repeated element is inserted once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContactContract.class);
        long tableNativePtr = table.getNativePtr();
        ContactContractColumnInfo columnInfo = (ContactContractColumnInfo) realm.getSchema().getColumnInfo(ContactContract.class);
        long pkColumnKey = columnInfo.ContactGuidColKey;
        ContactContract object = null;
        while (objects.hasNext()) {
            // Every element must be a ContactContract, or this cast throws ClassCastException.
            object = (ContactContract) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects already managed by this Realm only record their existing key;
                        // none of their columns are rewritten.
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // A key already present in the table, including one written by an earlier
                    // element of this iterator, raises the duplicate-key error and ends the loop;
                    // rows added before it stay in the open transaction.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactName();
                if (realmGet$ContactName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                }
                String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerName();
                if (realmGet$CustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
                }
                String realmGet$EmailAddress = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$EmailAddress();
                if (realmGet$EmailAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, realmGet$EmailAddress, false);
                }
                String realmGet$CustomerAddress = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerAddress();
                if (realmGet$CustomerAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, realmGet$CustomerAddress, false);
                }
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                }
                // As in the single insert, CustomerTypeId is written unconditionally while
                // nullable columns are written only when non-null.
                Table.nativeSetLong(tableNativePtr, columnInfo.CustomerTypeIdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerTypeId(), false);
                Integer realmGet$ContactTypeID = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactTypeID();
                if (realmGet$ContactTypeID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ContactTypeIDColKey, rowIndex, realmGet$ContactTypeID.longValue(), false);
                }
                String realmGet$CustomerPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerPhotoGuid();
                if (realmGet$CustomerPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerPhotoGuidColKey, rowIndex, realmGet$CustomerPhotoGuid, false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
                Date realmGet$ExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ExpiryDate();
                if (realmGet$ExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.ExpiryDateColKey, rowIndex, realmGet$ExpiryDate.getTime(), false);
                }
                Integer realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$Sequence();
                if (realmGet$Sequence != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence.longValue(), false);
                }
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                }
                String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$PhotoGuid();
                if (realmGet$PhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
                }
                String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
                if (realmGet$NPRPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
                }
                String realmGet$ImageBase64 = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ImageBase64();
                if (realmGet$ImageBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, realmGet$ImageBase64, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same ContactGuid is reused instead of rejected, and this
     * object's values overwrite it; returns the row's object key.
     */
    public static long insertOrUpdate(Realm realm, ContactContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(ContactContract.class);
        long tableNativePtr = table.getNativePtr();
        ContactContractColumnInfo columnInfo = (ContactContractColumnInfo) realm.getSchema().getColumnInfo(ContactContract.class);
        long pkColumnKey = columnInfo.ContactGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing key creates a row; a match falls through and has its columns overwritten
        // below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactName();
        if (realmGet$ContactName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
        } else {
            // Explicit nulls are written here because the row may already exist with an older
            // value that must be cleared; insert can skip this since its rows are always new.
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
        }
        String realmGet$EmailAddress = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$EmailAddress();
        if (realmGet$EmailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, realmGet$EmailAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, false);
        }
        String realmGet$CustomerAddress = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerAddress();
        if (realmGet$CustomerAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, realmGet$CustomerAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
        }
        // CustomerTypeId has no null branch, so the required column always takes the object's
        // current int.
        Table.nativeSetLong(tableNativePtr, columnInfo.CustomerTypeIdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerTypeId(), false);
        Integer realmGet$ContactTypeID = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactTypeID();
        if (realmGet$ContactTypeID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ContactTypeIDColKey, rowIndex, realmGet$ContactTypeID.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactTypeIDColKey, rowIndex, false);
        }
        String realmGet$CustomerPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerPhotoGuid();
        if (realmGet$CustomerPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerPhotoGuidColKey, rowIndex, realmGet$CustomerPhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerPhotoGuidColKey, rowIndex, false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // A null date clears any earlier timestamp in a reused row instead of leaving it in
            // place.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        Date realmGet$ExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ExpiryDate();
        if (realmGet$ExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ExpiryDateColKey, rowIndex, realmGet$ExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExpiryDateColKey, rowIndex, false);
        }
        Integer realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$Sequence();
        if (realmGet$Sequence != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SequenceColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
        }
        String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
        if (realmGet$NPRPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, false);
        }
        String realmGet$ImageBase64 = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ImageBase64();
        if (realmGet$ImageBase64 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, realmGet$ImageBase64, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, false);
        }
        // Returns the key of the created or overwritten row.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate: the same skip rules as the bulk insert, with the per-object upsert of
     * the single-object form, so elements whose key already exists are overwritten rather than
     * rejected.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(ContactContract.class);
        long tableNativePtr = table.getNativePtr();
        ContactContractColumnInfo columnInfo = (ContactContractColumnInfo) realm.getSchema().getColumnInfo(ContactContract.class);
        long pkColumnKey = columnInfo.ContactGuidColKey;
        ContactContract object = null;
        while (objects.hasNext()) {
            object = (ContactContract) objects.next();
            // Objects already in the cache were handled earlier in this operation and are left
            // alone.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy objectProxy = (RealmObjectProxy) object;
                    if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, objectProxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                // No exception on a match here: the existing row is reused and every column below
                // is written, nulls included.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$ContactName = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactName();
                if (realmGet$ContactName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, realmGet$ContactName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNameColKey, rowIndex, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
                }
                String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerName();
                if (realmGet$CustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
                }
                String realmGet$EmailAddress = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$EmailAddress();
                if (realmGet$EmailAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, realmGet$EmailAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, false);
                }
                String realmGet$CustomerAddress = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerAddress();
                if (realmGet$CustomerAddress != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, realmGet$CustomerAddress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerAddressColKey, rowIndex, false);
                }
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.CustomerTypeIdColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerTypeId(), false);
                Integer realmGet$ContactTypeID = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ContactTypeID();
                if (realmGet$ContactTypeID != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.ContactTypeIDColKey, rowIndex, realmGet$ContactTypeID.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactTypeIDColKey, rowIndex, false);
                }
                String realmGet$CustomerPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$CustomerPhotoGuid();
                if (realmGet$CustomerPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerPhotoGuidColKey, rowIndex, realmGet$CustomerPhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerPhotoGuidColKey, rowIndex, false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                Date realmGet$ExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ExpiryDate();
                if (realmGet$ExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.ExpiryDateColKey, rowIndex, realmGet$ExpiryDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExpiryDateColKey, rowIndex, false);
                }
                Integer realmGet$Sequence = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$Sequence();
                if (realmGet$Sequence != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.SequenceColKey, rowIndex, realmGet$Sequence.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SequenceColKey, rowIndex, false);
                }
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
                }
                String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$PhotoGuid();
                if (realmGet$PhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
                }
                String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
                if (realmGet$NPRPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, false);
                }
                String realmGet$ImageBase64 = ((com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) object).realmGet$ImageBase64();
                if (realmGet$ImageBase64 != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, realmGet$ImageBase64, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ImageBase64ColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed ContactContract into a new unmanaged one, reading each column through the
     * proxy getters. currentDepth and maxDepth bound the walk, and cache keeps one copy per source
     * object for the whole walk.
     */
    public static ContactContract createDetachedCopy(ContactContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null input, the result is null; for example currentDepth
        // 1 with maxDepth 0 gives null, while 0 with 0 copies the object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ContactContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ContactContract();
            // The copy is cached before its fields are filled, so reaching the same source again
            // during the walk finds this entry.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at depth 2 and reached again at depth 3, the cached copy is
                // returned as is; reached at depth 1, the same instance is refilled below and
                // minDepth drops to 1.
                return (ContactContract) cachedObject.object;
            }
            unmanagedObject = (ContactContract) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) realmObject;
        // The proxy's primary-key guard does not apply here, because unmanagedObject is a plain
        // ContactContract.
        unmanagedCopy.realmSet$ContactGuid(realmSource.realmGet$ContactGuid());
        unmanagedCopy.realmSet$ContactName(realmSource.realmGet$ContactName());
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());
        unmanagedCopy.realmSet$CustomerName(realmSource.realmGet$CustomerName());
        unmanagedCopy.realmSet$EmailAddress(realmSource.realmGet$EmailAddress());
        unmanagedCopy.realmSet$CustomerAddress(realmSource.realmGet$CustomerAddress());
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());
        // Values are read from the managed row now, so later changes to the row are not seen by
        // the copy.
        unmanagedCopy.realmSet$CustomerTypeId(realmSource.realmGet$CustomerTypeId());
        unmanagedCopy.realmSet$ContactTypeID(realmSource.realmGet$ContactTypeID());
        unmanagedCopy.realmSet$CustomerPhotoGuid(realmSource.realmGet$CustomerPhotoGuid());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$ExpiryDate(realmSource.realmGet$ExpiryDate());
        unmanagedCopy.realmSet$Sequence(realmSource.realmGet$Sequence());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$PhotoGuid(realmSource.realmGet$PhotoGuid());
        unmanagedCopy.realmSet$NPRPhotoGuid(realmSource.realmGet$NPRPhotoGuid());
        unmanagedCopy.realmSet$ImageBase64(realmSource.realmGet$ImageBase64());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every field of newObject, ContactGuid included,
     * through an OsObjectBuilder, and returns realmObject itself, now holding the new values.
     * flags are passed to the builder unchanged.
     */
    static ContactContract update(Realm realm, ContactContractColumnInfo columnInfo, ContactContract realmObject, ContactContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        final com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) realmObject;
        final com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface) newObject;
        Table table = realm.getTable(ContactContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // ContactGuid equals the key copyOrUpdate used to find this row, so adding it keeps the
        // row's key the same.
        builder.addString(columnInfo.ContactGuidColKey, realmObjectSource.realmGet$ContactGuid());
        builder.addString(columnInfo.ContactNameColKey, realmObjectSource.realmGet$ContactName());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.EmailAddressColKey, realmObjectSource.realmGet$EmailAddress());
        builder.addString(columnInfo.CustomerAddressColKey, realmObjectSource.realmGet$CustomerAddress());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addInteger(columnInfo.CustomerTypeIdColKey, realmObjectSource.realmGet$CustomerTypeId());
        builder.addInteger(columnInfo.ContactTypeIDColKey, realmObjectSource.realmGet$ContactTypeID());
        builder.addString(columnInfo.CustomerPhotoGuidColKey, realmObjectSource.realmGet$CustomerPhotoGuid());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.ExpiryDateColKey, realmObjectSource.realmGet$ExpiryDate());
        builder.addInteger(columnInfo.SequenceColKey, realmObjectSource.realmGet$Sequence());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addString(columnInfo.NPRPhotoGuidColKey, realmObjectSource.realmGet$NPRPhotoGuid());
        builder.addString(columnInfo.ImageBase64ColKey, realmObjectSource.realmGet$ImageBase64());
        // updateExistingTopLevelObject applies the collected values to the existing object with
        // this primary key; no new proxy is created.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // A deleted object or a closed Realm prints as Invalid object instead of failing inside
        // the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output looks like ContactContract =
        // proxy[{ContactGuid:abc},{ContactName:null},...,{ImageBase64:null}], with a null value
        // printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("ContactContract = proxy[");
        stringBuilder.append("{ContactGuid:");
        stringBuilder.append(realmGet$ContactGuid() != null ? realmGet$ContactGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactName:");
        stringBuilder.append(realmGet$ContactName() != null ? realmGet$ContactName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactNumber:");
        stringBuilder.append(realmGet$ContactNumber() != null ? realmGet$ContactNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerName:");
        stringBuilder.append(realmGet$CustomerName() != null ? realmGet$CustomerName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EmailAddress:");
        stringBuilder.append(realmGet$EmailAddress() != null ? realmGet$EmailAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerAddress:");
        stringBuilder.append(realmGet$CustomerAddress() != null ? realmGet$CustomerAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerID:");
        stringBuilder.append(realmGet$CustomerID() != null ? realmGet$CustomerID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerTypeId:");
        // CustomerTypeId is primitive and printed directly, with no null check.
        stringBuilder.append(realmGet$CustomerTypeId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactTypeID:");
        stringBuilder.append(realmGet$ContactTypeID() != null ? realmGet$ContactTypeID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CustomerPhotoGuid:");
        stringBuilder.append(realmGet$CustomerPhotoGuid() != null ? realmGet$CustomerPhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        // Dates are appended through Date.toString, so their text follows the JVM's default time
        // zone.
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExpiryDate:");
        stringBuilder.append(realmGet$ExpiryDate() != null ? realmGet$ExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Sequence:");
        stringBuilder.append(realmGet$Sequence() != null ? realmGet$Sequence() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PersonIdentifier:");
        stringBuilder.append(realmGet$PersonIdentifier() != null ? realmGet$PersonIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoGuid:");
        stringBuilder.append(realmGet$PhotoGuid() != null ? realmGet$PhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NPRPhotoGuid:");
        stringBuilder.append(realmGet$NPRPhotoGuid() != null ? realmGet$NPRPhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ImageBase64:");
        // ImageBase64 is appended in full, so the result can be as long as the stored string.
        stringBuilder.append(realmGet$ImageBase64() != null ? realmGet$ImageBase64() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives Realm access to the realm and row behind this proxy; null only before
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, table name and object key, the same parts equals compares, so two
     * proxies of one row hash alike. Each part folds in with the 17 and 31 pattern.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded by XOR of its halves before the int cast; for key 4294967297
        // (bits 32 and 0 set) the XOR gives 4294967296, whose int cast is 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they share realm path, frozen state, Realm version, table name
     * and object key.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class comparison, so a plain ContactContract never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy aContactContract = (com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aContactContract.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live proxy of the same row compare unequal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs must match, so proxies of the same row taken at different Realm versions are
        // not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aContactContract.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, after path, frozen state, version and table already
        // agree.
        if (proxyState.getRow$realm().getObjectKey() != aContactContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
