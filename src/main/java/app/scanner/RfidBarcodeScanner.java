/*
 * Turns each IScanner call into an Android broadcast whose action is one of the constants below
 * and whose extras carry the setting, so control passes from the caller to whatever receives those
 * actions, and nothing is read back. Callers reach it through getInstance, which lazily builds one
 * shared object. Apart from that instance, the only state is tag and debug, and both only feed the
 * empty log method. Each method with a body first returns silently on a null context. It then
 * sends one intent, built here or through MessageUtil.broadcastInt or broadcastBool with an
 * action, an extra key and a value. enableFunction and disableFunction also pause the calling
 * thread for 100 ms after sending.
 */
package app.scanner;

import android.content.Context;
import android.content.Intent;

import com.obmeren.IScanner;

import app.util.MessageUtil;

public class RfidBarcodeScanner implements IScanner {
    /**
     * Lazily created shared object returned by getInstance; being public, other code can also read
     * or replace it directly.
     */
    public static RfidBarcodeScanner instance;

    /**
     * Double-checked creation: the outer test skips the lock once the object exists, and the inner
     * test, run under the class lock, stops two threads that both saw null from each building
     * their own object.
     */
    public static RfidBarcodeScanner getInstance() {
        if (instance == null) {
            synchronized (RfidBarcodeScanner.class) {
                if (instance == null) {
                    instance = new RfidBarcodeScanner();
                }
            }
        }
        return instance;
    }
    /**
     * Only passed as the first argument of log, which ignores it.
     */
    public String tag = "ScannerInerface";
    /**
     * Gates the log calls; while false, the message strings are not even concatenated.
     */
    public boolean debug = false;
    /**
     * Empty body, so no call writes anything, whatever debug holds.
     */
    private void log(String tag, String content) {
    }
    /**
     * Each action below is paired by one method with its own extra keys; the receiver has to match
     * both the action string and the key names exactly.
     */
    public static final String ACTION_OPEN = "android.intent.action.OPEN_BARCODE_RFID";
    public static final String ACTION_CLOSE = "android.intent.action.CLOSE_BARCODE_RFID";
    public static final String ACTION_ENABLE_FUNCTION = "android.intent.action.ENABLE_FUNCTION_BARCODE_RFID";
    public static final String ACTION_DISABLE_FUNCTION = "android.intent.action.DISABLE_FUNCTION_BARCODE_RFID";
    public static final String ACTION_START_SCAN = "android.intent.action.START_BARCODE_RFID";
    public static final String ACTION_STOP_SCAN = "android.intent.action.STOP_BARCODE_RFID";
    public static final String ACTION_SUCCESS_SOUND = "android.intent.action.SUCCESS_SOUND_BARCODE_RFID";
    public static final String ACTION_FAIL_SOUND = "android.intent.action.FAIL_SOUND_BARCODE_RFID";
    public static final String ACTION_VIBRATE = "android.intent.action.VIBRATE_BARCODE_RFID";
    public static final String ACTION_OUTPUT_MODE = "android.intent.action.OUTPUT_BARCODE_RFID";
    public static final String ACTION_FORMAT_BARCODE = "android.intent.action.FORMAT_BARCODE";
    public static final String ACTION_FORMAT_RFID = "android.intent.action.FORMAT_RFID";

    public static final String ACTION_ENABLE_ENTER = "android.intent.action.ENABLE_ENTER_BARCODE_RFID";
    public static final String ACTION_ENABLE_TAB = "android.intent.action.ENABLE_TAB_BARCODE_RFID";


    public static final String ACTION_PREFIX_CHARACTER = "android.intent.action.PREFIX_CHARACTER_BARCODE_RFID";
    public static final String ACTION_SUFFIX_CHARACTER = "android.intent.action.SUFFIX_CHARACTER_BARCODE_RFID";

    public static final String ACTION_TRIM_LEFT_CHARACTER = "android.intent.action.TRIM_LEFT_CHARACTER_BARCODE_RFID";
    public static final String ACTION_TRIM_RIGHT_CHARACTER  = "android.intent.action.TRIM_RIGHT_CHARACTER_BARCODE_RFID";

    public static final String ACTION_TIMEOUT = "android.intent.action.TIMEOUT_BARCODE_RFID";

