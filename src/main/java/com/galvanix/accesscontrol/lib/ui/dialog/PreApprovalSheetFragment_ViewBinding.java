/*
 * Wires the four action sheet buttons of a PreApprovalSheetFragment to its onCancel, onDelete,
 * onResend and onDial methods through debounced click listeners, without setting any fields on the
 * fragment. Each button is kept in a field only so unbind can remove its listener. unbind may run
 * only once.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class PreApprovalSheetFragment_ViewBinding implements Unbinder {
  private PreApprovalSheetFragment target;

  private View view7f0a0174;

  private View view7f0a0175;

  private View view7f0a0177;

  private View view7f0a0176;

  @UiThread
  public PreApprovalSheetFragment_ViewBinding(final PreApprovalSheetFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the bound layout lacks the id, so all four
    // buttons must exist in it.
    View view;
    view = Utils.findRequiredView(source, R.id.btnQuickBookRowSelectActionSheetCancel, "method 'onCancel'");
    view7f0a0174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuickBookRowSelectActionSheetDelete, "method 'onDelete'");
    view7f0a0175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDelete(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuickBookRowSelectActionSheetResend, "method 'onResend'");
    // The field names do not follow the button order: the resend button is stored here and the
    // dial button in view7f0a0176. unbind clears both.
    view7f0a0177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResend(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuickBookRowSelectActionSheetDialNumber, "method 'onDial'");
    view7f0a0176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDial(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, so unbinding twice fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0174.setOnClickListener(null);
    view7f0a0174 = null;
    view7f0a0175.setOnClickListener(null);
    view7f0a0175 = null;
    view7f0a0177.setOnClickListener(null);
    view7f0a0177 = null;
    view7f0a0176.setOnClickListener(null);
    view7f0a0176 = null;
  }
}
