/*
 * Static helpers that turn decoded reader reply bodies into UHFTAGInfo objects and build a filter
 * mask string. parseTagList and parseEpcList walk the same header, a remain count and a tag count,
 * followed by length-prefixed records. parseTagList hands each record to parseTag, which splits it
 * into PC, EPC, optional TID, user data, RSSI and antenna. buildFlagMask does not depend on the
 * parsers. Debug output goes through logDebug and logDebugHex and is gated by the static
 * debugEnabled flag.
 */
package app.uhf.protocol;

import android.text.TextUtils;
import android.util.Log;


import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.utility.StringUtility;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class UhfTagParser {
    public static String logTag = "UHFProtocolParseBase";
    /**
     * Defaults to false, so logDebug and logDebugHex print nothing until it is set.
     */
    public static boolean debugEnabled;

    /**
     * The layout is two bytes of big-endian remain, one count byte, then count records, each
     * prefixed with a one-byte length. For 00 05 02 ... the remain is 5 and two records are
     * expected. Each record is parsed with isNoTid false and given the same remain. The method
     * returns null instead of an empty list.
     */
    public static ArrayList<UHFTAGInfo> parseTagList(byte[] buffer) {
        if (buffer != null && buffer.length >= 5) {
            ArrayList<UHFTAGInfo> tagList = new ArrayList();
            int remain = buffer[0] & 255;
            remain = (remain << 8) + (buffer[1] & 255);
            int count = buffer[2] & 255;
            int index = 3;

            for (int i = 0; i < count; ++i) {
                int len = (buffer[index++] & 255);
                int end = index + len;
                // A record that runs past the buffer ends the walk, and tags already parsed are
                // kept.
                if (end > buffer.length) {
                    break;
                }
                // A zero length byte yields an empty slice, which parseTag rejects by throwing
                // IllegalArgumentException.
                UHFTAGInfo data = parseTag(Arrays.copyOfRange(buffer, index, end), false);
                if (data != null) {
                    data.setRemain(remain);
                    tagList.add(data);
                }
                index = end;
                // Reaching the buffer end stops the loop even if count promises more records.
                if (end >= buffer.length) {
                    break;
                }
            }

            return tagList.size() > 0 ? tagList : null;
        } else {
            return null;
        }
    }

    /**
     * Uses the same header as parseTagList, but each record is taken as a bare EPC and converted
     * straight to hex, with no PC, TID or RSSI handling.
     */
    public static ArrayList<UHFTAGInfo> parseEpcList(byte[] buffer) {
        if (buffer != null && buffer.length >= 5) {
            ArrayList<UHFTAGInfo> tagList = new ArrayList();
            int remain = buffer[0] & 255;
            remain = (remain << 8) + (buffer[1] & 255);
            // The count byte is read unsigned, so values from 0 to 255 are accepted.
            int count = buffer[2] & 255;
            // end starts at the first EPC byte. Adding len moves it past the EPC to where the next
            // length byte sits, and index = end++ then puts index on that length byte and end on
            // the start of the next EPC.
            int index = 3;
            int end = 4;

            for (int i = 0; i < count; ++i) {
                UHFTAGInfo data = new UHFTAGInfo();
                data.setRemain(remain);
                int len = (buffer[index] & 255);
                end += len;
                // A record is kept only when at least one byte follows its EPC, because end must
                // stay below buffer.length.
                if (end >= buffer.length) {
                    break;
                }
                data.setEPC(StringUtility.bytes2HexString(buffer, index + 1, len));
                tagList.add(data);
                index = end++;
            }

            return tagList.size() > 0 ? tagList : null;
        } else {
            return null;
        }
    }

    /**
     * Splits one tag record into 2 PC bytes, an EPC sized by the PC, then, when 12 more bytes fit,
     * a TID followed by optional user data, a 2-byte RSSI and an antenna byte. Null or empty input
     * throws, while fewer than 3 bytes or an empty EPC gives null.
     */
    public static UHFTAGInfo parseTag(byte[] temp, boolean isNoTid) {
        if (temp != null && temp.length != 0) {
            if (temp.length < 3) {
                return null;
            } else {
                UHFTAGInfo data = new UHFTAGInfo();
                int totalLen = temp.length;
                byte[] pc_byte1 = Arrays.copyOfRange(temp, 0, 2);
                data.setPc(StringUtility.bytes2HexString2(pc_byte1, pc_byte1.length));
                // the upper five bits of the PC give the EPC length in words
                int epcLen = ((pc_byte1[0] & 255) >> 3) * 2;
                // For example, with PC 30 00, 0x30 >> 3 is 6 words, so the EPC is 12 bytes and
                // len, the offset just after the EPC, is 14.
                int len = 2 + epcLen;
                // If the PC claims more EPC bytes than the record holds, copyOfRange pads the EPC
                // with zero bytes.
                pc_byte1 = Arrays.copyOfRange(temp, 2, len);
                String epc = StringUtility.bytes2HexString2(pc_byte1, pc_byte1.length);
                data.setEPC(epc);
                if (epc != null && !epc.isEmpty()) {
                    byte[] rssiOriginal = null, tidOriginal = null, userOriginal = null, antOriginal = null;
                    int index = 12;
                    // The TID is taken as exactly 12 bytes and is read only when that many bytes
                    // follow the EPC.
                    if (len + index <= totalLen) {
                        tidOriginal = Arrays.copyOfRange(temp, len, len + index);
                        data.setTid(StringUtility.bytes2HexString2(tidOriginal, tidOriginal.length));
                        // User data exists only when more than 3 bytes follow the TID; otherwise
                        // the bytes after the TID are read as the RSSI and then the antenna.
                        if (totalLen - 3 > len + index) {
                            // the user data is followed by the RSSI (2 bytes) and, when isNoTid is set, the antenna (1 byte)
                            int tailLen = 2;
                            if (isNoTid) {
                                tailLen = 3;
                            }
                            int userEnd = totalLen - tailLen;
                            userOriginal = Arrays.copyOfRange(temp, len + index, userEnd);
                            data.setUser(StringUtility.bytes2HexString2(userOriginal, userOriginal.length));

                            if (totalLen >= tailLen + userEnd) {
                                rssiOriginal = Arrays.copyOfRange(temp, userEnd, userEnd + 2);
                                if (temp.length >= userEnd + 2 + 1) {
                                    antOriginal = Arrays.copyOfRange(temp, userEnd + 2, userEnd + 2 + 1);
                                }
                            }
                        } else {
                            if (totalLen >= len + index + 2) {
                                rssiOriginal = Arrays.copyOfRange(temp, len + index, len + index + 2);
                                if (temp.length >= len + index + 2 + 1) {
                                    antOriginal = Arrays.copyOfRange(temp, len + index + 2, len + index + 2 + 1);
                                }
                            }
                        }
                    } else {
                        // With no room for a TID, the RSSI sits right after the EPC and the
                        // antenna byte follows it, each read only if present.
                        if (totalLen < len + 2) {
                            rssiOriginal = null;
                        } else {
                            rssiOriginal = Arrays.copyOfRange(temp, len, len + 2);
                            if (temp.length < len + 2 + 1) {
                                antOriginal = null;
                            } else {
                                antOriginal = Arrays.copyOfRange(temp, len + 2, len + 2 + 1);
                            }
                        }
                    }

                    if (rssiOriginal != null) {
                        String rssiStr = "N/A";
                        // The RSSI bytes are read as an unsigned 16-bit value and converted with
                        // (65535 - raw) / 10. For FF 38 the raw value is 65336, which gives 19.9
                        // and the string -19.90. Results at or below 0 or at or above 200 leave
                        // N/A; FF FF, for example, gives 0.
                        int rssi = Integer.parseInt(StringUtility.bytes2HexString2(rssiOriginal, rssiOriginal.length), 16);
                        float rssiF = (float) (65535 - rssi) / (float) 10;
                        if (rssiF < 200 && rssiF > 0) {
                            DecimalFormat df = new DecimalFormat("##0.00");
                            rssiStr = "-" + df.format((double) rssiF);
                        }
                        data.setRssi(rssiStr);
                    }
                    if (antOriginal != null) {
                        // The antenna byte is masked, so values up to 255 come out positive.
                        data.setAnt((antOriginal[0] & 255) + "");
                    }

                    if (!TextUtils.isEmpty(data.getEPC())) {
                        return data;
                    }
                }
            }
        } else {
            throw new IllegalArgumentException();
        }
        return null;
    }

    /**
     * Builds a 24-bit mask as six uppercase hex digits. Each flag of 16, 32, 48, 64 or 80 sets its
     * own bit plus extra bits that depend on MB; MB 32 adds no extra bits, and other flag values
     * are ignored. Null or empty flags, or an MB outside 16, 32, 48 and 64, throw
     * IllegalArgumentException.
     */
    public static String buildFlagMask(ArrayList<Integer> flags, int MB) {
        if (flags != null && flags.size() != 0) {
            if (MB == 16 || MB == 32 || MB == 48 || MB == 64) {
                int flagMask = 0;
                Iterator iterator = flags.iterator();

                while (iterator.hasNext()) {
                    int flag = (Integer) iterator.next();
                    switch (flag) {
                        case 16:
                            flagMask |= 524288;
                            switch (MB) {
                                case 16:
                                    flagMask |= 512;
                                    break;
                                case 48:
                                    flagMask |= 512 | 256 | 262144;
                                    break;
                                case 64:
                                    flagMask |= 256 | 262144;
                            }
                            break;
                        case 32:
                            flagMask |= 131072;
                            switch (MB) {
                                case 16:
                                    flagMask |= 128;
                                    break;
                                case 48:
                                    flagMask |= 128 | 64 | 65536;
                                    break;
                                case 64:
                                    flagMask |= 64 | 65536;
                            }
                            break;
                        case 48:
                            flagMask |= 32768;
                            switch (MB) {
                                case 16:
                                    flagMask |= 32;
                                    break;
                                case 48:
                                    flagMask |= 32 | 16 | 16384;
                                    break;
                                case 64:
                                    flagMask |= 16 | 16384;
                            }
                            break;
                        case 64:
                            flagMask |= 8192;
                            switch (MB) {
                                case 16:
                                    flagMask |= 8;
                                    break;
                                case 48:
                                    flagMask |= 8 | 4 | 4096;
                                    break;
                                case 64:
                                    flagMask |= 4 | 4096;
                            }
                            break;
                        case 80:
                            flagMask |= 2048;
                            switch (MB) {
                                case 16:
                                    flagMask |= 2;
                                    break;
                                case 48:
                                    flagMask |= 2 | 1 | 1024;
                                    break;
                                case 64:
                                    flagMask |= 1 | 1024;
                            }
                            break;
                    }
                }

                // For example, flags [16] with MB 16 give 524288 | 512 = 0x80200, which is the hex
                // string 80200, padded to 080200. The highest bit that can be set is 524288, so
                // the string never exceeds six digits and the padding substring is always valid.
                String flagMaskHexStr = Integer.toHexString(flagMask).toUpperCase();
                if (flagMaskHexStr.length() != 6) {
                    flagMaskHexStr = "000000".substring(flagMaskHexStr.length()) + flagMaskHexStr;
                }

                return flagMaskHexStr;
            } else {
                throw new IllegalArgumentException();
            }
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Logs at error level under logTag, and only when debugEnabled is true and the message is not
     * null.
     */
    public static void logDebug(String debugMsg) {
        if (debugEnabled) {
            if (debugMsg != null) {
                Log.e(logTag, debugMsg);
            }

        }
    }

    /**
     * length is passed straight to the hex conversion, and a null or empty buffer logs nothing.
     */
    public static void logDebugHex(byte[] buffer, int length) {
        if (debugEnabled) {
            if (buffer == null || buffer.length == 0) {
                return;
            }

            logDebug(StringUtility.bytes2HexString2(buffer, length));
        }
    }
}
