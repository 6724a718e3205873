package com.galvanix.accesscontrol.modules.panic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.booking.BookingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PanicButtonFragmentTest {

    @Test
    public void pressingMedicalLogsTheCaseAndCallsTheMedicalNumber() throws Exception {
        SignedIn.member();
        // A phone: a dialler answers call and dial intents, and the app may place calls.
        Application app = RuntimeEnvironment.getApplication();
        for (String action : new String[]{Intent.ACTION_CALL, Intent.ACTION_DIAL}) {
            ResolveInfo dialler = new ResolveInfo();
            dialler.activityInfo = new ActivityInfo();
            dialler.activityInfo.packageName = "com.android.dialer";
            dialler.activityInfo.name = "com.android.dialer.DialtactsActivity";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(action, Uri.fromParts("tel", "0105550111", null)), dialler);
        }
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);

        PanicButtonFragment panic = FragmentHost.show(new PanicButtonFragment());
        View medical = panic.requireView().findViewById(R.id.btnPanicButtonMedical);
        long t = SystemClock.uptimeMillis();
        medical.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        medical.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0)); // the finger is lifted

        // The call is placed once the server has logged the case.
        SignedIn.until(() -> shadowOf(panic.requireActivity()).peekNextStartedActivity() != null);
        Intent call = shadowOf(panic.requireActivity()).getNextStartedActivity();
        assertEquals("tel:0105550111", call.getData().toString());
    }

    @Test
    public void theBookingsAndPanicTabsShowTheEstatesBanner() throws Exception {
        SignedIn.member(SignedIn.TESTER); // the member whose contract shows the estate's promotional banner
        assertBannerShown(R.string.bookings, BookingsFragment.class);
        assertBannerShown(R.string.lblPanicButtonTitleText, PanicButtonFragment.class);
        for (Dialog shown : ShadowDialog.getShownDialogs())
            assertNull(SignedIn.withText(shown.getWindow().getDecorView(), "Exception"));
    }

    /** The member opens the tab; its screen shows the banner image as Picasso loads it from the server. */
    private static void assertBannerShown(int tab, Class<? extends Fragment> screen) {
        MainActivity main = SignedIn.tab(tab);
        Fragment[] shown = new Fragment[1];
        SignedIn.until(() -> (shown[0] = SignedIn.find(main.getSupportFragmentManager(), screen)) != null && shown[0].getView() != null);
        ImageView banner = shown[0].requireView().findViewById(R.id.iv_banner);
        SignedIn.until(() -> banner.getDrawable() != null);
    }
}
