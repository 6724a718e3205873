/*
 * Turns an event's message and date text into a one-hour calendar event. When the activity is
 * alive, a context exists and both calendar permission helper checks pass, it inserts the event
 * straight into the first calendar the user may contribute to. It then opens the system insert
 * screen prefilled with the same times and title, whether or not that insert happened. The only
 * return is null; parsing, provider and launch exceptions propagate to the caller.
 */
package com.galvanix.accesscontrol.lib.events.options;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;

import androidx.fragment.app.Fragment;

import com.galvanix.accesscontrol.R;
import com.galvanix.openitemsdk.helpers.PermissionHelper;
import com.galvanix.openitemsdk.helpers.UIHelper;

import java.util.Calendar;
import java.util.TimeZone;

public class EventCreate implements IEventOption {
    /**
     * On event option selected.
     */
    @Override
    public Throwable onAction(Fragment fragment, Bundle args) {
        // The fragment must be non-null, since it is used before any check; if any condition
        // fails, nothing happens and null is returned.
        if (!UIHelper.isFinishingOrNull(fragment.getActivity()) &&
                fragment.getContext() != null &&
                PermissionHelper.isPermissionGrantedAndRequest(fragment.getContext(), fragment.getActivity(), Manifest.permission.READ_CALENDAR) &&
                PermissionHelper.isPermissionGrantedAndRequest(fragment.getContext(), fragment.getActivity(), Manifest.permission.WRITE_CALENDAR)){

            // The message must be non-null here, or the split below throws.
            String message = args.getString(IEventOption.EXTRA_EVENT_MESSAGE);
            // Splits on CRLF only; the first part becomes the event's title.
            String title[] = message.split("\\r\\n");

            // The event starts at the date picked in the message, written as yyyy-MM-dd HH:mm,
            // and lasts an hour.
            String[] date = args.getString(IEventOption.EXTRA_EVENT_DATE).split("[- :]");
            // getInstance starts from the current time, and the five-field set below leaves the
            // current seconds and milliseconds in place.
            Calendar beginTime = Calendar.getInstance();
            // Needs at least five numeric parts, or it throws; Calendar months count from zero, so
            // a month part of "07" becomes index 6, July.
            beginTime.set(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), Integer.parseInt(date[3]), Integer.parseInt(date[4]));
            long startMillis = beginTime.getTimeInMillis();
            // Cloned so that adding the hour changes only the end; beginTime is read again for the
            // intent.
            Calendar endTime = (Calendar) beginTime.clone();
            // Rolls over the day when needed, so a 23:30 start ends at 00:30 the next day.
            endTime.add(Calendar.HOUR_OF_DAY, 1);
            long endMillis = endTime.getTimeInMillis();

            ContentResolver cr = fragment.getActivity().getContentResolver();
            ContentValues values = new ContentValues();
            // Stores the device's default zone ID, the same zone Calendar.getInstance used to
            // compute the millis.
            TimeZone timeZone = TimeZone.getDefault();
            values.put(CalendarContract.Events.DTSTART, startMillis);
            values.put(CalendarContract.Events.DTEND, endMillis);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, timeZone.getID() );
            values.put(CalendarContract.Events.TITLE, title[0]);
            values.put(CalendarContract.Events.DESCRIPTION, message);

            Uri calendars = CalendarContract.Calendars.CONTENT_URI;

            String[] calendarsProjection = new String[] {
                    CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.ACCOUNT_NAME,
                    CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                    CalendarContract.Calendars.NAME,
                    CalendarContract.Calendars.CALENDAR_COLOR
            };

            // The filter keeps only calendars where the user has at least contributor access;
            // managedQuery leaves the cursor's lifecycle to the activity.
            Cursor query = fragment.getActivity().managedQuery(calendars, calendarsProjection,
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= " + CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR, null, null);

            // Direct insert into the provider, into the first calendar listed that takes events;
            // needs WRITE_CALENDAR. With no such calendar nothing is inserted.
            if (query != null && query.moveToFirst()) {
                // Column 0 is _ID, per the projection order above.
                values.put(CalendarContract.Events.CALENDAR_ID, query.getLong(0));
                Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);

                // get the event ID that is the last element in the Uri
                uri.getLastPathSegment();
            }

            // Besides the shared start, end and title, the intent sets a fixed location, a daily
            // rule repeating ten times, busy availability and private access, none of which are in
            // the inserted values.
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setType("vnd.android.cursor.item/event")
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                    .putExtra(CalendarContract.Events.ALL_DAY, false)
                    .putExtra(CalendarContract.Events.TITLE, title[0].toString())
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, "Earth")
                    .putExtra(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=10")
                    .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                    .putExtra(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE);
            // Throws ActivityNotFoundException if no installed app handles ACTION_INSERT for this
            // type.
            fragment.startActivity(intent);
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
        // This label is the key in EventManager's registry, so it must stay distinct from other
        // options' labels.
        return "Create Event";
    }
}
