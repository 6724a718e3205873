/*
 * Checks that confirming the Storage action deletes files from the camera folder under DCIM and
 * from the public downloads folder. The test creates one file in each and opens Storage on a guard
 * device. It then waits for the confirmation dialog tagged ActionDialog, taps its primary button
 * and polls until both files are gone.
 */
package com.galvanix.accesscontrol.modules.settings.options.storage;

import com.galvanix.accesscontrol.SignedIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.fragment.app.DialogFragment;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.GuardDevice;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Job: a guard frees storage by clearing the camera photos and the downloads. */
@RunWith(RobolectricTestRunner.class)
public class StorageSettingTest {

    @Test
    public void confirmingClearsCameraPhotosAndDownloads() throws Exception {
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Each folder must already exist or be created here; mkdirs returns false on failure,
        // which fails the test before any file is made.
        assertTrue((camera.isDirectory() || camera.mkdirs()) && (downloads.isDirectory() || downloads.mkdirs()));
        File photo = new File(camera, "IMG_0001.jpg");
        File download = new File(downloads, "manual.pdf");
        // createNewFile returns false if the file already exists, so a file left behind by an
        // earlier run fails this assertion.
        assertTrue(photo.createNewFile() && download.createNewFile());

        GuardDevice.workList();
        MainActivity main = GuardDevice.main();
        SettingHost.tap(main, "Storage");
        // The dialog may not be added at once, so the test polls for the tagged fragment.
        SignedIn.until(() -> main.getSupportFragmentManager().findFragmentByTag("ActionDialog") instanceof DialogFragment);
        SignedIn.tap(((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ActionDialog")).getDialog()
                .findViewById(R.id.btnActionDialogPrimaryAction));

        // Deletion is asynchronous, so the test waits until both files are gone.
        SignedIn.until(() -> !photo.exists() && !download.exists());
        assertFalse(photo.exists());
    }
}
