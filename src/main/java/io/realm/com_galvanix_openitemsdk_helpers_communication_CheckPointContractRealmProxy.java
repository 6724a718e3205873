/*
 * Maps CheckPointContract objects onto rows of a Realm table with nine persisted columns, where
 * the int CheckpointID is the primary key. A managed instance holds a ProxyState (realm plus row)
 * and a cache of column keys; outside construction, its accessors check that the realm is valid
 * and then read or write that column's cell in the row. The static methods build the expected
 * schema and import from a JSONObject or a streaming JsonReader. They also copy unmanaged objects
 * in, with copyOrUpdate choosing copy or update by a primary-key lookup, bulk-insert through
 * native table calls, and make detached copies. Building a proxy needs the thread-local
 * BaseRealm.objectContext to be set before construction and cleared after it.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;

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
 * Both a CheckPointContract subclass and a RealmObjectProxy, so code holding a CheckPointContract
 * reads and writes the stored row through the overridden accessors. Its columnInfo and proxyState
 * fields stay null until realm$injectObjectContext fills them.
 */
@SuppressWarnings("all")
public class com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy extends CheckPointContract
    implements RealmObjectProxy, com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface {

  /**
   * Column keys for the nine properties, resolved by property name in the live schema so that
   * accessors can address cells without name lookups. Adding a property needs a new field here, a
   * new addColumnDetails line, a new line in copy(ColumnInfo, ColumnInfo) and a higher count
   * passed to super.
   */
  static final class CheckPointContractColumnInfo extends ColumnInfo {
    long CheckpointIDColKey;
    long CheckpointNameColKey;
    long BarcodeColKey;
    long DirectionColKey;
    long CheckpointTypeColKey;
    long ShortNameColKey;
    long UrlColKey;
    long LastEditDateColKey;
    long BarcodeHashColKey;

    CheckPointContractColumnInfo(OsSchemaInfo schemaInfo) {
      // The count 9 matches the number of addColumnDetails calls below.
      super(9);
      // Fetches the table description by its internal class name. Each addColumnDetails call then
      // resolves one column key, using the same text for the Java field name and the stored column
      // name.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CheckPointContract");
      this.CheckpointIDColKey = addColumnDetails("CheckpointID", "CheckpointID", objectSchemaInfo);
      this.CheckpointNameColKey = addColumnDetails("CheckpointName", "CheckpointName", objectSchemaInfo);
      this.BarcodeColKey = addColumnDetails("Barcode", "Barcode", objectSchemaInfo);
      this.DirectionColKey = addColumnDetails("Direction", "Direction", objectSchemaInfo);
      this.CheckpointTypeColKey = addColumnDetails("CheckpointType", "CheckpointType", objectSchemaInfo);
      this.ShortNameColKey = addColumnDetails("ShortName", "ShortName", objectSchemaInfo);
      this.UrlColKey = addColumnDetails("Url", "Url", objectSchemaInfo);
      this.LastEditDateColKey = addColumnDetails("LastEditDate", "LastEditDate", objectSchemaInfo);
      this.BarcodeHashColKey = addColumnDetails("BarcodeHash", "BarcodeHash", objectSchemaInfo);
    }

    /**
     * Copy constructor used by copy(boolean). The base class copies its own state and receives the
     * mutable flag, then copy(src, this) fills in the nine keys.
     */
    CheckPointContractColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      // Delegates to the copy constructor, so the result carries the same nine keys as this
      // instance.
      return new CheckPointContractColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final CheckPointContractColumnInfo src = (CheckPointContractColumnInfo) rawSrc;
      final CheckPointContractColumnInfo dst = (CheckPointContractColumnInfo) rawDst;
      dst.CheckpointIDColKey = src.CheckpointIDColKey;
      dst.CheckpointNameColKey = src.CheckpointNameColKey;
      dst.BarcodeColKey = src.BarcodeColKey;
      dst.DirectionColKey = src.DirectionColKey;
      dst.CheckpointTypeColKey = src.CheckpointTypeColKey;
      dst.ShortNameColKey = src.ShortNameColKey;
      dst.UrlColKey = src.UrlColKey;
      dst.LastEditDateColKey = src.LastEditDateColKey;
      dst.BarcodeHashColKey = src.BarcodeHashColKey;
    }
  }

  /**
   * Built once when the class loads; getExpectedObjectSchemaInfo hands out this single instance
   * every time.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Both fields are set together by realm$injectObjectContext and stay null on an instance that
   * never received a context.
   */
  private CheckPointContractColumnInfo columnInfo;
  private ProxyState<CheckPointContract> proxyState;

  /**
   * Package-private, and every caller in this file sets BaseRealm.objectContext before calling it.
   * proxyState must already be non-null when this body runs, or the call fails with
   * NullPointerException. Marking construction finished ends the window in which the setters take
   * their construction path.
   */
  com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (CheckPointContractColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<CheckPointContract>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @SuppressWarnings("cast")
  public int realmGet$CheckpointID() {
    // The validity check comes first, so a closed realm or access from the wrong thread raises an
    // exception before the native row is touched.
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.CheckpointIDColKey);
  }

  /**
   * During construction the call returns without writing, whichever way the default-value flag is
   * set, so the key chosen when the row was created stays in place. After construction every call
   * ends in the exception below, because the primary key is fixed for the life of the row.
   */
  public void realmSet$CheckpointID(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      return;
    }

    // The validity check still runs first, so a closed realm is reported before the primary-key
    // error.
    proxyState.getRealm$realm().checkIfValid();
    // Primary Key
    throw new RealmException("Primary key field 'CheckpointID' cannot be changed after object was created.");
  }

  public String realmGet$CheckpointName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.CheckpointNameColKey);
  }

  /**
   * The setter has two write paths. While the proxy is being constructed, the value goes to the
   * table cell by object key, and nothing is written if the context refused default values.
   * Afterwards, the realm is validated and the row cell is written directly. A null value clears
   * the cell on either path, which the schema allows because this column is not required.
   */
  public void realmSet$CheckpointName(String value) {
    if (proxyState.isUnderConstruction()) {
      // Every caller in this file builds proxies with acceptDefaultValue false, so a setter call
      // made while one of those proxies is being constructed is dropped here instead of
      // overwriting the stored cell.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      if (value == null) {
        // The table-level setters take the column key and the row's object key, and the final true
        // marks the write as a default value.
        proxyState.getRow$realm().getTable().setNull(columnInfo.CheckpointNameColKey, proxyState.getRow$realm().getObjectKey(), true);
      } else {
        proxyState.getRow$realm().getTable().setString(columnInfo.CheckpointNameColKey, proxyState.getRow$realm().getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.CheckpointNameColKey);
      return;
    }

    proxyState.getRow$realm().setString(columnInfo.CheckpointNameColKey, value);
  }

  public String realmGet$Barcode() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.BarcodeColKey);
  }

  /**
   * Follows the same two-path pattern as realmSet$CheckpointName, writing the Barcode column; the
   * Direction, CheckpointType, ShortName, Url and BarcodeHash setters below follow it too.
   */
  public void realmSet$Barcode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      if (value == null) {
        proxyState.getRow$realm().getTable().setNull(columnInfo.BarcodeColKey, proxyState.getRow$realm().getObjectKey(), true);
      } else {
        proxyState.getRow$realm().getTable().setString(columnInfo.BarcodeColKey, proxyState.getRow$realm().getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.BarcodeColKey);
      return;
    }

    proxyState.getRow$realm().setString(columnInfo.BarcodeColKey, value);
  }

  public String realmGet$Direction() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.DirectionColKey);
  }

  public void realmSet$Direction(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      if (value == null) {
        proxyState.getRow$realm().getTable().setNull(columnInfo.DirectionColKey, proxyState.getRow$realm().getObjectKey(), true);
      } else {
        proxyState.getRow$realm().getTable().setString(columnInfo.DirectionColKey, proxyState.getRow$realm().getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.DirectionColKey);
      return;
    }

    proxyState.getRow$realm().setString(columnInfo.DirectionColKey, value);
  }

  public String realmGet$CheckpointType() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.CheckpointTypeColKey);
  }

  public void realmSet$CheckpointType(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      if (value == null) {
        proxyState.getRow$realm().getTable().setNull(columnInfo.CheckpointTypeColKey, proxyState.getRow$realm().getObjectKey(), true);
      } else {
        proxyState.getRow$realm().getTable().setString(columnInfo.CheckpointTypeColKey, proxyState.getRow$realm().getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.CheckpointTypeColKey);
      return;
    }

    proxyState.getRow$realm().setString(columnInfo.CheckpointTypeColKey, value);
  }

  public String realmGet$ShortName() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.ShortNameColKey);
  }

  public void realmSet$ShortName(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      if (value == null) {
        proxyState.getRow$realm().getTable().setNull(columnInfo.ShortNameColKey, proxyState.getRow$realm().getObjectKey(), true);
      } else {
        proxyState.getRow$realm().getTable().setString(columnInfo.ShortNameColKey, proxyState.getRow$realm().getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.ShortNameColKey);
      return;
    }

    proxyState.getRow$realm().setString(columnInfo.ShortNameColKey, value);
  }

  public String realmGet$Url() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.UrlColKey);
  }

  public void realmSet$Url(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      if (value == null) {
        proxyState.getRow$realm().getTable().setNull(columnInfo.UrlColKey, proxyState.getRow$realm().getObjectKey(), true);
      } else {
        proxyState.getRow$realm().getTable().setString(columnInfo.UrlColKey, proxyState.getRow$realm().getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.UrlColKey);
      return;
    }

    proxyState.getRow$realm().setString(columnInfo.UrlColKey, value);
  }

  /**
   * The isNull check comes before getDate, so an empty cell yields null instead of a Date.
   */
  public Date realmGet$LastEditDate() {
    proxyState.getRealm$realm().checkIfValid();
    if (proxyState.getRow$realm().isNull(columnInfo.LastEditDateColKey)) {
      return null;
    }
    return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.LastEditDateColKey);
  }

  /**
   * Same pattern as the string setters, except that non-null values are stored as timestamps
   * through setDate.
   */
  public void realmSet$LastEditDate(Date value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      if (value == null) {
        proxyState.getRow$realm().getTable().setNull(columnInfo.LastEditDateColKey, proxyState.getRow$realm().getObjectKey(), true);
      } else {
        proxyState.getRow$realm().getTable().setDate(columnInfo.LastEditDateColKey, proxyState.getRow$realm().getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.LastEditDateColKey);
      return;
    }

    proxyState.getRow$realm().setDate(columnInfo.LastEditDateColKey, value);
  }

  public String realmGet$BarcodeHash() {
    proxyState.getRealm$realm().checkIfValid();
    return proxyState.getRow$realm().getString(columnInfo.BarcodeHashColKey);
  }

  public void realmSet$BarcodeHash(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }

      if (value == null) {
        proxyState.getRow$realm().getTable().setNull(columnInfo.BarcodeHashColKey, proxyState.getRow$realm().getObjectKey(), true);
      } else {
        proxyState.getRow$realm().getTable().setString(columnInfo.BarcodeHashColKey, proxyState.getRow$realm().getObjectKey(), value, true);
      }
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.BarcodeHashColKey);
      return;
    }

    proxyState.getRow$realm().setString(columnInfo.BarcodeHashColKey, value);
  }

  /**
   * Describes the table this code expects: nine persisted properties and no computed ones (the two
   * counts). CheckpointID is the only primary key and the only required field; the other eight are
   * nullable, and none is indexed.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The class name given here must match the name used by the ColumnInfo lookup,
    // getSimpleClassName and ClassNameHelper.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CheckPointContract", false, 9, 0);
    // Arguments: primary key, indexed, required
    builder.addPersistedProperty("CheckpointID", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("CheckpointName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("Barcode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("Direction", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("CheckpointType", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("ShortName", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("Url", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("LastEditDate", RealmFieldType.DATE, false, false, false);
    builder.addPersistedProperty("BarcodeHash", RealmFieldType.STRING, false, false, false);
    return builder.build();
  }

  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Resolves column keys against the given schema info, so the result applies to the realm that
   * schema describes.
   */
  public static CheckPointContractColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new CheckPointContractColumnInfo(schemaInfo);
  }

  public static String getSimpleClassName() {
    return "CheckPointContract";
  }

  /**
   * Exposes the stored table name as a compile-time constant.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "CheckPointContract";
  }

  @SuppressWarnings("cast")
  public static CheckPointContract createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // No fields are excluded when new objects are created from JSON.
    final List<String> excludeFields = Collections.<String> emptyList();
    CheckPointContract obj = null;
    if (update) {
      Table table = realm.getTable(CheckPointContract.class);
      final CheckPointContractColumnInfo columnInfo = (CheckPointContractColumnInfo) realm.getSchema().getColumnInfo(CheckPointContract.class);
      long pkColumnKey = columnInfo.CheckpointIDColKey;
      long rowIndex = Table.NO_MATCH;
      // A JSON null key skips the lookup and leaves rowIndex at NO_MATCH, so the create path below
      // runs instead.
      if (!json.isNull("CheckpointID")) {
        // Searches the primary-key column for the JSON value read as a long.
        rowIndex = table.findFirstLong(pkColumnKey, json.getLong("CheckpointID"));
      }
      if (rowIndex != Table.NO_MATCH) {
        // The proxy constructor takes its state from this thread-local context. The context is set
        // just before construction and cleared in finally, even if construction throws, so it
        // cannot leak into later proxies built on this thread.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CheckPointContract.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy();
        } finally {
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or no row matched. A JSON null key is passed to
    // createObjectInternal as null, and a numeric key is read with getInt.
    if (obj == null) {
      if (json.has("CheckpointID")) {
        if (json.isNull("CheckpointID")) {
          obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy) realm.createObjectInternal(CheckPointContract.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy) realm.createObjectInternal(CheckPointContract.class, json.getInt("CheckpointID"), true, excludeFields);
        }
      } else {
        // Thrown before any write, so a JSON object without a CheckpointID key creates no row.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CheckpointID'.");
      }
    }
    // From here obj is managed, so each setter below writes straight to the row.
    final com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) obj;
    if (json.has("CheckpointName")) {
      if (json.isNull("CheckpointName")) {
        objProxy.realmSet$CheckpointName(null);
      } else {
        objProxy.realmSet$CheckpointName((String) json.getString("CheckpointName"));
      }
    }
    if (json.has("Barcode")) {
      if (json.isNull("Barcode")) {
        objProxy.realmSet$Barcode(null);
      } else {
        objProxy.realmSet$Barcode((String) json.getString("Barcode"));
      }
    }
    if (json.has("Direction")) {
      if (json.isNull("Direction")) {
        objProxy.realmSet$Direction(null);
      } else {
        objProxy.realmSet$Direction((String) json.getString("Direction"));
      }
    }
    if (json.has("CheckpointType")) {
      if (json.isNull("CheckpointType")) {
        objProxy.realmSet$CheckpointType(null);
      } else {
        objProxy.realmSet$CheckpointType((String) json.getString("CheckpointType"));
      }
    }
    if (json.has("ShortName")) {
      if (json.isNull("ShortName")) {
        objProxy.realmSet$ShortName(null);
      } else {
        objProxy.realmSet$ShortName((String) json.getString("ShortName"));
      }
    }
    if (json.has("Url")) {
      if (json.isNull("Url")) {
        objProxy.realmSet$Url(null);
      } else {
        objProxy.realmSet$Url((String) json.getString("Url"));
      }
    }
    if (json.has("LastEditDate")) {
      if (json.isNull("LastEditDate")) {
        objProxy.realmSet$LastEditDate(null);
      } else {
        // LastEditDate accepts either a string, which JsonUtils.stringToDate parses, or a number
        // taken as milliseconds since the epoch; for example, 1500 gives a Date 1.5 seconds after
        // the epoch.
        Object timestamp = json.get("LastEditDate");
        if (timestamp instanceof String) {
          objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) timestamp));
        } else {
          objProxy.realmSet$LastEditDate(new Date(json.getLong("LastEditDate")));
        }
      }
    }
    if (json.has("BarcodeHash")) {
      if (json.isNull("BarcodeHash")) {
        objProxy.realmSet$BarcodeHash(null);
      } else {
        objProxy.realmSet$BarcodeHash((String) json.getString("BarcodeHash"));
      }
    }
    return obj;
  }

  @SuppressWarnings("cast")
  public static CheckPointContract createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    CheckPointContract obj = new CheckPointContract();
    final com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface objProxy = (com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) obj;
    reader.beginObject();
    // Tracks whether the key appeared at all, because an int field cannot record absence by
    // itself.
    boolean hasCheckpointID = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("CheckpointID")) {
        // A JSON null for the primary key is read past and then rejected, because CheckpointID is
        // a required int.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'CheckpointID' to null.");
        } else {
          objProxy.realmSet$CheckpointID((int) reader.nextInt());
        }
        hasCheckpointID = true;
      } else if (name.equals("CheckpointName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$CheckpointName(null);
        } else {
          objProxy.realmSet$CheckpointName((String) reader.nextString());
        }
      } else if (name.equals("Barcode")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$Barcode(null);
        } else {
          objProxy.realmSet$Barcode((String) reader.nextString());
        }
      } else if (name.equals("Direction")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$Direction(null);
        } else {
          objProxy.realmSet$Direction((String) reader.nextString());
        }
      } else if (name.equals("CheckpointType")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$CheckpointType(null);
        } else {
          objProxy.realmSet$CheckpointType((String) reader.nextString());
        }
      } else if (name.equals("ShortName")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$ShortName(null);
        } else {
          objProxy.realmSet$ShortName((String) reader.nextString());
        }
      } else if (name.equals("Url")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$Url(null);
        } else {
          objProxy.realmSet$Url((String) reader.nextString());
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
          // Any other token is read as a string and parsed by JsonUtils.stringToDate.
          objProxy.realmSet$LastEditDate(JsonUtils.stringToDate((String) reader.nextString()));
        }
      } else if (name.equals("BarcodeHash")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          objProxy.realmSet$BarcodeHash(null);
        } else {
          objProxy.realmSet$BarcodeHash((String) reader.nextString());
        }
      } else {
        // Unknown names are skipped along with their values, including nested objects and arrays.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked after endObject, so the whole object has been consumed before the missing-key error
    // is raised.
    if (!hasCheckpointID) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'CheckpointID'.");
    }
    // The unmanaged object only becomes stored here, through copyToRealm.
    return realm.copyToRealm(obj);
  }

  /**
   * Wraps an existing row in a new proxy. The context is set with acceptDefaultValue false and no
   * excluded fields, so constructor-time setter calls cannot overwrite the row. The new proxy
   * takes its realm and row from that context, and the context is cleared straight afterwards so
   * the next proxy built on this thread does not pick up this row.
   */
  static com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Default values are not accepted for proxies created on existing rows.
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CheckPointContract.class), false, Collections.<String>emptyList());
    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy obj = new com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Entry point for copying a CheckPointContract into realm. A live managed object already stored
   * in the same file is returned as it is, and one from a realm on another thread is rejected.
   * Otherwise, when update is true and a row holds the same CheckpointID, update overwrites that
   * stored row; in every other case copy creates a new row. The cache maps source objects to their
   * managed proxies, so an object met twice in one call is copied only once.
   */
  public static CheckPointContract copyOrUpdate(Realm realm, CheckPointContractColumnInfo columnInfo, CheckPointContract object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are copied like unmanaged ones.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same thread and the same file path mean the object is already stored here. A managed
        // object from a different file on this thread falls through and is copied.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CheckPointContract) cachedRealmObject;
    }

    CheckPointContract realmObject = null;
    // canUpdate drops to false when no row has this key, so update=true with a new key still
    // creates a row through copy.
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(CheckPointContract.class);
      long pkColumnKey = columnInfo.CheckpointIDColKey;
      long rowIndex = table.findFirstLong(pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID());
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy();
          // Cached before update runs, so later references to the same source object in this
          // import resolve to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Collects all nine values of newObject in an OsObjectBuilder, creates a row from them, wraps
   * the row with newProxyInstance and records the pair in cache. On a cache hit, the earlier proxy
   * is returned and no row is added. The flags are passed to the builder unchanged.
   */
  public static CheckPointContract copy(Realm realm, CheckPointContractColumnInfo columnInfo, CheckPointContract newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CheckPointContract) cachedRealmObject;
    }

    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface unmanagedSource = (com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) newObject;

    Table table = realm.getTable(CheckPointContract.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.CheckpointIDColKey, unmanagedSource.realmGet$CheckpointID());
    builder.addString(columnInfo.CheckpointNameColKey, unmanagedSource.realmGet$CheckpointName());
    builder.addString(columnInfo.BarcodeColKey, unmanagedSource.realmGet$Barcode());
    builder.addString(columnInfo.DirectionColKey, unmanagedSource.realmGet$Direction());
    builder.addString(columnInfo.CheckpointTypeColKey, unmanagedSource.realmGet$CheckpointType());
    builder.addString(columnInfo.ShortNameColKey, unmanagedSource.realmGet$ShortName());
    builder.addString(columnInfo.UrlColKey, unmanagedSource.realmGet$Url());
    builder.addDate(columnInfo.LastEditDateColKey, unmanagedSource.realmGet$LastEditDate());
    builder.addString(columnInfo.BarcodeHashColKey, unmanagedSource.realmGet$BarcodeHash());

    // All collected values, primary key included, go into the new row in a single call.
    Row row = builder.createNewObject();
    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy realmObjectCopy = newProxyInstance(realm, row);
    // Cached after creation, so a repeat of newObject within the same copy returns this proxy.
    cache.put(newObject, realmObjectCopy);

    return realmObjectCopy;
  }

  /**
   * Writes object into realm without creating a proxy and returns the row's object key. A managed
   * object already stored in this file returns its own key and nothing is written. A CheckpointID
   * already present in the table raises the duplicate-primary-key exception. Null fields are
   * skipped, so the new row keeps the values it was created with for those columns.
   */
  public static long insert(Realm realm, CheckPointContract object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(CheckPointContract.class);
    // The native setters below take the raw table pointer instead of the Table object.
    long tableNativePtr = table.getNativePtr();
    CheckPointContractColumnInfo columnInfo = (CheckPointContractColumnInfo) realm.getSchema().getColumnInfo(CheckPointContract.class);
    long pkColumnKey = columnInfo.CheckpointIDColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID();
    // CheckpointID is an int, so the boxed value here is never null and the lookup always runs.
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID());
    }
    // A missing key creates a row seeded with that key, while a found key throws, so insert never
    // overwrites a stored row.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // Records the row for object in the caller's cache; the bulk variant uses that cache to skip
    // elements it has already handled.
    cache.put(object, rowIndex);
    String realmGet$CheckpointName = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointName();
    // A null string is not written here, unlike insertOrUpdate, which sets the cell to null.
    if (realmGet$CheckpointName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, realmGet$CheckpointName, false);
    }
    String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Barcode();
    if (realmGet$Barcode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
    }
    String realmGet$Direction = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Direction();
    if (realmGet$Direction != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.DirectionColKey, rowIndex, realmGet$Direction, false);
    }
    String realmGet$CheckpointType = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointType();
    if (realmGet$CheckpointType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, realmGet$CheckpointType, false);
    }
    String realmGet$ShortName = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$ShortName();
    if (realmGet$ShortName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, realmGet$ShortName, false);
    }
    String realmGet$Url = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Url();
    if (realmGet$Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.UrlColKey, rowIndex, realmGet$Url, false);
    }
    java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$LastEditDate();
    if (realmGet$LastEditDate != null) {
      // Dates are stored as the millisecond value returned by getTime.
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
    }
    String realmGet$BarcodeHash = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$BarcodeHash();
    if (realmGet$BarcodeHash != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, realmGet$BarcodeHash, false);
    }
    return rowIndex;
  }

  /**
   * Applies the single-object insert rules to each element, fetching the table, native pointer and
   * column keys once before the loop. Elements already in cache are skipped, and managed objects
   * from this file are recorded with their existing key without being written. A duplicate
   * CheckpointID throws in the middle of the loop, after the earlier elements have been written.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CheckPointContract.class);
    long tableNativePtr = table.getNativePtr();
    CheckPointContractColumnInfo columnInfo = (CheckPointContractColumnInfo) realm.getSchema().getColumnInfo(CheckPointContract.class);
    long pkColumnKey = columnInfo.CheckpointIDColKey;
    CheckPointContract object = null;
    while (objects.hasNext()) {
      // Each element is cast to CheckPointContract, so an iterator that mixes in other model types
      // fails with ClassCastException.
      object = (CheckPointContract) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID());
        } else {
          Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$CheckpointName = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointName();
        if (realmGet$CheckpointName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, realmGet$CheckpointName, false);
        }
        String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Barcode();
        if (realmGet$Barcode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        }
        String realmGet$Direction = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Direction();
        if (realmGet$Direction != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.DirectionColKey, rowIndex, realmGet$Direction, false);
        }
        String realmGet$CheckpointType = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointType();
        if (realmGet$CheckpointType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, realmGet$CheckpointType, false);
        }
        String realmGet$ShortName = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$ShortName();
        if (realmGet$ShortName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, realmGet$ShortName, false);
        }
        String realmGet$Url = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Url();
        if (realmGet$Url != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.UrlColKey, rowIndex, realmGet$Url, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        }
        String realmGet$BarcodeHash = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$BarcodeHash();
        if (realmGet$BarcodeHash != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, realmGet$BarcodeHash, false);
        }
      }
    }
  }

  /**
   * Works like insert, but an existing row with the same CheckpointID is reused instead of raising
   * an error, and all eight nullable fields are written, with a null source value setting the cell
   * to null. Example: a source with CheckpointID 4 and Url null, over a stored row 4 whose Url is
   * set, leaves that Url null and overwrites the other fields with the source's values.
   */
  public static long insertOrUpdate(Realm realm, CheckPointContract object,
      Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(CheckPointContract.class);
    long tableNativePtr = table.getNativePtr();
    CheckPointContractColumnInfo columnInfo = (CheckPointContractColumnInfo) realm.getSchema().getColumnInfo(CheckPointContract.class);
    long pkColumnKey = columnInfo.CheckpointIDColKey;
    long rowIndex = Table.NO_MATCH;
    Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID());
    }
    // Only a missing key creates a row; a found key leaves rowIndex pointing at the stored row.
    if (rowIndex == Table.NO_MATCH) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID());
    }
    cache.put(object, rowIndex);
    String realmGet$CheckpointName = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointName();
    if (realmGet$CheckpointName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, realmGet$CheckpointName, false);
    } else {
      // An explicit null is written here because the reused row may still hold an older value.
      Table.nativeSetNull(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, false);
    }
    String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Barcode();
    if (realmGet$Barcode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
    }
    String realmGet$Direction = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Direction();
    if (realmGet$Direction != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.DirectionColKey, rowIndex, realmGet$Direction, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.DirectionColKey, rowIndex, false);
    }
    String realmGet$CheckpointType = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointType();
    if (realmGet$CheckpointType != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, realmGet$CheckpointType, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, false);
    }
    String realmGet$ShortName = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$ShortName();
    if (realmGet$ShortName != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, realmGet$ShortName, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, false);
    }
    String realmGet$Url = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Url();
    if (realmGet$Url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.UrlColKey, rowIndex, realmGet$Url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.UrlColKey, rowIndex, false);
    }
    java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$LastEditDate();
    if (realmGet$LastEditDate != null) {
      Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
    }
    String realmGet$BarcodeHash = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$BarcodeHash();
    if (realmGet$BarcodeHash != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, realmGet$BarcodeHash, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Applies the single-object insertOrUpdate rules to every element not already in cache, looking
   * up the table and column keys once before the loop. Managed objects from this file are cached
   * with their key and left as they are.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CheckPointContract.class);
    long tableNativePtr = table.getNativePtr();
    CheckPointContractColumnInfo columnInfo = (CheckPointContractColumnInfo) realm.getSchema().getColumnInfo(CheckPointContract.class);
    long pkColumnKey = columnInfo.CheckpointIDColKey;
    CheckPointContract object = null;
    while (objects.hasNext()) {
      object = (CheckPointContract) objects.next();
      if(!cache.containsKey(object)) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
          RealmObjectProxy proxy = (RealmObjectProxy) object;
          if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
            continue;
          }
        }
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID();
        if (primaryKeyValue != null) {
          rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID());
        }
        if (rowIndex == Table.NO_MATCH) {
          rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointID());
        }
        cache.put(object, rowIndex);
        String realmGet$CheckpointName = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointName();
        if (realmGet$CheckpointName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, realmGet$CheckpointName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.CheckpointNameColKey, rowIndex, false);
        }
        String realmGet$Barcode = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Barcode();
        if (realmGet$Barcode != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, realmGet$Barcode, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeColKey, rowIndex, false);
        }
        String realmGet$Direction = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Direction();
        if (realmGet$Direction != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.DirectionColKey, rowIndex, realmGet$Direction, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.DirectionColKey, rowIndex, false);
        }
        String realmGet$CheckpointType = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$CheckpointType();
        if (realmGet$CheckpointType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, realmGet$CheckpointType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.CheckpointTypeColKey, rowIndex, false);
        }
        String realmGet$ShortName = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$ShortName();
        if (realmGet$ShortName != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, realmGet$ShortName, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.ShortNameColKey, rowIndex, false);
        }
        String realmGet$Url = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$Url();
        if (realmGet$Url != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.UrlColKey, rowIndex, realmGet$Url, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.UrlColKey, rowIndex, false);
        }
        java.util.Date realmGet$LastEditDate = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$LastEditDate();
        if (realmGet$LastEditDate != null) {
          Table.nativeSetTimestamp(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, realmGet$LastEditDate.getTime(), false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.LastEditDateColKey, rowIndex, false);
        }
        String realmGet$BarcodeHash = ((com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) object).realmGet$BarcodeHash();
        if (realmGet$BarcodeHash != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, realmGet$BarcodeHash, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.BarcodeHashColKey, rowIndex, false);
        }
      }
    }
  }

  /**
   * Produces an unmanaged CheckPointContract holding the nine values of realmObject. It returns
   * null past maxDepth or for a null input. The cache, keyed by managed object, records the
   * shallowest depth at which each copy was made. A later visit at the same or a greater depth
   * returns the stored copy, while a shallower visit refills that same copy and lowers minDepth.
   * Example: an object first copied at depth 2 and then met at depth 1 has its cached instance
   * refilled, and minDepth becomes 1.
   */
  public static CheckPointContract createDetachedCopy(CheckPointContract realmObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CheckPointContract unmanagedObject;
    if (cachedObject == null) {
      // The new copy goes into the cache before its fields are filled.
      unmanagedObject = new CheckPointContract();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        return (CheckPointContract) cachedObject.object;
      }
      unmanagedObject = (CheckPointContract) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface unmanagedCopy = (com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) unmanagedObject;
    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface realmSource = (com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) realmObject;
    unmanagedCopy.realmSet$CheckpointID(realmSource.realmGet$CheckpointID());
    unmanagedCopy.realmSet$CheckpointName(realmSource.realmGet$CheckpointName());
    unmanagedCopy.realmSet$Barcode(realmSource.realmGet$Barcode());
    unmanagedCopy.realmSet$Direction(realmSource.realmGet$Direction());
    unmanagedCopy.realmSet$CheckpointType(realmSource.realmGet$CheckpointType());
    unmanagedCopy.realmSet$ShortName(realmSource.realmGet$ShortName());
    unmanagedCopy.realmSet$Url(realmSource.realmGet$Url());
    unmanagedCopy.realmSet$LastEditDate(realmSource.realmGet$LastEditDate());
    unmanagedCopy.realmSet$BarcodeHash(realmSource.realmGet$BarcodeHash());

    return unmanagedObject;
  }

  /**
   * Overwrites the stored row behind realmObject with every value of newObject, primary key
   * included, in one updateExistingTopLevelObject call, and returns realmObject itself.
   */
  static CheckPointContract update(Realm realm, CheckPointContractColumnInfo columnInfo, CheckPointContract realmObject, CheckPointContract newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface realmObjectTarget = (com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) realmObject;
    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface realmObjectSource = (com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface) newObject;
    Table table = realm.getTable(CheckPointContract.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The primary key is written as well; it equals the stored key because copyOrUpdate found the
    // row by that value.
    builder.addInteger(columnInfo.CheckpointIDColKey, realmObjectSource.realmGet$CheckpointID());
    builder.addString(columnInfo.CheckpointNameColKey, realmObjectSource.realmGet$CheckpointName());
    builder.addString(columnInfo.BarcodeColKey, realmObjectSource.realmGet$Barcode());
    builder.addString(columnInfo.DirectionColKey, realmObjectSource.realmGet$Direction());
    builder.addString(columnInfo.CheckpointTypeColKey, realmObjectSource.realmGet$CheckpointType());
    builder.addString(columnInfo.ShortNameColKey, realmObjectSource.realmGet$ShortName());
    builder.addString(columnInfo.UrlColKey, realmObjectSource.realmGet$Url());
    builder.addDate(columnInfo.LastEditDateColKey, realmObjectSource.realmGet$LastEditDate());
    builder.addString(columnInfo.BarcodeHashColKey, realmObjectSource.realmGet$BarcodeHash());
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("CheckPointContract = proxy[");
    stringBuilder.append("{CheckpointID:");
    stringBuilder.append(realmGet$CheckpointID());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{CheckpointName:");
    stringBuilder.append(realmGet$CheckpointName() != null ? realmGet$CheckpointName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Barcode:");
    stringBuilder.append(realmGet$Barcode() != null ? realmGet$Barcode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Direction:");
    stringBuilder.append(realmGet$Direction() != null ? realmGet$Direction() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{CheckpointType:");
    stringBuilder.append(realmGet$CheckpointType() != null ? realmGet$CheckpointType() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{ShortName:");
    stringBuilder.append(realmGet$ShortName() != null ? realmGet$ShortName() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{Url:");
    stringBuilder.append(realmGet$Url() != null ? realmGet$Url() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{LastEditDate:");
    // LastEditDate is appended through Date.toString, so its text depends on the default time
    // zone.
    stringBuilder.append(realmGet$LastEditDate() != null ? realmGet$LastEditDate() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{BarcodeHash:");
    stringBuilder.append(realmGet$BarcodeHash() != null ? realmGet$BarcodeHash() : "null");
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
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits by XOR of its two halves; for example, key 4294967299
    // gives (int)(4294967299 ^ 1) = 2.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so a plain CheckPointContract is never equal to a proxy.
    if (o == null || getClass() != o.getClass()) return false;
    com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy aCheckPointContract = (com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxy)o;

    BaseRealm realm = proxyState.getRealm$realm();
    BaseRealm otherRealm = aCheckPointContract.proxyState.getRealm$realm();
    String path = realm.getPath();
    String otherPath = otherRealm.getPath();
    if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
    if (realm.isFrozen() != otherRealm.isFrozen()) return false;
    // Versions are compared through sharedRealm, so two live instances of the same file at
    // different versions differ.
    if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aCheckPointContract.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    if (proxyState.getRow$realm().getObjectKey() != aCheckPointContract.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

}
