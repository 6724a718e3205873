/*
 * Checks the access frame a gate receives and how a gate's answer is parsed. `frame` builds a
 * request, checks the frame's shape, then reverses the chained XTEA encryption block by block with
 * `decipher` and compares each plaintext block with the builder's inputs. `answer` wraps a
 * two-character result code in a gate response so the outcome mapping can be checked.
 */
package com.galvanix.accesscontrol.modules.remote.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.BleWrongPinException;
import com.galvanix.accesscontrol.modules.remote.lib.exceptions.ble.UnknownBleResponseException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/** The BLE frame a gate receives (job 5) and how the gate's answer is read. */
@RunWith(RobolectricTestRunner.class)
public class BleRequestTest {

    private static final String KEY = "0123456789ABCDEF0123456789ABCDEF";
    private static final String CONTACT = "7d0c6a52-3f1e-4c1b-9a59-1f6f0d2b8a01";
    private static final String TRANSACTION = "5b2f0e4c-1a2b-4c3d-8e9f-0a1b2c3d4e5f";

    @Test
    public void theFrameCarriesTheChainedEncryptedAccessRequest() throws Exception {
        // Sixteen runs give different random bytes, so one lucky value cannot make the checks
        // pass.
        for (int n = 0; n < 16; n++) frame(); // each frame has a fresh random byte and chained blocks
    }

    private static void frame() throws Exception {
        // The time is taken before building, so the frame's timestamp must not be earlier than it.
        String before = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        BleRequest request = new BleRequest.Builder(TRANSACTION, null, "AA:BB:CC:DD:EE:FF", "GM-PED-01", -60, 2, CONTACT, "00A1B2C3D4E5")
                .build(KEY);
        String frame = new String(request.getRequestPayload(), StandardCharsets.US_ASCII);
        // The frame is "BG*", 80 uppercase hex characters, then "#" and CRLF; 80 hex digits are 40
        // bytes, five 8-byte cipher blocks.
        assertTrue(frame, frame.matches("BG\\*[0-9A-F]{80}#\r\n"));

        String[] plain = new String[5];
        // Index 3 skips the "BG*" prefix, and 83 stops before the "#" terminator.
        String cipher = frame.substring(3, 83);
        for (int i = 0; i < 5; i++) {
            long block = decipher(Long.parseUnsignedLong(cipher.substring(i * 16, i * 16 + 16), 16));
            // Each block after the first is XORed with the previous cipher block after
            // deciphering, undoing the chaining; the first block is only deciphered.
            if (i > 0) block ^= Long.parseUnsignedLong(cipher.substring(i * 16 - 16, i * 16), 16);
            plain[i] = String.format("%016X", block);
        }
        // The first block's first and last bytes must match, and the 12 digits between them are a
        // yyMMddHHmmss timestamp; fixed-width digits compare correctly as strings.
        assertEquals(plain[0].substring(0, 2), plain[0].substring(14));
        assertTrue(plain[0], plain[0].substring(2, 14).compareTo(before) >= 0);
        // The second block must end with the 12-digit value passed as the builder's last argument.
        assertEquals("010200A1B2C3D4E5", plain[1]);
        // The contact identifier without dashes is 32 hex digits and fills blocks three and four
        // exactly.
        assertEquals(CONTACT.replace("-", "").toUpperCase(), plain[2] + plain[3]);
        // The last 17 characters of the transaction identifier are "8e9f-0a1b2c3d4e5f"; dropping
        // the dash and uppercasing gives the 16 hex digits of the fifth block.
        assertEquals(TRANSACTION.substring(TRANSACTION.length() - 17).replace("-", "").toUpperCase(), plain[4]);
    }

    @Test
    public void theGatesAnswerCodeDecidesTheOutcome() {
        // "00" maps to success with no error, "07" to a wrong PIN error, and a code outside the
        // known ones to an unknown response error.
        assertNull(answer("00").getError());
        assertEquals(BleResponse.ResultCode.RESULT_OK, answer("00").getResult());
        assertTrue(answer("07").getError() instanceof BleWrongPinException);
        assertTrue(answer("7F").getError() instanceof UnknownBleResponseException);
    }

    private static BleResponse answer(String code) {
        // The code sits at characters 21–22, after "GB*" and 18 zeros, followed by "0000#"; no key
        // is passed to the builder.
        return new BleResponse.Builder(("GB*000000000000000000" + code + "0000#").getBytes(StandardCharsets.UTF_8)).build(null);
    }

    /** XTEA decipher of one 64-bit block (32 rounds), the inverse of the gate firmware's cipher. */
    private static long decipher(long block) {
        // The 32-hex-digit key is split into four 32-bit words, the XTEA key schedule.
        long[] k = new long[4];
        for (int i = 0; i < 4; i++) k[i] = Long.parseLong(KEY.substring(i * 8, i * 8 + 8), 16);
        // Each 32-bit half is held in a long and masked with 0xffffffff after every step to mimic
        // unsigned 32-bit wraparound; deciphering starts with the sum equal to 32 times the XTEA
        // constant, where enciphering left it after 32 rounds.
        long v0 = block >>> 32, v1 = block & 0xffffffffL, delta = 0x9E3779B9L, sum = (delta * 32) & 0xffffffffL;
        for (int i = 0; i < 32; i++) {
            // Rounds run in reverse order: v1 is undone first with the current sum, and v0 is
            // undone after the sum is reduced, mirroring the encrypt order.
            v1 = (v1 - (((((v0 << 4) & 0xffffffffL) ^ (v0 >>> 5)) + v0) ^ (sum + k[(int) ((sum >>> 11) & 3)]))) & 0xffffffffL;
            sum = (sum - delta) & 0xffffffffL;
            v0 = (v0 - (((((v1 << 4) & 0xffffffffL) ^ (v1 >>> 5)) + v1) ^ (sum + k[(int) (sum & 3)]))) & 0xffffffffL;
        }
        // The halves are joined back into one 64-bit block, v0 in the upper 32 bits.
        return (v0 << 32) | v1;
    }
}
