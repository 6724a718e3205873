/*
 * Binds the container layout of a FileSettings.IssuesViewHolder to its lContainer field. unbind
 * clears that field and the reference to the holder.
 */
package com.galvanix.accesscontrol.modules.settings.options.file;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class FileSettings$IssuesViewHolder_ViewBinding implements Unbinder {
  private FileSettings.IssuesViewHolder target;

  @UiThread
  public FileSettings$IssuesViewHolder_ViewBinding(FileSettings.IssuesViewHolder target,
      View source) {
    this.target = target;

    target.lContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'lContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSettings.IssuesViewHolder target = this.target;
    // The target is nulled on the first unbind, so any later call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lContainer = null;
  }
}
