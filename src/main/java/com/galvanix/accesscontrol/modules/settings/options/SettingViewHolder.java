/*
 * Base row holder for the settings list; SettingsAdapter calls bind with the Setting at the
 * holder's position.
 */
package com.galvanix.accesscontrol.modules.settings.options;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SettingViewHolder extends RecyclerView.ViewHolder {

    public SettingViewHolder(View view) {
        super(view);

    }

    public abstract void bind(Setting setting);

}
