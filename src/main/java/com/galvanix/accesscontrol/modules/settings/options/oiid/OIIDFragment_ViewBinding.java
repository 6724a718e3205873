/*
 * A ButterKnife binding that sets OIIDFragment.ivOpenID from the inflated view and clears it again
 * on unbind. The constructor fails if the view has no ivOpenID id or the view found is not an
 * ImageView.
 */
package com.galvanix.accesscontrol.modules.settings.options.oiid;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class OIIDFragment_ViewBinding implements Unbinder {
  private OIIDFragment target;

  @UiThread
  public OIIDFragment_ViewBinding(OIIDFragment target, View source) {
    this.target = target;

    target.ivOpenID = Utils.findRequiredViewAsType(source, R.id.ivOpenID, "field 'ivOpenID'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OIIDFragment target = this.target;
    // The target is cleared on the first unbind, so a second unbind throws here instead of acting
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOpenID = null;
  }
}
