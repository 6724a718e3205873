/*
 * Starts the system picker for a single phone contact; its tag is also the text shown in the
 * option list.
 */
package com.galvanix.accesscontrol.lib.contacts.selectvia;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

/**
 * One visitor from the phone's contacts (system picker, request code 1).
 */
public class SelectViaContactSelect implements ISelectContactVia {

    @Override
    public String getTag() {
        return "Contact";
    }

    @Override
    public void select(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // Request code 1 lets onActivityResult tell this result apart from the multi-contact
        // picker's, which uses 2.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    public String toString() {
        // This is the text the adapter shows and the text getSelectContactViaByTag matches.
        return getTag();
    }
}
