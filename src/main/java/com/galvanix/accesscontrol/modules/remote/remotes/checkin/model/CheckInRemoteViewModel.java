package com.galvanix.accesscontrol.modules.remote.remotes.checkin.model;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategy;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteStrategyFactory;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.InvalidRemoteException;
import com.galvanix.accesscontrol.utils.Event;

/**
 * The type Check in remote view model.
 *
 */
public class CheckInRemoteViewModel extends ViewModel {

    /**
     * The constant PARAM_KEY_PHOTO_DATE.
     */
    static final String PARAM_KEY_PHOTO_DATE = "PhotoData";

    /**
     * Holds a single-use wrapper, so an observer that checks isHandled acts on each check-in only
     * once, even after re-subscribing on a configuration change.
     */
    private MutableLiveData<Event<Remote>> mOnCheckIn = new MutableLiveData<>();

    /**
     * On check in.
     *
     * @return the live data
     */
    public LiveData<Event<Remote>> onCheckIn() {
        return mOnCheckIn;
    }

    /**
     * On check in.
     *
     * @param barcode   the barcode
     * @param imageData the image data
     */
    public void onCheckIn(String barcode, String imageData) {
        try {

            // Any InvalidRemoteException from building the remote is turned into an exception
            // event, so a bad barcode never leaves here as a throw.
            Remote remote = new Remote.Builder(barcode)
                    // ===== Extras =====
                    .addExtra(PARAM_KEY_PHOTO_DATE, imageData)
                    .build(RemoteStrategyFactory.getRemote(RemoteStrategy.RemoteType.VisitorCheckin));

            // setValue must run on the main thread; the exception path uses postValue and may be
            // called from any thread.
            mOnCheckIn.setValue(new Event<>(remote));

        } catch (InvalidRemoteException e) {
            // The Remote Creation Failed...
            onException(e);
        }
    }

    private MutableLiveData<Event<Exception>> mOnException = new MutableLiveData<>();

    /**
     * On exception.
     *
     * @return the live data
     */
    public LiveData<Event<Exception>> onException() {
        return mOnException;
    }

    /**
     * Uses postValue, so observers see the exception on the main thread later, not in this call.
     */
    public void onException(Exception exception) {
        mOnException.postValue(new Event<>(exception));
    }
}
