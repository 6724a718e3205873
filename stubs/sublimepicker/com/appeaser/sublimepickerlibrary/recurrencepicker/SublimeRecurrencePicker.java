// Stand-in for SublimePicker (com.appeaser.sublimepickerlibrary, not served here): the recurrence
// choices passed to SublimeListenerAdapter; the plain picker offers no recurrence, so it always
// answers DOES_NOT_REPEAT.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    public enum RecurrenceOption {
        DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM
    }
}
