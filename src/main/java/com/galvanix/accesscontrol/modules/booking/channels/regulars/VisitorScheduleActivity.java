/*
 * Lets the user edit the visit schedule of one saved regular visitor, send it to the server,
 * notify the visitor, or delete the schedule. In onCreate, initRegularsEdit wires every view and
 * listener first, and then loadVisitor fills the form from a visitor taken off a sticky EventBus
 * event. The working state lives in fields shared by the handlers: scheduleStart and scheduleEnd,
 * the chosen purposes and amenities, and the visitor being edited. Saving runs saveAfterEdit,
 * which validates and copies the form into the visitor, and then RegularUpdate, which posts the
 * data and offers the notify action sheet. Deleting calls a remove endpoint and finishes with
 * RESULT_OK when the server reports 200.
 */
package com.galvanix.accesscontrol.modules.booking.channels.regulars;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.galvanix.accesscontrol.AccessControlApplication;
import com.galvanix.accesscontrol.MainActivity;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogHelper;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItem;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.adapters.VisitorArrayItemEvent;
import com.galvanix.accesscontrol.modules.booking.channels.regulars.lib.VisitorSchedule;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.Logger;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.communication.IDisplayItem;
import com.galvanix.openitemsdk.helpers.communication.RealmHelper;
import com.galvanix.openitemsdk.helpers.http.HttpClientHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Form screen for one regular visitor's schedule. It also listens for changes from an inline
 * DatePicker and applies them to the start and end date labels.
 */
public class VisitorScheduleActivity extends AppCompatActivity implements DatePicker.OnDateChangedListener {
    private static final String TAG = VisitorScheduleActivity.class.getSimpleName();

    private Button btnNotifyRegular;
    private Button btnScheduleDelete;

    private TextView lblEditRegularTitle;
    private TextView tvScheduleStartDate;
    private TextView tvScheduleEndDate;
    private TextView tvScheduleRepeat;
    /**
     * Inline pickers from the layout. loadVisitor hides them, so dates are normally chosen through
     * the dialog built in showDatePicker.
     */
    private SublimePicker dtScheduleStart;
    private SublimePicker dtScheduleEnd;
    /**
     * Dialog holding the seven weekday switches. It is built once in initRegularsEdit and reopened
     * each time the repeat panel is tapped.
     */
    private AlertDialog dScheduleRepeat;
    /**
     * The seven weekday switches are looked up in the repeat dialog's view, while
     * ScheduleAfterHours comes from the activity layout itself.
     */
    private Switch ScheduleMonday;
    private Switch ScheduleTuesday;
    private Switch ScheduleWednesday;
    private Switch ScheduleThursday;
    private Switch ScheduleFriday;
    private Switch ScheduleSaturday;
    private Switch ScheduleSunday;
    private Switch ScheduleAfterHours;

    private TextView tvAmenities;
    private TextView tvPurposes;

    /**
     * Visitor being edited, taken from the sticky event. It stays null if no event was posted, and
     * then save and delete do nothing. saveAfterEdit replaces its VisitorSchedule with the form's
     * values.
     */
    private VisitorArrayItem visitorEdited;
    /**
     * Lookup items loaded from Realm. When a list is empty its panel is hidden, and saveAfterEdit
     * no longer requires a choice from it.
     */
    private ArrayList<IDisplayItem> mPurposes;
    private ArrayList<IDisplayItem> mAmenities;
    /**
     * Current purpose and amenity choices. Each list holds one entry after a dialog pick, or one
     * comma-joined entry after loadVisitor. getUpdatedVisitorSchedule hands these same list
     * objects to the new schedule.
     */
    private ArrayList<String> mTempPurposes = new ArrayList<>();
    private ArrayList<String> mTempAmenities = new ArrayList<>();

    /**
     * Set in initRegularsEdit to show the time as well when the time-part setting is on. It must
     * be set before any label is formatted.
     */
    private DateFormat scheduleDateFormat;

    /**
     * Set to false only by saveAfterEdit, when detail segue is on, the schedule is unchanged and
     * the comments are non-empty. In that case RegularUpdate skips the POST and goes straight to
     * notifying.
     */
    private boolean requiresServiceCallForNotify = true;
    /**
     * Working start and end of the schedule. Both begin as the current time, and loadVisitor
     * overwrites them with the saved values. setScheduleStartDate moves the end forward if it
     * would fall before the start.
     */
    private Date scheduleStart = new Date();
    private Date scheduleEnd = new Date();

    /**
     * Views bound by ButterKnife.bind in onCreate. They are null until then, so initRegularsEdit
     * must not run earlier.
     */
    @BindView(R.id.loading)
    View loading;

    @BindView(R.id.tv_vehicle_make)
    AutoCompleteTextView tvVehicleMake;

    @BindView(R.id.tv_vehicle)
    EditText tvVehicleRegNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception during setup goes to ExceptionHelper, so a failure while reading the event
        // or building views is reported instead of crashing the activity.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.visitor_schedule_activity);
            View v = findViewById(R.id.container);
            // Gives the container the initial focus instead of the first input field.
            v.requestFocus();
            Logger.d(TAG, "onCreate");

            // Binding has to come before initRegularsEdit, which reads the vehicle fields, and
            // initRegularsEdit has to come before loadVisitor, which fills the views and uses
            // scheduleDateFormat.
            ButterKnife.bind(this);
            initRegularsEdit();
            // removeStickyEvent returns the event and clears it, so the same visitor is not picked
            // up again by a later screen. With no event, the form keeps its default dates and
            // nothing is loaded.
            VisitorArrayItemEvent visitorArrayItemEvent = EventBus.getDefault().removeStickyEvent(VisitorArrayItemEvent.class);
            if (visitorArrayItemEvent != null && visitorArrayItemEvent.getVisitor() != null) {
                loadVisitor(visitorArrayItemEvent.getVisitor());
            }

            OpenItemData.getInstance().setIsInBackground(false);
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Reaches the main activity through the application object, cast to AccessControlApplication.
     */
    private MainActivity getMainActivity() {
        return ((AccessControlApplication)getApplication()).getMainActivity();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.d(TAG, "onResume");
    }

