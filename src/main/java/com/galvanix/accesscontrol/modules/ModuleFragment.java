package com.galvanix.accesscontrol.modules;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.galvanix.accesscontrol.R;

/**
 * A screen inside a ModuleControllerFragment: it moves forward by replacing the controller's
 * container, and back by popping the controller's stack.
 */
public abstract class ModuleFragment extends com.garbezo.openitemcore.lib.ModuleFragment {

    protected void navigate(String tag, Fragment fragment) {
        navigate(tag, fragment, null);
    }

    protected void navigate(String tag, Fragment fragment, Bundle args) {
        // Arguments are set only when given, and before the fragment is added.
        if (args != null)
            fragment.setArguments(args);
        // Each screen goes on the back stack under its tag, so back returns to the screen before
        // it.
        getModuleFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    protected void navigateBack() {
        getModuleFragmentManager().popBackStack();
    }

    /**
     * Returns true when the screen handled the back press itself.
     */
    public boolean onBackPressed() {
        return false;
    }

    public FragmentManager getModuleFragmentManager() {
        // The parent manager is the controller's child manager, so R.id.container is the
        // controller's own container.
        return getParentFragmentManager();
    }
}
