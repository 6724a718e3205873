/*
 * Edits one regular visitor's schedule. onCreate reads the visitor GUID from the arguments, loads
 * it into a ScheduleViewModel and observes that model's LiveData events. onCreateView binds the
 * views and wires listeners that push user input back into the model, so data loops from widgets
 * to model and back, and each event observer acts only when isHandled() returns false. Saving goes
 * through submit, which sets the notify flag, checks the model and the biometric rule, then calls
 * saveSchedule. Results return as save, max-day, repeat-date, exception or finish events, and
 * pickers report back through callbacks, onActivityResult or the camera-permission launcher.
 */
package com.galvanix.accesscontrol.modules.visitors;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding4.view.RxView;
import com.onegravity.contactpicker.contact.ContactDescription;
import com.onegravity.contactpicker.contact.ContactSortOrder;
import com.onegravity.contactpicker.core.ContactPickerActivity;
import com.onegravity.contactpicker.picture.ContactPictureType;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialog;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogHelper;
import com.galvanix.accesscontrol.modules.ModuleFragment;
import com.galvanix.accesscontrol.modules.settings.utils.SettingsHelper;
import com.galvanix.accesscontrol.modules.visitors.model.ScheduleViewModel;
import com.galvanix.accesscontrol.modules.visitors.utils.UIForm;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.models.RegularVisitorScheduleContract;
import com.galvanix.openitemsdk.utils.Crashlytics;
import com.garbezo.openitem_facial_enrollment_sdk.OpenItemFacialEnrollmentSDK;
import com.garbezo.openitem_facial_enrollment_sdk.lib.FacialEnrollmentResult;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The fragment uses ModuleFragment's navigateBack to leave the screen and getModuleFragmentManager
 * to host pickers and sheets. It expects EXTRA_VISITOR_GUID in its arguments; without a non-empty
 * value it navigates back straight away.
 */
public class ScheduleFragment extends ModuleFragment {

    /**
     * Tag for every Log.d call here: the class's simple name.
     */
    public static final String TAG = ScheduleFragment.class.getSimpleName();

    /**
     * Root layout that every Snackbar in this fragment is anchored to, for delete, save and
     * biometric messages.
     */
    @BindView(R.id.anchor)
    CoordinatorLayout lAnchor;

    @BindView(R.id.tvVisitorName)
    TextView tvVisitorName;
    /**
     * Phone number field. Each text change is forwarded to updateVisitorNumber by a TextWatcher,
     * and a tap opens the contact picker through onSelectContact.
     */
    @BindView(R.id.etVisitorNumber)
    EditText etVisitorNumber;
    /**
     * Not typed into. onCreateView gives it InputType.TYPE_NULL, a tap opens the picker in
     * onStartDate, and only the start-date observer writes its text.
     */
    @BindView(R.id.etStartDate)
    EditText etStartDate;
    /**
     * Read-only in the same way as the start field; onEndDate picks the value and the end-date
     * observer writes the text.
     */
    @BindView(R.id.etEndDate)
    EditText etEndDate;

    /**
     * Shows the configured maximum schedule length, formatted once in onCreateView from AppData.
     */
    @BindView(R.id.tvScheduleMaxDays)
    TextView tvScheduleMaxDays;
    /**
     * Venue dropdown fed from mViewModel.mAmenities. Its row lVisitVenues is hidden when that
     * array is null or empty.
     */
    @BindView(R.id.dVisitVenues)
    AutoCompleteTextView dVisitVenues;
    @BindView(R.id.lVisitVenues)
    LinearLayout lVisitVenues;
    @BindView(R.id.dVisitPurposes)
    AutoCompleteTextView dVisitPurposes;
    @BindView(R.id.lVisitPurposes)
    LinearLayout lVisitPurposes;

    /**
     * Read-only summary of the repeat days, rewritten by ScheduleRepeatText. A tap opens
     * dScheduleRepeat.
     */
    @BindView(R.id.dVisitorRepeat)
    AutoCompleteTextView dVisitorRepeat;
    /**
     * Dialog holding the seven day check boxes. It is built once in onCreateView and reused on
     * each tap of dVisitorRepeat.
     */
    private AlertDialog dScheduleRepeat;
    /**
     * Found in the repeat dialog's own layout, not bound by ButterKnife, so they stay null until
     * onCreateView assigns them. The onRepeatChange and onScheduleInit observers touch them and
     * depend on that assignment having happened.
     */
    private CheckBox ScheduleFriday,
            ScheduleMonday,
            ScheduleTuesday,
            ScheduleWednesday,
            ScheduleThursday,
            ScheduleSaturday,
            ScheduleSunday;

    @BindView(R.id.lScheduleRepeat)
    LinearLayout lScheduleRepeat;
    @BindView(R.id.dVehicleMake)
    AutoCompleteTextView dVehicleMake;
    @BindView(R.id.lVehicleMake)
    LinearLayout lVehicleMake;
    @BindView(R.id.dVehicleRegno)
    AutoCompleteTextView dVehicleRegno;
    @BindView(R.id.lVehicleRegno)
    LinearLayout lVehicleRegno;
    /**
     * Shows the visitor's photo, loaded by Glide from the stored photo URL or from a newly
     * enrolled facial image path.
     */
    @BindView(R.id.ivVisitorFacialPhoto)
    CircleImageView ivVisitorFacialPhoto;
    @BindView(R.id.ivVisitorFacialEnrollmentPhoto)
    FrameLayout ivVisitorFacialEnrollmentPhoto;

    /**
     * This layout and lSimpleSchedule are switched by the onAdvancedDetails observer so that one
     * is VISIBLE and the other GONE.
     */
    @BindView(R.id.lAdvancedSchedule)
    LinearLayout lAdvancedSchedule;
    @BindView(R.id.lSimpleSchedule)
    LinearLayout lSimpleSchedule;
    /**
     * Row holding the advanced-schedule switch. It is visible only when AppData reports biometric
     * visitor schedules.
     */
    @BindView(R.id.swAdvancedSchedule)
    ConstraintLayout swAdvancedSchedule;
    @BindView(R.id.chkAdvancedSchedule)
    Switch chkAdvancedSchedule;
    @BindView(R.id.chkAfterHours)
    Switch chkAfterHours;
    /**
     * Biometric switch. Its listener copies the state into mSchedule and may start facial
     * enrollment, and isValidBiometricSchedule reads it at submit time.
     */
    @BindView(R.id.chkEnableBiometricAccess)
    Switch chkEnableBiometricAccess;
    @BindView(R.id.lVisitorContactNumber)
    LinearLayout lVisitorContactNumber;

    /**
     * Shown only when biometric visitor schedules exist. A tap runs uploadFacialImage.
     */
    @BindView(R.id.ivUploadIndicator)
    ImageView ivUploadIndicator;

