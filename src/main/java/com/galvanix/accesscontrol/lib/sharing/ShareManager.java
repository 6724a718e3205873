/*
 * Keeps a lazily created singleton registry of share targets, keyed by each target's integer
 * label, and passes share requests to a chosen target. The constructor offers six targets, but
 * only those whose register() returns true are kept. Callers list the options, build an
 * ArrayAdapter from them, or find one by its toString() tag. They then call shareVia, which packs
 * the recipient number, subject and text into a Bundle for the target's onShare.
 */
package com.galvanix.accesscontrol.lib.sharing;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.galvanix.accesscontrol.lib.sharing.sharevia.IShareVia;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaOther;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaSMS;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaSignal;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaTelegram;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaWhatsapp;
import com.galvanix.accesscontrol.lib.sharing.sharevia.ShareViaWhatsappBusiness;
import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareManager {
    private static ShareManager mInstance;
    /**
     * Keyed by getLabel(): a target whose label equals an earlier one replaces it. Because this is
     * a HashMap, getOptions does not follow registration order.
     */
    private Map<Integer, IShareVia> mShareOptions;

    private ShareManager() {
        mShareOptions = new HashMap<>();
        this.addOption(new ShareViaWhatsapp())
                .addOption(new ShareViaSMS())
                .addOption(new ShareViaTelegram())
                .addOption(new ShareViaOther())
                .addOption(new ShareViaWhatsappBusiness())
                .addOption(new ShareViaSignal());
    }

    public static ShareManager getInstance() {
        if (mInstance == null) {
            mInstance = new ShareManager();
        }
        return mInstance;
    }

    public ShareManager addOption(IShareVia shareVia) {
        if (shareVia.register()) {
            mShareOptions.put(shareVia.getLabel(), shareVia);
        }
        return this;
    }

    /**
     * Reports 0 without creating the singleton when getInstance has not yet run.
     */
    public static int getOptionSize() {
        if (mInstance != null && mInstance.mShareOptions != null) {
            return mInstance.mShareOptions.size();
        }
        return 0;
    }

    public IShareVia getShareViaByTag(String tag) {
        // Returns the first target, in map iteration order, whose non-empty toString() equals tag
        // ignoring case, or null when none matches.
        for (IShareVia shareOption: mShareOptions.values()) {
            String shareOptionTag = shareOption.toString();

            if (!StringHelper.isNullOrEmpty(shareOptionTag) && shareOptionTag.equalsIgnoreCase(tag)) {
                return shareOption;
            }
        }
        return null;
    }

    public List<IShareVia> getOptions() {
        return new ArrayList<>(mShareOptions.values());
    }

    public static ArrayAdapter<IShareVia> getAdapter(Context context) {
        // ArrayAdapter shows each item's toString() in the one-line row layout.
        return new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, getInstance().getOptions());
    }

    public static Throwable shareVia(Context context, IShareVia via, String recipientNumber, String recipientResult) {
        // Overload that passes an empty string as the subject.
        return shareVia(context, via, recipientNumber, "", recipientResult);
    }

    public static Throwable shareVia(Context context, IShareVia via, String recipientNumber, String recipientSubject, String result) {
        Bundle parameters = new Bundle();
        parameters.putString("EXTRA_RECIPIENT_NUMBER", recipientNumber);
        parameters.putString("EXTRA_RESULT", result);
        parameters.putString("EXTRA_RECIPIENT_SUBJECT", recipientSubject);

        // Returns whatever the target's onShare returns.
        return via.onShare(context, parameters);
    }
}
