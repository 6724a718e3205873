/*
 * Binds the chevron text view and the container layout of a ProfileIssuesSetting.IssuesViewHolder
 * to its fields. unbind clears both fields and the holder reference.
 */
package com.galvanix.accesscontrol.modules.settings.options.issues;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class ProfileIssuesSetting$IssuesViewHolder_ViewBinding implements Unbinder {
  private ProfileIssuesSetting.IssuesViewHolder target;

  @UiThread
  public ProfileIssuesSetting$IssuesViewHolder_ViewBinding(ProfileIssuesSetting.IssuesViewHolder target,
      View source) {
    this.target = target;

    // Both ids must be present in the inflated layout, which for this holder is setting_email.
    target.icChevron = Utils.findRequiredViewAsType(source, R.id.ic_chevron, "field 'icChevron'", TextView.class);
    target.lContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'lContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileIssuesSetting.IssuesViewHolder target = this.target;
    // The target is cleared on the first unbind, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icChevron = null;
    target.lContainer = null;
  }
}
