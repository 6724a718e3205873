package com.galvanix.openitemsdk.modules.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: the NFC access point answers a phone's challenge. The access point's key comes from its
 * checkpoint barcode and the answer is AES/GCM-encrypted in an authenticate APDU that the access
 * point, holding the shared key, decrypts to its id, key and the transaction id it sent.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessPointHelperTest {

    @Test
    public void authenticateApduCarriesTheEncryptedAccessPointAnswer() throws Exception {
        String sharedKey = "00112233445566778899AABBCCDDEEFF";
        String barcode = "0A0B0C0D-A1B2C3D4E5F60718293A4B5C6D7E8F9012";
        String pid = "0A0B0C0D", tid = "BEEF";
        String key = AccessPointHelper.getAccessPointKeyFromBarcode(barcode);
        // The plaintext is the access point id, its key and the transaction id, joined as hex in
        // that order.
        byte[] answer = AccessPointHelper.HexStringToByteArray(pid + key + tid);

        byte[] apdu = AccessPointHelper.BuildAuthenticationApdu(
                AccessPointHelper.ByteArrayToHexString(AccessPointHelper.Encypt(sharedKey, answer)));

        assertEquals("00860000", AccessPointHelper.ByteArrayToHexString(Arrays.copyOf(apdu, 4)));
        // Byte 4 is the body length. & 0xFF reads it unsigned, so the body can be at most 255
        // bytes.
        assertEquals(apdu.length - 5, apdu[4] & 0xFF);
        ByteBuffer body = ByteBuffer.wrap(apdu, 5, apdu.length - 5);
        // Body layout: a 4-byte big-endian IV length, then the IV, then the ciphertext with its
        // GCM tag appended.
        byte[] iv = new byte[body.getInt()];
        body.get(iv);
        byte[] sealed = new byte[body.remaining()];
        body.get(sealed);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // A 128-bit tag is expected, so sealed is the answer's length plus 16 bytes.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AccessPointHelper.HexStringToByteArray(sharedKey), "AES"), new GCMParameterSpec(128, iv));
        assertArrayEquals(answer, cipher.doFinal(sealed));
    }
}
