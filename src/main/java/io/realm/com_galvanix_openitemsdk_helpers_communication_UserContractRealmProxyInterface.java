/*
 * Declares paired Realm accessors for a stored user. The fields cover identity and contact data,
 * the active date range, the principal, two fingerprint templates, groups and position, and a set
 * of certificate, induction, screening and equipment timestamps. A Realm proxy implements each
 * realmGet$ and realmSet$ so access goes to the stored object. Each Date here is a nullable
 * java.util.Date, while UserTypeID is a primitive int.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface {
    public String realmGet$UserGuid();
    public void realmSet$UserGuid(String UserGuid);
    public String realmGet$UserName();
    public void realmSet$UserName(String UserName);
    public String realmGet$ContactTel();
    public void realmSet$ContactTel(String ContactTel);
    public String realmGet$EmailAddress();
    public void realmSet$EmailAddress(String EmailAddress);
    /**
     * StartDate and EndDate are independent nullable Dates; no ordering between them is enforced
     * here.
     */
    public Date realmGet$StartDate();
    public void realmSet$StartDate(Date StartDate);
    public Date realmGet$EndDate();
    public void realmSet$EndDate(Date EndDate);
    public String realmGet$PrincipalID();
    public void realmSet$PrincipalID(String PrincipalID);
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String PersonIdentifier);
    public String realmGet$DisplayName();
    public void realmSet$DisplayName(String DisplayName);
    /**
     * DisplayNameWithUserName is a field of its own, so setting DisplayName or UserName through
     * this interface does not change it.
     */
    public String realmGet$DisplayNameWithUserName();
    public void realmSet$DisplayNameWithUserName(String DisplayNameWithUserName);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date LastEditDate);
    /**
     * Finger1Template and Finger2Template are two separate String slots, and either may be null on
     * its own.
     */
    public String realmGet$Finger1Template();
    public void realmSet$Finger1Template(String Finger1Template);
    public String realmGet$Finger2Template();
    public void realmSet$Finger2Template(String Finger2Template);
    /**
     * UserGroups is a single String, not a list, so any splitting into groups happens outside
     * these accessors.
     */
    public String realmGet$UserGroups();
    public void realmSet$UserGroups(String UserGroups);
    public String realmGet$Position();
    public void realmSet$Position(String Position);
    /**
     * The expiry and event timestamps from PDPExpiryDate down to PPEIssueDateTime are separate
     * nullable Dates; setting one leaves the others as stored.
     */
    public Date realmGet$PDPExpiryDate();
    public void realmSet$PDPExpiryDate(Date PDPExpiryDate);
    public Date realmGet$MedicalCertificateExpiryDate();
    public void realmSet$MedicalCertificateExpiryDate(Date MedicalCertificateExpiryDate);
    public Date realmGet$InductionExpiryDate();
    public void realmSet$InductionExpiryDate(Date InductionExpiryDate);
    public Date realmGet$InductionStartTime();
    public void realmSet$InductionStartTime(Date InductionStartTime);
    public Date realmGet$InductionEndTime();
    public void realmSet$InductionEndTime(Date InductionEndTime);
    public Date realmGet$TermsAndConditionsTime();
    public void realmSet$TermsAndConditionsTime(Date TermsAndConditionsTime);
    public Date realmGet$CovidScreeningPassedDateTime();
    public void realmSet$CovidScreeningPassedDateTime(Date CovidScreeningPassedDateTime);
    public Date realmGet$PPEIssueDateTime();
    public void realmSet$PPEIssueDateTime(Date PPEIssueDateTime);
    public String realmGet$SerialNumber();
    public void realmSet$SerialNumber(String SerialNumber);
    /**
     * UserTypeID is a primitive int, so it is never null and reads 0 when unset.
     */
    public int realmGet$UserTypeID();
    public void realmSet$UserTypeID(int UserTypeID);
}
