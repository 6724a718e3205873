package com.galvanix.accesscontrol.modules.support.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.utils.NetworkResponse;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;
import com.galvanix.openitemsdk.helpers.communication.SupportTicket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class AddTicketViewModelTest {

    @Test
    public void aTicketWithTypeDescriptionAndPhotoIsLoggedAndKept() throws Exception {
        SignedIn.member();
        try (Realm realm = Realm.getDefaultInstance()) {
            // The estate's ticket types, as the SDK's look-up sync stores them.
            realm.executeTransaction(r -> {
                LookupItemContract maintenance = new LookupItemContract();
                maintenance.realmSet$LookupItemID("202");
                maintenance.realmSet$Code("MAINT");
                maintenance.realmSet$Name("Maintenance");
                maintenance.realmSet$GroupName("SupportTicketTypes");
                maintenance.realmSet$Active(true);
                r.copyToRealmOrUpdate(maintenance);
            });
        }
        AddTicketViewModel form = new AddTicketViewModel();
        assertArrayEquals(new String[]{"Maintenance"}, form.getTicketTypes());
        form.setQueryType("Maintenance");
        form.setQueryDescription("Gate remote battery is flat");
        form.setAttachment(Base64.getEncoder().encodeToString(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}));

        LiveData<NetworkResponse> sent = form.ticketCreate();
        SignedIn.until(() -> sent.getValue() != null);
        assertTrue(sent.getValue().didSucceed());
        String id = sent.getValue().getResult().JSONObjectResult.getString("OperationIdentity");
        form.ticketInsert(id);

        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals("Gate remote battery is flat", realm.where(SupportTicket.class).equalTo("ticketGUID", id).findFirst().getDescription());
        }
        JSONArray onServer = SignedIn.await(TicketRepository.fetchSupportTickets()).JSONObjectResult.getJSONArray("Tickets");
        JSONObject logged = null;
        for (int i = 0; i < onServer.length(); i++)
            if (id.equals(onServer.getJSONObject(i).getString("SupportTicketID"))) logged = onServer.getJSONObject(i);
        assertEquals("MAINT", logged.getString("SupportTicketTypeCode"));
        assertFalse(logged.getString("PhotoGuid").isEmpty());
    }
}
