package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.utils.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VehicleViewModelTest {

    /** A South African vehicle licence disc as the PDF417 scan gives it (fields between '%'). */
    private static final String DISC = "%MVL1CC27%0159%4025T0KM%1%4025044W2P3X%CX12GPGP%Dkt43K%Hatchback (hedgeback)%VOLKSWAGEN%POLO VIVO%White%AAVZZZ6SZEU012345%CHZ123456%2027-08-31%";

    @Test
    public void aScannedDiscRegistersTheVehicleAndRemovingItTakesItOff() throws Exception {
        SignedIn.member();
        VehicleViewModel model = new VehicleViewModel();

        model.requestAddRegisteredVehicle(DISC, "");
        List<RegisteredVehicle> vehicles = vehicles(model);
        RegisteredVehicle polo = null;
        for (RegisteredVehicle v : vehicles) if ("CX12GPGP".equals(v.mRegNo)) polo = v;
        assertEquals("VOLKSWAGEN POLO VIVO White", polo.mMake + " " + polo.mModel + " " + polo.mColour);

        model.requestRemoveRegisteredVehicle(polo);
        RegisteredVehicle left = null;
        for (RegisteredVehicle v : vehicles(model)) if ("CX12GPGP".equals(v.mRegNo)) left = v;
        assertNull(left);
    }

    /** The next list the view model posts after a request. */
    private static List<RegisteredVehicle> vehicles(VehicleViewModel model) {
        Event<List<RegisteredVehicle>> before = model.onRequestRegisteredVehicles().getValue();
        SignedIn.until(() -> model.onRequestRegisteredVehicles().getValue() != before || model.onException().getValue() != null);
        assertNull(model.onException().getValue());
        return model.onRequestRegisteredVehicles().getValue().peek();
    }
}
