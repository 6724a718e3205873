/*
 * Drives a serial ESC/POS thermal printer through native DeviceAPI calls and reports its state
 * through a callback. init() opens the link at the configured rate, switches the printer and the
 * port to 115200, and starts a StatusPollThread. While runing and isMsg are both true, that thread
 * polls a busy reading and a status byte and turns each result into PrinterStatus messages posted
 * to the Handler. The Handler passes each one to the registered PrinterStatusCallBack. Command
 * methods build byte sequences and pass them to the private send. The public raw I/O methods
 * refuse to run while status polling is enabled, and the static flags isLeisure, isLackofpaper and
 * runing, written by the poll thread and by free(), also steer or stop image printing.
 */
package com.rscja.deviceapi;


import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.deviceapi.exception.PrinterBarcodeInvalidException;
import com.rscja.utility.StringUtility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

/**
 *  A printer interface which uses ESC/POS printer command and inherits from {@link Device}.
 *  In order to better understand the following type definitions, please refer to the ESC/POS printer command concept.
 *
 *  <br/>
 *  <br/>
 *
 */
public class Printer extends Device {
    /**
     * Log tag shared by every log call in the class.
     */
    public static final String TAG = StringUtility.TAG + "Printer";
    /**
     * When true, send, sendAndReceive, setBaudRate and the status decoding log the bytes they
     * handle.
     */
    public boolean isDebug = false;
    /**
     * Lazily created shared instance handed out by getInstance.
     */
    public static Printer single = null;

    /**
     * Obtain an instance of the device (singleton)
     * @return Printer
     * @throws ConfigurationException
     *             Configuration failure
     */
    public static synchronized Printer getInstance() throws ConfigurationException {
        // The instance is built at most once; later calls return the same object, and a
        // ConfigurationException from the constructor leaves single null so the next call tries
        // again.
        if (single == null) {
            synchronized (Printer.class) {
                if (single == null) {
                    single = new Printer();
                }
            }
        }
        return single;
    }

    /**
     * Receiver of decoded statuses; while it is null, the Handler drops every message it gets.
     */
    public PrinterStatusCallBack msgCallBack = null;
    /**
     * The printer status callback interface
     *
     */
    public interface PrinterStatusCallBack {
        /**
         * interface method
         * @param message The printer status {@link PrinterStatus}
         *
         */
        void message(PrinterStatus message);
    }

    /**
     * Built with the no-argument Handler constructor, so messages are delivered on the Looper of
     * the thread that constructs the Printer, and that thread must have a Looper. Status callbacks
     * therefore arrive asynchronously rather than on the poll thread.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msgCallBack != null) {
                // msg.obj is always a PrinterStatus constant, so its toString() is the constant's
                // name and valueOf maps it back to the same constant.
                PrinterStatus printerStatus = PrinterStatus.valueOf(msg.obj.toString());
                msgCallBack.message(printerStatus);
            }
        };
    };

    /**
     *  Printer status enum
     */
    public enum PrinterStatus {

        /**
         * The process execution is successful
         */
        NORMAL,

        /**
         * too hot
         */
        OVERPRESSURE,

        /**
         * Less paper
         */
        LACKOFPAPER,

        /**
         * Overheating
         */
        OVERHEATING,

        /**
         * Thermal print pressure axis open
         */
        PRESSUREAXISOPEN,

        /**
         * paper jam
         */
        PAPERSTUCK,

        /**
         * Cutter failure
         */
        SLICINGERROR,

        /**
         * Black mark paper
         */
        PAPERFINISH,

        /**
         * Cancelling the paper
         */
        CANCELPAPER,

        /**
         * busy
         */
        UNLEISURED,

        /**
         * Idle
         */
        LEISURE;
    }

    /**
     * Serial settings (device name, UART, baud rate) read by init and free; filled once by the
     * constructor.
     */
    public DeviceConfiguration config;

    /**
     * Opens the printer and starts status polling; returns false if either native open step fails.
     * Call it before any command, and pair it with free().
     */
    public synchronized boolean init() {
        int ret = DeviceAPI.getInstance().PrinterInit(config.getDeviceName(),
                config.getUart(), config.getBaudrate());

        // A non-zero result from PrinterInit means the device could not be opened; nothing else is
        // started.
        if (ret != 0) {
            Log.e(TAG, "init() err:" + ret);
            return false;
        }
        // Gives the freshly opened link time to settle before the first command is written.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // The baud-rate command goes out over the link opened at the configured rate, so it must
        // come before the port is reopened at 115200 below.
        setBaudRate(115200);
        // Reopens the serial port at the speed the printer was just told to use; only -1 is
        // treated as failure here.
        ret = DeviceAPI.getInstance().PrinterSerialPortOpen(config.getDeviceName(), config.getUart(), 115200);
        if (ret == -1) {
            return false;
        }


        // The printer is assumed idle until the poll thread reports otherwise.
        isLeisure = true;
        setPowerOn(true);

        // runing must be true before the thread starts, because StatusPollThread.run exits as soon
        // as it sees runing false.
        runing = true;
        StatusPollThread statusThread = new StatusPollThread();
        statusThread.start();
        return true;
    }

