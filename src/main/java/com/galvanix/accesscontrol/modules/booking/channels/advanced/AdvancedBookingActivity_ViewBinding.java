/*
 * Binds AdvancedBookingActivity's view fields, its done and cancel click handlers and two error
 * strings from the layout rooted at a given view. The constructor resolves every view by id and
 * fails at once if any is missing or has the wrong type. unbind nulls the same fields, detaches
 * both listeners and may run only once per binding.
 */
package com.galvanix.accesscontrol.modules.booking.channels.advanced;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

public class AdvancedBookingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to detect a second call.
   */
  private AdvancedBookingActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View doneClickView;
  private View cancelClickView;

  public AdvancedBookingActivity_ViewBinding(AdvancedBookingActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedBookingActivity_ViewBinding(final AdvancedBookingActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'header'", TextView.class);
    // The description string names both the field and the method, so a missing R.id.done gives an
    // error message that points to both.
    View view = Utils.findRequiredView(source, R.id.done, "field 'doneButton' and method 'onDone'");
    target.doneButton = Utils.castView(view, R.id.done, "field 'doneButton'", Button.class);
    doneClickView = view;
    // The debouncing listener filters rapid repeat taps, so onDone is not run twice for one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDone();
      }
    });
    // The local view variable is reused for the cancel button, and the same binding pattern is
    // repeated.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelButton' and method 'onCancel'");
    target.cancelButton = Utils.castView(view, R.id.cancel, "field 'cancelButton'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // Each lookup-and-cast throws when the id is absent or the view is of another class, so layout
    // and field types must stay in step.
    target.bookingDate = Utils.findRequiredViewAsType(source, R.id.etAdvancedBookingDate, "field 'bookingDate'", EditText.class);
    target.selectContactsVia = Utils.findRequiredViewAsType(source, R.id.etAdvancedBookingVisitor, "field 'selectContactsVia'", AutoCompleteTextView.class);
    target.bookingVisitorType = Utils.findRequiredViewAsType(source, R.id.etAdvancedBookingVisitorType, "field 'bookingVisitorType'", AutoCompleteTextView.class);
    target.shareBookingVia = Utils.findRequiredViewAsType(source, R.id.etAdvancedBookingDeliveryMethod, "field 'shareBookingVia'", AutoCompleteTextView.class);
    target.bookingEndDate = Utils.findRequiredViewAsType(source, R.id.etEndAdvancedBookingDate, "field 'bookingEndDate'", EditText.class);
    target.lAnchor = Utils.findRequiredViewAsType(source, R.id.lAnchor, "field 'lAnchor'", RelativeLayout.class);
    target.lMultiEntryPin = Utils.findRequiredViewAsType(source, R.id.lMultiEntryPin, "field 'lMultiEntryPin'", LinearLayout.class);
    target.lEndDate = Utils.findRequiredViewAsType(source, R.id.lEndDate, "field 'lEndDate'", LinearLayout.class);
    target.cbMultiEntryPin = Utils.findRequiredViewAsType(source, R.id.cbMultiEntryPin, "field 'cbMultiEntryPin'", CheckBox.class);
    target.noOfAdults = Utils.findRequiredViewAsType(source, R.id.pAdults, "field 'noOfAdults'", NumberPicker.class);
    target.noOfMinors = Utils.findRequiredViewAsType(source, R.id.pMinors, "field 'noOfMinors'", NumberPicker.class);
    target.lPlannedEvent = Utils.findRequiredViewAsType(source, R.id.lPlannedEvent, "field 'lPlannedEvent'", LinearLayout.class);
    target.lResidences = Utils.findRequiredViewAsType(source, R.id.lResidences, "field 'lResidences'", LinearLayout.class);
    target.etResidences = Utils.findRequiredViewAsType(source, R.id.etResidences, "field 'etResidences'", AutoCompleteTextView.class);

    // The error title and message are read once from the root view's resources and stored on the
    // activity as plain strings.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorTitle = res.getString(R.string.Network_Result_Error_Title);
    target.errorMsg = res.getString(R.string.Network_Result_Error_Message);
  }

  @Override
  public void unbind() {
    AdvancedBookingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so the binding marks itself unbound even if
    // a later step fails.
    this.target = null;

    target.header = null;
    target.doneButton = null;
    target.cancelButton = null;
    target.bookingDate = null;
    target.selectContactsVia = null;
    target.bookingVisitorType = null;
    target.shareBookingVia = null;
    target.bookingEndDate = null;
    target.lAnchor = null;
    target.lMultiEntryPin = null;
    target.lEndDate = null;
    target.cbMultiEntryPin = null;
    target.noOfAdults = null;
    target.noOfMinors = null;
    target.lPlannedEvent = null;
    target.lResidences = null;
    target.etResidences = null;

    // Removing the listeners ensures the views no longer reference the activity through the click
    // callbacks.
    doneClickView.setOnClickListener(null);
    doneClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
  }
}
