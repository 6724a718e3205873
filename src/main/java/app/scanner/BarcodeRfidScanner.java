/*
 * Turns each scanner setting or command into an Android broadcast Intent for whatever component
 * registers for these action strings; no method returns a result or reads a reply. Callers get the
 * one shared object from getInstance. Each method that takes a Context first returns silently if
 * it is null, then sends one of the action constants with named extras, either built here or
 * passed to MessageUtil's int and boolean helpers. The action strings and extra key names are the
 * whole contract with the receiver, so changing any of them changes what the receiver sees. The
 * only ordering imposed here is a 100 ms pause after enabling or disabling a function.
 */
package app.scanner;

import android.content.Context;
import android.content.Intent;

import app.util.MessageUtil;
import com.obmeren.IScanner;

/**
 * 带RFID的扫描头
 */
public class BarcodeRfidScanner implements IScanner {
    /**
     * RFID counterpart of the barcode continuous-scan interval action;
     * setContinuousScanIntervalTimeRFID sends the value as an int under "intervalTime".
     */
    public static final String ACTION_CONTINUOUS_SCAN_INTERVAL_TIME_RFID = "com.rscja.scanner.action.CONTINUOUS_SCAN_INTERVAL_TIME_RFID";

    /**
     * 设置UHF功率
     */
    public static final String ACTION_UHF_POWER = "com.rscja.scanner.action.UHF_POWER";

    /**
     * Sent by setContinuousScanTimeOutRFID with the value under "timeOut". It is kept apart from
     * ACTION_CONTINUOUS_SCAN_TIMEOUT_BARCODE_RFID, so RFID and barcode timeouts are set
     * independently.
     */
    public static final String ACTION_CONTINUOUS_SCAN_TIMEOUT_RFID = "com.rscja.scanner.action.CONTINUOUS_SCAN_TIMEOUT_RFID";

    /**
     * 恢复出厂参数
     */
    public static final String ACTION_RESET_CONFIG_BARCODE_RFID = "com.rscja.scanner.action.RESET_CONFIG_BARCODE_RFID";

    /**
     * 设置扫描按键
     */
    public static final String ACTION_SCAN_KEY_CONFIG_BARCODE_RFID = "com.rscja.scanner.action.SCAN_KEY_CONFIG_BARCODE_RFID";

    /**
     * 扫描失败是否发送广播
     */
    public static final String ACTION_SCAN_FAILURE_BROADCAST = "com.rscja.scanner.action.SCAN_FAILURE_BROADCAST";
    /**
     * 扫描结果接收广播
     */
    public static final String ACTION_SCAN_RESULT_BROADCAST = "com.rscja.scanner.action.SCAN_RESULT_BROADCAST";
    /**
     * rfid扫描结果接收广播
     */
    public static final String ACTION_SCAN_RESULT_BROADCAST_RFID = "com.rscja.scanner.action.SCAN_RESULT_BROADCAST_RFID";
    /**
     * 松开扫描按键是否停止扫描
     */
    public static final String ACTION_SCAN_RELEASESCAN = "com.rscja.scanner.action.SCAN_RELEASESCAN";
    /**
     * 扫描是否去掉GS
     */
    public static final String ACTION_SCAN_GROUPSEPARATOR = "com.rscja.scanner.action.SCAN_GROUPSEPARATOR";
    /**
     * 扫描辅助灯
     */
    public static final String ACTION_SCAN_AUXILIARYLIGHT = "com.rscja.scanner.action.SCAN_AUXILIARYLIGHT";
    /**
     * 设置Zebra扫描头参数
     */
    public static final String ACTION_SCAN_ZEBRA_PARAM_SET = "com.rscja.scanner.action.SCAN_ZEBRA_PARAM_SET";
    public static final String ACTION_SCAN_KEYBOARD_HELPER_PARAM_REQUEST = "com.rscja.scanner.action.SCAN_KEYBOARD_HELPER_PARAM_REQUEST";

