package com.galvanix.accesscontrol.modules.registration;

import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.stubs.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.UUID;

/** Job 1's refusal: a code other than the texted one registers nothing and is cleared for another try. */
@RunWith(RobolectricTestRunner.class)
public class VerificationActivityTest {

    @Test
    public void aWrongCodeIsRefusedAndCleared() {
        LocalServer.start();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + UUID.randomUUID());
        AppData.getInstance().setIsRegistered(false);
        // Points the app at the stub server directly, as no launcher or registration screen runs
        // before this one.
        AppData.getInstance().setBaseUrl(LocalServer.BASE_URL);

        Intent intent = new Intent().putExtra(RegistrationActivity.EXTRA_PHONE_NUMBER_REGISTRATION, "0825550101");
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class, intent).setup().get();
        // Five digits other than the texted code; the entry submits itself after a short delay,
        // which the idle below lets pass.
        verification.etOTP.setText("00000");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Waits for the refusal dialog instead of a fixed time, because the code is checked by the
        // server.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());

        assertEquals("The verification code is not valid.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The field is emptied so the member can type another code.
        assertEquals("", verification.etOTP.getText().toString());
        assertFalse(verification.isFinishing());
        assertFalse(AppData.getInstance().getIsRegistered());
    }
}
