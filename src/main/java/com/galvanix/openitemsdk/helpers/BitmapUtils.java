package com.galvanix.openitemsdk.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Bitmap drawing helpers.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /** A copy of the bitmap with the drawable as a badge over its bottom-right quarter. */
    public static Bitmap applyOverlay(Context context, Bitmap source, int overlayDrawableRes) {
        // The copy is mutable because a Canvas can only draw into a mutable bitmap; the source is
        // never changed.
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        Drawable overlay = ContextCompat.getDrawable(context, overlayDrawableRes);
        // Without the drawable the plain copy is returned.
        if (overlay != null) {
            Canvas canvas = new Canvas(result);
            int width = result.getWidth();
            int height = result.getHeight();
            // For a 200x100 bitmap the badge spans (100,50) to (200,100).
            overlay.setBounds(width / 2, height / 2, width, height);
            overlay.draw(canvas);
        }
        return result;
    }
}
