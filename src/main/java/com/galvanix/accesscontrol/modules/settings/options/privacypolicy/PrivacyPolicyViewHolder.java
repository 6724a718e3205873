/*
 * Holds the privacy policy row's views and, on bind, routes taps on the card to the bound
 * setting's onClick.
 */
package com.galvanix.accesscontrol.modules.settings.options.privacypolicy;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;

public class PrivacyPolicyViewHolder extends SettingViewHolder {
    TextView tvPrivacyPolicy;
    CardView lCard;

    public PrivacyPolicyViewHolder(View itemView) {
        super(itemView);
        tvPrivacyPolicy = itemView.findViewById(R.id.tv_privacy_policy);
        lCard = itemView.findViewById(R.id.card_settings_option);
    }

    @Override
    public void bind(Setting setting) {
        // The cast assumes only PrivacyPolicySetting rows use this holder; any other Setting
        // throws ClassCastException here.
        PrivacyPolicySetting privacyPolicy = (PrivacyPolicySetting)setting;
        lCard.setOnClickListener(view -> privacyPolicy.onClick(view));
    }
}
