// Stand-in for Realm Java's io.realm.internal.Row (in-memory Realm of stubs/realm): the cells of one object
// as the generated proxies read and write them.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.Date;

public interface Row {
    long getObjectKey();
    Table getTable();
    String getString(long columnKey);
    long getLong(long columnKey);
    boolean getBoolean(long columnKey);
    double getDouble(long columnKey);
    Date getDate(long columnKey);
    boolean isNull(long columnKey);
    long getLink(long columnKey);
    boolean isNullLink(long columnKey);
    OsList getValueList(long columnKey, RealmFieldType fieldType);
    void setString(long columnKey, String value);
    void setLong(long columnKey, long value);
    void setBoolean(long columnKey, boolean value);
    void setDouble(long columnKey, double value);
    void setDate(long columnKey, Date date);
    void setNull(long columnKey);
    void setLink(long columnKey, long value);
    void nullifyLink(long columnKey);
    boolean isValid();
}
