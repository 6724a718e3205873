/*
 * Connects CheckInRemoteFragment's annotated fields and click handlers to views in its inflated
 * layout, and undoes that on unbind. The constructor resolves each view by id and fails if one is
 * missing or has the wrong type. unbind clears the fields and listeners in one pass.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.checkin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class CheckInRemoteFragment_ViewBinding implements Unbinder {
    private CheckInRemoteFragment target;

    private View mContainerView;
    private View mRequestPermissionsView;

    public CheckInRemoteFragment_ViewBinding(CheckInRemoteFragment fragment, View source) {
        this.target = fragment;

        View view;
        view = Utils.findRequiredView(source, R.id.cardCheckInScan, "field 'mContainer' and method 'onCheckIn'");
        fragment.mContainer = Utils.castView(view, R.id.cardCheckInScan, "field 'mContainer'", CardView.class);
        mContainerView = view;
        // DebouncingOnClickListener adds its own click debounce on top of the 500 ms check in
        // onCheckIn.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onCheckIn();
            }
        });

        fragment.lPermissionRequest = Utils.findRequiredViewAsType(source, R.id.lPermissionRequest, "field 'lPermissionRequest'", LinearLayout.class);
        fragment.tvChevron = Utils.findRequiredViewAsType(source, R.id.txScanCheckInChevron, "field 'tvChevron'", TextView.class);

        // This button has no field; only the view is kept so its listener can be removed in
        // unbind.
        view = Utils.findRequiredView(source, R.id.btnRequestPermissions, "method 'onRequestPermissions'");
        mRequestPermissionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onRequestPermissions();
            }
        });
    }

    @Override
    public void unbind() {
        CheckInRemoteFragment fragment = target;
        // A second unbind throws, since target is cleared on the first call.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.mContainer = null;
        fragment.lPermissionRequest = null;
        fragment.tvChevron = null;

        // Removing the listeners drops their references to the fragment, so the views no longer
        // hold it.
        mContainerView.setOnClickListener(null);
        mContainerView = null;

        mRequestPermissionsView.setOnClickListener(null);
        mRequestPermissionsView = null;
    }
}
