package com.garbezo.openitem_facial_enrollment_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;
import com.garbezo.openitem_facial_enrollment_sdk.lib.exceptions.FaceOrientationException;
import com.garbezo.openitem_facial_enrollment_sdk.lib.exceptions.MultipleFacesDetectedException;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Faces "seen" in the photo are given to the ML Kit stand-in through stub.face.faces.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenItemFacialEnrollmentSDKTest {

    /**
     * Cleared after each test so a face list never leaks into the next one.
     */
    @After
    public void clearFaces() {
        System.clearProperty("stub.face.faces");
    }

    @Test
    public void photoWithOneFrontalFaceIsEnrolledAsSavedImage() throws Exception {
        // Differs from the refused turned-away case only in its fifth and sixth values.
        FacialEnrollmentResult result = enroll("100,120,300,360,2,-5,0");

        assertNull(result.getError());
        // The result's URI is a file path, and the enrolled image has its own name, separate from
        // the photo.png it was made from.
        File enrolled = new File(result.getUri().getPath());
        assertTrue(enrolled.exists());
        assertEquals("enrollment.png", enrolled.getName());
    }

    @Test
    public void faceTurnedAwayIsRefused() throws Exception {
        FacialEnrollmentResult result = enroll("100,120,300,360,0,20,0");

        assertTrue(result.getError() instanceof FaceOrientationException);
    }

    @Test
    public void photoWithTwoFacesIsRefused() throws Exception {
        FacialEnrollmentResult result = enroll("10,10,200,200;250,300,450,500");

        assertTrue(result.getError() instanceof MultipleFacesDetectedException);
        // A refused photo yields no saved image.
        assertNull(result.getUri());
    }

    private static FacialEnrollmentResult enroll(String faces) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        File photo = new File(ctx.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // The content is blank; only the size matters, and the hints given next match it.
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // ML Kit reads the photo through MediaStore, which Robolectric answers with a 100x100 placeholder unless told the size
        ShadowBitmapFactory.provideWidthAndHeightHints(Uri.fromFile(photo), 480, 640);
        System.setProperty("stub.face.faces", faces);

        // test() subscribes and records what Enroll emits; the main looper is idled next so work
        // queued there runs before the values are read.
        TestObserver<FacialEnrollmentResult> observer = OpenItemFacialEnrollmentSDK.Enroll(ctx, Uri.fromFile(photo)).test();
        shadowOf(Looper.getMainLooper()).idle();

        // A refusal comes back as the result's error, not as a stream error, so the stream itself
        // must stay error-free and its first value is the result.
        observer.assertNoErrors();
        return observer.values().get(0);
    }
}