    /**
     * RESULT_OK tells the caller a save or delete went through. finishWithCancel reports
     * RESULT_CANCELED instead.
     */
    private void finishWithSuccess() {
        Logger.d(TAG, "finishWithSuccess");
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void finishWithCancel() {
        Logger.d(TAG, "finishWithCancel");
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Builds a calendar from the picker's current day and, separately, from the day in the
     * callback, then keeps the earlier of the two. The time of day stays the current time unless
     * the picker's midnight value wins.
     */
    @Override
    public void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        Calendar newDate = Calendar.getInstance();
        newDate.set(Calendar.YEAR, datePicker.getYear());
        newDate.set(Calendar.MONTH, datePicker.getMonth());
        newDate.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
        Date newDateMidnight = DateHelper.setTimeToMidnight(newDate.getTime());

        newDate.set(Calendar.YEAR, year);
        newDate.set(Calendar.MONTH, month);
        newDate.set(Calendar.DAY_OF_MONTH, day);

        // Worked case: the picker reports the 3rd and the callback the 5th, so the 3rd at 00:00 is
        // used. When both are the same day, the callback's day is kept with the current time.
        if (newDateMidnight.before(DateHelper.setTimeToMidnight(newDate.getTime())))
            newDate.setTime(newDateMidnight);

        // Only the label of the matching picker changes. A change on the start picker also runs
        // setMinMaxDate.
        if (datePicker.equals(dtScheduleStart)) {
            tvScheduleStartDate.setText(scheduleDateFormat.format(newDate.getTime()));
            setMinMaxDate();
        }

        if (datePicker.equals(dtScheduleEnd)) {
            tvScheduleEndDate.setText(scheduleDateFormat.format(newDate.getTime()));
        }
    }

    /**
     * Takes midnight of scheduleStart and passes it to DateHelper.addDay with the configured
     * maximum duration in days. The result is kept in the local newDate only.
     */
    public void setMinMaxDate()
    {
        Date scheduleStartDateMidnight = DateHelper.setTimeToMidnight(this.scheduleStart);
        Date newDate = DateHelper.addDay(scheduleStartDateMidnight, AppData.getInstance().getMobileAppRegularsMaxDurationDays());
    }

    /**
     * Looks up and wires every view, listener and lookup list in one pass. It must run once,
     * before loadVisitor, because loadVisitor writes to the switches, labels and vehicle fields
     * that are assigned here.
     */
    private void initRegularsEdit() {
        Button btn;
        LinearLayout panel;
        ((TextView) findViewById(R.id.tvScheduleMaxDays)).setText(String.format(Locale.ENGLISH, getString(R.string.Visitor_MaxDays_Info), AppData.getInstance().getMobileAppRegularsMaxDurationDays()));

        btn = (Button) findViewById(R.id.btnEditRegularSave);
        // self is captured by the lambdas below so they call this activity's methods.
        VisitorScheduleActivity self = this;
        btn.setOnClickListener(v -> self.onEditRegularOk(v));

        btn = (Button) findViewById(R.id.btnEditRegularCancel);
        btn.setOnClickListener(v -> self.onEditRegularCancel(v));

        lblEditRegularTitle = (TextView) findViewById(R.id.lblEditScheduleTitle);

        final LinearLayout panelScheduleStart = (LinearLayout) findViewById(R.id.lScheduleStartDate);
        tvScheduleStartDate = (TextView) findViewById(R.id.tvScheduleStartDate);

        final LinearLayout panelScheduleEnd = (LinearLayout) findViewById(R.id.lScheduleEndDate);
        tvScheduleEndDate = (TextView) findViewById(R.id.tvScheduleEndDate);

        dtScheduleStart = (SublimePicker) findViewById(R.id.dtScheduleStart);
        dtScheduleEnd = (SublimePicker) findViewById(R.id.dtScheduleEnd);

        // Picks the format once. For example, the 5th at 14:30 shows as "05/MM/yyyy 14:30" with
        // the time part on, or only the date part with it off.
        scheduleDateFormat = AppData.getInstance().getMobileAppRegularsTimePart() ? new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH) : new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

        // scheduleDateFormat is already set here, so the update calls can format the default start
        // and end, both the current time.
        initScheduleStartDate();
        updateScheduleStartDateView();
        initScheduleEndDate();
        updateScheduleEndDateView();

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        final LinearLayout panelScheduleRepeat = (LinearLayout) findViewById(R.id.lScheduleRepeat);
        tvScheduleRepeat = (TextView) findViewById(R.id.tvScheduleRepeat);
        tvScheduleRepeat.setSelected(true);

        LayoutInflater inflator = getLayoutInflater();
        // The repeat layout is inflated with no parent because it becomes the dialog's content.
        // Its switches are found through this view, not through findViewById on the activity.
        View repeat = inflator.inflate(R.layout.visitor_schedule_repeat, null, false);
        // A null listener on the positive button just closes the dialog. The switch states stay as
        // they are and are read only on save.
        dScheduleRepeat = new AlertDialog.Builder(this)
                .setTitle(getString(R.string.ScheduleRepeat))
                .setView(repeat)
                .setPositiveButton(android.R.string.ok, null)
                .create();

        btnScheduleDelete = (Button) findViewById(R.id.btnScheduleDelete);
        btnScheduleDelete.setOnClickListener(onDeleteSchedule);

        btnNotifyRegular = (Button) findViewById(R.id.btnNotifyRegular);
        // Notifying works on the saved schedule only. Unsaved changes, or missing contact and
        // comment under detail segue, show the "save changes" alert instead.
        btnNotifyRegular.setOnClickListener((View v) -> {
            try {
                VisitorSchedule uvs = getUpdatedVisitorSchedule();
                // isScheduleEqual compares the form's current values with the stored schedule. Any
                // difference means the user must save before notifying.
                if (uvs != null && !uvs.isScheduleEqual(visitorEdited.VisitorSchedule)) {
                    DialogHelper.showAlertDialog(self, getResources().getString(R.string.save_changes_before_notify));
                    return;
                }

                // Null comment and contact become empty strings, so the checks and the action
                // sheet never get null.
                String comment = visitorEdited.VisitorSchedule.Comments == null ? "" : visitorEdited.VisitorSchedule.Comments;
                String contact = visitorEdited.ContactNumber == null ? "" : visitorEdited.ContactNumber;

                // With detail segue on, both the contact number and the comments must be present
                // before notifying.
                if (AppData.getInstance().getMobileAppRegularDetailSegue() && (StringHelper.isNullOrEmpty(contact) || StringHelper.isNullOrEmpty(comment))) {
                    DialogHelper.showAlertDialog(self, getResources().getString(R.string.save_changes_before_notify));
                    return;
                }

                notifyRegular(comment, contact);
            } catch (Exception ex) {
                ExceptionHelper.handleException(self, ex);
            }
        });

        ScheduleMonday = (Switch) repeat.findViewById(R.id.ScheduleMonday);
        ScheduleTuesday = (Switch) repeat.findViewById(R.id.ScheduleTuesday);
        ScheduleWednesday = (Switch) repeat.findViewById(R.id.ScheduleWednesday);
        ScheduleThursday = (Switch) repeat.findViewById(R.id.ScheduleThursday);
        ScheduleFriday = (Switch) repeat.findViewById(R.id.ScheduleFriday);
        ScheduleSaturday = (Switch) repeat.findViewById(R.id.ScheduleSaturday);
        ScheduleSunday = (Switch) repeat.findViewById(R.id.ScheduleSunday);
        ScheduleAfterHours = (Switch) findViewById(R.id.ScheduleAfterHours);

        // All seven switches share one listener that rebuilds the summary text on each toggle.
        ScheduleMonday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleTuesday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleWednesday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleThursday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleFriday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleSaturday.setOnCheckedChangeListener(onScheduleDayCheckChanged);
        ScheduleSunday.setOnCheckedChangeListener(onScheduleDayCheckChanged);

        panelScheduleRepeat.setOnClickListener(v -> dScheduleRepeat.show());

        // The start picker passes -1 as the day limit, which turns off the maximum check. The
        // current start is the default, so days before it are rejected.
        panelScheduleStart.setOnClickListener(v -> showDatePicker(v.getContext(),  scheduleStart, -1, date -> self.setScheduleStartDate(date)));
        panelScheduleEnd.setOnClickListener(v -> {
            if (scheduleStart == null) {
                initScheduleStartDate();
            }

            // The end picker limits the choice to the configured maximum number of days, counted
            // from the start date passed as its default.
            showDatePicker(v.getContext(), self.scheduleStart, AppData.getInstance().getMobileAppRegularsMaxDurationDays(), date -> self.setScheduleEndDate(date));
        });

        final LinearLayout panelVisitPurpose = (LinearLayout) findViewById(R.id.lVisitPurposes);
        tvPurposes = (TextView) findViewById(R.id.tvVisitPurposes);
        tvPurposes.setSelected(true);
        panelVisitPurpose.setOnClickListener(v -> showPurposes());

        // Lookups are read by group name. A null or empty result hides the panel, so the user
        // can't open an empty list.
        mPurposes = RealmHelper.findLookupItemsByGroupName("PurposeOfVisit");
        panelVisitPurpose.setVisibility(StringHelper.isNullOrEmpty(mPurposes) ? View.GONE : View.VISIBLE);

        final LinearLayout panelVisitVenues = (LinearLayout) findViewById(R.id.lVisitVenues);
        tvAmenities = (TextView) findViewById(R.id.tvVisitVenues);
        tvAmenities.setSelected(true);
        panelVisitVenues.setOnClickListener(v -> showAmenities());

        mAmenities = RealmHelper.findLookupItemsByGroupName("Amenities");
        panelVisitVenues.setVisibility(StringHelper.isNullOrEmpty(mAmenities) ? View.GONE : View.VISIBLE);

        // Vehicle makes fill the autocomplete. When there are none, both vehicle fields are
        // hidden, and saveAfterEdit skips their checks because it tests visibility.
        String[] vehicleMakes = RealmHelper.findLookupItemNamesByGroupName("VehicleMakes");
        if (vehicleMakes != null && vehicleMakes.length > 0) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_dropdown_item_1line, vehicleMakes);
            tvVehicleMake.setAdapter(adapter);
            tvVehicleMake.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);

            tvVehicleRegNo.setInputType(InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
            // AllCaps upper-cases the registration number as it is typed.
            tvVehicleRegNo.setFilters(new InputFilter[] {new InputFilter.AllCaps()});

        }
        else {
            tvVehicleMake.setVisibility(View.GONE);
            tvVehicleRegNo.setVisibility(View.GONE);
        }
    }

    private void hideNotifyDeleteButtons() {
        btnNotifyRegular.setVisibility(View.GONE);
        btnScheduleDelete.setVisibility(View.GONE);
    }

    private void showNotifyDeleteButtons() {
        btnNotifyRegular.setVisibility(View.VISIBLE);
        btnScheduleDelete.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the picked start and redraws its label. If the end would then fall before the start,
     * the end moves to the start's day: just before midnight when times are shown, otherwise
     * midnight. Example: end on the 2nd and new start on the 5th at 09:00 gives an end on the 5th.
     */
    private void setScheduleStartDate(Date date) {
        Crashlytics.getInstance().log(Log.DEBUG, "ScheduleStartDate", "Selected date: " + date.toString());
        scheduleStart = date;
        updateScheduleStartDateView();
        if (scheduleEnd.before(scheduleStart)) {
            if (AppData.getInstance().getMobileAppRegularsTimePart()) {
                scheduleEnd = DateHelper.setTimeToJustBeforeMidnight(scheduleStart);
            } else {
                scheduleEnd = DateHelper.setTimeToMidnight(scheduleStart);
            }
            updateScheduleEndDateView();
        }
    }

    private void initScheduleStartDate() {
    }

    /**
     * Redraws the start label from scheduleStart. scheduleDateFormat must already be set, or
     * formatting throws.
     */
    private void updateScheduleStartDateView() {
        tvScheduleStartDate.setText(scheduleDateFormat.format(scheduleStart));
    }

    /**
     * Stores the end as given, with no check against the start. showDatePicker has already applied
     * the start-based lower bound and the maximum-days limit.
     */
    private void setScheduleEndDate(Date date) {
        Crashlytics.getInstance().log(Log.DEBUG, "ScheduleEndDate", "Selected date: " + date.toString());

        scheduleEnd = date;
        updateScheduleEndDateView();
    }

    private void initScheduleEndDate() {
    }

    private void updateScheduleEndDateView() {
        tvScheduleEndDate.setText(scheduleDateFormat.format(scheduleEnd));
    }

    /**
     * Logs the date and redraws the start label from scheduleStart. The date passed in is not
     * stored.
     */
    private void setScheduleStartTime(Date date) {
        Logger.d(TAG, "setScheduleStartTime: " + date);
        updateScheduleStartDateView();
    }

    /**
     * Logs the date and redraws the end label from scheduleEnd. The date passed in is not stored.
     */
    private void setScheduleEndTime(Date date) {
        Logger.d(TAG, "setScheduleEndTime: " + date);
        updateScheduleEndDateView();
    }

    /**
     * Turns each amenity lookup into a list-dialog entry, with the display text as its title and
     * the id as its value, and opens a single-choice list.
     */
    private void showAmenities() {
        if (StringHelper.isNullOrEmpty(mAmenities)) {
            tvAmenities.setVisibility(View.GONE);
        } else {
            tvAmenities.setVisibility(View.VISIBLE);

            final ArrayList<DialogHelper.ListDialogItem> values = new ArrayList<>();
            for (IDisplayItem lookupItem: mAmenities) {
                values.add(new DialogHelper.ListDialogItem(){
                    @Override
                    public String getTitle() {
                        return lookupItem._display();
                    }
                    @Override
                    public String getItem() {
                        return lookupItem._id();
                    }
                });
            }

            // The chosen entry's id, not its title, is stored and shown in the label.
            DialogHelper.showListDialog(getResources().getString(R.string.venue_visit), values, android.R.layout.simple_list_item_1, this, (dialog, position, value) -> {
                setAmenities(values.get(position).getItem());
            });
        }
    }

    /**
     * Replaces any earlier choice, so the list always holds exactly one entry after a pick.
     */
    private void setAmenities(String amenities) {
        mTempAmenities.clear();
        mTempAmenities.add(amenities);
        tvAmenities.setText(amenities);
    }

    /**
     * Same flow as showAmenities, applied to the purpose lookups, with the chosen id stored
     * through setPurposes.
     */
    private void showPurposes() {
        if (StringHelper.isNullOrEmpty(mPurposes)) {
            tvAmenities.setVisibility(View.GONE);
        } else {
            tvAmenities.setVisibility(View.VISIBLE);

            final ArrayList<DialogHelper.ListDialogItem> values = new ArrayList<DialogHelper.ListDialogItem>();
            for (IDisplayItem lookupItem: mPurposes) {
                values.add(new DialogHelper.ListDialogItem(){
                    @Override
                    public String getTitle() {
                        return lookupItem._display();
                    }
                    @Override
                    public String getItem() {
                        return lookupItem._id();
                    }
                });
            }

            DialogHelper.showListDialog(getString(R.string.purpose_visit), values, android.R.layout.simple_list_item_1, this, (dialog, position, value) -> {
                setPurposes(values.get(position).getItem());
            });
        }
    }

    /**
     * Replaces any earlier purpose choice with this single value and shows it in the label.
     */
    private void setPurposes(String purpose) {
        mTempPurposes.clear();
        mTempPurposes.add(purpose);
        tvPurposes.setText(purpose);
    }

    /**
     * Opens a SublimePicker in a dialog. dateDefault is its first value, the earliest day allowed,
     * and the base of the maximum range. A negative maxDaysFromStart turns the range check off.
     * Only an accepted date reaches dateListener. A rejection shows a message whose OK button
     * reopens the picker with the same arguments.
     */
    public void showDatePicker(Context context, final Date dateDefault, final int maxDaysFromStart, final DateListener dateListener) {
        if (context == null) return;

        final Calendar defaultDate = Calendar.getInstance();
        defaultDate.setTime(dateDefault);

        try {
            SublimePicker sublimePicker = new SublimePicker(context);
            SublimeOptions options = new SublimeOptions();
            options.setCanPickDateRange(false);
            options.setDateParams(defaultDate);
            // The time part starts at the default's hour and minute in 24-hour view. It is shown
            // only when the time-part setting is on.
            options.setTimeParams(defaultDate.get(Calendar.HOUR_OF_DAY), defaultDate.get(Calendar.MINUTE), true);
            if (AppData.getInstance().getMobileAppRegularsTimePart()) {
                options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER | SublimeOptions.ACTIVATE_TIME_PICKER);
            } else {
                options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
            }

            // The dialog is created before the picker is initialised so the listener callbacks can
            // dismiss it.
            final AlertDialog newDialog = new AlertDialog.Builder(context).create();
            sublimePicker.initializePicker(options, new SublimeListenerAdapter() {
                @Override
                public void onDateTimeRecurrenceSet(SublimePicker sublimePicker, SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {

                    // Clones the selected calendar so the picker's own value isn't changed. An
                    // hour or minute of -1 means none was given, and the field is left as it is.
                    Calendar newDate = (Calendar) selectedDate.getFirstDate().clone();
                    if (hourOfDay != -1) {
                        newDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    }
                    if (minute != -1) {
                        newDate.set(Calendar.MINUTE, minute);
                    }

                    newDialog.dismiss();

                    Date midnightSelect = DateHelper.setTimeToMidnight(newDate.getTime());
                    Date midnightDefaultDate = DateHelper.setTimeToMidnight(defaultDate.getTime());
                    // Only the calendar day is compared. A different time on the default's day is
                    // never rejected here. A rejected date is not passed on.
                    if (midnightSelect.before(midnightDefaultDate)) {
                        AlertDialog newDialog = new AlertDialog.Builder(context).create();
                        newDialog.setMessage(getResources().getString(R.string.future_date_message));
                        newDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        showDatePicker(VisitorScheduleActivity.this, dateDefault, maxDaysFromStart, dateListener);
                                    }});
                        newDialog.show();
                        return;
                    }

                    // The range check compares full date and time. Example: default on the 1st at
                    // 09:00 with 30 days allows up to the 31st at 09:00, so the 31st at 10:00 is
                    // rejected.
                    if (maxDaysFromStart >= 0) {
                        Calendar maxDate = Calendar.getInstance();
                        maxDate.setTime(dateDefault);
                        // Calendar.DATE arithmetic rolls over month and year ends, so the limit
                        // stays correct across them.
                        maxDate.add(Calendar.DATE, maxDaysFromStart);
                        if (newDate.compareTo(maxDate) > 0) {
                            AlertDialog newDialog = new AlertDialog.Builder(context).create();
                            newDialog.setMessage(getResources().getString(R.string.specify_date_within) + " " + maxDaysFromStart + " " + getResources().getString(R.string.days));
                            newDialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok_string),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            showDatePicker(VisitorScheduleActivity.this, dateDefault, maxDaysFromStart, dateListener);
                                        }});
                            newDialog.show();
                            return;
                        }
                    }

                    // Reached only when both checks pass. The listener then stores the date and
                    // redraws its label.
                    dateListener.onDateSelected(newDate.getTime());
                }

                @Override
                public void onCancelled() {
                    newDialog.dismiss();
                }
            });

            newDialog.setView(sublimePicker);
            newDialog.show();
        }
        catch (Exception ex) {
            // Setup errors are recorded to Crashlytics, and no picker is shown.
            Crashlytics.getInstance().recordException(ex);
        }
    }

    /**
     * Opens the message-type action sheet with the contact number and the message text. Note the
     * two arguments arrive here in the opposite order.
     */
    private void notifyRegular(String data, String number) {
        ActionDialogHelper.showMessageTypeActionSheet(getSupportFragmentManager(), number, data);
    }

    // Date picker helpers
    private void setDatePicker(Calendar date, DatePicker picker) {
        // Calendar months are zero-based, matching DatePicker.updateDate, so the values pass
        // through unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Builds the summary in a fixed Monday-to-Sunday order from the switch states. For example,
     * Monday and Friday on gives "Mon, Fri". With no day on, the "never" string resource is shown.
     */
    private void ScheduleRepeatText() {
        ArrayList<String> values = new ArrayList<>();

        if (ScheduleMonday.isChecked())
            values.add("Mon");

        if (ScheduleTuesday.isChecked())
            values.add("Tue");

        if (ScheduleWednesday.isChecked())
            values.add("Wed");

        if (ScheduleThursday.isChecked())
            values.add("Thu");

        if (ScheduleFriday.isChecked())
            values.add("Fri");

        if (ScheduleSaturday.isChecked())
            values.add("Sat");

        if (ScheduleSunday.isChecked())
            values.add("Sun");

        if (values.size() > 0) {
            tvScheduleRepeat.setText(TextUtils.join(", ", values));
        } else {
            tvScheduleRepeat.setText(getResources().getString(R.string.never));
        }
    }

    /**
     * Delete needs a loaded visitor and sends its schedule's GUID to the remove endpoint. Without
     * a visitor the tap does nothing.
     */
    View.OnClickListener onDeleteSchedule = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (visitorEdited == null) return;

            RegularScheduleRemove(visitorEdited.VisitorSchedule.VisitorScheduleGuid);
        }
    };

    CompoundButton.OnCheckedChangeListener onScheduleDayCheckChanged = (cb, value) -> ScheduleRepeatText();

    // AFTER EDIT
    private void onEditRegularOk(View v) {
        try {
            if (v == null) {
                Logger.d(TAG, "Save automatically pressed.");
            } else {
                Logger.d(TAG, "Save pressed.");
            }

            // Reset before each save. saveAfterEdit then decides whether the server call can be
            // skipped.
            requiresServiceCallForNotify  = true;

            if (saveAfterEdit()) {
                RegularUpdate(visitorEdited);
            }
        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    private void onEditRegularCancel(View v) {
        Logger.d(TAG, "Cancel pressed.");

        finishWithCancel();
    }

    /**
     * Copies the form into a new schedule each time it is called. Comments and the GUID come from
     * the stored schedule when there is one. Purposes and amenities are the live selection lists,
     * not copies.
     */
    private VisitorSchedule getUpdatedVisitorSchedule() {
        VisitorSchedule newSchedule = new VisitorSchedule();

        newSchedule.StartDate = scheduleStart;
        newSchedule.EndDate = scheduleEnd;
        newSchedule.Monday = ScheduleMonday.isChecked();
        newSchedule.Tuesday = ScheduleTuesday.isChecked();
        newSchedule.Wednesday = ScheduleWednesday.isChecked();
        newSchedule.Thursday = ScheduleThursday.isChecked();
        newSchedule.Friday = ScheduleFriday.isChecked();
        newSchedule.Saturday = ScheduleSaturday.isChecked();
        newSchedule.Sunday = ScheduleSunday.isChecked();
        newSchedule.AfterHours = ScheduleAfterHours.isChecked();
        if (visitorEdited != null && visitorEdited.VisitorSchedule != null) {
            newSchedule.Comments = visitorEdited.VisitorSchedule.Comments;
            newSchedule.VisitorScheduleGuid = visitorEdited.VisitorSchedule.VisitorScheduleGuid;
        }
        newSchedule.Purposes = mTempPurposes;
        newSchedule.Amenities = mTempAmenities;
        newSchedule.VehicleMake = tvVehicleMake.getText().toString();
        newSchedule.VehicleRegNo = tvVehicleRegNo.getText().toString();

        return newSchedule;
    }

    /**
     * Runs the checks in a fixed order: end not in the past, enough length for repeats, purpose,
     * venue, vehicle make, then registration. The first failure shows a dialog and returns false.
     * The form is copied into visitorEdited before checking, so even a failed save leaves the
     * edited values there.
     */
    private boolean saveAfterEdit() {
        if (visitorEdited == null) return false;

        // The server call is needed unless detail segue is on, nothing changed, and comments
        // already exist.
        if (AppData.getInstance().getMobileAppRegularDetailSegue() &&
                getUpdatedVisitorSchedule().isScheduleEqual(visitorEdited.VisitorSchedule) &&
                !StringHelper.isNullOrEmpty(visitorEdited.VisitorSchedule.Comments)) {
            requiresServiceCallForNotify = false;
        } else {
            requiresServiceCallForNotify = true;
        }

        visitorEdited.VisitorSchedule = getUpdatedVisitorSchedule();

        // Validate - End date cannot be in the past
        Calendar cal = Calendar.getInstance();
        Date midnight = DateHelper.setTimeToMidnight(cal.getTime());
        // Compared against today's midnight, so an end date of today passes and only earlier days
        // fail.
        if (visitorEdited.VisitorSchedule.EndDate.before(midnight)) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setMessage(getResources().getString(R.string.date_cannot_be_past));
            alert.setCancelable(true);

            alert.setPositiveButton(getResources().getString(R.string.ok_string),
                    (dialog, id) -> dialog.cancel());

            alert.create().show();
            return  false;
        }

        // Repeating schedules must span at least 4 days; otherwise offer a later end date
        if (visitorEdited.isRepeating()) {
            Calendar diff = Calendar.getInstance();
            diff.setTime(visitorEdited.VisitorSchedule.StartDate);
            long dateB = diff.getTimeInMillis();
            diff.setTime(visitorEdited.VisitorSchedule.EndDate);
            long dateA = diff.getTimeInMillis();

            // Integer division drops partial days. Example: from the 1st at 00:00 to the 4th at
            // 23:59 is 3 days and 23 hours, which counts as 3, so the prompt appears.
            long daysBetween =
                    (dateA - dateB) / 1000 / 60 / 60 / 24;

            if (daysBetween < 4) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);

                // The offered end dates are 7 days, one month, or one year after midnight of the
                // start, shown in date-only form.
                Date baseDate = DateHelper.setTimeToMidnight(scheduleStart);

                cal.setTime(baseDate);
                cal.add(Calendar.DATE, 7);
                Date weekDate = cal.getTime();
                String weekString = MessageFormat.format("Next Week {0}", dateFormat.format(cal.getTime()));

                cal.setTime(baseDate);
                cal.add(Calendar.MONTH, 1);
                Date monthDate = cal.getTime();
                String monthString = MessageFormat.format("Next Month {0}", dateFormat.format(cal.getTime()));

                cal.setTime(baseDate);
                cal.add(Calendar.YEAR, 1);
                Date yearDate = cal.getTime();
                String yearString = MessageFormat.format("Next Year {0}", dateFormat.format(cal.getTime()));

                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getResources().getString(R.string.end_date) + dateFormat.format(visitorEdited.VisitorSchedule.EndDate) +
                        getResources().getString(R.string.repeat_change_end_date));

                alert.setCancelable(true);
                // Picking an option sets the new end and calls onEditRegularOk(null), which runs
                // every check again. Cancel leaves the end as it was.
                alert.setItems(new CharSequence[]{weekString, monthString, yearString},
                        (dialog, which) -> {
                            switch (which) {
                                case 0: setScheduleEndDate(weekDate); onEditRegularOk(null); break;
                                case 1: setScheduleEndDate(monthDate); onEditRegularOk(null); break;
                                case 2: setScheduleEndDate(yearDate); onEditRegularOk(null); break;
                            }
                        });

                alert.setNegativeButton(getResources().getString(R.string.cancel),
                        (dialog, id) -> dialog.cancel());

                alert.create().show();
                return false;
            }
        }

        // A purpose is required only when purpose lookups exist. The same rule applies to
        // amenities below.
        if (!StringHelper.isNullOrEmpty(mPurposes)
                && StringHelper.isNullOrEmpty(mTempPurposes)) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.Visitor_Purpose))
                    .setMessage(getResources().getString(R.string.specify_visit_purpose))
                    .setPositiveButton(android.R.string.ok, null).show();
            return  false;
        }

        if (!StringHelper.isNullOrEmpty(mAmenities)
                && StringHelper.isNullOrEmpty(mTempAmenities)) {
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.Visitor_Venue))
                    .setMessage(getResources().getString(R.string.specify_venue))
                    .setPositiveButton(android.R.string.ok, null).show();
            return  false;
        }

        // Checked only while visible, so the check falls away when no vehicle makes were loaded.
        // Clearing focus ends the autocomplete edit, and any error from it is ignored. The text
        // goes into the visitor's own VehicleMake field as well as the schedule's.
        if (tvVehicleMake.getVisibility() == View.VISIBLE) {
            try {
                tvVehicleMake.clearFocus();
            } catch (Exception ex) {
            }

            visitorEdited.VehicleMake = tvVehicleMake.getText().toString();

            if (StringHelper.isNullOrEmpty(visitorEdited.VehicleMake)) {
                String message = getResources().getString(R.string.please_specify_vehicle_make) + getString(R.string.Visitor_VehicleMake);
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.validation_failed))
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null).show();
                tvVehicleMake.setError(message);
                return  false;
            } else {
                tvVehicleMake.setError(null);
            }
        }


        // The registration number follows the same visible-and-required rule as the make, with its
        // own error on the field.
        if (tvVehicleRegNo.getVisibility() == View.VISIBLE) {
            visitorEdited.VehicleRegNo = tvVehicleRegNo.getText().toString();

            if (StringHelper.isNullOrEmpty(visitorEdited.VehicleRegNo)) {
                String message = getResources().getString(R.string.please_specify_vehicle_make) + getString(R.string.Visitor_Vehicle_Hint);
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.validation_failed))
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, null).show();
                tvVehicleRegNo.setError(message);
                return  false;
            } else {
                tvVehicleRegNo.setError(null);
            }
        }

        return true;
    }

    /**
     * Fills the form from the visitor. With no visitor and detail segue off, it only hides notify
     * and delete, since there is nothing saved to act on.
     */
    private void loadVisitor(VisitorArrayItem visitor) {
        visitorEdited = visitor;

        if (visitorEdited == null && !AppData.getInstance().getMobileAppRegularDetailSegue()) {
            hideNotifyDeleteButtons();
            return;
        }

        lblEditRegularTitle.setText(visitor.VisitorName);
        tvScheduleStartDate.setVisibility(View.VISIBLE);
        tvScheduleEndDate.setVisibility(View.VISIBLE);

        // A visitor with no schedule gets default values, and notify and delete stay hidden until
        // a save succeeds.
        if (visitorEdited.VisitorSchedule == null) {
            hideNotifyDeleteButtons();

            visitorEdited.VisitorSchedule = setupDefaultsForVisitorSchedule();
        }

        // Labels and the working dates come from the stored schedule. The formatter accepts the
        // millisecond value that getTime returns.
        tvScheduleStartDate.setText(scheduleDateFormat.format(visitorEdited.VisitorSchedule.StartDate.getTime()));
        tvScheduleEndDate.setText(scheduleDateFormat.format(visitorEdited.VisitorSchedule.EndDate.getTime()));
        scheduleStart = visitorEdited.VisitorSchedule.StartDate;
        scheduleEnd = visitorEdited.VisitorSchedule.EndDate;

        // The inline pickers are hidden, so dates are chosen through the dialog opened from each
        // panel.
        dtScheduleStart.setVisibility(View.GONE);
        dtScheduleEnd.setVisibility(View.GONE);

        ScheduleMonday.setChecked(visitorEdited.VisitorSchedule.Monday);
        ScheduleTuesday.setChecked(visitorEdited.VisitorSchedule.Tuesday);
        ScheduleWednesday.setChecked(visitorEdited.VisitorSchedule.Wednesday);
        ScheduleThursday.setChecked(visitorEdited.VisitorSchedule.Thursday);
        ScheduleFriday.setChecked(visitorEdited.VisitorSchedule.Friday);
        ScheduleSaturday.setChecked(visitorEdited.VisitorSchedule.Saturday);
        ScheduleSunday.setChecked(visitorEdited.VisitorSchedule.Sunday);
        ScheduleAfterHours.setChecked(visitorEdited.VisitorSchedule.AfterHours);
        // setChecked fires the listener only when a state changes. This explicit call makes the
        // summary correct even when every day stays off.
        ScheduleRepeatText();

        try {
            // Stored lists are joined with ", " into one entry, so a later save sends that single
            // joined entry back.
            if (visitorEdited.VisitorSchedule.Purposes != null && visitorEdited.VisitorSchedule.Purposes.size() > 0) {
                setPurposes(TextUtils.join(", ", visitorEdited.VisitorSchedule.Purposes));
            }
            if (visitorEdited.VisitorSchedule.Amenities != null && visitorEdited.VisitorSchedule.Amenities.size() > 0) {
                setAmenities(TextUtils.join(", ", visitorEdited.VisitorSchedule.Amenities));
            }
            tvVehicleMake.setText(visitorEdited.VisitorSchedule.VehicleMake);
            tvVehicleRegNo.setText(visitorEdited.VisitorSchedule.VehicleRegNo);

        } catch (Exception ex) {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Defaults cover today from midnight to just before midnight, with no repeat days, after hours
     * on, and empty purpose and amenity lists.
     */
    public VisitorSchedule setupDefaultsForVisitorSchedule() {
        VisitorSchedule vs = new VisitorSchedule();
        vs.StartDate = DateHelper.setTimeToMidnight(new Date());
        vs.EndDate = DateHelper.setTimeToJustBeforeMidnight(new Date());

        vs.Monday = false;
        vs.Tuesday = false;
        vs.Wednesday = false;
        vs.Thursday = false;
        vs.Friday = false;
        vs.Saturday = false;
        vs.Sunday = false;
        vs.AfterHours = true;
        vs.Amenities = new ArrayList<>();
        vs.Purposes = new ArrayList<>();

        return vs;
    }

    /**
     * Callback used by showDatePicker to return an accepted date.
     */
    interface DateListener{
        void onDateSelected(Date date);
    }

    // Contact favorite update
    public void RegularUpdate(VisitorArrayItem regular) {
        try {
            if (AppData.getInstance().getMobileAppRegularDetailSegue() && visitorEdited.VisitorSchedule != null && !requiresServiceCallForNotify) {
                String comment = regular.VisitorSchedule != null && regular.VisitorSchedule.Comments != null ? regular.VisitorSchedule.Comments : "";
                String contact = regular.ContactNumber != null ? regular.ContactNumber : "";
                notifyRegular(comment, contact);
                showNotifyDeleteButtons();
                return;
            }

            Map<String, Object> data = new HashMap<String, Object>();

            if (regular.VisitorSchedule != null) {
                data.put("VisitorScheduleGuid", regular.VisitorSchedule.VisitorScheduleGuid);
                // Repeat is true when any weekday is on, using the non-short-circuit | on
                // booleans.
                data.put("Repeat", regular.VisitorSchedule.Monday | regular.VisitorSchedule.Tuesday | regular.VisitorSchedule.Wednesday | regular.VisitorSchedule.Thursday | regular.VisitorSchedule.Friday | regular.VisitorSchedule.Saturday | regular.VisitorSchedule.Sunday);
                // Most payload keys come from string resources, so the posted field names follow
                // those resource values.
                data.put(getString(R.string.after_hours), regular.VisitorSchedule.AfterHours);
                data.put(getString(R.string.monday), regular.VisitorSchedule.Monday);
                data.put(getString(R.string.tuesday), regular.VisitorSchedule.Tuesday);
                data.put(getString(R.string.wednesday), regular.VisitorSchedule.Wednesday);
                data.put(getString(R.string.thursday), regular.VisitorSchedule.Thursday);
                data.put(getString(R.string.friday), regular.VisitorSchedule.Friday);
                data.put(getString(R.string.saturday), regular.VisitorSchedule.Saturday);
                data.put(getString(R.string.sunday), regular.VisitorSchedule.Sunday);
                data.put(getString(R.string.startdate), regular.VisitorSchedule.StartDate);
                data.put(getString(R.string.enddate), regular.VisitorSchedule.EndDate);
                data.put(getString(R.string.purpose_of_visit), TextUtils.join(",", regular.VisitorSchedule.Purposes));
                data.put(getString(R.string.amenities), TextUtils.join(",", regular.VisitorSchedule.Amenities));
                data.put(getString(R.string.vehicle_make), regular.VisitorSchedule.VehicleMake);
                data.put(getString(R.string.vehicle_reg_no), regular.VisitorSchedule.VehicleRegNo);
            }

            Log.d(TAG, "Repeat: " + data.get("Repeat"));
            Log.d(TAG, "AfterHours: " + data.get("AfterHours"));
            Log.d(TAG, "Monday: " + regular.VisitorSchedule.Monday);

            // Null comment and contact become empty strings. The comment is the fallback notify
            // message if the response has no Content.
            String comment = regular.VisitorSchedule != null && regular.VisitorSchedule.Comments != null ? regular.VisitorSchedule.Comments : "";
            String contact = regular.ContactNumber != null ? regular.ContactNumber : "";

            // MessageFormat fills in the base URL, the member number and the visitor's identifier.
            String url = MessageFormat.format("{0}Contacts/PreBookFavorite?ContactNumber={1}&PersonIdentifier={2}",
                    AppData.getInstance().getBaseUrl(),
                    AppData.getInstance().getMemberNumber(),
                    regular.PersonIdentifier);

            showLoading();
            HttpClientHelper.POST(url, data, result -> {
                try {
                    // The spinner is hidden first, so it clears whatever happens next in the
                    // callback.
                    hideLoading();
                    if (result != null && result.Error == null) {
                        JSONObject response = result.JSONObjectResult;
                        // A refused update shows the server's message, as the removal does, and
                        // no notify prompt.
                        if (response != null && response.optInt("ReturnCode", 200) != 200) {
                            DialogHelper.showAlertDialog(this, getString(R.string.error), response.optString("Message", getString(R.string.error_while_saving)));
                            return;
                        }
                        // The server's Content, when present, replaces the stored comment as the
                        // notify message.
                        String message = comment;
                        if (response != null && response.has("Content")) {
                            message = response.getString("Content");
                        }

                        // With detail segue on, the action sheet opens right away and notify and
                        // delete become available.
                        if (AppData.getInstance().getMobileAppRegularDetailSegue()) {
                            notifyRegular(message, contact);
                            showNotifyDeleteButtons();
                            return;
                        }

                        // With an empty message no dialog appears and the screen stays open.
                        // Otherwise Yes opens the action sheet and No finishes with RESULT_OK.
                        if (!TextUtils.isEmpty(message)) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this);
                            builder.setTitle(getString(R.string.notify_regular));
                            builder.setMessage(getString(R.string.notify_regular_by_sms));
                            String finalMessage = message;
                            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                                notifyRegular(finalMessage, contact);
                            });
                            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> {
                                finishWithSuccess();
                            });
                            builder.show();
                            showNotifyDeleteButtons();
                        }
                    } else if (result == null) {
                        DialogHelper.showAlertDialog(this, getString(R.string.error), getString(R.string.error_while_saving));
                    } else {
                        ExceptionHelper.handleException(this, result.Error);
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(this, ex);
                }
            });
        }
        catch (Exception ex)
        {
            ExceptionHelper.handleException(this, ex);
        }
    }

    /**
     * Sends the remove request and handles the outcome in the callback. The return value is false
     * on every path, because the result only arrives later.
     */
    public boolean RegularScheduleRemove(String visitorScheduleGuid) {
        try {
            String url = MessageFormat.format("{0}Contacts/RemoveSchedule?ContactNumber={1}&VisitorScheduleGuid={2}",
                    AppData.getInstance().getBaseUrl(),
                    AppData.getInstance().getMemberNumber(),
                    visitorScheduleGuid);

            showLoading();
            HttpClientHelper.GET(url, result -> {
                try {
                    hideLoading();

                    String notText = getString(R.string.error_while_saving);

                    // Callback
                    if (result != null && result.Error == null) {
                        // A missing JSON body or ReturnCode leaves -1, which is handled as a
                        // failure and shows the server message or a generic error.
                        int returnCode = -1;
                        if (result.JSONObjectResult != null) {
                            returnCode = result.JSONObjectResult.optInt("ReturnCode", -1);
                        }
                        if (returnCode == 200) {
                            // On success the activity finishes with RESULT_OK, and the buttons are
                            // hidden as well.
                            finishWithSuccess();
                            hideNotifyDeleteButtons();

                        } else {
                            String strMessage = notText;
                            if (result.JSONObjectResult != null) {
                                strMessage = result.JSONObjectResult.optString("Message", notText);
                            }
                            DialogHelper.showAlertDialog(this, getString(R.string.error), strMessage);
                        }
                    } else if (result == null) {
                        DialogHelper.showAlertDialog(this, getString(R.string.error), getString(R.string.error_while_saving));
                    } else if (result.Error != null ) {
                        ExceptionHelper.handleException(this, result.Error);
                    }
                } catch (Exception ex) {
                    ExceptionHelper.handleException(this, ex);
                }
            });
        }
        catch (Exception ex)
        {
            ExceptionHelper.handleException(this, ex);
        }

        return false;
    }

    /**
     * Shows the loading overlay while a request is running.
     */
    protected void showLoading() {
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the spinner, this marks the app as not in the background, as onCreate does.
     */
    protected void hideLoading() {
        OpenItemData.getInstance().setIsInBackground(false);
        loading.setVisibility(View.GONE);
    }
}
