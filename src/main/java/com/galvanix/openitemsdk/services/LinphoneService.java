/*
 * Runs a Linphone SIP core inside an Android service and exposes it through static accessors.
 * onCreate turns on log collection, writes the two linphonerc config files into the app's files
 * directory, creates the core from them and sets its user agent when one is configured, its
 * enabled audio codecs and its certificate folder. onStartCommand publishes the instance, starts
 * the core and drives it with a timer that posts iterate calls to the handler every 20 ms.
 * onDestroy cancels the timer, stops and drops the core and clears the static instance, and
 * removing the app's task stops the service.
 */
package com.galvanix.openitemsdk.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import org.linphone.core.Core;
import org.linphone.core.CoreListenerStub;
import org.linphone.core.Factory;
import org.linphone.core.LogCollectionState;
import org.linphone.core.PayloadType;
import org.linphone.core.tools.Log;
import org.linphone.mediastream.Version;

public class LinphoneService extends Service {
    /**
     * Set only on the first onStartCommand, not in onCreate, so isReady and getCore report nothing
     * until the service has been started; cleared in onDestroy.
     */
    private static LinphoneService sInstance;
    private Core mCore;
    private Timer mTimer;
    private Handler mHandler;
    private CoreListenerStub mCoreListener;
    private boolean mPersistConnection;

    private final static String START_LINPHONE_LOGS = " ==== Device information dump ====";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static boolean isReady() {
        return sInstance != null;
    }

    public static LinphoneService getInstance() {
        return sInstance;
    }

