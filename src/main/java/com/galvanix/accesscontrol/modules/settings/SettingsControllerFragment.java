/*
 * Hosts the settings screen as a container fragment whose view holds R.id.container, where
 * SettingsFragment is placed as the first entry of the child back stack and later screens in that
 * stack sit above it. Back presses and tab re-selection both unwind the child stack but keep that
 * root entry. Creation logs to Crashlytics and increments the AppData usage counter.
 */
package com.galvanix.accesscontrol.modules.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.modules.ModuleControllerFragment;
import com.galvanix.accesscontrol.utils.OnBackPressedHandler;
import com.galvanix.openitemsdk.ITabChild;
import com.galvanix.openitemsdk.utils.Crashlytics;

public class SettingsControllerFragment extends ModuleControllerFragment implements OnBackPressedHandler, ITabChild {
    public static final String TAG = "SettingsControllerFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.getInstance().log("SettingsControllerFragment: " + this.toString());
        AppData.getInstance().incAppUsageCounter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.settings_controller, container, false);

        // Only a view created while the child stack is empty adds the root, so recreating the view
        // never stacks a second one. A finishing activity gets no transaction.
        if (getActivity() != null && !getActivity().isFinishing()
                && getChildFragmentManager().getBackStackEntryCount() == 0) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, new SettingsFragment())
                    .addToBackStack("Settings").commitAllowingStateLoss();
        }

        return v;
    }

    @Override
    public boolean onBackPressed() {
        // When there is no activity or the fragment is detached, no fragment work is attempted and
        // true is returned.
        if (getActivity() != null && isAdded()) {
            try {
                Crashlytics.getInstance().log("SettingsControllerFragment: " + this.toString());
                // The root was added to the back stack, so a count of 1 is only the root and
                // nothing is popped (false). With one screen opened over it the count is 2, and
                // one pop returns to the root.
                if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                    Crashlytics.getInstance().log("ChildFragmentManager: " + getChildFragmentManager().toString());
                    getChildFragmentManager().popBackStack();
                    return true;
                }
            } catch (IllegalArgumentException e) {
                // Do nothing ...
                return false;
            } catch (Exception e) {
                // Other failures are recorded and returned as handled (true), while an
                // IllegalArgumentException returns false.
                Crashlytics.getInstance().recordException(e);
                return true;
            }
        } else {
            // Do nothing ...
            return true;
        }

        return false;
    }

    @Override
    public void onTabSelected() {
        try {
            if (getChildFragmentManager().getBackStackEntryCount() > 1) {
                // The count is read once, and popping count minus one times leaves only the root;
                // e.g. 3 entries pop at i = 3 and i = 2. Exceptions are swallowed.
                for (int i = getChildFragmentManager().getBackStackEntryCount(); i > 1; i--) {
                    getChildFragmentManager().popBackStack();
                }
            }
        } catch (Exception e) {
            // Do nothing ...
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
