/*
 * Follows the registration help path: a phone number typed on registration is carried to the
 * support screen, a message is added, and sending produces a chooser around an e-mail intent. The
 * test checks the mail's recipient, subject and attached file, which is read back from the app's
 * files directory. The registration state in `AppData` is reset before the activity is built.
 */
package com.galvanix.accesscontrol.modules.registration;

import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 2: from the registration screen, ask the estate for registration help by e-mail. */
@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {

    @Test
    public void mailsTheQueryWithItsFileToTheEstate() throws Exception {
        // Both values are cleared before the activity is built, so it reads no earlier code-sent
        // flag or saved e-mail.
        AppData.getInstance().setIsRegistrationOTPSent(false);
        AppData.getInstance().setRegistrationEmail("");
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        registration.etPhoneNumber.setText("0825550101");
        SignedIn.tap(registration.btnEmailSupport);
        until(() -> registration.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null);
        DialogFragment ask = (DialogFragment) registration.getSupportFragmentManager().findFragmentByTag("ActionDialog");
        // The dialog's decor view is searched for a "More" button; none should appear.
        assertNull(SignedIn.withText(ask.getDialog().getWindow().getDecorView(), "More")); // a plain dialog offers no tertiary action
        SignedIn.tap(ask.getDialog().findViewById(R.id.btnActionDialogPrimaryAction));
        Intent toSupport = shadowOf(registration).getNextStartedActivity();
        assertEquals(SupportActivity.class.getName(), toSupport.getComponent().getClassName());

        // Robolectric does not launch started activities, so the support screen is built from the
        // recorded intent.
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class, toSupport).setup().get();
        // The phone number typed on registration should arrive prefilled in the contact number
        // field.
        assertEquals("0825550101", ((EditText) support.findViewById(R.id.etContactNumber)).getText().toString());
        SignedIn.tap(support.findViewById(R.id.etMessage));
        ((EditText) support.findViewById(R.id.etMessage)).setText("My code never arrived.");
        SignedIn.tap(support.findViewById(R.id.btnSend));
        // Sending may start the chooser asynchronously, so the test peeks until an intent is
        // recorded without consuming it.
        until(() -> shadowOf(support).peekNextStartedActivity() != null);

        Intent chooser = shadowOf(support).getNextStartedActivity();
        // The share chooser wraps the real mail intent in `EXTRA_INTENT`.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"support@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Registration request"));
        Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(attachment);
        // The attachment is expected directly in the app's files directory, named by the URI's
        // last path segment; its text must hold the phone number and the message.
        String file = new String(Files.readAllBytes(new File(support.getFilesDir(), attachment.getLastPathSegment()).toPath()), StandardCharsets.UTF_8);
        assertTrue(file, file.contains("Cellphone: 0825550101") && file.contains("My code never arrived."));
    }
}
