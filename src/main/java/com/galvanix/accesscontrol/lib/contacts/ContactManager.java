/*
 * Keeps one shared, ordered set of contact-picking options that starts with the single
 * phone-contact picker. The booking form lists the options through getAdapter and finds one by its
 * text. Starting an option hands control to that option's picker activity.
 */
package com.galvanix.accesscontrol.lib.contacts;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.galvanix.accesscontrol.lib.contacts.selectvia.ISelectContactVia;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaContactSelect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton registry of the ways to pick a booking's visitors, keyed by tag.
 */
public class ContactManager {

    private static ContactManager mInstance;
    /**
     * LinkedHashMap keeps insertion order, so the adapter lists options in the order they were
     * added; re-adding a tag replaces the option but keeps its place.
     */
    private final Map<String, ISelectContactVia> mOptions = new LinkedHashMap<>();

    private ContactManager() {
        addOption(new SelectViaContactSelect());
    }

    public static ContactManager getInstance() {
        // The instance is created on the first call, so getOptionSize returns 1 until other
        // options are added.
        if (mInstance == null)
            mInstance = new ContactManager();
        return mInstance;
    }

    public ContactManager addOption(ISelectContactVia option) {
        mOptions.put(option.getTag(), option);
        return this;
    }

    public ContactManager removeOption(ISelectContactVia option) {
        // Removes whatever option holds the same tag, not only this exact instance.
        mOptions.remove(option.getTag());
        return this;
    }

    public static int getOptionSize() {
        return getInstance().mOptions.size();
    }

    public static ArrayAdapter<ISelectContactVia> getAdapter(Context context) {
        // The list is a copy, so later add or remove calls do not change an adapter already built;
        // each row shows the option's toString.
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>(getInstance().mOptions.values()));
    }

    /**
     * Matches the option's text, ignoring case; null when none matches.
     */
    public ISelectContactVia getSelectContactViaByTag(String tag) {
        for (ISelectContactVia option : mOptions.values()) {
            // This works as a tag lookup only for options whose toString returns the tag, as the
            // two shown options do.
            if (option.toString().equalsIgnoreCase(tag))
                return option;
        }
        return null;
    }

    /**
     * Opens the option's picker and returns the callback that receives the picked contacts.
     */
    public static ISelectContactVia.OnContactSelectionCallback selectContacts(Activity activity, ISelectContactVia via,
                                                                                ISelectContactVia.OnContactSelectionCallback callback) {
        via.select(activity);
        return callback;
    }
}
