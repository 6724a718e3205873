/*
 * Maps the VisitorRealmContract model onto a Realm table. Each proxy instance wraps one row, and
 * its realmGet$/realmSet$ accessors read and write that row's 26 columns through keys held in
 * VisitorRealmContractColumnInfo. Static helpers bring data in from JSON objects or streams,
 * through OsObjectBuilder in copy, copyOrUpdate and update, or through direct native Table calls
 * in insert and insertOrUpdate; createDetachedCopy copies a row back out into a plain object.
 * Every write path that can reuse or reject a row first looks it up by the VisitorGuid string
 * column. A proxy may be constructed only while BaseRealm.objectContext holds its Realm, row and
 * column info.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.VisitorRealmContract;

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
 * Subclasses the model so that code written against VisitorRealmContract reads and writes table
 * columns instead of Java fields. The proxy interface supplies the realmGet$/realmSet$ names, and
 * the static helpers call them on managed proxies and plain model objects alike. A proxy's
 * identity comes from its Realm path, table name and object key, as hashCode and equals show,
 * never from its column values.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy extends VisitorRealmContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface {

    /**
     * Holds one column key per persisted property. Each key is resolved by name against the live
     * schema, so the accessors never depend on the order of the columns. copy(boolean) yields a
     * separate instance that carries the same keys and the mutability flag it was asked for.
     */
    static final class VisitorRealmContractColumnInfo extends ColumnInfo {
        /**
         * Each ...ColKey field is the key of the column with the same name. It is set once in the
         * schema constructor and changed afterwards only by copy(ColumnInfo, ColumnInfo). The
         * getters and setters below pass these values straight to Row and Table, so a key taken
         * from another table's info would address the wrong column.
         */
        long VisitorGuidColKey;
        long CommentsColKey;
        long ContactNumberColKey;
        long VisitorNameColKey;
        long PersonIdentifierColKey;
        long PersonIdentifierTypeColKey;
        long ParentVisitorGuidColKey;
        long FacialImageColKey;
        long ExternalIDColKey;
        long GenderColKey;
        long CountryCodeColKey;
        long CompanyColKey;
        long DocumentTypeColKey;
        long PhotoUrlColKey;
        long PermitExpiryDateColKey;
        long FacialTemplateColKey;
        long VisitorTypeNameColKey;
        long NPRPhotoGuidColKey;
        long FacialTemplatePhotoGuidColKey;
        long FingerPrintTemplateGuidColKey;
        long LastEditDateColKey;
        long UndesiredColKey;
        long BlockedColKey;
        long HasFacialImageColKey;
        long VisitorTypeIDColKey;
        long EnumVisitorTypeColKey;

        /**
         * Resolves every column key from the schema entry named VisitorRealmContract. The 26
         * passed to super sizes the info for exactly the addColumnDetails calls that follow.
         * Adding a persisted property means raising it to 27, adding a field and a call here, and
         * keeping createExpectedObjectSchemaInfo, both copy methods, the JSON readers and the
         * insert helpers in step.
         */
        VisitorRealmContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(26);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VisitorRealmContract");
            // addColumnDetails pairs the Java field name with the column name, both VisitorGuid
            // here, and returns the column key that the field stores. The same pairing repeats for
            // all 26 properties in declaration order.
            this.VisitorGuidColKey = addColumnDetails("VisitorGuid", "VisitorGuid", objectSchemaInfo);
            this.CommentsColKey = addColumnDetails("Comments", "Comments", objectSchemaInfo);
            this.ContactNumberColKey = addColumnDetails("ContactNumber", "ContactNumber", objectSchemaInfo);
            this.VisitorNameColKey = addColumnDetails("VisitorName", "VisitorName", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.PersonIdentifierTypeColKey = addColumnDetails("PersonIdentifierType", "PersonIdentifierType", objectSchemaInfo);
            this.ParentVisitorGuidColKey = addColumnDetails("ParentVisitorGuid", "ParentVisitorGuid", objectSchemaInfo);
            this.FacialImageColKey = addColumnDetails("FacialImage", "FacialImage", objectSchemaInfo);
            this.ExternalIDColKey = addColumnDetails("ExternalID", "ExternalID", objectSchemaInfo);
            this.GenderColKey = addColumnDetails("Gender", "Gender", objectSchemaInfo);
            this.CountryCodeColKey = addColumnDetails("CountryCode", "CountryCode", objectSchemaInfo);
            this.CompanyColKey = addColumnDetails("Company", "Company", objectSchemaInfo);
            this.DocumentTypeColKey = addColumnDetails("DocumentType", "DocumentType", objectSchemaInfo);
            this.PhotoUrlColKey = addColumnDetails("PhotoUrl", "PhotoUrl", objectSchemaInfo);
            this.PermitExpiryDateColKey = addColumnDetails("PermitExpiryDate", "PermitExpiryDate", objectSchemaInfo);
            this.FacialTemplateColKey = addColumnDetails("FacialTemplate", "FacialTemplate", objectSchemaInfo);
            this.VisitorTypeNameColKey = addColumnDetails("VisitorTypeName", "VisitorTypeName", objectSchemaInfo);
            this.NPRPhotoGuidColKey = addColumnDetails("NPRPhotoGuid", "NPRPhotoGuid", objectSchemaInfo);
            this.FacialTemplatePhotoGuidColKey = addColumnDetails("FacialTemplatePhotoGuid", "FacialTemplatePhotoGuid", objectSchemaInfo);
            this.FingerPrintTemplateGuidColKey = addColumnDetails("FingerPrintTemplateGuid", "FingerPrintTemplateGuid", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.UndesiredColKey = addColumnDetails("Undesired", "Undesired", objectSchemaInfo);
            this.BlockedColKey = addColumnDetails("Blocked", "Blocked", objectSchemaInfo);
            this.HasFacialImageColKey = addColumnDetails("HasFacialImage", "HasFacialImage", objectSchemaInfo);
            this.VisitorTypeIDColKey = addColumnDetails("VisitorTypeID", "VisitorTypeID", objectSchemaInfo);
            this.EnumVisitorTypeColKey = addColumnDetails("EnumVisitorType", "EnumVisitorType", objectSchemaInfo);
        }

        /**
         * Builds a duplicate of src with its own mutability flag. The superclass takes the flag
         * and its shared details, then copy moves each column key across. src must be a
         * VisitorRealmContractColumnInfo, or the cast inside copy fails with a ClassCastException.
         */
        VisitorRealmContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Called through the ColumnInfo base type to get a duplicate. It goes through the copy
         * constructor, so both the base state and all 26 keys carry over.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VisitorRealmContractColumnInfo(this, mutable);
        }

        /**
         * Copies the keys one by one, so each new ...ColKey field needs its own line here. A field
         * left out keeps whatever the destination held, which is zero for an instance made by the
         * copy constructor.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VisitorRealmContractColumnInfo src = (VisitorRealmContractColumnInfo) rawSrc;
            final VisitorRealmContractColumnInfo dst = (VisitorRealmContractColumnInfo) rawDst;
            dst.VisitorGuidColKey = src.VisitorGuidColKey;
            dst.CommentsColKey = src.CommentsColKey;
            dst.ContactNumberColKey = src.ContactNumberColKey;
            dst.VisitorNameColKey = src.VisitorNameColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.PersonIdentifierTypeColKey = src.PersonIdentifierTypeColKey;
            dst.ParentVisitorGuidColKey = src.ParentVisitorGuidColKey;
            dst.FacialImageColKey = src.FacialImageColKey;
            dst.ExternalIDColKey = src.ExternalIDColKey;
            dst.GenderColKey = src.GenderColKey;
            dst.CountryCodeColKey = src.CountryCodeColKey;
            dst.CompanyColKey = src.CompanyColKey;
            dst.DocumentTypeColKey = src.DocumentTypeColKey;
            dst.PhotoUrlColKey = src.PhotoUrlColKey;
            dst.PermitExpiryDateColKey = src.PermitExpiryDateColKey;
            dst.FacialTemplateColKey = src.FacialTemplateColKey;
            dst.VisitorTypeNameColKey = src.VisitorTypeNameColKey;
            dst.NPRPhotoGuidColKey = src.NPRPhotoGuidColKey;
            dst.FacialTemplatePhotoGuidColKey = src.FacialTemplatePhotoGuidColKey;
            dst.FingerPrintTemplateGuidColKey = src.FingerPrintTemplateGuidColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.UndesiredColKey = src.UndesiredColKey;
            dst.BlockedColKey = src.BlockedColKey;
            dst.HasFacialImageColKey = src.HasFacialImageColKey;
            dst.VisitorTypeIDColKey = src.VisitorTypeIDColKey;
            dst.EnumVisitorTypeColKey = src.EnumVisitorTypeColKey;
        }
    }

    /**
     * Built once when the class loads and handed out unchanged by getExpectedObjectSchemaInfo, so
     * every caller gets the same schema description object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the table that this proxy's row belongs to. The value is taken from the
     * object context in realm$injectObjectContext, and every accessor reads through it.
     */
    private VisitorRealmContractColumnInfo columnInfo;
    /**
     * Stays null until realm$injectObjectContext runs. Once set, it carries the Realm, the row,
     * the default-value flag, the excluded fields and the under-construction state that every
     * setter branches on.
     */
    private ProxyState<VisitorRealmContract> proxyState;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have filled it
     * from a BaseRealm.objectContext that was set beforehand. Every place in this file that
     * constructs a proxy sets that context first and clears it afterwards. Marking construction
     * finished switches the setters from their default-value branch to normal, validated writes.
     */
    com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Guards against a second injection. Once proxyState exists, later calls keep the original
        // Realm and row instead of rebinding the proxy to whatever the thread's context holds at
        // that moment.
        if (this.proxyState != null) {
            return;
        }

        // objectContext is held per thread. The values read here are the ones that the
        // constructing caller stored with set(...) on the same thread just before it created the
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context to carry VisitorRealmContract column info. newProxyInstance
        // and the row-lookup paths pass
        // realm.getSchema().getColumnInfo(VisitorRealmContract.class), or the columnInfo given to
        // copyOrUpdate, for that reason.
        this.columnInfo = (VisitorRealmContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VisitorRealmContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called while the proxy is still under
        // construction write their value or drop it. The exclude-field list is stored on the state
        // exactly as the context gave it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key column. checkIfValid runs first, so access to a closed Realm, or
     * from another thread, fails before the row is touched. The schema does not mark this column
     * required, so the value may be null, and every lookup path in this file handles a null key
     * with findFirstNull.
     */
    @SuppressWarnings("cast")
    public String realmGet$VisitorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorGuidColKey);
    }

    /**
     * Never writes. The key value is supplied when the row is created, through
     * createObjectInternal, createRowWithPrimaryKey or the OsObjectBuilder in copy. During
     * construction this call therefore does nothing, and after construction it always throws.
     * createDetachedCopy and createUsingJsonStream call the plain model's own setter instead,
     * which does store the key.
     */
    public void realmSet$VisitorGuid(String value) {
        // As this is a primary key, it can only be changed before object was inserted
        if (!proxyState.isUnderConstruction()) {
            // The Realm is validated before the exception is thrown, so use of a closed or
            // foreign-thread Realm reports that problem rather than the key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'VisitorGuid' cannot be changed after object was created.");
        }
    }

    /**
     * Reads a nullable string column. A column holding no value comes back as null. The cast only
     * restates the return type and changes nothing at run time.
     */
    @SuppressWarnings("cast")
    public String realmGet$Comments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CommentsColKey);
    }

    /**
     * Writes one nullable string column in one of two modes. While the proxy is under
     * construction, it writes straight to the table through the object key, and only if the
     * context allowed default values. Afterwards it validates the Realm and writes through the
     * row. Example: newProxyInstance sets acceptDefaultValue to false, so any realmSet$Comments
     * call made before setConstructionFinished is dropped and the row keeps its stored value.
     */
    public void realmSet$Comments(String value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here discards the value entirely; nothing keeps it for later.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction the row is addressed as table plus object key. The trailing true
            // marks the write as a default value rather than an ordinary update.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CommentsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CommentsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Outside construction every write validates the Realm first. The write also needs an open
        // write transaction, which this method does not open itself.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CommentsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CommentsColKey, value);
        }
    }

    /**
     * Same read pattern as every string getter here: validate the Realm, then read by the cached
     * column key. A proxy whose Realm has been closed throws from checkIfValid instead of
     * returning old data.
     */
    @SuppressWarnings("cast")
    public String realmGet$ContactNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactNumberColKey);
    }

    /**
     * Null and non-null values take separate calls in both modes, because setNull is the only way
     * these paths store an absent string. Example: realmSet$ContactNumber(null) on a finished
     * proxy calls Row.setNull with ContactNumberColKey.
     */
    public void realmSet$ContactNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Nothing is cached in the proxy, so each call reads VisitorName from the row again.
     */
    @SuppressWarnings("cast")
    public String realmGet$VisitorName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorNameColKey);
    }

    /**
     * Calls from createOrUpdateUsingJsonObject take the second branch, because those proxies have
     * finished construction before any field is set. Only calls made while a proxy is still inside
     * its constructor reach the first branch.
     */
    public void realmSet$VisitorName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Like every getter here, this reads the row afresh on each call. Two proxies wrapping the
     * same row therefore report the same value.
     */
    @SuppressWarnings("cast")
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    /**
     * Same two-mode write as Comments. The column key comes from the columnInfo captured at
     * injection, so a proxy always writes to the table it was built for.
     */
    public void realmSet$PersonIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PersonIdentifierColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PersonIdentifierColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PersonIdentifierColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PersonIdentifierColKey, value);
        }
    }

    /**
     * Reads the PersonIdentifierType string as stored. Nothing ties its value to PersonIdentifier,
     * which lives in a separate column.
     */
    @SuppressWarnings("cast")
    public String realmGet$PersonIdentifierType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierTypeColKey);
    }

    /**
     * Any non-null string is stored as given, with no length or format checks in this method.
     */
    public void realmSet$PersonIdentifierType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Reads a plain string column. The schema declares it STRING, not a link, so the Realm does
     * not follow it to another row.
     */
    @SuppressWarnings("cast")
    public String realmGet$ParentVisitorGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ParentVisitorGuidColKey);
    }

    /**
     * Nothing here checks that the value matches another row's VisitorGuid, and deleting that row
     * leaves this value in place.
     */
    public void realmSet$ParentVisitorGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ParentVisitorGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ParentVisitorGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ParentVisitorGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ParentVisitorGuidColKey, value);
        }
    }

    /**
     * Reads FacialImage as a nullable string. The HasFacialImage Boolean column is stored
     * separately, and nothing in this file keeps the two in agreement.
     */
    @SuppressWarnings("cast")
    public String realmGet$FacialImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FacialImageColKey);
    }

    /**
     * Stores the whole string in one call. A null value clears the column rather than writing an
     * empty string.
     */
    public void realmSet$FacialImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FacialImageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.FacialImageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FacialImageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.FacialImageColKey, value);
        }
    }

    /**
     * Unlike VisitorGuid, this column is not a primary key. It can change after creation, and
     * nothing in this file rejects the same value on two rows.
     */
    @SuppressWarnings("cast")
    public String realmGet$ExternalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ExternalIDColKey);
    }

    /**
     * Can be called at any time after construction, unlike realmSet$VisitorGuid, because no row
     * lookup depends on this column.
     */
    public void realmSet$ExternalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExternalIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ExternalIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExternalIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExternalIDColKey, value);
        }
    }

    /**
     * Reads the Gender string exactly as stored; no mapping to a fixed set of values happens here.
     */
    @SuppressWarnings("cast")
    public String realmGet$Gender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.GenderColKey);
    }

    /**
     * Accepts any string or null; the setter performs no validation of the value.
     */
    public void realmSet$Gender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Reads CountryCode as stored; no check of its length or letter case happens on the read.
     */
    @SuppressWarnings("cast")
    public String realmGet$CountryCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CountryCodeColKey);
    }

    /**
     * Stores the given string unchanged, with the same null handling as the other string setters.
     */
    public void realmSet$CountryCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CountryCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CountryCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CountryCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CountryCodeColKey, value);
        }
    }

    /**
     * Reads the Company string from the row bound at injection.
     */
    @SuppressWarnings("cast")
    public String realmGet$Company() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CompanyColKey);
    }

    /**
     * Example: realmSet$Company("X") on a finished proxy calls Row.setString(CompanyColKey, "X")
     * and needs an active write transaction.
     */
    public void realmSet$Company(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Reads DocumentType as a plain string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$DocumentType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DocumentTypeColKey);
    }

    /**
     * Follows the same construction and validation rules as the other string setters, with null
     * routed to setNull.
     */
    public void realmSet$DocumentType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DocumentTypeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DocumentTypeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DocumentTypeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DocumentTypeColKey, value);
        }
    }

    /**
     * Returns the stored string; nothing here parses or checks it as an address.
     */
    @SuppressWarnings("cast")
    public String realmGet$PhotoUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoUrlColKey);
    }

    /**
     * Writes the value as given; a null clears any earlier value.
     */
    public void realmSet$PhotoUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PhotoUrlColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PhotoUrlColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoUrlColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PhotoUrlColKey, value);
        }
    }

    /**
     * isNull is checked first because this Date column may hold no value; only a set column is
     * read with getDate. Example: insert skips a null PermitExpiryDate, so the new row keeps its
     * default for this column.
     */
    @SuppressWarnings("cast")
    public Date realmGet$PermitExpiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PermitExpiryDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.PermitExpiryDateColKey);
    }

    /**
     * Dates go through setDate in both modes. insert and insertOrUpdate write the same column with
     * nativeSetTimestamp and getTime() milliseconds, so every path stores the same instant.
     */
    public void realmSet$PermitExpiryDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PermitExpiryDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.PermitExpiryDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PermitExpiryDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.PermitExpiryDateColKey, (java.util.Date) value);
        }
    }

    /**
     * Primitive boolean on a column the schema marks required, so this getter has no null check.
     * Both JSON readers reject a null for this field before it could reach the setter.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$FacialTemplate() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.FacialTemplateColKey);
    }

    /**
     * A primitive value needs no null branch. Under construction the setter still obeys
     * acceptDefaultValue, so a dropped write leaves whatever value the new row already holds.
     */
    public void realmSet$FacialTemplate(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.FacialTemplateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.FacialTemplateColKey, value);
    }

    /**
     * Reads VisitorTypeName. It is stored independently of VisitorTypeID and EnumVisitorType, and
     * a write to one of them never touches the others.
     */
    @SuppressWarnings("cast")
    public String realmGet$VisitorTypeName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VisitorTypeNameColKey);
    }

    /**
     * Changing the type name here leaves the two integer type columns as they were.
     */
    public void realmSet$VisitorTypeName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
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

    /**
     * Nullable string column, read like Comments.
     */
    @SuppressWarnings("cast")
    public String realmGet$NPRPhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.NPRPhotoGuidColKey);
    }

    /**
     * Nullable string column, written like Comments: set when non-null, cleared with setNull when
     * null.
     */
    public void realmSet$NPRPhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.NPRPhotoGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.NPRPhotoGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.NPRPhotoGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.NPRPhotoGuidColKey, value);
        }
    }

    /**
     * Reads a nullable string. It is separate from the FacialTemplate boolean, and neither column
     * updates the other.
     */
    @SuppressWarnings("cast")
    public String realmGet$FacialTemplatePhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FacialTemplatePhotoGuidColKey);
    }

    /**
     * Stores the value or clears it; nothing links it to FacialTemplate.
     */
    public void realmSet$FacialTemplatePhotoGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FacialTemplatePhotoGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.FacialTemplatePhotoGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FacialTemplatePhotoGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.FacialTemplatePhotoGuidColKey, value);
        }
    }

    /**
     * Reads a nullable string column with the usual validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$FingerPrintTemplateGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FingerPrintTemplateGuidColKey);
    }

    /**
     * Same two-mode write as the other string setters.
     */
    public void realmSet$FingerPrintTemplateGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FingerPrintTemplateGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.FingerPrintTemplateGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FingerPrintTemplateGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.FingerPrintTemplateGuidColKey, value);
        }
    }

    /**
     * Nothing in this file updates LastEditDate when other columns change. It holds only what
     * callers or imports store, and it reads back as null when unset.
     */
    @SuppressWarnings("cast")
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Example: realmSet$LastEditDate(new Date(0)) stores the epoch instant, while null clears the
     * column through setNull.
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, (java.util.Date) value);
        }
    }

    /**
     * Nullable Boolean column with three states: null, true and false. The isNull check must come
     * first, because the value from getBoolean is boxed and cannot express the absent state on its
     * own.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$Undesired() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.UndesiredColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.UndesiredColKey);
    }

    /**
     * The finished-proxy branch unboxes the Boolean explicitly only after the null branch has
     * excluded null. The construction branch hands the Boolean to the Table call after the same
     * null check.
     */
    public void realmSet$Undesired(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UndesiredColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.UndesiredColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UndesiredColKey);
        } else {
            // The explicit (boolean) cast unboxes a value already known to be non-null.
            proxyState.getRow$realm().setBoolean(columnInfo.UndesiredColKey, (boolean) value);
        }
    }

    /**
     * Reads Blocked with the same three-state handling as Undesired: null when unset, otherwise
     * the stored flag.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$Blocked() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.BlockedColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.BlockedColKey);
    }

    /**
     * Null clears the column, true or false sets it. Both construction and normal writes follow
     * the same split.
     */
    public void realmSet$Blocked(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.BlockedColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.BlockedColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BlockedColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.BlockedColKey, (boolean) value);
        }
    }

    /**
     * Reads a three-state flag that is stored on its own. It is not derived from FacialImage.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$HasFacialImage() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.HasFacialImageColKey)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.HasFacialImageColKey);
    }

    /**
     * Null and non-null values follow separate calls, as in realmSet$Undesired.
     */
    public void realmSet$HasFacialImage(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.HasFacialImageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.HasFacialImageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.HasFacialImageColKey);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.HasFacialImageColKey, (boolean) value);
        }
    }

    /**
     * The column holds a 64-bit integer, and the narrowing cast keeps only its low 32 bits.
     * Example: a stored 4294967301 (2^32 + 5) reads back as 5. Values written through the int
     * setter always fit.
     */
    @SuppressWarnings("cast")
    public int realmGet$VisitorTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.VisitorTypeIDColKey);
    }

    /**
     * The int widens to long for the column, so every value from -2147483648 to 2147483647
     * survives the round trip through the getter unchanged.
     */
    public void realmSet$VisitorTypeID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.VisitorTypeIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.VisitorTypeIDColKey, value);
    }

    /**
     * Read as a plain int. No mapping to an enum type happens here, so any integer that an import
     * stored comes back as it is.
     */
    @SuppressWarnings("cast")
    public int realmGet$EnumVisitorType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.EnumVisitorTypeColKey);
    }

    /**
     * Stores any int without a range check, in either construction mode.
     */
    public void realmSet$EnumVisitorType(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.EnumVisitorTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.EnumVisitorTypeColKey, value);
    }

    /**
     * Describes the table this proxy expects: 26 persisted properties and no computed ones, in the
     * same order the column info registers them. VisitorGuid is the only property flagged as
     * primary key. The only properties flagged as required are the three primitive ones,
     * FacialTemplate, VisitorTypeID and EnumVisitorType, which match the accessors that have no
     * null branch.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Arguments after the type: primary key, indexed, required
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VisitorRealmContract", false, 26, 0);
        // The primary key flag is true but the required flag is false. The key column is therefore
        // a nullable string, which is why every lookup path branches on a null key.
        builder.addPersistedProperty("VisitorGuid", RealmFieldType.STRING, true, false, false);
        builder.addPersistedProperty("Comments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VisitorName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PersonIdentifierType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ParentVisitorGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FacialImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ExternalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Gender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CountryCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Company", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("DocumentType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PhotoUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PermitExpiryDate", RealmFieldType.DATE, false, false, false);
        // Required because its accessor uses a primitive boolean, which cannot return null.
        builder.addPersistedProperty("FacialTemplate", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("VisitorTypeName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("NPRPhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FacialTemplatePhotoGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FingerPrintTemplateGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Undesired", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("Blocked", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("HasFacialImage", RealmFieldType.BOOLEAN, false, false, false);
        // The two int properties are required for the same reason as FacialTemplate: their
        // accessors take and return primitive ints.
        builder.addPersistedProperty("VisitorTypeID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("EnumVisitorType", RealmFieldType.INTEGER, false, false, true);
        return builder.build();
    }

    /**
     * Returns the instance built at class load, so repeated calls yield the very same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the keys anew against the given schema on each call; no earlier instance is reused.
     */
    public static VisitorRealmContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VisitorRealmContractColumnInfo(schemaInfo);
    }

    /**
     * The same literal serves as the table class name in the schema builder, the column lookup and
     * ClassNameHelper. Renaming it means changing all of them together.
     */
    public static String getSimpleClassName() {
        return "VisitorRealmContract";
    }

    /**
     * Exposes the internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VisitorRealmContract";
    }

    /**
     * Imports one JSONObject. With update set, it first looks for a row whose VisitorGuid equals
     * the JSON key and wraps it; otherwise it creates a row with that key. Every property present
     * in the JSON is then written through the proxy setters, and absent properties leave the row
     * unchanged. Example: {"VisitorGuid":"a","Gender":null} with update true and an existing row
     * "a" clears Gender and keeps every other column.
     */
    @SuppressWarnings("cast")
    public static VisitorRealmContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update) throws JSONException {
        // Passed to createObjectInternal when a new row is made. Being empty, it excludes no
        // field.
        final List<String> excludeFields = Collections.<String> emptyList();
        io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(VisitorRealmContract.class);
            // Despite its name, this is the column key of VisitorGuid taken from the schema's
            // column info, not a position.
            long pkColumnIndex = ((VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(VisitorRealmContract.class)).VisitorGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing. A JSON without VisitorGuid
            // therefore searches for the row whose key is null, and if none exists, the has()
            // check further down throws.
            if (json.isNull("VisitorGuid")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("VisitorGuid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must hold the found row and the column info while the proxy is
                    // constructed. The false means setter calls during construction are dropped.
                    // clear() runs in finally, so a failed construction does not leave the row on
                    // this thread's context.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VisitorRealmContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false, or when no row matched the key.
        if (obj == null) {
            if (json.has("VisitorGuid")) {
                if (json.isNull("VisitorGuid")) {
                    // A key that is present but null creates a row whose primary key is null. The
                    // true allows construction-time default values, unlike the lookup path above.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy) realm.createObjectInternal(VisitorRealmContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy) realm.createObjectInternal(VisitorRealmContract.class, json.getString("VisitorGuid"), true, excludeFields);
                }
            } else {
                // A missing key fails only on this creation path. With update true and an existing
                // null-key row, the missing key was already accepted above.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorGuid'.");
            }
        }
        // From here on, obj is always a finished proxy. Every setter call therefore takes the
        // validated branch and needs the caller's write transaction.
        final com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) obj;
        if (json.has("Comments")) {
            if (json.isNull("Comments")) {
                objProxy.realmSet$Comments(null);
            } else {
                objProxy.realmSet$Comments((String) json.getString("Comments"));
            }
        }
        if (json.has("ContactNumber")) {
            if (json.isNull("ContactNumber")) {
                objProxy.realmSet$ContactNumber(null);
            } else {
                objProxy.realmSet$ContactNumber((String) json.getString("ContactNumber"));
            }
        }
        if (json.has("VisitorName")) {
            if (json.isNull("VisitorName")) {
                objProxy.realmSet$VisitorName(null);
            } else {
                objProxy.realmSet$VisitorName((String) json.getString("VisitorName"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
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
        if (json.has("ParentVisitorGuid")) {
            if (json.isNull("ParentVisitorGuid")) {
                objProxy.realmSet$ParentVisitorGuid(null);
            } else {
                objProxy.realmSet$ParentVisitorGuid((String) json.getString("ParentVisitorGuid"));
            }
        }
        if (json.has("FacialImage")) {
            if (json.isNull("FacialImage")) {
                objProxy.realmSet$FacialImage(null);
            } else {
                objProxy.realmSet$FacialImage((String) json.getString("FacialImage"));
            }
        }
        if (json.has("ExternalID")) {
            if (json.isNull("ExternalID")) {
                objProxy.realmSet$ExternalID(null);
            } else {
                objProxy.realmSet$ExternalID((String) json.getString("ExternalID"));
            }
        }
        if (json.has("Gender")) {
            if (json.isNull("Gender")) {
                objProxy.realmSet$Gender(null);
            } else {
                objProxy.realmSet$Gender((String) json.getString("Gender"));
            }
        }
        if (json.has("CountryCode")) {
            if (json.isNull("CountryCode")) {
                objProxy.realmSet$CountryCode(null);
            } else {
                objProxy.realmSet$CountryCode((String) json.getString("CountryCode"));
            }
        }
        if (json.has("Company")) {
            if (json.isNull("Company")) {
                objProxy.realmSet$Company(null);
            } else {
                objProxy.realmSet$Company((String) json.getString("Company"));
            }
        }
        if (json.has("DocumentType")) {
            if (json.isNull("DocumentType")) {
                objProxy.realmSet$DocumentType(null);
            } else {
                objProxy.realmSet$DocumentType((String) json.getString("DocumentType"));
            }
        }
        if (json.has("PhotoUrl")) {
            if (json.isNull("PhotoUrl")) {
                objProxy.realmSet$PhotoUrl(null);
            } else {
                objProxy.realmSet$PhotoUrl((String) json.getString("PhotoUrl"));
            }
        }
        // Strings go through JsonUtils.stringToDate; any other non-null value is read with getLong
        // as milliseconds since the epoch. Example: 86400000 becomes one day after the epoch.
        if (json.has("PermitExpiryDate")) {
            if (json.isNull("PermitExpiryDate")) {
                objProxy.realmSet$PermitExpiryDate(null);
            } else {
                Object timestamp = json.get("PermitExpiryDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$PermitExpiryDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$PermitExpiryDate(new Date(json.getLong("PermitExpiryDate")));
                }
            }
        }
        // A null for a required field raises an exception rather than being stored. The fields
        // handled above it have already been written to the row by the time this throws.
        if (json.has("FacialTemplate")) {
            if (json.isNull("FacialTemplate")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'FacialTemplate' to null.");
            } else {
                objProxy.realmSet$FacialTemplate((boolean) json.getBoolean("FacialTemplate"));
            }
        }
        if (json.has("VisitorTypeName")) {
            if (json.isNull("VisitorTypeName")) {
                objProxy.realmSet$VisitorTypeName(null);
            } else {
                objProxy.realmSet$VisitorTypeName((String) json.getString("VisitorTypeName"));
            }
        }
        if (json.has("NPRPhotoGuid")) {
            if (json.isNull("NPRPhotoGuid")) {
                objProxy.realmSet$NPRPhotoGuid(null);
            } else {
                objProxy.realmSet$NPRPhotoGuid((String) json.getString("NPRPhotoGuid"));
            }
        }
        if (json.has("FacialTemplatePhotoGuid")) {
            if (json.isNull("FacialTemplatePhotoGuid")) {
                objProxy.realmSet$FacialTemplatePhotoGuid(null);
            } else {
                objProxy.realmSet$FacialTemplatePhotoGuid((String) json.getString("FacialTemplatePhotoGuid"));
            }
        }
        if (json.has("FingerPrintTemplateGuid")) {
            if (json.isNull("FingerPrintTemplateGuid")) {
                objProxy.realmSet$FingerPrintTemplateGuid(null);
            } else {
                objProxy.realmSet$FingerPrintTemplateGuid((String) json.getString("FingerPrintTemplateGuid"));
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
        // JSON null clears the nullable Boolean column, while true or false sets it; the cast only
        // restates getBoolean's type.
        if (json.has("Undesired")) {
            if (json.isNull("Undesired")) {
                objProxy.realmSet$Undesired(null);
            } else {
                objProxy.realmSet$Undesired((boolean) json.getBoolean("Undesired"));
            }
        }
        if (json.has("Blocked")) {
            if (json.isNull("Blocked")) {
                objProxy.realmSet$Blocked(null);
            } else {
                objProxy.realmSet$Blocked((boolean) json.getBoolean("Blocked"));
            }
        }
        if (json.has("HasFacialImage")) {
            if (json.isNull("HasFacialImage")) {
                objProxy.realmSet$HasFacialImage(null);
            } else {
                objProxy.realmSet$HasFacialImage((boolean) json.getBoolean("HasFacialImage"));
            }
        }
        // Same rule as FacialTemplate for the required int columns. A present null throws, and an
        // absent key leaves the column untouched.
        if (json.has("VisitorTypeID")) {
            if (json.isNull("VisitorTypeID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'VisitorTypeID' to null.");
            } else {
                objProxy.realmSet$VisitorTypeID((int) json.getInt("VisitorTypeID"));
            }
        }
        if (json.has("EnumVisitorType")) {
            if (json.isNull("EnumVisitorType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'EnumVisitorType' to null.");
            } else {
                objProxy.realmSet$EnumVisitorType((int) json.getInt("EnumVisitorType"));
            }
        }
        // Returns either the existing row's proxy or the newly created one; in both cases it is
        // managed by realm.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain VisitorRealmContract, then copies it into
     * the Realm. Unlike createOrUpdateUsingJsonObject, it never looks up an existing row first,
     * and properties may arrive in any order. Unknown names are skipped with skipValue, which also
     * consumes any nested object or array under them.
     */
    @SuppressWarnings("cast")
    public static VisitorRealmContract createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // A plain model object, not a proxy. Its setters keep values in memory, so nothing touches
        // the Realm until copyToRealm at the end. The cast to the proxy interface requires
        // VisitorRealmContract to implement that interface.
        final VisitorRealmContract obj = new VisitorRealmContract();
        final com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) obj;
        reader.beginObject();
        // Set whenever the VisitorGuid name appears, even with a null value. A null key is
        // accepted here; a missing one is not.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VisitorGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorGuid((String) reader.nextString());
                } else {
                    // A NULL token must still be consumed with skipValue, or the next nextName()
                    // would meet the unread value.
                    reader.skipValue();
                    objProxy.realmSet$VisitorGuid(null);
                }
                foundPrimaryKey = true;
            } else if (name.equals("Comments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Comments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Comments(null);
                }
            } else if (name.equals("ContactNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactNumber(null);
                }
            } else if (name.equals("VisitorName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorName(null);
                }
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
            } else if (name.equals("ParentVisitorGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ParentVisitorGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ParentVisitorGuid(null);
                }
            } else if (name.equals("FacialImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FacialImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FacialImage(null);
                }
            } else if (name.equals("ExternalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ExternalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ExternalID(null);
                }
            } else if (name.equals("Gender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Gender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Gender(null);
                }
            } else if (name.equals("CountryCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CountryCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CountryCode(null);
                }
            } else if (name.equals("Company")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Company((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Company(null);
                }
            } else if (name.equals("DocumentType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DocumentType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DocumentType(null);
                }
            } else if (name.equals("PhotoUrl")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoUrl((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoUrl(null);
                }
            } else if (name.equals("PermitExpiryDate")) {
                // Three token kinds are handled: NULL clears the date, NUMBER is taken as epoch
                // milliseconds, and anything else is read as a string.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PermitExpiryDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only numbers of 0 or more are stored. Example: -1, or any other negative
                    // number, leaves the field at the value the plain object already had.
                    if (timestamp > -1) {
                        objProxy.realmSet$PermitExpiryDate(new Date(timestamp));
                    }
                } else {
                    // Any non-null, non-number token is read with nextString and parsed by
                    // JsonUtils.stringToDate.
                    objProxy.realmSet$PermitExpiryDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("FacialTemplate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw. The object is never copied into the
                    // Realm in this case.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'FacialTemplate' to null.");
                } else {
                    objProxy.realmSet$FacialTemplate((boolean) reader.nextBoolean());
                }
            } else if (name.equals("VisitorTypeName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VisitorTypeName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VisitorTypeName(null);
                }
            } else if (name.equals("NPRPhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$NPRPhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$NPRPhotoGuid(null);
                }
            } else if (name.equals("FacialTemplatePhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FacialTemplatePhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FacialTemplatePhotoGuid(null);
                }
            } else if (name.equals("FingerPrintTemplateGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FingerPrintTemplateGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FingerPrintTemplateGuid(null);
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
            } else if (name.equals("Undesired")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Undesired((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Undesired(null);
                }
            } else if (name.equals("Blocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Blocked((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Blocked(null);
                }
            } else if (name.equals("HasFacialImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$HasFacialImage((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$HasFacialImage(null);
                }
            } else if (name.equals("VisitorTypeID")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'VisitorTypeID' to null.");
                } else {
                    objProxy.realmSet$VisitorTypeID((int) reader.nextInt());
                }
            } else if (name.equals("EnumVisitorType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'EnumVisitorType' to null.");
                } else {
                    objProxy.realmSet$EnumVisitorType((int) reader.nextInt());
                }
            } else {
                // Names outside the 26 properties are skipped, so extra JSON fields do not cause
                // an error.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after the whole object has been read. A missing VisitorGuid is
        // reported after every other value was parsed.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VisitorGuid'.");
        }
        // copyToRealm turns the plain object into a managed one. The returned object, not obj, is
        // the one backed by the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by filling the thread's object context for the length
     * of the constructor. The false flag keeps construction-time setter calls from overwriting the
     * row. The column info is looked up by class rather than taken from the row, so the row must
     * belong to this table.
     */
    static com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy newProxyInstance(BaseRealm realm,
            Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row,
                realm.getSchema().getColumnInfo(VisitorRealmContract.class),
                false, Collections.<String>emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy();
        // Clearing at once keeps later constructions on this thread from picking up this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given model object. A live proxy already in this Realm file
     * is returned unchanged, and one owned by a Realm on another thread is rejected. Otherwise,
     * with update set and an existing row holding the same VisitorGuid, that row is overwritten
     * through update; every other case goes to copy, which creates a new row. Frozen proxies skip
     * these ownership checks.
     */
    public static VisitorRealmContract copyOrUpdate(Realm realm, VisitorRealmContractColumnInfo columnInfo, VisitorRealmContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy)proxy).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread ids are compared before paths, so a proxy from another thread is rejected
                // even when both Realms use the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file on the same thread means the object is already managed here, so no
                // copy is made. A different path on the same thread falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation, so the same
        // model object met twice yields one row, not two.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VisitorRealmContract) cachedRealmObject;
        }

        VisitorRealmContract realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VisitorRealmContract.class);
            long pkColumnIndex = columnInfo.VisitorGuidColKey;
            long rowIndex = Table.NO_MATCH;
            Object value = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorGuid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, (String) value);
            }
            // No row holds this key, so canUpdate becomes false and copy creates the row instead.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The found row is wrapped the same way as in newProxyInstance. It is cached
                    // before update runs, so the cache already points at the managed object.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update keeps the existing row and overwrites its values, while copy inserts a new row.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 26 values of newObject in one OsObjectBuilder pass, primary key
     * included, then wraps the row in a proxy. The source may be a plain object or a proxy of
     * another Realm, since every value is read through the interface getters. A cached result for
     * the same source is returned without writing anything.
     */
    public static VisitorRealmContract copy(Realm realm, VisitorRealmContractColumnInfo columnInfo, VisitorRealmContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VisitorRealmContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) newObject;

        Table table = realm.getTable(VisitorRealmContract.class);
        // flags go to the builder, which applies them while it writes the row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PersonIdentifierTypeColKey, realmObjectSource.realmGet$PersonIdentifierType());
        builder.addString(columnInfo.ParentVisitorGuidColKey, realmObjectSource.realmGet$ParentVisitorGuid());
        builder.addString(columnInfo.FacialImageColKey, realmObjectSource.realmGet$FacialImage());
        builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
        builder.addString(columnInfo.GenderColKey, realmObjectSource.realmGet$Gender());
        builder.addString(columnInfo.CountryCodeColKey, realmObjectSource.realmGet$CountryCode());
        builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
        builder.addString(columnInfo.DocumentTypeColKey, realmObjectSource.realmGet$DocumentType());
        builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());
        builder.addDate(columnInfo.PermitExpiryDateColKey, realmObjectSource.realmGet$PermitExpiryDate());
        // The primitive boolean from realmGet$FacialTemplate autoboxes into the same addBoolean
        // used for the nullable Boolean columns below.
        builder.addBoolean(columnInfo.FacialTemplateColKey, realmObjectSource.realmGet$FacialTemplate());
        builder.addString(columnInfo.VisitorTypeNameColKey, realmObjectSource.realmGet$VisitorTypeName());
        builder.addString(columnInfo.NPRPhotoGuidColKey, realmObjectSource.realmGet$NPRPhotoGuid());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, realmObjectSource.realmGet$FacialTemplatePhotoGuid());
        builder.addString(columnInfo.FingerPrintTemplateGuidColKey, realmObjectSource.realmGet$FingerPrintTemplateGuid());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.UndesiredColKey, realmObjectSource.realmGet$Undesired());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addBoolean(columnInfo.HasFacialImageColKey, realmObjectSource.realmGet$HasFacialImage());
        builder.addInteger(columnInfo.VisitorTypeIDColKey, realmObjectSource.realmGet$VisitorTypeID());
        builder.addInteger(columnInfo.EnumVisitorTypeColKey, realmObjectSource.realmGet$EnumVisitorType());

        // createNewObject inserts the row with every collected value at once. The proxy is then
        // built around that row by newProxyInstance.
        Row row = builder.createNewObject();
        io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation, so later references to newObject within the same operation reuse
        // this managed copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }
    /**
     * Writes one object straight into the table with native calls and returns its object key,
     * without creating a proxy. An existing row with the same VisitorGuid makes it throw. Nullable
     * fields holding null are skipped, leaving the new row's defaults. A managed object already in
     * this Realm file only reports its own key.
     */
    public static long insert(Realm realm, VisitorRealmContract object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy)proxy).realmGet$proxyState().getRealm$realm();
            // Only the file path is compared here; copyOrUpdate also compares thread ids.
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VisitorRealmContract.class);
        // The native pointer is fetched once and reused for every column write of this row.
        long tableNativePtr = table.getNativePtr();
        VisitorRealmContractColumnInfo columnInfo = (VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(VisitorRealmContract.class);
        long pkColumnIndex = columnInfo.VisitorGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // An unknown key gets a new row created with that key; a known key goes to
        // throwDuplicatePrimaryKeyException, so insert never overwrites. Example: inserting two
        // plain objects whose VisitorGuid is "x" succeeds for the first and throws on the second.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before the column writes, so the map already holds it once any value
        // is set.
        cache.put(object, rowIndex);
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Comments();
        // Null strings are not written, because a freshly created row needs no clearing.
        // insertOrUpdate, which may reuse an old row, writes setNull instead.
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        String realmGet$PersonIdentifierType = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PersonIdentifierType();
        if (realmGet$PersonIdentifierType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
        }
        String realmGet$ParentVisitorGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ParentVisitorGuid();
        if (realmGet$ParentVisitorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, realmGet$ParentVisitorGuid, false);
        }
        String realmGet$FacialImage = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialImage();
        if (realmGet$FacialImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
        }
        String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
        }
        String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
        }
        String realmGet$CountryCode = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$CountryCode();
        if (realmGet$CountryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, realmGet$CountryCode, false);
        }
        String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
        }
        String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$DocumentType();
        if (realmGet$DocumentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
        }
        String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        }
        java.util.Date realmGet$PermitExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PermitExpiryDate();
        if (realmGet$PermitExpiryDate != null) {
            // getTime() turns the Date into epoch milliseconds for the native timestamp setter.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, realmGet$PermitExpiryDate.getTime(), false);
        }
        // Primitive columns are written every time. On a plain object that never set them, they
        // are written as false or 0.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.FacialTemplateColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialTemplate(), false);
        String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
        }
        String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
        if (realmGet$NPRPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
        }
        String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
        }
        String realmGet$FingerPrintTemplateGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FingerPrintTemplateGuid();
        if (realmGet$FingerPrintTemplateGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, realmGet$FingerPrintTemplateGuid, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        Boolean realmGet$Undesired = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Undesired();
        if (realmGet$Undesired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
        }
        Boolean realmGet$Blocked = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Blocked();
        if (realmGet$Blocked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
        }
        Boolean realmGet$HasFacialImage = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$HasFacialImage();
        if (realmGet$HasFacialImage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, realmGet$HasFacialImage, false);
        }
        // Both int columns are widened to long and written unconditionally, like FacialTemplate.
        Table.nativeSetLong(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorTypeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.EnumVisitorTypeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$EnumVisitorType(), false);
        // Despite the variable's name, this is the object key of the row just written.
        return rowIndex;
    }

    /**
     * Applies the single-object insert rules to each object of the iterator, sharing one table
     * pointer and one column info for the whole batch. Objects already in the cache are skipped,
     * so a source listed twice is written once. A duplicate VisitorGuid stops the batch with an
     * exception after the earlier rows have been written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VisitorRealmContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorRealmContractColumnInfo columnInfo = (VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(VisitorRealmContract.class);
        long pkColumnIndex = columnInfo.VisitorGuidColKey;
        VisitorRealmContract object = null;
        while (objects.hasNext()) {
            object = (VisitorRealmContract) objects.next();
            // The cache check comes first, so objects handled earlier in this batch, or by the
            // caller, cost no lookup.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = ((RealmObjectProxy)proxy).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // Managed objects of this Realm file are recorded with their key and
                        // skipped without any write.
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Comments();
                if (realmGet$Comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                }
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                }
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                }
                String realmGet$PersonIdentifierType = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PersonIdentifierType();
                if (realmGet$PersonIdentifierType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
                }
                String realmGet$ParentVisitorGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ParentVisitorGuid();
                if (realmGet$ParentVisitorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, realmGet$ParentVisitorGuid, false);
                }
                String realmGet$FacialImage = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialImage();
                if (realmGet$FacialImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
                }
                String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ExternalID();
                if (realmGet$ExternalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
                }
                String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Gender();
                if (realmGet$Gender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
                }
                String realmGet$CountryCode = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$CountryCode();
                if (realmGet$CountryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, realmGet$CountryCode, false);
                }
                String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Company();
                if (realmGet$Company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
                }
                String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$DocumentType();
                if (realmGet$DocumentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
                }
                String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                }
                java.util.Date realmGet$PermitExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PermitExpiryDate();
                if (realmGet$PermitExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, realmGet$PermitExpiryDate.getTime(), false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.FacialTemplateColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialTemplate(), false);
                String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorTypeName();
                if (realmGet$VisitorTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
                }
                String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
                if (realmGet$NPRPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
                }
                String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
                if (realmGet$FacialTemplatePhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
                }
                String realmGet$FingerPrintTemplateGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FingerPrintTemplateGuid();
                if (realmGet$FingerPrintTemplateGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, realmGet$FingerPrintTemplateGuid, false);
                }
                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
                Boolean realmGet$Undesired = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Undesired();
                if (realmGet$Undesired != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
                }
                Boolean realmGet$Blocked = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Blocked();
                if (realmGet$Blocked != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
                }
                Boolean realmGet$HasFacialImage = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$HasFacialImage();
                if (realmGet$HasFacialImage != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, realmGet$HasFacialImage, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorTypeID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.EnumVisitorTypeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$EnumVisitorType(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same VisitorGuid is reused and fully overwritten
     * instead of raising an error. Because the row may hold older values, each nullable column is
     * written either with its value or with setNull, so the row ends up matching the source.
     * Example: an old row with Company "A" and a source with Company null ends with Company null.
     */
    public static long insertOrUpdate(Realm realm, VisitorRealmContract object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            final BaseRealm otherRealm = ((RealmObjectProxy)proxy).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(VisitorRealmContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorRealmContractColumnInfo columnInfo = (VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(VisitorRealmContract.class);
        long pkColumnIndex = columnInfo.VisitorGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // There is no else branch: a row that was found is simply written over.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        } else {
            // The explicit null clears a value that the reused row may still hold.
            Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
        }
        String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ContactNumber();
        if (realmGet$ContactNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
        }
        String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorName();
        if (realmGet$VisitorName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifierType = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PersonIdentifierType();
        if (realmGet$PersonIdentifierType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, false);
        }
        String realmGet$ParentVisitorGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ParentVisitorGuid();
        if (realmGet$ParentVisitorGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, realmGet$ParentVisitorGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, false);
        }
        String realmGet$FacialImage = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialImage();
        if (realmGet$FacialImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, false);
        }
        String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, false);
        }
        String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Gender();
        if (realmGet$Gender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.GenderColKey, rowIndex, false);
        }
        String realmGet$CountryCode = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$CountryCode();
        if (realmGet$CountryCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, realmGet$CountryCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, false);
        }
        String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, rowIndex, false);
        }
        String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$DocumentType();
        if (realmGet$DocumentType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, false);
        }
        String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PhotoUrl();
        if (realmGet$PhotoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
        }
        java.util.Date realmGet$PermitExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PermitExpiryDate();
        if (realmGet$PermitExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, realmGet$PermitExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, false);
        }
        // The primitive columns are always written, as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.FacialTemplateColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialTemplate(), false);
        String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorTypeName();
        if (realmGet$VisitorTypeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, false);
        }
        String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
        if (realmGet$NPRPhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, false);
        }
        String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
        if (realmGet$FacialTemplatePhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, false);
        }
        String realmGet$FingerPrintTemplateGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FingerPrintTemplateGuid();
        if (realmGet$FingerPrintTemplateGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, realmGet$FingerPrintTemplateGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        Boolean realmGet$Undesired = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Undesired();
        if (realmGet$Undesired != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, false);
        }
        Boolean realmGet$Blocked = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Blocked();
        if (realmGet$Blocked != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BlockedColKey, rowIndex, false);
        }
        Boolean realmGet$HasFacialImage = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$HasFacialImage();
        if (realmGet$HasFacialImage != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, realmGet$HasFacialImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorTypeID(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.EnumVisitorTypeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$EnumVisitorType(), false);
        // Returns the object key, whether the row was just created or reused.
        return rowIndex;
    }

    /**
     * Runs the single-object insertOrUpdate rules for each object in the iterator. When two
     * objects in the batch share a VisitorGuid, both write to the same row and the later object's
     * values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VisitorRealmContract.class);
        long tableNativePtr = table.getNativePtr();
        VisitorRealmContractColumnInfo columnInfo = (VisitorRealmContractColumnInfo) realm.getSchema().getColumnInfo(VisitorRealmContract.class);
        long pkColumnIndex = columnInfo.VisitorGuidColKey;
        VisitorRealmContract object = null;
        while (objects.hasNext()) {
            object = (VisitorRealmContract) objects.next();
            // An object already present in the cache is skipped, so it is written at most once per
            // batch.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    final BaseRealm otherRealm = ((RealmObjectProxy)proxy).realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // Managed objects of this Realm file only record their own key; their rows
                        // are not rewritten.
                        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorGuid();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
                }
                // Cached before the column writes, with the key of the row that was reused or
                // created.
                cache.put(object, rowIndex);
                String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Comments();
                if (realmGet$Comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
                }
                String realmGet$ContactNumber = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ContactNumber();
                if (realmGet$ContactNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, realmGet$ContactNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactNumberColKey, rowIndex, false);
                }
                String realmGet$VisitorName = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorName();
                if (realmGet$VisitorName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, realmGet$VisitorName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorNameColKey, rowIndex, false);
                }
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
                }
                String realmGet$PersonIdentifierType = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PersonIdentifierType();
                if (realmGet$PersonIdentifierType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, realmGet$PersonIdentifierType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierTypeColKey, rowIndex, false);
                }
                String realmGet$ParentVisitorGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ParentVisitorGuid();
                if (realmGet$ParentVisitorGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, realmGet$ParentVisitorGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ParentVisitorGuidColKey, rowIndex, false);
                }
                String realmGet$FacialImage = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialImage();
                if (realmGet$FacialImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, realmGet$FacialImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FacialImageColKey, rowIndex, false);
                }
                String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$ExternalID();
                if (realmGet$ExternalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, false);
                }
                String realmGet$Gender = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Gender();
                if (realmGet$Gender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.GenderColKey, rowIndex, realmGet$Gender, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.GenderColKey, rowIndex, false);
                }
                String realmGet$CountryCode = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$CountryCode();
                if (realmGet$CountryCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, realmGet$CountryCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CountryCodeColKey, rowIndex, false);
                }
                String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Company();
                if (realmGet$Company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, rowIndex, false);
                }
                String realmGet$DocumentType = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$DocumentType();
                if (realmGet$DocumentType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, realmGet$DocumentType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DocumentTypeColKey, rowIndex, false);
                }
                String realmGet$PhotoUrl = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PhotoUrl();
                if (realmGet$PhotoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, realmGet$PhotoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoUrlColKey, rowIndex, false);
                }
                java.util.Date realmGet$PermitExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$PermitExpiryDate();
                if (realmGet$PermitExpiryDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, realmGet$PermitExpiryDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PermitExpiryDateColKey, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.FacialTemplateColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialTemplate(), false);
                String realmGet$VisitorTypeName = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorTypeName();
                if (realmGet$VisitorTypeName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, realmGet$VisitorTypeName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VisitorTypeNameColKey, rowIndex, false);
                }
                String realmGet$NPRPhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$NPRPhotoGuid();
                if (realmGet$NPRPhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, realmGet$NPRPhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.NPRPhotoGuidColKey, rowIndex, false);
                }
                String realmGet$FacialTemplatePhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FacialTemplatePhotoGuid();
                if (realmGet$FacialTemplatePhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, realmGet$FacialTemplatePhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FacialTemplatePhotoGuidColKey, rowIndex, false);
                }
                String realmGet$FingerPrintTemplateGuid = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$FingerPrintTemplateGuid();
                if (realmGet$FingerPrintTemplateGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, realmGet$FingerPrintTemplateGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FingerPrintTemplateGuidColKey, rowIndex, false);
                }
                java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                Boolean realmGet$Undesired = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Undesired();
                if (realmGet$Undesired != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, realmGet$Undesired, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.UndesiredColKey, rowIndex, false);
                }
                Boolean realmGet$Blocked = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$Blocked();
                if (realmGet$Blocked != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, realmGet$Blocked, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.BlockedColKey, rowIndex, false);
                }
                Boolean realmGet$HasFacialImage = ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$HasFacialImage();
                if (realmGet$HasFacialImage != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, realmGet$HasFacialImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.HasFacialImageColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.VisitorTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$VisitorTypeID(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.EnumVisitorTypeColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) object).realmGet$EnumVisitorType(), false);
            }
        }
    }

    /**
     * Builds an in-memory VisitorRealmContract that holds the row's current values. This type has
     * no links, so depth matters only through the cache rules: past maxDepth, or for null input,
     * it returns null. Example: with maxDepth 0, a call at depth 0 copies the object, while a call
     * at depth 1 returns null.
     */
    public static VisitorRealmContract createDetachedCopy(VisitorRealmContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        VisitorRealmContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VisitorRealmContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy first made at depth 2 and requested again at depth 3 is returned
                // unchanged. Requested again at depth 1, the same copy is refilled below and its
                // minDepth becomes 1.
                return (VisitorRealmContract)cachedObject.object;
            }
            unmanagedObject = (VisitorRealmContract) cachedObject.object;
            // The cached object is reused rather than replaced, so anything already holding it
            // sees the refilled values.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) realmObject;
        // These are the plain model's own setters, so the primary key is assigned normally instead
        // of being rejected as it would be on a proxy.
        unmanagedCopy.realmSet$VisitorGuid(realmSource.realmGet$VisitorGuid());
        unmanagedCopy.realmSet$Comments(realmSource.realmGet$Comments());
        unmanagedCopy.realmSet$ContactNumber(realmSource.realmGet$ContactNumber());
        unmanagedCopy.realmSet$VisitorName(realmSource.realmGet$VisitorName());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$PersonIdentifierType(realmSource.realmGet$PersonIdentifierType());
        unmanagedCopy.realmSet$ParentVisitorGuid(realmSource.realmGet$ParentVisitorGuid());
        unmanagedCopy.realmSet$FacialImage(realmSource.realmGet$FacialImage());
        unmanagedCopy.realmSet$ExternalID(realmSource.realmGet$ExternalID());
        unmanagedCopy.realmSet$Gender(realmSource.realmGet$Gender());
        unmanagedCopy.realmSet$CountryCode(realmSource.realmGet$CountryCode());
        unmanagedCopy.realmSet$Company(realmSource.realmGet$Company());
        unmanagedCopy.realmSet$DocumentType(realmSource.realmGet$DocumentType());
        unmanagedCopy.realmSet$PhotoUrl(realmSource.realmGet$PhotoUrl());
        unmanagedCopy.realmSet$PermitExpiryDate(realmSource.realmGet$PermitExpiryDate());
        unmanagedCopy.realmSet$FacialTemplate(realmSource.realmGet$FacialTemplate());
        unmanagedCopy.realmSet$VisitorTypeName(realmSource.realmGet$VisitorTypeName());
        unmanagedCopy.realmSet$NPRPhotoGuid(realmSource.realmGet$NPRPhotoGuid());
        unmanagedCopy.realmSet$FacialTemplatePhotoGuid(realmSource.realmGet$FacialTemplatePhotoGuid());
        unmanagedCopy.realmSet$FingerPrintTemplateGuid(realmSource.realmGet$FingerPrintTemplateGuid());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$Undesired(realmSource.realmGet$Undesired());
        unmanagedCopy.realmSet$Blocked(realmSource.realmGet$Blocked());
        unmanagedCopy.realmSet$HasFacialImage(realmSource.realmGet$HasFacialImage());
        unmanagedCopy.realmSet$VisitorTypeID(realmSource.realmGet$VisitorTypeID());
        unmanagedCopy.realmSet$EnumVisitorType(realmSource.realmGet$EnumVisitorType());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every value of newObject, primary key
     * included, in one builder pass, and returns that same realmObject. All 26 columns are
     * written, so a null in newObject clears the matching nullable column.
     */
    static VisitorRealmContract update(Realm realm, VisitorRealmContractColumnInfo columnInfo, VisitorRealmContract realmObject, VisitorRealmContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface) newObject;
        Table table = realm.getTable(VisitorRealmContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VisitorGuidColKey, realmObjectSource.realmGet$VisitorGuid());
        // Every column goes to the builder, whether its value changed or not.
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.ContactNumberColKey, realmObjectSource.realmGet$ContactNumber());
        builder.addString(columnInfo.VisitorNameColKey, realmObjectSource.realmGet$VisitorName());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.PersonIdentifierTypeColKey, realmObjectSource.realmGet$PersonIdentifierType());
        builder.addString(columnInfo.ParentVisitorGuidColKey, realmObjectSource.realmGet$ParentVisitorGuid());
        builder.addString(columnInfo.FacialImageColKey, realmObjectSource.realmGet$FacialImage());
        builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
        builder.addString(columnInfo.GenderColKey, realmObjectSource.realmGet$Gender());
        builder.addString(columnInfo.CountryCodeColKey, realmObjectSource.realmGet$CountryCode());
        builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
        builder.addString(columnInfo.DocumentTypeColKey, realmObjectSource.realmGet$DocumentType());
        builder.addString(columnInfo.PhotoUrlColKey, realmObjectSource.realmGet$PhotoUrl());
        builder.addDate(columnInfo.PermitExpiryDateColKey, realmObjectSource.realmGet$PermitExpiryDate());
        builder.addBoolean(columnInfo.FacialTemplateColKey, realmObjectSource.realmGet$FacialTemplate());
        builder.addString(columnInfo.VisitorTypeNameColKey, realmObjectSource.realmGet$VisitorTypeName());
        builder.addString(columnInfo.NPRPhotoGuidColKey, realmObjectSource.realmGet$NPRPhotoGuid());
        builder.addString(columnInfo.FacialTemplatePhotoGuidColKey, realmObjectSource.realmGet$FacialTemplatePhotoGuid());
        builder.addString(columnInfo.FingerPrintTemplateGuidColKey, realmObjectSource.realmGet$FingerPrintTemplateGuid());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addBoolean(columnInfo.UndesiredColKey, realmObjectSource.realmGet$Undesired());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addBoolean(columnInfo.HasFacialImageColKey, realmObjectSource.realmGet$HasFacialImage());
        builder.addInteger(columnInfo.VisitorTypeIDColKey, realmObjectSource.realmGet$VisitorTypeID());
        builder.addInteger(columnInfo.EnumVisitorTypeColKey, realmObjectSource.realmGet$EnumVisitorType());

        // The builder is given only the table and the values, not a row reference, so the
        // VisitorGuid added first is what ties these values to the existing row.
        builder.updateExistingTopLevelObject();
        // The caller gets back the managed object it passed in, now holding the new values.
        return realmObject;
    }

    /**
     * Renders every column as {Name:value} inside VisitorRealmContract = proxy[...], reading each
     * nullable value twice, once to test it and once to append it. An invalid proxy returns the
     * fixed text Invalid object instead of throwing from the getters. Example: Gender null and
     * VisitorTypeID 3 render as {Gender:null} and {VisitorTypeID:3}.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("VisitorRealmContract = proxy[");
        stringBuilder.append("{VisitorGuid:");
        stringBuilder.append(realmGet$VisitorGuid() != null ? realmGet$VisitorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Comments:");
        stringBuilder.append(realmGet$Comments() != null ? realmGet$Comments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactNumber:");
        stringBuilder.append(realmGet$ContactNumber() != null ? realmGet$ContactNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorName:");
        stringBuilder.append(realmGet$VisitorName() != null ? realmGet$VisitorName() : "null");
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
        stringBuilder.append("{ParentVisitorGuid:");
        stringBuilder.append(realmGet$ParentVisitorGuid() != null ? realmGet$ParentVisitorGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FacialImage:");
        stringBuilder.append(realmGet$FacialImage() != null ? realmGet$FacialImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ExternalID:");
        stringBuilder.append(realmGet$ExternalID() != null ? realmGet$ExternalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Gender:");
        stringBuilder.append(realmGet$Gender() != null ? realmGet$Gender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CountryCode:");
        stringBuilder.append(realmGet$CountryCode() != null ? realmGet$CountryCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Company:");
        stringBuilder.append(realmGet$Company() != null ? realmGet$Company() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DocumentType:");
        stringBuilder.append(realmGet$DocumentType() != null ? realmGet$DocumentType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PhotoUrl:");
        stringBuilder.append(realmGet$PhotoUrl() != null ? realmGet$PhotoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PermitExpiryDate:");
        stringBuilder.append(realmGet$PermitExpiryDate() != null ? realmGet$PermitExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FacialTemplate:");
        // Primitive columns are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$FacialTemplate());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorTypeName:");
        stringBuilder.append(realmGet$VisitorTypeName() != null ? realmGet$VisitorTypeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{NPRPhotoGuid:");
        stringBuilder.append(realmGet$NPRPhotoGuid() != null ? realmGet$NPRPhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FacialTemplatePhotoGuid:");
        stringBuilder.append(realmGet$FacialTemplatePhotoGuid() != null ? realmGet$FacialTemplatePhotoGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{FingerPrintTemplateGuid:");
        stringBuilder.append(realmGet$FingerPrintTemplateGuid() != null ? realmGet$FingerPrintTemplateGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Undesired:");
        stringBuilder.append(realmGet$Undesired() != null ? realmGet$Undesired() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Blocked:");
        stringBuilder.append(realmGet$Blocked() != null ? realmGet$Blocked() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{HasFacialImage:");
        stringBuilder.append(realmGet$HasFacialImage() != null ? realmGet$HasFacialImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VisitorTypeID:");
        stringBuilder.append(realmGet$VisitorTypeID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EnumVisitorType:");
        stringBuilder.append(realmGet$EnumVisitorType());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state to the static helpers, which read its Realm and row to tell whether an
     * object already belongs to this Realm file.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, table name and object key with the 17/31 scheme. Column values play
     * no part, so editing a field leaves the hash unchanged. Every pair of proxies that equals
     * accepts shares path, table and key, and so hashes alike.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The key's upper 32 bits are XORed into the lower ones before the cast. Example: key 5
        // folds to 5, and key 2^32 + 5 folds to 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key, in the same table, of the
     * same Realm file, with matching frozen state and the same Realm version. Example: the same
     * row read from a live Realm and from a frozen one compares unequal. A plain
     * VisitorRealmContract never equals a proxy, because the class check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy aVisitorRealmContract = (com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aVisitorRealmContract.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs differ when the two Realm instances see different snapshots, even of the
        // same file.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVisitorRealmContract.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared last, once path, state, version and table already agree.
        if (proxyState.getRow$realm().getObjectKey() != aVisitorRealmContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

}
