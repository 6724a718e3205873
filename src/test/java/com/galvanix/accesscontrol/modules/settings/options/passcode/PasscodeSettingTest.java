/*
 * Checks that the passcode switch on the Settings tab writes its state into AppData on each tap.
 * The tester account is signed in, the Settings tab is opened through SignedIn.tab, and the row is
 * found by its label.
 */
package com.galvanix.accesscontrol.modules.settings.options.passcode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: the member whose contract makes a passcode mandatory turns on passcode protection for bookings; turning it off again clears it. */
@RunWith(RobolectricTestRunner.class)
public class PasscodeSettingTest {

    @Test
    public void theSwitchStoresThePasscodeChoice() throws Exception {
        SignedIn.member(SignedIn.TESTER);
        MainActivity main = SignedIn.tab(R.string.lblSettingsTitleText);
        Switch toggle = (Switch) SignedIn.settingsRow(main, "Passcode");
        // The switch must start off for the tester, so the first tap turns it on.
        assertFalse(toggle.isChecked());

        SignedIn.tap(toggle);
        assertTrue(AppData.getInstance().getPasscodeSwitch());
        // A second tap must clear the stored choice again.
        SignedIn.tap(toggle);
        assertFalse(AppData.getInstance().getPasscodeSwitch());
    }
}
