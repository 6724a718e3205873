/*
 * Drives the vehicle screen from adding a vehicle by scanning a licence disc to deregistering it,
 * checking both the list on screen and the view model's posted data. The test opens Vehicles from
 * the settings list, taps the add button and confirms the ActionDialog. It answers the scanner's
 * activity-for-result with the disc text as a PDF_417 result. Once the registration appears it
 * reads the vehicle back from VehicleViewModel, taps its card, confirms deregistration and waits
 * for a new list or an exception.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.utils.Event;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VehicleViewModelTest {

    /** A South African vehicle licence disc as the PDF417 scan gives it (fields between '%'). */
    private static final String DISC = "%MVL1CC27%0159%4025T0KM%1%4025044W2P3X%CX12GPGP%Dkt43K%Hatchback (hedgeback)%VOLKSWAGEN%POLO VIVO%White%AAVZZZ6SZEU012345%CHZ123456%2027-08-31%";

    @Test
    public void theAddButtonScansADiscThatRegistersTheVehicleAndRemovingItTakesItOff() throws Exception {
        SignedIn.member();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingHost.tap(main, "Vehicles (1)"); // the seeded ND482915
        VehicleSettingFragment screen = SettingHost.opened(main, VehicleSettingFragment.class);
        RecyclerView list = screen.mVehicleRecycler;
        // The adapter is set after the screen opens, and the later lookups in the list need it.
        SignedIn.until(() -> list.getAdapter() != null);

        // The member presses the visible add button, continues and scans the disc.
        ArrayList<View> shown = new ArrayList<>();
        // Matching content descriptions as well finds the button whether it is labelled by text or
        // by a description.
        screen.requireView().findViewsWithText(shown, "Add vehicle", View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View add = shown.get(0);
        assertTrue(add.isShown());
        SignedIn.tap(add);
        // The confirmation dialog is found by its ActionDialog tag, and its primary action goes on
        // to the scan.
        SignedIn.until(() -> main.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null);
        SignedIn.tap(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ActionDialog")).getDialog()
                .findViewById(R.id.btnActionDialogPrimaryAction));
        ShadowActivity host = shadowOf(screen.requireActivity());
        // This takes the scanner launch, whose intent receiveResult needs to route the reply back.
        ShadowActivity.IntentForResult scan = host.getNextStartedActivityForResult();
        // The reply carries the disc text and its barcode format as SCAN_RESULT extras.
        host.receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", DISC).putExtra("SCAN_RESULT_FORMAT", "PDF_417"));

        // The list shows the registered vehicle.
        SignedIn.until(() -> SignedIn.withText(list, "CX12GPGP") != null);

        VehicleViewModel model = screen.mViewModel;
        RegisteredVehicle polo = null;
        // Reads the list held by the latest Event through peek and keeps the vehicle whose
        // registration came from the scan.
        for (RegisteredVehicle v : model.onRequestRegisteredVehicles().getValue().peek()) if ("CX12GPGP".equals(v.mRegNo)) polo = v;
        assertNotNull(polo);
        // Make, model and colour must come from the disc's fields, joined with single spaces.
        assertEquals("VOLKSWAGEN POLO VIVO White", polo.mMake + " " + polo.mModel + " " + polo.mColour);

        // The member taps the vehicle's card, as the window lays it out, and continues to deregister it.
        SignedIn.tap(list.findContainingItemView(SignedIn.withText(list, "CX12GPGP")));
        // Tapping the card opens another ActionDialog, which confirms the deregistration.
        SignedIn.until(() -> main.getSupportFragmentManager().findFragmentByTag("ActionDialog") != null);
        // The current Event is kept so that the wait below, which compares by reference, can tell
        // when a new one has been posted.
        Event<List<RegisteredVehicle>> before = model.onRequestRegisteredVehicles().getValue();
        SignedIn.tap(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ActionDialog")).getDialog()
                .findViewById(R.id.btnActionDialogPrimaryAction));
        // the next list the view model posts
        SignedIn.until(() -> model.onRequestRegisteredVehicles().getValue() != before || model.onException().getValue() != null);
        // If the view model posted an exception instead of a new list, the test fails here.
        assertNull(model.onException().getValue());
        // No vehicle in the new list may still carry the removed registration.
        for (RegisteredVehicle v : model.onRequestRegisteredVehicles().getValue().peek()) assertNotEquals("CX12GPGP", v.mRegNo);
    }
}
