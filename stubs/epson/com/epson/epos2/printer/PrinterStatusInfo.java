// Stand-in for the Epson ePOS2 SDK (com.epson.epos2, not served here): printer status.
package com.epson.epos2.printer;

public class PrinterStatusInfo {
    private final int connection;

    PrinterStatusInfo(boolean connected) {
        this.connection = connected ? Printer.TRUE : Printer.FALSE;
    }

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return connection;
    }

    public int getErrorStatus() {
        return connection == Printer.TRUE ? Printer.NO_ERR : Printer.UNRECOVER_ERR;
    }

    public int getAutoRecoverError() {
        return Printer.NO_ERR;
    }
}
