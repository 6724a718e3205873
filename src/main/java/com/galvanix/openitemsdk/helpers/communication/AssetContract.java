/*
 * Holds one asset as a Realm-stored object and presents it through the IPhotoDisplayItem methods.
 * The display text is built from up to nine fields, and the identity prefers the barcode over the
 * GUID. The photo URL points first at the asset's own photo and then at its user's facial photo.
 * Field access goes through the realmGet$ and realmSet$ accessors at the bottom, which read and
 * write the public fields on a plain instance. getUserUserContractBasic turns the embedded user
 * name and GUID into a new UserContract.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AssetContract extends RealmObject implements IPhotoDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_AssetContractRealmProxyInterface {

    public String AssetDescription;

    /**
     * AssetGuid is the Realm primary key; unlike AccessEventContract, no field here carries XML
     * annotations.
     */
    @PrimaryKey
    public String AssetGuid;

    public String AssetName;

    public String Barcode;

    public String Condition;

    public String ContactNumber;

    public String CustomerID;

    public String DisplayName;

    public Date LastEditDate;

    public String Location;

    public String MajorCategory;

    public String Make;

    public String MinorCategory;

    public String Model;

    public String PhotoBase64;

    public String PhotoGuid;

    public String PrincipalID;

    public Date PurchaseDate;

    /**
     * Boxed Double rather than double, so a missing price can stay null.
     */
    public Double PurchasePrice;

    public String RFID;

    public String SerialNumber;

    public String ServiceCode;

    public String Type;

    public String UserDisplayName;

    public String UserGuid;

    public String VehicleGuid;

    /**
     * When the instance is a Realm proxy, its object context is injected before any accessor is
     * used.
     */
    public AssetContract() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * A non-empty Barcode wins over AssetGuid, so two assets with the same barcode report the same
     * _id.
     */
    @Override
    public String _id() {
        if(!StringHelper.isNullOrEmpty(realmGet$Barcode())) return realmGet$Barcode();

        return realmGet$AssetGuid();
    }

    /**
     * A non-empty DisplayName is returned as is. Otherwise the text starts with Barcode and adds,
     * each on its own line and in this order, every non-empty value of Condition, ServiceCode,
     * MajorCategory, MinorCategory, SerialNumber, UserDisplayName, AssetDescription and
     * ContactNumber. For example, Barcode "B1", Condition "Good" and SerialNumber "S9" give
     * "B1\nGood\nS9". With a null Barcode, string concatenation yields "null\nGood", and with
     * nothing else set the result is null.
     */
    @Override
    public String _display() {
        if (!StringHelper.isNullOrEmpty(realmGet$DisplayName()))
            return realmGet$DisplayName();

        String retValue = realmGet$Barcode();

        if (!StringHelper.isNullOrEmpty(realmGet$Condition())) {
            retValue += "\n" + realmGet$Condition();
        }

        if (!StringHelper.isNullOrEmpty(realmGet$ServiceCode())) {
            retValue += "\n" + realmGet$ServiceCode();
        }

        if (!StringHelper.isNullOrEmpty(realmGet$MajorCategory())) {
            retValue += "\n" + realmGet$MajorCategory();
        }

        if (!StringHelper.isNullOrEmpty(realmGet$MinorCategory())) {
            retValue += "\n" + realmGet$MinorCategory();
        }

        if (!StringHelper.isNullOrEmpty(realmGet$SerialNumber())) {
            retValue += "\n" + realmGet$SerialNumber();
        }

        if (!StringHelper.isNullOrEmpty(realmGet$UserDisplayName())) {
            retValue += "\n" + realmGet$UserDisplayName();
        }

        if (!StringHelper.isNullOrEmpty(realmGet$AssetDescription())) {
            retValue += "\n" + realmGet$AssetDescription();
        }

        if (!StringHelper.isNullOrEmpty(realmGet$ContactNumber())) {
            retValue += "\n" + realmGet$ContactNumber();
        }


        return retValue;
    }

    /**
     * The select text is the same string as _display, so the two never differ for an asset.
     */
    @Override
    public String _displaySelect() {
        return _display();
    }

    /**
     * Writes AssetName. DisplayName, which _display checks first, is left as it was.
     */
    @Override
    public void _set_display(final String s) {
        realmSet$AssetName(s);
    }

    /**
     * Returns an empty array; image data is reached through getPhotoUrl instead.
     */
    @Override
    public byte[] getImage() {
        return new byte[0];
    }

    @Override
    public void setImage(final byte[] image) {
    }

    @Override
    public void setImageBase64(final String imageBase64) {
    }

    /**
     * Starts with an empty string, so an asset with neither PhotoGuid nor UserGuid gets "" rather
     * than null. The LastEditDate parameter is added only when that date is non-null, formatted
     * with the pattern "yyyyMMddHHss".
     */
    @Override
    public String getPhotoUrl() {
        String imageUrl = "";
        if(!StringHelper.isNullOrEmpty(realmGet$PhotoGuid())) {
            imageUrl = OpenItemData.getInstance().getBaseUrl() + "/Data/Image" +
                       ".ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$PhotoGuid() +
                       (realmGet$LastEditDate() != null ? "&LastEditDate=" + new SimpleDateFormat("yyyyMMddHHss").format(realmGet$LastEditDate()) : "");
        }
        // imageUrl is still empty only when the PhotoGuid branch was skipped, so the user facial
        // photo serves only as a fallback.
        if (StringHelper.isNullOrEmpty(imageUrl) && !StringHelper.isNullOrEmpty(realmGet$UserGuid())) {
            imageUrl = OpenItemData.getInstance().getBaseUrl() + "/Data/Image" +
                       ".ashx?DrawImageType=UserFacialPhoto&userid=" + realmGet$UserGuid() +
                       (realmGet$LastEditDate() != null ? "&LastEditDate=" + new SimpleDateFormat("yyyyMMddHHss").format(realmGet$LastEditDate()) : "");
        }

        return imageUrl;
    }

    /**
     * True only for a non-empty PhotoGuid, even though getPhotoUrl can still return a user-photo
     * URL when only UserGuid is set.
     */
    @Override
    public boolean hasImage() {
        return !StringHelper.isNullOrEmpty(realmGet$PhotoGuid());
    }

    /**
     * Because _displaySelect equals _display here, the else branch runs when either display text
     * is null. That branch calls compareToIgnoreCase on this item's _display, so it needs that
     * value to be non-null.
     */
    @Override
    public int compareTo(final IDisplayItem o) {
        if (_displaySelect() != null && o._displaySelect() != null) {
            return _displaySelect().compareToIgnoreCase(o._displaySelect());
        } else {
            return _display().compareToIgnoreCase(o._display());
        }
    }

    /**
     * Builds a new, separate UserContract with only DisplayName and UserGuid copied from
     * UserDisplayName and UserGuid; all its other fields keep their defaults.
     */
    public UserContract getUserUserContractBasic() {
        UserContract retValue = new UserContract();
        retValue.realmSet$DisplayName(realmGet$UserDisplayName());
        retValue.realmSet$UserGuid(realmGet$UserGuid());
        return retValue;
    }

    /**
     * Plain getters over the public fields; _id, _display, getPhotoUrl and hasImage read their
     * data through this group.
     */
    @Override
    public String realmGet$AssetDescription() {
        return AssetDescription;
    }

    @Override
    public String realmGet$AssetGuid() { return AssetGuid; }

    @Override
    public String realmGet$AssetName() {
        return AssetName;
    }

    @Override
    public String realmGet$Barcode() {
        return Barcode;
    }

    @Override
    public String realmGet$Condition() {
        return Condition;
    }

    @Override
    public String realmGet$ContactNumber() {
        return ContactNumber;
    }

    @Override
    public String realmGet$CustomerID() {
        return CustomerID;
    }

    @Override
    public String realmGet$DisplayName() {
        return DisplayName;
    }

    @Override
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    @Override
    public String realmGet$Location() {
        return Location;
    }

    @Override
    public String realmGet$MajorCategory() {
        return MajorCategory;
    }

    @Override
    public String realmGet$Make() {
        return Make;
    }

    @Override
    public String realmGet$MinorCategory() {
        return MinorCategory;
    }

    @Override
    public String realmGet$Model() {
        return Model;
    }

    @Override
    public String realmGet$PhotoBase64() {
        return PhotoBase64;
    }

    @Override
    public String realmGet$PhotoGuid() {
        return PhotoGuid;
    }

    @Override
    public String realmGet$PrincipalID() {
        return PrincipalID;
    }

    @Override
    public Date realmGet$PurchaseDate() {
        return PurchaseDate;
    }

    @Override
    public Double realmGet$PurchasePrice() {
        return PurchasePrice;
    }

    @Override
    public String realmGet$RFID() {
        return RFID;
    }

    @Override
    public String realmGet$SerialNumber() {
        return SerialNumber;
    }

    @Override
    public String realmGet$ServiceCode() {
        return ServiceCode;
    }

    @Override
    public String realmGet$Type() {
        return Type;
    }

    @Override
    public String realmGet$UserDisplayName() {
        return UserDisplayName;
    }

    @Override
    public String realmGet$UserGuid() {
        return UserGuid;
    }

    @Override
    public String realmGet$VehicleGuid() {
        return VehicleGuid;
    }

    /**
     * Plain setters over the public fields; _set_display writes AssetName through
     * realmSet$AssetName.
     */
    @Override
    public void realmSet$AssetDescription(final String value) {
        AssetDescription = value;
    }

    @Override
    public void realmSet$AssetGuid(final String value) { AssetGuid = value; }

    @Override
    public void realmSet$AssetName(final String value) {
        AssetName = value;
    }

    @Override
    public void realmSet$Barcode(final String value) {
        Barcode = value;
    }

    @Override
    public void realmSet$Condition(final String value) {
        Condition = value;
    }

    @Override
    public void realmSet$ContactNumber(final String value) {
        ContactNumber = value;
    }

    @Override
    public void realmSet$CustomerID(final String value) {
        CustomerID = value;
    }

    @Override
    public void realmSet$DisplayName(final String value) {
        DisplayName = value;
    }

    @Override
    public void realmSet$LastEditDate(final Date value) {
        LastEditDate = value;
    }

    @Override
    public void realmSet$Location(final String value) {
        Location = value;
    }

    @Override
    public void realmSet$MajorCategory(final String value) {
        MajorCategory = value;
    }

    @Override
    public void realmSet$Make(final String value) {
        Make = value;
    }

    @Override
    public void realmSet$MinorCategory(final String value) {
        MinorCategory = value;
    }

    @Override
    public void realmSet$Model(final String value) {
        Model = value;
    }

    @Override
    public void realmSet$PhotoBase64(final String value) {
        PhotoBase64 = value;
    }

    @Override
    public void realmSet$PhotoGuid(final String value) {
        PhotoGuid = value;
    }

    @Override
    public void realmSet$PrincipalID(final String value) {
        PrincipalID = value;
    }

    @Override
    public void realmSet$PurchaseDate(final Date value) {
        PurchaseDate = value;
    }

    @Override
    public void realmSet$PurchasePrice(final Double value) {
        PurchasePrice = value;
    }

    @Override
    public void realmSet$RFID(final String value) {
        RFID = value;
    }

    @Override
    public void realmSet$SerialNumber(final String value) {
        SerialNumber = value;
    }

    @Override
    public void realmSet$ServiceCode(final String value) {
        ServiceCode = value;
    }

    @Override
    public void realmSet$Type(final String value) {
        Type = value;
    }

    @Override
    public void realmSet$UserDisplayName(final String value) {
        UserDisplayName = value;
    }

    @Override
    public void realmSet$UserGuid(final String value) {
        UserGuid = value;
    }

    @Override
    public void realmSet$VehicleGuid(final String value) {
        VehicleGuid = value;
    }
}
