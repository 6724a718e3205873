package com.garbezo.openitem_facial_sdk.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Single;

/**
 * The enrolment SDK's image helpers (saveBitmap, getTransformationMatrix) plus normalize.
 */
public class ImageUtils extends com.garbezo.openitem_facial_enrollment_sdk.lib.ImageUtils {

    /**
     * Draws the bitmap onto a new width x height bitmap, stretched to fill unless maintainAspect.
     * Runs on the subscribing thread.
     */
    public static Single<Bitmap> normalize(FragmentActivity activity, Bitmap bitmap, int width, int height, boolean maintainAspect) {
        // Nothing runs until subscribed. E.g. 640x480 into 112x112 keeping aspect: scale 0.175, a
        // 112x84 image at the top, with the bottom 28 rows left transparent.
        return Single.fromCallable(() -> {
            Bitmap normalized = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            new Canvas(normalized).drawBitmap(bitmap,
                    getTransformationMatrix(bitmap.getWidth(), bitmap.getHeight(), width, height, 0, maintainAspect), null);
            return normalized;
        });
    }
}
