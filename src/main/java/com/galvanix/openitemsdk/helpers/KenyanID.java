package com.galvanix.openitemsdk.helpers;

import com.galvanix.openitemsdk.mrz.MrzRecord;
import com.galvanix.openitemsdk.mrz.records.MrtdTd1;
import com.galvanix.openitemsdk.mrz.types.MrzDate;

public class KenyanID
{
    // Document number
    public String documentNumber;

    // Identification number
    public String identificationNumber;

    public String issuingCountry;

    // Surname
    public String surname;

    // Given names
    public String firstNames;

    public MrzDate dateOfBirth;

    // Sex (male, female or unspecified)
    public char sex;

    // Date of expiration of the document
    public MrzDate dateOfExpiration;

    // Create KenyaID from the MrzRecord
    public KenyanID(
            MrzRecord mrzRecord
    ) {
        // Throws ClassCastException unless the record is an MrtdTd1.
        MrtdTd1 mrz = (MrtdTd1)mrzRecord;

        // Identification number: optional2 without its last character
        identificationNumber = mrz.optional2.substring(0, mrz.optional2.length() - 1);

        // Document number
        documentNumber = mrzRecord.documentNumber;

        // Issuing country
        issuingCountry = mrzRecord.issuingCountry;

        // Surname
        surname = mrzRecord.surname;

        // Given names
        firstNames = mrzRecord.givenNames;

        // Date of birth
        dateOfBirth = mrzRecord.dateOfBirth;

        // Sex (male, female or unspecified)
        sex = mrzRecord.sex.mrz;

        // Date of expiry
        dateOfExpiration = mrzRecord.expirationDate;
    }
}
