package com.galvanix.openitemsdk.mrz.types;

/**
 * The sex field of an MRZ, with the character it is written as.
 */
public enum MrzSex {
    Male('M'),
    Female('F'),
    Unspecified('<');

    /**
     * The character written in the MRZ sex position. Unspecified is written as the filler '<'.
     */
    public final char mrz;

    MrzSex(char mrz) {
        this.mrz = mrz;
    }
}
