/*
 * Finds a receipt printer and prints a job on it, with each step returned as an RxJava Single.
 * canPrint picks the target: the built-in hardware printer when the build reports one, otherwise
 * an Epson network printer. That network printer is looked for first at the configured default IP
 * and then by broadcast discovery, and each search is bounded by a timeout. Print then builds an
 * Epson command buffer from the Print's header, body, barcode, footer and logo, connects over TCP
 * and sends it, and it completes from the printer's receive callback. Progress is recorded on the
 * current work item through addPrintLog.
 */
package com.galvanix.openitemsdk.utils.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Base64;
import android.util.Log;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.FilterOption;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.epson.epsonio.DeviceInfo;
import com.epson.epsonio.EpsonIoException;
import com.epson.epsonio.Finder;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.BuildHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class PrintHelper {
    private static final String TAG = "PrintHelper";

    /**
     * Synchronous lookup through the Epson IO finder: the first listed device wins, then the
     * configured default IP, which is passed to NetworkedPrinterInfo with an extra false argument.
     * An EpsonIoException is rethrown as PrinterStatusException carrying its status, so callers
     * only see the two declared exceptions.
     */
    private static PrinterInfo getDeviceInfo() throws PrinterNotFoundException, PrinterStatusException {
        try {
            // Use the first device reported by the Epson finder, otherwise fall back to the configured default printer
            DeviceInfo[] deviceInfoList = Finder.getDeviceInfoList(-2);
            // A null or empty list falls through to the default-printer check instead of failing.
            if (deviceInfoList != null && deviceInfoList.length > 0) {
                DeviceInfo device = deviceInfoList[0];
                Log.d("Printer", "Device Name: " + device.getDeviceName());
                Log.d("Printer", "Printer Name: " + device.getPrinterName());
                Log.d("Printer", "Device Type: " + device.getDeviceType());
                return new NetworkedPrinterInfo(PrinterInfo.Device.EpsonTM20lll, device.getIpAddress());
            }
            // The default IP is only consulted while a work item is current; without one,
            // PrinterNotFoundException is thrown.
            if (OpenItemData.getInstance().currentWorkItem != null &&
                !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress())) {
                return new NetworkedPrinterInfo(PrinterInfo.Device.EpsonTM20lll, OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress(), false);
            }
            Log.d("PrintHelper", "[Discover] Printer Not Found Exception");
            throw new PrinterNotFoundException();
        } catch (EpsonIoException e) {
            throw new PrinterStatusException(e.getStatus());
        }
    }

    /**
     * Broadcasts an Epson discovery and resolves with the first printer that answers. If nothing
     * answers, or Discovery.start throws and the exception is only logged, firstOrError never gets
     * an item, so the Single fails with TimeoutException after timeOut ms; canPrint relies on that
     * error. A null context fails at once without touching discovery.
     */
    private static Single<PrinterInfo> discover(Context ctx, long timeOut) {

        if (ctx != null) {

            // Any discovery still running is stopped before a new one is started.
            try {
                Discovery.stop();
            } catch (Epos2Exception e) {
               // Do Nothing
            }

            // The numeric filter settings are passed as given; only the broadcast address differs
            // from isAvailable, which aims the same search at one IP.
            FilterOption filterOption = new FilterOption();
            filterOption.setDeviceType(0);
            filterOption.setDeviceModel(1);
            filterOption.setPortType(1);
            filterOption.setEpsonFilter(1);
            filterOption.setBroadcast("255.255.255.255");
            try {
                Discovery.stop();
            } catch (Epos2Exception e) {
                // Do Nothing
            }

            // Observable.create defers the work, so the search only starts when the returned
            // Single is subscribed.
            return
                Observable.create((ObservableOnSubscribe<PrinterInfo>) emitter -> {
                        Log.d("PrintHelper", "[Printer] Start Printer Discovery...");
                        try {
                            Discovery.start(ctx, filterOption, device -> {

                                Log.d("Printer", "Device Name: " + device.getDeviceName());
                                Log.d("Printer", "Device Type: " + device.getDeviceType());
                                // Every answering device is emitted, but firstOrError keeps only
                                // the first and disposes the emitter, so later answers are
                                // ignored.
                                emitter.onNext(new NetworkedPrinterInfo(PrinterInfo.Device.EpsonTM20lll, device.getIpAddress()));
                            });

                        } catch (Epos2Exception exception) {
                            Log.d("PrintHelper", "Discovery Exception: " + exception.getErrorStatus());
                        }
                    })
                    .firstOrError()
                    .timeout(timeOut, TimeUnit.MILLISECONDS);
        }
        return Single.error(new Exception("NullContextException"));
    }

    /**
     * Checks whether the configured printer answers by sending the discovery broadcast to that
     * single address. Success and failure follow the same first-answer and timeout rules as
     * discover, so a silent printer ends in TimeoutException after timeOut ms.
     */
    private static Single<PrinterInfo> isAvailable(Context ctx, String ip, long timeOut) {
        if (ctx != null) {
            Log.d("PrintHelper", "[Printer] Start Default Printer Discovery: " + ip);
            FilterOption filterOption = new FilterOption();
            filterOption.setDeviceType(0);
            filterOption.setDeviceModel(1);
            filterOption.setPortType(1);
            filterOption.setEpsonFilter(1);
            filterOption.setBroadcast(ip);

            try {
                Discovery.stop();
            } catch (Epos2Exception e) {
                // do nothing
            }

            return
                Observable.create((ObservableOnSubscribe<PrinterInfo>) emitter -> {
                        try {
                            Discovery.start(ctx, filterOption, device -> {
                                Log.d("Printer", "Default Printer Found");
                                Log.d("Printer", "Device Name: " + device.getDeviceName());
                                Log.d("Printer", "Device Type: " + device.getDeviceType());
                                emitter.onNext(new NetworkedPrinterInfo(PrinterInfo.Device.EpsonTM20lll, device.getIpAddress()));
                            });
                        } catch (Epos2Exception exception) {
                            Log.d("PrintHelper", "Discovery Exception: " + exception.getErrorStatus());
                        }
                    })
                    .firstOrError()
                    .timeout(timeOut, TimeUnit.MILLISECONDS);

        }
        return Single.error(new Exception("[PrintHelper] Context Null Exception"));
    }

    /**
     * Chooses the printer that a later Print call should target. Example: with a default IP set
     * and that printer switched off, isAvailable times out after 10000 ms, and the
     * TimeoutException starts a broadcast discover with another 10000 ms, so the caller may wait
     * about 20 s before an error.
     */
    public static Single<PrinterInfo> canPrint(Context context) {
        final long TIMEOUT_TIME = 10000;

        // The built-in printer needs no network lookup, so it is returned immediately.
        if (isHardwarePrinter()) {
            return Single.just(new PrinterInfo(PrinterInfo.Device.ChainwayC75));
        }
        if (OpenItemData.getInstance().currentWorkItem != null &&
            !StringHelper.isNullOrEmpty(OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress())) {
            Log.d("PrintHelper", "[Printer] Default Printer Availability");
            return isAvailable(context, OpenItemData.getInstance().getMobileAppDefaultPrinterIpAddress(), TIMEOUT_TIME)
                        .onErrorResumeNext(throwable -> {
                            // Only not-found, status and timeout errors fall back to broadcast
                            // discovery; any other error, such as the null-context one, is passed
                            // on unchanged.
                            if (throwable instanceof PrinterNotFoundException ||
                                throwable instanceof PrinterStatusException ||
                                throwable instanceof TimeoutException) {
                                Log.d("PrintHelper", "[Printer] Failed to Find Default Printer: Discover");

                                return discover(context, TIMEOUT_TIME);
                            }
                            return Single.error(throwable);
                        });
        } else {
            Log.d("PrintHelper", "[Printer] No Default Printer: Discover");
            return discover(context, TIMEOUT_TIME);
        }
    }

    /**
     * Records a print step on the current work item when one exists; any exception while recording
     * is only logged, so recording cannot abort a print.
     */
    private static void addPrintLog(String object, String message, String value) {
        try {
            if (OpenItemData.getInstance().currentWorkItem != null) {
                OpenItemData.getInstance().currentWorkItem.addScanItem(object, message, value, 0, 0);
            }
        } catch (Exception e) {
            android.util.Log.e("PrintHelper", ("" + e.toString()));
        }
    }

    /**
     * Builds and sends one print job, completing with the status from the receive callback or
     * failing with a readable message. Only EpsonTM20lll is handled, and its PrinterInfo must be a
     * NetworkedPrinterInfo for the cast inside the Single to succeed; for any other device the
     * method returns null instead of a Single.
     */
    public static Single<PrinterStatusInfo> Print(final Context ctx, final Printable printable) {
        final Print print = printable.getPrint();

        switch (printable.getDevice()) {
            case EpsonTM20lll: {
                return Single.create(emitter -> {
                    String ipAddress = ((NetworkedPrinterInfo)printable.getPrinterInfo()).getIPAddress();
                    // The Wi-Fi SSID is used only in log lines; a missing WifiManager or
                    // connection info gives an empty SSID.
                    WifiManager wifiManager=(WifiManager)ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = (wifiManager != null ? wifiManager.getConnectionInfo() : null);
                    String ssid = info != null ? info.getSSID() : "";
                    Printer printer = new Printer(6, 0, ctx);
                    try {
                        Log.d("PrintHelper", String.format("IP Address: %s SSID: %s", ipAddress, ssid));
                        addPrintLog("Printing...", String.format("Network Based Printing (%s) - Wifi SSID: %s", ipAddress, ssid), print.getBody());

                        Log.d("PrintHelper", "[Print] Setup Printer Event Listener");
                        // This callback is what completes the Single once the sent data has been
                        // handled by the printer; the buffer is cleared and the printer
                        // disconnected before the result is reported.
                        printer.setReceiveEventListener((Printer _printer, int code, PrinterStatusInfo status, String printJobId) -> {
                            Log.d("PrintHelper", "Printer Connection Status: " + status.getConnection());
                            Log.d("PrintHelper", "Printer Online Status: " + status.getOnline());

                            addPrintLog("Print Callback", "Code: " + code + "Print Job ID: " + printJobId, "");

                            try {
                                _printer.clearCommandBuffer();
                                _printer.disconnect();
                            } catch (Epos2Exception exception) {
                                Log.d("PrintHelper", "Unable to disconnect printer: " + exception.toString());
                                // A disconnect error is only logged; the print result is still
                                // emitted once in finally.
                                addPrintLog("Printer Disconnection Exception", ("" + exception.getMessage()), "");
                            } finally {
                                // Code 0 succeeds with the status; codes 33 and 4 get specific
                                // messages, and any other code gets a generic one carrying the
                                // number, e.g. code 9 becomes "Printing Exception: Code - 9".
                                if (code == 0) {
                                    emitter.onSuccess(status);
                                }
                                else {
                                    switch (code) {
                                        case 33: {
                                            emitter.onError(new Exception("Device Busy Exception. Please Retry"));
                                            break;
                                        }
                                        case 4: {
                                            emitter.onError(new Exception("Printer Cover Open Exception"));
                                            break;
                                        }
                                        default: emitter.onError(new Exception("Printing Exception: Code - " + code));
                                    }
                                    Log.d("PrintHelper", "Code: " + code);
                                }
                            }
                        });
                        // Connection events 0, 1 and 2 are logged as reconnecting, reconnected and
                        // disconnected; these events never complete the Single.
                        printer.setConnectionEventListener((deviceObject, event) -> addPrintLog("Print Connection Event", ("Event: " + (event == 0 ? "Reconnecting" : event == 1 ? "Reconnected" : event == 2 ? "Disconnected" : "Unknown")), ""));
                        String barcode = print.getBarcode();
                        String logo = print.getLogo();
                        String body = print.getBody();
                        String header = print.getHeader();
                        String footer = print.getFooter();
                        Log.d("PrintHelper", "Header: " + header);
                        Log.d("PrintHelper", "Body: " + body);
                        Log.d("PrintHelper", "Footer: " + footer);
                        // The order of commands sets the paper layout: header, body, barcode
                        // image, footer, logo, then a cut. Header and body are centred at double
                        // size, the header is followed by a feed line, and empty parts are
                        // skipped.
                        if (!StringHelper.isNullOrEmpty(print.getHeader())) {
                            printer.addTextAlign(Printer.ALIGN_CENTER);
                            printer.addTextSize(2,2);
                            printer.addText(print.getHeader());
                            printer.addFeedLine(1);
                        }

                        if (!StringHelper.isNullOrEmpty(print.getBody())) {
                            printer.addTextAlign(Printer.ALIGN_CENTER);
                            printer.addTextSize(2,2);
                            printer.addText(print.getBody());
                        }

                        if (!StringHelper.isNullOrEmpty(barcode)) {
                            printer.addTextAlign(Printer.ALIGN_CENTER);
                            printer.addFeedLine(1);
                            // The barcode arrives as Base64 image data; it is decoded to a Bitmap
                            // and placed at origin 0,0 in a square of getImageBlockSize on each
                            // side.
                            byte[] decodedString = Base64.decode(barcode, Base64.DEFAULT);
                            Bitmap decodeByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

                            printer.addImage(decodeByte,
                                    0,
                                    0,
                                    print.getImageBlockSize(),
                                    print.getImageBlockSize(),
                                    Printer.PARAM_DEFAULT,
                                    Printer.PARAM_DEFAULT,
                                    Printer.PARAM_DEFAULT,
                                    3.0,
                                    Printer.PARAM_DEFAULT);

                            printer.addFeedLine(1);
                        }

                        if (!StringHelper.isNullOrEmpty(footer)) {
                            printer.addTextAlign(Printer.ALIGN_CENTER);
                            // The footer drops back to normal size, 1 by 1.
                            printer.addTextSize(1, 1);
                            printer.addText(print.getFooter());
                        }

                        // Logo problems stay here: undecodable data gives a null Bitmap that is
                        // skipped, and any exception is only logged, so a bad logo does not stop
                        // the job.
                        try {
                            if (!StringHelper.isNullOrEmpty(logo)) {
                                printer.addFeedLine(1);
                                printer.addTextAlign(Printer.ALIGN_CENTER);
                                printer.addFeedLine(1);
                                byte[] decodedString = Base64.decode(logo, Base64.DEFAULT);
                                Bitmap decodeByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                if (decodeByte != null) {
                                    printer.addImage(decodeByte,
                                            0,
                                            0,
                                            print.getImageBlockSize(),
                                            print.getImageBlockSize(),
                                            Printer.PARAM_DEFAULT,
                                            Printer.PARAM_DEFAULT,
                                            Printer.PARAM_DEFAULT,
                                            3.0,
                                            Printer.PARAM_DEFAULT);
                                }
                                printer.addFeedLine(1);
                            }
                        } catch (Exception ex) {
                            android.util.Log.d("PrintHelper", ("" + ex.toString()));
                        }


                        // All commands are buffered before connecting; connect, getStatus and
                        // sendData then run in that order, and the printer's reply arrives in the
                        // receive callback.
                        printer.addCut(Printer.CUT_FEED);
                        Log.d("PrintHelper", ("Connecting... " + ipAddress));
                        addPrintLog("Connecting", String.format("Network Based Printing (%s) - Wifi SSID: %s", ipAddress, ssid), "");
                        printer.connect("TCP:" + ipAddress, Printer.PARAM_DEFAULT);
                        Log.d("PrintHelper", ("Connected... " + ipAddress));
                        addPrintLog("Connected", String.format("Network Based Printing (%s) - Wifi SSID: %s", ipAddress, ssid), "");
                        // The status read right after connecting is only logged; it does not
                        // decide success.
                        PrinterStatusInfo status = printer.getStatus();
                        addPrintLog("Printer Status", ("{Connection:" + status.getConnection() +
                                ",\nerrorStatus: " + status.getErrorStatus() +
                                ",\nautoRecoveryError: " + status.getAutoRecoverError() +
                                ",\n }"), "");
                        printer.sendData(Printer.PARAM_DEFAULT);
                        addPrintLog("Send Data...", String.format("Network Based Printing (%s) - Wifi SSID: %s", ipAddress, ssid), "");
                        Log.d("PrintHelper", ("Send Data... " + ipAddress));
                    } catch(Epos2Exception e) {
                        // Any Epos2Exception from building, connecting or sending lands here. For
                        // every status except a connect failure, the printer is disconnected
                        // before the error is reported, and a failed disconnect is only logged.
                        Log.d("PrintHelper", "On Error" + e.toString() + " " + e.getMessage() + e.getErrorStatus());
                        if (e.getErrorStatus() != Epos2Exception.ERR_CONNECT) {
                            try {
                                printer.disconnect();
                            } catch (Epos2Exception ex) {
                                Log.d("PrintHelper", "Unable to disconnect printer: " + ex.toString());
                            }
                        }
                        // Each Epos2 error status is turned into a readable message; the
                        // connection is released first.
                        switch (e.getErrorStatus()) {
                            case Epos2Exception.ERR_PARAM: {
                                emitter.onError(new Exception("An Invalid Parameter was sent to Printer"));
                                break;
                            }
                            // A connect failure still clears the buffer and disconnects; any
                            // exception from that is sent to Crashlytics, and the error is emitted
                            // regardless in finally.
                            case Epos2Exception.ERR_CONNECT: {
                                try {
                                    printer.clearCommandBuffer();
                                    printer.disconnect();
                                } catch (Exception ex) {
                                    Crashlytics.getInstance().recordException("PrintHelper", ("[DisconnectingPrinter]" + ex.getMessage()), ex);
                                } finally {
                                    emitter.onError(new Exception("Failed to Establish Connection: " + e.getMessage()));
                                }

                                break;
                            }
                            case 3: {
                                emitter.onError(new Exception("Timeout Exception"));
                                break;
                            }
                            case 4: {
                                emitter.onError(new Exception("Out of Memory Exception"));
                                break;
                            }
                            case 6: {
                                emitter.onError(new Exception("Processing Error"));
                                break;
                            }
                            case 7: {
                                emitter.onError(new Exception("Printer Not Found"));
                                break;
                            }
                            case 8: {
                                // Printer in use: retry after a short delay and pass its result on
                                new Timer().schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // After 2000 ms, Print runs again with the same printable
                                        // and its outcome is forwarded to this emitter; the timer
                                        // task cancels itself after its single run.
                                        Print(ctx, printable).subscribe(emitter::onSuccess, emitter::onError);
                                        cancel();
                                    }
                                }, 2000);
                                break;
                            }
                            // Any other status fails with a plain Throwable naming the status
                            // number.
                            default:
                                emitter.onError(new Throwable("Unknown Exception: " + e.getErrorStatus()));

                        }
                    }
                });
            }
            default: return null;
        }
    }

    /**
     * canPrint uses this check to skip network lookup entirely.
     */
    public static boolean isHardwarePrinter() {
        return BuildHelper.isHardwarePrinter();
    }
}
