/*
 * Presents a form for creating an advanced visitor booking: start and end dates, visitor type, how
 * contacts are picked, how the invite is shared, an optional residence and counts of adults and
 * minors. onCreate fills the drop-downs and restores the last-used choices from BookingManager,
 * and every pick is written back there as the new default. The chosen dates live as Date objects
 * in the tags of the two date fields, and setStartDate and setEndDate keep each tag in step with
 * its text. On Done the form is validated, a Booking is built and doBooking starts contact
 * selection, whose callback sends the booking request and shares the returned message. Contacts
 * picked in other activities come back through onActivityResult.
 */
package com.galvanix.accesscontrol.modules.booking.channels.advanced;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.accesscontrol.lib.ResidenceManager;
import com.galvanix.accesscontrol.lib.contacts.Contact;
import com.galvanix.accesscontrol.lib.contacts.ContactManager;
import com.galvanix.accesscontrol.lib.contacts.selectvia.ISelectContactVia;
import com.galvanix.accesscontrol.lib.contacts.selectvia.SelectViaMultiContactSelect;
import com.galvanix.accesscontrol.lib.sharing.ShareManager;
import com.galvanix.accesscontrol.lib.sharing.sharevia.IShareVia;
import com.galvanix.accesscontrol.modules.booking.lib.Booking;
import com.galvanix.accesscontrol.modules.booking.lib.BookingManager;
import com.galvanix.accesscontrol.modules.booking.repositories.BookingRepository;
import com.galvanix.accesscontrol.utils.Utils;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.JSONHelper;
import com.galvanix.openitemsdk.helpers.LogHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;
import com.galvanix.openitemsdk.helpers.communication.CustomerContract;
import com.galvanix.openitemsdk.helpers.http.HttpResponseResult;
import com.galvanix.openitemsdk.utils.Crashlytics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class AdvancedBookingActivity extends AppCompatActivity {
    static final String TAG = AdvancedBookingActivity.class.getSimpleName();
    private static boolean DBG_ROW = false;

    /**
     * Shown by doOnSubscribe while a booking request runs and dismissed in doFinally, so it closes
     * after success, error or disposal alike.
     */
    ProgressDialog dialog;
    @BindString(R.string.Network_Result_Error_Message)
    String errorMsg;
    @BindString(R.string.Network_Result_Error_Title)
    String errorTitle;
    @BindView(R.id.cancel)
    Button cancelButton;
    @BindView(R.id.done)
    Button doneButton;
    @BindView(R.id.etAdvancedBookingDate)
    EditText bookingDate;
    @BindView(R.id.etEndAdvancedBookingDate)
    EditText bookingEndDate;
    @BindView(R.id.etAdvancedBookingVisitorType)
    AutoCompleteTextView bookingVisitorType;
    @BindView(R.id.etAdvancedBookingDeliveryMethod)
    AutoCompleteTextView shareBookingVia;
    @BindView(R.id.etAdvancedBookingVisitor)
    AutoCompleteTextView selectContactsVia;
    @BindView(R.id.etResidences)
    AutoCompleteTextView etResidences;
    @BindView(R.id.tvTitle)
    TextView header;
    @BindView(R.id.lEndDate)
    LinearLayout lEndDate;
    @BindView(R.id.lAnchor)
    RelativeLayout lAnchor;
    @BindView(R.id.lResidences)
    LinearLayout lResidences;
    @BindView(R.id.lPlannedEvent)
    LinearLayout lPlannedEvent;
    @BindView(R.id.pAdults)
    NumberPicker noOfAdults;
    @BindView(R.id.pMinors)
    NumberPicker noOfMinors;
    @BindView(R.id.cbMultiEntryPin)
    CheckBox cbMultiEntryPin;
    @BindView(R.id.lMultiEntryPin)
    LinearLayout lMultiEntryPin;

    /**
     * Fixed choices for the visitor type drop-down; the chosen string is sent as the booking type
     * in onDone.
     */
    String[] visitorTypeList = {"Visitor", "Pedestrian", "Contractor"};

    /**
     * Collects the booking request subscriptions so onDestroy can cancel any still running.
     */
    private CompositeDisposable disposable;

    private BookingRepository mRepository;

    /**
     * Reports RESULT_CANCELED to the caller, so it can tell the form was closed without booking.
     */
    @OnClick(R.id.cancel)
    public void onCancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * The order matters here: bindDefaults must run before any date picker opens, because
     * selectBookingDate, selectEndBookingDate and isFormValid cast and read the Date tags it sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_booking_activity);
        ButterKnife.bind(this);

        BookingManager.init(this);

        disposable = new CompositeDisposable();

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");

        mRepository = new BookingRepository();

        bindDefaults();
        bindFields();

        // Offers the multi-contact selection option only when group bookings are allowed, that is,
        // when the maximum group size is above zero.
        if (BookingManager.getMaxGroupBooking() > 0)
            ContactManager.getInstance().addOption(new SelectViaMultiContactSelect());
        else
            ContactManager.getInstance().removeOption(new SelectViaMultiContactSelect());

        // When multi-use pins are allowed, the checkbox starts ticked; when they are not, it is
        // hidden, so isChecked in onDone stays at its layout default.
        if (BookingManager.allowMultiUsePins()) {
            lMultiEntryPin.setVisibility(View.VISIBLE);
            cbMultiEntryPin.setChecked(true);
        } else {
            lMultiEntryPin.setVisibility(View.GONE);
        }

        // TYPE_NULL keeps the soft keyboard away, so these fields can only be changed through
        // their pickers and drop-downs.
        bookingDate.setInputType(InputType.TYPE_NULL);
        bookingEndDate.setInputType(InputType.TYPE_NULL);

        if (AppData.getInstance().requireVerboseLogging())
            try {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "AdvancedBooking", "Contact Options Available: " + ContactManager.getOptionSize());
            } catch (Exception e) {
                Crashlytics.getInstance().recordException(e);
            }

        selectContactsVia.setInputType(InputType.TYPE_NULL);
        selectContactsVia.setAdapter(ContactManager.getAdapter(this));
        // Sizes the drop-down to 56 dp per option, converted to pixels for the screen; with three
        // options it is 168 dp tall.
        selectContactsVia.setDropDownHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ContactManager.getOptionSize() * 56, getResources().getDisplayMetrics()));
        // Each pick is saved as the default contact method, so bindFields shows it again the next
        // time the form opens.
        selectContactsVia.setOnItemClickListener((parent, view, position, id) -> {
            ISelectContactVia contact = (ISelectContactVia) parent.getAdapter().getItem(position);
            BookingManager.getInstance().setDefaultSelectContactViaMethod(contact.toString());
            selectContactsVia.setListSelection(position);
        });

        // With a maximum duration of one day the end date is hidden; selectBookingDate then copies
        // each new start date into the end date.
        if (AppData.getInstance().getMobileAppAdvancedBookingsMaxDurationDays() == 1) {
            lEndDate.setVisibility(View.GONE);
        } else {
            lEndDate.setVisibility(View.VISIBLE);
        }

        bookingVisitorType.setInputType(InputType.TYPE_NULL);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, visitorTypeList);
        // Three visitor types give a drop-down 3 × 56 = 168 dp tall.
        bookingVisitorType.setDropDownHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, visitorTypeList.length * 56, getResources().getDisplayMetrics()));
        bookingVisitorType.setAdapter(arrayAdapter);
        bookingVisitorType.setOnItemClickListener((parent, view, position, id) -> {
            String selected = (String) parent.getAdapter().getItem(position);
            BookingManager.getInstance().setDefaultVisitorType(selected);
            bookingVisitorType.setListSelection(position);
        });

        shareBookingVia.setInputType(InputType.TYPE_NULL);
        shareBookingVia.setAdapter(ShareManager.getAdapter(this));
        shareBookingVia.setDropDownHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, ShareManager.getOptionSize() * 56, getResources().getDisplayMetrics()));
        // The chosen share method's toString is stored as the default; onDone later looks the
        // method up again by the field's text via getShareViaByTag.
        shareBookingVia.setOnItemClickListener((parent, view, position, id) -> {
            IShareVia selected = (IShareVia) parent.getAdapter().getItem(position);
            BookingManager.getInstance().setDefaultShareViaMethod(selected.toString());
            shareBookingVia.setListSelection(position);
        });

        bookingDate.setOnClickListener(v -> selectBookingDate());
        bookingEndDate.setOnClickListener(v -> selectEndBookingDate());

        // The first limits come from the app-wide settings; picking a residence below replaces
        // them with that residence's own limits.
        hideShowNumberOfPeople(
                AppData.getInstance().getMobileAppAdvancedBookingsNumberOfPeople(),
                AppData.getInstance().getMobileAppAdvancedBookingsNumberOfMinors());

        if (ResidenceManager.hasLinkedResidences()) {
            lResidences.setVisibility(View.VISIBLE);

            etResidences.setInputType(InputType.TYPE_NULL);
            etResidences.setAdapter(ResidenceManager.getAdapter(this));
            // Switching residence moves the customer ID in AppData to that residence and resets
            // the people pickers to its limits, which also resets their values to the new
            // maximums.
            etResidences.setOnItemClickListener((parent, view, position, id) -> {
                CustomerContract residence = (CustomerContract) parent.getAdapter().getItem(position);
                String residenceId = residence.realmGet$CustomerID();
                AppData.getInstance().setCustomerIDOnly(residenceId);
                hideShowNumberOfPeople(residence.realmGet$MaxNumberOfPeople(), residence.realmGet$MaxNumberOfMinors());
            });

            // setText with false fills in the residence name without filtering the drop-down list;
            // the active residence wins over the primary one.
            if (ResidenceManager.getActiveResidence() != null)
                etResidences.setText(ResidenceManager.getActiveResidence().toString(), false);
            else
                etResidences.setText(ResidenceManager.getPrimaryResidence().toString(), false);
        } else
            lResidences.setVisibility(View.GONE);
    }

    /**
     * Both limits at zero hide the whole section. Otherwise each picker gets the range 0 to its
     * limit and starts at the limit. With limits 4 and 0 the adults picker shows 0 to 4 set at 4,
     * while the minors picker is hidden with value 0, so onDone sends TotalAdults "4" and
     * TotalMinors "0".
     */
    private void hideShowNumberOfPeople(int maxNumberOfPeople, int maxNumberOfMinors) {
        if (maxNumberOfPeople == 0 && maxNumberOfMinors == 0) {
            lPlannedEvent.setVisibility(View.GONE);
        } else {
            lPlannedEvent.setVisibility(View.VISIBLE);
            if (maxNumberOfPeople > 0) {
                noOfAdults.setVisibility(View.VISIBLE);
                noOfAdults.setMaxValue(maxNumberOfPeople);
                noOfAdults.setMinValue(0);
                noOfAdults.setValue(maxNumberOfPeople);
            } else {
                // A hidden picker is set to zero first, because onDone reads its value whether or
                // not it is visible.
                noOfAdults.setValue(0);
                noOfAdults.setVisibility(View.GONE);
            }

            if (maxNumberOfMinors > 0) {
                noOfMinors.setVisibility(View.VISIBLE);
                noOfMinors.setMaxValue(maxNumberOfMinors);
                noOfMinors.setMinValue(0);
                noOfMinors.setValue(maxNumberOfMinors);
            } else {
                noOfMinors.setValue(0);
                noOfMinors.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Restores the last start and end dates saved in BookingManager, but any saved date before the
     * current moment is replaced by now, so the form never opens on a past day. With nothing
     * saved, both dates become now.
     */
    void bindDefaults() {
        java.util.Date date = new java.util.Date();

        String bookingDate = BookingManager.getInstance().getDefaultBookingStartDate();
        String bookingEndDate = BookingManager.getInstance().getDefaultBookingEndDate();

        if (StringHelper.isNullOrEmpty(bookingDate)) {
            setStartDate(date);
        } else {
            Date newDate = formatMyDate(bookingDate);
            if (newDate.before(date)) {
                setStartDate(date);
            } else {
                setStartDate(newDate);
            }
        }

        if (StringHelper.isNullOrEmpty(bookingEndDate)) {
            setEndDate(date);
        } else {
            Date newDate = formatMyDate(bookingEndDate);
            if (newDate.before(date)) {
                setEndDate(date);
            } else {
                setEndDate(newDate);
            }
        }
    }

    /**
     * Parses a string produced by Date.toString, whose fixed layout starts with a three-letter
     * weekday and ends with a four-digit year. Characters 4 to 10 hold the month abbreviation, a
     * space, the two-digit day and a space; the year is appended, the spaces become slashes, and
     * the result fits the "MMM/dd/yyyy" pattern. The time of day is dropped. If parsing fails the
     * error is logged and the current date and time are returned.
     */
    private Date formatMyDate(String bookingDate) {
        Date date = new Date();

        // Rebuilds "MMM dd yyyy" from a Date.toString() value
        String dateStr = bookingDate.substring(4, 11) + bookingDate.substring(bookingDate.length() - 4, bookingDate.length());

        SimpleDateFormat format = new SimpleDateFormat("MMM/dd/yyyy");
        try {
            date = format.parse(dateStr.replace(" ", "/"));
        } catch (ParseException e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Shows the stored default choices as the text of the three drop-downs; isFormValid and onDone
     * later work from this text.
     */
    void bindFields() {
        header.setText(getString(R.string.advanced_booking_title));
        selectContactsVia.setText(BookingManager.getInstance().getDefaultSelectContactViaMethod());
        bookingVisitorType.setText(BookingManager.getInstance().getDefaultVisitorType());
        shareBookingVia.setText(BookingManager.getInstance().getDefaultShareViaMethod());
    }

    /**
     * Handles a new start date against the current end date. If the end date is earlier, the pick
     * is refused with a message, unless the maximum duration is one day, when the end date simply
     * moves to the new start. If the gap is still longer than the maximum, the start is not
     * applied.
     */
    void selectBookingDate() {
        showDatePicker((Date) bookingDate.getTag(), AppData.getInstance().getMobileAppAdvancedBookingsMaxDurationDays(), (view, year, monthOfYear, dayOfMonth) -> {

            Date date = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime();

            // The new start is stored as the default before any checks, so it is kept in
            // BookingManager even when the message below rejects it and the field is left
            // unchanged.
            BookingManager.getInstance().setDefaultBookingStartDate(date.toString());

            java.util.Date endDate = (java.util.Date) bookingEndDate.getTag();

            // Whole days between the two dates, found by dividing the millisecond gap by
            // 86,400,000 and truncating. A start on the 10th and an end on the 20th give 10, which
            // with a maximum of 7 shows "Maximum Duration is 7".
            int difference = (int) ((endDate.getTime() - date.getTime()) / (1000 * 60 * 60 * 24));

            int maxDuration = AppData.getInstance().getMobileAppAdvancedBookingsMaxDurationDays();
            if (endDate.before(date)) {
                if (AppData.getInstance().getMobileAppAdvancedBookingsMaxDurationDays() != 1) {
                    Utils.showSnackbar(AdvancedBookingActivity.this, lAnchor, "End Date must be after start date.", Snackbar.LENGTH_LONG);
                    return;
                } else {
                    setEndDate(date);
                }
            }

            if (difference > maxDuration) {
                Utils.showSnackbar(AdvancedBookingActivity.this, lAnchor, "Maximum Duration is " + maxDuration, Snackbar.LENGTH_LONG);
            } else {
                setStartDate(date);
                if (AppData.getInstance().getMobileAppAdvancedBookingsMaxDurationDays() == 1) {
                    setEndDate(date);
                }
            }
        });
    }

    /**
     * Accepts a new end date only if it is on or after the start date and at most the maximum
     * duration later; otherwise the field keeps its old date and a message is shown.
     */
    void selectEndBookingDate() {
        showDatePicker((Date) bookingEndDate.getTag(), AppData.getInstance().getMobileAppAdvancedBookingsMaxDurationDays(), (view, year, monthOfYear, dayOfMonth) -> {

            Date date = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime();

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
            java.util.Date startDate = (java.util.Date) bookingDate.getTag();

            // A start on the 1st and a new end on the 8th give 7 days, which passes when the
            // maximum is 7; the 9th gives 8 and is refused.
            int difference = (int) ((date.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
            int maxDuration = AppData.getInstance().getMobileAppAdvancedBookingsMaxDurationDays();
            if (date.before(startDate)) {
                Utils.showSnackbar(AdvancedBookingActivity.this, lAnchor, "End Date must be after start date.", Snackbar.LENGTH_LONG);
            } else if (difference > maxDuration) {
                Utils.showSnackbar(AdvancedBookingActivity.this, lAnchor, "Maximum Duration is " + maxDuration, Snackbar.LENGTH_LONG);
            } else {
                setEndDate(date);
            }
        });
    }

    /**
     * Every change of start date should go through here: it keeps the visible text, the Date tag
     * read by the other methods, and the saved default in BookingManager in step.
     */
    void setStartDate(Date date) {
        bookingDate.setText(DateFormat.getDateInstance().format(date));
        bookingDate.setTag(date);

        // Saved through Date.toString, which is the layout formatMyDate expects when bindDefaults
        // reads it back.
        BookingManager.getInstance().setDefaultBookingStartDate(date.toString());

    }

    /**
     * Mirrors setStartDate for the end date field, its tag and the saved default.
     */
    void setEndDate(Date date) {
        bookingEndDate.setText(DateFormat.getDateInstance().format(date));
        bookingEndDate.setTag(date);

        BookingManager.getInstance().setDefaultBookingEndDate(date.toString());
    }

    /**
     * Opens a date picker starting on the given date. A day before today is refused with an alert
     * whose OK button opens the picker again on the same starting date, so the listener is only
     * ever called with today or a later day.
     */
    void showDatePicker(Date date, int maxDurationDays, DatePickerDialog.OnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(AdvancedBookingActivity.this, (view, year1, monthOfYear, dayOfMonth) -> {

            Calendar picked = Calendar.getInstance();
            picked.set(Calendar.YEAR, year1);
            picked.set(Calendar.MONTH, monthOfYear);
            picked.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            // isSameDay lets today through even though its time of day is not the same as the
            // current moment.
            if (!DateHelper.isSameDay(picked.getTime(), new Date()) && picked.getTime().compareTo(new Date()) < 0) {
                Log.d(TAG, "1");
                new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.future_date_message))
                        .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                            showDatePicker(date, maxDurationDays, listener);
                        })
                        .show();
            } else {
                listener.onDateSet(view, year1, monthOfYear, dayOfMonth);
            }
        }, year, month, day);
        datePickerDialog.show();

    }

    /**
     * True only when the start date text and all three drop-downs have text, and the end date is
     * after the start or on the same day.
     */
    private boolean isFormValid() {
        Date bookingStartDate = (Date) bookingDate.getTag();
        Date bookingEndDate = (Date) this.bookingEndDate.getTag();

        return (!StringHelper.isNullOrEmpty(bookingDate.getText().toString())
                && !StringHelper.isNullOrEmpty(shareBookingVia.getText().toString())
                && !StringHelper.isNullOrEmpty(selectContactsVia.getText().toString())
                && !StringHelper.isNullOrEmpty(bookingVisitorType.getText().toString())
                && (bookingEndDate.after(bookingStartDate) || DateHelper.isSameDay(bookingEndDate, bookingStartDate)));
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String phoneNumber = "";
        String contactName = "";

        try {

            // Contacts from either request code are handed to the booking that BookingManager
            // currently holds, through onContactsSelection.
            Booking booking = BookingManager.getInstance().getBooking();

            List<Contact> contacts = new ArrayList<>();

            // 1: single contact pick, 2: multi contact select
            if (requestCode == 1) {
                if (resultCode == Activity.RESULT_OK) {
                    Log.d(TAG, "Contacts Received");

                    if (AppData.getInstance().requireVerboseLogging())
                        try {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "Start", "PinBooking", "Contacts Picked");
                        } catch (Exception e) {
                        }

                    //the address book contact URI is sent here in 'data', so retrieve it and resolve the URI to get the contact's name
                    Uri result = data.getData();

                    // Only the name and number columns are read below; the thumbnail is requested
                    // but not used.
                    String[] projection = {
                            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                            ContactsContract.CommonDataKinds.Phone.NUMBER,
                            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
                    };

                    Cursor c = getContentResolver().query(result, projection, null, null, null);

                    if (c == null)
                        throw new Exception("Cursor c is null");

                    // Only the first row of the result is used; the picked contact URI refers to a
                    // single phone entry.
                    c.moveToFirst();


                    int nameColumnIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int numberColumnIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    final String phoneNumberFromContact = c.getString(numberColumnIndex);
                    final String contactNameFromContact = c.getString(nameColumnIndex);

                    phoneNumber = phoneNumberFromContact;
                    contactName = contactNameFromContact;

                    // An empty number is logged and reported to the user, and the contact is not
                    // passed on to the booking.
                    if (StringHelper.isNullOrEmpty(phoneNumberFromContact)) {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "phoneNumberFromContactEmpty", "PinBooking", "contactNameFromContact: " + contactNameFromContact + " phoneNumberFromContact is null or empty");
                        if (!UIHelper.isFinishingOrNull(this)) {
                            Utils.showSnackbar(this, lAnchor, "Invalid Contact Number. Please select a different contact.", Snackbar.LENGTH_LONG);
                        }
                        c.close();
                        return;
                    }

                    // The name may be null or empty; only the number is required.
                    Contact mContact = new Contact()
                            .setContactName(contactNameFromContact)
                            .setContactNumber(phoneNumberFromContact);

                    contacts.add(mContact);

                    if (AppData.getInstance().requireVerboseLogging())
                        try {
                            LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "contactNameFromContact: " + contactNameFromContact + " phoneNumberFromContact: " + phoneNumberFromContact);
                        } catch (Exception e) {
                        }

                    booking.onContactsSelection(contacts);
                    c.close();
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (AppData.getInstance().requireVerboseLogging())
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Cancelled ", "PinBooking", "Cancelled Contact Selection");
                } else {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "Unknown", "PinBooking", "Unknown Result Contact Selection");
                }
            } else if (requestCode == 2) {
                if (resultCode == Activity.RESULT_OK) {
                    // The multi-select screen returns its picks as a serialized list under
                    // "RESULT_CONTACT_DATA".
                    List<com.onegravity.contactpicker.contact.Contact> contactList = (List<com.onegravity.contactpicker.contact.Contact>) data.getSerializableExtra("RESULT_CONTACT_DATA");

                    // The group size must lie between the minimum and maximum group booking sizes.
                    // With a minimum of 2 and a maximum of 5, picking 1 or 6 contacts shows the
                    // alert and nothing is passed to the booking.
                    if (contactList.size() == 0 || contactList.size() < BookingManager.getMinGroupBooking() || contactList.size() > BookingManager.getMaxGroupBooking()) {
                        if (!UIHelper.isFinishingOrNull(this))
                            DialogHelper.showAlertDialog(this, "", getString(R.string.select_between) + " " + String.valueOf(BookingManager.getMinGroupBooking()) + " " + getString(R.string.and) + " " + String.valueOf(BookingManager.getMaxGroupBooking()) + " " + getString(R.string.contacts_string), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                        return;
                    }

                    for (com.onegravity.contactpicker.contact.Contact contact : contactList) {
                        if (StringHelper.isNullOrEmpty(AppData.getInstance().getSelectedPhoneNumber())) {
                            DialogHelper.showAlertDialog(this, getString(R.string.no_phone_numbers_valid), getString(R.string.no_phone_number_message));
                        } else {
                            // Each contact uses its mobile number and gets its own random UUID
                            // under the "abid" extra.
                            Contact mContact = new Contact()
                                    .setContactName(contact.getDisplayName())
                                    .setContactNumber(contact.getPhone(ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE))
                                    .putExtra("abid", UUID.randomUUID());

                            contacts.add(mContact);
                        }
                    }
                    // Called even when the list stays empty, so the booking receives an empty
                    // selection.
                    booking.onContactsSelection(contacts);
                }
            }

        } catch (Throwable e) {
            // Any error from either request code, including a failed contact query, is logged
            // along with the name and number read so far; both are empty if the failure came
            // before they were read.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "PinBooking" + requestCode, "requestCode: " + " contactNameFromContact: " + contactName + " phoneNumberFromContact: " + phoneNumber + " Contact Selection Exception: " + e.toString());
            ExceptionHelper.handleException(this, e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Disposing cancels any booking request still in flight, so its callbacks no longer run
     * against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * Validates the form, builds a Booking for the active residence with the member's own number
     * as the contact, and passes it to doBooking. Any exception on the way is logged, recorded and
     * passed to ExceptionHelper.
     */
    @OnClick(R.id.done)
    public void onDone() {
        try {

            if (AppData.getInstance().requireVerboseLogging())
                try {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Do Booking - Validate Form");
                } catch (Exception e) {
                }

            if (!isFormValid()) {
                DialogHelper.showAlertDialog(this, getResources().getString(R.string.details_toast_message), getResources().getString(R.string.details_toast_message));
                return;
            }

            // The share and contact methods are looked up by the text shown in their drop-downs,
            // so that text must match a tag the managers recognise.
            IShareVia shareVia = ShareManager.getInstance().getShareViaByTag(shareBookingVia.getText().toString());
            ISelectContactVia selectContactVia = ContactManager.getInstance().getSelectContactViaByTag(selectContactsVia.getText().toString());

            String residence = ResidenceManager.getActiveResidence().realmGet$CustomerID();

            Log.d(TAG, "Active Residence: " + residence);

            if (AppData.getInstance().requireVerboseLogging())
                try {
                    LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Create Booking");
                } catch (Exception e) {
                }

            // The dates come from the field tags, not their text, so whatever setStartDate and
            // setEndDate last stored is what gets booked.
            Booking booking = BookingManager.getInstance()
                    .createBooking(residence, new Contact().setContactNumber(AppData.getInstance().getMemberNumber()))
                    .setBookingType(bookingVisitorType.getText().toString())
                    .setBookingStartDate((java.util.Date) bookingDate.getTag())
                    .setBookingEndDate((java.util.Date) bookingEndDate.getTag())
                    .setMultiUsePin(cbMultiEntryPin.isChecked())
                    .setExtras("TotalAdults", noOfAdults.getValue() + "")
                    .setExtras("TotalMinors", noOfMinors.getValue() + "");

            doBooking(booking, selectContactVia, shareVia);

        } catch (Exception e) {
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "PinBooking", "Failed to Book Pin: " + e.toString());
            Crashlytics.getInstance().recordException(e);
            ExceptionHelper.handleException(this, e);
        }
    }

    /**
     * Registers as the booking's contact listener whatever ContactManager.selectContacts returns
     * for the chosen method. The callback adds the chosen contacts to the booking and sends the
     * booking request; on success the returned message is shared with the first contact and the
     * activity finishes.
     */
    private void doBooking(final Booking booking, final ISelectContactVia selectContactVia, final IShareVia shareVia) throws Exception {

        if (AppData.getInstance().requireVerboseLogging())
            try {
                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Select Contact: " + selectContactVia.getTag() + " Booking: " + booking.toString());
            } catch (Exception e) {
            }

        try {
            booking.setOnContactSelectionListener(ContactManager.selectContacts(this, selectContactVia, contacts -> {
                // Contacts must be added before the request is built, because requestBooking
                // receives the whole booking.
                booking.addContacts(contacts);

                // Start time for the duration logged if the request fails.
                long startTime = System.currentTimeMillis();

                if (AppData.getInstance().requireVerboseLogging())
                    try {
                        LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Generate Pin: " + contacts.size());
                    } catch (Exception e) {
                    }


                // If no reply arrives within 10 seconds, the request ends in onError with RxJava's
                // timeout exception.
                disposable.add(mRepository.requestBooking(booking)
                                .timeout(10000, TimeUnit.MILLISECONDS)

                                .doOnSubscribe(disposable -> {
                                    dialog.show();
                                })
                                .doFinally(() -> dialog.dismiss())

                                .subscribeWith(new DisposableSingleObserver<HttpResponseResult>() {
                                    @Override
                                    public void onSuccess(HttpResponseResult responseResult) {

                                        if (AppData.getInstance().requireVerboseLogging())
                                            try {
                                                Log.d(TAG, "Pin Generated - Share Via: " + getResources().getString(shareVia.getLabel()));
                                                LogHelper.log(AppData.getInstance().getMemberNumber(), 0, "PinBooking", "Pin Generated - Share Via: " + getResources().getString(shareVia.getLabel()));
                                            } catch (Exception e) {
                                            }

                                        try {
                                            // A reply with a code other than 200 counts as a
                                            // failure and goes to onError, the same as a network
                                            // error.
                                            if (responseResult.getReturnCode() != 200)
                                                onError(new Exception(responseResult.getMessage()));
                                            else {
                                                // The message to share is read from the "Message"
                                                // field of the reply's JSON.
                                                String bookingMessage = JSONHelper.getString(responseResult.JSONObjectResult, "Message");
                                                // The result is set and the activity finishes only
                                                // when a share method and at least one contact
                                                // exist; otherwise the form stays open after a
                                                // successful booking.
                                                if (shareVia != null && booking.getContacts().size() > 0) {
                                                    Contact contact = booking.getContacts().get(0);
                                                    ShareManager.shareVia(AdvancedBookingActivity.this, shareVia, contact.getContact(), "Invite - " + AppData.getInstance().getClientName(), bookingMessage);
                                                    setResult(Activity.RESULT_OK);
                                                    finish();
                                                }
                                            }
                                        } catch (Exception customerException) {
                                            onError(customerException);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable exception) {
                                        if (exception != null) {
                                            runOnUiThread(() -> {
                                                if (!UIHelper.isFinishingOrNull(AdvancedBookingActivity.this)) {
                                                    Utils.showSnackbar(AdvancedBookingActivity.this, lAnchor, "Exception Whilst Generating Booking. Please try again.", Snackbar.LENGTH_LONG);
                                                }
                                            });

                                            long runDuration = (System.currentTimeMillis() - startTime);
                                            Crashlytics.getInstance().recordException(exception);
                                            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "BookingPin", "Error Booking Pin: " + exception.toString() + " Duration: " + runDuration);
                                        }
                                    }
                                }

                        )
                );

            }));

        } catch (Throwable e) {
            // An exception thrown while contact selection is being set up is only logged here; the
            // user is not told.
            LogHelper.log(AppData.getInstance().getMemberNumber(), 500, "PinBooking", "Failed to Select Contact: " + e.toString());
        }
    }
}
