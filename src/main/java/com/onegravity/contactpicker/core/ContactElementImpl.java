/*
 * Holds a picker entry's id and display name, both fixed at construction, as the shared base of
 * the picker's element types.
 */
package com.onegravity.contactpicker.core;

import com.onegravity.contactpicker.ContactElement;
import com.onegravity.contactpicker.Helper;

abstract class ContactElementImpl implements ContactElement {

    private final long mId;
    private final String mDisplayName;

    /**
     * A null or empty display name is stored as "---", like the names in ContactImpl.
     */
    ContactElementImpl(long id, String displayName) {
        mId = id;
        mDisplayName = Helper.isNullOrEmpty(displayName) ? "---" : displayName;
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public String toString() {
        // Gives id and name, for example "42: ---" for an unnamed contact.
        return mId + ": " + mDisplayName;
    }
}
