/*
 * Holds the state of one work item as it passes a checkpoint flow: the person, vehicle, case,
 * schedule, gate and facial check data gathered along the way, plus a log of ScanItem records. The
 * constructor fills most text fields with empty strings and stamps a creation time shifted back by
 * the time zone's raw offset; addScanItem, setDataChanged and Complete reuse the same shift.
 * Several methods read OpenItemData's current work item instead of this instance, so they need
 * that singleton and its currentWorkItem to be set. Print, transporter and facial checks call the
 * attached WorkItemListItem without a null check, so it must be set before they run.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.location.Location;
import android.util.Log;

import com.galvanix.openitemsdk.OpenItemSDK;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.CredentialBase;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.CaseContract;
import com.galvanix.openitemsdk.helpers.communication.CheckPointContract;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.communication.EventSpaceDelegateContract;
import com.galvanix.openitemsdk.helpers.communication.FacialResult;
import com.galvanix.openitemsdk.helpers.communication.LocationContract;
import com.galvanix.openitemsdk.helpers.communication.PrincipalContract;
import com.galvanix.openitemsdk.helpers.communication.RegularContract;
import com.galvanix.openitemsdk.helpers.communication.ScanItem;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckVisitorContract;
import com.galvanix.openitemsdk.helpers.communication.TransporterContract;
import com.galvanix.openitemsdk.helpers.communication.UserContract;
import com.galvanix.openitemsdk.helpers.communication.VehicleContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorScheduleContract;
import com.galvanix.openitemsdk.helpers.fingerprints.FingerprintTemplate;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.modules.ble.BLELocalTriggerInfo;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkItem {

    /**
     * Log of scan records for this work item. It stays null until addScanItem first creates it,
     * and scanItemWithBarcode treats null as an empty list.
     */
    public ArrayList<ScanItem> scanItems;
    public String tagOnEntry;
    public boolean tagOnEntryOverride;
    public boolean tagOnEntryLookupFailed;
    public int mrzRequestCode;

    public String PIN;

    //Dates
    protected long lastModified;
    public CheckPointContract TagId;
    public String TagValidationMessage;

    public String visiting;

    public String ImageIdentity;

    /**
     * Builds a work item with the given GUID. The three Boolean flags start at false, both
     * passenger counts at -1, and the manual facial dialog flag at true, before the strings are
     * set.
     */
    public WorkItem(UUID uuid) {
        cancelled = false;
        rejected = false;
        isValidationBypassed = false;
        numberOfPassengers = -1;
        numberOfMinors = -1;
        showManualFacialVerificationDialog = true;

        //Don't allow nulls in a string
        PIN = "";
        _identity = "";
        visitorName = "";
        visitorNumber = "";
        visitorEmail = "";
        visitorTypeName = "";
        entryPIN = "";
        _caseID = "";
        checkpointBarcode = "";
        adhocPINMessage = "";
        adhocCaseId = "";
        adhocPINMessageResult = "";
        tagOnEntry = "";
        visitorScheduleGuid = "";
        IMEI = "";
        MAC = "";
        ImageIdentity = "";
        ImageVehicle = "";
        ImageTrailer = "";

        workItemGuid = uuid;
        // username stays null when OpenItemData has no instance yet.
        if (OpenItemData.getInstance() != null) {
            username = OpenItemData.getInstance().getMemberNumber();
        }

        // Subtracting the raw offset moves local time toward UTC: in a UTC+2 zone the offset is
        // 7,200,000 ms, so a local 12:00 is stored as 10:00.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MILLISECOND, cal.getTimeZone().getRawOffset() * -1);
        CreationDateUTC = cal.getTime();
    }

    /**
     * Gives each new work item a random GUID.
     */
    public WorkItem() {
        this(UUID.randomUUID());
    }

    /**
     * Optional document data with its box dimensions. Document is an inner class, so each instance
     * belongs to an enclosing WorkItem.
     */
    public Document document;
    public VisitorScheduleContract visitorScheduleContract;
    public String visitorScheduleGuid;
    public UUID workItemGuid;

    //Event Space
    public int numberOfPassengers;
    /**
     * Both counts start at -1 in the constructor, not 0.
     */
    public int numberOfMinors;
    /**
     * Marked transient, so serialization that honours the modifier skips these controls.
     */
    public transient HashMap<String, Object> controls;

    /**
     * These are boxed Booleans that the constructor sets to false. isCancelled unboxes cancelled,
     * so it must not be set to null.
     */
    public Boolean cancelled;
    public Boolean rejected;
    public Boolean isValidationBypassed;
    /**
     * Copied from the entrance security check by setEntranceSecurityCheck.
     */
    public int EntranceSecurityCheckID;

    /**
     * Set once by setDataChanged and never cleared in this class.
     */
    public boolean dataChanged;
    /**
     * Local override for showing the transporter. It is consulted only when the work item list
     * item does not already ask for it.
     */
    private boolean shouldShowTransporter;

    /**
     * Whether a credential is present decides between the two-factor and one-factor facial checks.
     * It is also the first source for the person's name, identifier and licence class.
     */
    public CredentialBase Credential;
    public ContactContract Resident;
    public String facialVerificationImage;

    public boolean isDriverNameValid;
    public boolean isVehicleRegistrationValid;
    public boolean isTrailerRegistrationValid;




    //Getters || Setters || Functions
    public void setLastModified(long value) {
        lastModified = value;
    }

    public long getLastModified() {
        return lastModified;
    }

    public void setShouldShowTransporter(boolean shouldShow) {
        shouldShowTransporter = shouldShow;
    }

    /**
     * Returns true if either the attached list item or the local flag asks for the transporter.
     * workItemListItem must be set, since it is called without a null check.
     */
    public boolean shouldShowTransporter() {
        //Check if the passed in workitemlist item should show the transporter
        if (workItemListItem.shouldShowTransporter()) {
            return true;
        }

        return shouldShowTransporter;
    }


    //Global Cache
    public void appendAdditionalData(String dataName, Object dataValue) {
        // The map is created again if it was set to null. A repeated dataName replaces the earlier
        // value.
        if (additionalData == null) {
            additionalData = new HashMap<>();
        }

        additionalData.put(dataName, dataValue);
    }

    public class Document {
        public String DocumentID;
        public ArrayList<BoxDimensionsItem> boxes;
    }

    /**
     * Set by the constructor and set again by the first setDataChanged call, so after a change it
     * marks the first modification rather than construction.
     */
    public Date CreationDateUTC;
    /**
     * Null until Complete runs; isCompleted reads it.
     */
    public Date DateCompletedUTC;

    public UUID parentWorkItemGuid;
    public String parentWorkItemTemplateItemGuid;

    public String _identity;

    public String getMembershipName() {
        return _membershipName;
    }

    /**
     * Stores the name, but the two ad hoc visitor labels, matched case-insensitively, are stored
     * as an empty string. The stored value is returned, so a caller passing "AD HOC VISITOR" gets
     * "".
     */
    public String setMembershipName(String value) {
        String name = value;
        if ("Ad Hoc Visitor".equalsIgnoreCase(name) || "Ad Hoc Visitor Override".equalsIgnoreCase(name)) {
            name = "";
        }
        _membershipName = name;
        return name;
    }

    private String _membershipName = "";

    /**
     * Null and empty case IDs both count as no case.
     */
    public boolean hasCaseId() {
        return !StringHelper.isNullOrEmpty(_caseID);
    }

    public boolean hasShownCommentsMessage = false;

    /**
     * Once set through setTicketPrintedDateTime, shouldPrintTicket returns false.
     */
    private Date dateTimePrinted = null;

    public boolean isPrinting = false;

    /**
     * Results of isFacialVerificationValid; PENDING is the default when no check applies.
     */
    enum FacialVerificationState {
        VALID, NOT_ENROLLED, INVALID, PENDING, UNKNOWN
    }

    /**
     * Only clearTag notifies this listener.
     */
    private OnWorkItemModified mModifiedListener;

    public void setModifiedListener(OnWorkItemModified l) {
        mModifiedListener = l;
    }

    public boolean _identityMatch = true;

    public boolean hasPromptedFacialEnrollment = false;

    public boolean hasPromptedFacialVerification = false;

    public boolean hasPromptedUserFacialVerification = false;

    //VisitorContract Data Members

    public String entryPIN;
    public String purposeOfVisit;
    public String _caseID;
    public String visitorName;
    public String visitorNumber;
    public String visitorEmail;
    public VisitorContract visitorContract = null;
    public int visitorTypeID;
    public String visitorTypeName;

    public CheckPointContract gateCheckPoint;
    public CheckPointContract checkPoint;
    public String checkpointBarcode;
    public LocationContract location;

    public String residentName;
    /**
     * Raw case lookup result; getMemberContactNumber reads it.
     */
    public JSONObject getCaseResult = null;
    //Temporary fields before synchronization
    public JSONObject getPersonResult = null;



    //Name of authenticated user
    public String username;

    //Vehicle Contract
    public String vehicleRegNo;
    public boolean vehicleRegNoVerificationMismatch;

    //Currently liked on/logged into this vehicle.
    //This is the last vehicle scanned.
    public VehicleContract currentVehicleContract;



    /**
     * The selected case. Its Symptom value drives isAdhocCaseContract and isCollectionAndDelivery.
     */
    public CaseContract caseContract = null;
    /**
     * Every case added through addCaseContract, duplicates included; null until the first add.
     */
    public List<CaseContract> caseContracts;

    //Used by new checkpoints
    public JSONObject localTriggerInfo;
    //Used by new trigger type, scanning out after already scanning in
    public JSONObject localTriggerInfo1;

    public ArrayList<BLELocalTriggerInfo> bleLocalTriggerInfo;

    public JSONObject openGateResult;
    public boolean ticketPrinted;
    public HashMap<String, String> vehicleData;

    public HashMap<String, String> trailerData;

    public String trailerVehicleRegNo;

    /**
     * General key/value store. The "validationMessage" key holds the text built by
     * appendValidationMessage.
     */
    public HashMap<String, Object> additionalData = new HashMap<>();

    public HashMap<String, String> exceptions = new HashMap<>();

    //Current WorkItem performed
    public WorkItemListItem workItemListItem = null;


    public EventSpaceDelegateContract eventSpaceDelegateContract;
    public ArrayList<SecurityCheckVisitorContract> passengers = null;

    public String DecodedBy;

    public String freeMemoryStartInfo; //Example: Free: 6.86 | Used: 22.53 | Total: 33.54 | Max: 80.00
    public String freeMemoryEndInfo;

    public boolean faceManuallyVerified;
    public boolean showManualFacialVerificationDialog;
    public FacialResult facialResult;

    public FingerprintTemplate fingerprintTemplate;
    public FacialResult identifyUserFacialResult;

    public boolean adHocPINBusy; //When Sending an adhoc PIN, this must be set first to prevent duplicate AdHoc PINS from being sent


    public boolean sendVoiceClearancePINSMS;
    public String adhocPINMessage;

    //When the PIN was generated using AdhocCaseID instead of CaseID, this s where it will be set
    public String adhocCaseId;

    public String adhocPINMessageResult;


    public CustomerContract Customer;

    public PrincipalContract Principal;




    public String residentContactNumber;


    //Has the CheckPoint been scanned. If the WorkItemListItem requires customer scaning but has not been, return false
    public boolean customerCheckPointScanned;

    public UserContract User;

    public TransporterContract transporter;

    public String IMEI;
    public String MAC;

    public String ImageVehicle;
    public String ImageTrailer;


    /**
     * Creates the list on first use. The same contract can be added more than once.
     */
    public void addCaseContract(CaseContract caseContract) {
        if (caseContracts == null) {
            caseContracts = new ArrayList<>();
        }

        caseContracts.add(caseContract);
    }

    /**
     * Clears the checkpoint tag and then tells the modified listener, if one is set.
     */
    public void clearTag() {
        TagId = null;
        if (mModifiedListener != null) {
            mModifiedListener.onModify();
        }
    }

    /**
     * Maps facialResult to a verification state. The argument gates the whole check: when it is
     * false the result is PENDING. When it is true, workItemListItem is dereferenced, so it must
     * be set.
     */
    public FacialVerificationState isFacialVerificationValid(boolean isFacialVerificationPassed) {

        FacialVerificationState facialVerificationStateResult = FacialVerificationState.PENDING;

        if (isFacialVerificationPassed) {
            //Two Factorial
            if (Credential != null && workItemListItem.shouldPerform2FactorFacialVerification()) {

                // No facialResult means NOT_ENROLLED. Match failed or cancelled means INVALID,
                // match succeeded means VALID, and any other code means UNKNOWN.
                if (facialResult == null) {

                    facialVerificationStateResult = FacialVerificationState.NOT_ENROLLED;

                } else if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_FAILED || facialResult.ResultCode == ScanHelper.RESULT_CANCELLED) {

                    facialVerificationStateResult = FacialVerificationState.INVALID;

                } else if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_SUCCEEDED) {

                    facialVerificationStateResult = FacialVerificationState.VALID;
                } else {
                    facialVerificationStateResult = FacialVerificationState.UNKNOWN;
                }

                //One Factorial
            } else if (Credential == null && workItemListItem.shouldPerformFacialVerification()) {

                // One-factor path, with the same mapping as above. If neither path applies, for
                // example a credential is present but only one-factor verification is configured,
                // the result stays PENDING.
                if (facialResult == null) {

                    facialVerificationStateResult = FacialVerificationState.NOT_ENROLLED;

                } else if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_FAILED || facialResult.ResultCode == ScanHelper.RESULT_CANCELLED) {

                    facialVerificationStateResult = FacialVerificationState.INVALID;

                } else if (facialResult.ResultCode == ScanHelper.RESULT_MATCH_SUCCEEDED) {

                    facialVerificationStateResult = FacialVerificationState.VALID;
                } else {
                    facialVerificationStateResult = FacialVerificationState.UNKNOWN;
                }
            }
        }

        return facialVerificationStateResult;
    }

    /**
     * Starts at true, so with no case contract the answer is true. With both a visitor and a case,
     * their mobile numbers must match. If they still match, the visitor on the current work item's
     * entrance security check must match the case cellphone too.
     */
    public boolean isCurrentCaseAndVisitorSameContactNumbers() {
        boolean sameContactNumbers = true;

        if (visitorContract != null && caseContract != null)
            sameContactNumbers = StringHelper.equalsMobileNumbers(visitorContract.ContactNumber, caseContract.realmGet$Cellphone());

        //Extra check
        if (sameContactNumbers && caseContract != null && OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck() != null &&
                OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract != null) {
            // Reads the entrance security check from OpenItemData's current work item, not from
            // this instance.
            sameContactNumbers = StringHelper.equalsMobileNumbers(OpenItemData.getInstance().currentWorkItem.getEntranceSecurityCheck().VisitorContract.ContactNumber, caseContract.realmGet$Cellphone());
        }


        return sameContactNumbers;
    }

    /**
     * This helper and the gate helpers below return false when no gate checkpoint is set;
     * otherwise they use the checkpoint's own test.
     */
    public boolean isBLEGateCheckpoint() {
        if (gateCheckPoint != null) {
            return gateCheckPoint.isBLEBasedCheckpoint();
        } else {
            return false;
        }
    }

    public boolean isBLEOnlyGateCheckpoint() {
        if (gateCheckPoint != null) {
            return gateCheckPoint.isBLEOnlyCheckpoint();
        } else {
            return false;
        }
    }

    public boolean isImproGateCheckpoint() {
        if (gateCheckPoint != null) {
            return gateCheckPoint.isImproBasedCheckpoint();
        } else {
            return false;
        }
    }

    public boolean isGateMagicGateWihtoutBT() {
        if (gateCheckPoint != null) {
            return gateCheckPoint.isGateMagicWihtoutBT();
        } else {
            return false;
        }
    }

    public boolean isGCGateCheckpoint() {
        if (gateCheckPoint != null) {
            return gateCheckPoint.isGCGate();
        } else {
            return false;
        }
    }

    /**
     * An Impro gate is never treated as virtual; otherwise the checkpoint barcode decides.
     */
    public boolean isVirtualGateCheckpoint() {
        //Don't trigger if impro check point
        if (isImproGateCheckpoint())
            return false;

        return ScanHelper.isVirtualGate(checkpointBarcode);
    }


    public boolean isNFCCheckpoint() {
        // Like the other gate checks, this returns false when gateCheckPoint is null.
        if (gateCheckPoint == null) {
            return false;
        }
        // Logs the gate barcode under the NFCTrigger tag before the NFC test.
        Log.d("NFCTrigger", "Gate Checkpoint: " + gateCheckPoint.realmGet$Barcode());

        return ScanHelper.isLocalNFCGate(gateCheckPoint);
    }

    /**
     * Returns the first scan item whose code matches case-insensitively. Returns null when there
     * is no match, no list, or no barcode.
     */
    public ScanItem scanItemWithBarcode(String barcode) {
        if (scanItems != null && barcode != null) {
            for (ScanItem scanItem : scanItems) {
                if (barcode.equalsIgnoreCase(scanItem.ScanItemCode)) {
                    return scanItem;
                }
            }
        }

        return null;
    }

    /**
     * Creates a scan record with a fresh GUID, a UTC-shifted log time and, when a location is
     * available, rounded coordinates, then returns it.
     */
    public ScanItem addScanItem(String scanItemType, String scanItemCode, String scanItemAction, int scanInNumber, int scanOutNumber) {
        if (scanItems == null) {
            scanItems = new ArrayList<>();
        }

        ScanItem scanItem = new ScanItem();
        scanItem.ScanItemType = scanItemType;
        scanItem.ScanItemCode = scanItemCode;
        scanItem.ScanItemGuid = UUID.randomUUID().toString();

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MILLISECOND, cal.getTimeZone().getRawOffset() * -1);
        scanItem.DateLogged = cal.getTime();
        // The item is added before its location and action are filled in. The list holds the same
        // object, so those later assignments still show in the list.
        scanItems.add(scanItem);

        // When the location is null, Latitude and Longitude keep their defaults.
        Location currentLocation = OpenItemSDK.getLocationFromSelf();
        if (currentLocation != null) {
            scanItem.Latitude = JSONHelper.roundLatLong(currentLocation.getLatitude());
            scanItem.Longitude = JSONHelper.roundLatLong(currentLocation.getLongitude());
        }

        scanItem.ScanItemType = scanItemType;
        scanItem.ScanItemAction = scanItemAction;
        scanItem.ScanInNumber = scanInNumber;
        scanItem.ScanOutNumber = scanOutNumber;
        return scanItem;
    }

    public WorkItemListItem getWorkItemListItem() {
        return workItemListItem;
    }

    /**
     * The credential's display text wins. Otherwise the name is "FirstName LastName" from the
     * person result, but only when both keys are present. An empty string is returned when nothing
     * matches.
     */
    public String getPersonIdentifierName() {
        String name = "";

        if (Credential != null) {
            name = Credential._display();
        } else if (getPersonResult != null) {
            try {
                if (getPersonResult.has("LastName") && getPersonResult.has("FirstName")) {
                    name = getPersonResult.getString("FirstName") + " " + getPersonResult.getString("LastName");
                }

                // A nested nameValuePairs object, when it has both names, replaces a name taken
                // from the top level. For example, top-level Ann Lee with nested Bo Kim gives "Bo
                // Kim".
                if (getPersonResult.has("nameValuePairs")) {
                    JSONObject nameValuePairs = getPersonResult.getJSONObject("nameValuePairs");
                    if (nameValuePairs.has("LastName") && nameValuePairs.has("FirstName")) {
                        name = nameValuePairs.getString("FirstName") + " " + nameValuePairs.getString("LastName");
                    }
                }
            } catch (JSONException e) {
                // A JSON error is printed and swallowed; any name set before it is still returned.
                e.printStackTrace();
            }
        }

        return name;
    }

    /**
     * Reads OpenItemData's current work item, not this instance. Order: credential ID number, then
     * top-level PersonIdentificationNumber, then PersonIdentifier, then the same two keys inside
     * nameValuePairs, and finally "".
     */
    public String getPersonIdentifier() {
        if (OpenItemData.getInstance().currentWorkItem.Credential != null) {
            return OpenItemData.getInstance().currentWorkItem.Credential.PersonIdentificationNumber;
        }

        if (OpenItemData.getInstance().currentWorkItem.getPersonResult != null) {
            try {
                JSONObject personResult = OpenItemData.getInstance().currentWorkItem.getPersonResult;
                if (personResult.has("PersonIdentificationNumber")) {
                    return personResult.getString("PersonIdentificationNumber");
                }
                if (personResult.has("PersonIdentifier")) {
                    return personResult.getString("PersonIdentifier");
                }
                if (personResult.has("nameValuePairs")) {
                    JSONObject nameValuePairs = personResult.getJSONObject("nameValuePairs");
                    if (nameValuePairs.has("PersonIdentificationNumber")) {
                        return nameValuePairs.getString("PersonIdentificationNumber");
                    }
                    if (nameValuePairs.has("PersonIdentifier")) {
                        return nameValuePairs.getString("PersonIdentifier");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Same lookup as getPersonIdentifier, for DL_ClassCode only: the credential first, then the
     * top-level key, then nameValuePairs, else "".
     */
    public String getDL_ClassCode() {
        if (OpenItemData.getInstance().currentWorkItem.Credential != null) {
            return OpenItemData.getInstance().currentWorkItem.Credential.DL_ClassCode;
        }

        if (OpenItemData.getInstance().currentWorkItem.getPersonResult != null) {
            try {
                JSONObject personResult = OpenItemData.getInstance().currentWorkItem.getPersonResult;
                if (personResult.has("DL_ClassCode")) {
                    return personResult.getString("DL_ClassCode");
                }
                if (personResult.has("nameValuePairs")) {
                    JSONObject nameValuePairs = personResult.getJSONObject("nameValuePairs");
                    if (nameValuePairs.has("DL_ClassCode")) {
                        return nameValuePairs.getString("DL_ClassCode");
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * A null schedule clears the contract but leaves visitorScheduleGuid, the visitor type and the
     * resident as they were.
     */
    public void setVisitorScheduleContract(VisitorScheduleContract scheduleContract) {
        visitorScheduleContract = scheduleContract;

        if (scheduleContract != null) {
            visitorScheduleGuid = scheduleContract.realmGet$VisitorScheduleGuid();

            // Looks up the regular entry for this schedule in the default Realm. Visitor type and
            // purpose are copied only if one is found.
            RegularContract regularContract = Realm.getDefaultInstance().where(RegularContract.class)
                    .equalTo("VisitorScheduleGuid", visitorScheduleGuid).findFirst();
            if (regularContract != null) {
                visitorTypeName = regularContract.realmGet$VisitorTypeName();
                purposeOfVisit = scheduleContract.realmGet$PurposeOfVisit();
            }

            //A regular schedule replaces any previously selected resident
            if (Resident != null) {
                // Logs the clearing with the resident's contact number as the action, before that
                // number is set to null.
                addScanItem("ResidentClearedByRegular", scheduleContract._id(), residentContactNumber, 0, 0);
                Resident = null;
                residentContactNumber = null;
            }
        }
    }

    private boolean isOpenGateLocked;

    public boolean isOpenGateLocked() {
        return isOpenGateLocked;
    }

    /**
     * Locking is one-way in this class; there is no unlock. Each call also logs a scan item with
     * the checkpoint barcode.
     */
    public void setOpenGateLocked() {
        isOpenGateLocked = true;
        addScanItem("setOpenGateLocked", checkpointBarcode, "", 0, 0);
    }

    /**
     * True only while the list item asks for a ticket and no print time has been recorded.
     * workItemListItem must be set.
     */
    public boolean shouldPrintTicket() {
        return workItemListItem.shouldPrintTicket() && dateTimePrinted == null;
    }

    public void setTicketPrintedDateTime(Date date) {
        dateTimePrinted = date;
    }

    //Assets
    public class AssetInfo {
        public String InputType;
        public Integer RecognitionTime;
        public String AssetImage;
        public String AssetSerial;
        public String OCRText;
    }
    /**
     * Created up front, so hasAssetInfo looks only at whether a serial is present.
     */
    public AssetInfo assetInfo = new AssetInfo();

    public boolean hasAssetInfo() {
        return assetInfo != null && !StringHelper.isNullOrEmpty(assetInfo.AssetSerial);
    }

    public boolean isVisitorBlocked;
    public boolean isVehicleBlocked;

    /**
     * Either a blocked visitor or a blocked vehicle blocks the whole work item.
     */
    public boolean isBlocked() {
        return isVehicleBlocked || isVisitorBlocked;

    }

    /**
     * Marked transient, so serialization that honours the modifier leaves it out;
     * EntranceSecurityCheckID keeps its numeric ID.
     */
    private transient SecurityCheckContract entranceSecurityCheck;

    public SecurityCheckContract getEntranceSecurityCheck() {
        return entranceSecurityCheck;
    }

    /**
     * A null argument keeps the previous check. The ID is copied again from whichever check is
     * stored, so it stays in step with it.
     */
    public void setEntranceSecurityCheck(SecurityCheckContract securityCheck) {
        if (securityCheck != null) {
            entranceSecurityCheck = securityCheck;
        }

        if (entranceSecurityCheck != null) {
            EntranceSecurityCheckID = entranceSecurityCheck.SecurityCheckID;
        }
    }

    /**
     * False unless there is a check with a licence disc, a vehicle registration and a person
     * identifier. Both registration and identifier are compared case-insensitively. The identifier
     * comes from OpenItemData's current work item.
     */
    public boolean currentVehicleAndPersonMatchesEntranceSecurityCheck() {
        if (entranceSecurityCheck != null && entranceSecurityCheck.VehicleLicenseDiskContract != null
                && !StringHelper.isNullOrEmpty(vehicleRegNo) && !StringHelper.isNullOrEmpty(getPersonIdentifier())) {
            return vehicleRegNo.equalsIgnoreCase(entranceSecurityCheck.VehicleLicenseDiskContract.RegNo)
                    && getPersonIdentifier().equalsIgnoreCase(entranceSecurityCheck.PersonIdentifier);
        }

        return false;

    }


    public void setResidentName(String name) {
        residentName = name;
    }

    /**
     * @return Get the resident name by preference of selected resident, use preselected name
     */
    public String getResidentName() {
        if (Resident != null) {
            return Resident._displaySelect();
        }
        return residentName;
    }

    /**
     * Adds the message on its own line unless it is already present, and returns true only when it
     * added it. Null or empty messages are ignored and return false.
     */
    public boolean appendValidationMessage(String message) {
        if (StringHelper.isNullOrEmpty(message)) {
            return false;
        }

        boolean appendedMessage = false;

        if (additionalData == null) {
            additionalData = new HashMap<>();
        }

        String newText = getValidationMessage();

        if (newText == null) {
            newText = "";
        }

        // The check is a substring test: with "Card Expired\n" already stored, appending "Expired"
        // finds index 5 and adds nothing.
        int index = newText.indexOf(message);
        if (index < 0) {
            newText = newText + message + "\n";
            appendedMessage = true;
        }

        additionalData.put("validationMessage", newText);

        return appendedMessage;
    }

    /**
     * When the map exists but has no "validationMessage" key, the result is null, not "".
     */
    public String getValidationMessage() {
        if (additionalData == null) {
            return "";
        } else {
            return (String) additionalData.get("validationMessage");
        }
    }

    /**
     * Defaults to "Enter" when no list item is attached.
     */
    public String getDirection() {
        String direction = "Enter";
        if (workItemListItem != null) {
            direction = workItemListItem.getDirection();
        }
        return direction;
    }


    /**
     * Reads the MembershipNumber key of the case result; returns "" when there is no case result.
     */
    public String getMemberContactNumber() throws JSONException {
        String contactNumber = "";

        if (getCaseResult != null) {
            contactNumber = JSONHelper.getString(getCaseResult, "MembershipNumber");
        }

        return contactNumber;
    }

    /**
     * Stamps completion with the same UTC shift as creation.
     */
    public void Complete() {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MILLISECOND, cal.getTimeZone().getRawOffset() * -1);
        DateCompletedUTC = cal.getTime();

        // Drops the facial image from the person result once the work item is complete.
        if (getPersonResult != null && getPersonResult.has("FacialImage")) {
            getPersonResult.remove("FacialImage");
        }

    }

    public boolean isCompleted() {
        return DateCompletedUTC != null && DateCompletedUTC.after(new Date(0)); //Verify that it is after the default value, actual date was set.
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public interface OnWorkItemModified {
        void onModify();
    }

    public boolean getDataChanged() {
        return dataChanged;
    }

    /**
     * Every call updates lastModified on OpenItemData's current work item. Only the first call on
     * this instance resets CreationDateUTC and sets dataChanged; later calls leave both as they
     * are.
     */
    public void setDataChanged() {
        OpenItemData.getInstance().currentWorkItem.setLastModified(System.currentTimeMillis());

        //Reset the date created so that we know it was the last time the workitem was updated.
        if (!dataChanged) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.MILLISECOND, cal.getTimeZone().getRawOffset() * -1);
            CreationDateUTC = cal.getTime();

            dataChanged = true;
        }
    }

    /**
     * A non-empty adhocCaseId makes the case ad hoc even without a case contract. Otherwise the
     * case Symptom decides, and a missing case or Symptom gives false.
     */
    public boolean isAdhocCaseContract() {
        if (!StringHelper.isNullOrEmpty(adhocCaseId)) {
            return true;
        }

        if (caseContract == null || caseContract.realmGet$Symptom() == null) {
            return false;
        }

        // The prefix test lowercases first, so "AdHoc Visitor" matches; the two voice clearance
        // names must match in full, ignoring case.
        return caseContract.realmGet$Symptom().toLowerCase().startsWith("adhoc") ||
                "Voice Clearance".equalsIgnoreCase(caseContract.realmGet$Symptom()) ||
                "Voice Clearance Contractor".equalsIgnoreCase(caseContract.realmGet$Symptom());
    }

    /**
     * An explicit message wins. Otherwise an ad hoc case's message body is used, and "" in every
     * other case.
     */
    public String getAdhocPINMessage() {
        if (!StringHelper.isNullOrEmpty(adhocPINMessage)) {
            return adhocPINMessage;
        }

        //If the caseContract indicates it is an adhoc one, use the aapropriate body text
        if (isAdhocCaseContract() && caseContract != null) {
            // The body is read only when a case contract is set, even if adhocCaseId made the
            // case ad hoc.
            return caseContract.realmGet$MessageBody();
        }

        return "";
    }


    /**
     * True only for a case whose Symptom equals one of three names, ignoring case; an empty or
     * missing Symptom gives false.
     */
    public boolean isCollectionAndDelivery() {
        return caseContract != null &&
                !StringHelper.isNullOrEmpty(caseContract.realmGet$Symptom()) &&
                ("pre-book-CollectionsDeliveries".equalsIgnoreCase(caseContract.realmGet$Symptom())
                        || "VerifyMemberAndCreatePinDelivery".equalsIgnoreCase(caseContract.realmGet$Symptom())
                        || "Collections & Deliveries".equalsIgnoreCase(caseContract.realmGet$Symptom()));
    }
}
