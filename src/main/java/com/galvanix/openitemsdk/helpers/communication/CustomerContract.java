/*
 * Holds one customer record that Realm stores under CustomerID, that Simple XML can fill from
 * optional attributes and that a JSONObject can fill in part. The display methods serve list,
 * search and sort code through IDisplayItem. _displaySelect() builds a name-and-address string
 * once and caches it in _displaySelect, which both constructors reset to null. _searchables() and
 * compareTo() reuse that cached string, so later edits to CustomerName or Address do not show in
 * it until _displaySelect is cleared again. Every read and write goes through the
 * realmGet$/realmSet$ accessors, which a Realm proxy subclass overrides for managed objects.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.simpleframework.xml.Attribute;

public class CustomerContract extends RealmObject implements IDisplayItem,
        com_galvanix_openitemsdk_helpers_communication_CustomerContractRealmProxyInterface {

    private static final String TAG = CustomerContract.class.getSimpleName();


    /**
     * required = false lets Simple XML build the object when an attribute is absent; that field
     * then keeps its Java default (null or 0).
     */
    @Attribute(required = false)
    public String Address;

    @Attribute(required = false)
    public String ContactName;

    @Attribute(required = false)
    public String ContactNumber;

    @Attribute(required = false)
    public String CustomerDisplayName;

    /**
     * The JSON constructor writes an empty string here when the key is missing, so every such
     * record shares the same primary key value.
     */
    @PrimaryKey
    @Attribute(required = false)
    public String CustomerID;

    @Attribute(required = false)
    public String CustomerName;

    @Attribute(required = false)
    public String CustomerTypeID;

    @Attribute(required = false)
    public Date LastEditDate;

    @Attribute(required = false)
    public String Location;

    @Attribute(required = false)
    public int MaxNumberOfMinors;

    @Attribute(required = false)
    public int MaxNumberOfPeople;

    @Attribute(required = false)
    public String PhotoGuid;

    @Attribute(required = false)
    public String PrincipalID;


    /**
     * Cache for _displaySelect(); null means it has not been built yet.
     */
    private String _displaySelect;





    /**
     * injectObjectContext runs only when Realm creates a proxy instance; plain instances skip it.
     */
    public CustomerContract() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$_displaySelect(null);
    }

    /**
     * Only CustomerID, CustomerName, PrincipalID and the two counts are read; missing keys become
     * "" or 0, and all other fields stay null.
     */
    public CustomerContract(JSONObject json) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        realmSet$_displaySelect(null);

        try {

            // Keys are read in order, and a JSONException stops the sequence. For example, a
            // non-numeric MaxNumberOfPeople keeps the three strings already set and leaves both
            // counts at 0.
            realmSet$CustomerID(json.has("CustomerID") ? json.getString("CustomerID") : "");
            realmSet$CustomerName(json.has("CustomerName") ? json.getString("CustomerName") : "");
            realmSet$PrincipalID(json.has("PrincipalID") ? json.getString("PrincipalID") : "");
            realmSet$MaxNumberOfPeople(json.has("MaxNumberOfPeople") ? json.getInt("MaxNumberOfPeople") : 0);
            realmSet$MaxNumberOfMinors(json.has("MaxNumberOfMinors") ? json.getInt("MaxNumberOfMinors") : 0);

        } catch (JSONException je) {

            // The failure is recorded and swallowed, so the caller still gets a partly filled
            // object.
            Crashlytics.getInstance().recordException(TAG, "[CustomerContract] JSON Exception: " + je.getMessage(), je);
        }
    }

    public String getContactNumber() {

        return realmGet$ContactNumber();
    }

    @Override
    public String _id() {
        // The primary key doubles as the display item id.
        return realmGet$CustomerID();
    }


    // ------------------------------------------------------------------------------
    // DISPLAY, SEARCHABLE, DIALOG SELECT & OTHER NECESSARY METHODS
    // ------------------------------------------------------------------------------
    @Override
    public String _display() {
        return realmGet$CustomerName();
    }

    @Override
    public void _set_display(String display) {

        // CUSTOM SETTER
        realmSet$CustomerDisplayName(display);
    }


    /**
     * USED FOR CUSTOM DISPLAY
     * - If a custom display name was set, it is used
     * - If CustomerName contains the CustomerID, then we just display the CustomerName
     * - If the CustomerID doesn't match the CustomerName, then we join them together with a dash(-) (e.g. CUST01 - Site Name)
     *
     * @return CustomerName OR [CustomerID - CustomerName]
     */
    public String getCustomerDisplayName() {

        // OVERRIDE WITH THE CUSTOM SETTER'S CONTENT
        if (!StringHelper.isNullOrEmpty(realmGet$CustomerDisplayName()))
            return realmGet$CustomerDisplayName();

        // DON'T CARE ABT WHITE SPACE OR NON-ALPHANUMERICS - SIMPLE CONTAINS TEST
        if (StringHelper.SafeContainsIgnoreCaseAndWhiteSpaceNonAplhaNumerics(realmGet$CustomerName(), realmGet$CustomerID()))
            return realmGet$CustomerName();

        // NORMAL DISPLAY
        if (!realmGet$CustomerID().equalsIgnoreCase(realmGet$CustomerName()))
            return realmGet$CustomerID() + " - " + realmGet$CustomerName();

        // Reached only when CustomerID and CustomerName are equal ignoring case and the contains
        // test did not match first.
        return realmGet$CustomerID();

    }




    /**
     * Customer name followed by the address line (without the customer name in it)
     *
     * @return Customer name / Address
     */
    @Override
    public String _displaySelect() {

        // BUILD DISPLAY STRING IF ITS NULL
        if (realmGet$_displaySelect() == null) {

            // Concatenation turns a null CustomerName into "null\r\n", so the cache is never null
            // after this line.
            realmSet$_displaySelect(realmGet$CustomerName() + "\r\n");

            // For CustomerName "Acme" and Address "Acme 12 Main St", the name is stripped from the
            // address, giving "Acme\r\n 12 Main St\r\n". The address is appended only when it is
            // non-empty and differs, ignoring case, from the text built so far.
            if (!StringHelper.isNullOrEmpty(realmGet$_displaySelect()) &&
                    !StringHelper.isNullOrEmpty(realmGet$Address()) &&
                    !realmGet$_displaySelect().equalsIgnoreCase(realmGet$Address()))
                realmSet$_displaySelect(realmGet$_displaySelect() + realmGet$Address().replace(realmGet$CustomerName() == null ? "" : realmGet$CustomerName(), "") + "\r\n");
        }


        return realmGet$_displaySelect();
    }

    public String[] _searchables() {
        // Search matches on the name-and-address text and on CustomerID.
        return new String[] {_displaySelect(), _id()};
    }

    public String getPhotoUrl() {

        if (StringHelper.isNullOrEmpty(realmGet$PhotoGuid()))
            return "";

        // Appends the PhotoGuid as a query value on the image handler under the configured base
        // URL.
        return OpenItemData.getInstance().getBaseUrl() + "/Data/Image.ashx?DrawImageType=Photo&PhotoGuid=" + realmGet$PhotoGuid();
    }

    @Override
    public int compareTo(IDisplayItem o) {

        // This side is never null once built, so the fallback below applies only when the other
        // item's _displaySelect() is null.
        if (_displaySelect() != null && o._displaySelect() != null)
            return _displaySelect().compareToIgnoreCase(o._displaySelect());

        return _display().compareToIgnoreCase(o._display());

    }


    /**
     * SUPERVISOR OVERRIDE - a CustomerID starting with '$' marks a supervisor override barcode
     */
    public boolean isSupervisorOverrideBarcode() {

        // A null or empty ID gives false. For example, "$123" gives true and "123" gives false.
        return !StringHelper.isNullOrEmpty(realmGet$CustomerID()) && realmGet$CustomerID().startsWith("$");
    }


    //ToString OVERRIDE - USE IT FOR DISPLAY WHEREVER YOU CAN
    @Override
    public String toString() {

        // May return null when CustomerName was never set.
        return realmGet$CustomerName();
    }


    /**
     * The plain getters and setters below act on the Java fields. For a managed object, the Realm
     * proxy overrides them to read and write the database instead.
     */
    @Override
    public String realmGet$Address() {
        return Address;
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
    public String realmGet$CustomerDisplayName() {
        return CustomerDisplayName;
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
    public String realmGet$CustomerTypeID() {
        return CustomerTypeID;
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
    public int realmGet$MaxNumberOfMinors() {
        return MaxNumberOfMinors;
    }

    @Override
    public int realmGet$MaxNumberOfPeople() {
        return MaxNumberOfPeople;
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
    public String realmGet$_displaySelect() {
        return _displaySelect;
    }

    @Override
    public void realmSet$Address(String value) {
        Address = value;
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
    public void realmSet$CustomerDisplayName(String value) {
        CustomerDisplayName = value;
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
    public void realmSet$CustomerTypeID(String value) {
        CustomerTypeID = value;
    }

    @Override
    public void realmSet$LastEditDate(Date value) {
        LastEditDate = value;
    }

    @Override
    public void realmSet$Location(String value) {
        Location = value;
    }

    @Override
    public void realmSet$MaxNumberOfMinors(int value) {
        MaxNumberOfMinors = value;
    }

    @Override
    public void realmSet$MaxNumberOfPeople(int value) {
        MaxNumberOfPeople = value;
    }

    @Override
    public void realmSet$PhotoGuid(String value) {
        PhotoGuid = value;
    }

    @Override
    public void realmSet$PrincipalID(String value) {
        PrincipalID = value;
    }

    @Override
    public void realmSet$_displaySelect(String value) {
        _displaySelect = value;
    }
}
