/*
 * Fills the title, description and progress bar fields of a ProgressDialog from its inflated view
 * and clears them again on unbind, which may run only once. Each lookup throws
 * IllegalStateException if the id is missing or the view has the wrong type, so the bound layout
 * must provide all three views.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  @UiThread
  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    target.tvProgressDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvProgressDialogTitle, "field 'tvProgressDialogTitle'", TextView.class);
    target.tvProgressDialogDescription = Utils.findRequiredViewAsType(source, R.id.tvProgressDialogDescription, "field 'tvProgressDialogDescription'", TextView.class);
    target.vProgressBar = Utils.findRequiredViewAsType(source, R.id.vProgressBar, "field 'vProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared before the view fields, so a second unbind throws.
    ProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgressDialogTitle = null;
    target.tvProgressDialogDescription = null;
    target.vProgressBar = null;
  }
}
