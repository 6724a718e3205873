/*
 * Callback contract mirroring the activity lifecycle, plus a low-memory notice, for objects that
 * need those events forwarded.
 */
package com.galvanix.openitemsdk.helpers;

import android.os.Bundle;

/**
 * Implement methods from the activity lifecycle needed.
 */

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onPause();

    void onResume();

    void onDestroy();

    void onLowMemory();
}
