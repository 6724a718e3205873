package com.galvanix.accesscontrol.modules.settings.options;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;

/**
 * Base for one settings row; it is also the row's click listener, and the fragment is held weakly
 * so a row cannot keep a destroyed fragment alive.
 */
public abstract class Setting implements View.OnClickListener, OnRegistrationListener {

    protected WeakReference<Fragment> mFragment;

    public Setting(Fragment fragment) {
        this.mFragment = new WeakReference<Fragment>(fragment);
    }

    /**
     * Handles new view holder logic
     *
     * @param parent   is the view group the view is being created in
     * @param viewType is the view type position
     * @return The new SettingViewHolder to be created
     */
    public abstract SettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    /**
     * Get the title of the setting option (used for display)
     *
     * @return The Title of Setting Option
     */
    public abstract String getTitle();

    /**
     * Returns null once the fragment has been collected; callers must check.
     */
    protected FragmentManager getFragmentManager() {
        if (mFragment.get() != null) {
            return mFragment.get().getFragmentManager();
        }

        return null;
    }

    /**
     * Also null-checks the reference holder, unlike the other accessors here.
     */
    public Context getContext() {
        if (mFragment != null && mFragment.get() != null) {
            return mFragment.get().getContext();
        } else {
            return null;
        }
    }

    protected Fragment getFragment() {
        return mFragment.get();
    }

    protected Activity getActivity() {
        if (getFragment() != null) {
            return getFragment().getActivity();
        }

        return null;
    }

    /**
     * Uses the parent's child manager, so new screens go on the same back stack that the host
     * controller pops; null when there is no parent.
     */
    protected FragmentManager getChildFragmentManager() {
        if (getFragment() != null && getFragment().getParentFragment() != null) {
            return getFragment().getParentFragment().getChildFragmentManager();
        }

        return null;
    }
}
