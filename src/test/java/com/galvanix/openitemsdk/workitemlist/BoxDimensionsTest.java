/*
 * Tests parcel weight and size entry on BoxDimensions and the row text of BoxDimensionsAdapter.
 * The first test puts a delivery with one all-zero box in the OpenItemData singleton and opens the
 * screen for box position 0. With three of the four sliders set, Done is refused; once the fourth
 * is set, the screen finishes OK and the box holds the values. The second test binds one box to a
 * row and checks how its size and weight are shown.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.SliderControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job: a guard records a parcel's weight and size for the document it belongs to. */
@RunWith(RobolectricTestRunner.class)
public class BoxDimensionsTest {

    /** The guard drags the slider to the value. */
    private static void drag(SliderControl slider, int value) {
        // setProgress reports fromUser as false to the listener, so the listener is called again
        // with true, as a real drag would report it.
        slider.seekBar.setProgress(value);
        shadowOf(slider.seekBar).getOnSeekBarChangeListener().onProgressChanged(slider.seekBar, value, true);
    }

    @Test
    public void theEnteredSizeIsKeptOnTheBoxOnlyOnceEveryValueIsSet() {
        WorkItem delivery = new WorkItem();
        delivery.document = delivery.new Document();
        delivery.document.boxes = new ArrayList<>();
        // Every number starts at 0, so none of the values counts as set yet.
        delivery.document.boxes.add(new BoxDimensionsItem("BX-001", 0, 0, 0, 0, 0));
        OpenItemData.getInstance().currentWorkItem = delivery;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BoxDimensions.class).putExtra("BOX_POSITION", 0);
        BoxDimensions activity = Robolectric.buildActivity(BoxDimensions.class, intent).setup().get();
        LinearLayout sliders = activity.findViewById(R.id.lin_container);
        // Each of the four sliders must be as wide as the container.
        for (int i = 0; i < 4; i++) assertEquals("the sliders stand one under the other, full width", sliders.getWidth(), sliders.getChildAt(i).getWidth());

        int[] kilosWidthHeight = {12, 40, 30};
        // The first three sliders get 12 kg, width 40 and height 30; the fourth, length, stays 0.
        for (int i = 0; i < 3; i++) drag((SliderControl) sliders.getChildAt(i), kilosWidthHeight[i]);
        SignedIn.tap(activity.findViewById(R.id.button_done));
        assertFalse("the length is still 0", activity.isFinishing());

        // the length slider, below the foot of the screen: the finger scrolls to it and taps its middle
        SignedIn.tap(((SliderControl) sliders.getChildAt(3)).seekBar);
        // The tap at the middle of the length slider gave it 50, so every value is now set and
        // Done is accepted.
        SignedIn.tap(activity.findViewById(R.id.button_done));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // 30, 40 and 50 are the height, width and length from the sliders, and the 12 kg are
        // printed with one decimal.
        assertEquals("30x40x50, 12.0kg", delivery.document.boxes.get(0).toString());
        assertTrue(delivery.document.boxes.get(0).isValid());
    }

    @Test
    public void aBoxRowShowsGramsAsThousandthsOfAKilo() {
        ArrayList<BoxDimensionsItem> boxes = new ArrayList<>();
        // The constructor takes the numbers in a different order from the one toString prints, as
        // the assertion below shows.
        boxes.add(new BoxDimensionsItem("BX-002", 10, 20, 30, 2, 5));
        BoxDimensionsAdapter adapter = new BoxDimensionsAdapter(boxes, null);
        BoxDimensionsAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        // The two middle numbers come first in the size, and 2 kg with 5 g give 2 + 5/1000 = 2.005
        // kg.
        assertEquals("20x10x30, 2.005kg", row.tvBoxDimensions.getText().toString());
    }
}
