package com.galvanix.accesscontrol.modules.settings.options.usermanual;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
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

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UserManualSetting extends Setting {
    private final static String TAG = "UserManualSetting";
    static DownloadHelper.PDFDownloadTask mDownloadTask = null;

    public UserManualSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {
        String url = AppData.getInstance().getMobileAppAndroidUserManual();

        // Only URLs containing ".pdf" are downloaded to storage; anything else opens in the
        // browser. The test matches ".pdf" anywhere in the URL, not just at the end.
        if (url.contains(".pdf")) {
            String[] fileParts;
            String fileName;
            // The file name is the part after the last '=' (query style) or the last '/' before any query (path style)
            if (url.contains("=") && url.lastIndexOf("=") < url.lastIndexOf(".pdf")) {
                fileParts = url.split("=");
            } else {
                fileParts = url.split("\\?")[0].split("/");
            }

            // split drops trailing empty strings, so a URL ending in '/' or '=' yields the segment
            // before it; e.g. "a/b/x.pdf" gives "x.pdf".
            fileName = fileParts[fileParts.length-1];

            try {
                // If decoding fails, the raw, still-encoded segment is kept as the file name.
                fileName = URLDecoder.decode(fileName, "UTF-8");
            } catch (UnsupportedEncodingException uex) {
                Log.e(TAG, "Could not decode file URL.", uex);
            }

            // URLDecoder already turns '+' into a space, so this only changes names left undecoded
            // after a failure.
            fileName = fileName.replace("+", " ");

            // The download starts only if the permission is already granted; otherwise the request
            // is shown and the user must tap again once it is granted.
            if (PermissionHelper.isPermissionGrantedAndRequest(getContext(), getFragment(), Manifest.permission.WRITE_EXTERNAL_STORAGE))
                downloadFileFromURL(getContext(), url, fileName);
        } else {
            Uri uriUrl = Uri.parse(url);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            getFragment().startActivity(launchBrowser);
        }
    }

    /**
     * Each call replaces the static task reference, so only the most recent download stays
     * reachable through it.
     */
    static void downloadFileFromURL(Context context, String url, String fileName) {
        mDownloadTask = new DownloadHelper.PDFDownloadTask(context);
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
        try {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_user_manual, parent, false);
            return new UserManualViewHolder(view);
        } catch (Exception x) {
            Logger.e("RegistrationSetting", "error in onCreateViewHolder", x);

            return null;
        }
    }
}
