/*
 * Specifies how Realm's proxy for the case model reads and writes each stored field, through a
 * realmGet$ and realmSet$ pair per field. The pairs share one field name and one type, so changing
 * a field's type means changing both signatures together. Most fields are nullable Strings or
 * Dates. The exceptions are two ints, CheckoutDurationMinutes and DayID, and two booleans, Offline
 * and RequireTag, which cannot be null.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_CaseContractRealmProxyInterface {
    public String realmGet$Address();
    public String realmGet$CaseID();
    public String realmGet$CaseNumber();
    public String realmGet$Cellphone();
    /**
     * CheckoutDurationMinutes is a primitive int. It cannot represent "not set" distinctly from
     * any chosen value, since it never returns null.
     */
    public int realmGet$CheckoutDurationMinutes();
    public String realmGet$Comments();
    public String realmGet$Company();
    public String realmGet$ContactGuid();
    /**
     * CreationDate, EndDate, LastEditDate and StartDate are separate nullable Dates. No ordering
     * between them is enforced by these accessors.
     */
    public Date realmGet$CreationDate();
    public String realmGet$CustomerID();
    public String realmGet$CustomerName();
    /**
     * DayID is a primitive int as well, so an unset value cannot be told apart from one stored on
     * purpose.
     */
    public int realmGet$DayID();
    public String realmGet$Description();
    public Date realmGet$EndDate();
    public String realmGet$ExternalID();
    public String realmGet$ExternalStatus();
    public String realmGet$FacialPhotoDataGUID();
    public Date realmGet$LastEditDate();
    public String realmGet$MembershipName();
    public String realmGet$MembershipNumber();
    public String realmGet$MessageBody();
    /**
     * Offline is a primitive boolean that always reads true or false.
     */
    public boolean realmGet$Offline();
    public String realmGet$PersonIdentifier();
    public String realmGet$PhotoGuid();
    public String realmGet$PrincipalID();
    public String realmGet$PurposeOfVisit();
    public String realmGet$Reason();
    /**
     * RequireTag is also a non-null primitive boolean.
     */
    public boolean realmGet$RequireTag();
    public Date realmGet$StartDate();
    public String realmGet$StatusCode();
    public String realmGet$Symptom();
    public String realmGet$Title();
    public String realmGet$Token();
    public String realmGet$ValidationMessage();
    public String realmGet$VehicleRegNo();
    /**
     * Setters mirror the getters one for one in the same alphabetical order. Each takes the type
     * its getter returns.
     */
    public void realmSet$Address(String value);
    public void realmSet$CaseID(String value);
    public void realmSet$CaseNumber(String value);
    public void realmSet$Cellphone(String value);
    public void realmSet$CheckoutDurationMinutes(int value);
    public void realmSet$Comments(String value);
    public void realmSet$Company(String value);
    public void realmSet$ContactGuid(String value);
    public void realmSet$CreationDate(Date value);
    public void realmSet$CustomerID(String value);
    public void realmSet$CustomerName(String value);
    public void realmSet$DayID(int value);
    public void realmSet$Description(String value);
    public void realmSet$EndDate(Date value);
    public void realmSet$ExternalID(String value);
    public void realmSet$ExternalStatus(String value);
    public void realmSet$FacialPhotoDataGUID(String value);
    public void realmSet$LastEditDate(Date value);
    public void realmSet$MembershipName(String value);
    public void realmSet$MembershipNumber(String value);
    public void realmSet$MessageBody(String value);
    public void realmSet$Offline(boolean value);
    public void realmSet$PersonIdentifier(String value);
    public void realmSet$PhotoGuid(String value);
    public void realmSet$PrincipalID(String value);
    public void realmSet$PurposeOfVisit(String value);
    public void realmSet$Reason(String value);
    public void realmSet$RequireTag(boolean value);
    public void realmSet$StartDate(Date value);
    public void realmSet$StatusCode(String value);
    public void realmSet$Symptom(String value);
    public void realmSet$Title(String value);
    public void realmSet$Token(String value);
    public void realmSet$ValidationMessage(String value);
    public void realmSet$VehicleRegNo(String value);
}
