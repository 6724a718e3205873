/*
 * Opens the remotes tab and taps the barcode card, checking that it launches the ZXing scan
 * intent. It then hands a scanned gate URL back to the fragment through RemotesTab.scanned and
 * waits until the success text naming the gate appears.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.barcode;

import static com.galvanix.accesscontrol.SignedIn.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.remote.RemotesTab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the member opens a gate by scanning the QR code on it. */
@RunWith(RobolectricTestRunner.class)
public class RemoteBarcodeFragmentTest {

    @Test
    public void scanningTheGateCodeOpensIt() throws Exception {
        MainActivity main = RemotesTab.open();
        RemoteBarcodeFragment qr = find(main.getSupportFragmentManager(), RemoteBarcodeFragment.class);
        SignedIn.tap(qr.getView().findViewById(R.id.cardBarcodeScan));
        // Only the intent's action is checked, because the scanner app never runs here; the
        // scanned value is delivered on its own below.
        assertEquals("com.google.zxing.client.android.SCAN", shadowOf(main).getNextStartedActivity().getAction());

        RemotesTab.scanned(qr, "https://dunkirk.example/Cases/Pulse?Barcode=00F1E2D3C4B5.1");
        RemotesTab.shows(main, "Successful: Pedestrian Turnstile");
    }
}
