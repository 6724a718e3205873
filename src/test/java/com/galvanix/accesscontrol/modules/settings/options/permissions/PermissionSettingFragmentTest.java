/*
 * Checks that the permissions page colours its heading by whether the permissions are granted. On
 * a guard device the page is first opened with nothing granted, and the heading must use the
 * important colour. Then the listed permissions are granted through Robolectric's shadow
 * application and the page is opened again. This time it must show the success colour and a stable
 * file system status. heading reads the colour straight from the heading's background drawable.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;
import com.galvanix.openitemsdk.GuardDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the user reviews the app's permissions; the page shows whether all are granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingFragmentTest {

    /**
     * The casts expect the background to be a ColorDrawable; any other drawable throws
     * ClassCastException and fails the test.
     */
    private static int heading(PermissionSettingFragment page) {
        return ((ColorDrawable) page.tvPageHeading.getBackground()).getColor();
    }

    @Test
    public void allGrantedShowsTheListInGreenAndAMissingOneInRed() {
        GuardDevice.workList();
        MainActivity main = GuardDevice.main();
        SettingHost.tap(main, "Permissions");
        PermissionSettingFragment missing = SettingHost.opened(main, PermissionSettingFragment.class);
        // Seven rows are expected before anything is granted.
        assertEquals(7, missing.mPermissionRecycler.getAdapter().getItemCount());
        assertEquals(ContextCompat.getColor(missing.requireContext(), R.color.important), heading(missing));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS);
        // The page is popped and reopened so that a new fragment reads the permissions as they are
        // after the grant.
        missing.getParentFragmentManager().popBackStackImmediate();
        SettingHost.tap(main, "Permissions");
        PermissionSettingFragment granted = SettingHost.opened(main, PermissionSettingFragment.class);
        assertEquals(ContextCompat.getColor(granted.requireContext(), R.color.success), heading(granted));
        // The file system status text is also checked on the reopened page.
        assertEquals("File System: Stable", granted.tvFileSystemStatus.getText().toString());
    }
}
