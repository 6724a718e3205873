/*
 * Provides a settings row that shows the active location and opens a location editor.
 * onCreateViewHolder inflates setting_location into a LocationViewHolder. That holder finds its
 * views by id, sets the app's FontAwesome typeface on both icon views, and on bind shows the
 * active location and routes container clicks to this Setting. onClick then pushes a
 * LocationSettingFragment through the child fragment manager. onRegister controls visibility by
 * role.
 */
package com.galvanix.accesscontrol.modules.settings.options.location;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class LocationSetting extends Setting {
    public static final String TAG = "Location";

    public LocationSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_location,
                parent, false);
        return new LocationViewHolder(view);
    }

    @Override
    public void onClick(View view) {
        // When the child fragment manager is unavailable, nothing is navigated; the failure is
        // only reported to Crashlytics.
        if(getChildFragmentManager() != null) {
            // replace swaps whatever is in R.id.container for a new LocationSettingFragment. The
            // back-stack entry named "Location" lets Back return to the list.
            // commitAllowingStateLoss avoids the exception a plain commit throws once the host's
            // state is saved, at the cost of possibly losing this transaction on restore.
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new LocationSettingFragment())
                    .addToBackStack(TAG)
                    .commitAllowingStateLoss();
        }else{
            Crashlytics.getInstance().log("On Location Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Shown to every non-guard, and to guards only when compliance is set. For example, guard
        // with compliance gives true, guard without compliance gives false, and non-guard gives
        // true either way.
        return !appData.isGuard() || appData.isCompliance();
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    public class LocationViewHolder extends SettingViewHolder {
        LinearLayout lContainer;
        TextView tvLocation;
        public LocationViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both icon views use the FontAwesome typeface from AppData.
            TextView tvLocationIcon = itemView.findViewById(R.id.ic_location);
            tvLocationIcon.setTypeface(AppData.getInstance().getFontAwesome());

            TextView tvChevronIcon = itemView.findViewById(R.id.ic_chevron);
            tvChevronIcon.setTypeface(AppData.getInstance().getFontAwesome());

            tvLocation = itemView.findViewById(R.id.tv_location_desc);
            lContainer = itemView.findViewById(R.id.container);
        }

        @Override
        public void bind(Setting setting) {
            // When no active location is set, tvLocation keeps whatever text it already has rather
            // than being cleared.
            if(!StringHelper.isNullOrEmpty(AppData.getInstance().getActiveLocation())){
                tvLocation.setText(AppData.getInstance().getActiveLocation());
            }
            // Every bind re-registers the Setting as the container's click listener, so recycled
            // rows always route to the current Setting.
            lContainer.setOnClickListener(setting);
        }
    }
}
