/*
 * Logs messages through Logger and, when file writing is enabled, appends them to a text file for
 * the current session. snake starts a session: it replaces the single shared instance, makes sure
 * a directory is set and writes a header block through init. The static d, i, w and e methods
 * start a default session when none exists, which also turns file writing off, and then log and
 * optionally append. Each append opens the file in append mode, writes and closes it, so no file
 * stays open between calls.
 */
package com.galvanix.openitemsdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Logging utility class for appending logs to a file
 * 1. Start the logging session by calling setDirectory(String dir) or use the default filepath (external storage) and call snake()
 * 2. To write to log: call Medusa.d("log message", [throwable]);
 * 3. Logs will be appended to the log file named after the session uuid, e.g. uuid.txt
 * NB: Write to file is off by default and has to be explicitly enabled
 * <p>
 * NOTE: every entry is flushed to the file as soon as it is written
 */
public class Medusa {
    private static final String LOG_EXTENSTION = ".txt";
    private static final String MEDUSA = "Medusa";
    private static final String DEFAULT_FILEPATH = Environment.getExternalStorageDirectory() + "/medusa/";


    private static Medusa mInstance;
    /**
     * Tag, UUID and timestamp belong to each session, while the directory and the writeToFile flag
     * are static and carry over to new sessions.
     */
    private String TAG;
    private String UUID;
    private static String directory;
    private Date mTimestamp;
    private static boolean writeToFile = false;

    /**
     * Set logging directory
     *
     * @param dir : directory for logs
     */
    public static void setDirectory(String dir) {
        // Sanity check: make sure the directory exists
        File recordDirectory = new File(dir);

        // When the directory cannot be created, the external storage root is stored instead and
        // dir is ignored.
        if (!recordDirectory.isDirectory() || !recordDirectory.exists()) {
            Logger.w(MEDUSA, "Directory " + recordDirectory + " doesn't seem to exist yet, create it");
            if (!recordDirectory.mkdirs()) {
                Logger.e(MEDUSA, "Couldn't create recordings directory " + recordDirectory.getAbsolutePath() + ", using external storage dir instead");
                directory = Environment.getExternalStorageDirectory().getAbsolutePath();
                return;
            }
        }

        // getFilePath appends the UUID directly after this value, so dir needs a trailing
        // separator, as DEFAULT_FILEPATH has.
        directory = dir;
    }

    public static String getDirectory() {
        if (directory != null) {
            return directory;
        } else {
            // Falls back to the default directory the first time it is used.
            setDirectory(DEFAULT_FILEPATH);
            return directory;
        }
    }

    /**
     * Set to true if write to file is required
     *
     * @param flag
     */
    public static void writeToFile(boolean flag) {
        writeToFile = flag;
    }

    public static Medusa snake() {
        return snake(MEDUSA, "", new Date());
    }

    public static Medusa snake(String TAG) {
        return snake(TAG, "", new Date());
    }

    public static Medusa snake(String TAG, String uuid) {
        return snake(TAG, uuid, new Date());
    }

    public static Medusa snake(String TAG, String uuid, Date timestamp) {
        return snake(TAG, uuid, timestamp, null);
    }

    public static Medusa snake(String TAG, String uuid, Date timestamp, Context context) {
        // Each call replaces the previous session, and every later static log call uses the new
        // one.
        mInstance = new Medusa(TAG, uuid, timestamp);

        if (directory == null) {
            setDirectory(DEFAULT_FILEPATH);
        }

        Log.d(MEDUSA, "LOG FILE PATH:" + getFilePath() + LOG_EXTENSTION);

        // init writes the header with d, so the header reaches the file only if writeToFile was
        // enabled before this call.
        init(context);

        return mInstance;
    }

    private Medusa(String TAG, String UUID, Date timestamp) {
        this.TAG = TAG;
        this.UUID = UUID;
        this.mTimestamp = timestamp;
    }

    public static Medusa getInstance() {
        return mInstance;
    }

    public static String getFilename() {
        // Example: the UUID "abc" gives "abc_" followed by the session timestamp formatted to
        // milliseconds. A session from snake is needed first, because mInstance is read without a
        // null check.
        if (mInstance.mTimestamp != null) {
            return mInstance.UUID + "_" + DateHelper.getDateTimeMillisecondFormatted(mInstance.mTimestamp);
        }

        // Stores the time so that later calls return the same name.
        mInstance.mTimestamp = new Date();
        return mInstance.UUID + "_" + DateHelper.getDateTimeMillisecondFormatted(mInstance.mTimestamp);
    }

