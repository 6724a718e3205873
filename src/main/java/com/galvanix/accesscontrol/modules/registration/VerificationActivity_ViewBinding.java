/*
 * Connects VerificationActivity's view fields to the views in its layout and sends clicks on Next
 * and Support to onClickVerify and onClickSupport. The constructor must run before any of those
 * fields are used. unbind reverses it once, nulling the fields and detaching both click listeners.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

import me.philio.pinentry.PinEntryView;

public class VerificationActivity_ViewBinding implements Unbinder {
  private VerificationActivity target;

  private View nextButtonView;

  private View supportButtonView;

  public VerificationActivity_ViewBinding(VerificationActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public VerificationActivity_ViewBinding(final VerificationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails during binding if the id is missing or the view has another type,
    // instead of leaving a null field.
    target.etOTP = Utils.findRequiredViewAsType(source, R.id.et_otp, "field 'etOTP'", PinEntryView.class);
    view = Utils.findRequiredView(source, R.id.btn_action_bar_next, "field 'btnNext' and method 'onClickVerify'");
    target.btnNext = Utils.castView(view, R.id.btn_action_bar_next, "field 'btnNext'", Button.class);
    nextButtonView = view;
    // The debouncing listener ignores a click that arrives right after one it has just handled, so
    // a quick double tap on Next does not start two enrolments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVerify();
      }
    });
    target.tvEstateName = Utils.findRequiredViewAsType(source, R.id.tv_estate_name, "field 'tvEstateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_support, "field 'btnEmailSupport' and method 'onClickSupport'");
    target.btnEmailSupport = Utils.castView(view, R.id.button_support, "field 'btnEmailSupport'", Button.class);
    supportButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSupport();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvSMSTimer = Utils.findRequiredViewAsType(source, R.id.tv_sms_timer, "field 'tvSMSTimer'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    VerificationActivity target = this.target;
    // A second call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields are what the activity's timer runnable checks to stop rescheduling itself.
    target.etOTP = null;
    target.btnNext = null;
    target.tvEstateName = null;
    target.btnEmailSupport = null;
    target.tvVersion = null;
    target.tvSMSTimer = null;
    target.tvPhoneNumber = null;
    target.tvLocation = null;

    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    supportButtonView.setOnClickListener(null);
    supportButtonView = null;
  }
}
