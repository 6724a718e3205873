/*
 * Builds command frames for a UHF reader module and decodes the reader's reply frames. Every
 * request builder packs its parameters into a payload and passes it to buildFrame, which wraps it
 * as header A5 5A, a two-byte total length, the command code, the payload, an XOR checksum and CR
 * LF. Every reply parser passes raw bytes through parseFrame to decodeFrame, which finds the first
 * complete frame, checks it and returns a copy of its payload only when the frame's command code
 * is the one the parser expects; the parser then checks status bytes and extracts values. The
 * class is used as a singleton, and the shared buffer field holds the payload of the most recent
 * decode, which some parsers read directly, so each decode overwrites what the previous one left
 * there. Many interface methods return a fixed null, false or 0 without building or reading any
 * frame.
 */
package app.uhf.protocol;

import android.util.Log;


import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.interfaces.IUHFProtocolParse;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Java implementation of the UHF serial protocol: builds command frames and parses response frames.
 */
public class UhfProtocolParser2 implements IUHFProtocolParse {
    /**
     * Holds the one shared object created lazily by getInstance; it stays null until the first
     * call.
     */
    public static UhfProtocolParser2 instance = null;
    public final int ZERO = 0;
    public final int ONE = 1;
    public final int TWO = 2;
    public final int THREE = 3;
    public final int FOUR = 4;
    public final int FIVE = 5;
    public final int SIX = 6;
    public final int SEVEN = 7;
    public final int EIGHT = 8;
    /**
     * Frame header and sync bytes that decodeFrame matches at the start of each frame; buildFrame
     * writes the same two values as literals, so both places must change together.
     */
    public final int FRAME_HEADER = 0XA5;
    public final int FRAME_SYNC = 0X5A;
    /**
     * Trailer bytes that end every frame; decodeFrame accepts a frame only if the checksum byte is
     * followed by exactly these two bytes.
     */
    public final int CARRIAGE_RETURN = 0X0D;
    public final int LINE_FEED = 0X0A;
    /**
     * Receives the payload of the frame being decoded; decodeFrame zero-fills it on every call and
     * parseGetGen2Data, parseTemperatureData and parseVersionData index it directly. Its size of
     * 2048 covers the largest payload decodeFrame accepts (2048 - 8 = 2040 bytes).
     */
    public final byte[] buffer = new byte[2048];
    public ArrayList<Byte> dataList = new ArrayList<>();

    /**
     * Get singleton instance.
     *
     * @return UhfProtocolParser2
     */
    public static synchronized UhfProtocolParser2 getInstance() {
        // The method is synchronized, so concurrent first calls still create one object; every
        // later call returns that same object and therefore the same shared buffer.
        if (instance == null) {
            synchronized (UhfProtocolParser2.class) {
                if (instance == null) {
                    instance = new UhfProtocolParser2();
                }
            }
        }
        return instance;
    }

    public String logTag = "DeviceAPI_UHFProto";
    /**
     * Gates only the hex dumps in parseFrame and buildFrame; plain logDebug messages are written
     * whether or not this is set.
     */
    public boolean debugEnabled = true;

    /**
     * Returns the payload of the first complete frame in inDataBuf whose command equals cmd, or
     * null for null or empty input, an incomplete or corrupt frame, or a different command. The
     * decoding is done by decodeFrame; this wrapper only adds logging of the input, the result or
     * the failure reason.
     */
    public byte[] parseFrame(int cmd, byte[] inDataBuf) {
        if (inDataBuf == null || inDataBuf.length == 0) {
            this.logDebug("parseData 输入inDataBuf=null");
            return null;
        }
        if (debugEnabled) {
            this.logDebug(Integer.toHexString(cmd) + ""
                    + StringUtility.bytes2HexString2(inDataBuf, inDataBuf.length));
        }
        // Collects decodeFrame's reason for returning null; it is written to the log only when
        // decoding fails.
        StringBuilder errorInfo = new StringBuilder();
        byte[] result = this.decodeFrame(cmd, inDataBuf, errorInfo);
        if (result == null) {
            this.logDebug(errorInfo.toString());
        } else {
            if (debugEnabled) {
                this.logDebug(Integer.toHexString(cmd) + "==>解析后的数据:" + StringUtility.bytes2HexString2(result, result.length));
            }
        }
        return result;
    }

    // Scans the raw bytes for one complete frame and returns its payload if the frame's command equals cmd.
    private byte[] decodeFrame(int cmd, byte[] inDataBuf, StringBuilder errorInfo) {
        // decodeFrame is reached through parseFrame, which already rejects null or empty input, so
        // this guard covers direct calls.
        if (inDataBuf == null || inDataBuf.length == 0) {
            if (errorInfo != null)
                errorInfo.append("输入inDataBuf=null");
            return null;
        }
        // Zero-fills the shared buffer so that parsers reading it directly see zeros, not
        // leftovers of an earlier frame, past the new payload.
        Arrays.fill(buffer, (byte) 0);

        int i = 0;
        // State 0 waits for the header, 1 for the sync byte, 2 and 3 read the length, 4 the
        // command, 5 the payload, 6 the checksum, 7 and 8 the CR LF; sum accumulates the XOR from
        // the length bytes through the payload, uii counts stored payload bytes.
        int state = 0, len = 0, sum = 0, uii = 0, needlen = 0, respCmd = 0;
        boolean completePacket = false;
        byte[] result;
        while (i < inDataBuf.length) {
            // Masking turns the signed Java byte into 0..255 so comparisons with values such as
            // 0xA5 and the checksum work.
            int data = inDataBuf[i] & 0XFF;
            switch (state) {
                case 0:
                    // Any byte other than the header keeps the scanner here; a mismatch in any
                    // later state also drops back here without rewinding, so scanning resumes at
                    // the next input byte.
                    state = data == FRAME_HEADER ? 1 : 0;
                    sum = 0;
                    uii = 0;
                    needlen = 0;
                    break;
                case 1:
                    state = data == FRAME_SYNC ? 2 : 0;
                    break;
                case 2:
                    // The high length byte starts the checksum, so the XOR covers the length,
                    // command and payload but not the header, sync or trailer.
                    len = 256 * data;
                    sum = data;
                    ++state;
                    break;

                case 3:
                    len += data;
                    sum ^= data;
                    // The frame length includes the 8 framing bytes and may exceed 256.
                    state = (len < 8 || len > 2048) ? 0 : state + 1;
                    // Payload length is the total frame length minus the 8 framing bytes; for a
                    // frame A5 5A 00 0A 81 11 22 B8 0D 0A, len = 10 and needlen = 2.
                    needlen = len - 8;
                    break;
                case 4:
                    ++state;
                    sum ^= data;
                    respCmd = data;
                    // With an empty payload (len == 8) the state advances twice, skipping the
                    // payload state and going straight to the checksum.
                    if (needlen <= 0) {
                        ++state;
                    }
                    break;
                case 5:
                    if (needlen == 0) {
                        state = 0;
                    } else if (uii < needlen) {
                        sum ^= data;
                        // Payload bytes are stored into the shared buffer from index 0 while also
                        // being folded into the checksum.
                        buffer[uii++] = (byte) data;
                        if (uii >= needlen)
                            ++state;
                    }
                    break;
                case 6:
                    // Compares the accumulated XOR with the checksum byte; in the example frame,
                    // 00 ^ 0A ^ 81 ^ 11 ^ 22 = B8, so it matches and the trailer is checked next.
                    state = sum == data ? state + 1 : 0;
                    break;
                case 7:
                    if (data == CARRIAGE_RETURN) {
                        state = 8;
                    } else {
                        state = 0;
                    }
                    break;
                case 8:
                    if (data == LINE_FEED) {
                        // Only a full header-to-LF match with a correct checksum sets
                        // completePacket.
                        completePacket = true;
                        state = 0;
                    } else {
                        state = 0;
                    }
                    break;
                default:
                    state = 0;
                    break;
            }
            // Decoding stops at the first complete frame; any bytes after it, including further
            // frames, are ignored by this call.
            if (completePacket) {
                break;
            }
            ++i;
        }

        if (completePacket) {
            // A valid frame with another command still yields null; that frame's command code is
            // what gets reported in errorInfo.
            if (respCmd != cmd) {
                if (errorInfo != null)
                    errorInfo.append("" + respCmd);
                result = null;
            } else {
                // Returns a fresh copy of the payload, while the shared buffer keeps the same
                // bytes until the next decode.
                result = Arrays.copyOf(buffer, needlen);
            }
        } else {
            if (errorInfo != null)
                errorInfo.append("");
            result = null;
        }
        return result;
    }

