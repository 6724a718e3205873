package com.galvanix.openitemsdk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.LaunchActivity;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.registration.RegistrationActivity;
import com.galvanix.accesscontrol.modules.registration.VerificationActivity;
import com.galvanix.accesscontrol.modules.registration.repository.ClientRepository;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.workitemlist.WorkItemListFragment;
import com.galvanix.stubs.server.LocalServer;

import org.json.JSONObject;
import org.junit.Ignore;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shared by the SDK job tests: the guard's device. workList() registers the seeded guard through the app's own screens
 * and opens the work-list tab; tap() taps a row of it as the guard does. enrol()/post(): the member's device and form posts.
 */
@Ignore("shared by the job tests, not a test")
public final class GuardDevice {

    public static final String MEMBER = SignedIn.MEMBER;
    /** The seeded guard (stubs/server-data/server-seed.json), whose contract turns on the work list. */
    public static final String GUARD = "27825550180";

    /**
     * Set by workList(); rows(), tapIntent() and main() read them, so workList() has to run first.
     */
    private static MainActivity main;
    private static WorkItemListFragment list;

    private GuardDevice() {
    }

    /**
     * Delegates to SignedIn.until for job tests that import only this class.
     */
    public static void idleUntil(java.util.function.BooleanSupplier condition) {
        SignedIn.until(condition);
    }

    /** The seeded second guard device, on the first one's contract but with the voice clearance tab off (so it syncs the active PINs). */
    public static final String GUARD_PINS = "27825550183";

    /** Launcher, registration with the guard's number, the texted code, then the main screen's work-list tab, showing its rows. */
    public static WorkItemListFragment workList() {
        return workList(GUARD);
    }

    /** As workList(), for the seeded guard with this number. */
    public static WorkItemListFragment workList(String guard) {
        LocalServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // A fresh ANDROID_ID on every call, so each registration appears to come from a new
        // device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-" + UUID.randomUUID());
        // The guard allowed storage when the device was set up (the work list asks for it before it opens a job).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Clearing these flags makes the launcher route to registration again, even after an
        // earlier registration.
        AppData.getInstance().setIsRegistered(false);
        AppData.getInstance().setIsRegistrationOTPSent(false);
        // Drops any work item still open from an earlier test.
        OpenItemData.getInstance().currentWorkItem = null;

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the splash
        SignedIn.until(() -> shadowOf(launch).peekNextStartedActivityForResult() != null);
        Intent toRegistration = shadowOf(launch).getNextStartedActivityForResult().intent;
        RegistrationActivity registration = Robolectric.buildActivity(RegistrationActivity.class, toRegistration).setup().get();
        // Turns the guard's 27… number into local form: 27825550180 becomes 0825550180.
        registration.etPhoneNumber.setText("0" + guard.substring(2));
        SignedIn.tap(registration.btnNext);
        SignedIn.until(() -> shadowOf(registration).peekNextStartedActivityForResult() != null);
        Intent toVerification = shadowOf(registration).getNextStartedActivityForResult().intent;
        VerificationActivity verification = Robolectric.buildActivity(VerificationActivity.class, toVerification).setup().get();
        String sms = LocalServer.sms(guard);
        // The code is taken as the last space-separated word of the text sent to the guard.
        verification.etOTP.setText(sms.substring(sms.lastIndexOf(' ') + 1));
        // Advances the main looper 600 ms so that delayed work after the code is entered runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        SignedIn.until(verification::isFinishing);
        // Each activity is built by hand, so the verification result is passed back to
        // registration, and registration's result to the launcher.
        shadowOf(registration).receiveResult(toVerification, Activity.RESULT_OK, shadowOf(verification).getResultIntent());
        // Clears the launcher's queue, so the next started activity it reports is the main screen.
        shadowOf(launch).clearNextStartedActivities();
        shadowOf(launch).receiveResult(toRegistration, Activity.RESULT_OK, new Intent());
        SignedIn.until(() -> shadowOf(launch).peekNextStartedActivity() != null);

        // visible() attaches the window, so views are laid out and can be tapped.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(launch).getNextStartedActivity()).setup().visible().get();
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(com.galvanix.accesscontrol.R.id.tabs);
        String title = main.getString(R.string.lblWorkItemListTitleText);
        SignedIn.until(() -> tabs.getTabCount() > 0);
        // Selects every tab whose text equals the work-list title; with duplicates, the last one
        // stays selected.
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        SignedIn.settle(main);
        // Waits until the list has its adapter, items and at least one laid-out row.
        SignedIn.until(() -> (list = SignedIn.find(main.getSupportFragmentManager(), WorkItemListFragment.class)) != null
                && rows().getAdapter() != null && rows().getAdapter().getItemCount() > 0 && rows().getChildCount() > 0);
        return list;
    }

    /** The work list's rows (its RecyclerView). */
    public static RecyclerView rows() {
        return list.getView().findViewById(R.id.workItemListRecycler);
    }

    /** Taps the row with this title and returns what the tap started (activity intent), or null when it started none (a dialog). */
    public static Intent tapIntent(String rowTitle) {
        RecyclerView rows = rows();
        try {
            Thread.sleep(2100); // the list ignores taps within 2 s (wall clock) of the last one or of its opening
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); // nor is a tap the second of a double tap (event times)
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        View[] found = new View[1];
        // Scrolled through again while the list is still being refreshed by the sync.
        SignedIn.until(() -> {
            // Scrolls to each position in turn, because only attached rows can be found by their
            // text.
            for (int i = 0; i < rows.getAdapter().getItemCount() && found[0] == null; i++) {
                rows.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the next frame lays the rows out
                View text = SignedIn.withText(rows, rowTitle);
                if (text != null) found[0] = rows.findContainingItemView(text);
            }
            return found[0] != null;
        });
        // Cleared so that any intent read below comes from this tap.
        shadowOf(main).clearNextStartedActivities();
        SignedIn.tap(found[0]);
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        // An activity started for a result is checked first, then a plain one; null means the tap
        // started neither.
        return forResult != null ? forResult.intent : shadowOf(main).getNextStartedActivity();
    }

    /** Taps the row with this title and builds the activity the tap started, as the device would show it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T tap(String rowTitle) {
        Intent intent = tapIntent(rowTitle);
        if (intent == null) throw new AssertionError("tapping " + rowTitle + " started no activity");
        try {
            // The activity class comes from the intent's component name, and T is taken on trust
            // from the caller.
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen that shows the work list. */
    public static MainActivity main() {
        return main;
    }

    public static Context enrol() throws Exception {
        SignedIn.member();
        Context context = RuntimeEnvironment.getApplication();
        // As RegistrationActivity does when the member picks the estate: its name names the upload folder.
        ClientRepository clients = new ClientRepository();
        // The member's first client gives the config key used to look up the estate's name.
        String key = SignedIn.await(clients.getClients(context, MEMBER)).get(0).getClientConfigKey();
        AppData.getInstance().setClientName(SignedIn.await(clients.getClientDetails(context, MEMBER, key)).getClientName());
        return context;
    }

    public static JSONObject post(String path, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        // Arguments come in key/value pairs; an odd count makes the last key read past the end of
        // the array and throw.
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        JSONObject answer = SignedIn.await(HttpClientHelper.volleyPOSTFormDataWithObservable(APIHelper.getBaseUrlWithPathString(path), params)).JSONObjectResult;
        // An empty object stands in when the answer has no JSON object, so callers can read it
        // without a null check.
        return answer == null ? new JSONObject() : answer;
    }
}
