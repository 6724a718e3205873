/*
 * Serves a fixed, read-only address book from the people array. Person i has name people[2i],
 * mobile number people[2i+1], contact id i + 1 and look-up key "key" + (i + 1). install must run
 * before the app queries, because it sets the array and creates this provider under the contacts
 * authority. Inserts, updates and deletes change nothing.
 */
package com.galvanix.accesscontrol;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.junit.Ignore;
import org.robolectric.Robolectric;

/** Shared by the job tests: the phone's address book (contacts provider) holding the given names and mobile numbers. */
@Ignore("shared by the job tests, not a test")
public final class PhoneContacts extends ContentProvider {

    /**
     * The array is empty until install, so a query before then returns a cursor with no rows. A
     * trailing name without a number is dropped by the people.length / 2 bound.
     */
    private static String[] people = {};

    /** name, number, name, number ... */
    public static void install(String... namesAndNumbers) {
        people = namesAndNumbers;
        Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
    }

    /** The data row of the i-th person's number, as the system picker hands it back. */
    public static Uri phoneRow(int i) {
        // For i = 0 this is the Data content URI with segment 1, which matches the id 1 that query
        // reports for the first person.
        return Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(i + 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        boolean data = uri.equals(ContactsContract.Data.CONTENT_URI);
        MatrixCursor c = new MatrixCursor(projection);
        for (int i = 0; i < people.length / 2; i++) {
            // The whole Data and Contacts URIs list everybody. Any other URI lists only the person
            // whose phoneRow it equals, so a picked row gives one person and an unknown URI gives
            // none.
            if (!data && !uri.equals(ContactsContract.Contacts.CONTENT_URI) && !uri.equals(phoneRow(i))) continue;
            Object[] row = new Object[projection.length];
            for (int k = 0; k < projection.length; k++) {
                switch (projection[k]) {
                    // Each column is filled by name from the caller's projection. _ID and
                    // CONTACT_ID both get i + 1, and any column not listed here gets null.
                    case ContactsContract.Contacts._ID: case ContactsContract.Data.CONTACT_ID: row[k] = i + 1; break;
                    case ContactsContract.Contacts.LOOKUP_KEY: row[k] = "key" + (i + 1); break;
                    case ContactsContract.Contacts.DISPLAY_NAME: row[k] = people[2 * i]; break;
                    case ContactsContract.Data.MIMETYPE: row[k] = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE; break;
                    // DATA1 holds the number and DATA2 the mobile phone type, which fits the Phone
                    // MIME type that every row reports.
                    case ContactsContract.Data.DATA1: row[k] = people[2 * i + 1]; break;
                    case ContactsContract.Data.DATA2: row[k] = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE; break;
                    default: row[k] = null;
                }
            }
            c.addRow(row);
        }
        return c;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
