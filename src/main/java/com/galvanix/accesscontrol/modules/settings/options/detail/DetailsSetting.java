/*
 * Describes a generic settings row with a title, an optional detail line and an optional icon
 * glyph; a tap on the row hands the fragment's activity to SettingsHelper. Callers pass the title
 * to the constructor and then chain setDetail and setIcon, which each return the same instance.
 * The row is shown to non-guard users and to guards in compliance mode, and the view holder copies
 * these fields into the row on each bind.
 */
package com.galvanix.accesscontrol.modules.settings.options.detail;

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
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;

public class DetailsSetting extends Setting {


    private String title;



    @Override
    public void onClick(View view) {
       SettingsHelper.showDeviceAppSettings(getActivity());
    }

    @Override
    public boolean onRegister(AppData appData) {
        // True for any non-guard user; a guard sees the row only when compliance is set, e.g. a
        // guard without compliance gives false || false = false.
        return !appData.isGuard() || appData.isCompliance();
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View detailsView = inflater.inflate(R.layout.setting_detail, parent, false);
        return new DetailsViewHolder(detailsView);
    }

    public DetailsSetting(Fragment fragment, String title) {
        super(fragment);

        this.title = title;
    }

    private String detail;

    /**
     * 0 means no icon, and bind then hides the icon view; any other value is used as a string
     * resource id for the glyph.
     */
    private int icon;



    @Override
    public String getTitle() {
        return this.title;
    }

    /**
     * @return The detail
     */
    public String getDetail() {
        return detail;
    }


    /**
     * @return The icon
     */
    public int getIcon() {
        return icon;
    }


    /**
     * Returns this so that calls can be chained after the constructor.
     */
    public DetailsSetting setDetail(String detail) {
        this.detail = detail;

        return this;
    }



    public DetailsSetting setIcon(int icon) {
        this.icon = icon;

        return this;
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
            DetailsSetting item = (DetailsSetting) setting;

            // A null detail leaves the detail line empty.
            this.tvDetails.setText(item.getDetail());

            // A non-zero icon goes to setText(int), which looks it up as a string resource, and it
            // is drawn in the Font Awesome typeface held by AppData.
            if (item.getIcon() != 0) {
                this.vIcon.setText(item.getIcon());
                this.vIcon.setTypeface(AppData.getInstance().getFontAwesome());
            } else {
                // GONE removes the icon and the space it would take from the layout.
                this.vIcon.setVisibility(View.GONE);
            }

            // Clicks on the container are routed to this setting's onClick, which opens the app
            // settings via SettingsHelper.
            this.lContainer.setOnClickListener(setting);
            this.tvTitle.setText(item.getTitle());
        }
    }
}
