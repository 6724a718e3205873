/*
 * Checks the categories that OpenItemScanTemperatureControl.setTemperature returns for a reading
 * (text or number) plus a correction. It also checks that the control keeps the corrected value
 * for hasFever() and for its display item.
 */
package com.galvanix.openitemsdk.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a guard screens a visitor's temperature; the corrected reading is shown and classified. */
@RunWith(RobolectricTestRunner.class)
public class OpenItemScanTemperatureControlTest {

    private OpenItemScanTemperatureControl control() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new OpenItemScanTemperatureControl(activity, null);
    }

    @Test
    public void aCorrectedReadingOverTheLimitIsAFever() throws Exception {
        OpenItemScanTemperatureControl temperature = control();

        // 37.3 plus the 0.2 correction is 37.5, which already counts as Fever.
        assertEquals("Fever", temperature.setTemperature("37.3", 0.2));

        assertTrue(temperature.hasFever());
        // The display text shows the corrected value to two decimals, followed by °C.
        assertEquals("37.50°C", ((com.galvanix.openitemsdk.helpers.communication.TemperaturePhotoContract) temperature.getDisplayItem()).PhotoText);
    }

    @Test
    public void thirtyFiveIsHypothermiaAndJustBelowThirtySevenAndAHalfIsNormal() throws Exception {
        OpenItemScanTemperatureControl temperature = control();

        assertEquals("Hypothermia", temperature.setTemperature(35.0, 0));
        // 37.49 is still Normal, and the hasFever() check below follows this latest reading.
        assertEquals("Normal", temperature.setTemperature(37.49, 0));
        assertFalse(temperature.hasFever());
        // A zero reading is Rejected rather than classed as hypothermia.
        assertEquals("Rejected", temperature.setTemperature("0", 0));
    }
}
