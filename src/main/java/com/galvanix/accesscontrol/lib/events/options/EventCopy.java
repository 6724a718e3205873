/*
 * Copies an event's subject and message to the system clipboard as plain text, with the subject as
 * the clip's label and the message as its content. onAction reports failure by returning the
 * caught exception instead of throwing it, and returns null otherwise, including when nothing was
 * copied.
 */
package com.galvanix.accesscontrol.lib.events.options;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

public class EventCopy implements IEventOption {
    /**
     * On event option selected.
     */
    @Override
    public Throwable onAction(Fragment fragment, Bundle args) {
        try {
            // A null fragment, or an activity that is finishing or null, skips the copy and still
            // returns null.
            if(fragment != null && !UIHelper.isFinishingOrNull(fragment.getActivity())) {
                String subject = args.getString(IEventOption.EXTRA_EVENT_SUBJECT);
                // Null or empty values become empty strings, so the clip gets a label and text
                // even when the bundle lacks these extras.
                if (StringHelper.isNullOrEmpty(subject)) subject = "";

                String message = args.getString(IEventOption.EXTRA_EVENT_MESSAGE);
                if (StringHelper.isNullOrEmpty(message)) message = "";

                ClipboardManager clipboard = (ClipboardManager)
                        fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(subject, message);
                clipboard.setPrimaryClip(clip);
            }
        }catch (Exception ex){
            // Any exception, including the one raised when args is null, is handed back to the
            // caller.
            return ex;
        }
        return null;
    }

    /**
     * Get Icon of the event option.
     *
     * @return icon to display
     */
    @Override
    public int getIcon() {
        return R.drawable.ic_copy;
    }

    /**
     * Get name of the option.
     *
     * @return name of the event option
     */
    @Override
    public String getLabel() {
        return "Copy Event";
    }
}
