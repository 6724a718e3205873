/*
 * Sends the EXTRA_RESULT text as an e-mail by opening a chooser over ACTION_SENDTO with a mailto
 * URI, once both the text and the recipient extra are present. A missing value comes back as a
 * returned exception rather than a thrown one.
 */
package com.galvanix.accesscontrol.lib.sharing.sharevia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.galvanix.accesscontrol.lib.exceptions.NullMessageException;
import com.galvanix.accesscontrol.lib.exceptions.NullRecipientNumberException;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class ShareViaEmail implements IShareVia {

    @Override
    public boolean register() {
        return true;
    }


    @Override
    public Throwable onShare(Context context, Bundle extras) {
        String message = extras.getString(EXTRA_RESULT);
        // All double quotes are removed, so a result written with surrounding quotes arrives
        // without them; a null or empty text returns NullMessageException before anything is
        // started.
        if(!StringHelper.isNullOrEmpty(message))
            message = message.replace("\"", "");

        else
            return new NullMessageException();

        // The recipient e-mail address is passed in the number extra
        String phoneNumber = extras.getString(EXTRA_RECIPIENT_NUMBER);
        if(StringHelper.isNullOrEmpty(phoneNumber))
            return new NullRecipientNumberException();


        String subject = "";
        String subjectExtra = extras.getString(EXTRA_SUBJECT);
        if(!StringHelper.isNullOrEmpty(subjectExtra))
            subject = subjectExtra;

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL  , new String[]{phoneNumber});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT   , message);
        // The recipient appears both in EXTRA_EMAIL and as the mailto URI data.
        String mailTo = "mailto:" + phoneNumber;

        emailIntent.setData(Uri.parse(mailTo));
        // startActivity is not wrapped in a try here, so an exception from it reaches the caller
        // instead of being returned.
        context.startActivity(Intent.createChooser(emailIntent, "Send e-mail to"));
        return null;
    }

    @Override
    public int getIcon() {
        return 0;
    }

    @Override
    public int getLabel() {
        return 0;
    }

    @Override
    public String toString() {
        return "Email";
    }
}
