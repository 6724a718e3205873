/*
 * Binds the settings row for location: its icon fonts, the saved active location and the click
 * target.
 */
package com.galvanix.accesscontrol.modules.settings.options.location;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class LocationViewHolder extends SettingViewHolder {

    TextView tvLocation;
    LinearLayout lContainer;

    public LocationViewHolder(View itemView) {
        super(itemView);

        TextView ic_location = itemView.findViewById(R.id.ic_location);
        ic_location.setTypeface(AppData.getInstance().getFontAwesome4());

        TextView ic_chevron = itemView.findViewById(R.id.ic_chevron);
        ic_chevron.setTypeface(AppData.getInstance().getFontAwesome());

        tvLocation = itemView.findViewById(R.id.tv_location_desc);
        lContainer = itemView.findViewById(R.id.container);
    }

    @Override
    public void bind(Setting setting) {

        // The saved "lat,lng" text is shown only when it is non-empty, otherwise the layout's text
        // stays. The whole row forwards clicks to the Setting.
        if (!StringHelper.isNullOrEmpty(AppData.getInstance().getActiveLocation()))
            tvLocation.setText(AppData.getInstance().getActiveLocation());

        lContainer.setOnClickListener(setting);
    }

}
