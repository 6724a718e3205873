/*
 * Checks that tapping the Privacy Policy row starts a view intent whose data is the privacy_policy
 * string resource. The activity is set up and made visible for a signed-in member before the tap.
 */
package com.galvanix.accesscontrol.modules.settings.options.privacypolicy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the user reads the privacy policy from the settings. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicySettingTest {

    @Test
    public void opensThePrivacyPolicyInTheBrowser() throws Exception {
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingHost.tap(main, "Privacy Policy");

        // This takes the oldest intent the activity recorded as started; no earlier intents are
        // cleared first.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // Comparing against the resource itself keeps the check tied to whatever address the
        // resource holds.
        assertEquals(main.getString(R.string.privacy_policy), started.getDataString());
    }
}
