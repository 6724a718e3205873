/*
 * Validates a remote by nearby Wi-Fi. It starts a scan, waits four seconds, and then compares the
 * scan results against the comma-separated SSID list from AppData. If an allowed network is in
 * range, its SSID is emitted under the proximity key. Otherwise the Single fails with a proximity
 * error, or with a Wi-Fi-disabled error when Wi-Fi is off.
 */
package com.galvanix.accesscontrol.modules.remote.lib.validators;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.exceptions.WifiDisabledException;
import com.galvanix.accesscontrol.modules.remote.lib.Remote;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.wifi.WifiProximityException;
import com.galvanix.openitemsdk.helpers.StringHelper;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class WifiBasedValidationStrategy implements IValidationStrategy{

    private static final String TAG = "WifiValidation";
    String PARAM_KEY_WIFI_PROXIMITY = "ProximityWifiSSID";

    /**
     * The allowed list is the outer loop, so the earliest allowed entry that is in range wins,
     * matched without regard to case, and the scan's own spelling is returned. For example,
     * allowed ["Office","Lab"] with scan ["lab","OFFICE"] returns "OFFICE". Null results give
     * null.
     */
    final String getProximityWifiSSID(String[] acceptableSSIDS, List<ScanResult> results)
    {
        if(results!= null) {
            for(String acceptable : acceptableSSIDS) {
                for (ScanResult res : results) {
                    if(acceptable.equalsIgnoreCase(res.SSID))
                        return res.SSID;
                }
            }
        }
        return null;
    }

    @Override
    public Single<Map<String, Object>> doValidation(Context context, Remote remote)
    {
        Log.d(TAG,"Performing Validation");

        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // The list is split on commas only, with no trimming, so "Office, Lab" yields the entries
        // "Office" and " Lab". It is read when doValidation is called, not when the Single is
        // subscribed.
        String[] ssids = AppData.getInstance().getMobileAppRemoteWifiProximity().split(",");

        remote.log(TAG, "Acceptable SSIDS: " + AppData.getInstance().getMobileAppRemoteWifiProximity());

        //Check if Wifi is Enabled
        return Single.create(emitter -> {
            if(wifiManager.isWifiEnabled())
            {
                wifiManager.startScan();

                // Give the scan time to complete before reading the results
                Timer mTimer = new Timer();
                // After 4000 ms the results are read on the Timer's thread, so success or error is
                // emitted from that thread rather than the subscriber's.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        List<ScanResult> inRangeSSIDs = wifiManager.getScanResults();
                        String ssid = getProximityWifiSSID(ssids, inRangeSSIDs);

                        remote.log(TAG, "In Range SSID Count: " +inRangeSSIDs.size());
                        // A null or empty match both count as not in range.
                        if(!StringHelper.isNullOrEmpty(ssid))
                        {
                            Log.d(TAG, "Found Wifi SSID: "+ssid);
                            remote.log(TAG, "Found Wifi SSID: "+ssid);
                            Map<String,Object> params = new HashMap<>();
                            params.put(PARAM_KEY_WIFI_PROXIMITY, ssid);
                            emitter.onSuccess(params);
                        } else {
                            Log.d(TAG, "Proximity Wifi Not In Range");
                            remote.log(TAG, "Proximity Wifi Not In Range");
                            emitter.onError(new WifiProximityException());
                        }
                    }
                }, 4000);
            } else {
                remote.log(TAG, "Wifi Disabled");
                emitter.onError(new WifiDisabledException());
            }
        });
    }

    @Override
    public String getTag() {
        return TAG;
    }
}
