/*
 * Returns colors parsed from two hex constants: primary for selected tabs and secondary for
 * deselected tabs. Both are re-parsed on every call.
 */
package com.garbezo.openitemcore.lib.ui;

import android.graphics.Color;

/** ITheme Implementation for the Makopano911 theme */
public class Makopano911 implements ITheme {

    private static final String primaryColor = "#404040";
    private static final String secondaryColor = "#FFDC3E";

    @Override
    public int getTabSelectedTint() {
        return Color.parseColor(primaryColor);
    }

    @Override
    public int getTabDeselectedTint() {
        return Color.parseColor(secondaryColor);
    }
}
