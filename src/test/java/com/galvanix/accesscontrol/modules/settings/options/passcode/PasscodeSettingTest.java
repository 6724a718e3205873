package com.galvanix.accesscontrol.modules.settings.options.passcode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: the member turns on passcode protection for bookings; turning it off again clears it. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeSettingTest {

    @Test
    public void theSwitchStoresThePasscodeChoice() {
        Switch toggle = SettingHost.row(PasscodeSetting::new).findViewById(R.id.switch_passcode);
        assertFalse(toggle.isChecked());

        toggle.performClick();
        assertTrue(AppData.getInstance().getPasscodeSwitch());
        toggle.performClick();
        assertFalse(AppData.getInstance().getPasscodeSwitch());
    }
}
