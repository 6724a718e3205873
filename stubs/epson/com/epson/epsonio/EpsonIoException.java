// Stand-in for the Epson epsonio library (com.epson.epsonio, not served here).
package com.epson.epsonio;

public class EpsonIoException extends Exception {
    private final int status;

    public EpsonIoException(int status) {
        super("EpsonIo error " + status);
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