    /**
     * Checks the XOR checksum of a complete frame held in a list: bytes from index 2 up to, but
     * not including, the last three (checksum, CR, LF) are XORed and compared with the checksum
     * byte; lists shorter than 8 bytes are rejected.
     */
    public boolean isValidFrame(ArrayList<Byte> frameBuf) {
        if (frameBuf == null || frameBuf.size() < 8) {
            return false;
        }
        int sum = 0;
        int i = 2;
        while (i < frameBuf.size() - 3) {
            sum ^= frameBuf.get(i);
            ++i;
        }
        // Both sides are signed byte values, so the XOR of signed bytes matches the stored
        // checksum byte exactly when the low eight bits agree.
        return sum == frameBuf.get(frameBuf.size() - 3) ? true : false;
    }

    /**
     * Validate a frame whose length is given separately from the buffer size.
     *
     * @param buf buffer array
     * @param len length of the frame
     * @return true if the frame is valid
     */
    public boolean isValidFrameLength(byte[] buf, int len) {
        if (buf == null || buf.length < 8) {
            return false;
        }
        int sum = 0;
        // Treats the first len bytes of buf as the frame: XORs indexes 2 to len - 4 and compares
        // with buf[len - 3], so the checksum byte is expected three bytes before the frame end.
        for (int i = 2; i < len - 3; i++) {
            sum ^= buf[i];
        }
        return sum == buf[len - 3] ? true : false;
    }

    /**
     * Same checksum test as the list version, applied to a frame that fills the whole array.
     */
    public boolean isValidFrame(byte[] frameBuf) {
        if (frameBuf == null || frameBuf.length < 8) {
            return false;
        }
        int sum = 0;
        int i = 2;
        while (i < frameBuf.length - 3) {
            sum ^= frameBuf[i];
            ++i;
        }
        return sum == frameBuf[frameBuf.length - 3] ? true : false;
    }

    /**
     * Command codes sent by the request builders below; the matching reply parsers each expect
     * this code plus one, for example 0x2E answered by 0x2F.
     */
    private static final int CMD_FREQUENCY_MODE = 0x2C;
    private static final int CMD_GET_FREQUENCY_MODE = 0x2E;
    private static final int CMD_SET_GEN2 = 0x20;
    private static final int CMD_GET_GEN2 = 0x22;
    private static final int CMD_SET_RFLINK = 0x52;
    private static final int CMD_GET_POWER = 0x12;
    private static final int CMD_GET_TEMPERATURE = 0x34;
    private static final int CMD_GET_VERSION = 0x02;
    private static final int CMD_GET_STM32_VERSION = 0xC8;
    private static final int CMD_SET_EPC_TID = 0x70;

    @Override
    public byte[] getBatterySendData() {
        return StringUtility.hexString2Bytes("");
    }

    @Override
    public byte[] getBeepSendData(boolean open) {
        if (open) return StringUtility.hexString2Bytes("");
        return StringUtility.hexString2Bytes("");
    }

    @Override
    public byte[] getFastIDSendData() {
        // Fast-ID request with an empty payload, giving the 8-byte frame A5 5A 00 08 5E 56 0D 0A.
        return buildFrame(0x5E, new byte[]{});
    }

    @Override
    public byte[] getInventorySingleTagSendData() {
        // Single-tag inventory request; its reply is decoded by parseInventorySingleTagData under
        // code 0x81.
        return buildFrame(0x80, new byte[]{});
    }

    @Override
    public byte[] getKillSendData(String accessPassword, int filterBank, int filterPtr,
                                  int filterCnt, String strFilterData) {
        // The access password must decode to exactly four bytes, that is eight hex digits;
        // otherwise the method throws before building anything.
        byte[] bAccessPassword = StringUtility.hexString2Bytes(accessPassword);
        if (bAccessPassword == null || bAccessPassword.length != 4)
            throw new IllegalArgumentException("accessPwd illegal !");
        byte[] bFilterData;
        // A zero bit count means no filter: bank is forced to 1, pointer to 0, strFilterData is
        // ignored and no filter bytes are written.
        if (filterCnt == 0) {
            bFilterData = new byte[1];
            filterBank = 1;
            filterPtr = 0;
        } else {
            if (filterBank < 0 || filterPtr < 0 || filterCnt < 0)
                throw new IllegalArgumentException("filterBank or filterPtr or filterCnt error!");
            bFilterData = StringUtility.hexString2Bytes(strFilterData);
            if (bFilterData == null || bFilterData.length == 0)
                throw new IllegalArgumentException("filterData cannot be empty!");
            // Filter length is given in bits and rounded up to whole bytes; for filterCnt = 12
            // that is 1 + 1 = 2 bytes, so strFilterData must supply at least four hex digits.
            int nByteCnt = (filterCnt / 8) + ((filterCnt % 8 == 0) ? 0 : 1);
            if (bFilterData.length < nByteCnt)
                throw new IllegalArgumentException("filterCnt error !");
        }
        // Payload is assembled in a scratch array and trimmed to cnt bytes before framing.
        byte[] tmp = new byte[1024];
        int cnt = 0;
        tmp[cnt++] = bAccessPassword[0];
        tmp[cnt++] = bAccessPassword[1];
        tmp[cnt++] = bAccessPassword[2];
        tmp[cnt++] = bAccessPassword[3];
        // Payload layout: password (4 bytes), filter bank, filter pointer and filter bit count
        // each as two big-endian bytes, then the filter bytes; values above 65535 do not fit the
        // two bytes.
        tmp[cnt++] = (byte) filterBank;
        tmp[cnt++] = (byte) (filterPtr / 256);
        tmp[cnt++] = (byte) (filterPtr % 256);
        tmp[cnt++] = (byte) (filterCnt / 256);
        tmp[cnt++] = (byte) (filterCnt % 256);
        // Writes the whole filter bytes, then one more byte holding the remaining bits when the
        // count is not a multiple of 8.
        for (int i = 0; i < filterCnt / 8; i++)
            tmp[cnt++] = bFilterData[i];
        if (filterCnt % 8 > 0)
            tmp[cnt++] = bFilterData[filterCnt / 8];
        byte[] outdata = Arrays.copyOf(tmp, cnt);
        // Kill request code; parseKillData expects the reply under 0x8B.
        return buildFrame(0x8A, outdata);
    }

