/*
 * Builds command frames for a UHF reader and decodes its replies, on top of the buildFrame and
 * parseFrame helpers inherited from UhfProtocolParser2. Each setting comes as a pair of methods. A
 * send method wraps a subcommand byte and its arguments under command 0xA1, or 0x4C/0x4A for
 * antenna work time. The matching parse method unwraps the reply with parseFrame using 0xA2, or
 * 0x4D/0x4B, checks the payload length and first byte, then decodes the rest. The antenna,
 * beep-status and soft-reset methods return fixed null, false or 0, and getInstance hands out one
 * shared object.
 */
package app.uhf.protocol;

import app.uhf.config.Capability;
import com.rscja.deviceapi.entity.UhfIpConfig;
import com.rscja.deviceapi.interfaces.IUHFProtocolParseUrx;

public class UhfProtocolParser3 extends UhfProtocolParser2 implements IUHFProtocolParseUrx {
    public String tag = "DeviceAPI_Parse_Java";
    /**
     * Evaluated once, when the instance is constructed; later changes to the capability are not
     * reflected.
     */
    public final boolean ready = Capability.isEnabled();

    /**
     * 不支持，始终返回 null
     */
    public byte[] setAntSendData(char ant, byte[] data) {
        return null;
    }

    /**
     * 不支持，始终返回 false
     */
    public boolean parseSetAntData(byte[] data) {
        return false;
    }

    /**
     * 不支持，始终返回 null
     */
    public byte[] getAntSendData() {
        return null;
    }

    /**
     * 不支持，始终返回 null
     */
    public byte[] parseGetAntData(byte[] data) {
        return null;
    }

    /**
     * Null until the first getInstance call, after which it holds the object that every later call
     * returns.
     */
    public static UhfProtocolParser3 instance4;

    /**
     * The method-level lock serializes all callers, so the null check and the construction happen
     * together and only one instance is ever created.
     */
    public static synchronized UhfProtocolParser3 getInstance() {
        if (instance4 == null) {
            synchronized (UhfProtocolParser3.class) {
                if (instance4 == null) {
                    instance4 = new UhfProtocolParser3();
                }
            }
        }
        return instance4;
    }

    /**
     * 不支持，始终返回 null
     */
    public byte[] getReaderBeepStatusSendData() {
        return null;
    }

    /**
     * 不支持，始终返回 0
     */
    public int parseGetReaderBeepStatusData(byte[] data) {
        return 0;
    }

    /**
     * 不支持，始终返回 null
     */
    public byte[] getSetSoftResetSendData() {
        return null;
    }

    /**
     * 不支持，始终返回 false
     */
    public boolean parseSetSoftResetData(byte[] data) {
        return false;
    }

    /**
     * 获取二合一的IP和端口号发送数据
     *
     * @return 指令
     */
    public byte[] getReaderIpSendData() {
        // Subcommand 0x02 asks for the local IP and port; parseGetReaderIpData accepts only a
        // reply whose first payload byte echoes 0x02.
        return buildFrame(0xA1, new byte[]{(byte) 0x02});
    }

    /**
     * 获取二合一的IP和端口号
     *
     * @param data 内容
     * @return IP和端口号，失败返回 null
     */
    public UhfIpConfig parseGetReaderIpData(byte[] data) {
        UhfIpConfig result = null;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            // Seven bytes are needed: the echoed subcommand, four IP octets, then the port high
            // and low bytes.
            if (data2 == null || data2.length < 7) {
                break;
            }
            if (data2[0] != 0x02) {
                break;
            }
            // Masking with 0xFF turns the signed byte into 0..255, so a byte 0xC0 yields 192
            // rather than -64.
            int p1 = data2[1] & 0xFF;
            int p2 = data2[2] & 0xFF;
            int p3 = data2[3] & 0xFF;
            int p4 = data2[4] & 0xFF;
            int p5 = data2[5] & 0xFF;
            int p6 = data2[6] & 0xFF;
            // The port is big-endian: bytes 0x1F, 0x90 give 0x1F90 = 8080.
            int port = (p5 << 8) | (p6 << 0);
            // For example, bytes C0 A8 01 64 give the string 192.168.1.100.
            String ip = p1 + "." + p2 + "." + p3 + "." + p4;
            result = new UhfIpConfig(ip, port);
        } while (false);

