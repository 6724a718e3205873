/*
 * Builds an exit work item by hand, with the entry's security check on one side and a person
 * lookup result on the other, and hands it to the difference screen through the shared
 * OpenItemData singleton, which must be set before setup() since the screen is started with no
 * intent. The test then reads the first comparison row, the entry gate label and the loading
 * button, taps Done, and checks the result code and the validation message the screen wrote back
 * into the same work item.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.controls.ValueComparatorControl;
import com.galvanix.openitemsdk.helpers.communication.SecurityCheckContract;
import com.galvanix.openitemsdk.helpers.communication.VisitorContract;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** Job 30: on the way out the guard sees entry and exit side by side; a different ID at exit is flagged and recorded. */
@RunWith(RobolectricTestRunner.class)
public class AccessTransactionDifferenceActivityTest {

    @Test
    public void aDifferentIdAtExitIsShownAndRecorded() throws Exception {
        SecurityCheckContract entry = new SecurityCheckContract();
        entry.SecurityCheckID = 311;
        entry.GateCheckpointName = "Main Gate In";
        // Three hours before now: 3 × 3600 × 1000 = 10,800,000 ms back from the current time.
        entry.CreationDate = new Date(System.currentTimeMillis() - 3 * 3600 * 1000L);
        entry.VisitorContract = new VisitorContract();
        entry.VisitorContract.PersonIdentifier = "8001015009087";
        entry.VisitorContract.VisitorName = "Grace Mokoena";
        WorkItem exit = new WorkItem();
        exit.workItemListItem = new WorkItemListItem();
        exit.setEntranceSecurityCheck(entry);
        // The exit side's identifier comes from this JSON's PersonIdentifier key; it differs from
        // the entry's identifier, so the comparison must report no match.
        exit.getPersonResult = new JSONObject().put("PersonIdentifier", "9002025009081");
        exit.visitorName = "Sipho Khumalo";
        OpenItemData.getInstance().currentWorkItem = exit;
        AccessTransactionDifferenceActivity activity = Robolectric.buildActivity(AccessTransactionDifferenceActivity.class).setup().get();

        LinearLayout comparisons = activity.findViewById(R.id.ll_host);
        // Child 0 of the host is the ID comparison: the entry's identifier on the left label, the
        // exit's on the right.
        ValueComparatorControl id = (ValueComparatorControl) comparisons.getChildAt(0);
        // the comparisons stand one under the other, each across the screen, so their values have room
        assertEquals(comparisons.getWidth(), id.getWidth());
        assertEquals("8001015009087", id.getLeftLabelText());
        assertEquals("9002025009081", id.getRigthLabelText());
        assertTrue(!id.getMatch());
        assertEquals("Main Gate In", ((TextView) activity.findViewById(R.id.tv_entry_gate)).getText().toString());
        assertFalse(activity.findViewById(R.id.button_loading).isShown()); // nothing is loading: no Abort
        SignedIn.tap(activity.findViewById(R.id.button_done));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // contains rather than equals, since the message may carry other text; each side gives the
        // identifier, a dash, then the name, with a comma and a newline between entry and exit.
        assertTrue(exit.getValidationMessage().contains("Entry PersonIdentifier: 8001015009087 - Grace Mokoena,\nExit PersonIdentifier: 9002025009081 - Sipho Khumalo"));
    }
}
