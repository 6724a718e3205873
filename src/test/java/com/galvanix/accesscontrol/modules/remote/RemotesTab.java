package com.galvanix.accesscontrol.modules.remote;

import static com.galvanix.accesscontrol.SignedIn.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.SignedIn;
import com.google.zxing.integration.android.IntentIntegrator;

import org.junit.Ignore;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Shared by the remote job tests: a signed-in member on the remotes tab, and the QR camera's answer. */
@Ignore("shared by the job tests, not a test")
public final class RemotesTab {

    /**
     * Holds shared helpers only; never instantiated.
     */
    private RemotesTab() {
    }

    /** Registers, grants camera and location as the user would, and opens the app on its remotes tab. */
    public static MainActivity open() throws Exception {
        SignedIn.member();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity starts, so the remotes tab finds them already held.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> SignedIn.find(main.getSupportFragmentManager(), RemotesFragment.class) != null);
        return main;
    }

    /** The scan screen returns this code, as zxing's capture activity does. */
    public static void scanned(Fragment fragment, String code) {
        // Extras under the names zxing's IntentIntegrator reads from the capture activity's
        // result.
        Intent data = new Intent().putExtra("SCAN_RESULT", code).putExtra("SCAN_RESULT_FORMAT", "QR_CODE");
        // Delivered straight to the fragment with zxing's request code, so it treats the data as
        // its own scan.
        fragment.onActivityResult(IntentIntegrator.REQUEST_CODE, android.app.Activity.RESULT_OK, data);
    }

    /** Waits until the screen shows this text (a snackbar or dialog); the clock runs so queued snackbars get their turn. */
    public static void shows(MainActivity main, String text) {
        until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return SignedIn.withText(main.getWindow().getDecorView().getRootView(), text) != null;
        });
    }

    /**
     * Returns null when nothing shows the text; unlike shows, it does not wait.
     */
    public static View find(MainActivity main, String text) {
        return SignedIn.withText(main.getWindow().getDecorView().getRootView(), text);
    }
}
