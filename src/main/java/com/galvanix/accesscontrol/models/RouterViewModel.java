/*
 * Lets MainActivity post routes and deep links as LiveData that module screens observe.
 */
package com.galvanix.accesscontrol.models;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvanix.accesscontrol.utils.DeepLink;
import com.galvanix.accesscontrol.utils.DeepRoute;

/**
 * Carries routes from MainActivity to the modules that subscribe to them.
 */
public class RouterViewModel extends ViewModel {

    private final MutableLiveData<DeepRoute> mRoute = new MutableLiveData<>();
    private final MutableLiveData<DeepLink> mDeepLink = new MutableLiveData<>();

    public void onRoute(DeepRoute route) {
        // LiveData setValue must run on the main thread; observers that subscribe later still
        // receive this latest route.
        mRoute.setValue(route);
    }

    public void onDeepLink(FragmentActivity activity, Intent intent) {
        // The DeepLink is built here from the activity and the intent, so observers get it
        // ready-made.
        mDeepLink.setValue(new DeepLink(activity, intent));
    }

    public LiveData<DeepRoute> getRoute() {
        // Only the read-only type is exposed, so only onRoute and onDeepLink change the values.
        return mRoute;
    }

    public LiveData<DeepLink> getDeepLink() {
        return mDeepLink;
    }
}
