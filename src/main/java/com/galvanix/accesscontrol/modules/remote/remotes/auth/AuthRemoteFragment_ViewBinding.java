/*
 * Connects AuthRemoteFragment to its layout. The constructor finds the chevron text view and the
 * sign-in card, failing if either is absent, and routes card clicks to onPasswordlessSignIn.
 * unbind reverses these steps.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.auth;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class AuthRemoteFragment_ViewBinding implements Unbinder {
    private AuthRemoteFragment target;

    private View cardPasswordlessAuthView;

    public AuthRemoteFragment_ViewBinding(final AuthRemoteFragment target, View source) {
        this.target = target;

        target.tvChevron = Utils.findRequiredViewAsType(source, R.id.txScanPasswordlessChevron, "field 'tvChevron'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cardPasswordlessAuth, "method 'onPasswordlessSignIn'");
        cardPasswordlessAuthView = view;
        // This listener adds its own click debouncing in front of the fragment's time-based
        // throttle.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onPasswordlessSignIn();
            }
        });
    }

    @Override
    public void unbind() {
        AuthRemoteFragment target = this.target;
        // A second unbind call fails here because the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChevron = null;

        // Removing the listener means the card no longer holds a reference to the fragment.
        cardPasswordlessAuthView.setOnClickListener(null);
        cardPasswordlessAuthView = null;
    }
}
