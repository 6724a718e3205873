/*
 * Turns images into Base64 JPEG text after scaling them so they fit within a given size. Both
 * convertToBase64 overloads share scaleDown and return null when there is no bitmap to encode.
 */
package com.galvanix.openitemsdk.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageHelper {

    public static String convertToBase64(String path, float OUTPUT_IMAGE_SIZE){
        Bitmap image;
        // decodeFile gives null for a missing or undecodable file, which makes the result null.
        image = BitmapFactory.decodeFile(path);

        if (image != null) {
            Bitmap resizedImage = scaleDown(image, OUTPUT_IMAGE_SIZE, true);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // JPEG quality is 70. Base64.DEFAULT wraps the output with line breaks.
            resizedImage.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        return null;
    }

    public static String convertToBase64(Bitmap image, float OUTPUT_IMAGE_SIZE){
        if (image != null) {
            Bitmap resizedImage = scaleDown(image, OUTPUT_IMAGE_SIZE, true);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            resizedImage.compress(Bitmap.CompressFormat.JPEG, 70, baos);
            byte[] imageBytes = baos.toByteArray();
            return Base64.encodeToString(imageBytes, Base64.DEFAULT);
        }
        return null;
    }


    /**
     * The smaller ratio fits both sides within maxImageSize and keeps the aspect ratio. For
     * example, 2000x1000 with 500 gives ratio 0.25 and 500x250. Smaller images are enlarged:
     * 250x100 gives ratio 2 and 500x200.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(
                maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width, height, filter);
        return newBitmap;
    }

}
