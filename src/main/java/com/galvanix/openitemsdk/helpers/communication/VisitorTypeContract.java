/*
 * Stores one visitor type as a Realm record keyed by a numeric ID, with a name, two external
 * identifiers and a day limit. Its realmGet$/realmSet$ pairs only touch the fields here, and
 * Realm's proxy overrides them when the object is managed.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class VisitorTypeContract extends RealmObject
        implements com_galvanix_openitemsdk_helpers_communication_VisitorTypeContractRealmProxyInterface {
    /**
     * Integer primary key: Realm allows one stored type per ID, and a field that was never set
     * holds 0.
     */
    @PrimaryKey
    public int VisitorTypeID;
    public String VisitorTypeName;
    public String ExternalID;
    public String ExternalAccessID;
    /**
     * A plain int that defaults to 0 when never set; no range check happens here.
     */
    public int RegularsMaxDurationDays;

    public VisitorTypeContract(){
        // Realm proxies need their object context injected before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Shows the type by its name, read through the accessor so that a managed object yields its
     * stored value; returns null when no name is set.
     */
    @Override
    public String toString(){
        return realmGet$VisitorTypeName();
    }

    @Override
    public int realmGet$VisitorTypeID() {
        return VisitorTypeID;
    }

    @Override
    public void realmSet$VisitorTypeID(int value) {
        VisitorTypeID = value;
    }

    @Override
    public String realmGet$VisitorTypeName() {
        return VisitorTypeName;
    }

    @Override
    public void realmSet$VisitorTypeName(String value) {
        VisitorTypeName = value;
    }

    @Override
    public String realmGet$ExternalID() {
        return ExternalID;
    }

    @Override
    public void realmSet$ExternalID(String value) {
        ExternalID = value;
    }

    @Override
    public String realmGet$ExternalAccessID() {
        return ExternalAccessID;
    }

    @Override
    public void realmSet$ExternalAccessID(String value) {
        ExternalAccessID = value;
    }

    @Override
    public int realmGet$RegularsMaxDurationDays() {
        return RegularsMaxDurationDays;
    }

    @Override
    public void realmSet$RegularsMaxDurationDays(int value) {
        RegularsMaxDurationDays = value;
    }

}
