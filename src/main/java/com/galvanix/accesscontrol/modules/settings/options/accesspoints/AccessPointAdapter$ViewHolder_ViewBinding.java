/*
 * Fills the five view fields of an AccessPointAdapter.ViewHolder with views found by id in a row
 * view, and unbind sets them back to null. Each lookup names the field it serves, and that name
 * appears in the error raised when the id is missing or the view has another type.
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class AccessPointAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccessPointAdapter.ViewHolder target;

  public AccessPointAdapter$ViewHolder_ViewBinding(AccessPointAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAccessPointName = Utils.findRequiredViewAsType(source, R.id.tv_access_point_name, "field 'tvAccessPointName'", TextView.class);
    target.tvAccessPointDirection = Utils.findRequiredViewAsType(source, R.id.tv_access_point_direction, "field 'tvAccessPointDirection'", TextView.class);
    target.tvAccessPointID = Utils.findRequiredViewAsType(source, R.id.tv_access_point_id, "field 'tvAccessPointID'", TextView.class);
    target.icAccess = Utils.findRequiredViewAsType(source, R.id.ic_access, "field 'icAccess'", TextView.class);
    target.lAccessPoint = Utils.findRequiredViewAsType(source, R.id.access_point, "field 'lAccessPoint'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AccessPointAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second unbind hits this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccessPointName = null;
    target.tvAccessPointDirection = null;
    target.tvAccessPointID = null;
    target.icAccess = null;
    target.lAccessPoint = null;
  }
}
