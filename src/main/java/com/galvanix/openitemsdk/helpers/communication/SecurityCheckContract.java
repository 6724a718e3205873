/*
 * Gathers one security check at a gate: the customer, PIN, tag, principal and person identifiers,
 * the visitor, a case, photo, licence disk, driver's licence and weighbridge contracts, and the
 * creation time and direction.
 */
package com.galvanix.openitemsdk.helpers.communication;

import java.util.Date;

public class SecurityCheckContract {
    public int SecurityCheckID;
	public String CustomerID;
	public String PIN;
	public String TAGBarcode;
	public String PrincipalID;
    public String PersonIdentifier;
    public String PersonIdentifierName;
	public String UserName;
    public String VisitorContactNumber;
    /**
     * The int fields default to 0 when unset, while the object and contract fields default to
     * null.
     */
    public int NumberOfPeople;
    public String GateCheckpointBarcode;
    public String GateCheckpointName;
    public VisitorContract VisitorContract;
	public CaseContract CaseContract;
	public PhotoContract FacialPhotoContract;
	public PhotoContract VehiclePhotoContract;
    public PhotoContract AssetPhotoContract;
    public LicenseDiskContract VehicleLicenseDiskContract;
	public LicenseDiskContract TrailerLicenseDiskContract;
	public DriversLicenseContract DriversLicenseContract;
	public WeighbridgeContract WeighbridgeContract;
	public Date CreationDate;
	public enumDirection Direction;
}
