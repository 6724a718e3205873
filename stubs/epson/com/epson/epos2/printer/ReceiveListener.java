// Stand-in for the Epson ePOS2 SDK (com.epson.epos2, not served here).
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId);
}
