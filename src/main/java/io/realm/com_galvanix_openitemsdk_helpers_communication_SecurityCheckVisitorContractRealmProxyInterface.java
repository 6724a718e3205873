/*
 * Declares paired Realm accessors for a visitor record captured at a security check. It holds the
 * event's name and time, the visitor's identity and contact data, a facial image, blocking flags
 * and the keys that link the record to the check and the visitor. A Realm proxy implements each
 * realmGet$ and realmSet$ so access goes to the stored object.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_SecurityCheckVisitorContractRealmProxyInterface {
    public String realmGet$EventName();
    public void realmSet$EventName(String EventName);
    /**
     * EventTime and CreationDate are separate Date fields; setting one leaves the other as stored.
     */
    public Date realmGet$EventTime();
    public void realmSet$EventTime(Date EventTime);
    public String realmGet$DisplayName();
    public void realmSet$DisplayName(String DisplayName);
    public String realmGet$TagBarcode();
    public void realmSet$TagBarcode(String TagBarcode);
    public String realmGet$DocumentType();
    public void realmSet$DocumentType(String DocumentType);
    public String realmGet$AccessEventGuid();
    public void realmSet$AccessEventGuid(String AccessEventGuid);
    public String realmGet$ContactNumber();
    public void realmSet$ContactNumber(String ContactNumber);
    /**
     * Blocked is a boxed Boolean, as is Undesired below, so each can be null as well as true or
     * false.
     */
    public Boolean realmGet$Blocked();
    public void realmSet$Blocked(Boolean Blocked);
    public String realmGet$VisitorName();
    public void realmSet$VisitorName(String VisitorName);
    public Boolean realmGet$Undesired();
    public void realmSet$Undesired(Boolean Undesired);
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String PersonIdentifier);
    /**
     * FacialImage is held as a String, not as bytes, so any image handling must convert it first.
     */
    public String realmGet$FacialImage();
    public void realmSet$FacialImage(String FacialImage);
    public String realmGet$VisitorGuid();
    public void realmSet$VisitorGuid(String VisitorGuid);
    public String realmGet$SecurityCheckID();
    public void realmSet$SecurityCheckID(String SecurityCheckID);
    /**
     * SecurityChecksVisitorUniqueKey is a field of its own, apart from SecurityCheckID and
     * VisitorGuid; these accessors do not derive it from them or keep it in step with them.
     */
    public String realmGet$SecurityChecksVisitorUniqueKey();
    public void realmSet$SecurityChecksVisitorUniqueKey(String SecurityChecksVisitorUniqueKey);
    public Date realmGet$CreationDate();
    public void realmSet$CreationDate(Date CreationDate);
}
