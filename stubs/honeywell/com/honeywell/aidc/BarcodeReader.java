// Stand-in for the Honeywell Data Collection SDK (com.honeywell.aidc, not served here). The run
// gives the scanned code: a trigger pull (softwareTrigger(true)) on a claimed reader takes the
// system property "stub.scan.code" (and clears it, one scan per value; "hex:..." gives raw bytes
// read as ISO-8859-1) and delivers it as a BarcodeReadEvent, or a BarcodeFailureEvent when none
// is set.
package com.honeywell.aidc;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Calls listeners synchronously on the thread that calls softwareTrigger, unlike the Honeywell
 * SDK, which calls them from a background thread.
 */
public final class BarcodeReader {
    private final List<BarcodeListener> barcodeListeners = new CopyOnWriteArrayList<>();
    private final List<TriggerListener> triggerListeners = new CopyOnWriteArrayList<>();
    private boolean claimed;
    private boolean closed;

    BarcodeReader() {
    }

    public interface BarcodeListener {
        void onBarcodeEvent(BarcodeReadEvent event);

        void onFailureEvent(BarcodeFailureEvent event);
    }

    public interface TriggerListener {
        void onTriggerEvent(TriggerStateChangeEvent event);
    }

    public void addBarcodeListener(BarcodeListener listener) {
        barcodeListeners.add(listener);
    }

    public void removeBarcodeListener(BarcodeListener listener) {
        barcodeListeners.remove(listener);
    }

    public void addTriggerListener(TriggerListener listener) {
        triggerListeners.add(listener);
    }

    public void removeTriggerListener(TriggerListener listener) {
        triggerListeners.remove(listener);
    }

    /**
     * Only a null or empty name throws and the value is ignored, unlike the SDK, which rejects
     * unsupported names and applies the value.
     */
    public void setProperty(String name, boolean value) throws UnsupportedPropertyException {
        check(name);
    }

    public void setProperty(String name, int value) throws UnsupportedPropertyException {
        check(name);
    }

    public void setProperty(String name, String value) throws UnsupportedPropertyException {
        check(name);
    }

    private static void check(String name) throws UnsupportedPropertyException {
        if (name == null || name.isEmpty()) throw new UnsupportedPropertyException("No property name");
    }

    public void claim() throws ScannerUnavailableException {
        if (closed) throw new ScannerUnavailableException("Reader is closed");
        claimed = true;
    }

    public void release() {
        claimed = false;
    }

    public void close() {
        claimed = false;
        closed = true;
    }

    public void softwareTrigger(boolean state) throws ScannerNotClaimedException, ScannerUnavailableException {
        if (closed) throw new ScannerUnavailableException("Reader is closed");
        if (!claimed) throw new ScannerNotClaimedException("Reader is not claimed");
        for (TriggerListener l : triggerListeners) l.onTriggerEvent(new TriggerStateChangeEvent(this, state));
        if (!state) return;
        String code = takeScannedCode();
        for (BarcodeListener l : barcodeListeners) {
            if (code != null) l.onBarcodeEvent(new BarcodeReadEvent(this, code));
            else l.onFailureEvent(new BarcodeFailureEvent(this));
        }
    }

    private static synchronized String takeScannedCode() {
        String code = System.clearProperty("stub.scan.code");
        if (code == null || !code.startsWith("hex:")) return code;
        String hex = code.substring(4);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
