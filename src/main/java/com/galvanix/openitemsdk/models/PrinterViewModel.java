/*
 * Drives printing for the UI. print() uses the printer cached in mPrinter, or first runs discovery
 * through PrintHelper.canPrint, and then _print dispatches on the printer's device type. A
 * Chainway C75 printable is only published on onPrint for an observer to handle. An Epson TM20lll
 * job is sent through PrintHelper.Print, and its outcome is published on onPrint or
 * onPrintException. Discovery results also flow through isPrinterAvaliable, which updates the
 * cache and onPrinterStatus together. When a current work item exists, each step is logged to it
 * with addScanItem, and all Rx subscriptions share one CompositeDisposable released in onCleared.
 */
package com.galvanix.openitemsdk.models;

import android.app.Application;
import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.epson.epos2.printer.PrinterStatusInfo;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.utils.Event;
import com.galvanix.openitemsdk.utils.printer.NetworkedPrinterInfo;
import com.galvanix.openitemsdk.utils.printer.Print;
import com.galvanix.openitemsdk.utils.printer.PrintHelper;
import com.galvanix.openitemsdk.utils.printer.Printable;
import com.galvanix.openitemsdk.utils.printer.PrinterInfo;
import com.garbezo.openitemcore.lib.coms.printer.NetworkedPrinter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.concurrent.TimeoutException;

public class PrinterViewModel extends AndroidViewModel {

    private static final String TAG = "Printer";
    /**
     * Carries printables the Epson path has printed, or ones an observer must print for the
     * Chainway path.
     */
    private MutableLiveData<Event<Printable>> mOnPrint = new MutableLiveData<>();
    /**
     * Carries failed print requests with their cause; the printable's printer info is null when
     * discovery failed first.
     */
    private MutableLiveData<Event<Pair<Printable, Throwable>>> mOnPrintException = new MutableLiveData<>();
    /**
     * Printer cached from the last successful discovery or from isPrinterAvaliable; while it is
     * null, print() runs discovery before printing.
     */
    private PrinterInfo mPrinter;
    /**
     * Availability events; a null payload means discovery failed and the cache was cleared.
     */
    private MutableLiveData<Event<PrinterInfo>> mOnPrinterAvailability = new MutableLiveData<>();
    private CompositeDisposable mDisposable = new CompositeDisposable();

    public PrinterViewModel(Application application) {
        super(application);
    }

    /**
     * postValue lets this be called from any thread, such as Rx callbacks; LiveData delivers only
     * the latest value if several are posted before the main thread runs.
     */
    public  void  onPrintException(Printable p, Throwable t){
        mOnPrintException.postValue(new Event<>(new Pair<Printable, Throwable>(p,t)));
    }

    public MutableLiveData<Event<Pair<Printable, Throwable>>> onPrintException(){
        return mOnPrintException;
    }

    /**
     * Only ChainwayC75 and EpsonTM20lll are handled; any other device value falls through the
     * switch, and the printable is neither printed nor reported.
     */
    private void _print(Printable printable){
        switch (printable.getPrinterInfo().getDevice()) {

            // Nothing is sent to hardware here; the printable is only published for an observer of
            // onPrint to print.
            case ChainwayC75:
                onPrint(printable);
                break;
            case EpsonTM20lll:
                try {
                    // Print yields a Single of a printer status. On success it logs to the work
                    // item and publishes on onPrint; on error it logs the cause and publishes on
                    // onPrintException.
                    mDisposable.add(PrintHelper.Print(this.getApplication().getApplicationContext(), printable)
                            .subscribeWith(new DisposableSingleObserver<PrinterStatusInfo>() {
                                @Override
                                public void onSuccess(PrinterStatusInfo status) {
                                    Log.d(TAG, "Printing Successful...");
                                    if (OpenItemData.getInstance().currentWorkItem != null) {
                                        OpenItemData.getInstance().currentWorkItem.addScanItem("Printed Successfully", "Network Based Printing", "", 0, 0);
                                    }
                                    onPrint(printable);
                                }

                                @Override
                                public void onError(Throwable t) {
                                    Log.d(TAG, "Printing Failed...");
                                    if (OpenItemData.getInstance().currentWorkItem != null) {
                                        OpenItemData.getInstance().currentWorkItem.addScanItem("Printing Exception", "" + printable.getPrinterInfo().getPrinterInfo(), "Printing Exception: " + t.toString(), 0, 0);
                                    }
                                    onPrintException(printable, t);
                                }

                            }));
                } catch (Exception e) {
                    // An exception thrown while building the Single is only logged, so neither
                    // LiveData hears about this printable.
                    Log.d(TAG, "Unable to Connect to Printer");
                }
                break;
        }

    }

