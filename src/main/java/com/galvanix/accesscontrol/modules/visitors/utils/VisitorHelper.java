/*
 * Builds a short readable schedule for a regular visitor contract: the active days, collapsed into
 * a resource phrase for the common patterns, then the start date and, when it falls on a different
 * day, an until clause with the end date. Dates are shown as today or tomorrow relative to the
 * device clock and as dd/MM/yyyy otherwise; past dates give an empty string.
 */
package com.galvanix.accesscontrol.modules.visitors.utils;

import android.app.Activity;
import android.content.Context;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.lib.ui.dialog.ActionDialogButton;
import com.galvanix.openitemsdk.helpers.DateHelper;
import com.galvanix.openitemsdk.models.RegularVisitorContract;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VisitorHelper {
    /**
     * Returned as a fixed string, not from resources, when the contract or its schedule is
     * missing.
     */
    public static final String VISITOR_NOT_ACTIVE = "Not Active";
    public static String getVisitorSchedule(Context context, RegularVisitorContract visitorContract) {

        if (visitorContract == null || visitorContract.realmGet$VisitorSchedule() == null) {
            return VISITOR_NOT_ACTIVE;
        }

        // Days are appended from Monday to Sunday, each after a space except Mon, so the exact
        // strings compared below only arise for runs starting on Monday; Tue and Wed alone give "
        // Tue Wed" with a leading space.
        String scheduleString = "";

        if (visitorContract.realmGet$VisitorSchedule().realmGet$Monday() == true) {
            scheduleString += "Mon";
        }

        if (visitorContract.realmGet$VisitorSchedule().realmGet$Tuesday() == true) {
            scheduleString += " Tue";
        }

        if (visitorContract.realmGet$VisitorSchedule().realmGet$Wednesday() == true) {
            scheduleString += " Wed";
        }

        if (visitorContract.realmGet$VisitorSchedule().realmGet$Thursday() == true) {
            scheduleString += " Thu";
        }

        if (visitorContract.realmGet$VisitorSchedule().realmGet$Friday() == true) {
            scheduleString += " Fri";
        }

        if (visitorContract.realmGet$VisitorSchedule().realmGet$Saturday() == true) {
            scheduleString += " Sat";
        }

        if (visitorContract.realmGet$VisitorSchedule().realmGet$Sunday() == true) {
            scheduleString += " Sun";
        } else {
            // The weekdays check only runs when Sunday is off, since a set Sunday has already
            // added " Sun" to the string.
            if (scheduleString.equals("Mon Tue Wed Thu Fri")) {
                scheduleString = context.getResources().getString(R.string.weekdays);
            }
        }

        // A full week collapses to the everyday phrase and Monday to Saturday to the
        // every-except-Sunday phrase; any other pattern stays as day abbreviations.
        if (scheduleString.equals("Mon Tue Wed Thu Fri Sat Sun")) {
            scheduleString = context.getResources().getString(R.string.everyday);
        }

        if (scheduleString.equals("Mon Tue Wed Thu Fri Sat")) {
            scheduleString = context.getResources().getString(R.string.every_exepct_sunday);
        }

        // A space is always added before the start date; when the start is in the past
        // getFriendlyDate returns empty and only the space is added.
        scheduleString += " " + getFriendlyDate(context, visitorContract.realmGet$VisitorSchedule().realmGet$StartDate());

        // Both dates are set to midnight, so the until clause depends on the calendar day and not
        // the time of day.
        Date startDate = DateHelper.setTimeToMidnight(visitorContract.realmGet$VisitorSchedule().realmGet$StartDate());
        Date endDate = DateHelper.setTimeToMidnight(visitorContract.realmGet$VisitorSchedule().realmGet$EndDate());

        if (startDate.equals(endDate) == false) {
            String datePart = getFriendlyDate(context,visitorContract.realmGet$VisitorSchedule().realmGet$EndDate());
            // A past end date gives an empty string, and the whole until clause is then left out.
            if (datePart.isEmpty() == false) {
                scheduleString += " " + context.getResources().getString(R.string.until) + " " + datePart;
            }
        }

        if (scheduleString.isEmpty()) {
            scheduleString = context.getResources().getString(R.string.never);
        }

        return scheduleString;
    }

    /**
     * Compares by day after setting times to midnight: earlier than today gives empty, today and
     * tomorrow give resource words, and other dates use a day-first numeric pattern.
     */
    private static String getFriendlyDate(Context context, Date date) {

        // Calendar.getInstance uses the device's default time zone and locale, so "today" follows
        // the device clock.
        Calendar calendar = Calendar.getInstance();
        Date date1 = DateHelper.setTimeToMidnight(date);
        Date todayDate = DateHelper.setTimeToMidnight(calendar.getTime());

        // Past dates are not shown
        if (date1.before(todayDate)) {
            return "";
        }

        if (date1.equals(todayDate)) {
            return context.getResources().getString(R.string.today_string);
        }

        // Tomorrow is found by adding one calendar day to today's midnight, which carries over
        // month and year ends; 31/12 becomes 01/01 of the next year.
        calendar.setTime(todayDate);
        calendar.add(Calendar.DATE, 1);
        Date tommorrowDate = DateHelper.setTimeToMidnight(calendar.getTime());

        calendar.setTime(todayDate);
        calendar.add(Calendar.DATE, -1);
        Date yesterdayDate = DateHelper.setTimeToMidnight(calendar.getTime());

        if (date1.equals(tommorrowDate)) {
            return context.getResources().getString(R.string.tomorrow_string);
        }

        if (date1.equals(yesterdayDate)) {
            return context.getResources().getString(R.string.yesterday_string);
        }

        // The pattern is fixed and day-first whatever the locale; the fifth of March prints as
        // 05/03 followed by the four-digit year.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

        return dateFormat.format(date1);
    }

    public static void showNotifyVisitorDialog(Activity activity, String message, ActionDialogButton actionDialogButton) {
    }
}
