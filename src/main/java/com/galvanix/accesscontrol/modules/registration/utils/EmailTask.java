/*
 * Runs in two steps on AsyncTask. doInBackground builds the message body from four strings and
 * writes it to a file in the given directory; when asked, it also appends the whole device log
 * read through logcat -d. onPostExecute then runs on the main thread and builds an ACTION_SEND
 * intent with the subject, body and recipients, plus a FileProvider URI to the file if it was
 * written. The body is kept in a field, so the second step can still send it when writing the file
 * failed.
 */
package com.galvanix.accesscontrol.modules.registration.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.galvanix.openitemsdk.utils.Crashlytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Writes a support query (cellphone, estate, unit or stand, message; the app's log when asked) to
 * a file and opens the mail app with it attached, addressed to the estate's support addresses.
 */
public class EmailTask extends AsyncTask<String, Void, File> {

    private static final String TAG = "EmailTask";

    private final Activity mActivity;
    private final String mFilesDir;
    private final String mFileName;
    private final String mSubject;
    /**
     * Boxed. Both null and false skip the log.
     */
    private final Boolean mIncludeLogs;
    /**
     * Becomes EXTRA_EMAIL. Null gives an empty recipient list.
     */
    private final ArrayList<String> mEmails;
    /**
     * Set in doInBackground and read in onPostExecute.
     */
    private String mBody;

    public EmailTask(Activity activity, String filesDir, String fileName, String subject, Boolean includeLogs, ArrayList<String> additionalEmails) {
        mActivity = activity;
        mFilesDir = filesDir;
        mFileName = fileName;
        mSubject = subject;
        mIncludeLogs = includeLogs;
        mEmails = additionalEmails;
    }

    @Override
    protected File doInBackground(String... details) {
        // Needs at least four arguments, in the order cellphone, estate, unit, message. This runs
        // before the try, so fewer arguments throw here and are not caught.
        mBody = "Cellphone: " + details[0] + "\nEstate/Complex: " + details[1]
                + "\nUnit/Stand: " + details[2] + "\n\n" + details[3] + "\n";
        File file = new File(mFilesDir, mFileName);
        // try-with-resources closes the writer on both the success and the failure path, so the
        // file is complete before its URI is shared.
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(mBody);
            if (Boolean.TRUE.equals(mIncludeLogs)) {
                // logcat -d dumps the current log buffer and exits, so the read loop ends at the
                // end of the stream.
                Process logcat = Runtime.getRuntime().exec("logcat -d");
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()))) {
                    String line;
                    while ((line = reader.readLine()) != null)
                        writer.write(line + "\n");
                }
            }
            return file;
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
            Crashlytics.getInstance().recordException(ex);
            // A null file makes onPostExecute send the mail without an attachment.
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        // Nothing is sent when there is no activity or it is finishing.
        if (mActivity == null || mActivity.isFinishing())
            return;
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("message/rfc822");
        // For example, an address list holding one support address becomes a one-element array.
        email.putExtra(Intent.EXTRA_EMAIL, mEmails == null ? new String[0] : mEmails.toArray(new String[0]));
        email.putExtra(Intent.EXTRA_SUBJECT, mSubject);
        email.putExtra(Intent.EXTRA_TEXT, mBody);
        if (file != null) {
            // The authority is the package name plus .fileprovider. FileProvider needs it to match
            // a declared provider, and needs the file to lie in a path that provider shares.
            Uri uri = FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file);
            email.putExtra(Intent.EXTRA_STREAM, uri);
            // Lets the chosen mail app read the attachment through the content URI.
            email.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // The chooser lets the user pick the app, and the subject is used as the chooser's title.
        mActivity.startActivity(Intent.createChooser(email, mSubject));
    }
}
