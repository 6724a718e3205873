package com.galvanix.accesscontrol.modules.settings.options.usermanual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the user opens the estate's user manual from the settings. */
@RunWith(RobolectricTestRunner.class)
public class UserManualSettingTest {

    @Test
    public void opensTheEstatesManualPageInTheBrowser() {
        AppData.getInstance().setMobileAppAndroidUserManual("https://estate.example/help/manual");
        Fragment fragment = SettingHost.fragment();
        new UserManualSetting(fragment).onClick(null);

        Intent browse = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals("https://estate.example/help/manual", browse.getDataString());
    }
}
