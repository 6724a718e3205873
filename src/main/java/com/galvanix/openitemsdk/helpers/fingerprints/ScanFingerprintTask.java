/*
 * Runs one reader session. execute() readies the reader, replaces its template set with copies of
 * the given templates, and for MATCH starts a match scan over all of them. The task registers
 * itself as the reader's listener and forwards each event and message to the caller's listener,
 * checking the killed flag each time. Errors met in execute() reach the caller through the same
 * message callback. killed is never cleared, so an execute() after Kill() readies the reader again
 * but forwards nothing.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import android.app.Activity;
import android.util.Log;

/**
 * Loads a set of templates into a fingerprint reader, in the reader's template format, and starts
 * the scan the action asks for. Results go to the listener until Kill() is called, which also
 * frees the reader.
 */
public class ScanFingerprintTask implements FingerprintScannerEventListener.FingerprintScannedListener {
    private static final String TAG = "ScanFingerprintTask";

    private final IFingerprintScanner scanner;
    private final Activity activity;
    private final ScanFingerprintTaskAction action;
    private final FingerprintTemplate[] templates;
    private final FingerprintScannerEventListener.FingerprintScannedListener listener;
    private final FingerTemplateType templateType;
    /**
     * volatile so that a flag set by Kill() is seen by callbacks arriving on any thread.
     */
    private volatile boolean killed = false;

    public ScanFingerprintTask(IFingerprintScanner scanner, Activity activity, ScanFingerprintTaskAction action, FingerprintTemplate[] templates, FingerprintScannerEventListener.FingerprintScannedListener listener, FingerTemplateType templateType) {
        this.scanner = scanner;
        this.activity = activity;
        this.action = action;
        this.templates = templates;
        this.listener = listener;
        this.templateType = templateType;
    }

    public void execute() {
        try {
            // The API is set up first, then the scanner. If initScanner returns false, the task
            // ends with a message and no scan; if it throws, the catch below reports it.
            if (!scanner.getAPIInitialized())
                scanner.initAPI(activity);
            if (!scanner.getScannerInitialized() && !scanner.initScanner(activity)) {
                onFingerprintMessage("Fingerprint reader not available");
                return;
            }
            // The task registers itself rather than the caller's listener so it can drop events
            // once killed.
            scanner.setFingerEventListener(this);
            // Clearing first means the reader holds only this task's templates; an empty array
            // leaves it empty and gives an empty index list.
            scanner.clearFingerprints();
            int[] indexes = new int[templates.length];
            for (int i = 0; i < templates.length; i++) {
                FingerprintTemplate t = templates[i];
                // Copies are tagged with the task's templateType and UNKNOWN_FINGER whatever the
                // source says; the bytes are passed on unchanged.
                scanner.addFingerprint(new FingerprintTemplate(t.getID(), t.getFingerData(), FingerType.UNKNOWN_FINGER, templateType));
                // Index i names the i-th template added after the clear, so three templates give
                // {0, 1, 2}.
                indexes[i] = i;
            }
            // Any action other than MATCH only loads the templates.
            if (action == ScanFingerprintTaskAction.MATCH)
                scanner.scanMatchFingerprint(indexes);
        } catch (Exception ex) {
            Log.e(TAG, "execute", ex);
            // getMessage() can be null, and the caller then receives null; like any message, it is
            // dropped once killed.
            onFingerprintMessage(ex.getMessage());
        }
    }

    public void Kill() {
        // The flag is set before stopping so that events raised while the reader shuts down are
        // dropped. A failing stop is only logged.
        killed = true;
        try {
            if (scanner.getScannerInitialized())
                scanner.stopScanner();
        } catch (Exception ex) {
            Log.e(TAG, "Kill", ex);
        }
    }

    @Override
    public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
        if (!killed && listener != null)
            listener.onFingerprintScanned(eventType, template);
    }

    @Override
    public void onFingerprintMessage(String message) {
        if (!killed && listener != null)
            listener.onFingerprintMessage(message);
    }
}
