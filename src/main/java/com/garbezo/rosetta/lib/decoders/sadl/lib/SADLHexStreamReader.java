/*
 * Reads fixed-width fields from the string that DataConverter.bytesToHex builds, either from raw
 * bytes or from what an SADLByteStreamReader has left. read(length) takes that many characters and
 * answers null when the next character is 'A' or input has ended. readDateTime reads eight
 * characters and parses them as yyyyMMdd.
 */
package com.garbezo.rosetta.lib.decoders.sadl.lib;

import android.util.Log;

import com.garbezo.rosetta.lib.utils.DataConverter;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SADLHexStreamReader extends StringReader {
    public static final String TAG = "SADLHexStreamReader";

    private static final char NO_DATA_N = 'A';

    public SADLHexStreamReader(SADLByteStreamReader reader){
        super(reader.toString());
    }

    public SADLHexStreamReader(byte[] data){
        super(DataConverter.bytesToHex(data));
        String hex = DataConverter.bytesToHex(data);
        Log.d(TAG,hex);
    }

    public String read(int length) throws IOException {
        StringBuilder parsedString = new StringBuilder();

        int c = read();
        Log.d(TAG, "[Read]: " + (char) c);

        // A leading 'A' or end of input gives null, and that character stays consumed.
        if(c != -1 && c != NO_DATA_N){
            for(int i = 0 ; i < length ; i++){
                parsedString.append((char) c);
                // Marks the spot after each appended character, and the reset below returns there
                // to undo the one-character lookahead. So read(2) on "2019" returns "20" and
                // leaves "19" unread.
                mark(length+1);
                c = read();
            }
        } else {
            return null;
        }
        reset();
        return parsedString.toString();
    }

    public Date readDateTime() throws IOException {
        // SimpleDateFormat is lenient by default, so out-of-range parts such as month 13 roll over
        // instead of failing; only unparsable text reaches the catch and yields null.
        DateFormat dateformat = new SimpleDateFormat("yyyyMMdd");

        String strDate = read(8);

        Log.d("ReadDateTime", Math.random() + " " + strDate);

        if(strDate != null) {
            try {
                return dateformat.parse(strDate);
            } catch (Exception e) {
                Log.e(TAG, "Failed to Parse Datetime");
            }
        }
        return null;
    }

}
