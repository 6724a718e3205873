/*
 * Runs one fingerprint enrolment on the reader held in the static currentScanner and finishes with
 * the outcome packed into a result Intent. onCreate shows a prompt, initialises the reader's API
 * and the reader when either is not yet initialised, registers this screen as the listener and
 * starts an enrolment in the Morpho_CFV format. The reader then calls onFingerprintMessage to
 * update the prompt and onFingerprintScanned with events, and a FINGER_ENROLLED, NO_FINGER or
 * INVALID_FINGER event ends the screen through finishWithEvent. onDestroy stops the reader if it
 * is initialised, and currentScanner must be set before the screen starts.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.helpers.ExceptionHelper;

/**
 * Enrols one finger on the reader in currentScanner (set by the caller before it starts this
 * screen) and returns the reader's event as "eventType", and on FINGER_ENROLLED the template as
 * base64 "templateData" and its format as "templateType".
 */
public class FingerprintEnrollActivity extends AppCompatActivity implements FingerprintScannerEventListener.FingerprintScannedListener {

    /**
     * Static so the caller can hand the reader over before starting the screen; being static, it
     * stays referenced after this screen ends, until it is replaced.
     */
    public static IFingerprintScanner currentScanner;

    private TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvMessage = new TextView(this);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setText("Place finger on the scanner");
        setContentView(tvMessage);
        try {
            // Without a reader the screen finishes at once, reporting NO_FINGER with no template.
            if (currentScanner == null) {
                finishWithEvent(FingerEventType.NO_FINGER, null);
                return;
            }
            if (!currentScanner.getAPIInitialized())
                currentScanner.initAPI(this);
            // initScanner is tried only when the reader is not yet initialised; a false return is
            // reported as NO_FINGER too.
            if (!currentScanner.getScannerInitialized() && !currentScanner.initScanner(this)) {
                finishWithEvent(FingerEventType.NO_FINGER, null);
                return;
            }
            // The listener is set before enrolment starts, so callbacks from that enrolment reach
            // this screen.
            currentScanner.setFingerEventListener(this);
            currentScanner.enrollFingerprint("Enroll", FingerTemplateType.Morpho_CFV);
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
            // Any exception during setup is reported first, and the caller still receives a
            // NO_FINGER result.
            finishWithEvent(FingerEventType.NO_FINGER, null);
        }
    }

    @Override
    protected void onDestroy() {
        // The reader would go on enrolling for this screen; a new screen (e.g. after rotation) starts it again.
        try {
            if (currentScanner != null && currentScanner.getScannerInitialized())
                currentScanner.stopScanner();
        } catch (Exception ex) {
            ExceptionHelper.handleExceptionSilent(this, ex);
        }
        super.onDestroy();
    }

    @Override
    public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
        // Other event types are ignored and the screen keeps waiting.
        if (eventType == FingerEventType.FINGER_ENROLLED || eventType == FingerEventType.NO_FINGER || eventType == FingerEventType.INVALID_FINGER) {
            finishWithEvent(eventType, template);
        }
    }

    @Override
    public void onFingerprintMessage(String message) {
        // runOnUiThread lets the reader call this from any thread while the text view is touched
        // only on the main thread.
        runOnUiThread(() -> tvMessage.setText(message));
    }

    private void finishWithEvent(FingerEventType eventType, FingerprintTemplate template) {
        Intent data = new Intent();
        data.putExtra("eventType", eventType.swigValue());
        // Template extras are added only when the template carries data, so a caller must treat a
        // missing templateData as no template, as with NO_FINGER from onCreate.
        if (template != null && template.getFingerData() != null) {
            data.putExtra("templateData", Base64.encodeToString(template.getFingerData(), Base64.DEFAULT));
            data.putExtra("templateType", template.getFingerTemplateType().swigValue());
        }
        // The result code is RESULT_OK in every case; the outcome is carried by eventType alone.
        setResult(RESULT_OK, data);
        finish();
    }
}
