/*
 * Backs the detail screen of one stored ticket. init loads it from Realm by key, records its state
 * and republishes it through onInit on every Realm change. requestTicketDetails fetches the
 * server's details, writes them into that ticket and resets both state fields to the server's
 * status name. It reads the ticket's GUID, so init must have found a ticket first. postReply sends
 * a reply with a chosen status, and onStateChange tracks the user's pending state choice.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;
import io.realm.RealmChangeListener;

public class TicketDetailViewModel extends ViewModel {

    private static final String TAG = "TicketDetailModel";

    public Realm mRealm = Realm.getDefaultInstance();
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * mTicketState is the last known server state and mTicketChangedState the user's current
     * choice; they start equal and diverge only through onStateChange.
     */
    public String mTicketState;
    public String mTicketChangedState;
    public int mStatusID;

    public SupportTicket mSupportTicket;
    public SupportTicketDetails mTicketDetails;

    private MutableLiveData<Event<SupportTicket>> mOnInit = new MutableLiveData<>();
    private MutableLiveData<Event<String>> mOnPostReply = new MutableLiveData<>();
    private MutableLiveData<Event<String>> mOnTicketRefresh = new MutableLiveData<>();
    private MutableLiveData<Event<String>> mOnTicketCommit = new MutableLiveData<>();
    private MutableLiveData<Event<Pair<Throwable, SupportTicketDetails>>> mOnDetails = new MutableLiveData<>();
    private MutableLiveData<Event<String>> mOnStateChange = new MutableLiveData<>();

    public void init(String ticket) {
        mSupportTicket = TicketRepository.getTicket(mRealm, ticket);

        if(mSupportTicket != null) {
            // Both start from the stored ticket, so no change is pending until the user picks
            // another state.
            mTicketChangedState = mTicketState = mSupportTicket.getState();

            mSupportTicket.addChangeListener(new RealmChangeListener<SupportTicket>() {
                @Override
                public void onChange(SupportTicket ticket) {
                    onInit(ticket);
                }
            });
        }

        // This posts even when no ticket was found, so observers can receive an Event holding
        // null.
        onInit(mSupportTicket);
    }

    private void onInit(SupportTicket SupportTicket) {
        mOnInit.setValue(new Event<SupportTicket>(SupportTicket));
    }

    public void postReply(String ticketGuid, int statusId, String state, String reply) {
        Log.d("PostReply", "Post Reply View Model");
        mDisposable.add(TicketRepository.PostReply(ticketGuid, statusId, state, reply).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(HttpResponseResult httpResponseResult) {
                Log.d("PostReply", "On Success");
                // Outcomes: a null message means success, otherwise the server error's message, or
                // "Network Error" when no result object came back; an Rx failure posts the
                // throwable's message.
                if(httpResponseResult != null) {
                    if (httpResponseResult.Error == null) {
                        mOnPostReply.setValue(new Event<String>(null)); //Success | No Error Returned
                    } else {
                        mOnPostReply.setValue(new Event<String>(httpResponseResult.Error.getMessage()));
                    }
                }
                else {
                    mOnPostReply.setValue(new Event<>("Network Error"));
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d("PostReply", "On Error");
                mOnPostReply.setValue(new Event<String>(e.getMessage())); //Rx Error
            }
        }));
    }

    public LiveData<Event<String>> onPostReply() {
        return mOnPostReply;
    }

    public LiveData<Event<SupportTicket>> onInit() {
        return mOnInit;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if(mRealm != null){
            mRealm.close();
        }

        if(mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void requestTicketDetails(String ticketGuid) {
        mDisposable.add(TicketRepository.RequestTicketDetails(ticketGuid).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(HttpResponseResult httpResponseResult) {
                if(httpResponseResult != null) {
                    if (httpResponseResult.Error == null) {
                        SupportTicketDetails details = new SupportTicketDetails(httpResponseResult.JSONObjectResult);
                        // The details are written into the stored ticket before the state fields
                        // are reset, and mSupportTicket must be non-null here.
                        TicketRepository.UpdateTicketDetails(mRealm, mSupportTicket.getTicketGUID(), details);
                        mTicketState = details.SupportTicketStatusName;
                        mTicketChangedState = details.SupportTicketStatusName;
                        mOnDetails.setValue(new Event<Pair<Throwable, SupportTicketDetails>>(new Pair<>(null, details)));
                    }
                    else {
                        mOnDetails.setValue(new Event<Pair<Throwable, SupportTicketDetails>>(new Pair<>(httpResponseResult.Error, null)));
                    }
                }
                else {
                    Crashlytics.getInstance().log("Failed to Receive a Valid Result.");
                    mOnDetails.setValue(new Event<Pair<Throwable, SupportTicketDetails>>(new Pair<>(new Exception("Network Connection Error"), null)));
                }
            }

            @Override
            public void onError(Throwable e) {
                mOnDetails.setValue(new Event<Pair<Throwable, SupportTicketDetails>>(new Pair<>(e, null)));
            }
        }));
    }

    public MutableLiveData<Event<Pair<Throwable, SupportTicketDetails>>> onTicketDetails() {
        return mOnDetails;
    }

    /**
     * Only the changed state moves, so comparing it with mTicketState shows whether the user
     * picked a different state.
     */
    public void onStateChange(String state) {
        this.mTicketChangedState = state;
        mOnStateChange.setValue(new Event<>(state));
    }

    public MutableLiveData<Event<String>> onStateChange() {
        return mOnStateChange;
    }
}
