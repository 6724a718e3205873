/*
 * Holds the online remote flow's state and passes it to the UI as LiveData. A scanned barcode goes
 * to onAuthenticate(String), which finds the matching AccessContracts row in the default Realm,
 * builds an online Remote named after its checkpoint, keeps it in mRemote and emits it on the
 * authenticate stream. When the UI reports success through onAuthenticated, the kept remote moves
 * to the trigger stream and is cleared, so onAuthenticate must run first. Listing goes through the
 * repository, using a Realm that the caller opens and closes.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online.model;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.remotes.online.repository.IRemoteOnlineRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.online.repository.RemoteOnlineRepository;
import com.galvanix.accesscontrol.utils.Event;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import io.reactivex.Single;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.lang.ref.WeakReference;

public class OnlineRemotesViewModel extends ViewModel {

    /**
     * The remote built by the last onAuthenticate call, kept until onAuthenticated takes it; it is
     * null before the first build and after each hand-off.
     */
    private Remote mRemote;

    // region Events
    private MutableLiveData<Event<Remote>> mOnTrigger = new MutableLiveData<>();
    private MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();
    private MutableLiveData<Event<Remote>> mOnAuthenticate = new MutableLiveData<>();
    // endregion

    private IRemoteOnlineRepository mRepository = new RemoteOnlineRepository();

    public OrderedRealmCollection<AccessContracts> requestRemotes(Realm realm, String query) {
        return mRepository.RequestRemotes(realm, query);
    }

    public LiveData<Event<Remote>> onAuthenticate() {
        return mOnAuthenticate;
    }

    public void onAuthenticate(String barcodeValue) {

        Realm realm = Realm.getDefaultInstance();
        // Only the first contract whose Barcode equals the scanned value is used; when none
        // matches, the remote is still built but gets no checkpoint name.
        AccessContracts accessContract = realm.where(AccessContracts.class).equalTo("Barcode", barcodeValue).findFirst();
        String checkpointName = accessContract != null ? accessContract.getCheckpointName() : null;
        // The checkpoint name is read before its Realm is closed, since an object from a closed
        // instance cannot be read.
        realm.close();

        try {
            // Any InvalidRemoteException from building is reported the same way as a null result,
            // through the exception stream.
            mRemote = new Remote.Builder(barcodeValue).setRemoteTypeIdentifer("OnlineRemote")
                    .setRemoteType("OnlineRemote")
                    .build(RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.Online));

            if (accessContract != null) {
                mRemote.setRemoteName(checkpointName);
            }

            if (mRemote != null) {
                mOnAuthenticate.setValue(new Event<>(mRemote));
            } else {
                onException(new InvalidRemoteException());
            }

        } catch (InvalidRemoteException e) {
            onException(e);
        }
    }

    public void onAuthenticated() {
        Remote remote = mRemote;
        // Cleared before the trigger is emitted, so a repeated call hands null to onTrigger
        // instead of the same remote twice.
        mRemote = null;

        AppData.getInstance().setRemoteAuthenticationTimestamp();
        onTrigger(remote);
    }

    public LiveData<Event<Throwable>> onException() {
        return mOnException;
    }

    public void onTrigger(Remote remote) {
        // setValue delivers at once and must be called on the main thread, unlike onException.
        mOnTrigger.setValue(new Event<>(remote));
    }

    public LiveData<Event<Remote>> onTrigger() {
        return mOnTrigger;
    }

    /**
     * postValue lets errors be reported from any thread; observers receive the value later on the
     * main thread.
     */
    public void onException(Throwable t) {
        mOnException.postValue(new Event<>(t));
    }

    public Single<Boolean> isInternetConnected(WeakReference<Context> context) {
        return HttpClientHelper.isInternetConnected(context);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
