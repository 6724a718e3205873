/*
 * A settings-list row that shows a title, an optional icon glyph and a details line read from a
 * Datasource, and opens the notification preferences screen when tapped. setSource and setIcon
 * return the setting, so calls can be chained. getData refreshes the source before every read, so
 * each bind shows the source's current text. onClick puts a NotificationPreferencesFragment into
 * the child fragment manager's container, or records a Crashlytics exception when there is no
 * manager. onRegister returns true only for a registered user who is either not a guard or has
 * compliance.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.accesscontrol.modules.settings.utils.Datasource;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class AdvancedSetting extends Setting {
    private String title;
    /**
     * Must be set through setSource before the row is bound, because getData dereferences it with
     * no null check.
     */
    private Datasource src;
    /**
     * Passed to TextView.setText(int), so it is a string resource id whose text is drawn in the
     * FontAwesome typeface; 0 means no icon.
     */
    private int icon;

    public AdvancedSetting(Fragment fragment, String title) {
        super(fragment);
        this.title = title;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.setting_advanced, parent, false);
        return new AdvancedViewHolder(view);
    }

    public Setting setSource(Datasource src) {
        this.src = src;
        // Refreshes at once, so a getData call made right after setup already sees fresh data; a
        // null source fails here.
        this.src.refresh();
        return this;
    }

    public String getData() {
        // Refreshes on every read, so the details line reflects the source's state at bind time,
        // not at setup time.
        this.src.refresh();
        return this.src.getData();
    }

    public Setting setIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public int getIcon() {
        return icon;
    }

    @Override
    public void onClick(View view) {
        // commitAllowingStateLoss lets the transaction run even after the activity saved its
        // state, at the cost that it may not survive a state restore.
        if (getChildFragmentManager() != null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new NotificationPreferencesFragment())
                    .addToBackStack("Notifications")
                    .commitAllowingStateLoss();
        } else {
            Crashlytics.getInstance().log("On Notifications Settings Click...");
            Crashlytics.getInstance().recordException(new Exception("Setting Module: Fragment Manager nullPointerException"));
        }
    }

    @Override
    public boolean onRegister(AppData appData) {
        // Example: a registered guard without compliance gets false; a registered non-guard gets
        // true; any unregistered user gets false.
        return (!appData.isGuard() || appData.isCompliance()) && appData.getIsRegistered();
    }

    public class AdvancedViewHolder extends SettingViewHolder {
        TextView tvTitle;
        TextView vIcon;
        TextView tvDetails;
        ConstraintLayout lConstraint;
        TextView tvChevron;
        public AdvancedViewHolder(@NonNull View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_settings_header);
            vIcon = view.findViewById(R.id.tv_icon);
            tvDetails = view.findViewById(R.id.tv_detail);
            lConstraint = view.findViewById(R.id.container);
            tvChevron = view.findViewById(R.id.tv_chevron);
        }

        @Override
        public void bind(Setting setting) {
            // Assumes this holder is only bound with AdvancedSetting rows; any other Setting type
            // throws ClassCastException.
            AdvancedSetting advancedSetting = (AdvancedSetting) setting;
            tvTitle.setText(advancedSetting.getTitle());
            tvDetails.setText(advancedSetting.getData());
            lConstraint.setOnClickListener(advancedSetting);
            if(advancedSetting.getIcon() != 0) {
                // setText(int) resolves the icon as a string resource, and the FontAwesome
                // typeface renders that text as a glyph.
                vIcon.setText(advancedSetting.getIcon());
                vIcon.setTypeface(AppData.getInstance().getFontAwesome());
            } else {
                vIcon.setVisibility(View.GONE);
            }
            // The chevron text is also a FontAwesome glyph, so it needs the same typeface as the
            // icon.
            tvChevron.setTypeface(AppData.getInstance().getFontAwesome());
        }
    }
}
