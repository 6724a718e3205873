/*
 * Binds a NotifyViaSheetFragment to its layout: it stores the share options list in the fragment
 * and routes the privacy policy and cancel buttons to onPrivacyPolicy and onCancel. The two
 * buttons have no fields in the fragment, so their views are kept only here, where unbind can
 * detach them.
 */
package com.galvanix.accesscontrol.lib.ui.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class NotifyViaSheetFragment_ViewBinding implements Unbinder {
  private NotifyViaSheetFragment target;

  private View btnPrivacyPolicyView;

  private View btnMessageTypeActionSheetCancelView;

  public NotifyViaSheetFragment_ViewBinding(NotifyViaSheetFragment target, View source) {
    this.target = target;

    target.rvShareOptions = Utils.findRequiredViewAsType(source, R.id.rvShareOptions, "field 'rvShareOptions'", RecyclerView.class);
    View view;
    // This is a required lookup, so a layout without this id throws at bind time.
    view = Utils.findRequiredView(source, R.id.btn_privacy_policy, "method 'onPrivacyPolicy'");
    btnPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicy();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMessageTypeActionSheetCancel, "method 'onCancel'");
    btnMessageTypeActionSheetCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotifyViaSheetFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShareOptions = null;

    btnPrivacyPolicyView.setOnClickListener(null);
    btnPrivacyPolicyView = null;
    btnMessageTypeActionSheetCancelView.setOnClickListener(null);
    btnMessageTypeActionSheetCancelView = null;
  }
}
