/*
 * Resolves the directories for call recordings and for logs from the path configured in
 * OpenItemData, and creates the directory when it is missing. If creation fails, both methods fall
 * back to the app's external files directory. getCallRecordingFilepath builds a .wav path inside
 * the recordings directory, and getLogPath resolves its directory with the application context.
 */
package com.galvanix.openitemsdk.utils;

import android.content.Context;
import android.util.Log;

import com.galvanix.openitemsdk.config.OpenItemData;

import java.io.File;

public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * Returns the configured path itself when it exists or can be created; the fallback path is
     * returned only when mkdirs fails.
     */
    public static String getRecordingsDirectory(Context context) {
        String filePath = OpenItemData.getInstance().getIVRRecordingPath(context);
        Log.d(TAG, "Recording Path: " + filePath);



        File recordDirectory = new File(filePath);

        // A path that exists as a regular file fails isDirectory, so mkdirs is tried, fails and
        // the fallback is used.
        if (!recordDirectory.isDirectory() || !recordDirectory.exists()) {
            Log.w(TAG, "Directory" + recordDirectory + " doesn't seem to exist yet, create it");
            if (!recordDirectory.mkdirs()) {
                Log.e(TAG, "Couldn't create recordings directory " + recordDirectory.getAbsolutePath() + ", using external storage dir instead");
                return context.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
            }
        }

        return filePath;
    }

    public static String getCallRecordingFilepath(Context context, String filename) {
        // Example: the filename "call1" gives "<recordings dir>/call1.wav".
        return getRecordingsDirectory(context) + "/" + filename + getVoiceRecordingExtenstion();
    }

    public static String getVoiceRecordingExtenstion() {
        return ".wav";
    }

    public static String getLogDirectory(Context context) {
        String filePath = OpenItemData.getInstance().getIVRRecordingPath(context);
        Log.d(TAG, "Logs Path: " + filePath);

        // Unlike getRecordingsDirectory, any exception here also falls back to the external files
        // directory and is logged to Crashlytics.
        try {
            File recordDirectory = new File(filePath);

            if (!recordDirectory.isDirectory() || !recordDirectory.exists()) {
                Log.w(TAG, "Directory" + recordDirectory + " doesn't seem to exist yet, create it");
                if (!recordDirectory.mkdirs()) {
                    Log.e(TAG, "Couldn't create logs directory " + recordDirectory.getAbsolutePath() + ", using external storage dir instead");
                    return context.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
                }
            }
            return filePath;
        } catch (Exception e) {
            Crashlytics.getInstance().log("Failed to get Log Directory: " + e.toString());
            return context.getApplicationContext().getExternalFilesDir(null).getAbsolutePath();
        }
    }

    public static String getLogPath(Context context) {
        return getLogDirectory(context.getApplicationContext());
    }


}