    /**
     * For example, a first call with no cache runs discovery, caches the printer found in
     * onSuccess and prints; a second call then takes the cached branch and prints at once.
     */
    public void print(Print mPrint) {

        if (mPrinter != null)  {

            Log.d(TAG, "Printer Pre-Discovered: dont preform discovery again");

            // Work-item logging is skipped when there is no current work item; printing goes ahead
            // either way.
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", mPrinter.getPrinterInfo(), "Printer (Pre-Discovered): Printing", 0, 0);
            }

            _print(new Printable(mPrinter, mPrint));

        } else {

            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", "", "Printer (Undiscovered): Attempting Printing via Discovery Process", 0, 0);
            }
            mDisposable.add(PrintHelper.canPrint(this.getApplication().getBaseContext())
                    .subscribeWith(new DisposableSingleObserver<PrinterInfo>() {
                        @Override
                        public void onSuccess(PrinterInfo p) {
                            // Caching here lets later print() calls skip discovery until
                            // isPrinterAvaliable(null) clears the cache.
                            mPrinter = p;
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", p.getPrinterInfo(), "Printer (Discovered): Printing", 0, 0);
                            }
                            Printable printable = new Printable(p, mPrint);
                            _print(printable);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (OpenItemData.getInstance().currentWorkItem != null) {
                                OpenItemData.getInstance().currentWorkItem.addScanItem("Printing", "","Printer Not Found: {Default Printer IP: " + OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress() + "}", 0, 0);
                            }
                            // A timeout leaves printer status unchanged; other errors clear the
                            // cached printer and publish null. Either way the print request fails
                            // to its observers, with no printer attached.
                            if (!(e instanceof TimeoutException)) {
                                Log.d(TAG, "Printer Unavailable: " + e.getMessage());
                                isPrinterAvaliable(null);
                            }
                            onPrintException(new Printable(null, mPrint), e);
                        }
                    }));
        }
    }

    /**
     * The one place that updates both the cache and the availability event; passing null clears
     * the cache, so the next print() runs discovery again.
     */
    public void isPrinterAvaliable(PrinterInfo printerInfo) {
        mPrinter = printerInfo;
        if(printerInfo instanceof NetworkedPrinter) {
            Log.d(TAG, "Printer Found: Set as Configured Printer - " + ((NetworkedPrinterInfo) printerInfo).getIPAddress());
        }
        mOnPrinterAvailability.postValue(new Event<>(printerInfo));
    }

    public LiveData<Event<PrinterInfo>> onPrinterStatus() {
        return mOnPrinterAvailability;
    }

    /**
     * Runs discovery even when a printer is cached. Unlike print(), any failure here, including a
     * timeout, clears the cache and publishes null.
     */
    public void isPrinterAvaliable() {
        Log.d(TAG, "[Printer] Printer Availability...");
        if (OpenItemData.getInstance().currentWorkItem != null) {
            OpenItemData.getInstance().currentWorkItem.addScanItem("Printer Discovery", "isPrinterAvaliable", "Attempting Printer Discovery: {Default Printer IP: " + OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress() + " }", 0, 0);
        }

        mDisposable.add(PrintHelper.canPrint(this.getApplication().getBaseContext())
                .subscribeWith(new DisposableSingleObserver<PrinterInfo>() {
                    @Override
                    public void onSuccess(PrinterInfo p) {
                        Log.d(TAG, "[Printer] Printer Available");
                        if (OpenItemData.getInstance().currentWorkItem != null) {
                            OpenItemData.getInstance().currentWorkItem.addScanItem("Printer Discovery", "isPrinterAvaliable", "Printer Discovered: {Default Printer IP: " + OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress() + " Printer IP: " + p.getPrinterInfo() + "}", 0, 0);                        }
                        // Going through the overload keeps mPrinter and onPrinterStatus in step.
                        isPrinterAvaliable(p);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (OpenItemData.getInstance().currentWorkItem != null) {
                            OpenItemData.getInstance().currentWorkItem.addScanItem("Printer Discovery", "isPrinterAvaliable", "Printer Not Found: {Default Printer IP: " + OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress() + "}", 0, 0);
                        }
                        Log.d(TAG, "[Printer] Printer Unavailable: " + e.getMessage());
                        isPrinterAvaliable(null);
                    }
                }));
    }

    // Notifies observers that a printable is ready to be printed
    public void onPrint(Printable printable) {
        // Called before printing on the Chainway path and after a successful print on the Epson
        // path.
        mOnPrint.postValue(new Event<>(printable));
    }

    public LiveData<Event<Printable>> onPrint() {
        return mOnPrint;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels pending discovery and print subscriptions, so their callbacks stop
        // posting once the view model is cleared.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
