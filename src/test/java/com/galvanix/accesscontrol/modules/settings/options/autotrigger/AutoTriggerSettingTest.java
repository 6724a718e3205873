package com.galvanix.accesscontrol.modules.settings.options.autotrigger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37: a member whose estate has an auto-trigger gate turns auto-triggering on in the settings. */
@RunWith(RobolectricTestRunner.class)
public class AutoTriggerSettingTest {

    @Test
    public void offeredForAnAutoTriggerGateAndSwitchesItOn() throws Exception {
        SignedIn.member();
        // the Bluetooth gate carries a trigger threshold, so the settings list offers the switch
        Switch toggle = (Switch) SignedIn.settingsRow(SignedIn.tab(R.string.lblSettingsTitleText), "Auto trigger");
        // Starts off, so the tap below is what turns the stored switch on.
        assertFalse(toggle.isChecked());

        SignedIn.tap(toggle);
        assertTrue(AppData.getInstance().getAutoTriggerSwitch());
    }
}