        return result;
    }

    /**
     * 设置二合一的IP和端口号发送数据
     *
     * @param config 配置
     * @return 指令
     */
    public byte[] setReaderIpSendData(UhfIpConfig config) {
        // 检查输入是否为空
        if (config.getIp() == null) {
            // The config itself must be non-null; a null IP returns null instead of a frame.
            return null;
        }
        // 分割IP字符串以提取IP地址的各部分
        String[] ipParts = config.getIp().split("\\.");

        // 将IP地址的每部分转换为byte类型并存储在数组中
        byte p1 = (byte) Integer.parseInt(ipParts[0]);
        // The IP needs at least four dot-separated numeric parts, or parseInt or the array index
        // throws. The byte cast keeps the low 8 bits, so 200 is stored as -56, which is 0xC8 on
        // the wire.
        byte p2 = (byte) Integer.parseInt(ipParts[1]);
        byte p3 = (byte) Integer.parseInt(ipParts[2]);
        byte p4 = (byte) Integer.parseInt(ipParts[3]);
        // 根据端口号的值，计算两个端口字节
        byte p5 = (byte) ((config.getPort() >> 8) & 0xFF); // 端口号的高字节
        // Only the low 16 bits of the port are sent: 8080 gives p5 = 0x1F and p6 = 0x90.
        byte p6 = (byte) ((config.getPort() >> 0) & 0xFF); // 端口号的低字节
        // 将IP地址和端口字节组合成data数组
        byte[] data = new byte[]{0x01, p1, p2, p3, p4, p5, p6};

        // The payload is subcommand 0x01, the four octets and the two port bytes;
        // parseSetReaderIpData checks the reply.
        return buildFrame(
                0xA1
                , data
        );
    }

    public boolean parseSetReaderIpData(byte[] data) {
        boolean result = false;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            if (data2 == null || data2.length < 1) {
                break;
            }
            // A first payload byte of 0x01 means success, and any other value is reported as
            // failure.
            if (data2[0] != 0x01) {
                break;
            }
            result = true;
        } while (false);

        return result;
    }

    /**
     * 获取二合一的远程IP和端口号发送数据
     *
     * @return 指令
     */
    public byte[] getReaderDestIpSendData() {
        // Subcommand 0x04 asks for the remote (destination) address; the reply must echo 0x04.
        return buildFrame(
                0xA1
                , new byte[]{(byte) 0x04}
        );
    }

    /**
     * Decodes the same seven-byte layout as parseGetReaderIpData, but accepts only replies
     * starting with 0x04.
     */
    public UhfIpConfig parseGetReaderDestIpData(byte[] data) {
        UhfIpConfig result = null;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            if (data2 == null || data2.length < 7) {
                break;
            }
            if (data2[0] != 0x04) {
                break;
            }

            int p1 = data2[1] & 0xFF;
            int p2 = data2[2] & 0xFF;
            int p3 = data2[3] & 0xFF;
            int p4 = data2[4] & 0xFF;
            int p5 = data2[5] & 0xFF;
            int p6 = data2[6] & 0xFF;
            int port = (p5 << 8) | (p6 << 0);
            String ip = p1 + "." + p2 + "." + p3 + "." + p4;
            result = new UhfIpConfig(ip, port);
        } while (false);

        return result;
    }

    /**
     * 设置二合一的远程IP和端口号发送数据
     *
     * @param config 配置
     * @return 指令
     */
    public byte[] setReaderDestIpSendData(UhfIpConfig config) {
        // 检查输入是否为空
        if (config.getIp() == null) {
            return null;
        }
        // 分割IP字符串以提取IP地址的各部分
        String[] ipParts = config.getIp().split("\\.");

        // 将IP地址的每部分转换为byte类型并存储在数组中
        byte p1 = (byte) Integer.parseInt(ipParts[0]);
        byte p2 = (byte) Integer.parseInt(ipParts[1]);
        byte p3 = (byte) Integer.parseInt(ipParts[2]);
        byte p4 = (byte) Integer.parseInt(ipParts[3]);
        // 根据端口号的值，计算两个端口字节
        byte p5 = (byte) ((config.getPort() >> 8) & 0xFF); // 端口号的高字节
        byte p6 = (byte) ((config.getPort() >> 0) & 0xFF); // 端口号的低字节
        // 将IP地址和端口字节组合成data数组
        byte[] data = new byte[]{0x03, p1, p2, p3, p4, p5, p6};

        // Subcommand 0x03 sets the destination address. Its reply is judged by a first byte of
        // 0x01, not by an echo of 0x03.
        return buildFrame(
                0xA1
                , data
        );
    }

    public boolean parseSetReaderDestIpData(byte[] data) {
        boolean result = false;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            if (data2 == null || data2.length < 1) {
                break;
            }
            // As with the other set replies, only 0x01 counts as success.
            if (data2[0] != 0x01) {
                break;
            }
            result = true;
        } while (false);

        return result;
    }

    /**
     * 获取输出配置项发送数据
     *
     * @return 指令
     */
    public byte[] getIOControlSendData() {
        // Subcommand 0x0A requests the IO output configuration; the reply must echo 0x0A.
        return buildFrame(
                0xA1
                , new byte[]{(byte) 0x0A}
        );
    }

    /**
     * 获取IO端口输出控制配置项
     *
     * @param data 应答数据
     * @return 两个字节的配置项，失败返回 null
     */
    public byte[] parseGetIOControlReceiveData(byte[] data) {
        byte[] result = null;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            if (data2 == null || data2.length < 3) {
                break;
            }
            if (data2[0] != 0x0A) {
                break;
            }
            // The two bytes after the subcommand are returned raw and uninterpreted, and any
            // further payload bytes are ignored.
            result = new byte[2];
            result[0] = data2[1];
            result[1] = data2[2];
        } while (false);
        return result;
    }

    /**
     * 设置输出配置项发送数据
     *
     * @param port   端口号
     * @param type   类型
     * @param output 输出
     * @return 指令
     */
    public byte[] setIOControlSendData(byte port, byte type, byte output) {
        // Subcommand 0x09 is followed by the port, type and output bytes exactly as passed in.
        byte[] data = new byte[]{0x09, port, type, output};
        return buildFrame(
                0xA1
                , data
        );
    }

    /**
     * 解析设置IO端口输出控制配置项的应答
     *
     * @param data 应答数据
     * @return 是否成功
     */
    public boolean parseSetIOControlReceiveData(byte[] data) {
        boolean result = false;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            if (data2 == null || data2.length < 1) {
                break;
            }
            if (data2[0] != 0x01) {
                break;
            }
            result = true;
        } while (false);
        return result;
    }

    /**
     * 获取工作模式发送数据
     *
     * @return 指令
     */
    public byte[] getWorkModeSendData() {
        // Subcommand 0x06 requests the work mode, and parseGetWorkModeReceiveData expects it
        // echoed.
        return buildFrame(
                0xA1
                , new byte[]{(byte) 0x06}
        );
    }

    /**
     * 获取工作模式
     *
     * @param data 应答数据
     * @return 工作模式，失败返回 -1
     */
    public int parseGetWorkModeReceiveData(byte[] data) {
        int result = -1;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            if (data2 == null || data2.length < 2) {
                break;
            }
            if (data2[0] != 0x06) {
                break;
            }
            // The mode is read as unsigned 0..255, so the failure value -1 cannot collide with a
            // real mode.
            result = data2[1] & 0xFF;
        } while (false);
        return result;
    }

    /**
     * 设置工作模式发送数据
     *
     * @param mode 工作模式
     * @return 指令
     */
    public byte[] setWorkModeSendData(int mode) {
        // Only the low 8 bits of mode are sent; for example, 256 would go out as 0.
        byte[] data = new byte[]{0x05, (byte) mode};
        return buildFrame(
                0xA1
                , data
        );
    }

    /**
     * 设置工作模式
     *
     * @param data 应答数据
     * @return 是否成功
     */
    public boolean parseSetWorkModeReceiveData(byte[] data) {
        boolean result = false;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            if (data2 == null || data2.length < 1) {
                break;
            }
            if (data2[0] != 0x01) {
                break;
            }
            result = true;
        } while (false);
        return result;
    }

    /**
     * 获取触发工作模式配置参数发送数据
     *
     * @return 指令
     */
    public byte[] getTriggerWorkModeParaSendData() {
        // Subcommand 0x0C requests the trigger parameters; the reply must carry seven payload
        // bytes starting with 0x0C.
        return buildFrame(
                0xA1
                , new byte[]{(byte) 0x0C}
        );
    }

    /**
     * 解析触发工作模式配置参数
     *
     * @param data 应答数据
     * @return 四个参数，失败返回 null
     */
    public int[] parseGetTriggerWorkModeParaReceiveData(byte[] data) {
        int[] result = null;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            if (data2 == null || data2.length < 7) {
                break;
            }
            if (data2[0] != 0x0C) {
                break;
            }
            // state and duration are not masked, so bytes of 0x80 or more come out negative (0xFF
            // gives -1). delay and subMode are big-endian and unsigned: 0x01, 0xF4 gives 500.
            int state = data2[1];
            int delay = ((data2[2]) & 0xFF) << 8 | (data2[3] & 0xFF);
            int subMode = ((data2[4]) & 0xFF) << 8 | (data2[5] & 0xFF);
            int duration = data2[6];
            // The array order is state, delay, subMode, duration, which matches the parameter
            // order of setTriggerWorkModeParaSendData.
            result = new int[4];
            result[0] = state;
            result[1] = delay;
            result[2] = subMode;
            result[3] = duration;
        } while (false);
        return result;
    }

    /**
     * 设置触发工作模式配置参数发送数据
     *
     * @param state    状态
     * @param delay    延迟时间
     * @param subMode  上次标签触发盘存工作副模式
     * @param duration 触发时读写器工作时长
     * @return 指令
     */
    public byte[] setTriggerWorkModeParaSendData(int state, int delay, int subMode, int duration) {
        // The array holds eight bytes but only indices 0 to 6 are filled, so data[7] is sent as 0.
        byte[] data = new byte[8];
        data[0] = 0x0B;
        data[1] = (byte) state;
        // delay and subMode keep their low 16 bits, split high byte first: a delay of 500 becomes
        // 0x01, 0xF4.
        data[2] = (byte) ((delay >> 8) & 0xFF);
        data[3] = (byte) ((delay >> 0) & 0xFF);
        data[4] = (byte) ((subMode >> 8) & 0xFF);
        data[5] = (byte) ((subMode >> 0) & 0xFF);
        data[6] = (byte) duration;
        return buildFrame(
                0xA1
                , data
        );
    }

    /**
     * 解析设置触发工作模式配置参数的应答
     *
     * @param data 应答数据
     * @return 是否成功
     */
    public boolean parseSetTriggerWorkModeParaReceiveData(byte[] data) {
        boolean result = false;
        do {
            byte[] data2 = parseFrame(0xA2, data);
            if (data2 == null || data2.length < 1) {
                break;
            }
            if (data2[0] != 0x01) {
                break;
            }
            result = true;
        } while (false);
        return result;
    }

    /**
     * 获取天线工作时间发送数据
     *
     * @param ant 天线
     * @return 指令
     */
    public byte[] getAntWorkTimeSendData(byte ant) {
        // The antenna number is followed by a 0x00 byte under command 0x4C; the reply is parsed
        // under 0x4D.
        byte[] data2 = new byte[]{ant, 0x00};
        return buildFrame(
                0x4C
                , data2
        );
    }

    /**
     * 解析天线工作时间
     *
     * @param data 应答数据
     * @return 工作时间，失败返回 -1
     */
    public int parseGetAntWorkTimeReceiveData(byte[] data) {
        int result = -1;
        do {
            byte[] data2 = parseFrame(0x4D, data);
            if (data2 == null || data2.length < 4) {
                break;
            }
            // Here 0x01 is a status flag rather than an echoed subcommand; any other value returns
            // -1.
            if (data2[0] != 0x01) {
                break;
            }
            int antenna = data2[1];
            // The high and low bytes form an unsigned 16-bit value in 0..65535; for example, 0x03,
            // 0xE8 gives 1000.
            int high = (((int) data2[2] & 0xFF) << 8 & 0xFFFF);
            int value = (high | ((int) data2[3] & 0xFF));
            result = (value & 0xFFFF);
        } while (false);
        return result;
    }

    /**
     * 设置天线工作时间发送数据
     *
     * @param ant  天线
     * @param time 时间
     * @return 指令
     */
    public byte[] setAntWorkTimeSendData(byte ant, int time) {
        // OR-ing 0x10 sets bit 4 of the antenna byte, so antenna 1 is sent as 0x11. The time
        // follows as big-endian low 16 bits under command 0x4A.
        byte[] data2 = new byte[]{(byte) (ant | 0x10), (byte) ((time >> 8) & 0xFF), (byte) ((time >> 0) & 0xFF)};
        return buildFrame(
                0x4A
                , data2
        );
    }

    /**
     * Parses the reply to setAntWorkTimeSendData under 0x4B; success requires a first payload byte
     * of 0x01.
     */
    public boolean parseSetAntWorkTimeReceiveData(byte[] data) {
        boolean result = false;
        do {
            byte[] data2 = parseFrame(0x4B, data);
            if (data2 == null || data2.length < 1) {
                break;
            }
            if (data2[0] != 0x01) {
                break;
            }
            result = true;
        } while (false);
        return result;
    }
}
