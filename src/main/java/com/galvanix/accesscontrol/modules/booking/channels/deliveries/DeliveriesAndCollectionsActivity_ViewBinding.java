/*
 * Connects DeliveriesAndCollectionsActivity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also wires the photo view to OnSelectImage
 * through a debounced listener and loads four resource strings. unbind clears the same fields and
 * removes that listener. The constructor needs the layout already in place, and unbind may run
 * only once.
 */
package com.galvanix.accesscontrol.modules.booking.channels.deliveries;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

/**
 * Binds the DeliveriesAndCollectionsActivity fields, the photo click handler and the string
 * resources, and undoes the view bindings in unbind().
 */
public class DeliveriesAndCollectionsActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how unbind detects a second call.
   */
  private DeliveriesAndCollectionsActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View ivDoneImgView;

  @UiThread
  public DeliveriesAndCollectionsActivity_ViewBinding(DeliveriesAndCollectionsActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout;
    // it therefore has to run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeliveriesAndCollectionsActivity_ViewBinding(final DeliveriesAndCollectionsActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent, and it checks the view's type. A layout change therefore fails here rather than as a
    // later null or cast error.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'header'", TextView.class);
    target.typeOfService = Utils.findRequiredViewAsType(source, R.id.etTypeOfService, "field 'typeOfService'", EditText.class);
    target.purposeOfVisit = Utils.findRequiredViewAsType(source, R.id.etPurposeOfVisit, "field 'purposeOfVisit'", EditText.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.etCompanyName, "field 'companyName'", AutoCompleteTextView.class);
    target.etResidences = Utils.findRequiredViewAsType(source, R.id.etResidences, "field 'etResidences'", AutoCompleteTextView.class);
    // Field names and ids do not always match: lTypeOfVisit is bound to R.id.lTypeOfService and
    // lPurposeOfVisit to R.id.lVisitPurposes. Renaming either side means updating both the binding
    // and its unbind line.
    target.lTypeOfVisit = Utils.findRequiredViewAsType(source, R.id.lTypeOfService, "field 'lTypeOfVisit'", LinearLayout.class);
    target.lCompanyName = Utils.findRequiredViewAsType(source, R.id.lCompanyName, "field 'lCompanyName'", LinearLayout.class);
    target.lPersonName = Utils.findRequiredViewAsType(source, R.id.lPersonName, "field 'lPersonName'", LinearLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
    target.lPurposeOfVisit = Utils.findRequiredViewAsType(source, R.id.lVisitPurposes, "field 'lPurposeOfVisit'", LinearLayout.class);
    target.lblStartDate = Utils.findRequiredViewAsType(source, R.id.lblStartDate, "field 'lblStartDate'", TextView.class);
    target.personName = Utils.findRequiredViewAsType(source, R.id.etPersonName, "field 'personName'", EditText.class);
    target.referenceNumber = Utils.findRequiredViewAsType(source, R.id.etReferenceNumber, "field 'referenceNumber'", EditText.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.etScheduleStartDate, "field 'startDate'", EditText.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.etScheduleEndDate, "field 'endDate'", EditText.class);
    target.lEndDate = Utils.findRequiredViewAsType(source, R.id.lEndDate, "field 'lEndDate'", LinearLayout.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.etDescription, "field 'etDescription'", EditText.class);
    target.lTermsConditions = Utils.findRequiredViewAsType(source, R.id.lTermsConditions, "field 'lTermsConditions'", LinearLayout.class);
    target.btnDisclaimer = Utils.findRequiredViewAsType(source, R.id.btnDisclaimer, "field 'btnDisclaimer'", Button.class);
    target.cbTermsConditionsAccept = Utils.findRequiredViewAsType(source, R.id.cbTermsConditionsAccept, "field 'cbTermsConditionsAccept'", CheckBox.class);
    target.lResidences = Utils.findRequiredViewAsType(source, R.id.lResidences, "field 'lResidences'", LinearLayout.class);
    // loading is bound as a plain View, with no type check.
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.doneButton = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'doneButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'cancelButton'", Button.class);
    target.lServicecPhoto = Utils.findRequiredViewAsType(source, R.id.lPhoto, "field 'lServicecPhoto'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.ivPhotoPlaceholder = Utils.findRequiredViewAsType(source, R.id.ivPhotoPlaceholder, "field 'ivPhotoPlaceholder'", ImageView.class);
    // The description names the handler in the error thrown if the ivDoneImg view is missing.
    view = Utils.findRequiredView(source, R.id.ivDoneImg, "method 'OnSelectImage'");
    ivDoneImgView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // calls OnSelectImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSelectImage(p0);
      }
    });

    // The strings are resolved once here, and the activity fields hold the text rather than
    // resource ids.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.errorMsg = res.getString(R.string.Network_Result_Error_Message);
    target.errorTitle = res.getString(R.string.Network_Result_Error_Title);
    target.successMsg = res.getString(R.string.DeliveriesCollections_Success_Message);
    target.successTitle = res.getString(R.string.DeliveriesCollections_Success_Title);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveriesAndCollectionsActivity target = this.target;
    // A second unbind throws instead of running again, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Drops the activity's references to the layout's views; the four string fields keep their
    // values.
    target.container = null;
    target.header = null;
    target.typeOfService = null;
    target.purposeOfVisit = null;
    target.companyName = null;
    target.etResidences = null;
    target.lTypeOfVisit = null;
    target.lCompanyName = null;
    target.lPersonName = null;
    target.tvPersonName = null;
    target.lPurposeOfVisit = null;
    target.lblStartDate = null;
    target.personName = null;
    target.referenceNumber = null;
    target.startDate = null;
    target.endDate = null;
    target.lEndDate = null;
    target.etDescription = null;
    target.lTermsConditions = null;
    target.btnDisclaimer = null;
    target.cbTermsConditionsAccept = null;
    target.lResidences = null;
    target.loading = null;
    target.doneButton = null;
    target.cancelButton = null;
    target.lServicecPhoto = null;
    target.ivPhoto = null;
    target.ivPhotoPlaceholder = null;

    // The anonymous listener holds the target activity, so removing it breaks that reference from
    // the view.
    ivDoneImgView.setOnClickListener(null);
    ivDoneImgView = null;
  }
}
