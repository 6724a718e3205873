/*
 * Holds one instance of the same-named Printer interface from the parent package.
 */
package com.garbezo.openitemcore.lib.coms.printer.printers;

public class Printer {
    private com.garbezo.openitemcore.lib.coms.printer.Printer mPrinter;

    public Printer(com.garbezo.openitemcore.lib.coms.printer.Printer printer) {
        mPrinter = printer;
    }

}
