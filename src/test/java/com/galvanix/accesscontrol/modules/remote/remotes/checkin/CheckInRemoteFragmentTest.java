/*
 * Checks that each scan of a checkpoint code from the check-in card records an access event on the
 * local server, not only the first scan. The server's event count is read before the scans and
 * polled afterwards, so events recorded during setup don't affect the result.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.checkin;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.remote.RemotesTab;
import com.galvanix.stubs.server.LocalServer;

import org.json.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: a visitor checks in at a checkpoint by scanning its QR code. */
@RunWith(RobolectricTestRunner.class)
public class CheckInRemoteFragmentTest {

    @Test
    public void eachScanOfTheCheckpointCodeChecksIn() throws Exception {
        MainActivity main = RemotesTab.open();
        CheckInRemoteFragment checkIn = find(main.getSupportFragmentManager(), CheckInRemoteFragment.class);
        assertNotNull(checkIn);

        SignedIn.tap(checkIn.getView().findViewById(R.id.cardCheckInScan));
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        // The count is taken after the card tap and before any scan, so the baseline leaves out
        // only this test's check-ins; for example, with 3 events before, the test waits for 5.
        int before = checkInsOnTheServer();
        RemotesTab.scanned(checkIn, "CHECKIN-CLUBHOUSE");
        RemotesTab.shows(main, "Successful: ");
        // A second check-in at the same checkpoint reaches the server too.
        RemotesTab.scanned(checkIn, "CHECKIN-CLUBHOUSE");
        // This is polled rather than asserted once: the second scan shows the same success text as
        // the first, so waiting on text can't tell when its server post has landed.
        until(() -> checkInsOnTheServer() == before + 2);
    }

    /** The access events the server has recorded. */
    private static int checkInsOnTheServer() {
        try {
            return new JSONArray(LocalServer.received("accessEvents")).length();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
