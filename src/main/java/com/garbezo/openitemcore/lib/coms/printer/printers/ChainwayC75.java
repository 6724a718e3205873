/*
 * Printer implementation with priority 1. It reports itself as supported only when the capitalized
 * device model contains "C75" or the uppercased serial starts with "HC75". Its discover and print
 * methods return null.
 */
package com.garbezo.openitemcore.lib.coms.printer.printers;

import android.annotation.SuppressLint;
import android.os.Build;

import com.garbezo.openitemcore.lib.coms.printer.Print;
import com.garbezo.openitemcore.lib.coms.printer.PrintResult;
import com.garbezo.openitemcore.lib.coms.printer.Printer;
import com.garbezo.openitemcore.lib.utils.StringHelper;

import io.reactivex.Observable;
import io.reactivex.Single;

public class ChainwayC75 implements Printer {
    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public String getPrinterModel() {
        return "ChainwayC75";
    }

    @Override
    public Printer isSupported() {
        String model = getDeviceModel();
        String deviceSerial = getDeviceSerial();
        if(deviceSerial == null) deviceSerial = "";
        deviceSerial = deviceSerial.toUpperCase();
        // For example, the serial "hc75x" becomes "HC75X" and matches even when the model lacks
        // "C75".
        if(model.contains("C75") || deviceSerial.startsWith("HC75")) {
            return this;
        }
        return null;
    }

    private static String getDeviceModel() {
        // capitalize turns a null or empty model into "", so the contains check never sees null.
        return StringHelper.capitalize(Build.MODEL);
    }

    @SuppressLint({"NewApi", "HardwareIds"})
    private static String getDeviceSerial() {
        String serial = "";
        try {
            // Uses Build.getSerial on Android O and later, and Build.SERIAL before that. A
            // SecurityException leaves the serial as "".
            serial = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException ignored) {
        }
        return serial;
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
