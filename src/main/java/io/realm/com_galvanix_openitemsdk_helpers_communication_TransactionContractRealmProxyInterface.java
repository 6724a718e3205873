/*
 * Declares paired Realm accessors for a stored transaction entry with a title, a message, a state,
 * a path, a client key, a uuid and a logged time.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_TransactionContractRealmProxyInterface {
    /**
     * logged is a java.util.Date and may be null; the other fields are Strings.
     */
    public Date realmGet$logged();
    public void realmSet$logged(Date logged);
    public String realmGet$title();
    public void realmSet$title(String title);
    public String realmGet$message();
    public void realmSet$message(String message);
    public String realmGet$state();
    public void realmSet$state(String state);
    public String realmGet$path();
    public void realmSet$path(String path);
    public String realmGet$clientKey();
    public void realmSet$clientKey(String clientKey);
    public String realmGet$uuid();
    public void realmSet$uuid(String uuid);
}
