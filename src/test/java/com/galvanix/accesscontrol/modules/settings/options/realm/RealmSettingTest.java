/*
 * Checks that a guard device's settings open the Realm browser listing the stored models.
 * GuardDevice sets up the work list and the main screen, and the row is tapped by its label.
 */
package com.galvanix.accesscontrol.modules.settings.options.realm;

import static org.junit.Assert.assertEquals;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;
import com.galvanix.openitemsdk.GuardDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the guard opens the Realm browser from the settings to see what the device holds. */
@RunWith(RobolectricTestRunner.class)
public class RealmSettingTest {

    @Test
    public void opensTheBrowserWithEachStoredModel() {
        GuardDevice.workList();
        MainActivity main = GuardDevice.main();
        SettingHost.tap(main, "Realm Browser");

        RealmBrowserFragment browser = SettingHost.opened(main, RealmBrowserFragment.class);
        // Eight rows are expected; adding or removing a listed model changes this count.
        assertEquals(8, browser.rvRealmModel.getAdapter().getItemCount());
    }
}
