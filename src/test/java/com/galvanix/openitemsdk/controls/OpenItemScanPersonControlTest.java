/*
 * Gives a passenger row a visitor that has only a name and checks that the row reports itself
 * invalid.
 */
package com.galvanix.openitemsdk.controls;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.galvanix.openitemsdk.helpers.communication.VisitorContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: a passenger row of the persons step needs the person's photo before it is accepted. */
@RunWith(RobolectricTestRunner.class)
public class OpenItemScanPersonControlTest {

    @Test
    public void aVisitorWithoutAFaceNeedsAPhotoTaken() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OpenItemScanPersonControl row = new OpenItemScanPersonControl(activity, null);
        VisitorContract visitor = new VisitorContract();
        // No photo or face fields are set, so the missing photo is the only thing that can make
        // isValid false.
        visitor.VisitorName = "Thabo Mokoena";

        row.setVisitorContract(visitor);

        assertFalse(row.isValid());
    }
}
