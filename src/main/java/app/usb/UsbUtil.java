/*
 * Manages one USB device connection. init stores the context and UsbManager. open asks for
 * permission or claims interface 0, picks its endpoints and starts a background reader thread, and
 * close undoes all of this. The reader scans each incoming chunk for a key frame, posting key
 * codes through the main-thread handler to the KeyEventCallback, and also pushes every byte into a
 * bounded queue. send splits outgoing data into endpoint-sized packets, and sendAndReceive follows
 * a send with readFrame, which rebuilds one checksummed A5 5A ... 0D 0A frame from that queue
 * within the timeout.
 */
package app.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.rscja.deviceapi.interfaces.KeyEventCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * USB数据的收发
 * == -10001  usbConnection == null
 * == -10002  bytes == null
 * == -10003  bytes长度超出限制
 * == -10004  outMax<=0
 */
public class UsbUtil {

    /**
     * Milliseconds; used both as the bulk write timeout in sendPacket and as the overall wait for
     * a reply frame in sendAndReceive.
     */
    public final int timeout = 500;
    public UsbManager usbManager;
    public PendingIntent permissionIntent;
    public KeyEventCallback keyEventCallback = null;
    public UsbReceiver usbReceiver = null;
    /**
     * USB连接
     */
    public UsbDeviceConnection connection;
    public UsbInterface usbInterface;
    /**
     * usb输入端点
     */
    public UsbEndpoint endpointIn;
    /**
     * usb输出端点
     */
    public UsbEndpoint endpointOut;
    public Context context;
    public String tag = "DeviceAPI_USBUtil";

    /**
     * running keeps ReceiverThread looping and lets readFrame keep waiting; receiving only gates
     * whether received chunks are parsed and queued, so bytes read while it is false are dropped.
     */
    public boolean running = false;
    public ReceiverThread receiverThread = null;
    public final boolean verbose = true;
    public final boolean strict = false;
    public final int state = 0;
    public UsbDevice usbDevice = null;
    public boolean receiving = false;

    /**
     * Bound to the main looper so onKeyDown runs on the UI thread even though parseFrame is called
     * from ReceiverThread.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // what 0 is the only message sent, from parseFrame, with the key byte in arg1.
            switch (msg.what) {
                case 0:
                    log("getKeyData 按下按键：keycode=" + msg.arg1);
                    if (keyEventCallback != null) {
                        keyEventCallback.onKeyDown(msg.arg1);
                    }
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Bounded at 10240 bytes; filled by ReceiverThread through enqueueBytes and drained by
     * readFrame.
     */
    public LinkedBlockingQueue<Byte> byteQueue = new LinkedBlockingQueue<Byte>(1024 * 10);
    /**
     * frameBuffer and frameStarted persist between readFrame calls, so a partial frame left by one
     * call is continued by the next unless clearCache runs first.
     */
    public ArrayList<Byte> frameBuffer = new ArrayList<Byte>();// 用于缓存帧数据
    public boolean frameStarted = false; // 标识是否检测到帧头

    public long timestamp = 0;

    /**
     * 设置按键回调
     */
    public void setKeyEventCallback(KeyEventCallback callback) {
        this.keyEventCallback = callback;

    }


    /**
     * 关闭端口
     */
    public synchronized UsbDevice close() {
        // Stopping the thread first keeps the reader off connection before it is released; the
        // loop exits after its current bulkTransfer, which waits up to 200 ms.
        stopReceiver();
        unregisterUsbReceiver();

        // With no connection, null is returned and the stored usbDevice is left unchanged.
        if (connection == null) {
            log("closeport usbConnection == null");
            return null;
        }
        try {
            connection.releaseInterface(usbInterface); //  释放接口的 USB 设备的连接
            connection.close(); // 关闭连接
            connection = null;
            endpointIn = null;
            endpointOut = null;
            usbInterface = null;
            log("closeport Device closed.");
        } catch (Exception e) {
            log("closeport Exception: " + e.getMessage());
        }
        // Returns the device that was open so a caller can reopen it; the field is cleared so the
        // next open stores its own device.
        UsbDevice usbDevice1 = usbDevice;
        usbDevice = null;
        return usbDevice1;
    }

