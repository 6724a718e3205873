package com.galvanix.accesscontrol.modules.settings.options.rating;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the user rates the app from the settings. */
@RunWith(RobolectricTestRunner.class)
public class RatingSettingTest {

    @Test
    public void opensTheAppsStorePage() {
        Fragment fragment = SettingHost.fragment();
        new RatingSetting(fragment).onClick(null);

        Intent store = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + fragment.requireContext().getPackageName(), store.getDataString());
    }
}
