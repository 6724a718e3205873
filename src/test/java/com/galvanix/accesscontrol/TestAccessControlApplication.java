package com.galvanix.accesscontrol;

import com.google.firebase.FirebaseApp;

/**
 * The application the tests and the start run (robolectric.properties): before the app's own onCreate it does what a
 * device does from the manifest's FirebaseInitProvider, which Robolectric does not start.
 */
public class TestAccessControlApplication extends AccessControlApplication {

    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        super.onCreate();
    }
}
