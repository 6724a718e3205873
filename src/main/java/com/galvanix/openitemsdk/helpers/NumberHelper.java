/*
 * Parses numeric text after collapsing a doubled dot, and formats doubles with DecimalFormat,
 * cutting off extra digits instead of rounding.
 */
package com.galvanix.openitemsdk.helpers;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberHelper
{
    public static double parseDouble(String str)
    {
        //
        // Replace two dots ".." with a single dot before parsing
        //

        String fixedNumberStr = str.replace("..", ".");
        // For example "12..5" parses as 12.5; other malformed text still throws
        // NumberFormatException.
        return Double.parseDouble(fixedNumberStr);
    }

    public static String parseDoubleAsString(double number)
    {
        return parseDoubleAsString(number, "#.##");
    }

    public static String parseDoubleAsString(double number, String format)
    {
        DecimalFormat df = new DecimalFormat(format);

        // DOWN truncates toward zero, so with "#.##" 2.678 gives "2.67" and -2.678 gives "-2.67".
        df.setRoundingMode(RoundingMode.DOWN);

        String value = df.format(number);

        return value;
    }
}
