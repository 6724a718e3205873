/*
 * Exports every stored TransactionContract record from the default Realm to a CSV file in the
 * background, then reports any failure to the user. The task is executed with the file-name prefix
 * first and the target directory second. doInBackground writes a fixed seven-column header and one
 * row per transaction through TransactionLogHelper.toCSV, and returns any caught exception instead
 * of throwing it. onPostExecute then dismisses the progress dialog and, only when that exception
 * is non-null, shows a snackbar on the activity's container view.
 */
package com.galvanix.accesscontrol.modules.settings.utils;

import android.os.AsyncTask;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog;
import com.galvanix.accesscontrol.modules.inbox.utils.InboxHelper;
import com.galvanix.accesscontrol.utils.CSVWriter;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.communication.TransactionContract;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.realm.Realm;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.Iterator;

public class DumpTransactionLogs extends AsyncTask<String, Void, Exception> {
    private static final String TAG = "DumpTransactionLogs";

    private ProgressDialog mProgressDialog;
    private FragmentActivity mCtx;

    /**
     * When the activity is null, neither the dialog nor mCtx is set, so every later dialog step is
     * skipped.
     */
    public DumpTransactionLogs(FragmentActivity activity) {
        if(activity!=null) {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setTitle("Dumping Logs");
            mCtx = activity;
        }
    }

    @Override
    protected Exception doInBackground(String... results) {
        // Null means success; onPostExecute treats any non-null value as a failure to report.
        Exception error = null;

        Realm realm = Realm.getDefaultInstance();

        // Any exception from here on is caught below and returned rather than ending the task,
        // including one from passing fewer than two arguments.
        try {
            // The first item in the results is the file prefix
            String prefix = results[0];
            // The second item in the results is the file directory
            String dir = results[1];
            // Format the file name
            String fileName = prefix + "-" + InboxHelper.dateString(new Date()) + ".csv";

            // Set the progress dialog file name
            if(mProgressDialog!=null) {
                mProgressDialog.setMessage("File: " + fileName);
                // Make sure the progress dialog is shown
                mProgressDialog.show();
            }

            // Make sure the path exists
            File fileDir = new File(dir);
            // A failure to create the directory is only recorded here; if the directory is still
            // missing, the FileWriter below throws and that error is returned.
            if(!fileDir.exists()) {
                try {
                    fileDir.mkdirs();
                } catch(Exception e) {
                    Crashlytics.getInstance().recordException(e);
                }
            }

            // Open a file stream
            File file = new File(dir, fileName);
            FileWriter fWriter = new FileWriter(file);
            CSVWriter writer = new CSVWriter(fWriter);

            // Write the headers
            String[] headers = new String[] {
                    "ClientKey",
                    "UUID",
                    "Path",
                    "Logged",
                    "State",
                    "Message",
                    "Title"
            };
            // The header order must stay in step with the column order that
            // TransactionLogHelper.toCSV produces, from ClientKey through Title.
            writer.writeNext(headers);

            // Get all transactions
            if (realm != null && !realm.isClosed()) {
                // Rows are written only while this Realm is open; otherwise the file holds just
                // the header line.
                for (Iterator<TransactionContract> it = realm.where(TransactionContract.class).findAll().iterator(); it.hasNext(); ) {
                    TransactionContract transaction = it.next();

                    // Write to file stream
                    writer.writeNext(TransactionLogHelper.toCSV(transaction));
                }
            }

            // Close the writer
            writer.close();
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
            Crashlytics.getInstance().log("Dumping Transaction Logs");
            Crashlytics.getInstance().recordException(ex);
            // The exception is kept so onPostExecute, which runs on the UI thread, can report it.
            error = ex;
        }
        return error;
    }


    @Override
    protected void onPostExecute(Exception exception) {
        super.onPostExecute(exception);

        // Dismiss the progress dialog
        if(mProgressDialog!=null) {
            mProgressDialog.dismiss();
        }

        // The snackbar text is the exception's toString after a fixed prefix.
        if(exception != null) {
            Log.d(TAG, "Show Snackbar");
            // Notify the user that there was an error
            Utils.showSnackbar(mCtx, mCtx.findViewById(R.id.container), "Transaction Log Exception: " + exception.toString(), Utils.Exception);
        }
    }


}
