/*
 * Connects the user manual card to its setting, so that tapping the card runs the setting's
 * onClick with the tapped view.
 */
package com.galvanix.accesscontrol.modules.settings.options.usermanual;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

public class UserManualViewHolder extends SettingViewHolder {
    TextView tvPrivacyPolicy;
    CardView lCard;

    public UserManualViewHolder(@NonNull View itemView) {
        super(itemView);

        tvPrivacyPolicy = itemView.findViewById(R.id.tv_privacy_policy);
        lCard = itemView.findViewById(R.id.card_settings_option);
    }

    @Override
    public void bind(Setting setting) {
        // The cast assumes this holder is bound only to a UserManualSetting; any other Setting
        // would throw ClassCastException.
        UserManualSetting option = (UserManualSetting)setting;

        lCard.setOnClickListener((view) -> option.onClick(view));
    }
}
