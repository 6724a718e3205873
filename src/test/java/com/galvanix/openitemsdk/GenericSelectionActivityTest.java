/*
 * Drives the selection screen with three lookup items passed in the intent. It checks that all
 * three rows show, that typing in the search box narrows them to one, and that tapping that row
 * finishes the screen with RESULT_OK and returns that item in the result intent. The helper builds
 * each item through its realm setters.
 */
package com.galvanix.openitemsdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.LookupItemContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Job: the guard picks one item from the list the selection screen is given, searching it by name. */
@RunWith(RobolectricTestRunner.class)
public class GenericSelectionActivityTest {

    /**
     * Sets the code and the name through the realm accessors; the final assertion expects
     * _display() of the picked item to give back this name.
     */
    private static LookupItemContract item(String code, String name) {
        LookupItemContract item = new LookupItemContract();
        item.realmSet$Code(code);
        item.realmSet$Name(name);
        return item;
    }

    @Test
    public void theGivenItemsShowNarrowToTheSearchAndTheTappedOneIsReturned() {
        ArrayList<IDisplayItem> items = new ArrayList<>();
        items.add(item("GATE", "Main gate"));
        items.add(item("POOL", "Pool"));
        items.add(item("GYM", "Gym"));
        // putExtra with an ArrayList resolves to the Serializable overload, so the items reach the
        // screen as one serializable list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenericSelectionActivity.class)
                .putExtra(GenericSelectionActivity.PROPERTY_TITLE, "Select Area")
                .putExtra(GenericSelectionActivity.PROPERTY_LIST_OBJECT, items);
        GenericSelectionActivity select = Robolectric.buildActivity(GenericSelectionActivity.class, intent).setup().get();
        RecyclerView rows = select.findViewById(R.id.recycler_generic);
        // RecyclerView creates child rows only during layout, so without this pass getChildCount
        // would be 0 instead of 3.
        FragmentHost.layout(select.getWindow().getDecorView());
        assertEquals(3, rows.getChildCount());

        SignedIn.tap(select.findViewById(R.id.button_search));
        ((EditText) select.findViewById(R.id.et_search)).setText("po");
        // Layout runs again so the rows match the filtered list; "po" is expected to leave only
        // the item named "Pool".
        FragmentHost.layout(select.getWindow().getDecorView());
        assertEquals(1, rows.getChildCount());

        // Index 0 is the first row of the filtered list, the Pool item, and not GATE, which was
        // first in the list given to the screen.
        SignedIn.tapRow(rows, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals("Pool", ((IDisplayItem) shadowOf(select).getResultIntent().getSerializableExtra(GenericSelectionActivity.PROPERTY_SELECTED))._display());
    }
}
