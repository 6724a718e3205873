/*
 * Checks that launchPassportOCR, given a host activity and the passport recognition type, starts
 * the passport CameraActivity for a result from that host.
 */
package com.galvanix.openitemsdk.helpers.passport;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.garbezo.rosetta.lib.passport.CameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job: passport OCR starts the passport camera screen (OCR runs in its engine stand-in). */
@RunWith(RobolectricTestRunner.class)
public class PassportOCRHelperTest {

    @Test
    public void launchingOcrStartsThePassportCameraForAResult() {
        // A plain Activity is enough as host; its shadow records what it starts instead of
        // launching it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        PassportOCRHelper.launchPassportOCR(activity, PassportOCRHelper.OCR_PASSPORT_RECOGNITION_TYPE);

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), started.intent.getComponent().getClassName());
        // The host's onActivityResult has to match this request code to pick up the reading.
        assertEquals(15019, started.requestCode);
    }
}
