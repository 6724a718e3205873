/*
 * Implements the TCP client used by SocketManage, reporting connection changes to observers as
 * ConnectionStatus values. connectTo opens the socket with a 2 s connect timeout and a 500 ms read
 * timeout, announcing DISCONNECTED before the attempt and CONNECTED after success. receive does
 * one non-blocking read. receiveOnThread drains waiting bytes, receiveForTimeout gathers bytes
 * until a frame length check passes, and sendData writes. The last three each run on the executor
 * while the caller polls receiveDone or sendDone in 1 ms steps, then reads receivedData. Any
 * IOException leads to close, which nulls the socket and so stops every read and write path until
 * the next connect.
 */
package app.socket;

import app.uhf.config.Capability;
import app.uhf.protocol.UhfProtocolParser2;

import android.os.SystemClock;
import android.util.Log;

import com.rscja.deviceapi.interfaces.ConnectionStatus;
import com.rscja.utility.StringUtility;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Observable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * socket tcp/ip client
 */
public class SocketTcpIp extends Observable {
    /**
     * Runs the worker tasks for receiveOnThread, receiveForTimeout and sendData; the calling
     * thread waits on flags that these tasks set.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(20);

    /**
     * Saved by connectTo so that connect can reopen the same endpoint.
     */
    public String host;
    public Socket socket = null;
    public OutputStream outputStream;
    public InputStream inputStream;
    public int port = 0;

    /**
     * Scratch space for a single read, shared by receive, receiveOnThread and receiveForTimeout
     * and zeroed before each read.
     */
    public byte[] receiveBuffer = new byte[4096];
    /**
     * Result slot filled by a worker task and returned by the caller after its wait, or null if
     * nothing arrived.
     */
    public byte[] receivedData = null;
    /**
     * Set by a receive worker when it finishes, including after an IOException, so the waiting
     * caller can return early.
     */
    public boolean receiveDone = false;

    public boolean debug = Capability.isDebug();
    /**
     * Set only after a worker's write succeeds; sendData reports failure when it stays false for
     * its whole wait.
     */
    public boolean sendDone = false;
    public String logTag = StringUtility.TAG + "SocketTcpIp";

    private void notifyStatus(ConnectionStatus status) {
        // Without setChanged, java.util.Observable's notifyObservers does nothing.
        setChanged();
        notifyObservers(status);
    }

    private boolean isConnected() {
        // The read and write paths all check this, alongside their stream null checks.
        return socket != null && socket.isConnected();
    }


    //region --------------------------  connect   --------------------------
    public boolean connect() {
        if (debug) {
            Log.d(logTag, "connect()");
        }
        // Reconnects to the host and port saved by an earlier connectTo; returns false when no
        // host was ever set.
        if ((host == null) || (host.isEmpty())) {
            if (debug)
                Log.d(logTag, "connect()  ipString==null ");
            return false;
        }

        return connectTo(host, port);
    }

    public boolean connectTo(String ip, int port) {
        if (debug) {
            Log.d(logTag, "connect( " + ip + "," + port + ")");
        }

        this.host = ip;
        this.port = port;
        // Observers are told DISCONNECTED first and hear CONNECTED only on success, so a failed
        // attempt leaves them at DISCONNECTED.
        notifyStatus(ConnectionStatus.DISCONNECTED);

        if (socket == null) {
            try {
                socket = new Socket();
                socket.connect(new InetSocketAddress(ip, port), 2000);
                outputStream = socket.getOutputStream();
                inputStream = socket.getInputStream();
                // Caps each blocking read at 500 ms; a timeout raises SocketTimeoutException,
                // which the read paths catch as an IOException.
                socket.setSoTimeout(500);
            } catch (UnknownHostException e) {
                Log.e(logTag, "connect() ex: UnknownHostException");
                // Clearing the failed socket makes the next attempt build a fresh one.
                socket = null;
                return false;
            } catch (IOException e) {
                Log.e(logTag, "connect() ex: IOException");
                socket = null;
                return false;
            }
        } else {
            InetSocketAddress.createUnresolved(ip, port);
            try {
                // Socket.isConnected stays true even after the socket is closed, so a closed
                // socket falls into the already connected branch; close sets socket to null so
                // the next connect builds a new one.
                if (!socket.isConnected()) {
                    if (debug)
                        Log.d(logTag, "connect() .....");

                    socket.connect(new InetSocketAddress(ip, port), 2000);
                    outputStream = socket.getOutputStream();
                    inputStream = socket.getInputStream();
                } else {
                    Log.e(logTag, "connect() already connected");
                }
            } catch (IOException e) {
                Log.e(logTag, "connect()2 ex: IOException");
                return false;
            }
        }

        notifyStatus(ConnectionStatus.CONNECTED);
        Log.e(logTag, "connect() true");
        return true;
    }

