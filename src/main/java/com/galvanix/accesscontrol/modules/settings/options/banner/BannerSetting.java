/*
 * Supplies a settings row, registered for every user, that shows a banner image loaded into the
 * row's ImageView by a utility each time the row is bound.
 */
package com.galvanix.accesscontrol.modules.settings.options.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.accesscontrol.utils.Utils;

public class BannerSetting extends Setting {

    public static final String TAG = "Banner";

    public BannerSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View detailsView = inflater.inflate(R.layout.setting_banner, parent, false);
        return new BannerViewHolder(detailsView);
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public boolean onRegister(AppData appData) {
        return true;
    }

    public class BannerViewHolder extends SettingViewHolder {

        private ImageView ivBanner;

        @Override
        public void bind(Setting setting) {
            // Without a setting there is nothing to bind, so the banner is not loaded.
            if (setting == null)
                return;

            // The banner is loaded only while the fragment's activity exists and is not finishing,
            // because the loader is given that activity.
            if (getActivity() != null && !getActivity().isFinishing()) {
                Utils.setBanner(getActivity(), ivBanner);
            }
        }

        public BannerViewHolder(View itemView) {
            super(itemView);

            // ivBanner stays null when no item view is given.
            if (itemView != null) {
                ivBanner = itemView.findViewById(R.id.iv_banner);
            }
        }

    }
}
