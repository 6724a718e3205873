package com.galvanix.accesscontrol;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Ignore;
import org.robolectric.Robolectric;

/** Shared by the job tests: shows a screen fragment in a running activity, laid out, as a tab or settings page is shown. */
@Ignore("shared by the job tests, not a test")
public final class FragmentHost {

    private FragmentHost() {
    }

    public static <T extends Fragment> T show(T fragment) {
        // setup() takes the activity through create, start and resume, so the fragment is added to
        // a resumed host.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow, not commit, so the fragment's view exists for requireView below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        layout(fragment.requireView());
        return fragment;
    }

    /** Runs the main looper and lays the view out on a phone-sized screen, so lists bind their rows. */
    public static void layout(View view) {
        // Work posted before measuring runs first. The second idle runs what the layout pass
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
