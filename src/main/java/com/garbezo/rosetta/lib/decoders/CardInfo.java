/*
 * Read-only view of a decoded licence card; every field, gender included, comes back as a string.
 */
package com.garbezo.rosetta.lib.decoders;

public interface CardInfo {
    public String getLastName();
    public String getInitials();
    public String getLicenseNo();
    public String getCountryOfIssue();
    public String getIssuedPlace();
    public String getIDNo();
    public String getGender();
}
