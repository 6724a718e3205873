/*
 * Stores one work item payload in Realm, keyed by its GUID, with a creation time, a file name and
 * upload and deletion flags. The two-argument constructor fills in the key, payload and timestamp
 * and clears isUploaded. setFilename and the realmSet$ methods change single fields, which Realm's
 * proxy redirects to the database once the object is managed.
 */
package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class WorkItemContract extends RealmObject
        implements com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface {
    @PrimaryKey
    public String WorkitemGUID;
    public Date Timestamp;
    public String Filename;
    public String WorkItem;
    /**
     * Both flags default to false; of the two, only isUploaded is set explicitly by the
     * two-argument constructor.
     */
    public boolean isUploaded;
    public boolean isDeleted;

    public WorkItemContract(){
        // Realm proxies need their object context injected before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public WorkItemContract(String workitemGUID, String workItem){
        // Same context injection as the no-arg constructor, done before the setters below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        this.realmSet$WorkitemGUID(workitemGUID);
        this.realmSet$WorkItem(workItem);
        // Timestamp records the device clock at the moment the object is constructed.
        this.realmSet$Timestamp(new Date());
        this.realmSet$isUploaded(false);
    }

    /**
     * Writes through realmSet$ so that a managed object updates its stored column; Realm requires
     * such writes to happen inside a write transaction.
     */
    public void setFilename(String filename) {
        realmSet$Filename(filename);
    }

    @Override
    public String realmGet$WorkitemGUID() {
        return WorkitemGUID;
    }

    @Override
    public void realmSet$WorkitemGUID(String value) {
        WorkitemGUID = value;
    }

    @Override
    public Date realmGet$Timestamp() {
        return Timestamp;
    }

    @Override
    public void realmSet$Timestamp(Date value) {
        Timestamp = value;
    }

    @Override
    public String realmGet$Filename() {
        return Filename;
    }

    @Override
    public void realmSet$Filename(String value) {
        Filename = value;
    }

    @Override
    public String realmGet$WorkItem() {
        return WorkItem;
    }

    @Override
    public void realmSet$WorkItem(String value) {
        WorkItem = value;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public void realmSet$isDeleted(boolean deleted) {
        this.isDeleted = deleted;
    }

    @Override
    public boolean realmGet$isUploaded() {
        return isUploaded;
    }

    @Override
    public void realmSet$isUploaded(boolean uploaded) {
        this.isUploaded = uploaded;
    }
}
