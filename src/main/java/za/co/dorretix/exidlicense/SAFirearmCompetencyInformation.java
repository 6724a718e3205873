/*
 * Builds a firearm competency record by reading every field from native code inside the
 * constructor. Each native getter is called once, in the order below. Its string goes through
 * SAFirearm.FixStringField, or SAFirearm.FixDateField for the two dates, and is kept for the
 * getters. The constructor takes no input, so the contents reflect the native side's state when
 * the object is created.
 */
package za.co.dorretix.exidlicense;

import java.util.Date;

public class SAFirearmCompetencyInformation {
    private String _LicenseNumber;
    private String _FullName;
    private String _WeaponTypes;
    private Date _IssueDate;
    private Date _ExpiryDate;
    private String _IdNumber;
    private String _Description;
    private String _Unknown1;

    public SAFirearmCompetencyInformation() {
        // These defaults are all overwritten by the native reads below, so none of them remain
        // after the constructor returns.
        _LicenseNumber = "";
        _FullName = "";
        _WeaponTypes = "";
        _IssueDate = null;
        _ExpiryDate = null;
        _IdNumber = "";
        _Description = "";
        _Unknown1 = "";

        _LicenseNumber = SAFirearm.FixStringField(cppFCLicenseNumber());
        _FullName = SAFirearm.FixStringField(cppFCFullName());
        _WeaponTypes = SAFirearm.FixStringField(cppFCWeaponTypes());
        _IssueDate = SAFirearm.FixDateField(cppFCIssueDate());
        _ExpiryDate = SAFirearm.FixDateField(cppFCExpiryDate());
        _IdNumber = SAFirearm.FixStringField(cppFCIdNumber());
        _Description = SAFirearm.FixStringField(cppFCDescription());
        _Unknown1 = SAFirearm.FixStringField(cppFCUnknown1());
    }

    public String getLicenseNumber() {
        return _LicenseNumber;
    }

    public String getFullName() {
        return _FullName;
    }

    public String getWeaponTypes() {
        return _WeaponTypes;
    }

    public Date getIssueDate() {
        return _IssueDate;
    }

    public Date getExpiryDate() {
        return _ExpiryDate;
    }

    public String getIdNumber() {
        return _IdNumber;
    }

    public String getDescription() {
        return _Description;
    }

    public String getUnknown1() {
        return _Unknown1;
    }


    //-==0==- CPP Methods
    private native String cppFCLicenseNumber();
    /**
     * These are instance natives, so the native implementation receives this object even though no
     * Java arguments are passed.
     */
    private native String cppFCFullName();
    private native String cppFCWeaponTypes();
    private native String cppFCIssueDate();
    private native String cppFCExpiryDate();
    private native String cppFCIdNumber();
    private native String cppFCDescription();
    private native String cppFCUnknown1();
	
}
