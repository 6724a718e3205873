/*
 * Picks one of two scanner driver singletons, forwards IScanner calls to it, and is shared through
 * a lazily created instance. The constructor chooses BarcodeRfidScanner on Android 9 or later and
 * RfidBarcodeScanner otherwise. While the older driver is active, most calls first run setScanner.
 * On its first run with a non-null Context, setScanner reads the scanner app version from system
 * settings and switches to BarcodeRfidScanner when the major number is 7 or more. Five calls skip
 * this selection and always go to BarcodeRfidScanner.
 */
package com.obmeren.utility;

import app.scanner.BarcodeRfidScanner;
import app.scanner.RfidBarcodeScanner;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.obmeren.IScanner;

public class ScannerUtility implements IScanner {

    /**
     * Log tag for the selection messages; it is public and not final, so it can be changed per
     * instance.
     */
    public String TAG = "DeviceAPI_ScannerUtil";

    /**
     * Field initializers run before this body wherever they appear, so both drivers are already
     * set when compared, and iScanner's null initializer is overwritten here.
     */
    public ScannerUtility() {

        if(isNewScanner()){
            iScanner = newActionUtility;
        }else {
            iScanner = oldActionUtility;
        }
    }

    /**
     * Both driver singletons are fetched for every instance, whichever one becomes active. The
     * direct-forwarding methods rely on newActionUtility existing on any Android version.
     */
    public IScanner oldActionUtility = RfidBarcodeScanner.getInstance();
    public IScanner newActionUtility = BarcodeRfidScanner.getInstance();

    /**
     * Active driver. Within this class it is assigned only by the constructor and setScanner70,
     * and it only ever changes from the old driver to the new one.
     */
    public IScanner iScanner =null;

    public static ScannerUtility scannerInerface;
    /**
     * Creates the instance on the first call and returns the same object afterwards; the lock is
     * taken only while the field is still null.
     */
    public static ScannerUtility getScannerInerface() {
        if (scannerInerface == null) {
            synchronized (ScannerUtility.class) {         // 添加同步锁
                if (scannerInerface == null) {            // 双重校验
                    scannerInerface = new ScannerUtility();
                }
            }
        }
        return scannerInerface;
    }

