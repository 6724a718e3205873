/*
 * Loads the device contacts in display-name order, optionally only those with a phone number. Each
 * phone, email and postal address row from the Data table is then attached to its contact by id.
 * The list may be re-sorted by first or last name, and each row shows the name plus an address of
 * the chosen type. List positions match mContacts indexes, which is how Select all and OK map
 * checked rows back to contacts.
 */
package com.onegravity.contactpicker.core;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.util.LongSparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.onegravity.contactpicker.Helper;
import com.onegravity.contactpicker.contact.Contact;
import com.onegravity.contactpicker.contact.ContactSortOrder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the device contacts for multiple choice and returns the checked ones, with their phones,
 * emails and addresses, as an ArrayList of Contact under RESULT_CONTACT_DATA. Needs READ_CONTACTS.
 */
public class ContactPickerActivity extends Activity {

    public static final String EXTRA_CONTACT_BADGE_TYPE = "EXTRA_CONTACT_BADGE_TYPE";
    public static final String EXTRA_SHOW_CHECK_ALL = "EXTRA_SHOW_CHECK_ALL";
    public static final String EXTRA_CONTACT_DESCRIPTION = "EXTRA_CONTACT_DESCRIPTION";
    /**
     * Type of the address shown under each name, e.g. StructuredPostal.TYPE_WORK.
     */
    public static final String EXTRA_CONTACT_DESCRIPTION_TYPE = "EXTRA_CONTACT_DESCRIPTION_TYPE";
    public static final String EXTRA_CONTACT_SORT_ORDER = "EXTRA_CONTACT_SORT_ORDER";
    public static final String EXTRA_ONLY_CONTACTS_WITH_PHONE = "EXTRA_ONLY_CONTACTS_WITH_PHONE";

    public static final String RESULT_CONTACT_DATA = "RESULT_CONTACT_DATA";

    /**
     * Filled once in loadContacts; after sorting, its order is the order of the list rows.
     */
    private final List<ContactImpl> mContacts = new ArrayList<>();
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Contacts must be loaded before they are sorted and turned into rows.
        loadContacts(intent.getBooleanExtra(EXTRA_ONLY_CONTACTS_WITH_PHONE, false));

        String sortOrder = intent.getStringExtra(EXTRA_CONTACT_SORT_ORDER);
        // The extra is compared with the enum constant's name; AUTOMATIC, or a missing or unknown
        // value, keeps the query's case-insensitive display-name order. List.sort is stable, so
        // equal first names stay in display-name order.
        if (ContactSortOrder.FIRST_NAME.name().equals(sortOrder)) {
            mContacts.sort(Comparator.comparing(ContactImpl::getFirstName, String.CASE_INSENSITIVE_ORDER));
        } else if (ContactSortOrder.LAST_NAME.name().equals(sortOrder)) {
            mContacts.sort(Comparator.comparing(ContactImpl::getLastName, String.CASE_INSENSITIVE_ORDER));
        }

        // Without the extra, home addresses are shown.
        int descriptionType = intent.getIntExtra(EXTRA_CONTACT_DESCRIPTION_TYPE, StructuredPostal.TYPE_HOME);
        List<String> rows = new ArrayList<>();
        for (ContactImpl contact : mContacts) {
            String address = contact.getAddress(descriptionType);
            // A contact with no address of that type shows only its name; otherwise the address
            // goes on a second line.
            rows.add(Helper.isNullOrEmpty(address) ? contact.getDisplayName() : contact.getDisplayName() + "\n" + address);
        }

        mListView = new ListView(this);
        mListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        setContentView(mListView);
    }

    /**
     * Reads the contacts, then their phone, email and address rows from the Data table, each keyed
     * by its type column.
     */
    private void loadContacts(boolean onlyWithPhone) {
        // Maps contact ids to the loaded contacts so that each Data row can be joined to its
        // contact.
        LongSparseArray<ContactImpl> byId = new LongSparseArray<>();
        String[] projection = {ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY,
                ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};
        // With onlyWithPhone, only contacts whose HAS_PHONE_NUMBER is 1 are read; a null cursor
        // yields no contacts.
        try (Cursor cursor = getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, projection,
                onlyWithPhone ? ContactsContract.Contacts.HAS_PHONE_NUMBER + " = 1" : null, null,
                ContactsContract.Contacts.DISPLAY_NAME + " COLLATE NOCASE ASC")) {
            while (cursor != null && cursor.moveToNext()) {
                ContactImpl contact = ContactImpl.fromCursor(cursor);
                mContacts.add(contact);
                byId.put(contact.getId(), contact);
            }
        }

        String[] dataProjection = {ContactsContract.Data.CONTACT_ID, ContactsContract.Data.MIMETYPE,
                ContactsContract.Data.DATA1, ContactsContract.Data.DATA2};
        // One query fetches all three kinds; the three placeholders are bound to the mime types in
        // order.
        try (Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, dataProjection,
                ContactsContract.Data.MIMETYPE + " IN (?, ?, ?)",
                new String[]{Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE, StructuredPostal.CONTENT_ITEM_TYPE}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                // Column indexes follow dataProjection: 0 is the contact id, 1 the mime type, 2
                // DATA1 (the value) and 3 DATA2 (the type).
                ContactImpl contact = byId.get(cursor.getLong(0));
                String value = cursor.getString(2);
                // Rows of contacts left out by the first query, such as contacts without a phone,
                // and rows with an empty value are skipped.
                if (contact == null || Helper.isNullOrEmpty(value)) continue;
                int type = cursor.getInt(3);
                switch (cursor.getString(1)) {
                    case Phone.CONTENT_ITEM_TYPE:
                        contact.setPhone(type, value);
                        break;
                    case Email.CONTENT_ITEM_TYPE:
                        contact.setEmail(type, value);
                        break;
                    // Only postal addresses reach this branch, since the query selects just three
                    // mime types.
                    default:
                        contact.setAddress(type, value);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The Select all item appears only when EXTRA_SHOW_CHECK_ALL is true.
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CHECK_ALL, false)) {
            menu.add(Menu.NONE, android.R.id.selectAll, Menu.NONE, android.R.string.selectAll);
        }
        // The platform's button1 id and OK string serve as the confirm action.
        menu.add(Menu.NONE, android.R.id.button1, Menu.NONE, android.R.string.ok)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.selectAll) {
            // Checks every row; row positions line up with mContacts.
            for (int i = 0; i < mContacts.size(); i++) {
                mListView.setItemChecked(i, true);
            }
            return true;
        }
        if (item.getItemId() == android.R.id.button1) {
            ArrayList<Contact> picked = new ArrayList<>();
            // Collects the checked contacts in list order, using the same position alignment.
            for (int i = 0; i < mContacts.size(); i++) {
                if (mListView.isItemChecked(i)) {
                    picked.add(mContacts.get(i));
                }
            }
            // The ArrayList is put into the result as a Serializable extra.
            setResult(RESULT_OK, new Intent().putExtra(RESULT_CONTACT_DATA, picked));
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
