/*
 * Feeds push messages built from bundles straight into PushNotificationService.messageReceived,
 * then finds the posted notification through Robolectric's shadow of NotificationManager. One
 * message carries a notification payload and a message GUID in its data. Tapping its notification
 * must open MessageActivity showing that message's subject. The other carries only data, whose
 * title and message keys become the notification's title and text. shown looks a notification up
 * by its title and fails when none matches.
 */
package com.galvanix.accesscontrol.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.inbox.MessageActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationServiceTest {

    /**
     * The message GUID put in the push data under ContactMessageGuid; the activity opened from the
     * notification must show that message's subject.
     */
    private static final String LEVY = "0a9d8c7b-6666-4f5e-9d4c-000000000104";

    @Test
    public void aPushedMessageIsNotifiedAndTappingItOpensTheMessage() throws Exception {
        SignedIn.member();
        // A notification message with the message's GUID in its data, as FCM hands it to the service.
        Bundle push = new Bundle();
        // RemoteMessage reads its sender and id from these bundle keys, and the gcm.n.-prefixed
        // keys form its notification part.
        push.putString("from", "100000000000");
        push.putString("google.message_id", "0:1700000000000%levy");
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Levy statement");
        push.putString("gcm.n.body", "Your levy statement for March is ready.");
        push.putString("ContactMessageGuid", LEVY);
        // The service method is called directly, without starting the service, and shown looks for
        // the notification right after with no wait.
        PushNotificationService.messageReceived(new RemoteMessage(push));

        Notification shown = shown("Levy statement");
        assertEquals("Your levy statement for March is ready.", shown.extras.getString(Notification.EXTRA_TEXT));

        // getSavedIntent returns the intent wrapped in the PendingIntent, so its target can be
        // checked without sending it.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MessageActivity.class.getName(), tap.getComponent().getClassName());
        // The activity is built from the tap intent and set up through resume; the subject may be
        // filled in later, hence the wait.
        MessageActivity opened = Robolectric.buildActivity(MessageActivity.class, tap).setup().get();
        SignedIn.until(() -> "Levy statement".contentEquals(opened.tvSubject.getText()));
    }

    @Test
    public void aDataOnlyPushShowsTheTitleAndTextFromItsData() throws Exception {
        SignedIn.member();
        // A data message: no notification payload, the title and text in its data.
        Bundle push = new Bundle();
        // No gcm.n. keys here, so the message has no notification part and the title and text can
        // only come from the data.
        push.putString("from", "100000000000");
        push.putString("google.message_id", "0:1700000000001%levy");
        push.putString("title", "Gate closed");
        push.putString("message", "The north gate is closed for repairs today.");
        PushNotificationService.messageReceived(new RemoteMessage(push));

        Notification shown = shown("Gate closed");
        assertEquals("The north gate is closed for repairs today.", shown.extras.getString(Notification.EXTRA_TEXT));
    }

    /** The notification the system shows with this title. */
    private static Notification shown(String title) {
        // The shadow of this manager records the notifications posted through it.
        NotificationManager system = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = null;
        for (Notification n : shadowOf(system).getAllNotifications())
            if (title.equals(n.extras.getString(Notification.EXTRA_TITLE))) shown = n;
        assertNotNull(shown);
        return shown;
    }
}
