/*
 * Stores a table name and a key string, with edit and creation dates, as a Realm object keyed by
 * an int id. As an IDisplayItem it uses the key string for both identity and display text, and
 * compareTo reports every pair of items as equal.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface;

import java.util.Date;

public class TombstoneContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface {
    /**
     * Int Realm primary key; the string field named PrimaryKey is a separate field with no index.
     */
    @PrimaryKey
    public int TombstoneId;
    public String TableName;
    public String PrimaryKey;
    public Date LastEditDate;
    public Date CreationDate;

    @Override
    public String _id() {
        return PrimaryKey;
    }

    @Override
    public String _displaySelect() {
        if(StringHelper.isNullOrEmpty(this.PrimaryKey)) return this.PrimaryKey;
        else return this.PrimaryKey;
    }

    @Override
    public String _display() {
        return this.PrimaryKey;
    }

    /**
     * Overwrites PrimaryKey, which _id also returns, so changing the display text changes the
     * item's identity as well.
     */
    @Override
    public void _set_display(String _display) {
        this.PrimaryKey = _display;
    }

    /**
     * Always returns 0, so a stable sort such as Collections.sort keeps these items in their
     * existing order.
     */
    @Override
    public int compareTo(IDisplayItem o) {
        return 0;
    }

    /**
     * Realm proxy accessors that read or write the fields directly.
     */
    @Override
    public Date realmGet$CreationDate() {
        return CreationDate;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public String realmGet$PrimaryKey() {
        return PrimaryKey;
    }

    @Override
    public String realmGet$TableName() {
        return TableName;
    }

    @Override
    public int realmGet$TombstoneId() {
        return TombstoneId;
    }

    @Override
    public void realmSet$CreationDate(Date creationDate) {
        CreationDate = creationDate;
    }

    @Override
    public void realmSet$LastEditDate(Date lastEditDate) {
        LastEditDate = lastEditDate;
    }

    @Override
    public void realmSet$PrimaryKey(String primaryKey) {
        PrimaryKey = primaryKey;
    }

    @Override
    public void realmSet$TableName(String tableName) {
        TableName = tableName;
    }

    @Override
    public void realmSet$TombstoneId(int tombstoneId) {
        TombstoneId = tombstoneId;
    }
}
