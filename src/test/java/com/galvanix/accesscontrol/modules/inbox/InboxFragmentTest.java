package com.galvanix.accesscontrol.modules.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class InboxFragmentTest {

    private static final String POOL = "0a9d8c7b-6666-4f5e-9d4c-000000000102";
    private static final String STORM = "0a9d8c7b-6666-4f5e-9d4c-000000000103";

    @Test
    public void listsTheMessagesFiltersTheUrgentOnesAndDeletesOne() throws Exception {
        SignedIn.member();
        for (String guid : new String[]{POOL, STORM}) {
            MutableLiveData<NetworkResponse> stored = new MutableLiveData<>();
            new MessageRepository().fetchMessage(guid, stored);
            SignedIn.until(() -> stored.getValue() != null);
        }
        InboxFragment inbox = FragmentHost.show(new InboxFragment());
        ViewGroup screen = (ViewGroup) inbox.requireView();
        View filters = screen.getChildAt(0), messages = screen.getChildAt(1);
        // as the member sees it once the list has settled
        SignedIn.until(() -> {
            FragmentHost.layout(screen);
            return SignedIn.withText(messages, "Pool closed") != null && SignedIn.withText(messages, "Storm warning") != null;
        });

        ((RecyclerView) filters).scrollToPosition(1);
        FragmentHost.layout(screen);
        SignedIn.withText(filters, "Urgent").performClick();
        FragmentHost.layout(screen);
        assertNull(SignedIn.withText(messages, "Pool closed"));

        View row = (View) SignedIn.withText(messages, "Storm warning").getParent();
        row.findViewById(R.id.inbox_message).performLongClick();
        FragmentHost.layout(screen);
        DialogFragment confirm = (DialogFragment) inbox.requireActivity().getSupportFragmentManager().findFragmentByTag("ActionDialog");
        confirm.getDialog().findViewById(R.id.btnActionDialogPrimaryAction).performClick();

        SignedIn.until(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return realm.where(InboxMessage.class).equalTo("messageGuid", STORM).count() == 0;
            }
        });
        assertEquals(404, SignedIn.await(MessageAPI.fetchMessage(STORM)).getReturnCode());
        FragmentHost.layout(screen);
        assertNull(SignedIn.withText(messages, "Storm warning"));
    }
}
