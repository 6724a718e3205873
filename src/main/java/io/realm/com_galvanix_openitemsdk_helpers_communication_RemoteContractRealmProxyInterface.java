/*
 * Declares paired Realm accessors for a stored remote's code, type, name, access-point type and
 * disabled flag.
 */
package io.realm;

public interface com_galvanix_openitemsdk_helpers_communication_RemoteContractRealmProxyInterface {
    public String realmGet$RemoteCode();
    public void realmSet$RemoteCode(String RemoteCode);
    public String realmGet$RemoteType();
    public void realmSet$RemoteType(String RemoteType);
    /**
     * Disabled is a boxed Boolean and may read back as null.
     */
    public Boolean realmGet$Disabled();
    public void realmSet$Disabled(Boolean Disabled);
    public String realmGet$RemoteName();
    public void realmSet$RemoteName(String RemoteName);
    public String realmGet$APType();
    public void realmSet$APType(String APType);
}
