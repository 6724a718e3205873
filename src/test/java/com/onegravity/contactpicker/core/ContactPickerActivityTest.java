/*
 * Runs the contact picker activity under Robolectric against a fake contacts provider, checks one
 * row, confirms through the menu and inspects the returned contact. DeviceContacts answers every
 * query with fixed rows: people for contact paths, phone and address data for any other path. The
 * result list is serialized and read back, as passing it between activities would do, so the test
 * also proves that Contact and its data survive Java serialization.
 */
package com.onegravity.contactpicker.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.view.ViewGroup;
import android.widget.ListView;

import com.onegravity.contactpicker.contact.Contact;
import com.onegravity.contactpicker.contact.ContactSortOrder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactPickerActivityTest {

    /**
     * The device's contacts: two people with a mobile number, one with an address too.
     */
    public static class DeviceContacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // MatrixCursor takes the caller's projection, so each row must have exactly as many
            // values as the picker asks for columns, in the same order. A row of another length
            // throws IllegalArgumentException.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Paths starting with /contacts get the two people; any other URI gets the phone and
            // address rows.
            if (uri.getPath().startsWith("/contacts")) {
                // The first value is the contact id. Ids 1 and 2 tie these people to the data rows
                // in the else branch.
                cursor.addRow(new Object[]{1L, "lk1", "Anna Botha", null});
                cursor.addRow(new Object[]{2L, "lk2", "Sipho Dlamini", null});
            } else {
                cursor.addRow(new Object[]{1L, Phone.CONTENT_ITEM_TYPE, "0821111111", Phone.TYPE_MOBILE});
                cursor.addRow(new Object[]{2L, Phone.CONTENT_ITEM_TYPE, "0832222222", Phone.TYPE_MOBILE});
                // Only contact 2 has an address, so the picked contact is expected to bring back
                // both a phone and an address.
                cursor.addRow(new Object[]{2L, StructuredPostal.CONTENT_ITEM_TYPE, "12 Oak St", StructuredPostal.TYPE_HOME});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }
    }

    @Test
    public void checkedContactIsReturnedWithPhoneAndAddress() throws Exception {
        // Registering under ContactsContract.AUTHORITY makes the contacts URIs the activity
        // queries resolve to DeviceContacts.
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // Both fake people have a mobile number, so the phone-only filter still keeps both in the
        // list.
        Intent intent = new Intent()
                .putExtra(ContactPickerActivity.EXTRA_SHOW_CHECK_ALL, true)
                .putExtra(ContactPickerActivity.EXTRA_CONTACT_SORT_ORDER, ContactSortOrder.AUTOMATIC.name())
                .putExtra(ContactPickerActivity.EXTRA_ONLY_CONTACTS_WITH_PHONE, true);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist for the lookups below.
        ContactPickerActivity activity = Robolectric.buildActivity(ContactPickerActivity.class, intent).setup().get();

        // The list is taken as the first child of the content frame. This breaks if the activity's
        // layout puts another view first.
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Index 1 is the second row, which the assertions expect to be Sipho Dlamini.
        list.setItemChecked(1, true);
        // The menu item with id android.R.id.button1 is the action that must set RESULT_OK and the
        // result intent checked below.
        shadowOf(activity).clickMenuItem(android.R.id.button1);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The list travels between activities serialized.
        List<Contact> picked = roundTrip(shadowOf(activity).getResultIntent().getSerializableExtra("RESULT_CONTACT_DATA"));
        assertEquals(1, picked.size());
        assertEquals("Sipho Dlamini", picked.get(0).getDisplayName());
        assertEquals("0832222222", picked.get(0).getPhone(Phone.TYPE_MOBILE));
        assertEquals("12 Oak St", picked.get(0).getAddress(StructuredPostal.TYPE_HOME));
    }

    @SuppressWarnings("unchecked")
    private static List<Contact> roundTrip(Object value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            // The cast is unchecked, so a wrong element type would only fail when an element is
            // used.
            return (List<Contact>) in.readObject();
        }
    }
}