    @Override
    public byte[] getLockSendData(String accessPassword, int filterBank, int filterPtr,
                                  int filterCnt, String strFilterData, String lockCode) {
        byte[] bAccessPassword = StringUtility.hexString2Bytes(accessPassword);
        // The lock code must decode to exactly three bytes; it is appended after the filter
        // section.
        byte[] lockStr = StringUtility.hexString2Bytes(lockCode);
        if (bAccessPassword == null || bAccessPassword.length != 4)
            throw new IllegalArgumentException("accessPwd illegal !");
        if (lockStr == null || lockStr.length != 3)
            throw new IllegalArgumentException("lockCode error !");
        byte[] bFilterData;
        if (filterCnt == 0) {
            bFilterData = new byte[1];
            filterBank = 1;
            filterPtr = 0;
        } else {
            if (filterBank < 0 || filterPtr < 0 || filterCnt < 0)
                throw new IllegalArgumentException("filterBank or filterPtr or filterCnt error!");
            bFilterData = StringUtility.hexString2Bytes(strFilterData);
            if (bFilterData == null || bFilterData.length == 0)
                throw new IllegalArgumentException("ufilterData cannot be empty!");
            int nByteCnt = (filterCnt / 8) + ((filterCnt % 8 == 0) ? 0 : 1);
            if (bFilterData.length < nByteCnt)
                throw new IllegalArgumentException("filterCnt error !");
        }
        byte[] tmp = new byte[1024];
        int cnt = 0;
        tmp[cnt++] = bAccessPassword[0];
        tmp[cnt++] = bAccessPassword[1];
        tmp[cnt++] = bAccessPassword[2];
        tmp[cnt++] = bAccessPassword[3];
        tmp[cnt++] = (byte) filterBank;
        tmp[cnt++] = (byte) (filterPtr / 256);
        tmp[cnt++] = (byte) (filterPtr % 256);
        tmp[cnt++] = (byte) (filterCnt / 256);
        tmp[cnt++] = (byte) (filterCnt % 256);
        for (int i = 0; i < filterCnt / 8; i++)
            tmp[cnt++] = bFilterData[i];
        if (filterCnt % 8 > 0)
            tmp[cnt++] = bFilterData[filterCnt / 8];
        // The three lock-code bytes close the payload, after the same password and filter section
        // used by kill, read and write.
        tmp[cnt++] = lockStr[0];
        tmp[cnt++] = lockStr[1];
        tmp[cnt++] = lockStr[2];
        byte[] outdata = Arrays.copyOf(tmp, cnt);
        // Lock request code; parseLockData expects the reply under 0x89.
        return buildFrame(0x88, outdata);
    }

    @Override
    public byte[] getRFLinkSendData() {
        // Requests the RF link setting; parseGetRFLinkData reads the reply under 0x55.
        return buildFrame(0x54, new byte[]{});
    }

    @Override
    public byte[] getReadSendData(String accessPassword, int filterBank, int filterPtr,
                                  int filterCnt, String strFilterData,
                                  int memBank, int memAddr, int memLen) {
        byte[] bAccessPassword = StringUtility.hexString2Bytes(accessPassword);
        if (bAccessPassword == null || bAccessPassword.length != 4)
            throw new IllegalArgumentException("accessPwd illegal !");
        // Memory bank, address and length are checked before the filter so that negative values
        // fail regardless of the filter arguments.
        if (memBank < 0 || memAddr < 0 || memLen < 0)
            throw new IllegalArgumentException("bank or ptr or cnt error !");
        byte[] bFilterData;
        if (filterCnt == 0) {
            bFilterData = new byte[1];
            filterBank = 1;
            filterPtr = 0;
        } else {
            if (filterBank < 0 || filterPtr < 0 || filterCnt < 0)
                throw new IllegalArgumentException("filterBank or filterPtr or filterCnt error!");
            bFilterData = StringUtility.hexString2Bytes(strFilterData);
            if (bFilterData == null || bFilterData.length == 0)
                throw new IllegalArgumentException("filterData cannot be empty!");
            int nByteCnt = (filterCnt / 8) + ((filterCnt % 8 == 0) ? 0 : 1);
            if (bFilterData.length < nByteCnt)
                throw new IllegalArgumentException("filterCnt error !");
        }
        byte[] tmp = new byte[1024];
        int cnt = 0;
        tmp[cnt++] = bAccessPassword[0];
        tmp[cnt++] = bAccessPassword[1];
        tmp[cnt++] = bAccessPassword[2];
        tmp[cnt++] = bAccessPassword[3];
        tmp[cnt++] = (byte) filterBank;
        tmp[cnt++] = (byte) (filterPtr / 256);
        tmp[cnt++] = (byte) (filterPtr % 256);
        tmp[cnt++] = (byte) (filterCnt / 256);
        tmp[cnt++] = (byte) (filterCnt % 256);
        for (int i = 0; i < filterCnt / 8; i++)
            tmp[cnt++] = bFilterData[i];
        if (filterCnt % 8 > 0)
            tmp[cnt++] = bFilterData[filterCnt / 8];
        // After the filter section come the memory bank, then the start address and length each as
        // two big-endian bytes.
        tmp[cnt++] = (byte) memBank;
        tmp[cnt++] = (byte) (memAddr / 256);
        tmp[cnt++] = (byte) (memAddr % 256);
        tmp[cnt++] = (byte) (memLen / 256);
        tmp[cnt++] = (byte) (memLen % 256);
        byte[] outdata = Arrays.copyOf(tmp, cnt);
        // Read request code; parseReadData expects the reply under 0x85.
        return buildFrame(0x84, outdata);
    }

