package com.galvanix.accesscontrol.modules.settings.options;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;

import java.util.function.Function;

/** Test support: a settings row as the settings list shows it, in a fragment of a running activity. */
@org.junit.Ignore("shared by the settings job tests, not a test")
public final class SettingHost {

    private SettingHost() {
    }

    public static Fragment fragment() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "settings").commitNow();
        return fragment;
    }

    /** Creates the setting for a fragment, then its row view, bound. */
    public static View row(Function<Fragment, Setting> create) {
        Fragment fragment = fragment();
        Setting setting = create.apply(fragment);
        SettingViewHolder holder = setting.onCreateViewHolder(new FrameLayout(fragment.requireContext()), 0);
        holder.bind(setting);
        return holder.itemView;
    }
}
