/*
 * Lets a ViewModelProvider build a BleRemoteViewModel with a repository, which the default factory
 * cannot supply. create ignores modelClass and always returns a new BleRemoteViewModel sharing
 * this factory's repository, so it fits only that class.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble.model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galvanix.accesscontrol.modules.remote.remotes.ble.repository.IRemoteBleRepository;

/**
 * Factory to Load a view model that contains parameters.
 */
public class BleRemoteViewModelFactory implements ViewModelProvider.Factory {

    private IRemoteBleRepository mRepository;

    public BleRemoteViewModelFactory(IRemoteBleRepository repository) {
        this.mRepository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new BleRemoteViewModel(mRepository);
    }
}
