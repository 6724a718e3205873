/*
 * Checks that the version row shows the word Version followed by the installed versionName. The
 * expected value comes from the package manager, so the test follows whatever version the build
 * declares.
 */
package com.galvanix.accesscontrol.modules.settings.options.version;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: the user reads the app's version in the settings. */
@RunWith(RobolectricTestRunner.class)
public class VersionSettingTest {

    @Test
    public void showsTheInstalledVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Flag 0 asks for the basic package info, which includes versionName.
        String installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;

        // SettingHost.row builds the row from the VersionSetting constructor reference.
        TextView version = SettingHost.row(VersionSetting::new).findViewById(R.id.tv_version);

        assertEquals("Version " + installed, version.getText().toString());
    }
}
