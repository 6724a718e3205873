/*
 * Holds one customer-to-contact link as a Realm object keyed by CustomerContactID and presents the
 * customer side of it through IDisplayItem. _id is the CustomerID, _display and _set_display use
 * CustomerName, and _displaySelect adds the address on a second line. compareTo orders links by
 * Sequence, with _Sequence turning a missing value into 0. The realmGet$/realmSet$ methods read
 * and write the public fields.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CustomerContactContract extends RealmObject   implements  IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_CustomerContactContractRealmProxyInterface {

    /**
     * CustomerContactID is the primary key, yet _id returns CustomerID, so several links for one
     * customer share the same _id.
     */
    @PrimaryKey
    public int CustomerContactID;

    public String PrincipalID;

    public String CustomerName;

    public int ClientID;

    public Integer Sequence;

    public String CustomerID;

    public String CustomersContactGuid;

    public String CustomerAddress;

    public String ContactName;

    public String ContactGuid;

    public java.util.Date CreationDate;

    public java.util.Date LastEditDate;

    public CustomerContactContract() {
        // Realm proxies need their object context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A null Sequence becomes 0, so compareTo can compare plain ints without unboxing null.
     */
    public int _Sequence(){
        if(this.realmGet$Sequence()== null)
            return 0;
        return this.realmGet$Sequence();
    }

    @Override
    public String _id() {
        return this.realmGet$CustomerID();
    }



    @Override
    public String _displaySelect() {
        String name = this.realmGet$CustomerName();

        // The address is added after a CR-LF only when the name is non-empty and differs from the
        // address ignoring case. For example, "Acme" with "12 High St" gives "Acme\r\n12 High St",
        // while a null or empty name is returned unchanged.
        if(!StringHelper.isNullOrEmpty(name) && !name.equalsIgnoreCase(this.realmGet$CustomerAddress() ) )
            name +="\r\n" + this.realmGet$CustomerAddress();

        return name;
    }

    @Override
    public String _display() {
        return this.realmGet$CustomerName();
    }


    @Override
    public	 int compareTo(final IDisplayItem other){
        try{
            // Sequence ordering applies only when the other item is a CustomerContactContract; a
            // missing Sequence reads as 0. Otherwise, or on any exception, the result is 0.
            if(other != null && CustomerContactContract.class.isAssignableFrom(other.getClass()) ) {
                if (((CustomerContactContract) other).realmGet$Sequence() == null) {
                    // Returning this link's own Sequence has the same sign as comparing it with 0.
                    // For example, 3 gives a positive result and 0 gives equal.
                    return _Sequence();
                }

                // For example, Sequence 4 against 1 gives a positive result, so this link sorts
                // after the other.
                return Integer.compare(_Sequence(), ((CustomerContactContract) other)._Sequence());
            }
        }catch(Exception ex){}
        return 0;
    }

    /**
     * This writes CustomerName, the same field _display and _displaySelect read, so renaming
     * through here changes both display strings.
     */
    @Override
    public void _set_display(String value) {
        this.realmSet$CustomerName(value);
    }

    /**
     * These accessors read and write the public fields directly. _id, the display methods and
     * _Sequence all read through them, so an overriding subclass controls what those methods
     * return.
     */
    @Override
    public int realmGet$ClientID() {
        return ClientID;
    }

    @Override
    public String realmGet$ContactGuid() {
        return ContactGuid;
    }

    @Override
    public String realmGet$ContactName() {
        return ContactName;
    }

    @Override
    public java.util.Date realmGet$CreationDate() {
        return CreationDate;
    }

    @Override
    public String realmGet$CustomerAddress() {
        return CustomerAddress;
    }

    @Override
    public int realmGet$CustomerContactID() {
        return CustomerContactID;
    }

    @Override
    public String realmGet$CustomerID() {
        return CustomerID;
    }

    @Override
    public String realmGet$CustomerName() {
        return CustomerName;
    }

    @Override
    public String realmGet$CustomersContactGuid() {
        return CustomersContactGuid;
    }

    @Override
    public java.util.Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public String realmGet$PrincipalID() {
        return PrincipalID;
    }

    @Override
    public Integer realmGet$Sequence() {
        return Sequence;
    }

    @Override
    public void realmSet$ClientID(int value) {
        ClientID = value;
    }

    @Override
    public void realmSet$ContactGuid(String value) {
        ContactGuid = value;
    }

    @Override
    public void realmSet$ContactName(String value) {
        ContactName = value;
    }

    @Override
    public void realmSet$CreationDate(java.util.Date value) {
        CreationDate = value;
    }

    @Override
    public void realmSet$CustomerAddress(String value) {
        CustomerAddress = value;
    }

    @Override
    public void realmSet$CustomerContactID(int value) {
        CustomerContactID = value;
    }

    @Override
    public void realmSet$CustomerID(String value) {
        CustomerID = value;
    }

    @Override
    public void realmSet$CustomerName(String value) {
        CustomerName = value;
    }

    @Override
    public void realmSet$CustomersContactGuid(String value) {
        CustomersContactGuid = value;
    }

    @Override
    public void realmSet$LastEditDate(java.util.Date value) {
        LastEditDate = value;
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        PrincipalID = value;
    }

    @Override
    public void realmSet$Sequence(Integer value) {
        Sequence = value;
    }
}
