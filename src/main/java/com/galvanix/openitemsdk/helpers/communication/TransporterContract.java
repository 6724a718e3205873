package com.galvanix.openitemsdk.helpers.communication;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Realm-persisted transporter record, keyed by TransporterID, shown in pick lists through
 * IDisplayItem.
 */
public class TransporterContract extends RealmObject implements IDisplayItem {

    @PrimaryKey
    public String TransporterID;

    public String TransporterName;

    public Date LastEditDate;

    @Override
    public String _id() {
        return TransporterID;
    }

    @Override
    public String _displaySelect() {
        return TransporterName;
    }

    @Override
    public String _display() {
        return TransporterName;
    }

    @Override
    public void _set_display(String value) {
        TransporterName = value;
    }

    public String[] _searchables() {
        return new String[] {_displaySelect(), _id()};
    }

    @Override
    public int compareTo(IDisplayItem o) {
        // Falls back to _display() when either select text is null; both return TransporterName
        // here, so a null name still throws.
        if ((this._displaySelect() == null) || (o._displaySelect() == null))
            return this._display().compareToIgnoreCase(o._display());
        else
            return this._displaySelect().compareToIgnoreCase(o._displaySelect());
    }
}
