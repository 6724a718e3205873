/*
 * Declares paired Realm accessors for a tombstone record that pairs a TableName with a PrimaryKey,
 * alongside its dates and an int id.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_TombstoneContractRealmProxyInterface {
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date LastEditDate);
    public String realmGet$PrimaryKey();
    public void realmSet$PrimaryKey(String PrimaryKey);
    /**
     * TombstoneId is a primitive int and reads 0 when never set.
     */
    public int realmGet$TombstoneId();
    public void realmSet$TombstoneId(int TombstoneId);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date CreationDate);
    public String realmGet$TableName();
    public void realmSet$TableName(String TableName);
}
