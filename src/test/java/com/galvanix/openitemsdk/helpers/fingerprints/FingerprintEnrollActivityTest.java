/*
 * Enrols a finger through the work list on emulated handheld models and then checks which event
 * the reader gives for a match. enrolOn sets the maker and model with ShadowBuild, opens enrolment
 * from the work list, waits for the enrolment screen to finish and hands its result back to the
 * work list screen. match installs a listener, switches the sensor's finger, starts a match scan
 * and waits for the first event. Each test leaves behind the static currentScanner and a system
 * property, and @After clears both so nothing carries over.
 */
package com.galvanix.openitemsdk.helpers.fingerprints;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.workitemlist.AccessTransactionActivityTest;

import org.json.JSONArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Job: on a Chainway handheld the guard taps Fingerprint Enrolment in the work list and enrols a finger
 * on the device's reader, which the work item keeps and Done sends to the server; the reader then
 * matches a finger against the enrolled ones. The finger on the sensor is given to the reader stand-in as stub.finger.template.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintEnrollActivityTest {

    /**
     * The tests only compare these two templates as bytes after hex conversion; all they need is
     * that the two differ.
     */
    private static final String FINGER = "3A5C0102030405060708090A0B0C0D0E0F10";
    private static final String OTHER_FINGER = "7B2E1112131415161718191A1B1C1D1E1F20";

    @After
    public void liftFinger() throws Exception {
        System.clearProperty("stub.finger.template");
        // currentScanner is static on the activity, so without this reset the next test's
        // enrolment would pick up the previous reader.
        FingerprintEnrollActivity.currentScanner = null;
    }

    @Test
    public void enrolledFingerIsReturnedAndThenMatchedButAnotherIsNot() throws Exception {
        Activity screen = enrolOn("C72");

        // The enrolled template must match, byte for byte, the finger the sensor read.
        assertArrayEquals(BinUtils.hexStringToByteArray(FINGER), OpenItemData.getInstance().currentWorkItem.fingerprintTemplate.getFingerData());
        SignedIn.tap(screen.findViewById(R.id.button_done));
        // Done uploads the work item; fingerData is compared with a JSONArray built from the same
        // bytes, so the upload must write the bytes as a list of numbers.
        assertEquals(new JSONArray(BinUtils.hexStringToByteArray(FINGER)).toString(), AccessTransactionActivityTest.uploadedWorkItem(OpenItemData.getInstance().currentWorkItem)
                .getJSONObject("fingerprintTemplate").getJSONArray("fingerData").toString());
        // The reader used during enrolment stays in currentScanner. Unlike in the next test, the
        // match below succeeds without addFingerprint.
        IFingerprintScanner reader = FingerprintEnrollActivity.currentScanner;

        // On this model a successful match is reported as FINGER_MATCHED; the next test expects
        // FINGER_VALIDATED for the same case on the other model.
        assertEquals(FingerEventType.FINGER_MATCHED, match(reader, FINGER));
        assertEquals(FingerEventType.INVALID_FINGER, match(reader, OTHER_FINGER));
    }

    @Test
    public void onTheC66ReaderTheEnrolledFingerIsKeptAsReadAndMatched() throws Exception {
        enrolOn("C66");

        FingerprintTemplate enrolled = OpenItemData.getInstance().currentWorkItem.fingerprintTemplate;
        assertArrayEquals(BinUtils.hexStringToByteArray(FINGER), enrolled.getFingerData());
        // Here the enrolled template has to be added to the reader before the match.
        FingerprintEnrollActivity.currentScanner.addFingerprint(enrolled);
        assertEquals(FingerEventType.FINGER_VALIDATED, match(FingerprintEnrollActivity.currentScanner, FINGER));
    }

    @Test
    public void onTheC66ReaderAnotherFingerIsRefused() throws Exception {
        ChainwayFIPSScanner reader = new ChainwayFIPSScanner();
        reader.initScanner(null);
        // The template is built directly, with no enrolment, using UNKNOWN_FINGER and the
        // Morpho_CFV format.
        reader.addFingerprint(new FingerprintTemplate("Enroll", BinUtils.hexStringToByteArray(FINGER), FingerType.UNKNOWN_FINGER, FingerTemplateType.Morpho_CFV));

        assertEquals(FingerEventType.INVALID_FINGER, match(reader, OTHER_FINGER));
    }

    @Test
    public void onTheC66ReaderNoFingerOnTheSensorEndsTheEnrolmentScreen() {
        // @After has cleared the finger property, so this reader finds no finger on the sensor.
        FingerprintEnrollActivity.currentScanner = new ChainwayFIPSScanner();
        FingerprintEnrollActivity activity = Robolectric.buildActivity(FingerprintEnrollActivity.class).setup().get();
        SignedIn.until(activity::isFinishing);

        // The result intent carries the event's swig value under "eventType"; -1 is returned only
        // if the extra is missing.
        assertEquals(FingerEventType.NO_FINGER.swigValue(), shadowOf(activity).getResultIntent().getIntExtra("eventType", -1));
    }

    @Test
    public void leavingTheEnrolmentScreenLetsTheReaderGo() {
        FingerprintEnrollActivity.currentScanner = new ChainwayCliponScanner();
        // Taking the screen through destroy must release the reader, so getScannerInitialized is
        // false afterwards.
        Robolectric.buildActivity(FingerprintEnrollActivity.class).setup().pause().stop().destroy();

        assertFalse(FingerprintEnrollActivity.currentScanner.getScannerInitialized());
    }

    /** The guard enrols FINGER from the work list on a Chainway handheld of this model; gives the work list. */
    private static Activity enrolOn(String model) throws Exception {
        // Only the maker and model differ between the callers; the enrolled finger is always
        // FINGER.
        ShadowBuild.setManufacturer("Chainway");
        ShadowBuild.setModel(model);
        System.setProperty("stub.finger.template", FINGER);
        GuardDevice.workList();
        Activity screen = GuardDevice.tap("Fingerprint Enrolment");
        // The work list starts enrolment for a result, and that same intent builds the enrolment
        // activity so it gets the same extras.
        Intent enrol = shadowOf(screen).getNextStartedActivityForResult().intent;
        FingerprintEnrollActivity activity = Robolectric.buildActivity(FingerprintEnrollActivity.class, enrol).setup().get();
        SignedIn.until(activity::isFinishing);
        // The result is handed back by hand to the separately built work list screen; the callers
        // then read the template from the current work item.
        shadowOf(screen).receiveResult(enrol, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        return screen;
    }

    private static FingerEventType match(IFingerprintScanner reader, String finger) throws Exception {
        AtomicReference<FingerEventType> event = new AtomicReference<>();
        // Only the event type is kept; messages are ignored.
        reader.setFingerEventListener(new FingerprintScannerEventListener.FingerprintScannedListener() {
            public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
                event.set(eventType);
            }

            public void onFingerprintMessage(String message) {
            }
        });
        // The finger is switched before the scan, so the reader reads this finger and not the
        // enrolled one.
        System.setProperty("stub.finger.template", finger);
        reader.scanMatchFingerprint(new int[0]);
        // The event comes through the listener, so the helper waits until one has been set and
        // returns it.
        SignedIn.until(() -> event.get() != null);
        return event.get();
    }
}
