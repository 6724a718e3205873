package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the guard picks the residence a visitor goes to; each of the estate's residences is a row on the screen. */
@RunWith(RobolectricTestRunner.class)
public class CustomerRealmSelectionActivityTest {

    @Test
    public void theFourResidencesAreRowsOnTheScreen() {
        GuardDevice.workList();
        CustomerRealmSelectionActivity select = GuardDevice.tap("Select Residence");
        RecyclerView rows = select.findViewById(R.id.recycler_generic);
        SignedIn.until(() -> {
            FragmentHost.layout(select.getWindow().getDecorView());
            return rows.getChildCount() == 4;
        });
        for (String unit : new String[]{"Unit 12", "Unit 14", "Unit 7", "Gatehouse"})
            assertNotNull(unit, SignedIn.withText(rows, unit));
    }
}