    public static final String ACTION_SCAN_KEYBOARD_HELPER_PARAM_RESPONSE = "com.rscja.scanner.action.SCAN_KEYBOARD_HELPER_PARAM_RESPONSE";
    /**
     * Begin and end scanning each come as a pair: a name under the scanner.action namespace and a
     * shorter legacy name without it.
     */
    public static final String ACTION_SCAN_BEGIN_SCANING = "com.rscja.scanner.action.SCAN_BEGIN_SCANING";
    public static final String ACTION_SCAN_BEGIN_SCANING_LEGACY = "com.rscja.SCAN_BEGIN_SCANING";
    public static final String ACTION_SCAN_END_SCANING = "com.rscja.scanner.action.SCAN_END_SCANING";
    public static final String ACTION_SCAN_END_SCANING_LEGACY = "com.rscja.SCAN_END_SCANING";

    /**
     * Sent by enableBarcodeNotRepeat. The flag travels under "enable", not under a name that says
     * "not repeat".
     */
    public static final String ACTION_BARCODE_NOT_REPEAT = "com.rscja.scanner.action.BARCODE_NOT_REPEAT";

    public static final String ACTION_BARCODE_PHOTO = "com.rscja.scanner.action.BARCODE_PHOTO";

    /**
     * Sent by setUHFMode with the mode as an int under "mode".
     */
    public static final String ACTION_UHF_MODE = "com.rscja.scanner.action.UHF_MODE";

    public static final String ACTION_BARCODE_CONTINUOUS_MODE = "com.rscja.scanner.action.BARCODE_CONTINUOUS_MODE";

    /**
     * Sent by enableBlockScankey with the flag under "enable".
     */
    public static final String ACTION_BLOCK_SCANKEY = "com.rscja.scanner.action.BLOCK_SCANKEY";


    /**
     * Set on the first getInstance call and returned by every later one. It is the only shared
     * state across callers apart from the two logging fields.
     */
    public static BarcodeRfidScanner INSTANCE;
    /**
     * Open and close carry no extras; the action name alone is the command.
     */
    public static final String ACTION_OPEN_BARCODE_RFID="com.rscja.scanner.action.OPEN_BARCODE_RFID";
    public static final String ACTION_CLOSE_BARCODE_RFID="com.rscja.scanner.action.CLOSE_BARCODE_RFID";
    /**
     * Enable, disable, start and stop all put the function number under the same "function" key,
     * so one function id addresses the same module in all four.
     */
    public static final String ACTION_ENABLE_FUNCTION_BARCODE_RFID="com.rscja.scanner.action.ENABLE_FUNCTION_BARCODE_RFID";
    public static final String ACTION_DISABLE_FUNCTION_BARCODE_RFID="com.rscja.scanner.action.DISABLE_FUNCTION_BARCODE_RFID";
    public static final String ACTION_START_BARCODE_RFID="com.rscja.scanner.action.START_BARCODE_RFID";
    public static final String ACTION_STOP_BARCODE_RFID="com.rscja.scanner.action.STOP_BARCODE_RFID";
    /**
     * Success sound, failure sound and vibrate each carry a boolean whose extra key equals the
     * method's parameter name: "successSound", "failureSound", "vibrate".
     */
    public static final String ACTION_SUCCESS_SOUND_BARCODE_RFID="com.rscja.scanner.action.SUCCESS_SOUND_BARCODE_RFID";
    public static final String ACTION_FAIL_SOUND_BARCODE_RFID="com.rscja.scanner.action.FAIL_SOUND_BARCODE_RFID";
    public static final String ACTION_VIBRATE_BARCODE_RFID="com.rscja.scanner.action.VIBRATE_BARCODE_RFID";

