/*
 * Drives a UHF reader over TCP through a SocketTcpIp connection, in two modes that exclude each
 * other through the shared running flag. When idle, sendData and sendAndReceive exchange single
 * commands and replies. startInventory instead starts two pool tasks. InventoryReader pushes every
 * received byte into byteQueue. TagParser rebuilds CR LF terminated frames from those bytes, turns
 * each into a tag with UhfNetProtocolParser and queues it in tagQueue for pollTag. connect must
 * succeed before startInventory because it creates the executor, and status only changes through
 * update, driven by the socket's observer notifications.
 */
package app.socket;

import app.uhf.config.Capability;
import app.uhf.protocol.UhfNetProtocolParser;

import android.util.Log;

import com.rscja.deviceapi.entity.UHFTAGInfo;
import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.utility.StringUtility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class SocketManage implements Observer {
    /**
     * Debug logging flag.
     */
    public boolean debug = Capability.isDebug();

    /**
     * Written only by update when the socket reports a change; getConnectStatus reads it.
     */
    public ConnectionStatus status = ConnectionStatus.DISCONNECTED;
    public String logTag = StringUtility.TAG + "SocketManage";

    /**
     * Read by both worker loops and by sendData and sendAndReceive; setting it false ends the
     * loops and reopens the command path.
     */
    public boolean running = false;
    public SocketTcpIp tcpSocket = new SocketTcpIp();

    /**
     * Stays null until a connect succeeds, and disconnect sets it back to null; startInventory
     * calls execute on it, so a connect must come first.
     */
    public ExecutorService executor = null;
    public LinkedBlockingQueue<Byte> byteQueue = new LinkedBlockingQueue<>(20480);
    /**
     * Holds up to 10240 parsed tags; TagParser uses offer, so a tag arriving while the queue is
     * full is dropped.
     */
    public LinkedBlockingQueue<UHFTAGInfo> tagQueue = new LinkedBlockingQueue<>(1024 * 10);

    public UhfNetProtocolParser protocolParser = UhfNetProtocolParser.getInstance();
    /**
     * Bytes of the frame TagParser is currently assembling; only that task touches it while
     * inventory runs.
     */
    public ArrayList<Byte> byteBuffer = new ArrayList<>();

    /**
     * Milliseconds TagParser waits on each byteQueue poll, so it rechecks running at least this
     * often when no bytes arrive.
     */
    public int poolTimeout = 10;

    public byte[] receiveBuffer = new byte[1024];


    /* SocketManage  */
    //region -------------------- SocketManage  --------------------------------
    /**
     * Checks the connection by requesting the version when no inventory is running.
     *
     * @return the current connectstatus.
     */
    public ConnectionStatus getConnectStatus() {
        if (debug) {
            Log.d(logTag, "getConnectStatus()　curr_status＝" + status
                    + "  isRuning=" + running
                    + "  startTime=" + System.currentTimeMillis());
        }

        // A DISCONNECTED status is returned at once, without any traffic to the reader.
        ConnectionStatus current = status;
        if (current == ConnectionStatus.DISCONNECTED) {
            return ConnectionStatus.DISCONNECTED;
        }

        // Only probes when idle, because sendAndReceive returns null during inventory; while
        // running, the last known status is returned unchanged.
        if (!running) {
            if (debug) {
                Log.d(logTag, "getConnectStatus()　getVersionSendData");
            }
            byte[] data = protocolParser.getVersionSendData();
            byte[] recData = sendAndReceive(data);
            // No reply within the 3500 ms window of receiveForTimeout counts as a lost link, so
            // the socket is closed, which also notifies DISCONNECTED.
            if (recData == null || recData.length == 0) {
                if (debug) {
                    Log.d(logTag, "getConnectStatus()　STATUS_DISCONNECT   endTime=" + System.currentTimeMillis());
                }
                tcpSocket.close();
                current = ConnectionStatus.DISCONNECTED;
            } else {
                if (debug) {
                    Log.d(logTag, "getConnectStatus()　STATUS_CONNECT endTime=" + System.currentTimeMillis());
                }
                return ConnectionStatus.CONNECTED;
            }
        }

        return current;
    }

    /**
     * Unlike sendData, this skips the running check and writes even during inventory.
     */
    public boolean sendRaw(byte[] data) {
        return tcpSocket.sendData(data);
    }
    //endregion

    /* inventory */
    //region -------------------- inventory  --------------------------------
    //region InventoryRunnable  tcpSocket.receive()  runnable(inventory)
    public void startInventory() {
        // A second call while inventory runs starts no extra tasks.
        if (running)
            return;

        // Clearing both queues keeps bytes or tags left from an earlier run out of the new one.
        byteQueue.clear();
        tagQueue.clear();

        // running must be true before the tasks start, or their while loops would exit at once.
        running = true;
        executor.execute(new InventoryReader());
        executor.execute(new TagParser());

    }


    public class InventoryReader implements Runnable {
        @Override
        public void run() {
            while (running) {
                // Returns null when nothing is available, so this loop never blocks on the stream.
                byte[] data = tcpSocket.receive();
                if (data != null && data.length > 0) {
                    for (int i = 0; i < data.length; i++) {
                        byteQueue.add(data[i]);
                    }
                } else {
                    // Back-off when idle is 100 ms in debug builds and 1 ms otherwise.
                    try {
                        if (debug) {
                            Thread.sleep(100);
                        } else {
                            Thread.sleep(1);
                        }
                    } catch (InterruptedException e) {

                    }
                }
            }

            if (debug)
                Log.d(logTag, "-----------------InventoryRunnable  return------------------");
        }
    }
    //endregion

    //region  ParseTagRunnable  byteQueue.poll()   tagQueue.offer(tag) runnable(inventory)

    /**
     * poll : get data and remove from queue
     */
    public class TagParser implements Runnable {
        @Override
        public void run() {
            byteBuffer.clear();

            while (running) {
                try {
                    // Returns null after poolTimeout ms without a byte; the loop still goes on to
                    // check the buffer and running.
                    Byte b = byteQueue.poll(poolTimeout, TimeUnit.MILLISECONDS);

                    if (b != null) {
                        byteBuffer.add(b);
                    }

                    // At least two bytes are needed before the CR LF terminator can be tested.
                    if (byteBuffer.size() <= 1) {
                        continue;
                    }

                    // a frame ends with CR LF
                    if (byteBuffer.get(byteBuffer.size() - 2) == '\r'
                            && byteBuffer.get(byteBuffer.size() - 1) == '\n') {
                        // The whole buffer, terminator included, goes to the parser. For example,
                        // 20 payload bytes followed by 0x0D 0x0A are passed as a 22-byte array.
                        UHFTAGInfo tag = protocolParser.parseTcpTag(toByteArray(byteBuffer, byteBuffer.size()));
                        if (tag != null) {
                            tagQueue.offer(tag);
                        }
                        byteBuffer.clear();

                    } else if (byteBuffer.size() > 1024) {
                        if (debug) {
                            Log.d(logTag, "ParseTagRunnable  list.size()>1024  clear()");
                        }
                        byteBuffer.clear();
                    }
                } catch (InterruptedException e) {
                    if (debug)
                        Log.d(logTag, "ParseTagRunnable  InterruptedException =" + e.toString());
                }
            }
        }
    }
    //endregion


    public void stopAndWait() {
        // Waits 100 ms before clearing running and then 50 ms after, so both loops get time to see
        // the flag.
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
        }

        running = false;

        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
        }
    }

    private void stopInventory() {
        running = false;

        if (executor != null) {
            // shutdownNow interrupts tasks still running; after a wait of up to 5 s the pool is
            // dropped, so the next connect builds a new one.
            executor.shutdownNow();
            try {
                executor.awaitTermination(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                if (debug)
                    Log.d(logTag, "stopInventoryThread e= " + e.toString());
            }
            if (debug)
                Log.d(logTag, "executorService.isTerminated() = " + executor.isTerminated());
            executor = null;
        }
    }

    public UHFTAGInfo pollTag() {
        try {
            // A zero timeout returns at once, giving null when no tag is queued.
            return tagQueue.poll(0, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            return null;
        }
    }

    public boolean sendData(byte[] data) {
        if (running) {
            if (debug)
                Log.d(logTag, "盘点中,发送数据失败!");
            return false;
        }
        return tcpSocket.sendData(data);
    }

    public byte[] sendAndReceive(byte[] data) {
        if (running) {
            if (debug)
                Log.d(logTag, "盘点中,收发数据失败!");
            return null;
        }

        if (debug)
            Log.d(logTag, "sendAndreceive()");

        // Drains bytes already waiting, for up to about 100 ms, so stale data is not taken for the
        // reply to this command.
        tcpSocket.receiveOnThread();
        if (sendData(data)) {
            Arrays.fill(receiveBuffer, (byte) 0x00);
            // Waits up to 3500 ms for bytes that pass the frame length check; the result is a new
            // array or null.
            return tcpSocket.receiveForTimeout(3500);

        }
        return null;
    }

    //endregion

    /*  socket tcpip  */
    //region --------------------  Socket  --------------------------------
    public boolean connect(String ip, int port) {
        boolean isOk = tcpSocket.connectTo(ip, port);

        if (isOk && executor == null) {
            // The pool is created only once per connection lifetime and reused across reconnects
            // until disconnect clears it.
            executor = Executors.newFixedThreadPool(20);
        }

        return isOk;
    }

    public boolean disconnect() {
        // Order matters: the loops stop first, then the pool, and the socket closes last.
        stopAndWait();
        stopInventory();
        return tcpSocket.close();
    }

    /**
     * Copies the first len elements; returns null when the list is null or shorter than len.
     */
    private byte[] toByteArray(ArrayList<Byte> list, int len) {
        if (list == null || list.size() < len) {
            return null;
        }

        byte[] data = new byte[len];

        for (int i = 0; i < len; i++) {
            data[i] = list.get(i);
        }

        return data;
    }

    @Override
    public void update(Observable o, Object arg) {
        System.out.println("SocketManage update status=" + arg.toString());
        // Any status other than CONNECTED is stored as DISCONNECTED.
        ConnectionStatus status = (ConnectionStatus) arg;
        if (status == ConnectionStatus.CONNECTED) {
            this.status = ConnectionStatus.CONNECTED;
        } else {
            this.status = ConnectionStatus.DISCONNECTED;
        }
    }

    public void addObserver(Observer observer) {
        // Registers this manager so status follows the socket, along with the caller's observer;
        // Observable ignores an observer that is already registered.
        tcpSocket.addObserver(this);
        tcpSocket.addObserver(observer);
    }

    public static int getPollTimeout(SocketManage socketManage) {
        return socketManage.poolTimeout;
    }
    //endregion
}
