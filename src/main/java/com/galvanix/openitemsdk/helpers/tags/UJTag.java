/*
 * Parses a tag's data into a serial number, a name and fingerprint images. It first reads
 * length-prefixed fields from the whole raw hex string. If that fails, it reads fixed sector and
 * block hex strings instead. The results go into fields inherited from the base class. A failure
 * in the second parser becomes UnsupportedTagException, which parseData turns into null.
 */
package com.galvanix.openitemsdk.helpers.tags;

import android.text.TextUtils;

import com.galvanix.openitemsdk.helpers.BinUtils;
import com.galvanix.openitemsdk.helpers.Logger;
import com.rscja.deviceapi.RFIDWithISO14443A;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class UJTag extends DataTag {
    /**
     * Reader settings for this tag kind: the key type, S70 card type and a six-byte key written as
     * 12 hex digits, exposed through the static getters.
     */
    static final RFIDWithISO14443A.KeyType keyType = RFIDWithISO14443A.KeyType.TypeA;
    static final RFIDWithISO14443A.TagType tagType = RFIDWithISO14443A.TagType.S70;
    static final String key = "FFFFFFFFFFFF";

    public static RFIDWithISO14443A.KeyType getKeyType() {
        return keyType;
    }

    public static RFIDWithISO14443A.TagType getTagType() {
        return tagType;
    }

    private final static String TAG = UJTag.class.getSimpleName();

    public UJTag(DataTag tag) throws UnsupportedTagException {
        super(tag.getTagIdHex());

        try {
            // new method: each field is a version byte, a 2-byte little-endian length and the data
            byte[] all = BinUtils.hexStringToByteArray(tag.rawData());
            byte versionSN = all[0];
            // Each length is the low byte plus the next byte shifted left by 8. For example,
            // all[1]=0x0A and all[2]=0x00 give 10, so the serial is bytes 3 to 12. The name header
            // still sits at the fixed offset 27, so the serial slot is fixed in size.
            byte[] sn = Arrays.copyOfRange(all, 3, ((short) all[1] & 0xFF | all[2] << 8) + 3);
            byte versionName = all[27];
            byte[] name = Arrays.copyOfRange(all, 30, ((short) all[28] & 0xFF | all[29] << 8) + 30);
            byte versionImage1 = all[50];
            // Image 2's header follows image 1 directly. For example, length 0x0200 (512) puts
            // image 1 at bytes 53 to 564, the next header at 565 and image 2's data from 568.
            int image1End = ((short) all[51] & 0xFF | all[52] << 8) + 53;
            // A read past the array end throws and drops to the fallback parser, but copyOfRange
            // zero-pads if a length runs past the end.
            byte[] image1 = Arrays.copyOfRange(all, 53, image1End);
            byte versionImage2 = all[image1End];
            int image2Start = image1End + 3;
            byte[] image2 = Arrays.copyOfRange(all, image2Start, ((short) all[image1End + 1] & 0xFF | all[image1End + 2] << 8) + image2Start);

            String SN = null;
            try {
                SN = new String(sn, "UTF-8").trim();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            String Name = null;
            try {
                Name = new String(name, "UTF-8").trim();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // The first word is taken as initials and the rest as the last name. For example, "J K
            // Smith" gives "J" and "K Smith". A single word leaves the initials empty, which the
            // check below rejects.
            String[] parsedName = Name.split("\\s+");
            String initialsName = (parsedName.length > 1 ? parsedName[0] : "");
            String[] lastName = new String[parsedName.length > 1 ? parsedName.length - 1 : parsedName.length];
            System.arraycopy(parsedName, parsedName.length > 1 ? 1 : 0, lastName, 0, parsedName.length > 1 ? parsedName.length - 1 : parsedName.length);

            String lastNameString = "";
            for (int i = 0; i < lastName.length; i++) {
                String word = lastName[i];
                lastNameString += (lastNameString == "" ? "" : " ") + word;
            }

            lastNameString = lastNameString.replaceFirst("^ +(?!$)", "");

            // Build Name
            String fullName = initialsName + " " + lastNameString;
            String[] parsedName2 = fullName.split(" ");
            // Three or more words join the first two as first names: "J K Smith" gives "JK" and
            // "Smith", while "J Smith" gives initials "J" and last name "Smith".
            if (parsedName2.length > 2) {
                FirstNames = parsedName2[0] + parsedName2[1];
                LastName = TextUtils.join(" ", Arrays.copyOfRange(parsedName2, 2, parsedName2.length));
            } else {
                Initials = initialsName;
                LastName = lastNameString;
            }

            // Fields set here stay set if the check below fails, and the fallback overwrites only
            // the fields it assigns itself.
            SerialNumber = SN;

            // Check if SN and Name was parsed correctly
            if (TextUtils.isEmpty(SN) || TextUtils.isEmpty(initialsName) || TextUtils.isEmpty(lastNameString)) {
                // An empty serial or name part throws, so the catch below moves on to the fallback
                // parser.
                throw new Exception();
            }

            // Fingerprints are added only after the serial and name checks pass.
            Fingerprints.add(image1);
            Fingerprints.add(image2);

            return;
        } catch (Exception e) {
            Logger.w(TAG, "Parsing error. Trying string parser as fallback.", e);
        }

        // old method
        try {
            // The scanned tag's block map is shared so getHexData on this object reads the scanned
            // blocks.
            hexData = tag.hexData;

            String s1188hex = tag.getHexData(1, 0);
            String s1288hex = tag.getHexData(1, 1);
            String s1388hex = tag.getHexData(1, 2);
            String s2088hex = tag.getHexData(2, 0);

            String sn1188hex = BinUtils.hexToUTF8(s1188hex);
            // The first three decoded characters are skipped, and then non-digits at both ends are
            // stripped, so only the digit run is kept.
            if (sn1188hex.length() > 3)
                sn1188hex = sn1188hex.substring(3);
            sn1188hex = sn1188hex.replaceAll("^\\D+", "");
            sn1188hex = sn1188hex.replaceAll("\\D+$", "");

            // Initials come from the last six hex digits of sector 1 block 1, with leading zero
            // digits and trailing whitespace removed.
            String init1288hex = (s1288hex.length() >= 6 ? s1288hex.substring(s1288hex.length() - 6, s1288hex.length()) : s1288hex);
            init1288hex = BinUtils.hexToUTF8(init1288hex.replaceFirst("^0+(?!$)", ""));
            init1288hex = init1288hex.replaceFirst("\\s++$", "");

            String name1388hex;
            // A block ending in 00 holds the whole name. Otherwise the name runs on into sector 2
            // block 0. Either way the decoded text is cut at its first NUL.
            if (s1388hex.endsWith("00")) {
                name1388hex = BinUtils.hexToUTF8(s1388hex.replaceFirst("^(00)+(?!$)", "")).split("\0")[0];
            } else {
                name1388hex = BinUtils.hexToUTF8(s1388hex + s2088hex).split("\0")[0];
            }
            name1388hex = name1388hex.replaceFirst("^ +(?!$)", "");

            // Build Name
            String fullName = init1288hex + " " + name1388hex;
            String[] parsedFullName = fullName.split(" ");
            if (parsedFullName.length > 2) {
                FirstNames = parsedFullName[0] + parsedFullName[1];
                LastName = TextUtils.join(" ", Arrays.copyOfRange(parsedFullName, 2, parsedFullName.length));
            } else {
                Initials = init1288hex;
                LastName = name1388hex;
            }

            SerialNumber = sn1188hex;

            // Check if SN and Name was parsed correctly
            if (TextUtils.isEmpty(sn1188hex) || TextUtils.isEmpty(init1288hex) || TextUtils.isEmpty(name1388hex)) {
                throw new Exception();
            }
        } catch (Exception e) {
            // Any failure here, including a block missing from the map, is reported as this tag
            // kind not being compatible.
            throw new UnsupportedTagException(UJTag.class.getSimpleName() + " not compatible.");
        }
    }


    @Override
    public String getFullName() {
        // FirstNames wins when it is set; otherwise the initials are used.
        return (TextUtils.isEmpty(FirstNames) ? Initials : FirstNames) + " " + LastName;
    }

    @Override
    public String toString() {
        return String.format("%s: TagID(16) = %s; ID = %s; Name = %s; Data = %s", UJTag.class.getSimpleName(), getTagIdHex(), SerialNumber, getFullName(), rawData());
    }

    public static UJTag parseData(DataTag tag) {
        try {
            return new UJTag(tag);
        } catch (UnsupportedTagException e) {
            return null;
        }
    }

    public static String getKey() {
        return key;
    }
}
