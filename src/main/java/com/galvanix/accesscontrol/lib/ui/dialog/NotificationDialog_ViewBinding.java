/*
 * Connects a NotificationDialog to its inflated layout. The constructor looks up each view by id,
 * stores it in the dialog's fields and attaches click listeners that call onCancel, onAction,
 * onSecondaryAction and onTertiaryAction. ButterKnife.bind(this, view) in the dialog creates it,
 * and unbind reverses every assignment and listener. The four clickable views are also kept here
 * so unbind can still remove their listeners after the dialog's fields are cleared.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class NotificationDialog_ViewBinding implements Unbinder {
  private NotificationDialog target;

  private View btnActionDialogCancelView;

  private View btnActionDialogPrimaryActionView;

  private View btnActionDialogSecondaryActionView;

  private View btnActionDialogTertiaryActionView;

  /**
   * Each lookup is required: a missing id or a view of another type throws, with the quoted field
   * and method names in the message.
   */
  public NotificationDialog_ViewBinding(NotificationDialog target, View source) {
    this.target = target;

    target.tvActionDialogTitle = Utils.findRequiredViewAsType(source, R.id.tvActionDialogTitle, "field 'tvActionDialogTitle'", TextView.class);
    View view;
    // The cancel button id maps to the field btnActionDialogDismiss and the method onCancel.
    view = Utils.findRequiredView(source, R.id.btnActionDialogCancel, "field 'btnActionDialogDismiss' and method 'onCancel'");
    target.btnActionDialogDismiss = Utils.castView(view, R.id.btnActionDialogCancel, "field 'btnActionDialogDismiss'", TextView.class);
    btnActionDialogCancelView = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has just handled, so a
    // fast double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActionDialogPrimaryAction, "field 'btnActionDialogPrimaryAction' and method 'onAction'");
    target.btnActionDialogPrimaryAction = Utils.castView(view, R.id.btnActionDialogPrimaryAction, "field 'btnActionDialogPrimaryAction'", TextView.class);
    btnActionDialogPrimaryActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActionDialogSecondaryAction, "field 'btnActionDialogSecondaryAction' and method 'onSecondaryAction'");
    target.btnActionDialogSecondaryAction = Utils.castView(view, R.id.btnActionDialogSecondaryAction, "field 'btnActionDialogSecondaryAction'", TextView.class);
    btnActionDialogSecondaryActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnActionDialogTertiaryAction, "field 'btnActionDialogTertiaryAction' and method 'onTertiaryAction'");
    target.btnActionDialogTertiaryAction = Utils.castView(view, R.id.btnActionDialogTertiaryAction, "field 'btnActionDialogTertiaryAction'", TextView.class);
    btnActionDialogTertiaryActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTertiaryAction(p0);
      }
    });
    target.tvActionDialogMessage = Utils.findRequiredViewAsType(source, R.id.tvActionDialogMessage, "field 'tvActionDialogMessage'", TextView.class);
    target.ivDrawable = Utils.findRequiredViewAsType(source, R.id.ivDrawable, "field 'ivDrawable'", ImageView.class);
    target.ivContainer = Utils.findRequiredViewAsType(source, R.id.ivContainer, "field 'ivContainer'", ImageView.class);
  }

  @Override
  public void unbind() {
    NotificationDialog target = this.target;
    // Unbinding is allowed only once; a second call throws because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionDialogTitle = null;
    target.btnActionDialogDismiss = null;
    target.btnActionDialogPrimaryAction = null;
    target.btnActionDialogSecondaryAction = null;
    target.btnActionDialogTertiaryAction = null;
    target.tvActionDialogMessage = null;
    target.ivDrawable = null;
    target.ivContainer = null;

    // Removing the listeners stops the views from calling into the dialog once it is unbound.
    btnActionDialogCancelView.setOnClickListener(null);
    btnActionDialogCancelView = null;
    btnActionDialogPrimaryActionView.setOnClickListener(null);
    btnActionDialogPrimaryActionView = null;
    btnActionDialogSecondaryActionView.setOnClickListener(null);
    btnActionDialogSecondaryActionView = null;
    btnActionDialogTertiaryActionView.setOnClickListener(null);
    btnActionDialogTertiaryActionView = null;
  }
}
