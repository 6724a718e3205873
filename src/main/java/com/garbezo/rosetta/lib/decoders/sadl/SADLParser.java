/*
 * Decodes a raw licence byte array into a DriversLicense. parse strips the leading control bytes,
 * reads the segment headers to find where each segment's data starts and how long it is, checks
 * that the first three segments fit inside the data, and then decodes them by position: segment 0
 * through a string reader, segment 1 through a hex reader, and segment 2 only logged. Values from
 * the first two segments are combined into a Person and the license builder. A single lazily
 * created instance is shared, and it keeps no per-call state, as its offsets never change.
 */
package com.garbezo.rosetta.lib.decoders.sadl;

import android.util.Log;

import com.garbezo.rosetta.lib.decoders.sadl.lib.SADLByteStreamReader;
import com.garbezo.rosetta.lib.decoders.sadl.lib.SADLHexStreamReader;
import com.garbezo.rosetta.lib.decoders.sadl.model.DriversLicense;
import com.garbezo.rosetta.lib.decoders.sadl.model.Person;
import com.garbezo.rosetta.lib.utils.DataConverter;
import com.garbezo.rosetta.lib.utils.SafeDateFormat;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Date;

public class SADLParser {

    public static final String TAG = "Parse";
    private static SADLParser mInstance;
    private static final int BLOCK_SIZE = 128; // Block size in bytes
    private static final int RCB_SIZE = 5; // Controls byte size on each block
    private static final int BLOCK_MINUS_RCB_SIZE = BLOCK_SIZE - RCB_SIZE;
    /**
     * Index of the byte holding the segment count, counted after the control bytes are stripped;
     * headers start one byte later, at initialSegmentOffset.
     */
    private int segmentOffset = 3;
    private int initialSegmentOffset = segmentOffset + 1;

    /**
     * Location of one segment: mType is the header's low six bits, mSize its length, and
     * mDataOffset its absolute start in the stripped data.
     */
    private class DataSegment {
        public int mType;
        public int mSize;
        public int mDataOffset;
    }

    /**
     * Raw strings from segment 0, with four slots each for vehicle classes and their restrictions.
     */
    private class Segment0 {

        String surname;
        String initials;
        String professionalDriverPermitCode;
        String[] vehicleClasses = new String[4];
        String[] vehicleRestrictions = new String[4];
        String licenseNumber;
        String identificationNumber;
        String countryOfIssueID;
        String countryOfIssueDrivers;
    }


    /**
     * Values from segment 1; restrictions has two slots, but parseSegment1 fills only the first,
     * so the second stays null.
     */
    private class Segment1 {

        Date professionalDriverPermitExpiryDate;
        String issueNumber;
        String idNumberType;
        Date dateOfBirth;
        String gender;
        Date validFrom;
        Date validTo;
        Date[] licenseIssueDate = new Date[4];
        String[] restrictions = new String[2];
    }

    private class Segment2 {

        Byte[] image;
    }

    private SADLParser() {

    }

    /**
     * Lazily creates the shared parser on first use; later calls return the same object.
     */
    public static SADLParser getInstance() {

        if(mInstance == null) {
            mInstance = new SADLParser();
        }

        return mInstance;
    }

    public DriversLicense parse(byte[] data) throws IOException {

        // Needs at least RCB_SIZE bytes, since stripControlBytes allocates in.length - RCB_SIZE
        // and a negative size would throw.
        if (data == null || data.length < RCB_SIZE) {
            throw new IOException("License data too short");
        }

        data = stripControlBytes(data);

        // data[segmentOffset] must exist, since getDataSegments reads the segment count from it.
        if (data.length <= segmentOffset) {
            throw new IOException("License data too short");
        }

        DataSegment[] segments = getDataSegments(data);

        // parseSegments indexes segments 0, 1 and 2 directly, so fewer would fail there.
        if (segments.length < 3) {
            throw new IOException("License data has too few segments");
        }

        for (int i = 0; i < 3; i++) {
            DataSegment ds = segments[i];

            // The end check is written as mDataOffset > length - mSize rather than mDataOffset +
            // mSize > length, so a large offset cannot overflow int and pass; each of the three
            // segments that passes can be copied with System.arraycopy without going out of
            // bounds.
            if (ds.mSize < 0 || ds.mDataOffset < 0 || ds.mDataOffset > data.length - ds.mSize) {
                throw new IOException("License segment " + i + " out of range");
            }
        }

        return parseSegments(data, segments);
    }

