/*
 * Shows a full-screen QR code for a string passed in the EXTRAS_BARCODEDATA intent extra, with an
 * optional header text from EXTRAS_BARCODEHEADER above it. When the header is tapped, it collapses
 * and its full text opens in a dialog. Committing closes the screen with an OK or cancelled result
 * and no data.
 */
package com.galvanix.openitemsdk.workitemlist;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.config.OpenItemData;
import com.galvanix.openitemsdk.helpers.DialogHelper;
import com.galvanix.openitemsdk.helpers.ExceptionHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;

public class GenerateBarcodeActivity extends ScanbaseActivity {
    /**
     * Intent extra keys callers use to pass the header text and the data to encode.
     */
    public static final String EXTRAS_BARCODEHEADER = "EXTRAS_BARCODEHEADER";
    public static final String EXTRAS_BARCODEDATA = "EXTRAS_BARCODEDATA";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            try {
                // Content view is set before super.onCreate, and each step is caught separately,
                // so a failure in one still lets the other run and shows an error dialog.
                setContentView(R.layout.activity_generate_barcode);
            } catch (Exception ex) {
                Log.e(TAG, "onCreate", ex);
                DialogHelper.showAlertDialog(_activity, "Error", "An error in onCreate. setContentView");
            }
            try {
                super.onCreate(savedInstanceState);
            } catch (Exception ex) {
                Log.e(TAG, "onCreate", ex);
                DialogHelper.showAlertDialog(_activity, "Error", "An error in super.onCreate.");
            }

            if (btnBack != null) {
                // Back button is hidden.
                btnBack.setVisibility(View.GONE);
            }

            if (origin == null) {
                origin = getIntent();
            }

            // Missing or empty data falls back to the text "no data", so the QR code always
            // encodes something.
            String emp_id = origin.hasExtra(EXTRAS_BARCODEDATA) ? origin.getStringExtra(EXTRAS_BARCODEDATA) : "no data";
            if (StringHelper.isNullOrEmpty(emp_id)) {
                emp_id = "no data";
            }

            if (layout_tvWorkItemDescription != null && tvWorkItemDescription != null) {
                // Header row is shown only when the layout has it and a non-empty header was
                // passed; otherwise it is hidden.
                String barcode_header = origin.hasExtra(EXTRAS_BARCODEHEADER) ? origin.getStringExtra(EXTRAS_BARCODEHEADER) : "";
                if (StringHelper.isNullOrEmpty(barcode_header)) {
                    layout_tvWorkItemDescription.setVisibility(View.GONE);
                } else {
                    tvWorkItemDescription.setText(barcode_header);
                    layout_tvWorkItemDescription.setVisibility(View.VISIBLE);
                    layout_tvWorkItemDescription.setOnClickListener(v -> {
                        layout_tvWorkItemDescription.setVisibility(View.GONE);
                        DialogHelper.showAlertDialog(getContext(), barcode_header);
                    });
                }
            }

            GenerateBarcode(emp_id);

        } catch (Exception ex) {
            ExceptionHelper.handleException(GenerateBarcodeActivity.this, ex);
        }
    }

    private void GenerateBarcode(String strData) {
        //Encoding the data
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            // Encodes as a 400 by 400 QR code; a WriterException is only logged and leaves the
            // image empty.
            BitMatrix bitMatrix = multiFormatWriter.encode(strData, BarcodeFormat.QR_CODE, 400, 400);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            // Finding the imageview from the layout and setting the generated bitmap into it
            ImageView imgViewBarcodeGenerated = findViewById(R.id.imgBarcodeGenerated);
            imgViewBarcodeGenerated.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void commitWorkItem() {
        Intent returnIntent = new Intent();
        // Result code follows the work item's cancelled flag; the returned intent carries no
        // extras.
        setResult(OpenItemData.getInstance().currentWorkItem.cancelled ? RESULT_CANCELED : RESULT_OK, returnIntent);
        finish();
    }

}
