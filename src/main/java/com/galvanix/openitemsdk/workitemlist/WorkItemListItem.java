/*
 * Holds one work item or template item parsed from server JSON, plus many typed accessors that
 * read its settings from a list of name/value properties. The JSON constructor fills the public
 * fields and appends both property arrays to that one list. Every getPropAs* helper scans the list
 * in order, ignoring case, and falls back to a caller-supplied default. A few settings are cached
 * in nullable fields on first read and can be overridden by setters. getChildren walks the shared
 * OpenItemData cache, and getResourceForWorkItem and activityToCreate map WorkItemType (and for
 * icons, the system type ID) to a drawable and a screen class.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.DateDeserializer;
import com.galvanix.openitemsdk.helpers.communication.ScanItem;
import com.galvanix.openitemsdk.helpers.communication.TagInfo;
import com.galvanix.openitemsdk.helpers.scanners.ScannerBase;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and mutable, and callers read and write them directly. The class implements
 * Cloneable, so clone() gives a shallow copy that shares the property and scan-item lists with the
 * original.
 */
public class WorkItemListItem implements Parcelable, Cloneable {

    /**
     * Property-name keys that the accessors below look up. Matching in getPropAs* ignores case, so
     * a configured name differing only in letter case still matches, but any other spelling
     * difference does not.
     */
    public static final String C_shouldShowPinType = "shouldShowPinType";
    private static final String c_ShouldShowKeyboardWedgeIdentity = "shouldShowKeyboardWedgeIdentity";
    public static final String C_ShowPin = "ShowPin";
    public static final String C_allowRedeemedPinsOnEnter = "allowRedeemedPinsOnEnter";
    public static final String C_licensingServerUrl = "licensingServerUrl";
    public static final String C_driverNameValidationString = "driverNameValidationString";
    public static final String C_trailerRegistrationValidationString = "trailerRegistrationValidationString";
    public static final String C_vehicleRegistrationValidationString = "vehicleRegistrationValidationString";
    public static final String C_ShowTrailerCapture = "ShowTrailerCapture";
    public static final String C_trailerRequired = "trailerRequired";
    public static final String C_shouldShowVisitorName = "shouldShowVisitorName";
    public static final String c_isPinPerPassengerRequired = "isPinPerPassengerRequired";
    public static final String C_shouldShowVisitorNumber = "shouldShowVisitorNumber";
    public static final String C_shouldShowVisitorEmail = "shouldShowVisitorEmail";
    public static final String C_shouldShowResidence = "shouldShowResidence";
    public static final String C_shouldShowPrincipal = "shouldShowPrincipal";
    public static final String C_shouldShowMap = "shouldShowMap";
    public static final String C_additionalDataFlag = "additionalDataFlag";
    public static final String C_allowValidationBypass = "allowValidationBypass";
    public static final String C_shouldPreformVehicleRegNoOCRVerification = "shouldPerformVehicleRegNoOCRVerification";
    public static final String C_shouldShowAssetMinorCategory = "shouldShowAssetMinorCategory";
    public static final String C_shouldShowAssetRandomPercentage = "shouldShowAssetRandomPercentage";
    public static final String C_shouldShowNextButton = "shouldShowNextButton";
    public static final String C_shouldHideBackButton = "shouldHideBackButton";
    public static final String C_shouldConfirmVisitorNumber = "shouldConfirmVisitorNumber";
    public static final String C_shouldConfirmRegularVisitorNumber = "shouldConfirmRegularVisitorNumber";
    public static final String C_shouldConfirmVisitorNumberLastDigits = "shouldConfirmVisitorNumberLastDigits";
    public static final String C_requiresFullPassport = "requiresFullPassport";
    public static final String C_passengerPhotosRequired = "passengerPhotosRequired";
    public static final String C_passengerPersonIdentifierRequired = "passengerPersonIdentifierRequired";
    public static final String C_allowAddingExtraPassengers = "allowAddingExtraPassengers";
    public static final String Extra_cancelWorkItemAndDiscardProgress = "cancelWorkItemAndDiscardProgress";

    public static final String EXTRAS_TITLE = "EXTRAS_TITLE";
    public static final String COLOR_DEFAULT = "DEFAULT";
    public static final String COLOR_SUCCESS = "SUCCESS";
    public static final String COLOR_INFO = "INFO";
    public static final String COLOR_WARNING = "WARNING";
    public static final String COLOR_IMPORTANT = "IMPORTANT";
    public static final String COLOR_INVERSE = "INVERSE";
    public static final String COLOR_HIGHLIGHT = "HIGHLIGHT";
    public static final String COLOR_RED = "RED";

    public static final String C_customerTypeIDs = "CustomerTypeIDs";
    public static final String c_ShouldShowTransporter = "shouldShowTransporter";
    public static final String c_fleet = "fleet";

    /**
     * Type names compared case-insensitively against WorkItemType by getResourceForWorkItem,
     * activityToCreate and the isWorkItemType_* checks. Enter and Exit are the values getDirection
     * returns, not work item types.
     */
    public static final String WorkItemType_Manual = "Manual";
    public static final String WorkItemType_Direction_Enter = "Enter";
    public static final String WorkItemType_Direction_Exit = "Exit";
    public static final String WorkItemType_Phone = "Phone";
    public static final String WorkItemType_ScanCheckPoint = "ScanCheckPoint";
    public static final String WorkItemType_LookupVehicleOrPerson = "LookupVehicleOrPerson";
    public static final String WorkItemType_LookupPerson = "LookupPerson";
    public static final String WorkItemType_LookupVehicle = "LookupVehicle";
    public static final String WorkItemType_Signature = "Signature";
    public static final String WorkItemType_DriverSignature = "DriverSignature";
    public static final String WorkItemType_AssignAssistant = "AssignAssistant";
    public static final String WorkItemType_SelectCustomer = "SelectCustomer";
    public static final String WorkItemType_SelectUser = "SelectUser";
    public static final String WorkItemType_GenerateBarcode = "GenerateBarcode";
    public static final String WorkItemType_FleetVehicleInspection = "FleetVehicleInspection";
    public static final String WorkItemType_VehicleSelectInspection = "VehicleSelectInspection";
    public static final String WorkItemType_AddFirearm = "AddFirearm";
    public static final String WorkItemType_FirearmLog = "FirearmLog";
    public static final String WorkItemType_AssetLog = "AssetLog";
    public static final String WorkItemType_Asset = "Asset";
    public static final String WorkItemType_LookupItemMultiSelect = "LookupItemMultiSelect";
    public static final String WorkItemType_RefuelingStations = "RefuelingStations";
    public static final String WorkItemType_AccessEvent = "AccessEvent";
    public static final String WorkItemType_HotSwapLogin = "HotSwapLogin";
    public static final String WorkItemType_TakePhoto = "TakePhoto";
    public static final String WorkItemType_ScanLicenseDisk = "ScanLicenseDisk";
    public static final String WorkItemType_ScanAssets = "ScanAssets";
    public static final String WorkItemType_FacialEnrolment = "FacialEnrolment";
    public static final String WorkItemType_CustomerDetail = "CustomerDetail";
    public static final String WorkItemType_FingerprintEnrolment = "FingerprintEnrolment";
    public static final String WorkItemType_DynamicForm = "DynamicForm";
    public static final String WorkItemType_LoadDocumentsAddParcels = "LoadDocumentsAddParcels";
    public static final String WorkItemType_Weighbridge = "Weighbridge";

    /**
     * Numeric system type IDs compared against WorkItemSystemTypeID. isEnter and isExit each group
     * three of them, and getResourceForWorkItem switches on several.
     */
    public static final int WorkItemSystemTypeID_None = 0;
    public static final int WorkItemSystemTypeID_AdHoc = 22;
    public static final int WorkItemSystemTypeID_TrafficIssue = 12;
    public static final int WorkItemSystemTypeID_EnterVehicle = 56;
    public static final int WorkItemSystemTypeID_ExitVehicle = 57;
    public static final int WorkItemSystemTypeID_EnterPedestrian = 66;
    public static final int WorkItemSystemTypeID_ExitPedestrian = 67;
    public static final int WorkItemSystemTypeID_LookupVehicleOrPerson = 61;
    public static final int WorkItemSystemTypeID_StartLoading = 60;
    public static final int WorkItemSystemTypeID_DriverSignature = 84;
    public static final int WorkItemSystemTypeID_SecurityCheckEntranceContactor = 156;
    public static final int WorkItemSystemTypeID_SecurityCheckExitContactor = 157;

