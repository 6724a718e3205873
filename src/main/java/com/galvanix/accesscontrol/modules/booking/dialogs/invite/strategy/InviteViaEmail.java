/*
 * Sends an invitation by email: it builds an ACTION_SENDTO mailto intent addressed to the
 * contact's preferred email, sets a subject made from the client name and the contact's name, puts
 * the invite URL in the body, and starts it with the given context.
 */
package com.galvanix.accesscontrol.modules.booking.dialogs.invite.strategy;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.booking.dialogs.invite.utils.Contact;

public class InviteViaEmail implements InviteViaStrategy{
    @Override
    public String getLabel() {
        return "Email";
    }

    @Override
    public boolean isSupported(){
        // Reports support without checking whether any mail app is installed.
        return true;
    }

    @Override
    public void invite(Context context, Contact contact, String inviteUrl) {
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto",contact.getPreferredEmailAddress(), null));

        mailIntent.putExtra(Intent.EXTRA_SUBJECT, AppData.getInstance().getClientName() + ": " + contact.getName() + " Invitation");
        mailIntent.putExtra(Intent.EXTRA_TEXT, inviteUrl);

        context.startActivity(mailIntent);
    }
}
