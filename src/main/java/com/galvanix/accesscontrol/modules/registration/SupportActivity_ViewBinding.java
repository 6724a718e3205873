/*
 * Wires SupportActivity's fields to the views of its layout and connects five edit fields and two
 * buttons to the activity's handlers through Butter Knife helpers. For each edit field, the
 * constructor stores the view together with a TextWatcher whose onTextChanged passes the current
 * text to the matching activity callback; the watcher's other two methods do nothing. The two
 * buttons get debouncing click listeners that call onBack and onSend. unbind clears the activity
 * fields, removes each stored watcher and click listener, and may run only once.
 */
package com.galvanix.accesscontrol.modules.registration;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;

public class SupportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; a second unbind is rejected because of this null.
   */
  private SupportActivity target;

  private View etSubjectView;

  /**
   * Each watcher is kept next to its view so that unbind can remove that exact instance, since a
   * TextView removes only the listener object it was given.
   */
  private TextWatcher etSubjectTextWatcher;

  private View etUnitStandNumberView;

  private TextWatcher etUnitStandNumberTextWatcher;

  private View etContactNumberView;

  private TextWatcher etContactNumberTextWatcher;

  private View etEstateComplexView;

  private TextWatcher etEstateComplexTextWatcher;

  private View etMessageView;

  private TextWatcher etMessageTextWatcher;

  private View btnBackView;

  private View btnSendView;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(final SupportActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing or
    // the view has another type.
    target.lContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'lContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.etSubject, "field 'etSubject' and method 'onSubjectChange'");
    target.etSubject = Utils.castView(view, R.id.etSubject, "field 'etSubject'", EditText.class);
    etSubjectView = view;
    etSubjectTextWatcher = new TextWatcher() {
      // Only onTextChanged forwards, so the activity receives the whole new text after every
      // change, including changes made by setText in its observers.
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onSubjectChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSubjectTextWatcher);
    target.itQueryType = Utils.findRequiredViewAsType(source, R.id.itQueryType, "field 'itQueryType'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.etUnitStandNumber, "field 'etUnitStandNumber' and method 'onUnitStandNumberChange'");
    target.etUnitStandNumber = Utils.castView(view, R.id.etUnitStandNumber, "field 'etUnitStandNumber'", EditText.class);
    etUnitStandNumberView = view;
    etUnitStandNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onUnitStandNumberChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etUnitStandNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.etContactNumber, "field 'etContactNumber' and method 'onContactNumberChange'");
    target.etContactNumber = Utils.castView(view, R.id.etContactNumber, "field 'etContactNumber'", EditText.class);
    etContactNumberView = view;
    etContactNumberTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onContactNumberChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etContactNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.etEstateComplex, "field 'etEstateComplex' and method 'onEstateComplexChange'");
    target.etEstateComplex = Utils.castView(view, R.id.etEstateComplex, "field 'etEstateComplex'", AutoCompleteTextView.class);
    etEstateComplexView = view;
    etEstateComplexTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onEstateComplexChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etEstateComplexTextWatcher);
    view = Utils.findRequiredView(source, R.id.etMessage, "field 'etMessage' and method 'onMessageChange'");
    target.etMessage = Utils.castView(view, R.id.etMessage, "field 'etMessage'", EditText.class);
    etMessageView = view;
    etMessageTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onMessageChange(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etMessageTextWatcher);
    // The buttons have no activity fields, so their views are stored here only so unbind can reach
    // them.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    // The debouncing listener collapses rapid repeated clicks into one, so a double tap does not
    // send the query twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSend, "method 'onSend'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first, while this binding's own view references stay
    // available for removing the listeners below.
    target.lContainer = null;
    target.etSubject = null;
    target.itQueryType = null;
    target.etUnitStandNumber = null;
    target.etContactNumber = null;
    target.etEstateComplex = null;
    target.etMessage = null;

    ((TextView) etSubjectView).removeTextChangedListener(etSubjectTextWatcher);
    // Removal needs the watcher instance, so the field is cleared only after removing it; a
    // watcher left in place would keep calling into the released activity.
    etSubjectTextWatcher = null;
    etSubjectView = null;
    ((TextView) etUnitStandNumberView).removeTextChangedListener(etUnitStandNumberTextWatcher);
    etUnitStandNumberTextWatcher = null;
    etUnitStandNumberView = null;
    ((TextView) etContactNumberView).removeTextChangedListener(etContactNumberTextWatcher);
    etContactNumberTextWatcher = null;
    etContactNumberView = null;
    ((TextView) etEstateComplexView).removeTextChangedListener(etEstateComplexTextWatcher);
    etEstateComplexTextWatcher = null;
    etEstateComplexView = null;
    ((TextView) etMessageView).removeTextChangedListener(etMessageTextWatcher);
    etMessageTextWatcher = null;
    etMessageView = null;

    // Click listeners are cleared last, releasing the handlers that capture the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
