/*
 * Drives a scanner LED on several handheld models, choosing how to switch it from the model string
 * read once into curModel. Qualcomm models go through DeviceAPI native calls guarded by the power
 * flag, MTK models through broadcast intents, and three further model strings through writes to a
 * sysfs brightness file. Callers are expected to call init first, which creates the Timer that
 * blink uses to schedule an OffTask; free drops that Timer and turns the light off. On, off and
 * blink share the instance's power flag and Timer, plus the static lastTime throttle, and the
 * public switching methods are synchronized on the instance.
 */
package com.rscja.deviceapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.util.MessageUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Meant to be used through getInstance so every caller shares one Timer and power flag; the public
 * constructor still allows extra instances, each with its own Timer.
 */
public class ScanerLedLight extends Device {
    public static final String TAG = "ScanerLedLight";
    public static ScanerLedLight single;
    public static boolean DEBUG = false;
    /**
     * Start time of the last accepted pulse in the throttled blink overload; it begins at
     * class-load time, so that overload skips calls made within onTime + offTime of loading.
     */
    public static long lastTime = System.currentTimeMillis();
    /**
     * Read once at class load; every branch below compares against this value.
     */
    public static String curModel = DeviceConfiguration.getModel();
    /**
     * Null until init runs for a supported model, and set back to null by free; while null, blink
     * turns the light on but schedules no off.
     */
    public Timer mTimer = null;

    /**
     * sysfs brightness files for the C66_SMD450_90 and C61_SMD450_90 models; the switch methods
     * return false when the file does not exist.
     */
    public final String C66LEDPath = "/sys/class/leds/gpio44-led/brightness";
    public final String C61LEDPath= "/sys/class/leds/gpio86-led/brightness";//c61 90版本添加的辅助灯

    /**
     * 蓝灯背光
     */
    public final String P80LEDPath= "/sys/class/leds/blue/brightness";

    public ScanerLedLight() {
    }

    /**
     * Creates the shared instance lazily on the first call.
     */
    public static synchronized ScanerLedLight getInstance() {
        if (single == null) {
            synchronized (ScanerLedLight.class) {
                if (single == null) {
                    single = new ScanerLedLight();
                }
            }
        }
        return single;
    }

    /**
     * One-shot task scheduled by blink: after the delay it calls the enclosing instance's off with
     * the Context given to blink, then cancels itself.
     */
    public class OffTask extends TimerTask {
        public Context context = null;

        public OffTask(Context c) {
            context = c;
        }

        @Override
        public void run() {
            if (DEBUG) {
                Log.d(TAG, "OffTask off");
            }
            // off is synchronized, so the timer thread waits for any On or blink still running on
            // another thread.
            off(context);
            cancel();
        }
    }

