/*
 * Drives the email settings screen and checks that saving writes both the notification address and
 * the on/off notification choice to AppData and to the server's contact record. Each test signs a
 * member in, opens the screen through SettingHost, edits the form and taps save. It then polls
 * AppData until the save lands and fetches the contact with GetContactByDeviceToken to compare.
 * The second test leaves the address field empty, showing that saving only the switch keeps the
 * stored address.
 */
package com.galvanix.accesscontrol.modules.settings.options.email;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import org.json.JSONObject;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class EmailSettingsFragmentTest {

    @Test
    public void savesTheAddressAndTheNotificationChoiceOnTheServer() throws Exception {
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The row is found by its text, which is the member's current notification address, so
        // this label depends on the seeded sign-in data.
        SettingHost.tap(main, "anna@mail.test");
        View view = SettingHost.opened(main, EmailSettingsFragment.class).requireView();
        SignedIn.tap(view.findViewById(R.id.et_email_preference));
        ((EditText) view.findViewById(R.id.et_email_preference)).setText("  Anna.Naidoo@mail.test ");
        SignedIn.tap(view.findViewById(R.id.sw_email_notifications)); // notifications were on
        SignedIn.tap(view.findViewById(R.id.btn_save));
        // Saving is asynchronous, so the test polls. The typed text has spaces and capitals, so
        // the match is a lower-cased substring rather than an exact value.
        SignedIn.until(() -> AppData.getInstance().getContactNotificationEmail() != null
                && AppData.getInstance().getContactNotificationEmail().toLowerCase().contains("anna.naidoo@mail.test"));
        assertFalse(AppData.getInstance().getEmailNotificationPreference());

        JSONObject contract = SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(
                APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), new HashMap<>())).JSONObjectResult;
        // The server and the local copy must agree on the address, whatever trimming or case
        // change the save applied.
        assertEquals(AppData.getInstance().getContactNotificationEmail(), contract.getString("EmailAddress"));
        assertFalse(contract.getBoolean("EmailPreferences"));
    }

    @Test
    public void changingOnlyTheNotificationChoiceKeepsTheStoredAddress() throws Exception {
        SignedIn.member(SignedIn.TESTER);
        // Read before the screen opens, so the check below compares against the address from
        // sign-in and not anything the save wrote.
        String stored = AppData.getInstance().getContactByDeviceTokenResult().getString("EmailAddress");
        // The starting choice is kept so that the wait and the assertion can expect its opposite
        // after one tap.
        boolean wasOn = AppData.getInstance().getEmailNotificationPreference();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingHost.tap(main, AppData.getInstance().getContactNotificationEmail());
        View view = SettingHost.opened(main, EmailSettingsFragment.class).requireView();
        // The address field is left blank: its hint shows the stored address.
        SignedIn.tap(view.findViewById(R.id.sw_email_notifications));
        SignedIn.tap(view.findViewById(R.id.btn_save));
        // The wait ends only when the stored preference flips, which shows the save went through.
        SignedIn.until(() -> AppData.getInstance().getEmailNotificationPreference() != wasOn);

        JSONObject contract = SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(
                APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), new HashMap<>())).JSONObjectResult;
        assertEquals(stored, contract.getString("EmailAddress"));
        // The server must hold the flipped choice while keeping the old address.
        assertEquals(!wasOn, contract.getBoolean("EmailPreferences"));
    }
}
