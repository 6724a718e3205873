/*
 * Records the outcome of one local BLE gate trigger and carries it between Android components as a
 * Parcelable. An attached BLERequest supplies gate, serial, contact, message type and extra data,
 * and the getters return an empty string or -1 while no request is attached. The duration holds
 * the negated start time until the first setResponse or setResultCode call, which turns it into
 * elapsed milliseconds. The result code and text come from setResultCode, a Throwable, or a parsed
 * BLEResponse. Getters fall back to the response, or to a generated encryption-failure response
 * when none is stored.
 */
package com.galvanix.openitemsdk.modules.ble;

import android.os.Parcel;
import android.os.Parcelable;

import com.galvanix.openitemsdk.helpers.StringHelper;

import java.util.Date;

public class BLELocalTriggerInfo implements Parcelable {
    /**
     * Zero matches BLEResponse's success code; each non-zero code below has a label that
     * setResult(int) fills in when no text is set yet.
     */
    public static final int BLE_REASON_SUCCESS = 0;
    public static final int BLE_REASON_FAILED_TRIGGER_EXCEPTION = 14;
    public static final int BLE_REASON_FAILED_BLE_EXCEPTION = 15;
    public static final int BLE_REASON_FAILED_GATE_NOT_FOUND = 16;
    public static final int BLE_REASON_FAILED_BLE_SCAN = 17;
    public static final int BLE_REASON_FAILED_ENCRYPTION_EXCEPTION = 18;

    public int attempt;
    public BLERequest request;
    /**
     * -1 means no code yet; setResponse only adopts the response's code while this holds, and
     * getResultCode falls back to the response on it.
     */
    public int resultCode = -1;
    public String result;
    public String token;
    public BLEResponse response;
    /**
     * Negative start time until completed, then elapsed milliseconds; e.g. built at time 1000 and
     * completed at 1250 gives -1000 + 1250 = 250.
     */
    public long duration ;
    public int rssi;

    /**
     * Reads in exactly the order writeToParcel writes. setResultCode runs first while duration is
     * still 0, so no time is added, and any label it derives is replaced by the result string read
     * next.
     */
    private BLELocalTriggerInfo(android.os.Parcel in) {
        setResultCode(in.readInt());
        setAttempt(in.readInt());
        setResult(in.readString());
        setToken(in.readString());
        setDuration(in.readLong());
        setRssi(in.readInt());
        response = in.readParcelable(BLEResponse.class.getClassLoader());
        request = in.readParcelable(BLERequest.class.getClassLoader());
    }

    public BLELocalTriggerInfo() {
        // Negating the start time lets a later completion get elapsed time by adding the current
        // time once.
        this.duration = -(new Date().getTime());
    }

    public BLELocalTriggerInfo(BLERequest request) {
        // Chains to the no-argument constructor so the duration clock starts here too.
        this();
        setRequest(request);
    }

    public String getGate() {
        return (request != null)? request.getGate() : "";
    }

    public String getContactGUID() {
        return (request != null)? request.getContactGUID() : "";
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return this.token;
    }

    public String getSerialNo() {
        return (request != null)? request.getSerialNo() : "";
    }

    public int getGateType() {
        return (request != null)? request.getGateType() : -1;
    }

    public void setAttempt(int attempt) {
        this.attempt = attempt;
    }

    public int getAttempt()  {
        return this.attempt;
    }

    public int getMessageType() {
        return (request != null)? request.getMessageType() : -1;
    }

    public String getExtraData() {
        return (request != null)? request.getExtraData() : "";
    }

    public void setResponse(String cbResponse) {
        // Completes the elapsed-time sum started in the constructor. Setting a result code also
        // completes it; only the first completion adds the current time.
        if (duration < 0) duration += new Date().getTime();
        this.response = new BLEResponse(cbResponse);
        // An explicitly set code keeps priority. setResultCode may store a generic label, but the
        // response's own text then replaces it.
        if(resultCode == -1) {
            setResultCode(response.getResultCode());
            setResult(response.getResult());
        }
    }

    public BLEResponse getResponse() {
        // Without a stored response a new failure response with
        // BLE_REASON_FAILED_ENCRYPTION_EXCEPTION is built on each call, so getResultCode and
        // getResult report that failure when nothing was set.
        return (this.response != null)? this.response : new BLEResponse(BLE_REASON_FAILED_ENCRYPTION_EXCEPTION);
    }

    public void setResultCode(int resultCode) {
        this.resultCode   = resultCode;
        this.setResult(resultCode);
    }

    private void setResult(int resultCode) {
        // Runs on every setResultCode call; the current time is only added while the duration
        // still holds the negative start value from the constructor.
        if (duration < 0) duration += new Date().getTime();
        // Earlier text is kept. Codes without a case, including 0, leave the text empty, so
        // getResult then reads the response's text instead.
        if(StringHelper.isNullOrEmpty(result)) {
            String sResult = "";
            switch (resultCode) {
                case BLE_REASON_FAILED_TRIGGER_EXCEPTION:
                    sResult = "Trigger Exception";
                    break;
                case BLE_REASON_FAILED_BLE_EXCEPTION:
                    sResult = "BLE Failure Exception";
                    break;
                case BLE_REASON_FAILED_GATE_NOT_FOUND:
                    sResult = "Gate Not Found Exception";
                    break;
                case BLE_REASON_FAILED_ENCRYPTION_EXCEPTION:
                    sResult = "Token Encryption Exception";
                    break;
                case BLE_REASON_FAILED_BLE_SCAN:
                    sResult = "BLE Scan Exception";
                    break;
            }
            setResult(sResult);
        }
    }

    public void setResult(Throwable t) {
        // Stores only the throwable's text; the code is untouched and may still come from the
        // response.
        setResult(t.toString());
    }

    private void setResult(String result) {
        this.result = result;
    }

    public int getResultCode() {
        // Falls back to getResponse() when neither a result code nor a response has been set;
        // writeToParcel calls this first.
        return (this.resultCode != -1)? this.resultCode : this.getResponse().getResultCode();
    }

    public String getResult() {
        return (!StringHelper.isNullOrEmpty(result))? result : this.getResponse().getResult();
    }

    public void setRequest(BLERequest request) {
        this.request = request;
    }

    public BLERequest getRequest() { return this.request; }

    public long getDuration() { return this.duration; }

    private void setDuration(long duration) {
        this.duration = duration;
    }

    public int getRssi() {
        return this.rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public static final Parcelable.Creator<BLELocalTriggerInfo> CREATOR
            = new Parcelable.Creator<BLELocalTriggerInfo>() {

        public BLELocalTriggerInfo createFromParcel(android.os.Parcel in) {
            return new BLELocalTriggerInfo(in);
        }

        public BLELocalTriggerInfo[] newArray(int size) {
            return new BLELocalTriggerInfo[size];
        }
    };

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Writes derived values, so an unset code or empty text is parcelled as the response
        // fallback; the order must match the private constructor.
        dest.writeInt(this.getResultCode());
        dest.writeInt(this.getAttempt());
        dest.writeString(this.getResult());
        dest.writeString(this.getToken());
        dest.writeLong(this.getDuration());
        dest.writeInt(this.getRssi());
        dest.writeParcelable(response,flags);
        dest.writeParcelable(request,flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
