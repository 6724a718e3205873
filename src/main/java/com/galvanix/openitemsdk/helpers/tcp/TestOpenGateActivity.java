/*
 * Provides a screen for testing a TCP gate trigger. On start it shows whether the Wi-Fi and
 * network checks pass, the device's IP and the stored controller IP. The test button builds an
 * OpenGateViaTCPTask from the current field values and executes it. The task reports back through
 * onCompleteOfflineGateTrigger, which shows SUCCESS or FAIL.
 */
package com.galvanix.openitemsdk.helpers.tcp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;

@SuppressWarnings("ALL")
public class TestOpenGateActivity extends AppCompatActivity implements OpenGateViaTCPTask.Callback {
    protected String TAG;
    protected Activity _activity = this;
    TextView tvWifiStatus;
    TextView tvIPSameNetwork;
    TextView tvDeviceIP;
    TextView tvResult;
    EditText txtControllerIP;
    EditText txtBarcode;
    EditText txtPulse;
    Button btnTestGate;
    Button btnBack;
    CheckBox checkBoxIsGCGate;

    NetworkInfo wifiInfo;
    WifiManager wifiManager;
    OpenGateViaTCPTask openGateViaTCPTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TAG is set first so the error logging in the steps below can use it.
        TAG = "TestOpenGateActivity";
        try {
            // Layout inflation and super.onCreate are each wrapped separately, so a failure in one
            // shows an alert and onCreate still goes on.
            setContentView(R.layout.activity_test_open_gate);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
        }
        try {
            super.onCreate(savedInstanceState);
        } catch (Exception ex) {
            Log.e(TAG, "onCreate", ex);
            DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
        }
        tvWifiStatus = findViewById(R.id.tv_wifi_status);
        tvIPSameNetwork = findViewById(R.id.tv_ip_same_network);
        tvDeviceIP = findViewById(R.id.tv_device_ip);
        tvResult = findViewById(R.id.tv_result);
        txtControllerIP = findViewById(R.id.tv_controller_ip);
        txtBarcode = findViewById(R.id.tv_barcode);
        txtPulse = findViewById(R.id.tv_pulse);
        btnTestGate = findViewById(R.id.button_test_gate);
        checkBoxIsGCGate = findViewById(R.id.checkbox);
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // The Wi-Fi service is fetched from the application context rather than the activity.
        wifiManager = (WifiManager) this.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The task must exist before testConnection calls its checks. It is built before the
        // controller IP field is filled, so it carries whatever the layout starts with.
        openGateSetup();
        testConnection();
        btnTestGate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh task is built on each click so it picks up the IP, barcode, pulse and
                // gate-type values entered since.
                openGateSetup();
                openGateViaTCPTask.execute();
            }
        });
        btnBack = (Button) findViewById(R.id.button_back);
        // The back button is null-checked in case the layout has no such view.
        if (btnBack != null) {
            btnBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    private void openGateSetup() {
        openGateViaTCPTask = new OpenGateViaTCPTask(this, wifiInfo, wifiManager);
        // The pulse text is sent with a "pulse" prefix; for example, an entry of 3 is sent as
        // "pulse3".
        openGateViaTCPTask.setIPAndBarcode(txtControllerIP.getText().toString(), txtBarcode.getText().toString(), "pulse" + txtPulse.getText().toString(), checkBoxIsGCGate.isChecked());
    }

    private void testConnection() {
        boolean wifiOK = openGateViaTCPTask.checkWifi();
        boolean networkOK = openGateViaTCPTask.checkNetwork();
        printResult(wifiOK, tvWifiStatus);
        printResult(networkOK, tvIPSameNetwork);
        txtBarcode.setText("");
        // Formatter turns the integer Wi-Fi address into dotted form for display.
        String ip = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
        String controllerIP = OpenItemData.getInstance().getLocalTriggerIpAddress();
        tvDeviceIP.setText(ip);
        // The stored trigger address is pre-filled, so a click without editing uses it.
        txtControllerIP.setText(controllerIP);
    }

    private void printResult(boolean success, TextView textView) {
        if (success) {
            textView.setText("YES");
            textView.setTextColor(getResources().getColor(R.color.success));
        } else {
            textView.setText("NO");
            textView.setTextColor(Color.RED);
        }
    }

    @Override
    public void onCompleteOfflineGateTrigger(int result) {
        // Any result other than Success is shown as a failure.
        if (result == OpenGateViaTCPTask.Success) {
            tvResult.setText("Result: SUCCESS");
        } else {
            tvResult.setText("Result: FAIL");
        }
    }
}
