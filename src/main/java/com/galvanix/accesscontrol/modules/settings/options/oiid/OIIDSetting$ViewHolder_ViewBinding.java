/*
 * A ButterKnife binding that sets the OIIDSetting view holder's container to the
 * card_settings_option CardView, and clears it on unbind. Construction fails if that id is missing
 * or is not a CardView.
 */
package com.galvanix.accesscontrol.modules.settings.options.oiid;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class OIIDSetting$ViewHolder_ViewBinding implements Unbinder {
  private OIIDSetting.ViewHolder target;

  @UiThread
  public OIIDSetting$ViewHolder_ViewBinding(OIIDSetting.ViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.card_settings_option, "field 'container'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OIIDSetting.ViewHolder target = this.target;
    // Because unbind nulls the target, it can run only once; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
