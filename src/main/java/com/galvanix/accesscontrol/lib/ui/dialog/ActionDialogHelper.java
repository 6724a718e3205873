/*
 * Static helpers that build a sheet fragment and show it on the given FragmentManager under the
 * tag "ActionSheet". The message-type sheet receives the company name and recipient number as
 * arguments under fixed keys. The three-argument overload passes a null click callback.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

public class ActionDialogHelper {
    public static void showQuickBookRowSelectActionSheet(FragmentManager fm, PreApprovalSheetFragment.ActionTypeActionSheetListener listener) {
        PreApprovalSheetFragment bookDialogFragment = new PreApprovalSheetFragment(listener);

        bookDialogFragment.show(fm, "ActionSheet");
    }

    public static void showMessageTypeActionSheet(FragmentManager fm, String phoneNumber, String companyName, View.OnClickListener callback) {
        NotifyViaSheetFragment messageTypeSheet = new NotifyViaSheetFragment(callback);

        Bundle args = new Bundle();
        args.putString("EXTRA_RESULT", companyName);
        args.putString("EXTRA_RECIPIENT_NUMBER", phoneNumber);

        messageTypeSheet.setArguments(args);
        messageTypeSheet.show(fm, "ActionSheet");
    }

    public static void showMessageTypeActionSheet(FragmentManager fm, String phoneNumber, String companyName) {
        showMessageTypeActionSheet(fm, phoneNumber, companyName, null);
    }
}