    /**
     * Drops the first RCB_SIZE bytes: 720 bytes in give 715 out, and every later offset is
     * relative to this stripped array.
     */
    private byte[] stripControlBytes(byte[] in) {

        byte[] ret = new byte[in.length - RCB_SIZE];

        // arraycopy
        System.arraycopy(in, RCB_SIZE, ret, 0, in.length - RCB_SIZE);

        return ret;
    }

    /**
     * Each header is 5 bytes: a type byte, then size bytes, then 2 skipped bytes. Data starts
     * right after all the headers; for example, 3 segments put data at 4 + 3*5 = 19.
     */
    private DataSegment[] getDataSegments(byte[] data) {

        ByteArrayInputStream buffer = new ByteArrayInputStream(data);
        int offset = segmentOffset;
        // The count is read unsigned, so a byte 0xFF means 255 headers, not -1.
        int numSegments = DataConverter.unsignedByte(data[offset]);
        // The data start counts 5 bytes per header, matching what the loop advances per header.
        int dataBegin = initialSegmentOffset + (numSegments * 5);
        int tmp = 0;

        DataSegment[] result = new DataSegment[numSegments];

        buffer.skip(initialSegmentOffset);

        for(int i = 0; i < numSegments; i++) {

            // read first byte
            tmp = buffer.read();

            result[i] = new DataSegment();

            // strip the top two bits, segment types are in the low 6 bits only
            result[i].mType = tmp & 0x3F;

            // read one byte
            tmp = buffer.read();

            // read another byte and join first & second byte
            int a = buffer.read();
            // The second byte keeps only its top two bits: a >> 6 turns 0xC5 into 3, dropping the
            // low six bits. If the data ends here, read() returns -1 and -1 >> 6 stays -1.
            byte[] sizeBytes = new byte[]{(byte)tmp, (byte)(a >> 6)};

            result[i].mSize = DataConverter.toInt16(sizeBytes, 0);
            // Segments follow each other in header order: with data at 19 and sizes 10 and 20,
            // segment 0 starts at 19 and segment 1 at 29.
            result[i].mDataOffset = dataBegin;

            // add segment size to add offset to dataBegin
            dataBegin += result[i].mSize;

            buffer.skip(2);
        }

        return result;
    }

    /**
     * Segments are taken by position, not by mType. Licence-level restrictions come from segment
     * 1, per-class restrictions from segment 0.
     */
    private DriversLicense parseSegments(byte[] data, DataSegment[] segments) throws IOException {

        DriversLicense.Builder builder = new DriversLicense.Builder();

        // Parse Segment0 and Segment1
        Segment0 segment0 = parseSegment0(data, segments[0]);
        Segment1 segment1 = parseSegment1(data, segments[1]);

        // Parse Segment2 (image)
        Segment2 segment2 = parseSegment2(data, segments[2]);

        Person person = new Person.Builder()
                .setInitials(segment0.initials)
                .setSurname(segment0.surname)
                .setID(segment0.identificationNumber)
                .setDOB(segment1.dateOfBirth)
                .setGender(segment1.gender)
                .setCountryOfIssueID(segment0.countryOfIssueID)
                .setIDNumberType(segment1.idNumberType)
                .build();

        builder.setPerson(person)
                .setLicenseNumber(segment0.licenseNumber)
                .setRestrictions(segment1.restrictions)
                .setVehicleClasses(segment0.vehicleClasses)
                .setVehicleRestrictions(segment0.vehicleRestrictions)
                .setCountryOfIssueDrivers(segment0.countryOfIssueDrivers)
                .setIssueNumber(segment1.issueNumber)
                .setDateValidFrom(segment1.validFrom)
                .setDateValidTo(segment1.validTo)
                .setProfessionalDriversPermitExpiryDate(segment1.professionalDriverPermitExpiryDate)
                .setProfressionalDriversPermitCode(segment0.professionalDriverPermitCode)
                .setLicenseIssueDates(segment1.licenseIssueDate);


        return builder.build();
    }

