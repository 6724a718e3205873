/*
 * Connects the email view holder's four annotated fields to views found by id in the given layout,
 * and clears them again on unbind. The constructor fails at once, through Butter Knife's
 * required-view lookup, when an id is missing or has the wrong type. unbind may be called only
 * once; a second call throws IllegalStateException.
 */
package com.galvanix.accesscontrol.modules.settings.options.email;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class EmailSetting$EmailViewHolder_ViewBinding implements Unbinder {
  private EmailSetting.EmailViewHolder target;

  public EmailSetting$EmailViewHolder_ViewBinding(EmailSetting.EmailViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not of the stated class, and the quoted field
    // name appears in that error message.
    target.icEmail = Utils.findRequiredViewAsType(source, R.id.ic_email, "field 'icEmail'", TextView.class);
    target.notificationsEnabled = Utils.findRequiredViewAsType(source, R.id.tv_enabled, "field 'notificationsEnabled'", TextView.class);
    target.icChevron = Utils.findRequiredViewAsType(source, R.id.ic_chevron, "field 'icChevron'", TextView.class);
    target.lContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'lContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EmailSetting.EmailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.icEmail = null;
    target.notificationsEnabled = null;
    target.icChevron = null;
    target.lContainer = null;
  }
}
