/*
 * Shows the panic tab to a member whose contract lacks the SOS feature and checks that the paywall
 * is visible with its message. Tapping buy and confirming should show the enable message and mark
 * advanced features as requested on the member's server record. The panic tab must be allowed
 * before it opens.
 */
package com.galvanix.accesscontrol.modules.panic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.openitemsdk.helpers.APIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** Job: a member without SOS taps "buy" on the panic tab's paywall and confirms; the estate gets the feature request. */
@RunWith(RobolectricTestRunner.class)
public class PanicButtonFragmentPaywallTest {

    @Test
    public void confirmingThePaywallRequestsTheSOSFeature() throws Exception {
        // the estate sells panic as an advanced feature; Ben's contract (seeded) does not include it
        SignedIn.member("27825550102");
        SignedIn.allowThePanicTab();

        MainActivity main = SignedIn.tab(R.string.lblPanicButtonTitleText);
        SignedIn.until(() -> SignedIn.find(main.getSupportFragmentManager(), PanicButtonFragment.class) != null
                && SignedIn.find(main.getSupportFragmentManager(), PanicButtonFragment.class).getView() != null);
        View panic = SignedIn.find(main.getSupportFragmentManager(), PanicButtonFragment.class).requireView();
        // The paywall overlay must be visible, since this member lacks the feature.
        assertEquals(View.VISIBLE, panic.findViewById(R.id.rel_paywall_panic).getVisibility());
        assertEquals("Panic is an advanced feature of your estate.", ((TextView) panic.findViewById(R.id.tv_paywall_panic)).getText().toString());

        SignedIn.tap(panic.findViewById(R.id.tv_paywall_buy));
        // Tapping buy shows a confirmation dialog, and its positive button sends the request.
        SignedIn.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The success message appears once the request is answered; the test polls the latest
        // dialog's message until it matches.
        SignedIn.until(() -> messageOf(ShadowDialog.getLatestDialog()).equals(main.getString(R.string.panic_enable_message)));
        // The contact is looked up by the device's token with an empty form body, and its record
        // must now show advanced features as requested.
        assertTrue(SignedIn.await(NetworkManager.getHttpClient().volleyPOSTFormDataWithObservable(
                APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), new HashMap<>())).JSONObjectResult.getBoolean("AdvancedFeaturesRequested"));
    }

    /**
     * Returns an empty string when there is no dialog or it has no message view, so the polling
     * wait keeps checking instead of throwing.
     */
    private static String messageOf(Dialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }
}
