/*
 * Settings entry, shown only to guard users, that opens the permissions screen. Its card row uses
 * the Setting as its click listener. onClick replaces the contents of R.id.container in the child
 * fragment manager with a new PermissionSettingFragment and pushes that change onto the back stack
 * under Permissions. If there is no child fragment manager, the tap only logs a message and
 * records an exception through the Crashlytics helper.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class PermissionsSetting extends Setting
{

    public PermissionsSetting(Fragment parent)
    {
        super(parent);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_permissions, parent, false);
        return new PermissionViewHolder(v);
    }

    @Override
    public void onClick(View v)
    {
        if (getChildFragmentManager() != null)
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new PermissionSettingFragment())
                    .addToBackStack("Permissions")
                    .commitAllowingStateLoss();
        else
        {
            Crashlytics.getInstance().log("On Permissions Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }


    @Override
    public boolean onRegister(AppData appData)
    {

        if (appData.isGuard())
        {
            return true;
        }

        return false;
    }

    @Override
    public String getTitle()
    {
        return "Permissions";
    }

    /**
     * Within this file this private holder hides the package's PermissionViewHolder list row, and
     * the two are unrelated.
     */
    private class PermissionViewHolder extends SettingViewHolder
    {

        MaterialCardView lCardView;
        TextView icChevron;


        public PermissionViewHolder(View inflate)
        {
            super(inflate);

            lCardView = inflate.findViewById(R.id.card_settings_option);
            icChevron = inflate.findViewById(R.id.tv_chevron);
        }

        @Override
        public void bind(Setting setting)
        {

            // The chevron is a TextView drawn with AppData's Font Awesome typeface, and a tap on
            // the card goes to this Setting's onClick.
            icChevron.setTypeface(AppData.getInstance().getFontAwesome());
            lCardView.setOnClickListener(setting);
        }
    }
}
