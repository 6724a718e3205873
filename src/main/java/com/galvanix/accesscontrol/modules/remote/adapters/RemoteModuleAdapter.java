/*
 * Serves a ViewPager2 with one page per RemoteModule, handing each page the fragment its module
 * supplies. Modules added through addModule become the new last page, in the order they were
 * added.
 */
package com.galvanix.accesscontrol.modules.remote.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galvanix.accesscontrol.modules.remote.remotes.RemoteModule;

import java.util.ArrayList;
import java.util.List;

public class RemoteModuleAdapter extends FragmentStateAdapter {

    private List<RemoteModule> mFragments;

    public RemoteModuleAdapter(Fragment fragment) {
        this(fragment.getChildFragmentManager(), fragment.getLifecycle());
        // Both constructors create the list, so an adapter made through either one starts empty.
        mFragments= new ArrayList<>();
    }


    public RemoteModuleAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        mFragments= new ArrayList<>();
    }


    public void addModule(RemoteModule module) {
        mFragments.add(module);
        // The new module is always at index size - 1, so the pager is told about that single page
        // only.
        notifyItemInserted(mFragments.size() - 1);
    }

    @Override
    public Fragment createFragment(int position) {
        // position must lie between zero and getItemCount() - 1; otherwise the list lookup throws.
        RemoteModule item = mFragments.get(position);
        return item.getFragment();
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}
