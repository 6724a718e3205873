/*
 * Checks that turning on a notification topic switch updates the member's topic list locally and
 * on the server. The test finds the COURTESY row by its label and taps its switch. It then
 * compares AppData's tag list, the Tags string on the server's contact and the text from
 * NotificationPreferencesSource. tagsOnServer fetches the contact on every call, so polling sees
 * fresh server state.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class NotificationPreferencesFragmentTest {

    @Test
    public void switchingATopicOnSendsTheChosenTopicsToTheServer() throws Exception {
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingHost.tap(main, "Notification Preferences");
        View view = SettingHost.opened(main, NotificationPreferencesFragment.class).requireView();

        // Looking up chk_preference inside the label's parent picks that row's switch rather than
        // the first match in the whole view.
        Switch courtesy = (Switch) ((ViewGroup) SignedIn.withText(view, "COURTESY").getParent()).findViewById(R.id.chk_preference);
        SignedIn.tap(courtesy);

        // The new topic is appended after the two already chosen, GENERAL and URGENT.
        assertEquals(Arrays.asList("GENERAL", "URGENT", "COURTESY"), AppData.getInstance().getUserNotificationTagsArray());
        SignedIn.until(() -> "GENERAL,URGENT,COURTESY".equals(tagsOnServer()));
        // The source's text puts a space before each topic, so the server's
        // GENERAL,URGENT,COURTESY reads here as " GENERAL, URGENT, COURTESY".
        assertEquals(" GENERAL, URGENT, COURTESY", new NotificationPreferencesSource().getData());
    }

    private static String tagsOnServer() {
        try {
            return SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(
                    APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), new HashMap<>())).JSONObjectResult.getString("Tags");
        } catch (Exception e) {
            // Wrapping the error in AssertionError lets the lambda passed to until call this
            // method without a checked exception.
            throw new AssertionError(e);
        }
    }
}
