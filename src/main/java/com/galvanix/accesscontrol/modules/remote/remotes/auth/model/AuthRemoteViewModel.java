/*
 * Turns a passwordless session code and photo data into an authentication Remote and publishes it
 * as a one-shot event. If building the Remote fails, the exception goes out on a separate event
 * stream instead. The network call runs only through doPasswordlessSignIn, which passes a Remote
 * to RemoteAuthRepository and returns its Single.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.repository.IAuthRepository;
import com.galvanix.accesscontrol.modules.remote.remotes.auth.repository.RemoteAuthRepository;
import com.galvanix.accesscontrol.utils.Event;

import io.reactivex.Single;

public class AuthRemoteViewModel extends ViewModel {

    /**
     * Each view model creates its own repository in the constructor; there is no injection point.
     */
    private RemoteAuthRepository mRepository;
    private MutableLiveData<Event<Remote>> mOnPasswordlessSignIn;
    private MutableLiveData<Event<Exception>> mOnException;


    public AuthRemoteViewModel() {
        mRepository = new RemoteAuthRepository();
        mOnPasswordlessSignIn = new MutableLiveData<>();
        mOnException = new MutableLiveData<Event<Exception>>();
    }


    public LiveData<Event<Remote>> onPasswordlessSignIn() {
        return mOnPasswordlessSignIn;
    }
    /**
     * setValue delivers the event synchronously, so LiveData requires this call on the main
     * thread. The photo data goes into the Remote's extras, which the repository later sends as
     * request parameters.
     */
    public void onPasswordlessSignIn(String sessionCode, String photoData) {
        try {
            Remote remote = new Remote.Builder(sessionCode)
                    .addExtra(IAuthRepository.PARAM_KEY_PHOTO_DATE, photoData)
                    .build(RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.Authentication));

            mOnPasswordlessSignIn.setValue(new Event<>(remote));
        } catch (InvalidRemoteException e) {
            onException(e);
        }

    }


    public LiveData<Event<Exception>> onException() { return mOnException; }
    /**
     * postValue may be called from any thread. If several posts arrive before the main thread
     * runs, LiveData delivers only the last one.
     */
    public void onException(Exception ex) {
        mOnException.postValue(new Event<>(ex));
    }


    /**
     * Server-side outcomes come back inside the RemoteTriggerResult rather than as an error of the
     * Single.
     */
    public Single<RemoteTriggerResult> doPasswordlessSignIn(Remote remote) {
        return mRepository.requestSessionBasedAuthentication(remote);
    }
}
