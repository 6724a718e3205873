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
        OpenItemData.getInstance().setIsInBackground(false);
        RegularsFragment regulars = FragmentHost.show(new RegularsFragment());
        // Sipho visited the member before but is not one of her regulars, so the server turns down booking him in
        VisitorArrayItem sipho = new VisitorArrayItem();
        sipho.VisitorName = "Sipho Khumalo";
        sipho.PersonIdentifier = "9002025009081";
        sipho.ContactNumber = "27825550150";
        sipho.VisitorSchedule = new VisitorSchedule();
        sipho.VisitorSchedule.Comments = "Hi Sipho Khumalo, your access PIN for Dunkirk Estate is 40418.";

        regulars.RegularUpdate(sipho);
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("Regular visitor not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