    //endregion

    //region --------------------------  socket received  --------------------------


    /**
     * Receive when need.   return null if no data.
     *
     * @return buffer   or null
     */
    public byte[] receive() {
        // Returns a copy of exactly the bytes read, or null when not connected, when nothing is
        // available or when read returns no data. For example, 37 available bytes yield a 37-byte
        // array; one call returns at most 4096 bytes.
        byte[] buffer = null;

        if (isConnected() && inputStream != null) {
            int len;

            try {
                // Reading only when available is positive keeps the call from blocking on the
                // stream.
                int received = inputStream.available();
                if (received > 0) {
                    // data arrived
                    for (int i = 0; i < receiveBuffer.length; ++i) {
                        receiveBuffer[i] = 0;
                    }

                    len = inputStream.read(receiveBuffer);
                    if (debug)
                        Log.d(logTag, "receive() len=" + len);

                    if (len > 0) {
                        buffer = Arrays.copyOf(receiveBuffer, len);

                        if (debug)
                            Log.d(logTag, "receive() data=" + StringUtility.bytes2HexString2(buffer, buffer.length));
                    }
                } else {
                    if (debug) {
                        Log.d(logTag, "receive() len=0");
                    }

                }
            } catch (IOException e) {
                Log.e(logTag, "receive() IOException =" + e.toString());
                // A read error closes the connection, after which isConnected returns false.
                close();
            }
        } else {
            if (debug)
                Log.d(logTag, "receive()  isConnected()=" + isConnected());
        }

        return buffer;
    }

    //endregion

    //region --------------------------  receive data on thread  --------------------------

