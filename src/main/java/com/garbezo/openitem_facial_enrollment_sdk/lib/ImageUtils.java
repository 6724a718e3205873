package com.garbezo.openitem_facial_enrollment_sdk.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Bitmap and matrix helpers for camera frames; rotations are in degrees.
 */
public class ImageUtils {

    /**
     * Matrix taking a srcWidth x srcHeight frame, rotated by applyRotation degrees (a multiple of
     * 90), onto dstWidth x dstHeight. With maintainAspectRatio the smaller scale is used on both
     * axes, so the whole frame fits; otherwise each axis is stretched to fill.
     */
    public static Matrix getTransformationMatrix(int srcWidth, int srcHeight, int dstWidth, int dstHeight,
                                                 int applyRotation, boolean maintainAspectRatio) {
        Matrix matrix = new Matrix();

        if (applyRotation != 0) {
            // Rotate about the centre of the frame.
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);
            matrix.postRotate(applyRotation);
        }

        // A quarter turn swaps the frame's width and height.
        boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;
        // E.g. a 640x480 frame turned 90, -90 or 270 degrees counts as 480x640; 180 keeps 640x480.
        int inWidth = transpose ? srcHeight : srcWidth;
        int inHeight = transpose ? srcWidth : srcHeight;

        // The scale is worked out from the turned size, because it is applied after the rotation.
        if (inWidth != dstWidth || inHeight != dstHeight) {
            float scaleFactorX = dstWidth / (float) inWidth;
            float scaleFactorY = dstHeight / (float) inHeight;

            if (maintainAspectRatio) {
                // E.g. 480x640 onto 240x240: x 0.5, y 0.375, both axes use 0.375, giving 180x240.
                float scaleFactor = Math.min(scaleFactorX, scaleFactorY);
                matrix.postScale(scaleFactor, scaleFactor);
            } else {
                matrix.postScale(scaleFactorX, scaleFactorY);
            }
        }

        // Without a rotation nothing is translated, so the scaled frame stays at the top-left
        // corner.
        if (applyRotation != 0) {
            // Move the rotated frame back so its centre is the destination's centre.
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }

        return matrix;
    }

    /**
     * Returns the bitmap turned by degrees about its centre; 0 returns it unchanged.
     */
    public static Bitmap rotateToPortrait(Bitmap bitmap, float degrees) {
        if (degrees == 0f) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // For 90 or 270 degrees the result's width and height are swapped; true filters the turned
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Writes the bitmap as PNG into the app's files directory under fileName, replacing any earlier
     * file of that name, and returns its absolute path. A failed write throws UncheckedIOException.
     */
    public static String saveBitmap(Context ctx, Bitmap bitmap, String fileName) {
        File file = new File(ctx.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return file.getAbsolutePath();
    }
}
