/*
 * Checks that tapping the Device Settings row, for a signed-in member, starts the system screen
 * that shows this app's details. The activity is built and made visible before the tap. The check
 * then reads the intent that Robolectric recorded as the next started activity.
 */
package com.galvanix.accesscontrol.modules.settings.options.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the user opens the device's settings for the app from the settings. */
@RunWith(RobolectricTestRunner.class)
public class DetailsSettingTest {

    @Test
    public void opensTheAppsDeviceSettings() throws Exception {
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingHost.tap(main, "Device Settings");

        // Robolectric keeps started intents in order, and this call takes the oldest one not yet
        // read.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        // The data must be a package: URI naming this app's package.
        assertEquals("package:" + main.getPackageName(), started.getDataString());
    }
}