    /**安卓9及以上为新平台*/
    public static boolean isNewScanner(){
        // API 28 and above count as the new platform, which is Android 9 and later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Stays true until setScanner runs with a non-null Context, so calls made with a null Context
     * keep retrying the version check.
     */
    public boolean isFirst = true;
    /**
     * Version check for the old-driver path. It returns at once when the new driver is already
     * active or when the check has already run.
     */
    private void setScanner(Context context) {

        if(iScanner == newActionUtility) return;
         // This is logged on every call while the old driver is active, even after the check is
         // done.
         Log.d(TAG,"iScanner != newActionUtility");
         if (!isFirst)
            return;
        if (context != null) {
            try {
                String strName = Settings.System.getString(context.getContentResolver(), "Scanner_versionName");
                // The version code is only logged; the decision uses the name alone.
                int code = Settings.System.getInt(context.getContentResolver(), "Scanner_versionCode", 0);
                Log.d(TAG, "strName=" + strName + " code=" + code);
                // A missing name, or a name without a dot, leaves the old driver in place.
                if (strName != null && strName.contains(".")) {
                    if (strName.length() >= 2) {
                        // The major version is the text before the first dot. For example, "7.2.1"
                        // gives 7 and switches, "6.9" gives 6 and stays, and "10.0" gives 10 and
                        // switches. A non-numeric prefix throws NumberFormatException, which the
                        // catch only logs.
                        int index = Integer.parseInt(strName.split("\\.")[0]);
                        if (index >= 7) {
                            setScanner70();
                        }
                    }
                }
            } catch (Exception ex) {
                Log.d(TAG, "setScanner ex=" + ex.toString());
            }
            // This sits after the try, so a failed lookup or parse still marks the check as done,
            // and the old driver is then kept for the rest of the instance's life.
            isFirst = false;
        }
    }

    /**
     * Public, so callers can force the new driver; nothing in this class switches back to the old
     * one.
     */
    public void setScanner70()  {
        Log.d(TAG,"setScanner70");
        this.iScanner = newActionUtility;
    }

    @Override
    public void resetScan(Context context) {
        // Each forwarding method resolves the driver first, so the call reaches whichever driver
        // the version check chose.
        setScanner(context);
        iScanner.resetScan(context);
    }

    @Override
    public void stopScan(Context context,int type) {
        setScanner(context);
        iScanner.stopScan(context,type);
    }

    @Override
    public void startScan(Context context,int type) {
        setScanner(context);
        iScanner.startScan(context, type);
    }

    @Override
    public void setOutputMode(Context context, int mode) {
        setScanner(context);
        iScanner.setOutputMode(context,mode);
    }

    @Override
    public void enableEnter(Context context, boolean enable) {
        setScanner(context);
        iScanner.enableEnter(context,enable);
    }

    @Override
    public void enableTAB(Context context, boolean enable) {
        setScanner(context);
        iScanner.enableTAB(context,enable);
    }

    @Override
    public void enableFunction(Context context, int functionId) {
        setScanner(context);
        iScanner.enableFunction(context,functionId);
    }

    @Override
    public void disableFunction(Context context, int functionId) {
        setScanner(context);
        iScanner.disableFunction(context,functionId);
    }

    @Override
    public void setContinuousScan(Context context, boolean enable) {
        setScanner(context);
        iScanner.setContinuousScan(context, enable);
    }

    @Override
    public void setContinuousScanTimeOut(Context context, int timeOut) {
        setScanner(context);
        iScanner.setContinuousScanTimeOut(context,timeOut);

    }

    @Override
    public void setContinuousScanIntervalTime(Context context, int time) {
        setScanner(context);
        iScanner.setContinuousScanIntervalTime(context, time);
    }

    @Override
    public void setSuffix(Context context, String suffix) {
        setScanner(context);
        iScanner.setSuffix(context, suffix);
    }

    @Override
    public void setPrefix(Context context, String prefix) {
        setScanner(context);
        iScanner.setPrefix(context, prefix);
    }

    @Override
    public void interceptTrimLeft(Context context, int interceptTrimLeft) {
        setScanner(context);
        iScanner.interceptTrimLeft(context, interceptTrimLeft);

    }

    @Override
    public void interceptTrimRight(Context context, int interceptTrimRight) {
        setScanner(context);
        iScanner.interceptTrimRight(context, interceptTrimRight);
    }

    @Override
    public void setBarcodeEncodingFormat(Context context, int barcodeEncodingFormat) {
        setScanner(context);
        iScanner.setBarcodeEncodingFormat(context, barcodeEncodingFormat);
    }

    @Override
    public void setScanResultBroadcast(Context context, String action, String extraDataName) {
        setScanner(context);
        iScanner.setScanResultBroadcast(context,action,extraDataName);
    }

    @Override
    public void setScanResultBroadcastRFID(Context context, String action, String extraDataName) {
        setScanner(context);
        iScanner.setScanResultBroadcastRFID(context,action,extraDataName);
    }

    @Override
    public void setContinuousScanRFID(Context context, boolean enable) {
        setScanner(context);
        iScanner.setContinuousScanRFID(context,enable);
    }

    @Override
    public void setContinuousScanTimeOutRFID(Context context, int timeOut) {
        setScanner(context);
        iScanner.setContinuousScanTimeOutRFID(context,timeOut);
    }

    @Override
    public void setContinuousScanIntervalTimeRFID(Context context, int time) {
        setScanner(context);
        iScanner.setContinuousScanIntervalTimeRFID(context,time);
    }

    @Override
    public void setRFIDEncodingFormat(Context context, int format) {
        setScanner(context);
        iScanner.setRFIDEncodingFormat(context,format);
    }

    @Override
    public void setScanOutTime(Context context, int type) {
        setScanner(context);
        iScanner.setScanOutTime(context,type);
    }

    @Override
    public void setParam_zebra(Context context, int nnetidtime, int nnetidtype) {
        setScanner(context);
        iScanner.setParam_zebra(context,nnetidtime,nnetidtype);
    }

    @Override
    public void enableScanTakePhoto(Context context, boolean enable) {
        // Photo capture bypasses iScanner and always uses the new driver, even on systems where
        // the old driver is active.
        newActionUtility.enableScanTakePhoto(context,enable);
    }

    @Override
    public void scanTakePhoto(Context context) {
        newActionUtility.scanTakePhoto(context);
    }

    @Override
    public void setScanKey(Context context, int scanKey, int[] scanKeys) {
        setScanner(context);
        iScanner.setScanKey(context,scanKey,scanKeys);
    }

    @Override
    public void setUHFPower(Context context, int power) {
        setScanner(context);
        iScanner.setUHFPower(context,power);
    }

    @Override
    public void setUHFMode(Context context, int type) {
        // UHF mode also goes straight to the new driver, while setUHFPower follows the selected
        // driver, so on the old path the two settings reach different drivers.
        newActionUtility.setUHFMode(context,type);
    }

    @Override
    public void setReleaseScan(Context context, boolean enable) {
        setScanner(context);
        iScanner.setReleaseScan(context,enable);
    }

    @Override
    public void enableAuxiliaryLight(Context context, boolean enable) {
        setScanner(context);
        iScanner.enableAuxiliaryLight(context,enable);
    }

    @Override
    public void enablePlayFailureSound(Context context, boolean enable) {
        setScanner(context);
        iScanner.enablePlayFailureSound(context,enable);
    }

    @Override
    public void enableVibrate(Context context, boolean enable) {
        setScanner(context);
        iScanner.enableVibrate(context,enable);
    }

    @Override
    public void setGroupSeparator(Context context, boolean enable) {
        setScanner(context);
        iScanner.setGroupSeparator(context,enable);
    }

    @Override
    public void enableBarcodeNotRepeat(Context context, boolean enable) {
        setScanner(context);
        iScanner.enableBarcodeNotRepeat(context,enable);
    }

    @Override
    public void open(Context context) {
        setScanner(context);
        iScanner.open(context);
    }

    @Override
    public void close(Context context) {
        setScanner(context);
        iScanner.close(context);
    }

    @Override
    public void setScanFailureBroadcast(Context context, boolean enable) {
        setScanner(context);
        iScanner.setScanFailureBroadcast(context,enable);
    }

    @Override
    public void setBarcodeContinuousMode(Context context, int timeout) {
        // Continuous barcode mode always targets the new driver, skipping the version check.
        newActionUtility.setBarcodeContinuousMode(context,timeout);
    }

    @Override
    public void enableBlockScankey(Context context, boolean enable) {
        // Scan-key blocking likewise always targets the new driver.
        newActionUtility.enableBlockScankey(context,enable);
    }

    @Override
    public void enablePlaySuccessSound(Context context, boolean enable) {
        setScanner(context);
        // Success sound follows the normal selection, unlike the failure sound setting, which uses
        // the same pattern through iScanner too.
        iScanner.enablePlaySuccessSound(context,enable);
    }

    @Override
    public void filterCharacter(Context context, String characters) {
        setScanner(context);
        iScanner.filterCharacter(context,characters);
    }
}
