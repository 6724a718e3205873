package com.galvanix.accesscontrol.modules.visitors;

import static com.galvanix.accesscontrol.SignedIn.await;
import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.visitors.model.VisitorsRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.stream.Collectors;

/** Regular visitors tab (job 17). */
@RunWith(RobolectricTestRunner.class)
public class VisitorsFragmentTest {

    @Test
    public void theRegularsTabListsMyRegularVisitorsFromTheServer() throws Exception {
        SignedIn.member();
        // Besides the seeded Grace (booked on a schedule), a regular without a schedule, whose row offers the activate switch.
        await(VisitorsRepository.AddProspectiveVisitor("Sipho Ndlovu", "0825550191", ""));
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null
                && row(visitors[0], "Grace Mokoena") != null);
        assertEquals(View.VISIBLE, row(visitors[0], "Grace Mokoena").findViewById(R.id.tvChevron).getVisibility());
        // the member scrolls down to Sipho
        visitors[0].rvVisitors.scrollToPosition(visitors[0].mVisitorAdapter.getData().stream()
                .map(v -> v.realmGet$VisitorName()).collect(Collectors.toList()).indexOf("Sipho Ndlovu"));
        until(() -> row(visitors[0], "Sipho Ndlovu") != null);
        assertEquals(View.VISIBLE, row(visitors[0], "Sipho Ndlovu").findViewById(R.id.swActivateVisitor).getVisibility());
    }

    /** The list's row showing this visitor's name. */
    private static View row(VisitorsFragment visitors, String name) {
        for (int i = 0; i < visitors.rvVisitors.getChildCount(); i++) {
            TextView shown = visitors.rvVisitors.getChildAt(i).findViewById(R.id.tvVisitor);
            if (shown != null && name.contentEquals(shown.getText())) return visitors.rvVisitors.getChildAt(i);
        }
        return null;
    }
}
