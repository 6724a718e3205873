/*
 * A screen that shows the member's identity as a 400×400 QR code. onCreateView binds ivOpenID
 * through ButterKnife, then encodes the JSON from generateQR with the ZXing BarcodeEncoder.
 * generateQR builds an OpenID from the member name, number, notification email and the
 * PersonIdentifier in the cached contact lookup. Without a contact or a PersonIdentifier, it
 * returns an empty string instead. Encoding errors are only logged, and the screen is still
 * returned with whatever image the view already had.
 */
package com.galvanix.accesscontrol.modules.settings.options.oiid;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.config.AppData;
import com.galvanix.openitemsdk.helpers.OpenID;
import com.galvanix.openitemsdk.utils.Crashlytics;

import org.json.JSONObject;

public class OIIDFragment extends Fragment {
    public static final String TAG = "OIIDFragment";
    private View _view = null;

    @BindView(R.id.ivOpenID)
    ImageView ivOpenID;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _view = inflater.inflate(R.layout.setting_oiid_fragment, container, false);
        // Binding has to happen before ivOpenID is used on the next lines; until then the field is
        // null.
        ButterKnife.bind(this, _view);

        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.encodeBitmap(generateQR(), BarcodeFormat.QR_CODE, 400, 400);
            ivOpenID.setImageBitmap(bitmap);
        } catch(Exception ex){
            // Logged only at debug level; the user sees the screen without a QR image.
            Log.d(TAG, ex.toString());
        }
        return _view;
    }

    private String generateQR(){
        try {
            JSONObject contact = AppData.getInstance().getContactByDeviceTokenResult();
            // Checking has() first keeps getString from throwing when the contact record has no
            // PersonIdentifier.
            if (contact != null && contact.has("PersonIdentifier")) {
                String personIdentifier = contact.getString("PersonIdentifier");
                OpenID openID = new OpenID(
                        AppData.getInstance().getMemberName(),
                        AppData.getInstance().getMemberNumber(),
                        AppData.getInstance().getContactNotificationEmail(),
                        personIdentifier
                );
                return openID.toJSON();
            }
        } catch (Exception ex){
            // Any failure while building the OpenID is recorded, and the method falls through to
            // the empty string.
            Crashlytics.getInstance().recordException(ex);
        }
        return "";
    }

}
