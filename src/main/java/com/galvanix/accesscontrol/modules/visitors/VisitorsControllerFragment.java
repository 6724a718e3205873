/*
 * Supplies the container view for the visitors module and places a VisitorsFragment into it under
 * the key "Visitors".
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvanix.accesscontrol.modules.ModuleControllerFragment;

/**
 * Visitors controller fragment
 */
public class VisitorsControllerFragment extends ModuleControllerFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is created first so that the following inflate call has a container
        // to place the fragment into.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Each call builds a new VisitorsFragment rather than reusing the one held by the Visitors
        // instance.
        inflate(Visitors.class.getSimpleName(), new VisitorsFragment());

        return view;
    }
}
