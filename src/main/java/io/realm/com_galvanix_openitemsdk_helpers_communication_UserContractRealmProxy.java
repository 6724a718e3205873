/*
 * Maps the UserContract model onto a Realm table row. Column keys are resolved by name into
 * UserContractColumnInfo, and each accessor reads or writes its column through the bound row. Rows
 * are filled from a JSONObject, from a streamed JsonReader, by copying or updating an object keyed
 * on UserGuid, or by direct native inserts; all of these target the same 25 columns. A proxy is
 * built only after a per-thread object context holds a realm, row and column info, and its
 * constructor closes the window in which setters may write defaults. Detached copies, toString,
 * equals and hashCode read back through the same row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.UserContract;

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
 * Proxy subclass whose realmGet$/realmSet$ overrides send every read and write to the bound row
 * instead of Java fields. UserGuid is the primary key. It cannot be changed once construction
 * ends, and the static helpers below look rows up by it before choosing between creating and
 * updating a row.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy extends UserContract
            implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface {
    /**
     * Caches the native key of each of the 25 columns so accessors never look a column up by name
     * per call. Copies, mutable or not, are made from an existing instance by transferring the
     * keys one field at a time.
     */
    static final class UserContractColumnInfo extends ColumnInfo {
        /**
         * Key of the primary key column. copyOrUpdate, insert, insertOrUpdate and
         * createOrUpdateUsingJsonObject all search this column to choose between creating a row
         * and reusing one.
         */
        long UserGuidColKey;
        long DisplayNameColKey;
        long UserNameColKey;
        long DisplayNameWithUserNameColKey;
        long PersonIdentifierColKey;
        long EmailAddressColKey;
        long PrincipalIDColKey;
        long SerialNumberColKey;
        /**
         * Key of the only column declared required in the expected schema, which is why its
         * accessors have no null branch.
         */
        long UserTypeIDColKey;
        long ContactTelColKey;
        /**
         * Keys of the eleven date columns, from here through EndDateColKey. Their getters test for
         * null before reading, since a date cell may be empty.
         */
        long LastEditDateColKey;
        long CovidScreeningPassedDateTimeColKey;
        long TermsAndConditionsTimeColKey;
        long InductionStartTimeColKey;
        long InductionEndTimeColKey;
        long PPEIssueDateTimeColKey;
        long InductionExpiryDateColKey;
        long MedicalCertificateExpiryDateColKey;
        long PDPExpiryDateColKey;
        long StartDateColKey;
        long EndDateColKey;
        /**
         * The two template columns are plain nullable strings, handled exactly like the name and
         * contact columns.
         */
        long Finger1TemplateColKey;
        long Finger2TemplateColKey;
        long UserGroupsColKey;
        long PositionColKey;

        /**
         * Resolves every key from the open schema by name, so the keys fit whatever layout the
         * realm actually has. It relies on that schema holding a class named UserContract with
         * these 25 columns.
         */
        UserContractColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 25 matches the 25 addColumnDetails calls below; adding or removing a
            // column means changing both.
            super(25);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserContract");
            // The Java field name and the stored column name are the same string, so each accessor
            // maps to the identically named column.
            this.UserGuidColKey = addColumnDetails("UserGuid", "UserGuid", objectSchemaInfo);
            this.DisplayNameColKey = addColumnDetails("DisplayName", "DisplayName", objectSchemaInfo);
            this.UserNameColKey = addColumnDetails("UserName", "UserName", objectSchemaInfo);
            this.DisplayNameWithUserNameColKey = addColumnDetails("DisplayNameWithUserName", "DisplayNameWithUserName", objectSchemaInfo);
            this.PersonIdentifierColKey = addColumnDetails("PersonIdentifier", "PersonIdentifier", objectSchemaInfo);
            this.EmailAddressColKey = addColumnDetails("EmailAddress", "EmailAddress", objectSchemaInfo);
            this.PrincipalIDColKey = addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.SerialNumberColKey = addColumnDetails("SerialNumber", "SerialNumber", objectSchemaInfo);
            this.UserTypeIDColKey = addColumnDetails("UserTypeID", "UserTypeID", objectSchemaInfo);
            this.ContactTelColKey = addColumnDetails("ContactTel", "ContactTel", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.CovidScreeningPassedDateTimeColKey = addColumnDetails("CovidScreeningPassedDateTime", "CovidScreeningPassedDateTime", objectSchemaInfo);
            this.TermsAndConditionsTimeColKey = addColumnDetails("TermsAndConditionsTime", "TermsAndConditionsTime", objectSchemaInfo);
            this.InductionStartTimeColKey = addColumnDetails("InductionStartTime", "InductionStartTime", objectSchemaInfo);
            this.InductionEndTimeColKey = addColumnDetails("InductionEndTime", "InductionEndTime", objectSchemaInfo);
            this.PPEIssueDateTimeColKey = addColumnDetails("PPEIssueDateTime", "PPEIssueDateTime", objectSchemaInfo);
            this.InductionExpiryDateColKey = addColumnDetails("InductionExpiryDate", "InductionExpiryDate", objectSchemaInfo);
            this.MedicalCertificateExpiryDateColKey = addColumnDetails("MedicalCertificateExpiryDate", "MedicalCertificateExpiryDate", objectSchemaInfo);
            this.PDPExpiryDateColKey = addColumnDetails("PDPExpiryDate", "PDPExpiryDate", objectSchemaInfo);
            this.StartDateColKey = addColumnDetails("StartDate", "StartDate", objectSchemaInfo);
            this.EndDateColKey = addColumnDetails("EndDate", "EndDate", objectSchemaInfo);
            this.Finger1TemplateColKey = addColumnDetails("Finger1Template", "Finger1Template", objectSchemaInfo);
            this.Finger2TemplateColKey = addColumnDetails("Finger2Template", "Finger2Template", objectSchemaInfo);
            this.UserGroupsColKey = addColumnDetails("UserGroups", "UserGroups", objectSchemaInfo);
            this.PositionColKey = addColumnDetails("Position", "Position", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean). The superclass receives the mutability flag, and copy(src, this)
         * then moves over the per-column keys, which live only in this subclass.
         */
        UserContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserContractColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if a ColumnInfo built for another model class is
            // passed in.
            final UserContractColumnInfo src = (UserContractColumnInfo) rawSrc;
            final UserContractColumnInfo dst = (UserContractColumnInfo) rawDst;
            dst.UserGuidColKey = src.UserGuidColKey;
            dst.DisplayNameColKey = src.DisplayNameColKey;
            dst.UserNameColKey = src.UserNameColKey;
            dst.DisplayNameWithUserNameColKey = src.DisplayNameWithUserNameColKey;
            dst.PersonIdentifierColKey = src.PersonIdentifierColKey;
            dst.EmailAddressColKey = src.EmailAddressColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.SerialNumberColKey = src.SerialNumberColKey;
            dst.UserTypeIDColKey = src.UserTypeIDColKey;
            dst.ContactTelColKey = src.ContactTelColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.CovidScreeningPassedDateTimeColKey = src.CovidScreeningPassedDateTimeColKey;
            dst.TermsAndConditionsTimeColKey = src.TermsAndConditionsTimeColKey;
            dst.InductionStartTimeColKey = src.InductionStartTimeColKey;
            dst.InductionEndTimeColKey = src.InductionEndTimeColKey;
            dst.PPEIssueDateTimeColKey = src.PPEIssueDateTimeColKey;
            dst.InductionExpiryDateColKey = src.InductionExpiryDateColKey;
            dst.MedicalCertificateExpiryDateColKey = src.MedicalCertificateExpiryDateColKey;
            dst.PDPExpiryDateColKey = src.PDPExpiryDateColKey;
            dst.StartDateColKey = src.StartDateColKey;
            dst.EndDateColKey = src.EndDateColKey;
            dst.Finger1TemplateColKey = src.Finger1TemplateColKey;
            dst.Finger2TemplateColKey = src.Finger2TemplateColKey;
            dst.UserGroupsColKey = src.UserGroupsColKey;
            dst.PositionColKey = src.PositionColKey;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext, from the thread's object context. Every accessor
     * dereferences it to find its column.
     */
    private UserContractColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. It then holds the realm and row this proxy works
     * on, plus the construction and default-value flags each setter checks.
     */
    private ProxyState<UserContract> proxyState;

    /**
     * Package-private. The helpers below construct it only after filling the thread's object
     * context with the row it must bind to.
     */
    com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy() {
        // Depends on proxyState already being assigned, since no field initialiser sets it. Until
        // this call, setters take their construction branch and may only write defaults.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Per-thread context that the static helpers fill with set(...) just before constructing a
        // proxy and clear right after. Reading it without a preceding set would pick up whatever
        // the context then holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was filled with this model's column info, as every set(...)
        // call in this class does.
        this.columnInfo = (UserContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write anything. When false they
        // return at once, and the row keeps whatever its creation gave it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Every set(...) call in this class passes an empty list here, so no field is excluded.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String realmGet$UserGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.UserGuidColKey);
    }

    @Override
    public void realmSet$UserGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // Validity is checked before the throw, so on a closed realm the caller sees that failure
        // rather than the primary key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'UserGuid' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$DisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DisplayNameColKey);
    }

    @Override
    public void realmSet$DisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            // During construction the row is reached through its table and object key, and the
            // trailing true marks the write as a default value.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DisplayNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DisplayNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // The validity check runs only after construction; while the helpers are still setting the
        // proxy up it is skipped.
        proxyState.getRealm$realm().checkIfValid();
        // Same null split as the construction branch, but on the row itself and without the
        // default flag.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DisplayNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DisplayNameColKey, value);
        }
    }

    @Override
    public String realmGet$UserName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.UserNameColKey);
    }

    @Override
    public void realmSet$UserName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.UserNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.UserNameColKey, value);
        }
    }

    @Override
    public String realmGet$DisplayNameWithUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.DisplayNameWithUserNameColKey);
    }

    @Override
    public void realmSet$DisplayNameWithUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.DisplayNameWithUserNameColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.DisplayNameWithUserNameColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.DisplayNameWithUserNameColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.DisplayNameWithUserNameColKey, value);
        }
    }

    @Override
    public String realmGet$PersonIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PersonIdentifierColKey);
    }

    @Override
    public void realmSet$PersonIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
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

    @Override
    public String realmGet$EmailAddress() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.EmailAddressColKey);
    }

    @Override
    public void realmSet$EmailAddress(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EmailAddressColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.EmailAddressColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EmailAddressColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.EmailAddressColKey, value);
        }
    }

    @Override
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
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

    @Override
    public String realmGet$SerialNumber() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.SerialNumberColKey);
    }

    @Override
    public void realmSet$SerialNumber(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.SerialNumberColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.SerialNumberColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SerialNumberColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.SerialNumberColKey, value);
        }
    }

    @Override
    public int realmGet$UserTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.UserTypeIDColKey);
    }

    @Override
    public void realmSet$UserTypeID(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            // The int widens to long for storage, so every int, including negatives such as -5,
            // round-trips exactly through the getter.
            row.getTable().setLong(columnInfo.UserTypeIDColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Post-construction write with no default flag, after the realm check above.
        proxyState.getRow$realm().setLong(columnInfo.UserTypeIDColKey, value);
    }

    @Override
    public String realmGet$ContactTel() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.ContactTelColKey);
    }

    @Override
    public void realmSet$ContactTel(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ContactTelColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.ContactTelColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ContactTelColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.ContactTelColKey, value);
        }
    }

    @Override
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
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
            proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, value);
        }
    }

    @Override
    public Date realmGet$CovidScreeningPassedDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CovidScreeningPassedDateTimeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.CovidScreeningPassedDateTimeColKey);
    }

    @Override
    public void realmSet$CovidScreeningPassedDateTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.CovidScreeningPassedDateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.CovidScreeningPassedDateTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CovidScreeningPassedDateTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.CovidScreeningPassedDateTimeColKey, value);
        }
    }

    @Override
    public Date realmGet$TermsAndConditionsTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.TermsAndConditionsTimeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.TermsAndConditionsTimeColKey);
    }

    @Override
    public void realmSet$TermsAndConditionsTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.TermsAndConditionsTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.TermsAndConditionsTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TermsAndConditionsTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.TermsAndConditionsTimeColKey, value);
        }
    }

    @Override
    public Date realmGet$InductionStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.InductionStartTimeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.InductionStartTimeColKey);
    }

    @Override
    public void realmSet$InductionStartTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.InductionStartTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.InductionStartTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.InductionStartTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.InductionStartTimeColKey, value);
        }
    }

    @Override
    public Date realmGet$InductionEndTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.InductionEndTimeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.InductionEndTimeColKey);
    }

    @Override
    public void realmSet$InductionEndTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.InductionEndTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.InductionEndTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.InductionEndTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.InductionEndTimeColKey, value);
        }
    }

    @Override
    public Date realmGet$PPEIssueDateTime() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PPEIssueDateTimeColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.PPEIssueDateTimeColKey);
    }

    @Override
    public void realmSet$PPEIssueDateTime(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PPEIssueDateTimeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.PPEIssueDateTimeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PPEIssueDateTimeColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.PPEIssueDateTimeColKey, value);
        }
    }

    @Override
    public Date realmGet$InductionExpiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.InductionExpiryDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.InductionExpiryDateColKey);
    }

    @Override
    public void realmSet$InductionExpiryDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.InductionExpiryDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.InductionExpiryDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.InductionExpiryDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.InductionExpiryDateColKey, value);
        }
    }

    @Override
    public Date realmGet$MedicalCertificateExpiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.MedicalCertificateExpiryDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.MedicalCertificateExpiryDateColKey);
    }

    @Override
    public void realmSet$MedicalCertificateExpiryDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.MedicalCertificateExpiryDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.MedicalCertificateExpiryDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MedicalCertificateExpiryDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.MedicalCertificateExpiryDateColKey, value);
        }
    }

    @Override
    public Date realmGet$PDPExpiryDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.PDPExpiryDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.PDPExpiryDateColKey);
    }

    @Override
    public void realmSet$PDPExpiryDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PDPExpiryDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.PDPExpiryDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PDPExpiryDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.PDPExpiryDateColKey, value);
        }
    }

    @Override
    public Date realmGet$StartDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.StartDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.StartDateColKey);
    }

    @Override
    public void realmSet$StartDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.StartDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.StartDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.StartDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.StartDateColKey, value);
        }
    }

    @Override
    public Date realmGet$EndDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.EndDateColKey)) {
            return null;
        }
        return proxyState.getRow$realm().getDate(columnInfo.EndDateColKey);
    }

    @Override
    public void realmSet$EndDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.EndDateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDate(columnInfo.EndDateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.EndDateColKey);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.EndDateColKey, value);
        }
    }

    @Override
    public String realmGet$Finger1Template() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.Finger1TemplateColKey);
    }

    @Override
    public void realmSet$Finger1Template(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Finger1TemplateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.Finger1TemplateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Finger1TemplateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Finger1TemplateColKey, value);
        }
    }

    @Override
    public String realmGet$Finger2Template() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.Finger2TemplateColKey);
    }

    @Override
    public void realmSet$Finger2Template(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Finger2TemplateColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.Finger2TemplateColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Finger2TemplateColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.Finger2TemplateColKey, value);
        }
    }

    @Override
    public String realmGet$UserGroups() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.UserGroupsColKey);
    }

    @Override
    public void realmSet$UserGroups(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.UserGroupsColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.UserGroupsColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.UserGroupsColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.UserGroupsColKey, value);
        }
    }

    @Override
    public String realmGet$Position() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.PositionColKey);
    }

    @Override
    public void realmSet$Position(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            if (!proxyState.getAcceptDefaultValue$realm()) return;
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.PositionColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.PositionColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.PositionColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.PositionColKey, value);
        }
    }

    /**
     * Describes the table layout this proxy expects: 25 persisted properties and no computed ones,
     * in the same order as UserContractColumnInfo. Only UserGuid is flagged as primary key, only
     * UserTypeID is required, and no property is marked indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserContract", false, 25, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty("UserGuid", RealmFieldType.STRING, true, false, false);
        // Flags false, false, false: not the key, not indexed, nullable. Every string and date
        // property here uses the same three values.
        builder.addPersistedProperty("DisplayName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("UserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("DisplayNameWithUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PersonIdentifier", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("EmailAddress", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("PrincipalID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("SerialNumber", RealmFieldType.STRING, false, false, false);
        // The only property with isRequired true. This matches the primitive int accessor and the
        // null rejection in both JSON readers.
        builder.addPersistedProperty("UserTypeID", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("ContactTel", RealmFieldType.STRING, false, false, false);
        // DATE backs the java.util.Date accessors. This and the ten properties after it are
        // nullable like the strings.
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("CovidScreeningPassedDateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("TermsAndConditionsTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("InductionStartTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("InductionEndTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("PPEIssueDateTime", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("InductionExpiryDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("MedicalCertificateExpiryDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("PDPExpiryDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("StartDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("EndDate", RealmFieldType.DATE, false, false, false);
        builder.addPersistedProperty("Finger1Template", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Finger2Template", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("UserGroups", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("Position", RealmFieldType.STRING, false, false, false);
        // The built description is what getExpectedObjectSchemaInfo hands out through the static
        // field.
        return builder.build();
    }

    /**
     * Returns the single shared instance built at class initialisation; callers get the same
     * object each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column info that resolves its keys against the supplied schema.
     */
    public static UserContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserContractColumnInfo(schemaInfo);
    }

    /**
     * Same table name as INTERNAL_CLASS_NAME and the schema builder; these strings have to stay
     * equal for lookups to find the table.
     */
    public static String getSimpleClassName() {
        return "UserContract";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserContract";
    }

    /**
     * Turns one JSONObject into a managed object. With update true it first looks for a row with
     * the JSON's UserGuid and binds a proxy to it; otherwise, or on no match, it creates a row
     * keyed by that UserGuid. Only keys present in the JSON are then applied, so absent keys leave
     * the row's values untouched.
     */
    @SuppressWarnings("cast")
    public static UserContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // Empty exclude list, so no field is skipped when a new row is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        UserContract obj = null;
        // With update false no search is made, and creation is attempted directly with the given
        // key.
        if (update) {
            Table table = realm.getTable(UserContract.class);
            UserContractColumnInfo columnInfo = (UserContractColumnInfo) realm.getSchema().getColumnInfo(UserContract.class);
            long pkColumnKey = columnInfo.UserGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for an explicit JSON null and for a missing key. A JSON object
            // with no UserGuid therefore searches for the row whose key is null, and fails at
            // has() below if none exists.
            if (json.isNull("UserGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("UserGuid"));
            }
            // On a hit the proxy binds to the existing row. The stored key stays as it is, and
            // only the fields applied below are overwritten.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context must hold the row before the constructor runs, because injection
                    // reads it then. The false turns off default-value writes for this bound
                    // object.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy();
                } finally {
                    // Cleared in finally, so a failing constructor cannot leave this row in the
                    // thread's context for the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when the lookup found no row.
        if (obj == null) {
            // has() is used here, so unlike the lookup above a missing key is an error, while an
            // explicit null creates a row with a null key.
            if (json.has("UserGuid")) {
                if (json.isNull("UserGuid")) {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy) realm.createObjectInternal(UserContract.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy) realm.createObjectInternal(UserContract.class, json.getString("UserGuid"), true, excludeFields);
                }
            } else {
                // With no bound row and no key to create one, the import stops before any column
                // is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'UserGuid'.");
            }
        }
        // Setters go through the interface, so the same code fills a freshly created row and a
        // bound existing one.
        final com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) obj;
        // Each field follows has, isNull, then get: a missing key is skipped, a JSON null clears
        // the column, and any other value is converted and written through the proxy setter.
        if (json.has("DisplayName")) {
            if (json.isNull("DisplayName")) {
                objProxy.realmSet$DisplayName(null);
            } else {
                objProxy.realmSet$DisplayName((String) json.getString("DisplayName"));
            }
        }
        if (json.has("UserName")) {
            if (json.isNull("UserName")) {
                objProxy.realmSet$UserName(null);
            } else {
                objProxy.realmSet$UserName((String) json.getString("UserName"));
            }
        }
        if (json.has("DisplayNameWithUserName")) {
            if (json.isNull("DisplayNameWithUserName")) {
                objProxy.realmSet$DisplayNameWithUserName(null);
            } else {
                objProxy.realmSet$DisplayNameWithUserName((String) json.getString("DisplayNameWithUserName"));
            }
        }
        if (json.has("PersonIdentifier")) {
            if (json.isNull("PersonIdentifier")) {
                objProxy.realmSet$PersonIdentifier(null);
            } else {
                objProxy.realmSet$PersonIdentifier((String) json.getString("PersonIdentifier"));
            }
        }
        if (json.has("EmailAddress")) {
            if (json.isNull("EmailAddress")) {
                objProxy.realmSet$EmailAddress(null);
            } else {
                objProxy.realmSet$EmailAddress((String) json.getString("EmailAddress"));
            }
        }
        if (json.has("PrincipalID")) {
            if (json.isNull("PrincipalID")) {
                objProxy.realmSet$PrincipalID(null);
            } else {
                objProxy.realmSet$PrincipalID((String) json.getString("PrincipalID"));
            }
        }
        if (json.has("SerialNumber")) {
            if (json.isNull("SerialNumber")) {
                objProxy.realmSet$SerialNumber(null);
            } else {
                objProxy.realmSet$SerialNumber((String) json.getString("SerialNumber"));
            }
        }
        // A required column: an explicit null throws IllegalArgumentException. Fields set earlier
        // in this call have already been written by then.
        if (json.has("UserTypeID")) {
            if (json.isNull("UserTypeID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'UserTypeID' to null.");
            } else {
                // getInt converts the JSON number, so a value such as 3.9 is truncated to 3.
                objProxy.realmSet$UserTypeID((int) json.getInt("UserTypeID"));
            }
        }
        if (json.has("ContactTel")) {
            if (json.isNull("ContactTel")) {
                objProxy.realmSet$ContactTel(null);
            } else {
                objProxy.realmSet$ContactTel((String) json.getString("ContactTel"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                objProxy.realmSet$LastEditDate(null);
            } else {
                // Dates accept two encodings. A string goes to JsonUtils.stringToDate; anything
                // else is read as milliseconds since the epoch, so 1000 becomes one second after
                // the epoch.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A value that is neither a string nor a number, such as true, makes getLong
                    // throw JSONException, which propagates to the caller.
                    objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        if (json.has("CovidScreeningPassedDateTime")) {
            if (json.isNull("CovidScreeningPassedDateTime")) {
                objProxy.realmSet$CovidScreeningPassedDateTime(null);
            } else {
                // Same string-or-milliseconds handling as LastEditDate.
                Object timestamp = json.get("CovidScreeningPassedDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$CovidScreeningPassedDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    // A numeric value here is taken as milliseconds, for example 60000 as one
                    // minute after the epoch.
                    objProxy.realmSet$CovidScreeningPassedDateTime(new Date(json.getLong("CovidScreeningPassedDateTime")));
                }
            }
        }
        if (json.has("TermsAndConditionsTime")) {
            if (json.isNull("TermsAndConditionsTime")) {
                objProxy.realmSet$TermsAndConditionsTime(null);
            } else {
                Object timestamp = json.get("TermsAndConditionsTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$TermsAndConditionsTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$TermsAndConditionsTime(new Date(json.getLong("TermsAndConditionsTime")));
                }
            }
        }
        if (json.has("InductionStartTime")) {
            if (json.isNull("InductionStartTime")) {
                objProxy.realmSet$InductionStartTime(null);
            } else {
                Object timestamp = json.get("InductionStartTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$InductionStartTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$InductionStartTime(new Date(json.getLong("InductionStartTime")));
                }
            }
        }
        if (json.has("InductionEndTime")) {
            if (json.isNull("InductionEndTime")) {
                objProxy.realmSet$InductionEndTime(null);
            } else {
                Object timestamp = json.get("InductionEndTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$InductionEndTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$InductionEndTime(new Date(json.getLong("InductionEndTime")));
                }
            }
        }
        if (json.has("PPEIssueDateTime")) {
            if (json.isNull("PPEIssueDateTime")) {
                objProxy.realmSet$PPEIssueDateTime(null);
            } else {
                Object timestamp = json.get("PPEIssueDateTime");
                if (timestamp instanceof String) {
                    objProxy.realmSet$PPEIssueDateTime(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$PPEIssueDateTime(new Date(json.getLong("PPEIssueDateTime")));
                }
            }
        }
        if (json.has("InductionExpiryDate")) {
            if (json.isNull("InductionExpiryDate")) {
                objProxy.realmSet$InductionExpiryDate(null);
            } else {
                Object timestamp = json.get("InductionExpiryDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$InductionExpiryDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$InductionExpiryDate(new Date(json.getLong("InductionExpiryDate")));
                }
            }
        }
        if (json.has("MedicalCertificateExpiryDate")) {
            if (json.isNull("MedicalCertificateExpiryDate")) {
                objProxy.realmSet$MedicalCertificateExpiryDate(null);
            } else {
                Object timestamp = json.get("MedicalCertificateExpiryDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$MedicalCertificateExpiryDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$MedicalCertificateExpiryDate(new Date(json.getLong("MedicalCertificateExpiryDate")));
                }
            }
        }
        if (json.has("PDPExpiryDate")) {
            if (json.isNull("PDPExpiryDate")) {
                objProxy.realmSet$PDPExpiryDate(null);
            } else {
                Object timestamp = json.get("PDPExpiryDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$PDPExpiryDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$PDPExpiryDate(new Date(json.getLong("PDPExpiryDate")));
                }
            }
        }
        if (json.has("StartDate")) {
            if (json.isNull("StartDate")) {
                objProxy.realmSet$StartDate(null);
            } else {
                Object timestamp = json.get("StartDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$StartDate(new Date(json.getLong("StartDate")));
                }
            }
        }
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
        if (json.has("Finger1Template")) {
            if (json.isNull("Finger1Template")) {
                objProxy.realmSet$Finger1Template(null);
            } else {
                objProxy.realmSet$Finger1Template((String) json.getString("Finger1Template"));
            }
        }
        if (json.has("Finger2Template")) {
            if (json.isNull("Finger2Template")) {
                objProxy.realmSet$Finger2Template(null);
            } else {
                objProxy.realmSet$Finger2Template((String) json.getString("Finger2Template"));
            }
        }
        if (json.has("UserGroups")) {
            if (json.isNull("UserGroups")) {
                objProxy.realmSet$UserGroups(null);
            } else {
                objProxy.realmSet$UserGroups((String) json.getString("UserGroups"));
            }
        }
        if (json.has("Position")) {
            if (json.isNull("Position")) {
                objProxy.realmSet$Position(null);
            } else {
                objProxy.realmSet$Position((String) json.getString("Position"));
            }
        }
        // Returns the proxy, typed as the model class, whether it was bound to an existing row or
        // newly created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged UserContract, then hands it to copyToRealm. There
     * is no update flag on this path. Keys are handled in the order they appear, and unknown keys
     * are skipped.
     */
    @SuppressWarnings("cast")
    public static UserContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is not a proxy, so these setter calls do not go through this class's row-writing
        // code; a row is only made by copyToRealm at the end.
        UserContract obj = new UserContract();
        final com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) obj;
        reader.beginObject();
        // Tracks the key by name only, so a UserGuid given as null still counts as found.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("UserGuid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserGuid((String) reader.nextString());
                } else {
                    // skipValue consumes the null token; without it the reader would stay on the
                    // value, and the next nextName call would fail.
                    reader.skipValue();
                    objProxy.realmSet$UserGuid(null);
                }
                foundPrimaryKey = true;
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
            } else if (name.equals("EmailAddress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$EmailAddress((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$EmailAddress(null);
                }
            } else if (name.equals("PrincipalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID(null);
                }
            } else if (name.equals("SerialNumber")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SerialNumber((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SerialNumber(null);
                }
            } else if (name.equals("UserTypeID")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt rejects numbers that do not fit an int or that have a fraction, such
                    // as 3.5. This differs from the JSONObject path, which truncates.
                    objProxy.realmSet$UserTypeID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null token is consumed first, and then the required column's rule ends
                    // the import.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'UserTypeID' to null.");
                }
            } else if (name.equals("ContactTel")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ContactTel((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ContactTel(null);
                }
            } else if (name.equals("LastEditDate")) {
                // Three encodings: null clears the field, a number is milliseconds since the
                // epoch, and anything else is read as a string for JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Only timestamps of 0 or more are applied: 1000 sets one second after the
                    // epoch, while -1 or any lower number is read and dropped, leaving the field
                    // as the unmanaged object had it.
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    // A boolean, object or array in this position makes nextString throw
                    // IllegalStateException.
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("CovidScreeningPassedDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$CovidScreeningPassedDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same cut-off as LastEditDate: a negative number sets nothing.
                    if (timestamp > -1) {
                        objProxy.realmSet$CovidScreeningPassedDateTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$CovidScreeningPassedDateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("TermsAndConditionsTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$TermsAndConditionsTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$TermsAndConditionsTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$TermsAndConditionsTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("InductionStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$InductionStartTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$InductionStartTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$InductionStartTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("InductionEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$InductionEndTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$InductionEndTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$InductionEndTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PPEIssueDateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PPEIssueDateTime(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$PPEIssueDateTime(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$PPEIssueDateTime(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("InductionExpiryDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$InductionExpiryDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$InductionExpiryDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$InductionExpiryDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("MedicalCertificateExpiryDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$MedicalCertificateExpiryDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$MedicalCertificateExpiryDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$MedicalCertificateExpiryDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("PDPExpiryDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$PDPExpiryDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$PDPExpiryDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$PDPExpiryDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("StartDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$StartDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule here: 0 is applied as the epoch itself, while -5 is skipped.
                    if (timestamp > -1) {
                        objProxy.realmSet$StartDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$StartDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("EndDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$EndDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$EndDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$EndDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Finger1Template")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Finger1Template((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Finger1Template(null);
                }
            } else if (name.equals("Finger2Template")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Finger2Template((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Finger2Template(null);
                }
            } else if (name.equals("UserGroups")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$UserGroups((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$UserGroups(null);
                }
            } else if (name.equals("Position")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Position((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Position(null);
                }
            } else {
                // Unknown keys are skipped whole, including nested objects or arrays, so extra
                // fields in the input are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been read, so UserGuid may appear anywhere among
        // the keys.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'UserGuid'.");
        }
        // Returns the managed copy made from obj, not obj itself.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row. It fills the thread's object context, runs the
     * constructor (which injects from that context), then clears the context. Default-value writes
     * stay off because false is passed.
     */
    static com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserContract.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy();
        // Cleared right after construction so the next proxy built on this thread cannot pick up
        // this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by realm for the given model. A live managed object of the same
     * realm path is returned as it is, and one from another thread is refused. Otherwise, with
     * update true and a row holding the same UserGuid, update overwrites that row; in every other
     * case copy creates a new row.
     */
    public static UserContract copyOrUpdate(Realm realm, UserContractColumnInfo columnInfo, UserContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or used to update, even when
        // they share the realm's path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path comparison, so an object of the same
                // realm opened on another thread is rejected rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                        " threads cannot be copied into this Realm instance.");
                }
                // Same path and same thread mean the object already lives in this realm, so no
                // copy is made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to the proxy made for it during one operation, so a
        // source met twice yields only one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserContract) cachedRealmObject;
        }

        UserContract realmObject = null;
        boolean canUpdate = update;
        // Primary key lookup. A null UserGuid searches for the row whose key is null.
        if (canUpdate) {
            Table table = realm.getTable(UserContract.class);
            long pkColumnKey = columnInfo.UserGuidColKey;
            long rowIndex = Table.NO_MATCH;
            String value = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserGuid();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // With no row to update, the call falls through to copy, which creates one.
                canUpdate = false;
            } else {
                try {
                    // Binds the found row with the caller's column info and default writes turned
                    // off.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy();
                    // Cached before update runs, so a later lookup of the same source in this
                    // operation returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update rewrites all 25 columns of the found row; copy builds a new row from the same 25
        // values.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 25 values of newObject in one OsObjectBuilder pass, then wraps it
     * in a proxy. A source already in the cache returns its earlier proxy instead of making a
     * second row.
     */
    public static UserContract copy(Realm realm, UserContractColumnInfo columnInfo, UserContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserContract) cachedRealmObject;
        }

        // Reads go through the interface, so newObject may be an unmanaged model or a proxy from
        // another realm.
        com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) newObject;

        Table table = realm.getTable(UserContract.class);
        // The caller's import flags go to the builder, which applies them when the object is
        // created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.UserGuidColKey, realmObjectSource.realmGet$UserGuid());
        // Each add call only stages a value; nothing reaches the table until createNewObject
        // below.
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.UserNameColKey, realmObjectSource.realmGet$UserName());
        builder.addString(columnInfo.DisplayNameWithUserNameColKey, realmObjectSource.realmGet$DisplayNameWithUserName());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.EmailAddressColKey, realmObjectSource.realmGet$EmailAddress());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.SerialNumberColKey, realmObjectSource.realmGet$SerialNumber());
        // Primitive int read, so there is no null case, matching the required column.
        builder.addInteger(columnInfo.UserTypeIDColKey, realmObjectSource.realmGet$UserTypeID());
        builder.addString(columnInfo.ContactTelColKey, realmObjectSource.realmGet$ContactTel());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CovidScreeningPassedDateTimeColKey, realmObjectSource.realmGet$CovidScreeningPassedDateTime());
        builder.addDate(columnInfo.TermsAndConditionsTimeColKey, realmObjectSource.realmGet$TermsAndConditionsTime());
        builder.addDate(columnInfo.InductionStartTimeColKey, realmObjectSource.realmGet$InductionStartTime());
        builder.addDate(columnInfo.InductionEndTimeColKey, realmObjectSource.realmGet$InductionEndTime());
        builder.addDate(columnInfo.PPEIssueDateTimeColKey, realmObjectSource.realmGet$PPEIssueDateTime());
        builder.addDate(columnInfo.InductionExpiryDateColKey, realmObjectSource.realmGet$InductionExpiryDate());
        builder.addDate(columnInfo.MedicalCertificateExpiryDateColKey, realmObjectSource.realmGet$MedicalCertificateExpiryDate());
        builder.addDate(columnInfo.PDPExpiryDateColKey, realmObjectSource.realmGet$PDPExpiryDate());
        builder.addDate(columnInfo.StartDateColKey, realmObjectSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, realmObjectSource.realmGet$EndDate());
        builder.addString(columnInfo.Finger1TemplateColKey, realmObjectSource.realmGet$Finger1Template());
        builder.addString(columnInfo.Finger2TemplateColKey, realmObjectSource.realmGet$Finger2Template());
        builder.addString(columnInfo.UserGroupsColKey, realmObjectSource.realmGet$UserGroups());
        builder.addString(columnInfo.PositionColKey, realmObjectSource.realmGet$Position());

        // The row is created from the staged values, including the primary key, and then bound to
        // a fresh proxy through newProxyInstance.
        com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Caching by source lets a repeat of the same source in this operation return this copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Inserts one object through direct native table calls without building a proxy, and returns
     * the row's object key. A managed object of the same path just returns its key. Otherwise a
     * UserGuid already present throws, and only non-null values are written, so null fields leave
     * the new row's cells as created.
     */
    public static long insert(Realm realm, UserContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Same realm path means the object already has a row here, so its key is returned and
            // nothing is written.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserContract.class);
        // The native pointer is fetched once and reused for every set call below.
        long tableNativePtr = table.getNativePtr();
        UserContractColumnInfo columnInfo = (UserContractColumnInfo) realm.getSchema().getColumnInfo(UserContract.class);
        long pkColumnKey = columnInfo.UserGuidColKey;
        long rowIndex = Table.NO_MATCH;
        // Typed as Object because it feeds createRowWithPrimaryKey and the duplicate exception as
        // well as the string search.
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A row is created only when no row holds this key, with the key set at creation.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing key is an error for insert, whereas insertOrUpdate reuses the row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The source-to-row mapping is recorded before the fields are written.
        cache.put(object, rowIndex);
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$DisplayName();
        // Null values are skipped rather than written. The final false on each native set marks
        // the write as not a default.
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        }
        String realmGet$UserName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserName();
        if (realmGet$UserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserNameColKey, rowIndex, realmGet$UserName, false);
        }
        String realmGet$DisplayNameWithUserName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$DisplayNameWithUserName();
        if (realmGet$DisplayNameWithUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameWithUserNameColKey, rowIndex, realmGet$DisplayNameWithUserName, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        }
        String realmGet$EmailAddress = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$EmailAddress();
        if (realmGet$EmailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, realmGet$EmailAddress, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        }
        String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        }
        // Written unconditionally, since an int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.UserTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserTypeID(), false);
        String realmGet$ContactTel = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$ContactTel();
        if (realmGet$ContactTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactTelColKey, rowIndex, realmGet$ContactTel, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // Dates are stored as getTime() milliseconds; a Date 1500 ms after the epoch is
            // written as 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        java.util.Date realmGet$CovidScreeningPassedDateTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$CovidScreeningPassedDateTime();
        if (realmGet$CovidScreeningPassedDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CovidScreeningPassedDateTimeColKey, rowIndex, realmGet$CovidScreeningPassedDateTime.getTime(), false);
        }
        java.util.Date realmGet$TermsAndConditionsTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$TermsAndConditionsTime();
        if (realmGet$TermsAndConditionsTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermsAndConditionsTimeColKey, rowIndex, realmGet$TermsAndConditionsTime.getTime(), false);
        }
        java.util.Date realmGet$InductionStartTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionStartTime();
        if (realmGet$InductionStartTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionStartTimeColKey, rowIndex, realmGet$InductionStartTime.getTime(), false);
        }
        java.util.Date realmGet$InductionEndTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionEndTime();
        if (realmGet$InductionEndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionEndTimeColKey, rowIndex, realmGet$InductionEndTime.getTime(), false);
        }
        java.util.Date realmGet$PPEIssueDateTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PPEIssueDateTime();
        if (realmGet$PPEIssueDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PPEIssueDateTimeColKey, rowIndex, realmGet$PPEIssueDateTime.getTime(), false);
        }
        java.util.Date realmGet$InductionExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionExpiryDate();
        if (realmGet$InductionExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionExpiryDateColKey, rowIndex, realmGet$InductionExpiryDate.getTime(), false);
        }
        java.util.Date realmGet$MedicalCertificateExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$MedicalCertificateExpiryDate();
        if (realmGet$MedicalCertificateExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.MedicalCertificateExpiryDateColKey, rowIndex, realmGet$MedicalCertificateExpiryDate.getTime(), false);
        }
        java.util.Date realmGet$PDPExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PDPExpiryDate();
        if (realmGet$PDPExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PDPExpiryDateColKey, rowIndex, realmGet$PDPExpiryDate.getTime(), false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        }
        String realmGet$Finger1Template = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Finger1Template();
        if (realmGet$Finger1Template != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Finger1TemplateColKey, rowIndex, realmGet$Finger1Template, false);
        }
        String realmGet$Finger2Template = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Finger2Template();
        if (realmGet$Finger2Template != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Finger2TemplateColKey, rowIndex, realmGet$Finger2Template, false);
        }
        String realmGet$UserGroups = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserGroups();
        if (realmGet$UserGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserGroupsColKey, rowIndex, realmGet$UserGroups, false);
        }
        String realmGet$Position = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Position();
        if (realmGet$Position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PositionColKey, rowIndex, realmGet$Position, false);
        }
        // Holds the key returned by createRowWithPrimaryKey; callers use it as the row's object
        // key.
        return rowIndex;
    }

    /**
     * Bulk form of insert. Column info and the native pointer are fetched once, then each object
     * is handled like the single insert. Objects already in the cache are skipped, so a source
     * appearing twice is inserted once, but two different sources with the same UserGuid make the
     * second one throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserContract.class);
        long tableNativePtr = table.getNativePtr();
        UserContractColumnInfo columnInfo = (UserContractColumnInfo) realm.getSchema().getColumnInfo(UserContract.class);
        long pkColumnKey = columnInfo.UserGuidColKey;
        UserContract object = null;
        while (objects.hasNext()) {
            object = (UserContract) objects.next();
            // Skips sources handled earlier in this batch or in an earlier call that shares the
            // cache.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object of the same path is not rewritten, but its key is still
                    // cached so callers can map it.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // Throws in the middle of the batch; objects processed before this one have
                // already been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$DisplayName();
            if (realmGet$DisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
            }
            String realmGet$UserName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserName();
            if (realmGet$UserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserNameColKey, rowIndex, realmGet$UserName, false);
            }
            String realmGet$DisplayNameWithUserName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$DisplayNameWithUserName();
            if (realmGet$DisplayNameWithUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameWithUserNameColKey, rowIndex, realmGet$DisplayNameWithUserName, false);
            }
            String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PersonIdentifier();
            if (realmGet$PersonIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
            }
            String realmGet$EmailAddress = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$EmailAddress();
            if (realmGet$EmailAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, realmGet$EmailAddress, false);
            }
            String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
            }
            String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$SerialNumber();
            if (realmGet$SerialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.UserTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserTypeID(), false);
            String realmGet$ContactTel = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$ContactTel();
            if (realmGet$ContactTel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactTelColKey, rowIndex, realmGet$ContactTel, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            }
            java.util.Date realmGet$CovidScreeningPassedDateTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$CovidScreeningPassedDateTime();
            if (realmGet$CovidScreeningPassedDateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CovidScreeningPassedDateTimeColKey, rowIndex, realmGet$CovidScreeningPassedDateTime.getTime(), false);
            }
            java.util.Date realmGet$TermsAndConditionsTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$TermsAndConditionsTime();
            if (realmGet$TermsAndConditionsTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermsAndConditionsTimeColKey, rowIndex, realmGet$TermsAndConditionsTime.getTime(), false);
            }
            java.util.Date realmGet$InductionStartTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionStartTime();
            if (realmGet$InductionStartTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionStartTimeColKey, rowIndex, realmGet$InductionStartTime.getTime(), false);
            }
            java.util.Date realmGet$InductionEndTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionEndTime();
            if (realmGet$InductionEndTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionEndTimeColKey, rowIndex, realmGet$InductionEndTime.getTime(), false);
            }
            java.util.Date realmGet$PPEIssueDateTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PPEIssueDateTime();
            if (realmGet$PPEIssueDateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.PPEIssueDateTimeColKey, rowIndex, realmGet$PPEIssueDateTime.getTime(), false);
            }
            java.util.Date realmGet$InductionExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionExpiryDate();
            if (realmGet$InductionExpiryDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionExpiryDateColKey, rowIndex, realmGet$InductionExpiryDate.getTime(), false);
            }
            java.util.Date realmGet$MedicalCertificateExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$MedicalCertificateExpiryDate();
            if (realmGet$MedicalCertificateExpiryDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.MedicalCertificateExpiryDateColKey, rowIndex, realmGet$MedicalCertificateExpiryDate.getTime(), false);
            }
            java.util.Date realmGet$PDPExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PDPExpiryDate();
            if (realmGet$PDPExpiryDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.PDPExpiryDateColKey, rowIndex, realmGet$PDPExpiryDate.getTime(), false);
            }
            java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$StartDate();
            if (realmGet$StartDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
            }
            java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
            }
            String realmGet$Finger1Template = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Finger1Template();
            if (realmGet$Finger1Template != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Finger1TemplateColKey, rowIndex, realmGet$Finger1Template, false);
            }
            String realmGet$Finger2Template = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Finger2Template();
            if (realmGet$Finger2Template != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Finger2TemplateColKey, rowIndex, realmGet$Finger2Template, false);
            }
            String realmGet$UserGroups = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserGroups();
            if (realmGet$UserGroups != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserGroupsColKey, rowIndex, realmGet$UserGroups, false);
            }
            String realmGet$Position = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Position();
            if (realmGet$Position != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PositionColKey, rowIndex, realmGet$Position, false);
            }
        }
    }

    /**
     * Like insert, but a row with the same UserGuid is reused and overwritten instead of rejected,
     * and null values are written as nulls, so every nullable column ends up matching the source.
     */
    public static long insertOrUpdate(Realm realm, UserContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(UserContract.class);
        long tableNativePtr = table.getNativePtr();
        UserContractColumnInfo columnInfo = (UserContractColumnInfo) realm.getSchema().getColumnInfo(UserContract.class);
        long pkColumnKey = columnInfo.UserGuidColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // No duplicate check: a found row simply becomes the target.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        } else {
            // This else branch clears the cell, so a null in the source erases an earlier value;
            // insert would leave the cell alone.
            Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
        }
        String realmGet$UserName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserName();
        if (realmGet$UserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserNameColKey, rowIndex, realmGet$UserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UserNameColKey, rowIndex, false);
        }
        String realmGet$DisplayNameWithUserName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$DisplayNameWithUserName();
        if (realmGet$DisplayNameWithUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameWithUserNameColKey, rowIndex, realmGet$DisplayNameWithUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameWithUserNameColKey, rowIndex, false);
        }
        String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PersonIdentifier();
        if (realmGet$PersonIdentifier != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
        }
        String realmGet$EmailAddress = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$EmailAddress();
        if (realmGet$EmailAddress != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, realmGet$EmailAddress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
        }
        String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$SerialNumber();
        if (realmGet$SerialNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, false);
        }
        // The required int column is always overwritten, even when it equals the stored value.
        Table.nativeSetLong(tableNativePtr, columnInfo.UserTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserTypeID(), false);
        String realmGet$ContactTel = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$ContactTel();
        if (realmGet$ContactTel != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ContactTelColKey, rowIndex, realmGet$ContactTel, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ContactTelColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$CovidScreeningPassedDateTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$CovidScreeningPassedDateTime();
        if (realmGet$CovidScreeningPassedDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.CovidScreeningPassedDateTimeColKey, rowIndex, realmGet$CovidScreeningPassedDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CovidScreeningPassedDateTimeColKey, rowIndex, false);
        }
        java.util.Date realmGet$TermsAndConditionsTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$TermsAndConditionsTime();
        if (realmGet$TermsAndConditionsTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermsAndConditionsTimeColKey, rowIndex, realmGet$TermsAndConditionsTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TermsAndConditionsTimeColKey, rowIndex, false);
        }
        java.util.Date realmGet$InductionStartTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionStartTime();
        if (realmGet$InductionStartTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionStartTimeColKey, rowIndex, realmGet$InductionStartTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.InductionStartTimeColKey, rowIndex, false);
        }
        java.util.Date realmGet$InductionEndTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionEndTime();
        if (realmGet$InductionEndTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionEndTimeColKey, rowIndex, realmGet$InductionEndTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.InductionEndTimeColKey, rowIndex, false);
        }
        java.util.Date realmGet$PPEIssueDateTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PPEIssueDateTime();
        if (realmGet$PPEIssueDateTime != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PPEIssueDateTimeColKey, rowIndex, realmGet$PPEIssueDateTime.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PPEIssueDateTimeColKey, rowIndex, false);
        }
        java.util.Date realmGet$InductionExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionExpiryDate();
        if (realmGet$InductionExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionExpiryDateColKey, rowIndex, realmGet$InductionExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.InductionExpiryDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$MedicalCertificateExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$MedicalCertificateExpiryDate();
        if (realmGet$MedicalCertificateExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.MedicalCertificateExpiryDateColKey, rowIndex, realmGet$MedicalCertificateExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MedicalCertificateExpiryDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$PDPExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PDPExpiryDate();
        if (realmGet$PDPExpiryDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.PDPExpiryDateColKey, rowIndex, realmGet$PDPExpiryDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PDPExpiryDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$StartDate();
        if (realmGet$StartDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
        }
        java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$EndDate();
        if (realmGet$EndDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
        }
        String realmGet$Finger1Template = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Finger1Template();
        if (realmGet$Finger1Template != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Finger1TemplateColKey, rowIndex, realmGet$Finger1Template, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Finger1TemplateColKey, rowIndex, false);
        }
        String realmGet$Finger2Template = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Finger2Template();
        if (realmGet$Finger2Template != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Finger2TemplateColKey, rowIndex, realmGet$Finger2Template, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Finger2TemplateColKey, rowIndex, false);
        }
        String realmGet$UserGroups = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserGroups();
        if (realmGet$UserGroups != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.UserGroupsColKey, rowIndex, realmGet$UserGroups, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.UserGroupsColKey, rowIndex, false);
        }
        String realmGet$Position = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Position();
        if (realmGet$Position != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PositionColKey, rowIndex, realmGet$Position, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PositionColKey, rowIndex, false);
        }
        // Returns the key of either the reused or the newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the same steps per object. It skips sources already in the
     * cache and managed objects of the same realm path.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserContract.class);
        long tableNativePtr = table.getNativePtr();
        UserContractColumnInfo columnInfo = (UserContractColumnInfo) realm.getSchema().getColumnInfo(UserContract.class);
        long pkColumnKey = columnInfo.UserGuidColKey;
        UserContract object = null;
        while (objects.hasNext()) {
            object = (UserContract) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
            }
            // A missing key creates a row; a found one is overwritten below without error.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            // Cached before the field writes, mapping each source to its row key.
            cache.put(object, rowIndex);
            String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$DisplayName();
            if (realmGet$DisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
            }
            String realmGet$UserName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserName();
            if (realmGet$UserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserNameColKey, rowIndex, realmGet$UserName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UserNameColKey, rowIndex, false);
            }
            String realmGet$DisplayNameWithUserName = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$DisplayNameWithUserName();
            if (realmGet$DisplayNameWithUserName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameWithUserNameColKey, rowIndex, realmGet$DisplayNameWithUserName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameWithUserNameColKey, rowIndex, false);
            }
            String realmGet$PersonIdentifier = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PersonIdentifier();
            if (realmGet$PersonIdentifier != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, realmGet$PersonIdentifier, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PersonIdentifierColKey, rowIndex, false);
            }
            String realmGet$EmailAddress = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$EmailAddress();
            if (realmGet$EmailAddress != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, realmGet$EmailAddress, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.EmailAddressColKey, rowIndex, false);
            }
            String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
            }
            String realmGet$SerialNumber = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$SerialNumber();
            if (realmGet$SerialNumber != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, realmGet$SerialNumber, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SerialNumberColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.UserTypeIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserTypeID(), false);
            String realmGet$ContactTel = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$ContactTel();
            if (realmGet$ContactTel != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ContactTelColKey, rowIndex, realmGet$ContactTel, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ContactTelColKey, rowIndex, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
            }
            java.util.Date realmGet$CovidScreeningPassedDateTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$CovidScreeningPassedDateTime();
            if (realmGet$CovidScreeningPassedDateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.CovidScreeningPassedDateTimeColKey, rowIndex, realmGet$CovidScreeningPassedDateTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CovidScreeningPassedDateTimeColKey, rowIndex, false);
            }
            java.util.Date realmGet$TermsAndConditionsTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$TermsAndConditionsTime();
            if (realmGet$TermsAndConditionsTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.TermsAndConditionsTimeColKey, rowIndex, realmGet$TermsAndConditionsTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TermsAndConditionsTimeColKey, rowIndex, false);
            }
            java.util.Date realmGet$InductionStartTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionStartTime();
            if (realmGet$InductionStartTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionStartTimeColKey, rowIndex, realmGet$InductionStartTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.InductionStartTimeColKey, rowIndex, false);
            }
            java.util.Date realmGet$InductionEndTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionEndTime();
            if (realmGet$InductionEndTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionEndTimeColKey, rowIndex, realmGet$InductionEndTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.InductionEndTimeColKey, rowIndex, false);
            }
            java.util.Date realmGet$PPEIssueDateTime = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PPEIssueDateTime();
            if (realmGet$PPEIssueDateTime != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.PPEIssueDateTimeColKey, rowIndex, realmGet$PPEIssueDateTime.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PPEIssueDateTimeColKey, rowIndex, false);
            }
            java.util.Date realmGet$InductionExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$InductionExpiryDate();
            if (realmGet$InductionExpiryDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.InductionExpiryDateColKey, rowIndex, realmGet$InductionExpiryDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.InductionExpiryDateColKey, rowIndex, false);
            }
            java.util.Date realmGet$MedicalCertificateExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$MedicalCertificateExpiryDate();
            if (realmGet$MedicalCertificateExpiryDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.MedicalCertificateExpiryDateColKey, rowIndex, realmGet$MedicalCertificateExpiryDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MedicalCertificateExpiryDateColKey, rowIndex, false);
            }
            java.util.Date realmGet$PDPExpiryDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$PDPExpiryDate();
            if (realmGet$PDPExpiryDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.PDPExpiryDateColKey, rowIndex, realmGet$PDPExpiryDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PDPExpiryDateColKey, rowIndex, false);
            }
            java.util.Date realmGet$StartDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$StartDate();
            if (realmGet$StartDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.StartDateColKey, rowIndex, realmGet$StartDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.StartDateColKey, rowIndex, false);
            }
            java.util.Date realmGet$EndDate = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$EndDate();
            if (realmGet$EndDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.EndDateColKey, rowIndex, realmGet$EndDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.EndDateColKey, rowIndex, false);
            }
            String realmGet$Finger1Template = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Finger1Template();
            if (realmGet$Finger1Template != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Finger1TemplateColKey, rowIndex, realmGet$Finger1Template, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Finger1TemplateColKey, rowIndex, false);
            }
            String realmGet$Finger2Template = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Finger2Template();
            if (realmGet$Finger2Template != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.Finger2TemplateColKey, rowIndex, realmGet$Finger2Template, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.Finger2TemplateColKey, rowIndex, false);
            }
            String realmGet$UserGroups = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$UserGroups();
            if (realmGet$UserGroups != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.UserGroupsColKey, rowIndex, realmGet$UserGroups, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.UserGroupsColKey, rowIndex, false);
            }
            String realmGet$Position = ((com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) object).realmGet$Position();
            if (realmGet$Position != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PositionColKey, rowIndex, realmGet$Position, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PositionColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. It is depth-limited and cached, so a repeat
     * visit reuses one copy. It returns null past maxDepth or for a null input. Every field is
     * read through the source's accessors and written with the plain object's setters.
     */
    public static UserContract createDetachedCopy(UserContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With currentDepth 2 and maxDepth 1, for example, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserContract unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The earlier copy was made at this depth or a shallower one, so it is returned
                // without refilling.
                return (UserContract)cachedObject.object;
            }
            // Reached when the object was first copied deeper, say at depth 3, and now appears at
            // depth 1: the same copy is refilled and its minDepth lowered to 1.
            unmanagedObject = (UserContract)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // First visit: a new plain object is cached with the depth it was met at, before its
            // fields are filled.
            unmanagedObject = new UserContract();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) realmObject;
        // unmanagedCopy is a plain UserContract, so this call does not reach this proxy's primary
        // key guard.
        unmanagedCopy.realmSet$UserGuid(realmSource.realmGet$UserGuid());
        unmanagedCopy.realmSet$DisplayName(realmSource.realmGet$DisplayName());
        unmanagedCopy.realmSet$UserName(realmSource.realmGet$UserName());
        unmanagedCopy.realmSet$DisplayNameWithUserName(realmSource.realmGet$DisplayNameWithUserName());
        unmanagedCopy.realmSet$PersonIdentifier(realmSource.realmGet$PersonIdentifier());
        unmanagedCopy.realmSet$EmailAddress(realmSource.realmGet$EmailAddress());
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());
        unmanagedCopy.realmSet$SerialNumber(realmSource.realmGet$SerialNumber());
        // The int goes across directly; there is no null to handle.
        unmanagedCopy.realmSet$UserTypeID(realmSource.realmGet$UserTypeID());
        unmanagedCopy.realmSet$ContactTel(realmSource.realmGet$ContactTel());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$CovidScreeningPassedDateTime(realmSource.realmGet$CovidScreeningPassedDateTime());
        unmanagedCopy.realmSet$TermsAndConditionsTime(realmSource.realmGet$TermsAndConditionsTime());
        unmanagedCopy.realmSet$InductionStartTime(realmSource.realmGet$InductionStartTime());
        unmanagedCopy.realmSet$InductionEndTime(realmSource.realmGet$InductionEndTime());
        unmanagedCopy.realmSet$PPEIssueDateTime(realmSource.realmGet$PPEIssueDateTime());
        unmanagedCopy.realmSet$InductionExpiryDate(realmSource.realmGet$InductionExpiryDate());
        unmanagedCopy.realmSet$MedicalCertificateExpiryDate(realmSource.realmGet$MedicalCertificateExpiryDate());
        unmanagedCopy.realmSet$PDPExpiryDate(realmSource.realmGet$PDPExpiryDate());
        unmanagedCopy.realmSet$StartDate(realmSource.realmGet$StartDate());
        unmanagedCopy.realmSet$EndDate(realmSource.realmGet$EndDate());
        unmanagedCopy.realmSet$Finger1Template(realmSource.realmGet$Finger1Template());
        unmanagedCopy.realmSet$Finger2Template(realmSource.realmGet$Finger2Template());
        unmanagedCopy.realmSet$UserGroups(realmSource.realmGet$UserGroups());
        unmanagedCopy.realmSet$Position(realmSource.realmGet$Position());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with all 25 values from newObject through one OsObjectBuilder,
     * then returns the proxy already bound to that row. Null values are staged too, not skipped.
     */
    static UserContract update(Realm realm, UserContractColumnInfo columnInfo, UserContract realmObject, UserContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface) newObject;
        Table table = realm.getTable(UserContract.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.UserGuidColKey, realmObjectSource.realmGet$UserGuid());
        // Like copy, each add only stages a value until the builder is applied below.
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.UserNameColKey, realmObjectSource.realmGet$UserName());
        builder.addString(columnInfo.DisplayNameWithUserNameColKey, realmObjectSource.realmGet$DisplayNameWithUserName());
        builder.addString(columnInfo.PersonIdentifierColKey, realmObjectSource.realmGet$PersonIdentifier());
        builder.addString(columnInfo.EmailAddressColKey, realmObjectSource.realmGet$EmailAddress());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        builder.addString(columnInfo.SerialNumberColKey, realmObjectSource.realmGet$SerialNumber());
        builder.addInteger(columnInfo.UserTypeIDColKey, realmObjectSource.realmGet$UserTypeID());
        builder.addString(columnInfo.ContactTelColKey, realmObjectSource.realmGet$ContactTel());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addDate(columnInfo.CovidScreeningPassedDateTimeColKey, realmObjectSource.realmGet$CovidScreeningPassedDateTime());
        builder.addDate(columnInfo.TermsAndConditionsTimeColKey, realmObjectSource.realmGet$TermsAndConditionsTime());
        builder.addDate(columnInfo.InductionStartTimeColKey, realmObjectSource.realmGet$InductionStartTime());
        builder.addDate(columnInfo.InductionEndTimeColKey, realmObjectSource.realmGet$InductionEndTime());
        builder.addDate(columnInfo.PPEIssueDateTimeColKey, realmObjectSource.realmGet$PPEIssueDateTime());
        builder.addDate(columnInfo.InductionExpiryDateColKey, realmObjectSource.realmGet$InductionExpiryDate());
        builder.addDate(columnInfo.MedicalCertificateExpiryDateColKey, realmObjectSource.realmGet$MedicalCertificateExpiryDate());
        builder.addDate(columnInfo.PDPExpiryDateColKey, realmObjectSource.realmGet$PDPExpiryDate());
        builder.addDate(columnInfo.StartDateColKey, realmObjectSource.realmGet$StartDate());
        builder.addDate(columnInfo.EndDateColKey, realmObjectSource.realmGet$EndDate());
        builder.addString(columnInfo.Finger1TemplateColKey, realmObjectSource.realmGet$Finger1Template());
        builder.addString(columnInfo.Finger2TemplateColKey, realmObjectSource.realmGet$Finger2Template());
        builder.addString(columnInfo.UserGroupsColKey, realmObjectSource.realmGet$UserGroups());
        builder.addString(columnInfo.PositionColKey, realmObjectSource.realmGet$Position());

        // Applies the staged values to the existing object instead of creating a new one.
        builder.updateExistingTopLevelObject();
        // Returns the proxy that was passed in; no new proxy is made.
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Each non-null getter is called twice below, once for the null test and once for the
        // value.
        StringBuilder stringBuilder = new StringBuilder("UserContract = proxy[");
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
        stringBuilder.append("{EmailAddress:");
        stringBuilder.append(realmGet$EmailAddress() != null ? realmGet$EmailAddress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrincipalID:");
        stringBuilder.append(realmGet$PrincipalID() != null ? realmGet$PrincipalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SerialNumber:");
        stringBuilder.append(realmGet$SerialNumber() != null ? realmGet$SerialNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserTypeID:");
        // No null test is needed for the int column.
        stringBuilder.append(realmGet$UserTypeID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ContactTel:");
        stringBuilder.append(realmGet$ContactTel() != null ? realmGet$ContactTel() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{CovidScreeningPassedDateTime:");
        stringBuilder.append(realmGet$CovidScreeningPassedDateTime() != null ? realmGet$CovidScreeningPassedDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TermsAndConditionsTime:");
        stringBuilder.append(realmGet$TermsAndConditionsTime() != null ? realmGet$TermsAndConditionsTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InductionStartTime:");
        stringBuilder.append(realmGet$InductionStartTime() != null ? realmGet$InductionStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InductionEndTime:");
        stringBuilder.append(realmGet$InductionEndTime() != null ? realmGet$InductionEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PPEIssueDateTime:");
        stringBuilder.append(realmGet$PPEIssueDateTime() != null ? realmGet$PPEIssueDateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{InductionExpiryDate:");
        stringBuilder.append(realmGet$InductionExpiryDate() != null ? realmGet$InductionExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MedicalCertificateExpiryDate:");
        stringBuilder.append(realmGet$MedicalCertificateExpiryDate() != null ? realmGet$MedicalCertificateExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PDPExpiryDate:");
        stringBuilder.append(realmGet$PDPExpiryDate() != null ? realmGet$PDPExpiryDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{StartDate:");
        stringBuilder.append(realmGet$StartDate() != null ? realmGet$StartDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{EndDate:");
        stringBuilder.append(realmGet$EndDate() != null ? realmGet$EndDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Finger1Template:");
        stringBuilder.append(realmGet$Finger1Template() != null ? realmGet$Finger1Template() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Finger2Template:");
        stringBuilder.append(realmGet$Finger2Template() != null ? realmGet$Finger2Template() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{UserGroups:");
        stringBuilder.append(realmGet$UserGroups() != null ? realmGet$UserGroups() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Position:");
        stringBuilder.append(realmGet$Position() != null ? realmGet$Position() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // No validity check here; the hash reads whatever realm and row the proxy holds.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR with the upper 32 bits keeps keys that differ only above bit 31 from all hashing
        // alike.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an unmanaged UserContract never equals a proxy, even with
        // identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy aUserContract = (com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxy)o;

        BaseRealm otherRealm = aUserContract.proxyState.getRealm$realm();
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen view and a live view of the same row are treated as different.
        if (otherRealm.isFrozen() != proxyState.getRealm$realm().isFrozen()) return false;
        // Two snapshots of the same row at different versions are not equal.
        if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserContract.proxyState.getRow$realm().getTable().getName();

        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The final test compares object keys within the already matched table.
        return proxyState.getRow$realm().getObjectKey() == aUserContract.proxyState.getRow$realm().getObjectKey();
    }
}
