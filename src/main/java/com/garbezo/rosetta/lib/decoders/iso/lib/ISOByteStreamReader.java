/*
 * Splits a byte array into fields for the ISO 18013 parser: 0xF7 ends a field, 0xD7 ends a block,
 * and 0x3B separates sub-fields inside a field. All read methods take bytes from one shared
 * ByteArrayInputStream up to their terminator, so callers must request fields in the order they
 * appear. Each copied byte is followed by a mark, which lets a read that stops on a stronger
 * delimiter reset and leave it for the next call. Date and restriction reads turn malformed input
 * into null or an empty list.
 */
package com.garbezo.rosetta.lib.decoders.iso.lib;

import com.garbezo.rosetta.lib.decoders.iso.ISO18013Restriction;
import com.garbezo.rosetta.lib.utils.DataConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ISOByteStreamReader {

    public static final String TAG = ISOByteStreamReader.class.getSimpleName();

    public static final int BLOCK_DELIMITER = 0xD7;
    public static final int FIELD_SEPERATOR = 0xF7;
    public static final int SUB_FIELD_SEPERATOR = 0x3B;

    private ByteArrayInputStream mStream;

    public ISOByteStreamReader(byte[] data) {
        mStream = new ByteArrayInputStream(data);
    }

    public ISOByteStreamReader(ByteArrayInputStream stream) {
        mStream = stream;
    }

    /**
     * Returns the bytes before the next block delimiter and consumes the delimiter itself; at the
     * end of the data it returns whatever was read, possibly nothing.
     */
    public byte[] readBlock() {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        try {

            int b = mStream.read();

            while(b != -1 && b != BLOCK_DELIMITER) {

                buffer.write((byte) b);
                mStream.mark(-1);
                b = mStream.read();
            }

        } catch (Exception e) {

        }

        return buffer.toByteArray();
    }

    /**
     * Like readFieldAsString but returns raw bytes and never steps back, so a field separator or
     * block delimiter that ends the field is consumed.
     */
    public byte[] read() {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int b = mStream.read();

        while(b != -1 && b != FIELD_SEPERATOR && b != BLOCK_DELIMITER) {

            buffer.write((byte) b);
            mStream.mark(-1); // mark current position
            b = mStream.read();
        }

        return buffer.toByteArray();
    }

    /**
     * Tries to read the restriction field, returns an empty list
     * if it cannot be parsed
     *
     * @return List<ISO18013Restriction>
     */
    public List<ISO18013Restriction> readFieldAsRestrictions() {

        try {

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            List<ISO18013Restriction> ret = new ArrayList<ISO18013Restriction>();

            //
            // Restriction sub-fields separated by 0x3B, six per restriction
            //
            byte[] bytes = read();
            String hexStr = DataConverter.bytesToHex(bytes);

            System.out.println("Restrictions: " + hexStr);

            // The split only counts restrictions: six sub-fields need five separators, and
            // restrictions are joined by one more, so 12 parts mean 2 restrictions, while 11 still
            // mean 1 since integer division drops the rest.
            String[] parts = hexStr.split("3B", -1);

            // Sub-fields are then read from a fresh reader over the same bytes; they hold no 0xF7
            // or 0xD7, because read() stopped at the first one, so each sub-field read ends at
            // 0x3B or at the end of the bytes.
            ISOByteStreamReader tmpStream = new ISOByteStreamReader(bytes);

            int num = parts.length / 6;

            for(int i = 0; i < num; i++) {

                ISO18013Restriction restriction = new ISO18013Restriction();

                restriction.setVehicleCategory(tmpStream.readSubFieldAsString());
                restriction.setIssueDate(tmpStream.readSubFieldAsDate());
                restriction.setExpiryDate(tmpStream.readSubFieldAsDate());
                restriction.setCode(tmpStream.readSubFieldAsString());
                restriction.setSign(tmpStream.readSubFieldAsString());
                restriction.setValue(tmpStream.readSubFieldAsString());

                ret.add(restriction);

                System.out.println("Restriction: " + restriction.toString());
                System.out.println();
            }

            return ret;
        }
        catch (Exception e) {

            return new ArrayList<ISO18013Restriction>();
        }
    }

    public Date readSubFieldAsDate() {

        Date ret = null;

        try {

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int b = mStream.read();

            while (b != -1 && b != SUB_FIELD_SEPERATOR && b != FIELD_SEPERATOR && b != BLOCK_DELIMITER) {

                buffer.write((byte) b);
                mStream.mark(-1); // mark current position
                b = mStream.read();
            }

            // Only a field separator or block delimiter is put back, and only when bytes were
            // read: with an empty buffer the mark still points at an earlier position, so reset()
            // would rewind over consumed data.
            if((b == FIELD_SEPERATOR || b == BLOCK_DELIMITER)) {

                if(buffer.toByteArray().length != 0) {

                    // reset so reader can pick up delimiter
                    mStream.reset();
                }

            }

            if (buffer.toByteArray().length == 0) {

                return null;
            }

            String hexStr = DataConverter.bytesToHex(buffer.toByteArray());

            // The hex text is parsed as decimal digits: bytes 20 21 03 15 give "20210315", so year
            // 2021, month 3 minus 1 for Calendar's zero-based months, and day 15; fewer than four
            // bytes or non-digit text throws, and null is returned.
            int y = Integer.parseInt(hexStr.substring(0, 4));
            int m = Integer.parseInt(hexStr.substring(4, 6)) - 1;
            int d = Integer.parseInt(hexStr.substring(6, 8));

            Calendar calendar = Calendar.getInstance();

            // set(y, m, d) leaves the time of day from getInstance(), so the Date carries the
            // current clock time and zone.
            calendar.set(y, m, d);

            ret = calendar.getTime();
        }
        catch (Exception e) {

        }

        return ret;
    }


    public String readSubFieldAsString() {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int b = mStream.read();

        while(b != -1 && b != SUB_FIELD_SEPERATOR && b != FIELD_SEPERATOR && b != BLOCK_DELIMITER) {

            buffer.write((byte) b);
            mStream.mark(-1); // mark current position
            b = mStream.read();
        }

        if((b == FIELD_SEPERATOR || b == BLOCK_DELIMITER)) {

            if(buffer.toByteArray().length != 0) {

                // reset so reader can pick up delimiter
                mStream.reset();
            }
        }

        return new String(buffer.toByteArray(), StandardCharsets.US_ASCII);
    }

    public String readFieldAsString() {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int b = mStream.read();

        while(b != -1 && b != FIELD_SEPERATOR && b != BLOCK_DELIMITER) {

            buffer.write((byte) b);
            mStream.mark(-1); // mark current position
            b = mStream.read();
        }

        // A field separator is consumed, but a block delimiter after data is left unread, so the
        // next field read returns an empty string and consumes it.
        if(b == BLOCK_DELIMITER) {

            if(buffer.toByteArray().length != 0) {

                // reset so reader can pick up delimiter
                mStream.reset();
            }

        }

        return new String(buffer.toByteArray(), StandardCharsets.US_ASCII);
    }

    /**
     * Same framing as readFieldAsString and same date decoding as readSubFieldAsDate; an empty
     * field gives null.
     */
    public Date readFieldAsDate() {

        Date ret = null;

        try {

            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int b = mStream.read();

            while (b != -1 && b != FIELD_SEPERATOR && b != BLOCK_DELIMITER) {

                buffer.write((byte) b);
                mStream.mark(-1); // mark current position
                b = mStream.read();
            }

            if(b == BLOCK_DELIMITER) {

                if(buffer.toByteArray().length != 0) {

                    // reset so reader can pick up delimiter
                    mStream.reset();
                }

            }

            if (buffer.toByteArray().length == 0) {

                return null;
            }

            // Read Date
            String hexStr = DataConverter.bytesToHex(buffer.toByteArray());

            int y = Integer.parseInt(hexStr.substring(0, 4));
            int m = Integer.parseInt(hexStr.substring(4, 6)) - 1;
            int d = Integer.parseInt(hexStr.substring(6, 8));

            Calendar calendar = Calendar.getInstance();

            calendar.set(y, m, d);

            ret = calendar.getTime();
        }
        catch (Exception e) {

        }

        return ret;
    }

    /**
     * Drains the rest of the stream to produce hex text, so any later read finds nothing.
     */
    @Override
    public String toString() {

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int b = mStream.read();

        while(b != -1){

            buffer.write((byte) b);
            b = mStream.read();
        }

        return DataConverter.bytesToHex(buffer.toByteArray());
    }

}
