/*
 * Shows a date as yyyy-MM-dd text and lets the user pick it in a DatePickerDialog that opens on a
 * tap and starts from selectedDate. A picked date outside the minimum or maximum bound raises an
 * alert whose OK button reopens the picker. An accepted date goes through setDisplayItem, which
 * updates the text and the validity tick and notifies the listener. Bounds come from XML
 * attributes parsed in init, or from setMinDate and setMaxDate.
 */
package com.galvanix.openitemsdk.controls;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galvanix.openitemsdk.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OpenItemDateInput extends OpenItemInputControl {
    private static final String TAG = "OpenItemDateInput";

    // -------------------
    // properties for init
    // -------------------
    public String maxDateString;
    public String minDateString;

    /**
     * A null bound means no limit on that side.
     */
    public Date maxDate;
    public Date minDate;

    /**
     * Rebuilt from minDate and maxDate each time the picker opens, so setMinDate and setMaxDate
     * take effect on the next open.
     */
    public Calendar minC = null;
    public Calendar maxC = null;


    // -----------------------
    // date format
    // -----------------------
    public static final String dateFormatString = "yyyy-MM-dd";

    /**
     * Defaults to the moment of construction, so getValue returns a Date even before the user
     * picks one.
     */
    public Date selectedDate = new Date();

    @Override
    public Object getValue() {
        return selectedDate;
    }

    @Override
    protected void init(Context context) {

        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.openitem_lookup, this, true);

        tvValue = layout.findViewById(R.id.tv_value);
        tvValueLabel = layout.findViewById(R.id.tv_value_label);
        tvValueValid = layout.findViewById(R.id.tv_value_tick);

        // Unparseable or empty attribute strings leave the bound null, which disables it.
        minDate = parseDateString(minDateString);
        maxDate = parseDateString(maxDateString);

        initAfterInflate();
    }

    @Override
    public void initAfterInflate() {
        super.initAfterInflate();
        tvValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    public OpenItemDateInput(Context context, AttributeSet attrs) {

        super(context, attrs);

        // recycle() below must run after both strings are read; init follows because it parses
        // them.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.OpenItemDateInput, 0, 0);

        maxDateString = a.getString(R.styleable.OpenItemDateInput_maxDate);
        minDateString = a.getString(R.styleable.OpenItemDateInput_minDate);

        a.recycle();

        init(context);
    }

    /**
     * A null date is ignored, so the shown text, the tick and the listener are untouched.
     */
    public void setDisplayItem (Date date) {
        if (date != null){

            selectedDate = date;

            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
            tvValue.setText(sdf.format(selectedDate));

            if (self.required && tvValueValid != null) {
                // The tick is enabled only for empty text, and the text was just set to a
                // formatted date, so here it is switched off.
                tvValueValid.setEnabled(TextUtils.isEmpty(tvValue.getText()));
            }

            // The listener receives the Date itself, because getValue returns selectedDate.
            if( openItemInputControlListener != null )
                openItemInputControlListener.onOpenItemInputControlValueChanged(self, self.getValue( ), true);
        }
    }

    public void setMinDate (Date d) {
        minDate = d;
    }
    public void setMaxDate (Date d) {
        maxDate = d;
    }
    /**
     * Example: "2020-01-10" parses to midnight of that day; null or "" returns null without
     * logging, and text such as "10/01/2020" is logged and returns null.
     */
    public Date parseDateString (String datestring) {

        if (!TextUtils.isEmpty(datestring)) {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormatString);
            try {
                return sdf.parse(datestring);
            } catch (ParseException e) {
                Log.e(TAG, "parseDateString", e);
            }
        }

        return null;
    }

    private void showDatePicker( ) {
        // Use the selected date as the default date in the dialog
        final Calendar c = Calendar.getInstance();
        c.setTime(selectedDate);
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // The min bound is moved to the start of its day and the max bound is widened by one day
        // because the picked calendar carries the current time of day. For example, min 2020-01-10
        // becomes 2020-01-10 at midnight, so a pick of 2020-01-10 still passes and 2020-01-09 does not.
        if (minDate != null) {
            minC = Calendar.getInstance();
            minC.setTime(minDate);
            minC.set(Calendar.HOUR_OF_DAY, 0);
            minC.set(Calendar.MINUTE, 0);
            minC.set(Calendar.SECOND, 0);
            minC.set(Calendar.MILLISECOND, 0);
        }

        if (maxDate != null) {
            maxC = Calendar.getInstance();
            maxC.setTime(maxDate);
            // Example: max 2020-01-10 parses to midnight and becomes 2020-01-11 00:00, so a pick
            // of 2020-01-10 at the current time passes, while 2020-01-11 fails unless picked
            // exactly at midnight.
            maxC.add(Calendar.DATE, 1);
        }

        // Create a new instance of DatePickerDialog and show it
        DatePickerDialog dialog = new DatePickerDialog(
                self.getContext( ),
                new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // Only year, month and day are replaced, so the calendar keeps the current
                        // time of day that the bound adjustments allow for.
                        Calendar cal = Calendar.getInstance();
                        cal.set(Calendar.YEAR, year);
                        cal.set(Calendar.MONTH, month);
                        cal.set(Calendar.DAY_OF_MONTH, day);
                        // selectedDate takes the pick before the bound checks, so a rejected date
                        // becomes the starting date of the reopened picker.
                        selectedDate = cal.getTime();

                        if (minC != null) {
                            if (cal.compareTo(minC) < 0) {
                                AlertDialog alertDialog = new AlertDialog.Builder(self.getContext()).create();
                                alertDialog.setMessage("The date you have specified is too far in the past.");
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Reopening is the only way forward from the alert; a
                                        // rejected date is never shown as the value.
                                        showDatePicker();
                                    }
                                });
                                alertDialog.show();
                                return;
                            }
                        }

                        if (maxC != null) {
                            if (cal.compareTo(maxC) > 0) {
                                AlertDialog alertDialog = new AlertDialog.Builder(self.getContext()).create();
                                alertDialog.setMessage("The date you have specified is too far in the future.");
                                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        showDatePicker();
                                    }
                                });
                                alertDialog.show();
                                return;
                            }
                        }

                        // Reached only when every set bound passed.
                        setDisplayItem(selectedDate);
                    }
                },
                year,month,day
        );
        dialog.show();

    }
}
