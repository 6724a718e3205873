/*
 * Starts the library's contact picker so that several visitors can be chosen at once.
 * ContactManager does not add this option by default, so it appears in the list only after
 * addOption. Its text is its tag.
 */
package com.galvanix.accesscontrol.lib.contacts.selectvia;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import com.onegravity.contactpicker.contact.ContactDescription;
import com.onegravity.contactpicker.contact.ContactSortOrder;
import com.onegravity.contactpicker.core.ContactPickerActivity;
import com.onegravity.contactpicker.picture.ContactPictureType;

/**
 * Several visitors at once from the multi-select contact picker (request code 2, result
 * RESULT_CONTACT_DATA).
 */
public class SelectViaMultiContactSelect implements ISelectContactVia {

    @Override
    public String getTag() {
        return "Multiple Contacts";
    }

    @Override
    public void select(Activity activity) {
        // Settings are passed as the library's enum names or constants: round badges, a check-all
        // control, mobile-type descriptions and automatic sorting. The phone-only flag keeps
        // contacts without a number out of the list.
        Intent intent = new Intent(activity, ContactPickerActivity.class)
                .putExtra(ContactPickerActivity.EXTRA_CONTACT_BADGE_TYPE, ContactPictureType.ROUND.name())
                .putExtra(ContactPickerActivity.EXTRA_SHOW_CHECK_ALL, true)
                .putExtra(ContactPickerActivity.EXTRA_CONTACT_DESCRIPTION, ContactDescription.ADDRESS.name())
                .putExtra(ContactPickerActivity.EXTRA_CONTACT_DESCRIPTION_TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                .putExtra(ContactPickerActivity.EXTRA_CONTACT_SORT_ORDER, ContactSortOrder.AUTOMATIC.name())
                .putExtra(ContactPickerActivity.EXTRA_ONLY_CONTACTS_WITH_PHONE, true);
        // Code 2 is distinct from the single picker's code 1, so onActivityResult can pick the
        // right way to read the result.
        activity.startActivityForResult(intent, 2);
    }

    @Override
    public String toString() {
        return getTag();
    }
}
