// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the 2D barcode engine. The run
// gives the scanned code: scanBarcode() takes the system property "stub.scan.code" (and clears
// it: one scan per value; "hex:..." gives raw bytes, other text its ISO-8859-1 bytes) and returns
// it, or null, as after the engine's timeout, when none is set.
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

import java.nio.charset.StandardCharsets;

public class Barcode2D {
    private static Barcode2D instance;
    private boolean open;

    private Barcode2D() {
    }

    public static synchronized Barcode2D getInstance() throws ConfigurationException {
        if (instance == null) instance = new Barcode2D();
        return instance;
    }

    public synchronized boolean open() {
        // Always true here; the library returns false on failure.
        open = true;
        return true;
    }

    public synchronized void close() {
        open = false;
    }

    public void setTimeOut(int timeOut) {
        // The stand-in answers at once: a code is either given or not.
    }

    public synchronized byte[] scanBarcode() {
        return open ? takeScannedCode() : null;
    }

    static synchronized byte[] takeScannedCode() {
        String code = System.clearProperty("stub.scan.code");
        if (code == null) return null;
        if (!code.startsWith("hex:")) return code.getBytes(StandardCharsets.ISO_8859_1);
        String hex = code.substring(4);
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