    @Override
    public byte[] getScanBarcodeSendData() {
        return StringUtility.hexString2Bytes("");
    }

    @Override
    public byte[] getStartInventoryTagSendData() {
        // Starts continuous inventory; parseStartInventoryTagData does not decode the reply.
        return buildFrame(0x82, new byte[]{});
    }

    @Override
    public byte[] getStopInventorySendData() {
        // Stops continuous inventory; parseStopInventoryData expects the reply under 0x8D.
        return buildFrame(0x8C, new byte[]{});
    }

    @Override
    public byte[] getWriteSendData(String accessPassword, int filterBank, int filterPtr,
                                   int filterCnt, String strFilterData,
                                   int memBank, int memAddr, int memLen, String strMemData) {
        byte[] bAccessPassword = StringUtility.hexString2Bytes(accessPassword);
        if (bAccessPassword == null || bAccessPassword.length != 4)
            throw new IllegalArgumentException("accessPwd illegal !");
        if (memBank < 0 || memAddr < 0 || memLen < 0)
            throw new IllegalArgumentException("bank or ptr or cnt error !");
        // A local array that hides the shared buffer field; it holds the decoded write data.
        byte[] buffer = StringUtility.hexString2Bytes(strMemData);
        // Rounds memLen up to whole bytes, the same ceiling formula used for the filter bit count,
        // and requires at least that many data bytes.
        int nByteCnt = (memLen / 8) + ((memLen % 8 == 0) ? 0 : 1);
        if (buffer.length < nByteCnt)
            throw new IllegalArgumentException("writeData cnt error!");
        byte[] bFilterData;
        if (filterCnt == 0) {
            bFilterData = new byte[1];
            filterBank = 1;
            filterPtr = 0;
        } else {
            if (filterBank < 0 || filterPtr < 0 || filterCnt < 0)
                throw new IllegalArgumentException("filterBank or filterPtr or filterCnt error!");
            bFilterData = StringUtility.hexString2Bytes(strFilterData);
            if (bFilterData == null || bFilterData.length == 0)
                throw new IllegalArgumentException("filterCnt error !");
            int nByteCnt2 = (filterCnt / 8) + ((filterCnt % 8 == 0) ? 0 : 1);
            if (bFilterData.length < nByteCnt2)
                throw new IllegalArgumentException("filterCnt error 2!");
        }
        byte[] tmp = new byte[1024];
        int cnt = 0;
        tmp[cnt++] = bAccessPassword[0];
        tmp[cnt++] = bAccessPassword[1];
        tmp[cnt++] = bAccessPassword[2];
        tmp[cnt++] = bAccessPassword[3];
        tmp[cnt++] = (byte) filterBank;
        tmp[cnt++] = (byte) (filterPtr / 256);
        tmp[cnt++] = (byte) (filterPtr % 256);
        tmp[cnt++] = (byte) (filterCnt / 256);
        tmp[cnt++] = (byte) (filterCnt % 256);
        for (int i = 0; i < filterCnt / 8; i++)
            tmp[cnt++] = bFilterData[i];
        if (filterCnt % 8 > 0)
            tmp[cnt++] = bFilterData[filterCnt / 8];
        tmp[cnt++] = (byte) memBank;
        tmp[cnt++] = (byte) (memAddr / 256);
        tmp[cnt++] = (byte) (memAddr % 256);
        tmp[cnt++] = (byte) (memLen / 256);
        tmp[cnt++] = (byte) (memLen % 256);
        // Appends memLen * 2 bytes of write data; for memLen = 4 that is 8 bytes, taken from the
        // start of strMemData.
        for (int i = 0; i < memLen * 2; i++)
            tmp[cnt++] = buffer[i];
        byte[] outdata = Arrays.copyOf(tmp, cnt);
        // Write request code; parseWriteData expects the reply under 0x87.
        return buildFrame(0x86, outdata);
    }

    @Override
    public byte[] parseBarcodeData(byte[] frame) {
        this.logDebug("parseBarcodeData!");
        // Barcode, battery and beep replies all arrive under 0xE5 and are told apart by the first
        // payload byte; barcode data is everything after a leading 0x02.
        byte[] outdataBuf = this.parseFrame(0XE5, frame);
        if (outdataBuf == null || outdataBuf.length <= 1 || outdataBuf[0] != 0X02) {
            return null;
        }
        return Arrays.copyOfRange(outdataBuf, 1, outdataBuf.length);
    }

    @Override
    public int parseBatteryData(byte[] frame) {
        this.logDebug("parseBatteryData!");
        byte[] outdataBuf = this.parseFrame(0XE5, frame);
        if (outdataBuf == null || outdataBuf.length <= 1 || outdataBuf[0] != 0X01) {
            return -1;
        }
        // Battery level is the second payload byte read as unsigned, so it spans 0..255; -1
        // signals a missing or mismatched reply.
        return outdataBuf[1] & 0XFF;
    }

    @Override
    public boolean parseBeepData(byte[] frame) {
        this.logDebug("parseBeepData!");
        byte[] outdataBuf = this.parseFrame(0XE5, frame);
        // Beep is reported as successful when the first payload byte is 0x01.
        return (outdataBuf != null && outdataBuf.length > 0 && outdataBuf[0] == 0X01);
    }

    @Override
    public boolean parseFastIdData(byte[] frame) {
        this.logDebug("parseFastIdData!");
        // Success is a first payload byte of 0x01 in a 0x5D reply, the same code
        // parseGetFastIdData reads.
        byte[] outdataBuf = this.parseFrame(0X5D, frame);
        return (outdataBuf != null && outdataBuf.length > 0 && outdataBuf[0] == 0X01);
    }

    @Override
    public byte[] parseGetEPCTIDModeData(byte[] frame) {
        this.logDebug("parseGetEPCTIDModeData!");
        byte[] outdataBuf = this.parseFrame(0X73, frame);
        if (outdataBuf != null && outdataBuf.length >= 4 && outdataBuf[0] == 0X01) {
            byte a1 = outdataBuf[1];
            byte a2 = outdataBuf[2];
            byte a3 = outdataBuf[3];
        }
        return null;
    }

    @Override
    public boolean parseGetFastIdData(byte[] frame) {
        this.logDebug("parseFastIdData!");
        byte[] outdataBuf = this.parseFrame(0X5D, frame);
        // Fast ID counts as enabled only when both the status byte and the following byte are
        // 0x01.
        return (outdataBuf != null && outdataBuf.length >= 2 && outdataBuf[0] == 0X01 && outdataBuf[1] == 0X01);
    }

