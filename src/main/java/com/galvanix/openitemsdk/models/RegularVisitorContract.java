/*
 * Holds one visitor record as a Realm object keyed by a GUID, with identity, contact, vehicle,
 * photo and schedule fields. The constructors seed defaults and read the identifier-masking
 * position from AppPreferences. Setters and derived getters go through the realmGet$/realmSet$
 * accessors at the end of the class rather than touching fields directly. setStatus also keeps the
 * isRegular flag in step with the status. Display helpers build a masked identifier and photo URLs
 * against the base URL held by OpenItemData, and check whether the schedule repeats on any
 * weekday.
 */
package com.galvanix.openitemsdk.models;

import com.galvanix.openitemsdk.config.AppPreferences;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class RegularVisitorContract extends RealmObject implements
		com_galvanix_openitemsdk_models_RegularVisitorContractRealmProxyInterface {
	// props
	@PrimaryKey
	public String VisitorGuid;
	public String PersonIdentifier;
	public String VisitorName;
	public Date CreationDate;
	public boolean Blocked;
	public boolean Undesired;
	public String Gender;
	public String ContactNumber;
	public String VehicleMake;
	public String VehicleRegNo;
	public String FacialTemplatePhotoGuid;
	public String NPRFacialTemplatePhotoGuid;
	public String NPRPhotoGuid;
	public String Status;
	public RegularVisitorScheduleContract VisitorSchedule;
	/**
	 * Derived rather than set directly: setStatus makes it true for a null or empty status and
	 * false otherwise, and both constructors start it at false.
	 */
	public boolean isRegular;
	/**
	 * Index from which getMaskedIdentifier replaces characters with '#'; -1 means the identifier
	 * is shown unmasked.
	 */
	int _maskPersonIdentifierAfterDigits;

	// statics
    public static final String STATUS_PENDING_APPROVAL = "Pending Approval";
    public static final String STATUS_IDENTITY_INFORMATION_REQUIRED = "Require Identity Information";

	public RegularVisitorContract()
	{
		// Only an instance that is a RealmObjectProxy gets its object context injected, and this
		// happens before any realmSet$ call below.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$isRegular(false);
		realmSet$_maskPersonIdentifierAfterDigits(-1);
        realmSet$VisitorSchedule(null);
		// The -1 written above is replaced here by the stored preference, or by 6 when none is
		// stored, so a new instance masks from the seventh character unless configured otherwise.
		realmSet$_maskPersonIdentifierAfterDigits(AppPreferences.getInstance().getInt("maskPersonIdentifierAfterDigits", 6));
	}

	public RegularVisitorContract(String guid)
	{
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
		realmSet$isRegular(false);
		realmSet$_maskPersonIdentifierAfterDigits(-1);
        realmSet$VisitorSchedule(null);
		// Goes through the setter, and so through realmSet$VisitorGuid, like every other
		// assignment in the class.
		this.setVisitorGuid(guid);
		realmSet$_maskPersonIdentifierAfterDigits(AppPreferences.getInstance().getInt("maskPersonIdentifierAfterDigits", 6));
	}

	public void setVisitorGuid(String guid) {
        realmSet$VisitorGuid(guid);
	}

	public void setPersonIdentifier(String identifier) {
		realmSet$PersonIdentifier(identifier);
	}

	public void setVisitorName(String visitorName) {
		realmSet$VisitorName(visitorName);
	}

	public void setCreationDate(Date createdDate) {
		realmSet$CreationDate(createdDate);
	}

	public void setGender(String gender) {
		realmSet$Gender(gender);
	}

	public void setContactNumber(String contactNumber) {
		realmSet$ContactNumber(contactNumber);
	}

	public void setVehicleMake(String vehicleMake) {
		realmSet$VehicleMake(vehicleMake);
	}

	public void setVehicleRegNo(String regNo) {
		realmSet$VehicleRegNo(regNo);
	}

	public void setSchedule(RegularVisitorScheduleContract schedule) {
		realmSet$VisitorSchedule(schedule);
	}

	/**
	 * Sets the status; a visitor without a status counts as regular.
	 */
	public void setStatus(String status) {
	    if (!StringHelper.isNullOrEmpty(status))
	    {
	        setIsRegular(false);
        }
	    else
        {
            setIsRegular(true);
        }
        realmSet$Status(status);
	}

	private void setIsRegular(boolean value){
        realmSet$isRegular(value);
    }

	/**
	 * @return the person identifier with every character from the configured position onwards replaced by '#'
	 */
	public String getMaskedIdentifier()
	{
		// Null and empty identifiers both give an empty string, never null.
		if(StringHelper.isNullOrEmpty(realmGet$PersonIdentifier()))
		{
			return "";
		}
		else
		{
			int maskAfterDigits = realmGet$_maskPersonIdentifierAfterDigits();
			// The -1 sentinel returns the stored identifier as it is.
			if(maskAfterDigits == -1)
			{
				return realmGet$PersonIdentifier();
			}
			else
			{
				char[] identifierChars = realmGet$PersonIdentifier().toCharArray();

				// Characters before maskAfterDigits stay visible and the rest become '#'; with 6,
				// "AB123456" becomes "AB1234##". If the position is at or past the length, the
				// loop does nothing and the identifier comes back whole.
				for(int i = maskAfterDigits; i < identifierChars.length; i++)
				{
					identifierChars[i] = '#';
				}
				return new String(identifierChars);
			}
		}
	}

	public void setFacialTemplatePhotoGuid(String fTemplate) {
		realmSet$FacialTemplatePhotoGuid(fTemplate);
	}

	public void setNPRFacialTemplatePhotoGuid(String fTemplate) {
		realmSet$NPRFacialTemplatePhotoGuid(fTemplate);
	}

	public void setNPRPhotoGuid(String nprPhotoGuid) {
		realmSet$NPRPhotoGuid(nprPhotoGuid);
	}

	public String getPhotoUrl()
	{
		// The first non-empty source wins, in this order: facial template photo, NPR facial
		// template photo, NPR photo, then the person identifier. Each of the first three is passed
		// as PhotoGuid with DrawImageType=Photo.
		if(!StringHelper.isNullOrEmpty(realmGet$FacialTemplatePhotoGuid()))
		{
			return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$FacialTemplatePhotoGuid();
		}
		else if (!StringHelper.isNullOrEmpty(realmGet$NPRFacialTemplatePhotoGuid())) {
			return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$NPRFacialTemplatePhotoGuid();
		}
		else if(!StringHelper.isNullOrEmpty(realmGet$NPRPhotoGuid()))
		{
			return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$NPRPhotoGuid();
		}
		else if(!StringHelper.isNullOrEmpty(realmGet$PersonIdentifier()))
		{
			// Only this fallback asks for VisitorFacialPhoto by visitor id, and it uses the raw,
			// unmasked identifier.
			return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=VisitorFacialPhoto&visitorid=" + realmGet$PersonIdentifier();
		}
		else
		{
			// With no source at all the result is an empty string rather than a URL.
			return "";
		}
	}

	public String getFacialPhotoUrl() {
		// Same order as getPhotoUrl but limited to the two facial template GUIDs, so a visitor
		// with only an NPR photo or an identifier gets an empty string here.
		if (!StringHelper.isNullOrEmpty(realmGet$FacialTemplatePhotoGuid())) {
			return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$FacialTemplatePhotoGuid();
		} else if (!StringHelper.isNullOrEmpty(realmGet$NPRFacialTemplatePhotoGuid())) {
			return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$NPRFacialTemplatePhotoGuid();
		} else {
			return "";
		}
	}

	/**
	 * True when the schedule marks at least one weekday. Every day is read from VisitorSchedule,
	 * so a schedule must be set first, and the non-short-circuit | evaluates all seven getters.
	 */
	public boolean isReapeating(){
		return realmGet$VisitorSchedule().realmGet$Monday() |
				realmGet$VisitorSchedule().realmGet$Tuesday() |
				realmGet$VisitorSchedule().realmGet$Wednesday() |
				realmGet$VisitorSchedule().realmGet$Thursday() |
				realmGet$VisitorSchedule().realmGet$Friday() |
				realmGet$VisitorSchedule().realmGet$Saturday() |
				realmGet$VisitorSchedule().realmGet$Sunday();
	}

	/**
	 * The realmGet$/realmSet$ pairs from here on read and write the public fields directly. The
	 * class's other methods call these instead of the fields, so a subclass that overrides them,
	 * such as a Realm proxy, sees every access.
	 */
	@Override
	public boolean realmGet$Blocked() {
		return Blocked;
	}

	@Override
	public String realmGet$ContactNumber() {
		return ContactNumber;
	}

	@Override
	public Date realmGet$CreationDate() {
		return CreationDate;
	}

	@Override
	public String realmGet$FacialTemplatePhotoGuid() {
		return FacialTemplatePhotoGuid;
	}

	@Override
	public String realmGet$Gender() {
		return Gender;
	}

	@Override
	public String realmGet$NPRFacialTemplatePhotoGuid() {
		return NPRFacialTemplatePhotoGuid;
	}

	@Override
	public String realmGet$NPRPhotoGuid() {
		return NPRPhotoGuid;
	}

	@Override
	public String realmGet$PersonIdentifier() {
		return PersonIdentifier;
	}

	@Override
	public String realmGet$Status() {
		return Status;
	}

	@Override
	public boolean realmGet$Undesired() {
		return Undesired;
	}

	@Override
	public String realmGet$VehicleMake() {
		return VehicleMake;
	}

	@Override
	public String realmGet$VehicleRegNo() {
		return VehicleRegNo;
	}

	@Override
	public String realmGet$VisitorGuid() {
		return VisitorGuid;
	}

	@Override
	public String realmGet$VisitorName() {
		return VisitorName;
	}

	@Override
	public RegularVisitorScheduleContract realmGet$VisitorSchedule() {
		return VisitorSchedule;
	}

	@Override
	public int realmGet$_maskPersonIdentifierAfterDigits() {
		return _maskPersonIdentifierAfterDigits;
	}

	@Override
	public boolean realmGet$isRegular() {
		return isRegular;
	}

	@Override
	public void realmSet$Blocked(boolean value) {
		this.Blocked = value;
	}

	@Override
	public void realmSet$ContactNumber(String value) {
		this.ContactNumber = value;
	}

	@Override
	public void realmSet$CreationDate(Date value) {
		this.CreationDate = value;
	}

	@Override
	public void realmSet$FacialTemplatePhotoGuid(String value) {
		this.FacialTemplatePhotoGuid = value;
	}

	@Override
	public void realmSet$Gender(String value) {
		this.Gender = value;
	}

	@Override
	public void realmSet$NPRFacialTemplatePhotoGuid(String value) {
		this.NPRFacialTemplatePhotoGuid = value;
	}

	@Override
	public void realmSet$NPRPhotoGuid(String value) {
		this.NPRPhotoGuid = value;
	}

	@Override
	public void realmSet$PersonIdentifier(String value) {
		this.PersonIdentifier = value;
	}

	@Override
	public void realmSet$Status(String value) {
		this.Status = value;
	}

	@Override
	public void realmSet$Undesired(boolean value) {
		this.Undesired = value;
	}

	@Override
	public void realmSet$VehicleMake(String value) {
		this.VehicleMake = value;
	}

	@Override
	public void realmSet$VehicleRegNo(String value) {
		this.VehicleRegNo = value;
	}

	@Override
	public void realmSet$VisitorGuid(String value) {
		this.VisitorGuid = value;
	}

	@Override
	public void realmSet$VisitorName(String value) {
		this.VisitorName = value;
	}

	@Override
	public void realmSet$VisitorSchedule(RegularVisitorScheduleContract value) {
		this.VisitorSchedule = value;
	}

	@Override
	public void realmSet$_maskPersonIdentifierAfterDigits(int value) {
		this._maskPersonIdentifierAfterDigits = value;
	}

	@Override
	public void realmSet$isRegular(boolean value) {
		this.isRegular = value;
	}
}
