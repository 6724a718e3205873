/*
 * Copies one source file into several folders off the main thread and hands back the Uris of the
 * copies that worked. The constructor fixes the source, context and listener, and execute takes
 * the folder paths. doInBackground resolves each path under the external storage root and copies
 * into it, one path at a time. onPostExecute then gives the result array to the listener on the
 * main thread. A failed folder is logged and skipped, so the array can be shorter than the list of
 * paths but holds no nulls.
 */
package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies a file into each folder given to execute (paths under the external storage root, such as
 * "/Client/sharing") in the background, then reports the copies' Uris on the main thread.
 */
public class CopyFileTask extends AsyncTask<String, Void, Uri[]> {

    private static final String TAG = "CopyFileTask";

    public interface OnFilesCopiedListener {
        void onFilesCopied(Uri[] uris);
    }

    private final Context context;
    private final File source;
    private final OnFilesCopiedListener listener;

    public CopyFileTask(Context context, File source, OnFilesCopiedListener listener) {
        this.context = context;
        this.source = source;
        this.listener = listener;
    }

    @Override
    protected Uri[] doInBackground(String... dirPaths) {
        List<Uri> copies = new ArrayList<>();
        for (String dirPath : dirPaths) {
            try {
                File dir = new File(Environment.getExternalStorageDirectory(), dirPath);
                // A folder that is missing and cannot be made is skipped, and the remaining paths
                // are still tried.
                if (!dir.exists() && !dir.mkdirs()) {
                    Log.e(TAG, "Cannot create " + dir);
                    continue;
                }
                File target = new File(dir, source.getName());
                // FileOutputStream truncates an existing file of the same name, so copying again
                // overwrites the earlier copy. Try-with-resources closes both streams even when a
                // read or write throws.
                try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                // The Uri is added only after the whole copy finished, so a path that failed
                // partway contributes nothing to the result.
                copies.add(Uri.fromFile(target));
            } catch (Exception ex) {
                Log.e(TAG, "Copy of " + source + " to " + dirPath + " failed", ex);
            }
        }
        return copies.toArray(new Uri[0]);
    }

    @Override
    protected void onPostExecute(Uri[] uris) {
        // With no listener the copies are still made, but nobody hears about them.
        if (listener != null) {
            listener.onFilesCopied(uris);
        }
    }
}
