/*
 * Maps the InboxMessage model onto a Realm table keyed by the messageGuid string. The nested
 * column-info class resolves each property's column key from the opened file's schema. The proxy
 * subclass sends every realmGet$ and realmSet$ call through a ProxyState that holds the Realm and
 * the row. Static helpers create, copy, insert, update and detach objects and build them from
 * JSON; each helper that wraps a row fills the thread-local BaseRealm.objectContext before calling
 * the constructor and clears it afterwards. Setters handle default values while the proxy is under
 * construction and write straight to the row once construction has finished, and the primary key
 * cannot change after that.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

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
 * A managed InboxMessage that keeps no field values of its own: every accessor reads or writes the
 * current row, so a proxy is usable only while its Realm is open on the thread that owns it.
 * Instances are made by newProxyInstance and by helpers that fill BaseRealm.objectContext first,
 * because the constructor depends on that context having been injected.
 */
public class com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy extends InboxMessage
        implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface {

    /**
     * Holds the column key of each of the 17 InboxMessage properties. Keys are looked up by name
     * from the schema of the opened file rather than fixed, so the same class works whatever key
     * values the file assigned. Every accessor and static helper takes its keys from here.
     */
    static final class InboxMessageColumnInfo extends ColumnInfo {
        /**
         * The primary-key column: createOrUpdateUsingJsonObject, copyOrUpdate, insert and
         * insertOrUpdate all search it to find an existing row before deciding to create one.
         */
        long messageGuidColKey;
        long subjectColKey;
        long bodyColKey;
        long fileURLColKey;
        long thumbnailColKey;
        long messageTypeColKey;
        long responseOptionsColKey;
        long responseOptionSelectedColKey;
        long messageTagColKey;
        long creationDateColKey;
        long lastModifiedDateColKey;
        long isReadColKey;
        long isActiveColKey;
        long isReceivedColKey;
        long isMarkedAsDeletedColKey;
        /**
         * The capitalised field name follows the persisted property name Link1Name, which the
         * lookup below and the schema builder use verbatim.
         */
        long Link1NameColKey;
        long Link1UrlColKey;

        InboxMessageColumnInfo(OsSchemaInfo schemaInfo) {
            // 17 is the number of columns this instance is sized for. It matches the
            // addColumnDetails calls below and the 17 properties declared in
            // createExpectedObjectSchemaInfo, so a new property has to be added in all three
            // places and in copy as well.
            super(17);
            // The lookup uses the exact class name "InboxMessage", the same string passed to the
            // schema builder and returned by getSimpleClassName and ClassNameHelper.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("InboxMessage");
            // Each call registers a Java field name and its internal column name, which are
            // identical here, and returns that column's key from objectSchemaInfo. The returned
            // key is what the accessors later pass to Row and Table.
            this.messageGuidColKey = addColumnDetails("messageGuid", "messageGuid", objectSchemaInfo);
            this.subjectColKey = addColumnDetails("subject", "subject", objectSchemaInfo);
            this.bodyColKey = addColumnDetails("body", "body", objectSchemaInfo);
            this.fileURLColKey = addColumnDetails("fileURL", "fileURL", objectSchemaInfo);
            this.thumbnailColKey = addColumnDetails("thumbnail", "thumbnail", objectSchemaInfo);
            this.messageTypeColKey = addColumnDetails("messageType", "messageType", objectSchemaInfo);
            this.responseOptionsColKey = addColumnDetails("responseOptions", "responseOptions", objectSchemaInfo);
            this.responseOptionSelectedColKey = addColumnDetails("responseOptionSelected", "responseOptionSelected", objectSchemaInfo);
            this.messageTagColKey = addColumnDetails("messageTag", "messageTag", objectSchemaInfo);
            this.creationDateColKey = addColumnDetails("creationDate", "creationDate", objectSchemaInfo);
            this.lastModifiedDateColKey = addColumnDetails("lastModifiedDate", "lastModifiedDate", objectSchemaInfo);
            this.isReadColKey = addColumnDetails("isRead", "isRead", objectSchemaInfo);
            this.isActiveColKey = addColumnDetails("isActive", "isActive", objectSchemaInfo);
            this.isReceivedColKey = addColumnDetails("isReceived", "isReceived", objectSchemaInfo);
            this.isMarkedAsDeletedColKey = addColumnDetails("isMarkedAsDeleted", "isMarkedAsDeleted", objectSchemaInfo);
            this.Link1NameColKey = addColumnDetails("Link1Name", "Link1Name", objectSchemaInfo);
            this.Link1UrlColKey = addColumnDetails("Link1Url", "Link1Url", objectSchemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean). The base class takes the mutable flag, and
         * copy(src, this) then duplicates all 17 keys, so the new instance reads the same columns
         * as the source.
         */
        InboxMessageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh instance with the same keys and the requested mutability. Because it
         * goes through the copy constructor, any key added to the class must also be added to
         * copy(ColumnInfo, ColumnInfo).
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new InboxMessageColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to InboxMessageColumnInfo, so passing column info of another
         * model class throws ClassCastException. A key field left out of this list would stay at 0
         * in a newly built destination instead of taking the source's key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final InboxMessageColumnInfo src = (InboxMessageColumnInfo) rawSrc;
            final InboxMessageColumnInfo dst = (InboxMessageColumnInfo) rawDst;
            dst.messageGuidColKey = src.messageGuidColKey;
            dst.subjectColKey = src.subjectColKey;
            dst.bodyColKey = src.bodyColKey;
            dst.fileURLColKey = src.fileURLColKey;
            dst.thumbnailColKey = src.thumbnailColKey;
            dst.messageTypeColKey = src.messageTypeColKey;
            dst.responseOptionsColKey = src.responseOptionsColKey;
            dst.responseOptionSelectedColKey = src.responseOptionSelectedColKey;
            dst.messageTagColKey = src.messageTagColKey;
            dst.creationDateColKey = src.creationDateColKey;
            dst.lastModifiedDateColKey = src.lastModifiedDateColKey;
            dst.isReadColKey = src.isReadColKey;
            dst.isActiveColKey = src.isActiveColKey;
            dst.isReceivedColKey = src.isReceivedColKey;
            dst.isMarkedAsDeletedColKey = src.isMarkedAsDeletedColKey;
            dst.Link1NameColKey = src.Link1NameColKey;
            dst.Link1UrlColKey = src.Link1UrlColKey;
        }
    }

    /**
     * Built once when the class loads and shared by every caller of getExpectedObjectSchemaInfo.
     * It describes the table shape the rest of this class expects.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. columnInfo supplies the column
     * keys, and proxyState supplies the Realm and row for every accessor.
     */
    private InboxMessageColumnInfo columnInfo;
    /**
     * Also records whether construction has finished, which decides which branch each setter
     * takes.
     */
    private ProxyState<InboxMessage> proxyState;

    /**
     * Relies on realm$injectObjectContext having already set proxyState during construction.
     * Marking construction finished here switches the setters from default-value handling to
     * direct row writes, and from then on realmSet$messageGuid throws.
     */
    com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local context, which a caller filled with objectContext.set, into this
     * proxy. The early return stops a second call from replacing a row and Realm that are already
     * bound. The context has to be set before construction and cleared afterwards, which is why
     * every helper that builds a proxy places the constructor between set and clear.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (InboxMessageColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<InboxMessage>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the key string straight from the row. checkIfValid runs first so a closed Realm, or
     * one used from the wrong thread, fails before the row is touched. The result can be null
     * because the key column is not required.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$messageGuid() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageGuidColKey);
    }

    /**
     * The primary key is fixed when the row is created, by createObjectInternal, OsObjectBuilder
     * or createRowWithPrimaryKey. This setter never writes the column.
     */
    @Override
    public void realmSet$messageGuid(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Once construction has finished, any call ends in this exception after the validity check
        // passes, even one that passes the current value.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'messageGuid' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$subject() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.subjectColKey);
    }

    /**
     * The nullable string setters all share this pattern. During construction a value is written
     * only when the context accepts defaults, and it goes through the table with the row's object
     * key. Afterwards the validity check runs and the value goes through the row. Null clears the
     * cell, which the schema allows because the column is not required.
     */
    @Override
    public void realmSet$subject(String value) {
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted, values assigned while the object is being built are
            // dropped, so the row keeps exactly what its creator stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, writes go through the table by object key with a trailing true
            // flag. The two-argument Row setters below are used only after construction.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subjectColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.subjectColKey, row.getObjectKey(), value, true);
            return;
        }

        // Outside construction the Realm is validated before each write, so writing to a closed
        // Realm or from a foreign thread fails here rather than in the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subjectColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.subjectColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$body() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bodyColKey);
    }

    @Override
    public void realmSet$body(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bodyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bodyColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bodyColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bodyColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fileURL() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileURLColKey);
    }

    /**
     * Passing null stores a null cell rather than an empty string, so realmGet$fileURL then
     * returns null. An empty string is stored as given.
     */
    @Override
    public void realmSet$fileURL(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileURLColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fileURLColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileURLColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fileURLColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$thumbnail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.thumbnailColKey);
    }

    @Override
    public void realmSet$thumbnail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.thumbnailColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.thumbnailColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.thumbnailColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.thumbnailColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$messageType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageTypeColKey);
    }

    @Override
    public void realmSet$messageType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageTypeColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageTypeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageTypeColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$responseOptions() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.responseOptionsColKey);
    }

    /**
     * The value is stored as one opaque string; nothing in this class splits it or checks it
     * against responseOptionSelected.
     */
    @Override
    public void realmSet$responseOptions(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.responseOptionsColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.responseOptionsColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.responseOptionsColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.responseOptionsColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$responseOptionSelected() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.responseOptionSelectedColKey);
    }

    @Override
    public void realmSet$responseOptionSelected(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.responseOptionSelectedColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.responseOptionSelectedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.responseOptionSelectedColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.responseOptionSelectedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$messageTag() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageTagColKey);
    }

    @Override
    public void realmSet$messageTag(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageTagColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageTagColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageTagColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.messageTagColKey, value);
    }

    /**
     * The isNull test comes first, so a cleared date cell returns null instead of being read
     * through getDate.
     */
    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$creationDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.creationDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.creationDateColKey);
    }

    /**
     * Dates are stored as Realm timestamps. A null argument clears the cell, which
     * createOrUpdateUsingJsonObject relies on when a JSON date is null.
     */
    @Override
    public void realmSet$creationDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.creationDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.creationDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.creationDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.creationDateColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastModifiedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastModifiedDateColKey)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastModifiedDateColKey);
    }

    /**
     * Nothing in this class sets this column automatically; it changes only when this setter or
     * one of the helpers writes it.
     */
    @Override
    public void realmSet$lastModifiedDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastModifiedDateColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setDate(columnInfo.lastModifiedDateColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastModifiedDateColKey);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastModifiedDateColKey, value);
    }

    /**
     * Boolean columns are declared required, so the row always holds true or false and the getter
     * has no null branch.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isRead() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isReadColKey);
    }

    /**
     * The boolean setters take a primitive, so there is no null path. The JSON helpers throw
     * IllegalArgumentException before reaching here when a boolean field is null.
     */
    @Override
    public void realmSet$isRead(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReadColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReadColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isActive() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isActiveColKey);
    }

    @Override
    public void realmSet$isActive(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isActiveColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isActiveColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isReceived() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isReceivedColKey);
    }

    @Override
    public void realmSet$isReceived(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isReceivedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isReceivedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isMarkedAsDeleted() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isMarkedAsDeletedColKey);
    }

    @Override
    public void realmSet$isMarkedAsDeleted(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isMarkedAsDeletedColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isMarkedAsDeletedColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Link1Name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Link1NameColKey);
    }

    @Override
    public void realmSet$Link1Name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Link1NameColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.Link1NameColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Link1NameColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.Link1NameColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$Link1Url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.Link1UrlColKey);
    }

    @Override
    public void realmSet$Link1Url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.Link1UrlColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.Link1UrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.Link1UrlColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.Link1UrlColKey, value);
    }

    /**
     * Declares the table shape. messageGuid is the string primary key and may be null because it
     * is not required. The nine other strings and the two dates are optional, and the four
     * booleans are required. The builder's counts cover 17 persisted properties and no computed
     * ones.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("InboxMessage", false, 17, 0);
        builder.addPersistedProperty("messageGuid", RealmFieldType.STRING, Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("subject", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("body", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("fileURL", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("thumbnail", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("messageType", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("responseOptions", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("responseOptionSelected", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("messageTag", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("creationDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("lastModifiedDate", RealmFieldType.DATE, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        // Marking the booleans REQUIRED is why a JSON null for them raises
        // IllegalArgumentException instead of clearing a cell.
        builder.addPersistedProperty("isRead", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isActive", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isReceived", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("isMarkedAsDeleted", RealmFieldType.BOOLEAN, !Property.PRIMARY_KEY, !Property.INDEXED, Property.REQUIRED);
        builder.addPersistedProperty("Link1Name", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        builder.addPersistedProperty("Link1Url", RealmFieldType.STRING, !Property.PRIMARY_KEY, !Property.INDEXED, !Property.REQUIRED);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load; callers share it rather than receiving a
     * fresh copy.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates column info bound to schemaInfo. Keys are resolved at that moment, so the result
     * holds only for the schema it was built from.
     */
    public static InboxMessageColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new InboxMessageColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the class name used by the schema builder and the column lookup.
     */
    public static String getSimpleClassName() {
        return "InboxMessage";
    }

    /**
     * Exposes the same table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "InboxMessage";
    }

    /**
     * Returns a managed InboxMessage filled from json. With update true it first searches the
     * primary-key column and, on a match, wraps that existing row; otherwise it creates a new row
     * keyed by messageGuid. Only keys present in json are written, so fields absent from json keep
     * their stored or default values. For example, {"messageGuid":"a1","isRead":true} with update
     * true and an existing row "a1" changes isRead and nothing else.
     */
    @SuppressWarnings("cast")
    public static InboxMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclusion list is passed to createObjectInternal, so no field is excluded when
        // the new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy obj = null;
        if (update) {
            final Table table = realm.getTable(InboxMessage.class);
            // The key column is read from the Realm's current schema on each call.
            final long pkColumnKey = ((InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class)).messageGuidColKey;
            long rowKey = Table.NO_MATCH;
            // org.json's isNull also returns true for an absent key. So with update true, a JSON
            // object with no messageGuid searches for a row whose key is null, and the has check
            // below rejects it only when no such row exists.
            if (json.isNull("messageGuid")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, json.getString("messageGuid"));
            }
            // The proxy over the found row is built inside try/finally so the thread-local context
            // is cleared even if construction throws. acceptDefaultValue is false, so setter calls
            // made during construction are ignored and the stored values stay as they are.
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(InboxMessage.class), false, Collections.<String> emptyList());
                    obj = new com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. A JSON null key is passed as null to
        // createObjectInternal, and the true argument lets values set during construction reach
        // the new row.
        if (obj == null) {
            if (json.has("messageGuid")) {
                if (json.isNull("messageGuid")) {
                    obj = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy) realm.createObjectInternal(InboxMessage.class, null, true, excludeFields);
                } else {
                    obj = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy) realm.createObjectInternal(InboxMessage.class, json.getString("messageGuid"), true, excludeFields);
                }
            } else {
                // A missing key is rejected before any row is created, so no half-filled object is
                // left behind.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageGuid'.");
            }
        }

        // From here the setters run on a finished proxy, so each one validates the Realm and
        // writes straight to the row. The caller therefore has to be inside a write transaction.
        final com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) obj;
        // Each optional string is touched only when its key is present. An absent key leaves the
        // value alone, a JSON null clears it, and any other value is read with getString.
        if (json.has("subject")) {
            if (json.isNull("subject")) {
                objProxy.realmSet$subject(null);
            } else {
                objProxy.realmSet$subject((String) json.getString("subject"));
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                objProxy.realmSet$body(null);
            } else {
                objProxy.realmSet$body((String) json.getString("body"));
            }
        }
        if (json.has("fileURL")) {
            if (json.isNull("fileURL")) {
                objProxy.realmSet$fileURL(null);
            } else {
                objProxy.realmSet$fileURL((String) json.getString("fileURL"));
            }
        }
        if (json.has("thumbnail")) {
            if (json.isNull("thumbnail")) {
                objProxy.realmSet$thumbnail(null);
            } else {
                objProxy.realmSet$thumbnail((String) json.getString("thumbnail"));
            }
        }
        if (json.has("messageType")) {
            if (json.isNull("messageType")) {
                objProxy.realmSet$messageType(null);
            } else {
                objProxy.realmSet$messageType((String) json.getString("messageType"));
            }
        }
        if (json.has("responseOptions")) {
            if (json.isNull("responseOptions")) {
                objProxy.realmSet$responseOptions(null);
            } else {
                objProxy.realmSet$responseOptions((String) json.getString("responseOptions"));
            }
        }
        if (json.has("responseOptionSelected")) {
            if (json.isNull("responseOptionSelected")) {
                objProxy.realmSet$responseOptionSelected(null);
            } else {
                objProxy.realmSet$responseOptionSelected((String) json.getString("responseOptionSelected"));
            }
        }
        if (json.has("messageTag")) {
            if (json.isNull("messageTag")) {
                objProxy.realmSet$messageTag(null);
            } else {
                objProxy.realmSet$messageTag((String) json.getString("messageTag"));
            }
        }
        // A date may arrive as a string, parsed by JsonUtils.stringToDate, or as a number taken as
        // milliseconds since the epoch. For example, 1000 becomes new Date(1000), one second after
        // the epoch.
        if (json.has("creationDate")) {
            if (json.isNull("creationDate")) {
                objProxy.realmSet$creationDate(null);
            } else {
                Object timestamp = json.get("creationDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$creationDate(new Date(json.getLong("creationDate")));
                }
            }
        }
        if (json.has("lastModifiedDate")) {
            if (json.isNull("lastModifiedDate")) {
                objProxy.realmSet$lastModifiedDate(null);
            } else {
                Object timestamp = json.get("lastModifiedDate");
                if (timestamp instanceof String) {
                    objProxy.realmSet$lastModifiedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    objProxy.realmSet$lastModifiedDate(new Date(json.getLong("lastModifiedDate")));
                }
            }
        }
        // A null here is rejected with IllegalArgumentException because the boolean is required.
        // Fields written earlier in this method stay written.
        if (json.has("isRead")) {
            if (json.isNull("isRead")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
            } else {
                objProxy.realmSet$isRead((boolean) json.getBoolean("isRead"));
            }
        }
        if (json.has("isActive")) {
            if (json.isNull("isActive")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
            } else {
                objProxy.realmSet$isActive((boolean) json.getBoolean("isActive"));
            }
        }
        if (json.has("isReceived")) {
            if (json.isNull("isReceived")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isReceived' to null.");
            } else {
                objProxy.realmSet$isReceived((boolean) json.getBoolean("isReceived"));
            }
        }
        if (json.has("isMarkedAsDeleted")) {
            if (json.isNull("isMarkedAsDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isMarkedAsDeleted' to null.");
            } else {
                objProxy.realmSet$isMarkedAsDeleted((boolean) json.getBoolean("isMarkedAsDeleted"));
            }
        }
        if (json.has("Link1Name")) {
            if (json.isNull("Link1Name")) {
                objProxy.realmSet$Link1Name(null);
            } else {
                objProxy.realmSet$Link1Name((String) json.getString("Link1Name"));
            }
        }
        if (json.has("Link1Url")) {
            if (json.isNull("Link1Url")) {
                objProxy.realmSet$Link1Url(null);
            } else {
                objProxy.realmSet$Link1Url((String) json.getString("Link1Url"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged InboxMessage, then copies it into
     * the Realm with copyToRealm. Unlike createOrUpdateUsingJsonObject, it never looks for an
     * existing row and has no update mode.
     */
    @SuppressWarnings("cast")
    public static InboxMessage createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain InboxMessage, not this proxy. The setters below therefore use
        // InboxMessage's own implementation and fill it in memory, and the primary-key rule of
        // this class's realmSet$messageGuid does not apply.
        final InboxMessage obj = new InboxMessage();
        final com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            // Names are handled in the order the stream gives them. A name that appears twice is
            // set twice, and the later value wins.
            String name = reader.nextName();
            if (name.equals("messageGuid")) {
                // A null key is accepted and still counts as present, so copyToRealm receives an
                // object whose key is null.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageGuid((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageGuid(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("subject")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$subject((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$subject(null);
                }
            } else if (name.equals("body")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$body((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$body(null);
                }
            } else if (name.equals("fileURL")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fileURL((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fileURL(null);
                }
            } else if (name.equals("thumbnail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$thumbnail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$thumbnail(null);
                }
            } else if (name.equals("messageType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageType(null);
                }
            } else if (name.equals("responseOptions")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$responseOptions((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$responseOptions(null);
                }
            } else if (name.equals("responseOptionSelected")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$responseOptionSelected((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$responseOptionSelected(null);
                }
            } else if (name.equals("messageTag")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageTag((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageTag(null);
                }
            } else if (name.equals("creationDate")) {
                // A date token may be null, a number or a string. A number is used as epoch
                // milliseconds only when it is greater than -1, so -1 or anything lower is
                // consumed and the field keeps whatever InboxMessage held; 0 becomes the epoch
                // itself. Any other token is read as a string and parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$creationDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$creationDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$creationDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("lastModifiedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$lastModifiedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        objProxy.realmSet$lastModifiedDate(new Date(timestamp));
                    }
                } else {
                    objProxy.realmSet$lastModifiedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("isRead")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isRead((boolean) reader.nextBoolean());
                } else {
                    // skipValue consumes the null token before the exception is raised. Nothing
                    // reaches the Realm, because copyToRealm is never called.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isRead' to null.");
                }
            } else if (name.equals("isActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isActive((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isActive' to null.");
                }
            } else if (name.equals("isReceived")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isReceived((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isReceived' to null.");
                }
            } else if (name.equals("isMarkedAsDeleted")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isMarkedAsDeleted((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isMarkedAsDeleted' to null.");
                }
            } else if (name.equals("Link1Name")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Link1Name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Link1Name(null);
                }
            } else if (name.equals("Link1Url")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$Link1Url((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$Link1Url(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, objects and arrays
                // included, so extra JSON fields do not fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The key check runs only after endObject, so the whole object has been consumed before
        // the missing-key error is raised.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageGuid'.");
        }
        // copyToRealm stores the filled object as a new row and returns its managed proxy; it
        // needs an open write transaction.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled, the constructor picks it up
     * through realm$injectObjectContext, and the context is then cleared so a later construction
     * on this thread does not reuse this row. acceptDefaultValue is false so construction cannot
     * overwrite row values.
     */
    static com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(InboxMessage.class), false, Collections.<String>emptyList());
        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed InboxMessage for object. A live proxy from another thread's Realm is
     * rejected, and a live proxy from a Realm at the same path is returned unchanged; frozen
     * proxies and unmanaged objects are copied. With update true, a row whose key equals the
     * object's messageGuid is overwritten by update. When no such row exists, or update is false,
     * copy creates a new row.
     */
    public static InboxMessage copyOrUpdate(Realm realm, InboxMessageColumnInfo columnInfo, InboxMessage object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Frozen objects skip the thread and path checks and fall through to the copy path, so
        // their values land in a new or updated row of this Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The cache maps source objects already handled in this operation to their managed result,
        // so a source seen twice yields a single row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (InboxMessage) cachedRealmObject;
        }

        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = realm.getTable(InboxMessage.class);
            final long pkColumnKey = columnInfo.messageGuidColKey;
            long rowKey = Table.NO_MATCH;
            // The lookup key comes from the source object. For a null key, findFirstNull finds the
            // first row whose key is null.
            Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageGuid();
            if (primaryKeyValue == null) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, (String) primaryKeyValue);
            }
            if (rowKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy();
                    // The proxy is cached before update writes the values, so a later reference to
                    // the same source within this call returns this proxy.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: with update true and key "m7" already stored, the call goes to update and
        // returns the proxy over that row. With update true and "m7" absent, canUpdate becomes
        // false and copy runs, still receiving the original update flag.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Builds a new row holding all 17 values in one step through OsObjectBuilder and returns a
     * proxy on it. newObject is read only through its getters, so it may be unmanaged or a proxy
     * from another Realm.
     */
    public static InboxMessage copy(Realm realm, InboxMessageColumnInfo columnInfo, InboxMessage newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (InboxMessage) cachedRealmObject;
        }

        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) newObject;

        Table table = realm.getTable(InboxMessage.class);
        // The caller's import flags are handed to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.messageGuidColKey, unmanagedSource.realmGet$messageGuid());
        builder.addString(columnInfo.subjectColKey, unmanagedSource.realmGet$subject());
        builder.addString(columnInfo.bodyColKey, unmanagedSource.realmGet$body());
        builder.addString(columnInfo.fileURLColKey, unmanagedSource.realmGet$fileURL());
        builder.addString(columnInfo.thumbnailColKey, unmanagedSource.realmGet$thumbnail());
        builder.addString(columnInfo.messageTypeColKey, unmanagedSource.realmGet$messageType());
        builder.addString(columnInfo.responseOptionsColKey, unmanagedSource.realmGet$responseOptions());
        builder.addString(columnInfo.responseOptionSelectedColKey, unmanagedSource.realmGet$responseOptionSelected());
        builder.addString(columnInfo.messageTagColKey, unmanagedSource.realmGet$messageTag());
        // Null dates and strings are passed to the builder as they are; the schema declares those
        // columns optional.
        builder.addDate(columnInfo.creationDateColKey, unmanagedSource.realmGet$creationDate());
        builder.addDate(columnInfo.lastModifiedDateColKey, unmanagedSource.realmGet$lastModifiedDate());
        builder.addBoolean(columnInfo.isReadColKey, unmanagedSource.realmGet$isRead());
        builder.addBoolean(columnInfo.isActiveColKey, unmanagedSource.realmGet$isActive());
        builder.addBoolean(columnInfo.isReceivedColKey, unmanagedSource.realmGet$isReceived());
        builder.addBoolean(columnInfo.isMarkedAsDeletedColKey, unmanagedSource.realmGet$isMarkedAsDeleted());
        builder.addString(columnInfo.Link1NameColKey, unmanagedSource.realmGet$Link1Name());
        builder.addString(columnInfo.Link1UrlColKey, unmanagedSource.realmGet$Link1Url());

        // The whole row, primary key included, is created at once. The proxy is then attached
        // through newProxyInstance and cached under the source object.
        Row row = builder.createNewObject();
        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy managedCopy = newProxyInstance(realm, row);
        cache.put(newObject, managedCopy);
        return managedCopy;
    }

    /**
     * Writes object as a new row and returns its object key without creating a proxy. An object
     * already managed by this Realm, meaning not frozen and at the same path, is not written
     * again, and its existing key is returned. Any other object whose key is already in the table
     * raises a duplicate primary key exception.
     */
    public static long insert(Realm realm, InboxMessage object, Map<RealmModel,Long> cache) {
        // Frozen objects and proxies from a Realm at another path fail this test and are written
        // as new rows.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(InboxMessage.class);
        // The native table pointer lets the remaining writes call Table's static native setters
        // directly.
        long tableNativePtr = table.getNativePtr();
        InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
        long pkColumnKey = columnInfo.messageGuidColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageGuid();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // A duplicate key ends the insert here, and nothing more is written for this object.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded as soon as the row exists, so the iterator version below skips this
        // object if it appears again.
        cache.put(object, rowKey);
        // Only non-null values are written; a null source value leaves the new row's cell as
        // createRowWithPrimaryKey made it.
        String realmGet$subject = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowKey, realmGet$subject, false);
        }
        String realmGet$body = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowKey, realmGet$body, false);
        }
        String realmGet$fileURL = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$fileURL();
        if (realmGet$fileURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileURLColKey, rowKey, realmGet$fileURL, false);
        }
        String realmGet$thumbnail = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
        }
        String realmGet$messageType = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageType();
        if (realmGet$messageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTypeColKey, rowKey, realmGet$messageType, false);
        }
        String realmGet$responseOptions = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptions();
        if (realmGet$responseOptions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseOptionsColKey, rowKey, realmGet$responseOptions, false);
        }
        String realmGet$responseOptionSelected = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptionSelected();
        if (realmGet$responseOptionSelected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseOptionSelectedColKey, rowKey, realmGet$responseOptionSelected, false);
        }
        String realmGet$messageTag = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageTag();
        if (realmGet$messageTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTagColKey, rowKey, realmGet$messageTag, false);
        }
        java.util.Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            // Dates are stored as getTime milliseconds; for example, new Date(1500) writes 1500.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowKey, realmGet$creationDate.getTime(), false);
        }
        java.util.Date realmGet$lastModifiedDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$lastModifiedDate();
        if (realmGet$lastModifiedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateColKey, rowKey, realmGet$lastModifiedDate.getTime(), false);
        }
        // The four required booleans are written unconditionally, because a primitive can never be
        // null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isActive(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReceivedColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isReceived(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsDeletedColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isMarkedAsDeleted(), false);
        String realmGet$Link1Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Name();
        if (realmGet$Link1Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Link1NameColKey, rowKey, realmGet$Link1Name, false);
        }
        String realmGet$Link1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Url();
        if (realmGet$Link1Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Link1UrlColKey, rowKey, realmGet$Link1Url, false);
        }
        return rowKey;
    }

    /**
     * Inserts each object from the iterator once. Objects already in cache are skipped, whether
     * they were added earlier in this loop or by an earlier call sharing the map. Every element
     * must be an InboxMessage, or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            InboxMessage object = (InboxMessage) objects.next();
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of rejected. Every
     * column is written, nulls included, so the stored row ends up matching object exactly.
     */
    public static long insertOrUpdate(Realm realm, InboxMessage object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(InboxMessage.class);
        long tableNativePtr = table.getNativePtr();
        InboxMessageColumnInfo columnInfo = (InboxMessageColumnInfo) realm.getSchema().getColumnInfo(InboxMessage.class);
        long pkColumnKey = columnInfo.messageGuidColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageGuid();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // A row is created only when no row has this key; otherwise rowKey keeps the found row and
        // its cells are replaced below.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        // From here every optional column is written whether the source value is null or not.
        String realmGet$subject = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$subject();
        if (realmGet$subject != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.subjectColKey, rowKey, realmGet$subject, false);
        } else {
            // Writing null explicitly matters because the row may already hold an old value, and
            // skipping nulls as insert does would keep it. For example, a stored subject "Hi" with
            // a null source subject becomes null.
            Table.nativeSetNull(tableNativePtr, columnInfo.subjectColKey, rowKey, false);
        }
        String realmGet$body = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$body();
        if (realmGet$body != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bodyColKey, rowKey, realmGet$body, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bodyColKey, rowKey, false);
        }
        String realmGet$fileURL = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$fileURL();
        if (realmGet$fileURL != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileURLColKey, rowKey, realmGet$fileURL, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileURLColKey, rowKey, false);
        }
        String realmGet$thumbnail = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$thumbnail();
        if (realmGet$thumbnail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.thumbnailColKey, rowKey, realmGet$thumbnail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.thumbnailColKey, rowKey, false);
        }
        String realmGet$messageType = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageType();
        if (realmGet$messageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTypeColKey, rowKey, realmGet$messageType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageTypeColKey, rowKey, false);
        }
        String realmGet$responseOptions = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptions();
        if (realmGet$responseOptions != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseOptionsColKey, rowKey, realmGet$responseOptions, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.responseOptionsColKey, rowKey, false);
        }
        String realmGet$responseOptionSelected = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$responseOptionSelected();
        if (realmGet$responseOptionSelected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.responseOptionSelectedColKey, rowKey, realmGet$responseOptionSelected, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.responseOptionSelectedColKey, rowKey, false);
        }
        String realmGet$messageTag = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$messageTag();
        if (realmGet$messageTag != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTagColKey, rowKey, realmGet$messageTag, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageTagColKey, rowKey, false);
        }
        java.util.Date realmGet$creationDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$creationDate();
        if (realmGet$creationDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.creationDateColKey, rowKey, realmGet$creationDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.creationDateColKey, rowKey, false);
        }
        java.util.Date realmGet$lastModifiedDate = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$lastModifiedDate();
        if (realmGet$lastModifiedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastModifiedDateColKey, rowKey, realmGet$lastModifiedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastModifiedDateColKey, rowKey, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReadColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isRead(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isActiveColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isActive(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isReceivedColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isReceived(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isMarkedAsDeletedColKey, rowKey, ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$isMarkedAsDeleted(), false);
        String realmGet$Link1Name = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Name();
        if (realmGet$Link1Name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Link1NameColKey, rowKey, realmGet$Link1Name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Link1NameColKey, rowKey, false);
        }
        String realmGet$Link1Url = ((com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) object).realmGet$Link1Url();
        if (realmGet$Link1Url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.Link1UrlColKey, rowKey, realmGet$Link1Url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.Link1UrlColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Follows the same skipping rule as the insert iterator, calling insertOrUpdate for each
     * element not yet in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        while (objects.hasNext()) {
            InboxMessage object = (InboxMessage) objects.next();
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    /**
     * Copies realmObject into a plain InboxMessage that stays usable after the Realm closes. A
     * null object, or a currentDepth above maxDepth, yields null; for example, maxDepth 0 with
     * currentDepth 1 returns null. Since the model has no links, each call copies only the 17
     * scalar fields.
     */
    public static InboxMessage createDetachedCopy(InboxMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        InboxMessage unmanagedObject;
        // On the first visit the copy is created and cached together with the depth it was made
        // at.
        if (cachedObject == null) {
            unmanagedObject = new InboxMessage();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A cached copy made at the same or a shallower depth is reused unchanged. With a
            // cached minDepth of 1, currentDepth 2 returns it untouched, while currentDepth 0
            // refills it below and lowers minDepth to 0.
            if (currentDepth >= cachedObject.minDepth) {
                return (InboxMessage) cachedObject.object;
            }
            unmanagedObject = (InboxMessage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) unmanagedObject;
        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) realmObject;
        // Each value is read through the source getter, which validates the Realm, and stored by
        // the unmanaged setter in memory. Date values are passed on as the getter returned them.
        unmanagedCopy.realmSet$messageGuid(realmSource.realmGet$messageGuid());
        unmanagedCopy.realmSet$subject(realmSource.realmGet$subject());
        unmanagedCopy.realmSet$body(realmSource.realmGet$body());
        unmanagedCopy.realmSet$fileURL(realmSource.realmGet$fileURL());
        unmanagedCopy.realmSet$thumbnail(realmSource.realmGet$thumbnail());
        unmanagedCopy.realmSet$messageType(realmSource.realmGet$messageType());
        unmanagedCopy.realmSet$responseOptions(realmSource.realmGet$responseOptions());
        unmanagedCopy.realmSet$responseOptionSelected(realmSource.realmGet$responseOptionSelected());
        unmanagedCopy.realmSet$messageTag(realmSource.realmGet$messageTag());
        unmanagedCopy.realmSet$creationDate(realmSource.realmGet$creationDate());
        unmanagedCopy.realmSet$lastModifiedDate(realmSource.realmGet$lastModifiedDate());
        unmanagedCopy.realmSet$isRead(realmSource.realmGet$isRead());
        unmanagedCopy.realmSet$isActive(realmSource.realmGet$isActive());
        unmanagedCopy.realmSet$isReceived(realmSource.realmGet$isReceived());
        unmanagedCopy.realmSet$isMarkedAsDeleted(realmSource.realmGet$isMarkedAsDeleted());
        unmanagedCopy.realmSet$Link1Name(realmSource.realmGet$Link1Name());
        unmanagedCopy.realmSet$Link1Url(realmSource.realmGet$Link1Url());
        return unmanagedObject;
    }

    /**
     * Overwrites the row behind realmObject with every value from newObject. copyOrUpdate finds
     * that row by the same messageGuid that is added to the builder first, so the key given here
     * matches the row being updated. The existing proxy is returned; no new proxy is made.
     */
    static InboxMessage update(Realm realm, InboxMessageColumnInfo columnInfo, InboxMessage realmObject, InboxMessage newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface) newObject;
        Table table = realm.getTable(InboxMessage.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.messageGuidColKey, realmObjectSource.realmGet$messageGuid());
        builder.addString(columnInfo.subjectColKey, realmObjectSource.realmGet$subject());
        builder.addString(columnInfo.bodyColKey, realmObjectSource.realmGet$body());
        builder.addString(columnInfo.fileURLColKey, realmObjectSource.realmGet$fileURL());
        builder.addString(columnInfo.thumbnailColKey, realmObjectSource.realmGet$thumbnail());
        builder.addString(columnInfo.messageTypeColKey, realmObjectSource.realmGet$messageType());
        builder.addString(columnInfo.responseOptionsColKey, realmObjectSource.realmGet$responseOptions());
        builder.addString(columnInfo.responseOptionSelectedColKey, realmObjectSource.realmGet$responseOptionSelected());
        builder.addString(columnInfo.messageTagColKey, realmObjectSource.realmGet$messageTag());
        builder.addDate(columnInfo.creationDateColKey, realmObjectSource.realmGet$creationDate());
        builder.addDate(columnInfo.lastModifiedDateColKey, realmObjectSource.realmGet$lastModifiedDate());
        // Booleans are passed as primitives, so the required columns always receive a value.
        builder.addBoolean(columnInfo.isReadColKey, realmObjectSource.realmGet$isRead());
        builder.addBoolean(columnInfo.isActiveColKey, realmObjectSource.realmGet$isActive());
        builder.addBoolean(columnInfo.isReceivedColKey, realmObjectSource.realmGet$isReceived());
        builder.addBoolean(columnInfo.isMarkedAsDeletedColKey, realmObjectSource.realmGet$isMarkedAsDeleted());
        builder.addString(columnInfo.Link1NameColKey, realmObjectSource.realmGet$Link1Name());
        builder.addString(columnInfo.Link1UrlColKey, realmObjectSource.realmGet$Link1Url());
        // Applies all collected values to the existing row with the given key. realmObject already
        // points at that row, which is why it is returned.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Reads every field through its getter, after first checking isValid so that a deleted row or
     * closed Realm yields "Invalid object" instead of an exception. For a row with key "a1" and a
     * null subject, the output begins InboxMessage = proxy[{messageGuid:a1},{subject:null}, and
     * the other fields follow in schema order.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("InboxMessage = proxy[");
        stringBuilder.append("{messageGuid:");
        stringBuilder.append(realmGet$messageGuid() != null ? realmGet$messageGuid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{subject:");
        stringBuilder.append(realmGet$subject() != null ? realmGet$subject() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(realmGet$body() != null ? realmGet$body() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileURL:");
        stringBuilder.append(realmGet$fileURL() != null ? realmGet$fileURL() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thumbnail:");
        stringBuilder.append(realmGet$thumbnail() != null ? realmGet$thumbnail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageType:");
        stringBuilder.append(realmGet$messageType() != null ? realmGet$messageType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseOptions:");
        stringBuilder.append(realmGet$responseOptions() != null ? realmGet$responseOptions() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseOptionSelected:");
        stringBuilder.append(realmGet$responseOptionSelected() != null ? realmGet$responseOptionSelected() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageTag:");
        stringBuilder.append(realmGet$messageTag() != null ? realmGet$messageTag() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{creationDate:");
        stringBuilder.append(realmGet$creationDate() != null ? realmGet$creationDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastModifiedDate:");
        stringBuilder.append(realmGet$lastModifiedDate() != null ? realmGet$lastModifiedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isRead:");
        // Booleans are appended directly, since they cannot be null.
        stringBuilder.append(realmGet$isRead());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isActive:");
        stringBuilder.append(realmGet$isActive());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isReceived:");
        stringBuilder.append(realmGet$isReceived());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isMarkedAsDeleted:");
        stringBuilder.append(realmGet$isMarkedAsDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Link1Name:");
        stringBuilder.append(realmGet$Link1Name() != null ? realmGet$Link1Name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Link1Url:");
        stringBuilder.append(realmGet$Link1Url() != null ? realmGet$Link1Url() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives library code access to the Realm and row behind this object. insert, insertOrUpdate
     * and copyOrUpdate use it to tell managed objects from unmanaged ones.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the object key, starting at 17 and multiplying
     * by 31 at each step. The key is folded to 32 bits by XOR of its halves: key 4294967298 (2^32
     * + 2) gives 4294967299, and the int cast keeps 3. Frozen state and version are left out, so
     * objects that are equal under equals always share a hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they point at the same object key in the same table of a
     * Realm at the same path, are both frozen or both live, and are at the same version. The same
     * row seen through a frozen copy and through a live Realm therefore compares unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than using instanceof, so only another instance of this
        // proxy class can be equal. An unmanaged InboxMessage never is.
        if (o == null || getClass() != o.getClass()) return false;
        com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy other = (com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Version IDs come from each Realm's shared Realm, so two frozen snapshots of one file
        // taken at different versions are not equal, even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
