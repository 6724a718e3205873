/*
 * Checks against the server that one message can be fetched, deleted with a 200 answer, and then
 * no longer fetched (404). The three calls must run in this order, each awaited before the next.
 */
package com.galvanix.accesscontrol.modules.inbox.api;

import static com.galvanix.accesscontrol.SignedIn.await;
import static org.junit.Assert.assertEquals;

import com.galvanix.accesscontrol.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 22's delete: a message the member deletes can no longer be opened. */
@RunWith(RobolectricTestRunner.class)
public class MessageAPITest {

    private static final String MESSAGE_GUID = "0a9d8c7b-6666-4f5e-9d4c-000000000002";

    @Test
    public void aDeletedMessageIsGone() throws Exception {
        SignedIn.member();
        // Before the delete, fetching by identifier returns a message whose contact message
        // identifier matches it.
        assertEquals(MESSAGE_GUID, await(MessageAPI.fetchMessage(MESSAGE_GUID)).JSONObjectResult.getString("ContactMessageGuid"));
        assertEquals(200, await(MessageAPI.deleteMessage(MESSAGE_GUID)).getReturnCode());
        assertEquals(404, await(MessageAPI.fetchMessage(MESSAGE_GUID)).getReturnCode());
    }
}