    /**
     * Output mode and the two encoding formats are sent as ints, under "mode" for output and
     * "format" for both barcode and RFID.
     */
    public static final String ACTION_OUTPUT_BARCODE_RFID="com.rscja.scanner.action.OUTPUT_BARCODE_RFID";
    public static final String ACTION_FORMAT_BARCODE="com.rscja.scanner.action.FORMAT_BARCODE";
    public static final String ACTION_FORMAT_RFID="com.rscja.scanner.action.FORMAT_RFID";
    public static final String ACTION_ENABLE_ENTER_BARCODE_RFID="com.rscja.scanner.action.ENABLE_ENTER_BARCODE_RFID";
    public static final String ACTION_ENABLE_TAB_BARCODE_RFID="com.rscja.scanner.action.ENABLE_TAB_BARCODE_RFID";
    /**
     * Prefix and suffix carry strings under "prefix" and "suffix"; the two trim actions carry an
     * int count under "num".
     */
    public static final String ACTION_PREFIX_CHARACTER_BARCODE_RFID="com.rscja.scanner.action.PREFIX_CHARACTER_BARCODE_RFID";
    public static final String ACTION_SUFFIX_CHARACTER_BARCODE_RFID="com.rscja.scanner.action.SUFFIX_CHARACTER_BARCODE_RFID";
    public static final String ACTION_TRIM_LEFT_CHARACTER_BARCODE_RFID="com.rscja.scanner.action.TRIM_LEFT_CHARACTER_BARCODE_RFID";
    public static final String ACTION_TRIM_RIGHT_CHARACTER_BARCODE_RFID="com.rscja.scanner.action.TRIM_RIGHT_CHARACTER_BARCODE_RFID";
    /**
     * Sent by setScanOutTime with the value under "time", distinct from the continuous-scan
     * timeout actions.
     */
    public static final String ACTION_TIMEOUT_BARCODE_RFID="com.rscja.scanner.action.TIMEOUT_BARCODE_RFID";
    public static final String ACTION_FILTER_CHARACTER_BARCODE_RFID="com.rscja.scanner.action.FILTER_CHARACTER_BARCODE_RFID";
    /**
     * Barcode continuous scan and RFID continuous scan use separate actions but the same
     * "isContinuous" key.
     */
    public static final String ACTION_CONTINUOUS_SCAN_BARCODE_RFID="com.rscja.scanner.action.CONTINUOUS_SCAN_BARCODE_RFID";
    public static final String ACTION_CONTINUOUS_SCAN_INTERVAL_TIME_BARCODE_RFID="com.rscja.scanner.action.CONTINUOUS_SCAN_INTERVAL_TIME_BARCODE_RFID";
    public static final String ACTION_CONTINUOUS_SCAN_TIMEOUT_BARCODE_RFID="com.rscja.scanner.action.CONTINUOUS_SCAN_TIMEOUT_BARCODE_RFID";
    public static final String ACTION_CONTINUOUS_SCAN_RFID="com.rscja.scanner.action.CONTINUOUS_SCAN_RFID";
    /**
     * Tag passed to log. It is public and mutable, so callers may change it.
     */
    public String logTag="ScannerInerface";
    /**
     * Gates the log calls in most methods; false by default.
     */
    public boolean isShowLog=false;

    /**
     * Lazily creates the single instance on first use and returns the same reference after that.
     */
    public static BarcodeRfidScanner getInstance(){
        // Lets calls after the instance exists return without taking the class lock.
        if(INSTANCE==null){
            synchronized(BarcodeRfidScanner.class){
                // Checked again under the lock: two threads that both saw null outside it would
                // otherwise each create an instance, one overwriting the other.
                if(INSTANCE==null){
                    INSTANCE=new BarcodeRfidScanner();
                }
            }
        }
        return INSTANCE;
    }


    // 日志输出已关闭
    private void log(String tag,String message){
    }

