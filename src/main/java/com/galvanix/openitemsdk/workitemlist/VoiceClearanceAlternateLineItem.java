/*
 * Adapts one alternate-line contact of VoiceClearanceActivity to a list-dialog row whose title is
 * its position and name and whose item is the contact number masked with the activity's mask.
 */
package com.galvanix.openitemsdk.workitemlist;

import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.ContactContract;

class VoiceClearanceAlternateLineItem implements DialogHelper.ListDialogItem {
    final VoiceClearanceActivity activity;
    final ContactContract contact;

    VoiceClearanceAlternateLineItem(VoiceClearanceActivity voiceClearanceActivity, ContactContract contactContract) {
        this.activity = voiceClearanceActivity;
        this.contact = contactContract;
    }

    public String getTitle() {
        // Position comes from indexOf on the activity's alternateLines, so index 0 gives "1)
        // name". A contact not in that list gets indexOf -1 and the title "0) name".
        return (this.activity.alternateLines.indexOf(this.contact) + 1) + ") " + this.contact.realmGet$ContactName();
    }

    public String getItem() {
        return StringHelper.maskTelephoneNumber(this.activity.mask, this.contact.realmGet$ContactNumber());
    }
}
