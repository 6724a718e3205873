package com.galvanix.accesscontrol.modules.visitors;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Regular visitors tab (job 17). */
@RunWith(RobolectricTestRunner.class)
public class VisitorsFragmentTest {

    @Test
    public void theRegularsTabListsMyRegularVisitorsFromTheServer() throws Exception {
        SignedIn.member();
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null
                && visitors[0].mVisitorAdapter.getData().size() > 0);
        assertEquals("Grace Mokoena", visitors[0].mVisitorAdapter.getItem(0).realmGet$VisitorName());
        assertEquals("40417", visitors[0].mVisitorAdapter.getItem(0).realmGet$VisitorSchedule().realmGet$PIN());
    }
}
