package com.galvanix.openitemsdk.scan;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.openitemsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a guard looks a vehicle up online by its registration and sees the vehicle and its resident. */
@RunWith(RobolectricTestRunner.class)
public class ScanResultActivityTest {

    @Test
    public void aRegisteredResidentsVehicleIsShownWithItsResident() throws Exception {
        GuardDevice.enrol();
        GuardDevice.post("Contacts/AddVehicle", "VehicleRegNo", "CA777123", "VehicleMake", "TOYOTA",
                "Barcode", "%MVL1CC09%0154%4025T0LS%1%4025T0LSJS41%CA777123%BDS005W%Sedan%TOYOTA%COROLLA%White / Wit%AHT123%E1%2027-01-31%");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanResultActivity.class).putExtra("SCAN_RESULT_EXTRA_REGNO", "CA777123");
        ScanResultActivity activity = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();

        TextView body = activity.findViewById(R.id.tv_body);
        TextView resident = activity.findViewById(R.id.tv_resident);
        SignedIn.until(() -> body.getText().toString().contains("COROLLA"));
        assertTrue(body.getText().toString(), body.getText().toString().startsWith("Registration: CA777123\nMake: TOYOTA\nModel: COROLLA\nColour: White / Wit"));
        assertTrue(resident.getText().toString(), resident.getText().toString().startsWith("Residence: A12\nResident Name: Anna Naidoo"));
    }
}
