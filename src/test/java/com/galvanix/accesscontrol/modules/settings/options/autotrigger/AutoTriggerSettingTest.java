package com.galvanix.accesscontrol.modules.settings.options.autotrigger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37: a member whose estate has an auto-trigger gate turns auto-triggering on in the settings. */
@RunWith(RobolectricTestRunner.class)
public class AutoTriggerSettingTest {

    @Test
    public void offeredForAnAutoTriggerGateAndSwitchesItOn() throws Exception {
        SignedIn.member();
        AutoTriggerSetting[] setting = new AutoTriggerSetting[1];
        Switch toggle = SettingHost.row(f -> setting[0] = new AutoTriggerSetting(f)).findViewById(R.id.switch_autotrigger);
        assertTrue(setting[0].onRegister(AppData.getInstance())); // the Bluetooth gate carries a trigger threshold
        assertFalse(toggle.isChecked());

        toggle.performClick();
        assertTrue(AppData.getInstance().getAutoTriggerSwitch());
    }
}
