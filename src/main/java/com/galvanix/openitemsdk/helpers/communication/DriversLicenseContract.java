/*
 * Carries driver's licence and identity document details as public strings, for Gson to fill or
 * write.
 */
package com.galvanix.openitemsdk.helpers.communication;

public class DriversLicenseContract {


    /**
     * Nothing is parsed or checked, so dates and image data stay as the text they arrive in.
     */
    public String DL_ClassCode;
    public String DL_ClassFirstIssue;
    public String DL_ClassRestriction;


    public String DL_Endorsement;
    public String DL_IssueNo;
    public String DL_LicenceState;
    public String DL_LicenceType;


    public String DL_Restrictions;
    public String DL_PermitExpiry;
    public String DL_PermitCategories;
    public String DriversLicenseDiskData;


    public String UserName;
    public String DayOfBirth;
    public String Initials;
    public String NamePrefix;
    public String NamePostfix;


    public String FirstName;
    public String LastName;
    public String PersonIdentifier;
    public String PersonIdentifierType;
    public String IssuePlace;


    public String CountryOfResidence;
    public String CountryOIssue;
    public String CreationDate;
    public String Gender;
    public String DocumentIdentifier;


    public String DocumentIssueDate;
    public String DocumentExpiryDate;
    public String FacialImage;
    public String WorkItemGuid;
}