    @Override
    public void close(Context context) {
        // Every method here that takes a Context starts with this guard, so a null context sends
        // nothing and raises no error.
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"关闭键盘助手总开关");
        }
        // Plain action with no extras; the receiver treats the action itself as the switch-off
        // command.
        context.sendBroadcast(new Intent(ACTION_CLOSE_BARCODE_RFID));
    }

    @Override
    public void disableFunction(Context context, int function) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"关闭功能模块 function=" + function);
        }
        // Asks MessageUtil to broadcast the function id under "function".
        MessageUtil.broadcastInt(ACTION_DISABLE_FUNCTION_BARCODE_RFID,"function",function,context);
        // Blocks the calling thread for 100 ms after the broadcast, so a call made right after
        // this one is spaced from it. If the thread is interrupted, the wait ends early, the stack
        // trace is printed and the method still returns normally.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enableAuxiliaryLight(Context context, boolean enable) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"开启扫描辅助灯  enable" + enable);
        }
        // The flag goes out under "enable".
        MessageUtil.broadcastBool(ACTION_SCAN_AUXILIARYLIGHT,"enable",enable,context);
    }

    @Override
    public void enableBarcodeNotRepeat(Context context, boolean enable) {
        if(context==null){
            return;
        }
        if(isShowLog){
            if(isShowLog){
                log(logTag,"是否可以输出重复标签  enable" + enable);
            }
        }
        MessageUtil.broadcastBool(ACTION_BARCODE_NOT_REPEAT,"enable",enable,context);
    }

    @Override
    public void enableBlockScankey(Context context, boolean enable) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"拦截扫描按键  enable=" + enable);
        }
        MessageUtil.broadcastBool(ACTION_BLOCK_SCANKEY,"enable",enable,context);
    }

    @Override
    public void enableEnter(Context context, boolean enter) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"是否启用回车 enter=" + enter);
        }
        // The flag goes out under "enter", matching the parameter name.
        MessageUtil.broadcastBool(ACTION_ENABLE_ENTER_BARCODE_RFID,"enter",enter,context);
    }

    @Override
    public void enableFunction(Context context, int function) {

        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"打开功能模块 function=" + function);
        }
        // Same broadcast-then-wait pattern as disableFunction, using the enable action and the
        // same "function" key.
        MessageUtil.broadcastInt(ACTION_ENABLE_FUNCTION_BARCODE_RFID,"function",function,context);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void enablePlayFailureSound(Context context, boolean failureSound) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"播放提示音  failureSound=" + failureSound);
        }
        // Boolean sent under "failureSound".
        MessageUtil.broadcastBool(ACTION_FAIL_SOUND_BARCODE_RFID,"failureSound",failureSound,context);
    }

    @Override
    public void enablePlaySuccessSound(Context context, boolean successSound) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"播放提示音 successSound=" + successSound);
        }
        // Boolean sent under "successSound".
        MessageUtil.broadcastBool(ACTION_SUCCESS_SOUND_BARCODE_RFID,"successSound",successSound,context);
    }

    @Override
    public void enableScanTakePhoto(Context context, boolean enable) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"启用扫描头拍照  enable=" + enable);
        }
        // Enables or disables photo capture by sending the flag under "enable". scanTakePhoto is
        // what actually triggers a capture.
        MessageUtil.broadcastBool(ACTION_BARCODE_PHOTO,"enable",enable,context);
    }

    @Override
    public void enableTAB(Context context, boolean tab) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"是否启用TAB tab=" + tab);
        }
        // Boolean sent under "tab".
        MessageUtil.broadcastBool(ACTION_ENABLE_TAB_BARCODE_RFID,"tab",tab,context);
    }

    @Override
    public void enableVibrate(Context context, boolean vibrate) {
        if(context==null){
            return;
        }
        if(isShowLog){
            if(isShowLog){
                log(logTag,"扫描成功是否震动提示 vibrate=" + vibrate);
            }
        }
        // Boolean sent under "vibrate".
        MessageUtil.broadcastBool(ACTION_VIBRATE_BARCODE_RFID,"vibrate",vibrate,context);
    }

    @Override
    public void filterCharacter(Context context, String filterCharacter) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"过滤字符 chars="+filterCharacter);
        }
        // The Intent is built here rather than through MessageUtil because the value is a String.
        // It is placed under "chars" exactly as given, with no trimming or checks.
        Intent intent = new Intent(ACTION_FILTER_CHARACTER_BARCODE_RFID);
        intent.putExtra("chars",filterCharacter);
        context.sendBroadcast(intent);
    }

    @Override
    public void interceptTrimLeft(Context context, int interceptTrimLeft) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"截取左边字符串 num=" + interceptTrimLeft);
        }
        // Int count sent under "num". No range check is made here, so zero or negative values
        // reach the receiver unchanged.
        MessageUtil.broadcastInt(ACTION_TRIM_LEFT_CHARACTER_BARCODE_RFID,"num",interceptTrimLeft,context);
    }

    @Override
    public void interceptTrimRight(Context context, int interceptTrimRight) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"截取右边字符串 num=" + interceptTrimRight);
        }
        // Mirror of interceptTrimLeft: the same "num" key but a different action, so the receiver
        // tells the two apart only by the action.
        MessageUtil.broadcastInt(ACTION_TRIM_RIGHT_CHARACTER_BARCODE_RFID,"num",interceptTrimRight,context);
    }

    @Override
    public void open(Context context) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"打开键盘助手总开关");
        }
        // Counterpart of close: bare action with no extras.
        context.sendBroadcast(new Intent(ACTION_OPEN_BARCODE_RFID));
    }

    @Override
    public void resetScan(Context context) {
        if(context==null){
            return;
        }
        if(isShowLog){
            if(isShowLog){
                log(logTag,"恢复出厂设置");
            }
        }
        // Restore-defaults command with no extras; the receiver decides what the defaults are.
        context.sendBroadcast(new Intent(ACTION_RESET_CONFIG_BARCODE_RFID));
    }

    @Override
    public void scanTakePhoto(Context context) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"scanTakePhoto");
        }
        // Sends the same start action and "function" key as startScan, with FUNCTION_2D from the
        // implemented interface, so it behaves exactly like startScan(context, FUNCTION_2D).
        MessageUtil.broadcastInt(ACTION_START_BARCODE_RFID,"function",FUNCTION_2D,context);
    }

    @Override
    public void setBarcodeContinuousMode(Context context, int mode) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置扫描头连续扫描模式  mode" + mode);
        }
        // Mode int sent under "mode"; only the action separates it from the output and UHF mode
        // settings.
        MessageUtil.broadcastInt(ACTION_BARCODE_CONTINUOUS_MODE,"mode",mode,context);
    }

    @Override
    public void setBarcodeEncodingFormat(Context context, int barcodeFormat) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置条码编码格式 format=" + barcodeFormat);
        }
        // Int sent under "format". The RFID format uses the same key but a different action.
        MessageUtil.broadcastInt(ACTION_FORMAT_BARCODE,"format",barcodeFormat,context);
    }

    @Override
    public void setContinuousScan(Context context, boolean continuousScan) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置连续扫描 isContinuous=" + continuousScan);
        }
        // Flag sent under "isContinuous" on the barcode action.
        MessageUtil.broadcastBool(ACTION_CONTINUOUS_SCAN_BARCODE_RFID,"isContinuous",continuousScan,context);
    }

    @Override
    public void setContinuousScanIntervalTime(Context context, int intervalTime) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置连续扫描间隔时间 intervalTime=" + intervalTime);
        }
        // Barcode interval sent under "intervalTime". The RFID variant sends the same key on its
        // own action.
        MessageUtil.broadcastInt(ACTION_CONTINUOUS_SCAN_INTERVAL_TIME_BARCODE_RFID,"intervalTime",intervalTime,context);
    }

    @Override
    public void setContinuousScanIntervalTimeRFID(Context context, int intervalTime) {
        if(context==null){
            return;
        }
        if(isShowLog){
            if(isShowLog){
                log(logTag,"设置连续扫描间隔时间 intervalTime=" + intervalTime);
            }
        }
        // Same key as the barcode interval, sent on the RFID interval action.
        MessageUtil.broadcastInt(ACTION_CONTINUOUS_SCAN_INTERVAL_TIME_RFID,"intervalTime",intervalTime,context);
    }

    @Override
    public void setContinuousScanRFID(Context context, boolean continuousScan) {
        if(context==null){
            return;
        }
        if(isShowLog){
            if(isShowLog){
                log(logTag,"设置连续扫描 isContinuous=" + continuousScan);
            }
        }
        // Same "isContinuous" key as setContinuousScan, sent on the RFID action.
        MessageUtil.broadcastBool(ACTION_CONTINUOUS_SCAN_RFID,"isContinuous",continuousScan,context);
    }

    @Override
    public void setContinuousScanTimeOut(Context context, int timeOut) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置连续扫描超时时间 intervalTime=" + timeOut);
        }
        // Value sent under "timeOut" on the barcode continuous-scan timeout action.
        MessageUtil.broadcastInt(ACTION_CONTINUOUS_SCAN_TIMEOUT_BARCODE_RFID,"timeOut",timeOut,context);
    }

    @Override
    public void setContinuousScanTimeOutRFID(Context context, int timeOut) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置连续扫描超时时间 intervalTime=" + timeOut);
        }
        // Same "timeOut" key, sent on the RFID timeout action.
        MessageUtil.broadcastInt(ACTION_CONTINUOUS_SCAN_TIMEOUT_RFID,"timeOut",timeOut,context);
    }

    @Override
    public void setGroupSeparator(Context context, boolean enable) {
        if(context==null){
            return;
        }
        if(isShowLog){
            if(isShowLog){
                log(logTag,"是否去掉扫描分组符  enable" + enable);
            }
        }
        // The enable value is put under the extra key "disable", so a receiver reads this flag by
        // that name.
        MessageUtil.broadcastBool(ACTION_SCAN_GROUPSEPARATOR,"disable",enable,context);
    }

    @Override
    public void setOutputMode(Context context, int mode) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"输出模式 mode=" + mode);
        }
        // Output mode int sent under "mode" on the output action.
        MessageUtil.broadcastInt(ACTION_OUTPUT_BARCODE_RFID,"mode",mode,context);
    }

    @Override
    public void setParam_zebra(Context context, int paramId, int paramValue) {
        if(context==null){
            return;
        }
        log(logTag,"setParam_zebra paramId="+paramId+" ,paramValue="+paramValue);
        // Sends a raw parameter id and value pair as two int extras, "paramId" and "paramValue".
        // Neither is checked here.
        Intent intent = new Intent(ACTION_SCAN_ZEBRA_PARAM_SET);
        intent.putExtra("paramId",paramId);
        intent.putExtra("paramValue",paramValue);
        context.sendBroadcast(intent);
    }

    @Override
    public void setPrefix(Context context, String prefix) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置前缀字符 prefix="+prefix);
        }
        // Prefix string placed under "prefix" exactly as given.
        Intent intent = new Intent(ACTION_PREFIX_CHARACTER_BARCODE_RFID);
        intent.putExtra("prefix",prefix);
        context.sendBroadcast(intent);
    }

    @Override
    public void setRFIDEncodingFormat(Context context, int rfidFormat) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置RFID编码格式 format=" + rfidFormat);
        }
        // RFID format int sent under "format" on its own action.
        MessageUtil.broadcastInt(ACTION_FORMAT_RFID,"format",rfidFormat,context);
    }

    @Override
    public void setReleaseScan(Context context, boolean enable) {
        if(context==null){
            return;
        }
        if(isShowLog){
            if(isShowLog){
                log(logTag,"松开扫描按键是否停止扫描  enable" + enable);
            }
        }
        // Flag sent under "enable".
        MessageUtil.broadcastBool(ACTION_SCAN_RELEASESCAN,"enable",enable,context);
    }

    @Override
    public void setScanFailureBroadcast(Context context, boolean enable) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"扫描失败是否发送广播  enable" + enable);
        }
        // Flag sent under "enable"; only the action tells it apart from the other enable flags.
        MessageUtil.broadcastBool(ACTION_SCAN_FAILURE_BROADCAST,"enable",enable,context);
    }

    @Override
    public void setScanKey(Context context, int type, int[] scanKey) {
        if(context==null){
            return;
        }
        //扫描键数组扩展为4个元素
        if(scanKey!=null&&scanKey.length>1){
            // A two-key input is widened to four slots, each key repeated: {10, 20} becomes {10,
            // 10, 20, 20}. Any element past the second is dropped, so {10, 20, 30} also becomes
            // {10, 10, 20, 20}. A null or one-element array is sent unchanged.
            scanKey=new int[]{scanKey[0],scanKey[0],scanKey[1],scanKey[1]};
        }
        if(isShowLog){
            log(logTag,"设置扫描按键");
        }
        Intent intent = new Intent(ACTION_SCAN_KEY_CONFIG_BARCODE_RFID);
        intent.putExtra("type",type);
        // Goes out as an int array extra under "scanKey", together with the type int.
        intent.putExtra("scanKey",scanKey);
        context.sendBroadcast(intent);
    }

    @Override
    public void setScanOutTime(Context context, int time) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置超时时间 time=" + time);
        }
        // Timeout int sent under "time".
        MessageUtil.broadcastInt(ACTION_TIMEOUT_BARCODE_RFID,"time",time,context);
    }

    @Override
    public void setScanResultBroadcast(Context context, String broadcastAction, String extraName) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"扫描结果接收广播  broadcastAction"+broadcastAction+"  data="+extraName);
        }
        // Tells the receiver which action to broadcast barcode results on ("resultAction") and
        // which extra name to put the data under ("data"). The caller must then register for that
        // same action and read that same extra.
        Intent intent = new Intent(ACTION_SCAN_RESULT_BROADCAST);
        intent.putExtra("resultAction",broadcastAction);
        intent.putExtra("data",extraName);
        context.sendBroadcast(intent);
    }

    @Override
    public void setScanResultBroadcastRFID(Context context, String broadcastAction, String extraName) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"扫描结果接收广播RFID  broadcastAction"+broadcastAction+"  data="+extraName);
        }
        // RFID counterpart of setScanResultBroadcast: same two keys, sent on the RFID result
        // action so RFID results can go to a separate action.
        Intent intent = new Intent(ACTION_SCAN_RESULT_BROADCAST_RFID);
        intent.putExtra("resultAction",broadcastAction);
        intent.putExtra("data",extraName);
        context.sendBroadcast(intent);
    }

    @Override
    public void setSuffix(Context context, String suffix) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置后缀字符 suffix="+suffix);
        }
        // Suffix string placed under "suffix" exactly as given.
        Intent intent = new Intent(ACTION_SUFFIX_CHARACTER_BARCODE_RFID);
        intent.putExtra("suffix",suffix);
        context.sendBroadcast(intent);
    }

    @Override
    public void setUHFMode(Context context, int mode) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"设置uhf模式  mode" + mode);
        }
        // Mode int sent under "mode" on the UHF mode action.
        MessageUtil.broadcastInt(ACTION_UHF_MODE,"mode",mode,context);
    }

    @Override
    public void setUHFPower(Context context, int Power) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"uhf 功率=" + Power);
        }
        // Power value sent under "power". No range is checked here, so any int reaches the
        // receiver.
        MessageUtil.broadcastInt(ACTION_UHF_POWER,"power",Power,context);
    }

    @Override
    public void startScan(Context context, int function) {
        if(context==null){
            return;
        }
        if(isShowLog){
            if(isShowLog){
                log(logTag,"开始扫描或者读卡 function=" + function);
            }
        }
        // Start command carrying the function id; scanTakePhoto sends this same action with a
        // fixed id.
        MessageUtil.broadcastInt(ACTION_START_BARCODE_RFID,"function",function,context);
    }

    @Override
    public void stopScan(Context context, int function) {
        if(context==null){
            return;
        }
        if(isShowLog){
            log(logTag,"停止扫描 function=" + function);
        }
        // Stop command using the same "function" key as startScan, so stopping uses the same
        // function id that started the scan.
        MessageUtil.broadcastInt(ACTION_STOP_BARCODE_RFID,"function",function,context);
    }
}
