/*
 * ButterKnife binding for RealmBrowserFragment. The constructor looks up recycler_models and
 * assigns it to the fragment, and unbind clears that field. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.galvanix.accesscontrol.modules.settings.options.realm;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class RealmBrowserFragment_ViewBinding implements Unbinder {
  private RealmBrowserFragment target;

  public RealmBrowserFragment_ViewBinding(RealmBrowserFragment target, View source) {
    this.target = target;

    target.rvRealmModel = Utils.findRequiredViewAsType(source, R.id.recycler_models, "field 'rvRealmModel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RealmBrowserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRealmModel = null;
  }
}
