/*
 * Holds one person's details, taken from a credential or a server lookup, and turns them into the
 * forms other code needs: a fingerprint template, a security-check visitor contract, and a display
 * item for the pickers. The JSON constructor fills the name, identifier, document, gender, birth
 * date and photo fields and then builds DisplayName from them, so later calls to _display return
 * that multi-line text. The photo is held as raw bytes and is Base64-encoded again only when a
 * contract is made.
 */
package com.galvanix.openitemsdk.helpers;

import android.util.Base64;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerTemplateType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerType;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * A person as read from a credential: an identity document, a driving licence, a card or tag, or
 * the server's person lookup. Shown in the person pickers as a display item.
 */
public class CredentialBase implements IDisplayItem {

    private static final String TAG = "CredentialBase";

    public String FirstNames;
    public String Initials;
    public String LastName;
    public String FullName;
    public String DisplayName;
    public Date DateOfBirth;
    public String CountryOIssue;
    public Gender Gender_2 = Gender.Unknown;
    public String DocumentNumber;
    public String DocumentType;
    public Date ValidFrom;
    public Date ValidTo;
    public String PersonIdentificationNumber;
    public String SerialNumber;
    public String TagBarcode;
    public String UserName;
    public String UserGroups;
    public List<byte[]> Fingerprints = new ArrayList<>();
    public String DL_ClassCode = "";
    public String DL_ClassRestriction;
    public String DL_LicenceType;
    public Date DL_PermitExpiryDate;
    private byte[] image;

    public CredentialBase() {
    }

    /** From the server's person lookup (API/GetPerson): FirstName, Initials, LastName, PersonIdentifier, Gender, FacialImage. */
    public CredentialBase(JSONObject json) {
        // Any failure while reading stops the remaining fields, including DisplayName, from being
        // set. The exception is logged and the object stays partly filled.
        try {
            FirstNames = text(json, "FirstName");
            Initials = text(json, "Initials");
            LastName = text(json, "LastName");
            PersonIdentificationNumber = text(json, "PersonIdentifier");
            DocumentNumber = text(json, "DocumentNumber");
            DocumentType = text(json, "DocumentType");
            String gender = text(json, "Gender");
            if (!StringHelper.isNullOrEmpty(gender)) {
                // Only the first letter counts, ignoring case: "male" or "M" gives Male, "Female"
                // gives Female, and any other text stays Unknown.
                Gender_2 = gender.toUpperCase().startsWith("M") ? Gender.Male : gender.toUpperCase().startsWith("F") ? Gender.Female : Gender.Unknown;
            }
            if (json.has("DateOfBirth") && !json.isNull("DateOfBirth")) {
                DateOfBirth = DateHelper.parseJSONDate(json.getString("DateOfBirth"));
            }
            String facialImage = text(json, "FacialImage");
            if (!StringHelper.isNullOrEmpty(facialImage)) {
                image = Base64.decode(facialImage, Base64.DEFAULT);
            }
            // DisplayName is built as lines joined by "\r\n": the full name, then the identifier
            // when there is one, then the gender unless it is Unknown. For example, identifier
            // 12345 gives "Jane Doe\r\n12345" followed by a gender line.
            DisplayName = getFullName();
            if (!StringHelper.isNullOrEmpty(PersonIdentificationNumber)) {
                DisplayName = String.format("%s\r\n%s", DisplayName, PersonIdentificationNumber);
            }
            if (Gender_2 != Gender.Unknown) {
                DisplayName = DisplayName + "\r\n" + Gender_2;
            }
        } catch (Exception ex) {
            Log.e(TAG, "CredentialBase(JSONObject)", ex);
        }
    }

    private static String text(JSONObject json, String key) {
        // isNull is true both for a missing key and for a JSON null, so either gives null rather
        // than the text "null" or an empty string.
        return json.isNull(key) ? null : json.optString(key, null);
    }

