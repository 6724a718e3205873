/*
 * Runs front-camera enrolment. Once camera permission is held, CameraX delivers frames on the main
 * thread to analyze. analyze turns each frame upright and shows it. Unless an earlier frame is
 * still being checked, it also saves the frame to one fixed file and passes that file's Uri to the
 * SDK's Enroll. The mBusy flag is the state shared between analyze and the Enroll callbacks:
 * success sets RESULT_OK and finishes, while a rejected frame or an error clears the flag so the
 * next frame is tried. onDestroy disposes the pending enrolment and unbinds the camera.
 */
package com.garbezo.openitem_facial_enrollment_sdk;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.garbezo.openitem_facial_enrollment_sdk.lib.ImageUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Camera enrolment: shows the front camera and enrols the first frame holding exactly one face
 * turned to the camera, through the same checks as OpenItemFacialEnrollmentSDK.Enroll(Context, Uri).
 * The saved image's Uri is returned under EXTRA_OUTPUT_IMAGE_URI; RESULT_CANCELED on back or
 * without camera permission.
 */
public class EnrollmentActivity extends ComponentActivity {

    private static final String TAG = "EnrollmentActivity";
    /**
     * onRequestPermissionsResult does not compare request codes, since this is the only request
     * made.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private ImageView mPreview;
    private ProcessCameraProvider mCameraProvider;
    private Disposable mEnrollment;
    // A frame is being enrolled; later frames are only shown until it completes.
    private boolean mBusy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreview = new ImageView(this);
        mPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        setContentView(mPreview);

        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the prompt is dismissed, counts as denial; finishing
        // without setResult leaves the default RESULT_CANCELED.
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
                // KEEP_ONLY_LATEST drops frames that arrive while analyze is still running, so
                // only the newest frame waits.
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                // The analyzer runs on the main executor, so analyze can touch mPreview and mBusy
                // without locking, but any slow work in it holds up the UI.
                analysis.setAnalyzer(ContextCompat.getMainExecutor(this), this::analyze);
                mCameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_FRONT_CAMERA, analysis);
            } catch (Exception e) {
                Log.e(TAG, "Camera unavailable: " + e);
                finish();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void analyze(ImageProxy image) {
        Bitmap frame = ImageUtils.rotateToPortrait(image.toBitmap(), image.getImageInfo().getRotationDegrees());
        // The frame is closed as soon as its bitmap is taken; CameraX hands over no further frame
        // until it is.
        image.close();
        mPreview.setImageBitmap(frame);
        if (mBusy) {
            return;
        }
        mBusy = true;

        // Every attempt overwrites the same enrollment_frame.png; this works only because mBusy
        // keeps at most one attempt in flight.
        Uri frameUri = Uri.fromFile(new File(ImageUtils.saveBitmap(this, frame, "enrollment_frame.png")));
        mEnrollment = OpenItemFacialEnrollmentSDK.Enroll(this, frameUri).subscribe(result -> {
            // An error, or a missing Uri, means the frame was rejected; clearing mBusy lets a
            // later frame try.
            if (result.getError() == null && result.getUri() != null) {
                setResult(RESULT_OK, new Intent().putExtra(OpenItemFacialEnrollmentSDK.EXTRA_OUTPUT_IMAGE_URI, result.getUri()));
                finish();
            } else {
                mBusy = false;
            }
        }, error -> {
            Log.e(TAG, "Enrollment failed: " + error);
            mBusy = false;
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late callback from calling setResult or finish on a destroyed
        // activity.
        if (mEnrollment != null) {
            mEnrollment.dispose();
        }
        if (mCameraProvider != null) {
            mCameraProvider.unbindAll();
        }
        super.onDestroy();
    }
}
