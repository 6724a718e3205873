/*
 * Moves support tickets between the server's SupportTickets endpoints and the Realm store. Every
 * request is a form POST to the API base URL plus a SupportTickets path, with the default
 * parameters appended, and its fields always start with the member's ContactNumber from AppData.
 * Instance methods work on the Realm given to the constructor; the static ones take a Realm
 * argument or open the default instance themselves. Server replies come back as a Single or a
 * LiveData. Parsed results are written to Realm only by the separate calls CommitSupportTickets
 * and UpdateTicketDetails.
 */
package com.galvanix.accesscontrol.modules.support.model;

import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.utils.NetworkResponse;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;
import com.galvanix.openitemsdk.helpers.communication.realm.RealmTransaction;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.repositories.LookupItemRepository;

import io.reactivex.Single;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Support tickets on the server (SupportTickets/*) and their copies in Realm.
 */
public class TicketRepository {

    /**
     * The caller owns this Realm and nothing here closes it, so it must stay open while the
     * repository is in use.
     */
    private final Realm mRealm;

    public TicketRepository(Realm realm) {
        mRealm = realm;
    }

    /**
     * Builds a new map on each call, so a caller can add its own fields without changing any other
     * request.
     */
    private static Map<String, String> memberParameters() {
        Map<String, String> params = new HashMap<>();
        params.put("ContactNumber", AppData.getInstance().getMemberNumber());
        return params;
    }

    /**
     * The path is joined to the base URL before the default parameters are appended. A GUID that
     * callers add to the path therefore comes before the query part.
     */
    private static String url(String path) {
        return APIHelper.appendDefaultParameters(APIHelper.getBaseUrlWithPathString(path));
    }

    /**
     * Sends a new ticket (type code, description and an optional Base64 photo); the reply carries
     * the new ticket's OperationIdentity.
     */
    public MutableLiveData<NetworkResponse> ticketCreate(SupportTicket ticket, String base64) {
        // Returned empty and filled later by the request callback with either the response or the
        // error.
        MutableLiveData<NetworkResponse> onResponse = new MutableLiveData<>();
        Map<String, String> params = memberParameters();
        // The ticket's fields go in after ContactNumber, so a ticket field with that same key
        // replaces it.
        params.putAll(ticket.asHashMap(mRealm));
        // A null or empty photo leaves out the Photo field entirely instead of sending it empty.
        if (!StringHelper.isNullOrEmpty(base64))
            params.put("Photo", base64);
        // The subscription is not kept, so the request cannot be cancelled from here.
        HttpClientHelper.volleyPOSTFormDataWithObservable(url("SupportTickets/Create"), params)
                .subscribe(result -> onResponse.setValue(new NetworkResponse(result)),
                        error -> onResponse.setValue(new NetworkResponse(error)));
        return onResponse;
    }

    public String[] getTicketTypes() {
        return LookupItemRepository.LookUpSupportTypes(mRealm);
    }

    /**
     * Writes the ticket in a blocking transaction on mRealm and replaces any stored ticket with
     * the same primary key.
     */
    public void ticketInsert(SupportTicket ticket) {
        // A missing creation date becomes now, so the new ticket sorts first in the newest-first
        // lists.
        if (ticket.getCreationDate() == null)
            ticket.setCreationDate(new Date());
        mRealm.executeTransaction(realm -> realm.copyToRealmOrUpdate(ticket));
    }

    public RealmResults<SupportTicket> getAllSupportTickets() {
        // Returns live results sorted newest creationDate first.
        return mRealm.where(SupportTicket.class).findAll().sort("creationDate", Sort.DESCENDING);
    }

    /**
     * Tickets whose summary or description contains the filter text.
     */
    public RealmResults<SupportTicket> getAllSupportTickets(String filter) {
        // A null or empty filter falls back to the unfiltered, newest-first list.
        if (StringHelper.isNullOrEmpty(filter))
            return getAllSupportTickets();
        // Matches the text anywhere in description, queryType or ticketGUID, ignoring case. The
        // group keeps the three ORs together, and the results are sorted newest first.
        return mRealm.where(SupportTicket.class)
                .beginGroup()
                .contains("description", filter, Case.INSENSITIVE)
                .or()
                .contains("queryType", filter, Case.INSENSITIVE)
                .or()
                .contains("ticketGUID", filter, Case.INSENSITIVE)
                .endGroup()
                .findAll().sort("creationDate", Sort.DESCENDING);
    }

    /**
     * The member's tickets with the support contacts, description and manual of the estate.
     */
    public static Single<HttpResponseResult> fetchSupportTickets() {
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url("SupportTickets/List"), memberParameters());
    }

    /**
     * Opens its own default Realm and closes it in finally, even when the count throws. The long
     * count is narrowed to int.
     */
    public static int QuerySupportTicketCount() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return (int) realm.where(SupportTicket.class).count();
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces the stored tickets with the server's list.
     */
    public static void CommitSupportTickets(Realm realm, List<SupportTicket> tickets, RealmTransaction.OnSuccess onSuccess, RealmTransaction.OnError onError) {
        // Runs on a background thread, and a failure rolls back both steps. On success onSuccess
        // receives null; on failure the error goes to onError.
        realm.executeTransactionAsync(r -> {
            // Clearing first drops any ticket the server no longer lists instead of leaving it
            // beside the new copies.
            r.delete(SupportTicket.class);
            r.copyToRealmOrUpdate(tickets);
        }, () -> onSuccess.onSuccess(null), onError::onError);
    }

    /**
     * Returns the first ticket with exactly that GUID, or null when none is stored.
     */
    public static SupportTicket getTicket(Realm realm, String ticketGuid) {
        return realm.where(SupportTicket.class).equalTo("ticketGUID", ticketGuid).findFirst();
    }

    /**
     * Sends the reply text with the chosen status ID and name; for example, statusId 3 is sent as
     * "3". The GUID is appended to the path as given.
     */
    public static Single<HttpResponseResult> PostReply(String ticketGuid, int statusId, String state, String reply) {
        Map<String, String> params = memberParameters();
        params.put("SupportTicketStatusID", String.valueOf(statusId));
        params.put("SupportTicketStatusName", state);
        params.put("Reply", reply);
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url("SupportTickets/Reply/" + ticketGuid), params);
    }

    public static Single<HttpResponseResult> RequestTicketDetails(String ticketGuid) {
        return HttpClientHelper.volleyPOSTFormDataWithObservable(url("SupportTickets/Details/" + ticketGuid), memberParameters());
    }

    /**
     * Copies the server's state, latest reply and photo onto the stored ticket.
     */
    public static void UpdateTicketDetails(Realm realm, String ticketGuid, SupportTicketDetails details) {
        // Runs synchronously on the given Realm. A GUID with no stored ticket changes nothing.
        realm.executeTransaction(r -> {
            SupportTicket ticket = getTicket(r, ticketGuid);
            if (ticket != null) {
                ticket.setState(details.SupportTicketStatusName);
                ticket.setStateColor(details.SupportTicketStatusColor);
                ticket.setReply(details.latestReply);
                // An empty PhotoGuid keeps whatever attachment GUID is already stored.
                if (!StringHelper.isNullOrEmpty(details.PhotoGuid))
                    ticket.setAttachmentGUID(details.PhotoGuid);
            }
        });
    }
}