    private static String getFilePath() {
        // The log file is this path plus LOG_EXTENSTION; with the default directory and the UUID
        // "abc" it ends in "medusa/abc.txt".
        return getDirectory() + mInstance.UUID;
    }

    public Date getTimestamp() {
        return mTimestamp;
    }

    public String getTimestampAsString() {
        // Formats the current time, not mTimestamp.
        return DateHelper.getDateTimeMillisecondFormatted();
    }

    public static void d(String msg) {
        d(msg, null);

    }

    public static void d(String msg, Throwable e) {
        if (mInstance == null) {
            // A default session is started here, and file writing is switched off before it
            // starts.
            writeToFile(false);
            snake();
        }
        Logger.d(mInstance.TAG, msg, e);
        if (writeToFile) {
            mInstance.append(msg, e);
        }
    }

    public static void i(String msg) {
        i(msg, null);

    }

    public static void i(String msg, Throwable e) {
        if (mInstance == null) {
            writeToFile(false);
            snake();
        }
        Logger.i(mInstance.TAG, msg, e);
        if (writeToFile) {
            mInstance.append(msg, e);
        }
    }

    public static void w(String msg) {
        w(msg, null);

    }

    public static void w(String msg, Throwable e) {
        if (mInstance == null) {
            writeToFile(false);
            snake();
        }
        Logger.w(mInstance.TAG, msg, e);
        if (writeToFile) {
            mInstance.append(msg, e);
        }
    }

    public static void e(String msg) {
        e(msg, null);

    }

    public static void e(String msg, Throwable e) {
        e(msg, e, false);
    }

    public static void e(String msg, Throwable e, boolean record) {
        e(msg, e, record, false);
    }

    public static void e(String msg, Throwable e, boolean record, boolean force) {
        if (mInstance == null) {
            writeToFile(false);
            snake();
        }
        // record and force are passed to Logger.e unchanged.
        Logger.e(mInstance.TAG, msg, e, record, force);
        if (writeToFile) {
            mInstance.append(msg, e);
        }
    }


    /**
     * Append to a log file
     *
     * @param msg
     * @param e
     */
    private void append(String msg, Throwable e) {
        // getFilePath is static and reads the shared instance, so the path always follows the
        // latest session.
        if (!StringHelper.isNullOrEmpty(this.getFilePath())) {
            BufferedWriter writer = null;
            try {

                String path = this.getFilePath() + LOG_EXTENSTION;
                // The true flag opens the file in append mode and creates it if it is absent.
                writer = new BufferedWriter(new FileWriter(path, true));


                // Line format: a timestamp as yyyyMMdd HH:mm:ss.SSS, then the tag in brackets,
                // then the message.
                writer.append(String.format("%s [%s] %s", new SimpleDateFormat("yyyyMMdd HH:mm:ss.SSS").format(new Date()), TAG, msg));
                writer.newLine();

                if (e != null) {
                    // The full stack trace follows the message on its own lines.
                    writer.append(stackTraceToString(e));
                    writer.newLine();
                }


                writer.flush();
                writer.close();
            } catch (IOException ioException) {
                // A write failure is logged and dropped, and the caller is not told.
                ioException.printStackTrace();
                Logger.e(MEDUSA, "failed to write to file", ioException);
            }
        }
    }

    private static String stackTraceToString(Throwable e) {
        // Printing into an in-memory stream captures the same text that printStackTrace would
        // otherwise send to standard error.
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        PrintStream printStream = new PrintStream(outputStream);

        e.printStackTrace(printStream);

        printStream.close();
        return outputStream.toString();
    }

    public static void init(Context context) {
        if (mInstance == null) {
            // snake calls init itself after setting mInstance, so this branch only runs when init
            // is called directly before any session exists.
            Medusa.snake();
        }
        Medusa.d("----------------------------------");
        Medusa.d("Log Path: " + getFilePath() + LOG_EXTENSTION);
        if (context != null) {
            try {
                // If the package name is not found, the exception is ignored and no version line
                // is written.
                Medusa.d("App Version: " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        Medusa.d("Timestamp: " + Medusa.getInstance().getTimestampAsString());
        Medusa.d("----------------------------------");
        Medusa.d("");
    }

}