    @Override
    public byte parseGetFrequencyModeData(byte[] frame) {
        this.logDebug("parseGetFrequencyModeData!");
        byte[] outdataBuf = this.parseFrame(0X2F, frame);
        // Returns the mode byte after a 0x01 status; -1 means no valid reply, which cannot be told
        // apart from a mode byte of 0xFF.
        if (outdataBuf != null && outdataBuf.length > 1 && outdataBuf[0] == 0X01) {
            return outdataBuf[1];
        }
        return -1;
    }

    @Override
    public byte[] parseGetGen2Data(byte[] frame) {
        this.logDebug("");
        byte[] outdataBuf = this.parseFrame(0X23, frame);
        // Splits the first four payload bytes, read from the shared buffer that decodeFrame just
        // filled, into 14 fields: byte 0 into bits 7-5, 4-2, 1 and 0; byte 1 into its two nibbles;
        // byte 2 into bits 7-4, 3, 2-1 and 0; byte 3 into bits 7-6, 5-4, 3 and 2-0.
        if (outdataBuf != null && outdataBuf.length >= 4) {
            byte[] outdata = new byte[14];
            outdata[0] = (byte) ((buffer[0] & 0XE0) >> 5);
            outdata[1] = (byte) ((buffer[0] & 0X1C) >> 2);
            outdata[2] = (byte) ((buffer[0] & 0X02) >> 1);
            outdata[3] = (byte) ((buffer[0] & 0X01) >> 0);
            outdata[4] = (byte) ((buffer[1] & 0XF0) >> 4);
            outdata[5] = (byte) (buffer[1] & 0X0F);
            outdata[6] = (byte) ((buffer[2] & 0XF0) >> 4);
            outdata[7] = (byte) ((buffer[2] & 0X08) >> 3);
            outdata[8] = (byte) ((buffer[2] & 0X06) >> 1);
            outdata[9] = (byte) (buffer[2] & 0X01);
            outdata[10] = (byte) ((buffer[3] & 0XC0) >> 6);
            outdata[11] = (byte) ((buffer[3] & 0X30) >> 4);
            outdata[12] = (byte) ((buffer[3] & 0X08) >> 3);
            outdata[13] = (byte) (buffer[3] & 0X07);
            return outdata;
        }
        return null;
    }

    @Override
    public int parseGetPowerData(byte[] frame) {
        // Unlike most parsers here, null or empty input throws instead of returning a failure
        // value.
        if (frame == null || frame.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] outdataBuf = this.parseFrame(0X13, frame);
        if (outdataBuf != null && outdataBuf.length >= 4 && outdataBuf[0] == 0X00) {
            // Power is a big-endian value in hundredths, so 0B B8 = 3000 gives 30; this is the
            // inverse of the scaling in setPowerSendData.
            int pwr = (outdataBuf[2] & 0XFF) * 256 + (outdataBuf[3] & 0XFF);
            return pwr / 100;
        }
        return -1;
    }

    @Override
    public int parseGetProtocolData(byte[] frame) {
        this.logDebug("parseSetFilterData!");
        byte[] outdataBuf = this.parseFrame(0X07, frame);
        // Protocol replies share code 0x07; a get reply carries status 0x01 followed by the
        // protocol value.
        if (outdataBuf != null && outdataBuf.length > 1 && outdataBuf[0] == 0X01) {
            return outdataBuf[1] & 0XFF;
        }
        return -1;
    }

    @Override
    public int parseGetRFLinkData(byte[] frame) {
        this.logDebug("parseGetRFLinkData!");
        byte[] outdataBuf = this.parseFrame(0X55, frame);
        // The value is the third payload byte; the second byte is skipped.
        if (outdataBuf != null && outdataBuf.length >= 3 && outdataBuf[0] == 0X01) {
            return outdataBuf[2] & 0XFF;
        }
        return -1;
    }

    @Override
    public UHFTAGInfo parseInventorySingleTagData(byte[] frame) {
        this.logDebug("parseReadData!");
        byte[] outdataBuf = this.parseFrame(0X81, frame);
        if (outdataBuf != null && outdataBuf.length > 0) {
            // The whole payload is handed to UhfTagParser with the flag set to true.
            return UhfTagParser.parseTag(outdataBuf, true);
        }
        return null;
    }

    @Override
    public boolean parseKillData(byte[] frame) {
        this.logDebug("parseKillData!");
        byte[] outdataBuf = this.parseFrame(0X8B, frame);
        // Kill succeeds only with status 0x01 followed by 0x00; the same two-byte test is used for
        // lock and write replies.
        return (outdataBuf != null && outdataBuf.length > 1 && outdataBuf[0] == 0X01 && outdataBuf[1] == 0X00);
    }

    @Override
    public boolean parseLockData(byte[] frame) {
        this.logDebug("parseLockData!");
        byte[] outdataBuf = this.parseFrame(0X89, frame);
        return (outdataBuf != null && outdataBuf.length > 1 && outdataBuf[0] == 0X01 && outdataBuf[1] == 0X00);
    }

    @Override
    public String parseReadData(byte[] frame) {
        this.logDebug("parseReadData!");
        byte[] outdataBuf = this.parseFrame(0X85, frame);
        if (outdataBuf != null && outdataBuf.length >= 4 && outdataBuf[0] == 0X01 && outdataBuf[1] == 0X00) {
            // Bytes 2-3 give a word count, doubled to bytes; 00 04 gives 8 data bytes, which must
            // all be present after the 4-byte header or null is returned.
            int len = ((outdataBuf[2] & 0XFF) * 256 + (outdataBuf[3] & 0XFF)) * 2;
            this.logDebug("parseReadData! len=" + len);
            if (len > outdataBuf.length - 4) {
                return null;
            }
            byte[] outdata = new byte[len];
            for (int i = 0; i < len; i++) {
                outdata[i] = outdataBuf[i + 4];
            }
            return StringUtility.bytes2HexString2(outdata, len);
        }
        return null;
    }

    @Override
    public List<UHFTAGInfo> parseReadTagDataEPC_TID_USER(byte[] frame) {
        this.logDebug("parseReadTagDataEPC_TID_USER!");
        if (frame == null || frame.length == 0) {
            throw new IllegalArgumentException();
        }
        // Tag-list replies arrive under 0xE1; this variant passes the payload to
        // UhfTagParser.parseTagList, while parseReadTagData_EPC uses parseEpcList on the same
        // code.
        byte[] outdataBuf = this.parseFrame(0XE1, frame);
        if (outdataBuf != null && outdataBuf.length > 0) {
            return UhfTagParser.parseTagList(outdataBuf);
        }
        return null;
    }

    @Override
    public List<UHFTAGInfo> parseReadTagData_EPC(byte[] frame) {
        this.logDebug("parseReadTagData_EPC!");
        if (frame == null || frame.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] outdataBuf = this.parseFrame(0XE1, frame);
        if (outdataBuf != null && outdataBuf.length > 0) {
            return UhfTagParser.parseEpcList(outdataBuf);
        }
        return null;
    }

