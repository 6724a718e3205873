/*
 * Exercises the regular visitors tab against the local server. It covers rows for visitors with
 * and without a schedule, selection after a search, a saved schedule leading to a text addressed
 * to the visitor's number, and activating a visitor the server has dropped. Visitors are added or
 * removed with awaited VisitorsRepository calls before or while the screen shows them. The helpers
 * read names from the adapter's data, but rows only from laid-out RecyclerView children, so a test
 * scrolls to a visitor's adapter position before looking up that row.
 */
package com.galvanix.accesscontrol.modules.visitors;

import static com.galvanix.accesscontrol.SignedIn.await;
import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.visitors.model.VisitorsRepository;
import com.galvanix.accesscontrol.modules.visitors.model.VisitorsViewModel;
import com.galvanix.accesscontrol.utils.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.stream.Collectors;

/** Regular visitors tab (job 17). */
@RunWith(RobolectricTestRunner.class)
public class VisitorsFragmentTest {

    @Test
    public void theRegularsTabListsMyRegularVisitorsFromTheServer() throws Exception {
        SignedIn.member();
        // Besides the seeded Grace (booked on a schedule), a regular without a schedule, whose row offers the activate switch.
        await(VisitorsRepository.AddProspectiveVisitor("Sipho Ndlovu", "0825550191", ""));
        // Returns once the seeded scheduled regular's row is laid out, so its views can be
        // inspected at once.
        VisitorsFragment visitors = regularsTabShowing("Grace Mokoena");
        // A scheduled regular's row shows the chevron that opens its schedule.
        assertEquals(View.VISIBLE, row(visitors, "Grace Mokoena").findViewById(R.id.tvChevron).getVisibility());
        // the member scrolls down to Sipho
        visitors.rvVisitors.scrollToPosition(names(visitors).indexOf("Sipho Ndlovu"));
        // scrollToPosition only requests the scroll, and the row exists after the next layout,
        // hence the poll.
        until(() -> row(visitors, "Sipho Ndlovu") != null);
        assertEquals(View.VISIBLE, row(visitors, "Sipho Ndlovu").findViewById(R.id.swActivateVisitor).getVisibility());
    }

    @Test
    public void theSelectionStaysWithTheVisitorWhenTheListChanges() throws Exception {
        SignedIn.member();
        await(VisitorsRepository.AddProspectiveVisitor("Thabo Molefe", "0825550192", ""));
        VisitorsFragment visitors = regularsTabShowing("Grace Mokoena");
        // The added visitor reaches the adapter in a later load, so the test waits for it before
        // selecting.
        until(() -> names(visitors).contains("Thabo Molefe"));
        // the member holds Grace's row to select her, then searches for Thabo
        row(visitors, "Grace Mokoena").performLongClick();
        ((TextView) visitors.requireView().findViewById(R.id.etSearch)).setText("Thabo");
        // Both conditions are needed: the filter must have dropped the selected visitor and the
        // remaining row must be laid out.
        until(() -> !names(visitors).contains("Grace Mokoena") && row(visitors, "Thabo Molefe") != null);

        // Neither the remaining row nor the adapter may still be marked selected once the selected
        // visitor is filtered out.
        assertFalse(row(visitors, "Thabo Molefe").isSelected());
        assertTrue(visitors.mVisitorAdapter.getSelected().isEmpty());
    }

