/*
 * Declares the read and write accessors for a stored lookup item, one realmGet$ and one realmSet$
 * per field, which the Realm proxy for that model implements so that field access reaches the
 * stored object.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface {
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date LastEditDate);
    public String realmGet$Type();
    public void realmSet$Type(String Type);
    public String realmGet$Code();
    public void realmSet$Code(String Code);
    public String realmGet$Name();
    public void realmSet$Name(String Name);
    public String realmGet$LookupItemID();
    public void realmSet$LookupItemID(String LookupItemID);
    public String realmGet$Description();
    public void realmSet$Description(String Description);
    /**
     * Sequence is a boxed Integer, so it may read back as null, and unboxing it straight into an
     * int then throws NullPointerException; Active below is a boxed Boolean with the same risk.
     */
    public Integer realmGet$Sequence();
    public void realmSet$Sequence(Integer Sequence);
    public String realmGet$GroupName();
    public void realmSet$GroupName(String GroupName);
    public String realmGet$Category();
    public void realmSet$Category(String Category);
    public Boolean realmGet$Active();
    public void realmSet$Active(Boolean Active);
    public String realmGet$Action();
    public void realmSet$Action(String Action);
}
