/*
 * Follows an existing ticket through a reply as a signed-in member. ticketRow finds ticket 1001 in
 * the support list by its adapter item, and the detail screen then gets a new status and a reply
 * before saving. The test waits for the reply in the ticket's history, goes back, and waits for
 * the list row to show the new state. Finally it fetches the server's tickets through
 * TicketRepository and checks the status name and reply stored on that ticket. Each step waits
 * through SignedIn.until, because loading and navigation finish asynchronously.
 */
package com.galvanix.accesscontrol.modules.support.model;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.support.SupportFragment;
import com.galvanix.accesscontrol.modules.support.TicketDetailsFragment;
import com.galvanix.accesscontrol.modules.support.adapters.SupportTicketAdapter;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TicketDetailViewModelTest {

    @Test
    public void aReplyWithANewStateIsPostedAndTheTicketShowsIt() throws Exception {
        SignedIn.member();
        MainActivity main = SignedIn.tab(R.string.lblSupportTickets);
        // ticketRow returns only a bound, laid-out row, so the tap has a real view to land on.
        SignedIn.tap(ticketRow(main, "1001"));
        TicketDetailsFragment[] details = new TicketDetailsFragment[1];
        // A shown status field is the signal that the ticket has been bound; the pick below needs
        // its spinner ready.
        until(() -> (details[0] = find(main.getSupportFragmentManager(), TicketDetailsFragment.class)) != null && details[0].getView() != null
                && details[0].requireView().findViewById(R.id.itStatusType).isShown());
        View ticket = details[0].requireView();

        SignedIn.pick(ticket.findViewById(R.id.sStatusTypeSpinner), "In progress");
        SignedIn.tap(ticket.findViewById(R.id.etReply));
        ((EditText) ticket.findViewById(R.id.etReply)).setText("A technician comes on Monday");
        SignedIn.tap(ticket.findViewById(R.id.btnSave));
        // The reloaded ticket shows the reply in its history; back on the list, its new state.
        until(() -> SignedIn.withText(ticket.findViewById(R.id.rvTicketHistory), "A technician comes on Monday") != null);
        SignedIn.tap(ticket.findViewById(R.id.btnBack));
        // ticketRow runs again on every poll, because returning to the list can rebuild its
        // adapter and row views.
        until(() -> "In progress".contentEquals(((TextView) ticketRow(main, "1001").findViewById(R.id.tvState)).getText()));
        JSONArray onServer = SignedIn.await(TicketRepository.fetchSupportTickets()).JSONObjectResult.getJSONArray("Tickets");
        JSONObject followed = null;
        for (int i = 0; i < onServer.length(); i++)
            if ("1001".equals(onServer.getJSONObject(i).getString("SupportTicketID"))) followed = onServer.getJSONObject(i);
        assertEquals("In progress", followed.getString("SupportTicketStatusName"));
        assertEquals("A technician comes on Monday", followed.getString("Reply"));
    }

    /** The support tab's row of the member's ticket with this number (tickets logged by earlier tests stand above it). */
    private static View ticketRow(MainActivity main, String ticket) {
        // list and at are one-element arrays so the polled lambda can pass results out; -1 in at
        // means no row found yet.
        RecyclerView[] list = new RecyclerView[1];
        int[] at = {-1};
        until(() -> {
            SupportFragment support = find(main.getSupportFragmentManager(), SupportFragment.class);
            if (support == null || !support.isResumed()) return false;
            // The ticket list is found among the children of the root's first child by its adapter
            // type, not by an id; if several match, the last one is kept.
            ViewGroup tab = (ViewGroup) ((ViewGroup) support.requireView()).getChildAt(0);
            for (int i = 0; i < tab.getChildCount(); i++)
                if (tab.getChildAt(i) instanceof RecyclerView && ((RecyclerView) tab.getChildAt(i)).getAdapter() instanceof SupportTicketAdapter)
                    list[0] = (RecyclerView) tab.getChildAt(i);
            SupportTicketAdapter tickets = list[0] == null ? null : (SupportTicketAdapter) list[0].getAdapter();
            for (int i = 0; tickets != null && i < tickets.getItemCount(); i++)
                if (tickets.getItem(i) != null && ticket.equals(tickets.getItem(i).getTicketGUID())) at[0] = i;
            return at[0] >= 0;
        });
        // A found adapter position has no view holder until the RecyclerView binds it, hence the
        // separate wait.
        until(() -> list[0].findViewHolderForAdapterPosition(at[0]) != null);
        return list[0].findViewHolderForAdapterPosition(at[0]).itemView;
    }
}
