package com.galvanix.accesscontrol.modules.remote.remotes.checkin;

import static com.galvanix.accesscontrol.SignedIn.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.remote.RemotesTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: a visitor checks in at a checkpoint by scanning its QR code. */
@RunWith(RobolectricTestRunner.class)
public class CheckInRemoteFragmentTest {

    @Test
    public void scanningTheCheckpointCodeChecksIn() throws Exception {
        MainActivity main = RemotesTab.open();
        CheckInRemoteFragment checkIn = find(main.getSupportFragmentManager(), CheckInRemoteFragment.class);
        assertNotNull(checkIn);

        checkIn.getView().findViewById(R.id.cardCheckInScan).performClick();
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());

        RemotesTab.scanned(checkIn, "CHECKIN-CLUBHOUSE");
        RemotesTab.shows(main, "Successful: ");
    }
}
