/*
 * Holds activity-wide UI signals for the remotes screens as LiveData streams. Callers push
 * location fixes, refresh and trigger requests, errors, permission requests, filter text and a
 * hide flag through the setter methods. Observers subscribe through the getters of the same name.
 * Most one-shot signals are wrapped in Event so a consumer can check whether it was already
 * handled. Filter text and the hide flag are plain values, so a new observer receives the latest
 * one as current state. Methods that call setValue must run on the main thread, while those that
 * use postValue may be called from any thread.
 */
package com.galvanix.accesscontrol.modules.remote.model;

import android.location.Location;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.lib.repositories.RemotesRepository;
import com.galvanix.accesscontrol.utils.Event;

public class RemotesViewModel extends ViewModel {
    private static final String TAG = "RemotesViewModel";

    private MutableLiveData<Event<Location>> mOnLocationUpdate = new MutableLiveData<>();
    private MutableLiveData<Event<Boolean>> mOnRefresh = new MutableLiveData<>();
    private MutableLiveData<Event<Throwable>> mOnException = new MutableLiveData<>();
    private MutableLiveData<Event<String[]>> mRequestPermission = new MutableLiveData<>();
    private MutableLiveData<String> mOnFilter = new MutableLiveData<>();
    private MutableLiveData<Boolean> mOnHide = new MutableLiveData<>();
    private MutableLiveData<Event<Remote>> mOnTrigger = new MutableLiveData<>();
    private MutableLiveData<Event<Exception>> mOnAuthenticationFailure = new MutableLiveData<>();
    private MutableLiveData<Event<RemoteTriggerResult>> mOnTriggerComplete = new MutableLiveData<>();

    /**
     * Written before the location event is emitted, so an observer reacting to that event already
     * reads the new fix here.
     */
    public Location mLastLocation;


    public RemotesViewModel(){
    }

    public void onLocationUpdate(Location location){
        mLastLocation = location;
        mOnLocationUpdate.setValue(new Event<>(location));
    }
    public LiveData<Event<Location>> onLocationUpdate(){
        return mOnLocationUpdate;
    }
    public LiveData<Event<Boolean>> onRefresh(){
        return mOnRefresh;
    }
    public LiveData<String> onFilter(){ return mOnFilter; }
    public LiveData<Boolean> onHide() {
        return mOnHide;
    }

    public void refresh() {
        // postValue delivers on the main thread later, and several posts made before delivery
        // collapse into the last one.
        mOnRefresh.postValue(new Event<>(true));
    }
    /**
     * The argument is stored unchanged in the hide stream, so observers receive exactly the flag
     * passed here.
     */
    public void hide(boolean visible) {
        mOnHide.setValue(visible);
    }
    public void filter(String text) {
        mOnFilter.setValue(text);
    }

    public void onException(Throwable throwable) {
        mOnException.postValue(new Event<>(throwable));
    }
    public LiveData<Event<Throwable>>onException(){
        return mOnException;
    }

    public LiveData<Event<String[]>> onPermissionRequest() {
        return mRequestPermission;
    }

    public void onAuthenticationFailure(Exception exception) {
        mOnAuthenticationFailure.postValue(new Event<>(exception));
    }
    public LiveData<Event<Exception>> onAuthenticationFailure() {
        return mOnAuthenticationFailure;
    }

    public LiveData<Event<RemoteTriggerResult>> onTriggerComplete() {
        return mOnTriggerComplete;
    }

    public void onTriggerComplete(RemoteTriggerResult result) {
        mOnTriggerComplete.postValue(new Event<>(result));
    }

    public void requestPermission(String[] permissions) {
        // permissions must not be null, because its length is read for this log line.
        Log.d(TAG, "Request Permissions: " + permissions.length);

        mRequestPermission.setValue(new Event<>(permissions));
    }

    /**
     * Wraps the single permission in a one-element array, so observers handle both overloads the
     * same way.
     */
    public void requestPermission(String permissions) {
        mRequestPermission.setValue(new Event<>(new String[]{permissions}));
    }

    public LiveData<Event<Remote>> onTrigger() {
        return mOnTrigger;
    }

    public void doTrigger(Remote r){
        mOnTrigger.postValue(new Event<>(r));
    }

    /**
     * Builds a fresh repository on each call and asks it directly, so the answer reflects the
     * repository's state at call time.
     */
    public boolean hasAutoTriggers() {
        RemotesRepository repo = new RemotesRepository();
        return repo.hasAutoTriggerRemotes();
    }
}
