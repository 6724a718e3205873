/*
 * Holds the options for one BLE scan: service UUID filters, an optional device-name filter and a
 * timeout in milliseconds that defaults to 5000. The Builder creates one instance up front and
 * changes it on each call, so build returns that same object and later builder calls still change
 * settings already built.
 */
package com.garbezo.openitemcore.lib.coms.bluetooth.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScanSettings  {
    private static final int DEFAULT_BLE_SCAN_TIMEOUT = 5000;

    private List<String> mServiceFilters;
    private int mTimeout = DEFAULT_BLE_SCAN_TIMEOUT;
    private String mDeviceFilter;

    private ScanSettings(){
        mServiceFilters = new ArrayList<>();
    }

    public void setTimeout(int timeout_ms){
        mTimeout = timeout_ms;
    }

    public void setSerivceFilters(String[] uuids){
        // The list becomes fixed-size and backed by the given array, so a later addServiceFilter
        // throws UnsupportedOperationException; use either setFilters or addServiceFilter on one
        // instance, and use setFilters first if both.
        mServiceFilters = Arrays.asList(uuids);
    }

    public void addServiceFilter(String uuid){
        mServiceFilters.add(uuid);
    }

    /**
     * Returns a fresh array, empty when no filter was added, which the scan treats as accepting
     * every device.
     */
    public String[] getServiceFilters(){
        return mServiceFilters.toArray(new String[0]);
    }

    public void addDeviceFilter(String device_filter){
        mDeviceFilter = device_filter;
    }

    public String getDeviceFilter(){
        return mDeviceFilter;
    }

    public int getTimeout(){
        return mTimeout;
    }

    public static class Builder{

        private ScanSettings mInstance;

        public Builder(){
            mInstance = new ScanSettings();
        }

        public Builder setTimeout(int timeout_ms){
            mInstance.setTimeout(timeout_ms);
            return this;
        }

        public Builder setFilters(String[] uuids){
            mInstance.setSerivceFilters(uuids);
            return this;
        }

        public Builder addServiceFilter(String uuid){
            mInstance.addServiceFilter(uuid);
            return this;
        }

        public Builder addDeviceFilter(String device_filter){
            mInstance.addDeviceFilter(device_filter);
            return this;
        }

        /**
         * Returns the builder's single instance rather than a copy.
         */
        public ScanSettings build(){
            return mInstance;
        }
    }
}