    /**
     * String fields default to "" rather than null, so the equalsIgnoreCase calls on WorkItemType,
     * WorkItemGuid and the template guids do not throw when the JSON omitted a key.
     */
    public String WorkItemGuid = "";
    public int WorkItemTypeID;
    public String WorkItemName = "";
    public String WorkItemDescription = "";
    public String WorkItemTemplateItemGuid = "";
    public String WorkItemTemplateGuid = "";
    public String Name = "";
    public String Description = "";
    public String Thumbnail = "";
    public String WorkItemType = "";
    /**
     * With the default of None (0), isEnter and isExit are both false and getDirection reports
     * Enter.
     */
    public int WorkItemSystemTypeID = WorkItemSystemTypeID_None;
    public int OrderIndex = 0;
    public String ParentWorkItemGuid = "";
    public String ParentWorkItemTemplateItemGuid = "";
    public boolean CanReject = false;
    public String Condition = "";
    public String LastEditDate = "";
    public String CreationDate = "";
    public boolean NotifyOnStatusChanged = false;
    /**
     * The single list that every getPropAs* helper reads. The JSON constructor appends template
     * properties first and instance properties after them, and addWorkItemProperty edits it in
     * place.
     */
    public ArrayList<WorkItemListItemProperty> WorkItemTemplateItemProperties = new ArrayList<>();
    public ArrayList<ScanItem> ScanItems = new ArrayList<>();
    public boolean hasBeenProcessed = false;

    /**
     * Compiled lazily by isUserNameRegExMatch and isTagRegExMatch and kept for the life of this
     * instance. A later property change does not recompile them.
     */
    private Pattern userNameRegExPattern = null;
    private Pattern tagRegExPattern = null;
    /**
     * Null means the property has not been read yet. A non-null value, whether read or set through
     * a setter, is returned without looking at the properties again.
     */
    private Boolean _shouldShowAsset = null;
    private String _assetRegex;
    private Boolean _commitWorkItemAsync = null;

    /**
     * Leaves every field at its default. Settings can then be added with addWorkItemProperty.
     */
    public WorkItemListItem(){}

    /**
     * True for the vehicle, pedestrian and security-check entrance system type IDs. Any other ID,
     * including None and AdHoc, gives false.
     */
    public boolean isEnter()
    {
        boolean result = (this.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_EnterVehicle ||//EnterVehicle
                this.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_EnterPedestrian ||//EnterPedestrian
                this.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_SecurityCheckEntranceContactor) ;

        return result;
    }

    /**
     * Mirror of isEnter for the three exit IDs. No ID satisfies both methods.
     */
    public boolean isExit()
    {
        boolean result = (this.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_ExitVehicle ||//ExitVehicle
                this.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_ExitPedestrian ||//ExitPedestrian
                this.WorkItemSystemTypeID == WorkItemListItem.WorkItemSystemTypeID_SecurityCheckExitContactor) ;
        return result;
    }

    /**
     * Only an exit type yields Exit. Everything else, including items that are neither enter nor
     * exit (for example system type 0 or 22), reports Enter.
     */
    public String getDirection(){
        String result =WorkItemListItem.WorkItemType_Direction_Enter;

        if(isExit())
            result = WorkItemListItem.WorkItemType_Direction_Exit;

        return result;
    }

