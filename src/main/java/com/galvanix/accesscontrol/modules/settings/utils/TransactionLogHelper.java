package com.galvanix.accesscontrol.modules.settings.utils;

import android.text.format.DateFormat;

import com.galvanix.openitemsdk.helpers.communication.TransactionContract;

import java.util.Date;

public class TransactionLogHelper {
    /**
     * Method that turns a date object into a formatted date string
     *
     * @param date Date to turn into string
     * @return Formatted date string
     */
    public static CharSequence dateString(Date date) {
        // The uppercase HH gives a 24-hour clock, so 13:05 and 01:05
        // produce different text.
        return DateFormat.format("yyyyMMddHHmmss", date);
    }


    public static String[] toCSV(TransactionContract transaction) {
        // Column order must match the headers written by DumpTransactionLogs.
        String[] row = new String[] {
                transaction.getClientKey(),
                transaction.getUuid(),
                transaction.getPath(),
                (String) dateString(transaction.getLogged()),
                transaction.getState(),
                transaction.getMessage(),
                transaction.getTitle()
        };

        return row;
    }
}
