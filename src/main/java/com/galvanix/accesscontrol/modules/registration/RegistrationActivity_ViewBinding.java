/*
 * Connects RegistrationActivity's fields to the views in its layout and routes three clicks to the
 * activity's handler methods, using Butter Knife helpers. The constructor looks up each view under
 * a root view and assigns typed references into the activity. It also installs debouncing click
 * listeners that call onNextClick, onSupportClick and onPrivacyPolicy. unbind reverses this by
 * clearing the activity fields and the listeners, and it may run only once per binding.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.galvanix.accesscontrol.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private RegistrationActivity target;

  private View btnNextView;

  private View btnEmailSupportView;

  /**
   * Kept only so unbind can remove its click listener, because the activity has no field for this
   * view.
   */
  private View tvPrivacyPolicyView;

  @UiThread
  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is absent or the
    // view has another type.
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app, "field 'tvAppName'", TextView.class);
    target.tvRegistration = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvRegistration'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_action_bar_next, "field 'btnNext' and method 'onNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_action_bar_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener collapses rapid repeated clicks into one, so a double tap does not
    // run onNextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_support, "field 'btnEmailSupport' and method 'onSupportClick'");
    target.btnEmailSupport = Utils.castView(view, R.id.button_support, "field 'btnEmailSupport'", Button.class);
    btnEmailSupportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSupportClick();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ccp = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'ccp'", CountryCodePicker.class);
    target.lContainer = Utils.findRequiredViewAsType(source, R.id.lContainer, "field 'lContainer'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onPrivacyPolicy'");
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppName = null;
    target.tvRegistration = null;
    target.etPhoneNumber = null;
    target.btnNext = null;
    target.btnEmailSupport = null;
    target.tvVersion = null;
    target.tvLocation = null;
    target.ccp = null;
    target.lContainer = null;

    // Removing the listeners stops the views from reaching the anonymous handlers, which capture
    // the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnEmailSupportView.setOnClickListener(null);
    btnEmailSupportView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
  }
}