    /**
     * Returns null before the first start and after destroy, so callers must check the result.
     */
    public static Core getCore() {
        return sInstance == null ? null : sInstance.mCore;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Points at getFilesDir(), the same folder openFileOutput writes to, so the config paths
        // handed to createCore match the copied files.
        String cacheDir = getFilesDir().getAbsolutePath();
        Factory.instance().setLogCollectionPath(cacheDir);
        Factory.instance().enableLogCollection(LogCollectionState.Enabled);
        Factory.instance().setDebugMode(true, "Linphone");

        Log.i(START_LINPHONE_LOGS);
        dumpDeviceInformation();
        dumpInstalledLinphoneInformation();

        // Created on the main thread that runs onCreate, so the iterate calls posted to it run on
        // that thread's looper.
        mHandler = new Handler();

        try {
            // An existing .linphonerc is kept across restarts, while the factory config is
            // overwritten from the package on every create. If either copy throws, the error is
            // logged and the core is still created from whatever files exist.
            copyIfNotExist(R.raw.linphonerc_default, cacheDir + "/.linphonerc");
            copyFromPackage(R.raw.linphonerc_factory, "linphonerc");
        } catch (IOException ioe) {
            org.linphone.core.tools.Log.e(ioe);
        }

        // The first path is the read-write config and the second the factory defaults, both
        // written just above.
        mCore = Factory.instance().createCore(cacheDir + "/.linphonerc", cacheDir + "/linphonerc", this);
        mCore.addListener(mCoreListener);
        mCore.setUseRfc2833ForDtmf(true);

        if(!StringHelper.isNullOrEmpty(OpenItemData.getInstance().getSIPUserAgent())){
            try { //Try to set the User Agent and Version
                Log.d("LinphoneService User Agent: " + OpenItemData.getInstance().getSIPUserAgent());

                String userAgent= "";
                String userAgentVersion= "";

                // A value like "App/2.1" gives name "App" and version "2.1"; text after a second
                // slash is ignored. "App//2.1" leaves the version empty and falls back to the
                // app's versionName, while "App/" throws on the missing second element, so the
                // catch below leaves the user agent unset.
                if(OpenItemData.getInstance().getSIPUserAgent().contains("/"))
                {
                    userAgent = OpenItemData.getInstance().getSIPUserAgent().split("/")[0];
                    userAgentVersion = OpenItemData.getInstance().getSIPUserAgent().split("/")[1];
                    if(StringHelper.isNullOrEmpty(userAgentVersion)) {
                        //If version is empty just use the current app's version name
                        PackageInfo pInfo = LinphoneService.this.getPackageManager().getPackageInfo(getPackageName(), 0);
                        userAgentVersion = pInfo.versionName;

                        Log.d("[LinphoneService] User Agent Version: " + userAgentVersion);
                    }
                }
                else{
                    //Otherwise use the entire agent as the user agent
                    userAgent = OpenItemData.getInstance().getSIPUserAgent();
                }

                mCore.setUserAgent(userAgent,userAgentVersion);
            }
            catch(Exception ex){
                //Just do nothing;
            }
        }

        String userAgent = OpenItemData.getInstance().getSIPUserAgent();

        // A non-empty codec list on the current work item enables the audio payload types whose
        // MIME type contains one of its comma-separated names, ignoring case, and disables the
        // rest; a name such as "G72" matches every MIME type containing it.
        if(OpenItemData.getInstance() != null && OpenItemData.getInstance().currentWorkItem != null &&!StringHelper.isNullOrEmpty(OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs()))
        {
            Log.d("VoiceClearance", "Supported Codecs: " + OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs());
            String[] codecs = OpenItemData.getInstance().currentWorkItem.workItemListItem.getSupportedSIPCodecs().split(",");

            for (final PayloadType pt : mCore.getAudioPayloadTypes()) {
                boolean enabled = false;
                for (String codec : codecs) {
                    if(pt != null){
                        if(!StringHelper.isNullOrEmpty(codec) && pt.getMimeType().toLowerCase().contains(codec.toLowerCase())){
                            enabled = true;
                        }
                    }
                }
                pt.enable(enabled);
            }
        }
        else
        {
            // Without a codec list only G729 is switched on here; the other payload types keep the
            // state the core gave them.
            Log.d("VoiceClearance", "Enabling All Codecs");
            PayloadType[] payloadTypes = mCore.getAudioPayloadTypes();
            for (PayloadType pt : payloadTypes) {

                //Enable G729
                if("G729".equalsIgnoreCase(pt.getMimeType())){
                    pt.enable(true);
                }
            }
        }



        configureCore();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        org.linphone.core.tools.Log.i("[LinphoneService]Service Started");
        // A repeat start command keeps the running core and timer, so the persist flag is read
        // only on the first start.
        if (sInstance != null) {
            org.linphone.core.tools.Log.i("[LinphoneService]Service Resume");
            return START_STICKY;
        }

        sInstance = this;


        if(intent != null){
            // A null intent, as in a sticky restart, keeps the default false.
            mPersistConnection = intent.getBooleanExtra("SIPPersistConnection",false);
        }

        Log.d("[LinphoneService] Persist Registration - " + mPersistConnection);

        // The core is started before iterations are scheduled because the timer's first run is
        // immediate.
        mCore.start();
        org.linphone.core.tools.Log.i("[LinphoneService]Service Started");
        TimerTask lTask =
                new TimerTask() {
                    @Override
                    public void run() {
                        mHandler.post(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mCore != null) {
                                            org.linphone.core.tools.Log.d("[LinphoneService]Service is still Running");
                                            mCore.iterate();
                                        }
                                    }
                                });
                    }
                };

        mTimer = new Timer("Linphone scheduler");
        // Delay 0 and period 20 ms: the timer thread only posts, so iterate runs on the handler's
        // thread about 50 times a second, and the mCore null check skips runs still queued after
        // onDestroy.
        mTimer.schedule(lTask, 0, 20);
        Log.d("[SIP]Service Started");
        return START_STICKY;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        // An exception ends this sequence at the failing step; it is logged and not rethrown.
        try {
            org.linphone.core.tools.Log.i("[LinphoneService]Service Destoried");

            mCore.removeListener(mCoreListener);

            if (mTimer != null) {
                mTimer.cancel();
            }

            // The core goes with the service even when persisting: with the timer stopped nothing
            // would iterate it, and the next start creates a core of its own.
            if (mCore != null) {
                mCore.stop();
                mCore = null;
            }

            sInstance = null;

            Log.d("LinPhoneService", "Release Service Resources");

            super.onDestroy();
        }
        catch(Exception ex){
            Log.d("Attempting to Shutdown Linphone Service");
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // stopSelf leads to onDestroy, so removing the app's task shuts the core down.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    private void configureCore() {
        // The folder is created once; if mkdir fails the error is logged and the path is still
        // given to the core.
        String path = getFilesDir().getAbsolutePath() + "/user-certs";
        File userCerts = new File(path);
        if (!userCerts.exists()) {
            if (!userCerts.mkdir()) {
                org.linphone.core.tools.Log.e(path + " can't be created.");
            }
        }
        mCore.setUserCertificatesPath(path);
    }

    private void dumpDeviceInformation() {
        // Logged right after the start marker, so collected logs begin with the device details;
        // each ABI is followed by a comma and a space.
        StringBuilder sb = new StringBuilder();
        sb.append("DEVICE=").append(Build.DEVICE).append("\n");
        sb.append("MODEL=").append(Build.MODEL).append("\n");
        sb.append("MANUFACTURER=").append(Build.MANUFACTURER).append("\n");
        sb.append("SDK=").append(Build.VERSION.SDK_INT).append("\n");
        sb.append("Supported ABIs=");
        for (String abi : Version.getCpuAbis()) {
            sb.append(abi).append(", ");
        }
        sb.append("\n");
        Log.i(sb.toString());
    }

    private void dumpInstalledLinphoneInformation() {
        // A failed lookup is logged and reported as an unknown version instead of stopping
        // onCreate.
        PackageInfo info = null;

        try {
            info = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException nnfe) {
            org.linphone.core.tools.Log.e(nnfe);
        }

        if (info != null) {
            org.linphone.core.tools.Log.i("[Service] Linphone version is ", info.versionName + " (" + info.versionCode + ")");
        } else {
            org.linphone.core.tools.Log.i("[Service] Linphone version is unknown");
        }
    }

    /**
     * Only the file name of target is used for the copy, so target must lie in the files directory
     * for the existence check and the write to refer to the same file.
     */
    private void copyIfNotExist(int ressourceId, String target) throws IOException {
        File lFileToCopy = new File(target);
        if (!lFileToCopy.exists()) {
            copyFromPackage(ressourceId, lFileToCopy.getName());
        }
    }

    private void copyFromPackage(int ressourceId, String target) throws IOException {
        // Mode 0 is MODE_PRIVATE, which replaces any existing file. Bytes are copied through an
        // 8048-byte buffer until read returns -1.
        FileOutputStream lOutputStream = openFileOutput(target, 0);
        InputStream lInputStream = getResources().openRawResource(ressourceId);
        int readByte;
        byte[] buff = new byte[8048];
        while ((readByte = lInputStream.read(buff)) != -1) {
            lOutputStream.write(buff, 0, readByte);
        }
        lOutputStream.flush();
        lOutputStream.close();
        lInputStream.close();
    }
}
