/*
 * Connects an OTPDialog to its inflated layout. The constructor looks up each required view by id,
 * stores it in the dialog's fields and attaches debounced click listeners that call onCancel,
 * onAction and onSecondaryAction. The three clickable views are also kept here so that unbind can
 * detach their listeners and clear the dialog's view fields. unbind may run only once.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

import me.philio.pinentry.PinEntryView;

public class OTPDialog_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind sees null and throws.
   */
  private OTPDialog target;
  private View view7f0a0148;
  private View view7f0a0149;
  private View view7f0a014a;
  @UiThread
  public OTPDialog_ViewBinding(OTPDialog target, View source) {
    this.target = target;
    target.tvActionDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvActionDialogTitle, "field 'tvActionDialogTitle'", TextView.class);
    // Utils.findRequiredView throws IllegalStateException naming the field and method when the id
    // is missing from the layout. A layout without this button therefore fails at bind time
    // instead of leaving a null field.
    View view = Utils.findRequiredView(source, R.id.btnActionDialogCancel, "field 'btnActionDialogDismiss' and method 'onCancel'");
    // One lookup serves both the field and the click listener; castView checks that the found view
    // is an ImageButton.
    target.btnActionDialogDismiss = Utils.castView(view, R.id.btnActionDialogCancel, "field 'btnActionDialogDismiss'", ImageButton.class);
    view7f0a0148 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before onCancel is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActionDialogPrimaryAction, "field 'btnActionDialogPrimaryAction' and method 'onAction'");
    target.btnActionDialogPrimaryAction = Utils.castView(view, R.id.btnActionDialogPrimaryAction, "field 'btnActionDialogPrimaryAction'", TextView.class);
    view7f0a0149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActionDialogSecondaryAction, "field 'btnActionDialogSecondaryAction' and method 'onSecondaryAction'");
    target.btnActionDialogSecondaryAction = Utils.castView(view, R.id.btnActionDialogSecondaryAction, "field 'btnActionDialogSecondaryAction'", TextView.class);
    view7f0a014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSecondaryAction(v);
      }
    });
    target.tvActionDialogMessage = Utils.findRequiredViewAsType(source, R.id.tvActionDialogMessage, "field 'tvActionDialogMessage'", TextView.class);
    target.vOTP = Utils.findRequiredViewAsType(source, R.id.tv_pinentryview, "field 'vOTP'", PinEntryView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first, which makes any later unbind call fail
    // at once.
    OTPDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionDialogTitle = null;
    target.btnActionDialogDismiss = null;
    target.btnActionDialogPrimaryAction = null;
    target.btnActionDialogSecondaryAction = null;
    target.tvActionDialogMessage = null;
    target.vOTP = null;

    // Listeners are removed so the views no longer call back into the dialog.
    view7f0a0148.setOnClickListener(null);
    view7f0a0148 = null;
    view7f0a0149.setOnClickListener(null);
    view7f0a0149 = null;
    view7f0a014a.setOnClickListener(null);
    view7f0a014a = null;
  }
}