    private void unregisterUsbReceiver() {
        // Clearing the intent makes the next open create a fresh one through registerUsbReceiver.
        permissionIntent = null;
        if (usbReceiver != null) {

            context.unregisterReceiver(usbReceiver);
            usbReceiver = null;
        }
    }

    private void stopReceiver() {
        running = false;
        if (receiverThread != null) {
            receiving = false;
            receiverThread.interrupt();
            receiverThread = null;
        }
    }


    /**
     * Must follow init, since it uses context and usbManager. Returns 0 when already connected or
     * after a successful open, 1 when permission had to be requested (open is called again once
     * the user answers), and -1 for a null device, a failed openDevice or an interface that cannot
     * be claimed. The broadcast receiver is registered before the device is checked, so it stays
     * registered on the -1 paths until close.
     */
    public int open(UsbDevice usbDevice) {

        if (connection != null) {
            log("usb已经连接.");
            return 0;
        } else {

            registerUsbReceiver(context);
        }

        if (usbDevice == null) {
            return -1;
        }

        // Only interface 0 is used; its endpoints are the ones read and written.
        usbInterface = usbDevice.getInterface(0);

        if (!hasPermission(usbDevice)) {
            log("openPort 没有 USB 权限.");
            requestPermission(usbDevice);
            return 1;
        }

        connection = usbManager.openDevice(usbDevice);
        if (connection == null) {
            log("openPort usbConnection == null.");
            return -1;
        }

        // Passing true forces the kernel driver off the interface if one is bound.
        if (connection.claimInterface(usbInterface, true)) {
            log("openPort 找到 USB 设备接口.");
            // Every IN endpoint overwrites endpointIn and every other endpoint overwrites
            // endpointOut, so with several in one direction the last one listed wins.
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                UsbEndpoint usbEndpoint = usbInterface.getEndpoint(i);

                if (usbEndpoint.getDirection() == UsbConstants.USB_DIR_IN) {
                    endpointIn = usbEndpoint;
                    log("openPort usbEndpointIn = " + usbEndpoint);
                } else {
                    endpointOut = usbEndpoint;
                    log("openPort  usbEndpointOut = " + usbEndpoint);
                }
            }
            // Started before usbDevice is stored; startReceiver blocks about 100 ms.
            startReceiver();

        } else {
            connection.close();
            connection = null;
            log("openPort 没有找到 USB 设备接口.");
            return -1;
        }
        this.usbDevice = usbDevice;

