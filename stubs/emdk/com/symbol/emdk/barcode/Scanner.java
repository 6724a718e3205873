// Stand-in for the Zebra EMDK for Android (com.symbol.emdk, not served here). read() arms the
// scanner (WAITING); the app waits for the device's trigger key, so the run presses it:
// Scanner.trigger() takes the code from the system property "stub.scan.code" (and clears it: one
// scan per value; "hex:..." gives raw bytes) and completes each armed read with it (SCANNING,
// the data, then IDLE). Callbacks arrive on the caller's thread.
package com.symbol.emdk.barcode;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Scanner {
    public enum TriggerType {
        HARD,
        SOFT_ONCE,
        SOFT_ALWAYS
    }

    public interface DataListener {
        void onData(ScanDataCollection scanDataCollection);
    }

    public interface StatusListener {
        void onStatus(StatusData statusData);
    }

    private static final List<Scanner> enabledScanners = new CopyOnWriteArrayList<>();
    private final ScannerInfo info;
    private final List<DataListener> dataListeners = new CopyOnWriteArrayList<>();
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private ScannerConfig config = new ScannerConfig();
    private boolean enabled;
    private boolean released;
    private volatile boolean readPending;
    /**
     * triggerType is never read in this stub, and every read waits for trigger(). In EMDK,
     * SOFT_ONCE or SOFT_ALWAYS starts scanning as soon as read() is called.
     */
    public TriggerType triggerType = TriggerType.HARD;

    Scanner(ScannerInfo info) {
        this.info = info;
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void removeDataListener(DataListener listener) {
        dataListeners.remove(listener);
    }

    public void addStatusListener(StatusListener listener) {
        statusListeners.add(listener);
    }

    public void removeStatusListener(StatusListener listener) {
        statusListeners.remove(listener);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() throws ScannerException {
        if (released) throw new ScannerException("Scanner is released");
        if (enabled) return;
        enabled = true;
        enabledScanners.add(this);
        status(StatusData.ScannerStates.IDLE);
    }

    public void disable() throws ScannerException {
        if (!enabled) return;
        enabled = false;
        readPending = false;
        enabledScanners.remove(this);
        status(StatusData.ScannerStates.DISABLED);
    }

    public void release() throws ScannerException {
        enabled = false;
        readPending = false;
        released = true;
        enabledScanners.remove(this);
    }

    public void read() throws ScannerException {
        if (!enabled) throw new ScannerException("Scanner is not enabled");
        if (readPending) throw new ScannerException("A read is already pending");
        readPending = true;
        status(StatusData.ScannerStates.WAITING);
    }

    public void cancelRead() throws ScannerException {
        if (!enabled) throw new ScannerException("Scanner is not enabled");
        if (readPending) {
            readPending = false;
            status(StatusData.ScannerStates.IDLE);
        }
    }

    public ScannerConfig getConfig() throws ScannerException {
        if (!enabled) throw new ScannerException("Scanner is not enabled");
        return config;
    }

    public void setConfig(ScannerConfig config) throws ScannerException {
        if (!enabled) throw new ScannerException("Scanner is not enabled");
        this.config = config;
    }

    /**
     * trigger() is a hook of this stub with no EMDK counterpart. For "hex:1f00" it sends the bytes
     * 0x1F and 0x00. With an odd digit count the last digit is dropped, and a non-hex pair throws
     * NumberFormatException.
     */
    public static void trigger() {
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
        for (Scanner scanner : enabledScanners) {
            if (!scanner.readPending) continue;
            scanner.status(StatusData.ScannerStates.SCANNING);
            ScanDataCollection collection = new ScanDataCollection(ScannerResults.SUCCESS);
            collection.getScanData().add(new ScanDataCollection.ScanData(bytes));
            scanner.readPending = false;
            for (DataListener l : scanner.dataListeners) l.onData(collection);
            scanner.status(StatusData.ScannerStates.IDLE);
        }
    }

    private void status(StatusData.ScannerStates state) {
        for (StatusListener l : statusListeners) l.onStatus(new StatusData(state, info.getFriendlyName()));
    }
}
