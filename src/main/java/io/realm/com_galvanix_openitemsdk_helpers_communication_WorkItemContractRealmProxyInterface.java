/*
 * Declares paired Realm accessors for a stored work item: its content as a String, a GUID, a
 * filename, a timestamp, and deleted and uploaded flags.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_WorkItemContractRealmProxyInterface {
    public String realmGet$WorkItem();
    public void realmSet$WorkItem(String WorkItem);
    /**
     * isDeleted and isUploaded are primitive booleans, so a new item reads false for both until
     * set.
     */
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean isDeleted);
    public boolean realmGet$isUploaded();
    public void realmSet$isUploaded(boolean isUploaded);
    public String realmGet$WorkitemGUID();
    public void realmSet$WorkitemGUID(String WorkitemGUID);
    public Date realmGet$Timestamp();
    public void realmSet$Timestamp(Date Timestamp);
    public String realmGet$Filename();
    public void realmSet$Filename(String Filename);

}
