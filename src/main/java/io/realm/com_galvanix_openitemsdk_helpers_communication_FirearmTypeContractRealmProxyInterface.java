/*
 * Gives Realm's proxy the accessor pair for each stored field of the firearm-type model, an int ID
 * and a String name.
 */
package io.realm;

public interface com_galvanix_openitemsdk_helpers_communication_FirearmTypeContractRealmProxyInterface {
    public int realmGet$FirearmTypeID();
    public String realmGet$FirearmTypeName();
    public void realmSet$FirearmTypeID(int value);
    public void realmSet$FirearmTypeName(String value);
}
