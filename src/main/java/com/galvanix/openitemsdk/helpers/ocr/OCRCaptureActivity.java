/*
 * Runs a two-step capture: the camera app writes a full-size photo into the app's external
 * pictures folder, then a dialog asks for the text seen in it. The activity finishes with the
 * path, the text and the elapsed time, or with RESULT_CANCELED on a failure or cancel. photoFile
 * and capturedAt survive recreation through the saved state, so the dialog can be shown again.
 */
package com.galvanix.openitemsdk.helpers.ocr;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.galvanix.openitemsdk.helpers.ExceptionHelper;

import java.io.File;

/**
 * Captures a photo of the text to read (a pump display, a number plate, a document number) with
 * the camera, then has the guard enter the text it shows. Returns the photo as OCR_URI_STRING,
 * the text as OCR_TEXT_STRING and the milliseconds from photo to text as OCR_RECOGNITION_TIME.
 */
public class OCRCaptureActivity extends AppCompatActivity {
    private static final int REQUEST_CAPTURE = 1;

    private File photoFile;
    /**
     * elapsedRealtime at which the photo came back; 0 means none yet, which onCreate uses to
     * decide whether to reopen the dialog.
     */
    private long capturedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString("photo_path");
            if (path != null) {
                photoFile = new File(path);
            }
            capturedAt = savedInstanceState.getLong("captured_at");
            if (capturedAt != 0) {
                showTextDialog();
            }
            // With saved state, the camera request is already out or answered, so no new one is
            // started; its result still arrives in onActivityResult.
            return;
        }
        try {
            photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ocr_" + System.currentTimeMillis() + ".jpg");
            // Needs a FileProvider declared with this authority whose paths cover the file;
            // otherwise the call throws and the catch cancels.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // Lets the camera app write to the content URI it is handed.
            capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(capture, REQUEST_CAPTURE);
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photo_path", photoFile.getAbsolutePath());
        }
        outState.putLong("captured_at", capturedAt);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        capturedAt = SystemClock.elapsedRealtime();
        showTextDialog();
    }

    private void showTextDialog() {
        final EditText etText = new EditText(this);
        // Not cancelable, so back or an outside tap cannot dismiss the dialog and leave the
        // activity open without a result.
        new AlertDialog.Builder(this)
                .setTitle("Enter the text in the photo")
                .setView(etText)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    Intent result = new Intent();
                    result.putExtra("OCR_URI_STRING", Uri.fromFile(photoFile).toString());
                    result.putExtra("OCR_TEXT_STRING", etText.getText().toString());
                    // Example: photo back at 100000 ms and OK pressed at 107500 ms gives 7500;
                    // elapsedRealtime counts from boot, so a capturedAt restored after recreation
                    // still applies.
                    result.putExtra("OCR_RECOGNITION_TIME", SystemClock.elapsedRealtime() - capturedAt);
                    setResult(RESULT_OK, result);
                    finish();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    setResult(RESULT_CANCELED);
                    finish();
                })
                .show();
    }
}
