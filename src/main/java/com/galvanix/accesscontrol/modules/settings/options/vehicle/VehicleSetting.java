/*
 * Adds the "Vehicles" settings entry. A tap opens VehicleSettingFragment in the child container
 * and pushes it onto the back stack. onRegister hides the entry for guards without compliance, for
 * users with no contact details from the device-token lookup, and when maintaining vehicles is
 * switched off. Any exception while checking those properties is recorded to Crashlytics and also
 * hides the entry.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONObject;

public class VehicleSetting extends Setting {
    public static final String TAG = "Vehicles";

    public VehicleSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public String getTitle() {
        return "Vehicles";
    }

    @Override
    public void onClick(View view) {
        if (getChildFragmentManager() != null) {
            Fragment fragment = new VehicleSettingFragment();

            // Replacing R.id.container and adding to the back stack under "Vehicles" lets Back
            // return to the settings list. commitAllowingStateLoss lets the commit go ahead even
            // after state is saved, at the cost of possibly losing the transaction on restore.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment).addToBackStack(getTitle()).commitAllowingStateLoss();
        } else {
            // If no child fragment manager is available, nothing is shown and the case is only
            // logged as a non-fatal exception.
            Crashlytics.getInstance().log("On Vehicle Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_vehicle, parent, false);

        return new VehicleViewHolder(view);
    }

    @Override
    public boolean onRegister(AppData appData) {
        try {
            JSONObject contactDetails = appData.getContactByDeviceTokenResult();

            // A guard who is also a compliance user passes the first test. For example, guard=true
            // and compliance=true, with contact details present and vehicles enabled, returns
            // true.
            if ((appData.isGuard() && !appData.isCompliance()) ||
                    contactDetails == null || !AppData.getInstance().getMobileAppMaintainVehicles()) {
                return false;
            }

            return true;
        } catch (Exception x) {
            Crashlytics.getInstance().log("Attempting to Access Vehicle Properties");
            Crashlytics.getInstance().recordException(x);

            return false;
        }
    }
}
