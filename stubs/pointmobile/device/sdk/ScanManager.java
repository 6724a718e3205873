// Stand-in for the Point Mobile scanner SDK (device.common / device.sdk, not served here). The app
// waits for the device's trigger key, so the run presses it: ScanManager.trigger(context) takes the
// code from the system property "stub.scan.code" (and clears it: one scan per value; "hex:..."
// gives raw bytes), keeps it as the last decode result and sends the "device.common.USERMSG"
// broadcast, as the device's scanner service does; the app then fetches it with aDecodeGetResult.
package device.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import device.common.DecodeResult;
import device.common.DecodeStateCallback;

public class ScanManager {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DECODED = 1;
    private static final List<DecodeStateCallback> callbacks = new CopyOnWriteArrayList<>();
    private static volatile byte[] lastDecode;
    private int resultType;

    public void aRegisterDecodeStateCallback(DecodeStateCallback callback) {
        callbacks.add(callback);
    }

    public void aUnregisterDecodeStateCallback(DecodeStateCallback callback) {
        callbacks.remove(callback);
    }

    public void aDecodeSetResultType(int resultType) {
        this.resultType = resultType;
    }

    public int aDecodeGetResultType() {
        return resultType;
    }

    public int aDecodeGetResult(DecodeResult result) {
        byte[] value = lastDecode;
        if (value == null) return -1;
        result.decodeValue = value.clone();
        result.decodeLength = value.length;
        return value.length;
    }

    public static void trigger(Context context) {
        String code = System.clearProperty("stub.scan.code");
        if (code == null) return;
        lastDecode = toBytes(code);
        for (DecodeStateCallback callback : callbacks) notify(callback, STATE_DECODED);
        context.sendBroadcast(new Intent("device.common.USERMSG"));
        for (DecodeStateCallback callback : callbacks) notify(callback, STATE_IDLE);
    }

    private static void notify(DecodeStateCallback callback, int state) {
        Handler handler = callback.mHandler;
        if (handler != null) handler.post(() -> callback.onChangedState(state));
        else callback.onChangedState(state);
    }

    private static byte[] toBytes(String code) {
        if (!code.startsWith("hex:")) return code.getBytes(StandardCharsets.ISO_8859_1);
        String hex = code.substring(4);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
