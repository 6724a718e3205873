/*
 * Tests how the code screen handles a typed code against the local stub server. A wrong code shows
 * a refusal and empties the field. The code is also sent by itself half a second after the fifth
 * digit, and it must go out at most once whether Next is tapped, back is pressed or the screen is
 * recreated within that window. Most tests open the screen through openForANewDevice, which gives
 * the device a fresh id and points AppData at the local server. refusals counts every shown alert
 * carrying the refusal text. Waits that expect nothing more carry a two-second deadline, so a
 * second refusal that never comes ends the wait instead of hanging it.
 */
package com.galvanix.accesscontrol.modules.registration;

import static com.galvanix.accesscontrol.SignedIn.await;
import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.registration.lib.client.ClientDetails;
import com.galvanix.accesscontrol.modules.registration.repository.AuthRepository;
import com.galvanix.accesscontrol.modules.registration.repository.ClientRepository;
import com.galvanix.stubs.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.UUID;

/** Job 1's refusal: a code other than the texted one registers nothing and is cleared for another try. */
@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    @Test
    public void aWrongCodeIsRefusedAndCleared() {
        // Cleared first so the last assertion proves the refused code registered nothing.
        AppData.getInstance().setIsRegistered(false);
        VerificationActivity verification = openForANewDevice().get();
        // Five digits reach the length that triggers the delayed send, and this code is not the
        // one texted for the new device.
        verification.etOTP.setText("00000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The refusal arrives after a server round trip, so the test polls until the alert is
        // showing.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        assertEquals("The verification code is not valid.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // An empty field shows the screen cleared the code for another try.
        assertEquals("", verification.etOTP.getText().toString());
        assertFalse(verification.isFinishing());
        assertFalse(AppData.getInstance().getIsRegistered());
    }

    /** Next tapped within the half second after the fifth digit, before enrolment starts by itself: the code is sent once, so one refusal shows. */
    @Test
    public void nextWithTheFifthDigitSendsTheCodeOnce() {
        VerificationActivity verification = openForANewDevice().get();
        verification.etOTP.setText("00000");
        // The click lands inside the half-second window, so both the click and the pending
        // automatic send could submit the code.
        verification.btnNext.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long end = System.currentTimeMillis() + 2000;
        // Waits for a second refusal until the two-second deadline passes, and the assertion then
        // requires exactly one.
        until(() -> refusals() > 1 || System.currentTimeMillis() > end);

        assertEquals(1, refusals());
    }

    /** The member types the texted code and presses back within the half second: nothing is sent, and the device stays unregistered. */
    @Test
    public void backWithTheFifthDigitSendsNothing() {
        LocalServer.start();
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + UUID.randomUUID());
        AppData.getInstance().setIsRegistered(false);
        ClientRepository clients = new ClientRepository();
        // The number's estates come from getClients, and the first estate's config key fetches the
        // details used to request a code.
        ClientDetails details = await(clients.getClientDetails(context, "0825550101", await(clients.getClients(context, "0825550101")).get(0).getClientConfigKey()));
        // The estate's report URL becomes the base URL, so the code request and any later
        // enrolment go to the address those details give.
        AppData.getInstance().setBaseUrl(details.getReportURL());
        // requestOTP makes the server text a real code, which is what gives the back press below
        // something it could wrongly submit.
        await(new AuthRepository().requestOTP(context, "0825550101", details));

        Intent intent = new Intent().putExtra(RegistrationActivity.EXTRA_PHONE_NUMBER_REGISTRATION, "0825550101");
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        String sms = LocalServer.sms("0825550101");
        verification.etOTP.setText(sms.substring(sms.lastIndexOf(' ') + 1));
        // Back is pressed right after the correct code is typed, before the half-second delay
        // ends.
        verification.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long end = System.currentTimeMillis() + 2000;
        // Registration would show as the flag turning true, and the deadline ends the wait if it
        // never does.
        until(() -> AppData.getInstance().getIsRegistered() || System.currentTimeMillis() > end);

        assertFalse(AppData.getInstance().getIsRegistered());
    }

    /** The screen turns within the half second after the fifth digit: the turned screen sends the code it keeps, once, and the one it replaced sends nothing. */
    @Test
    public void turningWithTheFifthDigitSendsTheCodeOnce() {
        ActivityController<VerificationActivity> screen = openForANewDevice();
        screen.get().etOTP.setText("00000");
        // The recreate happens inside the window, so the old instance's pending send and the new
        // instance's send could both run.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long end = System.currentTimeMillis() + 2000;
        until(() -> refusals() > 1 || System.currentTimeMillis() > end);

        assertEquals(1, refusals());
    }

    /** The code screen for 0825550101 on a device the local server has not seen. */
    private static ActivityController<VerificationActivity> openForANewDevice() {
        LocalServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + UUID.randomUUID());
        // Requests go to the local server at its fixed base URL rather than to an estate's report
        // URL.
        AppData.getInstance().setBaseUrl(LocalServer.BASE_URL);

        // The number extra is all the code screen needs to open.
        Intent intent = new Intent().putExtra(RegistrationActivity.EXTRA_PHONE_NUMBER_REGISTRATION, "0825550101");
        return Robolectric.buildActivity(VerificationActivity.class, intent).setup();
    }

    private static long refusals() {
        // Counts shown alerts across the test whose message is the refusal text, so a duplicate
        // submission appears as a count of two; String.valueOf turns a missing message into
        // "null", which never matches.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && "The verification code is not valid.".equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).count();
    }
}
