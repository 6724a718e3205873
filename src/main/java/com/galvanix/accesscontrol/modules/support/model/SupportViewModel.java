/*
 * Drives the support ticket list. RequestSupportTickets fetches tickets from the server and
 * commits them into Realm through TicketRepository. It then reports the outcome as a one-shot
 * Event holding either an error or the parsed contacts, disclaimer and manual link. The list
 * itself is read back from Realm with getSupportTickets, optionally filtered by the string pushed
 * through setFilter. A separate Event carries the ticket count after each successful commit, and
 * onCleared closes the Realm and disposes the Rx subscriptions.
 */
package com.galvanix.accesscontrol.modules.support.model;

import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SupportViewModel extends ViewModel {

    static final String TAG = "SupportViewModel";
    CompositeDisposable disposable = new CompositeDisposable();
    MutableLiveData<String> mFilterObservable = new MutableLiveData<>();
    Realm mRealm = Realm.getDefaultInstance();
    TicketRepository repository = new TicketRepository(mRealm);
    /**
     * Holds Pair(error, null) or Pair(null, response) from the two onRequestTickets overloads; a
     * plain null is also posted just before each successful response, so observers must handle
     * null.
     */
    MutableLiveData<Event<Pair<Throwable, RequestTicketResponse>>> mOnRequestTickets = new MutableLiveData<>();
    MutableLiveData<Event<Integer>> mOnToggle = new MutableLiveData<>();
    public String mDisclaimer;
    public String mManual;

    public SupportViewModel() {

        // This class never reassigns mDisclaimer from the reply; the reply's description goes into
        // RequestTicketResponse.mDisclaimer instead.
        mDisclaimer = AppData.getInstance().getMobileAppSupportDesc();
    }

    public void setFilter(String filter) {
        this.mFilterObservable.setValue(filter);
    }

    public LiveData<Event<Integer>> onTogglePeakHeight() {
        return this.mOnToggle;
    }

    public int QuerySupportTicketCount() {
        return TicketRepository.QuerySupportTicketCount();
    }

    public void onTogglePeakHeight(int tickets) {
        this.mOnToggle.setValue(new Event<>(tickets));
    }

    public LiveData<String> onFilterChange() {
        return mFilterObservable;
    }

    public void RequestSupportTickets() {
        // With no base URL configured nothing is requested and no event is posted, so
        // onRequestTickets observers get no answer at all.
        if(!StringHelper.isNullOrEmpty(AppData.getInstance().getBaseUrl())) {
            disposable.add(TicketRepository
                    .fetchSupportTickets()
                    .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                        @Override
                        public void onSuccess(HttpResponseResult httpResponseResult) {
                            try {
                                if (mRealm != null) {
                                    RequestTicketResponse response = new RequestTicketResponse();

                                    // A reply without "Contacts" or "Tickets" throws here, and the
                                    // outer catch turns it into an error event; a missing
                                    // description or manual URL only leaves that field null.
                                    JSONArray contacts = httpResponseResult.JSONObjectResult.getJSONArray("Contacts");
                                    response.mContacts = new ArrayList<>();

                                    if (contacts != null) {
                                        for (int firstArrayIndex = 0; firstArrayIndex < contacts.length(); firstArrayIndex++) {
                                            SupportContact contact = new SupportContact(contacts.getJSONObject(firstArrayIndex));
                                            response.mContacts.add(contact);
                                        }
                                    }

                                    try {
                                        response.mDisclaimer = httpResponseResult.JSONObjectResult.getString("SupportTicketsDescription");
                                    } catch (Exception ex) {
                                        Crashlytics.getInstance().recordException(ex);
                                    }

                                    try {
                                        response.mUserManualURL = httpResponseResult.JSONObjectResult.getString("UserManualUrl");
                                    } catch (Exception exception) {
                                        Crashlytics.getInstance().recordException(exception);

                                    }

                                    JSONArray Tickets = httpResponseResult.JSONObjectResult.getJSONArray("Tickets");

                                    List<SupportTicket> tickets = new ArrayList<>();

                                    // A bad ticket entry is reported and skipped, so the remaining
                                    // tickets are still committed.
                                    for (int firstArrayIndex = 0; firstArrayIndex < Tickets.length(); firstArrayIndex++) {
                                        try {
                                            tickets.add(new SupportTicket(Tickets.getJSONObject(firstArrayIndex)));
                                        } catch (JSONException e) {
                                            Crashlytics.getInstance().recordException(e);
                                        }
                                    }

                                    // The response and count events are posted from the commit's
                                    // success callback rather than directly, so a failed commit
                                    // reports its error instead of the response; the count is the
                                    // number of tickets parsed.
                                    TicketRepository.CommitSupportTickets(mRealm, tickets, success -> {
                                        mOnRequestTickets.setValue(null);
                                        onRequestTickets(response);
                                        onTogglePeakHeight(tickets.size());
                                    }, error -> onRequestTickets(error));
                                } else {
                                    onRequestTickets(new Exception("Realm NullPointer Exception"));
                                }
                            } catch (Exception ex) {
                                onRequestTickets(ex);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            onRequestTickets(e);
                        }
                    }));
        }
    }

    public void onRequestTickets(Throwable exception) {
        mOnRequestTickets.setValue(new Event<>(new Pair<>(exception, null)));
    }

    public void onRequestTickets(RequestTicketResponse response) {
        mOnRequestTickets.setValue(new Event<>(new Pair<>(null, response)));
    }

    public MutableLiveData<Event<Pair<Throwable, RequestTicketResponse>>> onRequestTickets() {
        return mOnRequestTickets;
    }

    public RealmResults<SupportTicket> getSupportTickets() {
        return repository.getAllSupportTickets();
    }

    public RealmResults<SupportTicket> getSupportTickets(String filter) {
        return repository.getAllSupportTickets(filter);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if(mRealm != null) {
            mRealm.close();
        }

        // Disposing cancels any fetch still in flight, so its onSuccess or onError no longer runs
        // after the view model is cleared.
        if(disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