    @Test
    public void savingARegularsScheduleTextsThePinToTheVisitorsOwnNumber() throws Exception {
        SignedIn.member();
        SignedIn.allowThePanicTab();
        VisitorsFragment visitors = regularsTabShowing("Grace Mokoena");
        MainActivity activity = (MainActivity) visitors.requireActivity();
        // Grace's row opens her schedule; saving it offers to text her the PIN the server gives.
        SignedIn.tap(row(visitors, "Grace Mokoena"));
        // A one-element array lets the polling lambda store the found fragment for use after the
        // wait.
        ScheduleFragment[] schedule = new ScheduleFragment[1];
        until(() -> (schedule[0] = find(activity.getSupportFragmentManager(), ScheduleFragment.class)) != null && schedule[0].isResumed());
        SignedIn.tap(schedule[0].requireView().findViewById(R.id.btnSubmitRequest));
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The positive button accepts the offer to text the PIN.
        SignedIn.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        until(() -> schedule[0].getParentFragmentManager().findFragmentByTag("ActionSheet") != null);
        Bundle sms = schedule[0].getParentFragmentManager().findFragmentByTag("ActionSheet").getArguments();
        // The action sheet's arguments carry the recipient, which must be the seeded visitor's own
        // number, and the message, which must contain the server's PIN.
        assertEquals("27825550170", sms.getString("EXTRA_RECIPIENT_NUMBER"));
        assertTrue(sms.getString("EXTRA_RESULT"), sms.getString("EXTRA_RESULT").contains("40417"));
    }

    @Test
    public void activatingARegularTheServerNoLongerHoldsEndsInItsRefusalNotASuccess() throws Exception {
        SignedIn.member();
        SignedIn.allowThePanicTab();
        // The server's identifier for the new visitor is kept so the visitor can be removed behind
        // the screen's back later.
        String lerato = await(VisitorsRepository.AddProspectiveVisitor("Lerato Mahlangu", "0825550193", "")).JSONObjectResult.getString("PersonIdentifier");
        VisitorsFragment visitors = regularsTabShowing("Grace Mokoena");
        until(() -> names(visitors).contains("Lerato Mahlangu"));
        // onRefresh emits an Event for each finished pull, holding its error or null, so a new
        // value also marks that a pull has ended.
        LiveData<Event<Throwable>> refreshed = ViewModelProviders.of(visitors).get(VisitorsViewModel.class).onRefresh();
        until(() -> refreshed.getValue() != null); // the list's pull has ended
        visitors.rvVisitors.scrollToPosition(names(visitors).indexOf("Lerato Mahlangu"));
        until(() -> row(visitors, "Lerato Mahlangu") != null);
        // Lerato is taken off the member's regulars on another device while this list still shows her
        await(VisitorsRepository.RemoveRegular(lerato));

        // The current event is kept so the wait below spots a new one by identity, even if its
        // content matches.
        Event<Throwable> before = refreshed.getValue();
        SignedIn.tap(row(visitors, "Lerato Mahlangu").findViewById(R.id.swActivateVisitor));
        until(() -> refreshed.getValue() != before);
        Throwable outcome = refreshed.getValue().peek();
        // A null throwable would mean success, so it fails the check as well as any message other
        // than the server's refusal.
        assertEquals("Regular visitor not found", outcome == null ? null : outcome.getMessage());
    }

    /** Opens the regulars tab and waits until its list shows this visitor's row. */
    private static VisitorsFragment regularsTabShowing(String name) {
        MainActivity activity = SignedIn.tab(R.string.lblEditRegularTitleTextfragmentName);
        VisitorsFragment[] visitors = new VisitorsFragment[1];
        // find may return null until the fragment is added, so the array slot is reassigned on
        // every poll.
        until(() -> (visitors[0] = find(activity.getSupportFragmentManager(), VisitorsFragment.class)) != null
                && row(visitors[0], name) != null);
        return visitors[0];
    }

    /** The names of the visitors the list holds. */
    private static java.util.List<String> names(VisitorsFragment visitors) {
        // Names come from the adapter's data, including visitors not laid out, so indexOf gives
        // the adapter position that scrollToPosition needs.
        return visitors.mVisitorAdapter.getData().stream().map(v -> v.realmGet$VisitorName()).collect(Collectors.toList());
    }

    /** The list's row showing this visitor's name. */
    private static View row(VisitorsFragment visitors, String name) {
        // Only laid-out children are searched, so a visitor scrolled out of view yields null, and
        // the first child whose name matches is returned.
        for (int i = 0; i < visitors.rvVisitors.getChildCount(); i++) {
            TextView shown = visitors.rvVisitors.getChildAt(i).findViewById(R.id.tvVisitor);
            if (shown != null && name.contentEquals(shown.getText())) return visitors.rvVisitors.getChildAt(i);
        }
        return null;
    }
}
