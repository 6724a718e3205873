// Stand-in for the Intermec AIDC SDK (com.intermec.aidc, not served here). The app waits for the
// device's trigger key, so the run presses it: BarcodeReader.trigger() takes the code from the
// system property "stub.scan.code" (and clears it: one scan per value) and delivers it to the
// listeners of every enabled reader.
package com.intermec.aidc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BarcodeReader {
    private static final List<BarcodeReader> readers = new CopyOnWriteArrayList<>();
    private final List<BarcodeReadListener> listeners = new CopyOnWriteArrayList<>();
    private boolean enabled;

    public BarcodeReader() throws BarcodeReaderException {
        readers.add(this);
    }

    public void setScannerEnable(boolean enabled) throws BarcodeReaderException {
        this.enabled = enabled;
    }

    public void addBarcodeReadListener(BarcodeReadListener listener) throws BarcodeReaderException {
        listeners.add(listener);
    }

    public void removeBarcodeReadListener(BarcodeReadListener listener) {
        listeners.remove(listener);
    }

    public void close() {
        readers.remove(this);
    }

    public static void trigger() {
        String code = System.clearProperty("stub.scan.code");
        if (code == null) return;
        for (BarcodeReader reader : readers) {
            if (!reader.enabled) continue;
            for (BarcodeReadListener l : reader.listeners) l.barcodeRead(new BarcodeReadEvent(reader, code));
        }
    }
}
