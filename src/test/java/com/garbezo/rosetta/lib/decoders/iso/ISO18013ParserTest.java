/*
 * Builds licence barcode payloads byte by byte and checks that ISO18013Parser.Parse turns them
 * into card fields. Text fields are ASCII, dates are packed decimal digits, and fields are split
 * by marker bytes, with a header block ahead of the first marker. One test fills every field,
 * including one restriction. The other leaves out the restrictions and gender to check the
 * fallback gender value.
 */
package com.garbezo.rosetta.lib.decoders.iso;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ISO18013ParserTest {

    /**
     * Marker bytes as the payloads below use them: BLOCK ends the header, FIELD ends each field,
     * and SUB splits the parts of one restriction.
     */
    private static final int BLOCK = 0xD7, FIELD = 0xF7, SUB = 0x3B;

    @Test
    public void licenceBarcodeDecodesIntoDriver() {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        text(b, "HEADER"); b.write(BLOCK);
        text(b, "MOKOENA"); b.write(FIELD);
        text(b, "TJ"); b.write(FIELD);
        // Dates take two decimal digits per byte, so 0x19, 0x85, 0x07, 0x21 reads 1985-07-21, the
        // birth date the assertions below expect.
        bcd(b, 0x19, 0x85, 0x07, 0x21); b.write(FIELD);
        bcd(b, 0x20, 0x20, 0x01, 0x15); b.write(FIELD);
        bcd(b, 0x20, 0x25, 0x01, 0x14); b.write(FIELD);
        text(b, "ZA"); b.write(FIELD);
        text(b, "PRETORIA"); b.write(FIELD);
        text(b, "40960001ABCD"); b.write(FIELD);
        // one restriction: category, issue date, expiry date, code, sign, value
        text(b, "B"); b.write(SUB);
        bcd(b, 0x20, 0x10, 0x01, 0x01); b.write(SUB);
        bcd(b, 0x20, 0x25, 0x01, 0x14); b.write(SUB);
        // The six parts need five SUB bytes. The two SUBs here end the empty code and sign, and
        // FIELD ends the empty value and with it the restriction field.
        b.write(SUB); b.write(SUB); b.write(FIELD);
        // Gender is the last field; the code "1" is expected to come back as "Male".
        text(b, "1");

        ISO18013CardInfo card = ISO18013Parser.Parse(b.toByteArray());

        assertEquals("MOKOENA", card.getSurname());
        assertEquals("TJ", card.getInitials());
        assertEquals("40960001ABCD", card.getLicenseNo());
        assertEquals("Male", card.getGender());
        Calendar dob = Calendar.getInstance();
        dob.setTime(card.getDOB());
        assertEquals(1985, dob.get(Calendar.YEAR));
        // Calendar months count from 0, so JULY is 6, matching the 0x07 byte.
        assertEquals(Calendar.JULY, dob.get(Calendar.MONTH));
        assertEquals(21, dob.get(Calendar.DAY_OF_MONTH));
        assertEquals(1, card.getRestrictions().size());
        assertEquals("B", card.getRestrictions().get(0).getVehicleCategory());
    }

    @Test
    public void licenceWithoutGenderStillDecodes() {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        text(b, "HEADER"); b.write(BLOCK);
        text(b, "NKOSI"); b.write(FIELD);
        text(b, "S"); b.write(FIELD);
        bcd(b, 0x19, 0x90, 0x03, 0x02); b.write(FIELD);
        bcd(b, 0x20, 0x21, 0x05, 0x10); b.write(FIELD);
        bcd(b, 0x20, 0x26, 0x05, 0x09); b.write(FIELD);
        text(b, "ZA"); b.write(FIELD);
        text(b, "DURBAN"); b.write(FIELD);
        text(b, "50320007WXYZ"); b.write(FIELD);
        b.write(FIELD); // no restrictions, and the gender field is empty

        ISO18013CardInfo card = ISO18013Parser.Parse(b.toByteArray());

        assertEquals("NKOSI", card.getSurname());
        assertEquals("50320007WXYZ", card.getLicenseNo());
        // An empty gender field must still decode, giving "Not Known" rather than an exception or
        // null.
        assertEquals("Not Known", card.getGender());
    }

    private static void text(ByteArrayOutputStream b, String s) {
        // US_ASCII writes one byte per character; a character outside ASCII becomes '?'.
        b.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void bcd(ByteArrayOutputStream b, int... bytes) {
        // write(int) keeps only the low 8 bits, so each value must be 0 to 255; hex literals keep
        // the digit pairs readable.
        for (int v : bytes) b.write(v);
    }
}