    /**
     * Reads the printer's serial configuration; a ConfigurationException here propagates out of
     * getInstance.
     */
    public Printer() throws ConfigurationException {
        config = DeviceConfiguration.builderPrinterConfiguration();
    }

    /**
     * Releases the device and stops polling; returns false and leaves polling as it was if the
     * native release fails.
     */
    public boolean free() {
        synchronized (this) {
            // Saves the caller's polling setting in the static temp and pauses polling, so the
            // poll thread stops issuing queries while the device is released.
            temp = isMsg;
            isMsg = false;
            // The poll thread sleeps 100 ms per cycle, so this pause lets a cycle already under
            // way finish before the release.
            try {
                Thread.sleep(200);
            } catch (Exception e) {
            }

            // PrinterFree returns 0 on success; anything else aborts the release.
            int ret = DeviceAPI.getInstance().PrinterFree(config.getDeviceName());
            if (ret != 0) {
                Log.e(TAG, "free() err:" + ret);
                // Restores the saved polling setting so a failed release leaves the object as it
                // was.
                isMsg = temp;
                return false;
            }

            // Ends StatusPollThread's loop and makes any image print in progress stop at its next
            // check.
            runing = false;

            // Gives the poll thread time to see runing false and leave its loop before power is
            // switched off.
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }

            setPowerOn(false);
            isLeisure = true;
            // Puts back the caller's polling choice so the next init resumes polling the same way.
            isMsg = temp;
            return true;
        }
    }

    /**
     * Clear the printer internal cache (the buffer memory stored in the printer)
     *
     */
    public void clearCache() {
        send(new byte[]{});
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restore printer default settings
     */
    public void restoreDefault() {
        send(new byte[]{});

        try {
            Thread.sleep(800);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set the print gray level
     *
     * @param grayLevel
     *            Printing grey level (1-8)
     */
    public void setPrintGrayLevel(int grayLevel) {
        // Values outside 1 to 8 are ignored silently and nothing is sent; for example, 5 sends the
        // three bytes 1B 6D 05.
        if (grayLevel < 1 || grayLevel > 8) {
            return;
        }
        // The ESC m command carries the level as a raw byte value.
        send(new byte[]{0x1b, 'm', (byte) grayLevel});
    }

    /**
     * Set the print speed
     *
     * @param printSpeed
     *            (0-2)
     */
    public void setPrintSpeed(int printSpeed) {
        if (printSpeed < 0 || printSpeed > 2) {
            return;
        }
        // FS s with a raw speed byte; anything outside 0 to 2 returns earlier without sending.
        send(new byte[]{0x1c, 's', (byte) printSpeed});
    }

    /**
     * Set the left margin
     *
     * @param left
     *            (0-47)
     */
    public void setPrintLeftMargin(int left) {
        if (left < 0 || left > 47) {
            return;
        }
        // ESC l with the margin as a raw byte; values above 47 are dropped before this.
        send(new byte[]{0x1b, 'l', (byte) left});
    }

    /**
     * Set the right margin
     *
     * @param right
     *            (0-47)
     */
    public void setPrintRightMargin(int right) {
        if (right < 0 || right > 47) {
            return;
        }
        send(new byte[]{0x1b, 'Q', (byte) right});
    }

    /**
     * Set the print character style
     *
     * @param emphasize
     *            Emphasis mode (false: disable; true: enable)
     * @param underline
     *            Underline mode (false: disable; true: enable)
     * @param doubleHeight
     *            Double height mode (false: disable; true: enable)
     * @param italic
     *            Italic mode (false: disable; true: enable)
     */
    public void setPrintCharacterStyle(boolean emphasize, boolean underline,
                                       boolean doubleHeight, boolean doubleWidth, boolean delcateTuning,
                                       boolean italic, boolean rotate) {
        // Builds an eight-character bit string with rotate first and a fixed trailing "0". For
        // example, only emphasize true gives "00000010".
        String s = "";
        s += rotate ? "1" : "0";
        s += italic ? "1" : "0";
        s += doubleWidth ? "1" : "0";
        s += delcateTuning ? "1" : "0";
        s += doubleHeight ? "1" : "0";
        s += underline ? "1" : "0";
        s += emphasize ? "1" : "0";
        s += "0";
        // StringUtility.BitToByte turns the bit string into the single parameter byte of the ESC !
        // command.
        byte c = StringUtility.BitToByte(s);

        send(new byte[]{0x1B, 0x21, c});
    }

    /**
     * Set the print row spacing
     *
     * @param spacing
     *            (0-255)
     */
    public void setPrintRowSpacing(int spacing) {
        if (spacing < 0 || spacing > 255) {
            return;
        }
        // ESC 3 with the spacing as a byte; 255 casts to the bit pattern 0xFF, so the full 0 to
        // 255 range fits.
        send(new byte[]{0x1b, '3', (byte) spacing});
    }

    /**
     * Feed the paper
     *
     * @param rows
     *            (0-255)
     */
    public void setFeedRow(int rows) {
        if (rows < 0 || rows > 255) {
            return;
        }
        // ESC d feeds the given number of rows; 0 is accepted and still sent.
        send(new byte[]{0x1b, 'd', (byte) rows});
    }

    /**
     * Set the barcode width
     *
     * @param width
     *            Barcode width (1-6)
     */
    public void setBarcodeWidth(int width) {
        if (width < 1 || width > 6) {
            return;
        }
        // GS w with a module width of 1 to 6; out-of-range values send nothing.
        send(new byte[]{0x1d, 'w', (byte) width});
    }

    /**
     * Set the barcode height
     *
     * @param height
     *            Barcode height (1-255)
     */
    public void setBarcodeHeight(int height) {
        if (height < 1 || height > 255) {
            return;
        }
        send(new byte[]{0x1d, 'h', (byte) height});
    }

    /**
     * Set the barcode's HRI character position
     *
     * @param hri
     *            (0-3) 0 Not printed, 1 above, 2 below, 3 up and down
     */
    public void setBarcodeHRI(int hri) {
        if (hri < 0 || hri > 3) {
            return;
        }
        // Sends the ASCII digit of hri rather than its raw value, for example 2 becomes byte 0x32.
        send(new byte[]{0x1d, 'H', ("" + hri).getBytes()[0]});
    }

    /*
     * Send print data
     */
    public int sendData(byte[] data) {
        // Only allowed while the status callback is disabled
        if (isMsg) {
            // The poll thread queries the printer through the same native calls only while isMsg
            // is true, so refusing here keeps raw traffic and status queries from interleaving.
            // Call setPrinterStatusCallBackEnable(false) first.
            return -1;
        }
        return send(data);
    }

    public int sendAndReceiveData(byte[] sentData, byte[] receiveData) {
        // Only allowed while the status callback is disabled
        if (isMsg) {
            // Same guard as sendData: returns -1 without touching the device while status polling
            // is enabled.
            return -1;
        }
        return sendAndReceive(sentData, receiveData);
    }

    /**
     * Receive data from the printer
     *
     * @param data
     *            The buffer which to receive the data
     * @return The number of bytes received
     */
    public int receiveData(byte[] data) {
        // Only allowed while the status callback is disabled
        if (isMsg) {
            // Returns -1 while polling is enabled; otherwise the native receive result for the
            // whole buffer.
            return -1;
        }
        return receive(data);
    }

    /*
     * Send print data
     */
    private int send(byte[] data) {
        // Null or empty data returns -1 without calling the native layer; otherwise the native
        // PrinterSend result is returned.
        if (data != null && data.length > 0) {
            if (isDebug) {
                StringBuilder sb = new StringBuilder();
                sb.append("send==>   ");
                String hex = "";
                try {
                    // Each byte becomes two uppercase hex digits and a space, so {0x1B, 'm', 5}
                    // logs "send==>   1B 6D 05 ".
                    for (int i = 0; i < data.length; i++) {
                        // mask to an unsigned value before converting to two hex digits
                        hex = Integer.toHexString(data[i] & 0xFF);
                        if (hex.length() == 1) {
                            hex = '0' + hex;
                        }
                        sb.append(hex.toUpperCase()).append(" ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(TAG, sb.toString());
            }
            // The full array length is sent; callers cannot send only part of a buffer.
            return DeviceAPI.getInstance().PrinterSend(data, data.length);
        }
        return -1;
    }

    /**
     * Writes data and reads into re_data in one native call; both arrays must be non-null and
     * non-empty, or the result is -1.
     */
    private int sendAndReceive(byte[] data, byte[] re_data) {
        if (data != null && data.length > 0 && re_data != null && re_data.length > 0) {
            if (isDebug) {
                StringBuilder sb = new StringBuilder();
                sb.append("sendAndReceive==>   ");
                String hex = "";
                try {
                    for (int i = 0; i < data.length; i++) {
                        // mask to an unsigned value before converting to two hex digits
                        hex = Integer.toHexString(data[i] & 0xFF);
                        if (hex.length() == 1) {
                            hex = '0' + hex;
                        }
                        sb.append(hex.toUpperCase()).append(" ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Log.d(TAG, sb.toString());
            }
            // The result is whatever PrinterSendAndReceive returns; the poll thread treats a
            // positive value as "bytes were read".
            return DeviceAPI.getInstance().PrinterSendAndReceive(data, data.length, re_data, re_data.length);
        }
        return -1;
    }

    /*
     * Receive print data
     */
    private int receive(byte[] data) {
        // Same null and empty guard as send; the native call may fill up to data.length bytes.
        if (data != null && data.length > 0) {
            return DeviceAPI.getInstance().PrinterReceive(data, data.length);
        }
        return -1;
    }

    /**
     * print raw data
     *
     * @param data
     */
    public void print(byte[] data) {
        // Sends the bytes exactly as given, with no ESC/POS framing added; empty input is only
        // logged.
        if (data == null || data.length == 0) {
            Log.e(TAG, "print() content is null");
            return;
        }
        send(data);
    }

    /**
     * print text
     *
     * @param content
     */
    public void print(String content) {
        if (content == null || content.length() == 0) {
            Log.e(TAG, "print() content is null");
            return;
        }
        // Delegates to the charset overload.
        print(content, "");
    }

    /**
     * Set the printer baud rate
     *
     * @param baudRate
     */
    private void setBaudRate(int baudRate) {
        // Number of decimal digits in the rate, for example 6 for 115200.
        int strf = String.valueOf(baudRate).length();
        byte[] cmdBaudRateLen = new byte[2];
        // The parameter length counts the function byte and its argument byte plus the digits, so
        // 115200 gives 2 + 6 = 8, with a high byte of 0.
        cmdBaudRateLen[0] = (byte) (2 + strf);
        cmdBaudRateLen[1] = (byte) 0x00;

        char[] buff = String.valueOf(baudRate).toCharArray();
        // Seven header bytes plus one byte per digit; 115200 gives a 13-byte command.
        byte[] buff1 = new byte[7 + buff.length];

        int i = 0;
        // Header GS ( E, then the two length bytes, function 0x0B and argument 0x01.
        buff1[i++] = (byte) 0x1D;
        buff1[i++] = (byte) 0x28;
        buff1[i++] = (byte) 0x45;
        buff1[i++] = cmdBaudRateLen[0];
        buff1[i++] = cmdBaudRateLen[1];
        buff1[i++] = (byte) 0x0B;
        buff1[i++] = (byte) 0x01;

        // Each digit goes out as its ASCII character, for example '1' '1' '5' '2' '0' '0'.
        for (int j = 0; j < buff.length; j++){
            buff1[i++] = (byte) buff[j];
        }

        if (isDebug) {
            for (int j = 0; j < buff1.length; j++) {
                Log.e(TAG, "cmdBaudRate[" + j + "]=" + (int) buff1[j]);
            }
        }

        // The 200 ms pause gives the printer time to apply the new rate before the caller reopens
        // the port.
        send(buff1);
        try {
            Thread.sleep(200);
        } catch (Exception e) {
        }
    }

    /**
     * Set the printer flow control mode after each printing operation
     *
     * @param mode
     *            (The optional values are as follows)
     *            0x30 Disable flow control
     *            0x31 Enable flow control
     */
    private void setFlowControl(int mode) {
        // Only 0x30 and 0x31 get past this check; any other mode returns without sending.
        if (!(mode == 0x30 || mode == 0x31)) {
            return;
        }

        send(new byte[]{});

    }

    /**
     * print text
     *
     * @param content
     * @param charsetName
     */
    public void print(String content, String charsetName) {
        if (content == null || content.length() == 0) {
            Log.e(TAG, "print() content is null");
            return;
        }
        // A null charset name is treated the same as an empty one.
        if (charsetName == null || charsetName.isEmpty()) {
            charsetName = "";
        }

        // If the encoding is rejected, the exception is only printed; nothing is sent and the
        // caller is not told.
        try {
            send(content.getBytes(charsetName));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * An enum that defines a barcode type
     *
     */
    public static enum BarcodeType {

        /**
         * UPC-A<br/>
         * Numeric type: 11 digits<br/>
         * 48-57 (0x30 to 0x39)
         * */
        UPC_A,

        /**
         * UPC-E<br/>
         * Numeric type : 6 digits<br/>
         * 48-57 (0x30 to 0x39)
         * */
        UPC_E,

        /**
         * JAN13(EAN13)<br/>
         * Numeric type : 12 digits<br/>
         * 48-57 (0x30 to 0x39)
         * */
        JAN13_EAN13,

        /**
         * JAN8(EAN8)<br/>
         * Numeric type : 7 digits<br/>
         * 48~57 (0x30 to 0x39)
         * */
        JAN8_EAN8,

        /**
         * Code 39<br/>
         * Alphanumeric type (decimal): >= 1 digits<br/>
         * 48~57 (0x30 to 0x39),65~90 (0x41 to 0x5A), and <space> $% * + - . / <br/>
         * */
        CODE39,

        /**
         * ITF(Interleaved 2 of 5)<br/>
         * Numeric type(decimal): >= 2 digits; even number<br/>
         * 48~57(0x30 to 0x39)<br/>
         * */
        ITF_Interleaved_2_of_5,

        /**
         * CODABAR(NW-7)<br/>
         * Alphanumeric type(decimal): minimum 3 characters including start and stop characters<br/>
         * 48-57 (0x30 to 0x39), and 36 43 45 46 47 58<br/>
         * 'A'~'D' must be used as the START CHARACTER, and at the end of the string, 'A'~'D' must be used as the STOP CHARACTER.
         * */
        CODABAR_NW_7,

        /**
         * CODE 93<br/>
         * 0-127
         * */
        CODE93,

        /**
         * CODE 128<br/>
         * Alphanumeric type(decimal):minimum 1 digits<br/>
         * 0-127, 193-196 (0xC1 to 0xC4)
         * */
        CODE128,

        /**
         * UCC/EAN 128(GS1-128)<br/>
         * 0-127, 193-196 (0xC1 to 0xC4)
         * */
        UCC_EAN128;
    }

    /**
     * Print barcode
     *
     * @param content
     * @param barcodeType
     * @throws PrinterBarcodeInvalidException
     */
    public void print(String content, BarcodeType barcodeType)
            throws PrinterBarcodeInvalidException {
        if (content == null || content.length() == 0) {
            return;
        }

        // Uses the platform default charset, so lengths below are byte counts, not character
        // counts.
        byte[] contentBytes = content.getBytes();
        int contentLen = contentBytes.length;
        // Barcode system selector for GS k. The values 65 to 74 select the form that carries an
        // explicit length byte. A null barcodeType makes the switch throw a NullPointerException.
        byte n = 0;
        // Each case checks length and allowed bytes and throws PrinterBarcodeInvalidException
        // before anything is sent, so invalid content never reaches the printer.
        switch (barcodeType) {
            case UPC_A:
                if (contentLen != 11) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(content)) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode data is invalid!");
                }
                n = 65;
                break;
            case UPC_E:
                if (contentLen != 6) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(content)) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode data is invalid!");
                }
                n = 66;
                break;
            case JAN13_EAN13:
                if (contentLen != 12) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(content)) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode data is invalid!");
                }
                n = 67;
                break;
            case JAN8_EAN8:
                if (contentLen != 7) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(content)) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode data is invalid!");
                }
                n = 68;
                break;
            case CODE39:
                // Alphanumeric type(decimal): >= 1 digits
                for (int i = 0; i < contentBytes.length; i++) {
                    byte b = contentBytes[i];
                    // Accepts digits, uppercase letters, space, '$', '%', and the range from '*'
                    // to '/' excluding byte 44.
                    if (!(b >= '0' && b <= '9' || b >= 'A' && b <= 'Z'
                            || b == ' ' || b == '$' || b == '%' || b >= '*'
                            && b <= '/' && b != 44)) {
                        throw new PrinterBarcodeInvalidException(
                                "Barcode data is invalid!");
                    }
                }
                n = 69;
                break;
            case ITF_Interleaved_2_of_5:
                // Interleaved 2 of 5 encodes digits in pairs, so the length must be even and
                // between 2 and 255.
                if (contentLen < 2 || contentLen > 255 || contentLen % 2 != 0) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode length is invalid!");
                }
                if (!StringUtility.isDecimal(content)) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode data is invalid!");
                }
                n = 70;
                break;
            case CODABAR_NW_7:
                // The first and last characters must be uppercase A-D
                if (contentLen < 3 || contentLen > 255) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode length is invalid!");
                }
                // Only the interior characters are checked here; the first and last are tested
                // below. For example, "A123B" passes and "a123b" fails.
                for (int i = 1; i < contentBytes.length - 1; i++) {
                    byte b = contentBytes[i];
                    if (!(b >= '0' && b <= '9' || b >= '-' && b <= '/'
                            || b == '$' || b == '+' || b == ':')) {
                        throw new PrinterBarcodeInvalidException(
                                "Barcode data is invalid!");
                    }
                }

                // The start character must be an uppercase A to D.
                if (contentBytes[0] < 'A' || contentBytes[0] > 'D') {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode data is invalid!");
                }
                if (contentBytes[contentBytes.length - 1] < 'A'
                        || contentBytes[contentBytes.length - 1] > 'D') {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode data is invalid!");
                }
                n = 71;
                break;
            case CODE93:
                if (contentLen < 1 || contentLen > 255) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode length is invalid!");
                }

                // Bytes are signed, so b >= 0 already rejects every value from 0x80 up.
                for (int i = 0; i < contentBytes.length; i++) {
                    byte b = contentBytes[i];
                    if (!(b >= 0 && b <= 0x7F)) {
                        throw new PrinterBarcodeInvalidException(
                                "Barcode data is invalid!");
                    }
                }
                n = 72;
                break;
            case CODE128:
                if (contentLen < 1 || contentLen > 255) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode length is invalid!");
                }

                // Masking with 0xFF makes bytes 0xC1 to 0xC4 compare as 193 to 196 instead of
                // negative values.
                for (int i = 0; i < contentBytes.length; i++) {
                    int m = contentBytes[i] & 0xFF;
                    if (!((m >= 0 && m <= 0x7F) || (m >= 0xC1 && m <= 0xC4))) {
                        throw new PrinterBarcodeInvalidException(
                                "Barcode data is invalid!");
                    }
                }
                n = 73;
                break;
            case UCC_EAN128:
                if (contentLen < 1 || contentLen > 255) {
                    throw new PrinterBarcodeInvalidException(
                            "Barcode length is invalid!");
                }

                for (int i = 0; i < contentBytes.length; i++) {
                    int m = contentBytes[i] & 0xFF;
                    if (!((m >= 0 && m <= 0x7F) || (m >= 0xC1 && m <= 0xC4))) {
                        throw new PrinterBarcodeInvalidException(
                                "Barcode data is invalid!");
                    }
                }
                n = 74;
                break;
        }

        // Layout is 1D 6B, selector, length, then the data. For example, UPC_A "01234567890" gives
        // 1D 6B 41 0B followed by 11 digit bytes, 15 bytes in all.
        byte[] cmdBarcode = new byte[4 + contentLen];
        cmdBarcode[0] = (byte) 0x1D;
        cmdBarcode[1] = (byte) 0x6B;
        cmdBarcode[2] = n;
        // The length travels as one byte, which is why most cases cap content at 255 bytes.
        cmdBarcode[3] = (byte) contentLen;

        for (int i = 0; i < contentLen; i++) {
            cmdBarcode[i + 4] = contentBytes[i];
        }

        send(cmdBarcode);

    }

    /**
     * Convert grayscale to binary
     *
     * @param x
     * @param y
     * @param bitmap
     * @return
     */
    public static byte px2Byte(int x, int y, Bitmap bitmap) {
        byte b;
        int pixel;
        int color;

        int red;
        int green;
        int blue;

        // getPixel returns an ARGB int, and the alpha byte is never looked at.
        pixel = bitmap.getPixel(x, y);

        // Extracts the 8-bit red, green and blue channels; a fully transparent black pixel
        // (0x00000000) therefore counts as dark.
        red = (pixel & 0x00ff0000) >> 16;
        green = (pixel & 0x0000ff00) >> 8;
        blue = pixel & 0x000000ff;

        // Luminance is compared against the midpoint. For example, pure red (255,0,0) gives 76 and
        // prints a dot, while white gives 255 and prints none.
        color = RGB2Gray(red, green, blue);

        // 1 means "print a dot"; print(Bitmap, int, int) sets a bit only for 1.
        if (color < 128) {
            b = 1;
        } else {
            b = 0;
        }
        return b;
    }

    /**
     * Weighted luminance truncated toward zero; (100,150,200) gives 29.9 + 88.05 + 22.8 = 140.75,
     * returned as 140.
     */
    public static int RGB2Gray(int r, int g, int b) {
        return (int) (0.299 * r + 0.587 * g + 0.114 * b);
    }

    /**
     * Print image
     *
     * @param bitmap
     * @param mode
     *            Image mode (you can enter the following values)
     *            0 = 8-point single-density
     *            1 = 8-point double-density
     *            32 = 24-point single-density
     *            33 = 24-point double-density
     */
    public void print(Bitmap bitmap, int mode, int printTime) {
        if (bitmap == null) {
            return;
        }

        // Only the four ESC * densities listed above are accepted; any other mode returns without
        // printing.
        if (!(mode == 0 || mode == 1 || mode == 32 || mode == 33)) {
            return;
        }

        // printTime is the pause in milliseconds after each band; values under 100 make the call
        // do nothing.
        if (printTime < 100) {
            return;
        }

        send(new byte[]{});

        // Wider bitmaps are cut to the maximum printable width
        int bitmapMaxWidth = 384; // Maximum printable width in dots
        int widthMax; // Width actually printed
        if (bitmap.getWidth() <= bitmapMaxWidth) {
            widthMax = bitmap.getWidth();
        } else {
            widthMax = bitmapMaxWidth;
        }
        int height = bitmap.getHeight();
        // flagPH is the number of dot rows per band and flagBit the bytes per column: 24 and 3 for
        // modes 32/33, 8 and 1 for modes 0/1.
        int flagPH = 24;
        int flagBit = 0;
        int row = 0; /*
         * Number of rows to print
         */
        switch (mode) {
            case 33:
            case 32:
                flagPH = 24;
                flagBit = 3;
                // Integer division drops leftover rows; for example, a 100-pixel-high image in
                // mode 33 prints 4 bands (96 rows) and skips the last 4.
                row = height / flagPH;
                break;
            case 0:
            case 1:
                flagPH = 8;
                flagBit = 1;
                row = height / flagPH;
                break;
        }

        // ESC * header with the width split into low and high bytes; 384 gives 0x80 and 0x01.
        byte[] data = {0x1B, 0x2A, (byte) mode,
                (byte) (widthMax % 256), (byte) (widthMax / 256)};
        int j;
        int k;
        // 5 header bytes plus flagBit bytes per column plus one trailing newline; 384 wide in mode
        // 33 gives 6 + 1152 = 1158.
        int dataLength = 1 + 5 + widthMax * flagBit;
        // One buffer is reused for every band; column bytes start at index 5, after the header.
        byte[] rowBytes = new byte[dataLength];
        int index;
        byte[] temp;
        // Each pass builds and sends one horizontal band of flagPH rows.
        for (int n = 0; n < row; n++) {

            // runing goes false in free(), which stops printing between bands.
            if (!runing) {
                return;
            }

            index = 5;
            for (int i = 0; i < widthMax; i++) {

                if (!runing) {
                    break;
                }

                if (runing) {
                    // Running out of paper (as last decoded from the status byte) clears the
                    // printer cache and abandons the rest of the image. A busy printer with paper
                    // is only logged, and the column is still built.
                    if (!isLeisure || isLackofpaper) {
                        if (isLackofpaper) {
                            Log.e(TAG, "");
                            clearCache();
                            return;
                        } else {
                            if (isLeisure) {
                                break;
                            }
                            Log.e(TAG, "");
                        }

                    }
                }

                // A new array each column, so bits from the previous column never carry over.
                temp = new byte[flagBit];
                // Walks the column top to bottom; the top dot of each 8-row group becomes the most
                // significant bit of its byte.
                for (j = 0; j < flagPH; j++) {
                    if (px2Byte(i, n * flagPH + j, bitmap) == 1) {
                        k = j / 8;
                        // For example, j = 10 goes to byte 1 with value 128 >> 2 = 32. Each j adds
                        // a distinct bit, so the sum works like a bitwise OR.
                        temp[k] += 128 >> (j % 8);
                    }
                }
                // This local temp shadows the static field of the same name used by free().
                for (int item : temp) {
                    rowBytes[index++] = (byte) item;
                }
            }

            // The header is copied in after the columns; it occupies indexes 0 to 4, which the
            // column loop never writes.
            for (int i = 0; i < data.length; i++) {
                rowBytes[i] = data[i];
            }
            // The trailing newline ends the band so the printer prints it and advances.
            rowBytes[dataLength - 1] = '\n';
            send(rowBytes);
            try {
                // Waits for the printer to finish the band before the next one is sent.
                Thread.sleep(printTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Print image mode selection 33
     *
     * @param bitmap
     */
    public void print(Bitmap bitmap, int printTime) {
        print(bitmap, 33, printTime);
    }

    /**
     * Print an image, mode defaults to 33
     *
     * @param bitmap
     */
    public void print(Bitmap bitmap) {
        print(bitmap, 33, 500);
    }

    /**
     * Whether the printer is in idle status
     * (true idle, false busy)
     */
    public static boolean isLeisure = true;
    /**
     * Set and cleared by sendPriterStatus from bit 2 of the status byte; print(Bitmap, int, int)
     * aborts when it is true.
     */
    public static boolean isLackofpaper = false;

    /**
     * Consecutive idle readings since the last busy one. Starting at 5 means no LEISURE message is
     * posted until a busy reading has reset it to 0.
     */
    public static int count = 5;
    /**
     * Polling switch, on by default: while true, the poll thread queries the printer and the
     * public raw I/O methods return -1.
     */
    public static boolean isMsg = true;
    /**
     * Keeps the poll thread alive and lets image printing continue; init sets it and free clears
     * it.
     */
    public static boolean runing = false;
    /**
     * Holds the isMsg value that free() saves and restores around the release.
     */
    public static boolean temp = true;

    /**
     * Replaces any earlier listener; null is allowed and silences callbacks.
     */
    public void setPrinterStatusCallBack(PrinterStatusCallBack msgListener) {
        msgCallBack = msgListener;
    }

    /**
     * Enable printer status callback
     *
     * @param isEnable
     *            (The optional values are as follows)
     *            true enable
     *            false disable
     */
    public void setPrinterStatusCallBackEnable(boolean isEnable) {
        // Takes effect at the start of the poll thread's next cycle.
        isMsg = isEnable;
        // On disable, the 500 ms wait lets a poll cycle already under way finish before the caller
        // starts its own raw I/O.
        if (!isEnable) {
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Decodes one status byte, posting one message per set bit from bit 0 up, and posts NORMAL
     * only when no bit is set and the printer is idle. For example, status 0x05 posts OVERPRESSURE
     * and LACKOFPAPER, sets isLackofpaper, and posts no NORMAL.
     */
    private void sendPriterStatus(byte status) {
        if (isDebug) {
            Log.e(TAG, "sendPriterStatus==> status=" + status);
        }
        // Stays true only if no fault bit is set.
        boolean b = true;
        Message msg;
        // Shifting the signed byte sign-extends, but masking with 1 still reads exactly the
        // requested bit, so (byte) 0x80 still shows bit 7 set.
        if (((status >> 0) & 1) == 1) {
            msg = Message.obtain();
            msg.obj = PrinterStatus.OVERPRESSURE;
            handler.sendMessage(msg);
            b = false;

        }
        if (((status >> 1) & 1) == 1) {
            msg = Message.obtain();
            msg.obj = PrinterStatus.PRESSUREAXISOPEN;
            handler.sendMessage(msg);
            b = false;

        }

        // Bit 2 is the only status bit that also updates shared state; a clear bit resets
        // isLackofpaper so image printing can continue.
        if (((status >> 2) & 1) == 1) {
            msg = Message.obtain();
            msg.obj = PrinterStatus.LACKOFPAPER;
            handler.sendMessage(msg);
            isLackofpaper = true;
            b = false;

        } else {
            isLackofpaper = false;
        }

        if (((status >> 3) & 1) == 1) {
            msg = Message.obtain();
            msg.obj = PrinterStatus.OVERHEATING;
            handler.sendMessage(msg);
            b = false;

        }

        if (((status >> 4) & 1) == 1) {
            msg = Message.obtain();
            msg.obj = PrinterStatus.PAPERSTUCK;
            handler.sendMessage(msg);
            b = false;

        }

        if (((status >> 5) & 1) == 1) {
            msg = Message.obtain();
            msg.obj = PrinterStatus.SLICINGERROR;
            handler.sendMessage(msg);
            b = false;

        }

        if (((status >> 6) & 1) == 1) {
            msg = Message.obtain();
            msg.obj = PrinterStatus.PAPERFINISH;
            handler.sendMessage(msg);
            b = false;

        }

        if (((status >> 7) & 1) == 1) {
            msg = Message.obtain();
            msg.obj = PrinterStatus.CANCELPAPER;
            handler.sendMessage(msg);
            b = false;

        }

        // NORMAL also depends on isLeisure from the busy poll, so an idle printer with a clean
        // status byte reports NORMAL on every cycle.
        if (b && isLeisure) {
            msg = Message.obtain();
            msg.obj = PrinterStatus.NORMAL;
            handler.sendMessage(msg);
        }

    }

    /**
     * Returns the first line of output from a shell process that reads a GPIO value file, or an
     * empty string on an IOException or when there is no output.
     */
    private String checkBusy() {
        String msg = "";
        String line;
        Process process = null;
        OutputStream out = null;
        BufferedReader in = null;
        try {
            process = Runtime.getRuntime().exec("");
            // The command is written to the process's standard input and its output is read back
            // through in.
            out = process.getOutputStream();
            in = new BufferedReader(new InputStreamReader(process
                    .getInputStream()));
            if (out != null) {
                // The exit is written only after the command, so the shell runs the cat and then
                // ends; readLine blocks until the first output line arrives.
                out.write(("cat /sys/bus/platform/drivers/pca953x/gpio_val").getBytes());
                out.write("\n".getBytes());
                out.flush();
                out.write("exit\n".getBytes());
                line = in.readLine();
                if (line != null && line.length() > 0) {
                    msg = line;
                }
            }

        } catch (IOException e) {
            Log.d(TAG, "IOException " + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (Exception e2) {
            }
        }
        // StatusPollThread treats anything of length 2 or less as "no reading".
        return msg;
    }

    /**
     * Background loop started by init: while runing, and only when isMsg is true, it samples busy
     * state, then the status byte, about every 100 ms. It stops once free() clears runing.
     */
    public class StatusPollThread extends Thread {

        @Override
        public void run() {
            while (runing) {
                // With polling off, the thread just sleeps 100 ms and checks again, so it stays
                // alive for re-enabling.
                if (isMsg) {
                    String busyString = checkBusy();
                    // Only lines longer than two characters are used; the last two characters are
                    // taken as a hex byte.
                    if (busyString != null && busyString.length() > 2) {
                        int index = busyString.length();
                        // For example, a line ending in "04" gives byte 0x04, whose bit 2 is set,
                        // so the printer counts as busy.
                        String s = busyString.substring(index - 2,
                                busyString.length());
                        byte[] b = StringUtility.hexString2Bytes(s);
                        // Bit 2 set means busy: UNLEISURED is posted on every such reading and the
                        // idle counter restarts.
                        if (((b[0] >> 2) & 1) == 1) {
                            if (isDebug) {
                                Log.d(TAG, busyString + " count=" + count
                                        + "  "
                                        + ("isLeisure=false"));
                            }
                            Message msg = Message.obtain();
                            msg.obj = PrinterStatus.UNLEISURED;
                            handler.sendMessage(msg);
                            isLeisure = false;
                            count = 0;
                        } else {
                            if (isDebug) {
                                Log.d(TAG, busyString + " count=" + count
                                        + "  "
                                        + ("isLeisure=false"));
                            }
                            // Idle readings must repeat: LEISURE is posted only when count reaches
                            // exactly 3, so a long idle run produces one message, not one per
                            // poll.
                            count++;
                            if (count == 3) {
                                isLeisure = true;
                                Message msg = Message.obtain();
                                msg.obj = PrinterStatus.LEISURE;
                                handler.sendMessage(msg);
                            }

                        }

                    }

                    // checkBusy can take a while, so the flags are checked again before the status
                    // exchange in case polling was disabled or free() was called meanwhile.
                    if (!isMsg) {
                        continue;
                    }

                    if (!runing) {
                        return;
                    }

                    byte[] sentData = {};
                    // Ten bytes are offered for the reply, but only the first is decoded.
                    byte[] receiveData = new byte[10];
                    int ret = sendAndReceive(sentData, receiveData);
                    // A non-positive result means no reply, so no status messages are posted for
                    // this cycle.
                    if (ret > 0) {
                        sendPriterStatus(receiveData[0]);
                    }
                    // About 100 ms between cycles; free() and the disable path sleep longer than
                    // this so a cycle can finish.
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

}
