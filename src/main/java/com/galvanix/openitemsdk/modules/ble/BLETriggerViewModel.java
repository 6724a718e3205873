/*
 * Keeps the state of a BLE gate trigger in a ViewModel. Request fields are read through the
 * current BLELocalTriggerInfo. doScan replaces that info with a fresh one, so timing and results
 * restart with each scan. retry counts attempts and posts the count, wrapped in an Event, through
 * LiveData to observers.
 */
package com.galvanix.openitemsdk.modules.ble;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BLETriggerViewModel extends ViewModel {
    private String mKey;
    private String mTimestamp;
    public int retries = 0;
    public boolean isBLEGate = false;
    /**
     * Fed by postValue in retry, so retry can run off the main thread; observers receive the
     * running retry count.
     */
    private MutableLiveData<Event<Integer>> mOnRetry = new MutableLiveData<>();

    private BLELocalTriggerInfo mTrigger;


    public BLETriggerViewModel() {
        mTrigger = new BLELocalTriggerInfo();
    }

    public void setRSSI(int rssi) {
        this.mTrigger.setRssi(rssi);
    }

    public LiveData<Event<Integer>> onRetry(){
        return mOnRetry;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public int getGateType() {
        return this.mTrigger.getGateType();
    }

    public String getKey() {
        return this.mKey;
    }

    public String getGate() {
        return this.mTrigger.getGate();
    }

    public String getTimestamp() {
        return this.mTimestamp;
    }

    public String getContactGUID() {
        return this.mTrigger.getContactGUID();
    }

    public int getMessageType() {
        return this.mTrigger.getMessageType();
    }

    public String getDeviceSerialNo() {
        return this.mTrigger.getSerialNo();
    }

    public String getExtraData() {
        return this.mTrigger.getExtraData();
    }

    public void setToken(String token) {
        this.mTrigger.setToken(token);
    }

    public BLELocalTriggerInfo getTrigger() {
        return this.mTrigger;
    }

    public void setResponse(String cbResponse) {
        this.mTrigger.setResponse(cbResponse);
    }

    public void setResult(Throwable t) {
        this.mTrigger.setResult(t);
    }

    public void doScan(BLERequest request) {
        // A fresh info restarts the duration clock and drops the previous code, text, token and
        // RSSI. setRequest instead keeps them on the current info.
        this.mTrigger = new BLELocalTriggerInfo();
        this.mTrigger.setRequest(request);
    }

    public void retry() {
        // Clears isBLEGate and posts the new count; e.g. the third call posts 3.
        this.retries++;
        this.isBLEGate = false;
        mOnRetry.postValue(new Event<>(this.retries));
    }

    public void setRequest(BLERequest request) {
        this.mTrigger.setRequest(request);
    }

    public BLERequest getRequest() {
        return this.mTrigger.getRequest();
    }
}
