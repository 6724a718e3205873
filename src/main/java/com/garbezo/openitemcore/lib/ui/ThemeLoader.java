package com.garbezo.openitemcore.lib.ui;

import android.util.Log;

/** Theme loading and configuration
 *  Maps a theme name to its ITheme-compatible class
 *
 */
public class ThemeLoader {

    private final static String TAG = "ThemeLoader";



    /** Load theme given Theme name string
     * @param themeEnum Theme name to load class for
     * @return matching theme, or null if unknown
     */
    public static ITheme Load(final String themeEnum) {
        Log.d(TAG, "Loading Theme: " + themeEnum);
        // A switch on a String throws NullPointerException for null input. The name matched is
        // "Makopano911445", not the class name.
        switch (themeEnum) {
            case "Makopano911445":
                return new Makopano911();
            default:
                return null;
        }
    }
}
