package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Realm-persisted user record keyed by UserGuid, with a photo URL built from the server base URL.
 */
public class UserContract extends RealmObject implements IPhotoDisplayItem {
    public static final String c_DefaultUserTypeFilter = "&UserTypeIDs=1,3,4,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99";

    @PrimaryKey
    public String UserGuid;

    public String PrincipalID;

    public String UserName;

    public String PersonIdentifier;

    public String Finger1Template;

    public String Finger2Template;

    public String SerialNumber;

    public String EmailAddress;

    public String Position;

    public String ContactTel;

    public String DisplayName;

    public String DisplayNameWithUserName;

    public int UserTypeID;

    public String UserGroups;

    public Date PPEIssueDateTime;

    public Date CovidScreeningPassedDateTime;

    public Date InductionStartTime;

    public Date InductionEndTime;

    public Date TermsAndConditionsTime;

    public Date StartDate;

    public Date EndDate;

    public Date MedicalCertificateExpiryDate;

    public Date PDPExpiryDate;

    public Date InductionExpiryDate;

    public Date LastEditDate;

    @Override
    public String _id() {
        return UserGuid;
    }

    @Override
    public String _display() {
        if (!StringHelper.isNullOrEmpty(DisplayName))
            return DisplayName;
        return UserName;
    }

    public boolean isValidUser() {
        boolean valid = true;
        java.util.Date now = new java.util.Date();
        // A user with no start and no end date is valid without any date check.
        if ((StartDate == null) && (EndDate == null))
            return true;
        // Both bounds are converted through DateHelper.getDateUTC before comparing with the
        // current time.
        if (StartDate != null
            && now.before(DateHelper.getDateUTC(StartDate))) {
            valid = false;
        }
        // The end date is checked only while the user is still valid, so a failed start check
        // returns false.
        if (valid && EndDate != null &&
            now.after(DateHelper.getDateUTC(EndDate))) {
            valid = false;
        }
        return valid;
    }

    public String getStartEndDateDisplay() {
        String sReturn = "Valid ";
        if (StartDate != null)
            sReturn += "From: " + DateHelper.getDateOnlyFormatted(StartDate) + " ";
        if (EndDate != null)
            sReturn += "Until: " + DateHelper.getDateOnlyFormatted(EndDate);
        return sReturn;
    }

    public String getSimplifiedEndDateDisplay() {
        String display = "";
        if (StartDate != null)
            display += DateHelper.getDateOnlyFormatted(StartDate);
        if (StartDate != null && EndDate != null)
            display += " - ";
        if (EndDate != null)
            display += DateHelper.getDateOnlyFormatted(EndDate);
        return display;
    }

    @Override
    public String _displaySelect() {
        String display = DisplayNameWithUserName;
        if (StringHelper.isNullOrEmpty(DisplayNameWithUserName))
            display = _display();

        if (OpenItemData.getInstance().hasAccessEvents()) {
            String sUserTypesDisplay = EnumUserTypes.getStringValueFromInt(UserTypeID);
            // The user type and groups are added only when the text does not already contain the
            // type label, which keeps the label from appearing twice.
            if (!display.contains(sUserTypesDisplay)) {
                display += "\r\n" + sUserTypesDisplay;
                if (!StringHelper.isNullOrEmpty(UserGroups)) {
                    display += "\r\nUserGroups: " + UserGroups + "\r\n";
                }
            }
        }
        if (!StringHelper.isNullOrEmpty(PersonIdentifier)) {
            // The person identifier is shown only in its masked form; the raw value stays
            // searchable through _searchables().
            display += "\r\n" + OpenItemData.getInstance().getMaskedPersonIdentifier(PersonIdentifier);
        }
        if (!StringHelper.isNullOrEmpty(Position)) {
            display += "\r\n" + Position;
        }
        return display;
    }

    @Override
    public void _set_display(String value) {
        DisplayName = value;
    }

    public String[] _searchables() {
        // PersonIdentifier is listed raw so a search on the unmasked identifier still matches.
        return new String[] {_displaySelect(), _id(), PersonIdentifier};
    }

    @Override
    public String getPhotoUrl() {
        // Without a UserGuid the image is requested by PersonIdentifier. LastEditDate goes into
        // the query so a changed photo gives a new URL.
        if (StringHelper.isNullOrEmpty(UserGuid))
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=UserFacialPhoto&userid=" + PersonIdentifier + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(LastEditDate);
        else
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=UserFacialPhoto&userid=" + UserGuid + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(LastEditDate);
    }

