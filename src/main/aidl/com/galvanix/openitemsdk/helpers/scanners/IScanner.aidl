// Binder interface of ScannerService: another app drives this device's hardware scanner through it.
package com.galvanix.openitemsdk.helpers.scanners;

import com.galvanix.openitemsdk.helpers.scanners.IScannerListener;

interface IScanner {
    void basicTypes(int anInt, long aLong, boolean aBoolean, float aFloat, double aDouble, String aString);
    void setScannerListener(IScannerListener listener);
    void startScanner();
    void startScannerWithConfig(boolean isBarcodeEnabled, String rfidType, String fingerprintType, String nfcType, boolean enableHardwareKeyDown);
    void stopScanner();
    boolean onKeyDown(long downTime, long eventTime, int keyCode, int repeatCount);
    boolean onKeyUp(long downTime, long eventTime, int keyCode, int repeatCount);
    boolean isHardwareScanner();
    String getHardwareScannerConfig();
}
