package com.galvanix.openitemsdk.helpers.fingerprints;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;

import com.galvanix.openitemsdk.helpers.BinUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Job: enrol a fingerprint on the device's reader, then match a finger against the enrolled ones.
 * The finger on the sensor is given to the reader stand-in as stub.finger.template.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintEnrollActivityTest {

    private static final String FINGER = "3A5C0102030405060708090A0B0C0D0E0F10";
    private static final String OTHER_FINGER = "7B2E1112131415161718191A1B1C1D1E1F20";

    @After
    public void liftFinger() throws Exception {
        System.clearProperty("stub.finger.template");
        FingerprintEnrollActivity.currentScanner = null;
    }

    @Test
    public void enrolledFingerIsReturnedAndThenMatchedButAnotherIsNot() throws Exception {
        ChainwayCliponScanner reader = new ChainwayCliponScanner();
        FingerprintEnrollActivity.currentScanner = reader;
        System.setProperty("stub.finger.template", FINGER);

        FingerprintEnrollActivity activity = Robolectric.buildActivity(FingerprintEnrollActivity.class).setup().get();
        SignedIn.until(activity::isFinishing);

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(FingerEventType.FINGER_ENROLLED.swigValue(), result.getIntExtra("eventType", -1));
        assertArrayEquals(BinUtils.hexStringToByteArray(FINGER), Base64.decode(result.getStringExtra("templateData"), Base64.DEFAULT));

        assertEquals(FingerEventType.FINGER_MATCHED, match(reader, FINGER));
        assertEquals(FingerEventType.INVALID_FINGER, match(reader, OTHER_FINGER));
    }

    private static FingerEventType match(ChainwayCliponScanner reader, String finger) throws Exception {
        AtomicReference<FingerEventType> event = new AtomicReference<>();
        reader.setFingerEventListener(new FingerprintScannerEventListener.FingerprintScannedListener() {
            public void onFingerprintScanned(FingerEventType eventType, FingerprintTemplate template) {
                event.set(eventType);
            }

            public void onFingerprintMessage(String message) {
            }
        });
        System.setProperty("stub.finger.template", finger);
        reader.scanMatchFingerprint(new int[0]);
        SignedIn.until(() -> event.get() != null);
        return event.get();
    }
}
