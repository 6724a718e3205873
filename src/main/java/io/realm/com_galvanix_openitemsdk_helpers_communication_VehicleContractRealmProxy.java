/*
 * Binds the VehicleContract model to a Realm table of 31 columns keyed by the string VehicleGuid.
 * Each realmGet$/realmSet$ accessor reads or writes the current row through proxyState, using the
 * column keys held in the nested ColumnInfo. The static methods do several jobs: they declare the
 * expected schema, and they build objects from a JSONObject or a streaming JsonReader. They copy
 * or merge unmanaged objects into a Realm (copyOrUpdate, copy, update), bulk-write rows through
 * native table calls (insert, insertOrUpdate) and make detached copies. In this class, every `new`
 * of the proxy comes right after BaseRealm.objectContext is set and before it is cleared, because
 * realm$injectObjectContext reads that context and the constructor dereferences proxyState.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.VehicleContract;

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
 * Subclasses the model so that field access goes through a Realm row instead of Java fields. It
 * implements the proxy interface whose accessors the static methods call both on managed proxies
 * and on plain VehicleContract objects cast to that interface.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy extends VehicleContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface {

    /**
     * Maps each persisted property to its native column key. Keys are resolved at run time from
     * the schema of the open file, not fixed in code, so accessors index the right column whatever
     * numbers the file assigns.
     */
    static final class VehicleContractColumnInfo extends ColumnInfo {
        /**
         * Key of the primary-key column; copyOrUpdate, insert, insertOrUpdate and the JSONObject
         * import all search this column to find an existing row.
         */
        long VehicleGuidColKey;
        long VehicleRegNoColKey;
        long BarcodeColKey;
        long SIMColKey;
        long RFIDColKey;
        long RFID1ColKey;
        long RFID2ColKey;
        long VINColKey;
        long PrincipalIDColKey;
        long VehicleTypeIDColKey;
        /**
         * Active, ClientID, OdometerReading and Blocked are the four REQUIRED columns in the
         * schema; every other key here points at a nullable column.
         */
        long ActiveColKey;
        long ClientIDColKey;
        long ConsumptionStandardIDColKey;
        long OdometerReadingColKey;
        long TempVehicleRegNoColKey;
        long CapacityColKey;
        long LoadCapacityColKey;
        long VehicleDescriptionColKey;
        long TransporterIDColKey;
        long TransporterNameColKey;
        long BlockedColKey;
        long CommentsColKey;
        long DisplayNameColKey;
        long MakeColKey;
        long ModelColKey;
        long ColorColKey;
        long MinClassCodeColKey;
        long LastEditDateColKey;
        /**
         * ValidUntil is a STRING column, kept apart from ValidUntilDate, which is a DATE;
         * importers and copies treat the two independently and never convert one into the other.
         */
        long ValidUntilColKey;
        long ValidUntilDateColKey;
        long ValidColKey;

        /**
         * Resolves every key from the "VehicleContract" object schema; the 31 passed to super
         * equals the number of addColumnDetails calls below, one per field.
         */
        VehicleContractColumnInfo(OsSchemaInfo schemaInfo) {
            super(31);
            // This class name must stay identical to the one given to the schema builder and to
            // INTERNAL_CLASS_NAME, or the lookup reads a different schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VehicleContract");
            // Each call takes the Java field name and the stored column name; in this class they
            // are the same string for every column.
            this.VehicleGuidColKey = addColumnDetails("VehicleGuid", "VehicleGuid", objectSchemaInfo);
            this.VehicleRegNoColKey = addColumnDetails("VehicleRegNo", "VehicleRegNo", objectSchemaInfo);
            this.BarcodeColKey = addColumnDetails("Barcode", "Barcode", objectSchemaInfo);
            this.SIMColKey = addColumnDetails("SIM", "SIM", objectSchemaInfo);
            this.RFIDColKey = addColumnDetails("RFID", "RFID", objectSchemaInfo);
            this.RFID1ColKey = addColumnDetails("RFID1", "RFID1", objectSchemaInfo);
            this.RFID2ColKey = addColumnDetails("RFID2", "RFID2", objectSchemaInfo);
            this.VINColKey = addColumnDetails("VIN", "VIN", objectSchemaInfo);
            this.PrincipalIDColKey = addColumnDetails("PrincipalID", "PrincipalID", objectSchemaInfo);
            this.VehicleTypeIDColKey = addColumnDetails("VehicleTypeID", "VehicleTypeID", objectSchemaInfo);
            this.ActiveColKey = addColumnDetails("Active", "Active", objectSchemaInfo);
            this.ClientIDColKey = addColumnDetails("ClientID", "ClientID", objectSchemaInfo);
            this.ConsumptionStandardIDColKey = addColumnDetails("ConsumptionStandardID", "ConsumptionStandardID", objectSchemaInfo);
            this.OdometerReadingColKey = addColumnDetails("OdometerReading", "OdometerReading", objectSchemaInfo);
            this.TempVehicleRegNoColKey = addColumnDetails("TempVehicleRegNo", "TempVehicleRegNo", objectSchemaInfo);
            this.CapacityColKey = addColumnDetails("Capacity", "Capacity", objectSchemaInfo);
            this.LoadCapacityColKey = addColumnDetails("LoadCapacity", "LoadCapacity", objectSchemaInfo);
            this.VehicleDescriptionColKey = addColumnDetails("VehicleDescription", "VehicleDescription", objectSchemaInfo);
            this.TransporterIDColKey = addColumnDetails("TransporterID", "TransporterID", objectSchemaInfo);
            this.TransporterNameColKey = addColumnDetails("TransporterName", "TransporterName", objectSchemaInfo);
            this.BlockedColKey = addColumnDetails("Blocked", "Blocked", objectSchemaInfo);
            this.CommentsColKey = addColumnDetails("Comments", "Comments", objectSchemaInfo);
            this.DisplayNameColKey = addColumnDetails("DisplayName", "DisplayName", objectSchemaInfo);
            this.MakeColKey = addColumnDetails("Make", "Make", objectSchemaInfo);
            this.ModelColKey = addColumnDetails("Model", "Model", objectSchemaInfo);
            this.ColorColKey = addColumnDetails("Color", "Color", objectSchemaInfo);
            this.MinClassCodeColKey = addColumnDetails("MinClassCode", "MinClassCode", objectSchemaInfo);
            this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
            this.ValidUntilColKey = addColumnDetails("ValidUntil", "ValidUntil", objectSchemaInfo);
            this.ValidUntilDateColKey = addColumnDetails("ValidUntilDate", "ValidUntilDate", objectSchemaInfo);
            this.ValidColKey = addColumnDetails("Valid", "Valid", objectSchemaInfo);
        }

        /**
         * Copy constructor: super copies the base state with the chosen mutability, then copy(src,
         * this) transfers the 31 subclass keys that the base does not know about.
         */
        VehicleContractColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Gives callers an independent instance with the requested mutability, built through the
         * copy constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VehicleContractColumnInfo(this, mutable);
        }

        /**
         * Transfers all 31 keys one by one. Both arguments must really be
         * VehicleContractColumnInfo or the casts throw ClassCastException. A column added to this
         * class needs a line here too, or copies keep the long default 0 for it.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VehicleContractColumnInfo src = (VehicleContractColumnInfo) rawSrc;
            final VehicleContractColumnInfo dst = (VehicleContractColumnInfo) rawDst;
            dst.VehicleGuidColKey = src.VehicleGuidColKey;
            dst.VehicleRegNoColKey = src.VehicleRegNoColKey;
            dst.BarcodeColKey = src.BarcodeColKey;
            dst.SIMColKey = src.SIMColKey;
            dst.RFIDColKey = src.RFIDColKey;
            dst.RFID1ColKey = src.RFID1ColKey;
            dst.RFID2ColKey = src.RFID2ColKey;
            dst.VINColKey = src.VINColKey;
            dst.PrincipalIDColKey = src.PrincipalIDColKey;
            dst.VehicleTypeIDColKey = src.VehicleTypeIDColKey;
            dst.ActiveColKey = src.ActiveColKey;
            dst.ClientIDColKey = src.ClientIDColKey;
            dst.ConsumptionStandardIDColKey = src.ConsumptionStandardIDColKey;
            dst.OdometerReadingColKey = src.OdometerReadingColKey;
            dst.TempVehicleRegNoColKey = src.TempVehicleRegNoColKey;
            dst.CapacityColKey = src.CapacityColKey;
            dst.LoadCapacityColKey = src.LoadCapacityColKey;
            dst.VehicleDescriptionColKey = src.VehicleDescriptionColKey;
            dst.TransporterIDColKey = src.TransporterIDColKey;
            dst.TransporterNameColKey = src.TransporterNameColKey;
            dst.BlockedColKey = src.BlockedColKey;
            dst.CommentsColKey = src.CommentsColKey;
            dst.DisplayNameColKey = src.DisplayNameColKey;
            dst.MakeColKey = src.MakeColKey;
            dst.ModelColKey = src.ModelColKey;
            dst.ColorColKey = src.ColorColKey;
            dst.MinClassCodeColKey = src.MinClassCodeColKey;
            dst.LastEditDateColKey = src.LastEditDateColKey;
            dst.ValidUntilColKey = src.ValidUntilColKey;
            dst.ValidUntilDateColKey = src.ValidUntilDateColKey;
            dst.ValidColKey = src.ValidColKey;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column keys for this instance, taken from the thread's object context; every accessor
     * indexes the row with these keys.
     */
    private VehicleContractColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields of this managed object; it is
     * null until realm$injectObjectContext fills it.
     */
    private ProxyState<VehicleContract> proxyState;

    /**
     * Package-private so only code in io.realm can make proxies. proxyState must already be set
     * when this body runs, otherwise the call throws NullPointerException. Marking construction
     * finished moves later setter calls off the default-value branch and onto the checked row
     * write.
     */
    com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the object context prepared by the factory methods into this proxy, giving it its
     * realm, row and column keys.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call returns at once, so a proxy keeps the realm and row from its first
        // injection and cannot be re-pointed.
        if (this.proxyState != null) {
            return;
        }

        // Read with get(), so it holds whatever a factory method placed there with set just before
        // the proxy was constructed.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VehicleContractColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<VehicleContract>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made while the object is still under construction store
        // their values or are ignored; every factory in this class passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$VehicleGuid() {
        // checkIfValid runs before every row access, so a closed Realm or one used from another
        // thread fails here before any cell is read.
        proxyState.getRealm$realm().checkIfValid();
        // A stored null comes back as null; the primary key column is NOT_REQUIRED, so one row may
        // hold a null key.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleGuidColKey);
    }

    /**
     * The primary key can only be set when the row is created: during construction the call does
     * nothing, and afterwards it always throws once the realm check passes.
     */
    public void realmSet$VehicleGuid(String value) {
        // Ignored even when the default-value flag is on, because the row already exists with its
        // key at this point.
        if (proxyState.isUnderConstruction()) {
            // default value of the field is used
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Thrown for any value, including one equal to the current key, so callers must not set
        // the key on a managed object.
        throw new RealmException("Primary key field 'VehicleGuid' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$VehicleRegNo() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column; an empty cell comes back as null rather than an empty string.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleRegNoColKey);
    }

    /**
     * Two-phase setter. While the object is under construction, a default is written through the
     * table. Once construction has finished, the realm is checked and the value goes straight to
     * the row.
     */
    public void realmSet$VehicleRegNo(String value) {
        if (proxyState.isUnderConstruction()) {
            // With the accept-default flag off, values assigned in the model's constructor are
            // dropped, so they cannot overwrite the row's stored data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value; the table-level call
                // addresses the row through its object key.
                row$realm.getTable().setNull(columnInfo.VehicleRegNoColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.VehicleRegNoColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        // Normal path after construction: validate the realm, then write the row directly.
        proxyState.getRealm$realm().checkIfValid();
        // A null value is routed to setNull instead of being passed to setString; the column is
        // nullable, so null is a legal value.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleRegNoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VehicleRegNoColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Barcode() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string; null is returned when the cell is empty.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.BarcodeColKey);
    }

    /**
     * Same construction and normal branches as realmSet$VehicleRegNo, applied to the nullable
     * Barcode column.
     */
    public void realmSet$Barcode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.BarcodeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.BarcodeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // null clears the cell through setNull; any other value, including "", is stored as given.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.BarcodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.BarcodeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$SIM() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string column read through the current row.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.SIMColKey);
    }

    /**
     * Two-phase write for SIM: default-value branch during construction, checked row write
     * afterwards; null clears the cell.
     */
    public void realmSet$SIM(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.SIMColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.SIMColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.SIMColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.SIMColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$RFID() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string; RFID, RFID1 and RFID2 are three separate columns with identical
        // handling.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RFIDColKey);
    }

    /**
     * Writes RFID; during construction only when the default-value flag is on, otherwise through
     * the row after the realm check.
     */
    public void realmSet$RFID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.RFIDColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.RFIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RFIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RFIDColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$RFID1() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RFID1ColKey);
    }

    /**
     * Writes RFID1 the same way; it shares no storage with RFID or RFID2.
     */
    public void realmSet$RFID1(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.RFID1ColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.RFID1ColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RFID1ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RFID1ColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$RFID2() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.RFID2ColKey);
    }

    /**
     * Writes RFID2 with the same two-phase rule; null maps to setNull in both branches.
     */
    public void realmSet$RFID2(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.RFID2ColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.RFID2ColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.RFID2ColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.RFID2ColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VIN() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string; no format or length rule is enforced on read or write in this class.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VINColKey);
    }

    /**
     * Two-phase write for VIN; any non-null string is stored unchanged.
     */
    public void realmSet$VIN(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VINColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.VINColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VINColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VINColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$PrincipalID() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read from the PrincipalID column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.PrincipalIDColKey);
    }

    /**
     * Two-phase write for PrincipalID; null clears the cell.
     */
    public void realmSet$PrincipalID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.PrincipalIDColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.PrincipalIDColKey, row$realm.getObjectKey(), value, true);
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
     * Nullable integer. isNull is checked first because getLong returns a plain long that cannot
     * express absence. The long is then narrowed to int, which keeps only the low 32 bits: a
     * stored 4294967297 would read as 1.
     */
    public Integer realmGet$VehicleTypeID() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.VehicleTypeIDColKey)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.VehicleTypeIDColKey);
    }

    /**
     * Unlike the primitive setters, this takes a boxed Integer: null goes to setNull, and any
     * other value is unboxed and widened to long for setLong.
     */
    public void realmSet$VehicleTypeID(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VehicleTypeIDColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setLong(columnInfo.VehicleTypeIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleTypeIDColKey);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.VehicleTypeIDColKey, value);
    }

    /**
     * Active is a REQUIRED boolean, so there is no null check and the stored value is returned
     * directly.
     */
    public boolean realmGet$Active() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ActiveColKey);
    }

    /**
     * Primitive parameter, so there is no null branch and the value is always written, in the
     * default-value branch as well as the normal one.
     */
    public void realmSet$Active(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.ActiveColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.ActiveColKey, value);
    }

    /**
     * Required integer read as a long and narrowed to int; writes through this class always come
     * from an int, so the value fits.
     */
    public int realmGet$ClientID() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.ClientIDColKey);
    }

    /**
     * ClientID is REQUIRED, so there is no null handling; the int widens to long for setLong.
     */
    public void realmSet$ClientID(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.ClientIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.ClientIDColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ConsumptionStandardID() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string despite the ID suffix; it is stored as text, not as a number.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ConsumptionStandardIDColKey);
    }

    /**
     * Two-phase write for ConsumptionStandardID; null clears the cell.
     */
    public void realmSet$ConsumptionStandardID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ConsumptionStandardIDColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ConsumptionStandardIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ConsumptionStandardIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ConsumptionStandardIDColKey, value);
    }

    /**
     * Required integer column narrowed from long to int, with no null check.
     */
    public int realmGet$OdometerReading() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.OdometerReadingColKey);
    }

    /**
     * OdometerReading is REQUIRED and primitive, so each call stores a number; no range or
     * ordering rule is applied here.
     */
    public void realmSet$OdometerReading(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.OdometerReadingColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.OdometerReadingColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$TempVehicleRegNo() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read from the TempVehicleRegNo column, independent of VehicleRegNo.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TempVehicleRegNoColKey);
    }

    /**
     * Two-phase write for TempVehicleRegNo; null clears the cell.
     */
    public void realmSet$TempVehicleRegNo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.TempVehicleRegNoColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.TempVehicleRegNoColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TempVehicleRegNoColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TempVehicleRegNoColKey, value);
    }

    /**
     * Nullable double. The isNull check tells a missing value apart from a stored 0.0, which would
     * otherwise read the same.
     */
    public Double realmGet$Capacity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.CapacityColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.CapacityColKey);
    }

    /**
     * Boxed Double: null clears the cell, and any other value is unboxed for setDouble in both
     * branches.
     */
    public void realmSet$Capacity(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CapacityColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setDouble(columnInfo.CapacityColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.CapacityColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.CapacityColKey, value);
    }

    /**
     * Same nullable-double read as Capacity, for the LoadCapacity column.
     */
    public Double realmGet$LoadCapacity() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LoadCapacityColKey)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.LoadCapacityColKey);
    }

    /**
     * Two-phase write for LoadCapacity; null clears the cell instead of storing 0.0.
     */
    public void realmSet$LoadCapacity(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.LoadCapacityColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setDouble(columnInfo.LoadCapacityColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.LoadCapacityColKey);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.LoadCapacityColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$VehicleDescription() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read from the VehicleDescription column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.VehicleDescriptionColKey);
    }

    /**
     * Two-phase write for VehicleDescription; null clears the cell.
     */
    public void realmSet$VehicleDescription(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.VehicleDescriptionColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.VehicleDescriptionColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.VehicleDescriptionColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.VehicleDescriptionColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$TransporterID() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string; TransporterID is stored as text, not as a number.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransporterIDColKey);
    }

    /**
     * Two-phase write for TransporterID; it is not linked to TransporterName in any way here.
     */
    public void realmSet$TransporterID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.TransporterIDColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.TransporterIDColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransporterIDColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransporterIDColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$TransporterName() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read from the TransporterName column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.TransporterNameColKey);
    }

    /**
     * Two-phase write for TransporterName; null clears the cell.
     */
    public void realmSet$TransporterName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.TransporterNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.TransporterNameColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.TransporterNameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.TransporterNameColKey, value);
    }

    public boolean realmGet$Blocked() {
        proxyState.getRealm$realm().checkIfValid();
        // Required boolean, like Active, so there is no null check.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.BlockedColKey);
    }

    /**
     * Blocked is primitive and REQUIRED; each call stores true or false.
     */
    public void realmSet$Blocked(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setBoolean(columnInfo.BlockedColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.BlockedColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Comments() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read from the Comments column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.CommentsColKey);
    }

    /**
     * Two-phase write for Comments; null clears the cell.
     */
    public void realmSet$Comments(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.CommentsColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.CommentsColKey, row$realm.getObjectKey(), value, true);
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
    public String realmGet$DisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read from the DisplayName column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.DisplayNameColKey);
    }

    /**
     * Two-phase write for DisplayName; null clears the cell.
     */
    public void realmSet$DisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.DisplayNameColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.DisplayNameColKey, row$realm.getObjectKey(), value, true);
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
    public String realmGet$Make() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read from the Make column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MakeColKey);
    }

    /**
     * Two-phase write for Make; null clears the cell.
     */
    public void realmSet$Make(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.MakeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.MakeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MakeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MakeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Model() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read from the Model column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ModelColKey);
    }

    /**
     * Two-phase write for Model; null clears the cell.
     */
    public void realmSet$Model(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ModelColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ModelColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ModelColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ModelColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$Color() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string; no colour format is checked here.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ColorColKey);
    }

    /**
     * Two-phase write for Color; null clears the cell.
     */
    public void realmSet$Color(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ColorColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ColorColKey, row$realm.getObjectKey(), value, true);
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
    public String realmGet$MinClassCode() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable string read from the MinClassCode column.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.MinClassCodeColKey);
    }

    /**
     * Two-phase write for MinClassCode; null clears the cell.
     */
    public void realmSet$MinClassCode(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.MinClassCodeColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.MinClassCodeColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.MinClassCodeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.MinClassCodeColKey, value);
    }

    /**
     * Nullable DATE; a stored null is returned before getDate is called, so callers get null
     * rather than an exception or epoch zero.
     */
    public Date realmGet$LastEditDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
    }

    /**
     * Takes a Date: null goes to setNull, any other value goes to setDate in both the
     * default-value and the normal branch.
     */
    public void realmSet$LastEditDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.LastEditDateColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.LastEditDateColKey, row$realm.getObjectKey(), value, true);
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
    public String realmGet$ValidUntil() {
        proxyState.getRealm$realm().checkIfValid();
        // Text value read as is; it is not parsed into a date in this class.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.ValidUntilColKey);
    }

    /**
     * Two-phase write for ValidUntil; stored as a string even though ValidUntilDate holds a DATE.
     */
    public void realmSet$ValidUntil(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ValidUntilColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setString(columnInfo.ValidUntilColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ValidUntilColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.ValidUntilColKey, value);
    }

    /**
     * Nullable DATE read; null is checked before getDate.
     */
    public Date realmGet$ValidUntilDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ValidUntilDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.ValidUntilDateColKey);
    }

    /**
     * Two-phase write for ValidUntilDate; null clears the cell.
     */
    public void realmSet$ValidUntilDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ValidUntilDateColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setDate(columnInfo.ValidUntilDateColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ValidUntilDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.ValidUntilDateColKey, value);
    }

    /**
     * Nullable BOOLEAN with three states (true, false, null), unlike Active and Blocked, which are
     * required primitives.
     */
    public Boolean realmGet$Valid() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ValidColKey)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.ValidColKey);
    }

    /**
     * Boxed Boolean: null clears the cell, anything else is unboxed for setBoolean.
     */
    public void realmSet$Valid(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.ValidColKey, row$realm.getObjectKey(), true);
                return;
            }
            row$realm.getTable().setBoolean(columnInfo.ValidColKey, row$realm.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ValidColKey);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.ValidColKey, value);
    }

    /**
     * Declares the table layout the Realm file is expected to have: 31 persisted properties listed
     * in the same order as the ColumnInfo fields. VehicleGuid is the only primary key, and no
     * column is indexed.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Sized for 31 persisted and 0 computed properties; the first count equals the number of
        // addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("VehicleContract", false, 31, 0);
        // VehicleGuid is a primary key yet NOT_REQUIRED, so null is a legal key; findFirstNull
        // lookups elsewhere rely on this, and primary-key uniqueness still limits the null key to
        // one row.
        builder.addPersistedProperty("VehicleGuid", RealmFieldType.STRING, Property.PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("VehicleRegNo", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("Barcode", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("SIM", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("RFID", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("RFID1", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("RFID2", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("VIN", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("PrincipalID", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("VehicleTypeID", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // REQUIRED marks a non-nullable column. Active, ClientID, OdometerReading and Blocked are
        // the only four, which is why their accessors use primitives and both JSON importers
        // reject null for them.
        builder.addPersistedProperty("Active", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("ClientID", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("ConsumptionStandardID", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("OdometerReading", RealmFieldType.INTEGER, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("TempVehicleRegNo", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // Capacity and LoadCapacity are nullable DOUBLE columns, matching their boxed Double
        // accessors.
        builder.addPersistedProperty("Capacity", RealmFieldType.DOUBLE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("LoadCapacity", RealmFieldType.DOUBLE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("VehicleDescription", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("TransporterID", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("TransporterName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("Blocked", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Comments", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("DisplayName", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("Make", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("Model", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("Color", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("MinClassCode", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // LastEditDate is a DATE column; JSON import accepts it either as a string or as
        // milliseconds.
        builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // ValidUntil is declared as STRING, not DATE, so it is stored and imported as plain text.
        builder.addPersistedProperty("ValidUntil", RealmFieldType.STRING, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        builder.addPersistedProperty("ValidUntilDate", RealmFieldType.DATE, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        // Valid is a nullable BOOLEAN; keep this flag in step with its boxed accessor if either
        // one changes.
        builder.addPersistedProperty("Valid", RealmFieldType.BOOLEAN, Property.NOT_PRIMARY_KEY, Property.NOT_INDEXED, Property.NOT_REQUIRED);
        return builder.build();
    }

    /**
     * Returns the schema built at class load; callers get the same instance each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves fresh column keys against the supplied schema; each call builds a new ColumnInfo.
     */
    public static VehicleContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VehicleContractColumnInfo(schemaInfo);
    }

    /**
     * Returns the simple model name, the same string used for the schema entry.
     */
    public static String getSimpleClassName() {
        return "VehicleContract";
    }

    /**
     * Exposes the stored class name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VehicleContract";
    }

    /**
     * Creates or, with update true, merges a managed VehicleContract from a JSONObject. Only keys
     * present in the JSON are written; absent keys keep the row's current values, or the new row's
     * initial values. Example: update=true, a stored row "a" and {"VehicleGuid":"a","Make":"X"}
     * change only Make.
     */
    public static VehicleContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
                                                                boolean update)
        throws JSONException {
        // Empty list: no field is excluded when a new row is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(VehicleContract.class);
            VehicleContractColumnInfo columnInfo = (VehicleContractColumnInfo) realm.getSchema().getColumnInfo(VehicleContract.class);
            long pkColumnKey = columnInfo.VehicleGuidColKey;
            long rowIndex = Table.NO_MATCH;
            // An explicit JSON null key is searched with findFirstNull, matching the nullable
            // primary key.
            if (json.isNull("VehicleGuid")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                // Android's JSONObject.getString coerces non-string values, so {"VehicleGuid": 12}
                // is looked up as "12".
                rowIndex = table.findFirstString(pkColumnKey, json.getString("VehicleGuid"));
            }
            // On a match, a proxy is built over the existing row; the context is set only around
            // the constructor and cleared in finally, so a throwing constructor does not leave it
            // set for the next object on this thread.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The false flag makes the model's constructor defaults skip the existing row,
                    // so they cannot overwrite stored values.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(VehicleContract.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; a new row is created with the key taken
        // from the JSON.
        if (obj == null) {
            // has() is also true for an explicit JSON null, so {"VehicleGuid":null} passes this
            // check and creates a row with a null key.
            if (!json.has("VehicleGuid")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VehicleGuid'.");
            }
            if (json.isNull("VehicleGuid")) {
                // With update false, no lookup is done first; what happens to an already existing
                // key is left to createObjectInternal.
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy) realm.createObjectInternal(VehicleContract.class, null, true, excludeFields);
            } else {
                obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy) realm.createObjectInternal(VehicleContract.class, json.getString("VehicleGuid"), true, excludeFields);
            }
        }
        // Every optional field follows one pattern: skip it if absent, set null for a JSON null,
        // otherwise convert with the typed getter and call the proxy setter, which writes to the
        // row because construction has finished.
        if (json.has("VehicleRegNo")) {
            if (json.isNull("VehicleRegNo")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$VehicleRegNo(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$VehicleRegNo((String) json.getString("VehicleRegNo"));
            }
        }
        // Barcode follows the same absent, null or string rule as VehicleRegNo.
        if (json.has("Barcode")) {
            if (json.isNull("Barcode")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Barcode(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Barcode((String) json.getString("Barcode"));
            }
        }
        if (json.has("SIM")) {
            if (json.isNull("SIM")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$SIM(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$SIM((String) json.getString("SIM"));
            }
        }
        if (json.has("RFID")) {
            if (json.isNull("RFID")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$RFID(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$RFID((String) json.getString("RFID"));
            }
        }
        if (json.has("RFID1")) {
            if (json.isNull("RFID1")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$RFID1(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$RFID1((String) json.getString("RFID1"));
            }
        }
        if (json.has("RFID2")) {
            if (json.isNull("RFID2")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$RFID2(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$RFID2((String) json.getString("RFID2"));
            }
        }
        if (json.has("VIN")) {
            if (json.isNull("VIN")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$VIN(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$VIN((String) json.getString("VIN"));
            }
        }
        if (json.has("PrincipalID")) {
            if (json.isNull("PrincipalID")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$PrincipalID(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$PrincipalID((String) json.getString("PrincipalID"));
            }
        }
        // getInt coerces numbers, so 3.9 becomes 3 and the string "7" becomes 7, while a
        // non-numeric string throws JSONException after earlier fields were already written.
        if (json.has("VehicleTypeID")) {
            if (json.isNull("VehicleTypeID")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$VehicleTypeID(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$VehicleTypeID((int) json.getInt("VehicleTypeID"));
            }
        }
        // Active is REQUIRED, so an explicit null throws IllegalArgumentException. By then the row
        // has been created or matched and earlier fields written; this method does not undo those
        // writes.
        if (json.has("Active")) {
            if (json.isNull("Active")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Active((boolean) json.getBoolean("Active"));
            }
        }
        // ClientID is REQUIRED: null throws, a number is coerced to int.
        if (json.has("ClientID")) {
            if (json.isNull("ClientID")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ClientID' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$ClientID((int) json.getInt("ClientID"));
            }
        }
        if (json.has("ConsumptionStandardID")) {
            if (json.isNull("ConsumptionStandardID")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$ConsumptionStandardID(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$ConsumptionStandardID((String) json.getString("ConsumptionStandardID"));
            }
        }
        // OdometerReading is REQUIRED: null throws, a number is coerced to int.
        if (json.has("OdometerReading")) {
            if (json.isNull("OdometerReading")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'OdometerReading' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$OdometerReading((int) json.getInt("OdometerReading"));
            }
        }
        if (json.has("TempVehicleRegNo")) {
            if (json.isNull("TempVehicleRegNo")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$TempVehicleRegNo(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$TempVehicleRegNo((String) json.getString("TempVehicleRegNo"));
            }
        }
        // getDouble accepts integer JSON numbers too; 5 is stored as 5.0.
        if (json.has("Capacity")) {
            if (json.isNull("Capacity")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Capacity(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Capacity((double) json.getDouble("Capacity"));
            }
        }
        if (json.has("LoadCapacity")) {
            if (json.isNull("LoadCapacity")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$LoadCapacity(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$LoadCapacity((double) json.getDouble("LoadCapacity"));
            }
        }
        if (json.has("VehicleDescription")) {
            if (json.isNull("VehicleDescription")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$VehicleDescription(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$VehicleDescription((String) json.getString("VehicleDescription"));
            }
        }
        if (json.has("TransporterID")) {
            if (json.isNull("TransporterID")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$TransporterID(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$TransporterID((String) json.getString("TransporterID"));
            }
        }
        if (json.has("TransporterName")) {
            if (json.isNull("TransporterName")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$TransporterName(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$TransporterName((String) json.getString("TransporterName"));
            }
        }
        // Blocked is REQUIRED: null throws, and getBoolean also accepts the strings "true" and
        // "false".
        if (json.has("Blocked")) {
            if (json.isNull("Blocked")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'Blocked' to null.");
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Blocked((boolean) json.getBoolean("Blocked"));
            }
        }
        if (json.has("Comments")) {
            if (json.isNull("Comments")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Comments(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Comments((String) json.getString("Comments"));
            }
        }
        if (json.has("DisplayName")) {
            if (json.isNull("DisplayName")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$DisplayName(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$DisplayName((String) json.getString("DisplayName"));
            }
        }
        if (json.has("Make")) {
            if (json.isNull("Make")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Make(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Make((String) json.getString("Make"));
            }
        }
        if (json.has("Model")) {
            if (json.isNull("Model")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Model(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Model((String) json.getString("Model"));
            }
        }
        if (json.has("Color")) {
            if (json.isNull("Color")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Color(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Color((String) json.getString("Color"));
            }
        }
        if (json.has("MinClassCode")) {
            if (json.isNull("MinClassCode")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$MinClassCode(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$MinClassCode((String) json.getString("MinClassCode"));
            }
        }
        if (json.has("LastEditDate")) {
            if (json.isNull("LastEditDate")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$LastEditDate(null);
            } else {
                // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number
                // of milliseconds since the epoch; for example, 86400000 becomes one day after the
                // epoch.
                Object timestamp = json.get("LastEditDate");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
                }
            }
        }
        // ValidUntil is copied as plain text; it is not parsed as a date even though
        // ValidUntilDate is.
        if (json.has("ValidUntil")) {
            if (json.isNull("ValidUntil")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$ValidUntil(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$ValidUntil((String) json.getString("ValidUntil"));
            }
        }
        if (json.has("ValidUntilDate")) {
            if (json.isNull("ValidUntilDate")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$ValidUntilDate(null);
            } else {
                // Same string-or-milliseconds rule as LastEditDate, applied to ValidUntilDate.
                Object timestamp = json.get("ValidUntilDate");
                if (timestamp instanceof String) {
                    ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$ValidUntilDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$ValidUntilDate(new Date(json.getLong("ValidUntilDate")));
                }
            }
        }
        // Valid is nullable, so a JSON null clears it instead of throwing as the required booleans
        // do.
        if (json.has("Valid")) {
            if (json.isNull("Valid")) {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Valid(null);
            } else {
                ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj).realmSet$Valid((boolean) json.getBoolean("Valid"));
            }
        }
        // The returned object is the managed proxy, whether it was matched or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged VehicleContract, then persists it
     * with realm.copyToRealm. Unlike the JSONObject variant, it never looks up or merges into an
     * existing row.
     */
    public static VehicleContract createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Unmanaged object: the setters below store into its own fields, not into a table, so
        // nothing touches the realm until copyToRealm.
        final VehicleContract obj = new VehicleContract();
        final com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) obj;
        reader.beginObject();
        // Set when the key name is seen at all, even with a null value, so {"VehicleGuid":null}
        // counts as having the key.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("VehicleGuid")) {
                // peek() decides before anything is consumed; a null token is consumed with
                // skipValue so the reader is positioned at the next name.
                if (reader.peek() != JsonToken.NULL) {
                    // On the unmanaged object this setter stores the key; the throwing primary-key
                    // setter belongs only to managed proxies.
                    objProxy.realmSet$VehicleGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleGuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("VehicleRegNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleRegNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleRegNo(null);
                }
            } else if (name.equals("Barcode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Barcode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Barcode(null);
                }
            } else if (name.equals("SIM")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$SIM((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$SIM(null);
                }
            } else if (name.equals("RFID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RFID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RFID(null);
                }
            } else if (name.equals("RFID1")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RFID1((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RFID1(null);
                }
            } else if (name.equals("RFID2")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$RFID2((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$RFID2(null);
                }
            } else if (name.equals("VIN")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VIN((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VIN(null);
                }
            } else if (name.equals("PrincipalID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$PrincipalID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$PrincipalID(null);
                }
            } else if (name.equals("VehicleTypeID")) {
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws NumberFormatException for a value that is not
                    // exactly an int, such as 1.5; the object is then never saved.
                    objProxy.realmSet$VehicleTypeID((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleTypeID(null);
                }
            } else if (name.equals("Active")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Active((boolean) reader.nextBoolean());
                } else {
                    // The null is consumed before throwing; the unmanaged object is discarded and
                    // nothing reaches the realm.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Active' to null.");
                }
            } else if (name.equals("ClientID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ClientID((int) reader.nextInt());
                } else {
                    // ClientID rejects null the same way; no row has been created yet on this
                    // path.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ClientID' to null.");
                }
            } else if (name.equals("ConsumptionStandardID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ConsumptionStandardID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ConsumptionStandardID(null);
                }
            } else if (name.equals("OdometerReading")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$OdometerReading((int) reader.nextInt());
                } else {
                    // OdometerReading rejects null; reading stops at this field.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'OdometerReading' to null.");
                }
            } else if (name.equals("TempVehicleRegNo")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TempVehicleRegNo((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TempVehicleRegNo(null);
                }
            } else if (name.equals("Capacity")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextDouble also accepts integer literals and numeric strings, so "2" becomes
                    // 2.0.
                    objProxy.realmSet$Capacity((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Capacity(null);
                }
            } else if (name.equals("LoadCapacity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$LoadCapacity((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$LoadCapacity(null);
                }
            } else if (name.equals("VehicleDescription")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$VehicleDescription((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$VehicleDescription(null);
                }
            } else if (name.equals("TransporterID")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransporterID((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransporterID(null);
                }
            } else if (name.equals("TransporterName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$TransporterName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$TransporterName(null);
                }
            } else if (name.equals("Blocked")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Blocked((boolean) reader.nextBoolean());
                } else {
                    // Blocked rejects null like the other required fields.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'Blocked' to null.");
                }
            } else if (name.equals("Comments")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Comments((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Comments(null);
                }
            } else if (name.equals("DisplayName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$DisplayName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$DisplayName(null);
                }
            } else if (name.equals("Make")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Make((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Make(null);
                }
            } else if (name.equals("Model")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Model((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Model(null);
                }
            } else if (name.equals("Color")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Color((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Color(null);
                }
            } else if (name.equals("MinClassCode")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$MinClassCode((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$MinClassCode(null);
                }
            } else if (name.equals("LastEditDate")) {
                // NULL clears the date, a NUMBER token is taken as milliseconds since the epoch,
                // and any other token is read as a string and parsed by JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$LastEditDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // A negative number is consumed but not stored, so for example -5 leaves
                    // LastEditDate unchanged on the unmanaged object, while 0 is stored as the
                    // epoch.
                    if (timestamp > -1) {
                        objProxy.realmSet$LastEditDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$LastEditDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("ValidUntil")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ValidUntil((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ValidUntil(null);
                }
            } else if (name.equals("ValidUntilDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ValidUntilDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    // Same rule for ValidUntilDate: values of 0 or more become dates, negative
                    // ones are read and dropped.
                    if (timestamp > -1) {
                        objProxy.realmSet$ValidUntilDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$ValidUntilDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("Valid")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Valid((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Valid(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays.
                reader.skipValue();
            }
        }
        // The end of the object is consumed before the key check, so the reader is past this
        // object even when the next line throws.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'VehicleGuid'.");
        }
        // copyToRealm turns the unmanaged object into a new managed row and returns the managed
        // instance.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy by priming this thread's object context just for the
     * constructor; copy uses it after the builder creates the row.
     */
    static com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false flag and empty exclude list stop the model's constructor defaults from
        // overwriting the freshly built row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VehicleContract.class), false, Collections.<String> emptyList());
        io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed VehicleContract for object. A proxy already managed by a Realm at the same
     * path is returned as is, and a source seen earlier in this operation comes from the cache.
     * Otherwise, with update true, a row with the same key is overwritten; if no such row exists,
     * a new row is created.
     */
    public static VehicleContract copyOrUpdate(Realm realm, VehicleContractColumnInfo columnInfo, VehicleContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip this shortcut and are always copied or merged.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // A live object from another thread's Realm cannot be read here, so the copy is
                // refused instead of attempted.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object is already managed by this Realm, so no copy is
                // needed.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so a source that appears more than once in one call
        // maps to a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VehicleContract) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy realmObject = null;
        // canUpdate starts as the caller's flag and turns false when no row holds the key, which
        // sends the call to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(VehicleContract.class);
            long pkColumnKey = columnInfo.VehicleGuidColKey;
            String value = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleGuid();
            long rowIndex = Table.NO_MATCH;
            // A null key is looked up with findFirstNull, since the key column is nullable.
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
                    realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy();
                    // Cached before update runs, so later references to the same source reuse this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // Cleared in finally so a failure while building the proxy does not leave a
                    // stale context on this thread.
                    objectContext.clear();
                }
            }
        }
        // update overwrites the matched row; copy creates a new one and receives the original
        // update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from all 31 source values in one OsObjectBuilder pass, then wraps it in a
     * proxy. A cache hit returns the earlier copy without writing anything.
     */
    public static VehicleContract copy(Realm realm, VehicleContractColumnInfo columnInfo, VehicleContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VehicleContract) cachedRealmObject;
        }

        // The source is read through the interface accessors, so managed and unmanaged sources
        // both work.
        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) newObject;

        Table table = realm.getTable(VehicleContract.class);
        // The import flags travel with the builder and shape how it writes the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.VehicleGuidColKey, realmObjectSource.realmGet$VehicleGuid());
        // Nullable strings go in as null when unset; the builder records null for such cells.
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.SIMColKey, realmObjectSource.realmGet$SIM());
        builder.addString(columnInfo.RFIDColKey, realmObjectSource.realmGet$RFID());
        builder.addString(columnInfo.RFID1ColKey, realmObjectSource.realmGet$RFID1());
        builder.addString(columnInfo.RFID2ColKey, realmObjectSource.realmGet$RFID2());
        builder.addString(columnInfo.VINColKey, realmObjectSource.realmGet$VIN());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        // VehicleTypeID is a boxed Integer, so a null source value is passed on as null instead of
        // 0.
        builder.addInteger(columnInfo.VehicleTypeIDColKey, realmObjectSource.realmGet$VehicleTypeID());
        // Active is primitive, so the builder always gets true or false.
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addInteger(columnInfo.ClientIDColKey, realmObjectSource.realmGet$ClientID());
        builder.addString(columnInfo.ConsumptionStandardIDColKey, realmObjectSource.realmGet$ConsumptionStandardID());
        builder.addInteger(columnInfo.OdometerReadingColKey, realmObjectSource.realmGet$OdometerReading());
        builder.addString(columnInfo.TempVehicleRegNoColKey, realmObjectSource.realmGet$TempVehicleRegNo());
        // Capacity and LoadCapacity pass boxed Doubles, so null stays null.
        builder.addDouble(columnInfo.CapacityColKey, realmObjectSource.realmGet$Capacity());
        builder.addDouble(columnInfo.LoadCapacityColKey, realmObjectSource.realmGet$LoadCapacity());
        builder.addString(columnInfo.VehicleDescriptionColKey, realmObjectSource.realmGet$VehicleDescription());
        builder.addString(columnInfo.TransporterIDColKey, realmObjectSource.realmGet$TransporterID());
        builder.addString(columnInfo.TransporterNameColKey, realmObjectSource.realmGet$TransporterName());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.MakeColKey, realmObjectSource.realmGet$Make());
        builder.addString(columnInfo.ModelColKey, realmObjectSource.realmGet$Model());
        builder.addString(columnInfo.ColorColKey, realmObjectSource.realmGet$Color());
        builder.addString(columnInfo.MinClassCodeColKey, realmObjectSource.realmGet$MinClassCode());
        // Dates are passed as Date objects; a null date gives an empty cell.
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addString(columnInfo.ValidUntilColKey, realmObjectSource.realmGet$ValidUntil());
        builder.addDate(columnInfo.ValidUntilDateColKey, realmObjectSource.realmGet$ValidUntilDate());
        // Valid is a boxed Boolean and may be null, unlike Active and Blocked.
        builder.addBoolean(columnInfo.ValidColKey, realmObjectSource.realmGet$Valid());

        // Create the underlying object and cache it
        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source so repeated references in the same operation return this same
        // proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object through native table calls without building a proxy and returns the new
     * row's object key. It refuses a key that already exists, unlike insertOrUpdate, which
     * overwrites that row.
     */
    public static long insert(Realm realm, VehicleContract object, Map<RealmModel,Long> cache) {
        // An object already managed by a Realm at this path is not written again; its existing
        // object key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(VehicleContract.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the realm's schema, not from any proxy, because no proxy exists on
        // this path.
        VehicleContractColumnInfo columnInfo = (VehicleContractColumnInfo) realm.getSchema().getColumnInfo(VehicleContract.class);
        long pkColumnKey = columnInfo.VehicleGuidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleGuid();
        // A null key is searched with findFirstNull; a second object with a null key therefore
        // hits the duplicate branch.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key in one step, since the key cannot be changed
            // afterwards.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // An existing row with this key raises the duplicate-key exception; nothing else is
            // written for this object.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key maps to the new row key so later references to the same object resolve to this
        // row.
        cache.put(object, rowIndex);
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        // Null optional values are skipped rather than written as null, because the row was just
        // created and has no older values to clear.
        if (realmGet$VehicleRegNo != null) {
            // The final false marks a normal write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        }
        String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        }
        String realmGet$SIM = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$SIM();
        if (realmGet$SIM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SIMColKey, rowIndex, realmGet$SIM, false);
        }
        String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
        }
        String realmGet$RFID1 = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID1();
        if (realmGet$RFID1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFID1ColKey, rowIndex, realmGet$RFID1, false);
        }
        String realmGet$RFID2 = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID2();
        if (realmGet$RFID2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFID2ColKey, rowIndex, realmGet$RFID2, false);
        }
        String realmGet$VIN = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VIN();
        if (realmGet$VIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VINColKey, rowIndex, realmGet$VIN, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        }
        Number realmGet$VehicleTypeID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleTypeID();
        if (realmGet$VehicleTypeID != null) {
            // The boxed Integer is written through longValue(), so 7 is stored as 7L.
            Table.nativeSetLong(tableNativePtr, columnInfo.VehicleTypeIDColKey, rowIndex, realmGet$VehicleTypeID.longValue(), false);
        }
        // Required fields are written unconditionally; primitives cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ClientID(), false);
        String realmGet$ConsumptionStandardID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ConsumptionStandardID();
        if (realmGet$ConsumptionStandardID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConsumptionStandardIDColKey, rowIndex, realmGet$ConsumptionStandardID, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.OdometerReadingColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$OdometerReading(), false);
        String realmGet$TempVehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TempVehicleRegNo();
        if (realmGet$TempVehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TempVehicleRegNoColKey, rowIndex, realmGet$TempVehicleRegNo, false);
        }
        Double realmGet$Capacity = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Capacity();
        if (realmGet$Capacity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.CapacityColKey, rowIndex, realmGet$Capacity, false);
        }
        Double realmGet$LoadCapacity = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$LoadCapacity();
        if (realmGet$LoadCapacity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.LoadCapacityColKey, rowIndex, realmGet$LoadCapacity, false);
        }
        String realmGet$VehicleDescription = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleDescription();
        if (realmGet$VehicleDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleDescriptionColKey, rowIndex, realmGet$VehicleDescription, false);
        }
        String realmGet$TransporterID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TransporterID();
        if (realmGet$TransporterID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransporterIDColKey, rowIndex, realmGet$TransporterID, false);
        }
        String realmGet$TransporterName = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TransporterName();
        if (realmGet$TransporterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, realmGet$TransporterName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Blocked(), false);
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        }
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        }
        String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Make();
        if (realmGet$Make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
        }
        String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Model();
        if (realmGet$Model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
        }
        String realmGet$Color = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorColKey, rowIndex, realmGet$Color, false);
        }
        String realmGet$MinClassCode = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$MinClassCode();
        if (realmGet$MinClassCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MinClassCodeColKey, rowIndex, realmGet$MinClassCode, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            // Dates are stored as milliseconds from getTime(); 0 is the epoch.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        String realmGet$ValidUntil = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ValidUntil();
        if (realmGet$ValidUntil != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValidUntilColKey, rowIndex, realmGet$ValidUntil, false);
        }
        java.util.Date realmGet$ValidUntilDate = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ValidUntilDate();
        if (realmGet$ValidUntilDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidUntilDateColKey, rowIndex, realmGet$ValidUntilDate.getTime(), false);
        }
        Boolean realmGet$Valid = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Valid();
        if (realmGet$Valid != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ValidColKey, rowIndex, realmGet$Valid, false);
        }
        // The returned value is the object key of the new row.
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer and column keys are looked up once, then each
     * element goes through the same create-or-reject steps.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VehicleContract.class);
        long tableNativePtr = table.getNativePtr();
        VehicleContractColumnInfo columnInfo = (VehicleContractColumnInfo) realm.getSchema().getColumnInfo(VehicleContract.class);
        long pkColumnKey = columnInfo.VehicleGuidColKey;
        VehicleContract object = null;
        while (objects.hasNext()) {
            object = (VehicleContract) objects.next();
            // Objects already in the cache are skipped, so the same instance listed twice is
            // written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects managed by this Realm only record their existing key and write
                        // nothing.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            } else {
                // A duplicate key throws in the middle of the loop; rows written for earlier
                // elements are not removed here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before the field writes, as in the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleRegNo();
            // Inside the loop too, nulls are skipped because each row is new.
            if (realmGet$VehicleRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
            }
            String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Barcode();
            if (realmGet$Barcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
            }
            String realmGet$SIM = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$SIM();
            if (realmGet$SIM != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SIMColKey, rowIndex, realmGet$SIM, false);
            }
            String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID();
            if (realmGet$RFID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
            }
            String realmGet$RFID1 = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID1();
            if (realmGet$RFID1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RFID1ColKey, rowIndex, realmGet$RFID1, false);
            }
            String realmGet$RFID2 = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID2();
            if (realmGet$RFID2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RFID2ColKey, rowIndex, realmGet$RFID2, false);
            }
            String realmGet$VIN = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VIN();
            if (realmGet$VIN != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VINColKey, rowIndex, realmGet$VIN, false);
            }
            String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
            }
            Number realmGet$VehicleTypeID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleTypeID();
            if (realmGet$VehicleTypeID != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.VehicleTypeIDColKey, rowIndex, realmGet$VehicleTypeID.longValue(), false);
            }
            // Active, ClientID, OdometerReading and Blocked are always written, one native call
            // each.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Active(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ClientID(), false);
            String realmGet$ConsumptionStandardID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ConsumptionStandardID();
            if (realmGet$ConsumptionStandardID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ConsumptionStandardIDColKey, rowIndex, realmGet$ConsumptionStandardID, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.OdometerReadingColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$OdometerReading(), false);
            String realmGet$TempVehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TempVehicleRegNo();
            if (realmGet$TempVehicleRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TempVehicleRegNoColKey, rowIndex, realmGet$TempVehicleRegNo, false);
            }
            Double realmGet$Capacity = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Capacity();
            if (realmGet$Capacity != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.CapacityColKey, rowIndex, realmGet$Capacity, false);
            }
            Double realmGet$LoadCapacity = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$LoadCapacity();
            if (realmGet$LoadCapacity != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.LoadCapacityColKey, rowIndex, realmGet$LoadCapacity, false);
            }
            String realmGet$VehicleDescription = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleDescription();
            if (realmGet$VehicleDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleDescriptionColKey, rowIndex, realmGet$VehicleDescription, false);
            }
            String realmGet$TransporterID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TransporterID();
            if (realmGet$TransporterID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TransporterIDColKey, rowIndex, realmGet$TransporterID, false);
            }
            String realmGet$TransporterName = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TransporterName();
            if (realmGet$TransporterName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, realmGet$TransporterName, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Blocked(), false);
            String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Comments();
            if (realmGet$Comments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
            }
            String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$DisplayName();
            if (realmGet$DisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
            }
            String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Make();
            if (realmGet$Make != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
            }
            String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Model();
            if (realmGet$Model != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
            }
            String realmGet$Color = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Color();
            if (realmGet$Color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ColorColKey, rowIndex, realmGet$Color, false);
            }
            String realmGet$MinClassCode = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$MinClassCode();
            if (realmGet$MinClassCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MinClassCodeColKey, rowIndex, realmGet$MinClassCode, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            }
            String realmGet$ValidUntil = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ValidUntil();
            if (realmGet$ValidUntil != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ValidUntilColKey, rowIndex, realmGet$ValidUntil, false);
            }
            java.util.Date realmGet$ValidUntilDate = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ValidUntilDate();
            if (realmGet$ValidUntilDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidUntilDateColKey, rowIndex, realmGet$ValidUntilDate.getTime(), false);
            }
            Boolean realmGet$Valid = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Valid();
            if (realmGet$Valid != null) {
                // Valid is written only when non-null; a null leaves the new cell empty.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ValidColKey, rowIndex, realmGet$Valid, false);
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is overwritten instead of
     * rejected. Because that row may hold older values, every nullable field is written, with
     * nativeSetNull used for nulls.
     */
    public static long insertOrUpdate(Realm realm, VehicleContract object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(VehicleContract.class);
        long tableNativePtr = table.getNativePtr();
        VehicleContractColumnInfo columnInfo = (VehicleContractColumnInfo) realm.getSchema().getColumnInfo(VehicleContract.class);
        long pkColumnKey = columnInfo.VehicleGuidColKey;
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleGuid();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // A row is created only when no row has the key; otherwise the found row is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        // The cache records the row whether it was found or created.
        cache.put(object, rowIndex);
        String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleRegNo();
        if (realmGet$VehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
        } else {
            // An explicit null is needed here: skipping it, as insert does, would leave the old
            // value in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
        }
        String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Barcode();
        if (realmGet$Barcode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
        }
        String realmGet$SIM = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$SIM();
        if (realmGet$SIM != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.SIMColKey, rowIndex, realmGet$SIM, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.SIMColKey, rowIndex, false);
        }
        String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID();
        if (realmGet$RFID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RFIDColKey, rowIndex, false);
        }
        String realmGet$RFID1 = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID1();
        if (realmGet$RFID1 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFID1ColKey, rowIndex, realmGet$RFID1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RFID1ColKey, rowIndex, false);
        }
        String realmGet$RFID2 = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID2();
        if (realmGet$RFID2 != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.RFID2ColKey, rowIndex, realmGet$RFID2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.RFID2ColKey, rowIndex, false);
        }
        String realmGet$VIN = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VIN();
        if (realmGet$VIN != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VINColKey, rowIndex, realmGet$VIN, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VINColKey, rowIndex, false);
        }
        String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$PrincipalID();
        if (realmGet$PrincipalID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
        }
        Number realmGet$VehicleTypeID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleTypeID();
        if (realmGet$VehicleTypeID != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.VehicleTypeIDColKey, rowIndex, realmGet$VehicleTypeID.longValue(), false);
        } else {
            // A null VehicleTypeID clears the cell instead of leaving the previous number.
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleTypeIDColKey, rowIndex, false);
        }
        // Required booleans and integers overwrite unconditionally in both the new and reused
        // cases.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Active(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ClientID(), false);
        String realmGet$ConsumptionStandardID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ConsumptionStandardID();
        if (realmGet$ConsumptionStandardID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ConsumptionStandardIDColKey, rowIndex, realmGet$ConsumptionStandardID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ConsumptionStandardIDColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.OdometerReadingColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$OdometerReading(), false);
        String realmGet$TempVehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TempVehicleRegNo();
        if (realmGet$TempVehicleRegNo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TempVehicleRegNoColKey, rowIndex, realmGet$TempVehicleRegNo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TempVehicleRegNoColKey, rowIndex, false);
        }
        Double realmGet$Capacity = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Capacity();
        if (realmGet$Capacity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.CapacityColKey, rowIndex, realmGet$Capacity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CapacityColKey, rowIndex, false);
        }
        Double realmGet$LoadCapacity = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$LoadCapacity();
        if (realmGet$LoadCapacity != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.LoadCapacityColKey, rowIndex, realmGet$LoadCapacity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.LoadCapacityColKey, rowIndex, false);
        }
        String realmGet$VehicleDescription = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleDescription();
        if (realmGet$VehicleDescription != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.VehicleDescriptionColKey, rowIndex, realmGet$VehicleDescription, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.VehicleDescriptionColKey, rowIndex, false);
        }
        String realmGet$TransporterID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TransporterID();
        if (realmGet$TransporterID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransporterIDColKey, rowIndex, realmGet$TransporterID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransporterIDColKey, rowIndex, false);
        }
        String realmGet$TransporterName = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TransporterName();
        if (realmGet$TransporterName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, realmGet$TransporterName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Blocked(), false);
        String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Comments();
        if (realmGet$Comments != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
        }
        String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$DisplayName();
        if (realmGet$DisplayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
        }
        String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Make();
        if (realmGet$Make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MakeColKey, rowIndex, false);
        }
        String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Model();
        if (realmGet$Model != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ModelColKey, rowIndex, false);
        }
        String realmGet$Color = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Color();
        if (realmGet$Color != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ColorColKey, rowIndex, realmGet$Color, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ColorColKey, rowIndex, false);
        }
        String realmGet$MinClassCode = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$MinClassCode();
        if (realmGet$MinClassCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.MinClassCodeColKey, rowIndex, realmGet$MinClassCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.MinClassCodeColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
            // A null LastEditDate clears any date stored by an earlier write.
            Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        String realmGet$ValidUntil = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ValidUntil();
        if (realmGet$ValidUntil != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.ValidUntilColKey, rowIndex, realmGet$ValidUntil, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ValidUntilColKey, rowIndex, false);
        }
        java.util.Date realmGet$ValidUntilDate = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ValidUntilDate();
        if (realmGet$ValidUntilDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidUntilDateColKey, rowIndex, realmGet$ValidUntilDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ValidUntilDateColKey, rowIndex, false);
        }
        Boolean realmGet$Valid = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Valid();
        if (realmGet$Valid != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ValidColKey, rowIndex, realmGet$Valid, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ValidColKey, rowIndex, false);
        }
        // The result is the object key of the found or newly created row.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate: lookups are done once and each element is merged into its row
     * or given a new one.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(VehicleContract.class);
        long tableNativePtr = table.getNativePtr();
        VehicleContractColumnInfo columnInfo = (VehicleContractColumnInfo) realm.getSchema().getColumnInfo(VehicleContract.class);
        long pkColumnKey = columnInfo.VehicleGuidColKey;
        VehicleContract object = null;
        while (objects.hasNext()) {
            object = (VehicleContract) objects.next();
            // Instances already in the cache are skipped, so an object listed twice is written
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Objects already managed by this Realm just record their key.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
            }
            long rowIndex = Table.NO_MATCH;
            String primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleGuid();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            }
            // Only missing keys create rows; there is no duplicate exception in this variant.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$VehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleRegNo();
            if (realmGet$VehicleRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, realmGet$VehicleRegNo, false);
            } else {
                // Nulls are written explicitly so a reused row loses its old value.
                Table.nativeSetNull(tableNativePtr, columnInfo.VehicleRegNoColKey, rowIndex, false);
            }
            String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Barcode();
            if (realmGet$Barcode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
            }
            String realmGet$SIM = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$SIM();
            if (realmGet$SIM != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.SIMColKey, rowIndex, realmGet$SIM, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.SIMColKey, rowIndex, false);
            }
            String realmGet$RFID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID();
            if (realmGet$RFID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RFIDColKey, rowIndex, realmGet$RFID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RFIDColKey, rowIndex, false);
            }
            String realmGet$RFID1 = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID1();
            if (realmGet$RFID1 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RFID1ColKey, rowIndex, realmGet$RFID1, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RFID1ColKey, rowIndex, false);
            }
            String realmGet$RFID2 = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$RFID2();
            if (realmGet$RFID2 != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.RFID2ColKey, rowIndex, realmGet$RFID2, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.RFID2ColKey, rowIndex, false);
            }
            String realmGet$VIN = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VIN();
            if (realmGet$VIN != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VINColKey, rowIndex, realmGet$VIN, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VINColKey, rowIndex, false);
            }
            String realmGet$PrincipalID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$PrincipalID();
            if (realmGet$PrincipalID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, realmGet$PrincipalID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.PrincipalIDColKey, rowIndex, false);
            }
            Number realmGet$VehicleTypeID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleTypeID();
            if (realmGet$VehicleTypeID != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.VehicleTypeIDColKey, rowIndex, realmGet$VehicleTypeID.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VehicleTypeIDColKey, rowIndex, false);
            }
            // Required fields are overwritten on every element.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.ActiveColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Active(), false);
            Table.nativeSetLong(tableNativePtr, columnInfo.ClientIDColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ClientID(), false);
            String realmGet$ConsumptionStandardID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ConsumptionStandardID();
            if (realmGet$ConsumptionStandardID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ConsumptionStandardIDColKey, rowIndex, realmGet$ConsumptionStandardID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ConsumptionStandardIDColKey, rowIndex, false);
            }
            Table.nativeSetLong(tableNativePtr, columnInfo.OdometerReadingColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$OdometerReading(), false);
            String realmGet$TempVehicleRegNo = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TempVehicleRegNo();
            if (realmGet$TempVehicleRegNo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TempVehicleRegNoColKey, rowIndex, realmGet$TempVehicleRegNo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TempVehicleRegNoColKey, rowIndex, false);
            }
            Double realmGet$Capacity = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Capacity();
            if (realmGet$Capacity != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.CapacityColKey, rowIndex, realmGet$Capacity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CapacityColKey, rowIndex, false);
            }
            Double realmGet$LoadCapacity = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$LoadCapacity();
            if (realmGet$LoadCapacity != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.LoadCapacityColKey, rowIndex, realmGet$LoadCapacity, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LoadCapacityColKey, rowIndex, false);
            }
            String realmGet$VehicleDescription = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$VehicleDescription();
            if (realmGet$VehicleDescription != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.VehicleDescriptionColKey, rowIndex, realmGet$VehicleDescription, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.VehicleDescriptionColKey, rowIndex, false);
            }
            String realmGet$TransporterID = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TransporterID();
            if (realmGet$TransporterID != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TransporterIDColKey, rowIndex, realmGet$TransporterID, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TransporterIDColKey, rowIndex, false);
            }
            String realmGet$TransporterName = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$TransporterName();
            if (realmGet$TransporterName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, realmGet$TransporterName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.TransporterNameColKey, rowIndex, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.BlockedColKey, rowIndex, ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Blocked(), false);
            String realmGet$Comments = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Comments();
            if (realmGet$Comments != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.CommentsColKey, rowIndex, realmGet$Comments, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.CommentsColKey, rowIndex, false);
            }
            String realmGet$DisplayName = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$DisplayName();
            if (realmGet$DisplayName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, realmGet$DisplayName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.DisplayNameColKey, rowIndex, false);
            }
            String realmGet$Make = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Make();
            if (realmGet$Make != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MakeColKey, rowIndex, realmGet$Make, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MakeColKey, rowIndex, false);
            }
            String realmGet$Model = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Model();
            if (realmGet$Model != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ModelColKey, rowIndex, realmGet$Model, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ModelColKey, rowIndex, false);
            }
            String realmGet$Color = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Color();
            if (realmGet$Color != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ColorColKey, rowIndex, realmGet$Color, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ColorColKey, rowIndex, false);
            }
            String realmGet$MinClassCode = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$MinClassCode();
            if (realmGet$MinClassCode != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.MinClassCodeColKey, rowIndex, realmGet$MinClassCode, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.MinClassCodeColKey, rowIndex, false);
            }
            java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$LastEditDate();
            if (realmGet$LastEditDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
            }
            String realmGet$ValidUntil = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ValidUntil();
            if (realmGet$ValidUntil != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.ValidUntilColKey, rowIndex, realmGet$ValidUntil, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ValidUntilColKey, rowIndex, false);
            }
            java.util.Date realmGet$ValidUntilDate = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$ValidUntilDate();
            if (realmGet$ValidUntilDate != null) {
                Table.nativeSetTimestamp(tableNativePtr, columnInfo.ValidUntilDateColKey, rowIndex, realmGet$ValidUntilDate.getTime(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ValidUntilDateColKey, rowIndex, false);
            }
            Boolean realmGet$Valid = ((com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) object).realmGet$Valid();
            if (realmGet$Valid != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ValidColKey, rowIndex, realmGet$Valid, false);
            } else {
                // Valid is cleared when null, matching the other nullable columns.
                Table.nativeSetNull(tableNativePtr, columnInfo.ValidColKey, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object. Copies deeper than maxDepth, or of a null
     * object, return null. The cache tracks, per source, the shallowest depth it was copied at, so
     * each source yields one unmanaged instance.
     */
    public static VehicleContract createDetachedCopy(VehicleContract realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: maxDepth 0 copies only the top object (depth 0), while a call at depth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache is shared across one detach operation and maps each source to its copy and the
        // depth it was made at.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        VehicleContract unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VehicleContract();
            // A new copy is registered before its fields are filled, so a later reference to the
            // same source finds it.
            cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, (RealmModel) unmanagedObject));
        } else {
            // Example: a copy made at depth 2 requested again at depth 2 or 3 is returned
            // unchanged, while a request at depth 1 refills it and lowers minDepth to 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (VehicleContract)cachedObject.object;
            }
            unmanagedObject = (VehicleContract) cachedObject.object;
            // Lowering minDepth means a later request at this depth or deeper reuses the copy.
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) realmObject;
        // These setters belong to the unmanaged object, so setting VehicleGuid is allowed here,
        // unlike on a managed proxy.
        unmanagedCopy.realmSet$VehicleGuid(realmSource.realmGet$VehicleGuid());
        unmanagedCopy.realmSet$VehicleRegNo(realmSource.realmGet$VehicleRegNo());
        unmanagedCopy.realmSet$Barcode(realmSource.realmGet$Barcode());
        unmanagedCopy.realmSet$SIM(realmSource.realmGet$SIM());
        unmanagedCopy.realmSet$RFID(realmSource.realmGet$RFID());
        unmanagedCopy.realmSet$RFID1(realmSource.realmGet$RFID1());
        unmanagedCopy.realmSet$RFID2(realmSource.realmGet$RFID2());
        unmanagedCopy.realmSet$VIN(realmSource.realmGet$VIN());
        unmanagedCopy.realmSet$PrincipalID(realmSource.realmGet$PrincipalID());
        unmanagedCopy.realmSet$VehicleTypeID(realmSource.realmGet$VehicleTypeID());
        unmanagedCopy.realmSet$Active(realmSource.realmGet$Active());
        unmanagedCopy.realmSet$ClientID(realmSource.realmGet$ClientID());
        unmanagedCopy.realmSet$ConsumptionStandardID(realmSource.realmGet$ConsumptionStandardID());
        unmanagedCopy.realmSet$OdometerReading(realmSource.realmGet$OdometerReading());
        unmanagedCopy.realmSet$TempVehicleRegNo(realmSource.realmGet$TempVehicleRegNo());
        unmanagedCopy.realmSet$Capacity(realmSource.realmGet$Capacity());
        unmanagedCopy.realmSet$LoadCapacity(realmSource.realmGet$LoadCapacity());
        unmanagedCopy.realmSet$VehicleDescription(realmSource.realmGet$VehicleDescription());
        unmanagedCopy.realmSet$TransporterID(realmSource.realmGet$TransporterID());
        unmanagedCopy.realmSet$TransporterName(realmSource.realmGet$TransporterName());
        unmanagedCopy.realmSet$Blocked(realmSource.realmGet$Blocked());
        unmanagedCopy.realmSet$Comments(realmSource.realmGet$Comments());
        unmanagedCopy.realmSet$DisplayName(realmSource.realmGet$DisplayName());
        unmanagedCopy.realmSet$Make(realmSource.realmGet$Make());
        unmanagedCopy.realmSet$Model(realmSource.realmGet$Model());
        unmanagedCopy.realmSet$Color(realmSource.realmGet$Color());
        unmanagedCopy.realmSet$MinClassCode(realmSource.realmGet$MinClassCode());
        unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
        unmanagedCopy.realmSet$ValidUntil(realmSource.realmGet$ValidUntil());
        unmanagedCopy.realmSet$ValidUntilDate(realmSource.realmGet$ValidUntilDate());
        unmanagedCopy.realmSet$Valid(realmSource.realmGet$Valid());

        // The returned object has no Realm; changing it does not touch the database.
        return unmanagedObject;
    }

    /**
     * Overwrites all 31 columns of the managed row behind realmObject with newObject's values. The
     * primary key is written too; it holds the same value, because copyOrUpdate found the row by
     * it.
     */
    static VehicleContract update(Realm realm, VehicleContractColumnInfo columnInfo, VehicleContract realmObject, VehicleContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) realmObject;
        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxyInterface) newObject;
        Table table = realm.getTable(VehicleContract.class);
        // The flags passed in decide how the builder applies the values to the existing row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key goes into the builder first, like every other column, as the builder expects a
        // full set of values.
        builder.addString(columnInfo.VehicleGuidColKey, realmObjectSource.realmGet$VehicleGuid());
        builder.addString(columnInfo.VehicleRegNoColKey, realmObjectSource.realmGet$VehicleRegNo());
        builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
        builder.addString(columnInfo.SIMColKey, realmObjectSource.realmGet$SIM());
        builder.addString(columnInfo.RFIDColKey, realmObjectSource.realmGet$RFID());
        builder.addString(columnInfo.RFID1ColKey, realmObjectSource.realmGet$RFID1());
        builder.addString(columnInfo.RFID2ColKey, realmObjectSource.realmGet$RFID2());
        builder.addString(columnInfo.VINColKey, realmObjectSource.realmGet$VIN());
        builder.addString(columnInfo.PrincipalIDColKey, realmObjectSource.realmGet$PrincipalID());
        // A null VehicleTypeID is passed as null and clears the stored number.
        builder.addInteger(columnInfo.VehicleTypeIDColKey, realmObjectSource.realmGet$VehicleTypeID());
        builder.addBoolean(columnInfo.ActiveColKey, realmObjectSource.realmGet$Active());
        builder.addInteger(columnInfo.ClientIDColKey, realmObjectSource.realmGet$ClientID());
        builder.addString(columnInfo.ConsumptionStandardIDColKey, realmObjectSource.realmGet$ConsumptionStandardID());
        builder.addInteger(columnInfo.OdometerReadingColKey, realmObjectSource.realmGet$OdometerReading());
        builder.addString(columnInfo.TempVehicleRegNoColKey, realmObjectSource.realmGet$TempVehicleRegNo());
        builder.addDouble(columnInfo.CapacityColKey, realmObjectSource.realmGet$Capacity());
        builder.addDouble(columnInfo.LoadCapacityColKey, realmObjectSource.realmGet$LoadCapacity());
        builder.addString(columnInfo.VehicleDescriptionColKey, realmObjectSource.realmGet$VehicleDescription());
        builder.addString(columnInfo.TransporterIDColKey, realmObjectSource.realmGet$TransporterID());
        builder.addString(columnInfo.TransporterNameColKey, realmObjectSource.realmGet$TransporterName());
        builder.addBoolean(columnInfo.BlockedColKey, realmObjectSource.realmGet$Blocked());
        builder.addString(columnInfo.CommentsColKey, realmObjectSource.realmGet$Comments());
        builder.addString(columnInfo.DisplayNameColKey, realmObjectSource.realmGet$DisplayName());
        builder.addString(columnInfo.MakeColKey, realmObjectSource.realmGet$Make());
        builder.addString(columnInfo.ModelColKey, realmObjectSource.realmGet$Model());
        builder.addString(columnInfo.ColorColKey, realmObjectSource.realmGet$Color());
        builder.addString(columnInfo.MinClassCodeColKey, realmObjectSource.realmGet$MinClassCode());
        builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
        builder.addString(columnInfo.ValidUntilColKey, realmObjectSource.realmGet$ValidUntil());
        builder.addDate(columnInfo.ValidUntilDateColKey, realmObjectSource.realmGet$ValidUntilDate());
        builder.addBoolean(columnInfo.ValidColKey, realmObjectSource.realmGet$Valid());
        // Applies all collected values to the existing row in one operation rather than column by
        // column.
        builder.updateExistingTopLevelObject();
        // Returns the same proxy it was given, now holding the new values.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one whose row was deleted, prints a fixed marker instead
        // of reading cells that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape: VehicleContract =
        // proxy[{VehicleGuid:abc},{VehicleRegNo:null},...,{Valid:true}], one brace pair per column
        // in schema order.
        StringBuilder stringBuilder = new StringBuilder("VehicleContract = proxy[");
        stringBuilder.append("{VehicleGuid:");
        // Nullable values print as the text "null"; each getter is called twice, once for the
        // check and once for the value.
        stringBuilder.append(realmGet$VehicleGuid() != null ? realmGet$VehicleGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VehicleRegNo:");
        stringBuilder.append(realmGet$VehicleRegNo() != null ? realmGet$VehicleRegNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Barcode:");
        stringBuilder.append(realmGet$Barcode() != null ? realmGet$Barcode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SIM:");
        stringBuilder.append(realmGet$SIM() != null ? realmGet$SIM() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RFID:");
        stringBuilder.append(realmGet$RFID() != null ? realmGet$RFID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RFID1:");
        stringBuilder.append(realmGet$RFID1() != null ? realmGet$RFID1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{RFID2:");
        stringBuilder.append(realmGet$RFID2() != null ? realmGet$RFID2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VIN:");
        stringBuilder.append(realmGet$VIN() != null ? realmGet$VIN() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PrincipalID:");
        stringBuilder.append(realmGet$PrincipalID() != null ? realmGet$PrincipalID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VehicleTypeID:");
        stringBuilder.append(realmGet$VehicleTypeID() != null ? realmGet$VehicleTypeID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Active:");
        // Primitive fields print directly with no null check.
        stringBuilder.append(realmGet$Active());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ClientID:");
        stringBuilder.append(realmGet$ClientID());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ConsumptionStandardID:");
        stringBuilder.append(realmGet$ConsumptionStandardID() != null ? realmGet$ConsumptionStandardID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{OdometerReading:");
        stringBuilder.append(realmGet$OdometerReading());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TempVehicleRegNo:");
        stringBuilder.append(realmGet$TempVehicleRegNo() != null ? realmGet$TempVehicleRegNo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Capacity:");
        // Doubles print with Java's default formatting, so 5 shows as 5.0.
        stringBuilder.append(realmGet$Capacity() != null ? realmGet$Capacity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LoadCapacity:");
        stringBuilder.append(realmGet$LoadCapacity() != null ? realmGet$LoadCapacity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VehicleDescription:");
        stringBuilder.append(realmGet$VehicleDescription() != null ? realmGet$VehicleDescription() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransporterID:");
        stringBuilder.append(realmGet$TransporterID() != null ? realmGet$TransporterID() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{TransporterName:");
        stringBuilder.append(realmGet$TransporterName() != null ? realmGet$TransporterName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Blocked:");
        stringBuilder.append(realmGet$Blocked());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Comments:");
        stringBuilder.append(realmGet$Comments() != null ? realmGet$Comments() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisplayName:");
        stringBuilder.append(realmGet$DisplayName() != null ? realmGet$DisplayName() : "null");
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
        stringBuilder.append("{Color:");
        stringBuilder.append(realmGet$Color() != null ? realmGet$Color() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{MinClassCode:");
        stringBuilder.append(realmGet$MinClassCode() != null ? realmGet$MinClassCode() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{LastEditDate:");
        // Dates print through Date.toString, which uses the default time zone.
        stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ValidUntil:");
        stringBuilder.append(realmGet$ValidUntil() != null ? realmGet$ValidUntil() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ValidUntilDate:");
        stringBuilder.append(realmGet$ValidUntilDate() != null ? realmGet$ValidUntilDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Valid:");
        stringBuilder.append(realmGet$Valid() != null ? realmGet$Valid() : "null");
        stringBuilder.append("}");
        // Closes the list after the last field, which has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Returns the shared state; it is null only before realm$injectObjectContext has run.
        return proxyState;
    }

    /**
     * Hashes the row's identity (Realm path, table name and object key), not its field values, so
     * editing fields does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combining. For example, with a null path and a null table name, the
        // result is 31*(31*17) plus the folded key.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 0x100000002 becomes 0x100000002 ^ 0x1 =
        // 0x100000003, whose low 32 bits give 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table, in the same file,
     * at the same version and frozen state.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass(), so a plain unmanaged VehicleContract is never equal to a proxy, even
        // with the same key.
        if (o == null || getClass() != o.getClass()) return false;

        com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy aVehicleContract = (com_galvanix_openitemsdk_helpers_communication_VehicleContractRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVehicleContract.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are treated as different objects.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Different transaction versions are unequal even for the same row, since they may see
        // different data.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVehicleContract.proxyState.getRow$realm().getTable().getName();
        // Same null-safe rule for table names as for paths.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Finally, the object keys must match; with all the earlier checks, this means the very
        // same row.
        if (proxyState.getRow$realm().getObjectKey() != aVehicleContract.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