    /**
     * All seven day time-code dropdowns share one adapter over mViewModel.mAdvancedScheduleTimes.
     * A selection writes directly into the matching time-code field of mSchedule.
     */
    @BindView(R.id.dMondayTimeSchedule)
    AutoCompleteTextView dMondayTimeSchedule;
    @BindView(R.id.dTuesdayTimeSchedule)
    AutoCompleteTextView dTuesdayTimeSchedule;
    @BindView(R.id.dWednesdayTimeSchedule)
    AutoCompleteTextView dWednesdayTimeSchedule;
    @BindView(R.id.dThursdayTimeSchedule)
    AutoCompleteTextView dThursdayTimeSchedule;
    @BindView(R.id.dFridayTimeSchedule)
    AutoCompleteTextView dFridayTimeSchedule;
    @BindView(R.id.dSaturdayTimeSchedule)
    AutoCompleteTextView dSaturdayTimeSchedule;
    @BindView(R.id.dSundayTimeSchedule)
    AutoCompleteTextView dSundayTimeSchedule;

    /**
     * Clicks reach submit through a throttled RxView stream held in mDisposables, not through a
     * plain click listener.
     */
    @BindView(R.id.btnSubmitRequest)
    Button btnSubmitRequest;

    /**
     * Platform progress dialog shown while a gallery image goes through facial enrollment and
     * dismissed when the SDK's Single reports success or error.
     */
    private ProgressDialog mFacialEnrollmentProgress;

    /**
     * Shown by onDelete. Dismissed by the delete and finish observers.
     */
    private com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog mOnDeleteDialog;
    /**
     * Shown by submit just before saveSchedule. Dismissed by the save, exception,
     * invalid-facial-image and finish observers.
     */
    private com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog mOnSaveDialog;

    /**
     * Result of ButterKnife.bind in onCreateView, released in onDestroy.
     */
    private Unbinder mUnbinder;
    private View mView;
    private ScheduleViewModel mViewModel;
    /**
     * Holds the throttled submit-click subscription. onDestroy disposes it and sets the field to
     * null.
     */
    private CompositeDisposable mDisposables;
    /**
     * Set from the arguments in onCreate. A null or empty value sends the screen back and records
     * an exception.
     */
    private String mVisitorGUID;
    /**
     * Validation rules built in onCreate. Each rule returns an error message for a failing view or
     * null when it passes.
     */
    UIForm mValidation;
    /**
     * Request code for the fallback ContactPickerActivity. The normal contact pick in
     * onSelectContact uses request code 1 instead.
     */
    public static final int PICK_CONTACT_PICKER_REQUEST = 3;
    /**
     * Argument key under which callers pass the visitor GUID.
     */
    public static final String EXTRA_VISITOR_GUID = "EXTRA_VISITOR_GUID";

