/*
 * Gathers the fields of a new support ticket into one SupportTicket and hands it to a
 * TicketRepository that uses this view model's own Realm. ticketCreate sends the ticket with the
 * stored Base64 attachment. ticketInsert then stamps the returned GUID and saves the same ticket
 * locally. The three attachment calls publish the value to observers, and the text and path forms
 * also store the Base64 string. onCleared closes the Realm, so the repository cannot be used after
 * that.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.ImageHelper;
import com.galvanix.accesscontrol.utils.NetworkResponse;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;

import io.realm.Realm;

public class AddTicketViewModel extends ViewModel {

    private static final String TAG = "AddTicketViewModel";

    MutableLiveData<String> mAttachment = new MutableLiveData<>();
    MutableLiveData<String> mAttachmentPath = new MutableLiveData<>();
    MutableLiveData<Uri> mAttachmentUri = new MutableLiveData<>();
    private String mBase64Attachment;

    /**
     * The Realm opens when the view model is built and is closed in onCleared, so it lives exactly
     * as long as this view model.
     */
    Realm mRealm = Realm.getDefaultInstance();
    TicketRepository mRepository = new TicketRepository(mRealm);

    public AddTicketViewModel() {

    }

    public SupportTicket mTicket = new SupportTicket();

    public MutableLiveData<NetworkResponse> ticketCreate() {
        // Sends whatever mBase64Attachment holds at call time, which is null if no attachment was
        // added.
        return mRepository.ticketCreate(mTicket, mBase64Attachment);
    }

    public String[] getTicketTypes() {
        return mRepository.getTicketTypes();
    }

    public void ticketInsert(String ticketGuid) {
        if(mTicket != null) {
            mTicket.setTicketGUID(ticketGuid);
            mRepository.ticketInsert(mTicket);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if(mRealm != null) {
            mRealm.close();
        }
    }

    public void setQueryType(String type) {
        // Skipping "Type" keeps that placeholder entry from overwriting a real query type chosen
        // earlier; a null type throws here.
        if(!type.equals("Type")) {
            mTicket.setQueryType(type);
        }
    }

    public void setQueryDescription(String description) {
        mTicket.setDescription(description);

    }

    public LiveData<String> getAttachment() {
        return mAttachment;
    }

    public LiveData<String> getAttachmentAsPath() {
        return mAttachmentPath;
    }

    public LiveData<Uri> getAttachmentAsUri() {
        return mAttachmentUri;
    }

    public void addAttachment(String attachment) {
        mAttachment.setValue(attachment);
        setAttachment(attachment);
    }
    public void addAttachmentUri(Uri path) {
        mAttachmentUri.setValue(path);
    }
    public void addAttachmentPath(String path) {
        // The Base64 is stored before the path is published, so an observer of the path finds the
        // matching attachment already set.
        String base64 = ImageHelper.convertToBase64(path);
        setAttachment(base64);
        mAttachmentPath.setValue(path);
    }
    public void setAttachment(String base64Attachment) {
        Log.d(TAG, "Attachment set");
        mBase64Attachment = base64Attachment;
    }
}
