package app.reader;

import com.rscja.deviceapi.RFIDWithUHFUART;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.exception.ConfigurationException;
import com.rscja.utility.StringUtility;

import android.util.Log;

import java.text.DecimalFormat;
import java.util.Arrays;

public class UhfUaeReader extends RFIDWithUHFUART {
    public static final String LOG_TAG = new StringBuilder().append(StringUtility.TAG).append("UHFUARTUAE").toString();
    public char[] buffer = new char[512];
    public boolean epcUserMode = false;
    public static UhfUaeReader instance;

    public static synchronized UhfUaeReader getInstance() throws ConfigurationException {
        if (instance == null) {
            synchronized (UhfUaeReader.class) {
                if (instance == null) {
                    instance = new UhfUaeReader();
                }
            }
        }
        return instance;
    }

    public UhfUaeReader() throws ConfigurationException {
    }

    @Override
    public boolean free() {
        this.epcUserMode = false;
        return super.free();
    }

    private synchronized boolean setEpcAndTamperAlarm() {
        int result = getDeviceAPI().UHFSetEPCUserMode('\u0003', 32, 1, 0);
        if (result == 0) {
            return true;
        } else {
            Log.e(LOG_TAG, "setEPCAndTamperAlarm() err :" + result);
            return false;
        }
    }

    public synchronized boolean enableEpcUserMode() {
        if (setEpcAndTamperAlarm()) {
            this.epcUserMode = true;
            return true;
        }
        return false;
    }

    @Override
    public synchronized UHFTAGInfo inventorySingleTag() {
        if (this.epcUserMode)
            return readTag(true);
        return super.inventorySingleTag();
    }

    @Override
    public synchronized UHFTAGInfo readTagFromBuffer() {
        if (this.epcUserMode)
            return readTag(false);
        return super.readTagFromBuffer();
    }

    @Override
    public synchronized boolean setEPCMode() {
        if (super.setEPCMode()) {
            this.epcUserMode = false;
            return true;
        }
        return false;
    }

    private UHFTAGInfo readTag(boolean readSingle) {
        if (readSingle) {
            char[] arr = getDeviceAPI().UHFInventorySingleEPCTIDUSER();
            if (arr != null && arr[0] == '\u0000') {
                return parseTag(arr);
            } else {
                return null;
            }
        } else {
            for (int i = 0; i < buffer.length; i++)
                buffer[i] = (char) 0;
            if (getDeviceAPI().UHFGetReceived_EX2(buffer) != -1 && buffer[0] == '\u0000') {
                return parseTag(buffer);
            }
        }
        return null;
    }

    // Record: status, ..., EPC length, PC, EPC, user length, user data, RSSI (2), antenna (2)
    private UHFTAGInfo parseTag(char[] arr) {
        UHFTAGInfo tag = new UHFTAGInfo();
        int index = 1;
        int stripLen = arr[index + 1] + (index + 2);
        int userStart = stripLen + 1;
        int userEnd = userStart + arr[stripLen];
        int userLen = userEnd - userStart;
        int rssiStart = userStart;
        int antStart;
        int antEnd;
        if (userLen > 1) {
            char[] user = Arrays.copyOfRange(arr, userStart, userEnd);
            tag.setUser(StringUtility.chars2HexString(user, user.length));
            antStart = userEnd + 2;
            antEnd = antStart + 2;
            rssiStart = userEnd;
        } else {
            tag.setUser("");
            antStart = userStart + 2;
            antEnd = antStart + 2;
        }
        char[] antBuf = Arrays.copyOfRange(arr, antStart, antEnd);
        char[] rssiBuf = Arrays.copyOfRange(arr, rssiStart, antStart);
        char[] pcBuf = Arrays.copyOfRange(arr, 3, 4 + 1);
        char[] epcBuf = Arrays.copyOfRange(arr, 5, stripLen);
        String ant = "";
        int i = ((antBuf[1] & 255) << 8) | (antBuf[0] & 255);
        ant += i;
        String rssi = StringUtility.chars2HexString(rssiBuf, rssiBuf.length);
        String pc = StringUtility.chars2HexString(pcBuf, pcBuf.length);
        String epc = StringUtility.chars2HexString(epcBuf, epcBuf.length);
        float d_rssi = (65535 - Integer.parseInt(rssi, 16)) / 10.0f;
        if (d_rssi >= 200.0f || d_rssi <= 0.0f) {
            rssi = "N/A";
        } else {
            DecimalFormat df = new DecimalFormat("##0.00");
            StringBuilder sb = new StringBuilder().append("-").append(df.format(d_rssi));
            rssi = sb.toString();
        }
        tag.setAnt(ant);
        tag.setRssi(rssi);
        tag.setPc(pc);
        tag.setEPC(epc);
        return tag;
    }
}
