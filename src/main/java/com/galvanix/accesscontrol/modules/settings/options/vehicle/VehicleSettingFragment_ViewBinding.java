/*
 * Looks up the fragment's views in the given root view, stores them in the fragment's fields, and
 * wires the add-vehicle and retry buttons to the fragment's handlers, while unbind later clears
 * all of it. The constructor must run after the fragment's layout is inflated, because each lookup
 * fails when its view id is missing.
 */
package com.galvanix.accesscontrol.modules.settings.options.vehicle;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public class VehicleSettingFragment_ViewBinding implements Unbinder {
    private VehicleSettingFragment target;
    /**
     * Kept so unbind can detach the click listener from the floating action button; view7f0a0182
     * does the same for the retry button.
     */
    private View view7f0a02e4;
    private View view7f0a0182;

    public VehicleSettingFragment_ViewBinding(final VehicleSettingFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // absent from source, so a layout change shows up here and not as a later null pointer.
        target.lRequestException = Utils.findRequiredViewAsType(source, R.id.lRequestException, "field 'lRequestException'", ConstraintLayout.class);
        target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.lRefreshVehicles = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_container, "field 'lRefreshVehicles'", SwipeRefreshLayout.class);
        target.mVehicleRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_vehicles, "field 'mVehicleRecycler'", RecyclerView.class);
        target.lContainer = Utils.findRequiredViewAsType(source, R.id.fragment_registered_vehicles, "field 'lContainer'", CoordinatorLayout.class);
        view7f0a02e4 = Utils.findRequiredView(source, R.id.floating_action_button, "method 'onAddVehicle'");
        // DebouncingOnClickListener drops further clicks until the main thread has run again after
        // one is handled, so a quick double tap reaches onAddVehicle once.
        view7f0a02e4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddVehicle();
            }
        });
        view7f0a0182 = Utils.findRequiredView(source, R.id.btnRetry, "method 'onRetry'");
        view7f0a0182.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRetry();
            }
        });
    }

    @Override
    public void unbind() {
        VehicleSettingFragment target = this.target;
        // Clearing target before anything else makes any second unbind call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lRequestException = null;
        target.pbLoading = null;
        target.lRefreshVehicles = null;
        target.mVehicleRecycler = null;
        target.lContainer = null;

        view7f0a02e4.setOnClickListener(null);
        view7f0a02e4 = null;
        view7f0a0182.setOnClickListener(null);
        view7f0a0182 = null;
    }
}
