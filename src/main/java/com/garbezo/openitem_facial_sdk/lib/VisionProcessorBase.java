package com.garbezo.openitem_facial_sdk.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.ImageProxy;

import com.garbezo.openitem_facial_enrollment_sdk.lib.ImageUtils;
import com.garbezo.openitem_facial_sdk.lib.exceptions.VerificationException;
import com.garbezo.openitem_facial_sdk.lib.ui.GraphicOverlay;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

/**
 * Runs a detector on camera frames, one frame at a time, and hands each result to onSuccess on the
 * main thread. When no result has finished the activity within timeoutSeconds, the activity is
 * finished with the verification result carrying a VerificationException.
 */
public abstract class VisionProcessorBase<T> {

    private final Activity mActivity;
    private final FacialVerificationResult mVerificationResult;
    private final Handler mTimeoutHandler = new Handler(Looper.getMainLooper());
    private boolean mBusy;
    private boolean mStopped;

    public VisionProcessorBase(Activity activity, FacialVerificationResult verificationResult, int timeoutSeconds) {
        mActivity = activity;
        mVerificationResult = verificationResult;
        // The timeout counts from construction, not from the first frame. The 1000L keeps the
        // product a long, so 30 seconds becomes 30000 ms without int overflow.
        mTimeoutHandler.postDelayed(this::onTimeout, timeoutSeconds * 1000L);
    }

    private void onTimeout() {
        // Skipped after stop() or when the activity is already finishing, so a result set
        // elsewhere is not overwritten.
        if (mStopped || mActivity.isFinishing()) {
            return;
        }
        mVerificationResult.setError(new VerificationException());
        // RESULT_OK is used even on timeout; the failure travels as the error inside the result.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_FACIAL_VERIFICATION_RESULT", mVerificationResult));
        mActivity.finish();
    }

    /**
     * Turns the frame upright, closes it and runs the detector on it, unless a frame is still being
     * processed. Returns the upright frame, for display.
     */
    public Bitmap processImageProxy(ImageProxy image, GraphicOverlay graphicOverlay) {
        Bitmap frame = ImageUtils.rotateToPortrait(image.toBitmap(), image.getImageInfo().getRotationDegrees());
        // Closed straight away so the camera can deliver the next frame. Frames that arrive while
        // busy are still rotated and returned for display, but not detected.
        image.close();
        if (mBusy || mStopped) {
            return frame;
        }
        // Cleared by the complete listener after either success or failure. That listener is not
        // tied to the activity, so it still runs if the activity-scoped listeners have been
        // dropped.
        mBusy = true;
        // Rotation 0 because the bitmap is already upright.
        detectInImage(InputImage.fromBitmap(frame, 0))
                .addOnSuccessListener(mActivity, results -> {
                    graphicOverlay.clear();
                    graphicOverlay.setImageSourceInfo(frame.getWidth(), frame.getHeight(), false);
                    onSuccess(frame, results, graphicOverlay);
                    graphicOverlay.postInvalidate();
                })
                .addOnFailureListener(mActivity, this::onFailure)
                .addOnCompleteListener(task -> mBusy = false);
        return frame;
    }

    public void stop() {
        mStopped = true;
        mTimeoutHandler.removeCallbacksAndMessages(null);
    }

    protected abstract Task<T> detectInImage(InputImage image);

    protected abstract void onSuccess(@Nullable Bitmap originalCameraImage, @NonNull T results, @NonNull GraphicOverlay graphicOverlay);

    protected abstract void onFailure(@NonNull Exception e);
}
