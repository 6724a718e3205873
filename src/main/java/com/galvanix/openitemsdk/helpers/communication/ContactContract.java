/*
 * Holds one contact, with its customer details, as a Realm object keyed by ContactGuid and exposes
 * it through IContactDisplayItem for pickers and search. The display and search methods read
 * ContactName and ContactGuid, _toSearchString flattens the name and customer fields into one
 * string, and compareTo orders contacts by Sequence. getPhotoUrl, isExpired and
 * shouldShowInVoiceClearance derive view data from the photo GUIDs, ExpiryDate and ContactTypeID.
 * Reads go through the realmGet$ accessors, which here return the public fields.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ContactContract extends RealmObject implements IContactDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_ContactContractRealmProxyInterface  {


  /**
   * These strings spell the Java field names CustomerID and ContactGuid exactly, so renaming
   * either field means updating its constant too.
   */
  public final static String CustomerIDFieldName = "CustomerID";
  public final static String ContactGuidFieldName = "ContactGuid";
  public final static String c_TableName = "Contacts";

 /**
  * ContactGuid is the Realm primary key and is also returned by _id and _ContactGuid, so it must
  * be unique per contact.
  */
 @PrimaryKey
 public String ContactGuid;

 public String ContactName;

 public String ContactNumber;

 /**
  * ContactTypeID and Sequence are boxed Integers, so a missing value stays null.
  * shouldShowInVoiceClearance and _Sequence each check for null before unboxing.
  */
 public Integer ContactTypeID;

 public String CustomerAddress;

 public String CustomerID;

  public String CustomerName;

  public String CustomerPhotoGuid;

  public Integer Sequence;

  public int CustomerTypeId;

  public String EmailAddress;

  public String ImageBase64;

  public java.util.Date ExpiryDate;

  public java.util.Date LastEditDate;

  public String NPRPhotoGuid;

  public String PersonIdentifier;

  public String PhotoGuid;

  public ContactContract() {
    // Realm proxies need their object context injected on creation
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  @Override
  public String _id() {
    return this.realmGet$ContactGuid();
  }

  @Override
  public String _display() {
    return this.realmGet$ContactName();
  }

  @Override
  public void _set_display(String value) {
    this.realmSet$ContactName(value);
  }

  @Override
  public String _displaySelect() {
    return this.realmGet$ContactName();
  }

  /**
   * Search covers the contact name (through _displaySelect) and the GUID.
   */
  public String[] _searchables(){
    return new String[]{
            _displaySelect(),
            _id()
    };
  }


  public String getPhotoUrl()
  {
    // The result starts empty, so a contact with neither photo GUID gets "" rather than null.
    String uri = "";

    // PhotoGuid takes priority, and NPRPhotoGuid is used only when PhotoGuid is null or empty.
    // Both branches build the same URL from the configured base URL and append the formatted
    // LastEditDate, so editing LastEditDate changes the resulting URL.
    if(!StringHelper.isNullOrEmpty(this.realmGet$PhotoGuid()))
      uri = OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + this.realmGet$PhotoGuid() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.realmGet$LastEditDate());
    else if(!StringHelper.isNullOrEmpty(this.realmGet$NPRPhotoGuid()))
      uri = OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + this.realmGet$NPRPhotoGuid() + "&LastEditDate=" + DateHelper.getDateTimeFileNameFormatted(this.realmGet$LastEditDate());

    return uri;
  }

  public boolean isExpired()
  {
    // A contact with no expiry date never counts as expired.
    if(this.realmGet$ExpiryDate() == null)
      return false;

    java.util.Date expiry = DateHelper.setTimeToMidnight(this.realmGet$ExpiryDate());

    // The contact is expired once the current time is strictly after the expiry value as returned
    // by setTimeToMidnight. An instant equal to that value is not yet expired.
    return (new java.util.Date()).after(expiry);
  }

  public boolean shouldShowInVoiceClearance()
  {
    // A contact with no type is shown by default.
    if(this.realmGet$ContactTypeID() == null)
      return true;

    // Only types 4, 6, 7 and 8 are hidden. For example, type 5 returns true and type 6 returns
    // false.
    return (
      this.realmGet$ContactTypeID().intValue() != 4 &&
      this.realmGet$ContactTypeID().intValue() != 6 &&
      this.realmGet$ContactTypeID().intValue() != 7 &&
      this.realmGet$ContactTypeID().intValue() != 8
    );

  }



  @Override
  public int compareTo(final IDisplayItem other) {
    try{
      // Ordering by Sequence applies only when the other item is a ContactContract; a missing Sequence
      // counts as 0. Every other case, including any exception, returns 0, which means equal.
      if(other != null && ContactContract.class.isAssignableFrom(other.getClass()) ) {
        if (((ContactContract) other).realmGet$Sequence() == null) {
            // Returning this contact's own value gives the same sign as comparing it with 0. For
            // example, Sequence 5 gives a positive result, 0 gives equal and -2 gives negative.
            return _Sequence();
        }

        // For example, Sequence 2 against 7 gives a negative result, so the contact with 2 sorts
        // first.
        return Integer.compare(_Sequence(), ((ContactContract) other)._Sequence());
      }
    }catch(Exception ex){}
    return 0;
  }
  @Override
  public String _CustomerID() {
    return this.realmGet$CustomerID();
  }

  @Override
  public String _CustomerName() {
    return this.realmGet$CustomerName();
  }

  @Override
  public String _toSearchString() {
    // ContactName goes through removeSpaces and then replaceDigits with an empty replacement.
    // CustomerName, CustomerAddress and CustomerID go only through removeSpaces. The four results
    // are joined in that order with no separator, so callers match against one run-together
    // string.
    return StringHelper.replaceDigits(StringHelper.removeSpaces(this.realmGet$ContactName()), "") + StringHelper.removeSpaces(this.realmGet$CustomerName()) + StringHelper.removeSpaces(this.realmGet$CustomerAddress()) +StringHelper.removeSpaces( this.realmGet$CustomerID());
  }

  @Override
  public String _ContactNumber() {
    return this.realmGet$ContactNumber();
  }

  @Override
  public String _ContactName() {
    return  this.realmGet$ContactName();
  }

  @Override
  public String _CustomerAddress() {
    return this.realmGet$CustomerAddress();
  }

  @Override
  public String _ContactGuid() {
    return  this.realmGet$ContactGuid();
  }

  @Override
  public int _Sequence() {
   // A null Sequence maps to 0, which compareTo relies on; returning the boxed null directly would
   // throw when unboxed to int.
   if(this.realmGet$Sequence()==null)
     return 0;
    return this.realmGet$Sequence();
  }

  /**
   * These accessors read and write the public fields directly. Every method above reads through
   * them, so an overriding subclass controls what those methods see.
   */
  @Override
  public String realmGet$ContactGuid() {
    return ContactGuid;
  }

  @Override
  public String realmGet$ContactName() {
    return ContactName;
  }

  @Override
  public String realmGet$ContactNumber() {
    return ContactNumber;
  }

  @Override
  public Integer realmGet$ContactTypeID() {
    return ContactTypeID;
  }

  @Override
  public String realmGet$CustomerAddress() {
    return CustomerAddress;
  }

  @Override
  public String realmGet$CustomerID() {
    return CustomerID;
  }

  @Override
  public String realmGet$CustomerName() {
    return CustomerName;
  }

  @Override
  public String realmGet$CustomerPhotoGuid() {
    return CustomerPhotoGuid;
  }

  @Override
  public Integer realmGet$Sequence() {
    return Sequence;
  }

  @Override
  public int realmGet$CustomerTypeId() {
    return CustomerTypeId;
  }

  @Override
  public String realmGet$EmailAddress() {
    return EmailAddress;
  }

  @Override
  public String realmGet$ImageBase64() {
    return ImageBase64;
  }

  @Override
  public java.util.Date realmGet$ExpiryDate() {
    return ExpiryDate;
  }

  @Override
  public java.util.Date realmGet$LastEditDate() {
    return LastEditDate;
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
  public String realmGet$PhotoGuid() {
    return PhotoGuid;
  }

  @Override
  public void realmSet$ContactGuid(String value) {
    ContactGuid = value;
  }

  @Override
  public void realmSet$ContactName(String value) {
    ContactName = value;
  }

  @Override
  public void realmSet$ContactNumber(String value) {
    ContactNumber = value;
  }

  @Override
  public void realmSet$ContactTypeID(Integer value) {
    ContactTypeID = value;
  }

  @Override
  public void realmSet$CustomerAddress(String value) {
    CustomerAddress = value;
  }

  @Override
  public void realmSet$CustomerID(String value) {
    CustomerID = value;
  }

  @Override
  public void realmSet$CustomerName(String value) {
    CustomerName = value;
  }

  @Override
  public void realmSet$CustomerPhotoGuid(String value) {
    CustomerPhotoGuid = value;
  }

  @Override
  public void realmSet$Sequence(Integer value) {
    Sequence = value;
  }

  @Override
  public void realmSet$CustomerTypeId(int value) {
    CustomerTypeId = value;
  }

  @Override
  public void realmSet$EmailAddress(String value) {
    EmailAddress = value;
  }

  @Override
  public void realmSet$ImageBase64(String value) {
    ImageBase64 = value;
  }

  @Override
  public void realmSet$ExpiryDate(java.util.Date value) {
    ExpiryDate = value;
  }

  @Override
  public void realmSet$LastEditDate(java.util.Date value) {
    LastEditDate = value;
  }

  @Override
  public void realmSet$NPRPhotoGuid(String value) {
    NPRPhotoGuid = value;
  }

  @Override
  public void realmSet$PersonIdentifier(String value) {
    PersonIdentifier = value;
  }

  @Override
  public void realmSet$PhotoGuid(String value) {
    PhotoGuid = value;
  }

}
