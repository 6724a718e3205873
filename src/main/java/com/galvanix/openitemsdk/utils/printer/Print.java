package com.galvanix.openitemsdk.utils.printer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.galvanix.openitemsdk.R;
import com.galvanix.openitemsdk.helpers.ImageHelper;
import com.galvanix.openitemsdk.helpers.StringHelper;
import com.galvanix.openitemsdk.helpers.scanners.ScanHelper;
import com.galvanix.openitemsdk.utils.Crashlytics;

import java.lang.ref.WeakReference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class Print
 * A JSON structure of print blocks (barcode, header, body, footer, logo) that the host app can send to a printer.
 */
public class Print {

    /**
     * Each block is stored as {"type": ..., "data": ...} at a fixed array index: 0 barcode, 1
     * header, 2 body, 3 footer, 4 logo.
     */
    private static final String DATA_BLOCK_DATA = "data"; //NON-NLS
    private static final String DATA_BLOCK_TYPE = "type"; //NON-NLS
    private static final int DATA_BLOCK_BARCODE = 0;
    private static final int DATA_BLOCK_HEADER = 1;
    private static final int DATA_BLOCK_BODY = 2;
    private static final int DATA_BLOCK_FOOTER = 3;
    private static final int DATA_BLOCK_LOGO = 4;
    private static final String TAG = "Print";
    private static final int IMAGE_BLOCK_SIZE = 350;


    /**
     * The block index is the array position. Changing the index constants changes the JSON layout
     * the printer side reads.
     */
    private JSONArray printObj = new JSONArray();
    /**
     * A weak reference lets this builder outlive an Activity without keeping it alive. Once the
     * context is collected, name-based logos are skipped.
     */
    private WeakReference<Context> mCtx;

    public Print(Context ctx) {
        mCtx = new WeakReference<>(ctx);
    }

    /**
     * Add Header
     * @param data Header
     * @return Print
     */
    public Print addHeader(String data) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(DATA_BLOCK_TYPE, "text");
            obj.put(DATA_BLOCK_DATA, data);
            // put at an index pads the lower slots with null. Adding only a header yields [null,
            // {...}]. Calling this again replaces the header rather than adding a second one.
            printObj.put(DATA_BLOCK_HEADER, obj);
        } catch (Exception e) {
            Log.e(TAG,""+e.toString());
        }
        return this;
    }

    /**
     * Add Body
     * @param data Body
     * @return Print
     */
    public Print addBody(String data) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(DATA_BLOCK_TYPE, "text");
            obj.put(DATA_BLOCK_DATA, data);
            printObj.put(DATA_BLOCK_BODY, obj);
        } catch (Exception e) {
            Log.e(TAG,""+e.toString());
        }
        return this;
    }

    /**
     * Add footer
     * @param data Footer
     * @return Print
     */
    public Print addFooter(String data) {
        try {
            JSONObject obj = new JSONObject();
            obj.put(DATA_BLOCK_TYPE, "text");
            obj.put(DATA_BLOCK_DATA, data);
            printObj.put(DATA_BLOCK_FOOTER, obj);
        } catch (Exception e) {
            Log.e(TAG,""+e.toString());
        }
        return this;
    }

    /**
     * Add a Logo File to the Print Model.
     * The logo is converted to Base64 at the image block size.
     * @param logo Logo file to set
     * @return Print
     */
    public Print addLogo(Bitmap logo) {

        try {
            JSONObject obj = new JSONObject();
            // The logo is encoded at the same 350 block size the barcode uses.
            String data = ImageHelper.convertToBase64(logo, IMAGE_BLOCK_SIZE);
            obj.put(DATA_BLOCK_TYPE, "logo");
            obj.put(DATA_BLOCK_DATA, data);
            Log.d(TAG, "Logo Data: " + data);
            printObj.put(DATA_BLOCK_LOGO, obj);
        } catch (Exception e) {
            Log.e(TAG,""+e.toString());
        }
        return this;
    }

    /**
     * Set the logo data when a logo name is given.
     * The drawable is looked up by name and the matching drawable is what gets added; the bundled
     * cloudsell logo is added when no drawable has that name.
     * @param logoName the name of the logo (without file extension)
     * @return Print object
     */
    @SuppressLint("DiscouragedApi")
    public Print addLogo(String logoName) {
        try {
            // A null or empty name adds nothing and leaves any existing logo in place.
            if (!StringHelper.isNullOrEmpty(logoName)) {
                String uri = "@drawable/" + logoName;
                // The context may already be gone. In that case the call quietly returns without a
                // logo.
                if(mCtx != null && mCtx.get() != null) {
                    Resources res = mCtx.get().getResources();
                    int logoId = res.getIdentifier(uri, null, mCtx.get().getPackageName());
                    addLogo(BitmapFactory.decodeResource(res, logoId != 0 ? logoId : R.drawable.cloudsell_logo));
                }
            }
        }catch (Exception ex) {
            // Failures here go to Crashlytics, unlike the other builders, which only log them.
            Crashlytics.getInstance().recordException(ex);
        }
        return this;
    }

    /**
     * Add a barcode value to the Print Model
     * @param value Value of the barcode to generate
     * @return The Print model
     */
    public Print addBarcode(String value) {
        try {
            JSONObject obj = new JSONObject();
            // The barcode is rendered as a square, 350 by 350.
            String barcode64Data = ScanHelper.generateBarcodeBase64(value, IMAGE_BLOCK_SIZE, IMAGE_BLOCK_SIZE);
            obj.put(DATA_BLOCK_TYPE, "image");
            obj.put(DATA_BLOCK_DATA, barcode64Data);
            printObj.put(DATA_BLOCK_BARCODE, obj);
        }catch (Exception e) {
            Log.e(TAG,""+e.toString());
        }
        return this;
    }

    /**
     * Get Header
     * @return Header
     */
    public String getHeader() {
        // A slot that was never set is null or out of range. getJSONObject then throws, and the
        // caller gets "" instead.
        try {
            return printObj.getJSONObject(DATA_BLOCK_HEADER).getString(DATA_BLOCK_DATA);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Get Body
     * @return Body
     */
    public String getBody() {
        try {
            return printObj.getJSONObject(DATA_BLOCK_BODY).getString(DATA_BLOCK_DATA);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Get Footer
     * @return Footer
     */
    public String getFooter() {
        try {
            return printObj.getJSONObject(DATA_BLOCK_FOOTER).getString(DATA_BLOCK_DATA);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Get Logo
     * @return Logo
     */
    public String getLogo() {
        try {
            return printObj.getJSONObject(DATA_BLOCK_LOGO).getString(DATA_BLOCK_DATA);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Get Barcode
     * @return Barcode
     */
    public String getBarcode() {
        try {
            return printObj.getJSONObject(DATA_BLOCK_BARCODE).getString(DATA_BLOCK_DATA);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Get the Raw print object
     * @return Print object
     */
    public JSONObject getRawPrint() {
        // The block array is wrapped under the key "JsonData", giving {"JsonData": [barcode,
        // header, body, footer, logo]}.
        JSONObject json = new JSONObject();
        try {
            json = new JSONObject();
            json.put("JsonData", printObj);
        } catch (Exception e) {
            Log.e(TAG,""+e.toString());
        }
        return json;
    }

    /**
     * Get the Image Block size of the logo or barcode blocks
     * @return Image Block Size
     */
    public int getImageBlockSize() {
        return IMAGE_BLOCK_SIZE;
    }
}
