package com.galvanix.accesscontrol.modules.support.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class TicketDetailViewModelTest {

    @Test
    public void aReplyWithANewStateIsPostedAndTheTicketShowsIt() throws Exception {
        SignedIn.member();
        try (Realm realm = Realm.getDefaultInstance()) {
            // The member's open ticket, as the ticket list stores it.
            realm.executeTransaction(r -> {
                SupportTicket ticket = new SupportTicket();
                ticket.setTicketGUID("1001");
                ticket.setDescription("Street light out at 12 Heron Way");
                r.copyToRealmOrUpdate(ticket);
            });
        }
        TicketDetailViewModel details = new TicketDetailViewModel();
        details.init("1001");

        details.postReply("1001", 2, "In progress", "A technician comes on Monday");
        SignedIn.until(() -> details.onPostReply().getValue() != null);
        assertNull(details.onPostReply().getValue().peek());

        details.requestTicketDetails("1001");
        SignedIn.until(() -> details.onTicketDetails().getValue() != null);
        assertNull(details.onTicketDetails().getValue().peek().first);
        assertEquals("In progress", details.mTicketState);
        assertEquals("A technician comes on Monday", details.onTicketDetails().getValue().peek().second.SupportTicketHistory.get(0).Reply);
        // The state picker's names map back to the server's status IDs (what Save posts).
        assertEquals(Integer.valueOf(3), details.onTicketDetails().getValue().peek().second.getState("Closed"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals("In progress", TicketRepository.getTicket(realm, "1001").getState());
        }
    }
}
