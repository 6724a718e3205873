/*
 * Checks that the barcode screen draws its data extra as an image that ZXing can read back to the
 * same text. The test builds the activity from an intent carrying the data and a header, takes the
 * bitmap from the generated image view, turns its pixels into a luminance source and compares the
 * decoded text with the PIN.
 */
package com.galvanix.openitemsdk.workitemlist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: show a visitor's PIN as a QR code the gate scanner can read. */
@RunWith(RobolectricTestRunner.class)
public class GenerateBarcodeActivityTest {

    @Test
    public void theShownQrCodeReadsAsThePin() throws Exception {
        // A new WorkItem is put on the shared OpenItemData singleton before the activity is built,
        // so the screen starts with a current work item.
        OpenItemData.getInstance().currentWorkItem = new WorkItem();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenerateBarcodeActivity.class)
                .putExtra(GenerateBarcodeActivity.EXTRAS_BARCODEDATA, "482913")
                .putExtra(GenerateBarcodeActivity.EXTRAS_BARCODEHEADER, "PIN for Sipho Visitor");
        GenerateBarcodeActivity activity = Robolectric.buildActivity(GenerateBarcodeActivity.class, intent).setup().get();

        // The casts expect the image view to hold a BitmapDrawable; anything else throws
        // ClassCastException and fails the test.
        Bitmap shown = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.imgBarcodeGenerated)).getDrawable()).getBitmap();
        // One ARGB int per pixel, filled row by row with a stride of the bitmap's width.
        int[] pixels = new int[shown.getWidth() * shown.getHeight()];
        shown.getPixels(pixels, 0, shown.getWidth(), 0, 0, shown.getWidth(), shown.getHeight());
        // The pixels are turned into luminance, thresholded by HybridBinarizer and read by
        // MultiFormatReader, which throws NotFoundException if it finds no code.
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(shown.getWidth(), shown.getHeight(), pixels)))).getText();

        assertEquals("482913", read);
    }
}
