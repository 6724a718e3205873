/*
 * Builds outgoing command frames and decodes replies for a network-connected UHF reader. The
 * byte-level work goes to the device API from getDeviceApi() and the inherited extractPayload.
 * Settings are handled in pairs: a ...SendData method makes the frame to send, and the matching
 * parse... method turns the reader's reply into a value, usually after the device API has decoded
 * it. Tags from a TCP inventory go through parseTcpTag, which strips the status and length header
 * with extractPayload2 and hands the body to UhfTagParser.parseTag. getInstance creates one shared
 * instance lazily.
 */
package app.uhf.protocol;

import app.uhf.config.Capability;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.entity.UhfIpConfig;
import com.rscja.deviceapi.interfaces.IUHFProtocolParseUrx;
import com.rscja.utility.StringUtility;

import java.util.Arrays;

public class UhfNetProtocolParser extends UhfProtocolParser implements IUHFProtocolParseUrx {

    /**
     * Holds the instance that getInstance hands out; it stays null until the first call.
     */
    public static UhfNetProtocolParser instance3 = null;
    /**
     * The method is static synchronized, so it locks on the class and the instance is created once
     * even with concurrent callers; every later call returns the same object.
     */
    public static synchronized UhfNetProtocolParser getInstance() {
        if (instance3 == null) {
            synchronized(UhfNetProtocolParser.class) {
                if (instance3 == null) {
                    instance3 = new UhfNetProtocolParser();
                }
            }
        }

        return instance3;
    }
    /**
     * Read once when the instance is built, so the console output of this parser follows the debug
     * setting at construction time.
     */
    public final boolean debugEnabled2 = Capability.isDebug();
    public String logTag = "DeviceAPI_UHF..Parse";

    /**
     * Returns the body of a reply laid out as status byte, length byte, then body, and returns
     * null unless the reply has at least two bytes and status 0. For 00 03 AA BB CC 99 it returns
     * AA BB CC; if the length byte promises more bytes than remain, Arrays.copyOfRange pads the
     * result with zeros.
     */
    public byte[] extractPayload2(byte[] data) {
        return data != null && data.length >= 2 && data[0] == 0 ? Arrays.copyOfRange(data, 2, 2 + (data[1] & 255)) : null;
    }

    @Override
    public byte[] getAntSendData() {
        return this.extractPayload(this.getDeviceApi().UHFGetANTSendData());
    }

    /**
     * Null or empty input gives null here rather than an exception; the device API unwraps the
     * frame before the header is stripped.
     */
    public UHFTAGInfo parseTcpTag(byte[] tagsBuff) {
        if (tagsBuff != null && tagsBuff.length != 0) {

            if (debugEnabled2) {
                System.out.println("盘点标签获取的原始数据 tagsBuff=" + StringUtility.bytes2HexString(tagsBuff));
            }
            tagsBuff = getDeviceApi().UHFTCPTagsDataParseRecvData(tagsBuff, tagsBuff.length);

            if (tagsBuff != null){
                if (debugEnabled2) {
                    System.out.println("解析后的原始数据 tagsBuff=" + StringUtility.bytes2HexString2(tagsBuff, tagsBuff.length));
                }
            } else {
                if (debugEnabled2) {
                    System.out.println("解析后的原始数据  data = null");
                }
            }


            // A null decode result passes through extractPayload2, which returns null for it.
            byte[] temp = extractPayload2(tagsBuff);

            // Bodies of six bytes or fewer are dropped without calling parseTag. isNoTid is set,
            // so when user data is present parseTag reserves three trailing bytes for the RSSI and
            // the antenna.
            if(temp != null && temp.length > 6){
                UHFTAGInfo tag = UhfTagParser.parseTag(temp,true);

                if(tag != null) {
                    if (debugEnabled2) {
                        System.out.println("盘点标签获取的原始数据 epc=" + tag.getEPC());
                        System.out.println("盘点标签获取的原始数据 Rssi=" + tag.getRssi());
                        System.out.println("盘点标签获取的原始数据 tid=" + tag.getTid());
                        System.out.println("盘点标签获取的原始数据 ant=" + tag.getAnt());
                    }
                } else {
                    if (debugEnabled2) {
                        System.out.println("----解析数据失败-----");
                    }
                }
                // A parse failure returns the null from parseTag, and the debug line above is the
                // only sign of it.
                return tag;
            }

            return null;
        } else {
            return null;
        }


    }

