/*
 * Connects VisitorsFragment's view fields and handlers to the inflated layout, and undoes this in
 * unbind. The constructor looks up each required view, assigns the fragment's fields, and attaches
 * click listeners to the FAB and add button and a text watcher to the search field. The views and
 * the watcher are kept in fields so that unbind can detach them. unbind may run only once.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvanix.accesscontrol.R;

public class VisitorsFragment_ViewBinding implements Unbinder {
  private VisitorsFragment target;

  private View view2131296388;

  private View view2131296422;

  private View view2131296509;

  private TextWatcher view2131296509TextWatcher;

  /**
   * Each findRequired lookup throws when its id is missing from the source view, so a layout
   * without one of these views fails here.
   */
  public VisitorsFragment_ViewBinding(final VisitorsFragment target, View source) {
    this.target = target;

    View view;
    target.rvVisitors = Utils.findRequiredViewAsType(source, R.id.rvVisitors, "field 'rvVisitors'", RecyclerView.class);
    target.vLoading = Utils.findRequiredView(source, R.id.loading, "field 'vLoading'");
    // The FAB is both a bound field and a click target; castView checks its type before assigning
    // it.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onFabAction'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    view2131296388 = view;
    // The debouncing listener drops a repeat click that comes too soon after the last one, so fast
    // taps do not start two deletes or adds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabAction(p0);
      }
    });
    target.lEmptyRegulars = Utils.findRequiredViewAsType(source, R.id.lEmptyRegulars, "field 'lEmptyRegulars'", LinearLayout.class);
    target.srVisitors = Utils.findRequiredViewAsType(source, R.id.srVisitors, "field 'srVisitors'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAddRegular, "method 'onAddRegular'");
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddRegular(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etSearch, "method 'onSearch'");
    view2131296509 = view;
    // Only onTextChanged passes anything on: the whole current text goes to onSearch on every
    // change.
    view2131296509TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSearch(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296509TextWatcher);
  }

  @Override
  public void unbind() {
    VisitorsFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVisitors = null;
    target.vLoading = null;
    target.mFab = null;
    target.lEmptyRegulars = null;
    target.srVisitors = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the fragment.
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    ((TextView) view2131296509).removeTextChangedListener(view2131296509TextWatcher);
    view2131296509TextWatcher = null;
    view2131296509 = null;
  }
}