    /**
     * @return received data
     */
    public byte[] receiveOnThread() {
        // Keeps reading while bytes are available, but receivedData holds only the last chunk
        // read. The caller waits about 100 ms and returns whatever receivedData holds then, which
        // may be null if the task is still running.
        if (isConnected() && inputStream != null) {
            receiveDone = false;
            // Resetting before the task starts keeps an earlier result from being returned.
            receivedData = null;

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    int len;

                    try {
                        int available;
                        while ((available = inputStream.available()) > 0) {
                            for (int i = 0; i < receiveBuffer.length; ++i) {
                                receiveBuffer[i] = 0;
                            }

                            len = inputStream.read(receiveBuffer);
                            if (debug)
                                Log.d(logTag, "receive() len=" + len);

                            if (len > 0) {
                                byte[] data = Arrays.copyOf(receiveBuffer, len);

                                if (debug)
                                    Log.d(logTag, "receive() data=" + StringUtility.bytes2HexString2(data, data.length));

                                receivedData = data;
                            }
                        }

                        if (debug) {
                            Log.d(logTag, "inputStream.available()=" + available);
                        }
                    } catch (IOException e) {
                        Log.e(logTag, "receiveOnThread() IOException =" + e.getMessage() + ",  " + e.toString());
                        close();
                    }
                    // Setting the flag after the catch as well means an error also ends the
                    // caller's wait.
                    receiveDone = true;
                }
            });

            // wait up to 100 ms for the reader to finish
            for (int i = 0; i < 100; i++) {
                if (receiveDone) {
                    break;
                }

                SystemClock.sleep(1);
            }

            return receivedData;
        } else {
            Log.e(logTag, "receiveOnThread disConnect");
            return null;
        }

    }

    /**
     * Receive when need.
     *
     * @param timeout millisecond
     * @return buffer
     */
    public byte[] receiveForTimeout(int timeout) {
        // The worker appends each chunk to a local 4096-byte array and stops once
        // isValidFrameLength accepts the bytes so far or the timeout passes. For example, a reply
        // arriving as 10 bytes then 20 bytes fails the check at 10 and passes at 30, returning a
        // 30-byte copy.
        if (isConnected() && inputStream != null) {
            receiveDone = false;
            receivedData = null;

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    int len;

                    try {

                        // This local array gathers the frame and shadows the field, which is
                        // addressed through SocketTcpIp.this as per-read scratch space.
                        byte receiveBuffer[] = new byte[4096];
                        int dataLen = 0;

                        long start = SystemClock.uptimeMillis();
                        // uptimeMillis is monotonic, so changes to the wall clock do not affect
                        // the window.
                        while (((SystemClock.uptimeMillis() - start) < timeout)) {
                            int received = inputStream.available();
                            if (received > 0) {
                                // data arrived
                                Arrays.fill(SocketTcpIp.this.receiveBuffer, (byte) 0x00);

                                len = inputStream.read(SocketTcpIp.this.receiveBuffer);
                                if (debug)
                                    Log.d(logTag, "receive() len=" + len);

                                if (len > 0) {
                                    for (int i = 0; i < len; i++) {
                                        // Bytes past 4096 are dropped instead of overflowing the
                                        // array.
                                        if (dataLen < receiveBuffer.length) {
                                            receiveBuffer[dataLen++] = SocketTcpIp.this.receiveBuffer[i];
                                        }
                                    }

                                    if (debug)
                                        Log.d(logTag, "receive() data=" + StringUtility.bytes2HexString2(receiveBuffer, dataLen));

                                    /* Local data validate */
                                    boolean dataIsOk = UhfProtocolParser2.getInstance().isValidFrameLength(receiveBuffer, dataLen);
                                    if (dataIsOk) {
                                        receivedData = Arrays.copyOfRange(receiveBuffer, 0, dataLen);
                                        if (debug)
                                            Log.d(logTag, "receive() data ok!");
                                        break;
                                    } else {
                                        // A failed check keeps the accumulated bytes and waits for
                                        // more.
                                        if (debug)
                                            Log.d(logTag, "receiveOnThread 数据校验失败!");
                                    }
                                } else {
                                    SystemClock.sleep(1);
                                }
                            } else {
                                SystemClock.sleep(1);
                                if (debug) {
                                    Log.d(logTag, "inputStream.available()=" + received);
                                }
                            }
                        }
                    } catch (IOException e) {
                        Log.e(logTag, "receiveOnThread() IOException= " + e.getMessage() + ",  " + e.toString());
                        close();
                    }

                    receiveDone = true;
                }
            });

            // wait up to timeout + 100 ms for the reader to finish
            for (int i = 0; i < timeout + 100; i++) {
                if (receiveDone) {
                    break;
                }

                SystemClock.sleep(1);
            }

            // Null when no valid frame arrived in time.
            return receivedData;
        } else {
            Log.e(logTag, "receiveOnThread disConnect");
            return null;
        }

    }
    //endregion -----------------------------------------------

    //region -------------- Disconnect   ----------------------------------------------------------------------------

    private boolean sendBytes(byte[] data) {
        // Writes on the calling thread; returns false when not connected, when data is null or
        // empty, or after a write error, which also closes the connection.
        if (!isConnected() || outputStream == null) {
            return false;
        }

        try {
            if (data != null && data.length > 0) {
                if (debug)
                    Log.d(logTag, "send() data=" + StringUtility.bytes2HexString2(data, data.length));

                outputStream.write(data);
                return true;
            }

        } catch (IOException e) {
            Log.e(logTag, "send() IOException = " + e.getMessage() + ",  " + e.toString());
            close();
        }
        return false;
    }

    public boolean close() {

        // Each shutdown step has its own try, so a failure in one does not stop the socket from
        // being closed.
        if (socket != null) {
            if (socket.isConnected() && debug) {
                Log.d(logTag, "close() already connected");
            }
            try {
                if (socket.isConnected()) {
                    if (debug)
                        Log.d(logTag, "close()  socket.shutdownInput()");
                    socket.shutdownInput();
                }
            } catch (IOException e) {
                Log.e(logTag, "close()  socket.shutdownInput() ex=" + e.toString());
            }
            try {
                if (socket.isConnected()) {
                    if (debug)
                        Log.d(logTag, "close()  socket.shutdownOutput()");
                    socket.shutdownOutput();
                }
            } catch (IOException e) {
                Log.e(logTag, "close()  socket.shutdownOutput() ex=" + e.toString());
            }
            try {
                if (debug)
                    Log.d(logTag, "close()");
                socket.close();
            } catch (IOException e) {
                Log.e(logTag, "close() IOException ex=" + e.toString());
            }
        }
        // Observers are notified and true is returned even when there was no socket to close.
        notifyStatus(ConnectionStatus.DISCONNECTED);

        // Setting socket to null makes isConnected false, which stops the receive and send paths
        // until connectTo runs again.
        socket = null;
        return true;
    }

    //endregion ----------------------------------------------------------------------------

    //region --------------------------  send sendData on thread  ----------------------------------------------------------------------------

    private boolean sendHexString(String cmd) {
        // Turns hex text into bytes; false when the conversion gives nothing.
        byte[] data = StringUtility.hexStringToBytes(cmd);
        if (data == null || data.length <= 0) {
            return false;
        }

        return sendBytes(data);
    }

    public boolean sendData(byte[] data) {
        // The inputStream check matches the receive paths, so a half-initialised connection is
        // rejected here too.
        if (isConnected() && inputStream != null) {
            sendDone = false;

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    if (!isConnected() || outputStream == null) {
                        return;
                    }

                    try {
                        if (debug)
                            Log.d(logTag, "send() data=" + StringUtility.bytes2HexString2(data, data.length));

                        // Null or empty data skips the write, which leaves sendDone false, so the
                        // caller reports failure after its wait.
                        if (data != null && data.length > 0) {
                            outputStream.write(data);
                            sendDone = true;
                        }
                    } catch (IOException e) {
                        Log.e(logTag, "sendOnThread() IOException = " + e.getMessage() + ",  " + e.toString());
                        close();
                    }
                }
            });

            // wait up to 100 ms for the write to finish
            for (int i = 0; i < 100; i++) {
                // True as soon as the worker confirms the write; false after about 100 ms without
                // confirmation or after an error that closed the socket.
                if (sendDone) {
                    return true;
                }

                SystemClock.sleep(1);
            }

            return false;
        } else {
            Log.e(logTag, "receiveOnThread disConnect");
            return false;
        }
    }


    public static boolean isDebug(SocketTcpIp socketTcpIp) {
        return socketTcpIp.debug;
    }

    public static InputStream getInputStream(SocketTcpIp socketTcpIp) {
        return socketTcpIp.inputStream;
    }

    /**
     * Returns the shared scratch array itself, so any later read on this connection overwrites
     * what the caller holds.
     */
    public static byte[] getReceiveBuffer(SocketTcpIp socketTcpIp) {
        return socketTcpIp.receiveBuffer;
    }
    //endregion


}
