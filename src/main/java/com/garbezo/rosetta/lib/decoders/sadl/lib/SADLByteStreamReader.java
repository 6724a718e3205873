/*
 * Splits ASCII text fields out of a byte stream, where byte 0xE0 ends a field and byte 0xE1 marks
 * absent data. Each readString call picks up where the last one stopped, so fields must be read in
 * stream order. toString drains every remaining byte into DataConverter.bytesToHex, so it must
 * come after the last readString; SADLHexStreamReader's constructor calls it.
 */
package com.garbezo.rosetta.lib.decoders.sadl.lib;

import com.garbezo.rosetta.lib.utils.DataConverter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class SADLByteStreamReader {
    public static final String TAG = "SADLStreamReader";
    private ByteArrayInputStream mStream;
    public static final int SEPERATOR = 0xE0;
    public static final int NO_DATA = 0xE1;

    public SADLByteStreamReader(ByteArrayInputStream is){
        mStream = is;
    }

    /**
     * Read Raw string bytes till the
     * Seperator (TAG:224), or until no
     * more data is available
     */
    public String readString(){
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        int b = mStream.read();
        while(b != -1 && b != SEPERATOR && b != NO_DATA) {
            buffer.write((byte) b);
            // ByteArrayInputStream ignores the limit, so this just marks the spot after the last
            // data byte for the rewind below.
            mStream.mark(-1);
            b = mStream.read();
        }

        if(b == NO_DATA){
            if(buffer.toByteArray().length == 0){
                //Leave it unread if string is empty
            } else {
                // Rewinds to just before the 0xE1 so the next call sees it. For bytes 'A','B',0xE1
                // this call returns "AB", and the next call returns an empty string and consumes
                // the 0xE1.
                mStream.reset();
            }
        }

        return new String(buffer.toByteArray(), StandardCharsets.US_ASCII);
    }

    @Override
    public String toString() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int b = mStream.read();
        while(b != -1){
            buffer.write((byte)b);
            b = mStream.read();
        }

        return  DataConverter.bytesToHex(buffer.toByteArray());
    }
}
