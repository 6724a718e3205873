// Stand-in for the Chainway soft 2D decoder (com.zebra.adc.decoder.Barcode2DWithSoft, part of the
// Chainway DeviceAPI, not served here). The run gives the scanned code: scan() on an open decoder
// takes the system property "stub.scan.code" (and clears it: one scan per value; "hex:..." gives
// raw bytes, other text its ISO-8859-1 bytes) and reports it to both callbacks on the main thread,
// or length 0 when none is set, as after the decode timeout.
package com.zebra.adc.decoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.custom.BarcodeScanCallback;

import java.nio.charset.StandardCharsets;

public class Barcode2DWithSoft {
    public interface ScanCallback {
        void onScanComplete(int symbology, int length, byte[] data);
    }

    private static Barcode2DWithSoft instance;
    private volatile boolean open;
    private volatile boolean scanning;
    private ScanCallback scanCallback;
    private BarcodeScanCallback scanCallback2;

    protected Barcode2DWithSoft() {
    }

    public static synchronized Barcode2DWithSoft getInstance() {
        if (instance == null) instance = new Barcode2DWithSoft();
        return instance;
    }

    public synchronized boolean open(Context context) {
        open = context != null;
        return open;
    }

    public synchronized boolean close() {
        open = false;
        scanning = false;
        return true;
    }

    public boolean isPowerOn() {
        return open;
    }

    public void setParameter(int parameter, int value) {
        // Decoder tuning (illumination, timeouts, symbologies): the stand-in reads what it is given.
    }

    public void setScanCallback(ScanCallback callback) {
        scanCallback = callback;
    }

    public void setScanCallback2(BarcodeScanCallback callback) {
        scanCallback2 = callback;
    }

    public void scan() {
        if (!open) return;
        scanning = true;
        byte[] data = takeScannedCode();
        int length = data == null ? 0 : data.length;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!scanning) return;
            scanning = false;
            if (scanCallback != null) scanCallback.onScanComplete(1, length, data);
            if (scanCallback2 != null) scanCallback2.onScanComplete(1, length, data);
        });
    }

    public void stopScan() {
        scanning = false;
    }

    private static synchronized byte[] takeScannedCode() {
        String code = System.clearProperty("stub.scan.code");
        if (code == null) return null;
        if (!code.startsWith("hex:")) return code.getBytes(StandardCharsets.ISO_8859_1);
        String hex = code.substring(4);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
