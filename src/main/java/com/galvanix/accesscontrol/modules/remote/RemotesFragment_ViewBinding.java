/*
 * Looks up every view the fragment uses in the inflated source view, stores them in the fragment's
 * fields, and attaches debounced click listeners that call the fragment's onManual,
 * onAutoTriggerReset and onRefresh methods. The three views that carry listeners are kept in
 * fields of their own so that unbind can detach those listeners later. unbind is meant to be
 * called once: it nulls the fragment's view fields and removes the listeners, and a second call
 * throws.
 */
package com.galvanix.accesscontrol.modules.remote;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.hms.maps.MapView;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.SearchBoxWidget;

public class RemotesFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means the bindings have already been cleared.
   */
  private RemotesFragment target;

  /**
   * The btnManual view, kept only so unbind can remove the listener that calls onManual.
   */
  private View view7f0a016a;

  /**
   * The btnReset view, kept only so unbind can remove the listener that calls onAutoTriggerReset.
   */
  private View view7f0a0181;

  /**
   * The btnRefresh view, kept only so unbind can remove the listener that calls onRefresh.
   */
  private View view7f0a0178;

  /**
   * Each required lookup throws if its id is missing from source; the quoted text names the field
   * or method in that error.
   */
  public RemotesFragment_ViewBinding(final RemotesFragment target, View source) {
    this.target = target;

    View view;
    target.mMapContainer = Utils.findRequiredViewAsType(source, R.id.frame_map_container, "field 'mMapContainer'", FrameLayout.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    target.vRoot = Utils.findRequiredView(source, R.id.root, "field 'vRoot'");
    target.lAutoTriggerEnableDisableColor = Utils.findRequiredViewAsType(source, R.id.lAutoTriggerEnableDisableColor, "field 'lAutoTriggerEnableDisableColor'", LinearLayout.class);
    target.tvCooldownTicker = Utils.findRequiredViewAsType(source, R.id.tvCooldownTicker, "field 'tvCooldownTicker'", TextView.class);
    target.lAutoTriggerAnchor = Utils.findRequiredViewAsType(source, R.id.autoTriggerBanner, "field 'lAutoTriggerAnchor'", CoordinatorLayout.class);
    target.lAutoTriggerEnableDisable = Utils.findRequiredViewAsType(source, R.id.lAutoTriggerEnableDisable, "field 'lAutoTriggerEnableDisable'", ConstraintLayout.class);
    target.tvAutoTriggerEnableDisable = Utils.findRequiredViewAsType(source, R.id.tvAutoTriggerEnableDisable, "field 'tvAutoTriggerEnableDisable'", TextView.class);
    target.btnAutoTriggerEnableDisable = Utils.findRequiredViewAsType(source, R.id.btnAutoTriggerEnableDisable, "field 'btnAutoTriggerEnableDisable'", Button.class);
    target.chkHideOOR = Utils.findRequiredViewAsType(source, R.id.chkHideOOR, "field 'chkHideOOR'", Switch.class);
    target.etSearchRemotes = Utils.findRequiredViewAsType(source, R.id.et_search_remotes, "field 'etSearchRemotes'", SearchBoxWidget.class);
    target.lHideAccessPoints = Utils.findRequiredViewAsType(source, R.id.lHideAccessPoints, "field 'lHideAccessPoints'", ConstraintLayout.class);
    // btnManual is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btnManual, "field 'btnManual' and method 'onManual'");
    target.btnManual = Utils.castView(view, R.id.btnManual, "field 'btnManual'", Button.class);
    view7f0a016a = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself, so one
    // quick double tap calls onManual once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onManual();
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    // btnReset and btnRefresh only get listeners; the fragment keeps no field for either of them.
    view = Utils.findRequiredView(source, R.id.btnReset, "method 'onAutoTriggerReset'");
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAutoTriggerReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'onRefresh'");
    view7f0a0178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefresh();
      }
    });
  }

  @Override
  public void unbind() {
    RemotesFragment target = this.target;
    // Calling unbind a second time fails here, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapContainer = null;
    target.tvAccuracy = null;
    target.vRoot = null;
    target.lAutoTriggerEnableDisableColor = null;
    target.tvCooldownTicker = null;
    target.lAutoTriggerAnchor = null;
    target.lAutoTriggerEnableDisable = null;
    target.tvAutoTriggerEnableDisable = null;
    target.btnAutoTriggerEnableDisable = null;
    target.chkHideOOR = null;
    target.etSearchRemotes = null;
    target.lHideAccessPoints = null;
    target.btnManual = null;
    target.mMapView = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // fragment reachable.
    view7f0a016a.setOnClickListener(null);
    view7f0a016a = null;
    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    view7f0a0178.setOnClickListener(null);
    view7f0a0178 = null;
  }
}