    /**
     * True only for the seven listed MTK model constants; these models are switched by broadcast
     * rather than native calls.
     */
    private boolean isMTK() {
        if (DeviceConfiguration.C6000_6735.equals(curModel)
                || DeviceConfiguration.H100_6735.equals(curModel)
                || DeviceConfiguration.C70_6735.equals(curModel)
                || DeviceConfiguration.C72_6735.equals(curModel)
                || DeviceConfiguration.C70_6763.equals(curModel)
                || DeviceConfiguration.C71_6763.equals(curModel)
                || DeviceConfiguration.C72_6763.equals(curModel)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Mixes a DeviceConfiguration constant with literal model strings; these literals differ from
     * the "_90" literals handled by the sysfs branches.
     */
    private boolean isQualcomm() {
        if (DeviceConfiguration.C6000_8909.equals(curModel)
                || "H100_8953".equals(curModel)
                || "P80_8953".equals(curModel)
                || "C66_8953".equals(curModel)
        ) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开扫描灯
     */
    public synchronized void On(Context context) {
        if (DEBUG) {
            Log.d(TAG, "On()");
        }
        // The power flag keeps repeated On calls from reissuing the native call; the MTK branch
        // has no such guard and broadcasts every time.
        if (isQualcomm()) {
            if (!isPowerOn()) {
                if (DEBUG) {
                    Log.d(TAG, "--------On()------------");
                }
                DeviceAPI.getInstance().ScanerLed_On(curModel);
                setPowerOn(true);
            }
        } else if (isMTK()) {
            ScanLED(true, context);
        }
        if (DEBUG) {
            Log.d(TAG, "curModel =" + curModel);
        }
        // Checked after and independently of the chipset branch, so for these models the sysfs
        // file is written on every call, even if the light is already on.
        if ("C66_SMD450_90".equals(curModel)) {
            if (DEBUG) {
                Log.d(TAG, "c66 android 90扫描灯");
            }
            C66_SMD450_90_LEDSwitch(true);
        } else if ("C61_SMD450_90".equals(curModel)) {
            if (DEBUG) {
                Log.d(TAG, "c61 android 90扫描灯");
            }
            C61_SMD450_90_LEDSwitch(true);
        } else if ("P80_8953_90".equals(curModel)) {
            if (DEBUG) {
                Log.d(TAG, "p80 android 90扫描灯");
            }
            P80_90_LEDSwitch(true);
        } else {
            if (DEBUG) {
                Log.d(TAG, "未知");
            }
        }
    }

    /**
     * Writes "1" or "0" to the C66 brightness file and returns whether the write succeeded; a
     * missing file or any IO error is logged and yields false.
     */
    private boolean C66_SMD450_90_LEDSwitch(boolean isOpen) {
        if (DEBUG) {
            Log.d(TAG, "C66_SMD450_90_LEDSwitch begin  isOpen=" + isOpen);
        }
        File ledFiles = new File(C66LEDPath);
        if (!ledFiles.exists()) {
            Log.e(TAG, "路径不存在：" + C66LEDPath);
            return false;
        }
        OutputStream fos = null;
        try {
            String isOpenValue = "0";
            if (isOpen) {
                isOpenValue = "1";
            } else {
                isOpenValue = "0";
            }
            // FileOutputStream opens the file for writing rather than appending, and the finally
            // block closes it even when the write fails.
            fos = new FileOutputStream(ledFiles);
            fos.write(isOpenValue.getBytes());
            fos.flush();
            if (DEBUG) {
                Log.d(TAG, "C66_SMD450_90_LEDSwitch ok");
            }
            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "FileNotFoundException e =" + e.toString());
            return false;
        } catch (IOException e) {
            Log.e(TAG, "IOException e =" + e.toString());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Same write sequence as the C66 switch, against the C61 path; callers ignore the returned
     * flag.
     */
    private boolean C61_SMD450_90_LEDSwitch(boolean isOpen) {
        if (DEBUG) {
            Log.d(TAG, "C61_SMD450_90_LEDSwitch begin  isOpen=" + isOpen);
        }
        File ledFiles = new File(C61LEDPath);
        if (!ledFiles.exists()) {
            Log.e(TAG, "路径不存在：" + C61LEDPath);
            return false;
        }
        OutputStream fos = null;
        try {
            String isOpenValue = "0";
            if (isOpen) {
                isOpenValue = "1";
            } else {
                isOpenValue = "0";
            }
            fos = new FileOutputStream(ledFiles);
            fos.write(isOpenValue.getBytes());
            fos.flush();
            if (DEBUG) {
                Log.d(TAG, "C61_SMD450_90_LEDSwitch ok");
            }
            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "FileNotFoundException e =" + e.toString());
            return false;
        } catch (IOException e) {
            Log.e(TAG, "IOException e =" + e.toString());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Unlike the other two switches, writes raw byte arrays: a three-byte value to turn on and a
     * single byte to turn off.
     */
    private boolean P80_90_LEDSwitch(boolean isOpen) {
        if (DEBUG) {
            Log.d(TAG, "P80_90_LEDSwitch begin  isOpen=" + isOpen);
        }
        File ledFiles = new File(P80LEDPath);
        if (!ledFiles.exists()) {
            Log.e(TAG, "路径不存在：" + P80LEDPath);
            return false;
        }
        OutputStream fos = null;
        try {
            fos = new FileOutputStream(ledFiles);
            if (isOpen) {
                byte[] isOpenValue = {0x32, 0x35, 0x35};
                fos.write(isOpenValue);
            } else {
                byte[] isOpenValue = {0x30};
                fos.write(isOpenValue);
            }
            fos.flush();
            if (DEBUG) {
                Log.d(TAG, "P80_90_LEDSwitch ok");
            }
            return true;
        } catch (FileNotFoundException e) {
            Log.e(TAG, "FileNotFoundException e =" + e.toString());
            return false;
        } catch (IOException e) {
            Log.e(TAG, "IOException e =" + e.toString());
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fixed 500 ms pulse. On Qualcomm models it returns early if the light is already on, so a
     * running pulse is not extended; other models are switched on again and get an extra OffTask
     * on each call.
     */
    public synchronized void blink(Context context) {
        if (isQualcomm()) {
            if (isPowerOn()) {
                return;
            }
        }
        On(context);
        if (mTimer != null) {
            mTimer.schedule(new OffTask(context), 500);
        }
    }

    /**
     * Throttled pulse: the light is turned on only if at least onTime + offTime ms have passed
     * since the last accepted pulse, and it stays on for onTime.
     */
    public synchronized void blink(Context context, int onTime, int offTime) {
        if (isQualcomm()) {
            if (isPowerOn()) {
                return;
            }
        }
        // Both durations are floored at 50 ms. Example: onTime 20 and offTime 100 become 50 and
        // 100, so a call is accepted only once 150 ms have passed since lastTime, and its OffTask
        // fires after 50 ms.
        if (offTime < 50) offTime = 50;
        if (onTime < 50) onTime = 50;
        if (System.currentTimeMillis() - lastTime >= onTime + offTime) {
            getInstance().On(context);
            // lastTime is updated only when a pulse is accepted, so rejected calls do not push the
            // next allowed time back.
            lastTime = System.currentTimeMillis();
            if (mTimer != null) {
                mTimer.schedule(new OffTask(context), onTime);
            }
        }
    }

    /**
     * 关闭扫描灯
     */
    public synchronized void off(Context context) {
        // Mirrors On: the native off call happens only while the power flag is set, so off on an
        // already-off Qualcomm light does nothing.
        if (isQualcomm()) {
            if (isPowerOn()) {
                if (DEBUG) {
                    Log.d(TAG, "--------off()------------");
                }
                DeviceAPI.getInstance().ScanerLed_Off(curModel);
                setPowerOn(false);
            }
        } else if (isMTK()) {
            ScanLED(false, context);
        }
        // The sysfs models are written again on every off, whatever their current state.
        if ("C66_SMD450_90".equals(curModel)) {
            C66_SMD450_90_LEDSwitch(false);
        } else if ("C61_SMD450_90".equals(curModel)) {
            C61_SMD450_90_LEDSwitch(false);
        } else if ("P80_8953_90".equals(curModel)) {
            P80_90_LEDSwitch(false);
        }
    }

    /**
     * 释放扫描灯资源
     */
    public synchronized void free() {
        // Only Qualcomm models get a native release; every branch clears mTimer, so after free,
        // blink schedules no off until init runs again.
        if (isQualcomm()) {
            DeviceAPI.getInstance().ScanerLed_Free(curModel);
            setPowerOn(false);
            mTimer = null;
        }
        if (isMTK()) {
            mTimer = null;
        }

        if ("C66_SMD450_90".equals(curModel)) {
            mTimer = null;
            C66_SMD450_90_LEDSwitch(false);
        }

        if ("P80_8953_90".equals(curModel)) {
            mTimer = null;
            P80_90_LEDSwitch(false);
        }

        if ("C61_SMD450_90".equals(curModel)) {
            mTimer = null;
            C61_SMD450_90_LEDSwitch(false);
        }
    }

    /**
     * 初始化扫描灯
     */
    public synchronized void init() {
        Log.d(TAG, "init()  Model=" + curModel);
        // Each supported model gets a fresh Timer; a model matching none of these checks keeps its
        // previous mTimer, which is null unless set before.
        if (isQualcomm()) {
            DeviceAPI.getInstance().ScanerLed_Init(curModel);
            mTimer = new Timer();
        }
        if (isMTK()) {
            mTimer = new Timer();
        }
        if ("C66_SMD450_90".equals(curModel)) {
            mTimer = new Timer();
        }
        if ("P80_8953_90".equals(curModel)) {
            mTimer = new Timer();
        }
        if ("C61_SMD450_90".equals(curModel)) {
            mTimer = new Timer();
        }
    }

    /**
     * mtk僅支持扫描，辅助灯
     *
     * @param context Context
     */
    public void openAuxiliaryLight(Context context) {
        // Only MTK models react; on other models, or with a null Context, nothing is sent. Sends
        // the same broadcast as closeAuxiliaryLight but with value 255 instead of 0.
        if (isMTK()) {
            if (DEBUG) {
                Log.d(TAG, "scanAuxiliaryLight begin");
            }
            if (context != null) {
                String action = "com.chengwei.pupilled.statuschanged";
                String key = "value";
                int value = 255;
                MessageUtil.broadcastInt(action, key, value, context);
            }
        }
    }

    /**
     * mtk僅支持扫描，辅助灯
     *
     * @param context context
     */
    public void closeAuxiliaryLight(Context context) {
        // Counterpart of openAuxiliaryLight, sending value 0; its debug message is the same as in
        // the open method.
        if (isMTK()) {
            if (DEBUG) {
                Log.d(TAG, "scanAuxiliaryLight begin");
            }
            if (context != null) {
                String action = "com.chengwei.pupilled.statuschanged";
                String key = "value";
                int value = 0;
                MessageUtil.broadcastInt(action, key, value, context);
            }
        }
    }

    /**
     * 通过广播开关MTK机型的扫描灯
     */
    private void ScanLED(boolean flag, Context context) {
        // Checks isMTK again although both callers already did; with a null Context the request is
        // dropped silently, so On and off have no effect for MTK models without a Context.
        if (isMTK()) {
            if (context != null) {
                // Uses Context.sendBroadcast directly, unlike the auxiliary light methods, which
                // go through MessageUtil; the value extra is 255 for on and 0 for off.
                Intent intent = new Intent("com.chengwei.scanled.statuschanged");
                if (flag) {
                    intent.putExtra("value", 255);
                } else {
                    intent.putExtra("value", 0);
                }
                context.sendBroadcast(intent);
            }
        }
    }
}
