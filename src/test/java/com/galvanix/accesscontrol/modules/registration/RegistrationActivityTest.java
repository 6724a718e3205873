/*
 * Drives device registration end to end against the local stub server under Robolectric. The
 * launcher hands off to the registration screen. That screen sends the typed number and passes the
 * chosen estate to the code screen. The code screen's result then flows back through registration
 * to the launcher, which opens the main screen. Each activity is built on its own, so every result
 * is delivered by hand with receiveResult against the intent that started that screen. Both tests
 * share the AppData singleton and the local server, so each resets the flags it relies on before
 * building a screen.
 */
package com.galvanix.accesscontrol.modules.registration;

import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.galvanix.accesscontrol.LaunchActivity;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.registration.lib.client.Client;
import com.galvanix.stubs.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.UUID;

/** Job 1: register the device with the member's mobile number and the code the server texts, from the launcher on. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    @Test
    public void registersWithTheTextedCodeAndOpensTheApp() {
        // The stub server answers the app's requests, and LocalServer.sms later reads back the
        // code it texted for the number.
        LocalServer.start();
        // A random ANDROID_ID makes the local server see a device it has not met, so repeated runs
        // never find it already registered.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + UUID.randomUUID());
        // Both flags are cleared so the launcher and the registration screen treat this as a first
        // registration, not one done or half done.
        AppData.getInstance().setIsRegistered(false);
        AppData.getInstance().setIsRegistrationOTPSent(false);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Two seconds of simulated looper time let the splash's delayed step run before the
        // hand-off is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash
        // The launcher reaches registration through a start-for-result, so the test polls until
        // one is recorded.
        SignedIn.until(() -> shadowOf(launch).peekNextStartedActivityForResult() != null);
        // This intent is kept because the launcher's result must later be delivered against it.
        Intent toRegistration = shadowOf(launch).getNextStartedActivityForResult().intent;
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class, toRegistration).setup().get();

        SignedIn.tap(registration.etPhoneNumber);
        registration.etPhoneNumber.setText("0825550101");
        // Next sends the number, and the resulting start must target the code screen with the
        // number's estate in its extras.
        SignedIn.tap(registration.btnNext);
        until(() -> shadowOf(registration).peekNextStartedActivityForResult() != null);
        Intent toVerification = shadowOf(registration).getNextStartedActivityForResult().intent;
        assertEquals(VerificationActivity.class.getName(), toVerification.getComponent().getClassName());
        assertEquals("Dunkirk Estate", toVerification.getStringExtra(RegistrationActivity.EXTRA_SELECTED_ESTATE));

        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class, toVerification).setup().get();
        // The code is taken as the text after the last space of the message the stub server
        // recorded for this number.
        String sms = LocalServer.sms("0825550101");
        verification.etOTP.setText(sms.substring(sms.lastIndexOf(' ') + 1));
        // 600 ms covers the half-second delay after the fifth digit, after which the code is sent
        // without Next being tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // five digits enrol by themselves
        until(verification::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verification).getResultCode());

        // The code screen's result intent is handed back to registration by hand, and registration
        // must finish on it.
        shadowOf(registration).receiveResult(toVerification, Activity.RESULT_OK, shadowOf(verification).getResultIntent());
        assertTrue(registration.isFinishing());
        // Clearing earlier recorded starts makes the next check see only what the launcher starts
        // after registration returns.
        shadowOf(launch).clearNextStartedActivities();
        shadowOf(launch).receiveResult(toRegistration, Activity.RESULT_OK, new Intent());
        until(() -> shadowOf(launch).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        // These values come from the server's answers, so they show that registration stored the
        // estate's key and the member's name.
        assertTrue(AppData.getInstance().getIsRegistered());
        assertEquals("dunkirk", AppData.getInstance().getClientConfigKey());
        assertEquals("Anna Naidoo", AppData.getInstance().getMemberName());
    }

    /** A number at two estates: the screen turned while the choice is open drops its request, so the choice, which has lost its list, closes instead of staying empty. */
    @Test
    public void aChoiceOfEstatesClosesWhenTheScreenTurns() {
        // Only the dialog is exercised here, but the flag is reset so the screen opens at number
        // entry.
        LocalServer.start();
        AppData.getInstance().setIsRegistrationOTPSent(false);
        ActivityController<RegistrationActivity> screen = Robolectric.buildActivity(RegistrationActivity.class).setup();
        // The dialog is built directly with two estates, as if the number were known at both,
        // under the tag the final lookup uses.
        new ClientSelectionDialog.Builder(screen.get())
                .setClients(new ArrayList<>(Arrays.asList(new Client("Dunkirk Estate", "dunkirk", ""), new Client("Oak Estate", "oak", ""))))
                .build()
                .show(screen.get().getSupportFragmentManager(), "Clients");
        // Idling commits the fragment transaction so the dialog is attached before the screen is
        // recreated.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one that restores its fragments, as a
        // screen rotation does.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup means the restored dialog dismissed itself rather than showing with an
        // empty list.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("Clients"));
    }
}
