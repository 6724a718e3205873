/*
 * Start-up screen that makes sure storage, phone-state and internet permissions are granted, then
 * initializes the ExIdLicense singleton with itself as the license callback. If the cached license
 * authenticates and is not within 15 days of expiry, or acquiring a license is not wanted, it
 * fires the singleton's init callback and closes. Otherwise it requests registration and waits.
 * Registration outcomes come back through onLicenseSuccess or onLicenseFailed into
 * initLicenseDone, which either closes or shows the message with Close and Retry buttons.
 */
package za.co.dorretix.exidlicense;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ExIdLicenseStartupActivity extends Activity
        implements ActivityCompat.OnRequestPermissionsResultCallback, ExIdLicense.ExIdLicenseCallbacks {

    /**
     * Intent extra key; a true value makes initLicense request registration even when
     * isAutoAcquireLicense is false.
     */
    public static String FORCE_REGISTER = "FORCE_REGISTER";

    private static final int REQUEST_WRITE_STORAGE = 112;

    private boolean forceRegister = false;

    private TextView tvPermission;
    private TextView tvLicense;
    private LinearLayout llDismiss;
    private Button btnClose;
    private Button btnRetry;

    /**
     * Decides by IsAuthenticated rather than by which callback fired, so the result text is shown
     * only on failure.
     */
    private void initLicenseDone(String msg) {

        if (!ExIdLicense.getInstance().IsAuthenticated()) {
            tvLicense.setText(msg);
            tvLicense.setBackgroundColor(Color.RED);
            btnClose.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            ExIdLicense.getInstance().doInitCallback();
            finish();
        }
    }

    private void initLicense() {
        tvPermission.setText("OK");
        tvPermission.setBackgroundColor(Color.GREEN);
        btnClose.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);

        ExIdLicense.getInstance().init(this, getApplicationContext());

        // An authenticated license inside its 15-day expiry window falls through and is renewed
        // through registration even when automatic acquisition is off.
        if (ExIdLicense.getInstance().IsAuthenticated() && !ExIdLicense.getInstance().LicenseExpiryPending()) {
            ExIdLicense.getInstance().doInitCallback();
            finish();
            return;
        }

        // Finishes without a license only when auto-acquire is off, no registration was forced and
        // no expiry is pending; the host still receives the init callback.
        if (!ExIdLicense.getInstance().isAutoAcquireLicense &&
                !forceRegister &&
                !ExIdLicense.getInstance().LicenseExpiryPending()) {
            tvLicense.setText("No License, acquiring disabled");
            ExIdLicense.getInstance().doInitCallback();
            finish();
            return;
        }

        tvLicense.setText("No License, acquiring...");
        // This activity serves as the Volley context; the result arrives later through the
        // callbacks registered by init above.
        ExIdLicense.getInstance().RequestRegistration(this);
    }

    private void permissionRequest() {
        btnClose.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
        // All three permissions are requested under code 112; the result handler looks only at the
        // grant results, not at the request code.
        ActivityCompat
                .requestPermissions(this,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_PHONE_STATE,
                                Manifest.permission.INTERNET}
                        , REQUEST_WRITE_STORAGE);
    }

    private boolean havePermissions() {
        return
                (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) &&
                        (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ex_id_license_startup);

        tvPermission = findViewById(R.id.tvPermission);
        tvLicense = findViewById(R.id.tvLicense);
        llDismiss = findViewById(R.id.llDismiss);
        btnClose = findViewById(R.id.btnClose);
        // Close lets the host continue without a license and still fires the init callback.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExIdLicense.getInstance().doInitCallback();
                finish();
            }
        });
        btnClose.setVisibility(View.GONE);

        btnRetry = findViewById(R.id.btnRetry);
        btnRetry.setVisibility(View.GONE);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry asks again for missing permissions, otherwise reruns the full license
                // start-up.
                if (!havePermissions())
                    permissionRequest();
                else
                    initLicense();
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // forceRegister stays false unless the extra is present.
            if (intent.hasExtra(FORCE_REGISTER)) {
                forceRegister = intent.getBooleanExtra(FORCE_REGISTER, false);
            }
        }

        llDismiss.setVisibility(View.VISIBLE);

        if (!havePermissions()) {
            permissionRequest();
        } else
            initLicense();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {

        boolean allGood = true;
        // An empty grantResults array leaves allGood true, so initLicense runs.
        for (int i : grantResults)
            if (i != PackageManager.PERMISSION_GRANTED) allGood = false;

        // On denial an alert appears along with Close and Retry; the status text changes only when
        // the alert's OK button is pressed.
        if (!allGood) {
            AlertDialog alert = new AlertDialog.Builder(this).create();
            alert.setTitle("Failed Permissions");
            alert.setMessage("License Card decoding cannot function without the requested permission");
            alert.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            tvPermission.setText("Permission rejected by user");
                            tvPermission.setBackgroundColor(Color.RED);
                        }
                    });
            alert.show();

            llDismiss.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
            btnRetry.setVisibility(View.VISIBLE);
        } else {
            initLicense();
        }
    }

    /**
     * Both outcomes funnel into initLicenseDone, which inspects authentication state rather than
     * the callback used.
     */
    @Override
    public synchronized void onLicenseFailed(String result) {
        initLicenseDone(result);
    }

    @Override
    public void onLicenseSuccess(String result) {
        initLicenseDone(result);
    }
}
