package com.galvanix.accesscontrol.modules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.utils.OnBackPressedHandler;
import com.galvanix.openitemsdk.ITabChild;
import com.garbezo.openitemcore.lib.ModuleController;

/**
 * Tab root that holds a stack of module screens in its own child fragment manager; the first
 * entry is the root and stays when back is pressed.
 */
public class ModuleControllerFragment extends ModuleController implements OnBackPressedHandler, ITabChild {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bookings_container, container, false);
    }

    /**
     * Puts the root screen in the container, unless the child manager kept it from before.
     */
    protected void inflate(String tag, Fragment fragment) {
        // Checking the container first keeps a root restored after recreation from being added a
        // second time.
        if (getChildFragmentManager().findFragmentById(R.id.container) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment, tag)
                    .addToBackStack(tag)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public boolean onBackPressed() {
        // When detached, the back press is consumed here and never reaches the activity.
        if (getActivity() == null || !isAdded())
            return true;
        Fragment current = getChildFragmentManager().findFragmentById(R.id.container);
        if (current instanceof ModuleFragment && ((ModuleFragment) current).onBackPressed())
            return true;
        // More than one entry means a screen sits above the root; the root entry itself is never
        // popped.
        if (getChildFragmentManager().getBackStackEntryCount() > 1) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onTabSelected() {
        popToRoot();
    }

    @Override
    public void onTabDeselected() {
        popToRoot();
    }

    private void popToRoot() {
        try {
            // Pops until one entry, the root, remains. popBackStack is asynchronous, so the count
            // is read only once, at the start.
            for (int i = getChildFragmentManager().getBackStackEntryCount(); i > 1; i--) {
                getChildFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            // Do nothing ...
        }
    }
}
