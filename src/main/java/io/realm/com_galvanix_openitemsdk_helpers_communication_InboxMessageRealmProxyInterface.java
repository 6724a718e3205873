/*
 * Supplies the realmGet$ and realmSet$ pair for each stored field of the inbox-message model,
 * which Realm's proxy implements. Each setter takes exactly the type its getter returns. Names are
 * sorted with the capitalised Link1 fields first and the lowercase ones after, and each name's
 * casing must match the model's field exactly.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_InboxMessageRealmProxyInterface {
    /**
     * Link1Name and Link1Url are separate nullable Strings. Setting one does not set the other.
     */
    public String realmGet$Link1Name();
    public String realmGet$Link1Url();
    public String realmGet$body();
    /**
     * creationDate and lastModifiedDate are independent nullable Dates.
     */
    public Date realmGet$creationDate();
    public String realmGet$fileURL();
    /**
     * isActive, isMarkedAsDeleted, isRead and isReceived are primitive booleans. Each one always
     * reads true or false, never null.
     */
    public boolean realmGet$isActive();
    public boolean realmGet$isMarkedAsDeleted();
    public boolean realmGet$isRead();
    public boolean realmGet$isReceived();
    public Date realmGet$lastModifiedDate();
    public String realmGet$messageGuid();
    public String realmGet$messageTag();
    public String realmGet$messageType();
    /**
     * responseOptions and responseOptionSelected are both plain nullable Strings. Nothing here
     * checks that the selected value is among the options.
     */
    public String realmGet$responseOptionSelected();
    public String realmGet$responseOptions();
    public String realmGet$subject();
    public String realmGet$thumbnail();
    public void realmSet$Link1Name(String value);
    public void realmSet$Link1Url(String value);
    public void realmSet$body(String value);
    public void realmSet$creationDate(Date value);
    public void realmSet$fileURL(String value);
    public void realmSet$isActive(boolean value);
    public void realmSet$isMarkedAsDeleted(boolean value);
    public void realmSet$isRead(boolean value);
    public void realmSet$isReceived(boolean value);
    public void realmSet$lastModifiedDate(Date value);
    public void realmSet$messageGuid(String value);
    public void realmSet$messageTag(String value);
    public void realmSet$messageType(String value);
    public void realmSet$responseOptionSelected(String value);
    public void realmSet$responseOptions(String value);
    public void realmSet$subject(String value);
    public void realmSet$thumbnail(String value);
}
