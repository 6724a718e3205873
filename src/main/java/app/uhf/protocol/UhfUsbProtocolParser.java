/*
 * Handles the USB-connected reader: a fixed single-inventory command frame, decoding of a single
 * inventory reply, and decoding of a multi-tag reply into a list. Replies are first unwrapped by
 * DeviceAPI.getInstance(); the status and length header is then stripped and each tag record is
 * handed to UhfTagParser.parseTag. getInstance creates one shared instance lazily.
 */
package app.uhf.protocol;

import com.rscja.deviceapi.DeviceAPI;
import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;

public class UhfUsbProtocolParser extends UhfProtocolParser {

    public static UhfUsbProtocolParser instance2 = null;
    public static synchronized UhfUsbProtocolParser getInstance() {
        if (instance2 == null) {
            synchronized(UhfUsbProtocolParser.class) {
                if (instance2 == null) {
                    instance2 = new UhfUsbProtocolParser();
                }
            }
        }

        return instance2;
    }

    @Override
    public byte[] getReadTagSendData() {
        // The command is a fixed hex constant, converted to bytes on each call.
        byte[] xmitBuffer = StringUtility.hexString2Bytes("A55A0008EBE30D0A");
        return xmitBuffer;
    }

    @Override
    public UHFTAGInfo parseInventorySingleTagData(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            throw new IllegalArgumentException();
        }

        byte[] temp = DeviceAPI.getInstance().UHFInventorySingleRecvData(buffer, buffer.length);
        UhfTagParser.logDebug("解析后的数据:");
        UhfTagParser.logDebugHex(buffer, buffer.length);
        if (temp != null && temp.length > 0) {
            UHFTAGInfo data = null;
            // Only a decoded reply with status 0 is parsed, and a non-zero status gives null. The
            // body is the temp[1] bytes after the header, parsed with isNoTid set; a zero length
            // gives an empty slice, which makes parseTag throw.
            if (temp[0] == 0 && temp.length >= 2) {
                int tagStartIndex = 2;
                int tagLength = temp[1] & 255;
                int end = 2 + tagLength;
                byte[] dataBuff = Arrays.copyOfRange(temp, tagStartIndex, end);
                data = UhfTagParser.parseTag(dataBuff, true);
            }

            return data;
        } else {
            return null;
        }
    }

    /**
     * Returns null when the status is not 0, when the reply is shorter than its length byte plus
     * four, or when no tag parses; null or empty input throws.
     */
    @Override
    public ArrayList<UHFTAGInfo> parseReadTagDataEPC_TID_USER(byte[] buffer) {
        if (buffer == null || buffer.length == 0) {
            throw new IllegalArgumentException();
        } else {
            ArrayList<UHFTAGInfo> list = new ArrayList<>();
            byte[] Cmd_origin = DeviceAPI.getInstance().UHFUSBGetTagsDataRecvData(buffer, buffer.length);
            if (Cmd_origin != null && Cmd_origin.length >= 2 && Cmd_origin[0] == 0) {
                int tagLength = Cmd_origin[1] & 0xFF;
                if (Cmd_origin.length < 2 + 2 + tagLength) {
                    return null;
                }

                // The block taken is tagLength + 2 bytes: a tag count, the first record's length,
                // then the records, each later one preceded by its own length byte. With a first
                // length of 20, record one is bytes 2 to 21, the next length sits at byte 22 and
                // the next record starts at 23.
                byte[] tag_array = Arrays.copyOfRange(Cmd_origin, 2, 2 + 2 + tagLength);
                int totalNum = tag_array[0] & 0xFF;//标签个数 --int类型
                int tag_bytes_len = tag_array[1] & 0xFF;//单个标签数据区字节长度 --int类型

                int step_start = 2;//从字节2开始读取单个标签（第0字节为标签个数，第1字节为单个长度）
                int step_end = 2 + tag_bytes_len;
                UhfTagParser.logDebug("parseReadTagDataEPC_TID_USER 标签个数：" + totalNum);
                int i = 0;
                // The walk stops after totalNum records, when a record would run past the block,
                // or when a record ends at the block end.
                while (i < totalNum && tag_array.length >= step_end) {
                    byte[] tag_bytes = Arrays.copyOfRange(tag_array, step_start, step_end);
                    UHFTAGInfo info = UhfTagParser.parseTag(tag_bytes, false);
                    if (info != null) {
                        list.add(info);
                    }
                    if (step_end >= tag_array.length) {
                        break;
                    }
                    step_start = step_end + 1;
                    step_end = step_start + (tag_array[step_end] & 0xFF);
                    if (info != null) {
                        info.getEPC();
                    }
                    i++;
                }
            }

            return list.size() > 0 ? list : null;
        }
    }
}
