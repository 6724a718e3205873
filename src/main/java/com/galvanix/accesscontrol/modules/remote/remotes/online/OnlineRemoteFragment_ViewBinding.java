/*
 * Connects the fragment's annotated fields and its click handler to views in the inflated layout.
 * The constructor looks up the recycler view and the disabled panel by id and wires the enable
 * button to onEnableInternet through a debouncing listener. It also loads the error title string.
 * unbind clears these references and may be called only once.
 */
package com.galvanix.accesscontrol.modules.remote.remotes.online;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class OnlineRemoteFragment_ViewBinding implements Unbinder {
  private OnlineRemoteFragment target;

  private View btnEnableView;

  @UiThread
  public OnlineRemoteFragment_ViewBinding(final OnlineRemoteFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail when the id is not in the layout or the view has the wrong type, so a
    // mismatched layout fails here at bind time.
    target.rvOnlineRemotes = Utils.findRequiredViewAsType(source, R.id.rvOnlineRemotes, "field 'rvOnlineRemotes'", RecyclerView.class);
    target.lDisabled = Utils.findRequiredViewAsType(source, R.id.lDisabled, "field 'lDisabled'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnEnable, "method 'onEnableInternet'");
    btnEnableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEnableInternet();
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorTitle = res.getString(R.string.Network_Result_Error_Title);
  }

  @CallSuper
  @Override
  public void unbind() {
    OnlineRemoteFragment target = this.target;
    // A second call to unbind throws, because the target was cleared by the first.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvOnlineRemotes = null;
    target.lDisabled = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbind.
    btnEnableView.setOnClickListener(null);
    btnEnableView = null;
  }
}
