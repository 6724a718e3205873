package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.controls.web.WebActivity;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.services.LinphoneService;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.linphone.core.Core;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Job: voice clearance of a visitor. From the work list the guard picks the residence and its
 * resident; the clearance screen gets a pending PIN case from the server and calls the resident
 * over SIP; the resident answers and presses 9, and the server approves the case, made for the
 * resident's unit; or presses #, and the server denies it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceClearanceActivityTest {

    @Test
    public void theResidentPressingNineOnTheCallApprovesThePin() throws Exception {
        VoiceClearanceActivity clearance = callResident("9");
        SignedIn.until(() -> shadowOf(clearance).getResultCode() == Activity.RESULT_OK);
        System.clearProperty("stub.sip.dtmf");
        // the requests are over: their loading row, Abort with it, is gone from the screen
        assertFalse(clearance.findViewById(R.id.button_loading).isShown());

        JSONObject onServer = GuardDevice.post("Cases/GetCase", "pin", VoiceClearanceActivity.mPIN);
        assertEquals("Approved", onServer.getString("StatusCode"));
        assertEquals("A12", onServer.getString("CustomerID"));
    }

    @Test
    public void theResidentPressingHashDeniesThePinOnce() throws Exception {
        VoiceClearanceActivity clearance = callResident("#");
        SignedIn.until(clearance::isFinishing);
        System.clearProperty("stub.sip.dtmf");

        assertEquals("AccessDenied", GuardDevice.post("Cases/GetCase", "pin", VoiceClearanceActivity.mPIN).getString("StatusCode"));
        // The work item logs each denial the server took; a second one would be back within a second.
        long later = System.currentTimeMillis() + 1000;
        SignedIn.until(() -> System.currentTimeMillis() > later);
        assertEquals(1, OpenItemData.getInstance().currentWorkItem.scanItems.stream().filter(i -> "sendCaseDenied".equals(i.ScanItemType)).count());
    }

    /** Later the guard taps a phone number on an information page: the call screen places a plain call and closes when the guard ends it. */
    @Test
    public void aPhoneLinkCallClosesTheCallScreenWhenTheGuardEndsIt() throws Exception {
        VoiceClearanceActivity clearance = callResident("9");
        SignedIn.until(() -> shadowOf(clearance).getResultCode() == Activity.RESULT_OK);
        System.clearProperty("stub.sip.dtmf");

        WebActivity web = Robolectric.buildActivity(WebActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("TARGET_URL", "https://estate.example/information/rules")).setup().get();
        WebView page = web.findViewById(com.galvanix.accesscontrol.R.id.webview);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:0115550100");
        Intent tel = shadowOf(web).getNextStartedActivity();
        VoiceClearanceActivity call = Robolectric.buildActivity(VoiceClearanceActivity.class, tel).setup().visible().get();

        View end = call.findViewById(R.id.button_end_call);
        SignedIn.until(end::isShown);
        SignedIn.tap(end);
        SignedIn.until(call::isFinishing);
    }

    /** Where the registration is kept between clearances, the SIP service stays up; when the system ends it all the same, a call still on its core hangs up. */
    @Test
    public void aKeptSipServiceThatIsEndedHangsUpItsCall() {
        // an earlier case's SIP service is still up: stopService does not destroy it here
        if (LinphoneService.getInstance() != null) LinphoneService.getInstance().onDestroy();
        ServiceController<LinphoneService> sip = Robolectric.buildService(LinphoneService.class,
                new Intent().putExtra("SIPPersistConnection", true)).create().startCommand(0, 1);
        Core core = LinphoneService.getCore();
        assertNotNull(core.inviteAddressWithParams(core.interpretUrl("0115550100@estate.example"), core.createCallParams(null)));

        sip.destroy();

        assertNull(core.getCurrentCall());
    }

    /** From the work list, the guard calls the resident of Unit 12, who presses these keys on the call. */
    private static VoiceClearanceActivity callResident(String keys) {
        System.setProperty("stub.sip.dtmf", keys);
        GuardDevice.workList();
        Intent pick = GuardDevice.tapIntent("Voice Clearance");
        ContactRealmSelectionActivity residents = Robolectric.buildActivity(ContactRealmSelectionActivity.class, pick).setup().visible().get();
        tapRow(residents, "Unit 12 - A12");
        tapRow(residents, "Anna Naidoo\nResident");

        Intent call = shadowOf(residents).getNextStartedActivity();
        assertEquals(VoiceClearanceActivity.class.getName(), call.getComponent().getClassName());
        // As on the device, the screen is resumed before the SIP service it started comes up, and
        // both before the PIN request's reachability check returns: the check is held until then.
        PausedExecutorService network = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(network);
        ActivityController<VoiceClearanceActivity> screen = Robolectric.buildActivity(VoiceClearanceActivity.class, call).create().start().resume().visible();
        Robolectric.buildService(LinphoneService.class, shadowOf(screen.get()).getNextStartedService()).create().startCommand(0, 1);
        ShadowPausedAsyncTask.overrideExecutor(null);
        network.runAll();
        return screen.get();
    }

    /** A single tap on the row of the selection list that shows this text. */
    static void tapRow(android.app.Activity activity, String text) {
        RecyclerView rows = activity.findViewById(R.id.recycler_generic);
        SignedIn.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View row = null;
        for (int i = 0; i < rows.getAdapter().getItemCount() && row == null; i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View found = SignedIn.withText(rows, text);
            if (found != null) row = rows.findContainingItemView(found);
        }
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
