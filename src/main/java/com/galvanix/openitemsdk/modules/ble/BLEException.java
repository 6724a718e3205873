/*
 * Carries a numeric failure reason for BLE gate triggers, with a fixed text for each known reason.
 * As a Parcelable it can travel in an Intent or a Bundle, and the parceled form holds only the
 * reason. getMessage turns the reason into text, and getCause wraps that text in a new Throwable
 * on each call.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.os.Parcel;
import android.os.Parcelable;

public class BLEException extends Exception implements Parcelable {

    private int mReason;

    /**
     * Reason codes. No constant is defined for 8 or 12, and getMessage has no text for 14 to 17 or
     * 19 to 21, so those reasons read as "Unknown Exception".
     */
    public static final int BLE_REASON_FAILED_ACCESS_SCHEDULE = 1;
    public static final int BLE_REASON_FAILED_ACCESS_GATEMAGIC = 2;
    public static final int BLE_REASON_FAILED_ACCESS_LOCKED = 3;
    public static final int BLE_REASON_FAILED_ACCESS_SUSPENDED = 4;
    public static final int BLE_REASON_FAILED_COUNTS_DEPLETED = 5;
    public static final int BLE_REASON_FAILED_PIN_OUT_OF_RANGE = 6;
    public static final int BLE_REASON_FAILED_WRONG_PIN = 7;
    public static final int BLE_REASON_FAILED_WRONG_SERIAL = 9;
    public static final int BLE_REASON_FAILED_WRONG_GATE_INFO = 10;
    public static final int BLE_REASON_FAILED_MESSAGE_EXPIRED = 11;
    public static final int BLE_REASON_FAILED_DECRYPTION_FAILED = 13;
    public static final int BLE_REASON_FAILED_GATE_CONFIGURATION_EXCEPTION = 18;
    public static final int BLE_REASON_FAILED_TRIGGER_EXCEPTION = 14;
    public static final int BLE_REASON_FAILED_BLE_EXCEPTION = 15;
    public static final int BLE_REASON_FAILED_GATE_NOT_FOUND = 16;
    public static final int BLE_REASON_FAILED_BLE_SCAN = 17;
    public static final int BLE_REASON_FAILED_CONNECTION = 19;
    public static final int BLE_REASON_FAILED_TRANSACTION_CANCELLED = 20;
    public static final int BLE_REASON_FAILED_TIMEOUT = 21;
    public static final int BLE_REASON_FAILED_INTERNAL = 22;

    public static final Creator<BLEException> CREATOR = new Creator<BLEException>() {

        @Override
        public BLEException createFromParcel(Parcel source) {
            return new BLEException(source);
        }

        @Override
        public BLEException[] newArray(int size) {
            return new BLEException[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the reason is written. On the reading side the message is rebuilt from the reason,
        // and the stack trace is not carried over.
        dest.writeInt(getReason());
    }

    /**
     * Reads the single int written by writeToParcel, so both methods must keep the same order and
     * type.
     */
    private BLEException(Parcel in) {
        setReason(in.readInt());
    }

    public BLEException(int reason) {
        mReason = reason;
    }

    @Override
    public String getMessage() {
        // Any reason outside the cases below, including reasons from a newer gate, falls through
        // to "Unknown Exception".
        String msg = "";
        int reason = getReason();
        switch (reason) {
            case BLE_REASON_FAILED_ACCESS_GATEMAGIC:
                msg = "Gate Magic Exception";
                break;
            case BLE_REASON_FAILED_ACCESS_LOCKED:
                msg = "Gate Magic Locked";
                break;
            case BLE_REASON_FAILED_ACCESS_SCHEDULE:
                msg = "Schedule Exception";
                break;
            case BLE_REASON_FAILED_DECRYPTION_FAILED:
                msg = "Decryption Failed";
                break;
            case BLE_REASON_FAILED_COUNTS_DEPLETED:
                msg = "Counts Depleted";
                break;
            case BLE_REASON_FAILED_PIN_OUT_OF_RANGE:
                msg = "Pin Out of Range";
                break;
            case BLE_REASON_FAILED_WRONG_PIN:
                msg = "Wrong Pin";
                break;
            case BLE_REASON_FAILED_ACCESS_SUSPENDED:
                msg = "Access Suspended";
                break;
            case BLE_REASON_FAILED_WRONG_GATE_INFO:
                msg = "Wrong Gate Info";
                break;
            case BLE_REASON_FAILED_WRONG_SERIAL:
                msg = "Wrong Serial Number";
                break;
            case BLE_REASON_FAILED_MESSAGE_EXPIRED:
                msg = "Message Expired";
                break;
            case BLE_REASON_FAILED_GATE_CONFIGURATION_EXCEPTION:
                msg = "Gate Configuration Exception";
                break;
            case BLE_REASON_FAILED_INTERNAL:
                msg = "Internal System Error";
                break;
            default:
                msg = "Unknown Exception";
                break;
        }

        return msg;
    }

    public void setReason(int reason) {
        this.mReason = reason;
    }

    @SuppressWarnings("SynchronizeOnNonFinalField")
    @Override
    public synchronized Throwable getCause() {
        // A new Throwable is built on each call, so the cause is never null and is never the same
        // object twice. It carries only the message text.
        return new Throwable("BleException: " + getMessage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getReason() {
        return mReason;
    }
}
