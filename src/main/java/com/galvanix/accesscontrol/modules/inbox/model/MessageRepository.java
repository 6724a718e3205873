/*
 * Keeps locally stored inbox messages in step with the server. It reads a message by GUID from a
 * Realm the caller supplies, and downloads a message into the default Realm. Deletion takes two
 * steps: markAsDelete flags rows locally, then deleteMessages sends every flagged GUID to the
 * server and removes those rows once the request succeeds. Results and errors reach the UI through
 * a caller-supplied MutableLiveData<NetworkResponse>. Each network method returns its
 * subscription's Disposable so the caller can cancel it.
 */
package com.galvanix.accesscontrol.modules.inbox.model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galvanix.accesscontrol.modules.inbox.api.MessageAPI;
import com.galvanix.accesscontrol.utils.NetworkResponse;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import org.json.JSONObject;

public class MessageRepository {
    private static final String TAG = "MessageRepository";

    public MessageRepository() {
    }

    /**
     * Runs on the given Realm, which the caller owns and must keep open while using the live
     * results; an unknown GUID gives empty results, not null.
     */
    public RealmResults<InboxMessage> getMessage(Realm realm, String messageGuid) {
        return realm
                .where(InboxMessage.class)
                .equalTo("messageGuid", messageGuid)
                .findAll();
    }
    /**
     * The callbacks use setValue, which LiveData allows only on the main thread, so the Single
     * must deliver there.
     */
    public Disposable fetchMessage(String messageGuid, MutableLiveData<NetworkResponse> onNetworkResponse) {
        return MessageAPI.fetchMessage(messageGuid).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
            @Override
            public void onSuccess(HttpResponseResult response) {
                try {
                    // A non-null Error is forwarded to the UI; if Error and JSONObjectResult are
                    // both null, nothing is posted and observers never hear back.
                    if (response.Error == null) {
                        if (response.JSONObjectResult != null) {
                            final JSONObject result = response.JSONObjectResult;

                            Log.d("MessageActivity", result.toString());

                            InboxMessage message = new InboxMessage(result);

                            // Update in Realm
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                // If InboxMessage has a primary key and that GUID is already
                                // stored, copyToRealm throws; the inner catch reports it, and the
                                // transaction still commits with no write.
                                realm.executeTransaction(realmTrans -> {
                                    try {
                                        realmTrans.copyToRealm(message);
                                        // Posted inside the transaction, so active observers run
                                        // before the commit finishes.
                                        onNetworkResponse.setValue(new NetworkResponse(response)); // Update UI with fetched message
                                    } catch (Exception err) {
                                        // Update UI with error
                                        onNetworkResponse.setValue(new NetworkResponse(err));
                                    }
                                });
                            } catch (Exception ex) {

                            } finally {
                                // Balances getDefaultInstance above; the outer catch is empty, so
                                // a failure to open or commit the transaction posts nothing.
                                realm.close();
                            }
                        }
                    } else {
                        // Tell the UI that there was an error
                        onNetworkResponse.setValue(new NetworkResponse(response.Error));
                    }
                } catch (Exception e){
                    // Tell the UI that there was an error
                    onNetworkResponse.setValue(new NetworkResponse(e));
                }
            }

            // Transport-level failures of the Single arrive here and are posted as an error
            // response.
            @Override
            public void onError(Throwable e) {
                // Tell the UI that there was an error
                onNetworkResponse.setValue(new NetworkResponse(e));
            }
        });
    }

    /**
     * Sends only messages already flagged by markAsDelete. Returns null when none are flagged or
     * the local read throws, so callers must null-check before disposing.
     */
    public Disposable deleteMessages(MutableLiveData<NetworkResponse> onNetworkResponse) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<InboxMessage> messagesToDelete = realm
                    .where(InboxMessage.class)
                    .equalTo("isMarkedAsDeleted", true)
                    .findAll();

            // Unmanaged copies are needed because finally closes this Realm before the server
            // replies, and managed objects cannot be read once their Realm is closed.
            final List<InboxMessage> messages = realm.copyFromRealm(messagesToDelete);

            String guids = "";
            int count = 0;

            // Make list of message guids to delete
            for(InboxMessage msg: messages) {
                // For GUIDs a, b and c this gives "a,b,c": the first is added bare and each later
                // one with a leading comma.
                guids += count == 0 ? msg.getMessageGuid() : "," + msg.getMessageGuid();
                count++;
            }
            if(messagesToDelete.size() > 0) {
                return MessageAPI.deleteMessage(guids).subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                    @Override
                    public void onSuccess(HttpResponseResult response) {
                        try {
                            // Delete messages in Realm
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                // Opens its own Realm because Realm instances are confined to a
                                // thread and the outer one is already closed; each copied GUID is
                                // looked up again in the write.
                                realm.executeTransaction(realmTrans -> {
                                    for(InboxMessage msg: messages) {
                                        try {
                                            InboxMessage toBeDeleted = realmTrans
                                                    .where(InboxMessage.class)
                                                    .equalTo("messageGuid", msg.getMessageGuid())
                                                    .findFirst();
                                            // findFirst returns null if the row is already gone,
                                            // so this throws; the per-message catch records it and
                                            // the other deletions still commit.
                                            toBeDeleted.deleteFromRealm();
                                        } catch (Exception e) {
                                            Crashlytics.getInstance().recordException(new Exception("Failed to Delete Message."));
                                        }
                                    }
                                });
                                // Report that the delete process finished
                                if(onNetworkResponse != null) onNetworkResponse.setValue(new NetworkResponse());
                            } catch (Exception e) {
                            } finally {
                                // Realm counts open instances per thread, so this close matches
                                // the getDefaultInstance in this callback.
                                realm.close();
                            }
                        } catch (Exception e) {
                            if(onNetworkResponse != null) onNetworkResponse.setValue(new NetworkResponse(e));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The local rows stay flagged on failure, so the next deleteMessages call
                        // sends them again.
                        Crashlytics.getInstance().log("Error whilst deleting messages.");
                        Crashlytics.getInstance().recordException(e);
                        if(onNetworkResponse != null) onNetworkResponse.setValue(new NetworkResponse(e));
                    }
                });
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            realm.close();
        }
    }

    /**
     * Flags every row with this GUID locally without contacting the server. An unknown GUID still
     * returns true, because setValue on empty results changes nothing.
     */
    public boolean markAsDelete(String messageGuid) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmResults<InboxMessage> result = realm
                    .where(InboxMessage.class)
                    .equalTo("messageGuid", messageGuid)
                    .findAll();
            realm.beginTransaction();
            // Writes the field on every matching object in one call.
            result.setValue("isMarkedAsDeleted", true);
            realm.commitTransaction();

            return true;
        } catch (Exception e) {
            Crashlytics.getInstance().recordException(e);
            return false;
        } finally {
            realm.close();
        }
    }
}
