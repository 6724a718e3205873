/*
 * Butter Knife view binding for BleRemoteFragment. The constructor looks up each required view and
 * stores it in the fragment's fields, and it wires a debounced click on the refresh button to
 * onRetry. unbind undoes both steps. It may run only once per binding, because a second call finds
 * the target already cleared and throws.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.ble;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class BleRemoteFragment_ViewBinding implements Unbinder {
  private BleRemoteFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own fields are cleared.
   */
  private View btnRefreshThrottled;

  @UiThread
  public BleRemoteFragment_ViewBinding(final BleRemoteFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the view is absent from the layout or has a
    // different type.
    target.lThrottled = Utils.findRequiredViewAsType(source, R.id.lThrottled, "field 'lThrottled'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
    target.rvBleRemotes = Utils.findRequiredViewAsType(source, R.id.rvBleRemotes, "field 'rvBleRemotes'", RecyclerView.class);
    target.lDisabled = Utils.findRequiredViewAsType(source, R.id.lDisabled, "field 'lDisabled'", LinearLayout.class);
    target.btnEnable = Utils.findRequiredViewAsType(source, R.id.btnEnable, "field 'btnEnable'", Button.class);
    view = Utils.findRequiredView(source, R.id.btnRefreshThrottled, "method 'onRetry'");
    btnRefreshThrottled = view;
    // The debouncing listener drops a click that comes in before the previous one has finished, so
    // one quick double tap calls onRetry only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BleRemoteFragment target = this.target;
    // The null target marks a binding that has already been released, so a second unbind fails
    // here instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lThrottled = null;
    target.tvReason = null;
    target.rvBleRemotes = null;
    target.lDisabled = null;
    target.btnEnable = null;

    btnRefreshThrottled.setOnClickListener(null);
    btnRefreshThrottled = null;
  }
}
