/*
 * Scans a passport MRZ once camera permission is held. Each back-camera frame is turned upright
 * and shown, and the part under the ROI is passed to ML Kit text recognition if no read is
 * pending. mBusy is set in analyze and cleared when the recognition task completes, so only one
 * read runs at a time. onText looks for the MRZ line pair, saves the whole frame and finishes; it
 * keeps scanning when nothing is found or saving fails.
 */
package com.garbezo.rosetta.lib.passport;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.content.ContextCompat;

import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.lib.passport.lib.ROI;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Passport MRZ capture: shows the back camera with the ROI frame, reads the text inside the frame
 * and returns, once the two 44-character lines of a passport MRZ are read, the MRZ (lines joined
 * by '\n') under Rosetta.EXTRA_PASSPORT_RESULT and the saved frame's path under
 * Rosetta.EXTRA_PASSPORT_IMAGE_PATH. RESULT_CANCELED on back or without camera permission.
 */
public class CameraActivity extends ComponentActivity {

    private static final String TAG = "PassportCamera";
    private static final int REQUEST_CAMERA_PERMISSION = 1;
    private static final int MRZ_LINE_LENGTH = 44;

    private ImageView mPreview;
    private ROI mRoi;
    private TextRecognizer mRecognizer;
    private ProcessCameraProvider mCameraProvider;
    // A frame is being read; later frames are only shown until it completes.
    private boolean mBusy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        mPreview = new ImageView(this);
        mPreview.setScaleType(ImageView.ScaleType.FIT_XY);
        mRoi = new ROI(this, null);
        layout.addView(mPreview);
        layout.addView(mRoi);
        setContentView(layout);

        mRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);

        // When permission is already held the camera starts at once; otherwise the answer arrives
        // in onRequestPermissionsResult.
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults counts as denial, and finishing without setResult returns
        // RESULT_CANCELED; the request code is not checked because this activity makes only one
        // request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            finish();
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        // The provider arrives asynchronously; this listener runs on the main thread, so
        // mCameraProvider is set there.
        future.addListener(() -> {
            try {
                mCameraProvider = future.get();
                ImageAnalysis analysis = new ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .build();
                // The analyzer and the task listeners, which default to the main thread, all run
                // on one thread, so mBusy needs no locking and analyze may touch views directly.
                analysis.setAnalyzer(ContextCompat.getMainExecutor(this), this::analyze);
                // Only the analysis use case is bound; what the user sees is the analysed frames
                // put into mPreview.
                mCameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, analysis);
                mRoi.setPrompt("Place the passport's MRZ inside the frame");
            } catch (Exception e) {
                Log.e(TAG, "Camera unavailable: " + e);
                // Any failure to get or bind the camera closes the activity with RESULT_CANCELED.
                finish();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    private void analyze(ImageProxy image) {
        Matrix rotation = new Matrix();
        // Rotating by the frame's rotation degrees makes the bitmap upright; for example, a 90
        // degree rotation turns a 640x480 frame into 480x640.
        rotation.postRotate(image.getImageInfo().getRotationDegrees());
        Bitmap source = image.toBitmap();
        Bitmap frame = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), rotation, true);
        // The ImageProxy is closed as soon as it is copied, so CameraX can deliver the next frame.
        image.close();
        mPreview.setImageBitmap(frame);
        if (mBusy) {
            return;
        }
        mBusy = true;

        // Only the part of the frame inside the ROI is read.
        RectF roi = mRoi.getTransformedBoundingBox(frame.getWidth(), frame.getHeight());
        // Coordinates are truncated to whole pixels; createBitmap throws unless the rectangle lies
        // inside the frame.
        Bitmap crop = Bitmap.createBitmap(frame, (int) roi.left, (int) roi.top, (int) roi.width(), (int) roi.height());
        // Rotation is 0 because the crop is already upright; the completion listener clears mBusy
        // after success and failure alike.
        mRecognizer.process(InputImage.fromBitmap(crop, 0))
                .addOnSuccessListener(text -> onText(text, frame))
                .addOnFailureListener(e -> Log.e(TAG, "Text recognition failed: " + e))
                .addOnCompleteListener(task -> mBusy = false);
    }

    private void onText(Text text, Bitmap frame) {
        String mrz = findMrz(text);
        if (mrz == null) {
            // Clears the shown text so the ROI does not keep a stale reading.
            mRoi.setDetectedText("");
            return;
        }
        mRoi.setDetectedText(mrz);
        try {
            // Each capture overwrites the same file in the app's private files directory.
            File file = new File(getFilesDir(), "passport.jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The whole upright frame, not the crop, is saved, at JPEG quality 90.
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent()
                    .putExtra(Rosetta.EXTRA_PASSPORT_RESULT, mrz)
                    .putExtra(Rosetta.EXTRA_PASSPORT_IMAGE_PATH, file.getAbsolutePath()));
            finish();
        } catch (Exception e) {
            Log.e(TAG, "Could not save the passport image: " + e);
        }
    }

    /**
     * The first two consecutive lines that read, without spaces, as 44 characters of A-Z, 0-9 and
     * '<', the first starting with 'P'; null when there are none.
     */
    private static String findMrz(Text text) {
        List<String> lines = new ArrayList<>();
        for (Text.TextBlock block : text.getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                // Spaces are dropped and letters upper-cased, so a line read as 'p< abc<<' is
                // compared as 'P<ABC<<'.
                lines.add(line.getText().replace(" ", "").toUpperCase());
            }
        }
        // Lines from all blocks form one sequence, so a pair may span two blocks; with fewer than
        // two lines the loop never runs and null is returned.
        for (int i = 0; i + 1 < lines.size(); i++) {
            String first = lines.get(i);
            String second = lines.get(i + 1);
            // Only the first line must start with 'P', both must pass isMrzLine, and the earliest
            // such pair wins.
            if (first.startsWith("P") && isMrzLine(first) && isMrzLine(second)) {
                return first + "\n" + second;
            }
        }
        return null;
    }

    private static boolean isMrzLine(String line) {
        return line.length() == MRZ_LINE_LENGTH && line.matches("[A-Z0-9<]+");
    }

    @Override
    protected void onDestroy() {
        mRecognizer.close();
        // The provider is null when the camera never started.
        if (mCameraProvider != null) {
            mCameraProvider.unbindAll();
        }
        super.onDestroy();
    }
}
