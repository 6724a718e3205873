/*
 * Provides the getter and setter pairs that Realm's proxy for the checkpoint model uses to read
 * and write each stored field. The names and types must match the model exactly.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_CheckPointContractRealmProxyInterface {
    public String realmGet$Barcode();
    public String realmGet$BarcodeHash();
    /**
     * CheckpointID is a primitive int here. The access-contract model stores a field of the same
     * name as a String, so values moving between them need conversion.
     */
    public int realmGet$CheckpointID();
    public String realmGet$CheckpointName();
    public String realmGet$CheckpointType();
    public String realmGet$Direction();
    public Date realmGet$LastEditDate();
    public String realmGet$ShortName();
    public String realmGet$Url();
    public void realmSet$Barcode(String value);
    public void realmSet$BarcodeHash(String value);
    public void realmSet$CheckpointID(int value);
    public void realmSet$CheckpointName(String value);
    public void realmSet$CheckpointType(String value);
    public void realmSet$Direction(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$ShortName(String value);
    public void realmSet$Url(String value);
}
