/*
 * Lets a bound client start and stop a microphone recording written as AMR-NB through
 * MediaRecorder, one file per recording id. recorder doubles as the running flag: it is non-null
 * only between a successful start and the next stop, and stopRecording, getRecordingDuration and
 * onDestroy all read it.
 */
package com.galvanix.openitemsdk.ivr;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.File;

/**
 * Bound service that records the microphone as AMR-NB into the IVR recording folder, where
 * OpenItemSDK.UploadRecordingsTask picks the files up. The file of the last recording stays in
 * audiofile.
 */
public class RecordingService extends Service {
    private static final String TAG = "RecordingService";

    /**
     * Set before the recorder is prepared, so after a failed start it names a file that may be
     * empty or missing.
     */
    public File audiofile;
    private MediaRecorder recorder;
    private long startedAt;
    private final IBinder binder = new RecordingBinder();

    public class RecordingBinder extends Binder {
        public RecordingService getService() {
            return RecordingService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void startRecording(String recordingId) {
        try {
            File directory = new File(OpenItemData.getInstance().getIVRRecordingPath(this));
            directory.mkdirs();
            // The id names the file, so reusing an id writes to the same path as the earlier
            // recording.
            audiofile = new File(directory, recordingId + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(audiofile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
        } catch (Exception ex) {
            Crashlytics.getInstance().recordException(TAG, "[startRecording] Exception: " + ex.getMessage(), ex);
            // Cleared so that stopRecording and getRecordingDuration treat the failed start as no
            // recording.
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder != null) {
            // stop can throw when the recording holds no valid data; release still runs
            // afterwards, so the recorder is freed.
            try {
                recorder.stop();
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(TAG, "[stopRecording] Exception: " + ex.getMessage(), ex);
            }
            recorder.release();
            recorder = null;
        }
    }

    /** Whole seconds since the recording started, 0 when none runs. */
    public long getRecordingDuration() {
        // Integer division drops the fraction: 59999 ms gives 59.
        return recorder == null ? 0 : (SystemClock.elapsedRealtime() - startedAt) / 1000;
    }

    @Override
    public void onDestroy() {
        // Stops a recording still running when the service is torn down, so the file is closed.
        stopRecording();
        super.onDestroy();
    }
}
