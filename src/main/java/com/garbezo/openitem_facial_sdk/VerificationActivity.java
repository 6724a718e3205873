/*
 * Verifies a live face against an enrolled image. onCreate lays a GraphicOverlay over a preview
 * image and reads three Intent extras: the distance threshold (default 1.0), the enrolled image
 * path, and the timeout in seconds (default 10). It then hands a FacialVerificationResult and a
 * PixelFaceClassifier, built from the enrolled bitmap, to a FaceDetectorProcessor. Once camera
 * permission is held, each front-camera frame goes to the processor on the main thread, and the
 * bitmap it returns replaces the preview. If the processor cannot be built, the result carrying
 * the error is returned at once; onDestroy stops the processor and unbinds the camera.
 */
package com.garbezo.openitem_facial_sdk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.garbezo.openitem_facial_sdk.lib.FacialVerificationResult;
import com.garbezo.openitem_facial_sdk.lib.classifier.PixelFaceClassifier;
import com.garbezo.openitem_facial_sdk.lib.facedetector.FaceDetectorProcessor;
import com.garbezo.openitem_facial_sdk.lib.ui.GraphicOverlay;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.face.FaceDetectorOptions;

/**
 * Verification camera: shows the front camera and matches faces against the enrolled image at
 * VERIFY_FILE_PATH through FaceDetectorProcessor, which finishes with the result once a face lies
 * within VERIFY_MAXIMUM_DISTANCE; after VERIFICATION_TIMEOUT seconds it finishes with a
 * VerificationException. The result is returned under EXTRA_FACIAL_VERIFICATION_RESULT.
 */
public class VerificationActivity extends ComponentActivity {

    private static final String TAG = "VerificationActivity";
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private ImageView mPreview;
    private GraphicOverlay mOverlay;
    private FacialVerificationResult mResult;
    private FaceDetectorProcessor mProcessor;
    private ProcessCameraProvider mCameraProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        mPreview = new ImageView(this);
        mPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mOverlay = new GraphicOverlay(this, null);
        layout.addView(mPreview);
        layout.addView(mOverlay);
        setContentView(layout);

        Intent intent = getIntent();
        mResult = new FacialVerificationResult();
        mResult.setDistanceThreshhold(intent.getFloatExtra(OpenItemFacialSDK.VERIFY_MAXIMUM_DISTANCE, 1.0f));
        // decodeFile returns null for a missing or unreadable file, and that null is passed on to
        // both the result and the classifier.
        Bitmap enrolled = BitmapFactory.decodeFile(intent.getStringExtra(OpenItemFacialSDK.VERIFY_FILE_PATH));
        mResult.setEnrollmentImage(enrolled);

        try {
            mProcessor = new FaceDetectorProcessor(mResult, intent.getIntExtra(OpenItemFacialSDK.VERIFICATION_TIMEOUT, 10), this,
                    new FaceDetectorOptions.Builder().setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST).build(),
                    new PixelFaceClassifier(enrolled));
        } catch (Exception e) {
            Log.e(TAG, "Face classifier unavailable: " + e);
            mResult.setError(e);
            // The error travels inside the result under RESULT_OK, so callers must check the
            // result's error, not only the result code.
            setResult(RESULT_OK, new Intent().putExtra(OpenItemFacialSDK.EXTRA_FACIAL_VERIFICATION_RESULT, mResult));
            finish();
            // Returning here keeps the camera from starting after finish.
            return;
        }

        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial finishes with the default RESULT_CANCELED and no result extra, unlike a
        // classifier failure.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                mCameraProvider = future.get();
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                // The processor gets the raw ImageProxy together with the overlay for its
                // graphics; whatever bitmap it returns becomes the preview.
                analysis.setAnalyzer(ContextCompat.getMainExecutor(this),
                        image -> mPreview.setImageBitmap(mProcessor.processImageProxy(image, mOverlay)));
                // Binding to this activity's lifecycle stops frame delivery when the activity
                // stops.
                mCameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, analysis);
            } catch (Exception e) {
                Log.e(TAG, "Camera unavailable: " + e);
                finish();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    protected void onDestroy() {
        // mProcessor is null when its construction failed, and mCameraProvider is null when the
        // camera never started, hence both checks.
        if (mProcessor != null) {
            mProcessor.stop();
        }
        if (mCameraProvider != null) {
            mCameraProvider.unbindAll();
        }
        super.onDestroy();
    }
}
