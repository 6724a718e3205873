/*
 * Declares paired Realm accessors for a visitor type's int id, its name, its regulars' maximum
 * duration in days and two external ids.
 */
package io.realm;

public interface com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface {
    public int realmGet$VisitorTypeID();
    public void realmSet$VisitorTypeID(int VisitorTypeID);
    public String realmGet$VisitorTypeName();
    public void realmSet$VisitorTypeName(String VisitorTypeName);
    /**
     * RegularsMaxDurationDays is a primitive int that reads 0 when unset.
     */
    public int realmGet$RegularsMaxDurationDays();
    public void realmSet$RegularsMaxDurationDays(int RegularsMaxDurationDays);
    public String realmGet$ExternalID();
    public void realmSet$ExternalID(String ExternalID);
    public String realmGet$ExternalAccessID();
    public void realmSet$ExternalAccessID(String ExternalAccessID);
}
