/*
 * Gives subclasses a RemotesViewModel scoped to the host activity, so all remote fragments in one
 * activity share the same instance.
 */
package com.galvanix.accesscontrol.modules.remote.remotes;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.galvanix.accesscontrol.modules.remote.model.RemotesViewModel;

/**
 * Base fragment that gets the RemotesViewModel shared through the lifecycle activity.
 */
public class RemoteFragment extends Fragment{
    protected RemotesViewModel mRemotesModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is non-null here because onCreate runs after the fragment is attached.
        mRemotesModel = ViewModelProviders.of(getActivity()).get(RemotesViewModel.class);
    }
}
