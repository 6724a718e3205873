/*
 * Connects AddVisitorFragment to its inflated layout. Each required view is looked up in source,
 * cast to the type of the fragment's field and assigned to that field, and text changes and clicks
 * are forwarded to the fragment's handler methods. Every view that gets a listener is also kept
 * here, along with each TextWatcher, so that unbind() can detach exactly what was added. The
 * constructor must run on the main thread after the view exists. unbind() must run once before the
 * fragment drops the view; a second call throws.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.galvanix.accesscontrol.R;
import com.hbb20.CountryCodePicker;

/**
 * Binds the AddVisitorFragment fields, its text watchers and click handlers, and undoes every
 * binding in unbind().
 */
public class AddVisitorFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind() clears it and uses its nullness to detect a second call.
   */
  private AddVisitorFragment target;

  /**
   * Kept only so unbind() can remove the watcher from this same view.
   */
  private View etVisitorNameView;

  /**
   * The exact watcher added to the name field, kept because removeTextChangedListener needs that
   * same object.
   */
  private TextWatcher etVisitorNameTextWatcher;

  private View etVisitorCompanyView;

  private TextWatcher etVisitorCompanyTextWatcher;

  private View etVisitorEmailView;

  private TextWatcher etVisitorEmailTextWatcher;

  private View etVisitorIdentifierView;

  private TextWatcher etVisitorIdentifierTextWatcher;

  /**
   * Views with click handlers are kept so unbind() can set their listeners back to null.
   */
  private View dVisitorIdentityTypeView;

  private View dVisitorTypeView;

  private View etVisitorContactView;

  private TextWatcher etVisitorContactTextWatcher;

  private View dVisitorGenderView;

  private View btnSubmitRequestView;

  private View ivVisitorFacialEnrollmentPhotoView;

  private View ivVisitorIdentificationPhotoView;

  private View ivScanBarcodeView;

  /**
   * btnBack and ivMobileContactBook have handlers but no fragment field, so these are the only
   * references to them.
   */
  private View btnBackView;

  private View ivMobileContactBookView;

  /**
   * Touches views and adds listeners, so it must run on the main thread.
   */
  @UiThread
  public AddVisitorFragment_ViewBinding(final AddVisitorFragment target, View source) {
    this.target = target;

    View view;
    // A required view throws at bind time if its id is missing from the layout or its view is of
    // another type, and the message names the field.
    target.lAnchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'lAnchor'", CoordinatorLayout.class);
    // Lookup and cast are split so the uncast view can also receive the listener and be saved for
    // unbind().
    view = Utils.findRequiredView(source, R.id.etVisitorName, "field 'etVisitorName' and method 'onVisitorNameChanged'");
    target.etVisitorName = Utils.castView(view, R.id.etVisitorName, "field 'etVisitorName'", EditText.class);
    etVisitorNameView = view;
    // Only onTextChanged forwards. It passes the fragment the whole current text, not just the
    // changed range.
    etVisitorNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVisitorNameChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etVisitorNameTextWatcher);
    // Same pattern as the name field, forwarding to onVisitorCompanyChanged.
    view = Utils.findRequiredView(source, R.id.etVisitorCompany, "field 'etVisitorCompany' and method 'onVisitorCompanyChanged'");
    target.etVisitorCompany = Utils.castView(view, R.id.etVisitorCompany, "field 'etVisitorCompany'", EditText.class);
    etVisitorCompanyView = view;
    etVisitorCompanyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVisitorCompanyChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etVisitorCompanyTextWatcher);
    // Email edits go to onVisitorEmailChanged.
    view = Utils.findRequiredView(source, R.id.etVisitorEmail, "field 'etVisitorEmail' and method 'onVisitorEmailChanged'");
    target.etVisitorEmail = Utils.castView(view, R.id.etVisitorEmail, "field 'etVisitorEmail'", EditText.class);
    etVisitorEmailView = view;
    etVisitorEmailTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVisitorEmailChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etVisitorEmailTextWatcher);
    // Identifier edits go to onVisitorIdentifierChanged.
    view = Utils.findRequiredView(source, R.id.etVisitorIdentifier, "field 'etVisitorIdentifier' and method 'onVisitorIdentifierChanged'");
    target.etVisitorIdentifier = Utils.castView(view, R.id.etVisitorIdentifier, "field 'etVisitorIdentifier'", EditText.class);
    etVisitorIdentifierView = view;
    etVisitorIdentifierTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVisitorIdentifierChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etVisitorIdentifierTextWatcher);
    view = Utils.findRequiredView(source, R.id.dVisitorIdentityType, "field 'dVisitorIdentityType' and method 'onVisitorIdentityType'");
    target.dVisitorIdentityType = Utils.castView(view, R.id.dVisitorIdentityType, "field 'dVisitorIdentityType'", AutoCompleteTextView.class);
    dVisitorIdentityTypeView = view;
    // ButterKnife's debouncing listener drops a click that follows another before the main
    // thread's next pass, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitorIdentityType();
      }
    });
    // The input layouts are bound as fields only, with no listener to remove later.
    target.itVisitorIdentityType = Utils.findRequiredViewAsType(source, R.id.itVisitorIdentityType, "field 'itVisitorIdentityType'", TextInputLayout.class);
    target.itVisitorType = Utils.findRequiredViewAsType(source, R.id.itVisitorType, "field 'itVisitorType'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.dVisitorType, "field 'dVisitorType' and method 'onVisitorIdentityType'");
    target.dVisitorType = Utils.castView(view, R.id.dVisitorType, "field 'dVisitorType'", AutoCompleteTextView.class);
    dVisitorTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitorIdentityType();
      }
    });
    // Contact edits go to onVisitorContactChanged.
    view = Utils.findRequiredView(source, R.id.etVisitorContact, "field 'etVisitorContact' and method 'onVisitorContactChanged'");
    target.etVisitorContact = Utils.castView(view, R.id.etVisitorContact, "field 'etVisitorContact'", EditText.class);
    etVisitorContactView = view;
    etVisitorContactTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onVisitorContactChanged(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etVisitorContactTextWatcher);
    view = Utils.findRequiredView(source, R.id.dVisitorGender, "field 'dVisitorGender' and method 'onVisitorIdentityType'");
    target.dVisitorGender = Utils.castView(view, R.id.dVisitorGender, "field 'dVisitorGender'", AutoCompleteTextView.class);
    dVisitorGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVisitorIdentityType();
      }
    });
    // The gender input layout is a field only.
    target.itVisitorGender = Utils.findRequiredViewAsType(source, R.id.itVisitorGender, "field 'itVisitorGender'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btnSubmitRequest, "field 'btnSubmitRequest' and method 'onSubmitRequest'");
    target.btnSubmitRequest = Utils.castView(view, R.id.btnSubmitRequest, "field 'btnSubmitRequest'", Button.class);
    btnSubmitRequestView = view;
    // Debounced like the other clicks. The submit handler receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitRequest(p0);
      }
    });
    // The layouts, the switch, the country code picker and the placeholders are fields only, so
    // unbind() just nulls them.
    target.swVisitor = Utils.findRequiredViewAsType(source, R.id.swVisitor, "field 'swVisitor'", ConstraintLayout.class);
    target.chkVisitorDetails = Utils.findRequiredViewAsType(source, R.id.chkVisitorDetails, "field 'chkVisitorDetails'", Switch.class);
    // The field name cPicker differs from its layout id ccp.
    target.cPicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'cPicker'", CountryCodePicker.class);
    target.tvVisitorDetailsRequest = Utils.findRequiredViewAsType(source, R.id.tvVisitorDetailsRequest, "field 'tvVisitorDetailsRequest'", TextView.class);
    target.ivVisitorFacialEnrollmentPlaceholder = Utils.findRequiredViewAsType(source, R.id.ivVisitorFacialEnrollmentPlaceholder, "field 'ivVisitorFacialEnrollmentPlaceholder'", ImageView.class);
    // Tapping the facial enrollment photo calls onFacialEnrollment, which takes no arguments.
    view = Utils.findRequiredView(source, R.id.ivVisitorFacialEnrollmentPhoto, "field 'ivVisitorFacialEnrollmentPhoto' and method 'onFacialEnrollment'");
    target.ivVisitorFacialEnrollmentPhoto = Utils.castView(view, R.id.ivVisitorFacialEnrollmentPhoto, "field 'ivVisitorFacialEnrollmentPhoto'", ImageView.class);
    ivVisitorFacialEnrollmentPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacialEnrollment();
      }
    });
    // The handler OnSelectImage receives the tapped view.
    view = Utils.findRequiredView(source, R.id.ivVisitorIdentificationPhoto, "field 'ivVisitorIdentificationPhoto' and method 'OnSelectImage'");
    target.ivVisitorIdentificationPhoto = Utils.castView(view, R.id.ivVisitorIdentificationPhoto, "field 'ivVisitorIdentificationPhoto'", ImageView.class);
    ivVisitorIdentificationPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectImage(p0);
      }
    });
    // Bound as an ImageView, so the layout view with this id must be an ImageView.
    target.tvVisitorIdentificationPhotoPlaceholder = Utils.findRequiredViewAsType(source, R.id.tvVisitorIdentificationPhotoPlaceholder, "field 'tvVisitorIdentificationPhotoPlaceholder'", ImageView.class);
    // The barcode icon calls onScanBarcode with no arguments.
    view = Utils.findRequiredView(source, R.id.ivScanBarcode, "field 'ivScanBarcode' and method 'onScanBarcode'");
    target.ivScanBarcode = Utils.castView(view, R.id.ivScanBarcode, "field 'ivScanBarcode'", ImageView.class);
    ivScanBarcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanBarcode();
      }
    });
    // The four section layouts are fields only.
    target.lVisitorDetails = Utils.findRequiredViewAsType(source, R.id.lVisitorDetails, "field 'lVisitorDetails'", LinearLayout.class);
    target.lVisitorIdentificationPhoto = Utils.findRequiredViewAsType(source, R.id.lVisitorIdentificationPhoto, "field 'lVisitorIdentificationPhoto'", LinearLayout.class);
    target.lVisitorFacialEnrollment = Utils.findRequiredViewAsType(source, R.id.lVisitorFacialEnrollment, "field 'lVisitorFacialEnrollment'", LinearLayout.class);
    target.lVisitorType = Utils.findRequiredViewAsType(source, R.id.lVisitorType, "field 'lVisitorType'", LinearLayout.class);
    // Only a method is bound here, so findRequiredView runs without castView and no fragment field
    // is set.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
    // The contact book icon passes the tapped view to onContactBook.
    view = Utils.findRequiredView(source, R.id.ivMobileContactBook, "method 'onContactBook'");
    ivMobileContactBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactBook(p0);
      }
    });
  }

  /**
   * An override must call this, or the watchers and click listeners stay attached to the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared at once while the fragment's fields are still
    // reached through the copy.
    AddVisitorFragment target = this.target;
    // A second unbind() fails here, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field so the fragment holds no views once unbound. btnBack and the
    // contact book have no fields to clear.
    target.lAnchor = null;
    target.etVisitorName = null;
    target.etVisitorCompany = null;
    target.etVisitorEmail = null;
    target.etVisitorIdentifier = null;
    target.dVisitorIdentityType = null;
    target.itVisitorIdentityType = null;
    target.itVisitorType = null;
    target.dVisitorType = null;
    target.etVisitorContact = null;
    target.dVisitorGender = null;
    target.itVisitorGender = null;
    target.btnSubmitRequest = null;
    target.swVisitor = null;
    target.chkVisitorDetails = null;
    target.cPicker = null;
    target.tvVisitorDetailsRequest = null;
    target.ivVisitorFacialEnrollmentPlaceholder = null;
    target.ivVisitorFacialEnrollmentPhoto = null;
    target.ivVisitorIdentificationPhoto = null;
    target.tvVisitorIdentificationPhotoPlaceholder = null;
    target.ivScanBarcode = null;
    target.lVisitorDetails = null;
    target.lVisitorIdentificationPhoto = null;
    target.lVisitorFacialEnrollment = null;
    target.lVisitorType = null;

    ((TextView) etVisitorNameView).removeTextChangedListener(etVisitorNameTextWatcher);
    // The watcher was just removed using its saved instance, so both references can now be
    // dropped.
    etVisitorNameTextWatcher = null;
    etVisitorNameView = null;
    ((TextView) etVisitorCompanyView).removeTextChangedListener(etVisitorCompanyTextWatcher);
    etVisitorCompanyTextWatcher = null;
    etVisitorCompanyView = null;
    ((TextView) etVisitorEmailView).removeTextChangedListener(etVisitorEmailTextWatcher);
    etVisitorEmailTextWatcher = null;
    etVisitorEmailView = null;
    ((TextView) etVisitorIdentifierView).removeTextChangedListener(etVisitorIdentifierTextWatcher);
    etVisitorIdentifierTextWatcher = null;
    etVisitorIdentifierView = null;
    // Click listeners are cleared by setting null on the saved views before those references are
    // dropped.
    dVisitorIdentityTypeView.setOnClickListener(null);
    dVisitorIdentityTypeView = null;
    dVisitorTypeView.setOnClickListener(null);
    dVisitorTypeView = null;
    ((TextView) etVisitorContactView).removeTextChangedListener(etVisitorContactTextWatcher);
    etVisitorContactTextWatcher = null;
    etVisitorContactView = null;
    dVisitorGenderView.setOnClickListener(null);
    dVisitorGenderView = null;
    btnSubmitRequestView.setOnClickListener(null);
    btnSubmitRequestView = null;
    ivVisitorFacialEnrollmentPhotoView.setOnClickListener(null);
    ivVisitorFacialEnrollmentPhotoView = null;
    ivVisitorIdentificationPhotoView.setOnClickListener(null);
    ivVisitorIdentificationPhotoView = null;
    ivScanBarcodeView.setOnClickListener(null);
    ivScanBarcodeView = null;
    // btnBack is only reachable through this saved view, so clearing its listener must happen
    // here.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    // After this last listener is cleared, the object holds no views and no fragment.
    ivMobileContactBookView.setOnClickListener(null);
    ivMobileContactBookView = null;
  }
}
