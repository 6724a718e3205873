/*
 * Finds the first "date time" stamp in an event's message and opens a themed Material date picker
 * preselected on that day. The stamp's date part is parsed as UTC midnight and passed through
 * DateHelper.addHour with 2 before becoming the selection. No picker is shown when no stamp is
 * found. Failures are logged and returned rather than thrown, and null is returned otherwise.
 */
package com.galvanix.accesscontrol.lib.events.options;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;

import androidx.annotation.StyleRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.DateHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EventViewOnCalendar implements IEventOption {
    private final static String TAG = "ViewOnCalendar";

    /**
     * Resolve attribute reference or throw an exception.
     */
    private static int resolveOrThrow(Context context, int attributeResId) {
        // Resolves through the current theme, following references, and returns the resolved data,
        // which here is the calendar theme's style resource id; an unresolved attribute throws
        // IllegalArgumentException naming it.
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attributeResId, value, true)) {
            return value.data;
        }
        throw new IllegalArgumentException(context.getResources().getResourceName(attributeResId));
    }

    /**
     * On event option selected.
     */
    @Override
    public Throwable onAction(Fragment fragment, Bundle args) {
        // A missing fragment, args or context skips everything and returns null.
        if(fragment != null && args != null && fragment.getContext() != null){
            String message  = args.getString(IEventOption.EXTRA_EVENT_MESSAGE);
            // SimpleDateFormat is lenient by default, so a matched "02-31" rolls over into early
            // March rather than failing.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                // Needs a four-digit year, month 01-12, day 01-31, hour 00-23 and minute 00-59,
                // with one space between date and time; find() takes the first match anywhere in
                // the text, and a null message throws here and is caught below.
                Matcher matcher = Pattern.compile("[0-9]{4}-(0[1-9]|1[0-2])-(0[1-9]|[1-2][0-9]|3[0-1]) (2[0-3]|[01][0-9]):[0-5][0-9]", Pattern.DOTALL).matcher(message);
                if(matcher.find()) {
                    // The "yyyy-MM-dd" format parses the date part and ignores the trailing time,
                    // giving midnight UTC.
                    Date defaultDate = format.parse(matcher.group());

                    MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
                    // Throws if the theme lacks materialCalendarTheme; the catch below returns
                    // that exception.
                    @StyleRes int resolvedDatePickerTheme = resolveOrThrow(fragment.getContext(), R.attr.materialCalendarTheme);
                    builder.setTheme(resolvedDatePickerTheme);
                    builder.setSelection(DateHelper.addHour(defaultDate, 2).getTime());
                    MaterialDatePicker<Long> datePicker = builder.build();
                    Log.d(TAG, "Show Date Calender");
                    datePicker.show(fragment.getActivity().getSupportFragmentManager(), datePicker.toString());
                }
            }catch (Exception ex){
                ex.printStackTrace();
                Log.d(TAG, "Exception: " + ex.toString());
                // Returned, not rethrown, so the caller decides how to report the failure.
                return ex;
            }
        }
        return null;
    }

    /**
     * Get Icon of the event option.
     *
     * @return icon to display
     */
    @Override
    public int getIcon() {
        return R.drawable.ic_calender;
    }

    /**
     * Get name of the option.
     *
     * @return name of the event option
     */
    @Override
    public String getLabel() {
        // Used as the EventManager registry key, so it must stay distinct from other options'
        // labels.
        return "Show On Calendar";
    }
}
