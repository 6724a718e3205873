/*
 * Signs in a member, enables a fake GPS provider and injects a fix on the application, then opens
 * the location setting from the main screen and taps the active-location button. The saved value
 * is checked twice: in AppData, as latitude and longitude joined by a comma, and in the Location
 * field the server returns for this device's contact.
 */
package com.galvanix.accesscontrol.modules.settings.options.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.network.NetworkManager;
import com.galvanix.openitemsdk.helpers.APIHelper;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;
import org.robolectric.Robolectric;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LocationSettingFragmentTest {

    @Test
    public void thePhonesFixIsSavedAsTheHomeLocation() throws Exception {
        SignedIn.member();
        // The GPS provider is marked enabled so the screen treats location as available.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-25.7479);
        here.setLongitude(28.2293);
        // The fix is set through the application's static setter, which is where the screen reads
        // the current position from.
        AccessControlApplication.setLocation(here);
        // Emptied so the poll below succeeds only once the tap has stored a new value.
        AppData.getInstance().setActiveLocation("");

        // The activity is made visible so the taps below reach laid-out views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingHost.tap(main, "Location");
        LocationSettingFragment screen = SettingHost.opened(main, LocationSettingFragment.class);
        SignedIn.tap(screen.requireView().findViewById(R.id.btn_active_location));

        // The stored string is the injected latitude and longitude joined by a comma; polling
        // allows for the save finishing after the tap.
        SignedIn.until(() -> "-25.7479,28.2293".equals(AppData.getInstance().getActiveLocation()));
        // The server holds the same position for the member.
        assertEquals("-25.7479,28.2293", SignedIn.await(NetworkManager.getHttpClient().volleyPOSTFormDataWithObservable(
                APIHelper.getBaseUrlWithPathString("/Contacts/GetContactByDeviceToken"), new HashMap<>())).JSONObjectResult.getString("Location"));
    }
}
