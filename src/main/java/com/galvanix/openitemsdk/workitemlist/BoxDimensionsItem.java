/*
 * Holds one box's barcode, its dimensions and its weight as kilos plus grams, and formats them for
 * the list row.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.text.TextUtils;

import java.util.Locale;

public class BoxDimensionsItem {
    public String barcode = null;
    public int width = 0;
    public int height = 0;
    public int length = 0;
    public int kilos = 0;
    public int grams = 0;

    public BoxDimensionsItem(String barcode, int width, int height, int length, int kilos, int grams) {
        this.barcode = barcode;
        this.width = width;
        this.height = height;
        this.length = length;
        this.kilos = kilos;
        this.grams = grams;
    }
    /**
     * The weight in kilos as a decimal: grams fill three places, so 2 kilos and 5 grams gives
     * "2.005"; with no grams it gives "2.0".
     */
    public String getWeight() {
        return kilos + "." + (grams == 0 ? "0" : String.format(Locale.US, "%03d", grams));
    }

    public int getVolume() {
        // A plain int product; for example, 10 by 20 by 30 gives 6000.
        return width * height * length;
    }

    public String toString() {
        // Height comes first: width 10, height 20, length 30, 2 kilos and 5 grams gives "20x10x30,
        // 2.005kg".
        return height + "x" + width + "x" + length + ", " + getWeight() + "kg";
    }

    /**
     * Grams are not checked, so a box counts as valid only when its weight reaches at least one
     * whole kilo.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(barcode) &&
        width > 0 &&
        height > 0 &&
        length > 0 &&
        kilos > 0;
    }
}
