/*
 * Container fragment for the remotes screen: the base ModuleControllerFragment builds the view,
 * then a RemotesFragment is placed inside it under the "Remotes" tag.
 */
package com.galvanix.accesscontrol.modules.remote;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.modules.ModuleControllerFragment;

public class RemotesControllerFragment extends ModuleControllerFragment {

    private static final String TAG = "Remotes";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        inflate(TAG, new RemotesFragment());

        return view;
    }
}
