/*
 * ButterKnife binding for PermissionSettingFragment. The constructor finds the three required
 * views in the inflated layout, assigns them to the fragment's fields, and routes the back button
 * through a debouncing click listener to onBack. unbind undoes this by clearing the fields and the
 * button's listener, and it can succeed only once.
 */
package com.galvanix.accesscontrol.modules.settings.options.permissions;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class PermissionSettingFragment_ViewBinding implements Unbinder {
    private PermissionSettingFragment target;

    private View view7f0a014f;

    public PermissionSettingFragment_ViewBinding(final PermissionSettingFragment target, View source) {
        this.target = target;

        View view;
        target.tvFileSystemStatus = Utils.findRequiredViewAsType(source, R.id.tvFileSystemStatus, "field 'tvFileSystemStatus'", TextView.class);
        target.mPermissionRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_permissions, "field 'mPermissionRecycler'", RecyclerView.class);
        target.tvPageHeading = Utils.findRequiredViewAsType(source, R.id.tvPageHeading, "field 'tvPageHeading'", TextView.class);
        // The view is stored in view7f0a014f so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view7f0a014f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionSettingFragment target = this.target;
        // A second call finds target already null and throws, which enforces the once-only rule.
        if (target ==null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFileSystemStatus = null;
        target.mPermissionRecycler = null;
        target.tvPageHeading = null;

        view7f0a014f.setOnClickListener(null);
        view7f0a014f = null;
    }
}
