/*
 * Holds the invite dialog's current selections: booking date, visitor type, invite method label
 * and strategy, and the contact list with its index. The setters for date, visitor type and invite
 * method also write the value to AppData preferences. The matching getters load from those
 * preferences when nothing is set yet, so the next invite starts from the previous choices. The
 * strategy object itself is kept only in memory.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy.InviteViaStrategy;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;
import com.galvanix.openitemsdk.helpers.DateHelper;

import java.util.Date;
import java.util.List;

public class InviteVisitorDialogViewModel extends ViewModel {
    private static final String TAG = "InviteVisitor";
    /**
     * Null means not loaded yet; the getter fills it from the stored preference on first read.
     */
    private Date mBookingDate = null;
    private String mVisitorType = null;
    private String mInviteVia = null;
    private List<Contact> mContacts = null;
    /**
     * Index into mContacts; it stays 0 unless setIndex is called.
     */
    private int mIdx;
    /**
     * Only the label is persisted, so after a restart the dialog must match the stored label
     * against its strategies to get this back.
     */
    private InviteViaStrategy mInviteViaStrategy = null;

    public InviteVisitorDialogViewModel()
    {

    }

    public void setContacts(List<Contact> contacts)
    {
        mContacts = contacts;
    }

    public void setIndex(int idx)
    {
        mIdx = idx;
    }

    public List<Contact> getContacts()
    {
        return mContacts;
    }

    public int getIdx()
    {
        return mIdx;
    }

    /**
     * Returns null when there is no list or the index is at or past its end; index 3 with three
     * contacts gives null.
     */
    public Contact getContact()
    {
        if(mContacts != null)
            return mIdx < mContacts.size()? mContacts.get(mIdx): null;

        return null;
    }

    public void setBookingDate(Date bookingDate)
    {
        mBookingDate = bookingDate;
        //save user booking date preference
        AppData.getInstance().setVisitorInviteBookingDatePreference(mBookingDate);
    }

    public Date getBookingDate()
    {
        // The preference is read only once; after that the cached date is returned even if it
        // later falls in the past.
        if(mBookingDate == null)
        {
            mBookingDate = AppData.getInstance()
                    .getVisitorInviteBookingDatePreference();
            Log.d(TAG, "Booking Date Preference: " +
                    DateHelper.getDateOnlyFormatted(mBookingDate));
            //a past preference falls back to today
            if(mBookingDate.before(new Date()))
            {
                mBookingDate = new Date();
            }
        }

        return mBookingDate;
    }

    public void setVisitorType(String visitorType)
    {
        mVisitorType = visitorType;

        AppData.getInstance().setVisitorTypePreference(mVisitorType);
    }

    /**
     * Passing "" and null clears the selection and also overwrites the stored preference with "".
     */
    public void setInviteVia(String inviteVia, InviteViaStrategy strategy)
    {
        mInviteVia = inviteVia;
        mInviteViaStrategy = strategy;

        AppData.getInstance().setVisitorInviteViaPreference(mInviteVia);
    }

    public String getVisitorType(){
        // Only null triggers a reload, so an empty string stays cached as the current value.
        if(mVisitorType == null)
            mVisitorType = AppData.getInstance().getVisitorTypePreference();

        return mVisitorType;
    }

    public String getInviteVia()
    {
        if(mInviteVia == null)
            mInviteVia = AppData.getInstance()
                    .getVisitorInviteViaPreferecne();

        return mInviteVia;
    }

    public InviteViaStrategy getInviteViaStrategy(){
        return mInviteViaStrategy;
    }
}