    public static final String ACTION_FILTER_CHARACTER = "android.intent.action.FILTER_CHARACTER_BARCODE_RFID";
    public static final String ACTION_CONTINUOUS_SCAN = "android.intent.action.CONTINUOUS_SCAN_BARCODE_RFID";
    public static final String ACTION_CONTINUOUS_SCAN_INTERVAL_TIME = "android.intent.action.CONTINUOUS_SCAN_INTERVAL_TIME_BARCODE_RFID";
    public static final String ACTION_CONTINUOUS_SCAN_INTERVAL_TIME_RFID = "android.intent.action.CONTINUOUS_SCAN_INTERVAL_TIME_RFID";
    public static final String ACTION_UHF_POWER = "android.intent.action.UHF_POWER";
    public static final String ACTION_CONTINUOUS_SCAN_TIMEOUT = "android.intent.action.CONTINUOUS_SCAN_TIMEOUT_BARCODE_RFID";
    public static final String ACTION_CONTINUOUS_SCAN_RFID = "android.intent.action.CONTINUOUS_SCAN_RFID";
    public static final String ACTION_CONTINUOUS_SCAN_TIMEOUT_RFID = "android.intent.action.CONTINUOUS_SCAN_TIMEOUT_RFID";

    public static final String ACTION_BARCODE_NOT_REPEAT = "android.intent.action.BARCODE_NOT_REPEAT";

    //扫描结果接收广播
    public static final String ACTION_SCAN_RESULT_BROADCAST = "android.intent.action.SCAN_RESULT_BROADCAST";
    /**
     * RFID counterpart of the result broadcast action; setScanResultBroadcastRFID sends it with
     * the same extra keys as the barcode one.
     */
    public static final String ACTION_SCAN_RESULT_BROADCAST_RFID = "android.intent.action.SCAN_RESULT_BROADCAST_RFID";

    public static final String ACTION_SCAN_FAILURE_BROADCAST = "android.intent.action.SCAN_FAILURE_BROADCAST";//扫描失败时是否发送广播
    public static final String ACTION_RESET_CONFIG = "android.intent.action.RESET_CONFIG_BARCODE_RFID";//恢复出厂设置
    public static final String ACTION_SCAN_KEY_CONFIG = "android.intent.action.SCAN_KEY_CONFIG_BARCODE_RFID";//修改扫描按键
    public static final String ACTION_SCAN_RELEASESCAN = "android.intent.action.SCAN_RELEASESCAN";  //松开扫描按键是否停止扫描
    public static final String ACTION_SCAN_GROUPSEPARATOR = "android.intent.action.SCAN_GROUPSEPARATOR";   //是否去掉扫描分组符
    public static final String ACTION_SCAN_AUXILIARYLIGHT = "android.intent.action.SCAN_AUXILIARYLIGHT";  //开启扫描辅助灯
    public static final String ACTION_SCAN_ZEBRA_PARAM_SET = "android.intent.action.SCAN_ZEBRA_PARAM_SET";  //设置斑马扫描模块参数
    public static final String ACTION_SCAN_KEYBOARD_HELPER_PARAM_REQUEST = "android.intent.action.SCAN_KEYBOARD_HELPER_PARAM_REQUEST";  //键盘助手参数请求
    public static final String ACTION_SCAN_KEYBOARD_HELPER_PARAM_RESPONSE = "android.intent.action.SCAN_KEYBOARD_HELPER_PARAM_RESPONSE";  //键盘助手参数响应
    public static final String ACTION_SCAN_BEGIN_SCANING = "android.intent.action.SCAN_BEGIN_SCANING";
    public static final String ACTION_COM_RSCJA_SCAN_BEGIN_SCANING = "com.rscja.SCAN_BEGIN_SCANING";
    public static final String ACTION_SCAN_END_SCANING= "android.intent.action.SCAN_END_SCANING";
    public static final String ACTION_COM_RSCJA_SCAN_END_SCANING= "com.rscja.SCAN_END_SCANING";




    @Override
    public void open(Context context) {
        // A null context makes the call a silent no-op: no exception, no broadcast.
        if (context == null) return;
        if (debug) log(tag, "打开键盘助手总开关");
        // Carries no extras; the action alone is the command.
        context.sendBroadcast(new Intent(ACTION_OPEN));
    }

    @Override
    public void close(Context context) {
        if (context == null) return;
        if (debug) log(tag, "关闭键盘助手总开关");
        context.sendBroadcast(new Intent(ACTION_CLOSE));
    }

