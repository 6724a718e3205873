package com.galvanix.accesscontrol.modules.settings.options.residence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ResidenceManager;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 34: a member linked to a second unit switches the active residence; bookings then go to that unit. */
@RunWith(RobolectricTestRunner.class)
public class ResidenceFragmentTest {

    @Test
    public void pickingTheLinkedUnitMakesItTheActiveResidence() throws Exception {
        SignedIn.member();
        // As VerificationActivity stores the enrolled member's own unit.
        AppData.getInstance().setCustomerIDOnly("A12");
        // The current and the default customer id are both set, as for an enrolled member who has
        // not switched yet.
        AppData.getInstance().setCustomerIDDefault("A12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The row's label carries the residence count, so it only matches while the member has two
        // units.
        SettingHost.tap(main, "Residences (2)");
        RecyclerView list = SettingHost.opened(main, ResidenceFragment.class).requireView().findViewById(R.id.recycler_residences);
        // The list loads in the background; the test waits for both units before looking for rows.
        SignedIn.until(() -> list.getChildCount() == 2);
        // The member's own unit is listed under its name from the contract.
        assertTrue(SignedIn.withText(list, "A12 - Unit 12") != null);

        RadioButton unit14 = (RadioButton) SignedIn.withText(list, "A14 - Unit 14");
        SignedIn.tap(unit14);
        // The selection takes effect in the background; the test waits for the button to show it
        // before checking stored state.
        SignedIn.until(() -> unit14.isChecked());

        // The chosen unit is now active both in the stored id and through ResidenceManager.
        assertEquals("A14", AppData.getInstance().getCustomerIDOnly());
        assertEquals("Unit 14", ResidenceManager.getActiveResidence().realmGet$CustomerName());
        assertTrue(ResidenceManager.hasLinkedResidences());
    }
}
