// Stand-in for the Urovo scanner SDK (android.device.ScanManager, part of Urovo's firmware, not
// served here). With output mode 0 the device broadcasts each decode as
// "android.intent.ACTION_DECODE_DATA". The app waits for the trigger key, so the run presses it:
// ScanManager.trigger(context) takes the code from the system property "stub.scan.code" (and
// clears it: one scan per value; "hex:..." gives raw bytes) and, while a scanner is open in
// broadcast mode, sends that broadcast with the extras "barcode", "length" and "barcode_string".
package android.device;

import android.content.Context;
import android.content.Intent;

import java.nio.charset.StandardCharsets;

public class ScanManager {
    public static final String ACTION_DECODE = "android.intent.ACTION_DECODE_DATA";
    private static volatile ScanManager openScanner;
    private int outputMode = 1;

    public boolean openScanner() {
        openScanner = this;
        return true;
    }

    public boolean closeScanner() {
        if (openScanner == this) openScanner = null;
        return true;
    }

    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    public static void trigger(Context context) {
        ScanManager scanner = openScanner;
        if (scanner == null || scanner.outputMode != 0) return;
        String code = System.clearProperty("stub.scan.code");
        if (code == null) return;
        byte[] bytes;
        if (code.startsWith("hex:")) {
            String hex = code.substring(4);
            bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        } else {
            bytes = code.getBytes(StandardCharsets.ISO_8859_1);
        }
        context.sendBroadcast(new Intent(ACTION_DECODE)
                .putExtra("barcode", bytes)
                .putExtra("length", bytes.length)
                .putExtra("barcode_string", new String(bytes, StandardCharsets.ISO_8859_1)));
    }
}