    /** Identity documents and licences are named by their code; other types are shown as they are. */
    public static boolean isBasicDocumentType(String documentType) {
        if (StringHelper.isNullOrEmpty(documentType)) {
            return false;
        }
        String t = documentType.toUpperCase();
        // After upper-casing, any type starting with "ZA", or exactly "OIUSER", is not basic. For
        // example "za_x" gives false and "passport" gives true.
        return !(t.startsWith("ZA") || "OIUSER".equals(t));
    }

    public String getFullName() {
        // First names are used when present, otherwise initials, and a missing part becomes empty.
        // Only a last name "Doe" gives " Doe" with a leading space, which _display and the
        // contract code trim.
        return (StringHelper.isNullOrEmpty(FirstNames) ? (Initials == null ? "" : Initials) : FirstNames)
                + " " + (LastName == null ? "" : LastName);
    }

    public byte[] getImage() {
        return image;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void addFingerPrintTemplates(List<byte[]> templates) {
        if (templates == null) {
            return;
        }
        // Fingerprints is public and can be set to null from outside, so it is created again
        // before adding.
        if (Fingerprints == null) {
            Fingerprints = new ArrayList<>();
        }
        Fingerprints.addAll(templates);
    }

    /** The first fingerprint held, or null when there is none. */
    public FingerprintTemplate toFingerprintTemplate() {
        // Only the first entry is used; a null first entry counts as having no fingerprint.
        if (Fingerprints == null || Fingerprints.isEmpty() || Fingerprints.get(0) == null) {
            return null;
        }
        // The template id is "0_" followed by _id, e.g. "0_12345". The finger is always unknown
        // and the template type is fixed.
        return new FingerprintTemplate("0_" + _id(), Fingerprints.get(0), FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_PkCompV2);
    }

    /** Keyed "primaryKey_PersonIdentifier", or a random key without a primary key. */
    public SecurityCheckVisitorContract toSecurityCheckVisitorContract(String primaryKey) {
        SecurityCheckVisitorContract contract = new SecurityCheckVisitorContract();
        contract.PersonIdentifier = PersonIdentificationNumber;
        contract.DisplayName = _display();
        contract.VisitorName = getFullName().trim();
        contract.TagBarcode = TagBarcode;
        contract.DocumentType = DocumentType;
        contract.CreationDate = new Date();
        if (image != null) {
            // NO_WRAP keeps the Base64 text on one line, with no line breaks inside the contract
            // field.
            contract.FacialImage = Base64.encodeToString(image, Base64.NO_WRAP);
        }
        // Without a primary key, each call makes a new random key, so two contracts for the same
        // person never share one. With primary key "P1" and identifier 12345, the key is
        // "P1_12345".
        if (StringHelper.isNullOrEmpty(primaryKey)) {
            contract.SecurityChecksVisitorUniqueKey = UUID.randomUUID().toString();
        } else {
            contract.SecurityChecksVisitorUniqueKey = primaryKey + "_" + contract.PersonIdentifier;
        }
        return contract;
    }

    @Override
    public String _display() {
        // A DisplayName set by the JSON constructor or _set_display wins; otherwise the trimmed
        // full name is shown.
        return StringHelper.isNullOrEmpty(DisplayName) ? getFullName().trim() : DisplayName;
    }

    @Override
    public String _displaySelect() {
        return _display();
    }

    @Override
    public String _id() {
        // The id prefers the person identifier, then the serial number, then the user name, and
        // may be null when all three are missing.
        if (!StringHelper.isNullOrEmpty(PersonIdentificationNumber)) {
            return PersonIdentificationNumber;
        }
        return StringHelper.isNullOrEmpty(SerialNumber) ? UserName : SerialNumber;
    }

    @Override
    public void _set_display(String value) {
        DisplayName = value;
    }

    @Override
    public int compareTo(IDisplayItem other) {
        // Items without select text sort first: a null other, or other text that is null, gives 1,
        // and a null own text gives -1. Otherwise items are ordered by select text, ignoring case.
        if (other == null || other._displaySelect() == null) {
            return 1;
        }
        return _displaySelect() == null ? -1 : _displaySelect().compareToIgnoreCase(other._displaySelect());
    }
}