    @Override
    public byte[] getSetSoftResetSendData() {
        return this.extractPayload(this.getDeviceApi().UHFSetSoftResetSendData());
    }

    /**
     * Unlike parseTcpTag, null or empty input is a caller error and throws
     * IllegalArgumentException; only a decoded reply whose first byte is status 0 reaches
     * extractPayload.
     */
    @Override
    public byte[] parseGetAntData(byte[] value) {
        if (value != null && value.length != 0) {
            value = this.getDeviceApi().UHFGetANTRecvData(value, value.length);
            // value[0] is read only after a null and length check, so a null or empty decoded
            // reply gives null here.
            return value != null && value.length != 0 && value[0] == 0 ? this.extractPayload(value) : null;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Success means the device API returned 0; null or empty replies throw. parseSetAntData and
     * parseSetReaderIpData follow the same rule.
     */
    @Override
    public boolean parseSetSoftResetData(byte[] value) {
        if (value != null && value.length != 0) {
            int ret = this.getDeviceApi().UHFSetSoftResetRecvData(value, value.length);
            return ret == 0;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * The working-time array's length is read here, so a null array throws NullPointerException
     * before the device API is called.
     */
    @Override
    public byte[] setAntSendData(char ant, byte[] wokingTime) {
        return this.extractPayload(this.getDeviceApi().UHFSetANTSendData(ant, wokingTime, wokingTime.length));
    }

    @Override
    public boolean parseSetAntData(byte[] value) {
        if (value != null && value.length != 0) {
            int ret = this.getDeviceApi().UHFSetANTRecvData(value, value.length);
            return ret == 0;
        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public byte[] getReaderIpSendData() {
        return this.extractPayload(this.getDeviceApi().UHFGetIpSendData());
    }

    /**
     * The flag becomes char 1 for true or 0 for false for the device API.
     */
    @Override
    public byte[] getBeepSendData(boolean isNanBeep) {
        return this.extractPayload(this.getDeviceApi().UHFSetReaderBeepSendData((char)(isNanBeep ? 1 : 0)));
    }

    @Override
    public byte[] getReaderBeepStatusSendData() {
        return this.extractPayload(this.getDeviceApi().UHFGetReaderBeepSendData());
    }

    /**
     * Reads the reader's IP and port from a reply with status 0, a length byte and a body of at
     * least six bytes: four address octets, then the port high byte first. A non-zero status or a
     * short body gives null, and null or empty input throws.
     */
    @Override
    public UhfIpConfig parseGetReaderIpData(byte[] value) {
        if (value != null && value.length != 0) {
            value = this.getDeviceApi().UHFGetIpRecvData(value, value.length);
            if (value != null && value.length >= 2 && value[0] == 0) {
                value = Arrays.copyOfRange(value, 2, 2 + (value[1] & 255));
                if (value.length < 6) {
                    return null;
                }

                for(int i = 0; i < value.length; ++i) {
                }

                // Each byte is masked with 255 so that 0xC8 gives 200, not -56.
                int ipSegment1 = value[0] & 255;
                int ipSegment2 = value[1] & 255;
                int ipSegment3 = value[2] & 255;
                int ipSegment4 = value[3] & 255;
                // Port bytes 0x1F 0x90 give 31 * 256 + 144 = 8080.
                int port = (value[4] & 255) << 8;
                port += value[5] & 255;
                return new UhfIpConfig(ipSegment1 + "." + ipSegment2 + "." + ipSegment3 + "." + ipSegment4, port);
            } else {
                return null;
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Returns the device API code unchanged; this method does not interpret it.
     */
    @Override
    public int parseGetReaderBeepStatusData(byte[] value) {
        return this.getDeviceApi().UHFGetReaderBeepRecvData(value, value.length);
    }

    /**
     * Builds the set-IP frame only for an address with exactly four dot-separated decimal parts;
     * anything else gives null. Each part is cast to byte, so values above 255 wrap: 300 becomes
     * 44. The port is split high byte first, so 8080 gives 0x1F and then 0x90.
     */
    @Override
    public byte[] setReaderIpSendData(UhfIpConfig ipPort) {
        String[] segment = ipPort.getIp().split("\\.");
        if (segment.length != 4) {
            return null;
        } else if (StringUtility.isDecimal(segment[0]) && StringUtility.isDecimal(segment[1]) && StringUtility.isDecimal(segment[2]) && StringUtility.isDecimal(segment[3])) {
            byte[] ips = new byte[]{(byte)Integer.parseInt(segment[0]), (byte)Integer.parseInt(segment[1]), (byte)Integer.parseInt(segment[2]), (byte)Integer.parseInt(segment[3])};
            byte[] ports = new byte[]{(byte)(ipPort.getPort() >> 8 & 255), (byte)(ipPort.getPort() & 255)};
            return this.extractPayload(this.getDeviceApi().UHFSetIpSendData(ips, ports));
        } else {
            return null;
        }
    }

    @Override
    public boolean parseSetReaderIpData(byte[] value) {
        if (value != null && value.length != 0) {
            int ret = this.getDeviceApi().UHFSetIpRecvData(value, value.length);
            return ret == 0;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Unlike the other set replies, which succeed on 0, the beep reply counts as success only when
     * the device API returns 1, and null gives false instead of throwing.
     */
    @Override
    public boolean parseBeepData(byte[] value) {
        return value == null ? false : this.getDeviceApi().UHFSetReaderBeepRecvData(value, value.length) == 1;
    }

    @Override
    public int parseGetAntWorkTimeReceiveData(byte[] value) {
        return 0;
    }

    @Override
    public UhfIpConfig parseGetReaderDestIpData(byte[] value) {
        return null;
    }

    @Override
    public byte[] getAntWorkTimeSendData(byte ant) {
        return null;
    }

    @Override
    public byte[] getIOControlSendData() {
        return null;
    }

    @Override
    public byte[] getReaderDestIpSendData() {
        return null;
    }

    @Override
    public byte[] getTriggerWorkModeParaSendData() {
        return null;
    }

    @Override
    public byte[] getWorkModeSendData() {
        return null;
    }

    @Override
    public boolean parseSetAntWorkTimeReceiveData(byte[] value) {
        return false;
    }

    @Override
    public boolean parseSetIOControlReceiveData(byte[] value) {
        return false;
    }

    @Override
    public boolean parseSetReaderDestIpData(byte[] value) {
        return false;
    }

    @Override
    public boolean parseSetTriggerWorkModeParaReceiveData(byte[] value) {
        return false;
    }

    @Override
    public boolean parseSetWorkModeReceiveData(byte[] value) {
        return false;
    }

    @Override
    public byte[] parseGetIOControlReceiveData(byte[] value) {
        return null;
    }

    @Override
    public int[] parseGetTriggerWorkModeParaReceiveData(byte[] value) {
        return null;
    }

    @Override
    public int parseGetWorkModeReceiveData(byte[] value) {
        return 0;
    }

    @Override
    public byte[] setAntWorkTimeSendData(byte id, int wokingTime) {
        return null;
    }

    @Override
    public byte[] setIOControlSendData(byte ioDirection, byte level, byte gpiSelect) {
        return null;
    }

    @Override
    public byte[] setReaderDestIpSendData(UhfIpConfig ipPort) {
        return null;
    }

    @Override
    public byte[] setTriggerWorkModeParaSendData(int low, int high, int dealy, int paramTime) {
        return null;
    }

    @Override
    public byte[] setWorkModeSendData(int workMode) {
        return null;
    }
}
