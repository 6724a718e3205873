/*
 * Represents one firearm record stored in Realm and shown in lists that can carry a photo. Plain
 * public fields hold the data. Every other method reads and writes that data only through the
 * realmGet$/realmSet$ accessors, so the same logic runs on a plain instance and on a Realm proxy
 * whose context the constructor has injected. _id, _display and getPhotoUrl build the list key,
 * the multi-line label and the image address from the fields, and compareTo orders items by that
 * label.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implements IPhotoDisplayItem so the firearm can be listed, sorted and given a photo URL; the
 * Realm proxy interface declares the accessor pairs at the end of the class.
 */
public class FirearmContract extends RealmObject implements IPhotoDisplayItem,
		com_galvanix_openitemsdk_helpers_communication_FirearmContractRealmProxyInterface {
	/**
	 * FirearmGuid is the Realm primary key, so two managed records cannot share a value; _id falls
	 * back to it when Barcode is empty.
	 */
	@PrimaryKey
	public String FirearmGuid;
	/**
	 * This is a primitive int, so an unset type reads as 0 rather than null; _display shows the
	 * separately stored FirearmTypeName, not this id.
	 */
	public int FirearmTypeID;
	public String FirearmTypeName;
	public String Make;

	public String Model;
	public String SerialNumber;
	/**
	 * Barcode has two roles: it is the preferred identifier in _id and the first line of the
	 * composed label in _display.
	 */
	public String Barcode;
	public String RFID;
	public String Caliber;
	public boolean PrivateFirearm;

	// Additional info
	public Double PurchasePrice;
	public Date PurchaseDate;
	public String Condition;
	public String Description;
	public String Type;
	public String Location;
	public String CustomerName;
	public String DisplayName;
	public String CustomerID;
	public String PrincipalID;
	public String PhotoBase64;

	public boolean Active;
	/**
	 * PhotoGuid decides whether there is a photo; hasImage and getPhotoUrl both test it for null
	 * or empty.
	 */
	public String PhotoGuid;
	public String UserDisplayName;
	public String BackOfLicenseNumber;

	public String LicenseNumber;
	public Date LicenseIssueDate;
	public Date LicenseExpiryDate;
	public Date CreationDate;
	/**
	 * When set, LastEditDate is appended to the photo URL, so a later edit gives a different
	 * address.
	 */
	public Date LastEditDate;

	/**
	 * This is a boxed Integer, like PurchasePrice, so it can hold null when no status is recorded,
	 * unlike the primitive FirearmTypeID.
	 */
	public Integer LastFirearmStatusID;

	public FirearmContract() {
		// When Realm creates this object as a managed proxy, the proxy context is injected before
		// any accessor runs; a plain new instance skips this and keeps its values in the fields.
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Returns the Barcode when it is non-empty and otherwise the FirearmGuid; for example, Barcode
	 * "" and FirearmGuid "g1" give "g1".
	 */
	public String _id() {
		if(!StringHelper.isNullOrEmpty(realmGet$Barcode()))
			return realmGet$Barcode() ;
		else
			return realmGet$FirearmGuid();
	}

	/**
	 * A non-empty DisplayName, set through _set_display, is returned unchanged; only otherwise is
	 * a label composed from the other fields.
	 */
	public String _display() {
		if(!StringHelper.isNullOrEmpty(realmGet$DisplayName()))
			return realmGet$DisplayName();
		else {
			String display;
			// Otherwise, we need to format with newlines
			display = realmGet$Barcode();

			// Each optional part is appended only when non-empty. Type and make each start a new
			// line, caliber and model join whichever line came last with " - ", and the serial
			// number goes on a final line. For example, Barcode "B1", type "Rifle", make "M",
			// caliber "C", model "X" and serial "S" give "B1\nRifle\nM - C - X\nS".
			if (!StringHelper.isNullOrEmpty(realmGet$FirearmTypeName()))
				display += "\n" + realmGet$FirearmTypeName();
			if (!StringHelper.isNullOrEmpty(realmGet$Make()))
				display += "\n" + realmGet$Make();

			if (!StringHelper.isNullOrEmpty(realmGet$Caliber()))
				display += " - " + realmGet$Caliber();
			if (!StringHelper.isNullOrEmpty(realmGet$Model()))
				display += " - " + realmGet$Model();

			if (!StringHelper.isNullOrEmpty(realmGet$SerialNumber()))
				display += "\n" + realmGet$SerialNumber();

			return display;
		}
	}

	/**
	 * The selection text is the same label as _display, so picking and sorting see the same
	 * string.
	 */
	@Override
	public String _displaySelect() {
		return _display();
	}

	/**
	 * The value is stored as DisplayName, which then replaces the composed label in _display; null
	 * or empty brings the composed label back.
	 */
	public void _set_display(String value) {
		realmSet$DisplayName(value);
	}

	@Override
	/**
	 * Get the URL needed to load the photo for this firearm.
	 * If there is no photo, empty string is returned.
	 */
	public String getPhotoUrl() {
		// Returns an empty string, never null, when no PhotoGuid is set, so callers can test the
		// result for emptiness.
		if (StringHelper.isNullOrEmpty(realmGet$PhotoGuid()))
			return "";
		else {
			String modifiedTag = "";
            // See if lastEditDate has a value.  If so, we can pass it to get a hash
			// for the URL that ensure having an updated value
			if (realmGet$LastEditDate() != null){
				// A new SimpleDateFormat is made on each call because instances are not
				// thread-safe; the formatted LastEditDate becomes a query value, so the URL
				// changes when the record is edited.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHss");
				modifiedTag = "&LastEditDate=" + formatter.format(realmGet$LastEditDate());
			}

			// The address is the base URL from the OpenItemData singleton, then the image handler
			// path, then the PhotoGuid, then the optional edit tag.
			return OpenItemData.getInstance().getBaseUrl() +
					"/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$PhotoGuid() + modifiedTag;
		}
	}

	public boolean hasImage() {
		return !StringHelper.isNullOrEmpty(realmGet$PhotoGuid());
	}

	@Override
	public int compareTo(IDisplayItem another) {
		// Uses String.compareTo on the _displaySelect labels, which is case-sensitive and compares
		// char by char; a null label on the other item throws a NullPointerException.
		return _displaySelect().compareTo(another._displaySelect());
	}

	/**
	 * These image methods keep nothing: the setters ignore their argument, and getImage returns a
	 * new empty array on each call.
	 */
	public void setImage(byte[] imageData){}
	public byte[] getImage() { return new byte[0]; }
	public void setImageBase64(String imageData){}

	//region Getters / Setters
	public String realmGet$FirearmGuid() {
		return FirearmGuid;
	}

	/**
	 * The accessor pairs only read or write the matching public field and add no checks; the
	 * methods above call them rather than touching the fields.
	 */
	public int realmGet$FirearmTypeID() {
		return FirearmTypeID;
	}

	public String realmGet$FirearmTypeName() {
		return FirearmTypeName;
	}

	public String realmGet$Make() {
		return Make;
	}

	public String realmGet$Model() {
		return Model;
	}

	public String realmGet$SerialNumber() {
		return SerialNumber;
	}

	public String realmGet$Barcode() {
		return Barcode;
	}

	public String realmGet$RFID() {
		return RFID;
	}

	public String realmGet$Caliber() {
		return Caliber;
	}

	public boolean realmGet$PrivateFirearm() {
		return PrivateFirearm;
	}

	public Double realmGet$PurchasePrice() {
		return PurchasePrice;
	}

	public Date realmGet$PurchaseDate() {
		return PurchaseDate;
	}

	public String realmGet$Condition() {
		return Condition;
	}

	public String realmGet$Description() {
		return Description;
	}

	public String realmGet$Type() {
		return Type;
	}

	public String realmGet$Location() {
		return Location;
	}

	public String realmGet$CustomerName() {
		return CustomerName;
	}

	public String realmGet$DisplayName() {
		return DisplayName;
	}

	public String realmGet$CustomerID() {
		return CustomerID;
	}

	public String realmGet$PrincipalID() {
		return PrincipalID;
	}

	public String realmGet$PhotoBase64() {
		return PhotoBase64;
	}

	public boolean realmGet$Active() {
		return Active;
	}

	public String realmGet$PhotoGuid() {
		return PhotoGuid;
	}

	public String realmGet$UserDisplayName() {
		return UserDisplayName;
	}

	public String realmGet$BackOfLicenseNumber() {
		return BackOfLicenseNumber;
	}

	public String realmGet$LicenseNumber() {
		return LicenseNumber;
	}

	public Date realmGet$LicenseIssueDate() {
		return LicenseIssueDate;
	}

	public Date realmGet$LicenseExpiryDate() {
		return LicenseExpiryDate;
	}

	public Date realmGet$CreationDate() {
		return CreationDate;
	}

	public Date realmGet$LastEditDate() {
		return LastEditDate;
	}

	public Integer realmGet$LastFirearmStatusID() {
		return LastFirearmStatusID;
	}

	/**
	 * Setters store values as given, with no validation, trimming or null check.
	 */
	public void realmSet$FirearmGuid(String value) {
		FirearmGuid = value;
	}

	public void realmSet$FirearmTypeID(int value) {
		FirearmTypeID = value;
	}

	public void realmSet$FirearmTypeName(String value) {
		FirearmTypeName = value;
	}

	public void realmSet$Make(String value) {
		Make = value;
	}

	public void realmSet$Model(String value) {
		Model = value;
	}

	public void realmSet$SerialNumber(String value) {
		SerialNumber = value;
	}

	public void realmSet$Barcode(String value) {
		Barcode = value;
	}

	public void realmSet$RFID(String value) {
		RFID = value;
	}

	public void realmSet$Caliber(String value) {
		Caliber = value;
	}

	public void realmSet$PrivateFirearm(boolean value) {
		PrivateFirearm = value;
	}

	public void realmSet$PurchasePrice(Double value) {
		PurchasePrice = value;
	}

	public void realmSet$PurchaseDate(Date value) {
		PurchaseDate = value;
	}

	public void realmSet$Condition(String value) {
		Condition = value;
	}

	public void realmSet$Description(String value) {
		Description = value;
	}

	public void realmSet$Type(String value) {
		Type = value;
	}

	public void realmSet$Location(String value) {
		Location = value;
	}

	public void realmSet$CustomerName(String value) {
		CustomerName = value;
	}

	/**
	 * Setting DisplayName here has the same effect as _set_display on the label.
	 */
	public void realmSet$DisplayName(String value) {
		DisplayName = value;
	}

	public void realmSet$CustomerID(String value) {
		CustomerID = value;
	}

	public void realmSet$PrincipalID(String value) {
		PrincipalID = value;
	}

	public void realmSet$PhotoBase64(String value) {
		PhotoBase64 = value;
	}

	public void realmSet$Active(boolean value) {
		Active = value;
	}

	public void realmSet$PhotoGuid(String value) {
		PhotoGuid = value;
	}

	public void realmSet$UserDisplayName(String value) {
		UserDisplayName = value;
	}

	public void realmSet$BackOfLicenseNumber(String value) {
		BackOfLicenseNumber = value;
	}

	public void realmSet$LicenseNumber(String value) {
		LicenseNumber = value;
	}

	public void realmSet$LicenseIssueDate(Date value) {
		LicenseIssueDate = value;
	}

	public void realmSet$LicenseExpiryDate(Date value) {
		LicenseExpiryDate = value;
	}

	public void realmSet$CreationDate(Date value) {
		CreationDate = value;
	}

	public void realmSet$LastEditDate(Date value) {
		LastEditDate = value;
	}

	/**
	 * Accepts null, which clears the recorded status.
	 */
	public void realmSet$LastFirearmStatusID(Integer value) {
		LastFirearmStatusID = value;
	}
	//endregion
}
