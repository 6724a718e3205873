/*
 * Sends a gate-trigger command over TCP to a controller on the local Wi-Fi network from a
 * background thread, and hands a status code (200 or 500) to a Callback on the main thread.
 * doInBackground takes one of two paths: if setIPAndBarcode supplied an address, barcode and
 * pulse, testConnection sends a single command there; otherwise the current work item's barcode is
 * checked against Wi-Fi state and subnet, and up to two attempts look for a reply containing
 * "Pulsed". The work-item path then writes the outcome, duration, command text and a reply log
 * into the shared work item's openGateResult and localTriggerInfo JSON objects. The socket and
 * stream fields are shared by the attempt loop, closeSockets and onCancelled.
 */
package com.galvanix.openitemsdk.helpers.tcp;

import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.format.Formatter;

import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.APIHelper;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.workitemlist.WorkItem;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Raw AsyncTask, so parameters and the returned value are plain Objects; the int status lives in
 * the result field, which onPostExecute and onCancelled read directly.
 */
public class OpenGateViaTCPTask extends AsyncTask {

    private static String c_failedReason = "failedReason";
    /**
     * Controller port used by both the work-item path and testConnection.
     */
    private static int portNum = 7011;
    WifiManager wifiManager;
    NetworkInfo wifi;
    private Callback callback;

    protected String deviceIP;
    protected String controllerIP;
    protected String wifiSSID;

    /**
     * Used as both the connect timeout and the read timeout on the work-item path, so one attempt
     * can block for about two seconds; testConnection uses its own 2000 ms values.
     */
    protected static int timeoutMilliSecond = 1000;

    public static int Success = 200;
    public static int Fail = 500;
    /**
     * Starts as Fail, so a task cancelled before any reply reports 500 through onCancelled.
     */
    public int result = Fail;

    /**
     * Held in fields rather than locals so closeSockets can release them from the finally blocks
     * and from onCancelled on the main thread.
     */
    private Socket socket = null;
    BufferedInputStream is = null;
    OutputStream out = null;
    BufferedReader in = null;
    /**
     * Set in the constructor, so the recorded duration also counts any wait between construction
     * and execution.
     */
    private long startTime = 0;
    /**
     * Zero-based index of the current attempt; kept as a field so the catch-all handler outside
     * the loop can still log it.
     */
    private int tryPulseCount = 0;
    private boolean isGCGate;
    private String customControllerIP;
    private String customBarcode;
    private String customPulse;

