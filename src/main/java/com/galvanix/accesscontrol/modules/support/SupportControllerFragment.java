/*
 * A module controller fragment that lets the base class build its view, then calls inflate with
 * the title "Support" and a new SupportFragment.
 */
package com.galvanix.accesscontrol.modules.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galvanix.accesscontrol.modules.ModuleControllerFragment;

public class SupportControllerFragment extends ModuleControllerFragment {
    private final static String TAG = "Tickets";

    /**
     * Kept with no arguments because Android recreates fragments through their public no-argument
     * constructor.
     */
    public SupportControllerFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable
                    Bundle savedInstanceState) {
        View v = super.onCreateView(
                inflater,
                container,
                savedInstanceState);

        String title = "Support";
        // A new SupportFragment is made on every onCreateView call.
        inflate(title, new SupportFragment());
        return v;
    }
}
