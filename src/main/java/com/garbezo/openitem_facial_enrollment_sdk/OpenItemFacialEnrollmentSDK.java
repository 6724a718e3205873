/*
 * Turns a photo of one face into an enrollment result, either directly or through a separate
 * capture screen. The Uri variant runs ML Kit face detection on the image and reports zero or
 * several faces through the result's error. For a single face it checks the face with
 * FacialTemplate, draws the image into a 240x320 bitmap, turns it a quarter turn when the head is
 * strongly tilted, saves it as enrollment.png and attaches the saved Uri. The Activity and
 * Fragment variants instead start EnrollmentActivity for a result under
 * RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT. The caller then hands the returned Intent to
 * getActivityResult, which reads the image Uri under EXTRA_OUTPUT_IMAGE_URI and wraps it in
 * ActivityResult.
 */
package com.garbezo.openitem_facial_enrollment_sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialTemplate;
import com.garbezo.openitem_facial_enrollment_sdk.lib.ImageUtils;
import com.garbezo.openitem_facial_enrollment_sdk.lib.exceptions.MultipleFacesDetectedException;
import com.garbezo.openitem_facial_enrollment_sdk.lib.exceptions.NoFacesDetectedException;

import io.reactivex.rxjava3.core.Single;

public class OpenItemFacialEnrollmentSDK {
    /**
     * getActivityResult reads the image Uri from the result Intent under this key and casts it to
     * Uri.
     */
    public static final String EXTRA_OUTPUT_IMAGE_URI = "EXTRA_OUTPUT_IMAGE_URI";

    /**
     * Request code passed to startActivityForResult by both screen-based Enroll overloads; callers
     * match it in onActivityResult before calling getActivityResult.
     */
    public static final int RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT = 20001;

    public static Single<FacialEnrollmentResult> Enroll(Context ctx, Uri strBitmapURIs) {
        // The work starts only when the Single is subscribed. Detection finishes later through the
        // Task listeners, so the emission comes from those callbacks rather than from this lambda.
        // Exceptions from loading the image or building the detector go to onError through the
        // catch below.
        return Single.create(emitter -> {
            try {
                InputImage image = InputImage.fromFilePath(ctx, strBitmapURIs);

                FaceDetector faceDetector = FaceDetection.getClient(
                        new FaceDetectorOptions.Builder()
                                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                                .build()
                );

                // Zero or several faces are emitted as a normal success whose result carries the
                // exception, not as onError; only a detector failure reaches onError.
                faceDetector.process(image).addOnSuccessListener(faces -> {
                    if (faces.size() == 0) {
                        emitter.onSuccess(new FacialEnrollmentResult(new NoFacesDetectedException()));
                    } else if (faces.size() > 1) {
                        emitter.onSuccess(new FacialEnrollmentResult(new MultipleFacesDetectedException()));
                    } else {
                        FacialTemplate facialTemplate = new FacialTemplate(faces.get(0));
                        FacialEnrollmentResult result = facialTemplate.isValid();

                        int maxH = image.getBitmapInternal().getHeight();
                        Matrix matrix2 = ImageUtils.getTransformationMatrix(image.getBitmapInternal().getWidth(), maxH, 240, 320, 0, false);
                        matrix2.invert(new Matrix());

                        // The output size is fixed at 240 wide by 320 tall, and the matrix from
                        // ImageUtils maps the source width and height onto it.
                        Bitmap convertedBitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(convertedBitmap);
                        canvas.drawBitmap(image.getBitmapInternal(), matrix2, null);

                        float rotation = 0f;

                        // The roll angle picks the turn. A Z of 50 or more gives 90, -50 or less
                        // gives -90, and anything in between, such as 49.9 or -20, leaves 0.
                        if(faces.get(0).getHeadEulerAngleZ() >= 50) {
                            rotation = 90;
                        } else if (faces.get(0).getHeadEulerAngleZ() <= -50) {
                            rotation = -90;
                        }

                        Bitmap rotatedBitmap = ImageUtils.rotateToPortrait(convertedBitmap, rotation);

                        String imageUri = ImageUtils.saveBitmap(ctx, rotatedBitmap, "enrollment.png");
                        Uri savedUri = Uri.parse(imageUri);

                        // The saved Uri is attached only when isValid returned a result object.
                        if(result != null) {
                            result.setUri(savedUri);
                        }

                        emitter.onSuccess(result);
                    }
                }).addOnFailureListener(emitter::onError);
            } catch (Exception err) {
                emitter.onError(err);
            }
        });
    }

    public static void Enroll(Activity activity) {
        // Does nothing for a null or finishing activity, so no screen is started and no result
        // will arrive.
        if(activity!=null && !activity.isFinishing()) {
            Intent intent = new Intent(activity, EnrollmentActivity.class);
            activity.startActivityForResult(intent, RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT);
        }
    }

    public static void Enroll(Fragment fragment) {
        // Starting through the fragment delivers onActivityResult to the fragment; the finishing
        // check goes through its host activity.
        if(!fragment.getActivity().isFinishing()) {
            Intent intent = new Intent(fragment.getContext(), EnrollmentActivity.class);
            fragment.startActivityForResult(intent, RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT);
        }
    }

    /**
     * Only the Uri extra is copied into a freshly built FacialEnrollmentResult; nothing else in
     * data is read, and data is dereferenced without a null check.
     */
    public static ActivityResult getActivityResult(Intent data) {
        FacialEnrollmentResult result = new FacialEnrollmentResult();
        result.setUri((Uri) data.getParcelableExtra(EXTRA_OUTPUT_IMAGE_URI));
        return new ActivityResult(result);
    }

    /**
     * Read-only wrapper over the screen flow's result that exposes its Uri and error.
     */
    public static final class ActivityResult {
        private FacialEnrollmentResult mResult;
        public ActivityResult(FacialEnrollmentResult result) {
            this.mResult = result;
        }

        public Uri getImageURI() {
            return this.mResult.getUri();
        }

        public Throwable getError() {
            return this.mResult.getError();
        }
    }
}