    private WorkItemListItem(final Parcel in){
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Parcelable factory. createFromParcel delegates to the private Parcel constructor, and
     * newArray allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<WorkItemListItem> CREATOR = new Parcelable.Creator<WorkItemListItem>() {
        @Override
        public WorkItemListItem createFromParcel(final Parcel in) {
            return new WorkItemListItem(in);
        }

        @Override
        public WorkItemListItem[] newArray(final int size) {
            return new WorkItemListItem[size];
        }
    };

    /**
     * Every key is optional, and an absent key keeps the field default. A key that is present with
     * a value org.json cannot coerce to the requested type throws JSONException, which aborts
     * construction and propagates to the caller.
     */
    public WorkItemListItem(JSONObject object) throws JSONException {

        if(object.has("WorkItemGuid"))
            this.WorkItemGuid = object.getString("WorkItemGuid");

        if(object.has("WorkItemName"))
            this.WorkItemName = object.getString("WorkItemName");

        if(object.has("WorkItemDescription"))
            this.WorkItemDescription = object.getString("WorkItemDescription");

        // One Gson instance is built per item, with DateDeserializer registered so date fields
        // inside ScanItem can be parsed. It is reused for every element in the loop below.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        DateDeserializer.Register(gsonBuilder);
        Gson gson = gsonBuilder.create();

        // A missing or JSON-null ScanItems entry leaves the list empty. An array element that is
        // not an object makes getJSONObject throw.
        if(object.has("ScanItems") && !object.isNull("ScanItems"))
        {
            JSONArray scanItems = object.getJSONArray("ScanItems");
            for (int i = 0; i < scanItems.length(); i++)
            {
                JSONObject jSONObject = scanItems.getJSONObject(i);
                ScanItem si = gson.fromJson(jSONObject.toString(), ScanItem.class);
                // Gson can return null for a null payload, and such results are dropped instead of
                // being stored as null entries.
                if(si != null) {
                    this.ScanItems.add(si);
                }
            }
        }

        if(object.has("WorkItemTemplateItemGuid"))
            this.WorkItemTemplateItemGuid = object.getString("WorkItemTemplateItemGuid");

        if(object.has("WorkItemTemplateGuid"))
            this.WorkItemTemplateGuid = object.getString("WorkItemTemplateGuid");

        if(object.has("Name"))
            this.Name = object.getString("Name");

        if(object.has("Description"))
            this.Description = object.getString("Description");

        if(object.has("WorkItemTypeID"))
            this.WorkItemTypeID = object.getInt("WorkItemTypeID");

        if(object.has("WorkItemType"))
            this.WorkItemType = object.getString("WorkItemType");

        if(object.has("WorkItemSystemTypeID"))
            this.WorkItemSystemTypeID = object.getInt("WorkItemSystemTypeID");

        if(object.has("OrderIndex"))
            this.OrderIndex = object.getInt("OrderIndex");

        if(object.has("ParentWorkItemTemplateItemGuid"))
            this.ParentWorkItemTemplateItemGuid = object.getString("ParentWorkItemTemplateItemGuid");

        if(object.has("CanReject"))
            this.CanReject = object.getBoolean("CanReject");

        if(object.has("Condition"))
            this.Condition = object.getString("Condition");

        if(object.has("LastEditDate"))
            this.LastEditDate = object.getString("LastEditDate");

        if(object.has("CreationDate"))
            this.CreationDate = object.getString("CreationDate");

        if(object.has("Thumbnail"))
            this.Thumbnail = object.getString("Thumbnail");

        if(object.has("ParentWorkItemGuid"))
            this.ParentWorkItemGuid = object.getString("ParentWorkItemGuid");

        if(object.has("NotifyOnStatusChanged"))
            this.NotifyOnStatusChanged = object.getBoolean("NotifyOnStatusChanged");

        // Unlike ScanItems there is no isNull check here, so a JSON null for this key makes
        // getJSONArray throw JSONException.
        if(object.has("WorkItemTemplateItemProperties"))
        {
            JSONArray templateProperties = object.getJSONArray("WorkItemTemplateItemProperties");
            for (int i = 0; i < templateProperties.length(); i++) {
                JSONObject jSONObject = templateProperties.getJSONObject(i);
                WorkItemListItemProperty workItemListItemProperty = new WorkItemListItemProperty(jSONObject);
                this.WorkItemTemplateItemProperties.add(workItemListItemProperty);
            }
        }

        // Instance properties go into the same list after the template ones. Lookups return the
        // first non-empty match, so for a name present in both arrays the template value wins:
        // template ShowPin=false plus instance ShowPin=true makes shouldShowPin() return false.
        // The instance value only takes effect if the template value is empty.
        if(object.has("WorkItemProperties"))
        {
            JSONArray templateProperties = object.getJSONArray("WorkItemProperties");
            for (int i = 0; i < templateProperties.length(); i++) {
                JSONObject jSONObject = templateProperties.getJSONObject(i);
                WorkItemListItemProperty workItemListItemProperty = new WorkItemListItemProperty(jSONObject);
                this.WorkItemTemplateItemProperties.add(workItemListItemProperty);
            }
        }
    }

    /**
     * Prefers the Name field and falls back to WorkItemName. With Name "" and WorkItemName "Gate",
     * the result is "Gate".
     */
    public String getWorkItemName()
    {
        if(!StringHelper.isNullOrEmpty(this.Name))
            return this.Name;
        else
            return this.WorkItemName;
    }

    /**
     * Same fallback as getWorkItemName: Description first, then WorkItemDescription.
     */
    public String getWorkItemDescription()
    {
        if(!StringHelper.isNullOrEmpty(this.Description))
            return this.Description;
        else
            return this.WorkItemDescription;
    }

    /**
     * Returns the raw pattern text, which the caller compiles. Absent or empty gives "".
     */
    public String visitorBarcodeRegex() { return getPropAsString("VisitorBarcodeRegex", ""); }

    /**
     * The inner lookup supplies the default for the outer one, so shouldShowOpenGateButton is only
     * consulted when ShowOpenGateButton is absent or empty. When both are set, ShowOpenGateButton
     * decides.
     */
    public boolean shouldShowOpenGateButton() {
        // Coded this way to prevent problems where some config use shouldShowOpenGateButton and others use ShowOpenGateButton
        return getPropAsBool("ShowOpenGateButton",
                getPropAsBool( "shouldShowOpenGateButton", false));
    }
    /**
     * Same two-key precedence as shouldShowOpenGateButton: ShowScanButton wins and
     * shouldShowScanButton is the fallback.
     */
    public boolean shouldShowScanButton() {
        // Coded this way to prevent problems where some config use shouldShowScanButton and others use ShowScanButton
        return getPropAsBool("ShowScanButton", getPropAsBool( "shouldShowScanButton", false));
    }

    /**
     * The default flips with shouldShowPin, and an explicit property overrides either default.
     * With no properties at all, ShowPin defaults to true, so this returns false.
     */
    public boolean allowVisitorNumberUpdate() {
        if (!shouldShowPin()) {
            return getPropAsBool("allowVisitorNumberUpdate", true);
        } else {
            return getPropAsBool("allowVisitorNumberUpdate", false);
        }
    }

    public boolean allowContactVerificationSelection() {
        return getPropAsBool("allowContactVerificationSelection", false);
    }
    public boolean shouldAllowFacialVerificationSelection() {
        return getPropAsBool("shouldAllowFacialVerificationSelection", true);
    }

    public boolean shouldShowVoiceClearanceRejectionDialog() {
        return getPropAsBool("shouldShowVoiceClearanceRejectionDialog", true);
    }

    public boolean shouldEnforceResidenceSelection() {
        return getPropAsBool("enforceResidenceSelection",
                getPropAsBool("enforceResidenceSelection", false));
    }

    public String enforceResidentSelectionFor() {
        return getPropAsString("enforceResidentSelectionFor", "");
    }

    public boolean shouldShowPurposeOfVisit() {
        return getPropAsBool("shouldShowPurposeOfVisit", false);
    }

    public enum CameraType { OCR, DEFAULT }

    /**
     * The value is lowercased and trimmed before matching, so " OCR " selects OCR. Every value
     * other than "ocr", including unknown words, takes the default branch, where the result
     * depends on the BuildHelper device check. The raw value is logged at debug level under the
     * PhotoHelper tag.
     */
    public CameraType cameraType() {
        String value = getPropAsString("cameraType", "default");
        Log.d("PhotoHelper", value);
        switch (value.toLowerCase().trim())
        {
            // The default label sits above "default" with no break between them, so unknown values
            // fall through to the same device check.
            default: // for default we check if is next gen and then use ocr
            case "default":
                if (BuildHelper.isHoneywellNextGen()) {
                    return CameraType.OCR;
                } else {
                    return CameraType.DEFAULT;
                }
            case "ocr":
                return CameraType.OCR;
        }
    }

    public boolean shouldValidateByPrincipal() {
        return getPropAsBool("shouldValidateByPrincipal", false);
    }

    /**
     * Returns raw property text, or "" when the property is absent or empty.
     */
    public String getPrintableLogo() { return  getPropAsString("printableLogo", "");}

    public boolean shouldLookupAssetSerialCase() {
        return getPropAsBool("lookupAssetSerialCase",
                getPropAsBool("lookupAssetSerialCase", false));
    }

    public boolean assetSerialCaseRequired() {
        return getPropAsBool("assetSerialCaseRequired", false);
    }

    public boolean shouldShowVisitorType() {
        return getPropAsBool("shouldShowVisitorType", false);
    }

    public boolean isManualIdentityCaptureMandatory() {
        return getPropAsBool("manualIdentityCaptureMandatory", false);
    }

    public boolean allowManualIdentityCapture() {
        return getPropAsBool("allowManualIdentityCapture", true);
    }

    public boolean shouldShowNumberOfMinors() {
        return getPropAsBool("shouldShowNumberOfMinors", false);
    }

    /**
     * Reads the same key as assetSerialCaseRequired, so the two methods always return the same
     * value.
     */
    public boolean getAssetSerialCaseRequired() {
        return getPropAsBool("assetSerialCaseRequired", false);
    }

    /**
     * Returns the codec list as raw text. Any splitting or parsing is done by the caller.
     */
    public String getSupportedSIPCodecs(){return  getPropAsString("supportedSIPCodecs", "");}

    /**
     * The property name read is the singular shouldIssueMask.
     */
    public boolean shouldIssueMasks() {
        return getPropAsBool("shouldIssueMask", false);
    };

    public boolean shouldValidateCheckpointDirection () {
        return getPropAsBool("shouldValidateCheckpointDirection", false);
    }

    public boolean autoPinOnExit () {
        return getPropAsBool("autoPinOnExit", false);
    }

    public boolean shouldExitSameCheckpoint() {
        return getPropAsBool("shouldExitSameCheckpoint", false);
    }


    public boolean shouldWarnAntiPassback() {
        return getPropAsBool("shouldWarnAntiPassback", false);
    }

    public boolean shouldShowSummary() {
        return getPropAsBool("shouldShowSummary", true);
    }

    public boolean summaryValidationMessageRequired() {
        return getPropAsBool("summaryValidationMessageRequired", false);
    }

    public boolean shouldDoVehicleAndDriversLicenseClassCodeValidation(){
        return getPropAsBool("shouldDoVehicleAndDriversLicenseClassCodeValidation", false);
    }

    public boolean allowCheckPointNFCTrigger(){return getPropAsBool("allowCheckPointNFCTrigger", false); }

    public boolean requiresVisitorSchedule() { return getPropAsBool("requiresVisitorSchedule", false); }

    /**
     * Reads the visitorScheduleAdhocPin key, whose name differs from the method name.
     */
    public boolean requiresVisitorScheduleAdhocPin() { return getPropAsBool("visitorScheduleAdhocPin", false); }

    private final static String p_cancelOnFacialRejection = "cancelOnFacialRejection";
    public boolean shouldCancelOnFacialRejection() {
        return getPropAsBool(p_cancelOnFacialRejection, false);
    }

    public boolean shouldShowKeyboardWedgeIdentity(){
        return getPropAsBool(c_ShouldShowKeyboardWedgeIdentity, false);
    }

    /**
     * Both conditions must hold. The property cannot turn this on when the global
     * getMobileAppAdhoc() is false, and with the global flag on, an absent property counts as
     * true.
     */
    public boolean shouldShowVoiceClearance() {
        return OpenItemData.getInstance().getMobileAppAdhoc() && getPropAsBool("shouldShowVoiceClearance", true);
    }

    public boolean shouldShowDeliveryClearance() { return getPropAsBool("shouldShowDeliveryClearance", false); }

    public boolean shouldShowPurposeOfVisitClearance() { return getPropAsBool("shouldShowPurposeOfVisitClearance", false); }

    public String getPurposeOfVisitFilter() { return getPropAsString("purposeOfVisitFilter", ""); }

    /**
     * Without an explicit property, the default is true for every client config key except one
     * literal, which is compared ignoring case. An explicit property overrides this for all
     * clients.
     */
    public boolean shouldLookupVehiclesOnline() {
        return getPropAsBool("shouldLookupVehiclesOnline", !"ChromTech332".equalsIgnoreCase(OpenItemData.getInstance().getClientConfigKey()));
    }

    public boolean allowOverrideOnVoiceClearance() { return getPropAsBool("allowOverrideOnVoiceClearance", true); }

    public boolean allowSelectingGuards() {
        return getPropAsBool("allowSelectingGuards", false);
    }

    public boolean shouldPreformDeviceUserFacialVerification() {
        return getPropAsBool("shouldPreformDeviceUserFacialVerification", false);
    }

    public boolean autoOverrideOnVoiceClearance() { return getPropAsBool("autoOverrideOnVoiceClearance", false); }

    public boolean showUndesiredMessage() { return getPropAsBool("ShowUndesiredMessage", true); }

    public boolean shouldSendVoiceClearancePINWithSMSManager() {
        return getPropAsBool("shouldSendVoiceClearancePINWithSMSManager", false);
    }

    /**
     * Returns the comma-separated setting unparsed, so splitting and number conversion are the
     * caller's job.
     */
    public String voiceClearanceThresholdV2() {
        return getPropAsString("voiceClearanceThresholdV2", "0.8,1024,3000");
    }

    public String residentContactNumberMask() {
        return getPropAsString("residentContactNumerMask", "0000000#####");
    }

    public boolean shouldPlayExpiredLicenseSounds() {
        return getPropAsBool("shouldPlayExpiredLicenseSounds", true);
    }

    /**
     * An integer-only parse. A value such as "70.5" or " 70" fails Integer.parseInt and yields 70.
     * No range is enforced, so a configured 500 is returned as-is.
     */
    public int playSoundVolume() {
        return getPropAsInt("playSoundVolume", 70);
    }

    public String getWorkItemTemplateItemGuid() { return WorkItemTemplateItemGuid; }


    /**
     * Uses the same skip rules as the getPropAs* helpers, so an entry whose value is empty is
     * never returned. addWorkItemProperty therefore appends a new entry rather than updating one
     * that has an empty value.
     */
    private WorkItemListItemProperty getPropertyWithName(String key){
        for (WorkItemListItemProperty prop:WorkItemTemplateItemProperties) {

            if(prop == null)
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName))
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue))
                continue;

            if (key.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName)) {
                return prop;
            }
        }
        return null;
    }

    /**
     * Returns the value of the first entry whose name matches the key ignoring case and whose
     * value is non-empty. Later duplicates are ignored, and a null or empty key returns the
     * default without scanning.
     */
    private String getPropAsString(final String key, String defaultVal){

        if (WorkItemTemplateItemProperties == null || WorkItemTemplateItemProperties.size() == 0)
            return defaultVal;

        if (TextUtils.isEmpty(key))
            return defaultVal;

        for (WorkItemListItemProperty prop:WorkItemTemplateItemProperties) {

            // Null entries and entries with an empty name or value are skipped rather than
            // matched. An empty value therefore behaves like an absent property and lets the
            // default, or a later duplicate, apply.
            if(prop == null)
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName))
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue))
                continue;

            if (key.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName)) {

                String value = prop.WorkItemTemplateItemPropertyValue;
                if (StringHelper.isNullOrEmpty(value))
                    return defaultVal;
                else
                    return value;
            }
        }
        return defaultVal;
    }

    /**
     * The first matching entry decides. If its text is not a valid int (for example "300s", " 60",
     * or a number beyond int range), the default is returned without looking at later entries.
     * Signed text such as "-1" parses normally.
     */
    private int getPropAsInt(final String key, int defaultVal){

        if (WorkItemTemplateItemProperties == null || WorkItemTemplateItemProperties.size() == 0)
            return defaultVal;

        if (TextUtils.isEmpty(key))
            return defaultVal;

        for (WorkItemListItemProperty prop:WorkItemTemplateItemProperties) {

            if(prop == null)
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName))
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue))
                continue;

            if (key.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName)) {

                try {
                    return Integer.parseInt(prop.WorkItemTemplateItemPropertyValue);
                }
                catch (NumberFormatException nfe)
                {
                    return defaultVal;
                }
            }
        }
        return defaultVal;
    }


    /**
     * Double.parseDouble tolerates surrounding whitespace and accepts forms like "1e-1". Text that
     * still fails to parse returns the default rather than continuing the scan.
     */
    private double getPropAsDouble(final String key, double defaultVal){

        if (WorkItemTemplateItemProperties == null || WorkItemTemplateItemProperties.size() == 0)
            return defaultVal;

        if (TextUtils.isEmpty(key))
            return defaultVal;

        for (WorkItemListItemProperty prop:WorkItemTemplateItemProperties) {

            if(prop == null)
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName))
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue))
                continue;

            if (key.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName)) {

                try {
                    double d =  Double.parseDouble(prop.WorkItemTemplateItemPropertyValue);
                    return d;
                }
                catch (NumberFormatException nfe)
                {
                    return defaultVal;
                }
            }
        }
        return defaultVal;
    }

    /**
     * Only the value "true", after trimming and ignoring case, gives true. Any other non-empty
     * value, such as "1", "yes" or "false", gives false and does not fall back to the default. For
     * example, a default of true with a value "yes" returns false. The default applies only when
     * no entry matches.
     */
    private boolean getPropAsBool(final String key, boolean defaultVal){

        if (WorkItemTemplateItemProperties == null || WorkItemTemplateItemProperties.size() == 0)
            return defaultVal;

        if (TextUtils.isEmpty(key))
            return defaultVal;

        for (WorkItemListItemProperty prop:WorkItemTemplateItemProperties) {

            if(prop == null)
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyName))
                continue;

            if (TextUtils.isEmpty(prop.WorkItemTemplateItemPropertyValue))
                continue;

            if (key.equalsIgnoreCase(prop.WorkItemTemplateItemPropertyName)) {

                // Each matched boolean property is logged at debug level with its name and value.
                Log.d("WorkItemListItem", prop.WorkItemTemplateItemPropertyName + " " + prop.WorkItemTemplateItemPropertyValue);

                boolean val = "true".equalsIgnoreCase(prop.WorkItemTemplateItemPropertyValue.trim());
                return val;
            }
        }
        return defaultVal;
    }



    /**
     * WorkItemType checks run first and return at once, so they win over the system type ID.
     * System type 56 with WorkItemType "Asset" yields scanning_barcode, not enter_vehicle.
     */
    public int getResourceForWorkItem(){

        // Fallback when nothing matches is a color resource, not a drawable.
        int result = R.color.transparent;

        if(this.WorkItemType.equalsIgnoreCase(WorkItemType_ScanLicenseDisk))
        {
            result = R.drawable.scan_vehicle;
            return result;
        }
        else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_AssignAssistant))
        {
            result =  R.drawable.id_card;
            return result;
        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_ScanCheckPoint))
        {
            result =  R.drawable.locations_green;
            return result;
        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_Asset))
        {
            result =  R.drawable.scanning_barcode;
            return result;
        }

        // Every branch ends with break, so there is no fall-through between cases. IDs with no
        // case keep the transparent fallback.
        switch (this.WorkItemSystemTypeID){

            // Within the enter and exit vehicle IDs, a FleetVehicleInspection type selects the
            // fleet variant. Type 56 with FleetVehicleInspection gives enter_vehicle_fleet.
            case WorkItemListItem.WorkItemSystemTypeID_EnterVehicle:{
                if(this.WorkItemType.equalsIgnoreCase(WorkItemType_FleetVehicleInspection)){
                    result = R.drawable.enter_vehicle_fleet;
                    break;
                }else {
                    result = R.drawable.enter_vehicle;
                    break;
                }

            }
            case WorkItemListItem.WorkItemSystemTypeID_ExitVehicle: {
                if(this.WorkItemType.equalsIgnoreCase(WorkItemType_FleetVehicleInspection)){
                    result = R.drawable.exit_vehicle_fleet;
                    break;
                }else {
                    result = R.drawable.exit_vehicle;
                    break;
                }
            }
            // The plain LookupPerson and LookupVehicle types get the text-input icon. Any other
            // type under this system ID, including LookupVehicleOrPerson, gets the barcode-search
            // icon.
            case WorkItemListItem.WorkItemSystemTypeID_LookupVehicleOrPerson:{

                if(this.WorkItemType.equalsIgnoreCase(WorkItemType_LookupPerson) || this.WorkItemType.equalsIgnoreCase(WorkItemType_LookupVehicle)){
                    result = R.drawable.text_input;
                    break;
                }else {
                    result = R.drawable.search_barcode;
                    break;
                }

            }
            case WorkItemListItem.WorkItemSystemTypeID_StartLoading:{
                result = R.drawable.load_parcels;
                break;
            }
            case WorkItemListItem.WorkItemSystemTypeID_EnterPedestrian: {
                result = R.drawable.pedestrian_enter;
                break;
            }
            case WorkItemListItem.WorkItemSystemTypeID_ExitPedestrian:{
                result = R.drawable.pedestrian_exit;
                break;
            }
        }

        return result;
    }

    /**
     * Gson target for the "controls" property. The JSON must use the key "controls" to fill the
     * array, otherwise it stays null.
     */
    public class Controls
    {
        public TagInfo[] controls = null;
    }

    /**
     * Returns null when the property is absent or empty. Malformed JSON makes Gson throw
     * JsonSyntaxException to the caller.
     */
    public Controls getAdditionalControls()
    {
        String controlsJson = getPropAsString("controls", "");
        if(TextUtils.isEmpty(controlsJson))
            return null;

        Controls controls = new GsonBuilder().create().fromJson(controlsJson, Controls.class);

        return controls;
    }

    public boolean shouldShowNextButton()
    {
        return getPropAsBool("shouldShowNextButton", false);
    }

    public boolean shouldHideBackButton()
    {
        return getPropAsBool("shouldHideBackButton", false);

    }

    /**
     * Defaults to true, which also shifts the default of allowVisitorNumberUpdate to false.
     */
    public boolean shouldShowPin(){
        return getPropAsBool(C_ShowPin, true);
    }

    /**
     * These three confirmation flags default to true and only turn off when a property says
     * something other than "true".
     */
    public boolean shouldConfirmVisitorNumber(){return getPropAsBool("shouldConfirmVisitorNumber", true);}
    public boolean shouldConfirmRegularVisitorNumber(){return getPropAsBool("shouldConfirmRegularVisitorNumber", true);}
    public boolean shouldConfirmVisitorNumberLastDigits(){return getPropAsBool("shouldConfirmVisitorNumberLastDigits", true);}


    public boolean shouldShowPinType(){ return getPropAsBool(C_shouldShowPinType, false);}

    public boolean allowRedeemedPinsOnEnter(){
        return getPropAsBool(C_allowRedeemedPinsOnEnter, false);
    }

    /**
     * The validation strings are returned as raw text, with "" when unset. Compiling or applying
     * them is left to the caller.
     */
    public String driverNameValidationString(){
        return getPropAsString(C_driverNameValidationString, "");
    }

    public String vehicleRegistrationValidationString(){
        return getPropAsString(C_vehicleRegistrationValidationString, "");
    }

    public String trailerRegistrationValidationString(){
        return getPropAsString(C_trailerRegistrationValidationString, "");
    }

    public String licensingServerUrl() {
        return getPropAsString(C_licensingServerUrl, "");
    }

    public boolean shouldShowVehicleCapture()
    {
        return getPropAsBool("ShowVehicleCapture", true);
    }

    public boolean shouldShowTrailerCapture()
    {
        return getPropAsBool(C_ShowTrailerCapture, false);
    }

    public boolean trailerRequired(){
        return getPropAsBool(C_trailerRequired, false);
    }

    public boolean shouldShowTag(){
        return getPropAsBool("ShowTag", false);
    }

    public String showTagCondition(){
        return getPropAsString("showTagCondition", "");
    }

    public boolean validateTagsInCheckpoints(){
        return getPropAsBool("validateTagsInCheckpoints", true);
    }

    public boolean tagRequired(){
        return getPropAsBool("tagRequired", true);
    }

    /**
     * The list-style settings below are returned as unsplit text, with "" when unset. Delimiters
     * and parsing are the caller's concern.
     */
    public String allowedCheckpoints() {
        return getPropAsString("allowedCheckpoints", "");
    }

    public String allowedPurposeOfVisits() {
        return getPropAsString("allowedPurposeOfVisits", "");
    }

    public String displayNamePurposeOfVisit() {
        return getPropAsString("displayNamePurposeOfVisit", "Purpose of Visits");
    }

    public String allowedUserTypes() {
        return getPropAsString("allowedUserTypes", "");
    }

    public String getCustomerTypeIDs() { return getPropAsString(C_customerTypeIDs, "");}

    public String allowedUserTypesValidationMessage(){
        return getPropAsString("allowedUserTypesValidationMessage", "");
    }

    public String PINTypeExclusions() {
        return getPropAsString("PINTypeExclusions", "");
    }

    public String backgroudImageUrl(){
        return getPropAsString("backgroudImageUrl", "");
    }

    public boolean allowScanningVIN(){
        return getPropAsBool("allowScanningVIN", false);
    }

    /**
     * Without an explicit property, the default follows the global OpenItemData.hasUserRegister().
     */
    public boolean allowScanningUserNames(){
        return  getPropAsBool("allowScanningUserNames", OpenItemData.getInstance().hasUserRegister());
    }

    /**
     * Selecting depends on scanning: the selection property is ignored whenever
     * allowScanningUserNames() is false.
     */
    public boolean allowSelectingUserNames(){
        return allowScanningUserNames() && getPropAsBool("allowSelectingUserNames", false);
    }

    public boolean allowSelectingVisitors(){
        return getPropAsBool("allowSelectingVisitors", false);
    }

    public final static String c_shouldPerformBreathalyzerCondition = "shouldPerformBreathalyzerCondition";
    public String shouldPerformBreathalyzerCondition(){
        return getPropAsString(c_shouldPerformBreathalyzerCondition, "");
    }

    public final static String c_shouldPerform2FactorFacialVerification = "shouldPerform2FactorFacialVerification";
    public boolean shouldPerform2FactorFacialVerification(){
        return getPropAsBool(c_shouldPerform2FactorFacialVerification, false);
    }

    public final static String c_shouldPerformFacialVerification = "shouldPerformFacialVerification";
    public boolean shouldPerformFacialVerification(){
        // True when either the plain flag or the two-factor flag is on, so enabling two-factor
        // implies verification.
        return getPropAsBool(c_shouldPerformFacialVerification, false) || shouldPerform2FactorFacialVerification();
    }

    public boolean shouldPerformBiometricFacialEnrollment()
    {
        return getPropAsBool("shouldPerformBiometricFacialEnrollment", false);
    }

    public final static String c_shouldPerformManualFacialVerification = "shouldPerformManualFacialVerification";
    public boolean shouldPerformManualFacialVerification(){
        return getPropAsBool(c_shouldPerformManualFacialVerification, false);
    }

    public final static String c_shouldPerformFacialEnrolment = "shouldPerformFacialEnrolment";
    /**
     * The default comes from the type: a FacialEnrolment item defaults to true and any other item
     * to false. An explicit property overrides both.
     */
    public boolean shouldPerformFacialEnrolment(){
        return getPropAsBool(c_shouldPerformFacialEnrolment, isWorkItemType_FacialEnrolment());
    }
    public boolean isWorkItemType_FacialEnrolment(){
        return WorkItemType_FacialEnrolment.equalsIgnoreCase(this.WorkItemType);
    }

    public final static String c_shouldPerformFingerprintEnrolment = "shouldPerformFingerprintEnrolment";
    /**
     * Same pattern as facial enrolment: only a FingerprintEnrolment-type item defaults to true.
     */
    public boolean shouldPerformFingerprintEnrolment(){
        return getPropAsBool(c_shouldPerformFingerprintEnrolment, isWorkItemType_FingerprintEnrolment());
    }

    public final static String c_shouldPerformFingerprintVerification = "shouldPerformFingerprintVerification";
    /**
     * The newer key wins. validateFingerprint is read only when
     * shouldPerformFingerprintVerification is absent or empty, and it defaults to false.
     */
    public boolean shouldPerformFingerprintVerification(){
        return getPropAsBool(c_shouldPerformFingerprintVerification, getPropAsBool(c_validateFingerprint, false));
    }

    public boolean isPinPerPassengerRequired(){
        return getPropAsBool(c_isPinPerPassengerRequired, false);
    }

    public final static String c_validateFingerprint = "validateFingerprint";
    /**
     * An alias with the same two-key lookup, so both methods always agree.
     */
    public boolean validateFingerprint(){
        return shouldPerformFingerprintVerification();
    }
    public boolean isWorkItemType_FingerprintEnrolment(){
        return WorkItemType_FingerprintEnrolment.equalsIgnoreCase(this.WorkItemType);
    }

    public final static String c_shouldPrintTicket = "shouldPrintTicket";
    public boolean shouldPrintTicket() {
        return getPropAsBool(c_shouldPrintTicket, false);
    }

    public final static String c_shouldPrintAdhocTicket = "shouldPrintTicketAdhoc";
    public boolean shouldPrintAdhocTicket() {
        return getPropAsBool(c_shouldPrintAdhocTicket, false);
    }

    /**
     * True when either the standard or the ad hoc ticket flag is on.
     */
    public boolean shouldPrint(){
        return shouldPrintTicket() || shouldPrintAdhocTicket();
    }

    /**
     * The default pattern paired with matches() requires the whole name to be 6 to 50 characters,
     * with no line terminators.
     */
    public String userNameRegEx(){
        return getPropAsString("userNameRegEx", "^.{6,50}");
    }

    /**
     * The pattern is compiled from the global OpenItemData current work item's setting, not from
     * this instance's properties, and is then cached here. That current item and its
     * workItemListItem must be non-null. A null userName makes matcher() throw, and an invalid
     * configured pattern throws PatternSyntaxException. With the default, "abcde" fails and
     * "abcdef" passes.
     */
    public boolean isUserNameRegExMatch(String userName){

        if(this.userNameRegExPattern == null){
            if(!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.userNameRegEx())){
                this.userNameRegExPattern = Pattern.compile(OpenItemData.getInstance().currentWorkItem.workItemListItem.userNameRegEx());
            }
        }

        boolean result;
        if(this.userNameRegExPattern != null)
            result = this.userNameRegExPattern.matcher(userName).matches();
        else {
            result = userName.length() > 5 && userName.length() <= 50;
        }

        return result;
    }

    public String tagRegEx(){
        return getPropAsString("tagRegEx", "^(TAG.*|(C|D)\\d{4})$");
    }

    /**
     * Null or empty IDs return false before any pattern work. As with user names, the pattern
     * comes from the global current work item and is cached on this instance. With the default
     * pattern, "TAG001" and "C1234" match, while "C123" and "tag1" do not, because the pattern is
     * case-sensitive.
     */
    public boolean isTagRegExMatch(String tagID){
        if(StringHelper.isNullOrEmpty(tagID))
            return false;

        if(this.tagRegExPattern == null){
            if(!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.tagRegEx())){
                this.tagRegExPattern = Pattern.compile(OpenItemData.getInstance().currentWorkItem.workItemListItem.tagRegEx());
            }
        }

        boolean result;
        if(this.tagRegExPattern != null)
            result = this.tagRegExPattern.matcher(tagID).matches();
        else
            result = tagID.toLowerCase().startsWith("tag");

        return result;
    }

    public boolean allowScanningContactPersonIdentifiers(){
        return getPropAsBool("allowScanningContactPersonIdentifiers", false);
    }

    public boolean allowScanningUserNamesAuthorizedBy(){
        return getPropAsBool("allowScanningUserNamesAuthorizedBy", false);
    }

    public boolean validateForAccessEvents(){
        return getPropAsBool("validateForAccessEvents", true);
    }

    public boolean scanBarcodeEnabled(){
        return getPropAsBool("scanBarcodeEnabled", true);
    }

    public boolean autoStartScanning(){
        return getPropAsBool("autoStartScanning", false);
    }

    /**
     * Returned as parsed. Unparsable text falls back to 0.24.
     */
    public double breathalyserLimit() {
        return getPropAsDouble("breathalyserLimit", .24);
    }

    /**
     * Enum.valueOf needs an exact, case-sensitive constant name, so a value differing only in
     * case, or an unknown value, falls back to NONE instead of throwing.
     */
    public ScannerBase.RFIDType scanRFIDType(){
        String val = getPropAsString("scanRFIDType", "NONE");
        ScannerBase.RFIDType r;
        try {
            r = ScannerBase.RFIDType.valueOf(val);
        }
        catch (IllegalArgumentException e) {
            r = ScannerBase.RFIDType.NONE;
        }
        return r;
    }

    /**
     * Same exact-name rule as scanRFIDType: anything not naming an NfcType constant becomes NONE.
     */
    public ScannerBase.NfcType scanNfcType(){
        String val = getPropAsString("scanNfcType", "NONE");
        ScannerBase.NfcType r;
        try {
            r = ScannerBase.NfcType.valueOf(val);
        }
        catch (IllegalArgumentException e) {
            r = ScannerBase.NfcType.NONE;
        }
        return r;
    }

    /**
     * Same exact-name rule for FingerprintType, with NONE as the fallback.
     */
    public ScannerBase.FingerprintType scanFingerprintType(){
        String val = getPropAsString("scanFingerprintType", "NONE");
        ScannerBase.FingerprintType r;
        try {
            r = ScannerBase.FingerprintType.valueOf(val);
        }
        catch (IllegalArgumentException e) {
            r = ScannerBase.FingerprintType.NONE;
        }
        return r;
    }


    public boolean shouldLogRFIDToTextFile(){
        return getPropAsBool("shouldLogRFIDToTextFile", false);
    }


    public boolean shouldPerformPassengerFacialVerification() {
        return getPropAsBool("shouldPerformPassengerFacialVerification", false);
    }

    public boolean shouldPerformPassengerFacialEnrollment() {
        return getPropAsBool("shouldPerformPassengerFacialEnrollment", false);
    }

    public boolean assignTags(){
        return getPropAsBool("assignTags", false);
    }

    public boolean adhocPINs(){
        return getPropAsBool("adhocPINs", false);
    }

    public boolean lockPersonIdentity(){
        return getPropAsBool("lockPersonIdentity", true);
    }

    public boolean shouldShowIdentityCapture()
    {
        return getPropAsBool("shouldShowIdentityCapture", true);
    }

    public boolean shouldShowIdentityCapturePhoto()
    {
        return getPropAsBool("shouldShowIdentityCapturePhoto", true);
    }

    /**
     * Reads its key through a constant declared just below. Static constants may be referenced
     * before their declaration line.
     */
    public boolean shouldShowNumberOfPassengers() {
        return getPropAsBool(C_shouldShowNumberOfPassengers, false);
    }

    public boolean shouldEnforceNumberOfPassengers() {
        return getPropAsBool(C_shouldEnforceNumberOfPassengers, false);
    }

    public final static String C_shouldShowNumberOfPassengers = "shouldShowNumberOfPassengers";
    public final static String C_shouldEnforceNumberOfPassengers = "shouldEnforceNumberOfPassengers";

    /**
     * Defaults to true, unlike the neighbouring passenger flags, which default to false except
     * allowAddingExtraPassengers.
     */
    public boolean requiresFullPassport(){
        return getPropAsBool("requiresFullPassport", true);
    }

    public boolean passengerPhotosRequired(){

        return getPropAsBool("passengerPhotosRequired", false);
    }

    public boolean passengerPersonIdentifierRequired(){
        return getPropAsBool("passengerPersonIdentifierRequired", false);
    }

    public boolean allowAddingExtraPassengers(){
        return getPropAsBool("allowAddingExtraPassengers", true);
    }

    public boolean shouldShowVisitorName(){
        return getPropAsBool("shouldShowVisitorName", true);
    }

    /**
     * The displayName* accessors return configured text, or the built-in English default when the
     * property is absent or empty.
     */
    public String displayNameVisitorName(){
        return getPropAsString("displayNameVisitorName", "Visitor Name");
    }

    public boolean shouldShowVisitorNumber(){
        return getPropAsBool("shouldShowVisitorNumber", true);
    }

    public boolean shouldShowVisitorEmail(){
        return getPropAsBool("shouldShowVisitorEmail", false);
    }

    public String displayNameVisitorEmail(){ return getPropAsString("displayNameVisitorEmail", "Email Address");}

    public String displayNameVisitorNumber(){
        return getPropAsString("displayNameVisitorNumber", "Visitor Number");
    }

    public boolean shouldShowResidence()
    {
        return getPropAsBool("shouldShowResidence", true);
    }

    public boolean shouldShowResident()
    {
        return getPropAsBool("shouldShowResident", false);
    }

    public boolean shouldShowPrincipal()
    {
        return getPropAsBool("shouldShowPrincipal", false);
    }

    public boolean shouldShowMap()
    {
        return getPropAsBool("shouldShowMap", false);
    }

    public String showSelectAll()
    {
        return getPropAsString(C_showSelectAll, "");
    }

    public static final String C_showSelectAll = "showSelectAll";

    public boolean allowValidationBypass()
    {
        return getPropAsBool("allowValidationBypass", false);
    }

    public boolean shouldPerformVehicleRegNoOCRVerification()
    {
        return getPropAsBool(C_shouldPreformVehicleRegNoOCRVerification, false);
    }

    public String customerDataCacheUrlFilter()
    {
        return getPropAsString("customerDataCacheUrlFilter", "");
    }

    public String displayNamePrincipal()
    {
        return getPropAsString("displayNamePrincipal","Principal");
    }

    public String displayNameCustomer()
    {
        return getPropAsString("displayNameCustomer","Residence");
    }

    public String displayNameUser()
    {
        return getPropAsString("displayNameUser", "Employee");
    }

    public String displayNameUserWithDefault(String defaultDisplayName)
    {
        return getPropAsString("displayNameUser", defaultDisplayName);
    }

    public String displayNameContact()
    {
        return getPropAsString("displayNameContact", "Resident");
    }

    public String displayNamePersonIdentity()
    {
        return getPropAsString("displayNamePersonIdentity", "Visitor");
    }

    /**
     * Despite its name, this returns an int. Absent or non-integer values give 0.
     */
    public int shouldShowAssetRandomPercentage()
    {
        return getPropAsInt("shouldShowAssetRandomPercentage", 0);
    }


    /**
     * Cached after the first read, so properties added later through addWorkItemProperty are not
     * seen until setShouldShowAsset replaces the cached value.
     */
    public boolean shouldShowAsset()
    {
        // Cached after the first lookup
        if(_shouldShowAsset == null)
        {
            _shouldShowAsset = getPropAsBool("shouldShowAsset", false);
        }

        return _shouldShowAsset;
    }

    /**
     * Returns the raw ID list text, or "" when it is unset.
     */
    public String getContactTypeIDs(){return getPropAsString(C_contactTypeIDs,"");}
    public static final String C_contactTypeIDs = "ContactTypeIDs";

    public boolean isMultiDeliveriesAllowed()
    {
        return getPropAsBool("isMultiDeliveriesAllowed", true);
    }


    /**
     * Overrides the cached value. After this call, the shouldShowAsset property is no longer
     * consulted for this instance.
     */
    public void setShouldShowAsset(boolean val)
    {
        _shouldShowAsset = val;
    }

    public boolean shouldShowAssetSerialNumber()
    {
        return getPropAsBool("shouldShowAssetSerialNumber", true);
    }

    public boolean assetRequired()
    {
        return getPropAsBool("assetRequired", false);
    }

    public boolean assetPhotoOCR() { return getPropAsBool("assetPhotoOCR", false); }

    public boolean assetPhotoNotRequiredWhenBarcodeScanned() { return getPropAsBool("assetPhotoNotRequiredWhenBarcodeScanned", false); }


    public String displayNameAsset()
    {
        return getPropAsString("displayNameAsset", "Asset");
    }

    public String displayNameAssetSerial()
    {
        return getPropAsString("displayNameAssetSerial", "Asset Serial");
    }

    public String assetPlaceholderPhoto()
    {
        return getPropAsString("assetPlaceholderPhoto", "");
    }

    // Cached after the first lookup
    public String assetRegEx()
    {
        if(_assetRegex == null)
            _assetRegex = getPropAsString("assetRegEx", "");
        return _assetRegex;
    }

    public void setAssetRegex(String assetRegex){_assetRegex = assetRegex;}

    /**
     * Any other configured text is returned verbatim, and an absent property gives "".
     */
    public String passportNumberRegEx()
    {
        String regex = getPropAsString("passportNumberRegEx", "");
        // "true" selects the built-in pattern, "false" disables validation
        if("true".equalsIgnoreCase(regex))
        {
            regex = "^[A-PR-WYa-pr-wy1-9]\\d{7}[1-9]$";
        }else if("false".equalsIgnoreCase(regex)){
            regex = "";
        }

        return regex;
    }

    /**
     * The default depends on the global default country code, compared ignoring case. An explicit
     * visitorNumberRegEx property overrides it for every country.
     */
    public String visitorNumberRegEx()
    {
        if("za".equalsIgnoreCase(OpenItemData.getInstance().getDefaultCountryCode())) {
            return getPropAsString("visitorNumberRegEx", "^(27|0)[0-9]{9}");
        }
        else
        {
            return getPropAsString("visitorNumberRegEx", "^[0-9]{9,14}$");
        }
    }

    public String assetValidationMessage()
    {
        return getPropAsString("assetValidationMessage", "");
    }

    public boolean shouldShowAssetMinorCategory(){return getPropAsBool(C_shouldShowAssetMinorCategory, true);}

    public boolean shouldShowTransporter() {return getPropAsBool(c_ShouldShowTransporter, false);}

    public String displayNameTransporter()
    {
        return getPropAsString("displayNameTransporter", "Transporter");
    }

    public String defaultCustomerId(){
        return getPropAsString("defaultCustomerId", "");
    }

    public String customerTypeIdFilter(){
        return getPropAsString("customerTypeIdFilter", "");
    }

    /**
     * Each numbered variant reads its own key independently, and all default to "".
     */
    public String additionalDataLayout() { return getPropAsString("additionalDataLayout","");};
    public String additionalDataLayout1() { return getPropAsString("additionalDataLayout1","");};
    public String additionalDataLayout2() { return getPropAsString("additionalDataLayout2","");};
    public String additionalDataLayout3() { return getPropAsString("additionalDataLayout3","");};
    public String additionalDataLayout4() { return getPropAsString("additionalDataLayout4","");};
    public String additionalDataLayout5() { return getPropAsString("additionalDataLayout5","");};

    public String contentLayout() {return getPropAsString("contentLayout", "");};

    public boolean shouldShowVisiting() { return getPropAsBool("shouldShowVisiting", false); }

    public String displayNameVisiting()
    {
        return getPropAsString("displayNameVisiting", "Visiting");
    }

    public boolean shouldShowPhoto()
    {
        return getPropAsBool("shouldShowPhoto", false);
    }

    public boolean temperaturePhotoOCR() {
        return getPropAsBool("temperaturePhotoOCR", false);
    }

    /**
     * Never is the fallback used by shouldTemperature for any unrecognised text.
     */
    public enum ShouldDoTemperature{
        Never, Always, WhenSupported, HardwareOnly
    };

    // Matched case-insensitively; "true" is treated as "always"
    public ShouldDoTemperature shouldTemperature()
    {
        String v = getPropAsString("shouldTemperature", "never");
        ShouldDoTemperature result = ShouldDoTemperature.Never;

        if("always".equalsIgnoreCase(v) || "true".equalsIgnoreCase(v))
        {
            result = ShouldDoTemperature.Always;
        }else if("whensupported".equalsIgnoreCase(v))
        {
            result = ShouldDoTemperature.WhenSupported;
        }else if("hardwareonly".equalsIgnoreCase(v))
        {
            result = ShouldDoTemperature.HardwareOnly;
        }

        return result;
    }

    /**
     * True only for the hardwareonly setting. Always and WhenSupported give false.
     */
    public boolean isTemperatureHardwareOnly()
    {
        return shouldTemperature() == ShouldDoTemperature.HardwareOnly;
    }

    /**
     * Always scans regardless of hardware, while WhenSupported and HardwareOnly both require
     * BuildHelper.isTemperatureSupported(). Each comparison calls shouldTemperature() again,
     * rescanning the property list up to three times.
     */
    public boolean shouldDoTemperatureScan()
    {
        return ((shouldTemperature() == ShouldDoTemperature.Always) ||
                (shouldTemperature() == ShouldDoTemperature.WhenSupported && BuildHelper.isTemperatureSupported()) ||
                (shouldTemperature() == ShouldDoTemperature.HardwareOnly && BuildHelper.isTemperatureSupported()));
    }

    /**
     * An unparsable or absent value gives 0.0.
     */
    public double temperatureOffset()
    {
        return getPropAsDouble("temperatureOffset", 0.0);
    }

    public String displayNamePhoto()
    {
        return getPropAsString("displayNamePhoto", "Photo");
    }

    public String displayNameTemperature()
    {
        return getPropAsString("displayNameTemperature", "Temperature");
    }


    public String placeholderPhoto(){
        return getPropAsString("placeholderPhoto", "");
    }

    /**
     * True when either the medical-certificate or the induction-expiry flag is on.
     */
    public boolean shouldShowMedicalOrInductionExpiry() { return shouldShowMedicalCertificate() || shouldShowInductionExpiry();}

    public boolean shouldShowMedicalCertificate() {return getPropAsBool("shouldShowMedicalCertificate", false);}

    public boolean shouldShowInductionExpiry() {return getPropAsBool("shouldShowInductionExpiry", false);}

    public String checkpoints() {return getPropAsString("checkpoints", "");}

    public String groupName(){return getPropAsString("GroupName", "");}

    public String dataKey(){return getPropAsString("dataKey", "");}

    /**
     * Cached on first read with a default of true, and replaceable through setCommitWorkItemAsync,
     * in the same way as shouldShowAsset.
     */
    public boolean commitWorkItemAsync(){
        if(_commitWorkItemAsync == null)
        {
            _commitWorkItemAsync = getPropAsBool("commitWorkItemAsync", true);
        }

        return _commitWorkItemAsync;
    }

    public void setCommitWorkItemAsync(boolean val){
        _commitWorkItemAsync = val;
    }

    public boolean autoCommit(){
        return getPropAsBool("autoCommit", false);
    }

    public boolean autoRepeat(){
        return getPropAsBool("autoRepeat", false);
    }

    public boolean enforceSequence() {return getPropAsBool("enforceSequence", true);}

    public boolean enforceCasePersonIdentifier(){return getPropAsBool("enforceCasePersonIdentifier", true);}

    public boolean enforceUniqueBarcodes(){return getPropAsBool("enforceUniqueBarcodes", true);}

    /**
     * Both timeouts are whole seconds parsed as int, with defaults of 300 and 60. Non-integer text
     * falls back to those defaults.
     */
    public int autoTimeoutDurationInSeconds() {return getPropAsInt("autoTimeoutDurationInSeconds", 300);}

    public int autoTimeoutKeepAliveDurationInSeconds() {return getPropAsInt("autoTimeoutKeepAliveDurationInSeconds", 60);}

    public boolean enforceValidDriversLicense(){
        return getPropAsBool("enforceValidDriversLicense", false);
    }

    public boolean enforceValidVehicleLicense(){
        return getPropAsBool("enforceValidVehicleLicense", false);
    }

    /**
     * The grace periods default to 0 when absent or unparsable.
     */
    public int driversLicenseExpiryGracePeriodIndDays() {return getPropAsInt("driversLicenseExpiryGracePeriodIndDays", 0);}

    public int vehicleLicenseExpiryGracePeriodIndDays() {return getPropAsInt("vehicleLicenseExpiryGracePeriodIndDays", 0);}

    /**
     * Returns -1 when the property is absent or unparsable.
     */
    public int vehicleLicenseRenewalOptInPeriodIndDays() {return getPropAsInt("vehicleLicenseRenewalOptInPeriodIndDays", -1);}

    public String additionalDataFlag() {return getPropAsString(C_additionalDataFlag, "");}

    /**
     * Builds the full child list through getChildren and then tests type names ignoring case. A
     * null workItemTypeName throws NullPointerException when the method reference is created.
     */
    public boolean hasChildOfWorkItemType(String workItemTypeName)
    {
        return Stream.of(getChildren()).map(f->f.WorkItemType).anyMatch(workItemTypeName::equalsIgnoreCase);
    }

    /**
     * Returns the first matching child in cache order, or null when there is none.
     */
    public WorkItemListItem getChildOfWorkItemType(String workItemType)
    {
        WorkItemListItem workItemListItem = Stream.of(getChildren())
                .filter(child -> workItemType.equalsIgnoreCase(child.WorkItemType))
                .findFirst()
                .orElse(null);

        return workItemListItem;
    }

    // Get a list of children
    public ArrayList<WorkItemListItem> getChildren() {

        // Each cache entry is matched by its own state. Entries without a WorkItemGuid are
        // compared on ParentWorkItemTemplateItemGuid against this item's template item guid, and
        // entries with one are compared on ParentWorkItemGuid against this WorkItemGuid, ignoring
        // case. Because "" equals "", an entry with a guid but an empty ParentWorkItemGuid is
        // treated as a child of any item whose WorkItemGuid is empty.
        ArrayList<WorkItemListItem> result = new ArrayList<>();

        // Each call scans the whole global cache and returns a new list in cache order.
        for(WorkItemListItem workItemListItem: OpenItemData.getInstance().workItemListItemsCache){

            if(StringHelper.isNullOrEmpty(workItemListItem.WorkItemGuid)) {
                if(workItemListItem.ParentWorkItemTemplateItemGuid != null && this.WorkItemTemplateItemGuid.equalsIgnoreCase(workItemListItem.ParentWorkItemTemplateItemGuid)) {
                    result.add(workItemListItem);
                }
            }else{
                if(workItemListItem.ParentWorkItemGuid != null && this.WorkItemGuid.equalsIgnoreCase(workItemListItem.ParentWorkItemGuid)) {
                    result.add(workItemListItem);
                }
            }
        }

        return result;
    }

    /**
     * Updates the first matching entry that has a non-empty value, otherwise appends a new entry.
     * Cached settings (shouldShowAsset, assetRegEx, commitWorkItemAsync, compiled patterns) are
     * not refreshed. Because clone() shares the list, clones see the change too.
     */
    public void addWorkItemProperty(String key, String value){

        if(this.WorkItemTemplateItemProperties == null){
            this.WorkItemTemplateItemProperties = new ArrayList<>();
        }

        WorkItemListItemProperty prop =  getPropertyWithName(key);
        if (prop == null)
            this.WorkItemTemplateItemProperties.add(new WorkItemListItemProperty(key, value));
        else
            prop.WorkItemTemplateItemPropertyValue = value;
    }

    /**
     * Only WorkItemType is consulted, never the system type ID. Any type not listed, such as
     * Manual or Phone, gets AccessTransactionActivity. AddFirearm and FirearmLog share
     * FirearmActivity, and Asset and AssetLog share AssetTransactionActivity.
     */
    public Class<?> activityToCreate(){

        Class<?> result = AccessTransactionActivity.class;

        if(this.WorkItemType.equalsIgnoreCase(WorkItemType_Weighbridge))
        {
            result = WeighBridgeTransactionActivity.class;

        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_AssignAssistant))
        {
            result =  ScanPersonsActivity.class;

        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_ScanLicenseDisk))
        {
            result =  ScanVehicleActivity.class;

        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_ScanCheckPoint))
        {
            result =  ScanCheckPointActivity.class;

        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_Asset) || this.WorkItemType.equalsIgnoreCase(WorkItemType_AssetLog))
        {
            result =  AssetTransactionActivity.class;

        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_ScanAssets))
        {
            result =  ScanAssetsActivity.class;

        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_SelectCustomer))
        {
            result =  AccessSelectResidenceActivity.class;

        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_Signature) ||
                this.WorkItemType.equalsIgnoreCase(WorkItemType_DriverSignature))
        {
            result =  SignatureActivity.class;

        }else if(this.WorkItemType.equalsIgnoreCase(WorkItemType_RefuelingStations))
        {
            result =  RefuelActivity.class;

        }else if (this.WorkItemType.equalsIgnoreCase(WorkItemType_AccessEvent))
        {
            result =  AccessEventActivity.class;

        }else if (this.WorkItemType.equalsIgnoreCase(WorkItemType_HotSwapLogin)){
            result = IdentifyDeviceUserActivity.class;

        }else if (this.WorkItemType.equalsIgnoreCase(WorkItemType_LookupItemMultiSelect)) {
            result = LookupItemMultiSelectActivity.class;

        }else if (this.WorkItemType.equalsIgnoreCase(WorkItemType_TakePhoto)) {
            result = TakePhotoActivity.class;
        }else if (this.WorkItemType.equalsIgnoreCase(WorkItemType_AddFirearm)) {
            result = FirearmActivity.class;
        }else if (this.WorkItemType.equalsIgnoreCase(WorkItemType_FirearmLog)) {
            result = FirearmActivity.class;
        }else if (this.WorkItemType.equalsIgnoreCase(WorkItemType_VehicleSelectInspection)) {
            result = DrawActivity.class;
        }else if (this.WorkItemType.equalsIgnoreCase(WorkItemType_GenerateBarcode)) {
            result = GenerateBarcodeActivity.class;
        }

        return result;
    }

    /**
     * super.clone() copies field references, so the property and scan-item lists, the compiled
     * patterns and the cached flags are shared or copied as they stand. Since the class is
     * Cloneable, the catch only logs and rethrows as an unchecked exception.
     */
    @Override
    public WorkItemListItem clone() {
        try {
            return (WorkItemListItem) super.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("WorkItemListItem","Clone Error",e);
            throw new RuntimeException();
        }
    }

    /**
     * The WorkItem refers to this instance itself, not a copy. A non-empty guid goes through
     * UUID.fromString, which throws IllegalArgumentException on malformed text, and an empty guid
     * leaves workItemGuid unset.
     */
    public WorkItem toWorkItem(){
        WorkItem workItem = new WorkItem();
        workItem.workItemListItem = this;
        if(!StringHelper.isNullOrEmpty(this.WorkItemGuid))
            workItem.workItemGuid = UUID.fromString(this.WorkItemGuid);
        return workItem;

    }

    /**
     * The guid is first compared with each item's WorkItemTemplateItemGuid, and only if none
     * matches is it compared with WorkItemGuid. At most one item, the first match, is removed. For
     * [A(template "x"), B(guid "x")], calling with "x" removes A and leaves B. A null list returns
     * at once, and a null guid on a non-empty list throws NullPointerException in the filter.
     */
    public static void removeByWorkItemGuid(ArrayList<WorkItemListItem> workItemListItems, String workItemTemplateItemGuid){

        if(workItemListItems == null)
            return;

        WorkItemListItem wili = null;
        wili = Stream.of(workItemListItems)
                .filter(item -> workItemTemplateItemGuid.equalsIgnoreCase(item.WorkItemTemplateItemGuid))
                .findFirst().orElse(null);
        if(wili == null){
            wili = Stream.of(workItemListItems)
                    .filter(item -> item.WorkItemGuid != null && workItemTemplateItemGuid.equalsIgnoreCase(item.WorkItemGuid))
                    .findFirst().orElse(null);
        }

        if(wili != null){
            // remove(Object) uses equals, which this class does not override, so the exact
            // instance found is the one removed.
            workItemListItems.remove(wili);
        }
    }
}
