/*
 * Connects AccessPointFragment's four view fields to views found by id in its layout and routes
 * taps on the toggle icon to the fragment's Toggle method. The toggle view is kept so unbind can
 * remove its click listener while clearing the fields.
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class AccessPointFragment_ViewBinding implements Unbinder {
  private AccessPointFragment target;

  private View icToggleView;

  public AccessPointFragment_ViewBinding(final AccessPointFragment target, View source) {
    this.target = target;

    View view;
    target.lAccessPoints = Utils.findRequiredViewAsType(source, R.id.l_access_points, "field 'lAccessPoints'", RecyclerView.class);
    target.icInfo = Utils.findRequiredViewAsType(source, R.id.ic_info, "field 'icInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_toggle, "field 'icToggle' and method 'Toggle'");
    target.icToggle = Utils.castView(view, R.id.ic_toggle, "field 'icToggle'", TextView.class);
    icToggleView = view;
    // DebouncingOnClickListener ignores a tap that follows too quickly after one it just handled,
    // so a rapid double tap flips the panel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.Toggle(clicked);
      }
    });
    target.tvDialogDesc = Utils.findRequiredViewAsType(source, R.id.tv_info_desc, "field 'tvDialogDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessPointFragment target = this.target;
    // A second unbind throws here, which is why the fragment drops its Unbinder after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lAccessPoints = null;
    target.icInfo = null;
    target.icToggle = null;
    target.tvDialogDesc = null;

    icToggleView.setOnClickListener(null);
    icToggleView = null;
  }
}
