package com.galvanix.accesscontrol.modules.settings.options.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the user reads the privacy policy from the settings. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicySettingTest {

    @Test
    public void opensThePrivacyPolicyInTheBrowser() {
        Fragment fragment = SettingHost.fragment();
        new PrivacyPolicySetting(fragment).onClick(null);

        Intent browse = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(fragment.getString(R.string.privacy_policy), browse.getDataString());
    }
}
