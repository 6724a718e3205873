/*
 * Adds a battery status row that is registered only for guard users. The row shows a title plus
 * the battery percentage taken from the Battery object passed in at construction. The view holder
 * is an inner class, so it reads mBattery from the setting that created it in onCreateViewHolder.
 * bind makes the setting passed in the container's click listener, and that setting's onClick does
 * nothing.
 */
package com.galvanix.accesscontrol.modules.settings.options.battery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.accesscontrol.utils.Battery;

public class BatterySetting extends Setting {


    private String title;

    private Battery mBattery;

    @Override
    public boolean onRegister(AppData appData) {
        // Guards see this row; every other role gets false.
        if (appData.isGuard())
            return true;
        return false;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View detailsView = inflater.inflate(R.layout.setting_battery, parent, false);
        return new DetailsViewHolder(detailsView);
    }


    /**
     * The Battery is held for the life of this setting and read on every bind, so the percentage
     * shown is whatever it reports at bind time.
     */
    public BatterySetting(Fragment fragment, Battery battery) {
        super(fragment);

        mBattery = battery;
    }


    @Override
    public void onClick(View view) {

    }


    @Override
    public String getTitle() {
        return "Battery Status";
    }



    public class DetailsViewHolder extends SettingViewHolder {

        public TextView tvTitle;
        public TextView tvDetails;
        public TextView vIcon;
        public ConstraintLayout lContainer;


        public DetailsViewHolder(View itemView) {
            super(itemView);

            this.vIcon = (TextView) itemView.findViewById(R.id.tv_icon);
            this.tvDetails = (TextView) itemView.findViewById(R.id.tv_detail);
            this.tvTitle = (TextView) itemView.findViewById(R.id.tv_settings_header);
            this.lContainer = (ConstraintLayout) itemView.findViewById(R.id.container);
        }

        @Override
        public void bind(Setting setting) {
            BatterySetting item = (BatterySetting) setting;

            // Clicks on the container are routed to the setting's onClick.
            this.lContainer.setOnClickListener(setting);
            this.tvTitle.setText(item.getTitle());
            // mBattery belongs to the enclosing setting, not to the item argument; the text is
            // rebuilt on each bind, e.g. "Battery Percentage: 80" when the Battery reports 80.
            this.tvDetails.setText(String.format(
                    "Battery Percentage: " + mBattery.getBatteryPercentage()
            ));

        }
    }
}
