/*
 * Declares paired Realm accessors for a transporter's id, name and last edit date.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface {
    public String realmGet$TransporterID();
    public void realmSet$TransporterID(String TransporterID);
    public String realmGet$TransporterName();
    public void realmSet$TransporterName(String TransporterName);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date LastEditDate);
}
