/*
 * Turns a list of Preference objects into rows, each with a label and a switch. When a switch is
 * tapped, its new state is written into that Preference. The adapter then rebuilds the full list
 * of enabled tag names, saves it to AppData, and calls the optional change listener, in that
 * order. The adapter keeps the same list object its creator passed in, so the creator sees every
 * toggle.
 */
package com.galvanix.accesscontrol.modules.settings.options.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
    /**
     * The same list object the constructor received; the click handlers change it in place.
     */
    private ArrayList<Preference> preferences;

    public NotificationAdapter(ArrayList<Preference> preferences) {
        this.preferences = preferences;
    }

    @NonNull
    @Override
    public NotificationAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(ctx);
        View v = inflater.inflate(R.layout.settings_notification_preference, parent, false);
        return new NotificationAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationAdapter.ViewHolder holder, final int position) {
        holder.tvPreference.setText(preferences.get(position).getPreference());
        holder.chkEnabled.setChecked(preferences.get(position).getEnabled());
        // The lambda keeps the position from bind time. By the time the click arrives, the switch
        // has already toggled, so isChecked() gives the new state.
        holder.chkEnabled.setOnClickListener(v -> {
            Preference setting = preferences.get(position);
            setting.setEnabled(holder.chkEnabled.isChecked());
            preferences.set(position, setting);
            // Rebuilt from every row rather than only the tapped one, so the stored tags always
            // match all switches.
            ArrayList<String> tags = getUserPreferences(preferences);
            AppData.getInstance().setUserNotificationTags(tags);
            // The listener is optional; with none set, the change is only saved locally in
            // AppData.
            if (null != onPreferenceChange) {
                onPreferenceChange.onChange();
            }
        });
    }

    /**
     * Keeps list order and only enabled entries. Example: [Fire on, Door off, Alarm on] gives
     * [Fire, Alarm]; an empty list gives an empty result.
     */
    private ArrayList<String> getUserPreferences(ArrayList<Preference> preferences) {
        ArrayList<String> res = new ArrayList<>();
        for (Preference p : preferences) {
            if (p.getEnabled()) {
                res.add(p.getPreference());
            }
        }
        return res;
    }

    @Override
    public int getItemCount() {
        return preferences.size();
    }

    private setPreferenceChangeListner onPreferenceChange;

    public void setPreferenceChangeListner(setPreferenceChangeListner onPreferenceChange) {
        this.onPreferenceChange = onPreferenceChange;
    }

    public interface setPreferenceChangeListner {
        void onChange();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvPreference;
        public Switch chkEnabled;
        public TextView icAstrisk;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvPreference = itemView.findViewById(R.id.tv_preference);
            chkEnabled = itemView.findViewById(R.id.chk_preference);
            icAstrisk = itemView.findViewById(R.id.ic_asterisk);
            // The asterisk is a FontAwesome glyph, so its typeface is set once when the holder is
            // created.
            icAstrisk.setTypeface(AppData.getInstance().getFontAwesome());
        }
    }
}
