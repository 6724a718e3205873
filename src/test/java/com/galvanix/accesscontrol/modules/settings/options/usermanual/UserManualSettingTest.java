package com.galvanix.accesscontrol.modules.settings.options.usermanual;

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

/** Job: the user opens the estate's user manual from the settings. */
@RunWith(RobolectricTestRunner.class)
public class UserManualSettingTest {

    @Test
    public void opensTheEstatesManualPageInTheBrowser() throws Exception {
        SignedIn.member();
        AppData.getInstance().setMobileAppAndroidUserManual("https://estate.example/help/manual");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingHost.tap(main, "User Manual");

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://estate.example/help/manual", started.getDataString());
    }
}
