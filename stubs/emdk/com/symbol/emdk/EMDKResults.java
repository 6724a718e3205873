// Stand-in for the Zebra EMDK for Android (com.symbol.emdk, not served here): the answer to an
// EMDK request.
package com.symbol.emdk;

public class EMDKResults {
    public enum STATUS_CODE {
        SUCCESS,
        FAILURE
    }

    public STATUS_CODE statusCode;

    EMDKResults(STATUS_CODE statusCode) {
        this.statusCode = statusCode;
    }
}
