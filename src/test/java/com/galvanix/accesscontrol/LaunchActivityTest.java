/*
 * Drives LaunchActivity under Robolectric and checks what the app does once the splash is over:
 * refreshing the member's and app's configuration and opening MainActivity, signing out a device
 * the server does not know, showing the server's refusal of the refresh before going on, and
 * starting nothing, or a single registration screen, when the user leaves or a link arrives during
 * the splash. The launch helper builds the activity and advances the main looper two seconds past
 * the splash, and SignedIn.until waits for results that arrive asynchronously.
 */
package com.galvanix.accesscontrol;

import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.network.HttpClient;
import com.galvanix.accesscontrol.lib.network.IHttpClient;
import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.accesscontrol.modules.registration.RegistrationActivity;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.stubs.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.Single;

import java.time.Duration;
import java.util.Map;
import java.util.UUID;

/** Job 3: opening the app refreshes the estate's configuration; job 4: a device the server no longer knows is signed out. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Test
    public void refreshesTheContractAndAppConfigThenOpensTheApp() throws Exception {
        SignedIn.member();
        // A stale name is stored so the assertion below proves the refresh replaces stored member
        // details.
        AppData.getInstance().setMemberName("Stale Name");

        LaunchActivity launch = launch();
        // The next started activity is peeked, not taken, so getNextStartedActivity below still
        // returns it.
        until(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The name must now be the one the server holds, not the stale one.
        assertEquals("Anna Naidoo", AppData.getInstance().getMemberName());

        // Stale values are stored so the waits below can only pass once MainActivity's own refresh
        // has written new ones.
        AppData.getInstance().setMobileAppMinimumVersion("1.0");
        AppData.getInstance().setMaintenanceMessage("stale");
        // in the foreground, as after registering in this process (VerificationActivity), so error dialogs would show
        OpenItemData.getInstance().setIsInBackground(false);
        // MainActivity is started with the very intent LaunchActivity sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        until(() -> "7.0.0".equals(AppData.getInstance().getMobileAppMinimumAppVersion()));
        // the push token is fetched without an error dialog (Firebase Instance ID is present)
        assertNull(ShadowDialog.getLatestDialog());
        // Called directly; the server's empty message must replace the stale one.
        main.fetchMaintenanceMessage();
        until(() -> "".equals(AppData.getInstance().getMaintenanceMessage()));
    }

    @Test
    public void signsOutWhenTheServerNoLongerKnowsTheDevice() {
        LocalServer.start();
        // A fresh random ANDROID_ID gives a device id the local server does not know.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + UUID.randomUUID());
        // The stored state is that of a registered member, which the sign-out must clear.
        AppData.getInstance().setBaseUrl(LocalServer.BASE_URL);
        AppData.getInstance().setClientConfigKey("dunkirk");
        AppData.getInstance().setMemberNumber(SignedIn.MEMBER);
        AppData.getInstance().setIsRegistered(true);

        LaunchActivity launch = launch();
        until(() -> launch.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null);
        DialogFragment settingsChanged = (DialogFragment) launch.getSupportFragmentManager().findFragmentByTag("ActionDialog");
        // ExitStopped is installed only around the tap and the wait, the try block closing it
        // afterwards; its status is set once the app tries to exit.
        try (ExitStopped exit = ExitStopped.install()) {
            SignedIn.tap(settingsChanged.getDialog().findViewById(R.id.btnActionDialogPrimaryAction));
            until(() -> exit.status != null); // signed out, the app restarts
        }
        assertFalse(AppData.getInstance().getIsRegistered());
        assertTrue(TextUtils.isEmpty(AppData.getInstance().getMemberNumber()));
        assertTrue(TextUtils.isEmpty(AppData.getInstance().getMemberName()));
        // No other screen was started; the app leaves through the restart alone.
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void aRefreshTheServerTurnsDownShowsItsMessageThenOpensTheApp() throws Exception {
        SignedIn.member();
        // the server answers the refresh with a failure code of its own
        HttpClient server = new HttpClient();
        // The real HttpClient still sends each request; only the JSON of its reply gets ReturnCode
        // 500 and a Message set before the app sees it.
        NetworkManager.init(new IHttpClient() {
            public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params) {
                return server.volleyPOSTFormDataWithObservable(url, params).map(reply -> {
                    reply.JSONObjectResult.put("ReturnCode", 500).put("Message", "The estate's details could not be loaded.");
                    return reply;
                });
            }
            // The overloads with headers or a cache age drop those arguments and go through the
            // same rewriting path, so all three calls are turned down.
            public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params, Map<String, String> headers) {
                return volleyPOSTFormDataWithObservable(url, params);
            }
            public Single<HttpResponseResult> volleyPOSTFormDataWithObservable(String url, Map<String, String> params, Map<String, String> headers, int cacheMaxAge) {
                return volleyPOSTFormDataWithObservable(url, params);
            }
        });

        LaunchActivity launch = launch();
        until(() -> launch.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null);
        DialogFragment turnedDown = (DialogFragment) launch.getSupportFragmentManager().findFragmentByTag("ActionDialog");
        // The dialog shows the server's own Message text.
        assertEquals("The estate's details could not be loaded.",
                ((TextView) turnedDown.getDialog().findViewById(R.id.tvActionDialogMessage)).getText().toString());
        // The primary action moves on to MainActivity despite the refusal.
        SignedIn.tap(turnedDown.getDialog().findViewById(R.id.btnActionDialogPrimaryAction));
        until(() -> shadowOf(launch).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingDuringTheSplashOpensNothing() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // The activity is finished before its lifecycle is run down, so the splash's pending work
        // finds it already gone.
        controller.get().finish(); // back, as the splash shows
        controller.pause().stop().destroy();
        // Two seconds cover the splash; any start scheduled by it would have run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }

    @Test
    public void aLinkThatArrivesDuringTheSplashIsFollowedOnce() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Uri link = Uri.parse("https://estate.example/register?estate=dunkirk");
        // newIntent delivers the link to the running splash as a second launch would.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, link));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent toRegistration = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(RegistrationActivity.class.getName(), toRegistration.getComponent().getClassName());
        assertEquals(link, toRegistration.getData());
        // A second take returns null, so the link was followed once, not again when the splash
        // ended.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    /**
     * Builds LaunchActivity with a launcher intent and lets two seconds of main-looper time pass,
     * so the splash's delayed work has run before the caller checks.
     */
    private static LaunchActivity launch() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash
        return launch;
    }
}
