/*
 * Lazily created singleton that hands out one shared discovery Observable of PrinterInfo items.
 * Each subscriber stores its emitter in a field and starts its own Timer, which completes that
 * subscriber's stream after a delay. The delay is the one passed on the first discover call,
 * because the Observable is built only once and later calls return it unchanged.
 */
package com.garbezo.openitemcore.lib.coms.printer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Timer;
import java.util.TimerTask;

public class PrintManager {
    public final static String TAG = "PrintManager";
    private static PrintManager mInstance = null;

    // Printer Discovery Observable
    private Observable<PrinterInfo> mDiscoverySubscription = null;
    /**
     * Overwritten on each new subscription, so it only ever refers to the most recent subscriber's
     * emitter.
     */
    private ObservableEmitter<PrinterInfo> mDiscoveryEmitter = null;


    private PrintManager() {
    }

    public static PrintManager getInstance() {
        if (mInstance == null) { mInstance = new PrintManager(); }
        return mInstance;
    }

    /** Discover for Printer Observable.
     * Created once; each subscription keeps its emitter and
     * completes after the given delay.
     * */
    public synchronized Observable<PrinterInfo> discover(long delayMillis) {
        if(mDiscoverySubscription == null) {
            mDiscoverySubscription = Observable.create(mDiscoveryEmitter-> {
                this.mDiscoveryEmitter = mDiscoveryEmitter; // Make accessible
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mDiscoveryEmitter.onComplete();
                    }
                }, delayMillis);
            });
        }
        return mDiscoverySubscription;
    }

}
