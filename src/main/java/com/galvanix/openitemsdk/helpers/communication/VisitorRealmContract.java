/*
 * Holds one visitor record as a Realm-persisted object keyed by VisitorGuid, and derives display
 * data from it: a multi-line display name, a photo URL chosen from whichever photo identifier is
 * set, and flags for whether images or fingerprints exist. Instances come from server JSON through
 * parseJSON, which fills each field on its own with a default, and can be copied into a
 * VisitorContract. Fingerprint data is reached through FingerPrintTemplateGuid: the plain lookup
 * reads only the local store, while the callback variants fall back to an HTTP GET. Stored fields
 * are read and written through the realmGet$/realmSet$ accessors, which a Realm-managed proxy
 * overrides to reach the database.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Visitor data contract
 *
 */

 public class  VisitorRealmContract extends RealmObject implements IPhotoDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_VisitorRealmContractRealmProxyInterface {
    /**
     * Tag passed to Crashlytics so exceptions recorded from the fingerprint download can be traced
     * to this class.
     */
    final private static String TAG = VisitorRealmContract.class.getSimpleName();

    /**
     * Boxed, so it can be null on an instance not built by parseJSON; parseJSON sets false when
     * the key is absent.
     */
    public Boolean Blocked;
    public String Comments;
    public String Company;
    public String ContactNumber;
    public String CountryCode;
    public String DocumentType;
    public int EnumVisitorType;
    public String ExternalID;
    public String FacialImage;
    /**
     * Kept in step by setFacialImage and setFacialTemplatePhotoGuid: true after a non-empty value
     * is stored, false after an empty one.
     */
    public boolean FacialTemplate;
    public String FacialTemplatePhotoGuid;
    public String FingerPrintTemplateGuid;
    public String Gender;
    /**
     * Boxed flag; hasImage treats null the same as false.
     */
    public Boolean HasFacialImage;
    public Date LastEditDate;
    public String NPRPhotoGuid;
    public String ParentVisitorGuid;
    public Date PermitExpiryDate;
    public String PersonIdentifier;
    public String PersonIdentifierType;
    public String PhotoUrl;
    public Boolean Undesired;
    /**
     * Primary key of the stored record. parseJSON writes an empty string when the JSON has no
     * VisitorGuid, so every visitor parsed without one carries the same key value.
     */
    public @PrimaryKey String VisitorGuid;
    public String VisitorName;
    public int VisitorTypeID;
    public String VisitorTypeName;

    /**
     * Called when receiving a fingerprint template
     */
    public interface onReceiveFingerPrintTemplate {
        /**
         * Receives the template, or null when the visitor has no template GUID or it could not be
         * found or fetched.
         */
        void onReceive(FingerPrintTemplateContract template);
    }

    /**
     * Gets the finger print template
     */
    public FingerPrintTemplateContract getFingerPrintTemplate() {
        // A null or empty GUID means the visitor has no fingerprint, so no store lookup is made.
        if (StringHelper.isNullOrEmpty(this.realmGet$FingerPrintTemplateGuid())) {
            return null;
        }

        // Reads only the local store; nothing is fetched from the server here, so a template not
        // yet cached gives null.
        return RealmHelper.findFingerPrintTemplateContractByGuid(this.realmGet$FingerPrintTemplateGuid());
    }

    /**
     * Gets the finger print template
     */
    public void getFingerPrintTemplate(final onReceiveFingerPrintTemplate callable) {
        // Local lookup first; it returns null when the GUID is empty, so the GUID check below
        // still decides the no-fingerprint case.
        FingerPrintTemplateContract template = getFingerPrintTemplate();

        if (StringHelper.isNullOrEmpty(this.realmGet$FingerPrintTemplateGuid())) {
            callable.onReceive(null);
            return;
        }
        // A cached template is delivered at once on the calling thread, without waiting for any
        // request.
        if (template != null) {
            callable.onReceive(template);
            return;
        }

        // The server is asked for the template by GUID with jsonarray=true, so the reply is read
        // as a JSON array and only its first element is used.
        String                 url = APIHelper.getBaseUrlWithPathString("/data/FingerPrintTemplates.ashx") + "?FingerPrintTemplateGuid=" + this.realmGet$FingerPrintTemplateGuid() + "&jsonarray=true";
        HttpClientHelper.onHttpTextRequest httpRequestComplete = (HttpResponseResult result) -> {
            FingerPrintTemplateContract fetchedTemplate = null;

            try {
                // An error, a missing array or an empty array all fall through with fetchedTemplate
                // still null, so the callback always fires exactly once, with null on any failure.
                if (result.Error == null && result.JSONArrayResult != null && result.JSONArrayResult.length() != 0) {
                    // Only the first array element is parsed; any further elements in the reply
                    // are ignored.
                    JSONObject jobj = (JSONObject) result.JSONArrayResult.get(0);
                    FingerPrintTemplateContract parsed = new FingerPrintTemplateContract();
                    parsed.realmSet$FingerPrintTemplateData(JSONHelper.getString(jobj, "FingerPrintTemplateData"));
                    parsed.realmSet$FingerPrintTemplateGuid(JSONHelper.getString(jobj, "FingerPrintTemplateGuid"));
                    parsed.realmSet$FingerTemplateType(JSONHelper.getString(jobj, "FingerTemplateType"));
                    parsed.realmSet$FingerType(JSONHelper.getString(jobj, "FingerType"));
                    parsed.realmSet$Person(JSONHelper.getString(jobj, "Person"));
                    // LastEditDate goes through JSONHelper.getDate while the other five fields are
                    // read as strings.
                    parsed.realmSet$LastEditDate(JSONHelper.getDate(jobj, "LastEditDate"));
                    fetchedTemplate = parsed;
                }
            } catch (Exception ex) {
                // A cast or parse failure is recorded and swallowed, leaving fetchedTemplate null
                // for the callback below.
                Crashlytics.getInstance().recordException(TAG, "[getFingerPrintTemplate] Exception: " + ex.getMessage(), ex);
            }
            // The parsed template goes only to the callback; this lambda does not write it to the
            // local store.
            callable.onReceive(fetchedTemplate);
        };

        HttpClientHelper.volleyGET(url, httpRequestComplete);
    }

    public VisitorRealmContract() {
        // For a Realm-managed proxy the object context must be injected before any accessor is
        // used; a plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

     public void setFacialImage(String image) {
         // An empty image leaves any previously stored FacialImage in place and only clears the
         // FacialTemplate flag.
         if (!StringHelper.isNullOrEmpty(image)) {
             this.realmSet$FacialImage(image);
             this.realmSet$FacialTemplate(true);
         } else {
             this.realmSet$FacialTemplate(false);
         }
     }

     public void setFacialTemplatePhotoGuid(String guid) {
         // Same rule as setFacialImage: an empty GUID clears FacialTemplate but keeps the old
         // FacialTemplatePhotoGuid.
         if (!StringHelper.isNullOrEmpty(guid)) {
             this.realmSet$FacialTemplatePhotoGuid(guid);
             this.realmSet$FacialTemplate(true);
         } else {
             this.realmSet$FacialTemplate(false);
         }
     }

    /**
     * Gets the name with details to display
     *
     * @return the display name
     */
    public String getDisplayName() {
        // Starts with the name, then appends each optional detail on its own CRLF-separated line.
        // For example, name "Ann", identifier "12345", gender "Female" and an empty company give
        // "Ann", then the masked identifier, then "Female", plus the document type line if
        // CredentialBase accepts it.
        String result = this.realmGet$VisitorName();

        if (!StringHelper.isNullOrEmpty(this.realmGet$PersonIdentifier())) {
            // The raw identifier is never shown; OpenItemData supplies the masked form.
            result += "\r\n" + OpenItemData.getInstance().getMaskedPersonIdentifier(this.realmGet$PersonIdentifier());
        }

        // A gender of "Unknown" in any letter case is left out, as is an empty one.
        if (!StringHelper.isNullOrEmpty(this.realmGet$Gender()) && !"Unknown".equalsIgnoreCase(this.realmGet$Gender())) {
            result += "\r\n" + this.realmGet$Gender();
        }

        if (CredentialBase.isBasicDocumentType(this.realmGet$DocumentType())) {
            result += "\r\n" + this.realmGet$DocumentType();
        }

        if (!StringHelper.isNullOrEmpty(this.realmGet$Company())) {
            result += "\r\n" + this.realmGet$Company();
        }

        return result;
    }

    /**
     * Gets a value indicating whether this instance has facial image or facial template
     *
     */
    public boolean hasImage() {
        // Counts the photo GUID, the HasFacialImage flag or inline image data; unlike
        // hasFacialImage it ignores NPRPhotoGuid.
        return (!StringHelper.isNullOrEmpty(this.realmGet$FacialTemplatePhotoGuid()) ||  (this.realmGet$HasFacialImage() != null && this.realmGet$HasFacialImage()) || !StringHelper.isNullOrEmpty(this.realmGet$FacialImage()));
    }

    /**
     * Gets a value indicating whether this instance has facial image or facial template
     *
     */
    public boolean hasFacialImage() {
        // Counts the photo GUID, inline image data or NPRPhotoGuid, but not the HasFacialImage
        // flag, so the two checks can disagree.
        return !StringHelper.isNullOrEmpty(this.realmGet$FacialTemplatePhotoGuid()) || !StringHelper.isNullOrEmpty(this.realmGet$FacialImage()) || !StringHelper.isNullOrEmpty(this.realmGet$NPRPhotoGuid());
    }

    /**
     * Gets the photo URL for photo guid
     */
    public String getPhotoUrl() {
        // Sources are tried in order: FacialTemplatePhotoGuid, then NPRPhotoGuid, then
        // PersonIdentifier; the first non-empty one wins. LastEditDate is appended so the URL
        // changes whenever the record is edited.
        if (!StringHelper.isNullOrEmpty(this.realmGet$FacialTemplatePhotoGuid())) {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + this.realmGet$FacialTemplatePhotoGuid() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.realmGet$LastEditDate());
        }
        if (!StringHelper.isNullOrEmpty(this.realmGet$NPRPhotoGuid())) {
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + this.realmGet$NPRPhotoGuid() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.realmGet$LastEditDate());
        }
        if (!StringHelper.isNullOrEmpty(this.realmGet$PersonIdentifier())) {
            // With no photo GUID the image is requested by visitor identifier with
            // DrawImageType=VisitorFacialPhoto instead of Photo.
            return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=VisitorFacialPhoto&visitorid=" + this.realmGet$PersonIdentifier() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.realmGet$LastEditDate());
        }
        // Empty string, not null, when no source is set.
        return "";
    }

    /**
     * Display-item identity is the primary key.
     */
    public String _id() { return this.realmGet$VisitorGuid(); }
    /**
     * The selection text is the full multi-line display name, while _display below is the bare
     * name.
     */
    public String _displaySelect() { return this.getDisplayName(); }
    public String _display() { return this.realmGet$VisitorName(); }
    public void _set_display(String display) { this.realmSet$VisitorName(display); }

    /**
     * Converts this cached item to a visitor contract
     */
    public VisitorContract toVisitorContract() {
        // JSONHelper.updateFrom copies values from this record into the new contract; the record
        // itself is not changed.
        VisitorContract result = new VisitorContract();

        JSONHelper.updateFrom(result, this);

        return result;
    }

    @Override
    public void setImage(byte[] bytes) {
        // Does nothing. Needed for access to IPhotoDisplayItem.
    }


    @Override
    public byte[] getImage() {
        // Always an empty array, never null; the photo for this type is reached through
        // getPhotoUrl instead.
        return new byte[0];
    }

    @Override
    public void setImageBase64(String base64) {
        // Does nothing. Needed for access to IPhotoDisplayItem.
    }

    @Override
    public int compareTo(IDisplayItem item) {
        return 0;
    }

    /**
     * Has fingerprints
     */
    public boolean hasFingerprints() {
        // Only checks that a template GUID is set; it does not confirm the template exists locally
        // or on the server.
        return !StringHelper.isNullOrEmpty(this.realmGet$FingerPrintTemplateGuid());
    }

    /**
     * Gets the finger templates
     *
     * @return Bytes of finger templates
     */
    public List<byte[]> getFingerTemplatesBytes() {
        // Holds at most one entry, since a visitor references a single template GUID.
        List<byte[]> result = new ArrayList<>();
        // Uses the local-only lookup, so a template not yet cached gives an empty list rather than
        // triggering a download.
        FingerPrintTemplateContract template = this.getFingerPrintTemplate();

        if (template != null) {
            byte[] bytes = template.getFingerPrintTemplateDataBytes();

            // A template whose data bytes are null adds nothing, leaving the list empty.
            if (bytes != null) {
                result.add(bytes);
            }
        }

        return result;
    }

    /**
     * Called when receiving finger print templates
     */
    public interface onRecieveFingerPrintTemplates {
        /**
         * Receives a one-element array or an empty one, never null.
         */
        void onReceive(FingerprintTemplate[] templates);
    }

    /**
     * Gets the finger templates
     */
    public void getFingerTemplates(final onRecieveFingerPrintTemplates callable) {
        // Goes through the callback lookup, so this may finish on the calling thread from the
        // cache or later after the HTTP request.
        this.getFingerPrintTemplate(template -> {
            if (template != null) {
                FingerprintTemplate fingerprintTemplate = template.toFingerprintTemplate();

                if (fingerprintTemplate != null) {
                    callable.onReceive(new FingerprintTemplate[]{fingerprintTemplate});
                    return;
                }
            }

            // Reached when there is no template or it cannot be converted; the callback still
            // fires exactly once.
            callable.onReceive(new FingerprintTemplate[0]);
        });
    }

    /**
     * Parses visitor JSON.
     *
     * @param jsonObject JSON object to parse
     * @return the visitor
     */
    public static VisitorRealmContract parseJSON(JSONObject jsonObject) {
        // Each field is read in its own try block, so a single bad value does not stop the rest
        // from parsing. A value of the wrong type throws, and that field keeps its default: null
        // for objects, 0 for ints.
        VisitorRealmContract          result = new VisitorRealmContract();

        // VisitorName
        try {
            result.realmSet$VisitorName(jsonObject.has("VisitorName") ? jsonObject.getString("VisitorName") : "");
        } catch (JSONException ex) {
        }


        // PersonIdentifier
        try {
            result.realmSet$PersonIdentifier(jsonObject.has("PersonIdentifier") ? jsonObject.getString("PersonIdentifier") : "");
        } catch (JSONException  ex) {
        }

        // Blocked
        try {
            // getBoolean throws for a value that is neither a boolean nor the text "true"/"false",
            // leaving Blocked null.
            result.realmSet$Blocked(jsonObject.has("Blocked") ? jsonObject.getBoolean("Blocked") : false);
        } catch (JSONException  ex) {
        }

        // Undesired
        try {
            result.realmSet$Undesired(jsonObject.has("Undesired") ? jsonObject.getBoolean("Undesired") : false);
        } catch (JSONException  ex) {
        }

        // CountryCode
        try {
            result.realmSet$CountryCode(jsonObject.has("CountryCode") ?
                    jsonObject.getString("CountryCode") : "");
        } catch (JSONException  ex) {
        }

        // FacialImage
        try {
            result.realmSet$FacialImage(jsonObject.has("FacialImage") ? jsonObject.getString("FacialImage") : "");
        } catch (JSONException  ex) {
        }

        // ParentVisitorGuid
        try {
            result.realmSet$ParentVisitorGuid(jsonObject.has("ParentVisitorGuid") ? jsonObject.getString("ParentVisitorGuid") : "");
        } catch (JSONException  ex) {
        }

        // VisitorGuid
        try {
            result.realmSet$VisitorGuid(jsonObject.has("VisitorGuid") ? jsonObject.getString("VisitorGuid") : "");
        } catch (JSONException  ex) {
        }

        // PersonIdentifierType
        try {
            result.realmSet$PersonIdentifierType(jsonObject.has("PersonIdentifierType") ? jsonObject.getString("PersonIdentifierType") : "");
        } catch (JSONException  ex) {
        }

        // ExternalID
        try {
            result.realmSet$ExternalID(jsonObject.has("ExternalID") ? jsonObject.getString("ExternalID") : "");
        } catch (JSONException  ex) {
        }

        // FacialTemplatePhotoGuid
        try {
            result.realmSet$FacialTemplatePhotoGuid(jsonObject.has("FacialTemplatePhotoGuid") ? jsonObject.getString("FacialTemplatePhotoGuid") : "");
        } catch (JSONException  ex) {
        }

        // NPRPhotoGuid
        try {
            // The JSON key is NPRFacialTemplatePhotoGuid while the field is NPRPhotoGuid.
            result.realmSet$NPRPhotoGuid(jsonObject.has("NPRFacialTemplatePhotoGuid") ? jsonObject.getString("NPRFacialTemplatePhotoGuid") : "");
        } catch (JSONException  ex) {
        }

        // Gender
        try {
            result.realmSet$Gender(jsonObject.has("Gender") ? jsonObject.getString("Gender") : "");
        } catch (JSONException  ex) {
        }

        // VisitorTypeID
        try {
            // A missing key gives 0; a non-numeric value throws, and the field stays 0 from
            // construction.
            result.realmSet$VisitorTypeID(jsonObject.has("VisitorTypeID") ? jsonObject.getInt("VisitorTypeID") : 0);
        } catch (JSONException  ex) {
        }

        // VisitorTypeName
        try {
            result.realmSet$VisitorTypeName(jsonObject.has("VisitorTypeName") ? jsonObject.getString("VisitorTypeName") : "");
        } catch (JSONException  ex) {
        }

        // Company
        try {
            result.realmSet$Company(jsonObject.has("Company") ? jsonObject.getString("Company") : "");
        } catch (JSONException  ex) {
        }

        // ContactNumber
        try {
            result.realmSet$ContactNumber(jsonObject.has("ContactNumber") ? jsonObject.getString("ContactNumber") : "");
        } catch (JSONException  ex) {
        }

        // Fields with no JSON key here, such as Comments, DocumentType, FingerPrintTemplateGuid
        // and LastEditDate, stay null on the result.
        return result;
    }

     /**
      * On a plain instance these accessors read and write the public fields directly; a
      * Realm-managed proxy overrides them to reach the database, so other code should call them
      * rather than touching the fields.
      */
     public Boolean realmGet$Blocked() { return this.Blocked; }
     public String realmGet$Comments() { return this.Comments; }
     public String realmGet$Company() { return this.Company; }
     public String realmGet$ContactNumber() { return this.ContactNumber; }
     public String realmGet$CountryCode() { return this.CountryCode; }
     public String realmGet$DocumentType() { return this.DocumentType; }
     public int realmGet$EnumVisitorType() { return this.EnumVisitorType; }
     public String realmGet$ExternalID() { return this.ExternalID; }
     public String realmGet$FacialImage() { return this.FacialImage; }
     public boolean realmGet$FacialTemplate() { return this.FacialTemplate; }
     public String realmGet$FacialTemplatePhotoGuid() { return this.FacialTemplatePhotoGuid; }
     public String realmGet$FingerPrintTemplateGuid() { return this.FingerPrintTemplateGuid; }
     public String realmGet$Gender() { return this.Gender; }
     public Boolean realmGet$HasFacialImage() { return this.HasFacialImage; }
     public Date realmGet$LastEditDate() { return this.LastEditDate; }
     public String realmGet$NPRPhotoGuid() { return this.NPRPhotoGuid; }
     public String realmGet$ParentVisitorGuid() { return this.ParentVisitorGuid; }
     public Date realmGet$PermitExpiryDate() { return this.PermitExpiryDate; }
     public String realmGet$PersonIdentifier() { return this.PersonIdentifier; }
     public String realmGet$PersonIdentifierType() { return this.PersonIdentifierType; }
     public String realmGet$PhotoUrl() { return this.PhotoUrl; }
     public Boolean realmGet$Undesired() { return this.Undesired; }
     public String realmGet$VisitorGuid() { return this.VisitorGuid; }
     public String realmGet$VisitorName() { return this.VisitorName; }
     public int realmGet$VisitorTypeID() { return this.VisitorTypeID; }
     public String realmGet$VisitorTypeName() { return this.VisitorTypeName; }
     public void realmSet$Blocked(Boolean value) { this.Blocked = value; }
     public void realmSet$Comments(String value) { this.Comments = value; }
     public void realmSet$Company(String value) { this.Company = value; }
     public void realmSet$ContactNumber(String value) { this.ContactNumber = value; }
     public void realmSet$CountryCode(String value) { this.CountryCode = value; }
     public void realmSet$DocumentType(String value) { this.DocumentType = value; }
     public void realmSet$EnumVisitorType(int value) { this.EnumVisitorType = value; }
     public void realmSet$ExternalID(String value) { this.ExternalID = value; }
     public void realmSet$FacialImage(String value) { this.FacialImage = value; }
     public void realmSet$FacialTemplate(boolean value) { this.FacialTemplate = value; }
     public void realmSet$FacialTemplatePhotoGuid(String value) { this.FacialTemplatePhotoGuid = value; }
     public void realmSet$FingerPrintTemplateGuid(String value) { this.FingerPrintTemplateGuid = value; }
     public void realmSet$Gender(String value) { this.Gender = value; }
     public void realmSet$HasFacialImage(Boolean value) { this.HasFacialImage = value; }
     public void realmSet$LastEditDate(Date value) { this.LastEditDate = value; }
     public void realmSet$NPRPhotoGuid(String value) { this.NPRPhotoGuid = value; }
     public void realmSet$ParentVisitorGuid(String value) { this.ParentVisitorGuid = value; }
     public void realmSet$PermitExpiryDate(Date value) { this.PermitExpiryDate = value; }
     public void realmSet$PersonIdentifier(String value) { this.PersonIdentifier = value; }
     public void realmSet$PersonIdentifierType(String value) { this.PersonIdentifierType = value; }
     public void realmSet$PhotoUrl(String value) { this.PhotoUrl = value; }
     public void realmSet$Undesired(Boolean value) { this.Undesired = value; }
     public void realmSet$VisitorGuid(String value) { this.VisitorGuid = value; }
     public void realmSet$VisitorName(String value) { this.VisitorName = value; }
     public void realmSet$VisitorTypeID(int value) { this.VisitorTypeID = value; }
     public void realmSet$VisitorTypeName(String value) { this.VisitorTypeName = value; }

 }
