// Stand-in for the Epson ePOS2 SDK (com.epson.epos2, not served here). The printer is the one the
// run names with the system property "stub.printer.ip"; connect() to any other target fails with
// ERR_CONNECT. sendData() prints the buffered slip by appending it as text to the file named by
// "stub.print.file" (default: stub-printed-slips.txt in java.io.tmpdir), images shown as
// "[image WxH]" and the cut as a dashed line, then reports the job (code 0) to the receive listener.
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.Epos2Exception;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class Printer {
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int CUT_FEED = 1;
    public static final int NO_ERR = 0;
    public static final int UNRECOVER_ERR = 2;
    public static final int CODE_SUCCESS = 0;

    private final StringBuilder buffer = new StringBuilder();
    private String target;
    private ReceiveListener receiveListener;
    private int jobs;

    /**
     * Series and language are ignored here, unlike ePOS2, which builds commands for them.
     */
    public Printer(int printerSeries, int lang, Context context) throws Epos2Exception {
        if (context == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
    }

    public void setReceiveEventListener(ReceiveListener listener) {
        receiveListener = listener;
    }

    public void setConnectionEventListener(ConnectionListener listener) {
        // The stand-in's connection never drops and reconnects, so there are no events to report.
    }

    /**
     * Alignment is dropped here, unlike ePOS2, which adds an alignment command.
     */
    public void addTextAlign(int align) throws Epos2Exception {
    }

    /**
     * Only the range is checked here, while ePOS2 also adds a size command.
     */
    public void addTextSize(int width, int height) throws Epos2Exception {
        if (width < 1 || height < 1) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
    }

    public void addText(String text) throws Epos2Exception {
        if (text == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        buffer.append(text);
    }

    public void addFeedLine(int lines) throws Epos2Exception {
        for (int i = 0; i < lines; i++) buffer.append('\n');
    }

    public void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode, int halftone,
                         double brightness, int compress) throws Epos2Exception {
        if (data == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        buffer.append("[image ").append(Math.min(width, data.getWidth() - x)).append('x')
                .append(Math.min(height, data.getHeight() - y)).append("]\n");
    }

    public void addCut(int type) throws Epos2Exception {
        buffer.append("\n--------------------------------\n");
    }

    public void clearCommandBuffer() {
        buffer.setLength(0);
    }

    public void connect(String target, int timeout) throws Epos2Exception {
        if (this.target != null) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        String ip = System.getProperty("stub.printer.ip");
        if (ip == null || !("TCP:" + ip).equals(target)) throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        this.target = target;
    }

    public void disconnect() throws Epos2Exception {
        if (target == null) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        target = null;
    }

    public PrinterStatusInfo getStatus() {
        return new PrinterStatusInfo(target != null);
    }

    public void sendData(int timeout) throws Epos2Exception {
        if (target == null) throw new Epos2Exception(Epos2Exception.ERR_DISCONNECT);
        String file = System.getProperty("stub.print.file", new File(System.getProperty("java.io.tmpdir"), "stub-printed-slips.txt").getPath());
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(buffer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new Epos2Exception(Epos2Exception.ERR_DISCONNECT);
        }
        String jobId = "JOB" + (++jobs);
        if (receiveListener != null) receiveListener.onPtrReceive(this, CODE_SUCCESS, getStatus(), jobId);
    }
}
