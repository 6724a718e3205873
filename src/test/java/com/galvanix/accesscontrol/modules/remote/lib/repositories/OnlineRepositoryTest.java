/*
 * Drives OnlineRepository.trigger twice and blocks on each result with await, checking the
 * returned HttpResponseResult. For a known gate code, Error is null and the message names the
 * gate. For an unknown code, Error is set and the message is the server's reason, word for word.
 */
package com.galvanix.accesscontrol.modules.remote.lib.repositories;

import static com.galvanix.accesscontrol.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Job 6's server pulse: a known gate opens, an unknown code is refused with the server's reason. */
@RunWith(RobolectricTestRunner.class)
public class OnlineRepositoryTest {

    @Test
    public void pulseOpensAKnownGateAndRefusesAnUnknownOne() throws Exception {
        SignedIn.member();
        // The empty HashMap sends no extra fields with the pulse, so the gate code is the only
        // thing that differs between the two calls.
        HttpResponseResult opened = await(new OnlineRepository().trigger("GATE-MAIN-IN", new HashMap<>()));
        assertNull(opened.Error);
        assertTrue(opened.getMessage().contains("Main Gate In"));

        HttpResponseResult refused = await(new OnlineRepository().trigger("NO-SUCH-GATE", new HashMap<>()));
        assertNotNull(refused.Error);
        assertEquals("Barcode not recognised", refused.getMessage());
    }
}
