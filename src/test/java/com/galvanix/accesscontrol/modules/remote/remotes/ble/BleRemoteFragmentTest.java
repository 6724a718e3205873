package com.galvanix.accesscontrol.modules.remote.remotes.ble;

import static com.galvanix.accesscontrol.SignedIn.await;
import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static com.galvanix.accesscontrol.SignedIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.remote.RemotesTab;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.BleRemoteViewModel;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;
import com.galvanix.stubs.ble.BleGate;
import com.galvanix.stubs.server.LocalServer;

import org.json.JSONArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Completable;
import io.realm.Realm;

/**
 * Job 5: the member taps a Bluetooth gate the scan has found. With no gate in reach the gate never answers: the app
 * builds and logs the encrypted frame for it, retries, then fails over to the server pulse, which opens the gate.
 * Beside the gate (its stand-in, BleGate) the tap, or the signal reaching the auto-trigger threshold, opens it over
 * Bluetooth with no server pulse.
 */
@RunWith(RobolectricTestRunner.class)
public class BleRemoteFragmentTest {

    private BleGate gate;

    @After
    public void takeTheGateAway() {
        if (gate != null) gate.remove();
        System.clearProperty("stub.ble.rssi");
    }

    @Test
    public void tappingAFoundGateSendsTheFrameThenFailsOverOnline() throws Exception {
        MainActivity main = RemotesTab.open();
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BleRemoteFragment ble = find(main.getSupportFragmentManager(), BleRemoteFragment.class);
        BleRemoteViewModel model = new ViewModelProvider(ble).get(BleRemoteViewModel.class);

        // What a scan result for the gate's advertisement does.
        await(model.EnableRemote("GM-PED-01", "AA:BB:CC:DD:EE:FF", -62).andThen(Completable.timer(200, java.util.concurrent.TimeUnit.MILLISECONDS)).toSingleDefault(true));
        Realm realm = Realm.getDefaultInstance();
        AccessContracts gate = realm.copyFromRealm(realm.where(AccessContracts.class).equalTo("ShortName", "GM-PED-01").findFirst());
        realm.close();
        assertTrue(gate.isActive());
        assertEquals("-62/-60", gate.getDescription());

        AtomicReference<RemoteTriggerResult> done = new AtomicReference<>();
        new ViewModelProvider(main).get(RemotesViewModel.class).onTriggerComplete().observeForever(e -> done.set(e.peek()));
        // The member taps the gate's row, below the online gates: the tab scrolls it into sight.
        until(() -> withText(ble.requireView(), gate.getCheckpointName()) != null);
        SignedIn.tap(withText(ble.requireView(), gate.getCheckpointName()));
        until(() -> done.get() != null);

        String log = done.get().mRemote.getStackTrace();
        assertTrue(log, log.matches("(?s).*\"Request\": \"BG\\*[0-9A-F]{80}#\r\n\".*"));
        assertTrue(log, log.contains("Preforming Failover Strategy: OnlineStrategy"));
        RemotesTab.shows(main, "Successful: Pedestrian Gate");
    }

