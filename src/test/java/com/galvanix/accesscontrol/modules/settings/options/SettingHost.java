package com.galvanix.accesscontrol.modules.settings.options;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.galvanix.accesscontrol.modules.settings.SettingsFragment;

import org.robolectric.Robolectric;

import java.util.function.Function;

/** Test support: a settings row as the settings list shows it, in a fragment of a running activity. */
@org.junit.Ignore("shared by the settings job tests, not a test")
public final class SettingHost {

    private SettingHost() {
    }

    public static Fragment fragment() {
        // setup() drives the activity to resumed so the fragment added below is fully attached.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow, not commit, so the fragment has a context when this returns and
        // requireContext cannot fail.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "settings").commitNow();
        return fragment;
    }

    /** Creates the setting for a fragment, then its row view, bound. */
    public static View row(Function<Fragment, Setting> create) {
        Fragment fragment = fragment();
        Setting setting = create.apply(fragment);
        // The row view is built under a throwaway parent, with view type 0.
        SettingViewHolder holder = setting.onCreateViewHolder(new FrameLayout(fragment.requireContext()), 0);
        holder.bind(setting);
        return holder.itemView;
    }

    /** Opens the Settings tab of the main screen and taps the row showing this text at its centre on the screen, as a finger does. */
    public static void tap(MainActivity main, String text) {
        main.setCurrentTab(main.getString(R.string.lblSettingsTitleText));
        SignedIn.settle(main);
        View[] screen = new View[1], row = new View[1];
        Rect at = new Rect();
        // Retried until the row lies wholly inside the settings screen; a tap at the centre of a
        // half-shown row could land on another view.
        SignedIn.until(() -> {
            SettingsFragment settings = SignedIn.find(main.getSupportFragmentManager(), SettingsFragment.class);
            screen[0] = settings == null ? null : settings.getView();
            RecyclerView list = screen[0] == null ? null : screen[0].findViewById(R.id.recycler_settings);
            View shown = list == null ? null : showing(list, text);
            if (shown == null) return false;
            row[0] = list.findContainingItemView(shown);
            // scrolled onto the screen, as the member scrolls to it
            row[0].requestRectangleOnScreen(new Rect(0, 0, row[0].getWidth(), row[0].getHeight()), true);
            at.set(0, 0, row[0].getWidth(), row[0].getHeight());
            ((ViewGroup) screen[0]).offsetDescendantRectToMyCoords(row[0], at);
            return at.height() > 0 && at.top >= 0 && at.bottom <= screen[0].getHeight();
        });
        // Cleared so callers reading the next started activity see only what this tap starts.
        shadowOf(main).clearNextStartedActivities();
        long now = SystemClock.uptimeMillis();
        screen[0].dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        // Down and up at one point 50 ms apart are read as a click, well under the long-press
        // timeout.
        screen[0].dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        // A View runs its click from a posted callback after ACTION_UP, so the looper must run
        // before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the tap opened, as the window lays it out. */
    public static <T extends Fragment> T opened(MainActivity main, Class<T> cls) {
        java.util.List<T> found = new java.util.ArrayList<>();
        SignedIn.until(() -> {
            T f = SignedIn.find(main.getSupportFragmentManager(), cls);
            // found.add always returns true and keeps the fragment out of the lambda; a height
            // above 0 means the window has laid it out.
            return f != null && f.getView() != null && f.getView().getHeight() > 0 && found.add(f);
        });
        return found.get(0);
    }

    /** The first text under root that contains this text. */
    private static View showing(View root, String text) {
        // Matches on contains, so a row is found by part of its text, such as a label with a count
        // after it.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = showing(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }
}
