package com.galvanix.accesscontrol.modules.settings;

import static com.galvanix.accesscontrol.SignedIn.await;
import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.ExitStopped;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.OTPDialog;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.stubs.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Job 4: the member signs out in Settings; the server forgets the device and the app forgets the member. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void signOutWithTheOtpEndsTheDevicesRegistration() throws Exception {
        SignedIn.member();
        AppData.getInstance().setMobileAppRequireOTPonLogout(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setCurrentTab(main.getString(R.string.lblSettingsTitleText));
        SettingsFragment[] settings = new SettingsFragment[1];
        until(() -> (settings[0] = find(main.getSupportFragmentManager(), SettingsFragment.class)) != null && settings[0].getView() != null);

        settings[0].getView().findViewById(R.id.btnSettingsGetOTP).performClick();
        until(() -> main.getSupportFragmentManager().findFragmentByTag("ActionDialog") instanceof OTPDialog);
        try (ExitStopped exit = ExitStopped.install()) {
            // the fifth digit signs out on its own, and the app restarts
            ((OTPDialog) main.getSupportFragmentManager().findFragmentByTag("ActionDialog")).getInput().setText("12345");
            until(() -> exit.status != null);
        }

        assertTrue(!AppData.getInstance().getIsRegistered() && TextUtils.isEmpty(AppData.getInstance().getMemberNumber()));
        assertEquals(702, await(HttpClientHelper.volleyPOSTFormDataWithObservable(
                LocalServer.BASE_URL + "Contacts/GetContactByDeviceToken", new HashMap<>())).getReturnCode());
    }
}
