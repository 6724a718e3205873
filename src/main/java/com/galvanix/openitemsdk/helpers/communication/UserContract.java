/*
 * Holds a Realm-persisted user record keyed by UserGuid, with identity fields, fingerprint
 * template strings and a validity window of StartDate and EndDate. _displaySelect builds
 * multi-line list text from the name, and adds the user-type label and groups when OpenItemData
 * reports access events. It then appends the masked identifier and the position; compareTo sorts
 * on this text and _searchables searches it. getFingerTemplates decodes the stored templates into
 * byte arrays for toCredentialBase, and ToMedicalCertificateContract copies expiry dates into a
 * separate contract. hasImage always returns false, so a photo is reached only through the URL
 * from getPhotoUrl.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserContract extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_UserContractRealmProxyInterface, IPhotoDisplayItem {
    /**
     * Query-string fragment that starts with '&', so it must be appended after existing parameters
     * rather than used as the first one.
     */
    public static final String c_DefaultUserTypeFilter = "&UserTypeIDs=1,3,4,9,10,12,13,14,15,16,17,18,30,31,33,49,51,99";

    /**
     * Primary key; returned by _id(), matched by isEqualsToPersonIdentfier and preferred as the
     * photo URL's userid.
     */
    @PrimaryKey
    public String UserGuid;

    public String PrincipalID;

    public String UserName;

    /**
     * Shown only in masked form in _displaySelect, but searched unmasked and used as the photo
     * userid when UserGuid is empty.
     */
    public String PersonIdentifier;

    /**
     * Stored as text that may be hex or Base64; getFingerTemplates tries hex first.
     */
    public String Finger1Template;

    public String Finger2Template;

    public String SerialNumber;

    public String EmailAddress;

    public String Position;

    public String ContactTel;

    public String DisplayName;

    /**
     * Preferred base for _displaySelect; when it is null or empty, _display() is used instead.
     */
    public String DisplayNameWithUserName;

    /**
     * Primitive int, so a user whose type was never set reads as 0, not null.
     */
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
        return realmGet$UserGuid();
    }

    /**
     * Falls back to UserName when DisplayName is null or empty. The result is null only if both
     * are unset.
     */
    @Override
    public String _display() {
        if (!StringHelper.isNullOrEmpty(realmGet$DisplayName()))
            return realmGet$DisplayName();
        return realmGet$UserName();
    }

    /**
     * Treats the user as valid when now lies inside the window. For example, with StartDate
     * tomorrow and no EndDate the result is false, and with only an EndDate that has passed it is
     * also false. Both bounds go through DateHelper.getDateUTC before comparison, unlike
     * isExpired.
     */
    public boolean isValidUser() {
        boolean valid = true;
        java.util.Date now = new java.util.Date();
        // No bounds at all means always valid, so both date conversions are skipped.
        if ((realmGet$StartDate() == null) && (realmGet$EndDate() == null))
            return true;
        if (realmGet$StartDate() != null
            && now.before(DateHelper.getDateUTC(realmGet$StartDate()))) {
            valid = false;
        }
        // The valid check skips the end-date test once the start test has already failed.
        if (valid && realmGet$EndDate() != null &&
            now.after(DateHelper.getDateUTC(realmGet$EndDate()))) {
            valid = false;
        }
        return valid;
    }

    /**
     * Builds text such as "Valid From: <start> Until: <end>". With only a start date the text ends
     * in a trailing space, and with neither date it is just "Valid ".
     */
    public String getStartEndDateDisplay() {
        String sReturn = "Valid ";
        if (realmGet$StartDate() != null)
            sReturn += "From: " + DateHelper.getDateOnlyFormatted(realmGet$StartDate()) + " ";
        if (realmGet$EndDate() != null)
            sReturn += "Until: " + DateHelper.getDateOnlyFormatted(realmGet$EndDate());
        return sReturn;
    }

    /**
     * Joins the dates as "<start> - <end>". The separator appears only when both are present, and
     * the result is empty when neither is.
     */
    public String getSimplifiedEndDateDisplay() {
        String display = "";
        if (realmGet$StartDate() != null)
            display += DateHelper.getDateOnlyFormatted(realmGet$StartDate());
        if (realmGet$StartDate() != null && realmGet$EndDate() != null)
            display += " - ";
        if (realmGet$EndDate() != null)
            display += DateHelper.getDateOnlyFormatted(realmGet$EndDate());
        return display;
    }

    @Override
    public String _displaySelect() {
        String display = realmGet$DisplayNameWithUserName();
        if (StringHelper.isNullOrEmpty(realmGet$DisplayNameWithUserName()))
            display = _display();

        // The type label and groups are added only when access events are enabled globally, so the
        // same user can render differently depending on that configuration.
        if (OpenItemData.getInstance().hasAccessEvents()) {
            String sUserTypesDisplay = EnumUserTypes.getStringValueFromInt(realmGet$UserTypeID());
            // Skips the label, and with it the groups, when the base text already contains the
            // label, which avoids showing it twice.
            if (!display.contains(sUserTypesDisplay)) {
                display += "\r\n" + sUserTypesDisplay;
                if (!StringHelper.isNullOrEmpty(realmGet$UserGroups())) {
                    // Unlike the other appended lines, this one also ends with a line break.
                    display += "\r\nUserGroups: " + realmGet$UserGroups() + "\r\n";
                }
            }
        }
        if (!StringHelper.isNullOrEmpty(realmGet$PersonIdentifier())) {
            // The identifier is passed through OpenItemData's masking before it is shown.
            display += "\r\n" + OpenItemData.getInstance().getMaskedPersonIdentifier(realmGet$PersonIdentifier());
        }
        if (!StringHelper.isNullOrEmpty(realmGet$Position())) {
            display += "\r\n" + realmGet$Position();
        }
        return display;
    }

    @Override
    public void _set_display(String value) {
        realmSet$DisplayName(value);
    }

    /**
     * Includes the raw PersonIdentifier, so a search can match the full identifier even though the
     * list shows it masked.
     */
    public String[] _searchables() {
        return new String[] {_displaySelect(), _id(), realmGet$PersonIdentifier()};
    }

    /**
     * Uses UserGuid as the userid when it is present, otherwise PersonIdentifier. The formatted
     * LastEditDate is appended, so the URL changes whenever the record's edit date changes.
     */
    @Override
    public String getPhotoUrl() {
        if (StringHelper.isNullOrEmpty(realmGet$UserGuid()))
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=UserFacialPhoto&userid=" + realmGet$PersonIdentifier() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(realmGet$LastEditDate());
        else
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=UserFacialPhoto&userid=" + realmGet$UserGuid() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(realmGet$LastEditDate());
    }

    /**
     * There is no stored image: getImage returns an empty array and both setters ignore their
     * input.
     */
    @Override
    public boolean hasImage() {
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
        return realmGet$EndDate() != null;
    }

    /**
     * EndDate is first normalised by DateHelper.setTimeToMidnight, then compared to now. A missing
     * EndDate never counts as expired.
     */
    public boolean isExpired() {
        if (realmGet$EndDate() == null)
            return false; // If the end date is null we don't care, it's not an expired user

        java.util.Date now = new java.util.Date();
        java.util.Date expiryDate = DateHelper.setTimeToMidnight(realmGet$EndDate());
        return now.after(expiryDate);
    }

    /**
     * Returns an empty string rather than null when there is no end date, so callers can
     * concatenate the result directly.
     */
    public String getExpiryDateString() {
        if (realmGet$EndDate() == null)
            return "";
        else
            return DateHelper.getDateOnlyFormatted(realmGet$EndDate());
    }

    /**
     * True when at least one of the two templates is non-empty.
     */
    public boolean hasFingerprints() {
        return (!StringHelper.isNullOrEmpty(realmGet$Finger1Template())) ||
                (!StringHelper.isNullOrEmpty(realmGet$Finger2Template()));
    }

    /**
     * Returns 0 to 2 arrays, with Finger1 first when present. If Base64 decoding also rejects a
     * template, that exception propagates and no list is returned.
     */
    public List<byte[]> getFingerTemplates() {
        List<byte[]> list = new ArrayList<>();

        if (realmGet$Finger1Template() != null && realmGet$Finger1Template().length() > 0) {
            try { list.add(BinUtils.hexStringToByteArray(realmGet$Finger1Template())); }
            catch (Exception ex) {  // If hex conversion crashes maybe it's base 64
                byte[] f1 = android.util.Base64.decode(realmGet$Finger1Template(), android.util.Base64.DEFAULT);
                list.add(f1);
            }
        }

        if (realmGet$Finger2Template() != null && realmGet$Finger2Template().length() > 0) {
            try { list.add(BinUtils.hexStringToByteArray(realmGet$Finger2Template())); }
            catch (Exception ex) {
                byte[] f2 = android.util.Base64.decode(realmGet$Finger2Template(), android.util.Base64.DEFAULT);
                list.add(f2);
            }
        }

        return list;
    }

    /**
     * DisplayName gets the fallback from _display(), while PersonIdentifierName gets the raw
     * DisplayName, which may be null. EmployeeNumber is filled from UserName.
     */
    public MedicalCertificateContract ToMedicalCertificateContract() {
        MedicalCertificateContract contract = new MedicalCertificateContract();
        contract.DisplayName = _display();
        contract.EmployeeNumber = realmGet$UserName();
        contract.MedicalExpiryDate = realmGet$MedicalCertificateExpiryDate();
        contract.PDPExpiryDate = realmGet$PDPExpiryDate();
        contract.InductionExpiryDate = realmGet$InductionExpiryDate();
        contract.PersonIdentifier = realmGet$PersonIdentifier();
        contract.PersonIdentifierName = realmGet$DisplayName();
        return contract;
    }

    /**
     * DocumentType is the fixed "OIUSER". Fingerprints are appended to the credential's existing
     * list only when at least one template is non-empty.
     */
    public CredentialBase toCredentialBase() {
        CredentialBase cred = new CredentialBase();
        cred.DisplayName = _display();
        cred.UserName = realmGet$UserName();
        cred.PersonIdentificationNumber = realmGet$PersonIdentifier();
        cred.DocumentType = "OIUSER";
        cred.UserGroups = realmGet$UserGroups();
        // The guard avoids calling getFingerTemplates when there is nothing to decode.
        if (hasFingerprints()) {
            cred.Fingerprints.addAll(getFingerTemplates());
        }
        return cred;
    }

    /**
     * Compares the full multi-line select text case-insensitively, so users with the same name are
     * ordered by the lines that follow: type, identifier and position. The null branch falls back
     * to _display() with nulls first.
     */
    @Override
    public int compareTo(IDisplayItem o) {
        if ((this._displaySelect() == null) || (o._displaySelect() == null))
            return StringHelper.compareIgnoreCaseNullsFirst(this._display(), o._display());
        else
            return this._displaySelect().compareToIgnoreCase(o._displaySelect());
    }

    /**
     * Null or empty search text never matches. Otherwise a case-insensitive equal match on the
     * identifier, the user name or the GUID returns true, and a null field never matches.
     */
    public boolean isEqualsToPersonIdentfier(String searchText) {
        if (StringHelper.isNullOrEmpty(searchText))
            return false;
        return ((searchText.equalsIgnoreCase(realmGet$PersonIdentifier())) ||
                (searchText.equalsIgnoreCase(realmGet$UserName())) ||
                (searchText.equalsIgnoreCase(realmGet$UserGuid())));
    }

    //region Realm accessors
    public String realmGet$UserGuid() {
        return UserGuid;
    }

    public void realmSet$UserGuid(String value) {
        UserGuid = value;
    }

    public String realmGet$UserName() {
        return UserName;
    }

    public void realmSet$UserName(String value) {
        UserName = value;
    }

    public String realmGet$ContactTel() {
        return ContactTel;
    }

    public void realmSet$ContactTel(String value) {
        ContactTel = value;
    }

    public String realmGet$EmailAddress() {
        return EmailAddress;
    }

    public void realmSet$EmailAddress(String value) {
        EmailAddress = value;
    }

    public Date realmGet$StartDate() {
        return StartDate;
    }

    public void realmSet$StartDate(Date value) {
        StartDate = value;
    }

    public Date realmGet$EndDate() {
        return EndDate;
    }

    public void realmSet$EndDate(Date value) {
        EndDate = value;
    }

    public String realmGet$PrincipalID() {
        return PrincipalID;
    }

    public void realmSet$PrincipalID(String value) {
        PrincipalID = value;
    }

    public String realmGet$PersonIdentifier() {
        return PersonIdentifier;
    }

    public void realmSet$PersonIdentifier(String value) {
        PersonIdentifier = value;
    }

    public String realmGet$DisplayName() {
        return DisplayName;
    }

    public void realmSet$DisplayName(String value) {
        DisplayName = value;
    }

    public String realmGet$DisplayNameWithUserName() {
        return DisplayNameWithUserName;
    }

    public void realmSet$DisplayNameWithUserName(String value) {
        DisplayNameWithUserName = value;
    }

    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    public void realmSet$LastEditDate(Date value) {
        LastEditDate = value;
    }

    public String realmGet$Finger1Template() {
        return Finger1Template;
    }

    public void realmSet$Finger1Template(String value) {
        Finger1Template = value;
    }

    public String realmGet$Finger2Template() {
        return Finger2Template;
    }

    public void realmSet$Finger2Template(String value) {
        Finger2Template = value;
    }

    public String realmGet$UserGroups() {
        return UserGroups;
    }

    public void realmSet$UserGroups(String value) {
        UserGroups = value;
    }

    public String realmGet$Position() {
        return Position;
    }

    public void realmSet$Position(String value) {
        Position = value;
    }

    public Date realmGet$PDPExpiryDate() {
        return PDPExpiryDate;
    }

    public void realmSet$PDPExpiryDate(Date value) {
        PDPExpiryDate = value;
    }

    public Date realmGet$MedicalCertificateExpiryDate() {
        return MedicalCertificateExpiryDate;
    }

    public void realmSet$MedicalCertificateExpiryDate(Date value) {
        MedicalCertificateExpiryDate = value;
    }

    public Date realmGet$InductionExpiryDate() {
        return InductionExpiryDate;
    }

    public void realmSet$InductionExpiryDate(Date value) {
        InductionExpiryDate = value;
    }

    public Date realmGet$InductionStartTime() {
        return InductionStartTime;
    }

    public void realmSet$InductionStartTime(Date value) {
        InductionStartTime = value;
    }

    public Date realmGet$InductionEndTime() {
        return InductionEndTime;
    }

    public void realmSet$InductionEndTime(Date value) {
        InductionEndTime = value;
    }

    public Date realmGet$TermsAndConditionsTime() {
        return TermsAndConditionsTime;
    }

    public void realmSet$TermsAndConditionsTime(Date value) {
        TermsAndConditionsTime = value;
    }

    public Date realmGet$CovidScreeningPassedDateTime() {
        return CovidScreeningPassedDateTime;
    }

    public void realmSet$CovidScreeningPassedDateTime(Date value) {
        CovidScreeningPassedDateTime = value;
    }

    public Date realmGet$PPEIssueDateTime() {
        return PPEIssueDateTime;
    }

    public void realmSet$PPEIssueDateTime(Date value) {
        PPEIssueDateTime = value;
    }

    public String realmGet$SerialNumber() {
        return SerialNumber;
    }

    public void realmSet$SerialNumber(String value) {
        SerialNumber = value;
    }

    /**
     * The value fed to EnumUserTypes.getStringValueFromInt in _displaySelect.
     */
    public int realmGet$UserTypeID() {
        return UserTypeID;
    }

    public void realmSet$UserTypeID(int value) {
        UserTypeID = value;
    }
    //endregion
}
