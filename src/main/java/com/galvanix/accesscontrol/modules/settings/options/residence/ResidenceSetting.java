/*
 * Settings entry for choosing a residence: its row is a ResidenceViewHolder, and a click opens a
 * ResidenceFragment through the child fragment manager. onRegister passes on whether AppData
 * reports possible linked customers, and the title is the TAG constant.
 */
package com.galvanix.accesscontrol.modules.settings.options.residence;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class ResidenceSetting extends Setting {

    public final static String TAG = "Residences";

    public ResidenceSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.setting_residences, parent, false);
        return new ResidenceViewHolder(mView);
    }

    @Override
    public void onClick(View view) {
        // The fragment replaces whatever is in R.id.container and is pushed on the back stack
        // under Residences, so Back pops it. commitAllowingStateLoss lets the commit go through
        // even after the host's state has been saved. Without a fragment manager, the click is
        // only reported to Crashlytics.
        if(getChildFragmentManager() != null){
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new ResidenceFragment())
                    .addToBackStack("Residences")
                    .commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log("On Residence Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }

    }

    @Override
    public boolean onRegister(AppData appData) {
        if(appData.hasPossibleLinkedCustomers())
            return true;
        else
            return false;
    }

    @Override
    public String getTitle() {
        return TAG;
    }
}
