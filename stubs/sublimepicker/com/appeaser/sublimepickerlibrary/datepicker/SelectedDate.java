// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served here): the date the
// picker hands back (a single date, as the code never asks for a range).
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

public class SelectedDate {
    private final Calendar firstDate;

    public SelectedDate(Calendar date) {
        this.firstDate = date;
    }

    public Calendar getFirstDate() {
        return firstDate;
    }
}
