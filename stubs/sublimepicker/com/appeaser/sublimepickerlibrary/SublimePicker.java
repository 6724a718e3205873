// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served here): a plain view
// with the platform DatePicker and/or TimePicker and OK / Cancel buttons. OK reports the chosen
// date, and the hour and minute (-1 each when the time picker is not shown).
package com.appeaser.sublimepickerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;

import java.util.Calendar;

/**
 * Builds a column of platform DatePicker and TimePicker widgets with Cancel and OK buttons; unlike
 * the library picker, which offers a recurrence picker, OK here always reports DOES_NOT_REPEAT
 * with a null rule, whatever the display options ask for.
 */
public class SublimePicker extends FrameLayout {
    public SublimePicker(Context context) {
        super(context);
    }

    public SublimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initializePicker(SublimeOptions options, final SublimeListenerAdapter listener) {
        removeAllViews();
        Context context = getContext();
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        final Calendar start = options.getDateParams();
        final DatePicker datePicker = options.isDatePickerActive() ? new DatePicker(context) : null;
        if (datePicker != null) {
            datePicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
            column.addView(datePicker);
        }
        final TimePicker timePicker = options.isTimePickerActive() ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(options.is24HourView());
            timePicker.setHour(options.getHourOfDay());
            timePicker.setMinute(options.getMinute());
            column.addView(timePicker);
        }
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> listener.onCancelled());
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            Calendar chosen = (Calendar) start.clone();
            if (datePicker != null) {
                chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
            listener.onDateTimeRecurrenceSet(this, new SelectedDate(chosen),
                    timePicker != null ? timePicker.getHour() : -1,
                    timePicker != null ? timePicker.getMinute() : -1,
                    SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        column.addView(buttons);
        addView(column);
    }
}
