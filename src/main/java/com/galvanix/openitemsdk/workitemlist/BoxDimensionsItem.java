package com.galvanix.openitemsdk.workitemlist;

import android.text.TextUtils;

public class BoxDimensionsItem {
    public String barcode = null;
    public int width = 0;
    public int height = 0;
    public int length = 0;
    public int kilos = 0;
    public int grams = 0;

    /**
     * Stores values unchecked; isValid() decides whether they form a usable box.
     */
    public BoxDimensionsItem(String barcode, int width, int height, int length, int kilos, int grams) {
        this.barcode = barcode;
        this.width = width;
        this.height = height;
        this.length = length;
        this.kilos = kilos;
        this.grams = grams;
    }
    /**
     * Joins the parts as text, not a decimal value: 2 kilos and 50 grams gives "2.50", and 5 grams
     * gives "2.5".
     */
    public String getWeight() {
        return kilos + "." + grams;
    }

    public int getVolume() {
        return width * height * length;
    }

    /**
     * Height comes first: width 10, height 20, length 30, 2 kg 500 g gives "20x10x30, 2.500kg".
     */
    public String toString() {
        return height + "x" + width + "x" + length + ", " + getWeight() + "kg";
    }

    /**
     * Grams are not checked, so 0 kilos with any grams is invalid.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(barcode) &&
        width > 0 &&
        height > 0 &&
        length > 0 &&
        kilos > 0;
    }
}
