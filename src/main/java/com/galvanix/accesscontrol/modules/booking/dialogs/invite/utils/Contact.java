/*
 * Holds one contact read for an invite: a name, every phone number and email added, and one
 * preferred number and email. The first number or email added becomes the preferred one unless a
 * preferred value is already set, so invite channels can use a single address without choosing.
 * The class is Parcelable. writeToParcel and the private Parcel constructor must use the same
 * field order, or values land in the wrong fields.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class Contact implements Parcelable {
    private static final String TAG = "Contact";

    private String mName;
    private List<String> mContactNumbers;
    /**
     * These start as empty strings so the empty check in the add methods treats them as unset and
     * takes the first value added.
     */
    private String mPreferredContactNumber = "";
    private String mPreferredEmailAddress = "";
    private List<String> mContactEmails;

    public Contact() {
        mContactEmails = new ArrayList<>();
        mContactNumbers = new ArrayList<>();
    }

    private Contact(Parcel in) {
        mName = in.readString();
        mPreferredContactNumber = in.readString();
        mPreferredEmailAddress = in.readString();

        mContactNumbers = new ArrayList<String>();
        mContactEmails = new ArrayList<String>();

        // The lists are read in the order writeToParcel writes them, numbers first and emails
        // second.
        in.readList(mContactNumbers, List.class.getClassLoader());
        in.readList(mContactEmails, List.class.getClassLoader());
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel in) {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mName);
        parcel.writeString(mPreferredContactNumber);
        parcel.writeString(mPreferredEmailAddress);

        parcel.writeList(mContactNumbers);
        parcel.writeList(mContactEmails);
    }


    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void addContactNumber(String number) {
        // Example: adding "111" and then "222" keeps "111" as preferred, while both go into the
        // list.
        if (StringHelper.isNullOrEmpty(mPreferredContactNumber))
            mPreferredContactNumber = number;
        mContactNumbers.add(number);
    }

    public void addEmailAddress(String emailAddress) {
        if (StringHelper.isNullOrEmpty(getPreferredEmailAddress()))
            setPreferredEmailAddress(emailAddress);

        this.mContactEmails.add(emailAddress);
    }

    public List<String> getContactNumbers() { return mContactNumbers; }

    public List<String> getEmailAddresses() { return mContactEmails; }

    public void setPreferredContactNumber(String value) { mPreferredContactNumber = value; }

    public void setPreferredEmailAddress(String value) { mPreferredEmailAddress = value; }

    public String getPreferredContactNumber() { return mPreferredContactNumber; }

    public String getPreferredEmailAddress() { return mPreferredEmailAddress; }
}
