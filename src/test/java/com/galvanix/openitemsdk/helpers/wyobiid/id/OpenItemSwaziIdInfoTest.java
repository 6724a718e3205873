package com.galvanix.openitemsdk.helpers.wyobiid.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.galvanix.openitemsdk.helpers.sadl.SADLHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Job: decode a Swazi ID card's barcode. The project's own parser reads the numbers; the licensed
 * ExID decoder refuses (its licence is never issued here).
 */
@RunWith(RobolectricTestRunner.class)
public class OpenItemSwaziIdInfoTest {

    @Test
    public void swaziIdBarcodeGivesDocumentAndIdNumber() {
        OpenItemSwaziIdInfo id = OpenItemSwaziIdInfo.Parse(swaziCard());

        assertEquals("SZ123456", id.getDocumentNumber());
        assertEquals("8507216100123", id.getIdNumber());
    }

    @Test
    public void licensedDecoderRefusesTheSameCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertNull(new SADLHelper(activity, null).decodeBarcodeSwaziIdInfo(swaziCard()));
    }

    /** Card text with the zero padding the card carries between its blocks. */
    private static byte[] swaziCard() {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        // The first 21 characters are the document number (8) and the ID number (13) that the
        // first test reads back.
        b.writeBytes("SZ1234568507216100123XDLAMINI SIPHO".getBytes(StandardCharsets.US_ASCII));
        b.write(0); b.write(0);
        while (b.size() < 260) b.write('.');
        b.write(0);
        b.writeBytes("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyzABCDEFGHIJKL".getBytes(StandardCharsets.US_ASCII));
        return b.toByteArray();
    }
}
