/*
 * Describes the accessor pairs through which Realm's proxy for the fingerprint-template model
 * reads and writes its stored fields. All of them are nullable Strings except LastEditDate, which
 * is a Date.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_FingerPrintTemplateContractRealmProxyInterface {
    public String realmGet$FingerPrintTemplateData();
    public String realmGet$FingerPrintTemplateGuid();
    public String realmGet$FingerTemplateType();
    public String realmGet$FingerType();
    public Date realmGet$LastEditDate();
    public String realmGet$Person();
    public void realmSet$FingerPrintTemplateData(String value);
    public void realmSet$FingerPrintTemplateGuid(String value);
    public void realmSet$FingerTemplateType(String value);
    public void realmSet$FingerType(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$Person(String value);
}
