package com.galvanix.openitemsdk.supervisor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;
import com.galvanix.openitemsdk.ivr.DeviceAdminDemo;
import com.galvanix.openitemsdk.ivr.TService;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import io.realm.Realm;

/**
 * Job: supervisor clearance. On the supervisor tab the guard picks a residence, then its resident;
 * the call is placed and recorded, and when the resident hangs up without granting, the case is
 * created and declined on the server, with the call's recording named after it; the guard's override
 * then gets a PIN, whose Aztec code the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupervisorFragmentTest {

    @Test
    public void aCallEndedWithoutGrantDeclinesTheRecordedCase() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A phone that can call, with the app as device administrator and allowed to place calls.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(new ComponentName(app, DeviceAdminDemo.class));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        GuardDevice.workList();
        // Right after registration, once the estate's contacts are synced, the guard taps the supervisor tab.
        SignedIn.until(() -> Realm.getDefaultInstance().where(ContactContract.class).equalTo("ContactNumber", "27825550101").count() == 1);
        MainActivity main = GuardDevice.main();
        TabLayout tabs = main.findViewById(com.galvanix.accesscontrol.R.id.tabs);
        // Tabs are matched by their label rather than their position, so a change in tab order
        // does not break the test.
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (main.getString(R.string.lblSupervisorTitleText).contentEquals(tabs.getTabAt(i).getText())) SignedIn.tap(tabs.getTabAt(i).view);
        SignedIn.settle(main);
        RecyclerView list = (RecyclerView) SignedIn.find(main.getSupportFragmentManager(), SupervisorFragment.class).getView();
        // Cleared so the next started activity read below is the one the resident's row starts.
        shadowOf(main).clearNextStartedActivities();
        // Residence first, then its resident. tapRow waits for the resident's row to appear after
        // the first tap.
        tapRow(list, "Unit 12 - A12");
        tapRow(list, "Anna Naidoo");

        Intent call = shadowOf(main).getNextStartedActivity();
        ActivityController<SupervisorActivity> screen = Robolectric.buildActivity(SupervisorActivity.class, call).setup();
        SupervisorActivity supervisor = screen.get();
        // The call monitor the screen started, as the device runs it.
        Robolectric.buildService(TService.class, shadowOf(supervisor).getNextStartedService()).create().startCommand(0, 1).get();
        // The call connects and the resident hangs up without pressing the grant key.
        app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "27825550101"));
        // OFFHOOK marks the call as connected. The main looper is idled so the monitor handles it
        // before the sleep.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_OFFHOOK));
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500); // the call lasts a moment
        // IDLE after OFFHOOK, with no grant key pressed, ends the call without a grant.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
        // Back on the screen after the call.
        screen.pause().resume();

        TextView status = supervisor.findViewById(R.id.tv_body);
        SignedIn.until(() -> "ACCESS DENIED!".contentEquals(status.getText()));
        // The recording, renamed after its case in the upload folder, names the case the server declined.
        File folder = new File(OpenItemData.getInstance().getIVRRecordingPath(app));
        // Exactly one C- file must appear; a second recording named after a case would fail this.
        SignedIn.until(() -> folder.list((dir, name) -> name.startsWith("C-")).length == 1);
        // Example: C-0001-482913.amr gives case id C-0001-482913 and PIN 482913, the part after
        // the last '-'.
        String caseId = folder.list((dir, name) -> name.startsWith("C-"))[0].replace(".amr", "");
        String pin = caseId.substring(caseId.lastIndexOf('-') + 1);
        // The decline is posted once the recording is renamed: the server has it when its answer is back.
        SignedIn.until(() -> "Declined".equals(GuardDevice.post("Cases/GetCase", "pin", pin).optString("StatusCode")));
        // The case fetched by that PIN must be the one the recording is named after.
        assertEquals(caseId, GuardDevice.post("Cases/GetCase", "pin", pin).getString("OperationIdentity"));

        // The guard overrides: the screen shows the new PIN's Aztec code.
        SignedIn.tap(supervisor.findViewById(R.id.button_override));
        // The new PIN must differ from the declined one, and the Aztec code must read '@', the
        // PIN, then '.1'. For example, PIN 517204 gives @517204.1. Native graphics mode gives the
        // image real pixels to read.
        SignedIn.until(() -> !pin.equals(SupervisorActivity.mPIN) && ("@" + SupervisorActivity.mPIN + ".1").equals(SignedIn.aztec(supervisor.findViewById(R.id.iv_watermark))));
    }

    /** The guard scrolls the list to the row showing this text and taps it. */
    private static void tapRow(RecyclerView list, String text) {
        // A one-element array, because the lambda below cannot assign a local variable.
        View[] row = new View[1];
        SignedIn.until(() -> {
            for (int i = 0; i < list.getAdapter().getItemCount() && row[0] == null; i++) {
                list.scrollToPosition(i);
                // 50 ms of main-looper time per position; without it the row scrolled to is not
                // yet a child view.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // the next frame lays the rows out
                View shown = SignedIn.withText(list, text);
                // The containing item view is tapped so the click reaches the row rather than its
                // inner text view.
                if (shown != null) row[0] = list.findContainingItemView(shown);
            }
            return row[0] != null;
        });
        SignedIn.tap(row[0]);
    }
}
