package com.garbezo.openitem_facial_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.os.Looper;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.TagBundle;
import androidx.camera.core.impl.utils.ExifData;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.openitemsdk.helpers.FacialHelper;
import com.galvanix.openitemsdk.workitemlist.WorkItem;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItem;
import com.galvanix.openitemsdk.workitemlist.WorkItemListItemProperty;
import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult;
import com.garbezo.openitem_facial_sdk.lib.exceptions.VerificationException;
import com.garbezo.openitem_facial_sdk.lib.facedetector.FaceDetectorProcessor;
import com.garbezo.openitem_facial_sdk.lib.ui.GraphicOverlay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Job 11: the guard checks the visitor's photo against the face in front of the camera. The camera is hardware, so
 * the frame is handed to the screen's processor as its analyzer does; the faces in view come from stub.face.faces.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OpenItemFacialSDKTest {

    /**
     * Cleared after each test, since show sets the face box as a system property.
     */
    @After
    public void clearFaces() {
        System.clearProperty("stub.face.faces");
    }

    @Test
    public void theVisitorsOwnFaceVerifies() {
        // Both faces are the left-to-right gradient, so photo and view are identical.
        VerificationActivity camera = verify(face(true), face(true));

        assertTrue(camera.isFinishing());
        FacialVerificationResult result = result(camera);
        assertNull(result.getError());
        // A matching face finishes the screen at once with a distance under 1.
        assertTrue(result.getDistance() < 1f);
    }

    @Test
    public void anotherFaceIsRefused() {
        VerificationActivity camera = verify(face(true), face(false));
        // A mismatch does not finish the screen on the first frame.
        assertFalse(camera.isFinishing());

        // Advancing the main looper's clock ten seconds runs its delayed work; only after that
        // does the screen finish, with a VerificationException as its error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertTrue(camera.isFinishing());
        assertTrue(result(camera).getError() instanceof VerificationException);
    }

    private static VerificationActivity verify(Bitmap photo, Bitmap seen) {
        FragmentActivity guard = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorkItem visit = new WorkItem();
        visit.workItemListItem = new WorkItemListItem();
        // Gives the visit the facial verification property with the value "true".
        visit.workItemListItem.WorkItemTemplateItemProperties.add(new WorkItemListItemProperty(WorkItemListItem.c_shouldPerformFacialVerification, "true"));

        // The helper completes and leaves an activity started for result on the host, checked by
        // its request code.
        FacialHelper.PerformFacialVerification(guard, visit, photo).test().assertComplete();
        ShadowActivity.IntentForResult started = shadowOf(guard).getNextStartedActivityForResult();
        assertEquals(OpenItemFacialSDK.RESULT_CODE_OPENITEM_FACIAL_VERIFICATION, started.requestCode);

        // The verification screen is built from exactly the intent the helper started, so it
        // carries whatever the helper put in it.
        VerificationActivity camera = Robolectric.buildActivity(VerificationActivity.class, started.intent).setup().get();
        show(camera, seen);
        return camera;
    }

    /** The verification camera sees this face: the camera is hardware, so its frame goes to the screen's processor as the analyzer hands it on. */
    public static void show(VerificationActivity camera, Bitmap seen) {
        // Processor and overlay are private fields, read by reflection.
        FaceDetectorProcessor processor = ReflectionHelpers.getField(camera, "mProcessor");
        GraphicOverlay overlay = ReflectionHelpers.getField(camera, "mOverlay");
        System.setProperty("stub.face.faces", "120,160,344,384");
        processor.processImageProxy(frame(seen, new Rect(120, 160, 344, 384)), overlay);
        // Idling the main looper lets work the processor posts there run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FacialVerificationResult result(Activity camera) {
        // Both pass and refusal end with RESULT_OK; the outcome lives in the result's error and
        // distance.
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        return OpenItemFacialSDK.getActivityResult(shadowOf(camera).getResultIntent()).getResult();
    }

    /** A face stand-in: grey levels rising left to right, or top to bottom. */
    public static Bitmap face(boolean across) {
        int[] pixels = new int[240 * 320];
        for (int y = 0; y < 320; y++)
            for (int x = 0; x < 240; x++) {
                // Grey runs from 0 to 255 across the 240 columns or the 320 rows: for x = 120, 120
                // × 255 / 239 = 128.
                int grey = across ? x * 255 / 239 : y * 255 / 319;
                // Opaque alpha with the same grey in red, green and blue.
                pixels[y * 240 + x] = 0xFF000000 | grey << 16 | grey << 8 | grey;
            }
        return Bitmap.createBitmap(pixels, 240, 320, Bitmap.Config.ARGB_8888);
    }

    /** A 480x640 camera frame showing the face inside box. */
    private static ImageProxy frame(Bitmap face, Rect box) {
        Bitmap frame = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        // The 240x320 face is scaled into the 224x224 box, so its aspect ratio is not kept.
        new Canvas(frame).drawBitmap(face, null, box, null);
        ImageInfo info = new ImageInfo() {
            public TagBundle getTagBundle() { return TagBundle.emptyBundle(); }
            public long getTimestamp() { return 0; }
            public int getRotationDegrees() { return 0; }
            public void populateExifData(ExifData.Builder exifBuilder) { }
        };
        // Only toBitmap carries pixels: the planes are empty and getImage is null.
        return new ImageProxy() {
            public void close() { }
            public Rect getCropRect() { return new Rect(0, 0, 480, 640); }
            public void setCropRect(Rect rect) { }
            public int getFormat() { return ImageFormat.FLEX_RGBA_8888; }
            public int getHeight() { return 640; }
            public int getWidth() { return 480; }
            public PlaneProxy[] getPlanes() { return new PlaneProxy[0]; }
            public ImageInfo getImageInfo() { return info; }
            public Image getImage() { return null; }
            public Bitmap toBitmap() { return frame; }
        };
    }
}
