/*
 * Declares paired Realm accessors for a stored visitor. It holds identity and document details,
 * contact and company data, type ids, blocking flags, photo and biometric template references, a
 * parent visitor link and a country code. A Realm proxy implements each realmGet$ and realmSet$ so
 * access goes to the stored object. Some flags are boxed and nullable while others are primitive.
 */
package io.realm;

import java.util.Date;

public interface com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface {
    public String realmGet$PersonIdentifier();
    public void realmSet$PersonIdentifier(String PersonIdentifier);
    public String realmGet$FacialImage();
    public void realmSet$FacialImage(String FacialImage);
    public String realmGet$VisitorGuid();
    public void realmSet$VisitorGuid(String VisitorGuid);
    /**
     * PermitExpiryDate is a nullable Date, so a visitor without one reads null here.
     */
    public Date realmGet$PermitExpiryDate();
    public void realmSet$PermitExpiryDate(Date PermitExpiryDate);
    /**
     * Blocked is a boxed Boolean, as is Undesired, so each can be null as well as true or false.
     */
    public Boolean realmGet$Blocked();
    public void realmSet$Blocked(Boolean Blocked);
    public String realmGet$ExternalID();
    public void realmSet$ExternalID(String ExternalID);
    public String realmGet$Comments();
    public void realmSet$Comments(String Comments);
    public String realmGet$PhotoUrl();
    public void realmSet$PhotoUrl(String PhotoUrl);
    public String realmGet$ContactNumber();
    public void realmSet$ContactNumber(String ContactNumber);
    public String realmGet$VisitorTypeName();
    public void realmSet$VisitorTypeName(String VisitorTypeName);
    public String realmGet$Company();
    public void realmSet$Company(String Company);
    public String realmGet$VisitorName();
    public void realmSet$VisitorName(String VisitorName);
    public String realmGet$Gender();
    public void realmSet$Gender(String Gender);
    public String realmGet$DocumentType();
    public void realmSet$DocumentType(String DocumentType);
    public String realmGet$PersonIdentifierType();
    public void realmSet$PersonIdentifierType(String PersonIdentifierType);
    public Date realmGet$LastEditDate();
    public void realmSet$LastEditDate(Date LastEditDate);
    public Boolean realmGet$Undesired();
    public void realmSet$Undesired(Boolean Undesired);
    public String realmGet$FingerPrintTemplateGuid();
    public void realmSet$FingerPrintTemplateGuid(String FingerPrintTemplateGuid);
    public String realmGet$FacialTemplatePhotoGuid();
    public void realmSet$FacialTemplatePhotoGuid(String FacialTemplatePhotoGuid);
    /**
     * VisitorTypeID and EnumVisitorType below are both primitive ints that read 0 when unset; each
     * has its own setter, so they are not kept in step here.
     */
    public int realmGet$VisitorTypeID();
    public void realmSet$VisitorTypeID(int VisitorTypeID);
    /**
     * HasFacialImage is a boxed Boolean kept apart from FacialImage. Setting or clearing the image
     * does not change it through this interface.
     */
    public Boolean realmGet$HasFacialImage();
    public void realmSet$HasFacialImage(Boolean HasFacialImage);
    /**
     * ParentVisitorGuid is a String that may be null; these accessors do not check that it matches
     * any stored VisitorGuid.
     */
    public String realmGet$ParentVisitorGuid();
    public void realmSet$ParentVisitorGuid(String ParentVisitorGuid);
    public String realmGet$NPRPhotoGuid();
    public void realmSet$NPRPhotoGuid(String NPRPhotoGuid);
    public int realmGet$EnumVisitorType();
    public void realmSet$EnumVisitorType(int EnumVisitorType);
    /**
     * FacialTemplate is a primitive boolean, so unlike HasFacialImage it is never null and reads
     * false when unset.
     */
    public boolean realmGet$FacialTemplate();
    public void realmSet$FacialTemplate(boolean FacialTemplate);
    public String realmGet$CountryCode();
    public void realmSet$CountryCode(String CountryCode);
}
