/*
 * Bundles a print job: the target PrinterInfo and the Print content that PrintHelper.Print sends.
 * The second constructor wraps a plain string as the Print body, and getDevice reads the kind from
 * the PrinterInfo.
 */
package com.galvanix.openitemsdk.utils.printer;

import android.content.Context;

public class Printable {
    private Print mPrint;
    private PrinterInfo mDevice;
    private int mAttempt = 0;

    public Printable(PrinterInfo device,
                     Print print) {
        mDevice = device;
        mPrint = print;
    }

    public Printable (Context ctx, PrinterInfo device, String string) {
        mDevice = device;
        mPrint = new Print(ctx).addBody(string);
    }

    public PrinterInfo.Device getDevice() {
        return  mDevice.getDevice();
    }

    public PrinterInfo getPrinterInfo() {
        return mDevice;
    }
    public Print getPrint() {
        return mPrint;
    }
}
