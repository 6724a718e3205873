/*
 * Checks the inbox screen against two messages stored on the device beforehand: the list shows
 * both, a tap opens the message screen, the Urgent filter hides the other, and a long press with
 * confirmation deletes one. After the delete it checks that the message is gone from local Realm
 * storage, from the server and from the list. `row` relayouts the list before finding an item's
 * view, and `press` builds a long press from raw touch events so the app's own touch handling
 * runs.
 */
package com.galvanix.accesscontrol.modules.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.inbox.api.MessageAPI;
import com.galvanix.accesscontrol.modules.inbox.model.MessageRepository;
import com.galvanix.accesscontrol.utils.NetworkResponse;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InboxFragmentTest {

    /**
     * Identifiers of the two seeded messages the test fetches and then looks for by subject.
     */
    private static final String POOL = "0a9d8c7b-6666-4f5e-9d4c-000000000102";
    private static final String STORM = "0a9d8c7b-6666-4f5e-9d4c-000000000103";

    @Test
    public void listsTheMessagesFiltersTheUrgentOnesAndDeletesOne() throws Exception {
        SignedIn.member();
        // Each message is fetched through the repository so it is stored locally before the
        // fragment reads it; the wait holds until the repository posts a response into the live
        // data.
        for (String guid : new String[]{POOL, STORM}) {
            MutableLiveData<NetworkResponse> stored = new MutableLiveData<>();
            new MessageRepository().fetchMessage(guid, stored);
            SignedIn.until(() -> stored.getValue() != null);
        }
        InboxFragment inbox = FragmentHost.show(new InboxFragment());
        ViewGroup screen = (ViewGroup) inbox.requireView();
        // The fragment's root has the filter strip as its first child and the message list as its
        // second; the test relies on that order.
        View filters = screen.getChildAt(0), messages = screen.getChildAt(1);
        // as the member sees it once the list has settled
        SignedIn.until(() -> {
            FragmentHost.layout(screen);
            return SignedIn.withText(messages, "Pool closed") != null && SignedIn.withText(messages, "Storm warning") != null;
        });

        // A tap on the pool notice opens its screen.
        SignedIn.tap(row(messages, "Pool closed"));
        Intent open = shadowOf(inbox.requireActivity()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), open.getComponent().getClassName());
        // The opened screen receives the tapped message as a parcelable extra, and its identifier
        // must be the pool notice's.
        assertEquals(POOL, open.<InboxMessage>getParcelableExtra("MESSAGE_EXTRA").getMessageGuid());

        ((RecyclerView) filters).scrollToPosition(1);
        FragmentHost.layout(screen);
        SignedIn.tap(SignedIn.withText(filters, "Urgent"));
        FragmentHost.layout(screen);
        // With the Urgent filter on, the pool notice must no longer have a row.
        assertNull(SignedIn.withText(messages, "Pool closed"));

        press(row(messages, "Storm warning"));
        // The long press opens a confirmation dialog fragment tagged "ActionDialog"; its primary
        // button confirms the delete.
        DialogFragment confirm = (DialogFragment) inbox.requireActivity().getSupportFragmentManager().findFragmentByTag("ActionDialog");
        SignedIn.tap(confirm.getDialog().findViewById(R.id.btnActionDialogPrimaryAction));

        // The delete is asynchronous, so the test polls Realm until no stored message has the
        // storm notice's identifier; each poll closes its Realm instance.
        SignedIn.until(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(InboxMessage.class).equalTo("messageGuid", STORM).count() == 0;
            }
        });
        // The server must also answer 404 for the deleted message.
        assertEquals(404, SignedIn.await(MessageAPI.fetchMessage(STORM)).getReturnCode());
        FragmentHost.layout(screen);
        assertNull(SignedIn.withText(messages, "Storm warning"));
    }

    /** The message's row as the window lays it out. */
    private static View row(View messages, String subject) {
        // Requesting layout and running the main looper for 100 ms lets the list place its rows
        // before one is searched for.
        messages.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View text = SignedIn.withText(messages, subject);
        // A text view is found first, then the row that contains it, so the tap lands on the row;
        // null is returned when no such text is shown.
        return text == null ? null : ((RecyclerView) messages).findContainingItemView(text);
    }

    /** A finger held on the view's centre past the long-press time, then lifted. */
    private static void press(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates, since events are dispatched
        // to the root view.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // The hold is the tap timeout plus the long-press timeout plus 100 ms margin, so the
        // view's long-press fires while the finger is down.
        long t = SystemClock.uptimeMillis(), hold = ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100;
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
        // The lift carries the same down time and an event time of `t + hold`, so the gesture
        // reads as one press lasting the whole hold.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + hold, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
