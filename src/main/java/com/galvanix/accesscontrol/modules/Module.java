package com.galvanix.accesscontrol.modules;

import androidx.fragment.app.Fragment;

/**
 * A tab module built around one content fragment; register returns the module when it is enabled,
 * null otherwise.
 */
public abstract class Module {

    protected final Fragment mFragment;

    /**
     * Subclasses build the tab around this fragment; it is never replaced.
     */
    public Module(Fragment fragment) {
        mFragment = fragment;
    }

    public abstract Module register();

    public abstract int getDrawable();

    public abstract int getLabel();
}