    @Test
    public void aScannedGateMarksOnlyTheRemoteOfItsOwnName() throws Exception {
        MainActivity main = RemotesTab.open();
        BleRemoteFragment ble = find(main.getSupportFragmentManager(), BleRemoteFragment.class);
        BleRemoteViewModel model = new ViewModelProvider(ble).get(BleRemoteViewModel.class);
        // A second pedestrian gate whose name begins with the first one's.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            AccessContracts out = new AccessContracts();
            out.setCheckpointID("6");
            out.setCheckpointName("Pedestrian Gate Out");
            out.setShortName("GM-PED-01-OUT");
            out.setCheckpointType("GateMagicBT");
            out.setVisible(true);
            r.copyToRealmOrUpdate(out);
        });

        await(model.EnableRemote("GM-PED-01", "AA:BB:CC:DD:EE:FF", -62).andThen(Completable.timer(200, java.util.concurrent.TimeUnit.MILLISECONDS)).toSingleDefault(true));
        AccessContracts out = realm.copyFromRealm(realm.where(AccessContracts.class).equalTo("ShortName", "GM-PED-01-OUT").findFirst());
        realm.close();
        assertNotEquals("AA:BB:CC:DD:EE:FF", out.getMacAddress());
        assertFalse(out.isActive());
        // The auto-trigger looks up the remotes of the heard gate's name: only that gate.
        assertEquals(1, model.getRemote("GM-PED-01").size());
    }

    /** The member beside the seeded Pedestrian Gate (its stand-in heard at this signal strength), the phone's Bluetooth and location on, on the remotes tab. */
    private MainActivity besideTheGate(String rssi) throws Exception {
        LocalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        System.setProperty("stub.ble.rssi", rssi);
        gate = BleGate.install("GM-PED-01");
        return RemotesTab.open();
    }

    /** The server pulses recorded at the Pedestrian Gate (checkpoint 4): the online way of opening it. */
    private static int pulsesAtTheGate() throws Exception {
        JSONArray events = new JSONArray(LocalServer.received("accessEvents"));
        int pulses = 0;
        for (int i = 0; i < events.length(); i++) if ("4".equals(events.getJSONObject(i).optString("CheckpointID"))) pulses++;
        return pulses;
    }

    private static AtomicReference<RemoteTriggerResult> triggers(MainActivity main) {
        AtomicReference<RemoteTriggerResult> done = new AtomicReference<>();
        new ViewModelProvider(main).get(RemotesViewModel.class).onTriggerComplete().observeForever(e -> done.set(e.peek()));
        return done;
    }

    @Test
    public void tappingTheGateOpensItOverBluetooth() throws Exception {
        MainActivity main = besideTheGate("-65");
        int pulses = pulsesAtTheGate();
        BleRemoteFragment ble = find(main.getSupportFragmentManager(), BleRemoteFragment.class);
        AtomicReference<RemoteTriggerResult> done = triggers(main);
        // The scan heard the gate: its row shows the signal over the auto-trigger threshold.
        until(() -> withText(ble.requireView(), "-65/-60") != null);
        SignedIn.tap(withText(ble.requireView(), "Pedestrian Gate"));
        until(() -> done.get() != null);

        String log = done.get().mRemote.getStackTrace();
        assertTrue(log, log.matches("(?s).*\"Raw Response\": \"BG\\*[0-9A-F]{16}0200#\r\n\".*"));
        assertTrue(log, !log.contains("Failover"));
        RemotesTab.shows(main, "Successful: Pedestrian Gate");
        assertEquals(pulses, pulsesAtTheGate());
    }

    @Test
    public void walkingUpToTheGateOpensItByItselfAtTheThreshold() throws Exception {
        MainActivity main = besideTheGate("-65");
        int pulses = pulsesAtTheGate();
        BleRemoteFragment ble = find(main.getSupportFragmentManager(), BleRemoteFragment.class);
        AtomicReference<RemoteTriggerResult> done = triggers(main);
        until(() -> withText(ble.requireView(), "-65/-60") != null);
        SignedIn.tap(RemotesTab.find(main, "Enable"));
        // Three advertisements under the threshold: no trigger.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(done.get());

        System.setProperty("stub.ble.rssi", "-60");
        until(() -> done.get() != null);
        String log = done.get().mRemote.getStackTrace();
        assertTrue(log, log.contains("Preforming BLE Auto Trigger { Auto Trigger Threshold: -60 Current RSSI: -60 }"));
        assertTrue(log, log.matches("(?s).*\"Raw Response\": \"BG\\*[0-9A-F]{16}0200#\r\n\".*"));
        RemotesTab.shows(main, "Successful: Pedestrian Gate");
        assertEquals(pulses, pulsesAtTheGate());
    }
}
