/*
 * Builds a forced-update dialog with one store button and no dismiss control. The store link opens
 * the store app and falls back to the Play web page.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.R;

/**
 * Forced update: tells the user the minimum version the estate requires and offers only the way
 * to the store (AppGallery on Huawei devices, Play otherwise).
 */
public class MinimumAppVersionDialog {

    /**
     * Built once in the constructor; show only displays it.
     */
    private final ActionDialog mDialog;

    public MinimumAppVersionDialog(FragmentActivity activity, String minimumVersion, boolean isHuawei) {
        mDialog = new ActionDialog.Builder(activity)
                .setTitle(activity.getString(R.string.app_update_available))
                .setMessage(activity.getString(R.string.app_update_available_message) + " (" + minimumVersion + ")")
                .hideDimiss()
                .setAllowDimissOnOutsideClick(false)
                .setPrimaryAction(new ActionDialogButton(activity.getString(R.string.update_string), (d, v) -> {
                    // Uses the running app's own package, so the store opens this app's page.
                    String appPackageName = activity.getPackageName();
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse((isHuawei ? "appmarket://details?id=" : "market://details?id=") + appPackageName)));
                    } catch (ActivityNotFoundException anfe) {
                        // Reached when no installed app handles the store scheme, on Huawei
                        // devices too; the Play web page then opens in a browser.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                }))
                .create();
    }

    public void show() {
        // The constructor only builds the dialog, so nothing appears until this is called.
        mDialog.show();
    }
}
