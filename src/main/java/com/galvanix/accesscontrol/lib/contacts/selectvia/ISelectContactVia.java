package com.galvanix.accesscontrol.lib.contacts.selectvia;

import android.app.Activity;

import com.galvanix.accesscontrol.lib.contacts.Contact;

import java.util.List;

/**
 * A way of picking the visitors of a booking; its text is what the booking form shows.
 */
public interface ISelectContactVia {

    interface OnContactSelectionCallback {
        void onContactSelection(List<Contact> contacts);
    }

    /**
     * The option's key in ContactManager; two options with the same tag cannot both be registered.
     */
    String getTag();

    /**
     * Opens the picker; its result comes back to the activity's onActivityResult.
     */
    void select(Activity activity);
}