    @Override
    public String parseSTM32VersionData(byte[] frame) {
        this.logDebug("");
        byte[] outdataBuf = this.parseFrame(0XC9, frame);
        if (outdataBuf != null && outdataBuf.length >= 3) {
            // Builds a five-character string 'V', digit, '.', digit, digit by adding the ASCII
            // code of '0' to each byte; bytes 1, 2, 3 give "V1.23", so each byte is expected to be
            // a single digit 0..9.
            char[] versionInfo = new char[5];
            versionInfo[0] = 0X56;
            versionInfo[1] = (char) (outdataBuf[0] + 0X30);
            versionInfo[2] = 0X2E;
            versionInfo[3] = (char) (outdataBuf[1] + 0X30);
            versionInfo[4] = (char) (outdataBuf[2] + 0X30);
            String version = new String(versionInfo);
            return version;
        }
        return null;
    }

    @Override
    public boolean parseSetEPCAndTIDModeData(byte[] frame) {
        // All three EPC/TID mode setters are answered under 0x71 and share one parser.
        return parseSetEPCAndTIDUserModeData(frame);
    }

    @Override
    public boolean parseSetEPCAndTIDUserModeData(byte[] frame) {
        this.logDebug("parseSetEPCAndTIDUserModeData!");
        byte[] outdataBuf = this.parseFrame(0X71, frame);
        // A first payload byte of 0x01 means success; the same test is used by the filter,
        // frequency, Gen2, power and RF-link setters below.
        return (outdataBuf != null && outdataBuf.length > 0 && outdataBuf[0] == 0X01);
    }

    @Override
    public boolean parseSetEPCModeData(byte[] frame) {
        return parseSetEPCAndTIDUserModeData(frame);
    }

    @Override
    public boolean parseSetFilterData(byte[] frame) {
        this.logDebug("parseSetFilterData!");
        byte[] outdataBuf = this.parseFrame(0X6F, frame);
        return (outdataBuf != null && outdataBuf.length > 0 && outdataBuf[0] == 0X01);
    }

    @Override
    public boolean parseSetFrequencyModeData(byte[] frame) {
        this.logDebug("parseSetFrequencyModeData!");
        byte[] outdataBuf = this.parseFrame(0X2D, frame);
        return (outdataBuf != null && outdataBuf.length > 0 && outdataBuf[0] == 0X01);
    }

    @Override
    public boolean parseSetGen2Data(byte[] frame) {
        this.logDebug("");
        byte[] outdataBuf = this.parseFrame(0X21, frame);
        return (outdataBuf != null && outdataBuf.length > 0 && outdataBuf[0] == 0X01);
    }

    @Override
    public boolean parseSetPowerData(byte[] frame) {
        this.logDebug("parseSetPowerData!");
        byte[] outdataBuf = this.parseFrame(0X11, frame);
        return (outdataBuf != null && outdataBuf.length > 0 && outdataBuf[0] == 0X01);
    }

    @Override
    public boolean parseSetProtocolData(byte[] frame) {
        this.logDebug("parseSetFilterData!");
        byte[] outdataBuf = this.parseFrame(0X07, frame);
        // A set-protocol reply must start 0x00 0x01, unlike the get reply, which starts with 0x01.
        return (outdataBuf != null && outdataBuf.length > 1 && outdataBuf[0] == 0X00 && outdataBuf[1] == 0X01);
    }

    @Override
    public boolean parseSetRFLinkData(byte[] frame) {
        this.logDebug("parseSetRFLinkData!");
        byte[] outdataBuf = this.parseFrame(0X53, frame);
        return (outdataBuf != null && outdataBuf.length > 0 && outdataBuf[0] == 0X01);
    }

