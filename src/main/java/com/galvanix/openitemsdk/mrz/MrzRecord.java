/*
 * Public mutable fields for the document number, issuing country, names, birth and expiry dates
 * and sex, which concrete MRZ record types extend.
 */
package com.galvanix.openitemsdk.mrz;

import com.galvanix.openitemsdk.mrz.types.MrzDate;
import com.galvanix.openitemsdk.mrz.types.MrzSex;

/**
 * The fields every machine-readable zone (ICAO 9303) carries.
 */
public abstract class MrzRecord {
    public String documentNumber;
    public String issuingCountry;
    public String surname;
    public String givenNames;
    public MrzDate dateOfBirth;
    public MrzSex sex;
    public MrzDate expirationDate;
}
