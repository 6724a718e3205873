/*
 * Decodes an ISO 18013 byte array into an ISO18013CardInfo by walking one ISOByteStreamReader
 * through the fields in their fixed order, then copying the values into the card object.
 */
package com.garbezo.rosetta.lib.decoders.iso;

import com.garbezo.rosetta.lib.decoders.iso.lib.ISOByteStreamReader;

import java.util.Date;
import java.util.List;

public class ISO18013Parser {
    private static final String TAG = ISO18013Parser.class.getSimpleName();

    public static ISO18013CardInfo Parse(byte[] data) {

        ISO18013CardInfo cardInfo = new ISO18013CardInfo();
        ISOByteStreamReader stream = new ISOByteStreamReader(data);

        // Consumes everything up to and including the first block delimiter; the returned bytes
        // are dropped, so field reading starts after it.
        stream.readBlock();

        // Each read continues where the previous one stopped on the shared reader, so this order
        // must match the field order on the card.
        String surname = stream.readFieldAsString();
        String initials = stream.readFieldAsString();
        Date dob = stream.readFieldAsDate();
        Date issueDate = stream.readFieldAsDate();
        Date expiryDate = stream.readFieldAsDate();
        String licenseCountry = stream.readFieldAsString();
        String issuingAt =stream.readFieldAsString();
        String licenseNum = stream.readFieldAsString();

        // Consumes the whole restrictions field and its terminator, so the gender read starts on
        // the next field.
        List<ISO18013Restriction> restrictions = stream.readFieldAsRestrictions();
        String gender = stream.readFieldAsString();

        cardInfo.setSurname(surname);
        cardInfo.setInitials(initials);
        cardInfo.setDOB(dob);
        cardInfo.setDateIssued(issueDate);
        cardInfo.setExpiryDate(expiryDate);
        cardInfo.setCountryOfIssue(licenseCountry);
        cardInfo.setIssuingAuthority(issuingAt);
        cardInfo.setLicenseNo(licenseNum);
        cardInfo.setRestrictions(restrictions);
        // An empty or non-numeric gender field makes this throw, and the gender is then left unset.
        try {
            cardInfo.setGender(gender);
        } catch (NumberFormatException e) {
            // Keep the other decoded fields.
        }

        return cardInfo;

    }
}
