package com.galvanix.accesscontrol.modules.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.inbox.api.MessageAPI;
import com.galvanix.openitemsdk.helpers.communication.InboxMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    private static final String GATE_MOTOR = "0a9d8c7b-6666-4f5e-9d4c-000000000101";
    private static final String POOL_CLOSED = "0a9d8c7b-6666-4f5e-9d4c-000000000102";

    @Test
    public void aMessageIsFetchedShownAndAnswered() throws Exception {
        SignedIn.member();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("MESSAGE_GUID_EXTRA", GATE_MOTOR);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class, open).setup().get();
        SignedIn.until(() -> "Gate motor repair".contentEquals(activity.tvSubject.getText()));

        Button yes = activity.findViewById(R.id.btn_yes);
        assertEquals("Yes", yes.getText().toString());
        assertTrue(yes.isShown());
        SignedIn.tap(yes);
        SignedIn.until(() -> "Yes".contentEquals(activity.tv_response_selected.getText()));
        assertEquals(View.VISIBLE, activity.tv_response_selected.getVisibility());
        assertEquals(View.GONE, activity.responseButtonsLayout.getVisibility());
        assertFalse(yes.isShown());
        assertEquals("Yes", SignedIn.await(MessageAPI.fetchMessage(GATE_MOTOR)).JSONObjectResult.getString("ResponseOptionSelected"));

        // a message that asks for no response shows no buttons
        Intent plain = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class).putExtra("MESSAGE_GUID_EXTRA", POOL_CLOSED);
        MessageActivity notice = Robolectric.buildActivity(MessageActivity.class, plain).setup().get();
        SignedIn.until(() -> "Pool closed".contentEquals(notice.tvSubject.getText()));
        assertFalse(notice.findViewById(R.id.btn_yes).isShown());
        assertFalse(notice.findViewById(R.id.btn_no).isShown());

        SignedIn.tap(activity.ivDelete);
        assertTrue(activity.isFinishing());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertTrue(realm.where(InboxMessage.class).equalTo("messageGuid", GATE_MOTOR).findFirst().isMarkedAsDeleted());
        }
    }
}
