package com.galvanix.accesscontrol.modules.settings.options.rating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the member whose contract shows the rating row rates the app from the settings. */
@RunWith(RobolectricTestRunner.class)
public class RatingSettingTest {

    @Test
    public void opensTheAppsStorePage() throws Exception {
        SignedIn.member(SignedIn.TESTER);
        MainActivity main = SignedIn.tab(R.string.lblSettingsTitleText);
        android.view.View row = SignedIn.settingsRow(main, "Rate this app");
        shadowOf(main).clearNextStartedActivities(); // what the main screen started on its own (permission requests)
        SignedIn.tap(row);

        // After the clear above, the only started activity left is the one from the tap.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the running package name, so it follows the application id
        // of the build under test.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }
}
