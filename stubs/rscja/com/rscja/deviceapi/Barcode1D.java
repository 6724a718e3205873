// Stand-in for the Chainway DeviceAPI (com.rscja, not served here): the 1D barcode engine. The run
// gives the scanned code: scan() takes the system property "stub.scan.code" (and clears it: one
// scan per value) and returns its text, or "" when none is set.
package com.rscja.deviceapi;

import com.rscja.deviceapi.exception.ConfigurationException;

import java.nio.charset.StandardCharsets;

public class Barcode1D {
    private static Barcode1D instance;
    private boolean open;

    private Barcode1D() {
    }

    public static synchronized Barcode1D getInstance() throws ConfigurationException {
        if (instance == null) instance = new Barcode1D();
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

    public synchronized String scan() {
        byte[] code = open ? Barcode2D.takeScannedCode() : null;
        return code == null ? "" : new String(code, StandardCharsets.ISO_8859_1);
    }
}
