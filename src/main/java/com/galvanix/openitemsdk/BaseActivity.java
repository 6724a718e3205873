/*
 * Base activity that checks OpenItemSDK.getContext() after creation; when it is null, it logs an
 * error, sets RESULT_CANCELED and calls finish. Code in a subclass onCreate after super.onCreate
 * still runs, because finish only marks the activity to close.
 */
package com.galvanix.openitemsdk;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (OpenItemSDK.getContext() == null) {
            String logTag = "OpenItemSDK";
            Log.e(logTag, "You must set a valid context for the OpenItemSDK when starting an activity.");
            this.setResult(RESULT_CANCELED);
            this.finish();
        }
    }

}
