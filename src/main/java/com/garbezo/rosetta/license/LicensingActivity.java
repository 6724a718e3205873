/*
 * Screen that inflates the licensing layout on creation and obtains the instance returned by
 * LicenseManager.getInstance(), keeping that reference only until the activity is destroyed.
 */
package com.garbezo.rosetta.license;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.garbezo.rosetta.R;
import com.garbezo.rosetta.lib.exceptions.InitializationException;
import com.garbezo.rosetta.lib.license.LicenseManager;

public class LicensingActivity extends AppCompatActivity {
    public static final String TAG = "LicensingActivity";

    public static final String EXTRA_WYOBIID_CLIENT_CONFIG_KEY = "CLIENT_CONFIG_KEY";
    public static final String EXTRA_VERIFY_REQUEST = "VERIFY";

    public static final String TESTDLLicense = "YOUR_LICENSE_KEY";

    ProgressDialog mDownloadFile;
    LicenseManager mLicenseManager;

    RequestQueue requestQueue;

    LicenseViewModel mViewModel;

    LinearLayout lValid;
    TextView tvActivated;
    EditText etLicenseKey;
    Button btnActivate, btnVerify;
    TextView tvVerification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licensing);

        // If getInstance throws InitializationException, the error is only logged and
        // mLicenseManager stays null, so any later use must check for null first.
        try {
            mLicenseManager = LicenseManager.getInstance();

        } catch (InitializationException e) {
            Log.d(TAG, e.toString());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the reference on destroy stops this activity from holding the manager after it
        // is gone; any later access in this instance sees null.
        mLicenseManager = null;
    }

}
