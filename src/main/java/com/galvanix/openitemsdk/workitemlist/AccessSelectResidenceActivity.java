/*
 * Fetches the residences offered for selection. Each record is stored as a CustomerArrayItem
 * holding its CustomerID and CustomerDisplayName in the shared OpenItemData.customersList, and an
 * indeterminate progress dialog shows during the request.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the customer list once into OpenItemData; later visits reuse it and skip the request,
 * unless the load failed.
 */
public class AccessSelectResidenceActivity extends AppCompatActivity {

    private Activity activity;
    private static final String TAG = "AccessSelectResidence";
    private APIHelper api;
    private ProgressDialog dialog;

    public AccessSelectResidenceActivity() {
        this.activity = this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_transaction);

        api = new APIHelper(this, this
                .findViewById(android.R.id.content));

        Intent intent = getIntent();

        try {
            // A non-null list, even an empty one, means a load has already started or finished, so
            // no request is made.
            if (OpenItemData.getInstance().customersList == null) {
                dialog = new ProgressDialog(this);
                dialog.setIndeterminate(true);
                // Touching outside dismisses the dialog but does not stop the request, which keeps
                // filling the list.
                dialog.setCanceledOnTouchOutside(true);
                dialog.setMessage("Loading Residences...");
                dialog.show();

                // The empty list is stored before the request, so a visit while it is still
                // running also skips fetching; parsed entries are appended to this same list.
                OpenItemData.getInstance().customersList = new ArrayList<>();

                api.getCustomers(-1, 10000, new APIHelper.GetCustomersListener() {
                    @Override
                    public void gotCustomers(boolean success, JSONArray data) throws Exception {

                        // A failed request, or a parse that throws part way (reported here as a
                        // failure), clears the shared list so the next visit fetches it again.
                        if (!success) {
                            OpenItemData.getInstance().customersList = null;
                            if (dialog.isShowing()) dialog.dismiss();
                            return;
                        }

                        // Each element must be an object with string CustomerID and
                        // CustomerDisplayName. A missing key makes getString throw JSONException,
                        // leaving the entries parsed so far in the list.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jo = (JSONObject) data.get(i);

                            CustomerArrayItem item = new CustomerArrayItem();
                            item.CustomerID = jo.getString("CustomerID");
                            item.CustomerDisplayName = jo.getString("CustomerDisplayName");

                            OpenItemData.getInstance().customersList.add(item);
                        }

                        // After a full parse; if parsing throws, the failure branch above dismisses it.
                        if (dialog.isShowing()) dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions thrown while starting the load finish the activity with RESULT_CANCELED
            // and ERROR=true.
            Crashlytics.getInstance().log(Log.ERROR, TAG, "Error reading intent extras.");
            Crashlytics.getInstance().recordException(e);
            Log.e(TAG, "Error reading intent extras.", e);

            Intent resultIntent = new Intent();
            resultIntent.putExtra("ERROR", true);
            setResult(RESULT_CANCELED, resultIntent);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Crashlytics.getInstance().log(Log.INFO, TAG, "Setting screen name: " + TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
