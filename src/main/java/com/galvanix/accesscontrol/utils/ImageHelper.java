/*
 * Turns an image file into a Base64 JPEG string: the file is decoded, scaled so its larger side
 * matches the size limit with the aspect ratio kept, compressed at quality 70 and encoded without
 * line breaks.
 */
package com.galvanix.accesscontrol.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class ImageHelper {

    public static String convertToBase64VGA(String filePath) {
        return convertToBase64(filePath,640);
    }

    public static String convertToBase64(String filePath) {
        return convertToBase64(filePath,800);
    }
    public static String convertToBase64(String filePath,float maxImageSize) {

        Bitmap imageBitmap = BitmapFactory.decodeFile(filePath);

        if (imageBitmap != null) {
            try {

                Bitmap scaledDown = scaleDown(imageBitmap,maxImageSize,true);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                scaledDown.compress(Bitmap.CompressFormat.JPEG,70, baos);
                byte[] imageBytes = baos.toByteArray();

                return Base64.encodeToString(imageBytes, Base64.NO_WRAP);

            } catch (Exception e) {

            }
        }
        // Reached when the file cannot be decoded or when scaling, compression or encoding throws.
        return null;
    }


    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize,
                                   boolean filter) {
        // The smaller ratio makes both sides fit within the limit; 4000x3000 with a limit of 800
        // gives ratio 0.2 and 800x600. Images smaller than the limit are enlarged, since the ratio
        // is then above 1.
        float ratio = Math.min(maxImageSize / realImage.getWidth(),
                maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());

        // A true filter flag asks for filtering while resampling, which smooths the scaled result.
        Bitmap newBitmap = Bitmap.createScaledBitmap(realImage, width,
                height, filter);
        return newBitmap;
    }

}
