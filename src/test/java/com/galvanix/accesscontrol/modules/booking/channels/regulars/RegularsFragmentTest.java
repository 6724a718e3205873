/*
 * Checks that when the server turns down RegularUpdate for a visitor no longer on the member's
 * regulars, RegularsFragment shows the server's message in an alert dialog instead of going on to
 * the prompt that would notify the visitor.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import static com.galvanix.accesscontrol.SignedIn.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.galvanix.accesscontrol.FragmentHost;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.openitemsdk.config.OpenItemData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The regulars list of the bookings channel. */
@RunWith(RobolectricTestRunner.class)
public class RegularsFragmentTest {

    @Test
    public void anUpdateTheServerTurnsDownShowsItsMessageInsteadOfTheNotifyPrompt() throws Exception {
        SignedIn.member();
        // Foreground, so the error dialog is shown.
        OpenItemData.getInstance().setIsInBackground(false);
        RegularsFragment regulars = FragmentHost.show(new RegularsFragment());
        // Thandi was taken off the member's regulars after the list was loaded, so the server turns down booking her in
        VisitorArrayItem thandi = new VisitorArrayItem();
        // The visitor is built by hand, not taken from the loaded list, so it can name someone the
        // server no longer lists.
        thandi.VisitorName = "Thandi Mahlangu";
        thandi.PersonIdentifier = "9404040009087";
        thandi.ContactNumber = "27825550152";
        thandi.VisitorSchedule = new VisitorSchedule();
        thandi.VisitorSchedule.Comments = "Hi Thandi Mahlangu, your access PIN for Dunkirk Estate is 40418.";

        regulars.RegularUpdate(thandi);
        // The dialog must be both created and showing before its message is read.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The message is the server's own text.
        assertEquals("Regular visitor not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
