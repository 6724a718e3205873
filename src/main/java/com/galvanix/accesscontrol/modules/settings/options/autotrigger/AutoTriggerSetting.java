/*
 * Shows a settings row with a switch that turns auto-triggering on or off. The row is offered only
 * to non-guard users who have at least one access contract with a usable auto-trigger threshold.
 * onRegister decides this by querying the default Realm, and onCreateViewHolder inflates the row.
 * The inner view holder's bind reads the current flag from the AppData singleton, and each click
 * on the switch writes the new state back there, so the switch keeps no state of its own beyond
 * its visible check.
 */
package com.galvanix.accesscontrol.modules.settings.options.autotrigger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.settings.options.Setting;
import com.galvanix.accesscontrol.modules.settings.options.SettingViewHolder;
import com.galvanix.openitemsdk.helpers.communication.AccessContracts;

import io.realm.Realm;

public class AutoTriggerSetting extends Setting {

    private Boolean toggled = false;



    public AutoTriggerSetting(Fragment fragment) {
        super(fragment);
    }

    @Override
    public SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View detailsView = inflater.inflate(R.layout.setting_autotrigger, parent, false);
        return new AutoTriggerViewHolder(detailsView);
    }


    @Override
    public void onClick(View view) {
    }
    /**
     * Flips the local flag and returns the new value; e.g. false becomes true on the first call.
     * This flag is separate from the AppData value that the view holder reads and writes.
     */
    public Boolean toggle() {
        return this.toggled = !this.toggled;
    }

    @Override
    public String getTitle() {
        return "Passcode";
    }

    @Override
    public boolean onRegister(AppData appData) {
        if (!appData.isGuard()) {
            // The count is taken before the Realm is closed, because results from a closed Realm
            // can no longer be read.
            final Realm realm = Realm.getDefaultInstance();
            // Counts contracts whose threshold is above -100 and also not 0; e.g. thresholds -100,
            // 0 and -60 give a count of 1, since only -60 passes both tests.
            int hasAccessPoints = realm.where(AccessContracts.class).greaterThan("AutoTriggerThreshold", -100).and().notEqualTo("AutoTriggerThreshold", 0).findAll().size();
            realm.close();
            return hasAccessPoints >= 1;
        }
        return false;
    }



    public class AutoTriggerViewHolder extends SettingViewHolder {
        Switch btnAutoTriggerSwitch;
        TextView tv_autotrigger;

        public AutoTriggerViewHolder(View itemView) {

            super(itemView);

            this.btnAutoTriggerSwitch = (Switch)itemView.findViewById(R.id.switch_autotrigger);

        }

        @Override
        public void bind(Setting setting) {

            AutoTriggerSetting item = (AutoTriggerSetting)setting;

           // The stored value is read from AppData on every bind, so a recycled row shows what is
           // saved rather than the state of the last view it held.
           this.btnAutoTriggerSwitch.setChecked(AppData.getInstance().getAutoTriggerSwitch());

            this.btnAutoTriggerSwitch.setOnClickListener(v -> {
                autoTriggerSwitch();
            });
        }

        public void autoTriggerSwitch() {


            // Runs from the click listener after the Switch has already flipped itself, so
            // isChecked is the new state, and that is the value persisted.
            boolean isChecked = btnAutoTriggerSwitch.isChecked();
            AppData.getInstance().setAutoTriggerSwitch(isChecked);

        }

    }

}
