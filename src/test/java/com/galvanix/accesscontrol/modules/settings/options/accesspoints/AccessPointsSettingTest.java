package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static com.galvanix.accesscontrol.SignedIn.withText;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.settings.SettingsFragment;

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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setCurrentTab(main.getString(R.string.lblSettingsTitleText));
        SettingsFragment[] settings = new SettingsFragment[1];
        View[] row = new View[1];
        until(() -> (settings[0] = find(main.getSupportFragmentManager(), SettingsFragment.class)) != null && settings[0].getView() != null);
        until(() -> {
            FragmentHost.layout(settings[0].requireView());
            return (row[0] = withText(settings[0].requireView(), "Access Points (1)")) != null;
        });
        View item = row[0];
        while (item.getParent() != settings[0].requireView().findViewById(R.id.recycler_settings)) item = (View) item.getParent();
        item.findViewById(R.id.lcontainer).performClick();

        AccessPointFragment[] points = new AccessPointFragment[1];
        until(() -> (points[0] = find(main.getSupportFragmentManager(), AccessPointFragment.class)) != null && points[0].getView() != null);
        FragmentHost.layout(points[0].requireView());
        assertNotNull(withText(points[0].requireView().findViewById(R.id.l_access_points), "Clubhouse Door"));
    }
}
