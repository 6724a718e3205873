/*
 * Provides the Access Points row of the settings list. onRegister decides from AppData whether the
 * row appears, and the holder's bind shows the access point count and makes the row's container
 * call this Setting's onClick. A click opens AccessPointFragment in R.id.container of the host
 * fragment's parent, pushed onto that parent's child back stack.
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.modules.nfc.AccessPointHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class AccessPointsSetting extends Setting {
    /**
     * The tag doubles as the title, so SettingsAdapter.findSettingByTag finds this setting by
     * "Access Points".
     */
    public static final String TAG = "Access Points";

    public AccessPointsSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_access_points, parent, false);
        SettingViewHolder holder = new ViewHolder(v);

        return holder;
    }

    @Override
    public void onClick(View v) {
        // getChildFragmentManager gives null when the host fragment is gone or has no parent, and
        // the click is then only logged and recorded.
        if (getChildFragmentManager() != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.container, new AccessPointFragment()).addToBackStack("AccessPoints").commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log("On Access Control Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        boolean result = false;

        // E.g. NFC on and not a guard gives true; NFC on for a guard without compliance gives
        // false; NFC off gives false for any role.
        if (appData.getMobileAppNFC()) {
            // NFC Setting Enabled
            result = true;

            if (appData.isGuard()) {
                // Guards only see this setting when compliance is set
                result = appData.isCompliance();
            }
        }

        return result;
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    public class ViewHolder extends SettingViewHolder {
        @BindView(R.id.lcontainer) LinearLayout lContainer;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.ic_chevron) TextView icChevron;
        @BindView(R.id.tv_desc) TextView tvDesc;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            icChevron.setTypeface(AppData.getInstance().getFontAwesome());
        }

        @Override
        public void bind(Setting setting) {
            // The count is recomputed from AppData's access tags on every bind, e.g. three points
            // give "<title> (3)".
            String buttonTitle = String.format("%s (%s)", tvTitle.getContext().getResources().getString(R.string.setting_access_points_title), AccessPointHelper.getAccessPointsAsArraylist(AppData.getInstance().getAccessTags()).size());
            lContainer.setOnClickListener(setting);

            tvTitle.setText(buttonTitle);

            // getContext here belongs to the enclosing Setting and comes from its weakly held
            // fragment. If that fragment is gone the NFC check is skipped and the layout's
            // description stays.
            if (getContext() != null) {
                if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
                    tvDesc.setTextColor(getContext().getResources().getColor(R.color.error_color));
                    tvDesc.setText("NFC not supported on device.");
                }
            }
        }
    }
}