        return 0;
    }

    /**
     * 未实现，仅记录日志并返回null
     */
    private synchronized byte[] sendAndReceiveBytes(byte[] bytes) {
        log("sendAndReceive");
        return null;
    }

    /**
     * 发送单个包
     */
    private int sendPacket(byte[] bytes) {
        // Sends one bulk transfer of exactly outMax bytes: the data is copied into a zero-filled
        // buffer of the endpoint's max packet size, so a 22-byte tail on a 64-byte endpoint goes
        // out as 22 data bytes plus 42 zeros. Returns the byte count from bulkTransfer or one of
        // the error codes.
        log("send");
        if (connection == null || endpointOut == null) {
            log("send usbConnection==null || usbEndpointOut==null");
            return -10001;
        }
        int outMax = getOutMaxPacketSize();
        if (bytes == null) {
            log("send bytes==null");
            return -10002;
        }
        if (bytes.length > outMax) {
            log("send  bytes.length=" + bytes.length + "  ,outMax=" + outMax);
            return -10003;
        }

        byte[] newBuffer = new byte[outMax];
        System.arraycopy(bytes, 0, newBuffer, 0, bytes.length);
        log("send data==================================>");
        int result = connection.bulkTransfer(endpointOut, newBuffer, newBuffer.length, timeout);

        log("send result=" + result);
        return result;


    }

    /**
     * 未实现，仅记录日志并返回null
     */
    private byte[] receive() {
        byte[] bytes = null;
        log("receive data==================================>");
        return bytes;
    }

    /**
     * Returns 0 when no IN endpoint is set, and ReceiverThread uses the result as its buffer size.
     */
    private int getInMaxPacketSize() {
        if (endpointIn == null) {
            return 0;
        }
        int inMax = endpointIn.getMaxPacketSize(); //最大接收数据包
        log("usbEndpointIn   inMax=" + inMax);
        return inMax;
    }

    /**
     * A 0 result makes send return -10004 before any packet is built.
     */
    private int getOutMaxPacketSize() {
        if (endpointOut == null) {
            return 0;
        }
        int outMax = endpointOut.getMaxPacketSize(); //最大发送数据包
        log("usbEndpointOut   inMax=" + outMax);
        return outMax;
    }


    /**
     * 是否有USB权限
     */
    private boolean hasPermission(UsbDevice usbDevice) {
        return usbManager.hasPermission(usbDevice);
    }

    /**动态获取USB权限**/
    private void requestPermission(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return;
        }
        if (usbManager.hasPermission(usbDevice)) {
            //有权限，可以进行打开设备等
            log("requestPermission 已经获取到权限");
        } else { //没有权限询问用户是否授予权限
            // permissionIntent exists only after registerUsbReceiver, which open calls before
            // this; the user's answer arrives in UsbReceiver.
            if (permissionIntent != null) {
                usbManager.requestPermission(usbDevice, permissionIntent);  //系统弹出对话框询问用户是否授予程序操作USB设备的权限
                log("requestPermission 请求USB权限");
            } else {
                log("requestPermission 请注册USB广播");
            }
        }
    }


    /**
     * Must run before open, getUsbDevice or registerUsbReceiver, which depend on context or
     * usbManager.
     */
    public synchronized void init(Context context) {
        this.context = context;
        usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
    }


    /**
     * add throws IllegalStateException when all 10240 slots are full; the whole queue is then
     * emptied, the byte that failed is lost, and the loop goes on queueing the rest of data.
     */
    private void enqueueBytes(byte[] data) {
        for (int i = 0; i < data.length; i++) {
            try {
                byteQueue.add(data[i]);
            } catch (IllegalStateException e) {
                logError("数据满了发生异常,清空列表数据. setQueueData ex=" + e.toString());
                byteQueue.clear();
            }
        }
    }


    /**
     * 启动接收器
     */
    private void startReceiver() {
        log("startReceiverThread receiverDataThread=" + receiverThread);
        // Only one reader is started; clearCache drops bytes left from an earlier session before
        // the new thread fills the queue.
        if (receiverThread == null) {
            clearCache();
            running = true;
            receiverThread = new ReceiverThread();
            receiverThread.start();
            // receiving is set only after this pause, so whatever the thread reads in roughly its
            // first 100 ms is neither parsed nor queued.
            SystemClock.sleep(100);
            receiving = true;
        }

    }

    // 解析按键帧数据的方法
    private void parseFrame(byte[] data) {
        // Scans one received chunk with a state machine: header C8 8C or A5 5A, then 00 09 E6, a
        // key byte of 01 or 02, a check byte equal to 09 ^ E6 ^ key, then 0D 0A. For key 01: 0x09
        // ^ 0xE6 = 0xEF, ^ 0x01 = 0xEE, so the check byte must be EE. A mismatch returns to state
        // 0 without re-testing that byte as a new header.
        if (data == null) {
            return;
        }
        int state = 0;

        // 校验值
        int frameLen = 0;
        int i = 0;
        byte keyValue = 0;
        // Stops at state 9, so at most one key event is posted per chunk even if it holds several
        // frames, and a frame split across two chunks is not recognised.
        while (i < data.length) {
            int c = data[i] & 0xFF;
            switch (state) {
                case 0:
                    state = (c == 0xC8) ? 1 : ((c == 0xA5) ? 11 : 0);
                    break;
                case 1:
                    state = (c == 0x8C) ? 2 : 0;
                    break;
                case 2:
                    state = (c == 0x00) ? 3 : 0;
                    break;
                case 3:
                    state = (c == 0x09) ? 4 : 0;
                    break;
                case 4:
                    state = (c == 0xE6) ? 5 : 0;
                    break;
                case 5:
                    state = (c == 0x01 || c == 0x02) ? 6 : 0;
                    // keyValue is recorded before the byte is judged; only a value of 01 or 02
                    // reaches state 6, where it is used.
                    keyValue = data[i];
                    break;
                case 6:
                    frameLen = frameLen ^ 0x00 ^ 0x09 ^ 0xE6 ^ keyValue;
                    state = (c == frameLen) ? 7 : 0;
                    break;
                case 7:
                    state = (c == 0x0D) ? 8 : 0;
                    break;
                case 8:
                    state = (c == 0x0A) ? 9 : 0;
                    break;
                case 11:
                    state = (c == 0x5A) ? 2 : 0;
                    break;
            }
            if (state == 9)
                break;
            i++;
        }
        if (state == 9) {

            // arg1 carries the key byte (1 or 2) to the handler, which calls onKeyDown on the main
            // thread.
            Message msg = handler.obtainMessage(0, keyValue, -1);
            handler.sendMessage(msg);
        }

    }

    private void registerUsbReceiver(Context context) {
        // Both the intent and the receiver are created once and reused until unregisterUsbReceiver
        // clears them.
        if (permissionIntent == null) {
            // 创建一个使用 PendingIntent 的回调意图
            permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent("com.rscja.USB_PERMISSION"), 0);
        }

        if (usbReceiver == null) {
            // 创建一个广播接收器来接收 USB 权限请求的结果
             usbReceiver = new UsbReceiver();
            // 注册广播接收器来监听 USB 权限请求的结果
            IntentFilter filter = new IntentFilter("com.rscja.USB_PERMISSION");
            // Attach and detach events share the receiver with the permission result action.
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);

            context.registerReceiver(usbReceiver, filter);
        }
    }

    /**
     * Splits bytes into packets of the OUT endpoint's max size and sends them in order, pausing 5
     * ms after each non-final packet. With 150 bytes and outMax 64: remainder 22, 150 / 64 = 2, so
     * 3 packets covering 0–64, 64–128 and 128–150. Stops at the first packet whose result is not
     * positive and returns that result; otherwise returns the last packet's byte count.
     */
    public int send(byte[] bytes) {

        int result = 0;

        int outMax = getOutMaxPacketSize();
        int maxPackSize = outMax;

        if (bytes == null || bytes.length == 0) {
            log("sendData bytes==null");
            return -10002;
        } else {
            if (maxPackSize <= 0) {
                log("sendData outMax<=0");
                return -10004;
            }
            int remainder = bytes.length % maxPackSize;
            int temp = bytes.length / maxPackSize;
            int packNumber = temp;
            if (remainder > 0) {
                packNumber += 1;
            }
            if (packNumber == 1) { //一个包就搞定
                result = sendPacket(bytes);
            } else { //循环发送
                for (int i = 0; i < packNumber; i++) {
                    if (i == (packNumber - 1)) { //最后一个包
                        result = sendPacket(Arrays.copyOfRange(bytes, i * maxPackSize, bytes.length));
                        if (result > 0) {
                        } else {
                            break;
                        }
                    } else {
                        result = sendPacket(Arrays.copyOfRange(bytes, i * maxPackSize, i * maxPackSize + maxPackSize));
                        if (result > 0) {
                        } else {
                            break;
                        }
                        SystemClock.sleep(5);
                    }

                }
            }
        }
        return result;
    }

    /**
     * Does nothing, so every log call produces no output; only logError writes to Logcat.
     */
    private void log(String msg) {
        // 普通日志输出已关闭
    }

    private void logError(String msg) {
        // verbose is a constant true, so any non-null message is written.
        if (msg != null && verbose) {
            Log.e(tag, msg);
        }
    }

    /**
     * 发送指令给端口，回复等待500ms
     *
     * @return 接收到的合法帧，失败返回null
     */
    public synchronized byte[] sendAndReceive(byte[] bytes, boolean isInventory) {
        // A non-inventory command clears stale queued bytes and any partial frame first, so the
        // frame read belongs to this send; inventory mode keeps them, letting readFrame return
        // frames already streaming in. Returns null when send fails or no valid frame arrives
        // within the 500 ms timeout.
        log("sendAndReceive isInventory=" + isInventory);

        if (!isInventory) clearCache();
        byte[] result = null;
        int sendResult = send(bytes);
        // send returns a positive byte count only on success; zero or negative results skip
        // reading.
        if (sendResult > 0) {
            result = readFrame(timeout);
        }
        return result;
    }

    public synchronized List<UsbDevice> getDeviceList(Context context) {
        // Returns null for a null context; otherwise a new list of every attached device, creating
        // usbManager if init has not run.
        if (context == null)
            return null;
        if (usbManager == null)
            usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        Iterator<UsbDevice> iterator = usbManager.getDeviceList().values().iterator();
        List<UsbDevice> lt = new ArrayList<>();
        while (iterator.hasNext()) {
            UsbDevice usbDevice = iterator.next();
            lt.add(usbDevice);
            log("getDeviceList getDeviceName=" + usbDevice.getDeviceName());
        }
        return lt;
    }

    public UsbDevice getUsbDevice(int VID, int PID) {
        // Returns the first device matching both IDs, or null; usbManager must already be set by
        // init or getDeviceList.
        Iterator<UsbDevice> iterator = usbManager.getDeviceList().values().iterator();
        while (iterator.hasNext()) {
            UsbDevice usbDevice = iterator.next();

            if (usbDevice.getVendorId() == VID && usbDevice.getProductId() == PID) {

                log("getUsbDevice getDeviceName= " + usbDevice.getDeviceName());
                return usbDevice;
            }
        }
        log("getUsbDevice 没有对应的设备");
        return null;
    }

    public class ReceiverThread extends Thread {

        @Override
        public void run() {
            // The buffer holds one IN packet; each bulkTransfer reads at most that much and waits
            // up to 200 ms, which bounds how long the loop takes to notice running turning false.
            int readBufferSize = getInMaxPacketSize();//读取数据一次最大长度
            byte[] buffer = new byte[readBufferSize];

            int size = 0;
            while (running) {
                // Any exception is logged and the loop continues while running stays true.
                try { //必须作异常处理
                    // endpointIn becomes null when close runs, which ends the thread.
                    if (endpointIn == null) {
                        log("ReceiverData == null");
                        break;
                    }
                    Arrays.fill(buffer, (byte) 0);
                    size = connection.bulkTransfer(endpointIn, buffer, readBufferSize, 200);
                    if (size > 0) {
                        // Only the received bytes are copied, so parseFrame and the queue never
                        // see stale buffer contents.
                        byte[] tempData = Arrays.copyOfRange(buffer, 0, size);

                        if (receiving) {

                            parseFrame(tempData);//解析数据

                            enqueueBytes(tempData);
                        }
                    }
                } catch (Exception ex) {
                    logError("ReceiverData == ex=" + ex.toString());
                }
            }
        }
    }

    /**
     * XORs bytes from index 2 up to the fourth from last and compares with the third from last,
     * skipping the two-byte header, the check byte and 0D 0A. For A5 5A 01 02 03 00 0D 0A: 01 ^ 02
     * ^ 03 = 00, matching index 5. Both sides are sign-extended Bytes, so values of 0x80 and above
     * still compare correctly.
     */
    private boolean isFrameValid(ArrayList<Byte> frame) {
        if (frame == null || frame.size() < 5) {
            return false;
        }
        int checksum = 0;
        for (int i = 2; i < frame.size() - 3; i++) {
            checksum ^= frame.get(i);
        }
        return checksum == frame.get(frame.size() - 3);
    }

    /** 在超时时间内读取一个完整的合法帧 **/
    private byte[] readFrame(int timeout) {

        // Drains the queue into frameBuffer, syncing on A5 5A by dropping leading bytes one at a
        // time, then waits for 0D 0A and returns the frame if isFrameValid accepts it. The timeout
        // counts from this call, not from the last byte; on timeout or when running is false it
        // returns null and leaves any partial frame in frameBuffer.
        long start = System.currentTimeMillis();

        // 从接收队列中读取数据
        while (running) {
            while (!byteQueue.isEmpty()) {
                byte b = byteQueue.poll();
                frameBuffer.add(b);

                if (frameBuffer.size() >= 2) { // 至少需要两个字节来检查帧头和帧尾
                    if (!frameStarted) {
                        // 检查帧头
                        if ((frameBuffer.get(0) & 0xFF) == 0xA5 && (frameBuffer.get(1) & 0xFF) == 0x5A) {
                            frameStarted = true; // 检测到帧头，开始处理帧数据
                        } else {
                            // 移除不是帧头的第一个字节
                            frameBuffer.remove(0);
                        }
                    } else {
                        // 帧已经开始，检查帧尾（0x0D 0x0A 表示回车和换行）
                        if ((frameBuffer.get(frameBuffer.size() - 2) & 0xFF) == 0x0D &&
                                (frameBuffer.get(frameBuffer.size() - 1) & 0xFF) == 0x0A) {
                            // 帧结束，对帧数据进行校验
                            if (isFrameValid(frameBuffer)) {
                                // 帧数据有效，返回帧数据
                                byte[] frameData = new byte[frameBuffer.size()];
                                for (int i = 0; i < frameBuffer.size(); i++) {
                                    frameData[i] = frameBuffer.get(i);
                                }
                                frameBuffer.clear();
                                frameStarted = false;
                                return frameData;

                            } else {
                                // 帧数据无效，清空缓冲区
                                frameBuffer.clear();
                            }
                        } else if (frameBuffer.size() > 2) {
                            // 检测是否有意外的帧头
                            if ((frameBuffer.get(frameBuffer.size() - 2) & 0xFF) == 0xA5 &&
                                    (frameBuffer.get(frameBuffer.size() - 1) & 0xFF) == 0x5A) {
                                // 发现新的帧头，丢弃现有缓冲数据
                                frameBuffer.clear();
                                // Seeding the cleared buffer with the header keeps frameStarted
                                // true so the new frame goes on collecting, and the bytes before
                                // it are discarded.
                                frameBuffer.add((byte) 0xA5);
                                frameBuffer.add((byte) 0x5A);
                            }
                        }
                    }
                }

                // 检查超时
                if (System.currentTimeMillis() - start > timeout) {
                    // Checked after every byte so a continuous stream cannot hold the loop past
                    // the timeout.
                    break; // 超过帧超时时间没有收到完整的帧
                }
            }

            // 检查超时
            if (System.currentTimeMillis() - start > timeout) {
                break; // 超过帧超时时间没有收到完整的帧
            }

            // 避免CPU占用过高
            try {
                // Waits 1 ms while the queue is empty so the loop does not spin.
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Resets both the raw queue and the frame assembler; called when the reader starts and before
     * each non-inventory sendAndReceive.
     */
    public void clearCache() {
        log("cleanCache()");
        frameBuffer.clear();
        byteQueue.clear();
        frameBuffer.clear();
        frameStarted = false;
    }

    public class UsbReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            log("UsbReceiver action:" + action);
            // Any detached device closes the connection, whether or not it is the one open here.
            if (UsbManager.ACTION_USB_DEVICE_DETACHED.equals(action)) {

                log("usb拔出");
                UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
                if (usbDevice != null) {
                    close();
                }
            } else if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(action)) {
                log("usb插入");

            } else if ("com.rscja.USB_PERMISSION".equals(action)) {

                // The grant is only logged; open must be called again to use the device.
                boolean hasPermission = intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false);
                log("usb 获取权限返回 permission= " + hasPermission);
            }
        }
    }


}
