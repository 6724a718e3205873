package com.galvanix.accesscontrol.models;

import android.content.Intent;

import androidx.lifecycle.ViewModel;

/**
 * Holds the deep link that launched the app until it is handed on to the next screen.
 */
public class LaunchViewModel extends ViewModel {

    public Intent mRoute;

    public void onRoute(Intent intent) {
        mRoute = intent;
    }

    /**
     * A link whose path names registration is meant for the registration screen.
     */
    public boolean isRegistrationRequest() {
        // Matches a substring of the lowercased path, so both /register and /registration count.
        return mRoute != null && mRoute.getData() != null && mRoute.getData().getPath() != null
                && mRoute.getData().getPath().toLowerCase().contains("regist");
    }
}