    /**
     * Initialisation and Event Listeners
     * MARK: - Init functionality
     * MARK: -
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Setup runs in a fixed order: read the arguments, create the view model and disposables,
        // register the validators, observe the model, then build the progress dialogs.
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        // ViewModelProviders.of(this) scopes the model to this fragment, so the same instance is
        // returned after a configuration change and keeps the schedule being edited.
        mViewModel = ViewModelProviders.of(this).get(ScheduleViewModel.class);
        mDisposables = new CompositeDisposable();

        if (args != null) {
            mVisitorGUID = args.getString(EXTRA_VISITOR_GUID);
            Log.d(TAG, "Visitor GUID: " + mVisitorGUID);
            // The model is initialised only for a non-empty GUID. A null or empty GUID takes the
            // same exit as a missing Bundle: navigate back and record a non-fatal exception.
            if (!StringHelper.isNullOrEmpty(mVisitorGUID)){
                mViewModel.init(mVisitorGUID);
            }
            else{
                navigateBack();
                Crashlytics.getInstance().recordException(new Exception("Visitor Schedule Exception: Null Visitor GUID"));
            }
        }
        else{
            navigateBack();
            Crashlytics.getInstance().recordException(new Exception("Visitor Schedule Exception: Null Visitor GUID"));
        }
        mValidation = new UIForm()
                .append(dVisitVenues, v -> {
                    // The rule fails only for a non-null, visible field with empty text, so a
                    // field set to GONE or INVISIBLE always passes.
                    if (v != null && StringHelper.isNullOrEmpty(((AutoCompleteTextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE)
                        return "Please Select a Venue";
                    return null;
                })
                .append(dVisitPurposes, v -> {
                    if (v != null && StringHelper.isNullOrEmpty(((AutoCompleteTextView) v).getText().toString()) && v.getVisibility() == View.VISIBLE)
                        return "Please Select a Purpose";
                    return null;
                })
                .append(dVehicleMake, v -> {
                    // The same rule as for venue and purpose: a visible vehicle-make field must
                    // not be empty.
                    if (v != null && v.getVisibility() == View.VISIBLE && StringHelper.isNullOrEmpty(((AutoCompleteTextView) v).getText().toString()))
                        return "Please Select a Vehicle Make";
                    return null;
                })
                .append(etStartDate, v -> {
                    if (v != null && v.getVisibility() == View.VISIBLE) {
                        // Fails when the start or end date is missing or the start is strictly
                        // later than the end. A start equal to the end passes, because Date.after
                        // is strict.
                        if (mViewModel == null || mViewModel.mSchedule.realmGet$StartDate() == null ||
                                mViewModel.mSchedule.realmGet$EndDate() == null ||
                                mViewModel.mSchedule.realmGet$StartDate().after(mViewModel.mSchedule.realmGet$EndDate()))
                            return "Please Select Valid Start Date";
                    }
                    return null;
                });

        // Each observer is bound to this fragment's lifecycle, so LiveData delivers values only
        // once the fragment is started, after onCreateView has bound the views these lambdas write
        // to.
        mViewModel.onVisitorNameChange().observe(this, name -> tvVisitorName.setText(name));
        mViewModel.onVisitorNumberChange().observe(this, phoneContact -> {
            // A phone-number event is applied only while unhandled, so a value already consumed is
            // not written again when the observer re-attaches.
            if (phoneContact != null && !phoneContact.isHandled()) {
                String phone = phoneContact.getEvent();
                etVisitorNumber.setText(phone);
            }
        });
        mViewModel.onStartDateChange().observe(this, date -> {
            // The view only displays the date in ISO date-only form. The date that is saved lives
            // in mSchedule.
            String text = DateHelper.getISODateOnlyFormatter().format(date);
            etStartDate.setText(text);
        });
        mViewModel.onEndDateChange().observe(this, date -> {
            String text = DateHelper.getISODateOnlyFormatter().format(date);
            etEndDate.setText(text);
        });
        mViewModel.onAfterHoursChanged().observe(this, checked -> {
            // Comparing first keeps the switch from being set to the state it already has. The
            // switch's own listener would otherwise send the same value back to
            // onAfterHoursChanged.
            if (chkAfterHours.isChecked() != checked) chkAfterHours.setChecked(checked);
        });
        mViewModel.onDelete().observe(this, event -> {
            if (!event.isHandled()){
                final Throwable e = event.getEvent();
                if (e != null) {
                    // The Snackbar appears only when the event carries a Throwable, but the delete
                    // dialog is dismissed in either case.
                    Utils.showSnackbar(getContext(), lAnchor, e.getMessage(), Snackbar.LENGTH_LONG);
                }
                if (mOnDeleteDialog != null) mOnDeleteDialog.dismiss();
            }
        });
        mViewModel.onFinish().observe(this, event -> {
            // Finish does not check isHandled: every emission closes both progress dialogs and
            // leaves the screen.
            if (mOnDeleteDialog != null) mOnDeleteDialog.dismiss();
            if (mOnSaveDialog != null) mOnSaveDialog.dismiss();
            navigateBack();
        });
        mViewModel.onAmentitySelected().observe(this, event -> {
            if (!event.isHandled()) {
                String amenity = event.getEvent();
                // Text is replaced only when it differs. setText with false as the second argument
                // stops AutoCompleteTextView from filtering and popping up its list.
                if (!amenity.equals(dVisitVenues.getText().toString()))
                    dVisitVenues.setText(amenity, false);
            }
        });
        mViewModel.onPurposeSelected().observe(this, event -> {
            if (!event.isHandled()) {
                String purpose = event.getEvent();
                if (purpose != null && !purpose.equals(dVisitPurposes.getText().toString()))
                    dVisitPurposes.setText(purpose, false);
            }
        });
        mViewModel.onVehicleMakeSelected().observe(this, event -> {
            if (!event.isHandled()) {
                String vehicleMake = event.getEvent();
                if (vehicleMake != null && !vehicleMake.equals(dVehicleMake.getText().toString()))
                    dVehicleMake.setText(vehicleMake, false);
            }
        });

        mViewModel.onSaveSchedule().observe(this, onSaveSchedule -> {
            if (!onSaveSchedule.isHandled()) {

                if (mOnSaveDialog != null) mOnSaveDialog.dismiss();

                Log.d(TAG, "On Save Schedule...");

                // first is passed to notifyRegular as the comment and second as the contact
                // number. Only the number is shown in the dialog, after a blank line.
                Pair<String, String> pair = onSaveSchedule.getEvent();
                if (pair != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.notify_regular));
                    builder.setMessage(getString(R.string.notify_regular_by_sms) + "\n\n" + pair.second);
                    builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> { notifyRegular(pair.first, pair.second); });
                    // Declining skips the SMS sheet and hands an empty string to the model's
                    // onFinish.
                    builder.setNegativeButton(getString(R.string.no), (dialog, which) -> { if (mViewModel != null) mViewModel.onFinish(""); });
                    builder.show();
                }
            }
        });
        mViewModel.onMaxDayValidation().observe(this, onMaxDayValidation -> {
            if (onMaxDayValidation != null && !onMaxDayValidation.isHandled()) {
                Long days = onMaxDayValidation.getEvent();
                if (days != null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(getString(R.string.Visitor_MaxDays_Error_Title));
                    // The message is built from two numbers: the requested length in days from the
                    // event, and the configured maximum from AppData.
                    builder.setMessage(String.format(getString(R.string.Visitor_MaxDays_Error), days, AppData.getInstance().getMobileAppRegularsMaxDurationDays()));
                    builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> { dialog.dismiss(); });
                    builder.show();
                }
            }
        });
        // Keeps the repeat dialog's boxes in step with the model. The summary text is refreshed
        // even when the event carries no pair.
        mViewModel.onRepeatChange().observe(this, repeatPair -> {
            if (!repeatPair.isHandled()) {
                Pair<ScheduleViewModel.Day, Boolean> pair = repeatPair.getEvent();
                if (pair != null) {
                    switch (pair.first) {
                        case MON:
                            // Calling setChecked only on a mismatch avoids re-entering the box's
                            // listener, which would post the same day back to onRepeatChange.
                            if (ScheduleMonday.isChecked() != pair.second) ScheduleMonday.setChecked(pair.second);
                            break;
                        case TUE:
                            if (ScheduleTuesday.isChecked() != pair.second) ScheduleTuesday.setChecked(pair.second);
                            break;
                        case WED:
                            if (ScheduleWednesday.isChecked() != pair.second) ScheduleWednesday.setChecked(pair.second);
                            break;
                        case THUR:
                            if (ScheduleThursday.isChecked() != pair.second) ScheduleThursday.setChecked(pair.second);
                            break;
                        case FRI:
                            if (ScheduleFriday.isChecked() != pair.second) ScheduleFriday.setChecked(pair.second);
                            break;
                        case SAT:
                            if (ScheduleSaturday.isChecked() != pair.second) ScheduleSaturday.setChecked(pair.second);
                            break;
                        case SUN:
                            if (ScheduleSunday.isChecked() != pair.second) ScheduleSunday.setChecked(pair.second);
                            break;
                    }
                }
                ScheduleRepeatText();
            }
        });
        // Offers three replacement end dates, one week, one month and one year after the start.
        // Picking one sets the end date and runs submit again.
        mViewModel.onRepeatDateValidation().observe(this, repeatDate -> {
            if (!repeatDate.isHandled()) {
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

                String strWeek, strMonth, strYear, strEdit;
                Date dateWeek, dateMonth, dateYear;

                // The start is moved to midnight first, so each option is measured from the start
                // of the start day and not from the stored time of day.
                Date startDate = DateHelper.setTimeToMidnight(mViewModel.mSchedule.realmGet$StartDate());

                cal.setTime(startDate);
                cal.add(Calendar.DATE, 7);
                dateWeek = cal.getTime();
                strWeek = MessageFormat.format("Next Week {0}", simpleDateFormat.format(cal.getTime()));

                cal.setTime(startDate);
                // Calendar.add clamps the day of month. A start on the 31st plus one month lands
                // on the last day of a 30-day month, and one year after 29 February lands on 28
                // February.
                cal.add(Calendar.MONTH, 1);
                dateMonth = cal.getTime();
                strMonth = MessageFormat.format("Next Month {0}", simpleDateFormat.format(cal.getTime()));

                cal.setTime(startDate);
                cal.add(Calendar.YEAR, 1);
                dateYear = cal.getTime();
                strYear = MessageFormat.format("Next Year {0}", simpleDateFormat.format(cal.getTime()));

                // The array order sets the "which" index used below: 0 is the week option, 1 the
                // month option, 2 the year option.
                final CharSequence[] items = { strWeek, strMonth, strYear };
                // The title shows the current end date in dd/MM/yyyy followed by the
                // change-end-date prompt.
                strEdit = getResources().getString(R.string.end_date) + " " + simpleDateFormat.format(mViewModel.mSchedule.realmGet$EndDate()) + " " + getResources().getString(R.string.repeat_change_end_date);

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(strEdit);
                builder.setCancelable(true);

                // Each choice updates the end date through the model before calling submit, so
                // validation and saving run again with the new end.
                builder.setItems(items, (dialog, which) -> {
                    switch (which) {
                        case 0:
                            mViewModel.onEndDateChange(dateWeek);
                            submit();
                            break;
                        case 1:
                            mViewModel.onEndDateChange(dateMonth);
                            submit();
                            break;
                        case 2:
                            mViewModel.onEndDateChange(dateYear);
                            submit();
                            break;
                    }
                });

                // Cancelling only closes the dialog. The end date stays as it was and nothing is
                // saved.
                builder.setNegativeButton(getResources().getString(R.string.cancel), (dialog, which) -> dialog.cancel());

                AlertDialog alert = builder.create();
                alert.show();
            }
        });
        // The alert event is only passed through isHandled; nothing is shown for it.
        mViewModel.onAlert().observe(this, onAlert -> onAlert.isHandled());
        mViewModel.onInvalidFacialImageException().observe(this, event -> {
            // The save dialog is dismissed before the isHandled check, so it closes even for an
            // event that has already been consumed.
            if (mOnSaveDialog != null) mOnSaveDialog.dismiss();
            if (!event.isHandled()) {
                Throwable e = event.getEvent();
                if (e != null) {
                    new ActionDialog.Builder(getActivity())
                            .setTitle("Invalid Facial Enrollment")
                            .setMessage(e.getMessage())
                            .setPrimaryAction(new ActionDialogButton("Ok", (fragment, v) -> fragment.dismiss()))
                            .create()
                            .show();
                }
            }
        });
        mViewModel.onException().observe(this, event -> {
            // Closes the save dialog and, for an unhandled event with a Throwable, shows its
            // message in a Snackbar.
            if (mOnSaveDialog != null) mOnSaveDialog.dismiss();
            if (!event.isHandled()) {
                Throwable e = event.getEvent();
                if (e != null) {
                    Utils.showSnackbar(getContext(), lAnchor, e.getMessage(), Snackbar.LENGTH_LONG);
                }
            }
        });
        mViewModel.onAdvancedDetails().observe(this, advanced -> {
            if (advanced != null && !advanced.isHandled()) {
                // Shows exactly one of the two schedule layouts. Setting chkAdvancedSchedule also
                // runs its listener, which sends the same state back to isAdvancedSchedule.
                if (advanced.getEvent()) {
                    lSimpleSchedule.setVisibility(View.GONE);
                    lAdvancedSchedule.setVisibility(View.VISIBLE);
                    chkAdvancedSchedule.setChecked(true);
                } else {
                    lSimpleSchedule.setVisibility(View.VISIBLE);
                    lAdvancedSchedule.setVisibility(View.GONE);
                    chkAdvancedSchedule.setChecked(false);
                }
            }
        });
        // Fills the form once from the loaded schedule: the seven time codes, the biometric switch
        // and the seven day boxes, then the repeat summary.
        mViewModel.onScheduleInit().observe(this, schedule -> {
            if (schedule != null && !schedule.isHandled()) {
                RegularVisitorScheduleContract regularVisitorSchedule = schedule.getEvent();
                if (regularVisitorSchedule != null) {
                    dMondayTimeSchedule.setText(regularVisitorSchedule.realmGet$MondayTimeCode(), false);
                    dTuesdayTimeSchedule.setText(regularVisitorSchedule.realmGet$TuesdayTimeCode(), false);
                    dWednesdayTimeSchedule.setText(regularVisitorSchedule.realmGet$WednesdayTimeCode(), false);
                    dThursdayTimeSchedule.setText(regularVisitorSchedule.realmGet$ThursdayTimeCode(), false);
                    dFridayTimeSchedule.setText(regularVisitorSchedule.realmGet$FridayTimeCode(), false);
                    dSaturdayTimeSchedule.setText(regularVisitorSchedule.realmGet$SaturdayTimeCode(), false);
                    dSundayTimeSchedule.setText(regularVisitorSchedule.realmGet$SundayTimeCode(), false);

                    // Setting the biometric switch runs its listener, which writes the value into
                    // mSchedule and may open facial enrollment. Setting each day box likewise
                    // sends that day back through onRepeatChange.
                    chkEnableBiometricAccess.setChecked(regularVisitorSchedule.realmGet$Biometric());
                    ScheduleMonday.setChecked(regularVisitorSchedule.realmGet$Monday());
                    ScheduleTuesday.setChecked(regularVisitorSchedule.realmGet$Tuesday());
                    ScheduleWednesday.setChecked(regularVisitorSchedule.realmGet$Wednesday());
                    ScheduleThursday.setChecked(regularVisitorSchedule.realmGet$Thursday());
                    ScheduleFriday.setChecked(regularVisitorSchedule.realmGet$Friday());
                    ScheduleSaturday.setChecked(regularVisitorSchedule.realmGet$Saturday());
                    ScheduleSunday.setChecked(regularVisitorSchedule.realmGet$Sunday());
                    ScheduleRepeatText();

                    // When biometric schedules exist, advanced mode is forced on and its switch is
                    // disabled so it cannot be turned off. Otherwise the switch row is hidden and
                    // the simple layout is used.
                    if (AppData.getInstance().hasBiometricVisitorSchedules()) {
                        mViewModel.isAdvancedSchedule(true);
                        swAdvancedSchedule.setVisibility(View.VISIBLE);
                        chkAdvancedSchedule.setEnabled(false);
                    } else {
                        mViewModel.isAdvancedSchedule(false);
                        swAdvancedSchedule.setVisibility(View.GONE);
                    }
                }
            }
        });

        mViewModel.onVisitorFacialImage().observe(this, bit -> {
            if (bit != null && !bit.isHandled()) {
                String filePath = bit.getEvent();
                if (!StringHelper.isNullOrEmpty(filePath)) {
                    Log.d(TAG, "Image: " + filePath);
                    // Both Glide caches are bypassed, so the file at this path is read again each
                    // time, even if a new enrollment reuses the same path.
                    Glide.with(getContext())
                            .load(filePath)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(ivVisitorFacialPhoto);
                }
            }
        });

        // Both progress dialogs are built once here with the activity as context and reused for
        // every delete and save.
        mOnDeleteDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(getActivity());
        mOnDeleteDialog.setTitle("Removing Schedule");
        mOnDeleteDialog.setMessage("Attempting to Remove the Visitor Schedule. Please wait.");

        mOnSaveDialog = new com.galvanix.accesscontrol.lib.ui.dialog.ProgressDialog(getActivity());
        mOnSaveDialog.setTitle("Saving Schedule");
        mOnSaveDialog.setMessage("Attempting to Save the Visitor Schedule. Please wait.");
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The ButterKnife-bound fields are usable only after this bind. Everything below depends
        // on it.
        mView = inflater.inflate(R.layout.fragment_schedule_visitor, container, false);
        mUnbinder = ButterKnife.bind(this, mView);

        // TYPE_NULL stops a soft keyboard from opening for the date fields, so a tap reaches the
        // @OnClick picker handlers instead.
        etStartDate.setInputType(InputType.TYPE_NULL);
        etEndDate.setInputType(InputType.TYPE_NULL);
        // Locale.ENGLISH fixes how the day count is formatted, regardless of the device locale.
        tvScheduleMaxDays.setText(String.format(Locale.ENGLISH, getString(R.string.Visitor_MaxDays_Info), AppData.getInstance().getMobileAppRegularsMaxDurationDays()));

        chkAfterHours.setOnCheckedChangeListener((butVw, state) -> { mViewModel.onAfterHoursChanged(state); });
        chkAdvancedSchedule.setOnCheckedChangeListener((butVw, state) -> { mViewModel.isAdvancedSchedule(state); });
        etVisitorNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            // Every text change is forwarded, including text the phone-number observer sets, so
            // the model always holds the field's current text.
            @Override public void afterTextChanged(Editable s) {
                if (mViewModel != null) {
                    mViewModel.updateVisitorNumber(s.toString());
                }
            }
        });

        // The venue row is shown only when the amenities array is non-null and has at least one
        // entry. A zero-length array hides it, the same as null.
        if (mViewModel.mAmenities != null && mViewModel.mAmenities.length > 0) {
            lVisitVenues.setVisibility(View.VISIBLE);
            ArrayAdapter<String> amenitiesAdapter = new ArrayAdapter<>(getContext(), R.layout.list_item, mViewModel.mAmenities);
            dVisitVenues.setAdapter(amenitiesAdapter);
            dVisitVenues.setInputType(InputType.TYPE_NULL);
            dVisitVenues.setOnItemClickListener((parent, view, position, id) -> {
                // A venue choice goes to the model, which sends it back through
                // onAmentitySelected; that observer rewrites the text only if it differs.
                if (mViewModel != null)
                    mViewModel.onAmentitySelected((String)parent.getAdapter().getItem(position));
            });
        }
        else {
            lVisitVenues.setVisibility(View.GONE);
        }

        // One adapter instance serves all seven day dropdowns, since they offer the same list of
        // time codes.
        ArrayAdapter<String> timeScheduleAdapter = new ArrayAdapter<>(getContext(), R.layout.list_item, mViewModel.mAdvancedScheduleTimes);
        chkEnableBiometricAccess.setOnCheckedChangeListener((butVw, state) -> {
            // The schedule's biometric flag follows the switch on every change, whether the user
            // or the onScheduleInit observer changed it.
            mViewModel.mSchedule.realmSet$Biometric(state);
            // Enrollment is prompted only when the switch turns on, facial enrolment and biometric
            // schedules are both enabled, and neither the new facial path nor the visitor's path
            // is set. Turning the switch off never prompts.
            if (state && AppData.getInstance().getMobileAppFacialEnrol() && AppData.getInstance().hasBiometricVisitorSchedules() && StringHelper.isNullOrEmpty(mViewModel.getFacialImagePath()) && StringHelper.isNullOrEmpty(mViewModel.getVisitorFacialImagePath()))
                showFacialEnrollmentDialog();
        });

        if (AppData.getInstance().hasBiometricVisitorSchedules()){
            ivUploadIndicator.setVisibility(View.VISIBLE);
        }
        else{
            ivUploadIndicator.setVisibility(View.GONE);
        }

        dMondayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dMondayTimeSchedule.setAdapter(timeScheduleAdapter);
        // The day's time code is written straight into mSchedule; no model event is raised for it.
        dMondayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            mViewModel.mSchedule.realmSet$MondayTimeCode((String)parent.getAdapter().getItem(position));
        });

        dTuesdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dTuesdayTimeSchedule.setAdapter(timeScheduleAdapter);
        dTuesdayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            mViewModel.mSchedule.realmSet$TuesdayTimeCode((String)parent.getAdapter().getItem(position));
        });

        dWednesdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dWednesdayTimeSchedule.setAdapter(timeScheduleAdapter);
        dWednesdayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            mViewModel.mSchedule.realmSet$WednesdayTimeCode((String)parent.getAdapter().getItem(position));
        });

        dThursdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dThursdayTimeSchedule.setAdapter(timeScheduleAdapter);
        dThursdayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            mViewModel.mSchedule.realmSet$ThursdayTimeCode((String)parent.getAdapter().getItem(position));
        });

        dFridayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dFridayTimeSchedule.setAdapter(timeScheduleAdapter);
        dFridayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            mViewModel.mSchedule.realmSet$FridayTimeCode((String)parent.getAdapter().getItem(position));
        });

        dSaturdayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dSaturdayTimeSchedule.setAdapter(timeScheduleAdapter);
        dSaturdayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            mViewModel.mSchedule.realmSet$SaturdayTimeCode((String)parent.getAdapter().getItem(position));
        });

        dSundayTimeSchedule.setInputType(InputType.TYPE_NULL);
        dSundayTimeSchedule.setAdapter(timeScheduleAdapter);
        dSundayTimeSchedule.setOnItemClickListener((parent, view, position, id) -> {
            mViewModel.mSchedule.realmSet$SundayTimeCode((String)parent.getAdapter().getItem(position));
        });

        // throttleFirst passes the first click and drops any others within the next 300 ms. Taps
        // at 0, 100 and 350 ms run submit twice, at 0 and 350 ms.
        mDisposables.add(
                RxView.clicks(btnSubmitRequest)
                        .throttleFirst(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> { })
                        .subscribe(click -> { submit(); })
        );

        // Shows the visitor's stored photo when a URL exists. A later facial enrollment replaces
        // it through the onVisitorFacialImage observer.
        if (!StringHelper.isNullOrEmpty(mViewModel.mVisitor.getPhotoUrl())) {
            Glide.with(getContext())
                    .load(mViewModel.mVisitor.getPhotoUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(ivVisitorFacialPhoto);
        }

        // The vehicle make and registration rows are shown or hidden together, depending only on
        // whether the model has any vehicle makes.
        if (mViewModel.mVehicleMake != null && mViewModel.mVehicleMake.length > 0) {
            lVehicleMake.setVisibility(View.VISIBLE);
            lVehicleRegno.setVisibility(View.VISIBLE);
            dVehicleRegno.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            ArrayAdapter<String> make = new ArrayAdapter<>(getContext(), R.layout.list_item, mViewModel.mVehicleMake);
            dVehicleMake.setAdapter(make);
            dVehicleMake.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            dVehicleMake.setOnItemClickListener((parent, view, position, id) -> {
                if (mViewModel != null)
                    mViewModel.onVehicleMakeSelected((String)parent.getAdapter().getItem(position));
            });
        }
        else {
            lVehicleMake.setVisibility(View.GONE);
            lVehicleRegno.setVisibility(View.GONE);
        }

        // Init Dialog
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflate the custom dialog using Layout file
        View view = layoutInflater.inflate(R.layout.fragment_visitor_schedule_repeat, null, false);
        // The OK button has no listener, so it only closes the dialog; each box has already pushed
        // its state to the model on every change.
        dScheduleRepeat = new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.ScheduleRepeat))
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();

        // The boxes are looked up in the dialog's own view because ButterKnife bound only mView.
        ScheduleMonday = view.findViewById(R.id.ScheduleMonday);
        ScheduleTuesday = view.findViewById(R.id.ScheduleTuesday);
        ScheduleWednesday = view.findViewById(R.id.ScheduleWednesday);
        ScheduleThursday = view.findViewById(R.id.ScheduleThursday);
        ScheduleFriday = view.findViewById(R.id.ScheduleFriday);
        ScheduleSaturday = view.findViewById(R.id.ScheduleSaturday);
        ScheduleSunday = view.findViewById(R.id.ScheduleSunday);

        // Each box sends its day and new state to onRepeatChange. The model echoes this back, and
        // that observer refreshes the summary text.
        ScheduleMonday.setOnCheckedChangeListener((butVw, state) -> {
            if (mViewModel != null)
                mViewModel.onRepeatChange(ScheduleViewModel.Day.MON, state);
        });
        ScheduleTuesday.setOnCheckedChangeListener((butVw, state) -> {
            if (mViewModel != null)
                mViewModel.onRepeatChange(ScheduleViewModel.Day.TUE, state);
        });
        ScheduleWednesday.setOnCheckedChangeListener((butVw, state) -> {
            if (mViewModel != null)
                mViewModel.onRepeatChange(ScheduleViewModel.Day.WED, state);
        });
        ScheduleThursday.setOnCheckedChangeListener((butVw, state) -> {
            if (mViewModel != null)
                mViewModel.onRepeatChange(ScheduleViewModel.Day.THUR, state);
        });
        ScheduleFriday.setOnCheckedChangeListener((butVw, state) -> {
            if (mViewModel != null)
                mViewModel.onRepeatChange(ScheduleViewModel.Day.FRI, state);
        });
        ScheduleSaturday.setOnCheckedChangeListener((butVw, state) -> {
            if (mViewModel != null)
                mViewModel.onRepeatChange(ScheduleViewModel.Day.SAT, state);
        });
        ScheduleSunday.setOnCheckedChangeListener((butVw, state) -> {
            if (mViewModel != null)
                mViewModel.onRepeatChange(ScheduleViewModel.Day.SUN, state);
        });

        dVisitorRepeat.setOnClickListener(v -> {
            if (dScheduleRepeat != null) dScheduleRepeat.show();
        });

        // Progress dialog used only for gallery-image enrollment in onActivityResult.
        mFacialEnrollmentProgress = new ProgressDialog(this.getContext());
        mFacialEnrollmentProgress.setTitle("Facial Enrollment");
        mFacialEnrollmentProgress.setMessage("Creating Facial Template");

        return mView;
    }

    @Override
    public void onDestroy() {
        // Views are unbound and the throttled click stream is disposed, so no submit can arrive
        // after destruction.
        super.onDestroy();

        if (mUnbinder != null) mUnbinder.unbind();

        if (mDisposables != null && !mDisposables.isDisposed()) {
            mDisposables.dispose();
            // Setting the field to null, together with the isDisposed check, makes a second pass
            // through this block do nothing.
            mDisposables = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Unsaved changes trigger a prompt. "Save" runs submit, and "Continue" discards the
        // changes and leaves. Both branches return true.
        if (mViewModel != null && mViewModel.isScheduleModified()) {
            DialogHelper.showAlertDialog(getContext(), "",
                    getResources().getString(R.string.save_changes_before_back),
                    new DialogHelper.DialogButton("Save", (dialog, which) -> { submit(); }),
                    new DialogHelper.DialogButton("Continue", (dialog, which) -> { navigateBack(); }));
        }
        else {
            navigateBack();
        }
        return true;
    }

    /**
     * The launcher is registered in a field initialiser, which runs during construction, before
     * the fragment is created, as registerForActivityResult requires.
     */
    ActivityResultLauncher<String> requestPermissionFacialEnrolLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            // Permission is granted. Continue the action or workflow in your app.
            OpenItemFacialEnrollmentSDK.Enroll(ScheduleFragment.this);
        } else {
            // Explain to the user that the feature is unavailable without the
            // camera permission and offer a shortcut to the app settings.
            new ActionDialog.Builder(getActivity())
                    .setTitle("Permission Required")
                    .setMessage("The Camera Permission needs to be Granted for the Facial Enrollment to work. Please grant the permissions in the App Settings.")
                    .setDrawable(R.drawable.camera_color)
                    .setPrimaryAction(new ActionDialogButton("Settings", (fragment, v) -> {
                        // Opens this app's system settings page and closes the dialog, leaving the
                        // user to grant the camera permission there.
                        SettingsHelper.showDeviceAppSettings(getActivity());
                        fragment.dismiss();
                    }))
                    .setSecondaryAction(new ActionDialogButton("Cancel", (fragment, v) -> fragment.dismiss()))
                    .create()
                    .show();
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by request code. Any exception thrown while handling one is recorded
        // as non-fatal and does not reach the caller.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            ContentResolver cr = AccessControlApplication.getAppContext().getContentResolver();
            switch (requestCode) {
                case OpenItemFacialEnrollmentSDK.RESULT_CODE_OPENITEM_FACIAL_ENROLLMENT:
                    // The camera result is used only when data is present, the result is RESULT_OK
                    // and facial enrolment is enabled in AppData.
                    if (data != null && resultCode == Activity.RESULT_OK && AppData.getInstance().getMobileAppFacialEnrol()) {
                        String imagePath = "";
                        Uri imageURI = null;
                        final OpenItemFacialEnrollmentSDK.ActivityResult result = OpenItemFacialEnrollmentSDK.getActivityResult(data);
                        if (result != null && result.getImageURI() != null) {
                            Log.d(TAG, "Image URL: " + result.getImageURI().getPath());
                            imageURI = result.getImageURI();
                            // The model receives both the file path, which the Glide observer
                            // displays, and the URI itself.
                            imagePath = imageURI.getPath();

                            Log.d(TAG, "Image Path: " + imagePath);
                            if (mViewModel != null) {
                                mViewModel.onVisitorFacialImage(imagePath, imageURI);
                            }
                        }
                    }
                    break;
                // Request code 1 comes from onSelectContact's ACTION_PICK. A null Intent or cursor
                // throws here, and the catch below records it.
                case 1:
                    if (resultCode == Activity.RESULT_OK) {
                        Uri result = data.getData();
                        Cursor curVal = cr.query(result, null, null, null, null);
                        if (curVal.moveToFirst()) {
                            // Only the first row's Phone.NUMBER column is read. An empty number
                            // shows an alert instead of updating the model.
                            String number = curVal.getString(curVal.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            if (StringHelper.isNullOrEmpty(number)) {
                                DialogHelper.showAlertDialog(getActivity(), getString(R.string.no_phone_numbers_valid),  getString(R.string.no_phone_number_message));
                            } else {
                                if (mViewModel != null) {
                                    mViewModel.onVisitorNumberChange(number);
                                }
                            }
                        }
                        curVal.close();
                    }
                    break;
                // The gallery image is enrolled asynchronously. The progress dialog stays up until
                // the SDK's Single calls onSuccess or onError.
                case AppData.RESULT_CODE_IMAGE_SELECTION:
                    if (AppData.getInstance().getMobileAppFacialEnrol() && data != null && resultCode == Activity.RESULT_OK) {
                        mFacialEnrollmentProgress.show();
                        Uri selectedImage = data.getData();//comes from startActivityForResult(intent,REQ_CODE) call
                        if (selectedImage != null) {
                            Log.d(TAG, "Image URL: " + selectedImage.getPath());
                            OpenItemFacialEnrollmentSDK.Enroll(getContext(), selectedImage)
                                    .subscribeWith(new DisposableSingleObserver<FacialEnrollmentResult>() {
                                        @Override
                                        public void onSuccess(@androidx.annotation.NonNull FacialEnrollmentResult facialEnroll) {
                                            mFacialEnrollmentProgress.dismiss();
                                            // A success can still carry an error: the error's
                                            // message is shown in a Toast, and only an error-free
                                            // result with a URI reaches the model.
                                            if (facialEnroll.getError() == null) {
                                                Uri imageURI = null;
                                                String imagePath = "";
                                                if (facialEnroll.getUri() != null) {
                                                    imageURI = facialEnroll.getUri();
                                                    imagePath = facialEnroll.getUri().getPath();

                                                    Log.d(TAG, "ImagePath: " + imagePath);
                                                    if (mViewModel != null) {
                                                        mViewModel.onVisitorFacialImage(imagePath, imageURI);
                                                    }
                                                }
                                            } else {
                                                Log.d(TAG, "Facial Enrollment Exception: " + facialEnroll.getError().getMessage());
                                                Toast.makeText(getContext(), "" + facialEnroll.getError().getMessage(), Toast.LENGTH_LONG).show();
                                            }

                                        }

                                        @Override
                                        public void onError(@androidx.annotation.NonNull Throwable e) {
                                            // On failure the exception is only logged and the
                                            // progress dialog dismissed; the user sees no message.
                                            Log.d(TAG, "Exception: " + e.toString());
                                            mFacialEnrollmentProgress.dismiss();
                                        }
                                    });
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            Crashlytics.getInstance().log("[AddVisitorFragment][onActivityResult] Exception Processing Results");
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Private Functions
     * MARK: - Private Functions
     * MARK: -
     **/

    private void showFacialEnrollmentDialog() {
        // Two steps: a guidance dialog, then on Continue a choice of camera, gallery or cancel.
        // The camera path checks the CAMERA permission first and falls back to
        // requestPermissionFacialEnrolLauncher.
        new ActionDialog.Builder(getActivity())
                .setTitle("Profile Picture Upload")
                .setMessage("Please ensure that the picture uploaded is high in quality. Consider the following when capturing the photo.")
                .setDrawable(R.drawable.profile_directions)
                .useAlternateDrawableLayout(true)
                .setPrimaryAction(new ActionDialogButton("Continue", (fragment, v) -> {
                    fragment.dismiss();

                    final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                    alertDialog.setTitle("Facial Enrollment");

                    alertDialog.setItems(options, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int item) {

                            // Options are matched by their label text, so a label changed in the
                            // array must also be changed in these comparisons.
                            if (options[item].equals("Take Photo")) {
                                int hasWritePermission = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA);
                                if (hasWritePermission == PackageManager.PERMISSION_GRANTED) {
                                    OpenItemFacialEnrollmentSDK.Enroll(ScheduleFragment.this);
                                }
                                else {
                                    requestPermissionFacialEnrolLauncher.launch(Manifest.permission.CAMERA);
                                }
                            } else if (options[item].equals("Choose from Gallery")) {
                                // From an existing gallery
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // Gallery picks return to onActivityResult under
                                // AppData.RESULT_CODE_IMAGE_SELECTION.
                                startActivityForResult(intent, AppData.RESULT_CODE_IMAGE_SELECTION);
                            } else if (options[item].equals("Cancel")) {
                                dialog.dismiss();
                            }
                        }
                    });
                    alertDialog.show();
                }))
                .create()
                .show();
    }

    private void notifyRegular(String comment, String contactNumber) {
        // The sheet is shown only while the activity exists and is not finishing. Its callback
        // navigates back once it is used.
        if (getActivity() != null && !getActivity().isFinishing()) {
            ActionDialogHelper.showMessageTypeActionSheet(getModuleFragmentManager(), contactNumber, comment, (view) -> { navigateBack(); });
        }
    }

    /**
     * Rebuilds the repeat summary from the seven boxes in Monday-to-Sunday order. Monday,
     * Wednesday and Friday checked gives "Mon, Wed, Fri"; no box checked shows the R.string.never
     * text.
     */
    private void ScheduleRepeatText() {
        List<String> days = new ArrayList<>();

        if (ScheduleMonday.isChecked()) days.add("Mon");
        if (ScheduleTuesday.isChecked()) days.add("Tue");
        if (ScheduleWednesday.isChecked()) days.add("Wed");
        if (ScheduleThursday.isChecked()) days.add("Thu");
        if (ScheduleFriday.isChecked()) days.add("Fri");
        if (ScheduleSaturday.isChecked()) days.add("Sat");
        if (ScheduleSunday.isChecked()) days.add("Sun");

        if (days.size() > 0) {
            String values = TextUtils.join(", ", days);
            dVisitorRepeat.setText(values, false);
        } else {
            dVisitorRepeat.setText(getResources().getString(R.string.never), false);
        }
    }

    private void submit() {
        if (mViewModel != null) {
            // The notify flag is false only when the detail segue is on, the schedule is
            // unmodified and a comment exists. For example: segue on, unchanged, comment present
            // gives false, while any edit gives true.
            if (!AppData.getInstance().getMobileAppRegularDetailSegue() ||
                    mViewModel.isScheduleModified() ||
                    StringHelper.isNullOrEmpty(mViewModel.mSchedule.realmGet$Comments())) {
                mViewModel.requiresServiceCallForNotify = true;
            }
            else {
                mViewModel.requiresServiceCallForNotify = false;
            }

            // Nothing is saved here if the model's isValid fails.
            if (mViewModel.isValid()) {

                // When the biometric rule fails, the save dialog is not shown; enrollment is
                // offered together with a Snackbar explaining why.
                if (isValidBiometricSchedule()) {
                    if (mOnSaveDialog != null) mOnSaveDialog.show();
                    mViewModel.saveSchedule();
                } else {
                    showFacialEnrollmentDialog();
                    Utils.showSnackbar(getContext(), lAnchor, "Biometric Schedules Require Facial Enrollment. Please Upload Facial Image", Snackbar.LENGTH_LONG);
                }
            }
        }
    }

    public boolean isValidBiometricSchedule(){
        // Passes unless all five hold: the switch is on, facial enrolment is enabled, biometric
        // schedules exist, no new facial image path is set, and the visitor has no stored facial
        // photo URL.
        return !chkEnableBiometricAccess.isChecked() || !AppData.getInstance().getMobileAppFacialEnrol() || !AppData.getInstance().hasBiometricVisitorSchedules() || !StringHelper.isNullOrEmpty(mViewModel.getFacialImagePath()) || !StringHelper.isNullOrEmpty(mViewModel.mVisitor.getFacialPhotoUrl());
    }

    private static int resolveOrThrow(Context context, int attributeResId) {
        TypedValue typedValue = new TypedValue();
        // Returns the resolved attribute's data, here a theme resource id. An attribute missing
        // from the theme raises IllegalArgumentException carrying the resource's name.
        if (context.getTheme().resolveAttribute(attributeResId, typedValue, true)) {
            return typedValue.data;
        }
        throw new IllegalArgumentException(
                context.getResources().getResourceName(attributeResId));
    }

    /**
     * This returns true when no permission is missing, since it tests for an empty list.
     */
    public boolean hasRequiredPermissions() {
        return getRequiredPermissions().length == 0;
    }

    /**
     * Retrieve a list of required permissions we do not currently have.
     */
    public String[] getRequiredPermissions() {
        List<String> permissionsNeeded = new ArrayList<>();

        // With a null or finishing activity nothing is checked, so the array is empty and
        // hasRequiredPermissions returns true.
        if (!UIHelper.isFinishingOrNull(getActivity())) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                permissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        }

        return permissionsNeeded.toArray(new String[0]);
    }

    /**
     * Events
     * MARK: - Event Handlers
     * MARK: -
     **/

    @OnClick(R.id.etStartDate)
    public void onStartDate() {
        MaterialDatePicker.Builder<Long> datePickerBuilder = MaterialDatePicker.Builder.datePicker();
        // The picker's theme comes from the materialCalendarTheme attribute; resolveOrThrow fails
        // if the current theme does not define it.
        datePickerBuilder.setTheme(resolveOrThrow(getContext(), R.attr.materialCalendarTheme));

        if (mViewModel != null && mViewModel.mSchedule.realmGet$StartDate() != null) {
            Date date = new Date(mViewModel.mSchedule.realmGet$StartDate().getTime());
            // A worked example: at UTC+2, local midnight is 22:00 UTC of the previous day, and
            // adding the 7,200,000 ms offset gives 00:00 UTC. At UTC−5, local midnight is 05:00
            // UTC, and the −18,000,000 ms offset brings it back to 00:00 UTC.
            date = DateHelper.setTimeToMidnight(date);
            // Local midnight moved by the zone's offset is UTC midnight of the same calendar day,
            // the day that the picker, which works in UTC, shows.
            datePickerBuilder.setSelection(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
        }

        final MaterialDatePicker materialDatePicker = datePickerBuilder.build();
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            // The picker returns its selection as epoch milliseconds in a Long, which is
            // normalised with setTimeToMidnight before it reaches the model.
            Date date = new Date((Long) selection);

            date = DateHelper.setTimeToMidnight(date);
            Log.d(TAG, "Start Date Selected: " + DateHelper.getDateOnlyFormatted(date));
            mViewModel.onStartDateChange(date);
        });
        materialDatePicker.show(getModuleFragmentManager(), materialDatePicker.toString());
    }

    @OnClick(R.id.etVisitorNumber)
    public void onSelectContact() {
        // The picker opens only when hasRequiredPermissions is true, which means READ_CONTACTS is
        // granted. With the permission missing, a tap does nothing.
        if (hasRequiredPermissions()) {
            try {
                // Request code 1 is handled in onActivityResult, which reads the phone number from
                // the first returned row.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 1);
            } catch (Exception ex) {
                Crashlytics.getInstance().recordException(ex);
                if (!UIHelper.isFinishingOrNull(getActivity())) {
                    // Used only if launching ACTION_PICK threw. The picker is limited to contacts
                    // with a phone number and uses request code PICK_CONTACT_PICKER_REQUEST.
                    startActivityForResult(new Intent(getActivity(), ContactPickerActivity.class)
                            .putExtra("EXTRA_CONTACT_BADGE_TYPE", ContactPictureType.ROUND.name())
                            .putExtra("EXTRA_SHOW_CHECK_ALL", true)
                            .putExtra("EXTRA_CONTACT_DESCRIPTION", ContactDescription.ADDRESS.name())
                            .putExtra("EXTRA_CONTACT_DESCRIPTION_TYPE", ContactsContract.CommonDataKinds.Email.TYPE_WORK)
                            .putExtra("EXTRA_CONTACT_SORT_ORDER", ContactSortOrder.AUTOMATIC.name())
                            .putExtra("EXTRA_ONLY_CONTACTS_WITH_PHONE", true), PICK_CONTACT_PICKER_REQUEST);
                }
            }
        }
    }

    @OnClick(R.id.etEndDate)
    public void onEndDate() {
        MaterialDatePicker.Builder<Long> datePickerBuilder = MaterialDatePicker.Builder.datePicker();
        datePickerBuilder.setTheme(resolveOrThrow(getContext(), R.attr.materialCalendarTheme));

        if (mViewModel != null && mViewModel.mSchedule.realmGet$EndDate() != null) {
            Date date = new Date(mViewModel.mSchedule.realmGet$EndDate().getTime());
            // The stored end value is passed to the picker as is, with no offset adjustment of the
            // kind applied in onStartDate.
            datePickerBuilder.setSelection(date.getTime());
        }

        final MaterialDatePicker materialDatePicker = datePickerBuilder.build();
        materialDatePicker.addOnPositiveButtonClickListener(selection -> {
            Date date = new Date((Long) selection);
            // Unlike the start date, the chosen day is passed through setTimeToJustBeforeMidnight
            // before it reaches the model.
            date = DateHelper.setTimeToJustBeforeMidnight(date);
            mViewModel.onEndDateChange(date);
        });
        materialDatePicker.show(getModuleFragmentManager(), materialDatePicker.toString());
    }

    @OnClick(R.id.imgBtnShare)
    public void onShare() {

        // Check if Modified
        if (mViewModel != null && mViewModel.isScheduleModified()) {
            DialogHelper.showAlertDialog(getContext(), getResources().getString(R.string.save_changes_before_notify));
            return;
        }

        // Null comment and contact number become empty strings, so the checks below and
        // notifyRegular never receive null.
        String comment = mViewModel.mSchedule.realmGet$Comments() == null ? "" : mViewModel.mSchedule.realmGet$Comments();
        String contactNumber = mViewModel.mVisitor.realmGet$ContactNumber() == null ? "" : mViewModel.mVisitor.realmGet$ContactNumber();

        // With the detail segue enabled, both a contact number and a comment are required. If
        // either is empty, the save-first alert is shown instead.
        if (AppData.getInstance().getMobileAppRegularDetailSegue() && (StringHelper.isNullOrEmpty(contactNumber) || StringHelper.isNullOrEmpty(comment))) {
            DialogHelper.showAlertDialog(getContext(), getResources().getString(R.string.save_changes_before_notify));
            return;
        }

        notifyRegular(comment, contactNumber);
    }

    @OnClick(R.id.imgBtnDelete)
    public void onDelete() {
        // The delete runs only when both the dialog and the model exist. The dialog stays up until
        // the delete or finish observer dismisses it.
        if (mOnDeleteDialog != null && mViewModel != null) {
            mOnDeleteDialog.show();
            mViewModel.onDeleteSchedule();
        }
    }

    @OnClick(R.id.imgBtnBack)
    public void onBack() {
        // Delegates to onBackPressed, so the on-screen back button gives the same unsaved-changes
        // prompt as the system back action.
        onBackPressed();
    }

    @OnClick(R.id.ivUploadIndicator)
    public void uploadFacialImage() {
        // With the switch on, the same two-step dialog as showFacialEnrollmentDialog is shown, but
        // "Take Photo" calls Enroll directly, without the CAMERA check.
        if (chkEnableBiometricAccess.isChecked()){
            new ActionDialog.Builder(getActivity())
                    .setTitle("Profile Picture Upload")
                    .setMessage("Please ensure that the picture uploaded is high in quality. Consider the following when capturing the photo.")
                    .setDrawable(R.drawable.profile_directions)
                    .useAlternateDrawableLayout(true)
                    .setPrimaryAction(new ActionDialogButton("Continue", (fragment, v) -> {
                        fragment.dismiss();

                        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                        alertDialog.setTitle("Facial Enrollment");

                        alertDialog.setItems(options, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {

                                if (options[item].equals("Take Photo")) {
                                    OpenItemFacialEnrollmentSDK.Enroll(ScheduleFragment.this);
                                } else if (options[item].equals("Choose from Gallery")) {
                                    // From an existing gallery
                                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                    startActivityForResult(intent, AppData.RESULT_CODE_IMAGE_SELECTION);
                                } else if (options[item].equals("Cancel")) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        alertDialog.show();
                    }))
                    .create()
                    .show();
        }
        else if (AppData.getInstance().getMobileAppFacialEnrol() && AppData.getInstance().hasBiometricVisitorSchedules()) {
            // Turning the switch on runs its listener, which opens enrollment when no image
            // exists. When an image does exist, the recursive call now finds the switch on and
            // shows the upload dialog. Without both AppData flags, a tap does nothing.
            chkEnableBiometricAccess.setChecked(true);
            if (mViewModel != null && mViewModel.mVisitor != null && (!StringHelper.isNullOrEmpty(mViewModel.getVisitorFacialImagePath()) || !StringHelper.isNullOrEmpty(mViewModel.getFacialImagePath()))) {
                uploadFacialImage();
            }
        }
    }
}
