/*
 * Looks up the views of the visitor schedule screen and stores them in the fields of a
 * ScheduleFragment. It also connects click handlers on seven of those views to the fragment's
 * methods. The constructor does all of this in one pass over the source view. It keeps each
 * clickable view in a private field so that unbind can detach its listener later. unbind must
 * follow the constructor exactly once, because a second call finds the target already cleared and
 * throws. After unbind, the fragment's view fields are null and none of the seven views calls back
 * into the fragment.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvanix.accesscontrol.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings were already cleared, which
   * is what the guard in unbind checks.
   */
  private ScheduleFragment target;

  /**
   * Keeps the start-date field so unbind can remove its listener. view723, viewcf0, view02b,
   * view342, view1e0 and view2ba do the same for end date, enrollment photo, contacts, share,
   * delete and back.
   */
  private View view938;

  private View view723;

  private View viewcf0;

  private View view02b;

  private View view342;

  private View view1e0;

  private View view2ba;

  /**
   * Every id looked up here must exist under source. Otherwise findRequiredView throws
   * IllegalStateException carrying the quoted description. A view of the wrong class makes the
   * cast step fail instead of leaving a field half bound.
   */
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, or only a listener. The value
    // is copied into its own private field before the next lookup overwrites it.
    View view;
    target.tvVisitorName = Utils.findRequiredViewAsType(source, R.id.tvVisitorName, "field 'tvVisitorName'", TextView.class);
    target.etVisitorNumber = Utils.findRequiredViewAsType(source, R.id.etVisitorNumber, "field 'etVisitorNumber'", EditText.class);
    target.lAnchor = Utils.findRequiredViewAsType(source, R.id.anchor, "field 'lAnchor'", CoordinatorLayout.class);
    // Found as a plain View first because the same view is both cast into a fragment field and
    // given a click listener. The description string names both uses.
    view = Utils.findRequiredView(source, R.id.etStartDate, "field 'etStartDate' and method 'onStartDate'");
    target.etStartDate = Utils.castView(view, R.id.etStartDate, "field 'etStartDate'", EditText.class);
    view938 = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap calls onStartDate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.etEndDate, "field 'etEndDate' and method 'onEndDate'");
    target.etEndDate = Utils.castView(view, R.id.etEndDate, "field 'etEndDate'", EditText.class);
    view723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndDate();
      }
    });
    target.chkAfterHours = Utils.findRequiredViewAsType(source, R.id.chkAfterHours, "field 'chkAfterHours'", Switch.class);
    target.lSimpleSchedule = Utils.findRequiredViewAsType(source, R.id.lSimpleSchedule, "field 'lSimpleSchedule'", LinearLayout.class);
    target.lAdvancedSchedule = Utils.findRequiredViewAsType(source, R.id.lAdvancedSchedule, "field 'lAdvancedSchedule'", LinearLayout.class);
    target.lVisitorContactNumber = Utils.findRequiredViewAsType(source, R.id.lVisitorContactNumber, "field 'lVisitorContactNumber'", LinearLayout.class);
    target.ivUploadIndicator = Utils.findRequiredViewAsType(source, R.id.ivUploadIndicator, "field 'ivUploadIndicator'", ImageView.class);
    target.chkEnableBiometricAccess = Utils.findRequiredViewAsType(source, R.id.chkEnableBiometricAccess, "field 'chkEnableBiometricAccess'", Switch.class);
    target.lVisitVenues = Utils.findRequiredViewAsType(source, R.id.lVisitVenues, "field 'lVisitVenues'", LinearLayout.class);
    target.tvScheduleMaxDays = Utils.findRequiredViewAsType(source, R.id.tvScheduleMaxDays, "field 'tvScheduleMaxDays'", TextView.class);
    target.lVisitPurposes = Utils.findRequiredViewAsType(source, R.id.lVisitPurposes, "field 'lVisitPurposes'", LinearLayout.class);
    target.dVisitVenues = Utils.findRequiredViewAsType(source, R.id.dVisitVenues, "field 'dVisitVenues'", AutoCompleteTextView.class);
    target.dVisitPurposes = Utils.findRequiredViewAsType(source, R.id.dVisitPurposes, "field 'dVisitPurposes'", AutoCompleteTextView.class);
    target.lVehicleMake = Utils.findRequiredViewAsType(source, R.id.lVehicleMake, "field 'lVehicleMake'", LinearLayout.class);
    target.dVehicleMake = Utils.findRequiredViewAsType(source, R.id.dVehicleMake, "field 'dVehicleMake'", AutoCompleteTextView.class);
    target.lVehicleRegno = Utils.findRequiredViewAsType(source, R.id.lVehicleRegno, "field 'lVehicleRegno'", LinearLayout.class);
    target.dVehicleRegno = Utils.findRequiredViewAsType(source, R.id.dVehicleRegno, "field 'dVehicleRegno'", AutoCompleteTextView.class);
    target.dMondayTimeSchedule = Utils.findRequiredViewAsType(source, R.id.dMondayTimeSchedule, "field 'dMondayTimeSchedule'", AutoCompleteTextView.class);
    target.dTuesdayTimeSchedule = Utils.findRequiredViewAsType(source, R.id.dTuesdayTimeSchedule, "field 'dTuesdayTimeSchedule'", AutoCompleteTextView.class);
    target.dWednesdayTimeSchedule = Utils.findRequiredViewAsType(source, R.id.dWednesdayTimeSchedule, "field 'dWednesdayTimeSchedule'", AutoCompleteTextView.class);
    target.dThursdayTimeSchedule = Utils.findRequiredViewAsType(source, R.id.dThursdayTimeSchedule, "field 'dThursdayTimeSchedule'", AutoCompleteTextView.class);
    target.dFridayTimeSchedule = Utils.findRequiredViewAsType(source, R.id.dFridayTimeSchedule, "field 'dFridayTimeSchedule'", AutoCompleteTextView.class);
    target.dSaturdayTimeSchedule = Utils.findRequiredViewAsType(source, R.id.dSaturdayTimeSchedule, "field 'dSaturdayTimeSchedule'", AutoCompleteTextView.class);
    target.dSundayTimeSchedule = Utils.findRequiredViewAsType(source, R.id.dSundayTimeSchedule, "field 'dSundayTimeSchedule'", AutoCompleteTextView.class);
    target.lScheduleRepeat = Utils.findRequiredViewAsType(source, R.id.lScheduleRepeat, "field 'lScheduleRepeat'", LinearLayout.class);
    target.dVisitorRepeat = Utils.findRequiredViewAsType(source, R.id.dVisitorRepeat, "field 'dVisitorRepeat'", AutoCompleteTextView.class);
    target.chkAdvancedSchedule = Utils.findRequiredViewAsType(source, R.id.chkAdvancedSchedule, "field 'chkAdvancedSchedule'", Switch.class);
    target.swAdvancedSchedule = Utils.findRequiredViewAsType(source, R.id.swAdvancedSchedule, "field 'swAdvancedSchedule'", ConstraintLayout.class);
    // The frame around the enrollment photo is the click target that calls uploadFacialImage. The
    // CircleImageView bound just after it gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.ivVisitorFacialEnrollmentPhoto, "field 'ivVisitorFacialEnrollmentPhoto' and method 'uploadFacialImage'");
    target.ivVisitorFacialEnrollmentPhoto = Utils.castView(view, R.id.ivVisitorFacialEnrollmentPhoto, "field 'ivVisitorFacialEnrollmentPhoto'", FrameLayout.class);
    viewcf0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadFacialImage();
      }
    });
    target.ivVisitorFacialPhoto = Utils.findRequiredViewAsType(source, R.id.ivVisitorFacialPhoto, "field 'ivVisitorFacialPhoto'", CircleImageView.class);
    // Bound as a field only. This class attaches no listener to the submit button.
    target.btnSubmitRequest = Utils.findRequiredViewAsType(source, R.id.btnSubmitRequest, "field 'btnSubmitRequest'", Button.class);
    // The contacts button gets no fragment field, only a method binding. view02b is the sole
    // reference kept, and it exists so unbind can clear the listener.
    view = Utils.findRequiredView(source, R.id.btnContacts, "method 'onSelectContact'");
    view02b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'onShare'");
    view342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnScheduleDelete, "method 'onDelete'");
    view1e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onBack'");
    view2ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  /**
   * Order matters here. target is read and nulled before anything else, so a repeated call hits
   * the null check and throws rather than nulling fields twice. The fragment's view fields are
   * then dropped so it no longer holds views from the layout.
   */
  @Override
  public void unbind() {
    ScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVisitorName = null;
    target.etVisitorNumber = null;
    target.lAnchor = null;
    target.etStartDate = null;
    target.etEndDate = null;
    target.chkAfterHours = null;
    target.lSimpleSchedule = null;
    target.lAdvancedSchedule = null;
    target.lVisitorContactNumber = null;
    target.ivUploadIndicator = null;
    target.chkEnableBiometricAccess = null;
    target.lVisitVenues = null;
    target.tvScheduleMaxDays = null;
    target.lVisitPurposes = null;
    target.dVisitVenues = null;
    target.dVisitPurposes = null;
    target.lVehicleMake = null;
    target.dVehicleMake = null;
    target.lVehicleRegno = null;
    target.dVehicleRegno = null;
    target.dMondayTimeSchedule = null;
    target.dTuesdayTimeSchedule = null;
    target.dWednesdayTimeSchedule = null;
    target.dThursdayTimeSchedule = null;
    target.dFridayTimeSchedule = null;
    target.dSaturdayTimeSchedule = null;
    target.dSundayTimeSchedule = null;
    target.lScheduleRepeat = null;
    target.dVisitorRepeat = null;
    target.chkAdvancedSchedule = null;
    target.swAdvancedSchedule = null;
    target.ivVisitorFacialEnrollmentPhoto = null;
    target.ivVisitorFacialPhoto = null;
    target.btnSubmitRequest = null;

    // Each anonymous listener captures target. Clearing the listeners means a click on a
    // still-attached view can no longer reach the fragment after unbind. The stored view
    // references are then dropped too.
    view938.setOnClickListener(null);
    view938 = null;
    view723.setOnClickListener(null);
    view723 = null;
    viewcf0.setOnClickListener(null);
    viewcf0 = null;
    view02b.setOnClickListener(null);
    view02b = null;
    view342.setOnClickListener(null);
    view342 = null;
    view1e0.setOnClickListener(null);
    view1e0 = null;
    view2ba.setOnClickListener(null);
    view2ba = null;
  }
}
