/*
 * Drives an ALP-1 breathalyser over Bluetooth and turns its text messages into
 * BreathalyserEventType events for one listener. initDevice registers callbacks on a Bluetooth
 * wrapper that all instances share, turns Bluetooth on and starts a discovery. A device whose name
 * contains "alp-1" is paired if needed and then connected. Connecting and disconnecting toggle the
 * initialized flag, which activate checks before it sends the standby command. A lost connection,
 * a failed connect or a discovery that ends with no device each schedule a new attempt after three
 * seconds, so the driver keeps retrying on its own.
 */
package com.galvanix.openitemsdk.helpers.breathalyser;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import me.aflak.bluetooth.Bluetooth;
import me.aflak.bluetooth.interfaces.BluetoothCallback;
import me.aflak.bluetooth.interfaces.DeviceCallback;
import me.aflak.bluetooth.interfaces.DiscoveryCallback;

public class AlcoScanALP1 implements IBreathalyser {
    private boolean initialized = false;
    /**
     * These fields are static, so every instance shares the wrapper, the connected device and the
     * current discovery task, while initialized and listener belong to one instance; each
     * initDevice call replaces the callbacks on the shared wrapper.
     */
    private static Bluetooth bluetooth;
    private static BluetoothDevice connectedDevice;
    private static DiscoverTask discoverTask;
    private BreathalyserEventListener.BreathalyserResultListener listener;

