/*
 * Pairs a getter and setter for each stored field of the firearm-status model, an int ID and a
 * String name, for use by Realm's proxy.
 */
package io.realm;

public interface com_galvanix_openitemsdk_helpers_communication_FirearmStatusContractRealmProxyInterface {
    public int realmGet$FirearmStatusID();
    public String realmGet$FirearmStatusName();
    public void realmSet$FirearmStatusID(int value);
    public void realmSet$FirearmStatusName(String value);
}
