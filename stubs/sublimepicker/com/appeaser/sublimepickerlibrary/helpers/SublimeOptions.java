// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served here): which pickers
// to show and their starting values.
package com.appeaser.sublimepickerlibrary.helpers;

import java.util.Calendar;

/**
 * Holds the display flags and starting values; unlike the library, setCanPickDateRange ignores its
 * argument, so only single dates can be picked, and the recurrence flag is never read.
 */
public class SublimeOptions {
    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    private int displayOptions = ACTIVATE_DATE_PICKER | ACTIVATE_TIME_PICKER | ACTIVATE_RECURRENCE_PICKER;
    private Calendar date = Calendar.getInstance();
    private int hourOfDay = -1, minute = -1;
    private boolean is24HourView;

    public SublimeOptions setDisplayOptions(int displayOptions) {
        this.displayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setCanPickDateRange(boolean canPickDateRange) {
        // The plain picker picks one date only.
        return this;
    }

    public SublimeOptions setDateParams(Calendar calendar) {
        this.date = (Calendar) calendar.clone();
        return this;
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        this.hourOfDay = hourOfDay;
        this.minute = minute;
        this.is24HourView = is24HourView;
        return this;
    }

    public boolean isDatePickerActive() {
        return (displayOptions & ACTIVATE_DATE_PICKER) != 0;
    }

    public boolean isTimePickerActive() {
        return (displayOptions & ACTIVATE_TIME_PICKER) != 0;
    }

    public Calendar getDateParams() {
        return (Calendar) date.clone();
    }

    public int getHourOfDay() {
        return hourOfDay >= 0 ? hourOfDay : date.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return minute >= 0 ? minute : date.get(Calendar.MINUTE);
    }

    public boolean is24HourView() {
        return is24HourView;
    }
}
