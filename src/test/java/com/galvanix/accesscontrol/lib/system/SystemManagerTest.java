package com.galvanix.accesscontrol.lib.system;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvanix.accesscontrol.config.AppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3's forced update: this build (7.0.99) must update when the estate's minimum is above it, part by part. */
@RunWith(RobolectricTestRunner.class)
public class SystemManagerTest {

    @Test
    public void anUpdateIsForcedOnlyBelowTheEstatesMinimumVersion() {
        // Versions compare part by part as numbers. A last part of 100 is above 99, though "100"
        // sorts below "99" as text.
        AppData.getInstance().setMobileAppMinimumVersion("7.0.100");
        assertTrue(SystemManager.isAppBelowMinimumClientVersion());
        // A build equal to the minimum is not below it.
        AppData.getInstance().setMobileAppMinimumVersion("7.0.99");
        assertFalse(SystemManager.isAppBelowMinimumClientVersion());
        // 6.9.200 is below 7.0.99 despite its larger last part, because the earlier parts decide
        // first.
        AppData.getInstance().setMobileAppMinimumVersion("6.9.200");
        assertFalse(SystemManager.isAppBelowMinimumClientVersion());
    }
}
