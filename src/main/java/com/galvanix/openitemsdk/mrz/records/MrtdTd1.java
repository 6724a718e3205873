package com.galvanix.openitemsdk.mrz.records;

import com.galvanix.openitemsdk.mrz.MrzRecord;

/**
 * A three-line TD1 identity card MRZ; optional2 is the optional data of its second line.
 */
public class MrtdTd1 extends MrzRecord {
    /**
     * Optional data from the second TD1 line. It is null until set; the other fields come from
     * MrzRecord.
     */
    public String optional2;
}
