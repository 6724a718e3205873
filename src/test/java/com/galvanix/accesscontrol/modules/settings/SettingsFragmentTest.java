package com.galvanix.accesscontrol.modules.settings;

import static com.galvanix.accesscontrol.SignedIn.await;
import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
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
    public void signOutEndsTheDevicesRegistration() throws Exception {
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setCurrentTab(main.getString(R.string.lblSettingsTitleText));
        SettingsFragment[] settings = new SettingsFragment[1];
        until(() -> (settings[0] = find(main.getSupportFragmentManager(), SettingsFragment.class)) != null && settings[0].getView() != null);

        settings[0].getView().findViewById(R.id.btnSettingsGetOTP).performClick();
        until(() -> main.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null);
        ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ActionDialog")).getDialog()
                .findViewById(R.id.btnActionDialogPrimaryAction).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        until(() -> !AppData.getInstance().getIsRegistered());
        assertTrue(TextUtils.isEmpty(AppData.getInstance().getMemberNumber()));
        assertEquals(702, await(HttpClientHelper.volleyPOSTFormDataWithObservable(
                LocalServer.BASE_URL + "Contacts/GetContactByDeviceToken", new HashMap<>())).getReturnCode());
    }
}
