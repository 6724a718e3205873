/*
 * Puts an in-memory contacts provider in place, makes a WhatsApp launcher activity resolvable,
 * signs a member in and opens MainActivity, then agrees to the dialog that appears. The test then
 * checks two things: the activity's own isNumberInContacts finds +27105550124, and the second
 * stored data row holds that number. Contacts keeps only inserts to data URIs. It answers any
 * query by matching the URI's last segment against stored phone numbers and returning the display
 * names that share their raw contact id.
 */
package com.galvanix.accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Job: the estate's (new) WhatsApp number is offered to the phone's contacts and added when the member agrees. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityWhatsAppContactTest {

    /** The phone's contacts, in memory: raw contacts and their name and phone rows, and the phone-number look-up. */
    public static class Contacts extends ContentProvider {
        /**
         * The field is static so the test can read back what the app inserted without a provider
         * instance.
         */
        static final List<ContentValues> data = new ArrayList<>();
        /**
         * Counts every insert, raw-contact ones included, to give each returned URI an id starting
         * at 1, even though only data rows are kept.
         */
        private long ids;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only paths starting with /data are stored. A raw-contact insert still gets an id but
            // adds no row, while a name row and a phone row each land in data.
            if (uri.getPath().startsWith("/data")) data.add(values);
            return ContentUris.withAppendedId(uri, ++ids);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has only the DISPLAY_NAME column, whatever projection the caller passed.
            MatrixCursor found = new MatrixCursor(new String[]{ContactsContract.Contacts.DISPLAY_NAME});
            // The number to look for is the URI's last path segment. The selection and its
            // arguments are ignored.
            String number = uri.getLastPathSegment();
            for (ContentValues phone : data) {
                if (number.equals(phone.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER))) {
                    for (ContentValues name : data) {
                        // A name row matches when its raw contact id equals the phone row's and it
                        // carries a structured display name. getAsLong returns a Long, so equals
                        // compares the values rather than the object identities.
                        if (name.getAsLong(ContactsContract.Data.RAW_CONTACT_ID).equals(phone.getAsLong(ContactsContract.Data.RAW_CONTACT_ID))
                                && name.containsKey(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)) {
                            found.addRow(new Object[]{name.getAsString(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME)});
                        }
                    }
                }
            }
            return found;
        }

        @Override
        public String getType(Uri uri) {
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

    @Test
    public void theEstatesNumberIsAddedWithItsPlusWhenTheMemberAgrees() throws Exception {
        // Registers Contacts under the contacts authority, so resolver calls the app makes for
        // ContactsContract URIs reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // WhatsApp is installed: its launcher activity
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // The package manager shows WhatsApp as installed only once an activity of its package
        // resolves for MAIN with LAUNCHER, so the activity is added first and then given the
        // filter from launcher().
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(whatsApp, launcher());
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Waits, up to SignedIn.until's 20 s, for a showing alert dialog, then taps its positive
        // button as the member agreeing.
        SignedIn.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        SignedIn.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));

        // isNumberInContacts goes through the resolver, so this exercises Contacts.query and its
        // number-to-name match.
        assertTrue(main.isNumberInContacts("+27105550124"));
        // With a name row stored first and a phone row second, index 0 is the name and index 1 is
        // the phone row read here.
        assertEquals("+27105550124", Contacts.data.get(1).getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER));
    }

    private static IntentFilter launcher() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }
}
