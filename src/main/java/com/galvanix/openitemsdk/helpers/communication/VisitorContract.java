/*
 * Carries one visitor's details and derives what screens and other contracts need from them: a
 * multi-line caption, photo URLs and a security-check copy. URLs join the base URL held by the
 * OpenItemData singleton with whichever photo guid is present. LastEditDate is appended, so the
 * link changes when the record is edited. toSecurityCheckVisitorContract copies the fields into a
 * SecurityCheckVisitorContract through JSONHelper and gives the copy its own key.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class VisitorContract implements IPhotoDisplayItem {

    @PrimaryKey
    public String VisitorGuid;
    public Date LastEditDate;
    public String VisitorName;
    public String ContactNumber;
    public String Company;

    public String Comments;
    public String PersonIdentifier;
    public String PersonIdentifierType;
    public String DocumentType;
    public String CountryCode;
    public String PhotoUrl;
    /**
     * Read by issueMask(); an empty value counts as yes.
     */
    public String IssueMask;

    public int VisitorTypeID;
    public String NPRPhotoGuid;
    public String NPRFacialTemplatePhotoGuid;
    public Boolean Blocked;
    public Boolean Undesired;
    public String FingerPrintTemplateGuid;
    public String FacialTemplatePhotoGuid;
    public String FacialImage;
    public String Gender;

    public String TransporterID;
    public String TransporterName;
    public VisitorScheduleContract Schedule;

    public Date PermitExpiryDate;
    public int EnumVisitorType;
    public String TagBarcode;
    public String ParentVisitorGuid;
    public CaseContract EntranceCaseContract;

    public VisitorScheduleContract[] Schedules;

    /**
     * Joins the present parts, putting a CRLF before each part after the name, so an empty name
     * leaves a leading CRLF. Example: name "Ann", gender "Unknown" and company "Acme" give
     * "Ann\r\nAcme". The identifier appears only in the masked form from OpenItemData.
     */
    public String getDisplayName() {
        String displayName = "";
        if (!StringHelper.isNullOrEmpty(VisitorName)) {
            displayName = displayName + VisitorName;
        }
        if (!StringHelper.isNullOrEmpty(PersonIdentifier)) {
            displayName = displayName + "\r\n" + OpenItemData.getInstance().getMaskedPersonIdentifier(PersonIdentifier);
        }
        if (!StringHelper.isNullOrEmpty(Gender) && !"Unknown".equalsIgnoreCase(Gender)) {
            displayName = displayName + "\r\n" + Gender;
        }
        if (CredentialBase.isBasicDocumentType(DocumentType)) {
            displayName = displayName + "\r\n" + DocumentType;
        }
        if (!StringHelper.isNullOrEmpty(Company)) {
            displayName = displayName + "\r\n" + Company;
        }
        return displayName;
    }

    public SecurityCheckVisitorContract toSecurityCheckVisitorContract(String primaryKey) {
        SecurityCheckVisitorContract securityCheckVisitorContract = new SecurityCheckVisitorContract();
        JSONHelper.updateFrom(securityCheckVisitorContract, this);

        // Without a key a random UUID is used. With one, the key is joined to the copied
        // PersonIdentifier: "ABC" and "123" give "ABC_123", and a null identifier gives "ABC_null"
        // by Java string concatenation.
        if (StringHelper.isNullOrEmpty(primaryKey)) {
            securityCheckVisitorContract.SecurityChecksVisitorUniqueKey = UUID.randomUUID().toString();
        } else {
            securityCheckVisitorContract.SecurityChecksVisitorUniqueKey = primaryKey + "_" + securityCheckVisitorContract.PersonIdentifier;
        }

        return securityCheckVisitorContract;
    }

    public void setIssueMask(String issueMask) {
        IssueMask = issueMask;
    }

    /**
     * True when no IssueMask is set, or when it begins with "yes" in any letter case.
     */
    public boolean issueMask() {
        return StringHelper.isNullOrEmpty(IssueMask) || StringHelper.startWithIgnoreCase(IssueMask, "yes");
    }

    @Override
    public boolean hasImage() {
        // Looks only at FacialTemplatePhotoGuid, so it can return false while getPhotoUrl still
        // yields a URL from another guid or from the identifier.
        return !StringHelper.isNullOrEmpty(FacialTemplatePhotoGuid);
    }

    @Override
    public byte[] getImage() {
        return new byte[0];
    }

    @Override
    public void setImage(byte[] image) {

    }

    @Override
    public void setImageBase64(String image) {

    }

    public String getFacialUrl() {
        // Tries the facial template guid first, then the NPR facial template guid; returns an
        // empty string rather than null when neither is set.
        if (!StringHelper.isNullOrEmpty(FacialTemplatePhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + FacialTemplatePhotoGuid + "&LastEditDate=" +  DateHelper.getDateTimeFileNameFormatted(LastEditDate);
        } else if (!StringHelper.isNullOrEmpty(NPRFacialTemplatePhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + NPRFacialTemplatePhotoGuid + "&LastEditDate=" +  DateHelper.getDateTimeFileNameFormatted(LastEditDate);
        } else {
            return "";
        }
    }

    @Override
    public String getPhotoUrl() {
        // Follows the same order as getFacialUrl, then tries the NPR photo guid, then a route
        // keyed by PersonIdentifier that also asks for HTTP status codes; returns an empty string
        // when none apply.
        if (!StringHelper.isNullOrEmpty(FacialTemplatePhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + FacialTemplatePhotoGuid + "&LastEditDate=" +  DateHelper.getDateTimeFileNameFormatted(LastEditDate);
        } else if (!StringHelper.isNullOrEmpty(NPRFacialTemplatePhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + NPRFacialTemplatePhotoGuid + "&LastEditDate=" +  DateHelper.getDateTimeFileNameFormatted(LastEditDate);
        } else if (!StringHelper.isNullOrEmpty(NPRPhotoGuid)) {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + NPRPhotoGuid + "&LastEditDate=" +  DateHelper.getDateTimeFileNameFormatted(LastEditDate);
        } else if (!StringHelper.isNullOrEmpty(PersonIdentifier)) {
            return OpenItemData.getInstance().getBaseUrl() + "/Visitors/FacialImageRaw/" + PersonIdentifier + "?LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(LastEditDate) +"&httpstatuscode=true&v=6.6.81";
        } else {
            return "";
        }
    }

    @Override
    public String _id() {
        return VisitorGuid;
    }

    @Override
    public String _displaySelect() {
        return getDisplayName();
    }

    @Override
    public String _display() {
        // Gives only the name, while _displaySelect gives the full multi-line caption.
        return VisitorName;
    }

    @Override
    public void _set_display(String visitorName) {
        VisitorName = visitorName;
    }

    @Override
    public int compareTo(IDisplayItem compareTo) {
        return 0;
    }

}
