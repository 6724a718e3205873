/*
 * Settings row that sends the user to the app's store listing to leave a rating, shown only when
 * the app data enables mobile app rating. The whole row view becomes the click target, and the
 * setting handles the click by launching a market URI built from this app's package name.
 */
package com.galvanix.accesscontrol.modules.settings.options.rating;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

public class RatingSetting extends Setting {
    /**
     * Also serves as the row title returned by getTitle.
     */
    public static final String TAG = "Rating";

    public RatingSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_rating, parent, false);
        return new RatingViewHolder(item);
    }

    @Override
    public String getTitle() {
        return TAG;
    }

    @Override
    public boolean onRegister(AppData appData) {
        return appData.getMobileAppRating();
    }

    @Override
    public void onClick(View view) {
        // Open the app's store page to rate it
        if (getContext() != null) {
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getContext().getApplicationContext().getPackageName())));
            } catch (ActivityNotFoundException e) {
                // No app handles the market scheme; nothing to open.
            }
        }
    }

    /**
     * Inner class, so each holder belongs to an outer RatingSetting instance; the item view is
     * kept so the click listener can be set on it.
     */
    public class RatingViewHolder extends SettingViewHolder {
        View v;

        public RatingViewHolder(View v) {
            super(v);
            this.v = v;
        }

        @Override
        public void bind(Setting setting) {
            // Setting is itself the View.OnClickListener, so a tap calls its onClick; a null
            // setting leaves whatever listener the view already had.
            if (setting != null)
                v.setOnClickListener(setting);
        }
    }
}
