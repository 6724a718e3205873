/*
 * Binds the twelve view fields of BookingPinsAdapter.ViewHolder to child views of a row, found by
 * resource ID, and later releases them. The constructor fills every field at once from the row's
 * root view. unbind then nulls the same fields and the held target, so each binding can be
 * released only once.
 */
package com.galvanix.accesscontrol.modules.booking.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class BookingPinsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets it to null, which marks this binding as cleared.
   */
  private BookingPinsAdapter.ViewHolder target;

  public BookingPinsAdapter$ViewHolder_ViewBinding(BookingPinsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if source has no view with the ID or the view is not of
    // the requested class. The quoted field name goes into that error message.
    target.tvBookingVisitorName = Utils.findRequiredViewAsType(source, R.id.lblBookingsVisitorName, "field 'tvBookingVisitorName'", TextView.class);
    target.icBookingTime = Utils.findRequiredViewAsType(source, R.id.lblBookingsTimeIcon, "field 'icBookingTime'", TextView.class);
    target.icBookingPhoneNumber = Utils.findRequiredViewAsType(source, R.id.lblBookingsPhoneNumberIcon, "field 'icBookingPhoneNumber'", TextView.class);
    target.tvBookingPhoneNumber = Utils.findRequiredViewAsType(source, R.id.lblBookingsPhoneNumber, "field 'tvBookingPhoneNumber'", TextView.class);
    target.tvBookingTime = Utils.findRequiredViewAsType(source, R.id.lblBookingsTime, "field 'tvBookingTime'", TextView.class);
    target.tvBookingPin = Utils.findRequiredViewAsType(source, R.id.lblBookingsBookingPin, "field 'tvBookingPin'", TextView.class);
    target.lnDateRange = Utils.findRequiredViewAsType(source, R.id.lnDateRange, "field 'lnDateRange'", LinearLayout.class);
    target.icBookingsRangeIcon = Utils.findRequiredViewAsType(source, R.id.lblBookingsRangeIcon, "field 'icBookingsRangeIcon'", TextView.class);
    target.lblBookingsRange = Utils.findRequiredViewAsType(source, R.id.lblBookingsRange, "field 'lblBookingsRange'", TextView.class);
    target.lnSymptom = Utils.findRequiredViewAsType(source, R.id.lnSymptom, "field 'lnSymptom'", LinearLayout.class);
    target.icBookingsSymptomIcon = Utils.findRequiredViewAsType(source, R.id.lblBookingsSymptomIcon, "field 'icBookingsSymptomIcon'", TextView.class);
    target.lblBookingsSymptom = Utils.findRequiredViewAsType(source, R.id.lblBookingsSymptom, "field 'lblBookingsSymptom'", TextView.class);
  }

  @Override
  public void unbind() {
    BookingPinsAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the holder's references to the row's views, even if the holder
    // object itself stays referenced.
    target.tvBookingVisitorName = null;
    target.icBookingTime = null;
    target.icBookingPhoneNumber = null;
    target.tvBookingPhoneNumber = null;
    target.tvBookingTime = null;
    target.tvBookingPin = null;
    target.lnDateRange = null;
    target.icBookingsRangeIcon = null;
    target.lblBookingsRange = null;
    target.lnSymptom = null;
    target.icBookingsSymptomIcon = null;
    target.lblBookingsSymptom = null;
  }
}
