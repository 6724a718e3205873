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
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Job 4: the member signs out in Settings; the server forgets the device and the app forgets the member. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void signOutWithTheOtpEndsTheDevicesRegistration() throws Exception {
        // The member whose contract asks for an OTP on sign-out.
        SignedIn.member(SignedIn.TESTER);
        MainActivity main = SignedIn.tab(R.string.lblSettingsTitleText);
        SettingsFragment[] settings = new SettingsFragment[1];
        until(() -> (settings[0] = find(main.getSupportFragmentManager(), SettingsFragment.class)) != null && settings[0].getView() != null);

        SignedIn.tap(settings[0].getView().findViewById(R.id.btnSettingsGetOTP));
        // The OTP dialog is found by its "ActionDialog" tag, not by a view id.
        until(() -> main.getSupportFragmentManager().findFragmentByTag("ActionDialog") instanceof OTPDialog);
        // A supervisor confirms: the estate texts a code to the member's number.
        await(HttpClientHelper.volleyPOSTFormDataWithObservable(LocalServer.BASE_URL + "Contacts/RequestOTP", java.util.Collections.singletonMap("ContactNumber", SignedIn.TESTER)));
        // The sign-out ends by asking the app to exit; the wait below sees it as exit.status being
        // set inside this block.
        try (ExitStopped exit = ExitStopped.install()) {
            // the fifth digit of the texted code signs out on its own, and the app restarts
            String sms = LocalServer.sms(SignedIn.TESTER);
            ((OTPDialog) main.getSupportFragmentManager().findFragmentByTag("ActionDialog")).getInput().setText(sms.substring(sms.lastIndexOf(' ') + 1));
            until(() -> exit.status != null);
        }

        // Both the registration flag and the member number must be cleared on the device.
        assertTrue(!AppData.getInstance().getIsRegistered() && TextUtils.isEmpty(AppData.getInstance().getMemberNumber()));
        // Asked again with this device's token, the server must answer 702 once the registration
        // ends.
        assertEquals(702, await(HttpClientHelper.volleyPOSTFormDataWithObservable(
                LocalServer.BASE_URL + "Contacts/GetContactByDeviceToken", new HashMap<>())).getReturnCode());
    }
}