    @Override
    public boolean parseStartInventoryTagData(byte[] frame) {
        // The response is not checked; only a fixed delay is applied.
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean parseStopInventoryData(byte[] frame) {
        this.logDebug("parseStopInventoryData!");
        byte[] outdataBuf = this.parseFrame(0X8D, frame);
        return (outdataBuf != null && outdataBuf.length > 0 && outdataBuf[0] == 0X01);
    }

    @Override
    public int parseTemperatureData(byte[] frame) {
        if (frame == null || frame.length == 0) {
            throw new IllegalArgumentException();
        }
        byte[] outdataBuf = this.parseFrame(0X35, frame);
        if (outdataBuf != null && outdataBuf.length > 0) {
            // Reads the status and the two value bytes from the shared buffer; a high byte of 0xF0
            // or more is taken as negative, so FC 18 = 64536 gives -((65535 - 64536) / 100) = -9,
            // while 0B B8 gives 30.
            if (buffer[0] == 1) {
                byte[] byteRead = new byte[]{buffer[1], buffer[2]};
                String temp = StringUtility.bytes2HexString2(byteRead, 2);
                int s = 0;
                if ((byteRead[0] & 0XFF) >= 0XF0) {
                    s = -((0XFFFF - Integer.valueOf(temp, 16).intValue()) / 100);
                } else {
                    s = Integer.valueOf(temp, 16).intValue() / 100;
                }
                return s;
            }
        }
        return -1;
    }

    @Override
    public String parseVersionData(byte[] frame) {
        if (frame == null || frame.length == 0) {
            throw new IllegalArgumentException();
        }
        char[] versionInfo = new char[10];
        byte[] outdataBuf = this.parseFrame(0X03, frame);
        if (outdataBuf == null || outdataBuf.length < 3) {
            return null;
        }
        versionInfo[0] = 'V';
        int j = 1;
        // Each of the three version bytes is written in decimal as one digit, or two when above 9,
        // so 1, 12, 3 gives "V1.12.3"; the bytes are signed, so values of 128 and above count as
        // not above 9.
        if (buffer[0] > 9) {
            versionInfo[j++] = (char) (buffer[0] / 10 + 0X30);
            versionInfo[j++] = (char) (buffer[0] % 10 + 0X30);
        } else {
            versionInfo[j++] = (char) (buffer[0] % 10 + 0X30);
        }
        versionInfo[j++] = '.';
        if (buffer[1] > 9) {
            versionInfo[j++] = (char) (buffer[1] / 10 + 0X30);
            versionInfo[j++] = (char) (buffer[1] % 10 + 0X30);
        } else {
            versionInfo[j++] = (char) (buffer[1] % 10 + 0X30);
        }
        versionInfo[j++] = '.';
        if (buffer[2] > 9) {
            versionInfo[j++] = (char) (buffer[2] / 10 + 0X30);
            versionInfo[j++] = (char) (buffer[2] % 10 + 0X30);
        } else {
            versionInfo[j++] = (char) (buffer[2] % 10 + 0X30);
        }
        String version = new String(versionInfo);
        return version;
    }

    @Override
    public boolean parseWriteData(byte[] frame) {
        this.logDebug("parseWriteData!");
        byte[] outdataBuf = this.parseFrame(0X87, frame);
        return (outdataBuf != null && outdataBuf.length > 1 && outdataBuf[0] == 0X01 && outdataBuf[1] == 0X00);
    }

    @Override
    public byte[] setEPCAndTIDModeSendData() {
        // The second payload byte selects the mode: 0 in setEPCModeSendData, 1 here, and 2 in
        // setEPCAndTIDUserModeSendData, which also sends the start address and word count.
        return buildFrame(CMD_SET_EPC_TID, new byte[]{0x00, 0x01, 0x00, 0x00});
    }

    @Override
    public byte[] setEPCModeSendData() {
        return buildFrame(CMD_SET_EPC_TID, new byte[]{0x00, 0x00, 0x00, 0x00});
    }

    @Override
    public byte[] setFilterSendData(char ufBank, int ufPtr, int ufDataLen, String strDatabuf) {
        // The filter data must be hex with an even number of digits, so it decodes to whole bytes.
        if (!StringUtility.isHexNumberRex(strDatabuf) || (strDatabuf.length() % 2) != 0) {
            throw new IllegalArgumentException("filterData not hex!");
        }
        this.logDebug("setFilterSendData ufBank:" + ufBank);
        this.logDebug("setFilterSendData ufPtr:" + ufPtr);
        this.logDebug("setFilterSendData datalen:" + ufDataLen);
        this.logDebug("setFilterSendData databuf:" + strDatabuf);
        byte[] databuf = StringUtility.hexString2Bytes(strDatabuf);
        int dLen = ufDataLen;
        // The bit count is clamped to what the data supplies; "E200" with ufDataLen 32 decodes to
        // 2 bytes, so dLen becomes 16.
        if (databuf.length * 8 < ufDataLen) {
            dLen = databuf.length * 8;
        }
        byte[] tmp = new byte[1024];
        int cnt = 0;
        // Payload starts with a 0x00 byte, then the bank, pointer and bit count, the last two as
        // big-endian pairs, then the filter bytes rounded up to whole bytes.
        tmp[cnt++] = 0x00;
        tmp[cnt++] = (byte) (ufBank);
        tmp[cnt++] = (byte) (ufPtr / 256);
        tmp[cnt++] = (byte) (ufPtr % 256);
        tmp[cnt++] = (byte) (dLen / 256);
        tmp[cnt++] = (byte) (dLen % 256);
        for (int i = 0; i < dLen / 8; i++) {
            tmp[cnt++] = databuf[i];
        }
        if (dLen % 8 > 0) {
            tmp[cnt++] = databuf[dLen / 8];
        }
        byte[] outdata = Arrays.copyOf(tmp, cnt);
        // Filter request code; parseSetFilterData expects the reply under 0x6F.
        return buildFrame(0x6E, outdata);
    }

    @Override
    public byte[] getFrequencyModeSendData() {
        return buildFrame(CMD_GET_FREQUENCY_MODE, new byte[0]);
    }

    @Override
    public byte[] getGen2SendData() {
        return buildFrame(CMD_GET_GEN2, new byte[0]);
    }

    @Override
    public byte[] getPowerSendData() {
        return buildFrame(CMD_GET_POWER, new byte[0]);
    }

    @Override
    public byte[] getReadTagSendData() {
        // Requests buffered tag data; the two tag-list parsers read the reply under 0xE1.
        return buildFrame(0xE0, new byte[0]);
    }

    @Override
    public byte[] getSTM32VersionSendData() {
        return buildFrame(CMD_GET_STM32_VERSION, new byte[0]);
    }

    @Override
    public byte[] getTemperatureSendData() {
        return buildFrame(CMD_GET_TEMPERATURE, new byte[0]);
    }

    @Override
    public byte[] getVersionSendData() {
        return buildFrame(CMD_GET_VERSION, new byte[0]);
    }

    /**
     * Get protocol.
     */
    @Override
    public byte[] getProtocolSendData() {
        // A get-protocol payload is 01 00, while setProtocolSendData sends 00 followed by the
        // protocol; both use command 0x06, answered under 0x07.
        byte[] payload = new byte[2];
        payload[0] = 0x01;
        return buildFrame(0x06, payload);
    }

    // ---------------------------------- Issue the commands ----------------------------------------

    /**
     * Get EPC TID mode.
     */
    @Override
    public byte[] getEPCTIDModeSendData(char startPtr, char EPCLen) {
        // Start pointer and EPC length are truncated to one byte each.
        return buildFrame(0x72, new byte[]{(byte) startPtr, (byte) EPCLen});
    }

    /**
     * Set fast id.
     */
    @Override
    public byte[] setFastIdSendData(int value) {
        // Only the low byte of value is sent, followed by a zero byte.
        return buildFrame(0x5C, new byte[]{(byte) value, 0});
    }

    /**
     * Set frequency mode.
     */
    @Override
    public byte[] setFrequencyModeSendData(int value) {
        // Leading 0x01 followed by the mode's low byte; parseSetFrequencyModeData reads the reply
        // under 0x2D.
        return buildFrame(CMD_FREQUENCY_MODE, new byte[]{0x01, (byte) value});
    }

    /**
     * Set UHF protocol.
     */
    @Override
    public byte[] setProtocolSendData(int nProtocol) {
        return buildFrame(0x06, new byte[]{0x00, (byte) nProtocol});
    }

    /**
     * Set RF link.
     */
    @Override
    public byte[] setRFLinkSendData(int rfLink) {
        // Payload 00 01 followed by the low byte of rfLink; the reply is read under 0x53.
        return buildFrame(CMD_SET_RFLINK, new byte[]{0x00, 0x01, (byte) rfLink});
    }

    /**
     * Set EPC + TID + User mode.
     */
    @Override
    public byte[] setEPCAndTIDUserModeSendData(int StartAddr, int WordCount) {
        // Start address and word count are truncated to one byte each, so values above 255 wrap.
        byte[] info = new byte[]{0x00, 0x02, (byte) StartAddr, (byte) WordCount};
        return buildFrame(CMD_SET_EPC_TID, info);
    }

    /**
     * Set GEN2. The parameters are not sent; the frame carries an empty payload.
     */
    @Override
    public byte[] setGen2SendData(char q, char rValue, char sValue, char toggle, char tari, char sl
            , char session, char flagA, char flagB, char aTime, char flagStrategy, char bTime, char flagCn, char blf) {
        // Gen2 set request; parseSetGen2Data expects the reply under 0x21.
        return buildFrame(CMD_SET_GEN2, new byte[]{});
    }

    /**
     * Build the command frame.
     *
     * @param cmdCode command code
     * @param data    the data
     * @return the command frame
     */
    public byte[] buildFrame(int cmdCode, byte[] data) {
        // A null payload yields null rather than a frame; an empty payload is allowed and gives an
        // 8-byte frame.
        if (data == null) {
            this.logDebug("makeSendData 输入sendbuf=null");
            return null;
        }
        // The length field counts the whole frame, payload plus 8 framing bytes, as two big-endian
        // bytes; for command 0x80 with no payload the frame is A5 5A 00 08 80 88 0D 0A.
        byte[] outData = new byte[data.length + 8];
        int cnt = 0;
        outData[cnt++] = (byte) 0xA5;
        outData[cnt++] = (byte) 0x5A;
        outData[cnt++] = (byte) ((data.length + 8) / 256);
        outData[cnt++] = (byte) ((data.length + 8) % 256);
        outData[cnt++] = (byte) cmdCode;
        for (int i = 0; i < data.length; i++) {
            outData[cnt++] = data[i];
        }
        int sum = 0;
        // XOR runs from the length bytes through the payload, matching what decodeFrame
        // recomputes; in the 0x80 example, 00 ^ 08 ^ 80 = 88.
        for (int i = 2; i < cnt; i++) {
            sum = sum ^ outData[i];
        }
        outData[cnt++] = (byte) sum;
        outData[cnt++] = 0x0D;
        outData[cnt++] = 0x0A;
        if (debugEnabled) this.logDebug(Integer.toHexString(cmdCode) + "==>makeSendData的数据:" + StringUtility.bytes2HexString2(outData, cnt));
        return outData;
    }

    @Override
    public byte[] uhfStartUpdateSendData() {
        // Returns null: no frame exists for this command, and the same holds for each builder down
        // to btDeleteAllTagToFlashSendData.
        return null;
    }

    @Override
    public byte[] uhfUpdatingSendData(byte[] data) {
        return null;
    }

    @Override
    public byte[] UHFStopUpdateSendData() {
        return null;
    }

    @Override
    public byte[] uhfJump2BootSendData(char data) {
        return null;
    }

    @Override
    public byte[] setTagfocusSendData(char data) {
        return null;
    }

    @Override
    public byte[] getTagfocusSendData() {
        return null;
    }

    @Override
    public byte[] setR6WorkmodeSendData(char data) {
        return null;
    }

    @Override
    public byte[] setJumpFrequencySendData(int value) {
        return null;
    }

    @Override
    public byte[] setCWSendData(char data) {
        return null;
    }

    @Override
    public byte[] getCWSendData() {
        return null;
    }

    @Override
    public byte[] setReaderAwaitSleepTimeSendData(char value) {
        return null;
    }

    @Override
    public byte[] getReaderAwaitSleepTimeSendData() {
        return null;
    }

    @Override
    public byte[] btGetAllTagNumFromFlashSendData() {
        return null;
    }

    @Override
    public byte[] btGetTagDataFromFlashSendData() {
        return null;
    }

    @Override
    public byte[] btDeleteAllTagToFlashSendData() {
        return null;
    }

    /**
     * Set power.
     */
    @Override
    public byte[] setPowerSendData(int pwr) {
        byte[] data = new byte[6];
        // Power is scaled by 100 and sent twice as a big-endian pair after the bytes 02 01; 30
        // becomes 3000 = 0B B8, giving the payload 02 01 0B B8 0B B8, answered under 0x11.
        pwr *= 100;
        data[0] = 0x02;
        data[1] = 0x01;
        data[2] = (byte) ((pwr >> 8) & 0xFF);
        data[3] = (byte) (pwr & 0xFF);
        data[4] = data[2];
        data[5] = data[3];
        return buildFrame(0x10, data);
    }

    @Override
    public String generateLockCode(ArrayList<Integer> oprations, int lockMask) {
        // Lock-code construction is delegated to UhfTagParser.buildFlagMask with the given
        // operations and mask.
        return UhfTagParser.buildFlagMask(oprations, lockMask);
    }

    @Override
    public boolean parseGBTagLockData(byte[] responseData) {
        // Returns a fixed false without reading the response; the parsers from here on return a
        // constant false, 0 or null in the same way.
        return false;
    }

    @Override
    public int parseGetTagfocusData(byte[] responseData) {
        return 0;
    }

    @Override
    public boolean parseSetTagfocusData(byte[] responseData) {
        return false;
    }

    @Override
    public boolean parseUHFStartUpdateData(byte[] responseData) {
        return false;
    }

    @Override
    public boolean parseUHFUpdatingData(byte[] responseData) {
        return false;
    }

    @Override
    public boolean parseUHFStopUpdateData(byte[] responseData) {
        return false;
    }

    @Override
    public boolean parseUHFJump2BootData(byte[] responseData) {
        return false;
    }

    @Override
    public int parseGetReaderAwaitSleepTimeData(byte[] responseData) {
        return 0;
    }

    @Override
    public int parseGetCWData(byte[] responseData) {
        return 0;
    }

    @Override
    public boolean parseSetJumpFrequencyData(byte[] responseData) {
        return false;
    }

    @Override
    public boolean parseSetReaderAwaitSleepTimeData(byte[] responseData) {
        return false;
    }

    @Override
    public boolean parseSetR6WorkModeData(byte[] responseData) {
        return false;
    }

    @Override
    public boolean parseBtDeleteAllTagToFlashData(byte[] responseData) {
        return false;
    }

    @Override
    public boolean parseBlockEraseDataData(byte[] responseData) {
        return false;
    }

    @Override
    public boolean parseSetCWData(byte[] responseData) {
        return false;
    }

    @Override
    public byte[] parseBtGetTagDataFromFlashData(byte[] responseData) {
        return null;
    }

    @Override
    public int parseBtGetAllTagNumFromFlashData(byte[] responseData) {
        return 0;
    }

    @Override
    public boolean parseBlockWriteData(byte[] responseData) {
        return false;
    }

    @Override
    public byte[] GBTagLockSendData(String AccessPwd, char SelectParam, int PtrBit, int MaskBitLen, String strMaskData, char LockObject, char LockType, char TagType) {
        return null;
    }

    @Override
    public byte[] blockEraseDataSendData(String accessPwd, char filterBank, int filterPtr, int filterCnt, String strFilterData, char memBank, int memAddr, char tagCount) {
        return null;
    }

    @Override
    public byte[] blockWriteDataSendData(String accessPwd, char filterBank, int filterPtr, int filterCnt, String strFilterData, char memBank, int memAddr, char tagCount, String strData) {
        return null;
    }

    private void logDebug(String msg) {
        // Every message is prefixed so this parser's lines can be told apart under the shared log
        // tag.
        Log.d(logTag, "UHFProtocolParseFromJava==>" + msg);
    }
}
