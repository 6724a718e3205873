/*
 * Settings entry that, except in guard mode, shows a privacy policy row and opens its link in a
 * browser when tapped. The link comes from the privacy_policy string resource. The row is inflated
 * from setting_privacy_policy, and PrivacyPolicyViewHolder wires the row's taps to onClick.
 */
package com.galvanix.accesscontrol.modules.settings.options.privacypolicy;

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
import com.galvanix.openitemsdk.helpers.Logger;

public class PrivacyPolicySetting extends Setting {

    public PrivacyPolicySetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean onRegister(AppData appData) {
        // The guard flag is read from AppData.getInstance(); returning false keeps the row out of
        // the settings list.
        if (AppData.getInstance().isGuard())
            return false;
        return true;
    }

    @Override
    public String getTitle() {
        return "Privacy Policy";
    }

    public String getPrivacyPolicy() {
        return getContext().getString(R.string.privacy_policy);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any inflation failure is logged and null is returned instead of a holder, so no
        // exception leaves this method.
        try {
            final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_privacy_policy, parent, false);
            return new PrivacyPolicyViewHolder(item);
        } catch (Exception error) {
            Logger.e("RegistrationSetting", "error in onCreateViewHolder", error);
            return null;
        }
    }

    @Override
    public void onClick(View view) {
        // The resource is parsed as a URI and handed to ACTION_VIEW, so it must carry a scheme
        // such as https for a browser to match it.
        String url = getContext().getString(R.string.privacy_policy);

        Intent browseIntent = new Intent(Intent.ACTION_VIEW);
        browseIntent.setData(Uri.parse(url));
        getFragment().startActivity(browseIntent);
    }
}
