package com.garbezo.openitemcore.lib.coms.printer;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface Printer {
    /** Print Execution Priority */
    int getPriority();
    /**
     * Returns a model name; ChainwayC75 returns "ChainwayC75".
     */
    public String getPrinterModel();

    /** Check if printer is supported on this hardware
     * @return printer obj which is supported or null
     * **/
    Printer isSupported();

    /** Discovery mechanism for printers used by this device */
    Observable<Printer> discover();

    /** Print execution for a given Print job */
    Single<PrintResult> print(Print printJob);
}
