package com.galvanix.openitemsdk.mrz.types;

/**
 * A YYMMDD date as an MRZ writes it.
 */
public class MrzDate {
    /**
     * The values are stored exactly as given. Nothing here checks ranges or widens the two-digit
     * year.
     */
    public final int year;
    public final int month;
    public final int day;

    public MrzDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
