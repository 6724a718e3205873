/*
 * Builds a contact from one ContactsContract cursor row and stores its details. fromCursor reads
 * the id, lookup key, display name and thumbnail URI, and splits the display name into a first and
 * last name. Emails, phones, addresses and group ids are added afterwards through the protected
 * setters and addGroupId. The badge letter, scroll letter and colour are worked out on first
 * request and cached in fields.
 */
package com.onegravity.contactpicker.core;

import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.onegravity.contactpicker.Helper;
import com.onegravity.contactpicker.contact.Contact;
import com.onegravity.contactpicker.contact.ContactSortOrder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Contact Persistence Model
 */
public class ContactImpl extends ContactElementImpl implements Contact {

    /**
     * Eighteen fully opaque ARGB colours, chosen from by the hash of the display name.
     */
    private static final int[] CONTACT_COLORS_MATERIAL = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5,
            0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFF8BC34A, 0xFFCDDC39, 0xFFFFC107, 0xFFFF9800, 0xFFFF5722,
            0xFF795548, 0xFF9E9E9E, 0xFF607D8B
    };

    /**
     * matches() must cover the whole name: any leading non-ASCII-letter characters are skipped,
     * the first ASCII letter is captured, and ".*" takes the rest. For example, "3 bob" captures
     * "b".
     */
    private static final Pattern CONTACT_LETTER = Pattern.compile("[^a-zA-Z]*([a-zA-Z]).*");

    private String mFirstName = "";
    private String mLastName = "";

    private Map<Integer, String> mEmail = new HashMap<>();

    /**
     * Keyed by phone number with the id as value, so adding the same number twice keeps only the
     * last id.
     */
    private Map<String, Integer> mPhone = new HashMap<>();

    /**
     * Stored as a string and parsed again on every getPhotoUri call.
     */
    private String mPhotoUri;

    private Map<Integer, String> mAddress = new HashMap<>();

    /**
     * '\0' means not yet computed; the first getContactLetter call fills it.
     */
    private char mContactLetterBadge;

    /**
     * Filled by the first getContactLetter(sortOrder) call and then returned for every sort order.
     */
    private char mContactLetterScroll;

    /**
     * Null until getContactColor computes and caches the colour.
     */
    private Integer mContactColor;

    private final String mLookupKey;

    private Set<Long> mGroupIds = new HashSet<>();

    static ContactImpl fromCursor(Cursor cursor) {

        long contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Data._ID));
        String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.LOOKUP_KEY));
        String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));

        // First and last name are taken from the split display name.
        String[] displayNameStr = (displayName != null) ? displayName.split("\\s+") : new String[]{"---","---"};
        // "Ada King Lovelace" gives first name "Ada" and last name "King", and the third word is
        // dropped. " Ada" splits into "" and "Ada", so the constructor turns the empty first name
        // into "---". When the split yields no element, the whole display name is used.
        String firstName = (displayNameStr.length >= 1) ? displayNameStr[0] : displayName;
        String lastName = (displayNameStr.length >= 2) ? displayNameStr[1] : "";

        String photoThumbUriStr = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));
        // A row without a thumbnail gives a null photo URI.
        Uri photoThumbUri = photoThumbUriStr != null ? Uri.parse(photoThumbUriStr) : null;

        return new ContactImpl(contactId, lookupKey, displayName, firstName, lastName, photoThumbUri);
    }

    protected ContactImpl(long id, String lookupKey, String displayName, String firstName, String lastName, Uri photoUri) {
        super(id, displayName);
        mLookupKey = lookupKey;
        // Null or empty names become "---". The setters below skip this substitution.
        mFirstName = Helper.isNullOrEmpty(firstName) ? "---" : firstName;
        mLastName = Helper.isNullOrEmpty(lastName) ? "---" : lastName;
        setPhotoUri(photoUri);
    }

    @Override
    public String getFirstName() {
        return mFirstName;
    }

    @Override
    public String getLastName() {
        return mLastName;
    }

    @Override
    public String getEmail(int id) {
        // With an empty map a missing id gives null; once any email is stored, a missing id gives
        // "".
        String email = mEmail.get(id);
        if (email == null && !mEmail.isEmpty()) {
            email = "";
        }
        return email;
    }

    @Override
    public Map<Integer, String> getMapEmail() {
        return mEmail;
    }

    @Override
    public String getPhone(int id) {
        // Searches the numbers for one whose id equals the given id, and returns "" when none
        // matches. If several numbers share an id, which one is returned depends on HashMap
        // iteration order.
        if (mPhone != null) {
            for (String key: mPhone.keySet()) {
                Integer value = mPhone.get(key);
		if (value != null && value == id)
                    return key;
            }
        }
	return "";
    }

    @Override
    public Map<String, Integer> getMapPhone() {
        return mPhone;
    }

    @Override
    public String getAddress(int id) {
        // Same rule as getEmail: null with an empty map, "" for a missing id once any address is
        // stored.
        String address = mAddress.get(id);
        if (address == null && !mAddress.isEmpty()) {
            address = "";
        }
        return address;
    }

    @Override
    public Map<Integer, String> getMapAddress() {
        return mAddress;
    }

    @Override
    public char getContactLetter() {
        // Computed once from the display name and upper-cased in Locale.US. For example, "3 bob"
        // gives 'B', and a name with no ASCII letter gives '?'.
        if (mContactLetterBadge == '\0') {
            Matcher m = CONTACT_LETTER.matcher(getDisplayName());
            String letter = m.matches() ? m.group(1).toUpperCase(Locale.US) : "?";
            mContactLetterBadge = Helper.isNullOrEmpty(letter) ?
                    '?' : letter.charAt(0);
        }
        return mContactLetterBadge;
    }

    @Override
    public char getContactLetter(ContactSortOrder sortOrder) {
        // Takes the first character of the chosen name, upper-cased in the default locale. A
        // default last name of "---" therefore gives '-'.
        if (mContactLetterScroll == '\0') {
            String letter;
            switch (sortOrder) {
                case FIRST_NAME:
                    letter = getFirstName();
                    break;

                case LAST_NAME:
                    letter = getLastName();
                    break;

                default:
                    letter = getDisplayName();
                    break;
            }
            mContactLetterScroll = Helper.isNullOrEmpty(letter) ?
                    '?' : letter.toUpperCase(Locale.getDefault()).charAt(0);
        }
        return mContactLetterScroll;
    }

    @Override
    public int getContactColor() {
        if (mContactColor == null) {
            String name = getDisplayName();
            // Uses the name's hash, or this object's hashCode when the name is empty. For example,
            // a hash of 37 gives 37 % 18 = 1, which is the second colour.
            int hash = Helper.isNullOrEmpty(name) ? hashCode() : name.hashCode();
            int colorIndex = Math.abs(hash) % CONTACT_COLORS_MATERIAL.length;
            mContactColor = CONTACT_COLORS_MATERIAL[colorIndex];
        }
        return mContactColor;
    }

    @Override
    public String getLookupKey() {
        return mLookupKey;
    }

    @Override
    public Uri getPhotoUri() {
        // Parses the stored string on every call, so each call returns a new Uri.
        return mPhotoUri != null ? Uri.parse(mPhotoUri) : null;
    }

    @Override
    public Set<Long> getGroupIds() {
        // Returns the live set, so callers' changes affect this contact.
        return mGroupIds;
    }

    /**
     * Stores the value as given, so null or empty names do not become "---" here.
     */
    protected void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    protected void setLastName(String lastName) {
        mLastName = lastName;
    }

    protected void setEmail(int id, String email) {
        mEmail.put(id, email);
    }

    /**
     * The arguments are stored reversed: the number is the key and the id is the value, to match
     * getMapPhone.
     */
    protected void setPhone(int id, String phone) {
        mPhone.put(phone, id);
    }

    protected void setAddress(int id, String address) {
        mAddress.put(id, address);
    }

    protected void setPhotoUri(Uri photoUri) {
        mPhotoUri = photoUri != null ? photoUri.toString() : null;
    }

    /**
     * Package-private, and duplicate ids collapse because the field is a set.
     */
    void addGroupId(long groupId) {
        mGroupIds.add(groupId);
    }

    @Override
    public String toString() {
        // Includes the email map but not phones, addresses or group ids.
        return super.toString() + ", " + mFirstName + " " + mLastName + ", " + mEmail;
    }

}
