/*
 * Persists one lookup item in Realm and exposes it as an IDisplayItem, using Code as its id and
 * Name as its display text. Its Description string carries the UI metadata: the is* checks
 * classify the control type by case-insensitive substring search, while getTagInfo and
 * getTagInfoXmlMap parse it lazily into cached objects kept out of Realm storage. minInput,
 * maxInput and isRequired read those parsed forms with fixed fallbacks, and compareTo orders items
 * by Sequence.
 */
package com.galvanix.openitemsdk.helpers.communication;

import android.text.TextUtils;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.XmlHelper;

import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.HashMap;

public class LookupItemContract extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_LookupItemContractRealmProxyInterface, IDisplayItem {

    private @Ignore
    transient TagInfo tagInfo;
    /**
     * Cache for the XML form of Description; it stays null after a failed parse, so each later
     * call parses again.
     */
    private @Ignore
    transient HashMap<String, String> tagInfoXmlMap;

    @PrimaryKey
    public String LookupItemID;
    public String Description;
    public String Code;
    public String Action;
    public String Name;
    public String GroupName;
    public String Category;
    public String Type;
    public Integer Sequence;
    public Date LastEditDate;
    public Boolean Active;

    /**
     * Code is the IDisplayItem identifier, while LookupItemID remains the Realm primary key.
     */
    @Override
    public String _id() {
        return realmGet$Code();
    }

    @Override
    public String _display() {
        return realmGet$Name();
    }

    @Override
    public String _displaySelect() {
        return realmGet$Name();
    }

    @Override
    public void _set_display(String value) {
        realmSet$Name(value);
    }

    /**
     * Search terms in order: the display name first, then the code.
     */
    public String[] _searchables() {
        return new String[]{_displaySelect(), _id()};
    }

    public TagInfo getTagInfo() {
        // Parses only while the cache is empty; a null result from StringHelper is not cached, so
        // it is parsed again on the next call.
        if (tagInfo == null) {
            String description = realmGet$Description();
            if (!TextUtils.isEmpty(description)) {
                // Rewrites a local copy of Description before parsing, so Required= is read as
                // Compulsory=.
                description = description.replace("Required=", "Compulsory=");
            }
            tagInfo = StringHelper.getTagInfo(description);
        }
        return tagInfo;
    }

    public HashMap<String, String> getTagInfoXmlMap() {
        if (tagInfoXmlMap == null) {
            Log.d("LookupItem", "" + realmGet$Description());
            // Any parse exception is swallowed, leaving the cache null, so callers get null and
            // minInput and maxInput fall back to their defaults.
            try {
                tagInfoXmlMap = XmlHelper.convertStringToHashMap(realmGet$Description());
            } catch (Exception ex) {

            }
        }
        return tagInfoXmlMap;
    }

    /**
     * Unlike the other checks, this one is true for a null or empty Description, so an item
     * without metadata counts as a radio button; otherwise Description must contain the checkbox
     * class name or OpenItemRadioButton, ignoring case.
     */
    public boolean isRadioButton() {
        return StringHelper.isNullOrEmpty(realmGet$Description())
                || realmGet$Description().toLowerCase().contains("System.Windows.Forms.CheckBox".toLowerCase())
                || realmGet$Description().toLowerCase().contains("OpenItemRadioButton".toLowerCase());
    }

    /**
     * This and the following checks return false for a null or empty Description and match by
     * case-insensitive substring, so they are not exclusive: a description naming both ComboBox
     * and TextBox makes this and isInputControl true.
     */
    public boolean isLookupItemControl() {
        return !StringHelper.isNullOrEmpty(realmGet$Description())
                && (realmGet$Description().toLowerCase().contains("System.Windows.Forms.ComboBox".toLowerCase())
                || realmGet$Description().toLowerCase().contains("OpenItemLookupItemControl".toLowerCase()));
    }

    public boolean isNumericInput() {
        return !StringHelper.isNullOrEmpty(realmGet$Description())
                && realmGet$Description().toLowerCase().contains("OpenItemNumericInput".toLowerCase());
    }

    public boolean isNumericLookup() {
        return !StringHelper.isNullOrEmpty(realmGet$Description())
                && (realmGet$Description().toLowerCase().contains("System.Windows.Forms.Spinner".toLowerCase())
                || realmGet$Description().toLowerCase().contains("System.Windows.Forms.NumericUpDown".toLowerCase())
                || realmGet$Description().toLowerCase().contains("OpenItemNumericLookup".toLowerCase()));
    }

    public boolean isDateInput() {
        return !StringHelper.isNullOrEmpty(realmGet$Description())
                && realmGet$Description().toLowerCase().contains("OpenItemDateInput".toLowerCase());
    }