    /**
     * 打开功能模块
     *
     * @param function 功能模块
     */
    @Override
    public void enableFunction(Context context, int function) {
        if (context == null) return;
        if (debug) log(tag, "打开功能模块 function=" + function);
        // The same extra key function is also used by disableFunction, startScan and stopScan, so
        // all four share one numbering of function modules.
        MessageUtil.broadcastInt(ACTION_ENABLE_FUNCTION, "function", function, context);
        try {
            // Blocks the calling thread for 100 ms after the broadcast, so a command sent next
            // from the same thread goes out no earlier than that; an interruption ends the wait
            // early and is only printed.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableTAB(Context context, boolean tab) {
        if (context == null) return;
        if (debug) log(tag, "是否启用TAB tab=" + tab);
        // Sent as boolean extra tab; enableEnter below uses the same pattern with key enter.
        MessageUtil.broadcastBool(ACTION_ENABLE_TAB, "tab", tab, context);
    }

    @Override
    public void enableBlockScankey(Context context, boolean enable) {
    }

    @Override
    public void enableScanTakePhoto(Context context, boolean enable) {
    }

    @Override
    public void scanTakePhoto(Context context) {
    }

    /**
     * 关闭功能模块
     *
     * @param function 功能模块
     */
    @Override
    public void disableFunction(Context context, int function) {
        if (context == null) return;
        if (debug) log(tag, "关闭功能模块 function=" + function);
        // Mirrors enableFunction with the disable action, including the 100 ms pause.
        MessageUtil.broadcastInt(ACTION_DISABLE_FUNCTION, "function", function, context);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScan(Context context, int function) {
        if (context == null) return;
        if (debug) log(tag, "开始扫描或者读卡 function=" + function);
        // Unlike enable/disable, start and stop return right after sending, with no pause.
        MessageUtil.broadcastInt(ACTION_START_SCAN, "function", function, context);
    }

    @Override
    public void stopScan(Context context, int function) {
        if (context == null) return;
        if (debug) log(tag, "停止扫描 function=" + function);
        MessageUtil.broadcastInt(ACTION_STOP_SCAN, "function", function, context);
    }

    @Override
    public void enablePlaySuccessSound(Context context, boolean flag) {
        if (context == null) return;
        if (debug) log(tag, "播放提示音 successSound=" + flag);
        // Success and failure sounds are separate actions with separate keys, successSound and
        // failureSound, so each flag is set on its own.
        MessageUtil.broadcastBool(ACTION_SUCCESS_SOUND, "successSound", flag, context);
    }

    @Override
    public void enablePlayFailureSound(Context context, boolean flag) {
        if (context == null) return;
        if (debug) log(tag, "播放提示音  failureSound=" + flag);
        MessageUtil.broadcastBool(ACTION_FAIL_SOUND, "failureSound", flag, context);
    }

    @Override
    public void enableVibrate(Context context, boolean vibrate) {
        if (context == null) return;
        if (debug) log(tag, "扫描成功是否震动提示 vibrate=" + vibrate);
        MessageUtil.broadcastBool(ACTION_VIBRATE, "vibrate", vibrate, context);
    }

    @Override
    public void setOutputMode(Context context, int mode) {
        if (context == null) return;
        if (debug) log(tag, "输出模式 mode=" + mode);
        // The int is passed through unchanged under key mode; no range is checked here.
        MessageUtil.broadcastInt(ACTION_OUTPUT_MODE, "mode", mode, context);
    }

    @Override
    public void setBarcodeEncodingFormat(Context context, int format) {
        if (context == null) return;
        if (debug) log(tag, "设置条码编码格式 format=" + format);
        // Barcode and RFID formats share the extra key format and differ only by action.
        MessageUtil.broadcastInt(ACTION_FORMAT_BARCODE, "format", format, context);
    }

    @Override
    public void setRFIDEncodingFormat(Context context, int format) {
        if (context == null) return;
        if (debug) log(tag, "设置RFID编码格式 format=" + format);
        MessageUtil.broadcastInt(ACTION_FORMAT_RFID, "format", format, context);
    }

    @Override
    public void enableEnter(Context context, boolean enter) {
        if (context == null) return;
        if (debug) log(tag, "是否启用回车 enter=" + enter);
        MessageUtil.broadcastBool(ACTION_ENABLE_ENTER, "enter", enter, context);
    }

    @Override
    public void setPrefix(Context context, String prefix) {
        if (context == null) return;
        if (debug) log(tag, "设置前缀字符 prefix=" + prefix);
        // String extras are built here directly rather than through MessageUtil; a null prefix is
        // put into the intent as a null extra.
        Intent intent = new Intent(ACTION_PREFIX_CHARACTER);
        intent.putExtra("prefix", prefix);
        context.sendBroadcast(intent);
    }

    @Override
    public void setSuffix(Context context, String suffix) {
        if (context == null) return;
        if (debug) log(tag, "设置后缀字符 suffix=" + suffix);
        Intent intent = new Intent(ACTION_SUFFIX_CHARACTER);
        intent.putExtra("suffix", suffix);
        context.sendBroadcast(intent);
    }

    @Override
    public void interceptTrimLeft(Context context, int trimLeft) {
        if (context == null) return;
        if (debug) log(tag, "截取左边字符串 num=" + trimLeft);
        // Both trim methods send the count under key num; no check on negative or zero values
        // happens here.
        MessageUtil.broadcastInt(ACTION_TRIM_LEFT_CHARACTER, "num", trimLeft, context);
    }

    @Override
    public void interceptTrimRight(Context context, int trimRight) {
        if (context == null) return;
        if (debug) log(tag, "截取右边字符串 num=" + trimRight);
        MessageUtil.broadcastInt(ACTION_TRIM_RIGHT_CHARACTER, "num", trimRight, context);
    }

    @Override
    public void setScanOutTime(Context context, int time) {
        if (context == null) return;
        if (debug) log(tag, "设置超时时间 time=" + time);
        MessageUtil.broadcastInt(ACTION_TIMEOUT, "time", time, context);
    }

    @Override
    public void filterCharacter(Context context, String filterCharacters) {
        if (context == null) return;
        if (debug) log(tag, "过滤字符 chars=" + filterCharacters);
        Intent intent = new Intent(ACTION_FILTER_CHARACTER);
        // The whole filterCharacters string goes as one extra chars, unsplit.
        intent.putExtra("chars", filterCharacters);
        context.sendBroadcast(intent);
    }

    @Override
    public void setContinuousScan(Context context, boolean isContinuous) {
        if (context == null) return;
        if (debug) log(tag, "设置连续扫描 isContinuous=" + isContinuous);
        // Barcode continuous scan; setContinuousScanRFID sends the same key isContinuous under its
        // own action.
        MessageUtil.broadcastBool(ACTION_CONTINUOUS_SCAN, "isContinuous", isContinuous, context);
    }

    @Override
    public void setContinuousScanTimeOut(Context context, int timeOut) {
        if (context == null) return;
        if (debug) log(tag, "设置连续扫描超时时间 intervalTime=" + timeOut);
        // Sent under key timeOut, while the interval setter below uses key intervalTime, so the
        // two values reach the receiver under different names.
        MessageUtil.broadcastInt(ACTION_CONTINUOUS_SCAN_TIMEOUT, "timeOut", timeOut, context);
    }

    @Override
    public void setContinuousScanIntervalTime(Context context, int timeOut) {
        if (context == null) return;
        if (debug) log(tag, "设置连续扫描间隔时间 intervalTime=" + timeOut);
        // The parameter is named timeOut, but its value goes out under extra key intervalTime.
        MessageUtil.broadcastInt(ACTION_CONTINUOUS_SCAN_INTERVAL_TIME, "intervalTime", timeOut, context);
    }

    @Override
    public void setContinuousScanRFID(Context context, boolean isContinuous) {
        if (context == null) return;
        if (debug) log(tag, "设置连续扫描 isContinuous=" + isContinuous);
        // The three RFID continuous-scan setters reuse the barcode extra keys isContinuous,
        // timeOut and intervalTime, and only the actions tell them apart.
        MessageUtil.broadcastBool(ACTION_CONTINUOUS_SCAN_RFID, "isContinuous", isContinuous, context);
    }


    @Override
    public void setContinuousScanTimeOutRFID(Context context, int timeOut) {
        if (context == null) return;
        if (debug) log(tag, "设置连续扫描超时时间 intervalTime=" + timeOut);
        MessageUtil.broadcastInt(ACTION_CONTINUOUS_SCAN_TIMEOUT_RFID, "timeOut", timeOut, context);
    }

    @Override
    public void setContinuousScanIntervalTimeRFID(Context context, int timeOut) {
        if (context == null) return;
        if (debug) log(tag, "设置连续扫描间隔时间 intervalTime=" + timeOut);
        MessageUtil.broadcastInt(ACTION_CONTINUOUS_SCAN_INTERVAL_TIME_RFID, "intervalTime", timeOut, context);
    }

    @Override
    public void setUHFPower(Context context, int power) {
        if (context == null) return;
        if (debug) log(tag, "uhf 功率=" + power);
        // The power value is passed through unchecked under key power.
        MessageUtil.broadcastInt(ACTION_UHF_POWER, "power", power, context);
    }

    @Override
    public void setUHFMode(Context context, int mode) {
    }

    @Override
    public void setBarcodeContinuousMode(Context context, int mode) {
    }

    @Override
    public void enableAuxiliaryLight(Context context, boolean enableAuxiliaryLight) {
        if (context == null) return;
        if (debug) log(tag, "开启扫描辅助灯  enable" + enableAuxiliaryLight);
        // Same extra key enable as several other boolean setters; only the action distinguishes
        // them.
        MessageUtil.broadcastBool(ACTION_SCAN_AUXILIARYLIGHT, "enable", enableAuxiliaryLight, context);
    }

    @Override
    public void setParam_zebra(Context context, int paramID, int paramValue) {
        if (context == null) return;
        // This call is not wrapped in a debug check, so the message is built on every call, though
        // log writes nothing.
        log(tag, "setParam_zebra " + "paramId=" + paramID + " ,paramValue=" + paramValue);
        Intent intent = new Intent(ACTION_SCAN_ZEBRA_PARAM_SET);
        // Both ints travel in one intent as paramId and paramValue, so a single broadcast sets one
        // parameter.
        intent.putExtra("paramId", paramID);
        intent.putExtra("paramValue", paramValue);
        context.sendBroadcast(intent);
    }

    @Override
    public void setScanFailureBroadcast(Context context, boolean enable) {
        if (context == null) return;
        if (debug) log(tag, "扫描失败是否发送广播  enable" + enable);
        MessageUtil.broadcastBool(ACTION_SCAN_FAILURE_BROADCAST, "enable", enable, context);
    }

    @Override
    public void resetScan(Context context) {
        if (context == null) return;
        if (debug) log(tag, "恢复出厂设置");
        // Sent without extras, like open and close.
        context.sendBroadcast(new Intent(ACTION_RESET_CONFIG));
    }

    @Override
    public void setScanKey(Context context, int type, int[] keyCodes) {
        if (context == null) return;
        // With two or more codes, only the first two are kept and each is doubled, for example {5,
        // 7} becomes {5, 5, 7, 7}, and any third or later code is dropped. A null array or a
        // single-element array is sent unchanged.
        if (keyCodes != null && keyCodes.length > 1) {
            int enable = keyCodes[0];
            int disable = keyCodes[1];
            keyCodes = new int[]{enable, enable, disable, disable};
        }
        if (debug) log(tag, "设置扫描按键");
        Intent intent = new Intent(ACTION_SCAN_KEY_CONFIG);
        intent.putExtra("type", type);
        // Sent as an int array extra under key scanKey, alongside the int type.
        intent.putExtra("scanKey", keyCodes);
        context.sendBroadcast(intent);
    }

    @Override
    public void setReleaseScan(Context context, boolean enable) {
        if (context == null) return;
        if (debug) log(tag, "松开扫描按键是否停止扫描  enable" + enable);
        MessageUtil.broadcastBool(ACTION_SCAN_RELEASESCAN, "enable", enable, context);
    }

    @Override
    public void setGroupSeparator(Context context, boolean enable) {
        if (context == null) return;
        if (debug) log(tag, "是否去掉扫描分组符  enable" + enable);
        // The flag goes out under the extra key disable, so passing true asks for the group
        // separator to be removed, as the constant's note describes.
        MessageUtil.broadcastBool(ACTION_SCAN_GROUPSEPARATOR, "disable", enable, context);
    }

    @Override
    public void setScanResultBroadcast(Context context, String action_name, String extra_name) {
        if (context == null) return;
        if (debug) log(tag, "扫描结果接收广播  broadcastAction" + action_name + "  data=" + extra_name);
        Intent intent = new Intent(ACTION_SCAN_RESULT_BROADCAST);
        // Both names are sent as plain strings in the extras resultAction and data; nothing in
        // this class registers a receiver for action_name or reads extra_name.
        intent.putExtra("resultAction", action_name);
        intent.putExtra("data", extra_name);
        context.sendBroadcast(intent);
    }

    @Override
    public void setScanResultBroadcastRFID(Context context, String action_name, String extra_name) {
        if (context == null) return;
        if (debug) log(tag, "扫描结果接收广播RFID  broadcastAction" + action_name + "  data=" + extra_name);
        Intent intent = new Intent(ACTION_SCAN_RESULT_BROADCAST_RFID);
        // Same two extra keys as the barcode version; only the action differs, so barcode and RFID
        // results can be routed to different actions.
        intent.putExtra("resultAction", action_name);
        intent.putExtra("data", extra_name);
        context.sendBroadcast(intent);
    }

    @Override
    public void enableBarcodeNotRepeat(Context context, boolean enable) {
        if (context == null) return;
        if (debug) log(tag, "是否可以输出重复标签  enable" + enable);
        // Sent under the generic key enable; the receiver tells this setting apart only by the
        // action.
        MessageUtil.broadcastBool(ACTION_BARCODE_NOT_REPEAT, "enable", enable, context);
    }
}