    @Override
    public boolean initDevice(Activity activity) throws Exception {
        // The wrapper is built once from the application context, not the activity, and later
        // calls reuse it.
        if (bluetooth == null)
            bluetooth = new Bluetooth(activity.getApplicationContext());
        bluetooth.setBluetoothCallback(new BluetoothCallback() {
            @Override
            public void onBluetoothTurningOn() {
                Toast.makeText(activity, "Bluetooth Turning On.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBluetoothOn() {
                Toast.makeText(activity, "Bluetooth On.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBluetoothTurningOff() {
                // Losing Bluetooth clears initialized, so activate stops sending commands.
                initialized = false;
                Toast.makeText(activity, "Bluetooth Turning Off.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onBluetoothOff() {
                initialized = false;
                Toast.makeText(activity, "Bluetooth is Disabled.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUserDeniedActivation() {
                initialized = false;
                Toast.makeText(activity, "Please enable Bluetooth.", Toast.LENGTH_SHORT).show();
            }
        });
        bluetooth.setDeviceCallback(new DeviceCallback() {
            @Override
            public void onDeviceConnected(BluetoothDevice device) {
                // This is the only place initialized becomes true; ONLINE and OFFLINE carry no
                // reading, so their value is 0.00.
                initialized = true;
                connectedDevice = device;
                if (listener != null)
                    listener.onBreathalyserFeedback(BreathalyserEventType.ONLINE, 0.00);
            }

            @Override
            public void onDeviceDisconnected(BluetoothDevice device, String message) {
                initialized = false;
                connectedDevice = null;
                if (listener != null)
                    listener.onBreathalyserFeedback(BreathalyserEventType.OFFLINE, 0.00);
                // After a disconnect, a fresh discovery starts 3000 ms later.
                Handler handlerRestart = new Handler();
                handlerRestart.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bluetooth != null) {
                            discoverTask = new DiscoverTask();
                            discoverTask.execute();
                        }
                    }
                }, 3000);
            }

            @Override
            public void onMessage(byte[] bytes) {
                // The bytes are decoded with the platform default charset and matched in lower
                // case; messages that arrive while no listener is set are dropped.
                String message = new String(bytes);
                if (listener == null) return;
                String msg = message.toLowerCase();
                // The checks run in this order and only the first match is reported, so a message
                // containing both "wait" and "breath" yields WAIT, and a reading is parsed only
                // when none of the keywords matched.
                if (msg.contains("stanby") || msg.contains("standby"))
                    listener.onBreathalyserFeedback(BreathalyserEventType.BLOW, 0.00);
                else if (msg.contains("wait"))
                    listener.onBreathalyserFeedback(BreathalyserEventType.WAIT, 0.00);
                else if (msg.contains("trigger"))
                    listener.onBreathalyserFeedback(BreathalyserEventType.BLOWING, 0.00);
                else if (msg.contains("flow,err"))
                    listener.onBreathalyserFeedback(BreathalyserEventType.ERROR, 0.00);
                else if (msg.contains("breath"))
                    listener.onBreathalyserFeedback(BreathalyserEventType.BREATH, 0.00);
                else if (msg.contains("r:")) {
                    // value sits between the ':' and the character before the first ','
                    msg = msg.substring(msg.indexOf(':') + 1);
                    // Drops the ',' and the character before it. Example: "r:0.25x,..." gives
                    // "0.25". A message without a ':' keeps the whole string; one without a ','
                    // or with a non-numeric value is reported as ERROR.
                    double res;
                    try {
                        // A ',' right after the ':' makes the end index -1, which also ends in
                        // ERROR.
                        msg = msg.substring(0, msg.indexOf(',') - 1);
                        res = Double.parseDouble(msg);
                    } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                        listener.onBreathalyserFeedback(BreathalyserEventType.ERROR, 0.00);
                        return;
                    }
                    listener.onBreathalyserFeedback(BreathalyserEventType.RESULT, res);
                }
            }

            @Override
            public void onError(int message) {
                Log.e("AlcoScanALP1", "Bluetooth Error: " + message);
                Toast.makeText(activity, String.valueOf(message), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onConnectError(final BluetoothDevice device, String message) {
                initialized = false;
                Log.e("AlcoScanALP1", "New attempt in 3 secs");
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                // A failed connection retries the same device after 3000 ms instead of starting a
                // new discovery.
                Handler handlerReconnect = new Handler();
                handlerReconnect.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bluetooth != null) bluetooth.connectToDevice(device);
                    }
                }, 3000);
            }
        });
        bluetooth.setDiscoveryCallback(new DiscoveryCallback() {
            @Override
            public void onDiscoveryStarted() {
                Toast.makeText(activity, "Discovering", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDiscoveryFinished() {
                // A new discovery is scheduled only while no device is connected, so a discovery
                // that ends after a successful connection stops the loop.
                if (connectedDevice == null) {
                    Toast.makeText(activity, "Found no device, retry in 3 secs", Toast.LENGTH_SHORT).show();
                    Handler handlerReconnect = new Handler();
                    handlerReconnect.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (bluetooth != null) {
                                discoverTask = new DiscoverTask();
                                discoverTask.execute();
                            }
                        }
                    }, 3000);
                }
            }

            @Override
            public void onDeviceFound(BluetoothDevice device) {
                String name = device.getName();
                if (name != null) {
                    // Matching is a case-insensitive substring test on the device name; an
                    // unbonded device is paired first and then connected from onDevicePaired,
                    // while a bonded one is connected directly.
                    if (name.toLowerCase().contains("alp-1")) {
                        if (device.getBondState() == BluetoothDevice.BOND_NONE)
                            bluetooth.pair(device);
                        else
                            bluetooth.connectToDevice(device, true, false);
                    }
                }
            }

            @Override
            public void onDevicePaired(BluetoothDevice device) {
                String name = device.getName();
                if (name.toLowerCase().contains("alp-1"))
                    bluetooth.connectToDevice(device, true, false);
            }

            @Override
            public void onDeviceUnpaired(BluetoothDevice device) {
                initialized = false;
            }

            @Override
            public void onError(int message) {
                Log.e("AlcoScanALP1", "Bluetooth Error: " + message);
                Toast.makeText(activity, String.valueOf(message), Toast.LENGTH_SHORT).show();
            }
        });
        // All three callbacks are set before enable and scanning, so events from this start-up
        // already reach them.
        bluetooth.setCallbackOnUI(activity);
        bluetooth.onStart();
        bluetooth.enable();
        discoverTask = new DiscoverTask();
        discoverTask.execute();
        // The connection is made later through the callbacks, so this value reflects only the
        // state at return; a later connection is reported by the ONLINE event and by
        // getDeviceInitialized.
        return initialized;
    }

    @Override
    public void stopDevice() throws Exception {
        // Stops the wrapper and turns Bluetooth off; the static wrapper is kept, so a later
        // initDevice reuses it.
        bluetooth.onStop();
        bluetooth.disable();
    }

    @Override
    public boolean getDeviceInitialized() {
        return initialized;
    }

    @Override
    public void setEventListener(BreathalyserEventListener.BreathalyserResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void activate() {
        // Does nothing until a connection has set initialized.
        if (!initialized) return;
        bluetooth.send("$STANDBY");
    }

    /**
     * Starts a scan on a background thread; each discovery round creates a new task, since an
     * AsyncTask instance can be executed only once.
     */
    public class DiscoverTask extends AsyncTask<Integer, Integer, String> {
        private boolean kill = false;
        private Activity activity;

        public void Kill() {
            this.kill = true;
        }

        @Override
        protected String doInBackground(Integer... id) {
            // Returns right after the scan starts; found devices and the end of discovery arrive
            // through the discovery callbacks.
            bluetooth.startScanning();
            return "ok";
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }
    }
}
