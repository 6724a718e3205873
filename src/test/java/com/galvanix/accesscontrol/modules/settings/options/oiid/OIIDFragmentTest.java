/*
 * Checks that the identity screen draws a QR code holding the signed-in member's identity as JSON.
 * The fragment is attached to a bare AppCompatActivity and the bitmap is pulled from its image
 * view. ZXing's QR reader then decodes the bitmap back to text so the fields can be compared.
 */
package com.galvanix.accesscontrol.modules.settings.options.oiid;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galvanix.accesscontrol.R;
import com.galvanix.accesscontrol.SignedIn;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Job 35: the member shows an identity QR code that a guard's scanner reads back as their OpenID. */
@RunWith(RobolectricTestRunner.class)
public class OIIDFragmentTest {

    @Test
    public void showsTheMembersIdentityAsAQrCode() throws Exception {
        SignedIn.member();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view and QR image exist before the
        // lookup below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OIIDFragment()).commitNow();

        Bitmap qr = ((BitmapDrawable) ((ImageView) host.findViewById(R.id.ivOpenID)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels copies the ARGB values row by row with the width as stride, the layout
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white for QRCodeReader. decode throws
        // if it finds no code, which fails the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();

        JSONObject id = new JSONObject(text);
        assertEquals("OIID", id.getString("document_type"));
        assertEquals("Anna Naidoo", id.getString("full_name"));
        // The username field is Base64 text; decoded as UTF-8 it must equal the account the test
        // signed in with.
        assertEquals(SignedIn.MEMBER, new String(Base64.getDecoder().decode(id.getString("username")), StandardCharsets.UTF_8));
    }
}
