/*
 * Networked Printer implementation that returns priority 0 and null from every other method. As a
 * result, isSupported always reports it as unsupported.
 */
package com.garbezo.openitemcore.lib.coms.printer.printers;

import com.garbezo.openitemcore.lib.coms.printer.NetworkedPrinter;
import com.garbezo.openitemcore.lib.coms.printer.Print;
import com.garbezo.openitemcore.lib.coms.printer.PrintResult;
import com.garbezo.openitemcore.lib.coms.printer.Printer;

import io.reactivex.Observable;
import io.reactivex.Single;

public class EPSONIII implements NetworkedPrinter {
    @Override
    public int getPriority() {
        // Lower than the ChainwayC75 value of 1.
        return 0;
    }

    @Override
    public String getPrinterModel() {
        return null;
    }

    @Override
    public Printer isSupported() {
        return null;
    }

    @Override
    public Observable<Printer> discover() {
        return null;
    }

    @Override
    public Single<PrintResult> print(Print printJob) {
        return null;
    }
}
