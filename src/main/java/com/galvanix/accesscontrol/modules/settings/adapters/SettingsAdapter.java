/*
 * Holds the ordered Setting rows for a RecyclerView and admits each only if its onRegister check
 * against AppData passes. Every position has its own view type, so a row's holder is always built
 * by that row's Setting and then filled through the holder's bind.
 */
package com.galvanix.accesscontrol.modules.settings.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.util.ArrayList;

public class SettingsAdapter extends RecyclerView.Adapter<SettingViewHolder> {
    private ArrayList<Setting> settings;

    public SettingsAdapter() {
        this.settings = new ArrayList<>();
    }

    /**
     * Registration order is display order, and a Setting whose onRegister returns false is
     * skipped.
     */
    public void register(Setting setting) {
        if (setting != null)
            if (!setting.onRegister(AppData.getInstance()))
                return;

        this.settings.add(setting);
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as view type, onCreateViewHolder can index settings directly; e.g.
        // view type 2 asks the third Setting to build its holder.
        return position;
    }

    @NonNull
    @Override
    public SettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
       return settings.get(viewType).onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingViewHolder holder, int position) {
        if (holder != null && settings != null) {
            try {
                // An exception from a row's bind is passed to ExceptionHelper with the row's
                // context instead of propagating.
                holder.bind(settings.get(position));
            } catch (Exception ex) {
                if ((holder != null && holder.itemView != null)) {
                    ExceptionHelper.handleException(holder.itemView.getContext(), ex);
                } else {
                    Crashlytics.getInstance().recordException(ex);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return settings.size();
    }

    public Setting findSettingByTag(String tag) {
        for (Setting setting : this.settings) {
            // The tag is compared with titles, e.g. "Access Points". The first match wins, and
            // null means no registered title matched.
            if (setting.getTitle().equals(tag)) {
               return setting;
            }
        }

        return null;
    }
}
