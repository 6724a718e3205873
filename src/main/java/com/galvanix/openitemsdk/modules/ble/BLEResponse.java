/*
 * Turns a raw BLE reply into a numeric result code and, when that code is non-zero, a BLEException
 * built from the code. The string constructor parses the code from the hex digits at indices 21
 * and 22. The int constructor wraps a known code with an empty reply. Parcelling writes the code,
 * the reply and the exception. When reading a parcel, a failing exception read leaves the
 * exception null.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.os.Parcel;
import android.os.Parcelable;

public class BLEResponse implements Parcelable {
    public static final int BLE_REASON_SUCCESS = 0;
    public String response;
    public BLEException exception;
    public int result;

    /**
     * Reads in the order writeToParcel writes; an error while reading the nested exception is
     * swallowed.
     */
    private BLEResponse(Parcel in) {
        this.setResult(in.readInt());
        this.setResponse(in.readString());
        BLEException ble;
        try {
            ble = in.readParcelable(BLEException.class.getClassLoader());
        }
        catch(Exception exc) {
            ble = null;
        }
        this.setException(ble);
    }

    public boolean isSuccessful() {
        // Same test as wasSuccessful, through the getter.
        return this.getResultCode() == BLE_REASON_SUCCESS;
    }

    /**
     * The reply needs at least 23 characters with hex digits at indices 21 and 22; e.g. "0F" there
     * yields code 15. A shorter or non-hex reply throws from parseResultCode.
     */
    public BLEResponse(String response) {
        this.setResponse(response);
        this.setResult(parseResultCode(response));
        if(!this.wasSuccessful()) this.setException(new BLEException(this.result));
    }

    public BLEResponse(int resultCode) {
        this.setResponse("");
        this.setResult(resultCode);
        if(!this.wasSuccessful()) this.setException(new BLEException(resultCode));
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getResponse() {
        return this.response;
    }

    public int getResultCode() {
        return this.result;
    }

    public String getResult() {
        // For a non-zero code this reads the stored exception's message, which both public
        // constructors set whenever the code is non-zero.
        return this.result == BLE_REASON_SUCCESS? "Triggered Successfully" : this.exception.getMessage();
    }

    public BLEException getCause() {
        return this.exception;
    }

    private int parseResultCode(String result) {
        return Integer.parseInt(result.substring(21,23),16);
    }

    public void setResult(int resultCode) {
        this.result = resultCode;
    }

    public boolean wasSuccessful() {
        return this.result == BLE_REASON_SUCCESS;
    }

    public void setException(BLEException ex) {
        this.exception = ex;
    }

    public BLEException getException() {
        return this.exception;
    }

    public static final Parcelable.Creator<BLEResponse> CREATOR
            = new Parcelable.Creator<BLEResponse>() {

        public BLEResponse createFromParcel(Parcel in) {
            return new BLEResponse(in);
        }

        public BLEResponse[] newArray(int size) {
            return new BLEResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.getResultCode());
        out.writeString(this.getResponse());
        out.writeParcelable(exception,flags);
    }
}
