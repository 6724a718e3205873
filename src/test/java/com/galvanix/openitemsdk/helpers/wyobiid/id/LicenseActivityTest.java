/*
 * Drives LicenseActivity through activation and verification against a licence server that
 * refuses. It then checks the screen's indicator, the Rosetta state stored under the client key,
 * and that decoding the bundled test licence fails. Build.SUPPORTED_ABIS is forced to a single
 * arm64-v8a entry before the test and put back after it, since that static field is shared by
 * every test in the JVM.
 */
package com.galvanix.openitemsdk.helpers.wyobiid.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.os.Build;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.garbezo.rosetta.Rosetta;
import com.garbezo.rosetta.lib.utils.DataConverter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Job 40: the guard activates the Garbezo ID licence; the licence server refuses, so the decoder stays disabled. */
@RunWith(RobolectricTestRunner.class)
public class LicenseActivityTest {

    /**
     * The device's own ABIs, kept so restoreAbis can put them back.
     */
    private String[] abis;

    @Before
    public void armDevice() {
        abis = Build.SUPPORTED_ABIS;
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
    }

    @After
    public void restoreAbis() {
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", abis);
    }

    @Test
    public void refusedActivationLeavesTheLicenceInactive() throws Exception {
        // The same key is passed to Rosetta.getState below, so both read one licence record.
        OpenItemData.getInstance().setClientConfigKey("DUNKIRK");
        LicenseActivity screen = Robolectric.buildActivity(LicenseActivity.class).setup().get();
        assertEquals("In Active", screen.tvActiveIndicator.getText().toString());
        assertFalse(screen.findViewById(com.galvanix.openitemsdk.R.id.tvName).isShown()); // no licence read: no licence card

        SignedIn.tap(screen.btnActivate);
        // The latest dialog is the activity's own download dialog, showing that activation has
        // started.
        assertSame(screen.mDownloadFile, ShadowDialog.getLatestDialog()); // the activation is under way
        // Verify is tapped only after the download dialog has closed, so verification never
        // overlaps the activation.
        SignedIn.until(() -> !screen.mDownloadFile.isShowing());
        SignedIn.tap(screen.btnVerify);
        // The wait ends once "Verification Exception" appears anywhere in the window's views.
        SignedIn.until(() -> SignedIn.withText(screen.getWindow().getDecorView(), "Verification Exception") != null);

        assertEquals("In Active", screen.tvActiveIndicator.getText().toString());
        assertEquals(Rosetta.State.INACTIVE, Rosetta.getState(screen, "DUNKIRK"));
        // test() subscribes to the decode; an IllegalStateException is expected because the
        // licence stayed inactive.
        Rosetta.getInstance().decode(DataConverter.hexStringToByteArray(LicenseActivity.TESTDLLicense)).test().assertError(IllegalStateException.class);
    }
}
