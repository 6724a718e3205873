// Stand-in for the Zebra EMDK for Android (com.symbol.emdk, not served here): the stand-in device
// has the two built-in scanners of a Zebra handheld.
package com.symbol.emdk.barcode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeManager {
    public enum ConnectionState {
        CONNECTED,
        DISCONNECTED
    }

    public interface ScannerConnectionListener {
        void onConnectionChange(ScannerInfo scannerInfo, ConnectionState connectionState);
    }

    private final List<ScannerInfo> devices = Arrays.asList(new ScannerInfo("2D Barcode Imager"), new ScannerInfo("Camera Scanner"));
    /**
     * Listeners are kept but never called in this stub, unlike EMDK, which reports scanner
     * connection changes to them.
     */
    private final List<ScannerConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();

    public List<ScannerInfo> getSupportedDevicesInfo() {
        return new ArrayList<>(devices);
    }

    public Scanner getDevice(ScannerInfo scannerInfo) {
        if (!devices.contains(scannerInfo)) return null;
        return new Scanner(scannerInfo);
    }

    public void addConnectionListener(ScannerConnectionListener listener) {
        connectionListeners.add(listener);
    }

    public void removeConnectionListener(ScannerConnectionListener listener) {
        connectionListeners.remove(listener);
    }
}
