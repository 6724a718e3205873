/*
 * Sends a sticky battery broadcast, builds the BatterySetting row through SettingHost.row, and
 * checks that its detail text shows the level as a percentage of the scale.
 */
package com.galvanix.accesscontrol.modules.settings.options.battery;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.BatteryManager;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.SettingHost;
import com.galvanix.accesscontrol.utils.Battery;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: a guard sees the device's battery level in the settings. */
@RunWith(RobolectricTestRunner.class)
public class BatterySettingTest {

    @Test
    public void showsTheBatteryLevelTheSystemReports() {
        // Level 45 on scale 50 gives 45 / 50 × 100 = 90.0; because the scale isn't 100, this
        // proves the level is divided by the scale rather than shown raw.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));

        TextView details = SettingHost.row(f -> new BatterySetting(f, Battery.getInstance(f.getContext()))).findViewById(R.id.tv_detail);

        assertEquals("Battery Percentage: 90.0", details.getText().toString());
    }
}