    /**
     * Creating openGateResult here matters because the result-recording block in doInBackground
     * only writes when that object is non-null.
     */
    public OpenGateViaTCPTask(Callback callback, NetworkInfo wifi, WifiManager wifiManager) {
        this.callback = callback;
        this.wifi = wifi;
        this.wifiManager = wifiManager;

        startTime = System.currentTimeMillis();

        if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.openGateResult == null) {
            OpenItemData.getInstance().currentWorkItem.openGateResult = new JSONObject();
        }
    }

    /**
     * All three of ipAddress, barcode and pulse must be non-null for doInBackground to take the
     * testConnection path; isGCGate only selects the command format there.
     */
    public void setIPAndBarcode(String ipAddress, String barcode, String pulse, boolean isGCGate) {
        this.customControllerIP = ipAddress;
        this.customBarcode = barcode;
        this.customPulse = pulse;
        this.isGCGate = isGCGate;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        RealmHelper.Log(OpenItemData.getInstance().currentWorkItem, "OPEN_GATE_VIA_TCP", "[OpenGateViaTCPTask][doInBackground] Open Gate");
        // When any custom value is null, the work-item path runs and isGCGate from setIPAndBarcode
        // is ignored.
        if (customControllerIP != null & customBarcode != null & customPulse != null) {
            result = testConnection();
        } else {
            String tcpResponse = "Response:";
            String randomNumberFull = "";
            String debugInfo = "";

            // Empty when there is no current work item; it is then logged as the
            // OperationIdentity.
            String checkPointBarcode = OpenItemData.getInstance().currentWorkItem != null ? OpenItemData.getInstance().currentWorkItem.checkpointBarcode : "";

            try {
                // With no current work item this dereference throws; the catch-all below absorbs
                // it, result stays Fail, and nothing is recorded because the final block needs a
                // work item.
                if (OpenItemData.getInstance().currentWorkItem.localTriggerInfo == null) {
                    OpenItemData.getInstance().currentWorkItem.localTriggerInfo = new JSONObject();
                }

                // Checks run in order: Wi-Fi connected, then checkNetwork, which also fills
                // deviceIP and controllerIP, then the barcode; each failure replaces the log with
                // its own message.
                if (checkWifi()) {
                    if (checkNetwork()) {
                        if (checkBarcode()) {
                            tcpResponse += "controllerIP:" + controllerIP + "\r\n";
                            int tryMax = 2;
                            String response = "";
                            // The barcode is read as head.pulse, so "ABCDEFG.3" gives head
                            // "ABCDEFG", pulse "3" and command "pulse3"; a barcode with no dot
                            // makes index 1 throw, which the outer catch turns into Fail.
                            String barcodeHead = checkPointBarcode.split("\\.")[0];
                            String barcodePulse = checkPointBarcode.split("\\.")[1];
                            String defaultBarcodeCommand = "pulse" + barcodePulse;

                            // Two attempts at most: a reply containing "Pulsed" sets i to tryMax
                            // so the loop ends, and cancellation breaks out before a new socket is
                            // opened.
                            for (int i = 0; i < tryMax; i++) {
                                this.tryPulseCount = i;
                                try {
                                    if (isCancelled()) {
                                        break;
                                    }
                                    randomNumberFull = StringHelper.getLast3Characters(OpenItemData.getInstance().getMemberNumber()) + String.valueOf(OpenItemData.getInstance().getRandomNumberForLocalTrigger());

                                    // Gate checkpoints flagged as GC use the LOCALTRIG format with
                                    // the work item GUID as the ID and a timestamp; all others use
                                    // the LANREQFROM format carrying "*pulseN#".
                                    if (OpenItemData.getInstance().currentWorkItem.gateCheckPoint != null && OpenItemData.getInstance().currentWorkItem.gateCheckPoint.isGCGate()) {
                                        randomNumberFull = OpenItemData.getInstance().currentWorkItem.workItemGuid.toString();
                                        String currentTime = DateHelper.getDateTimeFileNameFormatted();
                                        // Placeholders in order are the barcode head, the ID, the
                                        // pulse number and the current time; the TOKEN value is a
                                        // fixed literal.
                                        final String LOCAL_TRIGGER_REQUEST_DEFAULT_FORMAT = "LOCALTRIG|%s~ T_ID|%s~TRIG|%s~ TOKEN|12345678~R_DT|%s~~";
                                        debugInfo = String.format(LOCAL_TRIGGER_REQUEST_DEFAULT_FORMAT, barcodeHead, randomNumberFull, barcodePulse, currentTime);

                                    } else {
                                        debugInfo = "LANREQFROM|" + randomNumberFull + "~TOSITEID|" + barcodeHead + "~" + "CMD|*" + defaultBarcodeCommand + "#~~";

                                    }
                                    // A fresh socket per attempt; a controller that accepts but
                                    // stays silent ends the read with SocketTimeoutException,
                                    // which is an IOException rather than a SocketException and so
                                    // lands in the second handler.
                                    socket = new Socket();
                                    socket.connect(new InetSocketAddress(controllerIP, portNum), timeoutMilliSecond);
                                    socket.setSoTimeout(timeoutMilliSecond);
                                    is = new BufferedInputStream(socket.getInputStream());
                                    out = socket.getOutputStream();
                                    in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                                    PrintWriter outToServer = new PrintWriter(out);
                                    StringBuilder total;
                                    total = new StringBuilder();

                                    // println adds the platform line separator after the command,
                                    // and flush pushes it onto the socket.
                                    outToServer.println(debugInfo);
                                    outToServer.flush();
                                    byte[] buffer = new byte[1024];
                                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
                                    InputStream inputStream = socket.getInputStream();
                                    int readLength;
                                    // Reading stops at end of stream, on cancellation, or as soon
                                    // as the text gathered so far contains "pulsed" in any letter
                                    // case, so a controller that keeps the connection open does
                                    // not wait for the timeout.
                                    while ((readLength = inputStream.read(buffer)) != -1) {
                                        if (isCancelled()) {
                                            break;
                                        }
                                        byteArrayOutputStream.write(buffer, 0, readLength);
                                        total.append(byteArrayOutputStream.toString("UTF-8"));
                                        if (total.toString().toLowerCase().contains("Pulsed".toLowerCase()) == true) {
                                            break;
                                        }
                                    }
                                    // The log grows across attempts, so a failed first try
                                    // followed by a second shows both replies.
                                    tcpResponse += "tryPulseCount:" + tryPulseCount;
                                    tcpResponse += " msg:" + total.toString();

                                    response = total.toString();

                                    outToServer.close();


                                    // Matches case-insensitively; anything else counts as a failed
                                    // attempt and the loop retries if one remains.
                                    if (response != null && response.toLowerCase().contains("Pulsed".toLowerCase()) == true) {
                                        result = Success;
                                        i = tryMax;
                                    } else {
                                        tcpResponse += "\r\nMessage didn't Contain 'Pulsed'. TryCount :" + i;
                                        result = Fail;
                                    }

                                } catch (SocketException e) {
                                    // Exceptions are only logged when the work item and its
                                    // openGateResult exist; either way the attempt counts as
                                    // failed and the loop moves on.
                                    if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.openGateResult != null) {
                                        tcpResponse += "\r\nTryCount :" + tryPulseCount + " SocketException :" + e.getMessage() + " at " + DateHelper.getDateTimeMillisecondFormatted() + "\r\n";
                                        result = Fail;
                                    }

                                } catch (IOException e) {
                                    if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.openGateResult != null) {
                                        tcpResponse += "\r\nTryCount :" + tryPulseCount + " IOException :" + ExceptionHelper.extractExceptionMessage(e) + " at " + DateHelper.getDateTimeMillisecondFormatted() + "\r\n";
                                        result = Fail;
                                    }

                                } finally {
                                    // Closing after each attempt lets the next iteration open a
                                    // new connection instead of reusing a half-read one.
                                    closeSockets();
                                }
                            }
                        } else {
                            tcpResponse = "Response:" + "\r\nBarcode can't be used for Local API : " + checkPointBarcode;
                            result = Fail;
                        }
                    } else {
                        tcpResponse = "Response:" + "\r\nNot on the same network Device IP : " + deviceIP + " Controller IP :" + controllerIP;
                        result = Fail;
                    }
                } else {
                    tcpResponse = "Response:" + "\r\nWifi not connected";
                    result = Fail;
                }
            } catch (Exception ex) {
                if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.openGateResult != null) {
                    tcpResponse += "\r\nTryCount :" + tryPulseCount + " General Exception :" + ex.getMessage();
                    result = Fail;
                }
            } finally {
                closeSockets();
            }

            // The same seven keys go into both JSON objects; localTriggerInfo is non-null here
            // because it was created earlier whenever a work item exists. Duration is elapsed
            // milliseconds over 1000, e.g. 1530 ms gives 1.53.
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.openGateResult != null) {
                try {
                    float duration = (float) (System.currentTimeMillis() - startTime) / 1000.0f; // Seconds

                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("ReturnCode", result);
                    OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("ReturnCode", result);
                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("DurationInSeconds", duration);
                    OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("DurationInSeconds", duration);
                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("Server", false);
                    OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("Server", false);
                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("OperationIdentity", checkPointBarcode);
                    OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("OperationIdentity", checkPointBarcode);
                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("RandomSequenceNumber", randomNumberFull);
                    OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("RandomSequenceNumber", randomNumberFull);
                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("Message", tcpResponse);
                    OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("Message", tcpResponse);
                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("DebugInformation", debugInfo);
                    OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("DebugInformation", debugInfo);

                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }

        }


        return result;
    }

    /**
     * Sends one command to the custom address with 2000 ms connect and read timeouts and reads at
     * most one buffer; success means only that connect, send and one read finished without an
     * exception, since the reply text is not checked. Sets the result field as well as returning
     * the status.
     */
    private int testConnection() {
        int connectionStatus = Fail;
        String debugInfo = "";
        try {
            String randomNumberFull = String.valueOf(OpenItemData.getInstance().getRandomNumberForLocalTrigger());

            // For GC gates a random UUID is the ID and "pulse" is stripped from the pulse text, so
            // "pulse2" becomes "2" in the TRIG field.
            if (isGCGate) {
                randomNumberFull = UUID.randomUUID().toString();
                String currentTime = DateHelper.getDateTimeFileNameFormatted();
                customPulse = customPulse.replace("pulse", "");
                final String LOCAL_TRIGGER_REQUEST_DEFAULT_FORMAT = "LOCALTRIG|%s~ T_ID|%s~TRIG|%s~ TOKEN|12345678~R_DT|%s~~";
                debugInfo = String.format(LOCAL_TRIGGER_REQUEST_DEFAULT_FORMAT, customBarcode, randomNumberFull, customPulse, currentTime);
            } else {
                // This format carries the custom pulse as given, e.g. "*pulse2#", without the
                // "CMD|" prefix used on the work-item path.
                debugInfo = "LANREQFROM|" + randomNumberFull + "~TOSITEID|" + customBarcode + "~" + "*" + customPulse + "#~~";
            }

            socket = new Socket();
            socket.connect(new InetSocketAddress(customControllerIP, portNum), 2000);
            socket.setSoTimeout(2000);
            new BufferedInputStream(socket.getInputStream());
            OutputStream outputStream = socket.getOutputStream();
            BufferedReader inFromServer = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            PrintWriter outToServer = new PrintWriter(outputStream);

            outToServer.println(debugInfo);
            outToServer.flush();
            byte[] buffer = new byte[1024];
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
            InputStream inputStream = socket.getInputStream();

            // read returns -1 at end of stream; Math.max turns that into a zero-length write
            // instead of an out-of-range error.
            byteArrayOutputStream.write(buffer, 0, Math.max(0, inputStream.read(buffer)));
            byteArrayOutputStream.toString("UTF-8");
            inputStream.close();
            inFromServer.close();
            outToServer.close();
            socket.close();
            connectionStatus = Success;
            result = Success;
            // ReturnCode is written here as the string "200", while the work-item path stores the
            // int result.
            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.openGateResult != null) {
                try {
                    OpenItemData.getInstance().currentWorkItem.openGateResult.put("ReturnCode", "200");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
            }


        } catch (SocketException es) {
            // Both handlers map the error to Fail; closeSockets running again in finally is
            // harmless because it nulls each field it closes.
            connectionStatus = Fail;
            closeSockets();
        } catch (IOException e) {
            connectionStatus = Fail;
            closeSockets();
        } finally {
            closeSockets();
        }
        return connectionStatus;
    }

    protected void doTestInBackground(Object[] objects) {

    }

    /**
     * True only when the text before the first dot is longer than six characters: "1234567.1"
     * passes, "123456.1" does not.
     */
    private boolean checkBarcode() {
        if (OpenItemData.getInstance().currentWorkItem == null) {
            return false;
        }
        String barcodeHead = OpenItemData.getInstance().currentWorkItem.checkpointBarcode.split("\\.")[0];

        if (barcodeHead != null && barcodeHead.length() > 6) {
            return true;
        }

        return false;
    }

    /**
     * False when no NetworkInfo was passed in or it reports no connection.
     */
    public boolean checkWifi() {
        if (this.wifi != null && this.wifi.isConnected()) {
            return true;
        }

        return false;
    }

    /**
     * Refreshes SSID, device IP and controller IP, records them in localTriggerInfo when present,
     * then needs a non-empty controller IP on the device's network under a 24-bit mask; any
     * exception yields false.
     */
    public boolean checkNetwork() {
        try {
            this.wifiSSID = wifiManager.getConnectionInfo().getSSID();
            // formatIpAddress turns the int IPv4 address from WifiManager into dotted form.
            this.deviceIP = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
            this.controllerIP = getControllerIP();

            if (OpenItemData.getInstance().currentWorkItem != null && OpenItemData.getInstance().currentWorkItem.localTriggerInfo != null) {
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("deviceIP", this.deviceIP);
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("controllerIP", this.controllerIP);
                OpenItemData.getInstance().currentWorkItem.localTriggerInfo.put("wifiSSID", this.wifiSSID);

            }

            String subnet = "255.255.255.0";

            if (StringHelper.isNullOrEmpty(this.controllerIP) != true && APIHelper.sameNetwork(this.controllerIP, this.deviceIP, subnet) == true) {
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Priority: the gate checkpoint's ShortName if it is an IP address, then its Url, then the
     * configured local-trigger address, which also covers a missing work item or checkpoint.
     */
    private String getControllerIP() {
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        if (workItem == null) {
            return OpenItemData.getInstance().getLocalTriggerIpAddress();
        } else if (workItem.gateCheckPoint == null) {
            return OpenItemData.getInstance().getLocalTriggerIpAddress();
        } else {
            if (StringHelper.isIpAddress(workItem.gateCheckPoint.realmGet$ShortName())) {
                return workItem.gateCheckPoint.realmGet$ShortName();
            } else if (StringHelper.isIpAddress(workItem.gateCheckPoint.realmGet$Url())) {
                return workItem.gateCheckPoint.realmGet$Url();
            } else {
                return OpenItemData.getInstance().getLocalTriggerIpAddress();
            }
        }
    }

    // Called on main thread
    @Override
    protected void onPostExecute(Object o) {
        // Reports the result field, which equals the value doInBackground returned.
        super.onPostExecute(result);
        callback.onCompleteOfflineGateTrigger(result);
    }

    /**
     * Each close has its own try so one failure does not stop the others, and nulling the fields
     * makes repeated calls do nothing.
     */
    public void closeSockets() {
        try {
            if (out != null) {
                out.close();
                out = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (in != null) {
                in.close();
                in = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * AsyncTask calls this instead of onPostExecute after cancellation, so the callback still
     * fires once. Closing the socket from here makes a read blocked in the background throw,
     * ending the attempt early.
     */
    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (callback != null) {
            callback.onCompleteOfflineGateTrigger(result);
        }
        closeSockets();
    }

    /**
     * Receives Success (200) or Fail (500) on the main thread.
     */
    public interface Callback {
        void onCompleteOfflineGateTrigger(int result);
    }
}
