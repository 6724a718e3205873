package com.galvanix.accesscontrol.modules.settings.options.rating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the user rates the app from the settings. */
@RunWith(RobolectricTestRunner.class)
public class RatingSettingTest {

    @Test
    public void opensTheAppsStorePage() throws Exception {
        SignedIn.member();
        AppData.getInstance().setMobileAppRating(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingHost.tap(main, "Rate this app");

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=" + main.getPackageName(), started.getDataString());
    }
}