    @Override
    public boolean hasImage() {
        // Photos come only from getPhotoUrl(); these image members hold no bytes, and the setters
        // ignore their input.
        return false;
    }

    @Override
    public byte[] getImage() {
        return new byte[0];
    }

    @Override
    public void setImageBase64(String value) {
    }

    @Override
    public void setImage(byte[] value) {
    }

    public boolean hasExpiryDate() {
        return EndDate != null;
    }

    public boolean isExpired() {
        if (EndDate == null)
            return false; // If the end date is null we don't care, it's not an expired user

        java.util.Date now = new java.util.Date();
        // EndDate is reset to midnight before the comparison, so the user counts as expired from
        // the start of the end day. isValidUser() instead compares against the UTC end date.
        java.util.Date expiryDate = DateHelper.setTimeToMidnight(EndDate);
        return now.after(expiryDate);
    }

    public String getExpiryDateString() {
        if (EndDate == null)
            return "";
        else
            return DateHelper.getDateOnlyFormatted(EndDate);
    }

    public boolean hasFingerprints() {
        return (!StringHelper.isNullOrEmpty(Finger1Template)) ||
                (!StringHelper.isNullOrEmpty(Finger2Template));
    }

    public List<byte[]> getFingerTemplates() {
        List<byte[]> list = new ArrayList<>();

        // A template is decoded as hex first. If that throws, it is decoded as Base64; a Base64
        // failure is not caught here.
        if (Finger1Template != null && Finger1Template.length() > 0) {
            try { list.add(BinUtils.hexStringToByteArray(Finger1Template)); }
            catch (Exception ex) {  // If hex conversion crashes maybe it's base 64
                byte[] f1 = android.util.Base64.decode(Finger1Template, android.util.Base64.DEFAULT);
                list.add(f1);
            }
        }

        if (Finger2Template != null && Finger2Template.length() > 0) {
            try { list.add(BinUtils.hexStringToByteArray(Finger2Template)); }
            catch (Exception ex) {
                byte[] f2 = android.util.Base64.decode(Finger2Template, android.util.Base64.DEFAULT);
                list.add(f2);
            }
        }

        return list;
    }

    public MedicalCertificateContract ToMedicalCertificateContract() {
        MedicalCertificateContract contract = new MedicalCertificateContract();
        contract.DisplayName = _display();
        contract.EmployeeNumber = UserName;
        contract.MedicalExpiryDate = MedicalCertificateExpiryDate;
        contract.PDPExpiryDate = PDPExpiryDate;
        contract.InductionExpiryDate = InductionExpiryDate;
        contract.PersonIdentifier = PersonIdentifier;
        contract.PersonIdentifierName = DisplayName;
        return contract;
    }

    public CredentialBase toCredentialBase() {
        CredentialBase cred = new CredentialBase();
        cred.DisplayName = _display();
        cred.UserName = UserName;
        cred.PersonIdentificationNumber = PersonIdentifier;
        cred.DocumentType = "OIUSER";
        cred.UserGroups = UserGroups;
        if (hasFingerprints()) {
            // Templates are added in order, finger 1 before finger 2. An empty or null template is
            // skipped, so the list may hold 0, 1 or 2 entries.
            cred.Fingerprints.addAll(getFingerTemplates());
        }
        return cred;
    }

    @Override
    public int compareTo(IDisplayItem o) {
        // This compares the select text, which can include type, groups, masked identifier and
        // position, not just the name.
        if ((this._displaySelect() == null) || (o._displaySelect() == null))
            return this._display().compareToIgnoreCase(o._display());
        else
            return this._displaySelect().compareToIgnoreCase(o._displaySelect());
    }

    /**
     * A match on identifier, user name or guid ignores case; empty or null input never matches.
     */
    public boolean isEqualsToPersonIdentfier(String searchText) {
        if (StringHelper.isNullOrEmpty(searchText))
            return false;
        return ((searchText.equalsIgnoreCase(PersonIdentifier)) ||
                (searchText.equalsIgnoreCase(UserName)) ||
                (searchText.equalsIgnoreCase(UserGuid)));
    }
}
