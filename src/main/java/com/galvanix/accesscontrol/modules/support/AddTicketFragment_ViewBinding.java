/*
 * Wires AddTicketFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it, assigns it to the fragment's field and attaches the click and text listeners.
 * unbind reverses this: it clears the fragment's view fields and removes the listeners. It may run
 * only once per binding.
 */
package com.galvanix.accesscontrol.modules.support;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;

public class AddTicketFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it and uses that to reject a second call.
   */
  private AddTicketFragment target;

  /**
   * These view references are kept only so unbind can detach the listeners they carry.
   */
  private View lAddAttachmentView;

  private TextWatcher etDescriptionWatcher;

  private View etDescriptionView;

  private View btnBackView;

  @UiThread
  public AddTicketFragment_ViewBinding(final AddTicketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and the description string names the field
    // and method for that failure.
    view = Utils.findRequiredView(source, R.id.lAddAttachment, "field 'lAddAttachment' and method 'onAddAttachmentClick'");
    target.lAddAttachment = Utils.castView(view, R.id.lAddAttachment, "field 'lAddAttachment'", ConstraintLayout.class);
    lAddAttachmentView = view;
    // Taps on the attachment row are forwarded to onAddAttachmentClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAttachmentClick();
      }
    });
    target.lPermissions = Utils.findRequiredViewAsType(source, R.id.lPermissions, "field 'lPermissions'", LinearLayout.class);
    target.ivAttachment = Utils.findRequiredViewAsType(source, R.id.ivAttachment, "field 'ivAttachment'", ImageView.class);
    target.sQueryTypes = Utils.findRequiredViewAsType(source, R.id.query_type_spinner, "field 'sQueryTypes'", AutoCompleteTextView.class);
    target.itQueryType = Utils.findRequiredViewAsType(source, R.id.itQueryType, "field 'itQueryType'", TextInputLayout.class);
    target.ivAddAttachment = Utils.findRequiredViewAsType(source, R.id.ivAddAttachment, "field 'ivAddAttachment'", ImageView.class);
    target.tvInvalidForm = Utils.findRequiredViewAsType(source, R.id.tvInvalidForm, "field 'tvInvalidForm'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnSubmit'", Button.class);
    view = Utils.findRequiredView(source, R.id.etDescription, "field 'etDescription' and method 'onQueryDescriptionChanged'");
    target.etDescription = Utils.castView(view, R.id.etDescription, "field 'etDescription'", EditText.class);
    etDescriptionView = view;
    // Only onTextChanged forwards to the fragment; the other two callbacks do nothing.
    etDescriptionWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onQueryDescriptionChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etDescriptionWatcher);
    // The back button has no fragment field, only a click handler, so only its listener is
    // tracked.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Throws IllegalStateException when called twice. It nulls the fragment's fields before
   * detaching the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddTicketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lAddAttachment = null;
    target.lPermissions = null;
    target.ivAttachment = null;
    target.sQueryTypes = null;
    target.itQueryType = null;
    target.ivAddAttachment = null;
    target.tvInvalidForm = null;
    target.btnSubmit = null;
    target.etDescription = null;

    lAddAttachmentView.setOnClickListener(null);
    lAddAttachmentView = null;
    ((TextView) etDescriptionView).removeTextChangedListener(etDescriptionWatcher);
    etDescriptionWatcher = null;
    etDescriptionView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
