/*
 * Checks that OCRCaptureActivity, once set up, opens the camera with an output Uri for the photo,
 * and that a configuration change while the text dialog shows neither reopens the camera nor loses
 * the photo. The text typed and confirmed in that dialog goes back in the result intent together
 * with the photo's Uri. The dialog and result are read from the activity after recreate, because
 * recreate replaces the instance.
 */
package com.galvanix.openitemsdk.helpers.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job: the guard photographs the text to read (a pump display, a number plate) and types what it shows. */
@RunWith(RobolectricTestRunner.class)
public class OCRCaptureActivityTest {

    @Test
    public void theTextTypedAfterTurningTheHandheldGoesBackWithThePhotoTaken() {
        ActivityController<OCRCaptureActivity> controller = Robolectric.buildActivity(OCRCaptureActivity.class).setup();
        // Taking the camera intent removes it from the shadow's queue, so the null check after
        // recreate sees only launches made by the new instance.
        Intent capture = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The result carries null data because the photo goes to the file named by EXTRA_OUTPUT,
        // not into the result intent.
        shadowOf(controller.get()).receiveResult(capture, Activity.RESULT_OK, null);

        controller.recreate(); // the guard turns the handheld while the text dialog shows
        // The controller now holds the recreated instance; the first one is gone.
        OCRCaptureActivity ocr = controller.get();
        assertNull(shadowOf(ocr).getNextStartedActivityForResult()); // the camera does not open again
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("48630");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs any work the click posted before the result is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(ocr).getResultIntent();
        assertEquals("48630", result.getStringExtra("OCR_TEXT_STRING"));
        // Only the file name is compared, so the check holds whichever Uri form the activity
        // returns for the same photo.
        assertEquals(photo.getLastPathSegment(), Uri.parse(result.getStringExtra("OCR_URI_STRING")).getLastPathSegment());
    }
}
