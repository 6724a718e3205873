package com.galvanix.accesscontrol.modules.panic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.BookingsFragment;
import com.galvanix.openitemsdk.ivr.RecordingService;
import com.galvanix.stubs.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Panic tab: Medical dials the medical number and starts recording, Roadside logs a case, a hold
 * that becomes a scroll sends nothing, and two tabs show the banner.
 */
@RunWith(RobolectricTestRunner.class)
public class PanicButtonFragmentTest {

    @Test
    public void pressingMedicalCallsTheMedicalNumberAndRoadsideLogsACase() throws Exception {
        SignedIn.member();
        // A phone: a dialler answers call and dial intents; the member has allowed what the panic tab asks.
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{Intent.ACTION_CALL, Intent.ACTION_DIAL}) {
            ResolveInfo dialler = new ResolveInfo();
            dialler.activityInfo = new ActivityInfo();
            dialler.activityInfo.packageName = "com.android.dialer";
            dialler.activityInfo.name = "com.android.dialer.DialtactsActivity";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action, Uri.fromParts("tel", "0105550111", null)), dialler);
        }
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        SignedIn.allowThePanicTab();
        // the panic's recording service, as the device runs it once bound
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordingService.class), Robolectric.setupService(RecordingService.class).onBind(null));

        MainActivity main = SignedIn.tab(R.string.lblPanicButtonTitleText);
        SignedIn.until(() -> SignedIn.find(main.getSupportFragmentManager(), PanicButtonFragment.class) != null);
        View panic = SignedIn.find(main.getSupportFragmentManager(), PanicButtonFragment.class).requireView();
        press(panic.findViewById(R.id.btnPanicButtonMedical));

        // The call is placed once the server has logged the case (other screens ask meanwhile to turn Bluetooth on).
        List<String> dialled = new ArrayList<>();
        // Each started intent is taken off the queue; those without data, such as the Bluetooth
        // requests, are dropped, and the wait ends at the first with a URI.
        SignedIn.until(() -> {
            Intent started = shadowOf(main).getNextStartedActivity();
            if (started != null && started.getData() != null) dialled.add(started.getData().toString());
            return !dialled.isEmpty();
        });
        // The wait ends as soon as one URI is added, so the list holds exactly one entry and is
        // compared whole.
        assertEquals("[tel:0105550111]", dialled.toString());
        // the case is being recorded: Stop recording stands in the panic button's place
        SignedIn.until(() -> panic.findViewById(R.id.tv_recording_stop).isShown() && !panic.findViewById(R.id.btnPanic).isShown());
        // The member closes the message; Roadside, lower down, logs a case of its own.
        ShadowDialog.getLatestDialog().dismiss();
        press(panic.findViewById(R.id.btnPanicButtonRoadside));
        // The case the Roadside press logs reaches the stub server's incidents endpoint with a
        // panic symptom.
        SignedIn.until(() -> LocalServer.received("incidents").contains("\"Symptom\":\"panic\""));
    }

    @Test
    public void aHoldThatTurnsIntoAScrollOfThePageSendsNoPanic() throws Exception {
        SignedIn.member();
        AppData.getInstance().setMobileAppSOSLongPress(true); // the estate's members press and hold to send
        SignedIn.allowThePanicTab();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RecordingService.class), Robolectric.setupService(RecordingService.class).onBind(null));
        MainActivity main = SignedIn.tab(R.string.lblPanicButtonTitleText);
        SignedIn.until(() -> SignedIn.find(main.getSupportFragmentManager(), PanicButtonFragment.class) != null);
        View medical = SignedIn.find(main.getSupportFragmentManager(), PanicButtonFragment.class).requireView().findViewById(R.id.btnPanicButtonMedical);
        // Scrolled into sight and given half a second to settle, so the location read next is
        // where the finger lands.
        medical.requestRectangleOnScreen(new Rect(0, 0, medical.getWidth(), medical.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The finger rests on Medical, then drags the page down; the page scrolls and takes the touch from the button.
        int[] at = new int[2];
        medical.getLocationInWindow(at);
        // The centre of the button, in window coordinates.
        float x = at[0] + medical.getWidth() / 2f, y = at[1] + medical.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        View root = medical.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart and 30 px lower each: the finger travels 300 px in 200 ms, then
        // lifts 20 ms later at that same 300 px.
        for (int i = 1; i <= 10; i++)
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + 30 * i, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 300, 0));

        // Five seconds let any long-press timer run out; a ProgressDialog among the shown dialogs
        // would mean a panic went out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (Dialog shown : ShadowDialog.getShownDialogs())
            assertFalse("a panic is being sent", shown instanceof ProgressDialog);
    }

    /** A finger's press on the view as laid out: the screen scrolls it into sight, the finger rests on its centre, then lifts. */
    private static void press(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // Down and up share one event time, with 50 ms of idling after each, so the press reads as
        // a short tap rather than a hold.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void theBookingsAndPanicTabsShowTheEstatesBanner() throws Exception {
        SignedIn.member(SignedIn.TESTER); // the member whose contract shows the estate's promotional banner
        assertBannerShown(R.string.bookings, BookingsFragment.class);
        assertBannerShown(R.string.lblPanicButtonTitleText, PanicButtonFragment.class);
        SignedIn.assertNoDialogShows("Exception");
    }

    /** The member opens the tab; its screen shows the banner image as Picasso loads it from the server. */
    private static void assertBannerShown(int tab, Class<? extends Fragment> screen) {
        MainActivity main = SignedIn.tab(tab);
        Fragment[] shown = new Fragment[1];
        // The array carries the found fragment out of the lambda; the wait also needs its view,
        // where the banner lives.
        SignedIn.until(() -> (shown[0] = SignedIn.find(main.getSupportFragmentManager(), screen)) != null && shown[0].getView() != null);
        ImageView banner = shown[0].requireView().findViewById(R.id.iv_banner);
        // Waits for the banner's drawable to be set, that is for the image load to finish.
        SignedIn.until(() -> banner.getDrawable() != null);
    }
}
