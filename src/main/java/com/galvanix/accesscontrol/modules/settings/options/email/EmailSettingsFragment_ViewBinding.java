/*
 * Connects an EmailSettingsFragment to its inflated layout. The constructor looks up the email
 * text field and the notifications switch by resource id and stores them on the target. It also
 * attaches debounced click listeners: switch clicks go to enableNotifications and save-button
 * clicks go to onSave. unbind reverses all of this, and it works only once after construction.
 */
package com.galvanix.accesscontrol.modules.settings.options.email;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class EmailSettingsFragment_ViewBinding implements Unbinder {
  private EmailSettingsFragment target;

  /**
   * Save button, kept so unbind can detach its click listener.
   */
  private View view7f0b0078;

  /**
   * Notifications switch, kept so unbind can detach its click listener.
   */
  private View view7f0b0088;

  @UiThread
  public EmailSettingsFragment_ViewBinding(final EmailSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.etEmailPreferences = Utils.findRequiredViewAsType(source, R.id.et_email_preference, "field 'etEmailPreferences'", EditText.class);
    // One lookup serves both the field and the click method, so the view is fetched untyped and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.sw_email_notifications, "field 'swEmailNotifications' and method 'enableNotifications'");
    target.swEmailNotifications = Utils.castView(view, R.id.sw_email_notifications, "field 'swEmailNotifications'", Switch.class);
    view7f0b0088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enableNotifications();
      }
    });
    // The save button is bound only for its click, so no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSave'");
    view7f0b0078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EmailSettingsFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEmailPreferences = null;
    target.swEmailNotifications = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the fragment.
    view7f0b0088.setOnClickListener(null);
    view7f0b0088 = null;
    view7f0b0078.setOnClickListener(null);
    view7f0b0078 = null;
  }
}
