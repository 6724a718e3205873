/*
 * Declares paired Realm accessors for a possible regular visitor's stored details. Every field is
 * a String, so any value, including the identifier, may read back as null.
 */
package io.realm;

public interface com_galvanix_openitemsdk_helpers_communication_PossibleRegularContractRealmProxyInterface {
    public String realmGet$ContactNumber();
    public void realmSet$ContactNumber(String ContactNumber);
    public String realmGet$VisitorName();
    public void realmSet$VisitorName(String VisitorName);
    public String realmGet$VisitorGuid();
    public void realmSet$VisitorGuid(String VisitorGuid);
    public String realmGet$VisitorTypeName();
    public void realmSet$VisitorTypeName(String VisitorTypeName);
    public String realmGet$Company();
    public void realmSet$Company(String Company);
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String PersonIdentifier);
    /**
     * PersonIdentifierType is a separate field from PersonIdentifier; each has its own setter, so
     * setting one does not change the other.
     */
    public String realmGet$PersonIdentifierType();
    public void realmSet$PersonIdentifierType(String PersonIdentifierType);
    public String realmGet$Gender();
    public void realmSet$Gender(String Gender);
}
