/*
 * Connects the views of a BookingsFragment layout to that fragment's fields and wires the view-all
 * button's click to onViewAll. The constructor looks each view up by id in the source view, and
 * lookup or type mismatches fail there. unbind reverses this by nulling the fragment's fields and
 * the click listener, and may be called once only.
 */
package com.galvanix.accesscontrol.modules.booking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.controls.SwipeRefreshLayout;

public class BookingsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as already cleared.
   */
  private BookingsFragment target;

  /**
   * Holds the view-all button so that unbind can remove its click listener after the fragment's
   * field has been cleared.
   */
  private View view7f0a06f3;

  public BookingsFragment_ViewBinding(final BookingsFragment target, View source) {
    this.target = target;

    View view;
    target.viewBookingsSwipeContainer = Utils.findRequiredViewAsType(source, R.id.viewBookingsSwipeContainer, "field 'viewBookingsSwipeContainer'", SwipeRefreshLayout.class);
    target.rvBookingChannels = Utils.findRequiredViewAsType(source, R.id.rv_booking_channels, "field 'rvBookingChannels'", RecyclerView.class);
    target.rvActivePins = Utils.findRequiredViewAsType(source, R.id.rv_active_pins, "field 'rvActivePins'", RecyclerView.class);
    target.txViewContainer = Utils.findRequiredViewAsType(source, R.id.txViewContainer, "field 'txViewContainer'", ConstraintLayout.class);
    target.tvUserManual = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvUserManual'", Button.class);
    // Looked up as a plain View first, because this view needs both the typed field and the click
    // listener below.
    view = Utils.findRequiredView(source, R.id.txViewAll, "field 'tvViewAll' and method 'onViewAll'");
    target.tvViewAll = Utils.castView(view, R.id.txViewAll, "field 'tvViewAll'", Button.class);
    view7f0a06f3 = view;
    // DebouncingOnClickListener ignores a second click that arrives while one is still being
    // dispatched, so onViewAll is not run twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewAll();
      }
    });
    target.lContainer = Utils.findRequiredViewAsType(source, R.id.lContainer, "field 'lContainer'", CoordinatorLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookingsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBookingsSwipeContainer = null;
    target.rvBookingChannels = null;
    target.rvActivePins = null;
    target.txViewContainer = null;
    target.tvUserManual = null;
    target.tvViewAll = null;
    target.lContainer = null;
    target.ivBanner = null;

    view7f0a06f3.setOnClickListener(null);
    view7f0a06f3 = null;
  }
}
