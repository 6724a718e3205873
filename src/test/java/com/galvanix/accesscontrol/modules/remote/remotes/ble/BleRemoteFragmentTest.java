package com.galvanix.accesscontrol.modules.remote.remotes.ble;

import static com.galvanix.accesscontrol.SignedIn.await;
import static com.galvanix.accesscontrol.SignedIn.find;
import static com.galvanix.accesscontrol.SignedIn.until;
import static com.galvanix.accesscontrol.SignedIn.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import androidx.lifecycle.ViewModelProvider;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.remote.RemotesTab;
import com.galvanix.accesscontrol.modules.remote.lib.RemoteTriggerResult;
import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;
import com.galvanix.accesscontrol.modules.remote.remotes.ble.model.BleRemoteViewModel;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Completable;
import io.realm.Realm;

/**
 * Job 5: the member taps a Bluetooth gate the scan has found. The radio is not here, so the gate never answers: the
 * app builds and logs the encrypted frame for it, retries, then fails over to the server pulse, which opens the gate.
 */
@RunWith(RobolectricTestRunner.class)
public class BleRemoteFragmentTest {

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
}
