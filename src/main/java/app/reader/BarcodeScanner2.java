/*
 * Wraps the soft 2D decoder so that a caller can scan synchronously. scanBarcode clears the stored
 * result, starts a decode and blocks on mLock, while ScanCallbackImpl stores the decoded bytes and
 * wakes the waiter. mBarcode and mScanning are the state the calling thread and the callback
 * thread share. open must succeed before scanBarcode, because the callbacks are installed only
 * there.
 */
package app.reader;

import android.content.Context;
import android.util.Log;

import com.custom.BarcodeScanCallback;
import com.zebra.adc.decoder.Barcode2DWithSoft;

import java.util.concurrent.atomic.AtomicBoolean;

public class BarcodeScanner2 extends Barcode2DWithSoft {
    public static String TAG = "Barcode2DSoftToHuace";
    public static BarcodeScanner2 instance = null;
    public static boolean mDebug;
    /**
     * Set true when a scan starts; cleared by the callback on a final result and by close.
     */
    public AtomicBoolean mScanning = new AtomicBoolean(false);
    public ScanCallbackImpl mScanCallback = new ScanCallbackImpl();
    public NoopScanCallback mNoopCallback = new NoopScanCallback();
    /**
     * Monitor that waitForScan waits on and notifyScanResult signals; both hold it, as wait and
     * notifyAll require.
     */
    public Object mLock = new Object();
    public String mBarcode = "";

    public static String getTag() {
        return TAG;
    }

    public class NoopScanCallback implements ScanCallback {

        @Override
        public void onScanComplete(int symbology, int length, byte[] data) {
        }
    }

    private String getBarcodeData() {
        if (mDebug == true)
            Log.i(BarcodeScanner2.getTag(), "getBarcodeData barcode=" + mBarcode);
        return mBarcode;
    }

    private void notifyScanResult() {
        synchronized (mLock) {
            if (mDebug == true)
                Log.i(BarcodeScanner2.getTag(), "notifyScanResult");
            mLock.notifyAll();
        }
    }

    // Blocks for up to 10 seconds until a scan result is delivered.
    private String waitForScan() {
        synchronized (mLock){
            try {
                // Returns after a notify or after 10000 ms; on timeout mBarcode still holds the
                // empty string set by scanBarcode, so the caller gets "".
                mLock.wait(10000);
                return getBarcodeData();
            } catch (InterruptedException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    public static synchronized BarcodeScanner2 getInstance(){
        if(instance == null){
            synchronized (BarcodeScanner2.class){
                if(instance == null){
                    instance = new BarcodeScanner2();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized boolean close() {
        boolean r = super.close();
        mScanning.set(false);
        return r;
    }

    @Override
    public synchronized boolean open(Context context) {
        boolean r = super.open(context);
        if (r) {
            // Real results go to the second callback slot; the first slot gets a callback that
            // ignores everything.
            setScanCallback2(mScanCallback);
            setScanCallback(mNoopCallback);
        }
        return r;
    }

    @Override
    public void stopScan() {
        super.stopScan();
    }

    public String scanBarcode() {
        mScanning.set(true);
        setBarcodeData("");
        super.scan();
        return waitForScan();
    }

    public boolean isScanning() {
        return mScanning.get();
    }

    private void setBarcodeData(String data) {
        if (mDebug == true)
            Log.i(getTag(), "setBarcodeData barcode="+ data);
        mBarcode = data;
    }

    public class ScanCallbackImpl implements BarcodeScanCallback {

        @Override
        public void onScanComplete(int symbology, int length, byte[] data) {
            if (mDebug == true)
                Log.i(BarcodeScanner2.getTag(), "onScanComplete length=" + length);
            // A length of -3 is only logged: it neither notifies nor clears mScanning, so the
            // waiter keeps waiting for a later result or the timeout.
            if (length == -3) {
                Log.i(BarcodeScanner2.getTag(), "onDecodeComplete() DECODE_STATUS_MULTI_DEC_COUNT ");
            } else {
                // Any other length wakes the waiter; lengths below 1 leave mBarcode empty, so
                // scanBarcode returns "".
                if (length >= 1)
                    setBarcodeData(new String(data, 0, length));
                notifyScanResult();
                mScanning.set(false);
            }
        }
    }
}
