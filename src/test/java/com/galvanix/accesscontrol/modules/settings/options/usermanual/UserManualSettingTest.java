package com.galvanix.accesscontrol.modules.settings.options.usermanual;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the member opens the estate's user manual from the settings. */
@RunWith(RobolectricTestRunner.class)
public class UserManualSettingTest {

    @Test
    public void opensTheEstatesManualPageInTheBrowser() throws Exception {
        SignedIn.member(SignedIn.TESTER);
        // The app's first start fetches the estate's configuration for the member: the manual's address.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The settings row uses the address stored in AppData, so the test waits for the fetch to
        // store it before opening the tab.
        SignedIn.until(() -> "https://dunkirk-estate.test/help/manual".equals(AppData.getInstance().getMobileAppAndroidUserManual()));
        MainActivity main = SignedIn.tab(R.string.lblSettingsTitleText);
        android.view.View row = SignedIn.settingsRow(main, "User Manual");
        shadowOf(main).clearNextStartedActivities(); // what the main screen started on its own (permission requests)
        SignedIn.tap(row);

        Intent browse = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        // The browser gets exactly the address the estate's configuration supplied.
        assertEquals("https://dunkirk-estate.test/help/manual", browse.getDataString());
    }
}