    private Segment0 parseSegment0(byte[] data, DataSegment ds) {

        Segment0 ret = new Segment0();
        byte[] segment = new byte[ds.mSize];

        System.arraycopy(data, ds.mDataOffset, segment, 0, ds.mSize);

        Log.d("Segment0", "-------------------");
        Log.d("Segment0", "Data Offset: " + ds.mDataOffset + " Data Size: " + ds.mSize); // debug
        Log.d("Segment0", DataConverter.bytesToHex(segment));

        ByteArrayInputStream buffer = new ByteArrayInputStream(segment);
        // Strings are read one after another, so these assignments must follow the segment's field
        // order: four vehicle classes, surname, initials, permit code, two countries, four vehicle
        // restrictions, licence number and ID number.
        SADLByteStreamReader stream = new SADLByteStreamReader(buffer);

        // Read strings
        ret.vehicleClasses[0] = stream.readString();
        ret.vehicleClasses[1] = stream.readString();
        ret.vehicleClasses[2] = stream.readString();
        ret.vehicleClasses[3] = stream.readString();
        ret.surname = stream.readString();
        ret.initials = stream.readString();
        ret.professionalDriverPermitCode = stream.readString();
        ret.countryOfIssueID = stream.readString();
        ret.countryOfIssueDrivers = stream.readString();
        ret.vehicleRestrictions[0] = stream.readString();
        ret.vehicleRestrictions[1] = stream.readString();
        ret.vehicleRestrictions[2] = stream.readString();
        ret.vehicleRestrictions[3] = stream.readString();
        ret.licenseNumber = stream.readString();
        ret.identificationNumber = stream.readString();

        Log.d("Segment0", "-------------------");
        Log.d("Segment0", "Surname: " + ret.surname);
        Log.d("Segment0", "Initials: " + ret.initials);
        Log.d("Segment0", "countryOfIssueID: " + ret.countryOfIssueID);
        Log.d("Segment0", "countryOfIssueDrivers: " + ret.countryOfIssueDrivers);

        return ret;
    }

    private Segment1 parseSegment1(byte[] data, DataSegment ds) throws IOException {

        Log.d("Segment1", "-------------------");

        Segment1 ret = new Segment1();
        byte[] segment = new byte[ds.mSize];

        System.arraycopy(data, ds.mDataOffset, segment, 0, ds.mSize);

        Log.d("Segment1", "Data Offset: " + ds.mDataOffset + " Data Size: " + ds.mSize); // debug


        // The hex reader is also consumed in order: ID type, four licence issue dates, one
        // restriction, permit expiry, issue number, birth date, validity dates and gender.
        SADLHexStreamReader stream = new SADLHexStreamReader(segment);

        SafeDateFormat dform  = new SafeDateFormat("yyyyMMdd");

        ret.idNumberType = stream.read(2);

        // Read dates

        ret.licenseIssueDate[0] = stream.readDateTime();
        ret.licenseIssueDate[1] = stream.readDateTime();
        ret.licenseIssueDate[2] = stream.readDateTime();
        ret.licenseIssueDate[3] = stream.readDateTime();

        ret.restrictions[0] = stream.read(2);

        ret.professionalDriverPermitExpiryDate = stream.readDateTime();
        ret.issueNumber = stream.read(2);
        ret.dateOfBirth = stream.readDateTime();
        ret.validFrom = stream.readDateTime();
        ret.validTo = stream.readDateTime();
        ret.gender = stream.read(2);

        Log.d("Segment1", "PrDP: " + ret.professionalDriverPermitExpiryDate);
        Log.d("Segment1", "Issue Number: "  + ret.issueNumber);
        Log.d("Segment1", "ID Number Type: " + ret.idNumberType);
        Log.d("Segment1", "Driver Restriction: " + ret.restrictions[0]);
        Log.d("Segment1", "Valid From: " + dform.format(ret.dateOfBirth));
        Log.d("Segment1", "Valid From: " + dform.format(ret.validFrom));
        Log.d("Segment1", "Valid From: " + dform.format(ret.validTo));
        Log.d("Segment1", "Driver Restriction: " + ret.restrictions[1]);
        Log.d("Segment1", "Gender: " + ret.gender);
        Log.d("Segment1", "-------------------");

        return ret;
    }

    /**
     * Copies the image bytes only to log them as hex and returns null, so parseSegments gets no
     * Segment2.
     */
    private Segment2 parseSegment2(byte[] data, DataSegment ds) {

        byte[] segment = new byte[ds.mSize];

        System.arraycopy(data, ds.mDataOffset, segment, 0, ds.mSize);

        Log.d("ImageSegment", DataConverter.bytesToHex(segment));

        return null;
    }

}
