/*
 * Shows a QR code on screen: once the activity is created it inflates its layout, encodes a fixed
 * string into a 200 by 200 ZXing bit matrix, turns that matrix into a bitmap and puts it into the
 * layout's image view. An encoding failure is only printed and leaves the image view unchanged.
 */
package com.galvanix.openitemsdk.helpers.barcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.galvanix.openitemsdk.R;

public class GenerateBarcodeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before GenerateBarcode runs, because that method looks up the
        // image view by id.
        setContentView(R.layout.activity_generate_barcode);
        GenerateBarcode("DataPassed");

    }

    private void GenerateBarcode(String data){
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(data, BarcodeFormat.QR_CODE, 200, 200);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            ImageView ImageViewBarcodeGenerated = (ImageView) findViewById(R.id.imgBarcodeGenerated);
            ImageViewBarcodeGenerated.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }
}
