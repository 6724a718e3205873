/*
 * Adds a "User Manual" entry to the settings list that opens the manual URL held in AppData. A
 * click downloads the file when the URL contains ".pdf", after checking storage write permission;
 * any other URL opens in a browser through an ACTION_VIEW intent. onRegister shows the entry only
 * to non-guard users who have a non-empty manual URL, which is what lets onClick read the URL
 * without a null check.
 */
package com.galvanix.accesscontrol.modules.settings.options.usermanual;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.DownloadHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;


public class UserManualSetting extends Setting {
    private final static String TAG = "UserManualSetting";
    /**
     * Holds the most recent download task; each PDF download replaces it, so it is never cleared.
     */
    static DownloadHelper.PDFDownloadTask mDownloadTask = null;

    public UserManualSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        String url = AppData.getInstance().getMobileAppAndroidUserManual();

        if (url.contains(".pdf")) {
            String fileName = DownloadHelper.getFileNameFromURL(url);

            // The download runs only when the helper reports the permission as already granted; a
            // false result starts nothing from this call.
            if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), getFragment(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                downloadFileFromURL(getContext(), url, fileName);
        } else {
            Uri uriUrl = Uri.parse(url);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            getFragment().startActivity(launchBrowser);
        }
    }

    static void downloadFileFromURL(Context context, String url, String fileName) {
        mDownloadTask = new DownloadHelper.PDFDownloadTask(context);
        // The task receives its parameters in the order URL, then file name.
        mDownloadTask.execute(new String[] {url, fileName});
    }

    @Override
    public boolean onRegister(AppData appData) {
        String privacyPolicy = AppData.getInstance().getMobileAppAndroidUserManual();
        return !AppData.getInstance().isGuard() && !StringHelper.isNullOrEmpty(privacyPolicy);
    }

    @Override
    public String getTitle() {
        return "User Manual";
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // If inflation fails, the error is logged and null is returned in place of a holder.
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_user_manual, parent, false);
            return new UserManualViewHolder(view);
        } catch (Exception x) {
            Logger.e("RegistrationSetting", "error in onCreateViewHolder", x);

            return null;
        }
    }
}
