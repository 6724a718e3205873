/*
 * Checks the online remotes list for the signed-in member. The list fills to three gates, and
 * calling the view model's authenticate step for one gate ends in that gate's success message. The
 * online module reports itself supported before any screen has opened the database. Filtering the
 * list with the search box and then clearing the search restores every entry. The list fills
 * asynchronously, so each count is awaited with until.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online;

import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.remote.RemotesTab;
import com.galvanix.accesscontrol.modules.remote.remotes.online.model.OnlineRemotesViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 6: the member picks an online gate from the list, confirms, and the server pulses it open. */
@RunWith(RobolectricTestRunner.class)
public class OnlineRemoteFragmentTest {

    @Test
    public void confirmingAListedGateOpensIt() throws Exception {
        MainActivity main = RemotesTab.open();
        OnlineRemoteFragment online = find(main.getSupportFragmentManager(), OnlineRemoteFragment.class);
        RecyclerView list = online.getView().findViewById(R.id.rvOnlineRemotes);
        // The entries arrive from the server after the fragment is shown, so the count is polled
        // rather than read once.
        until(() -> list.getAdapter().getItemCount() == 3); // the two main gates and the turnstile

        // What the confirmation dialog's "Yes" does for the tapped gate.
        ViewModelProviders.of(online).get(OnlineRemotesViewModel.class).onAuthenticate("GATE-MAIN-IN");
        // RemotesTab.shows checks the success message naming the authenticated gate.
        RemotesTab.shows(main, "Successful: Main Gate In");
    }

    @Test
    public void theOnlineGatesAreOfferedBeforeAnyScreenOpensTheDatabase() throws Exception {
        // Only the member is signed in and no activity is built, so isSupported runs before any
        // screen has opened the database.
        SignedIn.member();
        assertTrue(new RemoteOnlineModule().isSupported(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void clearingTheSearchListsEveryGateAgain() throws Exception {
        MainActivity main = RemotesTab.open();
        OnlineRemoteFragment online = find(main.getSupportFragmentManager(), OnlineRemoteFragment.class);
        RecyclerView list = online.getView().findViewById(R.id.rvOnlineRemotes);
        until(() -> list.getAdapter().getItemCount() == 3);

        EditText search = main.findViewById(R.id.et_search_remotes);
        search.setText("Main");
        // "Main" matches two of the three gates, and clearing the text must bring back all three
        // rather than keep the filtered list.
        until(() -> list.getAdapter().getItemCount() == 2);
        search.setText("");
        until(() -> list.getAdapter().getItemCount() == 3);
    }
}
