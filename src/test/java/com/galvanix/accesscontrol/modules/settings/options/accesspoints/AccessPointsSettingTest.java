/*
 * Signs in a member, taps the settings row whose text contains "Access Points (1)", and checks
 * that the access points fragment it opens lists "Clubhouse Door".
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static com.galvanix.accesscontrol.SignedIn.withText;
import static org.junit.Assert.assertNotNull;


import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The member opens the estate's NFC access points from the settings list. */
@RunWith(RobolectricTestRunner.class)
public class AccessPointsSettingTest {

    @Test
    public void theSettingListsTheEstatesAccessPoints() throws Exception {
        SignedIn.member();
        // visible() attaches the activity's window, so SettingHost.tap can measure the row's
        // position on screen and dispatch touch events at its centre.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingHost.tap(main, "Access Points (1)");

        AccessPointFragment[] points = new AccessPointFragment[1];
        until(() -> (points[0] = find(main.getSupportFragmentManager(), AccessPointFragment.class)) != null && points[0].getView() != null);
        // Lays out the fragment's view before searching it, so the list's rows exist and the text
        // lookup can find one.
        FragmentHost.layout(points[0].requireView());
        assertNotNull(withText(points[0].requireView().findViewById(R.id.l_access_points), "Clubhouse Door"));
    }
}
