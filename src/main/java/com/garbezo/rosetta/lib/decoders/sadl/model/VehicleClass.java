/*
 * Groups a vehicle class code with its restriction and first issue date through plain setters.
 * Only the code and restriction have getters, so the first issue date can be set but not read back
 * from this class.
 */
package com.garbezo.rosetta.lib.decoders.sadl.model;

import java.util.Date;

public class VehicleClass {
    private String mCode;
    private String mVehicleRestriction;
    private Date mFirstIssueDate;

    public void setCode(String code) {
        this.mCode = code;
    }
    public String getCode(){return mCode; }
    public void setVehicleRestriction(String vehicleRestriction) {
        this.mVehicleRestriction = vehicleRestriction;
    }
    public String getVehicleRestriction() { return mVehicleRestriction; }
    public void setFirstIssueDate(Date firstIssueDate) {
        this.mFirstIssueDate = firstIssueDate;
    }
}