    public boolean isInputControl() {
        return !StringHelper.isNullOrEmpty(realmGet$Description())
                && (realmGet$Description().toLowerCase().contains("System.Windows.Forms.TextBox".toLowerCase())
                || realmGet$Description().toLowerCase().contains("OpenItemInputControl".toLowerCase()));
    }

    /**
     * OpenItemScanInputControl does not contain OpenItemInputControl as a substring, so a scan
     * control is not also an input control by that name.
     */
    public boolean isScanInputControl() {
        return !StringHelper.isNullOrEmpty(realmGet$Description())
                && (realmGet$Description().toLowerCase().contains("BarcodeScannerTextBox".toLowerCase())
                || realmGet$Description().toLowerCase().contains("OpenItemScanInputControl".toLowerCase()));
    }

    public boolean isPhotoControl() {
        return !StringHelper.isNullOrEmpty(realmGet$Description()) && realmGet$Description().toLowerCase().contains("OpenItemPhotoControl".toLowerCase());
    }

    /**
     * Reads MinValue from the parsed XML map, so "5" gives 5; a missing map or key gives 0, and a
     * non-numeric value makes Long.parseLong throw NumberFormatException.
     */
    public long minInput() {
        if (getTagInfoXmlMap() != null && getTagInfoXmlMap().containsKey("MinValue")) {
            return Long.parseLong(getTagInfoXmlMap().get("MinValue"));
        }

        return 0;
    }

    /**
     * Same lookup for MaxValue, with 10000 as the fallback when there is no map or key.
     */
    public long maxInput() {
        if (getTagInfoXmlMap() != null && getTagInfoXmlMap().containsKey("MaxValue")) {
            return Long.parseLong(getTagInfoXmlMap().get("MaxValue"));
        }
        return 10000;
    }

    /**
     * Defaults to required when getTagInfo yields null; otherwise the parsed flag decides.
     */
    public boolean isRequired() {
        if (getTagInfo() == null) return true;
        return getTagInfo().required;
    }

    /**
     * Unboxes Sequence, with 0 in place of null.
     */
    public int getSequence() {
        if (realmGet$Sequence() == null) {
            return 0;
        }
        return realmGet$Sequence();
    }

    /**
     * Returns 0 when this item has no Sequence or the other item is null or not a
     * LookupItemContract. If only the other lacks a Sequence, the result is this Sequence itself,
     * so 5 gives a positive result and -2 a negative one; with both set, Integer comparison gives
     * 3 against 7 a negative result.
     */
    @Override
    public int compareTo(IDisplayItem another) {
        if (realmGet$Sequence() != null && another != null && LookupItemContract.class.isAssignableFrom(another.getClass())) {
            LookupItemContract contract = (LookupItemContract) another;
            if (contract.realmGet$Sequence() == null) {
                return realmGet$Sequence();
            } else {
                return realmGet$Sequence().compareTo(contract.realmGet$Sequence());
            }
        } else {
            return 0;
        }


    }

    /**
     * Returns Code, not the display Name.
     */
    @Override
    public String toString() {
        return realmGet$Code();
    }

    //region Realm accessors
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    public void realmSet$LastEditDate(Date value) {
        LastEditDate = value;
    }

    public String realmGet$Type() {
        return Type;
    }

    public void realmSet$Type(String value) {
        Type = value;
    }

    public String realmGet$Code() {
        return Code;
    }

    public void realmSet$Code(String value) {
        Code = value;
    }

    public String realmGet$Name() {
        return Name;
    }

    public void realmSet$Name(String value) {
        Name = value;
    }

    public String realmGet$LookupItemID() {
        return LookupItemID;
    }

    public void realmSet$LookupItemID(String value) {
        LookupItemID = value;
    }

    public String realmGet$Description() {
        return Description;
    }

    public void realmSet$Description(String value) {
        Description = value;
    }

    public Integer realmGet$Sequence() {
        return Sequence;
    }

    public void realmSet$Sequence(Integer value) {
        Sequence = value;
    }

    public String realmGet$GroupName() {
        return GroupName;
    }

    public void realmSet$GroupName(String value) {
        GroupName = value;
    }

    public String realmGet$Category() {
        return Category;
    }

    public void realmSet$Category(String value) {
        Category = value;
    }

    public Boolean realmGet$Active() {
        return Active;
    }

    public void realmSet$Active(Boolean value) {
        Active = value;
    }

    public String realmGet$Action() {
        return Action;
    }

    public void realmSet$Action(String value) {
        Action = value;
    }
    //endregion
}
