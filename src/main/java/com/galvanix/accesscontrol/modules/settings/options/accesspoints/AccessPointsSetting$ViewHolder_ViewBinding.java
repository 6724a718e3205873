/*
 * Fills AccessPointsSetting.ViewHolder's container, title, chevron and description fields with
 * views found by id in the row view, and unbind clears those fields and the stored target.
 */
package com.galvanix.accesscontrol.modules.settings.options.accesspoints;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class AccessPointsSetting$ViewHolder_ViewBinding implements Unbinder {
  private AccessPointsSetting.ViewHolder target;

  public AccessPointsSetting$ViewHolder_ViewBinding(AccessPointsSetting.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the given field description if the id is missing or the view has
    // another type.
    target.lContainer = Utils.findRequiredViewAsType(source, R.id.lcontainer, "field 'lContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.icChevron = Utils.findRequiredViewAsType(source, R.id.ic_chevron, "field 'icChevron'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    AccessPointsSetting.ViewHolder target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lContainer = null;
    target.tvTitle = null;
    target.icChevron = null;
    target.tvDesc = null;
  }
}
