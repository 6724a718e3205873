/*
 * Formats dates with one SimpleDateFormat built from the given pattern, returning an empty string
 * for a null date.
 */
package com.garbezo.rosetta.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SafeDateFormat {
    private SimpleDateFormat formatter;

    public SafeDateFormat(String format) {
        formatter = new SimpleDateFormat(format);
    }

    public String format(Date dt) {
        if(dt!=null) {
            return formatter.format(dt);
        } else {
            return "";
        }
    }
}
