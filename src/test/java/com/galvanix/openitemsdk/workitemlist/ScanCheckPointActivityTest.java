/*
 * Drives a patrol checkpoint scan from the work list through the gate screen to the uploaded work
 * item, once for the plain gate screen and once for the Bluetooth one. patrolScans opens the
 * screen, triggers the scan and waits until a child screen has been started for a result.
 * gateOpenedBy or bleGateStartedBy then runs that child, and the test passes its result back to
 * the patrol with receiveResult before it reads the upload. The Bluetooth tests keep the gate and
 * the intent in fields, and the @After method removes the gate and clears the signal-strength
 * property.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.modules.ble.AccessOpenBLEGateActivity;
import com.galvanix.stubs.ble.BleGate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/**
 * Job: a guard on patrol scans a checkpoint tag from the work list; its gate is opened and the
 * patrol's work item, with the checkpoint, reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCheckPointActivityTest {

    /**
     * Set by bleGateStartedBy and removed after each test, so an installed gate does not carry
     * over into the next test.
     */
    private BleGate gate;
    /**
     * The intent the patrol started for the Bluetooth screen; the later receiveResult calls must
     * be given this same intent.
     */
    private Intent screen;

    @After
    public void takeTheGateAway() {
        // Null when a test never reached bleGateStartedBy, as in the plain gate test.
        if (gate != null) gate.remove();
        // Cleared even when it was never set, so a later test never sees the value set here.
        System.clearProperty("stub.ble.rssi");
    }

    /** From the guard's work list, on a Chainway handheld: Patrol Checkpoint, and the trigger scans this tag. */
    public static ScanCheckPointActivity patrolScans(String tag) throws Exception {
        // These are set before the work list opens, so the screens opened after them see a
        // handheld whose trigger scans.
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel("C72");
        GuardDevice.workList();
        ScanCheckPointActivity patrol = GuardDevice.tap("Patrol Checkpoint");
        AccessTransactionActivityTest.trigger(patrol, tag);
        // Peeking leaves the started intent in the queue for gateOpenedBy or bleGateStartedBy to
        // take, while getNext would remove it.
        SignedIn.until(() -> shadowOf(patrol).peekNextStartedActivityForResult() != null);
        return patrol;
    }

    /** The gate screen the patrol started, run until it has finished. */
    public static AccessOpenGateActivity gateOpenedBy(ScanCheckPointActivity patrol) {
        Intent gate = shadowOf(patrol).peekNextStartedActivityForResult().intent;
        // Fails at once if the checkpoint started some other screen, such as the Bluetooth one.
        assertEquals(AccessOpenGateActivity.class.getName(), gate.getComponent().getClassName());
        AccessOpenGateActivity opening = Robolectric.buildActivity(AccessOpenGateActivity.class, gate).setup().get();
        // The gate screen finishes by itself; its result can only be read once it has.
        SignedIn.until(opening::isFinishing);
        return opening;
    }

    @Test
    public void theScannedCheckpointIsSentWithThePatrol() throws Exception {
        ScanCheckPointActivity patrol = patrolScans("00F1E2D3C4B5.1");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        AccessOpenGateActivity gate = gateOpenedBy(patrol);

        // getNext removes the intent peeked earlier; the gate's result code and data go to the
        // patrol as an activity result.
        shadowOf(patrol).receiveResult(shadowOf(patrol).getNextStartedActivityForResult().intent, shadowOf(gate).getResultCode(), shadowOf(gate).getResultIntent());

        JSONObject sent = AccessTransactionActivityTest.uploadedWorkItem(workItem);
        assertEquals("00F1E2D3C4B5.1", sent.getString("checkpointBarcode"));
        assertEquals("Pedestrian Turnstile", sent.getJSONObject("checkPoint").getString("CheckpointName"));
    }

    /**
     * The Bluetooth gate screen the patrol started, the guard's phone with Bluetooth and location on, beside the Pedestrian Gate's stand-in set up with this key (null: its own).
     */
    private AccessOpenBLEGateActivity bleGateStartedBy(ScanCheckPointActivity patrol, String key) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Permission, GPS provider and adapter are all switched on before the screen is built, so
        // it starts with Bluetooth and location available.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Cleared again in takeTheGateAway.
        System.setProperty("stub.ble.rssi", "-65");
        // Kept in the field so the @After method removes the gate even if an assertion below
        // fails.
        gate = BleGate.install("GM-PED-01", key);
        // getNext takes the intent out of the queue here, so it is kept in the field for the
        // receiveResult calls later.
        screen = shadowOf(patrol).getNextStartedActivityForResult().intent;
        assertEquals(AccessOpenBLEGateActivity.class.getName(), screen.getComponent().getClassName());
        return Robolectric.buildActivity(AccessOpenBLEGateActivity.class, screen).setup().get();
    }

    /** The gate's answers the work item the server received holds, one per attempt: result code and answer. */
    private static String answers(JSONObject sent) throws Exception {
        JSONArray triggers = sent.getJSONArray("bleLocalTriggerInfo");
        StringBuilder out = new StringBuilder();
        // Each attempt adds its result code, a space, the trimmed answer and a semicolon, so two
        // attempts give two such groups.
        for (int i = 0; i < triggers.length(); i++)
            out.append(triggers.getJSONObject(i).getInt("resultCode")).append(' ').append(triggers.getJSONObject(i).getJSONObject("response").getString("response").trim()).append(';');
        return out.toString();
    }

    @Test
    public void aBluetoothCheckpointOpensItsGateOverBluetooth() throws Exception {
        // Both Bluetooth tests scan the same tag, which leads to the Bluetooth gate screen.
        ScanCheckPointActivity patrol = patrolScans("00A1B2C3D4E5.2");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        AccessOpenBLEGateActivity opening = bleGateStartedBy(patrol, null);
        SignedIn.until(opening::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(opening).getResultCode());

        // The result must reach the patrol before the upload is read, since the work item is sent
        // only after that.
        shadowOf(patrol).receiveResult(screen, shadowOf(opening).getResultCode(), shadowOf(opening).getResultIntent());
        String answers = answers(AccessTransactionActivityTest.uploadedWorkItem(workItem));
        SignedIn.until(patrol::isFinishing);
        // The pattern allows exactly one attempt with result code 0; the full answers string is
        // the failure message.
        assertTrue(answers, answers.matches("0 BG\\*[0-9A-F]{16}0200#;"));
    }

    @Test
    public void aGateSetUpWithAnotherGatesKeyRefusesTheFrame() throws Exception {
        ScanCheckPointActivity patrol = patrolScans("00A1B2C3D4E5.2");
        WorkItem workItem = OpenItemData.getInstance().currentWorkItem;
        // A key other than the gate's own, so the gate refuses the frame.
        AccessOpenBLEGateActivity opening = bleGateStartedBy(patrol, "FEDCBA9876543210FEDCBA9876543210");
        // Refused, the screen retries once by itself, and refused again it hands the guard the manual open-gate screen.
        SignedIn.until(() -> shadowOf(opening).peekNextStartedActivityForResult() != null);
        assertEquals("Retry Attempt: 1 ...", ((TextView) opening.findViewById(R.id.tvRetry)).getText().toString());
        // Removes the manual screen's intent from the queue, so receiveResult below can be given
        // it.
        Intent manual = shadowOf(opening).getNextStartedActivityForResult().intent;
        assertEquals(AccessOpenGateActivity.class.getName(), manual.getComponent().getClassName());

        AccessOpenGateActivity byHand = Robolectric.buildActivity(AccessOpenGateActivity.class, manual).setup().get();
        SignedIn.until(byHand::isFinishing);
        // Results go back innermost first: the manual screen's to the Bluetooth screen, then the
        // Bluetooth screen's to the patrol.
        shadowOf(opening).receiveResult(manual, shadowOf(byHand).getResultCode(), shadowOf(byHand).getResultIntent());
        shadowOf(patrol).receiveResult(screen, shadowOf(opening).getResultCode(), shadowOf(opening).getResultIntent());
        // 0D: the frame does not decrypt under the gate's key.
        String answers = answers(AccessTransactionActivityTest.uploadedWorkItem(workItem));
        // {2} requires exactly two attempts, the first try and the retry, each with result code
        // 13.
        assertTrue(answers, answers.matches("(13 BG\\*[0-9A-F]{16}020D#;){2}"));
    }
}
