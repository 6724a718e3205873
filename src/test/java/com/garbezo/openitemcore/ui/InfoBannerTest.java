/*
 * Checks under Robolectric that a banner made for a running activity puts its message text into a
 * view of that activity's window, and that the view is visible.
 */
package com.garbezo.openitemcore.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job (openitemcore): show an information banner over the current screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoBannerTest {

    @Test
    public void theBannerShowsItsMessageOverTheScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        InfoBanner banner = InfoBanner.make(activity, null, "Scanning 3 of 5 persons");
        assertNotNull(banner);
        banner.show();
        // show() may post its work to the main looper, which Robolectric keeps paused; idling it
        // runs that work before the view is looked up, so tvDetails is not read too early.
        shadowOf(Looper.getMainLooper()).idle();

        TextView details = activity.getWindow().getDecorView().findViewById(com.garbezo.openitemcore.R.id.tvDetails);
        assertEquals("Scanning 3 of 5 persons", details.getText().toString());
        // isShown() needs the view and every parent to be visible and attached, so this checks
        // more than the text alone.
        assertTrue(details.isShown());
    }
}
