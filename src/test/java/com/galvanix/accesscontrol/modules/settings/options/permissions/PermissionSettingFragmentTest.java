package com.galvanix.accesscontrol.modules.settings.options.permissions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the user reviews the app's permissions; the page shows whether all are granted. */
@RunWith(RobolectricTestRunner.class)
public class PermissionSettingFragmentTest {

    private PermissionSettingFragment open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PermissionSettingFragment page = new PermissionSettingFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static int heading(PermissionSettingFragment page) {
        return ((ColorDrawable) page.tvPageHeading.getBackground()).getColor();
    }

    @Test
    public void allGrantedShowsTheListInGreenAndAMissingOneInRed() {
        PermissionSettingFragment missing = open();
        assertEquals(7, missing.mPermissionRecycler.getAdapter().getItemCount());
        assertEquals(ContextCompat.getColor(missing.requireContext(), R.color.important), heading(missing));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.CAMERA, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.RECEIVE_SMS, Manifest.permission.SEND_SMS);
        PermissionSettingFragment granted = open();
        assertEquals(ContextCompat.getColor(granted.requireContext(), R.color.success), heading(granted));
        assertEquals("File System: Stable", granted.tvFileSystemStatus.getText().toString());
    }
}
