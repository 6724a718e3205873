/*
 * Read-only view of a contact: names, lookup key, photo, group ids, an index letter and a colour.
 * Emails and addresses are held in maps keyed by id, while phones are held in a map from number to
 * id.
 */
package com.onegravity.contactpicker.contact;

import android.net.Uri;

import com.onegravity.contactpicker.ContactElement;

import java.util.Map;
import java.util.Set;

/**
 * Contact Persistence Model
 */
public interface Contact extends ContactElement {
    String getFirstName();

    String getLastName();

    String getEmail(int id);

    char getContactLetter();

    char getContactLetter(ContactSortOrder sortOrder);

    int getContactColor();

    String getLookupKey();

    Uri getPhotoUri();

    Set<Long> getGroupIds();

    Map<Integer, String> getMapEmail();

    String getPhone(int id);

    Map<String, Integer> getMapPhone();

    String getAddress(int id);

    Map<Integer, String> getMapAddress();
}
