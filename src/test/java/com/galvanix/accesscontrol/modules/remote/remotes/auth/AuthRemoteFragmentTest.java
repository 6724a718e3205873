package com.galvanix.accesscontrol.modules.remote.remotes.auth;

import static com.galvanix.accesscontrol.SignedIn.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.remote.RemotesTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 9: the member signs in to a web session by scanning the code it shows. */
@RunWith(RobolectricTestRunner.class)
public class AuthRemoteFragmentTest {

    @Test
    public void scanningTheWebCodeSignsInOnce() throws Exception {
        MainActivity main = RemotesTab.open();
        AuthRemoteFragment auth = find(main.getSupportFragmentManager(), AuthRemoteFragment.class);
        // Tapping the card starts zxing's scan; the scan result is then fed back by hand.
        SignedIn.tap(auth.getView().findViewById(R.id.cardPasswordlessAuth));
        // This call consumes the scan intent, so later reads of started activities do not see it.
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(main).getNextStartedActivity().getAction());

        // The first scan of the session code must succeed.
        RemotesTab.scanned(auth, "WEB-SESSION-1");
        RemotesTab.shows(main, "User Authenticated");
        // The session is used up: a second scan of it reaches the server, which refuses it with its reason.
        RemotesTab.scanned(auth, "WEB-SESSION-1");
        RemotesTab.shows(main, "The sign-in session has expired or does not exist.");
    }
}
