/*
 * Backs one message screen. It opens a default Realm for its whole lifetime and exposes the stored
 * message for a GUID as LiveData. It starts network fetches whose outcome is observed separately,
 * and flags messages for deletion through MessageRepository. onCleared disposes the latest
 * subscription and closes the Realm.
 */
package com.galvanix.accesscontrol.modules.inbox.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.NetworkResponse;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

public class MessageViewModel extends ViewModel {
    private MutableLiveData<InboxMessage> mMessage = new MutableLiveData<>();
    private MutableLiveData<NetworkResponse> onMessageRequest; // Fetch message
    private MutableLiveData<NetworkResponse> onMessageDelete;

    /**
     * Starts as a CompositeDisposable, but each fetchMessage replaces it with that fetch's
     * Disposable, so onCleared disposes only the most recent one.
     */
    private MutableLiveData<Disposable> disposable = new MutableLiveData<>();
    private RealmResults<InboxMessage> mMessageResults;
    private MessageRepository repository;
    private Realm mRealm;

    public MessageViewModel() {
        mRealm = Realm.getDefaultInstance();
        repository = new MessageRepository();
        disposable.setValue(new CompositeDisposable());
    }

    public LiveData<InboxMessage> getMessage(String messageGuid) {
        // Kept in a field because Realm stops notifying listeners on results that are garbage
        // collected; calling again adds another listener.
        mMessageResults = repository.getMessage(mRealm, messageGuid);
        mMessageResults.addChangeListener(results -> {
            // Fills mMessage only while it is empty, such as when the message arrives later
            // through fetchMessage; later edits to the row do not reassign it.
            if(mMessage.getValue() == null) {
                mMessage.setValue(results.first());
            }
        });

        // Seeds the value at once when the row is already stored, so observers need not wait for a
        // change notification.
        if(mMessageResults.size() > 0) {
            mMessage.setValue(mMessageResults.first());
        }

        return mMessage;
    }

    /**
     * Fetch Message from API
     * @param messageGuid Message Guid
     * @return LiveData<NetworkResponse> - Instance of NetworkResponse to observe UI updates
     */
    public LiveData<NetworkResponse> fetchMessage(String messageGuid) {
        // A fresh LiveData per call, so observers of an earlier fetch do not receive this result.
        onMessageRequest = new MutableLiveData<>();

        Crashlytics.getInstance().log("Fetching Message: Message GUID -> " + messageGuid);

        Disposable fetchMessageDisposable = repository.fetchMessage(messageGuid, onMessageRequest);

        // Kept so the ViewModel can dispose of it when cleared
        disposable.setValue(fetchMessageDisposable);

        return onMessageRequest;
    }

    /**
     * Only flags the message locally; the server delete waits for
     * MessageRepository.deleteMessages.
     */
    public boolean deleteMessage(String messageGuid) {
        return repository.markAsDelete(messageGuid);
    }

    public LiveData<Disposable> getDisposeable() {
        return disposable;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if(mMessageResults != null) {
            mMessageResults = null;
        }

        if (disposable.getValue() != null) {
            if (!disposable.getValue().isDisposed())
                disposable.getValue().dispose();
        }

        // Closes the Realm from the constructor; messages handed out through getMessage can no
        // longer be read after this.
        if (mRealm != null && !mRealm.isClosed()) {
            mRealm.close();
        }
    }
}
