/*
 * Maps the CaseContract model onto a Realm table of 35 columns keyed by the nullable string
 * CaseID, and moves data between that table, JSON input and plain CaseContract objects. A nested
 * ColumnInfo resolves every column key once from the live schema. Each accessor then reads or
 * writes the bound Row through ProxyState, which realm$injectObjectContext fills from a
 * thread-local object context; every construction site in this class sets that context before
 * `new`. Static entry points build rows from a JSONObject or a streamed JsonReader, copy or update
 * objects through OsObjectBuilder, bulk-insert through native table setters, and detach managed
 * rows back into plain objects, while equality and hashing go by Realm path, table name and row
 * key.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.CaseContract;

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

@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy extends CaseContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface {

    /**
     * Caches the native column key for each of the 35 persisted properties, so accessors do not
     * look up columns by name on every read or write. Two instances of this type exchange values
     * only through copy(ColumnInfo, ColumnInfo), which casts both sides to this type.
     */
    static final class CaseContractColumnInfo extends ColumnInfo {
        /**
         * Each *ColKey field holds an opaque key that Row and Table calls take in place of a
         * column name. These keys are only meaningful for the schema they were read from, so they
         * are never hard-coded and are always filled in from OsSchemaInfo.
         */
        long CaseIDColKey;
        long CaseNumberColKey;
        long StatusCodeColKey;
        long TitleColKey;
        long CommentsColKey;
        long CustomerIDColKey;
        long PrincipalIDColKey;
        long ContactGuidColKey;
        long ExternalIDColKey;
        long ExternalStatusColKey;
        long CustomerNameColKey;
        long CompanyColKey;
        long CellphoneColKey;
        long MembershipNameColKey;
        long VehicleRegNoColKey;
        long FacialPhotoDataGUIDColKey;
        long PhotoGuidColKey;
        long DayIDColKey;
        long SymptomColKey;
        long MembershipNumberColKey;
        long ValidationMessageColKey;
        long TokenColKey;
        long StartDateColKey;
        long EndDateColKey;
        long LastEditDateColKey;
        long CreationDateColKey;
        long PurposeOfVisitColKey;
        long ReasonColKey;
        long DescriptionColKey;
        long AddressColKey;
        long MessageBodyColKey;
        long PersonIdentifierColKey;
        long CheckoutDurationMinutesColKey;
        long RequireTagColKey;
        long OfflineColKey;

        /**
         * Resolves every column key from the schema of an opened Realm. createColumnInfo calls
         * this, and the result is later handed to copy, copyOrUpdate and newProxyInstance as the
         * columnInfo argument.
         */
        CaseContractColumnInfo(OsSchemaInfo schemaInfo) {
            // 35 must equal the number of addColumnDetails calls below and the number of
            // properties declared in createExpectedObjectSchemaInfo. If a property is added or
            // removed, all three places have to change together.
            super(35);
            // The lookup uses the internal class name "CaseContract", which is also the name given
            // in getSimpleClassName, ClassNameHelper and the schema builder. A mismatch would
            // leave this lookup without a matching table.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CaseContract");
            // addColumnDetails takes the Java field name and then the column name stored in the
            // file; here both are identical for every property, so a renamed column would need
            // only the second argument changed.
            this.CaseIDColKey = addColumnDetails("CaseID", "CaseID", objectSchemaInfo);
            this.CaseNumberColKey = addColumnDetails("CaseNumber", "CaseNumber", objectSchemaInfo);
            this.StatusCodeColKey = addColumnDetails("StatusCode", "StatusCode", objectSchemaInfo);
            this.TitleColKey = addColumnDetails("Title", "Title", objectSchemaInfo);
            this.CommentsColKey = addColumnDetails("Comments", "Comments", objectSchemaInfo);
            this.CustomerIDColKey = addColumnDetails("CustomerID", "CustomerID", objectSchemaInfo);
            this.PrincipalIDColKey = addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.ContactGuidColKey = addColumnDetails("ContactGuid", "ContactGuid", objectSchemaInfo);
            this.ExternalIDColKey = addColumnDetails("ExternalID", "ExternalID", objectSchemaInfo);
            this.ExternalStatusColKey = addColumnDetails("ExternalStatus", "ExternalStatus", objectSchemaInfo);
            this.CustomerNameColKey = addColumnDetails("CustomerName", "CustomerName", objectSchemaInfo);
            this.CompanyColKey = addColumnDetails("Company", "Company", objectSchemaInfo);
            this.CellphoneColKey = addColumnDetails("Cellphone", "Cellphone", objectSchemaInfo);
            this.MembershipNameColKey = addColumnDetails("MembershipName", "MembershipName", objectSchemaInfo);
            this.VehicleRegNoColKey = addColumnDetails("VehicleRegNo", "VehicleRegNo", objectSchemaInfo);
            this.FacialPhotoDataGUIDColKey = addColumnDetails("FacialPhotoDataGUID", "FacialPhotoDataGUID", objectSchemaInfo);
            this.PhotoGuidColKey = addColumnDetails("PhotoGuid", "PhotoGuid", objectSchemaInfo);
            this.DayIDColKey = addColumnDetails("DayID", "DayID", objectSchemaInfo);
            this.SymptomColKey = addColumnDetails("Symptom", "Symptom", objectSchemaInfo);
            this.MembershipNumberColKey = addColumnDetails("MembershipNumber", "MembershipNumber", objectSchemaInfo);
            this.ValidationMessageColKey = addColumnDetails("ValidationMessage", "ValidationMessage", objectSchemaInfo);
            this.TokenColKey = addColumnDetails("Token", "Token", objectSchemaInfo);
            this.StartDateColKey = addColumnDetails("StartDate", "StartDate", objectSchemaInfo);
            this.EndDateColKey = addColumnDetails("EndDate", "EndDate", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CreationDateColKey = addColumnDetails("CreationDate", "CreationDate", objectSchemaInfo);
            this.PurposeOfVisitColKey = addColumnDetails("PurposeOfVisit", "PurposeOfVisit", objectSchemaInfo);
            this.ReasonColKey = addColumnDetails("Reason", "Reason", objectSchemaInfo);
            this.DescriptionColKey = addColumnDetails("Description", "Description", objectSchemaInfo);
            this.AddressColKey = addColumnDetails("Address", "Address", objectSchemaInfo);
            this.MessageBodyColKey = addColumnDetails("MessageBody", "MessageBody", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.CheckoutDurationMinutesColKey = addColumnDetails("CheckoutDurationMinutes", "CheckoutDurationMinutes", objectSchemaInfo);
            this.RequireTagColKey = addColumnDetails("RequireTag", "RequireTag", objectSchemaInfo);
            this.OfflineColKey = addColumnDetails("Offline", "Offline", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The superclass receives the mutability flag, and
         * all 35 keys are then copied field by field from src.
         */
        CaseContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call every key in the new instance would stay at the long default of 0,
            // and the accessors would then address the wrong column.
            copy(src, this);
        }

        /**
         * Returns a fresh instance of this type, so callers that work against ColumnInfo still get
         * the typed key fields.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CaseContractColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be CaseContractColumnInfo instances; otherwise the casts
         * below throw ClassCastException. Every one of the 35 keys is copied, and a key left out
         * here would keep a stale value in dst.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The casts give typed access to the key fields; the abstract ColumnInfo parameters
            // carry none of them.
            final CaseContractColumnInfo src = (CaseContractColumnInfo) rawSrc;
            final CaseContractColumnInfo dst = (CaseContractColumnInfo) rawDst;
            dst.CaseIDColKey = src.CaseIDColKey;
            dst.CaseNumberColKey = src.CaseNumberColKey;
            dst.StatusCodeColKey = src.StatusCodeColKey;
            dst.TitleColKey = src.TitleColKey;
            dst.CommentsColKey = src.CommentsColKey;
            dst.CustomerIDColKey = src.CustomerIDColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.ContactGuidColKey = src.ContactGuidColKey;
            dst.ExternalIDColKey = src.ExternalIDColKey;
            dst.ExternalStatusColKey = src.ExternalStatusColKey;
            dst.CustomerNameColKey = src.CustomerNameColKey;
            dst.CompanyColKey = src.CompanyColKey;
            dst.CellphoneColKey = src.CellphoneColKey;
            dst.MembershipNameColKey = src.MembershipNameColKey;
            dst.VehicleRegNoColKey = src.VehicleRegNoColKey;
            dst.FacialPhotoDataGUIDColKey = src.FacialPhotoDataGUIDColKey;
            dst.PhotoGuidColKey = src.PhotoGuidColKey;
            dst.DayIDColKey = src.DayIDColKey;
            dst.SymptomColKey = src.SymptomColKey;
            dst.MembershipNumberColKey = src.MembershipNumberColKey;
            dst.ValidationMessageColKey = src.ValidationMessageColKey;
            dst.TokenColKey = src.TokenColKey;
            dst.StartDateColKey = src.StartDateColKey;
            dst.EndDateColKey = src.EndDateColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CreationDateColKey = src.CreationDateColKey;
            dst.PurposeOfVisitColKey = src.PurposeOfVisitColKey;
            dst.ReasonColKey = src.ReasonColKey;
            dst.DescriptionColKey = src.DescriptionColKey;
            dst.AddressColKey = src.AddressColKey;
            dst.MessageBodyColKey = src.MessageBodyColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.CheckoutDurationMinutesColKey = src.CheckoutDurationMinutesColKey;
            dst.RequireTagColKey = src.RequireTagColKey;
            dst.OfflineColKey = src.OfflineColKey;
        }
    }

    /**
     * Built once when the class loads and then shared; getExpectedObjectSchemaInfo hands out this
     * same instance instead of rebuilding the schema on each call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for the Realm this proxy belongs to. realm$injectObjectContext assigns it
     * together with proxyState, and every accessor reads it.
     */
    private CaseContractColumnInfo columnInfo;
    /**
     * Holds the owning Realm, the bound Row and the construction flags. It stays null until
     * realm$injectObjectContext runs, and that method checks it for null so the assignment happens
     * only once.
     */
    private ProxyState<CaseContract> proxyState;

    /**
     * Package-private, so callers here get proxies only through newProxyInstance, copyOrUpdate or
     * createOrUpdateUsingJsonObject, each of which binds the object context before `new`.
     */
    com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy() {
        // Needs proxyState to be non-null already, which means realm$injectObjectContext must have
        // run before this body; otherwise this line throws NullPointerException. Once construction
        // is marked finished, the setters take their normal write path and stop taking the
        // under-construction branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, default-value policy and excluded fields out of the thread-local
     * RealmObjectContext into a new ProxyState. The early return makes a second call a no-op, so a
     * proxy never gets attached to a different row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is thread-local, so the values read here are whatever the
        // current thread set just before creating this proxy. Callers clear it again in a finally
        // block or right after construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this class's ColumnInfo, as the set calls
        // in this class do with realm.getSchema().getColumnInfo(CaseContract.class).
        this.columnInfo = (CaseContractColumnInfo) context.getColumnInfo();
        // The ProxyState is created with this proxy as its owner, before the realm and row are
        // attached.
        this.proxyState = new ProxyState<CaseContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether the setters write values that arrive while the object is still under
        // construction. Context setups in this class pass false, and such writes are then ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The excluded field list comes from the context. Here it is always an empty list, except
        // when createObjectInternal supplies its own.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key straight from the row on each call; nothing is cached in the proxy.
     * The result may be null, because the schema does not mark CaseID as required and the lookups
     * elsewhere handle a null key.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CaseID() {
        // Validates the owning Realm before every row read, so a proxy whose Realm cannot be used
        // fails here instead of reading through the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CaseIDColKey);
    }

    /**
     * The primary key is immutable once a row exists. Calls made during construction are ignored,
     * because the key was already supplied when the row was created. Any later call validates the
     * Realm and then always throws RealmException, so code that needs a different CaseID has to
     * create a different row.
     */
    @Override
    public void realmSet$CaseID(String value) {
        // Returning here instead of throwing keeps object construction working even when code
        // calls this setter while the proxy is still under construction; the passed value is
        // discarded.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Thrown even when value equals the stored key, so callers must not assign CaseID on a
        // managed object at all.
        throw new RealmException("Primary key field 'CaseID' cannot be changed after object was created.");
    }

    /**
     * Returns the stored string or null. The schema marks CaseNumber as nullable, so callers must
     * handle null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CaseNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CaseNumberColKey);
    }

    /**
     * Two write paths. While the proxy is under construction, values are written only if the
     * context accepted default values, and they go through the Table with the trailing true flag.
     * After construction, the Realm is validated and the value is written through the Row. In both
     * paths null becomes an explicit setNull, because Row.setString takes only non-null strings
     * here.
     */
    @Override
    public void realmSet$CaseNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as in every context this class sets up itself,
            // construction-time assignments are dropped, so an existing row's value is not
            // overwritten just because a proxy was created over it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The write goes through the Table with the row's object key because the proxy is not
            // finished yet; the Row-level setters are used only on the normal path below.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CaseNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CaseNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        // Only reached after construction has finished. From here on every write checks the Realm
        // first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CaseNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CaseNumberColKey, value);
        }
    }

    /**
     * StatusCode is a nullable string column; null means the row holds no value, and this getter
     * does not substitute an empty string.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$StatusCode() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.StatusCodeColKey);
    }

    /**
     * Follows the same construction and normal write split as realmSet$CaseNumber.
     * createOrUpdateUsingJsonObject calls it for a present "StatusCode" key, and
     * createDetachedCopy calls the plain model's version instead.
     */
    @Override
    public void realmSet$StatusCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StatusCodeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.StatusCodeColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StatusCodeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.StatusCodeColKey, value);
        }
    }

    /**
     * Title is read from the row on each call, so a change committed through another proxy of the
     * same row shows up here without any refresh in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Title() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TitleColKey);
    }

    /**
     * A JSON null for "Title" arrives here as null, and the column is then set to null instead of
     * being left unchanged.
     */
    @Override
    public void realmSet$Title(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TitleColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TitleColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TitleColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TitleColKey, value);
        }
    }

    /**
     * Returns null when Comments has never been set on a row created through insert, because
     * insert writes only non-null strings.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Comments() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CommentsColKey);
    }

    /**
     * Comments accepts null; null goes to setNull in both the construction path and the normal
     * path.
     */
    @Override
    public void realmSet$Comments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CommentsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CommentsColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CommentsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CommentsColKey, value);
        }
    }

    /**
     * CustomerID is a plain nullable string column with no index and no uniqueness in the schema,
     * so many rows may hold the same value.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerIDColKey);
    }

    /**
     * CustomerID uses the same two-phase write. Before construction finishes the value is kept
     * only when acceptDefaultValue is true.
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
            } else {
                row.getTable().setString(columnInfo.CustomerIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomerIDColKey, value);
        }
    }

    /**
     * PrincipalID reads like the other nullable strings: validate the Realm, then return the row
     * value, which may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    /**
     * The null branch sets the PrincipalID column to null; every other value is stored as given,
     * with no trimming or validation.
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
            } else {
                row.getTable().setString(columnInfo.PrincipalIDColKey, row.getObjectKey(), value, true);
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

    /**
     * ContactGuid is stored as an ordinary string; this class does not check its format.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ContactGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ContactGuidColKey);
    }

    /**
     * ContactGuid writes are skipped entirely during construction when default values are not
     * accepted.
     */
    @Override
    public void realmSet$ContactGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContactGuidColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ContactGuidColKey, row.getObjectKey(), value, true);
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

    /**
     * ExternalID is a nullable string column with no index; it plays no part in row lookup, which
     * always uses CaseID.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ExternalID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ExternalIDColKey);
    }

    /**
     * Same two-phase write as the other string setters; null clears ExternalID.
     */
    @Override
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
     * ExternalStatus is returned exactly as stored; this class applies no mapping to its values.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ExternalStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ExternalStatusColKey);
    }

    /**
     * ExternalStatus is stored verbatim; the only special case is null, which goes through
     * setNull.
     */
    @Override
    public void realmSet$ExternalStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ExternalStatusColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ExternalStatusColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ExternalStatusColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ExternalStatusColKey, value);
        }
    }

    /**
     * CustomerName is a nullable string read on demand from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$CustomerName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CustomerNameColKey);
    }

    /**
     * Writing CustomerName on a managed proxy goes through the Row after checkIfValid; the
     * construction-time path writes through the Table instead.
     */
    @Override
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CustomerNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CustomerNameColKey, value);
        }
    }

    /**
     * Company is a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Company() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CompanyColKey);
    }

    /**
     * Company uses the same null handling and construction check as the other string setters in
     * this class.
     */
    @Override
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
     * Cellphone is stored as free text in a string column, not as a number, so leading zeros and
     * symbols stay as written.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Cellphone() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CellphoneColKey);
    }

    /**
     * Cellphone is written unchanged; a JSON null or a Java null clears the column.
     */
    @Override
    public void realmSet$Cellphone(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CellphoneColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.CellphoneColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CellphoneColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.CellphoneColKey, value);
        }
    }

    /**
     * MembershipName is a nullable string read straight from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$MembershipName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MembershipNameColKey);
    }

    /**
     * MembershipName uses the same two-phase write pattern; nothing else in the object changes
     * when it is set.
     */
    @Override
    public void realmSet$MembershipName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MembershipNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.MembershipNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MembershipNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MembershipNameColKey, value);
        }
    }

    /**
     * VehicleRegNo is kept as a nullable string with no normalisation.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$VehicleRegNo() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleRegNoColKey);
    }

    /**
     * VehicleRegNo is stored exactly as passed; null goes through setNull.
     */
    @Override
    public void realmSet$VehicleRegNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.VehicleRegNoColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.VehicleRegNoColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleRegNoColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.VehicleRegNoColKey, value);
        }
    }

    /**
     * FacialPhotoDataGUID holds only a string reference; the data it names is not handled here.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$FacialPhotoDataGUID() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.FacialPhotoDataGUIDColKey);
    }

    /**
     * FacialPhotoDataGUID uses the same two-phase write as the other string columns.
     */
    @Override
    public void realmSet$FacialPhotoDataGUID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.FacialPhotoDataGUIDColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.FacialPhotoDataGUIDColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.FacialPhotoDataGUIDColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.FacialPhotoDataGUIDColKey, value);
        }
    }

    /**
     * PhotoGuid is a nullable string column read on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PhotoGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PhotoGuidColKey);
    }

    /**
     * PhotoGuid is cleared by null and otherwise stored verbatim.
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
            } else {
                row.getTable().setString(columnInfo.PhotoGuidColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PhotoGuidColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PhotoGuidColKey, value);
        }
    }

    /**
     * DayID is a required integer column, so there is no null check; the getter always returns a
     * number.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$DayID() {
        proxyState.getRealm$realm().checkIfValid();
        // The row stores a 64-bit long and the cast keeps only the low 32 bits. For example, a
        // stored 4294967297 (2^32 + 1) reads back as 1, so only values within int range round-trip
        // unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.DayIDColKey);
    }

    /**
     * A primitive int cannot be null, so there is no setNull branch. During construction the value
     * is still written only when default values are accepted.
     */
    @Override
    public void realmSet$DayID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The int widens to long for storage; every int value fits, so no precision is lost on
            // the way in.
            row.getTable().setLong(columnInfo.DayIDColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // On the normal path the value goes straight to the Row after checkIfValid.
        proxyState.getRow$realm().setLong(columnInfo.DayIDColKey, value);
    }

    /**
     * Symptom is a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Symptom() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SymptomColKey);
    }

    /**
     * Symptom follows the shared string setter pattern: null means setNull, anything else means
     * setString.
     */
    @Override
    public void realmSet$Symptom(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SymptomColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SymptomColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SymptomColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SymptomColKey, value);
        }
    }

    /**
     * MembershipNumber is stored as text, not as a number, so leading zeros are kept.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$MembershipNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MembershipNumberColKey);
    }

    /**
     * MembershipNumber is stored as given; JSON import passes getString output here unchanged.
     */
    @Override
    public void realmSet$MembershipNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MembershipNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.MembershipNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MembershipNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MembershipNumberColKey, value);
        }
    }

    /**
     * ValidationMessage is read from the row on demand and may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$ValidationMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ValidationMessageColKey);
    }

    /**
     * ValidationMessage uses the shared two-phase write pattern.
     */
    @Override
    public void realmSet$ValidationMessage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ValidationMessageColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ValidationMessageColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ValidationMessageColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ValidationMessageColKey, value);
        }
    }

    /**
     * Token is a plain nullable string column; this class does not encode it in any way.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Token() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TokenColKey);
    }

    /**
     * Token is stored verbatim and cleared by null; construction-time writes depend on
     * acceptDefaultValue.
     */
    @Override
    public void realmSet$Token(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TokenColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.TokenColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TokenColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.TokenColKey, value);
        }
    }

    /**
     * Date columns need an explicit null check before getDate, unlike the string getters, which
     * can return null straight from getString.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$StartDate() {
        proxyState.getRealm$realm().checkIfValid();
        // Testing isNull first means an unset StartDate comes back as Java null instead of being
        // read as a date.
        if (proxyState.getRow$realm().isNull(columnInfo.StartDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.StartDateColKey);
    }

    /**
     * Dates are written as java.util.Date, and null clears the column. The insert helpers later
     * store such values with Date.getTime, which counts milliseconds since 1970-01-01T00:00:00Z.
     */
    @Override
    public void realmSet$StartDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartDateColKey, row.getObjectKey(), true);
            } else {
                // The cast to java.util.Date is redundant with the parameter type but does no
                // harm; the value goes into the table as given.
                row.getTable().setDate(columnInfo.StartDateColKey, row.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.StartDateColKey, (java.util.Date) value);
        }
    }

    /**
     * EndDate uses the same null-then-getDate sequence as StartDate; there is no check here that
     * EndDate comes after StartDate.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$EndDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.EndDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.EndDateColKey);
    }

    /**
     * EndDate is written independently of StartDate; callers are responsible for any ordering
     * between the two.
     */
    @Override
    public void realmSet$EndDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EndDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.EndDateColKey, row.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EndDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.EndDateColKey, (java.util.Date) value);
        }
    }

    /**
     * LastEditDate returns null for an unset column; this class never fills it in automatically,
     * even on update.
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
     * LastEditDate is set only when callers pass a value; neither update nor insertOrUpdate stamps
     * the current time.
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
            } else {
                row.getTable().setDate(columnInfo.LastEditDateColKey, row.getObjectKey(), (java.util.Date) value, true);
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
     * CreationDate is read like the other date columns, with null when the column is unset.
     */
    @Override
    @SuppressWarnings("cast")
    public Date realmGet$CreationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CreationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.CreationDateColKey);
    }

    /**
     * CreationDate can be overwritten after creation like any other non-key column; nothing here
     * guards it.
     */
    @Override
    public void realmSet$CreationDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CreationDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.CreationDateColKey, row.getObjectKey(), (java.util.Date) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CreationDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.CreationDateColKey, (java.util.Date) value);
        }
    }

    /**
     * PurposeOfVisit is a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PurposeOfVisit() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PurposeOfVisitColKey);
    }

    /**
     * PurposeOfVisit uses the shared nullable string write path.
     */
    @Override
    public void realmSet$PurposeOfVisit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PurposeOfVisitColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PurposeOfVisitColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PurposeOfVisitColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PurposeOfVisitColKey, value);
        }
    }

    /**
     * Reason is a nullable string column read on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Reason() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ReasonColKey);
    }

    /**
     * Reason is stored verbatim; null clears it.
     */
    @Override
    public void realmSet$Reason(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ReasonColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ReasonColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ReasonColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ReasonColKey, value);
        }
    }

    /**
     * Description is a nullable string column with no length limit applied in this class.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Description() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DescriptionColKey);
    }

    /**
     * Description follows the same two-phase setter as the other strings.
     */
    @Override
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
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DescriptionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DescriptionColKey, value);
        }
    }

    /**
     * Address is stored as a single string; it is not split into parts.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$Address() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.AddressColKey);
    }

    /**
     * Address is written as one value; null goes through setNull.
     */
    @Override
    public void realmSet$Address(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.AddressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.AddressColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.AddressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.AddressColKey, value);
        }
    }

    /**
     * MessageBody is a nullable string column read straight from the row.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$MessageBody() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MessageBodyColKey);
    }

    /**
     * MessageBody uses the shared two-phase write, with null going through setNull.
     */
    @Override
    public void realmSet$MessageBody(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MessageBodyColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.MessageBodyColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MessageBodyColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.MessageBodyColKey, value);
        }
    }

    /**
     * PersonIdentifier is a nullable string column with no index.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    /**
     * PersonIdentifier is stored as given; this class does not validate it.
     */
    @Override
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
     * Like DayID, CheckoutDurationMinutes is required and narrowed from long, so for example a
     * stored 4294967396 (2^32 + 100) reads back as 100.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$CheckoutDurationMinutes() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.CheckoutDurationMinutesColKey);
    }

    /**
     * Any int is accepted, including negatives and zero; this class does not check the range.
     */
    @Override
    public void realmSet$CheckoutDurationMinutes(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.CheckoutDurationMinutesColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.CheckoutDurationMinutesColKey, value);
    }

    /**
     * RequireTag is a required boolean, so it always yields true or false and never null.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$RequireTag() {
        proxyState.getRealm$realm().checkIfValid();
        // The cast to boolean is a no-op on the primitive that getBoolean returns.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.RequireTagColKey);
    }

    /**
     * Primitive boolean means no null branch; the construction-time write still depends on
     * acceptDefaultValue.
     */
    @Override
    public void realmSet$RequireTag(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.RequireTagColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.RequireTagColKey, value);
    }

    /**
     * Offline is a required boolean column read from the row on each call.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$Offline() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.OfflineColKey);
    }

    /**
     * Offline is written like RequireTag: through the Table during construction when defaults are
     * accepted, otherwise through the Row after checkIfValid.
     */
    @Override
    public void realmSet$Offline(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.OfflineColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.OfflineColKey, value);
    }

    /**
     * Declares the schema this class expects in the file: one "CaseContract" class with 35
     * persisted properties in the same order as the ColumnInfo fields. In each call the three
     * booleans mark primary key, indexed and required. Only CaseID sets the first, no property
     * sets the second, and the last is set exactly for the four primitive columns.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 35 matches the number of addPersistedProperty calls below, and 0 is the count of the
        // other kind of property, so nothing besides these columns is declared.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CaseContract", false, 35, 0);
        // CaseID is the primary key yet not required, which is why every lookup below has a
        // findFirstNull branch for a null key.
        builder.addPersistedProperty("CaseID", RealmFieldType.STRING, true, false, false);
        // All String properties after CaseID are neither keyed, indexed nor required, so null is a
        // legal value for each.
        builder.addPersistedProperty("CaseNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("StatusCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Title", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Comments", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CustomerID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PrincipalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ContactGuid", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ExternalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ExternalStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("CustomerName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Company", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Cellphone", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MembershipName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("VehicleRegNo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("FacialPhotoDataGUID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PhotoGuid", RealmFieldType.STRING, false, false, false);
        // Required integer columns match the primitive int accessors; the JSON paths throw on null
        // for exactly these four primitive columns.
        builder.addPersistedProperty("DayID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("Symptom", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MembershipNumber", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("ValidationMessage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Token", RealmFieldType.STRING, false, false, false);
        // DATE columns are nullable here, which fits the isNull check in the date getters.
        builder.addPersistedProperty("StartDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("EndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("CreationDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("PurposeOfVisit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Reason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Description", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Address", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("MessageBody", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, false, false, false);
        // The INTEGER type is used for the int property; the stored width is 64 bits, which is why
        // the getters narrow it.
        builder.addPersistedProperty("CheckoutDurationMinutes", RealmFieldType.INTEGER, false, false, true);
        // The required flag on BOOLEAN columns matches realmGet$RequireTag returning a primitive
        // boolean with no null branch.
        builder.addPersistedProperty("RequireTag", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("Offline", RealmFieldType.BOOLEAN, false, false, true);
        // build() produces the immutable description that is cached in expectedObjectSchemaInfo.
        return builder.build();
    }

    /**
     * Returns the cached instance built at class load; callers share one object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds a new ColumnInfo from the given schema, resolving all 35 keys afresh.
     */
    public static CaseContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CaseContractColumnInfo(schemaInfo);
    }

    /**
     * The internal table name, kept identical to the name used by the schema builder and
     * ColumnInfo.
     */
    public static String getSimpleClassName() {
        return "CaseContract";
    }

    /**
     * Exposes the same internal name as a compile-time constant for code that needs a constant
     * expression.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CaseContract";
    }

    /**
     * Creates or updates one row from a JSONObject. With update true, an existing row whose CaseID
     * equals the JSON value is reused; otherwise a new row is created from that key. Every other
     * key present in the JSON is then written through the proxy setters, while absent keys leave
     * the row unchanged. A JSON object without "CaseID" throws IllegalArgumentException unless
     * update found a matching row first.
     */
    public static CaseContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
        boolean update) throws JSONException {
        // No fields are excluded from the object created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy obj = null;
        // The lookup only happens when update is true; with update false a matching row is never
        // reused, and the new object gets its key from createObjectInternal.
        if (update) {
            Table table = realm.getTable(CaseContract.class);
            // The ColumnInfo is fetched from the Realm schema because this static method receives
            // no ColumnInfo argument.
            CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
            long pkColumnKey = columnInfo.CaseIDColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit JSON null and for a missing key, so a JSON
            // object without "CaseID" looks for the row whose key is null.
            if (json.isNull("CaseID")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // getString also turns a non-string JSON value into text, so a numeric CaseID such
                // as 42 is looked up as "42".
                rowIndex = table.findFirstString(pkColumnKey, json.getString("CaseID"));
            }
            // A hit binds a proxy to that row. A miss leaves obj null, and the create branch below
            // then runs.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false, so the existing row is not touched while the
                    // proxy is being built; only the explicit setter calls further down change it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CaseContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy();
                } finally {
                    // Cleared in finally so the thread-local context never leaks into a later
                    // proxy construction on this thread, even when construction throws.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A new object is created only if the JSON
        // actually names a CaseID.
        if (obj == null) {
            // has() tells a missing key apart from a null one: a present null creates a row with a
            // null key, while a missing key throws below.
            if (json.has("CaseID")) {
                if (json.isNull("CaseID")) {
                    // An explicit JSON null for CaseID creates the row with a null primary key;
                    // the schema allows a null key.
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy) realm.createObjectInternal(CaseContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy) realm.createObjectInternal(CaseContract.class, json.getString("CaseID"), true, excludeFields);
                }
            } else {
                // Thrown before any field is written, so a JSON object without a key makes no
                // change in this branch.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CaseID'.");
            }
        }
        // Accessing the row through the interface routes every field write below through the
        // setters of this proxy.
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) obj;
        // Each block follows the same three cases: key absent leaves the column alone, JSON null
        // writes null, and any other value is written via getString.
        if (json.has("CaseNumber")) {
            if (json.isNull("CaseNumber")) {
                objProxy.realmSet$CaseNumber(null);
            } else {
                objProxy.realmSet$CaseNumber((String) json.getString("CaseNumber"));
            }
        }
        if (json.has("StatusCode")) {
            if (json.isNull("StatusCode")) {
                objProxy.realmSet$StatusCode(null);
            } else {
                objProxy.realmSet$StatusCode((String) json.getString("StatusCode"));
            }
        }
        if (json.has("Title")) {
            if (json.isNull("Title")) {
                objProxy.realmSet$Title(null);
            } else {
                objProxy.realmSet$Title((String) json.getString("Title"));
            }
        }
        if (json.has("Comments")) {
            if (json.isNull("Comments")) {
                objProxy.realmSet$Comments(null);
            } else {
                objProxy.realmSet$Comments((String) json.getString("Comments"));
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
        if (json.has("ContactGuid")) {
            if (json.isNull("ContactGuid")) {
                objProxy.realmSet$ContactGuid(null);
            } else {
                objProxy.realmSet$ContactGuid((String) json.getString("ContactGuid"));
            }
        }
        if (json.has("ExternalID")) {
            if (json.isNull("ExternalID")) {
                objProxy.realmSet$ExternalID(null);
            } else {
                objProxy.realmSet$ExternalID((String) json.getString("ExternalID"));
            }
        }
        if (json.has("ExternalStatus")) {
            if (json.isNull("ExternalStatus")) {
                objProxy.realmSet$ExternalStatus(null);
            } else {
                objProxy.realmSet$ExternalStatus((String) json.getString("ExternalStatus"));
            }
        }
        if (json.has("CustomerName")) {
            if (json.isNull("CustomerName")) {
                objProxy.realmSet$CustomerName(null);
            } else {
                objProxy.realmSet$CustomerName((String) json.getString("CustomerName"));
            }
        }
        if (json.has("Company")) {
            if (json.isNull("Company")) {
                objProxy.realmSet$Company(null);
            } else {
                objProxy.realmSet$Company((String) json.getString("Company"));
            }
        }
        if (json.has("Cellphone")) {
            if (json.isNull("Cellphone")) {
                objProxy.realmSet$Cellphone(null);
            } else {
                objProxy.realmSet$Cellphone((String) json.getString("Cellphone"));
            }
        }
        if (json.has("MembershipName")) {
            if (json.isNull("MembershipName")) {
                objProxy.realmSet$MembershipName(null);
            } else {
                objProxy.realmSet$MembershipName((String) json.getString("MembershipName"));
            }
        }
        if (json.has("VehicleRegNo")) {
            if (json.isNull("VehicleRegNo")) {
                objProxy.realmSet$VehicleRegNo(null);
            } else {
                objProxy.realmSet$VehicleRegNo((String) json.getString("VehicleRegNo"));
            }
        }
        if (json.has("FacialPhotoDataGUID")) {
            if (json.isNull("FacialPhotoDataGUID")) {
                objProxy.realmSet$FacialPhotoDataGUID(null);
            } else {
                objProxy.realmSet$FacialPhotoDataGUID((String) json.getString("FacialPhotoDataGUID"));
            }
        }
        if (json.has("PhotoGuid")) {
            if (json.isNull("PhotoGuid")) {
                objProxy.realmSet$PhotoGuid(null);
            } else {
                objProxy.realmSet$PhotoGuid((String) json.getString("PhotoGuid"));
            }
        }
        // DayID, CheckoutDurationMinutes, RequireTag and Offline are required, so an explicit JSON
        // null throws IllegalArgumentException. The fields handled before that point have already
        // been written to the row, and this method does not undo them.
        if (json.has("DayID")) {
            if (json.isNull("DayID")) {
                // The exception message names the field, so a failed import shows which key was
                // null.
                throw new IllegalArgumentException("Trying to set non-nullable field 'DayID' to null.");
            } else {
                objProxy.realmSet$DayID((int) json.getInt("DayID"));
            }
        }
        if (json.has("Symptom")) {
            if (json.isNull("Symptom")) {
                objProxy.realmSet$Symptom(null);
            } else {
                objProxy.realmSet$Symptom((String) json.getString("Symptom"));
            }
        }
        if (json.has("MembershipNumber")) {
            if (json.isNull("MembershipNumber")) {
                objProxy.realmSet$MembershipNumber(null);
            } else {
                objProxy.realmSet$MembershipNumber((String) json.getString("MembershipNumber"));
            }
        }
        if (json.has("ValidationMessage")) {
            if (json.isNull("ValidationMessage")) {
                objProxy.realmSet$ValidationMessage(null);
            } else {
                objProxy.realmSet$ValidationMessage((String) json.getString("ValidationMessage"));
            }
        }
        if (json.has("Token")) {
            if (json.isNull("Token")) {
                objProxy.realmSet$Token(null);
            } else {
                objProxy.realmSet$Token((String) json.getString("Token"));
            }
        }
        // Dates accept two JSON forms, a string or a number of milliseconds since the epoch. For
        // example 86400000 becomes 1970-01-02T00:00:00Z.
        if (json.has("StartDate")) {
            if (json.isNull("StartDate")) {
                objProxy.realmSet$StartDate(null);
            } else {
                // get() returns the raw JSON value, so its type decides which conversion is used.
                Object timestamp = json.get("StartDate");
                // A string goes to JsonUtils.stringToDate; the format it accepts is decided by
                // that helper, not here.
                if (timestamp instanceof String) {
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // Any non-string value is read through getLong. Unlike the streaming path,
                    // negative numbers are accepted here and give dates before 1970.
                    objProxy.realmSet$StartDate(new Date(json.getLong("StartDate")));
                }
            }
        }
        // EndDate uses the same string-or-number conversion as StartDate.
        if (json.has("EndDate")) {
            if (json.isNull("EndDate")) {
                objProxy.realmSet$EndDate(null);
            } else {
                Object timestamp = json.get("EndDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$EndDate(new Date(json.getLong("EndDate")));
                }
            }
        }
        // LastEditDate takes the same two JSON forms; a missing key leaves the stored value
        // unchanged.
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
        // CreationDate also accepts a string or a millisecond count; JSON null clears it.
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
        if (json.has("PurposeOfVisit")) {
            if (json.isNull("PurposeOfVisit")) {
                objProxy.realmSet$PurposeOfVisit(null);
            } else {
                objProxy.realmSet$PurposeOfVisit((String) json.getString("PurposeOfVisit"));
            }
        }
        if (json.has("Reason")) {
            if (json.isNull("Reason")) {
                objProxy.realmSet$Reason(null);
            } else {
                objProxy.realmSet$Reason((String) json.getString("Reason"));
            }
        }
        if (json.has("Description")) {
            if (json.isNull("Description")) {
                objProxy.realmSet$Description(null);
            } else {
                objProxy.realmSet$Description((String) json.getString("Description"));
            }
        }
        if (json.has("Address")) {
            if (json.isNull("Address")) {
                objProxy.realmSet$Address(null);
            } else {
                objProxy.realmSet$Address((String) json.getString("Address"));
            }
        }
        if (json.has("MessageBody")) {
            if (json.isNull("MessageBody")) {
                objProxy.realmSet$MessageBody(null);
            } else {
                objProxy.realmSet$MessageBody((String) json.getString("MessageBody"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        // A null CheckoutDurationMinutes throws and a missing one leaves the column alone; a
        // number is read with getInt.
        if (json.has("CheckoutDurationMinutes")) {
            if (json.isNull("CheckoutDurationMinutes")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'CheckoutDurationMinutes' to null.");
            } else {
                objProxy.realmSet$CheckoutDurationMinutes((int) json.getInt("CheckoutDurationMinutes"));
            }
        }
        // A RequireTag value is read with getBoolean; a JSON null throws instead of defaulting to
        // false.
        if (json.has("RequireTag")) {
            if (json.isNull("RequireTag")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'RequireTag' to null.");
            } else {
                objProxy.realmSet$RequireTag((boolean) json.getBoolean("RequireTag"));
            }
        }
        // Offline is handled last; a null here throws after all the other fields have been
        // written.
        if (json.has("Offline")) {
            if (json.isNull("Offline")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Offline' to null.");
            } else {
                objProxy.realmSet$Offline((boolean) json.getBoolean("Offline"));
            }
        }
        // Returns the managed proxy, whether it was reused or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a plain, unmanaged CaseContract and only then
     * copies it into the Realm with copyToRealm. A parse failure or a null in a required field
     * therefore throws before any row exists. Unlike the JSONObject path this never updates an
     * existing row, so a duplicate key is handled by whatever copyToRealm does.
     */
    public static CaseContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Tracks whether "CaseID" appeared at all; an explicit JSON null still counts as present.
        boolean jsonHasPrimaryKey = false;
        // A plain CaseContract, not a proxy, so the setters below assign Java fields and nothing
        // is written to the database yet.
        CaseContract obj = new CaseContract();
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) obj;
        // The reader must sit at the start of an object; beginObject and endObject enclose the
        // loop that reads the properties.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Properties may come in any order. When a name repeats, the later value overwrites
            // the earlier one, because each occurrence simply calls the setter again.
            if (name.equals("CaseID")) {
                // peek checks for null before consuming anything, since nextString on a JSON null
                // would throw.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CaseID((String) reader.nextString());
                } else {
                    // A null must still be consumed with skipValue so the reader moves on to the
                    // next name.
                    reader.skipValue();
                    objProxy.realmSet$CaseID(null);
                }
                // Set only after the key has been consumed; the check happens after the whole
                // object is read.
                jsonHasPrimaryKey = true;
            } else if (name.equals("CaseNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CaseNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CaseNumber(null);
                }
            } else if (name.equals("StatusCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$StatusCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$StatusCode(null);
                }
            } else if (name.equals("Title")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Title((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Title(null);
                }
            } else if (name.equals("Comments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Comments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Comments(null);
                }
            } else if (name.equals("CustomerID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerID(null);
                }
            } else if (name.equals("PrincipalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID(null);
                }
            } else if (name.equals("ContactGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactGuid(null);
                }
            } else if (name.equals("ExternalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ExternalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ExternalID(null);
                }
            } else if (name.equals("ExternalStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ExternalStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ExternalStatus(null);
                }
            } else if (name.equals("CustomerName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CustomerName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$CustomerName(null);
                }
            } else if (name.equals("Company")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Company((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Company(null);
                }
            } else if (name.equals("Cellphone")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Cellphone((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Cellphone(null);
                }
            } else if (name.equals("MembershipName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MembershipName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MembershipName(null);
                }
            } else if (name.equals("VehicleRegNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleRegNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleRegNo(null);
                }
            } else if (name.equals("FacialPhotoDataGUID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$FacialPhotoDataGUID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$FacialPhotoDataGUID(null);
                }
            } else if (name.equals("PhotoGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PhotoGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PhotoGuid(null);
                }
            } else if (name.equals("DayID")) {
                // nextInt reads the number as an int; a value that does not fit in an int throws
                // from the reader.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DayID((int) reader.nextInt());
                } else {
                    // The null is consumed before the throw, which leaves the reader positioned
                    // after this value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DayID' to null.");
                }
            } else if (name.equals("Symptom")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Symptom((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Symptom(null);
                }
            } else if (name.equals("MembershipNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MembershipNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MembershipNumber(null);
                }
            } else if (name.equals("ValidationMessage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ValidationMessage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ValidationMessage(null);
                }
            } else if (name.equals("Token")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Token((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Token(null);
                }
            } else if (name.equals("StartDate")) {
                // Dates come in three forms: JSON null clears the field, a number is taken as
                // milliseconds since the epoch, and anything else is read as a string and parsed.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StartDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Negative timestamps are dropped without an error. For example -1 or -5000
                    // leaves StartDate at whatever the new CaseContract held, while 0 is kept and
                    // becomes the epoch itself.
                    if (timestamp > -1) {
                        objProxy.realmSet$StartDate(new Date(timestamp));
                    }
                } else {
                    // Any token that is neither null nor a number is read with nextString and
                    // handed to JsonUtils.stringToDate.
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("EndDate")) {
                // EndDate takes the same three forms as StartDate, including dropping negative
                // numbers.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$EndDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("LastEditDate")) {
                // LastEditDate also ignores negative numeric timestamps.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("CreationDate")) {
                // CreationDate is parsed the same way; for example 0 gives 1970-01-01T00:00:00Z.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CreationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$CreationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$CreationDate(JsonUtils.stringToDate((String) reader.nextString()));
                }
            } else if (name.equals("PurposeOfVisit")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PurposeOfVisit((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PurposeOfVisit(null);
                }
            } else if (name.equals("Reason")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Reason((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Reason(null);
                }
            } else if (name.equals("Description")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Description((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Description(null);
                }
            } else if (name.equals("Address")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Address((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Address(null);
                }
            } else if (name.equals("MessageBody")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MessageBody((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MessageBody(null);
                }
            } else if (name.equals("PersonIdentifier")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PersonIdentifier((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PersonIdentifier(null);
                }
            } else if (name.equals("CheckoutDurationMinutes")) {
                // A null CheckoutDurationMinutes is consumed and then rejected with
                // IllegalArgumentException.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$CheckoutDurationMinutes((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'CheckoutDurationMinutes' to null.");
                }
            } else if (name.equals("RequireTag")) {
                // nextBoolean accepts only JSON true or false; a null throws below.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RequireTag((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'RequireTag' to null.");
                }
            } else if (name.equals("Offline")) {
                // Offline gets the same non-null rule as RequireTag.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Offline((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Offline' to null.");
                }
            } else {
                // Unknown property names are skipped together with their whole value, nested
                // objects included, so extra JSON keys do not fail the import.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the caller's reader is left just after this object.
        reader.endObject();
        // Checked only after the full object is read, so a missing key is reported even when it
        // would have come last.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CaseID'.");
        }
        // Only at this point does the plain object become a row. The returned instance is the
        // managed copy, not the obj built above.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing Row in a new proxy by binding the thread's object context, constructing
     * the proxy and clearing the context again. acceptDefaultValue is false, so nothing is written
     * to the row during construction.
     */
    static com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context must be set before `new`, because the constructor dereferences proxyState,
        // and proxyState is filled only from this context.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CaseContract.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy();
        // Clearing right away keeps the row binding from carrying over to another proxy built
        // later on this thread.
        objectContext.clear();
        return obj;
    }

    /**
     * Turns any CaseContract into a managed object of this Realm. A live proxy of this same Realm
     * is returned as is. With update true and a row matching the object's CaseID, that row is
     * overwritten through update; otherwise copy inserts a new row. The cache maps each source
     * object to its managed result, so a source seen twice in one operation resolves to one row.
     */
    public static CaseContract copyOrUpdate(Realm realm, CaseContractColumnInfo columnInfo, CaseContract object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen proxies skip this check and are treated like unmanaged input, so their values get
        // copied into a row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Proxies are tied to the thread of their Realm; a source from another thread is
                // rejected before anything is read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object is already managed here, so it is
                // returned without copying and without a cache entry.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Read once and used below when the matching row is bound to a new proxy.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A hit means this source was already copied or updated in this operation, so the earlier
        // result is returned and the row is not written twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CaseContract) cachedRealmObject;
        }

        CaseContract realmObject = null;
        // canUpdate starts out as the caller's request and drops to false when no matching row
        // exists, which turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(CaseContract.class);
            long pkColumnKey = columnInfo.CaseIDColKey;
            long rowIndex = Table.NO_MATCH;
            // The key is read through the interface, which works for both unmanaged objects and
            // proxies.
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
            // A null key is looked up with findFirstNull, because a null CaseID is a valid key
            // value.
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            // The matching row gets a new proxy, which is cached before update runs so nested
            // lookups of the same source reuse it.
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy();
                    // Cache entry is keyed by the source object, as the lookup above expects.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // The context is cleared in finally so a failing construction does not leave
                    // it set.
                    objectContext.clear();
                }
            } else {
                // No row with this key exists, so the object is inserted as new even though update
                // was requested.
                canUpdate = false;
            }
        }

        // update overwrites the existing row; copy creates a new one.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // Reached when update was false or no row matched. copy may still find the source in
            // the cache.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding all 35 column values of newObject and returns a proxy on it. The
     * cache check means a source object is turned into a row at most once per operation. Whether a
     * clashing primary key is rejected depends on OsObjectBuilder and the given flags, not on this
     * method.
     */
    public static CaseContract copy(Realm realm, CaseContractColumnInfo columnInfo, CaseContract newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A repeat source returns the proxy made the first time, so no second row is built.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CaseContract) cachedRealmObject;
        } else {
            com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) newObject;
            Table table = realm.getTable(CaseContract.class);
            // The builder collects values by column key and only touches the table when
            // createNewObject is called.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.CaseIDColKey, realmObjectSource.realmGet$CaseID());
            // String values may be null, and each is passed to the builder exactly as the source
            // holds it.
            builder.addString(columnInfo.CaseNumberColKey, realmObjectSource.realmGet$CaseNumber());
            builder.addString(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
            builder.addString(columnInfo.TitleColKey, realmObjectSource.realmGet$Title());
            builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
            builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
            builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
            builder.addString(columnInfo.ContactGuidColKey, realmObjectSource.realmGet$ContactGuid());
            builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
            builder.addString(columnInfo.ExternalStatusColKey, realmObjectSource.realmGet$ExternalStatus());
            builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
            builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
            builder.addString(columnInfo.CellphoneColKey, realmObjectSource.realmGet$Cellphone());
            builder.addString(columnInfo.MembershipNameColKey, realmObjectSource.realmGet$MembershipName());
            builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
            builder.addString(columnInfo.FacialPhotoDataGUIDColKey, realmObjectSource.realmGet$FacialPhotoDataGUID());
            builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
            // Primitive getters give a value even on an unmanaged source, where an unset int is 0.
            builder.addInteger(columnInfo.DayIDColKey, realmObjectSource.realmGet$DayID());
            builder.addString(columnInfo.SymptomColKey, realmObjectSource.realmGet$Symptom());
            builder.addString(columnInfo.MembershipNumberColKey, realmObjectSource.realmGet$MembershipNumber());
            builder.addString(columnInfo.ValidationMessageColKey, realmObjectSource.realmGet$ValidationMessage());
            builder.addString(columnInfo.TokenColKey, realmObjectSource.realmGet$Token());
            // Date values may be null and are passed to addDate as they are.
            builder.addDate(columnInfo.StartDateColKey, realmObjectSource.realmGet$StartDate());
            builder.addDate(columnInfo.EndDateColKey, realmObjectSource.realmGet$EndDate());
            builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
            builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
            builder.addString(columnInfo.PurposeOfVisitColKey, realmObjectSource.realmGet$PurposeOfVisit());
            builder.addString(columnInfo.ReasonColKey, realmObjectSource.realmGet$Reason());
            builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
            builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
            builder.addString(columnInfo.MessageBodyColKey, realmObjectSource.realmGet$MessageBody());
            builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
            builder.addInteger(columnInfo.CheckoutDurationMinutesColKey, realmObjectSource.realmGet$CheckoutDurationMinutes());
            builder.addBoolean(columnInfo.RequireTagColKey, realmObjectSource.realmGet$RequireTag());
            builder.addBoolean(columnInfo.OfflineColKey, realmObjectSource.realmGet$Offline());

            // createNewObject inserts the row, and newProxyInstance binds a proxy to it using the
            // Realm schema's ColumnInfo, not the columnInfo argument.
            com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
            // Caching the result lets later references to the same source in this operation
            // resolve to this row.
            cache.put(newObject, realmObjectCopy);
            return realmObjectCopy;
        }
    }

    /**
     * Writes one object as a new row using low-level native setters and returns the row's key,
     * without creating a proxy. An object already managed by this Realm returns its existing key
     * unchanged. If a row with the same CaseID already exists, throwDuplicatePrimaryKeyException
     * is called instead of overwriting it.
     */
    public static long insert(Realm realm, CaseContract object, Map<RealmModel, Long> cache) {
        // Frozen objects skip the shortcut below and are written by value like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Nothing is written; the caller only receives the key of the row that already
                // holds this object.
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // The table handle and its native pointer are fetched once and reused for every setter
        // below.
        Table table = realm.getTable(CaseContract.class);
        // The raw pointer is what the static Table.native* methods take in place of a Table
        // object.
        long tableNativePtr = table.getNativePtr();
        CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
        long rowIndex = Table.NO_MATCH;
        // A null key is searched with nativeFindFirstNull; at most one row can hold the null key.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A new row is created only when no row has this key; the value returned becomes the key
        // passed to every setter below.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing key goes to throwDuplicatePrimaryKeyException; insert never modifies a
            // row that already exists.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The entry is recorded before the columns are filled, so the cache shows this object as
        // handled even while its row is still being written.
        cache.put(object, rowIndex);
        // Null strings are skipped instead of written, so on a fresh row the column keeps whatever
        // createRowWithPrimaryKey left there.
        String realmGet$CaseNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseNumber();
        if (realmGet$CaseNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CaseNumberColKey, rowIndex, realmGet$CaseNumber, false);
        }
        String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StatusCode();
        if (realmGet$StatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, realmGet$StatusCode, false);
        }
        String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
        }
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        }
        String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (realmGet$ContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, realmGet$ContactGuid, false);
        }
        String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
        }
        String realmGet$ExternalStatus = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalStatus();
        if (realmGet$ExternalStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalStatusColKey, rowIndex, realmGet$ExternalStatus, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        }
        String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
        }
        String realmGet$Cellphone = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Cellphone();
        if (realmGet$Cellphone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CellphoneColKey, rowIndex, realmGet$Cellphone, false);
        }
        String realmGet$MembershipName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipName();
        if (realmGet$MembershipName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MembershipNameColKey, rowIndex, realmGet$MembershipName, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        }
        String realmGet$FacialPhotoDataGUID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$FacialPhotoDataGUID();
        if (realmGet$FacialPhotoDataGUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialPhotoDataGUIDColKey, rowIndex, realmGet$FacialPhotoDataGUID, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        }
        // Primitive columns have no null case and are always written. An unmanaged object's unset
        // int arrives as 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.DayIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$DayID(), false);
        String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Symptom();
        if (realmGet$Symptom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, rowIndex, realmGet$Symptom, false);
        }
        String realmGet$MembershipNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipNumber();
        if (realmGet$MembershipNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MembershipNumberColKey, rowIndex, realmGet$MembershipNumber, false);
        }
        String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ValidationMessage();
        if (realmGet$ValidationMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, realmGet$ValidationMessage, false);
        }
        String realmGet$Token = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Token();
        if (realmGet$Token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, rowIndex, realmGet$Token, false);
        }
        // A Date is stored through nativeSetTimestamp as Date.getTime(), the milliseconds since
        // the epoch; for example new Date(1000) is stored as 1000.
        Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            // The trailing false on every native setter here is passed the same way on all
            // columns; none of these writes is a construction-time default.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        }
        Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        }
        String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
        if (realmGet$PurposeOfVisit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, realmGet$PurposeOfVisit, false);
        }
        String realmGet$Reason = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Reason();
        if (realmGet$Reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonColKey, rowIndex, realmGet$Reason, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        }
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        }
        String realmGet$MessageBody = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MessageBody();
        if (realmGet$MessageBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageBodyColKey, rowIndex, realmGet$MessageBody, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        // The two remaining primitive columns, RequireTag and Offline, follow right after and are
        // also written on every call.
        Table.nativeSetLong(tableNativePtr, columnInfo.CheckoutDurationMinutesColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CheckoutDurationMinutes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequireTagColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$RequireTag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.OfflineColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Offline(), false);
        // The returned key is the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Inserts every object from the iterator as a new row, using the per-object logic of the
     * single insert, but looks up the table, pointer and ColumnInfo only once for the whole batch.
     * Objects already present in the cache are skipped, so one repeated inside the iterator or
     * handled earlier in the same operation is written once. A duplicate CaseID stops the loop
     * with an exception, and the rows inserted before it stay in place as far as this method is
     * concerned.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CaseContract.class);
        long tableNativePtr = table.getNativePtr();
        CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        CaseContract object = null;
        // Each element is cast to CaseContract; an iterator carrying another model type would
        // throw ClassCastException.
        while (objects.hasNext()) {
            object = (CaseContract) objects.next();
            // containsKey makes the skip independent of the stored value, so an object mapped to
            // any key counts as already done.
            if(!cache.containsKey(object)) {
                // Frozen objects are not short-circuited and are written by value.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // The existing key is cached, and the loop continues without writing.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // The primary key decides between creating a row and reporting a duplicate,
                // exactly as in the single-object insert.
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Only a missing key leads to a new row; the loop never updates existing rows.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    // Leaves the loop by throwing, so later objects in the iterator are not
                    // processed.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Recorded before the columns are written, matching the single-object insert.
                cache.put(object, rowIndex);
                // As in the single insert, a null string is skipped rather than explicitly nulled.
                String realmGet$CaseNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseNumber();
                if (realmGet$CaseNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CaseNumberColKey, rowIndex, realmGet$CaseNumber, false);
                }
                String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StatusCode();
                if (realmGet$StatusCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, realmGet$StatusCode, false);
                }
                String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Title();
                if (realmGet$Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
                }
                String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Comments();
                if (realmGet$Comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                }
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                }
                String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PrincipalID();
                if (realmGet$PrincipalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                }
                String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ContactGuid();
                if (realmGet$ContactGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, realmGet$ContactGuid, false);
                }
                String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalID();
                if (realmGet$ExternalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
                }
                String realmGet$ExternalStatus = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalStatus();
                if (realmGet$ExternalStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExternalStatusColKey, rowIndex, realmGet$ExternalStatus, false);
                }
                String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerName();
                if (realmGet$CustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
                }
                String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Company();
                if (realmGet$Company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
                }
                String realmGet$Cellphone = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Cellphone();
                if (realmGet$Cellphone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CellphoneColKey, rowIndex, realmGet$Cellphone, false);
                }
                String realmGet$MembershipName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipName();
                if (realmGet$MembershipName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MembershipNameColKey, rowIndex, realmGet$MembershipName, false);
                }
                String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$VehicleRegNo();
                if (realmGet$VehicleRegNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
                }
                String realmGet$FacialPhotoDataGUID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$FacialPhotoDataGUID();
                if (realmGet$FacialPhotoDataGUID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialPhotoDataGUIDColKey, rowIndex, realmGet$FacialPhotoDataGUID, false);
                }
                String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PhotoGuid();
                if (realmGet$PhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
                }
                // DayID is always written, even when the source left it at its default of 0.
                Table.nativeSetLong(tableNativePtr, columnInfo.DayIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$DayID(), false);
                String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Symptom();
                if (realmGet$Symptom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, rowIndex, realmGet$Symptom, false);
                }
                String realmGet$MembershipNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipNumber();
                if (realmGet$MembershipNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MembershipNumberColKey, rowIndex, realmGet$MembershipNumber, false);
                }
                String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ValidationMessage();
                if (realmGet$ValidationMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, realmGet$ValidationMessage, false);
                }
                String realmGet$Token = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Token();
                if (realmGet$Token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, rowIndex, realmGet$Token, false);
                }
                // Dates go through nativeSetTimestamp with millisecond values, and null dates are
                // skipped.
                Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StartDate();
                if (realmGet$StartDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
                }
                Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EndDate();
                if (realmGet$EndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                }
                Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                }
                String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
                if (realmGet$PurposeOfVisit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, realmGet$PurposeOfVisit, false);
                }
                String realmGet$Reason = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Reason();
                if (realmGet$Reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReasonColKey, rowIndex, realmGet$Reason, false);
                }
                String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
                }
                String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
                }
                String realmGet$MessageBody = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MessageBody();
                if (realmGet$MessageBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MessageBodyColKey, rowIndex, realmGet$MessageBody, false);
                }
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                }
                // The three primitive columns at the end are always written, since they cannot be
                // null.
                Table.nativeSetLong(tableNativePtr, columnInfo.CheckoutDurationMinutesColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CheckoutDurationMinutes(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RequireTagColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$RequireTag(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.OfflineColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Offline(), false);
            }
        }
    }

    /**
     * Writes one object either into the row whose CaseID matches or into a new row, and returns
     * that row's key. Unlike insert, a null field is written as an explicit null. For example, an
     * existing row with Title "A" and an object whose Title is null ends up with Title null, so
     * the row mirrors the object exactly.
     */
    public static long insertOrUpdate(Realm realm, CaseContract object, Map<RealmModel, Long> cache) {
        // A frozen proxy falls through and is written by value, so it overwrites the live row that
        // has its key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null
                && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CaseContract.class);
        long tableNativePtr = table.getNativePtr();
        CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A matching key reuses that row; there is no duplicate error on this path.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // Cached before the writes, as in insert.
        cache.put(object, rowIndex);
        // Every nullable column gets either a value or nativeSetNull, so no stale value from an
        // earlier version of the row survives.
        String realmGet$CaseNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseNumber();
        if (realmGet$CaseNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CaseNumberColKey, rowIndex, realmGet$CaseNumber, false);
        } else {
            // The explicit null matters only for an existing row; on a new row it just restates an
            // empty column.
            Table.nativeSetNull(tableNativePtr, columnInfo.CaseNumberColKey, rowIndex, false);
        }
        String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StatusCode();
        if (realmGet$StatusCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, realmGet$StatusCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, false);
        }
        String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Title();
        if (realmGet$Title != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TitleColKey, rowIndex, false);
        }
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
        }
        String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerID();
        if (realmGet$CustomerID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
        }
        String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ContactGuid();
        if (realmGet$ContactGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, realmGet$ContactGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, false);
        }
        String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalID();
        if (realmGet$ExternalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, false);
        }
        String realmGet$ExternalStatus = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalStatus();
        if (realmGet$ExternalStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ExternalStatusColKey, rowIndex, realmGet$ExternalStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ExternalStatusColKey, rowIndex, false);
        }
        String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerName();
        if (realmGet$CustomerName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
        }
        String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Company();
        if (realmGet$Company != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, rowIndex, false);
        }
        String realmGet$Cellphone = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Cellphone();
        if (realmGet$Cellphone != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CellphoneColKey, rowIndex, realmGet$Cellphone, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CellphoneColKey, rowIndex, false);
        }
        String realmGet$MembershipName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipName();
        if (realmGet$MembershipName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MembershipNameColKey, rowIndex, realmGet$MembershipName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MembershipNameColKey, rowIndex, false);
        }
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
        }
        String realmGet$FacialPhotoDataGUID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$FacialPhotoDataGUID();
        if (realmGet$FacialPhotoDataGUID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.FacialPhotoDataGUIDColKey, rowIndex, realmGet$FacialPhotoDataGUID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.FacialPhotoDataGUIDColKey, rowIndex, false);
        }
        String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PhotoGuid();
        if (realmGet$PhotoGuid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
        }
        // DayID overwrites the stored value on every call, including with 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.DayIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$DayID(), false);
        String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Symptom();
        if (realmGet$Symptom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, rowIndex, realmGet$Symptom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SymptomColKey, rowIndex, false);
        }
        String realmGet$MembershipNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipNumber();
        if (realmGet$MembershipNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MembershipNumberColKey, rowIndex, realmGet$MembershipNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MembershipNumberColKey, rowIndex, false);
        }
        String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ValidationMessage();
        if (realmGet$ValidationMessage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, realmGet$ValidationMessage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, false);
        }
        String realmGet$Token = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Token();
        if (realmGet$Token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, rowIndex, realmGet$Token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TokenColKey, rowIndex, false);
        }
        // A null date clears the stored timestamp instead of keeping the previous one.
        Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        } else {
            // This is where an old StartDate on a reused row is removed when the object has none.
            Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
        }
        Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
        }
        Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CreationDate();
        if (realmGet$CreationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
        }
        String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
        if (realmGet$PurposeOfVisit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, realmGet$PurposeOfVisit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, false);
        }
        String realmGet$Reason = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Reason();
        if (realmGet$Reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ReasonColKey, rowIndex, realmGet$Reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ReasonColKey, rowIndex, false);
        }
        String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Description();
        if (realmGet$Description != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
        }
        String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Address();
        if (realmGet$Address != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
        }
        String realmGet$MessageBody = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MessageBody();
        if (realmGet$MessageBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MessageBodyColKey, rowIndex, realmGet$MessageBody, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MessageBodyColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        // Primitive columns are overwritten on every call, so an existing row takes on the
        // object's 0 or false values too.
        Table.nativeSetLong(tableNativePtr, columnInfo.CheckoutDurationMinutesColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CheckoutDurationMinutes(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.RequireTagColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$RequireTag(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.OfflineColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Offline(), false);
        // The returned key refers either to the reused row or to the newly created one.
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate: the table handle and ColumnInfo are resolved once, and each
     * object is upserted by CaseID with explicit nulls. Objects already present in the cache are
     * skipped, and two different objects with the same CaseID write to one row in turn, so the
     * later one wins.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(CaseContract.class);
        long tableNativePtr = table.getNativePtr();
        CaseContractColumnInfo columnInfo = (CaseContractColumnInfo) realm.getSchema().getColumnInfo(CaseContract.class);
        long pkColumnKey = columnInfo.CaseIDColKey;
        CaseContract object = null;
        // Rows are written in iterator order, which decides the final values when two objects
        // share a key.
        while (objects.hasNext()) {
            object = (CaseContract) objects.next();
            // Skipping cached objects keeps one instance from being written twice in the same
            // operation.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // An object already managed by this Realm is only recorded by its existing
                        // key.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseID();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                }
                // Rows are created only for keys not yet present; existing rows are updated in
                // place.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                // The key is recorded before the columns are written, matching the other insert
                // helpers.
                cache.put(object, rowIndex);
                // Nullable strings get either the value or an explicit null, so the row is fully
                // replaced except for its key.
                String realmGet$CaseNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CaseNumber();
                if (realmGet$CaseNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CaseNumberColKey, rowIndex, realmGet$CaseNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CaseNumberColKey, rowIndex, false);
                }
                String realmGet$StatusCode = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StatusCode();
                if (realmGet$StatusCode != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, realmGet$StatusCode, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StatusCodeColKey, rowIndex, false);
                }
                String realmGet$Title = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Title();
                if (realmGet$Title != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TitleColKey, rowIndex, realmGet$Title, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TitleColKey, rowIndex, false);
                }
                String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Comments();
                if (realmGet$Comments != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
                }
                String realmGet$CustomerID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerID();
                if (realmGet$CustomerID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, realmGet$CustomerID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerIDColKey, rowIndex, false);
                }
                String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PrincipalID();
                if (realmGet$PrincipalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
                }
                String realmGet$ContactGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ContactGuid();
                if (realmGet$ContactGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, realmGet$ContactGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ContactGuidColKey, rowIndex, false);
                }
                String realmGet$ExternalID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalID();
                if (realmGet$ExternalID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, realmGet$ExternalID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExternalIDColKey, rowIndex, false);
                }
                String realmGet$ExternalStatus = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ExternalStatus();
                if (realmGet$ExternalStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ExternalStatusColKey, rowIndex, realmGet$ExternalStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ExternalStatusColKey, rowIndex, false);
                }
                String realmGet$CustomerName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CustomerName();
                if (realmGet$CustomerName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, realmGet$CustomerName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CustomerNameColKey, rowIndex, false);
                }
                String realmGet$Company = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Company();
                if (realmGet$Company != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CompanyColKey, rowIndex, realmGet$Company, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CompanyColKey, rowIndex, false);
                }
                String realmGet$Cellphone = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Cellphone();
                if (realmGet$Cellphone != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.CellphoneColKey, rowIndex, realmGet$Cellphone, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CellphoneColKey, rowIndex, false);
                }
                String realmGet$MembershipName = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipName();
                if (realmGet$MembershipName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MembershipNameColKey, rowIndex, realmGet$MembershipName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MembershipNameColKey, rowIndex, false);
                }
                String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$VehicleRegNo();
                if (realmGet$VehicleRegNo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
                }
                String realmGet$FacialPhotoDataGUID = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$FacialPhotoDataGUID();
                if (realmGet$FacialPhotoDataGUID != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.FacialPhotoDataGUIDColKey, rowIndex, realmGet$FacialPhotoDataGUID, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.FacialPhotoDataGUIDColKey, rowIndex, false);
                }
                String realmGet$PhotoGuid = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PhotoGuid();
                if (realmGet$PhotoGuid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, realmGet$PhotoGuid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PhotoGuidColKey, rowIndex, false);
                }
                // DayID is unconditionally written for every object in the batch.
                Table.nativeSetLong(tableNativePtr, columnInfo.DayIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$DayID(), false);
                String realmGet$Symptom = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Symptom();
                if (realmGet$Symptom != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.SymptomColKey, rowIndex, realmGet$Symptom, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.SymptomColKey, rowIndex, false);
                }
                String realmGet$MembershipNumber = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MembershipNumber();
                if (realmGet$MembershipNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MembershipNumberColKey, rowIndex, realmGet$MembershipNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MembershipNumberColKey, rowIndex, false);
                }
                String realmGet$ValidationMessage = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$ValidationMessage();
                if (realmGet$ValidationMessage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, realmGet$ValidationMessage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ValidationMessageColKey, rowIndex, false);
                }
                String realmGet$Token = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Token();
                if (realmGet$Token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.TokenColKey, rowIndex, realmGet$Token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.TokenColKey, rowIndex, false);
                }
                // Dates use millisecond timestamps, with nativeSetNull for a missing date.
                Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$StartDate();
                if (realmGet$StartDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
                }
                Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$EndDate();
                if (realmGet$EndDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
                }
                Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$LastEditDate();
                if (realmGet$LastEditDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
                }
                Date realmGet$CreationDate = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CreationDate();
                if (realmGet$CreationDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, realmGet$CreationDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.CreationDateColKey, rowIndex, false);
                }
                String realmGet$PurposeOfVisit = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PurposeOfVisit();
                if (realmGet$PurposeOfVisit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, realmGet$PurposeOfVisit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PurposeOfVisitColKey, rowIndex, false);
                }
                String realmGet$Reason = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Reason();
                if (realmGet$Reason != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.ReasonColKey, rowIndex, realmGet$Reason, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.ReasonColKey, rowIndex, false);
                }
                String realmGet$Description = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Description();
                if (realmGet$Description != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, realmGet$Description, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.DescriptionColKey, rowIndex, false);
                }
                String realmGet$Address = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Address();
                if (realmGet$Address != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.AddressColKey, rowIndex, realmGet$Address, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.AddressColKey, rowIndex, false);
                }
                String realmGet$MessageBody = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$MessageBody();
                if (realmGet$MessageBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.MessageBodyColKey, rowIndex, realmGet$MessageBody, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.MessageBodyColKey, rowIndex, false);
                }
                String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$PersonIdentifier();
                if (realmGet$PersonIdentifier != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
                }
                // The last three primitive columns complete the full overwrite of the row.
                Table.nativeSetLong(tableNativePtr, columnInfo.CheckoutDurationMinutesColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$CheckoutDurationMinutes(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.RequireTagColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$RequireTag(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.OfflineColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) object).realmGet$Offline(), false);
            }
        }
    }

    /**
     * Copies a managed object into a new or cached plain CaseContract that keeps no link to the
     * database. currentDepth and maxDepth bound how deep the copy goes, and the cache stores the
     * shallowest depth at which each source was copied. Since this type has only scalar columns,
     * every copy takes all 35 values and no nested objects are followed.
     */
    public static CaseContract createDetachedCopy(CaseContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null input, the result is null. For example, with maxDepth
        // 0 a call at depth 1 returns null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed source to its plain copy and the smallest depth at which it
        // was seen.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CaseContract unmanagedObject;
        // First visit creates the plain object and records the current depth before the fields are
        // copied.
        if (cachedObject == null) {
            unmanagedObject = new CaseContract();
            // Cached before the fields are filled, so any reference back to this object while
            // copying would find the entry.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: first copied at depth 1, seen again at depth 2; since 2 >= 1 the cached
                // copy is returned unchanged.
                return (CaseContract) cachedObject.object;
            }
            // Example: first seen at depth 2, now at depth 1; the same plain object is refilled,
            // and the depth is lowered below.
            unmanagedObject = (CaseContract) cachedObject.object;
            // Recording the smaller depth makes later visits at that depth or deeper return the
            // cache directly.
            cachedObject.minDepth = currentDepth;
        }
        // The plain copy is used through the interface, so these setters assign its Java fields
        // and do not touch any row.
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) realmObject;
        // CaseID can be set here because the target is a plain object; on a managed proxy this
        // setter throws.
        unmanagedCopy.realmSet$CaseID(realmSource.realmGet$CaseID());
        unmanagedCopy.realmSet$CaseNumber(realmSource.realmGet$CaseNumber());
        unmanagedCopy.realmSet$StatusCode(realmSource.realmGet$StatusCode());
        unmanagedCopy.realmSet$Title(realmSource.realmGet$Title());
        unmanagedCopy.realmSet$Comments(realmSource.realmGet$Comments());
        unmanagedCopy.realmSet$CustomerID(realmSource.realmGet$CustomerID());
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());
        unmanagedCopy.realmSet$ContactGuid(realmSource.realmGet$ContactGuid());
        unmanagedCopy.realmSet$ExternalID(realmSource.realmGet$ExternalID());
        unmanagedCopy.realmSet$ExternalStatus(realmSource.realmGet$ExternalStatus());
        unmanagedCopy.realmSet$CustomerName(realmSource.realmGet$CustomerName());
        unmanagedCopy.realmSet$Company(realmSource.realmGet$Company());
        unmanagedCopy.realmSet$Cellphone(realmSource.realmGet$Cellphone());
        unmanagedCopy.realmSet$MembershipName(realmSource.realmGet$MembershipName());
        unmanagedCopy.realmSet$VehicleRegNo(realmSource.realmGet$VehicleRegNo());
        unmanagedCopy.realmSet$FacialPhotoDataGUID(realmSource.realmGet$FacialPhotoDataGUID());
        unmanagedCopy.realmSet$PhotoGuid(realmSource.realmGet$PhotoGuid());
        // Primitive values are copied as read, so DayID already holds the narrowed int from the
        // row.
        unmanagedCopy.realmSet$DayID(realmSource.realmGet$DayID());
        unmanagedCopy.realmSet$Symptom(realmSource.realmGet$Symptom());
        unmanagedCopy.realmSet$MembershipNumber(realmSource.realmGet$MembershipNumber());
        unmanagedCopy.realmSet$ValidationMessage(realmSource.realmGet$ValidationMessage());
        unmanagedCopy.realmSet$Token(realmSource.realmGet$Token());
        // The Date read from the source is assigned directly to the copy.
        unmanagedCopy.realmSet$StartDate(realmSource.realmGet$StartDate());
        unmanagedCopy.realmSet$EndDate(realmSource.realmGet$EndDate());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$CreationDate(realmSource.realmGet$CreationDate());
        unmanagedCopy.realmSet$PurposeOfVisit(realmSource.realmGet$PurposeOfVisit());
        unmanagedCopy.realmSet$Reason(realmSource.realmGet$Reason());
        unmanagedCopy.realmSet$Description(realmSource.realmGet$Description());
        unmanagedCopy.realmSet$Address(realmSource.realmGet$Address());
        unmanagedCopy.realmSet$MessageBody(realmSource.realmGet$MessageBody());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$CheckoutDurationMinutes(realmSource.realmGet$CheckoutDurationMinutes());
        unmanagedCopy.realmSet$RequireTag(realmSource.realmGet$RequireTag());
        unmanagedCopy.realmSet$Offline(realmSource.realmGet$Offline());

        // Returns the refilled or new plain object; it is the same instance the cache holds.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with all 35 values from newObject and returns
     * the same realmObject. copyOrUpdate calls it only after finding a row whose key equals
     * newObject's CaseID, so the key written here does not change.
     */
    static CaseContract update(Realm realm, CaseContractColumnInfo columnInfo, CaseContract realmObject, CaseContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Target and source are both read through the interface, and only the source is read from.
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface) newObject;
        Table table = realm.getTable(CaseContract.class);
        // The builder collects the new values; updateExistingTopLevelObject applies them to the
        // table.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // CaseID is passed along with the rest and equals the key copyOrUpdate used to find
        // realmObject.
        builder.addString(columnInfo.CaseIDColKey, realmObjectSource.realmGet$CaseID());
        builder.addString(columnInfo.CaseNumberColKey, realmObjectSource.realmGet$CaseNumber());
        builder.addString(columnInfo.StatusCodeColKey, realmObjectSource.realmGet$StatusCode());
        builder.addString(columnInfo.TitleColKey, realmObjectSource.realmGet$Title());
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.CustomerIDColKey, realmObjectSource.realmGet$CustomerID());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.ContactGuidColKey, realmObjectSource.realmGet$ContactGuid());
        builder.addString(columnInfo.ExternalIDColKey, realmObjectSource.realmGet$ExternalID());
        builder.addString(columnInfo.ExternalStatusColKey, realmObjectSource.realmGet$ExternalStatus());
        builder.addString(columnInfo.CustomerNameColKey, realmObjectSource.realmGet$CustomerName());
        builder.addString(columnInfo.CompanyColKey, realmObjectSource.realmGet$Company());
        builder.addString(columnInfo.CellphoneColKey, realmObjectSource.realmGet$Cellphone());
        builder.addString(columnInfo.MembershipNameColKey, realmObjectSource.realmGet$MembershipName());
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.FacialPhotoDataGUIDColKey, realmObjectSource.realmGet$FacialPhotoDataGUID());
        builder.addString(columnInfo.PhotoGuidColKey, realmObjectSource.realmGet$PhotoGuid());
        builder.addInteger(columnInfo.DayIDColKey, realmObjectSource.realmGet$DayID());
        builder.addString(columnInfo.SymptomColKey, realmObjectSource.realmGet$Symptom());
        builder.addString(columnInfo.MembershipNumberColKey, realmObjectSource.realmGet$MembershipNumber());
        builder.addString(columnInfo.ValidationMessageColKey, realmObjectSource.realmGet$ValidationMessage());
        builder.addString(columnInfo.TokenColKey, realmObjectSource.realmGet$Token());
        builder.addDate(columnInfo.StartDateColKey, realmObjectSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, realmObjectSource.realmGet$EndDate());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CreationDateColKey, realmObjectSource.realmGet$CreationDate());
        builder.addString(columnInfo.PurposeOfVisitColKey, realmObjectSource.realmGet$PurposeOfVisit());
        builder.addString(columnInfo.ReasonColKey, realmObjectSource.realmGet$Reason());
        builder.addString(columnInfo.DescriptionColKey, realmObjectSource.realmGet$Description());
        builder.addString(columnInfo.AddressColKey, realmObjectSource.realmGet$Address());
        builder.addString(columnInfo.MessageBodyColKey, realmObjectSource.realmGet$MessageBody());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addInteger(columnInfo.CheckoutDurationMinutesColKey, realmObjectSource.realmGet$CheckoutDurationMinutes());
        builder.addBoolean(columnInfo.RequireTagColKey, realmObjectSource.realmGet$RequireTag());
        builder.addBoolean(columnInfo.OfflineColKey, realmObjectSource.realmGet$Offline());

        // Applies all collected values in one call. What the flags change about that write is
        // decided by OsObjectBuilder.
        builder.updateExistingTopLevelObject();
        // The caller gets the same managed instance it passed in, now showing the new values.
        return realmObject;
    }

    /**
     * Gives Realm internals access to the binding state. It is null until
     * realm$injectObjectContext has run.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three values equals compares, except for frozen state and version: the Realm
     * path, the table name and the row key. Objects that compare equal therefore always share a
     * hash. A null path or table name adds 0 instead of throwing.
     */
    @Override
    public int hashCode() {
        // Reading the path through proxyState throws NullPointerException if the proxy was never
        // bound.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // 17 and 31 are the usual seed and multiplier for combining hashes of several fields.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits. For example, key 5 gives 5 ^ 0 = 5, and key 2^32 + 3
        // gives (int)((2^32 + 3) ^ 1) = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have the same Realm file, the same frozen state, the
     * same read version, the same table name and the same row key. This is row identity, not a
     * comparison of field values: two rows with identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        // The same instance is always equal to itself, without reading any Realm state.
        if (this == o) return true;
        // getClass() instead of instanceof means a plain CaseContract never equals a proxy, even
        // when it holds the same values.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy aCaseContract = (com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxy)o;

        BaseRealm otherRealm = aCaseContract.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path1 = thisRealm.getPath();
        String path2 = otherRealm.getPath();
        // The null-aware comparison treats two null paths as equal and a null path paired with a
        // non-null one as unequal.
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen proxy and a live proxy of the same row are unequal.
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies read at different versions of the Realm are unequal even when they point at the
        // same row.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aCaseContract.proxyState.getRow$realm().getTable().getName();
        // Table names are compared the same null-aware way as the paths.
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        // The final test is the row key; at this point both proxies share the file, version and
        // table.
        if (proxyState.getRow$realm().getObjectKey() != aCaseContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
