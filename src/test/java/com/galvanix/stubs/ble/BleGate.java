package com.galvanix.stubs.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.SystemClock;

import com.galvanix.openitemsdk.modules.ble.GateController;
import com.galvanix.openitemsdk.utils.Xtea;
import com.galvanix.stubs.server.LocalServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a Bluetooth gate controller (a device; there is no radio here). It is the gate of one checkpoint the
 * server stand-in holds: its name is the checkpoint's short name, its serial number and relay the two parts of the
 * checkpoint's barcode ("00A1B2C3D4E5.2"), its key the checkpoint's BarcodeHash unless the run gives it another.
 * It works through Robolectric's Bluetooth shadows, on which the app's rxandroidble runs unchanged: every half second
 * it advertises the name with the gate service at the signal strength the run names then (system property
 * stub.ble.rssi, dBm; unset: not heard); it accepts the connection and the notification set-up, its characteristic is
 * served by a GATT server whose callback gets the phone's writes; it reads the request frame with its key (the inverse
 * of the app's chained XTEA blocks, with the app's own Xtea) and answers over the notification: result code 00 when
 * the frame is for this gate, 0D when it does not decrypt under the key (another gate's key, a garbled frame), 09 for
 * another serial number, 0A for another relay. The app reads only the code, at characters 21-22 of the answer; before
 * it the answer carries "BG*", the frame's first block and the relay.
 */
public final class BleGate extends BluetoothGattServerCallback {

    private static final UUID CLIENT_CONFIGURATION = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * 80 hex digits are five 8-byte blocks; read uses only the first two.
     */
    private static final Pattern FRAME = Pattern.compile("BG\\*([0-9A-F]{80})#\r\n");

    private final String serial;
    private final int relay;
    private final Xtea xtea;
    private final BluetoothDevice device;
    private final BluetoothGattServer server;
    private final BluetoothGattCharacteristic characteristic;
    private final ScanRecord record;
    /** The air between phone and gate: advertisements, the connection and answers reach the phone on this thread, as from the radio. */
    private final ScheduledExecutorService air = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "ble-gate");
        t.setDaemon(true);
        return t;
    });
    /**
     * Set from the write callback and read on the air thread when the answer is sent, hence
     * volatile.
     */
    private volatile BluetoothGatt client;
    private volatile BluetoothGattCallback phone;

    /** The gate of the seeded checkpoint with this short name, with the checkpoint's own key. */
    public static BleGate install(String shortName) throws Exception {
        return install(shortName, null);
    }

    /** As install(shortName), its controller set up with this key instead (null: the checkpoint's). */
    public static BleGate install(String shortName, String key) throws Exception {
        JSONArray points = new JSONObject(LocalServer.received("estate")).getJSONObject("Contract").getJSONArray("AccessContracts");
        for (int i = 0; i < points.length(); i++) {
            JSONObject point = points.getJSONObject(i);
            if (shortName.equals(point.getString("ShortName")))
                return new BleGate(shortName, point.getString("Barcode"), key != null ? key : point.getString("BarcodeHash"));
        }
        throw new IllegalArgumentException("no seeded checkpoint " + shortName);
    }

    private BleGate(String name, String barcode, String key) {
        // "serial.relay", e.g. "00A1B2C3D4E5.2" → serial 00A1B2C3D4E5, relay 2.
        String[] parts = barcode.split("\\.");
        serial = parts[0];
        relay = Integer.parseInt(parts[1]);
        xtea = new Xtea(key);
        Context context = RuntimeEnvironment.getApplication();
        // A colon goes after each pair except the last: 00A1B2C3D4E5 → 00:A1:B2:C3:D4:E5.
        // getRemoteDevice accepts only that form.
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(serial.replaceAll("(..)(?!$)", "$1:"));
        shadowOf(device).setName(name);

        BluetoothGattService service = new BluetoothGattService(UUID.fromString(GateController.GATE_SERVICE_UUID), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        characteristic = new BluetoothGattCharacteristic(GateController.CHARACTERISTIC_REQUEST_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_WRITE);
        // The phone subscribes to notifications by writing this descriptor.
        characteristic.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIGURATION, BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        // This object is the server's callback, so the phone's writes reach
        // onCharacteristicWriteRequest.
        server = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).openGattServer(context, this);
        server.addService(service);
        // Every connectGatt to this address goes to accept.
        shadowOf(device).setGattConnectionInterceptor(this::accept);

        record = ScanRecord.parseFromBytes(advertisement(name));
        // The first advertisement goes out at once, then one every 500 ms.
        air.scheduleWithFixedDelay(this::advertise, 0, 500, TimeUnit.MILLISECONDS);
    }

    /** One advertisement, every half second, heard by the phone's running scans; none while the run names no signal strength. */
    private void advertise() {
        String rssi = System.getProperty("stub.ble.rssi");
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        // Nothing is heard while no strength is set or no LE scanner exists.
        if (rssi == null || scanner == null) return;
        ScanResult heard = new ScanResult(device, record, Integer.parseInt(rssi), SystemClock.elapsedRealtimeNanos());
        List<ShadowBluetoothLeScanner.ScanParams> scans;
        try {
            // The copy fails if a scan starts or stops meanwhile. That round is skipped, and the
            // next comes half a second later.
            scans = new ArrayList<>(shadowOf(scanner).getActiveScans());
        } catch (ConcurrentModificationException startingOrStopping) {
            return;
        }
        for (ShadowBluetoothLeScanner.ScanParams scan : scans) {
            List<ScanFilter> filters = scan.scanFilters();
            // A scan with no filters hears everything; otherwise any one matching filter is
            // enough.
            if (scan.scanCallback() != null && (filters == null || filters.isEmpty() || filters.stream().anyMatch(f -> f.matches(heard))))
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, heard);
        }
    }

    /** The gate taken away (at the end of a test): it neither advertises nor answers any more. */
    public void remove() {
        // shutdownNow also drops answers still waiting their tenth of a second.
        air.shutdownNow();
        server.close();
    }

    /** Flags, the complete list of 16-bit services (the gate service, FFE0) and the complete local name. */
    private static byte[] advertisement(String name) {
        byte[] text = name.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each part is length, type, data, and the length counts the type byte too. 2 covers type
        // and flags byte; 3 covers type and FFE0, low byte first.
        out.write(new byte[]{2, 0x01, 0x06, 3, 0x03, (byte) 0xE0, (byte) 0xFF}, 0, 7);
        // The name's length plus its type byte.
        out.write(text.length + 1);
        out.write(0x09);
        out.write(text, 0, text.length);
        return out.toByteArray();
    }

    /** A phone's connectGatt: the gate's table is what it discovers, its writes are relayed to the gate's server. */
    private void accept(BluetoothGatt gatt) {
        ShadowBluetoothGatt link = shadowOf(gatt);
        // Each link keeps its own phone: an earlier link's disconnection reaches the connection it belongs to.
        BluetoothGattCallback app = link.getGattCallback();
        for (BluetoothGattService service : server.getServices()) link.addDiscoverableService(service);
        link.allowCharacteristicNotification(characteristic);
        link.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int state) {
                app.onConnectionStateChange(g, status, state);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic written, int status) {
                // The written bytes are taken before the app's callback can change the
                // characteristic.
                byte[] frame = written.getValue();
                client = g;
                // Remembered for the answer, which goes to the link that made the last write.
                phone = app;
                // The app sees its write confirmed before the gate handles it, as over the air.
                app.onCharacteristicWrite(g, written, status);
                shadowOf(server).notifyOnCharacteristicWriteRequest(g.getDevice(), 0, written, false, true, 0, frame);
            }
        });
        // The connection comes later, on the air thread, not inside connectGatt.
        air.execute(() -> link.notifyConnection(device.getAddress()));
    }

    @Override
    public void onCharacteristicWriteRequest(BluetoothDevice from, int requestId, BluetoothGattCharacteristic written, boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
        Matcher frame = FRAME.matcher(new String(value, StandardCharsets.UTF_8));
        // The head is the frame's first cipher block as sent. A malformed frame gets zeros and
        // code 0D.
        String head = frame.matches() ? frame.group(1).substring(0, 16) : "0000000000000000";
        int code = frame.matches() ? read(frame.group(1)) : 0x0D;
        // "BG*" (3) + head (16) + relay (2) puts the code at characters 21-22. relay & 0xFF keeps
        // the relay to two hex digits.
        byte[] answer = String.format("BG*%s%02X%02X#\r\n", head, relay & 0xFF, code).getBytes(StandardCharsets.UTF_8);
        // The answer comes a tenth of a second later, as a gate's does (connection intervals, its own work): the phone
        // subscribes to the notification right after it hands over the write, and an answer before that is not heard.
        air.schedule(() -> {
            characteristic.setValue(answer);
            // The write came first, so phone and client are set.
            phone.onCharacteristicChanged(client, characteristic, answer);
        }, 100, TimeUnit.MILLISECONDS);
    }

    /** The request's result code, from its first two blocks decrypted (the second XORed with the first cipher block, as chained). */
    private int read(String blocks) {
        String[] plain = new String[2];
        for (int i = 0; i < 2; i++) {
            // 16 hex digits can exceed Long.MAX_VALUE, hence parseUnsignedLong.
            long block = Long.parseUnsignedLong(decrypt(blocks.substring(16 * i, 16 * i + 16)), 16);
            // Chaining: the previous cipher block is XORed in. Block 0 gets no XOR.
            if (i > 0) block ^= Long.parseUnsignedLong(blocks.substring(16 * i - 16, 16 * i), 16);
            plain[i] = String.format("%016X", block);
        }
        // Block 1 is the random byte, the twelve-digit timestamp and the same byte again.
        if (!plain[0].substring(0, 2).equals(plain[0].substring(14)) || !plain[0].substring(2, 14).matches("\\d{12}")) return 0x0D;
        // Block 2 is the message type, the relay and the serial number.
        if (!plain[1].substring(4).equalsIgnoreCase(serial)) return 0x09;
        // Digits 2-3 are the relay in hex. The message type in digits 0-1 is not checked.
        if (Integer.parseInt(plain[1].substring(2, 4), 16) != relay) return 0x0A;
        return 0x00;
    }

    /** Xtea.decrypt takes each 32-bit word least significant byte first; the frame's hex gives them most significant first. */
    private String decrypt(String hex) {
        byte[] block = new byte[8];
        // Within each 4-byte word the order is reversed: hex 0011223344556677 gives bytes 33 22 11
        // 00 77 66 55 44.
        for (int i = 0; i < 8; i++) block[(i / 4) * 4 + 3 - i % 4] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        xtea.decrypt(block);
        StringBuilder out = new StringBuilder();
        // The same mapping in reverse restores the frame's byte order.
        for (int i = 0; i < 8; i++) out.append(String.format("%02X", block[(i / 4) * 4 + 3 - i % 4]));
        return out.toString();
    }
}
