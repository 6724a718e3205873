/*
 * Holds a Realm-persisted transporter record, keyed by TransporterID, that display lists can show,
 * search and sort through IDisplayItem. TransporterName is both the display text and the select
 * text, so renaming through _set_display changes both at once. The methods read and write state
 * through the realmGet$/realmSet$ accessors rather than through the fields.
 */
package com.galvanix.openitemsdk.helpers.communication;

import com.galvanix.openitemsdk.helpers.StringHelper;
import io.realm.RealmObject;
import io.realm.com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class TransporterContract extends RealmObject implements com_galvanix_openitemsdk_helpers_communication_TransporterContractRealmProxyInterface, IDisplayItem {

    /**
     * Primary key; also returned by _id() and used as the second search string.
     */
    @PrimaryKey
    public String TransporterID;

    public String TransporterName;

    public Date LastEditDate;

    @Override
    public String _id() {
        return realmGet$TransporterID();
    }

    @Override
    public String _displaySelect() {
        return realmGet$TransporterName();
    }

    @Override
    public String _display() {
        return realmGet$TransporterName();
    }

    @Override
    public void _set_display(String value) {
        realmSet$TransporterName(value);
    }

    /**
     * Search candidates in order: name first, then ID. The name is null if it was never set.
     */
    public String[] _searchables() {
        return new String[] {_displaySelect(), _id()};
    }

    @Override
    public int compareTo(IDisplayItem o) {
        // Falls back to _display() when either select text is null; both return TransporterName
        // here, so a null name is ordered first.
        if ((this._displaySelect() == null) || (o._displaySelect() == null))
            return StringHelper.compareIgnoreCaseNullsFirst(this._display(), o._display());
        else
            return this._displaySelect().compareToIgnoreCase(o._displaySelect());
    }

    //region Realm accessors
    public String realmGet$TransporterID() {
        return TransporterID;
    }

    public void realmSet$TransporterID(String value) {
        TransporterID = value;
    }

    public String realmGet$TransporterName() {
        return TransporterName;
    }

    public void realmSet$TransporterName(String value) {
        TransporterName = value;
    }

    /**
     * LastEditDate is stored, but no display, search or ordering method in this class reads it.
     */
    public Date realmGet$LastEditDate() {
        return LastEditDate;
    }

    public void realmSet$LastEditDate(Date value) {
        LastEditDate = value;
    }
    //endregion
}
